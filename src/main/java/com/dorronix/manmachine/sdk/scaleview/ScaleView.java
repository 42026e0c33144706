/*
 * Zooms the image with a two-finger pinch by changing the view's own scaleX and scaleY, clamped
 * between 1x and 4x. The pivot moves to the pinch focus only when a pinch starts from 1x.
 * onTouchEvent always returns true, so this view consumes its touches.
 */
package com.dorronix.manmachine.sdk.scaleview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放图片: pinching zooms the image between 1x and 4x around the fingers.
 */
public class ScaleView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector mDetector;

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // A zoom from 1x is centred on the fingers; a further pinch keeps that centre.
                if (getScaleX() == 1f) {
                    setPivotX(detector.getFocusX());
                    setPivotY(detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Multiplies the current scale by this step's factor and then clamps. At 3.5x a
                // factor of 1.2 gives 4.2, which is clamped to 4; at 1x a factor of 0.9 gives 0.9,
                // which is clamped to 1.
                float scale = Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the detector, single-finger ones included; super.onTouchEvent is not
        // called.
        mDetector.onTouchEvent(event);
        return true;
    }
}
