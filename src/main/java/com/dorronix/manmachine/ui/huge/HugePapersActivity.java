/*
 * Shows a menu screen with a title bar and three entries. Tapping an entry opens chapter practice,
 * system practice or the wrong-answer retry list. Either return icon closes the screen. Clicks on
 * those five views reach onViewClicked through the @OnClick binding; the other bound views are
 * held but not used here.
 */
package com.dorronix.manmachine.ui.huge;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.base.activity.BaseCompatActivity;
import com.dorronix.manmachine.ui.actual.SysPracticeHomeActivity;
import com.dorronix.manmachine.ui.chapter.ChapterListActivity;
import com.dorronix.manmachine.ui.rerror.ReErrorListActivity;

public class HugePapersActivity extends BaseCompatActivity {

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
    @BindView(R.id.linear_chapter_test)
    LinearLayout mLinearChapterTest;
    @BindView(R.id.linear_system_test)
    LinearLayout mLinearSystemTest;
    @BindView(R.id.linear_worng_retry)
    LinearLayout mLinearWorngRetry;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_huge_papers;
    }

    /**
     * Only the plain return icon is made visible here. The title text comes from a string
     * resource.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        mIvReturn.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.stu_test_Hugebank);
    }


    /**
     * One handler serves all five listed ids; the switch tells them apart by view id. Both return
     * icons share the finish branch. Each entry starts its target screen through the base class's
     * startActivity(Class) helper.
     */
    @OnClick({R.id.iv_return, R.id.iv_return_whiter, R.id.linear_chapter_test, R.id.linear_system_test, R.id.linear_worng_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
            case R.id.iv_return_whiter:
                finish();
                break;
            case R.id.linear_chapter_test:
                startActivity(ChapterListActivity.class);
                break;
            case R.id.linear_system_test:
                startActivity(SysPracticeHomeActivity.class);
                break;
            case R.id.linear_worng_retry:
                startActivity(ReErrorListActivity.class);
                break;
        }
    }
}
