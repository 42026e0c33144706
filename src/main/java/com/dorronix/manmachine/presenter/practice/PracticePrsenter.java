/*
 * Drives a practice screen by asking the shared PracticeModel for Observables and passing their
 * results to the view. Each network request except answer submission shows a wait dialog or
 * loading window as it is subscribed and subscribes through a MineObserver tied to mRxManager.
 * That observer's onCompleteOrError hook hides the dialog whether the call succeeded or failed.
 * Answer submission only logs its outcome, and loadTestFromIntent rebuilds questions from a JSON
 * extra without any request.
 */
package com.dorronix.manmachine.presenter.practice;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.chapter.MineObserver;
import com.dorronix.manmachine.contract.practice.PracticeContract;
import com.dorronix.manmachine.model.bean.CollecteTestBean;
import com.dorronix.manmachine.model.bean.NewTestBean;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.model.practice.PracticeModel;
import com.dorronix.manmachine.sdk.utils.LogUtils;
import com.dorronix.manmachine.util.JsonUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

public class PracticePrsenter extends PracticeContract.Prsenter {

    @Override
    public void onStart() {

    }

    @Override
    public void loadTests(String testId, String freeId) {
        LogUtils.e( "testpaperid: " + testId + " type: " + freeId);
        mIModel.loadTests(testId, freeId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe runs before the request is sent, so the dialog is up
                        // before any result can arrive; onCompleteOrError below takes it down.
                        mIView.showWaitDialog(R.string.loading);
                    }
                })
                .subscribe(new MineObserver<NewTestBean>(mRxManager,
                        true) {

                    @Override
                    protected void acceptData(NewTestBean o) {
                        // Only the question list of the wrapper reaches the view; other fields of
                        // NewTestBean are dropped.
                        List<TestBean> questions = o.getQuestions();
                        mIView.showTests(questions);
                    }

                    @Override
                    protected void onCompleteOrError(boolean success, @Nullable
                            Throwable e) {
                        // Called on both success and failure, so the dialog never stays open after
                        // the stream ends.
                        mIView.hideWaitDialog();
                    }

                });
    }

    @Override
    public void collecteTest(String testPaperId, String testId, final int position) {
        mIModel.collecteTest(testPaperId, testId).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // An empty message is passed here, unlike the loading string used by loadTests.
                mIView.showWaitDialog("");
            }
        }).subscribe(new MineObserver<CollecteTestBean>(mRxManager, true) {
            @Override
            protected void acceptData(CollecteTestBean collecteTestBean) {
                // Only status 1 counts as collected; 0 or any other value gives false. For
                // example, status 1 calls resetCollected(position, true). position is final so the
                // anonymous observer can capture it.
                boolean newState = collecteTestBean.getStatus() == 1 ? true : false;
                mIView.resetCollected(position, newState);
            }

            @Override
            protected void onCompleteOrError(boolean success, @Nullable Throwable e) {
                mIView.hideWaitDialog();
            }
        });
    }

    @Override
    public void subAnswerOneByOne(String testPaperId, String testId, boolean isCorrect, int button, String op) {
        // No dialog and no MineObserver here: the subscription is not registered with mRxManager,
        // and the server reply or error is only written to the log.
        mIModel.subAnsweOneByOne(testPaperId, testId, isCorrect, button, op).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                LogUtils.e("单个试题提交: " + s);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LogUtils.e("单个试题提交: " + throwable.toString());
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        });

    }

    @Override
    public void loadTestFromIntent(Intent intent) {
        // 还原没做完的单元测试
        if (intent != null) {
            // The "undo_test" extra is read as a JSON array of TestBean; with a null intent
            // nothing is shown and the view keeps its state.
            List<TestBean> tests = JsonUtils.json2List(intent.getStringExtra("undo_test"), TestBean.class);
            mIView.showTests(tests);
        }
    }

    @Override
    public void getCollectedTests(String paperId) {
        mIModel.getCollectedTests(paperId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.loading);
                    }
                })
                .subscribe(new MineObserver<NewTestBean>(mRxManager, true) {

                    @Override
                    protected void acceptData(NewTestBean o) {
                        // Guards against a null body so showTests is only called with a real
                        // response.
                        if (o != null) {
                            mIView.showTests(o.getQuestions());
                        }
                    }

                    @Override
                    protected void onCompleteOrError(boolean success, @Nullable Throwable e) {
                        mIView.hideWaitDialog();
                    }
                });
    }

    @Override
    public void resetTest(String paperId) {
        mIModel.resetTest(paperId).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                // Uses the loading window rather than the wait dialog, so it must be closed with
                // hiddenLoadingWindow, not hideWaitDialog.
                mIView.showLoadingWindow();
            }
        }).subscribe(new MineObserver<List<Object>>(mRxManager, true) {
            @Override
            protected void acceptData(List<Object> o) {
                mIView.onRedo();
            }

            @Override
            protected void onCompleteOrError(boolean success, @Nullable Throwable e) {
                // onError is reported only on failure, while the window is hidden in both cases.
                if (!success) {
                    mIView.onError();
                }
                mIView.hiddenLoadingWindow();
            }
        });
    }

    @Override
    public PracticeContract.Model getModel() {
        return PracticeModel.getInstance();
    }


    public static PracticeContract.Prsenter getInstance() {
        // Each call builds a new presenter; nothing is cached.
        return new PracticePrsenter();
    }

}
