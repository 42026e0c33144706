/*
 * Requests the child message list with no arguments. It returns the API service's Observable
 * untouched, leaving threading to the caller.
 */
package com.dorronix.manmachine.model.message;

import com.dorronix.manmachine.contract.message.MessageChildContract;
import com.dorronix.manmachine.model.bean.MessageBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;

public class MessageChildModel extends BaseModel implements MessageChildContract.Model{


    /**
     * A new model is created on each call.
     */
    public static MessageChildModel newInstance(){
        return new MessageChildModel();
    }

    @Override
    public Observable<BaseBean<List<MessageBean>>> getMessageList() {
        // Calls messageChildList, not messagList, so this list differs from the one in
        // MessageCenterModel.
        return RetrofitUtils.getApiService().messageChildList();
    }
}
