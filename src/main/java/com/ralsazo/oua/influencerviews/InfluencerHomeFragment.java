/*
 * Builds an influencer home screen with a banner carousel, a monthly lead count with month arrows,
 * a list of events to reply to, winners, contests and surveys. prepareControls finds the views
 * and, on first show while online, starts every load at once: Retrofit calls fetch the CMS banners
 * (a two-step chain) and the contest and survey lists, and AWS AppSync GraphQL queries fetch the
 * lead count, events and winners. Each callback stores its result in a field and then posts
 * adapter or text updates to the UI thread. imagesList, the selected-month calendar and the static
 * month offset are the shared state that the carousel and the month arrows read. onAttach must set
 * activity, and prepareControls must create preferences, before any request runs, because every
 * request reads the token and user codes from preferences.
 */
package com.ralsazo.oua.influencerviews;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amazonaws.amplify.generated.graphql.AddEventResponseMutation;
import com.amazonaws.amplify.generated.graphql.GetEventDetailsofMonthsQuery;
import com.amazonaws.amplify.generated.graphql.GetLeadCountQuery;
import com.amazonaws.amplify.generated.graphql.GetWinnersQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.HomeBannerAdapter;
import com.ralsazo.oua.adapters.ViewContestAdapter;
import com.ralsazo.oua.adapters.WinnerAdapterNew;
import com.ralsazo.oua.components.RoundedCornersTransformation;
import com.ralsazo.oua.influenceradapter.InfluencersEventsListAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.CmsDetails;
import com.ralsazo.oua.models.ContentDetails;
import com.ralsazo.oua.models.Contest;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CarouselEffectTransformer;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.views.MoreDashboardContainerFragment;
import com.ralsazo.oua.views.TakeContestFragment;
import com.ralsazo.oua.views.UtclBaseFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

import type.EventResponseCaptureVOInput;

/**
 * Also acts as the click listener for the month arrows and the add-lead row, as the winner card
 * listener, and as the onButtonClick callback that the banner, event, contest and survey adapters
 * report back to.
 */
public class InfluencerHomeFragment extends UtclBaseFragment implements View.OnClickListener, WinnerAdapterNew.WinnerListener, onButtonClick {
    private static final String TAG = "InfluencerHomeFragment";
    /**
     * Set only in onAttach when the host is a ContainerActivity. Nearly every method and callback
     * reads it without a null check.
     */
    private ContainerActivity activity;
    private ViewPager viewPager;
    /**
     * Carousel source, one URL per page. Padded with five empty strings on the first load, and
     * getCmsContent then overwrites slots by index, so slots without a banner stay empty.
     */
    private List<String> imagesList = new ArrayList<>();
    /**
     * Holds at most five dashboard banner entries in response order. A banner tap (case 201)
     * matches its URL against these to find the link to open.
     */
    private List<CmsDetails> imageCMS = new ArrayList<>();
    /**
     * Holds at most five Tips and Tools banner entries, whose URLs are copied into
     * AppConstants.tipsToolsBannerList.
     */
    private List<CmsDetails> tipsToolsimageCMS = new ArrayList<>();
    private AppSharedPreferences preferences;
    private RecyclerView recyHomeWinnerList, recylerViewEvents;
    private TextView textView_book_services_title, textView_message;
    private WinnerAdapterNew winnerListAdapter;
    private InfluencersEventsListAdapter eventsListAdapter;
    /**
     * Set to this fragment in onAttach and passed to each WinnerAdapterNew, so card taps arrive in
     * onCardWinnerClicked.
     */
    private WinnerAdapterNew.WinnerListener winnerListener;
    /**
     * Built without arguments and used only as the key when the event response is written back
     * into the AppSync store.
     */
    private GetEventDetailsofMonthsQuery getEventDetailsofMonthsQuery;
    private GetEventDetailsofMonthsQuery.GetEventDetailsofMonths getEventDetailsofMonths;
    /**
     * Built without arguments and used only as the store key for the cached winners data.
     */
    private GetWinnersQuery getWinnersQuery;
    private GetWinnersQuery.GetWinners Winners;
    /**
     * Events after duplicates are removed through a HashSet, so the list order follows the set's
     * iteration rather than the server order.
     */
    private ArrayList<GetEventDetailsofMonthsQuery.EventDetailsVOList> eventMonthList;
    private List<GetWinnersQuery.Winner> winnersList;
    private TextView textView_add_influencer, textView_leads_month, textView_label_ihb_value_plus_value, textView_label_lead_potential_value, txtName, txt_contest, txt_survey, txt_event_title;
    private RelativeLayout relDirectToIhbValueEntry, layout_progress;
    private AWSAppSyncClient mAWSAppSyncClient;
    private ImageButton imageView_leads_previous, imageView_leads_next;
    /**
     * This field is static, so the selected-month offset is shared by every instance. prepareControls
     * resets it to 0 together with the calendar. 0 means the current month, and each step back adds 1,
     * up to leadsFinancialMonth.
     */
    private static int leadsSelectedMonth;
    /**
     * Holds the largest number of months the previous arrow may step back, taken from
     * AppConstants.financialMonthYear for the current month.
     */
    private int leadsFinancialMonth;
    /**
     * Built without arguments and used only as the store key when the lead count is cached.
     */
    private GetLeadCountQuery getLeadCountQuery;
    private GetLeadCountQuery.GetLeadCount getLeadCount;
    /**
     * Holds the month whose lead count is shown. Each arrow tap moves it by one month, and
     * onResume and setUserVisibleHint query with its yyyy-MM-dd date.
     */
    private Calendar calendarInfluencerLeadsHome = Calendar.getInstance();
    /**
     * Set true by setUserVisibleHint once the view exists. prepareControls skips its first load
     * while this is true, because the visibility change has already started the requests.
     */
    private boolean isViewShown = false;
    private View view;
    private RecyclerView recycler_viewContest, recycler_viewSurvey;
    private List<Contest> contestList, surveyList;
    private ViewContestAdapter viewSurveyAdapter, viewContestAdapter;
    private EventResponseCaptureVOInput eventResponseCaptureVOInput;
    private AddEventResponseMutation addEventResponseMutation;
    private ImageView img_profile, ivProgress, imageView_nudge;
    private NestedScrollView parentLayout;
    /**
     * Holds the URL of the first dashboard nudge found. Once it is set, later CMS responses no
     * longer reload the nudge image.
     */
    private String nudgePath;

    /* autoscroll View pager */
    int currentPage = 0;
    /**
     * Cancelled in onPause, and again before autoScroll schedules a new one, so at most one timer
     * from this fragment keeps ticking.
     */
    Timer timer;
    final long DELAY_MS = 500;//delay in milliseconds before task is to be executed
    final long PERIOD_MS = 7000; // time in milliseconds between successive task executions.

    /* set when each home screen call has finished */
    private Boolean isFirst = false;
    private Boolean isSecond = false;
    private Boolean isThree = false;
    private Boolean isFour = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
            winnerListener = this;
        }
    }

    /**
     * Passes availableData to the fragment through its arguments bundle under the key
     * "availableData".
     */
    public static Fragment newInstance(String availableData){
        Fragment fragment = new InfluencerHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // view must be assigned before prepareControls, because every findViewById there goes
        // through it.
        view = inflater.inflate(R.layout.fragment_influencer_home, container, false);
        prepareControls();
        return view;
    }

    /**
     * Binds every view, resets the lead month to the current month, shows the progress overlay
     * and, on first show, starts all the home screen loads. It runs on each onCreateView, so a
     * recreated view is rebound to the same fields.
     */
    private void prepareControls() {
        // Created before any request, because every call reads the access token, SAP code,
        // location code or role from it.
        preferences = new AppSharedPreferences(activity);
        String name = preferences.getFirstName() + " " + preferences.getLastName();
        activity.setToolbarTitle(name);

        // Reuses the AppSync client when the fragment instance outlives an earlier view.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }

        layout_progress = view.findViewById(R.id.layout_progress);
        // Shown straight away. hideSingleLoader hides it when the lead count query answers, and
        // showLoader also schedules a hide after 10 seconds.
        layout_progress.setVisibility(View.VISIBLE);
        ivProgress = view.findViewById(R.id.ivProgress);
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);

        imageView_nudge = view.findViewById(R.id.imageView_nudge);
        // Stays hidden until getCmsContent finds a dashboard nudge entry.
        imageView_nudge.setVisibility(View.GONE);

        txt_event_title = view.findViewById(R.id.txt_event_title);
        txt_event_title.setVisibility(View.GONE);

        recylerViewEvents = view.findViewById(R.id.recylerViewEvents);
        // Events use a vertical list, and the winners list below uses a horizontal one.
        recylerViewEvents.setLayoutManager(new LinearLayoutManager(activity));

        textView_message = view.findViewById(R.id.textView_message);
        textView_book_services_title = view.findViewById(R.id.textView_book_services_title);
        recyHomeWinnerList = view.findViewById(R.id.recyHomeBookservice);
        recyHomeWinnerList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        textView_book_services_title.setText(R.string.label_winners);
        // The winners title and the message stay hidden until a winners response has content.
        textView_book_services_title.setVisibility(View.GONE);
        textView_message.setVisibility(View.GONE);

        textView_add_influencer = view.findViewById(R.id.textView_add_influencer);
        textView_add_influencer.setText(activity.getResources().getString(R.string.label_add_new_lead_value));
        relDirectToIhbValueEntry = view.findViewById(R.id.relDirectToIhbValueEntry);
        imageView_leads_previous = view.findViewById(R.id.imageView_leads_previous);
        imageView_leads_next = view.findViewById(R.id.imageView_leads_next);
        textView_leads_month = view.findViewById(R.id.textView_leads_month);
        textView_label_ihb_value_plus_value = view.findViewById(R.id.textView_label_ihb_value_plus_value);
        textView_label_ihb_value_plus_value.setText(activity.getResources().getString(R.string.not_available));
        textView_label_lead_potential_value = view.findViewById(R.id.textView_label_lead_potential_value);
        textView_label_lead_potential_value.setText(activity.getResources().getString(R.string.not_available));

        // Sets the lower bound for the previous arrow. For example, a result of 3 lets the user
        // step back three months from the current one.
        leadsFinancialMonth = AppConstants.financialMonthYear(Calendar.getInstance().get(Calendar.MONTH));
        // Resetting the shared offset and the calendar together keeps the arrows and the shown
        // month in step after the view is recreated.
        leadsSelectedMonth = 0;
        calendarInfluencerLeadsHome = Calendar.getInstance();
        SimpleDateFormat sdfMonth = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Labels the current month by passing today's date as yyyy-MM-dd to
        // AppConstants.getCurrentMonth.
        textView_leads_month.setText(AppConstants.getCurrentMonth(sdfMonth.format(new Date())));

        txtName = view.findViewById(R.id.txtName);
        img_profile = view.findViewById(R.id.img_profile);
        img_profile.setVisibility(View.GONE);

        /* recyclerview contest */
        recycler_viewContest = view.findViewById(R.id.recycler_viewContest);
        LinearLayoutManager layoutManagerContest = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recycler_viewContest.setLayoutManager(layoutManagerContest);

        txt_contest = view.findViewById(R.id.txt_contest);
        txt_survey = view.findViewById(R.id.txt_survey);
        txt_contest.setVisibility(View.GONE);
        txt_survey.setVisibility(View.GONE);

        /* reycler view Surveys*/
        recycler_viewSurvey = view.findViewById(R.id.recycler_viewSurvey);
        LinearLayoutManager layoutManagerSurvey = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recycler_viewSurvey.setLayoutManager(layoutManagerSurvey);

        parentLayout = view.findViewById(R.id.parentLayout);

        relDirectToIhbValueEntry.setOnClickListener(this);
        imageView_leads_previous.setOnClickListener(this);
        imageView_leads_next.setOnClickListener(this);

        viewPager = view.findViewById(R.id.viewPager);
        viewPager.setClipChildren(false);
        viewPager.setPageTransformer(false, new CarouselEffectTransformer(activity));

        // Skips the load when setUserVisibleHint has already started it for an existing view.
        if (!isViewShown) {
            // Padding only happens while the list holds fewer than five entries, so a recreated
            // view keeps the list built before. With three banners later, slots 0 to 2 get URLs
            // and slots 3 and 4 stay empty strings.
            if (imagesList.size() < 5) {
                for (int i = 0; i < 5; i++) {
                    imagesList.add("");
                }
            }
            // Shows the placeholder pages right away; getCmsContent rebuilds the carousel when the
            // banners arrive.
            loadViewPager();
            // Without a connection no request is made and both lead values show not_available.
            if (AppConstants.isConnectionAlive(activity)) {
                // All these calls are asynchronous, and their callbacks may finish in any order.
                // The lead count is asked for today's date, and contests and surveys use two
                // separate calls with the same callback code.
                getCmsDetailsByDepo(); //isFirst
                getLeadsCount(AppConstants.getCurrentDate());
                getEventMonthsList(); //isSecond
                getWinnerList(); //isThree
                getContestDetails("Contest"); //isFour
                getContestDetails("Survey"); //isFour
            }else{
                resetFields(4);
            }
        }
    }

    /**
     * Has an empty body, so the request callbacks that call it leave the progress overlay as it
     * is.
     */
    public void hideLoader() {
    }

    /**
     * Posts to the UI thread because it is called from GraphQL callbacks. Any exception, such as
     * one from a null activity after detach, is logged and not thrown.
     */
    public void hideSingleLoader() {
        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /* progress loader */
    private void showLoader() {
        // Each call shows the overlay and posts its own hide 10000 ms later, so the overlay goes
        // away even if no response ever arrives.
        activity.runOnUiThread(() -> {
            layout_progress.setVisibility(View.VISIBLE);
            Handler handler = new Handler();
            Runnable runnable = () -> layout_progress.setVisibility(View.GONE);
            handler.postDelayed(runnable, 10000);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAG,"onResume");

        /* Adding new Auto Scroll carousel */
        AppConstants.isBannerLoad = true;
        // Rebuilds the carousel adapter from the current imagesList.
        loadViewPager();

        getLeadsCount(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                .format(calendarInfluencerLeadsHome.getTime()));

    }

    @Override
    public void onPause() {
        super.onPause();
        MyLog.showLogE(TAG,"onPause");
        if(timer != null){
            timer.cancel();
            MyLog.showLogE(TAG,"Timer is closed");

        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getView() != null) {
            isViewShown = true;
            getLeadsCount(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    .format(calendarInfluencerLeadsHome.getTime()));
            getCmsDetailsByDepo(); //isFirst
            getEventMonthsList(); //isSecond
            getWinnerList(); //isThree

            /* Scroll to top when user shown */
            if(parentLayout != null) {
                // Only a visible fragment scrolls to the top. Posting the scroll lets it run after
                // the pending layout pass.
                if (getUserVisibleHint() && parentLayout != null) {
                    parentLayout.post(new Runnable() {
                        public void run() {
                            parentLayout.scrollTo(0, 0);
                        }
                    });
                }
            }

        } else {
            isViewShown = false;
        }
    }

    /* View Pager (carousel) */
    public void loadViewPager() {
        HomeBannerAdapter homeBannerAdapter = new HomeBannerAdapter(activity, imagesList, this);
        viewPager.setAdapter(homeBannerAdapter);
        autoScroll();
    }

    /* Auto Scroll Banner Images */
    private void autoScroll() {
        // The flag is cleared before the timer is set up, so the repeated loadViewPager calls
        // after a CMS response do not start extra timers.
        if (AppConstants.isBannerLoad) {
            AppConstants.isBannerLoad = false;
            try {
                // The Handler binds to the looper of the calling thread, which is the UI thread
                // here, so the timer thread only posts page changes to the UI thread and never
                // touches the ViewPager itself.
                final Handler handler = new Handler();
                final Runnable Update = new Runnable() {
                    public void run() {
                        MyLog.showLogE(TAG,"autoScroll called");
                        // Wraps around after the last page. With five images, pages 0 to 4 are
                        // shown, and when currentPage reaches 5 it resets to 0.
                        if (imagesList != null && currentPage == imagesList.size()) {
                            currentPage = 0;
                        }
                        if (viewPager != null) {
                            viewPager.setCurrentItem(currentPage++, true);
                        }
                    }
                };
                if(timer != null){
                    timer.cancel();
                }
                timer = new Timer();
                // First tick after DELAY_MS (500 ms), then one every PERIOD_MS (7000 ms), until
                // the timer is cancelled.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(Update);
                    }
                }, DELAY_MS, PERIOD_MS);
            } catch (Exception e) {
                MyLog.showLogE("error",e.getMessage());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both arrows only change the month state and reload the lead count; the bounds checks are
        // inside the select methods.
        switch (v.getId()) {
            case R.id.imageView_leads_previous:
                selectPreviousMonthLeads();
                break;

            case R.id.imageView_leads_next:
                selectNextMonthLeads();
                break;

            case R.id.relDirectToIhbValueEntry:
                // Assumes the pager adapter holds a MoreDashboardContainerFragment at position 4.
                // It asks that fragment to open "AddIhbValueEntry" before switching to the same
                // tab.
                MoreDashboardContainerFragment moreDashboardContainerFragment = (MoreDashboardContainerFragment) activity.adapter.getItem(4);
                moreDashboardContainerFragment.jumpToFragment("AddIhbValueEntry");
                activity.tabLayout.getTabAt(4).select();
                break;

        }
    }

    /**
     * First step of the banner chain. It fetches the content details for this user's location,
     * role and SAP code. On a 200 with at least one entry, it builds the CMS query from that entry
     * and calls getCmsContent. Any other status code shows an error.
     */
    private void getCmsDetailsByDepo() {
        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<com.ralsazo.oua.models.Response> callCmsDetails = retrofitInterface.getCmsDetailsByDepo("Bearer " + preferences.getAccessToken(),
                preferences.getLocationCode(), preferences.getUserRole(), preferences.getSapCode());
        callCmsDetails.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
            @Override
            public void onResponse(@NonNull Call<com.ralsazo.oua.models.Response> call, @NonNull retrofit2.Response<com.ralsazo.oua.models.Response> response) {
                isFirst = true;
                hideLoader();
                // The error text is the body's response message if there is one. Otherwise it is
                // null and showError gets only the status code.
                if (response.code() != 200) {
                    String error = null;
                    if (response.body() != null) {
                        if (response.body().getResponseMessage() != null)
                            error = response.body().getResponseMessage();
                    }
                    AppConstants.showError(activity, response.code(), error);
                } else {
                    if (response.body() != null) {
                        com.ralsazo.oua.models.Response response_body = response.body();
                        if (response_body.getContentDetailsVO() != null && !response_body.getContentDetailsVO().isEmpty()) {
                            List<ContentDetails> contentDetailsList;
                            contentDetailsList = new ArrayList<>(response_body.getContentDetailsVO());
                            Map<String, String> LocationId = new HashMap<>();
                            // Only the first content-details entry is used. An empty list skips
                            // the content request.
                            LocationId.put("audienceId", contentDetailsList.get(0).getAudienceId());
                            LocationId.put("depoId", contentDetailsList.get(0).getDepoId());
                            LocationId.put("regionId", contentDetailsList.get(0).getRegionId());
                            LocationId.put("zoneId", contentDetailsList.get(0).getZoneId());
                            LocationId.put("audienceCategorySubcategoryId", contentDetailsList.get(0).getAudienceCategorySubcategoryId());

                            // Saves the depot, region and zone ids in preferences so they can be
                            // read after this response.
                            preferences.setDepoId(contentDetailsList.get(0).getDepoId());
                            preferences.setRegionId(contentDetailsList.get(0).getRegionId());
                            preferences.setZoneId(contentDetailsList.get(0).getZoneId());
                            AnalyticsLog(activity.getResources().getString(R.string.log_home_influncer));

                            getCmsContent(LocationId);
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<com.ralsazo.oua.models.Response> call, @NonNull Throwable t) {
                // A transport failure only logs, so the carousel keeps its placeholder pages.
                MyLog.showLogE("",t.getMessage());
                isFirst = true;
                hideLoader();
            }
        });
    }

    /**
     * Second step of the banner chain. It sorts each CmsDetails of each content entry by page and
     * section name: dashboard banners, Tips and Tools banners, and the dashboard nudge. It then
     * copies the banner URLs into imagesList by index and rebuilds the carousel. Offline, it only
     * shows a toast.
     */
    private void getCmsContent(Map<String, String> param) {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<com.ralsazo.oua.models.Response> callPromotionLeads = retrofitInterface.getCmsContent("Bearer " + preferences.getAccessToken(), param);
            callPromotionLeads.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(@NonNull Call<com.ralsazo.oua.models.Response> call, @NonNull retrofit2.Response<com.ralsazo.oua.models.Response> response) {
                    AppConstants.dismissLoader(activity);
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                List<ContentDetails> cmsContentDetailsList = new ArrayList<>();
                                com.ralsazo.oua.models.Response response_body = response.body();
                                if (response_body.getContentDetailsVO() != null) {
                                    cmsContentDetailsList.addAll(response_body.getContentDetailsVO());
                                    // New lists on each response keep banners from an earlier load
                                    // from piling up. The initial capacity of five matches the
                                    // five-entry caps below.
                                    imageCMS = new ArrayList<>(5);
                                    tipsToolsimageCMS = new ArrayList<>(5);

                                    for (ContentDetails model : cmsContentDetailsList) {
                                        for (CmsDetails modelValue : model.getCmsDetailsVO()) {
                                            // An entry without a page section is skipped
                                            // completely, including the nudge check.
                                            if(modelValue.getPageSectionVO() != null){
                                                if (modelValue.getPageSectionVO().getPageName().equalsIgnoreCase("dashboard")
                                                        && modelValue.getPageSectionVO().getSectionName().equalsIgnoreCase("banner")) {
                                                    if (modelValue.getCmsDetailsDescription() != null) {
                                                        // Keeps only the first five dashboard banners in
                                                        // response order, because imagesList is padded to
                                                        // five slots. With seven banners, the last two are
                                                        // dropped.
                                                        if (imageCMS.size() < 5) {
                                                            imageCMS.add(modelValue);
                                                        }
                                                    }
                                                }else if (modelValue.getPageSectionVO().getPageName().equalsIgnoreCase("Tips and Tools")
                                                        && modelValue.getPageSectionVO().getSectionName().equalsIgnoreCase("banner")) {
                                                    if (modelValue.getCmsDetailsDescription() != null) {
                                                        // Uses the same five-entry cap for the Tips and
                                                        // Tools banners.
                                                        if (tipsToolsimageCMS.size() < 5) {
                                                            tipsToolsimageCMS.add(modelValue);
                                                        }
                                                    }
                                                }

                                                /* getting Image Path for nudge image */
                                                if (nudgePath == null) {
                                                    // Only the first nudge entry that has a description
                                                    // is loaded into imageView_nudge. A later response
                                                    // keeps that image, because nudgePath stays set.
                                                    if (modelValue.getPageSectionVO().getPageName().equalsIgnoreCase("dashboard")
                                                            && modelValue.getPageSectionVO().getSectionName().equalsIgnoreCase("nudge")) {
                                                        if (modelValue.getCmsDetailsDescription() != null) {
                                                            nudgePath = modelValue.getCmsDetailsDescription();
                                                            RequestOptions options = new RequestOptions();
                                                            options.placeholder(R.drawable.banner_placeholder);
                                                            options.error(R.drawable.banner_placeholder);
                                                            options.transforms(new CenterCrop(), new RoundedCornersTransformation(10, 2));
                                                            Glide.with(activity).load(modelValue.getCmsDetailsDescription()).apply(options)
                                                                    .into(imageView_nudge);
                                                            // The nudge view, hidden in prepareControls, becomes
                                                            // visible only here.
                                                            imageView_nudge.setVisibility(View.VISIBLE);
                                                        }
                                                    }
                                                }
                                            }

                                        }
                                    }

                                    /* check imageCMS exist or not */
                                    if(imageCMS.size() >0){
                                        // Overwrites slot i only for the banners received. With
                                        // two banners, slots 0 and 1 get URLs and slots 2 to 4
                                        // keep their earlier values.
                                        for (int i = 0; i < imageCMS.size(); i++) {
                                            imagesList.set(i, imageCMS.get(i).getCmsDetailsDescription());
                                        }
                                    }

                                    if(tipsToolsimageCMS.size() >0){
                                        // The static Tips and Tools list is replaced only when at
                                        // least one such banner arrived. Otherwise the earlier
                                        // list stays as it is.
                                        AppConstants.tipsToolsBannerList = new ArrayList<>();
                                        for (int i = 0; i < tipsToolsimageCMS.size(); i++) {
                                            AppConstants.tipsToolsBannerList.add(tipsToolsimageCMS.get(i).getCmsDetailsDescription());
                                        }
                                    }
                                    // Rebuilds the adapter so the new URLs appear. The running
                                    // auto-scroll timer keeps its page counter.
                                    loadViewPager();
                                }
                            }
                            break;

                        case 400:
                            if (response.body() != null) {
                                com.ralsazo.oua.models.Response response_body = response.body();
                                if (response_body.getResponseMessage() != null) {
                                    AppConstants.showToast(activity, response_body.getResponseMessage());
                                    // On a 400, the message is shown as a toast, then added to
                                    // imagesList as one more carousel entry before the carousel is
                                    // rebuilt.
                                    imagesList.add(response_body.getResponseMessage());
                                }
                                loadViewPager();
                            }
                            break;

                        default:
                            String error = null;
                            if (response.body() != null) {
                                if (response.body().getResponseMessage() != null)
                                    error = response.body().getResponseMessage();
                            }
                            // Other status codes only show an error; the carousel and banner lists
                            // stay as they are.
                            AppConstants.showError(activity, response.code(), error);
                            break;

                    }
                }

                @Override
                public void onFailure(@NonNull Call<com.ralsazo.oua.models.Response> call, @NonNull Throwable t) {
                    AppConstants.dismissLoader(activity);
                }
            });

        } else {
            // The offline branch makes no request and leaves the current carousel in place.
            hideLoader();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /* to get leads count when select previous month */
    private void selectPreviousMonthLeads() {
        if (InfluencerHomeFragment.leadsSelectedMonth < leadsFinancialMonth) {
            InfluencerHomeFragment.leadsSelectedMonth = InfluencerHomeFragment.leadsSelectedMonth + 1;
            // Calendar.add clamps the day of month, so going back one month from March 31 gives
            // the last day of February.
            calendarInfluencerLeadsHome.add(Calendar.MONTH, -1);

            // At the limit the previous arrow switches to icon_move_previous, and below it to
            // icon_move_previous_orange. The next arrow always gets icon_move_next, because a step
            // forward now exists.
            if (InfluencerHomeFragment.leadsSelectedMonth == leadsFinancialMonth) {
                imageView_leads_previous.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous));
                imageView_leads_next.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));

            } else {
                imageView_leads_previous.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imageView_leads_next.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));

            }
            try {
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                // The format and parse round trip gives a date at midnight for the chosen day,
                // used only for the month-name label.
                Date date = sdf.parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .format(calendarInfluencerLeadsHome.getTime()));
                c.setTime(date);
                // The label shows only the full month name ("MMMM") in the device locale, without
                // the year.
                textView_leads_month.setText(new StringBuilder().append(new SimpleDateFormat("MMMM", Locale.getDefault())
                        .format(c.getTime())));
                // The query sends the calendar's full yyyy-MM-dd date, so the day of month carried
                // by the calendar is included.
                getLeadsCount(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                        .format(calendarInfluencerLeadsHome.getTime()));
            } catch (ParseException e) {
                MyLog.showLogE("error",e.getMessage());
            }

        }
    }

    /* to get leads count when select next month */
    private void selectNextMonthLeads() {
        // Moves forward one month while the offset is above 0, so the user can never go past the
        // current month.
        if (leadsSelectedMonth > 0) {
            leadsSelectedMonth = leadsSelectedMonth - 1;
            // Back at offset 0, the next arrow switches to icon_move_next_gray, and the previous
            // arrow gets its orange drawable because stepping back is possible again.
            if (leadsSelectedMonth == 0) {
                imageView_leads_previous.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imageView_leads_next.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next_gray));

            } else {
                imageView_leads_previous.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_previous_orange));
                imageView_leads_next.setImageDrawable(activity.getResources().getDrawable(R.drawable.icon_move_next));
            }

            try {
                calendarInfluencerLeadsHome.add(Calendar.MONTH, 1);
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date date = sdf.parse(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendarInfluencerLeadsHome.getTime()));
                c.setTime(date);
                textView_leads_month.setText(new StringBuilder().append(new SimpleDateFormat("MMMM", Locale.getDefault())
                        .format(calendarInfluencerLeadsHome.getTime())));
                // Locale.ENGLISH keeps the yyyy-MM-dd digits in ASCII whatever the device locale.
                getLeadsCount(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                        .format(calendarInfluencerLeadsHome.getTime()));
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /* get leads count for the selected month */
    private void getLeadsCount(String selectedDate) {
        showLoader();
        getLeadCountQuery = GetLeadCountQuery.builder().build();
        // This query carries the real arguments; the argument-less getLeadCountQuery above is only
        // the key for the store write.
        GetLeadCountQuery getLead = GetLeadCountQuery.builder().sapCode(preferences.getSapCode()).dateValue(selectedDate).build();
        mAWSAppSyncClient.query(getLead).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetLeadCountQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetLeadCountQuery.Data> response) {
                        hideSingleLoader();
                        if (response.data() != null) {
                            if (response.data().getLeadCount() != null) {
                                getLeadCount = response.data().getLeadCount();
                                GetLeadCountQuery.Data cachedData = new GetLeadCountQuery.Data(getLeadCount);
                                // Passing null to enqueue means no callback is run when the store
                                // write finishes.
                                mAWSAppSyncClient.getStore().write(getLeadCountQuery, cachedData).enqueue(null);
                                // setLeadsCount reads the getLeadCount field just assigned, so the
                                // latest response is the one displayed.
                                setLeadsCount();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        MyLog.showLogE("",e.getMessage());
                        hideSingleLoader();
                    }
                });
    }

    /**
     * Fills both lead labels on the UI thread and shows not_available for any value that is null.
     * It does nothing when activity is null.
     */
    private void setLeadsCount() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (getLeadCount.leadCount() != null) {
                    int leadCount = getLeadCount.leadCount();
                    textView_label_ihb_value_plus_value.setText(String.valueOf(leadCount));

                } else {
                    textView_label_ihb_value_plus_value.setText(activity.getResources().getString(R.string.not_available));
                }

                if (getLeadCount.ultratechleadPotential() != null) {
                    // intValue() drops any fractional part of the potential, so a value of 12.9
                    // shows as 12.
                    int leadPotential = getLeadCount.ultratechleadPotential().intValue();
                    textView_label_lead_potential_value.setText(String.valueOf(leadPotential));

                } else {
                    textView_label_lead_potential_value.setText(activity.getResources().getString(R.string.not_available));
                }
            });
        }
    }

    /**
     * Only the value 4 is handled: it resets both lead labels to not_available. Any other value
     * does nothing.
     */
    public void resetFields(int value) {
        switch (value) {
            case 4:
                textView_label_ihb_value_plus_value.setText(activity.getResources().getString(R.string.not_available));
                textView_label_lead_potential_value.setText(activity.getResources().getString(R.string.not_available));
                break;
        }
    }

    /* To get all Event month list */
    private void getEventMonthsList() {
        getEventDetailsofMonthsQuery = GetEventDetailsofMonthsQuery.builder().build();
        GetEventDetailsofMonthsQuery getEvent = GetEventDetailsofMonthsQuery.builder().sapCode(preferences.getSapCode())
                .depo(preferences.getLocationCode()).userType(AppConstants.getLoggedInUserRole(preferences)).build();
        mAWSAppSyncClient.query(getEvent).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetEventDetailsofMonthsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetEventDetailsofMonthsQuery.Data> response) {
                        isSecond = true;
                        hideLoader();
                        if (response.data() != null) {
                            if (response.data().getEventDetailsofMonths() != null) {
                                getEventDetailsofMonths = response.data().getEventDetailsofMonths();
                                GetEventDetailsofMonthsQuery.Data cachedData = new GetEventDetailsofMonthsQuery.Data
                                        (getEventDetailsofMonths);
                                mAWSAppSyncClient.getStore().write(getEventDetailsofMonthsQuery, cachedData).enqueue(null);
                                if (response.data().getEventDetailsofMonths() != null) {
                                    // Entries that are equal under equals collapse into one, and
                                    // the order of the rebuilt list follows the HashSet's
                                    // iteration.
                                    HashSet<GetEventDetailsofMonthsQuery.EventDetailsVOList> hashSet = new HashSet<>
                                            (getEventDetailsofMonths.eventDetailsVOList());
                                    eventMonthList = new ArrayList<>(hashSet);
                                    displayEventList();
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        isSecond = true;
                        hideLoader();
                        MyLog.showLogE("",e.getMessage());
                    }
                });
    }

    /**
     * Shows the events title and a new adapter only when there is at least one event. An empty
     * list leaves the title hidden and any earlier adapter in place. The adapter reports RSVP taps
     * back through onButtonClick.
     */
    private void displayEventList() {
        try {
            if (eventMonthList != null) {
                if (eventMonthList.size() > 0) {
                    activity.runOnUiThread(() -> {
                        txt_event_title.setVisibility(View.VISIBLE);
                        eventsListAdapter = new InfluencersEventsListAdapter(activity, eventMonthList, this);
                        recylerViewEvents.setAdapter(eventsListAdapter);
                    });
                }
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /* get All Active Winners List */
    private void getWinnerList() {

        getWinnersQuery = GetWinnersQuery.builder().build();
        GetWinnersQuery winnerList = GetWinnersQuery.builder().location(preferences.getLocationCode())
                .userType(AppConstants.getLoggedInUserRole(preferences)).currentDate(AppConstants.getCurrentDate()).build();
        mAWSAppSyncClient.query(winnerList).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetWinnersQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetWinnersQuery.Data> response) {
                        isThree = true;
                        hideLoader();
                        if (response.data() != null) {
                            if (response.data().getWinners() != null) {
                                Winners = response.data().getWinners();
                                GetWinnersQuery.Data cachedData = new GetWinnersQuery.Data(Winners);
                                mAWSAppSyncClient.getStore().write(getWinnersQuery, cachedData).enqueue(null);
                                if (response.data().getWinners() != null) {
                                    if (response.data().getWinners().winner() != null) {
                                        HashSet<GetWinnersQuery.Winner> hashSet = new HashSet<>
                                                (response.data().getWinners().winner());
                                        // Keeps the server order, because onCardWinnerClicked
                                        // indexes this list with the adapter position.
                                        winnersList = response.data().getWinners().winner();
                                        displayWinnerList();
                                    }

                                    // The description is shown even when the winner list is
                                    // missing or empty.
                                    if (response.data().getWinners().winnerDesc() != null) {
                                        activity.runOnUiThread(() -> {
                                            textView_message.setText(response.data().getWinners().winnerDesc());
                                            textView_message.setVisibility(View.VISIBLE);
                                        });
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        MyLog.showLogE("",e.getMessage());
                        isThree = true;
                        hideLoader();
                    }
                });
    }

    /**
     * Shows the winners title and a new adapter only for a non-empty list, on the UI thread.
     */
    private void displayWinnerList() {
        try {
            if (winnersList != null) {
                if (winnersList.size() > 0) {
                    activity.runOnUiThread(() -> {
                        textView_book_services_title.setVisibility(View.VISIBLE);
                        winnerListAdapter = new WinnerAdapterNew(activity, winnersList, winnerListener);
                        recyHomeWinnerList.setAdapter(winnerListAdapter);
                    });
                }
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public void onButtonClick(int buttonType, Object model, int position) {

        switch (buttonType){

            case 101:
                addEventResponse((GetEventDetailsofMonthsQuery.EventDetailsVOList) model, activity.getResources().getString(R.string.label_going));
                break;

            case 102:
                addEventResponse((GetEventDetailsofMonthsQuery.EventDetailsVOList) model, activity.getResources().getString(R.string.label_not_going));
                break;

            case 103:
                addEventResponse((GetEventDetailsofMonthsQuery.EventDetailsVOList) model, activity.getResources().getString(R.string.label_may_be));
                break;

            case 202:
                // For 202 the model is the type string and position indexes the matching list. The
                // item is passed to TakeContestFragment as Gson JSON and added to
                // frameInfluencerHomeContainer.
                String type = (String)model;
                if(type.equalsIgnoreCase("Contest")){
                    String url = contestList.get(position).getContestSurveyUrl();
                    try{
                        AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameInfluencerHomeContainer,
                                TakeContestFragment.getInstance("Contest",new Gson().toJson(contestList.get(position))),
                                "FRAGMENT_TAKE_CONTEST", "FRAGMENT_TAKE_CONTEST");
                    }catch (Exception e){
                        MyLog.showLogE("error",e.getMessage());
                    }

                }else if(type.equalsIgnoreCase("Survey")){
                    String url = surveyList.get(position).getContestSurveyUrl();
                    try{
                        AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameInfluencerHomeContainer,
                                TakeContestFragment.getInstance("Survey", new Gson().toJson(surveyList.get(position))),
                                "FRAGMENT_TAKE_CONTEST", "FRAGMENT_TAKE_CONTEST");
                    }catch (Exception e){
                        MyLog.showLogE("error",e.getMessage());
                    }

                }

                break;

            case 201:
                try {
                    // For 201 the model is the tapped page's image URL. An empty string, as on a
                    // placeholder page, does nothing.
                    String tag_string = (String)model;
                    if(!tag_string.equalsIgnoreCase("")){
                        if(imageCMS != null){
                            if (imageCMS.size() > 0) {
                                StringBuilder uniqueEventKey = new StringBuilder();
                                String refUrl= "";
                                for (CmsDetails transposedContentDetails : imageCMS) {
                                    // Compares the URL with each stored banner ignoring case. If
                                    // several entries match, the last one's link wins.
                                    if(tag_string.equalsIgnoreCase(transposedContentDetails.getCmsDetailsDescription())){
                                        refUrl = transposedContentDetails.getRefurl();
                                    }
                                }

                                // A banner with no matching link leaves refUrl empty, so no
                                // browser intent is started.
                                if(!refUrl.equalsIgnoreCase("")){
                                    String contentType = "";
                                    if(preferences == null) {
                                        if (activity != null) {
                                            preferences = new AppSharedPreferences(activity);
                                        }
                                    }
                                    if(preferences != null) {
                                        if (preferences.getSapCode() != null) {
                                            uniqueEventKey.append(preferences.getSapCode());
                                        }
                                        if (!TextUtils.isEmpty(contentType)) {
                                            if (TextUtils.isEmpty(uniqueEventKey.toString())) {
                                                uniqueEventKey.append(contentType);

                                            } else {
                                                uniqueEventKey.append("-").append(contentType);
                                            }
                                        }
                                    }
                                    AnalyticsLog(activity.getResources().getString(R.string.log_bannerclick_Influncer));
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(refUrl));
                                    // If no app can open the link, startActivity throws and the
                                    // surrounding catch logs it.
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    MyLog.showLogE("error",e.getMessage());
                }

                break;
        }
    }
    /**
     * Records the user's reply to one event. It builds the input from the user's SAP code, role
     * and full name and from the event's zone, region, depot and content id. It then runs the
     * mutation with a refetch of the events query for that event's depot. The result goes to
     * addEventCallback.
     */
    private void addEventResponse(GetEventDetailsofMonthsQuery.EventDetailsVOList model, String response_type) {
        try {
            String name;
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            // createdBy is the first and last name from preferences joined by a single space.
            name = preferences.getFirstName() + " " + preferences.getLastName();
            eventResponseCaptureVOInput = EventResponseCaptureVOInput.builder()
                    .sapCode(preferences.getSapCode())
                    .zoneId(model.zoneId())
                    .regionId(model.regionId())
                    .depoId(model.depoId())
                    .utcontentDetaisId(model.utContentDetailsId())
                    .userType(AppConstants.getLoggedInUserRole(preferences))
                    .responseType(response_type)
                    .createdBy(name)
                    .build();

            addEventResponseMutation = AddEventResponseMutation.builder()
                    .eventResponse(eventResponseCaptureVOInput)
                    .build();

            mAWSAppSyncClient.mutate(addEventResponseMutation)
                    .refetchQueries(GetEventDetailsofMonthsQuery.builder()
                                    .sapCode(preferences.getSapCode())
                                    .userType(AppConstants.getLoggedInUserRole(preferences))
                                    .depo(model.depoId())
                                    .build())
                    .enqueue(addEventCallback);

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Shared by every reply sent from this fragment. When the server returns a message, it shows
     * that message as a toast and reloads the event list on the UI thread so the updated replies
     * appear.
     */
    private GraphQLCall.Callback<AddEventResponseMutation.Data> addEventCallback = new GraphQLCall.Callback<AddEventResponseMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddEventResponseMutation.Data> response) {
            AppConstants.dismissLoader(activity);
            if (response.data() != null) {
                if (response.data().addEventResponse() != null) {
                    if (response.data().addEventResponse().message() != null) {
                        activity.runOnUiThread(() -> {
                            AppConstants.showToast(activity, response.data().addEventResponse().message());
                            getEventMonthsList();
                        });
                    }
                }
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            // A failed reply only logs; the event list is left as it was.
            AppConstants.dismissLoader(activity);
            MyLog.showLogE("",e.getMessage());
        }
    };

    /* show Contest & surveys Details list */
    private void getContestDetails(String type) {
       try{
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Map<String, String> param = new HashMap<>();
            param.put("depo", preferences.getLocationCode());
            param.put("audience", AppConstants.getLoggedInUserRole(preferences));
            param.put("type", type);
            Call<com.ralsazo.oua.models.Response> callContestAndSurvey = retrofitInterface.showContestAndSurvey("Bearer " + preferences.getAccessToken(),param);
            callContestAndSurvey.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(@NonNull Call<com.ralsazo.oua.models.Response> call, @NonNull retrofit2.Response<com.ralsazo.oua.models.Response> response) {
                    isFour = true;
                    hideLoader();
                    switch (response.code()){
                        case 200:
                            if(response.body() != null){
                                com.ralsazo.oua.models.Response response_body = response.body();
                                if (response_body != null) {
                                    if(response_body.getDetailsTypes() != null){
                                        if(type.equalsIgnoreCase("Contest")){
                                            contestList = new ArrayList<>();
                                            // The list is replaced by the one from the response,
                                            // so the 202 case in onButtonClick indexes the list
                                            // matching what the adapter shows.
                                            contestList = response_body.getDetailsTypes();
                                            if(contestList != null){
                                                if(contestList.size() > 0){
                                                    activity.runOnUiThread(() -> {
                                                        txt_contest.setVisibility(View.VISIBLE);
                                                        // The adapter gets this fragment's onButtonClick
                                                        // along with the type, so a tap comes back as code
                                                        // 202 with "Contest" as the model.
                                                        viewContestAdapter = new ViewContestAdapter(activity, contestList, type
                                                                , InfluencerHomeFragment.this::onButtonClick);
                                                        recycler_viewContest.setAdapter(viewContestAdapter);

                                                    });
                                                }
                                            }

                                        }else if(type.equalsIgnoreCase("Survey")){
                                            surveyList = new ArrayList<>();
                                            surveyList = response_body.getDetailsTypes();
                                            if(surveyList != null){
                                                if(surveyList.size() > 0){
                                                    activity.runOnUiThread(() -> {
                                                        txt_survey.setVisibility(View.VISIBLE);
                                                        // The survey adapter reports taps the same way, with
                                                        // "Survey" as the model.
                                                        viewSurveyAdapter = new ViewContestAdapter(activity, surveyList, type
                                                                , InfluencerHomeFragment.this::onButtonClick);
                                                        recycler_viewSurvey.setAdapter(viewSurveyAdapter);
                                                    });
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                    }

                }

                @Override
                public void onFailure(@NonNull Call<com.ralsazo.oua.models.Response> call, @NonNull Throwable t) {
                    MyLog.showLogE("",t.getMessage());
                    isFour = true;
                    hideLoader();
                }
            });
    }catch (Exception e){
           // An exception while building or sending the request, such as one from missing
           // preferences, is logged and no list is shown.
           MyLog.showLogE("error",e.getMessage());
       }
    }

    /* Log analytics into Firebase */
    private void AnalyticsLog(String messageKey){
        try{
            activity.startService(new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage", messageKey));
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }
    }

    @Override
    public void onCardWinnerClicked(int position) {
        if(winnersList.size() >0){
            if(winnersList != null){
                if(winnersList.get(position).winnerName() != null){
                    txtName.setText(winnersList.get(position).winnerName());
                }else{
                    txtName.setText(activity.getResources().getString(R.string.not_available));
                }

                if(winnersList.get(position).winnerImage() != null){
                    img_profile.setVisibility(View.VISIBLE);
                    Glide.with(activity).load(winnersList.get(position).winnerImage()).into(img_profile);
                }
            }

        }
    }

}
