/*
 * Collects a presenter's subscriptions in one CompositeDisposable so they can all be cancelled
 * together.
 */
package com.dorronix.manmachine.sdk.utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 收集一个 Presenter 的全部订阅，界面销毁时一起取消。
 */
public class RxManager {
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void register(Disposable disposable) {
        mCompositeDisposable.add(disposable);
    }

    /** 取消全部订阅，之后再 register 的订阅会被立即取消 */
    public void unSubscribe() {
        // Uses dispose rather than clear, so this instance cannot track new work afterwards.
        mCompositeDisposable.dispose();
    }
}
