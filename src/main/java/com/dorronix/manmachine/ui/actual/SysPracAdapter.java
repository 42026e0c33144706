/*
 * Binds each system practice chapter into a list row: chapter number, name cut to 11 characters,
 * progress text, optional tip and price, and a locked or unlocked look. A chapter counts as locked
 * when is_lock equals "2" and as needing purchase when is_sale is not "1". Clicks go to one
 * OnShareOrContentClickListener: the tip text reports a share click, and the main area reports a
 * buy click or a content click depending on those two flags.
 */
package com.dorronix.manmachine.ui.actual;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.SystemPracticeBean;
import com.dorronix.manmachine.view.BaseSimpleRecycleAdapter;
import com.dorronix.manmachine.view.Holder;

import java.util.List;

/**
 * 系统练习集 adapter
 */

public class SysPracAdapter extends BaseSimpleRecycleAdapter<SystemPracticeBean> {


    public SysPracAdapter(Context context, List<SystemPracticeBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }
    /**
     * Null until setOnShareOrContentClickListener is called; every click handler checks it, so
     * clicks before that are ignored.
     */
    private OnShareOrContentClickListener mOnShareOrContentClickListener;
    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {

        TextView tv_share_content = holder.getView(R.id.tv_share_content);
        TextView tv_chapter_no = holder.getView(R.id.tv_chapter_no);
        TextView tv_num = holder.getView(R.id.tv_chapter_name);
        TextView tv_unlock = holder.getView(R.id.tv_unlock);
        TextView tv_lock = holder.getView(R.id.tv_lock);
        ImageView ivIcon = holder.getView(R.id.iv_icon);
        View linearMain = holder.getView(R.id.linear_main);

        SystemPracticeBean practiceBean = mDatas.get(position);
        String chapter_name = practiceBean.getChapter_name();
        String chapter_order = practiceBean.getChapter_order();
        String chapter_price = practiceBean.getChapter_price();
        String chapter_total = practiceBean.getChapter_total();
        String is_lock = practiceBean.getIs_lock();
        String is_sale = practiceBean.getIs_sale();
        String tip = practiceBean.getTip();
        int chapter_done = practiceBean.getChapter_done();
        // Progress text is set for every row, but the locked branch below hides it.
        tv_unlock.setText(String.format(mContext.getString(R.string.num_percent_string),chapter_done, chapter_total));
        // A null or empty tip hides the share text, so onShareClick can only come from rows that
        // carry a tip.
        if (TextUtils.isEmpty(tip)) {
            tv_share_content.setVisibility(View.GONE);
        } else {
            tv_share_content.setVisibility(View.VISIBLE);
            tv_share_content.setText(tip);
        }
        // Captured as final so the click handlers below act on the state from this bind; a rebind
        // installs new handlers with the new state.
        final boolean locked = TextUtils.equals(is_lock, "2");
        final boolean unNeedBuy = TextUtils.equals(is_sale, "1");

        if (locked) {//锁住
            tv_chapter_no.setTextColor(mContext.getResources().getColor(R.color.gray_9A9A9A));
            tv_num.setTextColor(mContext.getResources().getColor(R.color.gray_9A9A9A));
            tv_unlock.setVisibility(View.INVISIBLE);
            // A locked chapter whose is_sale is "1" shows neither price nor progress.
            if (unNeedBuy) {
                tv_lock.setVisibility(View.INVISIBLE);
            } else {
                tv_lock.setVisibility(View.VISIBLE);
            }

            ivIcon.setImageResource(R.mipmap.ic_lock_gray);

        } else {
            tv_chapter_no.setTextColor(mContext.getResources().getColor(R.color.black_333333));
            tv_num.setTextColor(mContext.getResources().getColor(R.color.black_333333));
            tv_unlock.setVisibility(View.VISIBLE);
            tv_lock.setVisibility(View.INVISIBLE);
            ivIcon.setImageResource(R.mipmap.htbj_right_return_black);
        }
        tv_chapter_no.setText(chapter_order);
        // Null, empty and names of up to 11 characters are shown as they are; a 15-character name
        // shows its first 11 characters plus "…", 12 in all.
        if (TextUtils.isEmpty(chapter_name) || chapter_name.length() <= 11) {
            tv_num.setText(chapter_name);
        } else {
            tv_num.setText(chapter_name.substring(0, 11) + "…");
        }

        tv_lock.setText(mContext.getString(R.string.price, chapter_price));

        tv_share_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnShareOrContentClickListener != null) {
                    // The position is read at click time, so it follows moves since binding;
                    // RecyclerView returns -1 for a holder no longer attached to the adapter.
                    mOnShareOrContentClickListener.onShareClick(holder.getAdapterPosition());
                }

            }
        });

        linearMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnShareOrContentClickListener!=null) {
                    // Locked and needing purchase goes to onBuyClick, unlocked goes to
                    // onContentClick, and locked with is_sale "1" passes neither test, so nothing
                    // is reported.
                    if (locked && unNeedBuy==false) {//锁住  //是否需要购买,1代表不需要
                        mOnShareOrContentClickListener.onBuyClick(holder.getAdapterPosition());

                    } else {//解锁
                        //做题
                        if (locked == false) {
                            mOnShareOrContentClickListener.onContentClick(holder.getAdapterPosition());
                        }

                    }

                }
            }
        });

    }

    public void setOnShareOrContentClickListener(OnShareOrContentClickListener onShareOrContentClickListener) {
        this.mOnShareOrContentClickListener = onShareOrContentClickListener;
    }

    /**
     * Each callback gets the adapter position of the clicked row, which the receiver uses to index
     * its own data list.
     */
    public interface OnShareOrContentClickListener {
        public void onShareClick(int index);

        public void onContentClick(int index);

        public void onBuyClick(int index);
    }
}
