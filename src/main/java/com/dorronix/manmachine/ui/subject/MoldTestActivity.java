/*
 * Mock-test entry screen: the "choose_id" extra is sent to the presenter as a string, and the
 * returned entries fill up to three difficulty cards. mTestentryBeans is shared between the
 * success callback and getMyToken. Tapping a card before data arrive, or tapping a card past the
 * list's end, does nothing. A card tap opens AblitiyTestActivity with that entry's id and logs an
 * analytics event. The skip button sends the close event that MedicalChooseActivity listens for,
 * logs, and finishes this screen.
 */
package com.dorronix.manmachine.ui.subject;

import android.content.Intent;
import android.graphics.Color;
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
import com.dorronix.manmachine.contract.subject.MoldTestContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.model.bean.TestentryBean;
import com.dorronix.manmachine.presenter.subject.MoldTestPersenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.ui.answer.AblitiyTestActivity;
import com.dorronix.manmachine.ui.login.LoginActivity;
import com.dorronix.manmachine.util.MobclickAgentUtils;
import com.dorronix.manmachine.util.UiUitls;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * describe: 模考界面
 *
 */
public class MoldTestActivity extends BaseMVPCompatActivity<MoldTestContract.Presenter, MoldTestContract.Model> implements MoldTestContract.View {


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
    @BindView(R.id.ll_mild_diagnosis)
    LinearLayout llMildDiagnosis;
    @BindView(R.id.ll_moderate_diagnosis)
    LinearLayout llModerateDiagnosis;
    @BindView(R.id.ll_depth_diagnosis)
    LinearLayout llDepthDiagnosis;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.iv_mild_diagnosis)
    ImageView ivMildDiagnosis;
    @BindView(R.id.iv_moderate_diagnosis)
    ImageView ivModerateDiagnosis;
    @BindView(R.id.iv_depth_diagnosis)
    ImageView ivDepthDiagnosis;
    @BindView(R.id.tv_mild_diagnosis)
    TextView tvMildDiagnosis;
    @BindView(R.id.tv_mild_questions)
    TextView tvMildQuestions;
    @BindView(R.id.tv_moderate_diagnosis)
    TextView tvModerateDiagnosis;
    @BindView(R.id.tv_questions_moderate)
    TextView tvQuestionsModerate;
    @BindView(R.id.tv_depth_diagnosis)
    TextView tvDepthDiagnosis;
    @BindView(R.id.tv_questions_depth)
    TextView tvQuestionsDepth;
    /**
     * Taken from the "choose_id" extra, and 0 when the key is missing.
     */
    private int id;

    private Bundle mBundle;

    /**
     * Stays null until onTestentrySuccess runs; getMyToken reads it by card index.
     */
    private List<TestentryBean> mTestentryBeans;


    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return MoldTestPersenter.newInstance();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        ivReturn.setVisibility(View.VISIBLE);
        // Makes the title bar background transparent, then sets the fixed title text.
        rlTitleBg.setBackgroundColor(Color.TRANSPARENT);
        tvTitle.setText("模考");
        mBundle = getIntent().getExtras();
        id = mBundle.getInt("choose_id", 0);
        // The int is sent in decimal text form, so id 5 becomes "5".
        mPresenter.testentryData(String.valueOf(id));
    }

    @Override
    protected int getLayoutId() {
        UiUitls.setTrasn(this);
        return R.layout.activty_mold_test;
    }

    @OnClick({R.id.tv_skip, R.id.iv_return, R.id.ll_mild_diagnosis, R.id.ll_moderate_diagnosis, R.id.ll_depth_diagnosis})
    public void onClickView(View view) {
        // When the token is empty, the login screen is opened but the branch does not stop there:
        // the close event, the analytics call and finish() run whether or not the user is logged
        // in.
        if (view.getId() == R.id.tv_skip) {
            if (TextUtils.isEmpty(AccountManage.getToken())) {
                startActivity(LoginActivity.class);
            }
            // This close event makes MedicalChooseActivity finish too, because it subscribes to
            // this event type.
            RxBus.get().send(new Event.finshExaminationChooseActivityClass());
            //统计埋点
            MobclickAgentUtils.addBuriedPoint(this, "MMC1_02");
            finish();
        }
        // Each check is separate, but the ids differ, so at most one branch runs per click.
        if (view.getId() == R.id.iv_return) {
            finish();
        }
        // The three cards map to indices 0, 1 and 2, matching the order onTestentrySuccess uses to
        // fill them.
        if (view.getId() == R.id.ll_mild_diagnosis) {
            getMyToken(0);
        }
        if (view.getId() == R.id.ll_moderate_diagnosis) {
            getMyToken(1);
        }
        if (view.getId() == R.id.ll_depth_diagnosis) {
            getMyToken(2);
        }
    }

    /**
     * Index 0 fills the mild card, 1 the moderate card, 2 the depth card; a card without an entry
     * is hidden. Counts get a "题" suffix, e.g. papernum 20 shows as "20题".
     */
    @Override
    public void onTestentrySuccess(List<TestentryBean> testentryBeans) {
        mTestentryBeans = testentryBeans;
        // With two entries, for example, sizes 2 > 0 and 2 > 1 show the mild and moderate cards,
        // and 2 > 2 fails so the depth card is hidden.
        llMildDiagnosis.setVisibility(testentryBeans.size() > 0 ? View.VISIBLE : View.GONE);
        llModerateDiagnosis.setVisibility(testentryBeans.size() > 1 ? View.VISIBLE : View.GONE);
        llDepthDiagnosis.setVisibility(testentryBeans.size() > 2 ? View.VISIBLE : View.GONE);
        if (testentryBeans.size() > 0) {
            tvMildDiagnosis.setText(testentryBeans.get(0).testtype);
            tvMildQuestions.setText(testentryBeans.get(0).papernum + "题");
        }
        if (testentryBeans.size() > 1) {
            tvModerateDiagnosis.setText(testentryBeans.get(1).testtype);
            tvQuestionsModerate.setText(testentryBeans.get(1).papernum + "题");
        }
        if (testentryBeans.size() > 2) {
            tvDepthDiagnosis.setText(testentryBeans.get(2).testtype);
            tvQuestionsDepth.setText(testentryBeans.get(2).papernum + "题");
        }
    }

    /***
     * 打开所选难度对应的试卷
     *
     * @param num 难度序号（0 轻度，1 中度，2 深度）
     */
    private void getMyToken(int num) {
        // Guards both the pre-data state and short lists: with two entries, num 2 fails 2 > 2 and
        // the tap is ignored.
        if (mTestentryBeans != null && mTestentryBeans.size() > num) {
            TestentryBean bean = mTestentryBeans.get(num);
            Intent intent = new Intent(this, AblitiyTestActivity.class);
            // AblitiyTestActivity receives the entry's id under the "paper_id" key.
            intent.putExtra("paper_id", bean.id);
            startActivity(intent);
            Map<String, String> stringMap = new HashMap<>();
            // The question count is logged as a string under "QuestionsNum", after the test screen
            // has been started.
            stringMap.put("QuestionsNum", String.valueOf(mTestentryBeans.get(num).papernum));
            //统计埋点
            MobclickAgentUtils.addBuriedPoint_Map(this, "MMC1_03", stringMap);
        }
    }
}
