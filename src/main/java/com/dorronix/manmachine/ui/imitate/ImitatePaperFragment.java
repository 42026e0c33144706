/*
 * Shows the imitate exam papers for the current subject and handles opening, buying and sharing
 * them. Loads go through the presenter with the subject id from TestTypeUitl. They are started at
 * setup, on pull-to-refresh, on a SubjectChangedEvent from RxBus and after a share result. The
 * presenter answers through showImitatePapers, showShareResult, stopRefresh and refreshStatus. The
 * adapter wraps the mDatas list itself, so that list is refilled in place and the adapter is
 * notified.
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

public class ImitatePaperFragment
        extends BaseMVPCompatFragment<ImitatePaperContract.Prsenter, ImitatePaperContract.Model>
        implements ImitatePaperContract.View, ImitatePaperAdapter.OnItemClickListener, OnRefreshListener {
    /**
     * Shared with the adapter by reference, so positions from adapter callbacks index straight
     * into it.
     */
    private List<ImitatePaperBean> mDatas = new ArrayList<>();
    private ImitatePaperAdapter mAdapter;
    /**
     * Last result from the presenter, holding the share settings that doShare reads. It is null
     * before the first load and after a null result.
     */
    private ImitateShareBean mImitateShareBean;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_empty)
    View mTvEmpty;
    @BindView(R.id.srf_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.fram_root)
    FrameLayout mFrameLayout;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // The presenter comes from a shared getInstance rather than being created for each
        // fragment.
        return ImitatePaperPrsenter.getInstance();
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // This registration is paired with unRegister in onDestroyView, so events arrive only
        // while the views exist.
        RxBus.get().register(this);
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ImitatePaperAdapter(getContext(), mDatas, R.layout.item_imitate_papers);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);

        getImitatePapers();

    }

    /**
     * Delivered on the main thread, so the reload may touch views. Only the event's arrival
     * matters; its content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubjectChangedEvent(SubjectChangedEvent subjectChangedEvent) {
        getImitatePapers();
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unRegister(this);
        super.onDestroyView();
    }

    @Override
    public void showImitatePapers(ImitateShareBean bean) {
        // The list is cleared before the null check, so a null result leaves it empty, the adapter
        // drops its rows and setStatus shows the empty view. The stored share bean is also null
        // then, and doShare does nothing.
        mDatas.clear();
        mImitateShareBean = bean;
        if (null != bean) {
            List<ImitatePaperBean> data = bean.getList();
            mDatas.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
        setStatus();
    }

    /**
     * Shared by showImitatePapers and refreshStatus. It clears the root background, then shows
     * exactly one of the list and the empty view: with 0 papers the empty view is VISIBLE and the
     * list INVISIBLE.
     */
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
    public void showShareResult(ShareBean shareBean) {
        // A non-empty message in the share result is toasted, and the list is reloaded in every
        // case, a null result included.
        if (null != shareBean) {
            String content = shareBean.getContent();
            if (!TextUtils.isEmpty(content)) {
                ToastUtils.showToast(content);
            }
        }

        getImitatePapers();
    }

    @Override
    public void stopRefresh() {
        // The refresh layout is null once the view bindings are cleared, so a presenter callback
        // that arrives after the view is gone does nothing.
        if (null != mRefreshLayout) {
            mRefreshLayout.finishRefresh();
        }
    }

    /**
     * 刷新列表与空视图的显示状态
     */
    @Override
    public void refreshStatus() {
        setStatus();
    }

    private void getImitatePapers() {
        // The subject id is read at each call, so a reload after a subject change uses the new
        // subject.
        String subjectID = TestTypeUitl.getSubjectID();
        mPresenter.loadImitatepapers(subjectID);
    }

    @Override
    public void onShareClick(int position) {
        // Shares using the tapped paper's task id. The analytics point is recorded even when
        // doShare ends up showing nothing.
        ImitatePaperBean imitatePaperBean = mDatas.get(position);
        String taskid = imitatePaperBean.getTaskid();
        doShare(taskid);
        MobclickAgentUtils.addBuriedPoint(getContext(), "MMC1_14");

    }

    private void doShare(final String taskid) {
        // A share needs both the share data from the last load and an attached activity; without
        // either, nothing is shown. The listener keeps the task id, so a share result reports that
        // paper through afterShare, while an error only shows a toast.
        if (null != mImitateShareBean) {
            Share share = mImitateShareBean.getShare();
            FragmentActivity activity = getActivity();
            if (null != share && null != activity) {
                new ShareDialog(activity)
                        .setImageUrl(share.getImg())
                        .setTitle(share.getTitle())
                        .setLingk(share.getLink())
                        .setContent(share.getContent())
                        .setUMShareListener(new UMShareListenerAdapter() {
                            @Override
                            public void onResult(SHARE_MEDIA shareMedia) {
                                mPresenter.afterShare(taskid);
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToastUtils.showToast(R.string.share_fail);
                            }
                        })
                        .show();
            }
        }

    }

    @Override
    public void onItemClick(int position) {
        ImitatePaperBean imitatePaperBean = mDatas.get(position);
        // Opens the paper's class list, passing the paper id under "paper_id" and its name under
        // "chapter".
        Intent intent = new Intent(getContext(), TestClassRomListActivity.class);
        intent.putExtra("paper_id", imitatePaperBean.getId());
        intent.putExtra("chapter", imitatePaperBean.getPapername());
        startActivity(intent);
    }

    @Override
    public void onBuyClick(int position) {
        ImitatePaperBean imitatePaperBean = mDatas.get(position);

        // The order screen gets the id as a String under "confirm_goodsid" and the type "paper"
        // under "confrim_type". The key spellings are exactly as written here.
        int id = imitatePaperBean.getId();
        Bundle bundle = new Bundle();
        bundle.putString("confirm_goodsid", String.valueOf(id));
        bundle.putString("confrim_type", "paper");
        startNewActivity(ConfirmOrderActivity.class, bundle);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share API, so the share SDK receives results from
        // the activities it started.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_imitate_paper;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getImitatePapers();
    }

}
