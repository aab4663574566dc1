/*
 * Builds a home dashboard screen. onCreateView inflates the layout, and prepareControls binds each
 * widget, fills it with placeholder text and, on first show, starts Retrofit REST calls for CMS
 * banners and a new-influencer count plus AppSync GraphQL queries for dashboard, month-sales,
 * lead-count and request-count data. Each response is kept in a field and passed to a set method
 * that posts to the UI thread and writes formatted values or a not-available text. The credit and
 * sales-overview panels load only when their refresh text is tapped. Arrow taps step the sales and
 * leads months within bounds, and tile clicks switch the host activity's tabs and order container.
 */
package com.ralsazo.oua.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amazonaws.amplify.generated.graphql.GetCreditinformationQuery;
import com.amazonaws.amplify.generated.graphql.GetDashBoardOverviewQuery;
import com.amazonaws.amplify.generated.graphql.GetLeadCountQuery;
import com.amazonaws.amplify.generated.graphql.GetMonthSalesDetailsQuery;
import com.amazonaws.amplify.generated.graphql.GetRequestCountForDealerQuery;
import com.amazonaws.amplify.generated.graphql.GetSalesOverviewDetailsQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BookServicesAdapter;
import com.ralsazo.oua.adapters.HomeBannerAdapter;
import com.ralsazo.oua.components.RoundedCornersTransformation;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.CmsDetails;
import com.ralsazo.oua.models.ContentDetails;
import com.ralsazo.oua.models.HomeBookService;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.models.ResponseViewNewInfluncerCount;
import com.ralsazo.oua.models.veefin.ResponseVeefinDetails;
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
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;
import com.ralsazo.oua.views.wefin.VeefinFragment;

import java.io.IOException;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Registers itself as the click listener for every tappable widget it binds, and as the
 * onButtonClick callback that loadViewPager hands to the banner adapter. Most methods dereference
 * the activity field without a check, so the fragment relies on being attached to a
 * ContainerActivity before onCreateView runs.
 */
public class HomeFragment extends  UtclBaseFragment implements View.OnClickListener, onButtonClick {

    /**
     * Tag passed to MyLog for lifecycle and auto-scroll log lines; TAGG holds the same canonical
     * class name and is used by the influencer-row click.
     */
    private final static String TAG = HomeFragment.class.getCanonicalName();
    private final static String TAGG = HomeFragment.class.getCanonicalName();

    /**
     * Every one of these text views is looked up in prepareControls and given a starting value
     * there, either "-" or a not_available / not_available_zero string. The set methods later
     * overwrite that value, and the reset methods restore it.
     */
    private TextView textView_target_value, textView_target_month, textView_ongoing_value, textView_balance_value, textView_todays_rate_value,
            textView_balance_unit, textView_achieved_unit, textView_target_unit, textView_ongoing_unit, textView_balance_achieve,
            textView_today_mt, textView_achieved_value, textView_sales_month, textView_last_month_value, textView_current_month_value, textView_previous_month_value, textView_current_month,
            tvCaption, textView_previous_month, textView_available_credit_value, textView_last_month_percentage, textView_previous_month_percentage,
            textView_total_credit, textView_outstanding_amount_value, textView_pending_acknowledge_value, textView_ongoing_orders_value,
            textView_dispatched_value, textView_remaining_amount, textView_leads_month,
            textView_network_month, textView_active_retailer_month, textView_active_influencer_month, textView_network_retailer_value,
            textView_network_retailer_out_of_value, textView_network_influencer_value, textView_network_influencer_out_of_value, textView_on_boarded;

    /**
     * The arrow images and coloured bars that setMonthSalesDetails and setMyNetworkUpdate recolour
     * green or red from the status fields of a response.
     */
    private ImageView imageView_green_upward, imageView_red_downward, imageView_nudge, imageView_network_retailer, imageView_network_influencer;
    private View view_green, view_red, view_active_network_retailer, view_active_network_influencer;
    private TextView textView_ultraTech_count, textView_label_ihb_value_plus_value, textView_label_lead_potential_value, textView_home_influencer_value;
    private Button buttonPayNow, buttonAbc;
    private ImageButton imageView_leads_next, imageView_leads_previous;
    /**
     * progressBar spins while the credit request runs and progressBarSales while the
     * sales-overview request runs. progress_credit_information is the bar that shows outstanding
     * amount as a percentage of total credit.
     */
    private ProgressBar progressBar, progress_credit_information, progressBarSales;
    /**
     * layout_progress is the full-screen loading overlay; showLoader makes it visible and
     * hideLoader or hideSingleLoader hide it under their own conditions.
     */
    private RelativeLayout relPendingAcknowledgement, relOngoingOrders, relDispatchedToday, layout_progress;
    private ImageView imgPrevious, imgNext, ivProgress;
    private CardView cardView_pay_now;
    /**
     * Donut chart for the sales overview. prepareControls, resetSalesOverViewDetails and
     * setSalesOverViewDetails each add a background series and a progress series to it, followed
     * by a show event.
     */
    private DecoView arcView;
    private TableRow tableRow_view_reports, tblrViewNewInfluncer, tblrDirectAddNewInfluencer, tblrMyNetworkUpdateViewReports,
            tblrMyNetworkUpdateViewInfluencers;
    private RelativeLayout layoutCreditScale, layoutRemaining,relDirectToIhbValueEntry;
    private LinearLayout layoutCreditView;
    private DotsIndicator dotsIndicator;
    private ViewPager viewPager;
    private View view;
    private TextView text_refresh, text_salesrefresh;
    private TableRow tblrDirectDiscountDetails;
    /**
     * The query fields below are built without a sapCode and serve only as the key when a response
     * is written back to the AppSync store. The queries actually sent are separate builders that
     * do carry the sapCode.
     */
    private GetDashBoardOverviewQuery getDashBoardOverviewQuery;
    /**
     * Latest dashboard overview from getDashboardDetails. setDashboardDetails splits it into the
     * order, credit and network fields that follow.
     */
    private GetDashBoardOverviewQuery.GetDashBoardOverview getDashBoardOverview;
    private GetDashBoardOverviewQuery.OrderOverviewVO orderOverviewVO;
    private GetDashBoardOverviewQuery.CreditInformationDetails creditInformationDetails;
    private List<GetDashBoardOverviewQuery.NetworkOverviewVO> networkOverviewVOList;
    private GetSalesOverviewDetailsQuery getSalesOverviewDetailsQuery;
    private GetSalesOverviewDetailsQuery.GetSalesOverviewDetails getSalesOverviewDetails;
    /**
     * Copy of getSalesOverviewDetails taken in setSalesDetails; setSalesOverViewDetails reads only
     * this field.
     */
    private GetSalesOverviewDetailsQuery.GetSalesOverviewDetails salesOverviewDetailsVo;
    private GetMonthSalesDetailsQuery.GetMonthSalesDetails getMonthSalesDetails;
    private GetMonthSalesDetailsQuery getMonthSalesDetailsQuery;
    private GetLeadCountQuery.GetLeadCount getLeadCount;
    private GetLeadCountQuery getLeadCountQuery;
    /**
     * Month shown in the leads section, reset to now in prepareControls and moved one month at a
     * time by the leads arrows. setSalesOverViewDetails also reads its month length and day of
     * month to compute the days left to reach the target.
     */
    private Calendar calendar;
    private GetCreditinformationQuery getCreditinformationQuery;
    private GetCreditinformationQuery.GetCreditinformation getCreditinformation;
    private String role;
    private AppSharedPreferences preferences;
    /**
     * Set in onAttach only when the host is a ContainerActivity; it gives access to the toolbar,
     * tab layout, pager adapter and runOnUiThread.
     */
    private ContainerActivity activity;
    /**
     * Created once through ClientFactory and reused for every GraphQL query and store write in
     * this fragment.
     */
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * These counters are static, so every HomeFragment instance shares the selected month offset.
     * The sales offset outlives a recreated fragment; prepareControls resets the leads offset
     * together with the calendar.
     */
    private static int leadsMonth = 0, monthSelectInt = 0;
    /**
     * currentFinancialMonth is the upper bound for monthSelectInt and is fixed at 3 in
     * prepareControls, so the sales arrows go back at most three months. leadsFinancialMonth
     * bounds leadsMonth and comes from AppConstants.financialMonthYear for the current calendar
     * month.
     */
    private int currentFinancialMonth, leadsFinancialMonth;
    /**
     * HTML text for the pay-today line. It is rebuilt with either the net value or "-" and
     * rendered through Html.fromHtml.
     */
    private String strAmount = "";
    /**
     * Key used only as the builder result for the request-count query; the query sent carries the
     * sapCode.
     */
    private GetRequestCountForDealerQuery getRequestCountForDealerQuery;
    private ScrollView parentLayout;
    /**
     * Month chosen with the sales arrows, in yyyy-MM-dd form. It stays empty until an arrow is
     * tapped. setNASales uses it for the captions, and onResume uses it when monthSelectInt shows
     * a past month is selected.
     */
    private String selectedMonthdate = "";
    /**
     * Set to true by setUserVisibleHint when the view exists. prepareControls starts its initial
     * requests only while this is false, so the two paths do not both fire the same batch on
     * creation.
     */
    private boolean isViewShown;
    private String mobileNo;
    /**
     * Banner URLs shown by the pager. prepareControls pads it with empty strings so getCmsContent
     * can use set(i) for up to five banners, and onButtonClick ignores taps on empty entries.
     */
    private List<String> imagesList;
    /**
     * At most five dashboard banner records from the last CMS response. onButtonClick matches a
     * tapped URL against them to find the link and remarks.
     */
    private List<CmsDetails> imageCMS;
    /**
     * At most five tips-and-tools banner records; their URLs are copied to
     * AppConstants.tipsToolsBannerList for use elsewhere.
     */
    private List<CmsDetails> tipsToolsimageCMS;
    private ResponseViewNewInfluncerCount responseViewNewInfluncerCount;
    /**
     * Next page index for the auto-scroll task. It wraps to 0 once it equals imagesList.size().
     */
    int currentPage = 0;
    /**
     * Request count from the last GetRequestCountForDealer response; setRequestCount writes it to
     * the toolbar badge only when it is not zero.
     */
    int newrquest = 0;
    /**
     * The auto-scroll timer first fires 500 ms after scheduling and then every 7000 ms.
     */
    final long DELAY_MS = 500;
    final long PERIOD_MS = 7000;
    /**
     * Background timer that drives the banner auto-scroll. autoScroll cancels and replaces it, and
     * onPause cancels it.
     */
    Timer timer;
    /**
     * URL of the first nudge image found. Once it is set, later CMS responses neither reload nor
     * replace the nudge image.
     */
    private String nudgePath;
    /**
     * isFirst is set by the CMS-depot callback and isSecond by the dashboard callback. hideLoader
     * hides the overlay only when both are true. Nothing here resets them, so after the first time
     * both are set every hideLoader call hides at once.
     */
    private Boolean isFirst;
    private Boolean isSecond;
    private Boolean isThree;
    private Boolean isFour;
    /**
     * Set to true by any click in onClick. hideSingleLoader, which runs when a month-sales or
     * lead-count response arrives, hides the overlay only after that.
     */
    private Boolean isHide;

    /**
     * Preference flag read in prepareControls that, together with the user's scope or role,
     * decides whether buttonAbc is shown.
     */
    private Boolean isVeefin;
    /**
     * Uses getActivity() instead of the context argument once the instanceof check passes. With
     * any other host, activity stays null and the many unchecked uses of it later throw.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof ContainerActivity){
            activity = (ContainerActivity) getActivity();
        }
    }

    /**
     * SAP code taken from preferences in prepareControls and refreshed in
     * getViewNewInfluncerCount. It is the sapCode argument of the month-sales and lead-count
     * queries, while other queries read preferences directly.
     */
    private String sapCode = null;

    /**
     * Gives the boxed Boolean flags a value of false. hideLoader and hideSingleLoader compare them
     * with ==, which unboxes them and would throw on null.
     */
    public HomeFragment() {
        isViewShown =false;
        imagesList = new ArrayList<>();
        imageCMS = new ArrayList<>();
        tipsToolsimageCMS = new ArrayList<>();
        isFirst = false;
        isSecond = false;
        isThree = false;
        isFour = false;
        isHide = false;
    }

    /**
     * Builds a fragment whose arguments hold the given name under the "availableData" key.
     */
    public static Fragment getInstance(String bookServiceName) {
        Fragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", bookServiceName);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates fragment_home without attaching it to the container, keeps the root in the view
     * field for later findViewById calls, and runs prepareControls before returning it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, container, false);
        MyLog.showLogE(TAG, "onCreateView");
        prepareControls();
        return view;
    }

    /**
     * Binds widgets and sets defaults, then starts the first data load. The order matters:
     * preferences, view fields and arcView must exist before any request callback calls a set
     * method that touches them, so the requests start last.
     */
    public void prepareControls(){
        if(activity != null)
            AppConstants.dismissLoader(activity);
        preferences = new AppSharedPreferences(activity);
        AppConstants.hideKeyboard(activity);
        sapCode = preferences.getSapCode();
        isVeefin=  preferences.getIsVeefin();
        // Toolbar title is the first and last name from preferences joined with a space.
        activity.setToolbarTitle(String.valueOf(preferences.getFirstName() +" "+preferences.getLastName()));
        if (activity!=null)
        activity.showDropdownMemberCodeHeader(true);
        layout_progress =  view.findViewById(R.id.layout_progress);
        ivProgress =  view.findViewById(R.id.ivProgress);

        // Glide loads the animated loader drawable into ivProgress once. The overlay starts hidden
        // and only showLoader brings it up.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        layout_progress.setVisibility(View.GONE);

        imageView_nudge = view.findViewById(R.id.imageView_nudge);
        // The nudge image stays hidden until getCmsContent finds a dashboard nudge entry with a
        // description.
        imageView_nudge.setVisibility(View.GONE);


        textView_pending_acknowledge_value = view.findViewById(R.id.textView_pending_acknowledge_value);
        textView_pending_acknowledge_value.setText(activity.getResources().getString(R.string.not_available));
        textView_ongoing_orders_value = view.findViewById(R.id.textView_ongoing_orders_value);
        textView_ongoing_orders_value.setText(activity.getResources().getString(R.string.not_available));
        textView_dispatched_value = view.findViewById(R.id.textView_dispatched_value);
        textView_dispatched_value.setText(activity.getResources().getString(R.string.not_available));

        progressBar = view.findViewById(R.id.progressBar);
        layoutCreditScale = view.findViewById(R.id.layoutCreditScale);
        layoutRemaining = view.findViewById(R.id.layoutRemaining);
        layoutCreditView = view.findViewById(R.id.layoutCreditView);
        tblrDirectDiscountDetails=  view.findViewById(R.id.tblrDirectDiscountDetails);
        tblrDirectDiscountDetails.setOnClickListener(this);

        // The credit panel has no automatic request; its values stay "-" until the refresh text is
        // tapped, which calls getCashCreditDetails.
        text_refresh = view.findViewById(R.id.text_refresh);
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
        // The pay line starts with "-" in place of an amount, and setCreditInformationDetails
        // later puts the formatted net value there.
        strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + "- </b>"  + activity.getResources().getString(R.string.label_slab_today);
        textView_remaining_amount.setText(Html.fromHtml(strAmount));
        parentLayout =  view.findViewById(R.id.parentLayout);

        textView_target_unit = view.findViewById(R.id.textView_target_unit);
        textView_ongoing_unit = view.findViewById(R.id.textView_ongoing_unit);
        textView_today_mt = view.findViewById(R.id.textView_today_mt);
        textView_achieved_unit = view.findViewById(R.id.textView_achieved_unit);
        // Unit labels stay hidden while their values show "-". setSalesOverViewDetails shows each
        // unit only when its value is present.
        textView_target_unit.setVisibility(View.GONE);
        textView_ongoing_unit.setVisibility(View.GONE);
        textView_today_mt.setVisibility(View.GONE);
        textView_achieved_unit.setVisibility(View.GONE);
        progressBarSales = view.findViewById(R.id.progressBarSales);

        // Like the credit panel, the sales overview loads only when this refresh text is tapped.
        text_salesrefresh = view.findViewById(R.id.text_salesrefresh);
        text_salesrefresh.setVisibility(View.VISIBLE);
        progressBarSales.setVisibility(View.GONE);
        text_salesrefresh.setOnClickListener(this);

        arcView = view.findViewById(R.id.chart_sales_overview);

        // Background series with range 0 to 100 and a start value of 100, so it always draws as a
        // full ring behind the progress arc.
        final SeriesItem seriesItem1 = new SeriesItem.Builder(Color.argb(255, 245, 244, 242))
                .setRange(0, 100, 100)
                .setLineWidth(50f)
                .build();

        arcView.addSeries(seriesItem1);

        // Progress series starting at 0 and initially invisible; the EVENT_SHOW event added next
        // reveals it.
        SeriesItem seriesItem = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                .setRange(0, 100, 0)
                .setInitialVisibility(false)
                .setLineWidth(50f)
                .build();

        arcView.addSeries(seriesItem);

        arcView.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
        textView_sales_month = view.findViewById(R.id.textView_sales_month);
        textView_achieved_value = view.findViewById(R.id.textView_achieved_value);
        textView_achieved_value.setText("-");
        textView_target_value = view.findViewById(R.id.textView_target_value);
        textView_target_value.setText("-");
        textView_target_month = view.findViewById(R.id.textView_target_month);
        textView_ongoing_value = view.findViewById(R.id.textView_ongoing_value);
        textView_ongoing_value.setText("-");
        textView_balance_value = view.findViewById(R.id.textView_balance_value);
        textView_balance_value.setText("-");
        textView_balance_unit = view.findViewById(R.id.textView_balance_unit);
        textView_balance_unit.setVisibility(View.GONE);
        textView_balance_achieve = view.findViewById(R.id.textView_balance_achieve);
        textView_balance_achieve.setText("-");
        textView_todays_rate_value = view.findViewById(R.id.textView_todays_rate_value);
        textView_todays_rate_value.setText("-");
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
        textView_network_month = view.findViewById(R.id.textView_network_month);
        textView_network_retailer_value = view.findViewById(R.id.textView_network_retailer_value);
        textView_network_retailer_value.setText(activity.getResources().getString(R.string.not_available_zero));
        textView_network_retailer_out_of_value = view.findViewById(R.id.textView_network_retailer_out_of_value);
        textView_network_retailer_out_of_value.setText(activity.getResources().getString(R.string.not_available_zero));
        textView_active_retailer_month = view.findViewById(R.id.textView_active_retailer_month);
        textView_network_influencer_value = view.findViewById(R.id.textView_network_influencer_value);
        textView_network_influencer_value.setText(activity.getResources().getString(R.string.not_available_zero));
        textView_network_influencer_out_of_value = view.findViewById(R.id.textView_network_influencer_out_of_value);
        textView_network_influencer_out_of_value.setText(activity.getResources().getString(R.string.not_available_zero));
        textView_active_influencer_month = view.findViewById(R.id.textView_active_influencer_month);
        imageView_network_retailer = view.findViewById(R.id.imageView_network_retailer);
        imageView_network_influencer = view.findViewById(R.id.imageView_network_influencer);
        view_active_network_retailer = view.findViewById(R.id.view_active_network_retailer);
        view_active_network_influencer = view.findViewById(R.id.view_active_network_influencer);
        textView_on_boarded = view.findViewById(R.id.textView_on_boarded);

        textView_home_influencer_value=  view.findViewById(R.id.textView_home_influencer_value);
        textView_home_influencer_value.setText(activity.getResources().getString(R.string.not_available));

        imageView_leads_previous = view.findViewById(R.id.imageView_leads_previous);
        imageView_leads_previous.setOnClickListener(this);
        imageView_leads_next = view.findViewById(R.id.imageView_leads_next);
        imageView_leads_next.setOnClickListener(this);
        textView_leads_month = view.findViewById(R.id.textView_leads_month);
        textView_ultraTech_count = view.findViewById(R.id.textView_ultraTech_count);
        textView_ultraTech_count.setText(activity.getResources().getString(R.string.not_available));
        textView_label_ihb_value_plus_value = view.findViewById(R.id.textView_label_ihb_value_plus_value);
        textView_label_ihb_value_plus_value.setText(activity.getResources().getString(R.string.not_available));
        textView_label_lead_potential_value = view.findViewById(R.id.textView_label_lead_potential_value);
        textView_label_lead_potential_value.setText(activity.getResources().getString(R.string.not_available));

        relPendingAcknowledgement = view.findViewById(R.id.relPendingAcknowledgement);
        relOngoingOrders = view.findViewById(R.id.relOngoingOrders);
        relDispatchedToday = view.findViewById(R.id.relDispatchedToday);
        btnDirectPlaceOrder = view.findViewById(R.id.btnDirectPlaceOrder);

        relPendingAcknowledgement.setOnClickListener(this);
        relOngoingOrders.setOnClickListener(this);
        relDispatchedToday.setOnClickListener(this);
        btnDirectPlaceOrder.setOnClickListener(this);

        tableRow_view_reports = view.findViewById(R.id.tableRow_view_reports);
        tableRow_view_reports.setOnClickListener(this);

        tblrMyNetworkUpdateViewReports=  view.findViewById(R.id.tblrMyNetworkUpdateViewReports);
        tblrMyNetworkUpdateViewInfluencers=  view.findViewById(R.id.tblrMyNetworkUpdateViewInfluencers);
        tblrMyNetworkUpdateViewReports.setOnClickListener(this);
        tblrMyNetworkUpdateViewInfluencers.setOnClickListener(this);

        tblrViewNewInfluncer =  view.findViewById(R.id.tblrViewNewInfluncer);
        tblrViewNewInfluncer.setOnClickListener(this);

        buttonPayNow = view.findViewById(R.id.buttonPayNow);
        buttonAbc = view.findViewById(R.id.buttonAbc);
        // buttonAbc is visible only when the isVeefin preference is true and either the user scope
        // is "role_del" or the user role equals the role_bpd string, both compared ignoring case.
        // In every other case it is gone.
        if(isVeefin  &&(preferences.getUserScope().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)))){
            buttonAbc.setVisibility(View.VISIBLE);
        }else{
            buttonAbc.setVisibility(View.GONE);
        }
        buttonPayNow.setOnClickListener(this);
        buttonAbc.setOnClickListener(this);
        tblrDirectAddNewInfluencer =  view.findViewById(R.id.tblrDirectAddNewInfluencer);
        tblrDirectAddNewInfluencer.setOnClickListener(this);

        relDirectToIhbValueEntry=  view.findViewById(R.id.relDirectToIhbValueEntry);
        relDirectToIhbValueEntry.setOnClickListener(this);

        // Caption for the month-sales card, built from today's date formatted yyyy-MM-dd and
        // passed to AppConstants.getCurrentMonth, followed by the sales label.
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formattedDate = df.format(c);
        String month = AppConstants.getCurrentMonth(formattedDate) + " " + activity.getResources().getString(R.string.label_sales);
        tvCaption.setText(month);

        // Resets the leads month to today and leadsMonth to 0 on every view creation.
        // monthSelectInt is not reset here, so it keeps its static value until setUserVisibleHint
        // clears it.
        calendar = Calendar.getInstance();
        calendar = Calendar.getInstance();
        leadsMonth = 0;
        currentFinancialMonth = 3;
        // Calendar.MONTH is zero-based, for example 0 for January, and that raw value is what
        // financialMonthYear receives.
        leadsFinancialMonth = AppConstants.financialMonthYear(calendar.get(Calendar.MONTH));
        textView_leads_month.setText(AppConstants.getCurrentMonth(formattedDate));

        viewPager = view.findViewById(R.id.viewPager);
        dotsIndicator = view.findViewById(R.id.dots_indicator);

        // Turning off child clipping lets CarouselEffectTransformer draw neighbouring pages beside
        // the current one.
        viewPager.setClipChildren(false);
        viewPager.setPageTransformer(false, new CarouselEffectTransformer(getActivity()));

        // Adds five empty strings when the list holds fewer than five, so a fresh list of size 0
        // becomes size 5 and getCmsContent can set slots 0 to 4.
        if(imagesList.size() < 5){
            for(int c1=0;c1<5;c1++){
                imagesList.add("");
            }
        }

        // The client is kept across view re-creation, since the fragment instance and this field
        // outlive the view.
        if(mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());

        // First load runs only if setUserVisibleHint has not already run with a view. It shows the
        // overlay when online and starts seven independent requests whose callbacks may arrive in
        // any order.
        if(!isViewShown) {
            showLoader();
            getCmsDetailsByDepo();
            getDashboardDetails();
            getMonthSalesDetails(AppConstants.getCurrentDate());
            getLeadsCount(AppConstants.getCurrentDate());
            loadBookservice();
            getRequestCount();
            getViewNewInfluncerCount();
        }
    }

    /**
     * Runs when a pager changes this fragment's visibility. It branches on whether the view
     * exists, not on isVisibleToUser, so with a view present it refetches even when the fragment
     * is being hidden. Unlike prepareControls it does not request the new-influencer count.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppConstants.hideKeyboard(activity);
        // With a view present, marks the view as shown and reloads the CMS, dashboard,
        // current-month sales, leads, book-service and request-count data.
        if (this.getView() != null) {
            isViewShown =true;
            getCmsDetailsByDepo();
            getDashboardDetails();
            getMonthSalesDetails(AppConstants.getCurrentDate());
            // Leads use the calendar field, which keeps any month chosen with the leads arrows,
            // while month sales go back to today's date. The English locale keeps the digits in
            // yyyy-MM-dd form.
            getLeadsCount(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime()));
            loadBookservice();
            getRequestCount();
            // The scroll is posted so it runs after pending layout passes; it happens only when
            // the fragment is currently marked visible to the user.
            if(parentLayout != null && getUserVisibleHint()) {
                parentLayout.post(new Runnable() {
                    public void run() {
                        parentLayout.scrollTo(0, 0);
                    }
                });
            }
            Log.i("Analytics ","On Home Fragemt");
            // Sales navigation goes back to the current month, and the arrow icons below match
            // offset 0: orange previous arrow and grey next arrow.
            monthSelectInt = 0;
            Date c = new Date();
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String formattedDate = df.format(c);
            String month = AppConstants.getCurrentMonth(formattedDate) + " " + activity.getResources().getString(R.string.label_sales);
            tvCaption.setText(month);
            imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
            imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next_gray));
            // The sales overview and credit panels go back to placeholders because they reload
            // only on a refresh tap, and old figures would otherwise stay on screen.
            resetSalesOverViewDetails();
            resetCreditInformationDetails();
        }else {
            // No view yet, so the next prepareControls run will do the first load.
            isViewShown =false;
            Log.i("Analytics HOME FALSE ","On Home Fragemt");
        }

    }
    /**
     * Hides the overlay only after both the CMS-depot and dashboard callbacks have reported, so a
     * fast response from one does not remove the loader while the other is still pending. Posting
     * through runOnUiThread lets it be called from network callback threads. A null activity
     * throws, and the catch logs it.
     */
    public void hideLoader(){
        try {
            activity.runOnUiThread(() -> {
                if(isFirst ==true && isSecond ==true) {
                    layout_progress.setVisibility(View.GONE);
                }
            });
        }catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Hides the overlay when a month-sales or lead-count response arrives, but only after some
     * click has set isHide, so these responses do not end the first-load overlay on their own.
     */
    public void hideSingleLoader(){
        try {
            activity.runOnUiThread(() -> {
                if(isHide ==true)
                    layout_progress.setVisibility(View.GONE);
            });
        }catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * The overlay is shown only when a connection is available; offline paths start no request
     * whose callback would hide it again.
     */
    private void showLoader(){
        activity.runOnUiThread(() -> {
            if(AppConstants.isConnectionAlive(activity)) {
                layout_progress.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Loads the content records for this location, role and SAP code. The first record supplies
     * the audience, depot, region, zone and category ids used as tags for getCmsContent. Both
     * success and failure set isFirst and call hideLoader.
     */
    private void getCmsDetailsByDepo(){
        if(AppConstants.isConnectionAlive(activity)){
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);

            retrofitInterface.getCmsDetailsByDepo("Bearer " + preferences.getAccessToken(), preferences.getLocationCode(), preferences.getUserRole(),preferences.getSapCode())
                    .enqueue(new Callback<Response>() {
                        @Override
                        public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                            // Codes other than 200, or an empty body, skip the banner load but
                            // still mark this step done.
                            if(response.code() == 200 && response.body() != null){
                                Response modelResponse = response.body();
                                if(modelResponse.getContentDetailsVO() != null && !modelResponse.getContentDetailsVO().isEmpty()){
                                    List<ContentDetails> imageresponse = new ArrayList<>();
                                    imageresponse.addAll(modelResponse.getContentDetailsVO());

                                    // Only the first content record is read; any further records
                                    // in the list are ignored here.
                                    Map<String, String> checkCmsTags = new HashMap<>();
                                    checkCmsTags.put("audienceId", imageresponse.get(0).getAudienceId());
                                    checkCmsTags.put("depoId", imageresponse.get(0).getDepoId());
                                    checkCmsTags.put("regionId", imageresponse.get(0).getRegionId());
                                    checkCmsTags.put("zoneId", imageresponse.get(0).getZoneId());
                                    checkCmsTags.put("audienceCategorySubcategoryId", imageresponse.get(0).getAudienceCategorySubcategoryId());
                                    // Depot, region and zone ids are saved to preferences so other
                                    // screens can read them after this call.
                                    preferences.setDepoId(imageresponse.get(0).getDepoId());
                                    preferences.setRegionId(imageresponse.get(0).getRegionId());
                                    preferences.setZoneId(imageresponse.get(0).getZoneId());
                                    AnalyticsLog(activity.getResources().getString(R.string.log_home_dealer));
                                    getCmsContent(checkCmsTags);
                                }
                            }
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
        }else{
            // Offline, isFirst is not set, so hideLoader leaves the overlay as it is. showLoader
            // did not raise it either, because it checks the same connection state.
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Fetches CMS content for the tag map and sorts each item by its page and section names:
     * dashboard banners, tips-and-tools banners and the dashboard nudge image. Items without a
     * page-section record are skipped. The collected URLs feed imagesList and
     * AppConstants.tipsToolsBannerList, and the pager is rebuilt.
     */
    private void getCmsContent(Map<String, String> checkCmsTags){
        if(AppConstants.isConnectionAlive(activity)){
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            retrofitInterface.getCmsContent("Bearer " + preferences.getAccessToken(), checkCmsTags)
                    .enqueue(new Callback<Response>() {
                        @Override
                        public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

                            // Only 200 and 400 are handled; any other status code leaves the
                            // banners unchanged.
                            switch (response.code()){
                                case 200 : {
                                    if(response.body() != null){
                                        List<ContentDetails> imageresponse = new ArrayList<>();
                                        Response modelResponse = response.body();
                                        if(modelResponse.getContentDetailsVO() != null){
                                            imageresponse.addAll(modelResponse.getContentDetailsVO());

                                            // Both lists are recreated on each 200 response. The 5
                                            // is only an initial capacity; the limit of five comes
                                            // from the size() < 5 checks below.
                                            imageCMS = new ArrayList<>(5);
                                            tipsToolsimageCMS = new ArrayList<>(5);

                                            for (ContentDetails contentDetails : imageresponse) {
                                                List<CmsDetails> imageCmsList = contentDetails.getCmsDetailsVO();
                                                for (CmsDetails imageDetails : imageCmsList) {
                                                    if(imageDetails.getPageSectionVO() != null){
                                                        // Page and section names are compared ignoring case.
                                                        // Entries with a null description are not added, and
                                                        // once five are collected further matches are
                                                        // dropped.
                                                        if(imageDetails.getPageSectionVO().getPageName().equalsIgnoreCase("dashboard")
                                                                && imageDetails.getPageSectionVO().getSectionName().equalsIgnoreCase("banner")){
                                                            if(imageDetails.getCmsDetailsDescription() != null && imageCMS.size() < 5){
                                                                imageCMS.add(imageDetails);
                                                            }
                                                        }else if(imageDetails.getPageSectionVO().getPageName().equalsIgnoreCase("Tips and Tools") &&
                                                                imageDetails.getPageSectionVO().getSectionName().equalsIgnoreCase("banner")){
                                                            if(imageDetails.getCmsDetailsDescription() != null && tipsToolsimageCMS.size() < 5){
                                                                tipsToolsimageCMS.add(imageDetails);
                                                            }
                                                        }

                                                        // Checked separately from the banner branches, so a
                                                        // nudge entry is looked at regardless of which
                                                        // banner branch ran. Only the first nudge with a
                                                        // description is loaded for the life of this
                                                        // fragment.
                                                        if(nudgePath == null && imageDetails.getPageSectionVO().getPageName().equalsIgnoreCase("dashboard")
                                                                &&   imageDetails.getPageSectionVO().getSectionName().equalsIgnoreCase("nudge")){
                                                            if(imageDetails.getCmsDetailsDescription() != null){
                                                                nudgePath = imageDetails.getCmsDetailsDescription();
                                                                // Glide shows banner_placeholder while loading and
                                                                // on error, then applies a centre crop followed by
                                                                // the rounded-corner transformation.
                                                                RequestOptions requestOptions = new RequestOptions();
                                                                requestOptions.placeholder(R.drawable.banner_placeholder);
                                                                requestOptions.error(R.drawable.banner_placeholder);
                                                                requestOptions.transforms(new CenterCrop(),new RoundedCornersTransformation(10,2));
                                                                Glide.with(activity).load(imageDetails.getCmsDetailsDescription()).apply(requestOptions).into(imageView_nudge);
                                                                imageView_nudge.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            // Copies banner URLs into the leading slots by index,
                                            // leaving later padded slots empty. For example, three
                                            // banners fill slots 0 to 2 and slots 3 and 4 stay ""
                                            // for onButtonClick to ignore.
                                            if(imageCMS.size()>0){
                                                for (int i = 0; i < imageCMS.size(); i++) {
                                                    imagesList.set(i, imageCMS.get(i).getCmsDetailsDescription());
                                                }
                                            }

                                            // The shared tips list is replaced only when this
                                            // response had at least one tips banner; otherwise the
                                            // previous list stays.
                                            if(tipsToolsimageCMS.size()>0){
                                                AppConstants.tipsToolsBannerList = new ArrayList<>();
                                                for (int i = 0; i < tipsToolsimageCMS.size(); i++) {
                                                    AppConstants.tipsToolsBannerList.add(tipsToolsimageCMS.get(i).getCmsDetailsDescription());
                                                }
                                            }
                                            loadViewPager();
                                        }

                                    }
                                } break;

                                // On 400 with a body, the response message is shown as a toast and
                                // also appended to imagesList before the pager is rebuilt.
                                case 400 : {
                                    if(response.body() != null){
                                        Response modelResponse = response.body();
                                        if(modelResponse.getResponseMessage() != null){
                                            AppConstants.showToast(activity, modelResponse.getResponseMessage());
                                            imagesList.add(modelResponse.getResponseMessage());
                                        }
                                        loadViewPager();
                                    }
                                } break;

                            }
                        }

                        @Override
                        public void onFailure(Call<Response> call, Throwable t) {

                        }
                    });
        }else{
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Runs from the credit refresh tap. It shows the spinner and queries credit information from
     * the network only. A record is stored in the AppSync cache and shown. An empty result with no
     * errors falls back to the cached record. Errors show a toast, and a "401" custom attribute on
     * the first error triggers a token refresh and a new call. Offline, it goes straight to the
     * cache.
     */
    private void getCashCreditDetails(){
        progressBar.setVisibility(View.VISIBLE);

        if (AppConstants.isConnectionAlive(activity)) {
            getCreditinformationQuery = GetCreditinformationQuery.builder().build();
            // NETWORK_ONLY makes the refresh tap always ask the server instead of reusing an
            // earlier cached record.
            mAWSAppSyncClient.query(GetCreditinformationQuery.builder().sapCode(preferences.getSapCode()).build())
                    .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                    .enqueue(new GraphQLCall.Callback<GetCreditinformationQuery.Data>() {
                        @Override
                        public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetCreditinformationQuery.Data> response) {
                            if(response.data() != null) {
                                if(response.data().getCreditinformation() != null) {
                                    getCreditinformation = response.data().getCreditinformation();
                                    GetCreditinformationQuery.Data data = new GetCreditinformationQuery.Data(getCreditinformation);
                                    mAWSAppSyncClient.getStore().write(getCreditinformationQuery, data).enqueue(null);
                                    showCreditCard();
                                }else {
                                    // When the network returns no credit record and no errors,
                                    // the last stored record is tried instead.
                                    if (response.data().getCreditinformation() == null && !response.hasErrors()) {
                                        getCashCreditDetailsOffline();
                                    }else {
                                        if(response.hasErrors()){
                                            activity.runOnUiThread(() -> {
                                                progressBar.setVisibility(View.GONE);
                                                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                                            });
                                            // Only the first error's custom attributes are
                                            // checked. Each attribute whose value equals "401"
                                            // refreshes the token through RefreshToken and, when a
                                            // token comes back, calls this method again.
                                            for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                                if (entry.getValue().equals("401")) {
                                                    try {
                                                        String token = new RefreshToken(activity).generateToken();
                                                        if (token != null) {
                                                            getCashCreditDetails();
                                                        }
                                                    }catch (Exception ex) {
                                                        MyLog.showLogE("error", ex.getMessage());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }else{
                                activity.runOnUiThread(() -> {
                                    progressBar.setVisibility(View.GONE);
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                                });
                            }
                        }
                        // Transport failure: the spinner stops and a no-data toast appears; no
                        // cache fallback is tried on this path.
                        @Override public void onFailure(@Nonnull ApolloException e) {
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
     * Reads the last credit record from the AppSync cache only, and is used when offline or when
     * the server returned nothing. A found record is written back under the same key and shown.
     * Error handling matches the network path, and a "401" retry goes through
     * getCashCreditDetails, that is, over the network.
     */
    private void getCashCreditDetailsOffline(){
        activity.runOnUiThread(() -> {
            progressBar.setVisibility(View.VISIBLE);
        });

        getCreditinformationQuery = GetCreditinformationQuery.builder().build();
        mAWSAppSyncClient.query(GetCreditinformationQuery.builder().sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                .enqueue(new GraphQLCall.Callback<GetCreditinformationQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetCreditinformationQuery.Data> response) {
                        if(response.data() != null) {
                            if(response.data().getCreditinformation() != null) {
                                getCreditinformation = response.data().getCreditinformation();
                                GetCreditinformationQuery.Data data = new GetCreditinformationQuery.Data(getCreditinformation);
                                mAWSAppSyncClient.getStore().write(getCreditinformationQuery, data).enqueue(null);
                                showCreditCard();
                            }else {
                                if(response.hasErrors()){
                                    activity.runOnUiThread(() -> {
                                        progressBar.setVisibility(View.GONE);
                                        AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                                    });
                                    for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                        if (entry.getValue().equals("401")) {
                                            try {
                                                String token = new RefreshToken(activity).generateToken();
                                                if (token != null) {
                                                    getCashCreditDetails();
                                                }
                                            }catch (Exception ex) {
                                                MyLog.showLogE("error", ex.getMessage());
                                            }
                                        }
                                    }
                                }
                            }
                        }else{
                            activity.runOnUiThread(() -> {
                                progressBar.setVisibility(View.GONE);
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                            });
                        }
                    }
                    @Override public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(() -> {
                            progressBar.setVisibility(View.GONE);
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                        });
                    }
                });
    }

    /**
     * Moves to the UI thread, stops the spinner and fills the credit panel. Exceptions from number
     * parsing inside setCreditInformationDetails are caught and logged, so bad strings leave
     * earlier values in place instead of crashing.
     */
    private void showCreditCard(){
        if(activity != null){
            activity.runOnUiThread(() -> {
                try {
                    if(getCreditinformation != null)
                        MyLog.showLogD("", "showCreditCard() returned: " + getCreditinformation.outStandingAmount());
                    progressBar.setVisibility(View.GONE);
                    setCreditInformationDetails();
                }catch (Exception ex){
                    MyLog.showLogE("error", ex.getMessage());
                }
            });
        }
    }

    /**
     * Copies only the non-null parts of the overview, so a response missing a part keeps the value
     * from an earlier response. If no order overview has ever arrived, setOrderDetails throws on
     * the null field; the catch logs it and the network section is not updated.
     */
    private void setDashboardDetails(){
        if(activity != null){
            activity.runOnUiThread(() -> {
                try {
                    if(getDashBoardOverview.creditInformationDetails() != null)
                        creditInformationDetails = getDashBoardOverview.creditInformationDetails();
                    if(getDashBoardOverview.orderOverviewVO() != null)
                        orderOverviewVO = getDashBoardOverview.orderOverviewVO();
                    if(getDashBoardOverview.networkOverviewVO() != null)
                        networkOverviewVOList = getDashBoardOverview.networkOverviewVO();

                    setOrderDetails();
                }catch (Exception ex){
                    MyLog.showLogE("error", ex.getMessage());
                }
            });
        }
    }

    /**
     * Takes the new response only if present, stops the sales spinner, and fills the panel. The
     * inner try keeps a failure while filling from reaching the outer handler after the spinner is
     * already hidden.
     */
    private void setSalesDetails(){
        if(activity != null){
            activity.runOnUiThread(() -> {
                try {
                    if(getSalesOverviewDetails != null)
                        salesOverviewDetailsVo = getSalesOverviewDetails;

                    progressBarSales.setVisibility(View.GONE);

                    try {
                        setSalesOverViewDetails();
                    }catch (Exception ex){
                        MyLog.showLogE("error", ex.getMessage());
                    }

                }catch (Exception ex){
                    MyLog.showLogE("error", ex.getMessage());
                }
            });
        }
    }

    /**
     * Called only from prepareControls. It refreshes sapCode, mobileNo and role from preferences
     * when they are non-empty, so empty preference values keep earlier field values. The count
     * replaces the not-available text only when it is greater than zero.
     */
    private void getViewNewInfluncerCount(){
        try {
            if(AppConstants.isConnectionAlive(activity)){
                if(!TextUtils.isEmpty(preferences.getSapCode()))
                    sapCode =  preferences.getSapCode();
                if(!TextUtils.isEmpty(preferences.getmobileNo()))
                    mobileNo =  preferences.getmobileNo();
                if(!TextUtils.isEmpty(preferences.getUserScope()))
                    role =  preferences.getUserScope();

                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                apiService.getViewNewInfluncerCount("Bearer "+  preferences.getAccessToken(), sapCode,mobileNo,role).enqueue(new Callback<ResponseViewNewInfluncerCount>() {
                    @Override
                    public void onResponse(Call<ResponseViewNewInfluncerCount> call, retrofit2.Response<ResponseViewNewInfluncerCount> response) {
                        if (response.code() == 200) {
                            responseViewNewInfluncerCount = response.body();
                            if (responseViewNewInfluncerCount != null) {
                                if (responseViewNewInfluncerCount.getNewUsersCount().intValue()>0) {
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
            }else{
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
            }
        }catch (Exception e){
            MyLog.showLogE("",e.getMessage());
        }
    }

    /**
     * Uses CACHE_AND_NETWORK, so onResponse can run twice, first with the cached overview and then
     * with the network one, and the screen is filled each time. Every callback, with or without
     * data, sets isSecond and tries hideLoader. Unlike most other queries here, it runs without a
     * connection check.
     */
    private void getDashboardDetails(){
        getDashBoardOverviewQuery = GetDashBoardOverviewQuery.builder().build();
        mAWSAppSyncClient.query(GetDashBoardOverviewQuery.builder().sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetDashBoardOverviewQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetDashBoardOverviewQuery.Data> response) {
                        if(response.data() != null) {
                            if(response.data().getDashBoardOverview() != null) {
                                getDashBoardOverview = response.data().getDashBoardOverview();
                                GetDashBoardOverviewQuery.Data data = new GetDashBoardOverviewQuery.Data(getDashBoardOverview);
                                // Writes the network result back under the key query so the cache
                                // pass of the next call has the newest overview.
                                mAWSAppSyncClient.getStore().write(getDashBoardOverviewQuery, data).enqueue(null);
                                setDashboardDetails();
                            }else {
                                // With no overview, a "401" attribute on the first error refreshes
                                // the token and repeats this query.
                                if(response.hasErrors()){
                                    for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                        if (entry.getValue().equals("401")) {
                                            try {
                                                String token = new RefreshToken(activity).generateToken();
                                                if (token != null) {
                                                    getDashboardDetails();
                                                }
                                            }catch (Exception ex) {
                                                MyLog.showLogE("error", ex.getMessage());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        isSecond = true;
                        hideLoader();
                    }
                    @Override public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        isSecond = true;
                        hideLoader();
                    }
                });
    }

    /**
     * Same flow as getCashCreditDetails for the sales-overview panel: network only on tap, cache
     * fallback when the server returns no record and no errors, toast on errors or failure, and a
     * token refresh and retry on "401".
     */
    private void getSalesOverviewDetails(){
        progressBarSales.setVisibility(View.VISIBLE);
        if (AppConstants.isConnectionAlive(activity)) {
            getSalesOverviewDetailsQuery = GetSalesOverviewDetailsQuery.builder().build();
            mAWSAppSyncClient.query(GetSalesOverviewDetailsQuery.builder().sapCode(preferences.getSapCode()).build())
                    .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                    .enqueue(new GraphQLCall.Callback<GetSalesOverviewDetailsQuery.Data>() {
                        @Override
                        public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetSalesOverviewDetailsQuery.Data> response) {
                            if(response.data() != null) {
                                if(response.data().getSalesOverviewDetails() != null) {
                                    getSalesOverviewDetails = response.data().getSalesOverviewDetails();
                                    GetSalesOverviewDetailsQuery.Data data = new GetSalesOverviewDetailsQuery.Data(getSalesOverviewDetails);
                                    mAWSAppSyncClient.getStore().write(getSalesOverviewDetailsQuery, data).enqueue(null);
                                    setSalesDetails();
                                }else{
                                    if (response.data().getSalesOverviewDetails() == null && !response.hasErrors()) {
                                        getSalesOverviewDetailsOffline();
                                    } else {
                                        if(response.hasErrors()){
                                            activity.runOnUiThread(() -> {
                                                progressBarSales.setVisibility(View.GONE);
                                                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                                            });

                                            for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                                if (entry.getValue().equals("401")) {
                                                    try {
                                                        String token = new RefreshToken(activity).generateToken();
                                                        if (token != null) {
                                                            getSalesOverviewDetails();
                                                        }
                                                    }catch (Exception ex) {
                                                        MyLog.showLogE("error", ex.getMessage());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        @Override public void onFailure(@Nonnull ApolloException e) {
                            e.printStackTrace();
                            activity.runOnUiThread(() -> {
                                progressBarSales.setVisibility(View.GONE);
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                            });
                        }
                    });
        } else {
            getSalesOverviewDetailsOffline();
        }
    }

    /**
     * Reads the sales overview from the AppSync cache only. If the cache has no record, the
     * spinner stops and a no-data toast is shown.
     */
    private void getSalesOverviewDetailsOffline(){
        activity.runOnUiThread(() -> {
            progressBarSales.setVisibility(View.VISIBLE);
        });

        getSalesOverviewDetailsQuery = GetSalesOverviewDetailsQuery.builder().build();
        mAWSAppSyncClient.query(GetSalesOverviewDetailsQuery.builder().sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                .enqueue(new GraphQLCall.Callback<GetSalesOverviewDetailsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetSalesOverviewDetailsQuery.Data> response) {
                        if(response.data() != null) {
                            if(response.data().getSalesOverviewDetails() != null) {
                                getSalesOverviewDetails = response.data().getSalesOverviewDetails();
                                GetSalesOverviewDetailsQuery.Data data = new GetSalesOverviewDetailsQuery.Data(getSalesOverviewDetails);
                                mAWSAppSyncClient.getStore().write(getSalesOverviewDetailsQuery, data).enqueue(null);
                                setSalesDetails();
                            }else{
                                if (response.data().getSalesOverviewDetails() == null) {
                                    activity.runOnUiThread(() -> {
                                        progressBarSales.setVisibility(View.GONE);
                                        AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                                    });
                                } else {
                                    if(response.hasErrors()){
                                        activity.runOnUiThread(() -> {
                                            progressBarSales.setVisibility(View.GONE);
                                            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                                        });

                                        for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                            if (entry.getValue().equals("401")) {
                                                try {
                                                    String token = new RefreshToken(activity).generateToken();
                                                    if (token != null) {
                                                        getSalesOverviewDetails();
                                                    }
                                                }catch (Exception ex) {
                                                    MyLog.showLogE("error", ex.getMessage());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    @Override public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(() -> {
                            progressBarSales.setVisibility(View.GONE);
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                        });
                    }
                });
    }

    /**
     * Fills the three order tiles. Each present quantity is passed to AppConstants.getFormattedQty
     * and followed by the MT label; a missing one shows the not-available text. The network
     * section follows in its own try, so a failure there is logged without affecting the tiles
     * already set.
     */
    private void setOrderDetails(){
        if(orderOverviewVO.pendingAck() != null) {
            Double pendingAcknowledgement = orderOverviewVO.pendingAck();
            textView_pending_acknowledge_value.setText(AppConstants.getFormattedQty(pendingAcknowledgement) + " " + activity.getResources().getString(R.string.label_mt_value));
        } else {
            textView_pending_acknowledge_value.setText(activity.getResources().getString(R.string.not_available));
        }

        if(orderOverviewVO.onGoing() != null) {
            float ongoingOrders = Objects.requireNonNull(orderOverviewVO.onGoing()).floatValue();
            textView_ongoing_orders_value.setText(AppConstants.getFormattedQty(ongoingOrders) + " " + activity.getResources().getString(R.string.label_mt_value));
        } else {
            textView_ongoing_orders_value.setText(activity.getResources().getString(R.string.not_available));
        }

        if(orderOverviewVO.dispatchedToday() != null) {
            float dispatchedToday = Double.valueOf(orderOverviewVO.dispatchedToday()).floatValue();
            textView_dispatched_value.setText(AppConstants.getFormattedQty(dispatchedToday) + " " + activity.getResources().getString(R.string.label_mt_value));
        } else {
            textView_dispatched_value.setText(activity.getResources().getString(R.string.not_available));
        }

        try {
            setMyNetworkUpdate();
        }catch (Exception ex){
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Puts the credit panel back to "-" and a progress of 0 and hides its spinner, matching the
     * state prepareControls creates.
     */
    private void resetCreditInformationDetails(){
        textView_available_credit_value.setText("-");
        strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + "- </b>"  + activity.getResources().getString(R.string.label_slab_today);
        textView_remaining_amount.setText(Html.fromHtml(strAmount));
        textView_total_credit.setText("-");
        textView_outstanding_amount_value.setText("-");
        progress_credit_information.setProgress(0);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Adds a new full background series and a hidden zero progress series to arcView and shows
     * them. Captions are set for the current month, and the days-to-achieve text is fixed at 0
     * until real data arrives.
     */
    private void resetSalesOverViewDetails(){
        progressBarSales.setVisibility(View.GONE);

        final SeriesItem seriesItem1 = new SeriesItem.Builder(Color.argb(255, 245, 244, 242))
                .setRange(0, 100, 100)
                .setLineWidth(50f)
                .build();

        arcView.addSeries(seriesItem1);
        SeriesItem seriesItem = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                .setRange(0, 100, 0)
                .setInitialVisibility(false)
                .setLineWidth(50f)
                .build();
        arcView.addSeries(seriesItem);
        arcView.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());

        textView_sales_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", AppConstants.getCurrentDate()));
        textView_achieved_value.setText("-");
        textView_achieved_unit.setVisibility(View.GONE);
        textView_target_value.setText("-");
        textView_target_unit.setVisibility(View.GONE);
        textView_target_month.setText("(for " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", AppConstants.getCurrentDate()) + ")");
        textView_ongoing_value.setText("-");
        textView_ongoing_unit.setVisibility(View.GONE);
        textView_balance_value.setText("-");
        textView_balance_unit.setVisibility(View.GONE);
        textView_balance_achieve.setText("(0 days to achieve)");
        textView_todays_rate_value.setText("-");
        textView_today_mt.setVisibility(View.GONE);
    }

    /**
     * Credit values arrive as strings and are parsed to double before formatting; a string that
     * does not parse throws to showCreditCard's catch. The bar needs both total and outstanding.
     * Example: outstanding 25000 and total 100000 give 0.25 * 100 = 25. A total of 0 gives
     * Infinity, or NaN when outstanding is also 0; the int cast turns these into Integer.MAX_VALUE
     * and 0, and ProgressBar clamps the progress to its range.
     */
    private void setCreditInformationDetails(){
        if (getCreditinformation.avaliableCreditLimit() != null) {
            double remainingCredit =  Double.valueOf(getCreditinformation.avaliableCreditLimit());
            textView_available_credit_value.setText(AppConstants.getFormattedQty2digitupto(remainingCredit));
        } else {
            textView_available_credit_value.setText("-");
        }

        // The net value fills the bold amount in the pay line; without it the line keeps "-" in
        // that place.
        if (getCreditinformation.netValue() != null) {
            strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + AppConstants.getFormattedQty2digitupto(getCreditinformation.netValue()) + " </b>"  + activity.getResources().getString(R.string.label_slab_today);
        }else{
            strAmount = activity.getResources().getString(R.string.label_pay)+ " <b>" + activity.getResources().getString(R.string.rupee) + "- </b>" + activity.getResources().getString(R.string.label_slab_today);
        }
        textView_remaining_amount.setText(Html.fromHtml(strAmount));

        if (getCreditinformation.totalcreditLimit() != null && getCreditinformation.outStandingAmount() != null) {
            Double totalCredit =  Double.parseDouble(getCreditinformation.totalcreditLimit());
            textView_total_credit.setText(AppConstants.getFormattedQty2digitupto(totalCredit));
            Double outstandingAmount =  Double.parseDouble(getCreditinformation.outStandingAmount());
            textView_outstanding_amount_value.setText(AppConstants.getFormattedQty2digitupto(outstandingAmount));

            int calculatePercentage = (int) ((outstandingAmount / totalCredit) * 100);
            progress_credit_information.setProgress(calculatePercentage);
        } else {
            textView_total_credit.setText("-");
            textView_outstanding_amount_value.setText("-");
            progress_credit_information.setProgress(0);
        }
    }

    /**
     * Computes the donut fill from achieved and target after truncating both to int. Example:
     * achieved 37.9 and target 120 become 37 and 120, and 37 * 100 / 120 is 30 in integer
     * division. If either value is 0 the fill is -1, if either is missing it is 0, and any value
     * above 100 is capped at 100 before the series is built.
     */
    private void setSalesOverViewDetails(){

        float donut_progress = 0;
        if (salesOverviewDetailsVo.achieved() != null && salesOverviewDetailsVo.target() != null) {
            int achievedValue = Double.valueOf(salesOverviewDetailsVo.achieved()).intValue();
            int targetValue = Double.valueOf(salesOverviewDetailsVo.target()).intValue();

            if(targetValue == 0 ||  achievedValue ==0) {
                donut_progress = -1;
            } else {
                try {
                    donut_progress = achievedValue * 100 / targetValue;
                }catch (Exception ex){
                    MyLog.showLogE("error", ex.getMessage());
                }
            }
        } else {
            donut_progress = 0;
        }

        // The chart is looked up again from the root view and new series are added on top of any
        // series already on it.
        arcView = view.findViewById(R.id.chart_sales_overview);
        try {
            SeriesItem seriesItem1 = new SeriesItem.Builder(Color.argb(255, 245, 244, 242))
                    .setRange(0, 100, 100)
                    .setLineWidth(50f)
                    .build();

            arcView.addSeries(seriesItem1);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if(donut_progress > 100) {
                donut_progress = 100;
            }
            SeriesItem seriesItem = new SeriesItem.Builder(activity.getResources().getColor(R.color.progress_color_sales_monthly))
                    .setRange(0, 100, donut_progress)
                    .setInitialVisibility(false)
                    .setLineWidth(50f)
                    .build();

            arcView.addSeries(seriesItem);
        }catch (Exception e){
            e.printStackTrace();
        }

        arcView.addEvent(new DecoEvent.Builder(DecoEvent.EventType.EVENT_SHOW, true).build());
        // Month captions always show the current month, taken from AppConstants.getCurrentDate,
        // whatever the response covers.
        textView_sales_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", AppConstants.getCurrentDate()));
        if (salesOverviewDetailsVo.achieved() != null) {
            Double achievedValue = salesOverviewDetailsVo.achieved();
            textView_achieved_value.setText(AppConstants.getFormattedQty2digit(achievedValue));
            textView_achieved_unit.setVisibility(View.VISIBLE);
        } else {
            textView_achieved_value.setText("-");
            textView_achieved_unit.setVisibility(View.GONE);
        }

        if (salesOverviewDetailsVo.target() != null) {
            textView_target_value.setText(AppConstants.getFormattedQty(salesOverviewDetailsVo.target()));
            textView_target_unit.setVisibility(View.VISIBLE);
        } else {
            textView_target_value.setText("-");
            textView_target_unit.setVisibility(View.GONE);
        }
        textView_target_month.setText("(for " + AppConstants.getCurrentMonthWithYear("MMMM yyyy", AppConstants.getCurrentDate()) + ")");

        if (salesOverviewDetailsVo.onGoing() != null) {
            textView_ongoing_value.setText(AppConstants.getFormattedQty(salesOverviewDetailsVo.onGoing()));
            textView_ongoing_unit.setVisibility(View.VISIBLE);
        } else {
            textView_ongoing_value.setText("-");
            textView_ongoing_unit.setVisibility(View.GONE);
        }

        // A balance of zero or less is shown as "-" and also hides the days-to-achieve line; a
        // missing balance leaves that line's visibility as it was.
        if (salesOverviewDetailsVo.balance() != null) {
            if(salesOverviewDetailsVo.balance() > 0) {
                textView_balance_value.setText(AppConstants.getFormattedQty(salesOverviewDetailsVo.balance()));
                textView_balance_achieve.setVisibility(View.VISIBLE);
                textView_balance_unit.setVisibility(View.VISIBLE);
            } else {
                textView_balance_value.setText("-");
                textView_balance_achieve.setVisibility(View.GONE);
                textView_balance_unit.setVisibility(View.GONE);
            }
        } else {
            textView_balance_value.setText("-");
            textView_balance_unit.setVisibility(View.GONE);
        }

        // Days left come from the calendar field, which the leads arrows move. Example: if it
        // points to the 10th of a 30-day month, 30 - 10 gives "(20 days to achieve)".
        int numOfCurrentMonthDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int dayOfMonth = calendar.get(Calendar.DATE);
        int remainingDays = numOfCurrentMonthDays - dayOfMonth;
        textView_balance_achieve.setText("(" + remainingDays + " days to achieve)");

        if (salesOverviewDetailsVo.todaysAskingRate() != null) {
            textView_todays_rate_value.setText(AppConstants.getFormattedQty(salesOverviewDetailsVo.todaysAskingRate()));
            textView_today_mt.setVisibility(View.VISIBLE);
        } else {
            textView_todays_rate_value.setText("-");
            textView_today_mt.setVisibility(View.GONE);
        }
    }

    /**
     * A local Calendar hides the field of the same name, so the network captions always use the
     * current month and the previous month, not the month picked with the leads arrows.
     */
    private void setMyNetworkUpdate(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formattedDate = df.format(calendar.getTime());

        textView_network_month.setText(AppConstants.getCurrentMonthWithYear("MMM yyyy", formattedDate));
        textView_on_boarded.setText("Onboarded from last month");
        textView_active_retailer_month.setText("in " + AppConstants.getPreviousMonthFromCurrent("MMM yyyy", formattedDate));
        textView_active_influencer_month.setText("in " + AppConstants.getPreviousMonthFromCurrent("MMM yyyy", formattedDate));

        // Each list entry is matched to the retailer or influencer row by networkType, ignoring
        // case; if a type appears more than once, the last entry wins. A true comparisonFlag gives
        // the green up arrow and bar, and false gives red. A null networkType or comparisonFlag
        // throws, and setOrderDetails logs it, leaving later entries unapplied.
        if (networkOverviewVOList != null) {
            for (int i = 0; i < networkOverviewVOList.size(); i++) {
                if (networkOverviewVOList.get(i).networkType().equalsIgnoreCase("retailer")) {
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

                    if (networkOverviewVOList.get(i).comparisonFlag().equals(true)) {
                        imageView_network_retailer.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_green_arrow_up));
                        view_active_network_retailer.setBackground(activity.getResources().getDrawable(R.drawable.green_horizontal_line));
                    }else {
                        imageView_network_retailer.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_red_arrow_down));
                        view_active_network_retailer.setBackground(activity.getResources().getDrawable(R.drawable.red_horizontal_line));
                    }
                }

                if (networkOverviewVOList.get(i).networkType().equalsIgnoreCase("influencer")) {
                    if (networkOverviewVOList.get(i).noOfActiveUsers() != null) {
                        textView_network_influencer_value.setText(String.valueOf(networkOverviewVOList.get(i).noOfActiveUsers()));
                    } else {
                        textView_network_influencer_value.setText(activity.getResources().getString(R.string.not_available_zero));
                    }

                    if (networkOverviewVOList.get(i).noOfTotalUsers() != null) {
                        textView_network_influencer_out_of_value.setText(String.valueOf(networkOverviewVOList.get(i).noOfTotalUsers()));
                    } else {
                        textView_network_influencer_out_of_value.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (networkOverviewVOList.get(i).comparisonFlag().equals(true)) {
                        imageView_network_influencer.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_green_arrow_up));
                        view_active_network_influencer.setBackground(activity.getResources().getDrawable(R.drawable.green_horizontal_line));
                    }else {
                        imageView_network_influencer.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_red_arrow_down));
                        view_active_network_influencer.setBackground(activity.getResources().getDrawable(R.drawable.red_horizontal_line));
                    }
                }
            }
        }else{
            textView_network_retailer_value.setText(activity.getResources().getString(R.string.not_available_zero));
            textView_network_retailer_out_of_value.setText(activity.getResources().getString(R.string.not_available_zero));
            textView_network_influencer_value.setText(activity.getResources().getString(R.string.not_available_zero));
            textView_network_influencer_out_of_value.setText(activity.getResources().getString(R.string.not_available_zero));
        }
    }

    /**
     * Fetches the sales comparison for the month of reportdate from the network. It calls
     * hideSingleLoader before handling the result. Data is cached and shown; missing data or a
     * failure shows not-available values through setNASales.
     */
    private void getMonthSalesDetails(String reportdate){
        getMonthSalesDetailsQuery = GetMonthSalesDetailsQuery.builder().build();
        mAWSAppSyncClient.query(GetMonthSalesDetailsQuery.builder().sapCode(sapCode).dateValue(reportdate).build())
                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                .enqueue(new GraphQLCall.Callback<GetMonthSalesDetailsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetMonthSalesDetailsQuery.Data> response) {
                        hideSingleLoader();

                        if (response.data() != null) {
                            if (response.data().getMonthSalesDetails() != null) {
                                getMonthSalesDetails = response.data().getMonthSalesDetails();
                                GetMonthSalesDetailsQuery.Data data = new GetMonthSalesDetailsQuery.Data(getMonthSalesDetails);
                                mAWSAppSyncClient.getStore().write(getMonthSalesDetailsQuery, data).enqueue(null);
                                setMonthSalesDetails();
                            } else {
                                setNASales();
                            }
                        } else {
                            setNASales();
                        }
                    }
                    @Override public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        hideSingleLoader();
                        setNASales();
                    }
                });
    }

    /**
     * When a month has been picked with the arrows, both month captions show that month; otherwise
     * they keep their current text. All five value fields switch to the not-available string.
     */
    private void setNASales(){
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if(!selectedMonthdate.equalsIgnoreCase("")) {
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
    }

    /**
     * Fills the month comparison. A status of "up" or "high" turns the bar green with an up arrow,
     * "down" or "low" turns it red with a down arrow, and any other value leaves the previous
     * colours. The month-on-month colours change only when the previous-month sales date is also
     * present.
     */
    private void setMonthSalesDetails(){
        try {
            if (activity != null) {
                activity.runOnUiThread(() -> {

                    if (getMonthSalesDetails.previousMonthTotalQuantity() != null) {
                        textView_last_month_value.setText(AppConstants.getFormattedQty(getMonthSalesDetails.previousMonthTotalQuantity()));
                    } else {
                        textView_last_month_value.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (getMonthSalesDetails.previousMonthSalesDate() != null && getMonthSalesDetails.previousMonthSalesStatus() != null) {
                        if (getMonthSalesDetails.previousMonthSalesStatus().equalsIgnoreCase("up") || getMonthSalesDetails.previousMonthSalesStatus().equalsIgnoreCase("high")) {
                            view_green.setBackgroundColor(activity.getResources().getColor(R.color.green));
                            imageView_green_upward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_green_arrow_up));
                        } else if (getMonthSalesDetails.previousMonthSalesStatus().equalsIgnoreCase("down") || getMonthSalesDetails.previousMonthSalesStatus().equalsIgnoreCase("low")) {
                            view_green.setBackgroundColor(activity.getResources().getColor(R.color.blood_red));
                            imageView_green_upward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_red_arrow_down));
                        }
                    }

                    // The percentage is truncated to a whole number before formatting, so 12.7
                    // shows as 12, and it is labelled with sameMonthLastYear in "MMMM yy" form.
                    if (getMonthSalesDetails.previousMonthSalesPercent() != null) {
                        float percentage = Double.valueOf(getMonthSalesDetails.previousMonthSalesPercent().intValue()).floatValue();
                        textView_last_month_percentage.setText(AppConstants.getFormattedAmount(percentage) + "% from " + AppConstants.getCurrentMonthWithYear("MMMM yy" , getMonthSalesDetails.sameMonthLastYear()));
                    } else {
                        textView_last_month_percentage.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (getMonthSalesDetails.currentSalesDate() != null) {
                        textView_current_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", getMonthSalesDetails.currentSalesDate()));
                    } else {
                        textView_current_month.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (getMonthSalesDetails.currentTotalQuantity() != null) {
                        float currentTotalQty = Double.valueOf(getMonthSalesDetails.currentTotalQuantity()).floatValue();
                        textView_current_month_value.setText(AppConstants.getFormattedQty(currentTotalQty));
                    } else {
                        textView_current_month_value.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (getMonthSalesDetails.previousYearSalesDate() != null) {
                        textView_previous_month.setText(AppConstants.getCurrentMonthWithYear("MMMM yyyy", getMonthSalesDetails.previousYearSalesDate()));
                    } else {
                        textView_previous_month.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (getMonthSalesDetails.previousYearTotalQuantity() != null) {
                        float previousYearTotalQty = Double.valueOf(getMonthSalesDetails.previousYearTotalQuantity()).floatValue();
                        textView_previous_month_value.setText(AppConstants.getFormattedQty(previousYearTotalQty));
                    } else {
                        textView_previous_month_value.setText(activity.getResources().getString(R.string.not_available));
                    }

                    if (getMonthSalesDetails.previousYearSalesStatus() != null) {
                        if (getMonthSalesDetails.previousYearSalesStatus().equalsIgnoreCase("up") || getMonthSalesDetails.previousYearSalesStatus().equalsIgnoreCase("high")) {
                            view_red.setBackgroundColor(activity.getResources().getColor(R.color.green));
                            imageView_red_downward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_green_arrow_up));
                        } else if (getMonthSalesDetails.previousYearSalesStatus().equalsIgnoreCase("down") || getMonthSalesDetails.previousYearSalesStatus().equalsIgnoreCase("low")) {
                            view_red.setBackgroundColor(activity.getResources().getColor(R.color.blood_red));
                            imageView_red_downward.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_red_arrow_down));
                        }
                    }

                    // The year-on-year percentage is labelled with currentSalesDate in "MMMM yy"
                    // form, not with the previous-year date.
                    if (getMonthSalesDetails.previousYearSalesPercent() != null) {
                        String previousYearSalesPercent = AppConstants.getFormattedAmount(getMonthSalesDetails.previousYearSalesPercent());
                        textView_previous_month_percentage.setText(previousYearSalesPercent + "% from " + AppConstants.getCurrentMonthWithYear("MMMM yy", getMonthSalesDetails.currentSalesDate()));
                    } else {
                        textView_previous_month_percentage.setText(activity.getResources().getString(R.string.not_available));
                    }
                });
            }
        }catch (Exception e){
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Fetches lead counts for the month of reportdate from the network. It calls hideSingleLoader
     * first. A response with no lead data changes nothing, so the previous month's numbers stay
     * visible.
     */
    private void getLeadsCount(String reportdate){
        getLeadCountQuery = GetLeadCountQuery.builder().build();
        mAWSAppSyncClient.query(GetLeadCountQuery.builder().sapCode(sapCode).dateValue(reportdate).build())
                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                .enqueue(new GraphQLCall.Callback<GetLeadCountQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetLeadCountQuery.Data> response) {
                        hideSingleLoader();

                        if (response.data() != null) {
                            if (response.data().getLeadCount() != null) {
                                getLeadCount = response.data().getLeadCount();
                                GetLeadCountQuery.Data data = new GetLeadCountQuery.Data(getLeadCount);
                                mAWSAppSyncClient.getStore().write(getLeadCountQuery, data).enqueue(null);
                                setLeadsCount();
                            }
                        }
                    }
                    @Override public void onFailure(@Nonnull ApolloException e) {
                        hideSingleLoader();
                        MyLog.showLogE("error", e.getMessage());
                    }
                });
    }

    /**
     * Both counts are whole numbers passed to getFormattedAmount, and the potential is a Double
     * passed to getFormattedQty. Each null field shows the not-available text.
     */
    private void setLeadsCount(){
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (getLeadCount.ultratechleadCount() != null) {
                    int ultratechleadCount = getLeadCount.ultratechleadCount();
                    textView_ultraTech_count.setText(String.valueOf(AppConstants.getFormattedAmount(ultratechleadCount)));
                } else {
                    textView_ultraTech_count.setText(activity.getResources().getString(R.string.not_available));
                }

                if (getLeadCount.leadCount() != null) {
                    int leadcount = getLeadCount.leadCount();
                    textView_label_ihb_value_plus_value.setText(String.valueOf(AppConstants.getFormattedAmount(leadcount)));
                } else {
                    textView_label_ihb_value_plus_value.setText(activity.getResources().getString(R.string.not_available));
                }

                if (getLeadCount.ultratechleadPotential() != null) {
                    Double ultratechleadPotential = getLeadCount.ultratechleadPotential();
                    textView_label_lead_potential_value.setText(String.valueOf(AppConstants.getFormattedQty(ultratechleadPotential)));
                } else {
                    textView_label_lead_potential_value.setText(activity.getResources().getString(R.string.not_available));
                }
            });
        }
    }

    /**
     * Builds a new adapter over the current imagesList on every call, so it shows whatever
     * getCmsContent has filled in so far, then restarts auto-scroll if allowed.
     */
    public void loadViewPager() {
        HomeBannerAdapter imageAdapter = new HomeBannerAdapter(activity, imagesList, this);
        viewPager.setAdapter(imageAdapter);
        dotsIndicator.setViewPager(viewPager);
        autoScroll();
    }

    /**
     * The static isBannerLoad flag is cleared on entry, so only the first loadViewPager call after
     * onResume starts a timer. Later calls, such as the one from getCmsContent, keep the running
     * timer. The Handler is created on the calling thread, and the timer thread posts each page
     * change to it.
     */
    private void autoScroll() {
        if(AppConstants.isBannerLoad) {
            AppConstants.isBannerLoad = false;
            try {
                final Handler handler = new Handler();
                final Runnable Update = new Runnable() {
                    public void run() {
                        MyLog.showLogE(TAG, "autoScroll called");
                        // Uses the value before the increment, then wraps. With five entries, the
                        // pages go 0, 1, 2, 3, 4 and then back to 0.
                        if (imagesList != null && currentPage == imagesList.size()) {
                            currentPage = 0;
                        }
                        if (viewPager != null) {
                            viewPager.setCurrentItem(currentPage++, true);
                        }
                    }
                };

                // Cancels any earlier timer so two timers never scroll the pager at once.
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer(); // This will create a new Thread
                timer.schedule(new TimerTask() { // task to be scheduled
                    @Override
                    public void run() {
                        handler.post(Update);
                    }
                }, DELAY_MS, PERIOD_MS);
            }catch (Exception e){
                MyLog.showLogE("error",e.getMessage());
            }
        }
    }

    /**
     * Fills the horizontal book-service list with five fixed entries, each an icon drawable and a
     * label string. The list is rebuilt on each call, from prepareControls, setUserVisibleHint and
     * onResume.
     */
    public void loadBookservice(){
        // set book now list
        List<HomeBookService> homeBookServiceList = new ArrayList<>();
        homeBookServiceList.add(new HomeBookService(R.drawable.icon_book_service_mcl, activity.getResources().getString(R.string.label_mcl)));
        homeBookServiceList.add(new HomeBookService(R.drawable.icon_book_service_water_testing,  activity.getResources().getString(R.string.label_water_testing)));
        homeBookServiceList.add(new HomeBookService(R.drawable.icon_book_service_other_settings,  activity.getResources().getString(R.string.label_site_demo)));
        homeBookServiceList.add(new HomeBookService(R.drawable.icon_book_service_technical_service,  activity.getResources().getString(R.string.label_ask_expert)));
        homeBookServiceList.add(new HomeBookService(R.drawable.icon_book_service_vaastu,  activity.getResources().getString(R.string.label_vaastu)));

        List<HomeBookService> homeBookServiceList2 = new ArrayList<>();
        homeBookServiceList2.addAll(homeBookServiceList);

        BookServicesAdapter bookServiceAdapter = new BookServicesAdapter(activity, homeBookServiceList, getFragmentManager());
        RecyclerView mProductCollectionList = view.findViewById(R.id.recyHomeBookservice);
        mProductCollectionList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        mProductCollectionList.setAdapter(bookServiceAdapter);
    }

    /**
     * Sets isHide first so the overlay raised by a month arrow can be cleared when its response
     * arrives. It then routes by view id to another tab: the pager adapter holds orders at index
     * 2, sales at 3 and the more-dashboard container at 4. Any exception, such as a failed cast,
     * is printed and the click is dropped.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        try {
            isHide = true;
            MoreDashboardContainerFragment moreContainerFragment;
            OrderContainerFragment orderContainerFragment;
            switch (view.getId()) {
                case R.id.tblrDirectDiscountDetails:
                    // Tells the more-dashboard container which screen to open by key, then selects
                    // its tab so that screen becomes visible.
                    moreContainerFragment = (MoreDashboardContainerFragment )activity.adapter.getItem(4);
                    moreContainerFragment.jumpToFragment("DiscountDetailFragment");
                    activity.tabLayout.getTabAt(4).select();
                    break;

                case R.id.relDirectToIhbValueEntry:
                    moreContainerFragment = (MoreDashboardContainerFragment )activity.adapter.getItem(4);
                    moreContainerFragment.jumpToFragment("AddIhbValueEntry");
                    activity.tabLayout.getTabAt(4).select();
                    break;
                case R.id.text_refresh:
                    AnalyticsLog(activity.getResources().getString(R.string.log_credit_info));
                    // Credit and sales refreshes log an analytics topic before the request starts.
                    getCashCreditDetails();
                    break;

                case R.id.text_salesrefresh:
                    AnalyticsLog(activity.getResources().getString(R.string.log_sales_details));
                    getSalesOverviewDetails();
                    break;

                case R.id.imgNext:
                    didSelectRightMonthSales();
                    break;

                case R.id.imgPrevious:
                    didSelectLeftMonthSales();
                    break;

                case R.id.imageView_leads_previous:
                    selectLeftMonthLeads();
                    break;

                case R.id.imageView_leads_next:
                    selectRightMonthLeads();
                    break;

                case R.id.tableRow_view_reports:
                    // Opens the sales report with an empty argument, then selects the sales tab
                    // when the tab layout is available.
                    SalesFragment salesContainerFragment = (SalesFragment) activity.adapter.getItem(3);
                    salesContainerFragment.openSalesReport("");
                    if(activity == null || activity.tabLayout == null){
                        break;
                    }
                    activity.tabLayout.getTabAt(3).select();
                    break;

                case R.id.tblrMyNetworkUpdateViewReports:
                    moreContainerFragment = (MoreDashboardContainerFragment )activity.adapter.getItem(4);
                    moreContainerFragment.jumpToFragment("MyNetworkRetailer");
                    activity.tabLayout.getTabAt(4).select();
                    break;

                case R.id.tblrMyNetworkUpdateViewInfluencers:
                    moreContainerFragment = (MoreDashboardContainerFragment )activity.adapter.getItem(4);
                    MyLog.showLogE(TAGG,"PressButton");
                    moreContainerFragment.jumpToFragment("MyNetworkInfluencer");
                    if(activity == null || activity.tabLayout == null){
                        break;
                    }
                    activity.tabLayout.getTabAt(4).select();
                    break;

                // The key for this screen is the label_tabs_mynetwork_viewnew_influncer string,
                // not a fixed literal.
                case R.id.tblrViewNewInfluncer:
                    if(activity == null || activity.adapter == null){
                        break;
                    }
                    moreContainerFragment = (MoreDashboardContainerFragment )activity.adapter.getItem(4);
                    moreContainerFragment.jumpToFragment(activity.getResources().getString(R.string.label_tabs_mynetwork_viewnew_influncer));
                    if(activity == null || activity.tabLayout == null){
                        break;
                    }
                    activity.tabLayout.getTabAt(4).select();
                    break;

                case R.id.tblrDirectAddNewInfluencer:
                    openNewInfluencer();
                    break;

                // Each order tile stores a key in AppConstants.dashboardFlag, clicks the orders
                // toggle, and replaces frameOrderContainer in the order container's parent manager
                // with a new OrderFragmentTab. Pending and ongoing pass "1", dispatched passes
                // "1.1" and direct place order passes "0".
                case R.id.relPendingAcknowledgement:
                    AppConstants.dashboardFlag = "pendingAck";
                    orderContainerFragment = (OrderContainerFragment)activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();

                    FragmentManager fragmentManager_FirstBackPage = orderContainerFragment.getParentFragmentManager();
                    if (fragmentManager_FirstBackPage == null)
                        return;
                    FragmentTransaction fragment_transaction_FirstBackPage = fragmentManager_FirstBackPage.beginTransaction();
                    if (fragment_transaction_FirstBackPage == null)
                        return;
                    OrderFragmentTab orderContainerFragment1 = OrderFragmentTab.getInstance("1");
                    fragment_transaction_FirstBackPage.replace(R.id.frameOrderContainer, orderContainerFragment1, "FRAGMENT_ORDER_TABS");
                    fragment_transaction_FirstBackPage.commit();
                    break;

                case R.id.relOngoingOrders :
                    AppConstants.dashboardFlag = "onGoing";
                    orderContainerFragment = (OrderContainerFragment)activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();

                    FragmentManager fragmentManager_SecondBackPage = orderContainerFragment.getParentFragmentManager();
                    if (fragmentManager_SecondBackPage == null)
                        return;
                    FragmentTransaction fragment_transaction_SecondBackPage = fragmentManager_SecondBackPage.beginTransaction();
                    if (fragment_transaction_SecondBackPage == null)
                        return;
                    OrderFragmentTab orderContainerFragment2 = OrderFragmentTab
                            .getInstance("1");
                    fragment_transaction_SecondBackPage.replace(
                            R.id.frameOrderContainer, orderContainerFragment2,
                            "FRAGMENT_ORDER_TABS");
                    fragment_transaction_SecondBackPage.commit();
                    break;

                case R.id.relDispatchedToday :
                    AppConstants.dashboardFlag = "dispatchedToday";
                    orderContainerFragment = (OrderContainerFragment)activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();
                    if (orderContainerFragment == null)
                        return;

                    FragmentManager fragmentManager_ThirdBackPage = orderContainerFragment.getParentFragmentManager();
                    if (fragmentManager_ThirdBackPage == null)
                        return;
                    FragmentTransaction fragment_transaction_ThirdBackPage = fragmentManager_ThirdBackPage.beginTransaction();
                    if (fragment_transaction_ThirdBackPage == null)
                        return;
                    OrderFragmentTab orderContainerFragment3 = OrderFragmentTab.getInstance("1.1");
                    fragment_transaction_ThirdBackPage.replace(R.id.frameOrderContainer, orderContainerFragment3, "FRAGMENT_ORDER_TABS");
                    fragment_transaction_ThirdBackPage.commit();
                    break;

                // Pay now sets no dashboard flag and puts PayNowFragment into the order container
                // under the same tag the order tabs use.
                case R.id.buttonPayNow:
                    orderContainerFragment = (OrderContainerFragment)activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();

                    FragmentManager fragmentManagerPayNow = orderContainerFragment.getParentFragmentManager();
                    if(fragmentManagerPayNow == null){
                        return;
                    }
                    FragmentTransaction fragmentTransactionPayNow = fragmentManagerPayNow.beginTransaction();
                    if(fragmentTransactionPayNow == null){
                        return;
                    }
                    PayNowFragment payNowFragment = PayNowFragment.getInstance("1");
                    fragmentTransactionPayNow.replace(R.id.frameOrderContainer, payNowFragment, "FRAGMENT_ORDER_TABS");
                    fragmentTransactionPayNow.commit();
                    break;

                // Requests an access link through getAccessDetailsApi; the button is only visible
                // under the condition set in prepareControls.
                case R.id.buttonAbc:
                    getAccessDetailsApi();
                    break;


                case R.id.btnDirectPlaceOrder:
                    orderContainerFragment = (OrderContainerFragment)activity.adapter.getItem(2);
                    activity.toglTabOrders.performClick();
                    if(orderContainerFragment == null){
                        return;
                    }

                    FragmentManager fragmentManagerDirectPlaceOrder = orderContainerFragment.getParentFragmentManager();
                    if(fragmentManagerDirectPlaceOrder == null){
                        return;
                    }
                    FragmentTransaction fragmentTransactionDirectPlaceOrder = fragmentManagerDirectPlaceOrder.beginTransaction();
                    if(fragmentTransactionDirectPlaceOrder == null){
                        return;
                    }
                    OrderFragmentTab orderContainerFragment4 = OrderFragmentTab.getInstance("0");
                    fragmentTransactionDirectPlaceOrder.replace(R.id.frameOrderContainer, orderContainerFragment4, "FRAGMENT_ORDER_TABS");
                    fragmentTransactionDirectPlaceOrder.commit();
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Steps the sales month back until monthSelectInt reaches currentFinancialMonth; from 0, three
     * taps reach the limit of 3. The date comes from AppConstants.getPreviousMonth(), which this
     * method calls with no offset. At the limit the previous arrow switches to icon_move_previous,
     * otherwise it stays orange.
     */
    private void didSelectLeftMonthSales(){
        if (monthSelectInt < currentFinancialMonth) {
             showLoader();
            monthSelectInt++;
            String prevMonthDate = AppConstants.getPreviousMonth();

            if (monthSelectInt == currentFinancialMonth) {
                imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous));
                imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            } else {
                imgPrevious.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imgNext.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            }

            try {
                // The parse-and-format round trip stores the date in yyyy-MM-dd form, and the
                // caption shows only the month name in the default locale.
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date1 = df1.parse(prevMonthDate);
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(date1);
                selectedMonthdate =  df1.format(cal1.getTime());
                Date date = df1.parse(prevMonthDate);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                SimpleDateFormat df = new SimpleDateFormat("MMMM", Locale.getDefault());
                String month = df.format(cal.getTime()) + " " + activity.getResources().getString(R.string.label_sales);
                tvCaption.setText(month);

                getMonthSalesDetails(prevMonthDate);
            } catch (ParseException ex) {
                MyLog.showLogE("error", ex.getMessage());
            }
        }
    }

    /**
     * Steps the sales month forward until the offset is back at 0. The date comes from
     * AppConstants.getNextMonth(), and at 0 the next arrow turns grey.
     */
    private void didSelectRightMonthSales(){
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
                String nxtMonth = AppConstants.getNextMonth();
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date1 = df1.parse(nxtMonth);
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(date1);
                selectedMonthdate =  df1.format(cal1.getTime());

                Date date = df1.parse(nxtMonth);
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                SimpleDateFormat df = new SimpleDateFormat("MMMM", Locale.getDefault());
                String month = df.format(cal.getTime()) + " " + activity.getResources().getString(R.string.label_sales);
                tvCaption.setText(month);

                getMonthSalesDetails(nxtMonth);
            } catch (ParseException ex) {
                MyLog.showLogE("error", ex.getMessage());
            }
        }
    }

    /**
     * Moves the calendar field back one month, up to leadsFinancialMonth steps. Calendar.add keeps
     * the day where possible and otherwise clamps it: from 31 March one step back gives 28
     * February in a non-leap year, and stepping forward then gives 28 March. The day-of-month used
     * for days-to-achieve changes with it.
     */
    private void selectLeftMonthLeads(){
        if (leadsMonth < leadsFinancialMonth) {
            showLoader();
            leadsMonth++;
            calendar.add(Calendar.MONTH, -1);

            String selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());

            if (leadsMonth == leadsFinancialMonth) {
                imageView_leads_previous.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous));
                imageView_leads_next.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            } else {
                imageView_leads_previous.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imageView_leads_next.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            }

            try {
                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date1 = df1.parse(selectedDate);
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(date1);
                SimpleDateFormat df = new SimpleDateFormat("MMMM", Locale.getDefault());
                textView_leads_month.setText(df.format(cal1.getTime()));
                getLeadsCount(selectedDate);
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Moves the calendar forward one month until leadsMonth is 0 again. At 0 the next arrow turns
     * grey.
     */
    private void selectRightMonthLeads(){
        if (leadsMonth > 0) {
            showLoader();
            leadsMonth--;
            if (leadsMonth == 0) {
                imageView_leads_previous.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imageView_leads_next.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next_gray));
            } else {
                imageView_leads_previous.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imageView_leads_next.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            }
            try {
                calendar.add(Calendar.MONTH, 1);
                String selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());

                SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date1 = df1.parse(selectedDate);
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(date1);

                SimpleDateFormat df = new SimpleDateFormat("MMMM", Locale.getDefault());
                textView_leads_month.setText(df.format(cal1.getTime()));
                getLeadsCount(selectedDate);
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Re-enables auto-scroll and rebuilds the pager from the current banners, then reloads the
     * dashboard, month sales and leads. Month sales use the picked month only when monthSelectInt
     * > 0 and a date was stored; otherwise they use today.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAG, "onResume");
        AppConstants.isBannerLoad = true;
        loadViewPager();
        getDashboardDetails();
        getMonthSalesDetails(monthSelectInt > 0 && !selectedMonthdate.isEmpty() ? selectedMonthdate : AppConstants.getCurrentDate());
        getLeadsCount(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime()));
        loadBookservice();
    }

    /**
     * A cancelled Timer cannot be rescheduled, which is why autoScroll always creates a new one
     * after this.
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
     * Only flag 201 is handled; other flags are ignored. The value is the tapped banner URL, and
     * an empty placeholder entry returns at once. The last imageCMS entry whose description
     * matches supplies the link and remarks, and nothing opens when no link is found.
     */
    @Override
    public void onButtonClick(int flag, Object value, int position) {
        switch (flag) {
            case 201:
                try {
                    String urlTag = ((String) value);

                    if (urlTag.equalsIgnoreCase("")) {
                        return;
                    }

                    if(imageCMS != null && imageCMS.size() > 0){
                        StringBuilder cmsDetailsTag = new StringBuilder();
                        String refurl = "";
                        String remarks = "";
                        for(CmsDetails imageDetails : this.imageCMS){
                            if(urlTag.equalsIgnoreCase(imageDetails.getCmsDetailsDescription())){
                                refurl = imageDetails.getRefurl();
                                if(!TextUtils.isEmpty(imageDetails.getRemarks())){
                                    remarks = imageDetails.getRemarks();
                                }
                            }
                        }
                        // The banner tag is the SAP code, then "-" and the remarks when both
                        // exist; for SAP code "S" and remarks "R" it is "S-R". It is saved through
                        // setBannerDesc before the link opens in an ACTION_VIEW activity.
                        if(!refurl.equalsIgnoreCase("")){
                            if(preferences == null && activity != null)
                                preferences = new AppSharedPreferences(activity);
                            if(preferences != null){
                                if(preferences.getSapCode() != null)
                                    cmsDetailsTag.append(preferences.getSapCode());
                                if(!TextUtils.isEmpty(remarks)){
                                    if(TextUtils.isEmpty(cmsDetailsTag.toString()))
                                        cmsDetailsTag.append(remarks);
                                    else{
                                        cmsDetailsTag.append("-");
                                        cmsDetailsTag.append(remarks);
                                    }
                                }
                                preferences.setBannerDesc(cmsDetailsTag.toString());
                            }
                            AnalyticsLog(activity.getResources().getString(R.string.log_bannerclick_dealer));
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(refurl));
                            startActivity(intent);
                        }
                    }

                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }
                break;
        }
    }

    /**
     * Uses CACHE_AND_NETWORK, so the badge can update first from cache and then from the network.
     * A null count throws a NullPointerException on unboxing, which is caught and logged.
     */
    private void getRequestCount(){
        getRequestCountForDealerQuery = GetRequestCountForDealerQuery.builder().build();
        mAWSAppSyncClient.query(GetRequestCountForDealerQuery.builder().sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetRequestCountForDealerQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetRequestCountForDealerQuery.Data> response) {
                        if(response.data() != null) {
                            if(response.data().getRequestCountForDealer() != null) {
                                try {
                                    newrquest = response.data().getRequestCountForDealer().count();
                                    setRequestCount();
                                }catch (NullPointerException ex){
                                    MyLog.showLogE("error", ex.getMessage());
                                }
                            }else {
                                if(response.hasErrors()){
                                    for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                        if (entry.getValue().equals("401")) {
                                            try {
                                                String token = new RefreshToken(activity).generateToken();
                                                if (token != null) {
                                                    getRequestCount();
                                                }
                                            }catch (Exception ex) {
                                                MyLog.showLogE("error", ex.getMessage());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    @Override public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Writes the count into the badge view in the activity toolbar; a count of 0 leaves whatever
     * text the badge already has.
     */
    private void setRequestCount(){
        if(activity != null){
            activity.runOnUiThread(() -> {
                try {
                    TextView badgeView = (TextView) activity.toolbar.findViewById(R.id.tvBadgeFaviourites4);
                    if(newrquest != 0){
                        badgeView.setText(""+newrquest);
                    }
                }catch (Exception ex){
                    MyLog.showLogE("error", ex.getMessage());
                }
            });
        }
    }

    /**
     * Sends the topic to FirebaseEventLogService as the "logMessage" extra by starting that
     * service; a failure to start it is only logged.
     */
    private void AnalyticsLog(String topic){
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", topic);
            activity.startService(intent);
        }catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * With a ContainerActivity host, it adds AddNewInfluencerFragment over frameOrderContainer in
     * the parent fragment's parent manager and puts it on the back stack. If that throws, for
     * example when there is no parent fragment, the catch falls back to the more-dashboard tab's
     * add-influencer screen.
     */
    public void openNewInfluencer() {
        try {
            if (activity instanceof  ContainerActivity ) {
                Log.d("myinfluencer979", "hdwww");
                FragmentManager parentActivity = getParentFragment().getParentFragmentManager();
                FragmentTransaction fragment_transaction = parentActivity.beginTransaction();
                Fragment fragment = AddNewInfluencerFragment
                        .getInstance("");
                fragment_transaction.add(R.id.frameOrderContainer, fragment,
                        "FRAGMENT_ADD_NEW_INFLUENCER");
                fragment_transaction.addToBackStack("FRAGMENT_ADD_NEW_INFLUENCER");
                fragment_transaction.commit();
            }else {
                MoreDashboardContainerFragment  moreDashboardContainerFragment = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
                moreDashboardContainerFragment.jumpToFragment("MyNetworkAddNewInfluencer");
                activity.tabLayout.getTabAt(4).select();
            }

        } catch (Exception e) {
            MoreDashboardContainerFragment  moreDashboardContainerFragment = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
            moreDashboardContainerFragment.jumpToFragment("MyNetworkAddNewInfluencer");
            activity.tabLayout.getTabAt(4).select();
            e.printStackTrace();
        }
    }


    /**
     * Sends the SAP code (empty if unset), contact number, language code (default "en") and fixed
     * device and application names. A non-200 status or empty body goes to showAlertBox. A 200
     * with non-empty data adds a nested fragment built from that data into container_home; empty
     * data shows the response message instead.
     */
    private void getAccessDetailsApi(){
        try {
            if(AppConstants.isConnectionAlive(activity)) {
                AnalyticsLog(activity.getResources().getString(R.string.log_utec));
                showLoader();
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                if(activity != null) {
                    String salesOrderNo = "";
                    if (preferences != null) {
                        if (!TextUtils.isEmpty(preferences.getSapCode())) {
                            salesOrderNo = preferences.getSapCode();
                        }
                    }
                    Map<String, String> getUtechVenfinDetails = new HashMap<>();
                    getUtechVenfinDetails.put("sapCode", salesOrderNo);
                    getUtechVenfinDetails.put("contactNumber", preferences.getmobileNo());
                    getUtechVenfinDetails.put("defaultLanguage", preferences.getLanguageCode("en"));
                    getUtechVenfinDetails.put("device", "OUA-MOBILE");
                    getUtechVenfinDetails.put("applicationName", "UTEC");

                    apiService.getVeefinDetails("Bearer " + preferences.getAccessToken(), getUtechVenfinDetails).enqueue(new Callback<ResponseVeefinDetails>() {
                        @Override
                        public void onResponse(Call<ResponseVeefinDetails> call, retrofit2.Response<ResponseVeefinDetails> response) {
                            try {
                                hideLoader();
                                if (response.code() != 200) {
                                    showAlertBox(response);
                                } else {
                                    if (response.body() != null) {
                                        ResponseVeefinDetails responseVeefinDetails = response.body();
                                        if (responseVeefinDetails.getData() != null && !responseVeefinDetails.getData().equalsIgnoreCase("")) {
                                            AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.container_home, VeefinFragment.getInstance("1",responseVeefinDetails.getData()), "FRAGMENT_UTECH", "FRAGMENT_UTECH");
                                        }else {
                                            CommonAlertDialog.showAlert(activity, responseVeefinDetails.getMessage());
                                        }
                                    }else {
                                        showAlertBox(response);
                                    }
                                }
                            } catch (Exception ex) {
                                showAlertBox(response);
                                hideLoader();
                                ex.printStackTrace();
                            }
                        }
                        @Override
                        public void onFailure(Call<ResponseVeefinDetails> call, Throwable t) {
                            showAlertBox(null);
                            hideLoader();
                        }
                    });
                }
            }else{
                hideLoader();
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        }catch (Exception ex){
            showAlertBox(null);
            hideLoader();
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * For an error body it shows the "responseMessage" field of its JSON; an unreadable body or a
     * missing field falls back to the generic message. A null response, from a failure or an
     * exception, also gets the generic message.
     */
    private void showAlertBox(retrofit2.Response<ResponseVeefinDetails> response) {
            if (response != null) {
                try {
                    if (response.errorBody() != null) {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        CommonAlertDialog.showAlert(activity, jObjError.getString("responseMessage"));

                    } else {
                        CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.something_went_wrong_msg));
                    }
                } catch (IOException | JSONException e) {
                    CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.something_went_wrong_msg));
                    e.printStackTrace();
                }
            } else {
                CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.something_went_wrong_msg));
            }
    }

    /**
     * Direct place-order button bound in prepareControls. Its click opens the order tabs with
     * argument "0".
     */
    private Button  btnDirectPlaceOrder;

}
