/*
 * Loads one tab of coupons. getCouponList asks the model for the coupons matching the given type
 * string on the io scheduler. On the main thread it gives the raw list to the view's adapter for
 * code "200", or shows the server message otherwise. TYPE holds this tab's query value, but the
 * method sends its argument, so the caller decides which string reaches the model. No loading
 * window is opened or closed here.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.mine.MineCouponAllContract;
import com.dorronix.manmachine.model.mine.MineCouponAllModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 全部优惠券
 */

public class MineCouponAllPresenter extends MineCouponAllContract.Presenter {
    Activity mActivity;
    /**
     * 全部优惠券
     */
    public static final String TYPE = "all";

    public MineCouponAllPresenter(Activity activity) {
        mActivity = activity;
    }

    public static MineCouponAllPresenter newInstance(Activity activity) {
        return new  MineCouponAllPresenter(activity);
    }

    @Override
        public void onStart() {

    }

    @Override
    public MineCouponAllContract.Model getModel() {
        return MineCouponAllModel.newInstance();
    }

    @Override
    public void getCouponList(String type) {
        mRxManager.register(mIModel.couponList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        if ("200".equals(bean.code)) {
                            // A null or empty list is handed to setAdapter as is.
                            List couponBeans = (List) bean.data;
                            mIView.setAdapter(couponBeans);
                        } else {
                            mIView.showToast(bean.message);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                })));
    }
}
