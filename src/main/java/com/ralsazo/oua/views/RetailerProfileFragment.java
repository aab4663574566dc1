/*
 * Shows one retailer's profile inside a host container activity, fetched over the network. One
 * call fills text fields, a horizontal transaction list and a photo. A second call, made for each
 * selected period, draws a stacked bar chart of sales by grade. onCreateView inflates the layout
 * and hands off to initialize, which binds every view, adjusts the host toolbar and, when online,
 * starts the profile request and checks the twelve-month radio button, whose listener starts the
 * chart request. Both requests complete asynchronously and write into views held in fields, so
 * those fields must be bound before either call is made. resetFields(int) switches the screen
 * between placeholder, chart-hidden and chart-shown states on missing data, failure or no
 * connection.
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
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BannerAdapter;
import com.ralsazo.oua.adapters.ProfileTransactionAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.AxesValue;
import com.ralsazo.oua.models.Image;
import com.ralsazo.oua.models.Profile;
import com.ralsazo.oua.models.StackedChartResponse;
import com.ralsazo.oua.models.TransactionDetails;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AESEncryption;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CarouselEffectTransformer;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

import static com.ralsazo.oua.util.AppConstants.isConnectionAlive;

/**
 * The fragment is its own listener for the period radio group, so onCheckedChanged below receives
 * every selection made in initialize or by the user.
 */
@SuppressWarnings("ALL")
public class RetailerProfileFragment extends Fragment implements RadioGroupPlus.OnCheckedChangeListener {
    /**
     * Hex key handed to AESEncryption: it encrypts the userId and sapCode request parameters and
     * decrypts the company name and primary contact number in the profile response.
     */
    private static final String AES_KEY_HEX = "YOUR_AES_KEY_HEX";
    private View rootView;
    private ImageView imageView_retailer_profile;
    private AppSharedPreferences preferences;
    /**
     * Bound in initialize from rootView; setProfileData and resetFields write into them, so they
     * must be bound before either network callback can arrive.
     */
    private TextView textView_retailer_company_name_value, textView_retailer_name_value, textView_retailer_code_value,
            textView_retailer_primary_contact_value, textView_retailer_alternate_contact_value, textView_retailer_address_value,
            textView_retailer_small_vehicle_value, textView_retailer_medium_vehicle_value, textView_retailer_large_vehicle_value,
            textView_retailer_storage_value, textView_last_lifted_value, textView_quantity_lifted_value, textView_no_data,
            textView_retailer_active_influencer_value, textView_retailer_active_influencer_outof_value, textView_retailer_influencer_lifting_value;
    /**
     * Carousel of banner pages; initialize fills it with three copies of the same placeholder
     * drawable.
     */
    ViewPager viewPager_retailer_profile_outlook;
    private RecyclerView recyclerView_retailer_profile_transactions;
    private ProfileTransactionAdapter profileTransactionAdapter;
    /**
     * The adapter is built on this exact list instance, so setProfileData refreshes it with clear
     * and addAll followed by notifyDataSetChanged; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<TransactionDetails> transactionDetailsList;
    private Profile profile;
    private BarChart chart_retailer_sales_trends;
    private RadioGroupPlus radGrpRetailerSalesTrends;
    private RadioButton radOneMonthRetailer;
    /**
     * Host activity, set in onAttach only when the host is a ContainerActivity or
     * MarketingUserContainerActivity; every method here reads toolbar views, resources and the
     * loader through it.
     */
    private AppCompatActivity activity;
    TextView chartSideHeader, tvSalesTrendNoDataAvailable;
    /**
     * Code taken from the fragment arguments; it is sent encrypted as the profile userId and in
     * plain form as the last argument of the sales trend request, while the code stored in
     * preferences fills the other slot of each call.
     */
    private String sapCode;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    /**
     * Factory that stores the given code under the "availableData" key; initialize reads the same
     * key, so the two strings must stay equal.
     */
    public static Fragment getInstance(String sapCode) {
        RetailerProfileFragment fragment = new RetailerProfileFragment();
        Bundle args = new Bundle();
        args.putString("availableData", sapCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is assigned before initialize runs, because every findViewById call there goes
        // through it.
        rootView = inflater.inflate(R.layout.fragment_retailer_profile, container, false);
        initialize(getArguments());
        return rootView;
    }

    /**
     * Sets up toolbar state, binds views and adapters, then starts loading. The period listener is
     * attached before the one-year button is checked, so that check fires onCheckedChanged and
     * loads the twelve-month chart right after the profile request is queued. With no arguments or
     * no connection, nothing is requested and resetFields(0) fills every field with its
     * placeholder and hides the chart.
     */
    private void initialize(Bundle arguments) {
        preferences = new AppSharedPreferences(getActivity());
        // Sends the screen's event name to FirebaseEventLogService through AnalyticsLog; a failure
        // there is logged and does not stop setup.
        AnalyticsLog(activity.getResources().getString(R.string.log_retailer_myprofile));
        // While this screen is shown the host toolbar gets a back arrow, a hidden notification
        // badge and an elevation of 5; the click handler below puts back the "My Network" title,
        // hidden arrow, visible badge and zero elevation before calling onBackPressed.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        CardView cardViewToolbar = activity.findViewById(R.id.inclToolbarHolder);
        cardViewToolbar.setCardElevation(5);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(v -> {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).setToolbarTitle("My Network");
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).setToolbarTitle("My Network");
            }
            activity.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
            activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
            CardView cardViewToolbar1 = activity.findViewById(R.id.inclToolbarHolder);
            cardViewToolbar1.setCardElevation(0);
            // Toolbar state is restored first because onBackPressed pops this fragment, and the
            // previous screen expects the toolbar as it was.
            activity.onBackPressed();
        });
        // Created empty before the adapter, so the transaction list starts with no items until a
        // profile arrives.
        transactionDetailsList = new ArrayList<>();
        textView_retailer_company_name_value = rootView.findViewById(R.id.textView_retailer_company_name_value);
        textView_retailer_name_value = rootView.findViewById(R.id.textView_retailer_name_value);
        textView_retailer_code_value = rootView.findViewById(R.id.textView_retailer_code_value);
        textView_retailer_primary_contact_value = rootView.findViewById(R.id.textView_retailer_primary_contact_value);
        textView_retailer_alternate_contact_value = rootView.findViewById(R.id.textView_retailer_alternate_contact_value);
        textView_retailer_address_value = rootView.findViewById(R.id.textView_retailer_address_value);
        textView_retailer_small_vehicle_value = rootView.findViewById(R.id.textView_retailer_small_vehicle_value);
        textView_retailer_medium_vehicle_value = rootView.findViewById(R.id.textView_retailer_medium_vehicle_value);
        textView_retailer_large_vehicle_value = rootView.findViewById(R.id.textView_retailer_large_vehicle_value);
        textView_retailer_storage_value = rootView.findViewById(R.id.textView_retailer_storage_value);
        textView_last_lifted_value = rootView.findViewById(R.id.textView_last_lifted_value);
        imageView_retailer_profile = rootView.findViewById(R.id.imageView_retailer_profile);
        textView_quantity_lifted_value = rootView.findViewById(R.id.textView_quantity_lifted_value);
        textView_retailer_active_influencer_value = rootView.findViewById(R.id.textView_retailer_active_influencer_value);
        textView_retailer_active_influencer_outof_value = rootView.findViewById(R.id.textView_retailer_active_influencer_outof_value);
        textView_retailer_influencer_lifting_value = rootView.findViewById(R.id.textView_retailer_influencer_lifting_value);
        recyclerView_retailer_profile_transactions = rootView.findViewById(R.id.recyclerView_retailer_profile_transactions);
        textView_no_data = rootView.findViewById(R.id.textView_no_data);

        // Horizontal layout, so transactions scroll sideways as a single row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_retailer_profile_transactions.setLayoutManager(layoutManager);

        profileTransactionAdapter = new ProfileTransactionAdapter(activity, transactionDetailsList);
        recyclerView_retailer_profile_transactions.setAdapter(profileTransactionAdapter);
        chartSideHeader=rootView.findViewById(R.id.chartSideHeader);
        // Three identical placeholder images feed the banner carousel; nothing later in this class
        // replaces them.
        List<Image> imageList = new ArrayList<>();
        imageList.add(new Image(R.drawable.banner_placeholder));
        imageList.add(new Image(R.drawable.banner_placeholder));
        imageList.add(new Image(R.drawable.banner_placeholder));
        viewPager_retailer_profile_outlook = rootView.findViewById(R.id.viewPager_retailer_profile_outlook);
        // Turning off child clipping lets neighbouring pages draw beyond the current page's
        // bounds, which the carousel transformer relies on to show the previous and next banners
        // at the sides.
        viewPager_retailer_profile_outlook.setClipChildren(false);
        viewPager_retailer_profile_outlook.setPageTransformer(false, new CarouselEffectTransformer(getActivity()));
        BannerAdapter adapter = new BannerAdapter(getActivity(), imageList);
        viewPager_retailer_profile_outlook.setAdapter(adapter);
        chart_retailer_sales_trends = rootView.findViewById(R.id.chart_retailer_sales_trends);
        radGrpRetailerSalesTrends = rootView.findViewById(R.id.radGrpRetailerSalesTrends);
        // Must come before the check call below; otherwise the initial selection would not trigger
        // a chart load.
        radGrpRetailerSalesTrends.setOnCheckedChangeListener(this);
        radOneMonthRetailer = rootView.findViewById(R.id.radOneMonthRetailer);
        // The one-month option is hidden, so only the 3, 6, 9 and 12 month periods can be chosen
        // from the screen, although onCheckedChanged still handles the one-month id.
        radOneMonthRetailer.setVisibility(View.GONE);
        tvSalesTrendNoDataAvailable=rootView.findViewById(R.id.tvSalesTrendNoDataAvailable);
        if (arguments != null) {
            sapCode = arguments.getString("availableData");
            if (isConnectionAlive(activity)) {
                getProfileData(sapCode);
                // Checking the one-year button fires onCheckedChanged, which calls
                // loadRetailerTrendingSales("12").
                radGrpRetailerSalesTrends.check(R.id.radOneYearRetailer);
            } else {
                // Offline: mode 0 puts every profile field in its placeholder state and shows the
                // chart's no-data text.
                resetFields(0);
            }
        } else {
            resetFields(0);
        }
    }

    /**
     * Posts the profile request with a loader on screen and handles the result asynchronously. The
     * loader is dismissed in both callbacks before anything else runs. A 200 with a body goes to
     * setProfileData, a 200 without a body or a transport failure goes to resetFields(0), and any
     * other status shows an error while the fields keep what they already showed. Exceptions
     * thrown while building the call, for example during encryption, are caught and printed.
     */
    private void getProfileData(String sapCode) {
        if (isConnectionAlive(activity)) {
            try {
                AppConstants.showLoader(activity);
                RetrofitInterface apiService =
                        RetrofitClient.getClient().create(RetrofitInterface.class);
                Map<String, String> param = new HashMap<>();
                // The retailer being viewed is sent as userId and the code from preferences as
                // sapCode, both encrypted with the same key; userType is sent in plain text.
                param.put("userId", AESEncryption.encryptData(sapCode, AES_KEY_HEX));
                param.put("userType", "RETAILER");
                param.put("sapCode", AESEncryption.encryptData(preferences.getSapCode(), AES_KEY_HEX));
                // The stored access token is sent as a bearer token in the request header.
                Call<Profile> call = apiService.getProfileDetails("Bearer " + preferences.getAccessToken(), param);
                call.enqueue(new Callback<Profile>() {
                    @Override
                    public void onResponse(Call<Profile> call, Response<Profile> response) {
                        AppConstants.dismissLoader(activity);
                        // Only status 200 counts as success. For a non-2xx status Retrofit leaves
                        // body() null, so message stays null and showError receives only the code.
                        if (response.code() == 200) {
                            profile = response.body();
                            if (profile != null) {
                                setProfileData();
                            } else {
                                // A 200 with an empty body is treated like a failure, and every
                                // field gets its placeholder.
                                resetFields(0);
                            }
                        } else {
                            String message = null;
                            if (response.body() != null && response.body().getResponseMessage() != null)
                                message = response.body().getResponseMessage();
                            AppConstants.showError(activity, response.code(), message);
                        }
                    }

                    @Override
                    public void onFailure(Call<Profile> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                        // On network failure the placeholders replace the profile fields; the
                        // chart is handled by its own request.
                        resetFields(0);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Copies the received profile into the views. Null strings become the not_available text.
     * Company name and primary contact are decrypted; every other string is shown as received.
     * Numeric strings are parsed with Double.valueOf, so a non-numeric value throws. The single
     * catch at the end then logs it and skips every later step, leaving views already set with
     * their new values and the rest unchanged.
     */
    private void setProfileData() {
        try {
            // The toolbar title is set to the retailer's name in plain form, through whichever
            // host type is attached.
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).setToolbarTitle(profile.getName() != null ? profile.getName() : activity.getResources().getString(R.string.not_available));
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).setToolbarTitle(profile.getName() != null ? profile.getName() : activity.getResources().getString(R.string.not_available));
            }
            // Only these two fields arrive encrypted; both use the same key as the request
            // parameters.
            textView_retailer_company_name_value.setText(profile.getCompanyName() != null ? AESEncryption.decryptData(profile.getCompanyName(), AES_KEY_HEX) : activity.getResources().getString(R.string.not_available));
            textView_retailer_primary_contact_value.setText(profile.getContactNo() != null ? AESEncryption.decryptData(profile.getContactNo(), AES_KEY_HEX) : activity.getResources().getString(R.string.not_available));
            textView_retailer_code_value.setText(profile.getSapCode() != null ? profile.getSapCode() : activity.getResources().getString(R.string.not_available));
            textView_retailer_name_value.setText(profile.getName() != null ? profile.getName() : activity.getResources().getString(R.string.not_available));
            textView_retailer_alternate_contact_value.setText(profile.getAlternateContactNo() != null ? profile.getAlternateContactNo() : activity.getResources().getString(R.string.not_available));
            textView_retailer_address_value.setText(profile.getAddress() != null ? profile.getAddress() : activity.getResources().getString(R.string.not_available));

            // A zero vehicle count shows not_available_zero instead of "0". If the whole fleet
            // object is null, the three vehicle views are left as they were.
            if (profile.getFleetDetails() != null) {
                if (profile.getFleetDetails().getNoOfSmallVehicles() != 0) {
                    textView_retailer_small_vehicle_value.setText(profile.getFleetDetails().getNoOfSmallVehicles() + "");
                } else {
                    textView_retailer_small_vehicle_value.setText(activity.getResources().getString(R.string.not_available_zero));
                }

                if (profile.getFleetDetails().getNoOfMediumVehicles() != 0) {
                    textView_retailer_medium_vehicle_value.setText(profile.getFleetDetails().getNoOfMediumVehicles() + "");
                } else {
                    textView_retailer_medium_vehicle_value.setText(activity.getResources().getString(R.string.not_available_zero));
                }

                if (profile.getFleetDetails().getNoOfLargeVehicles() != 0) {
                    textView_retailer_large_vehicle_value.setText(profile.getFleetDetails().getNoOfLargeVehicles() + "");
                } else {
                    textView_retailer_large_vehicle_value.setText(activity.getResources().getString(R.string.not_available_zero));
                }
            }
            // Both a null and an empty transaction list hide the list and show the no-data text.
            if (profile.getTransactionDetailsList() != null) {
                if (!profile.getTransactionDetailsList().isEmpty()) {
                    recyclerView_retailer_profile_transactions.setVisibility(View.VISIBLE);
                    textView_no_data.setVisibility(View.GONE);
                    // Refilled in place because the adapter holds a reference to this same list.
                    transactionDetailsList.clear();
                    transactionDetailsList.addAll(profile.getTransactionDetailsList());
                    profileTransactionAdapter.notifyDataSetChanged();
                } else {
                    recyclerView_retailer_profile_transactions.setVisibility(View.GONE);
                    textView_no_data.setVisibility(View.VISIBLE);
                }
            } else {
                recyclerView_retailer_profile_transactions.setVisibility(View.GONE);
                textView_no_data.setVisibility(View.VISIBLE);
            }

            if (profile.getPerformanceDetails() != null) {
                // An empty string counts as missing. Example: a capacity of "1250.5" is parsed to
                // 1250.5 and then formatted by AppConstants.getFormattedQty.
                if (profile.getPerformanceDetails().getStorageCapacity() != null && !profile.getPerformanceDetails().getStorageCapacity().equalsIgnoreCase("")) {
                    Double storageCapacity = Double.valueOf(profile.getPerformanceDetails().getStorageCapacity());
                    textView_retailer_storage_value.setText(AppConstants.getFormattedQty(storageCapacity));
                } else {
                    textView_retailer_storage_value.setText(activity.getResources().getString(R.string.not_available));
                }

                if (profile.getPerformanceDetails().getLiftedQuantity() != null && !profile.getPerformanceDetails().getLiftedQuantity().equalsIgnoreCase("")) {
                    Double liftedQuantity = Double.valueOf(profile.getPerformanceDetails().getLiftedQuantity());
                    // The lifted quantity is followed by a space and the label_mt_value unit
                    // string.
                    textView_last_lifted_value.setText(AppConstants.getFormattedQty(liftedQuantity) + " " + activity.getResources().getString(R.string.label_mt_value));
                } else {
                    textView_last_lifted_value.setText(activity.getResources().getString(R.string.not_available));
                }

                if (profile.getPerformanceDetails().getLastMonthLiftedQuantity() != null && !profile.getPerformanceDetails().getLastMonthLiftedQuantity().equalsIgnoreCase("")) {
                    Double lastMonthLiftedQuantity = Double.valueOf(profile.getPerformanceDetails().getLastMonthLiftedQuantity());
                    // The last-month quantity is shown formatted with no unit appended.
                    textView_quantity_lifted_value.setText(AppConstants.getFormattedQty(lastMonthLiftedQuantity));
                } else {
                    textView_quantity_lifted_value.setText(activity.getResources().getString(R.string.not_available));
                }

                if (profile.getPerformanceDetails().getCurrentMonthLiftedQuantity() != null && !profile.getPerformanceDetails().getCurrentMonthLiftedQuantity().equalsIgnoreCase("")) {
                    // The current-month lifted quantity goes into the view named for active
                    // influencers, narrowed to float and followed by the label_bags unit.
                    float activeInfluencer = Double.valueOf(profile.getPerformanceDetails().getCurrentMonthLiftedQuantity()).floatValue();
                    textView_retailer_active_influencer_value.setText(AppConstants.getFormattedQty(activeInfluencer) + " " + activity.getResources().getString(R.string.label_bags));
                } else {
                    textView_retailer_active_influencer_value.setText(activity.getResources().getString(R.string.not_available));
                }

                if (profile.getPerformanceDetails().getLastLiftedDate() != null) {
                    // The raw date from the response is passed, together with the "dd MMMM, yyyy"
                    // pattern, to AppConstants.getCurrentDateInSpecificFormat for display.
                    textView_retailer_influencer_lifting_value.setText(AppConstants.getCurrentDateInSpecificFormat("dd MMMM, yyyy", profile.getPerformanceDetails().getLastLiftedDate()));
                } else {
                    textView_retailer_influencer_lifting_value.setText(activity.getResources().getString(R.string.not_available));
                }
            }

            // Without a photo URL the image view keeps the drawable from the layout. With one,
            // Glide shows the user placeholder while loading and on error, and
            // DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
            if (profile.getUserSnap() != null) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.icon_user_placeholder);
                options.error(R.drawable.icon_user_placeholder);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(activity).load(profile.getUserSnap()).apply(options).into(imageView_retailer_profile);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Sets the profile placeholders the same way as mode 0 of resetFields(int), with two
     * differences: the three vehicle counts get not_available_zero, and the chart views are left
     * unchanged.
     */
    private void resetFields() {
        textView_retailer_company_name_value.setText(activity.getResources().getString(R.string.not_available));
        textView_retailer_name_value.setText(activity.getResources().getString(R.string.not_available));
        textView_retailer_code_value.setText(activity.getResources().getString(R.string.not_available));
        textView_retailer_primary_contact_value.setText(activity.getResources().getString(R.string.not_available));
        textView_retailer_alternate_contact_value.setText(activity.getResources().getString(R.string.not_available));
        textView_retailer_address_value.setText(activity.getResources().getString(R.string.not_available));
        textView_retailer_company_name_value.setText(activity.getResources().getString(R.string.not_available));
        textView_retailer_small_vehicle_value.setText(activity.getResources().getString(R.string.not_available_zero));
        textView_retailer_medium_vehicle_value.setText(activity.getResources().getString(R.string.not_available_zero));
        textView_retailer_large_vehicle_value.setText(activity.getResources().getString(R.string.not_available_zero));
        textView_retailer_storage_value.setText(activity.getResources().getString(R.string.not_available));
        textView_last_lifted_value.setText(activity.getResources().getString(R.string.not_available));
        textView_quantity_lifted_value.setText(activity.getResources().getString(R.string.not_available));
        recyclerView_retailer_profile_transactions.setVisibility(View.GONE);
        textView_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * Maps each period button to a month count sent as a string: 1, 3, 6, 9 or 12. With no
     * connection the chart switches to its no-data state through mode 10 and no request is made;
     * any other id matches no case and does nothing.
     */
    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        switch (checkedId) {
            case R.id.radOneMonthRetailer: {
                if (isConnectionAlive(activity)) {
                    loadRetailerTrendingSales("1");
                } else {
                    resetFields(10);
                }
            }
            break;

            case R.id.radThreeMonthsRetailer: {
                if (isConnectionAlive(activity)) {
                    loadRetailerTrendingSales("3");
                } else {
                    resetFields(10);
                }
            }
            break;

            case R.id.radSixMonthsRetailer: {
                if (isConnectionAlive(activity)) {
                    loadRetailerTrendingSales("6");
                } else {
                    resetFields(10);
                }
            }
            break;

            case R.id.radNineMonthsRetailer: {
                if (isConnectionAlive(activity)) {
                    loadRetailerTrendingSales("9");
                } else {
                    resetFields(10);
                }
            }
            break;

            case R.id.radOneYearRetailer: {
                if (isConnectionAlive(activity)) {
                    loadRetailerTrendingSales("12");
                } else {
                    resetFields(10);
                }
            }
            break;
        }
    }

    /**
     * Requests stacked sales data for the given period without showing a loader. The request
     * carries the bearer token, the code from preferences, the fixed "FROMDEALER" value, the
     * argument sapCode and the period. A 200 with a body shows the chart and draws it; a 200
     * without a body, any other status, or a transport failure switches to the no-data state. If
     * the connection drops between the caller's check and this one, only a toast is shown and the
     * chart keeps its current state.
     */
    private void loadRetailerTrendingSales(String period) {
        if (AppConstants.isConnectionAlive(activity)) {
            final RetrofitInterface apiService =
                    RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<StackedChartResponse> listCall = apiService.fetchTrendingSalesRetailer("Bearer " + preferences.getAccessToken(),
                    preferences.getSapCode(), "FROMDEALER",
                   sapCode, period);
            listCall.enqueue(new Callback<StackedChartResponse>() {
                @Override
                public void onResponse(Call<StackedChartResponse> call, Response<StackedChartResponse> response) {
                    if (response.code() == 200) {
                        StackedChartResponse stackedChartResponse = response.body();
                        if (stackedChartResponse != null) {
                            // Mode 9 shows the chart and its unit header, and hides the no-data
                            // text. It comes first, so a refresh that finds no data can switch
                            // back to mode 10.
                            resetFields(9);
                            refreshRetailerTrendingSale(stackedChartResponse);
                        } else {
                            resetFields(10);
                        }
                    } else {
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage() != null)
                            message = response.body().getResponseMessage();
                        // Non-200 responses both show an error and hide the chart, unlike the
                        // profile request, which only shows the error.
                        AppConstants.showError(activity, response.code(), message);
                        resetFields(10);
                    }
                }

                @Override
                public void onFailure(Call<StackedChartResponse> call, Throwable t) {
                    t.printStackTrace();
                    resetFields(10);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Builds a stacked bar chart from the response: one bar per x label, one stack slice per grade
     * quantity. Any exception is logged and switches to the no-data text.
     */
    private void refreshRetailerTrendingSale(StackedChartResponse stackedChartResponse) {
        try {
            // One x-axis label per point, in response order; IndexAxisValueFormatter later maps
            // bar index i to xValue[i].
            final List<String> xValue = new ArrayList<>();
            List<BarEntry> entries = new ArrayList<>();
            // A second data set of zero-height stacks, one per x point, so groupBars has two sets
            // to lay side by side; it is drawn transparent, so only the real bars are visible.
            List<BarEntry> placeholderEntries = new ArrayList<>();
            boolean barValues = false;
            List<AxesValue> valueList = stackedChartResponse.getList();
            // barValues is not cleared per x point, so after the loop it is true when any point
            // in the list has at least one y value. An empty list, or points with no grades at
            // all, send the chart to the no-data state.
            for (int i = 0; i < valueList.size(); i++) {
                // Each point gets an array sized to its own grade count, so points may carry
                // different numbers of stack slices.
                float[] yValues = new float[valueList.get(i).getY().size()];
                for (int j = 0; j < valueList.get(i).getY().size(); j++) {
                    yValues[j] = (valueList.get(i).getY().get(j).getQty());
                    barValues = true;
                }
                xValue.add(valueList.get(i).getX());
                // Bars are placed at their list index; groupBars below moves them into one group
                // per index.
                entries.add(new BarEntry(i, yValues));
                placeholderEntries.add(new BarEntry(i, new float[]{0f, 0f}));
            }
            if (barValues) {
                // Colours come from the first point only: slice j of every bar gets colorList[j].
                // The legend names are also read from the first point, so every point is expected
                // to list its grades in the same order.
                AxesValue value = stackedChartResponse.getList().get(0);
                int[] mColor = new int[value.getY().size()];
                int[] colorList = activity.getResources().getIntArray(R.array.colr_graph_y_axis);
                int cnt = 0;
                // Colours are taken from the resource array by position. If there are more grades
                // than colours, the index goes out of bounds, the outer catch logs it, and the
                // no-data text is shown.
                for (int i = 0; i < value.getY().size(); i++) {
                    mColor[cnt++] = colorList[i];
                }
                BarDataSet set1 = new BarDataSet(entries, "");
                set1.setColors(mColor);
                // These labels are not what the legend shows, because legend.setCustom below
                // replaces the automatic entries with one entry per grade.
                set1.setLabel("2016");
                set1.setDrawIcons(false);
                set1.setDrawValues(false);

                BarDataSet setPlaceholder = new BarDataSet(placeholderEntries, "");
                setPlaceholder.setLabel("2017");
                // Two transparent colours for the two zero slices of each placeholder entry.
                setPlaceholder.setColors(new int[]{Color.TRANSPARENT, Color.TRANSPARENT});
                setPlaceholder.setDrawIcons(false);
                setPlaceholder.setDrawValues(false);

                BarData data = new BarData(set1, setPlaceholder);
                chart_retailer_sales_trends.getDescription().setEnabled(false);
                chart_retailer_sales_trends.getDescription().setTextSize(0);
                data.setValueFormatter(new LargeValueFormatter());
                chart_retailer_sales_trends.setData(data);
                // The bar width must be set before groupBars. With width 0.15, bar space 0.07 and
                // group space 0.56, each group spans (0.15 + 0.07) × 2 + 0.56 = 1.0 x unit, so
                // group i starts at i and ends at i + 1, matching the index-based labels.
                chart_retailer_sales_trends.getBarData().setBarWidth(0.15f);
                // -0.40 leaves a margin before the first group. The maximum equals the point
                // count, so with 5 points the axis runs from -0.40 to 5, ending where the last
                // group ends.
                chart_retailer_sales_trends.getXAxis().setAxisMinimum(-0.40f);
                chart_retailer_sales_trends.getXAxis().setAxisMaximum(xValue.size());
                // groupBars repositions both data sets starting at x = 0 using the spacing worked
                // out above.
                chart_retailer_sales_trends.groupBars(0f, 0.56f, 0.07f);
                chart_retailer_sales_trends.getData().setHighlightEnabled(false);
                // Negative top and bottom offsets pull the plot area into the default padding
                // above and below the chart.
                chart_retailer_sales_trends.setExtraOffsets(0, -25, 0, -15);
                chart_retailer_sales_trends.invalidate();

                Legend legend = chart_retailer_sales_trends.getLegend();
                legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                legend.setDrawInside(false);
                legend.setWordWrapEnabled(true);
                List<LegendEntry> nameList = new ArrayList<>();
                // Reads the first point again, so the legend lists the same grades, in the same
                // order, as the colours chosen above.
                value = stackedChartResponse.getList().get(0);
                for (int i = 0; i < value.getY().size(); i++) {
                    // Each legend entry is a circle of size 8 in the matching slice colour,
                    // labelled with that grade's name.
                    nameList.add(new LegendEntry(value.getY().get(i).getGrade(), Legend.LegendForm.CIRCLE, 8f, 8f, null, mColor[i]));
                }

                legend.setYOffset(1f);
                legend.setXOffset(1f);
                legend.setTextSize(9f);
                legend.setXEntrySpace(5f);
                legend.setCustom(nameList);

                XAxis xAxis = chart_retailer_sales_trends.getXAxis();
                xAxis.setGranularity(1f);
                xAxis.setGranularityEnabled(true);
                // Centred labels place each x label in the middle of its group instead of at the
                // group's left edge.
                xAxis.setCenterAxisLabels(true);
                xAxis.setDrawGridLines(false);
                xAxis.setTextSize(9f);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setValueFormatter(new IndexAxisValueFormatter(xValue));
                xAxis.setYOffset(10f);
                xAxis.setLabelCount(stackedChartResponse.getList().size());
                // Writes the maximum field directly, to the same value setAxisMaximum gave it
                // above.
                xAxis.mAxisMaximum = stackedChartResponse.getList().size();
                xAxis.setCenterAxisLabels(true);
                xAxis.setAvoidFirstLastClipping(true);
                xAxis.setXOffset(10f);
                // At -90 degrees the labels read vertically, so long x values fit under narrow
                // groups.
                xAxis.setLabelRotationAngle(-90);

                // The visible range is at least 12 units. With 5 points, 12 units are shown and
                // the 5 groups fill only part of the width; with 20 points, all 20 are shown at
                // once. Setting the same value as minimum and maximum fixes the zoom at that
                // range.
                chart_retailer_sales_trends.setVisibleXRangeMaximum(xValue.size() > 12 ? xValue.size() : 12);
                chart_retailer_sales_trends.setVisibleXRangeMinimum(xValue.size() > 12 ? xValue.size() : 12);
                chart_retailer_sales_trends.setDragEnabled(true);
                YAxis rightAxis = chart_retailer_sales_trends.getAxisRight();
                rightAxis.setEnabled(false);
                chart_retailer_sales_trends.setScaleEnabled(true);
                YAxis leftAxis = chart_retailer_sales_trends.getAxisLeft();
                // The left-axis labels show one digit after the decimal point, and the axis starts
                // at zero.
                leftAxis.setValueFormatter(new DefaultAxisValueFormatter(1));
                leftAxis.setDrawGridLines(false);
                leftAxis.setAxisMinimum(0f);
                leftAxis.setXOffset(10f);
                leftAxis.setYOffset(0f);
                // Sets the same BarData object again after the axes are configured.
                chart_retailer_sales_trends.setData(data);
            } else {
                resetFields(10);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            resetFields(10);
        }
    }

    /**
     * Switches between display states by mode. Mode 0 sets every profile text to not_available
     * (vehicle counts included), hides the transaction list and the chart, and shows both no-data
     * texts. Mode 10 hides the chart and its header and shows the chart's no-data text. Mode 9
     * does the reverse and sets the header to the R.string.mt text. Any other value changes
     * nothing.
     */
    public void resetFields(int mode) {
        switch (mode) {
            case 0:
                textView_retailer_company_name_value.setText(activity.getResources().getString(R.string.not_available));
                textView_retailer_name_value.setText(activity.getResources().getString(R.string.not_available));
                textView_retailer_code_value.setText(activity.getResources().getString(R.string.not_available));
                textView_retailer_primary_contact_value.setText(activity.getResources().getString(R.string.not_available));
                textView_retailer_alternate_contact_value.setText(activity.getResources().getString(R.string.not_available));
                textView_retailer_address_value.setText(activity.getResources().getString(R.string.not_available));
                textView_retailer_company_name_value.setText(activity.getResources().getString(R.string.not_available));
                textView_retailer_small_vehicle_value.setText(activity.getResources().getString(R.string.not_available));
                textView_retailer_medium_vehicle_value.setText(activity.getResources().getString(R.string.not_available));
                textView_retailer_large_vehicle_value.setText(activity.getResources().getString(R.string.not_available));
                textView_retailer_storage_value.setText(activity.getResources().getString(R.string.not_available));
                textView_last_lifted_value.setText(activity.getResources().getString(R.string.not_available));
                textView_quantity_lifted_value.setText(activity.getResources().getString(R.string.not_available));
                recyclerView_retailer_profile_transactions.setVisibility(View.GONE);
                textView_no_data.setVisibility(View.VISIBLE);
                tvSalesTrendNoDataAvailable.setVisibility(View.VISIBLE);
                chart_retailer_sales_trends.setVisibility(View.GONE);
                chartSideHeader.setVisibility(View.GONE);
                break;
            case 10:
                tvSalesTrendNoDataAvailable.setVisibility(View.VISIBLE);
                chart_retailer_sales_trends.setVisibility(View.GONE);
                chartSideHeader.setVisibility(View.GONE);
                break;
            // Mode 9 is the last case, so the missing break does not fall into another case.
            case 9:
                tvSalesTrendNoDataAvailable.setVisibility(View.GONE);
                chart_retailer_sales_trends.setVisibility(View.VISIBLE);
                chartSideHeader.setVisibility(View.VISIBLE);
                chartSideHeader.setText(activity.getResources().getString(R.string.mt));

        }
    }

    /**
     * Draws a fixed twelve-month chart from literal values: two slices per month coloured
     * ppc_bar_chart_color and premium_bar_chart_color, with a custom PPC and PREMIUM legend and
     * Jan to Dec labels. It shares the bar width and group spacing of refreshRetailerTrendingSale,
     * so each group again spans one x unit, but it uses white placeholder slices of height 1 each
     * instead of transparent zero ones.
     */
    public void loadSalesTrends() {
        try {
            List<String> labels = new ArrayList<>();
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

            List<BarEntry> entries = new ArrayList<>();
            List<BarEntry> placeholderEntries = new ArrayList<>();

            // Entries start at x = 1, but groupBars below repositions both sets from x = 0, so
            // month i is drawn in the group spanning i - 1 to i.
            entries.add(new BarEntry(1f, new float[]{9f, 3f}));
            placeholderEntries.add(new BarEntry(1f, new float[]{1f, 1f}));

            entries.add(new BarEntry(2f, new float[]{3f, 3f}));
            placeholderEntries.add(new BarEntry(2f, new float[]{1f, 1f}));

            entries.add(new BarEntry(3f, new float[]{3f, 3f}));
            placeholderEntries.add(new BarEntry(3f, new float[]{1f, 1f}));

            entries.add(new BarEntry(4f, new float[]{3f, 3f}));
            placeholderEntries.add(new BarEntry(4f, new float[]{1f, 1f}));

            entries.add(new BarEntry(5f, new float[]{9f, 3f}));
            placeholderEntries.add(new BarEntry(5f, new float[]{1f, 1f}));

            entries.add(new BarEntry(6f, new float[]{11f, 1f}));
            placeholderEntries.add(new BarEntry(6f, new float[]{1f, 1f}));

            entries.add(new BarEntry(7f, new float[]{11f, 7f}));
            placeholderEntries.add(new BarEntry(7f, new float[]{1f, 1f}));

            entries.add(new BarEntry(8f, new float[]{11f, 9f}));
            placeholderEntries.add(new BarEntry(8f, new float[]{1f, 1f}));

            entries.add(new BarEntry(9f, new float[]{11f, 13f}));
            placeholderEntries.add(new BarEntry(9f, new float[]{1f, 1f}));

            entries.add(new BarEntry(10f, new float[]{11f, 2f}));
            placeholderEntries.add(new BarEntry(10f, new float[]{1f, 1f}));

            entries.add(new BarEntry(11f, new float[]{11f, 6f}));
            placeholderEntries.add(new BarEntry(11f, new float[]{1f, 1f}));

            entries.add(new BarEntry(12f, new float[]{11f, 2f}));
            placeholderEntries.add(new BarEntry(12f, new float[]{1f, 1f}));

            BarDataSet set1 = new BarDataSet(entries, "");
            set1.setColors(new int[]{getResources().getColor(R.color.ppc_bar_chart_color), getResources().getColor(R.color.premium_bar_chart_color)});
            set1.setLabel("2016");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);

            BarDataSet setPlaceholder = new BarDataSet(placeholderEntries, "");
            setPlaceholder.setLabel("2017");
            setPlaceholder.setColors(new int[]{Color.WHITE, Color.WHITE});
            setPlaceholder.setDrawIcons(false);
            setPlaceholder.setDrawValues(false);

            BarData data = new BarData(set1, setPlaceholder);
            chart_retailer_sales_trends.getDescription().setEnabled(false);
            chart_retailer_sales_trends.getDescription().setTextSize(0);
            data.setValueFormatter(new LargeValueFormatter());
            chart_retailer_sales_trends.setData(data);
            chart_retailer_sales_trends.getBarData().setBarWidth(0.15f);
            // The axis runs from 0 to 12, one unit for each of the twelve groups.
            chart_retailer_sales_trends.getXAxis().setAxisMinimum(0f);
            chart_retailer_sales_trends.getXAxis().setAxisMaximum(12);
            chart_retailer_sales_trends.groupBars(0f, 0.56f, 0.07f);
            chart_retailer_sales_trends.getData().setHighlightEnabled(false);
            chart_retailer_sales_trends.invalidate();
            Legend legend = chart_retailer_sales_trends.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            List<LegendEntry> nameList = new ArrayList<>();
            nameList.add(new LegendEntry("PPC", Legend.LegendForm.CIRCLE, 8f, 8f, null, getResources().getColor(R.color.ppc_bar_chart_color)));
            nameList.add(new LegendEntry("PREMIUM", Legend.LegendForm.CIRCLE, 8f, 8f, null, getResources().getColor(R.color.premium_bar_chart_color)));
            legend.setCustom(nameList);
            legend.setYOffset(2f);
            legend.setXOffset(2f);
            legend.setYEntrySpace(0f);
            legend.setTextSize(5f);

            XAxis xAxis = chart_retailer_sales_trends.getXAxis();
            xAxis.setGranularity(1f);
            xAxis.setGranularityEnabled(true);
            xAxis.setCenterAxisLabels(true);
            xAxis.setDrawGridLines(false);
            xAxis.setTextSize(9f);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
            xAxis.setLabelCount(12);
            xAxis.mAxisMaximum = 12;
            xAxis.setCenterAxisLabels(true);
            xAxis.setAvoidFirstLastClipping(true);
            // Adds 4 units of space before the first and after the last group on top of the axis
            // range set above.
            xAxis.setSpaceMin(4f);
            xAxis.setSpaceMax(4f);

            chart_retailer_sales_trends.setVisibleXRangeMaximum(12);
            chart_retailer_sales_trends.setVisibleXRangeMinimum(12);
            chart_retailer_sales_trends.setDragEnabled(true);
            YAxis rightAxis = chart_retailer_sales_trends.getAxisRight();
            rightAxis.setEnabled(false);
            chart_retailer_sales_trends.setScaleEnabled(true);
            YAxis leftAxis = chart_retailer_sales_trends.getAxisLeft();
            // Unlike the response-driven chart, the left axis here uses LargeValueFormatter and 1
            // percent of extra space at the top.
            leftAxis.setValueFormatter(new LargeValueFormatter());
            leftAxis.setDrawGridLines(false);
            leftAxis.setSpaceTop(1f);
            leftAxis.setAxisMinimum(0f);
            chart_retailer_sales_trends.setData(data);
            // Runs after the fixed minimum and maximum of 12 above and replaces them with a range
            // of 1 to 12 units, so the chart can be zoomed in to a single month.
            chart_retailer_sales_trends.setVisibleXRange(1, 12);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Sends the event text to FirebaseEventLogService as the "logMessage" extra through
     * startService. Any exception from building the intent or starting the service is logged and
     * swallowed, so initialize goes on even if logging fails.
     */
    private void AnalyticsLog(String eventLogValue) {
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class);
            intent.putExtra("logMessage", eventLogValue);
            activity.startService(intent);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
