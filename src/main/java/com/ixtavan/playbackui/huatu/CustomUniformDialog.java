/*
 * Builds a title-less dialog with a transparent window background around a view inflated from a
 * layout resource, and exposes that root view so callers can look up its children.
 */
package com.ixtavan.playbackui.huatu;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class CustomUniformDialog extends Dialog {

    public View mContentView;

    public CustomUniformDialog(@NonNull Context context, @LayoutRes int layout) {
        super(context);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mContentView = View.inflate(context, layout, null);
        setContentView(mContentView);
        // Both dimensions are set to match the parent, so the window covers the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
