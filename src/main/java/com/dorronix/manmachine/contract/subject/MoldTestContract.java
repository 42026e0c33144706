/*
 * Covers test entries: the Presenter's testentryData takes the same string id as the Model's
 * getTestentryData, and the View receives the TestentryBean list in onTestentrySuccess; no
 * empty-result callback is declared here.
 */
package com.dorronix.manmachine.contract.subject;

import com.dorronix.manmachine.model.bean.TestentryBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

public interface MoldTestContract {
    interface Model extends IBaseModel {
        Observable<BaseBean<List<TestentryBean>>> getTestentryData(String id);
    }

    interface View extends IBaseActivity {
        //返回数据
        void onTestentrySuccess(List<TestentryBean> testentryBeanList);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void testentryData(String id);
    }

}
