/*
 * Pages through a course list from the model's myCourseList and keeps one growing list for the
 * view. Each getCouponList call runs on the io scheduler, is delivered on the main thread and is
 * registered with mRxManager. A "200" answer with items replaces the list for page 1 or extends it
 * for later pages, then the full list goes to setAdapter and page+1 goes to setPage. Other codes
 * only show the server message as a toast.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.mine.BuyCourseCommonContract;
import com.dorronix.manmachine.model.bean.CourseBean;
import com.dorronix.manmachine.model.mine.BuyCourseCommonModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BuyCourseCommonPresenter extends BuyCourseCommonContract.Presenter{

    public static BuyCourseCommonPresenter newInstance(Activity mActivity) {
        BuyCourseCommonPresenter basePresenter = new BuyCourseCommonPresenter(mActivity);
        return basePresenter;
    }

    private List<CourseBean> buyCourseBeans = new ArrayList<>();
    private Activity mActivity;
    public BuyCourseCommonPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public BuyCourseCommonContract.Model getModel() {
        BuyCourseCommonModel model = BuyCourseCommonModel.newInstance();
        return model;
    }

    @Override
    public void getCouponList(String status , String ts,int page) {
         mRxManager.register(mIModel.myCourseList(status,ts,page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        if ("200".equals(baseBean.code)) {
                            List<CourseBean> mClassBean = (List<CourseBean>) baseBean.data;
                            // A null or empty page returns early, leaving the page counter as it
                            // was. An empty reload of page 1 clears the old
                            // items.
                            if (mClassBean == null || mClassBean.size() == 0) {
                                if (page == 1) {
                                    buyCourseBeans = new ArrayList<>();
                                    mIView.setAdapter(buyCourseBeans);
                                }
                                return;
                            }
                            // Appending keeps earlier pages on screen because setAdapter always
                            // receives the whole list. With 20 items held, a page 3 answer of 8
                            // items shows 28 and asks the view to store page 4 next.
                            if(page != 1)
                                buyCourseBeans.addAll(mClassBean);
                            else buyCourseBeans = mClassBean;
                            mIView.setAdapter(buyCourseBeans);
                            mIView.setPage(page+1);
                        } else {
                            mIView.showToast(baseBean.message);
                        }
                    }

                    @Override
                    public void onError() {
                    }
                }))
        );
    }

    /**
     * Swaps in another list as the accumulated state. Responses for pages after the first extend
     * that list, and a page 1 response discards it.
     */
    public void setBuyCourseBeans(List<CourseBean> buyCourseBeans) {
        this.buyCourseBeans = buyCourseBeans;
    }

    @Override
    public void onStart() {

    }
}
