/*
 * Fragment contract with the same shape as the bundling variant. getCouponList on the Presenter
 * matches myCourseList on the Model argument for argument: two String filters and an Int page. The
 * resulting CourseBean list reaches the View via setAdapter, and setPage hands it a page number.
 */
package com.dorronix.manmachine.contract.mine

import com.dorronix.manmachine.model.bean.CourseBean
import com.dorronix.manmachine.sdk.base.BaseBean
import com.dorronix.manmachine.sdk.base.BasePresenter
import com.dorronix.manmachine.sdk.base.IBaseFragment
import com.dorronix.manmachine.sdk.base.IBaseModel
import io.reactivex.Observable

interface BuyCourseCommonContract {
    interface Model : IBaseModel {
        fun myCourseList(
            course_type: String,
            is_free: String,
            page: Int
        ): Observable<BaseBean<List<CourseBean>>>
    }

    interface View : IBaseFragment {
        fun setAdapter(couponLists: List<CourseBean>)
        fun setPage(page: Int)
    }
    abstract class Presenter : BasePresenter<Model, View>() {
        abstract fun getCouponList(course_type: String, is_free: String, page: Int)
    }
}
