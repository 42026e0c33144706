/*
 * Loads one order's details, keeps the returned bean, and runs cancel, delete and confirm actions
 * on that order. orderDetail fetches on an IO thread and renders on the main thread, storing the
 * bean that modificationEven later edits in place. evenOrder turns a view action into one flag for
 * handleOrders, whose 200 reply is routed through modificationEven to patch the bean, close the
 * screen or re-render, and then post an OrderFormEvent on the shared RxBus. initRxBus listens on
 * that same bus and reloads details for the view's order id.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.mine.OrderFormDetailsContract;
import com.dorronix.manmachine.model.bean.OrderFormDetailsBean;
import com.dorronix.manmachine.model.mine.OrderFormDetailsModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;
import com.dorronix.manmachine.sdk.utils.LogUtils;
import com.dorronix.manmachine.ui.mine.rxbus.OrderFormEvent;
import com.dorronix.manmachine.ui.mine.rxbus.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import rx.Subscription;
import rx.functions.Action1;

public class OrderFormDetailsPresenter extends OrderFormDetailsContract.Presenter {

    private Subscription mSubscription;
    private Activity mActivity;

    /**
     * Null until the first 200 reply to orderDetail stores it; modificationEven cases 1, 3 and 4
     * read this cached copy instead of fetching again.
     */
    private OrderFormDetailsBean orderFormDetailsBean;

    public OrderFormDetailsPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public static OrderFormDetailsPresenter newInstance(Activity mActivity) {
        return new OrderFormDetailsPresenter(mActivity);
    }

    @Override
    public void onStart() {

    }

    @Override
    public OrderFormDetailsContract.Model getModel() {
        return OrderFormDetailsModel.newInstance();
    }

    @Override
    public void orderDetail(int order_form_id) {
        // The loading window opened here is closed on every outcome below: success, non-200 reply
        // and error.
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.orderDetail(order_form_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<OrderFormDetailsBean>>(){
                    @Override
                    public void onNext(@NonNull BaseBean<OrderFormDetailsBean> responses) {
                        // Only the string "200" counts as success; any other code shows the
                        // server's message and leaves the cached bean as it was.
                        if ("200".equals(responses.code)) {
                            OrderFormDetailsBean dataBean = responses.data;
                            // Stored before rendering, so later edits in modificationEven apply to
                            // the same object the view was given here.
                            setOrderFormDetailsBean(dataBean);
                            mIView.setUpDataUi(dataBean);
                        } else {
                            mIView.showToast(responses.message);
                        }
                        mIView.hiddenLoadingWindow();
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }

    @Override
    public void evenOrder(int type, int orderFormId) {
        // Maps action 1, 2 or 3 to the single flag set to 1 for handleOrders; for example type 2
        // becomes (0, 1, 0, id). Any other type does nothing.
        switch (type) {
            case 1://取消订单
                handleOrders(1, 0, 0, orderFormId);
                break;
            case 2://删除订单
                handleOrders(0, 1, 0, orderFormId);
                break;
            case 3://确定
                handleOrders(0, 0, 1, orderFormId);
                break;
        }
    }

    /**
     * Each flag is sent to the model as given, and the reply handler checks every flag on its own,
     * so a call with more than one flag set would give one modificationEven call per flag, in the
     * order cancel, delete, confirm.
     */
    public void handleOrders(final int cancelOrder, final int delOrder, final int confirmOrder, final int orderid) {
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.handleOrders(cancelOrder, delOrder, confirmOrder, orderid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        if ("200".equals(bean.code)) {
                            if (cancelOrder == 1) {//取消订单成功
                                modificationEven(1, orderid);
                            }
                            if (delOrder == 1) {
                                modificationEven(2, orderid);
                            }
                            if (confirmOrder == 1) {
                                modificationEven(3, orderid);
                            }
                        } else {
                            mIView.showToast(bean.message);
                        }
                        mIView.hiddenLoadingWindow();
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }

    @Override
    public void modificationEven(int type, int orderFormId) {
        switch (type) {
            case 1://取消订单成功
                // Edits the cached bean in place, so the screen shows the cancelled status without
                // a new request.
                orderFormDetailsBean.order.status = "cancelled";
                mIView.setUpDataUi(getOrderFormDetailsBean());
                break;
            case 2://删除成功
                mIView.mFinish();
                break;
            case 3://确定成功
                orderFormDetailsBean.order.is_finished = "2";
                mIView.setUpDataUi(getOrderFormDetailsBean());
                break;
            // Type 4 returns before the event is built, so a plain re-render never reaches the
            // bus; types 1 to 3 and any unknown type fall through to the post below.
            case 4://跟新数据
                mIView.setUpDataUi(getOrderFormDetailsBean());
                return;
            default:break;
        }
        // The event carries the action type and the order id so each OrderFormEvent subscriber
        // learns which order changed and how.
        OrderFormEvent orderFormEvent = new OrderFormEvent();
        orderFormEvent.orderFormId = orderFormId;
        orderFormEvent.type = type;
        RxBus.getInstance().post(orderFormEvent);
    }

    @Override
    public void initRxBus() {
        mSubscription = RxBus.getInstance().toObserverable(OrderFormEvent.class)
                .subscribe(new Action1<OrderFormEvent>() { // onNext
                    @Override
                    public void call(OrderFormEvent orderFormEvent) {
                        if (orderFormEvent == null) return;
                        // The event's type and id are not checked: any event triggers a fresh
                        // detail load for the id the view reports, and that reply overwrites the
                        // cached bean.
                        orderDetail(mIView.getOrder_form_id());
                    }
                }, new Action1<Throwable>() { // onError
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.d("OrderFormDetailsPresenter", throwable.toString());
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // Only the bus subscription ends here; the guard skips the call when initRxBus never ran
        // or the subscription has already ended.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    @Override
    public OrderFormDetailsBean getOrderFormDetailsBean() {
        return orderFormDetailsBean;
    }

    public void setOrderFormDetailsBean(OrderFormDetailsBean orderFormDetailsBean) {
        this.orderFormDetailsBean = orderFormDetailsBean;
    }
}
