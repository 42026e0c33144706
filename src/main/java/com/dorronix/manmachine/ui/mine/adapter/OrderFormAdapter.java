/*
 * Renders a list of order beans as item_order_form rows: order number, image, title, amount, and a
 * status line whose text and visible buttons depend on status and is_finished. Unpaid "created"
 * orders less than 48 hours old get a live payment countdown held by their holder. The countdown
 * stops when a row is recycled or detached and restarts when it is reattached; when it completes,
 * the row is re-bound through notifyItemChanged. Every button and the row container report clicks
 * to one ItemClickListener. The upData methods only change or replace the list, so callers must
 * issue the RecyclerView notify call themselves.
 */
package com.dorronix.manmachine.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.OrderFormBean;
import com.dorronix.manmachine.sdk.utils.GlideUtils;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.util.CountDownUtils;

import java.util.List;

/**
 * 订单
 */
public class OrderFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mInflater;
    /**
     * Holds the caller's list by reference, so the in-place edits in upDataPositionAdapter
     * (including remove) also change the caller's list.
     */
    private List<? extends OrderFormBean> orderFormBeans;//订单数据
    private Context mContext;
    /**
     * Overwritten on every onCreateViewHolder call, so it only ever points at the most recently
     * inflated row.
     */
    private View mView = null;
    /**
     * Package-private and null until setItemClickListener runs; every click handler in viewData
     * dereferences it.
     */
    ItemClickListener itemClickListener;

    public OrderFormAdapter(Context context, List<? extends OrderFormBean> orderFormBeans) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.orderFormBeans = orderFormBeans;
    }

    /**
     * 更新数据
     * @param orderFormBeans
     */
    public void upDataOrderFormAdapter(List<? extends OrderFormBean> orderFormBeans) {
        // Swaps the reference only and notifies nothing, so rows keep showing old data until the
        // caller calls notifyDataSetChanged or similar.
        this.orderFormBeans = orderFormBeans;
    }


    /**
     * 局部刷新
     * @param type
     * 1：取消订单
     * 2：删除订单
     * 3：收货
     * 4：支付
     * @param position
     */
    public void upDataPositionAdapter(int type, int position) {
        // Edits the bean so the next bind of that row shows the new state. For example, type 3
        // sets is_finished to "2", which state() renders as done with confirm and consult hidden.
        // Type 2 removes the entry, shifting every later index down by one. Unknown types change
        // nothing, and no notify is sent.
        switch (type) {
            case 1:
                orderFormBeans.get(position).status = "cancelled";
                break;
            case 2:
                orderFormBeans.remove(position);
                break;
            case 3:
                orderFormBeans.get(position).is_finished = "2";
                break;
            case 4:
                orderFormBeans.get(position).status = "paid";
                break;
            default:
                break;
        }
    }

    /**
     * Applies the type change to every row whose id matches. For example, id 42 sitting at index 5
     * becomes upDataPositionAdapter(type, 5).
     */
    public void upDataOrderFormIdAdapter(int type, int id) {
        for (int i =0;i<orderFormBeans.size();i++){
            if (orderFormBeans.get(i).id==id){
                upDataPositionAdapter(type,i);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mView = mInflater.inflate(R.layout.item_order_form, parent, false);
        // One holder type serves every row; getItemViewType is not overridden.
        return new MViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MViewHolder viewHolder = (MViewHolder) holder;
        // Binding goes through the holder so that its countdown field stays tied to the row it is
        // showing.
        viewHolder.viewData(position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        MViewHolder viewHolder = (MViewHolder) holder;
        // Stops the ticking countdown so its callbacks no longer write into a view about to show
        // another order. Nulling the field lets the attach listener start a fresh one later.
        if (viewHolder.countDownUtils != null) {
            viewHolder.countDownUtils.unSubscribe();
            viewHolder.countDownUtils = null;
        }
    }


    @Override
    public int getItemCount() {
        // The count comes straight from the list, which must be non-null.
        return orderFormBeans.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        public TextView mTvOrderFromNumber; //订单号
        public TextView mTvOrderFromState; //订单状态
        public ImageView mIvOrderFromPic; //图片
        public TextView mTvOrderFromTitle; //课程名称
        public TextView mTvOrderFromPaid; //课程费用
        public Button mBtnOrderFromPay; //支付
        public Button mBtnOrderFromCancel; //取消订单
        public Button mBtnOrderFromDel; //删除订单
        public Button mBtnOrderFromConfirm; //确认收货
        public Button mBtnOrderFromConsult; //咨询
        public RelativeLayout mRlOrdelForm;

        /**
         * Set only for "created" orders still inside the 48-hour window. Cleared in
         * onViewRecycled and when the row leaves the window.
         */
        public CountDownUtils countDownUtils = null;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvOrderFromNumber = itemView.findViewById(R.id.tv_order_from_number);
            mTvOrderFromState = itemView.findViewById(R.id.tv_order_from_state);
            mTvOrderFromTitle = itemView.findViewById(R.id.tv_order_from_title);
            mTvOrderFromPaid = itemView.findViewById(R.id.tv_order_from_paid);
            mIvOrderFromPic = itemView.findViewById(R.id.iv_order_from_pic);
            mBtnOrderFromPay = itemView.findViewById(R.id.btn_order_from_pay);
            mBtnOrderFromDel = itemView.findViewById(R.id.btn_order_from_del);
            mBtnOrderFromCancel = itemView.findViewById(R.id.btn_order_from_cancel);
            mBtnOrderFromConfirm = itemView.findViewById(R.id.btn_order_from_confirm);
            mBtnOrderFromConsult = itemView.findViewById(R.id.btn_order_from_consult);
            mRlOrdelForm = itemView.findViewById(R.id.rl_ordel_form);
            // Ties the countdown's lifetime to the row being on screen. Attaching re-runs state()
            // only when no countdown exists and the holder still has an adapter position; it is
            // NO_POSITION while the row is being removed or after a data-set change.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    int pos = getAdapterPosition();
                    if (countDownUtils == null && pos != RecyclerView.NO_POSITION) {
                        state(orderFormBeans.get(pos), pos);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Detaching stops ticks for a row that is off screen; the attach listener
                    // restarts the countdown from the current time.
                    if (countDownUtils != null) {
                        countDownUtils.unSubscribe();
                        countDownUtils = null;
                    }
                }
            });
        }

        public void viewData(int position) {

            // The order's sn is passed as the format argument of the order_form_number string.
            mTvOrderFromNumber.setText(ResourcesUtils.getString(R.string.order_form_number, orderFormBeans.get(position).sn));
            GlideUtils.showImage(mContext, orderFormBeans.get(position).imgurl, R.mipmap.picture_default_1, mIvOrderFromPic);
            mTvOrderFromTitle.setText(orderFormBeans.get(position).title);
            // The amount string is shown as stored, prefixed with the yuan sign.
            mTvOrderFromPaid.setText("¥ " + orderFormBeans.get(position).amount);
            // May start a countdown; binding this holder again replaces it, because countDown
            // unsubscribes the previous one first.
            state(orderFormBeans.get(position), position);

            // All six click targets send the same bean and the position of this bind; the listener
            // tells them apart by view id.
            mBtnOrderFromPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(v, orderFormBeans.get(position), position);
                }
            });
            mBtnOrderFromCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(v, orderFormBeans.get(position), position);
                }
            });
            mBtnOrderFromDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(v, orderFormBeans.get(position), position);
                }
            });

            mRlOrdelForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(v, orderFormBeans.get(position), position);
                }
            });

            mBtnOrderFromConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(v, orderFormBeans.get(position), position);
                }
            });
            mBtnOrderFromConsult.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(v, orderFormBeans.get(position), position);
                }
            });

        }

        /**
         * 订单显示
         * @param orderFormBean
         * @param position
         */
        public void state(OrderFormBean orderFormBean, int position) {
            // Resets the colour first because countDown turns it orange and holders are reused
            // across orders.
            mTvOrderFromState.setTextColor(ResourcesUtils.getColor(R.color.gray_333333));
            // For paid orders, is_finished "1" shows awaiting receipt with confirm and consult.
            // "2" and any other value show done. Pay, delete and cancel are hidden in every case.
            if ("paid".equals(orderFormBean.status)) {
                if ("2".equals(orderFormBean.is_finished)) {
                    mTvOrderFromState.setText(ResourcesUtils.getString(R.string.order_form_done));
                    mBtnOrderFromConfirm.setVisibility(View.GONE);
                    mBtnOrderFromConsult.setVisibility(View.GONE);
                } else if ("1".equals(orderFormBean.is_finished)) {
                    mTvOrderFromState.setText(ResourcesUtils.getString(R.string.order_form_takedelivery));
                    mBtnOrderFromConfirm.setVisibility(View.VISIBLE);
                    mBtnOrderFromConsult.setVisibility(View.VISIBLE);
                } else {
                    mTvOrderFromState.setText(ResourcesUtils.getString(R.string.order_form_done));
                    mBtnOrderFromConfirm.setVisibility(View.GONE);
                    mBtnOrderFromConsult.setVisibility(View.GONE);
                }
                mBtnOrderFromPay.setVisibility(View.GONE);
                mBtnOrderFromDel.setVisibility(View.GONE);
                mBtnOrderFromCancel.setVisibility(View.GONE);

            } else if ("created".equals(orderFormBean.status)) {
                // createdTime must be a numeric string of seconds; Long.valueOf throws
                // NumberFormatException otherwise.
                orderFormTimeCount(orderFormBean.createdTime, position);
                mBtnOrderFromConfirm.setVisibility(View.GONE);
                mBtnOrderFromConsult.setVisibility(View.GONE);
            } else if ("cancelled".equals(orderFormBean.status)) {
                // Cancelled orders show the closed text with only delete visible. A status outside
                // the three handled values changes only the text colour and leaves the text and
                // buttons as last bound.
                mTvOrderFromState.setText(ResourcesUtils.getString(R.string.order_form_cloce));
                mBtnOrderFromPay.setVisibility(View.GONE);
                mBtnOrderFromCancel.setVisibility(View.GONE);
                mBtnOrderFromDel.setVisibility(View.VISIBLE);
                mBtnOrderFromConfirm.setVisibility(View.GONE);
                mBtnOrderFromConsult.setVisibility(View.GONE);
            }


        }

        /**
         * 判断待支付订单是否超过48小时，未超过则开始倒计时
         * @param time 下单时间（秒）
         * @param position
         */
        public void orderFormTimeCount(String time, int position) {
            // Compares in seconds, with 172800 = 48 × 3600. For example, an order created 3600 s
            // ago gives date 3600 and a 169200 s countdown. Exactly 172800 s still counts as
            // inside the window. A createdTime in the future makes date negative and the countdown
            // longer than 48 hours.
            long times = System.currentTimeMillis() / 1000;
            long date = times - Long.valueOf(time);
            if (date <= 172800) {
                countDown((172800 - date), position);
                mBtnOrderFromPay.setVisibility(View.VISIBLE);
                mBtnOrderFromCancel.setVisibility(View.VISIBLE);
                mBtnOrderFromDel.setVisibility(View.GONE);
            } else {
                // Past the window, the order shows the timeout text with only delete visible, and
                // no countdown is started.
                mTvOrderFromState.setText(ResourcesUtils.getString(R.string.order_form_time_out));
                mBtnOrderFromPay.setVisibility(View.GONE);
                mBtnOrderFromCancel.setVisibility(View.GONE);
                mBtnOrderFromDel.setVisibility(View.VISIBLE);
            }
        }

        /**
         * 待支付倒计时
         *
         * @param total
         * @param position
         */
        public void countDown(long total, int position) {
            // Orange marks a running countdown; state() switches the colour back to gray on the
            // next bind.
            mTvOrderFromState.setTextColor(ResourcesUtils.getColor(R.color.orange_FFFF7736));
            CountDownUtils.CallBack callBack = new CountDownUtils.CallBack() {
                @Override
                public void onNext(String time) {
                    // Each tick's formatted time from CountDownUtils is inserted into the
                    // order_form_payment string.
                    mTvOrderFromState.setText(ResourcesUtils.getString(R.string.order_form_payment, time));
                }

                @Override
                public void onCompleted() {
                    // Re-binding recomputes the elapsed time. Once it exceeds 48 hours, the row
                    // switches to the timeout layout through orderFormTimeCount.
                    notifyItemChanged(position);
                }

                @Override
                public void onError(Throwable e) {

                }
            };
            // Keeps at most one countdown per holder; otherwise a rebind would leave two timers
            // writing into the same TextView.
            if (countDownUtils != null) {
                countDownUtils.unSubscribe();
            }
            countDownUtils = new CountDownUtils(callBack, total);
            // Starts counting down from total seconds and reports through callBack.
            countDownUtils.counntDownTime();
        }

    }

    /**
     * Receives the clicked view, its order bean and the row position.
     */
    public interface ItemClickListener {
        void onClick(View view, OrderFormBean orderFormBean, int position);
    }

    /**
     * Must be called before any row can be clicked.
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
