package com.ralsazo.oua.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragment instances, with titles kept in a second list at the same
 * index. Built on the FragmentManager alone, so pages get setUserVisibleHint calls when they are
 * shown. A page swapped in by replaceFragment gets a new item id, so the pager shows the new
 * fragment instead of reattaching the old one.
 */
public class ViewPagerAdapters extends FragmentPagerAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    private final List<Long> mFragmentIdList = new ArrayList<>();
    /**
     * Never reused: every add or replace takes the next value, so each id stands for one fragment
     * instance for the adapter's lifetime.
     */
    private long nextId = 0;

    public ViewPagerAdapters(FragmentManager manager) {
        super(manager);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * Fragments and titles must be added together so the index of each title matches its page.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
        mFragmentIdList.add(nextId++);
    }

    /**
     * The index must already exist, or set throws; nothing is added at the end. The title stays.
     */
    public void replaceFragment(int index, Fragment fragmentReplace) {
        mFragmentList.set(index, fragmentReplace);
        // A fresh id makes FragmentPagerAdapter miss its cached fragment for this page and call
        // getItem, which returns the new one.
        mFragmentIdList.set(index, nextId++);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags each attached fragment with this id, so two pages must never
        // share one.
        return mFragmentIdList.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Run for each attached fragment after notifyDataSetChanged. A fragment no longer in the
        // list gets POSITION_NONE and is removed; the others keep their index.
        int index = mFragmentList.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    public int getTotalPages() {
        return mFragmentList.size();
    }

    public int getTotalTitleList() {
        return mFragmentTitleList.size();
    }

    //Show the title to your tabs
    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
