/*
 * Builds an order list screen whose pages sit in a pager tied to a TabLayout. Members whose code
 * is RMC get two pages and other members get four. onCreateView builds the tabs unless
 * onFragmentVisible has already marked the view as shown, and onFragmentVisible builds them again
 * whenever a view exists. The "availableData" argument set in getInstance decides which tab opens
 * first. Dispatched order lists and activity results reaching this fragment are passed on to the
 * page at position 1.
 */
package com.ralsazo.oua.views;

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
import com.ralsazo.oua.views.multiretailerdevelopments.OrderListTabsFragmentV2New;

import java.util.List;

public class OrderListFragment extends UtclBaseFragment {

    private static final String TAGG = OrderListFragment.class.getName();
    private TabLayout mTabLayout;
    private View rootView;
    private AppSharedPreferences preferences;
    private OrderListPagerAdapter pagerAdapter;
    private AppCompatActivity activity;
    /**
     * Set to true only when onFragmentVisible finds a view and builds the tabs, and onCreateView
     * builds them only while this is false.
     */
    private boolean isViewShown=false;
    /**
     * Used first as the page count handed to the pager adapter, then reused as the loop bound when
     * custom tab views are attached.
     */
    private int totalTabCount =0;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        MyLog.showLogE(TAGG, "onAttach");
        if (context instanceof ContainerActivity){
            activity=(ContainerActivity)getActivity();
        }else if (context instanceof MarketingUserContainerActivity){
            activity=(MarketingUserContainerActivity)getActivity();
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        MyLog.showLogE(TAGG, "onFragmentVisible");
        if (getView() != null) {
            isViewShown=true;
            initialize(getArguments());
        } else {
            isViewShown=false;
        }

    }

    /**
     * The argument string picks the starting tab in initialize: "dispatchedTab" gives 1,
     * "draftTab" gives 2, "favouriteTab" gives 3, and any other value gives 0.
     */
    public static OrderListFragment getInstance(String availableData) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
        MyLog.showLogE(TAGG, "onCreateView");
        // Must be created before initialize runs, because Utility.checkMemberCode reads the member
        // code from these preferences.
        preferences = new AppSharedPreferences(getActivity());
        if(!isViewShown) initialize(getArguments());
        return rootView;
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog.showLogE(TAGG, "onCreate");

    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        MyLog.showLogE(TAGG, "onSaveInstanceState");

    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG, "onResume");
    }


    /**
     * Does nothing when the bundle is null, so a fragment made without getInstance shows no tabs.
     */
    private void initialize(Bundle bundle) {
        if (bundle != null) {
            AppConstants.hideKeyboard(activity);
            ContainerViewPager viewPager = rootView.findViewById(R.id.view_pager);
            mTabLayout = rootView.findViewById(R.id.tab_layout);
            // RMC members only get two tabs
            if (Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC")){
                totalTabCount =2;
            }else{
                totalTabCount =4;
            }
            // The adapter receives the tab count, so its page count follows the member code: 2 for
            // RMC and 4 otherwise.
            pagerAdapter = new OrderListPagerAdapter(getChildFragmentManager(), activity, totalTabCount);
            if (viewPager != null) {
                viewPager.setAdapter(pagerAdapter);
            }
            // Keeps up to two pages alive on each side of the current one, so from page 0 the
            // pages 1 and 2 are not rebuilt when the user switches to them.
            viewPager.setOffscreenPageLimit(2);
            mTabLayout = rootView.findViewById(R.id.tab_layout);
            if (mTabLayout != null) {
                mTabLayout.setupWithViewPager(viewPager);
                // For other members the count is read back from the TabLayout, which after
                // setupWithViewPager holds one tab per adapter page.
                if (Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC")){
                    totalTabCount =2;
                }else{
                    totalTabCount = mTabLayout.getTabCount();
                }
                for (int i = 0; i < totalTabCount; i++) {
                    TabLayout.Tab tab = mTabLayout.getTabAt(i);
                    if (tab != null) {
                        // Replaces the default tab label with the adapter's own view for that
                        // position.
                        tab.setCustomView(pagerAdapter.getTabView(i));
                    }
                }

                // Only tab 0's custom view is marked selected here, whichever tab the argument
                // selects next.
                View view = mTabLayout.getTabAt(0).getCustomView();
                view.setSelected(true);
            }

            // For example, getInstance("draftTab") makes this first test fail and the second
            // match, so getTabAt(2) is selected.
            if (bundle.getString("availableData").equalsIgnoreCase("dispatchedTab")) {
                mTabLayout.getTabAt(1).select();
            } else if (bundle.getString("availableData").equalsIgnoreCase("draftTab")) {
                mTabLayout.getTabAt(2).select();
            } else if (bundle.getString("availableData").equalsIgnoreCase("favouriteTab")) {
                mTabLayout.getTabAt(3).select();
            } else {
                mTabLayout.getTabAt(0).select();
            }

            // The listener is attached after the first selection, so the adapter's select and
            // unselect hooks run only for later tab changes.
            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Any exception from the adapter hook is printed and dropped, so a failing tab
                    // view does not stop the tab switch.
                    try {
                        int row = tab.getPosition();
                        pagerAdapter.SetOnSelectView(mTabLayout, row);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    try {
                        int row = tab.getPosition();

                        // Lets the adapter restore the look of the tab being left, pairing with
                        // SetOnSelectView on the new one.
                        pagerAdapter.SetUnSelectView(mTabLayout, row);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        }

    }

    /**
     * Passes a loaded page of dispatched orders, with the sort and reset flags, to the page at
     * position 1, cast to OrderListTabsFragmentV2New. It does nothing until the pager adapter
     * exists and has more than one page.
     */
    public void upadteListOrderListFragment(v2DispatchedMultiretailerListAdapter adapter, List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> oList, int totalPages, boolean isFromSort, boolean isFromReset, int pageSize) {

            if(pagerAdapter!=null && pagerAdapter.getCount() > 1) {
                OrderListTabsFragmentV2New dispatchedTab= (OrderListTabsFragmentV2New) pagerAdapter.getItem(1);
                if(dispatchedTab!=null){
                    dispatchedTab.updateDispatchListCall(adapter,oList,totalPages,isFromSort,isFromReset,pageSize);
                }

            }
    }



    /**
     * RMC version of the method above. It casts page 1 to OrderListTabsRmcFragment and passes on
     * the same paging and sort arguments.
     */
    public void upadteListOrderListFragmentRMC(DispatchedOrderAdapterNewRmc adapter, List<GetRmcOrdersByUserIdQuery.OrderVoList> oList, int totalPages, boolean isFromSort, boolean isFromReset, int pageSize) {

        if(pagerAdapter!=null && pagerAdapter.getCount() > 1) {
            OrderListTabsRmcFragment dispatchedTab= (OrderListTabsRmcFragment) pagerAdapter.getItem(1);
            if(dispatchedTab!=null){
                dispatchedTab.updateDispatchListCall(adapter,oList,totalPages,isFromSort,isFromReset,pageSize);
            }

        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(pagerAdapter!=null && pagerAdapter.getCount() > 1) {
            OrderListTabsFragmentV2New dispatchedTab= (OrderListTabsFragmentV2New) pagerAdapter.getItem(1);
            if(dispatchedTab!=null){
                dispatchedTab.onActivityResult(requestCode, resultCode, data);
            }

        }
        MyLog.showLogE(TAGG, "onActivityResult");
    }
}
