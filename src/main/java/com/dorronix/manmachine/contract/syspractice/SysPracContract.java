/*
 * Contract for one screen in an MVP setup: an abstract presenter typed on this contract's Model
 * and View, a view that takes the results, and a model that returns each result as an RxJava
 * Observable wrapped in BaseBean. Each of the three presenter requests has a matching model loader
 * and view callback.
 */
package com.dorronix.manmachine.contract.syspractice;

import com.dorronix.manmachine.model.bean.ShareBean;
import com.dorronix.manmachine.model.bean.SystemBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;
import com.dorronix.manmachine.ui.chapter.SubjectBean;

import io.reactivex.Observable;

import java.util.List;

public interface SysPracContract {
   abstract class Prsenter extends BasePresenter<SysPracContract.Model,SysPracContract.View>{
        public abstract void getSysPracData(String categoryId, String chaptersId);

        public abstract  void getSubjects(final String categoryId);

        public abstract void afterShare(final String categoryId);
    }
    interface View extends IBaseActivity{

        void showSysPracDatas(SystemBean examPaperBean);
        void setSubjectList(List<SubjectBean> subjectBeans);

        void showShareResult(ShareBean mShareBean);

        void refreshStatus();
    }
    interface Model extends IBaseModel{

        /**
         * Takes chaptersId before categoryId, the reverse of the presenter's getSysPracData, so
         * implementations must swap the two when passing them along.
         */
        Observable<BaseBean<SystemBean>> loadSysPracData(String chaptersId, String categoryId);

        Observable<BaseBean<List<SubjectBean>>> loadSubjectList(String categoryId);

        Observable<BaseBean<ShareBean>> imitatePaperShare(String categoryId);
    }
}
