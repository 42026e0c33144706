/*
 * Drives the imitate-paper screen through ImitatePaperModel. Two loaders fetch an ImitateShareBean
 * by id, one for imitate papers and one for true-year papers, and both pass it to the same
 * showImitatePapers view method. afterShare reports a share and shows the returned ShareBean. Each
 * request is subscribed with a MineObserver built on mRxManager, and its onCompleteOrError hook
 * does the cleanup: it closes dialogs and ends the refresh.
 */
package com.dorronix.manmachine.presenter.imitate;

import android.support.annotation.Nullable;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.chapter.MineObserver;
import com.dorronix.manmachine.contract.imitate.ImitatePaperContract;
import com.dorronix.manmachine.model.bean.ImitateShareBean;
import com.dorronix.manmachine.model.bean.ShareBean;
import com.dorronix.manmachine.model.imitate.ImitatePaperModel;
import com.dorronix.manmachine.sdk.base.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ImitatePaperPrsenter extends ImitatePaperContract.Prsenter {

    @Override
    public void loadImitatepapers(String id) {
        mIModel
                .getImitatePapers(id)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.loading);
                    }
                })
                .subscribe(new MineObserver<ImitateShareBean>(mRxManager, true) {
                    @Override
                    protected void acceptData(ImitateShareBean models) {
                        mIView.showImitatePapers(models);
                    }

                    @Override
                    protected void onCompleteOrError(boolean success, @Nullable Throwable e) {
                        mIView.hideWaitDialog();
                        mIView.stopRefresh();
                        if (!success)
                            mIView.refreshStatus();
                    }
                });
    }

    @Override
    public void loadTrueYearPapers(String id) {
        // Unlike loadImitatepapers, this request opens no wait dialog, so its completion handler
        // only stops the refresh and, on failure, calls refreshStatus.
        mIModel
                .getTrueYearpapers(id)
                .subscribe(new MineObserver<ImitateShareBean>(mRxManager, true) {
                    @Override
                    protected void acceptData(ImitateShareBean models) {
                        mIView.showImitatePapers(models);
                    }

                    @Override
                    protected void onCompleteOrError(boolean success, @Nullable Throwable e) {
                        mIView.stopRefresh();
                        if (!success)
                            mIView.refreshStatus();
                    }
                });
    }

    @Override
    public void afterShare(String id) {
        // Reports the share for this id. The result reaches the view through showShareResult, and
        // the wait dialog closes on both success and failure, with no refresh handling.
        mIModel
                .imitatePaperShare(id)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.loading);
                    }
                })
                .subscribe(new MineObserver<ShareBean>(mRxManager, true) {
                    @Override
                    protected void acceptData(ShareBean shareBean) {
                        mIView.showShareResult(shareBean);
                    }

                    @Override
                    protected void onCompleteOrError(boolean success, @Nullable Throwable e) {
                        mIView.hideWaitDialog();
                    }
                });
    }

    @Override
    public void onStart() {

    }

    @Override
    public ImitatePaperContract.Model getModel() {
        return ImitatePaperModel.getInstance();
    }


    /**
     * Returns a new presenter on each call, typed as BasePresenter.
     */
    public static BasePresenter getInstance() {
        return new ImitatePaperPrsenter();
    }
}
