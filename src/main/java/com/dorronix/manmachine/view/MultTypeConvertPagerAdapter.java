/*
 * A PagerAdapter base that recycles page views: each view type has its own FIFO queue filled by
 * destroyItem. instantiateItem takes a queued view, or null, and passes it to the subclass's
 * initView to rebind. The page object is the view itself, which isViewFromObject relies on.
 * Subclasses supply getItem and initView and may override getItemViewType and getViewTypeCount,
 * whose types must lie in 0 to getViewTypeCount() - 1.
 */
package com.dorronix.manmachine.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.Queue;

public abstract class MultTypeConvertPagerAdapter extends PagerAdapter {

    protected Context mContext;
    protected LayoutInflater mInflater;
    private Queue<View>[] mQueues;

    public MultTypeConvertPagerAdapter(Context mContext) {
        super();
        this.mContext = mContext;
        mInflater = LayoutInflater.from(this.mContext);
        // getViewTypeCount runs inside the superclass constructor, before a subclass's own fields
        // are initialized, so an override must not depend on them.
        mQueues = new Queue[getViewTypeCount()];
    }

    /**
     * Drops only cached views. Pages currently attached to the container are left alone.
     */
    public void clearAllView(){
        if(mQueues != null){
            for(Queue<View> adapterQueue : mQueues){
                if(adapterQueue != null){
                    adapterQueue.clear();
                }
            }
        }
    }

    public int getItemViewType(int position) {
        return 0;
    };

    public abstract Object getItem(int index);

    protected abstract @NonNull View initView(@NonNull ViewGroup container, int position,
                                              @Nullable View convertView, int type);

    public int getViewTypeCount() {
        return 1;
    };

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        return arg0 == arg1;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int itemViewType = getItemViewType(position);
        // 从队列取出缓存view
        Queue<View> queue = getViewQueue(itemViewType);
        View cacheView = queue.poll();
        // cacheView is null when this type's queue is empty, so initView must then build a new
        // view. It must always return one, because the result is attached here.
        View item = initView(container, position, cacheView, itemViewType);
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View item = (View) object;
        container.removeView(item);
        // The type is computed from the position again, so getItemViewType must return the same
        // value it gave when the page was created. Otherwise the view lands in another type's
        // queue.
        int itemViewType = getItemViewType(position);
        // 保存移除view进行缓存
        Queue<View> queue = getViewQueue(itemViewType);

        queue.add(item);
    }

    @NonNull
    private Queue<View> getViewQueue(int itemViewType) {
        // Queues are created lazily on first use. A type outside the array length throws
        // ArrayIndexOutOfBoundsException.
        Queue<View> queue = mQueues[itemViewType];
        if (queue == null) {
            queue = new LinkedList<View>();
            mQueues[itemViewType] = queue;
        }
        return queue;
    }

}
