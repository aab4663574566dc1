/*
 * Hosts the finance request screen: a tab strip bound to a ViewPager whose adapter holds three
 * child pages, in tab order account statement, duplicate invoice and invoice summary. On view
 * creation it first logs an analytics event through a started service and then builds the pager.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.MyLog;

public class RmcFinanceRaiseRequestFragment extends Fragment {
    private ContainerActivity activity;
    private View rootView;
    private ViewPagerAdapters adapter;
    private TabLayout tabLayout_raise_request;
    private ViewPager viewPager_finance;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires a ContainerActivity host; the cached activity supplies the strings and
        // starts the logging service.
        activity = (ContainerActivity) getActivity();
    }

    public static Fragment getInstance(String availableData) {
        // This returns this container, so callers of this factory get the three-tab finance
        // screen.
        RmcFinanceRaiseRequestFragment fragment = new RmcFinanceRaiseRequestFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rmc_fragment_finance_raise_request, container, false);
        initialize();
        return rootView;
    }

    private void initialize() {
        AnalyticsLog(activity.getResources().getString(R.string.log_raise_request));
        tabLayout_raise_request = (TabLayout) rootView.findViewById(R.id.tabLayout_raise_request);
        viewPager_finance = (ViewPager) rootView.findViewById(R.id.viewPager_finance);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        adapter = new ViewPagerAdapters(getChildFragmentManager());

        // Pages are built with plain constructors, so none of them gets an arguments bundle, and
        // the order of these calls sets the tab order.
        adapter.addFragment(new RmcAccountStatementFragment(), activity.getResources().getString(R.string.label_account_statement));
        adapter.addFragment(new RmcSecondaryInvoiceFragment(), activity.getResources().getString(R.string.label_duplicate_invoice));
        adapter.addFragment(new RmcInvoiceSummaryFragment(), activity.getResources().getString(R.string.label_invoice_summary));

        viewPager_finance.setAdapter(adapter);
        // Links the tab strip and the pager so that selecting a tab and swiping a page stay in
        // step.
        tabLayout_raise_request.setupWithViewPager(viewPager_finance);
    }


    /*Logging event in firebase service*/
    private void AnalyticsLog(String message) {
        try {
            /*Start service for logging*/
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", message));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

}
