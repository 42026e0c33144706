/*
 * Lists the reports of one paper and opens a single report's result on tap. initView reads
 * paper_id from the launching Intent, sets up the list and its row click handler, then requests
 * the reports from the presenter. showTestReports refills the list and swaps between the list and
 * the empty placeholder. Scrolling estimates the list's offset and toggles the title bar between a
 * white and an orange style.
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
import com.dorronix.manmachine.contract.imitate.TestReportContract;
import com.dorronix.manmachine.model.bean.TestReportBean;
import com.dorronix.manmachine.presenter.imitate.TestReportPrsenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.ui.answer.TestResultActivity;
import com.dorronix.manmachine.view.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TestReportActivity extends BaseMVPCompatActivity<TestReportContract.Prsenter, TestReportContract.Model> implements View.OnClickListener, TestReportContract.View {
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
     * Filled in place by showTestReports; the row click handler indexes it with the position the
     * adapter reports.
     */
    private List<TestReportBean> mDatas = new ArrayList<>();
    private TestReportAdapter mAdapter;
    @BindView(R.id.tv_empty)
    View mTvEmpty;
    private LinearLayoutManager mManager;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return TestReportPrsenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTvTitle.setText(R.string.test_report);
        mIvReturn.setVisibility(View.VISIBLE);
        mIvReturn.setOnClickListener(this);
        Intent intent = getIntent();
        // -1 when the launcher supplied no paper_id; the request then carries "-1".
        int paper_id = intent.getIntExtra("paper_id", -1);
        mManager = new LinearLayoutManager(this);
        mRvList.setLayoutManager(mManager);
        mAdapter = new TestReportAdapter(this, mDatas, R.layout.item_recycle_test_report);
        mAdapter.setOnRecycleItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onRecycleItemClick(int position) {
                // The report's own id is forwarded under the key paper_id, so TestResultActivity
                // receives this report's id rather than the paper_id this screen was opened with.
                TestReportBean testReportBean = mDatas.get(position);
                Intent intent = new Intent();
                intent.putExtra("paper_id", testReportBean.getId());
                startActivity(TestResultActivity.class,intent);
            }
        });
        mRvList.setAdapter(mAdapter);
        // mAdapter is assigned above before this request is made, so showTestReports finds it
        // ready.
        mPresenter.getTestReports(String.valueOf(paper_id));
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
        // A positive offset means the list has scrolled away from the top; 0, which includes the
        // empty-list case, keeps the bar white.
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
        // Offset estimate is first visible position × its height − its top, valid only when all
        // rows are equally tall; e.g. position 1, height 120, top −20 gives 120 + 20 = 140.
        int position = mManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = mManager.findViewByPosition(position);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
        }
    }

    @Override
    public void showTestReports(List<TestReportBean> testReportBeans) {
        // Clearing first makes each result a full replacement, not an append.
        mDatas.clear();
        mDatas.addAll(testReportBeans);
        mAdapter.notifyDataSetChanged();
        // An empty result shows mTvEmpty and hides the list, and one or more reports do the
        // reverse. INVISIBLE keeps the hidden view's space in the layout.
        if (mDatas.size()>0){
            mTvEmpty.setVisibility(View.INVISIBLE);
            mRvList.setVisibility(View.VISIBLE);
        }else {
            mTvEmpty.setVisibility(View.VISIBLE);
            mRvList.setVisibility(View.INVISIBLE);
        }
    }
}
