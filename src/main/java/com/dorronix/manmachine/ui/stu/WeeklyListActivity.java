/*
 * Lists the user's weekly study reports. initView asks the presenter for the reports and sets up a
 * list adapter. The presenter answers through onWeeklyListSuccess, which stores the list and fills
 * the adapter, or through onWeeklyListEmpty, which shows an empty-state message instead. Tapping a
 * report opens WeeklyNewspaperActivity with that report's id and sign. For a report whose status
 * is "1" it also broadcasts a message-update event over RxBus, and then it marks the row's status
 * in the adapter.
 */
package com.dorronix.manmachine.ui.stu;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.stu.WeeklyContract;
import com.dorronix.manmachine.model.bean.WeekreportBean;
import com.dorronix.manmachine.presenter.stu.WeeklyPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.ui.message.adapter.MessageListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 学习周报列表 ;
 */

public class WeeklyListActivity extends BaseMVPCompatActivity<WeeklyContract.Presenter, WeeklyContract.Model> implements WeeklyContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_return_whiter)
    ImageView ivReturnWhiter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_stu_message)
    ImageView ivStuMessage;
    @BindView(R.id.iv_info_share)
    ImageView ivInfoShare;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_messag)
    TextView tvMessag;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.rv_msg_list)
    RecyclerView rvMsgList;
    @BindView(R.id.srl_msg)
    SmartRefreshLayout srlMsg;
    @BindView(R.id.iv_return_error)
    ImageView ivReturnError;
    @BindView(R.id.iv_return_whiter_error)
    ImageView ivReturnWhiterError;
    @BindView(R.id.ll_msg_list)
    LinearLayout llMsgList;

    /**
     * Starts empty and is replaced by the presenter's list. Item click positions index into it, so
     * it must be the same list the adapter shows; onWeeklyListSuccess passes one reference to
     * both.
     */
    private List<WeekreportBean> mWeekreportBean = new ArrayList<>();
    private MessageListAdapter mMessageListAdapter;   //消息adapter

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // The presenter returned here is the mPresenter used in initView.
        return WeeklyPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivReturn.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.stu_week_title));
        // Requests the report list; the reply arrives through onWeeklyListSuccess or
        // onWeeklyListEmpty.
        mPresenter.weeklyData();
        mMessageListAdapter = new MessageListAdapter(this);
        rvMsgList.setLayoutManager(new LinearLayoutManager(this));
        rvMsgList.setAdapter(mMessageListAdapter);
        mMessageListAdapter.setmItemClickListener(new MessageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {  //item 点击事件
                // Reads the report at the tapped position from mWeekreportBean, so the click
                // relies on the adapter's positions matching that list.
                if (!TextUtils.isEmpty(String.valueOf(mWeekreportBean.get(position).id))) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("weeklyNewId", mWeekreportBean.get(position).id);
                    mBundle.putString("sign", mWeekreportBean.get(position).sign);
                    startActivity(WeeklyNewspaperActivity.class, mBundle);
                    // Only a report whose status is "1" posts the messageUpdata event on RxBus for
                    // other subscribers; the adapter row below is updated for every tapped report
                    // either way.
                    if ("1".equals(mWeekreportBean.get(position).status)) {
                        Event.messageUpdata mEventreadSuccee = new Event.messageUpdata();
                        RxBus.get().send(mEventreadSuccee);
                    }
                    // Runs after the detail screen has been started, whatever the report's status.
                    mMessageListAdapter.upDateStatus(position);
                }
            }
        });
    }

    @Override
    public void onWeeklyListSuccess(List<WeekreportBean> mWeekreportBean) {
        llEmpty.setVisibility(View.GONE);
        rvMsgList.setVisibility(View.VISIBLE);
        this.mWeekreportBean = mWeekreportBean;
        mMessageListAdapter.setmWeekreportdata(mWeekreportBean);
        llMsgList.setBackgroundResource(R.mipmap.unified_background);
    }

    @Override
    public void onWeeklyListEmpty() {
        ivMsg.setBackgroundResource(R.mipmap.htbj_study_zwkc);
        tvMessag.setText("暂无学习周报");
        llEmpty.setVisibility(View.VISIBLE);
        rvMsgList.setVisibility(View.GONE);
        llMsgList.setBackgroundResource(R.color.gray_FFF9F9F9);
    }

    @OnClick(R.id.iv_return)
    protected void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                WeeklyListActivity.this.finish();
                break;
            default:
                break;
        }
    }
}
