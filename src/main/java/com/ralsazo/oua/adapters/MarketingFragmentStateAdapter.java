/*
 * Backs a ViewPager2 with fragments added in order, each paired with a tab title and a stable id
 * taken from a counter. getItemId and containsItem answer from that id list. replaceFragment gives
 * the new page a fresh id, so the pager drops the old fragment and creates the new one instead of
 * reusing the old one's state.
 */
package com.ralsazo.oua.adapters;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class MarketingFragmentStateAdapter extends FragmentStateAdapter {

    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();
    /**
     * The ids stay index-aligned with mFragmentList. For example, adding three pages gives ids 0,
     * 1, 2, and replacing index 1 turns them into 0, 3, 2, with the counter at 4.
     */
    private final List<Long> mItemIdList = new ArrayList<>();
    private long mNextItemId = 0;

    public MarketingFragmentStateAdapter(AppCompatActivity fragment) {
        super(fragment);
    }

    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
        // No change notification is sent here, unlike replaceFragment.
        mItemIdList.add(mNextItemId++);
    }

    public int getTotalPages() {
        if (mFragmentList != null) {
            return mFragmentList.size();
        }
        return 0;
    }

    public int getTotalTitleList() {
        // This counts fragments, so it returns the same number as getTotalPages.
        if (mFragmentList != null) {
            return mFragmentList.size();
        }
        return 0;
    }

    public void replaceFragment(int index, Fragment fragmentReplace) {
        mFragmentList.set(index, fragmentReplace);
        mItemIdList.set(index, mNextItemId++);
        notifyDataSetChanged();
    }


    @Override
    public Fragment createFragment(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        return mItemIdList.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return mItemIdList.contains(itemId);
    }

    //Show the title to your tabs
    public CharSequence getPageTitle(int position) {

        return mFragmentTitleList.get(position);
    }
}
