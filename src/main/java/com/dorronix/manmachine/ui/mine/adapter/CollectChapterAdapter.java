/*
 * Shows collected chapter entries as item_collect_chapter rows, each with a section count and a
 * title built from the order name and the chapter. The adapter reads fields from the caller's list
 * at the bound position and forwards a row tap, with its bean and index, to the listener set
 * through setItemClickListener. No method here replaces or edits the list, so any change must come
 * from the caller, followed by a notify call.
 */
package com.dorronix.manmachine.ui.mine.adapter;

import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.CollectChapterBean;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;

import java.util.List;

public class CollectChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleObserver {

    private final LayoutInflater mInflater;
    private Context mContext;
    /**
     * Reassigned on each onCreateViewHolder call and holds only the newest inflated row.
     */
    private View mView = null;
    private List<? extends CollectChapterBean> collectChapterBeans = null;
    ItemClickListener itemClickListener;

    public CollectChapterAdapter(Context context, List<? extends CollectChapterBean> collectChapterBeans) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.collectChapterBeans = collectChapterBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot means RecyclerView, not the inflater, attaches the row.
        mView = mInflater.inflate(R.layout.item_collect_chapter, parent, false);
        return new CollectChapterAdapter.MViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((CollectChapterAdapter.MViewHolder) holder).viewData(position);
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list size live, so a null list fails here.
        return collectChapterBeans.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout mRlCollectChapter;
        TextView mTvCollectChapterTitle;
        TextView mTvCollectChapterNum;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            mRlCollectChapter = itemView.findViewById(R.id.rl_collect_chapter);
            mTvCollectChapterTitle = itemView.findViewById(R.id.tv_collect_chapter_title);
            mTvCollectChapterNum = itemView.findViewById(R.id.tv_collect_chapter_num);
        }

        public void viewData(int position) {
            // The collect_section_num resource is formatted with the entry's number to build the
            // count text.
            mTvCollectChapterNum.setText(ResourcesUtils.getString(R.string.collect_section_num, collectChapterBeans.get(position).number));
            mTvCollectChapterTitle.setText(collectChapterBeans.get(position).ordername + "　" + collectChapterBeans.get(position).chapter);

            mRlCollectChapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is fixed at bind time, and the listener must already be set or
                    // the tap throws a NullPointerException.
                    itemClickListener.onClick(v, collectChapterBeans.get(position), position);
                }
            });
        }
    }

    /**
     * Must be called before rows can be tapped, because the click handler calls this listener
     * without checking it.
     */
    public void setItemClickListener(CollectChapterAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onClick(View view, CollectChapterBean collectChapterBean, int position);
    }

}
