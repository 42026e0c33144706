/*
 * Fills each row with a PartBean's order name, a title shortened to 11 characters plus an
 * ellipsis, the finished count and the question total. The question total decides what a click
 * does. When it parses to a nonzero integer, the click passes the row's current adapter position
 * to the listener set on the base adapter. When it is missing, cannot be parsed or is zero, the
 * row shows "0" and a toast instead.
 */
package com.dorronix.manmachine.ui.chapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.PartBean;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.view.BaseSimpleRecycleAdapter;
import com.dorronix.manmachine.view.Holder;

import java.util.List;

public class PartSelectAdapter extends BaseSimpleRecycleAdapter<PartBean> {


    public PartSelectAdapter(Context context, List<PartBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {

        TextView tvOrder = holder.getView(R.id.tv_order);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvCurrent = holder.getView(R.id.tv_current);
        TextView tvTotal = holder.getView(R.id.tv_total);

        PartBean partBean = mDatas.get(position);
        tvOrder.setText(partBean.getOrder_name());
        String section = partBean.getSection();
        // A 15-character section shows its first 11 characters followed by "…"; sections of 11
        // characters or fewer, and empty or null ones, are shown as they are.
        if(!TextUtils.isEmpty(section)&&section.length()>11)
        {
            tvTitle.setText(section.substring(0,11) + "…");
        }else
        {
            tvTitle.setText(section);
        }
        tvCurrent.setText(String.valueOf(partBean.getQuestionfinished()));

        String questiontotal = partBean.getQuestiontotal();
        Integer questioncount = null;
        try {
            // Any parse failure, such as null, empty, non-numeric text or overflow, is swallowed
            // and leaves questioncount null, so the row is treated like a zero total.
            questioncount = Integer.valueOf(questiontotal);
        } catch (Exception e) {
        }
        if(questioncount==null||questioncount==0)
        {
            tvTotal.setText("0");
            // The listener is set again on every bind because holders are recycled; otherwise a
            // reused row would keep the click behaviour of the part it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showToast("暂未出卷");
                }
            });
        }else{
            // Shows the original string, so "012" parses to 12 but is displayed as "012".
            tvTotal.setText(questiontotal);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // Reads the position when the click happens rather than the bind-time
                        // position, because rows can move after they are bound.
                        mItemClickListener.onRecycleItemClick(holder.getAdapterPosition());
                    }
                }
            });
        }
    }


}
