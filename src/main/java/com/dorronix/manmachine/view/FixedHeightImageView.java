/*
 * An image view that forces FIT_XY scaling. Once it has a drawable, it measures itself at a fixed
 * 225 dp width and the height held in mDimension, so the image stretches to fill that box. The
 * height defaults to DEFALUT_HEIGHT. It is replaced by the first styled attribute when inflated
 * from XML, or by the dp value given to the programmatic constructor. Without a drawable the
 * normal ImageView measurement stands.
 */
package com.dorronix.manmachine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.utils.ScreenUtils;
import com.dorronix.manmachine.util.UiUitls;

public class FixedHeightImageView extends AppCompatImageView {
        /**
         * Height in pixels that onMeasure applies.
         */
        private float mDimension;
    private static float DEFALUT_HEIGHT = ScreenUtils.dip2px(150);
    public FixedHeightImageView(Context context,int width) {
        super(context);
        mDimension = DEFALUT_HEIGHT;
        // The width argument is converted from dp and becomes the height, replacing the default
        // assigned on the line before.
        mDimension = UiUitls.dp2Px(width);
        init(context, null);
    }

    public FixedHeightImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mDimension = DEFALUT_HEIGHT;
        init(context, attrs);
    }

    public FixedHeightImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDimension = DEFALUT_HEIGHT;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FixedHeightImageView);

            // Index 0 is the first attribute in the styleable. getDimension returns pixels, so the
            // 150.0f fallback is a raw pixel count, not 150 dp.
            mDimension = typedArray.getDimension(0, 150.0f);

            typedArray.recycle();
        }
        setScaleType(ScaleType.FIT_XY);
    }

    /**
     * Every scale type passed in is replaced by FIT_XY, so an android:scaleType attribute or any
     * later call has no effect.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
        super.setScaleType(ScaleType.FIT_XY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable d = getDrawable();

        if(d != null){
            int originalWidth = d.getIntrinsicWidth();
            int originalHeight = d.getIntrinsicHeight();

            float ratio = mDimension / (float) originalHeight;

            // Width is fixed at 225 dp whatever the parent's spec or the drawable's size. For
            // example, with mDimension of 300 px the view measures dp2Px(225) by 300 px.
            int finalWidth = (int) UiUitls.dp2Px(225);
            int finalHeight = (int) mDimension;
             setMeasuredDimension(finalWidth,finalHeight);
        }

    }
}
