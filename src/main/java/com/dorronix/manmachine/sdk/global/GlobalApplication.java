/*
 * Keeps the running Application object in a static field from onCreate, so static helpers across
 * the app can reach a Context without being handed one.
 */
package com.dorronix.manmachine.sdk.global;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 全局 Application，onCreate 时保存实例，供各处取得 Context。
 */
public class GlobalApplication extends Application {
    private static GlobalApplication sInstance;

    /** 金币充值是否进行中 */
    public AtomicBoolean isCoinRecharging = new AtomicBoolean(false);

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getInstance and getContext return null, so helpers built on them
        // must not run earlier.
        sInstance = this;
    }

    public static GlobalApplication getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }
}
