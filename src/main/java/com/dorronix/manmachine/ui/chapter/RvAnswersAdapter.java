/*
 * Draws an answer sheet for a list of tests: one numbered circle per TestBean, colored by its
 * answer state. Tapping a circle reports its position to the item click listener held by
 * BaseSimpleRecycleAdapter.
 */
package com.dorronix.manmachine.ui.chapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.view.BaseSimpleRecycleAdapter;
import com.dorronix.manmachine.view.Holder;

import java.util.List;

public class RvAnswersAdapter extends BaseSimpleRecycleAdapter<TestBean> {
    public RvAnswersAdapter(Context context, List<TestBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        TextView tvAnswer = (TextView) holder.getView(R.id.tv_answer);
        // Numbers are one-based, so position 0 shows "1".
        tvAnswer.setText(String.valueOf(position + 1));
        TestBean testBean = mDatas.get(position);
        boolean isAnswered = testBean.isAnswered();
        boolean isAnswerCorrect = testBean.isAnswerCorrect();
        // Orange for correct, blue for answered but wrong, gray for not yet answered;
        // isAnswerCorrect matters only once the bean is answered.
        if (isAnswered) {
            tvAnswer.setBackgroundResource(isAnswerCorrect ? R.drawable.shape_circle_orange_fill : R.drawable.shape_circle_blue_fill);
        } else {
            tvAnswer.setBackgroundResource(R.drawable.shape_circle_gray_fill);
        }

        // The listener reports the position captured when this row was bound.
        tvAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onRecycleItemClick(position);
                }
            }
        });
    }

}
