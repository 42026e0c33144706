/*
 * Fills each report row with the report name and four values formatted through string resources. A
 * tap anywhere on the row becomes an onRecycleItemClick callback with that row's position.
 */
package com.dorronix.manmachine.ui.imitate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.TestReportBean;
import com.dorronix.manmachine.view.BaseSimpleRecycleAdapter;
import com.dorronix.manmachine.view.Holder;

import java.util.List;

public class TestReportAdapter extends BaseSimpleRecycleAdapter<TestReportBean> {

    public TestReportAdapter(Context context, List<TestReportBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TestReportBean testReportBean = mDatas.get(position);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvGetScore = (TextView) holder.getView(R.id.tv_score);
        TextView tvUseTime = (TextView) holder.getView(R.id.tv_use_time);
        TextView tvTestTime = (TextView) holder.getView(R.id.tv_test_time);
        TextView tvErrorNum = (TextView) holder.getView(R.id.tv_wrong_num);
        // Each getter's value goes to String.format with a resource pattern, so that pattern's
        // placeholder must match the value's type or formatting throws.
        tvGetScore.setText(String.format(mContext.getString(R.string.get_score), testReportBean.getScore()));
        tvUseTime.setText(String.format(mContext.getString(R.string.use_time), testReportBean.getSpendTime()));
        tvTestTime.setText(String.format(mContext.getString(R.string.begin_time), testReportBean.getBegin_time()));
        tvErrorNum.setText(String.format(mContext.getString(R.string.error_test), testReportBean.getErrorNum()));
        tvTitle.setText(testReportBean.getName());

        // Set again on every bind because holders are recycled. The position is read at click
        // time, and the click is dropped while no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onRecycleItemClick(holder.getAdapterPosition());
                }
            }
        });
    }
}
