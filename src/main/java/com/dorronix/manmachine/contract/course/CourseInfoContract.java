/*
 * Declares the roles for the online course detail screen. The model exposes four BaseBean-wrapped
 * Observable requests: course info keyed by id and type, plus lessons, live sessions and replays,
 * each keyed by a course id. The presenter mirrors each request with an abstract method of the
 * same arguments. The view has a success callback per payload type and an empty callback for
 * course info.
 */
package com.dorronix.manmachine.contract.course;

import com.dorronix.manmachine.model.bean.CourseInfoBean;
import com.dorronix.manmachine.model.bean.LessonBean;
import com.dorronix.manmachine.model.bean.LivingBean;
import com.dorronix.manmachine.model.bean.ReplayBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.IBaseActivity;
import com.dorronix.manmachine.sdk.base.IBaseModel;

import io.reactivex.Observable;

/**
 * describe：在线课时详情 contract
 */
public interface CourseInfoContract {
    interface View extends IBaseActivity {
        void onCourseInfoBeanSuccess(CourseInfoBean courseInfoBean);
        void onCourseInfoBeanEmpty();
        void onLessonSucceed(LessonBean lessonBeans);
        void onLivingSucceed(LivingBean livingBean);
        void onReplayComeSucceed(ReplayBean replayBeans);
    }

    interface Model extends IBaseModel {
         // 课程介绍详情
         Observable<BaseBean<CourseInfoBean>> getCourseInfo(String id, String type);
        // 课时列表
         Observable<BaseBean<LessonBean>> getLesson(String cour_id);
        // 直播
         Observable<BaseBean<LivingBean>> getLiving(String cour_id);
        // 回放
         Observable<BaseBean<ReplayBean>> getReplay(String cour_id);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        /**
         * 课程介绍详情
         */
        public abstract void showCourseInfo(String id,String type);
        /**
         * These three share their names and single course-id argument with the model methods but
         * return void. They hand nothing back to the caller, so onLessonSucceed, onLivingSucceed
         * and onReplayComeSucceed are the declared way to receive that data.
         */
        public abstract void getLesson(String cour_id);
        public abstract void getLiving(String cour_id);
        public abstract void getReplay(String cour_id);
        }
}
