/*
 * Resets a paper so its questions can be answered again. A loading window shows while the request
 * runs, and onRedo is called when the reset's data arrives.
 */
package com.dorronix.manmachine.presenter.course;

import android.support.annotation.Nullable;

import com.dorronix.manmachine.contract.chapter.MineObserver;
import com.dorronix.manmachine.contract.chapter.ReDoContract;
import com.dorronix.manmachine.model.course.ReDoModel;
import com.dorronix.manmachine.sdk.base.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ReDoPresenter extends ReDoContract.Prsenter {
    /**
     * Returns a new presenter on every call, typed as BasePresenter.
     */
    public static BasePresenter newInstance() {
        return new ReDoPresenter();
    }

    @Override
    public void onStart() {

    }

    @Override
    public ReDoContract.Model getModel() {
        return ReDoModel.newInstance();
    }

    @Override
    public void resetTest(String paperId) {
        // The loading window opens in doOnSubscribe, when the request is subscribed rather than
        // when the observable is built. onRedo then fires from acceptData once data arrives.
        mIModel.resetTest(paperId).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                mIView.showLoadingWindow();
            }
        }).subscribe(new MineObserver<List<Object>>(mRxManager,true) {
            @Override
            protected void acceptData(List<Object> list) {
                mIView.onRedo();
            }

            // mIView.onError runs only when the request fails. The window is hidden last.
            @Override
            protected void onCompleteOrError(boolean isSuccess, @Nullable Throwable throwable) {
                if (!isSuccess) {
                    mIView.onError();
                }
                mIView.hiddenLoadingWindow();
            }
        });
    }
}
