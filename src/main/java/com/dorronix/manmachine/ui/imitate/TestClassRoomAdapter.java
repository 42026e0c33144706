/*
 * Binds each Imitate2Bean to one row that shows the paper name, the getPapernum() and
 * getTotalnum() values and how often the paper was taken. The row's two buttons are passed on to
 * an OnItemClickListener that the host activity sets.
 */
package com.dorronix.manmachine.ui.imitate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.Imitate2Bean;
import com.dorronix.manmachine.view.BaseSimpleRecycleAdapter;
import com.dorronix.manmachine.view.Holder;

import java.util.List;

public class TestClassRoomAdapter extends BaseSimpleRecycleAdapter<Imitate2Bean> {
    /**
     * Optional; button clicks do nothing while this is null.
     */
    private OnItemClickListener mOnItemClick;
    public TestClassRoomAdapter(Context context, List<Imitate2Bean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Imitate2Bean imitate2Bean = mDatas.get(position);
        TextView tvTestCount = (TextView) holder.getView(R.id.tv_test_count);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView total_test_num = (TextView) holder.getView(R.id.tv_total_test_num);
        TextView tv_total_score = (TextView) holder.getView(R.id.tv_total_score);
        Button btn_go_room = (Button) holder.getView(R.id.btn_go_room);
        Button tvTestReport = (Button) holder.getView(R.id.btn_test_report);

        //1.进入考场
        btn_go_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClick!=null) {
                    mOnItemClick.onGoTestClick(holder.getAdapterPosition());
                }
            }
        });
        //2.模考报告
        tvTestReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnItemClick!=null) {
                    mOnItemClick.onTestReportClick(holder.getAdapterPosition());
                }
            }
        });

        int count = imitate2Bean.getCount();
        tvTitle.setText(imitate2Bean.getPapername());
        total_test_num.setText(String.valueOf(imitate2Bean.getPapernum()));
        tv_total_score.setText(String.valueOf(imitate2Bean.getTotalnum()));
        // The count decides both the label and the report button. For example, a count of 3
        // formats the tested_count string with 3 and shows the button, while 0 or a negative count
        // shows no_test and hides it. Reports are therefore offered only for papers taken at least
        // once.
        if(count>0) {
            tvTestCount.setText(String.format(mContext.getString(R.string.tested_count), count));
            tvTestReport.setVisibility(View.VISIBLE);
        }else {
            tvTestCount.setText(R.string.no_test);
            tvTestReport.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClick=onItemClickListener;
    }
    /**
     * Both callbacks receive the adapter position, which the host uses to index its own list.
     */
    public interface OnItemClickListener{
        void onGoTestClick(int position);
        void onTestReportClick(int position);
    }
}
