/*
 * Checks the fields of a change form and sends them through the model only when they pass, then
 * shows the server's answer as a toast. The checks run in a fixed order and stop at the first
 * failure, so one submit shows one message at most. The request runs on the io scheduler, its
 * result is handled on the main thread, and the subscription is registered with mRxManager. The
 * loading window opens just before the request and closes on both reply and error.
 */
package com.dorronix.manmachine.presenter.mine;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.application.App;
import com.dorronix.manmachine.contract.mine.ChangePassWordContract;
import com.dorronix.manmachine.model.mine.ChangePassWordModel;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.helper.HttpCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class ChangePassWordPresenter extends ChangePassWordContract.Presenter {
    Activity mActivity;

    public ChangePassWordPresenter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public static ChangePassWordPresenter newInstance(Activity activity) {
        return new ChangePassWordPresenter(activity);
    }

    @Override
    public ChangePassWordContract.Model getModel() {
        return ChangePassWordModel.newInstance();
    }

    @Override
    public void submitEven(@NotNull String code, @NotNull String oldPhone, @NotNull String newPhone, @NotNull String affirmPhone) {
        // TextUtils.isEmpty treats null and "" alike, so either value stops the submit here before
        // any request is made.
        if (TextUtils.isEmpty(oldPhone)){
            mIView.showToast(App.getContext().getString(R.string.personal_change_phone_null));
            return;
        }
        if (TextUtils.isEmpty(newPhone)){
            mIView.showToast(App.getContext().getString(R.string.personal_change_new_phone_null));
            return;
        }
        if (TextUtils.isEmpty(affirmPhone)){
            mIView.showToast(App.getContext().getString(R.string.personal_change_affirm_phone_null));
            return;
        }
        // This comparison runs only after all three values are known to be non-empty; for example,
        // new "a" with confirm "b" stops here with the mismatch toast.
        if (!newPhone.equals(affirmPhone)){
            mIView.showToast(App.getContext().getString(R.string.personal_change_new_affirm_phone_wrong));
            return;
        }
        mIView.showLoadingWindow();
        mRxManager.register(mIModel.getCodeData(code,oldPhone,newPhone,affirmPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(createObserver(new HttpCallback() {
                    @Override
                    public void onNext(@NonNull BaseBean bean) {
                        // Success means bean.code is the string "200", and it shows a fixed
                        // success text; any other code shows the server's own message. Calling
                        // equals on the literal keeps a null code from throwing.
                        if ("200".equals(bean.code)) {
                            mIView.showToast("修改成功");
                        } else {
                            mIView.showToast(bean.message);
                        }
                        // The window closes after either branch, so it never stays open after a
                        // reply.
                        mIView.hiddenLoadingWindow();
                    }

                    @Override
                    public void onError() {
                        mIView.hiddenLoadingWindow();
                    }
                })));
    }

    @Override
    public void onStart() {
    }
}
