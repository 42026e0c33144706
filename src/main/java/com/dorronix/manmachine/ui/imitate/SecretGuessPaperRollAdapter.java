/*
 * Adapter for the grid of paper titles shown inside each body row of SecretGuessPaperAdapter. Each
 * cell shows the paper name, and its background is chosen from the paper's status. Only papers
 * with status "2" get a click listener, which forwards the paper and its index to the
 * ItemClickListener set by setItemClickListener.
 */
package com.dorronix.manmachine.ui.imitate;

import android.arch.lifecycle.LifecycleObserver;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.SecretGuessBean;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;

import java.util.List;

/**
 * 描述：密押页面试卷标题
 */
public class SecretGuessPaperRollAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleObserver{
    private Context mContext;
    private final LayoutInflater mInflater;
    private List<SecretGuessBean.OutListBean> listBean;
    private View mView = null;
    /**
     * Set after construction through setItemClickListener; clicks on status "2" cells call it
     * without a null check.
     */
    ItemClickListener itemClickListener;


    public SecretGuessPaperRollAdapter(Context context, List<SecretGuessBean.OutListBean> listBean) {
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
        this.listBean = listBean;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        mView = mInflater.inflate(R.layout.item_secret_guess_body, viewGroup, false);
        return new MViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MViewHolder mViewHolder = (MViewHolder)viewHolder;
        mViewHolder.viewData(position);
    }

    @Override
    public int getItemCount() {
        // listBean must be non-null, because its size is read directly.
        return listBean.size();
    }

    public class MViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mRlSecretGuessBody;
        Button mBtnSecretGuessBody;
        TextView mTvSecretGuessBody;

        public MViewHolder(@NonNull View itemView) {
            super(itemView);
            mRlSecretGuessBody = itemView.findViewById(R.id.rl_secret_guess_body);
            mBtnSecretGuessBody = itemView.findViewById(R.id.btn_secret_guess_body);
            mTvSecretGuessBody = itemView.findViewById(R.id.tv_secret_guess_body);

        }

        /**
         * The listener is cleared first because holders are recycled, so a cell that was status
         * "2" before cannot stay clickable for another paper. Statuses other than "1" and "2"
         * change no background and keep whatever the recycled view last had.
         */
        public void viewData(final int position) {

            //试卷状态，为 2 时可点击进入
            mRlSecretGuessBody.setOnClickListener(null);
            switch (listBean.get(position).status) {
                case "1":
                    mRlSecretGuessBody.setBackground(ResourcesUtils.getDrawable(R.mipmap.secret_guess_bg1));
                    mBtnSecretGuessBody.setBackground(ResourcesUtils.getDrawable(R.mipmap.secret_guess_top1));
                    break;
                case "2":
                    mRlSecretGuessBody.setBackground(ResourcesUtils.getDrawable(R.mipmap.secret_guess_bg2));
                    mBtnSecretGuessBody.setBackground(ResourcesUtils.getDrawable(R.mipmap.secret_guess_top2));
                    mRlSecretGuessBody.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onClick(v, listBean.get(position), position);
                        }
                    });
                    break;
            }
            mTvSecretGuessBody.setText(listBean.get(position).papername);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListenerr) {
        this.itemClickListener = itemClickListenerr;
    }

    public interface ItemClickListener {
        void onClick(View v, SecretGuessBean.OutListBean outListBean, int position);
    }
}
