/*
 * Runs the register and change-password screen. getIntent reads a mode from the Intent and stores
 * it on the view. registerEven then checks the phone, code and password before picking register or
 * modifyPassword by that mode. Both flows send one request, require code "200", then log in with
 * the same phone and password and store the session via saveData. getCodeEven asks for a
 * verification code and, on "200", starts countDownTime. Each Rx chain is registered with
 * mRxManager, and the loading window opened before a request is closed on success, failure or
 * error.
 */
package com.dorronix.manmachine.presenter.register;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.application.App;
import com.dorronix.manmachine.contract.rigister.RegisterContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.model.bean.DataBean;
import com.dorronix.manmachine.model.bean.LoginBean;
import com.dorronix.manmachine.model.register.RegisterModel;
import com.dorronix.manmachine.push.PushManager;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class RegisterPresenter extends RegisterContract.Presenter {

    Activity mActivity;

    /**
     * Intent extra key whose int value selects the mode: INTENT_REGISTER (1) or
     * INTENT_MODIFYPASSWORD (2).
     */
    public static final String INTENT_STATE = "intent_state";

    public static final int INTENT_REGISTER = 1;

    public static final int INTENT_MODIFYPASSWORD = 2;

    public RegisterPresenter(Activity activity) {
        mActivity = activity;
    }

    public static RegisterPresenter newInstance(Activity activity) {
        return new RegisterPresenter(activity);
    }

    @Override
    public RegisterContract.Model getModel() {
        return RegisterModel.newInstance();
    }

    @Override
    public void getIntent(@NotNull Intent intent) {

        // A missing extra gives 0, which matches neither mode, so the submit label is left as is
        // and registerEven stops after validation.
        mIView.setIntExtra(intent.getIntExtra(INTENT_STATE,0));

        if (mIView.getIntExtra() == INTENT_REGISTER) {
            mIView.upDataSubmitUi(ResourcesUtils.getString(R.string.register_submit));
        } else if (mIView.getIntExtra() == INTENT_MODIFYPASSWORD) {
            mIView.upDataSubmitUi(ResourcesUtils.getString(R.string.register_login));
        }
    }

    @Override
    public void registerEven(@NotNull String phone, @NotNull String codeData, @NotNull String passwordData) {

        // Accepts only an 11-character string starting with "1". A ten-character string, or one
        // starting with "2", shows the wrong-phone toast. The length-zero test comes before
        // substring, so an empty string is rejected without an exception.
        if (phone == null || phone.length() == 0 || !"1".equals(phone.substring(0, 1)) || phone.length() != 11) {
            mIView.showToast(App.getContext().getString(R.string.personal_change_phone_wrong));
            return;
        }

        // Only emptiness is checked; code format is left to the server.
        if (codeData == null || codeData.length() == 0 ) {
            mIView.showToast(App.getContext().getString(R.string.login_code_null));
            return;
        }

        if (passwordData == null || passwordData.length() == 0 ) {
            mIView.showToast(App.getContext().getString(R.string.login_password_null));
            return;
        }

        // The mode is read back from the view, so getIntent must have run first or neither branch
        // is taken.
        if (mIView.getIntExtra() == INTENT_REGISTER) {
            register(phone, codeData, passwordData);

        } else if (mIView.getIntExtra() == INTENT_MODIFYPASSWORD) {
            modifyPassword(phone, codeData, passwordData);
        }
    }

    /**
     * This is a two-step chain: register, then log in with the same phone and password. A non-200
     * code in doOnNext (on the main thread) shows the message, hides the window and throws, so the
     * login step (back on io) never runs.
     */
    public void register(String phone, String codeData, final String passwordData) {

        mIView.showLoadingWindow();
        mRxManager.register(mIModel.register(phone, codeData, passwordData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseBean<DataBean>>() {
                    @Override
                    public void accept(BaseBean<DataBean> dataBeanBaseBean) throws Exception {
                        if (!"200".equals(dataBeanBaseBean.code)) {
                            mIView.showToast(dataBeanBaseBean.message);
                            mIView.hiddenLoadingWindow();
                            throw new Exception(dataBeanBaseBean.message);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseBean<DataBean>, ObservableSource<BaseBean<LoginBean>>>() {
                    @Override
                    public ObservableSource<BaseBean<LoginBean>> apply(BaseBean<DataBean> dataBeanBaseBean) {
                        // The login reuses the phone and password of the request; the verification
                        // code is not sent again.
                        return mIModel.getLoginPasswordData(phone, passwordData);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {

                        // This checks the login reply; the first reply was already checked in
                        // doOnNext.
                        if ("200".equals(baseBean.code)) {
                            LoginBean loginBean = (LoginBean) baseBean.data;
                            saveData(loginBean);
                            mIView.registerSucceed();
                        } else {
                            mIView.showToast(baseBean.message);
                        }
                        // Hidden in both branches so the window closes on a rejected login too.
                        mIView.hiddenLoadingWindow();
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));

    }


    /**
     * Same chain shape as register, but the first request changes the password. A successful
     * follow-up login also ends in registerSucceed.
     */
    private void modifyPassword(String phone, String codeData, final String passwordData) {

        mIView.showLoadingWindow();
        mRxManager.register(mIModel.modifyPassword(phone, codeData, passwordData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseBean<DataBean>>() {
                    @Override
                    public void accept(BaseBean<DataBean> dataBeanBaseBean) throws Exception {
                        if (!"200".equals(dataBeanBaseBean.code)) {
                            mIView.showToast(dataBeanBaseBean.message);
                            mIView.hiddenLoadingWindow();
                            throw new Exception(dataBeanBaseBean.message);
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<BaseBean<DataBean>, ObservableSource<BaseBean<LoginBean>>>() {
                    @Override
                    public ObservableSource<BaseBean<LoginBean>> apply(BaseBean<DataBean> dataBeanBaseBean) throws Exception {
                        return mIModel.getLoginPasswordData(phone, passwordData);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        if ("200".equals(baseBean.code)) {
                            LoginBean loginBean = (LoginBean) baseBean.data;
                            saveData(loginBean);
                            mIView.registerSucceed();
                        } else {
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

    @Override
    public void getCodeEven(String phone) {

        // Same phone rule as registerEven, applied before any request so a bad number never
        // reaches the server.
        if (phone == null || phone.length() == 0 || !"1".equals(phone.substring(0, 1)) || phone.length() != 11) {
            mIView.showToast(App.getContext().getString(R.string.personal_change_phone_wrong));
            return;
        }

        mIView.showLoadingWindow();
        mRxManager.register(mIModel.getCodeData(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        if ("200".equals(baseBean.code)) {
                            mIView.showToast("发送成功");
                            // The countdown starts only when the server accepted the request, so a
                            // failed send leaves the button usable.
                            countDownTime();
                        } else {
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


    /**
     * This uses RxJava 2 types, like the requests above, and is registered with them, so it
     * stops when the screen is destroyed. It emits 60 ticks a second apart, with
     * the first one immediately. The ticks 0..59 map to 59..0, so the label shows 59 first and 0
     * about 59 seconds later. The code button is disabled at subscribe and re-enabled on
     * completion.
     */
    public void countDownTime() {
        mRxManager.register(Observable.interval(0, 1L, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return (59 - aLong);
                    }
                })
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // doOnSubscribe sits below subscribeOn, so it runs on the thread that
                        // subscribes, which is the main thread when called from getCodeEven's
                        // onNext.
                        mIView.isCadeClick(false);
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Long>() {

            @Override
            public void onComplete() {
                mIView.isCadeClick(true);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Long aLong) {
                // Receives the mapped value, so the view gets the seconds left, not the tick
                // index.
                mIView.upDataCadeUi(aLong);
            }
        }));
    }

    /**
     * Stores the login session: database version 4, token, user record and user id, then sets the
     * push alias. user.id is read directly, so a null user throws here.
     */
    public void saveData(LoginBean loginBean) {
        AccountManage.setStartAppDBVersions(4);
        AccountManage.saveToken(loginBean.token);
        AccountManage.saveUserBeanDB(loginBean.user);
        AccountManage.saveUserId(loginBean.user.id);
        // Concatenating with "" turns the id into the String that setAlias takes.
        PushManager.getInstance().setAlias(loginBean.user.id + "");
    }

    @Override
    public void onStart() {

    }
}
