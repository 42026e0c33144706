/*
 * Drives the test-result screen by calling the model and passing results to the view. Loading
 * shows a wait dialog when the request is subscribed, hands the bean to showTestBeas on success
 * and hides the dialog whether the request completes or fails. Splitting tests into parts is
 * passed straight to the model.
 */
package com.dorronix.manmachine.contract.answer;

import android.support.annotation.Nullable;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.chapter.MineObserver;
import com.dorronix.manmachine.model.bean.NewTestBean;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class TestResultPrsenter extends TestResultContract.Prsenter {
    @Override
    public void getTestBeans(String userId, String paperId) {
        mIModel.getTestBeans(userId, paperId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.loading);
                    }
                }).subscribe(new MineObserver<NewTestBean>(mRxManager, true) {
            @Override
            protected void acceptData(NewTestBean data) {
                mIView.showTestBeas(data);
            }

            @Override
            protected void onCompleteOrError(boolean isComplete, @Nullable Throwable e) {
                // Runs for both success and failure, so the dialog never stays open after the
                // request ends.
                mIView.hideWaitDialog();
            }
        });
    }

    @Override
    public List<TestBean>[] getTestParts(List<TestBean> tests, List<List<Integer>> parts) {
        // Synchronous; no request or dialog is involved.
        return mIModel.getTestParts(tests, parts);
    }


    @Override
    public void onStart() {

    }

    @Override
    public TestResultContract.Model getModel() {
        // Builds a new model on every call.
        return TestResultModel.getInstance();
    }


    public static BasePresenter getInstance() {
        return new TestResultPrsenter();
    }


}
