/*
 * Sends a change to one message setting, given as type and status, through the model, and can pass
 * the settings returned by the server on to the view. The request runs on the io scheduler, its
 * reply is handled on the main thread, and the subscription is registered with mRxManager. The
 * loading window stays open from the call until a reply or error arrives.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.mine.MessageSettingContract;
import com.dorronix.manmachine.model.bean.MessageSettingBean;
import com.dorronix.manmachine.model.mine.MessageSettingModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MessageSettingPresenter extends MessageSettingContract.Presenter {
    Activity mActivity;

    public MessageSettingPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public static MessageSettingPresenter newInstance(Activity activity) {
        return new MessageSettingPresenter(activity);
    }

    @Override
    public MessageSettingContract.Model getModel() {
        return MessageSettingModel.newInstance();
    }

    @Override
    public void messageSetting(int type, int status, final boolean updateUi) {
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.messageSetting(type, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        if ("200".equals(bean.code)) {
                            // A "200" reply is cast to MessageSettingBean, so it must carry that
                            // type; any other code shows the server's message instead.
                            MessageSettingBean data = (MessageSettingBean) bean.data;
                            if(updateUi){
                                mIView.setButtonUI(data);
                            }
                        } else {
                            mIView.showToast(bean.message);
                        }
                        // The window closes after either branch, whether or not the view was
                        // updated.
                        mIView.hiddenLoadingWindow();
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }

    @Override
    public void onStart() {
    }
}
