/*
 * Shows a subject's chapters in a ListView, with a title bar that opens a popup for picking among
 * subjects. On start it asks the presenter for the subject list; setSubjectList then takes the
 * first subject, puts its name in the title and asks for that subject's chapters, which come back
 * through showChapters. Row taps open a buy screen or a part-selection screen, and a tip tap opens
 * a share dialog whose success reports the share through the presenter and then reloads the
 * chapters. The title bar turns orange while the list is scrolled down or the popup is open, and
 * white otherwise.
 */
package com.dorronix.manmachine.ui.chapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.chapter.ChapterListContract;
import com.dorronix.manmachine.contract.chapter.ChapterPrsenter;
import com.dorronix.manmachine.model.bean.ChapterBean;
import com.dorronix.manmachine.model.bean.ChapterListBean;
import com.dorronix.manmachine.model.bean.Share;
import com.dorronix.manmachine.model.bean.ShareBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.ui.course.buy.ConfirmOrderActivity;
import com.dorronix.manmachine.util.MobclickAgentUtils;
import com.dorronix.manmachine.util.ShareDialog;
import com.dorronix.manmachine.util.TestTypeUitl;
import com.dorronix.manmachine.util.UMShareListenerAdapter;
import com.dorronix.manmachine.util.UiUitls;
import com.dorronix.manmachine.view.MineRecycleDecorate;
import com.dorronix.manmachine.view.OnRecycleItemClickListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ChapterListActivity extends BaseMVPCompatActivity<ChapterListContract.Prsenter, ChapterListContract.Model>
        implements ChapterListContract.View, View.OnClickListener, OnRecycleItemClickListener , AbsListView.OnScrollListener{
    @BindView ( R.id.iv_return_whiter ) ImageView mIvBack;
    @BindView ( R.id.tv_title ) TextView mTvTitle;
    @BindView ( R.id.iv_down ) ImageView mIvDown;
    @BindView ( R.id.iv_stu_message ) ImageView mIvStuMessage;
    @BindView ( R.id.rl_title_bg ) RelativeLayout mRlTitleBg;
    @BindView ( R.id.lv_list ) ListView mLvList;
    @BindView( R.id.tv_empty ) TextView mTvEmpty;
    @BindView( R.id.fram_root ) FrameLayout mFramRoot;
    /**
     * The same list object is handed to ChapterAdapter, so it is only cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<ChapterListBean> mDatas = new ArrayList<>();
    private List<SubjectBean> mSubjects = new ArrayList<>();
    private ChapterAdapter mAdapter;
    private PopupWindow mPopupWindow;
    /**
     * Remembers the last subject id asked for so showShareResult can reload the same chapters.
     */
    private String mXuekeID;
    /**
     * Holds the last loaded chapter response; its share data is needed by tip taps, which do
     * nothing but log until a response has arrived.
     */
    private ChapterBean mChapterBean;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ChapterPrsenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chapter_list;
    }

    @Override
    protected void initView( Bundle savedInstanceState ) {
        initTitle();
        String subjectID = TestTypeUitl.getSubjectID();
        // This request begins the loading sequence; chapters are only asked for after
        // setSubjectList answers.
        mPresenter.getSubjectList( subjectID );
        mAdapter = new ChapterAdapter ( this, mDatas );
        mAdapter.setOnShareContentClickListener( mOnShareContentClickListener );
        mAdapter.setOnMainClickListener( mOnMainClickListener );
        mLvList.setAdapter( mAdapter );
    }

    /**
     * Builds the share dialog from the response's share data; a successful share tells the
     * presenter which task was shared, and a failed one only shows a toast.
     */
    private void doShare ( Share share , final String taskid ) {
        new ShareDialog( this )
                .setImageUrl( share.getImg() )
                .setTitle( share.getTitle() )
                .setLingk( share.getLink() )
                .setContent( share.getContent() )
                .setUMShareListener( new UMShareListenerAdapter() {
                    @Override
                    public void onResult( SHARE_MEDIA share_media ) {
                        mPresenter.afterShare( taskid );
                    }
                    @Override
                    public void onError( SHARE_MEDIA share_media, Throwable throwable ) {
                        ToastUtils.showToast( R.string.share_fail );
                    }
                } )
                .show();
    }


    /**
     * Both callbacks look up the row in mDatas by position, so they depend on the adapter and this
     * activity sharing the same list.
     */
    ChapterAdapter.OnMainClickListener mOnMainClickListener = new ChapterAdapter.OnMainClickListener() {
        @Override
        public void onBuyClick( int position ) {
            ChapterListBean bean = mDatas.get( position );
            int id = bean.getId();
            Bundle bundle = new Bundle();
            // The bundle keys are kept exactly as written, because the receiving screen looks them
            // up by string.
            bundle.putString( "confirm_goodsid" , String.valueOf( id ) );
            bundle.putString( "confrim_type" , "chapter");
            startActivity( ConfirmOrderActivity.class , bundle );
        }

        @Override
        public void onMainClick( int position ) {
            ChapterListBean bean = mDatas.get( position );
            Intent intent = new Intent();
            intent.putExtra( "chapter_order" , bean.getOrder_name() );
            intent.putExtra( "chapter_name" , bean.getChapter() );
            intent.putExtra( "chapter_id" , String.valueOf( bean.getId() ) );
            startActivity( PartSelectActivity.class , intent );
        }
    };

    ChapterAdapter.OnShareContentClickListener mOnShareContentClickListener  = new ChapterAdapter.OnShareContentClickListener() {
        @Override
        public void onShareClick( int position ) {
            // A row's task id is paired with the share content of the whole response, not with
            // anything on the row itself.
            if ( mChapterBean != null ) {
                String taksid = mDatas.get( position ).getTaskid();
                Share share = mChapterBean.getShare();
                doShare( share , taksid );
            }
            MobclickAgentUtils.addBuriedPoint ( ChapterListActivity.this , "MMC1_09" );
        }
    };

    private void onBackGroudWhiteColor() {
        mRlTitleBg.setBackgroundColor( getResources().getColor( R.color.white_FFFFFF ) );
        mTvTitle.setTextColor( getResources().getColor( R.color.black_333333 ) );
        mIvBack.setImageResource( R.mipmap.htbj_life_return_black );
        mIvDown.setBackgroundResource( R.mipmap.htbj_xitong_xia );
    }

    private void onBackGroudOragneColor() {
        mRlTitleBg.setBackgroundColor( getResources().getColor( R.color.orange_FFFF7736 ) );
        mTvTitle.setTextColor( getResources().getColor( R.color.white_FFFFFF ) );
        mIvBack.setImageResource( R.mipmap.htbj_life_return_white );
        mIvDown.setBackgroundResource( R.mipmap.htbj_home_icon_up_jian_tou );
    }

    /**
     * Estimates how far the list has scrolled from its first visible child: with position 2 first
     * visible, a row height of 100 and a top of -30, it gives 30 + 200 = 230, and an unscrolled
     * list gives 0.
     */
    public int getScrollY() {
        if ( mLvList == null ) return 0;
        View c = mLvList.getChildAt ( 0 );
        if ( c == null ) return 0;
        else {
            int firstVisiblePosition = mLvList.getFirstVisiblePosition();
            int top = c.getTop();
            return -top + firstVisiblePosition * c.getHeight();
        }
    }

    private void initTitle() {
        UiUitls.setWindowStatusBarColor( this , getResources().getColor( R.color.orange_FFFF7736 ) );
        // Starts with the white bar, the look for an unscrolled list with no popup open.
        onBackGroudWhiteColor();
        mIvDown.setVisibility( View.VISIBLE );
        mIvBack.setVisibility( View.VISIBLE );
        mTvTitle.setText( R.string.chapter_test );
        mTvTitle.setOnClickListener( this );
        mIvDown.setOnClickListener( this );
        mIvBack.setOnClickListener( this );
        mLvList.setOnScrollListener( this );
    }

    /**
     * A null response empties the list and shows the empty text; otherwise rows are replaced and
     * setStatus picks the empty text or the list by the new row count.
     */
    @Override
    public void showChapters( ChapterBean bean ) {
        mChapterBean = bean;
        mDatas.clear();
        mFramRoot.setBackgroundColor( Color.TRANSPARENT );
        if ( bean != null ) {
            List<ChapterListBean> datas = bean.getList();
            mDatas.addAll( datas );
            mAdapter.notifyDataSetChanged();
            setStatus();
        } else {
            mAdapter.notifyDataSetChanged();
            mTvEmpty.setVisibility( View.VISIBLE );
            mLvList.setVisibility( View.INVISIBLE );
        }
    }

    private void setStatus() {
        mFramRoot.setBackgroundColor( Color.TRANSPARENT );
        if ( mDatas.size() > 0 ) {
            mTvEmpty.setVisibility( View.INVISIBLE );
            mLvList.setVisibility( View.VISIBLE );
        } else {
            mTvEmpty.setVisibility( View.VISIBLE );
            mLvList.setVisibility( View.INVISIBLE );
        }
    }

    /**
     * Selecting the first subject here triggers the chapter request; with no subjects no request
     * is made and only the empty state is shown.
     */
    @Override
    public void setSubjectList( List<SubjectBean> datas ) {
        mSubjects.clear();
        mSubjects.addAll( datas );
        if ( mSubjects.size() > 0 ) {
            SubjectBean bean = mSubjects.get( 0 );
            mTvTitle.setText( bean.getXueke() );
            getChapterList( bean.getId() );
        } else {
            setStatus();
        }
    }

    @Override
    public void showShareResult( ShareBean bean ) {
        if ( bean != null ) {
            String content = bean.getContent();
            if (  !TextUtils.isEmpty( content ) ) {
                ToastUtils.showToast( content );
            }
        }
        // Runs whether or not the share result had content, so the list reflects any change the
        // share made.
        getChapterList( mXuekeID );
    }

    @Override
    public void refreshStatu() {
        setStatus();
    }

    /**
     * Stores the id before asking so later reloads reuse it; the test-type subject id is read
     * fresh on each call.
     */
    private void getChapterList( String xueke ) {
        mXuekeID = xueke;
        String subjectID = TestTypeUitl.getSubjectID();
        mPresenter.getChapterList( subjectID , xueke);
    }

    @Override
    public void onClick( View view ) {
        switch (  view.getId() ) {
            case R.id.tv_title:
            case R.id.iv_down:
                // Title and arrow taps toggle the popup: close it if showing, otherwise open it.
                if ( mPopupWindow != null && mPopupWindow.isShowing() ) {
                    dimissPopSubject();
                } else {
                    showPopList();
                }
                break;
            case R.id.iv_return_whiter:
                finish();
                break;
        }
    }

    private void showPopList() {
        // The popup and its subject adapter are built once and then reused; the adapter gets
        // mSubjects by reference.
        if ( mPopupWindow == null ) {
            View view = LayoutInflater.from( ChapterListActivity.this ).inflate( R.layout.pop_select_chapter, null );
            RecyclerView rvList = ( RecyclerView ) view.findViewById( R.id.rv_subject_list );
            rvList.setLayoutManager( new LinearLayoutManager( ChapterListActivity.this ) );
            SubjectSelectAdapter adapter = new SubjectSelectAdapter( ChapterListActivity.this, mSubjects, R.layout.item_recycle_subject_select );
            rvList.setAdapter( adapter );
            rvList.addItemDecoration( new MineRecycleDecorate( 2, getResources().getColor( R.color.gray_EEEEEE ) ) );
            adapter.setOnRecycleItemClickListener( this );
            mPopupWindow = new PopupWindow(
                    view,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT );
            mPopupWindow.setOutsideTouchable( false );
            // A background drawable is set on the popup window, here a transparent one.
            mPopupWindow.setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
        }
        // Turns the bar orange before showing so the popup, dropped below the bar, is framed by
        // the orange title.
        onBackGroudOragneColor();
        mPopupWindow.showAsDropDown( mRlTitleBg );
    }

    /**
     * Picking a subject renames the title, loads its chapters and closes the popup.
     */
    @Override
    public void onRecycleItemClick( int position ) {
        SubjectBean bean = mSubjects.get( position );
        String name = bean.getXueke();
        mTvTitle.setText( name );
        getChapterList( bean.getId() );
        dimissPopSubject();
    }

    private void dimissPopSubject() {
        if ( mPopupWindow != null && mPopupWindow.isShowing() ) {
            mPopupWindow.dismiss();
        }
        // After closing, the bar colour goes back to what the scroll position calls for rather
        // than always to white.
        setTitleBackGroudColor();
    }

    @Override
    protected void onDestroy() {
        // Closes the popup before the activity is torn down, so its window is not left attached.
        dimissPopSubject();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        // Passes results on to UMShareAPI so shares started from the dialog can report back to its
        // listener.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data );
    }


    @Override
    public void onScrollStateChanged( AbsListView absListView, int i ) {
        // Both scroll callbacks just recompute the bar colour from the current scroll position.
        setTitleBackGroudColor();
    }

    @Override
    public void onScroll( AbsListView absListView, int i, int i1, int i2 ) {
        setTitleBackGroudColor();
    }

    /**
     * Any scroll past the top, even one pixel, gives the orange bar; only an offset of 0 or less
     * gives white.
     */
    private void setTitleBackGroudColor() {
        int scrollY= getScrollY();
        if ( scrollY > 0 ) {
            onBackGroudOragneColor();
        } else {
            onBackGroudWhiteColor();
        }
    }
}
