/*
 * Shows an RMC sales overview report for one of two dates, picked with a pair of month tabs. Setup
 * in onCreateView builds tabs for today and for the same day one month earlier, and selecting the
 * second tab starts the first load through onTabSelected. getSalesReport queries AppSync for the
 * chosen date, from the network when a connection is alive and from the local cache otherwise, and
 * writes each result back to the store. Each reply is dropped unless its date still equals
 * selectedMonth, so a slow answer for a tab the user has left cannot replace the list. Rows are
 * sorted newest first and shown in the recycler view, or a no-data text is shown instead.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.RmcSalesViewReportAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

/**
 * Acts as its own click listener for the toolbar back arrow and its own tab listener for the month
 * tabs.
 */
public class SalesOverviewRmcReportFragment extends Fragment implements View.OnClickListener, TabLayout.BaseOnTabSelectedListener {

    public static final String KEY_PREF_SAPCODE_ACCORDING_SELCTED_MEMBER_TYPE = "pref_key_sapcode_selcted_member_type";
    private ContainerActivity activity;
    private TabLayout tabMonths;
    private Bundle bundle;
    private AppSharedPreferences preferences;
    private RecyclerView recViewSalesReport;
    /**
     * Report from the most recent accepted response; it is rewrapped into a Data object for the
     * store write.
     */
    private com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery.ViewRmcSalesOverviewReport salesReport;
    private RmcSalesViewReportAdapter salesViewReportAdapter;
    /**
     * Rebuilt as a new sorted list on every accepted response, and handed to a new adapter each
     * time.
     */
    private List<com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery.ViewSalesOverviewReportResponse> salesReportList;
    private View view;
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Rebuilt on every getSalesReport call, and used only as the store key when a response is
     * written back.
     */
    private com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery salesReportQuery;
    /**
     * Parses orderDate values for dateSort, so order dates are expected in year-month-day form.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Set once in prepareControls: secondDate is today and firstDate is the same day one month
     * earlier, both as yyyy-MM-dd. They are the dateValue sent for tab 1 and tab 0.
     */
    private String firstDate, secondDate;
    private RelativeLayout layout_progress;
    private ImageView ivProgress;
    private TextView textView_last_updated;
    /**
     * Written on the UI thread in getSalesReport and read from the query callbacks on other
     * threads; volatile makes the latest tab choice visible to those callbacks.
     */
    private volatile String selectedMonth;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host is a ContainerActivity; prepareControls and the callbacks use
        // this field without a null check.
        this.activity = (ContainerActivity) getActivity();
    }

    /**
     * availableData records which screen opened the report; onClick reads it to pick the main tab
     * to return to.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new SalesOverviewRmcReportFragment();
        Bundle b = new Bundle();
        b.putString("availableData", availableData);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_rmc_view_report, container, false);
        // view must be assigned first, because prepareControls looks up its child views through
        // it.
        prepareControls(getArguments());
        return view;
    }

    /**
     * Sets up the toolbar, loader and list, then builds the two month tabs; selecting the second
     * tab at the end starts the first fetch.
     */
    private void prepareControls(Bundle bundle) {
        AppConstants.dismissLoader(activity);
        this.bundle = bundle;
        preferences = new AppSharedPreferences(activity);
        // Sends the screen-view analytics event through AnalyticsLog, which swallows its own
        // failures so setup continues.
        AnalyticsLog(activity.getResources().getString(R.string.log_view_report_sales));
        activity.setToolbarTitle(activity.getResources().getString(R.string.label_sales_overview));
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        // The toolbar back arrow now routes to this fragment's onClick.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(this);
        layout_progress = view.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);
        ivProgress = view.findViewById(R.id.ivProgress);
        // Glide loads the loader image into ivProgress; it only shows while layout_progress is
        // visible.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);

        textView_last_updated = view.findViewById(R.id.textView_last_updated);
        // The timestamp is the moment the screen was built, not the time the data was fetched.
        textView_last_updated.setText(activity.getResources().getString(R.string.last_updated) + " " + AppConstants.getCurrentDateWithTime());
        tabMonths = view.findViewById(R.id.tabMonths);
        recViewSalesReport = view.findViewById(R.id.recViewSalesReport);
        recViewSalesReport.setLayoutManager(new LinearLayoutManager(activity));

        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // This builds today's date without zero padding, so month 3 day 5 gives "-3-5". Both
            // dates are reformatted through "yyyy-MM-dd", so they get two-digit month and day.
            String formattedDate = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
            c.setTime(df.parse(formattedDate));
            secondDate = df.format(c.getTime());
            // Calendar clamps the day when the earlier month is shorter, so day 31 in a month
            // after a 30-day month becomes day 30.
            c.add(Calendar.MONTH, -1);
            firstDate = df.format(c.getTime());
            // Tab order is fixed: index 0 holds firstDate and index 1 holds secondDate, and
            // onTabSelected relies on this mapping.
            tabMonths.addTab(tabMonths.newTab().setText(AppConstants.getCurrentMonthWithYear("MMMM", firstDate)));
            tabMonths.addTab(tabMonths.newTab().setText(AppConstants.getCurrentMonthWithYear("MMMM", secondDate)));
            // The listener is added only after both tabs exist, so the automatic selection of the
            // first added tab does not start a fetch; the select call below loads the current date
            // once.
            tabMonths.addOnTabSelectedListener(this);
            AppConstants.dismissLoader(activity);
            tabMonths.getTabAt(1).select();

        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Posts to the UI thread because it is called from the query callbacks, which run off the main
     * thread.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
                AppConstants.dismissLoader(activity);
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Runs directly on the view, so it must be called on the UI thread, as it is from
     * getSalesReport.
     */
    private void showLoader() {
        layout_progress.setVisibility(View.VISIBLE);
    }

    // Newest order date first
    public Comparator<com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery.ViewSalesOverviewReportResponse> dateSort =
            (o1, o2) -> {
                try {
                    return dateFormat.parse(o2.orderDate()).compareTo(dateFormat.parse(o1.orderDate()));
                } catch (ParseException e) {
                    MyLog.showLogE("error", e.getMessage());
                    return 0;
                }
            };

    /**
     * month is a yyyy-MM-dd date string, either firstDate or secondDate, sent as the query's
     * dateValue.
     */
    private void getSalesReport(String month) {
        try {
            showLoader();
            // Set before the query is sent, so both callbacks can tell whether their date is still
            // the one the user is looking at.
            selectedMonth = month;
            // The client is created once and reused by every later tab switch.
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(this.getActivity());
            }
            // This query carries the same sapCode and dateValue as the fetch, so results are
            // written to the store under the key the cache read uses.
            salesReportQuery = com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery.builder().sapCode(preferences.getSapCodeSelectedMemberType("")).dateValue(month).build();
            // The connection check only picks the fetcher: NETWORK_ONLY when online, CACHE_ONLY
            // when offline.
            if (AppConstants.isConnectionAlive(activity)) {
                // The online path uses the SAP code stored for the selected member type, with ""
                // as the default. The cache path below uses the same code.
                mAWSAppSyncClient.query(com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery.builder().sapCode(preferences.getSapCodeSelectedMemberType("")).dateValue(month).build())
                        .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                        .enqueue(new GraphQLCall.Callback<com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery.Data> response) {
                                // A reply for a date the user has already left ends here without
                                // touching the list or the loader.
                                if (!month.equals(selectedMonth)) return;
                                if (response.data() != null) {
                                    if (response.data().viewRmcSalesOverviewReport() != null) {
                                        salesReport = response.data().viewRmcSalesOverviewReport();
                                        com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery.Data data = new com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery.Data(salesReport);
                                        // The rewrapped data is stored under salesReportQuery; the
                                        // null callback means the result of the write is not
                                        // checked.
                                        mAWSAppSyncClient.getStore().write(salesReportQuery, data).enqueue(null);
                                        if (salesReport.viewSalesOverviewReportResponse() != null) {
                                            // A fresh list per response means the adapter built
                                            // below never shares a list with an earlier one.
                                            salesReportList = new ArrayList<>();
                                            salesReportList.addAll(salesReport.viewSalesOverviewReportResponse());
                                            Collections.sort(salesReportList, dateSort);
                                            // With no activity the list cannot be shown, so only
                                            // the loader is hidden.
                                            if (activity != null) {
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // An empty report list hides the recycler view and
                                                        // shows the no-data text instead.
                                                        if (salesReportList.size() > 0) {
                                                            view.findViewById(R.id.recViewSalesReport).setVisibility(View.VISIBLE);
                                                            view.findViewById(R.id.textView_no_data).setVisibility(View.GONE);
                                                            salesViewReportAdapter = new RmcSalesViewReportAdapter(activity, salesReportList, R.layout.row_view_report_sales_overview_month);
                                                            recViewSalesReport.setAdapter(salesViewReportAdapter);
                                                            hideLoader();
                                                        } else {
                                                            view.findViewById(R.id.recViewSalesReport).setVisibility(View.GONE);
                                                            view.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                            }
                                        } else {
                                            hideLoader();
                                        }
                                    } else {
                                        // A response without a report is treated like an empty
                                        // list and shows the no-data text.
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                view.findViewById(R.id.recViewSalesReport).setVisibility(View.GONE);
                                                hideLoader();
                                                view.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }
                                } else {
                                    // With no data in the response, only the loader is hidden and
                                    // whatever list was shown before stays on screen.
                                    hideLoader();
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                // A failed request hides the loader and leaves the previous
                                // content in place.
                                e.printStackTrace();
                                hideLoader();
                            }
                        });
            } else {
                // Offline: read the report from the local cache
                mAWSAppSyncClient.query(com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery.builder().sapCode(preferences.getSapCodeSelectedMemberType("")).dateValue(month).build())
                        .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                        .enqueue(new GraphQLCall.Callback<com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery.Data>() {
                            // The cache reply is handled the same way as the network reply,
                            // including the date check and the store write.
                            @Override
                            public void onResponse(@Nonnull Response<com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery.Data> response) {
                                // Drops a cached reply for a date that is no longer selected.
                                if (!month.equals(selectedMonth)) return;
                                if (response.data() != null) {
                                    if (response.data().viewRmcSalesOverviewReport() != null) {
                                        salesReport = response.data().viewRmcSalesOverviewReport();
                                        com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery.Data data = new com.amazonaws.amplify.generated.graphql.ViewRmcSalesOverviewReportQuery.Data(salesReport);
                                        mAWSAppSyncClient.getStore().write(salesReportQuery, data).enqueue(null);
                                        if (salesReport.viewSalesOverviewReportResponse() != null) {
                                            salesReportList = new ArrayList<>();
                                            salesReportList.addAll(salesReport.viewSalesOverviewReportResponse());
                                            Collections.sort(salesReportList, dateSort);
                                            if (activity != null) {
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (salesReportList.size() > 0) {
                                                            view.findViewById(R.id.recViewSalesReport).setVisibility(View.VISIBLE);
                                                            view.findViewById(R.id.textView_no_data).setVisibility(View.GONE);
                                                            salesViewReportAdapter = new RmcSalesViewReportAdapter(activity, salesReportList, R.layout.row_view_report_sales_overview_month);
                                                            recViewSalesReport.setAdapter(salesViewReportAdapter);
                                                            hideLoader();
                                                        } else {
                                                            view.findViewById(R.id.recViewSalesReport).setVisibility(View.GONE);
                                                            view.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
                                                            hideLoader();
                                                        }
                                                    }
                                                });
                                            } else {
                                                hideLoader();
                                            }
                                        } else {
                                            hideLoader();
                                        }
                                    } else {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                view.findViewById(R.id.recViewSalesReport).setVisibility(View.GONE);
                                                hideLoader();
                                                view.findViewById(R.id.textView_no_data).setVisibility(View.VISIBLE);
                                            }
                                        });
                                    }
                                } else {
                                    hideLoader();
                                }
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                e.printStackTrace();
                                hideLoader();
                            }
                        });
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Goes back first, then selects the main tab that matches where the report was opened
        // from.
        if (v.getId() == R.id.imgMoveBack) {
            activity.onBackPressed();
            if (bundle != null && bundle.containsKey("availableData")) {
                // "Home" selects main tab 0 and "Sales" selects tab 3, ignoring case; any other
                // value leaves the main tabs unchanged.
                if (bundle.getString("availableData").equalsIgnoreCase("Home"))
                    activity.tabLayout.getTabAt(0).select();
                else if (bundle.getString("availableData").equalsIgnoreCase("Sales"))
                    activity.tabLayout.getTabAt(3).select();
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 loads the date one month back and any other position loads today.
        if (tab.getPosition() == 0)
            getSalesReport(firstDate);
        else
            getSalesReport(secondDate);
    }

    /**
     * A reselected tab does not start a new fetch; only a change of tab reloads.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Starts FirebaseEventLogService with the message under the "logMessage" extra; any exception
     * is logged and swallowed, so setup is not interrupted.
     */
    private void AnalyticsLog(String message) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", message));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

}
