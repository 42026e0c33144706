/*
 * Simulation-mode test screen built on BaseTestActivity. initView loads the paper with type
 * "simulation". subMineAnswer records the end time and submits the answers as type "real", with
 * start and end times in seconds. On success it opens QuitTestActivity with the exam length,
 * progress, used time and answered counts, then finishes; on failure it shows a toast.
 */
package com.dorronix.manmachine.ui.answer;

import android.content.Intent;
import android.os.Bundle;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.answer.TestingContract;
import com.dorronix.manmachine.sdk.utils.ToastUtils;

public class TestingActivity extends BaseTestActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // super.initView runs first; mPresenter and mPaperID come from the base class.
        mPresenter.getTests(String.valueOf(mPaperID), "simulation");
    }

    @Override
    public void subMineAnswer() {
        String answerJson = ((TestingContract.Presenter) mPresenter).getAnswerJson(mTestBeans);
        // The end time is kept in the field because onSubAnswerSucess reuses it to compute
        // use_time.
        mEntTestTime = System.currentTimeMillis();
        // Millisecond timestamps become whole seconds by integer division; 123,456 ms becomes 123.
        mPresenter.subMineAnswer("real", String.valueOf(mPaperID), mStartTestTime / 1000, mEntTestTime / 1000, answerJson);
    }

    @Override
    public void onSubAnswerSucess() {
        Intent intent = getIntent();
        Intent startIntent = new Intent(this, QuitTestActivity.class);
        String testName = intent.getStringExtra("paper_name");
        // QuitTestActivity reads this value as minutes.
        startIntent.putExtra("total_time", mNewTestBean.getExamlen());
        startIntent.putExtra("test_progress", mProgressBar.getProgress());
        // use_time is a long in milliseconds, matching getLongExtra on the receiving side.
        startIntent.putExtra("use_time", mEntTestTime - mStartTestTime);
        startIntent.putExtra("paper_name", testName);

        int unAnsweredCount = ((TestingContract.Presenter) mPresenter).getUnAnsweredCount(mTestBeans);
        // The answered count is the total number of questions minus the unanswered ones.
        startIntent.putExtra("answered_count", mTestBeans.size() - unAnsweredCount);
        startIntent.putExtra("unanswered_count", unAnsweredCount);
        startActivity(startIntent);
        // Finishing keeps the back key from returning to the submitted test.
        finish();
    }

    @Override
    public void onSubAnswerFailed() {
        ToastUtils.showToast(R.string.sub_answer_failed);
    }
}
