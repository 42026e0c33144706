package com.dorronix.manmachine.sdk.TreeRecyclerView.item;

import android.support.annotation.NonNull;

import com.dorronix.manmachine.sdk.TreeRecyclerView.base.ViewHolder;

/**
 * One row of the tree list, bound to its data; the layout of the row is getLayoutId().
 */
public abstract class TreeItem<D> {

    protected D data;
    /** 所在的分组, null for a top-level item */
    protected TreeItemGroup parentItem;

    public void setData(D data) {
        this.data = data;
    }

    public void setParentItem(TreeItemGroup parentItem) {
        this.parentItem = parentItem;
    }

    public abstract int getLayoutId();

    public abstract void onBindViewHolder(@NonNull ViewHolder holder);
}
