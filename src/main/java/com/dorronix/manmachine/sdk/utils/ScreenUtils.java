/*
 * Converts dp to pixels using the system display density.
 */
package com.dorronix.manmachine.sdk.utils;

import android.content.res.Resources;

/**
 * 屏幕尺寸换算。
 */
public class ScreenUtils {

    /** dp 转像素，四舍五入 */
    public static int dip2px(int dp) {
        // Example: 3 dp at density 1.5 is 4.5; adding 0.5 gives 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
