/*
 * Loads the data for one weekly detail screen and the e-book list that belongs to it, each through
 * a model request that runs on the io scheduler and is delivered on the main thread. Both
 * subscriptions are registered with mRxManager. weeklyNewData manages the loading window itself;
 * eBookData uses none, and passes the caller's title through to the view alongside the list.
 */
package com.dorronix.manmachine.presenter.stu;

import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.stu.WeeklyNewContract;
import com.dorronix.manmachine.model.bean.WeeklyNewBean;
import com.dorronix.manmachine.model.stu.WeeklyNewModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WeeklyNewPresenter extends WeeklyNewContract.Presenter {
    public static WeeklyNewPresenter newInstance() {
        return new WeeklyNewPresenter();
    }

    @Override
    public WeeklyNewContract.Model getModel() {
        return WeeklyNewModel.newInstance();
    }

    /**
     * 周目详情数据
     *
     */

    @Override
    public void weeklyNewData(String id) {
        // Shown before the request starts; every outcome of this request (success, a throwing view
        // callback, or an error) hides it again.
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.getWeeklyData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<WeeklyNewBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<WeeklyNewBean> baseBean) {

                        try {
                            WeeklyNewBean data = baseBean.data;
                            mIView.onWeeklyNewSuccess(data);
                            // Hidden after onWeeklyNewSuccess returns, so the window covers the
                            // view while it renders the data.
                            mIView.hiddenLoadingWindow();
                        } catch (Exception e) {
                            // This runs when onWeeklyNewSuccess throws, so a failing view update
                            // still clears the window.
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

    /**
     * 电子书数据
     */

    @Override
    public void eBookData(String id, String title) {
        // The title is not sent to the server; it is captured here and handed back unchanged to
        // onEbookSuccess with the list.
        mRxManager.register(mIModel.getEbookData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<List>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<List> trainningBean) {
                        try {
                            mIView.onEbookSuccess(trainningBean.data, title);

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }

                    // On failure the view gets no e-book callback and no title.
                    @Override
                    public void onError() {

                    }

                })));
    }

    @Override
    public void onStart() {

    }
}
