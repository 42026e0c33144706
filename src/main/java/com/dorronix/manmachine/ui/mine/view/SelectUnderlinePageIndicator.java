/*
 * Draws one filled bar whose width is the view's inner width divided by the page count, placed by
 * the page and fraction last given to scroll. scroll stores the two values and asks for a redraw.
 * onDraw gets the page count from getTabCount, which looks up a ViewPager and keeps it once found.
 */
package com.dorronix.manmachine.ui.mine.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;

/**
 * 标签下方的下划线：宽度为一个标签宽（总宽 / 页数），随 ViewPager 的滑动移动。
 * 页数取自同一界面里的 ViewPager 的页数。
 */
public class SelectUnderlinePageIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPosition;
    private float mPositionOffset;
    private ViewPager mViewPager;

    public SelectUnderlinePageIndicator(Context context) {
        this(context, null);
    }

    public SelectUnderlinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFF7736);
    }

    /**
     * @param position       当前页
     * @param positionOffset 向下一页滑动的比例 0~1
     */
    public void scroll(int position, float positionOffset) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    /**
     * Searches breadth-first from the root view, so the shallowest ViewPager wins, and the search
     * is skipped once one is stored. It returns 1 when no pager is found, the pager has no
     * adapter, or the adapter is empty, so onDraw never divides by zero.
     */
    private int getTabCount() {
        if (mViewPager == null) {
            // 从根视图广度优先找第一个 ViewPager（界面自己的，而不是页面里的）
            LinkedList<View> queue = new LinkedList<>();
            queue.add(getRootView());
            while (!queue.isEmpty() && mViewPager == null) {
                View v = queue.removeFirst();
                if (v instanceof ViewPager) {
                    mViewPager = (ViewPager) v;
                } else if (v instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                        queue.add(((ViewGroup) v).getChildAt(i));
                    }
                }
            }
        }
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return 1;
        }
        return Math.max(1, mViewPager.getAdapter().getCount());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float tabWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) getTabCount();
        // With an inner width of 300 and 3 pages, the bar is 100 wide. Position 1 with offset 0.5
        // puts its left edge 150 past the left padding.
        float left = getPaddingLeft() + tabWidth * (mPosition + mPositionOffset);
        canvas.drawRect(left, getPaddingTop(), left + tabWidth, getHeight() - getPaddingBottom(), mPaint);
    }
}
