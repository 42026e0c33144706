/*
 * Sends user feedback as a single multipart request: the text fields arrive as RequestBody values
 * and an attached file as one MultipartBody.Part, all handed unchanged to the shared API service.
 * No state is kept.
 */
package com.dorronix.manmachine.model.mine;

import com.dorronix.manmachine.contract.mine.UserFeedBackContract;
import com.dorronix.manmachine.model.bean.DataBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

public class UserFeedBackModel implements UserFeedBackContract.Model {

    public static UserFeedBackModel newInstance() {
        return new UserFeedBackModel();
    }

    @NotNull
    @Override
    public Observable<BaseBean<DataBean>> myfeedback(@NotNull RequestBody title, @NotNull RequestBody content, @NotNull MultipartBody.Part fileData, @NotNull RequestBody contact) {

        // Arguments keep the order title, content, file part, contact as received; nothing is
        // built or encoded here.
        return RetrofitUtils.getApiService().myfeedback(title, content, fileData,contact);
    }
}
