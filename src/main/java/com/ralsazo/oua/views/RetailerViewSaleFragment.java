/*
 * Shows a retailer's sales for the current month or the month before. Each time the fragment
 * becomes visible, prepareControls looks up the views and creates a fresh invoice list and
 * adapter. It works out two dates one month apart, rebuilds the two month tabs and wires tab
 * selection to loadRetailerViewSale. That method clears the figures, shows a loader and requests
 * the chosen month's sales asynchronously. Its callback either refills the shared invoice list and
 * the three sales figures or falls back to one of the resetFields modes.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.RetailerSalesViewAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.RetailerSaleInvoice;
import com.ralsazo.oua.models.RetailerSalesResponse;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetailerViewSaleFragment extends UtclBaseFragment {
    private  View rootView;
    private  ContainerActivity activity;
    private RecyclerView recyclerView_view_sales;
    private AppSharedPreferences preferences;
    private RetailerSalesViewAdapter viewSalesAdapter;
    private TextView textView_no_data;
    /**
     * Shared with viewSalesAdapter, which is given this same list instance; the response callback
     * mutates it in place, so notifyDataSetChanged shows the new rows.
     */
    private List<RetailerSaleInvoice> retailerInvoiceList;
    private TabLayout tabLayout_months;
    private TextView textView_total_sales_value,textView_total_sales_value_unit,textView_retailer_sales_value,
                    textView_retailer_sales_value_unit, textView_self_sales_value, textView_self_sales_value_unit;

    /**
     * Both are "yyyy-MM-dd" strings: secondDate is today and firstDate is the same day one month
     * earlier. Tab 0 loads firstDate and tab 1 loads secondDate.
     */
    private String firstDate, secondDate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callbacks and resetFields use this reference for resources and loaders.
        activity = (ContainerActivity) getActivity();
    }

    public static Fragment getInstance(String availableData){
        RetailerViewSaleFragment retailerViewSaleFragment = new RetailerViewSaleFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        retailerViewSaleFragment.setArguments(args);
        return retailerViewSaleFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates; the views are looked up in prepareControls, so resetFields and
        // loadRetailerViewSale depend on that having run first.
        rootView = inflater.inflate(R.layout.fragment_retailer_view_sale, container, false);
        return rootView;
    }

    /**
     * Runs every time the fragment becomes visible, so each showing rebuilds the adapter,
     * recreates both month tabs and replaces the tab listener.
     */
    public void prepareControls(){
        // Supplies the access token and SAP code sent with each sales request.
        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_view_retailsersales));
        tabLayout_months = rootView.findViewById(R.id.tabLayout_months);
        textView_total_sales_value = rootView.findViewById(R.id.textView_total_sales_value);
        textView_total_sales_value_unit = rootView.findViewById(R.id.textView_total_sales_value_unit);
        textView_retailer_sales_value = rootView.findViewById(R.id.textView_retailer_sales_value);
        textView_retailer_sales_value_unit = rootView.findViewById(R.id.textView_retailer_sales_value_unit);
        textView_self_sales_value = rootView.findViewById(R.id.textView_self_sales_value);
        textView_self_sales_value_unit = rootView.findViewById(R.id.textView_self_sales_value_unit);
        textView_no_data = rootView.findViewById(R.id.textView_no_data);
        recyclerView_view_sales = rootView.findViewById(R.id.recyclerView_view_sale);
        // A new list and adapter are made on every showing, so rows from an earlier showing are
        // dropped.
        retailerInvoiceList = new ArrayList<>();
        recyclerView_view_sales.setHasFixedSize(true);
        recyclerView_view_sales.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewSalesAdapter = new RetailerSalesViewAdapter(activity, retailerInvoiceList);
        recyclerView_view_sales.setAdapter(viewSalesAdapter);
        try{
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Calendar.MONTH is zero-based, hence the +1. The string is not zero-padded: month 3,
            // day 5 gives "-3-5". Parsing it with the yyyy-MM-dd pattern and formatting it back
            // yields "-03-05".
            secondDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
            calendar.setTime(simpleDateFormat1.parse(secondDate));
            secondDate = simpleDateFormat1.format(calendar.getTime());
            // Calendar keeps the day of month and clamps it to the shorter month, so day 31
            // becomes day 30 when the previous month has 30 days.
            calendar.add(Calendar.MONTH, -1);
            firstDate = simpleDateFormat1.format(calendar.getTime());
            // Removing the listener before the tabs are removed and re-added keeps that rebuild
            // from firing loads, and stops listeners from piling up over repeated showings.
            tabLayout_months.clearOnTabSelectedListeners();
            tabLayout_months.removeAllTabs();
            // The previous month is added first; the listener below relies on that order to map
            // position 0 to firstDate. Labels are the "MMMM" month names that
            // getCurrentMonthWithYear gives for each date.
            tabLayout_months.addTab(tabLayout_months.newTab().setText(AppConstants.getCurrentMonthWithYear("MMMM", firstDate)));
            tabLayout_months.addTab(tabLayout_months.newTab().setText(AppConstants.getCurrentMonthWithYear("MMMM", secondDate)));
            // TabLayout selects the first tab when it is added to an empty strip; that happens
            // before this listener exists, so that selection loads nothing.
            tabLayout_months.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0){
                        loadRetailerViewSale(firstDate);
                    } else {
                        loadRetailerViewSale(secondDate);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    //Do Nothing...
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    //Do Nothing...
                }
            });
        } catch (ParseException pE){
            MyLog.showLogE("error", pE.getMessage());
        }
        // When offline, no tab is selected programmatically and every figure shows as not
        // available, with the no-data text shown.
        if (AppConstants.isConnectionAlive(activity)) {
            // Selecting tab 1 fires the tab listener, which loads secondDate; the explicit load on
            // the next line asks for the same month again.
            tabLayout_months.getTabAt(1).select();
            loadRetailerViewSale(secondDate);
        } else {
            resetFields(0);
        }
    }

    private void loadRetailerViewSale(String selectedDate){
        if (AppConstants.isConnectionAlive(this.activity)) {
            // Mode 2 blanks the figures and hides the list while loading, but leaves the no-data
            // text alone; the next line hides it.
            resetFields(2);
            textView_no_data.setVisibility(View.GONE);
            // Dismissing first clears any loader still shown from an earlier request before a new
            // one is shown.
            AppConstants.dismissLoader(this.activity);
            AppConstants.showLoader(this.activity);
            // The request carries a bearer token, the SAP code, the selected date and the fixed
            // "viewSales" argument. Retrofit on Android delivers the callback on the main thread,
            // so views can be updated directly.
            Call<RetailerSalesResponse> viewSalesCall = RetrofitClient.getClientBooster().create(RetrofitInterface.class)
                    .getRetailerSales("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), selectedDate, "viewSales");
            viewSalesCall.enqueue(new Callback<RetailerSalesResponse>() {
                @Override
                public void onResponse(Call<RetailerSalesResponse> call, Response<RetailerSalesResponse> response) {
                    AppConstants.dismissLoader(activity);
                    // Any code other than 200, including other 2xx codes, is handled as an error
                    // and resets every field.
                    if (response.code() != 200) {
                        AppConstants.showError(activity, response.code(), null);
                        resetFields(0);
                    } else {
                        RetailerSalesResponse retailerSalesResponse = response.body();
                        if (retailerSalesResponse != null) {
                            if (retailerSalesResponse.getInvoiceDetailsVO() != null) {
                                // A null or empty invoice list leaves the old rows in
                                // retailerInvoiceList but hides the list through mode 1; the
                                // figures below are still filled in.
                                if (!retailerSalesResponse.getInvoiceDetailsVO().isEmpty()) {
                                    retailerInvoiceList.clear();
                                    retailerInvoiceList.addAll(retailerSalesResponse.getInvoiceDetailsVO());
                                    viewSalesAdapter.notifyDataSetChanged();
                                    textView_no_data.setVisibility(View.GONE);
                                    recyclerView_view_sales.setVisibility(View.VISIBLE);
                                    // Scrolls back to the top so a newly loaded month is shown
                                    // from its first row.
                                    ScrollView scrollView_viewSales = rootView.findViewById(R.id.scrollViewSale);
                                    scrollView_viewSales.smoothScrollTo(0,0);
                                } else {
                                    resetFields(1);
                                }
                            } else {
                                resetFields(1);
                            }
                            // Each figure is a formatted quantity with the MT unit label when
                            // viewSalesKPIVO is present; otherwise it shows "not available" with
                            // an empty unit.
                            textView_total_sales_value.setText(retailerSalesResponse.getViewSalesKPIVO() != null ? AppConstants.getFormattedQty(Double.valueOf(retailerSalesResponse.getViewSalesKPIVO().getTotalQuantity())) : activity.getResources().getString(R.string.not_available));
                            textView_total_sales_value_unit.setText(retailerSalesResponse.getViewSalesKPIVO() != null ? activity.getResources().getString(R.string.label_mt_value) : "");
                            textView_retailer_sales_value.setText(retailerSalesResponse.getViewSalesKPIVO() != null ? AppConstants.getFormattedQty(Double.valueOf(retailerSalesResponse.getViewSalesKPIVO().getRetailerSales())) : activity.getResources().getString(R.string.not_available));
                            textView_retailer_sales_value_unit.setText(retailerSalesResponse.getViewSalesKPIVO() != null ? activity.getResources().getString(R.string.label_mt_value) : "");
                            textView_self_sales_value.setText(retailerSalesResponse.getViewSalesKPIVO() != null ? AppConstants.getFormattedQty(Double.valueOf(retailerSalesResponse.getViewSalesKPIVO().getSelfSales())) : activity.getResources().getString(R.string.not_available));
                            textView_self_sales_value_unit.setText(retailerSalesResponse.getViewSalesKPIVO() != null ? activity.getResources().getString(R.string.label_mt_value) : "");
                        } else {
                            resetFields(0);
                        }
                    }
                }

                @Override
                public void onFailure(Call<RetailerSalesResponse> call, Throwable t) {
                    // A network failure hides the loader and puts the screen in the full "not
                    // available" state.
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                    resetFields(0);
                }
            });
        } else {
            // Offline, only a toast is shown; the fields keep whatever they last displayed.
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }
    /**
     * Mode 0 marks every figure unavailable and shows the no-data text. Mode 1 only swaps the list
     * for the no-data text. Mode 2 marks the figures unavailable and hides the list without
     * touching the no-data text. Any other value does nothing.
     */
    public void resetFields(int option){
        switch (option){
            case 0:
                textView_total_sales_value.setText(activity.getResources().getString(R.string.not_available));
                textView_total_sales_value_unit.setText("");
                textView_retailer_sales_value.setText(activity.getResources().getString(R.string.not_available));
                textView_retailer_sales_value_unit.setText("");
                textView_self_sales_value.setText(activity.getResources().getString(R.string.not_available));
                textView_self_sales_value_unit.setText("");
                textView_no_data.setVisibility(View.VISIBLE);
                recyclerView_view_sales.setVisibility(View.GONE);
                break;
            case 1:
                textView_no_data.setVisibility(View.VISIBLE);
                recyclerView_view_sales.setVisibility(View.GONE);
                break;
            case 2:
                textView_total_sales_value.setText(activity.getResources().getString(R.string.not_available));
                textView_total_sales_value_unit.setText("");
                textView_retailer_sales_value.setText(activity.getResources().getString(R.string.not_available));
                textView_retailer_sales_value_unit.setText("");
                textView_self_sales_value.setText(activity.getResources().getString(R.string.not_available));
                textView_self_sales_value_unit.setText("");
                recyclerView_view_sales.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        prepareControls();
    }

    /**
     * Hands the message to FirebaseEventLogService under the "logMessage" extra. Anything
     * startService throws, such as Android refusing a service start while the app is in the
     * background, is logged rather than passed on.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class);
            intent.putExtra("logMessage", logMessage);
            activity.startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
