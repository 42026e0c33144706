/*
 * Declares the answering screen's view, model and presenter. The model loads a paper's tests,
 * either per paper and user or as an ability test by paper alone, submits answers as a JSON
 * string, counts and lists unanswered tests and builds the JSON for each of the two submission
 * kinds. The presenter mirrors these calls, and the view is told about loaded tests and whether a
 * submission succeeded.
 */
package com.dorronix.manmachine.contract.answer;

import com.dorronix.manmachine.model.bean.NewTestBean;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

public interface TestingContract {
    interface View extends IBaseActivity {
        /**
         * Receives the loaded paper, whichever of the two load calls produced it.
         */
        void showTests(NewTestBean testBeans);

        /**
         * Answer submission result callbacks; the success or failure of either submit path is
         * reported here.
         */
        void onSubAnswerSucess();

        void onSubAnswerFailed();
    }

    interface Modle extends IBaseModel {

        /**
         * Paper id comes before user id here, the reverse of the test-result contract's
         * getTestBeans.
         */
        Observable<BaseBean<NewTestBean>> getTests(String paperId, String userId);

        /**
         * Ability tests are loaded by paper id alone, with no user id.
         */
        Observable<BaseBean<NewTestBean>> getAblityTests(String paperId);


        /**
         * 提交能力测评答案
         *
         * @param mPaperId     试卷id
         * @param mUserId      用户id
         * @param mAbilityJson 数据
         */
        Observable<BaseBean<List<Object>>> subAblityTestTogether(String mPaperId, String mUserId, String mAbilityJson);

        /**
         * 提交答案
         *
         * @param mPaperId     试卷id
         * @param mUserId      用户id
         * @param mPartId      部分id
         * @param mChapterId   章节id
         * @param mAbilityJson 数据
         */
        Observable<BaseBean<List<Object>>> subMineAnswerTogether(String mPaperId, String mUserId, long mPartId, long mChapterId, String mAbilityJson);

        /**
         * 获取未作答列表
         */
        List<TestBean> getUnAnsweredTests(List<TestBean> tests);

        /**
         * 获取未作答的数量
         */
        int getUnAnsweredCount(List<TestBean> tests);

        /**
         * 生成自测题数据格式
         */
        String getAnswerJson(List<TestBean> tests);

        /**
         * 生成能力测评数据格式
         */
        String getAblityTestAnswerJson(List<TestBean> tests);
    }

    abstract class Presenter extends BasePresenter<Modle, View> {
        public abstract void getTests(String paperId, String userId);

        public abstract void getAblityTests(String paperId);

        /**
         * Takes the JSON expected to come from getAblityTestAnswerJson.
         */
        public abstract void subAblityTestAnswer(String paperId, String userId, String abilityJson);


        /**
         * Takes the JSON expected to come from getAnswerJson, together with the part and chapter
         * the answers belong to.
         */
        public abstract void subMineAnswer(String paperId, String userId, long partId, long chapterId, String abilityJson);


        /**
         * Unanswered list and count both work on the same test list, so the count should match the
         * list's size.
         */
        public abstract List<TestBean> getUnAnsweredTests(List<TestBean> tests);


        public abstract int getUnAnsweredCount(List<TestBean> tests);


        public abstract String getAblityTestAnswerJson(List<TestBean> tests);


        public abstract String getAnswerJson(List<TestBean> tests);

    }
}
