/*
 * Supplies the order-list tabs to a fragment pager and chooses each tab's title and fragment from
 * the user's role and member code, both read through AppSharedPreferences. The constructor caches
 * a member code once for certain roles and keeps "Trade" for all other roles. getItem combines the
 * tab position with that cached code to pick one of four fragment types and a call-source number.
 * getTabView and getPageTitle both read the code fresh and choose between a five-title retailer
 * array and a four-title default array. The page count is whatever the caller passes in, not the
 * length of either title array.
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
import com.ralsazo.oua.views.OrderListTabsRmcFragment;
import com.ralsazo.oua.views.bpddevelopments.OrderListTabsBPDFragmentV2New;
import com.ralsazo.oua.views.bpddevelopments.OrderListTabsRetailerFragmentV2New;
import com.ralsazo.oua.views.multiretailerdevelopments.OrderListTabsFragmentV2New;

public class OrderListPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private static final String TAGG = OrderListPagerAdapter.class.getName();
    private int totalTabCount;
    public final int PAGE_COUNT = 4;
    public final int PAGE_COUNT_RMC = 4;
    private TextView title;
    private String data;
    private final AppSharedPreferences preferences;
    /**
     * This default means that any role not listed in the constructor, or a null role, gets the
     * Trade fragments in getItem.
     */
    private String memberTypeCode = "Trade";
    /**
     * The leading "Request Sent" tab moves each later title one index to the right compared with
     * mTabsTitle. For example, "Ongoing" is index 1 here but index 0 in mTabsTitle.
     */
    private final String[] mTabsTitleRetailer = new String[]{"Request Sent","Ongoing", "Dispatched", "Drafts", "Favourites"};
    private final String[] mTabsTitle = new String[]{"Ongoing", "Dispatched", "Drafts", "Favourites"};
    private final String[] mTabsTitleRmc = new String[]{"Ongoing", "Dispatched"};
    /**
     * These call-source numbers are passed as the third argument to each fragment's getInstance.
     * The retailer BPD layout uses 14 at position 0 and then 10 to 13 at positions 1 to 4, so each
     * tab uses the number that other users get one position earlier.
     */
    private final int ORDER_LIST_VIEWREQUEST_CALLSOURCE = 14;
    private final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    private final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    private final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    private final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;

    /**
     * totalTabCount becomes the result of getCount, so it should not exceed the positions getItem
     * can build for this user. Any extra position reaches the default case, which returns null.
     */
    public OrderListPagerAdapter(FragmentManager fmanager, Context context, int totalTabCount) {
        super(fmanager);
        this.context = context;
        this.totalTabCount = totalTabCount;
        preferences = new AppSharedPreferences(context);
        // The role comparison ignores case, and two of the four roles are taken from string
        // resources. The member code is read only once, here, so later calls to getItem use this
        // cached value.
        if (preferences.getUserRole() != null && (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(context.getResources().getString(R.string.role_bpd)) || preferences.getUserRole().equalsIgnoreCase("role_marketing") || preferences.getUserRole().equalsIgnoreCase(context.getResources().getString(R.string.role_retailer)))) {
            memberTypeCode = Utility.checkMemberCode(preferences);
        }
    }

    public View getTabView(int position) {
        // With a null parent, the layout params on the root of the inflated layout are not
        // applied.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_custom_tabs, null);

        title = (TextView) v.findViewById(R.id.title);
        // A null user role gets the default titles. The retailer test calls Utility.checkMemberCode
        // directly instead of using the cached memberTypeCode, because that field is only filled
        // for the roles listed in the constructor.
        if ("role_ret".equalsIgnoreCase(preferences.getUserRole()) && Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {

            // A position past the end of the array leaves the title text unset. For example,
            // position 4 has no title for a user who gets mTabsTitle.
            if (mTabsTitleRetailer != null && mTabsTitleRetailer.length > position) {
                title.setText(mTabsTitleRetailer[position]);
            }
        } else {
            if (mTabsTitle != null && mTabsTitle.length > position) {
                title.setText(mTabsTitle[position]);
            }
        }
        return v;
    }

    public void SetOnSelectView(TabLayout tabLayout, int position) {
        View tabView = tabLayout.getTabAt(position).getCustomView();
    }

    public void SetUnSelectView(TabLayout tabLayout, int position) {
        View view = tabLayout.getTabAt(position).getCustomView();
        TextView textview = (TextView) view.findViewById(R.id.title);
    }

    @Override
    public Fragment getItem(int position) {
        // Cases fall through to the next tab's checks when no member type matches
        switch (position) {

            case 0:
                // Each case tests the same member codes in a fixed order: RMC, then Trade, then
                // BPD split by whether the role is "role_ret". The first match decides the
                // fragment class.
                if (!TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("RMC")) {
                    return OrderListTabsRmcFragment.getInstance(position, "",ORDER_LIST_ONGOING_CALLSOURCE);
                }
                if (!TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("Trade")) {
                    return OrderListTabsFragmentV2New.getInstance(position, "",ORDER_LIST_ONGOING_CALLSOURCE);
                }
                if (!preferences.getUserRole().equalsIgnoreCase("role_ret") && !TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("BPD")) {
                    return OrderListTabsBPDFragmentV2New.getInstance(position, "",ORDER_LIST_ONGOING_CALLSOURCE);
                }
                if (preferences.getUserRole().equalsIgnoreCase("role_ret") && !TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("BPD")) {
                    // A retailer BPD user's first tab is "Request Sent", so this branch passes the
                    // view-request call source rather than the ongoing one.
                    return OrderListTabsRetailerFragmentV2New.getInstance(position, "",ORDER_LIST_VIEWREQUEST_CALLSOURCE);
                }

            case 1:
                if (!TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("RMC")) {
                    return OrderListTabsRmcFragment.getInstance(position, "",ORDER_LIST_DISPATCHED_CALLSOURCE);
                }
                if (!TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("Trade")) {
                    return OrderListTabsFragmentV2New.getInstance(position, "",ORDER_LIST_DISPATCHED_CALLSOURCE);
                }
                if (!preferences.getUserRole().equalsIgnoreCase("role_ret") && !TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("BPD")) {
                    return OrderListTabsBPDFragmentV2New.getInstance(position, "",ORDER_LIST_DISPATCHED_CALLSOURCE);
                }
                if (preferences.getUserRole().equalsIgnoreCase("role_ret") && !TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("BPD")) {
                    return OrderListTabsRetailerFragmentV2New.getInstance(position, "",ORDER_LIST_ONGOING_CALLSOURCE);
                }
            // RMC is not tested from this case on. An RMC user at position 2 therefore falls
            // through cases 2, 3 and 4 and gets null from the default case, so RMC users have only
            // positions 0 and 1.
            case 2:

                if (!TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("Trade")) {
                    return OrderListTabsFragmentV2New.getInstance(position, "",ORDER_LIST_DRAFTS_CALLSOURCE);
                }
                if (!preferences.getUserRole().equalsIgnoreCase("role_ret") && !TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("BPD")) {
                    return OrderListTabsBPDFragmentV2New.getInstance(position, "",ORDER_LIST_DRAFTS_CALLSOURCE);
                }
                if (preferences.getUserRole().equalsIgnoreCase("role_ret") && !TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("BPD")) {
                    // This follows the same shift as the titles: position 2 is "Dispatched" for
                    // retailer BPD users but "Drafts" for the other layouts.
                    return OrderListTabsRetailerFragmentV2New.getInstance(position, "",ORDER_LIST_DISPATCHED_CALLSOURCE);
                }
            case 3:
                if (!TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("Trade")) {
                    return OrderListTabsFragmentV2New.getInstance(position, "",ORDER_LIST_FAVOURITES_CALLSOURCE);
                }
                if (!preferences.getUserRole().equalsIgnoreCase("role_ret") && !TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("BPD")) {
                    return OrderListTabsBPDFragmentV2New.getInstance(position, "",ORDER_LIST_FAVOURITES_CALLSOURCE);
                }
                if (preferences.getUserRole().equalsIgnoreCase("role_ret") && !TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("BPD")) {
                    return OrderListTabsRetailerFragmentV2New.getInstance(position, "",ORDER_LIST_DRAFTS_CALLSOURCE);
                }
            // Only a "role_ret" user with a BPD member code gets a fifth tab. Every other user at
            // position 4 reaches the default case.
            case 4:
                if (preferences.getUserRole().equalsIgnoreCase("role_ret") && !TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("BPD")) {
                    return OrderListTabsRetailerFragmentV2New.getInstance(position, "",ORDER_LIST_FAVOURITES_CALLSOURCE);
                }
            default: {
                return null;
            }
        }
    }

    @Override
    public int getCount() {
        // This count comes from the constructor argument and is not checked against the title
        // arrays or the cases in getItem.
        return totalTabCount;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Like getTabView, this gives a null user role the default titles and reads the member
        // code fresh rather than from memberTypeCode.
        if ("role_ret".equalsIgnoreCase(preferences.getUserRole()) && Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
            // Unlike getTabView, a position past the end of the array returns an empty string here
            // rather than leaving the title unchanged.
            if (mTabsTitleRetailer != null && mTabsTitleRetailer.length > position) {
                return mTabsTitleRetailer[position];
            } else {
                return "";
            }
        } else {
            if (mTabsTitle != null && mTabsTitle.length > position) {
                return mTabsTitle[position];
            } else {
                return "";
            }
        }
    }
}
