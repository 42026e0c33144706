// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the view the layout shows below its content while pulling up and loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    View getView();

    void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);
}
