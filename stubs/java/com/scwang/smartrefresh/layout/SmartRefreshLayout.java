// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a FrameLayout around one content view; pulling the content down at its top refreshes, pulling it up at its bottom loads more, and autoRefresh()/autoLoadMore() do the same from code.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Sets the translation of the header, footer and content at once, with no animation, whereas
 * SmartRefreshLayout animates the spinner into place when a refresh or load starts and back to
 * rest when it ends.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** Height of the header and footer; a pull this far (after damping) starts the refresh/load. */
    private final int mBarHeight;
    private final int mTouchSlop;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private RefreshState mState = RefreshState.None;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 when not dragging. */
    private int mDrag;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // With no creator set, this stub adds no header, and likewise no footer below, whereas
        // SmartRefreshLayout 1.x falls back to a built-in default header and footer.
        if (sHeaderCreator != null) {
            mHeader = sHeaderCreator.createRefreshHeader(context, this);
            addView(mHeader.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, mBarHeight, Gravity.TOP));
        }
        if (sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(context, this);
            addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, mBarHeight, Gravity.BOTTOM));
        }
        moveSpinner(0);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        if (mFooter != null) {
            mFooter.getView().setVisibility(enabled ? VISIBLE : GONE);
        }
    }

    /** The listener is called from the main looper, so one set right after this call still gets it. */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None) {
            return false;
        }
        startRefresh(true);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore) {
            return false;
        }
        startLoadMore(true);
        return true;
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0);
    }

    @Override
    public void finishRefresh(int delayed) {
        finish(RefreshState.Refreshing, RefreshState.RefreshFinish, delayed);
    }

    @Override
    public void finishLoadMore(int delayed) {
        finish(RefreshState.Loading, RefreshState.LoadFinish, delayed);
    }

    private void startRefresh(boolean later) {
        setState(RefreshState.Refreshing);
        moveSpinner(mBarHeight);
        Runnable call = () -> {
            if (mState != RefreshState.Refreshing) {
                return;
            }
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else {
                finishRefresh(0);
            }
        };
        if (later) {
            mHandler.post(call);
        } else {
            call.run();
        }
    }

    private void startLoadMore(boolean later) {
        setState(RefreshState.Loading);
        moveSpinner(-mBarHeight);
        Runnable call = () -> {
            if (mState != RefreshState.Loading) {
                return;
            }
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            } else {
                finishLoadMore(0);
            }
        };
        if (later) {
            mHandler.post(call);
        } else {
            call.run();
        }
    }

    private void finish(final RefreshState running, final RefreshState done, int delayed) {
        if (mState != running) {
            return;
        }
        mHandler.postDelayed(() -> {
            if (mState == running) {
                setState(done);
                moveSpinner(0);
                setState(RefreshState.None);
            }
        }, delayed);
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mHeader != null) {
            mHeader.onStateChanged(this, old, state);
        }
        if (mFooter != null) {
            mFooter.onStateChanged(this, old, state);
        }
    }

    /** Shifts the content by spinner pixels, the header in from above, the footer in from below. */
    private void moveSpinner(int spinner) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader != null && child == mHeader.getView()) {
                child.setTranslationY(spinner - mBarHeight);
            } else if (mFooter != null && child == mFooter.getView()) {
                child.setTranslationY(spinner + mBarHeight);
            } else {
                child.setTranslationY(spinner);
            }
        }
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((mHeader == null || child != mHeader.getView()) && (mFooter == null || child != mFooter.getView())) {
                return child;
            }
        }
        return null;
    }

    /** Whether a move of dy from the touch-down starts a pull: down at the content's top, up at its bottom. */
    private int dragFor(float dy) {
        if (mState != RefreshState.None) {
            return 0;
        }
        View content = getContent();
        if (dy > mTouchSlop && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -mTouchSlop && mEnableLoadMore && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDrag = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDrag == 0) {
            mDrag = dragFor(ev.getY() - mDownY);
        }
        return mDrag != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mDownY;
                if (mDrag == 0) {
                    mDrag = dragFor(dy);
                }
                if (mDrag == 0) {
                    return true;
                }
                // Half of the finger's travel, and only in the direction the pull started.
                int spinner = mDrag > 0 ? Math.max(0, (int) (dy / 2)) : Math.min(0, (int) (dy / 2));
                if (mDrag > 0) {
                    setState(spinner >= mBarHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    setState(-spinner >= mBarHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                moveSpinner(spinner);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDrag != 0) {
                    mDrag = 0;
                    boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    if (up && mState == RefreshState.ReleaseToRefresh) {
                        startRefresh(false);
                    } else if (up && mState == RefreshState.ReleaseToLoad) {
                        startLoadMore(false);
                    } else {
                        moveSpinner(0);
                        setState(RefreshState.None);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
