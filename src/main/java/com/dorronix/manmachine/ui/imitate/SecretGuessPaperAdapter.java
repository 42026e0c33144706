/*
 * Shows one SecretGuessBean as a list with two sections. The first rows are the expenseList
 * entries, each with a cover image and a presale label; a tap on the cover goes to
 * OnItemClickListener. After them comes one row per inList entry, then a single row for outList if
 * it is non-empty. Each of these later rows holds a nested three-column grid
 * (SecretGuessPaperRollAdapter), and taps in the grid go to the ItemClickListener passed to the
 * constructor. getItemCount, getItemViewType and ViewHolderBody.viewData all rely on this same
 * ordering of expenseList, then inList, then outList.
 */
package com.dorronix.manmachine.ui.imitate;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.SecretGuessBean;

import java.util.List;

/**
 * 描述：包含卷子标题,与列表
 */
public class SecretGuessPaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mInflater;
    /**
     * Row types returned by getItemViewType: TypeViewTop for expenseList rows, TypeNewBody for
     * inList rows and the outList row.
     */
    public static final int TypeViewTop = 0;//页面第一部分
    public static final int TypeNewBody = 1;//页面第二部分
    /**
     * Holds whichever row view was inflated last; each onCreateViewHolder call overwrites it.
     */
    private View mView = null;
    private Context mContext;
    private SecretGuessBean secretGuessBeans;
    /**
     * Lazily built by getCircleOptions and reused for every cover image load.
     */
    private RequestOptions circleOptions;
    /**
     * Stays null until setOnItemClickListener is called; the cover click handler calls it without
     * checking.
     */
    private OnItemClickListener onPaymentClick;
    private SecretGuessPaperRollAdapter.ItemClickListener itemClickListener;


    public SecretGuessPaperAdapter(Context context, SecretGuessBean secretGuessBeans, SecretGuessPaperRollAdapter.ItemClickListener itemClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.secretGuessBeans = secretGuessBeans;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only replaces the data reference; the caller must call notifyDataSetChanged, as the fragment
     * does, for the list to redraw.
     */
    public void setSecretGuessBeans(SecretGuessBean secretGuessBeans) {
        this.secretGuessBeans = secretGuessBeans;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TypeViewTop:
                mView = mInflater.inflate(R.layout.item_secret_guess_top, parent, false);
                return new ViewHolderTop(mView);
            case TypeNewBody:
                mView = mInflater.inflate(R.layout.item_secret_guess_pager_roll, parent, false);
                return new ViewHolderBody(mView);
            default:
                break;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so the cast always matches the holder that
        // onCreateViewHolder built for that type.
        switch (getItemViewType(position)) {
            case TypeViewTop:
                ViewHolderTop  viewHolderTop = (ViewHolderTop) holder;
                viewHolderTop.viewData(position);
                break;
            case TypeNewBody:
                ViewHolderBody  viewHolderBody = (ViewHolderBody) holder;
                viewHolderBody.viewData(position);
                break;
            default:
                break;
        }
    }

    /**
     * 付费卷
     */
    public class ViewHolderTop extends RecyclerView.ViewHolder {

        ImageView ivSecretQuessPagerPresellPic;
        TextView mTvSecretQuessPagerPresellData;

        public ViewHolderTop(@NonNull View itemView) {
            super(itemView);
            ivSecretQuessPagerPresellPic = itemView.findViewById(R.id.iv_secret_guess_pager_presell_pic);
            mTvSecretQuessPagerPresellData = itemView.findViewById(R.id.tv_secret_guess_pager_presell_date);
        }

        public void viewData(final int position) {
            // The position is used directly as an expenseList index, because top rows occupy
            // positions 0 through expenseList.size() - 1.
            mTvSecretQuessPagerPresellData.setText("预售" + secretGuessBeans.expenseList.get(position).expectTime + "  出卷");

            // The presale label is shown only while sale_status is 0.
            if (secretGuessBeans.expenseList.get(position).sale_status == 0) {
                mTvSecretQuessPagerPresellData.setVisibility(View.VISIBLE);
            } else {
                mTvSecretQuessPagerPresellData.setVisibility(View.GONE);
            }
            Glide.with(mContext)
                    .asBitmap()
                    .load(secretGuessBeans.expenseList.get(position).covers)
                    .apply(getCircleOptions(R.mipmap.picture_default_1))
                    .into(ivSecretQuessPagerPresellPic);

            ivSecretQuessPagerPresellPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The final position captured by the listener picks both the expense entry and
                    // the index passed to the listener.
                    onPaymentClick.onPaymentClick(v,secretGuessBeans.expenseList.get(position), position);
                }
            });
        }
    }

    public class ViewHolderBody extends RecyclerView.ViewHolder {
        TextView mTvSecretGuessPagerRollPresellDate;
        RecyclerView mRecyclerView;

        public ViewHolderBody(@NonNull View itemView) {
            super(itemView);
            mTvSecretGuessPagerRollPresellDate = itemView.findViewById(R.id.tv_secret_guess_pager_roll_date);
            mRecyclerView = itemView.findViewById(R.id.mRecyclerView);
        }

        public void viewData(int position) {
            // Turns the adapter position into an inList index by removing the top rows. With 2
            // expense rows, position 3 becomes index 1.
            if (secretGuessBeans.expenseList != null && secretGuessBeans.expenseList.size() != 0) {
                position = position - secretGuessBeans.expenseList.size();
            }

            if (secretGuessBeans.inList != null && secretGuessBeans.inList.size() != 0) {
                // Any index at or past inList.size() refers to the outList row. With expenseList
                // 2, inList 3 and outList non-empty, position 5 gives index 3, which is not below
                // 3, so it falls through to outList.
                if (secretGuessBeans.inList.size() > position) {
                    listData(secretGuessBeans.inList.get(position).plist, secretGuessBeans.inList.get(position).expectTime,
                            secretGuessBeans.inList.get(position).sale_status);
                    return;
                }
            }

            if (secretGuessBeans.outList != null) {
                // Passing null and 1 makes listData hide the date label for the outList row.
                listData(secretGuessBeans.outList, null, 1);
            }
        }

        public void listData(List<SecretGuessBean.OutListBean> listBean, String expectTime, int sale_status) {
            // The date label needs both a non-null expectTime and sale_status 0; otherwise it is
            // set to GONE so a recycled row does not keep an old date.
            if (expectTime != null && sale_status == 0) {
                mTvSecretGuessPagerRollPresellDate.setText("预计" + expectTime + "  出卷");
                mTvSecretGuessPagerRollPresellDate.setVisibility(View.VISIBLE);
            } else {
                mTvSecretGuessPagerRollPresellDate.setVisibility(View.GONE);
            }

            // A new grid adapter and layout manager are created on each bind, so the nested grid
            // always reflects the current list.
            SecretGuessPaperRollAdapter secretGuessPaperRollAdapter = new SecretGuessPaperRollAdapter(mContext, listBean);
            mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));//网格布局
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setAdapter(secretGuessPaperRollAdapter);

            // The listener is attached to the new adapter; grid rows read it only when clicked, so
            // setting it after setAdapter still takes effect.
            secretGuessPaperRollAdapter.setItemClickListener(itemClickListener);
        }
    }


    /**
     * Builds the shared options on first use. On every call it then applies resId as both the
     * placeholder and the error image and stores the result back in circleOptions.
     */
    private RequestOptions getCircleOptions(int resId) {
        if (circleOptions == null) {
            if (circleOptions == null) {
                circleOptions = new RequestOptions()
                        .priority(Priority.NORMAL)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .fitCenter();

            }
        }
        circleOptions = circleOptions.placeholder(resId)
                .error(resId);
        return circleOptions;
    }

    @Override
    public int getItemViewType(int position) {
        // A position is a top row only while it is below expenseList.size(); a null or empty
        // expenseList makes every row a body row.
        if (secretGuessBeans.expenseList != null && secretGuessBeans.expenseList.size() != 0 && secretGuessBeans.expenseList.size() > position) {
            return TypeViewTop;
        } else {
            return TypeNewBody;
        }
    }

    @Override
    public int getItemCount() {
        // A null bean yields an empty list, so the getters below never dereference it.
        if (secretGuessBeans == null) {
            return 0;
        }
        int i = 0;
        if (secretGuessBeans.expenseList != null) {
            i = secretGuessBeans.expenseList.size();
        }

        // All of outList takes a single row, and only when it has at least one entry. For example,
        // expense 2 + outList 1 row + inList 3 = 6 rows.
        if (secretGuessBeans.outList != null && secretGuessBeans.outList.size() != 0) {
            i += 1;
        }
        if (secretGuessBeans.inList != null) {
            i += secretGuessBeans.inList.size();
        }
        return i;
    }

    public void setOnItemClickListener(OnItemClickListener paymentClicklistener) {
        this.onPaymentClick = paymentClicklistener;
    }

    public interface OnItemClickListener {
        void onPaymentClick(View v,SecretGuessBean.ExpenseListBean expenseListBean, int position);
    }

}
