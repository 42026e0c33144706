/*
 * Lists gold-coin transaction records, one item_gold_coin_record row per ListBean. viewData picks
 * a layout from the record's type string. Income and expense rows show serial number, order, time,
 * amount and payment method. Give rows hide the order line and relabel the other four label views
 * for an activity grant. Because give changes labels and visibility that income and expense depend
 * on, those two always call setText first to restore them on recycled holders.
 */
package com.dorronix.manmachine.ui.mine.adapter;

import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.GoldCoinRecordBean;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;

import java.util.List;

public class GoldCoinRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleObserver {
    private Context mContext;
    private View mView = null;
    private final LayoutInflater mInflater;
    /**
     * Read by position on every bind. Must be non-null, since getItemCount calls size on it.
     */
    private List<? extends GoldCoinRecordBean.ListBean> goldCoinRecordBeans;
    ItemClickListener itemClickListener;

    public GoldCoinRecordAdapter(Context context, List<? extends GoldCoinRecordBean.ListBean> goldCoinRecordBeans){
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.goldCoinRecordBeans = goldCoinRecordBeans;
    }

    /**
     * Replaces only the reference without notifying the RecyclerView, so the caller has to refresh
     * the list afterwards.
     */
    public void setModeData(List<? extends GoldCoinRecordBean.ListBean> goldCoinRecordBeans){
        this.goldCoinRecordBeans = goldCoinRecordBeans;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mView = mInflater.inflate(R.layout.item_gold_coin_record, parent, false);
        return new MViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MViewHolder) holder).viewData(position);
    }

    @Override
    public int getItemCount() {
        return goldCoinRecordBeans.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder{
        /**
         * Fields ending in Txt are the label views. The matching fields without that suffix hold
         * the record values.
         */
        TextView mTvGoldCoinRecordSerialNumberTxt;
        TextView mTvGoldCoinRecordOrderNameTxt;
        TextView mTvGoldCoinRecordCompletionTimeTxt;
        TextView mTvGoldCoinRecordIncomeExpensesTxt;
        TextView mTvGoldCoinRecordIncomeExpensesMannerTxt;
        TextView mTvGoldCoinRecordSerialNumber;
        TextView mTvGoldCoinRecordOrderName;
        TextView mTvGoldCoinRecordCompletionTime;
        TextView mTvGoldCoinRecordIncomeExpenses;
        TextView mTvGoldCoinRecordIncomeExpensesManner;

        public MViewHolder(@NonNull View view) {
            super(view);
            mTvGoldCoinRecordSerialNumberTxt = (TextView) view.findViewById(R.id.tv_gold_coin_record_serial_number_txt);
            mTvGoldCoinRecordOrderNameTxt = (TextView) view.findViewById(R.id.tv_gold_coin_record_order_name_txt);
            mTvGoldCoinRecordCompletionTimeTxt = (TextView) view.findViewById(R.id.tv_gold_coin_record_completion_time_txt);
            mTvGoldCoinRecordIncomeExpensesTxt = (TextView) view.findViewById(R.id.tv_gold_coin_record_income_expenses_txt);
            mTvGoldCoinRecordIncomeExpensesMannerTxt = (TextView) view.findViewById(R.id.tv_gold_coin_record_income_expenses_manner_txt);
            mTvGoldCoinRecordSerialNumber = (TextView) view.findViewById(R.id.tv_gold_coin_record_serial_number);
            mTvGoldCoinRecordOrderName = (TextView) view.findViewById(R.id.tv_gold_coin_record_order_name);
            mTvGoldCoinRecordCompletionTime = (TextView) view.findViewById(R.id.tv_gold_coin_record_completion_time);
            mTvGoldCoinRecordIncomeExpenses = (TextView) view.findViewById(R.id.tv_gold_coin_record_income_expenses);
            mTvGoldCoinRecordIncomeExpensesManner = (TextView) view.findViewById(R.id.tv_gold_coin_record_income_expenses_manner);
        }

        /**
         * A type of "1" binds as income, "2" as expense and "3" as give. Any other value binds
         * nothing, so a recycled holder keeps the previous record's texts. A switch on a String
         * throws NullPointerException when type is null.
         */
        public void viewData(int position){
            //(1,收入,2,支出|3,赠送)
            switch (goldCoinRecordBeans.get(position).type) {
                case "1":
                    //收入
                    income(goldCoinRecordBeans.get(position));
                    break;

                case "2":
                    //支出
                    expense(goldCoinRecordBeans.get(position));
                    break;

                case "3":
                    //赠送
                    give(goldCoinRecordBeans.get(position));
                    break;

                default:
                    break;
            }
        }

        //收入
        public void income(GoldCoinRecordBean.ListBean recordBean){
            setText();
            mTvGoldCoinRecordSerialNumber.setText(recordBean.serial_number);
            mTvGoldCoinRecordOrderName.setText(recordBean.order);
            mTvGoldCoinRecordCompletionTime.setText(recordBean.createtime);
            // Income amounts use the red color and expense amounts the blue one. The color is set
            // on every bind because the same view may have shown the other kind before.
            mTvGoldCoinRecordIncomeExpenses.setTextColor(ResourcesUtils.getColor(R.color.red_FF7736));
            mTvGoldCoinRecordIncomeExpenses.setText(recordBean.number);
            mTvGoldCoinRecordIncomeExpensesManner.setText(recordBean.paytype);
        }

        //支出
        public void expense(GoldCoinRecordBean.ListBean recordBean){
            setText();
            mTvGoldCoinRecordSerialNumber.setText(recordBean.serial_number);
            mTvGoldCoinRecordOrderName.setText(recordBean.order);
            mTvGoldCoinRecordCompletionTime.setText(recordBean.createtime);
            mTvGoldCoinRecordIncomeExpenses.setTextColor(ResourcesUtils.getColor(R.color.blue_608BF7));
            mTvGoldCoinRecordIncomeExpenses.setText(recordBean.number);
            mTvGoldCoinRecordIncomeExpensesManner.setText(recordBean.paytype);
        }

        // Restores the order row and the income/expense labels hidden or replaced by give()
        public void setText(){
            mTvGoldCoinRecordOrderNameTxt.setVisibility(View.VISIBLE);
            mTvGoldCoinRecordOrderName.setVisibility(View.VISIBLE);
            mTvGoldCoinRecordSerialNumberTxt.setText(ResourcesUtils.getString(R.string.gold_coin_record_serial_number));
            mTvGoldCoinRecordCompletionTimeTxt.setText(ResourcesUtils.getString(R.string.gold_coin_record_completion_time));
            mTvGoldCoinRecordIncomeExpensesTxt.setText(ResourcesUtils.getString(R.string.gold_coin_record_income_expenses));
            mTvGoldCoinRecordIncomeExpensesMannerTxt.setText(ResourcesUtils.getString(R.string.gold_coin_record_income_expenses_manner));
        }

        //赠送
        public void give(GoldCoinRecordBean.ListBean recordBean){
            //活动名称	获取时间	赠送金币	赠送来源

            mTvGoldCoinRecordOrderNameTxt.setVisibility(View.GONE);
            mTvGoldCoinRecordOrderName.setVisibility(View.GONE);

            // In a give row, the serial-number, time, amount and method label slots are reused for
            // activity name, get time, granted coins and source.
            mTvGoldCoinRecordSerialNumberTxt.setText(ResourcesUtils.getString(R.string.gold_coin_record_activity_name));
            mTvGoldCoinRecordCompletionTimeTxt.setText(ResourcesUtils.getString(R.string.gold_coin_record_get_time));
            mTvGoldCoinRecordIncomeExpensesTxt.setText(ResourcesUtils.getString(R.string.gold_coin_record_give));
            mTvGoldCoinRecordIncomeExpensesMannerTxt.setText(ResourcesUtils.getString(R.string.gold_coin_record_give_source));

            // activity_name goes into the serial-number value view. The order value is left
            // unchanged because its row is hidden.
            mTvGoldCoinRecordSerialNumber.setText(recordBean.activity_name);
            mTvGoldCoinRecordCompletionTime.setText(recordBean.createtime);
            // Set explicitly on each bind because an earlier expense bind on this holder may have
            // left the amount blue.
            mTvGoldCoinRecordIncomeExpenses.setTextColor(ResourcesUtils.getColor(R.color.red_FF7736));
            mTvGoldCoinRecordIncomeExpenses.setText(recordBean.number);
            mTvGoldCoinRecordIncomeExpensesManner.setText(recordBean.source);
        }

    }

    /**
     * Callback type stored by setItemClickListener. It takes the tapped view, a whole
     * GoldCoinRecordBean rather than a list entry, and the position.
     */
    public interface ItemClickListener {
        void onClick(View view, GoldCoinRecordBean goldCoinRecordBean, int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
