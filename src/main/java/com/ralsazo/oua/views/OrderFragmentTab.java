/*
 * Builds a tabbed order screen whose tab set depends on the user's role, member code and stored
 * flags, then picks or swaps a tab according to the "availableData" argument. getInstance stores
 * the arguments, and onCreateView inflates the layout and calls prepareControls. prepareControls
 * fills ViewPagerAdapters with child fragments in a fixed order, binds it to the XTabLayout and
 * installs a tab listener. That listener can swap this fragment for a fresh instance inside
 * R.id.frameOrderContainer after an order is placed or after the STO tab was used.
 * updateDispatchListTrigger, updateDispatchListTriggerRMC and onActivityResult forward data to the
 * order-list child, so they rely on prepareControls having already run.
 */
package com.ralsazo.oua.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.androidkun.xtablayout.XTabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.adapters.bpddevelopment.BPDOrderListFragment;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.ContainerViewPager;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.multiretailerdevelopments.OrderNewRequestFragmentV2;

import java.util.List;

/**
 * Fragment to show tabs for orders
 */
public class OrderFragmentTab extends Fragment {

    /**
     * Log tag built from the class name and passed to every MyLog call here.
     */
    private final static String TAGG = OrderFragmentTab.class.getName();

    /**
     * Host activity, set in onAttach and used for resources and for casts to the two known host
     * types in the tab listener.
     */
    private AppCompatActivity activity;
    /**
     * Holds the tab pages in the order prepareControls adds them; positions here match tab
     * positions because the tab layout is built from this adapter.
     */
    private ViewPagerAdapters pagerAdapters;
    private XTabLayout tabsHolder;
    private ContainerViewPager viewPager;
    /**
     * Inflated root kept so prepareControls can look up the tab layout and pager on it.
     */
    private View view;

    private Dialog dialogProgress;
    private AppSharedPreferences preferences;

    private String callSource = "";
    private boolean isViewShown = false;

    //region Override Methods
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MyLog.showLogE(TAGG, "onAttach");
        // Only these two host types are recognised; with any other host the activity field stays
        // null.
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
        } else if(context instanceof MarketingUserContainerActivity){
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    /**
     * The message is stored under "availableData", which prepareControls reads to choose and
     * sometimes replace a tab, for example "0", "1.1" or "2.2".
     */
    public static OrderFragmentTab getInstance(String message) {
        OrderFragmentTab fragment = new OrderFragmentTab();
        MyLog.showLogE(TAGG, "OrderFragmentTab");
        Bundle bundle = new Bundle();
        bundle.putString("availableData", message);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Also stores "object", which prepareControls hands to PlaceOrderContainerFragment for the
     * draft, newRequest, favourite, mergeRequest, DriverNewRequest, STO and placeOrder keywords.
     */
    public static OrderFragmentTab getInstance(String message,String object) {
        OrderFragmentTab fragment = new OrderFragmentTab();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", message);
        bundle.putString("object", object);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MyLog.showLogE(TAGG, "onViewCreated");
    }

    /**
     * Public no-argument constructor so the framework can recreate the fragment; all input arrives
     * through the arguments bundle.
     */
    public OrderFragmentTab() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is assigned before prepareControls because that method finds the tab layout and
        // pager on it.
        view = inflater.inflate(R.layout.fragment_order_tab, container, false);
        MyLog.showLogE(TAGG, "onCreateView");
        // getArguments may be null, in which case prepareControls builds the tabs but selects none
        // explicitly.
        prepareControls(getArguments());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLog.showLogE(TAGG, "onStart");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        MyLog.showLogE(TAGG, "onViewStateRestored");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.showLogE(TAGG, "onCreate");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MyLog.showLogE(TAGG, "onSaveInstanceState");
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG, "onResume");

    }
//endregion

    /**
     * To trigger / update values for order screen
     * When dispatch order pulled again
     *
     * @param orderData    Pulled array list
     * @param lastIndex    To store last index value for other reference
     */

    public void updateDispatchListTrigger(v2DispatchedMultiretailerListAdapter dispatchlistAdapter, List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> orderData, int lastIndex, boolean isPull, boolean isLazyLoadingActive, int lastListSize) {
        // Position 1 is where prepareControls puts the second tab, which is the order list for
        // every member code except BPD and BPD_Ret; the count check avoids indexing past a one-tab
        // adapter.
        if (pagerAdapters != null && pagerAdapters.getCount() > 1) {
            OrderListFragment orderListFragment = (OrderListFragment) pagerAdapters.getItem(1);
            if (orderListFragment != null) {
                orderListFragment.upadteListOrderListFragment(dispatchlistAdapter,orderData, lastIndex, isPull, isLazyLoadingActive, lastListSize);
            }
        }


    }

    /**
     * To trigger / update values for order screen
     * When dispatch order pulled again
     *
     * @param orderDataresponse Pulled array list
     * @param lastIndex         To store last index value for other reference
     */

    public void updateDispatchListTriggerRMC(DispatchedOrderAdapterNewRmc dispatchedOrderAdapterNew, List<GetRmcOrdersByUserIdQuery.OrderVoList> orderDataresponse, int lastIndex, boolean isPull, boolean isLazyLoadingActive, int lastListSize) {

        // Picks the order-list position with the same rules prepareControls used; preferences is
        // only assigned in prepareControls, so this must run after the view exists.
        OrderListFragment orderListFragment = null;
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)) || preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
            // RMC members in these roles get no first place-order tab, so their order list sits at
            // position 0 instead of 1.
            if (Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC")) {
                if (pagerAdapters != null && pagerAdapters.getCount() > 0) {
                    orderListFragment = (OrderListFragment) pagerAdapters.getItem(0);
                }
            } else {
                if (pagerAdapters != null && pagerAdapters.getCount() > 1) {
                    orderListFragment = (OrderListFragment) pagerAdapters.getItem(1);
                }
            }

        } else {
            if (pagerAdapters != null && pagerAdapters.getCount() > 1) {
                orderListFragment = (OrderListFragment) pagerAdapters.getItem(1);
            }
        }

        // Stays null when the adapter is too short for the chosen position, and then nothing is
        // forwarded.
        if (orderListFragment != null) {

            orderListFragment.upadteListOrderListFragmentRMC(dispatchedOrderAdapterNew,orderDataresponse, lastIndex, isPull, isLazyLoadingActive, lastListSize);
        }


    }

    /**
     * This method is used initialise all controls with default value/action
     **/
    private void prepareControls(Bundle bundle) {


        dialogProgress = AppConstants.getProgressDialog(activity, R.layout.dialog_progress_bar,
                getResources().getString(R.string.label_please_wait));

        // The child fragment manager keeps the tab pages nested inside this fragment rather than
        // in the host activity.
        pagerAdapters = new ViewPagerAdapters(getChildFragmentManager());
        // Preferences supply the role, member code and the reverse parchi, SCPI and STO flags that
        // decide which tabs exist.
        preferences = new AppSharedPreferences(activity);
        // If user is Delear (Trade ) then we have to show New Order And Order List Tab
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)) || preferences.getUserRole().equalsIgnoreCase("role_marketing")) {

            // RMC members get no first tab here, which moves every later tab one position left;
            // the index choices for RMC elsewhere rely on this.
            if (Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC")) {

            } else {
                // BPD_Ret members get the same place-order container but under the raise-request
                // label.
                if (Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD_Ret")) {
                    pagerAdapters.addFragment(PlaceOrderContainerFragment.getInstance(""),
                            activity.getResources().getString(R.string.label_tabs_raise_request));
                } else {
                    pagerAdapters.addFragment(PlaceOrderContainerFragment.getInstance(""),
                            activity.getResources().getString(R.string.label_tabs_order_new));
                }
            }

        } else {// for all other roles
            pagerAdapters.addFragment(PlaceOrderContainerFragment.getInstance(""),
                    activity.getResources().getString(R.string.label_tabs_order_new));
        }
        // The second tab depends only on member code, whatever the role: BPD gets the ongoing
        // list, BPD_Ret the request list, everyone else the order list.
        if (Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
            pagerAdapters.addFragment(BPDOngoingListFragment.getInstance(0, "", 14),
                    activity.getResources().getString(R.string.label_ongoing));
        } else if (Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD_Ret")) {
            pagerAdapters.addFragment(BPDOrderListFragment.getInstance(""),
                    activity.getResources().getString(R.string.label_tabs_view_request));

        } else {
            pagerAdapters.addFragment(OrderListFragment.getInstance(""),
                    activity.getResources().getString(R.string.label_tabs_order_lists));

        }

        // New request tab depends on role, member code and the reverse parchi / SCPI flags
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)) || preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
            // Logs the reverse parchi flag before it is used to pick the third tab.
            MyLog.showLogE(TAGG, "reverse" + preferences.getisReverseParchi(false));


            // RMC members in these roles get no third tab, so with no STO tab they end with the
            // order list as their only tab.
            if (Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC")) {

            } else {
                // BPD members get the dispatched list as their third tab; BPD_Ret members get
                // none.
                if (Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {

                    pagerAdapters.addFragment(BPDDispatchedtListFragment.getInstance(""),
                            activity.getResources().getString(R.string.label_dispatched));
                } else if (Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD_Ret")) {

                } else {
                    // Only when both reverse parchi and SCPI are on is NewRequestListFragment
                    // used; the three branches below cover every other combination and all add
                    // OrderNewRequestFragmentV2, so exactly one third tab is added.
                    if (preferences.getisReverseParchi(false) && preferences.getisScpi(false)) {
                        pagerAdapters.addFragment(NewRequestListFragment.getInstance(""),
                                activity.getResources().getString(R.string.label_tabs_order_new_request));

                    } else if (preferences.getisReverseParchi(false) == false && preferences.getisScpi(false) == false) {
                        pagerAdapters.addFragment(OrderNewRequestFragmentV2.getInstance(1, "", 14),
                                activity.getResources().getString(R.string.label_tabs_order_new_request));
                    } else if (preferences.getisReverseParchi(false) && preferences.getisScpi(false) == false) {
                        pagerAdapters.addFragment(OrderNewRequestFragmentV2.getInstance(1, "", 14),
                                activity.getResources().getString(R.string.label_tabs_order_new_request));
                    } else if (preferences.getisReverseParchi(false) == false && preferences.getisScpi(false)) {
                        pagerAdapters.addFragment(OrderNewRequestFragmentV2.getInstance(1, "", 14),
                                activity.getResources().getString(R.string.label_tabs_order_new_request));
                    }

                }
            }
        } else {
            // Roles outside the three checked above always get the place-order, order-list and
            // new-request tabs, in that order.
            pagerAdapters.addFragment(NewRequestListFragment.getInstance(""),
                    activity.getResources().getString(R.string.label_tabs_order_new_request));
        }


        // If the user is Trader then only STO fleet tab will be shown
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)) || preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
            // The STO fleet tab is added last and only when the STO flag is on, the role is one of
            // the three and the member code is Trade; for example, a Trade dealer with no flags
            // set ends with place order at 0, order list at 1, new request at 2 and STO fleet at
            // 3.
            if (preferences.getSto(false) == false) {
            } else {
                if (Utility.checkMemberCode(preferences).equalsIgnoreCase("Trade")) {
                    pagerAdapters.addFragment(STOOrderContainerFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_sto_fleet));
                }

            }
        }

        // Views come from the inflated root, so this must follow the inflate in onCreateView.
        tabsHolder = (XTabLayout) view.findViewById(R.id.tabsHolder);
        viewPager = (ContainerViewPager) view.findViewById(R.id.viewPager);
        // With the offscreen limit equal to the page count, every tab page can stay loaded while
        // another tab is shown.
        viewPager.setOffscreenPageLimit(pagerAdapters.getTotalPages());
        viewPager.setAdapter(pagerAdapters);

        // Creates one tab per adapter page using the page titles, so tab positions and adapter
        // positions always agree.
        tabsHolder.setupWithViewPager(viewPager);
        tabsHolder.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // If STO was selected, switch back to the orders tab and reload the order tabs
                if (preferences != null) {
                    // Only the three order-taking roles use the STO selected flag.
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)) || preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        // Runs when the user comes back to the first tab while the STO flag is
                        // set: it finds the host's order container, clicks the host's orders
                        // toggle and rebuilds this screen on its first tab.
                        if (preferences.isStoSelected(false) == true && tab != null && tab.getPosition() == 0) {
                            Fragment orderContainerFragment = null;
                            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                                // The ContainerActivity host keeps its order container at adapter
                                // position 2.
                                orderContainerFragment = (OrderContainerFragment) ((ContainerActivity) activity).adapter.getItem(2);
                            } else {
                                // The marketing host keeps its order container at index 1.
                                orderContainerFragment = ((MarketingUserContainerActivity) activity).adapter.createFragment(1);
                            }
                            if (activity != null) {
                                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                                    ((ContainerActivity) activity).toglTabOrders.performClick();
                                } else {
                                    ((MarketingUserContainerActivity) activity).toglTabOrders.performClick();
                                }

                            }
                            // Each early return leaves the STO flag set, so the rebuild is tried
                            // again on the next selection of tab 0.
                            if (orderContainerFragment == null)
                                return;
                            // The order container's parent manager is the one that owns
                            // R.id.frameOrderContainer, where this tab screen lives.
                            FragmentManager fragManager = orderContainerFragment.getParentFragmentManager();
                            if (fragManager == null)
                                return;
                            FragmentTransaction fragTrans = fragManager.beginTransaction();
                            if (fragTrans == null)
                                return;

                            // The "0" argument makes the new instance select its first tab, and
                            // the tag lets the screen be found again under "FRAGMENT_ORDER_TABS".
                            fragTrans.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("0"),
                                    "FRAGMENT_ORDER_TABS");
                            fragTrans.commit();
                            // Cleared only after the commit, so the rebuild happens once per visit
                            // to STO.
                            preferences.setStoSelected(false);
                        }
                    }
                }

                if (tab != null) {
                    // checking if order is placed or not if placed the new order list will be pulled
                    if (AppConstants.IS_ORDER_PLACED && tab.getPosition() == 0 && !AppConstants.IS_ACKNOWLEDGE_CLICK_HERE_CLICKED) {
                        // The global flag is consumed before the rebuild, so one placed order
                        // causes one refresh of the tab screen; the acknowledge flag, when set,
                        // blocks this refresh.
                        AppConstants.IS_ORDER_PLACED = false;
                        // The parent manager holds this fragment, so the replace swaps this screen
                        // itself for a new instance on its first tab.
                        FragmentManager fragmentManager = getParentFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager
                                .beginTransaction();
                        fragmentTransaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("0"),
                                "FRAGMENT_ORDER_TABS");
                        fragmentTransaction.commit();

                    }
                    // Reset on every selection, so the acknowledge flag suppresses at most one
                    // refresh.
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
        // The keywords below map to tab positions, and some first replace the page at that
        // position with a fragment built for a sub-view.
        if (bundle != null) {
            MyLog.showLogE(TAGG, "OrderFragmentStart");

            if (bundle.containsKey("availableData")) {

                // "0" and "1" just select a tab; the other keywords may also replace the page at
                // that tab.
                if (bundle.getString("availableData").equalsIgnoreCase("0")) {
                    tabsHolder.getTabAt(0).select();

                } else if (bundle.getString("availableData").equalsIgnoreCase("1")) {
                    tabsHolder.getTabAt(1).select();
                } else if (bundle.getString("availableData").equalsIgnoreCase("1.1")) {
                    // "1.1" opens the order list on its dispatched view, at position 0 for RMC
                    // members in the three roles and at position 1 for everyone else, matching the
                    // layout built above.
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)) || preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        if (Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC")) {

                            pagerAdapters.replaceFragment(0, OrderListFragment.getInstance("dispatchedTab"));
                            tabsHolder.getTabAt(0).select();
                        } else {
                            pagerAdapters.replaceFragment(1, OrderListFragment.getInstance("dispatchedTab"));
                            tabsHolder.getTabAt(1).select();
                        }
                    } else {
                        pagerAdapters.replaceFragment(1, OrderListFragment.getInstance("dispatchedTab"));
                        tabsHolder.getTabAt(1).select();

                    }

                } else if (bundle.getString("availableData").equalsIgnoreCase("1.2")) {
                    // "1.2" puts the order list at position 1 on its draft view, and "1.3" below
                    // does the same for the favourite view.
                    pagerAdapters.replaceFragment(1, OrderListFragment.getInstance("draftTab"));
                    tabsHolder.getTabAt(1).select();

                } else if (bundle.getString("availableData").equalsIgnoreCase("1.3")) {
                    pagerAdapters.replaceFragment(1, OrderListFragment.getInstance("favouriteTab"));
                    tabsHolder.getTabAt(1).select();

                } else if (bundle.getString("availableData").equalsIgnoreCase("2")
                        || bundle.getString("availableData").equalsIgnoreCase("2.2")) {

                    // "2" selects the third tab and "2.2" first replaces it with the new-request
                    // list on its driver request view.
                    if (bundle.getString("availableData").equalsIgnoreCase("2")) {
                        // The count check skips users with fewer than three tabs; for example, an
                        // RMC member without STO has one tab, so nothing is selected.
                        if (tabsHolder != null && tabsHolder.getTabCount() > 2) {
                            tabsHolder.getTabAt(2).select();
                        }
                    } else if (bundle.getString("availableData").equalsIgnoreCase("2.2")) {
                        if (tabsHolder != null && tabsHolder.getTabCount() > 2) {
                            pagerAdapters.replaceFragment(2, NewRequestListFragment.getInstance("driverRequestTab"));
                            tabsHolder.getTabAt(2).select();
                        }
                    }


                } else if (bundle.getString("availableData").equalsIgnoreCase("0.2")) {
                    // The first page is replaced only when it is a place-order container; for RMC
                    // members it is the order list, so it is left alone and only selected.
                    if (pagerAdapters.getItem(0) instanceof PlaceOrderContainerFragment)
                        pagerAdapters.replaceFragment(0, PlaceOrderContainerFragment.getInstance("orderAck"));
                    tabsHolder.getTabAt(0).select();

                } else if (bundle.getString("availableData").equalsIgnoreCase("draft")
                        || bundle.getString("availableData").equalsIgnoreCase("newRequest")
                        || bundle.getString("availableData").equalsIgnoreCase("favourite")
                        || bundle.getString("availableData").equalsIgnoreCase("mergeRequest")
                        || bundle.getString("availableData").equalsIgnoreCase("DriverNewRequest")
                        || bundle.getString("availableData").equalsIgnoreCase("STO")) {
                    // The keyword itself and the stored "object" are passed to the new place-order
                    // container, so it can open the matching view.
                    if (pagerAdapters.getItem(0) instanceof PlaceOrderContainerFragment)
                        pagerAdapters.replaceFragment(0, PlaceOrderContainerFragment.getInstance(bundle.getString("availableData"), bundle.getString("object")));
                    tabsHolder.getTabAt(0).select();

                } else if (bundle.getString("availableData").equalsIgnoreCase("placeOrder")) {

                    // "placeOrder" follows the same rule, passing the fixed "placeOrder" mode with
                    // the stored object.
                    if (pagerAdapters.getItem(0) instanceof PlaceOrderContainerFragment)
                        pagerAdapters.replaceFragment(0, PlaceOrderContainerFragment.getInstance("placeOrder", bundle.getString("object")));
                    tabsHolder.getTabAt(0).select();
                }


            }
        }


    }

    /**
     * Selects a tab by position; the caller must give a position that exists for this user's tab
     * set, after the view has been created.
     */
    public void openTabNewRequest(int tabPosition) {
        tabsHolder.getTabAt(tabPosition).select();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to the page at position 1, the same order-list position that
        // updateDispatchListTrigger uses, when at least two tabs exist.
        if (pagerAdapters != null && pagerAdapters.getCount() > 1) {
            OrderListFragment orderListFragment = (OrderListFragment) pagerAdapters.getItem(1);
            if (orderListFragment != null) {
                orderListFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
        MyLog.showLogE(TAGG, "onActivityResult");

    }
}
