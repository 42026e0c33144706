// Stand-in for JPush (cn.jpush): there is no push service on this phone, so setting up only logs and no push ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    public static void setDebugMode(boolean debug) {
        Log.d(TAG, "setDebugMode " + debug);
    }

    public static void init(Context context) {
        Log.d(TAG, "init: no push service here");
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
        Log.d(TAG, "setLatestNotificationNumber " + maxNum);
    }

    /** No push service here, so the alias (PushManager's) is only logged. */
    public static void setAlias(Context context, int sequence, String alias) {
        Log.d(TAG, "setAlias " + sequence + " " + alias);
    }
}
