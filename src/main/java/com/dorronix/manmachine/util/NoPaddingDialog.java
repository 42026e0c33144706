/*
 * Sets up the window once, in the constructor. It clears the decor view's padding and sets the
 * window width to match the parent, so content can reach both screen edges.
 */
package com.dorronix.manmachine.util;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog without the window's padding, spanning the full screen width.
 */
public class NoPaddingDialog extends Dialog {

    public NoPaddingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(layoutParams);
        }
    }
}
