/*
 * Fetches the collected sections under one chapter and hands them to the view's adapter.
 * errorSectionList opens the loading window and asks the model for the list on the io scheduler,
 * with results delivered on the main thread. The window is closed on every outcome: code "200",
 * another code (shown as a toast with the server message), or a failed request.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.mine.MineCollectSectionContract;
import com.dorronix.manmachine.model.mine.MineCollectSectionModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MineCollectSectionPresenter extends MineCollectSectionContract.Presenter {
    Activity mActivity;

    public MineCollectSectionPresenter(Activity activity) {
        mActivity = activity;
    }

    public static MineCollectSectionPresenter newInstance(Activity activity) {
        return new MineCollectSectionPresenter(activity);
    }

    @Override
    public void onStart() {

    }

    @Override
    public MineCollectSectionContract.Model getModel() {
        return MineCollectSectionModel.newInstance();
    }

    @Override
    public void errorSectionList(String chapterId, int type) {
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.errorSectionList(chapterId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        if ("200".equals(bean.code)) {
                            // The list goes to the adapter as received, null included; no
                            // emptiness check is made here.
                            List sectionsBeen = (List) bean.data;
                            mIView.setAdapter(sectionsBeen);

                        } else {
                            mIView.showToast(bean.message);
                        }
                        mIView.hiddenLoadingWindow();
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }
}
