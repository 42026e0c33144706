/*
 * Shows the user's gold-coin records on four swipeable ViewPager pages, each one a separate
 * fragment. initView fills the fragment list once, so a fragment's place in the list is the page
 * index used by both the header clicks and the selection callback. A header tap only moves the
 * pager. The pager's scroll and select events then move the underline indicator and recolor the
 * four labels, so taps and swipes follow the same path.
 */
package com.dorronix.manmachine.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.base.activity.BaseCompatActivity;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.ui.mine.adapter.MineViewPagerAdapter;
import com.dorronix.manmachine.ui.mine.fragment.GoldCoinRecordAllFragment;
import com.dorronix.manmachine.ui.mine.fragment.GoldCoinRecordExpenseFragment;
import com.dorronix.manmachine.ui.mine.fragment.GoldCoinRecordGiveFragment;
import com.dorronix.manmachine.ui.mine.fragment.GoldCoinRecordIncomeFragment;
import com.dorronix.manmachine.ui.mine.view.SelectUnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class GoldCoinRecordActivity extends BaseCompatActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;

    @BindView(R.id.vp_record_expense)
    ViewPager mViewPager;

    @BindView(R.id.mSelectUnderlinePageIndicator)
    SelectUnderlinePageIndicator mSelectUnderlinePageIndicator;

    @BindView(R.id.textView1)
    TextView mTextView1;
    @BindView(R.id.textView2)
    TextView mTextView2;
    @BindView(R.id.textView3)
    TextView mTextView3;
    @BindView(R.id.textView4)
    TextView mTextView4;
    
    private MineViewPagerAdapter goldCoinRecordAdapter;

    private List<Fragment> fragments;

    private GoldCoinRecordAllFragment goldCoinRecordAllFragment;
    private GoldCoinRecordIncomeFragment goldCoinRecordIncomeFragment;
    private GoldCoinRecordExpenseFragment goldCoinRecordExpenseFragment;
    private GoldCoinRecordGiveFragment goldCoinRecordGiveFragment;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_coin_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mTvTitleName.setText(getString(R.string.user_gold_remaining_record));

        goldCoinRecordAllFragment = new GoldCoinRecordAllFragment();
        goldCoinRecordIncomeFragment = new GoldCoinRecordIncomeFragment();
        goldCoinRecordExpenseFragment = new GoldCoinRecordExpenseFragment();
        goldCoinRecordGiveFragment = new GoldCoinRecordGiveFragment();

        // This order gives page indices 0 to 3, which onClick maps from rl_record_all,
        // rl_record_income, rl_record_expense and rl_record_give, in that order.
        fragments = new ArrayList<>();
        fragments.add(goldCoinRecordAllFragment);
        fragments.add(goldCoinRecordIncomeFragment);
        fragments.add(goldCoinRecordExpenseFragment);
        fragments.add(goldCoinRecordGiveFragment);


        goldCoinRecordAdapter = new MineViewPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(goldCoinRecordAdapter);
        mViewPager.setOnPageChangeListener(this);
        // With four pages, a limit of 3 keeps every page alive: from page 0, pages 1 to 3 are
        // within three of it, and from page 3, pages 0 to 2 are. As a result, switching pages does
        // not destroy the other pages' views.
        mViewPager.setOffscreenPageLimit(3);

    }

    @OnClick({R.id.tl_title_back, R.id.rl_record_all, R.id.rl_record_income, R.id.rl_record_expense, R.id.rl_record_give})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tl_title_back:
                finish();
                break;
            case R.id.rl_record_all:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_record_income:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rl_record_expense:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.rl_record_give:
                mViewPager.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Passes the position of the left-hand page and the fraction slid toward the next one; for
        // example, two thirds of the way from page 1 to page 2 gives (1, 0.67), so the underline
        // follows the finger.
        mSelectUnderlinePageIndicator.scroll(i, v);

    }

    @Override
    public void onPageSelected(int i) {
        // The selected page's label goes first and turns orange. The other three can come in any
        // order, since they all get the same gray. Indices above 3 leave the colors as they are.
        switch (i) {
            case 0:
                setTextColor(mTextView1, mTextView2, mTextView3, mTextView4);
                break;
            case 1:
                setTextColor(mTextView2, mTextView1, mTextView3, mTextView4);
                break;

            case 2:
                setTextColor(mTextView3, mTextView2, mTextView1, mTextView4);
                break;

            case 3:
                setTextColor(mTextView4, mTextView2, mTextView3, mTextView1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The parameters shadow the label fields, so the first argument is highlighted and the other
     * three are grayed whatever views are passed.
     */
    public void setTextColor(TextView mTextView1, TextView mTextView2, TextView mTextView3, TextView mTextView4) {
        mTextView1.setTextColor(ResourcesUtils.getColor(R.color.orange_FFFF7736));
        mTextView2.setTextColor(ResourcesUtils.getColor(R.color.gray_333333));
        mTextView3.setTextColor(ResourcesUtils.getColor(R.color.gray_333333));
        mTextView4.setTextColor(ResourcesUtils.getColor(R.color.gray_333333));

    }
}
