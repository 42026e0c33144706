/*
 * Runs a paged practice session over a list of test questions. initView registers on RxBus, reads
 * the paper id and type from the launching intent and asks the presenter to load tests. showTests
 * then fills mDatas, derives right and wrong tallies from already-finished questions, builds the
 * PracticeTypeAdapter and wires its callbacks. mDatas, mRightNum and mWrongNum are shared by page
 * changes, adapter answer callbacks, bus events and reDoAll, which wipes all answers and returns
 * to the first page. The quit and redo popups dim the window while shown, and onDismiss restores
 * full opacity.
 */
package com.dorronix.manmachine.ui.chapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.practice.PracticeContract;
import com.dorronix.manmachine.model.bean.DoTestEvent;
import com.dorronix.manmachine.model.bean.ReDoEvent;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.presenter.practice.PracticePrsenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.sdk.rxbus.Subscribe;
import com.dorronix.manmachine.sdk.rxbus.ThreadMode;
import com.dorronix.manmachine.sdk.utils.SpUtils;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.ui.imitate.DoTestActivity;
import com.dorronix.manmachine.util.JsonUtils;
import com.dorronix.manmachine.util.UiUitls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the MVP view for PracticeContract, as the click listener for its own buttons and for the
 * buttons inside both popups, and as the dismiss listener for both popups.
 */
public class PracticeActivity extends BaseMVPCompatActivity<PracticeContract.Prsenter, PracticeContract.Model>
        implements PracticeContract.View, View.OnClickListener, PopupWindow.OnDismissListener {

    @BindView(R.id.frame)
    View mFrame;
    @BindView(R.id.iv_shut)
    ImageView mIvShut;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_right_num)
    TextView mTvRightNum;
    @BindView(R.id.tv_wrong_num)
    TextView mTvWrongNum;
    @BindView(R.id.tv_current_progress)
    TextView mTvCurrentProgress;
    @BindView(R.id.tv_collecte)
    TextView mTvCollecte;
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.linear_bottom)
    View mLinearBottom;
    @BindView(R.id.tv_title)
    View mTvTitle;
    @BindView(R.id.iv_back)
    View mIvBack;
    /**
     * Created lazily by getQuitDialog and reused on every later show.
     */
    private PopupWindow mQuitDialog;
    /**
     * Question list for the pager; the adapter is built over this same list instance, so beans
     * replaced or cleared here are what the pages show after notifyDataSetChanged.
     */
    private List<TestBean> mDatas = new ArrayList<>();
    private PracticeTypeAdapter mAdapter;
    /**
     * Running tallies shown in mTvRightNum and mTvWrongNum; incremented per answer, recounted on
     * redo bus events and zeroed by reDoAll.
     */
    private int mRightNum = 0;
    private int mWrongNum = 0;
    private PopupWindow mReDoDialog;
    /**
     * Request code for the answer-card screen; onActivityResult only reacts to results carrying
     * this code.
     */
    private static final int ANSWER_CRAD_REQUEST_CODE = 100;
    /**
     * Paper id from the intent extra test_paperid, -1 when absent; sent as a string to each
     * presenter call and forwarded to the screens launched from here.
     */
    private int mPaperID;

    @NonNull
    @Override
    public BasePresenter initPresenter() {
        // The presenter comes from PracticePrsenter.getInstance() rather than being constructed
        // per activity.
        return PracticePrsenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pairs with the unRegister in onDestroy; without it the @Subscribe methods receive no
        // ReDoEvent or TestBeanWrapper.
        RxBus.get().register(this);
        // The cover image is shown only while the first-time practice flag is set; tapping it
        // clears the flag in onClick.
        boolean first = SpUtils.getFirstTimePractice();
        mIvCover.setVisibility(first ? View.VISIBLE : View.INVISIBLE);
        mIvCover.setOnClickListener(this);
        // Attached before any tests load so that page changes after setAdapter update the progress
        // text and the bottom-bar state.
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        mIvShut.setOnClickListener(this);
        mTvCurrentProgress.setOnClickListener(this);
        mIvCollect.setOnClickListener(this);
        mTvCollecte.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        Intent intent = getIntent();
        mPaperID = intent.getIntExtra("test_paperid", -1);
        String test_type = intent.getStringExtra("test_type");
        // Results arrive through showTests, the only place mAdapter is assigned; until then
        // mAdapter is null and reDoAll or a redo bus event cannot use it.
        mPresenter.loadTests(String.valueOf(mPaperID),test_type);
    }


    /**
     * Delivered on the main thread because reDoAll touches views and the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReDoEvent(ReDoEvent event) {
        if (event.getNum() == 2) {//重做
            reDoAll();
        }
    }

    /**
     * Swaps in the updated bean whose id matches, keeping its position in mDatas; when the wrapper
     * is marked as a redo, the tallies are recounted over all beans instead of incremented, then
     * the adapter and the summary data are refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTestBeanEvent(TestBeanWrapper wrapper) {
        int size = mDatas.size();
        for (int i = 0; i < size; i++) {
            TestBean bean = mDatas.get(i);
            TestBean testBean = wrapper.getTestBean();
            if (bean.getId() == testBean.getId()) {
                // Collections.replaceAll swaps every element equal to bean for the incoming one;
                // the list size does not change, so the index loop stays in range.
                Collections.replaceAll(mDatas, bean, testBean);
            }
        }
        if (wrapper.isReDo()) {
            // Example: five beans with two answered right, one answered wrong and two unanswered
            // give counts of 2 and 1; unanswered beans count toward neither.
            int rightCount = 0;
            int wrongCount = 0;
            for (int i = 0; i < size; i++) {
                TestBean bean = mDatas.get(i);
                boolean answered = bean.isAnswered();
                boolean answerCorrect = bean.isAnswerCorrect();
                if (answered) {
                    if (answerCorrect) {
                        rightCount++;
                    } else {
                        wrongCount++;
                    }
                }
            }
            mRightNum = rightCount;
            mWrongNum = wrongCount;
            mTvRightNum.setText(String.valueOf(mRightNum));
            mTvWrongNum.setText(String.valueOf(mWrongNum));
            mAdapter.notifyDataSetChanged();
            mAdapter.setLastPageData(mRightNum, mWrongNum);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so that bus events stop reaching the finished
        // activity.
        RxBus.get().unRegister(this);
        super.onDestroy();
    }

    /**
     * One handler for the activity's own views and for both popups; the popup ids tv_cancel,
     * tv_sure, tv_re_cancel and tv_re_sure only reach here after getQuitDialog or getReDoDialog
     * has inflated the popup and set this listener on them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cover:
                mIvCover.setVisibility(View.INVISIBLE);
                SpUtils.setFirstTimePractice(false);
                break;
            case R.id.iv_shut:
                showQuitDialog();
                break;
            case R.id.tv_cancel:
                closeQuitDialog();
                break;
            case R.id.tv_sure:
                // Dismissing first lets onDismiss restore the window alpha before the activity
                // finishes.
                closeQuitDialog();
                finish();
                break;
            case R.id.tv_current_progress:
                {
                    // The answer card receives the whole list as JSON, plus come_from 2 and
                    // show_redo true; the page chosen there comes back through onActivityResult as
                    // pager_position.
                    Intent intent = getIntent();
                    Intent intent1 = new Intent(this, PracticeAnswerCardActivity.class);
                    intent1.putExtra("test_beans", JsonUtils.obj2Json(mDatas));
                    intent1.putExtra("test_name", intent.getStringExtra("test_name"));
                    intent1.putExtra("come_from", 2);
                    intent1.putExtra("test_paperid", mPaperID);
                    intent1.putExtra("show_redo", true);
                    startActivityForResult(intent1, ANSWER_CRAD_REQUEST_CODE);
                    break;
                }
            case R.id.iv_collect:
            case R.id.tv_collecte:
                collecteCurrentTest();
                break;
            case R.id.tv_re_cancel:
                closeReDoDialog();
                break;
            case R.id.tv_re_sure:
                closeReDoDialog();
                reDoAll();
                break;
            case R.id.iv_back:
                // Steps one page left; on page 0 the computed index is -1, which fails the check,
                // so the pager stays put.
                int currentItem = mViewPager.getCurrentItem();
                int i = currentItem - 1;
                if (i >= 0){
                    mViewPager.setCurrentItem(i);
                }
                break;
            default:
                break;
        }
    }

    /**
     * getReDoDialog builds the popup if it was never created, so dismiss is only called when the
     * popup is actually showing.
     */
    private void closeReDoDialog() {
        PopupWindow reDoDialog = getReDoDialog();
        if (reDoDialog != null && reDoDialog.isShowing()) {
            reDoDialog.dismiss();
        }
    }

    /**
     * Sends the current page's question id together with the page index, so that resetCollected
     * can find the same bean when the presenter replies.
     */
    private void collecteCurrentTest() {
        int pos = mViewPager.getCurrentItem();
        mPresenter.collecteTest(String.valueOf(mPaperID), mDatas.get(pos).getId() + "", mViewPager.getCurrentItem());
    }

    /**
     * Stores the favourite flag as 1 or 0 on the bean at current; the icon is redrawn only if that
     * page is still shown, because onPageSelected redraws it from the bean on later visits. An
     * Event.upDataMineBean is then posted on RxBus.
     */
    @Override
    public void resetCollected(int current, boolean faverite) {
        mDatas.get(current).setIs_favorite(faverite ? 1 : 0);
        if (current == mViewPager.getCurrentItem()) {
            mIvCollect.setImageResource(faverite ? R.mipmap.img_collected : R.mipmap.img_uncollected);
        }
        RxBus.get().send(new Event.upDataMineBean());
    }

    @Override
    public void onError() {

    }

    /**
     * Presenter-driven redo; it ends in the same reDoAll as the bus ReDoEvent and the redo popup's
     * confirm button.
     */
    @Override
    public void onRedo() {
        reDoAll();
    }

    /**
     * Centres the popup on the decor view and dims the window to 0.3 alpha; the isShowing check
     * keeps a second tap from showing it again.
     */
    private void showQuitDialog() {
        PopupWindow quitDialog = getQuitDialog();
        if (quitDialog != null && !quitDialog.isShowing()) {
            View contentView = getWindow().getDecorView();
            quitDialog.showAtLocation(contentView, Gravity.CENTER, 0, 0);
            setWindowAlpha(0.3f);
        }
    }

    private PopupWindow getQuitDialog() {
        if (mQuitDialog == null) {
            View popView = View.inflate(this, R.layout.dailog_quit_practice_alert, null);
            TextView tvSure = (TextView) popView.findViewById(R.id.tv_sure);
            TextView tvCancel = (TextView) popView.findViewById(R.id.tv_cancel);
            TextView tvTitle = (TextView) popView.findViewById(R.id.tv_dialog_title);
            tvSure.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            mQuitDialog = new PopupWindow(this);
            // Width is two thirds of the screen width and height a fixed fraction of the screen
            // height; on a 1080x1920 screen that gives 720 px wide and (int)(1920 * 0.19490255) =
            // 374 px tall.
            mQuitDialog.setWidth((int) (UiUitls.getScreenWidth() * 2.0f / 3));
            mQuitDialog.setHeight((int) (UiUitls.getScreenHeight() * 0.19490255f));
            mQuitDialog.setContentView(popView);
            mQuitDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mQuitDialog.setOutsideTouchable(false);
            // Every dismissal of this popup, whatever its cause, goes through onDismiss and
            // restores full window opacity.
            mQuitDialog.setOnDismissListener(this);
        }
        return mQuitDialog;
    }

    private void closeQuitDialog() {
        PopupWindow quitDialog = getQuitDialog();
        if (quitDialog != null && quitDialog.isShowing()) {
            quitDialog.dismiss();
        }
    }

    /**
     * Writes the alpha and toggles FLAG_DIM_BEHIND: exactly 1.0f clears the flag and any other
     * value adds it. The attributes are set back on the window last so that the new alpha is
     * applied.
     */
    private void setWindowAlpha(float percent) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = percent;
        if (percent == 1.0f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }

    /**
     * Shared by both popups, so closing either one undoes the dimming.
     */
    @Override
    public void onDismiss() {
        setWindowAlpha(1.0f);
    }

    /**
     * An empty list is ignored, leaving earlier data, tallies and adapter unchanged.
     */
    @Override
    public void showTests(List<TestBean> testBeen) {
        if (testBeen.size() > 0) {
            mDatas.clear();
            mDatas.addAll(testBeen);
            mAdapter = new PracticeTypeAdapter(this, mDatas);
            int size = testBeen.size();
            for (int i = 0; i < size; i++) {
                TestBean testBean = mDatas.get(i);
                // Each bean's index is its list position, and answered mirrors the finished flag
                // that came with the data.
                testBean.setIndex(i);
                boolean is_finished = testBean.isIs_finished();
                testBean.setAnswered(is_finished);
                if (is_finished) {
                    // A finished material or essay question always counts as right; every other
                    // type is judged by comparing the answer strings.
                    if (TextUtils.equals(testBean.getType(), "material") || TextUtils.equals(testBean.getType(), "essay")) {
                        mRightNum++;
                        testBean.setAnswerCorrect(true);
                    } else {
                        List<TestBean.OptionsBean> options = testBean.getOptions();
                        if (options != null) {
                            for (TestBean.OptionsBean option : options) {
                                // Chosen options are restored from each option's status flag so
                                // the page can show what was picked before.
                                option.setMineAnswer(option.isStatus());
                            }
                        }
                        String answer = testBean.getAnswer();
                        String answerFinished = testBean.getAnswerFinished();
                        // Example: answer "AC" against a finished answer "AC" counts right, while
                        // "AC" against "A" counts wrong; TextUtils.equals treats two nulls as
                        // equal.
                        boolean equals = TextUtils.equals(answer, answerFinished);
                        testBean.setAnswerCorrect(equals);
                        if (equals) {
                            mRightNum++;
                        } else {
                            mWrongNum++;
                        }
                    }
                }
            }
            mAdapter.setOnImageClickListener(new PracticeTypeAdapter.OnImageClickListener() {
                @Override
                public void onImageClick(String imgUrl) {
                    Intent intent = new Intent(PracticeActivity.this, SeeBigImageActivity.class);
                    intent.putExtra("imge_url", imgUrl);
                    PracticeActivity.this.startActivity(intent);
                }
            });
            mAdapter.setOnLastPageClickListener(new PracticeTypeAdapter.OnLastPageClickListener() {
                @Override
                public void onSeeWrongClick() {
                    // Only beans that are answered and wrong go to the wrong-question screen as
                    // JSON; with none, a toast is shown and nothing is launched.
                    List<TestBean> wrongTests = new ArrayList<TestBean>();
                    for (TestBean bean : mDatas) {
                        boolean answered = bean.isAnswered();
                        boolean answerCorrect = bean.isAnswerCorrect();
                        if (answered) {
                            if (!answerCorrect) {
                                wrongTests.add(bean);
                            }
                        }
                    }
                    if (wrongTests.size() == 0) {
                        ToastUtils.showToast("\u8fd8\u6ca1\u6709\u9519\u9898");
                        return;
                    }
                    String json = JsonUtils.obj2Json(wrongTests);
                    Intent intent = new Intent(PracticeActivity.this, WrongPracticeActivity.class);
                    intent.putExtra("wrong_practice", json);
                    intent.putExtra("test_name", getIntent().getStringExtra("test_name"));
                    intent.putExtra("test_paperid", mPaperID);
                    startActivity(intent);
                }

                @Override
                public void onUnDoClick() {
                    // Unanswered beans are sent to DoTestActivity with from set to re_do_un_do and
                    // done_num 0; with none, a toast is shown instead.
                    List<TestBean> unDoTEsts = new ArrayList<TestBean>();
                    for (TestBean bean : mDatas) {
                        if (!bean.isAnswered()) {
                            unDoTEsts.add(bean);
                        }
                    }
                    if (unDoTEsts.size() == 0) {
                        ToastUtils.showToast("\u60a8\u5df2\u7ecf\u7b54\u8fc7\u6240\u6709\u8bd5\u9898");
                        return;
                    }
                    String json = JsonUtils.obj2Json(unDoTEsts);
                    Intent intent = new Intent(PracticeActivity.this, DoTestActivity.class);
                    intent.putExtra("undo_test", json);
                    intent.putExtra("test_name", getIntent().getStringExtra("test_name"));
                    intent.putExtra("test_paperid", mPaperID);
                    intent.putExtra("from", "re_do_un_do");
                    intent.putExtra("done_num", 0);
                    startActivity(intent);
                }

                @Override
                public void onReDoClick() {
                    // Redo from the summary page goes through the presenter rather than calling
                    // reDoAll directly.
                    mPresenter.resetTest(String.valueOf(mPaperID));
                }
            });
            mAdapter.setOnAnsweredClickListener(new PracticeTypeAdapter.OnAnsweredClickListener() {
                @Override
                public void onItemAnswered(int position, boolean correct, String mineAnswer) {
                    if (correct) {
                        mRightNum++;
                        mTvRightNum.setText(String.valueOf(mRightNum));
                    } else {
                        mWrongNum++;
                        mTvWrongNum.setText(String.valueOf(mWrongNum));
                    }
                    TestBean testBean = mDatas.get(position);
                    // The fourth argument is the one-based number of the page currently shown.
                    mPresenter.subAnswerOneByOne(String.valueOf(mPaperID), String.valueOf(testBean.getId()), correct, mViewPager.getCurrentItem() + 1, mineAnswer);
                    DoTestEvent doTestEvent = new DoTestEvent();
                    doTestEvent.setTestBean(testBean);
                    doTestEvent.setCorrect(correct);
                    RxBus.get().send(doTestEvent);
                }
            });
            mViewPager.setAdapter(mAdapter);
            mTvRightNum.setText(String.valueOf(mRightNum));
            mTvWrongNum.setText(String.valueOf(mWrongNum));
            // Calling the listener directly sets up the progress text, the bar visibility and the
            // favourite icon for page 0.
            mOnPageChangeListener.onPageSelected(0);
            int size1 = mDatas.size();
            // This overwrites the progress text just set by onPageSelected with the init_ptogress
            // format over the total count.
            mTvCurrentProgress.setText(String.format(getString(R.string.init_ptogress), size1));
            // Resumes at the done_num page. With 10 questions, done_num 4 opens index 4, a value
            // that passes the getCount check but exceeds 9 is clamped to 9, and a value at or
            // above getCount leaves the pager where it is.
            int num = getIntent().getIntExtra("done_num", 0);
            if (num < mAdapter.getCount()) {
                int last = size1 - 1;
                int btPos = num < last ? num : last;
                mViewPager.setCurrentItem(btPos);
            }
        }
    }

    /**
     * Drives the chrome around the pager: the last adapter page hides the bottom bar and close
     * button and shows the title and back arrow, and a swipe from the page before it cross-fades
     * the two sets.
     */
    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter == null) {
                throw new RuntimeException("u should set a adapter 4 viewPager first");
            }
            // Example: dragging from the second-to-last page with positionOffset 0.25 sets the
            // bottom bar and close button to 0.75 alpha and the back arrow and title to 0.25.
            if (position == adapter.getCount() - 2) {
                mLinearBottom.setAlpha(1 - positionOffset);
                mIvShut.setAlpha(1 - positionOffset);
                mIvBack.setAlpha(positionOffset);
                mTvTitle.setAlpha(positionOffset);
            }
        }

        @Override
        public void onPageSelected(int position) {
            int size = mDatas.size();
            mTvCurrentProgress.setText(String.format(getString(R.string.test_progress), (position + 1), size));
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter == null) {
                throw new RuntimeException("u should set a adapter 4 viewPager first");
            }
            boolean isLastPage = position == adapter.getCount() - 1;
            mLinearBottom.setVisibility(isLastPage?View.GONE:View.VISIBLE);
            mIvShut.setVisibility(isLastPage?View.GONE:View.VISIBLE);
            mTvTitle.setVisibility(isLastPage?View.VISIBLE:View.GONE);
            mIvBack.setVisibility(isLastPage?View.VISIBLE:View.GONE);
            // Alphas go back to 1 after any fade, so visibility alone decides what shows on the
            // settled page.
            mLinearBottom.setAlpha(1);
            mIvShut.setAlpha(1);
            mIvBack.setAlpha(1);
            mTvTitle.setAlpha(1);
            // Keeps positions at or beyond mDatas.size() from indexing the list; such a page
            // leaves the favourite icon unchanged.
            if (position < size) {
                TestBean testBean = mDatas.get(position);
                int is_favorite = testBean.getIs_favorite();
                if (is_favorite == 1) {
                    mIvCollect.setImageResource(R.mipmap.img_collected);
                } else {
                    mIvCollect.setImageResource(R.mipmap.img_uncollected);
                }
            }
            // The summary page is given the latest tallies each time it is selected.
            if (position == adapter.getCount() - 1) {
                mAdapter.setLastPageData(mRightNum, mWrongNum);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // During a drag or settle the bars are made visible so the cross-fade can show. The
            // back arrow and title stay visible only around the last two pages; elsewhere
            // INVISIBLE hides them but keeps their layout space.
            if (state != ViewPager.SCROLL_STATE_IDLE) {
                mLinearBottom.setVisibility(View.VISIBLE);
                mIvShut.setVisibility(View.VISIBLE);
                mTvTitle.setVisibility(View.VISIBLE);
                PagerAdapter adapter = mViewPager.getAdapter();
                if (adapter == null) {
                    throw new RuntimeException("u should set a adapter 4 viewPager first");
                }
                int count = adapter.getCount();
                int currentItem = mViewPager.getCurrentItem();
                if (currentItem == count - 1 || currentItem == count - 2) {
                    mIvBack.setVisibility(View.VISIBLE);
                    mTvTitle.setVisibility(View.VISIBLE);
                } else {
                    mIvBack.setVisibility(View.INVISIBLE);
                    mTvTitle.setVisibility(View.INVISIBLE);
                }
            }
        }
    };

    /**
     * Same show-and-dim pattern as showQuitDialog, for the redo popup.
     */
    private void showReDoDialog() {
        PopupWindow reDoDialog = getReDoDialog();
        if (reDoDialog != null && !reDoDialog.isShowing()) {
            View contentView = getWindow().getDecorView();
            reDoDialog.showAtLocation(contentView, Gravity.CENTER, 0, 0);
            setWindowAlpha(0.3f);
        }
    }

    /**
     * Built lazily with the same sizing and dismiss wiring as the quit popup; its confirm and
     * cancel buttons route to onClick.
     */
    private PopupWindow getReDoDialog() {
        if (mReDoDialog == null) {
            View popView = View.inflate(this, R.layout.dailog_redo_practice_alert, null);
            TextView tvSure = (TextView) popView.findViewById(R.id.tv_re_sure);
            TextView tvCancel = (TextView) popView.findViewById(R.id.tv_re_cancel);
            TextView tvTitle = (TextView) popView.findViewById(R.id.tv_dialog_title);
            tvSure.setOnClickListener(this);
            tvCancel.setOnClickListener(this);
            mReDoDialog = new PopupWindow(this);
            mReDoDialog.setWidth((int) (UiUitls.getScreenWidth() * 2.0f / 3));
            mReDoDialog.setHeight((int) (UiUitls.getScreenHeight() * 0.19490255f));
            mReDoDialog.setContentView(popView);
            mReDoDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mReDoDialog.setOutsideTouchable(false);
            mReDoDialog.setOnDismissListener(this);
        }
        return mReDoDialog;
    }

    /**
     * Clears the answered flag, the correct flag and the chosen options on every bean, calls
     * clearAllView before notifyDataSetChanged, zeroes the tallies and returns to page 0. It needs
     * mAdapter, which exists only after showTests.
     */
    private void reDoAll() {
        for (TestBean bean : mDatas) {
            bean.setAnswered(false);
            bean.setAnswerCorrect(false);
            List<TestBean.OptionsBean> options = bean.getOptions();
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
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answer-card results that carry data are handled; a missing pager_position defaults
        // to -1 and leaves the page unchanged.
        if (requestCode == ANSWER_CRAD_REQUEST_CODE && data != null) {
            int position = data.getIntExtra("pager_position", -1);
            if (position != -1) {
                mViewPager.setCurrentItem(position);
            }
        }
    }
}
