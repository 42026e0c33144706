// Stand-in for the Baijiayun hubble logger (com.baijiayun.hubble): writes to the Android log.
package com.baijiayun.hubble.sdk.utils;

import android.util.Log;

public class Logger {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
