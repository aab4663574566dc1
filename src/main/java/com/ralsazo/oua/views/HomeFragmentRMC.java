/*
 * Builds the home dashboard for an RMC user: it binds the layout, fills every figure with a
 * placeholder, then starts several independent requests. These are CMS banners through Retrofit,
 * the dashboard overview, month-on-month sales and a request count through AppSync, and the
 * monthly target overview through Retrofit. Each callback stores its payload in a field and then
 * writes the views on the UI thread. The full-screen loader closes once both the CMS and the
 * dashboard callbacks have reported (isFirst and isSecond), or, after any tap, once a sales
 * request answers. A static month offset drives the sales month navigator, and a Timer started
 * from loadViewPager scrolls the banner pager until onPause cancels it.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amazonaws.amplify.generated.graphql.GetCreditinformationRmcQuery;
import com.amazonaws.amplify.generated.graphql.GetLeadCountQuery;
import com.amazonaws.amplify.generated.graphql.GetMonthSalesDetailsQuery;
import com.amazonaws.amplify.generated.graphql.GetRMCMonthSalesDetailsQuery;
import com.amazonaws.amplify.generated.graphql.GetRequestCountForDealerQuery;
import com.amazonaws.amplify.generated.graphql.GetRmcDashBoardOverviewQuery;
import com.amazonaws.amplify.generated.graphql.GetSalesOverviewDetailsQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hookedonplay.decoviewlib.DecoView;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BookServicesAdapter;
import com.ralsazo.oua.adapters.HomeBannerAdapter;
import com.ralsazo.oua.components.RoundedCornersTransformation;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.CmsDetails;
import com.ralsazo.oua.models.ContentDetails;
import com.ralsazo.oua.models.HomeBookService;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.models.SaleMonthOverViewRMC;
import com.ralsazo.oua.models.SaleMonthOverViewResponseRMC;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Acts as the click listener for every tappable view it binds. It also receives banner taps
 * through onButtonClick, because loadViewPager hands this fragment to HomeBannerAdapter as its
 * callback.
 */
public class HomeFragmentRMC extends UtclBaseFragment implements View.OnClickListener, onButtonClick {

    private RelativeLayout relDispatchedToday;
    private RelativeLayout relDispatchedMTD;
    private RelativeLayout relDispatchedYesterday;
    private TextView text_refresh, textView_dispatched_value, text_salesrefresh;
    private RelativeLayout layout_progress, layoutCreditScale, layoutRemaining;
    private ImageView ivProgress, imageView_nudge, imageView_network_retailer, imageView_network_influencer,
            imageView_red_downward, imageView_green_upward, imgPrevious, imgNext;
    private ProgressBar progressBar, progress_credit_information;
    /**
     * strAmount holds the HTML for the amount-to-pay line, with the figure in bold.
     * selectedMonthdate stays empty until the month navigator is used; after that it holds the
     * chosen month as yyyy-MM-dd. nudgePath is set from the first dashboard nudge entry, and once
     * it is set, later CMS responses no longer reload the nudge image.
     */
    private String strAmount = "", selectedMonthdate = "", nudgePath;
    private TextView textView_ongoing_orders_value, textView_pending_acknowledge_value, textView_ongoing_value,
            textView_todays_rate_value, textView_last_month_value, textView_current_month_value,
            textView_last_month_percentage, textView_current_month, textView_home_influencer_value,
            textView_active_influencer_month,  textView_target_unit, textView_target_value,
            textView_ongoing_unit,
            textView_achieved_unit, textView_achieved_value, textView_balance_unit, textView_balance_value, textView_network_month,
            textView_previous_month_percentage, textView_balance_achieve, textView_target_month,
            textView_total_credit, textView_on_boarded, textView_remaining_amount,
            textView_available_credit_value, textView_outstanding_amount_value, textView_ultraTech_count,
            textView_sales_month, textView_today_mt;
    private TableRow tblrMyNetworkUpdateViewInfluencers, tblrDirectAddNewInfluencer, tblrDirectDiscountDetails;
    private LinearLayout layoutCreditView;
    private TextView textView_network_retailer_value, textView_network_retailer_out_of_value, textView_previous_month,
            textView_network_influencer_value, textView_network_influencer_out_of_value, textView_previous_month_value, textView_leads_month, textView_label_lead_potential_value, textView_label_ihb_value_plus_value, tvCaption;
    private View view, regular_overview, llMainContentsRegular, ll_mainContents_vac, relSalesOverviewMonthNavigator,
            view_active_network_influencer, view_active_network_retailer, view_green, view_red,
            cardView_pay_now;
    private RelativeLayout relDirectToIhbValueEntry;
    private TableRow tableRow_view_reports, tblrMyNetworkUpdateViewReports;
    private DecoView arcView;

    private Button buttonPayNow, btnDirectPlaceOrder;
    private TextView textView_active_retailer_month, tvSalesOverviewArchievedValue, tvSalesOverviewArchievedValue_vac, tvSalesOverviewTargetValue, tvSalesOverviewTargetValue_vac, tvSalesOverviewOngoingValue, tvSalesOverviewOngoingValue_vac, tvSalesOverviewBalanceValue, tvSalesOverviewBalanceValue_vac, tvSalesOverviewTargetMonthValue, tvSalesOverviewTargetMonthValue_vac, tvSalesOverviewDaysArchieve, tvSalesOverviewDaysArchieve_vac, tvSalesOverviewProgressVacBarValue, tvSalesOverviewProgressBarValue;
    private AppSharedPreferences preferences;
    private ScrollView parentLayout;
    private String sapCode = null;
    private static final String TAG = HomeFragmentRMC.class.getName();
    /**
     * How many months back from the current one the sales comparison shows, where 0 is the current
     * month and the upper bound is currentFinancialMonth. It is static, so its value is shared by
     * all instances and outlives a recreated fragment. setUserVisibleHint resets it to 0.
     */
    private static int monthSelectInt = 0;
    private int currentFinancialMonth;
    /**
     * Month offset for the leads navigator, which works like monthSelectInt. It is bounded below
     * by 0 and above by leadsFinancialMonth, and moving it shifts the shared calendar field.
     */
    private static int leadsMonth = 0;
    private Calendar calendar;
    private ContainerActivity activity;
    private int leadsFinancialMonth;
    private ImageButton imageView_leads_previous;
    private ProgressBar progress_bar_achieved, progress_bar_achieve_vac;
    private ImageButton imageView_leads_next;
    /**
     * The {@link ViewPager} that shows the home banners.
     */
    private ViewPager viewPager;
    /**
     * Set true when setUserVisibleHint runs while the view exists, and false when it runs without
     * one. prepareControls skips its own initial round of requests while this is true, so the same
     * data is not fetched twice for one showing.
     */
    private boolean isViewShown = false;
    private TextView tvSalesOverviewMonthCaption;
    /**
     * Banner sources for the pager. prepareControls pads this list with empty strings, and
     * getCmsContent then overwrites slots by index, so a slot without a banner keeps "".
     */
    private List<String> imagesList = new ArrayList<>();
    private List<CmsDetails> imageCMS = new ArrayList<>();
    private List<CmsDetails> tipsToolsimageCMS = new ArrayList<>();
    /**
     * The timer drives banner auto-scroll, and currentPage is the next pager index it will show.
     * autoScroll replaces the timer, and onPause cancels it.
     */
    Timer timer;
    int currentPage = 0;


    /**
     * activity is assigned only when the host is a ContainerActivity. Most methods below use
     * activity without a null check, so this fragment has to be hosted by that activity.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        }
    }

    /**
     * Stores the given reason under the "availableData" argument key. It is the only factory shown
     * here for this fragment.
     */
    public static Fragment getInstance(String reason) {
        Fragment fragment = new HomeFragmentRMC();
        Bundle args = new Bundle();
        args.putString("availableData", reason);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created lazily in prepareControls and kept for the fragment's lifetime. Every AppSync query
     * and store write below goes through this one client.
     */
    private AWSAppSyncClient mAWSAppSyncClient;

    /**
     * Inflates the layout into the view field before prepareControls runs, because prepareControls
     * looks up every widget through that field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home_rmc, container, false);
        MyLog.showLogE(TAG, "onCreateView");
        prepareControls();
        return view;
    }

    /**
     * Wires every widget, sets placeholder text, and then starts the data requests. preferences
     * has to be created first, because the toolbar title, the SAP code and every request read from
     * it.
     */
    public void prepareControls() {
        preferences = new AppSharedPreferences(activity);
        AppConstants.hideKeyboard(activity);

        sapCode = preferences.getSapCode();
        // The toolbar shows the stored first and last name joined by one space.
        activity.setToolbarTitle(preferences.getFirstName() + " " + preferences.getLastName());
        if (activity != null)
            activity.showDropdownMemberCodeHeader(true);
        layout_progress = view.findViewById(R.id.layout_progress);
        ivProgress = view.findViewById(R.id.ivProgress);
        Glide.with(activity)
                .load(R.drawable.utcl_loader)
                .into(ivProgress);
        // The loader starts hidden. showLoader makes it visible only when a connection is
        // available, so offline it never appears.
        layout_progress.setVisibility(View.GONE);
        imageView_nudge = view.findViewById(R.id.imageView_nudge);
        imageView_nudge.setVisibility(View.GONE);

        /*
         * Sales Dashboard
         */
        textView_pending_acknowledge_value = view.findViewById(R.id.textView_pending_acknowledge_value);
        // Until the dashboard overview arrives, the three dispatch figures show the not-available
        // text. setOrderDetails later replaces them.
        textView_pending_acknowledge_value.setText(activity.getResources().getString(R.string.not_available));
        textView_ongoing_orders_value = view.findViewById(R.id.textView_ongoing_orders_value);
        textView_ongoing_orders_value.setText(activity.getResources().getString(R.string.not_available));
        textView_dispatched_value = view.findViewById(R.id.textView_dispatched_value);
        textView_dispatched_value.setText(activity.getResources().getString(R.string.not_available));
        progressBar = view.findViewById(R.id.progressBar);
        layoutCreditScale = view.findViewById(R.id.layoutCreditScale);
        layoutRemaining = view.findViewById(R.id.layoutRemaining);
        layoutCreditView = view.findViewById(R.id.layoutCreditView);


        /*
         * Discount details, pay now and credit information
         */

        tblrDirectDiscountDetails = view.findViewById(R.id.tblrDirectDiscountDetails);
        // Discount details, the pay-now card and the pay-now button all go through onClick, which
        // switches to the matching tab or container.
        tblrDirectDiscountDetails.setOnClickListener(this);
        cardView_pay_now = view.findViewById(R.id.cardView_pay_now);
        cardView_pay_now.setOnClickListener(this);
        buttonPayNow = view.findViewById(R.id.buttonPayNow);
        buttonPayNow.setOnClickListener(this);
        text_refresh = view.findViewById(R.id.text_refresh);
        // The credit card is filled only on request. Tapping this refresh link calls
        // getCashCreditDetails, and until then the credit figures stay "-".
        text_refresh.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        text_refresh.setOnClickListener(this);
        progress_credit_information = view.findViewById(R.id.progress_credit_information);
        textView_total_credit = view.findViewById(R.id.textView_total_credit);
        textView_total_credit.setText("-");
        textView_outstanding_amount_value = view.findViewById(R.id.textView_outstanding_amount_value);
        textView_outstanding_amount_value.setText("-");
        textView_available_credit_value = view.findViewById(R.id.textView_available_credit_value);
        textView_available_credit_value.setText("-");
        textView_remaining_amount = view.findViewById(R.id.textView_remaining_amount);

        // Placeholder pay line: label, a bold rupee sign followed by "-", then the slab text.
        // Html.fromHtml turns the <b> tags into bold spans. resetCreditInformationDetails builds
        // the same string.
        strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + "- " + "</b>" + activity.getResources().getString(R.string.label_slab_today);
        textView_remaining_amount.setText(Html.fromHtml(strAmount));

        /*
         * Monthly Sales Overview
         */

        parentLayout = view.findViewById(R.id.parentLayout);
        regular_overview = view.findViewById(R.id.regular_parent);
        llMainContentsRegular = view.findViewById(R.id.llMainContentsRegular);
        ll_mainContents_vac = view.findViewById(R.id.ll_mainContents_vac);
        relSalesOverviewMonthNavigator = view.findViewById(R.id.relSalesOverviewMonthNavigator);
        progress_bar_achieved = view.findViewById(R.id.progress_bar_achieved);
        tvSalesOverviewProgressBarValue = view.findViewById(R.id.tvSalesOverviewProgressBarValue);
        tvSalesOverviewProgressVacBarValue = view.findViewById(R.id.tvSalesOverviewProgressVacBarValue);
        progress_bar_achieve_vac = view.findViewById(R.id.progress_bar_achieve_vac);

        // The monthly target sections stay hidden until getThisMonthSalesOverview receives a
        // non-empty list. The month navigator view stays hidden here.
        regular_overview.setVisibility(View.GONE);
        llMainContentsRegular.setVisibility(View.GONE);
        ll_mainContents_vac.setVisibility(View.GONE);
        relSalesOverviewMonthNavigator.setVisibility(View.GONE);
        tvSalesOverviewMonthCaption = view.findViewById(R.id.tvSalesOverviewMonthCaption);
        tvSalesOverviewArchievedValue = view.findViewById(R.id.tvSalesOverviewArchievedValue);
        tvSalesOverviewTargetValue = view.findViewById(R.id.tvSalesOverviewTargetValue);
        tvSalesOverviewOngoingValue = view.findViewById(R.id.tvSalesOverviewOngoingValue);
        tvSalesOverviewBalanceValue = view.findViewById(R.id.tvSalesOverviewBalanceValue);
        tvSalesOverviewTargetMonthValue = view.findViewById(R.id.tvSalesOverviewTargetMonthValue);
        tvSalesOverviewDaysArchieve = view.findViewById(R.id.tvSalesOverviewDaysArchieve);
        tvSalesOverviewArchievedValue_vac = view.findViewById(R.id.tvSalesOverviewArchievedValue_vac);
        tvSalesOverviewTargetValue_vac = view.findViewById(R.id.tvSalesOverviewTargetValue_vac);
        tvSalesOverviewOngoingValue_vac = view.findViewById(R.id.tvSalesOverviewOngoingValue_vac);
        tvSalesOverviewBalanceValue_vac = view.findViewById(R.id.tvSalesOverviewBalanceValue_vac);
        tvSalesOverviewTargetMonthValue_vac = view.findViewById(R.id.tvSalesOverviewTargetMonthValue_vac);
        tvSalesOverviewDaysArchieve_vac = view.findViewById(R.id.tvSalesOverviewDaysArchieve_vac);

        imgPrevious = view.findViewById(R.id.imgPrevious);
        imgPrevious.setOnClickListener(this);
        imgNext = view.findViewById(R.id.imgNext);
        imgNext.setOnClickListener(this);
        imageView_green_upward = view.findViewById(R.id.imageView_green_upward);
        imageView_red_downward = view.findViewById(R.id.imageView_red_downward);
        view_green = view.findViewById(R.id.view_green);
        view_red = view.findViewById(R.id.view_red);
        tvCaption = view.findViewById(R.id.tvCaption);

        textView_last_month_value = view.findViewById(R.id.textView_last_month_value);
        textView_last_month_value.setText(activity.getResources().getString(R.string.not_available));
        textView_last_month_percentage = view.findViewById(R.id.textView_last_month_percentage);
        textView_last_month_percentage.setText(activity.getResources().getString(R.string.not_available));
        textView_current_month = view.findViewById(R.id.textView_current_month);
        textView_current_month_value = view.findViewById(R.id.textView_current_month_value);
        textView_current_month_value.setText(activity.getResources().getString(R.string.not_available));

        textView_previous_month = view.findViewById(R.id.textView_previous_month);

        textView_previous_month_value = view.findViewById(R.id.textView_previous_month_value);
        textView_previous_month_value.setText(activity.getResources().getString(R.string.not_available));
        textView_previous_month_percentage = view.findViewById(R.id.textView_previous_month_percentage);
        textView_previous_month_percentage.setText(activity.getResources().getString(R.string.not_available));
        relDispatchedYesterday = view.findViewById(R.id.relDispatchedYesterday);
        relDispatchedMTD = view.findViewById(R.id.relDispatchedMTD);
        relDispatchedToday = view.findViewById(R.id.relDispatchedToday);
        relDispatchedYesterday.setOnClickListener(this);
        relDispatchedMTD.setOnClickListener(this);
        relDispatchedToday.setOnClickListener(this);

        // The caption is built from today's date in yyyy-MM-dd, which AppConstants.getCurrentMonth
        // turns into a month label followed by the sales label.
        Date c = new Date();
        String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c);
        tvCaption.setText(AppConstants.getCurrentMonth(formattedDate) + " " + activity.getResources().getString(R.string.label_sales));
        // Shared calendar that the leads navigator moves one month at a time. It starts at the
        // current moment.
        calendar = Calendar.getInstance();
        calendar = Calendar.getInstance();
        // At most three months back can be selected in the sales navigator.
        // didSelectLeftMonthSales stops incrementing monthSelectInt at this value.
        currentFinancialMonth = 3;

        viewPager = view.findViewById(R.id.viewPager);
        // Turning off clipping lets the neighbouring banner pages draw beside the current one,
        // which the carousel transformer relies on to show them.
        viewPager.setClipChildren(false);
        ViewPager.PageTransformer pageTransformer = new CarouselEffectTransformer(getActivity());
        viewPager.setPageTransformer(false, pageTransformer);

        // Adds five empty entries whenever the list holds fewer than five. Because the list is a
        // field, a later call on a recreated view, which finds five or more, adds nothing.
        if (imagesList.size() < 5) {
            for (int i = 0; i < 5; i++) {
                imagesList.add("");
            }
        }

        // One client per fragment instance. It is created only if it does not already exist.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        // The first showing fetches CMS content, the dashboard, the monthly target overview, the
        // month comparison and the request count. When setUserVisibleHint has already run with a
        // view, it has issued the same calls, so they are skipped here.
        if (!isViewShown) {
            showLoader();
            getCmsDetailsByDepo();
            getDashboardDetails();
            getThisMonthSalesOverview(AppConstants.getCurrentDate());
            getMonthSalesDetails(AppConstants.getCurrentDate());
            getRequestCount();
        }

    }

    /**
     * Runs for both true and false hints. Whenever the view exists, it refetches everything,
     * returns the navigator to the current month and clears the credit card. It does this even
     * when the hint is false. Without a view, it only clears isViewShown so that the next
     * prepareControls does the fetching.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppConstants.hideKeyboard(activity);
        if (getView() != null) {
            // Marks this showing as handled so that prepareControls does not repeat these
            // requests.
            isViewShown = true;
            getCmsDetailsByDepo();
            getDashboardDetails();
            getThisMonthSalesOverview(AppConstants.getCurrentDate());
            getMonthSalesDetails(AppConstants.getCurrentDate());
            getRequestCount();
            if (parentLayout != null && getUserVisibleHint()) {
                // Posting delays the scroll until after the pending layout pass, so the reset to
                // the top is not undone by content that is still being measured.
                parentLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        parentLayout.scrollTo(0, 0);
                    }
                });
            }
            Log.i("Analytics ", "On Home Fragemt");
            // Back to the current month: the offset, the caption and the arrow icons are reset
            // together, and they have to match what didSelectLeftMonthSales and
            // didSelectRightMonthSales expect.
            monthSelectInt = 0;
            Date c = new Date();
            String formattedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c);
            tvCaption.setText(AppConstants.getCurrentMonth(formattedDate) + " " + activity.getResources().getString(R.string.label_sales));
            imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
            imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next_gray));
            // Credit figures are cleared on each showing. They reappear only after the refresh
            // link is tapped again.
            resetCreditInformationDetails();
        } else {
            // Leaving the view unmarked makes the next prepareControls issue the initial requests.
            isViewShown = false;
            Log.i("Analytics HOME FALSE ", "On Home Fragemt");
        }
    }

    /**
     * isFirst is set by the CMS callbacks and isSecond by the dashboard callbacks, and hideLoader
     * needs both. isHide is set by onClick and gates hideSingleLoader.
     */
    private Boolean isFirst = false, isSecond = false, isThree = false, isFour = false, isHide = false;

    /**
     * Closes the loader only when both the CMS and the dashboard callbacks have reported. For
     * example, if CMS answers first, isFirst is true and isSecond is false, so the loader stays;
     * the dashboard callback then sets isSecond and this call hides it. A failure on either side
     * counts as reported.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                if (isFirst && isSecond) {
                    layout_progress.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            MyLog.showLogE("error",ex.getMessage());
        }
    }

    /**
     * Used by the sales callbacks. It closes the loader only after a tap has set isHide, so on the
     * first load those callbacks leave the loader to hideLoader.
     */
    public void hideSingleLoader() {
        try {
            activity.runOnUiThread(() -> {
                if (isHide) {
                    layout_progress.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            MyLog.showLogE("error",ex.getMessage());
        }
    }

    /**
     * Shows the loader on the UI thread, and only when a connection is available.
     */
    private void showLoader() {
        activity.runOnUiThread(() -> {
            if (AppConstants.isConnectionAlive(activity)) {
                layout_progress.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * First step of a two-step CMS load. It asks for content details using the location code, user
     * role and SAP code. If the list is non-empty, the first entry's keys feed getCmsContent.
     * isFirst is set on any response status and on failure, so the loader can close either way.
     * The offline branch does not set it.
     */
    private void getCmsDetailsByDepo() {
        if (AppConstants.isConnectionAlive(activity)) {
            // Every request sends the stored access token as a Bearer Authorization value.
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            retrofitInterface.getCmsDetailsByDepo("Bearer " + preferences.getAccessToken(), preferences.getLocationCode(), preferences.getUserRole(), preferences.getSapCode()).enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            Response successResponse = response.body();
                            if (successResponse.getContentDetailsVO() != null && !successResponse.getContentDetailsVO().isEmpty()) {

                                List<ContentDetails> contentDetails = new ArrayList<>();
                                contentDetails.addAll(successResponse.getContentDetailsVO());
                                Map<String, String> requestBody = new HashMap<>();
                                // Only the first content entry supplies the audience, depot,
                                // region and zone keys; they are stored in preferences and sent as
                                // the body of the CMS content request. An empty list skips the
                                // request.
                                requestBody.put("audienceId", contentDetails.get(0).getAudienceId());
                                requestBody.put("depoId", contentDetails.get(0).getDepoId());
                                requestBody.put("regionId", contentDetails.get(0).getRegionId());
                                requestBody.put("zoneId", contentDetails.get(0).getZoneId());
                                requestBody.put("audienceCategorySubcategoryId", contentDetails.get(0).getAudienceCategorySubcategoryId());

                                // The first entry's depot, region and zone ids are also kept in
                                // preferences, alongside the request body built above.
                                preferences.setDepoId(contentDetails.get(0).getDepoId());
                                preferences.setRegionId(contentDetails.get(0).getRegionId());
                                preferences.setZoneId(contentDetails.get(0).getZoneId());
                                AnalyticsLog(activity.getResources().getString(R.string.log_home_dealer));

                                //Get CMS Content list with data
                                getCmsContent(requestBody);
                            }
                        }
                    }
                    // Any status code, including non-200 or an empty body, still counts as this
                    // side having reported to hideLoader.
                    isFirst = true;
                    hideLoader();
                }

                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                    t.printStackTrace();
                    isFirst = true;
                    hideLoader();
                }
            });

        } else {
            // Offline, the flag is not set and only a toast is shown. The loader was never made
            // visible, because showLoader checks the same connection state.
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Second CMS step. It scans every CMS entry of every content item and sorts them by page and
     * section name, ignoring case. It keeps up to five dashboard banners and up to five
     * tips-and-tools banners that have a description. It also loads the first dashboard nudge,
     * then copies the banner descriptions into imagesList and rebuilds the pager. Retrofit
     * delivers these callbacks on the main thread, so views are updated directly.
     */
    private void getCmsContent(Map<String, String> requestBody) {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            retrofitInterface.getCmsContent("Bearer " + preferences.getAccessToken(), requestBody).enqueue(new Callback<Response>() {

                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                List<ContentDetails> contentDetails = new ArrayList<>();
                                Response successResponse = response.body();
                                if (successResponse.getContentDetailsVO() != null) {
                                    contentDetails.addAll(successResponse.getContentDetailsVO());
                                    // Fresh lists on each response keep banners from an earlier
                                    // response from piling up. The cap of five matches the five
                                    // padded slots in imagesList.
                                    imageCMS = new ArrayList<>(5);
                                    tipsToolsimageCMS = new ArrayList<>(5);
                                    for (ContentDetails details : contentDetails) {
                                        for (CmsDetails cmsDetails : details.getCmsDetailsVO()) {
                                            if (cmsDetails.getPageSectionVO() != null) {
                                                // An entry counts as a banner only when the page
                                                // name and the section name both match. Other
                                                // sections fall through to the nudge check below.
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
                                                // Only the first dashboard nudge with a description
                                                // is used. Once nudgePath is set, later entries and
                                                // later responses skip this block, so the nudge
                                                // image is not reloaded.
                                                if (nudgePath == null) {
                                                    if (cmsDetails.getPageSectionVO().getPageName().equalsIgnoreCase("dashboard")
                                                            && (cmsDetails.getPageSectionVO().getSectionName().equalsIgnoreCase("nudge")) && cmsDetails.getCmsDetailsDescription() != null) {
                                                        nudgePath = cmsDetails.getCmsDetailsDescription();
                                                        RequestOptions options = new RequestOptions();
                                                        options.placeholder(R.drawable.banner_placeholder);
                                                        options.error(R.drawable.banner_placeholder);
                                                        // The nudge is center-cropped and then given rounded
                                                        // corners. The placeholder drawable is shown while
                                                        // the image loads and if it fails.
                                                        options.transforms(new CenterCrop(), new RoundedCornersTransformation(10, 2));
                                                        Glide.with(activity).load(cmsDetails.getCmsDetailsDescription()).apply(options).into(imageView_nudge);
                                                        imageView_nudge.setVisibility(View.VISIBLE);
                                                    }
                                                }

                                            }
                                        }
                                    }
                                    // Banner descriptions overwrite slots by index, so index i
                                    // stays inside the padded list. For example, three banners
                                    // fill slots 0 to 2, and slots 3 and 4 keep "".
                                    if (imageCMS.size() > 0) {
                                        for (int i = 0; i < imageCMS.size(); i++) {
                                            imagesList.set(i, imageCMS.get(i).getCmsDetailsDescription());
                                        }
                                    }

                                    // The static tips-and-tools list is replaced only when at
                                    // least one such banner was found. Otherwise the previous list
                                    // stays as it was.
                                    if (tipsToolsimageCMS.size() > 0) {
                                        AppConstants.tipsToolsBannerList = new ArrayList<>();
                                        for (int i = 0; i < tipsToolsimageCMS.size(); i++) {
                                            AppConstants.tipsToolsBannerList.add(tipsToolsimageCMS.get(i).getCmsDetailsDescription());
                                        }
                                    }

                                    // Rebuilding the pager also calls autoScroll, which starts a
                                    // timer only while AppConstants.isBannerLoad is still set.
                                    loadViewPager();


                                }
                            }
                            break;
                        // On a 400 response, the server message is shown as a toast and also
                        // appended to imagesList after the existing slots, so the pager gets one
                        // more entry. Other status codes change nothing.
                        case 400:
                            if (response.body() != null) {
                                Response successResponse = response.body();
                                if (successResponse.getResponseMessage() != null) {
                                    AppConstants.showToast(activity, successResponse.getResponseMessage());
                                    imagesList.add(successResponse.getResponseMessage());
                                }
                                loadViewPager();
                            }
                            break;
                    }
                }

                // A failed CMS content call changes nothing. The pager keeps whatever it showed
                // before.
                @Override
                public void onFailure(Call<Response> call, Throwable t) {
                }
            });

        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Loads credit data for the selected member's SAP code straight from the network and caches it
     * in the AppSync store. A null payload without errors falls back to the cache. Errors show a
     * toast, and a 401 marker leads to a token refresh and a full retry. Offline, it goes straight
     * to the cache.
     */
    private void getCashCreditDetails() {
        progressBar.setVisibility(View.VISIBLE);

        if (AppConstants.isConnectionAlive(activity)) {
            // This query has no SAP code set. It is used only as the store key for the write
            // below, not for the request that is sent.
            getCreditinformationQuery = GetCreditinformationRmcQuery.builder().build();
            mAWSAppSyncClient.query(GetCreditinformationRmcQuery.builder()
                    .sapCode(preferences.getSapCodeSelectedMemberType(""))
                    .build())
                    .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                    .enqueue(new GraphQLCall.Callback<GetCreditinformationRmcQuery.Data>() {
                        @Override
                        public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetCreditinformationRmcQuery.Data> response) {
                            // A payload with credit data is written to the store, and
                            // showCreditCard then fills the card on the UI thread.
                            if (response.data() != null) {
                                if (response.data().getCreditinformationRmc() != null) {
                                    getCreditinformation = response.data().getCreditinformationRmc();
                                    GetCreditinformationRmcQuery.Data data = new GetCreditinformationRmcQuery.Data(getCreditinformation);
                                    mAWSAppSyncClient.getStore().write(getCreditinformationQuery, data).enqueue(null);
                                    showCreditCard();
                                } else if (response.data().getCreditinformationRmc() == null && !response.hasErrors()) {
                                    // No data and no errors means the network returned nothing for
                                    // this code, so the cached copy is tried instead.
                                    getCashCreditDetailsOffline();
                                } else if (response.hasErrors()) {
                                    activity.runOnUiThread(() -> {
                                        progressBar.setVisibility(View.GONE);
                                        AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                                    });
                                    // Only the first error's custom attributes are checked. Any
                                    // attribute whose value equals the string "401" triggers a
                                    // token refresh on this callback thread. When a token comes
                                    // back, the whole request runs again, including the spinner
                                    // and a fresh callback.
                                    for (final Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                        if (entry.getValue().equals("401")) {
                                            try {
                                                String newToken = new RefreshToken(activity).generateToken();
                                                if (newToken != null) {
                                                    getCashCreditDetails();
                                                }
                                            } catch (Exception ex) {
                                                MyLog.showLogE("error",ex.getMessage());
                                            }
                                        }
                                    }
                                }
                            } else {
                                // An empty response body hides the spinner and shows the no-data
                                // toast, and the fields keep their earlier values.
                                activity.runOnUiThread(() -> {
                                    progressBar.setVisibility(View.GONE);
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                                });
                            }
                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            e.printStackTrace();
                            activity.runOnUiThread(() -> {
                                progressBar.setVisibility(View.GONE);
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                            });
                        }
                    });
        } else {
            getCashCreditDetailsOffline();
        }

    }

    /**
     * These hold the store key and the last credit payload. setCreditInformationDetails reads the
     * payload, so it has to be set before showCreditCard runs.
     */
    private GetCreditinformationRmcQuery getCreditinformationQuery;
    private GetCreditinformationRmcQuery.GetCreditinformationRmc getCreditinformation;

    /**
     * Cache-only variant of getCashCreditDetails, used offline and when the network returns no
     * credit data. A cache hit is written back to the store and shown. A 401 marker retries
     * through getCashCreditDetails, which goes to the network again.
     */
    private void getCashCreditDetailsOffline() {
        // The spinner is shown through runOnUiThread because this method is also entered from an
        // AppSync callback.
        activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.VISIBLE);
        });

        getCreditinformationQuery = GetCreditinformationRmcQuery.builder().build();
        // CACHE_ONLY answers from the local store without a network call. An empty cache reaches
        // the data-null or error branches below.
        mAWSAppSyncClient.query(GetCreditinformationRmcQuery.builder()
                        .sapCode(preferences.getSapCodeSelectedMemberType(""))
                        .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                .enqueue(new GraphQLCall.Callback<GetCreditinformationRmcQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetCreditinformationRmcQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getCreditinformationRmc() != null) {
                                getCreditinformation = response.data().getCreditinformationRmc();
                                GetCreditinformationRmcQuery.Data data = new GetCreditinformationRmcQuery.Data(getCreditinformation);
                                mAWSAppSyncClient.getStore().write(getCreditinformationQuery, data).enqueue(null);
                                showCreditCard();

                            } else if (response.hasErrors()) {
                                activity.runOnUiThread(() -> {
                                    progressBar.setVisibility(View.GONE);
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                                });
                                // The retry calls the network method, not this one, so a refreshed
                                // token is used against the server rather than the cache.
                                for (final Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                    if (entry.getValue().equals("401")) {
                                        try {
                                            String newToken = new RefreshToken(activity).generateToken();
                                            if (newToken != null) {
                                                getCashCreditDetails();
                                            }
                                        } catch (Exception ex) {
                                            MyLog.showLogE("error",ex.getMessage());
                                        }
                                    }
                                }
                            }
                        } else {
                            activity.runOnUiThread(() -> {
                                progressBar.setVisibility(View.GONE);
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                            });
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(() -> {
                            progressBar.setVisibility(View.GONE);
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                        });
                    }
                });
    }

    /**
     * Hides the spinner and fills the credit card on the UI thread. A missing or unparseable value
     * thrown from setCreditInformationDetails is caught and logged, which leaves the card partly
     * filled.
     */
    private void showCreditCard() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {

                    if (getCreditinformation != null) {
                        MyLog.showLogD("", "showCreditCard() returned: " + getCreditinformation.outStandingAmount());
                    }

                    progressBar.setVisibility(View.GONE);
                    setCreditInformationDetails();
                } catch (Exception ex) {
                    MyLog.showLogE("error",ex.getMessage());
                }

            });
        }
    }

    /**
     * Copies the dashboard payload's credit, order and network parts into fields, replacing each
     * only when the new part is non-null, then renders the order figures. All of this runs on the
     * UI thread. An exception from setOrderDetails, such as when no order overview has ever
     * arrived, is caught and logged here.
     */
    private void setDashboardDetails() {
        if (activity != null)
            activity.runOnUiThread(() -> {
                try {
                    if (getDashBoardOverview.creditInformationDetails() != null) {
                        creditInformationDetails = getDashBoardOverview.creditInformationDetails();
                    }
                    if (getDashBoardOverview.orderOverviewVO() != null) {
                        orderOverviewVO = getDashBoardOverview.orderOverviewVO();
                    }
                    if (getDashBoardOverview.networkOverviewVO() != null) {
                        networkOverviewVOList = getDashBoardOverview.networkOverviewVO();
                    }

                    // Renders from the orderOverviewVO field, so a response without an order part
                    // shows the previous order figures again.
                    setOrderDetails();
                } catch (Exception ex) {
                    MyLog.showLogE("error",ex.getMessage());
                }

            });
    }

    /**
     * Dashboard state. The whole payload is kept, and its credit, order and network parts are
     * copied out by setDashboardDetails.
     */
    private GetRmcDashBoardOverviewQuery getDashBoardOverviewQuery;
    private GetRmcDashBoardOverviewQuery.GetRmcDashBoardOverview getDashBoardOverview;
    private GetRmcDashBoardOverviewQuery.CreditInformationDetails creditInformationDetails;
    private GetRmcDashBoardOverviewQuery.OrderOverviewVO orderOverviewVO;
    private List<GetRmcDashBoardOverviewQuery.NetworkOverviewVO> networkOverviewVOList;
    private GetLeadCountQuery getLeadCountQuery;
    private GetLeadCountQuery.GetLeadCount getLeadCount;

    /**
     * Requests the RMC dashboard overview for the selected member with CACHE_AND_NETWORK. The
     * callback can therefore fire once with cached data and again with the network result, and
     * each time it renders and sets isSecond. It is called from prepareControls,
     * setUserVisibleHint and onResume.
     */
    private void getDashboardDetails() {
        getDashBoardOverviewQuery = GetRmcDashBoardOverviewQuery.builder().build();
        mAWSAppSyncClient.query(GetRmcDashBoardOverviewQuery.builder()
                .sapCode(preferences.getSapCodeSelectedMemberType(""))
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetRmcDashBoardOverviewQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetRmcDashBoardOverviewQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getRmcDashBoardOverview() != null) {
                                getDashBoardOverview = response.data().getRmcDashBoardOverview();
                                GetRmcDashBoardOverviewQuery.Data data = new GetRmcDashBoardOverviewQuery.Data(getDashBoardOverview);
                                // The result is written to the store under the key query that has
                                // no SAP code, and the views are then updated through
                                // setDashboardDetails.
                                mAWSAppSyncClient.getStore().write(getDashBoardOverviewQuery, data).enqueue(null);
                                setDashboardDetails();

                            } else if (response.hasErrors()) {
                                for (final Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                    if (entry.getValue().equals("401")) {
                                        try {
                                            String newToken = new RefreshToken(activity).generateToken();
                                            if (newToken != null) {
                                                getDashboardDetails();
                                            }
                                        } catch (Exception ex) {
                                            MyLog.showLogE("error",ex.getMessage());
                                        }
                                    }
                                }
                            }
                        }
                        // Whether or not data came back, this side counts as reported for
                        // hideLoader.
                        isSecond = true;
                        hideLoader();

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        isSecond = true;
                        hideLoader();

                    }
                });
    }

    /**
     * Must run on the UI thread; it is called only from setDashboardDetails's runnable. The fields
     * map as follows: dispatchedYesterday goes to textView_pending_acknowledge_value,
     * dispatchedToday to textView_ongoing_orders_value, and dispatchedMTD to
     * textView_dispatched_value. Each shows a formatted quantity with the cum label, or the
     * not-available text when it is null.
     */
    private void setOrderDetails() {
        if (orderOverviewVO.dispatchedYesterday() != null) {
            Double value = orderOverviewVO.dispatchedYesterday();
            String value2digitupto = AppConstants.getFormattedQty(value);
            textView_pending_acknowledge_value.setText(value2digitupto + " " + activity.getResources().getString(R.string.label_cum_value));
        } else {
            textView_pending_acknowledge_value.setText(activity.getResources().getString(R.string.not_available));
        }

        if (orderOverviewVO.dispatchedToday() != null) {
            // The null check just above keeps requireNonNull from throwing. The value goes to the
            // formatter as a float.
            float value = Objects.requireNonNull(orderOverviewVO.dispatchedToday()).floatValue();
            String value2digitupto = AppConstants.getFormattedQty(value);
            textView_ongoing_orders_value.setText(value2digitupto + " " + activity.getResources().getString(R.string.label_cum_value));
        } else {
            textView_ongoing_orders_value.setText(activity.getResources().getString(R.string.not_available));
        }

        if (orderOverviewVO.dispatchedMTD() != null) {
            Double value = orderOverviewVO.dispatchedMTD();
            String value2digitupto = AppConstants.getFormattedQty(value.floatValue());
            textView_dispatched_value.setText(value2digitupto + " " + activity.getResources().getString(R.string.label_cum_value));
        } else {
            textView_dispatched_value.setText(activity.getResources().getString(R.string.not_available));
        }
    }

    /**
     * Puts the credit card back to its placeholder state: dashes, the placeholder pay line, an
     * empty usage bar and the spinner hidden.
     */
    private void resetCreditInformationDetails() {
        textView_available_credit_value.setText("-");
        strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + "- " + "</b>" + activity.getResources().getString(R.string.label_slab_today);
        textView_remaining_amount.setText(Html.fromHtml(strAmount));
        textView_total_credit.setText("-");
        textView_outstanding_amount_value.setText("-");
        progress_credit_information.setProgress(0);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Fills the credit card from getCreditinformation. The limits and outstanding amounts arrive
     * as strings and are parsed to doubles, so a non-numeric value throws to showCreditCard's
     * catch. The bar shows outstanding as a percentage of the total limit.
     */
    private void setCreditInformationDetails() {
        if (getCreditinformation.avaliableCreditLimit() != null) {
            double value = Double.valueOf(getCreditinformation.avaliableCreditLimit());
            textView_available_credit_value.setText(AppConstants.getFormattedQty2digitupto(Double.valueOf(value)));
        } else {
            textView_available_credit_value.setText("-");
        }

        if (getCreditinformation.netValue() != null) {
            strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + AppConstants.getFormattedQty2digitupto(getCreditinformation.netValue()) + " " + "</b>" + activity.getResources().getString(R.string.label_slab_today);

        } else {
            strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + "- " + "</b>" + activity.getResources().getString(R.string.label_slab_today);
        }
        textView_remaining_amount.setText(Html.fromHtml(strAmount));

        // The limit and outstanding figures are shown only as a pair, because the usage bar needs
        // both values.
        if (getCreditinformation.totalcreditLimit() != null && getCreditinformation.outStandingAmount() != null) {
            Double totalLimit = Double.parseDouble(getCreditinformation.totalcreditLimit());
            textView_total_credit.setText(AppConstants.getFormattedQty2digitupto(totalLimit));

            Double totalOutStand = Double.parseDouble(getCreditinformation.outStandingAmount());
            textView_outstanding_amount_value.setText(AppConstants.getFormattedQty2digitupto(totalOutStand));

            // The percentage is truncated when cast. For example, outstanding 50000 against a
            // limit of 200000 gives 0.25 * 100 = 25. With a zero limit the division yields
            // Infinity or NaN, whose casts give Integer.MAX_VALUE or 0, and ProgressBar keeps the
            // value within its range.
            int percent = (int) ((totalOutStand / totalLimit) * 100);
            progress_credit_information.setProgress(percent);
        } else {
            textView_total_credit.setText("-");
            textView_outstanding_amount_value.setText("-");
            progress_credit_information.setProgress(0);
        }
    }

    /**
     * Store keys and last payloads for the month comparison. Only the RMC query's fields are used
     * in these methods.
     */
    private GetRMCMonthSalesDetailsQuery getRmcMonthSalesDetailsQuery;
    private GetMonthSalesDetailsQuery getMonthSalesDetailsQuery;
    private GetMonthSalesDetailsQuery.GetMonthSalesDetails getMonthSalesDetails;
    private GetRMCMonthSalesDetailsQuery.GetRMCMonthSalesDetails getRMCMonthSalesDetails;
    private GetSalesOverviewDetailsQuery getSalesOverviewDetailsQuery;
    private GetSalesOverviewDetailsQuery.GetSalesOverviewDetails getSalesOverviewDetails;
    private GetSalesOverviewDetailsQuery.GetSalesOverviewDetails salesOverviewDetailsVo;

    /**
     * Fetches the sales comparison for the month containing date, using the selected member's SAP
     * code, with NETWORK_ONLY. A payload is cached under the builder-only key and rendered, while
     * a null payload or a failure shows not-available figures. hideSingleLoader runs first in both
     * callbacks, so after a tap the loader closes however the request ends.
     */
    private void getMonthSalesDetails(String date) {
        getRmcMonthSalesDetailsQuery = GetRMCMonthSalesDetailsQuery.builder().build();
        mAWSAppSyncClient.query(GetRMCMonthSalesDetailsQuery.builder()
                .sapCode(preferences.getSapCodeSelectedMemberType(""))
                .dateValue(date)
                .build())
                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                .enqueue(new GraphQLCall.Callback<GetRMCMonthSalesDetailsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetRMCMonthSalesDetailsQuery.Data> response) {
                        // This closes the loader only if a tap has already set isHide.
                        hideSingleLoader();
                        if (response.data() != null) {
                            if (response.data().getRMCMonthSalesDetails() != null) {
                                getRMCMonthSalesDetails = response.data().getRMCMonthSalesDetails();
                                GetRMCMonthSalesDetailsQuery.Data data = new GetRMCMonthSalesDetailsQuery.Data(getRMCMonthSalesDetails);
                                mAWSAppSyncClient.getStore().write(getRmcMonthSalesDetailsQuery, data).enqueue(null);
                                setMonthSalesDetails();
                            } else {
                                // A response with data but no comparison object is treated the
                                // same as a failure.
                                setNASales();
                            }
                        } else {
                            setNASales();
                        }

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        hideSingleLoader();
                        setNASales();
                    }
                });
    }

    /**
     * Sets every comparison figure to not-available on the UI thread. When a month was picked,
     * both month captions show that month as "MMMM yyyy". Otherwise they keep their earlier text.
     */
    private void setNASales() {
        if (activity != null)

            activity.runOnUiThread(() -> {
                // selectedMonthdate is "" until the navigator is used, and formatting an empty
                // date is not attempted.
                if (!selectedMonthdate.equalsIgnoreCase("")) {
                    textView_current_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", selectedMonthdate));
                    textView_previous_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", selectedMonthdate));
                }
                textView_current_month_value.setText(activity.getResources().getString(R.string.not_available));
                textView_last_month_value.setText(activity.getResources().getString(R.string.not_available));
                textView_previous_month_value.setText(activity.getResources().getString(R.string.not_available));
                textView_last_month_percentage.setText(activity.getResources().getString(R.string.not_available));
                textView_previous_month_percentage.setText(activity.getResources().getString(R.string.not_available));
                textView_last_month_percentage.setText(activity.getResources().getString(R.string.not_available));
            });
    }

    /**
     * Renders the month comparison on the UI thread. Previous-month quantity, status and percent
     * fill the last-month views; the current date and quantity fill the current-month views;
     * previous-year date, quantity, status and percent fill the previous-month views. Each null
     * field shows the not-available text.
     */
    private void setMonthSalesDetails() {
        try {
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    if (getRMCMonthSalesDetails.previousMonthTotalQuantity() != null) {

                        textView_last_month_value.setText(AppConstants.getFormattedQty(getRMCMonthSalesDetails.previousMonthTotalQuantity()));
                    } else {
                        textView_last_month_value.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (getRMCMonthSalesDetails.previousMonthSalesDate() != null && getRMCMonthSalesDetails.previousMonthSalesStatus() != null) {
                        // The status is checked for null because the outer catch does not see
                        // exceptions from this lambda, which runs later on the UI thread.
                        if (getRMCMonthSalesDetails.previousMonthSalesStatus().equalsIgnoreCase("up")
                                || getRMCMonthSalesDetails.previousMonthSalesStatus().equalsIgnoreCase("high")) {
                            // "up" or "high", in any case, turns the first indicator green with an
                            // up arrow, and "down" or "low" turns it red with a down arrow. Any
                            // other status leaves the indicator as it was.
                            view_green.setBackgroundColor(activity.getResources().getColor(R.color.green));
                            imageView_green_upward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_green_arrow_up));
                        } else if (getRMCMonthSalesDetails.previousMonthSalesStatus().equalsIgnoreCase("down")
                                || getRMCMonthSalesDetails.previousMonthSalesStatus().equalsIgnoreCase("low")) {
                            view_green.setBackgroundColor(activity.getResources().getColor(R.color.blood_red));
                            imageView_green_upward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_red_arrow_down));
                        }
                    }
                    if (getRMCMonthSalesDetails.previousMonthSalesPercent() != null) {
                        // intValue truncates toward zero before formatting. For example, 12.7
                        // shows as 12 and -3.9 as -3. The comparison month is sameMonthLastYear
                        // formatted as "MMMM yy".
                        float value = getRMCMonthSalesDetails.previousMonthSalesPercent().intValue();
                        textView_last_month_percentage.setText(AppConstants.getFormattedAmount(value) + "% from " + AppConstants.getCurrentMonthWithYear("MMMM yy", getRMCMonthSalesDetails.sameMonthLastYear()));
                    } else {
                        textView_last_month_percentage.setText(activity.getResources().getString(R.string.not_available));
                    }

                    // The current month caption is overwritten from the response, replacing what
                    // setNASales or the caption code may have shown.
                    if (getRMCMonthSalesDetails.currentSalesDate() != null) {
                        textView_current_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", getRMCMonthSalesDetails.currentSalesDate()));
                    } else {
                        textView_current_month.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (getRMCMonthSalesDetails.currentTotalQuantity() != null) {
                        Double value = getRMCMonthSalesDetails.currentTotalQuantity();
                        String value2digitupto = AppConstants.getFormattedQty(value.floatValue());
                        textView_current_month_value.setText(value2digitupto);
                    } else {
                        textView_current_month_value.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (getRMCMonthSalesDetails.previousYearSalesDate() != null) {
                        textView_previous_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", getRMCMonthSalesDetails.previousYearSalesDate()));
                    } else {
                        textView_previous_month.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (getRMCMonthSalesDetails.previousYearTotalQuantity() != null) {
                        Double value = getRMCMonthSalesDetails.previousYearTotalQuantity();
                        String value2digitupto = AppConstants.getFormattedQty(value.floatValue());
                        textView_previous_month_value.setText(value2digitupto);
                    } else {
                        textView_previous_month_value.setText(activity.getResources().getString(R.string.not_available));
                    }

                    // The same colour rules are applied to the second indicator pair, view_red and
                    // imageView_red_downward, based on the previous-year status.
                    if (getRMCMonthSalesDetails.previousYearSalesStatus() != null) {
                        if (getRMCMonthSalesDetails.previousYearSalesStatus().equalsIgnoreCase("up")
                                || getRMCMonthSalesDetails.previousYearSalesStatus().equalsIgnoreCase("high")) {
                            view_red.setBackgroundColor(activity.getResources().getColor(R.color.green));
                            imageView_red_downward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_green_arrow_up));
                        } else if (getRMCMonthSalesDetails.previousYearSalesStatus().equalsIgnoreCase("down")
                                || getRMCMonthSalesDetails.previousYearSalesStatus().equalsIgnoreCase("low")) {
                            view_red.setBackgroundColor(activity.getResources().getColor(R.color.blood_red));
                            imageView_red_downward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_red_arrow_down));
                        }
                    }

                    // Unlike the previous-month percent, this value is formatted without
                    // truncation. Its label uses currentSalesDate as "MMMM yy".
                    if (getRMCMonthSalesDetails.previousYearSalesPercent() != null) {
                        String value = AppConstants.getFormattedAmount(getRMCMonthSalesDetails.previousYearSalesPercent());
                        textView_previous_month_percentage.setText(value + "% from " + AppConstants.getCurrentMonthWithYear("MMMM yy", getRMCMonthSalesDetails.currentSalesDate()));
                    } else {
                        textView_previous_month_percentage.setText(activity.getResources().getString(R.string.not_available));
                    }
                });
            }
        } catch (Exception ex) {
            MyLog.showLogE("error",ex.getMessage());
        }
    }

    /**
     * Builds a new adapter over imagesList on each call, which resets the pager's contents, then
     * asks autoScroll to start the timer.
     */
    public void loadViewPager() {

        HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(activity, imagesList, this);
        viewPager.setAdapter(bannerAdapter);

        autoScroll();
    }

    /**
     * The first automatic page change comes 0.5 s after scheduling, and later ones every 7 s.
     */
    final long DELAY_MS = 500L;
    final long PERIOD_MS = 7000L;

    /**
     * Starts banner auto-scroll once per isBannerLoad flag. onResume sets the flag, and the first
     * call clears it, so the later loadViewPager call from the CMS response does not start a
     * second timer. Any existing timer is cancelled before a new one is made.
     */
    private void autoScroll() {
        if (AppConstants.isBannerLoad) {
            AppConstants.isBannerLoad = false;
            try {
                // The Handler binds to the calling thread's looper. Its callers here, onResume and
                // the Retrofit callback, run on the main thread, so page changes happen there even
                // though the Timer ticks on its own thread.
                final Handler handler = new Handler();
                final Runnable update = new Runnable() {
                    @Override
                    public void run() {
                        MyLog.showLogE(TAG, "autoScroll called");
                        // currentPage is used and then incremented, and wraps to 0 when it reaches
                        // the list size. With five entries the pager shows 0, 1, 2, 3, 4 and then
                        // 0 again.
                        if (imagesList != null && currentPage == imagesList.size()) {
                            currentPage = 0;
                        }
                        if (viewPager != null)
                            viewPager.setCurrentItem(currentPage++, true);
                    }
                };
                // A cancelled Timer cannot be rescheduled, so a new one is always created after
                // the old one is cancelled.
                if (timer != null) {
                    timer.cancel();
                }

                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(update);
                    }
                }, DELAY_MS, PERIOD_MS);
            } catch (Exception ex) {
                MyLog.showLogE("error",ex.getMessage());
            }
        }
    }


    /**
     * Builds five fixed book-service entries, each an icon and a label, and binds them to the
     * recyclerHomeBookservice list with the fragment manager so that the adapter can open screens.
     */
    public void loadBookservice() {

        List<HomeBookService> bookServiceList = new ArrayList<>();
        bookServiceList.add(new HomeBookService(R.drawable.icon_book_service_mcl, activity.getResources().getString(R.string.label_mcl)));
        bookServiceList.add(new HomeBookService(R.drawable.icon_book_service_water_testing, activity.getResources().getString(R.string.label_water_testing)));
        bookServiceList.add(new HomeBookService(R.drawable.icon_book_service_other_settings, activity.getResources().getString(R.string.label_site_demo)));
        bookServiceList.add(new HomeBookService(R.drawable.icon_book_service_technical_service, activity.getResources().getString(R.string.label_ask_expert)));
        bookServiceList.add(new HomeBookService(R.drawable.icon_book_service_vaastu, activity.getResources().getString(R.string.label_vaastu)));

        List<HomeBookService> homeBookServices = new ArrayList<>();
        homeBookServices.addAll(bookServiceList);

        RecyclerView recyHomeBookservice = view.findViewById(R.id.recyHomeBookservice);
        BookServicesAdapter bookServicesAdapter = new BookServicesAdapter(activity, bookServiceList, getFragmentManager());
        recyHomeBookservice.setAdapter(bookServicesAdapter);
    }


    /**
     * Handles every tap wired in prepareControls. Dispatch cards set a static dashboard flag,
     * switch to the orders tab and replace its container with the order tabs. Pay-now opens the
     * pay screen in the same container. Discount details jumps inside the tab at index 4, and
     * refresh loads credit data. Any exception, including a failed cast of an adapter page, is
     * printed and the tap is dropped.
     */
    @Override
    public void onClick(View v) {

        try {
            // Set before dispatching so that hideSingleLoader can close the loader that the month
            // navigation shows. It is set for every tap, not only navigation.
            isHide = true;
            switch (v.getId()) {

                case R.id.imgPrevious:
                    didSelectLeftMonthSales();
                    break;
                case R.id.imgNext:
                    didSelectRightMonthSales();
                    break;
                case R.id.relDispatchedYesterday:

                    // The flag string tells the order screens which dispatch bucket was tapped. It
                    // has to be set before the tab switch and the fragment replacement below.
                    AppConstants.dashboardFlag = "dispatchedYesterday";
                    // The page at index 2 of the activity's adapter is cast to the orders
                    // container. A different page type there throws, which lands in the catch
                    // below.
                    OrderContainerFragment orderFragment = (OrderContainerFragment) activity.adapter.getItem(2);
                    // The tab is switched before the transaction, so the order tabs replace what
                    // the orders container is showing.
                    activity.toglTabOrders.performClick();


                    if (orderFragment != null) {
                        FragmentManager fragmentManager = orderFragment.getParentFragmentManager();
                        if (fragmentManager == null) {
                            return;
                        }

                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        if (fragmentTransaction == null) {
                            return;
                        }
                        // Each dispatch card opens OrderFragmentTab with the argument "1.1" under
                        // the tag "FRAGMENT_ORDER_TABS". They differ only in dashboardFlag.
                        fragmentTransaction.replace(R.id.frameOrderContainer,
                                OrderFragmentTab.getInstance("1.1"),
                                "FRAGMENT_ORDER_TABS");
                        fragmentTransaction.commit();
                    }

                    break;

                case R.id.relDispatchedMTD:
                    AppConstants.dashboardFlag = "dispatchedMTD";
                    orderFragment = (OrderContainerFragment) activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();


                    if (orderFragment != null) {
                        FragmentManager fragmentManager = orderFragment.getParentFragmentManager();
                        if (fragmentManager == null) {
                            return;
                        }

                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        if (fragmentManager == null) {
                            return;
                        }
                        fragmentTransaction.replace(R.id.frameOrderContainer,
                                OrderFragmentTab.getInstance("1.1"),
                                "FRAGMENT_ORDER_TABS");
                        fragmentTransaction.commit();
                    }

                    break;
                case R.id.relDispatchedToday:
                    AppConstants.dashboardFlag = "dispatchedToday";
                    orderFragment = (OrderContainerFragment) activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();


                    if (orderFragment != null) {
                        FragmentManager fragmentManager = orderFragment.getParentFragmentManager();
                        if (fragmentManager == null) {
                            return;
                        }

                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        if (fragmentTransaction == null) {
                            return;
                        }
                        fragmentTransaction.replace(R.id.frameOrderContainer,
                                OrderFragmentTab.getInstance("1.1"),
                                "FRAGMENT_ORDER_TABS");
                        fragmentTransaction.commit();
                    }

                    break;
                case R.id.tblrDirectDiscountDetails:
                    // The page at index 4 is told which inner screen to show before its tab is
                    // selected, so it opens directly on the discount details.
                    MoreDashboardContainerFragment moreDashboardContainerFragment = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
                    moreDashboardContainerFragment.jumpToFragment("DiscountDetailFragment");
                    activity.tabLayout.getTabAt(4).select();
                    break;

                // Pay-now reuses the orders container and its tag. Unlike the dispatch cases,
                // there is no null check on the cast page, so a null page ends in the catch.
                case R.id.cardView_pay_now: {
                    orderFragment = (OrderContainerFragment) activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();

                    FragmentManager fragmentManager = orderFragment.getParentFragmentManager();
                    if (fragmentManager == null) {
                        return;
                    }

                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    if (fragmentTransaction == null) {
                        return;
                    }
                    fragmentTransaction.replace(R.id.frameOrderContainer,
                            PayNowFragment.getInstance("1"),
                            "FRAGMENT_ORDER_TABS");
                    fragmentTransaction.commit();
                    break;
                }

                case R.id.buttonPayNow: {
                    orderFragment = (OrderContainerFragment) activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();

                    FragmentManager fragmentManager = orderFragment.getParentFragmentManager();
                    if (fragmentManager == null) {
                        return;
                    }

                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    if (fragmentTransaction == null) {
                        return;
                    }
                    fragmentTransaction.replace(R.id.frameOrderContainer,
                            PayNowFragment.getInstance("1"),
                            "FRAGMENT_ORDER_TABS");
                    fragmentTransaction.commit();
                    break;
                }

                // Credit information is loaded only from here and from its own retry paths. The
                // tap is logged to analytics first.
                case R.id.text_refresh:
                    AnalyticsLog(activity.getResources().getString(R.string.log_credit_info));
                    getCashCreditDetails();
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the sales comparison one month back, up to currentFinancialMonth months. It shows the
     * loader, updates the arrow icons and the caption, and requests that month's figures. The date
     * comes from AppConstants.getPreviousMonth, and selectedMonthdate keeps it for setNASales and
     * onResume.
     */
    private void didSelectLeftMonthSales() {

        // Example: with currentFinancialMonth 3 and monthSelectInt 2, the tap raises the offset to
        // 3 and switches the previous arrow to its non-orange icon. Further taps do nothing.
        if (monthSelectInt < currentFinancialMonth) {
            showLoader();
            monthSelectInt++;
            String prevSelectedDate = AppConstants.getPreviousMonth();
            if (monthSelectInt == currentFinancialMonth) {
                imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous));
                imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            } else {
                imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));

            }

            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date = dateFormat.parse(prevSelectedDate);
                Calendar sCalendar = Calendar.getInstance();
                sCalendar.setTime(date);
                // The date is parsed and then formatted again in the same yyyy-MM-dd pattern, so
                // selectedMonthdate always follows that format. A ParseException skips the caption
                // change and the request, while the offset has already changed.
                selectedMonthdate = dateFormat.format(sCalendar.getTime());
                tvCaption.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(sCalendar.getTime()) + " " + activity.getResources().getString(R.string.label_sales));
                getMonthSalesDetails(prevSelectedDate);
            } catch (ParseException e) {
                MyLog.showLogE("error",e.getMessage());
            }


        }
    }

    /**
     * Moves one month forward, down to offset 0, which is the current month. At 0 the next arrow
     * turns gray. The date from AppConstants.getNextMonth is stored and requested the same way as
     * in didSelectLeftMonthSales.
     */
    private void didSelectRightMonthSales() {
        if (monthSelectInt > 0) {
            showLoader();
            monthSelectInt--;
            if (monthSelectInt == 0) {
                imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next_gray));
            } else {
                imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            }

            try {
                // As with the left arrow, a ParseException leaves the offset and icons changed but
                // the figures unrequested.
                String nextSelectedDate = AppConstants.getNextMonth();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date = dateFormat.parse(nextSelectedDate);
                Calendar sCalendar = Calendar.getInstance();
                sCalendar.setTime(date);
                selectedMonthdate = dateFormat.format(sCalendar.getTime());

                tvCaption.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(sCalendar.getTime()) + " " + activity.getResources().getString(R.string.label_sales));
                getMonthSalesDetails(nextSelectedDate);
            } catch (ParseException e) {
                MyLog.showLogE("error",e.getMessage());
            }

        }
    }

    /**
     * Steps the leads month back by one while leadsMonth is below leadsFinancialMonth. It moves
     * the shared calendar back a month and shows that month's name. Only the label changes here;
     * no request is made.
     */
    private void selectLeftMonthLeads() {
        if (leadsMonth < leadsFinancialMonth) {
            showLoader();
            leadsMonth++;
            // The calendar is shared between taps, so each step moves from the previously shown
            // month, not from today.
            calendar.add(Calendar.MONTH, -1);
            String currentSelectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());

            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date = dateFormat.parse(currentSelectedDate);
                Calendar sCalendar = Calendar.getInstance();
                sCalendar.setTime(date);
                textView_leads_month.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(sCalendar.getTime()));
            } catch (ParseException e) {
                MyLog.showLogE("error",e.getMessage());
            }
        }
    }

    /**
     * The reverse of selectLeftMonthLeads: it moves the shared calendar forward a month while
     * leadsMonth is above 0, and relabels.
     */
    private void selectRightMonthLeads() {
        if (leadsMonth > 0) {
            showLoader();
            leadsMonth--;
            String latestSelectedDate;
            try {
                calendar.add(Calendar.MONTH, 1);
                latestSelectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date = dateFormat.parse(latestSelectedDate);
                Calendar sCalendar = Calendar.getInstance();
                sCalendar.setTime(date);
                textView_leads_month.setText(new SimpleDateFormat("MMMM", Locale.getDefault()).format(sCalendar.getTime()));
            } catch (ParseException e) {
                MyLog.showLogE("error",e.getMessage());
            }
        }
    }

    /**
     * Restarts banner auto-scroll and refreshes the dashboard and the month comparison each time
     * the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAG, "onResume");
        // Setting the flag before loadViewPager lets autoScroll start a new timer after onPause
        // cancelled the old one.
        AppConstants.isBannerLoad = true;
        loadViewPager();
        getDashboardDetails();
        // Reloads the month the user navigated to. For example, with offset 2 and a stored date,
        // that date is requested. With offset 0 or no stored date, today's month is requested.
        getMonthSalesDetails(monthSelectInt > 0 && !selectedMonthdate.isEmpty() ? selectedMonthdate : AppConstants.getCurrentDate());


    }

    /**
     * Stops auto-scroll while the fragment is paused. onResume creates a fresh timer.
     */
    @Override
    public void onPause() {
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
        MyLog.showLogE(TAG, "onStop");
    }

    /**
     * Matches the tapped banner's description against imageCMS. When a match has a reference URL,
     * it stores a banner description built from the SAP code and the remarks, logs the click, and
     * opens the URL with an ACTION_VIEW intent. An exception from the cast or from startActivity
     * is caught and logged.
     */
    @Override
    public void onButtonClick(int buttonType, Object message, int objMessageType) {
        // 201: banner image in the view pager was tapped
        if (buttonType == 201) {
            try {
                String desc = ((String) message);
                // Empty placeholder slots pass "", so tapping a banner with no image does nothing.
                if (!desc.equalsIgnoreCase("")) {
                    if (imageCMS != null && imageCMS.size() > 0) {
                        StringBuilder bannerDescription = new StringBuilder();
                        String refurl = "";
                        String remarks = "";
                        // Every entry is checked. When several share the description, the last
                        // match sets refurl, and remarks change only when that match's remarks are
                        // non-empty.
                        for (CmsDetails cmsDetails : imageCMS) {
                            if (desc.equalsIgnoreCase(cmsDetails.getCmsDetailsDescription())) {
                                refurl = cmsDetails.getRefurl();
                                if (!TextUtils.isEmpty(cmsDetails.getRemarks())) {
                                    remarks = cmsDetails.getRemarks();
                                }
                            }
                        }
                        if (!refurl.equalsIgnoreCase("")) {
                            // Preferences are created on demand here, so this path still works if
                            // the field was not set up.
                            if (preferences == null) {
                                if (activity != null)
                                    preferences = new AppSharedPreferences(activity);
                            }
                            if (preferences != null) {

                                // The description joins the SAP code and the remarks with a dash.
                                // For example, SAP code "A1" and remarks "promo" give "A1-promo".
                                // With no SAP code the result is "promo", and with no remarks it
                                // is "A1".
                                if (preferences.getSapCode() != null)
                                    bannerDescription.append(preferences.getSapCode());
                                if (!TextUtils.isEmpty(remarks)) {
                                    if (TextUtils.isEmpty(bannerDescription.toString())) {
                                        bannerDescription.append(remarks);
                                    } else {
                                        bannerDescription.append("-");
                                        bannerDescription.append(remarks);

                                    }

                                }
                                preferences.setBannerDesc(bannerDescription.toString());
                            }
                            AnalyticsLog(activity.getResources().getString(R.string.log_bannerclick_dealer));
                            // The reference URL is opened by whichever app handles ACTION_VIEW for
                            // it. Without a match, refurl stays "" and no intent is sent.
                            Intent openURL = new Intent(Intent.ACTION_VIEW);
                            openURL.setData(Uri.parse(refurl));
                            startActivity(openURL);
                        }

                    }
                }
            } catch (Exception ex) {
                MyLog.showLogE("error",ex.getMessage());
            }
        }

    }

    /**
     * Store key for the request count query. It is built without a SAP code.
     */
    private GetRequestCountForDealerQuery getRequestCountForDealerQuery;

    /**
     * Fetches the open request count for the logged-in user's own SAP code, not the selected
     * member's, using CACHE_AND_NETWORK. The count can therefore arrive twice, cached first and
     * then from the network. A 401 marker on the first error refreshes the token and runs the
     * query again.
     */
    private void getRequestCount() {
        getRequestCountForDealerQuery = GetRequestCountForDealerQuery.builder().build();
        mAWSAppSyncClient.query(GetRequestCountForDealerQuery.builder()
                        .sapCode(preferences.getSapCode())
                        .build()).
                responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).
                enqueue(new GraphQLCall.Callback<GetRequestCountForDealerQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetRequestCountForDealerQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getRequestCountForDealer() != null) {
                                try {
                                    // A NullPointerException from the count accessor is caught and
                                    // logged, and the badge keeps its text.
                                    newrquest = response.data().getRequestCountForDealer().count();
                                    setRequestCount();

                                } catch (NullPointerException e) {
                                    MyLog.showLogE("error",e.getMessage());
                                }
                            } else {
                                if (response.hasErrors()) {
                                    for (final Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                        if (entry.getValue().equals("401")) {
                                            try {
                                                String newToken = new RefreshToken(activity).generateToken();
                                                if (newToken != null) {
                                                    getRequestCount();
                                                }
                                            } catch (Exception ex) {
                                                MyLog.showLogE("error",ex.getMessage());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Last request count received. It defaults to 0 until a response arrives.
     */
    int newrquest = 0;

    /**
     * Writes the count into the badge in the activity's toolbar on the UI thread. A count of 0
     * leaves the badge's existing text unchanged.
     */
    private void setRequestCount() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {

                    TextView tvBadgeFaviourites = activity.toolbar.findViewById(R.id.tvBadgeFaviourites4);


                    if (newrquest != 0) {
                        tvBadgeFaviourites.setText(newrquest + "");
                    }

                } catch (Exception ex) {
                    MyLog.showLogE("error",ex.getMessage());
                }

            });
        }
    }

    /**
     * Sends one analytics message by starting FirebaseEventLogService with a "logMessage" extra.
     * Any exception from starting the service is logged and ignored.
     */
    private void AnalyticsLog(String message) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage", message));
        } catch (Exception ex) {
            MyLog.showLogE("error",ex.getMessage());
        }
    }

    /**
     * Loads the monthly target overview for finalMonth through Retrofit. A non-empty list shows
     * the overview section and renders it, while an empty list, an empty body or a failure hides
     * the section. Other status codes leave it as it was. Offline, it calls hideLoader and shows a
     * toast.
     */
    private void getThisMonthSalesOverview(String finalMonth) {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            // This local sapCode uses the selected member's code and shadows the field of the same
            // name.
            String sapCode = preferences.getSapCodeSelectedMemberType("");
            retrofitInterface.getMonthSalesOverviewRMC("Bearer " + preferences.getAccessToken(), sapCode, finalMonth).enqueue(new Callback<SaleMonthOverViewResponseRMC>() {
                @Override
                public void onResponse(Call<SaleMonthOverViewResponseRMC> call, retrofit2.Response<SaleMonthOverViewResponseRMC> response) {
                    hideSingleLoader();
                    // Only 200 changes the section. Any other code leaves its visibility as it
                    // was.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            SaleMonthOverViewResponseRMC saleMonthOverViewResponse = response.body();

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

                // A failure logs the message and hides the overview section. It also calls
                // hideSingleLoader, which only closes the loader after a tap.
                @Override
                public void onFailure(Call<SaleMonthOverViewResponseRMC> call, Throwable t) {
                    MyLog.showLogE("", t.getMessage());
                    hideSingleLoader();
                    regular_overview.setVisibility(View.GONE);
                }
            });
        } else {
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }


    /**
     * Renders the first list entry into the regular block and, when present, the second into the
     * second block. Each block gets a progress bar, the achieved, target, ongoing and balance
     * figures with a unit, a days-to-achieve line and a month label. Achieved and target arrive as
     * strings and are parsed as doubles.
     */
    private void setMonthlySalesOverview(SaleMonthOverViewResponseRMC saleMonthOverViewResponse, String finalMonth) {

        if (saleMonthOverViewResponse.getList().size() > 0) {
            llMainContentsRegular.setVisibility(View.VISIBLE);
            // The first entry always feeds the regular block. A null entry still makes the block
            // visible, but with not-available figures and no progress.
            SaleMonthOverViewRMC regularOverView = saleMonthOverViewResponse.getList().get(0);
            if (regularOverView != null) {

                // Both values are truncated to int before the division. For example, achieved 45.8
                // and target 120 become 45 and 120, so p is 4500 and the progress is 4500 / 120 =
                // 37 in integer arithmetic.
                int archieve = Double.valueOf(regularOverView.getAchieved()).intValue();
                int target = Double.valueOf(regularOverView.getTarget()).intValue();
                int p = archieve * 100;
                float progress = 0;
                try {
                    // Integer division by a target of 0 throws ArithmeticException, which is
                    // caught and gives 0 progress.
                    progress = p / target;
                } catch (Exception ex) {
                    progress = 0;
                }
                // Achieving more than the target caps the bar and its label at 100%. For example,
                // 150 against 100 shows 100%.
                if (progress > 100f)
                    progress = 100;
                progress_bar_achieved.setProgress((int) progress);
                MyLog.showLogE(TAG, "progress reg=" + progress);
                if (tvSalesOverviewProgressBarValue != null)
                    tvSalesOverviewProgressBarValue.setText((int) progress + "%");
            }

            tvSalesOverviewArchievedValue.setText(regularOverView != null ? regularOverView.getAchieved() + " " + activity.getResources().getString(R.string.cum_unit) : activity.getResources().getString(R.string.not_available));
            tvSalesOverviewTargetValue.setText(regularOverView != null ? regularOverView.getTarget() + " " + activity.getResources().getString(R.string.cum_unit) : activity.getResources().getString(R.string.not_available));
            tvSalesOverviewOngoingValue.setText(regularOverView != null ? regularOverView.getOnGoing() + " " + activity.getResources().getString(R.string.cum_unit) : activity.getResources().getString(R.string.not_available));
            tvSalesOverviewBalanceValue.setText(regularOverView != null ? regularOverView.getBalance() + " " + activity.getResources().getString(R.string.cum_unit) : activity.getResources().getString(R.string.not_available));

            if (regularOverView != null)
                setDaysToAchieve(finalMonth, regularOverView, tvSalesOverviewBalanceValue, tvSalesOverviewDaysArchieve);
            // The month label is built from today's date, not from finalMonth.
            tvSalesOverviewTargetMonthValue.setText(" " + activity.getResources().getString(R.string.label_for) + " " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime())) + ")");

        }

        // The second block appears only when the list has at least two entries. It repeats the
        // same progress, figure and days logic for the vac views.
        if (saleMonthOverViewResponse.getList().size() > 1) {
            ll_mainContents_vac.setVisibility(View.VISIBLE);
            SaleMonthOverViewRMC vacOverView = saleMonthOverViewResponse.getList().get(1);
            if (vacOverView != null) {

                int archieve = Double.valueOf(vacOverView.getAchieved()).intValue();
                int target = Double.valueOf(vacOverView.getTarget()).intValue();
                int p = archieve * 100;
                float progress = 0;
                try {
                    progress = p / target;
                } catch (Exception ex) {
                    progress = 0;
                }
                if (progress > 100f)
                    progress = 100;
                progress_bar_achieve_vac.setProgress((int) progress);
                MyLog.showLogE(TAG, "progress vac=" + progress);
                if (tvSalesOverviewProgressVacBarValue != null)
                    tvSalesOverviewProgressVacBarValue.setText((int) progress + "%");
            }

            tvSalesOverviewArchievedValue_vac.setText(vacOverView != null ? vacOverView.getAchieved() + " " + activity.getResources().getString(R.string.cum_unit) : activity.getResources().getString(R.string.not_available));
            tvSalesOverviewTargetValue_vac.setText(vacOverView != null ? vacOverView.getTarget() + " " + activity.getResources().getString(R.string.cum_unit) : activity.getResources().getString(R.string.not_available));
            tvSalesOverviewOngoingValue_vac.setText(vacOverView != null ? vacOverView.getOnGoing() + " " + activity.getResources().getString(R.string.cum_unit) : activity.getResources().getString(R.string.not_available));
            tvSalesOverviewBalanceValue_vac.setText(vacOverView != null ? vacOverView.getBalance() + " " + activity.getResources().getString(R.string.cum_unit) : activity.getResources().getString(R.string.not_available));

            if (vacOverView != null)
                setDaysToAchieve(finalMonth, vacOverView, tvSalesOverviewBalanceValue_vac, tvSalesOverviewDaysArchieve_vac);
            tvSalesOverviewTargetMonthValue_vac.setText(" " + activity.getResources().getString(R.string.label_for) + " " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Calendar.getInstance().getTime())) + ")");

        }

    }

    /**
     * Shows the days-to-achieve line only when finalMonth parses as today's date. A positive
     * balance then makes the line visible in any case, while a zero or negative balance replaces
     * the balance text with not-available and hides the line. A ParseException skips the rest, and
     * a non-numeric balance throws to the caller.
     */
    private void setDaysToAchieve(String finalMonth, SaleMonthOverViewRMC regularOverView, TextView tvSalesOverviewBalanceValue, TextView tvSalesOverviewDaysArchieve) {
        try {
            // DateUtils.isToday is true only when the parsed date is today's date in the device's
            // time zone, so any other day of the current month counts as not this month.
            boolean isThisMonth = DateUtils.isToday(new SimpleDateFormat("yyyy-MM-dd").parse(finalMonth).getTime());
            if (isThisMonth) {
                tvSalesOverviewDaysArchieve.setVisibility(View.VISIBLE);
                tvSalesOverviewDaysArchieve.setText("(" + regularOverView.getDaysToAchive() + " " + activity.getResources().getString(R.string.label_dayof_month));
            } else {
                tvSalesOverviewDaysArchieve.setText("");
                tvSalesOverviewDaysArchieve.setVisibility(View.GONE);
            }
            // Example: balance "0" shows not-available and hides the line. Balance "12.5" keeps
            // the balance text and makes the line visible, even when it was emptied above because
            // finalMonth was not today.
            if (Double.valueOf(regularOverView.getBalance()) > 0) {
                tvSalesOverviewDaysArchieve.setVisibility(View.VISIBLE);
            } else {
                tvSalesOverviewBalanceValue.setText(activity.getResources().getString(R.string.not_available));
                tvSalesOverviewDaysArchieve.setVisibility(View.GONE);
            }

        } catch (ParseException e) {
            MyLog.showLogE("error",e.getMessage());
        }
    }

}
