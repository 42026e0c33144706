/*
 * Screen that shows the review pager for a set of answered questions passed in as JSON, starting
 * on a given question. It has back, previous and next buttons and a header showing a number and
 * the student's name. initView parses the extras, attaches the adapter and registers itself for
 * image taps, which open a full-size image screen.
 */
package com.dorronix.manmachine.ui.imitate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.db.AccountManage;
import com.dorronix.manmachine.model.UserBean;
import com.dorronix.manmachine.model.bean.TestBean;
import com.dorronix.manmachine.sdk.base.activity.BaseCompatActivity;
import com.dorronix.manmachine.sdk.utils.ToastUtils;
import com.dorronix.manmachine.ui.chapter.SeeBigImageActivity;
import com.dorronix.manmachine.util.JsonUtils;
import com.dorronix.manmachine.util.UiUitls;

import java.util.List;

public class TestAnalysisActivity extends BaseCompatActivity implements TestAnalysicPagerAdapter.OnImageClickListener {
    @BindView(R.id.ivBack)
    ImageView mIvBack;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.iv_pre)
    ImageView mIvPre;
    @BindView(R.id.iv_next)
    ImageView mIvNext;
    @BindView(R.id.tv_registration_number)
    TextView mTvRegistrationNumber;
    @BindView(R.id.tv_student_name)
    TextView mTvStudentName;
    private TestAnalysicPagerAdapter mAdapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the question list under "test_beans" and the start page under "current_index",
        // which defaults to 0. The adapter must be set before setCurrentItem so the pager has
        // pages to move to.
        Intent intent = getIntent();
        String test_beans = intent.getStringExtra("test_beans");
        List<TestBean> testBeans = JsonUtils.json2List(test_beans, TestBean.class);
        int currentIndex = intent.getIntExtra("current_index", 0);

        mAdapter = new TestAnalysicPagerAdapter(this, testBeans);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(currentIndex);
        mAdapter.setOnImageClickListener(this);
        // Shows six digits of the current time in milliseconds. For a value of 1234567890123,
        // characters 6 to 11 give "789012".
        String substring = String.valueOf(System.currentTimeMillis()).substring(6, 12);
        mTvRegistrationNumber.setText(substring);

        // UiUitls limits the nickname to 8. With no stored user, the field keeps its layout text.
        UserBean userBean = AccountManage.getUserBean(AccountManage.getUerId());
        if (userBean != null) {
            String nickname = userBean.nickname;
            String maxCharString = UiUitls.getMaxCharString(nickname, 8);
            mTvStudentName.setText(maxCharString);
        }
    }

    @Override
    protected int getLayoutId() {
        // Sets the status bar colour as a side step before returning the layout.
        UiUitls.setWindowStatusBarColor(this, getResources().getColor(R.color.orange_EF865C));
        return R.layout.activity_test_analysis;
    }


    @OnClick({R.id.ivBack, R.id.iv_pre, R.id.iv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            // Keeps the page within 0 to count-1. With 5 questions, Previous on index 0 gives -1
            // and shows a toast, and Next on index 4 gives 5 and shows a toast.
            case R.id.iv_pre:
                int currentItem1 = mViewPager.getCurrentItem() - 1;
                if (currentItem1 >= 0) {
                    mViewPager.setCurrentItem(currentItem1);
                } else {
                    ToastUtils.showToast("没有上一题了");
                }
                break;
            case R.id.iv_next:
                int itemCount = mAdapter.getCount();

                int currentItem2 = mViewPager.getCurrentItem() + 1;
                if (currentItem2 < itemCount) {
                    mViewPager.setCurrentItem(currentItem2);
                } else {
                    ToastUtils.showToast("没有下一题了");
                }
                break;
        }
    }

    @Override
    public void onImageClick(String imageUrl) {
        // Opens SeeBigImageActivity with the tapped URL under the key "imge_url".
        Intent intent = new Intent(this, SeeBigImageActivity.class);
        intent.putExtra("imge_url",imageUrl);
        startActivity(intent);
    }
}
