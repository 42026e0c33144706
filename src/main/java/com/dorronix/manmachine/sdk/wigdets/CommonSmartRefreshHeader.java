/*
 * A pull-to-refresh header for SmartRefreshLayout, built as a centred TextView whose text follows
 * the state passed to onStateChanged.
 */
package com.dorronix.manmachine.sdk.wigdets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 全局下拉刷新头部：一行文字，随刷新状态变化
 */
public class CommonSmartRefreshHeader extends TextView implements RefreshHeader {

    public CommonSmartRefreshHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
    }

    @Override
    public View getView() {
        // The TextView itself is the view the refresh layout places as its header.
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Only newState is read. Any state not listed below leaves the current text unchanged.
        switch (newState) {
            case None:
            // None shares the idle prompt, so the header returns to the pull text after a refresh
            // has finished.
            case PullDownToRefresh:
                setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                setText("释放立即刷新");
                break;
            case Refreshing:
                setText("正在刷新...");
                break;
            case RefreshFinish:
                setText("刷新完成");
                break;
            default:
                break;
        }
    }
}
