/*
 * Builds the announcements home screen by wiring up a banner carousel, horizontal strips for
 * announcements, contests and winners, and vertical lists for surveys and events. When a
 * connection is available it starts seven independent requests that fill these sections as their
 * responses arrive. Retrofit REST calls load CMS banners, announcements, about-us text and
 * contests or surveys, while AppSync GraphQL queries load monthly events and winners, and a
 * GraphQL mutation records a user's event response. Every adapter created here reports taps back
 * to this fragment, and those handlers read lists such as sliderImages, imageCMS,
 * allAnnouncements, contestList and winnersList. Because the network callbacks write those lists,
 * a tap only has data to act on once the matching response has arrived.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amazonaws.amplify.generated.graphql.AddEventResponseMutation;
import com.amazonaws.amplify.generated.graphql.GetEventDetailsofMonthsQuery;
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
import com.ralsazo.oua.adapters.AnnouncementRecyclerViewAdapter;
import com.ralsazo.oua.adapters.HomeBannerAdapter;
import com.ralsazo.oua.adapters.ViewContestAdapter;
import com.ralsazo.oua.adapters.ViewContestAdapterNew;
import com.ralsazo.oua.adapters.WinnerAdapterNew;
import com.ralsazo.oua.components.RoundedCornersTransformation;
import com.ralsazo.oua.influenceradapter.InfluencersEventsListAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.Aboutus;
import com.ralsazo.oua.models.AnnouncementSection;
import com.ralsazo.oua.models.Announcements;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nonnull;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import type.EventResponseCaptureVOInput;

/**
 * Implements the listener interfaces of its own adapters so that each list reports taps directly
 * to this fragment; onButtonClick carries a request code that selects the action, while the other
 * listener methods each serve one list.
 */
public class AnnouncementFragment extends Fragment implements View.OnClickListener, AnnouncementRecyclerViewAdapter.AnnouncementListener, ViewContestAdapterNew.ViewContestListener, WinnerAdapterNew.WinnerListener,onButtonClick {

    /**
     * Host activity, cast in onAttach. Every view update, toast, resource lookup and Glide load in
     * this class goes through it, so the fragment can only run inside ContainerActivity.
     */
    private ContainerActivity activity;
    private static final String TAG = "AnnouncementFragment";
    private View rootView;
    private AppSharedPreferences preferences;
    private TextView textView_category, textView_productName, textView_productDescription, textView_about,txt_event_title,textView_message,textView_book_services_title;
    private ImageView imageView_product,imageView_nudge;
    private TextView textView_contestName, textView_contestDescription,textView_ClickHere;
    /**
     * Section list from the announcements response, rebuilt on every successful response.
     */
    private List<AnnouncementSection> announcementSectionList;
    private List<Announcements> announcementsList;
    /**
     * Every announcement of every section, appended in step with bannerImages, so a position
     * reported by the announcement strip indexes the same announcement here.
     */
    private List<Announcements> allAnnouncements;
    private List<Aboutus> aboutusList;
    /**
     * At most five CMS banner entries in the order they were found. Their descriptions are copied
     * into sliderImages by index, and a tapped banner's description is matched back against this
     * list to find its link.
     */
    private List<CmsDetails> imageCMS = new ArrayList<>();
    private RecyclerView recyclerView_portland, recyHomeWinnerList, recycler_viewContest, recycler_viewSurvey;
    private AnnouncementRecyclerViewAdapter announcementRecyclerViewAdapter;
    private AnnouncementRecyclerViewAdapter.AnnouncementListener listener;
    private WinnerAdapterNew.WinnerListener winnerListener;
    /**
     * bannerImages feeds the announcement strip and grows as announcements arrive; sliderImages
     * feeds the carousel and starts with five placeholder entries that CMS banners overwrite by
     * index.
     */
    private List<String> bannerImages, sliderImages;
    private WinnerAdapterNew winnerListAdapter;
    /**
     * Replaced wholesale by each contest or survey response; positions reported by the contest and
     * survey adapters index straight into these lists.
     */
    private List<Contest> contestList,surveyList;
    private ViewContestAdapter viewContestAdapter,viewSurveyAdapter;
    private TextView txt_contest,txt_survey;
    private ViewContestAdapterNew viewContestAdapter1;
    private ViewContestAdapterNew.ViewContestListener viewContestAdapterNewListener;
    private ImageView imageView_Contest;
    /**
     * Winners from the latest GraphQL response in server order; onCardWinnerClicked indexes into
     * it by adapter position.
     */
    private List<GetWinnersQuery.Winner> winnersList;
    LinearLayout linearLayoutPortland;
    private TextView txtName;
    private ImageView img_profile;
    private AddEventResponseMutation addEventResponseMutation;
    private EventResponseCaptureVOInput eventResponseCaptureVOInput;
    /**
     * Events after duplicate removal; rebuilt on every callback of the events query.
     */
    private ArrayList<GetEventDetailsofMonthsQuery.EventDetailsVOList> eventMonthList;
    private GetEventDetailsofMonthsQuery.GetEventDetailsofMonths getEventDetailsofMonths;
    private GetEventDetailsofMonthsQuery getEventDetailsofMonthsQuery;
    private InfluencersEventsListAdapter eventsListAdapter;
    private GetWinnersQuery getWinnersQuery;
    private GetWinnersQuery.GetWinners Winners;
    private RecyclerView recylerViewEvents;
    
    /**
     * Casts the host to ContainerActivity, which throws ClassCastException for any other host, and
     * points the stored listener fields at this fragment before prepareControls passes them to the
     * adapters.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
        listener = this;
        winnerListener = this;
        viewContestAdapterNewListener = this;
    }

    /**
     * Stores availableData in the arguments bundle under the key availableData; onCreateView hands
     * that bundle to prepareControls.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new AnnouncementFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inflates the layout before prepareControls runs, because every view lookup there goes
     * through rootView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_announcement, container, false);
        prepareControls(getArguments());
        return rootView;
    }

    private ViewPager viewPager_announcement;
    private HomeBannerAdapter adapter;
    Timer timer;
    /**
     * Index of the next carousel page; the scroll task moves to it, then increments it, and wraps
     * it to zero once it equals the current slider size.
     */
    int currentPage = 0;
    /**
     * With a 500 ms delay and a 7000 ms period the carousel first moves half a second after it is
     * set up and then every seven seconds.
     */
    final long DELAY_MS = 500;
    final long PERIOD_MS = 7000;
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Set by the first nudge entry found. Once non-null it stops later CMS entries from reloading
     * the nudge image for as long as this fragment instance lives, even across responses.
     */
    private String nudgePath;

    /**
     * Resets the list fields so a recreated view starts empty, binds every view, attaches adapters
     * to the lists that can show something at once, and then starts the network requests. Each
     * request fills only its own section, so the order of the calls here sets no order for their
     * responses.
     */
    public void prepareControls(Bundle bundle) {
        // The toolbar card belongs to the activity layout, not to rootView, so it is looked up
        // through the activity.
        CardView cardViewHome = activity.findViewById(R.id.inclToolbarHolder);
        cardViewHome.setCardElevation(5f);
        sliderImages = new ArrayList<>();
        bannerImages = new ArrayList<>();
        allAnnouncements = new ArrayList<>();
        imageCMS = new ArrayList<>();
        preferences = new AppSharedPreferences(activity);
        activity.setToolbarTitle(activity.getResources().getString(R.string.label_toolbar_title_announcements));
        // The AppSync client is created once per fragment instance and reused by the events,
        // winners and mutation calls.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        textView_category = rootView.findViewById(R.id.textView_category);
        imageView_product = rootView.findViewById(R.id.imageView_product);
        imageView_nudge = rootView.findViewById(R.id.imageView_nudge);
        linearLayoutPortland = rootView.findViewById(R.id.linearLayout_portland);
        imageView_Contest = rootView.findViewById(R.id.imageView_Contest);
        imageView_Contest.setOnClickListener(this);
        textView_ClickHere=rootView.findViewById(R.id.textView_ClickHere);
        textView_ClickHere.setOnClickListener(this);
        // The link stays hidden until a selected contest has a non-empty survey URL.
        textView_ClickHere.setVisibility(View.GONE); 
        img_profile = rootView.findViewById(R.id.img_profile);
        textView_productName = rootView.findViewById(R.id.textView_productName);
        txtName = rootView.findViewById(R.id.txtName);
        textView_productDescription = rootView.findViewById(R.id.textView_productDescription);
        textView_about = rootView.findViewById(R.id.textView_about);
        textView_contestName = rootView.findViewById(R.id.textView_contestName);
        textView_contestDescription = rootView.findViewById(R.id.textView_contestDescription);
        viewPager_announcement = rootView.findViewById(R.id.viewPager_announcement);
        viewPager_announcement.setClipChildren(false);
        viewPager_announcement.setPageTransformer(false, new CarouselEffectTransformer(getActivity())); // Set transformer

        // Five placeholder entries give the carousel five pages before any CMS data arrives.
        // getCmsContent overwrites them by index and caps banners at five, so its writes always
        // stay inside this list.
        for(int i = 0; i< 5; i++) {
            sliderImages.add("");
        }
        adapter = new HomeBannerAdapter(activity, sliderImages,this::onButtonClick);

        viewPager_announcement.setAdapter(adapter);
        // Auto-scroll starts right away on the placeholder pages and keeps running as entries are
        // replaced, because each tick reads the current slider size.
        autoScroll();

        recyclerView_portland = rootView.findViewById(R.id.recyclerView_portland);
        // The strip starts empty; getAnnouncementDetails appends to bannerImages and then calls
        // notifyDataSetChanged on this adapter.
        announcementRecyclerViewAdapter = new AnnouncementRecyclerViewAdapter(activity, bannerImages, listener);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recyclerView_portland.setLayoutManager(manager);
        recyclerView_portland.setAdapter(announcementRecyclerViewAdapter);

        recycler_viewContest = rootView.findViewById(R.id.recycler_viewContest);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        recycler_viewContest.setLayoutManager(layoutManager);
        // viewContestAdapter1 is still null at this point; getContestDetails creates it and sets
        // it on this list once contests arrive.
        recycler_viewContest.setAdapter(viewContestAdapter1);

        // Winners are shown in the view with id recyHomeBookservice, whose heading is retitled to
        // the winners label further down.
        recyHomeWinnerList = rootView.findViewById(R.id.recyHomeBookservice);
        recyHomeWinnerList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        txt_contest=rootView.findViewById(R.id.txt_contest);
        txt_survey=rootView.findViewById(R.id.txt_survey);
        // Section headings stay hidden until their data arrives; each response handler makes its
        // own heading visible.
        txt_contest.setVisibility(View.GONE);
        txt_survey.setVisibility(View.GONE);

        recycler_viewSurvey = rootView.findViewById(R.id.recycler_viewSurvey);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recycler_viewSurvey.setLayoutManager(layoutManager1);

        recylerViewEvents = rootView.findViewById(R.id.recylerViewEvents);
        txt_event_title = rootView.findViewById(R.id.txt_event_title);
        txt_event_title.setVisibility(View.GONE);
        recylerViewEvents.setLayoutManager(new LinearLayoutManager(activity));

        textView_message=rootView.findViewById(R.id.textView_message);

        textView_book_services_title=rootView.findViewById(R.id.textView_book_services_title);
        textView_book_services_title.setText(R.string.label_winners);
        textView_book_services_title.setVisibility(View.GONE);

        // Connectivity is checked once here and again inside the REST helpers; the two GraphQL
        // helpers are only started from this branch.
        if (AppConstants.isConnectionAlive(activity)) {
            getCmsDetailsByDepo();
            getAnnouncementDetails();
            getAboutUs();
            getEventMonthsList();
            getContestDetails("Contest");
            getContestDetails("Survey");
            getWinnerList();
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

    }

    /**
     * First step of a two-request chain. It asks for the content details that match the stored
     * location, role and SAP code, then builds the audience, depot, region, zone and category
     * filter for getCmsContent, which loads the banner and nudge images.
     */
    private void getCmsDetailsByDepo(){
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            // The access token is sent as a bearer header; the three filter values come from
            // stored preferences.
            Call<com.ralsazo.oua.models.Response> call = ri.getCmsDetailsByDepo("Bearer " + preferences.getAccessToken(), preferences.getLocationCode(), preferences.getUserRole(), preferences.getSapCode());
            call.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(Call<com.ralsazo.oua.models.Response> call, retrofit2.Response<com.ralsazo.oua.models.Response> response) {
                    // Only HTTP 200 continues the chain; any other code shows an error with the
                    // body's response message when one is present.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            com.ralsazo.oua.models.Response response1 = response.body();
                            if (response1.getContentDetailsVO() != null && !response1.getContentDetailsVO().isEmpty()) {
                                List<ContentDetails> contentDetailsList = new ArrayList<>();
                                contentDetailsList.addAll(response1.getContentDetailsVO());

                                Map<String, String> hashMap = new HashMap<>();
                                // Only the first content detail is used to build the filter for
                                // getCmsContent. An empty list skips the request.
                                hashMap.put("audienceId", contentDetailsList.get(0).getAudienceId());
                                hashMap.put("depoId", contentDetailsList.get(0).getDepoId());
                                hashMap.put("regionId", contentDetailsList.get(0).getRegionId());
                                hashMap.put("zoneId", contentDetailsList.get(0).getZoneId());
                                hashMap.put("audienceCategorySubcategoryId", contentDetailsList.get(0).getAudienceCategorySubcategoryId());

                                getCmsContent(hashMap);

                            }
                        }
                    } else {
                        String errorMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            errorMessage = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), errorMessage);
                    }

                }

                @Override
                public void onFailure(Call<com.ralsazo.oua.models.Response> call, Throwable t) {
                    // A failed request is only printed, so the carousel keeps its placeholder
                    // pages.
                    t.printStackTrace();
                }
            });


        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Scans every CMS entry of every content detail, keeping those whose page name is
     * Announcements. Up to five banner entries go into imageCMS and the carousel, and the first
     * nudge entry is drawn into imageView_nudge.
     */
    private void getCmsContent(Map<String, String> hashMap) {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<com.ralsazo.oua.models.Response> call = ri.getCmsContent("Bearer " + preferences.getAccessToken(), hashMap);
            call.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(Call<com.ralsazo.oua.models.Response> call, retrofit2.Response<com.ralsazo.oua.models.Response> response) {
                    switch (response.code()) {
                        case 200: {
                            if (response.body() != null) {
                                List<ContentDetails> contentDetailsList = new ArrayList<>();
                                com.ralsazo.oua.models.Response response1 = response.body();
                                if (response1.getContentDetailsVO() != null) {
                                    contentDetailsList.addAll(response1.getContentDetailsVO());

                                    // imageCMS is recreated for each response so banners from an
                                    // earlier response are dropped, but sliderImages keeps
                                    // whatever it held at indexes the new response does not reach.
                                    imageCMS = new ArrayList<>();

                                    for (ContentDetails contentDetails : contentDetailsList) {
                                        List<CmsDetails> cmsDetailsList = contentDetails.getCmsDetailsVO();

                                        for (CmsDetails cmsDetails : cmsDetailsList) {
                                            if (cmsDetails.getPageSectionVO() != null) {
                                                if (cmsDetails.getPageSectionVO().getPageName().equalsIgnoreCase("Announcements")) {
                                                    if (cmsDetails.getPageSectionVO().getSectionName().equalsIgnoreCase("banner")) {
                                                        // The size check keeps at most five banners to match
                                                        // the five slider placeholders; with seven banner
                                                        // entries only the first five found are kept, and
                                                        // entries without a description are skipped.
                                                        if (cmsDetails.getCmsDetailsDescription() != null && imageCMS.size() < 5) {
                                                            imageCMS.add(cmsDetails);
                                                        }
                                                    }
                                                }

                                                // The nudge image is loaded from the entry's
                                                // description, and the check on nudgePath means only
                                                // the first qualifying entry is ever drawn.
                                                if(nudgePath==null){
                                                    if (cmsDetails.getPageSectionVO().getPageName().equalsIgnoreCase("Announcements")) {
                                                        if (cmsDetails.getPageSectionVO().getSectionName().equalsIgnoreCase("nudge")) {
                                                            if (cmsDetails.getCmsDetailsDescription() != null) {
                                                                nudgePath = cmsDetails.getCmsDetailsDescription();

                                                                RequestOptions options = new RequestOptions();
                                                                options.placeholder(R.drawable.banner_placeholder);
                                                                options.error(R.drawable.banner_placeholder);
                                                                // Center-crops and then rounds the corners; the
                                                                // banner placeholder is shown while loading and
                                                                // again if the load fails.
                                                                options.transforms(new CenterCrop(), new RoundedCornersTransformation(10, 2));
                                                                Glide.with(activity).load(cmsDetails.getCmsDetailsDescription()).apply(options).into(imageView_nudge);

                                                                imageView_nudge.setVisibility(View.VISIBLE);
                                                            }
                                                        }
                                                    }
                                                }

                                                // This copy and the notify below run for each entry
                                                // that has a page section, not only banner entries,
                                                // so the carousel is refreshed repeatedly. With
                                                // three banners collected, indexes 0 to 2 take their
                                                // descriptions and indexes 3 and 4 keep what they
                                                // held before.
                                                if(imageCMS.size()>0) {
                                                    for (int i = 0; i < imageCMS.size(); i++) {
                                                        sliderImages.set(i, imageCMS.get(i).getCmsDetailsDescription());
                                                    }
                                                }

                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }

                                }
                            }
                            break;
                        }
                        // A 400 shows the server's message as a toast and also appends it to
                        // sliderImages, so the carousel gains a page; auto-scroll compares against
                        // the current size and therefore reaches it too.
                        case 400: {
                            if (response.body() != null) {
                                com.ralsazo.oua.models.Response response1 = response.body();
                                if (response1.getResponseMessage() != null) {
                                    AppConstants.showToast(activity, response1.getResponseMessage());
                                    sliderImages.add(response1.getResponseMessage());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            break;
                        }
                        // Other status codes show an error through AppConstants, with the body's
                        // message when present.
                        default: {
                            String errorMessage = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                errorMessage = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), errorMessage);
                            break;
                        }
                    }
                }

                @Override
                public void onFailure(Call<com.ralsazo.oua.models.Response> call, Throwable t) {
                    t.printStackTrace();
                }
            });


        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * java.util.Timer runs its task on a background thread, so each tick posts to a Handler
     * created on the calling thread, which is the main thread when called from onCreateView, and
     * the page change happens there. Exceptions while setting up are logged, not thrown.
     */
    private void autoScroll() {
        try {
            final  Handler handler = new Handler();
            final  Runnable update = new Runnable() {
                @Override
                public void run() {
                    // With five pages currentPage runs 0 to 4. On the sixth tick it equals 5,
                    // resets to 0, and the post-increment shows page 0 and leaves 1 for the next
                    // tick.
                    if (currentPage == sliderImages.size()) {
                        currentPage = 0;
                    }
                    viewPager_announcement.setCurrentItem(currentPage++, true);
                }
            };

            // The Timer is kept in a field; its first tick fires after DELAY_MS and later ones
            // every PERIOD_MS.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(update);
                }
            }, DELAY_MS, PERIOD_MS);
        }catch (Exception e){
            MyLog.showLogE("error", e.getMessage());

        }
    }

    /**
     * Fetches announcement sections for the stored location with the fixed audience DEALER. It
     * appends each announcement's file to the strip and to allAnnouncements, then fills the
     * category text and the product card.
     */
    private void getAnnouncementDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            String userFor="DEALER";
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<com.ralsazo.oua.models.Response> call = ri.fetchAnnouncements("Bearer " + preferences.getAccessToken(), preferences.getLocationCode(), userFor);
            call.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(Call<com.ralsazo.oua.models.Response> call, retrofit2.Response<com.ralsazo.oua.models.Response> response) {
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body() != null) {
                            com.ralsazo.oua.models.Response response1 = response.body();
                            if (response1.getAnnouncementsList() != null) {
                                announcementSectionList = new ArrayList<>();
                                announcementSectionList.addAll(response1.getAnnouncementsList());


                                // Each section overwrites the category text, so the last section
                                // in the response decides what is shown; a null category shows the
                                // not-available text.
                                for (AnnouncementSection announcementSection : announcementSectionList) {
                                    if (announcementSection.getCategory() != null) {
                                        textView_category.setText(announcementSection.getCategory());
                                    } else {
                                        textView_category.setText(activity.getResources().getString(R.string.not_available));
                                    }
                                    if (announcementSection.getAnnouncements() != null && !announcementSection.getAnnouncements().isEmpty()) {
                                        //Banners
                                        announcementsList = new ArrayList<>();
                                        announcementsList.addAll(announcementSection.getAnnouncements());
                                        for (Announcements announcements : announcementsList) {
                                            // bannerImages and allAnnouncements each get exactly
                                            // one entry per announcement, which keeps their
                                            // indexes aligned for onCardClicked. Neither list is
                                            // cleared here, only in prepareControls.
                                            bannerImages.add(announcements.getCmsS3File());
                                            allAnnouncements.add(announcements);
                                        }
                                        // The strip is refreshed after each section. Each
                                        // non-empty section also resets the product card below, so
                                        // the card ends up showing the first announcement of the
                                        // last non-empty section.
                                        announcementRecyclerViewAdapter.notifyDataSetChanged();

                                        // The product card starts out showing the first
                                        // announcement of this section.
                                        if (announcementsList.get(0).getTittle() != null) {
                                            textView_productName.setText(announcementsList.get(0).getTittle());
                                        } else {
                                            textView_productName.setText(activity.getResources().getString(R.string.not_available));
                                        }
                                        if (announcementsList.get(0).getCmsS3File() != null) {
                                            // A null file leaves the product image unchanged
                                            // instead of clearing it.
                                            Glide.with(activity).load(announcementsList.get(0).getCmsS3File()).into(imageView_product);
                                        }
                                        if (announcementsList.get(0).getDescription() != null) {
                                            textView_productDescription.setText(announcementsList.get(0).getDescription());
                                        } else {
                                            textView_productDescription.setText(activity.getResources().getString(R.string.not_available));
                                        }

                                    }

                                }

                            }
                        }

                    }

                    else if (response.code() != 200) {
                        // Non-200 codes show an error with the body's response message when one is
                        // present.
                        String errorMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            errorMessage = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), errorMessage);
                    }

                    else{
                        linearLayoutPortland.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<com.ralsazo.oua.models.Response> call, Throwable t) {
                    t.printStackTrace();
                }
            });


        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Shows the description of the first about-us entry, or the not-available text when it is
     * null; an empty or missing list leaves the text unchanged.
     */
    private void getAboutUs() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<com.ralsazo.oua.models.Response> call = ri.fetchAboutus("Bearer " + preferences.getAccessToken());
            call.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(Call<com.ralsazo.oua.models.Response> call, retrofit2.Response<com.ralsazo.oua.models.Response> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            com.ralsazo.oua.models.Response response1 = response.body();
                            if (response1.getAboutus() != null && !response1.getAboutus().isEmpty()) {
                                aboutusList = new ArrayList<>();
                                aboutusList.addAll(response1.getAboutus());


                                if (aboutusList.get(0).getDescription() != null) {
                                    textView_about.setText(aboutusList.get(0).getDescription());
                                } else {
                                    textView_about.setText(activity.getResources().getString(R.string.not_available));
                                }
                            }
                        }

                    } else {
                        String errorMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            errorMessage = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), errorMessage);
                    }
                }

                @Override
                public void onFailure(Call<com.ralsazo.oua.models.Response> call, Throwable t) {
                    t.printStackTrace();
                }
            });


        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Both imageView_Contest and textView_ClickHere start with this listener. The switch has no
     * cases, so taps do nothing until onCardClickedToViewContest installs its own listeners.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onCardClicked(int position) {
        // position indexes allAnnouncements, which holds every section's announcements in the
        // same order as bannerImages, from which the adapter was built.
        if (allAnnouncements.get(position).getTittle() != null) {
            textView_productName.setText(allAnnouncements.get(position).getTittle());
        } else {
            textView_productName.setText(activity.getResources().getString(R.string.not_available));
        }
        // A null file leaves the previous announcement's picture in place, while the title and
        // description fall back to the not-available text.
        if (allAnnouncements.get(position).getCmsS3File() != null) {
            Glide.with(activity).load(allAnnouncements.get(position).getCmsS3File()).into(imageView_product);
        }
        if (allAnnouncements.get(position).getDescription() != null) {
            textView_productDescription.setText(allAnnouncements.get(position).getDescription());
        } else {
            textView_productDescription.setText(activity.getResources().getString(R.string.not_available));
        }
    }

    /**
     * Dispatches on request code: 101 to 103 record an event response, 201 opens a banner link and
     * 202 opens a contest or survey, while any other code does nothing. Each branch casts value to
     * the type it expects and logs, instead of throwing, when the cast or the work fails.
     */
    @Override
    public void onButtonClick(int requestCode, Object value, int position) {
        switch (requestCode) {
            case 101: {
                //Going
                try {
                    // The response type sent to the server is whatever the label string resource
                    // resolves to, the same text the user sees.
                    addEventResponse((GetEventDetailsofMonthsQuery.EventDetailsVOList) value, activity.getResources().getString(R.string.label_going));

                }catch (Exception e){
                    MyLog.showLogE("error", e.getMessage());

                }
                break;
            }

            case 102: {
                //Not going
                try {
                    addEventResponse((GetEventDetailsofMonthsQuery.EventDetailsVOList) value, activity.getResources().getString(R.string.label_not_going));

                }catch (Exception e){
                    MyLog.showLogE("error", e.getMessage());

                }
                break;
            }

            case 103: {
                //May be
                try {
                    addEventResponse((GetEventDetailsofMonthsQuery.EventDetailsVOList) value, activity.getResources().getString(R.string.label_may_be));

                }catch (Exception e){
                    MyLog.showLogE("error", e.getMessage());

                }
                break;
            }

            case 201: {
                // Banner tapped: open the link of the matching CMS banner
                try {
                    String bannerDescription=(String) value;
                    // Empty descriptions are skipped. Otherwise every imageCMS entry is compared
                    // ignoring case without stopping early, so the last matching entry supplies
                    // refUrl, and when nothing matches refUrl stays empty and no link is opened.
                    if(!bannerDescription.equalsIgnoreCase("")){
                        if(imageCMS!=null && imageCMS.size()>0) {
                            String refUrl="";
                            for (CmsDetails cmsDetails : imageCMS) {
                                if (bannerDescription.equalsIgnoreCase(cmsDetails.getCmsDetailsDescription())) {
                                    refUrl = cmsDetails.getRefurl();
                                }
                            }

                            if(!refUrl.equalsIgnoreCase("")){
                                // Uses the ACTION_VIEW action string, so whichever installed app
                                // handles the parsed URI is launched.
                                Intent viewIntent =
                                        new Intent("android.intent.action.VIEW",
                                                Uri.parse(refUrl));
                                startActivity(viewIntent);
                            }

                        }
                    }
                }catch (Exception e){
                    MyLog.showLogE("error", e.getMessage());

                }
                break;
            }

            case 202: {
                // Contest or survey tapped
                String from="";
                try {
                    // value names the list and position indexes into it. The chosen item is logged
                    // to analytics, serialized with Gson and passed to TakeContestFragment, which
                    // is added to frameDashboardContainer under the tag FRAGMENT_TAKE_CONTEST.
                    from=(String) value;
                    if(from.equalsIgnoreCase("Contest")){
                        try {
                            AnalyticsLog(activity.getResources().getString(R.string.log_announcments_contest));
                            Fragment fragment = TakeContestFragment.getInstance("Contest", new Gson().toJson(contestList.get(position)));
                            AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, fragment,
                                    "FRAGMENT_TAKE_CONTEST", "FRAGMENT_TAKE_CONTEST");

                        }catch (Exception e){
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }
                    else  if(from.equalsIgnoreCase("Survey")){
                        try {
                            AnalyticsLog(activity.getResources().getString(R.string.log_announcments_servey));
                            Fragment fragment = TakeContestFragment.getInstance("Survey", new Gson().toJson(surveyList.get(position)));
                            AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, fragment,
                                    "FRAGMENT_TAKE_CONTEST", "FRAGMENT_TAKE_CONTEST");

                        }catch (Exception e){
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }
                }catch (Exception e){
                    MyLog.showLogE("error", e.getMessage());

                }
                break;
            }
        }
    }

    /**
     * Queries monthly events for the stored SAP code, depot and role with CACHE_AND_NETWORK, so
     * the callback can run once for cached data and again for network data. Each run rebuilds the
     * list and its adapter.
     */
    private void getEventMonthsList() {
        getEventDetailsofMonthsQuery = GetEventDetailsofMonthsQuery.builder().build();
        mAWSAppSyncClient.query(GetEventDetailsofMonthsQuery.builder().sapCode(preferences.getSapCode()).depo(preferences.getLocationCode()).userType(AppConstants.getLoggedInUserRole(preferences)).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetEventDetailsofMonthsQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<GetEventDetailsofMonthsQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getEventDetailsofMonths() != null) {
                                getEventDetailsofMonths = response.data().getEventDetailsofMonths();
                                GetEventDetailsofMonthsQuery.Data data = new GetEventDetailsofMonthsQuery.Data(getEventDetailsofMonths);
                                // Writes the returned data to the AppSync store under
                                // getEventDetailsofMonthsQuery, the parameterless query built
                                // above, not under the parameterized query that was sent;
                                // enqueue(null) means no callback for the write.
                                mAWSAppSyncClient.getStore().write(getEventDetailsofMonthsQuery, data).enqueue(null);

                                if (response.data().getEventDetailsofMonths() != null) {
                                    //Events Months
                                    Set<GetEventDetailsofMonthsQuery.EventDetailsVOList> hashSet = new HashSet<GetEventDetailsofMonthsQuery.EventDetailsVOList>(getEventDetailsofMonths.eventDetailsVOList());
                                    eventMonthList = new ArrayList<>(hashSet);
                                    displayEventList();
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
     * Does nothing for a null or empty list. Otherwise it shows the heading and attaches a new
     * adapter on the UI thread, with this fragment receiving the adapter's request codes.
     */
    private void displayEventList() {
        try {
            if (eventMonthList != null && eventMonthList.size()>0) {
                activity.runOnUiThread(() -> {
                    txt_event_title.setVisibility(View.VISIBLE);
                    eventsListAdapter = new InfluencersEventsListAdapter(activity, eventMonthList,this);
                    recylerViewEvents.setAdapter(eventsListAdapter);
                });

            }
        }catch (Exception e){
            MyLog.showLogE("error", e.getMessage());

        }
    }

    /**
     * Follows the same cache-and-network pattern as getEventMonthsList, filtered by location, role
     * and the current date. Winners keep the server order, and a non-null winnerDesc is shown in
     * textView_message on the UI thread.
     */
    private void getWinnerList() {

        getWinnersQuery = GetWinnersQuery.builder().build();
        preferences.getLocationCode();
        AppConstants.getLoggedInUserRole(preferences);
        AppConstants.getCurrentDate();
        mAWSAppSyncClient.query(GetWinnersQuery.builder().location(preferences.getLocationCode()).userType(AppConstants.getLoggedInUserRole(preferences)).currentDate(AppConstants.getCurrentDate()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetWinnersQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<GetWinnersQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getWinners() != null) {
                                Winners = response.data().getWinners();
                                GetWinnersQuery.Data data = new GetWinnersQuery.Data(Winners);
                                // As with events, the store write uses the parameterless query in
                                // getWinnersQuery and passes no callback.
                                mAWSAppSyncClient.getStore().write(getWinnersQuery, data).enqueue(null);

                                if (response.data().getWinners() != null) {
                                    if (response.data().getWinners().winner() != null) {
                                        Set<GetWinnersQuery.Winner> hashSet = new HashSet<GetWinnersQuery.Winner>(response.data().getWinners().winner());
                                        winnersList = response.data().getWinners().winner();
                                        displayWinnerList();
                                    }
                                    if(response.data().getWinners().winnerDesc()!=null){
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
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Skips a null or empty list; otherwise it shows the winners heading and attaches a fresh
     * adapter on the UI thread, replacing any earlier one from a previous callback.
     */
    private void displayWinnerList() {
        try {
            if (winnersList != null && winnersList.size()>0) {
                activity.runOnUiThread(() -> {
                    textView_book_services_title.setVisibility(View.VISIBLE);
                    winnerListAdapter = new WinnerAdapterNew(activity, winnersList,winnerListener);
                    recyHomeWinnerList.setAdapter(winnerListAdapter);
                    MyLog.showLogE("hero", "WINNER123");
                });

            }
        }catch (Exception e){
            MyLog.showLogE("error", e.getMessage());

        }
    }

    /**
     * Builds the event-response input from the stored SAP code, the event's zone, region, depot
     * and content id, the user's role, the chosen label, and createdBy, which joins first and last
     * name with one space. Any exception while building or sending is logged.
     */
    private void addEventResponse(GetEventDetailsofMonthsQuery.EventDetailsVOList eventDetailsVOList, String responseType) {

        try {
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            String createdBy = preferences.getFirstName() + " " + preferences.getLastName();
            eventResponseCaptureVOInput = EventResponseCaptureVOInput.builder()
                    .sapCode(preferences.getSapCode())
                    .zoneId(eventDetailsVOList.zoneId())
                    .regionId(eventDetailsVOList.regionId())
                    .depoId(eventDetailsVOList.depoId())
                    .utcontentDetaisId(eventDetailsVOList.utContentDetailsId())
                    .userType(AppConstants.getLoggedInUserRole(preferences))
                    .responseType(responseType)
                    .createdBy(createdBy)
                    .build();

            addEventResponseMutation = AddEventResponseMutation.builder()
                    .eventResponse(eventResponseCaptureVOInput)
                    .build();

            // After the mutation the client re-runs the events query with the event's own depot
            // rather than the stored location code, so the cached events data for that depot is
            // refreshed.
            mAWSAppSyncClient.mutate(addEventResponseMutation)
                    .refetchQueries(GetEventDetailsofMonthsQuery.builder().sapCode(preferences.getSapCode()).userType(AppConstants.getLoggedInUserRole(preferences)).depo(eventDetailsVOList.depoId()).build())
                    .enqueue(addEventCallback);

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Shared by every event response. It dismisses the loader on success and on failure, and posts
     * the server's message, when present, as a toast on the UI thread.
     */
    private GraphQLCall.Callback<AddEventResponseMutation.Data> addEventCallback = new GraphQLCall.Callback<AddEventResponseMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddEventResponseMutation.Data> response) {
            AppConstants.dismissLoader(activity);
            if (response.data() != null) {
                if (response.data().addEventResponse() != null) {
                    if (response.data().addEventResponse().message() != null) {
                        activity.runOnUiThread(() -> AppConstants.showToast(activity, response.data().addEventResponse().message()));

                    }
                }
            }
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            AppConstants.dismissLoader(activity);
            e.printStackTrace();
        }
    };

    /**
     * Called once with Contest and once with Survey. The type goes into the query map along with
     * depot and role, and the callback uses the same type to decide which list and view to fill.
     */
    private void getContestDetails(String type) {

        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface ri = RetrofitClient.getClient().create(RetrofitInterface.class);
                Map<String,String> hashMap = new HashMap<>();
                JSONObject jsonObject =new JSONObject();

                hashMap.put("depo", preferences.getLocationCode());
                hashMap.put("audience", AppConstants.getLoggedInUserRole(preferences));
                hashMap.put("type", type);

                Call<com.ralsazo.oua.models.Response> call = ri.showContestAndSurvey("Bearer " + preferences.getAccessToken(), hashMap);
                call.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                    @Override
                    public void onResponse(Call<com.ralsazo.oua.models.Response> call, retrofit2.Response<com.ralsazo.oua.models.Response> response) {
                        if (response.code() == 200 && response.body() != null) {
                            com.ralsazo.oua.models.Response response1 = response.body();
                            if (response1 != null) {
                                if (response1.getDetailsTypes() != null) {
                                    if (type.equalsIgnoreCase("Contest")) {
                                        contestList = new ArrayList<>();
                                        // The freshly created list is replaced by the response's
                                        // own list, so contestList is the object held by the
                                        // response.
                                        contestList = response1.getDetailsTypes();
                                        if (contestList != null && contestList.size() > 0) {
                                            // Contests get the horizontal ViewContestAdapterNew,
                                            // which reports taps to onCardClickedToViewContest.
                                            // The contest card is seeded with the first contest,
                                            // and a null image URL leaves the card image as it
                                            // was.
                                            activity.runOnUiThread(() -> {
                                                txt_contest.setVisibility(View.VISIBLE);
                                                viewContestAdapter1 = new ViewContestAdapterNew(activity, contestList, type, viewContestAdapterNewListener);
                                                recycler_viewContest.setAdapter(viewContestAdapter1);

                                                if (contestList.get(0).getContestSurveyTitle() != null) {
                                                    textView_contestName.setText(contestList.get(0).getContestSurveyTitle());
                                                } else {
                                                    textView_contestName.setText(activity.getResources().getString(R.string.not_available));
                                                }
                                                if (contestList.get(0).getWinnerImageUrl() != null) {
                                                    Glide.with(activity).load(contestList.get(0).getWinnerImageUrl()).into(imageView_Contest);
                                                }
                                                if (contestList.get(0).getContestSurveyDescription() != null) {
                                                    textView_contestDescription.setText(contestList.get(0).getContestSurveyDescription());
                                                } else {
                                                    textView_contestDescription.setText(activity.getResources().getString(R.string.not_available));
                                                }
                                            });
                                        }
                                    } else {
                                        if (type.equalsIgnoreCase("Survey")) {
                                            surveyList = new ArrayList<>();
                                            surveyList = response1.getDetailsTypes();

                                            if (surveyList != null && surveyList.size() > 0) {
                                                activity.runOnUiThread(() -> {
                                                    txt_survey.setVisibility(View.VISIBLE);
                                                    // Survey taps come back through onButtonClick, whose
                                                    // 202 branch reads surveyList by the reported
                                                    // position.
                                                    viewSurveyAdapter = new ViewContestAdapter(activity, surveyList, type, AnnouncementFragment.this::onButtonClick);
                                                    recycler_viewSurvey.setAdapter(viewSurveyAdapter);
                                                });
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<com.ralsazo.oua.models.Response> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Passes the message to FirebaseEventLogService through the logMessage extra; a failure to
     * start the service is logged, not thrown.
     */
    private void AnalyticsLog(String msz){
        try {
            Intent intent1 = new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage",msz);
            activity.startService(intent1);

        }catch (Exception e){
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Opens TakeContestFragment for the contest at position only when its type equals Contest,
     * ignoring case, and logs the contest analytics event first.
     */
    private void getImageUrlContest(int position) {
        if (contestList.get(position).getType().equalsIgnoreCase("Contest")) {
            try {
                AnalyticsLog(activity.getResources().getString(R.string.log_announcments_contest));
                Fragment fragment = TakeContestFragment.getInstance("Contest", new Gson().toJson(contestList.get(position)));
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, fragment,
                        "FRAGMENT_TAKE_CONTEST", "FRAGMENT_TAKE_CONTEST");

            }catch (Exception e){
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Shows the tapped winner's name, or the not-available text, and loads their image into
     * img_profile; a null image leaves the previous picture.
     */
    @Override
    public void onCardWinnerClicked(int position) {
        if (winnersList.size() > 0) {
            if (winnersList != null) {
                if (winnersList.get(position).winnerName() != null) {
                    txtName.setText(winnersList.get(position).winnerName());
                } else {
                    txtName.setText(activity.getResources().getString(R.string.not_available));
                }
                if (winnersList.get(position).winnerImage() != null) {
                    Glide.with(activity).load(winnersList.get(position).winnerImage()).into(img_profile);
                }

            }
        }
    }

    /**
     * Copies the selected contest into the contest card and shows the click-here link only when
     * the contest has a non-empty survey URL. It then replaces both click listeners with ones
     * bound to this position, so later taps act on the most recently selected contest.
     */
    @Override
    public void onCardClickedToViewContest(int position) {

        if (contestList.size() > 0) {
            if (contestList != null) {

                if (contestList.get(position).getContestSurveyTitle() != null) {
                    textView_contestName.setText(contestList.get(position).getContestSurveyTitle());
                    MyLog.showLogE(TAG,"context name"+contestList.get(position).getContestSurveyTitle());
                } else {
                    textView_contestName.setText(activity.getResources().getString(R.string.not_available));
                }
                if (contestList.get(position).getContestSurveyDescription() != null) {
                    MyLog.showLogE(TAG,"context discription"+contestList.get(position).getContestSurveyDescription());
                    textView_contestDescription.setText(contestList.get(position).getContestSurveyDescription());
                } else {
                    textView_contestDescription.setText(activity.getResources().getString(R.string.not_available));
                }
                if (contestList.get(position).getWinnerImageUrl() != null) {
                    MyLog.showLogE(TAG,"context image"+contestList.get(position).getWinnerImageUrl());
                    Glide.with(activity).load(contestList.get(position).getWinnerImageUrl()).into(imageView_Contest);
                }

                if(contestList.get(position).getContestSurveyUrl() != null && !contestList.get(position).getContestSurveyUrl().equals("")){
                    textView_ClickHere.setVisibility(View.VISIBLE);
                }else{
                    textView_ClickHere.setVisibility(View.GONE);
                }
            }

        }
        // The image tap opens the contest only when a survey URL exists. The link tap below has no
        // check because the link is only made visible in that case.
        imageView_Contest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contestList.get(position).getContestSurveyUrl() != null && !contestList.get(position).getContestSurveyUrl().equals("")) {
                    getImageUrlContest(position);
                }
            }
        });
        textView_ClickHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    getImageUrlContest(position);
            }
        });
    }
}
