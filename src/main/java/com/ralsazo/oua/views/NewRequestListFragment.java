/*
 * Tabbed list of order requests: a TabLayout is linked to a ContainerViewPager fed by
 * NewRequestsPagerAdapter, and each tab gets a custom view from the adapter. The "availableData"
 * argument picks the first tab shown. While the fragment is resumed, a local broadcast with action
 * "action-local-broadcast-update-title" updates the titles of the first two tabs. Host activities
 * push dispatched-order pages into the pager item at position 1 and have activity results
 * forwarded to it. initialize runs either from onFragmentVisible when a view exists or from
 * onCreateView when that has not happened yet.
 */
package com.ralsazo.oua.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNew;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.NewRequestsPagerAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.ContainerViewPager;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.multiretailerdevelopments.OrderNewRequestFragmentV2;

import java.util.List;

public class NewRequestListFragment extends UtclBaseFragment {
    private AppCompatActivity activity;
    private View rootView;
    private TabLayout mTabLayout;
    private NewRequestsPagerAdapter pagerAdapter;

    /**
     * Set to true by onFragmentVisible when it initialized an existing view, so onCreateView does
     * not initialize again.
     */
    private boolean isViewShown = false;
    private static final String TAGG = NewRequestListFragment.class.getName();
    LocalBroadcastManager localBroadcastManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MyLog.showLogE(TAGG, "onAttach");
        // Only these two host types set activity; with any other host it stays null and initialize
        // skips hiding the keyboard.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        MyLog.showLogE(TAGG, "onFragmentVisible");
        if (getView() != null) {
            isViewShown = true;
            initialize(getArguments());

        } else {
            isViewShown = false;
        }
    }


    /**
     * The string chooses the starting tab in initialize: "driverRequestTab", "draftTab",
     * "favouriteTab" or anything else for the first tab.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new NewRequestListFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        MyLog.showLogE(TAGG, "onCreateView");

        // Skipped when onFragmentVisible has already initialized this fragment.
        if (!isViewShown) {
            initialize(getArguments());
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        MyLog.showLogE(TAGG, "onStart");
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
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

    /**
     * The receiver is registered on each resume and removed in onPause, so title updates only
     * arrive while the fragment is resumed; the manager is kept in a field so onPause uses the
     * same one.
     */
    @Override
    public void onResume() {
        super.onResume();
        //Initialize the local broadcast manager
        localBroadcastManager = LocalBroadcastManager.getInstance(activity);
        /*
            Register local broadcast receiver, second parameter is the IntentFilter
            describes the types of action this BroadcastReceiver wants to receive
        */
        localBroadcastManager.registerReceiver(broadcastReceiver,
                new IntentFilter("action-local-broadcast-update-title"));

        MyLog.showLogE(TAGG, "onResume");

    }

    @Override
    public void onPause() {
        super.onPause();
        //Un-register the local broadcast receiver.
        localBroadcastManager.unregisterReceiver(broadcastReceiver);
    }

    //receiver for broadcasting event
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // Uses the "title" and "from" extras: "retailer" updates the tab at position 0 and
        // "driver" the tab at position 1; any other value changes nothing.
        @Override
        public void onReceive(Context context, Intent intent) {
            //get the title from the intent

            String title = intent.getStringExtra("title");
            String from = intent.getStringExtra("from");

            // mTabLayout and pagerAdapter come from initialize, and nothing is updated while the
            // layout has no tabs.
            if (mTabLayout.getTabCount() > 0) {
                if (from.equalsIgnoreCase("retailer")) {
                    TabLayout.Tab tabFirst = mTabLayout.getTabAt(0);
                    if (tabFirst != null) {
                        pagerAdapter.updateTabView(tabFirst.getCustomView(), 0, title);
                    }
                } else if (from.equalsIgnoreCase("driver")) {
                    TabLayout.Tab tabSecond = mTabLayout.getTabAt(1);
                    if (tabSecond != null) {

                        pagerAdapter.updateTabView(tabSecond.getCustomView(), 1, title);
                    }
                }

            }
        }
    };


    /**
     * Builds the pager and tabs only when arguments are present; without them the view stays
     * empty.
     */
    private void initialize(Bundle bundle) {
        if (bundle != null) {
            if (activity != null) {
                AppConstants.hideKeyboard(activity);
            }

            ContainerViewPager viewPager = rootView.findViewById(R.id.view_pager);
            mTabLayout = rootView.findViewById(R.id.tab_layout);

            // Uses the child fragment manager because the pages are nested inside this fragment.
            pagerAdapter = new NewRequestsPagerAdapter(getChildFragmentManager(), activity);
            if (viewPager != null) {
                viewPager.setAdapter(pagerAdapter);
            }
            viewPager.setOffscreenPageLimit(0);

            mTabLayout = rootView.findViewById(R.id.tab_layout);

            if (mTabLayout != null) {
                // setupWithViewPager creates one tab per adapter page, so it must run before the
                // loop that replaces each tab's view with the adapter's custom view.
                mTabLayout.setupWithViewPager(viewPager);
                for (int i = 0; i < mTabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = mTabLayout.getTabAt(i);
                    if (tab != null) {
                        tab.setCustomView(pagerAdapter.getTabView(i));
                    }

                }
                // Marks the first custom view as selected so the first tab is drawn highlighted
                // from the start.
                mTabLayout.getTabAt(0).getCustomView().setSelected(true);
            }

            // Maps the argument to a tab position: "driverRequestTab" to 1, "draftTab" to 2,
            // "favouriteTab" to 3, and any other value to 0.
            if (bundle.getString("availableData").equalsIgnoreCase("driverRequestTab")) {
                mTabLayout.getTabAt(1).select();
            } else if (bundle.getString("availableData").equalsIgnoreCase("draftTab")) {
                mTabLayout.getTabAt(2).select();
            } else if (bundle.getString("availableData").equalsIgnoreCase("favouriteTab")) {
                mTabLayout.getTabAt(3).select();
            } else {
                mTabLayout.getTabAt(0).select();
            }


            // Added after the starting tab is selected, so that first selection does not call
            // SetOnSelectView or SetUnSelectView; later changes restyle both the new and the old
            // tab.
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    pagerAdapter.SetOnSelectView(mTabLayout, position);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    pagerAdapter.SetUnSelectView(mTabLayout, position);

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        }
    }

    /**
     * Passes a page of dispatched orders and its paging flags to the pager item at position 1, but
     * only when the adapter has at least two pages; the cast expects an OrderListTabsFragment
     * there.
     */
    public void upadteListOrderListFragment(DispatchedOrderAdapterNew adapter,
                                            List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrders,
                                            int page, boolean firstPage, boolean lastPage, int totalItemCount) {

        if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
            OrderListTabsFragment item = (OrderListTabsFragment) pagerAdapter.getItem(1);
            if (item != null) {
                item.updateDispatchListCall(adapter, dispatchedOrders, page, firstPage, lastPage, totalItemCount);
            }

        }

    }

    /**
     * Same forwarding as the method above for RMC orders; here position 1 is cast to
     * OrderListTabsRmcFragment.
     */
    public void upadteListOrderListFragmentRMC(DispatchedOrderAdapterNewRmc adapter,
                                               List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrders,
                                               int page, boolean firstPage, boolean lastPage, int totalItemCount) {

        if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
            OrderListTabsRmcFragment item = (OrderListTabsRmcFragment) pagerAdapter.getItem(1);
            if (item != null) {
                item.updateDispatchListCall(adapter, dispatchedOrders, page, firstPage, lastPage, totalItemCount);
            }

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes the result on to the pager item at position 1, cast to OrderNewRequestFragmentV2,
        // so that page can handle it.
        if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
            OrderNewRequestFragmentV2 item = (OrderNewRequestFragmentV2) pagerAdapter.getItem(1);
            if (item != null) {
                item.onActivityResult(requestCode, resultCode, data);
            }
        }
        MyLog.showLogE(TAGG, "onActivityResult");
    }

}
