/*
 * Modes for showing a tree list: all items, expandable second-level branches, or default.
 */
package com.dorronix.manmachine.sdk.TreeRecyclerView.adpater;

public enum TreeRecyclerType {
    /**
     * 显示全部
     */
    SHOW_ALL,
    /**
     * 收起&&展开分支,二级分支
     */
    SHOW_EXPAND,
    /**
     * 收起&&展开分值,默认
     */
    SHOW_DEFAULT,
}
