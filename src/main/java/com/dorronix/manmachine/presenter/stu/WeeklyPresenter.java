/*
 * Fetches the weekly list for the list screen, running the request on the io scheduler and
 * delivering it on the main thread. The result is routed to either a success callback or an empty
 * callback. The subscription is registered with mRxManager, and no loading window is involved.
 */
package com.dorronix.manmachine.presenter.stu;

import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.stu.WeeklyContract;
import com.dorronix.manmachine.model.stu.WeeklyModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WeeklyPresenter extends WeeklyContract.Presenter {
    public static WeeklyPresenter newInstance() {
        return new WeeklyPresenter();
    }

    @Override
    public WeeklyContract.Model getModel() {
        return WeeklyModel.newInstance();
    }

    /**
     * 周目列表数据
     */


    @Override
    public void weeklyData() {
        // The result reaches the view through exactly one of two callbacks, chosen by whether the
        // list has any items.
        mRxManager.register(mIModel.getWeeklyList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<List>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<List> baseBean) {
                        try {
                            // A null data goes to onWeeklyListEmpty. 0 items goes to the
                            // empty callback and 3 items goes to the success callback.
                            if (baseBean.data != null && baseBean.data.size() > 0) {
                                mIView.onWeeklyListSuccess(baseBean.data);
                            } else {
                                mIView.onWeeklyListEmpty();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    // A network failure calls neither callback, so the view cannot tell a failure
                    // apart from a request still in progress.
                    @Override
                    public void onError() {

                    }

                })));
    }

    @Override
    public void onStart() {

    }
}
