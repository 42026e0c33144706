/*
 * Shows recommendation items in a RecyclerView and reports row clicks, by position, to one
 * optional listener. Each row shows the item's name, tag and target name. Data comes in through
 * setmListData, which redraws the whole list. onBindViewHolder stores each row's position as the
 * row view's tag, and the click listener attached once in onCreateViewHolder reads that tag back,
 * so both methods must agree on what the tag holds.
 */
package com.dorronix.manmachine.ui.stu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.RecommendBean;

import java.util.ArrayList;
import java.util.List;

public class TestRecommendAdapter extends RecyclerView.Adapter<TestRecommendAdapter.Viewholder> {

    /**
     * Starts empty rather than null, so getItemCount returns 0 before any data is set.
     */
    private List<RecommendBean.ListBean> mListData =new ArrayList<>();

    private Context mContext;

    /**
     * Returns the adapter's own list, not a copy. Edits made through it reach the RecyclerView
     * only after a later notifyDataSetChanged.
     */
    public List<RecommendBean.ListBean> getmListData() {
        return mListData;
    }

    public void setmListData(List<RecommendBean.ListBean> mListData) {
        // Clear, then addAll, copies the caller's items, so later changes to the caller's list do
        // not reach the adapter until it is set again. The items are copied first, so the list
        // from getmListData can be passed back. Passing null throws.
        List<RecommendBean.ListBean> copy = new ArrayList<>(mListData);
        this.mListData.clear();
        this.mListData.addAll(copy);
        notifyDataSetChanged();
    }

    public TestRecommendAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_recommend_adapter, parent, false);
        Viewholder viewholder = new Viewholder(mView);
        // Attached once per created holder, not on each bind. The position is read from the tag
        // rather than captured here because the same view is later reused for other rows.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    //注意这里使用getTag方法获取position
                    mListener.onItemClick((int) view.getTag());
                }
            }
        });
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {
        viewholder.tvRecommendContent.setText(mListData.get(i).targetName);
        viewholder.tvRecommendType.setText(mListData.get(i).tag);
        viewholder.tv_title.setText(mListData.get(i).name);

        // Rewritten on every bind, so a recycled view carries the position of the row it now
        // shows; the click handler casts this tag to int.
        viewholder.itemView.setTag(i);
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView tvRecommendType, tvRecommendContent,tv_title;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            tvRecommendType = itemView.findViewById(R.id.tv_recommend_type);
            tvRecommendContent = itemView.findViewById(R.id.tv_recommend_content);
            tv_title = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * Stays null until setmListener is called; until then, clicks are ignored.
     */
    private TestRecommendAdapter.OnItemClickListener mListener;

    //define interface
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //定义方法并传给外面的使用者
    public void setmListener(TestRecommendAdapter.OnItemClickListener mListener) {
        this.mListener = mListener;
    }
}
