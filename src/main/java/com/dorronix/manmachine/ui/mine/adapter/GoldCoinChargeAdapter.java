/*
 * Shows gold-coin recharge amounts as a list of buttons, one per GoldCoinChargeBean, with the bean
 * whose isSelect is true drawn highlighted. A tap calls the registered ItemClickListener with that
 * bean's amount and position. setUpdataBeans moves the single selection, and viewData reads the
 * isSelect flags it writes on the next bind. Nothing here notifies the RecyclerView, so the caller
 * must refresh the list after changing the selection.
 */
package com.dorronix.manmachine.ui.mine.adapter;

import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.GoldCoinChargeBean;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;

import java.util.List;

public class GoldCoinChargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleObserver {
    private Context mContext;
    private View mView = null;
    ItemClickListener itemClickListener;

    private final LayoutInflater mInflater;
    /**
     * Shared by setUpdataBeans, which writes the isSelect flags, and viewData, which reads them.
     * Must be non-null.
     */
    private List<GoldCoinChargeBean> goldCoinChargeBeans;

    public GoldCoinChargeAdapter(Context context, List<GoldCoinChargeBean> goldCoinChargeBeans){
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.goldCoinChargeBeans = goldCoinChargeBeans;

    }

    /**
     * Clears isSelect on every bean, then sets it on the bean at position, leaving exactly one
     * selected. With three beans and position 1, the flags become false, true, false. A position
     * outside the list throws IndexOutOfBoundsException after all flags have already been cleared.
     */
    public void setUpdataBeans(int position){
        for (GoldCoinChargeBean goldCoinChargeBean : goldCoinChargeBeans) {
            goldCoinChargeBean.isSelect = false;
        }
        goldCoinChargeBeans.get(position).isSelect = true;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mView = mInflater.inflate(R.layout.item_gold_coin_charge, parent, false);
        return new MViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MViewHolder) holder).viewData(position);
    }

    @Override
    public int getItemCount() {
        return goldCoinChargeBeans.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder{

        Button mBtnGoldCoinCharge;

        public MViewHolder(@NonNull View view) {
            super(view);
            mBtnGoldCoinCharge = (Button) view.findViewById(R.id.btn_item_gold_coin_charge);
        }

        /**
         * Colors follow isSelect: an orange filled background with white text when selected, and a
         * grey outline with dark grey text otherwise. Both branches set both properties, so a
         * recycled button never keeps the previous row's look.
         */
        public void viewData(final int position){
            if (goldCoinChargeBeans.get(position).isSelect) {
                mBtnGoldCoinCharge.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_side_solid_orange_5));
                mBtnGoldCoinCharge.setTextColor(ResourcesUtils.getColor(R.color.white_ffffff));
            } else {
                mBtnGoldCoinCharge.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_side_hollow_gray_5));
                mBtnGoldCoinCharge.setTextColor(ResourcesUtils.getColor(R.color.gray_333333));
            }
            // goldCoinNum fills both arguments of the user_gold_coin_charge_num format.
            mBtnGoldCoinCharge.setText(ResourcesUtils.getString(R.string.user_gold_coin_charge_num, goldCoinChargeBeans.get(position).goldCoinNum, goldCoinChargeBeans.get(position).goldCoinNum));
            // position is captured when the row is bound. setItemClickListener must have been
            // called before the first tap, because the listener is invoked directly.
            mBtnGoldCoinCharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onClick(view, goldCoinChargeBeans.get(position).goldCoinNum, position);
                }
            });
        }
    }

    /**
     * Receives the tapped button, the goldCoinNum of its bean and its adapter position.
     */
    public interface ItemClickListener {
        void onClick(View view, int goldCoinNum, int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
