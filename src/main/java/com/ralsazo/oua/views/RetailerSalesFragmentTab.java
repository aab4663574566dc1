/*
 * Builds the "Retailer Sales" screen as a tabbed pager. When the view is created, prepareControls
 * sets the toolbar title and fills a pager adapter with an enter-sale page and a view-sale page,
 * each made with an empty data string. It then binds that pager to the tab strip. The host
 * activity is captured in onAttach, which runs before onCreateView, so prepareControls can rely on
 * it.
 */
package com.ralsazo.oua.views;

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
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.ContainerViewPager;

public class RetailerSalesFragmentTab extends Fragment {
    private View view;
    private ContainerActivity activity;
    private Dialog dialogProgress;
    private String callSource="";
    private XTabLayout tabsHolder;
    private ViewPagerAdapters pagerAdapters;
    private ContainerViewPager viewPager;
    private boolean isViewShown = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the fragment can only be hosted by ContainerActivity; any other host
        // fails here with a ClassCastException.
        activity = (ContainerActivity) getActivity();
    }

    /**
     * The string travels in the argument bundle under "availableData", so the fragment manager
     * restores it when it recreates the fragment.
     */
    public static Fragment getInstance(String availableData) {
        RetailerSalesFragmentTab member = new RetailerSalesFragmentTab();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        member.setArguments(args);
        return member;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_network_tab, container, false);
        prepareControls();
        return view;
    }

    private void prepareControls() {
        activity.setToolbarTitle("Retailer Sales");
        dialogProgress = AppConstants.getProgressDialog(activity, R.layout.dialog_progress_bar, getResources().getString(R.string.label_please_wait));
        // The child fragment manager nests both pages under this fragment, so they follow its
        // lifecycle rather than the activity's.
        pagerAdapters = new ViewPagerAdapters(getChildFragmentManager());
        pagerAdapters.addFragment(RetailerEnterSaleFragment.getInstance(""), activity.getResources().getString(R.string.label_tabs_enter_sales));
        pagerAdapters.addFragment(RetailerViewSaleFragment.getInstance(""), activity.getResources().getString(R.string.label_view_sales));
        tabsHolder = view.findViewById(R.id.tabsHolder);
        viewPager = view.findViewById(R.id.viewPager);
        viewPager.setOffscreenPageLimit(pagerAdapters.getTotalPages());
        viewPager.setAdapter(pagerAdapters);
        // Runs after setAdapter so the tab strip is built from a pager that already holds both
        // pages.
        tabsHolder.setupWithViewPager(viewPager);
    }
}
