/*
 * Runs the chapter screen's three requests and routes their outcome to the view. Each request
 * shows a wait dialog on subscribe, passes data to the matching view method on success and hides
 * the dialog when it ends. Failures of the chapter and subject loads also call refreshStatu; a
 * failed share only closes the dialog. Responses whose code is not "200" count as failures because
 * MineObserver turns them into errors.
 */
package com.dorronix.manmachine.contract.chapter;

import android.support.annotation.Nullable;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.ChapterBean;
import com.dorronix.manmachine.model.bean.ShareBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.ui.chapter.SubjectBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class ChapterPrsenter extends ChapterListContract.Prsenter {
    @Override
    public void getChapterList(String userId, String partId) {
        // The dialog is shown from doOnSubscribe, so it appears as soon as subscribe runs, before
        // any response.
        mIModel.loadChapterList(userId, partId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.loading);
                    }
                }).subscribe(new MineObserver<ChapterBean>(mRxManager, true) {
            @Override
            protected void acceptData(ChapterBean data) {
                mIView.showChapters(data);
            }

            @Override
            protected void onCompleteOrError(boolean isComplete, Throwable e) {
                mIView.hideWaitDialog();
                // isComplete is false for network errors, non-"200" codes and exceptions thrown by
                // showChapters, so each of these triggers refreshStatu.
                if (!isComplete) {
                    mIView.refreshStatu();
                }
            }
        });
    }

    @Override
    public void getSubjectList(String userId) {
        mIModel.loadSubjectList(userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.loading);
                    }
                })
                .subscribe(new MineObserver<List<SubjectBean>>(mRxManager, true) {
            @Override
            protected void acceptData(List<SubjectBean> data) {
                // An exception thrown here is caught by MineObserver and reported as a failure,
                // which leads to refreshStatu below.
                mIView.setSubjectList(data);
            }

            @Override
            protected void onCompleteOrError(boolean isComplete, @Nullable Throwable e) {
                mIView.hideWaitDialog();
                if (!isComplete) {
                    mIView.refreshStatu();
                }
            }
        });
    }

    @Override
    public void afterShare(String type) {
        mIModel.afterShare(type)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.loading);
                    }
                })
                .subscribe(new MineObserver<ShareBean>(mRxManager, true) {
            @Override
            protected void acceptData(ShareBean data) {
                mIView.showShareResult(data);
            }

            @Override
            protected void onCompleteOrError(boolean isComplete, @Nullable Throwable e) {
                // Unlike the two loads, a failed share does not call refreshStatu.
                mIView.hideWaitDialog();
            }
        });
    }

    @Override
    public void onStart() {

    }

    @Override
    public ChapterListContract.Model getModel() {
        // A new model is returned for each call.
        return ChapterModle.newInstance();
    }

    /**
     * Returned as a raw BasePresenter, so callers must cast to reach the chapter methods.
     */
    public static BasePresenter newInstance() {
        return new ChapterPrsenter();
    }
}
