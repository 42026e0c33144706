/*
 * Shows a two-page course-buying screen: a ViewPager with a common-course fragment and a bundling
 * fragment, changed by swiping or by tapping one of two header rows. initView builds the fragment
 * list and the adapter once. It then makes the activity its own page listener, so the scroll and
 * select callbacks below move the underline indicator and recolor the two labels. A header tap
 * only calls setCurrentItem, and the pager's own events then do the recoloring, so taps and swipes
 * share one path.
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
import com.dorronix.manmachine.ui.mine.fragment.BuyCourseBundlingFragment;
import com.dorronix.manmachine.ui.mine.fragment.BuyCourseCommonFragment;
import com.dorronix.manmachine.ui.mine.view.SelectUnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BuyCourseActivity extends BaseCompatActivity implements ViewPager.OnPageChangeListener{
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;

    @BindView(R.id.vp_buy_course)
    ViewPager mViewPager;

    @BindView(R.id.mSelectUnderlinePageIndicator)
    SelectUnderlinePageIndicator selectUnderlinePageIndicator;

    @BindView(R.id.textView1)
    TextView mTextView1;
    @BindView(R.id.textView2)
    TextView mTextView2;

    private MineViewPagerAdapter butCourseAdapter;

    private List<Fragment> fragments;
    private BuyCourseCommonFragment buyCourseCommonFragment;
    private BuyCourseBundlingFragment buyCourseBundlingFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_course;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitleName.setText(ResourcesUtils.getString(R.string.buy_course_title));

        // The order of this list gives the page indices: the common fragment is page 0 and the
        // bundling fragment is page 1, which are the indices used by onClick and onPageSelected.
        fragments = new ArrayList<>();

        buyCourseCommonFragment = new BuyCourseCommonFragment();
        buyCourseBundlingFragment = new BuyCourseBundlingFragment();

        fragments.add(buyCourseCommonFragment);
        fragments.add(buyCourseBundlingFragment);

        butCourseAdapter = new MineViewPagerAdapter(getSupportFragmentManager(),fragments);
        mViewPager.setAdapter(butCourseAdapter);

        // Without this registration, neither the indicator nor the label colors would follow page
        // changes.
        mViewPager.setOnPageChangeListener(this);

    }

    @OnClick({R.id.tl_title_back, R.id.rl_buy_course_common, R.id.rl_buy_course_classroom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tl_title_back:
                finish();
                break;
            case R.id.rl_buy_course_common:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rl_buy_course_classroom:
                mViewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // Passes the position of the left-hand page and the 0–1 fraction it has slid, so the
        // underline moves smoothly; for example, halfway from page 0 to page 1 gives (0, 0.5).
        selectUnderlinePageIndicator.scroll(i,v);

    }

    @Override
    public void onPageSelected(int i) {
        // Any position other than 0 or 1 leaves the colors unchanged.
        switch (i){
            case 0:
                setTextColor(mTextView1,mTextView2);
                break;
                case 1:
                setTextColor(mTextView2,mTextView1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * The parameters shadow the label fields, so the first argument turns orange and the second
     * turns gray whatever views are passed; callers put the selected page's label first.
     */
    public  void setTextColor(TextView mTextView1,TextView mTextView2){
        mTextView1.setTextColor(ResourcesUtils.getColor(R.color.orange_FFFF7736));
        mTextView2.setTextColor(ResourcesUtils.getColor(R.color.gray_333333));
    }
}
