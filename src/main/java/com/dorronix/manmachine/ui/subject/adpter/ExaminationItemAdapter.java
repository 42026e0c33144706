/*
 * Adapter for a grid of exam subjects, one cell per ChildlistBean. Each cell shows the item's img
 * through GlideUtils and its subject text. Views are recycled through convertView, with a
 * ButterKnife-bound ViewHolder cached in the view's tag. ExaminationAdapter creates one instance
 * per category row.
 */
package com.dorronix.manmachine.ui.subject.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.ExaminationTypeBean;
import com.dorronix.manmachine.sdk.utils.GlideUtils;

import java.util.List;

/**
 * The child list is not null-checked, so getCount and getItem rely on the caller passing a list.
 */
public class ExaminationItemAdapter extends BaseAdapter {
    private List<ExaminationTypeBean.ChildlistBean> mChildlist;
    private Context context;

    public ExaminationItemAdapter(Context context, List<ExaminationTypeBean.ChildlistBean> childlist) {
        mChildlist = childlist;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mChildlist.size();
    }

    @Override
    public Object getItem(int position) {

        return mChildlist.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The item id is just the position, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only when the grid offers none to reuse. The holder is stored as the
        // view's tag so later calls skip the id lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_examination_adpter, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // The htbj_kecheng_tupian mipmap is passed to GlideUtils together with the item's img
        // value.
        GlideUtils.showImage(context,mChildlist.get(position).img,R.mipmap.htbj_kecheng_tupian,holder.ivExaminationItem);
        holder.tvExaminationItem.setText(mChildlist.get(position).subject);


        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter. The ButterKnife-generated binding fills
     * both fields.
     */
    static class ViewHolder {
        @BindView(R.id.iv_examination_item)
        ImageView ivExaminationItem;
        @BindView(R.id.tv_examination_item)
        TextView tvExaminationItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
