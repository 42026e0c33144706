/*
 * Forwards payment calls to the RetrofitUtils API service. It fetches the user's gold sum, submits
 * payment for an order and reports a payment callback. The Observables are returned as given, with
 * no scheduler applied.
 */
package com.dorronix.manmachine.model.course;

import com.dorronix.manmachine.contract.course.PaymentContract;
import com.dorronix.manmachine.model.bean.MyGoldSumBean;
import com.dorronix.manmachine.model.bean.NullBean;
import com.dorronix.manmachine.model.bean.SubmitPayBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class PaymentModel extends BaseModel implements PaymentContract.Model {

    public static PaymentModel newInstance() {
        return new PaymentModel();
    }

    @Override
    public Observable<BaseBean<MyGoldSumBean>> getMyGoldSumData() {
        return RetrofitUtils.getApiService().getMyGoldSum();
    }

    @Override
    public Observable<BaseBean<SubmitPayBean>> getSubmitData(String orderid, String type) {
        // Here type goes into the getsubmitpay slot that ConfirmorderModel fills with paytype.
        return RetrofitUtils.getApiService().getsubmitpay(orderid, type);
    }

    @Override
    public Observable<BaseBean<List<NullBean>>> getPayCallBack(String result, String pay, String code, String order) {
        // The callback result is typed as a list of NullBean, whose items expose no public data.
        return RetrofitUtils.getApiService().getCallBack(result, pay, code, order);
    }
}
