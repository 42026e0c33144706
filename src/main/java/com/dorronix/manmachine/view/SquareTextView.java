/*
 * Text view that passes its width spec as the height spec too, so it comes out square when the
 * width is exact.
 */
package com.dorronix.manmachine.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class SquareTextView extends AppCompatTextView {
    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Because the height spec is dropped, a layout height on this view has no effect; with an
     * AT_MOST width, the height is also limited to at most that width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // height follows the width spec to keep the view square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
