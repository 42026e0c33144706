/*
 * Backs the edit-profile flow: requesting a verification code for a phone, changing the phone with
 * captcha values, and changing a profile field by type and content with a code. Each method
 * returns the API service's Observable as it comes, with no schedulers.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.ChangeInformationContract;
import com.dorronix.manmachine.model.bean.DataBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

public class ChangeInformationModel implements ChangeInformationContract.Model {

    public static ChangeInformationModel newInstance(){
        return new ChangeInformationModel();
    }

    @NotNull
    @Override
    public Observable<BaseBean<DataBean>> getCodeData(@NotNull String phone) {
        // Sends only the phone number to request a code.
        return RetrofitUtils.getApiService().getCode(phone);
    }

    @Override
    public Observable<BaseBean<DataBean>> changePhone(String captcha,String phoneCode,String captchaCode) {
        // The three strings are forwarded in the same order they arrive.
        return RetrofitUtils.getApiService().changePhone(captcha,phoneCode,captchaCode);
    }

    @Override
    public Observable<BaseBean<DataBean>> modifyPersonContent(String type,String content,String code) {
        // type, content and code pass through unchanged; no field value is checked here.
        return RetrofitUtils.getApiService().modifyPersonContent(type,content,code);
    }
}
