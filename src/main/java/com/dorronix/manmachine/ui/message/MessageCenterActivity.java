/*
 * Shows a message center with two rows, one for notices and one for the weekly report, each with a
 * title, a time and an icon that changes for unread entries. Opening the screen starts a pull-down
 * refresh, and its listener asks the presenter for the message list. The result arrives in
 * onchoolBannerSuccess, which caches the list and fills the notice row from entry 0 and the report
 * row from entry 1. Row taps then read the cache to open the notice list or the weekly report, and
 * the activity registers itself on RxBus.
 */
package com.dorronix.manmachine.ui.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.dorronix.manmachine.contract.message.MessageCenterContract;
import com.dorronix.manmachine.model.bean.MessageListBean;
import com.dorronix.manmachine.presenter.message.MessageCenterPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.ui.stu.WeeklyNewspaperActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterActivity extends BaseMVPCompatActivity<MessageCenterContract.Presenter, MessageCenterContract.Model> implements MessageCenterContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_return_whiter)
    ImageView ivReturnWhiter;
    @BindView(R.id.iv_return_error)
    ImageView ivReturnError;
    @BindView(R.id.iv_return_whiter_error)
    ImageView ivReturnWhiterError;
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
    @BindView(R.id.img_msg_ico)
    ImageView imgMsgIco;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_msg_title)
    LinearLayout llMsgTitle;
    @BindView(R.id.tv_msg_subtitle)
    TextView tvMsgSubtitle;
    @BindView(R.id.ll_msg_subtitle)
    RelativeLayout llMsgSubtitle;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.img_stu_ico)
    ImageView imgStuIco;
    @BindView(R.id.tv_stu_time)
    TextView tvStuTime;
    @BindView(R.id.ll_stu_title)
    LinearLayout llStuTitle;
    @BindView(R.id.tv_stu_subtitle)
    TextView tvStuSubtitle;
    @BindView(R.id.ll_stu_subtitle)
    RelativeLayout llStuSubtitle;
    @BindView(R.id.rl_stu)
    RelativeLayout rlStu;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Cache of the last result: index 0 feeds the notice row and index 1 the report row. It is
     * empty until the first success, so report-row taps do nothing before then.
     */
    private List<MessageListBean> mMessageListBean = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        RxBus.get().register(this);
        ivReturn.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.msg_center));
        // Only pull-down refresh is used, and load-more is turned off.
        srlRefresh.setEnableLoadMore(false);
        srlRefresh.autoRefresh();
        // 刷新
        srlRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Ends the refresh indicator after 2000 ms regardless of when the presenter
                // replies, so the spinner timing and the data arrival are independent.
                srlRefresh.finishRefresh(2000);
                mPresenter.messageListData();
            }
        });
    }


    @Override
    @NonNull
    public BasePresenter initPresenter() {
        return MessageCenterPresenter.newInstance();
    }

    @OnClick({R.id.rl_msg, R.id.rl_stu, R.id.iv_return})
    public void onClickItem(View view) {
        // The icon is switched to its read form locally right away, and a messageUpdata event is
        // posted so RxBus subscribers can update their own unread state.
        if (view.getId() == R.id.rl_msg) {
            startActivity(MessageListActivity.class);
            imgMsgIco.setBackgroundResource(R.mipmap.htbj_news_tongzhi);
            Event.messageUpdata messageUpdata = new Event.messageUpdata();
            RxBus.get().send(messageUpdata);
        }
        if (view.getId() == R.id.rl_stu) {
            // Uses the cached entry at index 1. For example, weekreport_id "12" puts weeklyNewId
            // 12 and that entry's sign into the bundle and opens the weekly report. An empty id
            // shows that entry's title as a toast instead. A non-numeric id makes Integer.valueOf
            // throw NumberFormatException.
            if (mMessageListBean.size() > 0 && !TextUtils.isEmpty(mMessageListBean.get(1).weekreport_id)) {
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(mMessageListBean.get(1).weekreport_id))
                    bundle.putInt("weeklyNewId", Integer.valueOf(mMessageListBean.get(1).weekreport_id));
                bundle.putString("sign", mMessageListBean.get(1).sign);
                startActivity(WeeklyNewspaperActivity.class, bundle);
                imgStuIco.setBackgroundResource(R.mipmap.htbj_news_baogao);
            } else if (mMessageListBean.size() > 0) {
                ToastUtils.showToast(mMessageListBean.get(1).title);
            }
        }
        if (view.getId() == R.id.iv_return) {
            finish();
        }

    }

    @Override
    public void onchoolBannerSuccess(List<MessageListBean> listBeanList) {
        // Clear then addAll replaces the cache on each refresh rather than adding to it.
        mMessageListBean.clear();
        mMessageListBean.addAll(listBeanList);
        tvMsgSubtitle.setText(listBeanList.get(0).title);
        tvStuTime.setText(listBeanList.get(1).update_time);
        tvTime.setText(listBeanList.get(0).update_time);
        tvStuSubtitle.setText(listBeanList.get(1).title);
        // A status of "1" picks the new-message icon. Any other value, including null, picks the
        // plain one, because "1".equals(null) is false.
        if ("1".equals(listBeanList.get(0).status)) {
            imgMsgIco.setBackgroundResource(R.mipmap.htbj_news_tongzhi_new);
        } else {
            imgMsgIco.setBackgroundResource(R.mipmap.htbj_news_tongzhi);
        }
        if ("1".equals(listBeanList.get(1).status)) {
            imgStuIco.setBackgroundResource(R.mipmap.htbj_news_baogao_new);
        } else {
            imgStuIco.setBackgroundResource(R.mipmap.htbj_news_baogao);
        }

    }
}
