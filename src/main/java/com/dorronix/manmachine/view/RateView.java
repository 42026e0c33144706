/*
 * Draws a fixed radar chart centred in the view: one solid outer circle, dashed inner rings, one
 * dashed axis per label, a label and its rate at the end of each axis, and a translucent red
 * polygon joining the rate points. onMeasure derives the outer radius from the measured width, and
 * onDraw reads that radius and the two parallel arrays TEXT and RATES. Angles run clockwise from
 * the top of the circle, and axis i sits half a segment past segment i.
 */
package com.dorronix.manmachine.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class RateView extends View {

    /**
     * TEXT and RATES are parallel arrays and must have the same non-zero length, or onDraw throws;
     * a rate of 1.0 reaches the outer circle and 0.5 reaches half its radius.
     */
    private String TEXT[] = {"素质","文化","知识","道德","修养","交际","心态","品德",};
    private float RATES[] = {1.0f, 1.0f,1.0f, 1.0f,1.0f, 1.0f,1.0f, 1.0f,};
    private static final int NUM = 4;
    private static final int PADDING_TOP = 45;
    private static final int PADDING_TEXT = 30;
    /**
     * Static, so each onMeasure overwrites one radius that is shared by every RateView instance.
     */
    private static int RADIU = 380;
    private Paint mPaint;
    private int mWidth;
    private int mHeight;

    private int mTextHeight;

    /**
     * Dash pattern of 5 px drawn and 10 px skipped, with a phase offset of 1.
     */
    float mIntervals[] = new float[]{5f, 10f};
    DashPathEffect mPathEffect = new DashPathEffect(mIntervals, 1);

    private Path mPath = new Path();

    private Rect mRect = new Rect();

    public RateView(Context context) {
        super(context);
        init();
    }

    public RateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setTextSize(30);
        // Measures only the first character of the sample string; its height is used as the line
        // height for labels and for the radius calculation.
        mPaint.getTextBounds("中文", 0, 1, mRect);
        mTextHeight = mRect.height();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
        // Subtracts label and padding space from the width and halves it; with a width of 1080 and
        // a text height of 22, this gives (1080 - 90 - 88 - 60) / 2 = 421.
        RADIU = (mWidth - PADDING_TEXT*3 - mTextHeight*4 - PADDING_TEXT*2) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int end = TEXT.length;
        int r = RATES.length;
        if(r != end || r <= 0) {
            throw new RuntimeException("check your data......");
        }
        float segement = 360f / end;
        // Integer division: with 8 entries, 360 / 8 / 2 gives 22, not 22.5, so the first axis sits
        // 22 degrees clockwise from the top.
        float start = 360 / r / 2;
        // Half of this, mHeight/2 - RADIU, is the y of the top of the outer circle, where each
        // axis line starts.
        int mark = mHeight - RADIU * 2;
        mPaint.setColor(Color.BLACK);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        canvas.drawCircle(mWidth/2, mHeight/2, RADIU, mPaint);
        mPaint.setPathEffect(mPathEffect);
        for(int i = 1; i < NUM; i++) {
            // Integer arithmetic draws dashed rings at 1/4, 2/4 and 3/4 of the radius.
            canvas.drawCircle(mWidth / 2, mHeight / 2, RADIU * i / NUM, mPaint);
        }
        for(int i = 0; i < end; i++) {
            String text = TEXT[i];
            float rate = RATES[i];
            float scale = rate * RADIU;
            double redian = 2 * Math.PI * start / 360;
            // Sine gives x and cosine gives y; y is subtracted from the centre below, so angle 0
            // points straight up and angles grow clockwise.
            float xPos = (float) (scale * Math.sin(redian));
            float yPos = (float) (scale * Math.cos(redian));
            if(i == 0) {
                mPath.moveTo(mWidth/2 + xPos, mHeight/2 - yPos);
            } else {
                mPath.lineTo(mWidth/2 + xPos, mHeight/2 - yPos);
            }
            canvas.save();
            // Labels sit on a circle of radius dis; transY simplifies to mHeight/2 - dis*cos, the
            // same clockwise-from-top placement as the polygon points.
            int dis = mHeight/2 - PADDING_TOP - mTextHeight/2;
            float transX = (float) (mWidth/2 + dis * Math.sin(redian));
            float transY = (float) (dis + PADDING_TOP + mTextHeight/2 - dis * Math.cos(redian));
            canvas.drawText(text, transX, transY, mPaint);
            // The rate value is drawn one text height below its label.
            canvas.drawText(String.valueOf(rate), transX, transY + mTextHeight, mPaint);
            // Rotating the canvas about the centre turns the vertical line from the top of the
            // circle to the centre into axis i; restore() undoes the rotation before the next
            // axis.
            canvas.rotate(start, mWidth/2, mHeight/2);
            canvas.drawLine(mWidth/2, mark/2, mWidth/2, mHeight/2, mPaint);
            canvas.restore();
            start += segement;
        }

        // The stroke paint is switched to a fill with a translucent red colour before the closed
        // rate polygon is painted over the rings.
        mPaint.setColor(Color.parseColor("#55ff0000"));
        mPaint.setStyle(Paint.Style.FILL);
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
