/*
 * Shows one course's detail page and lets the user buy it, share it, or open a lesson from its
 * timetable. The course id and type come from the launching intent, and the presenter loads the
 * details. onCourseInfoBeanSuccess then stores them in mCourseInfoBean, fills the banner pager and
 * price, and shows the abstract tab. Timetable taps arrive as RxBus events. Each handler checks
 * payment and asks the presenter for playback data. The presenter's on...Succeed callbacks then
 * build a Bundle and start the live, replay or on-demand player.
 */
package com.dorronix.manmachine.ui.course;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavan.playbackui.huatu.Event;
import com.baijiahulian.live.ui.LiveSDKWithUI;
import com.baijiahulian.livecore.context.LPConstants;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.course.CourseInfoContract;
import com.dorronix.manmachine.model.bean.CourseInfoBean;
import com.dorronix.manmachine.model.bean.LessonBean;
import com.dorronix.manmachine.model.bean.LivingBean;
import com.dorronix.manmachine.model.bean.ReplayBean;
import com.dorronix.manmachine.presenter.course.CourseInfoPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.sdk.utils.ShareUtil;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.ui.course.buy.ConfirmOrderActivity;
import com.dorronix.manmachine.ui.course.fragment.CourseAbstractFragment;
import com.dorronix.manmachine.ui.course.fragment.CourseTimetableFragment;
import com.dorronix.manmachine.ui.course.fragment.CourserBannerFragment;
import com.dorronix.manmachine.view.ShareWindow;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.telravo.hukao.baijiayun.CommonInitPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @class describe 功能：课程详情页面
 */
public class CourseInfoActivity extends BaseMVPCompatActivity<CourseInfoContract.Presenter,CourseInfoContract.Model> implements CourseInfoContract.View  {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.priceVideo)
    TextView priceVideo;
    @BindView(R.id.buy)
    TextView buy;
    /**
     * Banner pager of CourserBannerFragment pages, built from the course's lunbo data; hidden when
     * there are no banner ads.
     */
    @BindView(R.id.flatPatternmaking)
    ViewPager flatPatternmaking;
    @BindView(R.id.tv_introduc)
    TextView tvIntroduc;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.ll_introduc)
    RelativeLayout llIntroduc;
    @BindView(R.id.tv_timetable)
    TextView tvTimetable;
    @BindView(R.id.ll_timetable)
    RelativeLayout llTimetable;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R.id.fragment)
    FrameLayout fragment;
    /**
     * Page indicator text in the form "current/total", updated as the banner pager changes page.
     */
    @BindView(R.id.slienpage)
    TextView slienpage;
    /**
     * Purchase bar; its visibility is set from the course type and classType in initView.
     */
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.v_line_introduc)
    View vLineIntroduc;

    @BindView(R.id.v_line_timetable)
    View vLineTimetable;

    private FragmentManager mFragmentManager;

    Bundle mBundle;
    // 建立一个Map用于存储Fragment
    // 其中String为Tag，Fragment为对应的Fragment
    private HashMap<String, Fragment> fragmentMap = new HashMap<>();
    // 建立一个保存Fragment的list
    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Fragments that showFragment hides or shows inside the R.id.fragment container; addFragment
     * appends to it only when it adds a fragment to the manager.
     */
    private List<Fragment> fragmentListView=new ArrayList<>();
    
    /**
     * Stays null until onCourseInfoBeanSuccess runs, so the tab, buy and share clicks do nothing
     * before the details load.
     */
    private CourseInfoBean mCourseInfoBean;

    private ShareWindow mShareWindow;

    /**
     * Read from the "course_type" extra; the code compares it with "classroom" and "normal" to
     * decide buy visibility, order type and payment checks.
     */
    private String type;
    /**
     * Defaults to -1 when the "classType" extra is missing, so the hide-buy rule only applies when
     * the extra is present and equal to 0.
     */
    private int classType;
    private String courseid;

    /**
     * Cached so that repeated taps on the intro tab reuse one fragment instead of creating a new
     * one each time.
     */
    private CourseAbstractFragment mCourseAbstractFragment;
    CourseTimetableFragment mCourseTimetableFragment;

    /**
     * Task ids from the last RxBus play event of each kind; only mComeVideoTaskId is later read,
     * when the on-demand player bundle is built.
     */
    private String mPlayBackTaskId;
    private String mComeVideoTaskId;
    private String mLivingTaskId;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return CourseInfoPresenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers the @Subscribe handlers below; the matching unRegister is in onDestroy.
        RxBus.get().register(this);
        ivInfoShare.setVisibility(View.VISIBLE);
        ivReturn.setVisibility(View.VISIBLE);
        //直播 录播 点播
         mBundle = getIntent().getExtras();
         type=mBundle.getString("course_type");
         courseid=mBundle.getString("course_id");
         classType=mBundle.getInt("classType",-1);
        // Starts the asynchronous load; the result comes back through onCourseInfoBeanSuccess or
        // onCourseInfoBeanEmpty.
        mPresenter.showCourseInfo(courseid,type);
        //显示购买
        if ("classroom".equals(type)){
            llBuy.setVisibility(View.VISIBLE);
        }
        //当前详情页为直播详情页隐藏购买按钮
       if ("normal".equals(type)&&classType==0){
            llBuy.setVisibility(View.GONE);
          }
        mFragmentManager = getSupportFragmentManager();
        listenItem();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_coures_info;
    }
    /**
     * One handler for all bound clicks. Each branch tests the view id, so exactly one branch runs
     * per click.
     */
    @OnClick({R.id.ll_introduc, R.id.ll_timetable, R.id.iv_return,R.id.service,R.id.buy,R.id.iv_info_share})
    public void onClieckItem( View view) {

        // Tab 0: underlines the intro tab, then adds the cached abstract fragment if needed and
        // shows it over the others.
        if (view.getId()==R.id.ll_introduc&&this.mCourseInfoBean!=null){
            setSelectView(0);
            if (mCourseAbstractFragment==null){
                mCourseAbstractFragment = CourseAbstractFragment.newInstance(mCourseInfoBean.detail);
            }
            addFragment(mCourseAbstractFragment);
            showFragment(mCourseAbstractFragment);
        }

         // Creates the timetable fragment only once. The course bean is passed both to newInstance
         // and through the setter before the fragment is added.
         if (view.getId()==R.id.ll_timetable&&this.mCourseInfoBean!=null){
             setSelectView(1);
             if (mCourseTimetableFragment==null){
                 mCourseTimetableFragment = CourseTimetableFragment.newInstance(mCourseInfoBean,type);
                 mCourseTimetableFragment.setmCourseInfoBean(mCourseInfoBean);
             }

             addFragment(mCourseTimetableFragment);
             showFragment(mCourseTimetableFragment);
        }
        if (view.getId()==R.id.iv_return){
            finish();
        }

        // The floating service button scrolls the page back to the top.
        if (view.getId()==R.id.service){
            svInfo.fullScroll(View.FOCUS_UP);
        }
        // Only an unpaid, loaded course opens the order screen. Its confrim_type is "classroom"
        // for classroom courses and "course" for all other types, and the course id is passed as
        // the goods id.
        if (view.getId()==R.id.buy){
            if (this.mCourseInfoBean!=null&&!this.mCourseInfoBean.paid){
                Bundle mBundle=new Bundle();
                if ("classroom".equals(type)){
                    mBundle.putString("confrim_type","classroom");
                }else {
                    mBundle.putString("confrim_type","course");
                }
                mBundle.putString("confirm_goodsid",courseid);
                startActivity(ConfirmOrderActivity.class,mBundle);
            }
        }

        // Sharing needs the loaded detail, because each share target sends the same title, cover,
        // share_url and share_description.
        if (view.getId()==R.id.iv_info_share&&this.mCourseInfoBean!=null&&this.mCourseInfoBean.detail!=null){

            mShareWindow = new ShareWindow(CourseInfoActivity.this, new ShareWindow.OnShareClickListener() {
                @Override
                public void OnWXClick() {
                    ShareUtil.shareWeb(CourseInfoActivity.this, SHARE_MEDIA.WEIXIN, mCourseInfoBean.detail.title,
                            mCourseInfoBean.detail.cover, mCourseInfoBean.share_url,mCourseInfoBean.share_description);
                }

                @Override
                public void OnWXCircleClick() {
                    ShareUtil.shareWeb(CourseInfoActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE, mCourseInfoBean.detail.title,
                            mCourseInfoBean.detail.cover, mCourseInfoBean.share_url,mCourseInfoBean.share_description);
                }

                @Override
                public void OnQQClick() {
                    ShareUtil.shareWeb(CourseInfoActivity.this, SHARE_MEDIA.QQ, mCourseInfoBean.detail.title,
                            mCourseInfoBean.detail.cover, mCourseInfoBean.share_url,mCourseInfoBean.share_description);
                }

            });
            mShareWindow.show();

        }
    }

    @BindView(R.id.sv_info)
    NestedScrollView svInfo;
    @BindView(R.id.service)
    ImageView service;

    private void listenItem() {

    }


    //向FragmentManager中添加Fragment，如果Fragment没有添加过，就添加并存入集合fragmentListView
    private void addFragment(Fragment fragment) {
        // isAdded() keeps a fragment from being added to the container twice, so repeated tab taps
        // only re-show it.
        if (!fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
            fragmentListView.add(fragment);
        }
    }

    //展示Fragment，并隐藏其他

    private void showFragment(Fragment fragment) {
        // Hides every tracked fragment except the target, then shows the target, so only one tab's
        // content is visible; each change is its own transaction.
        for (Fragment fragemnt : fragmentListView) {
            if (fragemnt != fragment) {
                getSupportFragmentManager().beginTransaction().hide(fragemnt).commit();
            }
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commit();
    }

    @BindView(R.id.iv_info_share)
    ImageView ivInfoShare;

    @SuppressLint("ResourceAsColor")
    private void setSelectView(int SelectIndex) {
        // Index 0 selects the intro tab and 1 the timetable tab. Each case sets both tabs'
        // selected state and both underline views, so no stale highlight remains; other indexes
        // change nothing.
        switch (SelectIndex) {
            case 0:
                tvTimetable.setSelected(false);
                tvIntroduc.setSelected(true);
                vLineIntroduc.setVisibility(View.VISIBLE);
                vLineTimetable.setVisibility(View.GONE);
                break;
            case 1:
                tvTimetable.setSelected(true);
                tvIntroduc.setSelected(false);
                vLineIntroduc.setVisibility(View.GONE);
                vLineTimetable.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Left empty, so an empty course result leaves the page in its initial state.
     */
    @Override
    public void onCourseInfoBeanEmpty() {
        
    }

    @Override
    public void onCourseInfoBeanSuccess(CourseInfoBean courseInfoBean) {
        // Storing the bean first enables the click branches and RxBus handlers that read
        // mCourseInfoBean.
        this.mCourseInfoBean=courseInfoBean;
        tvTitle.setText(courseInfoBean.detail.title);

        //在使用viewpager的时候ad1为试听的视频

        if (courseInfoBean.lunbo!=null&&courseInfoBean.lunbo.ad!=null&&courseInfoBean.lunbo.ad.size()>0){
            for (int i = 0; i < courseInfoBean.lunbo.ad.size(); i++) {

                if (i==0&&courseInfoBean.lunbo.video!=null){
                    fragmentList.add(CourserBannerFragment.newInstance(0,courseInfoBean.lunbo.video.ad1_videoid,courseInfoBean.lunbo.video.ad1_video_token,courseInfoBean.lunbo.ad.get(i)
                    ));
                }else {
                    fragmentList.add(CourserBannerFragment.newInstance(1,"","",courseInfoBean.lunbo.ad.get(i)
                            ));
                }

            }
            flatPatternmaking.setVisibility(View.VISIBLE);
            flatPatternmakingImg.setVisibility(View.GONE);
            slienpage.setText("1/"+courseInfoBean.lunbo.ad.size());
        }else {
            flatPatternmaking.setVisibility(View.GONE);
            // With no ads, the pager is hidden, the static image is shown and the indicator reads
            // "1/1"; the adapter is still set on an empty list.
            flatPatternmakingImg.setVisibility(View.VISIBLE);
            slienpage.setText("1/"+"1");
        }

        priceVideo.setText(courseInfoBean.detail.price);

        // The adapter wraps fragmentList itself, so the pages are exactly the banner fragments
        // added above.
        flatPatternmaking.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        flatPatternmaking.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            //banner滚动控制
                if (CourseInfoActivity.this.mCourseInfoBean!=null){
                    // position is zero-based, so page index 2 of 3 shows "3/3".
                    slienpage.setText((position + 1) + "/" + CourseInfoActivity.this.mCourseInfoBean.lunbo.ad.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // These two list entries are new instances and are not added to the manager here; the
        // visible abstract tab is the separate instance created below.
        fragmentListView.add(CourseAbstractFragment.newInstance(this.mCourseInfoBean.detail));
       
        CourseTimetableFragment fragment = CourseTimetableFragment.newInstance(this.mCourseInfoBean,type);
        fragment.setmCourseInfoBean(this.mCourseInfoBean);
        fragmentListView.add(fragment);
        // The button label depends on whether the user has already paid for the course.
        if (this.mCourseInfoBean.paid){
            buy.setText(getResources().getText(R.string.free_info_Buy));
        }else {
            buy.setText(getResources().getText(R.string.free_info_Buy_now));
        }

        // Replaces any earlier cached instance with one built from the fresh detail, then selects
        // and shows the intro tab.
        mCourseAbstractFragment= CourseAbstractFragment.newInstance(this.mCourseInfoBean.detail);
        setSelectView(0);
        addFragment( mCourseAbstractFragment);
        showFragment( mCourseAbstractFragment);
    }

    @Override
    public void onReplayComeSucceed(ReplayBean bean) {
        // Long.valueOf throws NumberFormatException when the room id is not a plain number; the
        // task, lesson name and file fields are sent empty for online replay.
        Bundle mBundle=new Bundle();
        mBundle.putLong("room_id", Long.valueOf(bean.bjparams.room_id));
        mBundle.putString("room_token", bean.bjparams.token);
        mBundle.putString("web_url", bean.bjparams.url);
        mBundle.putBoolean("is_local", false);
        mBundle.putString("lesson_name", "");
        mBundle.putString("task_id", "");
        mBundle.putInt("position_in_catalog", 0);
        mBundle.putString("lesson_id", bean.lessonId+"");
        mBundle.putString("video_file", "");
        mBundle.putString("signal_file", "");
        CommonInitPlayer.Companion.initBJYReplay(CourseInfoActivity.this,mBundle);
    }

    @Override
    public void onLivingSucceed(LivingBean bean) {
     //供登录的直播房间ID等参数
        Bundle mBundle=new Bundle();
        mBundle.putInt("position_in_catalog", 0);
        mBundle.putString("lesson_id", bean.courseId);
        mBundle.putLong("room_id", Long.valueOf(bean.bjparams.roomId));
        mBundle.putString("sign", bean.bjparams.sign);
        mBundle.putSerializable("user", new LiveSDKWithUI.LiveRoomUserModel(
                    bean.bjparams.userName, bean.bjparams.userAvatar, bean.bjparams.userNumber + "", LPConstants.LPUserType.Student)
                );
            CommonInitPlayer.Companion.initBJYLive(CourseInfoActivity.this,mBundle);

    }

    @Override
    public void onLessonSucceed(LessonBean bean) {
        // Builds the on-demand player bundle from the lesson's video id and token. task_id is the
        // id stored by the most recent comeVideo event.
        Bundle mBundle=new Bundle();

        mBundle.putLong("video_id", Long.valueOf(bean.bjparam.bjvid));
        mBundle.putString("video_token", bean.bjparam.token);
        mBundle.putBoolean("is_local", false);
        mBundle.putString("video_file", "");
        mBundle.putString("lesson_name", bean.title);
        mBundle.putString("task_id", mComeVideoTaskId);
        mBundle.putInt("position_in_catalog", 0);
        mBundle.putString("lesson_id", bean.courseId);

        CommonInitPlayer.Companion.initBJYVod(CourseInfoActivity.this,mBundle);

        
    }

    //课程播放权限的设置
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.comeVideo comeVideo) {
        // The id is stored before the payment check. For "classroom" and "normal" courses an
        // unpaid user gets a toast and no request; other types play without payment. The check
        // reads mCourseInfoBean, so it relies on the details having loaded.
        mComeVideoTaskId=comeVideo.taskid;
        if (("classroom".equals(type)||"normal".equals(type))&&!this.mCourseInfoBean.paid){
            ToastUtils.showToast("请先购买课程");
            return;
        }
        mPresenter.getLesson(comeVideo.taskid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.comeLiving comeLiving) {
        mLivingTaskId=comeLiving.taskid;
        if (("classroom".equals(type)||"normal".equals(type))&&!this.mCourseInfoBean.paid){
            ToastUtils.showToast("请先购买课程");
            return;
        }
        mPresenter.getLiving(comeLiving.taskid);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.comePlayback comePlayback) {
        mPlayBackTaskId=comePlayback.taskid;
        if (("classroom".equals(type)||"normal".equals(type))&&!this.mCourseInfoBean.paid){
            ToastUtils.showToast("请先购买课程");
            return;
        }
        mPresenter.getReplay(comePlayback.taskid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.finshExaminationChooseActivityClass finish) {
      finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering events to a destroyed activity.
        RxBus.get().unRegister(this);
    }

    /**
     * Pager adapter that serves pages straight from the given list, so the page count equals the
     * list size.
     */
    public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
        // fragment集合
        private List<Fragment> mlist;
        private FragmentManager mfragmentManager;

        public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> mlist) {
            super(fm);
            this.mlist = mlist;
        }

        @Override
        public Fragment getItem(int position) {
            return mlist.get(position);
        }

        public int getCount() {
            return mlist.size();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always finishes the activity directly, and the event is reported as not
        // handled; other keys use the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Static image shown in place of the banner pager when the course has no banner ads.
     */
    @BindView(R.id.flatPatternmakingImg)
    ImageView flatPatternmakingImg;
    @BindView(R.id.flatPatternmaking_ll)
    RelativeLayout flatPatternmakingLl;
    @BindView(R.id.iv_stu_message)
    ImageView ivStuMessage;
}
