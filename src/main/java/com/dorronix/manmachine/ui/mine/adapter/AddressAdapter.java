/*
 * Shows address entries as item_address rows in a RecyclerView and sends taps on each row's two
 * action areas to one listener. The adapter keeps the caller's list by reference. onBindViewHolder
 * casts the holder to MViewHolder, and viewData reads the fields for the bound position straight
 * from that list. setUpdataBeans and delBeans change what the adapter reads but notify
 * RecyclerView of nothing, so the caller must call a notify method afterwards.
 * setItemClickListener must be called before any action area is tapped, because the click handlers
 * call the listener directly.
 */
package com.dorronix.manmachine.ui.mine.adapter;

import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.model.bean.AddressBean;
import com.dorronix.manmachine.sdk.utils.GlideUtils;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleObserver {

    private final LayoutInflater mInflater;
    private Context mContext;
    /**
     * Overwritten on every onCreateViewHolder call, so it only ever refers to the most recently
     * inflated row. Each holder keeps its own views.
     */
    private View mView = null;
    /**
     * Shared with the caller, so changes on either side are seen by both. The wildcard type lets
     * the adapter read and remove entries but not add them.
     */
    private List<? extends AddressBean> addressBeanList = null;
    /**
     * Stays null until setItemClickListener runs. A tap before then throws a NullPointerException
     * inside onClick.
     */
    ItemClickListener itemClickListener;

    /**
     * Swaps only the reference. Rows already on screen keep their old data until the caller
     * notifies the adapter.
     */
    public void setUpdataBeans(List<? extends AddressBean> beans){
        addressBeanList =beans;
    }

    /**
     * Removes from the caller's own list. The position must be within 0..size-1 or an
     * IndexOutOfBoundsException is thrown. A fixed-size list such as one from Arrays.asList throws
     * UnsupportedOperationException.
     */
    public void delBeans(int position){
        addressBeanList.remove(position);
    }

    public AddressAdapter(Context context, List<? extends AddressBean> addressBeanList) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.addressBeanList =addressBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the parent supply layout params while RecyclerView
        // adds the view itself.
        mView = mInflater.inflate(R.layout.item_address, parent, false);
        return new MViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MViewHolder) holder).viewData(position);
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so a null list passed to the constructor or setter fails here.
        return addressBeanList.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIVHead;
        private TextView mTvName;
        private TextView mTvPhone;
        private TextView mTvdefault;
        private TextView mTvAddress;
        private RelativeLayout mRlCompile;
        private RelativeLayout mRlDelete;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            mIVHead = itemView.findViewById(R.id.iv_address_head);
            mTvName = itemView.findViewById(R.id.tv_address_name);
            mTvPhone = itemView.findViewById(R.id.tv_address_phone);
            mTvdefault = itemView.findViewById(R.id.tv_address_default);
            mTvAddress = itemView.findViewById(R.id.tv_address_txt);
            mRlCompile = itemView.findViewById(R.id.rl_address_compile);
            mRlDelete = itemView.findViewById(R.id.rl_address_del);
        }

        /**
         * The click handlers capture positon at bind time. A tap therefore reports the index the
         * row had when it was last bound.
         */
        public void viewData(int positon) {
            mTvName.setText(addressBeanList.get(positon).name);
            mTvPhone.setText(addressBeanList.get(positon).telephone);
            // Every row shows the signed-in account's image rather than a per-address picture,
            // with a bundled default drawable also passed to the helper.
            GlideUtils.showCircleImage(mContext, AccountManage.getUserImagePath(), R.mipmap.htbj_my_mysely_touxiang, mIVHead);
            // The ideographic-space indent depends on is_default: five spaces when the default tag
            // is visible, two otherwise. The address and detail_address are joined with no
            // separator, so "A" and "B" show as "AB" after the spaces.
            if (addressBeanList.get(positon).is_default == 1) {
                mTvdefault.setVisibility(View.VISIBLE);
                mTvAddress.setText("　　　　　" + addressBeanList.get(positon).address + addressBeanList.get(positon).detail_address);
            } else {
                mTvdefault.setVisibility(View.GONE);
                mTvAddress.setText("　　" + addressBeanList.get(positon).address +addressBeanList.get(positon).detail_address);
            }
            // The edit and delete handlers pass identical arguments. The listener can only tell
            // them apart by the tapped view v, for example by its id.
            mRlCompile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(v,addressBeanList.get(positon),positon);
                }
            });
            mRlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onClick(v,addressBeanList.get(positon),positon);
                }
            });

        }

    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onClick(View view, AddressBean addressBean, int position);
    }
}
