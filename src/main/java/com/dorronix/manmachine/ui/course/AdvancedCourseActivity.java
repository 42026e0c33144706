/*
 * Shows the advanced course screen as two swipeable pages, a normal course list and a classroom
 * list, and keeps a two-option title switch in step with whichever page is showing. initView
 * registers the activity with RxBus, sets the title and fills the fragments list in a fixed order.
 * It then hands that list to the pager adapter and links title taps and page swipes to each other.
 * Results returning through onActivityResult are passed on to UMShareAPI, and the return icon
 * closes the screen.
 */
package com.dorronix.manmachine.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.ui.course.fragment.CourseListFragment;
import com.dorronix.manmachine.ui.course.fragment.CourseNormalListFragment;
import com.dorronix.manmachine.view.AdvancedTitle;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

/**
 *@describe:高级课程列表。
 *<p/>
 */
public class AdvancedCourseActivity extends BaseMVPCompatActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_return_whiter)
    ImageView ivReturnWhiter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_stu_message)
    ImageView ivStuMessage;
    @BindView(R.id.iv_info_share)
    ImageView ivInfoShare;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.at_change)
    AdvancedTitle atChange;
    @BindView(R.id.vp_courseshow)
    ViewPager vpCourseshow;
    /**
     * The order of this list fixes the page positions: index 0 is the normal list and index 1 the
     * classroom list. The title listener and onPageSelected both rely on that order.
     */
    private List<Fragment> fragments=new ArrayList<>();

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        RxBus.get().register(this);
        ivReturn.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.advanced_course));
        //构造适配器
        fragments.add(CourseNormalListFragment.newInstance("normal"));
        fragments.add(CourseListFragment.newInstance("classroom"));
        vpCourseshow.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // With a limit of 2 and only two pages, both fragments are kept alive while the user
        // switches, so neither list is rebuilt on a swipe.
        vpCourseshow.setOffscreenPageLimit(2);
        // Title taps drive the pager: the ordinary option shows page 0 and the package option
        // shows page 1.
        atChange.setOnTitleBarClickListener(new AdvancedTitle.OnTitleBarClickListener() {
            @Override
            public void OnOrdinaryClick() {
                vpCourseshow.setCurrentItem(0);
            }

            @Override
            public void OnPackageClick() {
                vpCourseshow.setCurrentItem(1);
            }
        });
        vpCourseshow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position==0){
                    atChange.selectOrdinary();
                }else if (position==1){
                    atChange.selectpackage();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share SDK so that share flows started from this screen can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @OnClick({R.id.iv_return})
    public void onClickItem(View view) {
        // Only the return icon is bound to this handler, so its single case closes the activity.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
        }
    }
    //viewpager数据填充
    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mlist;
        private FragmentManager mfragmentManager;

        /**
         * Stores the given list in mlist, while paging reads the activity's own fragments list.
         */
        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mlist = list;
        }

        /**
         * Looks the page up by position in the activity's fragments list, so position 1 yields the
         * classroom fragment.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advanced_list;
    }
}
