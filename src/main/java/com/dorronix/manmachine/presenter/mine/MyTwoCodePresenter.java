/*
 * Loads the user's code data for display and shares a bitmap. getTwoBarCodes opens the loading
 * window and requests the data from the model on the io scheduler. On the main thread it either
 * passes the MyTwoCodeBean to setUpdataUi for code "200" or shows the server message. The window
 * is closed on every outcome, failure included. share hands the bitmap, the chosen Umeng platform
 * and the Activity stored at construction to ShareUtil.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.mine.MyTwoCodeContract;
import com.dorronix.manmachine.model.bean.MyTwoCodeBean;
import com.dorronix.manmachine.model.mine.MyTwoCodeModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;
import com.dorronix.manmachine.sdk.utils.ShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyTwoCodePresenter extends MyTwoCodeContract.Presenter {

    Activity mActivity;

    public MyTwoCodePresenter(Activity activity) {
        mActivity = activity;
    }

    public static MyTwoCodePresenter newInstance(Activity activity) {
        return new MyTwoCodePresenter(activity);
    }

    @Override
    public MyTwoCodeContract.Model getModel() {
        return MyTwoCodeModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getTwoBarCodes() {
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.twoBarCodes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        if ("200".equals(bean.code)) {
                            // data must hold a MyTwoCodeBean, or null, for this cast to succeed.
                            MyTwoCodeBean myTwoCodeBean = (MyTwoCodeBean) bean.data;
                            mIView.setUpdataUi(myTwoCodeBean);
                        } else {
                            mIView.showToast(bean.message);
                        }
                        mIView.hiddenLoadingWindow();
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }

    @Override
    public void share(SHARE_MEDIA share_media, Bitmap bitmap) {
        ShareUtil.shareBitmap(mActivity, share_media, bitmap);
    }
}
