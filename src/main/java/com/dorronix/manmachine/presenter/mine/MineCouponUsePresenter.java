/*
 * Loads one tab of coupons. getCouponList requests the coupons for the given type string on the io
 * scheduler. On the main thread it passes the raw list to the view's adapter when the code is
 * "200", or shows the server message otherwise. TYPE holds this tab's query value, but the method
 * sends its argument, so the caller decides which string reaches the model. No loading window is
 * involved.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.mine.MineCouponUseContract;
import com.dorronix.manmachine.model.mine.MineCouponUseModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 已使用优惠券
 */

public class MineCouponUsePresenter extends MineCouponUseContract.Presenter {
    Activity mActivity;
    /**
     * Query value for this tab; it takes effect only when a caller passes it to getCouponList.
     */
    public static final String TYPE = "used";


    public MineCouponUsePresenter(Activity activity) {
        mActivity = activity;
    }

    public static MineCouponUsePresenter newInstance(Activity activity) {
        return new   MineCouponUsePresenter(activity);
    }

    @Override
    public void onStart() {

    }

    @Override
    public MineCouponUseContract.Model getModel() {
        return MineCouponUseModel.newInstance();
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
                            // A null or empty list reaches setAdapter unchanged.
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
