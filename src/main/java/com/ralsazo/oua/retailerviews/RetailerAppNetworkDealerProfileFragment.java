/*
 * Shows one network member's profile (identity, contacts, fleet, storage, last lifting, recent
 * transactions) together with a stacked bar chart of sales trends for a chosen period. newInstance
 * stores the member id in the arguments, and onCreateView calls initialize, which binds the views,
 * sets up the toolbar back button, the transaction list and the banner pager, and then starts
 * loading data. The profile request fills the fields through setProfileData. Checking a period
 * radio button calls onCheckedChanged, which runs loadRetailerTrendingSales, and that in turn runs
 * refreshRetailerTrendingSale to draw the chart. resetFields(int) switches between the chart and
 * its no-data text, and can also blank the profile; all of these share the activity and the view
 * fields bound in initialize.
 */
package com.ralsazo.oua.retailerviews;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.ralsazo.oua.models.AxesValue;
import com.ralsazo.oua.models.Image;
import com.ralsazo.oua.models.Profile;
import com.ralsazo.oua.models.StackedChartResponse;
import com.ralsazo.oua.models.TransactionDetails;
import com.ralsazo.oua.models.YAxes;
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

/**
 * Registers itself as the period radio group's listener, so selection changes arrive in
 * onCheckedChanged on this same instance.
 */
public class RetailerAppNetworkDealerProfileFragment extends Fragment implements RadioGroupPlus.OnCheckedChangeListener {

    /**
     * The same constant is passed to AESEncryption to encrypt the request values in getProfileData
     * and to decrypt the company name and contact number in setProfileData.
     */
    private static final String AES_KEY = "YOUR_AES_KEY";

    /**
     * Assigned in onAttach and used for toolbar views, resources, loaders, toasts and error
     * dialogs; every callback reads it, so it must be set before initialize runs.
     */
    private ContainerActivity activity;
    /**
     * Assigned in onCreateView before initialize, which finds every fragment-local view through
     * it.
     */
    private View rootView;
    /**
     * Value views for the profile card. setProfileData fills them from the response, and
     * resetFields(0) sets them to the not-available strings.
     */
    private TextView textView_retailer_company_name_value, textView_retailer_name_value, textView_retailer_code_value,
            textView_retailer_primary_contact_value, textView_retailer_alternate_contact_value, textView_retailer_address_value,
            textView_retailer_small_vehicle_value, textView_retailer_medium_vehicle_value, textView_retailer_large_vehicle_value,
            textView_retailer_storage_value, textView_last_lifted_value, textView_quantity_lifted_value, textView_no_data, textView_retailer_active_influencer_value,
            textView_retailer_active_influencer_outof_value, textView_retailer_influencer_lifting_value, tvSalesTrendNoDataAvailable;

    /**
     * This exact list instance is handed to ProfileTransactionAdapter. setProfileData clears and
     * refills it in place and then notifies the adapter, so replacing the reference would leave
     * the adapter showing the old list.
     */
    private List<TransactionDetails> transactionDetailsList;
    private RecyclerView recyclerView_retailer_profile_transactions;
    private ProfileTransactionAdapter profileTransactionAdapter;
    private AppSharedPreferences preferences;
    /**
     * Last profile body received with code 200; setProfileData reads it only after onResponse
     * assigns it.
     */
    private Profile profile;
    private ViewPager viewPager_retailer_profile_outlook;
    private BarChart chart_retailer_sales_trends;
    /**
     * Its checked option picks the month count sent to the trend request.
     */
    private RadioGroupPlus radGrpRetailerSalesTrends;

    public RetailerAppNetworkDealerProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        activity = (ContainerActivity) getActivity();
    }

    /**
     * Puts the member id under the "availableData" key, which initialize reads back and sends as
     * the encrypted userId.
     */
    public static Fragment newInstance(String param1) {
        RetailerAppNetworkDealerProfileFragment fragment = new RetailerAppNetworkDealerProfileFragment();
        Bundle args = new Bundle();
        args.putString("availableData", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_retailerapp_network_dealer_profile, container, false);

        initialize(getArguments());
        return rootView;
    }

    /**
     * Binds the views and adapters first, and only then starts network work, because the callbacks
     * and resetFields write into these fields.
     */
    private void initialize(Bundle bundle) {
        preferences = new AppSharedPreferences(getActivity());

        // Shows the back arrow, hides the notification badge and raises the toolbar card. The
        // click handler below undoes each of these (title "My Network", arrow gone, badge visible,
        // elevation 0) before calling onBackPressed.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        CardView cardView = (CardView) activity.findViewById(R.id.inclToolbarHolder);
        cardView.setCardElevation(5f);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.setToolbarTitle("My Network");
                activity.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                CardView cardView = (CardView) activity.findViewById(R.id.inclToolbarHolder);
                cardView.setCardElevation(0f);
                activity.onBackPressed();
            }
        });

        // Created before the adapter so that the adapter and setProfileData share one list.
        transactionDetailsList = new ArrayList<>();

        textView_retailer_company_name_value = (TextView) rootView.findViewById(R.id.textView_retailer_company_name_value);
        textView_retailer_name_value = (TextView) rootView.findViewById(R.id.textView_retailer_name_value);
        textView_retailer_code_value = (TextView) rootView.findViewById(R.id.textView_retailer_code_value);
        textView_retailer_primary_contact_value = (TextView) rootView.findViewById(R.id.textView_retailer_primary_contact_value);
        textView_retailer_alternate_contact_value = (TextView) rootView.findViewById(R.id.textView_retailer_alternate_contact_value);
        textView_retailer_address_value = (TextView) rootView.findViewById(R.id.textView_retailer_address_value);
        textView_retailer_small_vehicle_value = (TextView) rootView.findViewById(R.id.textView_retailer_small_vehicle_value);
        textView_retailer_medium_vehicle_value = (TextView) rootView.findViewById(R.id.textView_retailer_medium_vehicle_value);
        textView_retailer_large_vehicle_value = (TextView) rootView.findViewById(R.id.textView_retailer_large_vehicle_value);
        textView_retailer_storage_value = (TextView) rootView.findViewById(R.id.textView_retailer_storage_value);
        textView_last_lifted_value = (TextView) rootView.findViewById(R.id.textView_last_lifted_value);
        textView_quantity_lifted_value = (TextView) rootView.findViewById(R.id.textView_quantity_lifted_value);
        textView_retailer_active_influencer_value = (TextView) rootView.findViewById(R.id.textView_retailer_active_influencer_value);
        textView_retailer_active_influencer_outof_value = (TextView) rootView.findViewById(R.id.textView_retailer_active_influencer_outof_value);
        textView_retailer_influencer_lifting_value = (TextView) rootView.findViewById(R.id.textView_retailer_influencer_lifting_value);
        recyclerView_retailer_profile_transactions = (RecyclerView) rootView.findViewById(R.id.recyclerView_retailer_profile_transactions);
        textView_no_data = (TextView) rootView.findViewById(R.id.textView_no_data);

        // Transactions scroll sideways; the adapter starts with the empty list.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_retailer_profile_transactions.setLayoutManager(layoutManager1);
        profileTransactionAdapter = new ProfileTransactionAdapter(activity, transactionDetailsList);
        recyclerView_retailer_profile_transactions.setAdapter(profileTransactionAdapter);

        // The banner carousel always shows these five bundled drawables; nothing from the
        // responses changes it.
        final List<Image> images = new ArrayList<Image>();
        images.add(new Image(R.drawable.slider_birla_corporation));
        images.add(new Image(R.drawable.slider_fcpshq));
        images.add(new Image(R.drawable.slider_jk_cement));
        images.add(new Image(R.drawable.slider_leading_india));
        images.add(new Image(R.drawable.slider_penna_cement));

        viewPager_retailer_profile_outlook = (ViewPager) rootView.findViewById(R.id.viewPager_retailer_profile_outlook);
        // Turning off child clipping lets pages draw outside the pager bounds, so
        // CarouselEffectTransformer can show neighbouring pages beside the current one.
        viewPager_retailer_profile_outlook.setClipChildren(false);
        viewPager_retailer_profile_outlook.setPageTransformer(false, new CarouselEffectTransformer(getActivity())); // Set transformer
        BannerAdapter myCustomPagerAdapter = new BannerAdapter(getActivity(), images);
        viewPager_retailer_profile_outlook.setAdapter(myCustomPagerAdapter);

        chart_retailer_sales_trends = (BarChart) rootView.findViewById(R.id.chart_retailer_sales_trends);
        radGrpRetailerSalesTrends = (RadioGroupPlus) rootView.findViewById(R.id.radGrpRetailerSalesTrends);
        // The listener is attached before the check call further down, so that programmatic
        // selection reaches onCheckedChanged and loads the first chart.
        radGrpRetailerSalesTrends.setOnCheckedChangeListener(this);

        tvSalesTrendNoDataAvailable = (TextView) rootView.findViewById(R.id.tvSalesTrendNoDataAvailable);

        // With no arguments or no connection, resetFields(0) blanks every profile field and also
        // swaps the chart for its no-data text.
        if (bundle != null) {
            String userId = bundle.getString("availableData");

            if (AppConstants.isConnectionAlive(activity)) {
                // The profile and trend requests are started one after the other and run at the
                // same time; their callbacks can finish in either order.
                getProfileData(userId);
                // Selects the one-year option, which through the listener requests a "12" month
                // trend.
                radGrpRetailerSalesTrends.check(R.id.radOneYearRetailer);
            } else {
                resetFields(0);
            }
        } else {
            resetFields(0);
        }
    }

    /**
     * Sends the encrypted member id, the role mapped from preferences and the encrypted SAP code.
     * Depending on the outcome it fills the profile, shows an error or blanks the fields.
     */
    private void getProfileData(String userId) {
        if (!AppConstants.isConnectionAlive(activity)) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            return;
        }

        // The loader is dismissed in both onResponse and onFailure, so every path that reaches
        // enqueue closes it.
        AppConstants.showLoader(activity);

        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);

        // The stored role is matched without regard to case: "ROLE_DEL" becomes "DEALER" and
        // "role_ret" becomes "RETAILER". Any other role leaves userType as the empty string.
        String userRole = "";
        if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
            userRole = "DEALER";
        } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            userRole = "RETAILER";
        }


        Map<String, String> keyRequest = new HashMap<>();
        // If encryption throws, the exception is only printed and the request is still sent with
        // whatever entries were added before the failure. For example, a failure on userId leaves
        // the map empty.
        try {
            keyRequest.put("userId", AESEncryption.encryptData(userId, AES_KEY));
            keyRequest.put("userType", userRole);
            keyRequest.put("sapCode", AESEncryption.encryptData(preferences.getSapCode(), AES_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The access token from preferences is sent as a Bearer authorization value.
        Call<Profile> call = retrofitInterface.getProfileDetails("Bearer " + preferences.getAccessToken(), keyRequest);
        call.enqueue(new Callback<Profile>() {
            @Override
            public void onResponse(Call<Profile> call, Response<Profile> response) {
                AppConstants.dismissLoader(activity);

                // Any code other than 200 shows an error and leaves the fields as they were.
                // Retrofit gives a null body for non-2xx codes, so the message is only present for
                // other 2xx codes such as 201.
                if (response.code() != 200) {
                    String message = null;
                    if (response.body() != null && response.body().getResponseMessage() != null) {
                        message = response.body().getResponseMessage();
                    }
                    AppConstants.showError(activity, response.code(), message);
                } else {
                    // Stored in the field before setProfileData, which reads the field rather than
                    // taking a parameter.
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
                t.printStackTrace();
                AppConstants.dismissLoader(activity);
                resetFields(0);
            }
        });
    }

    /**
     * Writes each response field into its view and uses the not-available string when a value is
     * null. Encrypted fields are decrypted with AES_KEY.
     */
    private void setProfileData() {
        // Decryption failures are caught for this block only. If the company name fails, the
        // contact and code lines after it are skipped and keep their previous text, but the lines
        // after the block still run.
        try {
            // The company name is decrypted separately for the toolbar title and for the card
            // value.
            activity.setToolbarTitle(profile.getCompanyName() != null ? AESEncryption.decryptData(profile.getCompanyName(), AES_KEY) : activity.getResources().getString(R.string.not_available));
            textView_retailer_company_name_value.setText(profile.getCompanyName() != null ? AESEncryption.decryptData(profile.getCompanyName(), AES_KEY) : activity.getResources().getString(R.string.not_available));
            textView_retailer_primary_contact_value.setText(profile.getContactNo() != null ? AESEncryption.decryptData(profile.getContactNo(), AES_KEY) : activity.getResources().getString(R.string.not_available));
            // The SAP code in the response is shown as received, without decryption.
            textView_retailer_code_value.setText(profile.getSapCode() != null ? profile.getSapCode() : activity.getResources().getString(R.string.not_available));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView_retailer_name_value.setText(profile.getName() != null ? profile.getName() : activity.getResources().getString(R.string.not_available));
        textView_retailer_alternate_contact_value.setText(profile.getAlternateContactNo() != null ? profile.getAlternateContactNo() : activity.getResources().getString(R.string.not_available));
        textView_retailer_address_value.setText(profile.getAddress() != null ? profile.getAddress() : activity.getResources().getString(R.string.not_available));

        // With no fleet details the three vehicle views keep their current text. A count of 0
        // shows the not_available_zero string, and any other count is shown as a number, for
        // example 3 becomes "3".
        if (profile.getFleetDetails() != null) {

            if(profile.getFleetDetails().getNoOfSmallVehicles()==0){
                textView_retailer_small_vehicle_value.setText( activity.getResources().getString(R.string.not_available_zero));
            }else{
                textView_retailer_small_vehicle_value.setText( profile.getFleetDetails().getNoOfSmallVehicles()+"");
            }

            if(profile.getFleetDetails().getNoOfMediumVehicles()==0){
                textView_retailer_medium_vehicle_value.setText( activity.getResources().getString(R.string.not_available_zero));
            }else{
                textView_retailer_medium_vehicle_value.setText( profile.getFleetDetails().getNoOfMediumVehicles()+"");
            }

            if(profile.getFleetDetails().getNoOfLargeVehicles()==0){
                textView_retailer_large_vehicle_value.setText( activity.getResources().getString(R.string.not_available_zero));
            }else{
                textView_retailer_large_vehicle_value.setText( profile.getFleetDetails().getNoOfLargeVehicles()+"");
            }
        }


        // The storage capacity string is parsed as a double and truncated toward zero by intValue,
        // so "12.9" shows "12" and "-0.5" shows "0".
        textView_retailer_storage_value.setText(profile.getPerformanceDetails() != null&& profile.getPerformanceDetails().getStorageCapacity() != null ? String.valueOf(Double.valueOf(profile.getPerformanceDetails().getStorageCapacity()).intValue()) : activity.getResources().getString(R.string.not_available));

        // The raw last-lifted date is reformatted by AppConstants.getCurrentMonthWithYear into the
        // "dd MMMM, yyyy" pattern.
        textView_last_lifted_value.setText(profile.getPerformanceDetails() != null && profile.getPerformanceDetails().getLastLiftedDate() != null ? AppConstants.getCurrentMonthWithYear("dd MMMM, yyyy", profile.getPerformanceDetails().getLastLiftedDate()) : activity.getResources().getString(R.string.not_available));
        // Lifted quantity goes through the same parse-and-truncate as storage, so "40.7" shows
        // "40".
        textView_quantity_lifted_value.setText(profile.getPerformanceDetails() != null && profile.getPerformanceDetails().getLiftedQuantity() != null ? String.valueOf(Double.valueOf(profile.getPerformanceDetails().getLiftedQuantity()).intValue()) : activity.getResources().getString(R.string.not_available));

        // A null or empty transaction list shows the no-data text. Otherwise the shared list is
        // replaced in place and the adapter is notified so that it redraws.
        if (profile.getTransactionDetailsList() != null) {
            if (!profile.getTransactionDetailsList().isEmpty()) {
                recyclerView_retailer_profile_transactions.setVisibility(View.VISIBLE);
                textView_no_data.setVisibility(View.GONE);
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
    }

    /**
     * Sets the same profile values as resetFields(0), but leaves the sales-trend chart and its
     * no-data text untouched.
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

    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        switch (checkedId) {
            case R.id.radThreeMonthsRetailer:
                if (AppConstants.isConnectionAlive(activity)) {
                    loadRetailerTrendingSales("3");
                } else {
                    resetFields(10);
                }
                break;

            case R.id.radSixMonthsRetailer:
                if (AppConstants.isConnectionAlive(activity)) {
                    loadRetailerTrendingSales("6");
                } else {
                    resetFields(10);
                }
                break;

            case R.id.radNineMonthsRetailer:
                if (AppConstants.isConnectionAlive(activity)) {
                    loadRetailerTrendingSales("9");
                } else {
                    resetFields(10);
                }
                break;

            case R.id.radOneYearRetailer:
                if (AppConstants.isConnectionAlive(activity)) {
                    loadRetailerTrendingSales("12");
                } else {
                    resetFields(10);
                }
                break;

            case R.id.radOneMonthRetailer:
                if (AppConstants.isConnectionAlive(activity)) {
                    loadRetailerTrendingSales("1");
                } else {
                    resetFields(10);
                }
                break;

            default:

                break;
        }


    }

    /**
     * Requests the stacked trend data for the given month count and routes the result to the chart
     * or to the no-data text. Unlike getProfileData it shows no loader.
     */
    private void loadRetailerTrendingSales(String month) {
        if (!AppConstants.isConnectionAlive(activity)) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            return;
        }

        RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);

        // The SAP code sent here is the logged-in user's value from preferences, not the member id
        // from the arguments, and it is sent without encryption.
        Call<StackedChartResponse> call = retrofitInterface.fetchTrendingSales("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), month);
        call.enqueue(new Callback<StackedChartResponse>() {
            @Override
            public void onResponse(Call<StackedChartResponse> call, Response<StackedChartResponse> response) {
                // Any code other than 200 shows the error and replaces the chart with the no-data
                // text.
                if (response.code() != 200) {
                    String message = null;
                    if (response.body() != null && response.body().getResponseMessage() != null) {
                        message = response.body().getResponseMessage();
                    }
                    AppConstants.showError(activity, response.code(), message);
                    resetFields(10);
                } else {
                    StackedChartResponse stackedChartResponse = response.body();
                    if (stackedChartResponse != null) {
                        // Case 9 makes the chart visible first, so a refresh that finds no data can
                        // switch back to the no-data text.
                        resetFields(9);
                        refreshRetailerTrendingSale(stackedChartResponse);
                    } else {
                        resetFields(10);
                    }
                }
            }

            @Override
            public void onFailure(Call<StackedChartResponse> call, Throwable t) {
                // A transport failure leaves only the chart area in its no-data state.
                t.printStackTrace();
                resetFields(10);
            }
        });
    }

    /**
     * Turns each list item into one stacked bar at x index i. For example, items ("Jan", [10, 5])
     * and ("Feb", [3]) produce entries (0, [10, 5]) and (1, [3]) and labels ["Jan", "Feb"]. An
     * empty or null list, or any exception, ends in resetFields(10).
     */
    private void refreshRetailerTrendingSale(StackedChartResponse stackedChartResponse) {
        try {

            final List<String> xAxis = new ArrayList<String>();
            List<BarEntry> yAxis1 = new ArrayList<>();
            List<BarEntry> yAxis2 = new ArrayList<>();

            boolean isDataAvailable = false;

            // A null list throws here; the catch below logs it and shows the no-data text.
            List<AxesValue> axesValueList = stackedChartResponse.getList();

            for (int i = 0; i < axesValueList.size(); i++) {
                // The stack array is sized per item, so items may have different numbers of
                // segments.
                float[] val = new float[axesValueList.get(i).getY().size()];

                // The flag is not reset per item, so after the loop it shows whether any item had
                // at least one Y value.

                for (int j = 0; j < axesValueList.get(i).getY().size(); j++) {
                    isDataAvailable = true;
                    val[j] = axesValueList.get(i).getY().get(j).getQty();
                }

                // The label is added at the same index i as the bar, so IndexAxisValueFormatter
                // later maps position i back to this label.
                xAxis.add(axesValueList.get(i).getX());

                BarEntry bar1 = new BarEntry(i, val);
                yAxis1.add(bar1);

                // Each group also gets a second bar with two zero-height segments. Its colours are
                // ARGB 0, which is fully transparent, so it only reserves space beside the visible
                // bar.
                BarEntry bar2 = new BarEntry(i, new float[]{0, 0});
                yAxis2.add(bar2);
            }

            if (isDataAvailable) {
                // Colours and legend entries are both sized from the first item's Y count, taking
                // that many values in order from the colr_graph_y_axis array. If the array is
                // shorter than that count, the index error reaches the catch and the no-data text
                // is shown.
                AxesValue axesValue = stackedChartResponse.getList().get(0);

                int[] stackedColors = new int[axesValue.getY().size()];
                int[] mColors = activity.getResources().getIntArray(R.array.colr_graph_y_axis);

                for (int k = 0; k < axesValue.getY().size(); k++) {
                    stackedColors[k] = mColors[k];
                }


                // The dataset labels are never displayed, because the legend is replaced with
                // custom entries below.
                BarDataSet set1 = new BarDataSet(yAxis1, "");

                set1.setColors(stackedColors);

                set1.setLabel("2016");
                set1.setDrawIcons(false);
                set1.setDrawValues(false);

                BarDataSet set2 = new BarDataSet(yAxis2, "");
                set2.setLabel("2017");
                set2.setColors(new int[]{0, 0});
                set2.setDrawIcons(false);
                set2.setDrawValues(false);

                BarData data = new BarData(set1, set2);
                chart_retailer_sales_trends.getDescription().setEnabled(false);
                chart_retailer_sales_trends.getDescription().setTextSize(0f);
                data.setValueFormatter(new LargeValueFormatter());
                chart_retailer_sales_trends.setData(data);
                // MPAndroidChart's group width is (barWidth + barSpace) × dataSetCount +
                // groupSpace = (0.15 + 0.07) × 2 + 0.56 = 1.0. Each group therefore fills exactly
                // one x unit and lines up with one label.
                chart_retailer_sales_trends.getBarData().setBarWidth(0.15f);
                // The minimum is just below 0 and the maximum equals the item count, so with 4
                // items the axis runs from -0.40 to 4.
                chart_retailer_sales_trends.getXAxis().setAxisMinimum(-0.40f);
                chart_retailer_sales_trends.getXAxis().setAxisMaximum(xAxis.size());
                chart_retailer_sales_trends.groupBars(0f, 0.56f, 0.07f);
                data.setHighlightEnabled(false);
                // The negative top and bottom extra offsets shrink the padding the chart reserves
                // around its content.
                chart_retailer_sales_trends.setExtraOffsets(0.f, -25.f, 0.f, -15.f);
                chart_retailer_sales_trends.invalidate();

                Legend legend = chart_retailer_sales_trends.getLegend();
                legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                legend.setDrawInside(false);
                legend.setWordWrapEnabled(true);

                // Legend entry j takes grade j of the first item and colour stackedColors[j], the
                // same colour used for stack segment j.
                List<LegendEntry> legendEntry = new ArrayList<>();

                AxesValue legendValue = stackedChartResponse.getList().get(0);

                for (int j = 0; j < legendValue.getY().size(); j++) {
                    legendEntry.add(new LegendEntry(legendValue.getY().get(j).getGrade(), Legend.LegendForm.CIRCLE, 8f, 8f, null, stackedColors[j]));
                }

                legend.setYOffset(1f);
                legend.setXOffset(1f);
                legend.setTextSize(9f);
                legend.setXEntrySpace(5f);
                legend.setCustom(legendEntry);

                final XAxis xAxisLabel = chart_retailer_sales_trends.getXAxis();
                xAxisLabel.setGranularity(1f);
                xAxisLabel.setGranularityEnabled(true);
                xAxisLabel.setCenterAxisLabels(true);
                xAxisLabel.setDrawGridLines(false);
                xAxisLabel.setTextSize(9f);
                xAxisLabel.setPosition(XAxis.XAxisPosition.BOTTOM);

                IndexAxisValueFormatter indexAxisValueFormatter = new IndexAxisValueFormatter(xAxis);
                xAxisLabel.setValueFormatter(indexAxisValueFormatter);
                xAxisLabel.setYOffset(10f);
                // One label per item, and the internal maximum is set to the same item count that
                // was passed to setAxisMaximum above.
                xAxisLabel.setLabelCount(stackedChartResponse.getList().size());

                xAxisLabel.mAxisMaximum = stackedChartResponse.getList().size();

                xAxisLabel.setCenterAxisLabels(true);
                xAxisLabel.setAvoidFirstLastClipping(true);
                xAxisLabel.setXOffset(10f);
                // Labels are rotated -90 degrees so that longer period names fit under narrow
                // groups.
                xAxisLabel.setLabelRotationAngle(-90f);

                // Up to 12 items are shown in a fixed 12-unit window, so 5 items still take up a
                // 12-unit width. With more items the window widens to show all of them, for
                // example 20 units for 20 items.
                if (xAxis.size() > 12) {
                    chart_retailer_sales_trends.setVisibleXRangeMaximum(xAxis.size());
                    chart_retailer_sales_trends.setVisibleXRangeMinimum(xAxis.size());
                } else {
                    chart_retailer_sales_trends.setVisibleXRangeMaximum(12f);
                    chart_retailer_sales_trends.setVisibleXRangeMinimum(12f);
                }

                chart_retailer_sales_trends.setDragEnabled(true);
                chart_retailer_sales_trends.getAxisRight().setEnabled(false);
                chart_retailer_sales_trends.setScaleEnabled(true);

                YAxis leftAxis = chart_retailer_sales_trends.getAxisLeft();

                // Left axis values are formatted with one decimal digit.
                DefaultAxisValueFormatter defaultAxisValueFormatter = new DefaultAxisValueFormatter(1);
                leftAxis.setValueFormatter(defaultAxisValueFormatter);
                leftAxis.setDrawGridLines(false);
                leftAxis.setAxisMinimum(0f);
                leftAxis.setXOffset(10f);
                leftAxis.setYOffset(0f);
                // The same BarData is set again after all the axis and legend settings, so the
                // chart recalculates with them.
                chart_retailer_sales_trends.setData(data);
            } else {
                // No Y values were found for any item, so the chart is replaced by the
                // no-data text.
                resetFields(10);
            }

        } catch (Exception e) {
            // Any exception while building the chart is logged with its message, and the
            // chart is replaced by the no-data text.
            MyLog.showLogE("error", e.getMessage());
            resetFields(10);
        }
    }

    /**
     * Draws a fixed twelve-month chart from hard-coded two-segment stacks with PPC and PREMIUM
     * legend entries, without any request. On an exception it only logs and changes no visibility.
     */
    public void loadSalesTrends() {
        try {
            final List<String> xAxis = new ArrayList<String>();
            xAxis.add("Jan");
            xAxis.add("Feb");
            xAxis.add("Mar");
            xAxis.add("Apr");
            xAxis.add("May");
            xAxis.add("June");
            xAxis.add("Jul");
            xAxis.add("Aug");
            xAxis.add("Sep");
            xAxis.add("Oct");
            xAxis.add("Nov");
            xAxis.add("Dec");

            List<BarEntry> yAxis1 = new ArrayList<>();
            List<BarEntry> yAxis2 = new ArrayList<>();

            // groupBars below reassigns each entry's x from 0 onward, so the 1 to 12 positions
            // given here do not decide where the bars end up.
            yAxis1.add(new BarEntry(1f, new float[]{9, 3}));
            yAxis2.add(new BarEntry(1f, new float[]{1, 1}));

            yAxis1.add(new BarEntry(2f, new float[]{3, 3}));
            yAxis2.add(new BarEntry(2f, new float[]{1, 1}));

            yAxis1.add(new BarEntry(3f, new float[]{3, 3}));
            yAxis2.add(new BarEntry(3f, new float[]{1, 1}));

            yAxis1.add(new BarEntry(4f, new float[]{3, 3}));
            yAxis2.add(new BarEntry(4f, new float[]{1, 1}));

            yAxis1.add(new BarEntry(5f, new float[]{9, 3}));
            yAxis2.add(new BarEntry(5f, new float[]{1, 1}));

            yAxis1.add(new BarEntry(6f, new float[]{11, 1}));
            yAxis2.add(new BarEntry(6f, new float[]{1, 1}));

            yAxis1.add(new BarEntry(7f, new float[]{11, 7}));
            yAxis2.add(new BarEntry(7f, new float[]{1, 1}));

            yAxis1.add(new BarEntry(8f, new float[]{11, 9}));
            yAxis2.add(new BarEntry(8f, new float[]{1, 1}));

            yAxis1.add(new BarEntry(9f, new float[]{11, 13}));
            yAxis2.add(new BarEntry(9f, new float[]{1, 1}));

            yAxis1.add(new BarEntry(10f, new float[]{11, 2}));
            yAxis2.add(new BarEntry(10f, new float[]{1, 1}));


            yAxis1.add(new BarEntry(11f, new float[]{11, 6}));
            yAxis2.add(new BarEntry(11f, new float[]{1, 1}));


            yAxis1.add(new BarEntry(12f, new float[]{11, 2}));
            yAxis2.add(new BarEntry(12f, new float[]{1, 1}));


            BarDataSet set1 = new BarDataSet(yAxis1, "");
            // Segment 0 uses the PPC colour and segment 1 the PREMIUM colour, the same colours as
            // the legend entries added below.
            set1.setColors(new int[]{getResources().getColor(R.color.ppc_bar_chart_color), getResources().getColor(R.color.premium_bar_chart_color)});

            set1.setLabel("2016");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);

            BarDataSet set2 = new BarDataSet(yAxis2, "");
            set2.setLabel("2017");
            // The spacer set is painted white instead of transparent.
            set2.setColors(new int[]{Color.WHITE, Color.WHITE});
            set2.setDrawIcons(false);
            set2.setDrawValues(false);

            BarData data = new BarData(set1, set2);
            chart_retailer_sales_trends.getDescription().setEnabled(false);
            chart_retailer_sales_trends.getDescription().setTextSize(0f);
            data.setValueFormatter(new LargeValueFormatter());
            chart_retailer_sales_trends.setData(data);
            chart_retailer_sales_trends.getBarData().setBarWidth(0.15f);
            chart_retailer_sales_trends.getXAxis().setAxisMinimum(0f);
            chart_retailer_sales_trends.getXAxis().setAxisMaximum(12f);
            // Same spacing as the live chart: (0.15 + 0.07) × 2 + 0.56 = 1.0 unit per month group.
            chart_retailer_sales_trends.groupBars(0f, 0.56f, 0.07f);
            data.setHighlightEnabled(false);
            chart_retailer_sales_trends.invalidate();

            Legend legend = chart_retailer_sales_trends.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);

            List<LegendEntry> legendEntry = new ArrayList<>();
            // These entries replace the generated legend, which would otherwise show the dataset
            // labels.
            legendEntry.add(new LegendEntry("PPC", Legend.LegendForm.CIRCLE, 8f, 8f, null, getResources().getColor(R.color.ppc_bar_chart_color)));
            legendEntry.add(new LegendEntry("PREMIUM", Legend.LegendForm.CIRCLE, 8f, 8f, null, getResources().getColor(R.color.premium_bar_chart_color)));
            legend.setCustom(legendEntry);

            legend.setYOffset(2);
            legend.setXOffset(2);
            legend.setYEntrySpace(0f);
            legend.setTextSize(5f);

            final XAxis xAxisLabel = chart_retailer_sales_trends.getXAxis();
            xAxisLabel.setGranularity(1f);
            xAxisLabel.setGranularityEnabled(true);
            xAxisLabel.setCenterAxisLabels(true);
            xAxisLabel.setDrawGridLines(false);
            xAxisLabel.setTextSize(9f);
            xAxisLabel.setPosition(XAxis.XAxisPosition.BOTTOM);

            IndexAxisValueFormatter indexAxisValueFormatter = new IndexAxisValueFormatter(xAxis);
            xAxisLabel.setValueFormatter(indexAxisValueFormatter);

            xAxisLabel.setLabelCount(12);
            xAxisLabel.mAxisMaximum = 12f;
            xAxisLabel.setCenterAxisLabels(true);
            xAxisLabel.setAvoidFirstLastClipping(true);

            // Adds four units of empty space before the first month and after the last one.
            xAxisLabel.setSpaceMin(4f);
            xAxisLabel.setSpaceMax(4f);

            chart_retailer_sales_trends.setVisibleXRangeMaximum(12f);
            chart_retailer_sales_trends.setVisibleXRangeMinimum(12f);

            chart_retailer_sales_trends.setDragEnabled(true);
            chart_retailer_sales_trends.getAxisRight().setEnabled(false);
            chart_retailer_sales_trends.setScaleEnabled(true);

            YAxis leftAxis = chart_retailer_sales_trends.getAxisLeft();

            LargeValueFormatter largeValueFormatter = new LargeValueFormatter();
            leftAxis.setValueFormatter(largeValueFormatter);
            leftAxis.setDrawGridLines(false);
            leftAxis.setSpaceTop(1f);
            leftAxis.setAxisMinimum(0f);
            chart_retailer_sales_trends.setData(data);

            // Setting the visible range to 1–12 replaces the fixed 12-unit minimum set above, so
            // the user can zoom in until one unit is visible.
            chart_retailer_sales_trends.setVisibleXRange(1f, 12f);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    // 0: clear the profile fields and hide the chart, 9: show the chart, 10: show the no-data text
    public void resetFields(int check) {
        // Values other than 0, 9 and 10 fall through without any change.
        switch (check) {
            case 10:
                // Used when the trend data is missing, empty, failed or unreachable; the profile
                // fields are left as they are.
                tvSalesTrendNoDataAvailable.setVisibility(View.VISIBLE);
                chart_retailer_sales_trends.setVisibility(View.GONE);
                break;

            case 9:
                // Used before drawing, so that a chart hidden by an earlier failure becomes
                // visible again.
                tvSalesTrendNoDataAvailable.setVisibility(View.GONE);
                chart_retailer_sales_trends.setVisibility(View.VISIBLE);
                break;

            case 0:
                // Sets the same profile values as resetFields(), then also hides the transaction
                // list and the chart, which leaves the whole screen in its empty state.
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

                tvSalesTrendNoDataAvailable.setVisibility(View.VISIBLE);
                chart_retailer_sales_trends.setVisibility(View.GONE);
                break;
        }
    }
}
