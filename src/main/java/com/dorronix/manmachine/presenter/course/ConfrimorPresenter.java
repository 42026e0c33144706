/*
 * Backs the order-confirmation screen with four requests: address list, confirmation data, order
 * generation and payment submission. Each one subscribes on the io scheduler, delivers on the
 * Android main thread and registers its disposable with mRxManager. onNext casts bean.data to the
 * expected bean and hands it to the view. Any exception there, a failed cast included, is printed
 * and swallowed, so the view gets no call. Every onError hook is empty, so a failed request gets
 * no view callback from this class.
 */
package com.dorronix.manmachine.presenter.course;

import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.course.ConfirmorderContract;
import com.dorronix.manmachine.model.bean.ConfirmOrderBean;
import com.dorronix.manmachine.model.bean.GeneratingBean;
import com.dorronix.manmachine.model.bean.SubmitPayBean;
import com.dorronix.manmachine.model.course.ConfirmorderModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ConfrimorPresenter extends ConfirmorderContract.Presenter {
    public static ConfrimorPresenter newInstance() {
        return new ConfrimorPresenter();
    }

    @Override
    public ConfirmorderContract.Model getModel() {
        return ConfirmorderModel.newInstance();
    }


    @Override
    public void onStart() {

    }

    @Override
    public void addressList() {
        // The cast is to a raw List, so element types are not checked here. A wrong element type
        // only surfaces where the view reads the items.
        mRxManager.register(mIModel.getaddresslist()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        try {
                            mIView.onaddressSuccess((List) bean.data);
                        }  catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                })));
    }

    @Override
    public void confirmOrderData(String id, String addressId) {
        mRxManager.register(mIModel.getConfirmOrderData(id, addressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        try {
                            // Casting null succeeds in Java, so a response without data reaches
                            // the view as a null ConfirmOrderBean rather than raising an
                            // exception.
                            mIView.onConfirmOrderSuccess((ConfirmOrderBean) bean.data);
                        }  catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                })));
    }

    @Override
    public void generatingData(String id, String couponContent,String addressId, String description, String extraInfo, boolean mIsCheckGlod , String payMode,String payMode1, String source) {
        // All nine arguments go to the model unchanged and in the same order; mIsCheckGlod is
        // passed on as given.
        mRxManager.register(mIModel.getGeneratingData(id, couponContent, addressId, description, extraInfo, mIsCheckGlod, payMode, payMode1,source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        try {
                            mIView.onGeneratingSuccess((GeneratingBean) bean.data);
                        }  catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                })));
    }

    @Override
    public void submitData(String payMode, String id) {
        mRxManager.register(mIModel.getSubmitData(payMode, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        try {
                            // payMode is captured from the method argument and handed back with
                            // the result, so the view knows which mode this response belongs to.
                            mIView.onsubmintSuccess((SubmitPayBean) bean.data, payMode);
                        }  catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                })));
    }


}
