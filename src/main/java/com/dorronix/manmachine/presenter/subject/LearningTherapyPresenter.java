/*
 * Fetches the learning-therapy data for a user and subject on the io scheduler and hands it to the
 * view on the main thread. A "200" response updates the view, and any other code shows the server
 * message. The loading window is opened before the request, and both callbacks close it.
 */
package com.dorronix.manmachine.presenter.subject;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.subject.LearningTherapyContract;
import com.dorronix.manmachine.model.bean.LearnCureBean;
import com.dorronix.manmachine.model.subject.LearningTherapyModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LearningTherapyPresenter extends LearningTherapyContract.Presenter {
    /**
     * Stored by the constructor; no method in this class reads it.
     */
    Activity mActivity;
    public LearningTherapyPresenter(Activity mActivity) {
    this.mActivity=mActivity;
    }

    public static LearningTherapyPresenter newInstance(Activity activity) {
        return new LearningTherapyPresenter(activity);
    }
    @Override
    public LearningTherapyContract.Model getModel() {
        return LearningTherapyModel.newInstance();
    }
    /**
     * 获取学情医治信息
     *
     */

    @Override
    public void learnCure(String userId,String subjectName) {
        // Opened before subscribing; both the success and error paths below close it.
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.learnCure(userId,subjectName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<LearnCureBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<LearnCureBean> baseBean) {

                     // Any code but "200" (no data) shows the server message as a toast.
                     LearnCureBean l=   baseBean.data;
                      // Data is passed to upUi only for "200"; for any other code it is read but
                      // not used.
                      if ("200".equals(baseBean.code)) mIView.upUi(l); else mIView.showToast(baseBean.message);
                        // Runs for both branches above, so the window closes whatever code the
                        // server returns.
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
