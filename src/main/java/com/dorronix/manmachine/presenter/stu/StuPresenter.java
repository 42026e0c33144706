/*
 * Drives the student home screen. Each request method asks the model for one piece of data, runs
 * the request on the io scheduler and hands the result to one view callback on the Android main
 * thread. Every subscription is registered with mRxManager, using an observer that createObserver
 * builds around an HttpCallback. schoolBanner opens the loading window, and in this class only
 * getRecommendData's callbacks hide it, so the two are called as a pair. startUpdateApp makes no
 * request; it opens a link in a browser.
 */
package com.dorronix.manmachine.presenter.stu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.application.App;
import com.dorronix.manmachine.contract.stu.StuContract;
import com.dorronix.manmachine.model.bean.BonusShareBean;
import com.dorronix.manmachine.model.bean.MessageRemindBean;
import com.dorronix.manmachine.model.bean.RecommendBean;
import com.dorronix.manmachine.model.bean.VersionCodeBean;
import com.dorronix.manmachine.model.stu.StuModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;
import com.dorronix.manmachine.sdk.utils.LogUtils;
import com.dorronix.manmachine.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StuPresenter extends StuContract.Presenter {

    /**
     * Each call builds a new presenter; nothing is cached or shared between calls.
     */
    public static StuPresenter newInstance() {
        return new StuPresenter();
    }

    @Override
    public StuContract.Model getModel() {
        return StuModel.newInstance();
    }

    /**
     * 首页轮播
     */


    @Override
    public void schoolBanner(String etailsSubjectId) {
        // Shown before subscribing so the window is up while the io request runs; neither callback
        // of this request hides it.
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.getLearnindexData(etailsSubjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<List>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<List> baseBean) {

                        try {
                            List data = baseBean.data;
                            // A null list throws here, and the catch swallows it, so
                            // onchoolBannerSuccess is skipped and the view receives nothing.
                            LogUtils.d(data.toString());
                            mIView.onchoolBannerSuccess(data);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    // A failed request sends nothing to the view.
                    @Override
                    public void onError() {

                    }
                })));
    }
    /**
     * 消息提醒
     */

    @Override
    public void getRemindMessage() {
        // No loading window for this request; the data goes to onMessageSuccess as received, null
        // included, because nothing checks it first.
        mRxManager.register(mIModel.getMessageRemind()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<MessageRemindBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<MessageRemindBean> baseBean) {

                        try {
                            MessageRemindBean data = baseBean.data;
                            mIView.onMessageSuccess(data);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError() {

                    }
                })));
    }

    /**
     * 跳转浏览器下载
     */
    @Override
    public void startUpdateApp(String link) {
        Uri uri = Uri.parse(link);
        // Any exception from the first launch falls through to the explicit browser activity
        // below. If that activity is missing too, the error is printed and nothing is opened.
        try {
            // The first attempt is a generic VIEW intent, so the system picks whichever installed
            // app handles the link.
            Intent downloader = new Intent();
            downloader.setAction("android.intent.action.VIEW");
            downloader.setData(uri);
            // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from the
            // application context rather than from an activity.
            downloader.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getContext().startActivity(downloader);
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // This names one fixed component. If that package is not installed, startActivity
            // throws ActivityNotFoundException, which is caught and printed below.
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                App.getContext().startActivity(intent);
            } catch (ActivityNotFoundException notFound) {
                notFound.printStackTrace();
            }
        }
    }

    /**
     * 推荐内容
     */


    @Override
    public void getRecommendData(String gradeId) {
        // The loading window is hidden on success, when a view callback throws, and on error,
        // which also closes the window that schoolBanner opened.
        mRxManager.register(mIModel.getRecommend(gradeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<RecommendBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<RecommendBean> baseBean) {
                        try {
                            RecommendBean data = baseBean.data;
                            mIView.onRecommendSuccess(data);
                            // Hidden only after onRecommendSuccess returns, so the window stays up
                            // while the view fills in the recommendations.
                            mIView.hiddenLoadingWindow();
                        } catch (Exception e) {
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
     * 获取分享红包
     */
    @Override
    public void getShareRed() {
        // The share data goes straight to onRedShareSuccess without a loading window; on error the
        // view hears nothing.
        mRxManager.register(mIModel.getShareRed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<BonusShareBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<BonusShareBean> baseBean) {

                        try {
                            BonusShareBean data = baseBean.data;
                            mIView.onRedShareSuccess(data);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                })));
    }
    /**
     * 检查版本号
     */
    @Override
    public void getVersions() {
        // The update dialog appears only when the server reports a newer version; otherwise the
        // user sees nothing.
        mRxManager.register(mIModel.getVersions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<VersionCodeBean>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<VersionCodeBean> versionCodeBeanBaseBean) {

                        try {
                            VersionCodeBean data = versionCodeBeanBaseBean.data;
                            if (data != null) {
                                // version must parse as a decimal int. For example, "12" against
                                // an installed version code of 11 shows versionDialog, "11" or
                                // "10" does nothing, and a non-numeric string throws
                                // NumberFormatException, which the catch below swallows.
                                int i = Integer.valueOf(data.version);
                                if (i > CommonUtils.getVersionCode(App.getContext())) {
                                    mIView.versionDialog(data);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                })));

    }

    /**
     * No work is done at start; each request runs only when its own method is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void testRecommended() {

    }

}
