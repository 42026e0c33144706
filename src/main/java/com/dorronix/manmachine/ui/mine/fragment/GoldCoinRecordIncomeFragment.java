/*
 * Shows a gold coin income total and a paged list of income records, fed by a presenter through a
 * pull-to-refresh layout. initUI sets up the list, shows a total of "0", starts an automatic
 * refresh and registers the refresh and load-more handlers. Both handlers ask the presenter for a
 * page, and the presenter answers through setUpdataUi, setAdapter and setPage. The page field is
 * the state shared between the handlers and those callbacks.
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
import com.dorronix.manmachine.contract.mine.GoldCoinRecordIncomeContract;
import com.dorronix.manmachine.model.bean.GoldCoinRecordBean;
import com.dorronix.manmachine.presenter.mine.GoldCoinRecordIncomePresenter;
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

/**
 * 描述：金币记录
 */
public class GoldCoinRecordIncomeFragment extends BaseMVPCompatFragment<GoldCoinRecordIncomeContract.Presenter, GoldCoinRecordIncomeContract.Model> implements GoldCoinRecordIncomeContract.View {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_gold_coinRecord_income)
    TextView mTvIncome;
    @BindView(R.id.ll_none_data)
    RelativeLayout mLlNone;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Page number for the next request. Refresh resets it to 1, and otherwise only setPage changes
     * it, so load-more asks for whatever page the presenter last set.
     */
    private int page = 1;
    /**
     * Created on the first call to setAdapter and reused afterwards, so the RecyclerView keeps a
     * single adapter instance.
     */
    private GoldCoinRecordAdapter goldCoinRecordAdapter;

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Tells RecyclerView that changes to the items do not resize the list view itself, so it
        // can skip a full relayout on updates.
        mRecyclerView.setHasFixedSize(true);

        //刷新ui
        upDataIncomeOutComeUi("0");
        //获取数据
        mSmartRefreshLayout.autoRefresh();

        // Registers the refresh and load-more handlers. The automatic refresh started above
        // reaches the presenter only through the refresh handler set here.
        listenInto();

    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_gold_coin_record_income;
    }

    public void upDataIncomeOutComeUi(String income) {
        // The income value is formatted into the string resource, and then the same text is
        // located in the label and colored. For income "12", the label shows "12" in the red
        // color. If no span comes back, the plain formatted label is shown instead.
        String incomeUi = ResourcesUtils.getString(R.string.user_gold_coin_record_income, income);
        SpannableStringBuilder incomeBuilder = ModificationTextColor.setTextColor(incomeUi, "" + income, ResourcesUtils.getColor(R.color.red_FF7736));
        if (incomeBuilder != null) {
            mTvIncome.setText(incomeBuilder);
        } else {
            mTvIncome.setText(incomeUi);
        }
    }

    @Override
    public void setUpdataUi(GoldCoinRecordBean goldCoinRecordBean) {

        // Any response switches from the empty placeholder to the list. Nothing in this class
        // shows the placeholder again.
        mRecyclerView.setVisibility(View.VISIBLE);
        mLlNone.setVisibility(View.GONE);

        upDataIncomeOutComeUi(goldCoinRecordBean.income);
        // A null or empty list updates only the total. The adapter keeps the rows it showed
        // before.
        if (goldCoinRecordBean.list == null || goldCoinRecordBean.list.size() == 0) {
            return;
        }

        setAdapter(goldCoinRecordBean.list);
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return GoldCoinRecordIncomePresenter.newInstance(getActivity());
    }

    @Override
    public void setAdapter(@NotNull List<? extends GoldCoinRecordBean.ListBean> listBeanList) {

        // The first call builds the adapter and attaches it. Later calls swap the data into the
        // same adapter and redraw every row with notifyDataSetChanged.
        if (goldCoinRecordAdapter == null) {
            goldCoinRecordAdapter = new GoldCoinRecordAdapter(getActivity(), listBeanList);
            mRecyclerView.setAdapter(goldCoinRecordAdapter);
        } else {
            goldCoinRecordAdapter.setModeData(listBeanList);
            goldCoinRecordAdapter.notifyDataSetChanged();
        }
    }

    private void listenInto() {

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh indicator is closed after 2000 ms, whatever happens to the request.
                mSmartRefreshLayout.finishRefresh(2000);
                // Refresh always restarts from page 1. The first four arguments to coinRecord are
                // the same in both handlers, and only the page varies.
                page = 1;
                mPresenter.coinRecord(0, 1, 0, 0, page);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more does not advance the page itself. For example, after setPage(3) it
                // requests page 3.
                mSmartRefreshLayout.finishLoadMore(2000);
                mPresenter.coinRecord(0, 1, 0, 0, page);
            }
        });


    }

    @Override
    public void setPage(int page) {
        // Part of the view contract. It sets the page that the next load-more will request.
        this.page = page;
    }

}
