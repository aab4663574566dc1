/*
 * Shows the signed-in user's profile screen. It fetches the profile, the policy list, favourite
 * truck numbers and member codes through Retrofit, then writes the results into views looked up
 * from the inflated layout. initialize() is the entry point and runs from both onCreateView and
 * onFragmentVisible, so onAttach must already have set activity and onCreateView must already have
 * set rootView. Several request and response fields pass through AESEncryption with the shared key
 * before they are sent or shown. A picture from the gallery or camera is size-checked, saved as a
 * JPEG, uploaded as multipart, and the new image URL is then stored in preferences; truck rows can
 * be deleted after confirmation, which reloads the list.
 */
package com.ralsazo.oua.views;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ProfileMemberCodesAdapter;
import com.ralsazo.oua.adapters.TruckNumberAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.MemberCodeBySapcodeResponse;
import com.ralsazo.oua.models.MemberCodeListItem;
import com.ralsazo.oua.models.MemberDetails;
import com.ralsazo.oua.models.PolicyDetails;
import com.ralsazo.oua.models.Profile;
import com.ralsazo.oua.models.RequestFavouriteTruck;
import com.ralsazo.oua.models.ResProfileDetailsModel;
import com.ralsazo.oua.models.ResponseFavouriteTruck;
import com.ralsazo.oua.models.ResponseInfluencerGallery;
import com.ralsazo.oua.models.TruckItem;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AESEncryption;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile screen fragment. It is the click listener for the upload button and the policy link, it
 * receives retry callbacks through onButtonClick, and it is passed to the truck and member-code
 * adapters as their listener, so row actions come back to this class.
 */
public class ProfileFragment extends UtclBaseFragment implements View.OnClickListener, onButtonClick, TruckNumberAdapter.TruckNumberListener, ProfileMemberCodesAdapter.MemberCodeListener {

    // AES key used for request/response field encryption
    private static final String AES_KEY = "<AES_KEY_PLACEHOLDER>";

    /**
     * Value labels for the identity block. setProfileInfo fills them from a profile response, and
     * resetFields(0) sets all of them to the not-available string.
     */
    private TextView textView_company_name_value, textView_name_value, textView_sap_value, textView_primary_contact_value, textView_alternate_contact_value, textView_email_value;
    private TextView textView_address_value, textView_policy_value;
    /**
     * Staff counts (reset by group 1) and vehicle counts (reset by group 2) are shown in these
     * labels.
     */
    private TextView textView_salesEmployee_value, textView_backOffice_value, textView_smallVehicle_value, textView_mediumVehicle_value, textView_largeVehicle_value;
    private View rootView, layout_truck;
    /**
     * Sales and technical contact labels. They are filled from the first and second entries of the
     * profile's contact list and reset by groups 0 and 3.
     */
    private TextView textView_sales_name_value, textView_sales_phone_value, textView_sales_email_value;
    private TextView textView_technical_name_value, textView_technical_phone_value, textView_technical_email_value;
    private TextView textView_abc_details_value;
    /**
     * Request codes given to startActivityForResult. onActivityResult uses them to tell a gallery
     * pick (1) from a camera capture (2).
     */
    private final int PROFILE_GALLERY = 1, PROFILE_CAMERA = 2;
    private LinearLayout linearLayout_policy_detail;
    private RelativeLayout relPolicyDetails;
    private ImageView imageView_dealer_profile;
    private FloatingActionButton button_upload, button_edit_staff;
    /**
     * Holds the last non-null profile received. setProfileInfo sets it and leaves it unchanged
     * when the response is null.
     */
    private Profile profile;
    private AppCompatActivity activity;
    private AppSharedPreferences preferences;
    /**
     * Sub-folder name that saveImage appends to the path of the app's external files directory.
     */
    private final static String IMAGE_DIRECTORY = "/utcl";
    /**
     * Absolute path of the most recently saved picture. updateProfile builds the upload part from
     * it, and it stays empty until saveImage succeeds.
     */
    private String profile_image = "";
    /**
     * Replaced by getPolicyDetails whenever the server returns a non-null list, and serialised to
     * JSON when the policy detail screen opens.
     */
    private List<PolicyDetails> policyDetailsList;
    private RelativeLayout layout_progress, relativeLayout_email, relMyCardDetails;
    private ImageView ivProgress;
    private TruckNumberAdapter truckNumberAdapter;
    /**
     * Truck rows from the last successful fetch. The delete dialog indexes into this list by
     * adapter position, so it must match the rows the adapter shows.
     */
    private List<TruckItem> truckList;
    private static final String TAG = ProfileFragment.class.getName();
    private TruckNumberAdapter.TruckNumberListener adapterlistener;
    private TextView textView_view_policy_details;
    private int position;
    private String message;
    private LinearLayoutManager recyclerLayoutManager;
    private ProfileMemberCodesAdapter profileMemberCodesAdapter;
    private List<String> trucknumberlist;
    private RecyclerView recTruckNumberList, recyclerViewMemberCodeList;
    /**
     * Empty-state label shared by the truck list and the member-code list. Both callbacks toggle
     * it, so whichever response arrives last decides whether it is visible.
     */
    TextView textView_no_data;
    private static final String TAGG = ProfileFragment.class.getName();
    private ArrayList<ResponseFavouriteTruck> trucklist = new ArrayList<>();
    private LinearLayout lnrMyStaffHolder;
    /**
     * Decrypted copy of the member-code response built in getMemberCodes. The member-code adapter
     * is given the list inside it.
     */
    private MemberCodeBySapcodeResponse memberCodeBySapcodeResponseDecrpt;
    private List<MemberCodeListItem> memberCodeList = new ArrayList<>();
    /**
     * Seed values for each decrypted MemberCodeListItem built in getMemberCodes. This file never
     * assigns them, so every item starts from whatever they hold, and only non-empty encrypted
     * fields overwrite those values.
     */
    String status, type, memberType, memberSapcode, tradeSapId;

    /**
     * Stores the host in activity only when it is a ContainerActivity or a
     * MarketingUserContainerActivity. Every later method dereferences activity, so the fragment
     * expects to be hosted by one of these two activities.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        }else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    /**
     * Creates the fragment with no arguments. Everything it shows comes from preferences and
     * network calls.
     */
    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    /**
     * Runs initialize() again each time the base class reports the fragment as visible. Views are
     * looked up again and every load request is sent again.
     */
    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogD("", "onResume() returned: ");
    }

    /**
     * Inflates the layout into rootView before calling initialize(), because initialize finds
     * every view through rootView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        initialize();
        return rootView;
    }

    /**
     * Sets up views, applies role-based visibility and starts the data loads. preferences must
     * exist before the role checks, and the labels must be found before any reset or callback
     * writes to them, so the lookups come first.
     */
    private void initialize() {
        preferences = new AppSharedPreferences(activity);

        // Logs the dealer-profile event for every role. Dealers and role_bpd users log it a second
        // time in the branch below, and retailers also log the retailer event.
        AnalyticsLog(activity.getResources().getString(R.string.log_dealer_profile));

        layout_progress = rootView.findViewById(R.id.layout_progress);
        layout_progress.setVisibility(View.GONE);
        ivProgress = rootView.findViewById(R.id.ivProgress);
        // Glide loads the loader drawable into the progress image, so the overlay shows it
        // whenever layout_progress becomes visible.
        Glide.with(activity).load(R.drawable.utcl_loader).into(ivProgress);
        recyclerLayoutManager = new LinearLayoutManager(activity);
        recTruckNumberList = rootView.findViewById(R.id.recTruckNumberList);
        recyclerViewMemberCodeList = rootView.findViewById(R.id.recyclerViewMemberCodeList);
        textView_no_data = rootView.findViewById(R.id.textView_no_data);

        trucknumberlist = new ArrayList<>();
        textView_company_name_value = rootView.findViewById(R.id.textView_company_name_value);
        textView_name_value = rootView.findViewById(R.id.textView_name_value);
        textView_sap_value = rootView.findViewById(R.id.textView_sap_value);
        textView_primary_contact_value = rootView.findViewById(R.id.textView_primary_contact_value);
        textView_alternate_contact_value = rootView.findViewById(R.id.textView_alternate_contact_value);
        textView_email_value = rootView.findViewById(R.id.textView_email_value);
        textView_address_value = rootView.findViewById(R.id.textView_address_value);
        textView_view_policy_details = rootView.findViewById(R.id.textView_view_policy_details);
        textView_view_policy_details.setOnClickListener(this);

        textView_salesEmployee_value = rootView.findViewById(R.id.textView_salesEmployee_value);
        textView_backOffice_value = rootView.findViewById(R.id.textView_backOffice_value);
        textView_smallVehicle_value = rootView.findViewById(R.id.textView_smallVehicle_value);
        textView_mediumVehicle_value = rootView.findViewById(R.id.textView_mediumVehicle_value);
        textView_largeVehicle_value = rootView.findViewById(R.id.textView_largeVehicle_value);
        // The floating button starts the photo flow through onClick; the policy link above is
        // wired the same way.
        button_upload = rootView.findViewById(R.id.floatingActionButton);

        button_upload.setOnClickListener(this);


        textView_sales_name_value = rootView.findViewById(R.id.textView_sales_name_value);
        textView_sales_phone_value = rootView.findViewById(R.id.textView_sales_phone_value);
        textView_sales_email_value = rootView.findViewById(R.id.textView_sales_email_value);
        textView_technical_name_value = rootView.findViewById(R.id.textView_technical_name_value);
        textView_technical_phone_value = rootView.findViewById(R.id.textView_technical_phone_value);
        textView_technical_email_value = rootView.findViewById(R.id.textView_technical_email_value);

        textView_abc_details_value = rootView.findViewById(R.id.textView_abc_details_value);
        textView_policy_value = rootView.findViewById(R.id.textView_policy_value);
        imageView_dealer_profile = rootView.findViewById(R.id.imageView_dealer_profile);
        relativeLayout_email = rootView.findViewById(R.id.relativeLayout_email);
        lnrMyStaffHolder = rootView.findViewById(R.id.lnrMyStaffHolder);
        relMyCardDetails = rootView.findViewById(R.id.relMyCardDetails);
        relPolicyDetails = rootView.findViewById(R.id.relPolicyDetails);
        layout_truck = rootView.findViewById(R.id.layout_truck);

        // Dealers ("role_del") and role_bpd users see the email, staff, card, policy and truck
        // sections. Retailers ("role_ret") see only email. For any other role, each section keeps
        // the visibility set in the layout. All comparisons ignore case.
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
            AnalyticsLog(activity.getResources().getString(R.string.log_dealer_profile));
            relativeLayout_email.setVisibility(View.VISIBLE);
            lnrMyStaffHolder.setVisibility(View.VISIBLE);
            relMyCardDetails.setVisibility(View.VISIBLE);
            relPolicyDetails.setVisibility(View.VISIBLE);
            layout_truck.setVisibility(View.VISIBLE);

        } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            relativeLayout_email.setVisibility(View.VISIBLE);
            AnalyticsLog(activity.getResources().getString(R.string.log_retailer_profile));

            lnrMyStaffHolder.setVisibility(View.GONE);
            relMyCardDetails.setVisibility(View.GONE);
            relPolicyDetails.setVisibility(View.GONE);
            layout_truck.setVisibility(View.GONE);
        }
        // Sets the toolbar title to first name, a space and last name from preferences.
        // setToolbarTitle is called on the concrete host type because AppCompatActivity has no
        // such method.
        if (activity instanceof ContainerActivity) {
            ((ContainerActivity) activity).setToolbarTitle(preferences.getFirstName() + " " + preferences.getLastName());
        }else if (activity instanceof MarketingUserContainerActivity) {
            ((MarketingUserContainerActivity) activity).setToolbarTitle(preferences.getFirstName() + " " + preferences.getLastName());
        }
        // The toolbar card is looked up in the activity rather than in rootView, because it
        // belongs to the host's layout.
        CardView inclToolbarHolder = activity.findViewById(R.id.inclToolbarHolder);
        inclToolbarHolder.setCardElevation(5);
        // Profile and policy requests are sent only when the device is online and a SAP code is
        // stored. When offline, all four label groups are reset so no stale values stay on screen.
        if (AppConstants.isConnectionAlive(activity)) {
            if (preferences.getSapCode() != null) {
                loadDealerProfile(preferences.getSapCode());
                // Connectivity is checked again before the policy request. If it dropped after the
                // profile request started, a toast is shown instead of the policy request.
                if (AppConstants.isConnectionAlive(activity)) {
                    getPolicyDetails();
                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
            }
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            resetFields(0);
            resetFields(1);
            resetFields(2);
            resetFields(3);
        }
        // Truck numbers load whenever the device is online, whether or not a SAP code is stored.
        if (AppConstants.isConnectionAlive(activity)) {
            getTruckNumber();
        }
        // getMemberCodes makes its own role and connectivity checks, so it is called
        // unconditionally. Passing true asks it to bind the decrypted list to the view.
        getMemberCodes(true);

        try {
            // The stored image URL is shown with the placeholder drawable used both while loading
            // and on error. DiskCacheStrategy.ALL keeps both the source and the transformed image
            // in Glide's disk cache.
            if (preferences.getProfileImage() != null) {
                RequestOptions myOptions = new RequestOptions();
                myOptions.placeholder(R.drawable.icon_user_placeholder);
                myOptions.error(R.drawable.icon_user_placeholder);
                myOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(activity).load(preferences.getProfileImage()).apply(myOptions).into(imageView_dealer_profile);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Hides the progress overlay through runOnUiThread, so network callbacks can call it directly.
     * Any exception is logged rather than thrown.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> layout_progress.setVisibility(View.GONE));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Sets the overlay visible directly, so callers must already be on the main thread.
     */
    private void showLoader() {
        layout_progress.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the profile for sapCode. userId carries the encrypted argument, sapCode carries the
     * encrypted stored code (the callers pass the stored code, so both match), and userType
     * carries the role text from AppConstants. When offline, it shows a toast and resets every
     * label group.
     */
    private void loadDealerProfile(String sapCode) {
        if (AppConstants.isConnectionAlive(activity)) {
            try {
                if (preferences != null) {
                    showLoader();
                    RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);

                    Map<String, String> map = new HashMap<>();
                    map.put("userId", AESEncryption.encryptData(sapCode, AES_KEY));
                    map.put("userType", AppConstants.getLoggedInUserRole(preferences));
                    map.put("sapCode", AESEncryption.encryptData(preferences.getSapCode(), AES_KEY));

                    // The bearer token from preferences authorises the call. enqueue returns at
                    // once, and the callback decides what the labels finally show.
                    retrofitInterface.getProfileDetails("Bearer " + preferences.getAccessToken(), map).enqueue(new Callback<Profile>() {
                        @Override
                        public void onResponse(Call<Profile> call, Response<Profile> response) {
                            hideLoader();
                            // Any status other than 200 shows an error through
                            // AppConstants.showError and clears the labels through
                            // setProfileInfo(null). Retrofit parses a body only for 2xx codes, so
                            // for 4xx and 5xx the message passed is null.
                            if (response.code() != 200) {
                                String message = null;
                                if (response.body() != null && response.body().getResponseMessage() != null) {
                                    message = response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), message);
                                setProfileInfo(null);
                            } else {
                                // A 200 with an empty body is treated like a failure, and all
                                // label groups are reset.
                                if (response.body() != null) {
                                    setProfileInfo(response.body());
                                } else {
                                    setProfileInfo(null);
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Profile> call, Throwable t) {
                            t.printStackTrace();
                            hideLoader();
                            setProfileInfo(null);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                hideLoader();
            }
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            resetFields(0);
            resetFields(1);
            resetFields(2);
            resetFields(3);
        }
    }

    /**
     * Writes a profile response into the labels, or resets all four groups when the profile is
     * null.
     */
    private void setProfileInfo(Profile profile) {
        if (profile != null) {
            this.profile = profile;
            // Company name and primary contact arrive encrypted and are decrypted with AES_KEY;
            // the SAP code is shown as received. If decryption throws, the rest of this try is
            // skipped and those labels keep their previous text, while the code after the catch
            // still runs.
            try {
                textView_company_name_value.setText(profile.getCompanyName() != null ? AESEncryption.decryptData(profile.getCompanyName().trim(), AES_KEY) : activity.getResources().getString(R.string.not_available));
                textView_primary_contact_value.setText(profile.getContactNo() != null ? AESEncryption.decryptData(profile.getContactNo().trim(), AES_KEY) : activity.getResources().getString(R.string.not_available));
                textView_sap_value.setText(profile.getSapCode() != null ? profile.getSapCode().trim() : activity.getResources().getString(R.string.not_available));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Name, alternate contact and address are shown trimmed as sent. The email label takes
            // its value from preferences, not from the response.
            textView_name_value.setText(profile.getName() != null ? profile.getName().trim() : activity.getResources().getString(R.string.not_available));
            textView_alternate_contact_value.setText(profile.getAlternateContactNo() != null ? profile.getAlternateContactNo().trim() : activity.getResources().getString(R.string.not_available));
            textView_email_value.setText(preferences.getEmail());
            textView_address_value.setText(profile.getAddress() != null ? profile.getAddress().trim() : activity.getResources().getString(R.string.not_available));

            // A count of 0 shows not-available. Any other count is followed by a space and the
            // employee label; for example, 4 becomes "4 " plus label_employee. Missing staff
            // details reset group 1.
            if (profile.getStaffDetails() != null) {
                if (profile.getStaffDetails().getNoOfSalesEmployee() != 0) {
                    textView_salesEmployee_value.setText(profile.getStaffDetails().getNoOfSalesEmployee() + " " + activity.getResources().getString(R.string.label_employee));
                } else {
                    textView_salesEmployee_value.setText(activity.getResources().getString(R.string.not_available));
                }
                if (profile.getStaffDetails().getNoOfBackOfficeEmployee() != 0) {
                    textView_backOffice_value.setText(profile.getStaffDetails().getNoOfBackOfficeEmployee() + " " + activity.getResources().getString(R.string.label_employee));
                } else {
                    textView_backOffice_value.setText(activity.getResources().getString(R.string.not_available));
                }
            } else {
                resetFields(1);
            }

            // Vehicle counts are padded to two digits: 7 becomes "07", 12 stays "12", and 0 shows
            // not-available. Missing fleet details reset group 2.
            if (profile.getFleetDetails() != null) {
                if (profile.getFleetDetails().getNoOfSmallVehicles() != 0) {
                    String val = String.valueOf(profile.getFleetDetails().getNoOfSmallVehicles());
                    if (val.length() == 1) {
                        val = "0" + val;
                    }
                    textView_smallVehicle_value.setText(val);
                } else {
                    textView_smallVehicle_value.setText(activity.getResources().getString(R.string.not_available));
                }
                if (profile.getFleetDetails().getNoOfMediumVehicles() != 0) {
                    String val = String.valueOf(profile.getFleetDetails().getNoOfMediumVehicles());
                    if (val.length() == 1) {
                        val = "0" + val;
                    }
                    textView_mediumVehicle_value.setText(val);
                } else {
                    textView_mediumVehicle_value.setText(activity.getResources().getString(R.string.not_available));
                }
                if (profile.getFleetDetails().getNoOfLargeVehicles() != 0) {
                    String val = String.valueOf(profile.getFleetDetails().getNoOfLargeVehicles());
                    if (val.length() == 1) {
                        val = "0" + val;
                    }
                    textView_largeVehicle_value.setText(val);
                } else {
                    textView_largeVehicle_value.setText(activity.getResources().getString(R.string.not_available));
                }
            } else {
                resetFields(2);
            }

            // Entry 0 fills the sales contact labels and entry 1 fills the technical ones. A null
            // list resets group 3. An empty list, or a list with only one entry, leaves the labels
            // it does not reach with their previous text.
            if (profile.getUltratechContactDetailsList() != null) {
                if (profile.getUltratechContactDetailsList().size() > 0) {
                    if (profile.getUltratechContactDetailsList().get(0) != null) {
                        textView_sales_name_value.setText(profile.getUltratechContactDetailsList().get(0).getName() != null ? profile.getUltratechContactDetailsList().get(0).getName().trim() : activity.getResources().getString(R.string.not_available));
                        textView_sales_phone_value.setText(profile.getUltratechContactDetailsList().get(0).getContactNo() != null ? profile.getUltratechContactDetailsList().get(0).getContactNo().trim() : activity.getResources().getString(R.string.not_available));
                        textView_sales_email_value.setText(profile.getUltratechContactDetailsList().get(0).getEmail() != null ? profile.getUltratechContactDetailsList().get(0).getEmail().trim() : activity.getResources().getString(R.string.not_available));
                    }
                    if (profile.getUltratechContactDetailsList().size() > 1 && profile.getUltratechContactDetailsList().get(1) != null) {
                        textView_technical_name_value.setText(profile.getUltratechContactDetailsList().get(1).getName() != null ? profile.getUltratechContactDetailsList().get(1).getName().trim() : activity.getResources().getString(R.string.not_available));
                        textView_technical_phone_value.setText(profile.getUltratechContactDetailsList().get(1).getContactNo() != null ? profile.getUltratechContactDetailsList().get(1).getContactNo().trim() : activity.getResources().getString(R.string.not_available));
                        textView_technical_email_value.setText(profile.getUltratechContactDetailsList().get(1).getEmail() != null ? profile.getUltratechContactDetailsList().get(1).getEmail().trim() : activity.getResources().getString(R.string.not_available));
                    }
                }
            } else {
                resetFields(3);
            }

            // The card number is shown as received, without decryption.
            if (profile.getAbgCardNo() != null) {
                textView_abc_details_value.setText(profile.getAbgCardNo());
            } else {
                textView_abc_details_value.setText(activity.getResources().getString(R.string.not_available));
            }

        } else {
            resetFields(0);
            resetFields(1);
            resetFields(2);
            resetFields(3);
        }
    }

    /**
     * The upload button starts the permission check with both request codes. The policy link opens
     * PolicyDetailFragment in frameDashboardContainer with policyDetailsList as JSON; Gson writes
     * a null list as the text "null".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.floatingActionButton:
                showStorePermission(PROFILE_GALLERY, PROFILE_CAMERA);
                break;
            case R.id.textView_view_policy_details:
                AppConstants.addNestedChildFragment(getActivity().getSupportFragmentManager(), R.id.frameDashboardContainer, PolicyDetailFragment.newInstance(new Gson().toJson(policyDetailsList)), "FRAGMENT_POLICY_DETAIL", "FRAGMENT_POLICY_DETAIL");
                break;

        }
    }

    /**
     * Resets one group of labels to not-available. Group 0 covers identity plus both contact
     * blocks, 1 covers staff counts, 2 covers vehicle counts and 3 covers contacts. Any other
     * value changes nothing. Group 0 already includes all of group 3's labels.
     */
    private void resetFields(int i) {

        switch (i) {
            case 0:
                textView_company_name_value.setText(activity.getResources().getString(R.string.not_available));
                textView_name_value.setText(activity.getResources().getString(R.string.not_available));
                textView_sap_value.setText(activity.getResources().getString(R.string.not_available));
                textView_primary_contact_value.setText(activity.getResources().getString(R.string.not_available));
                textView_alternate_contact_value.setText(activity.getResources().getString(R.string.not_available));
                textView_email_value.setText(activity.getResources().getString(R.string.not_available));
                textView_address_value.setText(activity.getResources().getString(R.string.not_available));
                textView_sales_name_value.setText(activity.getResources().getString(R.string.not_available));
                textView_sales_phone_value.setText(activity.getResources().getString(R.string.not_available));
                textView_sales_email_value.setText(activity.getResources().getString(R.string.not_available));
                textView_technical_name_value.setText(activity.getResources().getString(R.string.not_available));
                textView_technical_phone_value.setText(activity.getResources().getString(R.string.not_available));
                textView_technical_email_value.setText(activity.getResources().getString(R.string.not_available));
                break;
            case 1:
                textView_salesEmployee_value.setText(activity.getResources().getString(R.string.not_available));
                textView_backOffice_value.setText(activity.getResources().getString(R.string.not_available));
                break;
            case 2:
                textView_smallVehicle_value.setText(activity.getResources().getString(R.string.not_available));
                textView_mediumVehicle_value.setText(activity.getResources().getString(R.string.not_available));
                textView_largeVehicle_value.setText(activity.getResources().getString(R.string.not_available));
                break;
            case 3:
                textView_sales_name_value.setText(activity.getResources().getString(R.string.not_available));
                textView_sales_phone_value.setText(activity.getResources().getString(R.string.not_available));
                textView_sales_email_value.setText(activity.getResources().getString(R.string.not_available));
                textView_technical_name_value.setText(activity.getResources().getString(R.string.not_available));
                textView_technical_phone_value.setText(activity.getResources().getString(R.string.not_available));
                textView_technical_email_value.setText(activity.getResources().getString(R.string.not_available));
                break;
        }
    }

    /**
     * Handles picker results. Both paths re-encode the bitmap as JPEG at quality 100 only to
     * measure it, reject it with a toast when its size exceeds AppConstants.MAX_FILE_SIZE, and
     * otherwise save, show and upload it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PROFILE_GALLERY) {
            try {
                if (data != null) {
                    // The gallery result's data is the picked image's content URI. The content
                    // resolver decodes it into a full-size bitmap.
                    Uri contentURI = data.getData();
                    try {
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), contentURI);
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        byte[] bytesImage = bos.toByteArray();
                        // Size is in units of 1024 bytes: 1,536,000 bytes gives 1500.0, which is
                        // compared with MAX_FILE_SIZE. On rejection, the early return means
                        // nothing is saved, shown or uploaded.
                        double size = bytesImage.length / (double) 1024;
                        if (size > AppConstants.MAX_FILE_SIZE) {
                            Toast.makeText(getContext(), activity.getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // saveImage must run before updateProfile, because the upload reads the
                        // file at profile_image.
                        profile_image = saveImage(bitmap);
                        imageView_dealer_profile.setImageBitmap(bitmap);
                        updateProfile();
                    } catch (IOException e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        } else if (requestCode == PROFILE_CAMERA) {
            try {
                // The camera path needs RESULT_OK and a "data" extra. ACTION_IMAGE_CAPTURE
                // launched without an output URI returns a small thumbnail bitmap in that extra.
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        if (data.getExtras() != null) {
                            if (data.hasExtra("data")) {
                                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                byte[] bytesImage = bos.toByteArray();
                                double size = bytesImage.length / (double) 1024;
                                if (size > AppConstants.MAX_FILE_SIZE) {
                                    Toast.makeText(getContext(), activity.getResources().getString(R.string.profile_image_size_large), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The view update and the save are in a different order than in
                                // the gallery path, but both set profile_image before
                                // updateProfile reads it.
                                imageView_dealer_profile.setImageBitmap(bitmap);
                                profile_image = saveImage(bitmap);
                                updateProfile();
                            }
                        }
                    }
                }

            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            }
        }
    }

    /**
     * Uploads the saved picture as a multipart part named "file", using the file's own name. The
     * params map holds the bearer token, the SAP code and type PROFILEIMAGE, and the call goes
     * through the client from getScaleClient. It reads profile_image, so saveImage must have run
     * first.
     */
    private void updateProfile() {
        try {
            showLoader();
            File file = new File(profile_image);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

            final String bearer = "Bearer " + preferences.getAccessToken();
            Map<String, String> params = new HashMap<>();
            params.put("Authorization", bearer);
            params.put("sapCode", preferences.getSapCode());
            params.put("type", "PROFILEIMAGE");

            RetrofitClient.getScaleClient().create(RetrofitInterface.class).uploadProfileImage(params, body).enqueue(new Callback<ResponseInfluencerGallery>() {
                @Override
                public void onResponse(Call<ResponseInfluencerGallery> call, Response<ResponseInfluencerGallery> response) {
                    hideLoader();
                    // On a 200 with a body, it refreshes the stored image URL through
                    // getProfileImage and shows the server message, or a default text when there
                    // is none. For 404 and every other code, the only effect is the overlay being
                    // hidden above.
                    switch (response.code()) {
                        case 200:
                            if (response.body() != null) {
                                ResponseInfluencerGallery responseBean = response.body();
                                getProfileImage();
                                if (responseBean.getResponseMessage() != null) {
                                    AppConstants.showToast(activity, responseBean.getResponseMessage());
                                } else {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.profile_image));
                                }
                            }
                            break;
                        case 404:
                            response.errorBody();
                            break;
                    }
                }

                @Override
                public void onFailure(Call<ResponseInfluencerGallery> call, Throwable t) {
                    // On failure, it hides both the fragment's overlay and the AppConstants
                    // loader, then prints the stack trace.
                    hideLoader();
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();

                }
            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Loads favourite truck numbers for the stored SAP code. A non-empty list is bound to a new
     * TruckNumberAdapter with this fragment as listener and kept in truckList. An error status, a
     * null body, or a null or empty list hides the list and shows textView_no_data.
     */
    private void getTruckNumber() {
        try {

            if (AppConstants.isConnectionAlive(activity)) {

                RequestFavouriteTruck requestFavouriteTruck = new RequestFavouriteTruck();
                requestFavouriteTruck.setSapCode(preferences.getSapCode());
                RetrofitClient.getClient().create(RetrofitInterface.class).favouriteTruckNumber("Bearer " + preferences.getAccessToken(), requestFavouriteTruck).enqueue(new Callback<ResponseFavouriteTruck>() {
                    @Override
                    public void onResponse(Call<ResponseFavouriteTruck> call, Response<ResponseFavouriteTruck> response) {
                        // On a non-200 status, the list is hidden and the empty-state label shown
                        // before the error is reported.
                        if (response.code() != 200) {
                            String message = null;
                            if (response.body() != null && response.body().getResponseMessage() != null) {
                                message = response.body().getResponseMessage();
                            }
                            recTruckNumberList.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                            AppConstants.showError(activity, response.code(), message);
                        } else {
                            if (response.body() != null) {
                                ResponseFavouriteTruck res = response.body();
                                if (res.getTrcuklist() != null) {
                                    if (res.getTrcuklist().size() > 0) {
                                        activity.runOnUiThread(() -> {
                                            recTruckNumberList.setVisibility(View.VISIBLE);
                                            // truckList is replaced in the same UI step as the
                                            // adapter, so positions reported through
                                            // onTruckNumberDelete line up with the rows on screen.
                                            truckNumberAdapter = new TruckNumberAdapter(activity, res.getTrcuklist(), ProfileFragment.this);
                                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                                            recTruckNumberList.setLayoutManager(linearLayoutManager);
                                            recTruckNumberList.setItemAnimator(new DefaultItemAnimator());
                                            recTruckNumberList.setAdapter(truckNumberAdapter);
                                            truckList = res.getTrcuklist();
                                            textView_no_data.setVisibility(View.GONE);
                                        });
                                    } else {
                                        recTruckNumberList.setVisibility(View.GONE);
                                        textView_no_data.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    recTruckNumberList.setVisibility(View.GONE);
                                    textView_no_data.setVisibility(View.VISIBLE);
                                }
                            } else {
                                recTruckNumberList.setVisibility(View.GONE);
                                textView_no_data.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseFavouriteTruck> call, Throwable t) {
                        t.printStackTrace();
                        // On failure, the list is hidden and the empty-state label shown on the UI
                        // thread, the same as for an empty result.
                        activity.runOnUiThread(() -> {
                            recTruckNumberList.setVisibility(View.GONE);
                            textView_no_data.setVisibility(View.VISIBLE);
                        });

                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Deletes one truck row. The id, SAP code and truck number are all sent as strings through
     * String.valueOf, so a null value is sent as "null". A 200 with a body reloads the list
     * through getTruckNumber; every other outcome shows failed_to_delete.
     */
    private void truckDeleteApi(TruckItem truckItem) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                // Uses AppConstants' loader rather than layout_progress. Both the response and
                // failure callbacks dismiss it.
                AppConstants.showLoader(activity);
                RequestFavouriteTruck request = new RequestFavouriteTruck();
                request.setid(String.valueOf(truckItem.getId()));
                request.setSapCode(String.valueOf(truckItem.getSapCode()));
                request.setTruckNumber(String.valueOf(truckItem.getTruckNumber()));
                RetrofitClient.getClient().create(RetrofitInterface.class).deleteTruckNumber("Bearer " + preferences.getAccessToken(), request).enqueue(new Callback<ResponseFavouriteTruck>() {
                    @Override
                    public void onResponse(Call<ResponseFavouriteTruck> call, Response<ResponseFavouriteTruck> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else {
                            if (response.body() != null) {
                                getTruckNumber();
                                AppConstants.showToast(activity, "Truck Number deleted successfully");
                            } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseFavouriteTruck> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                    }

                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Asks through the Permissions library for read-images (Android 13 and later) or read-storage,
     * plus camera. Only when every permission is granted does the picture dialog open, with the
     * two request codes passed through unchanged.
     */
    public void showStorePermission(final int requestCodeGallery, final int requestCodeCamera) {
        // The picture dialog opens only when the image (before Android 13, storage) and camera
        // permissions are granted.
        String[] permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

        // Titles for the rationale dialog and the settings dialog the library shows when
        // permissions were refused before.
        Permissions.Options options = new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning");
        Permissions.check(activity/*context*/, permission, "Please provide Storage Permission"/*rationale*/, options, new PermissionHandler() {
            @Override
            public void onGranted() {
                showPictureDialog(requestCodeGallery, requestCodeCamera);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(context, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Item index 0 opens the gallery and index 1 the camera, matching the order of
     * pictureDialogItems. The chosen request code is what onActivityResult later receives.
     */
    private void showPictureDialog(final int requestCodeGallery, final int requestCodeCamera) {
        AlertDialog.Builder pictureDialog = new AlertDialog.Builder(activity);
        pictureDialog.setTitle(activity.getResources().getString(R.string.label_select_photo));
        String[] pictureDialogItems = {
                activity.getResources().getString(R.string.label_gallery),
                activity.getResources().getString(R.string.label_camera)};
        pictureDialog.setItems(pictureDialogItems,
                (dialog, which) -> {
                    switch (which) {
                        case 0:
                            choosePhotoFromGallery(requestCodeGallery);
                            break;
                        case 1:
                            takePhotoFromCamera(requestCodeCamera);
                            break;
                    }
                });
        pictureDialog.show();
    }

    /**
     * Sets the shared static AppConstants.CALLBACK to "G", then opens the system picker for images
     * in external storage. The result comes back to onActivityResult with requestCode.
     */
    public void choosePhotoFromGallery(int requestCode) {
        AppConstants.CALLBACK = "G";
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, requestCode);
    }

    /**
     * Sets AppConstants.CALLBACK to "C" and launches the camera without an output URI, so the
     * result carries only a thumbnail in the "data" extra.
     */
    private void takePhotoFromCamera(int requestCode) {
        AppConstants.CALLBACK = "C";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Writes the bitmap as a JPEG at quality 60 into the utcl folder under the app's external
     * files directory, named after the current time in milliseconds. It asks the media scanner to
     * index the file and returns the absolute path, or "" after an IOException. Quality 60 usually
     * produces a smaller file than the quality-100 encoding measured by the size check.
     */
    public String saveImage(Bitmap myBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        myBitmap.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
        // getExternalFilesDir("") gives the app-specific external directory, and IMAGE_DIRECTORY
        // is appended to its path string. mkdirs creates any missing parent folders.
        File wallpaperDirectory = new File(getContext().getExternalFilesDir("") + IMAGE_DIRECTORY);
        // have the object build the directory structure, if needed.
        if (!wallpaperDirectory.exists()) {
            wallpaperDirectory.mkdirs();
        }
        try {
            File f = new File(wallpaperDirectory, Calendar.getInstance().getTimeInMillis() + ".jpg");
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            MediaScannerConnection.scanFile(activity, new String[]{f.getPath()}, new String[]{"image/jpeg"}, null);
            fo.close();
            return f.getAbsolutePath();
        } catch (IOException e1) {
            MyLog.showLogE("error", e1.getMessage());

        }
        return "";
    }

    /**
     * Fetches onboarding details for the stored SAP code and saves profileImageUrl in preferences.
     * The image view is not reloaded here; initialize() loads the stored URL the next time it
     * runs.
     */
    private void getProfileImage() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitClient.getClient().create(RetrofitInterface.class).getOnBoardUserDetials("Bearer " + preferences.getAccessToken(), preferences.getSapCode()).enqueue(new Callback<ResProfileDetailsModel>() {
                    @Override
                    public void onResponse(Call<ResProfileDetailsModel> call, Response<ResProfileDetailsModel> response) {
                        // A non-200 status shows a generic error with no message, and the stored
                        // URL stays as it was.
                        if (response.code() != 200) {
                            AppConstants.showError(activity, response.code(), null);
                        } else {
                            ResProfileDetailsModel responseBean = response.body();
                            preferences.setProfileImage(responseBean.getProfileImageUrl());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResProfileDetailsModel> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Fetches the policy list for the stored SAP code. When newPolicyDetails is non-null, it
     * replaces policyDetailsList and renders it. A non-200 status shows an error, and a null list
     * leaves the earlier data in place.
     */
    private void getPolicyDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitClient.getClient().create(RetrofitInterface.class).fetchPolicyDetails("Bearer " + preferences.getAccessToken(), preferences.getSapCode()).enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(Call<com.ralsazo.oua.models.Response> call, Response<com.ralsazo.oua.models.Response> response) {
                    if (response.code() != 200) {
                        String message = null;
                        if (response.body() != null && response.body().getResponseMessage() != null) {
                            message = response.body().getResponseMessage();
                        }
                        AppConstants.showError(activity, response.code(), message);
                    } else {
                        if (response.body() != null) {
                            com.ralsazo.oua.models.Response res = response.body();
                            if (res.getNewPolicyDetails() != null) {
                                policyDetailsList = new ArrayList<>();
                                policyDetailsList.addAll(res.getNewPolicyDetails());
                                setPolicyDetails();
                            }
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
     * Shows the first policy's number and one card for each member across all policies. For
     * example, two policies with 3 and 2 members give 5 cards, each with the member's name and its
     * own policy's valid-to date.
     */
    private void setPolicyDetails() {
        if (policyDetailsList != null && policyDetailsList.size() > 0) {
            if (policyDetailsList.get(0) != null) {
                textView_policy_value.setText(policyDetailsList.get(0).getPolicyNumber() != null ? policyDetailsList.get(0).getPolicyNumber().trim() : activity.getResources().getString(R.string.not_available));
            }

            // The container is cleared first, so each call shows one set of cards.
            linearLayout_policy_detail = rootView.findViewById(R.id.linearLayout_policy_detail);
            linearLayout_policy_detail.removeAllViews();
            for (PolicyDetails policyDetails : policyDetailsList) {
                if (policyDetails.getNewMemberDetails() != null && policyDetails.getNewMemberDetails().size() > 0) {
                    for (MemberDetails md : policyDetails.getNewMemberDetails()) {
                        View view = LayoutInflater.from(activity).inflate(R.layout.layout_profile_policy_card, null);

                        TextView textView_policy_name_value = view.findViewById(R.id.textView_policy_name_value);
                        TextView textView_policy_valid_value = view.findViewById(R.id.textView_policy_valid_value);

                        textView_policy_name_value.setText(md.getMemberName() != null ? md.getMemberName() : activity.getResources().getString(R.string.not_available));
                        if (policyDetails.getValidTo() != null) {
                            // The part of validTo before the first "T" is passed with the pattern
                            // "dd MMMyy" to AppConstants.getCurrentMonWithYear, which formats the
                            // label.
                            textView_policy_valid_value.setText(AppConstants.getCurrentMonWithYear("dd MMMyy", policyDetails.getValidTo().split("T")[0]));
                        } else {
                            textView_policy_valid_value.setText(activity.getResources().getString(R.string.not_available));
                        }

                        linearLayout_policy_detail.addView(view);

                    }


                }
            }
        }
    }

    /**
     * Only request code 101 is handled; any other code is ignored.
     */
    @Override
    public void onButtonClick(int requestCode, Object object, int position) {
        switch (requestCode) {
            case 101:
                // retry: reload the dealer profile
                if (AppConstants.isConnectionAlive(activity)) {
                    if (preferences.getSapCode() != null) {
                        loadDealerProfile(preferences.getSapCode());
                    }

                }
                break;
        }
    }

    /**
     * Sends the event text to FirebaseEventLogService as the "logMessage" extra through
     * startService. If the service cannot be started, the error is logged rather than thrown.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            Intent serviceIntent = new Intent(activity, FirebaseEventLogService.class);
            serviceIntent.putExtra("logMessage", logMessage);
            activity.startService(serviceIntent);
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Fetches member codes, but only for users whose role matches R.string.role_dealer or
     * role_bpd. It sends the encrypted SAP code, the user scope as userRole, and the mobile
     * number, then decrypts each returned item. When isOpenMemberCodeList is true, it binds the
     * decrypted list to ProfileMemberCodesAdapter.
     */
    private void getMemberCodes(boolean isOpenMemberCodeList){
        if (!(preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_dealer)) || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)))) {
            return;
        }
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Map<String, String> params = new HashMap<>();
                String SCCODE = preferences.getSapCode();
                String USROLE = preferences.getUserScope();
                String MOBNO = preferences.getmobileNo();
                params.put("sapCode", AESEncryption.encryptData(SCCODE, AES_KEY));
                params.put("userRole", AESEncryption.encryptData(USROLE, AES_KEY));
                params.put("mobileNo", AESEncryption.encryptData(MOBNO, AES_KEY));
                retrofitInterface.getMemberCodeBySapcodeNew("Bearer " + preferences.getAccessToken(), params).enqueue(new Callback<MemberCodeBySapcodeResponse>() {
                    @Override
                    public void onResponse(Call<MemberCodeBySapcodeResponse> call, Response<MemberCodeBySapcodeResponse> response) {
                        // A non-200 status or a null body is ignored without any message. A
                        // network failure only prints the stack trace.
                        if (response.code() == 200 && response.body() != null) {
                            try {
                                MemberCodeBySapcodeResponse membercodeBySapcodeResponseEncrpt = response.body();

                                // Requires a non-empty encrypted list; otherwise nothing on screen
                                // changes.
                                if (preferences != null && membercodeBySapcodeResponseEncrpt != null && membercodeBySapcodeResponseEncrpt.getList() != null && membercodeBySapcodeResponseEncrpt.getList().size() > 0) {
                                    List<MemberCodeListItem> list = new ArrayList<>();
                                    // Null items are skipped. Each of the five fields is decrypted
                                    // only when non-empty, so an empty or null field keeps the
                                    // seed value taken from the fragment's fields.
                                    for (MemberCodeListItem memberCodeListItem : membercodeBySapcodeResponseEncrpt.getList()) {
                                        MemberCodeListItem memberCodeListItemDecrpt = new MemberCodeListItem(memberSapcode,
                                                tradeSapId,
                                                memberType,
                                                type,
                                                status
                                        );
                                        if (memberCodeListItem != null) {
                                            if (!TextUtils.isEmpty(memberCodeListItem.getMemberSapcode())) {
                                                String decryptedMemberSapcode = AESEncryption.decryptData(memberCodeListItem.getMemberSapcode(), AES_KEY);
                                                MyLog.showLogE(TAG, "memberSapcode Encrpted=" + memberCodeListItem.getMemberSapcode());
                                                MyLog.showLogE(TAG, "memberSapcode Decrapted=" + decryptedMemberSapcode);
                                                memberCodeListItemDecrpt.setMemberSapcode(decryptedMemberSapcode);
                                            }
                                            if (!TextUtils.isEmpty(memberCodeListItem.getMemberType())) {
                                                String decryptedMemberType = AESEncryption.decryptData(memberCodeListItem.getMemberType(), AES_KEY);
                                                MyLog.showLogE(TAG, "memberType Encrpted=" + memberCodeListItem.getMemberType());
                                                MyLog.showLogE(TAG, "memberType Decrapted=" + decryptedMemberType);
                                                memberCodeListItemDecrpt.setMemberType(decryptedMemberType);
                                            }
                                            if (!TextUtils.isEmpty(memberCodeListItem.getTradeSapId())) {
                                                String decryptedTradeSapId = AESEncryption.decryptData(memberCodeListItem.getTradeSapId(), AES_KEY);
                                                MyLog.showLogE(TAG, "getTradeSapId Encrpted=" + memberCodeListItem.getTradeSapId());
                                                MyLog.showLogE(TAG, "getTradeSapId Decrapted=" + decryptedTradeSapId);
                                                memberCodeListItemDecrpt.setTradeSapId(decryptedTradeSapId);
                                            }
                                            if (!TextUtils.isEmpty(memberCodeListItem.getStatus())) {
                                                String decryptedStatus = AESEncryption.decryptData(memberCodeListItem.getStatus(), AES_KEY);
                                                MyLog.showLogE(TAG, "Status Encrpted=" + memberCodeListItem.getStatus());
                                                MyLog.showLogE(TAG, "Status Decrapted=" + decryptedStatus);
                                                memberCodeListItemDecrpt.setStatus(decryptedStatus);
                                            }
                                            if (!TextUtils.isEmpty(memberCodeListItem.getType())) {
                                                String decryptedType = AESEncryption.decryptData(memberCodeListItem.getType(), AES_KEY);
                                                MyLog.showLogE(TAG, "getType Encrpted=" + memberCodeListItem.getType());
                                                MyLog.showLogE(TAG, "getType Decrapted=" + decryptedType);
                                                memberCodeListItemDecrpt.setType(decryptedType);
                                            }
                                            list.add(memberCodeListItemDecrpt);
                                        }
                                    }

                                    // A fresh response object holds the result: the response
                                    // message is copied as received and the list is the decrypted
                                    // one. It is stored in a field so the adapter lambda can read
                                    // it.
                                    memberCodeBySapcodeResponseDecrpt = new MemberCodeBySapcodeResponse();

                                    if (!TextUtils.isEmpty(membercodeBySapcodeResponseEncrpt.getResponseMessage())) {
                                        memberCodeBySapcodeResponseDecrpt.setResponseMessage(membercodeBySapcodeResponseEncrpt.getResponseMessage());
                                    }
                                    memberCodeBySapcodeResponseDecrpt.setList(list);

                                    // When false, binding is skipped and only the decrypted copy
                                    // is kept in the field. This file's only caller passes true.
                                    if (isOpenMemberCodeList){
                                        if (memberCodeBySapcodeResponseDecrpt.getList() != null) {
                                            if (memberCodeBySapcodeResponseDecrpt.getList().size() > 0) {
                                                // The adapter, layout manager and animator are set
                                                // on the UI thread. memberCodeList is updated in the
                                                // same step, so it matches what the list shows.
                                                activity.runOnUiThread(() -> {
                                                    recyclerViewMemberCodeList.setVisibility(View.VISIBLE);
                                                    profileMemberCodesAdapter = new ProfileMemberCodesAdapter(activity, memberCodeBySapcodeResponseDecrpt.getList(), ProfileFragment.this);
                                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                                                    recyclerViewMemberCodeList.setLayoutManager(linearLayoutManager);
                                                    recyclerViewMemberCodeList.setItemAnimator(new DefaultItemAnimator());
                                                    recyclerViewMemberCodeList.setAdapter(profileMemberCodesAdapter);
                                                    memberCodeList = memberCodeBySapcodeResponseDecrpt.getList();
                                                    textView_no_data.setVisibility(View.GONE);
                                                });
                                            } else {
                                                // This branch is reached only when every returned
                                                // item was null. The list is hidden, the empty-state
                                                // label shown, and identity and contact labels reset
                                                // through group 0.
                                                recyclerViewMemberCodeList.setVisibility(View.GONE);
                                                textView_no_data.setVisibility(View.VISIBLE);
                                                resetFields(0);
                                            }
                                        } else {
                                            recyclerViewMemberCodeList.setVisibility(View.GONE);
                                            textView_no_data.setVisibility(View.VISIBLE);
                                            resetFields(0);
                                        }

                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MemberCodeBySapcodeResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Delete callback from the truck adapter. It opens the confirmation dialog for the row at
     * position, which indexes truckList.
     */
    @Override
    public void onTruckNumberDelete(int position, boolean status) {
        showDeleteDialog(message, position, true);
    }

    @Override
    public void OnMemberCodeSelected(Object object) {

    }

    /**
     * Shows a confirmation dialog that cannot be dismissed by tapping outside. "Yes" deletes the
     * truck at position only while that index is still inside truckList, which covers a list
     * reloaded with fewer rows; "No" just dismisses the dialog.
     */
    private void showDeleteDialog(String promocode, final int position, final boolean b) {
        new android.app.AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.label_confirm_delete))
                .setMessage("Do you want to delete this truck number?")
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        if (truckList != null && truckList.size() > position) {
                            TruckItem truckItem = truckList.get(position);
                            truckDeleteApi(truckItem);
                        }
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

}
