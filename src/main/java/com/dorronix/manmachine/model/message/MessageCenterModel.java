/*
 * Requests the top-level message list with no arguments. It returns the API service's Observable
 * untouched, leaving threading to the caller.
 */
package com.dorronix.manmachine.model.message;

import com.dorronix.manmachine.contract.message.MessageCenterContract;
import com.dorronix.manmachine.model.bean.MessageListBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class MessageCenterModel extends BaseModel implements MessageCenterContract.Model  {

    /**
     * A new model is created on each call.
     */
    public static MessageCenterModel newInstance(){
        return new MessageCenterModel();
    }

    @Override
    public Observable<BaseBean<List<MessageListBean>>> getMessageList() {
        // messagList is the service method's name as it stands, and no parameters are sent.
        return RetrofitUtils.getApiService().messagList();
    }
}
