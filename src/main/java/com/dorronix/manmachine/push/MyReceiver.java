/*
 * Broadcast receiver for push SDK events: onReceive matches the intent action against four action
 * strings, sends notification arrivals and notification taps to two helpers, and logs any other
 * action as unhandled. Both helpers read payload fields from the intent's extras Bundle under the
 * SDK's key names.
 */
package com.dorronix.manmachine.push;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.baijiayun.hubble.sdk.utils.Logger;
import com.dorronix.manmachine.sdk.utils.LogUtils;

import org.json.JSONObject;

// extend from BroadcastReceiver

/**
 * description：极光的接受器
 */

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";
    private NotificationManager nm;


    @Override
    public void onReceive(Context context, Intent intent) {
        // The NotificationManager is looked up on the first broadcast and kept in the field for
        // later deliveries.
        if (nm == null) {
            nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        LogUtils.e(TAG);
        Bundle bundle = intent.getExtras();
        // Comparing from the constant string keeps a null action from throwing; such an intent
        // falls through to the last branch.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            Logger.d(TAG, "JPush用户注册成功");

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的自定义消息");

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "接受到推送下来的通知");

            receivingNotification(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.d(TAG, "用户点击打开了通知");

            openNotification(context, bundle);

        } else {
            Logger.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    private void receivingNotification(Context context, Bundle bundle) {
        // Reads the title, alert text and extra payload and only logs them.
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Logger.d(TAG, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Logger.d(TAG, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Logger.d(TAG, "extras : " + extras);
    }

    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        // The extra payload is expected to be a JSON object; if parsing fails, the error is logged
        // and the method returns.
        try {
            JSONObject extrasJson = new JSONObject(extras);
            extrasJson.optString("myKey");
        } catch (Exception e) {
            LogUtils.d(TAG, "Unexpected: extras is not a valid json", e);
            return;
        }
    }
}
