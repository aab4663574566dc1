/*
 * Drives a retailer dashboard screen hosted in ContainerActivity. prepareControls binds the
 * inflated layout, sets every figure to a not-available placeholder and then starts independent
 * background loads: CMS banners and nudge, total sales, the dashboard overview, monthly sales and
 * the new-influencer count. GraphQL queries go through an AppSync client and REST calls go through
 * Retrofit, and each callback stores its result in a field before writing widgets on the UI
 * thread. One full-screen loader is shared: it hides only after the CMS, total-sales and overview
 * callbacks have each set their flag, while month-sales responses hide it only after a click has
 * set isHide. onResume and setUserVisibleHint re-run most loads, a timer that onPause cancels
 * advances the banner pager, and clicks send the user to order or network screens through the
 * host's tabs and pager adapter.
 */
package com.ralsazo.oua.retailerviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amazonaws.amplify.generated.graphql.GetDashBoardOverviewQuery;
import com.amazonaws.amplify.generated.graphql.GetMonthSalesDetailsQuery;
import com.amazonaws.amplify.generated.graphql.GetTotalSalesQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BookServicesAdapter;
import com.ralsazo.oua.adapters.HomeBannerAdapter;
import com.ralsazo.oua.components.RoundedCornersTransformation;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.CmsDetails;
import com.ralsazo.oua.models.ContentDetails;
import com.ralsazo.oua.models.HomeBookService;
import com.ralsazo.oua.models.ResponseViewNewInfluncerCount;
import com.ralsazo.oua.models.RetailerProductReportDetail;
import com.ralsazo.oua.retaileradapter.RetailerProductReportListAdapter;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RefreshToken;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CarouselEffectTransformer;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.views.MoreDashboardContainerFragment;
import com.ralsazo.oua.views.OrderContainerFragment;
import com.ralsazo.oua.views.OrderFragmentTab;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Receives its own widget clicks through onClick and banner taps through onButtonClick, because
 * loadViewPager passes this fragment to HomeBannerAdapter as the listener. Most state lives in
 * fields that asynchronous callbacks fill and later methods read, so each set* method depends on a
 * fetch having stored its data first.
 */
public class RetailerHomeFragment extends UtclBaseFragment implements View.OnClickListener, onButtonClick {

    private static final String TAG = RetailerHomeFragment.class.getName();
    private ViewPager viewPager;
    private View view, view_red, view_green;
    /**
     * Static, so every instance shares the month offset and it survives a recreated fragment. 0
     * means the current month; didSelectLeftMonthSales raises it up to currentFinancialMonth and
     * didSelectRightMonthSales lowers it back to 0. setUserVisibleHint resets it to 0, and
     * onResume reads it to choose between refetching selectedMonthdate and today's date.
     */
    private static int monthSelectInt = 0;
    private AppSharedPreferences preferences;
    /**
     * Cached from preferences in prepareControls and refreshed in getViewNewInfluncerCount.
     * getMonthSalesDetails sends this field instead of reading preferences, so the field must be
     * set before that query runs.
     */
    private String sapCode = null;
    private ConstraintLayout inclRetailerTotalSales;
    private TextView tvRetailerDashboardTotalSales;
    private Button btnPlaceRequest;
    private ContainerActivity activity;
    private RetailerProductReportListAdapter retailerProductReportListAdapter;
    private TextView tvRetailerDashboardProductNoData, textView_previous_month, textView_pending, textView_ongoing_orders_value, textView_dispatched_value,
            textView_pending_acknowledge_value, textView_last_month_percentage, textView_previous_month_percentage, textView_current_month_value,
            textView_current_month, textView_last_month_value, textView_previous_month_value, textView_network_month,
            textView_active_influencer_month, textView_network_influencer_value, textView_network_influencer_out_of_value, textView_active_retailer_month,
            textView_network_retailer_value, textView_network_retailer_out_of_value,textView_on_boarded;

    private ImageView imageviewDheeyantra;
    private ImageView ivProgress, imageView_nudge;

    /**
     * Starts empty and is replaced by the server's request list in setDashboardDetails;
     * loadDashboardProduct hands this same list to the adapter.
     */
    private List<GetDashBoardOverviewQuery.RequestOverviewVORe> requestOverviewVOReList = new ArrayList<>();
    private CardView layoutRequest;
    private LinearLayout linearLayout_header, lnrActiveRetailerHolder;

    private RelativeLayout relPendingAcknowledgement, relOngoingOrders, layout_progress, relDispatchedToday;
    private TableRow tblrDirectAddNewInfluencer, tblrMyNetworkUpdateViewInfluencers, tblrMyNetworkUpdateViewReports, tblrViewNewInfluncer;
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * prepareControls starts its first round of loads only while this is false. setUserVisibleHint
     * sets it to true whenever it runs with a view present, and it runs the loads itself in that
     * case; without a view it sets it to false.
     */
    private boolean isViewShown = false;
    private Calendar calendar;
    /**
     * Set to 3 in prepareControls and used as the upper limit of monthSelectInt, so the previous
     * arrow can step back at most three months from the current one.
     */
    private int currentFinancialMonth;
    /**
     * Date string of the month last picked with the arrows, in the yyyy-MM-dd form that
     * AppConstants returns. onResume refetches this date instead of today while monthSelectInt is
     * above 0. It stays empty until an arrow is used.
     */
    private String selectedMonthdate = "";
    private List<RetailerProductReportDetail> retailerProductReportDetailList;
    private RecyclerView recRetailerDashboardOrderReport;
    private TextView tvCaption, noDataFound;
    private ImageView imgPrevious, imgNext, imageView_green_upward, imageView_red_downward;
    private ScrollView parentLayout;

    /**
     * Each argument-free query object is built only as a store key for writing responses back. The
     * matching data fields hold the last response that the set* methods read on the UI thread.
     */
    private GetTotalSalesQuery getTotalSalesQuery;
    private GetTotalSalesQuery.GetTotalSales getTotalSales;
    private GetDashBoardOverviewQuery getDashBoardOverviewQuery;
    private GetDashBoardOverviewQuery.GetDashBoardOverview getDashBoardOverview;
    private GetMonthSalesDetailsQuery getMonthSalesDetailsQuery;
    private GetMonthSalesDetailsQuery.GetMonthSalesDetails getMonthSalesDetails;
    /**
     * These persist between responses. setDashboardDetails overwrites them only when the server
     * returns a non-null section, so a missing section leaves the previous values in place.
     */
    private GetDashBoardOverviewQuery.OrderOverviewVO orderOverviewVO;
    private List<GetDashBoardOverviewQuery.NetworkOverviewVO> networkOverviewVOList;
    private ImageView imageView_network_influencer;
    private ImageView imageView_network_retailer;
    private ImageButton imageView_leads_previous, imageView_leads_next;
    private View view_active_network_retailer, view_active_network_influencer;
    private TextView textView_home_influencer_value, textView_sales_overview_title, textView_ultraTech_count;
    private String mobileNo, role;
    private ResponseViewNewInfluncerCount responseViewNewInfluncerCount;
    /**
     * Image sources for the banner pager. prepareControls pads the list to five empty strings, and
     * getCmsContent overwrites those slots by index with at most five banner sources, so the size
     * stays five and set() stays in range.
     */
    private List<String> imagesList = new ArrayList<>();
    /**
     * Holds up to five dashboard banner entries from the latest CMS response. onButtonClick
     * searches it to map a tapped image back to its ref URL.
     */
    private List<CmsDetails> imageCMS = new ArrayList<>();
    /**
     * Holds up to five Tips and Tools banner entries; getCmsContent copies their sources into the
     * static AppConstants.tipsToolsBannerList.
     */
    private List<CmsDetails> tipsToolsimageCMS = new ArrayList<>();
    /**
     * Source of the first nudge image found. Once it is set, later CMS responses skip the nudge
     * check, so this fragment instance loads the nudge image into imageView_nudge at most once.
     */
    private String nudgePath;
    //Timer
    int currentPage = 0;
    /**
     * The single auto-scroll timer. autoScroll cancels any previous timer before creating a new
     * one and onPause cancels the current one, so at most one schedule runs at a time.
     */
    Timer timer;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    /**
     * With these values the first page change comes half a second after autoScroll, and the next
     * ones at 7.5 s, 14.5 s and so on.
     */
    final long PERIOD_MS = 7000; // time in milliseconds between successive task executions.
    //Single loader
    private Boolean isFirst=false,isSecond=false,isThree=false,isFour=false,isHide=false;

    //For fragment instance
    public static Fragment getInstance(String position) {

        // Builds a new fragment and stores the given position string in its arguments under the
        // key availableData; newInstance does exactly the same.
        RetailerHomeFragment retailerHomeFragment = new RetailerHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", position);
        retailerHomeFragment.setArguments(bundle);
        return retailerHomeFragment;
    }


    @Override
    public void onAttach(Context context) {
        // activity is assigned only when the host is a ContainerActivity and stays null for any
        // other host. The rest of the class uses this field for resources, the toolbar, the tab
        // layout and the host's pager adapter.
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        }
    }


    /**
     * Identical to getInstance: returns a new fragment carrying the position string under
     * availableData.
     */
    public static Fragment newInstance(String position) {
        RetailerHomeFragment retailerHomeFragment = new RetailerHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", position);
        retailerHomeFragment.setArguments(bundle);
        return retailerHomeFragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // view must be inflated before prepareControls runs, because every lookup there and in
        // loadViewPager and loadBookservice goes through this field.
        view = inflater.inflate(R.layout.fragment_retailer_home, container,
                false);
        prepareControls();
        return view;
    }

    /**
     * Runs once per created view. It binds widgets, sets placeholder text, wires click listeners
     * and starts the data loads unless setUserVisibleHint has already done so. It calls through
     * activity throughout, so the fragment must be attached to a ContainerActivity by this point.
     */
    public void prepareControls() {
        // The sap code is cached in the field here because getMonthSalesDetails sends the field
        // rather than reading preferences.
        preferences = new AppSharedPreferences(activity);
        sapCode = preferences.getSapCode();
        // The toolbar title is the stored first name and last name joined by a space.
        activity.setToolbarTitle(preferences.getFirstName() + " " + preferences.getLastName());

        if (activity != null) {
            activity.showDropdownMemberCodeHeader(true);
        }

        // image view for Dheeyantra
        imageviewDheeyantra = (ImageView) view.findViewById(R.id.imageviewDheeyantra);

        //show progress loader
        layout_progress = (RelativeLayout) view.findViewById(R.id.layout_progress);
        // The loader is visible from the start; hideLoader removes it once isFirst, isSecond and
        // isThree have all been set by the three dashboard loads.
        layout_progress.setVisibility(View.VISIBLE);

        ivProgress = (ImageView) view.findViewById(R.id.ivProgress);
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);

        inclRetailerTotalSales = (ConstraintLayout) view.findViewById(R.id.inclRetailerTotalSales);
        inclRetailerTotalSales.setVisibility(View.VISIBLE);

        tblrViewNewInfluncer = (TableRow) view.findViewById(R.id.tblrViewNewInfluncer);
        tblrViewNewInfluncer.setOnClickListener(this);

        tvRetailerDashboardTotalSales = (TextView) view.findViewById(R.id.tvRetailerDashboardTotalSales);

        btnPlaceRequest = (Button) view.findViewById(R.id.btnPlaceRequest);

        //Nudge
        imageView_nudge = (ImageView) view.findViewById(R.id.imageView_nudge);
        // Stays hidden until getCmsContent finds a dashboard nudge entry and loads its image.
        imageView_nudge.setVisibility(View.GONE);

        textView_pending = (TextView) view.findViewById(R.id.textView_pending);
        // Each figure starts as the not-available text. That text also stays on screen when a
        // response omits the value or a load fails before setting it.
        textView_pending.setText(activity.getResources().getString(R.string.label_pending_));

        textView_pending_acknowledge_value = (TextView) view.findViewById(R.id.textView_pending_acknowledge_value);
        textView_pending_acknowledge_value.setText(activity.getResources().getString(R.string.not_available));

        textView_ongoing_orders_value = (TextView) view.findViewById(R.id.textView_ongoing_orders_value);
        textView_ongoing_orders_value.setText(activity.getResources().getString(R.string.not_available));

        textView_dispatched_value = (TextView) view.findViewById(R.id.textView_dispatched_value);
        textView_dispatched_value.setText(activity.getResources().getString(R.string.not_available));

        layoutRequest = (CardView) view.findViewById(R.id.layoutRequest);
        // The request card and its header stay hidden until loadDashboardProduct receives a
        // non-empty request list.
        layoutRequest.setVisibility(View.GONE);

        parentLayout = (ScrollView) view.findViewById(R.id.parentLayout);
        linearLayout_header = (LinearLayout) view.findViewById(R.id.linearLayout_header);
        linearLayout_header.setVisibility(View.GONE);

        tvRetailerDashboardProductNoData = (TextView) view.findViewById(R.id.tvRetailerDashboardProductNoData);

        recRetailerDashboardOrderReport = (RecyclerView) view.findViewById(R.id.recRetailerDashboardOrderReport);
        retailerProductReportDetailList = new ArrayList<>();
        // Vertical list for the request overview rows; loadDashboardProduct creates its adapter.
        recRetailerDashboardOrderReport.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        imgPrevious = (ImageView) view.findViewById(R.id.imgPrevious);
        // Both arrows go through onClick to didSelectLeftMonthSales and didSelectRightMonthSales.
        // Those methods move the sales card between the current month and up to three earlier
        // ones.
        imgPrevious.setOnClickListener(this);
        imgNext = (ImageView) view.findViewById(R.id.imgNext);
        imgNext.setOnClickListener(this);
        imageView_green_upward = (ImageView) view.findViewById(R.id.imageView_green_upward);
        imageView_red_downward = (ImageView) view.findViewById(R.id.imageView_red_downward);
        // setMonthSalesDetails recolours these two lines and the two arrow images. view_green and
        // imageView_green_upward follow the previous-month status, and view_red and
        // imageView_red_downward follow the previous-year status.
        view_green = view.findViewById(R.id.view_green);
        view_red = view.findViewById(R.id.view_red);

        tvCaption = (TextView) view.findViewById(R.id.tvCaption);
        noDataFound = (TextView) view.findViewById(R.id.noDataFound);

        textView_last_month_value = (TextView) view.findViewById(R.id.textView_last_month_value);
        textView_last_month_value.setText(activity.getResources().getString(R.string.not_available));
        textView_last_month_percentage = (TextView) view.findViewById(R.id.textView_last_month_percentage);
        textView_last_month_percentage.setText(activity.getResources().getString(R.string.not_available));

        textView_current_month = (TextView) view.findViewById(R.id.textView_current_month);
        textView_current_month_value = (TextView) view.findViewById(R.id.textView_current_month_value);
        textView_current_month_value.setText(activity.getResources().getString(R.string.not_available));
        textView_previous_month = (TextView) view.findViewById(R.id.textView_previous_month);
        textView_previous_month_value = (TextView) view.findViewById(R.id.textView_previous_month_value);
        textView_previous_month_value.setText(activity.getResources().getString(R.string.not_available));
        textView_previous_month_percentage = (TextView) view.findViewById(R.id.textView_previous_month_percentage);
        textView_previous_month_percentage.setText(activity.getResources().getString(R.string.not_available));




        lnrActiveRetailerHolder = (LinearLayout) view.findViewById(R.id.lnrActiveRetailerHolder);
        lnrActiveRetailerHolder.setVisibility(View.GONE);

        textView_network_month = (TextView) view.findViewById(R.id.textView_network_month);
        textView_network_retailer_value = (TextView) view.findViewById(R.id.textView_network_retailer_value);
        textView_network_retailer_value.setText(activity.getResources().getString(R.string.not_available));
        textView_network_retailer_out_of_value = (TextView) view.findViewById(R.id.textView_network_retailer_out_of_value);
        textView_network_retailer_out_of_value.setText(activity.getResources().getString(R.string.not_available));
        textView_active_retailer_month = (TextView) view.findViewById(R.id.textView_active_retailer_month);

        textView_network_influencer_value = (TextView) view.findViewById(R.id.textView_network_influencer_value);
        textView_network_influencer_value.setText(activity.getResources().getString(R.string.not_available));
        textView_network_influencer_out_of_value = (TextView) view.findViewById(R.id.textView_network_influencer_out_of_value);
        textView_network_influencer_out_of_value.setText(activity.getResources().getString(R.string.not_available));
        textView_active_influencer_month = (TextView) view.findViewById(R.id.textView_active_influencer_month);

        imageView_network_retailer = (ImageView) view.findViewById(R.id.imageView_network_retailer);
        imageView_network_influencer = (ImageView) view.findViewById(R.id.imageView_network_influencer);

        view_active_network_retailer = view.findViewById(R.id.view_active_network_retailer);
        view_active_network_influencer = view.findViewById(R.id.view_active_network_influencer);

        textView_on_boarded = (TextView) view.findViewById(R.id.textView_on_boarded);

        textView_home_influencer_value = (TextView) view.findViewById(R.id.textView_home_influencer_value);
        textView_home_influencer_value.setText(activity.getResources().getString(R.string.not_available));

        relPendingAcknowledgement = (RelativeLayout) view.findViewById(R.id.relPendingAcknowledgement);
        relOngoingOrders = (RelativeLayout) view.findViewById(R.id.relOngoingOrders);
        relDispatchedToday = (RelativeLayout) view.findViewById(R.id.relDispatchedToday);

        // onClick handles the three order cards and the request button. Each opens the orders tab
        // with a tab fragment chosen by user role.
        relPendingAcknowledgement.setOnClickListener(this);
        relOngoingOrders.setOnClickListener(this);
        relDispatchedToday.setOnClickListener(this);
        btnPlaceRequest.setOnClickListener(this);

        //My network
        tblrMyNetworkUpdateViewReports = (TableRow) view.findViewById(R.id.tblrMyNetworkUpdateViewReports);
        tblrMyNetworkUpdateViewInfluencers = (TableRow) view.findViewById(R.id.tblrMyNetworkUpdateViewInfluencers);
        tblrMyNetworkUpdateViewReports.setOnClickListener(this);
        tblrMyNetworkUpdateViewInfluencers.setOnClickListener(this);
        tblrDirectAddNewInfluencer = (TableRow) view.findViewById(R.id.tblrDirectAddNewInfluencer);
        // The three network rows open screens inside the fifth tab's container through onClick.
        tblrDirectAddNewInfluencer.setOnClickListener(this);


        //Set Current Month
        Date date1 = new Date();
        // Today's date is formatted as yyyy-MM-dd, the form AppConstants.getCurrentMonth takes.
        // The resulting month text plus the sales label becomes the card caption, and
        // setUserVisibleHint repeats this when it resets the month offset.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = simpleDateFormat.format(date1);
        String caption = AppConstants.getCurrentMonth(date) + " " + activity.getResources().getString(R.string.label_sales);
        tvCaption.setText(caption);

        // fill the banner list with five empty placeholders
        if (imagesList.size() < 5) {
            // imagesList is a field that outlives the view, so the size check stops a second
            // onCreateView from appending five more slots. The list must hold at least five
            // entries for the indexed set calls in getCmsContent.
            for (int i = 0; i < 5; i++) {
                imagesList.add("");
            }
        }

        // Builds the pager now so the five placeholder pages appear before any CMS banner arrives;
        // getCmsContent builds it again with real sources.
        loadViewPager();

        Calendar.getInstance();
        calendar = Calendar.getInstance();
        // Upper limit for monthSelectInt, checked by didSelectLeftMonthSales.
        currentFinancialMonth = 3;

        // The AppSync client is created once per fragment instance and reused by all three GraphQL
        // loads.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }

        if (!isViewShown) {
            // Each load finishes asynchronously in its own callback. Only the CMS, total-sales and
            // overview loads set the flags that hideLoader checks, so the month-sales,
            // book-service and influencer-count loads never hold the loader open.
            showLoader();
            getCmsDetailsByDepo();
            fetchRetailerDashboardTotalSales();
            getDashboardDetails();
            getMonthSalesDetails(AppConstants.getCurrentDate());
            loadBookservice();
            getViewNewInfluncerCount();

        }

        if (preferences.getUserScope().equalsIgnoreCase("role_ret")){
            imageviewDheeyantra.setVisibility(View.GONE);
        }else {
            imageviewDheeyantra.setVisibility(View.GONE);
        }

        onClicks();

    }

    private void onClicks(){
        imageviewDheeyantra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Hide loader once the three dashboard APIs are loaded
     */
    public void hideLoader() {
        // Network callbacks call this, so the visibility change is made through runOnUiThread. The
        // loader hides only when all three flags are true: for example, if total sales and the
        // overview have answered but the CMS call has not, the loader stays. A null activity
        // throws here, and the catch only logs it.
        try {
            activity.runOnUiThread(() -> {
                if(isFirst && isSecond && isThree) {
                    layout_progress.setVisibility(View.GONE);
                }
            });
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
    }

    /**
     * Hide loader for month slide
     */
    public void hideSingleLoader() {
        // Month-sales responses call this. isHide becomes true on the first click that onClick
        // handles, so month-sales responses that arrive before any click leave the loader to
        // hideLoader.
        try {
            activity.runOnUiThread(() -> {
                if(isHide) {
                    layout_progress.setVisibility(View.GONE);
                }
            });
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
    }
    /**
     * Show Progress Dialog
     */
    private void showLoader() {
        // The loader is shown only when a connection is available, so arrow taps made offline
        // change the caption without showing it.
        activity.runOnUiThread(() -> {
            if (AppConstants.isConnectionAlive(activity)) {
                layout_progress.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Get Total Sales Value
     */

    private void fetchRetailerDashboardTotalSales() {
        // Sent with CACHE_AND_NETWORK, so onResponse can run twice: first with cached data, then
        // with the network result, which overwrites the first on screen. The argument-free query
        // built here serves only as the key for the store write below, while the query actually
        // sent carries the sap code.
        getTotalSalesQuery = GetTotalSalesQuery.builder().build();
        mAWSAppSyncClient.query(GetTotalSalesQuery.builder().sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetTotalSalesQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetTotalSalesQuery.Data> response) {
                        // There are three outcomes. A returned total is shown with the MT label.
                        // An error response may trigger a token refresh and retry, with
                        // not-available shown meanwhile. No data at all shows not-available. Data
                        // that has neither a total nor errors changes nothing on screen.
                        if (response.data() != null) {
                            if (response.data().getTotalSales() != null) {
                                getTotalSales = response.data().getTotalSales();

                                GetTotalSalesQuery.Data totalSalesQuery = new GetTotalSalesQuery.Data(getTotalSales);
                                // Writes the response back to the AppSync store under the
                                // argument-free query key; the null callback means the result of
                                // the write is ignored.
                                mAWSAppSyncClient.getStore().write(getTotalSalesQuery, totalSalesQuery).enqueue(null);

                                showTotalSales(getTotalSales.totalSales(), true);
                            } else if (response.hasErrors()) {
                                // Only the first error's custom attributes are checked. Any value
                                // equal to the string 401 makes RefreshToken generate a new access
                                // token inside this callback. A non-null token re-runs the whole
                                // query, and the retry's callback sets the flag again.
                                for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                    if (entry.getValue().equals("401")) {
                                        try {
                                            RefreshToken accessTokenGenerate = new RefreshToken(activity);
                                            String accessToken = accessTokenGenerate.generateToken();
                                            if(accessToken!=null){
                                                fetchRetailerDashboardTotalSales();
                                            }
                                        } catch (Exception e) {
                                            MyLog.showLogE("error",e.getMessage());
                                        }
                                    }
                                }
                                // Not-available is shown even when a retry has started; the
                                // retry's response replaces it if that response brings a total.
                                showTotalSales(0, false);
                            }
                        } else {
                            showTotalSales(0, false);
                        }
                        // Set on every response path, successful or not, so the shared loader
                        // never waits on this load indefinitely.
                        isSecond=true;
                        hideLoader();
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        // A transport failure is handled like an empty answer: not-available is
                        // shown and the flag is set so hideLoader can proceed.
                        showTotalSales(0, false);
                        isSecond=true;
                        hideLoader();
                    }
                });
    }

    /**
     * Update Total Sales Value to view
     *
     * @param totalSales total sales quantity
     */

    private void showTotalSales(double totalSales, boolean isRecord) {
        // AppSync callbacks call this, so it runs its work on the UI thread. When isRecord is
        // true, AppConstants.getFormattedQty formats the quantity, followed by a space and the MT
        // label. When it is false the totalSales argument is ignored and not-available is shown.
        // Nothing happens when activity is null.
        if (activity != null) {
            activity.runOnUiThread(() -> {

                if (isRecord) {

                    tvRetailerDashboardTotalSales.setText(new StringBuilder().append(AppConstants.getFormattedQty(totalSales))
                            .append(" ").append(activity.getResources().getString(R.string.label_mt_value)));

                } else {
                    tvRetailerDashboardTotalSales.setText(activity.getResources().getString(R.string.not_available));
                }

            });
        }
    }


    /**
     * setDashboardDetails calls this on the UI thread after replacing requestOverviewVOReList. A
     * non-empty list shows the list, the header and the card, with a new adapter each time. An
     * empty list hides only the list, so the header and card keep whatever visibility they had. A
     * null list changes nothing.
     */
    private void loadDashboardProduct() {

        if (requestOverviewVOReList != null) {
            if (requestOverviewVOReList.size() > 0) {

                recRetailerDashboardOrderReport.setVisibility(View.VISIBLE);
                linearLayout_header.setVisibility(View.VISIBLE);
                layoutRequest.setVisibility(View.VISIBLE);
                retailerProductReportListAdapter = new RetailerProductReportListAdapter(activity, requestOverviewVOReList);
                recRetailerDashboardOrderReport.setAdapter(retailerProductReportListAdapter);
            } else {
                recRetailerDashboardOrderReport.setVisibility(View.GONE);
            }
        }

    }

    /**
     * First of two chained REST calls. When online, it requests content details for the user's
     * location code, role and sap code, saves the first entry's depo, region and zone IDs, logs an
     * analytics event and passes the collected IDs to getCmsContent. Offline, it only sets its
     * loader flag and shows the no-internet toast.
     */
    private void getCmsDetailsByDepo() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitClient.getClient().create(RetrofitInterface.class).getCmsDetailsByDepo("Bearer " + preferences.getAccessToken(),
                    preferences.getLocationCode(), preferences.getUserRole(), preferences.getSapCode()).enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(Call<com.ralsazo.oua.models.Response> call, retrofit2.Response<com.ralsazo.oua.models.Response> response) {
                    // Only status 200 counts as success, and a 200 with a null body or an empty
                    // content list only sets the flag. Any other code goes to
                    // AppConstants.showError, with the server's message when the body carries one.
                    if (response.code() == 200) {
                        if (response.body() != null) {

                            com.ralsazo.oua.models.Response data = response.body();
                            if (data.getContentDetailsVO() != null && !data.getContentDetailsVO().isEmpty()) {

                                List<ContentDetails> contentDetailsList = new ArrayList<>();
                                contentDetailsList.addAll(data.getContentDetailsVO());

                                Map<String, String> param = new HashMap<>();
                                // Only the first content entry is used to build the CMS parameters
                                // and the stored depo, region and zone IDs. An empty list skips
                                // them.
                                param.put("audienceId", contentDetailsList.get(0).getAudienceId());
                                param.put("depoId", contentDetailsList.get(0).getDepoId());
                                param.put("regionId", contentDetailsList.get(0).getRegionId());
                                param.put("zoneId", contentDetailsList.get(0).getZoneId());
                                param.put("audienceCategorySubcategoryId", contentDetailsList.get(0).getAudienceCategorySubcategoryId());

                                preferences.setDepoId(contentDetailsList.get(0).getDepoId());
                                preferences.setRegionId(contentDetailsList.get(0).getRegionId());
                                preferences.setZoneId(contentDetailsList.get(0).getZoneId());

                                //Analytics
                                AnalyticsLog(activity.getResources().getString(R.string.log_home_retailer));

                                // Chains the banner request with the parameters just collected;
                                // that request's outcome has no effect on isFirst.
                                getCmsContent(param);
                            }

                        }
                    } else {
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    }
                    // isFirst is set as soon as this response is handled, without waiting for
                    // getCmsContent, so the loader never waits for banners.
                    isFirst=true;
                    hideLoader();
                }

                @Override
                public void onFailure(Call<com.ralsazo.oua.models.Response> call, Throwable t) {
                    t.printStackTrace();
                    isFirst=true;
                    hideLoader();
                }
            });
        } else {
            // Offline, isFirst is set here so hideLoader can hide the loader once the other calls
            // finish.
            isFirst=true;
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

    }

    /**
     * Second CMS call, sent with the parameters built in getCmsDetailsByDepo. It sorts every CMS
     * entry of every returned content item into dashboard banners, Tips and Tools banners and the
     * first dashboard nudge, then rebuilds the banner pager and starts auto-scrolling.
     */
    private void getCmsContent(Map<String, String> param) {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitClient.getClient().create(RetrofitInterface.class).getCmsContent("Bearer " + preferences.getAccessToken(), param)
                    .enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                        @Override
                        public void onResponse(Call<com.ralsazo.oua.models.Response> call, retrofit2.Response<com.ralsazo.oua.models.Response> response) {

                            if (response.code() == 200) {
                                if (response.body() != null) {

                                    List<ContentDetails> contentDetailsList = new ArrayList<>();
                                    com.ralsazo.oua.models.Response data = response.body();
                                    if (data.getContentDetailsVO() != null) {
                                        contentDetailsList.addAll(data.getContentDetailsVO());

                                        // New lists are created for each response so that repeated
                                        // responses don't pile up. The size checks below cap each
                                        // list at five; for example, seven dashboard banners keep
                                        // only the first five in response order.
                                        imageCMS = new ArrayList<>(5);
                                        tipsToolsimageCMS = new ArrayList<>(5);

                                        for (ContentDetails contentDetails : contentDetailsList) {
                                            for (CmsDetails cmsDetails : contentDetails.getCmsDetailsVO()) {
                                                if (cmsDetails.getPageSectionVO() != null) {
                                                    // Page and section names are matched ignoring case.
                                                    // Entries without a description are skipped because
                                                    // the description is used as the image source.
                                                    if (cmsDetails.getPageSectionVO().getPageName().equalsIgnoreCase("dashboard")
                                                            && cmsDetails.getPageSectionVO().getSectionName().equalsIgnoreCase("banner")) {
                                                        if (cmsDetails.getCmsDetailsDescription() != null) {
                                                            if (imageCMS.size() < 5) {
                                                                imageCMS.add(cmsDetails);
                                                            }
                                                        }
                                                    } else if (cmsDetails.getPageSectionVO().getPageName().equalsIgnoreCase("Tips and Tools")
                                                            && cmsDetails.getPageSectionVO().getSectionName().equalsIgnoreCase("banner")) {
                                                        if (cmsDetails.getCmsDetailsDescription() != null) {
                                                            if (tipsToolsimageCMS.size() < 5) {
                                                                tipsToolsimageCMS.add(cmsDetails);
                                                            }
                                                        }
                                                    }
                                                    // This check runs for every entry, independent of
                                                    // the banner branches above, until the first
                                                    // dashboard nudge with a description is found. That
                                                    // image is loaded with a placeholder and error
                                                    // drawable, centre-cropped with rounded corners, and
                                                    // the view is made visible.
                                                    if(nudgePath==null){
                                                        if (cmsDetails.getPageSectionVO().getPageName().equalsIgnoreCase("dashboard")
                                                                && cmsDetails.getPageSectionVO().getSectionName().equalsIgnoreCase("nudge")){
                                                            if (cmsDetails.getCmsDetailsDescription()!=null){
                                                                nudgePath=cmsDetails.getCmsDetailsDescription();

                                                                RequestOptions options = new RequestOptions();
                                                                options.placeholder(R.drawable.banner_placeholder);
                                                                options.error(R.drawable.banner_placeholder);
                                                                options.transforms(new CenterCrop(), new RoundedCornersTransformation(10, 2));

                                                                Glide.with(activity).load(cmsDetails.getCmsDetailsDescription()).apply(options)
                                                                        .into(imageView_nudge);
                                                                imageView_nudge.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    }
                                                }


                                            }
                                        }

                                        // Copies banner sources into the pager list by position.
                                        // With three banners, slots 0 to 2 are replaced and slots
                                        // 3 and 4 keep their earlier values, which are empty
                                        // strings unless an earlier response filled them.
                                        if (imageCMS.size() > 0) {

                                            for (int i = 0; i < imageCMS.size(); i++) {
                                                imagesList.set(i, imageCMS.get(i).getCmsDetailsDescription());
                                            }
                                        }

                                        if (tipsToolsimageCMS.size() > 0) {

                                            // The static Tips and Tools list is replaced only when
                                            // at least one such banner arrived; otherwise the
                                            // previous list stays.
                                            AppConstants.tipsToolsBannerList = new ArrayList<>();
                                            for (int i = 0; i < tipsToolsimageCMS.size(); i++) {
                                                AppConstants.tipsToolsBannerList.add(tipsToolsimageCMS.get(i).getCmsDetailsDescription());
                                            }
                                        }

                                        // A new adapter picks up the updated list. autoScroll
                                        // starts a timer only if AppConstants.isBannerLoad is
                                        // still true, so a timer already started by onResume is
                                        // not restarted here.
                                        loadViewPager();
                                        autoScroll();

                                    }
                                }
                            } else {
                                String message = null;
                                if (response.body() != null && response.body().getResponseMessage() != null) {
                                    message = response.body().getResponseMessage();
                                }
                                // Uses the same error reporting as getCmsDetailsByDepo; no loader
                                // flag is touched because this call is not part of the loader
                                // condition.
                                AppConstants.showError(activity, response.code(), message);
                            }
                        }

                        @Override
                        public void onFailure(Call<com.ralsazo.oua.models.Response> call, Throwable t) {
                        }
                    });
        } else {
            // No flag is set on the offline path; getCmsDetailsByDepo sets isFirst.
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

    }

    /**
     * Get Dashboard Overview Details
     */

    private void getDashboardDetails() {
        // Follows the same pattern as the total-sales load. CACHE_AND_NETWORK may deliver cached
        // data and then network data; each response is written to the store and rendered; a 401 in
        // the first error triggers a token refresh and retry. Unlike total sales, error and empty
        // responses write no placeholder, so the last shown or initial values stay.
        getDashBoardOverviewQuery = GetDashBoardOverviewQuery.builder().build();
        mAWSAppSyncClient.query(GetDashBoardOverviewQuery.builder().sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetDashBoardOverviewQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetDashBoardOverviewQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getDashBoardOverview() != null) {

                                getDashBoardOverview = response.data().getDashBoardOverview();

                                GetDashBoardOverviewQuery.Data dashboardQuery = new GetDashBoardOverviewQuery.Data(getDashBoardOverview);
                                mAWSAppSyncClient.getStore().write(getDashBoardOverviewQuery, dashboardQuery).enqueue(null);

                                setDashboardDetails();
                            } else if (response.hasErrors()) {
                                for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                    if (entry.getValue().equals("401")) {
                                        try {
                                            RefreshToken accessTokenGenerate = new RefreshToken(activity);
                                            String accessToken = accessTokenGenerate.generateToken();
                                            if(accessToken!=null){
                                                getDashboardDetails();
                                            }
                                        } catch (Exception e) {
                                            MyLog.showLogE("error",e.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                        // Set on every response path so hideLoader can finish even when the
                        // overview is missing.
                        isThree=true;
                        hideLoader();
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        isThree=true;
                        hideLoader();
                           e.printStackTrace();
                    }
                });
    }

    /**
     * Set Dashboard Overview Details on UI
     */

    private void setDashboardDetails() {
        // Runs its work on the UI thread. Each section is taken from the response only when
        // present, so a missing section keeps the previous one; the order and network sections are
        // then redrawn from the fields. If no order overview has ever arrived, setOrderDetails
        // throws on the null field, the catch logs it, and setMyNetworkUpdate is skipped for that
        // response.
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    //Order Overview
                    if (getDashBoardOverview.orderOverviewVO() != null) {
                        orderOverviewVO = getDashBoardOverview.orderOverviewVO();
                    }
                    //Network Overview
                    if (getDashBoardOverview.networkOverviewVO() != null) {
                        networkOverviewVOList = getDashBoardOverview.networkOverviewVO();
                    }
                    //Request Overview
                    if (getDashBoardOverview.requestOverviewVORes() != null) {
                        requestOverviewVOReList = getDashBoardOverview.requestOverviewVORes();
                        loadDashboardProduct();
                    }

                    //set data
                    setOrderDetails();
                    setMyNetworkUpdate();

                }catch (Exception e ){
                    MyLog.showLogE("error",e.getMessage());
                }
            });
        }
    }

    //set Order Details
    private void setOrderDetails() {

        // Each of the three quantities is shown as the AppConstants.getFormattedQty result, a
        // space and the MT label when present, and as not-available when null. For example, a
        // pending-acknowledgement value of 12 reaches the formatter as 12.0.
        if (orderOverviewVO.pendingAck() != null) {
            Double pendingAck = orderOverviewVO.pendingAck().doubleValue();
            textView_pending_acknowledge_value.setText(new StringBuilder().append(AppConstants.getFormattedQty(pendingAck)).append(" ").append(activity.getResources().getString(R.string.label_mt_value)));
        } else {
            textView_pending_acknowledge_value.setText(activity.getResources().getString(R.string.not_available));
        }


        if (orderOverviewVO.onGoing() != null) {
            Double onGoing = orderOverviewVO.onGoing().doubleValue();
            textView_ongoing_orders_value.setText(new StringBuilder().append(AppConstants.getFormattedQty(onGoing)).append(" ").append(activity.getResources().getString(R.string.label_mt_value)));
        } else {
            textView_ongoing_orders_value.setText(activity.getResources().getString(R.string.not_available));
        }

        if (orderOverviewVO.dispatchedToday() != null) {
            Double dispatchedToday = orderOverviewVO.dispatchedToday().doubleValue();
            textView_dispatched_value.setText(new StringBuilder().append(AppConstants.getFormattedQty(dispatchedToday)).append(" ").append(activity.getResources().getString(R.string.label_mt_value)));
        } else {
            textView_dispatched_value.setText(activity.getResources().getString(R.string.not_available));
        }
    }


    //set My Network update
    @SuppressLint("SetTextI18n")
    private void setMyNetworkUpdate() {

        // The card's month labels come from today's date, each formatted by AppConstants with the
        // pattern MMM yyyy. The header uses the current month, and both active-user captions use
        // the previous month prefixed with "in ".
        Calendar calendar = Calendar.getInstance();
        // current month
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = simpleDateFormat.format(calendar.getTime());

        textView_network_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", date));
        textView_active_retailer_month.setText(new StringBuilder().append("in ").append(AppConstants.getPreviousMonthFromCurrent("MMM yyyy", date)));
        textView_active_influencer_month.setText(new StringBuilder().append("in ").append(AppConstants.getPreviousMonthFromCurrent("MMM yyyy", date)));
        textView_on_boarded.setText(new StringBuilder().append("Onboarded from last month"));

        // Entries are matched by network type ignoring case. Only retailer and influencer are
        // used; any other type is skipped. If the same type appears twice, the later entry wins
        // because it is written last. A null list shows not-available for all four counts and
        // leaves the arrows unchanged.
        if (networkOverviewVOList != null) {

            for (int i = 0; i < networkOverviewVOList.size(); i++) {
                if (networkOverviewVOList.get(i).networkType().equalsIgnoreCase("retailer")) {

                    // Active and total user counts are shown as plain numbers through
                    // String.valueOf, without the quantity formatter or the MT label.
                    if (networkOverviewVOList.get(i).noOfActiveUsers() != null) {
                        textView_network_retailer_value.setText(String.valueOf(networkOverviewVOList.get(i).noOfActiveUsers()));
                    } else {
                        textView_network_retailer_value.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (networkOverviewVOList.get(i).noOfTotalUsers() != null) {
                        textView_network_retailer_out_of_value.setText(String.valueOf(networkOverviewVOList.get(i).noOfTotalUsers()));
                    } else {
                        textView_network_retailer_out_of_value.setText(activity.getResources().getString(R.string.not_available));
                    }


                    // A comparisonFlag of true shows the green up arrow and green line; any other
                    // value shows the red down arrow and red line.
                    if (networkOverviewVOList.get(i).comparisonFlag().equals(true)) {
                        imageView_network_retailer.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_green_arrow_up));
                        view_active_network_retailer.setBackground(activity.getResources().getDrawable(R.drawable.green_horizontal_line));
                    } else {
                        imageView_network_retailer.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_red_arrow_down));
                        view_active_network_retailer.setBackground(activity.getResources().getDrawable(R.drawable.red_horizontal_line));
                    }


                }

                if (networkOverviewVOList.get(i).networkType().equalsIgnoreCase("influencer")) {

                    if (networkOverviewVOList.get(i).noOfActiveUsers() != null) {
                        textView_network_influencer_value.setText(String.valueOf(networkOverviewVOList.get(i).noOfActiveUsers()));
                    } else {
                        textView_network_influencer_value.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (networkOverviewVOList.get(i).noOfTotalUsers() != null) {
                        textView_network_influencer_out_of_value.setText(String.valueOf(networkOverviewVOList.get(i).noOfTotalUsers()));
                    } else {
                        textView_network_influencer_out_of_value.setText(activity.getResources().getString(R.string.not_available));
                    }


                    if (networkOverviewVOList.get(i).comparisonFlag().equals(true)) {
                        imageView_network_influencer.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_green_arrow_up));
                        view_active_network_influencer.setBackground(activity.getResources().getDrawable(R.drawable.green_horizontal_line));
                    } else {
                        imageView_network_influencer.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_red_arrow_down));
                        view_active_network_influencer.setBackground(activity.getResources().getDrawable(R.drawable.red_horizontal_line));
                    }

                }
            }
        } else {
            textView_network_retailer_value.setText(activity.getResources().getString(R.string.not_available));
            textView_network_retailer_out_of_value.setText(activity.getResources().getString(R.string.not_available));
            textView_network_influencer_value.setText(activity.getResources().getString(R.string.not_available));
            textView_network_influencer_out_of_value.setText(activity.getResources().getString(R.string.not_available));
        }

    }

    /**
     * Fetches sales for the month containing date with NETWORK_ONLY, so each call gets a single
     * server response instead of the cached-then-network pair the other queries can give. The
     * loader is released through hideSingleLoader before the body is examined, and this load sets
     * none of hideLoader's flags. An empty response or a failure leaves the card as it was.
     */
    private void getMonthSalesDetails(String date) {
        getMonthSalesDetailsQuery = GetMonthSalesDetailsQuery.builder().build();
        mAWSAppSyncClient.query(GetMonthSalesDetailsQuery.builder().sapCode(sapCode).dateValue(date).build())
                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                .enqueue(new GraphQLCall.Callback<GetMonthSalesDetailsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetMonthSalesDetailsQuery.Data> response) {
                        hideSingleLoader();
                        if (response.data() != null) {
                            if (response.data().getMonthSalesDetails() != null) {

                                // Stored in the field that setMonthSalesDetails reads, then
                                // mirrored to the AppSync store under the argument-free query key.
                                getMonthSalesDetails = response.data().getMonthSalesDetails();

                                GetMonthSalesDetailsQuery.Data monthSalesDetailsQuery = new GetMonthSalesDetailsQuery.Data(getMonthSalesDetails);
                                mAWSAppSyncClient.getStore().write(getMonthSalesDetailsQuery, monthSalesDetailsQuery).enqueue(null);

                                setMonthSalesDetails();

                            }

                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        hideSingleLoader();
                        e.printStackTrace();
                    }
                });
    }

    private void setMonthSalesDetails() {
        // Activity.runOnUiThread runs the block immediately when called on the main thread and
        // posts it otherwise. This catch therefore covers exceptions inside the block only when
        // the method is called from the main thread.
        try {
            if (activity != null) {
                activity.runOnUiThread(() -> {

                    // Top row: the previous-month quantity and comparison.
                    // AppConstants.getFormattedQty formats quantities, and null fields show
                    // not-available.
                    if (getMonthSalesDetails.previousMonthTotalQuantity() != null) {
                        textView_last_month_value.setText(AppConstants.getFormattedQty(getMonthSalesDetails.previousMonthTotalQuantity()));
                    } else {
                        textView_last_month_value.setText(activity.getResources().getString(R.string.not_available));
                    }
                    // Status strings are compared ignoring case. "up" or "high" colour the line
                    // green with an up arrow, "down" or "low" colour it blood red with a down
                    // arrow, and any other value keeps the previous colour and icon.
                    if (getMonthSalesDetails.previousMonthSalesStatus() != null) {
                        if (getMonthSalesDetails.previousMonthSalesStatus().equalsIgnoreCase("up") || getMonthSalesDetails.previousMonthSalesStatus().equalsIgnoreCase("high")) {
                            view_green.setBackgroundColor(activity.getResources().getColor(R.color.green));
                            imageView_green_upward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_green_arrow_up));
                        } else if (getMonthSalesDetails.previousMonthSalesStatus().equalsIgnoreCase("down") || getMonthSalesDetails.previousMonthSalesStatus().equalsIgnoreCase("low")) {
                            view_green.setBackgroundColor(activity.getResources().getColor(R.color.blood_red));
                            imageView_green_upward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_red_arrow_down));
                        }
                    }

                    if (getMonthSalesDetails.previousMonthSalesPercent() != null) {
                        // The percentage is cut to an int before formatting, so 12.9 becomes 12
                        // and -3.7 becomes -3. The month of sameMonthLastYear is then appended in
                        // MMMM yy form.
                        textView_last_month_percentage.setText(new StringBuilder().append(AppConstants.getFormattedAmount(getMonthSalesDetails.previousMonthSalesPercent().intValue()))
                                .append("% from ").append(AppConstants.getCurrentMonthWithYear("MMMM yy", getMonthSalesDetails.sameMonthLastYear())));

                    } else {
                        textView_last_month_percentage.setText(activity.getResources().getString(R.string.not_available));
                    }

                    // Month names for the two rows come from the dates in the response, formatted
                    // as MMMM yyyy, not from the caption set by the arrows.
                    if(getMonthSalesDetails.currentSalesDate()!=null){
                        textView_current_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy",getMonthSalesDetails.currentSalesDate()));
                    }else {
                        textView_current_month.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (getMonthSalesDetails.currentTotalQuantity() != null) {
                        textView_current_month_value.setText(AppConstants.getFormattedQty(getMonthSalesDetails.currentTotalQuantity()));
                    } else {
                        textView_current_month_value.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if(getMonthSalesDetails.previousYearSalesDate()!=null){
                        textView_previous_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy",getMonthSalesDetails.previousYearSalesDate()));
                    }else {
                        textView_previous_month.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (getMonthSalesDetails.previousYearTotalQuantity() != null) {
                        textView_previous_month_value.setText(AppConstants.getFormattedQty(getMonthSalesDetails.previousYearTotalQuantity()));
                    } else {
                        textView_previous_month_value.setText(activity.getResources().getString(R.string.not_available));
                    }


                    if(getMonthSalesDetails!=null) {
                        if (getMonthSalesDetails.previousYearSalesStatus() != null) {
                            // Applies the same status rule as the previous-month block to the
                            // second line and arrow.
                            if (getMonthSalesDetails.previousYearSalesStatus().equalsIgnoreCase("up") || getMonthSalesDetails.previousYearSalesStatus().equalsIgnoreCase("high")) {
                                view_red.setBackgroundColor(activity.getResources().getColor(R.color.green));
                                imageView_red_downward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_green_arrow_up));
                            } else if (getMonthSalesDetails.previousYearSalesStatus().equalsIgnoreCase("down") || getMonthSalesDetails.previousYearSalesStatus().equalsIgnoreCase("low")) {
                                view_red.setBackgroundColor(activity.getResources().getColor(R.color.blood_red));
                                imageView_red_downward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_red_arrow_down));
                            }
                        }
                    }

                    if (getMonthSalesDetails.previousYearSalesPercent() != null) {

                        // Truncated toward zero before display, so 8.6 becomes 8 and -2.4 becomes
                        // -2. The result is then shown with "% from " and the month of
                        // currentSalesDate.
                        double previousYearSalesPercent=getMonthSalesDetails.previousYearSalesPercent().doubleValue();
                        int roundOfToInt=Double.valueOf(previousYearSalesPercent).intValue();
                        textView_previous_month_percentage.setText((new StringBuilder().append(roundOfToInt)
                                .append("% ").append("from ").append(AppConstants.getCurrentMonthWithYear("MMMM yy", getMonthSalesDetails.currentSalesDate()))));

                    } else {
                        textView_previous_month_percentage.setText(activity.getResources().getString(R.string.not_available));
                    }

                });
            }
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
    }

    /**
     * Looks the pager up again on each call and gives it a new HomeBannerAdapter over imagesList,
     * with this fragment as the tap listener. Clipping is turned off so pages can draw beyond the
     * pager's bounds for the carousel transformer. It is called once with placeholders and again
     * after banners arrive.
     */
    public void loadViewPager() {

        //get the reference of ViewPager
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        viewPager.setClipChildren(false);
        if (getActivity() != null) {
            viewPager.setPageTransformer(false, new CarouselEffectTransformer(getActivity())); // Set transformer
        }
        if (activity != null) {
            HomeBannerAdapter imageAdapter = new HomeBannerAdapter(activity, imagesList, this);
            viewPager.setAdapter(imageAdapter);
        }
    }


    /**
     * Starts banner auto-scrolling only when AppConstants.isBannerLoad is true, and clears that
     * flag, so repeated calls start a single timer until onResume sets the flag again. The timer
     * thread only posts to a Handler created on the calling thread, so page changes run on that
     * thread's looper.
     */
    private void autoScroll() {
        if(AppConstants.isBannerLoad) {
            AppConstants.isBannerLoad = false;
            try {
                final Handler handler = new Handler();
                final Runnable update = new Runnable() {
                    public void run() {
                        MyLog.showLogE(TAG, "autoScroll called");
                        if (imagesList != null) {
                            // Wraps the page index. With five images the pages go 0, 1, 2, 3, 4
                            // and then back to 0, because currentPage is used first and
                            // incremented afterwards.
                            if (currentPage == imagesList.size()) {
                                currentPage = 0;
                            }
                        }
                        if (viewPager != null) {
                            viewPager.setCurrentItem(currentPage++, true);
                        }
                    }
                };

                // Cancelling the old timer before creating a new one keeps a single schedule;
                // onPause cancels the current timer.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer(); // This will create a new Thread
                timer.schedule(new TimerTask() { // task to be scheduled
                    @Override
                    public void run() {
                        handler.post(update);
                    }
                }, DELAY_MS, PERIOD_MS);

            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Builds the five fixed book-service entries, each a drawable plus a label from resources, and
     * shows them in a horizontal list with a new adapter on every call. The initial load, onResume
     * and setUserVisibleHint all call it.
     */
    public void loadBookservice() {

        List<HomeBookService> homeBookServiceList = new ArrayList<>();
        homeBookServiceList.add(new HomeBookService(R.drawable.icon_book_service_mcl, activity.getResources().getString(R.string.label_mcl)));
        homeBookServiceList.add(new HomeBookService(R.drawable.icon_book_service_water_testing, activity.getResources().getString(R.string.label_water_testing)));
        homeBookServiceList.add(new HomeBookService(R.drawable.icon_book_service_other_settings, activity.getResources().getString(R.string.label_site_demo)));
        homeBookServiceList.add(new HomeBookService(R.drawable.icon_book_service_technical_service, activity.getResources().getString(R.string.label_ask_expert)));
        homeBookServiceList.add(new HomeBookService(R.drawable.icon_book_service_vaastu, activity.getResources().getString(R.string.label_vaastu)));

        List<HomeBookService> bookServiceDashboardList = new ArrayList<>();
        bookServiceDashboardList.addAll(homeBookServiceList);

        RecyclerView recyHomeBookservice = (RecyclerView) view.findViewById(R.id.recyHomeBookservice);
        recyHomeBookservice.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        recyHomeBookservice.setAdapter(new BookServicesAdapter(activity, homeBookServiceList, getFragmentManager()));
    }

    /**
     * Fetch total monthly sales of the previous or next month.
     * It works within the current financial period.
     */

    private void didSelectLeftMonthSales() {
        // Steps the sales card one month back while monthSelectInt is below currentFinancialMonth:
        // from 0, three taps reach 3 and a fourth does nothing. The month comes from
        // AppConstants.getPreviousMonth, which takes no argument. Its yyyy-MM-dd string is turned
        // into a full month name for the caption, kept in selectedMonthdate and fetched.
        if (monthSelectInt < currentFinancialMonth) {
            showLoader();
            // Fetch data based on month and show data on UI
            monthSelectInt++;
            String previousMonth = AppConstants.getPreviousMonth();
            // At the limit the previous arrow switches to its plain icon; below it, the arrow
            // stays orange. The next arrow gets its normal icon in both cases.
            if (monthSelectInt == currentFinancialMonth) {
                imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous));
                imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            } else {
                imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            }

            try {
                SimpleDateFormat formatTo;
                Date parseDate;
                String value;
                formatTo = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                // A parse failure is only logged. By then the counter and icons have already
                // changed, but the caption, selectedMonthdate and data are not updated.
                parseDate = formatTo.parse(previousMonth);

                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(parseDate);

                formatTo = new SimpleDateFormat("MMMM", Locale.getDefault());
                value = formatTo.format(calendar1.getTime());

                String caption = value + " " + activity.getResources().getString(R.string.label_sales);
                tvCaption.setText(caption);
                selectedMonthdate = previousMonth;

                getMonthSalesDetails(previousMonth);
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    private void didSelectRightMonthSales() {
        // Mirror of the left step: allowed while monthSelectInt is above 0, with the month taken
        // from AppConstants.getNextMonth.
        if (monthSelectInt > 0) {
            showLoader();
            // Fetch data based on month and show data on UI
            monthSelectInt--;
            // Back at the current month the next arrow turns grey, marking that no later month can
            // be picked; the previous arrow is orange in both branches.
            if (monthSelectInt == 0) {
                imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next_gray));
            } else {
                imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            }

            try {
                String nextMonth = AppConstants.getNextMonth();
                SimpleDateFormat formatTo;
                Date parseDate;
                String value;
                formatTo = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                parseDate = formatTo.parse(nextMonth);

                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(parseDate);

                formatTo = new SimpleDateFormat("MMMM", Locale.getDefault());
                value = formatTo.format(calendar1.getTime());

                String caption = value + " " + activity.getResources().getString(R.string.label_sales);
                tvCaption.setText(caption);
                selectedMonthdate = nextMonth;

                getMonthSalesDetails(nextMonth);
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Set before dispatch on any click, which lets later month-sales responses hide the loader
        // through hideSingleLoader.
        isHide=true;
        switch (view.getId()) {
            case R.id.btnPlaceRequest:

                // The orders container is item 2 of the host's pager adapter. The orders tab is
                // clicked first, then the container's fragment area is replaced with the retailer
                // order tabs at position 0 under the tag FRAGMENT_ORDER_TABS. Any null found along
                // the way stops after the tab switch.
                OrderContainerFragment orderContainerFragment1 = (OrderContainerFragment) activity.adapter.getItem(2);
                activity.toglTabOrders.performClick();

                if (orderContainerFragment1 == null)
                    return;

                FragmentManager fragmentManager1 = orderContainerFragment1.getParentFragmentManager();
                if (fragmentManager1 == null)
                    return;

                FragmentTransaction transaction1 = fragmentManager1.beginTransaction();
                if (transaction1 == null)
                    return;

                transaction1.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("0"), "FRAGMENT_ORDER_TABS");
                transaction1.commit();
                break;

            case R.id.imgPrevious:
                didSelectLeftMonthSales();
                break;

            case R.id.imgNext:
                didSelectRightMonthSales();
                break;

            // For role_del and role_ret, the tapped card is recorded in the shared
            // AppConstants.dashboardFlag before the orders tab opens with a role-specific tab
            // fragment; other roles do nothing. Dispatched-today uses position 1.1 for both roles.
            case R.id.relDispatchedToday:

                if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
                    AppConstants.dashboardFlag = "dispatchedToday";
                    OrderContainerFragment orderContainerFragment = (OrderContainerFragment) activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();
                    FragmentTransaction transaction = orderContainerFragment.getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.1"), "FRAGMENT_ORDER_TABS");
                    transaction.commit();
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    AppConstants.dashboardFlag = "dispatchedToday";
                    OrderContainerFragment orderContainerFragment = (OrderContainerFragment) activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();
                    FragmentTransaction transaction = orderContainerFragment.getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("1.1"), "FRAGMENT_ORDER_TABS");
                    transaction.commit();
                }

                break;
            // Ongoing orders opens the order tabs at position 1 for role_del and the retailer
            // order tabs at position 1.3 for role_ret.
            case R.id.relOngoingOrders:
                if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
                    AppConstants.dashboardFlag = "onGoing";
                    OrderContainerFragment orderContainerFragment = (OrderContainerFragment) activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();
                    FragmentTransaction transaction = orderContainerFragment.getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1"), "FRAGMENT_ORDER_TABS");
                    transaction.commit();
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    AppConstants.dashboardFlag = "onGoing";
                    OrderContainerFragment orderContainerFragment = (OrderContainerFragment) activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();
                    FragmentTransaction transaction = orderContainerFragment.getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("1.3"), "FRAGMENT_ORDER_TABS");
                    transaction.commit();
                }


                break;
            // Pending acknowledgement opens position 1 for both roles, each with its own tab
            // fragment.
            case R.id.relPendingAcknowledgement:
                if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
                    AppConstants.dashboardFlag = "pendingAck";
                    OrderContainerFragment orderContainerFragment = (OrderContainerFragment) activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();
                    FragmentTransaction transaction = orderContainerFragment.getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1"), "FRAGMENT_ORDER_TABS");
                    transaction.commit();
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    AppConstants.dashboardFlag = "pendingAck";
                    OrderContainerFragment orderContainerFragment = (OrderContainerFragment) activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();
                    FragmentTransaction transaction = orderContainerFragment.getParentFragmentManager().beginTransaction();
                    transaction.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("1"), "FRAGMENT_ORDER_TABS");
                    transaction.commit();
                }


                break;

            // The network rows use item 4 of the host's pager adapter: jumpToFragment is told
            // which screen to show, and then tab 4 is selected.
            case R.id.tblrDirectAddNewInfluencer:

                MoreDashboardContainerFragment moreDashboardContainerFragment2 = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
                moreDashboardContainerFragment2.jumpToFragment("MyNetworkAddNewInfluencer");
                activity.tabLayout.getTabAt(4).select();

                break;
            case R.id.tblrMyNetworkUpdateViewInfluencers:

                MoreDashboardContainerFragment moreDashboardContainerFragment1 = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
                moreDashboardContainerFragment1.jumpToFragment("MyNetworkInfluencer");
                activity.tabLayout.getTabAt(4).select();

                break;
            case R.id.tblrMyNetworkUpdateViewReports:

                MoreDashboardContainerFragment moreDashboardContainerFragment = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
                moreDashboardContainerFragment.jumpToFragment("MyNetworkRetailer");
                activity.tabLayout.getTabAt(4).select();
                break;

            case R.id.tblrViewNewInfluncer:

                // Performs the same jump with a key from string resources, only when the host and
                // its adapter exist; the tab is selected only when the tab layout exists.
                if (activity!=null)
                    if (activity.adapter!=null)
                if(activity!=null) {
                    MoreDashboardContainerFragment viewNewInfluncerFragment = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
                    viewNewInfluncerFragment.jumpToFragment(activity.getResources().getString(R.string.label_tabs_mynetwork_viewnew_influncer));
                    if(activity.tabLayout!=null)
                    activity.tabLayout.getTabAt(4).select();
                }


                break;
        }

    }

    /**
     * Each resume restarts banner scrolling and refreshes the overview, month sales, book services
     * and influencer count. Only the initial load and setUserVisibleHint reload total sales and
     * CMS content.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAG, "onResume");
        // autoScroll starts a timer only while this static flag is true, so setting it here lets
        // each resume replace the timer that onPause cancelled.
        AppConstants.isBannerLoad = true;
        autoScroll();
        getDashboardDetails();
        // Fetches the month the sales card shows.
        getMonthSalesDetails(monthSelectInt > 0 && !selectedMonthdate.isEmpty() ? selectedMonthdate : AppConstants.getCurrentDate());
        loadBookservice();
        getViewNewInfluncerCount();
    }


    @Override
    public void onPause() {
        // Stops the banner timer when the fragment leaves the foreground; the next onResume starts
        // a new one.
        super.onPause();
        MyLog.showLogE(TAG, "onPause");
        if (timer != null) {
            timer.cancel();
            MyLog.showLogE(TAG, "Timer is closed");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Runs on every visibility change the pager reports, whether shown or hidden. With a view
        // present, it repeats the main loads, resets the sales card to the current month with its
        // arrows in the offset-0 state, and scrolls to the top only when visible. Without a view
        // it clears isViewShown, so the next prepareControls runs the loads.
        super.setUserVisibleHint(isVisibleToUser);

        if (getView() != null) {
            isViewShown = true;
            // Unlike onResume, this path also reloads CMS content and total sales, but it does not
            // show the loader or fetch the influencer count.
            getCmsDetailsByDepo();
            fetchRetailerDashboardTotalSales();
            getDashboardDetails();

            // The shared static offset is reset so the card shows the current month again; the
            // icons below match the state didSelectRightMonthSales sets at 0.
            monthSelectInt = 0;
            //Set Current Month
            Date date1 = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String date = simpleDateFormat.format(date1);
            String caption = AppConstants.getCurrentMonth(date) + " " + activity.getResources().getString(R.string.label_sales);
            tvCaption.setText(caption);

            imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
            imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next_gray));

            // Fetches today's month to match the caption that was just reset.
            getMonthSalesDetails(AppConstants.getCurrentDate());
            loadBookservice();

            if(parentLayout!=null)
            {
                if(getUserVisibleHint()) {
                    // Posted so the scroll runs after pending layout work on the scroll view.
                    parentLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            parentLayout.scrollTo(0, 0);    //this will scroll to the top
                        }
                    });
                }
            }
        } else {
            isViewShown = false;
        }

    }


    /**
     * Runs on the UI thread. When online it refreshes sapCode, mobileNo and role from preferences,
     * keeping the previous field value whenever a stored one is empty, and asks the server for the
     * number of new influencers. role is read from the user scope, not from the user role that
     * onClick checks.
     */
    public void getViewNewInfluncerCount() {

        try {
            if (activity != null) {
                activity.runOnUiThread(() -> {

                    if (AppConstants.isConnectionAlive(activity)) {

                        if (!TextUtils.isEmpty(preferences.getSapCode())) {
                            sapCode = preferences.getSapCode();
                        }
                        if (!TextUtils.isEmpty(preferences.getmobileNo())) {
                            mobileNo = preferences.getmobileNo();
                        }
                        if (!TextUtils.isEmpty(preferences.getUserScope())) {
                            role = preferences.getUserScope();

                        }

                        RetrofitClient.getClient().create(RetrofitInterface.class).
                                getViewNewInfluncerCount("Bearer " + preferences.getAccessToken(), sapCode, mobileNo, role).enqueue(new Callback<ResponseViewNewInfluncerCount>() {
                            @Override
                            public void onResponse(Call<ResponseViewNewInfluncerCount> call, retrofit2.Response<ResponseViewNewInfluncerCount> response) {
                                // The count is written only for a 200 with a body and a count
                                // above zero. A count of 0 keeps the initial not-available text,
                                // while 4 shows 4.
                                if (response.code() == 200) {
                                    responseViewNewInfluncerCount = response.body();

                                    if (responseViewNewInfluncerCount != null) {
                                        if (responseViewNewInfluncerCount.getNewUsersCount().intValue() > 0) {
                                            textView_home_influencer_value.setText(String.valueOf(responseViewNewInfluncerCount.getNewUsersCount()));
                                        }

                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseViewNewInfluncerCount> call, Throwable t) {
                                t.printStackTrace();
                            }
                        });
                    } else {
                        // Offline, only the no-internet toast is shown and no request is sent.
                        AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
                    }
                });
            }

        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }


    @Override
    public void onButtonClick(int requestCode, Object value, int position) {

        // Only request code 201 is handled, with value cast to the tapped banner's image source;
        // empty placeholder slots are ignored. The last imageCMS entry whose description matches,
        // ignoring case, supplies the ref URL. A non-empty URL is logged to analytics and opened
        // with an ACTION_VIEW intent. A failed cast, a null ref URL or no app to open the link all
        // end in the catch, which only logs.
        if (requestCode == 201) {
            try {
                String imagePath = (String) value;

                if (!imagePath.equalsIgnoreCase("")) {
                    if (imageCMS != null && imageCMS.size() > 0) {
                        StringBuilder value2 = new StringBuilder();
                        String refUrl = "";
                        for (CmsDetails details : imageCMS) {
                            if (imagePath.equalsIgnoreCase(details.getCmsDetailsDescription())) {
                                refUrl = details.getRefurl();
                            }
                        }

                        if (!refUrl.equalsIgnoreCase("")) {

                            if (preferences == null && activity != null) {
                                preferences = new AppSharedPreferences(activity);
                            }

                            if (preferences != null) {
                                if (preferences.getSapCode() != null) {
                                    value2.append(preferences.getSapCode());
                                }

                                String memberCode = "";
                                if (!TextUtils.isEmpty(memberCode)) {
                                    if (TextUtils.isEmpty(value2.toString())) {
                                        value2.append(memberCode);
                                    } else {
                                        value2.append("-").append(memberCode);
                                    }
                                }
                            }

                            //firebase Analytics
                            AnalyticsLog(activity.getResources().getString(R.string.log_bannerclick_retailer));

                            // Build intent for action view
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The ref URL is parsed as given into the intent's data, and the
                            // system chooses which app handles it.
                            intent.setData(Uri.parse(refUrl));
                            startActivity(intent);

                        }
                    }
                }
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }

    }

    /**
     * Sends the event name to FirebaseEventLogService as the logMessage extra; a failure to start
     * the service is logged and otherwise ignored.
     */
    private void AnalyticsLog(String logMesage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logMesage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
