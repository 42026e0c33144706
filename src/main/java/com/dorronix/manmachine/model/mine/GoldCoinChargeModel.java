/*
 * Covers coin recharging: reading the user's coin total, creating a recharge from an amount, a
 * coupon, a coin count and a pay type, and reporting the payment result back. All three methods
 * return the API service's Observables as they come, with no threading set here.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.GoldCoinChargeContract;
import com.dorronix.manmachine.model.bean.MyGoldSumBean;
import com.dorronix.manmachine.model.bean.NullBean;
import com.dorronix.manmachine.model.bean.RechageCoinBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GoldCoinChargeModel implements GoldCoinChargeContract.Model {

    public static GoldCoinChargeModel newInstance(){
        return new GoldCoinChargeModel();
    }

    @Override
    public Observable<BaseBean<MyGoldSumBean>> getMyGoldSumData() {
        return RetrofitUtils.getApiService().getMyGoldSum();
    }

    /**
     * 充值课币
     */
    @Override
    public Observable<BaseBean<RechageCoinBean>> rechageCoin(String money, String couponUserId, int goodsCoinNumber, String payType) {
        // money stays a string and goodsCoinNumber an int, exactly as received. No amount is
        // computed or checked in this class.
        return RetrofitUtils.getApiService().rechageCoin(money,couponUserId,goodsCoinNumber,payType);
    }

    @NotNull
    @Override
    public Observable<BaseBean<List<NullBean>>> getPayCallBack(@NotNull String outTradeNo, @NotNull String payResult,
                                                               @NotNull String resultMsg, @NotNull String orderId) {
        // Reports the trade number, result, message and order id through getCallBack, and the
        // reply is typed as a list of NullBean.
        return RetrofitUtils.getApiService().getCallBack(outTradeNo,payResult,resultMsg,orderId);
    }
}
