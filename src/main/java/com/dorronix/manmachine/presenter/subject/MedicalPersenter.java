/*
 * Loads the therapy home data for a parent id, running the request on the io scheduler and
 * delivering it on the main thread. The list goes to onMedicalDatSuccess. The loading window is
 * opened before the request, and every outcome closes it: success, a throwing view callback
 * through the finally block, or a network error.
 */
package com.dorronix.manmachine.presenter.subject;

import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.subject.MedicalContract;
import com.dorronix.manmachine.model.subject.MedicalModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MedicalPersenter extends MedicalContract.Presenter {
    public static MedicalPersenter newInstance() {
        return new MedicalPersenter();
    }

    @Override
    public MedicalContract.Model getModel() {
        return MedicalModel.newInstance();
    }

    /**
     * 医治首页数据
     */

    @Override
    public void medicalDat(int pid) {
        // Shown before the request; the finally block and onError together close it on every
        // outcome.
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.getmedicalData(pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback<BaseBean<List>>() {
                    @Override
                    public void onNext(@NonNull BaseBean<List> baseBean) {
                        try {
                            List medicalBeans = baseBean.data;
                            // The list is passed on as received, so a null list reaches the view
                            // as null.
                            mIView.onMedicalDatSuccess(medicalBeans);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // This also runs when onMedicalDatSuccess throws, so the window closes.
                            mIView.hiddenLoadingWindow();
                        }

                    }

                    @Override
                    public void onError() {
                        // Closes the window on a failed request; the view gets no data callback.
                        mIView.hiddenLoadingWindow();
                    }
                })));

    }

    @Override
    public void onStart() {

    }
}
