/*
 * Thin wrappers over android.util.Log; the overloads without a tag use the app-wide TAG.
 */
package com.dorronix.manmachine.sdk.utils;

import android.util.Log;

/**
 * 日志输出，未给 tag 时使用 TAG。
 */
public class LogUtils {
    private static final String TAG = "manmachine";

    public static void e(String msg) {
        // String.valueOf makes a null message print as "null" instead of passing null to Log.
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg, Throwable tr) {
        Log.d(tag, String.valueOf(msg), tr);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
