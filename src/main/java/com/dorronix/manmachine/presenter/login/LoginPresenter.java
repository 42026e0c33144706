/*
 * Handles sign-in for the login view. It sends SMS codes with a resend countdown, logs in by phone
 * plus code or phone plus password, and logs in through WeChat or QQ via UMShareAPI. Each network
 * call runs on the io scheduler, delivers on the main thread and is registered with mRxManager,
 * and a BaseBean code of "200" marks success. Every successful login goes through saveData before
 * loginSucceed is called. A platform login stores unionid and share_media in this presenter, and
 * later code logins send those values along.
 */
package com.dorronix.manmachine.presenter.login;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.application.App;
import com.dorronix.manmachine.contract.login.LoginContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.model.bean.LoginBean;
import com.dorronix.manmachine.model.login.LoginModel;
import com.dorronix.manmachine.push.PushManager;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.util.CommonUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class LoginPresenter extends LoginContract.Presenter {
    //短信验证码登录
    public static final int CODE_LOGIN = 0;
    //密码登录
    public static final int PASSWORD_LOGIN = 1;
    /**
     * Sent as a fixed argument to the code-login request; the password and platform logins do not
     * send it.
     */
    public static final String ANDROID = "android";
    /**
     * Used for the device id in isLoginEven and as the activity passed to UMShareAPI.
     */
    private Activity mActivity;
    /**
     * This field and share_media stay null until a platform login completes; isLoginEven passes
     * them into every later code login, null or not.
     */
    private String unionid = null;
    //微信或者QQ
    private String share_media = null;


    public LoginPresenter(Activity activity) {
        this.mActivity = activity;
    }

    public static LoginPresenter newInstance(Activity activity) {
        return new LoginPresenter(activity);
    }

    @Override
    public void onStart() {

    }

    @Override
    public LoginContract.Model getModel() {
        return LoginModel.newInstance();
    }

    @Override
    public void getCodeEven(String phone) {
        // A phone passes only if it has exactly 11 characters and starts with "1". For example
        // "12345678901" passes, while "22345678901" or the 10-character "1234567890" shows the
        // wrong-phone toast. The empty check comes before substring(0, 1), which would throw on an
        // empty string.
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
                        // The countdown starts only after the server accepts the send; the loading
                        // window closes after either branch.
                        if ("200".equals(baseBean.code)) {
                            mIView.showToast("发送成功");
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
     * 验证码倒计时
     */
    public void countDownTime() {
        // This chain uses RxJava 2 types, like the request chains, and is registered with them. interval(0, 1s)
        // emits 0, 1, 2… at once and then each second. take(60) stops after 60 values, and the map
        // turns them into 59 down to 0. The code button is disabled on subscribe and enabled again
        // on completion.
        mRxManager.register(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) {
                        return 59 - aLong;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        mIView.isCadeClick(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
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
                        mIView.upDataCadeUi(aLong);
                    }
                }));
    }


    public void loginCodeEven(String phone, String code, String unionid, String share_media, String
            device_id, String grade) {
        // Uses the same phone rule as getCodeEven; a null or empty code stops here with its own
        // toast, before any request.
        if (phone == null || phone.length() == 0 || !"1".equals(phone.substring(0, 1)) || phone.length() != 11) {
            mIView.showToast(App.getContext().getString(R.string.personal_change_phone_wrong));
            return;
        }
        if (code == null || code.length() == 0) {
            mIView.showToast(App.getContext().getString(R.string.login_code_null));
            return;
        }
        mIView.showLoadingWindow();
        // unionid and share_media here are the parameters, not the fields, though isLoginEven
        // supplies the fields.
        mRxManager.register(mIModel.getLoginCodeData(phone, code, ANDROID, unionid, share_media,
                device_id, grade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        // On success this handler does not close the loading window; only the
                        // failure branch and onError close it here.
                        if ("200".equals(baseBean.code)) {
                            LoginBean data = (LoginBean) baseBean.data;
                            saveData(data);
                            mIView.loginSucceed();
                        } else {
                            mIView.hiddenLoadingWindow();
                            mIView.showToast(baseBean.message);
                        }
                    }


                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }

    //保存登录后的用户信息
    public void saveData(LoginBean bean) {
        // bean and bean.user are both dereferenced, so neither may be null. The database version
        // is set to 4 before the token, user bean and user id are stored, and the push alias is
        // the user id as text, so id 42 gives "42".
        AccountManage.setStartAppDBVersions(4);
        AccountManage.saveToken(bean.token);
        AccountManage.saveUserBeanDB(bean.user);
        AccountManage.saveUserId(bean.user.id);
        PushManager.getInstance().setAlias("" + bean.user.id);

    }


    public void loginPasswordEven(@NotNull String phone, @NotNull String password, @NotNull String
            device_id, @NotNull String grade) {
        // The null checks run even though the parameters are annotated @NotNull; an empty password
        // stops here with its own toast.
        if (phone == null || phone.length() == 0 || !"1".equals(phone.substring(0, 1)) || phone.length() != 11) {
            mIView.showToast(App.getContext().getString(R.string.personal_change_phone_wrong));
            return;
        }
        if (password == null || password.length() == 0) {
            mIView.showToast(App.getContext().getString(R.string.login_password_null));
            return;
        }
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.getLoginPasswordData(phone, password, device_id, grade)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        // As in code login, success leaves the loading window open here; the toast
                        // and the close happen only on failure.
                        if ("200".equals(baseBean.code)) {
                            LoginBean data = (LoginBean) baseBean.data;
                            saveData(data);
                            mIView.loginSucceed();
                        } else {
                            mIView.showToast(baseBean.message);
                            mIView.hiddenLoadingWindow();

                        }
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }

    @Override
    public void isLoginEven(int isLOGIN) {
        // Any value other than CODE_LOGIN or PASSWORD_LOGIN does nothing. Both paths read the
        // phone and the code or password from the view, the device id from mActivity and the
        // category id from AccountManage.
        if (isLOGIN == CODE_LOGIN) {
            loginCodeEven(mIView.getPhone(), mIView.getCode(), getUnionid(), getShare_media(), CommonUtils.getDeviceId(mActivity), AccountManage.getCategoryid());
        } else if (isLOGIN == PASSWORD_LOGIN) {
            loginPasswordEven(mIView.getPhone(), mIView.getPassword(), CommonUtils.getDeviceId(mActivity), AccountManage.getCategoryid());
        }

    }

    public void partyLogin(String unionId, String from) {
        mRxManager.register(mIModel.partyLogin(unionId, from)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean baseBean) {
                        if ("200".equals(baseBean.code)) {
                            LoginBean data = (LoginBean) baseBean.data;
                            // An account not yet bound to a phone is not saved: the window closes,
                            // a bind-phone toast is shown, and the early return skips the close at
                            // the end.
                            if (!data.is_bind) {
                                mIView.hiddenLoadingWindow();
                                mIView.showToast(ResourcesUtils.getString(R.string.user_binding_phone));
                                return;
                            }
                            saveData(data);
                            mIView.loginSucceed();
                        } else {
                            mIView.showToast(baseBean.message);

                        }
                        // Reached after a bound login or a non-200 code, so the window closes in
                        // both cases.
                        mIView.hiddenLoadingWindow();
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }

    @Override
    public void loginByPlatform(@NotNull SHARE_MEDIA type) {
        mIView.showLoadingWindow();
        // The loading window opened above is closed by onError or onCancel here, or after
        // partyLogin answers; onStart does nothing.
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, type, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String>
                    data) {
                // The "uid" entry of the platform data is used as the union id, and any platform
                // other than WEIXIN is recorded as "qq". Both values are kept in the fields before
                // partyLogin runs, so a later code login sends them too.
                String openId = data.get("uid");
                setUnionid(openId);
                if (platform == SHARE_MEDIA.WEIXIN) {
                    setShare_media("weixin");
                } else {
                    setShare_media("qq");
                }
                partyLogin(openId, getShare_media());
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                mIView.hiddenLoadingWindow();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                mIView.hiddenLoadingWindow();
            }
        });
    }


    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getShare_media() {
        return share_media;
    }

    public void setShare_media(String share_media) {
        this.share_media = share_media;
    }
}
