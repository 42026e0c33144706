/*
 * Carries the weekly report list: the Model fetches WeekreportBean items reactively, the
 * Presenter's weeklyData takes no arguments, and the View has separate callbacks for an empty
 * result and a successful one.
 */
package com.dorronix.manmachine.contract.stu;

import com.dorronix.manmachine.model.bean.WeekreportBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

public interface WeeklyContract {
    interface Model extends IBaseModel {
        //获取周评的数据
        Observable<BaseBean<List<WeekreportBean>>> getWeeklyList();
    }

    interface View extends IBaseActivity {
        //空的处理方式
        void onWeeklyListEmpty();
        //成功的处理方式
        void onWeeklyListSuccess(List<WeekreportBean> weekreportBeen);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void weeklyData();
    }

}
