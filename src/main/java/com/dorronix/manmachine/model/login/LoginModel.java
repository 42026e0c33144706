/*
 * Groups the login requests: verification-code login, password login, asking for a code, and
 * third-party login by openid and login type. Each method forwards its arguments to the API
 * service and returns that Observable with no schedulers applied, so the caller chooses the
 * threads.
 */
package com.dorronix.manmachine.model.login;

import com.dorronix.manmachine.contract.login.LoginContract;
import com.dorronix.manmachine.model.bean.DataBean;
import com.dorronix.manmachine.model.bean.LoginBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public class LoginModel implements LoginContract.Model {

    public static LoginModel newInstance(){
        return new LoginModel();
    }

    /**
     * 验证码登录
     *
     * @param deviceId 设备ID
     */
    @Override
    public Observable<BaseBean<LoginBean>> getLoginCodeData(String phone, String code, String deviceId, String deviceType,
                                                            String appVersion, String imei, String city) {
        // All seven values go through in the order they arrive. The device, version, imei and city
        // fields are sent alongside the code without being checked here.
        return RetrofitUtils.getApiService().codeLogin(phone, code, deviceId, deviceType, appVersion, imei, city);
    }


    @NotNull
    @Override
    public Observable<BaseBean<LoginBean>> getLoginPasswordData(@NotNull String phone, @NotNull String password, @NotNull String deviceId, @NotNull String deviceType) {
        // Phone, password and device values are forwarded exactly as received, with nothing
        // changed in this class.
        return RetrofitUtils.getApiService().passwordLogin(phone,password,deviceId,deviceType);
    }

    @NotNull
    @Override
    public Observable<BaseBean<DataBean>> getCodeData(@NotNull String phone) {
        // Only the phone number is sent to request a code.
        return RetrofitUtils.getApiService().getCode(phone);
    }

    @NotNull
    @Override
    public Observable<BaseBean<LoginBean>> partyLogin(@NotNull String openid, @NotNull String loginType) {
        // The openid and loginType are passed through untouched.
        return RetrofitUtils.getApiService().partyLogin(openid,loginType);
    }
}
