/*
 * Hosts the sales section by logging an analytics event and placing one child fragment in
 * containerSales, chosen from the stored user role and the code returned by
 * Utility.checkMemberCode. The currentTab flag gates that placement: prepareControls replaces the
 * child only when the flag reads 1, then sets it to 0, and setUserVisibleHint sets it back to 1
 * and reruns prepareControls when the page becomes visible again. openSalesReport swaps in a
 * report child and reads preferences, which only prepareControls assigns, so onCreateView must run
 * first.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.retailerviews.RetailerSalesDetailFragment;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

public class SalesFragment extends Fragment {
    private static final String TAG = "SalesFragment";
    /**
     * Set in onAttach by casting the host, so the fragment only works inside a ContainerActivity;
     * any other host throws ClassCastException.
     */
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    private View view;
    /**
     * 1 means the child still has to be placed and 0 means it has been placed; it starts at 1 so
     * the first onCreateView places it.
     */
    private int currentTab=1;


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.activity = (ContainerActivity) getActivity();
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);
        // Acts only once the view is shown and a child has been placed (flag 0); flipping the flag
        // to 1 makes prepareControls replace the child again, so every return to this page reloads
        // it.
        if (this.isVisible()) {
            if (isFragmentVisible_ & isVisible()) {
                if (currentTab == 0) {
                    currentTab=1;
                    prepareControls(getArguments());
                    Log.i("Analytics ","On Home sales");
                }
            }
        }
    }

    public static Fragment getInstance(String availableData){
        SalesFragment fragment = new SalesFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sales, container, false);
        prepareControls(getArguments());
        return view;
    }

    /**
     * The bundle parameter is not read, and the analytics event is sent on every call, even when
     * the flag blocks the replacement.
     */
    public void prepareControls(Bundle bundle){
        preferences = new AppSharedPreferences(activity);

        //Display Analytics data
        AnalyticsLog(activity.getResources().getString(R.string.log_sales));

        if(currentTab==1) {
            currentTab=0;
            FragmentManager fragmentManager = getParentFragmentManager();
            if (fragmentManager == null) return;
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction == null) return;
            // Member code RMC gets SalesDetailRMCFragment, BPD gets GroupedbarChartFragment and
            // any other code gets SalesDetailFragment; a role matching neither branch commits an
            // empty transaction and leaves the container unchanged.
            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {

                if(Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC")){
                    transaction.replace(R.id.containerSales, SalesDetailRMCFragment.getInstance(""), "FRAGMENT_SALES_DETAILS");
                }else{
                if(Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")){
                    transaction.replace(R.id.containerSales, GroupedbarChartFragment.getInstance(""), "FRAGMENT_SALES_DETAILS");
                }else{
                transaction.replace(R.id.containerSales, SalesDetailFragment.getInstance(""), "FRAGMENT_SALES_DETAILS");
                }
                }
            } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {

                String memberType = Utility.checkMemberCode(preferences);

                // Retailers whose member code is BPD see EmptyFragment instead of the retailer
                // detail view.
                if (memberType.equalsIgnoreCase("BPD"))
                    transaction.replace(R.id.containerSales, EmptyFragment.getInstance(""), "FRAGMENT_SALES_DETAILS");
                else
                    transaction.replace(R.id.containerSales, RetailerSalesDetailFragment.getInstance(""), "FRAGMENT_SALES_DETAILS");

            }
            transaction.commit();
        }
    }

    /**
     * Uses the same container and tag, so it replaces whichever child prepareControls placed; the
     * availableData parameter is ignored and each child is given "SalesReports".
     */
    public void openSalesReport(String availableData){
        FragmentManager fragmentManager = getParentFragmentManager();
        if (fragmentManager == null) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (transaction == null) return;
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)))
            transaction.replace(R.id.containerSales, SalesDetailFragment.getInstance("SalesReports"), "FRAGMENT_SALES_DETAILS");
        else if (preferences.getUserRole().equalsIgnoreCase("role_ret"))
            transaction.replace(R.id.containerSales, RetailerSalesDetailFragment.getInstance("SalesReports"), "FRAGMENT_SALES_DETAILS");
        transaction.commit();
    }

    /**
     * Passes the text to FirebaseEventLogService as the logMessage extra; an exception from
     * startService is only logged.
     */
    private void AnalyticsLog(String data){

        try{
            activity.startService(new Intent(activity,FirebaseEventLogService.class)
                    .putExtra("logMessage", data));
        }catch(Exception ex){
            MyLog.showLogE("error", ex.getMessage());
        }
    }
}
