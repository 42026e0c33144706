/*
 * Passes order-confirmation calls directly to the RetrofitUtils API service and returns its
 * Observables unchanged, with each result wrapped in BaseBean. It sets no scheduler, so the caller
 * chooses threads. ReDoModel is different because it applies the io and main-thread schedulers
 * itself. The class has no fields.
 */
package com.dorronix.manmachine.model.course;

import com.dorronix.manmachine.contract.course.ConfirmorderContract;
import com.dorronix.manmachine.model.bean.AddressBean;
import com.dorronix.manmachine.model.bean.ConfirmOrderBean;
import com.dorronix.manmachine.model.bean.GeneratingBean;
import com.dorronix.manmachine.model.bean.SubmitPayBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class ConfirmorderModel extends BaseModel implements ConfirmorderContract.Model {


    /**
     * Builds a new instance on each call; with no state, any instance behaves the same.
     */
    public static ConfirmorderModel newInstance() {
        return new ConfirmorderModel();
    }

    @Override
    public Observable<BaseBean<ConfirmOrderBean>> getConfirmOrderData(String goodsId, String type) {
        return RetrofitUtils.getApiService().getConfirmOrder(goodsId, type);
    }

    @Override
    public Observable<BaseBean<GeneratingBean>> getGeneratingData(String goodsId, String type, String couponid, String addressid, String remark, boolean is_coupon, String paytype, String source, String des) {
        return RetrofitUtils.getApiService().getGenerating(goodsId, type, couponid, addressid, remark, is_coupon, paytype, source, des);
    }

    @Override
    public Observable<BaseBean<SubmitPayBean>> getSubmitData(String orderid, String paytype) {
        // Uses the same getsubmitpay call as PaymentModel.getSubmitData, with the orderid and
        // paytype pair.
        return RetrofitUtils.getApiService().getsubmitpay(orderid, paytype);
    }

    @Override
    public Observable<BaseBean<List<AddressBean>>> getaddresslist() {
        // Takes no arguments and returns the whole address list as AddressBean items.
        return RetrofitUtils.getApiService().getAddressLise();
    }
}
