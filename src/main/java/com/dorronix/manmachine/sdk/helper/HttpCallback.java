/*
 * A network request callback: onNext receives the parsed bean, and onError signals a failure
 * without giving any details.
 */
package com.dorronix.manmachine.sdk.helper;

import com.dorronix.manmachine.sdk.base.BaseBean;

/**
 * 网络请求回调，交给 BasePresenter.createObserver 使用。
 */
public abstract class HttpCallback<T extends BaseBean> {
    public abstract void onNext(T t);

    public abstract void onError();
}
