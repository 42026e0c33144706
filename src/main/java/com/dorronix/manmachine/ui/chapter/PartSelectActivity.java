/*
 * Shows the parts of one chapter, whose id, order and name arrive as intent extras, and opens the
 * practice screen for a tapped part. initView reads the extras, asks the presenter for the part
 * list and wires up the RecyclerView. The presenter answers through showPartBeans, which refills
 * mDatas in place; the adapter reads that same list, and the screen then switches between the list
 * and the empty text. The title bar turns orange when the computed scroll offset is above zero and
 * white otherwise. The RxBus registration made in getLayoutId lets a DoTestEvent reload the list
 * for the same chapter id, and onDestroy removes it.
 */
package com.dorronix.manmachine.ui.chapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.chapter.PartSelectContract;
import com.dorronix.manmachine.contract.chapter.PartSelectPresenter;
import com.dorronix.manmachine.model.bean.DoTestEvent;
import com.dorronix.manmachine.model.bean.PartBean;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.view.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the contract's view, as the row click listener passed to the adapter, and as the back
 * button's click listener.
 */
public class PartSelectActivity extends BaseMVPCompatActivity<PartSelectContract.Prsenter, PartSelectContract.Model> implements OnRecycleItemClickListener, View.OnClickListener, PartSelectContract.View {


    @BindView(R.id.iv_return)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_down)
    ImageView mIvDown;
    @BindView(R.id.iv_stu_message)
    ImageView mIvStuMessage;
    @BindView(R.id.rl_title_bg)
    RelativeLayout mRlTitleBg;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.iv_return_whiter)
    ImageView mIvReturnWhiter;
    @BindView(R.id.iv_info_share)
    ImageView mIvInfoShare;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.fram_root)
    FrameLayout mFrameRoot;

    /**
     * The adapter is given this same list instance, so it must be changed in place; assigning a
     * new list would leave the adapter showing the old rows.
     */
    private List<PartBean> mDatas = new ArrayList<>();
    private PartSelectAdapter mAdapter;
    private LinearLayoutManager mManager;
    /**
     * Chapter id from the launching intent, reused for every reload triggered by a DoTestEvent.
     */
    private String mId;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // The presenter comes from a shared getInstance call rather than being created for each
        // activity.
        return PartSelectPresenter.getInstance();
    }

    /**
     * 设置title为白色
     */
    private void onBackGroudWhiteColor() {

        mRlTitleBg.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
        mTvTitle.setTextColor(getResources().getColor(R.color.black_333333));
        mIvBack.setImageResource(R.mipmap.htbj_life_return_black);
        mIvDown.setBackgroundResource(R.mipmap.htbj_xitong_xia);

    }

    /**
     * 设置title为橙色
     */
    private void onBackGroudOragneColor() {

        mRlTitleBg.setBackgroundColor(getResources().getColor(R.color.orange_FFFF7736));
        mTvTitle.setTextColor(getResources().getColor(R.color.white_FFFFFF));
        mIvBack.setImageResource(R.mipmap.htbj_life_return_white);
        mIvDown.setBackgroundResource(R.mipmap.htbj_home_icon_up_jian_tou);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

        //返回
        mIvBack.setVisibility(View.VISIBLE);
        mIvBack.setOnClickListener(this);

        //设置白色

        onBackGroudWhiteColor();

        Intent intent = getIntent();
        String chapter_order = intent.getStringExtra("chapter_order");
        String chapter_name = intent.getStringExtra("chapter_name");
        mId = intent.getStringExtra("chapter_id");

        // Because chapter_order is a String, adding the char ' ' appends a space, so "1" and
        // "Basics" give "1 Basics"; a missing extra appears as "null".
        String title = chapter_order + ' ' + chapter_name;
        mTvTitle.setText(title);

        // The list is only requested here; the rows arrive later through showPartBeans.
        mPresenter.getPartList(mId);

        mManager =new LinearLayoutManager(this);
        //配置列表
        //1,布局管理
        mRvList.setLayoutManager(mManager);
        //2,初始化适配器
        mAdapter = new PartSelectAdapter(this, mDatas, R.layout.item_part_list);
        //3,设置点击接口
        mAdapter.setOnRecycleItemClickListener(this);
        //4,绑定适配器
        mRvList.setAdapter(mAdapter);

        // Both callbacks ignore their own arguments and recompute the offset from the layout
        // manager, so the bar is white only when the list sits at its very top (offset 0).
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                //滑动的距离
                int dy = getScollYDistance();
                if(dy>0)
                {
                    onBackGroudOragneColor();
                }else{
                    onBackGroudWhiteColor();
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
              int dyeat = getScollYDistance();
                if(dyeat>0)
                {
                    onBackGroudOragneColor();
                }else{
                    onBackGroudWhiteColor();
                }

            }
        });
    }


    /**
     * 这里描述为了获取recycleview滚动的位置
     */
    public int getScollYDistance() {
        int position = mManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = mManager.findViewByPosition(position);
        if(firstVisiableChildView == null){
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        // Assumes every row is as tall as the first visible one; with position 3, height 100 and
        // top -40 the offset is 3*100 - (-40) = 340, and at the top (position 0, top 0) it is 0.
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    protected int getLayoutId() {
        // Registering here pairs with unRegister in onDestroy, so the event handler below is only
        // active while the activity exists.
        RxBus.get().register(this);
        return R.layout.activity_chapter_select;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)    public void onDoTestEvent(DoTestEvent event) {
        // Refetches the part list for the same chapter id whenever a DoTestEvent is posted,
        // delivered on the main thread.
        mPresenter.getPartList(mId);
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onRecycleItemClick(int position) {
        Intent intent = new Intent();
        // The adapter only forwards clicks for parts whose question total is nonzero, so the part
        // opened here always has questions.
        PartBean partBean = mDatas.get(position);
        intent.putExtra("test_name",partBean.getSection());
        // The part's id is passed as the paper id, and test_type is always "section" for this
        // screen.
        intent.putExtra("test_paperid",partBean.getId());
        intent.putExtra("test_type","section");
        intent.putExtra("done_num",partBean.getQuestionfinished());
        startActivity(PracticeActivity.class,intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_return:
                finish();
                break;
        }
    }

    @Override
    public void showPartBeans(List<PartBean> partBeans) {


        // Clear and addAll keep the list instance the adapter holds; notifyDataSetChanged then
        // redraws every row.
        mDatas.clear();
        mDatas.addAll(partBeans);
        mAdapter.notifyDataSetChanged();
        setStatus();
    }

    private void setStatus() {
        // The root background is made transparent once data arrives; INVISIBLE rather than GONE
        // keeps the hidden view's space in the layout.
        mFrameRoot.setBackgroundColor(Color.TRANSPARENT);
        if(mDatas.size()>0)
        {
            mTvEmpty.setVisibility(View.INVISIBLE);
            mRvList.setVisibility(View.VISIBLE);
        }else {
            mTvEmpty.setVisibility(View.VISIBLE);
            mRvList.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void refreshStatus() {
        // Lets the presenter re-apply the list/empty visibility without supplying new rows, based
        // on whatever mDatas currently holds.
        setStatus();
    }
}
