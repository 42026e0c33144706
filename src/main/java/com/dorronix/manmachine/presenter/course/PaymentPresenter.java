/*
 * Handles the payment screen: it fetches the user's gold balance, submits a payment, and reports
 * the payment result back to the server. Each request runs on the io scheduler, delivers on the
 * main thread and is registered with mRxManager. Exceptions in onNext are printed and swallowed,
 * and every onError hook is empty.
 */
package com.dorronix.manmachine.presenter.course;

import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.course.PaymentContract;
import com.dorronix.manmachine.model.bean.MyGoldSumBean;
import com.dorronix.manmachine.model.bean.SubmitPayBean;
import com.dorronix.manmachine.model.course.PaymentModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PaymentPresenter extends PaymentContract.Presenter{
    public static PaymentPresenter newInstance() {
        return new PaymentPresenter();
    }

    @Override
    public PaymentContract.Model getModel() {
        return PaymentModel.newInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void myGoldSum() {
        mRxManager.register(mIModel.getMyGoldSumData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        try {
                            // Null data passes the cast and reaches the view as null.
                            mIView.onmyGoldSumSuccess((MyGoldSumBean)bean.data);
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
                            // A refusal (e.g. too few gold coins) shows its message instead.
                            if (!"200".equals(bean.code)) {
                                mIView.showToast(bean.message);
                                return;
                            }
                            // payMode from the arguments is handed back so the view knows which
                            // mode this result is for.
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

    @Override
    public void getPayCallBack(String tradeNos, String resultCodes, String outTradeNos, String payMode) {
        // The four result values are forwarded unchanged. The response body is never inspected, so
        // any delivered response calls onCallBackSuccess with the original payMode.
        mRxManager.register(mIModel.getPayCallBack(tradeNos, resultCodes, outTradeNos, payMode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        try {
                            mIView.onCallBackSuccess(payMode);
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
