/*
 * Supplies what every single-layout list shares: the item count from mDatas, with null counting as
 * none, and a Holder around a freshly inflated row. Subclasses implement onBindViewHolder and
 * decide when to call mItemClickListener, which is set through setOnRecycleItemClickListener.
 */
package com.dorronix.manmachine.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list, every row inflated from one layout into a Holder. Subclasses
 * bind the rows and call mItemClickListener themselves.
 */
public abstract class BaseSimpleRecycleAdapter<T> extends RecyclerView.Adapter<Holder> {

    protected Context mContext;
    protected List<T> mDatas;
    private final int mLayoutId;
    protected OnRecycleItemClickListener mItemClickListener;

    public BaseSimpleRecycleAdapter(Context context, List<T> datas, @LayoutRes int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    public void setOnRecycleItemClickListener(OnRecycleItemClickListener listener) {
        mItemClickListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params, and RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
