/*
 * Binds each ReErrorPartBean to one row of the list layout. A row shows the chapter order name, a
 * section title cut to at most eleven characters plus an ellipsis, and a question count filled
 * into the total_test string resource. A row tap is passed to the click listener held by the base
 * adapter, using the row's position at tap time.
 */
package com.dorronix.manmachine.ui.rerror;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.ReErrorPartBean;
import com.dorronix.manmachine.view.BaseSimpleRecycleAdapter;
import com.dorronix.manmachine.view.Holder;

import java.util.List;

public class ReErrorPartAdapter extends BaseSimpleRecycleAdapter<ReErrorPartBean> {

    public ReErrorPartAdapter(Context context, List<ReErrorPartBean> datas,
                              @LayoutRes int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ReErrorPartBean errorChapterBean = mDatas.get(position);

        TextView tv_chapter_no = holder.getView(R.id.tv_chapter_no);
        TextView tv_chapter_name = holder.getView(R.id.tv_chapter_name);
        TextView tv_total_test_num = holder.getView(R.id.tv_total_test_num);

        String chapterNo = errorChapterBean.getOrdername();
        String chapterName = errorChapterBean.getSection();
        int totalTest = errorChapterBean.getNumber();

        // Titles over 11 characters keep the first 11 and gain "…", so a 15-character title shows
        // as 12 characters; a title of exactly 11 is left whole, and null or empty titles pass
        // through unchanged.
        if (!TextUtils.isEmpty(chapterName) && chapterName.length() > 11) {
            chapterName = chapterName.substring(0, 11) + "…";
        }
        tv_chapter_no.setText(chapterNo);
        tv_chapter_name.setText(chapterName);
        tv_total_test_num.setText(String.format(mContext.getString(R.string.total_test), totalTest));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener may be unset, in which case taps are ignored; getAdapterPosition is
                // read when tapped, not when bound.
                if (mItemClickListener != null) {
                    mItemClickListener.onRecycleItemClick(holder.getAdapterPosition());
                }
            }
        });
    }
}
