/*
 * Shows exam categories as a vertical RecyclerView, one row per ExaminationTypeBean. Each row gets
 * a book icon picked by its position, the category title, and a grid filled by a new
 * ExaminationItemAdapter built over that category's childlist. The row layout comes from
 * item_examination_type_adpter. The Context passed to the constructor is handed on to each nested
 * grid adapter.
 */
package com.dorronix.manmachine.ui.subject.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.ExaminationTypeBean;
import com.dorronix.manmachine.sdk.wigdets.FullyGridView;

import java.util.List;

/**
 * The category list is kept by reference, so the caller owns it; changes to it show only after the
 * RecyclerView is notified.
 */
public class ExaminationAdapter extends RecyclerView.Adapter<ExaminationAdapter.Viewholder> {
    private List<ExaminationTypeBean> mExaminationTypedata;
    private Context context;

    public ExaminationAdapter(List<ExaminationTypeBean> examinationTypedata, Context context) {
        mExaminationTypedata = examinationTypedata;
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_examination_type_adpter, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExaminationAdapter.Viewholder holder, int position) {
        // Positions 0 to 4 map to book icons 1 to 5. Any later position reuses icon 5, so position
        // 7 also shows first_icon_book_5.
        switch (position) {
            case 0:
                holder.iv_physiciant.setBackgroundResource(R.mipmap.first_icon_book_1);
                break;
            case 1:
                holder.iv_physiciant.setBackgroundResource(R.mipmap.first_icon_book_2);
                break;
            case 2:
                holder.iv_physiciant.setBackgroundResource(R.mipmap.first_icon_book_3);
                break;
            case 3:
                holder.iv_physiciant.setBackgroundResource(R.mipmap.first_icon_book_4);
                break;
            case 4:
                holder.iv_physiciant.setBackgroundResource(R.mipmap.first_icon_book_5);
                break;
            default:
                holder.iv_physiciant.setBackgroundResource(R.mipmap.first_icon_book_5);
                break;
        }
        //小标题
        holder.tv_physiciant.setText(mExaminationTypedata.get(position).category);
        // A fresh grid adapter is built on every bind, including when a holder is recycled. This
        // keeps a reused row from showing the previous category's children.
        ExaminationItemAdapter examinationItemAdapter = new ExaminationItemAdapter(context,mExaminationTypedata.get(position).childlist);
        holder.fg_physiciant.setAdapter(examinationItemAdapter);

    }

    @Override
    public int getItemCount() {
        // The row count is exactly the category list size. No null check is made here, unlike in
        // ExaminationNextAdapter.
        return mExaminationTypedata.size();
    }

    /**
     * Holds the icon, title and grid views that onBindViewHolder writes for each row.
     */
    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView iv_physiciant;
        TextView  tv_physiciant;
        FullyGridView fg_physiciant;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

        }
    }


}
