/*
 * Forwards phone-based account requests to the shared API service: sending a verification code,
 * sign-up, password change and password login. Each method returns the service's Observable
 * untouched, with nothing cached or threaded here. Only login adds values the caller does not
 * supply.
 */
package com.dorronix.manmachine.model.register;

import com.dorronix.manmachine.application.App;
import com.dorronix.manmachine.contract.rigister.RegisterContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.model.bean.DataBean;
import com.dorronix.manmachine.model.bean.LoginBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.util.CommonUtils;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public class RegisterModel implements RegisterContract.Model {

    public static RegisterModel newInstance() {
        return new RegisterModel();
    }

    @Override
    @NotNull
    public Observable<BaseBean<DataBean>> getCodeData(@NotNull String phone) {
        return RetrofitUtils.getApiService().getCode(phone);
    }

    @Override
    public Observable<BaseBean<DataBean>> register(@NotNull String phone, @NotNull String code, @NotNull String pwd) {
        return RetrofitUtils.getApiService().register(phone, code, pwd);
    }

    @Override
    @NotNull
    public Observable<BaseBean<DataBean>> modifyPassword(@NotNull String phone, @NotNull String code, @NotNull String pwd) {
        return RetrofitUtils.getApiService().modifyPassword(phone, code, pwd);
    }

    @Override
    @NotNull
    public Observable<BaseBean<LoginBean>> getLoginPasswordData(@NotNull String phone, @NotNull String pwd) {
        // The device id and category id are read when this method runs, not when the Observable is
        // subscribed, so a category changed between the two is not picked up.
        return RetrofitUtils.getApiService().passwordLogin(phone, pwd, CommonUtils.getDeviceId(App.getContext()), AccountManage.getCategoryid());
    }
}
