/*
 * Drives the testing screen: it fetches question sets, passes answer-sheet helpers through to the
 * model, and submits answers. Each network method follows one pattern: a wait dialog opens when
 * the model's observable is subscribed, a MineObserver built with mRxManager hands the data to the
 * view, and onCompleteOrError closes the dialog. The submission methods also tell the view about a
 * failure when isSuccess is false. The list helpers keep no state in the presenter.
 */
package com.dorronix.manmachine.presenter;

import android.support.annotation.Nullable;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.answer.TestingContract;
import com.dorronix.manmachine.contract.chapter.MineObserver;
import com.dorronix.manmachine.model.TestingModel;
import com.dorronix.manmachine.model.bean.NewTestBean;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class TestingPrsenter extends TestingContract.Presenter {
    @Override
    public void onStart() {

    }

    @Override
    public TestingContract.Modle getModel() {
        return TestingModel.getInstance();
    }

    /**
     * Loads one paper's questions for a user. The dialog opens in doOnSubscribe, so it appears
     * when subscription starts, not when the observable is built. It is closed in
     * onCompleteOrError, which does not check isSuccess, so it is hidden for either value of the
     * flag.
     */
    @Override
    public void getTests(String paperId,String userId) {
        mIModel.getTests(paperId,userId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.loading);
                    }
                }).subscribe(new MineObserver<NewTestBean>(mRxManager,true) {
            @Override
            protected void acceptData(NewTestBean list) {
                mIView.showTests(list);
            }

            @Override
            protected void onCompleteOrError(boolean isSuccess, @Nullable Throwable throwable) {
                mIView.hideWaitDialog();
            }
        });



    }

    /**
     * Hands the raw list to the model and returns its result unchanged, as getAnswerJson,
     * getAblityTestAnswerJson and getUnAnsweredCount also do.
     */
    @Override
    public List<TestBean> getUnAnsweredTests(List<TestBean> mRawTests) {
        return mIModel.getUnAnsweredTests(mRawTests);
    }

    @Override
    public String getAnswerJson(List<TestBean> mRawTests) {
        return mIModel.getAnswerJson(mRawTests);
    }

    @Override
    public String getAblityTestAnswerJson(List<TestBean> mRawTests) {
        return mIModel.getAblityTestAnswerJson(mRawTests);
    }

    /**
     * Submits chapter answers together with the wrong and right counts. On failure,
     * onSubAnswerFailed runs before hideWaitDialog. On success the view hears about it only
     * through acceptData calling onSubAnswerSucess.
     */
    @Override
    public void subMineAnswer(String courseId, String userId, long wrong, long right, String answer) {
        mIModel.subMineAnswerTogether(courseId,userId,wrong,right,answer)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.sub_paper_answer_ing);
                    }
                }).subscribe(new MineObserver<List<Object>>(mRxManager,true) {
            @Override
            protected void acceptData(List<Object> list) {
                mIView.onSubAnswerSucess();;
            }

            @Override
            protected void onCompleteOrError(boolean isSuccess, @Nullable Throwable throwable) {
                if(!isSuccess) {//请求失败
                    mIView.onSubAnswerFailed();;
                }
               mIView.hideWaitDialog();
            }
        });
    }

    /**
     * Same flow as subMineAnswer, for an ability test. userId and paperId reach the model in that
     * order.
     */
    @Override
    public void subAblityTestAnswer(String userId, String paperId, String answer) {
        mIModel.subAblityTestTogether(userId,paperId,answer)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.sub_paper_answer_ing);
                    }
                }).subscribe(new MineObserver<List<Object>>(mRxManager,true) {
            @Override
            protected void acceptData(List<Object> list) {
                mIView.onSubAnswerSucess();;
            }

            @Override
            protected void onCompleteOrError(boolean isSuccess, @Nullable Throwable throwable) {
                if(!isSuccess) {//请求失败
                    mIView.onSubAnswerFailed();;
                }
                mIView.hideWaitDialog();
            }

        });
    }

    @Override
    public int getUnAnsweredCount(List<TestBean> mRawTests) {
        return mIModel.getUnAnsweredCount(mRawTests);
    }

    /**
     * Ability-test variant of getTests, with the same dialog handling; its result also goes to
     * showTests.
     */
    @Override
    public void getAblityTests(String ablityTestId) {
        mIModel.getAblityTests(ablityTestId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIView.showWaitDialog(R.string.loading);
                    }
                }).subscribe(new MineObserver<NewTestBean>(mRxManager,true) {
            @Override
            protected void acceptData(NewTestBean list) {
                mIView.showTests(list);
            }

            @Override
            protected void onCompleteOrError(boolean isSuccess, @Nullable Throwable throwable) {
                mIView.hideWaitDialog();
            }
        });

    }

    /**
     * Each call returns a new presenter; nothing is cached.
     */
    public static BasePresenter getInstance() {
        return  new TestingPrsenter();
    }
}
