/*
 * Loads one tab of coupons. getCouponList asks the model for the coupons matching the given type
 * string on the io scheduler. On the main thread it gives the raw list to the view's adapter for
 * code "200", or shows the server message otherwise. TYPE holds this tab's query value, but the
 * method sends the argument it receives, so callers choose the string. No loading window is opened
 * or closed.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.mine.MineCouponNotUseContract;
import com.dorronix.manmachine.model.mine.MineCouponNotUseModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 未使用优惠券
 */

public class MineCouponNotUsePresenter extends MineCouponNotUseContract.Presenter {
    Activity mActivity;
    /**
     * Query value for this tab; used only where a caller passes it into getCouponList.
     */
    public static final String TYPE = "useable";

    public MineCouponNotUsePresenter(Activity activity) {
        mActivity = activity;
    }

    public static MineCouponNotUsePresenter newInstance(Activity activity) {
        return new MineCouponNotUsePresenter(activity);
    }

    @Override
    public void onStart() {

    }

    @Override
    public MineCouponNotUseContract.Model getModel() {
        return MineCouponNotUseModel.newInstance();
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
                            // A null or empty list is handed to setAdapter without a check.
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
