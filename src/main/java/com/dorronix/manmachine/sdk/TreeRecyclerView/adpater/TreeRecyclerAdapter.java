/*
 * Keeps the full tree in mDatas and a flattened copy in mShowItems, which is what RecyclerView
 * positions index into. setDatas and every expand toggle rebuild mShowItems by a depth-first walk
 * and then notify a full data change. This keeps positions matched to the current expansion state.
 */
package com.dorronix.manmachine.sdk.TreeRecyclerView.adpater;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorronix.manmachine.sdk.TreeRecyclerView.base.ViewHolder;
import com.dorronix.manmachine.sdk.TreeRecyclerView.item.TreeItem;
import com.dorronix.manmachine.sdk.TreeRecyclerView.item.TreeItemGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree as a flat list: the top-level items, plus the children of every expanded group
 * (of every group with SHOW_ALL). Tapping a group row expands or collapses it. Each row is
 * inflated from its item's getLayoutId().
 */
public class TreeRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {

    private final TreeRecyclerType mType;
    private List<TreeItem> mDatas = new ArrayList<>();
    /** 当前显示的条目 */
    private final List<TreeItem> mShowItems = new ArrayList<>();

    public TreeRecyclerAdapter(TreeRecyclerType type) {
        mType = type;
    }

    public void setDatas(List<TreeItem> datas) {
        mDatas = datas;
        refreshShowItems();
    }

    private void refreshShowItems() {
        mShowItems.clear();
        addShowItems(mDatas);
        notifyDataSetChanged();
    }

    /**
     * The walk is depth-first, with each parent before its children: for an expanded top group A
     * with children a1 and a2, followed by B, the rows are A, a1, a2, B. A null child list adds
     * nothing.
     */
    private void addShowItems(List<TreeItem> items) {
        if (items == null) {
            return;
        }
        for (TreeItem item : items) {
            mShowItems.add(item);
            if (item instanceof TreeItemGroup) {
                TreeItemGroup group = (TreeItemGroup) item;
                if (mType == TreeRecyclerType.SHOW_ALL || group.isExpand()) {
                    addShowItems(group.getChilds());
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Using the layout id as the view type lets items with different layouts share one
        // adapter, and onCreateViewHolder can inflate directly from viewType.
        return mShowItems.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                // In SHOW_ALL mode groups are always open, so taps do nothing. NO_POSITION means
                // the row has no current adapter position, and indexing mShowItems with it would
                // throw.
                if (mType == TreeRecyclerType.SHOW_ALL || position == RecyclerView.NO_POSITION) {
                    return;
                }
                TreeItem item = mShowItems.get(position);
                if (item instanceof TreeItemGroup) {
                    TreeItemGroup group = (TreeItemGroup) item;
                    group.setExpand(!group.isExpand());
                    // A full rebuild also handles nested groups: collapsing a group hides all its
                    // descendants, and expanding it again restores children that kept their own
                    // expand state and cached child lists.
                    refreshShowItems();
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        mShowItems.get(position).onBindViewHolder(holder);
    }

    @Override
    public int getItemCount() {
        return mShowItems.size();
    }
}
