/*
 * Resolves strings, colors and drawables through the application Context, so the application's
 * configuration applies and no activity's theme is used.
 */
package com.dorronix.manmachine.sdk.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.dorronix.manmachine.sdk.global.GlobalApplication;

/**
 * 通过应用 Context 取资源。
 */
public class ResourcesUtils {

    public static String getString(int resId) {
        return GlobalApplication.getContext().getString(resId);
    }

    public static String getString(int resId, Object... args) {
        // args fill the string's format specifiers; for example, "%1$d items" with 3 gives "3
        // items".
        return GlobalApplication.getContext().getString(resId, args);
    }

    public static int getColor(int resId) {
        // ContextCompat uses the newer theme-aware call on platforms that have it.
        return ContextCompat.getColor(GlobalApplication.getContext(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(GlobalApplication.getContext(), resId);
    }
}
