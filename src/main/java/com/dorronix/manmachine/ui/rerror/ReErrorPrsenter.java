/*
 * Loads a chapter's sections for the view through the model. A wait dialog is shown when the
 * request is subscribed, the list is passed to showParts on data, and the dialog is hidden when
 * the stream ends either way; on failure the view is told to reapply its empty state.
 */
package com.dorronix.manmachine.ui.rerror;

import android.support.annotation.Nullable;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.chapter.MineObserver;
import com.dorronix.manmachine.model.bean.ReErrorPartBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ReErrorPrsenter extends ReErrorPartContract.Prsenter {

    @Override
    public void onStart() {

    }

    @Override
    public void getParts(String id, String Page) {
        // doOnSubscribe runs at subscription time, so the dialog appears before any result
        // arrives.
        mIModel.getParts(id, Page).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                mIView.showWaitDialog(R.string.loading);
            }
        }).subscribe(new MineObserver<List<ReErrorPartBean>>(mRxManager, true) {
            @Override
            protected void acceptData(List<ReErrorPartBean> reErrorPartBeans) {
                mIView.showParts(reErrorPartBeans);
            }

            @Override
            protected void onCompleteOrError(boolean isSuccess, @Nullable Throwable throwable) {
                mIView.hideWaitDialog();
                // Success needs no extra call because showParts already set the page state.
                if (!isSuccess) {
                    mIView.refreshStatus();
                }
            }
        });
    }

    @Override
    public ReErrorPartContract.Model getModel() {
        return ReErrorModel.newInstance();
    }

    public static BasePresenter newInstance() {
        return new ReErrorPrsenter();
    }
}
