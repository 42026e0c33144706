/*
 * Lets the user page through wrong-answer questions for review and mark them as favorites. The
 * question list arrives as JSON in the launching intent. WrongPracticeAdapter draws each page from
 * it, the page listener uses it for the favorite icon and progress text, and the click handlers
 * read it. A favorite tap sends the current position to the presenter, and resetCollected updates
 * that entry and broadcasts the change on RxBus. The return button opens a quit popup, built on
 * first use, that dims the window until it is dismissed; the progress text opens an answer card
 * whose result moves the pager.
 */
package com.dorronix.manmachine.ui.chapter;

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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtavan.playbackui.huatu.Event;
import com.dorronix.manmachine.R;
import com.dorronix.manmachine.contract.practice.PracticeContract;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.presenter.practice.PracticePrsenter;
import com.dorronix.manmachine.sdk.base.BasePresenter;
import com.dorronix.manmachine.sdk.base.activity.BaseMVPCompatActivity;
import com.dorronix.manmachine.sdk.rxbus.RxBus;
import com.dorronix.manmachine.util.JsonUtils;
import com.dorronix.manmachine.util.UiUitls;
import com.dorronix.manmachine.view.OnPageChangeListenerAdapter;

import java.util.List;

public class WrongPracticeActivity extends BaseMVPCompatActivity<PracticeContract.Prsenter, PracticeContract.Model>
        implements View.OnClickListener, WrongPracticeAdapter.OnImageClickListener, PracticeContract.View, PopupWindow.OnDismissListener {

    /**
     * Request code matched in onActivityResult to recognise the answer card's result.
     */
    private static final int ANSWER_CRAD_REQUEST_CODE = 100;
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.iv_return_whiter)
    ImageView mIvReturnWhiter;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_down)
    ImageView mIvDown;
    @BindView(R.id.iv_stu_message)
    ImageView mIvStuMessage;
    @BindView(R.id.iv_info_share)
    ImageView mIvInfoShare;
    @BindView(R.id.rl_title_bg)
    RelativeLayout mRlTitleBg;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.tv_collecte)
    TextView mTvCollecte;
    @BindView(R.id.tv_current_progress)
    TextView mTvCurrentProgress;

    private WrongPracticeAdapter mWrongPracticeAdapter;
    /**
     * Questions parsed from the intent. Indexes here match ViewPager pages and the positions
     * passed to the presenter.
     */
    private List<TestBean> mTestBeans;
    /**
     * Paper id from the test_paperid extra, or -1 when the extra is absent. It is sent as a string
     * with each favorite request.
     */
    private int mPaperID;
    /**
     * Quit confirmation popup, built on first use by getQuitDialog and reused afterwards.
     */
    private PopupWindow mQuitDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_wrong_practice;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mIvReturn.setVisibility(View.VISIBLE);
        mIvReturn.setOnClickListener(this);
        mIvReturn.setImageResource(R.mipmap.htbj_study_error_black);
        mTvTitle.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        // The wrong_practice extra holds the question list as JSON.
        String wrongPracticeDatas = intent.getStringExtra("wrong_practice");
        //paper id
        mPaperID = intent.getIntExtra("test_paperid", -1);
        // The list must hold at least one question, because page 0 is read a few lines below.
        mTestBeans = JsonUtils.json2List(wrongPracticeDatas, TestBean.class);
        mWrongPracticeAdapter = new WrongPracticeAdapter(this, mTestBeans, R.layout.item_practice_single_choice);
        mViewPager.setAdapter(mWrongPracticeAdapter);
        mWrongPracticeAdapter.setOnImageClickListener(this);
        // The pager's change listener is only told of later page changes, so the first page's
        // favorite icon and progress text are filled here by hand. This call must come after
        // mTestBeans is assigned, because the listener reads it.
        mOnPageChangeListenerAdapter.onPageSelected(0);
        mViewPager.addOnPageChangeListener(mOnPageChangeListenerAdapter);
        mIvCollect.setOnClickListener(this);
        mTvCollecte.setOnClickListener(this);
        mTvCurrentProgress.setOnClickListener(this);

    }

    /**
     * 隐藏确定退出弹窗
     */
    private void closeQuitDialog() {
        // Dismissing the popup triggers onDismiss, which restores full window opacity.
        PopupWindow quitDialog = getQuitDialog();
        if (quitDialog != null && quitDialog.isShowing()) {
            quitDialog.dismiss();
        }
    }

    /**
     * Builds the popup once and caches it. Both buttons route to onClick: tv_sure closes the
     * screen and tv_cancel only dismisses the popup. The size follows the screen: width is two
     * thirds of the screen width and height is about 19.5% of the screen height. A 1080 x 1920
     * screen gives 720 x 374 pixels, since the casts truncate. Touches outside the popup do not
     * dismiss it, and every dismissal calls onDismiss.
     */
    private PopupWindow getQuitDialog() {
        if (mQuitDialog == null) {
            View index_view = View.inflate(this, R.layout.dailog_quit_practice_alert, null);
            TextView tv_sure = index_view.findViewById(R.id.tv_sure);
            tv_sure.setOnClickListener(this);
            TextView tv_cancel = index_view.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(this);
            mQuitDialog = new PopupWindow(this);
            mQuitDialog.setWidth((int) (UiUitls.getScreenWidth() * 0.6666667f));
            mQuitDialog.setHeight((int) (UiUitls.getScreenHeight() * 0.19490255f));
            mQuitDialog.setContentView(index_view);
            mQuitDialog.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mQuitDialog.setOutsideTouchable(false);
            mQuitDialog.setOnDismissListener(this);
        }

        return mQuitDialog;
    }

    /**
     * 显示确定退出弹窗
     */
    private void showQuitDialog() {
        PopupWindow quitDialog = getQuitDialog();
        if (quitDialog != null && !quitDialog.isShowing()) {
            // Shown centred over the decor view, with the window dimmed to 0.3 opacity until
            // onDismiss sets it back.
            quitDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            setWindowAlpha(0.3f);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_collect:
            case R.id.tv_collecte:
                // The current page's position goes along with the request, so resetCollected
                // updates that same entry even if the user has paged on before the answer returns.
                int position = mViewPager.getCurrentItem();
                TestBean testBean = mTestBeans.get(position);
                mPresenter.collecteTest(String.valueOf(mPaperID), String.valueOf(testBean.getId()), position);
                break;

            case R.id.iv_return:
                showQuitDialog();
                break;
            case R.id.tv_cancel:
                closeQuitDialog();
                break;
            case R.id.tv_current_progress:
                // The answer card gets the full question list as JSON, the test_name extra
                // unchanged, come_from 1 and show_redo false. It may return a pager_position,
                // which onActivityResult handles.
                String test_name = getIntent().getStringExtra("test_name");
                Intent intent = new Intent(this, PracticeAnswerCardActivity.class);
                intent.putExtra("test_beans", JsonUtils.obj2Json(mTestBeans));
                intent.putExtra("test_name", test_name);
                intent.putExtra("come_from", 1);
                intent.putExtra("show_redo", false);
                startActivityForResult(intent, ANSWER_CRAD_REQUEST_CODE);
                break;
            case R.id.tv_sure:
                // The popup is dismissed before finish() so it is taken down while its window
                // still exists.
                closeQuitDialog();
                this.finish();
                break;
        }
    }

    @Override
    public void onImageClick(String imageUrl) {
        Intent intent = new Intent(this, SeeBigImageActivity.class);
        intent.putExtra("imge_url", imageUrl);
        startActivity(intent);
    }

    /**
     * Created along with the activity, so it already exists when initView calls it directly. For
     * the selected page it shows the filled favorite icon when is_favorite is 1 and the empty icon
     * otherwise. It fills the test_progress format with position + 1 and the list size, so the
     * third of ten questions gives 3 and 10.
     */
    OnPageChangeListenerAdapter mOnPageChangeListenerAdapter = new OnPageChangeListenerAdapter() {
        @Override
        public void onPageSelected(int position) {
            TestBean testBean = mTestBeans.get(position);
            int isFavorite = testBean.getIs_favorite();
            mIvCollect.setImageResource(isFavorite == 1 ? R.mipmap.img_collected : R.mipmap.img_uncollected);
            int size = mTestBeans.size();
            mTvCurrentProgress.setText(String.format(getString(R.string.test_progress), position + 1, size));
        }
    };

    @Override
    public void onDismiss() {
        // Runs on every popup dismissal, restoring full opacity and clearing the dim flag.
        setWindowAlpha(1.0f);
    }

    @Override
    public void showTests(List<TestBean> testBeans) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onRedo() {

    }


    @NonNull
    @Override
    public BasePresenter initPresenter() {
        return PracticePrsenter.getInstance();
    }

    @Override
    public void resetCollected(int currentTestPosition, boolean colleted) {
        TestBean testBean = mTestBeans.get(currentTestPosition);
        testBean.setIs_favorite(colleted ? 1 : 0);
        if (currentTestPosition == mViewPager.getCurrentItem()) {
            mIvCollect.setImageResource(colleted ? R.mipmap.img_collected : R.mipmap.img_uncollected);
        }
        TestBeanWrapper testBeanWrapper = new TestBeanWrapper();
        testBeanWrapper.setTestBean(testBean);
        testBeanWrapper.setReDo(false);
        RxBus.get().send(testBeanWrapper);
        RxBus.get().send(new Event.upDataMineBean());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answer card results that carry data are handled. A pager_position of -1, or a
        // missing extra, leaves the page unchanged.
        if (requestCode == ANSWER_CRAD_REQUEST_CODE && data != null) {
            int positon = data.getIntExtra("pager_position", -1);
            if (positon != -1) {
                mViewPager.setCurrentItem(positon);
            }
        }
    }

    /**
     * 设置窗口不透明度
     *
     * @param bgAlpha 窗口不透明度
     */
    private void setWindowAlpha(float bgAlpha) {
        // Sets the alpha of the whole activity window. A value of 1 also clears FLAG_DIM_BEHIND,
        // while any other value adds it. The exact comparison with 1f holds because the callers
        // pass the literals 1.0f and 0.3f.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1f) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setAttributes(lp);
    }
}
