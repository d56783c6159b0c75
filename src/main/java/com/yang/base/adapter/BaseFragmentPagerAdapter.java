/*
 * Serves pages from a fixed fragment list and their titles from a parallel array;
 * FragmentPagerAdapter calls getItem only when the fragment for a page is not already held by the
 * manager.
 */
package com.yang.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment页面适配器：titles[i] is the page title of fragments.get(i), so both must have the same
 * order and length.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<Fragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone; titles is never checked against it.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
