package com.dorronix.manmachine.sdk.wigdets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView used by the medical choice page; nothing beyond ScrollView is asked of it.
 */
public class SlideScrollView extends ScrollView {

    public SlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
