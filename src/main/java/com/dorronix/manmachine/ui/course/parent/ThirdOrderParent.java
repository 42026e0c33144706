/*
 * Binds the leaf level of the course tree: one section whose mediatype selects either a live row
 * or a recorded video row in the shared layout. Live rows style a status badge from status. On tap
 * they either show a toast or post Event.comeLiving or Event.comePlayback with the taskid on
 * RxBus. Video rows show a title, a time, an optional new badge and a progress bar, and post
 * Event.comeVideo on tap. Any other mediatype leaves the holder unchanged.
 */
package com.dorronix.manmachine.ui.course.parent;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.application.App;
import com.dorronix.manmachine.model.bean.CourseInfoBean;
import com.dorronix.manmachine.sdk.TreeRecyclerView.base.ViewHolder;
import com.dorronix.manmachine.sdk.TreeRecyclerView.item.TreeItem;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.utils.ToastUtils;

public class ThirdOrderParent extends TreeItem<CourseInfoBean.CoursesBean.ChapterBean.SectionsBean> {

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder) {
        //直播
        if ("live".equals(data.mediatype)){
            holder.getView(R.id.ll_first).setVisibility(View.GONE);
            holder.getView(R.id.tv_timertable_Live_day).setVisibility(View.GONE);
            holder.getView(R.id.rl_timertable_live_item).setVisibility(View.VISIBLE);
            holder.getView(R.id.v_aline).setVisibility(View.VISIBLE);
            holder.getView(R.id.v_aline1).setVisibility(View.GONE);
            holder.getView(R.id.tv_section).setVisibility(View.GONE);
            holder.getView(R.id.rl_timertable__item).setVisibility(View.GONE);
            holder.getView(R.id.ll_s).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_timertable_live_item_name).setText(data.title);
            holder.getTextView(R.id.tv_hour).setText(data.time);
            // status_name supplies the badge text; status only picks its background and, for some
            // states, its text color.
            holder.getTextView(R.id.tv_timertable_live_type).setText(data.status_name);
            // nostart and over share the course_nostart background and the dark text color; living
            // and replay set only their own background.
            if ("nostart".equals(data.status)){
                holder.getTextView(R.id.tv_timertable_live_type).setBackgroundResource(R.mipmap.course_nostart);
                holder.getTextView(R.id.tv_timertable_live_type).setTextColor(ContextCompat.getColor(App.getContext(), R.color.black_FF333333));
            }else if ("living".equals(data.status)){
                holder.getTextView(R.id.tv_timertable_live_type).setBackgroundResource(R.mipmap.course_living);
            }else if ("over".equals(data.status)){
                holder.getTextView(R.id.tv_timertable_live_type).setBackgroundResource(R.mipmap.course_nostart);
                holder.getTextView(R.id.tv_timertable_live_type).setTextColor(ContextCompat.getColor(App.getContext(), R.color.black_FF333333));
            }else if ("replay".equals(data.status)){
                holder.getTextView(R.id.tv_timertable_live_type).setBackgroundResource(R.mipmap.course_replay);
            }



            // The tap outcome follows status at click time. nostart and over only show a toast
            // ("live has not started yet" and "replay is being generated"). living and replay post
            // an event with taskid, and any other status does nothing.
            holder.getView(R.id.rl_timertable_live_item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("nostart".equals(data.status)){
                        ToastUtils.showToast("直播还未开始，敬请期待");
                        return;
                    }else if ("living".equals(data.status)){
                        Event.comeLiving  living = new Event.comeLiving();
                        living.taskid = data.taskid;
                        RxBus.get().send(living);
                    }else if ("over".equals(data.status)){
                        ToastUtils.showToast("正在生成直播回放，请耐心等待");
                        return;
                    }else if ("replay".equals(data.status)){
                        Event.comePlayback comeplayback = new Event.comePlayback();
                        comeplayback.taskid = data.taskid;
                        RxBus.get().send(comeplayback);
                    }
                }
            });
        }else if ("video".equals(data.mediatype)){ //录播
            holder.getView(R.id.ll_first).setVisibility(View.GONE);
            holder.getView(R.id.tv_timertable_Live_day).setVisibility(View.GONE);
            holder.getView(R.id.rl_timertable_live_item).setVisibility(View.GONE);
            holder.getView(R.id.v_aline).setVisibility(View.GONE);
            holder.getView(R.id.v_aline1).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_section).setVisibility(View.GONE);
            holder.getView(R.id.rl_timertable__item).setVisibility(View.VISIBLE);
            holder.getView(R.id.ll_s).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_timertable__item_name).setText(data.title);
            holder.getTextView(R.id.tv_jhour_hour).setText(data.time);

            // Unlike the middle level, any is_new other than "1" just hides the badge; there is no
            // compact variant here.
            if ("1".equals(data.is_new)){
                holder.getImageView(R.id.im_timetable_new).setVisibility(View.VISIBLE);
            }else {
                holder.getImageView(R.id.im_timetable_new).setVisibility(View.GONE);
            }

            // Posts the same Event.comeVideo type as a video chapter at the middle level, keyed by
            // this section's taskid.
            holder.getView(R.id.rl_timertable__item).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Event.comeVideo comeVideo = new Event.comeVideo();
                    comeVideo.taskid = data.taskid;
                    RxBus.get().send(comeVideo);
                }
            });
            final View view = new View(App.getContext());

            // This is zero until ll_plan has been laid out, which makes the bar zero wide on a
            // first bind.
            int progressWidth =  holder.getView(R.id.ll_plan).getWidth();
            // doseen must parse as an integer or Integer.valueOf throws NumberFormatException.
            int progress = Integer.valueOf(data.doseen).intValue();
            // The width is the container width times doseen: a 240 px ll_plan with doseen 1 gives
            // a 240 px bar, and doseen 0 gives none.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(progressWidth * progress, LinearLayout.LayoutParams.MATCH_PARENT);
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_plan);
            // Removing old children stops rebinds of a reused holder from stacking bars.
            linearLayout.removeAllViews();

            linearLayout.addView(view, params);
            // This level fills the bar with the orange_FFFF7736 color rather than the image used
            // at the middle level.
            view.setBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.orange_FFFF7736));
            // A positive doseen shows the play icon; zero or below shows the other one.
            if (Integer.valueOf(data.doseen).intValue() >0){
                holder.getView(R.id.iv_ispaly).setBackgroundResource(R.mipmap.htbj_study_play);
            }else {
                holder.getView(R.id.iv_ispaly).setBackgroundResource(R.mipmap.htbj_study_weikaishi);
            }
        }

    }



    @Override
    public int getLayoutId() {
        // Shares item_timetable_first with both group levels.
        return R.layout.item_timetable_first;
    }

}
