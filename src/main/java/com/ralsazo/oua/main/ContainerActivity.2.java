package com.ralsazo.oua.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.MemberCodesAdapter;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.influencerviews.InfluencerAppToolTipContainer;
import com.ralsazo.oua.influencerviews.InfluencerHomeContainerFragment;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.ContainerViewPager;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.AddNewInfluencerFragment;
import com.ralsazo.oua.views.ClpLiftingFragment;
import com.ralsazo.oua.views.HomeBaseFragment;
import com.ralsazo.oua.views.MoreDashboardContainerFragment;
import com.ralsazo.oua.views.OrderContainerFragment;
import com.ralsazo.oua.views.RecentLiftingFragment;
import com.ralsazo.oua.views.RetailerEnterSaleFragment;
import com.ralsazo.oua.views.RetailerHomeBaseFragment;
import com.ralsazo.oua.views.SalesFragment;
import com.ralsazo.oua.views.ServicesFragment;
import com.ralsazo.oua.views.ViewLiftingFragment;

/**
 * Hosts the bottom-tab screens and routes results from launched activities back to the fragment
 * recorded through passDocs.
 */
public class ContainerActivity extends BaseActivity

        implements MemberCodesAdapter.MemberCodeListener {


    private ContainerViewPager pagerContainer;
    public TabLayout tabLayout;
    public ViewPagerAdapters adapter;
    public Toolbar toolbar;
    private TextView tvToolbarTitle;

    public ToggleButton toglTabOrders;
    private ImageView imgNotificationAlert;
    /**
     * One icon per tab, in the order manageTabs adds fragments: home, lifting or tips, orders,
     * sales or services, more. Reordering here without reordering manageTabs puts icons on the
     * wrong tabs.
     */
    private int[] icons = {

            R.drawable.bottom_tab_item_home,
            R.drawable.bottom_tab_item_clip_lifting,
            R.drawable.bottom_tab_item_home,
            R.drawable.bottom_tab_item_sales,
            R.drawable.bottom_tab_item_more
    };

    private AppSharedPreferences preferences;
    private View imgMoveBack;
    private boolean forceUpdate = false;
    private boolean isUserCancelUpdateForForeceUpdateFalse = false;
    private static final String TAG = ContainerActivity.class.getSimpleName();

    /**
     * Besides setting the title, this re-binds the toolbar, makes it the support action bar and
     * always hides the member-code dropdown, so the dropdown must be shown again after any call.
     */
    public void setToolbarTitle(String title) {
        MyLog.showLogE(TAG, "setToolbarTitle=" + title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        imgMoveBack = toolbar.findViewById(R.id.imgMoveBack);

        tvToolbarTitle = toolbar.findViewById(R.id.toolbarTitle);

        // "FRAGMENT_GALLERY" and "FRAGMENT_GALLERY_DETAIL" are keys, not display text; every other
        // value is shown as given.
        if (title.equalsIgnoreCase("FRAGMENT_GALLERY")) {
            // An empty AppConstants.CUSTOME_TITLE falls back to the standard gallery label.
            if (!AppConstants.CUSTOME_TITLE.equalsIgnoreCase("")) {
                tvToolbarTitle.setText(AppConstants.CUSTOME_TITLE);
            } else {
                tvToolbarTitle.setText(getResources().getString(R.string.label_gallery_caps));
            }
        } else if (title.equalsIgnoreCase("FRAGMENT_GALLERY_DETAIL")) {
            tvToolbarTitle.setText(getResources().getString(R.string.label_gallery_caps));
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.lable_clp_lifting))) {
            tvToolbarTitle.setText(title);
            // Only the CLP lifting title hides the back arrow; other titles leave its visibility
            // as it was.
            imgMoveBack.setVisibility(View.GONE);

        } else {
            tvToolbarTitle.setText(title);
        }

        imgNotificationAlert = toolbar.findViewById(R.id.imgNotificationAlert);
        imgNotificationAlert.setImageDrawable(getDrawable(R.drawable.icon_notification_alert));

        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        Log.e("devlog","set toolbar title");
        showDropdownMemberCodeHeader(false);
    }

    /**
     * Does nothing until setToolbarTitle has assigned the toolbar.
     */
    void setTitleOnly(String title) {
        if (toolbar == null) return;
        tvToolbarTitle = (TextView) toolbar.findViewById(R.id.toolbarTitle);
        tvToolbarTitle.setText(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds the tabs from the user role. Fragments are added in a fixed order, and the listener
     * below relies on it: position 1 is lifting or tips, 2 orders, request or my lifting, and 4
     * the more dashboard. A role that matches none of the branches gets fewer tabs, which shifts
     * those positions.
     */
    private void manageTabs() {
        try {
            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                // role_bpd is read from a string resource, while the other roles are matched as
                // literals.
                adapter.addFragment(HomeBaseFragment.getInstance(""), getResources().getString(R.string.title_home));
            } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                adapter.addFragment(RetailerHomeBaseFragment.newInstance(""), getResources().getString(R.string.title_home));
            } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                adapter.addFragment(InfluencerHomeContainerFragment.newInstance(""), getResources().getString(R.string.title_home));
            }

            if (preferences.getUserRole().equalsIgnoreCase("role_del") ||preferences.getUserRole().equalsIgnoreCase("role_ret") ||
                    preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                adapter.addFragment(ClpLiftingFragment.getInstance(""), getResources().getString(R.string.lable_clp_lifting));
            }  else {
                // Every role except dealer, retailer and bpd gets the tips tab in position 1.
                adapter.addFragment(InfluencerAppToolTipContainer.newInstance(""), getResources().getString(R.string.lable_tips_tools));

            }

            // The toggle caption mirrors the title of the fragment added at position 2, because
            // clicking the toggle selects that tab.
            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                toglTabOrders.setText(getResources().getString(R.string.lable_orders));
                toglTabOrders.setTextOn(getResources().getString(R.string.lable_orders));
                toglTabOrders.setTextOff(getResources().getString(R.string.lable_orders));
                adapter.addFragment(OrderContainerFragment.getInstance("dealer"), getResources().getString(R.string.lable_orders));
            } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                toglTabOrders.setText(getResources().getString(R.string.lable_request));
                toglTabOrders.setTextOn(getResources().getString(R.string.lable_request));
                toglTabOrders.setTextOff(getResources().getString(R.string.lable_request));
                adapter.addFragment(OrderContainerFragment.getInstance("retailer"), getResources().getString(R.string.lable_request));
            } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                toglTabOrders.setText(getResources().getString(R.string.lable_my_lifting));
                toglTabOrders.setTextOn(getResources().getString(R.string.lable_my_lifting));
                toglTabOrders.setTextOff(getResources().getString(R.string.lable_my_lifting));
                adapter.addFragment(ViewLiftingFragment.getInstance(""), getResources().getString(R.string.lable_my_lifting));
            }

            if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret") ||
                    preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                adapter.addFragment(SalesFragment.getInstance(""), getResources().getString(R.string.label_sales));
            } else  if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                adapter.addFragment(ServicesFragment.getInstance(""), getResources().getString(R.string.label_services));
            }


            // The more dashboard is always the last tab.
            adapter.addFragment(MoreDashboardContainerFragment.getInstance(""), getResources().getString(R.string.label_landing_tab_more));

            pagerContainer.setAdapter(adapter);

            // The listener is registered before setupWithViewPager, so it also receives the first
            // selection made by select() below.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (tab != null) {
                        MyLog.showLogE(TAG, "onTabSelected=" + tab.getPosition());
                    }

                    // Dealer, bpd and retailer all end up showing the dropdown; only other roles
                    // hide it. Tab 1 hides it again further down.
                    if (preferences.getUserRole().equalsIgnoreCase("role_del")
                            || (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)))
                            || (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_retailer)) && tab.getPosition() == 2))  {
                        Log.e("devlog","ontabselected if");
                        showDropdownMemberCodeHeader(true);
                    } else if (preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_retailer))) {
                        showDropdownMemberCodeHeader(true);
                    }
                    else{
                        Log.e("devlog","ontabselected else");
                        showDropdownMemberCodeHeader(false);
                    }

                    // Converts the dimension from pixels to a dp count. For example, 9px at
                    // density 3 gives 3, which is the value passed on.
                    int heightDp = (int) (getResources().getDimension(R.dimen.bottom_tabs_indicator_height) / getResources().getDisplayMetrics().density);
                    tabLayout.setSelectedTabIndicatorHeight(heightDp);
                    // Any tab selection clears the toggle's checked and bold state. The toggle
                    // click therefore selects tab 2 first and checks the toggle afterwards.
                    toglTabOrders.setChecked(false);
                    toglTabOrders.setTypeface(toglTabOrders.getTypeface(), Typeface.NORMAL);
                    ((TextView) findViewById(R.id.toolbarTitle)).setText(tab.getText());
                    manageToolbarVisiblity(true);
                    // Changing tabs clears the whole fragment back stack, so screens opened inside
                    // a tab do not survive a switch.
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

                    if (tab.getPosition() == 1) {
                        showDropdownMemberCodeHeader(false);
                    }

                    // The more tab has its own header, so the action bar is hidden there and shown
                    // again on any other tab.
                    if (tab.getPosition() == 4) {
                        getSupportActionBar().hide();
                    } else {
                        if (!getSupportActionBar().isShowing()) {
                            toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                            toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                            getSupportActionBar().show();
                        }
                    }
                    if (preferences.getUserRole().equalsIgnoreCase("role_del")
                            || preferences.getUserRole().equalsIgnoreCase("role_ret")
                            || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        /*tab.getPosition() == 3 is for retailer sales tab */
                        if (tab.getPosition() == 0 || tab.getPosition() == 3) {
                            ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                        } else {
                            ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(0);
                        }
                    } else {
                        // Roles other than dealer, retailer and bpd also get elevation on tab 1.
                        if (tab.getPosition() == 0 || tab.getPosition() == 1 || tab.getPosition() == 3) {
                            ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                        } else {
                            ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(0);
                        }
                    }

                    // The home tab replaces the tab caption with the user's full name, so this
                    // must run after the caption is set above.
                    if (tab.getPosition() == 0) {
                        ((TextView) findViewById(R.id.toolbarTitle)).setText(preferences.getFirstName() + " " + preferences.getLastName());

                    }
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_ret") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                        toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                    } else {
                        toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                        toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                    }

                    AppConstants.resetCalender();
                    manageToolbarFavouritesOnRole();

                    // Cleared on every tab change so that a callback set in one tab does not act
                    // in another.
                    AppConstants.CALLBACK = "";
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    MyLog.showLogE(TAG, "onTabSelected= working");
                    if (tab != null) {
                        MyLog.showLogE(TAG, "onTabSelected=" + tab.getPosition());
                    }
                    if (tab != null) {
                        // Reselecting the more tab returns it to its root screen.
                        if (tab.getPosition() == 4) {
                            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                    }
                }
            });

            // This recreates the tabs from the adapter, so custom views can only be attached after
            // this call.
            tabLayout.setupWithViewPager(pagerContainer);

            for (int i = 0; i < icons.length; i++) {
                View viewTab = LayoutInflater.from(this).inflate(R.layout.layout_bottom_tab_item, null);
                ImageView tabicon = viewTab.findViewById(R.id.tabIcon);
                tabicon.setImageResource(icons[i]);
                // A caption is set only when the adapter has a title at that index, and a view is
                // attached only when the tab exists. Extra icons are dropped.
                if (adapter != null && adapter.getTotalTitleList() > i) {
                    TextView tvTab = viewTab.findViewById(R.id.tabCaption);
                    tvTab.setText(adapter.getPageTitle(i));
                }
                if (tabLayout != null && tabLayout.getTabCount() > i) {
                    tabLayout.getTabAt(i).setCustomView(viewTab);
                }


            }

            // Selecting position 0 triggers onTabSelected, which applies the home title, elevation
            // and toolbar state.
            tabLayout.getTabAt(0).select();
            toglTabOrders.setOnClickListener(v -> {
                try {
                    if (tabLayout != null) {
                        MyLog.showLogE(TAG, "getTabCount=" + tabLayout.getTabCount());
                        // Does nothing when there are fewer than three tabs.
                        if (tabLayout.getTabCount() > 2) {
                            tabLayout.getTabAt(2).select();
                        }
                        // The indicator height is restored by the next onTabSelected.
                        tabLayout.setSelectedTabIndicatorHeight(0); // hides the indicator line
                    }
                    if (toglTabOrders != null) {
                        toglTabOrders.setChecked(true);
                        toglTabOrders.setTypeface(toglTabOrders.getTypeface(), Typeface.BOLD);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            pushNotificationRedirections();

            showDispatchList();

        } catch (Exception e) {

        }
    }

    private Fragment callSource;
    private int rescode;


    /**
     * Always records the source fragment, but stores the result code only for the three listed
     * fragment types. For any other type, the previous code is kept.
     */
    public void passDocs(Fragment callSource, int resultCode) {
        this.callSource = callSource;

        if (callSource instanceof AddNewInfluencerFragment) {
            this.rescode = resultCode;
        }else if(callSource instanceof RecentLiftingFragment){
            this.rescode = resultCode;
        }else if (callSource instanceof RetailerEnterSaleFragment) {
            this.rescode = resultCode;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The stored code, not the incoming request code, is passed as the fragment's request
        // code.
        if (callSource != null && callSource instanceof AddNewInfluencerFragment) {
            callSource.onActivityResult(rescode, resultCode, data);
        }



        // 1001 opens the new-order request only when the result carries actionButton equal to "1".
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                if (data.getStringExtra("actionButton").equalsIgnoreCase("1")) {
                    showNewOrderRequest();
                }
            }
        }

        // Request 1002 is handled here and again in the placeOrder block below; both blocks run
        // for the same result.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                if (data.hasExtra("notifCounter")) {
                    TextView txtNotification = (TextView) findViewById(R.id.badge_notification_4);
                    if (txtNotification != null) {
                        txtNotification.setText(data.getStringExtra("notifCounter"));

                    }

                } else if (data.hasExtra("actionButton")) {
                    if (data.getStringExtra("actionButton").equalsIgnoreCase("1")) {
                        showNewOrderRequest();
                    }
                }
                if (data.hasExtra("notificationDirectToScreen")) {
                    MyLog.showLogE(TAG,"onactivityResult_inAppNotificationRedirections");
                    inAppNotificationRedirections("notificationDirectToScreen", data.getStringExtra("notificationDirectToScreen"));
                }
            }
            // Runs even when the result is not RESULT_OK.
            loadNotificationCounter();
        }
        if (requestCode == 1003) {
            if (resultCode == RESULT_OK) {
                if (data.hasExtra("lifterContact")) {
                    String phoneNumber = data.getStringExtra("lifterContact");
                    // The contact is forwarded only when the recorded source is a
                    // RecentLiftingFragment.
                    if (callSource != null && callSource instanceof RecentLiftingFragment) {
                        callSource.onActivityResult(rescode, resultCode, data);
                    }
                }
            }
        }

        //placeOrder
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();

                if (bundle != null) {
                    String justresult1 = bundle.getString("notification");
                    String orderId = bundle.getString("orderIdSap");
                    String count = bundle.getString("notifCounter");
                    if (count != null) {
                        TextView txtNotification = (TextView) findViewById(R.id.badge_notification_4);
                        txtNotification.setText(count);
                        loadNotificationCounter();
                    }
                    if (justresult1 != null && justresult1.equalsIgnoreCase("placeOrder")) {
                        showPlaceOrder(justresult1, orderId);

                    }

                }
            }
        }


        // A missing name or code is replaced with the not-available text. If either one is
        // missing, only a toast is shown and nothing is forwarded.
        if (requestCode == 1090) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();

                if (bundle != null) {
                    String retailerName = "";
                    String retailerCode = "";

                    if (bundle.containsKey("retailer_name")) {
                        retailerName = bundle.getString("retailer_name");
                    } else {
                        retailerName = getResources().getString(R.string.not_available);

                    }
                    if (bundle.containsKey("retailer_code")) {
                        retailerCode = bundle.getString("retailer_code");
                    } else {
                        retailerCode = getResources().getString(R.string.not_available);
                    }

                    if (retailerCode.equalsIgnoreCase(getResources().getString(R.string.not_available)) || retailerName.equalsIgnoreCase(getResources().getString(R.string.not_available))) {
                        Toast.makeText(this, getResources().getString(R.string.message_retailer_data_not_available), Toast.LENGTH_SHORT).show();
                    } else {
                        // Forwarded to the recorded source regardless of its type.
                        callSource.onActivityResult(rescode, resultCode, data);
                    }
                }
            }
        }

        // 301 is the app-update flow. A cancel is remembered only when the update is not forced.
        if (requestCode == 301) {

            MyLog.showLogE(TAG, "APP_UPDATE_REQUEST_CODE");
            MyLog.showLogE(TAG, "RESULT_OK=" + resultCode);
            MyLog.showLogE(TAG, "forceUpdate=" + forceUpdate);

            if (resultCode == RESULT_OK) {
            } else {
                if (resultCode == RESULT_CANCELED) {
                    if (!forceUpdate) {
                        isUserCancelUpdateForForeceUpdateFalse = true;
                    }
                }
            }
        }
    }

}
