/*
 * Lists the user's finished orders page by page in a pull-to-refresh list and handles the buttons
 * on each row. Every load asks the presenter for the "finished" filter, and the presenter replies
 * through setAdapter, setPage and upDataOrderFormIdAdapter. A row click opens the payment or
 * detail screen, opens the dialer, or shows a confirmation dialog whose confirm button sends a
 * status action to the presenter. The presenter's bus subscription starts in initUI and is
 * released in onDestroy.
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
import com.dorronix.manmachine.contract.mine.OrderFormDoneContract;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.model.bean.OrderFormBean;
import com.dorronix.manmachine.presenter.mine.OrderFormDonePresenter;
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

public class OrderFormDoneFragment extends BaseMVPCompatFragment<OrderFormDoneContract.Presenter, OrderFormDoneContract.Model> implements OrderFormDoneContract.View, OrderFormAdapter.ItemClickListener {

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_none_data)
    RelativeLayout mLlNone;

    /**
     * Built by the first setAdapter call. upDataOrderFormIdAdapter depends on it already existing.
     */
    private OrderFormAdapter orderFormAdapter;
    /**
     * A single dialog instance is shared by the cancel, delete and confirm-receipt prompts, and it
     * is reconfigured on each use.
     */
    private MyAlertDialog myAlertDialog;

    /**
     * Page for the next request. It is reset to 1 on refresh and otherwise changed only through
     * setPage.
     */
    private int page = 1;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return OrderFormDonePresenter.newInstance(getActivity());
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);

        //初始化
        mPresenter.initRxBus();

        //获取数据
        mSmartRefreshLayout.autoRefresh();
        // Registers the handlers that perform the automatic refresh started above. The bus setup
        // runs before that first load.
        listenInto();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_form_done;
    }

    @Override
    public void setAdapter(@NotNull List<? extends OrderFormBean> orderFormBeanList) {
        // The empty check decides which of the list and the placeholder is visible. The adapter is
        // still created or refilled afterwards, even with an empty list.
        mRecyclerView.setVisibility(orderFormBeanList.isEmpty() ? View.GONE : View.VISIBLE);
        mLlNone.setVisibility(orderFormBeanList.isEmpty() ? View.VISIBLE : View.GONE);

        if (orderFormAdapter == null) {
            orderFormAdapter = new OrderFormAdapter(getActivity(), orderFormBeanList);
            mRecyclerView.setAdapter(orderFormAdapter);
            // Routes row button clicks to this fragment's onClick(View, OrderFormBean, int).
            orderFormAdapter.setItemClickListener(this);
        } else {
            orderFormAdapter.upDataOrderFormAdapter(orderFormBeanList);
            orderFormAdapter.notifyDataSetChanged();
        }
    }

    //更新数据
    @Override
    public void upDataOrderFormIdAdapter(int id, int position) {

        // Precondition: a previous setAdapter call created the adapter, because it is used here
        // without a null check. The row at position is updated with id, and then the whole list is
        // redrawn.
        orderFormAdapter.upDataOrderFormIdAdapter(id, position);
        orderFormAdapter.notifyDataSetChanged();
    }

    private void myAlertDialogCache(String content, String leftText, String rightText, int orderStatus, int id, int position) {

        //判断对象是否为空
        if (myAlertDialog == null) {
            // The dialog is created once and stored. Later prompts reuse it by calling show() on
            // the stored instance.
            myAlertDialog = new MyAlertDialog(getActivity());
        } else {
            myAlertDialog.show();
        }
        myAlertDialog.setContent(content);
        myAlertDialog.setLeftText(leftText);
        myAlertDialog.setRightText(rightText);
        // Content and handlers are set again on every call. This keeps the confirm handler bound
        // to the latest clicked order and position.
        myAlertDialog.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // orderStatus is the code passed from onClick: 1 cancels, 2 deletes and 3 confirms
                // receipt. The presenter applies it to the given id and row position.
                mPresenter.evenOrder(orderStatus, id, position);
                myAlertDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view, final OrderFormBean orderFormBean, final int position) {

        // Branches on the id of the clicked child view. Any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_order_from_pay:

                //支付
                IntentEvenManager.intentPaymentActivity(mContext, orderFormBean.sn, orderFormBean.amount, orderFormBean.id);
                break;
            case R.id.btn_order_from_cancel:
                //取消订单
                myAlertDialogCache("您确定取消订单么", "取消", "确定", 1, orderFormBean.id, position);
                break;
            case R.id.btn_order_from_del:
                //删除订单
                myAlertDialogCache("您确定删除订单么", "取消", "确定", 2, orderFormBean.id, position);
                break;
            case R.id.btn_order_from_confirm:
                //收货订单
                myAlertDialogCache("您确定收货么", "取消", "确定", 3, orderFormBean.id, position);
                break;
            case R.id.rl_ordel_form:

                //订单详情
                IntentEvenManager.intentOrderFormDetailsActivity(getActivity(), orderFormBean.id);
                break;

            // Dialing happens only when MineFragment.phoneNum holds a non-empty value. An empty or
            // null number makes the click do nothing.
            case R.id.btn_order_from_consult:

                //咨询电话
                if (!TextUtils.isEmpty(MineFragment.phoneNum)) {
                    callPhone(MineFragment.phoneNum);
                }
                break;
        }

    }

    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number already entered and leaves placing the call
        // to the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        mActivity.startActivity(intent);
    }

    private void listenInto() {

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator is closed after 2000 ms, independent of the response.
                mSmartRefreshLayout.finishRefresh(2000);
                page = 1;
                // Refresh always asks for page 1 of the "finished" list. For example, if the
                // presenter then calls setPage(2), the next load-more asks for page 2.
                mPresenter.orderList("finished", page);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mSmartRefreshLayout.finishLoadMore(2000);
                // Load-more sends the current page unchanged. Only setPage moves it forward.
                mPresenter.orderList("finished", page);

            }
        });


    }

    @Override
    public void setPage(int page) {
        // Part of the view contract. It selects the page that the next load-more requests.
        this.page = page;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter's subscriptions are released after the fragment's own destroy steps have
        // run.
        mPresenter.unsubscribe();
    }
}
