/*
 * Hosts a per-role "more" dashboard inside a container frame and swaps what that frame shows on
 * request. onCreateView inflates the layout and calls prepareControls, which loads the marketing
 * dashboard once per load cycle as tracked by currentTab. setUserVisibleHint resets that flag, so
 * the dashboard is loaded again whenever the page becomes visible again. jumpToFragment maps a
 * screen name to one of three dashboard fragment classes according to the role stored in
 * preferences, and passes the name on as the new fragment's argument. preferences is only created
 * in prepareControls, so role-dependent jumps rely on the view having been created first.
 */
package com.ralsazo.oua.marketinguser;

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
import com.ralsazo.oua.retailerviews.RetailerMoreDashboardFragment;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

public class MoreDashboardMarketingUserContainerFragment extends Fragment {
    /**
     * Log tag used by the MyLog calls in jumpToFragment; it is built from the canonical class
     * name, so it follows a rename of the class.
     */
    private static final String TAGG = MoreDashboardMarketingUserContainerFragment.class.getCanonicalName();
    /**
     * Root view inflated in onCreateView and returned to the framework; it is reassigned each time
     * the view is recreated.
     */
    private View view;
    // 1 means the dashboard still has to be loaded into the container, 0 means it already was
    private int currentTab = 1;
    /**
     * Created anew on every prepareControls call from the host activity. jumpToFragment reads the
     * user role from it, so until prepareControls has run it is null, and the role-dependent
     * branches of jumpToFragment throw a NullPointerException that its handler catches.
     */
    private AppSharedPreferences preferences;
    /**
     * Set in onAttach only when the host is a MarketingUserContainerActivity; otherwise it stays
     * null and that null is what prepareControls passes to AppSharedPreferences.
     */
    private MarketingUserContainerActivity activity;

    /**
     * The framework recreates fragments through this public no-argument constructor, so state has
     * to travel in the arguments bundle set by getInstance rather than in constructor parameters.
     */
    public MoreDashboardMarketingUserContainerFragment() {
    }

    /**
     * Captures the host activity as its concrete type so it can serve as the Context for
     * AppSharedPreferences. The instanceof test guards the cast, which is applied to
     * getActivity(); for an activity-hosted fragment that is the same object as context.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) this.getActivity();
        }
    }

    /**
     * Runs when an adapter marks this page as current or not current. Both operands of the single
     * & are always evaluated. The reload happens only when the page is becoming visible and the
     * fragment is already added with a shown view, so a call before onCreateView does nothing and
     * the initial load is left to onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser & this.isVisible()) {
            // A value of 0 means an earlier load already ran. Flipping it back to 1 lets
            // prepareControls pass its guard and replace the container again, after which
            // prepareControls sets it to 0. Trace: first view creation goes 1 to 0 with a load;
            // the page is hidden; when it is shown again the flag goes 0 to 1 to 0 with a second
            // load.
            if (currentTab == 0) {
                currentTab = 1;
                prepareControls(getArguments());
            }
        }
    }

    /**
     * Factory that stores availableData under the key "availableData" in the arguments bundle,
     * which the framework keeps across recreation. The declared return type is Fragment, so a
     * caller that needs jumpToFragment must cast the result.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new MoreDashboardMarketingUserContainerFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        view = inflater.inflate(R.layout.fragment_more_dashboard_container, container, false);
        // The initial dashboard load happens here rather than in setUserVisibleHint, because
        // isVisible() is still false before the view exists.
        prepareControls(getArguments());
        return view;
    }

    /**
     * Loads the default dashboard into frameDashboardContainer when currentTab is 1 and marks it
     * loaded. It rebuilds preferences on every call before the guard, so even a skipped load
     * refreshes the role source that jumpToFragment reads.
     */
    public void prepareControls(Bundle bundle) {

        preferences = new AppSharedPreferences(activity);
        if (currentTab == 1) {
            // The flag is cleared before the transaction is built, so an early return below, or a
            // role other than marketing, still counts as loaded until setUserVisibleHint flips the
            // flag back.
            currentTab = 0;
            // Uses the parent fragment manager, the same one jumpToFragment uses, so both replace
            // into the same container under the same tag.
            FragmentManager fm = getParentFragmentManager();

            if (fm == null) {
                return;
            }

            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            if (fragmentTransaction == null) {
                return;
            }

            // Only the marketing role gets a default screen, with an empty availableData. For any
            // other role the transaction below commits with no operations and the container keeps
            // its current content. The comparison ignores case, so "ROLE_MARKETING" also matches.
            if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(""), "FRAGMENT_MORE_DASHBOARD");
            }

            // commit() schedules the replace to run later on the main thread rather than applying
            // it before this method returns.
            fragmentTransaction.commit();

        }
    }

    /**
     * Replaces the dashboard container with the screen named by fragmentName and picks the
     * fragment class from the stored user role. Names are matched case-insensitively against fixed
     * keys or against localized string resources, and outside the ServicesFragment branch the
     * matched key, not the caller's spelling, is passed to getInstance. Example: "tips" with role
     * "ROLE_RET" matches the TIPS branch, fails the marketing test, passes the retailer test and
     * shows RetailerMoreDashboardFragment.getInstance("TIPS"). A name that matches no branch
     * leaves the begun transaction uncommitted, so nothing changes.
     */
    public void jumpToFragment(String fragmentName) {
        try {
            FragmentManager fm = getParentFragmentManager();

            if (fm != null) {

                FragmentTransaction fragmentTransaction = fm.beginTransaction();

                if (fragmentTransaction == null) {
                    return;
                }

                // In branches like this one the role test guards only the replace. An unmatched
                // role still reaches commit() with an empty transaction, which changes nothing on
                // screen.
                if (fragmentName.equalsIgnoreCase("MyNetworkRetailer")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance("MyNetworkRetailer"), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("MyNetworkRetailer"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase("MyNetworkInfluencer")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance("MyNetworkInfluencer"), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("MyNetworkInfluencer"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();

                }  else if (fragmentName.equalsIgnoreCase("MyNetworkAddNewInfluencer")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance("MyNetworkAddNewInfluencer"), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("MyNetworkAddNewInfluencer"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();

                }
                else if (fragmentName.equalsIgnoreCase("AddIhbValueEntry")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance("AddIhbValueEntry"), "FRAGMENT_MORE_DASHBOARD");
                        fragmentTransaction.commit();
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, InfluencerMoreDashboardFragment.getInstance("AddIhbValueEntry"), "FRAGMENT_MORE_DASHBOARD");
                        fragmentTransaction.commit();
                    }

                }
                else if (fragmentName.equalsIgnoreCase("AddIhbValueEntrySalesDetail")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance("AddIhbValueEntrySalesDetail"), "FRAGMENT_MORE_DASHBOARD");
                        fragmentTransaction.commit();
                    }
                }else if (fragmentName.contains("ServicesFragment")) {

                    // This test is a case-sensitive substring match, unlike the equalsIgnoreCase
                    // tests around it, and it passes the whole fragmentName through. So any name
                    // containing ServicesFragment, e.g. "XServicesFragment", opens the marketing
                    // dashboard with that exact string regardless of role. Because it is checked
                    // before the branches below, a later key containing that substring would never
                    // be reached.
                    fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(fragmentName), "FRAGMENT_MORE_DASHBOARD");
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase("DiscountDetailFragment")) {

                    // This branch and the FINANCE, DRIVERONBOARD, invoice summary, debit notes,
                    // credit/debit notes and new-influencer branches have no role test. They give
                    // every role the marketing dashboard and never read preferences, so they work
                    // even before prepareControls has run.
                    fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance("DiscountDetailFragment"), "FRAGMENT_MORE_DASHBOARD");
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase("ChangeLanguageFragment")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, InfluencerMoreDashboardFragment.getInstance("ChangeLanguageFragment"), "FRAGMENT_MORE_DASHBOARD");
                        fragmentTransaction.commit();
                    }
                } else if (fragmentName.equalsIgnoreCase("Announcements")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance("Announcements"), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("Announcements"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase("TIPSANDTOOLS")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance("TIPSANDTOOLS"), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("TIPSANDTOOLS"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase("COSTCALCULATOR")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance("COSTCALCULATOR"), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("COSTCALCULATOR"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase("ARTICLES")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance("ARTICLES"), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("ARTICLES"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase("TIPS")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance("TIPS"), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("TIPS"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase("LEADS")) {
                    // LEADS is the one branch with a plain else. Influencers get
                    // InfluencerMoreDashboardFragment under its own tag
                    // FRAGMENT_INFLUENCER_MORE_LEADS, and every other role, including an unknown
                    // one, gets the marketing dashboard under the shared tag. Code that looks this
                    // screen up by tag must use the tag that matches the role.
                    if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, InfluencerMoreDashboardFragment.getInstance("LEADS"), "FRAGMENT_INFLUENCER_MORE_LEADS");
                    } else {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance("LEADS"), "FRAGMENT_MORE_DASHBOARD");

                    }

                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase("FINANCE")) {
                    fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance("FINANCE"), "FRAGMENT_MORE_DASHBOARD");
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase("DRIVERONBOARD")) {

                    fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance("DRIVERONBOARD"), "FRAGMENT_MORE_DASHBOARD");
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase(getResources().getString(R.string.label_account_statement))) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        MyLog.showLogE(TAGG, "JumpToFragment_AccountSatement_Start");
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(getResources().getString(R.string.label_account_statement)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase(getResources().getString(R.string.label_duplicate_invoice))) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        MyLog.showLogE(TAGG, "JumpToFragment_Duplicate_Start");
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(getResources().getString(R.string.label_duplicate_invoice)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase(getResources().getString(R.string.label_invoice_summary))) {

                    fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(getResources().getString(R.string.label_invoice_summary)), "FRAGMENT_MORE_DASHBOARD");
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase(getResources().getString(R.string.label_debit_notes))) {

                    fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(getResources().getString(R.string.label_debit_notes)), "FRAGMENT_MORE_DASHBOARD");
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase(getResources().getString(R.string.label_credit_debit_notes))) {

                    fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(getResources().getString(R.string.label_credit_debit_notes)), "FRAGMENT_MORE_DASHBOARD");
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase("CONTACT_DETAILS")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance("CONTACT_DETAILS"), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("CONTACT_DETAILS"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase(getResources().getString(R.string.label_enquiry))) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(getResources().getString(R.string.label_enquiry)), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_enquiry)), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, InfluencerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_enquiry)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase(getResources().getString(R.string.label_feedback_and_compliments))) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(getResources().getString(R.string.label_feedback_and_compliments)), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_feedback_and_compliments)), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, InfluencerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_feedback_and_compliments)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();

                } else if (fragmentName.equalsIgnoreCase(getResources().getString(R.string.label_request_status))) {

                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(getResources().getString(R.string.label_request_status)), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_request_status)), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, InfluencerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_request_status)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();

                }
                else if (fragmentName.equalsIgnoreCase("MOBILE_ONCRETE_LAB")) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance("MOBILE_ONCRETE_LAB"), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance("MOBILE_ONCRETE_LAB"), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase(getResources().getString(R.string.label_water_testing))) {

                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(getResources().getString(R.string.label_water_testing)), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_water_testing)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase(getResources().getString(R.string.label_vaastu))) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        MyLog.showLogE(TAGG, "JumpToFragment_Vastu_Start");
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(getResources().getString(R.string.label_vaastu)), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_vaastu)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase(getResources().getString(R.string.label_site_demo))) {

                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(getResources().getString(R.string.label_site_demo)), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_site_demo)), "FRAGMENT_MORE_DASHBOARD");
                    }

                    fragmentTransaction.commit();

                } else if (fragmentName.equalsIgnoreCase(getResources().getString(R.string.label_ask_expert))) {

                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(getResources().getString(R.string.label_ask_expert)), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_ask_expert)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase(getResources().getString(R.string.label_tabs_leads_ultratech))) {

                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(getResources().getString(R.string.label_tabs_leads_ultratech)), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_tabs_leads_ultratech)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                } else if (fragmentName.equalsIgnoreCase(getResources().getString(R.string.label_tabs_leads_ihb))) {

                    if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(getResources().getString(R.string.label_tabs_leads_ihb)), "FRAGMENT_MORE_DASHBOARD");
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        fragmentTransaction.replace(R.id.frameDashboardContainer, RetailerMoreDashboardFragment.getInstance(getResources().getString(R.string.label_tabs_leads_ihb)), "FRAGMENT_MORE_DASHBOARD");
                    }
                    fragmentTransaction.commit();
                }  else if (fragmentName.equalsIgnoreCase(getResources().getString(R.string.label_tabs_mynetwork_viewnew_influncer))) {
                    fragmentTransaction.replace(R.id.frameDashboardContainer, MarketingUserMoreDashboardFragment.getInstance(getResources().getString(R.string.label_tabs_mynetwork_viewnew_influncer)), "FRAGMENT_MORE_DASHBOARD");
                    fragmentTransaction.commit();
                }




            }
        } catch (NullPointerException e) {
            // Only NullPointerException is caught, for instance from a null fragmentName, from
            // preferences still being null before prepareControls ran, or from a null returned by
            // getUserRole. It is logged through MyLog and the jump is skipped. Other exceptions,
            // such as IllegalStateException from a detached fragment, reach the caller.
            MyLog.showLogE("error", e.getMessage());
        }
    }

}
