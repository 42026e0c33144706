/*
 * Ties together the test-result screen's view, model and presenter. The model loads a NewTestBean
 * for a user and paper and splits a test list into groups using lists of test ids, the presenter
 * exposes the same two operations, and the view receives the loaded bean.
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

public interface TestResultContract  {
    interface View extends IBaseActivity {
        void showTestBeas(NewTestBean testBeans);
    }

    interface Model extends IBaseModel {
        Observable<BaseBean<NewTestBean>> getTestBeans(String userId, String paperId);
        /**
         * Each inner list of parts holds test ids, and each resulting array slot holds the tests
         * matching one of those lists.
         */
        List<TestBean>[] getTestParts(List<TestBean> tests, List<List<Integer>> parts);
    }

    abstract class Prsenter extends BasePresenter<Model, View> {
        public abstract void getTestBeans(String userId, String paperId);
        public abstract List<TestBean>[] getTestParts(List<TestBean> tests, List<List<Integer>> parts);
    }

}
