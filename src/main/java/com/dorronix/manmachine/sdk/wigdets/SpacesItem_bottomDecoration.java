/*
 * Gives every RecyclerView item, the last one included, a bottom offset of mSpace pixels and
 * leaves the other sides at zero. Nothing is painted into the gap, so the parent's background
 * shows through.
 */
package com.dorronix.manmachine.sdk.wigdets;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical list spacing: a gap of space pixels below every item.
 */
public class SpacesItem_bottomDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpacesItem_bottomDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.bottom = mSpace;
    }
}
