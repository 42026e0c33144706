/*
 * Sends a password change made of phone, phone code, new password and captcha code. It returns the
 * API service's Observable without schedulers.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.ChangePassWordContract;
import com.dorronix.manmachine.model.bean.DataBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public class ChangePassWordModel implements ChangePassWordContract.Model {

    public static ChangePassWordModel newInstance(){
        return new ChangePassWordModel();
    }

    @NotNull
    @Override
    public Observable<BaseBean<DataBean>> getCodeData(@NotNull String phone, String phoneCode, String password, String captchaCode) {
        // Despite its name, getCodeData calls changePassword, not getCode. The four values keep
        // their order.
        return RetrofitUtils.getApiService().changePassword(phone,phoneCode,password,captchaCode);
    }
}
