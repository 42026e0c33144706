/*
 * Turns WeekreportBean items into rows of the same layout, joining param, begin time and end time
 * into one line and choosing the row background from status. Each row is tagged with its position,
 * and a tap on any row goes to the registered listener. setmWeekreportdata appends to the items
 * already held. upDateStatus sets one item's status to "2" and redraws, which moves a status "1"
 * row to the plain card background.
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
import com.dorronix.manmachine.model.bean.WeekreportBean;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.Viewholder> implements View.OnClickListener {
    private Context mContext;
    private List<WeekreportBean> mWeekreportdata = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    public MessageListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<WeekreportBean> getmWeekreportdata() {
        return mWeekreportdata;
    }

    public void setmWeekreportdata(List<WeekreportBean> mWeekreportdata) {
        // Items are added after those already held and nothing is cleared first, so passing the
        // same three-item list twice shows six rows.
        this.mWeekreportdata.addAll(mWeekreportdata);
        notifyDataSetChanged();
    }


    public void setmItemClickListener(MessageListAdapter.OnItemClickListener onItemClickListeners) {
        this.mItemClickListener = onItemClickListeners;
    }

    public void upDateStatus(int position) {
        // Any status other than "1" gets the card background, so this changes how a row looks only
        // if it was "1". The position must be within the list.
        mWeekreportdata.get(position).status = "2";
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MessageListAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_msg_list_adpter, viewGroup, false);
        MessageListAdapter.Viewholder viewholder = new MessageListAdapter.Viewholder(view);
        view.setOnClickListener(this);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageListAdapter.Viewholder viewholder, int i) {
        // With param "A", begin_time "x" and end_time "y", the line reads "A| x到y已出".
        viewholder.tvParam.setText(mWeekreportdata.get(i).param + "| " + mWeekreportdata.get(i).begin_time + "到" + mWeekreportdata.get(i).end_time + "已出");
        viewholder.tvTitle.setText(mWeekreportdata.get(i).title);
        viewholder.tvBeginTime.setText(mWeekreportdata.get(i).createTime);
        viewholder.itemView.setTag(i);
        // Status is compared as text, so only exactly "1" selects the weiyue image. Null or any
        // other value gets the card image.
        if ("1".equals(mWeekreportdata.get(i).status)) {
            viewholder.llWeekly.setBackgroundResource(R.mipmap.weiyue);
        } else {
            viewholder.llWeekly.setBackgroundResource(R.mipmap.card);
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
            // Unlike MessageChildListAdapter, every row is passed on whatever its content.
            mItemClickListener.onItemClick((Integer) v.getTag());
        }
    }

    /**
     * Finds the row's child views once at creation. onBindViewHolder sets only the param, title
     * and time texts and the llWeekly background.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        TextView tvParam;
        TextView tvTitle;
        TextView tvBeginTime;
        LinearLayout llWeekly;
        ImageView iv_come;
        ImageView iv_img;
        TextView tv_content_hint;


        public Viewholder(@NonNull View itemView) {
            super(itemView);
            tvParam = itemView.findViewById(R.id.tv_param);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvBeginTime = itemView.findViewById(R.id.tv_begin_time);
            llWeekly = itemView.findViewById(R.id.ll_weekly);
            iv_come = itemView.findViewById(R.id.iv_come);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_content_hint = itemView.findViewById(R.id.tv_content_hint);
        }
    }
}
