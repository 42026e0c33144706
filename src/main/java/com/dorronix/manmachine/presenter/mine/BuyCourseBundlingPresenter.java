/*
 * Loads pages of courses through the model's myCourseList and keeps the combined list that the
 * view shows. getCouponList requests a page using status and ts. On a "200" answer it either
 * starts the list over or appends to it, then gives the whole list to setAdapter and tells the
 * view the next page number. buyCourseBeans is the state shared between pages, and it can be
 * replaced from outside through setBuyCourseBeans.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.mine.BuyCourseBundlingContract;
import com.dorronix.manmachine.model.bean.CourseBean;
import com.dorronix.manmachine.model.mine.BuyCourseBundlingModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BuyCourseBundlingPresenter extends BuyCourseBundlingContract.Presenter{

    public static BuyCourseBundlingPresenter newInstance(Activity mActivity) {
        BuyCourseBundlingPresenter basePresenter = new BuyCourseBundlingPresenter(mActivity);
        return basePresenter;
    }

    private List<CourseBean> buyCourseBeans = new ArrayList<>();
    private Activity mActivity;
    public BuyCourseBundlingPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public BuyCourseBundlingContract.Model getModel() {
        BuyCourseBundlingModel model = BuyCourseBundlingModel.newInstance();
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
                            // A null or empty page returns early, so the page number does not
                            // change. If page 1 is reloaded and comes back empty, the shown list
                            // is emptied.
                            if (mClassBean == null || mClassBean.size() == 0) {
                                if (page == 1) {
                                    buyCourseBeans = new ArrayList<>();
                                    mIView.setAdapter(buyCourseBeans);
                                }
                                return;
                            }
                            // Page 1 takes the server's list object itself as buyCourseBeans, and
                            // later pages add to it. For example, page 1 with 10 items gives 10
                            // and setPage(2), then page 2 with 5 items gives 15 and setPage(3).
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
     * Replaces the accumulated list. A response for any page other than 1 appends onto the list
     * set here, while a page 1 response replaces it again.
     */
    public void setBuyCourseBeans(List<CourseBean> buyCourseBeans) {
        this.buyCourseBeans = buyCourseBeans;
    }

    @Override
    public void onStart() {

    }
}
