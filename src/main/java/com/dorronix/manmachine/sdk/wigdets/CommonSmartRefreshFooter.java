/*
 * A load-more footer for SmartRefreshLayout that is just a centred TextView. The layout calls
 * onStateChanged, and the text is swapped to match the new state.
 */
package com.dorronix.manmachine.sdk.wigdets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 全局上拉加载更多底部：一行文字，随加载状态变化
 */
public class CommonSmartRefreshFooter extends TextView implements RefreshFooter {

    public CommonSmartRefreshFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }

    @Override
    public View getView() {
        // Returning this makes the TextView itself the view that the refresh layout places.
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Only newState is read. States not listed below leave the previous text on screen.
        switch (newState) {
            case None:
            // None shares the idle prompt, so the footer returns to the pull text once a finished
            // load settles.
            case PullUpToLoad:
                setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                setText("释放立即加载");
                break;
            case Loading:
                setText("正在加载...");
                break;
            case LoadFinish:
                setText("加载完成");
                break;
            default:
                break;
        }
    }
}
