/*
 * Runs an ability test on the shared test screen: on start it asks the presenter for this paper's
 * questions, and on submit it makes a visitor code from the clock and sends it with the answers as
 * JSON. On success it opens the learning diagnosis screen with the same visitor code and paper id,
 * then closes. mVisitorCode is set in subMineAnswer and read in onSubAnswerSucess, so a submit
 * must come before the success callback.
 */
package com.dorronix.manmachine.ui.answer;

import android.os.Bundle;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.answer.TestingContract;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.sdk.utils.LogUtils;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.util.MobclickAgentUtils;

public class AblitiyTestActivity extends BaseTestActivity {
    private String mVisitorCode;

    @Override
    public void onSubAnswerSucess() {
        IntentEvenManager.intentLearningDiagnosisActivity(this, mVisitorCode, String.valueOf(mPaperID));
        MobclickAgentUtils.addBuriedPoint(this, "MMC1_04");
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mPresenter.getAblityTests(String.valueOf(mPaperID));
    }

    @Override
    public void subMineAnswer() {
        //生成访客码
        String currentTimeMillis = String.valueOf(System.currentTimeMillis());
        // Keeps the last 10 digits of the millisecond clock, e.g. 1712345678901 gives
        // "2345678901".
        mVisitorCode = currentTimeMillis.substring(currentTimeMillis.length() - 10);
        // Only the first digit is checked: a leading zero is swapped for a 2, so 1690123456789
        // gives "0123456789" and then "2123456789", still 10 digits.
        if (mVisitorCode.charAt(0) == '0') {
            mVisitorCode = mVisitorCode.substring(1);
            mVisitorCode = 2 + mVisitorCode;
        }
        LogUtils.e("visitorCode: " + mVisitorCode);
        String ablityTestAnswerJson = ((TestingContract.Presenter) mPresenter).getAblityTestAnswerJson(mTestBeans);
        LogUtils.e("ablityTestAnswerJson: " + ablityTestAnswerJson);
        LogUtils.e("mPaperID: " + mPaperID);
        mPresenter.subAblityTestAnswer(mVisitorCode, String.valueOf(mPaperID), ablityTestAnswerJson);
    }

    @Override
    public void onSubAnswerFailed() {
        ToastUtils.showToast(R.string.sub_answer_failed);
    }
}
