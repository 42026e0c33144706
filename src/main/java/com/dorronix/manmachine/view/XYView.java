/*
 * Draws a bar chart with one column per date. The Y axis gets five evenly spaced ticks, dates are
 * labelled under the X axis, and each date has a gray stroked column scaled to MAX_DATA with a red
 * filled part scaled by that date's rate and a percentage label above it. init measures the text
 * once at construction. setData swaps the three parallel arrays and the scale, then calls
 * invalidate. onDraw rebuilds all geometry from the current size on every pass, and each step
 * reconfigures the shared Paint, Rect and Path before using them.
 */
package com.dorronix.manmachine.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.dorronix.manmachine.R;

public class XYView extends View {

    /**
     * Parallel arrays indexed by date position: onDraw loops over DATE.length and reads mArray and
     * mRates at the same index, so those two must be at least as long as DATE.
     */
    private Integer[] mArray = {100, 95, 140, 200, 160, 75, 150};
    private String[] DATE = {"7.1", "7.2", "7.3", "7.4", "7.5", "7.6", "7.7"};
    private Float[] mRates = {0.36f, 0.45f, 0.516f, 0.74f, 0.85f, 0.7f, 0.6f};

    private Paint mPaint;
    private Rect mRect = new Rect();
    private Path mPath = new Path();
    /**
     * MAX_VALUE is only read in this class and stays 0, so onDraw's remainder is 0 and MAX_DATA is
     * used as given.
     */
    private int MAX_VALUE = 0;
    /**
     * Value a full-height column stands for; tick labels are multiples of MAX_DATA / Y_NUM, so 200
     * gives 40, 80, 120, 160, 200.
     */
    private int MAX_DATA = 200;
    private int mPER_COUNT;
    private int Y_NUM = 5;
    private int mTextHeight, mTextWidth, mXTextHeight, mXTextWidth;
    private static final int PADDING_LEFT = 40;
    private static final int PADDING_RIGHT = 40;
    private static final int Y_MARGIN_TOP = 40;
    private static final int Y_TEXT_MARIGIN_RIGHT = 40;
    private static final int X_TEXT_MARGIN_BUTTOM = 40;
    private static final int X_DISTANCE = 12;
    private static final int X_TEXT_MARGIN_LEFT = 45;
    private static final int X_TEXT_MARGIN_TOP = 40;
    private int Y_COOR_WIDTH = 30;
    private int yTextHeight, yTextWidth;
    private Paint.FontMetricsInt mFontMetricsInt;
    String yText, xText;

    public XYView(Context context) {
        super(context);
        init();
    }

    public XYView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XYView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Arrays are stored by reference, not copied. A maxData of 0 makes the column height division
     * in onDraw throw ArithmeticException.
     */
    public void setData(String[] dates, Integer[] data, Float[] rates, int maxData) {
        this.DATE = dates;
        this.mArray = data;
        this.mRates = rates;
        this.MAX_DATA = maxData;
        invalidate();
    }

    private void init() {
        yText = "题量";
        xText = "(日)";

        mPaint = new Paint();
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setTextSize(dp2px(12));

        // Measures one character of MAX_VALUE as text; every tick label is later centered in a box
        // of this width instead of being measured itself.
        mPaint.getTextBounds(String.valueOf(MAX_VALUE), 0, 1, mRect);
        yTextWidth = mRect.width();
        yTextHeight = mRect.height();

        // The end index length() - 1 measures the string without its last character.
        mPaint.getTextBounds(yText, 0, yText.length() - 1, mRect);
        mTextWidth = mRect.width();
        mTextHeight = mRect.height();


        mPaint.getTextBounds(xText, 0, xText.length() - 1, mRect);
        mXTextWidth = mRect.width();
        mXTextHeight = mRect.height();

        mFontMetricsInt = mPaint.getFontMetricsInt();


    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Rounds MAX_VALUE up to a multiple of Y_NUM, e.g. 163 leaves remainder 3 and gives
        // MAX_DATA 165, so each tick step is a whole number.
        int remainder = MAX_VALUE % Y_NUM;
        if (remainder != 0) {
            int i = Y_NUM - remainder;
            MAX_DATA = MAX_VALUE + i;
        }
        mPER_COUNT = MAX_DATA / Y_NUM;

        int width = getWidth();
        int height = getHeight();
        // X position of the Y axis; ticks, date slots and columns are all laid out from it.
        int x = PADDING_LEFT + yTextWidth + Y_MARGIN_TOP;

        mPath.reset();
        mPaint.setStyle(Paint.Style.STROKE);

        // 画轴
        mPath.moveTo(x, Y_MARGIN_TOP + mTextHeight);
        // height - 80 - mTextHeight is the X axis line and the base of every column.
        mPath.lineTo(x, height - 80 - mTextHeight);
        mPath.lineTo(width - PADDING_RIGHT - mXTextWidth / 2, height - 80 - mTextHeight);
        canvas.drawLine(x, Y_MARGIN_TOP + mTextHeight, x, height - 80 - mTextHeight, mPaint);
        canvas.drawLine(x, height - 80 - mTextHeight, width - PADDING_RIGHT - mXTextWidth / 2, height - 80 - mTextHeight, mPaint);

        // 画轴标题
        mPaint.setColor(getResources().getColor(R.color.gray_FF696969));
        mRect.set(PADDING_LEFT + yTextWidth, 0, mTextWidth, mTextHeight);
        // Centers text vertically in mRect, e.g. top 0, bottom 20, metrics top -30 and bottom 8
        // give (0 + 20 + 30 - 8) / 2 = 21.
        int baseline = (mRect.top + mRect.bottom - mFontMetricsInt.top - mFontMetricsInt.bottom) / 2;
        canvas.drawText(yText, mRect.centerX() + 60, baseline, mPaint);

        mRect.set(width - PADDING_RIGHT - mXTextWidth, height - X_TEXT_MARGIN_BUTTOM - mXTextHeight, width - PADDING_RIGHT, height - X_TEXT_MARGIN_BUTTOM);
        baseline = (mRect.top + mRect.bottom - mFontMetricsInt.top - mFontMetricsInt.bottom) / 2;
        canvas.drawText(xText, mRect.centerX() + 24, baseline - 70, mPaint);

        // 画纵坐标
        int coordinateHeight = height - mTextHeight - X_TEXT_MARGIN_BUTTOM - (80 + mTextHeight);
        int perCoordinate = coordinateHeight / Y_NUM;
        for (int m = 0; m < Y_NUM; m++) {
            int yValue = (m + 1) * mPER_COUNT;
            int startY = (height - 80 - mTextHeight);
            // Tick m sits m + 1 steps above the axis, so there is no tick at the origin and the
            // last one is Y_NUM steps up.
            int dribbleY = startY - perCoordinate * (m + 1);
            canvas.drawLine(x, dribbleY, x + 15, dribbleY, mPaint);

            mRect.set(PADDING_LEFT, dribbleY - yTextHeight / 2, PADDING_LEFT + yTextWidth, dribbleY + yTextHeight / 2);
            baseline = (mRect.bottom + mRect.top - mFontMetricsInt.bottom - mFontMetricsInt.top) / 2;
            canvas.drawText(String.valueOf(yValue), mRect.centerX(), baseline, mPaint);
        }


        // Splits the space right of the axis into one equal slot per date; a 700 px span with 7
        // dates gives 100 px slots.
        int excursionWidth = (width - PADDING_RIGHT - mXTextWidth - x - 45) / DATE.length;
        for (int i = 0; i < DATE.length; i++) {

            // 画坐标X轴
            mPaint.setColor(getResources().getColor(R.color.gray_FF696969));
            mPaint.setStyle(Paint.Style.STROKE);
            String dateData = DATE[i];
            mPaint.getTextBounds(dateData, 0, dateData.length() - 1, mRect);
            int dateWidth = mRect.width();
            // Centers the label in its slot, shifted by the same 45 px as the columns so the two
            // line up.
            int left = i * excursionWidth + x + excursionWidth / 2 - dateWidth / 2 + 45;
            int top = height - X_TEXT_MARGIN_BUTTOM - mTextHeight;
            mRect.set(left, top, left + dateWidth, top + mTextHeight);
            baseline = (mRect.bottom + mRect.top - mFontMetricsInt.top - mFontMetricsInt.bottom) / 2;
            canvas.drawText(dateData, mRect.centerX(), baseline, mPaint);

            // 画圆柱
            mPath.reset();
            mPaint.setColor(getResources().getColor(R.color.gray_FFEEEEEE));
            // Multiplies before dividing to keep integer precision: 820 * 100 / 200 = 410.
            int columnHeight = coordinateHeight * mArray[i] / MAX_DATA; //柱状图的高
            int y = (height - 80 - mTextHeight) - columnHeight;
            // The column is inset X_DISTANCE from both slot edges, so a 100 px slot gives a 76 px
            // wide column.
            int right = i * excursionWidth + x + excursionWidth - X_DISTANCE + X_TEXT_MARGIN_LEFT;
            left = i * excursionWidth + x + X_DISTANCE + X_TEXT_MARGIN_LEFT;
            mPath.moveTo(left, y);
            mPath.lineTo(right, y);
            mPath.lineTo(right, height - 80 - mTextHeight);
            mPath.lineTo(left, height - 80 - mTextHeight);
            mPath.close();

            // Style is STROKE here, so the gray column is an outline; the red part is then filled
            // over it, and the loop sets STROKE again for the next date.
            canvas.drawPath(mPath, mPaint);

            float mRate = mRates[i];
            mPath.reset();

            // The red part is this fraction of the column, e.g. 410 * 0.36 = 147.6 px, kept as a
            // float.
            float rateY = (height - 80 - mTextHeight) - columnHeight * mRate;
            mPath.moveTo(left, rateY);
            mPath.lineTo(right, rateY);
            mPath.lineTo(right, height - 80 - mTextHeight);
            mPath.lineTo(left, height - 80 - mTextHeight);
            mPath.close();

            mPaint.setColor(getResources().getColor(R.color.red_FF7736));
            mPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(mPath, mPaint);
            mPaint.setColor(getResources().getColor(R.color.gray_FF696969));
            mRect.set(left, (int) rateY, right, height - 80 - mTextHeight);
            baseline = (mRect.top + mRect.bottom - mFontMetricsInt.bottom - mFontMetricsInt.top) / 2;
            // The percentage is drawn 10 px above the column top; the cast truncates, so 0.516
            // shows as 51%.
            canvas.drawText(String.valueOf((int) (mRate * 100) + "%"), mRect.centerX(), y - 10, mPaint);

        }
    }


    /**
     * Adds 0.5 before the int cast to round to the nearest pixel, e.g. 12 dp at density 1.33 gives
     * 15.96 + 0.5, which becomes 16.
     */
    private int dp2px(float dpVal) {
        return (int) (dpVal * getContext().getResources().getDisplayMetrics().density + 0.5f);

    }
}
