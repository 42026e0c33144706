/*
 * Wraps an AlertDialog that shows a custom layout with a title, content, and either a two-button
 * row or a single button. The constructor builds the dialog and calls initDlg, which shows it at
 * once, so creating an instance puts the dialog on screen. The setters then fill in the views
 * found in that layout. isShow chooses which button layout is visible, and setCancelable and
 * dismiss pass through to the AlertDialog.
 */
package com.dorronix.manmachine.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorronix.manmachine.R;

public class MyAlertDialog {
    private AlertDialog alertDialog;
    private LinearLayout twoView, mView;
    private TextView tvTitle, tvContent, tvRight, tvLeft, tvDialog;


    public MyAlertDialog(Context context) {
        try {
            alertDialog = new AlertDialog.Builder(context).create();
            initDlg();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void show() {
        alertDialog.show();
    }

    private void initDlg() {
        // The dialog is shown before its window content is replaced. AlertDialog installs its own
        // layout when first shown, which would otherwise overwrite the custom one.
        show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_my_alert);
        // A fully transparent window background leaves only the layout's own background visible,
        // without the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        twoView = window.findViewById(R.id.twoView);
        mView = window.findViewById(R.id.mView);
        tvDialog = window.findViewById(R.id.tvDialog);
        tvTitle = window.findViewById(R.id.tvTitle);
        tvContent = window.findViewById(R.id.tvContent);
        tvRight = window.findViewById(R.id.tvDialogRight);
        tvLeft = window.findViewById(R.id.tvDialogLeft);
    }

    /**
     * After this call exactly one of mView and twoView is visible.
     */
    public void isShow(boolean isTwoDialog) {
        if (isTwoDialog) {
            mView.setVisibility(View.VISIBLE);
            twoView.setVisibility(View.GONE);
        } else {
            twoView.setVisibility(View.VISIBLE);
            mView.setVisibility(View.GONE);
        }
    }


    public void setRightOnClickListener(View.OnClickListener onClickListener) {
        tvRight.setOnClickListener(onClickListener);
    }

    public void setDialogOnClickListener(View.OnClickListener onClickListener) {
        tvDialog.setOnClickListener(onClickListener);
    }

    public void setRightText(String text) {
        // Null or empty text is ignored, keeping whatever text the layout or an earlier call set;
        // the left and dialog button setters follow the same rule.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        tvRight.setText(text);
    }

    public void setRightVisibility(int visibility) {
        tvRight.setVisibility(visibility);
    }


    public void setLeftOnClickListener(View.OnClickListener onClickListener) {
        tvLeft.setOnClickListener(onClickListener);
    }

    public void setDialogText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        tvDialog.setText(text);
    }

    public void setLeftText(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        tvLeft.setText(text);
    }

    public void setLeftVisibility(int visibility) {
        tvLeft.setVisibility(visibility);
    }

    /**
     * The title view stays hidden until a title is set.
     */
    public void setTitle(String title) {
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        // Unlike the button setters, null or empty content hides the content view instead of being
        // ignored.
        if (TextUtils.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(content);
        }

    }

    public void setCancelable(boolean isCancelable) {
        alertDialog.setCancelable(isCancelable);
    }

    public void dismiss() {
        // Any exception from dismissing is printed rather than thrown to the caller.
        try {
            alertDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
