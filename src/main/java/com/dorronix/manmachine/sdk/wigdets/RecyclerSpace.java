package com.dorronix.manmachine.sdk.wigdets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid spacing: a gap of space pixels to the right of and below every cell, painted in color.
 * (view.MineRecycleDecorate only draws gaps under the rows of a linear list.)
 */
public class RecyclerSpace extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final Paint mPaint = new Paint();

    public RecyclerSpace(int space, int color) {
        mSpace = space;
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, mSpace, mSpace);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSpace, child.getBottom() + mSpace, mPaint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSpace, mPaint);
        }
    }
}
