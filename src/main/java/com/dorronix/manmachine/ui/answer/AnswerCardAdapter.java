/*
 * Lists the answer card one part per row, with a "part N" heading and a grid of that part's
 * questions filled by CardAdapter. Each row is given the overall index of its first question, so a
 * tap on grid cell p is reported to the listener as that start plus p. This gives a single
 * numbering of all questions across parts. mIndex, the question being answered, is passed
 * unchanged to every row's CardAdapter.
 */
package com.dorronix.manmachine.ui.answer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.TestBean;

import java.util.List;

public class AnswerCardAdapter extends RecyclerView.Adapter<AnswerCardAdapter.AnswerCardHolder> {
    private final LayoutInflater mInflater;
    /**
     * One list per part; a null array gives zero rows.
     */
    private List<TestBean>[] mArrays;
    private Context mContext;
    private OnSeeTestClickListener mOnSeeTestClickListener;
    private int mIndex;//答到第几题了

    public AnswerCardAdapter(List<TestBean>[] arrays, Context context, int answering_index) {
        this.mArrays = arrays;
        this.mContext = context;
        this.mIndex = answering_index;
        mInflater = LayoutInflater.from(this.mContext);
    }

    @NonNull
    @Override
    public AnswerCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(R.layout.item_rvcycle_answer_card, parent, false);
        return new AnswerCardHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final AnswerCardHolder holder, final int position) {
        List<TestBean> list = mArrays[position];
        // Parts are numbered from 1 in the heading.
        holder.mTvPart.setText(String.format(mContext.getString(R.string.part_num), position + 1));
        final int startIndex = getStartIndex(position);
        // A fresh CardAdapter is made on each bind and told where this part starts in the overall
        // numbering.
        CardAdapter cardAdapter = new CardAdapter(list, mContext, startIndex, mIndex);
        holder.mGridView.setAdapter(cardAdapter);
        holder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnSeeTestClickListener != null) {
                    // This position is the grid cell, so with parts of sizes 5 and 4, the second
                    // cell of row 1 reports 5 + 1 = 6.
                    mOnSeeTestClickListener.onItemClick(startIndex + position);
                }
            }
        });
    }

    /**
     * 获取当前part的开始index
     */
    private int getStartIndex(int position) {
        // Sums the sizes of every earlier part: for sizes [5,4,6] and position 2 it returns 9, and
        // it returns 0 for the first part.
        int startIndex = 0;
        if (position != 0) {
            startIndex = 0;
            for (int i = 0; i <= position - 1; i++) {
                startIndex += mArrays[i].size();
            }
        }
        return startIndex;
    }

    @Override
    public int getItemCount() {
        return mArrays == null ? 0 : mArrays.length;
    }

    /**
     * With no listener set, grid taps are ignored.
     */
    public void setOnSeeTestClickListener(OnSeeTestClickListener onSeeTestClickListener) {
        this.mOnSeeTestClickListener = onSeeTestClickListener;
    }

    public interface OnSeeTestClickListener {
        void onItemClick(int position);
    }

    public class AnswerCardHolder extends RecyclerView.ViewHolder {
        TextView mTvPart;
        GridView mGridView;

        public AnswerCardHolder(@NonNull View itemView) {
            super(itemView);
            mTvPart = (TextView) itemView.findViewById(R.id.tv_part);
            mGridView = (GridView) itemView.findViewById(R.id.grid_view);
        }
    }
}
