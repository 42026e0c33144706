/*
 * Shows the payment-success screen with a white title on an orange bar and offers several ways
 * out. Every exit (either return icon, myIndent or tvViewMyCourse) posts a
 * finshExaminationChooseActivityClass event on RxBus and then finishes. Only tvViewMyCourse also
 * opens the order details for the payid it was launched with.
 */
package com.dorronix.manmachine.ui.course.buy;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.intent.IntentEvenManager;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;

public class PaySucceedActivity extends BaseMVPCompatActivity {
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
    @BindView(R.id.tvBuySuccess)
    TextView tvBuySuccess;
    @BindView(R.id.tvNotify)
    TextView tvNotify;
    @BindView(R.id.llSms)
    LinearLayout llSms;
    @BindView(R.id.myIndent)
    TextView myIndent;
    @BindView(R.id.tvViewMyCourse)
    TextView tvViewMyCourse;

    private Bundle mBundle;
    /**
     * Read once in initView; Bundle.getInt gives 0 when "payid" is absent.
     */
    private int payId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Expects non-null extras; a launch with no extras throws on the next line.
        mBundle = getIntent().getExtras();
        payId = mBundle.getInt("payid");
        // Only the white return icon is made visible, matching the white title on the orange
        // background set below.
        ivReturnWhiter.setVisibility(View.VISIBLE);
        tvTitle.setText(getResources().getText(R.string.pay_succeed_title));
        tvTitle.setTextColor(getResources().getColor(R.color.white_FFFFFFFF));
        rlTitleBg.setBackgroundColor(getResources().getColor(R.color.orange_FFFF7736));
    }

    @OnClick({R.id.iv_return, R.id.iv_return_whiter, R.id.myIndent, R.id.tvViewMyCourse})
    protected void onClickView(View v) {
        // The three ifs are independent, but a view has a single id, so at most one of them runs
        // per click.
        if (v.getId() == R.id.iv_return || v.getId() == R.id.iv_return_whiter) {
            Event.finshExaminationChooseActivityClass finshExaminationChooseActivity = new Event.finshExaminationChooseActivityClass();
            // Every exit sends the same event type, so subscribers cannot tell which button was
            // used.
            RxBus.get().send(finshExaminationChooseActivity);
            finish();
        }
        if (v.getId() == R.id.myIndent) {
            Event.finshExaminationChooseActivityClass finshExaminationChooseActivity = new Event.finshExaminationChooseActivityClass();
            RxBus.get().send(finshExaminationChooseActivity);
            finish();
        }
        if (v.getId() == R.id.tvViewMyCourse) {
            Event.finshExaminationChooseActivityClass finshExaminationChooseActivity = new Event.finshExaminationChooseActivityClass();
            RxBus.get().send(finshExaminationChooseActivity);
            finish();
            // Runs after finish(), which only schedules the close, so the details screen still
            // starts with payId.
            IntentEvenManager.intentOrderFormDetailsActivity(this, payId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_succeed;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}
