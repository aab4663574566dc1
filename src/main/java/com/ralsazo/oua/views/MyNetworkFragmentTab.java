/*
 * Builds a tabbed "My Network" screen for a fragment hosted in either of two container activities.
 * When the view is created, it reads the user role from shared preferences and fills a pager
 * adapter. The first page depends on the role, and no first page is added for other roles; an
 * influencer page always follows. The tab strip is then bound to the pager. The "availableData"
 * argument stored by getInstance picks the starting tab, and one value also opens the
 * add-influencer flow. On each resume, the toolbar title is set through whichever container the
 * fragment is attached to.
 */
package com.ralsazo.oua.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.retailerviews.RetailerAppNetworkDealerFragment;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.ContainerViewPager;
import com.ralsazo.oua.util.MyLog;

public class MyNetworkFragmentTab extends Fragment {
    private static final String TAGG = MyNetworkFragmentTab.class.getName();
    private AppCompatActivity activity;
    private View view;
    private XTabLayout tabsHolder;
    private ContainerViewPager viewPager;
    private ViewPagerAdapters pagerAdapters;
    private String callSource = "";
    private AppSharedPreferences preferences;
    private boolean isViewShown = false;
    private Dialog dialogProgress;

    //region override callbacks
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is set only for the two container types and stays null for any other host;
        // prepareControls uses it directly.
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
        MyLog.showLogE(TAGG, "onAttach");
    }

    /**
     * The value is kept in the fragment arguments so it survives recreation, and prepareControls
     * reads it back to choose the starting tab.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new MyNetworkFragmentTab();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    //Step 1: onCreateView
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_network_tab, container, false);

        MyLog.showLogE(TAGG, "onCreateView");
        // This runs after inflation because prepareControls looks up tabsHolder and viewPager
        // inside view.
        prepareControls(getArguments());
        return view;
    }

    //Step 2: onResume
    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG, "onResume");
        // The title is set on every resume, so it comes back when the user returns to this screen
        // from a nested fragment.
        if (activity instanceof ContainerActivity) {
            ((ContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_my_network));
        } else if (activity instanceof MarketingUserContainerActivity) {
            ((MarketingUserContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_my_network));
        }
    }

    //Step 3: onPause
    @Override
    public void onPause() {
        super.onPause();
        MyLog.showLogE(TAGG, "onPause");
    }

    //endregion

    //region Local methods
    private void prepareControls(Bundle arguments) {
        MyLog.showLogE(TAGG, "prepareControls");
        preferences = new AppSharedPreferences(activity);
        AppConstants.dismissLoader(activity);
        dialogProgress = AppConstants.getProgressDialog(activity, R.layout.dialog_progress_bar, getResources().getString(R.string.label_please_wait));
        pagerAdapters = new ViewPagerAdapters(getChildFragmentManager());
        //add all the pages according to the role
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || (preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing))) || (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)))) {
            if (preferences.getisADDealer()) {
                pagerAdapters.addFragment(MyNetworkRetailerFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_my_network_retailer));
            } else {
                pagerAdapters.addFragment(MyNetworkRetailerFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_my_network_adretailer));
            }
        } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            pagerAdapters.addFragment(RetailerAppNetworkDealerFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_my_network_dealer));
        }
        // The influencer page is added last, so for the two handled role groups it sits at index
        // 1, which the tab selection below relies on.
        pagerAdapters.addFragment(MyNetworkInfluencerFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_my_network_influences));
        tabsHolder = view.findViewById(R.id.tabsHolder);
        viewPager = view.findViewById(R.id.viewPager);
        // The off-screen limit equals the page count, so every page is kept alive once created
        // rather than rebuilt on swipe.
        viewPager.setOffscreenPageLimit(pagerAdapters.getTotalPages());
        viewPager.setAdapter(pagerAdapters);
        // setupWithViewPager creates one tab per adapter page, so it must follow setAdapter.
        tabsHolder.setupWithViewPager(viewPager);
        // getInstance("") stores an empty string, which matches none of the cases, so the first
        // tab stays selected.
        if (arguments != null && arguments.containsKey("availableData")) {
            if (arguments.getString("availableData").equalsIgnoreCase("MyNetworkRetailer")) {
                tabsHolder.getTabAt(0).select();
            } else if (arguments.getString("availableData").equalsIgnoreCase("MyNetworkInfluencer")) {
                tabsHolder.getTabAt(1).select();
            } else if (arguments.getString("availableData").equalsIgnoreCase("MyNetworkAddNewInfluencer")) {
                // For "MyNetworkAddNewInfluencer", the influencer tab is selected first. Then the
                // page at index 1 is cast to MyNetworkInfluencerFragment and asked to open the add
                // form with "Home" as its source.
                tabsHolder.getTabAt(1).select();
                ((MyNetworkInfluencerFragment) pagerAdapters.getItem(1)).openNewInfluencer(getParentFragmentManager(), "Home");
            }
        }
    }
    //endregion
}
