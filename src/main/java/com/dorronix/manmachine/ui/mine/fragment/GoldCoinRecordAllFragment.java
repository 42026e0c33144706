/*
 * Shows a paged list of gold-coin records with an income total and an expense total, as an MVP
 * fragment whose presenter is built in initPresenter. initUI prepares the list, shows zero totals,
 * starts an automatic refresh and installs the refresh and load-more listeners, which call the
 * presenter's coinRecord with the shared page field. The presenter answers through setUpdataUi,
 * which redraws the totals and passes a non-empty list to setAdapter, and through setPage.
 */
package com.dorronix.manmachine.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.GoldCoinRecordAllContract;
import com.dorronix.manmachine.model.bean.GoldCoinRecordBean;
import com.dorronix.manmachine.presenter.mine.GoldCoinRecordAllPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.fragment.BaseMVPCompatFragment;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.ui.mine.adapter.GoldCoinRecordAdapter;
import com.dorronix.manmachine.view.ModificationTextColor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoldCoinRecordAllFragment extends BaseMVPCompatFragment<GoldCoinRecordAllContract.Presenter, GoldCoinRecordAllContract.Model>
        implements GoldCoinRecordAllContract.View {
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_gold_coin_record_income)
    TextView mTvIncome;//金币收入
    @BindView(R.id.tv_gold_coin_record_expense)
    TextView mTvExpense;//金币支出
    @BindView(R.id.ll_none_data)
    RelativeLayout mLlNone;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Null until the first setAdapter call, which creates it; later calls reuse it.
     */
    private GoldCoinRecordAdapter goldCoinRecordAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_gold_coin_record_all;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));//布局管理器
        mRecyclerView.setHasFixedSize(true);//RecyclerView 尺寸不随内容变化
        // Shows "0" in both labels so they read as zero totals before the first response.
        upDataIncomeOutComeUi("0","0");

        mSmartRefreshLayout.autoRefresh();//进入时自动刷新
        listenInto();
    }

    /**
     * Formats each string resource with its amount, then colors that amount inside the text,
     * income red and expense blue. If ModificationTextColor returns null, the plain formatted text
     * is shown. Concatenating with "" turns a null amount into the text "null".
     */
    public void upDataIncomeOutComeUi(String inCome,String outCome) {
        String getStringIncome = ResourcesUtils.getString(R.string.user_gold_coin_record_income, inCome);
        String getStringExpense = ResourcesUtils.getString(R.string.user_gold_coin_record_expense, outCome);
        SpannableStringBuilder getStringBuilderIncome = ModificationTextColor.setTextColor(getStringIncome,"" + inCome, ResourcesUtils.getColor(R.color.red_FF7736));
        SpannableStringBuilder getStringBuilderExpense = ModificationTextColor.setTextColor(getStringExpense, "" + outCome, ResourcesUtils.getColor(R.color.blue_608BF7));
        if (getStringBuilderIncome != null) {
            mTvIncome.setText(getStringBuilderIncome);
        } else {
            mTvIncome.setText(getStringIncome);
        }
        if (getStringBuilderExpense != null) {
            mTvExpense.setText(getStringBuilderExpense);
        } else {
            mTvExpense.setText(getStringExpense);
        }
    }

    /**
     * The list is shown and the empty-data view hidden before the list is checked, so a null or
     * empty list still updates the totals but leaves the existing rows and adapter untouched.
     */
    @Override
    public void setUpdataUi(GoldCoinRecordBean goldCoinRecordBean) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mLlNone.setVisibility(View.GONE);
        upDataIncomeOutComeUi(goldCoinRecordBean.income,goldCoinRecordBean.outcome);

        if (goldCoinRecordBean.list == null || goldCoinRecordBean.list.size() == 0)
            return;
        setAdapter(goldCoinRecordBean.list);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return GoldCoinRecordAllPresenter.newInstance(getActivity());
    }

    @Override
    public void setAdapter(@NotNull List<? extends GoldCoinRecordBean.ListBean> list) {
        // The first call attaches a new adapter; each later call gives the same adapter the new
        // list and redraws every row.
        if (goldCoinRecordAdapter == null) {
            goldCoinRecordAdapter = new GoldCoinRecordAdapter(getActivity(), list);
            mRecyclerView.setAdapter(goldCoinRecordAdapter);
        } else {
            goldCoinRecordAdapter.setModeData(list);
            goldCoinRecordAdapter.notifyDataSetChanged();//notifyDataSetChanged() 更新adapter(如果需要更新)
        }
    }

    /**
     * Page sent with each request; starts at 1, is reset to 1 on refresh and is otherwise changed
     * only by setPage.
     */
    private int page = 1;

    private void listenInto() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Closes the refresh header 2000 ms later without waiting for the response.
                mSmartRefreshLayout.finishRefresh(2000);
                page = 1;
                // This tab passes 1 in the first flag position; the expense tab uses the fourth
                // and the give tab the third.
                mPresenter.coinRecord(1, 0,0 ,0, page);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.finishLoadMore(2000);
                // Sends page unchanged, so load-more reaches a new page only after setPage has
                // raised it.
                mPresenter.coinRecord(1, 0,0,0, page);
            }
        });
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

}
