/*
 * Adds no behaviour of its own and only passes the context and XML attributes to FlowLayout's
 * two-argument constructor.
 */
package com.dorronix.manmachine.ui.mine.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dorronix.manmachine.sdk.wigdets.FlowLayout;

/**
 * 标签流式布局：子 View 从左到右排，一行放不下就换行，按各自的外边距留空（即 FlowLayout）
 */
public class LabelLayout extends FlowLayout {

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
