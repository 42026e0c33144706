/*
 * Fetches the coupon list for a given category by handing the id unchanged to the shared Retrofit
 * API service and returning its observable as is; the class keeps no state.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.MineCouponUseContract;
import com.dorronix.manmachine.model.bean.CouponBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MineCouponUseModel implements MineCouponUseContract.Model {

    public static MineCouponUseModel newInstance() {
        return new MineCouponUseModel();
    }

    @NotNull
    @Override
    public Observable<BaseBean<List<CouponBean>>> couponList(@NotNull String categoryId) {
        // No schedulers are attached here, unlike PracticeModel, so which threads the request runs
        // and reports on is the caller's choice.
        return RetrofitUtils.getApiService().couponList(categoryId);
    }
}
