/*
 * Adds tab titles to the fragment pages so that a tab strip bound to the ViewPager can label each
 * page.
 */
package com.belnenor.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentAdapter with the tab title of each page.
 */
public class OrderPageAdapter extends FragmentAdapter {
    private List<String> titles;

    public OrderPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles) {
        super(fm, fragments);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for every page index, matched by position to the fragment list.
        return titles.get(position);
    }
}
