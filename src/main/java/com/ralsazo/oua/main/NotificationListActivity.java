package com.ralsazo.oua.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.amazonaws.amplify.generated.graphql.GetRequestCountForDealerQuery;
import com.amazonaws.amplify.generated.graphql.GetUnReadCountNewQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.androidkun.xtablayout.XTabLayout;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.models.ResContactusModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RefreshToken;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.ContainerViewPager;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.NotificationPromotionalFragment;
import com.ralsazo.oua.views.NotificationUpdatesFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

public class NotificationListActivity extends BaseActivity {
    private static final String TAGG = NotificationListActivity.class.getName();
    private Toolbar toolbar;
    private TextView tvToolbarTitle;
    private ImageView imgNotificationAlert;
    private ContainerViewPager viewPager;
    private XTabLayout tabsHolder;
    private AppSharedPreferences preferences;
    private ViewPagerAdapters pagerAdapters;
    private Context mContext;

    private GetRequestCountForDealerQuery getRequestCountForDealerQuery;

    private AWSAppSyncClient mAWSAppSyncClient;
    private GetUnReadCountNewQuery notificationUnreadQuery;
    private GetUnReadCountNewQuery.GetUnReadCountNew notificationUnreadCount;

    int newrquest = 0;
    private ResContactusModel contactusModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        mContext = this;
        pagerAdapters = new ViewPagerAdapters(getSupportFragmentManager());
        // Two tabs in fixed order: updates first, then promotional.
        pagerAdapters.addFragment(NotificationUpdatesFragment.getInstance(""), getResources().getString(R.string.label_notification_updates));
        pagerAdapters.addFragment(NotificationPromotionalFragment.getInstance(""), getResources().getString(R.string.label_notification_promotional));
        tabsHolder = (XTabLayout) findViewById(R.id.tabsHolder);
        viewPager = (ContainerViewPager) findViewById(R.id.viewPager);
        // Keeps every page in memory, so switching tabs never recreates a fragment.
        viewPager.setOffscreenPageLimit(pagerAdapters.getTotalPages());
        viewPager.setAdapter(pagerAdapters);
        tabsHolder.setupWithViewPager(viewPager);
        preferences = new AppSharedPreferences(this);
        manageToolbar();
        getContactDetails();

    }

    public void manageToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tvToolbarTitle = toolbar.findViewById(R.id.toolbarTitle);
        tvToolbarTitle.setText(getResources().getString(R.string.label_notification));
        imgNotificationAlert = (ImageView) toolbar.findViewById(R.id.imgNotificationAlert);
        imgNotificationAlert.setImageDrawable(getDrawable(R.drawable.icon_notification_orange));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        // Only role_del and the BPD role get the favourites badge; selecting it returns
        // actionButton "1" to the caller.
        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
            toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.VISIBLE);
            toolbar.findViewById(R.id.relBadgeFavourites).setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.putExtra("actionButton","1");
                setResult(Activity.RESULT_OK, intent);
                finish();
            });
        } else {
            toolbar.findViewById(R.id.relBadgeFavourites).setVisibility(View.GONE);
        }
        toolbar.findViewById(R.id.relBadgeCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls need a SIM; without one the contacts dialog is never shown.
                if (AppConstants.isSimSupport(mContext)) {
                    showSupportHotlineContacts();
                } else {
                    Toast.makeText(mContext, getString(R.string.label_sim_not_found), Toast.LENGTH_SHORT).show();
                }
            }
        });
        CardView cardView = findViewById(R.id.inclToolbarHolder);
        cardView.setCardElevation(0f);
        // The AppSync client is created inside loadNotificationCounter, so it must run before
        // getRequestCount, which uses the client without a null check.
        loadNotificationCounter();
        getRequestCount();
    }

    @Override
    public void onBackPressed() {
        // Returns the badge text as notifCounter so the caller can refresh its own badge without
        // another query.
        Intent intent = new Intent();
        TextView noticationCount = findViewById(R.id.badge_notification_4);
        if (noticationCount!=null){
            intent.putExtra("notifCounter",noticationCount.getText().toString().trim());
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    public void showSupportHotlineContacts() {
        Permissions.check(this/*context*/, new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION},
                "Please provide Call, & Location Permission",
                new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning"),
                new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        showCallDialog();
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        // permission denied, block the feature.
                        Toast.makeText(context, getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * CACHE_AND_NETWORK can call onResponse twice, once from cache and once from the network, so
     * the badge may update twice.
     */
    public void loadNotificationCounter() {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(this);
        }
        notificationUnreadQuery = GetUnReadCountNewQuery
                .builder().build();
        mAWSAppSyncClient.query(GetUnReadCountNewQuery.builder().sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetUnReadCountNewQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetUnReadCountNewQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getUnReadCountNew() != null) {
                                notificationUnreadCount = response.data().getUnReadCountNew();
                                MyLog.showLogE(TAGG, "notificationUnreadCount=" + notificationUnreadCount);
                                GetUnReadCountNewQuery.Data notificationNewCount = new GetUnReadCountNewQuery.Data(notificationUnreadCount);
                                // Writes the fresh count back to the local store under an
                                // unfiltered query; the null callback ignores the result.
                                mAWSAppSyncClient.getStore().write(notificationUnreadQuery, notificationNewCount).enqueue(null);
                                runOnUiThread(() -> {
                                    TextView notifBadge = (TextView) findViewById(R.id.badge_notification_4);
                                    if (notifBadge != null && notificationUnreadCount != null && notificationUnreadCount.unReadCount() != null) {
                                        int notificationCount = notificationUnreadCount.unReadCount();
                                        // Counts 1 to 9 are padded with a leading zero, so 7 shows
                                        // as "07"; zero hides the badge and 10 or more show as is.
                                        if (notificationCount > 0 && notificationCount < 10) {
                                            notifBadge.setVisibility(View.VISIBLE);
                                            notifBadge.setText("0" + notificationUnreadCount.unReadCount());
                                        } else if (notificationCount == 0) {
                                            notifBadge.setVisibility(View.GONE);
                                        } else {
                                            notifBadge.setVisibility(View.VISIBLE);
                                            notifBadge.setText(notificationUnreadCount.unReadCount() + "");
                                        }

                                    }
                                });
                            } else if (response.hasErrors()) {
                                // Only the first error is examined; any custom attribute equal to
                                // "401" triggers a token refresh and one retry of the query.
                                Error err = response.errors().get(0);
                                Map<String, Object> errorMap = err.customAttributes();
                                Iterator it = errorMap.entrySet().iterator();
                                while (it.hasNext()) {
                                    Map.Entry pair = (Map.Entry) it.next();
                                    if (pair.getValue().equals("401")) {
                                        try {
                                            // Retries only when a token comes back; if refresh
                                            // keeps succeeding while the server keeps answering
                                            // 401, the query repeats each time.
                                            String str = new RefreshToken(getParent()).generateToken();
                                            if (str != null) {
                                                loadNotificationCounter();
                                            }
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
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

    /**
     * Contact details load only when a connection exists; otherwise contactusModel stays null and
     * the call dialog never opens.
     */
    private void getContactDetails() {
        if (AppConstants.isConnectionAlive(this)) {
            RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
            service.getContactDetails("Bearer " + preferences.getAccessToken(), preferences.getLocationCode()).enqueue(new Callback<ResContactusModel>() {
                @Override
                public void onResponse(Call<ResContactusModel> call, retrofit2.Response<ResContactusModel> response) {
                    if (response.code() == 200 && response.body() != null) {
                        contactusModel = response.body();
                    }
                }

                @Override
                public void onFailure(Call<ResContactusModel> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }

    }

    private void getRequestCount() {

        getRequestCountForDealerQuery = GetRequestCountForDealerQuery.builder().build();
        mAWSAppSyncClient.query(GetRequestCountForDealerQuery.builder().sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetRequestCountForDealerQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<GetRequestCountForDealerQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getRequestCountForDealer() != null) {
                                try {
                                    newrquest = response.data().getRequestCountForDealer().count();
                                    setRequestCount();
                                } catch (NullPointerException e) {
                                    MyLog.showLogE("error",e.getMessage());
                                }

                            } else if (response.hasErrors()) {
                                Error err = response.errors().get(0);
                                Map<String, Object> errorMap = err.customAttributes();
                                Iterator it = errorMap.entrySet().iterator();
                                while (it.hasNext()) {
                                    Map.Entry pair = (Map.Entry) it.next();
                                    if (pair.getValue().equals("401")) {
                                        try {
                                            String str = new RefreshToken(NotificationListActivity.this).generateToken();
                                            if (str != null) {
                                                getRequestCount();
                                            }
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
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

    private void setRequestCount() {
        runOnUiThread(() -> {
            try {
                TextView ReqAleartCounter = (TextView) toolbar.findViewById(R.id.tvBadgeFaviourites4);
                // A zero count leaves whatever text the badge already had.
                if (newrquest != 0) {
                    ReqAleartCounter.setText("" + newrquest + "");
                }
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        });

    }

    /**
     * Shows nothing when contact details have not loaded yet.
     */
    private void showCallDialog() {
        try {
            if (contactusModel != null) {
                View salesBottomSheetView = getLayoutInflater().inflate(R.layout.layout_notification_call_bottom_sheet, null);
                BottomSheetDialog salesBottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
                salesBottomSheetDialog.setContentView(salesBottomSheetView);
                salesBottomSheetDialog.show();

                TextView tvSalesPersonName = (TextView) salesBottomSheetDialog.findViewById(R.id.tvSalesPersonName);
                TextView tvSalesSupportContact = (TextView) salesBottomSheetDialog.findViewById(R.id.tvSalesSupportContact);
                TextView tvTechnicalPersonName = (TextView) salesBottomSheetDialog.findViewById(R.id.tvTechnicalPersonName);
                TextView tvTechnicalSupportContact = (TextView) salesBottomSheetDialog.findViewById(R.id.tvTechnicalSupportContact);

                tvSalesPersonName.setText(contactusModel.getSalesContactName() != null ? contactusModel.getSalesContactName() : getResources().getString(R.string.not_available));
                // A ten-digit number gets the +91 prefix, so 9876543210 becomes +919876543210;
                // other lengths are shown unchanged.
                tvSalesSupportContact.setText(contactusModel.getSalesContactNumber() != null ? (contactusModel.getSalesContactNumber().length() == 10 ? "+91" + contactusModel.getSalesContactNumber() : contactusModel.getSalesContactNumber()) : getResources().getString(R.string.not_available));
                tvTechnicalPersonName.setText(contactusModel.getContactName() != null ? contactusModel.getContactName() : getResources().getString(R.string.not_available));
                tvTechnicalSupportContact.setText(contactusModel.getContactNumber() != null ? (contactusModel.getContactNumber().length() == 10 ? "+91" + contactusModel.getContactNumber() : contactusModel.getContactNumber()) : getResources().getString(R.string.not_available));

                salesBottomSheetDialog.findViewById(R.id.lnrSalesSupport).setOnClickListener(v -> {
                    if (contactusModel.getSalesContactNumber() != null) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        // Dials the displayed text, so the number includes any +91 prefix added
                        // above.
                        intent.setData(Uri.parse("tel:" + tvSalesSupportContact.getText().toString().trim()));
                        startActivity(intent);
                    }
                });

                salesBottomSheetDialog.findViewById(R.id.lnrTechnicalSupport).setOnClickListener(v -> {
                    if (contactusModel.getContactNumber() != null) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + tvTechnicalSupportContact.getText().toString().trim()));
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

}
