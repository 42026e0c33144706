/*
 * Keeps one paged list of orders in step with the server and with order changes made elsewhere.
 * orderList loads a page off the main thread, then on the main thread either swaps in a new list
 * for page 1 or appends to the current one, hands that list to the view and sets the next page.
 * evenOrder feeds one action flag into handleOrders; a 200 reply both posts an OrderFormEvent on
 * the shared RxBus and updates the view's row directly. The bus subscription made by initRxBus
 * relays every such event to the view, and unsubscribe ends that subscription.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.mine.OrderFormObligationContract;
import com.dorronix.manmachine.model.bean.OrderFormBean;
import com.dorronix.manmachine.model.mine.OrderFormObligationModel;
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

public class OrderFormObligationPresenter extends OrderFormObligationContract.Presenter {

    public static final String TAG = "OrderFormObligationPresenter";
    /**
     * Begins empty; a non-empty page 1 replaces it and pages after 1 are added to the end of
     * whichever list is held then.
     */
    private List<OrderFormBean> orderFormBeans = new ArrayList<>();
    private Subscription mSubscription;
    private Activity mActivity;

    public OrderFormObligationPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public static OrderFormObligationPresenter newInstance(Activity mActivity) {
        return new OrderFormObligationPresenter(mActivity);
    }

    @Override
    public void onStart() {

    }

    @Override
    public OrderFormObligationContract.Model getModel() {
        return OrderFormObligationModel.newInstance();
    }

    @Override
    public void orderList(final String status, final int page) {
        // List loads show no loading window, and because onError is empty a failed request gives
        // no message and keeps the current list and page.
        mRxManager.register(mIModel.orderList(status, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<List<OrderFormBean>>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<List<OrderFormBean>> responses) {
                        if ("200".equals(responses.code)) {
                            List<OrderFormBean> data = responses.data;
                            // An empty or null page returns early without advancing the page, so
                            // the same page is requested again next time. An empty page 1 clears
                            // the shown list.
                            if (data == null || data.size() == 0) {
                                if (page == 1) {
                                    setOrderFormBeans(new ArrayList<OrderFormBean>());
                                    mIView.setAdapter(getOrderFormBeans());
                                }
                                return;
                            }
                            // Worked case: with 15 rows held, page 2 bringing 15 more leaves 30
                            // rows and calls setPage(3); a page 1 of 15 rows instead drops the old
                            // rows.
                            if (page != 1) {
                                orderFormBeans.addAll(data);
                            } else {
                                // The list from the response is kept as is, so later pages are
                                // added into that same list object.
                                setOrderFormBeans(data);
                            }
                            mIView.setAdapter(getOrderFormBeans());
                            // Only a page with rows moves the page counter on, so the next load
                            // asks for the page after it.
                            mIView.setPage(page + 1);
                        } else {
                            // Any code other than "200" shows the server's message and keeps both
                            // the list and the page as they were.
                            mIView.showToast(responses.message);
                        }
                    }

                    @Override
                    public void onError() {
                    }
                })));
    }

    @Override
    public void evenOrder(int type, int orderFormId, int position) {
        // Each known type turns on exactly one of the three flags, for example type 1 sends (1, 0,
        // 0); other types send no request.
        switch (type) {
            case 1://取消订单
                handleOrders(1, 0, 0, orderFormId, position);
                break;
            case 2://删除订单
                handleOrders(0, 1, 0, orderFormId, position);
                break;
            case 3://确定
                handleOrders(0, 0, 1, orderFormId, position);
                break;
        }
    }

    /**
     * On success the event goes to every list, this one included, and the view also gets the same
     * type number, so upDataOrderFormIdAdapter may see one change twice.
     */
    public void handleOrders(final int cancelOrder, final int delOrder, final int confirmOrder, final int orderid, final int position) {
        mRxManager.register(mIModel.handleOrders(cancelOrder, delOrder, confirmOrder, orderid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean>() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        if ("200".equals(bean.code)) {
                            // 成功后才通知各列表（被拒绝的操作不改列表）
                            OrderFormEvent orderFormEvent = new OrderFormEvent();
                            orderFormEvent.orderFormId = orderid;
                            // Derived from the flags in the order cancel, delete, confirm, with 3
                            // used whenever the first two are not 1; for example (0, 0, 1) gives
                            // 3.
                            orderFormEvent.type = cancelOrder == 1 ? 1 : delOrder == 1 ? 2 : 3;
                            RxBus.getInstance().post(orderFormEvent);
                            if (cancelOrder == 1) {//取消订单成功
                                mIView.upDataOrderFormIdAdapter(1, orderid);
                            }
                            if (delOrder == 1) {
                                mIView.upDataOrderFormIdAdapter(2, orderid);
                            }
                            if (confirmOrder == 1) {
                                mIView.upDataOrderFormIdAdapter(3, orderid);
                            }
                        } else {
                            mIView.showToast(bean.message);
                        }
                    }

                    @Override
                    public void onError() {
                        // The wait dialog is hidden and the network-error string shown only when
                        // the request fails; a reply, 200 or not, leaves the dialog unchanged.
                        mIView.hideWaitDialog();
                        mIView.showToast(mActivity.getString(R.string.net_error));
                    }
                })));
    }

    @Override
    public void initRxBus() {
        mSubscription = RxBus.getInstance().toObserverable(OrderFormEvent.class)
                .subscribe(new Action1<OrderFormEvent>() { // onNext
                    @Override
                    public void call(OrderFormEvent orderFormEvent) {
                        // This log line runs before the null check, so even a null event is
                        // logged.
                        LogUtils.d(TAG, "收到了消息");
                        if (orderFormEvent == null) return;
                        // Type and id are forwarded unchanged from whichever presenter posted
                        // them, so the id can refer to an order that is not in this list.
                        mIView.upDataOrderFormIdAdapter(orderFormEvent.type, orderFormEvent.orderFormId);
                    }
                }, new Action1<Throwable>() { // onError
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.d(TAG, throwable.toString());
                    }
                });
    }

    @Override
    public void unsubscribe() {
        // Ends only the bus subscription, not the requests registered with mRxManager; the guard
        // skips an absent or already ended subscription.
        if (mSubscription != null && !mSubscription.isUnsubscribed())
            mSubscription.unsubscribe();
    }

    public List<OrderFormBean> getOrderFormBeans() {
        // Gives out the held list itself rather than a copy.
        return orderFormBeans;
    }

    public void setOrderFormBeans(List<OrderFormBean> orderFormBeans) {
        this.orderFormBeans = orderFormBeans;
    }
}
