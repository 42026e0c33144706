/*
 * Shows course entries as item_buy_course rows. Each row has a type label, title, expiry text, a
 * student count whose number is colored orange, and a strip of teacher name and avatar views.
 * onBindViewHolder hands off to viewData, which reads the bound course from the shared list and
 * then rebuilds the teacher strip through addCourseViewItem. A tap on the row sends the course and
 * its position to the listener set through setItemClickListener. setBuyCourseAdapter only swaps
 * the list reference, so the caller must notify the adapter afterwards.
 */
package com.dorronix.manmachine.ui.mine.adapter;

import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.CourseBean;
import com.dorronix.manmachine.sdk.utils.GlideUtils;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.view.ModificationTextColor;

import java.util.List;

public class BuyCourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleObserver {

    private final LayoutInflater mInflater;
    private Context mContext;
    /**
     * Replaced on every onCreateViewHolder call, so it holds only the last inflated row.
     */
    private View mView = null;
    private List<? extends CourseBean> buyCourseBeans = null;
    ItemClickListener itemClickListener;

    /**
     * Changes the reference only. No notify call is made here.
     */
    public void setBuyCourseAdapter(List<? extends CourseBean> beans) {
        buyCourseBeans = beans;
    }

    public BuyCourseAdapter(Context context, List<? extends CourseBean> buyCourseBeans) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.buyCourseBeans = buyCourseBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot keeps the parent's layout params without attaching,
        // because RecyclerView adds the row itself.
        mView = mInflater.inflate(R.layout.item_buy_course, parent, false);
        return new MViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MViewHolder) holder).viewData(position);
    }

    @Override
    public int getItemCount() {
        return buyCourseBeans.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {

        TextView mTvBuyCourseState;
        TextView mTvBuyCourseTitle;
        TextView mTvBuyCourseTime;
        TextView mTvBuyCourseNumPeople;
        LinearLayout mLlBuyCourseTime;
        LinearLayout mLLTeachers;
        RelativeLayout mRlBuyCourse;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);

            mTvBuyCourseState = itemView.findViewById(R.id.tv_buy_course_state);
            mTvBuyCourseTitle = itemView.findViewById(R.id.tv_buy_course_title);
            mTvBuyCourseTime = itemView.findViewById(R.id.tv_buy_course_time);
            mTvBuyCourseNumPeople = itemView.findViewById(R.id.tv_buy_course_num_people);
            mLlBuyCourseTime = itemView.findViewById(R.id.ll_buy_course_time);
            mLLTeachers = itemView.findViewById(R.id.ll_buy_course_teachers);
            mRlBuyCourse = itemView.findViewById(R.id.rl_buy_course);
        }

        public void viewData(int position) {
            // The result is discarded. The call only throws if position is outside the list.
            buyCourseBeans.get(position);
            // Only "video" and "live" set a label. Any other type clears the label.
            if ("video".equals(buyCourseBeans.get(position).type)) {
                mTvBuyCourseState.setText("录播课");
            } else if ("live".equals(buyCourseBeans.get(position).type)) {
                mTvBuyCourseState.setText("直播课");
            } else {
                mTvBuyCourseState.setText("");
            }
            mTvBuyCourseTitle.setText(buyCourseBeans.get(position).title);
            mTvBuyCourseTime.setText(buyCourseBeans.get(position).expirydate);
            // The string resource is formatted with studentNum. The same studentNum is passed
            // again so the helper can color that part of the formatted text orange.
            SpannableStringBuilder stringBuilder = ModificationTextColor.setTextColor(ResourcesUtils.getString(R.string.buy_course_lean_student,
                    buyCourseBeans.get(position).studentNum), buyCourseBeans.get(position).studentNum,
                    ResourcesUtils.getColor(R.color.orange_FFFF4900));
            mTvBuyCourseNumPeople.setText(stringBuilder);

            // The teacher strip is rebuilt on every bind, since the same holder may show a
            // different course after recycling.
            addCourseViewItem(buyCourseBeans.get(position));

            mRlBuyCourse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captures position from this bind, and the listener must be set before the
                    // row is tapped.
                    itemClickListener.onClick(v, buyCourseBeans.get(position), position);
                }
            });

        }

        public void addCourseViewItem(CourseBean courseBean) {

            // Clearing first is required because holders are recycled. Without it, teacher views
            // from earlier courses would pile up in the strip.
            mLLTeachers.removeAllViews();
            // A null teachers list makes the for-each throw a NullPointerException. An empty list
            // leaves the strip empty.
            List<CourseBean.TeachersBean> mTeachersList = courseBean.teachers;
            for (CourseBean.TeachersBean mTeachersBean : mTeachersList) {
                // Inflated with a null parent, so the view gets default layout params from the
                // LinearLayout when addView runs.
                View mView = View.inflate(mContext, R.layout.item_buy_course_teacher, null);
                TextView mTvName = mView.findViewById(R.id.iv_teacher_name);
                ImageView mIVHead = mView.findViewById(R.id.iv_teacher_head);
                mTvName.setText(mTeachersBean.name);
                // Each teacher's smallAvatar is shown as a circle, with the same default avatar
                // drawable that the address list uses passed to the helper.
                GlideUtils.showCircleImage(mContext, mTeachersBean.smallAvatar, R.mipmap.htbj_my_mysely_touxiang, mIVHead);
                mLLTeachers.addView(mView);
            }
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onClick(View view, CourseBean courseBean, int position);
    }

}
