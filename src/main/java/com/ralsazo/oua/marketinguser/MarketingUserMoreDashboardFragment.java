/*
 * Shows a marketing user's "more" dashboard: a header filled from stored preferences, a two-column
 * grid of four menu tiles, and text links for privacy policy, terms, sharing, rating and logout.
 * When it is created with an availableData argument, it immediately stacks the matching screen
 * into frameDashboardContainer, which lets other screens deep-link here through getInstance. Grid
 * taps arrive through the adapter's onMenuClick callback and link taps through onClick, and both
 * open further screens with AppConstants.addNestedChildFragment. Logout runs a confirmation dialog
 * and then an asynchronous POST whose callbacks clear stored preferences and restart at
 * LoginActivity. Most methods use the host activity captured in onAttach directly, so the fragment
 * expects to be attached to MarketingUserContainerActivity.
 */
package com.ralsazo.oua.marketinguser;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.MarketingUserMoreDashboardAdapter;
import com.ralsazo.oua.main.LoginActivity;
import com.ralsazo.oua.main.WebViewActivity;
import com.ralsazo.oua.models.MenuModel;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.util.v2utils.GridMiddleItemDecorator;
import com.ralsazo.oua.views.AnnouncementFragment;
import com.ralsazo.oua.views.ContactUsFragment;
import com.ralsazo.oua.views.CreditNotesFragment;
import com.ralsazo.oua.views.DebitNotesFragment;
import com.ralsazo.oua.views.DuplicateInvoiceFragment;
import com.ralsazo.oua.views.EnquiryContainerFragment;
import com.ralsazo.oua.views.FeedBackContainerFragment;
import com.ralsazo.oua.views.FinanceRaiseRequestFragment;
import com.ralsazo.oua.views.FragmentDriverTab;
import com.ralsazo.oua.views.FragmentFinanceTab;
import com.ralsazo.oua.views.InvoiceSummaryFragment;
import com.ralsazo.oua.views.LeadsFragmentTab;
import com.ralsazo.oua.views.LeadsIhbValueFragment;
import com.ralsazo.oua.views.MyNetworkConatinerFragment;
import com.ralsazo.oua.views.MyNetworkFragmentTab;
import com.ralsazo.oua.views.PrivacyPolicyFragment;
import com.ralsazo.oua.views.RequestStatusFragment;
import com.ralsazo.oua.views.ServicesFragment;
import com.ralsazo.oua.views.SettingsFragment;
import com.ralsazo.oua.views.TermsAndConditionFragment;
import com.ralsazo.oua.views.ToolsTipsFragment;
import com.ralsazo.oua.views.ViewNewInfluncerFragment;
import com.ralsazo.oua.views.retailersales.RetailerSalesFragment;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both View.OnClickListener, for the header and text links, and the adapter's
 * MenuClickListener, for the grid tiles, so this one object receives both kinds of tap.
 */
public class MarketingUserMoreDashboardFragment extends Fragment implements View.OnClickListener, MarketingUserMoreDashboardAdapter.MenuClickListener {

    /**
     * Log tag for the deep-link trace messages that initialize writes.
     */
    private static final String TAGG = MarketingUserMoreDashboardFragment.class.getName();
    private View rootView;
    private RecyclerView recyclerViewMenus;
    private AppSharedPreferences preferences;
    private TextView textView_disclaimer, textView_privacy_policy, textView_terms_and_conditions, textView_share_app, textView_rate_us, textView_logout;
    private ImageView imageView_profile_image;

    private TextView textView_dashboard_company;
    private TextView textView_dashboard_name;
    private TextView textView_dashboard_sap_value;
    private FirebaseAnalytics mFirebaseAnalytics;
    private MarketingUserMoreDashboardAdapter moreDashboardAdapter;

    private AWSAppSyncClient awsAppSyncClient;
    /**
     * Read from preferences in initialize and sent as the userName field of the logout request
     * body.
     */
    private String userName = null;
    private String leadId = null;
    /**
     * Guards the disclaimer link so that a second tap before returning does not start another
     * WebViewActivity; onClick clears it when it launches and onResume sets it back.
     */
    private boolean isDisclaimer = true;

    /**
     * Reused list that backs the grid adapter; setAdapterData empties and refills it, so it holds
     * exactly four entries after each call.
     */
    private ArrayList<MenuModel> menuModelArrayList = new ArrayList<>();
    /**
     * Runs parallel to images: the string resource at index i and the drawable at index i form
     * tile i, so both arrays must keep the same length and order.
     */
    private int[] titles = {R.string.label_my_network, R.string.label_leads, R.string.label_retailer_sales, R.string.label_settings};
    private int[] images = {R.drawable.my_network, R.drawable.leads, R.drawable.retailer_sales, R.drawable.settings};

    /**
     * Set only when the attaching context is MarketingUserContainerActivity; otherwise it stays
     * null, and only the action-bar calls check for that.
     */
    private MarketingUserContainerActivity activity;

    /**
     * Runs before onCreateView, so activity is already set when initialize and setAdapterData use
     * it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }


    /**
     * Runs on every return to this screen. It re-enables the disclaimer link, sets the shared
     * static AppConstants.CALLBACK to an empty string and reloads the profile picture, which picks
     * up any change to the stored image.
     */
    @Override
    public void onResume() {
        super.onResume();
        isDisclaimer = true;
        AppConstants.CALLBACK = "";
        setProfileimage();
    }

    /**
     * Relies on preferences having been created in initialize, which onCreateView runs before
     * onResume. When no stored image exists, nothing is loaded and the view keeps its layout
     * drawable. Any exception thrown while the request is built is logged, so it does not
     * propagate out of onResume.
     */
    private void setProfileimage() {
        try {
            if (preferences.getProfileImage() != null) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.icon_user_placeholder);// shown while loading
                options.error(R.drawable.icon_user_placeholder);// shown if loading fails
                // ALL keeps both the downloaded source and the resized result on disk, so later
                // resumes can load the picture without fetching it again.
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(activity).load(preferences.getProfileImage()).apply(options).into(imageView_profile_image);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Stores the deep-link key under availableData, and initialize reads it back from
     * getArguments. Because it travels as fragment arguments, the key is available again when the
     * system recreates the fragment. For example, getInstance("TIPS") makes this screen open
     * ToolsTipsFragment with argument "1" on top of itself.
     */
    public static Fragment getInstance(String availableData) {
        MarketingUserMoreDashboardFragment fragment = new MarketingUserMoreDashboardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_marketing_user_more_dashboard, container, false);
        // Must run after inflation, because initialize looks up every view in rootView.
        initialize(getArguments());
        return rootView;
    }

    /**
     * Wires the header and link views, then adds the one screen that the availableData key
     * selects, if the bundle carries one, and finally builds the menu grid. Branches are tried in
     * order and the first case-insensitive match wins; an unknown key adds nothing. Branches
     * compared against string resources match only the text of the current locale, while the rest
     * match fixed keys.
     */
    public void initialize(Bundle bundle) {


        // Both helpers take the host activity, so this line needs onAttach to have found
        // MarketingUserContainerActivity.
        preferences = new AppSharedPreferences(activity);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        userName = preferences.getUserName();
        recyclerViewMenus = rootView.findViewById(R.id.recyclerview_menus);
        imageView_profile_image = rootView.findViewById(R.id.imageView_profile_image);
        imageView_profile_image.setOnClickListener(this);
        textView_dashboard_company = rootView.findViewById(R.id.textView_dashboard_company);
        textView_dashboard_name = rootView.findViewById(R.id.textView_dashboard_name);
        textView_dashboard_sap_value = rootView.findViewById(R.id.textView_dashboard_sap_value);
        // String concatenation turns a null stored value into the text "null". The name line joins
        // first and last name with one space, so a first name "A" with a null last name shows as
        // "A null".
        textView_dashboard_company.setText("" + preferences.getCompanyName());
        textView_dashboard_name.setText("" + preferences.getFirstName() + " " + preferences.getLastName());
        textView_dashboard_sap_value.setText(preferences.getSapCode());


        textView_dashboard_name.setOnClickListener(this);
        textView_dashboard_company.setOnClickListener(this);


        textView_privacy_policy = rootView.findViewById(R.id.textView_privacy_policy);
        textView_privacy_policy.setOnClickListener(this);

        textView_terms_and_conditions = rootView.findViewById(R.id.textView_terms_and_conditions);
        textView_terms_and_conditions.setOnClickListener(this);

        textView_disclaimer = rootView.findViewById(R.id.textView_disclaimer);
        textView_disclaimer.setOnClickListener(this);
        textView_disclaimer.setVisibility(View.GONE);
        textView_share_app = rootView.findViewById(R.id.textView_share_app);
        textView_share_app.setOnClickListener(this);


        textView_rate_us = rootView.findViewById(R.id.textView_rate_us);
        textView_rate_us.setOnClickListener(this);


        textView_logout = rootView.findViewById(R.id.textView_logout);
        textView_logout.setOnClickListener(this);

        // A null bundle, as when the fragment is built without getInstance, skips all deep-link
        // handling and only the grid is set up.
        if (bundle != null) {
            if (bundle.containsKey("availableData")) {
                // Each branch calls equalsIgnoreCase on the stored value, so a key that is present
                // must hold a non-null string.
                if (bundle.getString("availableData").equalsIgnoreCase("MyNetworkRetailer")) {
                    AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, MyNetworkFragmentTab.getInstance("MyNetworkRetailer"), "FRAGMENT_MY_NETWORK_TAB", "FRAGMENT_MY_NETWORK_TAB");
                } else if (bundle.getString("availableData").equalsIgnoreCase("MyNetworkInfluencer")) {
                    AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, MyNetworkFragmentTab.getInstance("MyNetworkInfluencer"), "FRAGMENT_MY_NETWORK_TAB", "FRAGMENT_MY_NETWORK_TAB");
                } else if (bundle.getString("availableData").equalsIgnoreCase("MyNetworkAddNewInfluencer")) {
                    AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, MyNetworkFragmentTab.getInstance("MyNetworkAddNewInfluencer"), "FRAGMENT_MY_NETWORK_TAB", "FRAGMENT_MY_NETWORK_TAB");
                } else if (bundle.getString("availableData").equalsIgnoreCase("AddIhbValueEntry")) {
                    AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, LeadsFragmentTab.getInstance("AddIhbValueEntry"), "FRAGMENT_LEADS_TAB", "FRAGMENT_LEADS_TAB");
                } else if (bundle.getString("availableData").equalsIgnoreCase("AddIhbValueEntrySalesDetail")) {
                    AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, LeadsFragmentTab.getInstance("AddIhbValueEntrySalesDetail"), "FRAGMENT_LEADS_TAB", "FRAGMENT_LEADS_TAB");
                } else if (bundle.getString("availableData").contains("ServicesFragment")) {
                    // The screen name follows the first slash: "ServicesFragment/X" splits into
                    // two parts and passes "X", while plain "ServicesFragment" yields one part and
                    // keeps the label_mcl default. split never returns null, so only the length
                    // check matters.
                    String[] parts = bundle.getString("availableData").split("/");
                    String forScreen = activity.getResources().getString(R.string.label_mcl);
                    if (parts != null && parts.length > 1) {
                        forScreen = parts[1];
                    }
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ServicesFragment.getInstance(forScreen), "FRAGMENT_SERVICES", "FRAGMENT_SERVICES");

                } else if (bundle.getString("availableData").equalsIgnoreCase("DiscountDetailFragment")) {
                    AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, FragmentFinanceTab.getInstance("DiscountDetailFragment"), "FRAGMENT_FINANCE_TAB", "FRAGMENT_FINANCE_TAB");

                } else if (bundle.getString("availableData").equalsIgnoreCase("Announcements")) {
                    AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, new AnnouncementFragment(), "FRAGMENT_ANNOUNCEMENT", "FRAGMENT_ANNOUNCEMENT");
                } else if (bundle.getString("availableData").equalsIgnoreCase("TIPSANDTOOLS")) {
                    // The four tools-and-tips keys open the same ToolsTipsFragment and differ only
                    // in the string argument: COSTCALCULATOR passes "0", TIPS "1", TIPSANDTOOLS
                    // "2" and ARTICLES "3".
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ToolsTipsFragment.getInstance("2"), "FRAGMENT_TOOLS_TIPS_TAB", "FRAGMENT_TOOLS_TIPS_TAB");
                } else if (bundle.getString("availableData").equalsIgnoreCase("COSTCALCULATOR")) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ToolsTipsFragment.getInstance("0"), "FRAGMENT_TOOLS_TIPS_TAB", "FRAGMENT_TOOLS_TIPS_TAB");
                } else if (bundle.getString("availableData").equalsIgnoreCase("TIPS")) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ToolsTipsFragment.getInstance("1"), "FRAGMENT_TOOLS_TIPS_TAB", "FRAGMENT_TOOLS_TIPS_TAB");
                } else if (bundle.getString("availableData").equalsIgnoreCase("ARTICLES")) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ToolsTipsFragment.getInstance("3"), "FRAGMENT_TOOLS_TIPS_TAB", "FRAGMENT_TOOLS_TIPS_TAB");
                } else if (bundle.getString("availableData").equalsIgnoreCase("LEADS")) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, LeadsFragmentTab.getInstance(""), "FRAGMENT_LEADS_TAB", "FRAGMENT_TOOLS_TIPS_TAB");
                } else if (bundle.getString("availableData").equalsIgnoreCase("FINANCE")) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, FragmentFinanceTab.getInstance(""), "FRAGMENT_FINANCE_TAB", "FRAGMENT_FINANCE_TAB");
                } else if (bundle.getString("availableData").equalsIgnoreCase("DRIVERONBOARD")) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, FragmentDriverTab.getInstance(""), "FRAGMENT_DRIVER_TAB", "FRAGMENT_DRIVER_TAB");
                } else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_account_statement))) {
                    MyLog.showLogE(TAGG, "MoreDashboardFragment_AccountStatement_Start");
                    // Passes the same localized account-statement label on to
                    // FinanceRaiseRequestFragment, with empty tags.
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, FinanceRaiseRequestFragment.getInstance(activity.getResources().getString(R.string.label_account_statement)), "", "");
                } else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_duplicate_invoice))) {
                    MyLog.showLogE(TAGG, "MoreDashboardFragment_duplicateStart_Start");
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, DuplicateInvoiceFragment.getInstance("1"), "", "");
                } else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_invoice_summary))) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, InvoiceSummaryFragment.getInstance("2"), "FRAGMENT_FINANCE_TAB", "FRAGMENT_FINANCE_TAB");
                } else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_debit_notes))) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, DebitNotesFragment.getInstance("3"), "FRAGMENT_FINANCE_TAB", "FRAGMENT_FINANCE_TAB");
                } else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_credit_debit_notes))) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, CreditNotesFragment.getInstance("4"), "FRAGMENT_FINANCE_TAB", "FRAGMENT_FINANCE_TAB");
                } else if (bundle.getString("availableData").equalsIgnoreCase("CONTACT_DETAILS")) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ContactUsFragment.getInstance("0"), "FRAGMENT_TOOLS_TIPS_TAB", "FRAGMENT_TOOLS_TIPS_TAB");
                } else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_enquiry))) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, EnquiryContainerFragment.getInstance(""), " ", " ");
                } else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_feedback_and_compliments))) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, FeedBackContainerFragment.getInstance(""), " ", " ");
                } else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_request_status))) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, RequestStatusFragment.getInstance(activity.getResources().getString(R.string.label_request_status)), " ", " ");
                } else if (bundle.getString("availableData").equalsIgnoreCase("MOBILE_ONCRETE_LAB")) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ServicesFragment.getInstance("0"), "", "");
                } else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_water_testing))) {
                    MyLog.showLogE(TAGG, "MoreDashboardFragment_waterQuality_Start");
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ServicesFragment.getInstance(activity.getResources().getString(R.string.label_water_testing)), "FRAGMENT_SERVICES", "FRAGMENT_SERVICES");
                } else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_vaastu))) {
                    MyLog.showLogE(TAGG, "MoreDashboardFragment_Vastu_Start");
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ServicesFragment.getInstance(activity.getResources().getString(R.string.label_vaastu)), "FRAGMENT_SERVICES", "FRAGMENT_SERVICES");
                } else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_site_demo))) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ServicesFragment.getInstance(activity.getResources().getString(R.string.label_site_demo)), "FRAGMENT_SERVICES", "FRAGMENT_SERVICES");
                } else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_ask_expert))) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ServicesFragment.getInstance(activity.getResources().getString(R.string.label_ask_expert)), "FRAGMENT_SERVICES", "FRAGMENT_SERVICES");
                } else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_tabs_leads_ultratech))) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, LeadsFragmentTab.getInstance("0"), "", "");
                } else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_tabs_leads_ihb))) {
                    AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, LeadsIhbValueFragment.getInstance("1"), "", "");
                } else if (bundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_tabs_mynetwork_viewnew_influncer))) {
                    AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, ViewNewInfluncerFragment.getInstance("Home"), "VIEWNEWINFLUNCER", "");
                }

                // Runs after every dispatch attempt, including a key that matched nothing, so the
                // host's action bar is shown whenever an availableData key was supplied.
                if (activity != null) {
                    activity.getSupportActionBar().show();
                }
            }

        }

        // Refills menuModelArrayList, which is a field. Each call replaces its entries with the
        // four menu tiles.
        setAdapterData();


    }

    /**
     * Builds one MenuModel per title, paired with the image at the same index. It then gives the
     * grid a two-column vertical layout, the spacing decorator for two columns, and a new adapter
     * that reports taps back to onMenuClick. With four titles, the grid shows two rows of two
     * tiles.
     */
    private void setAdapterData() {
        menuModelArrayList.clear();
        for (int i = 0; i < titles.length; i++) {
            // getResources needs the fragment to be attached, which holds here because this runs
            // from onCreateView.
            menuModelArrayList.add(new MenuModel(getResources().getString(titles[i]), images[i]));
        }

        // Tells the RecyclerView that changes to the adapter's contents do not alter its own size,
        // so it can skip a full relayout when they change.
        recyclerViewMenus.setHasFixedSize(true);

        recyclerViewMenus.setLayoutManager(new GridLayoutManager(activity, 2, RecyclerView.VERTICAL, false));

        recyclerViewMenus.addItemDecoration(
                new GridMiddleItemDecorator(activity, 2));

        // Passing this fragment as the listener is what routes tile taps into onMenuClick.
        moreDashboardAdapter = new MarketingUserMoreDashboardAdapter(activity, menuModelArrayList, this);
        recyclerViewMenus.setAdapter(moreDashboardAdapter);
    }

    /**
     * Handles the header and text-link views registered in initialize; each id opens a screen, an
     * external app or the logout flow, and unmatched ids fall through to the shared action-bar
     * step.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relativeLayout_settings:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, new SettingsFragment(), "FRAGMENT_SETTINGS", "FRAGMENT_SETTINGS");
                break;
            case R.id.textView_disclaimer:
                // Cleared before launching, so repeated taps start WebViewActivity only once;
                // onResume re-enables it when the user comes back.
                if (isDisclaimer) {
                    isDisclaimer = false;
                    startActivity(new Intent(activity, WebViewActivity.class));
                }
                break;

            case R.id.textView_logout:
                // The bar is hidden before the popup opens, but the code after the switch shows it
                // again as soon as this case returns.
                activity.getSupportActionBar().hide();
                // Connectivity is checked here and again in doLogout, so if the device goes
                // offline while the dialog is open, the confirm button only closes the dialog.
                if (AppConstants.isConnectionAlive(activity))
                    showLogoutPopup();
                else {
                    AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
                }
                break;

            case R.id.textView_privacy_policy:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, PrivacyPolicyFragment.getInstance(AppConstants.POLICY_PUBLIC_URL), "FRAGMENT_PRIVACY_POLICY", "FRAGMENT_PRIVACY_POLICY");


                break;
            case R.id.textView_terms_and_conditions:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, TermsAndConditionFragment.getInstance(TermsAndConditionFragment.Page_TYPE_Terms), "FRAGMENT_TERMS_AND_CONDITIONS", "FRAGMENT_TERMS_AND_CONDITIONS");
                break;
            case R.id.textView_share_app:
                // Sends shareable text through the system chooser so the user picks the target
                // app; the subject is the app name and the body is a short recommendation followed
                // by the store page link.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType(activity.getResources().getString(R.string.label_share_app_type));
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.app_name));
                String shareMessage = "\nLet me recommend you this application\n\n";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=com.ralsazo.oua" + "\n\n";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                startActivity(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.label_share_app_choose_intent)));
                break;
            case R.id.textView_rate_us:
                // Tries the store app's market scheme first. NO_HISTORY drops the store screen
                // once the user leaves it, and NEW_DOCUMENT with MULTIPLE_TASK opens it in its own
                // task. If no app handles the scheme, ActivityNotFoundException triggers the
                // web-page fallback.
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                break;

            // The header name and company are registered as click targets, but these cases do
            // nothing beyond the shared action-bar call below.
            case R.id.textView_dashboard_name:
                break;

            case R.id.textView_dashboard_company:
                break;
        }
        // Runs for every click id, including ids with no matching case.
        if (activity != null) {
            activity.getSupportActionBar().show();
        }
    }

    /**
     * Builds a fresh full-width dialog on each call; Cancel only dismisses it, while Logout
     * dismisses it and then starts doLogout. The final state is cancelable by back press and by
     * touching outside, because the later setCancelable(true) overrides the earlier false. A newly
     * built dialog is not yet showing, so show always runs.
     */
    public void showLogoutPopup() {
        final Dialog dialogLogout = new Dialog(activity);
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_dialog_logout);
        Window window = dialogLogout.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnCancelLogout = dialogLogout.findViewById(R.id.btnCancelLogout);
        Button btnDoLogout = dialogLogout.findViewById(R.id.btnDoLogout);
        btnCancelLogout.setOnClickListener(v -> {
            dialogLogout.dismiss();
        });
        btnDoLogout.setOnClickListener(v -> {
            dialogLogout.dismiss();
            doLogout();
        });
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);

        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }
    }

    /**
     * Posts {"userName": stored name} with the stored access token as a bearer header and handles
     * the reply asynchronously. OkHttp runs the callbacks off the main thread, so each activity
     * start and finish is posted with runOnUiThread. A loader covers the wait and is dismissed
     * first in either callback. Offline, the method does nothing.
     */
    private void doLogout() {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            JSONObject jsonObject = new JSONObject();
            try {
                // JSONObject.put throws only for a null name or a non-finite number, so a string
                // value never reaches this catch; a null userName leaves the key out of the body.
                jsonObject.put("userName", userName);
            } catch (JSONException e) {
                MyLog.showLogE("error", e.getMessage());
            }
            OkHttpClient client = Utility.getOkHttpObject();
            RequestBody body = RequestBody.create(AppConstants.JSON, jsonObject.toString());
            Request request = new Request.Builder()
                    .url(AppConstants.LOGOUT_URL)
                    .addHeader("Authorization", "Bearer " + preferences.getAccessToken())
                    .post(body)
                    .build();
            // enqueue returns at once; the dialog is already gone and the loader stays up until
            // one of the callbacks runs.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    AppConstants.dismissLoader(activity);
                    e.printStackTrace();
                    AnalyticsLog(activity.getResources().getString(R.string.log_logout));
                    Utility.clearPrefernece(preferences);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The AppSync store is cleared only when a client is held.
                            // LoginActivity then starts, and finish removes this host so that Back
                            // cannot return to the signed-in screens.
                            if (awsAppSyncClient != null) {
                                awsAppSyncClient.getStore().clearAll();
                            }
                            Intent intent = new Intent(activity, LoginActivity.class);
                            startActivity(intent);
                            activity.finish();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    AppConstants.dismissLoader(activity);
                    // 200 and 401 are handled the same way: a successful logout and a rejected
                    // token both end the local session. 500 keeps the user signed in and shows the
                    // no_server message, and any other code does nothing once the loader closes.
                    int responseCode = response.code();
                    switch (responseCode) {
                        case 200:
                            // Preferences are cleared on the network thread before the UI step, so
                            // the stored token is gone by the time LoginActivity starts.
                            Utility.clearPrefernece(preferences);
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
                            Utility.clearPrefernece(preferences);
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
                            // The toast is built inside the posted runnable because a Toast must
                            // be created on a thread with a Looper, and this callback runs on
                            // OkHttp's thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast toast = Toast.makeText(activity, activity.getResources().getString(R.string.no_server), Toast.LENGTH_LONG);
                                    toast.show();
                                }
                            });
                            break;
                    }
                }
            });
        }
    }

    /**
     * Hands the message to FirebaseEventLogService as the logMessage extra; any exception from
     * starting the service is logged rather than thrown, so it cannot interrupt the logout path
     * that calls it.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Dispatches a grid tap by comparing the tile's title text, and acts only for users whose
     * stored role is role_marketing. The first three tiles are matched against fixed English
     * phrases, so they react only when the localized titles read exactly that, ignoring case;
     * Settings is matched against its own resource string.
     */
    @Override
    public void onMenuClick(MenuModel menuModel) {
        if (menuModel.getTitle().equalsIgnoreCase("my network")) {
            // For any other role, the tap does nothing and shows no message.
            if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, MyNetworkConatinerFragment.getInstance(""), "FRAGMENT_MY_NETWORK_TAB", "FRAGMENT_MY_NETWORK_TAB");
            }
        } else if (menuModel.getTitle().equalsIgnoreCase("leads")) {
            if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, MarketingUserLeadContainerFragment.newInstance(""), "FRAGMENT_LEADS_TAB", "FRAGMENT_LEADS_TAB");
            }
        } else if (menuModel.getTitle().equalsIgnoreCase("retailer sales")) {
            if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                // Members whose checked code is RMC or BPD always get the not-available toast;
                // others open retailer sales only when the stored retailer-sales flag is true, and
                // see the same toast otherwise.
                if (Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC") || Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.addretailer_not_available));
                } else {
                    if (preferences.getIsRetailerSales()) {
                        AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, RetailerSalesFragment.getInstance(""), "isRetailerSales", "isRetailerSales");
                    } else {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.addretailer_not_available));
                    }

                }
            }
        } else if (menuModel.getTitle().equalsIgnoreCase(requireActivity().getString(R.string.label_settings))) {
            if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, new SettingsFragment(), "FRAGMENT_SETTINGS", "FRAGMENT_SETTINGS");
            }
        }
    }
}
