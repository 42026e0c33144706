/*
 * Shows the mock-exam papers of one chapter as a list and lets the user start a paper or open its
 * reports. initView reads the chapter title and paper_id from the launching Intent, sets up the
 * list and adapter, and asks the presenter for the papers; show() then refills mDatas and
 * refreshes the adapter. Scroll callbacks estimate how far the list has moved and switch the title
 * bar between a white and an orange style. The activity is on RxBus from initView until onDestroy,
 * and a QuitTestEvent in that window makes it request the same paper list again.
 */
package com.dorronix.manmachine.ui.imitate;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.imitate.Imitate2Contract;
import com.dorronix.manmachine.model.bean.Imitate2Bean;
import com.dorronix.manmachine.presenter.imitate.Imitate2Prsenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.ui.answer.QuitTestEvent;
import com.dorronix.manmachine.ui.answer.TestingActivity;

import java.util.ArrayList;
import java.util.List;

public class TestClassRomListActivity extends BaseMVPCompatActivity<Imitate2Contract.Prsenter, Imitate2Contract.Model> implements Imitate2Contract.View, View.OnClickListener, TestClassRoomAdapter.OnItemClickListener {
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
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
     * Handed to the adapter at construction; show() refills this same object instead of
     * reassigning it, and the positions passed to the click callbacks index into it.
     */
    private List<Imitate2Bean> mDatas = new ArrayList<>();
    private LinearLayoutManager mManager;
    private TestClassRoomAdapter mTestClassRoomAdapter;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return Imitate2Prsenter.getInstance();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView, so this activity stops receiving QuitTestEvent
        // once it is destroyed.
        RxBus.get().unRegister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread when a QuitTestEvent is posted; it re-reads paper_id from the Intent
     * initView used and repeats the same request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuiTestEvent(QuitTestEvent event) {
        Intent intent = getIntent();
        int paper_id = intent.getIntExtra("paper_id", -1);
        mPresenter.getImitate2Datas(String.valueOf(paper_id));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_class_room_list;
    }

    @Override
    protected void initView(Bundle savedInstanceStatenew) {
        // Puts onQuiTestEvent on the bus; keep this paired with the unRegister in onDestroy.
        RxBus.get().register(this);
        mManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(mManager);
        mTestClassRoomAdapter = new TestClassRoomAdapter(this, mDatas, R.layout.item_test_class_room);
        //这个界面的向下隐藏,先不用
        mIvDown.setVisibility(View.GONE);
        mRvList.setAdapter(mTestClassRoomAdapter);
        mTestClassRoomAdapter.setOnItemClickListener(this);
        Intent intent = getIntent();
        String chapter = intent.getStringExtra("chapter");
        mTvTitle.setText(chapter);
        mIvReturn.setVisibility(View.VISIBLE);
        mIvReturn.setOnClickListener(this);
        // Defaults to -1 when the launcher put no paper_id, so the presenter then receives the
        // string "-1".
        int paper_id = intent.getIntExtra("paper_id", -1);
        mPresenter.getImitate2Datas(String.valueOf(paper_id));
        // Both callbacks recompute the bar style, so it follows dragging, flinging and settling
        // alike.
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 在 onScrollStateChanged 中调用颜色处理方法，滑动状态变化时更新标题栏颜色
                resetTitleBackGroudColor();
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 在 onScrolled 中调用颜色处理方法，滑动过程中更新标题栏颜色
                resetTitleBackGroudColor();
            }
        });
        //初始化背景颜色
        onBackGroudWhiteColor();
    }

    //根据滑动的距离改变标题栏的颜色
    private void resetTitleBackGroudColor() {
        // Any offset above zero means the list has left its very top, e.g. 230 picks the orange
        // bar, while exactly 0 restores white.
        if (getScollYDistance() > 0) {
            //改变背景颜色
            onBackGroudOragneColor();
        } else {
            //背景颜色为白色
            onBackGroudWhiteColor();
        }
    }

    //获得recycleview竖直滚动距离的方法
    public int getScollYDistance() {
        // Estimates pixels scrolled as first visible position × that row's height − that row's
        // top, which holds only if every row is as tall as this one. Example: position 2, height
        // 100, top −30 gives 2*100 − (−30) = 230; position 0 with top 0 gives 0.
        int position = mManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = mManager.findViewByPosition(position);
        // No row view is found when nothing is laid out, so an empty list counts as not scrolled.
        if (firstVisiableChildView == null) {
            return 0;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    private void onBackGroudWhiteColor() {
        //这里需要写上标题栏特殊控件背景颜色变化
        //标题栏背景颜色
        mRlTitleBg.setBackgroundColor(getResources().getColor(R.color.white_FFFFFF));
        //标题栏标题颜色
        mTvTitle.setTextColor(getResources().getColor(R.color.black_333333));
        //返回按钮颜色
        mIvReturn.setImageResource(R.mipmap.htbj_life_return_black);
        mIvDown.setBackgroundResource(R.mipmap.htbj_xitong_xia);
    }

    private void onBackGroudOragneColor() {
        //需要写上标题栏特殊控件背景颜色变化
        //标题栏为橙色
        mRlTitleBg.setBackgroundColor(getResources().getColor(R.color.orange_FFFF7736));
        //标题为白色
        mTvTitle.setTextColor(getResources().getColor(R.color.white_FFFFFF));
        //返回按钮颜色
        mIvReturn.setImageResource(R.mipmap.htbj_life_return_white);
        //向下收缩按钮
        mIvDown.setBackgroundResource(R.mipmap.htbj_home_icon_up_jian_tou);
    }

    @Override
    public void show(List<Imitate2Bean> imitateBean) {
        // Replaces rather than appends, so a reload from onQuiTestEvent does not duplicate rows;
        // notifyDataSetChanged then rebinds every row.
        mDatas.clear();
        mDatas.addAll(imitateBean);
        mTestClassRoomAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
        }
    }

    @Override
    public void onGoTestClick(int position) {
        Imitate2Bean imitate2Bean = mDatas.get(position);
        int id = imitate2Bean.getId();
        String papername = imitate2Bean.getPapername();
        Intent intent = new Intent();
        // TestingActivity gets the chosen row's own id under the same paper_id key this screen was
        // launched with, plus its name.
        intent.putExtra("paper_id", id);
        intent.putExtra("paper_name", papername);
        startActivity(TestingActivity.class, intent);
    }

    @Override
    public void onTestReportClick(int position) {
        Imitate2Bean imitate2Bean = mDatas.get(position);
        // Only reachable for rows whose count is above zero, since the adapter hides the report
        // button otherwise.
        Intent intent=new Intent(this, TestReportActivity.class);
        intent.putExtra("paper_id",imitate2Bean.getId());
        startActivity(intent);
    }
}
