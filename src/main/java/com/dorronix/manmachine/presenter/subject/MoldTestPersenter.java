/*
 * Loads the test-entry list for a parent id on the io scheduler and hands it to the view on the
 * main thread. The subscription is registered with mRxManager. There is no loading window, and
 * failures reach the view through no callback.
 */
package com.dorronix.manmachine.presenter.subject;

import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.subject.MoldTestContract;
import com.dorronix.manmachine.model.subject.MoldTestModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MoldTestPersenter extends MoldTestContract.Presenter {
    public static MoldTestPersenter newInstance() {
        return new MoldTestPersenter();
    }

    @Override
    public MoldTestContract.Model getModel() {
        return MoldTestModel.newInstance();
    }

    @Override
    public void testentryData(String pid) {
        // pid is passed as given to the model.
        mRxManager.register(mIModel.getTestentryData(pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<List>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<List> baseBean) {
                        try {
                            List mdeicaBeans=baseBean.data;
                            // The list goes to onTestentrySuccess as received, null included;
                            // nothing checks it first.
                            mIView.onTestentrySuccess(mdeicaBeans);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // The view gets no callback on failure.
                    @Override
                    public void onError() {

                    }
                })));
    }

    @Override
    public void onStart() {

    }
}
