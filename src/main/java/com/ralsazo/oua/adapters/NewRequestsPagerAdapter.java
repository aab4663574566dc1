/*
 * Supplies two tabbed fragment pages whose content depends on the member type code. The code
 * defaults to "Trade" and is read from preferences only for users with the delivery role. An "RMC"
 * code (any case) gives Ongoing and Dispatched order-list pages; any other code gives the
 * retailer-request and driver-request pages. Tab views are inflated from a custom layout that
 * takes its titles from getPageTitle.
 */
package com.ralsazo.oua.adapters;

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
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.DriverRequestFragment;
import com.ralsazo.oua.views.OrderListTabsRmcFragment;
import com.ralsazo.oua.views.multiretailerdevelopments.OrderNewRequestFragmentV2;

public class NewRequestsPagerAdapter extends FragmentPagerAdapter {

    private static final String TAGG = "com.ralsazo.oua.adapters.NewRequestsPagerAdapter";
    /**
     * Both title sets have two entries, matching the fixed page count; RMC mode uses the second set.
     */
    private final String[] mTabsTitle = {"Retailer Requests", "Driver Requests"};
    private final String[] mTabsTitleRmc = {"Ongoing", "Dispatched"};
    public final int PAGE_COUNT = 2;
    public final int PAGE_COUNT_RMC = 2;
    private final AppSharedPreferences preferences;
    private TextView title;
    private Context context;
    private String data;
    /**
     * Stays "Trade" unless the constructor finds the "role_del" role, so every other role gets the
     * non-RMC pages and titles.
     */
    private String memberTypeCode = "Trade";
    /**
     * Call-source values passed to the RMC order-list fragment, 10 for the ongoing page and 11 for
     * the dispatched page.
     */
    private final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    private final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    private final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    private final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;

    public NewRequestsPagerAdapter(FragmentManager fm, Context context) {

        super(fm);
        this.context = context;
        preferences = new AppSharedPreferences(context);
        if (preferences.getUserRole() != null && preferences.getUserRole().equalsIgnoreCase("role_del")) {
            memberTypeCode = Utility.checkMemberCode(preferences);
        }
    }

    /**
     * Inflates a fresh tab view with no parent and titles it for the position; for position 1 in
     * RMC mode the title is "Dispatched".
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_tabs, null);
        title = view.findViewById(R.id.title);

        title.setText(getPageTitle(position));

        return view;
    }

    public void SetOnSelectView(TabLayout tabLayout, int position) {
        tabLayout.getTabAt(position).getCustomView();
    }

    public void SetUnSelectView(TabLayout tabLayout, int position) {
        View unselectedTabView = tabLayout.getTabAt(position).getCustomView();
        TextView unselectedTitle = unselectedTabView.findViewById(R.id.title);

    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is ongoing orders or retailer requests, and position 1 is dispatched orders
        // or driver requests. The non-RMC fragments both receive 1, "" and 14, and any other
        // position yields null.
        switch (position) {
            case 0:
                if (!TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("RMC"))
                    return OrderListTabsRmcFragment.getInstance(position, "", ORDER_LIST_ONGOING_CALLSOURCE);
                else
                    return OrderNewRequestFragmentV2.getInstance(1, "", 14);

            case 1:
                if (!TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("RMC"))
                    return OrderListTabsRmcFragment.getInstance(position, "", ORDER_LIST_DISPATCHED_CALLSOURCE);
                else
                    return DriverRequestFragment.getInstance(1, "", 14);
            default:
                return null;
        }
    }

    @Override
    public int getCount() {

        // The code is read from preferences again here without the role check, and both branches
        // return the same count of 2.
        String memberTypeCode = Utility.checkMemberCode(preferences);

        if (memberTypeCode.equalsIgnoreCase("RMC")) {
            return PAGE_COUNT;
        } else {
            return PAGE_COUNT;
        }

    }


    /**
     * Chooses the title set with the same RMC test as getItem and returns "" for a position past
     * its end, so titles and pages stay paired.
     */
    public CharSequence getPageTitle(int position) {
        String[] titles = (!TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("RMC"))
                ? mTabsTitleRmc : mTabsTitle;
        if (titles != null && titles.length > position)
            return titles[position];
        else
            return "";
    }

    /**
     * A non-blank updatedText replaces the title. Blank or null text falls back to the non-RMC
     * title for that position, and a null view is returned unchanged.
     */
    public View updateTabView(View v, int position, String updatedText) {
        if (v != null) {
            title = v.findViewById(R.id.title);
            if (updatedText != null && !updatedText.trim().equals("")) {
                title.setText(updatedText);
            } else if (mTabsTitle != null && mTabsTitle.length > position)
                title.setText(mTabsTitle[position]);
        }

        return v;

    }

}
