/*
 * Builds a tabbed pager of driver pages. Which pages it contains depends on the user role and
 * three stored flags. prepareControls() runs from onCreateView. It sets the toolbar title, fetches
 * the device id if none is stored, fills the adapter and links the tabs to the pager. It then acts
 * on the "availableData" argument and shows the member code header. Only the "role_del" role gets
 * any pages; every other role gets an empty pager.
 */
package com.ralsazo.oua.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.androidkun.xtablayout.XTabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.ContainerViewPager;

public class FragmentDriverTab extends Fragment {
    private ContainerActivity activity;
    private XTabLayout tabsHolder;
    private ViewPagerAdapters pagerAdapters;
    private AppSharedPreferences preferences;
    private ContainerViewPager viewPager;
    private View view;
    private String callSource = "";
    private boolean isViewShown = false;
    private Dialog dialogProgress;

    public FragmentDriverTab() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    /**
     * Stores data under "availableData", the key that prepareControls reads to decide whether to
     * select the first tab.
     */
    public static Fragment getInstance(String data) {
        Fragment fragment = new FragmentDriverTab();
        Bundle args = new Bundle();
        args.putString("availableData", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_finance_tab, container, false);
        prepareControls(getArguments());
        return view;
    }

    private void prepareControls(Bundle arguments) {
        activity.setToolbarTitle("Finance");
        pagerAdapters = new ViewPagerAdapters(getChildFragmentManager());
        preferences = new AppSharedPreferences(activity);
        // The device id is requested only when the stored value is null or empty.
        if ((preferences.getDeviceID()==null)||(preferences.getDeviceID().isEmpty())){
            AppConstants.getDeviceId(preferences,activity);
        }
        if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
            // With all three flags set there are two titled tabs. With the first two set but not
            // the third, only the onboarding page is shown, under label_null. With only the third
            // set, only the favourite page is shown. For example, flags true, false, true reach
            // the last branch and show the favourite page alone. With none of these matching, no
            // page is added. Each flag defaults to false when unset.
            if (preferences.getisScpi(false) && preferences.getisReverseParchi(false) && preferences.getParchi(false)) {
                pagerAdapters.addFragment(new DriverOnboardingFragment(), activity.getResources().getString(R.string.label_driver_onboarded));
                pagerAdapters.addFragment(new FavouriteDriverFragment(), activity.getResources().getString(R.string.label_favourite_driver));
            } else if (preferences.getisScpi(false) && preferences.getisReverseParchi(false)) {
                pagerAdapters.addFragment(new DriverOnboardingFragment(), activity.getResources().getString(R.string.label_null));
            } else if (preferences.getParchi(false)) {
                pagerAdapters.addFragment(new FavouriteDriverFragment(), activity.getResources().getString(R.string.label_null));
            }
        }

        tabsHolder = (XTabLayout) view.findViewById(R.id.tabsHolder);
        viewPager = (ContainerViewPager) view.findViewById(R.id.viewPager);
        // A limit equal to the page count keeps every page alive while the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(pagerAdapters.getTotalPages());
        viewPager.setAdapter(pagerAdapters);
        tabsHolder.setupWithViewPager(viewPager);

        if (arguments != null && arguments.containsKey("availableData")) {
            // getTabAt(0) is null when no page was added, and page 0 here is never a
            // FinanceSummaryFragment, so both are checked before use.
            if (arguments.getString("availableData").equalsIgnoreCase("DiscountDetailFragment")) {
                if (tabsHolder.getTabAt(0) != null)
                    tabsHolder.getTabAt(0).select();
                if (pagerAdapters.getTotalPages() > 0 && pagerAdapters.getItem(0) instanceof FinanceSummaryFragment)
                    ((FinanceSummaryFragment) pagerAdapters.getItem(0)).openDiscountDetails(getParentFragmentManager(), "Home");
            }
        }

        // The member code header is shown whenever the activity is available, whatever pages were
        // added.
        if(activity!=null)
            activity.showDropdownMemberCodeHeader(true);
    }
}
