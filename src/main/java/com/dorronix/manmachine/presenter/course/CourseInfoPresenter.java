/*
 * Loads the data behind a course detail screen: the course itself, its replay, its live session
 * and its lessons. Each method shows the loading window, then runs the request on the io scheduler
 * with delivery on the main thread, registered with mRxManager. On delivery the view is called
 * only when bean.data is non-null. The loading window is hidden on every path the callback has:
 * normal delivery, an exception in onNext, and onError. The four methods differ only in the model
 * call and the bean type that bean.data is cast to.
 */
package com.dorronix.manmachine.presenter.course;

import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.course.CourseInfoContract;
import com.dorronix.manmachine.model.bean.CourseInfoBean;
import com.dorronix.manmachine.model.bean.LessonBean;
import com.dorronix.manmachine.model.bean.LivingBean;
import com.dorronix.manmachine.model.bean.ReplayBean;
import com.dorronix.manmachine.model.course.CourseInfoMode;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CourseInfoPresenter extends CourseInfoContract.Presenter {
    public static CourseInfoPresenter newInstance() {
        return new CourseInfoPresenter();
    }

    @Override
    public CourseInfoContract.Model getModel() {
        return CourseInfoMode.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void showCourseInfo(String id, String couponContent) {
        // Shown on the caller's thread before subscribing, so one of the three hiddenLoadingWindow
        // calls below must balance it.
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.getCourseInfo(id, couponContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        try {
                            // Null data skips onCourseInfoBeanSuccess but still reaches the hide
                            // call below, so an empty response does not leave the window open.
                            if (bean.data != null){
                                mIView.onCourseInfoBeanSuccess((CourseInfoBean)bean.data);
                            }
                            mIView.hiddenLoadingWindow();
                        } catch (Exception e) {
                            // Reached when the cast or the view callback throws; hiding here keeps
                            // the window from staying open after the error.
                            mIView.hiddenLoadingWindow();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {
                        // Failure hook of the callback; without this call the window would stay up
                        // after a failed request.
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }

    @Override
    public void getReplay(String id) {
        // Same show-then-hide pattern as showCourseInfo, with the data cast to ReplayBean.
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.getReplay(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        try {
                            if (bean.data != null){
                                mIView.onReplayComeSucceed((ReplayBean)bean.data);
                            }
                            mIView.hiddenLoadingWindow();
                        } catch (Exception e) {
                            mIView.hiddenLoadingWindow();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }

    @Override
    public void getLiving(String id) {
        // Same pattern for the live session, with the data cast to LivingBean.
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.getLiving(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        try {
                            if (bean.data != null){
                                mIView.onLivingSucceed((LivingBean) bean.data);
                            }
                            mIView.hiddenLoadingWindow();
                        } catch (Exception e) {
                            mIView.hiddenLoadingWindow();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }

    @Override
    public void getLesson(String id) {
        // Same pattern for lessons, with the data cast to LessonBean.
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.getLesson(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        try {
                            if (bean.data != null){
                                mIView.onLessonSucceed((LessonBean) bean.data);
                            }
                            mIView.hiddenLoadingWindow();
                        } catch (Exception e) {
                            mIView.hiddenLoadingWindow();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }
}
