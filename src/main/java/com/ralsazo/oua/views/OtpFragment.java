/*
 * Runs the one-time-code step of login. The four-digit code from the pin view is encrypted and
 * posted to the validate endpoint, together with the user name, a device id and a stored device
 * identifier. A 200 reply is copied field by field into shared preferences. The user name comes in
 * through the fragment arguments, and the same value is used for resend requests and for going
 * back to the login fragment. After a successful validation, the stored mobile number and the
 * fingerprint flag decide what comes next: the quick-login prompt, the fingerprint activity, or
 * routing by role. The isClick flag keeps more than one validation from starting, and a two-minute
 * timer locks the resend link.
 */
package com.ralsazo.oua.views;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.chaos.view.PinView;
import com.mappls.sdk.maps.Mappls;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.FingerprintActivity;
import com.ralsazo.oua.main.LoginActivity;
import com.ralsazo.oua.main.SetPinActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.MemberCodeListItem;
import com.ralsazo.oua.models.OTPResponse;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CryptLib;
import com.ralsazo.oua.util.CustomProgressDialog;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment hosted by LoginActivity. All clicks go through the single onClick switch below.
 */
public class OtpFragment extends Fragment implements View.OnClickListener {

    /**
     * Tag used for the debug log lines written while the validate response is processed.
     */
    private static final String TAGG = OtpFragment.class.getName();
    /**
     * Assigned in onAttach only when the context is a LoginActivity. Every toast, dialog, loader
     * and navigation call below goes through it.
     */
    private LoginActivity activity;
    private ImageView imageView_help;
    private Button button_login_verify;
    private View view;
    private PinView pinView;
    private AppSharedPreferences preferences;
    private ImageView imageView_birla_logo, img_utcl_logo;
    private TextView textView_login_resendOtp, textView_login_back;
    /**
     * Set to false by checkFingerPrintHardWare when the device reports no fingerprint sensor.
     */
    private boolean isFingerprintHardware = true;
    private CryptLib cryptLib;
    private CustomProgressDialog progressDialog;
    /**
     * Lets only one validateOTP request start at a time. It is cleared on a verify tap and set
     * back to true on any response, on failure and in onResume.
     */
    private boolean isClick = true;
    /**
     * userName holds the "availableData" argument. It is sent as userName when validating, as
     * mobileNo when resending, and is compared with the stored mobile number after login.
     */
    private String userName=null, output=null;

    public OtpFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginActivity) {
            activity = (LoginActivity) getActivity();
        }
    }

    /**
     * Stores the value under "availableData", which prepareControls reads back into userName.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new OtpFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_otp, container, false);
        // Runs after inflation because prepareControls looks up child views through the view field
        // set on the line above.
        prepareControls(getArguments());
        return view;
    }

    /**
     * Sets up the fragment in order: read the argument, create preferences, ask for the phone
     * permission, load the logos, wire the controls, then lock resend. Preferences must exist
     * before showPhonePermission and checkFingerPrintHardWare, because both can write to it.
     */
    private void prepareControls(Bundle arguments) {

        if (arguments != null)
            userName = arguments.getString("availableData");
        preferences = new AppSharedPreferences(getContext());
        // The permission check runs before any view lookup. When it is granted, getImeiNo stores a
        // device identifier, which validateOTP later sends as uniqueIdentificationNumber.
        showPhonePermission();
        imageView_birla_logo = view.findViewById(R.id.imageView_birla_logo);
        img_utcl_logo=view.findViewById(R.id.img_utcl_logo);
        // The dp sizes are turned into pixels so that Glide decodes each logo at its on-screen
        // size, not at the full drawable size.
        int reqWidthAB = Utility.convertDpToPx(activity, 210.00f);
        int reqHeightAB = Utility.convertDpToPx(activity, 138.00f);
        Glide.with(activity)
                .load(R.drawable.aditya_birla_logo)
                .override(reqWidthAB, reqHeightAB)
                .into(imageView_birla_logo);


        int reqWidthUTCL = Utility.convertDpToPx(activity, 223.00f);
        int reqHeightUTCL = Utility.convertDpToPx(activity, 110.00f);
        Glide.with(activity)
                .load(R.drawable.utcl_logo)
                .override(reqWidthUTCL, reqHeightUTCL)
                .into(img_utcl_logo);


        pinView = view.findViewById(R.id.pinView_login);
        pinView.requestFocus();
        // On a device with no sensor, this records fingerprint flag "0" before any login has
        // happened.
        checkFingerPrintHardWare();
        textView_login_resendOtp = view.findViewById(R.id.textView_login_resendOtp);
        textView_login_resendOtp.setOnClickListener(this);

        // The resend link starts disabled and gray. disableResendOTP below repeats this and
        // schedules when it comes back on.
        textView_login_resendOtp.setEnabled(false);
        textView_login_resendOtp.setTextColor(getResources().getColor(R.color.gray));

        textView_login_back = view.findViewById(R.id.textView_login_back);
        textView_login_back.setOnClickListener(this);

        imageView_help = view.findViewById(R.id.imageView_help);
        imageView_help.setOnClickListener(this);

        button_login_verify = view.findViewById(R.id.button_login_verify);
        button_login_verify.setOnClickListener(this);

        pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The verify button is enabled only at exactly four characters. For example, three
                // digits leave it disabled with the faint color, and the fourth digit enables it
                // with the dark shade.
                int lenth = editable.length();
                if (lenth == 4) {
                    button_login_verify.setEnabled(true);
                    button_login_verify.setBackgroundColor(activity.getResources().getColor(R.color.black_shade));
                } else {
                    button_login_verify.setEnabled(false);
                    button_login_verify.setBackgroundColor(activity.getResources().getColor(R.color.login_button_faint));
                }
            }
        });
        disableResendOTP();

        // The two-argument device id call runs here, before any verify tap. validateOTP later
        // reads AppConstants.getDeviceId() with no arguments.
        AppConstants.getDeviceId(preferences, getActivity());

    }

    /**
     * Locks the resend link, then posts a runnable 2 * 60 * 1000 = 120000 ms later that enables it
     * again in orange. The Handler uses the looper of the calling thread, which here is the UI
     * thread. If activity is null when the timer fires, the NullPointerException is caught and
     * only logged.
     */
    private void disableResendOTP() {

        textView_login_resendOtp.setEnabled(false);
        textView_login_resendOtp.setTextColor(getResources().getColor(R.color.gray));
        // Re-enable resend after two minutes
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    activity.runOnUiThread(() -> {
                        textView_login_resendOtp.setEnabled(true);
                        textView_login_resendOtp.setTextColor(activity.getResources().getColor(R.color.orange));
                    });
                } catch (NullPointerException ne) {
                    MyLog.showLogE("error", ne.getMessage());
                }

            }
        }, 2 * 60 * 1000);
    }

    @Override
    public void onClick(View view) {
        // The verify, help, back and resend views all share this listener, and it dispatches on
        // the view id.
        switch (view.getId()) {
            case R.id.button_login_verify:
                // The text is trimmed first. Empty input does nothing, a length other than four
                // shows the invalid-OTP toast, and exactly four digits go on to encryption.
                String pinCode = pinView.getText().toString().trim();
                if (pinCode.length() != 0) {
                    if (pinCode.length() == 4) {
                        try {
                            cryptLib = new CryptLib();
                            // The code is encrypted with a random IV under AppConstants.KEY, so
                            // the same four digits give a different ciphertext on each tap.
                            String encryptedPassword = cryptLib.encryptPlainTextWithRandomIV(pinCode, AppConstants.KEY).trim();
                            if (AppConstants.isConnectionAlive(activity)){
                                // The check happens after the connectivity test. While a request
                                // is in flight, further taps are ignored silently until a callback
                                // or onResume sets isClick back to true.
                                if(isClick){
                                    isClick=false;
                                    validateOTP(encryptedPassword);
                                }
                            } else
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));

                        } catch (Exception e) {
                            // An encryption failure lands here before isClick is changed, so the
                            // next tap can try again.
                            MyLog.showLogE("error", e.getMessage());
                        }

                    } else {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.invalid_otp));
                    }
                }
                break;
            case R.id.imageView_help:
                activity.displayHelpBottomSheet();
                break;
            case R.id.textView_login_back:
                // Replaces this fragment with the login fragment and passes the same userName back
                // to it.
                AppConstants.replaceFragment(activity, R.id.frameLoginContainer, LoginFragment.getInstance(userName), "FRAGMENT_LOGIN", "FRAGMENT_LOGIN");
                break;
            case R.id.textView_login_resendOtp:
                if (AppConstants.isConnectionAlive(activity)) {
                    // The two-minute lock is restarted before the request is sent, so the link
                    // stays disabled whatever the server answers.
                    disableResendOTP();
                    resendOTP();
                } else
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resets the gate when the fragment returns to the foreground, so a verify tap can send a
        // request again.
        isClick=true;
    }

    /**
     * Builds the request map, shows the loader and sends the request asynchronously. The encrypted
     * code goes under "otp", and uniqueIdentificationNumber is whatever getImeiNo stored, which
     * can be null.
     */
    private void validateOTP(String encryptedPassword) {

        AppConstants.showLoader(activity);
        Map<String, String> map = new HashMap<>();
        map.put("userName", userName);
        map.put("otp", encryptedPassword);
        map.put("deviceId", AppConstants.getDeviceId());
        map.put("loginTypeEnum", "OTP");
        map.put("uniqueIdentificationNumber", preferences.getimeiNo());

        RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<OTPResponse> callOtp = apiInterface.validateOTP(map);
        // Retrofit on Android delivers these callbacks on the main thread, so the UI is touched
        // directly here without runOnUiThread.
        callOtp.enqueue(new Callback<OTPResponse>() {
            @Override
            public void onResponse(Call<OTPResponse> call, Response<OTPResponse> response) {
                // For every HTTP status, the loader is dismissed, AppConstants.FINGER is set and
                // the click gate is reopened before the status is handled.
                AppConstants.dismissLoader(activity);
                AppConstants.FINGER = true;
                isClick=true;
                final int statusCode = response.code();
                switch (statusCode) {
                    case 200:
                        // The whole success path shares one try block. Any exception is only
                        // logged, and the fragment stays on screen without routing onward.
                        try {
                            OTPResponse otpResponse = response.body();
                            preferences.setUserName(userName);
                            preferences.setisParent(otpResponse.isParent());
                            preferences.setAccessToken(otpResponse.getAccess_token());
                            preferences.setRefreshToken(otpResponse.getRefresh_token());
                            preferences.setEmail(otpResponse.getEmailId());
                            preferences.setSapCode(otpResponse.getSapCode());
                            preferences.setCompanyName(otpResponse.getCompanyName());
                            preferences.setisScpi(otpResponse.isScpi());
                            preferences.setIsRetailerSales(otpResponse.isRetailerSales());
                            MyLog.showLogE(TAGG,"marketing check scpi flag"+otpResponse.isScpi());

                            preferences.setisReverseParchi(otpResponse.getRevParchi());
                            preferences.setParchi(otpResponse.isParchi());
                            MyLog.showLogE(TAGG,"marketing check parchi flag"+otpResponse.isParchi());

                            preferences.setSto(otpResponse.isSto());
                            MyLog.showLogE(TAGG,"marketing check sto flag"+otpResponse.isSto());

                            MyLog.showLogE(TAGG,"reverse parchi"+otpResponse.getRevParchi());

                            // rmc and BPD are nullable Booleans. A missing value is stored as
                            // false, and both values decide the member code built next.
                            boolean isRMC = otpResponse.getRmc() != null ? otpResponse.getRmc() : false;
                            preferences.setisRmc(isRMC);
                            boolean isBpd = otpResponse.getBPD() != null ? otpResponse.getBPD() : false;
                            preferences.setisBPD(isBpd);
                            // The RMC and BPD flags passed in here are the values just computed,
                            // so a null from the server counts as false.
                            setCurrentMemberCode(otpResponse, isRMC, isBpd);
                            if (activity!=null)
                                AppConstants.hideKeyboard(activity);
                            if (otpResponse != null) {
                                // When the server sends a default language, it is stored
                                // lowercased and the first-time-language flag is cleared. Without
                                // one, "en" is stored and the flag stays true, which later sends
                                // "role_inf" users to language selection.
                                if (!TextUtils.isEmpty(otpResponse.getDefaultLanguage())) {
                                    preferences.setFirstTimeLanguage(false);
                                    String languageCode = otpResponse.getDefaultLanguage().toLowerCase();
                                    preferences.setLanguageCode(languageCode);
                                    MyLog.showLogE(TAGG, "Lang code reciv->" + otpResponse.getDefaultLanguage());
                                } else {
                                    preferences.setFirstTimeLanguage(true);
                                    String languageCode = "en";
                                    preferences.setLanguageCode(languageCode);
                                }
                            }

                            // The scope "role_family" is stored as the role "role_del", and any
                            // other scope is stored unchanged. The raw scope goes into userScope
                            // only when it is non-empty.
                            if (otpResponse.getScope().equalsIgnoreCase("role_family")) {
                                preferences.setUserRole("role_del");
                            } else {
                                preferences.setUserRole(otpResponse.getScope());
                            }
                            if (!TextUtils.isEmpty(otpResponse.getScope())) {
                                MyLog.showLogE(TAGG, "getScope="+otpResponse.getScope());
                                preferences.setUserScope(otpResponse.getScope());
                            }
                            // The user type "AS" (case-insensitive) marks the user as not an AD
                            // dealer. Any other value, and a null, mark the user as one.
                            if (otpResponse.getUserType()!=null){
                                if (otpResponse.getUserType().equalsIgnoreCase("AS")){
                                    preferences.setisADDealer(false);
                                }else {
                                    preferences.setisADDealer(true);
                                }
                            }else
                                preferences.setisADDealer(true);

                            // isVeefin is written only when the server sends it, so an absent
                            // value keeps whatever was stored before.
                            if (otpResponse.isVeefin()!=null)
                                preferences.setIsVeefin(otpResponse.isVeefin());


                            // Asks for the banners to load again and clears the cached tips banner
                            // list for the new session.
                            AppConstants.isBannerLoad=true;
                            AppConstants.tipsToolsBannerList=new ArrayList<>();
                            preferences.setLocationCode(otpResponse.getLocationCode());
                            preferences.setFirstName(otpResponse.getFirstName());
                            preferences.setLastName(otpResponse.getLastName());
                            preferences.setUbsFlag(otpResponse.getUbsFlag());
                            // The entered code is cleared before leaving this screen.
                            pinView.setText("");
                            AnalyticsLog(activity.getResources().getString(R.string.log_otp));
                            // Routing example. With no stored mobile number, the flag is reset and
                            // the prompt is shown. If the stored number equals userName and the
                            // flag is "" or "0", the flag is reset and the prompt is shown. If it
                            // equals userName with any other flag, such as "1", the fingerprint
                            // screen opens. If it belongs to a different user, the flag is reset
                            // and the prompt is shown.
                            if (preferences.getmobileNo().equalsIgnoreCase("")) {
                                preferences.setFingerPrintFlag("");
                                fingerPrintDailog();
                            } else {
                                if (preferences.getmobileNo().equalsIgnoreCase(userName)) {
                                    if (preferences.getFingerPrintFlag().equalsIgnoreCase("") || preferences.getFingerPrintFlag().equalsIgnoreCase("0")) {
                                        preferences.setFingerPrintFlag("");
                                        fingerPrintDailog();
                                    } else {
                                        // The intent is built on the application context from
                                        // Mappls.getApplicationContext(). Unlike the other exits,
                                        // this one leaves the login activity running.
                                        Intent intent = new Intent(Mappls.getApplicationContext(), FingerprintActivity.class);
                                        intent.putExtra("from","OTP");
                                        startActivity(intent);

                                    }
                                } else {
                                    preferences.setFingerPrintFlag("");
                                    fingerPrintDailog();
                                }
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                        break;
                    case 401:
                        try {
                            // For a 401, the error body is parsed as JSON and its
                            // "responseMessage" is shown. A body that does not parse is only
                            // logged.
                            JSONObject object = new JSONObject(response.errorBody().string());
                            AppConstants.showToast(activity, object.getString("responseMessage"));
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }

                        break;
                    default:
                        // For any other status, the body's message is passed on when it exists,
                        // otherwise null, together with the status code to showError.
                        String responseMessage = null;
                        if (response.body() != null && response.body().getResponseMessage() != null)
                            responseMessage = response.body().getResponseMessage();
                        AppConstants.showError(activity, response.code(), responseMessage);
                        break;
                }

            }

            @Override
            public void onFailure(Call<OTPResponse> call, Throwable t) {
                // A network failure shows no message. It only removes the loader and reopens the
                // click gate.
                AppConstants.dismissLoader(activity);
                isClick=true;
            }
        });
    }

    /**
     * Builds the member code item from the SAP code and stores it under "pref_key_member_code".
     * RMC takes precedence over BPD: with both true, the type is "ZUMN" and "RMC". With both
     * false, it is "ZGTR" and "Trade".
     */
    private void setCurrentMemberCode(OTPResponse otpResponse, boolean isRMC, boolean isBpd) {
        String memberCode = otpResponse.getSapCode();
        String memberType, memberCodeType;
        if (isRMC) {
            memberType = "ZUMN";
            memberCodeType = "RMC";
        } else if (isBpd) {
            memberType = "ZBPD";
            memberCodeType = "BPD";
        }else{
            memberType = "ZGTR";
            memberCodeType = "Trade";
        }
        MemberCodeListItem memberCodeListItem = new MemberCodeListItem(memberCode, "", memberType, memberCodeType, "");
        preferences.setObjectValue("pref_key_member_code", memberCodeListItem);
        preferences.setSapCodeSelectedMemberType(otpResponse.getSapCode());
    }

    /**
     * Posts {"mobileNo": userName} as JSON to the resend URL through OkHttp. If the JSONException
     * is thrown, an empty object is sent.
     */
    private void resendOTP() {
        AppConstants.showLoader(activity);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobileNo", userName);
        } catch (JSONException e) {
            MyLog.showLogE("error", e.getMessage());
        }
        OkHttpClient client = Utility.getOkHttpObject();
        RequestBody body = RequestBody.create(AppConstants.JSON, jsonObject.toString());
        Request request = new Request.Builder()
                .url(AppConstants.RESEND_OTP_URL)
                .post(body)
                .build();

        // OkHttp runs these callbacks on a background thread, which is why every UI change below
        // is posted with runOnUiThread.
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                call.cancel();
                activity.runOnUiThread(() -> {
                    AppConstants.dismissLoader(activity);
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {

                activity.runOnUiThread(() -> {
                    AppConstants.dismissLoader(activity);
                    final int statusCode = response.code();
                    // Only 200 and 404 show a message. Any other status just removes the loader.
                    switch (statusCode) {
                        case 200:
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.otp_message));
                            break;
                        case 404:
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.invalid_user));
                            break;
                    }


                });
            }
        });

    }

    /**
     * Sends a GET to OTP_URL with the mobile number appended, and on 200 writes the body text into
     * the pin view. Setting the text fires the watcher above, so a four-character body enables the
     * verify button.
     */
    private void fetchOtp(String mobileNo) {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(AppConstants.OTP_URL + mobileNo)
                .get()
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                call.cancel();
                activity.runOnUiThread(() -> {
                    AppConstants.dismissLoader(activity);
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {

                activity.runOnUiThread(() -> {
                    AppConstants.dismissLoader(activity);
                    String otp = "NA";
                    final int statusCode = response.code();

                    switch (statusCode) {
                        case 200:
                            try {
                                // The body bytes are decoded with the platform default charset. On
                                // a read error, the toast shows the "NA" placeholder that otp
                                // still holds.
                                otp = new String(response.body().bytes());
                                pinView.setText(otp);
                            } catch (IOException e) {
                                MyLog.showLogE("error", e.getMessage());
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.invalid_user) + " " + otp);
                            }
                            break;
                        case 404:
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.invalid_user));
                            break;
                    }

                });
            }
        });

    }



    /**
     * Asks for READ_PHONE_STATE through the Permissions library, using the given rationale and
     * settings dialog titles. Granting it stores the device identifier, and refusing it only shows
     * a short toast.
     */
    public void showPhonePermission() {
        String[] permissions = {Manifest.permission.READ_PHONE_STATE};

        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(activity, permissions, "Please provide phone state Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                getImeiNo();

            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(context, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs only when no identifier is stored yet. It returns early, storing nothing, if the
     * permission is not granted at the moment of the call. A SecurityException from getDeviceId
     * leaves imeiNo null and leads to the fallback below.
     */
    private void getImeiNo() {
        try {
            if (preferences.getimeiNo() == null) {
                TelephonyManager mTelephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                String imeiNo = null;
                if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                try {
                    imeiNo = mTelephonyManager.getDeviceId();
                } catch (SecurityException e) {
                    MyLog.showLogE("error", e.getMessage());
                }
                if (imeiNo == null) {
                    // When getDeviceId returns null or is refused, ANDROID_ID is used instead.
                    imeiNo = Settings.Secure.getString(Mappls.getApplicationContext().getContentResolver(),
                            Settings.Secure.ANDROID_ID);
                }
                // Saved once, and later sent with each validation as uniqueIdentificationNumber.
                preferences.setimeiNo(imeiNo);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * With an empty fingerprint flag, asks the user whether to turn on quick login. With any other
     * flag, routes straight on by role, as startActivityWithFingerprintCheck does. The callers in
     * validateOTP always clear the flag first, so from there the prompt is always shown.
     */
    private void fingerPrintDailog() {

        if (preferences.getFingerPrintFlag().equalsIgnoreCase("")) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setTitle(activity.getResources().getString(R.string.message_quick));
            // Not cancelable, so the user has to pick yes or no before login can go on.
            alertDialogBuilder.setMessage(activity.getResources().getString(R.string.message_fingerprint))
                    .setCancelable(false)
                    .setNegativeButton(activity.getResources().getString(R.string.label_no),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // "No" records flag "0", turns the lock off, remembers this
                                    // user's mobile number, clears any PIN and pattern lock, and
                                    // then routes by role.
                                    preferences.setFingerPrintFlag("0");
                                    preferences.isLockEnable(false);
                                    preferences.setmobileNo(userName);
                                    preferences.setPinLock("");
                                    preferences.setPatternLock("");
                                    startActivityWithFingerprintCheck();
                                    preferences.isBetween(false);
                                }

                            });
            alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.label_yes),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Preferences are created again if the field is null before it is
                            // written.
                            if (preferences == null) {
                                preferences = new AppSharedPreferences(activity);

                            }
                            // "Yes" sets the in-between flag, opens the PIN setup screen and
                            // finishes the login activity.
                            preferences.isBetween(true);
                            Intent mainIntent = new Intent(activity, SetPinActivity.class);
                            startActivity(mainIntent);
                            activity.finish();
                        }
                    });
            alertDialogBuilder.show();
        } else {
            // Marketing users go to their own container. "role_inf" users see language selection
            // on first use. Everyone else goes to the main container, and the login activity is
            // finished whenever an activity is started.
            if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                startActivity(new Intent(activity, MarketingUserContainerActivity.class));
                activity.finish();
            } else {
                String role = preferences.getUserRole();
                if (!TextUtils.isEmpty(role) && role.equalsIgnoreCase("role_inf")) {
                    // Reads the flag that validateOTP set from the server's default language. It
                    // is true when none was sent.
                    boolean isFirstTimeLoginForLanguage = preferences.getFirstTimeLanguage(true);
                    if (isFirstTimeLoginForLanguage)
                        AppConstants.replaceFragment(activity, R.id.frameLoginContainer, LanguagePreferenceFragment.getInstance("", "otp"), "FRAGMENT_LANGUAGE_CH", "FRAGMENT_LANGUAGE_CH");
                    else {
                        startActivity(new Intent(activity, ContainerActivity.class));
                        activity.finish();
                    }
                } else {
                    startActivity(new Intent(activity, ContainerActivity.class));
                    activity.finish();
                }
            }

        }
    }


    /**
     * Routes by the stored role only, and no fingerprint state is read here. A null role would
     * fail on the first equalsIgnoreCase, and the TextUtils check guards the second comparison.
     */
    private void startActivityWithFingerprintCheck() {
        if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
            startActivity(new Intent(activity, MarketingUserContainerActivity.class));
            activity.finish();
        } else {
            String role = preferences.getUserRole();
            if (!TextUtils.isEmpty(role) && role.equalsIgnoreCase("role_inf")) {
                boolean isFirstTimeLoginForLanguage = preferences.getFirstTimeLanguage(true);
                if (isFirstTimeLoginForLanguage)
                    AppConstants.replaceFragment(activity, R.id.frameLoginContainer, LanguagePreferenceFragment.getInstance("", "otp"), "FRAGMENT_LANGUAGE_CH", "FRAGMENT_LANGUAGE_CH");
                else {
                    startActivity(new Intent(activity, ContainerActivity.class));
                    activity.finish();
                }
            } else {
                startActivity(new Intent(activity, ContainerActivity.class));
                activity.finish();
            }
        }

    }

    /**
     * Only the case with no sensor changes state: the hardware flag goes to false and the stored
     * fingerprint flag to "0". Without enrolled fingerprints, and with a null manager, nothing
     * changes. Exceptions, such as a failing system service lookup, are logged.
     */
    private void checkFingerPrintHardWare() {
        try {
            FingerprintManager fingerprintManager = (FingerprintManager)
                    activity.getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager != null) {
                if (!fingerprintManager.isHardwareDetected()) {
                    isFingerprintHardware = false;
                    preferences.setFingerPrintFlag("0");
                } else {
                    if (!fingerprintManager.hasEnrolledFingerprints()) {
                        return ;
                    }
                }
            }
        }catch (Exception e){
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * With no sensor or with nothing enrolled, shows an alert whose OK routes onward without
     * changing the flag. With both present, stores "1" and routes. With no fingerprint service,
     * shows a toast, stores "0" and routes.
     */
    private void checkFingerPrint() {
        FingerprintManager fingerprintManager = (FingerprintManager)
                activity.getSystemService(Context.FINGERPRINT_SERVICE);

        if (fingerprintManager != null) {
            if (!fingerprintManager.isHardwareDetected()) {
                showAlertForEnrolledFingerPrint(getResources().getString(R.string.error_fingeprint));
            }
            else if (!fingerprintManager.hasEnrolledFingerprints()) {
                showAlertForEnrolledFingerPrint(getResources().getString(R.string.error_fingeprint_1));
            } else {
                preferences.setFingerPrintFlag("1");
                startActivityWithFingerprintCheck();
            }
        }else {
            Toast.makeText(activity, activity.getResources().getString(R.string.fingerprint_notsupported) , Toast.LENGTH_LONG).show();
            preferences.setFingerPrintFlag("0");
            startActivityWithFingerprintCheck();
        }
    }

    /**
     * A non-cancelable alert with a single OK button that continues to role-based routing.
     */
    private void showAlertForEnrolledFingerPrint(String msg) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle(activity.getResources().getString(R.string.message_quick_login));
        alertDialogBuilder.setMessage(msg)
                .setCancelable(false)

                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityWithFingerprintCheck();
                    }
                });
        alertDialogBuilder.show();
    }

    /**
     * Hands the event message to the analytics service as the "logMessage" extra. Any exception
     * from starting the service is logged and login continues.
     */
    private void AnalyticsLog(String message) {
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class);
            intent.putExtra("logMessage", message);
            activity.startService(intent);
        }catch (Exception e){
            MyLog.showLogE("error", e.getMessage());
        }

    }
}
