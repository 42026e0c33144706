/*
 * Fills one part's grid with numbered circles, one per question. Each label continues the
 * numbering from the earlier parts, and the background color follows the question's status.
 */
package com.dorronix.manmachine.ui.answer;

import android.content.Context;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.view.BaseSimpleAdapter;
import com.dorronix.manmachine.view.Holder;

import java.util.List;

public class TestResultAnswerAdapter extends BaseSimpleAdapter<TestBean> {

    /**
     * Count of questions shown in the parts before this one, so numbering runs on across parts.
     */
    private int mStartIndex;

    public TestResultAnswerAdapter(Context context, List<TestBean> data, int layoutId, int startIndex) {
        super(context, data, layoutId);
        this.mStartIndex = startIndex;
    }

    @Override
    protected void convertData(TestBean item, int position, Holder holder) {
        TextView textView = (TextView) holder.getView(R.id.tv_square_text);
        // Labels are 1-based; with a start index of 5, position 0 shows "6".
        int realIndex = mStartIndex + position;
        textView.setText(String.valueOf(realIndex + 1));

        String status = item.getStatus();
        // 状态码对应的背景: "1" 橙色, "2" 蓝色, "3" 灰色
        int type;
        // Status first maps to a type and the type picks the drawable; any status other than "1",
        // "2" or "3" gives -1, so no background is set.
        switch (status) {
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
                textView.setBackgroundResource(R.drawable.shape_circle_orange_fill);
                break;
            case 1:
                textView.setBackgroundResource(R.drawable.shape_circle_blue_fill);
                break;
            case 2:
                textView.setBackgroundResource(R.drawable.shape_circle_gray_fill);
                break;
        }
    }
}
