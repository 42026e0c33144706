/*
 * Shows the summary of a submitted test and announces that the user has left the test. initView
 * reads the values that TestingActivity.onSubAnswerSucess puts in the intent, caps the elapsed
 * time at the exam length, and formats each value into its string resource. The quit button only
 * finishes the activity. onDestroy then posts a QuitTestEvent on RxBus, so the event goes out
 * whichever way the screen closes.
 */
package com.dorronix.manmachine.ui.answer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.base.activity.BaseCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.util.TimeUitls;
import com.dorronix.manmachine.util.UiUitls;

public class QuitTestActivity extends BaseCompatActivity implements View.OnClickListener {
    @BindView(R.id.tv_test_name)
    TextView mTvTestName;
    @BindView(R.id.tv_total_time)
    TextView mTvTotalTime;
    @BindView(R.id.tv_use_time)
    TextView mTvUseTime;
    @BindView(R.id.tv_remain_time)
    TextView mTvRemainTime;
    @BindView(R.id.tv_test_progress)
    TextView mTvTestProgress;
    @BindView(R.id.tv_answered_count)
    TextView mTvAnsweredCount;
    @BindView(R.id.tv_unanswered_count)
    TextView mTvUnansweredCount;
    @BindView(R.id.btn_quit)
    Button mBtnQuit;

    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // total_time is in minutes, since it is multiplied by 60 * 1000 below to get milliseconds;
        // each missing int or long extra falls back to -1.
        int totalTime = intent.getIntExtra("total_time", -1);
        int progress = intent.getIntExtra("test_progress", -1);
        int answeredCount = intent.getIntExtra("answered_count", -1);
        int unAnsweredCount = intent.getIntExtra("unanswered_count", -1);
        long useTime = intent.getLongExtra("use_time", -1);
        // The product is formed in int and then widened to long; for example, 90 minutes gives
        // 5,400,000 ms.
        long maxUseTime = totalTime * 60 * 1000;
        // Capping keeps the remaining time from going below zero; with 90 minutes and a used time
        // of 6,000,000 ms, the used time becomes 5,400,000 and the remaining time 0.
        if (useTime > maxUseTime) {
            useTime = maxUseTime;
        }
        String testName = intent.getStringExtra("paper_name");

        mTvTestName.setText(testName);
        mTvTotalTime.setText(String.format(getString(R.string.test_total_time), totalTime));
        mTvTestProgress.setText(String.format(getString(R.string.answered_progress), progress));

        mTvUseTime.setText(String.format(getString(R.string.answered_time), TimeUitls.milliseconds2Minute(useTime)));

        // The remaining time is the limit minus the capped used time; for example, 90 minutes with
        // 1,800,000 ms used leaves 3,600,000 ms for milliseconds2Minute.
        long remianTime = totalTime * 60 * 1000 - useTime;
        long remainMinute = TimeUitls.milliseconds2Minute(remianTime);
        mTvRemainTime.setText(String.format(getString(R.string.remain_time), remainMinute));
        mTvAnsweredCount.setText(String.format(getString(R.string.answered_num), answeredCount));
        mTvUnansweredCount.setText(String.format(getString(R.string.un_answered_nun), unAnsweredCount));

        // This activity is the only click listener, and onClick reacts only to btn_quit.
        mBtnQuit.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        UiUitls.setWindowStatusBarColor(this, getResources().getColor(R.color.orange_EF865C));
        return R.layout.activity_quit_test;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_quit:
                // finish leads to onDestroy, which is where the quit event is sent.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        //发送这个事件用户退出考试
        RxBus.get().send(new QuitTestEvent());
        // The event is posted before super.onDestroy, while the activity is still intact.
        super.onDestroy();
    }
}
