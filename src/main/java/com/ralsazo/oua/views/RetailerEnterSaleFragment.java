/*
 * Shows a dealer's invoices for the previous or the current month, with three sales totals, and
 * lets the user assign retailer and self quantities to an invoice and submit them. Each time the
 * fragment becomes visible, the views are bound and the two month tabs are rebuilt. Tab selection,
 * the adapter's callbacks and the success dialog all lead back into the same per-month fetch.
 * retailerInvoiceList is shared with the adapter and refilled in place, and
 * selectedRetailerPosition links an adapter selection to the retailer that later arrives through
 * onActivityResult. Each network step checks connectivity first, and a shared loader is shown and
 * dismissed around the request.
 */
package com.ralsazo.oua.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.RetailerSalesEnterAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.ResModel;
import com.ralsazo.oua.models.RetailerSaleInvoice;
import com.ralsazo.oua.models.RetailerSalesResponse;
import com.ralsazo.oua.models.RetailerSalesViewList;
import com.ralsazo.oua.models.SendInvoiceModel;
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing the adapter's listener is how row actions reach onRetailerSelect.
 */
public class RetailerEnterSaleFragment extends UtclBaseFragment implements RetailerSalesEnterAdapter.RetailerSelectedListener {
    private TabLayout tabLayout_months;
    private TextView textView_total_sales_value, textView_total_sales_value_unit;
    private TextView textView_retailer_sales_value, textView_retailer_sales_value_unit;
    private TextView textView_self_sales_value, textView_self_sales_value_unit;
    private TextView textView_no_data;

    private RecyclerView recRetailerSaleEnter;
    private ContainerActivity activity;
    private View view;
    private Dialog dialogProgress;

    /**
     * The same list instance is handed to the adapter in prepareControls. It is cleared and
     * refilled rather than replaced, so the adapter always reads the current rows, and each change
     * is followed by notifyDataSetChanged.
     */
    private List<RetailerSaleInvoice> retailerInvoiceList;
    private RetailerSalesEnterAdapter enterSalesAdapter;

    /**
     * Request dates in yyyy-MM-dd form. secondDate is today and firstDate is one calendar month
     * earlier; tab 0 loads firstDate and tab 1 loads secondDate.
     */
    private String firstDate;
    private String secondDate;

    private AppSharedPreferences preferences;
    /**
     * Index into retailerInvoiceList used by refreshRetailers. It holds the invoice position last
     * reported through onRetailerSelect.
     */
    private int selectedRetailerPosition;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ContainerActivity, or this cast throws ClassCastException; every
        // later use of activity depends on it.
        this.activity = (ContainerActivity) getActivity();
    }

    public RetailerEnterSaleFragment() {
        // Required empty public constructor
    }

    /**
     * Stores param under the "availableData" argument key of a new instance.
     */
    public static Fragment getInstance(String param) {
        Fragment fragment = new RetailerEnterSaleFragment();
        Bundle args = new Bundle();
        args.putString("availableData", param);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only inflates the layout. The views are looked up later in prepareControls, which needs this
     * view to exist already.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        this.view = inflater.inflate(R.layout.fragment_retailer_enter_sale, container, false);
        return view;
    }

    /**
     * Runs on every onFragmentVisible, so the list, the adapter and the tabs are rebuilt each
     * time. Earlier rows are dropped and only a fresh fetch fills the list again.
     */
    public void prepareControls() {
        preferences = new AppSharedPreferences(this.activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_enter_retailersales));

        tabLayout_months = view.findViewById(R.id.tabLayout_months);
        textView_total_sales_value = view.findViewById(R.id.textView_total_sales_value);
        textView_total_sales_value_unit = view.findViewById(R.id.textView_total_sales_value_unit);
        textView_retailer_sales_value = view.findViewById(R.id.textView_retailer_sales_value);
        textView_retailer_sales_value_unit = view.findViewById(R.id.textView_retailer_sales_value_unit);
        textView_self_sales_value = view.findViewById(R.id.textView_self_sales_value);
        textView_self_sales_value_unit = view.findViewById(R.id.textView_self_sales_value_unit);
        textView_no_data = view.findViewById(R.id.textView_no_data);

        recRetailerSaleEnter = view.findViewById(R.id.recRetailerSaleEnter);

        activity.passDocs(RetailerEnterSaleFragment.this, AppConstants.REQ_CODE_ADD_RETAILER_ENTER_SALE);

        retailerInvoiceList = new ArrayList<>();
        recRetailerSaleEnter.setHasFixedSize(true);
        recRetailerSaleEnter.setLayoutManager(new LinearLayoutManager(getActivity()));

        enterSalesAdapter = new RetailerSalesEnterAdapter(activity, retailerInvoiceList, RetailerEnterSaleFragment.this);
        recRetailerSaleEnter.setAdapter(enterSalesAdapter);

        try {
            Calendar calendarTemp = Calendar.getInstance();
            SimpleDateFormat simpleDateFormatTemp = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            // Calendar.MONTH is zero-based, hence the +1. Month and day are joined without zero
            // padding; the yyyy-MM-dd parse still reads single-digit fields, and formatting the
            // parsed time pads them to two digits and drops the time of day.
            int currentMonth = calendarTemp.get(Calendar.MONTH) + 1;
            String currentDay = String.valueOf(calendarTemp.get(Calendar.DAY_OF_MONTH));
            String currentYear = String.valueOf(calendarTemp.get(Calendar.YEAR));
            String dateInselectedOne = currentYear + "-" + currentMonth + "-" + currentDay;
            calendarTemp.setTime(simpleDateFormatTemp.parse(dateInselectedOne));
            secondDate = simpleDateFormatTemp.format(calendarTemp.getTime());

            // Calendar moves back one month and clamps the day when the earlier month is shorter,
            // so the 31st becomes the 30th when the previous month has 30 days.
            calendarTemp.add(Calendar.MONTH, -1);
            firstDate = simpleDateFormatTemp.format(calendarTemp.getTime());

            // Clearing the tabs and the listener first keeps repeated visits from piling them up.
            tabLayout_months.clearOnTabSelectedListeners();
            tabLayout_months.removeAllTabs();
            // The tab order must match the listener: position 0 is the previous month and position
            // 1 the current month, each labelled with the month name only.
            tabLayout_months.addTab(tabLayout_months.newTab().setText(AppConstants.getCurrentMonthWithYear("MMMM", firstDate)));
            tabLayout_months.addTab(tabLayout_months.newTab().setText(AppConstants.getCurrentMonthWithYear("MMMM", secondDate)));
            tabLayout_months.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab.getPosition() == 0) {
                        loadRetailerEnterSale(firstDate);
                    } else {
                        loadRetailerEnterSale(secondDate);
                    }
                }


                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }

        // When online, the current-month tab is selected and its data requested. When offline, the
        // totals show not-available and the no-data message appears, and no request is made.
        if (AppConstants.isConnectionAlive(this.activity)) {
            tabLayout_months.getTabAt(1).select();
            loadRetailerEnterSale(secondDate);
        } else {
            resetFields(0);
        }
    }

    /**
     * Fetches one month's invoices and totals for the dealer's SAP code. targetedMonth is one of
     * the two dates built in prepareControls.
     */
    private void loadRetailerEnterSale(String targetedMonth) {
        if (AppConstants.isConnectionAlive(this.activity)) {
            textView_no_data.setVisibility(View.GONE);

            // Clears the totals and hides the list while the request runs, and keeps the no-data
            // message hidden, so neither stale rows nor an empty-state message appear during
            // loading.
            resetFields(2);

            AppConstants.dismissLoader(this.activity);
            AppConstants.showLoader(this.activity);
            // This fetch uses the booster client, while addRetailers uses the default client.
            RetrofitInterface anInterface = RetrofitClient.getClientBooster().create(RetrofitInterface.class);

            Call<RetailerSalesResponse> callback = anInterface.getRetailerSales("Bearer " + preferences.getAccessToken(),
                    preferences.getSapCode(),
                    targetedMonth,
                    "enterSalesView");

            callback.enqueue(new Callback<RetailerSalesResponse>() {
                @Override
                public void onResponse(Call<RetailerSalesResponse> call, Response<RetailerSalesResponse> response) {
                    AppConstants.dismissLoader(activity);
                    // Any status other than 200, including other 2xx codes, is treated as an error
                    // and fully resets the screen.
                    if (response.code() != 200) {
                        AppConstants.showError(RetailerEnterSaleFragment.this.activity, response.code(), null);
                        resetFields(0);
                    } else {
                        RetailerSalesResponse retailerSalesResponse = response.body();

                        if (retailerSalesResponse != null) {
                            if (retailerSalesResponse.getInvoiceDetailsVO() != null) {
                                if (!retailerSalesResponse.getInvoiceDetailsVO().isEmpty()) {
                                    // Calling clear and then addAll on the same list keeps the
                                    // adapter bound to it. The scroll view then returns to the
                                    // top, so the new month starts at its first row.
                                    retailerInvoiceList.clear();
                                    retailerInvoiceList.addAll(retailerSalesResponse.getInvoiceDetailsVO());
                                    enterSalesAdapter.notifyDataSetChanged();
                                    textView_no_data.setVisibility(View.GONE);
                                    recRetailerSaleEnter.setVisibility(View.VISIBLE);
                                    ScrollView mScrollView = view.findViewById(R.id.scrollViewEnterSale);
                                    mScrollView.smoothScrollTo(0, 0);

                                } else {
                                    // An empty or missing invoice list only shows the no-data
                                    // message; the totals below are still filled from the KPI
                                    // block.
                                    resetFields(1);
                                }
                            } else {
                                resetFields(1);
                            }

                            // Each total goes through Double.valueOf and is truncated by intValue,
                            // so 12.9 shows as 12. A missing KPI block shows not-available for all
                            // three totals.
                            textView_total_sales_value.setText(retailerSalesResponse.getEnterSalesKPIVO() != null ? String.valueOf(Double.valueOf(retailerSalesResponse.getEnterSalesKPIVO().getTotalInvoice()).intValue()) : activity.getResources().getString(R.string.not_available));
                            textView_retailer_sales_value.setText(retailerSalesResponse.getEnterSalesKPIVO() != null ? String.valueOf(Double.valueOf(retailerSalesResponse.getEnterSalesKPIVO().getConfirmedInvoice()).intValue()) : activity.getResources().getString(R.string.not_available));
                            textView_self_sales_value.setText(retailerSalesResponse.getEnterSalesKPIVO() != null ? String.valueOf(Double.valueOf(retailerSalesResponse.getEnterSalesKPIVO().getPendingInvoice()).intValue()) : activity.getResources().getString(R.string.not_available));

                        } else {
                            resetFields(0);
                        }
                    }
                }

                @Override
                public void onFailure(Call<RetailerSalesResponse> call, Throwable t) {
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                    resetFields(0);
                }
            });

        } else {
            // When offline, only a toast appears and the month data already on screen stays.
            AppConstants.showToast(this.activity, this.activity.getResources().getString(R.string.no_internet));
        }
    }


    /**
     * Action 0 clears the totals and shows the no-data state. Action 1 shows no-data and hides the
     * list but keeps the totals. Action 2 clears the totals and hides the list without touching
     * the no-data message. Any other value changes nothing.
     */
    public void resetFields(int action) {
        switch (action) {
            case 0:
                textView_total_sales_value.setText(activity.getResources().getString(R.string.not_available));
                textView_total_sales_value_unit.setText("");
                textView_retailer_sales_value.setText(activity.getResources().getString(R.string.not_available));
                textView_retailer_sales_value_unit.setText("");
                textView_self_sales_value.setText(activity.getResources().getString(R.string.not_available));
                textView_self_sales_value_unit.setText("");

                textView_no_data.setVisibility(View.VISIBLE);
                recRetailerSaleEnter.setVisibility(View.GONE);
                break;

            case 1:
                textView_no_data.setVisibility(View.VISIBLE);
                recRetailerSaleEnter.setVisibility(View.GONE);
                break;

            case 2:
                textView_total_sales_value.setText(activity.getResources().getString(R.string.not_available));
                textView_total_sales_value_unit.setText("");
                textView_retailer_sales_value.setText(activity.getResources().getString(R.string.not_available));
                textView_retailer_sales_value_unit.setText("");
                textView_self_sales_value.setText(activity.getResources().getString(R.string.not_available));
                textView_self_sales_value_unit.setText("");
                recRetailerSaleEnter.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The base class calls this when the fragment becomes visible; it is the only shown caller of
     * prepareControls.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        prepareControls();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppConstants.hideKeyboard(this.activity);
        if (data != null && data.hasExtra("retailer_code")) {
            RetailerSalesViewList model = new RetailerSalesViewList();
            model.setReatailerName(data.getStringExtra("retailer_name"));
            model.setRetailerCode(data.getStringExtra("retailer_code"));
            model.setRetailerType("");
            model.setRetailerQuantity(0.0);
            refreshRetailers(model);
        }
    }

    /**
     * Type 1 submits the invoice at position once it passes validation. Any other type with
     * position -1 reloads the month of the selected tab; with a non-negative position it only
     * records the position for a later refreshRetailers. Exceptions, such as an out-of-range
     * position, are logged and swallowed.
     */
    @Override
    public void onRetailerSelect(int position, int type) {
        try {
            // A negative position keeps the last recorded invoice, so a reload request does not
            // lose it.
            if (position >= 0) {
                selectedRetailerPosition = position;
            }
            if (type == 1) {
                if (validate(position))
                    addRetailers(retailerInvoiceList.get(position));
            } else {
                if (position == -1) {

                    if (tabLayout_months.getSelectedTabPosition() == 0) {
                        loadRetailerEnterSale(firstDate);
                    } else {
                        loadRetailerEnterSale(secondDate);
                    }
                }
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Returns false and shows a toast when the retailer and self quantities of one invoice add up
     * to more than its total quantity; a null retailer list passes. For example, with a total of
     * 10, retailer entries of 4 and 5 plus a self entry of 2 sum to 11 and are rejected, while a
     * sum of exactly 10 passes.
     */
    private boolean validate(int position) {
        List<RetailerSalesViewList> allRetailers = retailerInvoiceList.get(position).getRetailerVo();
        if (allRetailers != null) {
            double totalRetails = 0.0f;
            for (int index = 0; index < allRetailers.size(); index++) {
                // Entries of type "selftQty" add their self quantity and all others add their
                // retailer quantity. A null type throws here, the exception reaches
                // onRetailerSelect's catch, and nothing is submitted.
                if (allRetailers.get(index).getRetailerType().equalsIgnoreCase("selftQty")) {
                    totalRetails = totalRetails + allRetailers.get(index).getSelfQty();
                } else if (allRetailers.get(index).getRetailerQuantity() != 0.0) {
                    totalRetails = totalRetails + allRetailers.get(index).getRetailerQuantity();
                }
            }
            if (totalRetails > retailerInvoiceList.get(position).getTotalQTY()) {
                String message = activity.getResources().getString(R.string.enter_retailer_quantity_max) + " " + retailerInvoiceList.get(position).getTotalQTY() + " " + activity.getResources().getString(R.string.label_mt_value);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Sends every retailer entry of one invoice to the update endpoint in a single body, each
     * tagged with the invoice number and the dealer's SAP code. Entries of type "selftQty" go as
     * SELF with their self quantity and a name that defaults to empty; all others go as RETAILER
     * with their retailer quantity.
     */
    private void addRetailers(RetailerSaleInvoice retailerSaleInvoice) {
        try {
            if (AppConstants.isConnectionAlive(this.activity)) {
                AppConstants.showLoader(this.activity);
                RetrofitInterface anInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                JSONObject jsonResponse = new JSONObject();
                JSONArray jsonArray = new JSONArray();

                List<SendInvoiceModel.RetailerVo> build = new ArrayList<>();

                for (int index = 0; index < retailerSaleInvoice.getRetailerVo().size(); index++) {
                    SendInvoiceModel.RetailerVo retailerVo = new SendInvoiceModel.RetailerVo();
                    retailerVo.setInvoiceNo(retailerSaleInvoice.getInvoiceNo());
                    retailerVo.setRetailerCode(retailerSaleInvoice.getRetailerVo().get(index).getRetailerCode());
                    retailerVo.setRetailerType(retailerSaleInvoice.getRetailerVo().get(index).getRetailerType());
                    retailerVo.setDealerSapCode(preferences.getSapCode());

                    if (retailerSaleInvoice.getRetailerVo().get(index).getRetailerType().equalsIgnoreCase("selftQty")) {
                        retailerVo.setSelfQty(retailerSaleInvoice.getRetailerVo().get(index).getSelfQty());
                        retailerVo.setType("SELF");

                        if (retailerSaleInvoice.getRetailerVo().get(index).getReatailerName() != null) {
                            retailerVo.setRetailerName(retailerSaleInvoice.getRetailerVo().get(index).getReatailerName());
                        } else {
                            retailerVo.setRetailerName("");
                        }
                    } else {
                        retailerVo.setRetailerQuantity(retailerSaleInvoice.getRetailerVo().get(index).getRetailerQuantity());
                        retailerVo.setType("RETAILER");
                        retailerVo.setRetailerName(retailerSaleInvoice.getRetailerVo().get(index).getReatailerName());
                    }
                    build.add(retailerVo);
                }
                SendInvoiceModel bodyParameter = new SendInvoiceModel();
                bodyParameter.setRetailerVo(build);
                // The user's first and last name, joined by a space, is passed as the second
                // argument of updateInvoice.
                String fullName = preferences.getFirstName() + " " + preferences.getLastName();
                Call<ResModel> callback = anInterface.updateInvoice("Bearer " + preferences.getAccessToken(), fullName, bodyParameter);
                callback.enqueue(new Callback<ResModel>() {
                    @Override
                    public void onResponse(Call<ResModel> call, Response<ResModel> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            if (response.body() != null) {
                                AppConstants.showError(RetailerEnterSaleFragment.this.activity, response.code(), null);
                            } else {
                                AppConstants.showError(RetailerEnterSaleFragment.this.activity, response.code(), null);
                            }
                        } else {
                            // Fallback text, used when the success body carries no message.
                            String message = "Retailer quantity update Successfully";
                            if (response.body().getMessage() != null) {
                                message = response.body().getMessage();
                            }
                            // The dialog cannot be closed without pressing OK. OK refetches the
                            // selected tab's month, so the rows show what the server stored.
                            new AlertDialog.Builder(RetailerEnterSaleFragment.this.activity)
                                    .setTitle(R.string.label_success)
                                    .setMessage(message)
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.label_okay, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (tabLayout_months.getSelectedTabPosition() == 0) {
                                                loadRetailerEnterSale(firstDate);
                                            } else {
                                                loadRetailerEnterSale(secondDate);
                                            }
                                        }
                                    })
                                    .show();
                            AnalyticsLog(activity.getResources().getString(R.string.log_edit_retailer_sales_success));

                        }
                    }

                    @Override
                    public void onFailure(Call<ResModel> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });

            } else {
                AppConstants.showToast(this.activity, this.activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            AppConstants.dismissLoader(activity);
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Adds a retailer to the invoice at selectedRetailerPosition, unless its code is already
     * present. Codes are compared trimmed and ignoring case. Nothing is added when the position
     * is outside the invoice list.
     */
    public void refreshRetailers(RetailerSalesViewList retailerSalesViewList) {
        // selectedRetailerPosition starts at 0, so before any selection a returned retailer goes
        // to the first invoice whenever the list is not empty.
        if (selectedRetailerPosition < 0 || selectedRetailerPosition >= retailerInvoiceList.size()) {
            return;
        }
        RetailerSaleInvoice retailerSaleInvoice = retailerInvoiceList.get(selectedRetailerPosition);
        if (retailerSaleInvoice != null) {

            boolean isExist = false;
            // For example, an existing code " R12 " matches a new "r12": the toast shows and
            // nothing is added.
            for (RetailerSalesViewList item : retailerSaleInvoice.getRetailerVo()) {
                if (item.getRetailerCode().trim().equalsIgnoreCase(retailerSalesViewList.getRetailerCode().trim())) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                retailerSaleInvoice.getRetailerVo().add(retailerSalesViewList);
                // set stores back the same object that was just modified, and then the adapter
                // redraws every row.
                retailerInvoiceList.set(selectedRetailerPosition, retailerSaleInvoice);
                enterSalesAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.message_retailer_exist), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Starts FirebaseEventLogService with the event name in the logMessage extra. Any exception
     * from starting it is logged and does not reach the caller.
     */
    private void AnalyticsLog(String eventName) {
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class);
            intent.putExtra("logMessage", eventName);
            activity.startService(intent);

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
