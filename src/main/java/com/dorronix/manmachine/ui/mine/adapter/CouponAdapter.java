/*
 * Shows a RecyclerView list of coupons, one item_coupon row per CouponBean. onCreateViewHolder
 * inflates a row into an MViewHolder, and onBindViewHolder passes the position to viewData.
 * viewData reads the bean from the shared couponLists and fills in the validity time, status
 * image, discount text, scope label and name. A coupon limited to specific items gets a hidden
 * list of their titles, which the scope row opens and closes on tap. Holders are recycled, so
 * every bind collapses the course list and then rebuilds or clears its children.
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
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.CouponBean;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.ui.mine.pickerview.SpPxUtils;
import com.dorronix.manmachine.view.ModificationTextColor;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleObserver {
    private Context mContext;
    private View mView = null;
    private final LayoutInflater mInflater;
    /**
     * Read by position on every bind and by getItemCount, so it must be non-null. Only the
     * constructor and setCouponAdapterData replace it.
     */
    private List<? extends  CouponBean> couponLists;
    ItemClickListener itemClickListener;


    public CouponAdapter(Context context, List<? extends CouponBean> couponLists){
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.couponLists = couponLists;
    }


    /**
     * Swaps only the list reference and does not notify the RecyclerView. The caller must trigger
     * a notify call before rows redraw with the new list.
     */
    public void setCouponAdapterData(List<? extends CouponBean> couponLists){
        this.couponLists = couponLists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // mView holds only the most recently inflated row and is overwritten on each call.
        mView = mInflater.inflate(R.layout.item_coupon, parent, false);
        return new MViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MViewHolder) holder).viewData(position);
    }

    @Override
    public int getItemCount() {
        return couponLists.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder{
        TextView mTvCouponShare;
        TextView mTvCouponDiscount;
        TextView mTvCouponTime;
        LinearLayout mLlCouponScope;
        TextView mTvCouponUnfold;
        ImageView mIVCouponUseCondition;
        ImageView mIvCouponUnfold;
        LinearLayout mLLcourse;

        public MViewHolder(@NonNull View view) {
            super(view);
            mTvCouponShare = (TextView) view.findViewById(R.id.tv_coupon_share);
            mTvCouponDiscount = (TextView) view.findViewById(R.id.tv_coupon_discount);
            mTvCouponTime = (TextView) view.findViewById(R.id.tv_coupon_time);
            mLlCouponScope = (LinearLayout) view.findViewById(R.id.ll_coupon_scope);
            mTvCouponUnfold = (TextView) view.findViewById(R.id.tv_coupon_unfold);
            mIVCouponUseCondition = (ImageView) view.findViewById(R.id.iv_coupon_use_condition);
            mIvCouponUnfold = (ImageView) view.findViewById(R.id.iv_coupon_unfold);
            mLLcourse = (LinearLayout) view.findViewById(R.id.ll_coupon_course);
        }

        public void viewData(int position){
            // The coupon_use_time string is formatted with startTime and endTime as its two
            // arguments.
            mTvCouponTime.setText(ResourcesUtils.getString(R.string.coupon_use_time, couponLists.get(position).startTime, couponLists.get(position).endTime));
            statusDispose(couponLists.get(position).status);
            mTvCouponDiscount.setText(typeDisponse(couponLists.get(position)));
            targetTypeDisponse(couponLists.get(position));
            mTvCouponShare.setText(couponLists.get(position).name);

            // Collapsed on every bind so that a recycled holder never opens a new coupon with the
            // previous coupon's course list showing.
            mLLcourse.setVisibility(View.GONE);
            // A null or empty info_list means there are no titles to show. The old children are
            // removed in that case so they cannot carry over from an earlier bind.
            if (couponLists.get(position).info_list != null && couponLists.get(position).info_list.size() != 0) {
                addCourseViewItem(couponLists.get(position));
            } else {
                mLLcourse.removeAllViews();
            }

            // A new listener replaces the old one on each bind. It reads mLLcourse's visibility at
            // tap time, so repeated taps alternate between GONE and VISIBLE. When
            // targetTypeDisponse has disabled the scope row, Android does not deliver the click to
            // this listener, so the list stays collapsed.
            mLlCouponScope.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mLLcourse.getVisibility() == View.VISIBLE) {
                        mLLcourse.setVisibility(View.GONE);
                    } else {
                        mLLcourse.setVisibility(View.VISIBLE);
                    }
                }
            });
        }

        /**
         * Clears the container before adding, so binding twice never duplicates titles. It
         * inflates one item_coupon_course_view per info_list entry, in list order, each showing
         * that entry's title. The caller must pass a bean whose info_list is non-null.
         */
        public void addCourseViewItem(CouponBean couponBean){
            mLLcourse.removeAllViews();
            for (CouponBean.InfoListBean infoBean : couponBean.info_list) {
                View courseView = View.inflate(mContext, R.layout.item_coupon_course_view, null);
                TextView tvCouponCourse = (TextView) courseView.findViewById(R.id.tv_coupon_course);
                tvCouponCourse.setText(infoBean.title);
                mLLcourse.addView(courseView);
            }
        }

        /**
         * Maps status 1, 2 and 3 to the used, expired and not-used images. Any other value leaves
         * the drawable the view already had, which on a recycled holder is the previous coupon's.
         */
        public void statusDispose(int status){
            switch (status){
                case 1:
                    mIVCouponUseCondition.setImageDrawable(ResourcesUtils.getDrawable(R.mipmap.htbj_coupon_use));
                    break;
                case 2:
                    mIVCouponUseCondition.setImageDrawable(ResourcesUtils.getDrawable(R.mipmap.htbj_coupon_expired));
                    break;
                case 3:
                    mIVCouponUseCondition.setImageDrawable(ResourcesUtils.getDrawable(R.mipmap.htbj_coupon_not_use));
                    break;
            }
        }

        /**
         * Builds the discount text from rate and passes it, with its unit marker and a pixel size,
         * to ModificationTextColor.setTextSize. For type discount with rate 8.5, the text is 8.5折
         * with marker 折 and 12sp converted to pixels. For minus with rate 20, it is ￥20 with
         * marker ￥ and 11sp converted to pixels. Any other type, including null, uses the ￥ form
         * with a raw value of 10 that is not converted from sp.
         */
        public SpannableStringBuilder typeDisponse(CouponBean couponBean){
            if ("discount".equals(couponBean.type)) {
                //8.5折
                return ModificationTextColor.setTextSize(couponBean.rate + "折", "折",
                        (int) SpPxUtils.sp2px(mContext.getResources(), 12));
            } else if ("minus".equals(couponBean.type)) {
                //￥20
                return ModificationTextColor.setTextSize("￥" + couponBean.rate, "￥",
                        (int) SpPxUtils.sp2px(mContext.getResources(), 11));
            } else {
                return ModificationTextColor.setTextSize("￥" + couponBean.rate, "￥", 10);
            }
        }

        /**
         * Sets the scope label and whether the scope row responds to taps. A targetType of all, or
         * any value not listed here, gives a disabled row. For course, paper and book, a null or
         * empty info_list also disables the row and uses an all-items label. A non-empty info_list
         * enables the row, shows the arrow and uses a partial-items label, which matches viewData
         * building the course list only in that case.
         */
        public void targetTypeDisponse(CouponBean couponBean){
            if ("all".equals(couponBean.targetType)) {
                //全场通用
                mLlCouponScope.setEnabled(false);
                mIvCouponUnfold.setVisibility(View.GONE);
                // Every scope label is the coupon_use_scope format with the specific scope string
                // as its argument.
                mTvCouponUnfold.setText(ResourcesUtils.getString(R.string.coupon_use_scope, ResourcesUtils.getString(R.string.coupon_use_all)));
            } else if ("course".equals(couponBean.targetType)) {
                //试题包
                if (couponBean.info_list == null || couponBean.info_list.size() == 0) {
                    //全部试题包
                    mLlCouponScope.setEnabled(false);
                    mIvCouponUnfold.setVisibility(View.GONE);
                    mTvCouponUnfold.setText(ResourcesUtils.getString(R.string.coupon_use_scope, ResourcesUtils.getString(R.string.coupon_use_all_course)));
                } else {
                    //部分试题包
                    mLlCouponScope.setEnabled(true);
                    mIvCouponUnfold.setVisibility(View.VISIBLE);
                    mTvCouponUnfold.setText(ResourcesUtils.getString(R.string.coupon_use_scope, ResourcesUtils.getString(R.string.coupon_use_portion_course)));
                }
            } else if ("paper".equals(couponBean.targetType)) {
                //密卷
                if (couponBean.info_list == null || couponBean.info_list.size() == 0) {
                    //全部密卷
                    mLlCouponScope.setEnabled(false);
                    mIvCouponUnfold.setVisibility(View.GONE);
                    mTvCouponUnfold.setText(ResourcesUtils.getString(R.string.coupon_use_scope, ResourcesUtils.getString(R.string.coupon_use_all_book)));
                } else {
                    //部分密卷
                    mLlCouponScope.setEnabled(true);
                    mIvCouponUnfold.setVisibility(View.VISIBLE);
                    mTvCouponUnfold.setText(ResourcesUtils.getString(R.string.coupon_use_scope, ResourcesUtils.getString(R.string.coupon_use_portion_book)));
                }
            } else if ("book".equals(couponBean.targetType)) {
                //模拟试卷
                if (couponBean.info_list == null || couponBean.info_list.size() == 0) {
                    //全部模拟试卷
                    mLlCouponScope.setEnabled(false);
                    mIvCouponUnfold.setVisibility(View.GONE);
                    mTvCouponUnfold.setText(ResourcesUtils.getString(R.string.coupon_use_scope, ResourcesUtils.getString(R.string.coupon_use_all_paper)));
                } else {
                    //部分模拟试卷
                    mLlCouponScope.setEnabled(true);
                    mIvCouponUnfold.setVisibility(View.VISIBLE);
                    mTvCouponUnfold.setText(ResourcesUtils.getString(R.string.coupon_use_scope, ResourcesUtils.getString(R.string.coupon_use_portion_paper)));
                }
            } else {
                // This branch hides mIvCouponUnfold, as the row cannot expand.
                mLlCouponScope.setEnabled(false);
                mIvCouponUnfold.setVisibility(View.GONE);
                mTvCouponUnfold.setText(ResourcesUtils.getString(R.string.coupon_use_scope, ResourcesUtils.getString(R.string.coupon_use_all)));
            }
        }
    }


    public interface ItemClickListener {
        void onClick(View view, int couponId, int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
