/*
 * Shows a full-width dialog pinned to the bottom of the screen with three share targets and a
 * cancel button. The constructor sets the content and stores the callback, onCreate connects the
 * four views to this class as click listener and sizes the window, and onClick forwards a tapped
 * target to OnShareClickListener and closes the dialog.
 */
package com.dorronix.manmachine.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorronix.manmachine.R;

public class ShareWindow extends Dialog implements View.OnClickListener {

    private TextView tv_cancel;
    private LinearLayout ll_wx_circle;
    private LinearLayout ll_wx;
    private LinearLayout ll_qq;
    private Context mContext;

    private PopupWindow pop;

    private TranslateAnimation animation;

    private OnShareClickListener mOnShareClickListener;

    public ShareWindow(@NonNull Context context,OnShareClickListener OnShareClickListener) {
        super(context, R.style.quick_option_dialog);
        mContext = context;
        mOnShareClickListener = OnShareClickListener;
        View view = getLayoutInflater().inflate(R.layout.pop_share_window, null);
        // Must come before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ll_wx_circle = (LinearLayout) findViewById(R.id.ll_wx_circle);
        ll_wx = (LinearLayout) findViewById(R.id.ll_wx);
        ll_qq = (LinearLayout) findViewById(R.id.ll_qq);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        ll_wx_circle.setOnClickListener(this);
        ll_wx.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        setCanceledOnTouchOutside(true); // 外部点击取消
        // 设置窗口的大小
        Window window = this.getWindow();
        // Bottom gravity with the width set to the display width gives a sheet that spans the
        // bottom edge.
        window.setGravity(Gravity.BOTTOM);
        Display defaultDisplayCompat = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wl = this.getWindow().getAttributes();
        wl.width = defaultDisplayCompat.getWidth();
        this.getWindow().setAttributes(wl);
    }

    @Override
    public void onClick(View v) {
        // The three share targets act only when a listener is set; without one, tapping them does
        // nothing and the dialog stays open.
        if (mOnShareClickListener != null) {
            if (v.getId() == R.id.ll_wx_circle) {
                mOnShareClickListener.OnWXCircleClick();
                // Each target calls its listener method first and only then dismisses the dialog.
                this.dismiss();
            }
            if (v.getId() == R.id.ll_wx) {
                mOnShareClickListener.OnWXClick();
                this.dismiss();
            }
            if (v.getId() == R.id.ll_qq) {
                mOnShareClickListener.OnQQClick();
                this.dismiss();
            }
        }
        // Cancel is checked outside the listener guard, so it always dismisses.
        if (v.getId() == R.id.tv_cancel) {
            this.dismiss();
        }
    }

    /**
     * Replaces the listener given to the constructor; the new one is used on the next click.
     */
    public void setmOnShareClickListener(OnShareClickListener mOnShareClickListener) {
        this.mOnShareClickListener = mOnShareClickListener;
    }

    /**
     * One method per share target; the caller does the actual sharing.
     */
    public interface OnShareClickListener{
        void OnWXCircleClick();

        void OnWXClick();

        void OnQQClick();
    }

}
