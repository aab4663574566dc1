package com.ralsazo.oua.marketinguser;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.amazonaws.amplify.generated.graphql.GetBpdDispatchedOrdersByBpdCodeQuery;
import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNew;
import com.ralsazo.oua.adapters.MarketingDispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.MarketingFragmentStateAdapter;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.main.BaseActivity;
import com.ralsazo.oua.models.BPDPlaceOrderRequest;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.AddNewInfluencerFragment;
import com.ralsazo.oua.views.ClpLiftingFragment;
import com.ralsazo.oua.views.MarketingOrderListTabsRmcFragment;
import com.ralsazo.oua.views.RecentLiftingFragment;

import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home of the marketing user (role_marketing): the counterpart of ContainerActivity for that role.
 * Three bottom tabs over a ViewPager2: 0 CLP lifting, 1 orders (the centre toggle, hosting the
 * order tabs in frameOrderContainer) and 2 More. It holds what the marketing screens hand to their
 * host: the toolbar, the BPD cart badge, the pending BPD order request, and the changes an order
 * detail makes, which are applied to the RMC dispatched list when the user comes back to it.
 */
public class MarketingUserContainerActivity extends BaseActivity {
    private static final String TAG = MarketingUserContainerActivity.class.getName();
    /**
     * Positions of the pages, in the order manageTabs adds them.
     */
    private static final int TAB_CLP_LIFTING = 0;
    private static final int TAB_ORDERS = 1;
    private static final int TAB_MORE = 2;

    public MarketingFragmentStateAdapter adapter;
    public TabLayout tabLayout;
    public ToggleButton toglTabOrders;
    public Toolbar toolbar;
    private ViewPager2 pagerContainer;
    private TextView tvToolbarTitle, tv_count_cart_item;
    private View imgMoveBack, layout_bpd_add_to_cart, relBadgeFavourites, layout_member_code;
    private AppSharedPreferences preferences;
    private boolean doubleBackToExitPressedOnce = false;
    private int[] icons = {R.drawable.bottom_tab_item_clip_lifting, R.drawable.bottom_tab_item_home, R.drawable.bottom_tab_item_more};

    private BPDPlaceOrderRequest bpdPlaceOrderRequest;
    private Fragment callSource;
    private int rescode;

    private DispatchedOrderAdapterNew dispatchedOrderAdapter;
    private List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    private MarketingDispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;
    private List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOListRMC;
    private List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> dispatchedOrderVoListsBPD;
    private v2DispatchedMultiretailerListAdapter v2DispatchedMultiretailerListAdapter;
    /**
     * Set by an order detail screen; read and cleared when the back stack changes.
     */
    private int orderDetailDataChangedPosition;
    private boolean isOrderDetailDataChanged, orderDetailEpod, orderDetailDeffer;
    private int orderRating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marketing_user_container);
        preferences = new AppSharedPreferences(this);
        prepareControls();
    }

    public void prepareControls() {
        manageToolbar();
        pagerContainer = findViewById(R.id.pagerContainer);
        adapter = new MarketingFragmentStateAdapter(this);
        tabLayout = findViewById(R.id.tabLayout);
        toglTabOrders = findViewById(R.id.toglTabOrders);
        manageTabs();
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateDispatchedListFromOrderDetail);
    }

    private void manageToolbar() {
        toolbar = findViewById(R.id.toolbar);
        tvToolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        imgMoveBack = toolbar.findViewById(R.id.imgMoveBack);
        layout_bpd_add_to_cart = toolbar.findViewById(R.id.layout_bpd_add_to_cart);
        tv_count_cart_item = toolbar.findViewById(R.id.tv_count_cart_item);
        relBadgeFavourites = toolbar.findViewById(R.id.relBadgeFavourites);
        layout_member_code = toolbar.findViewById(R.id.layout_member_code);
        tvToolbarTitle.setText(getString(R.string.label_landing_tab_home));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        imgMoveBack.setVisibility(View.GONE);
        showDropdownMemberCodeHeader(false);
    }

    private void manageTabs() {
        adapter.addFragment(ClpLiftingFragment.getInstance(""), getResources().getString(R.string.lable_clp_lifting));
        toglTabOrders.setText(getResources().getString(R.string.lable_orders));
        toglTabOrders.setTextOn(getResources().getString(R.string.lable_orders));
        toglTabOrders.setTextOff(getResources().getString(R.string.lable_orders));
        adapter.addFragment(MarketingUserOrderContainerFragment.newInstance(""), getResources().getString(R.string.lable_orders));
        adapter.addFragment(MoreDashboardMarketingUserContainerFragment.getInstance(""), getResources().getString(R.string.label_landing_tab_more));

        pagerContainer.setAdapter(adapter);
        // Every page stays alive, so the order screens can be reached through the adapter from
        // any tab.
        pagerContainer.setOffscreenPageLimit(adapter.getItemCount());

        new TabLayoutMediator(tabLayout, pagerContainer, (tab, position) -> {
            View viewTab = LayoutInflater.from(this).inflate(R.layout.layout_bottom_tab_item, null);
            ((ImageView) viewTab.findViewById(R.id.tabIcon)).setImageResource(icons[position]);
            ((TextView) viewTab.findViewById(R.id.tabCaption)).setText(adapter.getPageTitle(position));
            tab.setText(adapter.getPageTitle(position));
            tab.setCustomView(viewTab);
        }).attach();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabShown(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting More returns it to its root screen.
                if (tab != null && tab.getPosition() == TAB_MORE) {
                    getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
            }
        });

        // The centre toggle stands for the orders tab; the indicator is hidden while it is on.
        toglTabOrders.setOnClickListener(v -> {
            TabLayout.Tab ordersTab = tabLayout.getTabAt(TAB_ORDERS);
            if (ordersTab != null) {
                ordersTab.select();
            }
            tabLayout.setSelectedTabIndicatorHeight(0);
            toglTabOrders.setChecked(true);
            toglTabOrders.setTypeface(toglTabOrders.getTypeface(), Typeface.BOLD);
        });
        onTabShown(tabLayout.getTabAt(TAB_CLP_LIFTING));
    }

    private void onTabShown(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        MyLog.showLogE(TAG, "onTabSelected=" + tab.getPosition());
        tabLayout.setSelectedTabIndicatorHeight((int) (getResources().getDimension(R.dimen.bottom_tabs_indicator_height) / getResources().getDisplayMetrics().density));
        toglTabOrders.setChecked(false);
        toglTabOrders.setTypeface(toglTabOrders.getTypeface(), Typeface.NORMAL);
        tvToolbarTitle.setText(tab.getText());
        // Screens opened inside a tab do not survive a switch of tabs.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // The More tab has its own header, so the action bar is hidden there.
        if (tab.getPosition() == TAB_MORE) {
            getSupportActionBar().hide();
        } else if (!getSupportActionBar().isShowing()) {
            getSupportActionBar().show();
        }
        imgMoveBack.setVisibility(View.GONE);
        toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
        showDropdownMemberCodeHeader(false);
        AppConstants.resetCalender();
        AppConstants.CALLBACK = "";
    }

    /**
     * Sets the toolbar title; the CLP lifting title, a tab root, also hides the back arrow.
     */
    public void setToolbarTitle(String title) {
        MyLog.showLogE(TAG, "setToolbarTitle=" + title);
        if (title.equalsIgnoreCase("FRAGMENT_GALLERY")) {
            tvToolbarTitle.setText(!AppConstants.CUSTOME_TITLE.equalsIgnoreCase("") ? AppConstants.CUSTOME_TITLE : getResources().getString(R.string.label_gallery_caps));
        } else if (title.equalsIgnoreCase("FRAGMENT_GALLERY_DETAIL")) {
            tvToolbarTitle.setText(getResources().getString(R.string.label_gallery_caps));
        } else if (title.equalsIgnoreCase(getResources().getString(R.string.lable_clp_lifting))) {
            tvToolbarTitle.setText(title);
            imgMoveBack.setVisibility(View.GONE);
        } else {
            tvToolbarTitle.setText(title);
        }
        if (!getSupportActionBar().isShowing()) {
            getSupportActionBar().show();
        }
        showDropdownMemberCodeHeader(false);
    }

    /**
     * A marketing user has no member codes to switch between, so the member-code header stays
     * hidden whatever the screen asks; INVISIBLE keeps its space in the toolbar.
     */
    public void showDropdownMemberCodeHeader(boolean isShowProfileAndLogoutIcon) {
        if (layout_member_code != null) {
            layout_member_code.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fetches the BPD cart count for the selected member code, stores it and shows it on the cart
     * badge.
     */
    public void getBpdProductCartCount() {
        if (AppConstants.isConnectionAlive(this)) {
            String memCode = "";
            if (!TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                memCode = preferences.getSapCodeSelectedMemberType("");
            }
            RetrofitInterface userService = RetrofitClient.getClient().create(RetrofitInterface.class);
            userService.getBpdCartCount("Bearer " + preferences.getAccessToken(), memCode).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("cartCount")) {
                                int cartCount = jsonObject.getInt("cartCount");
                                preferences.setCartCount(cartCount);
                                Log.e("cartCount", cartCount + " ");
                                setBpdCartCount(cartCount);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(this, getResources().getString(R.string.no_internet));
        }
    }

    /**
     * The cart badge and the favourites badge take turns: showing one hides the other.
     */
    public void showHideBPDAddToCartProductView(boolean toShow) {
        if (layout_bpd_add_to_cart != null) {
            layout_bpd_add_to_cart.setVisibility(toShow ? View.VISIBLE : View.GONE);
            relBadgeFavourites.setVisibility(toShow ? View.GONE : View.VISIBLE);
        }
    }

    private void setBpdCartCount(int cartCount) {
        showHideBPDAddToCartProductView(true);
        tv_count_cart_item.setText(cartCount > 0 ? String.valueOf(cartCount) : "");
    }

    public BPDPlaceOrderRequest getBpdPlaceOrderRequest() {
        return bpdPlaceOrderRequest;
    }

    public void setBpdPlaceOrderRequest(BPDPlaceOrderRequest request) {
        bpdPlaceOrderRequest = request;
    }

    public void setOrderDetailDataChanged(boolean orderDetailDataChanged) {
        isOrderDetailDataChanged = orderDetailDataChanged;
    }

    public void setOrderDetailDataChangedPosition(int orderDetailDataChangedPosition) {
        this.orderDetailDataChangedPosition = orderDetailDataChangedPosition;
    }

    public void setOrderDetailEpod(boolean orderDetailEpod) {
        this.orderDetailEpod = orderDetailEpod;
    }

    public void setOrderDetailDeffer(boolean orderDetailDeffer) {
        this.orderDetailDeffer = orderDetailDeffer;
    }

    public void setOrderRating(int orderRating) {
        this.orderRating = orderRating;
    }

    public void setDispatchedOrderAdapter(DispatchedOrderAdapterNew dispatchedOrderAdapter) {
        this.dispatchedOrderAdapter = dispatchedOrderAdapter;
    }

    public void setDispatchedOrderVOList(List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList) {
        this.dispatchedOrderVOList = dispatchedOrderVOList;
    }

    public void setDispatchedOrderAdapterRmc(MarketingDispatchedOrderAdapterNewRmc dispatchedOrderAdapter) {
        this.dispatchedOrderAdapterNewRmc = dispatchedOrderAdapter;
    }

    public void setDispatchedOrderVOListRMC(List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList) {
        this.dispatchedOrderVOListRMC = dispatchedOrderVOList;
    }

    public void setDispatchedOrderVOListBPD(List<GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList> dispatchedOrderVOList) {
        this.dispatchedOrderVoListsBPD = dispatchedOrderVOList;
    }

    public void setMultiretailerDispatchedAdapter(v2DispatchedMultiretailerListAdapter dispatchedOrderAdapter) {
        this.v2DispatchedMultiretailerListAdapter = dispatchedOrderAdapter;
    }

    /**
     * On the way back from an RMC order detail that changed the order (ePOD, deferral, rating),
     * the changed row of the RMC dispatched list is updated in place. The flags are cleared either
     * way, so one change is applied once.
     */
    private void updateDispatchedListFromOrderDetail() {
        if (!isOrderDetailDataChanged) {
            return;
        }
        try {
            MarketingOrderListTabsRmcFragment rmcListFragment = findRmcOrderList(getSupportFragmentManager());
            if (rmcListFragment != null && dispatchedOrderAdapterNewRmc != null && dispatchedOrderVOListRMC != null && dispatchedOrderVOListRMC.size() > 0) {
                rmcListFragment.updateDispatchListCall(dispatchedOrderAdapterNewRmc, dispatchedOrderVOListRMC, orderDetailDataChangedPosition, orderDetailEpod, orderDetailDeffer, orderRating);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setOrderDetailDataChanged(false);
        setOrderDetailDeffer(false);
        setOrderDetailEpod(false);
        setOrderRating(0);
    }

    /**
     * The RMC list sits in the pages of the order tabs, so it is looked for depth-first among the
     * visible fragments.
     */
    private MarketingOrderListTabsRmcFragment findRmcOrderList(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment == null || !fragment.isAdded()) {
                continue;
            }
            if (fragment instanceof MarketingOrderListTabsRmcFragment && fragment.isVisible()) {
                return (MarketingOrderListTabsRmcFragment) fragment;
            }
            MarketingOrderListTabsRmcFragment child = findRmcOrderList(fragment.getChildFragmentManager());
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Records the fragment that waits for an activity result; the request code is kept for the
     * fragments that take one.
     */
    public void passDocs(Fragment callSource, int resultCode) {
        this.callSource = callSource;
        if (callSource instanceof AddNewInfluencerFragment || callSource instanceof RecentLiftingFragment) {
            this.rescode = resultCode;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callSource instanceof AddNewInfluencerFragment) {
            callSource.onActivityResult(rescode, resultCode, data);
        }
        // 1003 is the lifter picked in FindLifterActivity for the recent lifting screen.
        if (requestCode == AppConstants.REQ_CODE_FIND_LIFTER && resultCode == RESULT_OK && data != null && data.hasExtra("lifterContact")) {
            if (callSource instanceof RecentLiftingFragment) {
                callSource.onActivityResult(rescode, resultCode, data);
            }
        }
    }

    /**
     * The influencer count is shown only on the retailer's home, which this container does not
     * have, so there is nothing to refresh here.
     */
    public void callNewInfluncerCount() {
        MyLog.showLogE(TAG, "callNewInfluncerCount: no influencer count on the marketing home");
    }

    /**
     * Opens the orders tab on its requests tab, where the driver requests are listed.
     */
    public void showNewDriverRequest() {
        try {
            MarketingUserOrderContainerFragment containerFragment = (MarketingUserOrderContainerFragment) adapter.createFragment(TAB_ORDERS);
            toglTabOrders.performClick();
            containerFragment.getParentFragmentManager().beginTransaction()
                    .replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("2"), "FRAGMENT_ORDER_TABS")
                    .commit();
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Back pops the innermost fragment stack first; when none is left, a second press within two
     * seconds leaves the app.
     */
    @Override
    public void onBackPressed() {
        if (!getSupportActionBar().isShowing() && tabLayout.getSelectedTabPosition() != TAB_MORE) {
            getSupportActionBar().show();
        }
        if (!manageBackEventOnFragments(getSupportFragmentManager())) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            doubleBackToExitPressedOnce = true;
            Toast.makeText(this, getResources().getString(R.string.message_back), Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        }
    }

    private boolean manageBackEventOnFragments(FragmentManager fragmentManager) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != null && fragment.isAdded() && manageBackEventOnFragments(fragment.getChildFragmentManager())) {
                return true;
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            fragmentManager.executePendingTransactions();
            return true;
        }
        return false;
    }
}
