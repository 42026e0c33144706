/*
 * Binds the middle tree level, a chapter entry whose type picks what the shared row shows: a live
 * day heading, a video row with a watch-progress bar, or a section heading. Tapping a video row
 * posts an Event.comeVideo carrying the taskid on RxBus. Non-video entries get their sections as
 * ThirdOrderParent children from initChildList, and any of those that are groups are set expanded.
 */
package com.dorronix.manmachine.ui.course.parent;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.application.App;
import com.dorronix.manmachine.model.bean.CourseInfoBean;
import com.dorronix.manmachine.sdk.TreeRecyclerView.base.ViewHolder;
import com.dorronix.manmachine.sdk.TreeRecyclerView.factory.ItemHelperFactory;
import com.dorronix.manmachine.sdk.TreeRecyclerView.item.TreeItem;
import com.dorronix.manmachine.sdk.TreeRecyclerView.item.TreeItemGroup;
import com.dorronix.manmachine.sdk.rxbus.RxBus;

import java.util.List;

public class SecondOrderParent extends TreeItemGroup<CourseInfoBean.CoursesBean.ChapterBean> {

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder) {
            // A type other than live, video or chapter matches no branch and leaves the holder's
            // visibility as its previous bind set it.
            if ("live".equals(data.type)){
                holder.getView(R.id.ll_first).setVisibility(View.GONE);
                holder.getView(R.id.tv_timertable_Live_day).setVisibility(View.VISIBLE);
                holder.getView(R.id.rl_timertable_live_item).setVisibility(View.GONE);
                holder.getView(R.id.v_aline).setVisibility(View.GONE);
                holder.getView(R.id.v_aline1).setVisibility(View.GONE);
                holder.getView(R.id.tv_section).setVisibility(View.GONE);
                holder.getView(R.id.rl_timertable__item).setVisibility(View.GONE);
                holder.getView(R.id.ll_s).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_timertable_Live_day).setText(data.title);
            }else if ("video".equals(data.type)){

                // is_new picks the video variant: "1" adds the new badge, "2" switches to the
                // compact ll_s row, and any other value, null included, shows neither.
                if ("1".equals(data.is_new)){
                    holder.getImageView(R.id.im_timetable_new).setVisibility(View.VISIBLE);
                    holder.getView(R.id.ll_s).setVisibility(View.GONE);
                }else if ("2".equals(data.is_new)){
                    holder.getView(R.id.ll_s).setVisibility(View.VISIBLE);
                    holder.getImageView(R.id.im_timetable_new).setVisibility(View.GONE);
                    holder.getView(R.id.rl_timertable__item).setVisibility(View.GONE);
                    holder.getView(R.id.ll_first).setVisibility(View.GONE);
                    holder.getView(R.id.tv_timertable_Live_day).setVisibility(View.GONE);
                    holder.getView(R.id.rl_timertable_live_item).setVisibility(View.GONE);
                    holder.getView(R.id.v_aline).setVisibility(View.GONE);
                    holder.getView(R.id.tv_section).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv_titlename).setText(data.title);
                    // The compact row returns here, so it gets no click listener, time or progress
                    // bar.
                    return;
                }else {
                    holder.getView(R.id.ll_s).setVisibility(View.GONE);
                    holder.getImageView(R.id.im_timetable_new).setVisibility(View.GONE);
                }

                holder.getView(R.id.ll_first).setVisibility(View.GONE);
                holder.getView(R.id.tv_timertable_Live_day).setVisibility(View.GONE);
                holder.getView(R.id.rl_timertable_live_item).setVisibility(View.GONE);
                holder.getView(R.id.v_aline).setVisibility(View.GONE);
                holder.getView(R.id.v_aline1).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_section).setVisibility(View.GONE);
                holder.getView(R.id.rl_timertable__item).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_timertable__item_name).setText(data.title);
                holder.getTextView(R.id.tv_jhour_hour).setText(data.time);
                // The listener is replaced on each bind, so it reads this item's taskid rather
                // than one from an earlier bind of the holder.
                holder.getView(R.id.rl_timertable__item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Event.comeVideo comeVideo = new Event.comeVideo();
                        comeVideo.taskid = data.taskid;
                        RxBus.get().send(comeVideo);
                    }
                });
                final View view = new View(App.getContext());

                // getWidth() is the width from the last layout pass and is 0 before the row is
                // first laid out, which yields a zero-wide bar.
                int progressWidth =  holder.getView(R.id.ll_plan).getWidth();
                // doseen must hold an integer string; otherwise Integer.valueOf throws
                // NumberFormatException and the bind fails.
                int progress = Integer.valueOf(data.doseen).intValue();
                // The bar width is the container width times doseen: with ll_plan 300 px wide,
                // doseen 0 gives 0 px and doseen 1 fills all 300 px.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(progressWidth * progress, LinearLayout.LayoutParams.MATCH_PARENT);
                LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_plan);

                // Clearing the container first keeps one bar per row; without it every rebind of a
                // reused holder would append another view.
                linearLayout.removeAllViews();
                linearLayout.addView(view, params);
                view.setBackgroundResource(R.mipmap.broadcast_pace_or);
                // Any positive doseen shows the play icon; 0 or a negative value shows the other
                // icon.
                if (Integer.valueOf(data.doseen).intValue() >0){
                    holder.getView(R.id.iv_ispaly).setBackgroundResource(R.mipmap.htbj_study_play);
                }else {
                    holder.getView(R.id.iv_ispaly).setBackgroundResource(R.mipmap.htbj_study_weikaishi);
                }

            }else if ("chapter".equals(data.type)){
                // A chapter entry shows only the section heading and v_aline1.
                holder.getView(R.id.ll_first).setVisibility(View.GONE);
                holder.getView(R.id.tv_timertable_Live_day).setVisibility(View.GONE);
                holder.getView(R.id.rl_timertable_live_item).setVisibility(View.GONE);
                holder.getView(R.id.v_aline).setVisibility(View.GONE);
                holder.getView(R.id.v_aline1).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_section).setVisibility(View.VISIBLE);
                holder.getView(R.id.rl_timertable__item).setVisibility(View.GONE);
                holder.getView(R.id.ll_s).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_section).setText(data.title);
            }

    }


    /**
     * 每个孩子列表的初始化方法
     */
    @Nullable
    @Override
    protected List<TreeItem> initChildList(CourseInfoBean.CoursesBean.ChapterBean ClassifyDataBean) { //二级Group
        // Returning null gives video entries no children, which is why the method is marked
        // @Nullable.
        if ("video".equals(ClassifyDataBean.type)){
            return null;
        }else {
                // Live and chapter entries, and any other non-video type, wrap each element of
                // sections as a ThirdOrderParent under this group.
                List<TreeItem> treeItemList = ItemHelperFactory.createTreeItemList(ClassifyDataBean.sections, ThirdOrderParent.class, this);
                // Items that are TreeItemGroup instances are set expanded right after creation;
                // other items pass through unchanged.
                for (TreeItem treeItem : treeItemList) {
                    if (treeItem instanceof TreeItemGroup) {
                        ((TreeItemGroup) treeItem).setExpand(true);
                    }
                }
                return treeItemList;

        }

    }



    @Override
    public int getLayoutId() {
        // Same layout as the other levels; onBindViewHolder decides which part of it is visible.
        return R.layout.item_timetable_first;
    }

}
