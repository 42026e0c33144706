/*
 * Fetches the coupon list for one status string and returns the API service's Observable, leaving
 * threading to the caller.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.MineCouponAllContract;
import com.dorronix.manmachine.model.bean.CouponBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MineCouponAllModel implements MineCouponAllContract.Model {

    public static MineCouponAllModel newInstance() {
        return new MineCouponAllModel();
    }

    /**
     * 优惠券列表
     *
     * @param status 状态
     */
    @NotNull
    @Override
    public Observable<BaseBean<List<CouponBean>>> couponList(@NotNull String status) {
        // The caller's status is the only value that decides which coupons come back. The other
        // coupon models send this same call.
        return RetrofitUtils.getApiService().couponList(status);
    }
}
