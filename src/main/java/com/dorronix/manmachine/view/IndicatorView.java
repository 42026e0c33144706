/*
 * A tab strip drawn on a plain View and tied to a ViewPager: the pager's adapter supplies the tab
 * count and titles, and the measured width is split evenly among the tabs. onDraw centers each
 * title in its slot with its own color for the checked tab. It can also draw an underline whose
 * position is checkedPostion plus a fractional offset, which lets it slide between tabs while
 * paging. setViewPager must be called, with an adapter already set on the pager, before
 * setCheckedPostion, getTabCount, getTabTitle or any touch, or these throw RuntimeException.
 * Touches only report the tapped index to the listener; changing the page and calling
 * setCheckedPostion are left to the caller.
 */
package com.dorronix.manmachine.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.util.UiUitls;

public class IndicatorView extends View {

    /**
     * Screen width and 50 dp serve as the size caps and defaults in onMeasure.
     */
    private static final int WIDTH = UiUitls.getScreenWidth();

    private static final int HEIGHT = (int) UiUitls.dp2Px(50);
    private Paint mMPaint;
    private Rect mRect;
    private ViewPager mPager;

    private int checkedPostion = 0;
    private int mMWidth;
    private int mMHeight;
    private OnTabClickListener mOnTabClick;
    private float mPositionOffset = 0;
    private boolean mShowButtonLine;
    private int mLineColor;
    private int mLineHeight;
    private int mTabTextColor;
    private int mCheckedTabTextColor;
    private int mButtomLineWidth;
    private int mTabTextSize;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.IndicatorView);
        // Attribute indexes are positions in the IndicatorView styleable. Line width, line height
        // and text size are read as plain integers, treated as dp and converted to px, so a text
        // size of 12 becomes dp2Px(12).
        mButtomLineWidth = typedArray.getInteger(1,0);
        mButtomLineWidth = (int) UiUitls.dp2Px(mButtomLineWidth);
        // The underline is drawn only when this flag is true and the converted line height is
        // above zero.
        mShowButtonLine = typedArray.getBoolean(4,false);
        mLineHeight = typedArray.getInteger(0,0);
        mLineHeight = (int) UiUitls.dp2Px(mLineHeight);
        mLineColor = typedArray.getColor(2,getResources().getColor(R.color.orange_EF865C));
        mTabTextColor = typedArray.getColor(5,0xff000000);
        mCheckedTabTextColor = typedArray.getColor(3,0xff000000);
        mTabTextSize = typedArray.getInt(6,12);
        mTabTextSize = (int) UiUitls.dp2Px(mTabTextSize);
        typedArray.recycle();
        init();
    }

    private void init() {
        mMPaint = new Paint();
        mMPaint.setAntiAlias(true);
        mRect = new Rect();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int width = 0;
        int height = 0;
        switch (measureWidthMode) {
            case MeasureSpec.AT_MOST:
                // AT_MOST模式下取屏幕宽度与可用宽度的较小值
                width = Math.min(WIDTH, measureWidth);
                break;
            case MeasureSpec.EXACTLY:
                // 精确模式直接使用测量的宽度值
                width = measureWidth;
                break;
            case MeasureSpec.UNSPECIFIED:
                width = WIDTH;
                break;
        }

        // Height follows the same rules as width, with HEIGHT as cap and default. For example,
        // AT_MOST 300 px with HEIGHT at 150 px gives 150.
        switch (measureHeightMode) {
            case MeasureSpec.AT_MOST:
                height = Math.min(HEIGHT, measureHeight);
                break;
            case MeasureSpec.EXACTLY:
                height = measureHeight;
                break;
            case MeasureSpec.UNSPECIFIED:
                height = HEIGHT;
                break;
        }

        setMeasuredDimension(width, height);
        // Cached for onDraw and onTouchEvent, which divide mMWidth into tab slots.
        mMWidth = width;
        mMHeight = height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no pager set nothing is drawn, but a pager without an adapter still makes
        // getTabCount throw.
        if (mPager != null) {
            int tabCount = getTabCount();
            if (tabCount == 0) {
                return;
            }
            // Integer division: 1000px over 3 tabs gives 333 each, leaving 1px unused at the
            // right. An adapter with no pages draws nothing.
            int tabWidth = this.mMWidth / tabCount;
            for (int i = 0; i < tabCount; i++) {
                String tabText = getTabTitle(i);
                mMPaint.setTextAlign(Paint.Align.CENTER);
                mMPaint.setTextSize(mTabTextSize);
                mMPaint.setColor(i == checkedPostion ? mCheckedTabTextColor : mTabTextColor);
                int left = i * tabWidth;
                mRect.set(left, 0, left + tabWidth, mMHeight);
                Paint.FontMetricsInt fmi = this.mMPaint.getFontMetricsInt();
                // Baseline that centers the text vertically: (top + bottom - fmi.bottom - fmi.top)
                // / 2. With a 0..150 rect, ascent top -30 and bottom 8, this gives (150 - 8 + 30)
                // / 2 = 86.
                int textY = (mRect.bottom + mRect.top - fmi.bottom - fmi.top) / 2;
                canvas.drawText(tabText, mRect.centerX(), textY, mMPaint);
            }

            if (mShowButtonLine && mLineHeight > 0){
                mMPaint.setColor(mLineColor);
                // The offset is a fraction of one tab. For example, position 1 with offset 0.5 and
                // 300 px tabs starts at 450, halfway between tabs 1 and 2.
                float startX = (checkedPostion + mPositionOffset) * tabWidth;
                // A zero line width is replaced with the current tab width, and that value stays
                // in the field for later draws.
                if (mButtomLineWidth == 0){
                    mButtomLineWidth = tabWidth;
                }
                // Centers the line in its slot: with tabWidth 300 and a line of 100, this adds
                // (300 - 100) / 2 = 100.
                startX += (tabWidth - mButtomLineWidth) / 2;
                canvas.drawRect(startX,mMHeight - mLineHeight,startX + mButtomLineWidth,mMHeight,mMPaint);
            }
        }
    }

    public void setViewPager(ViewPager pager) {
        this.mPager = pager;
    }

    /**
     * Positions outside 0 to count - 1 throw. A valid call stores the position and offset and
     * requests a redraw.
     */
    public void setCheckedPostion(int position, float positionOffset) {
        checkViewPager();
        int tabCount = getTabCount();
        if (position >= 0 && position < tabCount) {
            checkedPostion = position;
            mPositionOffset = positionOffset;
            invalidate();
        } else {
            throw new RuntimeException("please check your data");
        }
    }

    private void checkViewPager() {
        if (mPager == null) {
            //相等于这个view还没进行初始化的动作
            throw new RuntimeException(" u must call setViewPager before you checkTab or onDraw()");
        }
    }

    /**
     * 返回tab的数目
     *
     * @return
     */
    public int getTabCount() {
        checkViewPager();
        PagerAdapter adapter = mPager.getAdapter();
        if (adapter != null) {
            return adapter.getCount();
        } else {
            throw new RuntimeException("you must call ViewPager.setAdapter() before you get tab count");
        }
    }

    public String getTabTitle(int index) {
        // 判断是否设置过viewPager
        checkViewPager();
        PagerAdapter adapter = mPager.getAdapter();
        if (adapter != null) {
            CharSequence pageTitle = adapter.getPageTitle(index);
            // Null or empty titles become empty strings, and surrounding whitespace is trimmed
            // before drawing.
            if (TextUtils.isEmpty(pageTitle)) {
                pageTitle = "";
            }
            return pageTitle.toString().trim();
        } else {
            throw new RuntimeException("you must call ViewPager.setAdapter() before you get tab count");
        }
    }

    public void setOnTabClickListener(OnTabClickListener onTabClick) {
        this.mOnTabClick = onTabClick;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Throws if no pager or adapter is set yet, while onDraw just skips drawing. An adapter
        // with no pages has no tab to report.
        int tabCount = getTabCount();
        if (tabCount == 0) {
            return true;
        }
        int tabWidth = this.mMWidth / tabCount;
        // Only ACTION_DOWN selects a tab. Every event returns true, so the rest of the gesture is
        // still delivered here.
        if(event.getAction() == MotionEvent.ACTION_DOWN){
            float x = event.getX();
            for(int i = 0;i< tabCount;i++){
                int left = i * tabWidth;
                // The comparisons are strict, so a tap exactly on a slot edge, or in the leftover
                // pixels past the last slot, matches no tab.
                if(x > left && x < left + tabWidth){
                    if(mOnTabClick != null){

                        mOnTabClick.onTabClick(i);
                    }
                    //需要告知外部-》哪个位置的按钮被点击了
                 return true;
                }
            }
            return  true;
        }
        return  true;
    }
    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
