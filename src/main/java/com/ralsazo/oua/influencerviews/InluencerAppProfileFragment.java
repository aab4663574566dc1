/*
 * Builds a profile screen from three Retrofit calls: profile details, a gallery listing and a
 * stacked sales-trend chart, with "not available" text or a no-data label when a call fails or
 * returns nothing. Clicks go through onClick, and results from launched activities come back
 * through onActivityResult, told apart by request code. The address rows open
 * AddNewAddressActivity, and its result rewrites both the cached Profile and the shown text. An
 * image picked from the gallery or camera is size-checked and written to a JPEG file by saveImage,
 * then uploaded as the profile image or as a titled gallery item. Later callbacks read state that
 * earlier steps set: activity from onAttach, profile from getProfileData, and the saved image
 * paths.
 */
package com.ralsazo.oua.influencerviews;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ImageRecyclerViewAdapter;
import com.ralsazo.oua.adapters.ProfileTransactionAdapter;
import com.ralsazo.oua.main.AddNewAddressActivity;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.AxesValue;
import com.ralsazo.oua.models.Image;
import com.ralsazo.oua.models.Profile;
import com.ralsazo.oua.models.ResGalleryModel;
import com.ralsazo.oua.models.ResModel;
import com.ralsazo.oua.models.ResProfileDetailsModel;
import com.ralsazo.oua.models.ResponseInfluencerGallery;
import com.ralsazo.oua.models.StackedChartResponse;
import com.ralsazo.oua.models.TransactionDetails;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AESEncryption;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.GalleryFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Registers itself as the click listener for the upload button, the add-image rows, the gallery
 * link and both address rows, and as the checked-change listener of the lifting radio group, so
 * one onClick and one onCheckedChanged dispatch every interaction by view id.
 */
public class InluencerAppProfileFragment extends Fragment implements View.OnClickListener, RadioGroupPlus.OnCheckedChangeListener {
    /**
     * Sub-folder created under the app's external pictures directory; saveImage writes every
     * picked or captured image there before upload, and new File(parent, child) joins it despite
     * the leading slash.
     */
    private static final String IMAGE_DIRECTORY = "/utcl";
    /**
     * The two address request codes sit apart from the image codes 1 to 4, so each
     * onActivityResult branch matches only its own launch.
     */
    private static final int REQUEST_HOMECODE = 101;
    private static final int REQUEST_WORKCODE = 100;
    /**
     * One key serves AESEncryption both ways: it encrypts the ids sent by getProfileData and
     * decrypts the contact number in the reply.
     */
    private static final String AES_KEY = "AES_KEY_PLACEHOLDER";
    /**
     * Host activity cast once in onAttach. Nearly every method uses it for resources, toolbar
     * views, loaders and toasts, so hosting this fragment in any activity other than
     * ContainerActivity fails with a ClassCastException at attach time.
     */
    private ContainerActivity activity;
    private View rootView;
    private TextView textView_influencer_name_value, tvSavedAddress, tvSavedHomeAddress, textView_influencer_contact_value, textView_influencer_clp_value, textView_influencer_joined_on_value,
            textView_retailer_address_value, textView_influencer_category_value,
            textView_influencer_lifted_on_value, textView_last_lifted_value, textView_quantity_lifted_value,
            textView_no_data, tvInfluencerLiftingNoDataAvailable;
    private TableRow tblrEditSavedAddress, tblrEditSavedHomeAddress, tableRow_add_image;
    private TextView textView_new_image, txtName1, txtName2, txtName3, txtDis1, txtDis2, txtDis3, textView_gallery;
    private ImageView imgG1, imgG2, imgG3, imageView_influencer_profile;
    private RelativeLayout layoutG1, layoutG2, layoutG3;
    private RecyclerView recyclerView_influencer_training_attended, recyclerView_influencer_profile_transactions;
    private BarChart chart_influencer_lifting_record;
    private List<TransactionDetails> transactionDetailsList;
    private ProfileTransactionAdapter transactionAdapter;
    private RadioGroupPlus radGrpInfluencerLifting;
    private Profile profile;
    private AppSharedPreferences preferences;
    /**
     * Filled from the "availableData" argument in initialize before the radio group is checked,
     * because the trend request sends it and that request starts as soon as the check fires.
     */
    private String selectedProfileClpId = "";
    private FloatingActionButton button_upload;
    /**
     * onClick passes these codes as pairs to showPictureDialog. The PROFILE pair makes
     * onActivityResult upload the image as the profile photo through updateProfile; the IMAGE pair
     * leads to the title/location dialog and addNewImage.
     */
    private final int PROFILE_GALLERY = 1; //TO DETECT THE GALLERY IMAGE FROM THE STORAGE
    private final int PROFILE_CAMERA = 2; //TO DETECT THE CAMERA IMAGE FROM THE CAMERA
    private final int IMAGE_GALLERY = 3; //TO DETECT THE GALLERY IMAGE FROM THE STORAGE
    private final int IMAGE_CAMERA = 4; //TO DETECT THE CAMERA IMAGE FROM THE CAMERA
    /**
     * Absolute paths returned by saveImage. updateProfile reads profile_image and addNewImage
     * reads image_upload, so each must be set before its upload starts; a failed save leaves an
     * empty path.
     */
    private String profile_image = "", image_upload = "";
    /**
     * Replaced wholesale by setupGallery on each gallery load. onClick serializes it to JSON so
     * GalleryFragment gets the same items the three preview cards show.
     */
    private ArrayList<ResGalleryModel> galleryList = new ArrayList<>();
    /**
     * Set to "GALLERY" or "CAMERA" just before the upload dialog opens, and sent as the "type"
     * field when Done triggers addNewImage.
     */
    private String type = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so activity is already set when initialize reads it.
        activity = (ContainerActivity) getActivity();
    }

    /**
     * Stores the selected profile string under "availableData". initialize starts the network
     * loads only when that value is non-null.
     */
    public static Fragment newInstance(String selectedProfile) {
        Fragment fragment = new InluencerAppProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", selectedProfile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be assigned before initialize, because every view lookup there goes
        // through it; attachToRoot is false because the fragment manager adds the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_influencerapp_profile, container, false);
        initialize(getArguments());
        return rootView;
    }

    private void initialize(Bundle bundle) {
        preferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_profile_influncer));
        // Shows the toolbar back arrow, hides the notification badge and raises the toolbar card.
        // The back click handler below undoes each of these before popping, so the previous screen
        // gets its toolbar back.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        ((CardView) activity.findViewById(R.id.inclToolbarHolder)).setCardElevation(5f);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(view -> {
            activity.setToolbarTitle(activity.getResources().getString(R.string.label_my_network));
            activity.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
            activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
            ((CardView) activity.findViewById(R.id.inclToolbarHolder)).setCardElevation(0f);
            // onBackPressed runs last, after the toolbar title and visibility are restored.
            activity.onBackPressed();

        });
        // The list is created before the transaction adapter and handed to it, so setProfileData
        // can clear and refill this same instance and call notifyDataSetChanged without making a
        // new adapter.
        transactionDetailsList = new ArrayList<>();
        layoutG1=(RelativeLayout)rootView.findViewById(R.id.layoutG1);
        layoutG2=(RelativeLayout)rootView.findViewById(R.id.layoutG2);
        layoutG3=(RelativeLayout)rootView.findViewById(R.id.layoutG3);

        // All three gallery cards start hidden; setupGallery shows only as many as there are
        // items, up to three.
        layoutG1.setVisibility(View.GONE);
        layoutG2.setVisibility(View.GONE);
        layoutG3.setVisibility(View.GONE);

        textView_influencer_name_value = rootView.findViewById(R.id.textView_influencer_name_value);
        textView_influencer_contact_value = rootView.findViewById(R.id.textView_influencer_contact_value);
        textView_influencer_clp_value = rootView.findViewById(R.id.textView_influencer_clp_value);
        textView_influencer_joined_on_value = rootView.findViewById(R.id.textView_influencer_joined_on_value);
        textView_influencer_lifted_on_value = rootView.findViewById(R.id.textView_influencer_lifted_on_value);
        textView_retailer_address_value = rootView.findViewById(R.id.textView_retailer_address_value);
        textView_influencer_category_value = rootView.findViewById(R.id.textView_influencer_category_value);
        textView_last_lifted_value = rootView.findViewById(R.id.textView_last_lifted_value);
        textView_quantity_lifted_value = rootView.findViewById(R.id.textView_quantity_lifted_value);
        tvSavedAddress = rootView.findViewById(R.id.tvSavedAddress);
        tvSavedHomeAddress = rootView.findViewById(R.id.tvSavedHomeAddress);
        tblrEditSavedAddress = rootView.findViewById(R.id.tblrEditSavedAddress);
        tblrEditSavedHomeAddress = rootView.findViewById(R.id.tblrEditSavedHomeAddress);
        tblrEditSavedAddress.setOnClickListener(this);
        tblrEditSavedHomeAddress.setOnClickListener(this);
        textView_new_image = rootView.findViewById(R.id.textView_new_image);
        textView_new_image.setOnClickListener(this);
        tableRow_add_image = rootView.findViewById(R.id.tableRow_add_image);
        tableRow_add_image.setOnClickListener(this);
        imgG1=(ImageView)rootView.findViewById(R.id.imgG1);
        imgG2=(ImageView)rootView.findViewById(R.id.imgG2);
        imgG3=(ImageView)rootView.findViewById(R.id.imgG3);

        txtName1=(TextView) rootView.findViewById(R.id.txtName1);
        txtName2=(TextView)rootView.findViewById(R.id.txtName2);
        txtName3=(TextView)rootView.findViewById(R.id.txtName3);

        txtDis1=(TextView)rootView.findViewById(R.id.txtDis1);
        txtDis2=(TextView)rootView.findViewById(R.id.txtDis2);
        txtDis3=(TextView)rootView.findViewById(R.id.txtDis3);

        button_upload = rootView.findViewById(R.id.floatingActionButton);
        imageView_influencer_profile     = rootView.findViewById(R.id.imageView_influencer_profile);

        button_upload.setOnClickListener(this);
        // The training row gets five copies of a local drawable and never changes; no request
        // fills it.
        List<Image> imageList = new ArrayList<>();
        imageList.add(new Image(R.drawable.banner_placeholder));
        imageList.add(new Image(R.drawable.banner_placeholder));
        imageList.add(new Image(R.drawable.banner_placeholder));
        imageList.add(new Image(R.drawable.banner_placeholder));
        imageList.add(new Image(R.drawable.banner_placeholder));
        recyclerView_influencer_training_attended = rootView.findViewById(R.id.recyclerView_influencer_training_attended);
        textView_no_data = (TextView) rootView.findViewById(R.id.textView_no_data);
        // Both recycler views scroll horizontally, each with its own layout manager, because a
        // LayoutManager can serve only one RecyclerView.
        LinearLayoutManager trainingLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_influencer_training_attended.setLayoutManager(trainingLayoutManager);
        ImageRecyclerViewAdapter trainingAdapter = new ImageRecyclerViewAdapter(getActivity(), imageList);
        recyclerView_influencer_training_attended.setAdapter(trainingAdapter);
        recyclerView_influencer_profile_transactions = rootView.findViewById(R.id.recyclerView_influencer_profile_transactions);
        LinearLayoutManager transactionLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView_influencer_profile_transactions.setLayoutManager(transactionLayoutManager);
        transactionAdapter = new ProfileTransactionAdapter(getActivity(), transactionDetailsList);
        recyclerView_influencer_profile_transactions.setAdapter(transactionAdapter);

        radGrpInfluencerLifting = rootView.findViewById(R.id.radGrpInfluencerLifting);
        chart_influencer_lifting_record = rootView.findViewById(R.id.chart_influencer_lifting_record);
        tvInfluencerLiftingNoDataAvailable = rootView.findViewById(R.id.tvInfluencerLiftingNoDataAvailable);
        // The listener is registered before radGrpInfluencerLifting.check runs below. That check
        // then fires onCheckedChanged and loads the twelve-month trend; in the opposite order the
        // first chart would not load.
        radGrpInfluencerLifting.setOnCheckedChangeListener(this);

        textView_gallery = rootView.findViewById(R.id.textView_gallery);
        textView_gallery.setOnClickListener(this);

        // With arguments, a connection and a non-null profile string, it loads profile, gallery
        // and chart. With no connection or no arguments, resetFields(0) shows the empty state.
        // With a connection but a null string, nothing is loaded and the views keep their layout
        // text.
        if (bundle != null) {
            String selectedProfile = bundle.getString("availableData");
            if (AppConstants.isConnectionAlive(activity)) {
                if (selectedProfile != null) {
                    // Both ids passed are the logged-in user's stored sap code from preferences,
                    // not the bundle value; the bundle value is used only for the trend chart.
                    getProfileData(preferences.getSapCode(), preferences.getSapCode());
                    loadGallery();
                    selectedProfileClpId = selectedProfile;
                    // Checking the one-year button starts the first chart request with month "12"
                    // through onCheckedChanged.
                    radGrpInfluencerLifting.check(R.id.radOneYearInfluencer);
                }
            } else {
                resetFields(0);
            }
        } else {
            resetFields(0);
        }

        try
        {
            // Shows the profile image URL cached in preferences, the one getProfileImage stores
            // after an upload. The same user placeholder covers loading and error, and
            // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
            if (preferences.getProfileImage() != null) {
                try {
                    if (preferences.getProfileImage() != null) {
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(R.drawable.icon_user_placeholder);
                        requestOptions.error(R.drawable.icon_user_placeholder);
                        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(activity).load(preferences.getProfileImage()).apply(requestOptions).into(imageView_influencer_profile);
                    }
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }

            }


        }catch (Exception e)
        {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Fetch Profile data
     */
    private void getProfileData(String loginUserSapCode, String userSapCode) {
        // Offline, this only shows a toast and leaves the views as they are. Online, the loader
        // shown here is dismissed in both onResponse and onFailure, so every path through the
        // callback closes it.
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Map<String, String> params = new HashMap<>();
            // If encryption throws, the stack trace is printed and any id not yet put stays out of
            // the map, but the request is still sent with the remaining parameters.
            try {
                params.put("userId", AESEncryption.encryptData(loginUserSapCode, AES_KEY));
                params.put("sapCode", AESEncryption.encryptData(userSapCode, AES_KEY));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The user type goes unencrypted, taken from the logged-in role through
            // AppConstants.getLoggedInUserRole.
            params.put("userType", AppConstants.getLoggedInUserRole(preferences));
            retrofitInterface.getProfileDetails("Bearer " + preferences.getAccessToken(), params).enqueue(new Callback<Profile>() {
                @Override
                public void onResponse(Call<Profile> call, Response<Profile> response) {
                    AppConstants.dismissLoader(activity);
                    // A 200 with a body fills the views, and a 200 with no body resets them. Any
                    // other code shows an error with a message taken from the body when present;
                    // for non-2xx codes Retrofit leaves body() null, so showError then gets only
                    // the code.
                    switch (response.code()) {
                        case 200:
                            profile = response.body();
                            if (profile != null) {
                                setProfileData();
                            } else {
                                resetFields(0);
                            }
                            break;
                        default:
                            String responseMessage = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                responseMessage = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), responseMessage);
                            break;
                    }
                }

                @Override
                public void onFailure(Call<Profile> call, Throwable t) {
                    // A network or parse failure clears every profile field and hides the chart
                    // and transactions through resetFields(0).
                    MyLog.showLogE("error", t.getMessage());
                    AppConstants.dismissLoader(activity);
                    resetFields(0);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Populate response data on the views
     */
    private void setProfileData() {
        // This try covers only the toolbar title, the name and the contact number. If decryption
        // throws, the contact view keeps its earlier text, while the fields after the try are
        // still filled.
        try {
            activity.setToolbarTitle(profile.getName() != null ? profile.getName() : activity.getResources().getString(R.string.not_available));
            textView_influencer_name_value.setText(profile.getName() != null ? profile.getName() : activity.getResources().getString(R.string.not_available));
            // The contact number arrives encrypted and is decrypted with the same AES_KEY used for
            // the request ids.
            textView_influencer_contact_value.setText(profile.getContactNo() != null ? AESEncryption.decryptData(profile.getContactNo(), AES_KEY) : activity.getResources().getString(R.string.not_available));
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView_influencer_clp_value.setText(profile.getClpId() != null ? profile.getClpId() : activity.getResources().getString(R.string.not_available));
        // AppConstants.getCurrentMonthWithYear formats the joined date with the pattern "dd MMMM,
        // yyyy"; the last-lifted dates below use the same pattern.
        textView_influencer_joined_on_value.setText(profile.getJoinedDate() != null ? AppConstants.getCurrentMonthWithYear("dd MMMM, yyyy", profile.getJoinedDate()) : activity.getResources().getString(R.string.not_available));
        textView_retailer_address_value.setText(profile.getAddress() != null ? profile.getAddress() : activity.getResources().getString(R.string.not_available));

        // Work address parts are joined with single spaces, skipping null parts. For parts "A",
        // null, "C", "P" the text is "A C P". If only the first part is null the text starts with
        // a space but is still non-empty and shown; "not available" appears only when the result
        // is exactly empty.
        String address="";

        if(profile.getWorkAddress1()!=null)
        {
          address=profile.getWorkAddress1();
        }
        if(profile.getWorkAddress2()!=null)
        {
            address+=" "+profile.getWorkAddress2();
        }
        if(profile.getWorkAddress3()!=null)
        {
            address+=" "+profile.getWorkAddress3();
        }
        if(profile.getWorkAddressPin()!=null)
        {
            address+=" "+profile.getWorkAddressPin();
        }
        if(address.equalsIgnoreCase(""))
        {
            tvSavedAddress.setText(activity.getResources().getString(R.string.not_available));
        }else{
            tvSavedAddress.setText(address);
        }

        // Built the same way as the work address: non-null parts are joined with spaces, and an
        // empty result shows "not available".
        String homeAddress="";
        if(profile.getHomeAddress1()!=null)
        {
            homeAddress=profile.getHomeAddress1();
        }
        if(profile.getHomeAddress2()!=null)
        {
            homeAddress+=" "+profile.getHomeAddress2();
        }
        if(profile.getHomeAddress3()!=null)
        {
            homeAddress+=" "+profile.getHomeAddress3();
        }
        if(profile.getHomeAddressPin()!=null)
        {

            homeAddress+=" "+profile.getHomeAddressPin();
        }
        if(homeAddress.equalsIgnoreCase(""))
        {
            tvSavedHomeAddress.setText(activity.getResources().getString(R.string.not_available));
        }else{
            tvSavedHomeAddress.setText(homeAddress);
        }

        // The category view is always set to "not available"; no profile field feeds it.
        textView_influencer_category_value.setText(activity.getResources().getString(R.string.not_available));
        // Both the lifted-on view and the last-lifted view show the same performance last-lifted
        // date, formatted identically.
        textView_influencer_lifted_on_value.setText(profile.getPerformanceDetails() != null && profile.getPerformanceDetails().getLastLiftedDate() != null ? AppConstants.getCurrentMonthWithYear("dd MMMM, yyyy", profile.getPerformanceDetails().getLastLiftedDate()) : activity.getResources().getString(R.string.not_available));
        textView_last_lifted_value.setText(profile.getPerformanceDetails() != null && profile.getPerformanceDetails().getLastLiftedDate() != null ? AppConstants.getCurrentMonthWithYear("dd MMMM, yyyy", profile.getPerformanceDetails().getLastLiftedDate()) : activity.getResources().getString(R.string.not_available));
        // The lifted quantity is converted to a Double and truncated toward zero by intValue, so
        // 12.7 shows as 12 and -0.5 shows as 0.
        textView_quantity_lifted_value.setText(profile.getPerformanceDetails() != null && profile.getPerformanceDetails().getLiftedQuantity() != null ? String.valueOf(Double.valueOf(profile.getPerformanceDetails().getLiftedQuantity()).intValue()) : activity.getResources().getString(R.string.not_available));
        // A non-empty list replaces the adapter's contents in place and shows the recycler view.
        // An empty or null list hides the recycler view and shows the no-data label, but leaves
        // the old items in the adapter's list.
        if (profile.getTransactionDetailsList() != null) {
            if (!profile.getTransactionDetailsList().isEmpty()) {
                recyclerView_influencer_profile_transactions.setVisibility(View.VISIBLE);
                textView_no_data.setVisibility(View.GONE);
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
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The two picture entries differ only in the request
        // codes they pass, which decide what onActivityResult does with the chosen image.
        switch (v.getId()) {

            case R.id.floatingActionButton:
                // The floating button starts the profile-photo flow, whose result is uploaded
                // right away through updateProfile.
                showPictureDialog(PROFILE_GALLERY, PROFILE_CAMERA);
                break;

            // Both add-image views fall through to the same chooser. Its result needs a title and
            // location from dialogUpdateImage before upload.
            case R.id.tableRow_add_image:
            case R.id.textView_new_image:
                showPictureDialog(IMAGE_GALLERY, IMAGE_CAMERA);

                break;

            // The editor gets shipToCode "work" and the current profile as Gson JSON. If the
            // profile has not loaded yet, Gson writes the text "null". The result comes back under
            // REQUEST_WORKCODE.
            case R.id.tblrEditSavedAddress:
                AnalyticsLog(activity.getResources().getString(R.string.log_addnewaddress_influncer));
                Intent intent = new Intent(getActivity(), AddNewAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("shipToCode", "work");
                bundle.putString("profile", new Gson().toJson(profile));
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_WORKCODE);
                break;
            case R.id.tblrEditSavedHomeAddress:
                AnalyticsLog(activity.getResources().getString(R.string.log_addnewaddress_influncer));
                Intent intent1 = new Intent(getActivity(), AddNewAddressActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("shipToCode", "home");
                bundle1.putString("profile", new Gson().toJson(profile));
                intent1.putExtras(bundle1);

                startActivityForResult(intent1, REQUEST_HOMECODE);
                break;
            // The gallery list is passed as JSON only when it has items; otherwise an empty string
            // goes to GalleryFragment, which is added inside frameDashboardContainer under the tag
            // FRAGMENT_GALLERY.
            case R.id.textView_gallery:
                String responsesList = "";
                if (galleryList != null && galleryList.size() > 0) {
                    Gson gson = new Gson();
                    responsesList =gson.toJson(galleryList);
                }
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, GalleryFragment.getInstance("",responsesList), "FRAGMENT_GALLERY", "FRAGMENT_GALLERY");

                break;
            default:
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // The branches are chosen by request code. The two address branches need RESULT_OK,
            // and the two gallery branches need only non-null data. The outer try logs any
            // exception so a malformed result cannot crash the screen.
            if (requestCode == REQUEST_HOMECODE && resultCode == Activity.RESULT_OK) {
                String add1 = data.getStringExtra("address_one");
                String add2 = data.getStringExtra("address_two");
                String add3 = data.getStringExtra("address_three");
                String pincode = data.getStringExtra("pinCode");
                if (profile != null) {
                    profile.setHomeAddress1(add1);
                    profile.setHomeAddress2(add2);
                    profile.setHomeAddress3(add3);
                    profile.setHomeAddressPin(pincode);
                }
                // Unlike setProfileData, this text puts " - " before the pin and does not skip
                // nulls. Extras "A", "B", "C", "P" give "A B C - P", and a missing extra appears
                // as the word "null" because string concatenation prints null that way.
                String a="";
                a += add1 ;
                a += " "+add2;
                a += " "+add3;
               a =a + " - " + pincode ;
                tvSavedHomeAddress.setText(a);
            } else if (requestCode == REQUEST_WORKCODE && resultCode == Activity.RESULT_OK) {
                //set add & pin
                String add1 = data.getStringExtra("address_one");
                // The work branch mirrors the home branch: it updates the cached profile so a
                // later edit sends the new values as JSON, then writes the same " - "-joined text
                // to the work address view.
                String add2 = data.getStringExtra("address_two");
                String add3 = data.getStringExtra("address_three");
                String pincode = data.getStringExtra("pinCode");
                if (profile != null) {
                    profile.setWorkAddress1(add1);
                    profile.setWorkAddress2(add2);
                    profile.setWorkAddress3(add3);
                    profile.setWorkAddressPin(pincode);
                }
                String a="";
                a += add1 ;
                a += " "+add2;
                a += " "+add3;
                a =a + " - " + pincode ;
                tvSavedAddress.setText(a);

            }
            else if (requestCode == PROFILE_GALLERY && data != null) {

                // This branch does not check resultCode; a cancelled picker usually returns no
                // data, so the data != null test is what skips it.
                Uri contentURI = data.getData();
                try {
                    // The full-size image is decoded and re-encoded as a quality-100 JPEG only to
                    // measure it. Its byte count divided by 1024 gives kilobytes, which are
                    // compared with AppConstants.MAX_FILE_SIZE; for example 2,097,152 bytes gives
                    // 2048 KB.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), contentURI);
                    ByteArrayOutputStream bs = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);

                    double bytesSize = (double) bs.toByteArray().length;
                    double kbytesSize = bytesSize / 1024.0;

                    // Images over the limit stop here with a toast: nothing is saved or uploaded,
                    // and the previous profile image stays on screen.
                    if (kbytesSize > AppConstants.MAX_FILE_SIZE) {
                        Toast.makeText(getContext(), activity.getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                    } else {
                        // saveImage re-encodes at quality 60, so the uploaded file is usually
                        // smaller than the size just checked. The returned path must be stored
                        // before updateProfile, which reads profile_image.
                        profile_image = saveImage(bitmap);
                        imageView_influencer_profile.setImageBitmap(bitmap);
                        updateProfile();
                    }


                } catch (IOException e) {
                    MyLog.showLogE("error", e.getMessage());
                }

            } else if (requestCode == PROFILE_CAMERA) {
                try {
                    // Without an output URI, the camera returns only a small thumbnail Bitmap in
                    // the "data" extra. Each null check skips a cancelled capture, which arrives
                    // without that extra.
                    if (resultCode == Activity.RESULT_OK && (data!=null) && (data.getExtras()!=null) && (data.hasExtra("data")))
                    {
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        ByteArrayOutputStream bs = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);

                        double bytesSize = (double) bs.toByteArray().length;
                        double kbytesSize = bytesSize / 1024.0;

                        if (kbytesSize > AppConstants.MAX_FILE_SIZE) {
                            Toast.makeText(getContext(), activity.getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                        } else {
                            // The preview is shown before the save here, unlike the gallery
                            // branch; either order works as long as profile_image is set before
                            // updateProfile runs.
                            imageView_influencer_profile.setImageBitmap(bitmap);
                            profile_image = saveImage(bitmap);
                            updateProfile();
                        }




                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (requestCode == IMAGE_GALLERY && data != null) {

                // Applies the same decode, quality-100 measurement and size limit as the profile
                // gallery branch, but the kept image waits for a title and location instead of
                // uploading at once.
                Uri contentURI = data.getData();
                try {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), contentURI);

                    ByteArrayOutputStream bs = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);

                    double bytesSize = (double) bs.toByteArray().length;
                    double kbytesSize = bytesSize / 1024.0;

                    if (kbytesSize > AppConstants.MAX_FILE_SIZE) {
                        Toast.makeText(getContext(), activity.getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                    } else {
                        // The path and type are stored before the dialog opens because addNewImage
                        // reads both fields only when Done is tapped, possibly much later.
                        image_upload = saveImage(bitmap);
                        type="GALLERY";
                        dialogUpdateImage();
                    }

                } catch (IOException e) {
                    MyLog.showLogE("error", e.getMessage());
                }

            } else if (requestCode == IMAGE_CAMERA) {
                try {
                    if(resultCode == Activity.RESULT_OK && (data!=null) && (data.getExtras()!=null) && (data.hasExtra("data")))
                    {
                        Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                        ByteArrayOutputStream bs = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bs);

                        double bytesSize = (double) bs.toByteArray().length;
                        double kbytesSize = bytesSize / 1024.0;

                        if (kbytesSize > AppConstants.MAX_FILE_SIZE) {
                            Toast.makeText(getContext(), activity.getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                        } else {
                            // The camera thumbnail follows the same path as a gallery item, except
                            // that the type sent with the upload is "CAMERA".
                            image_upload = saveImage(bitmap);
                            type="CAMERA";
                            dialogUpdateImage();
                        }




                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Asks for a title and a location before a gallery upload. Done checks the title first and
     * then the location, showing one toast per missing field. Only when both are present does it
     * hide the keyboard, call addNewImage and close. Cancel closes without uploading and leaves
     * the saved file and image_upload in place.
     */
    private void dialogUpdateImage() {
        // The view is inflated with no parent because AlertDialog supplies its own container once
        // setView attaches it.
        View v = getLayoutInflater().inflate(R.layout.dialog_gallery_image_upload, null);

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        mBuilder.setView(v);
        final AlertDialog dialog = mBuilder.create();
        dialog.show();
        Button done=(Button)v.findViewById(R.id.button_done);
        Button cancel=(Button)v.findViewById(R.id.button_cancel);
        EditText title=(EditText)v.findViewById(R.id.edtTitle);
        EditText location=(EditText)v.findViewById(R.id.edtLocation);

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a completely empty field is rejected; text made only of spaces passes both
                // checks and is sent as is.
                if(title.getText().toString().equalsIgnoreCase(""))
                {
                    AppConstants.showToast(activity, activity.getString(R.string.message_photo_name));
                }else if(location.getText().toString().equalsIgnoreCase(""))
                {
                    AppConstants.showToast(activity, activity.getString(R.string.message_photo_location));
                }else
                {
                    AppConstants.hideKeyboard(activity);
                    addNewImage(title.getText().toString(),location.getText().toString());
                    dialog.dismiss();

                }
            }
        });
        cancel.setOnClickListener(vs->{
            dialog.dismiss();
        });

    }

    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        // Only the one-month and one-year ids are handled. Offline, the chart is hidden behind the
        // no-data label and no request is made.
        switch (checkedId) {
            case R.id.radOneMonthInfluencer:
                if (AppConstants.isConnectionAlive(activity)) {
                    // The period goes to the server as a string month count: "1" for one month and
                    // "12" for one year.
                    loadInfluencerTrendingSales("1");
                } else {
                    resetFields(10);
                }
                break;
            case R.id.radOneYearInfluencer:
                if (AppConstants.isConnectionAlive(activity)) {
                    loadInfluencerTrendingSales("12");
                } else {
                    resetFields(10);
                }
                break;
        }
    }

    /**
     * Fetch Sales Trending Month & Year
     */
    private void loadInfluencerTrendingSales(String month) {
        // A second connectivity check guards direct calls; from onCheckedChanged the offline case
        // is already handled.
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            String userRole = "";
            // The stored role is mapped to the value the trend endpoint expects: role_del to
            // DEALER, role_ret to RETAILER and role_bpd to ROLE_BPD. Any other role sends an empty
            // string.
            if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
                userRole = "DEALER";
            } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                userRole = "RETAILER";
            } else if (preferences.getUserRole().equalsIgnoreCase("role_bpd")) {
                userRole = "ROLE_BPD";
            }
            // Sends the bearer token, mapped role, the logged-in user's sap code, the selected
            // profile id from the arguments and the month count. No loader is shown for this
            // request.
            retrofitInterface.fetchInfluencerSalesTrends("Bearer " + preferences.getAccessToken(), userRole, preferences.getSapCode(), selectedProfileClpId, month).enqueue(new Callback<StackedChartResponse>() {
                @Override
                public void onResponse(Call<StackedChartResponse> call, Response<StackedChartResponse> response) {
                    switch (response.code()) {
                        case 200:
                            StackedChartResponse salesTrendGraph = response.body();
                            if (salesTrendGraph != null) {
                                // The chart is made visible before it is drawn, so
                                // refreshInfluencerTrendingSale can still call resetFields(10)
                                // for an all-empty response.
                                resetFields(9);
                                refreshInfluencerTrendingSale(salesTrendGraph);
                            } else {
                                resetFields(10);
                            }
                            break;

                        // The chart is hidden before the error shows, so a stale chart from the
                        // other period does not stay visible.
                        default:
                            resetFields(10);
                            String responseMessage = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                responseMessage = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), responseMessage);
                            break;
                    }
                }

                @Override
                public void onFailure(Call<StackedChartResponse> call, Throwable t) {
                    // A failure only hides the chart behind the no-data label; no toast or error
                    // dialog appears.
                    t.printStackTrace();
                    resetFields(10);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Handle Stacked Chart
     */
    private void refreshInfluencerTrendingSale(StackedChartResponse stackedChartResponse) {
        // Turns each server item into one stacked bar, one segment per grade quantity. It adds a
        // second data set of zero-height transparent bars so that groupBars lays the bars out in
        // pairs. Any exception while building the chart hides it through resetFields(10).
        try {
            List<String> xAxis = new ArrayList<>();
            List<BarEntry> salesList = new ArrayList<>();
            List<BarEntry> trendingList = new ArrayList<>();
            List<AxesValue> axesValues = stackedChartResponse.getList();
            float[] values;
            // Set once any x entry has grades, so the chart is drawn when at least one entry has
            // data.
            Boolean hasValues = false;
            for (int i = 0; i < axesValues.size(); i++) {
                // Each bar has as many stack segments as its item has y values. An item "Jan" with
                // quantities 5 and 3 becomes BarEntry(0, [5, 3]); an item with no y values gets an
                // empty array and draws nothing.
                values = new float[axesValues.get(i).getY().size()];
                for (int j = 0; j < axesValues.get(i).getY().size(); j++) {
                    values[j] = axesValues.get(i).getY().get(j).getQty();
                    hasValues = true;
                }
                xAxis.add(axesValues.get(i).getX());
                salesList.add(new BarEntry(i, values));
                // Every companion entry is a two-segment stack of zeros, and its colours below are
                // transparent, so it takes up layout space in each group without drawing.
                trendingList.add(new BarEntry(i, new float[]{0f, 0f}));
            }

            if (hasValues) {
                // Stack segment i and legend entry i both read colors[i], so grade colours in the
                // bars match the legend only when every item lists its grades in the same order.
                int[] colors = activity.getResources().getIntArray(R.array.colr_graph_y_axis);
                BarDataSet set1 = new BarDataSet(salesList, "");
                set1.setColors(colors);
                // The labels "2016" and "2017" never appear, because setCustom below replaces the
                // legend generated from the data sets.
                set1.setLabel("2016");
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                BarDataSet set2 = new BarDataSet(trendingList, "");
                set2.setLabel("2017");
                set2.setColors(new int[]{Color.TRANSPARENT, Color.TRANSPARENT});
                set2.setDrawIcons(false);
                set2.setDrawValues(false);
                BarData data = new BarData(set1, set2);

                chart_influencer_lifting_record.getDescription().setEnabled(false);
                chart_influencer_lifting_record.getDescription().setTextSize(0);
                data.setValueFormatter(new LargeValueFormatter());
                chart_influencer_lifting_record.setData(data);
                // These spacings make each group exactly one x unit wide: groupSpace plus two
                // times (barWidth plus barSpace) is 0.56 + 2 × (0.15 + 0.07) = 1.0. Each group
                // then lines up with one index label.
                float barSpace = 0.07f;
                float barWidth = 0.15f;
                chart_influencer_lifting_record.getBarData().setBarWidth(barWidth);
                // The axis runs from -0.4 to the item count; for 12 items it spans -0.4 to 12.
                chart_influencer_lifting_record.getXAxis().setAxisMinimum(-.4f);
                chart_influencer_lifting_record.getXAxis().setAxisMaximum(xAxis.size());
                // groupBars moves entries already set on the chart, so it must run after setData
                // and setBarWidth. It starts the first group at x = 0.
                chart_influencer_lifting_record.groupBars(0f, 0.56f, barSpace);
                @SuppressWarnings("unchecked")
                BarData chartData = chart_influencer_lifting_record.getData();
                // Highlighting is turned off on the data the chart now holds, so taps on bars
                // select nothing.
                chartData.setHighlightEnabled(false);
                // Negative extra offsets pull the drawing area 25 units up and 15 down, trimming
                // blank space above and below the bars.
                chart_influencer_lifting_record.setExtraOffsets(0, -25f, 0, -15f);
                chart_influencer_lifting_record.invalidate();
                try {

                    Legend l = chart_influencer_lifting_record.getLegend();
                    l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                    l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                    l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                    l.setDrawInside(false);
                    l.setWordWrapEnabled(true);
                    List<LegendEntry> entries = new ArrayList<>();
                    // Legend names come from the first item's grades only. Index 0 exists here
                    // because hasValues can be true only if the list has at least one item. If
                    // that item has no grades, the legend is empty.
                    AxesValue firstAxesValue = stackedChartResponse.getList().get(0);

                    // A failure in this block, such as more grades than colours in the array,
                    // lands in the inner catch; the legend is skipped and the rest of the chart is
                    // still configured.
                    for (int i = 0; i < firstAxesValue.getY().size(); i++) {
                        entries.add(new LegendEntry(firstAxesValue.getY().get(i).getGrade(), Legend.LegendForm.CIRCLE, 8f, 8f, null, colors[i]));
                    }

                    l.setYOffset(1f);
                    l.setXOffset(1f);
                    l.setTextSize(9f);
                    l.setXEntrySpace(5f);
                    l.setCustom(entries);
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }

                XAxis xAxis1 = chart_influencer_lifting_record.getXAxis();
                xAxis1.setGranularity(1f);
                xAxis1.setGranularityEnabled(true);
                xAxis1.setCenterAxisLabels(true);
                xAxis1.setDrawGridLines(false);
                xAxis1.setTextSize(9f);
                xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
                // IndexAxisValueFormatter turns each integer x position into that item's x label,
                // and centred labels place each label under the middle of its group.
                xAxis1.setValueFormatter(new IndexAxisValueFormatter(xAxis));
                xAxis1.setYOffset(10f);
                // The label count is the number of items, and the axis maximum is set on the field
                // directly as well as through setAxisMaximum above.
                xAxis1.setLabelCount(axesValues.size());
                xAxis1.mAxisMaximum = axesValues.size();
                xAxis1.setCenterAxisLabels(true);
                xAxis1.setAvoidFirstLastClipping(true);
                xAxis1.setXOffset(10f);
                // Labels are rotated -90 degrees so long x labels read vertically rather than
                // overlapping.
                xAxis1.setLabelRotationAngle(-90);
                // Y Axis
                chart_influencer_lifting_record.setVisibleXRangeMaximum(12f);
                // With minimum and maximum both 12, at most twelve groups show at once; with more
                // items the chart scrolls by dragging.
                chart_influencer_lifting_record.setVisibleXRangeMinimum(12f);
                chart_influencer_lifting_record.setDragEnabled(true);
                chart_influencer_lifting_record.getAxisRight().setEnabled(false);
                chart_influencer_lifting_record.setScaleEnabled(true);
                YAxis yAxis = chart_influencer_lifting_record.getAxisLeft();
                // The left axis shows its numbers with one decimal digit, and the right axis is
                // hidden.
                yAxis.setValueFormatter(new DefaultAxisValueFormatter(1));
                yAxis.setDrawGridLines(false);
                yAxis.setAxisMinimum(0f);
                yAxis.setXOffset(10f);
                yAxis.setYOffset(0f);
                // Sets the same BarData again after all the configuration, so the chart works out
                // its bounds again with the axis settings above.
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
     * The case values are codes used by the callers: 0 clears the profile text and hides both the
     * transactions and the chart, 9 shows the chart, and 10 shows the chart's no-data label. Any
     * other value does nothing.
     */
    public void resetFields(int catId) {
        switch (catId) {
            // Case 0 does not touch the two address views or the last-lifted view, so they keep
            // whatever text they already show.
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
                break;
            // Case 9 is called just before a chart is drawn; refreshInfluencerTrendingSale can
            // still switch to case 10 if the data turns out empty.
            case 9:
                tvInfluencerLiftingNoDataAvailable.setVisibility(View.GONE);
                chart_influencer_lifting_record.setVisibility(View.VISIBLE);
                break;
            case 10:
                tvInfluencerLiftingNoDataAvailable.setVisibility(View.VISIBLE);
                chart_influencer_lifting_record.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Draws twelve month bars from fixed values written here, with two stack segments each, plus a
     * white companion set. It uses the same 1.0-wide group layout as the server chart, with a
     * two-entry legend. Exceptions are logged and leave the chart as it was.
     */
    public void loadLiftingRecord() {
        try {
            List<String> xAxis = new ArrayList<>();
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

            List<BarEntry> salesList = new ArrayList<>();
            List<BarEntry> trendingList = new ArrayList<>();
            // Entries run from x = 1 to 12 while the label list is indexed 0 to 11, and groupBars
            // repositions the entries from x = 0 anyway.
            salesList.add(new BarEntry(1, new float[]{9f, 3f}));
            trendingList.add(new BarEntry(1, new float[]{1f, 1f}));
            salesList.add(new BarEntry(2, new float[]{3f, 3f}));
            trendingList.add(new BarEntry(2, new float[]{1f, 1f}));
            salesList.add(new BarEntry(3, new float[]{3f, 3f}));
            trendingList.add(new BarEntry(3, new float[]{1f, 1f}));
            salesList.add(new BarEntry(4, new float[]{3f, 3f}));
            trendingList.add(new BarEntry(4, new float[]{1f, 1f}));
            salesList.add(new BarEntry(5, new float[]{9f, 3f}));
            trendingList.add(new BarEntry(5, new float[]{1f, 1f}));
            salesList.add(new BarEntry(6, new float[]{11f, 1f}));
            trendingList.add(new BarEntry(6, new float[]{1f, 1f}));
            salesList.add(new BarEntry(7, new float[]{11f, 7f}));
            trendingList.add(new BarEntry(7, new float[]{1f, 1f}));
            salesList.add(new BarEntry(8, new float[]{11f, 9f}));
            trendingList.add(new BarEntry(8, new float[]{1f, 1f}));
            salesList.add(new BarEntry(9, new float[]{11f, 13f}));
            trendingList.add(new BarEntry(9, new float[]{1f, 1f}));
            salesList.add(new BarEntry(10, new float[]{11f, 2f}));
            trendingList.add(new BarEntry(10, new float[]{1f, 1f}));
            salesList.add(new BarEntry(11, new float[]{11f, 6f}));
            trendingList.add(new BarEntry(11, new float[]{1f, 1f}));
            salesList.add(new BarEntry(12, new float[]{11f, 2f}));
            trendingList.add(new BarEntry(12, new float[]{1f, 1f}));


            BarDataSet set1 = new BarDataSet(salesList, "");
            // The two segment colours come from colour resources, and the custom legend below
            // reuses the same two, labelled PPC and PREMIUM.
            set1.setColors(new int[]{getResources().getColor(R.color.ppc_bar_chart_color), getResources().getColor(R.color.premium_bar_chart_color)});
            set1.setLabel("2016");
            set1.setDrawIcons(false);
            set1.setDrawValues(false);
            BarDataSet set2 = new BarDataSet(trendingList, "");
            set2.setLabel("2017");
            set2.setColors(new int[]{Color.WHITE, Color.WHITE});
            set2.setDrawIcons(false);
            set2.setDrawValues(false);
            BarData data = new BarData(set1, set2);
            chart_influencer_lifting_record.getDescription().setEnabled(false);
            chart_influencer_lifting_record.getDescription().setTextSize(0);
            data.setValueFormatter(new LargeValueFormatter());
            chart_influencer_lifting_record.setData(data);
            float barSpace = 0.07f;
            float barWidth = 0.15f;
            chart_influencer_lifting_record.getBarData().setBarWidth(barWidth);
            // The axis spans 0 to 12, and with barWidth 0.15, barSpace 0.07 and groupSpace 0.56
            // each of the twelve groups is again 1.0 wide.
            chart_influencer_lifting_record.getXAxis().setAxisMinimum(0);
            chart_influencer_lifting_record.getXAxis().setAxisMaximum(12.0f);
            chart_influencer_lifting_record.groupBars(0, 0.56f, barSpace);
            @SuppressWarnings("unchecked")
            BarData chartData = chart_influencer_lifting_record.getData();
            chartData.setHighlightEnabled(false);
            chart_influencer_lifting_record.invalidate();
            Legend l = chart_influencer_lifting_record.getLegend();
            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            l.setDrawInside(false);
            List<LegendEntry> entries = new ArrayList<>();
            entries.add(new LegendEntry("PPC", Legend.LegendForm.CIRCLE, 8f, 8f, null, getResources().getColor(R.color.ppc_bar_chart_color)));
            entries.add(new LegendEntry("PREMIUM", Legend.LegendForm.CIRCLE, 8f, 8f, null, getResources().getColor(R.color.premium_bar_chart_color)));
            l.setCustom(entries);
            l.setYOffset(2f);
            l.setXOffset(2f);
            l.setYEntrySpace(0f);
            l.setTextSize(5f);

            XAxis xAxis1 = chart_influencer_lifting_record.getXAxis();
            xAxis1.setGranularity(1f);
            xAxis1.setGranularityEnabled(true);
            xAxis1.setCenterAxisLabels(true);
            xAxis1.setDrawGridLines(false);
            xAxis1.setTextSize(9f);
            xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis1.setValueFormatter(new IndexAxisValueFormatter(xAxis));
            xAxis1.setLabelCount(12);
            xAxis1.mAxisMaximum = 12;
            xAxis1.setCenterAxisLabels(true);
            xAxis1.setAvoidFirstLastClipping(true);
            // Four units of padding at each end of the x axis keep the first and last groups away
            // from the edges.
            xAxis1.setSpaceMin(4f);
            xAxis1.setSpaceMax(4f);


            // Y Axis
            chart_influencer_lifting_record.setVisibleXRangeMaximum(12f);
            chart_influencer_lifting_record.setVisibleXRangeMinimum(12f);
            chart_influencer_lifting_record.setDragEnabled(true);
            chart_influencer_lifting_record.getAxisRight().setEnabled(false);
            chart_influencer_lifting_record.setScaleEnabled(true);
            YAxis yAxis = chart_influencer_lifting_record.getAxisLeft();
            // LargeValueFormatter shortens big axis numbers, for example 1500 to 1.5k.
            yAxis.setValueFormatter(new LargeValueFormatter());
            yAxis.setDrawGridLines(false);
            yAxis.setSpaceTop(1f);
            yAxis.setAxisMinimum(0f);
            chart_influencer_lifting_record.setData(data);
            // This call runs last, so it replaces the fixed 12-to-12 range set earlier: the view
            // now allows between 1 and 12 x units.
            chart_influencer_lifting_record.setVisibleXRange(1, 12);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Uploads the file at profile_image as multipart part "file" through the scaled client, with
     * the token, sap code and type PROFILEIMAGE. It does no connectivity check of its own. On 200
     * it refreshes the stored image URL and shows the server message or a default toast.
     */
    private void updateProfile() {

        try {

            AnalyticsLog(activity.getResources().getString(R.string.log_photo_gallery));
            AppConstants.showLoader(activity);
            File file = new File(profile_image);
            // The request body reads the file's bytes when the request is sent, so the file saved
            // by saveImage must still exist at that time.
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), reqFile);
            String token = "Bearer " + preferences.getAccessToken();

            // The bearer token travels in the same map as the form fields sapCode and type; how
            // each entry is sent depends on the RetrofitInterface declaration.
            Map<String, String> map = new HashMap<>();
            map.put("Authorization", token);
            map.put("sapCode", preferences.getSapCode());
            map.put("type", "PROFILEIMAGE");

            RetrofitClient.getScaleClient().create(RetrofitInterface.class).uploadProfileImage(map, fileToUpload).enqueue(new Callback<ResponseInfluencerGallery>() {
                @Override
                public void onResponse(Call<ResponseInfluencerGallery> call, Response<ResponseInfluencerGallery> response) {
                    AppConstants.dismissLoader(activity);
                    // Only 200 and 404 have cases. The 404 branch reads the error body and takes
                    // no further action, and other codes fall through silently; the loader is
                    // closed above for all of them.
                    switch (response.code()) {

                        case 200:


                            if (response.body() != null) {
                                ResponseInfluencerGallery gallery = response.body();
                                // The stored URL is what initialize loads on the next visit; the
                                // view already shows the local bitmap set before the upload.
                                getProfileImage();
                                if(gallery.getResponseMessage()!=null)
                                {
                                    AppConstants.showToast(activity,gallery.getResponseMessage());
                                }else {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.profile_image));
                                }
                            }
                            break;
                        case 404:
                            ResponseBody errorBody = response.errorBody();
                            break;
                    }
                }

                @Override
                public void onFailure(Call<ResponseInfluencerGallery> call, Throwable t) {
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Uploads the saved gallery image with its type, title and location through the plain client.
     * On 200 it reloads both the profile and the gallery, so the new item shows up in the preview
     * cards.
     */
    private void addNewImage( String title,String location) {

        if(AppConstants.isConnectionAlive(activity))
        {
            try {

                AppConstants.showLoader(activity);
                File file = new File(image_upload);
                RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), reqFile);
                String token = "Bearer " + preferences.getAccessToken();

                Map<String, String> map = new HashMap<>();
                map.put("Authorization", token);
                map.put("sapCode", preferences.getSapCode());
                // type is the value onActivityResult set just before opening the dialog, so it
                // matches how this image was obtained.
                map.put("type", type);
                map.put("title", title);
                map.put("location", location);


                RetrofitClient.getClient().create(RetrofitInterface.class).uploadGalleryImage(map, fileToUpload).enqueue(new Callback<ResponseInfluencerGallery>() {
                    @Override
                    public void onResponse(Call<ResponseInfluencerGallery> call, Response<ResponseInfluencerGallery> response) {
                        AppConstants.dismissLoader(activity);
                        switch (response.code()) {
                            case 200:
                                if (response.body() != null) {
                                    ResponseInfluencerGallery gallery = response.body();
                                    if(gallery.getResponseMessage()!=null)
                                    {
                                        AppConstants.showToast(activity,gallery.getResponseMessage());
                                    }
                                    // Reloading the profile shows its own loader and resets the
                                    // transaction list, while loadGallery refills the three
                                    // preview cards and galleryList.
                                    getProfileData(preferences.getSapCode(), preferences.getSapCode());
                                    loadGallery();
                                }
                                break;
                            default:
                                String responseMessage = null;
                                if (response.body() != null && response.body().getResponseMessage() != null) {
                                    responseMessage = response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), responseMessage);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseInfluencerGallery> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
                // If building the request throws, for example on an unreadable path, the loader
                // opened above is closed here because no callback will run.
                AppConstants.dismissLoader(activity);
            }
        }else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

    }





    /**
     * Requests the image-read permission for the platform level along with CAMERA, and shows the
     * gallery/camera chooser only once both are granted. Whichever request code is passed in
     * reaches onActivityResult unchanged, so the same chooser serves the profile photo and gallery
     * uploads.
     */
    private void showPictureDialog(int galleryRequestCode, int cameraRequestCode) {

        // From API 33 (TIRAMISU) on, images are read with READ_MEDIA_IMAGES; older levels use
        // READ_EXTERNAL_STORAGE.
        String[] permissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        Permissions.Options options = new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning");
        Permissions.check(activity, permissions, "Please provide camera Permission", options,new PermissionHandler() {
            @Override
            public void onGranted() {
                AlertDialog.Builder pictureDialog = new AlertDialog.Builder(activity);
                pictureDialog.setTitle(activity.getResources().getString(R.string.label_select_photo));
                String[] pictureDialogItems =
                        {
                                activity.getResources().getString(R.string.label_gallery),
                                activity.getResources().getString(R.string.label_camera)
                        };
                // Item 0 is the gallery and item 1 the camera, matching the order of
                // pictureDialogItems.
                pictureDialog.setItems(pictureDialogItems,
                        (dialog, which) ->
                        {
                            switch (which) {
                                case 0:
                                    choosePhotoFromGallery(galleryRequestCode);
                                    break;

                                case 1:
                                    takePhotoFromCamera(cameraRequestCode);
                                    break;
                            }
                        });
                pictureDialog.show();
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // On denial only a toast is shown, and no chooser opens.
                Toast.makeText(context,activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Sets the shared AppConstants.CALLBACK flag to "G" before launching the system picker for
     * external images; the picked URI comes back as data.getData().
     */
    public void choosePhotoFromGallery(int galleryCode) {
        AppConstants.CALLBACK = "G";
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, galleryCode);
    }

    private void takePhotoFromCamera(int cameraCode) {
        AppConstants.CALLBACK = "C";
        // CALLBACK is set to "C". No EXTRA_OUTPUT is given, so the camera returns a thumbnail
        // bitmap in the result's "data" extra.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, cameraCode);
    }


    /**
     * Writes the bitmap as a quality-60 JPEG named by the current time in milliseconds into
     * IMAGE_DIRECTORY under the app's external pictures directory, and makes it visible to the media scanner. Returns
     * the absolute path, or "" on IOException.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
        // The target folder is getExternalFilesDir(DIRECTORY_PICTURES) plus IMAGE_DIRECTORY, which
        // belongs to the app and needs no storage permission.
        File wallpaperDirectory = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_DIRECTORY);

        if (!wallpaperDirectory.exists()) {
            // The result of mkdirs is not checked; if the folder cannot be made, opening the
            // output stream throws IOException and the method returns "".
            wallpaperDirectory.mkdirs();
        }

        try {
            // The file name is the current time in milliseconds. If a file with that name already
            // exists, createNewFile returns false and the stream overwrites it.
            File file = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpg");
            file.createNewFile();
            FileOutputStream fo = new FileOutputStream(file);
            fo.write(bytes.toByteArray());
            MediaScannerConnection.scanFile(activity, new String[]{file.getPath()}, new String[]{"image/jpeg"}, null);
            fo.close();
            return file.getAbsolutePath();
        } catch (IOException e1) {
            MyLog.showLogE("error", e1.getMessage());
        }
        // Callers store this empty path without checking it, and the later upload then fails when
        // the request body tries to read the file.
        return "";
    }

    /**
     * Load Gallery
     **/
    private void loadGallery() {
        // A 200 with a body passes the list to setupGallery; other codes show an error. No loader
        // is opened here, but onFailure still calls dismissLoader.
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            retrofitInterface.getUserGallery("Bearer " + preferences.getAccessToken(), preferences.getSapCode()).enqueue(new Callback<ResModel>() {
                @Override
                public void onResponse(Call<ResModel> call, Response<ResModel> response) {
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                setupGallery(response.body().getList());
                            }
                            break;
                        default:
                            String responseMessage = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                responseMessage = response.body().getResponseMessage();
                            }
                            AppConstants.showError(activity, response.code(), responseMessage);
                            break;
                    }
                }

                @Override
                public void onFailure(Call<ResModel> call, Throwable t) {
                    t.printStackTrace();
                    // Dismissing here also closes a loader that getProfileData may have opened,
                    // since both requests start together in initialize.
                    AppConstants.dismissLoader(activity);
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**Process Gallery Data on UI**/
    private void setupGallery( ArrayList<ResGalleryModel> resGalleryModel) {
        // Fills the three preview cards from the first items of the list. For 1 to 3 items it
        // shows exactly that many cards. For 0 items no case matches and the cards keep their
        // previous state. For more than 3 it shows three cards, and for more than 9 it also hides
        // the add-image row.
        galleryList = resGalleryModel;
        // The list must be non-null; the size check below is the first use of it.
        if (galleryList.size() <= 3) {

             switch (galleryList.size())
             {
                 case 1:
                     layoutG1.setVisibility(View.VISIBLE);
                     layoutG2.setVisibility(View.GONE);
                     layoutG3.setVisibility(View.GONE);



                     // A null title, location or image path leaves that card's previous text or
                     // image in place rather than clearing it.
                     if (galleryList.get(0).getTitle()!= null) {
                         txtName1.setText(galleryList.get(0).getTitle());
                     }


                     if (galleryList.get(0).getLocation() != null) {
                         txtDis1.setText(galleryList.get(0).getLocation());
                     }

                     if (galleryList.get(0).getImagePath() != null) {
                        Glide.with(activity).load(galleryList.get(0).getImagePath()).into(imgG1);
                     }

                    break;

                 case 2:
                     layoutG1.setVisibility(View.VISIBLE);
                     layoutG2.setVisibility(View.VISIBLE);
                     layoutG3.setVisibility(View.GONE);

                     if (galleryList.get(0).getTitle()!= null) {
                         txtName1.setText(galleryList.get(0).getTitle());
                     }
                     if (galleryList.get(1).getTitle()!= null) {
                         txtName2.setText(galleryList.get(1).getTitle());
                     }


                     if (galleryList.get(0).getLocation() != null) {
                         txtDis1.setText(galleryList.get(0).getLocation());
                     }

                     if (galleryList.get(1).getLocation() != null) {
                         txtDis2.setText(galleryList.get(1).getLocation());
                     }

                     if (galleryList.get(0).getImagePath() != null) {
                         Glide.with(activity).load(galleryList.get(0).getImagePath()).into(imgG1);
                     }
                     if (galleryList.get(1).getImagePath() != null) {
                         Glide.with(activity).load(galleryList.get(1).getImagePath()).into(imgG2);
                     }

                     break;

                 case 3:
                     layoutG1.setVisibility(View.VISIBLE);
                     layoutG2.setVisibility(View.VISIBLE);
                     layoutG3.setVisibility(View.VISIBLE);

                     if (galleryList.get(0).getTitle()!= null) {
                         txtName1.setText(galleryList.get(0).getTitle());
                     }
                     if (galleryList.get(1).getTitle()!= null) {
                         txtName2.setText(galleryList.get(1).getTitle());
                     }

                     if (galleryList.get(2).getTitle()!= null) {
                         txtName3.setText(galleryList.get(2).getTitle());
                     }


                     if (galleryList.get(0).getLocation() != null) {
                         txtDis1.setText(galleryList.get(0).getLocation());
                     }

                     if (galleryList.get(1).getLocation() != null) {
                         txtDis2.setText(galleryList.get(1).getLocation());
                     }

                     if (galleryList.get(2).getLocation() != null) {
                         txtDis3.setText(galleryList.get(2).getLocation());
                     }

                     if (galleryList.get(0).getImagePath() != null) {
                         Glide.with(activity).load(galleryList.get(0).getImagePath()).into(imgG1);
                     }
                     if (galleryList.get(1).getImagePath() != null) {
                         Glide.with(activity).load(galleryList.get(1).getImagePath()).into(imgG2);
                     }

                     if (galleryList.get(2).getImagePath() != null) {
                         Glide.with(activity).load(galleryList.get(2).getImagePath()).into(imgG3);
                     }

                     break;

             }

        }
        else {
            // With four or more items only the first three appear here; the full list is reachable
            // through the gallery link, which receives galleryList.
            layoutG1.setVisibility(View.VISIBLE);
            layoutG2.setVisibility(View.VISIBLE);
            layoutG3.setVisibility(View.VISIBLE);

            if (galleryList.get(0).getTitle()!= null) {
                txtName1.setText(galleryList.get(0).getTitle());
            }
            if (galleryList.get(1).getTitle()!= null) {
                txtName2.setText(galleryList.get(1).getTitle());
            }

            if (galleryList.get(2).getTitle()!= null) {
                txtName3.setText(galleryList.get(2).getTitle());
            }


            if (galleryList.get(0).getLocation() != null) {
                txtDis1.setText(galleryList.get(0).getLocation());
            }

            if (galleryList.get(1).getLocation() != null) {
                txtDis2.setText(galleryList.get(1).getLocation());
            }

            if (galleryList.get(2).getLocation() != null) {
                txtDis3.setText(galleryList.get(2).getLocation());
            }

            if (galleryList.get(0).getImagePath() != null) {
                Glide.with(activity).load(galleryList.get(0).getImagePath()).into(imgG1);
            }
            if (galleryList.get(1).getImagePath() != null) {
                Glide.with(activity).load(galleryList.get(1).getImagePath()).into(imgG2);
            }

            if (galleryList.get(2).getImagePath() != null) {
                Glide.with(activity).load(galleryList.get(2).getImagePath()).into(imgG3);
            }

            // With 12 items the add-image row becomes invisible; with 5 it is left as it was. No
            // branch here makes it visible again.
            if (galleryList.size() > 9) {
                tableRow_add_image.setVisibility(View.INVISIBLE);
            }

        }

    }

    /**
     * Fetches the onboard user details and stores profileImageUrl in preferences, so the next
     * initialize loads the new photo with Glide. Other codes show an error with no message.
     */
    private void getProfileImage() {
        try
        {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.getOnBoardUserDetials("Bearer " + preferences.getAccessToken(), preferences.getSapCode()).enqueue(new Callback<ResProfileDetailsModel>() {
                    @Override
                    public void onResponse(Call<ResProfileDetailsModel> call, Response<ResProfileDetailsModel> response) {
                        switch (response.code()) {
                            case 200:
                                // The URL is stored as returned, including null; the Glide block
                                // in initialize checks for null before loading.
                                preferences.setProfileImage(response.body().getProfileImageUrl());
                                break;




                            default:

                                // Non-200 codes pass no message, so the text comes from
                                // AppConstants.showError and the code alone.
                                AppConstants.showError(activity, response.code(), null);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<ResProfileDetailsModel> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            }else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        }catch (Exception e)
        {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Starts FirebaseEventLogService with the message as the "logMessage" extra. startService can
     * throw when the platform forbids background service starts, and the catch logs that so the
     * screen keeps working.
     */
    private void AnalyticsLog(String param)
    {
        try {
            // The param is a string resource chosen by each caller, such as the profile-view or
            // photo-gallery log label.
            Intent service = new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", param);
            activity.startService(service);
        }catch (Exception e){
            MyLog.showLogE("error", e.getMessage());
        }
    }

}
