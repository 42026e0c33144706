/*
 * Describes a single weekly report page: the Model fetches the report data by a string id and a
 * list of ebook strings by type, and the View receives each result through its own callback.
 */
package com.dorronix.manmachine.contract.stu;

import com.dorronix.manmachine.model.bean.WeeklyNewBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

public interface WeeklyNewContract {
    interface Model extends IBaseModel {
        //获取周评数据
        Observable<BaseBean<WeeklyNewBean>> getWeeklyData(String id);
        //获取电子书的数据
        Observable<BaseBean<List<String>>> getEbookData(String type);
    }

    interface View extends IBaseActivity {
        //周评的返回状态
        void onWeeklyNewSuccess(WeeklyNewBean weeklyNewBean);
        //电子书的数据
        void onEbookSuccess(List<String> strings,String title);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void weeklyNewData(String id);
        /**
         * eBookData takes a report id as well as the type, while getEbookData takes only the type;
         * onEbookSuccess passes a title along with the strings.
         */
        public abstract void eBookData(String reportId,String type);
    }

}
