/*
 * Presenter for the personal centre screen. loadData fetches through the model on an io thread and
 * hands the result to the view on the main thread. callPhone and startZhuokunApp start other apps
 * through the activity given to the constructor. mIView and mIModel come from
 * BasePresenter.attachMV, so attachMV must run before these methods. The request is registered
 * with mRxManager, so detachMV cancels it.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.mine.MineContract;
import com.dorronix.manmachine.model.bean.MineBean;
import com.dorronix.manmachine.model.mine.MineModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的：加载个人中心数据（user/myindex），拨打客服电话，打开商城应用。
 */
public class MinePresenter extends MineContract.Presenter {

    /**
     * 商城应用的包名：树中没有给出，未安装时只提示。
     */
    public static final String ZHUOKUN_PACKAGE = "com.zhuokun.shop";

    private Activity mActivity;

    public MinePresenter(Activity activity) {
        mActivity = activity;
    }

    public static MinePresenter newInstance(Activity activity) {
        return new MinePresenter(activity);
    }

    @Override
    public MineContract.Model getModel() {
        // BasePresenter calls this only from attachMV and keeps the result in mIModel.
        return MineModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadData() {
        mRxManager.register(mIModel.myindex()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        // A reply counts as success only when code is "200" and data is present.
                        // Anything else shows the server's message instead of updating the screen.
                        if ("200".equals(bean.code) && bean.data != null) {
                            mIView.upDataUi((MineBean) bean.data);
                        } else {
                            mIView.showToast(bean.message);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                })));
    }

    /**
     * ACTION_DIAL 只打开拨号盘并填好号码，由用户拨出。
     */
    @Override
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        mActivity.startActivity(intent);
    }

    @Override
    public void startZhuokunApp() {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, which is the case handled below.
        Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage(ZHUOKUN_PACKAGE);
        if (intent == null) {
            mIView.showToast("未安装该应用");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);
    }
}
