// Stand-in for the donkingliang CustomBanner library: a FrameLayout holding one page per item (made and filled by the ViewCreator) that, once startTurning is called, slides to the next page at that interval.
package com.donkingliang.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomBanner<T> extends FrameLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTurn = this::turn;
    private final List<View> mPages = new ArrayList<>();
    private int mCurrent;
    /** Milliseconds between pages; 0 until startTurning. */
    private long mTurnInterval;
    private int mScrollDuration = 500;
    private OnPageClickListener<T> mClickListener;

    public CustomBanner(Context context) {
        super(context);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Each item gets its own page view; the first is shown. */
    public void setPages(ViewCreator<T> creator, List<T> data) {
        removeAllViews();
        mPages.clear();
        mCurrent = 0;
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            final T item = data.get(i);
            View page = creator.createView(getContext(), position);
            creator.updateUI(getContext(), page, position, item);
            page.setOnClickListener(v -> {
                if (mClickListener != null) {
                    mClickListener.onPageClick(position, item);
                }
            });
            page.setVisibility(i == 0 ? VISIBLE : INVISIBLE);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            mPages.add(page);
        }
        schedule();
    }

    /** May come before setPages; turning then starts once there are two pages or more. */
    public void startTurning(long interval) {
        mTurnInterval = interval;
        schedule();
    }

    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    public void setOnPageClickListener(OnPageClickListener<T> listener) {
        mClickListener = listener;
    }

    private void schedule() {
        mHandler.removeCallbacks(mTurn);
        if (mTurnInterval > 0 && mPages.size() > 1 && isAttachedToWindow()) {
            mHandler.postDelayed(mTurn, mTurnInterval);
        }
    }

    /** Slides the shown page out to the left and the next one in from the right. */
    private void turn() {
        final View old = mPages.get(mCurrent);
        mCurrent = (mCurrent + 1) % mPages.size();
        View next = mPages.get(mCurrent);
        int width = getWidth();
        next.setTranslationX(width);
        next.setVisibility(VISIBLE);
        next.animate().translationX(0).setDuration(mScrollDuration).start();
        old.animate().translationX(-width).setDuration(mScrollDuration).withEndAction(() -> {
            if (mPages.indexOf(old) != mCurrent) {
                old.setVisibility(INVISIBLE);
            }
        }).start();
        schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T t);
    }

    public interface OnPageClickListener<T> {
        void onPageClick(int position, T t);
    }
}
