/*
 * Runs a question-by-question practice session. initView reads the launch intent and asks the
 * presenter to load questions from the intent itself, the error set for a paper, or the collected
 * set. The presenter answers through showTests, which wraps mTestBeans in a ReDoUnDoAdapter and
 * attaches the page, answer and click listeners. Each answer is reported to the presenter, counted
 * in the right and wrong tallies, and sent on RxBus as a TestBeanWrapper. A collect tap goes
 * through the presenter and comes back in resetCollected. A ReDoEvent with num 1 clears every
 * answer. RxBus registration starts in getLayoutId and ends in onDestroy.
 */
package com.dorronix.manmachine.ui.imitate;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.practice.PracticeContract;
import com.dorronix.manmachine.model.bean.ReDoEvent;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.presenter.practice.PracticePrsenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.ui.chapter.PracticeAnswerCardActivity;
import com.dorronix.manmachine.ui.chapter.ReDoUnDoAdapter;
import com.dorronix.manmachine.ui.chapter.TestBeanWrapper;
import com.dorronix.manmachine.util.JsonUtils;
import com.dorronix.manmachine.util.UiUitls;
import com.dorronix.manmachine.view.OnPageChangeListenerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DoTestActivity extends BaseMVPCompatActivity<PracticeContract.Prsenter, PracticeContract.Model> implements ReDoUnDoAdapter.OnAnsweredClickListener, View.OnClickListener, PracticeContract.View, PopupWindow.OnDismissListener {

    /**
     * onActivityResult acts only on results that carry this code, which is the one used when the
     * answer card is opened.
     */
    private static final int ANSWER_CRAD_REQUEST_CODE = 100;
    private ReDoUnDoAdapter mAdapter;
    @BindView(R.id.iv_shut)
    ImageView mIvShut;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.frame)
    FrameLayout mFrame;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_collecte)
    TextView mTvCollecte;
    @BindView(R.id.tv_right_num)
    TextView mTvRightNum;
    @BindView(R.id.tv_wrong_num)
    TextView mTvWrongNum;
    @BindView(R.id.tv_current_progress)
    TextView mTvCurrentProgress;
    @BindView(R.id.linear_bottom)
    LinearLayout mLinearBottom;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    /**
     * The adapter gets this same list instance. Positions from the pager, the adapter and the
     * answer card all index into it, and in-place changes show up after notifyDataSetChanged.
     */
    private List<TestBean> mTestBeans = new ArrayList<>();
    private PopupWindow mQuitDialog;
    /**
     * Read from the "test_paperid" extra, -1 when absent, and sent as a string in every presenter
     * call.
     */
    private int mPaperid;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PracticePrsenter.getInstance();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mIvShut.setOnClickListener(this);
        Intent intent = getIntent();
        mIvCover.setVisibility(View.INVISIBLE);
        mPaperid = intent.getIntExtra("test_paperid", -1);
        String from = intent.getStringExtra("from");
        // "re_do_un_do" hands the whole intent to the presenter, and "mine_collection" loads
        // collected questions. A value that matches no case loads nothing, so showTests never
        // runs.
        switch (from) {
            case "re_do_un_do":
                mPresenter.loadTestFromIntent(intent);
                break;
            case "re_error":
                mPresenter.loadTests(String.valueOf(mPaperid), "error");
                //隐藏对错
                mTvRightNum.setVisibility(View.INVISIBLE);
                mTvWrongNum.setVisibility(View.INVISIBLE);
                break;
            case "mine_collection":
                mPresenter.getCollectedTests(String.valueOf(mPaperid));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // Registering here makes onReDoEvent and the other subscriptions live before the views are
        // set up. The matching unRegister is in onDestroy.
        RxBus.get().register(this);
        return R.layout.activity_practice;
    }

    /**
     * Delivered on the main thread because the handler touches views. Only num == 1 triggers a
     * reset; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReDoEvent(ReDoEvent reDoEvent) {
        int num = reDoEvent.getNum();
        if (num == 1) {
            //清空所有信息，重新做
            reDoAll();
        }
    }

    /**
     * Clears the answered, correct and option answer flags in place; a null options list is
     * skipped and the favourite flag is kept. clearAllView plus notify make the pages redraw from
     * the cleared beans. The tallies and their labels return to zero, and the pager jumps to the
     * first question.
     */
    private void reDoAll() {
        for (TestBean mTestBean : mTestBeans) {
            mTestBean.setAnswered(false);
            mTestBean.setAnswerCorrect(false);
            List<TestBean.OptionsBean> options = mTestBean.getOptions();
            if (options != null) {
                for (TestBean.OptionsBean option : options) {
                    option.setMineAnswer(false);
                }
            }
        }

        mAdapter.clearAllView();
        mAdapter.notifyDataSetChanged();
        mRightNum = 0;
        mWrongNum = 0;
        mViewPager.setCurrentItem(0);
        mTvRightNum.setText(String.valueOf(mRightNum));
        mTvWrongNum.setText(String.valueOf(mWrongNum));

    }

    @Override
    protected void onDestroy() {
        RxBus.get().unRegister(this);
        super.onDestroy();
    }

    @Override
    public void onRedo() {

    }

    @Override
    public void onError() {

    }

    /**
     * The question number is reported 1-based: getIndex() 0 is sent as 1. The tallies only grow
     * here; reDoAll is what zeroes them. reDo true marks this broadcast as an answer, while
     * resetCollected sends false for collection changes.
     */
    @Override
    public void onItemAnswered(int position, boolean isCorrect, String mineAnswered) {
        TestBean test = mTestBeans.get(position);
        //上报成绩
        mPresenter.subAnswerOneByOne(String.valueOf(mPaperid), String.valueOf(test.getId()), isCorrect, test.getIndex() + 1, mineAnswered);
        if (isCorrect) {
            mRightNum++;
        } else {
            mWrongNum++;
        }
        mTvRightNum.setText(String.valueOf(mRightNum));
        mTvWrongNum.setText(String.valueOf(mWrongNum));
        //状态发送回adapter的
        TestBeanWrapper testBeanWrapper = new TestBeanWrapper();
        testBeanWrapper.setCorrect(isCorrect);
        testBeanWrapper.setTestBean(test);
        testBeanWrapper.setReDo(true);
        RxBus.get().send(testBeanWrapper);
    }

    /**
     * One listener serves the bottom bar, the quit popup's buttons and the progress label.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collect:
            case R.id.tv_collecte:
                // Collects the question on the visible page. The presenter returns the same
                // position to resetCollected.
                int currentItem = mViewPager.getCurrentItem();
                TestBean testBean = mTestBeans.get(currentItem);
                mPresenter.collecteTest(String.valueOf(mPaperid), String.valueOf(testBean.getId()), currentItem);
                break;
            case R.id.iv_shut:
                showQuitDialog();
                break;
            case R.id.tv_sure:
                // Dismissing first fires onDismiss, which restores full window opacity before the
                // activity closes.
                closeQuitDialog();
                finish();
                break;
            case R.id.tv_cancel:
                closeQuitDialog();
                break;
            // Sends all questions as JSON to the answer card, with come_from 1 and show_redo
            // false. The page picked there returns through onActivityResult.
            case R.id.tv_current_progress:
                Intent intent = getIntent();
                String name = intent.getStringExtra("test_name");
                Intent testCardIntent = new Intent(this, PracticeAnswerCardActivity.class);
                String json = JsonUtils.obj2Json(mTestBeans);
                testCardIntent.putExtra("test_beans", json);
                testCardIntent.putExtra("test_name", name);
                testCardIntent.putExtra("come_from", 1);
                testCardIntent.putExtra("show_redo", false);
                startActivityForResult(testCardIntent, ANSWER_CRAD_REQUEST_CODE);
                break;
        }
    }

    /**
     * Shows the popup centred, and only if it is not already showing, then dims the window to 0.3.
     * onDismiss undoes the dimming.
     */
    private void showQuitDialog() {
        PopupWindow dialog = getQuitDialog();
        if (dialog != null) {
            if (!dialog.isShowing()) {
                dialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                setWindowAlpha(0.3f);
            }
        }
    }

    /**
     * Built once and reused. Its size is a fraction of the screen: a 1080-pixel-wide screen gives
     * a width of 720. Touches outside the popup don't dismiss it.
     */
    private PopupWindow getQuitDialog() {
        if (mQuitDialog == null) {
            View view = View.inflate(this, R.layout.dailog_quit_practice_alert, null);
            view.findViewById(R.id.tv_sure).setOnClickListener(this);
            view.findViewById(R.id.tv_cancel).setOnClickListener(this);
            mQuitDialog = new PopupWindow(this);
            mQuitDialog.setWidth((int) (UiUitls.getScreenWidth() * 0.66666666f));
            mQuitDialog.setHeight((int) (UiUitls.getScreenHeight() * 0.19490255f));
            mQuitDialog.setContentView(view);
            mQuitDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mQuitDialog.setOutsideTouchable(false);
            mQuitDialog.setOnDismissListener(this);
        }
        return mQuitDialog;
    }

    private void closeQuitDialog() {
        PopupWindow dialog = getQuitDialog();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 1.0 clears FLAG_DIM_BEHIND and any other value adds it. The exact float comparison holds
     * because the callers pass the literals 1.0f and 0.3f. setAttributes is needed for the changed
     * alpha to take effect.
     */
    private void setWindowAlpha(float alpha) {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.alpha = alpha;
        if (alpha == 1.0f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(attributes);
    }

    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);
    }

    /**
     * Refreshes the collect icon from is_favorite == 1 and fills the progress label with a 1-based
     * position. For example, position 2 of 10 questions passes 3 and 10 to the test_progress
     * format.
     */
    OnPageChangeListenerAdapter mOnPageChangeListenerAdapter = new OnPageChangeListenerAdapter() {
        @Override
        public void onPageSelected(int position) {
            TestBean testBean = mTestBeans.get(position);
            int is_favorite = testBean.getIs_favorite();
            boolean isCollected = is_favorite == 1;
            mIvCollect.setImageResource(isCollected ? R.mipmap.img_collected : R.mipmap.img_uncollected);
            int size = mTestBeans.size();
            mTvCurrentProgress.setText(String.format(getString(R.string.test_progress), position + 1, size));
        }
    };
    private int mRightNum = 0;
    private int mWrongNum = 0;

    /**
     * Replaces the list contents and builds a new adapter. onPageSelected is called by hand for
     * page 0 because setting an adapter doesn't report the first page. The collect and progress
     * click listeners are set only here, after the list is filled.
     */
    @Override
    public void showTests(List<TestBean> testBeans) {
        mTestBeans.clear();
        mTestBeans.addAll(testBeans);
        mAdapter = new ReDoUnDoAdapter(this, mTestBeans);
        mViewPager.setAdapter(mAdapter);
        Intent intent = getIntent();
        int done_num = intent.getIntExtra("done_num", 0);//已经做了几道
        int count = mAdapter.getCount();
        mViewPager.addOnPageChangeListener(mOnPageChangeListenerAdapter);
        mOnPageChangeListenerAdapter.onPageSelected(0);
        mAdapter.setOnAnsweredClickListener(this);
        mIvCollect.setOnClickListener(this);
        mTvCollecte.setOnClickListener(this);
        mIvShut.setOnClickListener(this);
        mTvCurrentProgress.setOnClickListener(this);
    }

    @Override
    public void resetCollected(int position, boolean isCollected) {
        TestBean testBean = mTestBeans.get(position);
        testBean.setIs_favorite(isCollected ? 1 : 0);
        if (position == mViewPager.getCurrentItem()) {
            mIvCollect.setImageResource(isCollected ? R.mipmap.img_collected : R.mipmap.img_uncollected);
        }
        //通知adapter更新布局
        TestBeanWrapper testBeanWrapper = new TestBeanWrapper();
        testBeanWrapper.setTestBean(testBean);
        testBeanWrapper.setReDo(false);
        RxBus.get().send(testBeanWrapper);
        //通知更新我的中的布局
        RxBus.get().send(new Event.upDataMineBean());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ANSWER_CRAD_REQUEST_CODE) {
            if (data != null) {
                int pagerPosition = data.getIntExtra("pager_position", -1);
                if (pagerPosition != -1) {
                    mViewPager.setCurrentItem(pagerPosition);
                }
            }
        }
    }

}
