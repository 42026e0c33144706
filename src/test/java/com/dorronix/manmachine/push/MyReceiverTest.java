/*
 * Sends a notification-received broadcast with a title extra to the app's own package. It then
 * checks that a log entry under tag MyReceiver contains that title.
 */
package com.dorronix.manmachine.push;

import android.content.Context;
import android.content.Intent;

import com.dorronix.manmachine.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertTrue;

public class MyReceiverTest extends AppTestCase {

    @Test
    public void aJPushNotificationReachesTheManifestReceiver() {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", "开课提醒"));
        // The short idle lets the broadcast be delivered before the logs are read.
        idleFor(10);

        assertTrue(ShadowLog.getLogsForTag("MyReceiver").stream().anyMatch(log -> log.msg.contains("开课提醒")));
    }
}
