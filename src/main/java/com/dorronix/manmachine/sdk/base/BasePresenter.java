/*
 * Holds the view, the model and one RxManager shared by all requests of a presenter. attachMV must
 * run before any request, since it sets mIView and then mIModel and only after that calls onStart,
 * so onStart can already use both.
 */
package com.dorronix.manmachine.sdk.base;

import com.dorronix.manmachine.sdk.helper.HttpCallback;
import com.dorronix.manmachine.sdk.utils.LogUtils;
import com.dorronix.manmachine.sdk.utils.RxManager;

import io.reactivex.observers.DisposableObserver;

/**
 * MVP 中 Presenter 的基类。界面创建时 attachMV 放入 View 与 Model，界面销毁时 detachMV 取消全部请求。
 */
public abstract class BasePresenter<M extends IBaseModel, V> {
    protected M mIModel;
    protected V mIView;
    protected RxManager mRxManager = new RxManager();

    public abstract M getModel();

    public abstract void onStart();

    public void attachMV(V view) {
        mIView = view;
        mIModel = getModel();
        onStart();
    }

    /**
     * Calls unSubscribe on the RxManager that the subclasses register their requests with; the
     * screen bases call this when they are destroyed.
     */
    public void detachMV() {
        mRxManager.unSubscribe();
    }

    /**
     * 每个返回的 BaseBean 都交给 callback.onNext（无论 code 如何），请求失败时调用 callback.onError()。
     */
    @SuppressWarnings("unchecked")
    protected DisposableObserver<BaseBean> createObserver(final HttpCallback callback) {
        return new DisposableObserver<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                callback.onNext(bean);
            }

            @Override
            public void onError(Throwable e) {
                // The error is logged and reduced to a no-argument onError, so callbacks never
                // receive the exception itself.
                LogUtils.e("request failed: " + e);
                callback.onError();
            }

            @Override
            public void onComplete() {
            }
        };
    }
}
