package com.ralsazo.oua.adapters.bpddevelopment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pager whose page count comes from the given array, while its pages and titles are fixed for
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
        if (position == 0) {
            // A new blank Fragment is returned each time and the array entries are never used.
            return new Fragment();
        } else if (position == 1) {
            return new Fragment();
        } else {
            // Positions past 1 return null, so an array longer than two gives the pager a null
            // page.
            return null;
        }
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
