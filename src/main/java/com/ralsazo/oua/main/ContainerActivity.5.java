package com.ralsazo.oua.main;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ToggleButton;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.MemberCodesAdapter;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.influencerviews.InfluencerAppToolTipContainer;
import com.ralsazo.oua.retailerviews.RetailerOrderFragmentTab;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.ClpLiftingFragment;
import com.ralsazo.oua.views.MoreDashboardContainerFragment;
import com.ralsazo.oua.views.OrderContainerFragment;
import com.ralsazo.oua.views.OrderFragmentTab;
import com.ralsazo.oua.views.OrderListFragment;
import com.ralsazo.oua.views.ServicesFragment;
import com.ralsazo.oua.views.multiretailerdevelopments.OrderNewRequestFragmentV2;

public class ContainerActivity extends BaseActivity implements MemberCodesAdapter.MemberCodeListener {


    private static final String TAG;
    private AppSharedPreferences preferences;
    public TabLayout tabLayout;
    public ToggleButton toglTabOrders;
    public ViewPagerAdapters adapter;

    /**
     * Routes an in-app notification to a screen named by screenName, matched case-insensitively.
     * The value is put into a fresh Bundle and read back under keyName, so containsKey is always
     * true and the chain reads the same string each time. A null screenName makes the first
     * equalsIgnoreCase throw. A name that matches no branch does nothing. The checks run in order
     * and stop at the first match, so placing a new label before an existing one can shadow it
     * when two labels compare equal ignoring case.
     */
    private void inAppNotificationRedirections(String keyName, String screenName) {
        MyLog.showLogE(TAG, "inAppNotificationRedirections");
        MyLog.showLogE(TAG, "keyName=" + keyName);
        MyLog.showLogE(TAG, "screenName=" + screenName);
        Bundle bundle = new Bundle();
        bundle.putString(keyName, screenName);
        if (bundle.containsKey(keyName)) {
            if (bundle.getString(keyName).equalsIgnoreCase("HOME")) {
                // Tab 0 is home for every role.
                tabLayout.getTabAt(0).select();
            } else if (bundle.getString(keyName).equalsIgnoreCase("LOCATESTORES")) {
                locateStores();
            } else if (bundle.getString(keyName).equalsIgnoreCase("CLPLIFTING")) {
                // A null user role from preferences makes this comparison throw. The same holds
                // for every role check below.
                if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    // Influencers keep the CLP tab at index 2, while other roles keep it at 1.
                    tabLayout.getTabAt(2).select();
                } else {
                    tabLayout.getTabAt(1).select();
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("ORDERS")
                    || bundle.getString(keyName).equalsIgnoreCase("ORDER")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    // role_del, bpd and role_ret do the same thing here. Any other role, such as
                    // role_inf, does nothing.
                    toglTabOrders.performClick();
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    toglTabOrders.performClick();
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("ONGOINGSCREEN")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    // The static dashboardFlag is set before the click, so whatever reads it while
                    // the orders tab opens already sees "onGoing". The flag stays set after this
                    // method returns.
                    AppConstants.dashboardFlag = "onGoing";
                    MyLog.showLogE(TAG, "InaapOngoingNotificationStart");
                    // Tab 2 of the adapter is cast to OrderContainerFragment. If that position
                    // holds another type, the cast throws ClassCastException before any navigation
                    // happens.
                    final OrderContainerFragment finalOngoing = (OrderContainerFragment) adapter.getItem(2);
                    // The click comes before the delayed replace so the orders container is shown
                    // first. The list fragment is then swapped into frameOrderContainer about 500
                    // ms later, on the thread that created this Handler.
                    toglTabOrders.performClick();
                    // The bare Handler binds to the current thread's Looper, so this method has to
                    // run on a thread that has one, normally the main thread. Nothing cancels the
                    // post, so it can still run after the activity is gone.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // getParentFragmentManager throws IllegalStateException if the
                            // fragment is not attached when this runs, so the null check after it
                            // never sees a detached fragment.
                            FragmentManager fm = finalOngoing.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;
                            // "0" is the argument passed here for the ongoing list. The dispatched
                            // branch passes "dispatchedTab" and the draft branch passes
                            // "draftTab".
                            OrderListFragment registerCyafaFragment = OrderListFragment.getInstance("0");
                            // Every order route uses the same container id and the tag
                            // "FRAGMENT_ORDER_TABS", so each replace drops whatever order screen
                            // was there before. Code that looks fragments up by that tag finds
                            // only the newest one.
                            ft.replace(R.id.frameOrderContainer, registerCyafaFragment, "FRAGMENT_ORDER_TABS");
                            // commit throws if the activity has already saved its state by the
                            // time the 500 ms delay ends.
                            ft.commit();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    final OrderContainerFragment finalOngoing = (OrderContainerFragment) adapter.getItem(2);
                    toglTabOrders.performClick();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            FragmentManager fm = finalOngoing.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;
                            // The retailer branch shows RetailerOrderFragmentTab and not
                            // OrderListFragment. The argument "1.3" picks the ongoing view. Its
                            // siblings use "1" for request sent, "1.1" for dispatched and "1.2"
                            // for draft.
                            RetailerOrderFragmentTab registerCyafaFragment = RetailerOrderFragmentTab.getInstance("1.3");
                            ft.replace(R.id.frameOrderContainer, registerCyafaFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);
                }

            } else if (bundle.getString(keyName).equalsIgnoreCase("REQUESTSENT")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    final OrderContainerFragment finalOngoing = (OrderContainerFragment) adapter.getItem(2);
                    toglTabOrders.performClick();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FragmentManager fm = finalOngoing.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;
                            RetailerOrderFragmentTab registerCyafaFragment = RetailerOrderFragmentTab.getInstance("1");
                            ft.replace(R.id.frameOrderContainer, registerCyafaFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("DISPATCHEDSCREEN")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    AppConstants.dashboardFlag = "Dispatched";

                    MyLog.showLogE(TAG, "InaapDispatchedNotificationStart");
                    // Only this branch and a few others check adapter for null. The other branches
                    // call adapter.getItem directly.
                    if (adapter == null) return;
                    final OrderContainerFragment finalDispatched = (OrderContainerFragment) adapter.getItem(2);
                    ToggleButton mToggle = toglTabOrders;
                    if (mToggle != null) {
                        mToggle.performClick();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // finalDispatched is captured before the post. The null check inside
                            // run covers getItem returning null.
                            if (finalDispatched == null) return;
                            FragmentManager fm = finalDispatched.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;
                            OrderListFragment registerCyafaFragment = OrderListFragment.getInstance("dispatchedTab");
                            ft.replace(R.id.frameOrderContainer, registerCyafaFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    final OrderContainerFragment finalOngoing = (OrderContainerFragment) adapter.getItem(2);
                    toglTabOrders.performClick();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            FragmentManager fm = finalOngoing.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;
                            RetailerOrderFragmentTab registerCyafaFragment = RetailerOrderFragmentTab.getInstance("1.1");
                            ft.replace(R.id.frameOrderContainer, registerCyafaFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);
                }

            } else if (bundle.getString(keyName).equalsIgnoreCase("DRAFTSCREEN")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    // The flag is "DRAFT" here and "FAVOURITE" in the favourites branch. These
                    // strings must match what the readers of AppConstants.dashboardFlag compare
                    // against.
                    AppConstants.dashboardFlag = "DRAFT";
                    MyLog.showLogE(TAG, "InaapDRAFTNotificationStart");
                    final OrderContainerFragment finalDraft = (OrderContainerFragment) adapter.getItem(2);

                    toglTabOrders.performClick();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            FragmentManager fm = finalDraft.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;

                            OrderListFragment registerCyafaFragment = OrderListFragment.getInstance("draftTab");
                            ft.replace(R.id.frameOrderContainer, registerCyafaFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    final OrderContainerFragment finalOngoing = (OrderContainerFragment) adapter.getItem(2);
                    toglTabOrders.performClick();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            FragmentManager fm = finalOngoing.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;
                            RetailerOrderFragmentTab registerCyafaFragment = RetailerOrderFragmentTab.getInstance("1.2");
                            ft.replace(R.id.frameOrderContainer, registerCyafaFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);
                }

            } else if (bundle.getString(keyName).equalsIgnoreCase("FAVOURITESCREEN")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    AppConstants.dashboardFlag = "FAVOURITE";
                    // This log tag repeats the draft branch's text, so logs alone cannot tell
                    // favourites from draft.
                    MyLog.showLogE(TAG, "InaapDRAFTNotificationStart");
                    final OrderContainerFragment finalFavourite = (OrderContainerFragment) adapter.getItem(2);
                    toglTabOrders.performClick();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            FragmentManager fm = finalFavourite.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;
                            OrderListFragment registerCyafaFragment = OrderListFragment.getInstance("favouriteTab");
                            ft.replace(R.id.frameOrderContainer, registerCyafaFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    // Retailers only open the orders toggle here. They get no sub-screen.
                    toglTabOrders.performClick();
                }

            } else if (bundle.getString(keyName).equalsIgnoreCase("NEWREQUEST")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    MyLog.showLogE(TAG, "NEW REQUEST START");
                    final OrderContainerFragment finalOngoing = (OrderContainerFragment) adapter.getItem(2);
                    toglTabOrders.performClick();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            FragmentManager fm = finalOngoing.getParentFragmentManager();
                            if (fm == null) return;
                            FragmentTransaction ft = fm.beginTransaction();
                            if (ft == null) return;
                            // Opens the new-request screen directly with arguments (1, " ", 1).
                            // The middle argument is a single space, not an empty string.
                            OrderNewRequestFragmentV2 registerCyafaFragment = OrderNewRequestFragmentV2.getInstance(1, " ",1);
                            ft.replace(R.id.frameOrderContainer, registerCyafaFragment, "FRAGMENT_ORDER_TABS");
                            ft.commit();
                        }
                    }, 500);

                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    toglTabOrders.performClick();
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("NEWDRIVERREQUEST")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    // The driver request screen opens only when both stored flags are true; the
                    // false passed in is only a fallback for unset values. With either flag false,
                    // nothing happens for role_del or bpd.
                    if (preferences.getisScpi(false) && preferences.getisReverseParchi(false)) {
                        MyLog.showLogE(TAG, "NEW REQUEST START");
                        final OrderContainerFragment finalOngoing = (OrderContainerFragment) adapter.getItem(2);
                        toglTabOrders.performClick();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                FragmentManager fm = finalOngoing.getParentFragmentManager();
                                if (fm == null) return;
                                FragmentTransaction ft = fm.beginTransaction();
                                if (ft == null) return;
                                // "2.2" selects the driver-request tab inside OrderFragmentTab.
                                OrderFragmentTab driverTabFragment = OrderFragmentTab.getInstance("2.2");
                                ft.replace(R.id.frameOrderContainer, driverTabFragment, "FRAGMENT_ORDER_TABS");
                                ft.commit();
                            }
                        }, 500);
                    }
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    toglTabOrders.performClick();
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("SALES")
                    || bundle.getString(keyName).equalsIgnoreCase("SALES")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    // The toggle is clicked before tab 3 is selected, so the tab selection is the
                    // last thing to happen.
                    toglTabOrders.performClick();
                    tabLayout.getTabAt(3).select();
                } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    toglTabOrders.performClick();
                    tabLayout.getTabAt(3).select();

                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("VIEW_LIFTINGS")) {

                if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                        preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {

                    MyLog.showLogE(TAG, "inAppNotificationRedirections->VIEW_LIFTINGS ");
                    // The static field records the wanted sub-screen for the fragment to pick up,
                    // in case switchToTab comes before that fragment's views exist.
                    AppConstants.CLPLIFTING_SCREEN_WANT_TO_OPEN = "VIEW_LIFTINGS";


                    if (adapter == null) return;
                    ClpLiftingFragment fragmentRetailerCLPOrLiftingFragment =
                            (ClpLiftingFragment) adapter.getItem(1);
                    toglTabOrders.performClick();
                    tabLayout.getTabAt(1).select();
                    if (fragmentRetailerCLPOrLiftingFragment != null) {
                        // Index 1 inside the lifting fragment is the view-liftings tab.
                        fragmentRetailerCLPOrLiftingFragment.switchToTab(1);
                    }
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("FINANCE")) {
                // Position 4 is the "more" dashboard for every role that reaches here. No role
                // check is made, so any role can jump to finance.
                final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the delay, so the jump and the tab select happen once the
                        // posted task runs, not at once.
                        callNetworkRetailer.jumpToFragment("FINANCE");
                        tabLayout.getTabAt(4).select();
                    }
                }, 500);

            } else if (bundle.getString(keyName).equalsIgnoreCase("DRIVERONBOARD")) {
                // Same two-flag gate as the driver request route. No role check is made here.
                if (preferences.getisScpi(false) && preferences.getisReverseParchi(false)) {
                    final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callNetworkRetailer.jumpToFragment("DRIVERONBOARD");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);

                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_account_statement))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    MyLog.showLogE(TAG, "InApp_AccountStatement_Start");
                    final MoreDashboardContainerFragment callVastu = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callVastu.jumpToFragment(getResources().getString(R.string.label_account_statement));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_duplicate_invoice))) {
                final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        callNetworkRetailer.jumpToFragment(getResources().getString(R.string.label_duplicate_invoice));
                        tabLayout.getTabAt(4).select();
                    }
                }, 500);
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_invoice_summary))) {
                final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        callNetworkRetailer.jumpToFragment(getResources().getString(R.string.label_invoice_summary));
                        tabLayout.getTabAt(4).select();
                    }
                }, 500);
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_debit_notes))) {
                final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        callNetworkRetailer.jumpToFragment(getResources().getString(R.string.label_debit_notes));
                        tabLayout.getTabAt(4).select();
                    }
                }, 500);
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_credit_debit_notes))) {
                final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        callNetworkRetailer.jumpToFragment(getResources().getString(R.string.label_credit_debit_notes));
                        tabLayout.getTabAt(4).select();
                    }
                }, 500);
            } else if (bundle.getString(keyName).equalsIgnoreCase("MYNETWORK")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The incoming key "MYNETWORK" maps to the fragment key
                            // "MyNetworkRetailer". The influencer route "MYINFLUNCER" maps to
                            // "MyNetworkInfluencer".
                            callNetworkRetailer.jumpToFragment("MyNetworkRetailer");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);

                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("MYINFLUNCER")) {
                final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callNetworkRetailer.jumpToFragment("MyNetworkInfluencer");
                        tabLayout.getTabAt(4).select();
                    }
                }, 500);
            } else if (bundle.getString(keyName).equalsIgnoreCase("LEADS")) {
                // Leads from this plain key reach influencers only. Other roles use the localized
                // leads labels further down.
                if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final MoreDashboardContainerFragment callNetworkRetailer = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callNetworkRetailer.jumpToFragment("Leads");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                }

            } else if (bundle.getString(keyName).equalsIgnoreCase("SERVICES")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    tabLayout.getTabAt(3).select();
                } else {
                    ((MoreDashboardContainerFragment) adapter.getItem(4)).jumpToFragment("ServicesFragment");
                    tabLayout.getTabAt(4).select();
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_mcl))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_mcl));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    if (adapter == null) return;
                    // For influencers the target is stored statically before switching, so
                    // ServicesFragment can open it even if switchToTab reaches it before its views
                    // exist.
                    AppConstants.SCREEN_WANT_TO_OPEN_SERIVICES = getResources().getString(R.string.label_mcl);
                    // Influencers use adapter position 3 for ServicesFragment, the same index that
                    // role_del and the retailer roles use for the sales tab.
                    ServicesFragment servicesFragment = (ServicesFragment) adapter.getItem(3);
                    toglTabOrders.performClick();
                    tabLayout.getTabAt(3).select();
                    if (servicesFragment != null) {
                        servicesFragment.switchToTab(getResources().getString(R.string.label_mcl));
                    }
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_water_testing))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_water_testing));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    if (adapter == null) return;
                    AppConstants.SCREEN_WANT_TO_OPEN_SERIVICES = getResources().getString(R.string.label_water_testing);
                    ServicesFragment servicesFragment = (ServicesFragment) adapter.getItem(3);
                    toglTabOrders.performClick();
                    tabLayout.getTabAt(3).select();
                    if (servicesFragment != null) {
                        servicesFragment.switchToTab(getResources().getString(R.string.label_water_testing));
                    }

                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_site_demo))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_site_demo));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    if (adapter == null) return;
                    AppConstants.SCREEN_WANT_TO_OPEN_SERIVICES = getResources().getString(R.string.label_site_demo);
                    ServicesFragment servicesFragment = (ServicesFragment) adapter.getItem(3);
                    toglTabOrders.performClick();
                    tabLayout.getTabAt(3).select();
                    if (servicesFragment != null) {
                        servicesFragment.switchToTab(getResources().getString(R.string.label_site_demo));
                    }
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_ask_expert))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_ask_expert));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);

                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    if (adapter == null) return;
                    AppConstants.SCREEN_WANT_TO_OPEN_SERIVICES = getResources().getString(R.string.label_ask_expert);
                    ServicesFragment servicesFragment = (ServicesFragment) adapter.getItem(3);
                    toglTabOrders.performClick();
                    tabLayout.getTabAt(3).select();
                    if (servicesFragment != null) {
                        servicesFragment.switchToTab(getResources().getString(R.string.label_ask_expert));
                    }
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_vaastu))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    MyLog.showLogE(TAG, "InApp_Vastu_Start");
                    final MoreDashboardContainerFragment callVastu = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callVastu.jumpToFragment(getResources().getString(R.string.label_vaastu));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    if (adapter == null) return;
                    AppConstants.SCREEN_WANT_TO_OPEN_SERIVICES = getResources().getString(R.string.label_vaastu);
                    ServicesFragment servicesFragment = (ServicesFragment) adapter.getItem(3);
                    toglTabOrders.performClick();
                    tabLayout.getTabAt(3).select();
                    if (servicesFragment != null) {
                        servicesFragment.switchToTab(getResources().getString(R.string.label_vaastu));
                    }
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("TIPSANDTOOLS")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("TIPSANDTOOLS");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    // For influencers, tips and tools live in tab 1, and jumpToFragment takes a
                    // second, empty argument.
                    final InfluencerAppToolTipContainer callToolTips = (InfluencerAppToolTipContainer) adapter.getItem(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("TIPSANDTOOLS", "");
                            tabLayout.getTabAt(1).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("COSTCALCULATOR")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("COSTCALCULATOR");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final InfluencerAppToolTipContainer callToolTips = (InfluencerAppToolTipContainer) adapter.getItem(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("COSTCALCULATOR", "");
                            tabLayout.getTabAt(1).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("TIPS")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("TIPS");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final InfluencerAppToolTipContainer callToolTips = (InfluencerAppToolTipContainer) adapter.getItem(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MyLog.showLogE(TAG, "InAppRedirection_Influncer Tips");
                            callToolTips.jumpToFragment("TIPS", "");
                            tabLayout.getTabAt(1).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("ARTICLES")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("ARTICLES");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final InfluencerAppToolTipContainer callToolTips = (InfluencerAppToolTipContainer) adapter.getItem(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("ARTICLES", "");
                            tabLayout.getTabAt(1).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("Videos")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final InfluencerAppToolTipContainer callToolTips = (InfluencerAppToolTipContainer) adapter.getItem(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("Videos", "");
                            tabLayout.getTabAt(1).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("ANNOUNCMENT")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callAnnouncements = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This is the only route with a 1000 ms delay instead of 500. The jump
                            // target is "Announcements", not the incoming key.
                            callAnnouncements.jumpToFragment("Announcements");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 1000);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase("CONTACT_DETAILS")) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("CONTACT_DETAILS");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    // The influencer contact route casts position 4 to
                    // InfluencerAppToolTipContainer, while other influencer routes cast position 4
                    // to MoreDashboardContainerFragment. Only one of these casts can hold for a
                    // given adapter layout.
                    final InfluencerAppToolTipContainer callToolTips = (InfluencerAppToolTipContainer) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment("CONTACT_DETAILS", "");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_enquiry))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    // finalMoreFrg is fetched but never read. Only callToolTips is used in run.
                    final MoreDashboardContainerFragment finalMoreFrg = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_enquiry));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Influencers get the fixed key "ENQUIRY", while the other roles get
                            // the localized label.
                            callToolTips.jumpToFragment("ENQUIRY");
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_feedback_and_compliments))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    final MoreDashboardContainerFragment finalMoreFrg = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_feedback_and_compliments));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_feedback_and_compliments));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_request_status))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    final MoreDashboardContainerFragment finalMoreFrg = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_request_status));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_request_status));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_tabs_leads_ultratech))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_tabs_leads_ultratech));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);

                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final InfluencerAppToolTipContainer callToolTips = (InfluencerAppToolTipContainer) adapter.getItem(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_tabs_leads_ultratech), "");
                            tabLayout.getTabAt(1).select();
                        }
                    }, 500);
                }
            } else if (bundle.getString(keyName).equalsIgnoreCase(getResources().getString(R.string.label_tabs_leads_ihb))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret")
                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                    final MoreDashboardContainerFragment callToolTips = (MoreDashboardContainerFragment) adapter.getItem(4);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_tabs_leads_ihb));
                            tabLayout.getTabAt(4).select();
                        }
                    }, 500);

                } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                    final InfluencerAppToolTipContainer callToolTips = (InfluencerAppToolTipContainer) adapter.getItem(1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callToolTips.jumpToFragment(getResources().getString(R.string.label_tabs_leads_ihb), "");
                            tabLayout.getTabAt(1).select();
                        }
                    }, 500);
                }
            }
        }
    }

}
