/*
 * Shows short toasts using the application Context.
 */
package com.dorronix.manmachine.sdk.utils;

import android.widget.Toast;

import com.dorronix.manmachine.sdk.global.GlobalApplication;

/**
 * 用应用 Context 显示短提示。
 */
public class ToastUtils {

    public static void showToast(String msg) {
        // Toast.makeText needs a thread with a Looper, normally the main thread.
        Toast.makeText(GlobalApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        Toast.makeText(GlobalApplication.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
