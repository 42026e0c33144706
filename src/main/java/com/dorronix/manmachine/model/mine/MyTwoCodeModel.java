/*
 * Requests MyTwoCodeBean data from the shared API service with no arguments and no stored state;
 * the returned observable carries no scheduler, so the caller decides where it subscribes and
 * observes.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.MyTwoCodeContract;
import com.dorronix.manmachine.model.bean.MyTwoCodeBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public class MyTwoCodeModel implements MyTwoCodeContract.Model {
    public static MyTwoCodeModel newInstance() {
        return new MyTwoCodeModel();
    }

    @NotNull
    @Override
    public Observable<BaseBean<MyTwoCodeBean>> twoBarCodes() {
        return RetrofitUtils.getApiService().twoBarCodes();
    }
}
