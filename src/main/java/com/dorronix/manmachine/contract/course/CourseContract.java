/*
 * Declares the roles for the course list screen. The one model request returns a BaseBean-wrapped
 * list of CourseBean for a category, teacher, type and keyword. The presenter's single abstract
 * method takes those same four strings.
 */
package com.dorronix.manmachine.contract.course;

import com.dorronix.manmachine.model.bean.CourseBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

import java.util.List;

/**
 * describe：课程列表 contract
 */
public interface CourseContract {
    /**
     * Four callbacks cover empty, loaded, load-more-empty and banner results, all for CourseBean
     * lists, though the presenter declares only the banner request.
     */
    interface View extends IBaseActivity {
        void onCourseListEmpty();
        void oncListLoadSuccess(List<CourseBean> data);
        void onCourseListLoadMoreEmpty();
        void onchoolBannerSuccess( List<CourseBean> data);
    }

    interface Model extends IBaseModel {
         // 课程列表与搜索
         Observable<BaseBean<List<CourseBean>>> getcourselist(String category_id, String teacher_id, String type, String keyword);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * banner条数据
         */
        public abstract void schoolBanner(String category_id,String teacher_id,String type,String keyword);
        }
}
