/*
 * Declares the roles for test reports: the model fetches a BaseBean-wrapped list of TestReportBean
 * for a token, the presenter has a same-named abstract method taking that token, and the view
 * receives the list through showTestReports.
 */
package com.dorronix.manmachine.contract.imitate;

import com.dorronix.manmachine.model.bean.TestReportBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

public interface TestReportContract {
    interface View extends IBaseActivity{
        void showTestReports(List<TestReportBean> reports);
    }
    interface Model extends IBaseModel{
        Observable<BaseBean<List<TestReportBean>>> getTestReports(String token);
    }
    abstract class Prsenter extends BasePresenter<Model,View>{
        public abstract void getTestReports(String token);
    }
}
