package com.dorronix.manmachine.sdk.wigdets;

import android.content.Context;
import android.util.AttributeSet;

import com.dorronix.manmachine.view.MineGridView;

/**
 * GridView that shows every row inside a scrolling parent; the measuring is MineGridView's.
 */
public class FullyGridView extends MineGridView {

    public FullyGridView(Context context) {
        super(context);
    }

    public FullyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
