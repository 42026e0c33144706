/*
 * Subclasses supply only convertData. getView inflates a row only when no recycled view is given,
 * wraps it in a Holder stored as the view's tag, and on reuse takes the Holder back from the tag
 * before binding the item at that position.
 */
package com.dorronix.manmachine.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over a list, every item inflated from one layout; the item's Holder is
 * kept as the view's tag and handed to convertData.
 */
public abstract class BaseSimpleAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    private final int mLayoutId;

    public BaseSimpleAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, so the list asks for no items.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            // A reused view came from this adapter and carries its Holder tag. Setting another tag
            // on a row view would break this cast.
            holder = (Holder) convertView.getTag();
        }
        convertData(getItem(position), position, holder);
        return convertView;
    }

    protected abstract void convertData(T item, int position, Holder holder);
}
