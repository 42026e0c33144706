/*
 * Hosts a three-page exam screen made of a restyled title bar, a row of three tabs and a ViewPager
 * that holds one paper-list fragment per tab. Each tab is a clickable container with a label and
 * an indicator view. Taps on a tab and swipes of the pager both end in resetIndicate, which
 * colours the chosen label orange and the others gray, and shows only the chosen indicator. Tabs
 * map to pages by fixed index (imitate 0, year 1, secret 2), and getCount, getItem, onClick and
 * resetIndicate all rely on that same mapping. The pager adapter creates the child fragments on
 * first request and caches them in fields.
 */
package com.dorronix.manmachine.ui.imitate;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.fragment.BaseMVPCompatFragment;
import com.dorronix.manmachine.view.OnPageChangeListenerAdapter;

public class ImitateFragment extends BaseMVPCompatFragment implements View.OnClickListener {
    @BindView(R.id.rl_title_bg)
    RelativeLayout mRlTitleBg;
    @BindView(R.id.iv_return_whiter)
    ImageView mIvReturnWhiter;
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_down)
    ImageView mIvDown;
    @BindView(R.id.iv_stu_message)
    ImageView mIvStuMessage;
    @BindView(R.id.iv_info_share)
    ImageView mIvInfoShare;
    @BindView(R.id.tv_imitate)
    TextView mTvImitate;
    @BindView(R.id.view_imitate)
    View mViewImitate;
    @BindView(R.id.linear_imitate)
    FrameLayout mLinearImitate;
    @BindView(R.id.tv_year)
    TextView mTvYear;
    @BindView(R.id.view_year)
    View mViewYear;
    @BindView(R.id.linear_year)
    FrameLayout mLinearYear;
    @BindView(R.id.tv_secret)
    TextView mTvSecret;
    @BindView(R.id.view_secret)
    View mViewSecret;
    @BindView(R.id.linear_secret)
    RelativeLayout mLinearSecret;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Cached page fragments, each created on its first getItem request, so later requests for the
     * same position return the same instance.
     */
    private ImitatePaperFragment mImitatePaperFragment;
    private TrueYearpaperFragment mTrueYearpaperFragment;
    private SecretGuessPaperFragment mSecretGuessPaperFragment;

    public static Fragment newInstance() {
        return new ImitateFragment();
    }

    /**
     * Keeps the tab highlight in step with swipes: every page the ViewPager selects is passed to
     * resetIndicate, using the same index the tabs use.
     */
    OnPageChangeListenerAdapter mPageChangeListenerAdapter = new OnPageChangeListenerAdapter() {
        @Override
        public void onPageSelected(int position) {
            resetIndicate(position);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_imitate;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Runs once the views are bound. The adapter and the page listener are attached here, so
        // the tab strip changes only from the first tap or page selection onward.
        mTvTitle.setText(R.string.main_tab_exam);
        mLinearImitate.setOnClickListener(this);
        mIvDown.setVisibility(View.GONE);
        mRlTitleBg.setBackgroundResource(R.drawable.shape_jian_bian);
        mTvTitle.setTextColor(getResources().getColor(R.color.white_FFFFFF));
        mLinearSecret.setOnClickListener(this);
        mLinearYear.setOnClickListener(this);
        mViewPager.setAdapter(getAdapter());
        mViewPager.addOnPageChangeListener(mPageChangeListenerAdapter);
        // A limit of 5 exceeds the three pages, so every page stays attached once created instead
        // of being torn down when it scrolls out of range.
        mViewPager.setOffscreenPageLimit(5);
    }


    @Override
    public void onClick(View v) {
        // Each tab sets its highlight directly before moving the pager. The direct call matters
        // when the tapped page is already current, because ViewPager then reports no selection.
        // When the page does change, the listener repeats the same styling, which is harmless.
        switch (v.getId()) {
            case R.id.linear_imitate:
                resetIndicate(0);
                mViewPager.setCurrentItem(0);
                break;
            case R.id.linear_secret:
                // The secret tab maps to page 2 and the year tab to page 1, which follows
                // getItem's order rather than the order of these cases.
                resetIndicate(2);
                mViewPager.setCurrentItem(2);

                break;
            case R.id.linear_year:
                resetIndicate(1);
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }


    private FragmentPagerAdapter getAdapter() {
        // Uses the child fragment manager, so the pages belong to this fragment. Positions outside
        // 0 to 2 fall through to null, and getCount of 3 keeps the pager from asking for them.
        return new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        if (null == mImitatePaperFragment) {
                            mImitatePaperFragment = new ImitatePaperFragment();
                        }
                        return mImitatePaperFragment;
                    case 1:
                        if (null == mTrueYearpaperFragment) {
                            mTrueYearpaperFragment = new TrueYearpaperFragment();
                        }
                        return mTrueYearpaperFragment;
                    case 2:
                        if (null == mSecretGuessPaperFragment) {
                            mSecretGuessPaperFragment = new SecretGuessPaperFragment();
                        }
                        return mSecretGuessPaperFragment;
                    default:
                        break;
                }
                return null;
            }

            @Override
            public int getCount() {
                return 3;
            }
        };
    }


    /**
     * Styles the tab strip for one selected index: its label orange, the other two gray, its
     * indicator VISIBLE and the other two INVISIBLE so the row keeps its spacing. For index 1,
     * tv_year turns orange and view_year shows, while the imitate and secret pairs dim and hide.
     * Any other index leaves every view unchanged. Both colours are looked up again on each call.
     */
    private void resetIndicate(int index) {
        int orangeColor = getResources().getColor(R.color.orange_FFFF7736);
        int grayColor = getResources().getColor(R.color.gray_ff585c68);
        switch (index) {
            case 0:
                mTvImitate.setTextColor(orangeColor);
                mTvYear.setTextColor(grayColor);
                mTvSecret.setTextColor(grayColor);
                mViewImitate.setVisibility(View.VISIBLE);
                mViewSecret.setVisibility(View.INVISIBLE);
                mViewYear.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mTvYear.setTextColor(orangeColor);
                mTvImitate.setTextColor(grayColor);
                mTvSecret.setTextColor(grayColor);
                mViewYear.setVisibility(View.VISIBLE);
                mViewSecret.setVisibility(View.INVISIBLE);
                mViewImitate.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mTvSecret.setTextColor(orangeColor);
                mTvYear.setTextColor(grayColor);
                mTvImitate.setTextColor(grayColor);
                mViewSecret.setVisibility(View.VISIBLE);
                mViewImitate.setVisibility(View.INVISIBLE);
                mViewYear.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }


}
