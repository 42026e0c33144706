/*
 * A two-tab title bar built from an inflated layout: an "ordinary" tab and a "package" tab, each a
 * label over an underline. A tap on either tab first notifies the registered
 * OnTitleBarClickListener, if there is one. It then restyles both tabs, so the tapped tab gets
 * orange text and an orange underline and the other gets dark text and a transparent underline.
 * selectOrdinary and selectpackage are public, so a caller can set the highlight directly without
 * firing the listener.
 */
package com.dorronix.manmachine.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorronix.manmachine.R;

public class AdvancedTitle extends LinearLayout implements View.OnClickListener {
    private LinearLayout ll_ordinary;
    private TextView tv_ordinary;
    private View v_ordinary_line;
    private LinearLayout ll_package;
    private TextView tv_package;
    private View tv_package_line;
    /**
     * May stay null, in which case taps only change the highlighting.
     */
    OnTitleBarClickListener onTitleBarClickListener;

    public AdvancedTitle(Context context) {
        super(context);
        init(context);
    }

    public AdvancedTitle(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdvancedTitle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors. The layout is inflated without a parent and added as one
     * child, so the tab views sit one level down and are looked up through mview.
     */
    private void init(Context context) {
        View mview = LayoutInflater.from(context).inflate(R.layout.advanced_title, null);
        addView(mview);
        tv_ordinary = (TextView) mview.findViewById(R.id.tv_ordinary);
        v_ordinary_line = mview.findViewById(R.id.v_ordinary_line);
        tv_package = (TextView) mview.findViewById(R.id.tv_package);
        tv_package_line = mview.findViewById(R.id.tv_package_line);
        ll_ordinary = (LinearLayout) mview.findViewById(R.id.ll_ordinary);
        ll_package = (LinearLayout) mview.findViewById(R.id.ll_package);
        // This view handles both tab taps itself and tells them apart by view id in onClick.
        ll_ordinary.setOnClickListener(this);
        ll_package.setOnClickListener(this);

    }

    public void setOnTitleBarClickListener(OnTitleBarClickListener onTitleBarClickListener) {
        this.onTitleBarClickListener = onTitleBarClickListener;
    }

    @Override
    public void onClick(View view) {
        // The listener runs before the colors change, so during the callback the previously
        // selected tab still holds the selected colors.
        if (view.getId() == R.id.ll_ordinary) {
            if (onTitleBarClickListener != null) {
                onTitleBarClickListener.OnOrdinaryClick();
            }
            selectOrdinary();
        }
        if (view.getId() == R.id.ll_package) {
            if (onTitleBarClickListener != null) {
                onTitleBarClickListener.OnPackageClick();
            }
            selectpackage();
        }
    }

    /**
     * 点击时改变普通记事字体颜色 和下方横线
     */
    public void selectOrdinary() {
        tv_ordinary.setTextColor(getResources().getColor(R.color.orange_EF865C));
        v_ordinary_line.setBackgroundColor(getResources().getColor(R.color.orange_EF865C));
        tv_package.setTextColor(getResources().getColor(R.color.black_FF333333));
        tv_package_line.setBackgroundColor(getResources().getColor(R.color.lucency_00000000));
    }

    /**
     * 点击时改变打包记事 字体颜色和下方横线
     */
    public void selectpackage() {
        tv_ordinary.setTextColor(getResources().getColor(R.color.black_FF333333));
        v_ordinary_line.setBackgroundColor(getResources().getColor(R.color.lucency_00000000));
        tv_package.setTextColor(getResources().getColor(R.color.orange_EF865C));
        tv_package_line.setBackgroundColor(getResources().getColor(R.color.orange_EF865C));
    }

    /**
     * Callbacks for taps on each tab. Calling selectOrdinary or selectpackage from code does not
     * invoke them.
     */
    public interface OnTitleBarClickListener {
        void OnOrdinaryClick();

        void OnPackageClick();
    }
}
