/*
 * Supplies the order-list tab pages to a ViewPager. Normally there are four tabs (Ongoing,
 * Dispatched, Drafts, Favourites), or only the first two when the stored member code reads "RMC".
 * Each page is a tab fragment built with its index, an empty string and a call-source code from 10
 * to 13. For the first two tabs, an RMC member gets the RMC variant of the fragment. getItem uses
 * the member code read once in the constructor, while getCount reads it again on every call.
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
import com.ralsazo.oua.marketinguser.MarketingUserOrderListTabsFragment;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.MarketingOrderListTabsRmcFragment;


public class MarketingUserOrderListPagerAdapter extends FragmentPagerAdapter {

    public final int PAGE_COUNT = 4;
    public final int PAGE_COUNT_RMC = 2;
    /**
     * Defaults to "Trade" and is replaced only when the stored role is "role_marketing". getItem
     * therefore returns RMC fragments only for that role.
     */
    private String memberTypeCode="Trade";
    private final String[] mTabsTitle = {"Ongoing", "Dispatched", "Drafts", "Favourites"};
    private Context context;
    private TextView title;
    /**
     * Call-source codes handed to each tab fragment: 10 for ongoing, 11 for dispatched, 12 for
     * drafts and 13 for favourites.
     */
    private final int ORDER_LIST_ONGOING_CALLSOURCE = 10;
    private final int ORDER_LIST_DISPATCHED_CALLSOURCE = 11;
    private final int ORDER_LIST_DRAFTS_CALLSOURCE = 12;
    private final int ORDER_LIST_FAVOURITES_CALLSOURCE = 13;
    private String data;

    private AppSharedPreferences preferences;

    public MarketingUserOrderListPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        preferences=new AppSharedPreferences(context);
      if(preferences.getUserRole() != null && preferences.getUserRole().equalsIgnoreCase("role_marketing")){
          memberTypeCode= Utility.checkMemberCode(preferences);
      }

    }

    /**
     * Builds a custom tab view titled with the tab name at position. A position past the four
     * titles leaves the layout's default text.
     */
    public View getTabView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_tabs, null);
        title = view.findViewById(R.id.title);
        if (mTabsTitle != null && mTabsTitle.length > position) {
            title.setText(mTabsTitle[position]);
        }
        return view;
    }

    public void SetOnSelectView(TabLayout tabLayout, int position) {
        View SelectView = tabLayout.getTabAt(position).getCustomView();

    }


    public void SetUnSelectView(TabLayout tabLayout, int position) {
        View SelectView = tabLayout.getTabAt(position).getCustomView();
        TextView tabTextView = SelectView.findViewById(R.id.title);

    }


    @Override
    public Fragment getItem(int index) {
        // Maps index to tab: 0 is ongoing, 1 dispatched, 2 drafts and 3 favourites. Any other
        // index gets null.
        switch (index) {
            case 0:
                if(!TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("RMC")) {
                    return MarketingOrderListTabsRmcFragment.getInstance(index,"",ORDER_LIST_ONGOING_CALLSOURCE);
                }else{
                    return MarketingUserOrderListTabsFragment.getInstance(index,"",ORDER_LIST_ONGOING_CALLSOURCE);
                }

            case 1:
                if(!TextUtils.isEmpty(memberTypeCode) && memberTypeCode.equalsIgnoreCase("RMC")) {
                    return MarketingOrderListTabsRmcFragment.getInstance(index,"",ORDER_LIST_DISPATCHED_CALLSOURCE);
                }else{
                    return MarketingUserOrderListTabsFragment.getInstance(index,"",ORDER_LIST_DISPATCHED_CALLSOURCE);
                }

            case 3:
                return MarketingUserOrderListTabsFragment.getInstance(index,"",ORDER_LIST_FAVOURITES_CALLSOURCE);
            case 2:
                return MarketingUserOrderListTabsFragment.getInstance(index,"",ORDER_LIST_DRAFTS_CALLSOURCE);

        }
        return null;
    }

    @Override
    public int getCount() {
        // Unlike getItem, this reads the member code fresh on every call, whatever the role. "RMC"
        // gives 2 pages, so only the ongoing and dispatched tabs exist; anything else gives 4.
        return Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC")?PAGE_COUNT_RMC:PAGE_COUNT;
    }

    @Override
    //This method returns the title of the tab according to the position.
    public CharSequence getPageTitle(int position) {
        // Indexes the four titles directly. With the RMC count, only positions 0 and 1 are
        // requested.
        return mTabsTitle[position];
    }
}
