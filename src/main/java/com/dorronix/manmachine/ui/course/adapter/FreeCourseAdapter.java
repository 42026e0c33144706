/*
 * Shows a scrolling list of course cards, each with its own horizontal row of teacher items fed by
 * a FreeCourseHearAdapter. The adapter keeps its own list, which setmCourseBean replaces,
 * addCourseBean extends and emptyCourseBean clears, and each of these redraws every row. Binding
 * fills a card from one CourseBean: the background comes from its type, the hour line from its
 * expiry date and lesson count, and the price label from its price and paid flag. Taps on a whole
 * card or on its share icon go to the CourseLisCallBack given to the constructor, passing the
 * card's list position.
 */
package com.dorronix.manmachine.ui.course.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.CourseBean;
import com.dorronix.manmachine.sdk.wigdets.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FreeCourseAdapter extends RecyclerView.Adapter<FreeCourseAdapter.Viewholder> {

    /**
     * The adapter owns this list. The setters copy the caller's elements into it instead of
     * keeping the caller's list, so later changes to the passed list show only after another
     * setter call.
     */
    private List<CourseBean> mCourseBean = new ArrayList<>();
    private CourseLisCallBack mCourseLisCallBack;
    private Context mContext;

    public FreeCourseAdapter(Context mContext, CourseLisCallBack mCourseLisCallBack) {
        this.mContext = mContext;
        this.mCourseLisCallBack = mCourseLisCallBack;
    }

    /**
     * Clears, then adds, then refreshes, so the list shows exactly the given items. The argument
     * must not be null, because addAll throws NullPointerException on null.
     */
    public void setmCourseBean(List<CourseBean> mCourseBean) {
        this.mCourseBean.clear();
        this.mCourseBean.addAll(mCourseBean);
        notifyDataSetChanged();
    }

    public void emptyCourseBean() {
        this.mCourseBean.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items, but still calls notifyDataSetChanged, so every row rebinds
     * and not only the new ones.
     */
    public void addCourseBean(List<CourseBean> mCourseBeans) {
        this.mCourseBean.addAll(mCourseBeans);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the item gets the parent's layout params, while
        // RecyclerView itself attaches the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_free_course_adapter, parent, false);
        Viewholder viewholder = new Viewholder(view);
        // The listener is set once per created view. It reads the position from the tag written in
        // onBindViewHolder, so a recycled view reports its current row: a view first bound at 2
        // and later rebound at 7 reports 7.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCourseLisCallBack.onClickItemCourseLis((Integer) v.getTag());
            }
        });
        return viewholder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int position) {
        // Only the teacher adapter is built on each bind. The layout manager and the item
        // decoration are set once in the Viewholder constructor, so the decoration is not added
        // again on every bind.
        FreeCourseHearAdapter freeCourseHearAdapter = new FreeCourseHearAdapter(mContext);
        holder.rvteacherhead.setAdapter(freeCourseHearAdapter);
        freeCourseHearAdapter.setmTeatcherList(mCourseBean.get(position).teachers);
        // This tag is what the card's click listener sends to onClickItemCourseLis.
        holder.itemView.setTag(position);
        // The type string picks the background: "live", "normal", "classroom", and any other
        // value, null included, falls to the playback image.
        if ("live".equals(mCourseBean.get(position).type)) {
            holder.rl_item_course.setBackgroundResource(R.mipmap.free_course_live);
        } else if ("normal".equals(mCourseBean.get(position).type)) {
            holder.rl_item_course.setBackgroundResource(R.mipmap.free_course_recorded);
        } else if ("classroom".equals(mCourseBean.get(position).type)) {
            holder.rl_item_course.setBackgroundResource(R.mipmap.classroom_iv);
        } else {
            holder.rl_item_course.setBackgroundResource(R.mipmap.free_course_playback);
        }
        holder.tvFreeSubject.setText(mCourseBean.get(position).title);
        // With no expiry date the line reads e.g. "12 课时". Otherwise the date comes first, then
        // two spaces, then the same count.
        if (TextUtils.isEmpty(mCourseBean.get(position).expirydate)) {
            holder.tvHour.setText(mCourseBean.get(position).taskNum + " 课时");
        } else {
            holder.tvHour.setText(mCourseBean.get(position).expirydate + "  " + mCourseBean.get(position).taskNum + " 课时");
        }

        // Only the exact string "0.00" counts as free, so "0" or "0.0" take the paid branch. tv_m
        // is hidden when the course is free or already bought, and shown only beside an unpaid
        // price.
        if ("0.00".equals(mCourseBean.get(position).price)) {
            holder.tv_m.setVisibility(View.GONE);
            holder.tvBuystate.setText("免费");
        } else {
            // Purchase state is matched against the string "true", not a boolean.
            if ("true".equals(mCourseBean.get(position).paid)) {
                holder.tvBuystate.setText("已购买");
                holder.tv_m.setVisibility(View.GONE);
            } else {
                holder.tv_m.setVisibility(View.VISIBLE);
                holder.tvBuystate.setText(mCourseBean.get(position).price);
            }
        }

        holder.tvBuyNum.setText(mCourseBean.get(position).studentNum);
        // Unlike the card click, this listener keeps the position fixed when the row was bound and
        // is replaced on each bind.
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCourseLisCallBack.onClickItemShare(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mCourseBean.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView tvFreeSubject;
        TextView tvHour;
        LinearLayout llHour;
        ImageView ivShare;
        TextView tvBuystate;
        TextView tvBuyNum;
        RelativeLayout llCourseInfo;
        RecyclerView rvteacherhead;
        RelativeLayout rl_item_course;
        TextView tv_m;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            tvFreeSubject = itemView.findViewById(R.id.tv_free_subject);
            tvHour = itemView.findViewById(R.id.tv_hour);
            llHour = itemView.findViewById(R.id.ll_hour);
            ivShare = itemView.findViewById(R.id.iv_share);
            tvBuystate = itemView.findViewById(R.id.tv_Buystate);
            tvBuyNum = itemView.findViewById(R.id.tv_buy_num);
            tv_m = itemView.findViewById(R.id.tv_m);
            llCourseInfo = itemView.findViewById(R.id.ll_course_info);
            rvteacherhead = itemView.findViewById(R.id.rv_teacherhead);
            rl_item_course = itemView.findViewById(R.id.rl_item_course);

            // A horizontal layout and a spacing decoration are set once per holder for the nested
            // teacher list.
            LinearLayoutManager linearLayoutManagerTeatcherhear = new LinearLayoutManager(mContext);
            linearLayoutManagerTeatcherhear.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvteacherhead.addItemDecoration(new SpacesItemDecoration(10));
            rvteacherhead.setLayoutManager(linearLayoutManagerTeatcherhear);
        }
    }

    /**
     * Both methods get the card's adapter position, whatever their parameter is named.
     */
    public interface CourseLisCallBack {
        void onClickItemCourseLis(int type);

        void onClickItemShare(int type);
    }
}
