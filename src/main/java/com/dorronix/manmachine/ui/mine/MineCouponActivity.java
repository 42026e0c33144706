/*
 * Shows coupons in four swipeable fragment pages with a row of four tab labels above them.
 * initView builds the fragments in a fixed order and hands them to a ViewPager. Tapping a tab row
 * calls setCurrentItem with that index. The pager's callbacks then move the underline indicator
 * during a swipe and recolor the labels once a page is selected. The indices 0 to 3 are shared by
 * the fragment list, onClick and onPageSelected, so reordering one means reordering all three.
 */
package com.dorronix.manmachine.ui.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.MineCouponContract;
import com.dorronix.manmachine.presenter.mine.MineCouponPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.ui.mine.adapter.MineViewPagerAdapter;
import com.dorronix.manmachine.ui.mine.fragment.CouponAllFragment;
import com.dorronix.manmachine.ui.mine.fragment.CouponExpiredFragment;
import com.dorronix.manmachine.ui.mine.fragment.CouponNotUseFragment;
import com.dorronix.manmachine.ui.mine.fragment.CouponUseFragment;
import com.dorronix.manmachine.ui.mine.view.SelectUnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */

public class MineCouponActivity extends BaseMVPCompatActivity<MineCouponContract.Presenter, MineCouponContract.Model> implements MineCouponContract.View , ViewPager.OnPageChangeListener{
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.mSelectUnderlinePageIndicator)
    SelectUnderlinePageIndicator selectUnderlinePageIndicator;
    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;
    @BindView(R.id.textView1)
    TextView mTextView1;
    @BindView(R.id.textView2)
    TextView mTextView2;
    @BindView(R.id.textView3)
    TextView mTextView3;
    @BindView(R.id.textView4)
    TextView mTextView4;
    private CouponAllFragment couponAllFragment;
    private CouponNotUseFragment couponNotUseFragment;
    private CouponUseFragment couponUseFragment;
    private CouponExpiredFragment couponExpiredFragment;
    /**
     * The position of each fragment in this list is the index that onClick and onPageSelected rely
     * on.
     */
    private List<Fragment> fragments;
    private MineViewPagerAdapter mineCouponAdapter;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MineCouponPresenter.newInstance(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitleName.setText(ResourcesUtils.getString(R.string.coupon_mine_title));
        couponAllFragment = new CouponAllFragment();
        couponNotUseFragment = new CouponNotUseFragment();
        couponUseFragment = new CouponUseFragment();
        couponExpiredFragment = new CouponExpiredFragment();
        // Insertion order fixes the page indices: CouponAllFragment is 0, CouponNotUseFragment 1,
        // CouponUseFragment 2 and CouponExpiredFragment 3.
        fragments = new ArrayList<>();
        fragments.add(couponAllFragment);
        fragments.add(couponNotUseFragment);
        fragments.add(couponUseFragment);
        fragments.add(couponExpiredFragment);
        mineCouponAdapter = new MineViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpCoupon.setAdapter(mineCouponAdapter);
        // Registering the activity itself sends swipe progress to onPageScrolled and page changes
        // to onPageSelected below.
        vpCoupon.setOnPageChangeListener(this);
        // With four pages, a limit of 3 keeps every other page within reach of the current one. No
        // coupon fragment is destroyed and recreated when the user switches tabs.
        vpCoupon.setOffscreenPageLimit(3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Forwards the page index and the 0 to 1 swipe offset so the underline follows the finger.
        // For example, position 1 with offset 0.5 puts it halfway between tabs 1 and 2.
        selectUnderlinePageIndicator.scroll(i, v);
    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab's label is passed first, so it turns orange; the other three get the
        // same gray, so their order does not matter. Example: position 2 passes mTextView3 first.
        // Any position outside 0 to 3 leaves the colors as they were.
        switch (position) {
            case 0:
                setTextColor(mTextView1,mTextView2,mTextView3,mTextView4);
                break;
            case 1:
                setTextColor(mTextView2,mTextView1,mTextView3,mTextView4);
                break;
            case 2:
                setTextColor(mTextView3,mTextView2,mTextView1,mTextView4);
                break;
            case 3:
                setTextColor(mTextView4,mTextView2,mTextView3,mTextView1);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The caller chooses the active label by argument position: t1 gets orange and t2 to t4 get
     * gray.
     */
    public void setTextColor(TextView t1, TextView t2,TextView t3, TextView t4) {
        t1.setTextColor(ResourcesUtils.getColor(R.color.orange_FFFF7736));
        t2.setTextColor(ResourcesUtils.getColor(R.color.gray_333333));
        t3.setTextColor(ResourcesUtils.getColor(R.color.gray_333333));
        t4.setTextColor(ResourcesUtils.getColor(R.color.gray_333333));
    }


    /**
     * Back finishes the activity. Each tab row jumps the pager to its index, and a change of page
     * then reaches onPageSelected to recolor the labels.
     */
    @OnClick({R.id.tl_title_back, R.id.rl_coupon_all, R.id.rl_coupon_notuse, R.id.rl_coupon_use, R.id.rl_coupon_expired})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tl_title_back:
                finish();
                break;
            case R.id.rl_coupon_all:
                vpCoupon.setCurrentItem(0);
                break;
            case R.id.rl_coupon_notuse:
                vpCoupon.setCurrentItem(1);
                break;
            case R.id.rl_coupon_use:
                vpCoupon.setCurrentItem(2);
                break;
            case R.id.rl_coupon_expired:
                vpCoupon.setCurrentItem(3);
                break;
        }
    }
}
