/*
 * Routes events through one serialized PublishSubject to @Subscribe methods found by reflection.
 * register builds one filtered stream per annotated method and stores the subscriptions in a
 * CompositeDisposable keyed by the subscriber; unRegister disposes them. send(Object) reaches
 * one-parameter methods by type, while send(int) wraps the code so that only zero-parameter
 * methods with that code react. Events sent before a method subscribes are not replayed.
 */
package com.dorronix.manmachine.sdk.rxbus;

import com.dorronix.manmachine.sdk.utils.LogUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 事件总线。register 时找出对象（含父类）的公开 @Subscribe 方法并订阅，unRegister 时取消。
 */
public class RxBus {
    /**
     * volatile is needed by the double-checked locking in get, so that other threads see a fully
     * constructed instance.
     */
    private static volatile RxBus sInstance;

    /**
     * toSerialized lets send be called from several threads at once.
     */
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();
    /**
     * Keyed by the subscriber's equals/hashCode; only touched inside the synchronized register and
     * unRegister.
     */
    private final Map<Object, CompositeDisposable> mSubscribers = new HashMap<>();

    public static RxBus get() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    /** 只按 code 发送的事件 */
    private static class CodeEvent {
        final int code;

        CodeEvent(int code) {
            this.code = code;
        }
    }

    /**
     * 重复注册同一个对象不会重复订阅；没有 @Subscribe 方法的对象也可以注册。
     */
    public synchronized void register(final Object subscriber) {
        if (mSubscribers.containsKey(subscriber)) {
            return;
        }
        CompositeDisposable disposables = new CompositeDisposable();
        // getMethods returns only public methods, inherited ones included, so a private or
        // protected @Subscribe method is never found.
        for (final Method method : subscriber.getClass().getMethods()) {
            final Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null) {
                continue;
            }
            final Class<?>[] params = method.getParameterTypes();
            Observable<?> events;
            if (params.length == 1) {
                // ofType also matches subclasses: a method taking Object receives every event,
                // including the internal CodeEvent wrappers.
                events = mBus.ofType(params[0]);
            } else if (params.length == 0) {
                // Example: @Subscribe(code = 3) on a no-arg method fires for send(3) and ignores
                // send(4); with the default code of -1 it fires only for send(-1).
                events = mBus.ofType(CodeEvent.class).filter(e -> e.code == subscribe.code());
            } else {
                // Methods with two or more parameters are skipped without any message.
                continue;
            }
            // CURRENT_THREAD adds no observeOn, so the method runs synchronously inside the
            // caller's send.
            if (subscribe.threadMode() == ThreadMode.MAIN) {
                events = events.observeOn(AndroidSchedulers.mainThread());
            }
            // A null argument tells invoke to make the no-argument call; RxJava never emits null
            // items, so one-parameter methods always get a real event.
            disposables.add(events.subscribe(event -> invoke(subscriber, method, params.length == 0 ? null : event)));
        }
        mSubscribers.put(subscriber, disposables);
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            if (event == null) {
                method.invoke(subscriber);
            } else {
                method.invoke(subscriber, event);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            // A subscriber's own exception arrives wrapped in InvocationTargetException, so it is
            // unwrapped to log the real cause. Catching these two exceptions keeps the stream
            // subscribed for later events.
            Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
            LogUtils.e("RxBus " + method.getName() + ": " + android.util.Log.getStackTraceString(cause));
        }
    }

    public synchronized void unRegister(Object subscriber) {
        CompositeDisposable disposables = mSubscribers.remove(subscriber);
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Alias of unRegister.
     */
    public void unregister(Object subscriber) {
        unRegister(subscriber);
    }

    /** 发给参数类型与 event 的运行时类型相符的订阅方法 */
    public void send(Object event) {
        // CURRENT_THREAD subscribers run before this call returns, while MAIN subscribers are
        // queued to the main thread.
        mBus.onNext(event);
    }

    /** 发给 @Subscribe(code = code) 的无参数订阅方法 */
    public void send(int code) {
        mBus.onNext(new CodeEvent(code));
    }
}
