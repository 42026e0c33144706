/*
 * RecyclerView adapter that shows one row per part, with the part title and a GridView driven by
 * TestResultAnswerAdapter. mSeeWrongOnly is shared by onBindViewHolder and getStartIndex, so each
 * row's contents and its first number follow the same filter. Toggling the flag rebinds every row.
 * Grid taps are turned into an index across all shown questions and passed to the listener.
 */
package com.dorronix.manmachine.ui.answer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.TestBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TestResultArrayAdapter extends RecyclerView.Adapter<TestResultArrayAdapter.TestResultHolder> {

    private final LayoutInflater mInflater;
    private Context mContext;
    /**
     * The caller's array is kept by reference, one list per row; if it is null, the adapter shows
     * no rows.
     */
    private List<TestBean>[] mArrays;
    // 是否只看答错的
    private boolean mSeeWrongOnly = false;
    /**
     * The field stays null until setOnItemClickListener is called; grid taps are dropped while it
     * is null.
     */
    private OnItemClickListener mOnItemClick;


    public TestResultArrayAdapter(Context context, List<TestBean>[] arrays) {
        mContext = context;
        mArrays = arrays;
        mInflater = LayoutInflater.from(mContext);
    }

    @NonNull
    @Override
    public TestResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_recycle_test_result, parent, false);
        return new TestResultHolder(view);
    }

    /**
     * Counts the questions shown in the rows before index, counting only status "2" when
     * filtering. Unfiltered parts of sizes 3, 4 and 5 give index 2 a start of 7. Each bind rescans
     * all earlier rows.
     */
    private int getStartIndex(int index) {
        int startIndex = 0;
        // Row 0 always starts at 0.
        if (index != 0) {
            for (int i = 0; i <= index - 1; i++) {
                List<TestBean> testBeans = mArrays[i];
                if (mSeeWrongOnly) {
                    for (int j = 0; j < testBeans.size(); j++) {
                        TestBean testBean = testBeans.get(j);
                        if (TextUtils.equals(testBean.getStatus(), "2")) {
                            startIndex++;
                        }
                    }
                } else {
                    startIndex += testBeans.size();
                }
            }
        }
        return startIndex;
    }

    @Override
    public void onBindViewHolder(@NonNull TestResultHolder holder, final int position) {
        List<TestBean> testBeans = mArrays[position];
        // Filtering works on a copy so that removals never touch the list held in mArrays.
        List<TestBean> tempTestBeans = new ArrayList<>();
        tempTestBeans.addAll(testBeans);
        if (mSeeWrongOnly) {
            //如果只看答错的则删除其他类型的
            Iterator<TestBean> iterator = tempTestBeans.iterator();
            while (iterator.hasNext()) {
                TestBean next = iterator.next();
                if (!TextUtils.equals(next.getStatus(), "2")) {
                    iterator.remove();
                }
            }

        }
        // Parts are labelled from 1, so position 0 shows part 1.
        holder.mTvPart.setText(String.format(mContext.getString(R.string.part_num), position + 1));
        //getStartIndex计算起始成员的真实的索引
        final int startIndex = getStartIndex(position);

        // A new grid adapter is made on each bind, so a recycled row never keeps an older row's
        // data.
        TestResultAnswerAdapter adapter = new TestResultAnswerAdapter(mContext, tempTestBeans, R.layout.item_simple_square_text, startIndex);
        holder.mGridView.setAdapter(adapter);
        holder.mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int indexInDataSource, long id) {
                if (mOnItemClick != null) {
                    // indexInDataSource is the position in this row's filtered grid, and adding
                    // startIndex gives the position in the flat filtered list the activity
                    // rebuilds.
                    mOnItemClick.onItemClick(startIndex + indexInDataSource);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows.
        return mArrays == null ? 0 : mArrays.length;
    }

    public class TestResultHolder extends RecyclerView.ViewHolder {
        TextView mTvPart;
        GridView mGridView;


        public TestResultHolder(@NonNull View itemView) {
            super(itemView);
            mTvPart = (TextView) itemView.findViewById(R.id.tv_part);
            mGridView = (GridView) itemView.findViewById(R.id.grid_view);
        }
    }

    public void toggleSeeWrongOnly() {
        mSeeWrongOnly = !mSeeWrongOnly;
        // A full refresh is needed because the flag changes every row's contents and start index,
        // not just one row.
        notifyDataSetChanged();
    }

    public boolean isSeeWrongOnly() {
        return mSeeWrongOnly;
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClick = itemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * The index runs across all parts, counting only the questions currently shown.
         */
        void onItemClick(int indexInDataSource);
    }

}
