/*
 * Loads one page of the course list and routes the result by page number and by whether the page
 * holds any items. The request runs on the io scheduler, is delivered on the main thread and is
 * registered with mRxManager.
 */
package com.dorronix.manmachine.presenter.course;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorronix.manmachine.contract.course.CourseContract;
import com.dorronix.manmachine.model.course.CourseModle;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;
import com.dorronix.manmachine.sdk.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CoursePresenter extends CourseContract.Presenter {
    public static CoursePresenter newInstance() {
        return new CoursePresenter();
    }

    @Override
    public CourseContract.Model getModel() {
        return CourseModle.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void schoolBanner(String type, String type1, String page, String type2) {
        mRxManager.register(mIModel.getcourselist(type, type1, page, type2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        try {
                            // Null data is treated as an empty list.
                            List list = (List) bean.data;
                            // String.valueOf prints "null" for a null list instead of throwing.
                            LogUtils.d(String.valueOf(list));
                            if (list != null && list.size()>0) {
                                // The page is compared as text, so only "1" counts as the first
                                // page and "01" is treated as a later page. For example, page "1"
                                // with items calls onchoolBannerSuccess, while page "2" with zero
                                // items calls onCourseListLoadMoreEmpty.
                                if(TextUtils.equals("1",page)){
                                    mIView.onchoolBannerSuccess(list);
                                }else {
                                    mIView.oncListLoadSuccess(list);
                                }
                            } else {
                                if(TextUtils.equals("1",page)){
                                    mIView.onCourseListEmpty();
                                }else {
                                    mIView.onCourseListLoadMoreEmpty();
                                }
                            }
                        }  catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // A failed request gets no view callback, so neither empty-state method runs
                    // for it.
                    @Override
                    public void onError() {

                    }
                })));
    }
}
