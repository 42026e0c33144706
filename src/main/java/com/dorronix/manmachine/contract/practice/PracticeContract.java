/*
 * Declares the roles for the practice screen, covering loading questions, marking them collected,
 * resetting a paper and submitting answers. Every model request returns a BaseBean-wrapped
 * Observable except subAnsweOneByOne, which returns a plain String stream. The presenter mirrors
 * each request and adds loadTestFromIntent, which reads from an Android Intent instead.
 */
package com.dorronix.manmachine.contract.practice;

import android.content.Intent;

import com.dorronix.manmachine.model.bean.CollecteTestBean;
import com.dorronix.manmachine.model.bean.NewTestBean;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

public interface PracticeContract {
    interface View extends IBaseActivity {
        /**
         * Takes lists of TestBean, a different type from the NewTestBean that loadTests and
         * getCollectedTests return.
         */
        void showTests(List<TestBean> testBeans);
        void resetCollected(int position, boolean collected);
        void onError();
        void onRedo();
    }

    interface Model extends IBaseModel {
         Observable<BaseBean<NewTestBean>> loadTests(String token, String isPractice);
         Observable<BaseBean<CollecteTestBean>> collecteTest(String token, String isCollected);
         Observable<BaseBean<List<Object>>> resetTest(String paper_id);
         Observable<BaseBean<NewTestBean>> getCollectedTests(String paperid);
         /**
          * Returns Observable<String> rather than a BaseBean, so any parsing of the reply is left
          * to the subscriber.
          */
         Observable<String> subAnsweOneByOne(String token, String endtime, boolean isAuto, int spendtime, String issubmit);
    }

    abstract class Prsenter extends BasePresenter<Model,View> {
        public abstract void loadTests(String token, String isPractice);
        /**
         * Adds a position argument the model call lacks, matching resetCollected(position,
         * collected) in the view.
         */
        public abstract void collecteTest(String token, String isCollected,int position);
        /**
         * Takes a user token, while the model's resetTest takes a paper_id.
         */
        public abstract void resetTest(String userToken);
        public abstract void loadTestFromIntent(Intent intent);
        public abstract void getCollectedTests(String paperid);
        public abstract void subAnswerOneByOne(String token, String endtime, boolean isAuto, int spendtime, String issubmit);
    }
}
