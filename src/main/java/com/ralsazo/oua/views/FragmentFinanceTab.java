/*
 * Builds the finance screen as a tabbed pager whose pages depend on the stored user role and
 * member code. onCreateView inflates the layout and hands the arguments to prepareControls. That
 * method fills the adapter with role-specific page fragments and binds the pager to the tab strip.
 * When the "availableData" argument is "DiscountDetailFragment", it also selects the first tab and
 * asks that summary page to open its discount details. Every step relies on the activity captured
 * in onAttach, which the fragment lifecycle runs before onCreateView.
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
import com.ralsazo.oua.util.Utility;

public class FragmentFinanceTab extends Fragment {

    private View view;
    private ContainerActivity activity;
    private Dialog dialogProgress;
    private AppSharedPreferences preferences;
    private ViewPagerAdapters pagerAdapters;
    private XTabLayout tabsHolder;
    private ContainerViewPager viewPager;
    private String callSource = "";
    private boolean isViewShown = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be a ContainerActivity; any other host throws
        // ClassCastException here.
        activity = (ContainerActivity) getActivity();
    }

    /**
     * The call source is stored under "availableData"; prepareControls later compares it, ignoring
     * case, with "DiscountDetailFragment".
     */
    public static Fragment getInstance(String callSource) {
        Fragment fragment = new FragmentFinanceTab();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", callSource);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_finance_tab, container, false);
        prepareControls(getArguments());
        return view;
    }

    private void prepareControls(Bundle bundle) {
        activity.setToolbarTitle("Finance");
        dialogProgress = AppConstants.getProgressDialog(activity, R.layout.dialog_progress_bar, getResources().getString(R.string.label_please_wait));
        pagerAdapters = new ViewPagerAdapters(getChildFragmentManager());
        preferences = new AppSharedPreferences(activity);
        // A device ID is requested only when none is stored or the stored one is empty, so
        // repeated opens do not refetch it.
        if (preferences.getDeviceID() == null || preferences.getDeviceID().isEmpty()) {
            AppConstants.getDeviceId(preferences, activity);
        }

        // Dealer and BPD-role users get three layouts chosen by member code. "role_ret" users get
        // only the summary and raise-request tabs. Any other role leaves the adapter with no
        // pages.
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
            // Member-code checks ignore case. RMC gets four tabs with RMC-specific fragments, BPD
            // gets five, and any other code gets the default five.
            if (Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC")) {
                pagerAdapters.addFragment(new FinanceSummaryFragmentRMC(), "Summary");
                pagerAdapters.addFragment(new RmcFinanceRaiseRequestFragment(), activity.getResources().getString(R.string.label_finance_raise_requests));
                pagerAdapters.addFragment(new FinanceGstRmcFragment(), activity.getResources().getString(R.string.label_finance_gst_requests));
                pagerAdapters.addFragment(new TdsDeclarationFragment(), activity.getResources().getString(R.string.label_tds_declaration));
            } else if (Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
                pagerAdapters.addFragment(BpdFinanceSummaryFragment.getInstance(""), "Summary");
                pagerAdapters.addFragment(new FinanceBpdRaiseRequestFragment(), activity.getResources().getString(R.string.label_finance_raise_requests));
                pagerAdapters.addFragment(new GstReversalFragment(), activity.getResources().getString(R.string.label_finance_gst_requests));
                pagerAdapters.addFragment(new TdsDeclarationFragment(), activity.getResources().getString(R.string.label_tds_declaration));
                pagerAdapters.addFragment(new WhiteGoodsfragment(), activity.getResources().getString(R.string.label_White_goods));
            } else {
                pagerAdapters.addFragment(new FinanceSummaryFragment(), "Summary");
                pagerAdapters.addFragment(new FinanceRaiseRequestFragment(), activity.getResources().getString(R.string.label_finance_raise_requests));
                pagerAdapters.addFragment(new GstReversalFragment(), activity.getResources().getString(R.string.label_finance_gst_requests));
                pagerAdapters.addFragment(new TdsDeclarationFragment(), activity.getResources().getString(R.string.label_tds_declaration));
                pagerAdapters.addFragment(new WhiteGoodsfragment(), activity.getResources().getString(R.string.label_White_goods));
            }
        } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            pagerAdapters.addFragment(new FinanceSummaryFragment(), activity.getResources().getString(R.string.label_finance_summary));
            pagerAdapters.addFragment(new FinanceRaiseRequestFragment(), activity.getResources().getString(R.string.label_finance_raise_requests));
        }


        tabsHolder = view.findViewById(R.id.tabsHolder);
        viewPager = view.findViewById(R.id.viewPager);
        // The offscreen limit is set to the page count so every tab's fragment is kept once
        // created. For example, with five pages the limit of 5 covers the 4 neighbours of any
        // page.
        viewPager.setOffscreenPageLimit(pagerAdapters.getTotalPages());
        viewPager.setAdapter(pagerAdapters);
        // Binding after setAdapter ties tab index 0 to page 0, which the discount-detail path
        // below relies on.
        tabsHolder.setupWithViewPager(viewPager);

        // Page 0 is the summary of the branch above: FinanceSummaryFragmentRMC for RMC,
        // BpdFinanceSummaryFragment for BPD, FinanceSummaryFragment otherwise; each opens the
        // discount details itself.
        if (bundle != null && bundle.containsKey("availableData") && bundle.getString("availableData").equalsIgnoreCase("DiscountDetailFragment")) {
            // Selecting tab 0 moves the pager to the summary page before its discount details are
            // opened.
            XTabLayout.Tab tab = tabsHolder.getTabAt(0);
            tab.select();
            // getItem(0) returns the first fragment added above, so its type tells which branch
            // built the adapter.
            Fragment summary = pagerAdapters.getItem(0);
            if (summary instanceof FinanceSummaryFragmentRMC) {
                ((FinanceSummaryFragmentRMC) summary).openDiscountDetails(getParentFragmentManager(), "Home");
            } else if (summary instanceof BpdFinanceSummaryFragment) {
                ((BpdFinanceSummaryFragment) summary).openDiscountDetails(getParentFragmentManager(), "Home");
            } else {
                // This cast covers the default dealer branch and the "role_ret" branch, which both
                // add a FinanceSummaryFragment first.
                FinanceSummaryFragment financeSummaryFragment = (FinanceSummaryFragment) pagerAdapters.getItem(0);
                financeSummaryFragment.openDiscountDetails(getParentFragmentManager(), "Home");
            }
        }
        // The member-code dropdown header is shown on every build of this screen when an activity
        // is attached.
        if (activity != null) {
            activity.showDropdownMemberCodeHeader(true);
        }
    }
}
