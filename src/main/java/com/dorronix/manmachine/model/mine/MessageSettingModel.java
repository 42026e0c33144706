/*
 * Sends one message setting change as a type and status pair. It returns the API service's
 * Observable, leaving threading to the caller.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.MessageSettingContract;
import com.dorronix.manmachine.model.bean.MessageSettingBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

public class MessageSettingModel implements MessageSettingContract.Model {

    public static MessageSettingModel newInstance(){
        return new MessageSettingModel();
    }

    @Override
    public Observable<BaseBean<MessageSettingBean>> messageSetting(int type, int status) {
        // Both ints are passed through as given, and no range is checked here.
        return RetrofitUtils.getApiService().messageSetting(type, status);
    }
}
