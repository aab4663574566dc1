/*
 * Builds the tabbed order screen for the logged-in member. prepareControls reads the member code
 * and feature flags from AppSharedPreferences to choose the pages in a ViewPagerAdapters, links
 * them to an XTabLayout, then uses the "availableData" argument to pick or swap a page. The tab
 * listener reloads the whole screen by committing a new instance into frameOrderContainer under
 * the tag FRAGMENT_ORDER_TABS. Static flags in AppConstants and an STO flag in preferences steer
 * that reload. onAttach must set activity before onCreateView, because prepareControls reads
 * resources through it.
 */
package com.ralsazo.oua.marketinguser;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.androidkun.xtablayout.XTabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.adapters.bpddevelopment.BPDOrderListFragment;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.ContainerViewPager;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.BPDDispatchedtListFragment;
import com.ralsazo.oua.views.BPDOngoingListFragment;
import com.ralsazo.oua.views.NewRequestListFragment;
import com.ralsazo.oua.views.PlaceOrderContainerFragment;
import com.ralsazo.oua.views.STOOrderContainerFragment;
import com.ralsazo.oua.views.multiretailerdevelopments.OrderNewRequestFragmentV2;

public class MarketingUserOrderFragmentTab extends Fragment {
    private static final String TAGG = MarketingUserOrderFragmentTab.class.getName();
    /**
     * Set only when the host is MarketingUserContainerActivity. prepareControls uses it without a
     * null check, so it needs that host.
     */
    private MarketingUserContainerActivity activity;
    private View view;
    private XTabLayout tabsHolder;
    private ContainerViewPager viewPager;
    private ViewPagerAdapters pagerAdapters;
    private AppSharedPreferences preferences;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    public MarketingUserOrderFragmentTab() {
    }

    /**
     * Code "0" selects the first tab; the full list of codes is explained in prepareControls.
     */
    public static MarketingUserOrderFragmentTab newInstance(String data) {
        MarketingUserOrderFragmentTab fragment = new MarketingUserOrderFragmentTab();
        Bundle args = new Bundle();
        args.putString("availableData", data);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The store number is stored under "object". The order-flow codes pass it on to
     * PlaceOrderContainerFragment; with the one-argument factory it is absent.
     */
    public static MarketingUserOrderFragmentTab newInstance(String data, String storeNo) {
        MarketingUserOrderFragmentTab fragment = new MarketingUserOrderFragmentTab();
        Bundle args = new Bundle();
        args.putString("availableData", data);
        args.putString("object", storeNo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_order_tab, container, false);
        // Tabs are built on each view creation, so a new view always starts from the member's
        // current preferences.
        prepareControls(getArguments());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG, "onResume");
        if (activity != null && activity instanceof MarketingUserContainerActivity) {
            // The toolbar title is reset on each resume, so it shows the order label after
            // returning from other screens.
            activity.setToolbarTitle(activity.getResources().getString(R.string.label_order));
        }
    }

    // Preparing the respective controls
    private void prepareControls(Bundle extras) {

        // Every path below adds the list page, so tab 0 always exists. Page counts by member code:
        // RMC gets one page (the order list). BPD gets three: order, ongoing and dispatched.
        // BPD_Ret gets two: raise request and view request. Any other code gets three: order,
        // order list and new request. A Trade member with both the scpi and sto flags on gets a
        // fourth page, STO fleet.
        preferences = new AppSharedPreferences(activity);
        pagerAdapters = new ViewPagerAdapters(getChildFragmentManager());

        // The order-placing page is the same PlaceOrderContainerFragment for every code except
        // RMC; for BPD_Ret only its title differs.
        if (!Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC")) {
            if (Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD_Ret")) {
                pagerAdapters.addFragment(PlaceOrderContainerFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_raise_request));
            } else {
                MyLog.showLogE(TAGG, "Prepare controls");
                pagerAdapters.addFragment(PlaceOrderContainerFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_order_new));
            }
        }

        // Second step: BPD sees ongoing orders, BPD_Ret sees its requests, and every other code,
        // RMC included, sees the order list.
        if (Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
            pagerAdapters.addFragment(BPDOngoingListFragment.getInstance(0, "", 14), activity.getResources().getString(R.string.label_ongoing));
        } else if (Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD_Ret")) {
            pagerAdapters.addFragment(BPDOrderListFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_view_request));
        } else {
            pagerAdapters.addFragment(BPDOrderListFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_order_lists));
        }

        // Third step: BPD gets dispatched orders, BPD_Ret gets no third page, and the rest get a
        // new-request page whose class depends on two flags.
        if (!Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC")) {
            if (Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
                pagerAdapters.addFragment(BPDDispatchedtListFragment.getInstance(""), activity.getResources().getString(R.string.label_dispatched));
            } else if (!Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD_Ret")) {
                // Only when reverse-parchi and scpi are both true does NewRequestListFragment
                // appear. The other three flag combinations all add OrderNewRequestFragmentV2 with
                // the same arguments.
                if (preferences.getisReverseParchi(false) && preferences.getisScpi(false)) {
                    pagerAdapters.addFragment(NewRequestListFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_order_new_request));
                } else if (!preferences.getisReverseParchi(false) && !preferences.getisScpi(false)) {
                    pagerAdapters.addFragment(OrderNewRequestFragmentV2.getInstance(1, "", 14), activity.getResources().getString(R.string.label_tabs_order_new_request));
                } else if (preferences.getisReverseParchi(false) && !preferences.getisScpi(false)) {
                    pagerAdapters.addFragment(OrderNewRequestFragmentV2.getInstance(1, "", 14), activity.getResources().getString(R.string.label_tabs_order_new_request));
                } else if (!preferences.getisReverseParchi(false) && preferences.getisScpi(false)) {
                    pagerAdapters.addFragment(OrderNewRequestFragmentV2.getInstance(1, "", 14), activity.getResources().getString(R.string.label_tabs_order_new_request));
                } else {
                    pagerAdapters.addFragment(NewRequestListFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_order_new_request));
                }
            }
        }

        // STO fleet is added last, so its index equals the number of pages added before it.
        if (preferences.getisScpi(false)) {
            if (preferences.getSto(false)) {
                if (Utility.checkMemberCode(preferences).equalsIgnoreCase("Trade"))
                    pagerAdapters.addFragment(STOOrderContainerFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_sto_fleet));
            } else {
                preferences.getSto(false);
            }
        } else {
            preferences.getisScpi(false);
        }

        tabsHolder = view.findViewById(R.id.tabsHolder);
        viewPager = view.findViewById(R.id.viewPager);
        // The offscreen limit equals the page count, so every page stays created while the user
        // swipes instead of being rebuilt.
        viewPager.setOffscreenPageLimit(pagerAdapters.getTotalPages());
        viewPager.setAdapter(pagerAdapters);
        // Tabs are created from the adapter's pages and titles, so each tab index matches the
        // order of the addFragment calls above.
        tabsHolder.setupWithViewPager(viewPager);
        tabsHolder.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // First rule: for role_del or marketing users, selecting tab 0 while the
                // isStoSelected preference is set switches the activity to its orders section and
                // rebuilds this screen there.
                if (preferences != null)
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing)))
                        if (preferences.isStoSelected(false))
                            if (tab != null && tab.getPosition() == 0) {
                                try {
                                    // Any exception from fetching or casting the section fragment,
                                    // clicking the toggle or committing is swallowed, so tab
                                    // selection carries on.
                                    MarketingUserOrderContainerFragment marketingUserOrderContainerFragment = (MarketingUserOrderContainerFragment) activity.adapter.createFragment(1);
                                    if (activity != null)
                                        activity.toglTabOrders.performClick();
                                    if (marketingUserOrderContainerFragment != null) {
                                        FragmentManager fragmentManager = marketingUserOrderContainerFragment.getParentFragmentManager();
                                        if (fragmentManager != null) {
                                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                                            if (transaction != null) {
                                                transaction.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("0"), "FRAGMENT_ORDER_TABS");
                                                transaction.commit();
                                            }
                                        }
                                    }
                                } catch (Exception ignored) {

                                }
                                // The STO flag is cleared after the attempt whether or not the
                                // rebuild threw, so this rule fires at most once per setting of
                                // the flag.
                                preferences.setStoSelected(false);
                            }

                if (tab != null) {
                    // Second rule: selecting tab 0 while AppConstants.IS_ORDER_PLACED is set
                    // rebuilds the screen once and clears that flag. If
                    // IS_ACKNOWLEDGE_CLICK_HERE_CLICKED is set, the rebuild is skipped and
                    // IS_ORDER_PLACED stays set.
                    if (AppConstants.IS_ORDER_PLACED && tab.getPosition() == 0 && !AppConstants.IS_ACKNOWLEDGE_CLICK_HERE_CLICKED) {
                        AppConstants.IS_ORDER_PLACED = false;
                        // The screen is found in the activity's own manager by its tag. If nothing
                        // is found, no rebuild happens, but IS_ORDER_PLACED is already cleared.
                        MarketingUserOrderFragmentTab orderTabFragment = (MarketingUserOrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        if (orderTabFragment != null) {
                            FragmentTransaction transaction = orderTabFragment.getParentFragmentManager().beginTransaction();
                            transaction.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("0"), "FRAGMENT_ORDER_TABS");
                            transaction.commit();
                        }
                    }
                    // This flag is reset on every non-null selection, so it holds back at most one
                    // rebuild.
                    AppConstants.IS_ACKNOWLEDGE_CLICK_HERE_CLICKED = false;
                    MyLog.showLogE(TAGG, "onTabSelected" + tab.getPosition());
                } else {
                    MyLog.showLogE(TAGG, "onTabSelected is null");
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
                if (tab != null) {
                    MyLog.showLogE(TAGG, "onTabUnselected" + tab.getPosition());
                } else {
                    MyLog.showLogE(TAGG, "onTabUnselected is null");
                }

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
                if (tab != null) {
                    MyLog.showLogE(TAGG, "onTabReselected" + tab.getPosition());
                } else {
                    MyLog.showLogE(TAGG, "onTabReselected is null");
                }

            }
        });

        // Codes: "0", "1" and "2" pick that tab. "1.1" and "1.2" first swap tab 1 for a list
        // opened on its dispatched or draft page. "0.2" and the order-flow codes swap the order
        // tab 0 with "object" as the store number; for RMC, whose tab 0 is the order list, they
        // open that list. An unknown code leaves the default tab.
        if (extras != null) {
            MyLog.showLogE("marketingTabAv", "working");
            if (extras.containsKey("availableData")) {
                if (extras.getString("availableData").equalsIgnoreCase("0")) {
                    // Tab 0 is selected without a check, since every member code has at least one
                    // page.
                    this.tabsHolder.getTabAt(0).select();
                } else if (extras.getString("availableData").equalsIgnoreCase("1")) {
                    // Tabs 1 and 2 go through selectTabIfPresent because RMC has only one tab and
                    // BPD_Ret has two.
                    selectTabIfPresent(1);
                } else if (extras.getString("availableData").equalsIgnoreCase("1.1")) {
                    // The guard leaves a single-page screen untouched; the selection that follows
                    // then does nothing.
                    if (pagerAdapters.getTotalPages() > 1)
                        pagerAdapters.replaceFragment(1, MarketingUserOrderListFragment.getInstance("dispatchedTab"));
                    selectTabIfPresent(1);
                } else if (extras.getString("availableData").equalsIgnoreCase("1.2")) {
                    if (pagerAdapters.getTotalPages() > 1)
                        pagerAdapters.replaceFragment(1, MarketingUserOrderListFragment.getInstance("draftTab"));
                    selectTabIfPresent(1);
                } else if (extras.getString("availableData").equalsIgnoreCase("2")) {
                    selectTabIfPresent(2);
                } else if (extras.getString("availableData").equalsIgnoreCase("0.2")) {
                    MyLog.showLogE(TAGG, "Prepare controls2");
                    if (pagerAdapters.getItem(0) instanceof PlaceOrderContainerFragment)
                        pagerAdapters.replaceFragment(0, PlaceOrderContainerFragment.getInstance("orderAck"));
                    this.tabsHolder.getTabAt(0).select();
                } else if (extras.getString("availableData").equalsIgnoreCase("draft") || extras.getString("availableData").equalsIgnoreCase("newRequest")
                        || extras.getString("availableData").equalsIgnoreCase("favourite") || extras.getString("availableData").equalsIgnoreCase("mergeRequest")
                        || extras.getString("availableData").equalsIgnoreCase("STO")) {
                    MyLog.showLogE(TAGG, "Prepare controls3");
                    if (pagerAdapters.getItem(0) instanceof PlaceOrderContainerFragment)
                        pagerAdapters.replaceFragment(0, PlaceOrderContainerFragment.getInstance(extras.getString("availableData"), extras.getString("object")));
                    this.tabsHolder.getTabAt(0).select();
                } else if (extras.getString("availableData").equalsIgnoreCase("placeOrder")) {
                    MyLog.showLogE("marketingTabAv2", "working");
                    if (pagerAdapters.getItem(0) instanceof PlaceOrderContainerFragment)
                        pagerAdapters.replaceFragment(0, PlaceOrderContainerFragment.getInstance("placeOrder", extras.getString("object")));
                    this.tabsHolder.getTabAt(0).select();
                }
                MyLog.showLogE("marketingTabAv3", "working");
            }
        }
    }

    /**
     * Callers must pass an index below the current tab count; getTabAt gives null beyond it and
     * this method does not check.
     */
    public void openTabNewRequest(int position) {
        this.tabsHolder.getTabAt(position).select();
    }

    /**
     * An index this member's layout lacks is ignored, and the current tab stays selected.
     */
    private void selectTabIfPresent(int index) {
        XTabLayout.Tab tab = this.tabsHolder.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }
}
