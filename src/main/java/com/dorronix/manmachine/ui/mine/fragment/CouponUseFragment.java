/*
 * Lists coupons requested with the "used" key in a pull-to-refresh list, falling back to an empty
 * view when nothing comes back. initUI sets up the list and fires a refresh. The refresh listener
 * from listenInto calls the presenter. setAdapter shows either the list or the empty view and
 * builds or reuses one CouponAdapter. CouponUseFragment_ViewBinding sets and clears the view
 * fields.
 */
package com.dorronix.manmachine.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.MineCouponUseContract;
import com.dorronix.manmachine.model.bean.CouponBean;
import com.dorronix.manmachine.presenter.mine.MineCouponUsePresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.fragment.BaseMVPCompatFragment;
import com.dorronix.manmachine.ui.mine.adapter.CouponAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CouponUseFragment extends BaseMVPCompatFragment<MineCouponUseContract.Presenter, MineCouponUseContract.Model> implements MineCouponUseContract.View {

    /**
     * Package-private so the binding class in this package can write these fields directly.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_none_data)
    RelativeLayout mLlNone;
    private LinearLayoutManager linearLayoutManager;
    private CouponAdapter couponAdapter;

    @Override
    public int getLayoutId() {
        // The binding requires mRecyclerView, mSmartRefreshLayout and ll_none_data to exist in
        // this layout.
        return R.layout.fragment_coupon_use;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MineCouponUsePresenter.newInstance(getActivity());
    }

    @Override
    public void initUI(View rootView, @Nullable Bundle savedInstanceState) {
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Row changes are declared never to resize the RecyclerView, so updates can skip a full
        // relayout.
        mRecyclerView.setHasFixedSize(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        // The load only reaches the presenter through the listener that listenInto() registers
        // just after.
        mSmartRefreshLayout.autoRefresh();
        listenInto();
    }

    @Override
    public void setAdapter(@NotNull List<? extends CouponBean> mData) {
        // A null or empty result hides the list and shows the empty view.
        if (mData == null || mData.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            mLlNone.setVisibility(View.VISIBLE);
            return;
        }
        mRecyclerView.setVisibility(View.VISIBLE);
        mLlNone.setVisibility(View.GONE);
        // Built lazily and kept. Example: 2 coupons create it; an empty reply only hides it,
        // keeping those 2 rows; a reply of 7 swaps the data in and redraws every row.
        if (couponAdapter == null) {
            couponAdapter = new CouponAdapter(getActivity(), mData);
            mRecyclerView.setAdapter(couponAdapter);
        } else {
            couponAdapter.setCouponAdapterData(mData);
            couponAdapter.notifyDataSetChanged();
        }
    }

    private void listenInto() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A fixed 2000 ms timer closes the indicator, independent of the presenter's
                // reply.
                mSmartRefreshLayout.finishRefresh(2000);
                // The sibling fragments differ from this one only in the key passed here.
                mPresenter.getCouponList("used");
            }
        });
    }
}
