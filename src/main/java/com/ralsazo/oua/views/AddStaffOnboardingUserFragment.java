/*
 * Collects a new staff user's mobile number, name, segment and mapped role, then submits them
 * through Retrofit as a RequestAddExternalRmcUser. When the view is created it wires the widgets,
 * puts a red asterisk on four labels and starts two background fetches. One fetch loads the staff
 * role list. The other, for dealer or BPD users only, loads member codes and AES-decrypts each
 * field into a separate response object. Those cached responses feed the role dialog and the
 * member-code bottom sheet. The choices made there set mapRole and selectedItems, which validate
 * and createUser read when Proceed is tapped.
 */
package com.ralsazo.oua.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.AddStaffMemberCodeAdapter;
import com.ralsazo.oua.adapters.RoleDetailAdapter;
import com.ralsazo.oua.adapters.SelectableAdapter;
import com.ralsazo.oua.adapters.SelectableItem;
import com.ralsazo.oua.adapters.SelectableViewHolder;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.MemberCode;
import com.ralsazo.oua.models.MemberCodeBySapcodeResponse;
import com.ralsazo.oua.models.MemberCodeListItem;
import com.ralsazo.oua.models.RequestAddExternalRmcUser;
import com.ralsazo.oua.models.ResponseAddStaffUsers;
import com.ralsazo.oua.models.ResponseGetStaffRoleDetails;
import com.ralsazo.oua.models.RoleDetailList;
import com.ralsazo.oua.models.UserList;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AESEncryption;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddStaffOnboardingUserFragment extends UtclBaseFragment implements View.OnClickListener, onButtonClick, AddStaffMemberCodeAdapter.CheckboxAdapterListener, RoleDetailAdapter.RoleDetailListener, SelectableViewHolder.OnItemSelectedListener {
    private static final String TAGG = AddStaffOnboardingUserFragment.class.getCanonicalName();
    /**
     * Log tag used by the MyLog calls in the member-code and create-user paths.
     */
    private static final String TAG = AddStaffOnboardingUserFragment.class.getName();

    // AES key for request and response fields
    private static final String ENCRYPTION_KEY = "YOUR_AES_KEY_HERE";

    private static final String IMAGE_DIRECTORY = "/utcl";
    private View view;
    /**
     * editText_MapRole shows the role's display name, while the role code that is actually sent
     * lives in mapRole.
     */
    private EditText editText_Mobile_Number, editText_remark, editText_name, editText_MapRole, editText_segment, editText_email;

    private ContainerActivity activity;
    private Spinner spinner_Segment;
    private AppSharedPreferences preferences;
    ArrayList<UserList> listItems = new ArrayList<>();
    /**
     * Replaced each time OK is pressed in the member-code sheet; createUser turns each entry into
     * a MemberCode, and an empty list sends the request with no member codes.
     */
    List<MemberCodeListItem> selectedItems = new ArrayList<>();
    HashSet<String> optionSelectedlist = new HashSet<>();
    /**
     * Role code set by OnRoleDetailSelected, not the visible role name; validate rejects null or
     * empty, and a successful create clears it along with the form.
     */
    private String mapRole;
    private AddStaffMemberCodeAdapter.CheckboxAdapterListener adapterListener;
    private AddStaffMemberCodeAdapter checkboxAdapter;
    private RecyclerView recMemberCodesList;
    private Button btnmemberok;
    private Float totalQuantity = 0.0F;
    ArrayList<SelectableItem> languages = new ArrayList<>();
    private SelectableAdapter selectableAdapter;
    private ImageView image_mapRole, segment_dropDown;
    /**
     * Reset to true on resume and after every create-user response or failure.
     */
    private boolean isClick = true;
    private Button button_rejected, button_ok, button_proceed, btnOk;
    /**
     * Filled from the decrypted response the first time the member-code sheet opens without
     * existing adapter items.
     */
    private List<MemberCodeListItem> memberCodeList = new ArrayList<>();
    private List<MemberCode> memberCodes = new ArrayList<>();
    private List<RoleDetailList> roleDetailLists = new ArrayList<>();

    /**
     * These five values seed each new MemberCodeListItem in getMemberCodes before its non-empty
     * fields are overwritten with decrypted values.
     */
    String memberSapcode;
    String tradeSapId;
    String memberType;
    String type;
    String status;
    int position;

    /**
     * Cached body of the role-list call; it stays null until a 200 arrives, and the role dialog
     * cannot open until then.
     */
    private ResponseGetStaffRoleDetails responseGetStaffRoleDetails;
    /**
     * Decrypted copy of the member-code response; it is set only after a 200 with a non-empty
     * list, and the segment pickers stay inert while it is null.
     */
    private MemberCodeBySapcodeResponse memberCodeBySapcodeResponseDecrpt;

    /**
     * Holds the role-selection dialog so OnRoleDetailSelected can dismiss it after a pick.
     */
    private Dialog dialogMemberCodes;

    private final int PROFILE_GALLERY = 1, PROFILE_CAMERA = 2, PROOF_GALLERY = 3,
            PROOF_CAMERA = 4, DISCLAIMER_GALLERY = 5, DISCLAIMER_CAMERA = 6;
    private boolean isStorageAccess = true;
    /**
     * Bottom sheet listing member codes; rebuilt on every open and dismissed by its OK button.
     */
    private BottomSheetDialog bottomSheetDialogMemberCode;
    private TextView tvName, tvSegment, mobile_text, tvMapRole, textView_rejected, tvBack;
    private String mobileNumber;
    private String name;
    private String email;
    private String segment, remark;
    private String optionCategory, optionValue;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be ContainerActivity; any other host throws
        // ClassCastException here.
        activity = (ContainerActivity) getActivity();
        adapterListener = this;
    }

    /**
     * Stores mBackTo under "availableData"; the back label later compares it to "Home", ignoring
     * case, to choose between selecting the first tab and a normal back press.
     */
    public static Fragment getInstance(String mBackTo) {
        Fragment fragment = new AddStaffOnboardingUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", mBackTo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view must be inflated before prepareControls, which looks up every widget
        // through it.
        view = inflater.inflate(R.layout.layout_staff_onboarding, container, false);
        setHasOptionsMenu(true);
        // getArguments is null when the fragment was created without getInstance; the back handler
        // treats that as a plain back press.
        prepareControls(getArguments());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the click flag whenever the screen returns to the foreground.
        isClick = true;
    }

    /* To load required views and data initialization*/
    public void prepareControls(final Bundle bundle) {
        // Shows the host's back arrow and hides its notification badge while this screen is
        // visible.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        preferences = new AppSharedPreferences(activity);
        editText_Mobile_Number = (EditText) view.findViewById(R.id.editText_Mobile_Number);
        editText_name = (EditText) view.findViewById(R.id.editText_name);
        editText_remark = view.findViewById(R.id.editText_remark);

        editText_MapRole = view.findViewById(R.id.editText_MapRole);
        editText_MapRole.setOnClickListener(this);
        editText_segment = view.findViewById(R.id.editText_segment);
        editText_segment.setOnClickListener(this);
        editText_email = view.findViewById(R.id.editText_email);
        mobile_text = view.findViewById(R.id.mobile_text);
        tvName = view.findViewById(R.id.tvName);
        tvSegment = view.findViewById(R.id.tvSegment);
        tvMapRole = view.findViewById(R.id.tvMapRole);
        tvBack = view.findViewById(R.id.tvBack);
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no bundle the tap goes back; with a bundle whose "availableData" is "Home"
                // the first tab is selected; any other stored value goes back; a bundle without
                // the key leaves the tap with no effect.
                if (bundle!=null){
                    if(bundle.containsKey("availableData")){
                        if(bundle.getString("availableData").equalsIgnoreCase("Home")){
                            activity.tabLayout.getTabAt(0).select();
                        }else {
                            activity.onBackPressed();
                        }
                    }
                }else{
                    activity.onBackPressed();
                }

            }
        });

        spinner_Segment = view.findViewById(R.id.spinner_Segment);
        button_proceed = view.findViewById(R.id.button_proceed);
        button_proceed.setOnClickListener(this);
        button_ok = view.findViewById(R.id.button_ok);

        segment_dropDown = view.findViewById(R.id.segment_dropDown);
        segment_dropDown.setOnClickListener(this);
        image_mapRole = view.findViewById(R.id.image_mapRole);
        image_mapRole.setOnClickListener(this);
        if (activity != null) {
            activity.setToolbarTitle(activity.getResources().getString(R.string.title_staff_onboarding));
        }
        // Reports an analytics event each time the field's length becomes exactly 10, so deleting
        // one digit and retyping it logs the event again.
        editText_Mobile_Number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 10) {
                    //Analytics Log Call
                    AnalyticsLog(activity.getResources().getString(R.string.log_add_influencer_mobile_no));
                }
            }
        });
        // Labels are set first; the two network calls then run in parallel and fill the cached
        // responses asynchronously.
        setCompulsoryAsterisk();
        getStaffRoleDetails();

        getMemberCodes(false);
    }

    /**
     * Builds each of the four labels as its text plus "*" and colours only the asterisk red; for
     * "Name" the text is 4 characters, so the span covers index 4 to 5.
     */
    public void setCompulsoryAsterisk() {
        String colorfullstr = "*";

        SpannableStringBuilder builder = new SpannableStringBuilder();

        String redSpannable = "Mobile Number";
        builder.append(redSpannable);
        int start = builder.length();
        builder.append(colorfullstr);
        int end = builder.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the asterisk from taking
        // the red colour.
        builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mobile_text.setText(builder);


        SpannableStringBuilder nameBuilder = new SpannableStringBuilder();
        String NameSpannable = "Name";
        nameBuilder.append(NameSpannable);
        int Namestart = nameBuilder.length();
        nameBuilder.append(colorfullstr);
        int Nameend = nameBuilder.length();
        nameBuilder.setSpan(new ForegroundColorSpan(Color.RED), Namestart, Nameend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvName.setText(nameBuilder);

        SpannableStringBuilder segmentBuilder = new SpannableStringBuilder();
        String SegmentSpannable = "Segment";
        segmentBuilder.append(SegmentSpannable);
        int SegStart = segmentBuilder.length();
        segmentBuilder.append(colorfullstr);
        int Segend = segmentBuilder.length();
        segmentBuilder.setSpan(new ForegroundColorSpan(Color.RED), SegStart, Segend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSegment.setText(segmentBuilder);

        SpannableStringBuilder mapRoleBuilder = new SpannableStringBuilder();
        String mapRole = "Map Role";
        mapRoleBuilder.append(mapRole);
        int mapRoleStart = mapRoleBuilder.length();
        mapRoleBuilder.append(colorfullstr);
        int mapRoleEnd = mapRoleBuilder.length();
        mapRoleBuilder.setSpan(new ForegroundColorSpan(Color.RED), mapRoleStart, mapRoleEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvMapRole.setText(mapRoleBuilder);
    }

    //Log Analytics Method
    private void AnalyticsLog(String logMessage) {
        // Passes the message to FirebaseEventLogService as the "logMessage" extra and starts that
        // service, so no logging is done in the fragment itself.
        Intent mIntent = new Intent(activity, FirebaseEventLogService.class);
        mIntent.putExtra("logMessage", logMessage);
        activity.startService(mIntent);
    }

    /*To validate fields*/
    private boolean validate() {
        // validate stores the trimmed inputs in fields that createUser and successDialog read
        // later, so createUser depends on validate having run first.
        mobileNumber = editText_Mobile_Number.getText().toString().trim();
        name = editText_name.getText().toString().trim();
        remark = editText_remark.getText().toString().trim();
        segment = editText_segment.getText().toString().trim();
        email = editText_email.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure, showing one toast for that
        // field only.
        if (mobileNumber == null || mobileNumber.equalsIgnoreCase("")) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_mobile_number));
            return false;
        } else if (mobileNumber.length() != 10 || !mobileNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.correct_phone_number));
            return false;
        } else if (name == null || name.equalsIgnoreCase("")) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.enter_name));
            return false;
        } else if (segment == null || segment.equalsIgnoreCase("")) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_segment));
            return false;
        } else if (mapRole == null || mapRole.equalsIgnoreCase("")) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.select_mapRole));
            return false;
        }
        return true;
    }

    /**
     * Builds and submits the add-user request from the values validate stored. The sent email
     * comes from preferences, and the segment text itself is not sent: the segment choice reaches
     * the server only through the member codes built from selectedItems.
     */
    private void createUser() {
        try {
            ArrayList<MemberCode> memberCodeObj = new ArrayList<>();

            // Each selected item maps to one MemberCode whose memberCode field takes the item's
            // member SAP code; type and member type are copied across unchanged.
            if (selectedItems != null && selectedItems.size() > 0) {
                for (int i = 0; i < selectedItems.size(); i++) {
                    MemberCodeListItem memberCodeListItem = selectedItems.get(i);
                    MemberCode memberCode = new MemberCode();
                    memberCode.setType(memberCodeListItem.getType());
                    memberCode.setMemberCode(memberCodeListItem.getMemberSapcode());
                    memberCode.setMemberType(memberCodeListItem.getMemberType());
                    memberCodeObj.add(memberCode);
                    MyLog.showLogE(TAG, "selected items in function " + selectedItems.size());
                    MyLog.showLogE(TAG, "memberCodeObj" + memberCodeObj.size());
                }
            }
            RequestAddExternalRmcUser addUser = new RequestAddExternalRmcUser();

            // The trade SAP code comes from the signed-in user's stored preferences, not from the
            // form.
            addUser.setTradeSapcode(preferences.getSapCode());
            addUser.setMobileNo(mobileNumber);
            addUser.setUsername(name);
            addUser.setRole(mapRole);
            addUser.setMemberCodes(memberCodeObj);
            addUser.setRemarks(remark);
            addUser.setEmailId(preferences.getEmail());
            MyLog.showLogE(TAG, "member codes" + memberCodeObj.size());

            try {
                if (AppConstants.isConnectionAlive(activity)) {
                    AppConstants.showLoader(activity);
                    Gson gson = new Gson();
                    String requestObj = gson.toJson(addUser);
                    // The stored access token goes in as a Bearer header, and Retrofit serialises
                    // the request object itself.
                    Call<ResponseAddStaffUsers> call = RetrofitClient.getClient().create(RetrofitInterface.class).addExternalRmcUser("Bearer " + preferences.getAccessToken(), addUser);
                    call.enqueue(new Callback<ResponseAddStaffUsers>() {
                        @Override
                        public void onResponse(Call<ResponseAddStaffUsers> call, Response<ResponseAddStaffUsers> response) {
                            // Every outcome, success or error, re-enables the flag and hides the
                            // loader before anything else.
                            isClick = true;
                            AppConstants.dismissLoader(activity);
                            String errorMessage = null;
                            // Only HTTP 200 is treated as success; every other code falls through
                            // to the error-message branch.
                            if (response.code() == 200) {
                                ResponseAddStaffUsers responseAddStaffUsers = response.body();
                                // The server's message from the first list entry is toasted
                                // whether or not the user was actually created.
                                if (responseAddStaffUsers != null && responseAddStaffUsers.getList() != null && responseAddStaffUsers.getList().size() > 0) {
                                    String userCreatedResponse = responseAddStaffUsers.getList().get(0).getResponseMessage();
                                    Toast.makeText(activity, userCreatedResponse, Toast.LENGTH_LONG).show();
                                }
                                // The form is cleared only when the first entry carries a
                                // staffDetailId above 0; a 200 without one shows the message but
                                // keeps the inputs so the user can correct them.
                                if (responseAddStaffUsers != null && responseAddStaffUsers.getList() != null && responseAddStaffUsers.getList().size() > 0
                                        && responseAddStaffUsers.getList().get(0) != null && responseAddStaffUsers.getList().get(0).getStaffDetailId() > 0) {
                                    // mapRole is reset with the role field, so a role must be
                                    // picked again for the next entry.
                                    editText_Mobile_Number.setText(null);
                                    editText_name.setText(null);
                                    editText_segment.setText(null);
                                    editText_MapRole.setText(null);
                                    mapRole = null;
                                    editText_remark.setText(null);
                                }

                            } else {
                                // The toast is the generic failure text, plus the server's
                                // responseMessage on a new line when present; for a body of
                                // {"responseMessage":"Already exists"} it reads
                                // "<add_user_failed>\nAlready exists".
                                String failureResponse = activity.getResources().getString(R.string.add_user_failed);
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    if (jsonObject != null) {
                                        errorMessage = jsonObject.getString("responseMessage");
                                        if (!TextUtils.isEmpty(errorMessage)) {
                                            failureResponse = failureResponse + "\n" + errorMessage;
                                        }
                                        Toast.makeText(activity, failureResponse, Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {
                                    // If the error body is not JSON or lacks "responseMessage",
                                    // getString throws and only the generic failure text is shown.
                                    Toast.makeText(activity, failureResponse, Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseAddStaffUsers> call, Throwable t) {
                            isClick = true;
                            AppConstants.dismissLoader(activity);
                            // Transport failures such as timeouts or no route to the server
                            // surface as an alert dialog rather than a toast.
                            showAlertBox(activity.getResources().getString(R.string.order_failed));
                            t.printStackTrace();
                        }
                    });
                } else {
                    // When offline, no request is made and no loader is shown.
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
            } catch (Exception e) {
                // An exception while building or queueing the call dismisses any loader already
                // shown.
                AppConstants.dismissLoader(activity);
                MyLog.showLogE("error", e.getMessage());
            }
        } catch (Exception e) {
            isClick = true;
            e.printStackTrace();
        }
    }

    /**
     * Shows a thank-you dialog that starts with the name stored by validate; its button closes the
     * dialog and navigates back through the host activity.
     */
    private void successDialog() {
        try {

            final Dialog successAlert = new Dialog(activity);
            successAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
            successAlert.setCancelable(false);
            successAlert.setContentView(R.layout.dialog_add_staff_onboarding_user);
            successAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            successAlert.getWindow().setLayout(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);

            TextView TextmessageDisplay = successAlert.findViewById(R.id.txt_message);

            TextmessageDisplay.setText(name + " " + activity.getResources().getString(R.string.thank_you_message_staff_adding));
            Button buttonThanks = successAlert.findViewById(R.id.button_thanks);
            buttonThanks.setOnClickListener(v -> {
                successAlert.dismiss();
                activity.onBackPressed();
            });
            successAlert.setCancelable(true);
            successAlert.setCanceledOnTouchOutside(true);

            if (!successAlert.isShowing())
                successAlert.show();
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Member codes are fetched only when the stored user role matches the dealer or BPD role
     * string, ignoring case; for any other role the cached decrypted response stays null and the
     * segment pickers never open.
     */
    private void getMemberCodes(boolean isDisplaydetails_popup) {
        if (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_dealer))
                || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
            try {
                if (AppConstants.isConnectionAlive(activity)) {

                    Call<MemberCodeBySapcodeResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class).getMemberCodeBySapcodeNew
                            ("Bearer " + preferences.getAccessToken(), getRmcEligibilityDealerreqParams());

                    call.enqueue(new Callback<MemberCodeBySapcodeResponse>() {
                        @Override
                        public void onResponse(Call<MemberCodeBySapcodeResponse> call, Response<MemberCodeBySapcodeResponse> response) {
                            // Responses other than 200, or a 200 with an empty body, are ignored
                            // and leave the previous cache in place.
                            if (response.code() == 200 && response.body() != null) {
                                try {
                                    MemberCodeBySapcodeResponse memberCodeBySapcodeResponse = response.body();
                                    // An empty or missing list also leaves
                                    // memberCodeBySapcodeResponseDecrpt unchanged, which is still
                                    // null on the first load.
                                    if (preferences != null && memberCodeBySapcodeResponse != null && memberCodeBySapcodeResponse.getList() != null && memberCodeBySapcodeResponse.getList().size() > 0) {
                                        MemberCodeListItem memberCodeListItemDecrypt;
                                        List<MemberCodeListItem> memberCodeListItemsDecrypt = new ArrayList<>();
                                        for (MemberCodeListItem memberCodeListItem : memberCodeBySapcodeResponse.getList()) {
                                            // A fresh item is built for each entry so the
                                            // encrypted response objects are never modified.
                                            memberCodeListItemDecrypt = new MemberCodeListItem(memberSapcode, tradeSapId, memberType, type, status);
                                            // Null entries are skipped, so the decrypted list can
                                            // be shorter than the server list.
                                            if (memberCodeListItem != null) {
                                                // Each of the five fields is decrypted only when
                                                // non-empty; an empty field keeps whatever value the
                                                // constructor gave the item.
                                                if (!TextUtils.isEmpty(memberCodeListItem.getMemberSapcode())) {
                                                    String memberSapcodeDecrypt = AESEncryption.decryptData(memberCodeListItem.getMemberSapcode(), ENCRYPTION_KEY);
                                                    MyLog.showLogE(TAG, "memberSapcode Encrpted=" + memberCodeListItem.getMemberSapcode());
                                                    MyLog.showLogE(TAG, "memberSapcode Decrapted=" + memberSapcodeDecrypt);
                                                    memberCodeListItemDecrypt.setMemberSapcode(memberSapcodeDecrypt);
                                                }
                                                if (!TextUtils.isEmpty(memberCodeListItem.getMemberType())) {
                                                    String memberTypeDecrypt = AESEncryption.decryptData(memberCodeListItem.getMemberType(), ENCRYPTION_KEY);
                                                    MyLog.showLogE(TAG, "memberType Encrpted=" + memberCodeListItem.getMemberType());
                                                    MyLog.showLogE(TAG, "memberType Decrapted=" + memberTypeDecrypt);
                                                    memberCodeListItemDecrypt.setMemberType(memberTypeDecrypt);
                                                }
                                                if (!TextUtils.isEmpty(memberCodeListItem.getTradeSapId())) {
                                                    String tradeSapIdDecrypt = AESEncryption.decryptData(memberCodeListItem.getTradeSapId(), ENCRYPTION_KEY);

                                                    MyLog.showLogE(TAG, "getTradeSapId Encrpted=" + memberCodeListItem.getTradeSapId());
                                                    MyLog.showLogE(TAG, "getTradeSapId Decrapted=" + tradeSapIdDecrypt);
                                                    memberCodeListItemDecrypt.setTradeSapId(tradeSapIdDecrypt);
                                                }
                                                if (!TextUtils.isEmpty(memberCodeListItem.getStatus())) {
                                                    String statusDecrypt = AESEncryption.decryptData(memberCodeListItem.getStatus(), ENCRYPTION_KEY);

                                                    MyLog.showLogE(TAG, "Status Encrpted=" + memberCodeListItem.getStatus());
                                                    MyLog.showLogE(TAG, "Status Decrapted=" + statusDecrypt);
                                                    memberCodeListItemDecrypt.setStatus(statusDecrypt);
                                                }
                                                if (!TextUtils.isEmpty(memberCodeListItem.getType())) {
                                                    String typeDecrypt = AESEncryption.decryptData(memberCodeListItem.getType(), ENCRYPTION_KEY);

                                                    MyLog.showLogE(TAG, "getType Encrpted=" + memberCodeListItem.getType());
                                                    MyLog.showLogE(TAG, "getType Decrapted=" + typeDecrypt);
                                                    memberCodeListItemDecrypt.setType(typeDecrypt);
                                                }
                                                memberCodeListItemsDecrypt.add(memberCodeListItemDecrypt);
                                            }
                                        }
                                        // A new response object replaces the previous cache
                                        // wholesale, and the server message is copied only when it
                                        // is non-empty.
                                        memberCodeBySapcodeResponseDecrpt = new MemberCodeBySapcodeResponse();
                                        if (!TextUtils.isEmpty(memberCodeBySapcodeResponse.getResponseMessage()))
                                            memberCodeBySapcodeResponseDecrpt.setResponseMessage(memberCodeBySapcodeResponse.getResponseMessage());
                                        memberCodeBySapcodeResponseDecrpt.setList(memberCodeListItemsDecrypt);

                                    }
                                } catch (Exception e) {
                                    // An exception in any decryption abandons the whole batch
                                    // before the cache is replaced, so the previous cache stays in
                                    // place.
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MemberCodeBySapcodeResponse> call, Throwable t) {
                            // A network failure is only printed; the segment pickers remain
                            // unavailable until a later fetch succeeds.
                            t.printStackTrace();
                        }
                    });
                }
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    /**
     * Fetches the role list once per view creation; a non-200 code goes to AppConstants.showError,
     * and a 200 caches the body, which may itself be null.
     */
    private void getStaffRoleDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            Call<ResponseGetStaffRoleDetails> call = RetrofitClient.getClient().create(RetrofitInterface.class).getStaffRoleDetails("Bearer " + preferences.getAccessToken());
            call.enqueue(new Callback<ResponseGetStaffRoleDetails>() {
                @Override
                public void onResponse(Call<ResponseGetStaffRoleDetails> call, Response<ResponseGetStaffRoleDetails> response) {
                    if (response.code() != 200) {
                        AppConstants.showError(activity, response.code(), null);
                    } else {
                        responseGetStaffRoleDetails = response.body();
                    }
                }

                @Override
                public void onFailure(Call<ResponseGetStaffRoleDetails> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Builds a new dialog on each open; RoleDetailAdapter receives this fragment as its listener
     * and reports the tapped role through OnRoleDetailSelected.
     */
    private void showRoleDialog(ResponseGetStaffRoleDetails responseGetStaffRoleDetails) {
        dialogMemberCodes = new Dialog(activity);
        dialogMemberCodes.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMemberCodes.setCancelable(false);
        dialogMemberCodes.setContentView(R.layout.dialog_role_detail_change);
        dialogMemberCodes.getWindow().setLayout(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        btnOk = dialogMemberCodes.findViewById(R.id.btnOk);
        RecyclerView recRoleList = dialogMemberCodes.findViewById(R.id.recMemberCodesList);
        recRoleList.setLayoutManager(new LinearLayoutManager(activity));
        // The shared role list is replaced with the list from the response passed in.
        roleDetailLists = responseGetStaffRoleDetails.getList();

        recRoleList.setAdapter(new RoleDetailAdapter(activity, roleDetailLists, this));
        dialogMemberCodes.show();
        // Cancelling is enabled only after show, so the dialog can then be closed by back press or
        // an outside tap.
        dialogMemberCodes.setCancelable(true);
        dialogMemberCodes.setCanceledOnTouchOutside(true);
        if (!dialogMemberCodes.isShowing())
            dialogMemberCodes.show();
    }


    /**
     * Opens the member-code picker. The first open builds unchecked SelectableItems from the
     * decrypted response; later opens reuse the previous adapter's current items, so earlier ticks
     * carry over even though a new adapter is created each time.
     */
    private void showRmcTrdeChangeDialog(MemberCodeBySapcodeResponse memberCodeBySapcodeResponse) {
        bottomSheetDialogMemberCode = new BottomSheetDialog(activity);
        bottomSheetDialogMemberCode.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialogMemberCode.setCancelable(false);
        bottomSheetDialogMemberCode.setContentView(R.layout.dialog_add_staff_member_code_change);
        bottomSheetDialogMemberCode.getWindow().setLayout(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        recMemberCodesList = bottomSheetDialogMemberCode.findViewById(R.id.recMemberCodesList);
        button_ok = bottomSheetDialogMemberCode.findViewById(R.id.button_ok);
        recMemberCodesList.setLayoutManager(new LinearLayoutManager(activity));
        List<SelectableItem> memberCodeItems = new ArrayList<>();
        // Reuse depends on selectableAdapter being non-null with items, which is true only after
        // the sheet has been opened at least once.
        if (selectableAdapter != null && selectableAdapter.getCurrentItems() != null && selectableAdapter.getCurrentItems().size() > 0) {
            memberCodeItems = selectableAdapter.getCurrentItems();
            MyLog.showLogE(TAG, "currentitems =" + memberCodeList.size());
        } else {
            memberCodeList = memberCodeBySapcodeResponse.getList();

            MyLog.showLogE(TAG, "Member code responese =" + memberCodeList.size());
            for (MemberCodeListItem name : memberCodeList) {

                memberCodeItems.add(new SelectableItem(name, false));
            }
        }
        // This fragment is passed as the listener for SelectableViewHolder item selection
        // callbacks.
        selectableAdapter = new SelectableAdapter(AddStaffOnboardingUserFragment.this, true);
        selectableAdapter.setDataSet(memberCodeItems);
        recMemberCodesList.setAdapter(selectableAdapter);
        MyLog.showLogE(TAG, "display dialog");
        bottomSheetDialogMemberCode.show();
        bottomSheetDialogMemberCode.setCancelable(true);
        bottomSheetDialogMemberCode.setCanceledOnTouchOutside(true);
        button_ok.setOnClickListener(v -> {
            // selectedItems is replaced by whatever is ticked now; unticking everything empties it
            // and leaves the segment text blank.
            selectedItems = selectableAdapter.getSelectedItems();
            // The segment text is cleared before rebuilding, so it always reflects only the
            // current selection.
            editText_segment.setText("");
            if (selectedItems != null && selectedItems.size() > 0) {

                StringBuilder segmentText = new StringBuilder();
                for (int i = 0; i < selectedItems.size(); i++) {
                    MemberCodeListItem memberCodeListItem = selectedItems.get(i);
                    // An entry is counted only if its type is non-empty, but its label is chosen
                    // from its member type.
                    if (!TextUtils.isEmpty(memberCodeListItem.getType())) {
                        // The first index gets no comma and every later index gets a leading
                        // comma; for member types ZGTR, ZUMN and any other value this yields
                        // "Trade,RMC,BPD".
                        if (i == 0) {

                            if (memberCodeListItem.getMemberType().equalsIgnoreCase("ZGTR")) {
                                segmentText.append("Trade");
                            } else if (memberCodeListItem.getMemberType().equalsIgnoreCase("ZUMN")) {
                                segmentText.append("RMC");
                            } else {
                                segmentText.append("BPD");
                            }

                        } else if (i > 0 && i != selectedItems.size() - 1) {

                            if (memberCodeListItem.getMemberType().equalsIgnoreCase("ZGTR")) {
                                segmentText.append(",Trade");
                            } else if (memberCodeListItem.getMemberType().equalsIgnoreCase("ZUMN")) {
                                segmentText.append(",RMC");
                            } else {
                                segmentText.append(",BPD");
                            }
                        } else if (i == selectedItems.size() - 1) {
                            if (memberCodeListItem.getMemberType().equalsIgnoreCase("ZGTR")) {
                                segmentText.append(",Trade");
                            } else if (memberCodeListItem.getMemberType().equalsIgnoreCase("ZUMN")) {
                                segmentText.append(",RMC");
                            } else {
                                segmentText.append(",BPD");
                            }
                        }
                    }
                }
                if (segmentText != null)
                    editText_segment.setText(segmentText.toString());
            }
            // The sheet is dismissed whether or not anything was selected.
            if (bottomSheetDialogMemberCode != null)
                bottomSheetDialogMemberCode.dismiss();

        });
        if (!bottomSheetDialogMemberCode.isShowing())
            bottomSheetDialogMemberCode.show();
    }

    /**
     * Reads the stored SAP code, user scope and mobile number, and encrypts each with
     * ENCRYPTION_KEY; the userRole parameter carries the user scope value, not getUserRole.
     */
    private Map<String, String> getRmcEligibilityDealerreqParams() {
        Map<String, String> requestParams = new HashMap<>();
        String sapCode = preferences.getSapCode();
        String userRole = preferences.getUserScope();
        String mobileNo = preferences.getmobileNo();

        requestParams.put("sapCode", AESEncryption.encryptData(sapCode, ENCRYPTION_KEY));
        requestParams.put("userRole", AESEncryption.encryptData(userRole, ENCRYPTION_KEY));
        requestParams.put("mobileNo", AESEncryption.encryptData(mobileNo, ENCRYPTION_KEY));

        return requestParams;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id: Proceed runs validate and then createUser, the map-role icon and
        // field open the role dialog, and the segment arrow and field open the member-code sheet.
        switch (v.getId()) {

            case R.id.button_proceed:
                boolean isValid = validate();
                if (isValid) {
                    createUser();
                }
                break;
            case R.id.image_mapRole:
                // The role dialog opens only once the role list has loaded with at least one
                // entry; until then the tap does nothing.
                if (responseGetStaffRoleDetails != null) {
                    if (responseGetStaffRoleDetails.getList().size() > 0) {
                        showRoleDialog(responseGetStaffRoleDetails);
                    }
                }
                break;

            case R.id.segment_dropDown:
                // The three nested checks require a decrypted member-code list with at least one
                // entry before the sheet can open.
                if (memberCodeBySapcodeResponseDecrpt != null) {
                    if (memberCodeBySapcodeResponseDecrpt.getList() != null) {
                        if (memberCodeBySapcodeResponseDecrpt.getList().size() > 0) {
                            showRmcTrdeChangeDialog(memberCodeBySapcodeResponseDecrpt);
                            MyLog.showLogE(TAG, "clicked arrow");
                        }
                    }
                }
                break;
            case R.id.editText_MapRole:
                if (responseGetStaffRoleDetails != null) {
                    if (responseGetStaffRoleDetails.getList().size() > 0) {
                        showRoleDialog(responseGetStaffRoleDetails);
                    }
                }
                break;

            case R.id.editText_segment:
                if (memberCodeBySapcodeResponseDecrpt != null) {
                    if (memberCodeBySapcodeResponseDecrpt.getList() != null) {
                        if (memberCodeBySapcodeResponseDecrpt.getList().size() > 0) {
                            showRmcTrdeChangeDialog(memberCodeBySapcodeResponseDecrpt);
                            MyLog.showLogE(TAG, "clicked arrow");
                        }
                    }
                }
                break;

        }
    }

    /**
     * Required by AddStaffMemberCodeAdapter.CheckboxAdapterListener; checkbox changes need no
     * handling here because selection is read from SelectableAdapter when OK is pressed.
     */
    @Override
    public void onCheckBoxChecked(CompoundButton compoundButton, boolean isButtonChecked) {

    }

    @Override
    public void OnRoleDetailSelected(Object object) {
        if (object != null) {
            RoleDetailList roleDetailList = (RoleDetailList) object;
            if (roleDetailList != null) {
                if (!TextUtils.isEmpty(roleDetailList.getRoleName())) {
                    String role = roleDetailList.getRoleName();
                    editText_MapRole.setText(role);
                    if (!TextUtils.isEmpty(roleDetailList.getRole())) {
                        this.mapRole = roleDetailList.getRole();
                    }
                }
            }
        }
        if (dialogMemberCodes != null)
            dialogMemberCodes.dismiss();
    }

    /**
     * Required by SelectableViewHolder.OnItemSelectedListener; selections are gathered from the
     * adapter when OK is tapped, so individual taps are not tracked here.
     */
    @Override
    public void onItemSelected(SelectableItem item) {
    }

    /**
     * Required by the onButtonClick interface; no callback codes are handled on this screen.
     */
    @Override
    public void onButtonClick(int callBackCode, Object data, int position) {
    }

    /**
     * Shows message through CommonAlertDialog and catches any exception, for example when the
     * activity can no longer show a dialog, so a failed alert does not crash the callback.
     */
    private void showAlertBox(String message) {
        try {
            CommonAlertDialog.showAlert(activity, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
