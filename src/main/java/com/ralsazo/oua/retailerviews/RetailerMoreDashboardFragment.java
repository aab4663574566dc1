/*
 * Builds the retailer "More" dashboard: it shows the signed-in user's stored profile fields, opens
 * other screens in the container frame when a menu row is tapped, and runs the logout flow.
 * onAttach keeps the host ContainerActivity. onCreateView inflates the layout and calls
 * initialize, which reads preferences, wires every clickable view to onClick and may open the
 * screen named by the "availableData" argument that getInstance stores. onResume reloads the
 * profile image and re-arms the disclaimer guard. Logout goes from onClick through a connectivity
 * check to showLogoutPopup and then doLogout, whose network callback clears the stored session and
 * returns to LoginActivity.
 */
package com.ralsazo.oua.retailerviews;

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
import android.widget.LinearLayout;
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
import com.ralsazo.oua.views.AnnouncementFragment;
import com.ralsazo.oua.views.ContactUsFragment;
import com.ralsazo.oua.views.EnquiryContainerFragment;
import com.ralsazo.oua.views.FeedBackContainerFragment;
import com.ralsazo.oua.views.LanguagePreferenceFragment;
import com.ralsazo.oua.views.MyNetworkFragmentTab;
import com.ralsazo.oua.views.PrivacyPolicyFragment;
import com.ralsazo.oua.views.ProfileFragment;
import com.ralsazo.oua.views.RequestStatusFragment;
import com.ralsazo.oua.views.ServicesFragment;
import com.ralsazo.oua.views.SettingsFragment;
import com.ralsazo.oua.views.TermsAndConditionFragment;
import com.ralsazo.oua.views.ToolsTipsFragment;
import com.ralsazo.oua.views.utech.UTechFragment;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RetailerMoreDashboardFragment extends Fragment implements
        View.OnClickListener {

    /**
     * Read once from preferences in initialize and sent as the logout request body, so a user name
     * changed in preferences afterwards is not picked up until the view is created again.
     */
    private String userName = null;
    private ImageView imageView_profile_image;
    private TextView textView_dashboard_company;
    private TextView textView_dashboard_name;
    private TextView textView_dashboard_sap_value;
    private View rootView;
    private AppSharedPreferences preferences;
    /**
     * Host activity, set in onAttach only when the host is a ContainerActivity; almost every
     * method uses it as the context for preferences, Glide, intents and resources, so the fragment
     * depends on that host type.
     */
    private ContainerActivity activity;
    /**
     * Menu rows; each has this fragment as its click listener and opens its own screen in onClick.
     */
    private RelativeLayout relMyNetwork, relativeLayout_announcement, relToolsTips,
            relativeLayout_services, relativeLayout_contact_us, relativeLayout_Langauge, relativeLayout_settings;
    /**
     * Footer text links, also routed through onClick by view id.
     */
    private TextView textView_privacy_policy;
    private TextView textView_terms_and_conditions;
    private TextView textView_share_app;
    private TextView textView_rate_us;
    private TextView textView_disclaimer;
    private TextView textView_logout;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AWSAppSyncClient awsAppSyncClient;
    private RelativeLayout relativeLayout_utech;
    /**
     * One-shot guard for the disclaimer link: the first tap clears it and launches
     * WebViewActivity, and later taps do nothing until onResume sets it again, so rapid repeated
     * taps cannot stack several copies of that activity.
     */
    private boolean isDisclaimer = true;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // At this point getActivity() and the passed context are the same host, so the cast is
        // taken from getActivity() after the type check on context.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        }
    }

    public void onResume() {
        super.onResume();

        // Re-arm the disclaimer guard each time the screen returns to the foreground, for example
        // after coming back from WebViewActivity.
        isDisclaimer = true;

        // Runs on every resume rather than once in initialize, so an image value changed in
        // preferences while another screen was open is shown on return.
        setProfileimage();


    }

    /**
     * Loads the stored profile image into the header avatar with Glide. It relies on preferences,
     * which initialize creates from onCreateView; in the normal lifecycle onCreateView runs before
     * onResume, so preferences is set by the time this is called. A null image value leaves the
     * current drawable in place, and any exception is only logged.
     */
    private void setProfileimage() {

        try {

            //setting profile image
            if (preferences.getProfileImage() != null) {
                RequestOptions options = new RequestOptions();
                // The same placeholder is used while loading and on error, so a failed load looks
                // the same as a user with no picture.
                options.placeholder(R.drawable.icon_user_placeholder);
                options.error(R.drawable.icon_user_placeholder);
                // ALL keeps both the original download and the resized result on disk, so later
                // resumes can load from cache without fetching again.
                options.diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(activity).load(preferences.getProfileImage()).apply(options).into(imageView_profile_image);

            }

        }catch (Exception e)
        {
            MyLog.showLogE("error", e.getMessage());

        }
    }
    /**
     * Factory that stores paramValue under the "availableData" key; initialize reads that key to
     * open a screen as soon as the view is created. For example getInstance("TIPS") opens
     * ToolsTipsFragment with "1", and a value that matches no branch opens nothing extra.
     */
    public static Fragment getInstance(String paramValue) {
        RetailerMoreDashboardFragment fragment = new RetailerMoreDashboardFragment();
        Bundle args = new Bundle();
        args.putString("availableData", paramValue);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_retailer_more_dashboard,
                container, false);

        // initialize calls findViewById on rootView, so it must run after the inflate above has
        // assigned rootView.
        initialize(getArguments());

        return rootView;
    }

    /**
     * Binds header fields from preferences, wires every clickable view to onClick, sets the U-Tech
     * row's visibility by role, and then optionally opens a screen requested through the
     * arguments. It needs activity to be set by onAttach, because preferences, analytics and
     * resource lookups all use it.
     */
    public void initialize(Bundle availableData) {

        // Created here and not in onAttach, so it is null until onCreateView has run;
        // setProfileimage and doLogout both depend on it.
        preferences = new AppSharedPreferences(activity);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        userName = preferences.getUserName();

        imageView_profile_image = (ImageView) rootView
                .findViewById(R.id.imageView_profile_image);
        imageView_profile_image.setOnClickListener(this);
        textView_dashboard_company = (TextView) rootView
                .findViewById(R.id.textView_dashboard_company);
        textView_dashboard_name = (TextView) rootView
                .findViewById(R.id.textView_dashboard_name);
        textView_dashboard_sap_value = (TextView) rootView
                .findViewById(R.id.textView_dashboard_sap_value);

        // Appending "" turns the value into a String for setText; by Java string rules a null
        // company name would be shown as the text "null".
        textView_dashboard_company.setText(preferences
                .getCompanyName() + "");
        // Display name is first and last name joined by one space, e.g. "Asha" and "Rao" give
        // "Asha Rao".
        textView_dashboard_name.setText(preferences
                .getFirstName() + " " + preferences.getLastName());
        textView_dashboard_sap_value.setText(preferences.getSapCode());
        // The name, the company and the avatar all open the profile screen in onClick.
        textView_dashboard_name.setOnClickListener(this);
        textView_dashboard_company.setOnClickListener(this);
        relMyNetwork = (RelativeLayout) rootView.findViewById(R.id.relMyNetwork);
        relMyNetwork.setOnClickListener(this);
        relativeLayout_announcement = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_announcement);
        relativeLayout_announcement.setOnClickListener(this);
        relToolsTips = (RelativeLayout) rootView.findViewById(R.id.relToolsTips);
        relToolsTips.setOnClickListener(this);
        relativeLayout_services = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_services);
        relativeLayout_services.setOnClickListener(this);
        relativeLayout_contact_us = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_contact_us);
        relativeLayout_contact_us.setOnClickListener(this);
        relativeLayout_Langauge = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_Langauge);
        relativeLayout_Langauge.setOnClickListener(this);
        relativeLayout_settings = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_settings);
        relativeLayout_settings.setOnClickListener(this);
        textView_privacy_policy = (TextView) rootView.findViewById(R.id.textView_privacy_policy);
        textView_privacy_policy.setOnClickListener(this);
        textView_terms_and_conditions = (TextView) rootView.findViewById(R.id.textView_terms_and_conditions);
        textView_terms_and_conditions.setOnClickListener(this);
        textView_share_app = (TextView) rootView.findViewById(R.id.textView_share_app);
        textView_share_app.setOnClickListener(this);
        textView_rate_us = (TextView) rootView.findViewById(R.id.textView_rate_us);
        textView_rate_us.setOnClickListener(this);
        textView_disclaimer = (TextView) rootView.findViewById(R.id.textView_disclaimer);
        textView_disclaimer.setOnClickListener(this);
        // Hidden on creation; its listener and the isDisclaimer guard stay wired, so making the
        // view visible is enough to make it work.
        textView_disclaimer.setVisibility(View.GONE);
        textView_logout = (TextView) rootView.findViewById(R.id.textView_logout);
        textView_logout.setOnClickListener(this);
        relativeLayout_utech = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_utech);
        relativeLayout_utech.setOnClickListener(this);

        // The U-Tech row is shown only for roles "role_del" and "role_ret", compared without
        // regard to case; every other role hides it.
        if (preferences.getUserRole().equalsIgnoreCase("role_del")||preferences.getUserRole().equalsIgnoreCase("role_ret"))
        {
            relativeLayout_utech.setVisibility(View.VISIBLE);
        }
        else
        {
            relativeLayout_utech.setVisibility(View.GONE);
        }

        // Open the screen requested through the fragment arguments
        if (availableData != null) {
            if (availableData.containsKey("availableData")) {

                // Branches are tested in order and the first case-insensitive match wins. Some
                // keys are fixed literals and others are compared against string resources, so
                // those must match the text of the app's current locale.
                if (availableData.getString("availableData").equalsIgnoreCase("MyNetworkRetailer")) {

                    // The three My Network branches pass their own key straight into
                    // MyNetworkFragmentTab and all use the same transaction tag.
                    AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                            MyNetworkFragmentTab.getInstance("MyNetworkRetailer"), "FRAGMENT_MY_NETWORK_TAB",
                              "FRAGMENT_MY_NETWORK_TAB");
                } else if (availableData.getString("availableData").equalsIgnoreCase("MyNetworkInfluencer")) {

                    AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                            MyNetworkFragmentTab.getInstance("MyNetworkInfluencer"), "FRAGMENT_MY_NETWORK_TAB",
                              "FRAGMENT_MY_NETWORK_TAB");
                } else if (availableData.getString("availableData").equalsIgnoreCase("MyNetworkAddNewInfluencer")) {
                    AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                            MyNetworkFragmentTab.getInstance("MyNetworkAddNewInfluencer"), "FRAGMENT_MY_NETWORK_TAB",
                              "FRAGMENT_MY_NETWORK_TAB");
                } else if (availableData.getString("availableData").equalsIgnoreCase("ServicesFragment")) {

                    AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                            new ServicesFragment(), "FRAGMENT_SERVICES",
                              "FRAGMENT_SERVICES");
                } else if (availableData.getString("availableData").equalsIgnoreCase("Announcements")) {
                    AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                            new AnnouncementFragment(), "FRAGMENT_ANNOUNCEMENT",
                            "FRAGMENT_ANNOUNCEMENT");
                  }
                else if (availableData.getString("availableData").equalsIgnoreCase("TIPSANDTOOLS")) {
                    // The ToolsTipsFragment branches differ only in the index passed: TIPSANDTOOLS
                    // gives "2", COSTCALCULATOR "0", TIPS "1" and ARTICLES "3".
                    AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                            ToolsTipsFragment.getInstance("2"), "FRAGMENT_TOOLS_TIPS_TAB",
                            "FRAGMENT_TOOLS_TIPS_TAB");
                } else if (availableData.getString("availableData").equalsIgnoreCase("COSTCALCULATOR")) {
                    // From this branch on, the code uses getFragmentManager(). In androidx it
                    // returns the same manager as getParentFragmentManager(), but it returns null
                    // instead of throwing when the fragment is not attached.
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer,
                            ToolsTipsFragment.getInstance("0"), "FRAGMENT_TOOLS_TIPS_TAB",
                            "FRAGMENT_TOOLS_TIPS_TAB");
                }
                else if (availableData.getString("availableData").equalsIgnoreCase("TIPS")) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer,
                            ToolsTipsFragment.getInstance("1"), "FRAGMENT_TOOLS_TIPS_TAB",
                            "FRAGMENT_TOOLS_TIPS_TAB");
                }
                else if (availableData.getString("availableData").equalsIgnoreCase("ARTICLES")) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer,
                            ToolsTipsFragment.getInstance("3"), "FRAGMENT_TOOLS_TIPS_TAB",
                            "FRAGMENT_TOOLS_TIPS_TAB");
                }
                else if (availableData.getString("availableData").equalsIgnoreCase("MOBILE_ONCRETE_LAB")) {
                    // Both tag arguments are empty strings here, unlike the other branches, which
                    // use a named tag.
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer,
                            ServicesFragment.getInstance("0"), "",
                            "");
                }
                else if (availableData.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_water_testing))) {
                    AppConstants.addNestedChildFragment(getFragmentManager(),R.id.frameDashboardContainer,
                            ServicesFragment.getInstance(activity.getResources().getString(R.string.label_water_testing)), "FRAGMENT_SERVICES",
                              "FRAGMENT_SERVICES");
                }
                else if (availableData.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_vaastu))) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer,
                            ServicesFragment.getInstance(activity.getResources().getString(R.string.label_vaastu)), "FRAGMENT_SERVICES",
                              "FRAGMENT_SERVICES");
                }
                else if (availableData.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_site_demo))) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer,
                            ServicesFragment.getInstance(activity.getResources().getString(R.string.label_site_demo)), "FRAGMENT_SERVICES",
                              "FRAGMENT_SERVICES");
                }
                else if (availableData.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_ask_expert))) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer,
                            ServicesFragment.getInstance(activity.getResources().getString(R.string.label_ask_expert)), "FRAGMENT_SERVICES",
                              "FRAGMENT_SERVICES");
                }
                else if (availableData.getString("availableData").equalsIgnoreCase("CONTACT_DETAILS")) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer,
                            ContactUsFragment.getInstance("0"), "FRAGMENT_TOOLS_TIPS_TAB",
                            "FRAGMENT_TOOLS_TIPS_TAB");
                }
                else if (availableData.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_enquiry))) {
                    // The enquiry, feedback and request-status branches pass "" to their factories
                    // and use a single space as the second tag.
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer,
                            EnquiryContainerFragment.getInstance(""), "EnquiryContainerFragment",
                            " ");
                }
                else if (availableData.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_feedback_and_compliments))) {

                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer,
                            FeedBackContainerFragment.getInstance(""), "FeedBackContainerFragment",
                            " ");
                }
                else if (availableData.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_request_status))) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer,
                            RequestStatusFragment.getInstance(""), "RequestStatusFragment ",
                            " ");
                }

                // Runs after any of the branches above, and only when an argument was supplied, so
                // the action bar is visible over whichever screen was opened.
                if (activity != null)
                    activity.getSupportActionBar().show();

            }

        }

    }

    /**
     * Sends each tap to a screen by view id; most cases add a child fragment into
     * frameDashboardContainer through AppConstants.addNestedChildFragment. Share, rate and
     * disclaimer start other activities, and logout starts the confirmation flow.
     */
    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            // The avatar, name and company cases open the same profile fragment with the same
            // tags.
            case R.id.imageView_profile_image:

                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                        new ProfileFragment(), "FRAGMENT_MY_PROFILE",
                        "FRAGMENT_MY_PROFILE");

                break;

            case R.id.textView_dashboard_name:

                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                        new ProfileFragment(), "FRAGMENT_MY_PROFILE",
                        "FRAGMENT_MY_PROFILE");

                break;

            case R.id.textView_dashboard_company:

                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                        new ProfileFragment(), "FRAGMENT_MY_PROFILE",
                        "FRAGMENT_MY_PROFILE");

                break;

            case R.id.relMyNetwork:

                // Opened with an empty key, unlike the argument-driven branches in initialize,
                // which pass a specific tab key.
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                        MyNetworkFragmentTab.getInstance(""), "FRAGMENT_MY_NETWORK_TAB",
                          "FRAGMENT_MY_NETWORK_TAB");

                break;

            case R.id.relativeLayout_services:

                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                        new ServicesFragment(), "FRAGMENT_SERVICES",
                        "FRAGMENT_SERVICES");
                break;


            case R.id.relToolsTips:

                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                        ToolsTipsFragment.getInstance(""), "FRAGMENT_TOOLS_TIPS_TAB",
                         "FRAGMENT_TOOLS_TIPS_TAB");
                break;

            case R.id.relativeLayout_announcement:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                        new AnnouncementFragment(), "FRAGMENT_ANNOUNCEMENT",
                        "FRAGMENT_ANNOUNCEMENT");
                break;

            case R.id.relativeLayout_contact_us:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                        new ContactUsFragment(), "FRAGMENT_CONTACT_US",
                        "FRAGMENT_CONTACT_US");
                break;
            case R.id.relativeLayout_Langauge:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                        LanguagePreferenceFragment.getInstance("",""), "FRAGMENT_LANGUAGE_PREFERENCE",
                        "FRAGMENT_LANGUAGE_PREFERENCE");
                break;
            case R.id.relativeLayout_utech:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                        new UTechFragment(), "FRAGMENT_UTECH",
                        "FRAGMENT_UTECH");
                break;
            case R.id.relativeLayout_settings:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                        new SettingsFragment(), "FRAGMENT_SETTINGS",
                        "FRAGMENT_SETTINGS");
                break;

            case R.id.textView_privacy_policy:
                // The public policy URL constant is passed to the fragment factory.
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                        PrivacyPolicyFragment.getInstance(AppConstants.POLICY_PUBLIC_URL), "FRAGMENT_PRIVACY_POLICY",
                        "FRAGMENT_PRIVACY_POLICY");
                break;

            case R.id.textView_terms_and_conditions:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer,
                        TermsAndConditionFragment.getInstance(TermsAndConditionFragment.Page_TYPE_Terms), "FRAGMENT_TERMS_AND_CONDITIONS",
                        "FRAGMENT_TERMS_AND_CONDITIONS");
                break;

            case R.id.textView_share_app:

                // ACTION_SEND with a MIME type from resources; the chooser lets the user pick any
                // app that handles that type, and the body text carries the store listing link.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(activity.getResources().getString(R.string.label_share_app_type));
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                String message = "\nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.ralsazo.oua\n\n";
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.label_share_app_choose_intent)));

                break;

            case R.id.textView_rate_us:

                // The market scheme opens the store app directly. NO_HISTORY keeps that screen off
                // the back stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task.
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    // A device with no handler for the market scheme throws
                    // ActivityNotFoundException; it then falls back to the web listing for the
                    // same package name. This second start is not itself caught.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }

                break;

            case R.id.textView_disclaimer:

                // Guard described at the field: only the first tap after a resume launches the web
                // view.
                if (isDisclaimer){
                    isDisclaimer = false;
                     Intent intent = new Intent(activity, WebViewActivity.class);
                     startActivity(intent);
                }
                break;

            case R.id.textView_logout:

                // The bar is hidden for the logout flow, but the show after this switch runs in
                // the same call, so it is visible again when onClick returns.
                activity.getSupportActionBar().hide();

                // Logout needs the network. Offline, only a toast is shown and the session stays
                // intact.
                if (AppConstants.isConnectionAlive(activity)) {

                    showLogoutPopup();

                } else {

                    AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
                }

                break;

        }
        // Runs after every case, including ids with no case, so the action bar ends up visible
        // whatever was tapped.
        if (activity != null)
            activity.getSupportActionBar().show();
    }

    /**
     * Builds and shows the confirmation dialog. Cancel only dismisses it, and confirm dismisses it
     * before calling doLogout, so the dialog is closed before the loader appears.
     */
    public void showLogoutPopup() {
        final Dialog dialogLogout = new Dialog(activity);
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is reset to true below, so the dialog can in the end be dismissed with back or by
        // touching outside it.
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_dialog_logout);
        // The layout must be set after setContentView, so the width matches the screen and the
        // height wraps the content.
        dialogLogout.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        final Button buttonCancel = (Button) dialogLogout.findViewById(R.id.btnCancelLogout);
        final Button buttonDoLogout = (Button) dialogLogout.findViewById(R.id.btnDoLogout);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogLogout.dismiss();

            }
        });

        buttonDoLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogLogout.dismiss();

                doLogout();

            }
        });

        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing())
            dialogLogout.show();
    }

    /**
     * Posts the stored user name to the logout endpoint with the bearer token and handles the
     * reply on OkHttp's callback thread. Connectivity is checked again because time can pass while
     * the dialog is open; if the device is offline now, the method returns without any message.
     */
    private void doLogout() {


        if (AppConstants.isConnectionAlive(activity)) {
            // The loader is dismissed at the start of both callbacks, so it closes on every
            // outcome, including status codes that have no case below.
            AppConstants.showLoader(activity);

            JSONObject postObject = new JSONObject();
            try {
                // If put throws, the error is logged and the request is still sent with whatever
                // the object holds.
                postObject.put("userName", userName);
            } catch (JSONException e) {

                MyLog.showLogE("error", e.getMessage());

            }

            OkHttpClient client = Utility.getOkHttpObject();

            // Uses the OkHttp 3 create(MediaType, String) signature, with the JSON media type from
            // AppConstants.
            RequestBody body = RequestBody.create(AppConstants.JSON, postObject.toString());

            final Request request = new Request.Builder().url(AppConstants.LOGOUT_URL)
                    .addHeader("Authorization", "Bearer " + preferences.getAccessToken())
                    .post(body).build();

            // enqueue returns at once; onFailure and onResponse run on an OkHttp worker thread,
            // which is why starting activities and showing toasts is posted to the UI thread with
            // runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A transport failure is still treated as a completed logout: the local
                    // session is cleared and the user is sent to login, so a logout never leaves
                    // them stuck signed in.
                    AppConstants.dismissLoader(activity);
                    e.printStackTrace();
                    AnalyticsLog(activity.getResources().getString(R.string.log_logout));
                    // Clears the access token, refresh token, user name, SAP code, names and
                    // company from preferences; the same seven calls appear in the 200 and 401
                    // cases.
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


                            // Clears the AppSync client's local store, if a client is set, so
                            // cached data from this user is not shown after login.
                            if (awsAppSyncClient != null) {
                                awsAppSyncClient.getStore().clearAll();
                            }

                            // Login is started and the host activity is finished, so pressing back
                            // from the login screen does not return to the signed-in dashboard.
                            Intent intent = new Intent(activity, LoginActivity.class);
                            startActivity(intent);
                            activity.finish();

                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    AppConstants.dismissLoader(activity);

                    // 200 and 401 are handled the same way: a 401 means the server already
                    // rejected the token, so the local session is cleared anyway. 500 keeps the
                    // session and shows a toast, and any other code does nothing after the loader
                    // is dismissed.
                    switch (response.code()) {
                        case 200:
                            // The analytics event is logged before the session fields are cleared.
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

                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    startActivity(intent);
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

                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    startActivity(intent);
                                    activity.finish();

                                }
                            });
                            break;
                        case 500:

                            // Toast must be shown on the main thread, so it is posted from the
                            // callback thread here.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Toast.makeText(activity, activity.getResources().getString(R.string.no_server), Toast.LENGTH_LONG).show();

                                }
                            });
                            break;

                    }
                }
            });
        }
    }


    /**
     * Sends an analytics message by starting FirebaseEventLogService with the text in the
     * "logMessage" extra. startService can throw, for instance when background service starts are
     * not allowed, and such an exception is only logged, so a failed log never blocks logout.
     */
    private void AnalyticsLog(String param) {

        try {

            activity.startService(new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage", param));

        } catch (Exception e) {

            MyLog.showLogE("error", e.getMessage());

        }
    }


}
