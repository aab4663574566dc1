/*
 * Hosts a frame that holds a role-specific dashboard fragment, and swaps it for a dashboard opened
 * at a named screen on request. onCreateView inflates the layout and calls prepareControls, which
 * reads the user role from AppSharedPreferences. It then places a MoreDashboardFragment,
 * RetailerMoreDashboardFragment or InfluencerMoreDashboardFragment into frameDashboardContainer.
 * The currentTab flag limits that placement to one per pass, and setUserVisibleHint re-arms it so
 * a new dashboard is placed when the fragment is shown again. jumpToFragment matches a key against
 * literals and localized labels, picks the dashboard class by role, and reads the preferences
 * field that prepareControls sets, so prepareControls must have run first.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralsazo.oua.R;
import com.ralsazo.oua.influencerviews.InfluencerMoreDashboardFragment;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.retailerviews.RetailerMoreDashboardFragment;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

public class MoreDashboardContainerFragment extends Fragment {
    /**
     * Host activity, set in onAttach only when the context is a ContainerActivity. Otherwise it
     * stays null, and prepareControls passes that null to AppSharedPreferences.
     */
    private ContainerActivity activity;
    /**
     * Inflated layout kept by onCreateView and returned as this fragment's view.
     */
    private View view;
    /**
     * Rebuilt on every prepareControls call. jumpToFragment reads the role from it, so a jump
     * before prepareControls has run meets a null here, and the NullPointerException is caught and
     * logged in jumpToFragment.
     */
    private AppSharedPreferences preferences;
    /**
     * Log tag for the MyLog messages in jumpToFragment, equal to the fully qualified class name.
     */
    private static final String TAGG = MoreDashboardContainerFragment.class.getName();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Tests the context passed in but stores getActivity(), which is the same host activity
        // for an attached fragment. The cast relies on that.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        }
    }

    // 1 = the role-specific dashboard still has to be placed in the container
    private int currentTab = 1;

    /**
     * Re-arms placement when the fragment is reported visible. currentTab 0 means a dashboard was
     * already placed, so the flag goes back to 1 and prepareControls replaces the frame's content
     * with a new role dashboard. That also drops any screen opened through jumpToFragment.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view exists and is attached, so a hint that arrives
        // before onCreateView does nothing. Example: on first display onCreateView leaves
        // currentTab at 0; a later visible hint finds 0, sets 1, and prepareControls places a
        // dashboard and sets 0 again.
        if (isVisibleToUser & isVisible() && currentTab == 0) {
            currentTab = 1;
            // Passes the same bundle that getInstance stored.
            prepareControls(getArguments());
        }
    }

    /**
     * Stores availableData in the arguments under the key availableData. The dashboards placed by
     * prepareControls are built with an empty key, not with this value.
     */
    public static Fragment getInstance(String availableData) {
        MoreDashboardContainerFragment fragment = new MoreDashboardContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        view = inflater.inflate(R.layout.fragment_more_dashboard_container, container, false);
        // Placement happens here only when currentTab is still 1. If the view is recreated after
        // an earlier placement, currentTab is 0 and this call places nothing.
        prepareControls(getArguments());
        return view;
    }

    public void prepareControls(Bundle arguments) {
        // Set even on calls where currentTab is 0 and nothing is placed, so jumpToFragment has a
        // preferences object after any call.
        preferences = new AppSharedPreferences(activity);
        if (currentTab == 1) {
            // The flag is cleared before the transaction, so repeat calls place nothing until
            // setUserVisibleHint sets it back to 1.
            currentTab = 0;
            // The manager that holds this fragment is used, not getChildFragmentManager, so the
            // dashboard is added to that same manager as a sibling of this fragment.
            FragmentManager fragmentManager = getParentFragmentManager();
            if (fragmentManager == null) return;
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (fragmentTransaction == null) return;

            // Roles are compared ignoring case, so a stored ROLE_DEL also matches. The role_del
            // literal and the role_bpd string resource both select MoreDashboardFragment, and the
            // resource is read at call time.
            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                // Each dashboard gets an empty key here, unlike jumpToFragment, which passes the
                // destination key through getInstance.
                fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(""), "FRAGMENT_MORE_DASHBOARD");
            } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(""), "FRAGMENT_MORE_DASHBOARD");
            } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                fragmentTransaction.replace(R.id.frameDashboardContainer, InfluencerMoreDashboardFragment.getInstance(""), "FRAGMENT_MORE_DASHBOARD");
            }
            // For a role that matches none of the three branches, the transaction is empty and the
            // frame keeps its content. commit is asynchronous, and it throws IllegalStateException
            // if the host has already saved its state.
            fragmentTransaction.commit();
        }
    }

    /**
     * Replaces the frame's content with a dashboard built for value. The first matching branch
     * wins, and a value that matches no branch commits nothing. Every key except the
     * ServicesFragment test is compared with equalsIgnoreCase, so TIPS and tips route the same
     * way.
     */
    public void jumpToFragment(String value) {
        try {
            // Only NullPointerException is caught below. IllegalStateException from
            // getParentFragmentManager or getResources on a detached fragment, or from commit
            // after state is saved, still reaches the caller.
            FragmentManager fragmentManager = getParentFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                if (fragmentTransaction == null) {
                    return;
                }
                // Network keys send the delivery and bpd roles to MoreDashboardFragment and
                // retailers to RetailerMoreDashboardFragment. Influencers match neither branch, so
                // the commit sends an empty transaction.
                if (value.equalsIgnoreCase("MyNetworkRetailer")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance("MyNetworkRetailer"), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("MyNetworkRetailer"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase("MyNetworkInfluencer")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance("MyNetworkInfluencer"), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("MyNetworkInfluencer"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase("MyNetworkAddNewInfluencer")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance("MyNetworkAddNewInfluencer"), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("MyNetworkAddNewInfluencer"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase("AddIhbValueEntry")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance("AddIhbValueEntry"), "FRAGMENT_MORE_DASHBOARD");
                        fragmentTransaction.commit();

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, InfluencerMoreDashboardFragment.getInstance("AddIhbValueEntry"), "FRAGMENT_MORE_DASHBOARD");
                        fragmentTransaction.commit();
                    }
                } else if (value.equalsIgnoreCase("AddIhbValueEntrySalesDetail")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance("AddIhbValueEntrySalesDetail"), "FRAGMENT_MORE_DASHBOARD");
                        fragmentTransaction.commit();

                    }
                } else if (value.contains("ServicesFragment")) {
                    fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(value), "FRAGMENT_MORE_DASHBOARD");
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase("DiscountDetailFragment")) {
                    fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance("DiscountDetailFragment"), "FRAGMENT_MORE_DASHBOARD");
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase("ChangeLanguageFragment")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, InfluencerMoreDashboardFragment.getInstance("ChangeLanguageFragment"), "FRAGMENT_MORE_DASHBOARD");
                        fragmentTransaction.commit();
                    }
                } else if (value.equalsIgnoreCase("Announcements")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance("Announcements"), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("Announcements"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase("TIPSANDTOOLS")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance("TIPSANDTOOLS"), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("TIPSANDTOOLS"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase("COSTCALCULATOR")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance("COSTCALCULATOR"), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("COSTCALCULATOR"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase("ARTICLES")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance("ARTICLES"), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("ARTICLES"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase("TIPS")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance("TIPS"), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("TIPS"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase("LEADS")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, InfluencerMoreDashboardFragment.getInstance("LEADS"), "FRAGMENT_INFLUENCER_MORE_LEADS");
                    } else {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance("LEADS"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase("FINANCE")) {
                    fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance("FINANCE"), "FRAGMENT_MORE_DASHBOARD");
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase("DRIVERONBOARD")) {
                    fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance("DRIVERONBOARD"), "FRAGMENT_MORE_DASHBOARD");
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase(getResources().getString(R.string.label_account_statement))) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        // Logs at error level through MyLog with the class-name tag when the
                        // account statement jump starts.
                        MyLog.showLogE(TAGG, "JumpToFragment_AccountSatement_Start");
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(getResources().getString(R.string.label_account_statement)), "FRAGMENT_MORE_DASHBOARD");
                    }

                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase(getResources().getString(R.string.label_duplicate_invoice))) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        MyLog.showLogE(TAGG, "JumpToFragment_Duplicate_Start");
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(getResources().getString(R.string.label_duplicate_invoice)), "FRAGMENT_MORE_DASHBOARD");

                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase(getResources().getString(R.string.label_invoice_summary))) {
                    fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(getResources().getString(R.string.label_invoice_summary)), "FRAGMENT_MORE_DASHBOARD");
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase(getResources().getString(R.string.label_debit_notes))) {
                    fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(getResources().getString(R.string.label_debit_notes)), "FRAGMENT_MORE_DASHBOARD");
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase(getResources().getString(R.string.label_credit_debit_notes))) {
                    fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(getResources().getString(R.string.label_credit_debit_notes)), "FRAGMENT_MORE_DASHBOARD");
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase("CONTACT_DETAILS")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance("CONTACT_DETAILS"), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("CONTACT_DETAILS"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase(getResources().getString(R.string.label_enquiry))) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(getResources().getString(R.string.label_enquiry)), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_enquiry)), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, InfluencerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_enquiry)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase(getResources().getString(R.string.label_feedback_and_compliments))) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(getResources().getString(R.string.label_feedback_and_compliments)), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_feedback_and_compliments)), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, InfluencerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_feedback_and_compliments)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase(getResources().getString(R.string.label_request_status))) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(getResources().getString(R.string.label_request_status)), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {

                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_request_status)), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, InfluencerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_request_status)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase("MOBILE_ONCRETE_LAB")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance("MOBILE_ONCRETE_LAB"), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("MOBILE_ONCRETE_LAB"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase(getResources().getString(R.string.label_water_testing))) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(getResources().getString(R.string.label_water_testing)), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_water_testing)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase(getResources().getString(R.string.label_vaastu))) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        // Logs at error level when the vaastu jump starts, for the delivery and
                        // bpd roles only.
                        MyLog.showLogE(TAGG, "JumpToFragment_Vastu_Start");
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(getResources().getString(R.string.label_vaastu)), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_vaastu)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase(getResources().getString(R.string.label_site_demo))) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(getResources().getString(R.string.label_site_demo)), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_site_demo)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase(getResources().getString(R.string.label_ask_expert))) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(getResources().getString(R.string.label_ask_expert)), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_ask_expert)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase(getResources().getString(R.string.label_tabs_leads_ultratech))) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(getResources().getString(R.string.label_tabs_leads_ultratech)), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_tabs_leads_ultratech)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase(getResources().getString(R.string.label_tabs_leads_ihb))) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(getResources().getString(R.string.label_tabs_leads_ihb)), "FRAGMENT_MORE_DASHBOARD");

                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_tabs_leads_ihb)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (value.equalsIgnoreCase(getResources().getString(R.string.label_tabs_mynetwork_viewnew_influncer))) {
                    fragmentTransaction.replace(R.id.frameDashboardContainer, MoreDashboardFragment.getInstance(getResources().getString(R.string.label_tabs_mynetwork_viewnew_influncer)), "FRAGMENT_MORE_DASHBOARD");
                    fragmentTransaction.commit();
                }
            }
        } catch (NullPointerException ne) {
            // Reached when value is null, when preferences was never set because prepareControls
            // had not run, or when getUserRole returns null. The exception message is logged under
            // the tag error, and the method returns without changing the screen.
            MyLog.showLogE("error", ne.getMessage());
        }
    }
}
