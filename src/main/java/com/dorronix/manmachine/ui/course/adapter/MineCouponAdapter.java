/*
 * Drives an ExpandableListView of coupons in which each group row is one coupon with a checkbox,
 * and each group has exactly one child that stacks the titles from the coupon's info_list.
 * Selection lives in each bean's checked field on the list passed in, not in the views. Tapping a
 * group's frame flips that flag, syncs the checkbox and reports to the OnItemClickListener.
 * Checking a coupon clears every other coupon and refreshes the list, so at most one stays checked
 * after a tap. setmListener must be called before the first tap, since the click handler calls the
 * listener without a check.
 */
package com.dorronix.manmachine.ui.course.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.ConfirmOrderBean;

import java.util.List;

/**
 * des：奖学金/优惠券
 */

public class MineCouponAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Kept by reference, so the checked flags set here are written into the caller's beans.
     */
    private List<ConfirmOrderBean.CouponlistBean> mDatas;
    private final LayoutInflater mInflater;
    private OnItemClickListener mListener;

    public MineCouponAdapter(Context mContext, List<ConfirmOrderBean.CouponlistBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
        this.mInflater = LayoutInflater.from(mContext);
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public ConfirmOrderBean.CouponlistBean getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns an element of info_list, while getChildrenCount reports one child that
        // getChildView draws as the whole list.
        return mDatas.get(groupPosition).info_list.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are plain positions, and hasStableIds returns false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final GroupHolder groupHolder;
        final ConfirmOrderBean.CouponlistBean bean = getGroup(groupPosition);
        // A holder is built once per inflated view and stored in its tag, so recycled views skip
        // the findViewById lookups.
        if (convertView == null) {
            groupHolder = new GroupHolder();
            convertView = mInflater.inflate(R.layout.item_group_coupon, parent, false);
            convertView.setTag(groupHolder);
            groupHolder.mFrameLayout = (FrameLayout) convertView.findViewById(R.id.frameLayout);
            groupHolder.tvValue = (TextView) convertView.findViewById(R.id.tvValue);
            groupHolder.tvDiscount = (TextView) convertView.findViewById(R.id.tvDiscount);
            groupHolder.tvMark = (TextView) convertView.findViewById(R.id.tvMark);
            groupHolder.tvCouponName = (TextView) convertView.findViewById(R.id.tvCouponName);
            groupHolder.cbBox = (CheckBox) convertView.findViewById(R.id.cbBox);
            groupHolder.tv_periodValidity = (TextView) convertView.findViewById(R.id.tv_periodValidity);
            groupHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            groupHolder.iv_ji = (ImageView) convertView.findViewById(R.id.iv_ji);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // Set from the model on every bind, because a recycled view may still show another
        // coupon's state.
        groupHolder.cbBox.setChecked(bean.checked);
        // Re-attached on every bind so the handler uses this row's bean and groupPosition.
        groupHolder.mFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is flipped first, and the checkbox and listener follow it: checking
                // calls onItemClick, unchecking calls onItemCheckClick.
                bean.checked = !bean.checked;
                boolean isChecked = bean.checked;
                groupHolder.cbBox.setChecked(isChecked);
                if (isChecked) {
                    mListener.onItemClick(groupPosition);
                } else {
                    mListener.onItemCheckClick(groupPosition);
                }

                // Only checking clears the others, followed by a full refresh so visible rows
                // redraw unchecked. Unchecking changes this row only, and its checkbox is already
                // set.
                if (isChecked) {
                    // only one coupon may be checked at a time
                    for (ConfirmOrderBean.CouponlistBean otherBean : mDatas) {
                        if (otherBean != bean)
                            otherBean.checked = false;
                    }
                    notifyDataSetChanged();
                }
            }
        });
        // A "discount" coupon shows its rate with "折", e.g. rate 8 gives "8折". Other types show
        // the rate in tvValue next to tvMark. INVISIBLE keeps the hidden views' space, so the
        // layout does not shift.
        if (TextUtils.equals(bean.type, "discount")) {
            groupHolder.tvDiscount.setVisibility(View.VISIBLE);
            groupHolder.tvMark.setVisibility(View.INVISIBLE);
            groupHolder.tvValue.setVisibility(View.INVISIBLE);
            groupHolder.tvDiscount.setText(bean.rate + "折");
        } else {
            groupHolder.tvDiscount.setVisibility(View.INVISIBLE);
            groupHolder.tvMark.setVisibility(View.VISIBLE);
            groupHolder.tvValue.setVisibility(View.VISIBLE);
            groupHolder.tvValue.setText("" + bean.rate);
        }
        groupHolder.tv_periodValidity.setText("有效期为 " + bean.time);
        groupHolder.tvCouponName.setText(bean.name);

        // The extra icon appears only when the target name is exactly "部分课程".
        if ("部分课程".equals(bean.targetName)) {
            groupHolder.iv_ji.setVisibility(View.VISIBLE);
        } else {
            groupHolder.iv_ji.setVisibility(View.GONE);
        }

        groupHolder.tv_title.setText("适用范围：" + bean.targetName);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_child_coupon, parent, false);
            childHolder = new ChildHolder();
            convertView.setTag(childHolder);
            childHolder.mLayout = (LinearLayout) convertView.findViewById(R.id.childRoot);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }
        // Cleared first, since a recycled child view may still hold another group's rows.
        childHolder.mLayout.removeAllViews();

        List<ConfirmOrderBean.CouponlistBean.InfoListBean> listBeans = getGroup(groupPosition).info_list;
        // A null info_list leaves the child empty.
        if (listBeans != null) {
            int size = listBeans.size();
            for (int i = 0; i < size; i++) {
                View view = mInflater.inflate(R.layout.item_simple_text, parent, false);
                TextView textView = (TextView) view.findViewById(R.id.tvText);
                textView.setText(listBeans.get(i).title);
                childHolder.mLayout.addView(view);
                // Lines go only between items: three titles give text, line, text, line, text, so
                // two lines.
                if (i != (size - 1)) {
                    View lineView = mInflater.inflate(R.layout.layout_line, parent, false);
                    childHolder.mLayout.addView(lineView);
                }
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Always one child, the container holding the whole info list.
        return 1;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The child cannot be selected, so tapping the info rows does nothing.
        return false;
    }

    static class GroupHolder {
        FrameLayout mFrameLayout;
        TextView tvValue;
        TextView tvDiscount;
        TextView tvMark;
        TextView tvCouponName;
        CheckBox cbBox;
        TextView tv_periodValidity;
        TextView tv_title;
        ImageView iv_ji;
    }

    static class ChildHolder {
        LinearLayout mLayout;
    }

    /**
     * Positions passed here are group positions in mDatas.
     */
    public interface OnItemClickListener {
        void onItemClick(int groupPosition);

        void onItemCheckClick(int groupPosition);
    }
}
