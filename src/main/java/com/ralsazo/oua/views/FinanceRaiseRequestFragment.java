/*
 * Shows a tabbed pager of five finance pages: account statement, duplicate invoice, invoice
 * summary, credit notes and debit notes. onAttach stores the host activity, and onCreateView
 * inflates the layout and calls initialize(). That method logs an analytics event, adds the pages
 * to an adapter built on the child fragment manager and links the tab layout to the pager.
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
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.MyLog;

public class FinanceRaiseRequestFragment extends Fragment {

    private ContainerActivity activity;
    private View rootView;
    private ViewPagerAdapters adapter;
    private ViewPager viewPager_finance;
    private TabLayout tabLayout_raise_request;

    public FinanceRaiseRequestFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host without a type check, so this fragment must be attached to a
        // ContainerActivity.
        activity = (ContainerActivity) getActivity();
    }

    public static Fragment getInstance(String data) {
        Fragment fragment = new AccountStatementFragment();
        Bundle args = new Bundle();
        args.putString("availableData", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_finance_raise_request, container, false);
        initialize();
        return rootView;
    }

    private void initialize() {
        AnalyticsLog(activity.getResources().getString(R.string.log_raise_request));
        tabLayout_raise_request = rootView.findViewById(R.id.tabLayout_raise_request);
        viewPager_finance = (ViewPager) rootView.findViewById(R.id.viewPager_finance);
        // The child fragment manager is used because the five pages are nested inside this
        // fragment.
        adapter = new ViewPagerAdapters(getChildFragmentManager());
        // The order of the addFragment calls sets the page order and the tab order, with account
        // statement first and debit notes last.
        adapter.addFragment(new AccountStatementFragment(), activity.getResources().getString(R.string.label_account_statement));
        adapter.addFragment(new DuplicateInvoiceFragment(), activity.getResources().getString(R.string.label_duplicate_invoice));
        adapter.addFragment(new InvoiceSummaryFragment(), activity.getResources().getString(R.string.label_invoice_summary));
        adapter.addFragment(new CreditNotesFragment(), activity.getResources().getString(R.string.label_credit_debit_notes));
        adapter.addFragment(new DebitNotesFragment(), activity.getResources().getString(R.string.label_debit_notes));
        viewPager_finance.setAdapter(adapter);
        // Must follow setAdapter, because the tabs are created from the adapter's page titles.
        tabLayout_raise_request.setupWithViewPager(viewPager_finance);
    }

    /**
     * Starts FirebaseEventLogService with the message under the "logMessage" extra; an exception
     * from starting it is logged and swallowed.
     */
    private void AnalyticsLog(String message) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", message));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
