/*
 * Serves a fixed list of fragments to a ViewPager by position. FragmentPagerAdapter keeps each
 * created page in the FragmentManager, so getItem is called only when no fragment exists yet for
 * that page. A null list means no pages.
 */
package com.dorronix.manmachine.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 我的页面里带标签的 ViewPager 适配器：第 i 页就是列表里的第 i 个 Fragment
 */
public class MineViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MineViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
