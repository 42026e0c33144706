/*
 * Settings-screen presenter that keeps its activity, supplies a SettingModel from that model's
 * factory and does nothing on start.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;

import com.dorronix.manmachine.contract.mine.SettingContract;
import com.dorronix.manmachine.model.mine.SettingModel;

public class SettingPresenter extends SettingContract.Presenter {
    Activity mActivity;

    public SettingPresenter(Activity context){
        mActivity=context;
    }
    public static SettingPresenter newInstance(Activity context) {
        return new SettingPresenter(context);
    }
    @Override
    public SettingContract.Model getModel() {
        return SettingModel.newInstance();
    }

    @Override
    public void onStart() {

    }
}
