/*
 * Lists the practice chapters of one subject and lets the user switch subject, start practice, buy
 * a locked chapter or share. initView asks the presenter for subjects; setSubjectList picks the
 * first and getSysPracData requests its chapters, which showSysPracDatas puts into the list shown
 * by SysPracAdapter. Tapping the title toggles a subject popup whose selection reloads data, and
 * the bar turns orange when the popup opens or the list is scrolled down. A DoTestEvent from RxBus
 * or a finished share reloads the current subject.
 */
package com.dorronix.manmachine.ui.actual;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.syspractice.SysPracContract;
import com.dorronix.manmachine.model.bean.DoTestEvent;
import com.dorronix.manmachine.model.bean.Share;
import com.dorronix.manmachine.model.bean.ShareBean;
import com.dorronix.manmachine.model.bean.SystemBean;
import com.dorronix.manmachine.model.bean.SystemPracticeBean;
import com.dorronix.manmachine.presenter.sysprac.SysPracPrsenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.ui.chapter.PracticeActivity;
import com.dorronix.manmachine.ui.chapter.SubjectBean;
import com.dorronix.manmachine.ui.chapter.SubjectSelectAdapter;
import com.dorronix.manmachine.ui.course.buy.ConfirmOrderActivity;
import com.dorronix.manmachine.util.MobclickAgentUtils;
import com.dorronix.manmachine.util.ShareDialog;
import com.dorronix.manmachine.util.TestTypeUitl;
import com.dorronix.manmachine.util.UMShareListenerAdapter;
import com.dorronix.manmachine.util.UiUitls;
import com.dorronix.manmachine.view.MineRecycleDecorate;
import com.dorronix.manmachine.view.OnRecycleItemClickListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 实际练习首页 相当于题库首页
 */

public class SysPracticeHomeActivity extends BaseMVPCompatActivity<SysPracContract.Prsenter, SysPracContract.Model>
        implements View.OnClickListener, OnRecycleItemClickListener, SysPracContract.View
    ,SysPracAdapter.OnShareOrContentClickListener {

    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.iv_return_whiter)
    ImageView mIvReturnWhiter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_down)
    ImageView mIvDown;
    @BindView(R.id.iv_stu_message)
    ImageView mIvStuMessage;
    @BindView(R.id.iv_info_share)
    ImageView mIvInfoShare;
    @BindView(R.id.rl_title_bg)
    RelativeLayout mRlTitleBg;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_empty)
    View mTvEmpty;
    @BindView(R.id.fram_root)
    FrameLayout mFrameLayout;
    /**
     * Built on the first title tap and reused afterwards; null before that.
     */
    private PopupWindow mPopupWindow;
    /**
     * Filled in place by showSysPracDatas and handed to the adapter; the click callbacks index
     * into it with adapter positions.
     */
    private List<SystemPracticeBean> mDatas = new ArrayList<>();
    /**
     * Cleared and refilled in place by setSubjectList; the same reference is passed to the popup's
     * adapter when the popup is first built.
     */
    private List<SubjectBean> mSubjects = new ArrayList<>();

    private LinearLayoutManager mManager;
    private SysPracAdapter mAdapter;
    /**
     * Subject whose chapters are shown; onDoTestEvent reloads it and does nothing while it is
     * null.
     */
    private SubjectBean mCurrentSubjet;
    /**
     * Last subject id requested, reused by showShareResult to reload after a share.
     */
    private String mXuekeID;
    /**
     * Last chapter response, kept so doShare can read its share content; null until the first
     * load.
     */
    private SystemBean mSystemBean;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return SysPracPrsenter.getInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
        mManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(mManager);
        mAdapter = new SysPracAdapter(this,mDatas, R.layout.item_recycle_sys_practice);
        mRvList.setAdapter(mAdapter);

        String testTypeID = TestTypeUitl.getSubjectID();
        // The subjects arrive in setSubjectList, which then starts the chapter load.
        mPresenter.getSubjects(testTypeID);

        mAdapter.setOnShareOrContentClickListener(this);

        // Both callbacks recompute the title colour from the current scroll offset, so it follows
        // the list while dragging and while settling.
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                resetTitleBackGroudColor();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                resetTitleBackGroudColor();
            }
        });

    }
    /**
     * 返回列表滚动的距离
     */
    public int getScollYDistance() {
        // Estimates the offset as if every row were as tall as the first visible one: position 2,
        // height 100 px and top -30 give 2*100 - (-30) = 230. Returns 0 when no row is laid out,
        // which the title treats as being at the top.
        int position = mManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = mManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }
    /**
     * 回到顶部时的标题栏样式
     */
    private void onBackGroudWhiteColor() {
        mRlTitleBg.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
        mTvTitle.setTextColor(getResources().getColor(R.color.black_333333));
        mIvReturn.setImageResource(R.mipmap.htbj_life_return_black);
        mIvDown.setBackgroundResource(R.mipmap.htbj_xitong_xia);


    }

    /**
     * 滚动一定距离或展开科目列表时 改变背景颜色
     */
    private void onBackGroudOragneColor() {
        mRlTitleBg.setBackgroundColor(getResources().getColor(R.color.orange_FFFF7736));
        mTvTitle.setTextColor(getResources().getColor(R.color.white_FFFFFF));
        mIvReturn.setImageResource(R.mipmap.htbj_life_return_white);
        mIvDown.setBackgroundResource(R.mipmap.htbj_home_icon_up_jian_tou);
    }


    private void initTitle() {
        UiUitls.setWindowStatusBarColor(this, getResources().getColor(R.color.orange_FFFF7736));
        onBackGroudWhiteColor();
        mIvDown.setVisibility(View.VISIBLE);
        mIvReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.system_test);
        mTvTitle.setOnClickListener(this);
        mIvDown.setOnClickListener(this);
        mIvReturn.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        // Registering here ties the RxBus subscription to layout creation; onDestroy unregisters
        // it.
        RxBus.get().register(this);
        return R.layout.activity_actual_practice_home;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
            case R.id.iv_down:
                // Title text and arrow share one toggle: a showing popup is closed, otherwise it
                // is opened.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    showPopList();
                }
                break;
            case R.id.iv_return:
                finish();
                break;
        }
    }

    private void showPopList() {
        // Setup runs once; later calls only recolour the bar and show the existing window.
        if (mPopupWindow == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_select_chapter, null);
            RecyclerView rvSubject = (RecyclerView) view.findViewById(R.id.rv_subject_list);
            rvSubject.setLayoutManager(new LinearLayoutManager(this));
            SubjectSelectAdapter adapterSubject = new SubjectSelectAdapter(SysPracticeHomeActivity.this,
                    mSubjects, R.layout.item_recycle_subject_select);
            rvSubject.setAdapter(adapterSubject);

            rvSubject.addItemDecoration(new MineRecycleDecorate(2, getResources().getColor(R.color.gray_EEEEEE)));
            adapterSubject.setOnRecycleItemClickListener(this);
            mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The bar turns orange before the popup drops below it; dimissPopSubject later restores
        // the colour from the scroll offset.
        onBackGroudOragneColor();
        mPopupWindow.showAsDropDown(mRlTitleBg);
    }

    @Override
    public void onRecycleItemClick(int position) {
        // The position comes from the popup's adapter and indexes mSubjects directly.
        SubjectBean subjectBean = mSubjects.get(position);
        mCurrentSubjet = subjectBean;
        mTvTitle.setText(subjectBean.getXueke());

        //加载数据
        String xuekeId = subjectBean.getId();
        getSysPracData(xuekeId);

        dimissPopSubject();
    }

    /**
     * 加载指定学科的系统练习数据
     * @param xuekeId 学科id
     */
    private void getSysPracData(String xuekeId) {
        // Stored before the request so showShareResult can reload the same subject.
        mXuekeID = xuekeId;
        String testtype = TestTypeUitl.getSubjectID();
        mPresenter.getSysPracData(testtype,xuekeId);
    }

    private void dimissPopSubject() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        resetTitleBackGroudColor();
    }

    private void resetTitleBackGroudColor() {
        // Any positive offset gives the orange bar and 0 the white one; the popup's state is not
        // consulted here.
        int distance = getScollYDistance();
        if (distance > 0) {
            onBackGroudOragneColor();
        } else {
            onBackGroudWhiteColor();
        }
    }

    /**
     * 做完题，刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDoTestEvent(DoTestEvent doTestEvent) {
        if (mCurrentSubjet != null) {
            getSysPracData(mCurrentSubjet.getId());
        }
    }


    @Override
    protected void onDestroy() {
        // Closes the popup before the window goes away, then stops RxBus delivery.
        dimissPopSubject();
        RxBus.get().unRegister(this);
        super.onDestroy();
    }


    @Override
    public void setSubjectList(List<SubjectBean> subjectList) {
        // With an empty result mCurrentSubjet keeps its old value and setStatus decides the view
        // from whatever mDatas holds.
        mSubjects.clear();
        mSubjects.addAll(subjectList);
        if (mSubjects.size() > 0) {
            SubjectBean subjectBean = mSubjects.get(0);
            mCurrentSubjet = subjectBean;
            mTvTitle.setText(subjectBean.getXueke());

            //加载数据
            String xuekeId = subjectBean.getId();
            getSysPracData(xuekeId);

        }else{
            setStatus();
        }
    }

    @Override
    public void showSysPracDatas(SystemBean systemBean) {
        mSystemBean = systemBean;
        // The list is emptied even when systemBean is null, so a null response clears the page;
        // notifyDataSetChanged runs only in the non-null branch.
        List<SystemPracticeBean> datas = mDatas;
        datas.clear();
        if (systemBean != null) {
            List<SystemPracticeBean> list = systemBean.getList();
            datas.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
        // Runs in both cases, switching between the list and the empty view.
        setStatus();

    }

    private void setStatus() {
        mFrameLayout.setBackgroundColor(Color.TRANSPARENT);
        if (mDatas.size() > 0) {
            mTvEmpty.setVisibility(View.INVISIBLE);
            mRvList.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.VISIBLE);
            mRvList.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onShareClick(int index) {
        // index is the adapter position reported by SysPracAdapter.
        SystemPracticeBean systemPracticeBean = mDatas.get(index);
        String taskId = systemPracticeBean.getTaskid();
        doShare(taskId);
        MobclickAgentUtils.addBuriedPoint(this,"MMC1_10");//题库首页分享按钮
    }

    private void doShare(final String taskId) {
        // Without a loaded response, or without share content in it, the tap does nothing.
        if (mSystemBean == null) {
            return;
        }
        Share share = mSystemBean.getShare();
        if (share != null) {
            ShareDialog shareDialog = new ShareDialog(this);
            shareDialog.setImageUrl(share.getImg())
                    .setTitle(share.getTitle())
                    .setLingk(share.getLink())
                    .setContent(share.getContent())
                    .setUMShareListener(new UMShareListenerAdapter() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // A successful share reports the task id to the presenter; an error
                            // shows a toast instead.
                            mPresenter.afterShare(taskId);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            ToastUtils.showToast(R.string.share_fail);
                        }
                    })
                    .show();
        }
    }

    @Override
    public void showShareResult(ShareBean shareBean) {
        if (shareBean != null) {
            String  content = shareBean.getContent();
            if (TextUtils.isEmpty(content) == false) {
                ToastUtils.showToast(content);
            }
        }
        // Reloads whatever shareBean holds; a null bean or empty content shows no toast.
        getSysPracData(mXuekeID);
    }

    @Override
    public void refreshStatus() {
        setStatus();
    }


    @Override
    public void onContentClick(int index) {
        //去做题
        SystemPracticeBean systemPracticeBean = mDatas.get(index);

        Intent intent = new Intent();
        intent.putExtra("test_type", "chapter");
        // Integer.valueOf throws NumberFormatException when the chapter id is not a decimal
        // integer, so the id must be numeric.
        intent.putExtra("test_paperid", Integer.valueOf(systemPracticeBean.getId()));
        intent.putExtra("test_name", systemPracticeBean.getChapter_name());
        intent.putExtra("done_num", systemPracticeBean.getChapter_done());
        startActivity(PracticeActivity.class, intent);
    }


    @Override
    public void onBuyClick(int index) {
        // The chapter id is passed as the goods id to the order screen.
        String goodid = mDatas.get(index).getId();


        Bundle bundle = new Bundle();
        bundle.putString("confirm_goodsid",goodid);
        bundle.putString("confrim_type","paper");
        startActivity(ConfirmOrderActivity.class,bundle);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the Umeng share SDK so it receives the results of activities it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
