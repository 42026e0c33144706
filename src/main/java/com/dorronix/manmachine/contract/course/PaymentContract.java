/*
 * Declares the roles for the payment screen. The model exposes a gold coin summary request, a
 * payment submission keyed by order id and pay type, and a payment callback request carrying order
 * id, code, state and sign. The presenter mirrors all three with matching arguments, and the view
 * has one success callback for each.
 */
package com.dorronix.manmachine.contract.course;

import com.dorronix.manmachine.model.bean.MyGoldSumBean;
import com.dorronix.manmachine.model.bean.NullBean;
import com.dorronix.manmachine.model.bean.SubmitPayBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * describe：支付 contract
 */
public interface PaymentContract {
    interface View extends IBaseActivity {
        void onmyGoldSumSuccess(MyGoldSumBean data);
        /**
         * Same signature as the confirm-order view's onsubmintSuccess, pairing the payment bean
         * with its order id.
         */
        void onsubmintSuccess(SubmitPayBean data, String orderId);
        /**
         * The payment callback request's payload is a list of NullBean, so on success the view
         * receives only the order id, not any returned data.
         */
        void onCallBackSuccess(String orderId);
    }

    interface Model extends IBaseModel {
        // 我的金币汇总
         Observable<BaseBean<MyGoldSumBean>> getMyGoldSumData();
        // 提交支付订单
         Observable<BaseBean<SubmitPayBean>> getSubmitData(String orderId, String paytype);
        // 支付回调
         Observable<BaseBean<List<NullBean>>> getPayCallBack(String orderId, String code, String state, String sign);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 我的金币汇总
         */
        public abstract void myGoldSum();
        /**
         * 提交支付
         */
        public abstract void submitData(String id,String payType);
        /**
         * 支付回调
         */
        public abstract void getPayCallBack(String orderId, String code, String state, String sign);
        }
}
