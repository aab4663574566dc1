/*
 * Presents the mobile-number entry screen inside the login activity and, when a valid number is
 * submitted, posts it as JSON over a certificate-pinned OkHttp client to request a one-time
 * password. A text watcher enables the proceed button only at ten characters. The click handler
 * then checks the regex, connectivity and the isClick guard before calling getOTP. The
 * asynchronous callbacks return to the UI thread through the host activity and show the OTP screen
 * on HTTP 200, or the server's responseMessage on 404 and 500. The other controls open the terms
 * or privacy page, a help sheet, or the guest flow.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.ralsazo.oua.R;
import com.ralsazo.oua.guestuser.GuestUserContainerActivity;
import com.ralsazo.oua.main.LoginActivity;
import com.ralsazo.oua.main.PrivacyAndTermsActivity;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the UI for login phase.
 * Calls for OTP API call when mobile number is verified
 */
public class LoginFragment extends UtclBaseFragment implements View.OnClickListener, TextWatcher {

    private static final String TAG = LoginFragment.class.getName();
    /**
     * Set in onAttach only when the host is a LoginActivity, and cleared in onDetach.
     * prepareControls, onClick and the keyboard helpers dereference it, so this fragment must be
     * hosted by LoginActivity. Network callbacks copy it into a local and stop when it is null.
     */
    private LoginActivity activity;
    private View view;

    private EditText editText_login_mobile;
    private Button button_login_proceed;
    private ImageView imageView_birla_logo, img_utcl_logo, imageView_help;
    private TextView textView_Terms_of_Use, textView_privacy_policy, textView_invalid_mobile, textView_skip;

    /**
     * Trimmed text captured when proceed is tapped. validate, getOTP and the OTP fragment factory
     * all read it, so it must be set before any of them runs.
     */
    private String mobile_number;
    /**
     * Last response body as parsed JSON, and the raw text below it; both are written only inside
     * the UI-thread block of onResponse.
     */
    private JSONObject object;
    private String output;

    /**
     * Duplicate-request guard: false while an OTP request is in flight, and set back to true by
     * both network callbacks and by onResume.
     */
    private boolean isClick = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof LoginActivity) {
            this.activity = (LoginActivity) getActivity();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        this.activity = null;
    }

    /**
     * Factory instance for login fragment.
     *
     * @param value : mobile number if already present in SharedPref or null
     * @return : Login fragment instance.
     */
    public static Fragment getInstance(String value) {

        // The "availableData" key is read back in prepareControls, which prefills the field from
        // it.
        LoginFragment loginFragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putString("availableData", value);
        loginFragment.setArguments(args);

        return loginFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated root is kept in a field because prepareControls finds every child view
        // through it.
        this.view = inflater.inflate(R.layout.fragment_login, container, false);
        prepareControls(getArguments());
        return this.view;
    }

    public void prepareControls(Bundle args) {

        AnalyticsLog(activity.getResources().getString(R.string.log_login));

        editText_login_mobile = view.findViewById(R.id.editText_login_mobile);
        editText_login_mobile.addTextChangedListener(this);

        textView_invalid_mobile = view.findViewById(R.id.textView_invalid_mobile);

        imageView_birla_logo = view.findViewById(R.id.imageView_birla_logo);
        img_utcl_logo = view.findViewById(R.id.img_utcl_logo);

        // Logo sizes are given in dp and converted to pixels for this screen, and Glide's override
        // decodes each drawable at that size.
        int width = Utility.convertDpToPx(this.activity, 210); // px
        int height = Utility.convertDpToPx(this.activity, 138); // px

        Glide.with(this.activity).load(R.drawable.aditya_birla_logo).override(width, height).into(imageView_birla_logo);


        width = Utility.convertDpToPx(this.activity, 223); // px
        height = Utility.convertDpToPx(this.activity, 110); // px

        Glide.with(this.activity).load(R.drawable.utcl_logo).override(width, height).into(img_utcl_logo);

        button_login_proceed = view.findViewById(R.id.button_login_proceed);
        button_login_proceed.setOnClickListener(this);
        // Starts disabled and faint; while typing, afterTextChanged is what switches it on and
        // off.
        button_login_proceed.setEnabled(false);
        button_login_proceed.setBackgroundColor(getResources().getColor(R.color.login_button_faint));


        textView_skip = view.findViewById(R.id.textView_skip);
        textView_skip.setOnClickListener(this);

        imageView_help = view.findViewById(R.id.imageView_help);
        imageView_help.setOnClickListener(this);

        textView_Terms_of_Use = view.findViewById(R.id.textView_Terms_of_Use);
        textView_Terms_of_Use.setOnClickListener(this);

        textView_privacy_policy = view.findViewById(R.id.textView_privacy_policy);
        textView_privacy_policy.setOnClickListener(this);

        // Focus drives the soft keyboard: gaining focus shows it and losing focus hides it, so
        // clearing focus elsewhere also closes it.
        editText_login_mobile.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showKeyboard();
            } else {
                closeKeyboard();
            }
        });

        // Hide keyboard if click other area
        view.findViewById(R.id.relLoginContainer).setOnClickListener(v -> {

            // Tapping the container background hides the keyboard using the tapped view's window
            // token.
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        });

        // setText fires afterTextChanged, which sets the button state from the length; the
        // setEnabled(true) that follows leaves it enabled whatever the prefilled length.
        if (args != null) {

            try {
                if (args.containsKey("availableData")) {

                    editText_login_mobile.setText(args.getString("availableData"));
                    button_login_proceed.setEnabled(true);
                }

            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.button_login_proceed:

                // Trimmed before validation so surrounding spaces do not fail the regex, while the
                // ten-character check in afterTextChanged counts the untrimmed text.
                mobile_number = editText_login_mobile.getText().toString().trim();

                if (validate()) {
                    textView_invalid_mobile.setVisibility(View.GONE);

                    if (AppConstants.isConnectionAlive(this.activity)) {

                        // The first tap sends the request. Later taps only log until a callback or
                        // onResume resets the flag.
                        if (isClick) {

                            isClick = false;
                            getOTP();
                        } else {

                            MyLog.showLogD("login", "click again");
                        }

                    } else {
                        AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
                    }

                } else {
                    textView_invalid_mobile.setVisibility(View.VISIBLE);
                    textView_invalid_mobile.setText(getResources().getString(R.string.invalid_mobile));
                }

                break;

            case R.id.imageView_help:

                AnalyticsLog(activity.getResources().getString(R.string.log_help));
                this.activity.displayHelpBottomSheet();
                break;

            case R.id.textView_Terms_of_Use:

                Intent intent = new Intent(this.activity, PrivacyAndTermsActivity.class);
                Bundle mBundle = new Bundle();
                // The two policy links differ only in this PolicyType value passed to the same
                // activity.
                mBundle.putString("PolicyType", "Terms_Condtion");
                intent.putExtras(mBundle);
                startActivity(intent);
                break;

            case R.id.textView_privacy_policy:

                Intent intent1 = new Intent(this.activity, PrivacyAndTermsActivity.class);
                Bundle mBundle1 = new Bundle();
                mBundle1.putString("PolicyType", "privacy_policy");
                intent1.putExtras(mBundle1);
                startActivity(intent1);
                break;

            case R.id.textView_skip:

                AnalyticsLog(activity.getResources().getString(R.string.log_skip));
                startActivity(new Intent(this.activity, GuestUserContainerActivity.class));
                // Finishing the login activity removes it from the back stack, so Back from the
                // guest flow does not return here.
                this.activity.finish();
                break;


        }


    }

    /**
     * Shows the loader, posts {"userName": mobile_number} to LOGIN_URL, and handles the reply
     * asynchronously. Callers must set mobile_number and clear isClick first.
     */
    private void getOTP() {

        AppConstants.showLoader(this.activity);

        JSONObject mainObject = new JSONObject();
        MediaType JSONPost = AppConstants.JSON;

        try {
            mainObject.put("userName", mobile_number);
        } catch (JSONException e) {
            MyLog.showLogE("error", e.getMessage());
        }


        // Pins HOST_NAME to SSL_PIN, so a server chain that does not match fails the handshake and
        // lands in onFailure.
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add(AppConstants.HOST_NAME, AppConstants.SSL_PIN)
                .build();

        // A new client is built for each request, with 10 s connect and write timeouts and a 30 s
        // read timeout; a timeout also ends in onFailure.
        OkHttpClient client = new OkHttpClient.Builder()
                .certificatePinner(certificatePinner)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();

        RequestBody body = RequestBody.create(JSONPost, mainObject.toString());

        Request request = new Request.Builder()
                .url(AppConstants.LOGIN_URL)
                .post(body)
                .build();

        // enqueue runs these callbacks on an OkHttp worker thread, so every UI change below is
        // posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {

                // Reset before the host check so the guard does not stay closed when the fragment
                // has already detached.
                isClick = true;

                call.cancel();
                // The field is read once into a local, so a detach between the check and its use
                // cannot turn it null.
                final LoginActivity host = activity;
                if (host == null) {
                    return;
                }
                AppConstants.dismissLoader(host);

                host.runOnUiThread(() -> AppConstants.showToast(host, host.getResources().getString(R.string.no_server)));
            }

            @Override
            public void onResponse(okhttp3.Call call, Response response) throws IOException {

                final LoginActivity host = activity;
                isClick = true;
                if (host == null) {
                    // Closing the response releases the connection, since no one will read the
                    // body.
                    response.close();
                    return;
                }
                AppConstants.dismissLoader(host);

                final String bodyText;
                try {
                    // The body is read here, off the UI thread. If the read fails, the generic
                    // failure toast is shown and no status handling runs.
                    bodyText = response.body().string();
                } catch (IOException e) {
                    MyLog.showLogE("error", e.getMessage());
                    host.runOnUiThread(() -> AppConstants.showToast(host, "Login Failure ! Unable to login"));
                    return;
                }

                host.runOnUiThread(() -> {

                    try {

                        // The body is read once, on the background thread, and kept in a field; a
                        // second string() call on the same response would fail because the stream
                        // is consumed.
                        output = bodyText;
                        // A body that is not JSON throws here, whatever the status code, and the
                        // catch below shows the generic failure toast.
                        object = new JSONObject(output);
                        int responseCode = response.code();
                        // Only 200, 404 and 500 have cases; any other status leaves the screen as
                        // it is, with the loader already dismissed.
                        switch (responseCode) {

                            case HttpURLConnection.HTTP_OK:

                                AppConstants.showToast(host, host.getResources().getString(R.string.otp_message));

                                // Swaps in the OTP screen within frameLoginContainer and passes it
                                // the number that was just submitted.
                                AppConstants.replaceFragment(host,
                                        R.id.frameLoginContainer,
                                        OtpFragment.getInstance(mobile_number),
                                        "FRAGMENT_OTP",
                                        "FRAGMENT_OTP");

                                break;

                            case HttpURLConnection.HTTP_NOT_FOUND:

                                // Both error cases expect a responseMessage key. If it is missing,
                                // getString throws and the generic toast is shown instead.
                                AppConstants.showError(host, HttpURLConnection.HTTP_NOT_FOUND, object.getString("responseMessage"));
                                break;

                            case HttpURLConnection.HTTP_INTERNAL_ERROR:

                                AppConstants.showError(host, HttpURLConnection.HTTP_INTERNAL_ERROR, object.getString("responseMessage"));

                                break;
                        }

                    } catch (Exception e) {

                        MyLog.showLogE("error", e.getMessage());
                        AppConstants.showToast(host, "Login Failure ! Unable to login");
                    }

                });


            }
        });

    }

    private boolean validate() {

        // String.matches needs the whole trimmed number to match MOBILE_NO_REGEX, not only part of
        // it.
        if (mobile_number.matches(AppConstants.MOBILE_NO_REGEX)) {
            return true;
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the proceed guard each time the fragment resumes, even if an earlier request is
        // still pending.
        isClick = true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // Emptying the field drops focus, and through the focus listener that also closes the
        // keyboard.
        if (s.length() == 0) {
            editText_login_mobile.clearFocus();
        }

        // Exactly ten characters enables the dark button, while nine or eleven disable it and
        // restore the faint colour. The regex check still runs on tap.
        if (s.length() == 10) {

            button_login_proceed.setEnabled(true);
            button_login_proceed.setBackgroundColor(getResources().getColor(R.color.black_shade));
        } else {
            button_login_proceed.setEnabled(false);
            button_login_proceed.setBackgroundColor(getResources().getColor(R.color.login_button_faint));
        }
    }

    public void showKeyboard() {

        InputMethodManager inManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard as an implicit request on behalf of the mobile
        // field.
        inManager.showSoftInput(editText_login_mobile, InputMethodManager.SHOW_IMPLICIT);
    }

    public void closeKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Uses the window's decor view token, so the keyboard closes whichever view in the window
        // holds it.
        inputManager.hideSoftInputFromWindow(this.activity.getWindow().getDecorView().getWindowToken(), 0);

    }

    private void AnalyticsLog(String message) {

        // Each analytics event starts FirebaseEventLogService with the text in the "logMessage"
        // extra; activity must be non-null here.
        activity.startService(new Intent(activity, FirebaseEventLogService.class)
                .putExtra("logMessage", message));
    }

}
