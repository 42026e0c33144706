// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): what the app and the listeners see of the layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    void setOnRefreshListener(OnRefreshListener listener);

    void setOnLoadMoreListener(OnLoadMoreListener listener);

    void setEnableLoadMore(boolean enabled);

    /** Starts a refresh as a pull would; false while a refresh or load is already running. */
    boolean autoRefresh();

    /** Starts a load-more as a pull would; false while busy or with load-more disabled. */
    boolean autoLoadMore();

    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadMore(int delayed);
}
