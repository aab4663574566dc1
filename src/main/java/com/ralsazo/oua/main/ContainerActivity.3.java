package com.ralsazo.oua.main;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.MemberCodesAdapter;
import com.ralsazo.oua.models.MemberCodeBySapcodeResponse;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.ContainerViewPager;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.BPDProductListFragment;
import com.ralsazo.oua.views.DeliveryDetailsBpdFragment;
import com.ralsazo.oua.views.OrderFragmentTab;
import com.ralsazo.oua.views.SelectedOrderDetailRmcFragment;
import java.util.List;

public class ContainerActivity extends BaseActivity implements MemberCodesAdapter.MemberCodeListener {
    private final static String TAG;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    private ContainerViewPager pagerContainer;
    private TextView tvToolbarTitle,tv_count_cart_item,txt_member_code_name;
    private Context mContext;
    private View relBadgeFavourites,layout_bpd_add_to_cart;
    private View imgMoveBack,layout_member_code;
    private boolean isLayoutClicked = false;
    private Handler handler = new Handler();
    private String TAG_NAME = ContainerActivity.class.getName();
    private AppSharedPreferences preferences;
    private MemberCodeBySapcodeResponse memberCodeBySapcodeResponseDecrpt;
    public void manageToolbar() {
        toolbar = findViewById(R.id.toolbar);
        tvToolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        layout_bpd_add_to_cart = toolbar.findViewById(R.id.layout_bpd_add_to_cart);
        tv_count_cart_item=toolbar.findViewById(R.id.tv_count_cart_item);
        relBadgeFavourites = toolbar.findViewById(R.id.relBadgeFavourites);
        txt_member_code_name=toolbar.findViewById(R.id.txt_member_code_name);
        layout_member_code=toolbar.findViewById(R.id.layout_member_code);
        Log.e("devlog","manage toolbar");
        // The member code dropdown starts hidden and is shown only once order tabs are on screen.
        showDropdownMemberCodeHeader(false);
        tvToolbarTitle.setText(getString(R.string.label_landing_tab_home));
        setSupportActionBar(toolbar);
        // Both are turned off so the toolbar's own back icon and title views are used instead of
        // the default up arrow.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        // Roles are compared case-insensitively against string resources. The dealer, BPD and
        // retailer roles take the else branch, which shows favourites and wires the member code
        // dropdown.
        if(!preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_dealer))&&!preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))&&!preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_retailer))){
            if(preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_retailer))){
                toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.GONE);
                layout_member_code.setVisibility(View.VISIBLE);

            }else{
                layout_member_code.setVisibility(View.GONE);
            }
        }else{
            toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.VISIBLE);
            layout_member_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!isLayoutClicked){
                        // A member code list already fetched and non-empty is reused for the
                        // dialog. Otherwise the codes are requested again, with true passed to
                        // getMemberCodes.
                        if(memberCodeBySapcodeResponseDecrpt != null && memberCodeBySapcodeResponseDecrpt.getList().size()>0){
                            showRmcTrdeChangeDialog(memberCodeBySapcodeResponseDecrpt);
                        }else{
                            getMemberCodes(true);
                        }

                        // ignore repeated taps for one second
                        isLayoutClicked = true;
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isLayoutClicked = false;
                            }
                        },1000);
                    }

                }
            });
        }


        // Request code 1002 identifies the result returned from the notification list.
        toolbar.findViewById(R.id.relBadgeAlert).setOnClickListener(view -> {
            startActivityForResult(new Intent(ContainerActivity.this, NotificationListActivity.class), 1002);
        });
        toolbar.findViewById(R.id.relBadgeFavourites).setOnClickListener(view -> {
            showNewOrderRequest();
        });
        // Opens the BPD cart. The badge is made visible through showHideBPDAddToCartProductView.
        toolbar.findViewById(R.id.layout_bpd_add_to_cart).setOnClickListener(view -> {
            showBPDCartProducts();
        });
        toolbar.findViewById(R.id.relBadgeCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Support hotline contacts are offered only when AppConstants.isSimSupport reports
                // SIM support. Otherwise a toast explains why nothing opens.
                if (AppConstants.isSimSupport(mContext)) {
                    showSupportHotlineContacts();
                } else {
                    Toast.makeText(mContext, getString(R.string.label_sim_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Only ever shows the action bar, never hides it. Passing false leaves it as it is.
     */
    public void manageToolbarVisiblity(boolean show) {
        if (!getSupportActionBar().isShowing() && show) {
            getSupportActionBar().show();
        }
    }

    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        MyLog.showLogE(TAG, "onBackPressed");
        // Restores an action bar hidden by a screen such as FRAGMENT_MORE_DASHBOARD before the
        // back press is handled.
        manageToolbarVisiblity(true);
        if (!manageBackEventOnFragments(getSupportFragmentManager())) {
            // A second back press within 2000 ms of the first leaves the activity. Otherwise the
            // first press only shows a hint.
            if (this.doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.message_back), Toast.LENGTH_SHORT).show();
            // Clears the flag after 2000 ms, so a later press starts over and shows the hint
            // again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /**
     * Walks child fragment managers depth-first before this manager's own back stack, so the
     * innermost nested stack is popped first. Returns true when the back press was consumed and
     * the activity should stay.
     */
    public boolean manageBackEventOnFragments(FragmentManager fragmentManager) {
        MyLog.showLogE(TAG, "manageBackEventOnFragments");
        List<Fragment> fragmentList = fragmentManager.getFragments();
        Log.e("listOFFRagments",""+fragmentList);
        if (fragmentList != null && !fragmentList.isEmpty()) {
            for (Fragment fragment : fragmentList) {
                Log.e("listOFFRagments",""+fragment);
                if (fragment != null && fragment.isAdded() && null != fragment.getChildFragmentManager()) {
                    if (manageBackEventOnFragments(fragment.getChildFragmentManager())) {
                        return true;
                    }
                }
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            MyLog.showLogE(TAG, "popBackStack");
            fragmentManager.popBackStack();
            // popBackStack() is asynchronous. Running the pending transactions here makes
            // findFragmentById below see the fragment now on top rather than the one just popped.
            fragmentManager.executePendingTransactions();
            // The toolbar title and icons are restored from the tag of the fragment left on top in
            // the container of the selected tab. Each case returns false when that container is
            // empty.
            switch (tabLayout.getSelectedTabPosition()) {
                case 0:
                    if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
                        if (fragmentManager.findFragmentById(R.id.frameInfluencerHomeContainer) != null) {
                            // TAG_NAME follows the tag of the fragment now shown, so later logging
                            // and title lookups refer to it.
                            TAG_NAME =fragmentManager.findFragmentById(R.id.frameInfluencerHomeContainer).getTag();
                            setToolbarTitle(getTitleFromTag(fragmentManager.findFragmentById(R.id.frameInfluencerHomeContainer).getTag()));
                            return true;
                        }
                        else return false;
                    }
                    else {
                        // For non-influencer roles, backing out on tab 0 relaunches this activity
                        // and finishes the current one. The break then leads to return false, so
                        // onBackPressed also arms the double-back toast.
                        Intent container = new Intent(this, ContainerActivity.class);
                        startActivity(container);
                        finish();
                    }
                    break;
                case 1:
                    if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase("role_del")|| preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        setToolbarTitle(getResources().getString(R.string.lable_clp_lifting));
                        // Assumes the activity's fragment list is indexed like the pager, so the
                        // entry at getCurrentItem() is the current tab's fragment. A shorter list
                        // makes get() throw IndexOutOfBoundsException.
                        Fragment tabFragment = getSupportFragmentManager().getFragments().get(pagerContainer.getCurrentItem());
                        if (tabFragment.getParentFragmentManager().findFragmentById(R.id.frameNewLiftingContainer) == null) {

                            return true;
                        }
                    }
                    else if (fragmentManager.findFragmentById(R.id.frameInfluencerAppToolTipContainer) != null) {
                        TAG_NAME =fragmentManager.findFragmentById(R.id.frameInfluencerAppToolTipContainer).getTag();
                        setToolbarTitle(getTitleFromTag(fragmentManager.findFragmentById(R.id.frameInfluencerAppToolTipContainer).getTag()));
                        return true;
                    }
                    break;
                case 2:
                    Fragment orderTabFragment = getSupportFragmentManager().getFragments().get(pagerContainer.getCurrentItem());
                    Fragment orderFramentTab = orderTabFragment.getParentFragmentManager().findFragmentById(R.id.frameOrderContainer);
                    if (orderFramentTab != null) {
                        // A fragment without a tag would make getTitleFromTag's switch throw
                        // NullPointerException. The order tabs tag is used as the fallback title.
                        if(fragmentManager.findFragmentById(R.id.frameOrderContainer).getTag()!=null)  setToolbarTitle(getTitleFromTag(fragmentManager.findFragmentById(R.id.frameOrderContainer).getTag()));
                        else setToolbarTitle(getTitleFromTag("FRAGMENT_ORDER_TABS"));
                        MyLog.showLogE(TAG_NAME, "fragmentPopped manageBackEventOnFragments=false");
                        if (orderFramentTab != null && orderFramentTab instanceof OrderFragmentTab) {
                            MyLog.showLogE(TAG, "OrderFragmentTab found");
                            OrderFragmentTab orderFragmentTab1 = (OrderFragmentTab) orderFramentTab;
                            if (orderFragmentTab1 != null) {
                                // The member code dropdown is shown again only when the order tabs
                                // fragment is back on top.
                                showDropdownMemberCodeHeader(true);

                            }
                            // For BPD member codes, the cart badge is shown and its count
                            // refreshed, since items may have been added on the popped screen.
                            if(preferences!=null && Utility.checkMemberCode(preferences).equalsIgnoreCase("BPD")){
                                showHideBPDAddToCartProductView(true);
                                getBpdProductCartCount();
                            }

                        }
                        if (orderFramentTab != null && orderFramentTab instanceof SelectedOrderDetailRmcFragment) {
                            MyLog.showLogE(TAG, "instanceof SelectedOrderDetailRmcFragment ");
                            SelectedOrderDetailRmcFragment selectedOrderDetailRmcFragment = (SelectedOrderDetailRmcFragment) orderFramentTab;
                            if (selectedOrderDetailRmcFragment != null) {
                                selectedOrderDetailRmcFragment.setHeaderTitle();
                            }
                        }if (orderFramentTab != null && (orderFramentTab instanceof BPDProductListFragment || orderFramentTab instanceof DeliveryDetailsBpdFragment)) {
                            MyLog.showLogE(TAG, "instanceof BPDProductListFragment BpdAddtoCartFragment DeliveryDetailsBpdFragment");
                            if( orderFramentTab instanceof BPDProductListFragment){
                                showHideBPDAddToCartProductView(true);
                            }else if(orderFramentTab instanceof DeliveryDetailsBpdFragment ){
                                DeliveryDetailsBpdFragment deliveryDetailsBpdFragment= (DeliveryDetailsBpdFragment) orderFramentTab;
                                if (deliveryDetailsBpdFragment != null) {
                                    // The delivery details screen keeps its own title and back
                                    // arrow instead of a tag-derived title.
                                    setToolbarTitle(getResources().getString(R.string.label_delivery_details));
                                    if(imgMoveBack != null) {
                                        imgMoveBack.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }
                        return true;
                    }
                    break;
                case 3:
                    Fragment salesTabFragment = getSupportFragmentManager().getFragments().get(pagerContainer.getCurrentItem());
                    Fragment containerSales = salesTabFragment.getParentFragmentManager().findFragmentById(R.id.containerSales);

                    if (containerSales != null) {
                        setToolbarTitle(getTitleFromTag(fragmentManager.findFragmentById(R.id.containerSales).getTag()));
                        return  true;
                    }
                    else return false;
                case 4:
                    // Dashboard tab: the title comes from the fragment left in the dashboard
                    // container, and false is returned when it is empty.
                    if (fragmentManager.findFragmentById(R.id.frameDashboardContainer) != null) {
                        setToolbarTitle(getTitleFromTag(fragmentManager.findFragmentById(R.id.frameDashboardContainer).getTag()));
                        return true;
                    }
                    else return false;
            }
        }
    return false;
    }
    public String getTitleFromTag(String tag) {
        MyLog.showLogE(TAG, "getTitleFromTag=" + tag);
        // switch on a String throws NullPointerException for a null tag, so callers must pass a
        // non-null tag. Unknown tags fall to default and return "" without changing any toolbar
        // view.
        switch (tag) {
            // Besides returning the title, each case sets elevation and icon visibility. Call it
            // before setToolbarTitle so the toolbar matches the screen being shown.
            case "FRAGMENT_INFLUENCER_APP_TOOL_TIP_CONTAINER": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeTrack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);

                return "TIPS & TOOLS";
            }
            case "FRAGMENT_INFLUENCER_APP_TOOL_TIP_VIDEO_VIEW_ALL": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.imgChangeLanguage).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                // A non-empty AppConstants.TOOLBAR_TITEL overrides the title. When it is empty,
                // "FOUNDATION" is returned.
                if (!AppConstants.TOOLBAR_TITEL.equalsIgnoreCase("")) {
                    return AppConstants.TOOLBAR_TITEL;
                } else {
                    return "FOUNDATION";
                }
            }
            case "FRAGMENT_INFLUENCER_APP_TOOL_TIP_ARTICLES_VIEW_ALL": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgChangeLanguage).setVisibility(View.GONE);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                if (!AppConstants.TOOLBAR_TITEL.equalsIgnoreCase("")) {
                    return AppConstants.TOOLBAR_TITEL;
                } else {
                    return "FOUNDATION";
                }
            }
            case "FRAGMENT_TOOL_TIP_VIDEO_VIEW_ALL": {
                if (!AppConstants.TOOLBAR_TITEL.equalsIgnoreCase("")) {
                    return AppConstants.TOOLBAR_TITEL;
                } else {
                    return "FOUNDATION";
                }
            }
            case "FRAGMENT_TOOL_TIP_ARTICLES_VIEW_ALL": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                if (!AppConstants.TOOLBAR_TITEL.equalsIgnoreCase("")) {
                    return AppConstants.TOOLBAR_TITEL;
                } else {
                    return "FOUNDATION";
                }
            }
            case "FRAGMENT_INFLUENCER_MORE_LEADS":
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeTrack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                return"LEADS";


            case "FRAGMENT_INFLUENCER_PROFILE": {
                return"FRAGMENT_GALLERY";
            }
            case "FRAGMENT_GALLERY": {
                return"FRAGMENT_GALLERY";
            }
            case "FRAGMENT_GALLERY_DETAIL": {
                return"FRAGMENT_GALLERY_DETAIL";
            }

            case "FRAGMENT_TOOLS_TIPS_TAB": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                return "TIPS & TOOLS";
            }
            case "FRAGMENT_INFLUENCER_HOME_CONTAINER": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                return "HOME";
            }
            case "FRAGMENT_MY_NETWORK_TAB": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(0);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);

                return "MY NETWORK";
            }
            case "FRAGMENT_LEADS_TAB": {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                return "LEADS";
            }
            case "FRAGMENT_FINANCE_TAB": {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);

                return "FINANCE";
            }
            case "FRAGMENT_MORE_DASHBOARD": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(0);
                // This screen hides the action bar. onBackPressed calls
                // manageToolbarVisiblity(true) first, so the bar comes back when leaving it.
                getSupportActionBar().hide();
                return "MORE";
            }

            case "FRAGMENT_ANNOUNCEMENT": {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);

                return "ANNOUNCEMENTS";
            }
            case "FRAGMENT_SETTINGS": {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                return "ACCOUNT SETTINGS";
            }
            case "FRAGMENT_MY_PROFILE": {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                // The title is built from the profile names with a single space between them.
                return preferences.getFirstName()+" "+preferences.getLastName();
            }

            case "FRAGMENT_CONTACT_US": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                return "CONTACT US";
            }
            case "FRAGMENT_SALES_DETAILS": {

                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                return "SALES";
            }
            case "FRAGMENT_RETAILER_SALES": {

                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                return "RETAILER SALES";
            }
            case "FRAGMENT_ORDER_TABS": {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                // Users with the "role_ret" role see this tab titled as requests, everyone else as
                // orders.
                if(preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    return "REQUESTS";
                }else{
                    return "ORDERS";
                }
            }
            case "FRAGMENT_STAFF_DETAILS": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                return "STAFF DETAILS";
            }
            case "FRAGMENT_DRIVER_ONBOARDING": {
                ((CardView) findViewById(R.id.inclToolbarHolder)).setCardElevation(5);
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
                return "DRIVER DETAILS";
            }
            default: {
                return "";
            }
        }
    }

}
