/*
 * Lists the user's orders with status "receipting" in a pull-to-refresh list and routes row button
 * taps to payment, dialing, the detail page or a confirmed order action. initUI configures the
 * list, starts the presenter's bus subscription and triggers a refresh. The refresh and load-more
 * listeners request pages, and the presenter replies through setAdapter, setPage and
 * upDataOrderFormIdAdapter. The page counter, the adapter and a single reused confirmation dialog
 * are shared between these callbacks.
 */
package com.dorronix.manmachine.ui.mine.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.OrderFormTakeDeliveryContract;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.model.bean.OrderFormBean;
import com.dorronix.manmachine.presenter.mine.OrderFormTakeDeliveryPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.fragment.BaseMVPCompatFragment;
import com.dorronix.manmachine.ui.mine.MineFragment;
import com.dorronix.manmachine.ui.mine.adapter.OrderFormAdapter;
import com.dorronix.manmachine.util.MyAlertDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 待收货
 */

public class OrderFormTakeDeliveryFragment extends BaseMVPCompatFragment<OrderFormTakeDeliveryContract.Presenter, OrderFormTakeDeliveryContract.Model> implements OrderFormTakeDeliveryContract.View, OrderFormAdapter.ItemClickListener {

    /**
     * Left package-visible so the companion binding class can assign the views found by id.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_none_data)
    RelativeLayout mLlNone;
    /**
     * Page used by the next request: refresh sets it back to 1, and load-more sends the value last
     * given by setPage.
     */
    private int page = 1;
    /**
     * Null until the first setAdapter call; upDataOrderFormIdAdapter relies on it already
     * existing.
     */
    private OrderFormAdapter orderFormAdapter;
    private MyAlertDialog myAlertDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_form_takedelivery;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return OrderFormTakeDeliveryPresenter.newInstance(getActivity());
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        // Started here and released by unsubscribe in onDestroy.
        mPresenter.initRxBus();
        mSmartRefreshLayout.autoRefresh();
        listenInto();
    }

    @Override
    public void setAdapter(@NotNull List<? extends OrderFormBean> list) {
        // Only one of the list and the placeholder shows: zero orders shows the placeholder, while
        // two orders show the list and hide the placeholder.
        mRecyclerView.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
        mLlNone.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // The first list builds the adapter and hooks up row clicks to this fragment; each later
        // list swaps the adapter's data and redraws all rows.
        if (orderFormAdapter == null) {
            orderFormAdapter = new OrderFormAdapter(getActivity(), list);
            mRecyclerView.setAdapter(orderFormAdapter);
            orderFormAdapter.setItemClickListener(this);
        } else {
            orderFormAdapter.upDataOrderFormAdapter(list);
            orderFormAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void upDataOrderFormIdAdapter(int orderId, int position) {
                // Updates the row at position with orderId once the presenter completes an action,
                // then redraws the list.
                orderFormAdapter.upDataOrderFormIdAdapter(orderId,position);
                orderFormAdapter.notifyDataSetChanged();
    }

    /**
     * A single dialog is created on first use and reused; only later uses call show here before
     * the texts change. The listeners are replaced on every call, so confirming always acts on the
     * most recent tap's state, order and position.
     */
    private void myAlertDialogCache(String content, String leftText, String rightText, int state, int orderId, int position) {
        if (myAlertDialog == null) {
            myAlertDialog = new MyAlertDialog(getActivity());
        } else {
            myAlertDialog.show();
        }
        myAlertDialog.setContent(content);
        myAlertDialog.setLeftText(leftText);
        myAlertDialog.setRightText(rightText);
        myAlertDialog.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // state comes from onClick: 1 cancel, 2 delete, 3 confirm receipt; the dialog is
                // dismissed after the presenter receives the request.
                mPresenter.evenOrder(state, orderId, position);
                myAlertDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v, final OrderFormBean order, int position) {
        switch (v.getId()) {
            case R.id.btn_order_from_pay://支付
                IntentEvenManager.intentPaymentActivity(mContext, order.sn, order.amount, order.id);
                break;
            case R.id.btn_order_from_consult://咨询
                // No dial intent is sent while the number from MineFragment is null or empty.
                if (!TextUtils.isEmpty(MineFragment.phoneNum)) {
                    callPhone(MineFragment.phoneNum);
                }
                break;
            case R.id.btn_order_from_del://删除
                myAlertDialogCache("您确定删除订单么", "取消", "确定", 2, order.id, position);
                break;
            case R.id.btn_order_from_cancel://取消订单
                myAlertDialogCache("您确定取消订单么", "取消", "确定", 1, order.id, position);
                break;
            case R.id.btn_order_from_confirm://收货
                myAlertDialogCache("您确定收货么", "取消", "确定", 3, order.id, position);
                break;
            case R.id.rl_ordel_form://跳转到订单详情页面
                IntentEvenManager.intentOrderFormDetailsActivity(getActivity(), order.id);
                break;
        }
    }


    /**
     * @param phone
     *            顾问电话
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        mActivity.startActivity(intent);
    }


    private void listenInto() {
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh spinner is closed after 2000 ms regardless of when the request
                // returns.
                mSmartRefreshLayout.finishRefresh(2000);
                page = 1;
                mPresenter.orderList("receipting", page);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.finishLoadMore(2000);
                // Sends the page last stored by setPage; without an update from the presenter the
                // same page is fetched again.
                mPresenter.orderList("receipting", page);
            }
        });
    }

    @Override
    public void setPage(int page) {
        // The presenter sets here which page the next load-more asks for.
        this.page = page;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }
}
