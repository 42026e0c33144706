/*
 * Builds the rows of the chapter list from a list of ChapterListBean, reusing row views through a
 * Holder stored in each view's tag. Each row shows the chapter order and name, a section total, an
 * optional tip and a price, styled by the bean's is_lock and is_sale values. Taps are passed to
 * two caller-set listeners, and the lock and sale values decide whether a tap on the row becomes a
 * buy callback, an open callback or nothing.
 */
package com.dorronix.manmachine.ui.chapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.ChapterListBean;

import java.util.List;

public class ChapterAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Kept by reference, not copied, so the owner can clear and refill the same list and then call
     * notifyDataSetChanged; getItem and getView index into it directly.
     */
    private List<ChapterListBean> mDatas;
    private LayoutInflater mInflater;
    private OnShareContentClickListener mShareClick;
    private OnMainClickListener mMainClick;

    public ChapterAdapter( Context context, List<ChapterListBean> list ) {
        mContext = context;
        mDatas = list;
        mInflater = LayoutInflater.from( mContext );
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position in it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public ChapterListBean getItem( int i ) {
        return mDatas.get( i );
    }

    @Override
    public long getItemId( int i ) {
        // The id is just the position, so ids do not stay with a chapter when the list is reloaded
        // in a new order.
        return i;
    }

    @Override
    public View getView( final int position, View convertview, ViewGroup viewGroup ) {
        final ChapterListBean bean = mDatas.get( position );
        View rootView = convertview;
        Holder holder = null;
        // A new row is inflated and its views looked up once; a recycled convertview brings its
        // Holder back through the tag, so every field below must be set on each bind or the old
        // row's state would show through.
        if ( rootView == null ) {
            holder = new Holder();
            rootView = mInflater.inflate( R.layout.item_chapter_list, viewGroup, false );
            holder.tvShareContent = rootView.findViewById( R.id.tv_share_content );
            holder.tvChapterNo = rootView.findViewById( R.id.tv_chapter_no );
            holder.tvChapterName = rootView.findViewById( R.id.tv_chapter_name );
            holder.tvUnlock = rootView.findViewById( R.id.tv_unlock );
            holder.tvLock = rootView.findViewById( R.id.tv_lock );
            holder.space = rootView.findViewById( R.id.spacer );
            holder.linearMain = rootView.findViewById( R.id.linear_main );
            holder.ivIcon = rootView.findViewById( R.id.iv_icon );
            rootView.setTag( holder );
        } else {
            holder = ( Holder ) rootView.getTag();
        }
        // Only the first row drops its top spacer; because views are recycled, the spacer is set
        // visible again for every other position.
        holder.space.setVisibility( position == 0 ? View.GONE : View.VISIBLE );
        holder.tvChapterNo.setText( bean.getOrder_name() );
        String name = bean.getChapter();
        // Names over 11 characters are cut: a 15-character name shows its first 11 characters plus
        // "…", while one of exactly 11 is left whole; empty or null names skip the cut.
        if ( !TextUtils.isEmpty( name ) && name.length() > 11 ) {
            name = name.substring( 0, 11 ) + "…";
        }
        holder.tvChapterName.setText( name );
        holder.tvUnlock.setText( String.format( mContext.getString( R.string.total_chapters ), bean.getSectiontotal() ) );
        // An empty or null tip hides the share text, which also takes away its tap target.
        String tip = bean.getTip();
        if ( TextUtils.isEmpty( tip ) ) {
            holder.tvShareContent.setVisibility( View.GONE );
        } else {
            holder.tvShareContent.setVisibility( View.VISIBLE );
            holder.tvShareContent.setText( tip );
        }
        String price = bean.getPrice();
        holder.tvLock.setText( mContext.getString( R.string.price, price ) );
        String isLock = bean.getIs_lock();
        String isSale = bean.getIs_sale();
        // needBuy is true only when is_lock equals "2" and unNeedBuy only when is_sale equals "1";
        // TextUtils.equals also accepts a null value without throwing.
        final boolean needBuy = TextUtils.equals( isLock , "2" );
        final boolean unNeedBuy = TextUtils.equals( isSale , "1" );
        // Both branches set colours, icon and both labels, so a recycled row never keeps the other
        // style; with needBuy the price label shows only when unNeedBuy is false.
        if ( needBuy  ) {
            holder.tvChapterNo.setTextColor( mContext.getResources().getColor( R.color.gray_9A9A9A ) );
            holder.tvChapterName.setTextColor( mContext.getResources().getColor( R.color.gray_9A9A9A ) );
            holder.ivIcon.setImageResource( R.mipmap.ic_lock_gray );
            holder.tvUnlock.setVisibility( View.INVISIBLE );
            if ( unNeedBuy ) {
                holder.tvLock.setVisibility( View.INVISIBLE );
            } else {
                holder.tvLock.setVisibility( View.VISIBLE );
            }
        } else {
            holder.tvChapterNo.setTextColor( mContext.getResources().getColor( R.color.black_333333 ) );
            holder.tvChapterName.setTextColor( mContext.getResources().getColor( R.color.black_333333 ) );
            holder.tvUnlock.setVisibility( View.VISIBLE );
            holder.tvLock.setVisibility( View.INVISIBLE );
            holder.ivIcon.setImageResource( R.mipmap.htbj_right_return_black );
        }
        // A fresh listener is attached on each bind so the captured position matches the row being
        // shown, not the row this view held before.
        holder.tvShareContent.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                if ( mShareClick != null ) {
                    mShareClick.onShareClick ( position );
                }
            }
        } );
        holder.linearMain.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view ) {
                if ( mMainClick != null ) {
                    // With needBuy and not unNeedBuy the tap asks to buy; without needBuy it opens
                    // the chapter; with both true nothing is called.
                    if ( needBuy && !unNeedBuy ) {
                        mMainClick.onBuyClick( position );
                    } else if ( !needBuy ) {
                        mMainClick.onMainClick( position  );
                    }
                }
            }
        } );
        return rootView;
    }

    public void setOnShareContentClickListener( OnShareContentClickListener shareClick ) {
        mShareClick = shareClick;
    }

    public void setOnMainClickListener( OnMainClickListener mainClick ) {
        mMainClick = mainClick;
    }


    public interface OnShareContentClickListener {
        void onShareClick( int position );
    }

    public interface OnMainClickListener {
        void onBuyClick( int position );
        void onMainClick( int position );
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    static class Holder {
        TextView tvShareContent;
        TextView tvChapterNo;
        TextView tvChapterName;
        TextView tvUnlock;
        TextView tvLock;
        Space space;
        LinearLayout linearMain;
        ImageView ivIcon;
    }
}
