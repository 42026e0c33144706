/*
 * Lists the subjects of a single exam category in a RecyclerView. It uses the same cell layout as
 * ExaminationItemAdapter, but looks up views with findViewById instead of ButterKnife. Each bind
 * loads the item's img through GlideUtils with the examination_img mipmap and sets the subject
 * text.
 */
package com.dorronix.manmachine.ui.subject.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.ExaminationTypeBean;
import com.dorronix.manmachine.sdk.utils.GlideUtils;

import java.util.List;

public class ExaminationNextAdapter extends RecyclerView.Adapter<ExaminationNextAdapter.Viewholder> {

    private List<ExaminationTypeBean.ChildlistBean> mExaminationTypedata;
    private Context context;
    private GestureDetector mGestureDetector;

    public ExaminationNextAdapter(List<ExaminationTypeBean.ChildlistBean> examinationTypedata, Context context) {
        mExaminationTypedata = examinationTypedata;
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_examination_adpter, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        // Here the examination_img mipmap is passed to GlideUtils, not the one
        // ExaminationItemAdapter uses.
        GlideUtils.showImage(context,mExaminationTypedata.get(position).img,R.mipmap.examination_img,holder.ivExaminationItem);
        holder.tvExaminationItem.setText(mExaminationTypedata.get(position).subject);

    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows, so the adapter can be attached before data arrives.
        // onBindViewHolder is then never called.
        if (mExaminationTypedata==null||mExaminationTypedata.size()==0){
            return 0;
        }
        return mExaminationTypedata.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView ivExaminationItem;

        TextView tvExaminationItem;

        /**
         * Both view lookups happen once per holder, not on every bind.
         */
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            ivExaminationItem = itemView.findViewById(R.id.iv_examination_item);
            tvExaminationItem = itemView.findViewById(R.id.tv_examination_item);
        }
    }
}
