/*
 * Sets the MVP contract for retrying wrong answers. The Model exposes two reactive requests: one
 * for error chapters filtered by id, grade and type, and one for a subject list scoped by token
 * and user id. The Presenter starts each request, and the View receives the lists and can refresh
 * its status.
 */
package com.dorronix.manmachine.contract.rerror;

import com.dorronix.manmachine.model.bean.ErrorChapterBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;
import com.dorronix.manmachine.ui.chapter.SubjectBean;

import io.reactivex.Observable;

import java.util.List;

/*
 * 错题重练
 */

public interface RerrorContract {

    interface Model extends IBaseModel {

        /**
         * 获取列表
         */
        Observable<BaseBean<List<ErrorChapterBean>>> loadErrorChapters(int id, String grade_id, String type);

        /**
         * 获取科目列表
         */
        Observable<BaseBean<List<SubjectBean>>> loadSubjectList(String token,String user_id);
    }

    interface View extends IBaseActivity {

        /**
         * 显示列表
         */
        void showErrorChapters(List<ErrorChapterBean> mList);

        //全屏状态显示
        void refreshStatus();
        /**
         * 弹窗
         * */
        void setSubjectList(List<SubjectBean> list);

    }

    /**
     * RerrorPrsenter implements this class; it shows a wait dialog for each request and calls
     * refreshStatus when a request fails.
     */
    abstract class Prsenter extends BasePresenter<Model, View> {
        public abstract void loadChapters(int id, String grade_id, String type);
        public abstract void getSubjectList(String token,String user_id);
    }
}
