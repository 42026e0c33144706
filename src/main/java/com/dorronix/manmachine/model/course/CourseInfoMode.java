/*
 * Forwards course detail requests to the RetrofitUtils API service. It asks for course info by id
 * and token, and for replay, living and lesson data each by a single id. Each method returns the
 * service's Observable of BaseBean as it comes, with no scheduler set, so subscribers decide the
 * threading.
 */
package com.dorronix.manmachine.model.course;

import com.dorronix.manmachine.contract.course.CourseInfoContract;
import com.dorronix.manmachine.model.bean.CourseInfoBean;
import com.dorronix.manmachine.model.bean.LessonBean;
import com.dorronix.manmachine.model.bean.LivingBean;
import com.dorronix.manmachine.model.bean.ReplayBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BaseModel;

import io.reactivex.Observable;

public class CourseInfoMode extends BaseModel implements CourseInfoContract.Model {

    public static CourseInfoMode newInstance() {
        return new CourseInfoMode();
    }

    @Override
    public Observable<BaseBean<CourseInfoBean>> getCourseInfo(String courseId, String token) {

        // Only this call sends a token; the other three send just the id.
        return RetrofitUtils.getApiService().courseInfo(courseId, token);

    }

    @Override
    public Observable<BaseBean<ReplayBean>> getReplay(String id) {
        // Resolves to a ReplayBean that carries the replay, lesson and course ids plus the
        // bjparams connection values.
        return RetrofitUtils.getApiService().getReplay(id);

    }

    @Override
    public Observable<BaseBean<LivingBean>> getLiving(String id) {
        return RetrofitUtils.getApiService().getLiving(id);

    }

    @Override
    public Observable<BaseBean<LessonBean>> getLesson(String id) {
        return RetrofitUtils.getApiService().getLesson(id);
    }
}
