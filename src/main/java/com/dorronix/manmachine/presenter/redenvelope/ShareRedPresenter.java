/*
 * Asks ShareRedModel for the reward tied to a shared red-envelope id and passes the returned
 * ShareRedBean to the view. The request runs on the io scheduler, is delivered on the Android main
 * thread, and its observer is registered with mRxManager so it can be disposed together with the
 * presenter.
 */
package com.dorronix.manmachine.presenter.redenvelope;

import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.redenvelope.SharerRedContract;
import com.dorronix.manmachine.model.bean.ShareRedBean;
import com.dorronix.manmachine.model.redenvelope.ShareRedModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 共享红包Presenter
 */

public class ShareRedPresenter extends SharerRedContract.Presenter {

    public static ShareRedPresenter newInstance() {

        return new ShareRedPresenter();
    }

    @Override
    public SharerRedContract.Model getModel() {
        // A new model instance is returned on each call.
        return ShareRedModel.newInstance();
    }

    @Override
    public void getreceiveReward(String id) {

        mRxManager.register(mIModel.getreceiveReward(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean helpCoinBaseBean) {
                        try {
                            // With a null data field nothing is shown; a payload that is not a
                            // ShareRedBean fails the cast, which is caught and printed.
                            if (helpCoinBaseBean.data != null) {
                                mIView.onRedSuccess((ShareRedBean) helpCoinBaseBean.data);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Failures are ignored, so the view gets no callback when the request fails.
                    @Override
                    public void onError() {


                    }
                })));
    }


    @Override
    public void onStart() {

    }
}
