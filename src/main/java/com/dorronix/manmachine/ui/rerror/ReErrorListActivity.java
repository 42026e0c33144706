/*
 * Screen for re-practising wrong answers, grouped by chapter within a chosen subject. initView
 * asks the presenter for the subject list. setSubjectList then picks the current subject (the same
 * id as before, or else the first one) and requests its chapters, which come back through
 * showErrorChapters. A lazily built popup under the title lists the same mSubjects for switching
 * subjects. The title bar turns orange while the list is scrolled away from the top or the popup
 * is open. Tapping a chapter opens ReErrorPartListActivity for a result, and returning from it
 * reloads the subjects and chapters after a short delay.
 */
package com.dorronix.manmachine.ui.rerror;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.rerror.RerrorContract;
import com.dorronix.manmachine.contract.rerror.RerrorPrsenter;
import com.dorronix.manmachine.model.bean.ErrorChapterBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.ui.chapter.SubjectBean;
import com.dorronix.manmachine.ui.chapter.SubjectSelectAdapter;
import com.dorronix.manmachine.util.TestTypeUitl;
import com.dorronix.manmachine.view.MineRecycleDecorate;
import com.dorronix.manmachine.view.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：错题再练
 */

public class ReErrorListActivity extends BaseMVPCompatActivity<RerrorContract.Prsenter, RerrorContract.Model> implements RerrorContract.View, View.OnClickListener, OnRecycleItemClickListener, RerrorRecyleAdapter.OnItemClickListener {
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.iv_return_whiter)
    ImageView mIvReturnWhiter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_down)
    ImageView mIvDown;
    @BindView(R.id.iv_stu_message)
    ImageView mIvStuMessage;
    @BindView(R.id.iv_info_share)
    ImageView mIvInfoShare;
    @BindView(R.id.rl_title_bg)
    RelativeLayout mRlTitleBg;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    /**
     * Shown instead of the list when mDatas is empty; see setStatus.
     */
    @BindView(R.id.tv_empty)
    View mTvEmpty;
    @BindView(R.id.fram_root)
    FrameLayout mFrameLayout;

    /**
     * Backs the chapter adapter. It is only changed in place (clear plus addAll) and then followed
     * by notifyDataSetChanged; the field itself is never reassigned.
     */
    private List<ErrorChapterBean> mDatas = new ArrayList<>();
    /**
     * Shared by the popup's adapter and by onRecycleItemClick, which indexes it by the tapped
     * position.
     */
    private List<SubjectBean> mSubjects = new ArrayList<>();//科目列表
    /**
     * Created on the first showPopList and reused afterwards; null until then.
     */
    private PopupWindow mPopupWindow;

    private LinearLayoutManager mManager;
    private RerrorRecyleAdapter mAdapter;
    /**
     * Null until the first subject list arrives; later reloads use its id to keep the same subject
     * selected.
     */
    private SubjectBean mCurrentSubject;
    private static final int REFRESH_REQUEST_CODE = 100;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return RerrorPrsenter.newInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitle();
        mAdapter = new RerrorRecyleAdapter(this, mDatas);
        mManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(mManager);
        mRvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        String testType = TestTypeUitl.getSubjectID();
        mPresenter.getSubjectList(testType, String.valueOf(1));
        // Both callbacks recompute the title colors, so the bar follows the list while it is
        // dragged and while it settles.
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                resetTitleBackGroudColor();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                resetTitleBackGroudColor();

            }
        });

    }

    private void resetTitleBackGroudColor() {
        // Any positive distance, even 1 px, gives the orange bar; 0 gives the white one.
        int distance = getScollYDistance();
        if (distance > 0) {
            onBackGroudOragneColor();
        } else {
            onBackGroudWhiteColor();
        }
    }

    /**
     * Estimates the scrolled distance by assuming every row is as tall as the first visible one.
     * For example, position 3, height 200 and top -50 give 3*200 - (-50) = 650.
     */
    public int getScollYDistance() {
        int position = mManager.findFirstVisibleItemPosition();
        View firstVisibleChildView = mManager.findViewByPosition(position);
        // There is no view for the position when the list is empty or not laid out yet, so this
        // counts as being at the top.
        if (firstVisibleChildView == null) {
            return 0;
        }
        int itemHeight = firstVisibleChildView.getHeight();
        return (position) * itemHeight - firstVisibleChildView.getTop();
    }

    private void onBackGroudWhiteColor() {
        mRlTitleBg.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
        mTvTitle.setTextColor(getResources().getColor(R.color.black_333333));
        mIvReturn.setImageResource(R.mipmap.htbj_life_return_black);
        mIvDown.setBackgroundResource(R.mipmap.htbj_xitong_xia);
    }

    private void onBackGroudOragneColor() {
        mRlTitleBg.setBackgroundColor(getResources().getColor(R.color.orange_FFFF7736));
        mTvTitle.setTextColor(getResources().getColor(R.color.white_FFFFFF));
        mIvReturn.setImageResource(R.mipmap.htbj_life_return_white);
        mIvDown.setBackgroundResource(R.mipmap.htbj_home_icon_up_jian_tou);
    }

    private void initTitle() {
        // The list starts at the top, so the white style applies until a scroll happens.
        onBackGroudWhiteColor();
        mIvDown.setVisibility(View.VISIBLE);
        mIvReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.re_wrong);
        //监听事件
        mTvTitle.setOnClickListener(this);
        mIvDown.setOnClickListener(this);
        mIvReturn.setOnClickListener(this);
    }

    @Override
    public void showErrorChapters(List<ErrorChapterBean> list) {
        mDatas.clear();
        mDatas.addAll(list);
        mAdapter.notifyDataSetChanged();
        setStatus();
    }

    /**
     * Clears the root's background, then shows either the list or the empty view. INVISIBLE keeps
     * the hidden view's space in the layout.
     */
    private void setStatus() {
        mFrameLayout.setBackgroundColor(Color.TRANSPARENT);
        if (mDatas.size() > 0) {
            mTvEmpty.setVisibility(View.INVISIBLE);
            mRvList.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.VISIBLE);
            mRvList.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setSubjectList(List<SubjectBean> list) {
        mSubjects.clear();
        mSubjects.addAll(list);
        // The popup's adapter shows mSubjects, so it only needs a refresh after the list was
        // refilled above.
        if (mPopupWindow != null) {
            ((RecyclerView) mPopupWindow.getContentView().findViewById(R.id.rv_subject_list)).getAdapter().notifyDataSetChanged();
        }
        if (mSubjects.size() > 0) {
            // On a reload the subject with the same id is reselected. If that id is gone, the loop
            // ends without a match and the title and chapters stay as they were, with no new
            // chapter request.
            if (mCurrentSubject != null) {
                for (SubjectBean subjectBean : mSubjects) {
                    if (TextUtils.equals(subjectBean.getId(), mCurrentSubject.getId())) {
                        mCurrentSubject = subjectBean;
                        mTvTitle.setText(subjectBean.getXueke());
                        getChapters(subjectBean.getId());
                        break;
                    }
                }
            } else {
                // On the first load the first subject becomes current.
                mCurrentSubject = mSubjects.get(0);
                mTvTitle.setText(mCurrentSubject.getXueke());
                getChapters(mCurrentSubject.getId());
            }
        } else {
            // With no subjects, the chapter list is emptied and the empty view is shown.
            mDatas.clear();
            mAdapter.notifyDataSetChanged();
            setStatus();
        }
    }

    @Override
    public void refreshStatus() {
        // Re-applies only the list/empty visibility; the data is not touched.
        setStatus();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_title:
            // The title and the arrow both toggle the popup open or closed.
            case R.id.iv_down:
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                } else {
                    showPopList();
                }
                break;
            default:
                break;
        }
    }

    private void showPopList() {
        if (mPopupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_chapter, null);
            RecyclerView rvList = (RecyclerView) contentView.findViewById(R.id.rv_subject_list);
            rvList.setLayoutManager(new LinearLayoutManager(this));
            SubjectSelectAdapter adapter = new SubjectSelectAdapter(this, mSubjects, R.layout.item_recycle_subject_select);
            rvList.setAdapter(adapter);
            rvList.addItemDecoration(new MineRecycleDecorate(2, getResources().getColor(R.color.gray_EEEEEE)));
            adapter.setOnRecycleItemClickListener(this);
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside touches do not close the popup; it closes on a title or arrow tap, on a
            // subject pick, or on destroy.
            mPopupWindow.setOutsideTouchable(false);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The bar stays orange while the popup is open; dimissPopSubject recomputes the color from
        // the scroll position afterwards.
        onBackGroudOragneColor();
        mPopupWindow.showAsDropDown(mRlTitleBg);
    }

    @Override
    public void onRecycleItemClick(int position) {
        // The position indexes mSubjects, the same list the popup adapter displays.
        SubjectBean subjectBean = mSubjects.get(position);
        mCurrentSubject = subjectBean;
        mTvTitle.setText(mCurrentSubject.getXueke());
        getChapters(mCurrentSubject.getId());
        dimissPopSubject();
    }

    private void getChapters(String id) {
        String testType = TestTypeUitl.getSubjectID();
        mPresenter.loadChapters(1, testType, id);
    }

    @Override
    protected void onDestroy() {
        // Dismissing first keeps the popup window from staying on screen after the activity is
        // gone.
        dimissPopSubject();
        super.onDestroy();
    }

    private void dimissPopSubject() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        resetTitleBackGroudColor();
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes mDatas, the list the chapter adapter displays.
        ErrorChapterBean errorChapterBean = mDatas.get(position);
        Intent intent = new Intent(this, ReErrorPartListActivity.class);
        intent.putExtra("chapter_id", errorChapterBean.getChapterid());
        intent.putExtra("chapter_name", errorChapterBean.getChapter());
        // The result code and data are ignored in onActivityResult; any return with this request
        // code triggers a reload.
        startActivityForResult(intent, REFRESH_REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rerror_list;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mRvList is checked because it can be null once the view bindings are cleared.
        if (mRvList != null && requestCode == REFRESH_REQUEST_CODE) {
            // Posted on the list view to run 500 ms later. Reloading the subjects goes back
            // through setSubjectList, which reselects the current subject by id and fetches its
            // chapters again.
            mRvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mPresenter != null) {
                        String testType = TestTypeUitl.getSubjectID();
                        mPresenter.getSubjectList(testType, String.valueOf(1));
                    }
                }
            }, 500);


        }
    }
}
