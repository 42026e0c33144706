/*
 * RecyclerView adapter for wrong-question chapter records built on ErrorChapterBean. Each row uses
 * the same item layout as the section list; the holder finds the three text views once, and
 * binding fills them with the order name, a chapter title cut to eleven characters plus an
 * ellipsis, and the question count. Row taps go to an optional OnItemClickListener with the row's
 * current position.
 */
package com.dorronix.manmachine.ui.rerror;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.ErrorChapterBean;

import java.util.List;

/**
 * <p>des:错题记录列表适配器</p>
 */

public class RerrorRecyleAdapter extends RecyclerView.Adapter<RerrorRecyleAdapter.RerrorHolder> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener;
    private List<ErrorChapterBean> mDatas;
    private final LayoutInflater mInflater;

    public RerrorRecyleAdapter(Context context, List<ErrorChapterBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public RerrorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself while still using the parent's
        // layout params.
        View itemView = mInflater.inflate(R.layout.item_recycle_rerror_list, parent, false);
        return new RerrorHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RerrorHolder holder, int position) {
        ErrorChapterBean errorChapterBean = mDatas.get(position);
        String chapterName = errorChapterBean.getChapter();
        String chapterNo = errorChapterBean.getOrdername();
        int totalTest = errorChapterBean.getNumber();

        // A 20-character title becomes its first 11 characters followed by "…"; null or empty
        // titles are left as they are.
        if (!TextUtils.isEmpty(chapterName) && chapterName.length() > 11) {
            chapterName = chapterName.substring(0, 11) + "…";
        }
        holder.mTvChapterNo.setText(chapterNo);
        holder.mTvChapterName.setText(chapterName);
        holder.mTvTotalTestNum.setText(String.format(mContext.getString(R.string.total_test), totalTest));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    // The position is read at tap time, so rows shifted since binding report where
                    // they are now.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        if (mDatas == null) {
            return 0;
        } else {
            return mDatas.size();
        }
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }

    /**
     * Caches the three text views so binding needs no view lookups per row.
     */
    public class RerrorHolder extends RecyclerView.ViewHolder {
        TextView mTvChapterNo;
        TextView mTvChapterName;
        TextView mTvTotalTestNum;

        public RerrorHolder(@NonNull View itemView) {
            super(itemView);
            mTvChapterNo = itemView.findViewById(R.id.tv_chapter_no);
            mTvChapterName = itemView.findViewById(R.id.tv_chapter_name);
            mTvTotalTestNum = itemView.findViewById(R.id.tv_total_test_num);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
