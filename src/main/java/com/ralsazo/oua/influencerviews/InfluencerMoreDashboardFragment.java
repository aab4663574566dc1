/*
 * Shows the influencer's "More" dashboard: a profile picture, name and code read from shared
 * preferences, plus rows that open child screens, the store page, a share sheet or a logout
 * dialog. onAttach captures the hosting ContainerActivity, and onCreateView inflates the layout
 * and calls initialize. initialize binds the views, fills them from preferences and, when the
 * creation argument names a screen, opens that screen in frameDashboardContainer at once. onClick
 * routes each tapped view to a fragment or an intent and then shows the action bar. Logout runs
 * from showLogoutPopup to doLogout, which posts to the server and, on 200, on 401, on network
 * failure or with no connection, clears stored session fields, relaunches LoginActivity and ends
 * the process.
 */
package com.ralsazo.oua.influencerviews;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.LoginActivity;
import com.ralsazo.oua.main.WebViewActivity;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.ContactUsFragment;
import com.ralsazo.oua.views.EnquiryContainerFragment;
import com.ralsazo.oua.views.FeedBackContainerFragment;
import com.ralsazo.oua.views.LanguagePreferenceFragment;
import com.ralsazo.oua.views.PrivacyPolicyFragment;
import com.ralsazo.oua.views.RequestStatusFragment;
import com.ralsazo.oua.views.SettingsFragment;
import com.ralsazo.oua.views.TermsAndConditionFragment;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener, so one onClick switch handles every view registered in
 * initialize. The fields hold views bound there and state read from preferences.
 */
public class InfluencerMoreDashboardFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    /**
     * Set in onAttach only when the host is a ContainerActivity. initialize, onClick and the
     * logout paths use it directly, so the fragment expects that host.
     */
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    /**
     * Touched only in the logout paths, which clear its local store when it is non-null.
     */
    private AWSAppSyncClient awsAppSyncClient;
    private ImageView imageView_profile_image;
    private TextView textView_dashboard_company, textView_dashboard_name;
    private TextView textView_dashboard_sap_value, textView_logout, textView_rate_us, textView_share_app;
    private RelativeLayout relativeLayout_contact_us, relativeLayout_settings, relativeLayout_Langauge, relativeLayout_leads, relativeLayout_Langauge_new;
    private TextView textView_privacy_policy, textView_terms_and_conditions, textView_disclaimer;
    /**
     * Captured in initialize and sent as userName in the logout request body. It is read before
     * any logout path clears the name from preferences.
     */
    private String userName = null;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Guards the disclaimer launch. The first tap sets it false, so repeated taps cannot stack
     * WebViewActivity instances. onResume sets it back to true when the user returns.
     */
    private boolean isDisclaimer = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment is attached at this point, so getActivity() returns the same host as
        // context. The cast is taken only when that host is a ContainerActivity.
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
        }
    }

    /**
     * Stores value under "availableData", which initialize compares to open a sub-screen on
     * creation. For example, getInstance("LEADS") opens InfluencerLeadsFragment as soon as the
     * view is built.
     */
    public static Fragment getInstance(String value) {
        Fragment fragment = new InfluencerMoreDashboardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", value);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the disclaimer guard when the user comes back, for example from WebViewActivity.
        isDisclaimer = true;
        AppConstants.CALLBACK = "";
        // Reloads the image on every resume, so a picture changed in the profile screen appears on
        // return. preferences is non-null here because onCreateView has already run initialize.
        setProfileimage();
    }

    private void setProfileimage() {
        try {
            // With no stored image the view keeps its layout default. With a URL that fails to
            // load, error() makes Glide show the placeholder.
            if (preferences.getProfileImage() != null) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.icon_user_placeholder);
                requestOptions.error(R.drawable.icon_user_placeholder);
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                // DiskCacheStrategy.ALL caches both the source and the transformed image, so the
                // load repeated on each resume can be served from disk.
                Glide.with(activity).load(preferences.getProfileImage()).apply(requestOptions).into(imageView_profile_image);
            }
        } catch (Exception e) {
            // Any exception from the load is only logged, and the screen carries on without the
            // image.
            MyLog.showLogE("error", e.getMessage());
        }
    }
    /*
     *
     * Initialized RootView*/

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_influencer_more_dashboard, container, false);
        // Runs after rootView is assigned, because initialize looks up every view through it.
        initialize(getArguments());
        return rootView;
    }
    /*
     *
     * Initialized  layout*/

    public void initialize(Bundle bundle) {
        // activity comes from onAttach, which runs before onCreateView, so it is already set here.
        preferences = new AppSharedPreferences(activity);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        userName = preferences.getUserName();

        imageView_profile_image = rootView.findViewById(R.id.imageView_profile_image);
        imageView_profile_image.setOnClickListener(this);

        // My Profile
        textView_dashboard_company = rootView.findViewById(R.id.textView_dashboard_company);
        textView_dashboard_name = rootView.findViewById(R.id.textView_dashboard_name);
        textView_dashboard_sap_value = rootView.findViewById(R.id.textView_dashboard_sap_value);

        // Both text views get "first last". If a stored part is null, StringBuilder appends the
        // text "null" in its place.
        textView_dashboard_company.setText(new StringBuilder().append(preferences.getFirstName()).append(" ").append(preferences.getLastName()));
        textView_dashboard_name.setText(new StringBuilder().append(preferences.getFirstName()).append(" ").append(preferences.getLastName()));
        textView_dashboard_sap_value.setText(preferences.getSapCode());

        textView_dashboard_name.setOnClickListener(this);
        textView_dashboard_company.setOnClickListener(this);

        // With the name view hidden, the company view shows the same full name as the visible
        // label. All three profile views (both labels and the image) open the same profile screen.
        textView_dashboard_name.setVisibility(View.GONE);

        relativeLayout_contact_us = rootView.findViewById(R.id.relativeLayout_contact_us);
        relativeLayout_contact_us.setOnClickListener(this);

        relativeLayout_settings = rootView.findViewById(R.id.relativeLayout_settings);
        relativeLayout_settings.setOnClickListener(this);

        relativeLayout_Langauge_new = rootView.findViewById(R.id.relativeLayout_Langauge_new);
        relativeLayout_Langauge_new.setOnClickListener(this);

        relativeLayout_leads = rootView.findViewById(R.id.relativeLayout_leads);
        relativeLayout_leads.setOnClickListener(this);

        textView_privacy_policy = rootView.findViewById(R.id.textView_privacy_policy);
        textView_privacy_policy.setOnClickListener(this);

        textView_terms_and_conditions = rootView.findViewById(R.id.textView_terms_and_conditions);
        textView_terms_and_conditions.setOnClickListener(this);

        textView_rate_us = rootView.findViewById(R.id.textView_rate_us);
        textView_rate_us.setOnClickListener(this);

        textView_share_app = rootView.findViewById(R.id.textView_share_app);
        textView_share_app.setOnClickListener(this);

        textView_disclaimer = rootView.findViewById(R.id.textView_disclaimer);
        textView_disclaimer.setOnClickListener(this);
        // The disclaimer starts hidden, so its onClick branch is reachable only once the view is
        // shown.
        textView_disclaimer.setVisibility(View.GONE);

        textView_logout = rootView.findViewById(R.id.textView_logout);
        textView_logout.setOnClickListener(this);
/*
* Handled Menu Data */

        if (bundle != null && bundle.containsKey("availableData")) {

            if (bundle.getString("availableData").equalsIgnoreCase("AddIhbValueEntry")) {
                // getParentFragmentManager here and getFragmentManager in the later branches refer
                // to the same manager holding this fragment. Every branch therefore adds its child
                // to the same frameDashboardContainer.
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, InfluencerLeadsFragment.newInstance("AddIhbValueEntry"), "FRAGMENT_INFLUENCER_MORE_LEADS", "FRAGMENT_INFLUENCER_MORE_LEADS");
            }
            else if (bundle.getString("availableData").equalsIgnoreCase("ChangeLanguageFragment")) {
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, LanguagePreferenceFragment.getInstance("callerTab", ""), "FRAGMENT_LANGUAGE_PREFERENCE", "FRAGMENT_LANGUAGE_PREFERENCE");
            }
            else if (bundle.getString("availableData").equalsIgnoreCase("LEADS")) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, InfluencerLeadsFragment.newInstance(""), "FRAGMENT_INFLUENCER_MORE_LEADS", "FRAGMENT_INFLUENCER_MORE_LEADS");
            }
            else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_enquiry))) {
                // The enquiry, feedback and request-status screens get a single space as tag and
                // name, not a descriptive tag like the branches above.
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, EnquiryContainerFragment.getInstance(""), " ", " ");
            }
            else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_feedback_and_compliments))) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, FeedBackContainerFragment.getInstance(""), " ", " ");
            }
            else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_request_status))) {
                // Request status receives its own localized label as the argument.
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, RequestStatusFragment.getInstance(activity.getResources().getString(R.string.label_request_status)), " ", " ");
            }
            // Runs whenever any value was supplied, matched or not, so a sub-screen opened on
            // creation starts with the action bar visible.
            if (activity != null) {
                activity.getSupportActionBar().show();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Each fragment case passes the same string as the tag and as the last argument.
        // Non-fragment cases start external activities instead.
        switch (view.getId()) {

            case R.id.imageView_profile_image:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, InluencerAppProfileFragment.newInstance(""), "FRAGMENT_MY_PROFILE", "FRAGMENT_MY_PROFILE");
                break;
            case R.id.relativeLayout_Langauge:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, LanguagePreferenceFragment.getInstance("", ""), "FRAGMENT_LANGUAGE_PREFERENCE", "FRAGMENT_LANGUAGE_PREFERENCE");
                break;

            case R.id.relativeLayout_contact_us:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, ContactUsFragment.getInstance(""), "FRAGMENT_CONTACT_US", "FRAGMENT_CONTACT_US");
                break;

            case R.id.relativeLayout_Langauge_new:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, LanguagePreferenceFragment.getInstance("", ""), "FRAGMENT_LANGUAGE_PREFERENCE", "FRAGMENT_LANGUAGE_PREFERENCE");
                break;

            case R.id.relativeLayout_leads:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, InfluencerLeadsFragment.newInstance(""), "FRAGMENT_INFLUENCER_MORE_LEADS", "FRAGMENT_INFLUENCER_MORE_LEADS");
                break;

            case R.id.relativeLayout_settings:
                // SettingsFragment is built with its constructor rather than a factory method, so
                // it receives no arguments.
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, new SettingsFragment(), "FRAGMENT_SETTINGS", "FRAGMENT_SETTINGS");
                break;

            case R.id.textView_dashboard_company:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, InluencerAppProfileFragment.newInstance(""), "FRAGMENT_MY_PROFILE", "FRAGMENT_MY_PROFILE");
                break;

            case R.id.textView_dashboard_name:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, InluencerAppProfileFragment.newInstance(""), "FRAGMENT_MY_PROFILE", "FRAGMENT_MY_PROFILE");
                break;

            case R.id.textView_disclaimer:
                if (isDisclaimer) {
                    isDisclaimer = false;
                    // WebViewActivity is started with no extras, so the page it shows is decided
                    // inside that activity.
                    startActivity(new Intent(activity, WebViewActivity.class));
                }
                break;
            case R.id.textView_logout:
                // Hides the bar before the dialog opens. showLogoutPopup returns as soon as the
                // dialog is shown, so the show() after the switch runs right after this.
                activity.getSupportActionBar().hide();
                showLogoutPopup();
                break;
            case R.id.textView_privacy_policy:
                // The privacy screen receives the public policy URL from AppConstants as its
                // argument.
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, PrivacyPolicyFragment.getInstance(AppConstants.POLICY_PUBLIC_URL), "FRAGMENT_PRIVACY_POLICY", "FRAGMENT_PRIVACY_POLICY");
                break;
            case R.id.textView_rate_us:
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // NO_HISTORY keeps the store out of the back stack once the user leaves it.
                // NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task in recents instead
                // of on top of this app's task.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                break;
            case R.id.textView_share_app:

                Intent intent = new Intent(Intent.ACTION_SEND);
                // The MIME type and the chooser title come from string resources. The message text
                // embeds a fixed store link rather than one built from getPackageName() as in
                // rate-us.
                intent.setType(activity.getResources().getString(R.string.label_share_app_type));
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, "\n" + "Let me recommend you this application" + "\n\n" + "https://play.google.com/store/apps/details?id=com.ralsazo.oua" + "\n\n");
                // createChooser shows the app picker every time instead of reusing a default share
                // target.
                startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.label_share_app_choose_intent)));
                break;

            case R.id.textView_terms_and_conditions:
                // The terms screen is opened in its Terms page mode, chosen by the constant passed
                // in.
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, TermsAndConditionFragment.getInstance(TermsAndConditionFragment.Page_TYPE_Terms), "FRAGMENT_TERMS_AND_CONDITIONS", "FRAGMENT_TERMS_AND_CONDITIONS");
                break;
        }

        // Runs after every case, so tapping any row leaves the action bar visible.
        if (activity != null) {
            activity.getSupportActionBar().show();
        }
    }

    public void showLogoutPopup() {

        // A title-less dialog built from layout_dialog_logout and stretched to full width. It uses
        // the host activity as its context.
        final Dialog dialogLogout = new Dialog(activity);
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_dialog_logout);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button buttonCancel = dialogLogout.findViewById(R.id.btnCancelLogout);
        Button buttonLogout = dialogLogout.findViewById(R.id.btnDoLogout);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
            }
        });

        buttonLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before doLogout, because every logout path can end by
                // finishing the activity and exiting the process.
                dialogLogout.dismiss();
                doLogout();
            }
        });
        // These calls override the setCancelable(false) above, so Back and taps outside the dialog
        // both close it without logging out.
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }
    }

    /*
     *
     *    Handle the logoout*/

    private void doLogout() {

        // Offline, the server call is skipped and the else branch clears the session locally.
        if (AppConstants.isConnectionAlive(activity)) {

            AppConstants.showLoader(activity);
            // The request body is {"userName": userName}. If put fails, the error is logged and {}
            // is sent instead.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userName", userName);

            } catch (JSONException e) {
                MyLog.showLogE("error", e.getMessage());
            }
            OkHttpClient okHttpClient = Utility.getOkHttpObject();
            RequestBody body = RequestBody.create(AppConstants.JSON, jsonObject.toString());
            // enqueue runs the call off the main thread and invokes the Callback on an OkHttp
            // worker thread. That is why the UI work below goes through runOnUiThread.
            okHttpClient.newCall(new Request.Builder()
                    .url(AppConstants.LOGOUT_URL)
                    .addHeader("Authorization", "Bearer "+preferences.getAccessToken())
                    .post(body)
                    .build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                    AppConstants.dismissLoader(activity);
                    AnalyticsLog(activity.getResources().getString(R.string.log_logout));
                    e.printStackTrace();

                    // Clears the same seven preference fields as the other logout paths. The
                    // profile image is not among them.
                    preferences.setAccessToken(null);
                    preferences.setRefreshToken(null);
                    preferences.setUserName(null);
                    preferences.setSapCode(null);
                    preferences.setFirstName(null);
                    preferences.setLastName(null);
                    preferences.setCompanyName(null);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (awsAppSyncClient != null) {
                                awsAppSyncClient.getStore().clearAll();
                            }
                            // setNewLocale starts LoginActivity in a cleared task and then calls
                            // System.exit(0). That call does not return, so the process ends here.
                            setNewLocale("en", true);
                            activity.finish();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {

                    // Dismissed first for every status, including codes that no case below
                    // handles.
                    AppConstants.dismissLoader(activity);

                    // 200 and 401 both log the user out locally; 401 means the server already
                    // rejects the token. 500 only shows a toast and keeps the session. Any other
                    // code only dismisses the loader.
                    switch (response.code()) {
                        case 200:

                            AnalyticsLog(activity.getResources().getString(R.string.log_logout));

                            preferences.setAccessToken(null);
                            preferences.setRefreshToken(null);
                            preferences.setUserName(null);
                            preferences.setSapCode(null);
                            preferences.setFirstName(null);
                            preferences.setLastName(null);
                            preferences.setCompanyName(null);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (awsAppSyncClient != null) {
                                        awsAppSyncClient.getStore().clearAll();
                                    }
                                    setNewLocale("en", true);
                                    activity.finish();
                                }
                            });
                            break;
                        case 401:

                            AnalyticsLog(activity.getResources().getString(R.string.log_logout));

                            preferences.setAccessToken(null);
                            preferences.setRefreshToken(null);
                            preferences.setUserName(null);
                            preferences.setSapCode(null);
                            preferences.setFirstName(null);
                            preferences.setLastName(null);
                            preferences.setCompanyName(null);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (awsAppSyncClient != null) {
                                        awsAppSyncClient.getStore().clearAll();
                                    }
                                    setNewLocale("en", true);
                                    activity.finish();
                                }
                            });
                            break;

                        case 500:
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A Toast must be shown on the main thread, hence
                                    // runOnUiThread from the OkHttp callback.
                                    Toast.makeText(activity, activity.getResources().getString(R.string.no_server), Toast.LENGTH_LONG).show();
                                }
                            });
                            break;
                    }
                }
            });
        } else {

            // Without a connection no logout request is sent and no analytics event is logged. The
            // local session is still cleared and the app restarts at login.
            preferences.setAccessToken(null);
            preferences.setRefreshToken(null);
            preferences.setUserName(null);
            preferences.setSapCode(null);
            preferences.setFirstName(null);
            preferences.setLastName(null);
            preferences.setCompanyName(null);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (awsAppSyncClient != null) {
                        awsAppSyncClient.getStore().clearAll();
                    }
                    setNewLocale("en", true);
                    activity.finish();
                }
            });
        }
    }

    /**
     * Hands the event name to FirebaseEventLogService through the "logMessage" extra. If the
     * service cannot be started, the exception is only logged and logout carries on.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Launches LoginActivity with NEW_TASK and CLEAR_TASK, which removes every activity of the old
     * task. When restartProcess is true it then exits the process, so static fields start fresh
     * when the app process is next created. The true return is reached only when restartProcess is
     * false.
     */
    private boolean setNewLocale(String language, boolean restartProcess) {

        final Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        if (restartProcess) {
            System.exit(0);
        }
        return true;
    }
}
