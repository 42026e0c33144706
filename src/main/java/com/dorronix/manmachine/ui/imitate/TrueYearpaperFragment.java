/*
 * Shows the list of true-year papers for the subject returned by TestTypeUitl.getSubjectID, loaded
 * through the presenter and drawn by showImitatePapers. A load starts from initUI, from
 * pull-to-refresh, from a SubjectChangedEvent on the RxBus, and after each share result. mDatas is
 * the one list the fragment owns and hands to the adapter, so rows change only by mutating it and
 * calling notifyDataSetChanged. Item taps open the paper, buy taps open order confirmation, and
 * share taps open a share dialog whose success calls the presenter's afterShare.
 */
package com.dorronix.manmachine.ui.imitate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.imitate.ImitatePaperContract;
import com.dorronix.manmachine.model.bean.ImitatePaperBean;
import com.dorronix.manmachine.model.bean.ImitateShareBean;
import com.dorronix.manmachine.model.bean.Share;
import com.dorronix.manmachine.model.bean.ShareBean;
import com.dorronix.manmachine.model.bean.SubjectChangedEvent;
import com.dorronix.manmachine.presenter.imitate.ImitatePaperPrsenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.fragment.BaseMVPCompatFragment;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.ui.course.buy.ConfirmOrderActivity;
import com.dorronix.manmachine.util.MobclickAgentUtils;
import com.dorronix.manmachine.util.ShareDialog;
import com.dorronix.manmachine.util.TestTypeUitl;
import com.dorronix.manmachine.util.UMShareListenerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 真题年卷页面
 */
public class TrueYearpaperFragment extends BaseMVPCompatFragment<ImitatePaperContract.Prsenter, ImitatePaperContract.Model> implements ImitatePaperContract.View, ImitatePaperAdapter.OnItemClickListener, OnRefreshListener {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_empty)
    View mTvEmpty;
    @BindView(R.id.srf_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fram_root)
    FrameLayout mFrameLayout;
    private ImitatePaperAdapter mAdapter;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled rather than replaced; a
     * new list object would leave the adapter showing the old rows.
     */
    private List<ImitatePaperBean> mDatas = new ArrayList<>();
    /**
     * The last loaded response, kept so doShare can read its share block; it is null before the
     * first load and after a load that returned null.
     */
    private ImitateShareBean mImitateShareBean;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ImitatePaperPrsenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_imitate_paper;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so subject-change events, whose
        // handler reloads into views, arrive only while the views are bound.
        RxBus.get().register(this);
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ImitatePaperAdapter(getContext(), mDatas, R.layout.item_imitate_papers);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        // The first load runs as soon as the views are set up; its result is shown through
        // showImitatePapers.
        getTrueYearPapers();
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unRegister(this);
        super.onDestroyView();
    }

    /**
     * 切换科目
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubjectChangedEvent(SubjectChangedEvent event) {
        // Reloads with the newly selected subject, because getTrueYearPapers reads the subject ID
        // on every call.
        getTrueYearPapers();
    }

    /**
     * 获取真题年领试卷
     */
    private void getTrueYearPapers() {
        // Read on each call rather than cached, so the first load, refreshes, subject changes and
        // post-share reloads all use the subject selected at that moment.
        String subjectID = TestTypeUitl.getSubjectID();
        mPresenter.loadTrueYearPapers(subjectID);
    }


    @Override
    public void showImitatePapers(ImitateShareBean imitateShareBean) {
        // The list is cleared before the null check, so a null result leaves it empty, the adapter
        // drops its rows and setStatus shows the empty view.
        mDatas.clear();
        mImitateShareBean = imitateShareBean;
        if (imitateShareBean != null) {
            List<ImitatePaperBean> mList = imitateShareBean.getList();
            mDatas.addAll(mList);
        }
        mAdapter.notifyDataSetChanged();
        setStatus();
    }

    private void setStatus() {
        mFrameLayout.setBackgroundColor(Color.TRANSPARENT);
        // Exactly one of the empty view and the list is visible; an empty mDatas, including after
        // a null load, shows the empty view.
        if (mDatas.size() > 0) {
            mTvEmpty.setVisibility(View.INVISIBLE);
            mRvList.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.VISIBLE);
            mRvList.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 获得分享的接口
     */
    @Override
    public void showShareResult(ShareBean shareBean) {
        if (shareBean != null) {
            String content = shareBean.getContent();
            if (!TextUtils.isEmpty(content)) {
                ToastUtils.showToast(content);
            }
        }
        // Reloads even when the response is null, so the rows are fetched again after every share
        // result.
        getTrueYearPapers();
    }

    @Override
    public void stopRefresh() {
        // The view binding sets mRefreshLayout to null on unbind, so a load that finishes after
        // the view is gone skips this call instead of failing.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void refreshStatus() {
        setStatus();
    }

    /**
     * 点击分享
     */
    @Override
    public void onShareClick(int position) {
        // position indexes mDatas, which backs the adapter rows, so the taskid is that of the
        // tapped row; afterShare later receives it. The analytics point is logged once the dialog
        // has been requested.
        doShare(mDatas.get(position).getTaskid());
        MobclickAgentUtils.addBuriedPoint(getContext(), "MMC1_15");
    }

    private void doShare(final String taskid) {
        // Nothing is shown if no response has been loaded yet, the response has no share block, or
        // the fragment has no activity.
        if (mImitateShareBean != null) {
            Share mShare = mImitateShareBean.getShare();
            FragmentActivity activity = getActivity();
            if (mShare == null || activity == null) {
                return;
            }
            ShareDialog shareDialog = new ShareDialog(activity);
            shareDialog.setImageUrl(mShare.getImg())
                    .setTitle(mShare.getTitle())
                    .setLingk(mShare.getLink())
                    .setContent(mShare.getContent())
                    .setUMShareListener(new UMShareListenerAdapter() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            // Only a completed share reports the task to the presenter; taskid is
                            // captured from the row tapped when the dialog opened.
                            mPresenter.afterShare(taskid);
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            // A failed share only shows a toast; afterShare is not called, so
                            // nothing is reported for the task.
                            ToastUtils.showToast(R.string.share_fail);
                        }
                    }).show();
        }
    }

    /**
     * 点击查看题目
     */
    @Override
    public void onItemClick(int position) {
        ImitatePaperBean mImitatePaperBean = mDatas.get(position);
        Intent mIntent = new Intent(getContext(), TestClassRomListActivity.class);
        // The paper's id and name go to TestClassRomListActivity under the keys "paper_id" and
        // "chapter".
        mIntent.putExtra("paper_id", mImitatePaperBean.getId());
        mIntent.putExtra("chapter", mImitatePaperBean.getPapername());
        startActivity(mIntent);
    }

    @Override
    public void onBuyClick(int position) {
        int id = mDatas.get(position).getId();
        Bundle bundle = new Bundle();
        // The paper id is sent as a string under "confirm_goodsid" with "confrim_type" set to
        // "paper"; the keys are spelled exactly as written here.
        bundle.putString("confirm_goodsid", String.valueOf(id));
        bundle.putString("confrim_type", "paper");
        startNewActivity(ConfirmOrderActivity.class, bundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so a share that returns through this fragment
        // can finish and reach the dialog's listener.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the same way as the first load; stopRefresh ends the spinner.
        getTrueYearPapers();
    }

}
