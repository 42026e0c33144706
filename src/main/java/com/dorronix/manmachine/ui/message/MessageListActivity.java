/*
 * Shows the system message list and opens course details from it. On start it sets the title, asks
 * the presenter for messages, and wires up a RecyclerView adapter and a pull-to-refresh layout;
 * each pull asks for messages again. The presenter answers through onMessageChildSuccess or
 * onMessageChildEmpty. onMessageChildSuccess fills both the local list and the adapter from the
 * same data. onMessageChildEmpty swaps the list for the empty view. Tapping a course message
 * (category 2) opens CourseInfoActivity with its course id, a course type and a class type taken
 * from its price, and the back arrow closes the screen.
 */
package com.dorronix.manmachine.ui.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.message.MessageChildContract;
import com.dorronix.manmachine.model.bean.MessageBean;
import com.dorronix.manmachine.presenter.message.MessageChildPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.ui.course.CourseInfoActivity;
import com.dorronix.manmachine.ui.message.adapter.MessageChildListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseMVPCompatActivity<MessageChildContract.Presenter, MessageChildContract.Model> implements MessageChildContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_return_whiter)
    ImageView ivReturnWhiter;
    @BindView(R.id.iv_return_error)
    ImageView ivReturnError;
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
    @BindView(R.id.rv_msg_list)
    RecyclerView rvMsgList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.srl_msg)
    SmartRefreshLayout srlMsg;
    @BindView(R.id.iv_return_whiter_error)
    ImageView ivReturnWhiterError;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_messag)
    TextView tvMessag;
    @BindView(R.id.ll_msg_list)
    LinearLayout llMsgList;
    private MessageChildListAdapter mMessageListAdapter;
    /**
     * Copy of the adapter's rows that is read by click position. It must be refilled whenever the
     * adapter's data is, or a click would read the wrong message or go out of range.
     */
    List<MessageBean> mMessageList = new ArrayList<>();

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // Supplies the presenter whose messageListData call loads messages and reports back
        // through the two View callbacks below.
        return MessageChildPresenter.newInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivReturn.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.msg_sysmesssge));
        mPresenter.messageListData();

        mMessageListAdapter = new MessageChildListAdapter(this);
        rvMsgList.setLayoutManager(new LinearLayoutManager(this));
        rvMsgList.setAdapter(mMessageListAdapter);
        // The adapter forwards clicks only for category 2 rows, so the category check below
        // repeats that filter.
        mMessageListAdapter.setmItemClickListener(new MessageChildListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if (mMessageList.get(position).category == 2) {
                    //课程
                    Bundle bundle = new Bundle();
                    // Any type other than exactly "normal", null included, is sent as a classroom
                    // course.
                    if ("normal".equals(mMessageList.get(position).type)) {
                        //普通
                        bundle.putString("course_type", "normal");
                    } else {
                        //课堂
                        bundle.putString("course_type", "classroom");
                    }
                    // Appending an empty string turns the course id into text, whatever its field
                    // type.
                    bundle.putString("course_id", mMessageList.get(position).courseid + "");
                    // Only the exact text "0.00" gives classType 0. Any other price text, such as
                    // "0" or "9.90", gives -1.
                    if (mMessageList.get(position).price.equals("0.00")) {
                        bundle.putInt("classType", 0);
                    } else {
                        bundle.putInt("classType", -1);
                    }
                    startNewActivity(CourseInfoActivity.class, bundle);
                }
            }
        });
        // Load-more is switched off, so the list is only ever reloaded as a whole by pulling down.
        srlMsg.setEnableLoadMore(false);
        srlMsg.autoRefresh();
        srlMsg.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh indicator after a 2000 ms delay, whether or not the reload has
                // answered by then, and then asks the presenter to load again.
                srlMsg.finishRefresh(2000);
                mPresenter.messageListData();
            }
        });
    }

    @Override
    public void onMessageChildSuccess(List<MessageBean> messageBeans) {
        llEmpty.setVisibility(View.GONE);
        rvMsgList.setVisibility(View.VISIBLE);

        // Clearing before adding keeps this list the same size and order as the adapter's list,
        // which setmWeekreportdata also replaces. Tapped positions therefore point to the same
        // message in both.
        mMessageList.clear();
        mMessageList.addAll(messageBeans);
        mMessageListAdapter.setmWeekreportdata(messageBeans);
        llMsgList.setBackgroundResource(R.mipmap.unified_background);
    }

    @Override
    public void onMessageChildEmpty() {
        // Hides the list and shows the empty layout, and switches the background to a plain colour
        // instead of the image used when messages exist.
        llEmpty.setVisibility(View.VISIBLE);
        rvMsgList.setVisibility(View.GONE);
        llMsgList.setBackgroundResource(R.color.gray_FFF9F9F9);
    }

    @OnClick(R.id.iv_return)
    protected void onClickView(View view) {
        // Only the back arrow is bound to this handler, so every other id falls through to
        // default.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            default:
                break;
        }
    }
}
