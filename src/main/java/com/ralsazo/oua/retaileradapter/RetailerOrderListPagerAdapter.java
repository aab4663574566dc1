/*
 * Supplies the four pages of the retailer order list. Each page is a RetailerOrderListTabsFragment
 * created with its position, an empty string and a call-source code from 10 to 13 in tab order.
 * Titles come from one array that both getPageTitle and the custom tab views built by getTabView
 * use.
 */
package com.ralsazo.oua.retaileradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.retailerviews.RetailerOrderListTabsFragment;

/**
 * The Class RetailerOrderListPagerAdapter.
 */
public class RetailerOrderListPagerAdapter extends FragmentPagerAdapter {
    /**
     * Must equal the number of titles and of cases in getItem; a position past the last case makes
     * getItem return null.
     */
    public final int PAGE_COUNT = 4;

    private final String[] mTabsTitle = {"Requests Sent", "Ongoing", "Dispatched", "Drafts"};
    /**
     * Call-source codes handed to the tab fragments, one per page, in the same order as
     * mTabsTitle.
     */
    private final int ORDER_LIST_SENT_CALLSOURCE = 10;
    private final int ORDER_LIST_ONGOING_CALLSOURCE = 11;
    private final int ORDER_LIST_DISPATCHED_CALLSOURCE = 12;
    private final int ORDER_LIST_DRAFTS_CALLSOURCE = 13;
    private String data;
    private Context context;
    private TextView title;

    public RetailerOrderListPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    /**
     * Inflates a fresh custom tab view showing the title at the given position. The title field is
     * overwritten on each call, so it refers only to the most recently built tab.
     */
    public View getTabView(int position){
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_tabs,null);
        title = view.findViewById(R.id.title);
        title.setText(mTabsTitle[position]);
        return view;
    }

    public void SetOnSelectView(TabLayout tabLayout, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        View selected = tab.getCustomView();
    }

    public void SetUnSelectView(TabLayout tabLayout, int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        View selected = tab.getCustomView();
        TextView textView = selected.findViewById(R.id.title);

    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return RetailerOrderListTabsFragment.getInstance(position, "", ORDER_LIST_SENT_CALLSOURCE);
            case 1:
                return RetailerOrderListTabsFragment.getInstance(position, "", ORDER_LIST_ONGOING_CALLSOURCE);
            case 2:
                return RetailerOrderListTabsFragment.getInstance(position, "", ORDER_LIST_DISPATCHED_CALLSOURCE);
            case 3:
                return RetailerOrderListTabsFragment.getInstance(position, "", ORDER_LIST_DRAFTS_CALLSOURCE);
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabsTitle[position];
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
