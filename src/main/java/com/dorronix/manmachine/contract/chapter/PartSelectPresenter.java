/*
 * Loads a user's parts and shows them. A wait dialog appears on subscribe and is hidden when the
 * request ends; on success the list goes to showPartBeans, and on any failure, including a
 * non-"200" response code, the view's refreshStatus is also called.
 */
package com.dorronix.manmachine.contract.chapter;

import android.support.annotation.Nullable;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.PartBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PartSelectPresenter extends PartSelectContract.Prsenter {
    @Override
    public void getPartList(String userId) {
        mIModel.loadPartList(userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.loading);
                    }
                })
                .subscribe(new MineObserver<List<PartBean>>(mRxManager,true) {
                    @Override
                    protected void acceptData(List<PartBean> data) {
                        mIView.showPartBeans(data);
                    }

                    @Override
                    protected void onCompleteOrError(boolean isComplete, @Nullable Throwable e) {
                        mIView.hideWaitDialog();
                        // False covers network errors, error codes and exceptions thrown by
                        // showPartBeans.
                        if(!isComplete){
                            mIView.refreshStatus();
                        }
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public PartSelectContract.Model getModel() {
        // A new model is created on each call.
        return PartSelectModel.getInstance();
    }

    public static BasePresenter getInstance(){
        return new PartSelectPresenter();
    }
}
