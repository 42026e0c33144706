/*
 * Runs a timed exam screen: the presenter's questions appear one per page in a ViewPager, a bar
 * tracks how many are answered, and a countdown submits the paper when time runs out. The
 * presenter calls showTests, which sets mNewTestBean and mTestBeans for the navigation, progress
 * and submit code, installs the page listener and, if the rules were seen before, posts run() to
 * open the rules popup. On a first test the cover view must be tapped before the rules appear.
 * Dismissing the rules starts the countdown. Submission goes through subTestPaper to the
 * subclass's subMineAnswer, either after an unanswered-check popup or directly when time ends or
 * the user picks continue.
 */
package com.dorronix.manmachine.ui.answer;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.answer.TestingContract;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.model.UserBean;
import com.dorronix.manmachine.model.bean.NewTestBean;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.presenter.TestingPrsenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.sdk.utils.LogUtils;
import com.dorronix.manmachine.sdk.utils.ResourcesUtils;
import com.dorronix.manmachine.sdk.utils.SpUtils;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.ui.chapter.SeeBigImageActivity;
import com.dorronix.manmachine.util.ExceptionUtils;
import com.dorronix.manmachine.util.JsonUtils;
import com.dorronix.manmachine.util.TimeUitls;
import com.dorronix.manmachine.util.UiUitls;
import com.dorronix.manmachine.view.OnPageChangeListenerAdapter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述：考试测试
 * <p><p/>
 */
public abstract class BaseTestActivity extends BaseMVPCompatActivity<TestingContract.Presenter, TestingContract.Modle>
        implements View.OnClickListener, Runnable, PopupWindow.OnDismissListener, TestingContract.View,
        TestingAdapter.OnAnsweredListener, TestingAdapter.OnImageClickListener {
    /**
     * Request code for the answer card screen; onActivityResult only acts on results that carry
     * it.
     */
    private static final int REQUEST_CODE = 100;
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;
    @BindView(R.id.tv_remainder_time)
    TextView mTvRemainderTime;
    @BindView(R.id.tv_registration_number)
    TextView mTvRegistrationNumber;
    @BindView(R.id.tv_grade_name)
    TextView mTvGradeName;
    @BindView(R.id.tv_class_name)
    TextView mTvClassName;
    @BindView(R.id.tv_exam_num)
    TextView mTvExamNum;
    @BindView(R.id.tv_table_no)
    TextView mTvTableNo;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_answer_card)
    ImageView mIvAnswerCard;
    @BindView(R.id.iv_pre)
    ImageView mIvPre;
    @BindView(R.id.iv_next)
    ImageView mIvNext;
    @BindView(R.id.iv_submit)
    ImageView mIvSubmit;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_cover)
    View mIvCover;
    @BindView(R.id.tv_test_time)
    TextView mTvTestTime;
    @BindView(R.id.tv_total_test_num)
    TextView mTvTotalTestNum;
    @BindView(R.id.tv_current_no)
    TextView mTvCurrentNo;
    /**
     * Both popups are built on first use and reused afterwards; every dismissal goes to onDismiss,
     * which undims the window.
     */
    private PopupWindow mRuleDialog;
    private PopupWindow mHashUnAnsweredDialog;
    private TextView mTvUnansweredIndexes;
    /**
     * Drop-down offsets from the progress bar, shared by both popups: whichever popup was built
     * last has set them, and showPopWinow applies them to any popup.
     */
    private int mOffX;
    private int mOffY;
    /**
     * Current countdown subscription; replaced by each startCountdown and disposed in onDestroy.
     */
    private Disposable mSubscribe;
    /**
     * Countdown length in seconds, 6000 by default and overwritten by showTests from the paper's
     * length, e.g. 90 minutes gives 5400. Being static, the value carries over to later instances
     * of this screen.
     */
    private static int mTestTime = 100 * 60;
    /**
     * True when the rules were seen before, so showTests opens them itself; false while the
     * first-test cover still has to be tapped.
     */
    private boolean mShowRuleFlag;
    protected NewTestBean mNewTestBean;
    protected List<TestBean> mTestBeans;
    /**
     * Reused buffer for the list of unanswered numbers; emptied at the start of each
     * showHasUnAnsweredDialog call.
     */
    StringBuilder mBuilder = new StringBuilder();
    /**
     * Paper id from the launching intent, or -1 when the extra is absent.
     */
    protected int mPaperID;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return TestingPrsenter.getInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mIvAnswerCard.setOnClickListener(this);
        mIvSubmit.setOnClickListener(this);
        mIvNext.setOnClickListener(this);
        mIvPre.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        // The shown registration number is six digits cut from the current millisecond time, e.g.
        // 1500000123456 gives "012345", so it changes on each launch.
        String currentTime = String.valueOf(System.currentTimeMillis());
        currentTime = currentTime.substring(6, 12);
        mTvRegistrationNumber.setText(currentTime);
        // The name is cut to at most 8 characters by the helper; with no stored user the field
        // keeps its layout text.
        UserBean userBean = AccountManage.getUserBean(AccountManage.getUerId());
        if (userBean != null) {
            String nickname = userBean.nickname;
            nickname = UiUitls.getMaxCharString(nickname, 8);
            mTvStudentName.setText(nickname);
        }
        mIvCover.setOnClickListener(this);
        // On a first test the cover stays visible and the rules wait for a tap on it; otherwise
        // the cover is hidden and showTests opens the rules.
        boolean firstTimeTest = SpUtils.getFisrtTimeTest();
        if (firstTimeTest) {
            mShowRuleFlag = false;
        } else {
            mIvCover.setVisibility(View.INVISIBLE);
            mShowRuleFlag = true;
        }
        mPaperID = getIntent().getIntExtra("paper_id", -1);
        // Registers onQuitTest with the bus; unregistered in onDestroy.
        RxBus.get().register(this);
    }

    /**
     * Bus handler delivered on the main thread; any QuitTestEvent closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuitTest(QuitTestEvent qtEvent) {
        // 退出测试
        finish();
    }

    /**
     * On each page change, updates the current-of-total label and counts an essay or material
     * question as answered as soon as its page is shown, storing a fixed answer value and
     * refreshing the bar. Example: selecting index 2 of 10 questions shows 3 and 10 in the format.
     */
    OnPageChangeListenerAdapter mOnPagerChangeListener = new OnPageChangeListenerAdapter() {
        @Override
        public void onPageSelected(int position) {
            // Relies on mTestBeans, which showTests sets before adding this listener.
            TestBean testBean = mTestBeans.get(position);
            int toltalCount = mTestBeans.size();
            String fraction = String.format(getString(R.string.num_percent_num), (position + 1), toltalCount);
            mTvCurrentNo.setText(fraction);
            boolean answered = testBean.isAnswered();
            if (!answered && ((TextUtils.equals(testBean.getType(), "essay")) || (TextUtils.equals(testBean.getType(),
                    "material")))) {
                testBean.setAnswered(true);
                testBean.setMineAnswer("jk");
                setProgress();

            }
        }
    };


    /**
     * Sets the bar to the answered share as a truncated percentage: 3 answered of 8 gives 0.375
     * and progress 37. With an empty list 0/0 is NaN, which casts to 0.
     */
    private void setProgress() {
        int totalCount = mTestBeans.size();
        int finishCount = 0;
        for (int i = 0; i < totalCount; i++) {
            if (mTestBeans.get(i).isAnswered()) {
                finishCount++;
            }
        }
        float weigth = finishCount * 1.0f / totalCount;
        mProgressBar.setProgress((int) (weigth * 100));
    }

    /**
     * Builds the rules popup once and caches it. The text shows the part count, with zero raised
     * to one; if the paper is not loaded yet the layout text stays. Size follows the screen: with
     * width 1000 and height 2000 the popup is 424 wide and 960 high, centred by mOffX = 288 and
     * pushed down by mOffY = 210.
     */
    private PopupWindow getRuleDialog() {
        if (mRuleDialog == null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View rootView = inflater.inflate(R.layout.dialog_test_rule, null);
            TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
            TextView tvKnwon = (TextView) rootView.findViewById(R.id.tv_known);
            tvKnwon.setOnClickListener(this);
            TextView tvDialogContntent = (TextView) rootView.findViewById(R.id.tv_dialog_content);
            if (mNewTestBean != null && mNewTestBean.getPart() != null) {
                int size = mNewTestBean.getPart().size();
                if (size == 0) {
                    size++;
                }
                tvDialogContntent.setText(ResourcesUtils.getString(R.string.dialog_content, size));
            }
            // 内容可滚动
            tvDialogContntent.setMovementMethod(ScrollingMovementMethod.getInstance());
            mRuleDialog = new PopupWindow(this);
            mRuleDialog.setContentView(rootView);

            int srHeight = UiUitls.getScreenHeight();
            int srWidth = UiUitls.getScreenWidth();
            int mRuleDialogWidth = (int) (srWidth * 0.42428786f);
            mOffX = (srWidth - mRuleDialogWidth) / 2;
            mOffY = (int) (srHeight * 0.10545454f);
            mRuleDialog.setWidth(mRuleDialogWidth);
            mRuleDialog.setHeight((int) (srHeight * 0.48f));
            ColorDrawable colorDrawable = new ColorDrawable(Color
                    .TRANSPARENT);
            mRuleDialog.setBackgroundDrawable(colorDrawable);
            mRuleDialog.setOnDismissListener(this);
        }
        return mRuleDialog;
    }

    @Override
    protected int getLayoutId() {
        // Sets the status bar colour as a side effect of supplying the layout id.
        UiUitls.setWindowStatusBarColor(this, getResources().getColor(R.color.orange_EF865C));
        return R.layout.activity_testing_1;
    }

    @Override
    public void onClick(View v) {
        // One handler for the screen's buttons and the buttons inside both popups, told apart by
        // view id.
        switch (v.getId()) {
            // Cover tap records that the first test is over, so later launches skip the cover,
            // then opens the rules.
            case R.id.iv_cover:
                SpUtils.setFirstTimeTest(false);
                mIvCover.setVisibility(View.INVISIBLE);
                showRulePop();
                break;
            case R.id.tv_known:
                dimissRulePop();
                break;
            // Steps back one page; on the first page only a toast is shown.
            case R.id.iv_pre:
                int currentItem = mViewPager.getCurrentItem();
                currentItem--;
                if (currentItem >= 0) {
                    mViewPager.setCurrentItem(currentItem);
                } else {
                    ToastUtils.showToast("没有上一题了");
                }
                break;
            case R.id.iv_next:
                // The adapter is null until showTests runs, so next does nothing before the
                // questions arrive.
                PagerAdapter adapter = mViewPager.getAdapter();
                if (adapter == null) {
                    return;
                }
                int totalCount = adapter.getCount();
                currentItem = mViewPager.getCurrentItem();
                currentItem++;
                if (currentItem < totalCount) {
                    mViewPager.setCurrentItem(currentItem);
                } else {
                    ToastUtils.showToast("没有下一题了");
                }
                break;
            // A manual submit checks for unanswered questions first.
            case R.id.iv_submit:
                subTestPaper(true);
                break;
            case R.id.ivBack:
                finish();
                break;
            // Opens the answer card with the paper as JSON, the current index and the progress;
            // the chosen page comes back through onActivityResult. Taps are ignored while the
            // rules popup is up.
            case R.id.iv_answer_card:
                if (rulePopShowing()) {
                    // 如果考试规则和提示弹框显示时，直接返回
                    return;
                }
                // 打开答题卡页面
                Intent intent = new Intent(this, AnswerCardActivity.class);
                intent.putExtra("new_test_bean", JsonUtils.obj2Json(mNewTestBean));
                intent.putExtra("answering_index", mViewPager.getCurrentItem());
                intent.putExtra("test_progress", mProgressBar.getProgress());
                startActivityForResult(intent, REQUEST_CODE);
                break;
            // Continue in the unanswered popup submits without checking again.
            case R.id.btn_continu:
                subTestPaper(false);
                break;
            case R.id.btn_cancel:
                dimissHashUnAnsweredDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 关闭未完成对话框
     */
    private void dimissHashUnAnsweredDialog() {
        if (mHashUnAnsweredDialog != null) {
            mHashUnAnsweredDialog.dismiss();
        }
    }

    /**
     * 提交试卷
     *
     * @param checkItemFinished 是否检查完成情况，如果时间到了就不用检查完成情况
     */
    private void subTestPaper(boolean checkItemFinished) {
        // Does nothing until showTests has supplied the questions. With checking on and questions
        // left open, the popup is shown instead and the user decides through btn_continu or
        // btn_cancel.
        if (mTestBeans != null) {
            if (checkItemFinished) {
                // 检查是否提交了答案
                List<TestBean> unAnswered = mPresenter.getUnAnsweredTests(mTestBeans);
                // 有未答的情况下
                if (unAnswered != null && unAnswered.size() > 0) {
                    // 提示未完成答案
                    PopupWindow dialog = showHasUnAnsweredDialog(unAnswered);
                    showPopWinow(dialog);
                } else {
                    // 全部答完的情况下
                    subMineAnswer();
                }
            } else {
                subMineAnswer();
            }
        }
    }

    /**
     * 未答题目弹窗
     *
     * @param unAnswered 未回答的题目
     */
    private PopupWindow showHasUnAnsweredDialog(List<TestBean> unAnswered) {
        // Lists unanswered questions by their 1-based place in mTestBeans, comma-separated: open
        // items at indexes 2 and 5 give "3,6".
        mBuilder.setLength(0);
        int totalSize = unAnswered.size();
        for (int i = 0; i < totalSize; i++) {
            TestBean remainTest = unAnswered.get(i);
            int index = mTestBeans.indexOf(remainTest);

            mBuilder.append(index + 1);
            if (i != totalSize - 1) {
                mBuilder.append(",");
            }
        }
        // The popup is built once; later calls only refresh its text.
        if (mHashUnAnsweredDialog == null) {

            LayoutInflater inflater = LayoutInflater.from(this);
            View rootView = inflater.inflate(R.layout.dialog_has_un_answered, null);
            mTvUnansweredIndexes = (TextView) rootView.findViewById(R.id.tv_unanswered_indexes);
            View btnContinu = rootView.findViewById(R.id.btn_continu);
            btnContinu.setOnClickListener(this);
            View btCancel = rootView.findViewById(R.id.btn_cancel);
            btCancel.setOnClickListener(this);
            MovementMethod movement = ScrollingMovementMethod.getInstance();
            mTvUnansweredIndexes.setMovementMethod(movement);

            mHashUnAnsweredDialog = new PopupWindow(this);
            mHashUnAnsweredDialog.setContentView(rootView);

            int srHeight = UiUitls.getScreenHeight();
            int srWidth = UiUitls.getScreenWidth();
            // Same sizing as the rules popup with a slightly different width fraction; this also
            // overwrites the shared mOffX and mOffY.
            int mRuleDialogWidth = (int) (srWidth * 0.42128935f);
            mOffX = (srWidth - mRuleDialogWidth) / 2;
            mOffY = (int) (srHeight * 0.10545454f);
            mHashUnAnsweredDialog.setWidth(mRuleDialogWidth);
            mHashUnAnsweredDialog.setHeight((int) (srHeight * 0.48f));
            ColorDrawable colorDrawable = new ColorDrawable(Color
                    .TRANSPARENT);
            mHashUnAnsweredDialog.setBackgroundDrawable(colorDrawable);
            mHashUnAnsweredDialog.setOnDismissListener(this);
        }
        // 弹框显示
        String buidStr = mBuilder.toString().trim();
        mTvUnansweredIndexes.setText(buidStr);
        return mHashUnAnsweredDialog;
    }

    /**
     * 关闭规则弹框
     */
    private void dimissRulePop() {
        // 有提示对话框的情况下关闭
        if (rulePopShowing()) {
            mRuleDialog.dismiss();
        }

        // The countdown starts whenever this runs, whether or not the rules were showing.
        startCountdown();
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // Each call restarts from the full mTestTime and marks the new start in mStartTestTime.
        mStartTestTime = System.currentTimeMillis();
        // 如果存在订阅，则关闭上一个订阅
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
        // 倒计时
        mSubscribe = Flowable.interval(1, TimeUnit.SECONDS).take(mTestTime)
                .onBackpressureBuffer().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        int longValue = aLong.intValue();
                        // take(mTestTime) emits 0 to mTestTime-1 once a second, so with 6000
                        // seconds the first tick, one second after the start, shows 5999 and the
                        // last shows 0.
                        int remainTimes = mTestTime - longValue - 1;
                        String time = TimeUitls.getTimeString(remainTimes);
                        mTvRemainderTime.setText(time);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error is only logged; the completion action, and so the automatic
                        // submit, does not run after it.
                        String cause = ExceptionUtils.getExceptionCause(throwable);
                        LogUtils.e("倒计时: " + cause);
                    }
                }, new Action() {
                    // Once every tick has been emitted, the paper is submitted without the
                    // unanswered check.
                    @Override
                    public void run() throws Exception {
                        // 提交试卷
                        subTestPaper(false);
                    }
                });
    }

    /**
     * 提交答案
     */
    public abstract void subMineAnswer();

    /**
     * Result callbacks of TestingContract.View, left to subclasses along with subMineAnswer.
     */
    @Override
    public abstract void onSubAnswerSucess();

    @Override
    public abstract void onSubAnswerFailed();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answer card results with data are used; a missing or -1 position leaves the current
        // page.
        if (requestCode == REQUEST_CODE && data != null) {
            int intExtra = data.getIntExtra("pager_position", -1);
            if (intExtra != -1) {
                // 回显答题卡
                mViewPager.setCurrentItem(intExtra);
            }
        }
    }

    @Override
    public void showTests(NewTestBean testBean) {
        // Sets the fields that navigation, progress and submission read, so those actions do
        // nothing useful before this call.
        mNewTestBean = testBean;
        mTestBeans = testBean.getQuestions();
        // The adapter reports answers to onItemAnswered and image taps to onImageClick.
        TestingAdapter testingAdapter = new TestingAdapter(this, mTestBeans);
        testingAdapter.setOnImageClickListener(this);
        mViewPager.setAdapter(testingAdapter);
        int size = mTestBeans.size();
        mTvTotalTestNum.setText(String.valueOf(size));
        // Exam length is in minutes: 90 is shown with the minute format and becomes 5400 seconds
        // of countdown.
        String timeString = String.format(getString(R.string.num_minute), testBean.getExamlen());
        mTvTestTime.setText(timeString);
        // The countdown is started when the rules are dismissed; one already started before the
        // questions arrived is restarted here so it picks up this length.
        mTestTime = testBean.getExamlen() * 60;
        if (mSubscribe != null) {
            startCountdown();
        }
        if (mShowRuleFlag) {
            // 布局完成后显示规则弹框
            mIvAnswerCard.post(this);
        }
        testingAdapter.setOnAnsweredListener(this);
        // 监听viewPager滑动
        mViewPager.addOnPageChangeListener(mOnPagerChangeListener);
        String currentPso = String.format(getString(R.string.num_percent_num), 1, size);
        mTvCurrentNo.setText(currentPso);
        // The page listener is not called for the page already showing, so the label is set above
        // and page 0 runs through the listener by hand; an empty paper skips that call.
        if (size > 0) {
            mOnPagerChangeListener.onPageSelected(0);
        }
    }

    @Override
    public void onItemAnswered(int posion, boolean mineAnswer) {
        // The arguments are not used; the whole list is recounted.
        setProgress();
    }

    /**
     * mStartTestTime is set by startCountdown each time the countdown starts.
     */
    protected long mStartTestTime;
    protected long mEntTestTime;

    @Override
    public void onDismiss() {
        // Any popup dismissal restores full opacity and removes the dim.
        setWindowAlpha(1.0f);
    }

    @Override
    public void run() {
        // Runnable posted from showTests, so the rules open only after the layout pass.
        showRulePop();
    }

    /**
     * 规则弹框是否显示中
     */
    private boolean rulePopShowing() {
        return mRuleDialog != null && mRuleDialog.isShowing();
    }

    /**
     * Alpha below 1 dims the window behind the popup and exactly 1.0 removes the dim flag; the
     * changed attributes apply only through setAttributes at the end.
     */
    private void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = alpha;

        if (alpha == 1.0f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams
                    .FLAG_DIM_BEHIND);
        }
        window.setAttributes(attributes);
    }

    /**
     * 显示规则弹框
     */
    private void showRulePop() {
        PopupWindow ruleDialog = getRuleDialog();
        if (ruleDialog != null) {
            showPopWinow(ruleDialog);
        }

    }

    /**
     * 弹出弹框
     */
    private void showPopWinow(PopupWindow ruleDialog) {
        // Every popup hangs below the progress bar, shifted by the shared offsets, and dims the
        // window to 0.7.
        ruleDialog.showAsDropDown(mProgressBar, mOffX, mOffY);
        setWindowAlpha(0.7f);
    }

    @Override
    protected void onDestroy() {
        // dimissRulePop also starts a countdown, so the dispose below has to come after it to
        // leave no timer running.
        RxBus.get().unRegister(this);
        dimissRulePop();
        dimissHashUnAnsweredDialog();

        if (mSubscribe != null) {
            mSubscribe.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onImageClick(String imgeUrl) {
        // Opens a full-size view of the tapped question image.
        Intent intent = new Intent(this, SeeBigImageActivity.class);
        intent.putExtra("imge_url", imgeUrl);
        startActivity(intent);
    }

}
