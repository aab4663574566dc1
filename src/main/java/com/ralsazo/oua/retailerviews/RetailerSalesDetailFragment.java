/*
 * Shows a retailer's sales dashboard with five sections: a pie of influencer against other sales
 * for a chosen month, a stacked bar chart of sales trends by dealer or product over a chosen
 * number of months, an influencer sales trend chart, and ranked dealer and influencer buyer lists.
 * prepareControls binds the views and starts the first requests. Each load method enqueues a
 * Retrofit call whose callback either hands the body to a refresh method that fills a chart or
 * list, or calls resetFields with a section code to show that section's fallback. Month arrows,
 * period radio buttons and the DEALER/PRODUCT tabs feed back into the same load methods through
 * the shared fields calendarNetworkSales, networkSalesSelectedMonth, userType and
 * SELECTED_RADIOGRP_ID. One progress overlay serves every request; showLoader shows it, and
 * hideLoader or, once isHide is set, hideSingleLoader hides it.
 */
package com.ralsazo.oua.retailerviews;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.TopBuyersAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.AxesValue;
import com.ralsazo.oua.models.RetailerAppSalesOverviewResponse;
import com.ralsazo.oua.models.StackedChartResponse;
import com.ralsazo.oua.models.TopBuyers;
import com.ralsazo.oua.models.TopBuyersResponse;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.MoreDashboardContainerFragment;
import com.ralsazo.oua.views.SalesOverviewReportFragment;
import com.ralsazo.oua.views.TopBuyersListFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Receives both click events and radio-group changes itself; onClick and onCheckedChanged tell the
 * sources apart by view or checked id, so a new button or radio option needs a case there as well
 * as a listener registration in prepareControls.
 */
public class RetailerSalesDetailFragment extends Fragment implements View.OnClickListener, RadioGroupPlus.OnCheckedChangeListener {

    /**
     * Root view inflated in onCreateView; prepareControls and refreshNetworkSalesPie look up every
     * widget through it, so both need onCreateView to have assigned it first.
     */
    private View view;
    private RadioButton radOneMonth;
    private RecyclerView recylerViewTopDealer;
    /**
     * Month currently shown by the network sales pie; the arrow handlers move it by one month and
     * pass its yyyy-MM-dd form to loadNetworkSales. prepareControls resets it to now.
     */
    private Calendar calendarNetworkSales = Calendar.getInstance();
    /**
     * How many months back from the current one the pie shows, 0 being the current month. Being
     * static, it is shared by every instance of this class; prepareControls resets it to 0.
     */
    private static int networkSalesSelectedMonth;
    /**
     * Upper bound for networkSalesSelectedMonth, taken in prepareControls from
     * AppConstants.financialMonthYear for the current month; networkSalesPrevious stops once the
     * count reaches it.
     */
    private int networkSalesFinancialMonth = 0;
    private TextView  tvCaptionTotalSalesValue, tvInfluencerTarget, tvOtherTarget, tvInfluencerTargetUnit, tvOffTakeValue, tvInfluencerSalesTrendNoDataAvailable,  chartSideHeader, chartSideHeaderInfluencer;
    private LinearLayout layout_other,lrInfluencerOffTake;
    private TextView tvOtherTargetUnit, tvNetworkSalesMonthCaption, tvTitle,tvTitleinfluencer, tvInYourNetwork, tvRetailerMyDealer, tvTopFiveDealerrNotAvailable, textView_last_updated, tvSalesTrendNoDataAvailable;
    private TableRow table_other, tblrViewAllDealer,tblrViewAllInfluencers;
    private RadioGroupPlus radGrpSalesTrendingSale, radGrpInfluencerTrendingSale;
    private ImageView imgNetworkSalesNext, imgNetworkSalesPrevious, ivProgress;
    private AppSharedPreferences preferences;
    private Button btnRetailerViewReport;
    private BarChart barChartSalesTrends, barChartInfluencers;
    private ContainerActivity activity;
    private RelativeLayout layout_progress;
    /**
     * Trend grouping sent with fetchRetailerAppTrendingSales; the tab listener sets DEALER for tab
     * 0 and PRODUCT for tab 1, and PRODUCT is the value until a tab is selected.
     */
    private String userType = "PRODUCT";
    /**
     * Gate read by hideSingleLoader; onClick and onCheckedChanged set it to true, and nothing in
     * this class sets it back to false.
     */
    private Boolean isHide = false;
    /**
     * Bounds of a one-month span ending today, filled in prepareControls; secondDate keeps the
     * unpadded year-month-day text built there, while firstDate is the formatted yyyy-MM-dd date
     * one month earlier.
     */
    private String firstDate, secondDate;
    private TabLayout tabMonths;
    private TextView tvTopFiveInfluencerNotAvailable;
    private RecyclerView recylerViewTopInfluencers;
    /**
     * Length in months of the last sales trend period picked (1, 3, 6, 9 or 12), stored by
     * onCheckedChanged so the tab listener can re-check the same period; it stays 0 until a sales
     * trend radio button is checked.
     */
    private int SELECTED_RADIOGRP_ID;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getActivity() is cast rather than the context argument; hosting this fragment in
        // anything other than ContainerActivity throws ClassCastException here. Every later step
        // reads this field, including onClick's use of the activity's adapter and tabLayout.
        activity = (ContainerActivity) getActivity();
    }

    public RetailerSalesDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the type under the key availableData; prepareControls compares it case-insensitively
     * with SalesReports to decide whether to add the sales overview report on top.
     */
    public static RetailerSalesDetailFragment getInstance(String type) {
        RetailerSalesDetailFragment fragment = new RetailerSalesDetailFragment();
        Bundle args = new Bundle();
        args.putString("availableData", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // view must be assigned before prepareControls runs, since that method resolves all
        // widgets through it.
        view = inflater.inflate(R.layout.fragment_retailer_sales_detail, container, false);
        prepareControls(getArguments());
        return view;
    }

    /**
     * Binds widgets, sets captions, registers listeners and, when online, starts the pie, both
     * trend charts and both buyer lists; offline it shows every section's fallback instead. It
     * relies on view and activity being set and is called from onCreateView with the fragment
     * arguments.
     */
    public void prepareControls(Bundle args) {
        preferences = new AppSharedPreferences(activity);
        AppConstants.hideKeyboard(activity);
        // args and containsKey are checked first, so a fragment created without getInstance skips
        // the report instead of reading a missing argument.
        if(args!=null && args.containsKey("availableData") && args.getString("availableData").equalsIgnoreCase("SalesReports")){
            AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.containerSales, SalesOverviewReportFragment.getInstance("Home"), "FRAGMENT_SALES_OVERVIEW_REPORT", "FRAGMENT_SALES_OVERVIEW_REPORT");
        }
        // Both month-navigation fields are reset here, so a recreated view starts again at the
        // current month even though networkSalesSelectedMonth is static.
        calendarNetworkSales = Calendar.getInstance();
        networkSalesSelectedMonth = 0;

        textView_last_updated = view.findViewById(R.id.textView_last_updated);
        // Set only here, so later month or period changes do not refresh this timestamp.
        textView_last_updated.setText(activity.getResources().getString(R.string.last_updated) + " " + AppConstants.getCurrentDateWithTime());

        layout_progress = view.findViewById(R.id.layout_progress);
        // The overlay is made visible at once, before any request, and the animated loader
        // resource is loaded into it with Glide.
        layout_progress.setVisibility(View.VISIBLE);
        ivProgress = view.findViewById(R.id.ivProgress);
        Glide.with(activity)
                .load(R.drawable.utcl_loader)
                .into(ivProgress);

        chartSideHeader = view.findViewById(R.id.chartSideHeader);
        chartSideHeaderInfluencer = view.findViewById(R.id.chartSideHeaderInfluencer);

        layout_other = view.findViewById(R.id.layout_other);
        table_other = view.findViewById(R.id.table_other);
        lrInfluencerOffTake = view.findViewById(R.id.lrInfluencerOffTake);

        tvNetworkSalesMonthCaption = view.findViewById(R.id.tvNetworkSalesMonthCaption);
        tvCaptionTotalSalesValue = view.findViewById(R.id.tvCaptionTotalSalesValue);
        tvInfluencerTarget = view.findViewById(R.id.tvInfluencerTarget);
        tvInfluencerTargetUnit = view.findViewById(R.id.tvInfluencerTargetUnit);
        tvOtherTarget = view.findViewById(R.id.tvOtherTarget);
        tvOtherTargetUnit = view.findViewById(R.id.tvOtherTargetUnit);
        tvOffTakeValue = view.findViewById(R.id.tvOffTakeValue);
        imgNetworkSalesPrevious = view.findViewById(R.id.imgNetworkSalesPrevious);
        imgNetworkSalesNext = view.findViewById(R.id.imgNetworkSalesNext);
        btnRetailerViewReport = view.findViewById(R.id.btnRetailerViewReport);


        // Calendar.MONTH is 0-based; mapping it into a financial month is left to
        // AppConstants.financialMonthYear, and only its result, the backward limit, is kept.
        networkSalesFinancialMonth = AppConstants.financialMonthYear(Calendar.getInstance().get(Calendar.MONTH));
        // Caption for the current month: today's date is formatted as yyyy-MM-dd,
        // AppConstants.getCurrentMonth turns it into the month text, and the sales label is
        // appended.
        SimpleDateFormat dateFormaUTC = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date myDate = new Date();
        String date = dateFormaUTC.format(myDate);
        String month = AppConstants.getCurrentMonth(date);
        tvNetworkSalesMonthCaption.setText(month + " " + activity.getResources().getString(R.string.label_sales));

        tabMonths = (TabLayout) view.findViewById(R.id.tabMonths);

        radGrpSalesTrendingSale = view.findViewById(R.id.radGrpSalesTrendingSale);
        barChartSalesTrends = view.findViewById(R.id.barChartSalesTrends);
        tvSalesTrendNoDataAvailable = view.findViewById(R.id.tvSalesTrendNoDataAvailable);
        radOneMonth = view.findViewById(R.id.radOneMonth);
        // The one-month sales trend option is hidden, though onCheckedChanged still has a case for
        // it.
        radOneMonth.setVisibility(View.GONE);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvInYourNetwork = view.findViewById(R.id.tvInYourNetwork);
        tvRetailerMyDealer = view.findViewById(R.id.tvRetailerMyDealer);
        recylerViewTopDealer = view.findViewById(R.id.recylerViewTopRetailers);
        tblrViewAllDealer = view.findViewById(R.id.tblrViewAllRetailers);
        tvTopFiveDealerrNotAvailable = view.findViewById(R.id.tvTopFiveRetailerNotAvailable);

        // Only the retailer heading is shown above the dealer list; the generic title and network
        // caption are hidden.
        tvTitle.setVisibility(View.GONE);
        tvInYourNetwork.setVisibility(View.GONE);
        tvRetailerMyDealer.setVisibility(View.VISIBLE);
        tvTitleinfluencer = view.findViewById(R.id.tvTitleinfluencer);
        tvTitleinfluencer.setText(activity.getResources().getString(R.string.label_month_top_five_influencer_this));
        recylerViewTopInfluencers = view.findViewById(R.id.recylerViewTopInfluencers);
        tblrViewAllInfluencers = view.findViewById(R.id.tblrViewAllInfluencers);
        tvTopFiveInfluencerNotAvailable = view.findViewById(R.id.tvTopFiveInfluencerNotAvailable);

        radGrpInfluencerTrendingSale = view.findViewById(R.id.radGrpInfluencerTrendingSale);
        barChartInfluencers = view.findViewById(R.id.barChartInfluencers);
        tvInfluencerSalesTrendNoDataAvailable = view.findViewById(R.id.tvInfluencerSalesTrendNoDataAvailable);

        // Listeners are registered before the initial radio checks below, so those checks go
        // through onCheckedChanged and start the trend requests.
        imgNetworkSalesPrevious.setOnClickListener(this);
        imgNetworkSalesNext.setOnClickListener(this);
        btnRetailerViewReport.setOnClickListener(this);
        radGrpSalesTrendingSale.setOnCheckedChangeListener(this);
        radGrpInfluencerTrendingSale.setOnCheckedChangeListener(this);

        // Online start-up order: show the overlay, load the current month's pie, then check the
        // one-year buttons, which fire onCheckedChanged, set isHide and load both trend charts
        // with filter 12. The two buyer lists are requested in between.
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            AppConstants.resetCalender();
            loadNetworkSales(AppConstants.getCurrentDate());
            radGrpSalesTrendingSale.check(R.id.radOneYear);
            // Both lists go through topFiveBuyers; its userType argument, here DEALER or
            // influencer, picks the list section regardless of letter case.
            topFiveBuyers(preferences.getSapCode(),"DEALER");
            topFiveBuyers(preferences.getSapCode(),"influencer");
            radGrpInfluencerTrendingSale.check(R.id.radOneYearInfluencerTrend);
        } else {
            // Offline, no request is made; every section resetFields knows gets its no-data state,
            // and SELECTED_RADIOGRP_ID stays 0, so the tab selection below reloads nothing.
            hideLoader();
            resetFields(8);
            resetFields(10);
            resetFields(11);
            resetFields(12);
            resetFields(13);

        }
        // Builds firstDate and secondDate. Calendar.MONTH is 0-based, hence the +1, and month and
        // day are joined without zero padding; format1 still parses that text because
        // SimpleDateFormat reads separated numeric fields of any digit count.
        Calendar calForDate = Calendar.getInstance();
        try {
            int year = calForDate.get(Calendar.YEAR);
            int month1 = calForDate.get(Calendar.MONTH) + 1;
            int day = calForDate.get(Calendar.DAY_OF_MONTH);
            String formatedDate = year + "-" + month1 + "-" + day;
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            secondDate = formatedDate;
            calForDate.setTime(format1.parse(secondDate));
            // Calendar.add clamps the day when the earlier month is shorter, so day 31 becomes
            // that month's last day.
            calForDate.add(Calendar.MONTH, -1);
            firstDate = format1.format(calForDate.getTime());
            // Tabs are rebuilt before the listener is attached, so the automatic selection of the
            // first tab added does not reach the listener.
            tabMonths.removeAllTabs();
            tabMonths.addTab(tabMonths.newTab().setText("DEALER"));
            tabMonths.addTab(tabMonths.newTab().setText("PRODUCT"));

            // On a tab change, sets userType from the position and replays the last sales trend
            // period, so the chart reloads with the new grouping.
            tabMonths.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if(tab.getPosition()==0){
                        userType = "DEALER";
                    }else {
                        userType = "PRODUCT";
                    }
                    // The group is cleared first so that checking the same period button again
                    // counts as a change for onCheckedChanged.
                    radGrpSalesTrendingSale.clearCheck();
                    // Replays SELECTED_RADIOGRP_ID: 1, 3, 6, 9 or 12 checks the matching button,
                    // which calls loadTrendingSales again; 0, before any period was picked,
                    // matches no case and starts no request.
                    switch (SELECTED_RADIOGRP_ID){
                        case 1: radGrpSalesTrendingSale.check(R.id.radOneMonth);
                        break;
                        case 3: radGrpSalesTrendingSale.check(R.id.radThreeMonths);
                        break;
                        case 6: radGrpSalesTrendingSale.check(R.id.radSixMonths);
                        break;
                        case 9: radGrpSalesTrendingSale.check(R.id.radNineMonths);
                        break;
                        case 12: radGrpSalesTrendingSale.check(R.id.radOneYear);
                        break;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // Tab 0 is already selected, so selecting tab 1 fires onTabSelected: userType becomes
            // PRODUCT and, online, the one-year period recorded by the initial check is replayed,
            // sending a second one-year trend request.
            tabMonths.getTabAt(1).select();
        } catch (ParseException e) {
            // Only parsing secondDate can throw here; then the tab listener and the PRODUCT
            // selection are skipped, but the view-all rows below still get their click listener.
            MyLog.showLogE("error", e.getMessage());
        }
        // The view-all rows are handled in onClick, which switches the activity's pager.
        tblrViewAllDealer.setOnClickListener(this);
        tblrViewAllInfluencers.setOnClickListener(this);
    }

    /**
     * Hides the shared overlay unconditionally; the pie callback and every offline branch call it.
     * Any exception is logged instead of reaching the calling callback.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Hides the overlay only after isHide has been set by a click or radio change; until then the
     * trend callbacks leave it showing, and loadNetworkSales or the offline branches hide it
     * instead.
     */
    public void hideSingleLoader() {
        try {
            activity.runOnUiThread(() -> {
                if (isHide) {
                    layout_progress.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Shows the overlay on the UI thread; called before each trend request and from the arrow
     * handlers, but not before buyer list requests.
     */
    private void showLoader() {
        activity.runOnUiThread(() -> layout_progress.setVisibility(View.VISIBLE));
    }

    /**
     * Steps the pie one month back: increments the count, moves calendarNetworkSales, updates the
     * arrow icons and caption, then loads that month.
     */
    private void networkSalesPrevious() {
        // At the backward limit nothing changes and no request is sent. With
        // networkSalesFinancialMonth 3, the user can go back from the current month through counts
        // 1, 2 and 3, and a fourth tap returns here.
        if (networkSalesSelectedMonth >= networkSalesFinancialMonth) {
            return;
        }
        showLoader();
        // Goto previous month
        networkSalesSelectedMonth = networkSalesSelectedMonth + 1;

        // The day is kept unless the earlier month is shorter, where it is clamped to that month's
        // last day; the caption only uses the month name, while loadNetworkSales receives the full
        // date.
        calendarNetworkSales.add(Calendar.MONTH, -1);

        // Enable/Disable ImageView - backward & forward
        if (networkSalesSelectedMonth == networkSalesFinancialMonth) {
            // At the limit the previous arrow takes the plain icon, otherwise the orange one; the
            // next arrow takes the plain next icon in both cases, since a step back always leaves
            // room to go forward.
            imgNetworkSalesPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous));
            imgNetworkSalesNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
        } else {
            imgNetworkSalesPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
            imgNetworkSalesNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
        }

        try {

            Calendar selectedMonth = Calendar.getInstance();
            // Formatting and parsing back leaves selectedMonth at the start of the same day as
            // calendarNetworkSales; only its month name, MMMM in the default locale, goes into the
            // caption.
            selectedMonth.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarNetworkSales.getTime())));

            tvNetworkSalesMonthCaption.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(selectedMonth.getTime()) + " " + activity.getResources().getString(R.string.label_sales));
            // Load network sales for the selected month
            loadNetworkSales(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarNetworkSales.getTime()));

        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Counterpart of networkSalesPrevious: decrements the count and moves calendarNetworkSales one
     * month forward, never past the current month.
     */
    private void networkSalesNext() {
        // Count 0 means the current month is already shown, so there is nothing later to load.
        if (networkSalesSelectedMonth <= 0) {
            return;
        }
        showLoader();

        networkSalesSelectedMonth = networkSalesSelectedMonth - 1;

        // Enable/Disable ImageView - backward & forward
        if (networkSalesSelectedMonth == 0) {
            // Back at the current month the next arrow takes the gray icon. The previous arrow is
            // orange in both branches, since after a decrement the count is always below the
            // backward limit.
            imgNetworkSalesPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
            imgNetworkSalesNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next_gray));
        } else {
            imgNetworkSalesPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
            imgNetworkSalesNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
        }
        try {
            // Goto next month
            calendarNetworkSales.add(Calendar.MONTH, +1);

            Calendar selectedMonth = Calendar.getInstance();
            selectedMonth.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarNetworkSales.getTime())));

            tvNetworkSalesMonthCaption.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(selectedMonth.getTime()) + " " + activity.getResources().getString(R.string.label_sales));

            // Load network sales for the selected month
            loadNetworkSales(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarNetworkSales.getTime()));

        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Requests the pie figures for forMonth, a yyyy-MM-dd date, sending the stored access token as
     * a Bearer header and the retailer's SAP code. The callback hides the overlay first; a non-200
     * code shows the error and resets section 8, a 200 with no body resets it too, and a body goes
     * to refreshNetworkSalesPie.
     */
    private void loadNetworkSales(final String forMonth) {
        if (AppConstants.isConnectionAlive(this.activity)) {
            Call<RetailerAppSalesOverviewResponse> call = RetrofitClient.getClient()
                    .create(RetrofitInterface.class)
                    .fetchRetailerAppSalesOverview("Bearer " + preferences.getAccessToken(),
                            preferences.getSapCode(), forMonth);
            call.enqueue(new Callback<RetailerAppSalesOverviewResponse>() {
                @Override
                public void onResponse(@NonNull Call<RetailerAppSalesOverviewResponse> call, @NonNull Response<RetailerAppSalesOverviewResponse> response) {
                    hideLoader();
                    if (response.code() != 200) {
                        AppConstants.showError(activity, response.code(), null);
                        resetFields(8);
                    } else {
                        RetailerAppSalesOverviewResponse resp = response.body();
                        if (resp != null) {
                            refreshNetworkSalesPie(resp);
                        } else {
                            resetFields(8);
                        }
                    }
                }
                @Override
                public void onFailure(@NonNull Call<RetailerAppSalesOverviewResponse> call, @NonNull Throwable t) {
                    // A failed call shows the same fallback as an error code, after logging the
                    // message.
                    MyLog.showLogE("", t.getMessage());
                    hideLoader();
                    resetFields(8);
                }
            });
        } else {
            // Offline, the overlay is hidden and a toast shown; the pie and figures keep what they
            // showed before, while the caption and arrows have already moved when called from the
            // arrow handlers.
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void refreshNetworkSalesPie(RetailerAppSalesOverviewResponse response) {
        int influencer, other;
        double total;
        double influencerPercentValue, otherPercentValue, totalPercentValue;
        influencer = Double.valueOf(response.getInfluencers()).intValue();
        other = Double.valueOf(response.getTotalSales()).intValue();

        try {
            // total is a double, so the divisions below are floating point even though both
            // operands start as int.
            total = influencer + other;
            // Calculate Percentage value
            influencerPercentValue = (influencer * 100) / total;
            // With both amounts 0 the divisions give NaN, which intValue turns into 0, so the pie
            // gets slices 0, 0 and 100 and shows only the grey remainder.
            otherPercentValue = (other * 100) / total;
            // The summed percentages are truncated to int; 100 or more picks the two-slice layout,
            // and anything lower adds a grey remainder slice.
            totalPercentValue = Double.valueOf(influencerPercentValue + otherPercentValue).intValue();

            // The chart is looked up on each refresh rather than kept in a field.
            PieChart pieChartNetworkSales = view.findViewById(R.id.pieChartNetworkSales);
            pieChartNetworkSales.setNoDataText("NA");

            // Static display: no touch, a white hole of 80 percent radius, no legend and no
            // description.
            pieChartNetworkSales.setTouchEnabled(false);
            pieChartNetworkSales.setDrawSlicesUnderHole(false);
            pieChartNetworkSales.setHoleColor(Color.parseColor("#ffffff"));
            pieChartNetworkSales.setHoleRadius(80f);
            pieChartNetworkSales.getLegend().setEnabled(false);
            pieChartNetworkSales.getDescription().setEnabled(false);

            List<PieEntry> pieEntries = new ArrayList<>();

            int[] networkSalesPieColor;
            // The colour array length has to match the slice count chosen below, since colours are
            // applied to slices by position.
            networkSalesPieColor = totalPercentValue >= 100 ? new int[2] : new int[3];

            pieEntries.clear();
            if (totalPercentValue >= 100) {
                networkSalesPieColor[0] = Color.parseColor("#f17700");
                networkSalesPieColor[1] = Color.parseColor("#c7151b");

                // Slices take the truncated percentages, so 33.3 and 66.6 become 33 and 66, and
                // the pie is drawn in proportion to their sum.
                pieEntries.add(new PieEntry(Double.valueOf(influencerPercentValue).intValue(), 0));
                pieEntries.add(new PieEntry(Double.valueOf(otherPercentValue).intValue(), 1));

            } else {
                networkSalesPieColor[0] = Color.parseColor("#f17700");
                networkSalesPieColor[1] = Color.parseColor("#c7151b");
                // The third colour is a light grey for the remainder slice.
                networkSalesPieColor[2] = Color.argb(255, 245, 244, 242);

                pieEntries.add(new PieEntry(Double.valueOf(influencerPercentValue).intValue(), 0));
                pieEntries.add(new PieEntry(Double.valueOf(otherPercentValue).intValue(), 1));
                // Remainder up to 100; when both amounts are 0 this is the full 100.
                pieEntries.add(new PieEntry(Double.valueOf(100 - totalPercentValue).intValue(), 2));

            }

            ArrayList<Integer> colors = new ArrayList<>();

            for (int aNetworkSalesPieColor : networkSalesPieColor) {
                colors.add(aNetworkSalesPieColor);
            }

            // Empty label, as the legend is disabled; slice values are not drawn either, only the
            // colours.
            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
            pieDataSet.setColors(colors);
            PieData pieData = new PieData(pieDataSet);
            pieData.setDrawValues(false);

            pieChartNetworkSales.setData(pieData);
            // Animates both axes over 2000 ms on every refresh, including each month change.
            pieChartNetworkSales.animateXY(2000, 2000);
            pieChartNetworkSales.setNoDataText("NA");

            // Display retrieved value into controls
            tvCaptionTotalSalesValue.setText("" + Double.valueOf(total).intValue());
            // These captions show the untruncated amounts through AppConstants.getFormattedQty
            // with the MT unit label, while the total above is the truncated int sum.
            tvInfluencerTarget.setText(response != null ? AppConstants.getFormattedQty(Double.valueOf(response.getInfluencers())) : activity.getResources().getString(R.string.not_available));
            tvInfluencerTargetUnit.setText(response != null ? activity.getString(R.string.label_mt_value) : "");
            tvOtherTarget.setText(response != null ? AppConstants.getFormattedQty(Double.valueOf(response.getTotalSales())) : activity.getResources().getString(R.string.not_available));
            tvOtherTargetUnit.setText(response != null ? activity.getString(R.string.label_mt_value) : "");

            // A null take-off value leaves the previous text in place; "0" is written as ( 0% ),
            // and any other value is wrapped as-is in brackets with a percent sign.
            if (response != null && response.getTakeOff() != null) {
                if (!response.getTakeOff().equalsIgnoreCase("0")) {
                    tvOffTakeValue.setText("( " + response.getTakeOff() + "% )");
                } else {
                    tvOffTakeValue.setText("( 0% )");
                }
            }

        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }

    }

    /**
     * Requests the stacked sales trend for filter, a month count as text, grouped by the current
     * userType field. The overlay is shown first and hidden at the end through hideSingleLoader. A
     * non-200 code resets section 10, then shows the error with the server's responseMessage when
     * the body carries one.
     */
    private void loadTrendingSales(final String filter) {
        if (AppConstants.isConnectionAlive(this.activity)) {
            showLoader();
            Call<StackedChartResponse> call = RetrofitClient.getClient()
                    .create(RetrofitInterface.class)
                    .fetchRetailerAppTrendingSales("Bearer " + preferences.getAccessToken(),
                            preferences.getSapCode(), filter,userType);
            call.enqueue(new Callback<StackedChartResponse>() {
                @Override
                public void onResponse(@NonNull Call<StackedChartResponse> call, @NonNull Response<StackedChartResponse> response) {
                    if (response.code() != 200) {
                        resetFields(10);
                        String msg=null;
                        if(response.body()!=null) {
                            if(response.body().getResponseMessage()!=null) msg = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), msg);
                    } else {
                        StackedChartResponse resp = response.body();
                        if (resp != null) {
                            // The chart is shown before it is refreshed, so a refresh that
                            // finds no data can switch back to the no-data text.
                            tvSalesTrendNoDataAvailable.setVisibility(View.GONE);
                            barChartSalesTrends.setVisibility(View.VISIBLE);
                            chartSideHeader.setVisibility(View.VISIBLE);
                            try {
                                // Fragment.getResources throws IllegalStateException when the
                                // fragment is no longer attached to a context; the literal caption
                                // is the fallback then.
                                chartSideHeader.setText(getResources().getString(R.string.mt));
                            }catch (Exception ex){
                                chartSideHeader.setText("MT");
                                ex.printStackTrace();
                            }
                            // Every widget change for a successful response happens in
                            // refreshTrendingSale, which may still switch back to the no-data
                            // text.
                            refreshTrendingSale(resp);
                        } else {
                            resetFields(10);
                        }
                    }
                    // Reached on both branches of the code check, after the chart or its fallback
                    // is in place.
                    hideSingleLoader();
                }
                @Override
                public void onFailure(@NonNull Call<StackedChartResponse> call, @NonNull Throwable t) {
                    // A failed call hides the overlay under the same isHide gate and shows the
                    // no-data text.
                    hideSingleLoader();
                    MyLog.showLogE("", t.getMessage());
                    resetFields(10);
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Turns the response list into one stacked bar per x label, with one segment per grade, and
     * pairs each bar with an invisible zero bar so groupBars can lay them out. An empty list shows
     * the no-data text; any exception, such as one from a null list, is logged and does the same.
     */
    private void refreshTrendingSale(StackedChartResponse stacked) {
        try {
            // The chart is drawn when any entry has y values
            boolean isShow = false;
            List<String> labels = new ArrayList<>();
            List<BarEntry> listGroup1 = new ArrayList<>();
            List<BarEntry> listGroup2 = new ArrayList<>();
            List<AxesValue> axesList = stacked.getList();
            for (int j = 0; j < axesList.size(); j++) {
                // Each entry's stack has as many segments as that entry has grades; quantities of
                // 0 or below stay 0, the array default, so quantities 5, -2 and 3 become 5, 0 and
                // 3.
                float[] values = new float[axesList.get(j).getY().size()];
                for (int i = 0; i < axesList.get(j).getY().size(); i++) {
                    if (axesList.get(j).getY().get(i).getQty() > 0) {
                        values[i] = axesList.get(j).getY().get(i).getQty();
                    }
                    // isShow is set only inside the y loop and never reset, so the chart is
                    // skipped only when every entry has an empty y list.
                    isShow = true;
                }
                labels.add(axesList.get(j).getX());
                listGroup1.add(new BarEntry(j, values));
                // Companion bar for group j: two zero segments drawn in colour 0, which is fully
                // transparent.
                listGroup2.add(new BarEntry(j, new float[]{0f, 0f}));

            }
            if(isShow) {
                // Colours and legend come only from the first entry, so every entry's grades are
                // matched to colours by their position in the list.
                AxesValue firstAxesValue = stacked.getList().get(0);
                int[] gradeColors = new int[firstAxesValue.getY().size()];

                int size;
                // Grades beyond the length of colr_graph_y_axis keep colour 0, which is
                // transparent, instead of raising an index error.
                int[] yColors = activity.getResources().getIntArray(R.array.colr_graph_y_axis);
                size = firstAxesValue.getY().size();
                for (int i = 0; i < firstAxesValue.getY().size(); i++) {
                    if (i < yColors.length) {
                        gradeColors[i] = yColors[i];
                    }
                }

                BarDataSet activeSet = new BarDataSet(listGroup1, "");
                activeSet.setColors(gradeColors);
                activeSet.setLabel("2016");
                activeSet.setDrawIcons(false);
                activeSet.setDrawValues(false);

                BarDataSet activeSet2 = new BarDataSet(listGroup2, "");
                activeSet2.setLabel("2017");
                activeSet2.setColors(new int[]{0, 0});
                activeSet2.setDrawIcons(false);
                activeSet2.setDrawValues(false);

                BarData data = new BarData(activeSet, activeSet2);
                barChartSalesTrends.getDescription().setEnabled(false);
                barChartSalesTrends.getDescription().setTextSize(0f);
                data.setValueFormatter(new LargeValueFormatter());
                barChartSalesTrends.setData(data);
                // groupBars makes each group groupSpace + 2 × (barWidth + barSpace) = 0.56 + 2 ×
                // (0.15 + 0.07) = 1.0 x units wide, so group j spans j to j+1 and lines up with
                // the index labels; keep that sum at 1.0 when changing any of the three values.
                // The bar width is set before groupBars because the grouping reads it.
                barChartSalesTrends.getBarData().setBarWidth(0.15f);
                // Starting the axis at -0.40 leaves a margin before the first group.
                barChartSalesTrends.getXAxis().setAxisMinimum(-0.40f);

                barChartSalesTrends.getXAxis().setAxisMaximum(labels.size());
                barChartSalesTrends.groupBars(0f, 0.56f, 0.07f);
                (barChartSalesTrends.getData()).setHighlightEnabled(false);
                barChartSalesTrends.setExtraOffsets(0f, -25f, 0, -15);
                barChartSalesTrends.invalidate();

                Legend legend = barChartSalesTrends.getLegend();
                legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                legend.setDrawInside(false);
                legend.setWordWrapEnabled(true);
                List<LegendEntry> legendEntries = new ArrayList<>();
                AxesValue axesValue = stacked.getList().get(0);
                for (int i = 0; i < axesValue.getY().size(); i++) {
                    // Legend text is the grade names of the first entry in the same colours;
                    // setCustom replaces the automatic legend, which would otherwise list the two
                    // datasets.
                    LegendEntry entry = new LegendEntry(axesValue.getY().get(i).getGrade(), Legend.LegendForm.CIRCLE, 8f, 8f, null, gradeColors[i]);
                    legendEntries.add(entry);
                }
                legend.setYOffset(1f);
                legend.setXOffset(1f);
                legend.setTextSize(9f);
                legend.setXEntrySpace(5f);
                legend.setCustom(legendEntries);

                XAxis xAxis = barChartSalesTrends.getXAxis();
                xAxis.setGranularity(1f);
                xAxis.setGranularityEnabled(true);
                // Centred labels sit in the middle of each 1.0-wide group instead of at its left
                // edge.
                xAxis.setCenterAxisLabels(true);
                xAxis.setDrawGridLines(false);
                xAxis.setTextSize(9f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                // IndexAxisValueFormatter maps x value j to labels[j], the x text of entry j.
                xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
                xAxis.setYOffset(10f);

                // Twelve or more entries fix the label count and axis maximum at 14; fewer use the
                // entry count. Assigning mAxisMaximum directly replaces the maximum set from
                // labels.size() above.
                if (axesList.size() >= 12) {
                    try {
                        xAxis.setLabelCount(14);
                        xAxis.mAxisMaximum = 14;
                    } catch (Exception ex) {
                        xAxis.setLabelCount(axesList.size());
                        xAxis.mAxisMaximum = axesList.size();
                    }
                } else {
                    xAxis.setLabelCount(axesList.size());
                    xAxis.mAxisMaximum = axesList.size();
                }
                xAxis.setCenterAxisLabels(true);
                xAxis.setAvoidFirstLastClipping(true);
                xAxis.setXOffset(10f);
                xAxis.setLabelRotationAngle(-90);

                // The window is the label count but never less than 12 units, so 6 labels still
                // get a 12-unit window and their bars keep the width 12 labels would have; equal
                // minimum and maximum fix the zoom.
                barChartSalesTrends.setVisibleXRangeMaximum(labels.size() > 12 ? labels.size() : 12);
                barChartSalesTrends.setVisibleXRangeMinimum(labels.size() > 12 ? labels.size() : 12);
                barChartSalesTrends.setDragEnabled(true);

                barChartSalesTrends.getAxisRight().setEnabled(false); // No right axis
                barChartSalesTrends.setScaleEnabled(true);

                YAxis yAxis = barChartSalesTrends.getAxisLeft();
                // Left axis labels use one decimal place and start at 0; the right axis is off.
                yAxis.setValueFormatter(new DefaultAxisValueFormatter(1));
                yAxis.setDrawGridLines(false);
                yAxis.setAxisMinimum(0f);
                yAxis.setXOffset(10f);
                yAxis.setYOffset(0f);
                barChartSalesTrends.setData(data);
                barChartSalesTrends.setTouchEnabled(false);
                // Height grows with the number of grades in the first entry, in steps of a tenth
                // of the screen height from 40 to 100 percent, so 15 grades give half the screen;
                // width is always the full screen width. Counts of exactly 10, 20, 30, 40, 50 or
                // 60 match no branch and keep the current layout params.
                final DisplayMetrics dm = getResources().getDisplayMetrics();
                if (size < 10) {
                    int deviceWidth = dm.widthPixels;
                    int deviceHeight = (int) (dm.heightPixels * 0.4);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(deviceWidth, deviceHeight);
                    barChartSalesTrends.setLayoutParams(lp);
                } else if (size > 10 && size < 20) {
                    int deviceWidth = dm.widthPixels;
                    int deviceHeight = (int) (dm.heightPixels * 0.5);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(deviceWidth, deviceHeight);
                    barChartSalesTrends.setLayoutParams(lp);
                } else if (size > 20 && size < 30) {
                    int deviceWidth = dm.widthPixels;
                    int deviceHeight = (int) (dm.heightPixels * 0.6);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(deviceWidth, deviceHeight);
                    barChartSalesTrends.setLayoutParams(lp);
                } else if (size > 30 && size < 40) {
                    int deviceWidth = dm.widthPixels;
                    int deviceHeight = (int) (dm.heightPixels * 0.7);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(deviceWidth, deviceHeight);
                    barChartSalesTrends.setLayoutParams(lp);
                } else if (size > 40 && size < 50) {
                    int deviceWidth = dm.widthPixels;
                    int deviceHeight = (int) (dm.heightPixels * 0.8);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(deviceWidth, deviceHeight);
                    barChartSalesTrends.setLayoutParams(lp);
                } else if (size > 50 && size < 60) {
                    int deviceWidth = dm.widthPixels;
                    int deviceHeight = (int) (dm.heightPixels * 0.9);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(deviceWidth, deviceHeight);
                    barChartSalesTrends.setLayoutParams(lp);
                } else if (size > 60) {
                    int deviceWidth = dm.widthPixels;
                    int deviceHeight = dm.heightPixels;
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(deviceWidth, deviceHeight);
                    barChartSalesTrends.setLayoutParams(lp);
                }
            }
            else{
                // Only entries with no grades at all reach here.
                resetFields(10);
            }

        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
            resetFields(10);
        }
    }

    /**
     * Fetches one ranked buyer list; userType picks the section, dealer (11) or influencer (12),
     * compared case-insensitively, and any other value changes neither section. The parameter
     * hides the userType field, so the trend grouping is unaffected. No overlay is shown for this
     * request, though the offline branch hides it.
     */
    private void topFiveBuyers(final String registerId, final String userType) {
        if (AppConstants.isConnectionAlive(this.activity)) {


            Call<TopBuyersResponse> call = RetrofitClient.getClient()
                    .create(RetrofitInterface.class)
                    .fetchTopBuyers("Bearer " + preferences.getAccessToken(),
                            registerId, userType);
            call.enqueue(new Callback<TopBuyersResponse>() {
                @Override
                public void onResponse(@NonNull Call<TopBuyersResponse> call, @NonNull Response<TopBuyersResponse> response) {
                    if (response.code() != 200) {
                        String msg = null;
                        if(response.body()!=null) {
                            if (response.body().getResponseMessage() != null)
                                msg = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), msg);
                        if (userType.equalsIgnoreCase("dealer")) {
                            resetFields(11);
                        } else if (userType.equalsIgnoreCase("influencer")) {
                            resetFields(12);
                        }
                    } else {
                        TopBuyersResponse resp = response.body();
                        if (resp != null) {
                            if (resp.getList() != null) {
                                if (!resp.getList().isEmpty()) {
                                    // Sorts the response list in place, largest total quantity
                                    // first, and the adapter receives that same list.
                                    Collections.sort(resp.getList(), quantitySort);
                                    if (userType.equalsIgnoreCase("dealer")) {
                                        // A new layout manager and adapter are set on each
                                        // response, replacing any earlier list; the view-all row
                                        // is made visible only on this path.
                                        recylerViewTopDealer.setLayoutManager(new LinearLayoutManager(activity));
                                        recylerViewTopDealer.setAdapter(new TopBuyersAdapter(activity, resp.getList(), R.layout.row_top_buyers, "dealer"));
                                        recylerViewTopDealer.setVisibility(View.VISIBLE);
                                        tvTopFiveDealerrNotAvailable.setVisibility(View.GONE);
                                        tblrViewAllDealer.setVisibility(View.VISIBLE);
                                    } else if (userType.equalsIgnoreCase("influencer")) {
                                        recylerViewTopInfluencers.setLayoutManager(new LinearLayoutManager(activity));
                                        recylerViewTopInfluencers.setAdapter(new TopBuyersAdapter(activity, resp.getList(), R.layout.row_top_buyers, "influencer"));
                                        recylerViewTopInfluencers.setVisibility(View.VISIBLE);
                                        tvTopFiveInfluencerNotAvailable.setVisibility(View.GONE);
                                        tblrViewAllInfluencers.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // An empty list, a null list and a null body all fall back to
                                    // the section's no-data text, just like an error code.
                                    if (userType.equalsIgnoreCase("dealer")) {
                                        resetFields(11);
                                    } else if (userType.equalsIgnoreCase("influencer")) {
                                        resetFields(12);
                                    }
                                }
                            } else {
                                if (userType.equalsIgnoreCase("dealer")) {
                                    resetFields(11);
                                } else if (userType.equalsIgnoreCase("influencer")) {
                                    resetFields(12);
                                }
                            }
                        } else {
                            if (userType.equalsIgnoreCase("dealer")) {
                                resetFields(11);
                            } else if (userType.equalsIgnoreCase("influencer")) {
                                resetFields(12);
                            }
                        }
                    }
                }
                @Override
                public void onFailure(@NonNull Call<TopBuyersResponse> call, @NonNull Throwable t) {
                    MyLog.showLogE("", t.getMessage());
                    // The section is chosen from the captured userType argument, so a failure
                    // affects only the list that was requested.
                    if (userType.equalsIgnoreCase("dealer")) {
                        resetFields(11);
                    } else if (userType.equalsIgnoreCase("influencer")) {
                        resetFields(12);
                    }
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Same request and sorting as the influencer branch of topFiveBuyers, but the result always
     * goes to the influencer section (12), whatever userType is passed.
     */
    private void topFiveInfluncer(final String registerId, final String userType) {
        if (AppConstants.isConnectionAlive(this.activity)) {
            Call<TopBuyersResponse> call = RetrofitClient.getClient()
                    .create(RetrofitInterface.class)
                    .fetchTopBuyers("Bearer " + preferences.getAccessToken(),
                            registerId, userType);
            call.enqueue(new Callback<TopBuyersResponse>() {
                @Override
                public void onResponse(@NonNull Call<TopBuyersResponse> call, @NonNull Response<TopBuyersResponse> response) {
                    if (response.code() != 200) {
                        String msg = null;
                        if(response.body()!=null){
                            if(response.body().getResponseMessage()!=null)msg=response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(),msg);
                        resetFields(12);
                    } else {
                        TopBuyersResponse resp = response.body();
                        if (resp != null) {
                            if (resp.getList() != null) {
                                if (!resp.getList().isEmpty()) {
                                    Collections.sort(resp.getList(), quantitySort);
                                    recylerViewTopInfluencers.setLayoutManager(new LinearLayoutManager(activity));
                                    recylerViewTopInfluencers.setAdapter(new TopBuyersAdapter(activity, resp.getList(), R.layout.row_top_buyers, "influencer"));
                                    recylerViewTopInfluencers.setVisibility(View.VISIBLE);
                                    tvTopFiveInfluencerNotAvailable.setVisibility(View.GONE);
                                    tblrViewAllInfluencers.setVisibility(View.VISIBLE);
                                } else {
                                    resetFields(12);
                                }
                            } else {
                                resetFields(12);
                            }
                        } else {
                            resetFields(12);
                        }
                    }
                }

                @Override
                public void onFailure(@NonNull Call<TopBuyersResponse> call, @NonNull Throwable t) {
                    MyLog.showLogE("", t.getMessage());
                    resetFields(12);
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Opens the full buyer list in containerSales, passing value to TopBuyersListFragment as text.
     */
    public void showTopBuyers(int value) {
        TopBuyersListFragment fragment = TopBuyersListFragment.getInstance(value+"");
        AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.containerSales, fragment, "FRAGMENT_TOP_BUYERS_LIST", "FRAGMENT_TOP_BUYERS_LIST");

    }

    /**
     * Sorts descending, since bb is compared against ba: quantities 40, 90 and 10 come out as 90,
     * 40 and 10. Collections.sort is stable, so equal quantities keep their response order.
     */
    public Comparator<TopBuyers> quantitySort = (ba, bb) -> Integer.valueOf(bb.getTotalQuantity()).compareTo(Integer.valueOf(ba.getTotalQuantity()));

    /**
     * Requests the influencer sales trend for filter with the fixed role RETAILER, the SAP code
     * and an empty fourth argument; unlike loadTrendingSales it does not use the tab's userType.
     * An error code, a missing body and a failure all reset section 13.
     */
    private void loadInfluencerTrendingSales(final String filter) {
        if (AppConstants.isConnectionAlive(this.activity)) {
            showLoader();
            Call<StackedChartResponse> call = RetrofitClient.getClient()
                    .create(RetrofitInterface.class)
                    .fetchInfluencerSalesTrends("Bearer " + preferences.getAccessToken(), "RETAILER",
                            preferences.getSapCode(), "",filter);
            call.enqueue(new Callback<StackedChartResponse>() {
                @Override
                public void onResponse(@NonNull Call<StackedChartResponse> call, @NonNull Response<StackedChartResponse> response) {
                    if (response.code() != 200) {
                        String msg = null;
                        if(response.body()!=null){
                            if(response.body().getResponseMessage()!=null)msg=response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(),msg);
                        resetFields(13);
                    } else {
                        StackedChartResponse resp = response.body();
                        if (resp != null) {
                            // As with the sales trend, the chart is shown before it is
                            // refreshed.
                            tvInfluencerSalesTrendNoDataAvailable.setVisibility(View.GONE);
                            barChartInfluencers.setVisibility(View.VISIBLE);
                            chartSideHeaderInfluencer.setVisibility(View.VISIBLE);
                            try {
                                chartSideHeaderInfluencer.setText(getResources().getString(R.string.label_bags));
                            }catch (Exception ex){
                                chartSideHeaderInfluencer.setText("Bags");
                                ex.printStackTrace();
                            }
                            refreshInfluencerTrendingSale(resp);


                        } else {
                            resetFields(13);
                        }
                    }
                    hideSingleLoader();
                }

                @Override
                public void onFailure(@NonNull Call<StackedChartResponse> call, @NonNull Throwable t) {
                    MyLog.showLogE("", t.getMessage());
                    hideSingleLoader();
                    resetFields(13);
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Builds the influencer chart the same way as refreshTrendingSale, with three differences:
     * quantities are copied as they are, negatives included; the label count always equals the
     * entry count; and the chart's layout size is left unchanged.
     */
    private void refreshInfluencerTrendingSale(StackedChartResponse stacked) {
        try {
            // The chart is drawn when any entry has y values
            boolean isShow = false;
            List<String> labels = new ArrayList<>();
            List<BarEntry> listGroup1 = new ArrayList<>();
            List<BarEntry> listGroup2 = new ArrayList<>();
            List<AxesValue> axesList = stacked.getList();
            for (int j = 0; j < axesList.size(); j++) {
                float[] values = new float[axesList.get(j).getY().size()];
                for (int i = 0; i < axesList.get(j).getY().size(); i++) {
                    values[i] = axesList.get(j).getY().get(i).getQty();
                    isShow = true;
                }
                labels.add(axesList.get(j).getX());
                listGroup1.add(new BarEntry(j, values));
                listGroup2.add(new BarEntry(j, new float[]{0f, 0f}));

            }
            if (isShow) {
                AxesValue firstAxesValue = stacked.getList().get(0);
                int[] gradeColors = new int[firstAxesValue.getY().size()];

                int[] yColors = activity.getResources().getIntArray(R.array.colr_graph_y_axis);
                for (int i = 0; i < firstAxesValue.getY().size(); i++) {

                    // Unlike the sales trend chart there is no bound check here; more grades than
                    // colours in colr_graph_y_axis throws ArrayIndexOutOfBounds, which the outer
                    // catch logs, switching to the no-data text.
                    gradeColors[i] = yColors[i];

                }

                BarDataSet activeSet = new BarDataSet(listGroup1, "");
                activeSet.setColors(gradeColors);
                activeSet.setLabel("2016");
                activeSet.setDrawIcons(false);
                activeSet.setDrawValues(false);

                BarDataSet activeSet2 = new BarDataSet(listGroup2, "");
                activeSet2.setLabel("2017");
                activeSet2.setColors(new int[]{0, 0});
                activeSet2.setDrawIcons(false);
                activeSet2.setDrawValues(false);

                BarData data = new BarData(activeSet, activeSet2);
                barChartInfluencers.getDescription().setEnabled(false);
                barChartInfluencers.getDescription().setTextSize(0f);
                data.setValueFormatter(new LargeValueFormatter());
                barChartInfluencers.setData(data);
                barChartInfluencers.getBarData().setBarWidth(0.15f);
                barChartInfluencers.getXAxis().setAxisMinimum(-0.40f);

                barChartInfluencers.getXAxis().setAxisMaximum(labels.size());
                // Same arithmetic as the sales chart: 0.56 + 2 × (0.15 + 0.07) makes every group
                // exactly 1.0 wide, matching one label per x unit.
                barChartInfluencers.groupBars(0f, 0.56f, 0.07f);
                (barChartInfluencers.getData()).setHighlightEnabled(false);
                barChartInfluencers.setExtraOffsets(0f, -25f, 0, -15);
                barChartInfluencers.invalidate();

                Legend legend = barChartInfluencers.getLegend();
                legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                legend.setDrawInside(false);
                legend.setWordWrapEnabled(true);
                List<LegendEntry> legendEntries = new ArrayList<>();
                AxesValue axesValue = stacked.getList().get(0);
                for (int i = 0; i < axesValue.getY().size(); i++) {
                    LegendEntry entry = new LegendEntry(axesValue.getY().get(i).getGrade(), Legend.LegendForm.CIRCLE, 8f, 8f, null, gradeColors[i]);
                    legendEntries.add(entry);
                }
                legend.setYOffset(1f);
                legend.setXOffset(1f);
                legend.setTextSize(9f);
                legend.setXEntrySpace(5f);
                legend.setCustom(legendEntries);

                XAxis xAxis = barChartInfluencers.getXAxis();
                xAxis.setGranularity(1f);
                xAxis.setGranularityEnabled(true);
                xAxis.setCenterAxisLabels(true);
                xAxis.setDrawGridLines(false);
                xAxis.setTextSize(9f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
                xAxis.setYOffset(10f);

                // Label count and axis maximum always follow the entry count here, without the
                // fixed 14 the sales chart uses for twelve or more entries.
                xAxis.setLabelCount(axesList.size());
                xAxis.mAxisMaximum = axesList.size();
                xAxis.setCenterAxisLabels(true);
                xAxis.setAvoidFirstLastClipping(true);
                xAxis.setXOffset(10f);
                xAxis.setLabelRotationAngle(-90);

                // Same visible window as the sales chart: the label count, but no fewer than 12
                // units.
                barChartInfluencers.setVisibleXRangeMaximum(labels.size() > 12 ? labels.size() : 12);
                barChartInfluencers.setVisibleXRangeMinimum(labels.size() > 12 ? labels.size() : 12);
                barChartInfluencers.setDragEnabled(true);

                barChartInfluencers.getAxisRight().setEnabled(false); // No right axis
                barChartInfluencers.setScaleEnabled(true);

                YAxis yAxis = barChartInfluencers.getAxisLeft();
                yAxis.setValueFormatter(new DefaultAxisValueFormatter(1));
                yAxis.setDrawGridLines(false);
                yAxis.setAxisMinimum(0f);
                yAxis.setXOffset(10f);
                yAxis.setYOffset(0f);
                barChartInfluencers.setData(data);
                barChartInfluencers.setTouchEnabled(false);
            } else {
                resetFields(13);
            }

        } catch (Exception ex) {
            // Any exception, including a null list, is logged and the no-data text shown.
            MyLog.showLogE("error", ex.getMessage());
            resetFields(13);
        }
    }

    @Override
    public void onClick(View v) {
        // Set on every click, so later trend callbacks hide the overlay through hideSingleLoader.
        isHide = true;
        switch (v.getId()) {
            case R.id.imgNetworkSalesPrevious:
                networkSalesPrevious();
                break;
            case R.id.imgNetworkSalesNext:
                networkSalesNext();
                break;
            case R.id.btnRetailerViewReport:
                // The report is added with the argument Sales, whereas prepareControls passes
                // Home.
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.containerSales, SalesOverviewReportFragment.getInstance("Sales"), "FRAGMENT_SALES_OVERVIEW_REPORT", "FRAGMENT_SALES_OVERVIEW_REPORT");
                break;
            // The view-all rows switch the activity's pager to page 4. That page's fragment must
            // be a MoreDashboardContainerFragment, or the cast throws; jumpToFragment names the
            // network screen to show there before the tab is selected.
            case R.id.tblrViewAllRetailers:
                ((MoreDashboardContainerFragment)activity.adapter.getItem(4)).jumpToFragment("MyNetworkRetailer");
                activity.tabLayout.getTabAt(4).select();
                break;
            case R.id.tblrViewAllInfluencers:
                ((MoreDashboardContainerFragment)activity.adapter.getItem(4)).jumpToFragment("MyNetworkInfluencer");
                activity.tabLayout.getTabAt(4).select();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroupPlus radioGroupPlus, int checkedId) {
        // Records the sales trend period and loads it. Influencer options load the influencer
        // chart without touching SELECTED_RADIOGRP_ID, so tab changes replay only sales trend
        // periods. Ids with no case do nothing.
        isHide = true;
        switch (checkedId) {
            case R.id.radOneMonth:
                SELECTED_RADIOGRP_ID=1;
                loadTrendingSales("1");
                break;
            case R.id.radThreeMonths:
                SELECTED_RADIOGRP_ID=3;
                loadTrendingSales("3");
                break;
            case R.id.radSixMonths:
                SELECTED_RADIOGRP_ID=6;
                loadTrendingSales("6");
                break;
            case R.id.radNineMonths:
                SELECTED_RADIOGRP_ID=9;
                loadTrendingSales("9");
                break;
            case R.id.radOneYear:
                SELECTED_RADIOGRP_ID=12;
                loadTrendingSales("12");
                break;
            // Only the one-month and one-year influencer periods have cases here.
            case R.id.radOneMonthInfluencerTrend:
                loadInfluencerTrendingSales("1");
                break;
            case R.id.radOneYearInfluencerTrend:
                loadInfluencerTrendingSales("12");
                break;
        }
    }

    /**
     * Shows a section's no-data state, by code: 8 the pie figures, which get 0 or the
     * not-available text; 10 the sales trend chart and its side header; 11 the dealer list; 12 the
     * influencer list; 13 the influencer trend chart. Any other code does nothing, and code 8 does
     * not clear the pie itself.
     */
    public void resetFields(int id) {
        switch (id) {
            case 8:
                tvCaptionTotalSalesValue.setText("0");
                tvInfluencerTarget.setText(activity.getResources().getString(R.string.not_available));
                tvInfluencerTargetUnit.setText("");
                tvOtherTarget.setText(activity.getResources().getString(R.string.not_available));
                tvOtherTargetUnit.setText("");
                tvOffTakeValue.setText(activity.getResources().getString(R.string.not_available));
                break;
            case 10:
                tvSalesTrendNoDataAvailable.setVisibility(View.VISIBLE);
                barChartSalesTrends.setVisibility(View.GONE);
                chartSideHeader.setVisibility(View.GONE);
                break;
            case 11:
                tvTopFiveDealerrNotAvailable.setVisibility(View.VISIBLE);
                recylerViewTopDealer.setVisibility(View.GONE);
                break;
            case 12:
                tvTopFiveInfluencerNotAvailable.setVisibility(View.VISIBLE);
                recylerViewTopInfluencers.setVisibility(View.GONE);
                break;
            case 13:
                tvInfluencerSalesTrendNoDataAvailable.setVisibility(View.VISIBLE);
                barChartInfluencers.setVisibility(View.GONE);
                chartSideHeaderInfluencer.setVisibility(View.GONE);
                break;
        }
    }
}
