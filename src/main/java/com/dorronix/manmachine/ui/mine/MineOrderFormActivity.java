/*
 * Ties four tab views, an underline indicator and a ViewPager into one order screen. Tapping tab i
 * moves the pager to page i. The pager's scroll callbacks move the underline, and onPageSelected
 * turns the current tab's text orange and the rest gray. mTabs, mTabTexts and the fragment list
 * must stay in the same order, because one index is used for all three.
 */
package com.dorronix.manmachine.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.base.activity.BaseCompatActivity;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.ui.mine.adapter.MineViewPagerAdapter;
import com.dorronix.manmachine.ui.mine.fragment.OrderFormAllFragment;
import com.dorronix.manmachine.ui.mine.fragment.OrderFormDoneFragment;
import com.dorronix.manmachine.ui.mine.fragment.OrderFormObligationFragment;
import com.dorronix.manmachine.ui.mine.fragment.OrderFormTakeDeliveryFragment;
import com.dorronix.manmachine.ui.mine.view.SelectUnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：全部、待付款、待收货、已完成四个标签，下划线和标签颜色跟随当前页
 */
public class MineOrderFormActivity extends BaseCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager mViewPager;
    private SelectUnderlinePageIndicator mSelectUnderlinePageIndicator;
    private TextView[] mTabTexts;
    /**
     * Clickable tab containers, in the same order as mTabTexts and the pages.
     */
    private View[] mTabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_order_form;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title_name)).setText(ResourcesUtils.getString(R.string.mine_order_form));
        // The back button shares this activity's onClick, which checks for it first.
        findViewById(R.id.tl_title_back).setOnClickListener(this);
        mViewPager = findViewById(R.id.vp_order_form);
        mSelectUnderlinePageIndicator = findViewById(R.id.mSelectUnderlinePageIndicator);
        mTabTexts = new TextView[]{findViewById(R.id.textView1), findViewById(R.id.textView2),
                findViewById(R.id.textView3), findViewById(R.id.textView4)};
        mTabs = new View[]{findViewById(R.id.rl_order_form_all), findViewById(R.id.rl_order_form_obligation),
                findViewById(R.id.rl_order_form_takedelivery), findViewById(R.id.rl_order_form_done)};
        for (View tab : mTabs) {
            tab.setOnClickListener(this);
        }

        // 列表顺序即页序：0 全部，1 待付款，2 待收货，3 已完成
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrderFormAllFragment());
        fragments.add(new OrderFormObligationFragment());
        fragments.add(new OrderFormTakeDeliveryFragment());
        fragments.add(new OrderFormDoneFragment());
        // MineViewPagerAdapter maps page i to fragments.get(i), so the list order fixes the page
        // order.
        mViewPager.setAdapter(new MineViewPagerAdapter(getSupportFragmentManager(), fragments));
        mViewPager.addOnPageChangeListener(this);
        // 四页都保留，切换标签不重建页面
        mViewPager.setOffscreenPageLimit(3);
        // The pager does not report its initial page through the listener, so page 0's colours are
        // set by hand here.
        onPageSelected(0);
    }

    @Override
    public void onClick(View view) {
        // Any other click falls through to the tab loop. A view that is neither the back button
        // nor a tab does nothing.
        if (view.getId() == R.id.tl_title_back) {
            finish();
            return;
        }
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == view) {
                // Moving the pager fires onPageScrolled and onPageSelected, so the underline and
                // text colours update through the listener rather than here.
                mViewPager.setCurrentItem(i);
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // i is the leftmost visible page and v is the fraction, from 0 to 1, scrolled toward the
        // next page. For example, halfway from page 1 to page 2 gives (1, 0.5), which is passed on
        // unchanged.
        mSelectUnderlinePageIndicator.scroll(i, v);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < mTabTexts.length; i++) {
            // Only the tab whose index equals position is orange; every other tab is reset to
            // gray.
            mTabTexts[i].setTextColor(ResourcesUtils.getColor(i == position ? R.color.orange_FFFF7736 : R.color.gray_333333));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
