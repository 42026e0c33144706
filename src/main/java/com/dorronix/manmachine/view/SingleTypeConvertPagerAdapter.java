/*
 * Pager adapter for one item layout over a single list: initView inflates or reuses a page view,
 * keeps a Holder in the view's tag, and passes the item at the position to the subclass's
 * convertData for binding. The inflater, context, Holder type and caching of recycled views come
 * from the superclass, and this class supplies only the list, the layout and the count.
 */
package com.dorronix.manmachine.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * item单一类型适配的Adapter，回调+对数据进行转换
 */

public abstract class SingleTypeConvertPagerAdapter<T> extends MultTypeConvertPagerAdapter {
    private List<T> mDatas;
    private int mItemLayoutID;

    public SingleTypeConvertPagerAdapter(Context context, List<T> datas, int itemLayoutID) {
        super(context);
        this.mDatas = datas;
        this.mItemLayoutID = itemLayoutID;
    }

    /**
     * Subclasses bind one page here; they receive the whole list as well as the item already
     * looked up at that position.
     */
    protected abstract void convertData(Context context, Holder holder, List<T> datas,
                                        int position, T t);

    @Override
    public T getItem(int position) {
        // Throws if position is outside the list.
        return mDatas.get(position);
    }

    @Override
    @NonNull
    protected View initView(@NonNull ViewGroup container, int position, @Nullable View convertView,
                            int viewtype) {
        Holder holder;
        // A fresh view is inflated without attaching it to the container, and its Holder is stored
        // as the tag; a reused view must carry a Holder tag from this path.
        if(convertView==null){
            convertView=mInflater.inflate(mItemLayoutID,container,false);
            holder=new Holder(convertView);
            convertView.setTag(holder);
        }else{
            holder= (Holder) convertView.getTag();
        }
        //抽象出来
        T t = getItem(position);
        convertData(mContext,holder,mDatas,position,t);
        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return mDatas==null?0:mDatas.size();
    }
}
