/*
 * Loads the message list through the model and passes it to the view. messageListData subscribes
 * to the model's request on the io scheduler, delivers the result on the Android main thread, and
 * registers the subscription with mRxManager. getModel supplies the model that issues the request.
 */
package com.dorronix.manmachine.presenter.message;

import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.message.MessageCenterContract;
import com.dorronix.manmachine.model.message.MessageCenterModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MessageCenterPresenter extends MessageCenterContract.Presenter {
    public static MessageCenterPresenter newInstance() {
        return new MessageCenterPresenter();
    }

    @Override
    public MessageCenterContract.Model getModel() {
        return MessageCenterModel.newInstance();
    }

    @Override
    public void messageListData() {
      mRxManager.register(  mIModel.getMessageList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        try {
                            if (baseBean.data != null) {
                                // The payload is cast to a raw List without checking element
                                // types. A null payload leaves the view untouched. A failed cast
                                // is caught and only printed, so the view gets no call in that
                                // case either.
                                List beans = (List) baseBean.data;
                                mIView.onchoolBannerSuccess(beans);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                }))
        );
    }

    @Override
    public void onStart() {

    }
}
