/*
 * Loads the wrong-answer chapters and the subject list for the retry screen. Each method takes an
 * Observable from the Model and shows a loading dialog on subscribe. It hands the data to the View
 * through a MineObserver built with mRxManager. When the request ends, it hides the dialog, first
 * calling refreshStatus if the request failed.
 */
package com.dorronix.manmachine.contract.rerror;

import android.support.annotation.Nullable;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.chapter.MineObserver;
import com.dorronix.manmachine.model.bean.ErrorChapterBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.ui.chapter.SubjectBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class RerrorPrsenter extends RerrorContract.Prsenter {

    @Override
    public RerrorContract.Model getModel() {
        return RerrorModel.newInstance();
    }

    /**
     * Left empty; nothing loads until loadChapters or getSubjectList is called.
     */
    @Override
    public void onStart() {

    }

    public static BasePresenter newInstance() {
        return new RerrorPrsenter();
    }

    @Override
    public void loadChapters(int id, String grade_id, String type) {
        // doOnSubscribe sits after the Model's observeOn, so it fires on the thread that calls
        // subscribe, and the loading dialog shows before any data arrives.
        mIModel.loadErrorChapters(id, grade_id, type)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.loading);
                    }
                })
                .subscribe(new MineObserver<List<ErrorChapterBean>>(mRxManager, true) {
                    @Override
                    protected void acceptData(List<ErrorChapterBean> data) {
                        mIView.showErrorChapters(data);
                    }

                    @Override
                    protected void onCompleteOrError(boolean successOrError, Throwable throwable) {
                        // successOrError is false on failure, so refreshStatus runs only then;
                        // hideWaitDialog runs in both cases, so the dialog opened in doOnSubscribe
                        // is always closed.
                        if (!successOrError) {
                            mIView.refreshStatus();
                        }
                        mIView.hideWaitDialog();
                    }
                });
    }

    @Override
    public void getSubjectList(String token,String user_id) {
        mIModel.loadSubjectList(token,user_id).
                doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.loading);
                    }
                }).subscribe(new MineObserver<List<SubjectBean>>(mRxManager, true) {
            @Override
            protected void acceptData(List<SubjectBean> entity) {
                mIView.setSubjectList(entity);
            }

            @Override
            protected void onCompleteOrError(boolean successOrError, @Nullable Throwable throwable) {
                // Same ending as loadChapters: refreshStatus only on error, and the wait dialog
                // hidden either way.
                if (!successOrError) {
                    mIView.refreshStatus();
                }
                mIView.hideWaitDialog();
            }
        });
    }
}
