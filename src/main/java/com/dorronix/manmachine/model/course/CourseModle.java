/*
 * Fetches a page of courses for a subject from the RetrofitUtils API service and returns its
 * Observable unchanged.
 */
package com.dorronix.manmachine.model.course;

import com.dorronix.manmachine.contract.course.CourseContract;
import com.dorronix.manmachine.model.bean.CourseBean;
import com.dorronix.manmachine.network.RetrofitUtils;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.base.BaseModel;

import io.reactivex.Observable;

import java.util.List;


public class CourseModle extends BaseModel implements CourseContract.Model {

    public static CourseModle newInstance() {
        return new CourseModle();
    }


    @Override
    public Observable<BaseBean<List<CourseBean>>> getcourselist(String subjectId, String pagesize, String pagenum, String type) {
        // Page size and number arrive as strings and pass through unchecked. The fixed "mmc"
        // string is added as a fifth argument on every call, so callers cannot change it.
        return RetrofitUtils.getApiService().getcourselist(subjectId, pagesize, pagenum, type,"mmc");
    }
}
