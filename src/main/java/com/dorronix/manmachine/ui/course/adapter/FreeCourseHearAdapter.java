/*
 * Binds a list of course teachers to a horizontal RecyclerView row. setmTeatcherList swaps in a
 * list and refreshes the row. onCreateViewHolder inflates the teacher item layout.
 * onBindViewHolder puts the teacher's name in the TextView and loads the small avatar as a circle
 * image, with the default head picture as placeholder.
 */
package com.dorronix.manmachine.ui.course.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.CourseBean;
import com.dorronix.manmachine.sdk.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表每行里横向的一排老师头像和名字
 */
public class FreeCourseHearAdapter extends RecyclerView.Adapter<FreeCourseHearAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before any list is set.
     */
    private List<CourseBean.TeachersBean> mTeatcherList = new ArrayList<>();

    public FreeCourseHearAdapter(Context context) {
        this.mContext = context;
    }

    public void setmTeatcherList(List<CourseBean.TeachersBean> teatcherList) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never touch null.
        // The given list is stored as is, so later edits to it appear only after another notify
        // call.
        this.mTeatcherList = teatcherList == null ? new ArrayList<CourseBean.TeachersBean>() : teatcherList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_buy_course_teacher, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CourseBean.TeachersBean teacher = mTeatcherList.get(position);
        holder.mTvName.setText(teacher.name);
        GlideUtils.showCircleImage(mContext, teacher.smallAvatar, R.mipmap.htbj_my_mysely_touxiang, holder.mIVHead);
    }

    @Override
    public int getItemCount() {
        return mTeatcherList.size();
    }

    /**
     * Finds the two views once per inflated row, so binding does not search the view tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        ImageView mIVHead;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.iv_teacher_name);
            mIVHead = itemView.findViewById(R.id.iv_teacher_head);
        }
    }
}
