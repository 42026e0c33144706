/*
 * A RecyclerView item decoration that puts a solid divider of fixed height and color under every
 * item except the last. getItemOffsets reserves the gap below each item and onDraw paints a
 * rectangle into that gap, so both have to skip the same final item.
 */
package com.dorronix.manmachine.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MineRecycleDecorate extends RecyclerView.ItemDecoration {

    /**
     * Divider height in pixels, used both as the bottom inset and as the painted rectangle's
     * height.
     */
    private int mDividerHeight = 0;
    private final Paint mPaint;
    public MineRecycleDecorate(int dividerHeight, int bgColor) {
        mDividerHeight = dividerHeight;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(bgColor);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Throws when no adapter is set. The last item is found from the adapter's count here,
        // while onDraw uses the state's count.
        RecyclerView.Adapter adapter = parent.getAdapter();
        if(adapter == null){
            throw new RuntimeException("you should set a Adapter for the RecyclerView first");
        }
        int itemCount = adapter.getItemCount();
        int layoutPosition = parent.getChildLayoutPosition(view);
        // For example, with 5 items positions 0 to 3 get a bottom inset of mDividerHeight and
        // position 4 gets none.
        if(layoutPosition != itemCount - 1){
            outRect.bottom = mDividerHeight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int paddingLeft = parent.getPaddingLeft();
        int paddingRight = parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Skips the child holding the last adapter item; each rect fills the gap made by getItemOffsets,
        // inset by the parent's horizontal padding.
        for(int i = 0;i < childCount;i++){
            View childAt = parent.getChildAt(i);
            if(parent.getChildLayoutPosition(childAt) == state.getItemCount() - 1){
                continue;
            }
            int bottom = childAt.getBottom();
            canvas.drawRect(paddingLeft,bottom,parent.getRight() - paddingRight,bottom + mDividerHeight, mPaint);
        }
    }
}
