/*
 * Forwards a paged mock-exam list query and an order confirmation request to the API service. It
 * returns the service's Observables as they come, with no schedulers set here.
 */
package com.dorronix.manmachine.model.imitate;

import com.dorronix.manmachine.contract.imitate.SecretGuessPaperContract;
import com.dorronix.manmachine.model.bean.ConfirmOrderBean;
import com.dorronix.manmachine.model.bean.SecretGuessBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public class SecretGuessPaperModel implements SecretGuessPaperContract.Model{

    public static SecretGuessPaperModel newInstance(){
            return new SecretGuessPaperModel();
    }

    @Override
    public Observable<BaseBean<SecretGuessBean>> mockExamList(int page,int pageSize,int courseId,String chapterId) {
        // The paging values and ids pass through unchanged. No subscribeOn or observeOn is applied
        // here, so the caller must choose the threads before subscribing.
        return RetrofitUtils.getApiService().mockExamList(page,pageSize,courseId,chapterId);
    }

    @NotNull
    @Override
    public Observable<BaseBean<ConfirmOrderBean>> getConfirmOrder(@NotNull String orderNo, @NotNull String payType) {
        // The order number and pay type are passed straight through, in that order.
        return RetrofitUtils.getApiService().getConfirmOrder(orderNo,payType);
    }
}
