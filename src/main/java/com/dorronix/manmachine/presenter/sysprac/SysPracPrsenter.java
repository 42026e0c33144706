/*
 * Presenter for the system-practice screen: each request method gets an observable from mIModel,
 * shows a loading dialog when it is subscribed, and passes the result to mIView through a
 * MineObserver built with the shared mRxManager. getSubjects and getSysPracData also ask the view
 * to refresh its status when a request fails, while afterShare only hides the dialog.
 */
package com.dorronix.manmachine.presenter.sysprac;

import android.support.annotation.Nullable;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.chapter.MineObserver;
import com.dorronix.manmachine.contract.syspractice.SysPracContract;
import com.dorronix.manmachine.model.bean.ShareBean;
import com.dorronix.manmachine.model.bean.SystemBean;
import com.dorronix.manmachine.model.sysprac.SysPracModel;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.ui.chapter.SubjectBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class SysPracPrsenter extends SysPracContract.Prsenter {


    /**
     * Nothing is prepared at start; each load begins only when the view calls one of the methods
     * below.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getSubjects(String userId) {
        // Loads the user's subject list; doOnSubscribe shows the dialog before the request runs,
        // so it stays visible for the whole load.
        mIModel.loadSubjectList(userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.loading);
                    }
                })
                .subscribe(new MineObserver<List<SubjectBean>>(mRxManager, true) {
                    // The cast is needed because setSubjectList is reached only through
                    // SysPracContract.View, while the other callbacks here call mIView directly.
                    @Override
                    protected void acceptData(List<SubjectBean> subjectBeanList) {
                        ((SysPracContract.View)mIView).setSubjectList(subjectBeanList);
                    }

                    @Override
                    protected void onCompleteOrError(boolean success, @Nullable Throwable e) {
                        // On failure the view refreshes its status first; the dialog is hidden
                        // whether or not the load succeeded.
                        if (!success) {
                            mIView.refreshStatus();
                        }
                        mIView.hideWaitDialog();
                    }
                });
    }

    @Override
    public void getSysPracData(String userId, String subjectId) {
        // Fetches the practice data for one of the user's subjects, with the same dialog handling
        // as the subject list.
        mIModel.loadSysPracData(userId, subjectId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.loading);
                    }
                })
                .subscribe(new MineObserver<SystemBean>(mRxManager, true) {
                    @Override
                    protected void acceptData(SystemBean systemBean) {
                        mIView.showSysPracDatas(systemBean);
                    }

                    @Override
                    protected void onCompleteOrError(boolean success, @Nullable Throwable e) {
                        // Here the dialog is hidden before the failure refresh, the reverse of the
                        // order in getSubjects.
                        mIView.hideWaitDialog();
                        if (!success) {
                            mIView.refreshStatus();
                        }
                    }
                });

    }

    @Override
    public void afterShare(String userId) {
        // Reports a share for the user and shows the returned ShareBean.
        mIModel.imitatePaperShare(userId)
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
                        // A failed share only closes the dialog; no status refresh is requested.
                        mIView.hideWaitDialog();
                    }
                });
    }

    @Override
    public SysPracContract.Model getModel() {
        return SysPracModel.getInstance();
    }

    /**
     * Builds a new presenter on every call instead of returning a shared instance.
     */
    public static BasePresenter getInstance() {
        return new SysPracPrsenter();
    }


}
