/*
 * Declares the view, model and presenter roles for confirming an order. The model exposes four
 * RxJava Observable requests, each wrapping its payload in BaseBean. The presenter has one
 * abstract method per request, taking the same arguments. The view has five callbacks typed with
 * the same payload beans.
 */
package com.dorronix.manmachine.contract.course;

import com.dorronix.manmachine.model.bean.AddressBean;
import com.dorronix.manmachine.model.bean.ConfirmOrderBean;
import com.dorronix.manmachine.model.bean.GeneratingBean;
import com.dorronix.manmachine.model.bean.SubmitPayBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * describe：确认订单 contract
 */
public interface ConfirmorderContract {
    interface View extends IBaseActivity {
        void onConfirmOrderSuccess(ConfirmOrderBean confirmOrderBean);
        /**
         * Only the address request has an empty-result callback; the other results have success
         * callbacks only.
         */
        void onaddressListEmpty();
        void onaddressSuccess(List<AddressBean> data);
        void onGeneratingSuccess(GeneratingBean generatingBean);
        /**
         * Receives the order id alongside the payment bean, matching the orderId argument of
         * getSubmitData, so the view gets both in one call.
         */
        void onsubmintSuccess(SubmitPayBean data, String orderId);
    }

    interface Model extends IBaseModel {
         // 确认订单
         Observable<BaseBean<ConfirmOrderBean>> getConfirmOrderData(String id, String types);
        // 用户收货地址
         Observable<BaseBean<List<AddressBean>>> getaddresslist();
        // 立即生成订单
         Observable<BaseBean<GeneratingBean>> getGeneratingData(String type, String type_id,String address_id,
                                                                String coupon_id, String pay_type,
                                                                boolean isSupport, String express, String phone, String email);
        // 提交支付订单
         Observable<BaseBean<SubmitPayBean>> getSubmitData(String orderId, String paytype);
    }
    /**
     * generatingData takes nine values in the same order as the model's getGeneratingData, with
     * isSupport the only boolean. Callers must keep that order, since the compiler cannot tell the
     * eight strings apart.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 确认订单数据
         */
        public abstract void confirmOrderData(String id,String types);
        /**
         * 地址列表
         */
        public abstract void addressList();
        /**
         * 生成订单
         */
        public abstract void generatingData(String type, String id,String addressId,
                                            String couponId,String payType,
                                            boolean isSupport,String express,String phone,String email);
        /**
         * 提交支付
         */
        public abstract void submitData(String id,String payType);
        }
}
