/*
 * A ViewPager with swipe paging turned off at construction; setScanScroll turns it back on. While
 * it is off, the pager neither intercepts touches from its pages nor handles them itself, so
 * children still get their own taps and page changes need setCurrentItem.
 */
package com.dorronix.manmachine.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    public NoScrollViewPager(@NonNull Context context) {
        super(context);
        setScanScroll(false);
    }

    public NoScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setScanScroll(false);
    }

    private boolean isCanScroll;

    /**
     *  设置 是否可以进行滑动
     * @param isCanScroll  true:可以滑动；  false:不可以滑动
     */
    public void setScanScroll(boolean isCanScroll){
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while scrolling is off the superclass never sees the event and
        // keeps no drag state from it.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
