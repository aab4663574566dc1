/*
 * Shows one influencer's profile screen inside a host activity: profile details, a strip of
 * transactions, a fixed strip of training placeholders, a stacked bar chart of lifted quantities
 * and up to three gallery previews. onAttach stores the host, onCreateView inflates the layout,
 * and initialize binds every view. When an id argument is present and a connection is up,
 * initialize starts the profile and gallery requests and checks the one-year radio button, which
 * starts the chart request through onCheckedChanged. Each Retrofit callback writes into the shared
 * view fields, and resetFields swaps sections between filled and "not available" states by mode
 * number. The fetched profile stays in a field, so onResume and the gallery click can reuse it
 * without another request.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ImageRecyclerViewAdapter;
import com.ralsazo.oua.adapters.ProfileTransactionAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.AxesValue;
import com.ralsazo.oua.models.Image;
import com.ralsazo.oua.models.Profile;
import com.ralsazo.oua.models.ResGalleryModel;
import com.ralsazo.oua.models.ResModel;
import com.ralsazo.oua.models.StackedChartResponse;
import com.ralsazo.oua.models.TransactionDetails;
import com.ralsazo.oua.models.YAxes;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AESEncryption;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Fragment that is its own click listener for the gallery link and its own listener for the chart
 * period radio group, so onClick and onCheckedChanged below both dispatch on view ids.
 */
public class InfluencerProfileFragment extends Fragment implements View.OnClickListener, RadioGroupPlus.OnCheckedChangeListener {
    private View rootView;
    /**
     * Log tag built from the class name, used by onAttach.
     */
    private static final String TAGG =InfluencerProfileFragment.class.getName();
    private RecyclerView recyclerView_influencer_training_attended;
    private AppSharedPreferences preferences;
    private RadioGroupPlus radGrpInfluencerLifting;
    private BarChart chart_influencer_lifting_record;
    private TextView textView_no_data, tvInfluencerLiftingNoDataAvailable;
    /**
     * Null until getProfileData gets a 200 response with a body; setProfileData does nothing while
     * it is null.
     */
    private Profile profile;
    private TextView textView_influencer_name_value, textView_influencer_contact_value, textView_influencer_clp_value, textView_influencer_joined_on_value, textView_influencer_lifted_on_value,
            textView_retailer_address_value, textView_influencer_category_value, textView_last_lifted_value, textView_quantity_lifted_value, textView_mt;
    private RecyclerView recyclerView_influencer_profile_transactions;
    /**
     * Backing list handed to transactionAdapter; setProfileData clears and refills this same
     * instance so the adapter keeps seeing it.
     */
    private List<TransactionDetails> transactionDetailsList;
    private ProfileTransactionAdapter transactionAdapter;
    /**
     * Host activity used for resources, toolbar views, loaders and Glide; onAttach sets it only
     * for the two supported host types, and initialize needs it to be set.
     */
    private AppCompatActivity activity;

    /****** For GALLERY *******/
    private ImageView imgG1, imgG2, imgG3, imageView_influencer_profile;
    private TextView txtName1, txtName2, txtName3, txtDis1, txtDis2, txtDis3;
    private RelativeLayout layoutG1, layoutG2, layoutG3;
    private RelativeLayout relativeLayout_influencer_profile_gallery;
    private TextView textView_gallery, chartSideHeaderInfluencer;
    /**
     * Profile id taken from the arguments and sent as the profile id in each chart request; stays
     * empty when no argument was given.
     */
    private String selectedProfileClpId = "";

    private boolean isGallery = false;
    /**
     * Latest gallery items from loadGallery, serialised to JSON when the gallery screen is opened.
     */
    private ArrayList<ResGalleryModel> galleryList = new ArrayList<>();


    /**
     * Casts the attached activity to whichever of the two supported hosts it is, so the
     * toolbar-title calls later can pick the right type.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity)
            activity = (ContainerActivity) getActivity();
        else if (context instanceof MarketingUserContainerActivity)
            activity = (MarketingUserContainerActivity) getActivity();

        MyLog.showLogE(TAGG, "onAttach");
    }


    /**
     * Builds the fragment with the profile id stored under "availableData", the key initialize
     * reads back.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new InfluencerProfileFragment();
        Bundle arguments = new Bundle();
        arguments.putString("availableData", availableData);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_influencer_profile, container, false);
        // Must run after rootView is assigned, because initialize looks up every view inside it.
        initialize(getArguments());
        return rootView;
    }


    /**
     * Configures the host toolbar, binds views and adapters, and then either starts the three
     * requests or falls back to resetFields(0) when there is no argument or no connection.
     */
    private void initialize(Bundle arguments) {
        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_influncer_profile));
        // Entering the screen shows the toolbar back arrow, hides the notification badge and lifts
        // the toolbar card; the click handler below undoes all three before leaving.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        ((CardView) activity.findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
        // Back arrow restores the marketing title and the plain toolbar before calling
        // onBackPressed, so the previous screen does not inherit this profile's toolbar state.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity instanceof ContainerActivity) {
                    ((ContainerActivity) activity).setToolbarTitle(getResources().getString(R.string.role_marketing));
                } else if (activity instanceof MarketingUserContainerActivity) {
                    ((MarketingUserContainerActivity) activity).setToolbarTitle(getResources().getString(R.string.role_marketing));
                }
                activity.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                ((CardView) activity.findViewById(R.id.inclToolbarHolder)).setCardElevation(0);
                activity.onBackPressed();
            }
        });
        // Created before the transaction adapter at the adapter setup below, since the adapter is
        // constructed with this list.
        transactionDetailsList = new ArrayList<>();
        textView_influencer_name_value = (TextView) rootView.findViewById(R.id.textView_influencer_name_value);
        textView_influencer_contact_value = (TextView) rootView.findViewById(R.id.textView_influencer_contact_value);
        textView_influencer_clp_value = (TextView) rootView.findViewById(R.id.textView_influencer_clp_value);
        textView_influencer_joined_on_value = (TextView) rootView.findViewById(R.id.textView_influencer_joined_on_value);
        textView_influencer_lifted_on_value = (TextView) rootView.findViewById(R.id.textView_influencer_lifted_on_value);
        textView_retailer_address_value = (TextView) rootView.findViewById(R.id.textView_retailer_address_value);
        textView_influencer_category_value = (TextView) rootView.findViewById(R.id.textView_influencer_category_value);
        textView_last_lifted_value = (TextView) rootView.findViewById(R.id.textView_last_lifted_value);
        textView_quantity_lifted_value = (TextView) rootView.findViewById(R.id.textView_quantity_lifted_value);
        textView_mt = (TextView) rootView.findViewById(R.id.textView_mt);
        // The quantity unit label is set to "bags" from resources regardless of profile data.
        textView_mt.setText(activity.getResources().getString(R.string.label_bags));

        chartSideHeaderInfluencer = rootView.findViewById(R.id.chartSideHeaderInfluencer);


        // Five placeholder banners fill the training strip; it is not fed from any response.
        List<Image> trainingList = new ArrayList<>();
        trainingList.add(new Image(R.drawable.banner_placeholder));
        trainingList.add(new Image(R.drawable.banner_placeholder));
        trainingList.add(new Image(R.drawable.banner_placeholder));
        trainingList.add(new Image(R.drawable.banner_placeholder));
        trainingList.add(new Image(R.drawable.banner_placeholder));

        recyclerView_influencer_training_attended = (RecyclerView) rootView.findViewById(R.id.recyclerView_influencer_training_attended);
        textView_no_data = (TextView) rootView.findViewById(R.id.textView_no_data);
        // Horizontal, non-reversed layout, so the training items scroll sideways.
        RecyclerView.LayoutManager influencerTrainingLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_influencer_training_attended.setLayoutManager(influencerTrainingLayoutManager);
        ImageRecyclerViewAdapter imageRecyclerViewAdapter = new ImageRecyclerViewAdapter(getActivity(), trainingList);
        recyclerView_influencer_training_attended.setAdapter(imageRecyclerViewAdapter);


        recyclerView_influencer_profile_transactions = (RecyclerView) rootView.findViewById(R.id.recyclerView_influencer_profile_transactions);
        // The transaction strip also scrolls horizontally, starting empty until setProfileData
        // fills transactionDetailsList.
        RecyclerView.LayoutManager myAwardLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_influencer_profile_transactions.setLayoutManager(myAwardLayoutManager);
        transactionAdapter = new ProfileTransactionAdapter(getActivity(), transactionDetailsList);
        recyclerView_influencer_profile_transactions.setAdapter(transactionAdapter);
        radGrpInfluencerLifting = (RadioGroupPlus) rootView.findViewById(R.id.radGrpInfluencerLifting);

        chart_influencer_lifting_record = (BarChart) rootView.findViewById(R.id.chart_influencer_lifting_record);
        tvInfluencerLiftingNoDataAvailable =  rootView.findViewById(R.id.tvInfluencerLiftingNoDataAvailable);

        // Registered before the radio group is checked further down, so that check reaches
        // onCheckedChanged and triggers the first chart load.
        radGrpInfluencerLifting.setOnCheckedChangeListener(this);

        /****** For GALLERY *******/
        textView_gallery = (TextView) rootView.findViewById(R.id.textView_gallery);
        textView_gallery.setOnClickListener(this);
        relativeLayout_influencer_profile_gallery = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_influencer_profile_gallery);
        // The gallery section and its three slots start hidden; setupGallery reveals them only
        // when 1 to 3 items arrive.
        relativeLayout_influencer_profile_gallery.setVisibility(View.GONE);
        imgG1 = (ImageView) rootView.findViewById(R.id.imgG1);
        imgG2 = (ImageView) rootView.findViewById(R.id.imgG2);
        imgG3 = (ImageView) rootView.findViewById(R.id.imgG3);
        imageView_influencer_profile = (ImageView) rootView.findViewById(R.id.imageView_influencer_profile);
        txtName1 = (TextView) rootView.findViewById(R.id.txtName1);
        txtName2 = (TextView) rootView.findViewById(R.id.txtName2);
        txtName3 = (TextView) rootView.findViewById(R.id.txtName3);
        txtDis1 = (TextView) rootView.findViewById(R.id.txtDis1);
        txtDis2 = (TextView) rootView.findViewById(R.id.txtDis2);
        txtDis3 = (TextView) rootView.findViewById(R.id.txtDis3);
        layoutG1 = (RelativeLayout) rootView.findViewById(R.id.layoutG1);
        layoutG2 = (RelativeLayout) rootView.findViewById(R.id.layoutG2);
        layoutG3 = (RelativeLayout) rootView.findViewById(R.id.layoutG3);
        layoutG1.setVisibility(View.GONE);
        layoutG2.setVisibility(View.GONE);
        layoutG3.setVisibility(View.GONE);
        // On a fresh instance profile is still null, so this call only fills views when this
        // instance already holds a fetched profile.
        setProfileData();

        // Requests run only with an argument, a live connection and a non-null id; a missing
        // argument or no connection shows the "not available" state instead.
        if (arguments != null) {
            String availableData = arguments.getString("availableData");
            if (AppConstants.isConnectionAlive(activity)) {
                if (availableData != null) {
                    getProfileData(availableData);
                    loadGallery(availableData);
                    // Stored before the radio check on the next line, because that check leads to
                    // loadInfluencerTrendingSales, which sends this field as the profile id.
                    selectedProfileClpId = availableData;
                    // Defaults the chart to the one-year range, which requests "12" months.
                    radGrpInfluencerLifting.check(R.id.radOneYearInfluencer);
                }
            } else {
                // Offline on open: profile texts show "not available", the transaction list and
                // chart are hidden.
                resetFields(0);
            }
        } else {
            resetFields(0);
        }


    }


    /**
     * Fetches the profile for the given id and hands it to setProfileData; the loader shown here
     * is dismissed in both callbacks.
     */
    private void getProfileData(String availableData) {

        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitInterface profileDataObj = RetrofitClient.getClient().create(RetrofitInterface.class);
            String usertype = "";
            // Sends "INFLUENCER" as user type for the delivery, marketing and retailer roles and
            // an empty string for every other role.
            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(activity.getResources().getString(R.string.role_marketing)) ||
                    preferences.getUserRole().equalsIgnoreCase("role_ret"))
                usertype = "INFLUENCER";
            else
                usertype = "";


            Map<String, String> map = new HashMap<>();

            // Id and SAP code are sent encrypted; if encryption throws, the exception is only
            // printed and the request still goes out with whatever entries were put before it.
            try {
                map.put("userId", AESEncryption.encryptData(availableData, "<AES_KEY>"));
                map.put("userType", usertype);
                map.put("sapCode", AESEncryption.encryptData(preferences.getSapCode(), "<AES_KEY>"));

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The access token is sent as a Bearer authorization value.
            Call<Profile> call = profileDataObj.getProfileDetails("Bearer " + preferences.getAccessToken(), map);
            call.enqueue(new Callback<Profile>() {
                @Override
                public void onResponse(Call<Profile> call, Response<Profile> response) {
                    AppConstants.dismissLoader(activity);
                    // On a non-200 code the server message, when present, is shown with the code;
                    // the profile fields are left as they are in this case.
                    if (response.code() != 200) {
                        String errorMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null)
                            errorMessage = response.body().getResponseMessage();
                        AppConstants.showError(activity, response.code(), errorMessage);
                    } else {
                        // A 200 with a body replaces the stored profile and refreshes the views; a
                        // 200 with no body switches to the "not available" state.
                        profile = response.body();
                        if (profile != null) {

                            setProfileData();


                        } else {
                            resetFields(0);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Profile> call, Throwable t) {
                    // Network or parsing failure: loader dismissed and profile fields reset to
                    // "not available".
                    t.printStackTrace();
                    AppConstants.dismissLoader(activity);
                    resetFields(0);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

    }


    /**
     * Writes every field of the stored profile into its view, using the "not available" string for
     * each null value; returns without touching views when profile is null.
     */
    private void setProfileData() {
        if (profile != null) {
            // The shared custom title keeps the raw name, or an empty string when the name is
            // null.
            AppConstants.CUSTOME_TITLE = profile.getName() != null ? profile.getName() : "";
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).setToolbarTitle(profile.getName() != null ? profile.getName() : activity.getResources().getString(R.string.not_available));
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).setToolbarTitle(profile.getName() != null ? profile.getName() : activity.getResources().getString(R.string.not_available));
            }
            // Tries to show decrypted name and contact; if the name decryption throws, the contact
            // line is skipped too and both keep their previous text.
            try {
                textView_influencer_name_value.setText(profile.getName() != null ? AESEncryption.decryptData(profile.getName(), "<AES_KEY>") : activity.getResources().getString(R.string.not_available));
                textView_influencer_contact_value.setText(profile.getContactNo() != null ? AESEncryption.decryptData(profile.getContactNo(), "<AES_KEY>") : activity.getResources().getString(R.string.not_available));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The name view is then rewritten with the raw name, so after this block it shows the
            // raw name, capitalised below, for example "abc" becoming "Abc"; the contact keeps the
            // decrypted value.
            textView_influencer_name_value.setText(profile.getName() != null ? profile.getName() : activity.getResources().getString(R.string.not_available));
            // Capitalise the first letter when a name is present
            if (profile.getName() != null && !profile.getName().isEmpty())
                textView_influencer_name_value.setText(profile.getName().substring(0, 1).toUpperCase() + profile.getName().substring(1));
            textView_influencer_clp_value.setText(profile.getClpId() != null ? profile.getClpId() : activity.getResources().getString(R.string.not_available));
            // Joined date is reformatted by the shared helper into "dd MMMM, yyyy".
            textView_influencer_joined_on_value.setText(profile.getJoinedDate() != null ? AppConstants.getCurrentDateInSpecificFormat("dd MMMM, yyyy", profile.getJoinedDate()) : activity.getResources().getString(R.string.not_available));
            textView_retailer_address_value.setText(profile.getAddress() != null ? profile.getAddress() : activity.getResources().getString(R.string.not_available));
            textView_influencer_category_value.setText(profile.getUserType() != null ? profile.getUserType() : activity.getResources().getString(R.string.not_available));

            // The last lifted date feeds two views; each checks both the performance details and
            // the date for null before formatting.
            textView_influencer_lifted_on_value.setText(profile.getPerformanceDetails() != null && profile.getPerformanceDetails().getLastLiftedDate() != null ? AppConstants.getCurrentDateInSpecificFormat("dd MMMM, yyyy", profile.getPerformanceDetails().getLastLiftedDate()) : activity.getResources().getString(R.string.not_available));
            textView_last_lifted_value.setText(profile.getPerformanceDetails() != null && profile.getPerformanceDetails().getLastLiftedDate() != null ? AppConstants.getCurrentDateInSpecificFormat("dd MMMM, yyyy", profile.getPerformanceDetails().getLastLiftedDate()) : activity.getResources().getString(R.string.not_available));
            // Lifted quantity arrives as a string, is parsed as a Double, formatted by
            // getFormattedQty and turned back into text.
            textView_quantity_lifted_value.setText(profile.getPerformanceDetails() != null && profile.getPerformanceDetails().getLiftedQuantity() != null ? String.valueOf(AppConstants.getFormattedQty(Double.valueOf(profile.getPerformanceDetails().getLiftedQuantity()))) : activity.getResources().getString(R.string.not_available));

            // A null or empty transaction list hides the strip and shows the no-data label; a
            // non-empty one shows the strip and hides the label.
            if (profile.getTransactionDetailsList() != null) {
                if (!profile.getTransactionDetailsList().isEmpty()) {
                    recyclerView_influencer_profile_transactions.setVisibility(View.VISIBLE);
                    textView_no_data.setVisibility(View.GONE);
                    // Cleared and refilled in place rather than replaced, so the adapter's
                    // reference stays valid before notifyDataSetChanged.
                    transactionDetailsList.clear();
                    transactionDetailsList.addAll(profile.getTransactionDetailsList());
                    transactionAdapter.notifyDataSetChanged();
                } else {
                    recyclerView_influencer_profile_transactions.setVisibility(View.GONE);
                    textView_no_data.setVisibility(View.VISIBLE);
                }
            } else {
                recyclerView_influencer_profile_transactions.setVisibility(View.GONE);
                textView_no_data.setVisibility(View.VISIBLE);
            }
            // The photo loads only when a URL is present; the user placeholder shows while loading
            // and on error, and DiskCacheStrategy.ALL caches both source and resized images.
            if (profile.getUserSnap() != null) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.icon_user_placeholder);
                requestOptions.error(R.drawable.icon_user_placeholder);
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(activity)
                        .load(profile.getUserSnap())
                        .apply(requestOptions)
                        .into(imageView_influencer_profile);
            }
        }
    }

    /**
     * Reapplies the stored profile on each resume, which also puts the profile name back into the
     * toolbar title after returning from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        setProfileData();

    }


    /**
     * Only the gallery link is handled; other ids fall through without action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_gallery:
                // The gallery screen receives the items as a JSON string, or an empty string when
                // none were loaded.
                String galleryArgument = galleryList != null && galleryList.size() > 0 ? new Gson().toJson(galleryList) : "";
                // Uses the parent's fragment manager so the gallery screen is added into the same
                // dashboard container, under the tag "FRAGMENT_GALLERY".
                FragmentManager fragmentManager = getParentFragmentManager();
                new GalleryFragment();
                // The gallery screen takes the profile name, or the not-available label when the
                // profile or its name is null.
                AppConstants.addNestedChildFragment(fragmentManager, R.id.frameDashboardContainer, GalleryFragment.getInstance(profile != null && profile.getName() != null ? profile.getName() : activity.getResources().getString(R.string.not_available), galleryArgument),
                        "FRAGMENT_GALLERY", "FRAGMENT_GALLERY");


                break;
        }

    }

    /**
     * Maps the checked radio to a month range, "1" for one month and "12" for one year; without a
     * connection the chart is hidden and the no-data label shown.
     */
    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        switch (checkedId) {
            case R.id.radOneMonthInfluencer:
                if (AppConstants.isConnectionAlive(activity))
                    loadInfluencerTrendingSales("1");
                else
                    resetFields(10);
                break;

            case R.id.radOneYearInfluencer:
                if (AppConstants.isConnectionAlive(activity))
                    loadInfluencerTrendingSales("12");
                else
                    resetFields(10);
                break;
        }

    }

    /**
     * Requests stacked lifting data for the stored profile id over the given month range; no
     * loader is shown for this request.
     */
    private void loadInfluencerTrendingSales(String monthRange) {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface trackLiftingObj = RetrofitClient.getClient().create(RetrofitInterface.class);
            String role = "";
            // Role is "INFLUENCER" for the delivery, BPD, marketing and retailer roles, otherwise
            // empty; this list also includes the BPD role, which getProfileData does not.
            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)) ||
                    preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_marketing)) ||
                    preferences.getUserRole().equalsIgnoreCase("role_ret"))
                role = "INFLUENCER";
            else
                role = "";

            // Arguments go as token, role, plain SAP code, profile id and month range; unlike the
            // profile request, nothing here is encrypted.
            trackLiftingObj.fetchInfluencerSalesTrends("Bearer " + preferences.getAccessToken(), role, preferences.getSapCode(), selectedProfileClpId, monthRange)
                    .enqueue(new Callback<StackedChartResponse>() {
                        @Override
                        public void onResponse(Call<StackedChartResponse> call, Response<StackedChartResponse> response) {

                            // A non-200 reply shows the server error and hides the chart with mode
                            // 10.
                            if (response.code() != 200) {
                                String errorMessage = null;
                                if (response.body() != null && response.body().getResponseMessage() != null)
                                    errorMessage = response.body().getResponseMessage();
                                AppConstants.showError(activity, response.code(), errorMessage);
                                resetFields(10);
                            } else {
                                StackedChartResponse model = response.body();
                                if (model != null) {
                                    // Mode 9 reveals the chart before it is filled, so
                                    // refreshInfluencerTrendingSale can still switch to mode 10
                                    // when there is nothing to draw.
                                    resetFields(9);
                                    refreshInfluencerTrendingSale(model);
                                } else {
                                    resetFields(10);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<StackedChartResponse> call, Throwable t) {
                            // Failure also ends in mode 10, so the chart never stays visible with
                            // stale data after a failed reload.
                            t.printStackTrace();
                            resetFields(10);
                        }
                    });


        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Turns the response into one stacked bar per x label plus an invisible zero bar beside it,
     * then styles axes and a custom legend; any exception or an empty response ends in mode 10.
     */
    private void refreshInfluencerTrendingSale(StackedChartResponse model) {

        try {
            ArrayList<String> labels = new ArrayList<>();
            List<BarEntry> yVals1 = new ArrayList<>();
            List<BarEntry> yVals2 = new ArrayList<>();
            // Becomes true only if at least one x point carries at least one y value; points with
            // empty y lists still add a label and an empty bar.
            boolean ifExist = false;
            List<AxesValue> list = model.getList();
            for (int i = 0; i < list.size(); i++) {
                // Each point's y quantities become one stacked entry, for example grades with
                // quantities 5 and 3 at index 0 give BarEntry(0, [5, 3]).
                float arr[] = new float[list.get(i).getY().size()];
                for (int x = 0; x < list.get(i).getY().size(); x++) {

                    arr[x] = list.get(i).getY().get(x).getQty();
                    ifExist = true;
                }
                labels.add(list.get(i).getX());
                yVals1.add(new BarEntry(i, arr));
                // Companion entries with two zero segments give groupBars a second data set to
                // pair each real bar with.
                yVals2.add(new BarEntry(i, new float[]{0f, 0f}));
            }

            if (ifExist) {
                // Colours come from the first point's y list: segment i gets entry i of
                // colr_graph_y_axis; more grades than that array holds throws and the catch below
                // falls back to mode 10.
                AxesValue xAxisData = model.getList().get(0);


                int numOfColor = xAxisData.getY().size();

                int colorsArrA[] = new int[numOfColor];
                int colorsArr[] = activity.getResources().getIntArray(R.array.colr_graph_y_axis);
                for (int i = 0; i < xAxisData.getY().size(); i++) {
                    colorsArrA[i] = colorsArr[i];
                }

                BarDataSet set1;
                set1 = new BarDataSet(yVals1, "");
                set1.setColors(colorsArrA);
                // Data set labels are not displayed, because the legend is replaced by custom
                // entries further down.
                set1.setLabel("2016");
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                BarDataSet set2 = new BarDataSet(yVals2, "");
                set2.setLabel("2017");
                // Transparent colours keep the zero-height companion bars invisible.
                set2.setColors(new int[]{Color.TRANSPARENT, Color.TRANSPARENT});
                set2.setDrawIcons(false);
                set2.setDrawValues(false);

                BarData data = new BarData(set1, set2);
                chart_influencer_lifting_record.getDescription().setEnabled(false);
                chart_influencer_lifting_record.getDescription().setTextSize(0f);
                data.setValueFormatter(new LargeValueFormatter());
                chart_influencer_lifting_record.setData(data);
                // Bar width must be set before groupBars, which uses it to space the bars.
                chart_influencer_lifting_record.getBarData().setBarWidth(0.15f);


                // Minimum of -0.40 leaves room before the first group; the maximum equals the
                // label count, one x unit per group.
                chart_influencer_lifting_record.getXAxis().setAxisMinimum(-0.40f);
                chart_influencer_lifting_record.getXAxis().setAxisMaximum(labels.size());
                // Group width is groupSpace plus two times (barWidth plus barSpace): 0.56 + 2 ×
                // (0.15 + 0.07) = 1.0, so each pair fills exactly one x unit and lines up with its
                // index label.
                chart_influencer_lifting_record.groupBars(0, 0.56f, 0.07f);
                chart_influencer_lifting_record.getData().setHighlightEnabled(false);
                // Negative top and bottom extra offsets pull the plot closer to the chart edges.
                chart_influencer_lifting_record.setExtraOffsets(0, -25, 0, -15);
                chart_influencer_lifting_record.invalidate();

                // legend
                Legend legend = chart_influencer_lifting_record.getLegend();
                legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                legend.setDrawInside(false);
                legend.setWordWrapEnabled(true);

                List<LegendEntry> legendEntryList = new ArrayList<>();

                // Legend entries reuse the first point's grade names with the same colours as the
                // stack segments, so legend and bars match by position.
                AxesValue xAxisDatal = model.getList().get(0);

                for (int i = 0; i < xAxisDatal.getY().size(); i++) {
                    legendEntryList.add(new LegendEntry(xAxisDatal.getY().get(i).getGrade(),
                            Legend.LegendForm.CIRCLE, 8f, 8f, null, colorsArrA[i]));
                }

                legend.setYOffset(1f);
                legend.setXOffset(1f);
                legend.setTextSize(9f);
                legend.setXEntrySpace(5f);
                legend.setCustom(legendEntryList);
                XAxis xAxis1 = chart_influencer_lifting_record.getXAxis();
                xAxis1.setGranularity(1f);
                xAxis1.setGranularityEnabled(true);
                // Centred labels sit under the middle of each one-unit group rather than at its
                // left edge.
                xAxis1.setCenterAxisLabels(true);
                xAxis1.setDrawGridLines(false);
                xAxis1.setTextSize(9f);
                xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
                // Index formatter maps x position i to labels[i], the x value of the i-th point.
                xAxis1.setValueFormatter(new IndexAxisValueFormatter(labels));
                xAxis1.setYOffset(10f);
                xAxis1.setLabelCount(list.size());
                // The axis maximum field is also written directly, matching the label count set
                // above.
                xAxis1.mAxisMaximum = list.size();
                xAxis1.setCenterAxisLabels(true);
                xAxis1.setAvoidFirstLastClipping(true);
                xAxis1.setXOffset(10);
                // Labels are rotated -90 degrees so long x values fit under narrow groups.
                xAxis1.setLabelRotationAngle(-90);
                // Visible range is fixed at the larger of the label count and 12, for example 6
                // labels show 12 units and 20 labels show all 20.
                chart_influencer_lifting_record.setVisibleXRangeMaximum(labels.size() > 12 ? labels.size() : 12);
                chart_influencer_lifting_record.setVisibleXRangeMinimum(labels.size() > 12 ? labels.size() : 12);
                chart_influencer_lifting_record.setDragEnabled(true);

                chart_influencer_lifting_record.getAxisRight().setEnabled(false);
                chart_influencer_lifting_record.setScaleEnabled(true);
                YAxis leftAxis = chart_influencer_lifting_record.getAxisLeft();
                // Left axis labels are shown with one decimal digit, starting from zero.
                leftAxis.setValueFormatter(new DefaultAxisValueFormatter(1));
                leftAxis.setDrawGridLines(false);
                leftAxis.setAxisMinimum(0.0f);
                leftAxis.setXOffset(10);
                leftAxis.setYOffset(0);

                // The same data object is set again after all axis changes.
                chart_influencer_lifting_record.setData(data);
            } else {
                resetFields(10);
            }

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            resetFields(10);
        }
    }

    /**
     * Mode 0 marks profile texts "not available", hides the transaction strip and chart; mode 9
     * shows the chart with its "bags" header; mode 10 hides the chart and shows its no-data label;
     * other values change nothing.
     */
    public void resetFields(int mode) {
        switch (mode) {
            // Mode 0 leaves the joined-on and last-lifted date views unchanged.
            case 0:
                textView_influencer_name_value.setText(activity.getResources().getString(R.string.not_available));
                textView_influencer_contact_value.setText(activity.getResources().getString(R.string.not_available));
                textView_influencer_clp_value.setText(activity.getResources().getString(R.string.not_available));
                textView_retailer_address_value.setText(activity.getResources().getString(R.string.not_available));
                textView_influencer_category_value.setText(activity.getResources().getString(R.string.not_available));
                textView_influencer_lifted_on_value.setText(activity.getResources().getString(R.string.not_available));
                textView_quantity_lifted_value.setText(activity.getResources().getString(R.string.not_available));
                recyclerView_influencer_profile_transactions.setVisibility(View.GONE);
                textView_no_data.setVisibility(View.VISIBLE);
                tvInfluencerLiftingNoDataAvailable.setVisibility(View.VISIBLE);
                chart_influencer_lifting_record.setVisibility(View.GONE);
                chartSideHeaderInfluencer.setVisibility(View.GONE);
                break;
            case 9:
                tvInfluencerLiftingNoDataAvailable.setVisibility(View.GONE);
                chart_influencer_lifting_record.setVisibility(View.VISIBLE);
                chartSideHeaderInfluencer.setVisibility(View.VISIBLE);
                chartSideHeaderInfluencer.setText(activity.getResources().getString(R.string.label_bags));
                break;
            case 10:
                tvInfluencerLiftingNoDataAvailable.setVisibility(View.VISIBLE);
                chart_influencer_lifting_record.setVisibility(View.GONE);
                chartSideHeaderInfluencer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * CHART METHODS
     **/
    public void loadLiftingRecord() {
        try {
            ArrayList<String> labels = new ArrayList<>();
            labels.add("Jan");
            labels.add("Feb");
            labels.add("Mar");
            labels.add("Apr");
            labels.add("May");
            labels.add("June");
            labels.add("Jul");
            labels.add("Aug");
            labels.add("Sep");
            labels.add("Oct");
            labels.add("Nov");
            labels.add("Dec");

            List<BarEntry> yVals1 = new ArrayList<>();
            List<BarEntry> yVals2 = new ArrayList<>();

            // Sample entries use x values 1 to 12; groupBars later lays out the groups from x 0 by
            // entry order.
            yVals1.add(new BarEntry(1, new float[]{9f, 3f}));
            yVals2.add(new BarEntry(1, new float[]{1f, 1f}));
            yVals1.add(new BarEntry(2, new float[]{3f, 3f}));
            yVals2.add(new BarEntry(2, new float[]{1f, 1f}));
            yVals1.add(new BarEntry(3, new float[]{3f, 3f}));
            yVals2.add(new BarEntry(3, new float[]{1f, 1f}));
            yVals1.add(new BarEntry(4, new float[]{3f, 3f}));
            yVals2.add(new BarEntry(4, new float[]{1f, 1f}));
            yVals1.add(new BarEntry(5, new float[]{9f, 3f}));
            yVals2.add(new BarEntry(5, new float[]{1f, 1f}));
            yVals1.add(new BarEntry(6, new float[]{11f, 1f}));
            yVals2.add(new BarEntry(6, new float[]{1f, 1f}));
            yVals1.add(new BarEntry(7, new float[]{11f, 7f}));
            yVals2.add(new BarEntry(7, new float[]{1f, 1f}));
            yVals1.add(new BarEntry(8, new float[]{11f, 9f}));
            yVals2.add(new BarEntry(8, new float[]{1f, 1f}));
            yVals1.add(new BarEntry(9, new float[]{11f, 13f}));
            yVals2.add(new BarEntry(9, new float[]{1f, 1f}));
            yVals1.add(new BarEntry(10, new float[]{11f, 2f}));
            yVals2.add(new BarEntry(10, new float[]{1f, 1f}));
            yVals1.add(new BarEntry(11, new float[]{11f, 6f}));
            yVals2.add(new BarEntry(11, new float[]{1f, 1f}));
            yVals1.add(new BarEntry(12, new float[]{11f, 2f}));
            yVals2.add(new BarEntry(12, new float[]{1f, 1f}));

            int colorsArrA[] = new int[]{
                    getResources().getColor(R.color.ppc_bar_chart_color), getResources().getColor(R.color.premium_bar_chart_color)
            };
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "");


            set1.setColors(colorsArrA);
            set1.setLabel("2016");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);


            BarDataSet set2 = new BarDataSet(yVals2, "");
            set2.setLabel("2017");
            set2.setColors(new int[]{Color.WHITE, Color.WHITE});
            set2.setDrawIcons(false);
            set2.setDrawValues(false);


            BarData data = new BarData(set1, set2);
            chart_influencer_lifting_record.getDescription().setEnabled(false);
            chart_influencer_lifting_record.getDescription().setTextSize(0f);
            data.setValueFormatter(new LargeValueFormatter());
            chart_influencer_lifting_record.setData(data);
            chart_influencer_lifting_record.getBarData().setBarWidth(0.15f);
            chart_influencer_lifting_record.getXAxis().setAxisMinimum(0);
            chart_influencer_lifting_record.getXAxis().setAxisMaximum(12);
            // Same spacing as the live chart: 0.56 + 2 × (0.15 + 0.07) = 1.0 unit per group, so
            // twelve groups fill the 0 to 12 axis.
            chart_influencer_lifting_record.groupBars(0, 0.56f, 0.07f);
            chart_influencer_lifting_record.getData().setHighlightEnabled(false);
            chart_influencer_lifting_record.invalidate();

            // legend
            Legend legend = chart_influencer_lifting_record.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);

            List<LegendEntry> legendEntryList = new ArrayList<>();
            legendEntryList.add(new LegendEntry("PPC",
                    Legend.LegendForm.CIRCLE, 8f, 8f, null, getResources().getColor(R.color.ppc_bar_chart_color)
            ));
            legendEntryList.add(new LegendEntry("PREMIUM",
                    Legend.LegendForm.CIRCLE, 8f, 8f, null, getResources().getColor(R.color.premium_bar_chart_color)));

            // Custom legend shows just the two colour names instead of the data set labels.
            legend.setCustom(legendEntryList);
            legend.setYOffset(2f);
            legend.setXOffset(2f);
            legend.setYEntrySpace(0f);
            legend.setTextSize(5f);
            XAxis xAxis = chart_influencer_lifting_record.getXAxis();
            xAxis.setGranularity(1f);
            xAxis.setGranularityEnabled(true);
            xAxis.setCenterAxisLabels(true);
            xAxis.setDrawGridLines(false);
            xAxis.setTextSize(9f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
            xAxis.setLabelCount(12);
            xAxis.mAxisMaximum = 12f;
            xAxis.setCenterAxisLabels(true);
            xAxis.setAvoidFirstLastClipping(true);
            // Space of 4 is added before the first and after the last group on the x axis.
            xAxis.setSpaceMin(4);
            xAxis.setSpaceMax(4);
            chart_influencer_lifting_record.setVisibleXRangeMaximum(12);
            chart_influencer_lifting_record.setVisibleXRangeMinimum(12);
            chart_influencer_lifting_record.setDragEnabled(true);
            chart_influencer_lifting_record.getAxisRight().setEnabled(false);
            chart_influencer_lifting_record.setScaleEnabled(true);
            YAxis leftAxis = chart_influencer_lifting_record.getAxisLeft();
            leftAxis.setValueFormatter(new LargeValueFormatter());
            leftAxis.setDrawGridLines(false);
            leftAxis.setSpaceTop(1f);
            leftAxis.setAxisMinimum(0.0f);
            chart_influencer_lifting_record.setData(data);
            // Allows zooming between 1 and 12 visible units after the fixed 12-unit range set
            // above.
            chart_influencer_lifting_record.setVisibleXRange(1, 12);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /****
     * GALLERY INFO METHODS
     ****/
    private void loadGallery(String id) {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface getGalleryDataObj = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<ResModel> call = getGalleryDataObj.getUserGallery("Bearer " + preferences.getAccessToken(), id);
            call.enqueue(new Callback<ResModel>() {
                @Override
                public void onResponse(Call<ResModel> call, Response<ResModel> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            setupGallery(response.body().getList());
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResModel> call, Throwable t) {
                    t.printStackTrace();
                    // On failure the shared loader is dismissed and the gallery stays as it was.
                    AppConstants.dismissLoader(activity);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }


    /**
     * Stores the list and fills one, two or three preview slots to match its size; the list must
     * be non-null, and sizes 0 or above 3 match no case, so no slot is changed.
     */
    private void setupGallery(ArrayList<ResGalleryModel> list) {
        galleryList = list;
        switch (galleryList.size()) {
            case 1:
                layoutG1.setVisibility(View.VISIBLE);
                layoutG2.setVisibility(View.GONE);
                layoutG3.setVisibility(View.GONE);
                relativeLayout_influencer_profile_gallery.setVisibility(View.VISIBLE);
                // Title, location and image are each applied only when non-null, so a slot can
                // keep text from an earlier call.
                if (galleryList.get(0).getTitle() != null)
                    txtName1.setText(galleryList.get(0).getTitle());
                if (galleryList.get(0).getLocation() != null)
                    txtDis1.setText(galleryList.get(0).getLocation());
                if (galleryList.get(0).getImagePath() != null)
                    Glide.with(activity).load(galleryList.get(0).getImagePath()).into(imgG1);
                break;
            case 2:
                layoutG1.setVisibility(View.VISIBLE);
                layoutG2.setVisibility(View.VISIBLE);
                layoutG3.setVisibility(View.GONE);
                relativeLayout_influencer_profile_gallery.setVisibility(View.VISIBLE);
                if (galleryList.get(0).getTitle() != null)
                    txtName1.setText(galleryList.get(0).getTitle());
                if (galleryList.get(1).getTitle() != null)
                    txtName2.setText(galleryList.get(1).getTitle());


                if (galleryList.get(0).getLocation() != null)
                    txtDis1.setText(galleryList.get(0).getLocation());
                if (galleryList.get(1).getLocation() != null)
                    txtDis2.setText(galleryList.get(1).getLocation());


                if (galleryList.get(0).getImagePath() != null)
                    Glide.with(activity).load(galleryList.get(0).getImagePath()).into(imgG1);
                if (galleryList.get(1).getImagePath() != null)
                    Glide.with(activity).load(galleryList.get(1).getImagePath()).into(imgG2);
                break;
            case 3:
                layoutG1.setVisibility(View.VISIBLE);
                layoutG2.setVisibility(View.VISIBLE);
                layoutG3.setVisibility(View.VISIBLE);
                relativeLayout_influencer_profile_gallery.setVisibility(View.VISIBLE);
                if (galleryList.get(0).getTitle() != null)
                    txtName1.setText(galleryList.get(0).getTitle());
                if (galleryList.get(1).getTitle() != null)
                    txtName2.setText(galleryList.get(1).getTitle());
                if (galleryList.get(2).getTitle() != null)
                    txtName3.setText(galleryList.get(2).getTitle());
                if (galleryList.get(0).getLocation() != null)
                    txtDis1.setText(galleryList.get(0).getLocation());
                if (galleryList.get(1).getLocation() != null)
                    txtDis2.setText(galleryList.get(1).getLocation());
                if (galleryList.get(2).getLocation() != null)
                    txtDis3.setText(galleryList.get(2).getLocation());


                if (galleryList.get(0).getImagePath() != null)
                    Glide.with(activity).load(galleryList.get(0).getImagePath()).into(imgG1);
                if (galleryList.get(1).getImagePath() != null)
                    Glide.with(activity).load(galleryList.get(1).getImagePath()).into(imgG2);
                if (galleryList.get(2).getImagePath() != null)
                    Glide.with(activity).load(galleryList.get(2).getImagePath()).into(imgG3);
                break;


        }
    }

    /**
     * Starts the event logging service with the screen title in the "logMessage" extra; any
     * exception from starting it is logged and ignored so screen setup continues.
     */
    private void AnalyticsLog(String title) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", title));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
