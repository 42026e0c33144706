/*
 * Lazily created, synchronized singleton that sets the push alias. Each call increments sequence
 * before sending it, so the first alias goes out with 1, the next with 2, and so on.
 */
package com.dorronix.manmachine.push;

import com.dorronix.manmachine.sdk.global.GlobalApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * description：极光推送的别名设置（首次启动为随机别名，登录后为用户 id）
 */
public class PushManager {
    private static PushManager mPushManager;
    /**
     * 每次设置别名的序号，极光用它对应回调
     */
    private int sequence;

    public static synchronized PushManager getInstance() {
        if (mPushManager == null) {
            mPushManager = new PushManager();
        }
        return mPushManager;
    }

    public void setAlias(String alias) {
        JPushInterface.setAlias(GlobalApplication.getContext(), ++sequence, alias);
    }
}
