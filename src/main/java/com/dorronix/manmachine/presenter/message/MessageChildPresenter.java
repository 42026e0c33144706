/*
 * Fetches the child message list and tells the view whether it has content. The request runs on
 * the io scheduler, its result arrives on the main thread, and the subscription is registered with
 * mRxManager. getModel supplies the model that issues the request.
 */
package com.dorronix.manmachine.presenter.message;

import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.message.MessageChildContract;
import com.dorronix.manmachine.model.message.MessageChildModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MessageChildPresenter extends MessageChildContract.Presenter {
    public static MessageChildPresenter newInstance() {
        return new MessageChildPresenter();
    }

    @Override
    public MessageChildContract.Model getModel() {
        return MessageChildModel.newInstance();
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
                                List beans = (List) baseBean.data;
                                // A non-empty list goes to onMessageChildSuccess and a zero-size
                                // list goes to onMessageChildEmpty. A null payload triggers
                                // neither. Any exception here, such as a payload that is not a
                                // List, is caught and printed without telling the view.
                                if (beans.size() > 0)
                                    mIView.onMessageChildSuccess(beans);
                                else
                                    mIView.onMessageChildEmpty();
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
