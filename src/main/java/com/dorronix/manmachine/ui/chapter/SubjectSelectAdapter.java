/*
 * Shows a list of SubjectBean items, with each row's tv_subject text taken from getXueke().
 * Tapping that text reports the row's current adapter position to the item click listener kept by
 * BaseSimpleRecycleAdapter.
 */
package com.dorronix.manmachine.ui.chapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.view.BaseSimpleRecycleAdapter;
import com.dorronix.manmachine.view.Holder;

import java.util.List;

public class SubjectSelectAdapter extends BaseSimpleRecycleAdapter<SubjectBean>{


    public SubjectSelectAdapter(Context context, List<SubjectBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TextView mTvSubject = (TextView) holder.getView(R.id.tv_subject);
        // A new listener is attached on every bind and replaces the one from the row's previous
        // item, so a recycled row never reports a stale item.
        mTvSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time rather than captured during the bind, so it
                // stays right if rows shift afterwards. With no listener set, the tap is ignored.
                if (mItemClickListener != null) {
                    mItemClickListener.onRecycleItemClick(holder.getAdapterPosition());
                }
            }
        });
        mTvSubject.setText(mDatas.get(position).getXueke());
    }
}
