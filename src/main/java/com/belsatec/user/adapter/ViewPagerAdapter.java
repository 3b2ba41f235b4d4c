/*
 * Pages a fixed array of fragments, returning the element at each position. Titles are optional
 * and come from a parallel array.
 */
package com.belsatec.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belsatec.user.base.BaseFragments;

/**
 * 标签页: 碎片数组, 可带标题
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private BaseFragments[] mFragments;
    private String[] mTitles;

    public ViewPagerAdapter(BaseFragments[] fragments, FragmentManager fm) {
        // Passes null titles, so getPageTitle returns null for every page.
        this(fragments, fm, null);
    }

    public ViewPagerAdapter(BaseFragments[] fragments, FragmentManager fm, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        return mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles are given, the array must be at least as long as the fragment array, or a
        // later page throws ArrayIndexOutOfBoundsException.
        return mTitles == null ? null : mTitles[position];
    }
}
