package com.ralsazo.oua.views;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.UpdateOrderStatusNewMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.MarketingDispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmcMarketing;
import com.ralsazo.oua.main.iTrackRmcActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.GpsTracker;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class MarketingOrderListTabsRmcFragment extends UtclBaseFragment
        implements OnGoingOrderAdapterNewRmcMarketing.ClickListener,
        MarketingDispatchedOrderAdapterNewRmc.DispatchedListener,
        FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
    private static final String TAGG;
    public MarketingUserContainerActivity activity;

    private int currentPage = 0;

    private OnGoingOrderAdapterNewRmcMarketing onGoingOrderAdapter;
    public MarketingDispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;
    private FavouritesOrderAdapterNew favouritesOrderAdapter;
    private List<GetRmcOrdersByUserIdQuery.OrderVoList> orderVoLists;
    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
    private AWSAppSyncClient mAWSAppSyncClient;
    private String orderId, diNo;
    private int callSource;
    private AppSharedPreferences preferences;
    private boolean isSerachEnable = false;

    String sapCode = "";

    /**
     * Called back by the adapters with the same type codes used for callSource: 10 for ongoing, 11
     * for dispatched and 13 for favourites. The local list is replaced with the adapter's current
     * data set so that share and favourite positions index the rows the adapter is showing. A null
     * adapter or null data keeps the previous list.
     */
    @Override
    public void dataPass(int item, int type) {
        MyLog.showLogE(TAGG, "dataPass");
        if (type == 10)//"OngoingFragment"
        {
            if (onGoingOrderAdapter != null && onGoingOrderAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass onGoingOrderAdapter updated");
                orderVoLists = onGoingOrderAdapter.getDataSet();
            }
        }
        else if (type == 11)//"DispatchedFragment"
        {
            if (dispatchedOrderAdapterNewRmc != null && dispatchedOrderAdapterNewRmc.getRetailerLists() != null) {
                MyLog.showLogE(TAGG, "dataPass dispatchedOrderAdapter updated");
                dispatchedOrderVOList = dispatchedOrderAdapterNewRmc.getRetailerLists();
            }
        }
        else if (type == 13)//"FavouriteFragment"
        {
            if (favouritesOrderAdapter != null && favouritesOrderAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass favouritesOrderAdapter updated");
                favouritesOrderVOList = favouritesOrderAdapter.getDataSet();
            }
        }
        // The displayed text is refreshed only while search is active.
        if (isSerachEnable)
            updateText(item);
    }


    /**
     * Asks for confirmation first. The positive button shares the order at position, and cancel
     * only closes the dialog.
     */
    private void showOrderShareDialog(String msg,final int position,final boolean isCallSource) {
            new AlertDialog.Builder(activity)
                    .setTitle(msg)
                    .setMessage(activity.getResources().getString(R.string.label_share_order_data))
                    .setCancelable(false)
                    .setPositiveButton(activity.getResources().getString(R.string.label_whatsapp)
                            , new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    shareOrderData(position);

                                }
                            })
                    .setNegativeButton(activity.getResources().getString(R.string.label_cancel_logout)
                            , new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).show();
    }

    @Override
    public void onShareClick(int position, boolean isCallSource) {
        shareOrderData(position);
    }

    /**
     * Builds a plain-text summary of the order at position and hands it to the system share
     * chooser. The list is picked by callSource: 10 reads orderVoLists and 11 reads
     * dispatchedOrderVOList. Any other value, or a position past the end of the list, still shares
     * a text with only the app name and the dealer and company lines.
     */
    private void shareOrderData(int position){
        MyLog.showLogE(TAGG, "onShareClick=" + position);
        try {
            // With no host activity there are no resources to build the text from, so nothing is
            // shared.
            if (activity == null) {
                return;
            }

            String orderId = "";
            String fieldName = "";
            String fieldQuantity = "";
            String fieldStageName = "";
            String shipTo="";
            String orderType="";
            String headerValue="";
            String sapCodeSelectedMemberType = "";
            String companyName="";
            // Dealer code and company name come from stored preferences and are added whichever
            // list the order came from.
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                    sapCodeSelectedMemberType = preferences.getSapCodeSelectedMemberType("");
                }
                if (!TextUtils.isEmpty(preferences.getCompanyName())) {
                    companyName = preferences.getCompanyName();
                }
            }
            StringBuilder builder = new StringBuilder();
            // Only one of the two branches runs, so the single builder holds the retailer names of
            // one order only.
            if (callSource == 10) {
                if (orderVoLists != null && orderVoLists.size() > position) {
                    headerValue = activity.getResources().getString(R.string.share_ongoing_title);
                    GetRmcOrdersByUserIdQuery.OrderVoList orderVoList = orderVoLists.get(position);

                    if (orderVoList != null) {
                        if (orderVoList.orderIdSAP() != null) {
                            orderId = "#" + orderVoList.orderIdSAP();
                        }

                        if (orderVoList.productAlias() != null) {
                            fieldName = orderVoList.productAlias();
                        } else {
                            fieldName = activity.getResources().getString(R.string.not_available);
                        }

                        // The ongoing quantity is the sum of every detail line's quantity, with
                        // null quantities skipped. For example, 10 and 5.5 give "15.5 " followed
                        // by the MT label. With no details, the text is "0.0 " plus the label, so
                        // the quantity line is still shared.
                        double count = 0;
                        if (orderVoList != null && orderVoList.orderDetails() != null) {
                            List<GetRmcOrdersByUserIdQuery.OrderDetail> retailersNames = orderVoList.orderDetails();
                            for (int j = 0; j < retailersNames.size(); j++) {
                                GetRmcOrdersByUserIdQuery.OrderDetail orderVORetailer = retailersNames.get(j);
                                if (orderVORetailer != null) {
                                    if (orderVORetailer.quantity() != null) {
                                        count = count + orderVORetailer.quantity();
                                    }

                                    // Retailer names are joined with commas. The first entry has
                                    // no leading comma and every later entry gets one. For
                                    // example, [self, "A", "B"] becomes "Self,A,B". Null entries
                                    // are skipped, and so are entries that are neither self orders
                                    // nor named.
                                    if (j == 0) {
                                        if (orderVORetailer.selfOrder()) {
                                            builder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderVORetailer.retailerName())) {
                                            builder.append(orderVORetailer.retailerName());
                                        }
                                    } else if (j > 0 && j != retailersNames.size() - 1) {
                                        if (orderVORetailer.selfOrder()) {
                                            builder.append(",");
                                            builder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderVORetailer.retailerName())) {
                                            builder.append(",");
                                            builder.append(orderVORetailer.retailerName());
                                        }
                                    } else if (j == retailersNames.size() - 1) {
                                        if (orderVORetailer.selfOrder()) {
                                            builder.append(",");
                                            builder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderVORetailer.retailerName())) {
                                            builder.append(",");
                                            builder.append(orderVORetailer.retailerName());
                                        }
                                    }

                                }
                            }
                            orderType = builder.toString();

                        }
                        MyLog.showLogE(TAGG, "Ongoing Count=" + count);
                        fieldStageName = count+" "+activity.getResources().getString(R.string.label_mt_value);

                        if (orderVoList.shippingLocationValue() != null) {
                            shipTo = orderVoList.shippingLocationValue();
                        } else {
                            shipTo = activity.getResources().getString(R.string.not_available);
                        }
                    }
                }
            }else if (callSource == 11) {
                if (dispatchedOrderVOList != null && dispatchedOrderVOList.size() > position) {
                    headerValue = activity.getResources().getString(R.string.share_dispatch_title);
                    GetRmcOrdersByUserIdQuery.OrderVoList orderVoList = dispatchedOrderVOList.get(position);
                    if (orderVoList != null) {
                        if (orderVoList.orderIdSAP() != null) {
                            orderId = "#" + orderVoList.orderIdSAP();
                        }

                        if (orderVoList.productAlias() != null) {
                            fieldName = orderVoList.productAlias();
                        } else {
                            fieldName = activity.getResources().getString(R.string.not_available);
                        }


                        // Dispatched orders share the dispatched quantity instead of summing the
                        // detail lines, so fieldStageName stays empty and only this quantity line
                        // appears.
                        if (orderVoList.dispatcheQTY() != null) {
                            fieldQuantity = orderVoList.dispatcheQTY() +" "+activity.getResources().getString(R.string.label_mt_value);
                        }

                        if (orderVoList.shippingLocationValue() != null) {
                            shipTo = orderVoList.shippingLocationValue();
                        } else {
                            shipTo = activity.getResources().getString(R.string.not_available);
                        }

                        if (orderVoList != null && orderVoList.orderDetails() != null) {
                            List<GetRmcOrdersByUserIdQuery.OrderDetail> retailersNames = orderVoList.orderDetails();
                            for (int j = 0; j < retailersNames.size(); j++) {
                                GetRmcOrdersByUserIdQuery.OrderDetail orderVORetailer = retailersNames.get(j);
                                if (orderVORetailer != null) {
                                    if (j == 0) {
                                        if (orderVORetailer.selfOrder()) {
                                            builder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderVORetailer.retailerName())) {
                                            builder.append(orderVORetailer.retailerName());
                                        }
                                    } else if (j > 0 && j != retailersNames.size() - 1) {
                                        if (orderVORetailer.selfOrder()) {
                                            builder.append(",");
                                            builder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderVORetailer.retailerName())) {
                                            builder.append(",");
                                            builder.append(orderVORetailer.retailerName());
                                        }
                                    } else if (j == retailersNames.size() - 1) {
                                        if (orderVORetailer.selfOrder()) {
                                            builder.append(",");
                                            builder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderVORetailer.retailerName())) {
                                            builder.append(",");
                                            builder.append(orderVORetailer.retailerName());
                                        }
                                    }

                                }
                            }
                            orderType = builder.toString();

                        }
                    }
                }
            }
            // Each line is added only when its value is non-empty. The label text comes from
            // string resources and the value is appended directly after it.
            if (activity != null) {
                StringBuilder builder2 = new StringBuilder();
                String appName = "UltraTech Trade Connect app";
                if (!TextUtils.isEmpty(appName)) {
                    builder2.append(appName);
                    builder2.append("\n");
                }
                if (!TextUtils.isEmpty(headerValue)) {
                    builder2.append(headerValue);
                    builder2.append("\n");
                }
                if (!TextUtils.isEmpty(orderId)) {
                    builder2.append(activity.getResources().getString(R.string.share_order_id));
                    builder2.append(orderId);
                    builder2.append("\n");
                }

                if (!TextUtils.isEmpty(fieldName)) {
                    builder2.append(activity.getResources().getString(R.string.share_product_name));
                    builder2.append(fieldName);
                    builder2.append("\n");
                }
                if (!TextUtils.isEmpty(fieldQuantity)) {
                    builder2.append(activity.getResources().getString(R.string.share_quantity));
                    builder2.append(fieldQuantity);
                    builder2.append("\n");
                }
                if (!TextUtils.isEmpty(fieldStageName)) {
                    builder2.append(activity.getResources().getString(R.string.share_quantity));
                    builder2.append(fieldStageName);
                    builder2.append("\n");
                }

                if (!TextUtils.isEmpty(shipTo)) {
                    builder2.append(activity.getResources().getString(R.string.share_ship_to));
                    builder2.append(shipTo);
                    builder2.append("\n");
                }
                if (!TextUtils.isEmpty(sapCodeSelectedMemberType)) {
                    builder2.append(activity.getResources().getString(R.string.share_dealer_code));
                    builder2.append(sapCodeSelectedMemberType);
                    builder2.append("\n");
                }
                if (!TextUtils.isEmpty(companyName)) {
                    builder2.append(activity.getResources().getString(R.string.share_comapany_name));
                    builder2.append(companyName);
                    builder2.append("\n");
                }
                if (!TextUtils.isEmpty(orderType)) {
                    builder2.append(activity.getResources().getString(R.string.share_order_type));
                    builder2.append(orderType);
                    builder2.append("\n");
                }
                if (TextUtils.isEmpty(builder2.toString())) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                    return;
                }
                String shareBodyText = builder2.toString();

                // ACTION_SEND with text/plain lets any app that accepts text receive it. The
                // chooser is wrapped so that a missing handler shows a toast instead of crashing.
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title));
                    intent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
                    startActivity(Intent.createChooser(intent, "Share Via"));
                } catch (ActivityNotFoundException e) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }

    /**
     * Sends the new favourite flag for a favourites row, along with that order's delivered, defer
     * and DI number values. A null defer flag is sent as false.
     */
    @Override
    public void onFavouriteFavourites(int position, boolean isFavourite) {
        boolean isDefer = favouritesOrderVOList.get(position).isDefer() != null ? favouritesOrderVOList.get(position).isDefer() : false;
        // The AppSync client is created lazily and reused for later mutations.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        UpdateOrderStatusNewMutation updateOrderStatusMutation = UpdateOrderStatusNewMutation.builder()
                .orderId(favouritesOrderVOList.get(position).orderIdSAP())
                .sapCode(preferences.getSapCode())
                .isDelivered(favouritesOrderVOList.get(position).delivered())
                .isDefer(isDefer)
                .diNo(favouritesOrderVOList.get(position).deliveryDetails().diNo())
                .isFavourite(isFavourite)
                .build();

        mAWSAppSyncClient.mutate(updateOrderStatusMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                // The callback does not arrive on the main thread, so the toast and the reload are
                // posted to the UI thread. A response without data shows nothing.
                if (response.data() != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if(isFavourite)
                            {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                            }

                            // Reloads the favourites from the first page, sorted by date, so the
                            // list reflects the changed flag.
                            loadFavouritesOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, 0, "date");
                        }
                    });
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                AppConstants.dismissLoader(activity);
                e.printStackTrace();
            }
        });

    }


    /**
     * Opens tracking for a dispatched order once the call and location permissions are granted.
     */
    @Override
    public void onItrackClick(int position) {
        String[] permissions = {android.Manifest.permission.CALL_PHONE, android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION};
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        Permissions.check(activity/*context*/, permissions, "Please provide Call,Storage, & Location Permission" /*rationale*/, options, new PermissionHandler() {
            @Override
            public void onGranted() {

                GpsTracker gpsTracker = new GpsTracker(activity.getApplicationContext());
                // A latitude or longitude of exactly 0 is taken as no location fix, and the user
                // is sent to the location settings prompt instead.
                if (gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0) {
                    String orderNumber = (dispatchedOrderVOList.get(position).orderIdSAP() != null) ? dispatchedOrderVOList.get(position).orderIdSAP() : null;
                    String diNumber = (dispatchedOrderVOList.get(position).deliveryDetails().diNo() != null) ? dispatchedOrderVOList.get(position).deliveryDetails().diNo() : null;
                    String vehicleNumber;
                    String driverName;
                    String driverMobileNumber = null;
                    vehicleNumber = null;
                    driverName = null;
                    // Vehicle, driver and driver phone stay null when the order has no vehicle
                    // detail. The tracking screen then receives null extras under those keys.
                    if (dispatchedOrderVOList.get(position).vehicleDetail() != null) {
                        vehicleNumber = (dispatchedOrderVOList.get(position).vehicleDetail().vehicleNumber() != null) ? dispatchedOrderVOList.get(position).vehicleDetail().vehicleNumber() : null;

                        driverName = (dispatchedOrderVOList.get(position).vehicleDetail().driverName() != null) ? dispatchedOrderVOList.get(position).vehicleDetail().driverName() : null;

                        driverMobileNumber = (dispatchedOrderVOList.get(position).vehicleDetail().driverMobileNumber() != null) ? dispatchedOrderVOList.get(position).vehicleDetail().driverMobileNumber() : null;

                    }
                    Intent intent = new Intent(activity, iTrackRmcActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putString("orderNumber", orderNumber);
                    mBundle.putString("diNumber", diNumber);
                    mBundle.putString("vehicleNumber", vehicleNumber);
                    mBundle.putString("driverName", driverName);
                    mBundle.putString("driverMobileNumber", driverMobileNumber);
                    intent.putExtras(mBundle);
                    startActivity(intent);
                } else {
                    showSettingsAlert();
                }
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same mutation as the favourites tab, but for a dispatched row.
     */
    @Override
    public void onFavouriteDispatched(int position, boolean isFavourite) {


        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        // The loader is shown before the request and is dismissed in both onResponse and
        // onFailure, so it does not stay on screen after either outcome.
        AppConstants.showLoader(activity);
        boolean isDefer = dispatchedOrderVOList.get(position).isDefer() != null ? dispatchedOrderVOList.get(position).isDefer() : false;
        UpdateOrderStatusNewMutation updateOrderStatusMutation = UpdateOrderStatusNewMutation.builder()
                .orderId(dispatchedOrderVOList.get(position).orderIdSAP())
                .sapCode(preferences.getSapCode())
                .isDelivered(dispatchedOrderVOList.get(position).delivered())
                .diNo(dispatchedOrderVOList.get(position).deliveryDetails().diNo())
                .isFavourite(isFavourite)
                .isDefer(isDefer)
                .build();

        mAWSAppSyncClient.mutate(updateOrderStatusMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                AppConstants.dismissLoader(activity);
                if (response.data() != null) {
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            if(isFavourite)
                            {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                            }
                            else
                            {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                            }

                           // Reloads the dispatched list at the page currently held in currentPage
                           // rather than from the start.
                           loadDispatchedOrders(true, null, AppConstants.SERACH_FLAG_ALL_RMC, currentPage, "date");
                        });
                    }
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                AppConstants.dismissLoader(activity);
                e.printStackTrace();
            }
        });

    }

}
