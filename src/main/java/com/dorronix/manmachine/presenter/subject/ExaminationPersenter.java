/*
 * Loads the exam screen in two requests: the slideshow, and the list of exam-type tabs. Each runs
 * on the io scheduler and is delivered on the main thread. schoolBanner opens the loading window,
 * and only examinationTypeData's callbacks close it. The screen therefore calls both, and the
 * window stays up until the type list arrives or fails.
 */
package com.dorronix.manmachine.presenter.subject;

import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.subject.ExaminationContract;
import com.dorronix.manmachine.model.subject.ExaminationModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;
import com.dorronix.manmachine.sdk.utils.LogUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ExaminationPersenter extends ExaminationContract.Presenter {
    public static ExaminationPersenter newInstance() {
        return new ExaminationPersenter();
    }

    @Override
    public ExaminationContract.Model getModel() {
        return ExaminationModel.newInstance();
    }

    /**
     * 轮播图
     */

    @Override
    public void schoolBanner() {
        // Opened here but not hidden by either callback of this request; examinationTypeData's
        // response closes it.
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.getslideshowData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<List>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<List> baseBean) {

                        try {
                            List data = baseBean.data;
                            // A null list throws here, and the catch swallows it, so
                            // onchoolBannerSuccess is never called for that response.
                            LogUtils.d(data.toString());
                            mIView.onchoolBannerSuccess(data);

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
     * 真题专项切换数据
     */

    @Override
    public void examinationTypeData() {
        // No window is opened here; this request closes the one that schoolBanner opened.
        mRxManager.register(mIModel.getExaminationTypeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<List>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<List> baseBean) {
                        try {
                            // Hidden first thing, before the data is read, so the window closes
                            // even when a null list makes the logging below throw.
                            mIView.hiddenLoadingWindow();
                            List examinationTypeBeans = baseBean.data;
                            LogUtils.d(examinationTypeBeans.toString());
                            mIView.onExaminationTypeBeanSuccess(examinationTypeBeans);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError() {
                        // The window is also closed on failure, so a failed type request does not
                        // leave the screen blocked.
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }

    @Override
    public void onStart() {

    }
}
