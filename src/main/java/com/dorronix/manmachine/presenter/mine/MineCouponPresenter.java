/*
 * Presenter for the coupon screen: it keeps the Activity and supplies a MineCouponModel as its
 * model, but makes no requests of its own, and onStart does nothing.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;

import com.dorronix.manmachine.contract.mine.MineCouponContract;
import com.dorronix.manmachine.model.mine.MineCouponModel;

public class MineCouponPresenter extends MineCouponContract.Presenter {

    Activity mActivity;

    public MineCouponPresenter(Activity activity) {
        this.mActivity = activity;
    }

    public static MineCouponPresenter newInstance(Activity activity) {
        return new MineCouponPresenter(activity);
    }

    @Override
    public void onStart() {

    }

    @Override
    public MineCouponContract.Model getModel() {
        return MineCouponModel.newInstance();
    }
}
