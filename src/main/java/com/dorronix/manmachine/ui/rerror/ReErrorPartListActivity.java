/*
 * Screen listing the sections of one chapter that still have wrong questions to redo. It reads the
 * chapter id and name from its intent, asks the presenter for page 1, and shows only sections with
 * a positive count, switching between the list and an empty view. Scrolling flips the title bar
 * between white and orange depending on whether the list has left its top. Tapping a section opens
 * DoTestActivity for it, and returning from there reloads the list after a short delay.
 */
package com.dorronix.manmachine.ui.rerror;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.model.bean.ReErrorPartBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.ui.imitate.DoTestActivity;
import com.dorronix.manmachine.view.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ReErrorPartListActivity extends BaseMVPCompatActivity<ReErrorPartContract.Prsenter, ReErrorPartContract.Model>
        implements ReErrorPartContract.View,
        OnRecycleItemClickListener, View.OnClickListener {

    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.iv_return_whiter)
    ImageView mIvReturnWhiter;
    @BindView(R.id.iv_return_error)
    ImageView mIvReturnError;
    @BindView(R.id.iv_return_whiter_error)
    ImageView mIvReturnWhiterError;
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
    @BindView(R.id.tv_empty)
    View mTvEmpty;
    @BindView(R.id.fram_root)
    FrameLayout mFrameLayout;

    private ReErrorPartAdapter mAdapter;
    private int mChapterID;
    private String mChapterName;
    /**
     * The same list object is handed to the adapter, so showParts changes it in place and then
     * notifies the adapter rather than replacing it.
     */
    private List<ReErrorPartBean> mDatas = new ArrayList<>();
    private static final int REFRESH_REQUEST_CODE = 100;
    private LinearLayoutManager mManager;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ReErrorPrsenter.newInstance();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = this.getIntent();
        // Falls back to -1 when the intent carries no chapter_id; that value is still sent to the
        // presenter as "-1".
        mChapterID = intent.getIntExtra("chapter_id", -1);
        mChapterName = intent.getStringExtra("chapter_name");
        mIvReturn.setVisibility(View.VISIBLE);
        mIvReturn.setOnClickListener(this);
        mTvTitle.setText(mChapterName);

        //RecycleView设置
        mManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(mManager);
        mAdapter = new ReErrorPartAdapter(this, mDatas, R.layout.item_recycle_rerror_list);

        mRvList.setAdapter(mAdapter);
        mAdapter.setOnRecycleItemClickListener(this);

        String chapter_id = String.valueOf(mChapterID);
        // Only the first page is requested; the reply arrives later through showParts or
        // refreshStatus.
        mPresenter.getParts(chapter_id, String.valueOf(1));
        //RecycleView滑动监听
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Both scroll callbacks recompute the distance so the title bar colour follows
                // both drags and flings.
                resetTitleBackGroudColor();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                resetTitleBackGroudColor();
            }
        });
        // Starts with the white bar, matching an unscrolled list.
        onBackGroudWhiteColor();
    }

    /**
     * 根据目前的Y值设置颜色
     */
    private void resetTitleBackGroudColor() {
        int scoll_y_distance = getScollYDistance();
        // Any positive offset, even one pixel, switches to orange; only the very top keeps the bar
        // white.
        if (scoll_y_distance > 0) {
            onBackGroudOragneColor();
        } else {
            onBackGroudWhiteColor();
        }

    }

    /**
     * Estimates the scrolled distance as the first visible index times that row's height minus its
     * top offset, assuming every row has that height. For example index 2, height 100 and top -30
     * give 2*100+30 = 230. Returns 0 when no row is laid out.
     */
    public int getScollYDistance() {//获取RecyclerView垂直滑动距离
        int position = mManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = mManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    /**
     * 改变标题栏背景色为白色
     */
    private void onBackGroudWhiteColor() {
        mRlTitleBg.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
        mTvTitle.setTextColor(getResources().getColor(R.color.black_333333));
        mIvReturn.setImageResource(R.mipmap.htbj_life_return_black);
        mIvDown.setBackgroundResource(R.mipmap.htbj_xitong_xia);
    }

    /**
     * 改变标题栏背景色为橙色
     */
    private void onBackGroudOragneColor() {
        mRlTitleBg.setBackgroundColor(getResources().getColor(R.color.orange_FFFF7736));
        mTvTitle.setTextColor(getResources().getColor(R.color.white_FFFFFF));
        mIvReturn.setImageResource(R.mipmap.htbj_life_return_white);
        mIvDown.setBackgroundResource(R.mipmap.htbj_home_icon_up_jian_tou);
    }


    @Override
    public void showParts(List<ReErrorPartBean> parts) {
        // Clearing first means a null or empty reply leaves the list empty, so setStatus shows the
        // empty view.
        mDatas.clear();

        if (parts != null) {
            for (ReErrorPartBean bean : parts) {
                // Sections with a count of zero or less are dropped, so both the list and the
                // positions used by onRecycleItemClick hold only sections with something to redo.
                if (bean.getNumber() > 0) {
                    mDatas.add(bean);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        setStatus();
    }

    @Override
    public void refreshStatus() {
        // Called after a failed load; the earlier rows stay and only the list or empty visibility
        // is reapplied.
        setStatus();
    }

    /**
     * 设置页面状态
     */
    private void setStatus() {
        mFrameLayout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        //设置主体隐藏
        if (mDatas.size() > 0) {
            // INVISIBLE rather than GONE keeps each hidden view's space in the layout.
            mTvEmpty.setVisibility(View.INVISIBLE);
            mRvList.setVisibility(View.VISIBLE);
        } else {
            mTvEmpty.setVisibility(View.VISIBLE);
            mRvList.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rerror_part;
    }

    @Override
    public void onRecycleItemClick(int position) {
        // The position indexes the filtered mDatas, which matches the adapter rows because both
        // share the list.
        ReErrorPartBean errorChapterBean = mDatas.get(position);
        //进入答题界面
        Intent intent = new Intent(this, DoTestActivity.class);
        intent.putExtra("test_name", errorChapterBean.getSection());
        intent.putExtra("test_paperid", errorChapterBean.getId());
        intent.putExtra("done_num", errorChapterBean.getQuestionfinished());
        intent.putExtra("from", "re_error");
        // The request code lets onActivityResult recognise the return from this test screen.
        startActivityForResult(intent, REFRESH_REQUEST_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on this request code whatever the resultCode; mRvList is checked because it is
        // null once the views have been unbound.
        if (mRvList != null && requestCode == REFRESH_REQUEST_CODE) {//刷新
            // The reload runs 500 ms later on the list's message queue, and mPresenter is checked
            // again because it may be gone by then.
            mRvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String chapter_id = String.valueOf(mChapterID);
                    if (mPresenter != null) {
                        mPresenter.getParts(chapter_id, String.valueOf(1));
                    }

                }
            }, 500);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            default:
                break;
        }
    }

}
