/*
 * Hosts a two-page tab strip whose pages depend on the member code stored in preferences. "Trade"
 * gets the place-order container plus RetailerOrderListFragment. "BPD" gets the place-order
 * container plus BPDOrderListFragment. The "availableData" argument then picks the starting tab,
 * and for some codes it first swaps that page for a variant built with a sub-mode.
 * openTabNewRequest selects a tab after setup, by index.
 */
package com.ralsazo.oua.retailerviews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.adapters.bpddevelopment.BPDOrderListFragment;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.ContainerViewPager;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.PlaceOrderContainerFragment;

public class RetailerOrderFragmentTab extends Fragment
{

    /**
     * Assigned only when the host is a ContainerActivity. prepareControls reads resources and
     * preferences through it, so other hosts fail there.
     */
    private ContainerActivity activity;


    private XTabLayout tabsHolder;
    private ContainerViewPager viewPager;
    private ViewPagerAdapters pagerAdapters;

    private Dialog dialogProgress;
    private String callSource = "";
    private AppSharedPreferences preferences;
    private boolean isViewShown = false;
    private View view;


    public RetailerOrderFragmentTab() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof ContainerActivity)
        {
            activity = (ContainerActivity)getActivity();
        }
    }

    public static RetailerOrderFragmentTab getInstance(String traderType)
    {
        RetailerOrderFragmentTab frag = new RetailerOrderFragmentTab();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", traderType);
        frag.setArguments(bundle);
        return frag;
    }

    /**
     * The "object" string is read only by the "draft" and "placeOrder" codes, which pass it on to
     * the place-order page.
     */
    public static Fragment getInstance(String traderType, String objectData)
    {
        Fragment frag = new RetailerOrderFragmentTab();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", traderType);
        bundle.putString("object", objectData);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_order_tab, container, false);
        // Runs after inflation because prepareControls looks up the tab layout and pager in this
        // view.
        prepareControls(getArguments());
        return view;
    }

    private void prepareControls(Bundle bundle)
    {
        // Create loader dialog
        dialogProgress = AppConstants.getProgressDialog(activity, R.layout.dialog_progress_bar, getResources().getString(R.string.label_please_wait));

        pagerAdapters  = new ViewPagerAdapters(getChildFragmentManager());
        preferences = new AppSharedPreferences(activity);
        //If user type is Retailer
        if(Utility.checkMemberCode(preferences).equalsIgnoreCase("Trade"))
        {
            pagerAdapters.addFragment(PlaceOrderContainerFragment.getInstance(""), activity.getResources().getString(R.string.label_retailer_order_tab_place_request));//0
            pagerAdapters.addFragment(RetailerOrderListFragment.getInstance(""), activity.getResources().getString(R.string.label_retailer_order_tab_view_request));//1
        }
        // if user type is BPD
        else if(Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD"))
        {
            pagerAdapters.addFragment(PlaceOrderContainerFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_raise_request));
            pagerAdapters.addFragment(BPDOrderListFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_view_request));
        }

        tabsHolder = (XTabLayout)view.findViewById(R.id.tabsHolder);
        viewPager = (ContainerViewPager) view.findViewById(R.id.viewPager);
        // The offscreen limit equals the page count, so every page stays alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(pagerAdapters.getTotalPages());
        viewPager.setAdapter(pagerAdapters);
        // The tabs are created from the adapter here, so the tab selection below must come after
        // this call.
        tabsHolder.setupWithViewPager(viewPager);

        // Codes "0" and "1" only select a tab. "1.3", "1.1" and "1.2" replace page 1 with the
        // order list in its ongoing, dispatched or draft sub-mode. "0.2", "draft" and "placeOrder"
        // replace page 0 with the place-order container in that mode. Any other code leaves the
        // first tab selected.
        if (bundle !=null && bundle.containsKey("availableData"))
        {
            if(bundle.getString("availableData").equalsIgnoreCase("0"))
                tabsHolder.getTabAt(0).select();
            else if(bundle.getString("availableData").equalsIgnoreCase("1"))
                tabsHolder.getTabAt(1).select();
            else if(bundle.getString("availableData").equalsIgnoreCase("1.3"))
            {
                pagerAdapters.replaceFragment(1, RetailerOrderListFragment.getInstance("ongoingTab"));
                tabsHolder.getTabAt(1).select();
            }
            else if(bundle.getString("availableData").equalsIgnoreCase("1.1"))
            {
                pagerAdapters.replaceFragment(1, RetailerOrderListFragment.getInstance("dispatchedTab"));
                tabsHolder.getTabAt(1).select();
            }
            else if(bundle.getString("availableData").equalsIgnoreCase("1.2"))
            {
                pagerAdapters.replaceFragment(1, RetailerOrderListFragment.getInstance("draftTab"));
                tabsHolder.getTabAt(1).select();
            }
            else if(bundle.getString("availableData").equalsIgnoreCase("0.2"))
            {
                pagerAdapters.replaceFragment(0, PlaceOrderContainerFragment.getInstance("orderAck"));
                tabsHolder.getTabAt(0).select();
            }
            else if(bundle.getString("availableData").equalsIgnoreCase("draft"))
            {
                pagerAdapters.replaceFragment(0, PlaceOrderContainerFragment.getInstance("draft", bundle.getString("object")));
                tabsHolder.getTabAt(0).select();
            }
            else if(bundle.getString("availableData").equalsIgnoreCase("placeOrder"))
            {
                pagerAdapters.replaceFragment(0, PlaceOrderContainerFragment.getInstance("placeOrder", bundle.getString("object")));
                tabsHolder.getTabAt(0).select();
            }
        }
    }

    /**
     * Expects num to be an index of a tab that exists; getTabAt returns null for any other index.
     */
    public void openTabNewRequest(int num){
        tabsHolder.getTabAt(num).select();
    }

}
