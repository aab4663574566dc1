/*
 * Builds the guest home screen: it inflates one layout, wires a banner ViewPager, a horizontal
 * announcement list and two vertical lists for contests and surveys, then starts several
 * independent Retrofit requests whose callbacks fill those views. Banner content arrives in two
 * steps: getCmsDetailsByDepo fetches ids, keeps some in preferences and passes them to
 * getCmsContent, which overwrites placeholder strings in sliderImages and refreshes the banner
 * adapter. Announcements fill bannerImages and the product panel, and onCardClicked later reads
 * announcementsList by position. Taps from the banner and contest adapters come back through
 * onButtonClick, where code 201 opens a banner's reference URL and 202 adds a contest or survey
 * fragment. The lists are fields that the callbacks change in place, so adapters built in
 * prepareControls show new data only after notifyDataSetChanged or when a new adapter is set.
 */
package com.ralsazo.oua.guestuser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.AnnouncementRecyclerViewAdapter;
import com.ralsazo.oua.adapters.HomeBannerAdapter;
import com.ralsazo.oua.adapters.ViewContestAdapter;
import com.ralsazo.oua.components.RoundedCornersTransformation;
import com.ralsazo.oua.models.Aboutus;
import com.ralsazo.oua.models.AnnouncementSection;
import com.ralsazo.oua.models.Announcements;
import com.ralsazo.oua.models.CmsDetails;
import com.ralsazo.oua.models.ContentDetails;
import com.ralsazo.oua.models.Contest;
import com.ralsazo.oua.models.Response;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CarouselEffectTransformer;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements three listener interfaces so the adapters it creates can call back into this
 * fragment: card taps from the announcement list, coded button taps from the banner and contest
 * adapters, and an empty View click handler.
 */
public class GuestUserHomeFragment extends Fragment implements View.OnClickListener, AnnouncementRecyclerViewAdapter.AnnouncementListener, onButtonClick {

    /**
     * Stays null unless the host is a GuestUserContainerActivity, and almost every method uses it
     * for context, resources, preferences and Glide.
     */
    private GuestUserContainerActivity activity;
    private View rootView;
    private AppSharedPreferences preferences;
    /**
     * sliderImages backs the banner pager and bannerImages backs the announcement list; both are
     * passed to adapters when they are built and later changed in place by the network callbacks.
     */
    private List<String> sliderImages, bannerImages;
    private HomeBannerAdapter adapter;
    private ViewPager viewPager_announcement;
    private RecyclerView recyclerView_portland;
    private TextView textView_category, textView_productName, textView_productDescription, textView_about;
    private AnnouncementRecyclerViewAdapter.AnnouncementListener listener;
    private List<AnnouncementSection> announcementSectionList;
    /**
     * Holds the announcements of the most recent non-empty section handled in
     * getAnnouncementDetails; onCardClicked indexes into it by position.
     */
    private List<Announcements> announcementsList;
    private List<Aboutus> aboutusList;
    private AnnouncementRecyclerViewAdapter announcementRecyclerViewAdapter;
    private ImageView imageView_product, imageView_nudge;
    /**
     * Announcement banner entries with a description, at most five, kept so a tapped banner URL
     * can be matched back to its reference URL.
     */
    private List<CmsDetails> imageCMS = new ArrayList<>();
    /**
     * Tips and Tools banner entries, at most five, whose descriptions are copied into the shared
     * AppConstants.tipsToolsBannerList.
     */
    private List<CmsDetails> tipsToolsimageCMS = new ArrayList<>();
    /**
     * Set from the first nudge entry that has a description; while it is non-null, later nudge
     * entries are ignored.
     */
    private String nudgePath;
    /**
     * Replaced by the server list for the "Contest" type; onButtonClick uses the id it receives as
     * an index into it.
     */
    private List<Contest> contestList;
    private ViewContestAdapter viewContestAdapter;
    private RecyclerView recycler_viewContest, recycler_viewSurvey;
    /**
     * Replaced by the server list for the "Survey" type and indexed the same way as contestList in
     * onButtonClick.
     */
    private List<Contest> surveyList;
    private ViewContestAdapter viewSurveyAdapter;
    private TextView txt_contest;
    private TextView txt_survey;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The field is filled only for this host type; with any other host it stays null.
        if (context instanceof GuestUserContainerActivity) {
            activity = (GuestUserContainerActivity) getActivity();
        }
    }

    /**
     * Puts dataFlow under the "availableData" key; prepareControls is handed the arguments bundle,
     * but the shown code reads nothing from it.
     */
    public static Fragment newInstance(String dataFlow) {
        GuestUserHomeFragment fragment = new GuestUserHomeFragment();
        Bundle args = new Bundle();
        args.putString("availableData", dataFlow);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view itself.
        // rootView must be set before prepareControls, which finds every view through it.
        rootView = inflater.inflate(R.layout.fragment_guest_user_home_fragment, container, false);
        prepareControls(getArguments());
        return rootView;
    }

    /**
     * Must run after onAttach has set activity and after rootView is inflated. Views and adapters
     * are all set up before any request starts, so every callback finds its target views and
     * adapters already in place. Without a connection nothing is fetched and a toast is shown
     * instead.
     */
    public void prepareControls(Bundle arguments) {

        sliderImages = new ArrayList<>();
        bannerImages = new ArrayList<>();
        // Resets the banner list so matches in onButtonClick only use entries from the latest
        // content response.
        imageCMS = new ArrayList<>();
        preferences = new AppSharedPreferences(activity);

        //Product Opportunity
        textView_category = rootView.findViewById(R.id.textView_category);
        imageView_product = rootView.findViewById(R.id.imageView_product);
        imageView_nudge = rootView.findViewById(R.id.imageView_nudge);
        // Hidden until getCmsContent finds an announcement nudge image with a description.
        imageView_nudge.setVisibility(View.GONE);
        textView_productName = rootView.findViewById(R.id.textView_productName);
        textView_productDescription = rootView.findViewById(R.id.textView_productDescription);

        //About US
        textView_about = rootView.findViewById(R.id.textView_about);

        viewPager_announcement = rootView.findViewById(R.id.viewPager_announcement);
        // Lets pages draw outside the pager's own bounds when the page transformer moves or scales
        // them.
        viewPager_announcement.setClipChildren(false);
        viewPager_announcement.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.small_xxxhdpi));

        // The first argument false keeps the normal drawing order of pages.
        viewPager_announcement.setPageTransformer(false, new CarouselEffectTransformer(getActivity()));

        // five empty banner slots, filled in once the CMS content arrives
        for (int i = 0; i < 5; i++) {
            sliderImages.add("");
        }

        // The fragment is passed as the onButtonClick target, so banner taps reach onButtonClick.
        adapter = new HomeBannerAdapter(activity, sliderImages, this);
        viewPager_announcement.setAdapter(adapter);

        recycler_viewContest = rootView.findViewById(R.id.recycler_viewContest);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recycler_viewContest.setLayoutManager(mLayoutManager);
        txt_contest = rootView.findViewById(R.id.txt_contest);
        txt_survey = rootView.findViewById(R.id.txt_survey);

        // Both titles stay hidden until getContestDetails receives a non-empty list of that type.
        txt_contest.setVisibility(View.GONE);
        txt_survey.setVisibility(View.GONE);

        recycler_viewSurvey = rootView.findViewById(R.id.recycler_viewSurvey);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recycler_viewSurvey.setLayoutManager(layoutManager);

        recyclerView_portland = rootView.findViewById(R.id.recyclerView_portland);
        // The fragment itself receives the announcement card clicks.
        announcementRecyclerViewAdapter = new AnnouncementRecyclerViewAdapter(activity, bannerImages, this);
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);

        recyclerView_portland.setLayoutManager(recyclerLayoutManager);
        recyclerView_portland.setAdapter(announcementRecyclerViewAdapter);

        // The requests run at the same time and their callbacks may finish in any order; only
        // getCmsContent depends on another call, since it is started from getCmsDetailsByDepo's
        // callback.
        if (AppConstants.isConnectionAlive(activity)) {
            getCmsDetailsByDepo();
            getAnnouncementDetails();
            getAboutUs();
            // The same method serves both lists; the type string picks which field, title and
            // RecyclerView the response fills.
            getContestDetails("Contest");
            getContestDetails("Survey");

        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Asks for content details with the fixed guest values "999" and "ROLE_GUEST". On HTTP 200
     * with a non-empty list, ids from the first entry go to preferences and to getCmsContent; any
     * other code is passed to AppConstants.showError, and a network failure only prints its stack
     * trace.
     */
    private void getCmsDetailsByDepo() {

        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);

            Call<com.ralsazo.oua.models.Response> call = retrofitInterface.getCmsDetailsByDepo("999", "ROLE_GUEST");
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    switch (response.code()) {
                        case HttpURLConnection.HTTP_OK:
                            Response body = response.body();
                            if (body != null) {
                                if (body.getContentDetailsVO() != null && !body.getContentDetailsVO().isEmpty()) {
                                    List<ContentDetails> list = new ArrayList<>();
                                    list.addAll(body.getContentDetailsVO());

                                    Map<String, String> map = new HashMap<>();
                                    // Only the first content entry supplies the audience, depot,
                                    // region and zone ids for the content request. An empty list
                                    // from the server skips the content request.
                                    map.put("audienceId", list.get(0).getAudienceId());
                                    map.put("depoId", list.get(0).getDepoId());
                                    map.put("regionId", list.get(0).getRegionId());
                                    map.put("zoneId", list.get(0).getZoneId());
                                    map.put("audienceCategorySubcategoryId", list.get(0).getAudienceCategorySubcategoryId());

                                    // Only the depot, region and zone ids are stored in
                                    // AppSharedPreferences; the audience and subcategory ids are
                                    // sent with the content request but not stored.
                                    preferences.setDepoId(list.get(0).getDepoId());
                                    preferences.setRegionId(list.get(0).getRegionId());
                                    preferences.setZoneId(list.get(0).getZoneId());

                                    getCmsContent(map);

                                }
                            }
                            break;
                        default:
                            // For codes outside 2xx, Retrofit leaves body() null, so showError
                            // usually gets only the status code with a null message.
                            String message = null;
                            if (null != response.body() && response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), message);
                            break;
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable throwable) {
                    throwable.printStackTrace();
                }
            });

        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

    }

    /**
     * Walks every CmsDetails of every ContentDetails and sorts "banner" sections by page name into
     * two lists of at most five, ignoring case. It also loads the first nudge image. Example:
     * seven Announcements banners that have descriptions keep only the first five, and those five
     * URLs replace sliderImages slots 0 to 4.
     */
    private void getCmsContent(Map<String, String> map) {

        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);

            Call<Response> call = retrofitInterface.getCmsContent(map);
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {

                    switch (response.code()) {
                        case HttpURLConnection.HTTP_OK:
                            Response body = response.body();
                            if (body != null) {
                                List<ContentDetails> list = new ArrayList<>();
                                Response audienceWrapper = response.body();
                                if (audienceWrapper.getContentDetailsVO() != null) {

                                    list.addAll(audienceWrapper.getContentDetailsVO());
                                    // New lists are made for each response, so entries never carry
                                    // over from an earlier reply.
                                    imageCMS = new ArrayList<>(5);
                                    tipsToolsimageCMS = new ArrayList<>(5);
                                    for (ContentDetails details : list) {
                                        for (CmsDetails cmsDetails : details.getCmsDetailsVO()) {

                                            if (null != cmsDetails.getPageSectionVO()) {
                                                if (cmsDetails.getPageSectionVO().getPageName().equalsIgnoreCase("Announcements") && cmsDetails.getPageSectionVO().getSectionName().equalsIgnoreCase("banner")) {
                                                    // Entries without a description are dropped. The cap
                                                    // of five matches the five slots made in
                                                    // prepareControls, which keeps the set calls below
                                                    // inside the list.
                                                    if (cmsDetails.getCmsDetailsDescription() != null && imageCMS.size() < 5) {
                                                        imageCMS.add(cmsDetails);
                                                    }
                                                } else if (cmsDetails.getPageSectionVO().getPageName().equalsIgnoreCase("Tips and Tools") && cmsDetails.getPageSectionVO().getSectionName().equalsIgnoreCase("banner")) {
                                                    if (cmsDetails.getCmsDetailsDescription() != null && tipsToolsimageCMS.size() < 5) {
                                                        tipsToolsimageCMS.add(cmsDetails);
                                                    }
                                                }

                                                // Checked separately from the banner tests, so a
                                                // nudge entry never lands in a banner list. Once
                                                // nudgePath is set, this block is skipped for the
                                                // rest of the walk.
                                                if (nudgePath == null && cmsDetails.getPageSectionVO().getPageName().equalsIgnoreCase("Announcements") && cmsDetails.getPageSectionVO().getSectionName().equalsIgnoreCase("nudge")) {
                                                    if (null != cmsDetails.getCmsDetailsDescription()) {
                                                        nudgePath = cmsDetails.getCmsDetailsDescription();

                                                        RequestOptions options = new RequestOptions();

                                                        options.placeholder(R.drawable.banner_placeholder);
                                                        options.error(R.drawable.banner_placeholder);
                                                        // Center crop runs first and rounded corners second;
                                                        // the placeholder drawable is shown while loading
                                                        // and also when the load fails.
                                                        options.transforms(new CenterCrop(), new RoundedCornersTransformation(10, 2));

                                                        Glide.with(activity)
                                                                .load(cmsDetails.getCmsDetailsDescription())
                                                                .apply(options)
                                                                .into(imageView_nudge);

                                                        imageView_nudge.setVisibility(View.VISIBLE);
                                                    }
                                                }

                                                // Runs after every entry, rewriting from index 0
                                                // each time. With three announcement banners, slots
                                                // 0 to 2 get URLs and slots 3 and 4 keep the empty
                                                // string, which onButtonClick ignores when tapped.
                                                if (imageCMS.size() > 0) {
                                                    for (int i = 0; i < imageCMS.size(); i++) {
                                                        sliderImages.set(i, imageCMS.get(i).getCmsDetailsDescription());
                                                    }
                                                }

                                                if(tipsToolsimageCMS.size() > 0){
                                                    // A fresh list is built on each pass, so copying
                                                    // again after each entry does not stack duplicates.
                                                    AppConstants.tipsToolsBannerList = new ArrayList<>();
                                                    for (int i = 0; i < tipsToolsimageCMS.size(); i++) {
                                                        AppConstants.tipsToolsBannerList.add(tipsToolsimageCMS.get(i).getCmsDetailsDescription());
                                                    }
                                                }

                                                // Runs once per entry that has a page section, so
                                                // the pager is refreshed with each partial update.
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                }
                            }
                            break;

                        case HttpURLConnection.HTTP_BAD_REQUEST:
                            if (response.body() != null) {
                                Response bodyError = response.body();
                                if (bodyError.getResponseMessage() != null) {
                                    AppConstants.showToast(activity, bodyError.getResponseMessage());
                                    // The server message is both shown as a toast and added to the
                                    // pager's backing list, after the existing slots.
                                    sliderImages.add(bodyError.getResponseMessage());
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            break;

                        default:
                            String message = null;
                            if (null != response.body() && response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), message);
                            break;
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable throwable) {
                    throwable.printStackTrace();
                }
            });

        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

    }

    /**
     * Fetches announcement sections for the guest role. For each section it sets the category
     * label, adds every announcement image to bannerImages, and fills the product panel from the
     * first announcement. Codes other than 200 go to showError, and failures are only printed.
     */
    private void getAnnouncementDetails() {

        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);

            Call<com.ralsazo.oua.models.Response> call = retrofitInterface.fetchAnnouncements("999", "ROLE_GUEST");
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    switch (response.code()) {
                        case HttpURLConnection.HTTP_OK:
                            Response body = response.body();
                            if (body != null) {
                                if (body.getAnnouncementsList() != null) {
                                    announcementSectionList = new ArrayList<>();
                                    announcementSectionList.addAll(body.getAnnouncementsList());

                                    // The category label is overwritten for each section, so the
                                    // text that stays comes from the last section; a null category
                                    // shows the not_available string.
                                    for (AnnouncementSection section : announcementSectionList) {
                                        if (section.getCategory() != null) {
                                            textView_category.setText(section.getCategory());
                                        } else {
                                            textView_category.setText(activity.getResources().getString(R.string.not_available));
                                        }

                                        if (section.getAnnouncements() != null && !section.getAnnouncements().isEmpty()) {
                                            announcementsList = new ArrayList<>();
                                            announcementsList.addAll(section.getAnnouncements());

                                            for (Announcements announcements : announcementsList) {
                                                // Image URLs from every non-empty section are added
                                                // in order; bannerImages is not cleared here, so it
                                                // only grows.
                                                bannerImages.add(announcements.getCmsS3File());
                                            }
                                            announcementRecyclerViewAdapter.notifyDataSetChanged();

                                            // The product panel shows the first announcement of
                                            // each section in turn, and the last section processed
                                            // wins. Sections with no announcements are skipped.
                                            if (announcementsList.get(0).getTittle() != null) {
                                                textView_productName.setText(announcementsList.get(0).getTittle());
                                            } else {
                                                textView_productName.setText(activity.getResources().getString(R.string.not_available));
                                            }

                                            // When the first announcement has no image URL, the
                                            // product ImageView keeps whatever it showed before.
                                            if (announcementsList.get(0).getCmsS3File() != null) {
                                                Glide.with(activity)
                                                        .load(announcementsList.get(0).getCmsS3File())
                                                        .into(imageView_product);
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
                            break;
                        default:
                            String message = null;
                            if (null != response.body() && response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), message);
                            break;
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable throwable) {
                    throwable.printStackTrace();
                }
            });

        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

    }

    /**
     * Fetches the about-us entries; only the first entry's description is shown, with the
     * not_available string when it is null. Other status codes go to showError.
     */
    private void getAboutUs() {

        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);

            Call<com.ralsazo.oua.models.Response> call = retrofitInterface.fetchAboutus();
            call.enqueue(new Callback<Response>() {
                @Override
                public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                    switch (response.code()) {
                        case HttpURLConnection.HTTP_OK:
                            Response body = response.body();
                            if (body != null) {
                                if (body.getAboutus() != null) {
                                    aboutusList = new ArrayList<>();
                                    aboutusList.addAll(body.getAboutus());

                                    // Reads element 0 as soon as the list is non-null.
                                    if (aboutusList.get(0).getDescription() != null) {
                                        textView_about.setText(aboutusList.get(0).getDescription());
                                    } else {
                                        textView_about.setText(activity.getResources().getString(R.string.not_available));
                                    }
                                }
                            }
                            break;

                        default:
                            String message = null;
                            if (null != response.body() && response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), message);
                            break;
                    }
                }

                @Override
                public void onFailure(Call<Response> call, Throwable throwable) {
                    throwable.printStackTrace();
                }
            });

        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

    }

    /**
     * Required by View.OnClickListener; no view in the shown code is registered to this handler,
     * and it does nothing.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Shows the announcement at the tapped position in the product panel, using the same null
     * rules as the first display: the not_available string for a missing title or description, and
     * the previous image kept when the URL is null.
     */
    @Override
    public void onCardClicked(int position) {
        if (announcementsList.get(position).getTittle() != null) {
            textView_productName.setText(announcementsList.get(position).getTittle());
        } else {
            textView_productName.setText(activity.getResources().getString(R.string.not_available));
        }

        if (announcementsList.get(position).getCmsS3File() != null) {
            Glide.with(activity)
                    .load(announcementsList.get(position).getCmsS3File())
                    .into(imageView_product);
        }

        if (announcementsList.get(position).getDescription() != null) {
            textView_productDescription.setText(announcementsList.get(position).getDescription());
        } else {
            textView_productDescription.setText(activity.getResources().getString(R.string.not_available));
        }
    }

    /**
     * Handles coded taps from the adapters. Code 201 carries a banner image URL as data, and code
     * 202 carries a type string with id as the list index. Any other code is ignored.
     */
    @Override
    public void onButtonClick(int buttonCode, Object data, int id) {
        if (buttonCode == 201) {
            try {
                // A cast failure, a non-matching value or a failed startActivity, such as
                // ActivityNotFoundException when no app handles the URL, is caught below and only
                // logged.
                String imageURL = (String) data;
                // Empty strings are the placeholder banner slots, so tapping a slot that was never
                // filled does nothing.
                if (!imageURL.equalsIgnoreCase("")) {
                    if (imageCMS != null && imageCMS.size() > 0) {
                        String redirectURL = "";
                        // The loop does not stop early, so when several entries share the tapped
                        // URL, the reference URL of the last match is used.
                        for (CmsDetails details : imageCMS) {
                            if (imageURL.equalsIgnoreCase(details.getCmsDetailsDescription())) {
                                redirectURL = details.getRefurl();
                            }
                        }
                        // The analytics event is sent only when a reference URL was found, just
                        // before the URL is opened with ACTION_VIEW.
                        if (!redirectURL.equalsIgnoreCase("")) {
                            AnalyticsLog(activity.getResources().getString(R.string.log_bannerclick));
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(redirectURL));
                            startActivity(i);
                        }
                    }
                }
            } catch (Exception exception) {
                MyLog.showLogE("error", exception.getMessage());
            }
        } else if (buttonCode == 202) {
            String type = (String) data;
            if (type.equalsIgnoreCase("Contest")) {
                try {
                    // An id outside the list or a list that is still null throws here; the catch
                    // only logs it, and no fragment is added.
                    AppConstants.addNestedChildFragment(getParentFragmentManager(),
                            R.id.frameGuestUserHomeContainer,
                            GuestUserTakeContestFragment.getInstance("Contest", new Gson().toJson(contestList.get(id))),
                            "FRAGMENT_TAKE_CONTEST",
                            "FRAGMENT_TAKE_CONTEST");
                } catch (Exception exception) {
                    MyLog.showLogE("error", exception.getMessage());
                }
            }else if(type.equalsIgnoreCase("Survey")){
                try {
                    AppConstants.addNestedChildFragment(getParentFragmentManager(),
                            R.id.frameGuestUserHomeContainer,
                            GuestUserTakeContestFragment.getInstance("Survey", new Gson().toJson(surveyList.get(id))),
                            "FRAGMENT_TAKE_CONTEST",
                            "FRAGMENT_TAKE_CONTEST");
                } catch (Exception exception) {
                    MyLog.showLogE("error", exception.getMessage());
                }
            }
        }
    }

    /**
     * Sends the guest audience and the given type as request parameters. On HTTP 200 with a
     * non-null list, the matching field is replaced, the title is shown and a new adapter wired to
     * onButtonClick is set. Unlike the other fetch methods, other status codes are ignored, and
     * being offline shows no toast.
     */
    private void getContestDetails(String type) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("audience", "ROLE_GUEST");
                paramMap.put("type", type);

                Call<com.ralsazo.oua.models.Response> call = retrofitInterface.showContestAndSurvey(paramMap);
                call.enqueue(new Callback<Response>() {
                    @Override
                    public void onResponse(Call<Response> call, retrofit2.Response<Response> response) {
                        switch (response.code()) {
                            case HttpURLConnection.HTTP_OK:
                                Response body = response.body();

                                if (body != null) {
                                    if (body.getDetailsTypes() != null) {
                                        if(type.equalsIgnoreCase("Contest")){
                                            contestList = new ArrayList<>();
                                            contestList = body.getDetailsTypes();

                                            // An empty or null list leaves the title hidden and
                                            // the RecyclerView without an adapter.
                                            if (contestList != null && contestList.size() > 0) {

                                                activity.runOnUiThread(() -> {
                                                    //show your title
                                                    txt_contest.setVisibility(View.VISIBLE);

                                                    // The adapter is given the type string and the
                                                    // onButtonClick method reference, so its taps come
                                                    // back as code 202 handled in onButtonClick.
                                                    viewContestAdapter = new ViewContestAdapter(activity, contestList, type, GuestUserHomeFragment.this::onButtonClick);
                                                    recycler_viewContest.setAdapter(viewContestAdapter);

                                                });
                                            }
                                        }else if(type.equalsIgnoreCase("Survey")){
                                            surveyList = new ArrayList<>();
                                            surveyList = body.getDetailsTypes();

                                            if (surveyList != null && surveyList.size() > 0) {
                                                activity.runOnUiThread(() -> {
                                                    //show your title
                                                    txt_survey.setVisibility(View.VISIBLE);

                                                    // Survey items use the same adapter class as
                                                    // contests; only the list, the type string and the
                                                    // target RecyclerView differ.
                                                    viewSurveyAdapter = new ViewContestAdapter(activity, surveyList, type, GuestUserHomeFragment.this::onButtonClick);
                                                    recycler_viewSurvey.setAdapter(viewSurveyAdapter);

                                                });
                                            }
                                        }
                                    }
                                }
                                break;

                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<Response> call, Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });

            }
        } catch (Exception exception) {
            MyLog.showLogE("error", exception.getMessage());
        }
    }

    /**
     * Starts FirebaseEventLogService with the given text under the "logMessage" extra. If
     * startService throws, for example when a background service start is not allowed on newer
     * Android versions, the error is only logged and the caller goes on.
     */
    private void AnalyticsLog(String buttonClicked){
        try{
            Intent intent = new Intent(activity, FirebaseEventLogService.class);
            intent.putExtra("logMessage", buttonClicked);
            activity.startService(intent);
        }catch (Exception exception){
            MyLog.showLogE("error", exception.getMessage());
        }

    }
}
