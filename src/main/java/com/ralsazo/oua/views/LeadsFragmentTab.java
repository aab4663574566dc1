package com.ralsazo.oua.views;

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
import com.ralsazo.oua.util.ContainerViewPager;
import com.ralsazo.oua.util.MyLog;

/**
 * Tab host for the leads screens: the company leads at tab 0 and the IHB leads at tab 1. The
 * "availableData" argument can preselect a tab ("0", "1") or open the new IHB entry form
 * ("AddIhbValueEntry", "AddIhbValueEntrySalesDetail").
 */
public class LeadsFragmentTab extends Fragment {
    private static final String TAGG = LeadsFragmentTab.class.getName();
    private AppCompatActivity activity;
    private View view;
    private XTabLayout tabsHolder;
    private ContainerViewPager viewPager;
    private ViewPagerAdapters pagerAdapters;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is kept only for these two hosts; onResume sets the toolbar title through
        // the same two types, and the page titles below are read through it.
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
        MyLog.showLogE(TAGG, "onAttach");
    }

    /**
     * The value is matched ignoring case; null or any value not listed in the class comment leaves
     * the pager on its first page.
     */
    public static LeadsFragmentTab getInstance(String availableData) {
        LeadsFragmentTab fragment = new LeadsFragmentTab();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_leads_tab, container, false);
        prepareControls(getArguments());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (activity instanceof ContainerActivity) {
            ((ContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_leads));
        } else if (activity instanceof MarketingUserContainerActivity) {
            ((MarketingUserContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_leads));
        }
    }

    private void prepareControls(Bundle arguments) {
        pagerAdapters = new ViewPagerAdapters(getChildFragmentManager());
        // Page order matters: the callers select the company leads with "0" and the IHB leads
        // with "1".
        pagerAdapters.addFragment(LeadsUltratechFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_leads_ultratech));
        pagerAdapters.addFragment(LeadsIhbValueFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_leads_ihb));
        tabsHolder = view.findViewById(R.id.tabsHolder);
        viewPager = view.findViewById(R.id.viewPager);
        // The limit equals the page count, two here, so both lists stay created while the other
        // tab shows and switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(pagerAdapters.getTotalPages());
        viewPager.setAdapter(pagerAdapters);
        // The tabs are built from the adapter's pages and titles, so this has to follow
        // setAdapter.
        tabsHolder.setupWithViewPager(viewPager);

        // With no arguments or no "availableData" key, the first tab stays selected.
        if (arguments != null && arguments.getString("availableData") != null) {
            String availableData = arguments.getString("availableData");
            if (availableData.equalsIgnoreCase("0")) {
                tabsHolder.getTabAt(0).select();
            } else if (availableData.equalsIgnoreCase("1")) {
                tabsHolder.getTabAt(1).select();
            } else if (availableData.equalsIgnoreCase("AddIhbValueEntry") || availableData.equalsIgnoreCase("AddIhbValueEntrySalesDetail")) {
                // The entry form goes over this host in the dashboard container, as the IHB
                // list's own add button does.
                tabsHolder.getTabAt(1).select();
                ((LeadsIhbValueFragment) pagerAdapters.getItem(1)).openNewIhbValue(getParentFragmentManager(), "");
            }
        }
    }
}
