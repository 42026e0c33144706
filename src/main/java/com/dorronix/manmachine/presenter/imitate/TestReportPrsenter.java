/*
 * Fetches the test reports for a paper through TestReportModel and shows them. A wait dialog opens
 * when the request is subscribed, the list of TestReportBean goes to showTestReports, and the
 * dialog closes on completion or failure.
 */
package com.dorronix.manmachine.presenter.imitate;

import android.support.annotation.Nullable;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.chapter.MineObserver;
import com.dorronix.manmachine.contract.imitate.TestReportContract;
import com.dorronix.manmachine.model.bean.TestReportBean;
import com.dorronix.manmachine.model.imitate.TestReportModel;
import com.dorronix.manmachine.sdk.base.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class TestReportPrsenter extends TestReportContract.Prsenter {

    @Override
    public TestReportContract.Model getModel() {
        return TestReportModel.getInstance();
    }

    @Override
    public void onStart() {

    }


    /**
     * Returns a new presenter on each call, typed as BasePresenter.
     */
    public static BasePresenter getInstance() {
        return new TestReportPrsenter();
    }

    @Override
    public void getTestReports(String paperId) {
        // The observer is a MineObserver built on mRxManager. Only acceptData receives the list,
        // and onCompleteOrError ignores both success and the error, so a failure shows nothing
        // beyond closing the dialog.
        mIModel.getTestReports(paperId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.loading);
                    }
                })
                .subscribe(new MineObserver<List<TestReportBean>>(mRxManager, true) {
                    @Override
                    protected void acceptData(List<TestReportBean> datas) {
                        mIView.showTestReports(datas);
                    }

                    @Override
                    protected void onCompleteOrError(boolean success, @Nullable Throwable e) {
                        mIView.hideWaitDialog();
                    }
                });
    }
}
