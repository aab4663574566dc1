/*
 * Shows an order list as tabs over a ContainerViewPager. The tab count comes from the member code
 * and user role in AppSharedPreferences, and the starting tab comes from the availableData
 * argument set by getInstance. Setup runs in initialize, which is reached from onCreateView when
 * the fragment is not yet marked shown, or from onFragmentVisible once getView() is non-null, so
 * rootView and preferences are already set. OrderListPagerAdapter supplies the pages and tab
 * views, and tab selection changes are handed back to it. Dispatched-list updates and activity
 * results are passed on to the page at index 1, whose class depends on the role.
 */
package com.ralsazo.oua.adapters.bpddevelopment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.OrderListPagerAdapter;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.ContainerViewPager;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.OrderListTabsRmcFragment;
import com.ralsazo.oua.views.UtclBaseFragment;
import com.ralsazo.oua.views.bpddevelopments.OrderListTabsBPDFragmentV2New;
import com.ralsazo.oua.views.bpddevelopments.OrderListTabsRetailerFragmentV2New;
import com.ralsazo.oua.views.multiretailerdevelopments.OrderListTabsFragmentV2New;

import java.util.List;

public class BPDOrderListFragment extends UtclBaseFragment {

    /**
     * Log tag used by every MyLog call in this class.
     */
    private static final String TAGG = BPDOrderListFragment.class.getName();
    private View rootView;
    private AppSharedPreferences preferences;
    private TabLayout mTabLayout;
    /**
     * Host activity, set in onAttach and passed to hideKeyboard and the pager adapter; it stays
     * null when the fragment is attached to any other activity type.
     */
    private AppCompatActivity activity;
    private OrderListPagerAdapter pagerAdapter;
    /**
     * Set true by onFragmentVisible when a view exists; onCreateView skips its own initialize call
     * once this is true.
     */
    private boolean isViewShown = false;
    /**
     * Derived in initialize: 2 for RMC members, 5 for BPD retailers, otherwise 4 for the pager and
     * the layout's real tab count for the custom views.
     */
    private int totalTabCount = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MyLog.showLogE(TAGG, "onAttach");
        // Only these two container types are kept, each cast from getActivity() and stored as an
        // AppCompatActivity.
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
        // getView() is null before onCreateView has run, so setup is left to onCreateView in that
        // case.
        if (getView() != null) {
            isViewShown = true;
            initialize(getArguments());
        } else {
            isViewShown = false;
        }
    }

    /**
     * Stores availableData under the key initialize reads to pick the opening tab; for example
     * "draftTab" opens the tab at index 2.
     */
    public static BPDOrderListFragment getInstance(String availableData) {
        BPDOrderListFragment mOrderList = new BPDOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        mOrderList.setArguments(bundle);
        return mOrderList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_bpd_order_list, container, false);
        MyLog.showLogE(TAGG, "onCreateView");
        preferences = new AppSharedPreferences(getActivity());
        // On the first creation this is false, so setup runs here; it is skipped when
        // onFragmentVisible has already marked the fragment shown.
        if (!isViewShown) {
            initialize(getArguments());
        }
        return rootView;
    }

    /**
     * This and the other lifecycle overrides below only log the callback name after calling super.
     */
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

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG, "onResume");
    }

    /**
     * Builds the pager and tabs. It returns at once when there are no arguments, such as when the
     * fragment was not created through getInstance.
     */
    private void initialize(final Bundle bundle) {
        if (bundle == null)
            return;

        AppConstants.hideKeyboard(activity);
        ContainerViewPager viewPager = rootView.findViewById(R.id.view_pager);
        mTabLayout = rootView.findViewById(R.id.tab_layout);
        // Pager size: RMC members get 2 pages, BPD members with role_ret get 5, and everyone else
        // gets 4.
        if (Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC")) {
            totalTabCount = 2;

        } else if (preferences.getUserRole().equalsIgnoreCase("role_ret") && Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD"))
            totalTabCount = 5;
        else
            totalTabCount = 4;

        pagerAdapter = new OrderListPagerAdapter(getChildFragmentManager(), activity, totalTabCount);
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
        }
        viewPager.setOffscreenPageLimit(2);
        mTabLayout = rootView.findViewById(R.id.tab_layout);
        if (mTabLayout != null) {
            mTabLayout.setupWithViewPager(viewPager);
            // Recomputed for the custom-view loop; in the default case the count is taken from the
            // tabs that setupWithViewPager created, not the fixed 4.
            if (Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC"))
                totalTabCount = 2;
            else if (preferences.getUserRole().equalsIgnoreCase("role_ret") && Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD"))
                totalTabCount = 5;
            else
                totalTabCount = mTabLayout.getTabCount();

            for (int i = 0; i < totalTabCount; i++) {
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                // getTabAt returns null for an index past the last tab, so a count larger than the
                // real tab count is skipped rather than failing.
                if (tab == null)
                    continue;

                tab.setCustomView(pagerAdapter.getTabView(i));
            }

            // Marks the first tab's custom view selected directly, not through
            // pagerAdapter.SetOnSelectView.
            mTabLayout.getTabAt(0).getCustomView().setSelected(true);
        }

        // open the tab named by the availableData argument
        if (bundle.getString("availableData").equalsIgnoreCase("dispatchedTab"))
            mTabLayout.getTabAt(1).select();
        else if (bundle.getString("availableData").equalsIgnoreCase("draftTab"))
            mTabLayout.getTabAt(2).select();
        else if (bundle.getString("availableData").equalsIgnoreCase("favouriteTab"))
            mTabLayout.getTabAt(3).select();
        else
            mTabLayout.getTabAt(0).select();

        // Added after the initial select call, so that selection is not reported here. Later
        // changes let pagerAdapter restyle the tab views, and any exception is printed and
        // ignored.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    final int position = tab.getPosition();
                    pagerAdapter.SetOnSelectView(mTabLayout, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                try {
                    final int position = tab.getPosition();
                    pagerAdapter.SetUnSelectView(mTabLayout, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Forwards a page of dispatched orders to the tab at index 1, which must be an
     * OrderListTabsFragmentV2New or the cast throws. Nothing happens with fewer than two pages or
     * before initialize has built pagerAdapter.
     */
    public void upadteListOrderListFragment(v2DispatchedMultiretailerListAdapter adapter, List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> list, int pageNum, boolean forRefresh, boolean isLoadMoreCall, int loaderFor) {
        if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
            OrderListTabsFragmentV2New mainFragment = (OrderListTabsFragmentV2New) pagerAdapter.getItem(1);
            if (mainFragment != null) {
                mainFragment.updateDispatchListCall(adapter, list, pageNum, forRefresh, isLoadMoreCall, loaderFor);
            }
        }
    }

    /**
     * RMC counterpart of the method above; here page 1 must be an OrderListTabsRmcFragment.
     */
    public void upadteListOrderListFragmentRMC(DispatchedOrderAdapterNewRmc adapter, List<GetRmcOrdersByUserIdQuery.OrderVoList> list, int pageNum, boolean forRefresh, boolean isLoadMoreCall, int loaderFor) {
        if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
            OrderListTabsRmcFragment mainFragment = (OrderListTabsRmcFragment) pagerAdapter.getItem(1);
            if (mainFragment != null) {
                mainFragment.updateDispatchListCall(adapter, list, pageNum, forRefresh, isLoadMoreCall, loaderFor);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach page 1 only for BPD dealers and BPD retailers, each cast to its own tab
        // fragment class; for every other role and member code the result stops here.
        if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
            if (preferences.getUserRole().equalsIgnoreCase("role_dealer") && Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
                OrderListTabsBPDFragmentV2New mainFragment = (OrderListTabsBPDFragmentV2New) pagerAdapter.getItem(1);
                if (mainFragment != null) {
                    mainFragment.onActivityResult(requestCode, resultCode, data);
                }
            } else if (preferences.getUserRole().equalsIgnoreCase("role_ret") && Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
                OrderListTabsRetailerFragmentV2New mainFragment = (OrderListTabsRetailerFragmentV2New) pagerAdapter.getItem(1);
                if (mainFragment != null) {
                    mainFragment.onActivityResult(requestCode, resultCode, data);
                }
            }


        }


    }
}
