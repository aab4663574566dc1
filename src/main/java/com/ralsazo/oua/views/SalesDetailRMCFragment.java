/*
 * Drives a sales dashboard screen that fetches three data sets over Retrofit and renders them: a
 * month overview with up to two progress sections, a product-wise sales list, and a stacked bar
 * chart of sales trends. prepareControls binds the views and calls apicall unless a visibility
 * callback has already run with a view, and apicall starts all three requests. setUserVisibleHint
 * returns both month navigations to the current month and calls apicall again. For the overview
 * and product sections, arrow taps move a month offset between 0 and a limit from
 * AppConstants.financialMonthYear, then request that section again for the shifted date. A single
 * loader overlay is shown before requests; trend callbacks always hide it, while overview and
 * product callbacks hide it only after the user has clicked or changed a radio button, which
 * isHide records.
 */
package com.ralsazo.oua.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetLeadCountQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.bumptech.glide.Glide;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.DefaultAxisValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ProductWiseSaleRMCAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.AxesValue;
import com.ralsazo.oua.models.ProductWiseSaleInfoRMC;
import com.ralsazo.oua.models.ProductWiseSalesResponseRMC;
import com.ralsazo.oua.models.SaleMonthOverViewRMC;
import com.ralsazo.oua.models.SaleMonthOverViewResponseRMC;
import com.ralsazo.oua.models.StackedChartResponse;
import com.ralsazo.oua.models.TopBuyers;
import com.ralsazo.oua.models.YAxes;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class SalesDetailRMCFragment extends UtclBaseFragment implements View.OnClickListener, RadioGroupPlus.OnCheckedChangeListener {

    private static final String TAG = "SalesFragment";
    private GridLayoutManager mLayoutManager;
    private RadioButton radOneMonth;
    private View view;
    private AppSharedPreferences  preferences;
    private ContainerActivity activity;
    /**
     * Month shown by the overview section. The previous and next arrows shift it by one month, and
     * its yyyy-MM-dd form is sent as the request date.
     */
    private Calendar calendarSalesOverview = Calendar.getInstance();
    /**
     * Upper bound for salesOverviewSelectedMonth, taken from AppConstants.financialMonthYear for
     * the current calendar month; the previous arrow stops once the offset reaches it.
     */
    private int salesOverviewFinancialMonth = 0;
    /**
     * Number of months back from the current month that the overview shows: 0 is the current
     * month, and the arrows only move it between 0 and salesOverviewFinancialMonth.
     */
    private int salesOverviewSelectedMonth = 0;
    private RadioGroupPlus radGrpSalesTrendingSale, radGrpInfluencerTrendingSale;
    private BarChart barChartSalesTrends,barChartInfluencers;
    TextView chartSideHeader;
    /**
     * Becomes true whenever setUserVisibleHint runs while a view exists, and false when it runs
     * without one; prepareControls calls apicall only while it is false.
     */
    private boolean isViewShown = false;
    private RecyclerView recylerViewTopRetailers;
    RecyclerView recyclview_productwise_sale_rmc;
    private RecyclerView recylerViewTopInfluencers;
    private TableRow tblrViewAllRetailers, tblrViewAllInfluencers;
    private TextView tvSalesOverviewArchievedValue,tvSalesOverviewArchievedValue_vac, tvSalesOverviewTargetValue,tvSalesOverviewTargetValue_vac,
            tvSalesOverviewOngoingValue,tvSalesOverviewOngoingValue_vac, tvSalesOverviewBalanceValue,tvSalesOverviewBalanceValue_vac, tvSalesOverviewTargetMonthValue,tvSalesOverviewTargetMonthValue_vac,
            tvSalesOverviewDaysArchieve,tvSalesOverviewDaysArchieve_vac, tvSalesOverviewProgressBarValue,tvSalesOverviewProgressVacBarValue, tvSalesOverviewMonthCaption;
    private TextView tvSalesTrendNoDataAvailable, tvTopFiveRetailerNotAvailable, tvTopFiveInfluencerNotAvailable,textView_no_data;
    private ProgressBar progress_bar_achieved, progress_bar_achieve_vac;
    private RelativeLayout layout_progress;
    private ImageView imgSalesOverviewPrevious, imgSalesOverviewNext, ivProgress;
    private View llMainContentsRegular, ll_mainContents_vac;
    private View regular_overview;
    private RelativeLayout relDirectToIhbValueEntry;
    private View relSalesOverviewMonthNavigator;
    private View cardView_view_report, layoutProduct;
    private ImageView imgProductSalesPrevious, imgProductSalesNext;
    private TextView tvProductSalesMonthCaption;
    /**
     * Static, so every instance of this fragment shares the product month offset; prepareControls
     * and setUserVisibleHint both put it back to 0.
     */
    private static int productSalesSelectedMonth;
    private Calendar calendarProductwiseSales = Calendar.getInstance();
    private ProductWiseSaleRMCAdapter productwiseSalesAdapter;
    private int productSalesFinancialMonth =0;
    /**
     * Static month offset for the leads navigation, shared by all instances and kept between 0 and
     * leadsFinancialMonth.
     */
    private static int leadsSelectedMonth;
    private Calendar calendarDealerLeadsSales = Calendar.getInstance();
    private TextView textView_last_updated;
    private int leadsFinancialMonth;
    private Button btnViewReport;
    private GetLeadCountQuery getLeadCountQuery;
    private GetLeadCountQuery.GetLeadCount getLeadCount;
    /**
     * isHide controls hideSingleLoader. It starts false and becomes true on the first click or
     * radio change, after which overview and product responses also hide the loader.
     */
    private Boolean isHide =false,isFirst=false,isSecond=false;
    /**
     * Created lazily in prepareControls through ClientFactory, so binding a recreated view reuses
     * the client this instance already holds.
     */
    private AWSAppSyncClient mAWSAppSyncClient;

    /**
     * Casts the host to ContainerActivity, and most methods here go through that activity field;
     * attaching to any other activity type throws ClassCastException at this cast.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    /**
     * Creates the fragment with an "availableData" argument; passing "SalesReports", in any letter
     * case, makes prepareControls open the overview report fragment straight away.
     */
    public static SalesDetailRMCFragment getInstance(String from) {
        SalesDetailRMCFragment myFragment = new SalesDetailRMCFragment();
        Bundle args = new Bundle();
        args.putString("availableData", from);
        myFragment.setArguments(args);
        return myFragment;
    }

    /**
     * Inflates the layout and keeps it in view, which every later findViewById call relies on;
     * prepareControls binds everything before the view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_sales_detail_rmc, container, false);
        prepareControls(getArguments());
        return view;
    }

    /**
     * Binds every view, resets product navigation, writes the current-month captions and registers
     * listeners. The overview, its two sections, the month navigator and the product list start
     * hidden and are shown only when a response carries data.
     */
    public void prepareControls(Bundle bundle) {
        preferences = new AppSharedPreferences(activity);
        AppConstants.hideKeyboard(activity);

        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }


        if (null != bundle) {
            // With the SalesReports argument the loader is dismissed and the report screen is
            // added to containerSales through the parent fragment manager; the rest of this method
            // still runs and binds this fragment's own views.
            if (bundle.containsKey("availableData") && bundle.getString("availableData").equalsIgnoreCase("SalesReports")) {
                AppConstants.dismissLoader(activity);

                AppConstants.addNestedChildFragment(this.getParentFragmentManager(), R.id.containerSales, SalesOverviewReportFragment.getInstance("Home"), "FRAGMENT_SALES_OVERVIEW_REPORT", "FRAGMENT_SALES_OVERVIEW_REPORT");

            }
        }
        if(this.activity!=null){
            this.activity.showDropdownMemberCodeHeader(true);
        }
        /******Reset all*******/
        productSalesSelectedMonth=0;
        // The product calendar is reset together with its offset, so the arrows, the calendar and
        // the caption written below all start at the current month.
        calendarProductwiseSales = Calendar.getInstance();
        productSalesFinancialMonth =0;
        chartSideHeader = (TextView) view.findViewById(R.id.chartSideHeader);

        regular_overview= view.findViewById(R.id.regular_parent);
        llMainContentsRegular = view.findViewById(R.id.llMainContentsRegular);
        ll_mainContents_vac = view.findViewById(R.id.ll_mainContents_vac);
        relSalesOverviewMonthNavigator=view.findViewById(R.id.relSalesOverviewMonthNavigator);
        progress_bar_achieved = (ProgressBar) view.findViewById(R.id.progress_bar_achieved);
        progress_bar_achieve_vac = (ProgressBar) view.findViewById(R.id.progress_bar_achieve_vac);
        regular_overview.setVisibility(View.GONE);
        llMainContentsRegular.setVisibility(View.GONE);
        ll_mainContents_vac.setVisibility(View.GONE);
        relSalesOverviewMonthNavigator.setVisibility(View.GONE);
        /** Sales Overview */
        layout_progress = (RelativeLayout) view.findViewById(R.id.layout_progress);
        ivProgress = (ImageView) view.findViewById(R.id.ivProgress);
        // Glide loads the loader drawable into the overlay image; showLoader and hideLoader toggle
        // the surrounding layout_progress.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);

        tvSalesOverviewMonthCaption = (TextView) view.findViewById(R.id.tvSalesOverviewMonthCaption);
        tvSalesOverviewArchievedValue = (TextView) view.findViewById(R.id.tvSalesOverviewArchievedValue);
        tvSalesOverviewTargetValue = (TextView) view.findViewById(R.id.tvSalesOverviewTargetValue);
        tvSalesOverviewOngoingValue = (TextView) view.findViewById(R.id.tvSalesOverviewOngoingValue);
        tvSalesOverviewBalanceValue = (TextView) view.findViewById(R.id.tvSalesOverviewBalanceValue);
        tvSalesOverviewProgressBarValue = (TextView) view.findViewById(R.id.tvSalesOverviewProgressBarValue);
        tvSalesOverviewProgressVacBarValue = (TextView) view.findViewById(R.id.tvSalesOverviewProgressVacBarValue);
        tvSalesOverviewTargetMonthValue = (TextView) view.findViewById(R.id.tvSalesOverviewTargetMonthValue);
        tvSalesOverviewDaysArchieve = (TextView) view.findViewById(R.id.tvSalesOverviewDaysArchieve);
        tvSalesOverviewArchievedValue_vac = (TextView) view.findViewById(R.id.tvSalesOverviewArchievedValue_vac);
        tvSalesOverviewTargetValue_vac = (TextView)view.findViewById(R.id.tvSalesOverviewTargetValue_vac);
        tvSalesOverviewOngoingValue_vac = (TextView) view.findViewById(R.id.tvSalesOverviewOngoingValue_vac);
        tvSalesOverviewBalanceValue_vac = (TextView) view.findViewById(R.id.tvSalesOverviewBalanceValue_vac);
        tvSalesOverviewTargetMonthValue_vac = (TextView) view.findViewById(R.id.tvSalesOverviewTargetMonthValue_vac);
        tvSalesOverviewDaysArchieve_vac = (TextView) view.findViewById(R.id.tvSalesOverviewDaysArchieve_vac);
        imgSalesOverviewPrevious = (ImageView) view.findViewById(R.id.imgSalesOverviewPrevious);
        imgSalesOverviewNext = (ImageView) view.findViewById(R.id.imgSalesOverviewNext);

        /**Report */
        cardView_view_report = view.findViewById(R.id.cardView_view_report);
        // The report card and its button are always made visible here, and a tap on the button
        // opens the report screen through onClick.
        cardView_view_report.setVisibility(View.VISIBLE);
        btnViewReport = (Button) view.findViewById(R.id.btnViewReport);
        btnViewReport.setVisibility(View.VISIBLE);
        btnViewReport.setOnClickListener(this);
        /** Product wise sales */
        layoutProduct =  view.findViewById(R.id.layoutProduct_rmc);
        recyclview_productwise_sale_rmc =(RecyclerView) view.findViewById(R.id.recycler_balance_conf_quarter);
        layoutProduct.setVisibility(View.GONE);
        tvProductSalesMonthCaption = (TextView) view.findViewById(R.id.tvProductSalesMonthCaption);
        imgProductSalesPrevious = (ImageView) view.findViewById(R.id.imgProductSalesPrevious);
        imgProductSalesNext = (ImageView) view.findViewById(R.id.imgProductSalesNext);
        textView_no_data =(TextView) view.findViewById(R.id.textView_no_data);

        /** For Sales Overview */
        salesOverviewFinancialMonth = AppConstants.financialMonthYear(Calendar.getInstance().get(Calendar.MONTH));
        // Both navigation limits are computed from the current calendar month, which
        // Calendar.MONTH reports zero-based (0 for January).
        productSalesFinancialMonth = AppConstants.financialMonthYear(Calendar.getInstance().get(Calendar.MONTH));
        // Captions take today's date as yyyy-MM-dd and let AppConstants reformat it. Only a
        // closing parenthesis is appended to the target caption, and the second caption repeats
        // the same text.
        tvSalesOverviewTargetMonthValue.setText(" " + activity.getResources().getString(R.string.label_for) + " " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime())) + ")");
        tvSalesOverviewTargetMonthValue_vac.setText(" " + activity.getResources().getString(R.string.label_for) + " " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime())) + ")");
        tvSalesOverviewMonthCaption.setText(AppConstants.getCurrentMonth(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())) + " " + activity.getResources().getString(R.string.label_sales));
        tvProductSalesMonthCaption.setText(AppConstants.getCurrentMonth(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())) + " " + activity.getResources().getString(R.string.label_sales));
        /** For Sales trend */
        radGrpSalesTrendingSale = view.findViewById(R.id.radGrpSalesTrendingSale);
        barChartSalesTrends = (BarChart) view.findViewById(R.id.barChartSalesTrends);
        tvSalesTrendNoDataAvailable = (TextView) view.findViewById(R.id.tvSalesTrendNoDataAvailable);
        /** For top retailer */
        recylerViewTopRetailers = (RecyclerView) view.findViewById(R.id.recylerViewTopRetailers);
        tblrViewAllRetailers = (TableRow) view.findViewById(R.id.tblrViewAllRetailers);
        tvTopFiveRetailerNotAvailable = (TextView) view.findViewById(R.id.tvTopFiveRetailerNotAvailable);


        // Both pairs of arrows go through onClick, which sets isHide before the month moves.
        imgSalesOverviewPrevious.setOnClickListener(this);
        imgSalesOverviewNext.setOnClickListener(this);

        imgProductSalesPrevious.setOnClickListener(this);
        imgProductSalesNext.setOnClickListener(this);

        // Radio changes arrive in onCheckedChanged, but only a button the user is pressing
        // triggers a trend reload.
        radGrpSalesTrendingSale.setOnCheckedChangeListener(this);

        // Skipped once setUserVisibleHint has run with a view, because that path calls apicall
        // itself.
        if (!isViewShown)
            apicall();
    }

    /**
     * Each visibility change that finds a view resets both month navigations to the current month,
     * rewrites the captions and reloads every section, whether the fragment was shown or hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppConstants.hideKeyboard(activity);
        if (getView() != null) {
            isViewShown = true;
            /***Reset all*************/

            salesOverviewFinancialMonth = AppConstants.financialMonthYear(Calendar.getInstance().get(Calendar.MONTH));
            productSalesFinancialMonth = AppConstants.financialMonthYear(Calendar.getInstance().get(Calendar.MONTH));
            tvSalesOverviewTargetMonthValue.setText(" " + activity.getResources().getString(R.string.label_for) + " " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime())) + ")");
            tvSalesOverviewTargetMonthValue_vac.setText(" " + activity.getResources().getString(R.string.label_for) + " " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime())) + ")");
            tvProductSalesMonthCaption.setText(AppConstants.getCurrentMonth(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())) + " " + activity.getResources().getString(R.string.label_sales));
            // Product navigation returns to the current month. productSalesFinancialMonth keeps
            // the limit computed from the current month.
            productSalesSelectedMonth = 0;
            calendarProductwiseSales = Calendar.getInstance();
            productSalesFinancialMonth = AppConstants.financialMonthYear(Calendar.getInstance().get(Calendar.MONTH));
            salesOverviewSelectedMonth = 0;
            // The overview offset and calendar also return to the current month.
            calendarSalesOverview = Calendar.getInstance();

            apicall();


        } else {
            // No view yet: clearing the flag lets the next prepareControls start its own load.
            isViewShown = false;
        }
    }

    /**
     * Starts the overview, product and 12-month trend requests together when a connection exists.
     * All three share the loader overlay, and only the trend callback hides it unconditionally.
     */
    private void apicall() {
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            getThisMonthSalesOverview(AppConstants.getCurrentDate());
            /** For Product wise sales */
            loadProductSales(AppConstants.getCurrentDate());
            /** For Sales trend */
            if (radGrpSalesTrendingSale != null) {
                // Programmatic check: saleRadionButtonClickAction ignores it because the button is
                // not pressed, so the explicit loadTrendingSales("12") below loads the one-year
                // data.
                radGrpSalesTrendingSale.check(R.id.radOneYear);
            }

            loadTrendingSales("12");

        } else {
            // Offline: hides the loader, writes not_available into the overview texts (2) and
            // shows the trend no-data text (10); the other codes reach the default branch of
            // resetFields.
            hideLoader();
            resetFields(2);
            resetFields(8);
            resetFields(9);
            resetFields(10);
            resetFields(11);
            resetFields(12);
            resetFields(13);
        }
    }

    /**
     * Hides the overlay on the UI thread. The catch only covers failures while posting the task,
     * such as a null activity, not exceptions thrown inside the lambda.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Works like hideLoader but acts only once isHide is true, so during the first load it is the
     * trend callback that clears the overlay.
     */
    public void hideSingleLoader() {
        try {
            activity.runOnUiThread(() -> {
                if (isHide)
                    layout_progress.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Posts the visibility change to the UI thread, so network callbacks and click handlers can
     * both call it.
     */
    private void showLoader() {
        activity.runOnUiThread(() -> {
            layout_progress.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Moves the overview one month back. With salesOverviewFinancialMonth 3, taps take the offset
     * from 0 to 1, 2 and 3; at 3 the previous arrow gets the plain icon and further taps do
     * nothing.
     */
    private void salesOverviewPrevious() {
        if (salesOverviewSelectedMonth < salesOverviewFinancialMonth) {
            showLoader();
            // Offset and calendar move together, so the calendar stays that many months before the
            // month it started in.
            salesOverviewSelectedMonth++;
            calendarSalesOverview.add(Calendar.MONTH, -1);
            // An orange icon marks an arrow that can still move; at the limit the previous arrow
            // takes the plain icon.
            if (salesOverviewSelectedMonth == salesOverviewFinancialMonth) {
                imgSalesOverviewPrevious.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous));
                imgSalesOverviewNext.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            } else {
                imgSalesOverviewPrevious.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgSalesOverviewNext.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            }
            try {
                Calendar cal = Calendar.getInstance();
                // Formats the calendar as yyyy-MM-dd and parses it back, giving a copy at midnight
                // of the same day that is used only for the captions.
                cal.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarSalesOverview.getTime())));
                tvSalesOverviewTargetMonthValue.setText(" " + activity.getResources().getString(R.string.label_for) + " " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(cal.getTime())) + ")");
                tvSalesOverviewTargetMonthValue_vac.setText(" " + activity.getResources().getString(R.string.label_for) + " " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(cal.getTime())) + ")");
                tvSalesOverviewMonthCaption.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(cal.getTime()) + " " +
                        getResources().getString(R.string.label_sales));
                // The request date keeps the day of the month. Calendar.add clamps it, so a day 31
                // moved into a 30-day month becomes day 30, and moving forward again keeps day 30.
                getThisMonthSalesOverview(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarSalesOverview.getTime()));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
                // A parse failure hides the overlay that was shown at the start of this method.
                hideLoader();
            }
        }
    }

    /**
     * Moves the overview one month forward, toward the current month. At offset 0 nothing happens,
     * and reaching 0 turns the next arrow grey.
     */
    private void salesOverviewNext() {

        if (salesOverviewSelectedMonth > 0) {
            showLoader();
            salesOverviewSelectedMonth--;
            if (salesOverviewSelectedMonth == 0) {
                imgSalesOverviewPrevious.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgSalesOverviewNext.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next_gray));
            } else {
                imgSalesOverviewPrevious.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgSalesOverviewNext.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            }
            try {
                calendarSalesOverview.add(Calendar.MONTH, +1);
                Calendar cal = Calendar.getInstance();
                cal.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarSalesOverview.getTime())));
                tvSalesOverviewTargetMonthValue.setText(" " + activity.getResources().getString(R.string.label_for) + " " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(cal.getTime())) + ")");
                tvSalesOverviewTargetMonthValue_vac.setText(" " + activity.getResources().getString(R.string.label_for) + " " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(cal.getTime())) + ")");
                tvSalesOverviewMonthCaption.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(cal.getTime()) + " " +
                        getResources().getString(R.string.label_sales));
                getThisMonthSalesOverview(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarSalesOverview.getTime()));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
                hideLoader();
            }
        }
    }

    /**
     * Fills the two overview sections from the response list. Element 0 drives the regular section
     * and element 1, when present, drives the vac section; any further elements are ignored.
     */
    private void setMonthlySalesOverview(final SaleMonthOverViewResponseRMC saleMonthOverViewResponseRMC, String finalMonth) {
        if (saleMonthOverViewResponseRMC.getList().size() > 0) {
            llMainContentsRegular.setVisibility(View.VISIBLE);
            relSalesOverviewMonthNavigator.setVisibility(View.VISIBLE);

            SaleMonthOverViewRMC monthOverView = saleMonthOverViewResponseRMC.getList().get(0);

            if(monthOverView!= null) {
                // Both values are truncated to int before the percentage is computed, so fractions
                // are dropped; 45.7 becomes 45.
                int acheived= Double.valueOf(monthOverView.getAchieved()).intValue();
                int target =  Double.valueOf(monthOverView.getTarget()).intValue();

                int acheived1 = acheived*100;
                float progress = 0;
                try {
                    // The integer division happens before the float assignment: achieved 45 and
                    // target 120 give 4500 / 120 = 37, so the bar shows 37%.
                    progress = acheived1/target;
                }catch (Exception e){
                    // A target of 0 throws ArithmeticException, and the catch recomputes with 0 /
                    // 1 so the bar shows 0%.
                    acheived1=0;
                    target=1;
                    progress = acheived1/target;
                }
                float capProgress=0;
                // Overachievement is capped: achieved 250 against target 200 gives 125, which is
                // shown as 100%.
                if(progress>100){
                     capProgress = 100;
                }else{
                    capProgress=progress;
                }

                progress_bar_achieved.setProgress((int) capProgress);

                MyLog.showLogE(TAG,"progress reg="+capProgress);
                if(tvSalesOverviewProgressBarValue!=null) {
                    tvSalesOverviewProgressBarValue.setText((int) (capProgress) + "%");
                }

            }

            // Each value is shown as returned, followed by the cum_unit suffix; a null element
            // shows not_available, and the progress block above skips it.
            tvSalesOverviewArchievedValue.setText(monthOverView != null ? String.valueOf(monthOverView.getAchieved()) + " " + activity.getResources().getString(R.string.cum_unit) : activity.getResources().getString(R.string.not_available));
            tvSalesOverviewTargetValue.setText(monthOverView != null ? String.valueOf(monthOverView.getTarget()) + " " + activity.getResources().getString(R.string.cum_unit) :
                    activity.getResources().getString(R.string.not_available));
            tvSalesOverviewOngoingValue.setText(monthOverView != null ? String.valueOf(monthOverView.getOnGoing()) + " " + activity.getResources().getString(R.string.cum_unit) : activity.getResources().getString(R.string.not_available));
            tvSalesOverviewBalanceValue.setText(monthOverView != null ? String.valueOf(monthOverView.getBalance()) + " " + activity.getResources().getString(R.string.cum_unit) : activity.getResources().getString(R.string.not_available));
            if(monthOverView!=null) {
                // Runs after the balance text has been written, because setDaysToAchieve may
                // overwrite it with not_available.
                setDaysToAchieve(finalMonth, monthOverView, tvSalesOverviewBalanceValue, tvSalesOverviewDaysArchieve);
            }

        }
        // The second element fills the vac section with the same rules as the first;
        // ll_mainContents_vac is made visible only in this branch.
        if (saleMonthOverViewResponseRMC.getList().size() > 1) {
            ll_mainContents_vac.setVisibility(View.VISIBLE);
            SaleMonthOverViewRMC monthOverViewVAC = saleMonthOverViewResponseRMC.getList().get(1);
            if(monthOverViewVAC!= null) {
                int acheived= Double.valueOf(monthOverViewVAC.getAchieved()).intValue();
                int target =  Double.valueOf(monthOverViewVAC.getTarget()).intValue();

                int acheived1 = acheived*100;
                float progress = 0;
                try {
                    // Same truncating percentage as the regular section: a target of 0 falls back
                    // to 0%.
                    progress = acheived1/target;
                }catch (Exception e){
                    acheived1=0;
                    target=1;
                    progress = acheived1/target;
                }
                float capProgress=0;
                if(progress>100){
                    capProgress = 100;
                }else{
                    capProgress=progress;
                }

                progress_bar_achieve_vac.setProgress((int) capProgress);
                MyLog.showLogE(TAG,"progress vac="+capProgress);
                if(tvSalesOverviewProgressVacBarValue!=null) {
                    tvSalesOverviewProgressVacBarValue.setText((int) (capProgress) + "%");
                }

            }
            tvSalesOverviewArchievedValue_vac.setText(monthOverViewVAC != null ? String.valueOf(monthOverViewVAC.getAchieved()) + " " + activity.getResources().getString(R.string.cum_unit) : activity.getResources().getString(R.string.not_available));
            tvSalesOverviewTargetValue_vac.setText(monthOverViewVAC != null ? String.valueOf(monthOverViewVAC.getTarget()) + " " + activity.getResources().getString(R.string.cum_unit) :
                    activity.getResources().getString(R.string.not_available));
            tvSalesOverviewOngoingValue_vac.setText(monthOverViewVAC != null ? String.valueOf(monthOverViewVAC.getOnGoing()) + " " + activity.getResources().getString(R.string.cum_unit) : activity.getResources().getString(R.string.not_available));
            tvSalesOverviewBalanceValue_vac.setText(monthOverViewVAC != null ? String.valueOf(monthOverViewVAC.getBalance()) + " " + activity.getResources().getString(R.string.cum_unit) : activity.getResources().getString(R.string.not_available));
            if(monthOverViewVAC!=null) {
                setDaysToAchieve(finalMonth, monthOverViewVAC, tvSalesOverviewBalanceValue_vac, tvSalesOverviewDaysArchieve_vac);
            }
        }
    }

    /**
     * The days-to-achieve text is filled only when finalMonth parses as today's date, and then the
     * balance decides the final visibility. The two TextView parameters shadow the fields of the
     * same name, so this one method serves both sections.
     */
    private void setDaysToAchieve(String finalMonth, SaleMonthOverViewRMC monthOverView, TextView tvSalesOverviewBalanceValue, TextView tvSalesOverviewDaysArchieve) {
        try {
            // finalMonth is read as yyyy-MM-dd. A month reached with the arrows is not today's
            // date, so its days text is cleared.
            if (DateUtils.isToday(new SimpleDateFormat("yyyy-MM-dd").parse(finalMonth).getTime())) {
                tvSalesOverviewDaysArchieve.setVisibility(View.VISIBLE);
                tvSalesOverviewDaysArchieve.setText("(" + monthOverView.getDaysToAchive()+" "
                        + activity.getResources().getString(R.string.label_dayof_month));

            } else {
                tvSalesOverviewDaysArchieve.setText("");
                tvSalesOverviewDaysArchieve.setVisibility(View.GONE);
            }

            // This check runs last and overrides the visibility set above. A positive balance
            // shows the days view even when its text was cleared, while a balance of zero or below
            // replaces the balance text with not_available and hides the days view.
            if (Double.valueOf(monthOverView.getBalance()) > 0) {
                tvSalesOverviewDaysArchieve.setVisibility(View.VISIBLE);
            } else {
                tvSalesOverviewBalanceValue.setText(activity.getResources().getString(R.string.not_available));
                tvSalesOverviewDaysArchieve.setVisibility(View.GONE);
            }
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Bounded navigation for the product list, working like the overview's: the offset climbs to
     * productSalesFinancialMonth and the product request is repeated for the shifted date.
     */
    private void productSalesPrevious()
    {
        if (productSalesSelectedMonth < productSalesFinancialMonth) {
            showLoader();
            productSalesSelectedMonth++;
            calendarProductwiseSales.add(Calendar.MONTH, -1);
            if (productSalesSelectedMonth == productSalesFinancialMonth) {
                imgProductSalesPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous));
                imgProductSalesNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            } else {
                imgProductSalesPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgProductSalesNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            }
            try {
                Calendar cal = Calendar.getInstance();
                cal.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarProductwiseSales.getTime())));
                tvProductSalesMonthCaption.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(cal.getTime()) + " " +
                        activity.getResources().getString(R.string.label_sales));
                // Only the product section reloads. Its response hides the overlay through
                // hideSingleLoader, which acts because onClick has already set isHide.
                loadProductSales(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarProductwiseSales.getTime()));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Moves the product month one step toward the current month; it has no effect at offset 0.
     */
    private void productSalesNext() {
        if (productSalesSelectedMonth > 0) {
            showLoader();
            productSalesSelectedMonth--;
            // Back at the current month, the next arrow turns grey.
            if (productSalesSelectedMonth == 0) {
                imgProductSalesPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgProductSalesNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next_gray));
            } else {
                imgProductSalesPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgProductSalesNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            }
            try {
                calendarProductwiseSales.add(Calendar.MONTH, +1);
                Calendar cal = Calendar.getInstance();
                cal.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarProductwiseSales.getTime())));
                tvProductSalesMonthCaption.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(cal.getTime()) + " " +
                        activity.getResources().getString(R.string.label_sales));
                loadProductSales(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarProductwiseSales.getTime()));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Sorts TopBuyers by total quantity, largest first, comparing the values as Integer;
     * quantities 5, 12 and 8 come out as 12, 8, 5.
     */
    public Comparator<TopBuyers> quantitySort = (o1, o2) -> Integer.valueOf(o2.getTotalQuantity()).compareTo(Integer.valueOf(o1.getTotalQuantity()));

    /**
     * Requests the overview for finalMonth, a yyyy-MM-dd date, sending a bearer token and the
     * selected member code read from preferences. The callback shows and fills regular_overview,
     * or hides it.
     */
    private void getThisMonthSalesOverview(String finalMonth) {
        if (AppConstants.isConnectionAlive(activity)) {

            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            String code = preferences.getSapCodeSelectedMemberType("");
            Call<SaleMonthOverViewResponseRMC> call = apiInterface.getMonthSalesOverviewRMC("Bearer " + preferences.getAccessToken(), code, finalMonth);
            call.enqueue(new Callback<SaleMonthOverViewResponseRMC>() {
                @Override
                public void onResponse(Call<SaleMonthOverViewResponseRMC> call, final Response<SaleMonthOverViewResponseRMC> response) {

                    // Called before the status check so that every response path can hide the
                    // overlay, subject to isHide.
                    hideSingleLoader();
                    // Only status 200 is handled; any other code leaves the section as it was,
                    // apart from the loader.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            SaleMonthOverViewResponseRMC saleMonthOverViewResponse = response.body();
                            // An empty or absent list hides the whole overview instead of showing
                            // empty values.
                            if (saleMonthOverViewResponse != null && saleMonthOverViewResponse.getList() != null && saleMonthOverViewResponse.getList().size() > 0) {
                                regular_overview.setVisibility(View.VISIBLE);
                                setMonthlySalesOverview(saleMonthOverViewResponse, finalMonth);
                            } else {
                                regular_overview.setVisibility(View.GONE);
                            }
                        } else {
                            regular_overview.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SaleMonthOverViewResponseRMC> call, Throwable t) {
                    MyLog.showLogE("", t.getMessage());

                    // On a network failure the overview is hidden, so the values of the previous
                    // month are not left on screen.
                    hideSingleLoader();
                    regular_overview.setVisibility(View.GONE);
                }
            });
        } else {
            // Offline: a toast is shown instead of a request, and the overlay is removed.
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Requests product-wise sales for finalMonth in the same way as the overview and binds the
     * list into the product RecyclerView. A non-200 code, an empty or absent list, or a network
     * failure hides layoutProduct.
     */
    private void loadProductSales(String finalMonth) {
        if (AppConstants.isConnectionAlive(activity)) {

            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            String code = preferences.getSapCodeSelectedMemberType("");
            Call<ProductWiseSalesResponseRMC> call = apiInterface.fetchProductWiseSalesRMC("Bearer " + preferences.getAccessToken(), code, finalMonth);
            call.enqueue(new Callback<ProductWiseSalesResponseRMC>() {
                @Override
                public void onResponse(Call<ProductWiseSalesResponseRMC> call, final Response<ProductWiseSalesResponseRMC> response) {
                    hideSingleLoader();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            ProductWiseSalesResponseRMC productWiseSalesResponse = response.body();
                            if (productWiseSalesResponse != null && productWiseSalesResponse.getList() != null && productWiseSalesResponse.getList().size() > 0) {

                                layoutProduct.setVisibility(View.VISIBLE);
                                bindProducts(productWiseSalesResponse.getList());

                            } else {

                                layoutProduct.setVisibility(View.GONE);
                            }
                        }
                        else
                        {

                            layoutProduct.setVisibility(View.GONE);
                        }
                    } else {

                        layoutProduct.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ProductWiseSalesResponseRMC> call, Throwable t) {
                    MyLog.showLogE("", t.getMessage());
                    hideSingleLoader();

                    layoutProduct.setVisibility(View.GONE);
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Requests trend data for a month count given as text: "1", "3", "6", "9" or "12" from the
     * radio buttons. The result goes to refreshTrendingSale, and failures show the no-data text
     * through resetFields(10).
     */
    private void loadTrendingSales(String month) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                // Shows the overlay itself, because radio changes call this method directly rather
                // than through apicall.
                showLoader();

                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                String code = preferences.getSapCodeSelectedMemberType("");
                Call<StackedChartResponse> call = apiInterface.fetchTrendingSalesRMC("Bearer " + preferences.getAccessToken(), code, month);
                call.enqueue(new Callback<StackedChartResponse>() {
                    @Override
                    public void onResponse(Call<StackedChartResponse> call, final Response<StackedChartResponse> response) {
                        // Hides the overlay on every response, unlike the other two callbacks, so
                        // on the first load it is this response that clears the loader.
                        hideLoader();
                        if (response.code() == 200) {
                            StackedChartResponse stackedChartResponse = response.body();
                            if (stackedChartResponse != null) {
                                // The chart is shown before it is refreshed, so a refresh that
                                // finds no data can switch back to the no-data text.
                                tvSalesTrendNoDataAvailable.setVisibility(View.GONE);
                                barChartSalesTrends.setVisibility(View.VISIBLE);
                                chartSideHeader.setVisibility(View.VISIBLE);
                                try {
                                    // If the resource lookup fails, the header falls back to the
                                    // fixed text "MT".
                                    chartSideHeader.setText(activity.getResources().getString(R.string.label_cum_value));
                                } catch (Exception e) {
                                    chartSideHeader.setText("MT");
                                    e.printStackTrace();
                                }
                                refreshTrendingSale(stackedChartResponse);
                            } else {
                                resetFields(10);
                            }
                        } else {
                            // Non-200 codes switch to the no-data state and pass the status code,
                            // plus any response message, to AppConstants.showError.
                            resetFields(10);
                            String message = response.body() != null && response.body().getResponseMessage() != null ? response.body().getResponseMessage() : null;
                            AppConstants.showError(activity, response.code(), message);
                        }
                    }

                    @Override
                    public void onFailure(Call<StackedChartResponse> call, Throwable t) {
                        MyLog.showLogE("", t.getMessage());
                        resetFields(10);
                        hideLoader();
                    }
                });
            } else {
                hideLoader();
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));

            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Sales trend
     **/
    private void refreshTrendingSale(StackedChartResponse stackedChartResponse) {
        // Builds a grouped bar chart in which each x position pairs a stacked bar of per-grade
        // quantities with an invisible zero bar, then sets up the axes, legend and height. When no
        // group has grade data, or any exception occurs, the chart gives way to the no-data text.
        try {
            BarDataSet barDataSet1, barDataSet2;
            List<BarEntry> yEntryData1InfluencerSale = new ArrayList<>();
            List<BarEntry> yEntryDataQulitity = new ArrayList<>();
            List<String> xEntry = new ArrayList<>();
            List<AxesValue> listGroupAndSales = stackedChartResponse.getList();
            boolean isDatAvailable = false;
            /** For xAxes label */
            for (int i = 0; i < listGroupAndSales.size(); i++) {
                // One stack per group, with one slot per grade in that group's order; a quantity
                // of zero or below leaves its slot at 0, so negative values never enter a stack.
                float[] quantity = new float[listGroupAndSales.get(i).getY().size()];
                for (int j = 0; j < listGroupAndSales.get(i).getY().size(); j++) {
                    if(listGroupAndSales.get(i).getY().get(j).getQty()>0){
                        quantity[j] = listGroupAndSales.get(i).getY().get(j).getQty();
                    }
                    // This flag is not reset per group: it ends true when any group has at least
                    // one grade.
                    isDatAvailable = true;
                }
                xEntry.add(listGroupAndSales.get(i).getX());
                yEntryData1InfluencerSale.add(new BarEntry(i, quantity));
                // The second data set holds a two-part zero bar at every x, so groupBars has two
                // sets to place side by side.
                yEntryDataQulitity.add(new BarEntry(i, new float[]{0f, 0f}));
            }
            if(isDatAvailable){
                AxesValue axesValue1 = stackedChartResponse.getList().get(0);
                // Colours are taken by grade index from the first group only, and colour i applies
                // to slot i of every stack. Slots beyond the length of the colr_graph_y_axis array
                // keep 0, which as an ARGB int is fully transparent.
                int[] chartColor = new int[axesValue1.getY().size()];
                int[] graphColors = activity.getResources().getIntArray(R.array.colr_graph_y_axis);
                int colorSize=axesValue1.getY().size();
                for (int p = 0; p < axesValue1.getY().size(); p++) {
                    if (p < graphColors.length)
                    chartColor[p] = graphColors[p];
                }

                barDataSet1 = new BarDataSet(yEntryData1InfluencerSale, "");
                barDataSet1.setColors(chartColor);
                // These data set labels do not appear, because setCustom below replaces the legend
                // entries.
                barDataSet1.setLabel("2016");
                barDataSet1.setDrawIcons(false);
                barDataSet1.setDrawValues(false);

                /** Only for blank bar */
                barDataSet2 = new BarDataSet(yEntryDataQulitity, "");
                barDataSet2.setLabel("2017");
                barDataSet2.setColors(new int[]{Color.TRANSPARENT, Color.TRANSPARENT});
                barDataSet2.setDrawIcons(false);
                barDataSet2.setDrawValues(false);
                BarData barDatas = new BarData(barDataSet1, barDataSet2);
                barChartSalesTrends.getDescription().setEnabled(false);
                barChartSalesTrends.getDescription().setTextSize(0f);
                barDatas.setValueFormatter(new LargeValueFormatter());

                barChartSalesTrends.setData(barDatas);

                // Each group must span one x unit: groupSpace + 2 × (barWidth + barSpace) = 0.56 +
                // 2 × (0.15 + 0.07) = 1.0, which keeps groups aligned with the labels at integer
                // positions.
                barChartSalesTrends.getBarData().setBarWidth(0.15f);
                barChartSalesTrends.getXAxis().setAxisMinimum(-0.40f);
                barChartSalesTrends.getXAxis().setAxisMaximum(xEntry.size());
                // groupBars reads the bar width from the data, so it must run after setData and
                // setBarWidth; it lays out the groups starting at x = 0.
                barChartSalesTrends.groupBars(0.00f, 0.56f, 0.07f);
                barChartSalesTrends.getData().setHighlightEnabled(false);

                // Negative top and bottom offsets pull the plot area closer to the chart's edges.
                barChartSalesTrends.setExtraOffsets(0f, -25f, 0f, -15f);
                barChartSalesTrends.invalidate();


                Legend l = barChartSalesTrends.getLegend();
                l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                l.setDrawInside(false);
                l.setWordWrapEnabled(true);
                List<LegendEntry> entries = new ArrayList<>();
                AxesValue axesValue = stackedChartResponse.getList().get(0);
                for (int i = 0; i < axesValue.getY().size(); i++) {
                    // One circle per grade of the first group, coloured with the same chartColor
                    // slot as that grade's stack segment.
                    LegendEntry entry = new LegendEntry(axesValue.getY().get(i).getGrade(), Legend.LegendForm.CIRCLE, 8f, 8f, null, chartColor[i]);
                    entries.add(entry);
                }

                l.setYOffset(1);
                l.setXOffset(1);
                l.setTextSize(9f);
                l.setXEntrySpace(5);
                l.setCustom(entries);
                XAxis xAxis = barChartSalesTrends.getXAxis();
                xAxis.setGranularity(1f);
                xAxis.setGranularityEnabled(true);
                // Centred labels sit in the middle of each one-unit group rather than at its left
                // edge.
                xAxis.setCenterAxisLabels(true);
                xAxis.setDrawGridLines(false);
                xAxis.setTextSize(9f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(xEntry));
                xAxis.setYOffset(10);

                // With 12 or more groups the axis gets 14 labels and a maximum of 14. With fewer,
                // it gets one label per group and a maximum equal to the count, so 6 groups get a
                // maximum of 6.
                if (listGroupAndSales.size() >= 12) {
                    try {
                        xAxis.setLabelCount(14);
                        xAxis.mAxisMaximum = 14f;

                    } catch (Exception e) {
                        xAxis.setLabelCount(listGroupAndSales.size());
                        xAxis.mAxisMaximum = listGroupAndSales.size();
                    }

                } else {
                    xAxis.setLabelCount(listGroupAndSales.size());
                    xAxis.mAxisMaximum = listGroupAndSales.size();
                }
                xAxis.setCenterAxisLabels(true);
                xAxis.setAvoidFirstLastClipping(true);
                xAxis.setXOffset(10);
                xAxis.setLabelRotationAngle(-90);

                // The visible range is fixed at the larger of 12 and the group count, so 6 groups
                // still sit in a 12-unit window, while all 15 of 15 groups are shown.
                barChartSalesTrends.setVisibleXRangeMaximum(xEntry.size() > 12 ? xEntry.size() : 12);
                barChartSalesTrends.setVisibleXRangeMinimum(xEntry.size() > 12 ? xEntry.size() : 12);
                // Drag and scale are switched on, but setTouchEnabled(false) further down turns
                // off all touch gestures on the chart.
                barChartSalesTrends.setDragEnabled(true);
                barChartSalesTrends.getAxisRight().setEnabled(false);
                barChartSalesTrends.setScaleEnabled(true);
                YAxis leftAxis = barChartSalesTrends.getAxisLeft();
                // The left axis starts at 0 and labels its values with one decimal; the right axis
                // is disabled.
                leftAxis.setValueFormatter(new DefaultAxisValueFormatter(1));

                leftAxis.setDrawGridLines(false);
                leftAxis.setAxisMinimum(0f);
                leftAxis.setXOffset(10);
                leftAxis.setYOffset(0);
                barChartSalesTrends.setData(barDatas);
                barChartSalesTrends.setTouchEnabled(false);

                // Chart height grows with the number of grades shown
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
// Height follows the grade count of the first group. Fewer than 10 grades give 40 percent of the
// screen height; the bands between 10 and 20, 20 and 30, 30 and 40, 40 and 50, and 50 and 60 give
// 50 to 90 percent; more than 60 gives the full height. Each band uses the full screen width, so
// 25 grades on a 2000-pixel-tall screen give 1200 pixels.
if(colorSize<10){
    int width = displayMetrics.widthPixels;
    int height = (int) (displayMetrics.heightPixels * 0.4);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
barChartSalesTrends.setLayoutParams(layoutParams);
}else if(colorSize>10 && colorSize<20){
    int width = displayMetrics.widthPixels;
    int height = (int) (displayMetrics.heightPixels * 0.5);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
    barChartSalesTrends.setLayoutParams(layoutParams);
}else if(colorSize>20 && colorSize<30){
    int width = displayMetrics.widthPixels;
    int height = (int) (displayMetrics.heightPixels * 0.6);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
    barChartSalesTrends.setLayoutParams(layoutParams);
}else if(colorSize>30 && colorSize<40){
    int width = displayMetrics.widthPixels;
    int height = (int) (displayMetrics.heightPixels * 0.7);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
    barChartSalesTrends.setLayoutParams(layoutParams);
}else if(colorSize>40 && colorSize<50){
    int width = displayMetrics.widthPixels;
    int height = (int) (displayMetrics.heightPixels * 0.8);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
    barChartSalesTrends.setLayoutParams(layoutParams);
}else if(colorSize>50 && colorSize<60){
    int width = displayMetrics.widthPixels;
    int height = (int) (displayMetrics.heightPixels * 0.9);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
    barChartSalesTrends.setLayoutParams(layoutParams);
}else if(colorSize>60){
    int width = displayMetrics.widthPixels;
    int height = displayMetrics.heightPixels;
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
    barChartSalesTrends.setLayoutParams(layoutParams);
}
            } else {
                // isDatAvailable is false only when no group lists a grade, so the chart is
                // replaced by the no-data text.
                resetFields(10);
            }
        } catch (Exception e) {
            // Any exception while building the chart, such as a null list in the response, also
            // falls back to the no-data text.
            MyLog.showLogE("error", e.getMessage());
            resetFields(10);
        }
    }


    /**
     * For dealer leads
     **/
    private void selectPreviousMonthLeads() {
        // Moves the leads offset and calendar one month back while the offset is below
        // leadsFinancialMonth.
        if (leadsSelectedMonth < leadsFinancialMonth) {
            showLoader();
            leadsSelectedMonth++;
            calendarDealerLeadsSales.add(Calendar.MONTH, -1);

            try {
                Calendar cal = Calendar.getInstance();
                cal.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarDealerLeadsSales.getTime())));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    private void selectNextMonthLeads() {
        // Moves the leads offset and calendar one month forward while the offset is above 0.
        if (leadsSelectedMonth > 0) {
            leadsSelectedMonth--;
            try {
                calendarDealerLeadsSales.add(Calendar.MONTH, +1);
                Calendar cal = Calendar.getInstance();
                cal.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarDealerLeadsSales.getTime())));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Opens the top-buyers list in containerSales, passing listType to it as a string argument.
     */
    public void showTopBuyers(int listType) {
        TopBuyersListFragment topBuyerDetailsListFragment = TopBuyersListFragment.getInstance(listType + "");
        AppConstants.addNestedChildFragment(SalesDetailRMCFragment.this.getParentFragmentManager(), R.id.containerSales, topBuyerDetailsListFragment, "FRAGMENT_TOP_BUYERS_LIST", "FRAGMENT_TOP_BUYERS_LIST");
    }

    /**
     * Every click first sets isHide, so hideSingleLoader clears the overlay shown for the next
     * request when its response arrives.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        isHide=true;
        switch (view.getId()) {
            // Opens the report screen in containerSales under the same tag that the SalesReports
            // start-up path in prepareControls uses.
            case R.id.btnViewReport:
                AppConstants.addNestedChildFragment(this.getParentFragmentManager(), R.id.containerSales,
                        SalesOverviewRmcReportFragment.getInstance("Sales"), "FRAGMENT_SALES_OVERVIEW_REPORT", "FRAGMENT_SALES_OVERVIEW_REPORT");

                break;

            case R.id.imgSalesOverviewNext:
                salesOverviewNext();
                break;

            case R.id.imgSalesOverviewPrevious:
                salesOverviewPrevious();
                break;
            case R.id.imgProductSalesNext:
                productSalesNext();
                break;
            case R.id.imgProductSalesPrevious:
                productSalesPrevious();
                break;
            // These entries cast the fragment at adapter position 4 to
            // MoreDashboardContainerFragment, name the screen it should open, then select tab 4; a
            // different fragment at that position throws ClassCastException.
            case R.id.tblrViewAllRetailers:

                ((MoreDashboardContainerFragment) activity.adapter.getItem(4)).jumpToFragment("MyNetworkRetailer");
                activity.tabLayout.getTabAt(4).select();
                break;
            case R.id.tblrViewAllInfluencers:
                ((MoreDashboardContainerFragment) activity.adapter.getItem(4)).jumpToFragment("MyNetworkInfluencer");
                activity.tabLayout.getTabAt(4).select();
                break;
            case R.id.relDirectToIhbValueEntry:
                ((MoreDashboardContainerFragment) activity.adapter.getItem(4)).jumpToFragment("AddIhbValueEntrySalesDetail");
                activity.tabLayout.getTabAt(4).select();
                break;
            case R.id.imageView_leads_previous:
                selectPreviousMonthLeads();
                break;
            case R.id.imageView_leads_next:
                selectNextMonthLeads();
                break;
        }
    }

    /**
     * Maps each trend radio button to a month count and passes it to saleRadionButtonClickAction;
     * other ids are ignored.
     */
    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        MyLog.showLogE(TAG, "onCheckedChanged=" + checkedId);
        // Set for every change this listener receives, pressed or not, so later overview and
        // product responses also hide the overlay.
        isHide=true;
        switch (checkedId) {

            case R.id.radNineMonths:
                saleRadionButtonClickAction(checkedId, R.id.radNineMonths, "9");
                break;
            case R.id.radOneMonth:
                saleRadionButtonClickAction(checkedId, R.id.radOneMonth, "1");
                break;
            case R.id.radOneYear:
                saleRadionButtonClickAction(checkedId, R.id.radOneYear, "12");
                break;
            case R.id.radSixMonths:
                saleRadionButtonClickAction(checkedId, R.id.radSixMonths, "6");
                break;
            case R.id.radThreeMonths:
                saleRadionButtonClickAction(checkedId, R.id.radThreeMonths, "3");
                break;
        }
    }

    /**
     * Reloads the trend only while the radio button rid is being pressed, which filters out
     * programmatic checks such as the one in apicall; checkedId is used only for logging.
     */
    private void saleRadionButtonClickAction(int checkedId, int rid, String month) {
        if (view != null && ((RadioButton) view.findViewById(rid)).isPressed()) {
            isHide=true;
            MyLog.showLogE(TAG, "onCheckedChanged isPressed=" + checkedId);
            loadTrendingSales(month);
        }
    }

    /**
     * Builds a new adapter and LinearLayoutManager on every call, so each month's list replaces
     * the previous one; a null list leaves the old adapter in place.
     */
    private void bindProducts(List<ProductWiseSaleInfoRMC> list)
    {
        if (list != null) {
            productwiseSalesAdapter = new ProductWiseSaleRMCAdapter(activity);
            recyclview_productwise_sale_rmc.setLayoutManager(new LinearLayoutManager(getActivity()));
            productwiseSalesAdapter.setDataSet(list);
            recyclview_productwise_sale_rmc.setAdapter(productwiseSalesAdapter);
        }
    }

    // 2: sales overview, 10: sales trend; other window types need no reset
    public void resetFields(int windowType) {
        // Case 2 writes not_available into the regular overview values and both target-month
        // captions.
        switch (windowType) {
            case 2:
                tvSalesOverviewArchievedValue.setText(activity.getResources().getString(R.string.not_available));
                tvSalesOverviewTargetValue.setText(activity.getResources().getString(R.string.not_available));
                tvSalesOverviewTargetMonthValue.setText(activity.getResources().getString(R.string.not_available));
                tvSalesOverviewTargetMonthValue_vac.setText(activity.getResources().getString(R.string.not_available));
                tvSalesOverviewOngoingValue.setText(activity.getResources().getString(R.string.not_available));
                tvSalesOverviewBalanceValue.setText(activity.getResources().getString(R.string.not_available));
                tvSalesOverviewDaysArchieve.setText(activity.getResources().getString(R.string.not_available));
                break;
            case 10:
                // Case 10 replaces the chart and its side header with the no-data text;
                // loadTrendingSales reverses this before it refreshes the chart.
                tvSalesTrendNoDataAvailable.setVisibility(View.VISIBLE);
                barChartSalesTrends.setVisibility(View.GONE);
                chartSideHeader.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }





    /**
     * Callback carrying a single product id. The mProductSelectLister instance below implements it
     * with an empty body, so calling it has no effect.
     */
    public interface OnProductSelectedListener {
        void onProductItemSelected(int id);
    }

    OnProductSelectedListener mProductSelectLister = new OnProductSelectedListener() {
        @Override
        public void onProductItemSelected(int id) {
        }
    };
}
