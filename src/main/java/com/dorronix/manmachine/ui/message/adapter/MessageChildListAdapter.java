/*
 * Turns a list of MessageBean into rows that show title, content and creation time, with a hint
 * text and an arrow only on category 2 messages. Each row view is tagged with its position when
 * bound and uses the adapter itself as its click listener. onClick reads that tag back and passes
 * it on only for category 2 rows. setmWeekreportdata replaces the whole list and redraws, so a
 * caller that fills its own list from the same data stays in step with these positions.
 */
package com.dorronix.manmachine.ui.message.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

public class MessageChildListAdapter extends RecyclerView.Adapter<MessageChildListAdapter.Viewholder> implements View.OnClickListener {
    private Context mContext;
    /**
     * The same list instance is kept for the adapter's life and is only cleared and refilled, so
     * getmWeekreportdata returns the live rows.
     */
    private List<MessageBean> mWeekreportdata = new ArrayList<>();
    private MessageChildListAdapter.OnItemClickListener mItemClickListener;

    public MessageChildListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<MessageBean> getmWeekreportdata() {
        return mWeekreportdata;
    }

    public void setmWeekreportdata(List<MessageBean> mWeekreportdata) {
        // Copying first keeps the call working when the argument is this adapter's own list.
        // Otherwise clear would empty it before addAll reads it.
        List<MessageBean> copy = new ArrayList<>(mWeekreportdata);
        this.mWeekreportdata.clear();
        this.mWeekreportdata.addAll(copy);
        notifyDataSetChanged();
    }


    public void setmItemClickListener(MessageChildListAdapter.OnItemClickListener onItemClickListeners) {
        this.mItemClickListener = onItemClickListeners;
    }


    @NonNull
    @Override
    public MessageChildListAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_msg_list_adpter, viewGroup, false);
        MessageChildListAdapter.Viewholder viewholder = new MessageChildListAdapter.Viewholder(view);
        // One listener serves every row. The view's tag, not the holder, tells onClick which item
        // was tapped.
        view.setOnClickListener(this);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageChildListAdapter.Viewholder viewholder, int i) {
        viewholder.tvParam.setText(mWeekreportdata.get(i).title);
        viewholder.tvTitle.setText(mWeekreportdata.get(i).content);
        viewholder.tvBeginTime.setText(mWeekreportdata.get(i).create_time);
        // Hidden on every bind, so a recycled row never shows them.
        viewholder.iv_img.setVisibility(View.GONE);
        viewholder.v_img.setVisibility(View.GONE);
        // The position stored here is what onClick later reads back as the item index.
        viewholder.itemView.setTag(i);
        // Both branches set visibility because holders are recycled. Without the else, a row
        // reused from a category 2 item would keep its hint and arrow.
        if (mWeekreportdata.get(i).category == 2) {
            viewholder.tv_content_hint.setVisibility(View.VISIBLE);
            viewholder.tv_content_hint.setText("去学习");
            viewholder.iv_come.setVisibility(View.VISIBLE);
        } else {
            viewholder.tv_content_hint.setVisibility(View.GONE);
            viewholder.iv_come.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mWeekreportdata.size();
    }

    public interface OnItemClickListener {
        //点击的条目
        void onItemClick(int postion);
    }

    @Override
    public void onClick(View v) {
        if (mItemClickListener != null) {
            // Rows of any other category ignore taps even when a listener is set.
            if (mWeekreportdata.get((Integer) v.getTag()).category == 2) {
                mItemClickListener.onItemClick((Integer) v.getTag());
            }
        }
    }

    /**
     * Finds the row's child views once at creation, so binding does not search the layout again.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        TextView tvParam;
        TextView tvTitle;
        TextView tvBeginTime;
        LinearLayout llWeekly;
        ImageView iv_come;
        ImageView iv_img;
        TextView tv_content_hint;
        View v_img;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvBeginTime = itemView.findViewById(R.id.tv_begin_time);
            llWeekly = itemView.findViewById(R.id.ll_weekly);
            tv_content_hint = itemView.findViewById(R.id.tv_content_hint);
            iv_come = itemView.findViewById(R.id.iv_come);
            iv_img = itemView.findViewById(R.id.iv_img);
            tvParam = itemView.findViewById(R.id.tv_param);
            v_img = itemView.findViewById(R.id.v_img);
        }
    }
}
