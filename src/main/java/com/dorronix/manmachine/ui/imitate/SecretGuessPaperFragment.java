/*
 * Fragment that lists the secret-guess papers. initUI registers with RxBus, asks the presenter for
 * the paper list and sets up the list and pull-to-refresh. The presenter answers through
 * setAdapter, which either shows the empty-state layout or creates and updates
 * SecretGuessPaperAdapter. A tap on a paid cover opens ConfirmOrderActivity and sets isPushData so
 * that onResume reloads once; a tap on an open paper starts TestClassRomListActivity.
 * Pull-to-refresh and SubjectChangedEvent also reload, and onDestroy unregisters from RxBus.
 */
package com.dorronix.manmachine.ui.imitate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.imitate.SecretGuessPaperContract;
import com.dorronix.manmachine.model.bean.SecretGuessBean;
import com.dorronix.manmachine.model.bean.SubjectChangedEvent;
import com.dorronix.manmachine.presenter.imitate.SecretGuessPaperPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.fragment.BaseMVPCompatFragment;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.ui.course.buy.ConfirmOrderActivity;
import com.dorronix.manmachine.util.MobclickAgentUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.jetbrains.annotations.NotNull;

/**
 * 描述：密押试卷（包含试卷及标题的Fragment）
 */
public class SecretGuessPaperFragment extends BaseMVPCompatFragment<SecretGuessPaperContract.Presenter, SecretGuessPaperContract.Model> implements SecretGuessPaperContract.View,
        SecretGuessPaperAdapter.OnItemClickListener,SecretGuessPaperRollAdapter.ItemClickListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_none_data)
    RelativeLayout mRlNoneData;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private SecretGuessPaperAdapter secretGuessPaperAdapter;
    /**
     * Set when the user leaves for the order screen, so the list is fetched again on return.
     */
    private boolean isPushData = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_secret_guess_paper;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return SecretGuessPaperPresenter.newInstance(getActivity());
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        // Registration lets onSubjectChangedEvent receive events; onDestroy undoes it.
        RxBus.get().register(this);
        mPresenter.mockExamList();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        // Only pull-down refresh is used; load-more at the bottom is switched off.
        mSmartRefreshLayout.setEnableLoadMore(false);

        listenInto();

    }

    @Override
    public void setAdapter(@NotNull SecretGuessBean secretGuessBean) {
        // The presenter may answer after the views have been unbound, in which case there is
        // nothing to update.
        if (mRecyclerView == null) {
            return;
        }

        // A null bean or any null list counts as no data; the empty layout is shown and the method
        // returns, as long as that layout is bound.
        if (secretGuessBean == null || secretGuessBean.outList == null
                || secretGuessBean.inList == null
                || secretGuessBean.expenseList == null) {
            if (mRlNoneData != null) {
                mRecyclerView.setVisibility(View.GONE);
                mRlNoneData.setVisibility(View.VISIBLE);
                return;
            }
        }else if (secretGuessBean.outList.size() == 0 && secretGuessBean.inList.size() == 0 && secretGuessBean.expenseList.size() == 0) {
            if (mRlNoneData != null) {
                mRecyclerView.setVisibility(View.GONE);
                mRlNoneData.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            if (mRlNoneData != null) {
                mRlNoneData.setVisibility(View.GONE);
            }
        }

        mRecyclerView.setVisibility(View.VISIBLE);

        // The adapter is built once. Later calls attach it again, swap in the new bean and redraw.
        if (secretGuessPaperAdapter == null) {
            secretGuessPaperAdapter = new SecretGuessPaperAdapter(mContext, secretGuessBean,this);
            mRecyclerView.setAdapter(secretGuessPaperAdapter);
        }else {
            mRecyclerView.setAdapter(secretGuessPaperAdapter);
            secretGuessPaperAdapter.setSecretGuessBeans(secretGuessBean);
            secretGuessPaperAdapter.notifyDataSetChanged();
        }
        // Re-registers this fragment for cover clicks on every call; the same fragment is passed
        // to the constructor for grid-row clicks.
        secretGuessPaperAdapter.setOnItemClickListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only once after a purchase trip, then clears the flag so ordinary resumes do not
        // fetch again.
        if (isPushData) {
            mPresenter.mockExamList();
            isPushData = false;
        }

    }

    @Override
    public void onPaymentClick(View v, SecretGuessBean.ExpenseListBean expenseListBean, int position) {
        // Acts only when the tapped view is the cover image of a top row.
        if (v.getId() == R.id.iv_secret_guess_pager_presell_pic) {
            isPushData = true;
            MobclickAgentUtils.addBuriedPoint(getContext(), "MMC1_16");
            Bundle goodsIdBundle = new Bundle();
            // Passes the expense id as a string together with a fixed type value to the order
            // screen.
            goodsIdBundle.putString("confirm_goodsid", String.valueOf(expenseListBean.id));
            goodsIdBundle.putString("confrim_type", "paper");
            startNewActivity(ConfirmOrderActivity.class,goodsIdBundle);
        }
    }

    @Override
    public void onClick(View v, SecretGuessBean.OutListBean outListBean, int position) {
        // Grid rows only get a listener when their status is "2", so this is reached only for
        // those papers.
        if (v.getId() == R.id.rl_secret_guess_body){
            Intent intent = new Intent(mContext, TestClassRomListActivity.class);
            intent.putExtra("paper_id",outListBean.id);
            intent.putExtra("chapter",outListBean.papername);
            startActivity(intent);
        }
    }

    private void listenInto() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after a fixed 2000 ms delay, whether or not the new
                // data has arrived.
                mSmartRefreshLayout.finishRefresh(2000);
                mPresenter.mockExamList();
            }
        });

    }

    /**
     * 切换科目后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubjectChangedEvent(SubjectChangedEvent code) {
        mPresenter.mockExamList();
    }

    @Override
    public void onDestroy() {
        RxBus.get().unRegister(this);
        super.onDestroy();
    }
}
