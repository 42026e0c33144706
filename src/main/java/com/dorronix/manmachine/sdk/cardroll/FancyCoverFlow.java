package com.dorronix.manmachine.sdk.cardroll;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * 卡片滚动: a Gallery whose cards shrink the further they are from the centre.
 */
public class FancyCoverFlow extends Gallery {

    /** scale of a card one card-width or more away from the centre */
    private static final float MIN_SCALE = 0.8f;

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        // Gallery sets the alpha (unselectedAlpha); the scale is added to it.
        super.getChildStaticTransformation(child, t);
        int width = child.getWidth();
        if (width == 0) {
            return true;
        }
        float centre = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f + getPaddingLeft();
        float childCentre = child.getLeft() + width / 2f;
        float offset = Math.min(1f, Math.abs(centre - childCentre) / width);
        float scale = 1f - (1f - MIN_SCALE) * offset;
        t.setTransformationType(Transformation.TYPE_BOTH);
        Matrix matrix = t.getMatrix();
        matrix.setScale(scale, scale, width / 2f, child.getHeight() / 2f);
        return true;
    }
}
