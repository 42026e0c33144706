/*
 * Shows ErrorSectionListBean entries as rows in the same item_collect_chapter layout and view ids
 * used by CollectChapterAdapter. Each row's title is built from the order name and the section
 * instead of a chapter. viewData reads the bound entry from the caller's list, fills the count and
 * title, and sends a row tap with its bean and index to the listener. The list is never changed
 * here, so the caller must notify after changing it.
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
import com.dorronix.manmachine.model.bean.ErrorSectionListBean;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;

import java.util.List;

public class CollectSectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleObserver {

    private final LayoutInflater mInflater;
    private Context mContext;
    /**
     * Overwritten on every onCreateViewHolder call, so it holds only the last inflated row.
     */
    private View mView = null;
    private List<? extends ErrorSectionListBean> errorSectionListBeans = null;
    ItemClickListener itemClickListener;

    public CollectSectionAdapter(Context context, List<? extends ErrorSectionListBean> errorSectionListBeans) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.errorSectionListBeans = errorSectionListBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the chapter row layout, so the ids looked up in MViewHolder must match that
        // layout.
        mView = mInflater.inflate(R.layout.item_collect_chapter, parent, false);
        return new MViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MViewHolder) holder).viewData(position);
    }

    @Override
    public int getItemCount() {
        // Uses the live size of the caller's list, so a null list fails here.
        return errorSectionListBeans.size();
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
            // Formats the collect_section_num resource with the entry's number.
            mTvCollectChapterNum.setText(ResourcesUtils.getString(R.string.collect_section_num, errorSectionListBeans.get(position).number));
            mTvCollectChapterTitle.setText(errorSectionListBeans.get(position).ordername + "　" + errorSectionListBeans.get(position).section);

            mRlCollectChapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, and needs a listener set
                    // beforehand or the tap throws a NullPointerException.
                    itemClickListener.onClick(v, errorSectionListBeans.get(position), position);
                }
            });
        }
    }

    /**
     * Has to run before any row is tapped, since the click handler calls this listener directly.
     */
    public void setItemClickListener(CollectSectionAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onClick(View view, ErrorSectionListBean errorSectionListBean, int position);
    }

}
