/*
 * Supplies the two pages and tab labels of a pager, choosing them from a member type code read
 * from app preferences. The constructor starts the code at "Trade" and swaps in
 * Utility.checkMemberCode only when the stored user role is "role_del", ignoring case. getItem and
 * getPageTitle both test whether that code is "RMC", so pages and labels stay paired. RMC members
 * get "Ongoing" and "Dispatched" order lists; everyone else gets retailer and driver request
 * fragments. getTabView builds custom tab views whose text comes from getPageTitle.
 */
package com.ralsazo.oua.marketingadapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketinguser.MarketingDriverRequestFragment;
import com.ralsazo.oua.marketinguser.MarketingUserOrderNewRequestFragment;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.OrderListTabsRmcFragment;

public class MarketingNewRequestPagerAdapter extends FragmentPagerAdapter {
    private static final String TAGG = MarketingNewRequestPagerAdapter.class.getCanonicalName();
    private final AppSharedPreferences preferences;
    public final int PAGE_COUNT = 2;
    public final int PAGE_COUNT_RMC = 2;
    private TextView title;
    private Context context;
    private String data;
    /**
     * Set once in the constructor, so getItem and getPageTitle do not see preference changes made
     * after the adapter is created.
     */
    private String memberTypeCode =  "Trade";

    private final String[] mTabsTitle = {"Retailer Requests", "Driver Requests"};
    private final String[] mTabsTitleRmc = {"Ongoing", "Dispatched"};

    /**
     * Call-source codes handed to OrderListTabsRmcFragment.getInstance to tell a page which list
     * it is: position 0 gets 10 and position 1 gets 11.
     */
    private final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    private final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    private final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    private final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;

    public MarketingNewRequestPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        preferences = new AppSharedPreferences(context);
        // The null test keeps a missing role from throwing; any role other than role_del keeps
        // "Trade", so those users never get the RMC pages.
        if (preferences.getUserRole()!=null && preferences.getUserRole().equalsIgnoreCase("role_del")){

            memberTypeCode =  Utility.checkMemberCode(preferences);
        }
    }

    /**
     * Builds a custom tab view with the page title, so RMC tabs show the RMC labels.
     */
    public View getTabView(int position) {
        // With a null parent the inflated root's layout params are not applied; the title field is
        // overwritten on each call and keeps only the last tab's view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_tabs, null);
        this.title = (TextView) view.findViewById(R.id.title);
        title.setText(getPageTitle(position));
        return view;
    }

    public void SetOnSelectView(TabLayout tabLayout, int position) {
        View tabView = tabLayout.getTabAt(position).getCustomView();
    }

    public void SetUnSelectView(TabLayout tabLayout, int position) {
        TextView textView = (TextView) tabLayout.getTabAt(position).getCustomView()
                .findViewById(R.id.title);
    }

    @Override
    public Fragment getItem(int position) {

        // The comparison ignores case, so a code of "rmc" at position 0 gives
        // OrderListTabsRmcFragment with call source 10; an empty code takes the request-fragment
        // branch.
        switch (position) {
            case 0:
                if (TextUtils.isEmpty(memberTypeCode) || !memberTypeCode.equalsIgnoreCase("RMC"))
                    return MarketingUserOrderNewRequestFragment.getInstance(1, "",14);
                else
                return OrderListTabsRmcFragment.getInstance(position, "",ORDER_LIST_ONGOING_CALLSOURCE);

            case 1:
                if (TextUtils.isEmpty(memberTypeCode) || !memberTypeCode.equalsIgnoreCase("RMC"))
                    return MarketingDriverRequestFragment.getInstance(1, "",14);
                else
                    return OrderListTabsRmcFragment.getInstance(position, "",ORDER_LIST_DISPATCHED_CALLSOURCE);

        }
        // Only positions 0 and 1 produce a fragment; any other position returns null.
        return null;
    }


    @Override
    public int getCount() {
        // Rereads the member code from preferences on each call rather than using memberTypeCode.
        if (Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC"))
            return PAGE_COUNT;
        else return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same RMC test as getItem so each label matches its page. A position past the
        // array end, such as 2, yields an empty title.
        String[] titles = (!TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("RMC"))
                ? mTabsTitleRmc : mTabsTitle;
        if (titles != null && titles.length > position)
            return titles[position];
        return "";
    }
}
