/*
 * Loads the secret-guess paper list and confirms orders for its view, using a model from
 * SecretGuessPaperModel.newInstance. Both requests run on the io scheduler, deliver on the Android
 * main thread and register their disposables with mRxManager. Each response is read as a BaseBean
 * whose string code "200" marks success; otherwise the server message is shown as a toast.
 */
package com.dorronix.manmachine.presenter.imitate;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.contract.imitate.SecretGuessPaperContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.model.bean.SecretGuessBean;
import com.dorronix.manmachine.model.imitate.SecretGuessPaperModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class SecretGuessPaperPresenter extends SecretGuessPaperContract.Presenter {

    private Activity mActivity;

    public SecretGuessPaperPresenter(Activity activity) {
        this.mActivity = activity;
    }

    public static SecretGuessPaperPresenter newInstance(Activity activity) {
        return new SecretGuessPaperPresenter(activity);
    }

    @Override
    public void onStart() {

    }

    @Override
    public SecretGuessPaperContract.Model getModel() {
        return SecretGuessPaperModel.newInstance();
    }

    @Override
    public void mockExamList() {
        // The first three arguments are fixed at 0, 0 and 1, and the category comes from
        // AccountManage. On code "200" the data is cast to SecretGuessBean, so the model must put
        // that type in BaseBean.data.
        mRxManager.register(mIModel.mockExamList(0, 0, 1, AccountManage.getCategoryid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        // Calling equals on the literal means a null code takes the toast branch
                        // instead of throwing.
                        if ("200".equals(baseBean.code)) {
                            SecretGuessBean data = (SecretGuessBean) baseBean.data;
                            mIView.setAdapter(data);
                        } else {
                            mIView.showToast(baseBean.message);
                        }
                    }

                    @Override
                    public void onError() {

                    }
                })));
    }

    @Override
    public void getConfirmOrder(@NotNull String orderNo, @NotNull String paperId) {
        // The loading window opens before the request and closes on every outcome: after any
        // response in onNext, or in onError.
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.getConfirmOrder(orderNo, paperId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        if (!"200".equals(baseBean.code)) {
                            mIView.showToast(baseBean.message);
                        }
                        mIView.hiddenLoadingWindow();
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }
}
