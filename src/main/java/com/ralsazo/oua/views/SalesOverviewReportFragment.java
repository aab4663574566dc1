/*
 * Shows a month-by-month sales overview for the stored SAP code. Two tabs are built for the
 * previous-month date and today's date, and selecting a tab runs an AppSync query for that date.
 * The query goes to the network when a connection is up and to the local cache otherwise. Rows are
 * sorted newest order first and shown in a RecyclerView, or a no-data text is shown instead.
 * requestedDate holds the date of the latest request, so a callback for an older tab is dropped.
 * The toolbar back button pops this screen and reselects a host tab named by the availableData
 * argument.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.ViewSalesOverviewReportQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.SalesViewReportAdapter;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

/**
 * Listens both to the toolbar back button (onClick) and to its own month tabs (onTabSelected).
 */
public class SalesOverviewReportFragment extends Fragment implements View.OnClickListener, TabLayout.BaseOnTabSelectedListener {
    private ViewSalesOverviewReportQuery salesReportQuery;
    private ContainerActivity activity;
    private View view;
    private RecyclerView recViewSalesReport;
    /**
     * Last report received; its data is written back to the AppSync store after each successful
     * response.
     */
    private ViewSalesOverviewReportQuery.ViewSalesOverviewReport salesReport;
    private List<ViewSalesOverviewReportQuery.ViewSalesOverviewReportResponse> salesReportList;
    private SalesViewReportAdapter salesViewReportAdapter;
    private AppSharedPreferences preferences;
    private AWSAppSyncClient mAWSAppSyncClient;
    private TextView textView_last_updated;
    private RelativeLayout layout_progress;
    private ImageView ivProgress;
    private TabLayout tabMonths;
    /**
     * Used only by dateSort to parse orderDate values in yyyy-MM-dd form.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Both are yyyy-MM-dd strings: secondDate is today and firstDate is the same day one month
     * earlier, with Calendar clamping the day, so day 31 after a 30-day month becomes day 30.
     */
    private String firstDate, secondDate;
    /**
     * Date of the newest getSalesReport call, compared in the callbacks to drop responses for a
     * tab that is no longer selected.
     */
    private String requestedDate;
    /**
     * Arguments kept for onClick, which reads availableData to pick the host tab to restore.
     */
    private Bundle bundle;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.activity = (ContainerActivity) getActivity();
    }

    public static SalesOverviewReportFragment getInstance(String availableData) {
        SalesOverviewReportFragment fragment = new SalesOverviewReportFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_view_report_sales_overview_month, container, false);
        prepareControls(getArguments());
        return view;
    }

    /**
     * Builds the toolbar, views and tabs in one pass; the tabs must come last because selecting
     * tab 1 starts the first query, which needs layout_progress and recViewSalesReport already
     * found.
     */
    private void prepareControls(Bundle bundle) {
        AppConstants.dismissLoader(activity);
        this.bundle = bundle;

        //Display Analytics data
        preferences = new AppSharedPreferences(activity);

        AnalyticsLog(activity.getResources().getString(R.string.log_view_report_sales));

        activity.setToolbarTitle(activity.getResources().getString(R.string.label_sales_overview));
        // The back arrow belongs to the activity toolbar, so this fragment takes over its click
        // listener while it is shown.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(SalesOverviewReportFragment.this);
        layout_progress = (RelativeLayout) view.findViewById(R.id.layout_progress);
        // Hidden until getSalesReport shows it for a request.
        layout_progress.setVisibility(View.GONE);
        ivProgress = (ImageView) view.findViewById(R.id.ivProgress);
        // Glide plays the loader drawable into the progress image.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        textView_last_updated = (TextView) view.findViewById(R.id.textView_last_updated);
        textView_last_updated.setText(new StringBuilder().append(activity.getResources().getString(R.string.last_updated)).append(" ").append(AppConstants.getCurrentDateWithTime()));
        tabMonths = view.findViewById(R.id.tabMonths);
        recViewSalesReport = (RecyclerView) view.findViewById(R.id.recViewSalesReport);
        recViewSalesReport.setLayoutManager(new LinearLayoutManager(activity));

        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // Built without zero padding, for example "Y-3-5" on day 5 of month 3; the parse and
            // format below turn it into the padded "Y-03-05" used as the query date.
            secondDate = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE);
            Date date2 = format.parse(secondDate);
            secondDate = format.format(date2);
            cal.setTime(date2);
            cal.add(Calendar.MONTH, -1);
            Date date = cal.getTime();
            firstDate = format.format(date);
            // Tab 0 is the previous month and tab 1 the current one, labelled by
            // AppConstants.getCurrentMonthWithYear with the "MMMM" pattern; onTabSelected relies
            // on this order.
            tabMonths.addTab(tabMonths.newTab().setText(AppConstants.getCurrentMonthWithYear("MMMM", firstDate)));
            tabMonths.addTab(tabMonths.newTab().setText(AppConstants.getCurrentMonthWithYear("MMMM", secondDate)));
            // The listener is added before tab 1 is selected, so the select below loads the
            // current month through onTabSelected.
            tabMonths.addOnTabSelectedListener(this);
            AppConstants.dismissLoader(activity);
            // TabLayout selects tab 0 automatically when it is added to an empty layout, before
            // the listener exists, so no query runs for it; this call is the one that fires.
            tabMonths.getTabAt(1).select();
        } catch (ParseException ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Posts to the UI thread because the AppSync callbacks call it from a background thread; if
     * activity is null the resulting exception is caught and logged.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
                AppConstants.dismissLoader(activity);
            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Runs on the caller's thread, which is the UI thread when called from tab selection.
     */
    private void showLoader() {
        layout_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Records the date before anything else so earlier requests still in flight are dropped; the
     * client is created once and reused for later tabs.
     */
    private void getSalesReport(String date) {

        try {
            requestedDate = date;
            showLoader();
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
            }
            // Built without sapCode or dateValue, and used only as the key for the store write
            // after each response.
            salesReportQuery = ViewSalesOverviewReportQuery.builder().build();
            // When connected the query goes NETWORK_ONLY; otherwise it reads CACHE_ONLY from the
            // local store.
            if (AppConstants.isConnectionAlive(activity)) {
                mAWSAppSyncClient.query(
                        ViewSalesOverviewReportQuery.builder()
                                .sapCode(preferences.getSapCode())
                                .dateValue(date)
                                .build()
                ).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).enqueue(new GraphQLCall.Callback<ViewSalesOverviewReportQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<ViewSalesOverviewReportQuery.Data> response) {
                        // Drops a late answer: if tab 0 is tapped and then tab 1 before the first
                        // reply arrives, the firstDate reply returns here and leaves the loader
                        // for the secondDate reply.
                        if (!date.equals(requestedDate)) {
                            return;
                        }
                        if (response.data() != null) {
                            if (response.data().viewSalesOverviewReport() != null) {
                                salesReport = response.data().viewSalesOverviewReport();
                                ViewSalesOverviewReportQuery.Data d = new ViewSalesOverviewReportQuery.Data(salesReport);
                                mAWSAppSyncClient.getStore().write(salesReportQuery, d).enqueue(null);
                                if (salesReport.viewSalesOverviewReportResponse() != null) {

                                    // A new list is filled and sorted with dateSort so the adapter
                                    // receives rows newest first.
                                    salesReportList = new ArrayList<>();
                                    salesReportList.addAll(salesReport.viewSalesOverviewReportResponse());
                                    Collections.sort(salesReportList, dateSort);
                                    if (activity != null) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // An empty list shows textView_no_data and hides the
                                                // list, as does a null report at the next else.
                                                if (salesReportList.size() > 0) {
                                                    view.findViewById(R.id.recViewSalesReport).setVisibility(View.VISIBLE);
                                                    view.findViewById(R.id.textView_no_data).setVisibility(View.GONE);
                                                    salesViewReportAdapter = new SalesViewReportAdapter(activity, salesReportList, R.layout.row_view_report_sales_overview_month);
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
                                        // Without an activity nothing can be drawn; hideLoader
                                        // then fails inside its own try and only logs.
                                        hideLoader();
                                    }
                                } else {
                                    // A null response list only hides the loader, so the rows of
                                    // the previous tab stay on screen.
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
                            // A null data object also leaves the previous rows in place and only
                            // hides the loader.
                            hideLoader();
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // On failure the stack trace is printed and the loader is hidden.
                        e.printStackTrace();
                        // A failure for a superseded date leaves the loader running for the
                        // current request.
                        if (date.equals(requestedDate)) {
                            hideLoader();
                        }
                    }
                });
            } else {
                // Same handling as the online branch, reading only from the local cache.
                mAWSAppSyncClient.query(
                        ViewSalesOverviewReportQuery.builder()
                                .sapCode(preferences.getSapCode())
                                .dateValue(date)
                                .build()
                ).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<ViewSalesOverviewReportQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<ViewSalesOverviewReportQuery.Data> response) {
                        // Drops a cache answer for a tab that is no longer selected, as the online
                        // branch does.
                        if (!date.equals(requestedDate)) {
                            return;
                        }
                        if (response.data() != null) {
                            if (response.data().viewSalesOverviewReport() != null) {
                                salesReport = response.data().viewSalesOverviewReport();
                                ViewSalesOverviewReportQuery.Data d = new ViewSalesOverviewReportQuery.Data(salesReport);
                                mAWSAppSyncClient.getStore().write(salesReportQuery, d).enqueue(null);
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
                                                    salesViewReportAdapter = new SalesViewReportAdapter(activity, salesReportList, R.layout.row_view_report_sales_overview_month);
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
                        // A cache miss or a read error hides the loader, just as on the
                        // online path.
                        e.printStackTrace();
                        hideLoader();
                    }
                });
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    // Newest order date first
    public Comparator<ViewSalesOverviewReportQuery.ViewSalesOverviewReportResponse> dateSort = new Comparator<ViewSalesOverviewReportQuery.ViewSalesOverviewReportResponse>() {
        // Parses news2 before news1, which reverses the natural order: for orders on day 1 and day
        // 5, compare(day1, day5) returns day5.compareTo(day1) > 0, so day 1 sorts after day 5. A
        // date that fails to parse returns 0 and counts as equal.
        public int compare(ViewSalesOverviewReportQuery.ViewSalesOverviewReportResponse news1, ViewSalesOverviewReportQuery.ViewSalesOverviewReportResponse news2) {
            int result = 0;
            try {
                Date date1 = dateFormat.parse(news2.orderDate());
                Date date2 = dateFormat.parse(news1.orderDate());
                result = date1.compareTo(date2);
            } catch (ParseException ex) {
                MyLog.showLogE("error", ex.getMessage());
            }
            return result;
        }
    };

    @Override
    public void onClick(View view) {
        // Pops this screen first, then selects host tab 0 for availableData "Home" or tab 3 for
        // "Sales"; any other value, or no arguments, leaves the host tabs unchanged.
        if (view.getId() == R.id.imgMoveBack) {
            activity.onBackPressed();
            if (bundle != null) {
                if (bundle.containsKey("availableData")) {
                    if(bundle.getString("availableData").equalsIgnoreCase("Home")){
                        activity.tabLayout.getTabAt(0).select();
                    }else{
                        if(bundle.getString("availableData").equalsIgnoreCase("Sales")){
                            activity.tabLayout.getTabAt(3).select();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 queries firstDate (previous month); any other position queries secondDate
        // (current month).
        if (tab.getPosition() == 0) {
            getSalesReport(firstDate);
        } else {
            getSalesReport(secondDate);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Left empty, so tapping the tab that is already selected does not refetch.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
    /**
     * Passes the text to FirebaseEventLogService as the logMessage extra; a failure to start the
     * service is only logged.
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
