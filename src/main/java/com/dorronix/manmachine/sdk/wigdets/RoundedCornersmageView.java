/*
 * Clips everything the ImageView draws to a rounded rectangle the size of the view. The path is
 * rebuilt on each draw from the current width and height, so the rounding follows any resize.
 */
package com.dorronix.manmachine.sdk.wigdets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * 圆角图片: an ImageView whose content is clipped to a rectangle with 8dp rounded corners.
 */
public class RoundedCornersmageView extends ImageView {

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RoundedCornersmageView(Context context) {
        super(context);
        // The radius is 8dp converted once to pixels at construction; for example, density 3 gives
        // 24 pixels.
        mRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // save and restore keep the clip from applying to anything drawn on the same canvas after
        // this view.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
