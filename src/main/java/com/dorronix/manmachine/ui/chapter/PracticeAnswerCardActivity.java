/*
 * Shows a practice paper's questions as a five-column answer card, built from a JSON list passed
 * in the launching intent. Tapping a cell returns that cell's position to the caller with result
 * code 1 and closes the screen. The redo button opens a centered confirmation popup, but only when
 * at least one question was answered. Confirming closes the popup and asks the presenter to reset
 * the paper; the onRedo callback then posts two bus events and finishes. While the popup is up the
 * window is dimmed to alpha 0.3, and the popup's dismiss listener restores it to 1.
 */
package com.dorronix.manmachine.ui.chapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.chapter.ReDoContract;
import com.dorronix.manmachine.model.bean.DoTestEvent;
import com.dorronix.manmachine.model.bean.ReDoEvent;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.presenter.course.ReDoPresenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.util.JsonUtils;
import com.dorronix.manmachine.util.UiUitls;
import com.dorronix.manmachine.view.OnRecycleItemClickListener;

import java.util.List;

public class PracticeAnswerCardActivity extends BaseMVPCompatActivity<ReDoContract.Prsenter,ReDoContract.Model>
        implements OnRecycleItemClickListener,View.OnClickListener, PopupWindow.OnDismissListener, ReDoContract.View {

    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_down)
    ImageView mIvDown;
    @BindView(R.id.iv_stu_message)
    ImageView mIvStuMessage;
    @BindView(R.id.rl_title_bg)
    RelativeLayout mRlTitleBg;
    @BindView(R.id.rv_answers)
    RecyclerView mRvAnswers;
    @BindView(R.id.tv_re_do)
    TextView mTvReDo;
    /**
     * Set to true once any decoded question reports itself answered; it both gates the redo dialog
     * and picks the redo text color.
     */
    private boolean mAnswered = false;
    /**
     * Created lazily by getReDoDialog on first use and reused afterwards.
     */
    private PopupWindow mReDoDialog;
    /**
     * Is -1 when the launching intent has no paper id; it is sent as a string to resetTest.
     */
    private int mPaperID;
    /**
     * Read from the "come_from" extra, defaulting to 1, and carried unchanged in the ReDoEvent.
     */
    private int mReDoNum;



    @Override
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String beansStr = intent.getStringExtra("test_beans");
        String test_name = intent.getStringExtra("test_name");
        mPaperID = intent.getIntExtra("test_paperid", -1);
        mReDoNum = intent.getIntExtra("come_from", 1);
        boolean showRedo = intent.getBooleanExtra("show_redo",true);
        if(showRedo){
            mTvReDo.setVisibility(View.VISIBLE);
        }else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            mTvReDo.setVisibility(View.INVISIBLE);
        }

        mTvReDo.setOnClickListener(this);
        mTvTitle.setText(test_name);

        mIvReturn.setVisibility(View.VISIBLE);
        mIvReturn.setOnClickListener(this);

        // The scan stops at the first answered question; a null or empty list leaves mAnswered
        // false.
        List<TestBean> beans = JsonUtils.json2List(beansStr, TestBean.class);
        if(beans != null && beans.size() > 0){
            for (TestBean test : beans) {
                if(test.isAnswered()){
                    mAnswered = true;
                    break;
                }
            }
        }
        // Gray signals that redo is inert; onClick ignores taps on it while mAnswered is false.
        mTvReDo.setTextColor(getResources().getColor(mAnswered ? R.color.black_333333 : R.color.gray_C0C0C0));

        // Five columns laid out vertically, so questions fill rows left to right.
        GridLayoutManager manager = new GridLayoutManager(this,5,LinearLayout.VERTICAL,false);
        mRvAnswers.setLayoutManager(manager);
        RvAnswersAdapter answersAdapter = new RvAnswersAdapter(this, beans, R.layout.item_recycle_answers);
        answersAdapter.setOnRecycleItemClickListener(this);
        mRvAnswers.setAdapter(answersAdapter);
    }

    @Override
    public void onRecycleItemClick(int position) {
        Intent intent = new Intent();
        intent.putExtra("pager_position",position);
        // The tapped adapter position travels back in the "pager_position" extra.
        setResult(1,intent);
        finish();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_re_do:
                if(mAnswered) {
                    showReDoDialog();
                }
                break;
            // These two ids belong to views in the popup, which register this activity as their
            // listener in getReDoDialog.
            case R.id.tv_re_sure:
                closeReDoDialog();
                // 重做
                mPresenter.resetTest(String.valueOf(mPaperID));
                break;
            case R.id.tv_re_cancel:
                closeReDoDialog();
                break;
        }
    }

    /**
     * 关闭重做
     */
    private void closeReDoDialog() {
        PopupWindow reDoDialog = getReDoDialog();
        // The isShowing check makes repeated close calls harmless.
        if(reDoDialog != null && reDoDialog.isShowing()){
            reDoDialog.dismiss();
        }
    }

    /**
     * 显示重做
     */
    private void showReDoDialog() {
        PopupWindow reDoDialog = getReDoDialog();
        // Skipping an already showing popup prevents stacking it or dimming the window twice.
        if(reDoDialog != null && !reDoDialog.isShowing()){
            reDoDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0,0);
            setWindowAlpha(0.3f);
        }
    }

    /**
     * Exactly 1.0 clears the dim flag and any other value sets it, so only passing 1f fully undims
     * the window.
     */
    private void setWindowAlpha(float v) {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = v;
        if(v==1.0f){
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }else{
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(params);
    }

    /**
     * Built once: the width is two thirds of the screen width (0.667 × 1080 = 720 px), and the
     * height is a fixed fraction of the screen height.
     */
    private PopupWindow getReDoDialog() {
        if(mReDoDialog == null){
            View dialogView = View.inflate(this, R.layout.dailog_redo_practice_alert, null);
            TextView sure = (TextView) dialogView.findViewById(R.id.tv_re_sure);
            TextView cancel = (TextView)dialogView.findViewById(R.id.tv_re_cancel);
            TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_dialog_title);
            sure.setOnClickListener(this);
            cancel.setOnClickListener(this);
            mReDoDialog = new PopupWindow(this);
            int width = UiUitls.getScreenWidth();
            int height = UiUitls.getScreenHeight();
            mReDoDialog.setWidth((int) (width * 0.66666666666666666667f));
            mReDoDialog.setHeight((int) (height * 0.19490255f));
            mReDoDialog.setContentView(dialogView);
            // A transparent background drawable lets the inflated layout supply the popup's
            // visible shape.
            mReDoDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Taps outside the popup do not dismiss it, so it closes only through its sure or
            // cancel button.
            mReDoDialog.setOutsideTouchable(false);
            mReDoDialog.setOnDismissListener(this);
        }
        return mReDoDialog;
    }

    @Override
    public void onDismiss() {
        // Runs on every dismissal path, returning the window to full opacity.
        setWindowAlpha(1f);
    }

    @Override
    public void onRedo() {
        // 重做
        DoTestEvent doTestEvent =new DoTestEvent();
        // DoTestEvent is posted before ReDoEvent, and both are sent before this screen finishes.
        RxBus.get().send(doTestEvent);
        ReDoEvent event = new ReDoEvent(mReDoNum);
        RxBus.get().send(event);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_answer_card;
    }

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return ReDoPresenter.newInstance();
    }
}
