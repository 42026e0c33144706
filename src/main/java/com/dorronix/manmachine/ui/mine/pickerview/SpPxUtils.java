package com.dorronix.manmachine.ui.mine.pickerview;

import android.content.res.Resources;

/**
 * dp/sp to pixels for the given resources (as util.UiUitls does for the app context).
 */
public class SpPxUtils {

    public static float dp2px(Resources resources, float dp) {
        return dp * resources.getDisplayMetrics().density + 0.5f;
    }

    public static float sp2px(Resources resources, float sp) {
        return sp * resources.getDisplayMetrics().scaledDensity + 0.5f;
    }
}
