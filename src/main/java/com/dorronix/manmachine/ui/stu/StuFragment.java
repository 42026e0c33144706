/*
 * Study home screen that fills a pull-to-refresh page with a banner, a message-reminder icon, a
 * horizontal list of recommended courses, study counters and a share-reward button. initUI sets up
 * the views and starts a refresh, and listenInto attaches the refresh listener that asks the
 * presenter for the four data sets. The presenter answers through the on...Success callbacks,
 * which fill the views. The category id and name kept in SharedPreferences tie the screen to the
 * chosen category, and onResume reloads everything when the stored name changes. The version check
 * runs once from initUI and ends in versionDialog, and a bus subscription stays registered from
 * initUI until onDestroy.
 */
package com.dorronix.manmachine.ui.stu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavan.playbackui.huatu.Event;
import com.bumptech.glide.Glide;
import com.donkingliang.banner.CustomBanner;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.stu.StuContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.model.bean.BonusShareBean;
import com.dorronix.manmachine.model.bean.MessageRemindBean;
import com.dorronix.manmachine.model.bean.RecommendBean;
import com.dorronix.manmachine.model.bean.SchoolBannerBean;
import com.dorronix.manmachine.model.bean.VersionCodeBean;
import com.dorronix.manmachine.presenter.stu.StuPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.fragment.BaseMVPCompatFragment;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.sdk.utils.GlideUtils;
import com.dorronix.manmachine.sdk.utils.SharedPreferencesUtil;
import com.dorronix.manmachine.sdk.wigdets.ChangeScrollView;
import com.dorronix.manmachine.sdk.wigdets.RoundedCornersmageView;
import com.dorronix.manmachine.sdk.wigdets.SpacesItemDecoration;
import com.dorronix.manmachine.ui.course.AdvancedCourseActivity;
import com.dorronix.manmachine.ui.course.CourseInfoActivity;
import com.dorronix.manmachine.ui.course.FreeCourseActivity;
import com.dorronix.manmachine.ui.huge.HugePapersActivity;
import com.dorronix.manmachine.ui.message.MessageCenterActivity;
import com.dorronix.manmachine.ui.redenvelope.ShareRedEnvelopeActivity;
import com.dorronix.manmachine.ui.stu.adapter.TestRecommendAdapter;
import com.dorronix.manmachine.ui.subject.ExaminationChooseActivity_copy;
import com.dorronix.manmachine.util.MobclickAgentUtils;
import com.dorronix.manmachine.util.MyAlertDialog;
import com.dorronix.manmachine.view.AnimationUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class StuFragment extends BaseMVPCompatFragment<StuContract.Presenter, StuContract.Model> implements StuContract.View {

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Registers this fragment so onRxBusEvent receives message-update events; the matching
        // unRegister is in onDestroy.
        RxBus.get().register(this);
        // The guidance overlay is shown while AccountManage reports a first launch; tapping it
        // calls saveFirstApp in onClickItem.
        if (AccountManage.isFirstApp()) {
            ivGuidance.setVisibility(View.VISIBLE);
        } else {
            ivGuidance.setVisibility(View.GONE);

        }

        // The header is transparent with white title text, so it sits over the banner.
        rlTitleBg.setBackgroundColor(getResources().getColor(R.color.lucency_00000000));
        ivDown.setVisibility(View.VISIBLE);
        ivStuMessage.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(getResources().getColor(R.color.white_FFFFFFFF));
        // A stored category name replaces the layout's default title only when it is non-empty;
        // onResume later compares the stored name against this text to detect a change.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getNewIntance().readString("categoryname"))) {
            tvTitle.setText(SharedPreferencesUtil.getNewIntance().readString("categoryname"));


        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlTestRecommended.setLayoutManager(linearLayoutManager);

        // The value 10 is passed to SpacesItemDecoration, which defines its units.
        rlTestRecommended.addItemDecoration(new SpacesItemDecoration(10));
        mTestRecommendAdapter = new TestRecommendAdapter(getActivity());
        rlTestRecommended.setAdapter(mTestRecommendAdapter);
        // Only pull-to-refresh is used. autoRefresh starts a refresh whose listener, set in
        // listenInto, requests the banner, reminder, recommendation and share data.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.autoRefresh();

        // The stu_animlist resource is cast to AnimationDrawable, so it must be an animation-list
        // or the cast throws ClassCastException.
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.stu_animlist);

        ivStab.setBackgroundDrawable(mAnimationDrawable);
        mAnimationDrawable.setOneShot(false); //true是执行一次，false是一直执行
        mAnimationDrawable.start();
        listenInto();
        // The version check is requested once per UI setup, not on each refresh; its result
        // arrives in versionDialog.
        mPresenter.getVersions();
        // Glide plays the red_stu resource as an animated GIF; whether the button is visible is
        // decided later by onRedShareSuccess.
        Glide.with(mContext).asGif().load(R.mipmap.red_stu).into(iv_share_red);
    }

    /**
     * Returns one shared instance held in a static field, created on the first call and reused by
     * every later call.
     */
    public static StuFragment newInstance() {
        if (mStuFragment == null) {
            mStuFragment = new StuFragment();
        }
        return mStuFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the stored name is non-empty and differs from the title, the title is updated and a
        // full refresh reloads the sections with the stored categoryid. An empty stored name
        // changes nothing.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.getNewIntance().readString("categoryname"))) {
            if (!tvTitle.getText().toString().equals(SharedPreferencesUtil.getNewIntance().readString("categoryname"))) {
                tvTitle.setText(SharedPreferencesUtil.getNewIntance().readString("categoryname"));
                srlRefresh.autoRefresh();
            }
        }
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return StuPresenter.newInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stu;
    }

    @Override
    public void onchoolBannerSuccess(final List<SchoolBannerBean> data) {
        // createView builds empty rounded image views. updateUI loads the url of the item at
        // position from the outer data list, not from data1, and uses htbj_kecheng_tupian as the
        // placeholder.
        stuCarouselView.setPages(new CustomBanner.ViewCreator<SchoolBannerBean>() {
            @Override
            public View createView(Context context, int position) {
                RoundedCornersmageView roundedCornersmageView = new RoundedCornersmageView(context);
                roundedCornersmageView.setScaleType(ImageView.ScaleType.FIT_XY);

                return roundedCornersmageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, SchoolBannerBean data1) {
                //轮播图片进行加载
                GlideUtils.showImage(context, data.get(position).url, R.mipmap.htbj_kecheng_tupian, (ImageView) view);
            }
        }, data);
        // Pages turn automatically every 3000 ms, and each page change animates over 500 ms.
        stuCarouselView.startTurning(3000);
        stuCarouselView.setScrollDuration(500);
        stuCarouselView.setOnPageClickListener(new CustomBanner.OnPageClickListener<SchoolBannerBean>() {
            @Override
            public void onPageClick(int position, SchoolBannerBean data) {

                // The analytics event is logged before the action check, so every banner tap is
                // counted, even one whose action matches no branch.
                MobclickAgentUtils.addBuriedPoint(getContext(), "MMC1_05");
                // The action string selects the destination. classroom and normal open
                // CourseInfoActivity with course_type set to the action and params as course_id,
                // webview opens WebActivity with params as web_url, and any other action does
                // nothing.
                if ("classroom".equals(data.action)) { //课程

                    Bundle bundle = new Bundle();
                    bundle.putString("course_type", "classroom");
                    bundle.putString("course_id", data.params);
                    // classType is 0 for a free course and 1 for a paid one; for example, is_free
                    // true gives 0.
                    if (data.is_free) {
                        bundle.putInt("classType", 0);
                    } else {
                        bundle.putInt("classType", 1);
                    }
                    startNewActivity(CourseInfoActivity.class, bundle);

                } else if ("normal".equals(data.action)) {  //精品课
                    Bundle bundle = new Bundle();
                    bundle.putString("course_type", "normal");
                    bundle.putString("course_id", data.params);
                    if (data.is_free) {
                        bundle.putInt("classType", 0);
                    } else {
                        bundle.putInt("classType", 1);
                    }
                    startNewActivity(CourseInfoActivity.class, bundle);
                } else if ("webview".equals(data.action)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", data.params);
                    bundle.putString("source", "stu");
                    startNewActivity(WebActivity.class, bundle);
                }


            }
        });
    }

    @Override
    public void onMessageSuccess(MessageRemindBean data) {
        // Status 1 shows the plain icon and status 2 the red-dot icon; any other status leaves the
        // current icon.
        if (data.status == 1) {

            ivStuMessage.setImageResource(R.mipmap.htbj_home_icon_up_message);
        } else if (data.status == 2) {

            ivStuMessage.setImageResource(R.mipmap.htbj_home_icon_up_message_red);
        }
    }

    @Override
    public void onRecommendSuccess(final RecommendBean data) {

        // Each result replaces the adapter's list and its click listener; the new listener
        // captures this data, so a clicked position indexes into the latest list.
        mTestRecommendAdapter.setmListData(data.list);
        mTestRecommendAdapter.setmListener(new TestRecommendAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {


                MobclickAgentUtils.addBuriedPoint(getContext(), "MMC1_06");
                Bundle bundle = new Bundle();
                bundle.putString("course_type", data.list.get(postion).targetType);
                // targetId is turned into a string by concatenation; for example, 42 becomes "42".
                bundle.putString("course_id", data.list.get(postion).targetId + "");
                if (data.list.get(postion).is_free) {
                    bundle.putInt("classType", 0);
                } else {
                    bundle.putInt("classType", 1);
                }
                startNewActivity(CourseInfoActivity.class, bundle);
            }
        });
        tvLearnNum.setText(data.learnTotal + "");
        // The exam label is the prefix 距离 ("until") followed by the exam name from the response.
        tvStuExamtime.setText("距离" + data.name);
        tvDays.setText(data.days);
    }
    @Override
    public void onRedShareSuccess(BonusShareBean bonusShareBean) {
        // The bean is kept for the share-button click. has_active is compared as the string "1",
        // so any other value, including null, hides the button.
        mBonusShareBean = bonusShareBean;
        if ("1".equals(bonusShareBean.has_active)) {
            iv_share_red.setVisibility(View.VISIBLE);
        } else {
            iv_share_red.setVisibility(View.GONE);
        }
    }

    /**
     * One handler serves several views, and each branch is an independent id check. A click whose
     * id matches no branch does nothing.
     */
    @OnClick({R.id.ll_freeclass, R.id.ll_hugebank, R.id.ll_Hadvancedcourse, R.id.tv_title, R.id.iv_stu_message, R.id.rl_learn_week_summary, 2131297611, R.id.iv_guidance, R.id.iv_share_red})
    public void onClickItem(View v) {
        if (v.getId() == R.id.ll_freeclass) {
            startNewActivity(FreeCourseActivity.class);
            MobclickAgentUtils.addBuriedPoint(getContext(), "MMC1_07");

        }
        if (v.getId() == R.id.ll_hugebank) {
            startNewActivity(HugePapersActivity.class);

            MobclickAgentUtils.addBuriedPoint(getContext(), "MMC1_08");


        }
        if (v.getId() == R.id.ll_Hadvancedcourse) {
            startNewActivity(AdvancedCourseActivity.class);
            MobclickAgentUtils.addBuriedPoint(getContext(), "MMC1_11");
        }
        if (v.getId() == R.id.tv_title) {
            // The title opens ExaminationChooseActivity_copy; when the user comes back, onResume
            // picks up any change in the stored category name.
            startNewActivity(ExaminationChooseActivity_copy.class);

        }
        if (v.getId() == R.id.iv_stu_message) {
            startNewActivity(MessageCenterActivity.class);

        }
        if (v.getId() == R.id.rl_learn_week_summary) {
            startNewActivity(WeeklyListActivity.class);
        }
        if (v.getId() == R.id.iv_guidance) {
            // Hides the overlay and records the flag through AccountManage.saveFirstApp, the
            // counterpart of the isFirstApp check in initUI.
            ivGuidance.setVisibility(View.GONE);
            AccountManage.saveFirstApp();
        }
        if (v.getId() == R.id.iv_share_red) {
            Bundle bundle = new Bundle();
            // Passes the bean stored by onRedShareSuccess; mBonusShareBean is assigned nowhere
            // else.
            bundle.putSerializable("BonusShareBean", mBonusShareBean);
            startNewActivity(ShareRedEnvelopeActivity.class, bundle);
            MobclickAgent.onEvent(mContext, "MMC1_13");
        }
    }

    /**
     * 监听界面
     */
    private void listenInto() {
        //监听刷新
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(2000) closes the spinner after 2000 ms, whether or not the
                // requests have finished. The four requests are fired one after another without
                // waiting on each other, and the banner and recommendation requests both use the
                // stored categoryid.
                srlRefresh.finishRefresh(2000);
                mPresenter.schoolBanner(SharedPreferencesUtil.getNewIntance().readString("categoryid"));
                mPresenter.getRemindMessage();
                mPresenter.getRecommendData(SharedPreferencesUtil.getNewIntance().readString("categoryid"));
                mPresenter.getShareRed();
            }
        });
//      上下滚动监听
        svLl.setUpDpwnListener(new ChangeScrollView.OnScrollUpDpwnListener() {
            // Scrolling in either direction calls the same AnimationUtil.ObJTrans on the share
            // button, which defines the movement.
            @Override
            public void onScrolldown() {
                AnimationUtil.ObJTrans(iv_share_red);
            }

            @Override
            public void onScrollup() {
                AnimationUtil.ObJTrans(iv_share_red);
            }
        });
    }

    /**
     * Holds the update dialog built in versionDialog so its button listeners can dismiss it.
     */
    private MyAlertDialog myAlertDialog;

    //是否更新弹窗
    @Override
    public void versionDialog(final VersionCodeBean versionCodeBean) {
        // Posted on the title view with a 3000 ms delay, so the dialog appears three seconds after
        // the version result arrives.
        tvTitle.postDelayed(new Runnable() {
            @Override
            public void run() {
                myAlertDialog = new MyAlertDialog(getActivity());
                // isforce decides the layout and whether the dialog can be dismissed. A forced
                // update cannot be cancelled and offers one button; an optional one offers cancel
                // and update.
                myAlertDialog.isShow(versionCodeBean.isforce);
                myAlertDialog.setCancelable(!versionCodeBean.isforce);

                if (versionCodeBean.isforce) {
                    myAlertDialog.setContent("发现新版本");
                    myAlertDialog.setDialogText("去更新");

                    myAlertDialog.setDialogOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The forced path starts the update through the presenter with the
                            // response url, then finishes the host activity before dismissing the
                            // dialog.
                            mPresenter.startUpdateApp(versionCodeBean.url);
                            getActivity().finish();
                            myAlertDialog.dismiss();
                        }
                    });

                } else {
                    myAlertDialog.setContent("发现新版本");
                    myAlertDialog.setLeftText("取消");
                    myAlertDialog.setRightText("更新");
                    myAlertDialog.setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            myAlertDialog.dismiss();
                        }
                    });
                    myAlertDialog.setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The optional path starts the same update but keeps the activity
                            // open.
                            mPresenter.startUpdateApp(versionCodeBean.url);
                            myAlertDialog.dismiss();
                        }
                    });
                }
            }
        }, 3000);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRxBusEvent(Event.messageUpdata message) {
        ivStuMessage.setImageResource(R.mipmap.htbj_home_icon_up_message);
    }

    @BindView(R.id.stu_carouselView)
    CustomBanner stuCarouselView;
    @BindView(R.id.iv_stu_message)
    ImageView ivStuMessage;
    @BindView(R.id.ll_freeclass)
    LinearLayout llFreeclass;
    @BindView(R.id.ll_hugebank)
    LinearLayout llHugebank;
    @BindView(R.id.ll_Hadvancedcourse)
    LinearLayout llHadvancedcourse;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.tv_learn_num)
    TextView tvLearnNum;
    @BindView(R.id.tv_stu_examtime)
    TextView tvStuExamtime;
    @BindView(R.id.tv_days)
    TextView tvDays;
    @BindView(R.id.tv_learn_summary)
    TextView tvLearnSummary;
    @BindView(R.id.tv_learn_summary_hint)
    TextView tvLearnSummaryHint;
    @BindView(R.id.rl_learn_week_summary)
    RelativeLayout rlLearnWeekSummary;
    @BindView(R.id.rl_test_recommended)
    RecyclerView rlTestRecommended;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_info_share)
    ImageView ivInfoShare;
    @BindView(R.id.iv_return_whiter)
    ImageView ivReturnWhiter;
    @BindView(R.id.iv_return_error)
    ImageView ivReturnError;
    @BindView(R.id.iv_return_whiter_error)
    ImageView ivReturnWhiterError;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.sv_ll)
    ChangeScrollView svLl;
    @BindView(R.id.iv_guidance)
    ImageView ivGuidance;
    @BindView(R.id.tv_stab)
    TextView tvStab;
    @BindView(R.id.iv_stab)
    ImageView ivStab;
    @BindView(R.id.iv_share_red)
    ImageView iv_share_red;
    /**
     * The static instance returned by newInstance; SuppressLint turns off the StaticFieldLeak lint
     * check for this field.
     */
    @SuppressLint("StaticFieldLeak")
    private static StuFragment mStuFragment;
    /**
     * Created in initUI and filled with data in onRecommendSuccess.
     */
    private TestRecommendAdapter mTestRecommendAdapter;
    private BonusShareBean mBonusShareBean;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initUI, so the bus stops delivering events to this
        // fragment once it is destroyed.
        RxBus.get().unRegister(this);
    }
}
