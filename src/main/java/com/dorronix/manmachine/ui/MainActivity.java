/*
 * Hosts three tabs, each with its own fragment. initView collects the tab TextViews, recovers or
 * creates one fragment per tab, and shows the first. Each tab click goes through selectTab. It
 * adds a fragment to the content container the first time that fragment is shown, and after that
 * it only hides and shows, so each fragment keeps its views and state across switches. TAGS,
 * mFragments and mTabs are parallel arrays that share the same index.
 */
package com.dorronix.manmachine.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dorronix.manmachine.R;
import com.dorronix.manmachine.sdk.base.activity.BaseCompatActivity;
import com.dorronix.manmachine.ui.imitate.ImitateFragment;
import com.dorronix.manmachine.ui.mine.MineFragment;
import com.dorronix.manmachine.ui.stu.StuFragment;

/**
 * 主界面：底部三个标签，首页（StuFragment）、模考（ImitateFragment）、我的（MineFragment）。
 * 清单里为 singleTask：首页和我的是单例 Fragment，只能挂在一个主界面上。
 * onActivityResult 不覆写，由 FragmentActivity 交给 Fragment（分享回调在 Fragment 里处理）。
 */
public class MainActivity extends BaseCompatActivity implements View.OnClickListener {
    /**
     * The index of each tag matches mFragments and mTabs. findFragmentByTag uses these tags to
     * recover the fragments after the activity is recreated.
     */
    private static final String[] TAGS = {"main_tab_stu", "main_tab_exam", "main_tab_mine"};
    private final Fragment[] mFragments = new Fragment[3];
    private TextView[] mTabs;
    /**
     * -1 means nothing is shown yet, so the first selectTab(0) is not skipped by the same-tab
     * check.
     */
    private int mCurrentTab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTabs = new TextView[]{findViewById(R.id.tv_main_tab_stu), findViewById(R.id.tv_main_tab_exam),
                findViewById(R.id.tv_main_tab_mine)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        FragmentManager fm = getSupportFragmentManager();
        // 系统重建界面时 Fragment 已恢复，按标签取回
        for (int i = 0; i < TAGS.length; i++) {
            mFragments[i] = fm.findFragmentByTag(TAGS[i]);
        }
        // A null slot means no fragment was ever added under that tag, so a new instance is made.
        // Recovered fragments are reused, which avoids adding a second one under the same tag.
        if (mFragments[0] == null) {
            mFragments[0] = StuFragment.newInstance();
        }
        if (mFragments[1] == null) {
            mFragments[1] = ImitateFragment.newInstance();
        }
        if (mFragments[2] == null) {
            mFragments[2] = MineFragment.newInstance();
        }
        selectTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                selectTab(i);
            }
        }
    }

    /**
     * 显示第 index 个标签的 Fragment（首次显示时添加），隐藏其他
     */
    private void selectTab(int index) {
        // Tapping the tab that is already current does nothing.
        if (index == mCurrentTab) {
            return;
        }
        mCurrentTab = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            Fragment fragment = mFragments[i];
            if (i == index) {
                // The isAdded check stops a fragment from being added twice, which FragmentManager
                // rejects.
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fl_main_content, fragment, TAGS[i]);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
            mTabs[i].setSelected(i == index);
            mTabs[i].setTextColor(getResources().getColor(i == index ? R.color.orange_FFFF7736 : R.color.gray_333333));
        }
        // commitAllowingStateLoss lets a tab switch go through even after the activity's state has
        // been saved. The cost is that this change is not part of the saved state.
        transaction.commitAllowingStateLoss();
    }
}
