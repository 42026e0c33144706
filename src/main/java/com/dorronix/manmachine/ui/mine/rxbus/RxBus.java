/*
 * Keeps one process-wide subject: post feeds it, and each toObserverable call returns a view of it
 * filtered by class. It is a serialized PublishSubject, so posts may come from several threads,
 * and a subscriber sees only events posted after it subscribes.
 */
package com.dorronix.manmachine.ui.mine.rxbus;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 订单用的事件总线（RxJava 1），与 sdk.rxbus.RxBus 分开
 */
public class RxBus {
    private static volatile RxBus mRxBus;
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    /**
     * Uses double-checked locking, and the volatile field lets later callers skip the lock once an
     * instance is published.
     */
    public static RxBus getInstance() {
        if (mRxBus == null) {
            synchronized (RxBus.class) {
                if (mRxBus == null) {
                    mRxBus = new RxBus();
                }
            }
        }
        return mRxBus;
    }

    /**
     * 发送事件
     */
    public void post(Object o) {
        mBus.onNext(o);
    }

    /**
     * 只收到指定类型的事件
     */
    public <T> Observable<T> toObserverable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
