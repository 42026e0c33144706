/*
 * Forwards each onScrollChanged from ScrollView to two optional listeners: one receives the new
 * vertical offset, and the other receives only the direction of the step.
 */
package com.dorronix.manmachine.sdk.wigdets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position and the direction of each scroll step.
 */
public class ChangeScrollView extends ScrollView {

    /**
     * Both listeners are null until set, and each setter replaces the previous listener.
     */
    private OnScrollUpDpwnListener mUpDpwnListener;
    private OnScrollListener mOnScrollListener;

    public ChangeScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpDpwnListener(OnScrollUpDpwnListener listener) {
        mUpDpwnListener = listener;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener != null) {
            // Runs on every change, including one where only the x offset moved, and before the
            // direction callback.
            mOnScrollListener.onScroll(t);
        }
        // 内容向上移动(scrollY 变大)为向下滚动
        if (mUpDpwnListener != null && t != oldt) {
            // Example: a change from oldt 100 to t 140 calls onScrolldown, and a change from 140
            // to 90 calls onScrollup. An x-only change, where t equals oldt, reports no direction.
            if (t > oldt) {
                mUpDpwnListener.onScrolldown();
            } else {
                mUpDpwnListener.onScrollup();
            }
        }
    }

    public interface OnScrollUpDpwnListener {
        void onScrolldown();

        void onScrollup();
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
