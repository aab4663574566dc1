/*
 * Fills one dashboard screen with a dealer's sales data: a monthly target arc, a product-wise tile
 * grid with a detail card, a network sales pie, two stacked trend bar charts, lead counts, and top
 * retailer and influencer lists. prepareControls binds every view and, through apicall, starts one
 * asynchronous request per card: Retrofit for most cards and an AppSync GraphQL query for leads.
 * Each callback either refreshes its card or calls resetFields with that card's code to show a
 * not-available state. Month cards step through months with a counter of months back from today,
 * moved in step with a Calendar and capped by a limit from AppConstants.financialMonthYear. The
 * shared overlay layout_progress is hidden by hideLoader only after both the overview and network
 * callbacks have set isFirst and isSecond, or by hideSingleLoader once a click or radio change has
 * set isHide.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetLeadCountQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;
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
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ProductwiseSalesAdapter;
import com.ralsazo.oua.adapters.TopBuyersAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.AxesValue;
import com.ralsazo.oua.models.ProductNetworkSale;
import com.ralsazo.oua.models.ProductWiseSaleInfo;
import com.ralsazo.oua.models.ProductWiseSalesResponse;
import com.ralsazo.oua.models.SalesOverviewMonthWiseResponse;
import com.ralsazo.oua.models.StackedChartResponse;
import com.ralsazo.oua.models.TopBuyers;
import com.ralsazo.oua.models.TopBuyersResponse;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Acts as its own click listener and radio-group listener. Every arrow, row and button registered
 * in prepareControls routes into onClick, and both trend radio groups route into onCheckedChanged,
 * each of which switches on the view or checked id.
 */
public class SalesDetailFragment extends UtclBaseFragment implements View.OnClickListener, RadioGroupPlus.OnCheckedChangeListener {

    private static final String TAG = "SalesFragment";
    TextView tvProductName, tvProductDetailQty, tvBudgetValueMonthly, tvBudgetValueYearly, tvActualValueMonthly,
            tvActualValueYearly, tvPercentValueMonthly, tvPercentValueYearly, tvProductDetailRs, tvProductDetailMT,
            tvBudgetValueYearlyRsUnit, tvBudgetValueYearlyUnit, tvBudgetValueMonthlyRsUnit, tvBudgetValueMonthlyUnit,
            tvActualValueMonthlyRsUnit, tvActualValueMonthlyUnit, tvActualValueYearlyRsUnit, tvActualValueYearlyUnit;
    /*
     * Side headers of the trend charts
     * */
    TextView chartSideHeader, chartSideHeaderInfluencer;
    CardView cardViewProductSales, cardViewProductSalesDetails;
    /*
    * Controls for Product Sales Start
    * */
    RecyclerView recylerView;
    /*
    *  Controls for Product Sales End
    * */
    ImageView imgViewProductDetails;
    /**
     * Image inside layout_progress that receives the utcl_loader drawable through Glide while
     * requests run.
     */
    private ImageView ivProgress;
    /*
     * Controls for Sales Overview Start
     * */
    private int salesOverviewFinancialMonth = 0;
    /**
     * Number of months the overview card is stepped back from the current month, with 0 meaning
     * the current month. salesOverviewPrevious raises it only while it is below
     * salesOverviewFinancialMonth, and salesOverviewNext lowers it only while it is above 0, so it
     * stays in 0..salesOverviewFinancialMonth while calendarSalesOverview moves one month per step
     * with it.
     */
    private int salesOverviewSelectedMonth = 0;
    private TextView textView_last_updated, tvSalesOverviewMonthCaption, tvSalesOverviewArchievedValue,
            tvSalesOverviewTargetValue, tvSalesOverviewTargetMonthValue, tvSalesOverviewOngoingValue,
            tvSalesOverviewBalanceValue, tvSalesOverviewBalanceUnit, tvSalesOverviewDaysArchieve;
    private ImageView imgSalesOverviewPrevious, imgSalesOverviewNext;
    /* Calendar instances which are used to store month value */
    private Calendar calendarSalesOverview = Calendar.getInstance();
    /*
     * Controls for Sales Overview End
     * */
    /*
     * Controls for Network Sales Report
     * */
    private LinearLayout lrInfluencerOffTake;
    private TableRow tblrViewAllRetailers, tblrViewAllInfluencers;
    private TextView tvNetworkTotal, tvSelfTarget, tvSelfTargetUnit, tvRetailerTarget, tvRetailerTargetUnit;
    private TextView tvInfluencerQty, tvOffTakeValue, tvNetworkSalesMonthCaption, textView_sales_month;
    private ImageView imgNetworkSalesPrevious, imgNetworkSalesNext;
    /*
     * Controls for Network Sales Report End
     * */
    private TextView tvSalesTrendNoDataAvailable, tvTopFiveRetailerNotAvailable, tvTopFiveInfluencerNotAvailable, tvInfluencerSalesTrendNoDataAvailable;
    /* AD Dealer Controls */
    private Button btnViewReport;
    private LinearLayout layoutProduct, layout_addealer, layout_retailer;
    private TableRow tab_adretailer, table_retailer;
    private TextView tvAdRetailerTarget, tvAdRetailerTargetUnit;
    private ImageView imgProductSalesNext, imgProductSalesPrevious;
    private RadioGroupPlus radGrpInfluencerTrendingSale;
    private BarChart barChartInfluencers;
    //Controls for Product Sales
    private TextView tvProductSalesMonthCaption;
    private RadioButton radOneMonth;
    /**
     * Set true by setUserVisibleHint once the view exists and that call has loaded the data
     * itself, so prepareControls skips its own apicall and a recreated view does not load twice. A
     * hint arriving before the view exists sets it false.
     */
    private boolean isViewShown = false;
    private Calendar calendarProductwiseSales = Calendar.getInstance();
    /**
     * Upper bound for productSalesSelectedMonth, taken from AppConstants.financialMonthYear of the
     * current calendar month; prepareControls and setUserVisibleHint both recompute it.
     */
    private int productSalesFinancialMonth = 0;
    /**
     * Replaced by bindProducts on each non-empty product response. mProductSelectLister reads this
     * field at tap time, so a grid tap resolves its index against whichever adapter is currently
     * set on recylerView.
     */
    private ProductwiseSalesAdapter productwiseSalesAdapter;
    private TextView textView_no_data;
    /**
     * Handed to every ProductwiseSalesAdapter. On a tap it fetches the item at the given index
     * from the current adapter and opens the detail card, and it does nothing if no adapter
     * exists.
     */
    OnProductSelectedListener mProductSelectLister = new OnProductSelectedListener() {
        @Override
        public void onProductItemSelected(int index) {
            if (productwiseSalesAdapter != null) {
                openProductDetails(productwiseSalesAdapter.getItem(index));
            }
        }
    };
    private ImageButton imgBtnClose;
    private View view;
    private RelativeLayout layout_progress;
    /*
     * Controls for Top Buyers Report
     * */
    private RecyclerView recylerViewTopRetailers, recylerViewTopInfluencers;
    /**
     * Host activity cast in onAttach. Every resource lookup, toast, runOnUiThread call and tab
     * switch in this class goes through it, so it must be set before prepareControls runs.
     */
    private ContainerActivity activity;
    private AppSharedPreferences preferences;

    //Controls for Leads summary
    private TextView textView_leads_month, textView_ultraTech_count, textView_label_ihb_value_plus_value, textView_label_lead_potential_value;
    private Calendar calendarNetworkSales = Calendar.getInstance();
    /**
     * Bound for networkSalesSelectedMonth, computed from AppConstants.financialMonthYear of the
     * current month.
     */
    private int networkSalesFinancialMonth = 0;
    private RadioGroupPlus radGrpSalesTrendingSale;
    private BarChart barChartSalesTrends;
    private ImageButton imageView_leads_next, imageView_leads_previous;
    private RelativeLayout relDirectToIhbValueEntry;
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Last non-null lead count received by the AppSync callback. setLeadsCount reads its three
     * values, so it must be assigned before that call.
     */
    private GetLeadCountQuery.GetLeadCount getLeadCount;
    private static int networkSalesSelectedMonth;
    private static int productSalesSelectedMonth;
    private static int leadsSelectedMonth;
    private Calendar calendarDealerLeadsSales = Calendar.getInstance();
    private int leadsFinancialMonth;
    /**
     * Query built by getLeadsCount with no sap code or date set; the callback uses it as the key
     * when writing received data into the AppSync store.
     */
    private GetLeadCountQuery getLeadCountQuery;
    /**
     * Flags that gate hideLoader. loadMonthlySalesOverview sets isFirst and loadNetworkSales sets
     * isSecond in every outcome (response, failure or offline), and the overlay is hidden only
     * once both are true. Nothing in this class sets them back to false.
     */
    private Boolean isFirst = false, isSecond = false;
    /**
     * Gate for hideSingleLoader. onClick and onCheckedChanged set it true, so the product-sales
     * and lead callbacks hide the overlay only after a user click or a radio change, including one
     * fired by the check() calls in apicall.
     */
    private Boolean isHide = false;
    /**
     * Four-column vertical grid for the product tiles. It is created once in prepareControls and
     * kept when bindProducts swaps adapters.
     */
    private GridLayoutManager mLayoutManager;

    /* Sorts top buyers by total quantity, highest first */
    public Comparator<TopBuyers> quantitySort = (s1, s2) -> Integer.valueOf(s2.getTotalQuantity()).compareTo(Integer.valueOf(s1.getTotalQuantity()));

    public SalesDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Casts the host to ContainerActivity at attach time, so hosting this fragment in any other
     * activity throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    /**
     * Factory that stores availableData in the arguments for prepareControls to read. The value
     * SalesReports, in any letter case, makes prepareControls add a SalesOverviewReportFragment
     * into R.id.containerSales.
     */
    public static SalesDetailFragment getInstance(String availableData) {
        SalesDetailFragment salesFragment = new SalesDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        salesFragment.setArguments(bundle);
        return salesFragment;
    }

    /**
     * The inflated layout is kept in the view field because prepareControls and the refresh
     * methods look up their views from it; prepareControls must therefore run after inflation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_sales_detail, container, false);
        prepareControls(getArguments());
        return view;
    }

    /**
     * Prepare view controls
     *
     * @param args contain information from previous screen
     */
    public void prepareControls(Bundle args) {
        // Built from activity, which onAttach has already set. The sap code and access token read
        // from it are sent with every request in this class.
        preferences = new AppSharedPreferences(activity);
        AppConstants.hideKeyboard(activity);
        //initiate the service
        if (mAWSAppSyncClient == null) {
            // The AppSync client is created once per fragment instance and reused by getLeadsCount
            // and by the store write in the lead callback.
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        /* Check argument values are containing in the bundle */
        if (args != null && args.containsKey("availableData")) {
            // Reached only when the key exists. A SalesReports value also dismisses the global
            // loader before the nested report fragment is added over this screen.
            if (args.getString("availableData").equalsIgnoreCase("SalesReports")) {
                AppConstants.dismissLoader(activity);
                SalesOverviewReportFragment salesOverviewReportFragment;
                salesOverviewReportFragment = SalesOverviewReportFragment.getInstance("Home");
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.containerSales, salesOverviewReportFragment, "FRAGMENT_SALES_OVERVIEW_REPORT", "FRAGMENT_SALES_OVERVIEW_REPORT");
            }
        }
        // networkSalesSelectedMonth, productSalesSelectedMonth and leadsSelectedMonth are static,
        // so every instance shares them. They are cleared here so a new instance does not start on
        // a month left by an earlier one; each calendar is replaced with today's.
        networkSalesSelectedMonth = 0;
        // The network and product limits are set to 0 here and only recomputed further down, so
        // the order of these assignments matters.
        networkSalesFinancialMonth = 0;
        calendarNetworkSales = Calendar.getInstance();
        productSalesSelectedMonth = 0;
        calendarProductwiseSales = Calendar.getInstance();
        productSalesFinancialMonth = 0;
        leadsSelectedMonth = 0;
        calendarDealerLeadsSales = Calendar.getInstance();
        textView_last_updated = (TextView) view.findViewById(R.id.textView_last_updated);
        // Stamps the screen with the time it was built; later reloads in setUserVisibleHint leave
        // this text unchanged.
        textView_last_updated.setText(new StringBuilder().append(activity.getResources().getString(R.string.last_updated)).append(" ").append(AppConstants.getCurrentDateWithTime()));
        layout_progress = (RelativeLayout) view.findViewById(R.id.layout_progress);
        // The overlay starts visible and stays until hideLoader or hideSingleLoader finds its
        // flags set.
        layout_progress.setVisibility(View.VISIBLE);
        ivProgress = (ImageView) view.findViewById(R.id.ivProgress);
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        if (activity != null) {
            activity.showDropdownMemberCodeHeader(true);
        }

        /*
         * Initialize the side headers of the trend charts
         * */
        chartSideHeader = (TextView) view.findViewById(R.id.chartSideHeader);
        chartSideHeaderInfluencer = (TextView) view.findViewById(R.id.chartSideHeaderInfluencer);
        /*
         * Initialize the controls for Sales overview Report start
         * */
        tvSalesOverviewMonthCaption = view.findViewById(R.id.tvSalesOverviewMonthCaption);
        tvSalesOverviewArchievedValue = view.findViewById(R.id.tvSalesOverviewArchievedValue);
        tvSalesOverviewTargetValue = view.findViewById(R.id.tvSalesOverviewTargetValue);
        tvSalesOverviewTargetMonthValue = view.findViewById(R.id.tvSalesOverviewTargetMonthValue);
        tvSalesOverviewOngoingValue = view.findViewById(R.id.tvSalesOverviewOngoingValue);
        tvSalesOverviewBalanceValue = view.findViewById(R.id.tvSalesOverviewBalanceValue);
        tvSalesOverviewBalanceUnit = view.findViewById(R.id.tvSalesOverviewBalanceUnit);
        tvSalesOverviewDaysArchieve = view.findViewById(R.id.tvSalesOverviewDaysArchieve);
        imgSalesOverviewPrevious = view.findViewById(R.id.imgSalesOverviewPrevious);
        imgSalesOverviewNext = view.findViewById(R.id.imgSalesOverviewNext);
        /**
         * Initialize the controls for Sale Overviews end
         * */
        lrInfluencerOffTake = (LinearLayout) view.findViewById(R.id.lrInfluencerOffTake);
        /* Initialize the controls for Networks Sales report start */
        tvNetworkTotal = (TextView) view.findViewById(R.id.tvNetworkTotal);
        tvNetworkSalesMonthCaption = view.findViewById(R.id.tvNetworkSalesMonthCaption);
        textView_sales_month = view.findViewById(R.id.textView_sales_month);
        tvSelfTarget = view.findViewById(R.id.tvSelfTarget);
        tvSelfTargetUnit = view.findViewById(R.id.tvSelfTargetUnit);
        tvRetailerTarget = view.findViewById(R.id.tvRetailerTarget);
        tvRetailerTargetUnit = view.findViewById(R.id.tvRetailerTargetUnit);
        tvInfluencerQty = view.findViewById(R.id.tvInfluencerQty);
        tvOffTakeValue = view.findViewById(R.id.tvOffTakeValue);
        imgNetworkSalesPrevious = view.findViewById(R.id.imgNetworkSalesPrevious);
        imgNetworkSalesNext = view.findViewById(R.id.imgNetworkSalesNext);
        /*
         * Initialize the controls for Networks Sales report end
         * */
        /*
         *  View Report Controls Start
         * */
        btnViewReport = (Button) view.findViewById(R.id.btnViewReport);
        /*
         *  View Report Controls End
         * */

        /* AD Dealer Controls */
        tvAdRetailerTarget = (TextView) view.findViewById(R.id.tvAdRetailerTarget);
        tvAdRetailerTargetUnit = (TextView) view.findViewById(R.id.tvAdRetailerTargetUnit);
        layout_addealer = (LinearLayout) view.findViewById(R.id.layout_addealer);
        layout_retailer = (LinearLayout) view.findViewById(R.id.layout_retailer);
        tab_adretailer = (TableRow) view.findViewById(R.id.tab_adretailer);
        table_retailer = (TableRow) view.findViewById(R.id.table_retailer);
        tvInfluencerQty = view.findViewById(R.id.tvInfluencerQty);
        tvOffTakeValue = view.findViewById(R.id.tvOffTakeValue);


        imgBtnClose = (ImageButton) view.findViewById(R.id.imgBtnClose);
        cardViewProductSales = (CardView) view.findViewById(R.id.cardViewProductSales);
        cardViewProductSalesDetails = (CardView) view.findViewById(R.id.cardViewProductSalesDetails);
        recylerView = (RecyclerView) view.findViewById(R.id.recylerView);
        imgViewProductDetails = (ImageView) view.findViewById(R.id.imgViewProductDetails);
        tvProductName = (TextView) view.findViewById(R.id.tvProductName);
        tvProductDetailQty = (TextView) view.findViewById(R.id.tvProductDetailQty);
        tvBudgetValueMonthly = (TextView) view.findViewById(R.id.tvBudgetValueMonthly);
        tvBudgetValueYearly = (TextView) view.findViewById(R.id.tvBudgetValueYearly);
        tvActualValueMonthly = (TextView) view.findViewById(R.id.tvActualValueMonthly);
        tvActualValueYearly = (TextView) view.findViewById(R.id.tvActualValueYearly);
        tvPercentValueMonthly = (TextView) view.findViewById(R.id.tvPercentValueMonthly);
        tvPercentValueYearly = (TextView) view.findViewById(R.id.tvPercentValueYearly);
        tvProductDetailRs = (TextView) view.findViewById(R.id.tvProductDetailRs);
        tvProductDetailMT = (TextView) view.findViewById(R.id.tvProductDetailMT);
        tvBudgetValueYearlyRsUnit = (TextView) view.findViewById(R.id.tvBudgetValueYearlyRsUnit);
        tvBudgetValueYearlyUnit = (TextView) view.findViewById(R.id.tvBudgetValueYearlyUnit);
        tvBudgetValueMonthlyRsUnit = (TextView) view.findViewById(R.id.tvBudgetValueMonthlyRsUnit);
        tvBudgetValueMonthlyUnit = (TextView) view.findViewById(R.id.tvBudgetValueMonthlyUnit);
        tvActualValueMonthlyRsUnit = (TextView) view.findViewById(R.id.tvActualValueMonthlyRsUnit);
        tvActualValueMonthlyUnit = (TextView) view.findViewById(R.id.tvActualValueMonthlyUnit);
        tvActualValueYearlyRsUnit = (TextView) view.findViewById(R.id.tvActualValueYearlyRsUnit);
        tvActualValueYearlyUnit = (TextView) view.findViewById(R.id.tvActualValueYearlyUnit);

        // Default layout: the AD-dealer block and its retailer row stay hidden and the influencer
        // off-take block shows. The product layout stays hidden until loadProductSales decides
        // what to show.
        layout_addealer.setVisibility(View.GONE);
        tab_adretailer.setVisibility(View.GONE);
        lrInfluencerOffTake.setVisibility(View.VISIBLE);
        layoutProduct = (LinearLayout) view.findViewById(R.id.layoutProduct);
        layoutProduct.setVisibility(View.GONE);
        tvProductSalesMonthCaption = view.findViewById(R.id.tvProductSalesMonthCaption);
        imgProductSalesPrevious = view.findViewById(R.id.imgProductSalesPrevious);
        imgProductSalesNext = view.findViewById(R.id.imgProductSalesNext);
        textView_no_data = view.findViewById(R.id.textView_no_data);

        // The adapter starts with an empty list so the grid has an adapter before any data
        // arrives; bindProducts later replaces it with a new adapter that holds the response list.
        mLayoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        productwiseSalesAdapter = new ProductwiseSalesAdapter(activity, mProductSelectLister, new ArrayList<ProductWiseSaleInfo>(), R.layout.grid_product_wise_sales, 1);
        recylerView.setLayoutManager(mLayoutManager);
        recylerView.setAdapter(productwiseSalesAdapter);

        // All three month bounds come from the same current month, so the overview, product and
        // network cards can each step back the same number of months.
        salesOverviewFinancialMonth = AppConstants.financialMonthYear(Calendar.getInstance().get(Calendar.MONTH));
        productSalesFinancialMonth = AppConstants.financialMonthYear(Calendar.getInstance().get(Calendar.MONTH));
        networkSalesFinancialMonth = AppConstants.financialMonthYear(Calendar.getInstance().get(Calendar.MONTH));
        // Builds the target caption from label_for and the current month in MMMM yyyy form, ending
        // with a closing bracket.
        tvSalesOverviewTargetMonthValue.setText(" " + activity.getResources().getString(R.string.label_for) + " " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime())) + ")");
        tvSalesOverviewMonthCaption.setText(AppConstants.getCurrentMonth(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())) + " " + activity.getResources().getString(R.string.label_sales));
        tvProductSalesMonthCaption.setText(AppConstants.getCurrentMonth(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())) + " " + activity.getResources().getString(R.string.label_sales));
        tvNetworkSalesMonthCaption.setText(AppConstants.getCurrentMonth(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())) + " " + activity.getResources().getString(R.string.label_sales));
        // The network card shows the short MMM yyyy form, unlike the full month names used in the
        // captions above.
        textView_sales_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", AppConstants.getCurrentDate()));
        /* Initialize the controls for Sales Trends report */
        radGrpSalesTrendingSale = (RadioGroupPlus) view.findViewById(R.id.radGrpSalesTrendingSale);
        barChartSalesTrends = (BarChart) view.findViewById(R.id.barChartSalesTrends);
        tvSalesTrendNoDataAvailable = (TextView) view.findViewById(R.id.tvSalesTrendNoDataAvailable);
        radOneMonth = (RadioButton) view.findViewById(R.id.radOneMonth);
        // The one-month option of the sales trend group is hidden, so users pick among the
        // remaining periods there.
        radOneMonth.setVisibility(View.GONE);
        /* Intialize the controls for Leads summary */
        relDirectToIhbValueEntry = (RelativeLayout) view.findViewById(R.id.relDirectToIhbValueEntry);
        imageView_leads_previous = (ImageButton) view.findViewById(R.id.imageView_leads_previous);
        imageView_leads_next = (ImageButton) view.findViewById(R.id.imageView_leads_next);
        textView_leads_month = (TextView) view.findViewById(R.id.textView_leads_month);
        textView_ultraTech_count = (TextView) view.findViewById(R.id.textView_ultraTech_count);
        textView_label_ihb_value_plus_value = (TextView) view.findViewById(R.id.textView_label_ihb_value_plus_value);
        textView_label_lead_potential_value = (TextView) view.findViewById(R.id.textView_label_lead_potential_value);
        // Lead values show not_available until setLeadsCount receives a non-null result.
        textView_ultraTech_count.setText(getResources().getString(R.string.not_available));
        textView_label_ihb_value_plus_value.setText(getResources().getString(R.string.not_available));
        textView_label_lead_potential_value.setText(getResources().getString(R.string.not_available));
        // Bound for leadsSelectedMonth, computed the same way as for the other month cards.
        leadsFinancialMonth = AppConstants.financialMonthYear(Calendar.getInstance().get(Calendar.MONTH));
        textView_leads_month.setText(AppConstants.getCurrentMonth(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())));
        relDirectToIhbValueEntry.setOnClickListener(this);
        imageView_leads_previous.setOnClickListener(this);
        imageView_leads_next.setOnClickListener(this);
        /* Inntialize the controls for Top 5 buyers repot */
        recylerViewTopRetailers = (RecyclerView) view.findViewById(R.id.recylerViewTopRetailers);
        tblrViewAllRetailers = (TableRow) view.findViewById(R.id.tblrViewAllRetailers);
        tvTopFiveRetailerNotAvailable = (TextView) view.findViewById(R.id.tvTopFiveRetailerNotAvailable);
        recylerViewTopInfluencers = (RecyclerView) view.findViewById(R.id.recylerViewTopInfluencers);
        tblrViewAllInfluencers = (TableRow) view.findViewById(R.id.tblrViewAllInfluencers);
        tvTopFiveInfluencerNotAvailable = (TextView) view.findViewById(R.id.tvTopFiveInfluencerNotAvailable);
        /* Initialize the controll for influencber trending sales report */
        radGrpInfluencerTrendingSale = (RadioGroupPlus) view.findViewById(R.id.radGrpInfluencerTrendingSale);
        barChartInfluencers = (BarChart) view.findViewById(R.id.barChartInfluencers);
        tvInfluencerSalesTrendNoDataAvailable = (TextView) view.findViewById(R.id.tvInfluencerSalesTrendNoDataAvailable);
        /*
         * Add event litsteners
         * */
        imgSalesOverviewPrevious.setOnClickListener(this);
        imgSalesOverviewNext.setOnClickListener(this);
        imgProductSalesPrevious.setOnClickListener(this);
        imgProductSalesNext.setOnClickListener(this);
        imgNetworkSalesPrevious.setOnClickListener(this);
        imgNetworkSalesNext.setOnClickListener(this);
        btnViewReport.setOnClickListener(this);
        // These listeners are registered before apicall runs below, because apicall selects the
        // default radio buttons and relies on onCheckedChanged to start both trend requests.
        radGrpSalesTrendingSale.setOnCheckedChangeListener(this);
        radGrpInfluencerTrendingSale.setOnCheckedChangeListener(this);
        // Skipped when setUserVisibleHint has already loaded data for a live view, which avoids a
        // second round of requests.
        if (!isViewShown) {
            apicall();
        }

        // The close button returns from the detail card to the product grid.
        imgBtnClose.setOnClickListener(view -> closeProductDetails());
        tblrViewAllRetailers.setOnClickListener(this);
        tblrViewAllInfluencers.setOnClickListener(this);
    }

    /**
     * Runs whenever the pager changes this page's visibility. When a view exists it resets every
     * month counter, calendar and caption to the current month and reloads all cards through
     * apicall, whatever the value of visible. Before the view exists it only clears isViewShown.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        AppConstants.hideKeyboard(activity);
        if (this.getView() != null) {
            // Records that this call has loaded the data, so a later prepareControls on the same
            // instance skips apicall.
            isViewShown = true;
            salesOverviewFinancialMonth = AppConstants.financialMonthYear(Calendar.getInstance().get(Calendar.MONTH));
            productSalesFinancialMonth = AppConstants.financialMonthYear(Calendar.getInstance().get(Calendar.MONTH));
            networkSalesFinancialMonth = AppConstants.financialMonthYear(Calendar.getInstance().get(Calendar.MONTH));
            tvSalesOverviewTargetMonthValue.setText(" " + activity.getResources().getString(R.string.label_for) + " " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime())) + ")");
            tvSalesOverviewMonthCaption.setText(AppConstants.getCurrentMonth(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())) + " " + activity.getResources().getString(R.string.label_sales));
            tvProductSalesMonthCaption.setText(AppConstants.getCurrentMonth(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())) + " " + activity.getResources().getString(R.string.label_sales));
            tvNetworkSalesMonthCaption.setText(AppConstants.getCurrentMonth(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())) + " " + activity.getResources().getString(R.string.label_sales));
            textView_sales_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", AppConstants.getCurrentDate()));
            networkSalesSelectedMonth = 0;
            calendarNetworkSales = Calendar.getInstance();
            productSalesSelectedMonth = 0;
            calendarProductwiseSales = Calendar.getInstance();
            salesOverviewSelectedMonth = 0;
            calendarSalesOverview = Calendar.getInstance();
            leadsSelectedMonth = 0;
            calendarDealerLeadsSales = Calendar.getInstance();
            leadsFinancialMonth = AppConstants.financialMonthYear(Calendar.getInstance().get(Calendar.MONTH));
            textView_leads_month.setText(AppConstants.getCurrentMonth(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date())));
            /* Check internet connection & load the data */
            apicall();
        } else {
            // With no view yet the flag is cleared, so the coming prepareControls loads the data
            // itself.
            isViewShown = false;
        }
    }

    /**
     * Starts every card's request in turn when connected. The overview and network requests decide
     * when hideLoader may clear the overlay, while the product and lead requests use
     * hideSingleLoader, and the two check() calls hand the trend charts to onCheckedChanged.
     * Offline, every card is put into its not-available state instead.
     */
    private void apicall() {
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            loadMonthlySalesOverview(AppConstants.getCurrentDate());
            loadProductSales(AppConstants.getCurrentDate());
            loadNetworkSales(AppConstants.getCurrentDate());
            // The leads calendar is reset with the month label before this call, so the leads
            // card reloads the month shown.
            getLeadsCount(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarDealerLeadsSales.getTime()));
            // Selecting the one-year button makes onCheckedChanged call loadTrendingSales with 12
            // months when the checked button changes.
            radGrpSalesTrendingSale.check(R.id.radOneYear);
            topFiveBuyers(preferences.getSapCode(), "retailer");
            topFiveBuyers(preferences.getSapCode(), "influencer");
            radGrpInfluencerTrendingSale.check(R.id.radOneYearInfluencerTrend);
        } else {
            // hideLoader here clears the overlay only when isFirst and isSecond are already true
            // from an earlier load.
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
     * Clears the overlay on the UI thread, but only after both the overview callback (isFirst) and
     * the network callback (isSecond) have run. Any exception, such as activity being null, is
     * logged instead of thrown.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                if (isFirst && isSecond) {
                    layout_progress.setVisibility(View.GONE);
                }
            });
        } catch (Exception exception) {
            MyLog.showLogE("error", exception.getMessage());
        }
    }

    /**
     * Works like hideLoader but is gated on isHide, which only user clicks and radio changes set.
     */
    public void hideSingleLoader() {
        try {
            activity.runOnUiThread(() -> {
                if (isHide) {
                    layout_progress.setVisibility(View.GONE);
                }
            });
        } catch (Exception exception) {
            MyLog.showLogE("error", exception.getMessage());
        }

    }

    /**
     * Shows the overlay on the UI thread. Unlike the hide methods it has no try, so it needs
     * activity to be set.
     */
    private void showLoader() {
        activity.runOnUiThread(() -> {
            layout_progress.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Steps the overview card one month back. The counter is capped at
     * salesOverviewFinancialMonth: with a cap of 3, three presses reach the cap and further
     * presses do nothing. The calendar moves with the counter, the arrow images show whether
     * another step is possible, and the captions and data reload for the new month.
     */
    private void salesOverviewPrevious() {
        /* Condition to select the month dates */
        if (salesOverviewSelectedMonth < salesOverviewFinancialMonth) {
            showLoader();
            salesOverviewSelectedMonth++;
            calendarSalesOverview.add(Calendar.MONTH, -1);
            /* Check the month to decide the next and previous button availability */
            if (salesOverviewSelectedMonth == salesOverviewFinancialMonth) {
                // At the cap the previous arrow switches to icon_move_previous while next uses
                // icon_move_next; below the cap the previous arrow uses the orange variant.
                imgSalesOverviewPrevious.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous));
                imgSalesOverviewNext.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            } else {
                imgSalesOverviewPrevious.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgSalesOverviewNext.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            }
            try {
                Calendar mycalendar = Calendar.getInstance();
                // Round-trips the calendar through yyyy-MM-dd text, which gives a Calendar at
                // midnight of the same day; it is used only to format the month captions.
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarSalesOverview.getTime()));
                mycalendar.setTime(date);
                tvSalesOverviewTargetMonthValue.setText(" " + activity.getResources().getString(R.string.label_for) + " " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mycalendar.getTime())) + ")");
                /* Update the textview labels by the selected month name */
                tvSalesOverviewMonthCaption.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(mycalendar.getTime()) + " " + getResources().getString(R.string.label_sales));
                // Sends the shifted calendar's date, which refreshMonthlySalesOverview later
                // compares with today to decide whether to show the remaining days.
                loadMonthlySalesOverview(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarSalesOverview.getTime()));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Steps the overview card one month forward, mirroring salesOverviewPrevious. It acts only
     * while the counter is above 0, and on returning to 0 the next arrow switches to
     * icon_move_next_gray because the current month is the latest allowed.
     */
    private void salesOverviewNext() {
        /* Condition to select the previous month dates */
        if (salesOverviewSelectedMonth > 0) {
            showLoader();
            salesOverviewSelectedMonth--;
            /* Check the month to decide the next and previous button availability */
            if (salesOverviewSelectedMonth == 0) {
                imgSalesOverviewPrevious.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgSalesOverviewNext.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next_gray));

            } else {
                imgSalesOverviewPrevious.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgSalesOverviewNext.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            }
            try {
                // The calendar moves before the parse, so it stays paired with the counter even if
                // the parse throws.
                calendarSalesOverview.add(Calendar.MONTH, 1);
                Calendar mycalendar = Calendar.getInstance();
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarSalesOverview.getTime()));
                mycalendar.setTime(date);
                tvSalesOverviewTargetMonthValue.setText(" " + activity.getResources().getString(R.string.label_for) + " " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mycalendar.getTime())) + ")");
                /* Update the textview labels by the selected month name */
                tvSalesOverviewMonthCaption.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(mycalendar.getTime()) + " " + getResources().getString(R.string.label_sales));
                loadMonthlySalesOverview(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarSalesOverview.getTime()));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Requests the month's target and achievement for the stored sap code and the given yyyy-MM-dd
     * date. A non-200 code resets the card and shows the server message if the body carries one; a
     * 200 with a body refreshes the arc and texts, and a 200 without one resets the card. In every
     * outcome isFirst is set before hideLoader, so this call is one half of the overlay gate.
     */
    private void loadMonthlySalesOverview(String selectedDate) {
        if (AppConstants.isConnectionAlive(activity)) {
            Call<SalesOverviewMonthWiseResponse> responseCall = RetrofitClient.getClient().create(RetrofitInterface.class)
                    .fetchMonthWiseSalesOverview("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), selectedDate);
            responseCall.enqueue(new Callback<SalesOverviewMonthWiseResponse>() {
                @Override
                public void onResponse(Call<SalesOverviewMonthWiseResponse> call, Response<SalesOverviewMonthWiseResponse> response) {
                    if (response.code() != 200) {
                        resetFields(2);
                        String errorMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null)
                            errorMessage = response.body().getResponseMessage();
                        AppConstants.showError(activity, response.code(), errorMessage);
                    } else {
                        SalesOverviewMonthWiseResponse saleOverviewResponse = response.body();
                        if (saleOverviewResponse != null) {
                            refreshMonthlySalesOverview(saleOverviewResponse, selectedDate);
                        } else {
                            resetFields(2);
                        }
                    }
                    // Set after the card update in both branches, so hideLoader then waits only
                    // for isSecond.
                    isFirst = true;
                    hideLoader();
                }

                @Override
                public void onFailure(Call<SalesOverviewMonthWiseResponse> call, Throwable t) {
                    isFirst = true;
                    hideLoader();
                    MyLog.showLogE("", t.getMessage());
                    resetFields(2);
                }
            });
        } else {
            // Offline still counts as this request finishing, so the network request alone can
            // then clear the overlay.
            isFirst = true;
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    // Refresh Layout
    private void refreshMonthlySalesOverview(SalesOverviewMonthWiseResponse saleOverviewResponse, String selectedDate) {
        // Draws the achievement arc and the four values. The percent uses int arithmetic: achieved
        // 7400.6 and target 9000.2 become 7400 and 9000, and 740000 / 9000 gives 82, which is then
        // widened to 82.0. A target below 1 truncates to 0, so the division throws
        // ArithmeticException, which the inner catch swallows, leaving the arc at 0.
        try {
            int achievedValue = Double.valueOf(saleOverviewResponse.getAchieved()).intValue();
            int targetValue = Double.valueOf(saleOverviewResponse.getTarget()).intValue();
            int dialPercent = achievedValue * 100;
            float percentAchived = 0.0f;
            try {
                percentAchived = dialPercent / targetValue;
            } catch (Exception ignored) {
            }

            // A light full track from 0 to 100 is added first and the achieved series is drawn
            // over it. Values above 100 are capped so the achieved series stays inside the track's
            // range.
            DecoView arcView = view.findViewById(R.id.chart_sales_overview);
            // Create background track
            arcView.addSeries(new SeriesItem.Builder(Color.argb(255, 245, 244, 242))
                    .setRange(0, 100, 100)
                    .setLineWidth(50)
                    .build());
                    /* Set maximum value */
            if (percentAchived > 100)
                percentAchived = 100;
            try {
                // The achieved series starts hidden and appears through the EVENT_SHOW event added
                // next.
                arcView.addSeries(new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                        .setRange(0, 100, percentAchived).setInitialVisibility(false)
                        .setLineWidth(50)
                        .build());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            arcView.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());

            // Achieved uses the two-digit formatter, while target, ongoing and balance use
            // getFormattedQty.
            tvSalesOverviewArchievedValue.setText(saleOverviewResponse != null ? "" + AppConstants.getFormattedQty2digit(Double.valueOf(saleOverviewResponse.getAchieved())) : activity.getResources().getString(R.string.not_available));
            tvSalesOverviewTargetValue.setText(saleOverviewResponse != null ? "" + AppConstants.getFormattedQty(Double.valueOf(saleOverviewResponse.getTarget()).floatValue()) : activity.getResources().getString(R.string.not_available));
            tvSalesOverviewOngoingValue.setText(saleOverviewResponse != null ? "" + AppConstants.getFormattedQty(Double.valueOf(saleOverviewResponse.getOnGoing()).floatValue()) : activity.getResources().getString(R.string.not_available));
            tvSalesOverviewBalanceValue.setText(saleOverviewResponse != null ? "" + AppConstants.getFormattedQty(Double.valueOf(saleOverviewResponse.getBalance()).floatValue()) : activity.getResources().getString(R.string.not_available));
            try {
                // Check the today in selected month
                if (DateUtils.isToday(new SimpleDateFormat("yyyy-MM-dd").parse(selectedDate).getTime())) {
                    tvSalesOverviewDaysArchieve.setVisibility(View.VISIBLE);
                    // Days left in the current month; for example, a 30-day month on day 12 gives
                    // 30 - 12 = 18. This is shown only when the selected date parses to today,
                    // which is the case when the card shows the current month.
                    tvSalesOverviewDaysArchieve.setText("(" + (Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH) - Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) + " " + activity.getResources().getString(R.string.label_dayof_month));
                } else {
                    tvSalesOverviewDaysArchieve.setText("");
                    tvSalesOverviewDaysArchieve.setVisibility(View.GONE);
                }
                if (saleOverviewResponse != null) {
                    // Runs after the date check and decides the final visibility. A positive
                    // balance shows the balance unit and the days text, while a zero or negative
                    // balance replaces the value with "-" and hides both.
                    if (Double.valueOf(saleOverviewResponse.getBalance()) > 0) {
                        tvSalesOverviewBalanceUnit.setVisibility(View.VISIBLE);
                        tvSalesOverviewDaysArchieve.setVisibility(View.VISIBLE);
                    } else {
                        tvSalesOverviewBalanceValue.setText("-");
                        tvSalesOverviewBalanceUnit.setVisibility(View.GONE);
                        tvSalesOverviewDaysArchieve.setVisibility(View.GONE);
                    }
                }
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Product counterpart of salesOverviewPrevious, bounded by productSalesFinancialMonth. It
     * updates only the month caption and reloads the tile grid for the shifted month.
     */
    private void productSalesPrevious() {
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
                Calendar mycalendar = Calendar.getInstance();
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarProductwiseSales.getTime()));
                mycalendar.setTime(date);
                tvProductSalesMonthCaption.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(mycalendar.getTime()) + " " + activity.getResources().getString(R.string.label_sales));
                loadProductSales(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarProductwiseSales.getTime()));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Moves the product card one month forward while productSalesSelectedMonth is above 0;
     * reaching 0 greys the next arrow.
     */
    private void productSalesNext() {
        if (productSalesSelectedMonth > 0) {
            showLoader();
            productSalesSelectedMonth--;
            if (productSalesSelectedMonth == 0) {
                imgProductSalesPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgProductSalesNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next_gray));

            } else {
                imgProductSalesPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgProductSalesNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            }
            try {
                calendarProductwiseSales.add(Calendar.MONTH, 1);
                Calendar mycalendar = Calendar.getInstance();
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarProductwiseSales.getTime()));
                mycalendar.setTime(date);
                tvProductSalesMonthCaption.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(mycalendar.getTime()) + " " + activity.getResources().getString(R.string.label_sales));
                loadProductSales(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarProductwiseSales.getTime()));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Fetches product-wise sales for the date and offers the overlay to hideSingleLoader first. A
     * non-empty list shows the grid through bindProducts; a null body, null list or empty list
     * ends with the no-data text; a non-200 code ends with the whole product layout hidden and an
     * error shown.
     */
    private void loadProductSales(String selectedDate) {
        if (AppConstants.isConnectionAlive(activity)) {
            Call<ProductWiseSalesResponse> responseCall = RetrofitClient.getClient().create(RetrofitInterface.class)
                    .fetchProductWiseSales("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), selectedDate);
            responseCall.enqueue(new Callback<ProductWiseSalesResponse>() {
                @Override
                public void onResponse(Call<ProductWiseSalesResponse> call, Response<ProductWiseSalesResponse> response) {
                    hideSingleLoader();
                    if (response.code() != 200) {
                        resetFields(9);
                        String errorMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null)
                            errorMessage = response.body().getResponseMessage();
                        // resetFields(9) runs before this line and makes layoutProduct visible, so
                        // hiding it here leaves the card hidden on an error code.
                        layoutProduct.setVisibility(View.GONE);
                        AppConstants.showError(activity, response.code(), errorMessage);
                    } else {
                        ProductWiseSalesResponse productSalesResponse = response.body();
                        if (productSalesResponse != null) {
                            if (productSalesResponse.getList() != null) {
                                if (!productSalesResponse.getList().isEmpty()) {
                                    layoutProduct.setVisibility(View.VISIBLE);
                                    textView_no_data.setVisibility(View.GONE);
                                    recylerView.setVisibility(View.VISIBLE);
                                    bindProducts(productSalesResponse.getList());
                                } else {
                                    // Here the order is reversed: resetFields(9) runs after the
                                    // hide and shows layoutProduct again with the no-data text, so
                                    // an empty month stays visible.
                                    layoutProduct.setVisibility(View.GONE);
                                    resetFields(9);
                                }
                            } else {
                                layoutProduct.setVisibility(View.GONE);
                                resetFields(9);
                            }
                        } else {
                            layoutProduct.setVisibility(View.GONE);
                            resetFields(9);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProductWiseSalesResponse> call, Throwable t) {
                    MyLog.showLogE("", t.getMessage());
                    hideSingleLoader();
                    resetFields(9);
                }
            });
        } else {
            // Offline, the product request leaves the isFirst and isSecond flags untouched.
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Callback from ProductwiseSalesAdapter; the index is a position in that adapter's list.
     */
    public interface OnProductSelectedListener {
        void onProductItemSelected(int index);
    }

    /**
     * Swaps the grid card for the detail card and fills it from one tile. Null targets show
     * not_available and hide their unit, while a null actual value hides the unit but keeps
     * whatever text the view held from an earlier product. Any parse or format exception is logged
     * and leaves the remaining fields unfilled, after the card swap has already happened.
     */
    private void openProductDetails(ProductWiseSaleInfo productSaleInfo) {
        cardViewProductSalesDetails.setVisibility(View.VISIBLE);
        cardViewProductSales.setVisibility(View.GONE);

        if (productSaleInfo != null) {
            try {
                if (productSaleInfo.getProductType() != null) {
                    tvProductName.setText(productSaleInfo.getProductType());
                    // The match ignores case, so Cement in any letter case shows the MT units and
                    // every other type shows the Rs units.
                    if (productSaleInfo.getProductType().equalsIgnoreCase("Cement")) {
                        tvProductDetailRs.setVisibility(View.INVISIBLE);
                        tvProductDetailMT.setVisibility(View.VISIBLE);
                        tvBudgetValueYearlyUnit.setVisibility(View.VISIBLE);
                        tvBudgetValueMonthlyUnit.setVisibility(View.VISIBLE);
                        tvActualValueMonthlyUnit.setVisibility(View.VISIBLE);
                        tvActualValueYearlyUnit.setVisibility(View.VISIBLE);

                        tvBudgetValueYearlyRsUnit.setVisibility(View.GONE);
                        tvActualValueMonthlyRsUnit.setVisibility(View.GONE);
                        tvBudgetValueMonthlyRsUnit.setVisibility(View.GONE);
                        tvActualValueYearlyRsUnit.setVisibility(View.GONE);

                    } else {
                        tvProductDetailRs.setVisibility(View.VISIBLE);
                        tvProductDetailMT.setVisibility(View.GONE);
                        tvBudgetValueYearlyUnit.setVisibility(View.GONE);
                        tvBudgetValueMonthlyUnit.setVisibility(View.GONE);
                        tvActualValueMonthlyUnit.setVisibility(View.GONE);
                        tvActualValueYearlyUnit.setVisibility(View.GONE);

                        tvBudgetValueYearlyRsUnit.setVisibility(View.VISIBLE);
                        tvActualValueMonthlyRsUnit.setVisibility(View.VISIBLE);
                        tvBudgetValueMonthlyRsUnit.setVisibility(View.VISIBLE);
                        tvActualValueYearlyRsUnit.setVisibility(View.VISIBLE);
                    }
                }

                tvProductDetailQty.setText(AppConstants.getFormattedQty(Double.valueOf(productSaleInfo.getQuantity())));

                if (productSaleInfo.getMtdTargetValue() != null) {
                    // Targets arrive as text and are parsed to double; a non-numeric value throws
                    // NumberFormatException, which the catch below logs.
                    tvBudgetValueMonthly.setText(AppConstants.getFormattedQty(Double.valueOf(Double.parseDouble(productSaleInfo.getMtdTargetValue()))));
                    tvBudgetValueMonthlyUnit.setVisibility(View.VISIBLE);
                } else {
                    tvBudgetValueMonthly.setText(activity.getResources().getString(R.string.not_available));
                    tvBudgetValueMonthlyUnit.setVisibility(View.GONE);
                }

                if (productSaleInfo.getYtdTargetValue() != null) {
                    tvBudgetValueYearly.setText(AppConstants.getFormattedQty(Double.valueOf(Double.parseDouble(productSaleInfo.getYtdTargetValue()))));
                    tvBudgetValueYearlyUnit.setVisibility(View.VISIBLE);
                } else {
                    tvBudgetValueYearly.setText(activity.getResources().getString(R.string.not_available));
                    tvBudgetValueYearlyUnit.setVisibility(View.GONE);
                }

                // Actual values skip parseDouble and go straight through Double.valueOf before
                // formatting.
                if (productSaleInfo.getMtdActualValue() != null) {
                    tvActualValueMonthly.setText(AppConstants.getFormattedQty(Double.valueOf(productSaleInfo.getMtdActualValue())));
                    tvActualValueMonthlyUnit.setVisibility(View.VISIBLE);
                } else {
                    tvActualValueMonthlyUnit.setVisibility(View.GONE);
                }


                if (productSaleInfo.getYtdActualValue() != null) {
                    tvActualValueYearly.setText(AppConstants.getFormattedQty(Double.valueOf(productSaleInfo.getYtdActualValue())));
                    tvActualValueYearlyUnit.setVisibility(View.VISIBLE);
                } else {
                    tvActualValueYearlyUnit.setVisibility(View.GONE);
                }

                // Percentages are shown as received, with no formatting or percent sign added
                // here.
                if (productSaleInfo.getMtdPercent() != null) {
                    tvPercentValueMonthly.setText("" + productSaleInfo.getMtdPercent());
                } else {
                    tvPercentValueMonthly.setText(activity.getResources().getString(R.string.not_available));
                }
                if (productSaleInfo.getYtdPercent() != null) {
                    tvPercentValueYearly.setText("" + productSaleInfo.getYtdPercent());
                } else {
                    tvPercentValueYearly.setText(activity.getResources().getString(R.string.not_available));
                }
            } catch (Exception exception) {
                MyLog.showLogE("error", exception.getMessage());
            }
        }
    }

    /**
     * Reverses openProductDetails. The detail texts keep their values until the next product is
     * opened.
     */
    void closeProductDetails() {
        cardViewProductSalesDetails.setVisibility(View.GONE);
        cardViewProductSales.setVisibility(View.VISIBLE);
    }

    /**
     * Network counterpart of the overview stepping, bounded by networkSalesFinancialMonth. Besides
     * the caption, it updates textView_sales_month and reloads the pie for the shifted month.
     */
    private void networkSalesPrevious() {
        if (networkSalesSelectedMonth < networkSalesFinancialMonth) {
            showLoader();
            networkSalesSelectedMonth++;
            calendarNetworkSales.add(Calendar.MONTH, -1);
            if (networkSalesSelectedMonth == networkSalesFinancialMonth) {
                imgNetworkSalesPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous));
                imgNetworkSalesNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            } else {
                imgNetworkSalesPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgNetworkSalesNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            }
            try {
                Calendar mycalendar = Calendar.getInstance();
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarNetworkSales.getTime()));
                mycalendar.setTime(date);
                tvNetworkSalesMonthCaption.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(mycalendar.getTime()) + " " + activity.getResources().getString(R.string.label_sales));
                // The short month label is formatted from the shifted calendar directly, without
                // the round-tripped copy.
                textView_sales_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarNetworkSales.getTime())));
                loadNetworkSales(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarNetworkSales.getTime()));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Forward step for the network card, allowed only while the counter is above 0.
     */
    private void networkSalesNext() {
        if (networkSalesSelectedMonth > 0) {
            showLoader();
            networkSalesSelectedMonth--;
            if (networkSalesSelectedMonth == 0) {
                imgNetworkSalesPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgNetworkSalesNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next_gray));
            } else {
                imgNetworkSalesPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgNetworkSalesNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            }
            try {
                calendarNetworkSales.add(Calendar.MONTH, 1);
                Calendar mycalendar = Calendar.getInstance();
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarNetworkSales.getTime()));
                mycalendar.setTime(date);
                tvNetworkSalesMonthCaption.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(mycalendar.getTime()) + " " + activity.getResources().getString(R.string.label_sales));
                textView_sales_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarNetworkSales.getTime())));
                loadNetworkSales(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarNetworkSales.getTime()));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Requests the network split for the date. The role sent is the logged-in role for AD dealers
     * and "AS" for everyone else. Every outcome sets isSecond and calls hideLoader, pairing with
     * isFirst from the overview request.
     */
    private void loadNetworkSales(String selectedDate) {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface iRetrofitClient = RetrofitClient.getClient().create(RetrofitInterface.class);
            String role = AppConstants.getLoggedInUserRole(preferences);
            if (!preferences.getisADDealer())
                role = "AS";
            Call<ProductNetworkSale> responseCall = iRetrofitClient.fetchNetworkSales("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), selectedDate, role);
            responseCall.enqueue(new Callback<ProductNetworkSale>() {
                @Override
                public void onResponse(Call<ProductNetworkSale> call, Response<ProductNetworkSale> response) {
                    if (response.code() != 200) {
                        resetFields(8);
                        String errorMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null)
                            errorMessage = response.body().getResponseMessage();
                        AppConstants.showError(activity, response.code(), errorMessage);
                    } else {
                        ProductNetworkSale productNetworkSale = response.body();
                        if (productNetworkSale != null) {
                            refreshNetworkSalesPie(productNetworkSale);
                        } else {
                            resetFields(8);
                        }
                    }
                    // Once isFirst is already true from the overview request, this call clears the
                    // overlay.
                    isSecond = true;
                    hideLoader();
                }

                @Override
                public void onFailure(Call<ProductNetworkSale> call, Throwable t) {
                    MyLog.showLogE("", t.getMessage());
                    resetFields(8);
                    isSecond = true;
                    hideLoader();
                }
            });
        } else {
            isSecond = true;
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /* Refresh the network sales pie chart */
    private void refreshNetworkSalesPie(ProductNetworkSale productNetworkSales) {
        // Splits the network total into the dealer's own share and the retailers' share, as
        // percentages of the total truncated to int. With total 250.7 and retailers 100, the total
        // becomes 250 and self 150; effective is 150 * 100 / 250 = 60, others is 100 * 100 / 250 =
        // 40, and sumCount is 100.
        int totalQuantity = Double.valueOf(productNetworkSales.getTotalQuantity()).intValue();
        double selfInfluencerQuantity = totalQuantity - Double.valueOf(productNetworkSales.getRetailersQuantity());
        /* Effective Offtake = ((total qty - Retailer qty) * 100) / total quantity */
        double effectiveOfftake = (selfInfluencerQuantity * 100) / totalQuantity;
        double othersEffectiveOfftake = (Double.valueOf(productNetworkSales.getRetailersQuantity()) * 100) / totalQuantity;
        // For a non-zero total the two shares add up to 100 in exact arithmetic, but the double
        // sum can land just below it. A zero total makes both shares NaN, which intValue turns
        // into 0.
        int sumCount = Double.valueOf(effectiveOfftake + othersEffectiveOfftake).intValue();
        PieChart pieChart = (PieChart) view.findViewById(R.id.pieChartNetworkSales);
        pieChart.setNoDataText("NA");
        pieChart.setTouchEnabled(false);
        pieChart.setDrawSlicesUnderHole(false);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setHoleRadius(80f);
        pieChart.getLegend().setEnabled(false);
        pieChart.getDescription().setEnabled(false);
        List<PieEntry> entries = new ArrayList<>();
        // Create arrays according to the condition
        int pieChartEntrySize = 3;
        // Two slices are drawn when the shares reach 100; otherwise a third, light grey slice
        // fills the gap. For example, a sum of 99 adds a slice of 1, and a zero total gives slices
        // of 0, 0 and 100, which is a full grey ring.
        if (sumCount >= 100)
            pieChartEntrySize = 2;
        int[] colors = new int[pieChartEntrySize];
        entries.clear();
        // Create entries according to the condition
        if (sumCount >= 100) {
            int brightColor = Color.parseColor("#f17700");
            colors[0] = brightColor;
            brightColor = Color.parseColor("#c7151b");
            colors[1] = brightColor;
            entries.add(new PieEntry(Double.valueOf(effectiveOfftake).intValue(), 0));
            entries.add(new PieEntry(Double.valueOf(othersEffectiveOfftake).intValue(), 1));
        } else {
            int brightColor = Color.parseColor("#f17700");
            colors[0] = brightColor;
            brightColor = Color.parseColor("#c7151b");
            colors[1] = brightColor;
            brightColor = Color.argb(255, 245, 244, 242);
            colors[2] = brightColor;
            entries.add(new PieEntry(Double.valueOf(effectiveOfftake).intValue(), 0));
            entries.add(new PieEntry(Double.valueOf(othersEffectiveOfftake).intValue(), 1));
            entries.add(new PieEntry(Double.valueOf(100 - sumCount).intValue(), 3));
        }
        try {
            ArrayList<Integer> paintColors = new ArrayList<>();
            // PieDataSet applies colours in entry order, so colors needs one value per entry; that
            // is why its size follows pieChartEntrySize.
            for (int c : colors) paintColors.add(c);

            PieDataSet entriesSet = new PieDataSet(entries, "");
            entriesSet.setColors(paintColors);

            PieData data = new PieData(entriesSet);
            data.setDrawValues(false);
            pieChart.setNoDataText("NA");
            pieChart.setData(data);
            // Animates both axes over 5000 ms on every refresh.
            pieChart.animateXY(5000, 5000);

            pieChart.setNoDataText("NA");
            if (productNetworkSales != null) {
                // A zero total shows not_available, while the zero quantities below show
                // not_available_zero instead.
                if (productNetworkSales.getTotalQuantity() != 0.0) {
                    tvNetworkTotal.setText(AppConstants.getFormattedQty2digit(Double.valueOf(productNetworkSales.getTotalQuantity())));
                } else {
                    tvNetworkTotal.setText(activity.getResources().getString(R.string.not_available));
                }

                if (productNetworkSales.getSelfInfluencer() != 0.0) {
                    tvSelfTarget.setText(AppConstants.getFormattedQty2digit(Double.valueOf(productNetworkSales.getSelfInfluencer())));
                } else {
                    tvSelfTarget.setText(activity.getResources().getString(R.string.not_available_zero));
                }

                if (productNetworkSales.getRetailersQuantity() != 0.0) {
                    tvRetailerTarget.setText(AppConstants.getFormattedQty(Double.valueOf(productNetworkSales.getRetailersQuantity())));
                } else {
                    tvRetailerTarget.setText(activity.getResources().getString(R.string.not_available_zero));
                }

                if (productNetworkSales.getInfluncerQuantity() != 0.0) {
                    tvInfluencerQty.setText(AppConstants.getFormattedQty(Double.valueOf(productNetworkSales.getInfluncerQuantity())));
                } else {
                    tvInfluencerQty.setText(activity.getResources().getString(R.string.not_available_zero));
                }
                // Take-off arrives as text. Null or empty shows not_available_zero inside the same
                // percent brackets, and a non-numeric value throws and is logged by the outer
                // catch, leaving the later labels unchanged.
                if (productNetworkSales.getTakeOff() != null && !productNetworkSales.getTakeOff().equalsIgnoreCase("")) {
                    tvOffTakeValue.setText("( " + AppConstants.getFormattedAmount(Double.valueOf(Double.parseDouble(productNetworkSales.getTakeOff()))) + "% )");
                } else {
                    tvOffTakeValue.setText("( " + activity.getResources().getString(R.string.not_available_zero) + "% )");
                }

                // productNetworkSales is non-null inside this block, so both units get
                // label_mt_value here; resetFields(8) clears them.
                tvSelfTargetUnit.setText(productNetworkSales != null ? activity.getString(R.string.label_mt_value) : "");
                tvRetailerTargetUnit.setText(productNetworkSales != null ? activity.getString(R.string.label_mt_value) : "");
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Loads the dealer's sales trend for a period given as text (1, 3, 6, 9 or 12 from
     * onCheckedChanged). It shows the overlay itself and clears it through hideLoader, so the
     * overlay goes only once both isFirst and isSecond are set. A null body, a non-200 code or a
     * failure switches the card to the no-data state through resetFields(10).
     */
    private void loadTrendingSales(String trendingYear) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                showLoader();
                Call<StackedChartResponse> responseCall = RetrofitClient.getClient().create(RetrofitInterface.class)
                        .fetchTrendingSales("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), trendingYear);
                responseCall.enqueue(new Callback<StackedChartResponse>() {
                    @Override
                    public void onResponse(Call<StackedChartResponse> call, Response<StackedChartResponse> response) {
                        if (response.code() != 200) {
                            resetFields(10);
                            String errorMessage = null;
                            if (response.body() != null && response.body().getResponseMessage() != null)
                                errorMessage = response.body().getResponseMessage();
                            AppConstants.showError(activity, response.code(), errorMessage);
                        } else {
                            StackedChartResponse influencerTrendingSaleResponse = response.body();
                            if (influencerTrendingSaleResponse != null) {
                                // The chart and its side header are shown before the chart is
                                // refreshed, so a refresh that calls resetFields(10) keeps the
                                // no-data text.
                                tvSalesTrendNoDataAvailable.setVisibility(View.GONE);
                                barChartSalesTrends.setVisibility(View.VISIBLE);
                                chartSideHeader.setVisibility(View.VISIBLE);

                                try {
                                    chartSideHeader.setText(getResources().getString(R.string.mt));

                                } catch (Exception ignored) {
                                    chartSideHeader.setText("MT");
                                }
                                // The MT side header is set first; if the resource lookup throws,
                                // as when the fragment is detached, the literal text is used
                                // instead.
                                refreshTrendingSale(influencerTrendingSaleResponse);

                            } else {
                                resetFields(10);
                            }
                        }
                        // hideLoader here hides the overlay only when the overview and network
                        // requests have both set their flags.
                        hideLoader();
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

    /* Refresh the sales trend graph */
    private void refreshTrendingSale(StackedChartResponse influencerTrendingSaleResponse) {
        // Builds a stacked bar chart in which each AxesValue becomes one x position, labelled from
        // getX and stacked from the quantities of its y entries. A second data set of empty [0, 0]
        // stacks sits beside each bar so groupBars has two sets to lay out. Colours and legend
        // come from the first x entry's grades, so every x position is read as listing its grades
        // in the same order, and any exception falls back to the no-data state.
        try {
            List<String> xValuesForSales = new ArrayList<>();
            List<BarEntry> yValuesForSales = new ArrayList<>();
            List<BarEntry> yValuesForSales2 = new ArrayList<>();
            List<AxesValue> axesValueList = influencerTrendingSaleResponse.getList();
            boolean displayZeroForAll = false;
            for (int index = 0; index < axesValueList.size(); index++) {
                float[] val = new float[axesValueList.get(index).getY().size()];
                // The flag is not reset per x value, so the chart is drawn when any entry has at
                // least one y value, even if every quantity is 0.
                int index1 = 0;

                while (index1 < axesValueList.get(index).getY().size()) {
                    // Only positive quantities are copied; zero or negative ones stay 0 in the
                    // stack, so no bar segment goes below the axis.
                    if (axesValueList.get(index).getY().get(index1).getQty() > 0) {
                        val[index1] = axesValueList.get(index).getY().get(index1).getQty();
                    }
                    index1++;
                    displayZeroForAll = true;
                }
                xValuesForSales.add(axesValueList.get(index).getX());
                yValuesForSales.add(new BarEntry(index, val));
                yValuesForSales2.add(new BarEntry(index, new float[]{0, 0}));
            }
            if (displayZeroForAll) {
                AxesValue plotXAxisData = influencerTrendingSaleResponse.getList().get(0);
                int[] brightColors = new int[plotXAxisData.getY().size()];
                // Colours come from the colr_graph_y_axis array. Stacks beyond its length keep 0,
                // a fully transparent colour, instead of throwing.
                int[] MY_COLORS = activity.getResources().getIntArray(R.array.colr_graph_y_axis);
                // Assign colors
                int sizeAxes = plotXAxisData.getY().size();

                for (int t = 0; t < plotXAxisData.getY().size(); t++) {
                    if (t < MY_COLORS.length)
                        brightColors[t] = MY_COLORS[t];
                }
                /*
                 * Stack one
                 * */


                BarDataSet set1 = new BarDataSet(yValuesForSales, "");
                set1.setColors(brightColors);
                // The labels of set1 and set2 are not shown, because the legend below is replaced
                // with custom entries.
                set1.setLabel("2016");
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                /*
                 * Stack two
                 * */
                BarDataSet set2;
                set2 = new BarDataSet(yValuesForSales2, "");
                set2.setLabel("2017");
                int[] color = new int[2];
                int color2 = 0;
                color[0] = color2;
                color[1] = color2;
                // Both colours are 0, which is transparent, so the spacer set takes up space
                // without being seen.
                set2.setColors(color);
                set2.setDrawIcons(false);
                set2.setDrawValues(false);

                /*
                 * Set stack total one and two
                 * */
                BarData data = new BarData(set1, set2);
                barChartSalesTrends.getDescription().setEnabled(false);
                barChartSalesTrends.getDescription().setTextSize(0);
                data.setValueFormatter(new LargeValueFormatter());
                barChartSalesTrends.setData(data);
                // specify the width each bar should have
                barChartSalesTrends.getBarData().setBarWidth(0.15f);
                // restrict the x-axis range
                barChartSalesTrends.getXAxis().setAxisMinimum(-0.40f);
                // The axis spans from -0.4 to the number of x values. groupBars then places groups
                // from 0 with a group space of 0.56 and a bar space of 0.07; with a bar width of
                // 0.15 and two sets, (0.07 + 0.15) * 2 + 0.56 = 1.00, so each group fills exactly
                // one x unit and N groups end at N.
                barChartSalesTrends.getXAxis().setAxisMaximum(xValuesForSales.size());
                // (barSpace + barWidth) * dataSetCount + groupSpace --> 1.00
                barChartSalesTrends.groupBars(0, 0.56f, 0.07f);
                BarData data1 = barChartSalesTrends.getData();
                data1.setHighlightEnabled(false);
                // Negative extra offsets reduce the chart's automatic top and bottom margins by 25
                // and 15.
                barChartSalesTrends.setExtraOffsets(0f, -25f, 0f, -15f);
                barChartSalesTrends.invalidate();
                /*
                 * Configure the legend
                 * */
                Legend legend = barChartSalesTrends.getLegend();
                legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                legend.setDrawInside(false);
                legend.setWordWrapEnabled(true);
                List<LegendEntry> legende_entries = new ArrayList<>();
                AxesValue axesValueForChart = influencerTrendingSaleResponse.getList().get(0);
                for (int index1 = 0; index1 < axesValueForChart.getY().size(); index1++) {
                    // Adds one circle entry per grade of the first x position, coloured with the
                    // matching stack colour, so the legend and the stacks agree only while every x
                    // position lists its grades in that order.
                    legende_entries.add(new LegendEntry(axesValueForChart.getY().get(index1).getGrade(), Legend.LegendForm.CIRCLE, 8f, 8f, null, brightColors[index1]));
                }
                legend.setYOffset(1f);
                legend.setXOffset(1f);
                legend.setTextSize(9f);
                legend.setXEntrySpace(5f);
                legend.setCustom(legende_entries);

                /*
                 * Format X Axis
                 * */

                XAxis xAxis = barChartSalesTrends.getXAxis();
                xAxis.setGranularity(1f);
                xAxis.setGranularityEnabled(true);
                xAxis.setCenterAxisLabels(true);
                xAxis.setDrawGridLines(false);
                xAxis.setTextSize(9f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                // IndexAxisValueFormatter maps x index i to xValuesForSales[i], so the labels
                // follow list order.
                xAxis.setValueFormatter(new IndexAxisValueFormatter(xValuesForSales));
                xAxis.setYOffset(10f);

                // With 12 or more x values the axis is forced to 14 labels and a maximum of 14.
                // With fewer, both equal the list size; for example, 6 months gives 6 labels and a
                // maximum of 6.
                if (axesValueList.size() >= 12) {
                    try {
                        xAxis.setLabelCount(12 + 2);
                        xAxis.mAxisMaximum = 14.0f;
                    } catch (Exception exp) {
                        xAxis.setLabelCount(axesValueList.size());
                        xAxis.mAxisMaximum = axesValueList.size();
                    }
                } else {
                    xAxis.setLabelCount(axesValueList.size());
                    xAxis.mAxisMaximum = axesValueList.size();
                }

                xAxis.setCenterAxisLabels(true);
                xAxis.setAvoidFirstLastClipping(true);
                xAxis.setXOffset(10f);
                xAxis.setLabelRotationAngle(-90f);
                // Setting the minimum and maximum visible range to the same value pins the
                // viewport: 6 values still get a 12-unit window, while 18 values get 18.
                barChartSalesTrends.setVisibleXRangeMaximum(xValuesForSales.size() > 12 ? xValuesForSales.size() : 12);
                barChartSalesTrends.setVisibleXRangeMinimum(xValuesForSales.size() > 12 ? xValuesForSales.size() : 12);
                barChartSalesTrends.setDragEnabled(true);
                barChartSalesTrends.getAxisRight().setEnabled(false);
                barChartSalesTrends.setScaleEnabled(true);
                /*
                 * Format Y Axis
                 * */

                YAxis yAxis = barChartSalesTrends.getAxisLeft();
                // DefaultAxisValueFormatter(1) shows the y labels with one decimal place, and the
                // axis starts at 0.
                yAxis.setValueFormatter(new DefaultAxisValueFormatter(1));
                yAxis.setDrawGridLines(false);
                yAxis.setAxisMinimum(0f);
                yAxis.setXOffset(10f);
                yAxis.setYOffset(0f);
                /*
                 * Add data on view
                 * */
                barChartSalesTrends.setData(data);
                /* Disable the pinch event */
                barChartSalesTrends.setTouchEnabled(false);
                /* Dynamic height for the graph, by the number of Y axis values */
                final DisplayMetrics metrics = getResources().getDisplayMetrics();
                // Chart height grows with the number of grades (the stack size of the first x
                // value), from 40% of the screen height under 10 grades up to the full height
                // above 60. For example, 15 grades fall in the 10 to 20 range and get 50%.
                if (sizeAxes < 10) {
                    int width = metrics.widthPixels;
                    int height = (int) (metrics.heightPixels * 0.4);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    barChartSalesTrends.setLayoutParams(layoutParams);
                } else if (sizeAxes > 10 && sizeAxes < 20) {
                    int width = metrics.widthPixels;
                    int height = (int) (metrics.heightPixels * 0.5);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    barChartSalesTrends.setLayoutParams(layoutParams);
                } else if (sizeAxes > 20 && sizeAxes < 30) {
                    int width = metrics.widthPixels;
                    int height = (int) (metrics.heightPixels * 0.6);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    barChartSalesTrends.setLayoutParams(layoutParams);
                } else if (sizeAxes > 30 && sizeAxes < 40) {
                    int width = metrics.widthPixels;
                    int height = (int) (metrics.heightPixels * 0.7);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    barChartSalesTrends.setLayoutParams(layoutParams);
                } else if (sizeAxes > 40 && sizeAxes < 50) {
                    int width = metrics.widthPixels;
                    int height = (int) (metrics.heightPixels * 0.8);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    barChartSalesTrends.setLayoutParams(layoutParams);
                } else if (sizeAxes > 50 && sizeAxes < 60) {
                    int width = metrics.widthPixels;
                    int height = (int) (metrics.heightPixels * 0.9);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    barChartSalesTrends.setLayoutParams(layoutParams);
                } else if (sizeAxes > 60) {
                    int width = metrics.widthPixels;
                    int height = metrics.heightPixels;
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                    barChartSalesTrends.setLayoutParams(layoutParams);
                }

            } else {
                resetFields(10);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            resetFields(10);
        }

    }

    /**
     * Steps the leads card one month back, up to leadsFinancialMonth, then updates the month name
     * and requests the lead count for the shifted date.
     */
    private void selectPreviousMonthLeads() {
        // The leads counter is static, while its calendar is an instance field; prepareControls
        // resets both, so a new instance starts with them on the same month.
        if (leadsSelectedMonth < leadsFinancialMonth) {
            showLoader();
            leadsSelectedMonth++;
            calendarDealerLeadsSales.add(Calendar.MONTH, -1);
            if (leadsSelectedMonth == leadsFinancialMonth) {
                imageView_leads_previous.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous));
                imageView_leads_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            } else {
                imageView_leads_previous.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imageView_leads_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            }
            try {
                Calendar mycalendar = Calendar.getInstance();
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarDealerLeadsSales.getTime()));
                mycalendar.setTime(date);
                textView_leads_month.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(mycalendar.getTime()) + "");
                getLeadsCount(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarDealerLeadsSales.getTime()));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Forward step for the leads card, allowed while leadsSelectedMonth is above 0; at 0 the next
     * arrow turns grey.
     */
    private void selectNextMonthLeads() {
        if (leadsSelectedMonth > 0) {
            showLoader();
            leadsSelectedMonth--;
            if (leadsSelectedMonth == 0) {
                imageView_leads_previous.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imageView_leads_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next_gray));

            } else {
                imageView_leads_previous.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imageView_leads_next.setImageDrawable(getResources().getDrawable(R.drawable.icon_move_next));
            }
            try {
                calendarDealerLeadsSales.add(Calendar.MONTH, 1);
                Calendar mycalendar = Calendar.getInstance();
                Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarDealerLeadsSales.getTime()));
                mycalendar.setTime(date);
                textView_leads_month.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(mycalendar.getTime()) + "");
                getLeadsCount(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarDealerLeadsSales.getTime()));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Sends the lead count query for the stored sap code and the given date with
     * CACHE_AND_NETWORK, so the callback can run once with cached data and again with the network
     * result.
     */
    private void getLeadsCount(String date) {
        /*
         * Fetch query
         * */
        getLeadCountQuery = GetLeadCountQuery.builder().build();
        mAWSAppSyncClient.query(GetLeadCountQuery.builder().sapCode(preferences.getSapCode()).dateValue(date).build()).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(getLeadCountCallback);
    }

    private GraphQLCall.Callback<GetLeadCountQuery.Data> getLeadCountCallback = new GraphQLCall.Callback<GetLeadCountQuery.Data>() {
        @Override
        public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetLeadCountQuery.Data> response) {
            // Only a non-null lead count updates the card; otherwise the labels keep their
            // previous values.
            if (response.data() != null && response.data().getLeadCount() != null) {
                getLeadCount = response.data().getLeadCount();
                GetLeadCountQuery.Data data = new GetLeadCountQuery.Data(getLeadCount);
                // Writes the received count into the AppSync store under getLeadCountQuery. The
                // write is enqueued with a null callback, so its result is not observed.
                mAWSAppSyncClient.getStore().write(getLeadCountQuery, data).enqueue(null);
                setLeadsCount();
            }
            // Runs for every response, including empty ones, but hides the overlay only when
            // isHide is set.
            hideSingleLoader();
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            hideSingleLoader();
            e.printStackTrace();
        }
    };

    /**
     * Posts the text updates to the UI thread because they start from the AppSync callback. Null
     * counts show not_available, and the potential is formatted through getFormattedQty.
     */
    private void setLeadsCount() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                textView_ultraTech_count.setText(getLeadCount.ultratechleadCount() != null ? String.valueOf(getLeadCount.ultratechleadCount()) : activity.getResources().getString(R.string.not_available));
                textView_label_ihb_value_plus_value.setText(getLeadCount.leadCount() != null ? String.valueOf(getLeadCount.leadCount()) : activity.getResources().getString(R.string.not_available));
                textView_label_lead_potential_value.setText(getLeadCount.ultratechleadPotential() != null ? AppConstants.getFormattedQty(getLeadCount.ultratechleadPotential()) : activity.getResources().getString(R.string.not_available));
            });
        }
    }

    /**
     * Loads one top-buyer list for userType retailer or influencer; apicall calls it once for
     * each. A non-empty list is sorted by quantitySort, highest quantity first, and shown with its
     * View All row, while a null body, null list or empty list shows that type's not-available
     * text. A non-200 code or a failure resets both lists, not only the one requested.
     */
    private void topFiveBuyers(String sapCode, String userType) {
        if (AppConstants.isConnectionAlive(activity)) {
            Call<TopBuyersResponse> responseCall = RetrofitClient.getClient().create(RetrofitInterface.class)
                    .fetchTopBuyers("Bearer " + preferences.getAccessToken(), sapCode, userType);
            responseCall.enqueue(new Callback<TopBuyersResponse>() {
                @Override
                public void onResponse(Call<TopBuyersResponse> call, Response<TopBuyersResponse> response) {
                    if (response.code() != 200) {
                        resetFields(11);
                        resetFields(12);
                        String errorMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null)
                            errorMessage = response.body().getResponseMessage();
                        AppConstants.showError(activity, response.code(), errorMessage);
                    } else {
                        TopBuyersResponse topBuyerResponse = response.body();
                        if (topBuyerResponse != null) {
                            if (topBuyerResponse.getList() != null) {
                                if (!topBuyerResponse.getList().isEmpty()) {
                                    Collections.sort(topBuyerResponse.getList(), quantitySort);
                                    if (userType.equalsIgnoreCase("retailer")) {
                                        // Each successful load builds a new layout manager and
                                        // adapter, replacing any earlier list.
                                        recylerViewTopRetailers.setLayoutManager(new LinearLayoutManager(activity));
                                        TopBuyersAdapter topBuyersAdapter = new TopBuyersAdapter(activity, topBuyerResponse.getList(), R.layout.row_top_buyers, "retailer");
                                        recylerViewTopRetailers.setAdapter(topBuyersAdapter);
                                        recylerViewTopRetailers.setVisibility(View.VISIBLE);
                                        tvTopFiveRetailerNotAvailable.setVisibility(View.GONE);
                                        tblrViewAllRetailers.setVisibility(View.VISIBLE);
                                    } else if (userType.equalsIgnoreCase("influencer")) {
                                        recylerViewTopInfluencers.setLayoutManager(new LinearLayoutManager(activity));
                                        TopBuyersAdapter topBuyersAdapter = new TopBuyersAdapter(activity, topBuyerResponse.getList(), R.layout.row_top_buyers, "influencer");
                                        recylerViewTopInfluencers.setAdapter(topBuyersAdapter);
                                        recylerViewTopInfluencers.setVisibility(View.VISIBLE);
                                        tvTopFiveInfluencerNotAvailable.setVisibility(View.GONE);
                                        tblrViewAllInfluencers.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    if (userType.equalsIgnoreCase("retailer"))
                                        resetFields(11);
                                    else if (userType.equalsIgnoreCase("influencer"))
                                        resetFields(12);
                                }
                            } else {
                                if (userType.equalsIgnoreCase("retailer"))
                                    resetFields(11);
                                else if (userType.equalsIgnoreCase("influencer"))
                                    resetFields(12);
                            }
                        } else {
                            if (userType.equalsIgnoreCase("retailer"))
                                resetFields(11);
                            else if (userType.equalsIgnoreCase("influencer"))
                                resetFields(12);
                        }
                    }
                }

                @Override
                public void onFailure(Call<TopBuyersResponse> call, Throwable t) {
                    MyLog.showLogE("", t.getMessage());
                    resetFields(11);
                    resetFields(12);
                }
            });
        } else {
            // This request touches neither isFirst nor isSecond, so the overlay follows the other
            // requests.
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));

        }
    }

    public void showTopBuyers(int index) {
        TopBuyersListFragment topBuyersListFragment;
        topBuyersListFragment = TopBuyersListFragment.getInstance("" + index);
        AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.containerSales, topBuyersListFragment, "FRAGMENT_TOP_BUYERS_LIST", "FRAGMENT_TOP_BUYERS_LIST");
    }

    /**
     * Influencer counterpart of loadTrendingSales, reached from the 1-month and 12-month
     * influencer buttons. Its no-data state is resetFields(13), and its side header reads
     * label_bags.
     */
    private void loadInfluencerTrendingSales(String trendingYear) {
        if (AppConstants.isConnectionAlive(activity)) {
            showLoader();
            Call<StackedChartResponse> responseCall = RetrofitClient.getClient().create(RetrofitInterface.class)
                    .fetchInfluencerSalesTrends("Bearer " + preferences.getAccessToken(), "DEALER", preferences.getSapCode(), "", trendingYear);
            responseCall.enqueue(new Callback<StackedChartResponse>() {
                @Override
                public void onResponse(Call<StackedChartResponse> call, Response<StackedChartResponse> response) {
                    if (response.code() != 200) {
                        resetFields(13);
                        String errorMessage = null;
                        if (response.body() != null && response.body() != null && response.body().getResponseMessage() != null)
                            errorMessage = response.body().getResponseMessage();
                        AppConstants.showError(activity, response.code(), errorMessage);
                    } else {
                        StackedChartResponse influencerTrendingSaleResponse = response.body();
                        if (influencerTrendingSaleResponse != null) {
                            // As with the sales trend, the chart is made visible before the
                            // refresh, so a refresh that chose the no-data state keeps it.
                            tvInfluencerSalesTrendNoDataAvailable.setVisibility(View.GONE);
                            barChartInfluencers.setVisibility(View.VISIBLE);
                            chartSideHeaderInfluencer.setVisibility(View.VISIBLE);

                            try {
                                chartSideHeaderInfluencer.setText(getResources().getString(R.string.label_bags));

                            } catch (Exception exception) {
                                chartSideHeaderInfluencer.setText("Bags");
                                exception.printStackTrace();
                            }
                            refreshInfluencerTrendingSale(influencerTrendingSaleResponse);
                        } else {
                            resetFields(13);
                        }
                    }
                    hideLoader();
                }

                @Override
                public void onFailure(Call<StackedChartResponse> call, Throwable t) {
                    hideLoader();
                    MyLog.showLogE("", t.getMessage());
                    resetFields(13);
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /* Refresh the influencer sales trend graph */
    private void refreshInfluencerTrendingSale(StackedChartResponse influencerTrendingSaleResponse) {
        // Builds the influencer chart like refreshTrendingSale, with three differences. Every
        // quantity is copied, including zero and negative ones. The colour loop reads
        // colr_graph_y_axis without a bound, so more grades than colours throws and ends in
        // resetFields(13). The x axis always takes the list size for label count and maximum, the
        // legend text is smaller, and the chart height is left unchanged.
        try {
            List<String> xValuesForSales = new ArrayList<>();
            List<BarEntry> yValuesForSales = new ArrayList<>();
            List<BarEntry> yValuesForSales2 = new ArrayList<>();
            List<AxesValue> axesValueList = influencerTrendingSaleResponse.getList();
            boolean displayZeroForAll = false;
            for (int index = 0; index < axesValueList.size(); index++) {
                float[] val = new float[axesValueList.get(index).getY().size()];
                int index1 = 0;

                while (index1 < axesValueList.get(index).getY().size()) {
                    val[index1] = axesValueList.get(index).getY().get(index1).getQty();
                    index1++;
                    displayZeroForAll = true;
                }
                xValuesForSales.add(axesValueList.get(index).getX());
                yValuesForSales.add(new BarEntry(index, val));
                yValuesForSales2.add(new BarEntry(index, new float[]{0, 0}));
            }
            if (displayZeroForAll) {
                AxesValue plotXAxisData = influencerTrendingSaleResponse.getList().get(0);
                int[] brightColors = new int[plotXAxisData.getY().size()];
                int[] MY_COLORS = activity.getResources().getIntArray(R.array.colr_graph_y_axis);
                // Assign colors
                for (int t = 0; t < plotXAxisData.getY().size(); t++) {
                    brightColors[t] = MY_COLORS[t];
                }
                /*
                 * Stack one
                 * */


                BarDataSet set1 = new BarDataSet(yValuesForSales, "");
                set1.setColors(brightColors);
                set1.setLabel("2016");
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                /*
                 * Stack two
                 * */
                BarDataSet set2;
                set2 = new BarDataSet(yValuesForSales2, "");
                set2.setLabel("2017");
                int[] color = new int[2];
                int color2 = 0;
                color[0] = color2;
                color[1] = color2;
                set2.setColors(color);
                set2.setDrawIcons(false);
                set2.setDrawValues(false);

                /*
                 * Set stack total one and two
                 * */
                BarData data = new BarData(set1, set2);
                barChartInfluencers.getDescription().setEnabled(false);
                barChartInfluencers.getDescription().setTextSize(0);
                data.setValueFormatter(new LargeValueFormatter());
                barChartInfluencers.setData(data);
                // specify the width each bar should have
                barChartInfluencers.getBarData().setBarWidth(0.15f);
                // restrict the x-axis range
                barChartInfluencers.getXAxis().setAxisMinimum(-0.40f);
                barChartInfluencers.getXAxis().setAxisMaximum(xValuesForSales.size());
                // (barSpace + barWidth) * dataSetCount + groupSpace --> 1.00
                barChartInfluencers.groupBars(0, 0.56f, 0.07f);
                BarData data1 = barChartInfluencers.getData();
                data1.setHighlightEnabled(false);
                barChartInfluencers.setExtraOffsets(0f, -25f, 0f, -15f);
                barChartInfluencers.invalidate();
                /*
                 * Configure the legend
                 * */
                Legend legend = barChartInfluencers.getLegend();
                legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                legend.setDrawInside(false);
                legend.setWordWrapEnabled(true);
                List<LegendEntry> legende_entries = new ArrayList<>();
                AxesValue axesValueForChart = influencerTrendingSaleResponse.getList().get(0);
                for (int index1 = 0; index1 < axesValueForChart.getY().size(); index1++) {
                    legende_entries.add(new LegendEntry(axesValueForChart.getY().get(index1).getGrade(), Legend.LegendForm.CIRCLE, 8f, 8f, null, brightColors[index1]));
                }
                legend.setYOffset(1f);
                legend.setXOffset(1f);
                legend.setTextSize(5f);
                legend.setXEntrySpace(5f);
                legend.setCustom(legende_entries);

                /*
                 * Format X Axis
                 * */

                XAxis xAxis = barChartInfluencers.getXAxis();
                xAxis.setGranularity(1f);
                xAxis.setGranularityEnabled(true);
                xAxis.setCenterAxisLabels(true);
                xAxis.setDrawGridLines(false);
                xAxis.setTextSize(9f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(xValuesForSales));
                xAxis.setYOffset(10f);
                xAxis.setLabelCount(axesValueList.size());
                xAxis.mAxisMaximum = axesValueList.size();
                xAxis.setCenterAxisLabels(true);
                xAxis.setAvoidFirstLastClipping(true);
                xAxis.setXOffset(10f);
                xAxis.setLabelRotationAngle(-90f);
                barChartInfluencers.setVisibleXRangeMaximum(xValuesForSales.size() > 12 ? xValuesForSales.size() : 12);
                barChartInfluencers.setVisibleXRangeMinimum(xValuesForSales.size() > 12 ? xValuesForSales.size() : 12);
                barChartInfluencers.setDragEnabled(true);
                barChartInfluencers.getAxisRight().setEnabled(false);
                barChartInfluencers.setScaleEnabled(true);
                /*
                 * Format Y Axis
                 * */

                YAxis yAxis = barChartInfluencers.getAxisLeft();
                yAxis.setValueFormatter(new DefaultAxisValueFormatter(1));
                yAxis.setDrawGridLines(false);
                yAxis.setAxisMinimum(0f);
                yAxis.setXOffset(10f);
                yAxis.setYOffset(0f);
                /*
                 * Add data on view
                 * */
                barChartInfluencers.setData(data);
                /* Disable the pinch event */
                barChartInfluencers.setTouchEnabled(false);

            } else {
                resetFields(13);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            resetFields(13);
        }

    }

    /**
     * Dispatches every click registered in prepareControls. isHide is set first so the loads these
     * handlers start may clear the overlay through hideSingleLoader. The View All rows and the IHB
     * entry all ask the page at tab index 4 to show a named screen and then select that tab.
     */
    @Override
    public void onClick(View view) {
        isHide = true;
        switch (view.getId()) {
            case R.id.imgProductSalesNext:
                productSalesNext();
                break;
            case R.id.imgProductSalesPrevious:
                productSalesPrevious();
                break;
            case R.id.imgNetworkSalesNext:
                networkSalesNext();
                break;
            case R.id.imgNetworkSalesPrevious:
                networkSalesPrevious();
                break;
            case R.id.imgSalesOverviewNext:
                salesOverviewNext();
                break;
            case R.id.imgSalesOverviewPrevious:
                salesOverviewPrevious();
                break;
            case R.id.relDirectToIhbValueEntry:
                MoreDashboardContainerFragment moreDashboardContainerFragment;
                // getItem(4) must return a MoreDashboardContainerFragment, or this cast throws
                // ClassCastException.
                moreDashboardContainerFragment = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
                moreDashboardContainerFragment.jumpToFragment("AddIhbValueEntrySalesDetail");
                activity.tabLayout.getTabAt(4).select();
                break;
            case R.id.imageView_leads_next:
                selectNextMonthLeads();
                break;
            case R.id.imageView_leads_previous:
                selectPreviousMonthLeads();
                break;
            case R.id.tblrViewAllInfluencers:
                MoreDashboardContainerFragment moreDashboardContainerFragmentInfluencer;
                moreDashboardContainerFragmentInfluencer = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
                moreDashboardContainerFragmentInfluencer.jumpToFragment("MyNetworkInfluencer");
                activity.tabLayout.getTabAt(4).select();
                break;
            case R.id.tblrViewAllRetailers:
                MoreDashboardContainerFragment moreDashboardContainerFragmentRetailer;
                moreDashboardContainerFragmentRetailer = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
                moreDashboardContainerFragmentRetailer.jumpToFragment("MyNetworkRetailer");
                activity.tabLayout.getTabAt(4).select();
                break;
            case R.id.btnViewReport:
                SalesOverviewReportFragment salesOverviewReportFragment;
                // Opens the report with Sales as its argument, while prepareControls passes Home.
                salesOverviewReportFragment = SalesOverviewReportFragment.getInstance("Sales");
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.containerSales, salesOverviewReportFragment, "FRAGMENT_SALES_OVERVIEW_REPORT", "FRAGMENT_SALES_OVERVIEW_REPORT");
                break;
        }
    }

    /**
     * Maps each period button to a request: the sales group loads 1, 3, 6, 9 or 12 months, and the
     * influencer group loads 1 or 12. isHide is set here too, so hideSingleLoader may clear the
     * overlay afterwards.
     */
    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        isHide = true;
        switch (checkedId) {
            case R.id.radSixMonths: // 6
                loadTrendingSales("6");
                break;
            case R.id.radThreeMonths: // 3
                loadTrendingSales("3");
                break;
            case R.id.radOneYear: // 12
                loadTrendingSales("12");
                break;
            case R.id.radOneYearInfluencerTrend: // 12
                loadInfluencerTrendingSales("12");
                break;
            case R.id.radNineMonths: // 9
                loadTrendingSales("9");
                break;
            case R.id.radOneMonth: // 1
                loadTrendingSales("1");
                break;
            case R.id.radOneMonthInfluencerTrend: // 1
                loadInfluencerTrendingSales("1");
                break;
        }
    }

    /**
     * A new adapter is made for each list instead of updating the old one. mProductSelectLister
     * reads productwiseSalesAdapter, so taps index into this list.
     */
    private void bindProducts(List<ProductWiseSaleInfo> productList) {
        if (productList != null) {
            productwiseSalesAdapter = new ProductwiseSalesAdapter(activity, mProductSelectLister, productList, R.layout.grid_product_wise_sales, 1);
            recylerView.setAdapter(productwiseSalesAdapter);
        }
    }

    /**
     * Reset the field values.
     *
     * @param windowType flag value
     */
    public void resetFields(int windowType) {
        // Puts one card into its not-available state, chosen by code: 2 for the overview texts, 8
        // for the network texts, 9 for the product no-data text, 10 for the sales trend chart, 11
        // for top retailers, 12 for top influencers and 13 for the influencer trend chart. Any
        // other value does nothing.
        switch (windowType) {
            // Also overwrites the target-month caption, so it reads not_available until a month
            // step or setUserVisibleHint rebuilds it.
            case 2:// Sales overview
                tvSalesOverviewArchievedValue.setText(activity.getResources().getString(R.string.not_available));
                tvSalesOverviewTargetValue.setText(activity.getResources().getString(R.string.not_available));
                tvSalesOverviewTargetMonthValue.setText(activity.getResources().getString(R.string.not_available));
                tvSalesOverviewOngoingValue.setText(activity.getResources().getString(R.string.not_available));
                tvSalesOverviewBalanceValue.setText(activity.getResources().getString(R.string.not_available));
                tvSalesOverviewDaysArchieve.setText(activity.getResources().getString(R.string.not_available));
                break;
            // Resets only the network texts; the pie chart keeps the data it last showed.
            case 8:
                tvSelfTarget.setText(activity.getResources().getString(R.string.not_available));
                tvSelfTargetUnit.setText("");
                tvRetailerTarget.setText(activity.getResources().getString(R.string.not_available));
                tvRetailerTargetUnit.setText("");
                tvOffTakeValue.setText(activity.getResources().getString(R.string.not_available));
                break;
            case 9:
                // Shows the product layout with the no-data text and hides the grid, so callers
                // that hid layoutProduct before this call see it reappear.
                layoutProduct.setVisibility(View.VISIBLE);
                textView_no_data.setVisibility(View.VISIBLE);
                recylerView.setVisibility(View.GONE);
                break;
            case 10:
                // Hides the sales trend chart and its MT side header behind the no-data text;
                // loadTrendingSales reverses this before each refresh.
                tvSalesTrendNoDataAvailable.setVisibility(View.VISIBLE);
                barChartSalesTrends.setVisibility(View.GONE);
                chartSideHeader.setVisibility(View.GONE);
                break;
            case 11:
                // Hides only the retailer list; its View All row keeps its last visibility.
                tvTopFiveRetailerNotAvailable.setVisibility(View.VISIBLE);
                recylerViewTopRetailers.setVisibility(View.GONE);
                break;
            case 12:
                tvTopFiveInfluencerNotAvailable.setVisibility(View.VISIBLE);
                recylerViewTopInfluencers.setVisibility(View.GONE);
                break;
            case 13:
                // Hides the influencer trend chart and its side header behind the no-data text;
                // loadInfluencerTrendingSales reverses this before each refresh.
                tvInfluencerSalesTrendNoDataAvailable.setVisibility(View.VISIBLE);
                barChartInfluencers.setVisibility(View.GONE);
                chartSideHeaderInfluencer.setVisibility(View.GONE);
                break;
        }
    }
}
