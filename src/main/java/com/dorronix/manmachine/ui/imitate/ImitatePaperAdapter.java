/*
 * Binds exam paper entries to list rows and turns row taps into buy, open or share callbacks. Two
 * string flags decide how each row looks. When is_lock equals "1", the title and count turn grey
 * and the locked panel shows; is_sale equal to "1" then also hides the price. The owner registers
 * one OnItemClickListener, which receives a position to look up in its own list.
 */
package com.dorronix.manmachine.ui.imitate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.ImitatePaperBean;
import com.dorronix.manmachine.view.BaseSimpleRecycleAdapter;
import com.dorronix.manmachine.view.Holder;

import java.util.List;

public class ImitatePaperAdapter extends BaseSimpleRecycleAdapter<ImitatePaperBean> {
    private OnItemClickListener mOnItemClick;
    /**
     * Field initializers run after the superclass constructor returns, so these colour lookups
     * read the mContext passed to it. Each colour is resolved once per adapter.
     */
    private final int mColorBlack = mContext.getResources().getColor(R.color.black_333333);
    private final int mColorGray = mContext.getResources().getColor(R.color.gray_9A9A9A);

    public ImitatePaperAdapter(Context mContext, List<ImitatePaperBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        View linearRoot = holder.getView(R.id.linear_root);
        TextView tvShareContent = (TextView) holder.getView(R.id.tv_share_content);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView tvNum = (TextView) holder.getView(R.id.tv_num);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        View linearLocked = holder.getView(R.id.linear_locked);
        View linearUnlock = holder.getView(R.id.linear_unlock);

        ImitatePaperBean bean = mDatas.get(position);
        String papername = bean.getPapername();
        String papernum = bean.getPapernum();
        String paperprice = bean.getPaperprice();
        String is_lock = bean.getIs_lock();
        String tip = bean.getTip();
        String is_sale = bean.getIs_sale();

        // TextUtils.equals treats a null flag as unequal, so missing flags count as unlocked and
        // not on sale. Example: is_lock "1" with is_sale "0" gives a grey row with the locked
        // panel and a visible price.
        final boolean locked = TextUtils.equals(is_lock, "1");
        final boolean unNeedBuy = TextUtils.equals(is_sale, "1");
        if (locked) {
            tvTitle.setTextColor(mColorGray);
            tvNum.setTextColor(mColorGray);
            linearUnlock.setVisibility(View.INVISIBLE);
            linearLocked.setVisibility(View.VISIBLE);
            if (unNeedBuy) {
                tvPrice.setVisibility(View.INVISIBLE);
            } else {
                tvPrice.setVisibility(View.VISIBLE);
            }
        } else {
            tvTitle.setTextColor(mColorBlack);
            tvNum.setTextColor(mColorBlack);
            linearLocked.setVisibility(View.INVISIBLE);
            linearUnlock.setVisibility(View.VISIBLE);
        }
        // Which callback fires is decided by the flags captured at bind time, while the position
        // is read from the holder at click time. Locked and for sale calls onBuyClick, unlocked
        // calls onItemClick, and locked with is_sale "1" does nothing.
        linearRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClick) {
                    if (locked && !(unNeedBuy)) {
                        mOnItemClick.onBuyClick(holder.getAdapterPosition());
                    } else if (!locked) {
                        mOnItemClick.onItemClick(holder.getAdapterPosition());
                    }
                }

            }
        });
        // The listener is cleared as well as the view hidden, because a recycled row may still
        // carry the share listener from an earlier entry.
        if (TextUtils.isEmpty(tip)) {
            tvShareContent.setVisibility(View.GONE);
            tvShareContent.setOnClickListener(null);
        } else {
            tvShareContent.setVisibility(View.VISIBLE);
            tvShareContent.setText(tip);
            tvShareContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClick) {
                        mOnItemClick.onShareClick(position);
                    }
                }
            });
        }

        tvNum.setText(papernum);
        // Fills the price_ string resource, using the raw price text as its format argument.
        tvPrice.setText(String.format(mContext.getString(R.string.price_), paperprice));
        tvTitle.setText(papername);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClick = onItemClickListener;
    }

    /**
     * Callbacks receive positions into the list that was passed to the constructor.
     */
    public interface OnItemClickListener {
        void onBuyClick(int position);

        void onItemClick(int position);

        void onShareClick(int position);
    }
}
