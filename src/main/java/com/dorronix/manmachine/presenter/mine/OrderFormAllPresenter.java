/*
 * Drives an order list. orderList fetches one page of orders for a status and keeps the
 * accumulated list in this presenter. evenOrder turns a cancel, delete or confirm action into a
 * handleOrders request. initRxBus listens for order events and forwards them to the adapter.
 * Network calls run on the io scheduler, deliver on the main thread and are registered with
 * mRxManager. The RxBus subscription is kept separately in mSubscription and is released through
 * unsubscribe. Only code "200" counts as success; other codes show the server message.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.OrderFormAllContract;
import com.dorronix.manmachine.model.bean.OrderFormBean;
import com.dorronix.manmachine.model.mine.OrderFormAllModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;
import com.dorronix.manmachine.sdk.utils.LogUtils;
import com.dorronix.manmachine.ui.mine.rxbus.OrderFormEvent;
import com.dorronix.manmachine.ui.mine.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class OrderFormAllPresenter extends OrderFormAllContract.Presenter {
    private Activity mActivity;
    /**
     * Log tag used when the RxBus stream reports an error.
     */
    public  final static  String TAG  = "OrderFormAllPresenter";
    /**
     * Every order loaded so far for the current status. Page 1 replaces it with the received list,
     * later pages append to it, and the adapter is always given this list.
     */
    private List<OrderFormBean> orderFormBeans = new ArrayList<>();
    /**
     * RxJava 1 (rx.*) subscription created by initRxBus. It is null until then, which unsubscribe
     * checks for.
     */
    private Subscription mSubscription;


    public OrderFormAllPresenter(Activity activity) {
        mActivity = activity;
    }

    public static OrderFormAllPresenter newInstance(Activity activity) {
        return new OrderFormAllPresenter(activity);
    }

    @Override
    public OrderFormAllContract.Model getModel() {
        return OrderFormAllModel.newInstance();
    }

    @Override
    public void onStart() {
    }
    @Override
    public void orderList(String status, final int page) {
        mRxManager.register(mIModel.orderList(status, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        if ("200".equals(bean.code)) {
                            // This local shadows the field of the same name; the field is reached
                            // only through getOrderFormBeans and setOrderFormBeans.
                            List<OrderFormBean> orderFormBeans = (List<OrderFormBean>) bean.data;
                            // A null or empty page returns early. On page 1 the stored list and the
                            // adapter are emptied; otherwise they stay as they were. The next page
                            // number stays as it was, so the same page can be asked for again.
                            if (orderFormBeans == null || orderFormBeans.size() == 0) {
                                if (page == 1) {
                                    setOrderFormBeans(new ArrayList<OrderFormBean>());
                                    mIView.setAdapter(getOrderFormBeans());
                                }
                                return;
                            }

                            if(page != 1){
                                // Appends in place to the stored list, which after page 1 is the
                                // very list object that came with the page-1 response.
                                getOrderFormBeans().addAll(orderFormBeans);
                            }else {
                                setOrderFormBeans(orderFormBeans);
                            }

                            mIView.setAdapter(getOrderFormBeans());
                            // The next page number is advanced only after a non-empty page has
                            // been stored.
                            mIView.setPage(page+1);
                        } else {
                            mIView.showToast(bean.message);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                })));
    }

    @Override
    public void evenOrder(int type, int orderFormId, int position) {
        switch (type) {
            case 1://取消订单
                handleOrders(1, 0, 0, orderFormId, position);
                break;
            case 2://删除订单
                handleOrders(0, 1, 0, orderFormId, position);
                break;
            case 3://确认订单
                handleOrders(0, 0, 1, orderFormId, position);
                break;
            default:
                break;
        }
    }

    public void handleOrders(final int cancelOrder, final int delOrder, final int confirmOrder, final int orderid, final int position) {
        // The three flags are sent to the model as given, so exactly one of them should be 1.
        mRxManager.register(mIModel.handleOrders(cancelOrder, delOrder, confirmOrder, orderid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        if ("200".equals(bean.code)) {
                            // 成功后才通知各列表（被拒绝的操作不改列表）
                            OrderFormEvent orderFormEvent = new OrderFormEvent();
                            orderFormEvent.orderFormId = orderid;
                            // Maps the flags back to an event type: cancel gives 1, delete gives
                            // 2, anything else 3. For example, flags (0, 1, 0) give type 2, the
                            // same code passed to upDataOrderFormIdAdapter for a delete below.
                            orderFormEvent.type = cancelOrder == 1 ? 1 : delOrder == 1 ? 2 : 3;
                            RxBus.getInstance().post(orderFormEvent);
                            if (cancelOrder == 1) {//已取消订单
                                mIView.upDataOrderFormIdAdapter(1, orderid);
                            }
                            if (delOrder == 1) {//删除订单
                                mIView.upDataOrderFormIdAdapter(2, orderid);
                            }
                            if (confirmOrder == 1) {//确定订单
                                mIView.upDataOrderFormIdAdapter(3, orderid);
                            }

                        } else {
                            mIView.showToast(bean.message);
                        }
                    }

                    @Override
                    public void onError() {
                        // On failure the wait dialog is hidden and the net_error string resource
                        // is shown instead of a server message.
                        mIView.hideWaitDialog();
                        mIView.showToast(mActivity.getString(R.string.net_error));
                    }
                })));
    }


    /**
     * 通知订单已完成取消删除状态
     */
    @Override
    public void initRxBus() {
        // Each OrderFormEvent from the RxBus stream is passed to upDataOrderFormIdAdapter with its
        // type (1 cancel, 2 delete, 3 confirm) and its order id.
        mSubscription = RxBus.getInstance().toObserverable(OrderFormEvent.class)
                .subscribe(new Action1<OrderFormEvent>() {
                    @Override
                    public void call(OrderFormEvent orderFormEvent) {
                        // Null events are dropped without touching the view.
                        if (orderFormEvent == null) {
                            return;
                        }

                        int type = orderFormEvent.type;
                        int orderFormId = orderFormEvent.orderFormId;
                        mIView.upDataOrderFormIdAdapter(type, orderFormId);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Stream errors are only logged under TAG; the view is not told.
                        LogUtils.d(TAG, throwable.toString());
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // Skips the call if initRxBus never ran or the subscription is already released, so a
        // second call has no further effect.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Returns the live list, not a copy; a caller's changes show up in what the next page appends
     * to.
     */
    public List<OrderFormBean> getOrderFormBeans() {
        return orderFormBeans;
    }

    public void setOrderFormBeans(List<OrderFormBean> orderFormBeans) {
        // Replaces the reference only; the previous list object is not cleared.
        this.orderFormBeans = orderFormBeans;
    }
}
