package com.ralsazo.oua.main;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CALL_PHONE;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.amazonaws.amplify.generated.graphql.GetUnReadCountNewQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.MemberCodesAdapter;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.influencerviews.LocateStoreActivity;
import com.ralsazo.oua.models.ResContactusModel;
import com.ralsazo.oua.retailerviews.RetailerOrderFragmentTab;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RefreshToken;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.GpsTracker;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.OrderContainerFragment;
import com.ralsazo.oua.views.OrderFragmentTab;
import com.ralsazo.oua.views.bpddevelopments.BpdAddtoCartActivity;
import com.ralsazo.oua.views.bpddevelopments.RetailerBpdAddToCartActivity;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContainerActivity extends BaseActivity implements MemberCodesAdapter.MemberCodeListener {
    /**
     * This toggle's click switches to the orders view. Navigation methods call performClick on it
     * to mirror a user tap.
     */
    public ToggleButton toglTabOrders;
    private GetUnReadCountNewQuery.GetUnReadCountNew notificationUnreadCount;
    private Context mContext;
    private AWSAppSyncClient mAWSAppSyncClient;
    private GetUnReadCountNewQuery notificationUnreadQuery;
    private AppSharedPreferences preferences;
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPagerAdapters adapter;
    // Contact details used by the support call dialog
    private ResContactusModel contactusModel;
    private View imgMoveBack;
    private View relBadgeFavourites;
    private String TAG_NAME = ContainerActivity.class.getName();

    public void showNewOrderRequest() {
        try {
            if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                    preferences.getUserRole().equalsIgnoreCase("role_ret") ||
                    preferences.getUserRole().equalsIgnoreCase(getResources().
                            getString(R.string.role_bpd))) {
                // Tab index 2 must hold an OrderContainerFragment. Otherwise the cast throws, and
                // the catch below swallows it and only logs.
                OrderContainerFragment containerFragment = (OrderContainerFragment)
                        adapter.getItem(2);
                // This switches the UI to the orders tab before replacing its inner content, so
                // the new fragment lands in the visible container.
                toglTabOrders.performClick();
                FragmentManager fragManager = containerFragment.getParentFragmentManager();
                FragmentTransaction fragTransaction = fragManager.beginTransaction();
                // "2" selects the order-request view. showNewDriverRequest passes "2.2" for the
                // driver-request view in the same container.
                Fragment fragTrack = OrderFragmentTab.getInstance("2");
                fragTransaction.replace(R.id.frameOrderContainer, fragTrack,
                        "FRAGMENT_ORDER_TABS");
                fragTransaction.commit();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    public void showNewDriverRequest() {
        try {
            if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                    preferences.getUserRole().equalsIgnoreCase("role_ret") ||
                    preferences.getUserRole().equalsIgnoreCase(getResources().
                            getString(R.string.role_bpd))) {
                OrderContainerFragment containerFragment = (OrderContainerFragment)
                        adapter.getItem(2);
                toglTabOrders.performClick();
                FragmentManager fragManager = containerFragment.getParentFragmentManager();
                FragmentTransaction fragTransaction = fragManager.beginTransaction();
                Fragment fragTrack = OrderFragmentTab.getInstance("2.2");
                fragTransaction.replace(R.id.frameOrderContainer, fragTrack,
                        "FRAGMENT_ORDER_TABS");
                fragTransaction.commit();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    public void showBPDCartProducts() {
        try {
            // "role_ret" is not listed here; the retailer branch below matches against the
            // R.string.role_retailer resource instead.
            if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                    preferences.getUserRole().equalsIgnoreCase(getResources().
                            getString(R.string.role_bpd))) {
                startActivity(new Intent(getApplicationContext(), BpdAddtoCartActivity.class));
            } else if (preferences.getUserRole().equalsIgnoreCase(
                    getResources().getString(R.string.role_retailer))) {
                startActivity(new Intent(getApplicationContext(),
                        RetailerBpdAddToCartActivity.class));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    public void showPlaceOrder(String itemCode, String itemName) {
        // Unlike its siblings, this method has no try/catch, so a null role or an unexpected
        // fragment type at tab 2 will crash the caller.
        if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                preferences.getUserRole().equalsIgnoreCase(getResources().
                        getString(R.string.role_bpd))) {
            OrderContainerFragment containerFragment = (OrderContainerFragment)
                    adapter.getItem(2);
            toglTabOrders.performClick();
            FragmentManager fragManager = containerFragment.getParentFragmentManager();
            FragmentTransaction fragTransaction = fragManager.beginTransaction();
            Fragment placeOrderFragment = OrderFragmentTab.getInstance(itemCode, itemName);
            fragTransaction.replace(R.id.frameOrderContainer, placeOrderFragment,
                    "FRAGMENT_ORDER_TABS");
            fragTransaction.commit();
        } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            OrderContainerFragment containerFragment = (OrderContainerFragment)
                    adapter.getItem(2);
            toglTabOrders.performClick();
            FragmentManager fragManager = containerFragment.getParentFragmentManager();
            FragmentTransaction fragTransaction = fragManager.beginTransaction();
            // Retailers ("role_ret") get the retailer-specific order tab. Delivery and BPD roles
            // get OrderFragmentTab with the same item arguments.
            Fragment placeOrderFragment = RetailerOrderFragmentTab.
                    getInstance(itemCode, itemName);
            fragTransaction.replace(R.id.frameOrderContainer, placeOrderFragment,
                    "FRAGMENT_ORDER_TABS");
            fragTransaction.commit();
        }
    }

    public void showDispatchList() {
        try {
            if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                    preferences.getUserRole().equalsIgnoreCase("role_ret") ||
                    preferences.getUserRole().equalsIgnoreCase(getResources().
                            getString(R.string.role_bpd))) {
                // For order-handling roles the deep-link flag stays set after navigating. Every
                // other role clears it, so the tab jump happens only once for them.
                if (AppConstants.isDeepLink) {
                    tabLayout.getTabAt(2).select();
                    toglTabOrders.performClick();
                }
            } else {
                if (AppConstants.isDeepLink) {
                    AppConstants.isDeepLink = false;
                    tabLayout.getTabAt(2).select();
                    toglTabOrders.performClick();
                }
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    public void showSupportHotlineContacts() {
        // The call dialog opens only once both call and fine-location permission are granted, even
        // though location is not used by it.
        Permissions.check(this/*context*/,
                new String[]{CALL_PHONE, ACCESS_FINE_LOCATION},
                "Please provide Call, & Location Permission",
                new Permissions.Options().setRationaleDialogTitle("Info")
                        .setSettingsDialogTitle("Warning"),
                new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        showCallDialog();
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(context,
                                getResources().getString(R.string.lable_permission_denied),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // Notification Counter
    private void loadNotificationCounter() {

        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(this);
        }

        notificationUnreadQuery = GetUnReadCountNewQuery.builder().build();
        GetUnReadCountNewQuery unReadCountQuery = GetUnReadCountNewQuery.builder().
                sapCode(preferences.getSapCode()).build();
        // CACHE_AND_NETWORK can call onResponse twice, once from cache and once from the network.
        // The badge is then updated twice, and the later network value wins.
        mAWSAppSyncClient.query(unReadCountQuery)
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetUnReadCountNewQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetUnReadCountNewQuery.Data> dataResponse) {
                        // A response that has data but a null getUnReadCountNew and no errors
                        // leaves the badge unchanged.
                        if (dataResponse.data() != null) {


                            if (dataResponse.data().getUnReadCountNew() != null) {
                                notificationUnreadCount = dataResponse.data().getUnReadCountNew();
                                GetUnReadCountNewQuery.Data data = new GetUnReadCountNewQuery.
                                        Data(notificationUnreadCount);

                                // This writes the result under a query built without a sapCode, so
                                // cache reads through notificationUnreadQuery see the latest count
                                // whatever code was used to fetch it. The write callback is null,
                                // so its outcome is not observed.
                                mAWSAppSyncClient.getStore().write(notificationUnreadQuery, data).
                                        enqueue(null);

                                // View updates must run on the main thread because AppSync
                                // callbacks arrive on a background thread.
                                runOnUiThread(() -> {
                                    TextView textCartItemCount = findViewById(R.id.
                                            badge_notification_4);
                                    if (textCartItemCount != null && notificationUnreadCount != null
                                            && notificationUnreadCount.unReadCount() != null) {
                                        int mCartItemCount = notificationUnreadCount.unReadCount();
                                        // Counts from 1 to 9 are zero-padded to two digits, so 5
                                        // shows as "05". 0 hides the badge, and 10 and above, as
                                        // well as negative values, are shown as-is.
                                        if (mCartItemCount > 0 && mCartItemCount < 10) {
                                            textCartItemCount.setVisibility(View.VISIBLE);
                                            textCartItemCount.setText(new StringBuilder()
                                                    .append("0")
                                                    .append(notificationUnreadCount.unReadCount()));
                                        } else if (mCartItemCount == 0) {
                                            textCartItemCount.setVisibility(View.GONE);
                                        } else {
                                            textCartItemCount.setVisibility(View.VISIBLE);
                                            textCartItemCount.setText(new StringBuilder().
                                                    append(notificationUnreadCount.unReadCount()));
                                        }
                                    }
                                });
                            } else if (dataResponse.hasErrors()) {


                                // Only the first error's custom attributes are inspected. Any
                                // attribute value equal to "401" is treated as an expired token.
                                Set<Map.Entry<String, Object>> list =
                                        dataResponse.errors().get(0).customAttributes().entrySet();

                                for (Map.Entry<String, Object> stringObjectEntry : list) {
                                    if (stringObjectEntry.getValue().equals("401")) {
                                        try {
                                            // The query is retried only when a new token was
                                            // obtained. Because each retry can hit 401 again, this
                                            // can loop for as long as refresh keeps succeeding and
                                            // the server keeps rejecting.
                                            if (new RefreshToken(ContainerActivity.
                                                    this).generateToken() != null) {
                                                loadNotificationCounter();
                                            }
                                        } catch (Exception exception) {
                                            MyLog.showLogE("error",
                                                    exception.getMessage());
                                        }
                                    }
                                }

                            }
                        }


                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                    }
                });
    }

    private void manageToolbarFavouritesOnRole(){
        if (preferences.getUserRole().equalsIgnoreCase("role_del") ||
                preferences.getUserRole().equalsIgnoreCase(getResources().
                        getString(R.string.role_bpd))) {
            // Only delivery and BPD roles see the favourites badge. Retailers and influencers have
            // it hidden.
            toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.VISIBLE);
        } else if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.GONE);
        } else if (preferences.getUserRole().equalsIgnoreCase("role_inf")) {
            // TAG_NAME is initialised to this class's name, so neither tool-tip tag matches unless
            // it is reassigned. Influencers normally take the final else branch.
            if (TAG_NAME.equalsIgnoreCase("FRAGMENT_INFLUENCER_APP_TOOL_TIP_ARTICLES_VIEW_ALL")) {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.imgChangeLanguage).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeTrack).setVisibility(View.VISIBLE);
                // INVISIBLE keeps the notification badge's space in the toolbar layout, so the
                // neighbouring icons do not shift.
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
            }else if (TAG_NAME.equalsIgnoreCase("FRAGMENT_INFLUENCER_APP_TOOL_TIP_VIDEO_VIEW_ALL")) {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.imgChangeLanguage).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeTrack).setVisibility(View.VISIBLE);
                toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
            } else {
                toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.GONE);
                toolbar.findViewById(R.id.relBadgeTrack).setVisibility(View.VISIBLE);
            }
            // This click listener is empty, so tapping the change-language icon has no effect.
            toolbar.findViewById(R.id.imgChangeLanguage).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // For influencers, the track badge opens the store locator through the same permission
            // and GPS checks as locateStores.
            toolbar.findViewById(R.id.relBadgeTrack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locateStores();
                }
            });
        }
    }

    // Loads the support contact details for the call dialog
    private void getContactDetails() {
        if (AppConstants.isConnectionAlive(this)) {
            RetrofitInterface apiInterface = RetrofitClient.getClient().
                    create(RetrofitInterface.class);
            apiInterface.getContactDetails("Bearer " + preferences.getAccessToken(),
                    preferences.getLocationCode()).
                    enqueue(new Callback<ResContactusModel>() {
                        @Override
                        public void onResponse(@NonNull Call<ResContactusModel> call,
                                               @NonNull Response<ResContactusModel> response) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    // This only replaces the cached details on a 200 with a body.
                                    // Any other status or failure keeps whatever was loaded
                                    // before, possibly null.
                                    contactusModel = response.body();
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<ResContactusModel> call, Throwable t) {
                            t.printStackTrace();
                        }
                    });
        }
    }

    // Shows the sales and technical support contacts with call actions
    private void showCallDialog() {
        try {
            // Contact details arrive asynchronously from getContactDetails. Until that response
            // has been stored, tapping support shows nothing and gives no feedback.
            if (contactusModel != null) {
                AnalyticsLog(getResources().getString(R.string.log__contactList));
                LayoutInflater inflater2 = getLayoutInflater();
                View dialogView = inflater2.inflate(R.layout.layout_notification_call_bottom_sheet, null);
                final BottomSheetDialog dialog = new BottomSheetDialog(this,
                        R.style.BottomSheetDialog);
                dialog.setContentView(dialogView);
                dialog.show();

                TextView tvSalesPersonName = dialog.findViewById(R.id.tvSalesPersonName);
                TextView tvSalesSupportContact = dialog.findViewById(R.id.tvSalesSupportContact);
                TextView tvTechnicalPersonName = dialog.findViewById(R.id.tvTechnicalPersonName);
                TextView tvTechnicalSupportContact = dialog.findViewById(R.id.tvTechnicalSupportContact);
                tvSalesPersonName.setText(contactusModel.getSalesContactName() != null ? contactusModel.getSalesContactName() :
                        getResources().getString(R.string.not_available));
                // A 10-character number gets "+91" prefixed; any other length is shown unchanged.
                // For example, "9876543210" becomes "+919876543210", while "+919876543210" or a
                // landline with an area code stays as returned.
                tvSalesSupportContact.setText(contactusModel.getSalesContactNumber() != null ?  contactusModel.getSalesContactNumber().length()==10? "+91"+contactusModel.getSalesContactNumber():contactusModel.getSalesContactNumber() :
                        getResources().getString(R.string.not_available));

                tvTechnicalPersonName.setText(contactusModel.getContactName() != null ? contactusModel.getContactName() :
                        getResources().getString(R.string.not_available));

                // This uses the same 10-character rule as the sales number: exactly 10 characters
                // gets "+91", and any other length is shown as returned.
                tvTechnicalSupportContact.setText(contactusModel.getContactNumber() != null ? contactusModel.getContactNumber().length()==10? "+91"+contactusModel.getContactNumber():contactusModel.getContactNumber() :
                        getResources().getString(R.string.not_available));

                dialog.findViewById(R.id.lnrSalesSupport).setOnClickListener(view -> {
                    if (contactusModel.getSalesContactNumber() != null) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        // The dial string comes from the displayed text, not the model, so it
                        // carries the "+91" prefix added above. If the number was null this
                        // listener does nothing, even though the label reads "not available".
                        callIntent.setData(Uri.parse("tel:" + tvSalesSupportContact.getText().toString().trim()));
                        startActivity(callIntent);
                    }
                });
                dialog.findViewById(R.id.lnrTechnicalSupport).setOnClickListener(view -> {
                    if (contactusModel.getContactNumber() != null) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + tvTechnicalSupportContact.getText().toString().trim()));
                        startActivity(callIntent);
                    }
                });
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void locateStores() {
        Permissions.check(this/*context*/,
                new String[]{CALL_PHONE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION},
                "Please provide Call,Storage, & Location Permission",
                new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning"),
                new PermissionHandler() {
                    @Override
                    public void onGranted() {

                        GpsTracker gpsTracker = new GpsTracker(getApplicationContext());
                        // A latitude or longitude of exactly 0 is taken to mean no location fix.
                        // The user is then sent to enable location services instead of opening the
                        // store locator.
                        if (gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0){
                            startActivity(new Intent(ContainerActivity.this , LocateStoreActivity.class));

                        }else {
                            showSettingsAlert();
                        }

                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(context, getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // setting enable alert
    public void showSettingsAlert(){
        // This uses mContext rather than this, so mContext must hold an Activity context before
        // this method runs. AlertDialog needs a window token to show.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle(getResources().getString(R.string.message_gps_titel));
        alertDialog.setMessage(getResources().getString(R.string.message_gps_message));
        alertDialog.setPositiveButton(getResources().getString(R.string.settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        alertDialog.setNegativeButton(getResources().getString(R.string.label_cancel_logout), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }

}
