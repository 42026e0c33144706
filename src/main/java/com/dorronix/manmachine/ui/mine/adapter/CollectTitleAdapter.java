/*
 * Lists subject names from PartXuekeListBean entries as item_collect_title rows and highlights one
 * selected index. The selected row is orange and all others are gray. viewData compares each bound
 * position with mPosition to choose the color and sends taps to the listener. The adapter never
 * changes mPosition on a tap, so the caller decides the selection through setmPosition and then
 * notifies the adapter to repaint.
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
import com.dorronix.manmachine.model.bean.PartXuekeListBean;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;

import java.util.List;

public class CollectTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleObserver {

    private final LayoutInflater mInflater;
    private Context mContext;
    private View mView = null;
    private List<? extends PartXuekeListBean> partXuekeListBeans = null;
    ItemClickListener itemClickListener;
    /**
     * The selected index, 0 by default so the first entry starts highlighted. A value outside
     * 0..size-1 leaves every row gray.
     */
    private int mPosition = 0;

    public CollectTitleAdapter(Context context,List<? extends PartXuekeListBean> partXuekeListBeans) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.partXuekeListBeans = partXuekeListBeans;
    }

    /**
     * Only stores the index. Rows already bound keep their colors until the caller notifies the
     * adapter.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the inflated row.
        mView = mInflater.inflate(R.layout.item_collect_title, parent, false);
        return new MViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((MViewHolder) holder).viewData(position);
    }

    @Override
    public int getItemCount() {
        return partXuekeListBeans.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        TextView mTvCollectTitle;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvCollectTitle = itemView.findViewById(R.id.mTvCollectTitle);
        }

        public void viewData(int position) {
            mTvCollectTitle.setText(partXuekeListBeans.get(position).xueke);
            // Both branches set a color because holders are recycled. Without the else branch, a
            // reused view would keep the orange from its previous position.
            if (mPosition == position){
                mTvCollectTitle.setTextColor(ResourcesUtils.getColor(R.color.orange_FFFF7736));
            }else {
                mTvCollectTitle.setTextColor(ResourcesUtils.getColor(R.color.gray_EEEEEE));
            }
            mTvCollectTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bound position back but leaves mPosition unchanged, so the
                    // highlight moves only if the listener calls setmPosition.
                    itemClickListener.onClick(v, partXuekeListBeans.get(position),position);
                }
            });
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onClick(View view, PartXuekeListBean partXuekeListBean, int position);
    }

}
