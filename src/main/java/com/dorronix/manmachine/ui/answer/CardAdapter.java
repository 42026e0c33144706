/*
 * Fills the answer card grid with one numbered circle per question: orange when answered, gray
 * otherwise, and a separate image for the question being answered. Views are recycled through a
 * holder kept in each view's tag.
 */
package com.dorronix.manmachine.ui.answer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.TestBean;

import java.util.List;

public class CardAdapter extends BaseAdapter {
    private List<TestBean> mDatas;
    private Context mContext;
    /**
     * mIndex is added to every shown number; mAnsweringIndex is the zero-based index of the
     * current question.
     */
    private int mIndex;
    private int mAnsweringIndex;
    private final LayoutInflater mInflater;

    public CardAdapter(List<TestBean> datas, Context context, int index, int answerIndex) {
        mDatas = datas;
        mContext = context;
        mIndex = index;
        mAnsweringIndex = answerIndex;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // A null list shows an empty grid.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public TestBean getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardHolder holder;
        if (convertView == null) {
            holder = new CardHolder();
            convertView = mInflater.inflate(R.layout.item_simple_square_text, parent, false);
            TextView textView = (TextView) convertView.findViewById(R.id.tv_square_text);
            holder.mTextView = textView;
            convertView.setTag(holder);
        } else {
            holder = (CardHolder) convertView.getTag();
        }
        TestBean testBean = mDatas.get(position);
        boolean answered = testBean.isAnswered();
        holder.mTextView.setBackgroundResource(answered ? R.drawable.shape_circle_orange_fill : R.drawable
                .shape_circle_gray_fill);
        // Example: with mIndex 10, position 0 shows 11 and is highlighted when mAnsweringIndex is
        // 10.
        int no = position + 1 + mIndex;
        // 当前正在作答的题目
        if (no == mAnsweringIndex + 1) {
            // Replaces the answered or unanswered background, so the current question looks the
            // same either way.
            holder.mTextView.setBackgroundResource(R.mipmap.img_crrent);
        }
        holder.mTextView.setText(String.valueOf(no));
        return convertView;
    }

    class CardHolder {
        TextView mTextView;
    }
}
