package com.dorronix.manmachine.sdk.TreeRecyclerView.item;

import android.support.annotation.Nullable;

import java.util.List;

/**
 * A row with children, which are shown while it is expanded. The children are built once, from
 * initChildList(data), the first time they are asked for.
 */
public abstract class TreeItemGroup<D> extends TreeItem<D> {

    private boolean isExpand;
    private List<TreeItem> childs;
    private boolean childsBuilt;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    /** 子条目, or null when there are none */
    @Nullable
    public List<TreeItem> getChilds() {
        if (!childsBuilt) {
            childs = initChildList(data);
            childsBuilt = true;
        }
        return childs;
    }

    @Nullable
    protected abstract List<TreeItem> initChildList(D data);
}
