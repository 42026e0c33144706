/*
 * A GridView whose measured height fits all its rows instead of being limited by the height the
 * parent offers.
 */
package com.dorronix.manmachine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MineGridView extends GridView {

    public MineGridView(Context context) {
        super(context);
    }

    public MineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MineGridView(Context context, AttributeSet attrs, int defStyles) {
        super(context, attrs, defStyles);

    }

    @Override
    // 重写onMeasure使Grid高度不定。
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits store the mode. AT_MOST with that size lets GridView measure the height of every
        // row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE
                >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
