/*
 * Drives the screen for changing the nickname or the phone number. isVisibleView reads the mode
 * from the launching Intent and shows the matching panel. In phone mode, getCodeEven asks the
 * model for a verification code and records the phone and request time in SharedPreferences; on
 * success it starts countDownTime, which locks the code button for a minute while showing the
 * seconds left. modifyPersonContent and changePhone validate their input, send the change, and on
 * code "200" write the new value through AccountManage and close the screen. Each network call
 * shows the loading window first and hides it in both callbacks.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.application.App;
import com.dorronix.manmachine.contract.mine.ChangeInformationContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.model.mine.ChangeInformationModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.sdk.utils.SharedPreferencesUtil;
import com.dorronix.manmachine.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/*修改信息页
* */

public class ChangeInformationPresenter extends ChangeInformationContract.Presenter {

    /**
     * Values of the "change_code" Intent extra: 0 selects nickname editing and 1 selects phone
     * editing.
     */
    public static final int INTENT_NAME_CODE = 0;
    public static final int INTENT_PHONE_CODE = 1;

    /**
     * SharedPreferences keys for the phone a code was last requested for and the time of that
     * request in milliseconds.
     */
    public static final String CHANGE_PASSWORD_UPHONE = "change_password_phone";
    public static final String CHANGE_PASSWORD_TIME = "change_password_time";
    public static ChangeInformationPresenter newInstance(Activity mActivity) {
        ChangeInformationPresenter basePresenter = new ChangeInformationPresenter(mActivity);
        return basePresenter;

    }

    private Activity mActivity;
    public ChangeInformationPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }


    @NonNull
    @Override
    public ChangeInformationContract.Model getModel() {
        ChangeInformationModel personData = ChangeInformationModel.newInstance();
        return personData;
    }


    @Override
    public void isVisibleView(Intent data) {
        // A missing extra defaults to 0, so the name panel is shown. Any value other than 0 or 1
        // shows neither panel but still passes the code and the current phone to the view.
        int change_code = data.getIntExtra("change_code",0);
        switch (change_code) {
            case INTENT_NAME_CODE:
                mIView.mRlnameVisible();
                mIView.upDatamTvtitleUi(R.string.personal_name);
                break;
            case INTENT_PHONE_CODE:
                mIView.mRlPhoneVisible();
                mIView.upDatamTvtitleUi(R.string.personal_phone);
                break;
        }
        mIView.setIntentCode(change_code);
        // The stored phone is passed through CommonUtils.disposePhone before it reaches the view,
        // in every mode.
        mIView.setNowPhone(CommonUtils.disposePhone(AccountManage.getPhone()));
    }
    /**
     * 获取验证码
     * @param phone
     */
    @Override
    public void getCodeEven(String phone) {
        // Only emptiness and a leading "1" are checked here, not the 11-digit length. The empty
        // test must come before substring(0, 1), which throws on an empty string.
        if(phone == null || phone.length() == 0 || !"1".equals(phone.substring(0, 1))) {
            mIView.showToast(App.getContext().getString(R.string.personal_change_phone_wrong));
            return;
        }
        // The phone and a timestamp are saved before the request is sent, so they are recorded
        // even if the server rejects the request or it fails.
        SharedPreferencesUtil.getNewIntance().saveString(CHANGE_PASSWORD_UPHONE,phone);
        SharedPreferencesUtil.getNewIntance().saveLong(CHANGE_PASSWORD_TIME,System.currentTimeMillis());
        mIView.showLoadingWindow();
         mRxManager.register(mIModel.getCodeData(phone).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(createObserver(new HttpCallback() {
                            @Override
                            public void onNext(@NonNull BaseBean baseBean) {
                                if("200".equals(baseBean.code)) {
                                    mIView.showToast("发送成功");
                                    // The countdown starts only after the server accepts the send,
                                    // so a rejected request does not lock the code button.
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
                        }))
                );
    }
    /**
     * 倒计时
     */
    public void countDownTime() {
        // Emits ticks 0..59 one second apart, with the first tick at once. They map to 59..0: tick
        // 0 shows 59, and tick 59 shows 0 after about a minute. It is registered with the requests,
        // so it stops when the screen is destroyed.
        mRxManager.register(Observable.interval(0, 1, TimeUnit.SECONDS)// 循环执行
                .take(60)// 循环次数
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return (59 - aLong);//ui显示
                    }
                })
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Disables the code button at subscription time, before the first tick reaches
                    // the view.
                    @Override
                    public void accept(Disposable disposable) {
                        mIView.isCadeClick(false);

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    // Runs after the sixtieth tick, which shows 0, and enables the code button
                    // again.
                    @Override
                    public void onComplete() {
                        mIView.isCadeClick(true);

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Long integer) {
                        mIView.upDataCadeUi(integer);
                    }
                }));
    }


    /**
     * 修改昵称事件
     * @param mEtNameContext
     */
    @Override
    public void modifyPersonContent(String mEtNameContext) {
        // An empty or null nickname stops here with a toast. No other length or content rule is
        // applied.
        if(TextUtils.isEmpty(mEtNameContext)){
            mIView.showToast( ResourcesUtils.getString(R.string.personal_change_name_null));
            return;
        }
        mIView.showLoadingWindow();
         // Only the first of the three model arguments is filled; the other two are null.
         mRxManager.register( mIModel.modifyPersonContent(mEtNameContext,null,null).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(createObserver(new HttpCallback() {
                            @Override
                            public void onNext(@NonNull BaseBean baseBean) {
                                if("200".equals(baseBean.code)){
                                    mIView.showToast("修改成功");
                                    // On success the nickname goes into the second slot of
                                    // saveUserData, with the remaining five slots null.
                                    AccountManage.saveUserData(null, mEtNameContext, null, null,null, null);
                                    mIView.mFinish();
                                }else{
                                    mIView.showToast(baseBean.message);
                                }
                                mIView.hiddenLoadingWindow();
                            }
                            @Override
                            public void onError() {
                                mIView.hiddenLoadingWindow();
                            }
                        }))
                );
    }


    /**
     * 修改手机验证码事件
     * @param newPhone
     * @param mEtCodeText
     */
    @Override
    public void changePhone(String  newPhone,String mEtCodeText) {
        // The new phone gets the same leading-"1" check as getCodeEven, without a length check,
        // and the entered code must be non-empty.
        if(newPhone == null || newPhone.length() == 0 || !"1".equals(newPhone.substring(0, 1))) {
            mIView.showToast(App.getContext().getString(R.string.personal_change_phone_wrong));
            return;
        }else  if (TextUtils.isEmpty(mEtCodeText)) {
            mIView.showToast(App.getContext().getString(R.string.personal_change_input_code));
            return;
        }
        mIView.showLoadingWindow();
         // The current phone from AccountManage goes first, then the new number and the entered
         // code.
         mRxManager.register( mIModel.changePhone(AccountManage.getPhone(), newPhone, mEtCodeText).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(createObserver(new HttpCallback() {
                            @Override
                            public void onNext(@NonNull BaseBean baseBean) {
                                if("200".equals(baseBean.code)){
                                    mIView.showToast("修改成功");
                                    // On success the new phone is stored in the fifth slot of
                                    // saveUserData, and all other slots are null.
                                    AccountManage.saveUserData( null, null,null, null,newPhone, null);
                                    mIView.mFinish();
                                }else{
                                    mIView.showToast(baseBean.message);
                                }
                                mIView.hiddenLoadingWindow();
                            }
                            @Override
                            public void onError() {
                                mIView.hiddenLoadingWindow();
                            }
                        }))
                );
    }

    @Override
    public void onStart() {

    }



}
