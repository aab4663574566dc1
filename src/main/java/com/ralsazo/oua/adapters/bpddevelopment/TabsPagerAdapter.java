package com.ralsazo.oua.adapters.bpddevelopment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager whose pages and page count come from the given array, while its titles are fixed for
 * positions 0 and 1 only.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    private final Fragment[] fragments;
    public TabsPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }
    @Override
    public int getCount() {
        return fragments.length;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "Algorithm";
        } else if (position == 1) {
            return "Courses";
        } else {
            return null;
        }
    }
}
