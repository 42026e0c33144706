/*
 * Supplies teachers to an AdapterView through BaseAdapter. getCount reports the list size, and the
 * item id is simply the position. getView reuses the recycled row when one is passed in and
 * otherwise inflates the teacher item layout. It then fills in the name and the circular avatar
 * for that position.
 */
package com.dorronix.manmachine.ui.course.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.CourseInfoBean;
import com.dorronix.manmachine.sdk.utils.GlideUtils;

import java.util.List;

/**
 * 课程简介里老师头像的画廊适配器：第 N 项就是 teachers.get(N)
 */
public class TeacherHearAdpter extends BaseAdapter {
    private Context mContext;
    private List<CourseInfoBean.DetailBean.TeachersBean> mTeachers;

    public TeacherHearAdpter(Context context, List<CourseInfoBean.DetailBean.TeachersBean> teachers) {
        this.mContext = context;
        this.mTeachers = teachers;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no items instead of failing.
        return mTeachers == null ? 0 : mTeachers.size();
    }

    @Override
    public CourseInfoBean.DetailBean.TeachersBean getItem(int position) {
        // Called only for positions below getCount, which is non-zero only when the list is
        // non-null.
        return mTeachers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is reused when the AdapterView passes one back. No holder is kept, so both
        // views are looked up again on every call.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_buy_course_teacher, null);
        }
        CourseInfoBean.DetailBean.TeachersBean teacher = getItem(position);
        TextView mTvName = convertView.findViewById(R.id.iv_teacher_name);
        ImageView mIVHead = convertView.findViewById(R.id.iv_teacher_head);
        mTvName.setText(teacher.name);
        GlideUtils.showCircleImage(mContext, teacher.smallAvatar, R.mipmap.htbj_my_mysely_touxiang, mIVHead);
        return convertView;
    }
}
