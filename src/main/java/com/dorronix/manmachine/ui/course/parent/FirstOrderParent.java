/*
 * Binds the top level of a three-level course tree. Each course row shows its title, its price and
 * an expand icon. Its chapter list becomes SecondOrderParent children, and their sections in turn
 * become ThirdOrderParent leaves. All three levels inflate the same item_timetable_first layout
 * and pick their part of it by toggling visibility.
 */
package com.dorronix.manmachine.ui.course.parent;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.CourseInfoBean;
import com.dorronix.manmachine.sdk.TreeRecyclerView.base.ViewHolder;
import com.dorronix.manmachine.sdk.TreeRecyclerView.factory.ItemHelperFactory;
import com.dorronix.manmachine.sdk.TreeRecyclerView.item.TreeItem;
import com.dorronix.manmachine.sdk.TreeRecyclerView.item.TreeItemGroup;

import java.util.List;

public class FirstOrderParent extends TreeItemGroup<CourseInfoBean.CoursesBean> {

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder) {
        // The layout is shared with the lower levels, so every other section must be hidden here;
        // a holder last bound for a chapter or section row would otherwise keep showing that row's
        // views.
        holder.getView(R.id.ll_first).setVisibility(View.VISIBLE);
        holder.getView(R.id.tv_timertable_Live_day).setVisibility(View.GONE);
        holder.getView(R.id.rl_timertable_live_item).setVisibility(View.GONE);
        holder.getView(R.id.v_aline).setVisibility(View.GONE);
        holder.getView(R.id.v_aline1).setVisibility(View.GONE);
        holder.getView(R.id.tv_section).setVisibility(View.GONE);
        holder.getView(R.id.rl_timertable__item).setVisibility(View.GONE);
        holder.getView(R.id.ll_s).setVisibility(View.GONE);
        holder.getTextView(R.id.tv_timertable_combo_name).setText(data.title);
        holder.getTextView(R.id.tv_timertable_combo_price).setText("¥ "+data.price);
        // Picks the icon from isExpand() at bind time: unfold while expanded, pack while
        // collapsed.
        if (isExpand()) {
            holder.getView(R.id.iv_isunfold).setBackgroundResource(R.mipmap.unfold);
        } else {
            holder.getView(R.id.iv_isunfold).setBackgroundResource(R.mipmap.pack);

        }
    }

    /**
     * 每个孩子列表的初始化方法
     */
    @Nullable
    @Override
    protected List<TreeItem> initChildList(CourseInfoBean.CoursesBean homeworkZuosBean) {
        // Each entry of chapter becomes one SecondOrderParent with this course as its parent.
        return ItemHelperFactory.createTreeItemList(homeworkZuosBean.chapter, SecondOrderParent.class, this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_timetable_first;
    }

}
