/*
 * Unwraps BaseBean responses and maps every outcome onto two callbacks. onNext passes data to
 * acceptData only when the code is "200"; any other code, a null bean or an exception from
 * acceptData is sent to onError. onError and onComplete share a terminated flag so
 * onCompleteOrError runs once per subscription, and each new subscription is registered with the
 * RxManager.
 */
package com.dorronix.manmachine.contract.chapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.sdk.utils.NetworkUtils;
import com.dorronix.manmachine.sdk.utils.RxManager;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.util.MineException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class MineObserver<M> implements Observer<BaseBean<M>> {

    private RxManager mRxManager;
    /**
     * When true, onSubscribe disposes this observer's previous subscription if it is still active.
     */
    boolean mCancelPre = false;
    private Disposable mDisposable;
    /**
     * Reset in onSubscribe; set by the first of onError or onComplete so the other is ignored.
     */
    private boolean mTerminated;

    public MineObserver(RxManager rxManager) {
        mRxManager = rxManager;
    }

    public MineObserver(RxManager rxManager, boolean cancePre) {
        mRxManager = rxManager;
        mCancelPre = cancePre;
    }

    @Override
    public void onSubscribe(Disposable d) {

        // Only a disposable held by this same observer is cancelled, so reuse across subscriptions
        // is what makes this apply.
        if (mCancelPre && mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Registered before storing it, so the manager can dispose it even if this observer never
        // terminates.
        mRxManager.register(d);
        mDisposable = d;
        mTerminated = false;
    }

    @Override
    public void onNext(BaseBean<M> baseBean) {
        if (baseBean != null) {
            // Any code other than exactly "200", including null, is treated as a failure carrying
            // the response message.
            if (!TextUtils.equals(baseBean.code, "200")) {
                onError(new MineException(baseBean.message));
            } else {
                M data = baseBean.data;
                try {

                    acceptData(data);
                } catch (Exception e) {
                    // Errors from the subclass handler become ordinary failures; for example a
                    // crash in acceptData leads to onCompleteOrError(false, e).
                    onError(e);
                }
            }
        } else {
            onError(new MineException("mBaseBean == null"));
        }
    }

    protected abstract void acceptData(M data);

    @Override
    public void onError(Throwable e) {
        if (mTerminated) {
            return;
        }
        mTerminated = true;
        // Disposing here stops the upstream, so a response that failed in onNext does not go on to
        // deliver more items.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        onCompleteOrError(false, e);
        // The toast is extra to the callback and only appears when the device reports no
        // connection.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast("网络连接异常，请检查网络");
        }
    }

    @Override
    public void onComplete() {
        if (mTerminated) {
            return;
        }
        mTerminated = true;
        // The error argument is always null on completion.
        onCompleteOrError(true, null);
    }

    protected abstract void onCompleteOrError(boolean isComplete, @Nullable Throwable e);
}
