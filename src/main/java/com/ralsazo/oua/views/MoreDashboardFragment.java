/*
 * Shows the signed-in user's profile header and a menu of entries, and opens each chosen screen as
 * a nested child fragment in R.id.frameDashboardContainer through
 * AppConstants.addNestedChildFragment. onAttach captures the host activity, and onCreateView
 * inflates the layout and calls initialize. initialize reads AppSharedPreferences, wires every
 * clickable view to this fragment's onClick and, when getInstance passed a routing string, opens
 * the matching screen at once. onResume reloads the profile picture and re-arms the disclaimer
 * guard. Logout runs from onClick through a confirmation dialog to an asynchronous OkHttp POST,
 * whose callbacks clear stored preferences and return to LoginActivity.
 */
package com.ralsazo.oua.views;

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

import androidx.annotation.Nullable;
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
import com.ralsazo.oua.views.retailersales.RetailerSalesFragment;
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

/**
 * Acts as the single click listener for every menu view, and onClick dispatches on the view id. A
 * new menu entry therefore needs both a setOnClickListener call in initialize and a matching case
 * in the switch.
 */
public class MoreDashboardFragment extends Fragment implements View.OnClickListener {
    private View rootView;
    /**
     * Host activity, set in onAttach only when the context is a ContainerActivity. Nearly every
     * method dereferences it without a check, so this fragment depends on being hosted by that
     * activity.
     */
    private ContainerActivity activity;
    private ImageView imageView_profile_image;
    private TextView textView_dashboard_company;
    private TextView textView_dashboard_sap_value;
    private TextView textView_dashboard_name;

    /**
     * Menu rows and links. Each one is looked up and wired to onClick in initialize, then matched
     * there by its view id.
     */
    private RelativeLayout relativeLayout_finance;
    private RelativeLayout relMyNetwork;
    private RelativeLayout relativeLayout_leads;
    private RelativeLayout relativeLayout_retailer_sales;
    private RelativeLayout relativeLayout_services;
    private RelativeLayout relativeLayout_settings;
    private RelativeLayout relToolsTips;
    private RelativeLayout relativeLayout_contact_us;

    private TextView textView_privacy_policy;
    private TextView textView_terms_and_conditions;
    private TextView textView_disclaimer;
    private TextView textView_share_app;
    private TextView textView_rate_us;
    private RelativeLayout relativeLayout_announcement;
    private TextView textView_logout;
    private RelativeLayout relativeLayout_utech;

    /**
     * Created in initialize, which runs from onCreateView before onResume, so setProfileimage and
     * onClick can rely on it being set.
     */
    private AppSharedPreferences preferences;
    /**
     * Cached in initialize and sent as the userName field of the logout request body.
     */
    private String userName = null;
    private String leadId = null;
    /**
     * Log tag used by the deep-link branches that write start markers to the log.
     */
    private static final String TAGG = MoreDashboardFragment.class.getName();
    /**
     * Guard against opening the disclaimer page twice. A tap clears it and onResume sets it again,
     * so at most one WebViewActivity starts per resume.
     */
    private boolean isDisclaimer = true;

    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Its store is cleared during logout only when it is non-null. Nothing in this class assigns
     * it.
     */
    private AWSAppSyncClient awsAppSyncClient;

    /**
     * Public no-argument constructor, which the framework needs to re-create the fragment.
     * Arguments are supplied through getInstance instead.
     */
    public MoreDashboardFragment() {

    }

    /**
     * Checks the context type but casts getActivity(), which refers to the same host once the
     * fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        }
    }

    /**
     * Runs each time the screen comes to the foreground, including the first time after
     * onCreateView has set preferences and the image view.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Re-arms the disclaimer guard, so the page can open again after the user returns from it.
        isDisclaimer = true;
        AppConstants.CALLBACK = "";
        // Reloads the picture on every resume, so an image reference saved in preferences while
        // another screen was on top appears here.
        setProfileimage();
    }

    /**
     * Set Profile Image
     */
    private void setProfileimage() {
        try {
            // Nothing loads when no image is stored, so the view keeps whatever the layout
            // defines. The placeholder and the error image are the same user icon, so a broken
            // link looks the same as a missing picture. DiskCacheStrategy.ALL keeps both the
            // original and the resized image in Glide's disk cache.
            if (preferences.getProfileImage() != null) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.icon_user_placeholder);
                requestOptions.error(R.drawable.icon_user_placeholder);
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(activity)
                        .load(preferences.getProfileImage())
                        .apply(requestOptions)
                        .into(imageView_profile_image);
            }
        } catch (Exception e) {
            // Any exception during the load setup is only logged, and the screen carries on
            // without a new picture.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Factory that stores the routing string under availableData, where initialize reads it back
     * to pick a screen to open at once. An empty string, or a value that matches no branch, shows
     * only the menu. The value must not be null, because initialize calls methods on it directly.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new MoreDashboardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before initialize runs, because initialize finds every view through rootView.
        rootView = inflater.inflate(R.layout.fragment_more_dashboard, container, false);
        initialize(getArguments());
        return rootView;
    }

    /**
     * Fills the header, wires the listeners and handles deep links. It expects rootView and
     * activity to be set already, so it only works after the inflate in onCreateView.
     */
    public void initialize(Bundle passedBundle) {
        preferences = new AppSharedPreferences(activity);
         mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        userName = preferences.getUserName();
        imageView_profile_image = rootView.findViewById(R.id.imageView_profile_image);
        imageView_profile_image.setOnClickListener(this);
        textView_dashboard_company = rootView.findViewById(R.id.textView_dashboard_company);
        textView_dashboard_name = rootView.findViewById(R.id.textView_dashboard_name);
        textView_dashboard_sap_value = rootView.findViewById(R.id.textView_dashboard_sap_value);
        // The header shows the company, the first and last name joined by a space, and the value
        // from getSapCode. Tapping the name, the company or the picture opens the profile screen.
        textView_dashboard_company.setText("" + preferences.getCompanyName());
        textView_dashboard_name.setText(preferences.getFirstName() + " " + preferences.getLastName());
        textView_dashboard_sap_value.setText(preferences.getSapCode());
        textView_dashboard_name.setOnClickListener(this);
        textView_dashboard_company.setOnClickListener(this);
        relativeLayout_finance = rootView.findViewById(R.id.relativeLayout_finance);
        relativeLayout_finance.setOnClickListener(this);

        relMyNetwork = rootView.findViewById(R.id.relMyNetwork);
        relMyNetwork.setOnClickListener(this);

        relativeLayout_leads = rootView.findViewById(R.id.relativeLayout_leads);
        relativeLayout_leads.setOnClickListener(this);
        relativeLayout_retailer_sales = rootView.findViewById(R.id.relativeLayout_retailer_sales);
        relativeLayout_retailer_sales.setOnClickListener(this);
        relativeLayout_services = rootView.findViewById(R.id.relativeLayout_services);
        relativeLayout_services.setOnClickListener(this);
        relativeLayout_settings = rootView.findViewById(R.id.relativeLayout_settings);
        relativeLayout_settings.setOnClickListener(this);
        relToolsTips = rootView.findViewById(R.id.relToolsTips);
        relToolsTips.setOnClickListener(this);
        relativeLayout_contact_us = rootView.findViewById(R.id.relativeLayout_contact_us);
        relativeLayout_contact_us.setOnClickListener(this);
        textView_privacy_policy = rootView.findViewById(R.id.textView_privacy_policy);
        textView_privacy_policy.setOnClickListener(this);
        textView_terms_and_conditions = rootView.findViewById(R.id.textView_terms_and_conditions);
        textView_terms_and_conditions.setOnClickListener(this);
        textView_disclaimer = rootView.findViewById(R.id.textView_disclaimer);
        textView_disclaimer.setOnClickListener(this);
        // The disclaimer link is removed from the layout right after it is wired. Its click case
        // can run only if something makes the view visible again.
        textView_disclaimer.setVisibility(View.GONE);
        textView_share_app = rootView.findViewById(R.id.textView_share_app);
        textView_share_app.setOnClickListener(this);
        textView_rate_us = rootView.findViewById(R.id.textView_rate_us);
        textView_rate_us.setOnClickListener(this);
        relativeLayout_announcement = rootView.findViewById(R.id.relativeLayout_announcement);
        relativeLayout_announcement.setOnClickListener(this);
        textView_logout = rootView.findViewById(R.id.textView_logout);
        textView_logout.setOnClickListener(this);
        relativeLayout_utech = rootView.findViewById(R.id.relativeLayout_utech);
        relativeLayout_utech.setOnClickListener(this);

        // The relativeLayout_utech entry is visible for role_del, role_ret and the role_bpd string
        // resource, compared without regard to case. Every other role gets it set to GONE, so it
        // takes no space.
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret") ||
                preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
            relativeLayout_utech.setVisibility(View.VISIBLE);
        } else
            relativeLayout_utech.setVisibility(View.GONE);
        // Deep-link dispatch. The first branch whose test matches opens its screen, and a value
        // that matches none opens nothing. Most tests compare the whole string without regard to
        // case. Some compare against string resources, so those values must equal the resource
        // text of the current configuration.
        if (passedBundle != null && passedBundle.containsKey("availableData")) {
            if (passedBundle.getString("availableData").equalsIgnoreCase("MyNetworkRetailer")) {
                // The three network values are passed unchanged to MyNetworkFragmentTab under a
                // single tag.
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, MyNetworkFragmentTab.getInstance("MyNetworkRetailer"), "FRAGMENT_MY_NETWORK_TAB", "FRAGMENT_MY_NETWORK_TAB");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase("MyNetworkInfluencer")) {
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, MyNetworkFragmentTab.getInstance("MyNetworkInfluencer"), "FRAGMENT_MY_NETWORK_TAB", "FRAGMENT_MY_NETWORK_TAB");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase("MyNetworkAddNewInfluencer")) {
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, MyNetworkFragmentTab.getInstance("MyNetworkAddNewInfluencer"), "FRAGMENT_MY_NETWORK_TAB", "FRAGMENT_MY_NETWORK_TAB");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase("AddIhbValueEntry")) {
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, LeadsFragmentTab.getInstance("AddIhbValueEntry"), "FRAGMENT_LEADS_TAB", "FRAGMENT_LEADS_TAB");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase("AddIhbValueEntrySalesDetail")) {
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, LeadsFragmentTab.getInstance("AddIhbValueEntrySalesDetail"), "FRAGMENT_LEADS_TAB", "FRAGMENT_LEADS_TAB");
            } else if (passedBundle.getString("availableData").contains("ServicesFragment")) {
                String service_details = passedBundle.getString("availableData");
                // Worked example: ServicesFragment/Foo splits into ServicesFragment and Foo, and
                // Foo is passed on. Plain ServicesFragment gives one element, so the label_mcl
                // string is used instead. Only the second segment is read, so ServicesFragment/A/B
                // gives A.
                String[] serviceCategory = service_details.split("/");
                String serviceSubCategory = activity.getResources().getString(R.string.label_mcl);
                if (serviceCategory != null && serviceCategory.length > 1) {
                    serviceSubCategory = serviceCategory[1];
                }
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ServicesFragment.getInstance(serviceSubCategory), "FRAGMENT_SERVICES", "FRAGMENT_SERVICES");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase("DiscountDetailFragment")) {
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, FragmentFinanceTab.getInstance("DiscountDetailFragment"), "FRAGMENT_FINANCE_TAB", "FRAGMENT_FINANCE_TAB");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase("Announcements")) {
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, new AnnouncementFragment(), "FRAGMENT_ANNOUNCEMENT", "FRAGMENT_ANNOUNCEMENT");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase("TIPSANDTOOLS")) {
                // The four tools-and-tips values differ only in the string passed to
                // ToolsTipsFragment.getInstance: TIPSANDTOOLS passes 2, COSTCALCULATOR 0, TIPS 1
                // and ARTICLES 3.
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ToolsTipsFragment.getInstance("2"), "FRAGMENT_TOOLS_TIPS_TAB", "FRAGMENT_TOOLS_TIPS_TAB");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase("COSTCALCULATOR")) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ToolsTipsFragment.getInstance("0"), "FRAGMENT_TOOLS_TIPS_TAB", "FRAGMENT_TOOLS_TIPS_TAB");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase("TIPS")) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ToolsTipsFragment.getInstance("1"), "FRAGMENT_TOOLS_TIPS_TAB", "FRAGMENT_TOOLS_TIPS_TAB");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase("ARTICLES")) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ToolsTipsFragment.getInstance("3"), "FRAGMENT_TOOLS_TIPS_TAB", "FRAGMENT_TOOLS_TIPS_TAB");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase("LEADS")) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, LeadsFragmentTab.getInstance(""), "FRAGMENT_LEADS_TAB", "FRAGMENT_TOOLS_TIPS_TAB");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase("FINANCE")) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, FragmentFinanceTab.getInstance(""), "FRAGMENT_FINANCE_TAB", "FRAGMENT_FINANCE_TAB");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase("DRIVERONBOARD")) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, FragmentDriverTab.getInstance(""), "FRAGMENT_DRIVER_TAB", "FRAGMENT_DRIVER_TAB");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_account_statement))) {
                MyLog.showLogE(TAGG, "MoreDashboardFragment_AccountStatement_Start");
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, FinanceRaiseRequestFragment.getInstance(activity.getResources().getString(R.string.label_account_statement)), "", "");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_duplicate_invoice))) {
                MyLog.showLogE(TAGG, "MoreDashboardFragment_duplicateStart_Start");
                // The finance-document screens receive the fixed strings 1 to 4 as their
                // getInstance argument, passed as they stand.
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, DuplicateInvoiceFragment.getInstance("1"), "", "");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_invoice_summary))) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, InvoiceSummaryFragment.getInstance("2"), "FRAGMENT_FINANCE_TAB", "FRAGMENT_FINANCE_TAB");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_debit_notes))) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, DebitNotesFragment.getInstance("3"), "FRAGMENT_FINANCE_TAB", "FRAGMENT_FINANCE_TAB");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_credit_debit_notes))) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, CreditNotesFragment.getInstance("4"), "FRAGMENT_FINANCE_TAB", "FRAGMENT_FINANCE_TAB");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase("CONTACT_DETAILS")) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ContactUsFragment.getInstance("0"), "FRAGMENT_TOOLS_TIPS_TAB", "FRAGMENT_TOOLS_TIPS_TAB");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_enquiry))) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, EnquiryContainerFragment.getInstance(""), " ", " ");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_feedback_and_compliments))) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, FeedBackContainerFragment.getInstance(""), " ", " ");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_request_status))) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, RequestStatusFragment.getInstance(activity.getResources().getString(R.string.label_request_status)), " ", " ");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase("MOBILE_ONCRETE_LAB")) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ServicesFragment.getInstance("0"), "", "");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_water_testing))) {
                MyLog.showLogE(TAGG, "MoreDashboardFragment_waterQuality_Start");
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ServicesFragment.getInstance(activity.getResources().getString(R.string.label_water_testing)), "FRAGMENT_SERVICES", "FRAGMENT_SERVICES");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_vaastu))) {
                MyLog.showLogE(TAGG, "MoreDashboardFragment_Vastu_Start");
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ServicesFragment.getInstance(activity.getResources().getString(R.string.label_vaastu)), "FRAGMENT_SERVICES", "FRAGMENT_SERVICES");
            }else if (passedBundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_site_demo))) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ServicesFragment.getInstance(activity.getResources().getString(R.string.label_site_demo)), "FRAGMENT_SERVICES", "FRAGMENT_SERVICES");
            }else if (passedBundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_ask_expert))) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, ServicesFragment.getInstance(activity.getResources().getString(R.string.label_ask_expert)), "FRAGMENT_SERVICES", "FRAGMENT_SERVICES");
            }
            else if (passedBundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_tabs_leads_ultratech))) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, LeadsFragmentTab.getInstance("0"), "", "");
            } else if (passedBundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_tabs_leads_ihb))) {
                AppConstants.addNestedChildFragment(getFragmentManager(), R.id.frameDashboardContainer, LeadsIhbValueFragment.getInstance("1"), "", "");
            }
            else if (passedBundle.getString("availableData").equalsIgnoreCase(getResources().getString(R.string.label_tabs_mynetwork_viewnew_influncer))) {
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, ViewNewInfluncerFragment.getInstance("Home"), "VIEWNEWINFLUNCER", "");
            }
            // Shows the action bar after deep-link handling, even when no branch matched. Without
            // an argument bundle this step is skipped.
            if (activity != null) {
                activity.getSupportActionBar().show();
            }
        }
    }

    /**
     * Each case either opens a nested child screen, shows a toast or starts an external activity.
     * An id with no case only reaches the action-bar step after the switch.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_profile_image:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, new ProfileFragment(), "FRAGMENT_MY_PROFILE", "FRAGMENT_MY_PROFILE");
                break;
            case R.id.relMyNetwork:
                // My network opens only for role_del or the role_bpd string, and any other role
                // gets no response at all. Within those roles, a member code of RMC or BPD from
                // Utility.checkMemberCode gets a toast instead. For example, role_del with code
                // RMC sees the disabled message and the screen stays closed.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    if (Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC") || Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.mynetwork_disabeld_rmc_case));
                    } else {
                        AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, MyNetworkFragmentTab.getInstance(""), "FRAGMENT_MY_NETWORK_TAB", "FRAGMENT_MY_NETWORK_TAB");
                    }
                }
                break;
            case R.id.relToolsTips:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, ToolsTipsFragment.getInstance(""), "FRAGMENT_TOOLS_TIPS_TAB", "FRAGMENT_TOOLS_TIPS_TAB");
                break;
            case R.id.relativeLayout_announcement:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, new AnnouncementFragment(), "FRAGMENT_ANNOUNCEMENT", "FRAGMENT_ANNOUNCEMENT");
                break;
            case R.id.relativeLayout_contact_us:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, new ContactUsFragment(), "FRAGMENT_CONTACT_US", "FRAGMENT_CONTACT_US");
                break;
            case R.id.relativeLayout_finance:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, FragmentFinanceTab.getInstance(""), "FRAGMENT_FINANCE_TAB", "FRAGMENT_FINANCE_TAB");
                break;
            case R.id.relativeLayout_leads:
                // Uses the same role and member-code gate as My network, with its own toast text.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    if (Utility.checkMemberCode(preferences).equalsIgnoreCase("RMC") || Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")) {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.lead_disabeld_rmc_case));
                    } else {
                        AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, LeadsFragmentTab.getInstance(""), "FRAGMENT_LEADS_TAB", "FRAGMENT_LEADS_TAB");
                    }
                }
                break;
            case R.id.relativeLayout_retailer_sales:
                // Passes the same role and member-code gate, then also requires
                // getIsRetailerSales. Both refusals show the addretailer_not_available message, so
                // the user sees the same text for either reason.
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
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
                break;
            case R.id.relativeLayout_services:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, new ServicesFragment(), "FRAGMENT_SERVICES", "FRAGMENT_SERVICES");
                break;
            case R.id.relativeLayout_settings:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, new SettingsFragment(), "FRAGMENT_SETTINGS", "FRAGMENT_SETTINGS");
                break;
            case R.id.relativeLayout_utech:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, new UTechFragment(), "FRAGMENT_UTECH", "FRAGMENT_UTECH");
                break;
            case R.id.textView_dashboard_company:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, new ProfileFragment(), "FRAGMENT_MY_PROFILE", "FRAGMENT_MY_PROFILE");
                break;
            case R.id.textView_dashboard_name:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, new ProfileFragment(), "FRAGMENT_MY_PROFILE", "FRAGMENT_MY_PROFILE");
                break;
            case R.id.textView_disclaimer:
                // The flag is cleared before the launch, so a second quick tap cannot start
                // another WebViewActivity. onResume sets it again.
                if (isDisclaimer) {
                    isDisclaimer = false;
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.textView_logout:
                activity.getSupportActionBar().hide();
                // Logout needs a live connection because it posts to the server. Offline users
                // only get the no_internet toast and stay signed in.
                if (AppConstants.isConnectionAlive(activity)) {
                    showLogoutPopup();
                } else {
                    AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
                }
                break;
            case R.id.textView_privacy_policy:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, PrivacyPolicyFragment.getInstance(AppConstants.POLICY_PUBLIC_URL), "FRAGMENT_PRIVACY_POLICY", "FRAGMENT_PRIVACY_POLICY");
                break;
            case R.id.textView_rate_us:
                // Tries the store app first through a market URI. FLAG_ACTIVITY_NO_HISTORY keeps
                // the store page out of the back stack, and MULTIPLE_TASK with NEW_DOCUMENT opens
                // it as its own task.
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // When no installed app handles the market scheme, ActivityNotFoundException leads
                // to the same listing opened as a web page in the browser.
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                break;
            case R.id.textView_share_app:
                // The share text carries a fixed store link for the package id com.ralsazo.oua
                // instead of reading getPackageName. createChooser makes the app picker appear
                // every time, rather than reusing a default app.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType(activity.getResources().getString(R.string.label_share_app_type));
                String shareBody = activity.getResources().getString(R.string.app_name);
                String shareBody1 = "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=com.ralsazo.oua" + "\n\n";
                intent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody1);
                startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.label_share_app_choose_intent)));
                break;
            case R.id.textView_terms_and_conditions:
                AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameDashboardContainer, TermsAndConditionFragment.getInstance(TermsAndConditionFragment.Page_TYPE_Terms), "FRAGMENT_TERMS_AND_CONDITIONS", "FRAGMENT_TERMS_AND_CONDITIONS");
                break;
        }
        // Runs after every case, so the action bar is visible once a click has been handled.
        if (activity != null) {
            activity.getSupportActionBar().show();
        }
    }

    /**
     * Builds the confirmation dialog. Only the logout button calls doLogout, and it dismisses the
     * dialog first, so the dialog is gone before the loader appears.
     */
    public void showLogoutPopup() {
        final Dialog dialogLogout = new Dialog(activity);
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_dialog_logout);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnCancelLogout = dialogLogout.findViewById(R.id.btnCancelLogout);
        Button btnDoLogout = dialogLogout.findViewById(R.id.btnDoLogout);
        btnCancelLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLogout.dismiss();
            }
        });
        btnDoLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLogout.dismiss();
                doLogout();
            }
        });
        // These calls replace the earlier setCancelable(false), so the back button and taps
        // outside the dialog also close it without logging out.
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }
    }

    /**
     * Logout process implementation
     */
    private void doLogout() {
        // Checks the connection again, because it may have dropped while the dialog was open. If
        // the device is offline, nothing happens and the user stays signed in with no message.
        if (AppConstants.isConnectionAlive(activity))
        {
            AppConstants.showLoader(activity);
            // The body is a JSON object with one userName field. A JSONException is only logged,
            // so the request still goes out with whatever fields were added.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userName", userName);

            } catch (JSONException e) {
                MyLog.showLogE("error", e.getMessage());
            }

            OkHttpClient okHttpClient = Utility.getOkHttpObject();

            // POSTs the body to LOGOUT_URL with the stored access token in a Bearer Authorization
            // header. The token is read here, before any callback clears preferences.
            RequestBody body = RequestBody.create(AppConstants.JSON, jsonObject.toString());
            Request request = new Request.Builder()
                    .url(AppConstants.LOGOUT_URL)
                    .addHeader("Authorization", ("Bearer " + preferences.getAccessToken()))
                    .post(body)
                    .build();


            // enqueue returns at once, and OkHttp runs the callbacks on a worker thread. That is
            // why the screen changes below are posted with runOnUiThread.
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A network failure still signs the user out locally: the logout analytics
                    // event is sent, preferences are cleared and LoginActivity replaces this
                    // activity. This is the only path that sends the analytics event.
                    AppConstants.dismissLoader(activity);
                    e.printStackTrace();
                    AnalyticsLog(activity.getResources().getString(R.string.log_logout));
                    Utility.clearPrefernece(preferences);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Clears the AppSync local store only when a client exists, so its
                            // cached data is dropped together with the preferences.
                            if (awsAppSyncClient != null)
                            {
                                awsAppSyncClient.getStore().clearAll();
                            }
                            // Starting LoginActivity and then finishing the container means Back
                            // from the login screen does not return to this dashboard.
                            Intent intent = new Intent(activity, LoginActivity.class);
                            startActivity(intent);
                            activity.finish();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only three status codes are handled. 200 and 401 end the local session the
                    // same way, and 500 keeps it and shows the no_server toast. Any other code
                    // only hides the loader, leaving the user signed in with no message.
                    AppConstants.dismissLoader(activity);
                    switch (response.code()) {
                        case 200:
                            Utility.clearPrefernece(preferences);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (awsAppSyncClient != null)
                                    {
                                        awsAppSyncClient.getStore().clearAll();
                                    }
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    startActivity(intent);
                                    activity.finish();
                                }
                            });
                            break;
                        // An unauthorized response also clears the session, since the stored token
                        // is not accepted by the server anyway.
                        case 401:
                            Utility.clearPrefernece(preferences);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (awsAppSyncClient != null)
                                    {
                                        awsAppSyncClient.getStore().clearAll();
                                    }
                                    Intent intent = new Intent(activity, LoginActivity.class);
                                    startActivity(intent);
                                    activity.finish();
                                }
                            });
                            break;
                        // A server error leaves preferences untouched, so the user can try to log
                        // out again.
                        case 500:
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
     *  Method to log the various events.
     * @param logMessage
     */
    private void AnalyticsLog(String logMessage)
    {
        try {
            // Starts FirebaseEventLogService with the text in the logMessage extra. Any failure to
            // start it is only logged, so the logout that called it carries on to clear
            // preferences.
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage",logMessage));
        } catch (Exception exception) {
            MyLog.showLogE("error", exception.getMessage());
        }
    }

}
