package com.ralsazo.oua.views;

import android.Manifest;
import android.app.Activity;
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
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmc;
import com.ralsazo.oua.main.iTrackRmcActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class OrderListTabsRmcFragment extends UtclBaseFragment implements OnGoingOrderAdapterNewRmc.ClickListener, DispatchedOrderAdapterNewRmc.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
    private static final String TAGG;
    private OnGoingOrderAdapterNewRmc onGoingOrderAdapter;
    private List<GetRmcOrdersByUserIdQuery.OrderVoList> orderVoLists;
    public DispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;
    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
    private AppSharedPreferences preferences;
    public Activity activity;
    private boolean isSerachEnable = false;
    private FavouritesOrderAdapterNew favouritesOrderAdapter;
    private int callSource;
    String sapCode = "";
    private String orderId;
    private AWSAppSyncClient mAWSAppSyncClient;
    private String diNo;

    @Override
    public void dataPass(int position, int type) {
        MyLog.showLogE(TAGG, "dataPass");
        // The type codes match the adapters: 10 for ongoing, 11 for dispatched and 13 for
        // favourites. The fragment keeps the adapter's current list so that a later position
        // refers to the same row the user sees.
        if (type == 10) {
            // The list is replaced only when the adapter and its data set are both non-null.
            // Otherwise the earlier list stays, so a position may point into stale data.
            if (onGoingOrderAdapter != null && onGoingOrderAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass onGoingOrderAdapter updated");
                orderVoLists = onGoingOrderAdapter.getDataSet();
            }
        } else if (type == 11) {
            if (dispatchedOrderAdapterNewRmc != null && dispatchedOrderAdapterNewRmc.getRetailerLists() != null) {
                MyLog.showLogE(TAGG, "dataPass dispatchedOrderAdapter updated");
                dispatchedOrderVOList = dispatchedOrderAdapterNewRmc.getRetailerLists();
            }
        } else if (type == 13) {
            if (favouritesOrderAdapter != null && favouritesOrderAdapter.getDataSet() != null) {
                MyLog.showLogE(TAGG, "dataPass favouritesOrderAdapter updated");
                favouritesOrderVOList = favouritesOrderAdapter.getDataSet();
            }
        }
        // updateText runs only while search is on. It runs after the list copy above, so it sees
        // the refreshed list.
        if (isSerachEnable){
            updateText(position);
        }
    }

    /**
     * The WhatsApp button calls shareOrderData, which starts a general share chooser. The other
     * button only dismisses. Because the dialog is not cancelable, the user has to press one of
     * the two buttons.
     */
    private void showOrderShareDialog(String message, int position, boolean isDispatched) {
        new AlertDialog.Builder(activity)
                .setTitle(message)
                .setMessage(activity.getResources().getString(R.string.label_share_order_data))
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_whatsapp), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        shareOrderData(position);
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_cancel_logout), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onShareClick(int position, boolean isDispatched) {
        // The title is always empty and isDispatched is always passed as true. The list that gets
        // shared depends only on callSource.
        showOrderShareDialog("", position, true);
    }

    /**
     * Builds a plain-text order summary and offers it through the system share sheet. callSource
     * picks the list: 10 for ongoing and 11 for dispatched. Any other value, or a position outside
     * the list, leaves the order fields null. Those lines are then left out of the message.
     */
    private void shareOrderData(int position) {
        String title = null;
        String orderId = null;
        String productName = null;
        String qty = null;
        String shippingLocationValue = null;
        String sapCodeSelectedMemberType = "";
        String companyName = "";
        String orderType = "";
        MyLog.showLogE(TAGG, "onShareClick=" + position);

        try {
            // This exits before any resource lookup, because every string below is read through
            // the activity.
            if (activity == null) {
                return;
            }
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                    sapCodeSelectedMemberType = preferences.getSapCodeSelectedMemberType("");
                }
                if (!TextUtils.isEmpty(preferences.getCompanyName())) {
                    companyName = preferences.getCompanyName();
                }
            }
            StringBuilder retailerAppended = new StringBuilder();
            // The ongoing and dispatched branches build the same fields. The difference is
            // quantity: ongoing sums the detail lines, while dispatched uses dispatcheQTY
            // directly.
            if (callSource == 10) {
                if (orderVoLists != null && orderVoLists.size() > position) {
                    title = activity.getResources().getString(R.string.share_ongoing_title);
                    GetRmcOrdersByUserIdQuery.OrderVoList data = orderVoLists.get(position);
                    if (data != null) {
                        if (data.orderIdSAP() != null) {
                            orderId = "#" + data.orderIdSAP();
                        } else {
                            orderId = "";
                        }

                        if (data.productAlias() != null) {
                            productName = data.productAlias();
                        } else {
                            productName = activity.getResources().getString(R.string.not_available);
                        }
                        // The quantity is the sum of the non-null detail quantities. For example,
                        // 2.5 and 3 give "5.5" plus the MT label. A whole total still prints with
                        // a decimal point, such as "5.0". With no details the total stays 0 and is
                        // shown as "0.0".
                        double count = 0;
                        if (data != null) {
                            if (data.orderDetails() != null) {
                                List<GetRmcOrdersByUserIdQuery.OrderDetail> dataA = data.orderDetails();
                                for (int i = 0; i < dataA.size(); i++) {
                                    GetRmcOrdersByUserIdQuery.OrderDetail ordersListA = dataA.get(i);
                                    if (ordersListA != null) {
                                        if (ordersListA.quantity() != null) {
                                            count = count + ordersListA.quantity();
                                        }
                                        // This joins the recipients with commas. The first entry
                                        // gets no comma and every later entry is preceded by one.
                                        // A self order adds "Self", and a non-self entry with an
                                        // empty retailer name adds nothing. For example, self, A
                                        // and B give "Self,A,B". The middle and last branches do
                                        // the same thing.
                                        if (i == 0) {
                                            if (ordersListA.selfOrder()) {
                                                retailerAppended.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(ordersListA.retailerName())) {
                                                    retailerAppended.append(ordersListA.retailerName());
                                                }
                                            }
                                        } else if (i > 0 && i != dataA.size() - 1) {
                                            if (ordersListA.selfOrder()) {
                                                retailerAppended.append(",");
                                                retailerAppended.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(ordersListA.retailerName())) {
                                                    retailerAppended.append(",");
                                                    retailerAppended.append(ordersListA.retailerName());
                                                }
                                            }
                                        } else if (i == dataA.size() - 1) {
                                            if (ordersListA.selfOrder()) {
                                                retailerAppended.append(",");
                                                retailerAppended.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(ordersListA.retailerName())) {
                                                    retailerAppended.append(",");
                                                    retailerAppended.append(ordersListA.retailerName());
                                                }
                                            }
                                        }
                                    }
                                }
                                // orderType is set only when orderDetails is non-null. If it stays
                                // empty, the order-type line is left out.
                                orderType = retailerAppended.toString();
                            }
                            MyLog.showLogE(TAGG, "Ongoing Count=" + count);
                            // qty is filled in for every non-null ongoing order, even one with no
                            // details.
                            qty = count + " " + activity.getResources().getString(R.string.label_mt_value);
                            if (data.shippingLocationValue() != null) {
                                shippingLocationValue = data.shippingLocationValue();
                            } else {
                                shippingLocationValue = activity.getResources().getString(R.string.not_available);
                            }
                        }
                    }
                }

            } else if (callSource == 11) {
                if (dispatchedOrderVOList != null && dispatchedOrderVOList.size() > position) {
                    title = activity.getResources().getString(R.string.share_dispatch_title);
                    GetRmcOrdersByUserIdQuery.OrderVoList data = dispatchedOrderVOList.get(position);
                    if (data != null) {
                        if (data.orderIdSAP() != null) {
                            orderId = "#" + data.orderIdSAP();
                        } else {
                            orderId = "";
                        }
                        if (data.productAlias() != null) {
                            productName = data.productAlias();
                        } else {
                            productName = activity.getResources().getString(R.string.not_available);
                        }
                        // If dispatcheQTY is null, qty becomes empty and the quantity line is
                        // skipped. The same value with a unit becomes, for example, "4 MT".
                        if (data.dispatcheQTY() != null) {
                            qty = data.dispatcheQTY() + " " + activity.getResources().getString(R.string.label_mt_value);
                        } else {
                            qty = "";
                        }
                        if (data.shippingLocationValue() != null) {
                            shippingLocationValue = data.shippingLocationValue();
                        } else {
                            shippingLocationValue = activity.getResources().getString(R.string.not_available);
                        }
                        if (data != null) {
                            if (data.orderDetails() != null) {
                                for (int i = 0; i < data.orderDetails().size(); i++) {
                                    List<GetRmcOrdersByUserIdQuery.OrderDetail> dataA = data.orderDetails();
                                    GetRmcOrdersByUserIdQuery.OrderDetail ordersListA = dataA.get(i);
                                    if (ordersListA != null) {
                                        if (i == 0) {
                                            if (ordersListA.selfOrder()) {
                                                retailerAppended.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(ordersListA.retailerName())) {
                                                    retailerAppended.append(ordersListA.retailerName());
                                                }
                                            }
                                        } else if (i > 0 && i != dataA.size() - 1) {
                                            if (ordersListA.selfOrder()) {
                                                retailerAppended.append(",");
                                                retailerAppended.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(ordersListA.retailerName())) {
                                                    retailerAppended.append(",");
                                                    retailerAppended.append(ordersListA.retailerName());
                                                }
                                            }
                                        } else if (i == dataA.size() - 1) {
                                            if (ordersListA.selfOrder()) {
                                                retailerAppended.append(",");
                                                retailerAppended.append("Self");
                                            } else {
                                                if (!TextUtils.isEmpty(ordersListA.retailerName())) {
                                                    retailerAppended.append(",");
                                                    retailerAppended.append(ordersListA.retailerName());
                                                }
                                            }
                                        }
                                    }
                                }
                                orderType = retailerAppended.toString();
                            }
                        }
                    }
                }
            }
            if (activity != null) {
                // The lines are added in a fixed order, each ending with a newline: app name,
                // title, order id, product, quantity, ship-to, dealer code, company and order
                // type. Empty values are skipped so no label appears without a value.
                StringBuilder appendedString = new StringBuilder();
                if (!TextUtils.isEmpty("Example Orders app")) {
                    appendedString.append("Example Orders app");
                    appendedString.append("\n");
                }
                if (!TextUtils.isEmpty(title)) {
                    appendedString.append(title);
                    appendedString.append("\n");
                }
                if (!TextUtils.isEmpty(orderId)) {
                    appendedString.append(activity.getResources().getString(R.string.share_order_id));
                    appendedString.append(orderId);
                    appendedString.append("\n");
                }

                if (!TextUtils.isEmpty(productName)) {
                    appendedString.append(activity.getResources().getString(R.string.share_product_name));
                    appendedString.append(productName);
                    appendedString.append("\n");
                }
                if (!TextUtils.isEmpty(qty)) {
                    appendedString.append(activity.getResources().getString(R.string.share_quantity));
                    appendedString.append(qty);
                    appendedString.append("\n");
                }

                if (!TextUtils.isEmpty(shippingLocationValue)) {
                    appendedString.append(activity.getResources().getString(R.string.share_ship_to));
                    appendedString.append(shippingLocationValue);
                    appendedString.append("\n");
                }

                if (!TextUtils.isEmpty(sapCodeSelectedMemberType)) {
                    appendedString.append(activity.getResources().getString(R.string.share_dealer_code));
                    appendedString.append(sapCodeSelectedMemberType);
                    appendedString.append("\n");
                }

                if (!TextUtils.isEmpty(companyName)) {
                    appendedString.append(activity.getResources().getString(R.string.share_comapany_name));
                    appendedString.append(companyName);
                    appendedString.append("\n");
                }
                if (!TextUtils.isEmpty(orderType)) {
                    appendedString.append(activity.getResources().getString(R.string.share_order_type));
                    appendedString.append(orderType);
                    appendedString.append("\n");
                }
                if (TextUtils.isEmpty(appendedString.toString())) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                    return;
                }
                try {
                    // The plain-text type lets any app that accepts text receive the message. The
                    // chooser lets the user pick one.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, appendedString.toString());
                    startActivity(Intent.createChooser(sendIntent, "Share Via"));
                } catch (ActivityNotFoundException ae) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }

    /**
     * Sends the favourite flag for the order at this position to the server. The order's other
     * status fields are passed along unchanged, and the favourites list is reloaded afterwards.
     */
    @Override
    public void onFavouriteFavourites(int position, boolean isFromFavourite) {
        boolean diValue;
        // A null isDefer counts as false, because the mutation builder takes a primitive boolean
        // here.
        if (favouritesOrderVOList.get(position).isDefer() != null) {
             diValue = favouritesOrderVOList.get(position).isDefer();
        }else{
             diValue = false;
        }
        // The AppSync client is created lazily once and then reused for later toggles.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        // The order id, delivered flag and diNo come from the favourites row. The SAP code comes
        // from preferences. deliveryDetails is dereferenced without a null check, so a row with no
        // delivery details throws here before any request is sent.
        final UpdateOrderStatusNewMutation updateOrderStatusNewMutation = UpdateOrderStatusNewMutation.builder().orderId(
                favouritesOrderVOList.get(position).orderIdSAP()).sapCode(preferences.getSapCode()).
                isDelivered(favouritesOrderVOList.get(position).delivered()).isDefer(diValue)
                .diNo(favouritesOrderVOList.get(position).deliveryDetails().diNo()).isFavourite(isFromFavourite)
                .build();
        // The request is asynchronous. The callbacks run off the main thread, so the toast and the
        // reload are posted back to the UI thread.
        mAWSAppSyncClient.mutate(updateOrderStatusNewMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                // A response without data is ignored. The user sees no message, and the list is
                // not reloaded.
                if (response.data() != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFromFavourite) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                            }
                            // The reload shows all RMC favourites, starting at offset 0 and sorted
                            // by date. This makes the changed flag visible.
                            loadFavouritesOrders(true, AppConstants.SERACH_FLAG_ALL_RMC, 0, "date");
                        }
                    });
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // On failure the loader is dismissed so the screen does not stay blocked. No
                // message is shown to the user.
                AppConstants.dismissLoader(activity);
                e.printStackTrace();
            }
        });
    }


    @Override
    public void onItrackClick(int position) {
        // Call and both location permissions are requested together. The tracking screen opens
        // only if all of them are granted.
        String[] PERMISSIONS = {
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION

        };
        PermissionHandler permissionHandler = new PermissionHandler() {
            @Override
            public void onGranted() {
                // Each value stays null when the order lacks it, and the null is still put into
                // the bundle. deliveryDetails is dereferenced without a check, unlike
                // vehicleDetail.
                String orderNumber = null, diNumber = null, vehicleNumber =null, driverName = null, driverNumber = null;
                if (dispatchedOrderVOList.get(position).orderIdSAP() != null){
                    orderNumber = dispatchedOrderVOList.get(position).orderIdSAP();
                }
                if (dispatchedOrderVOList.get(position).deliveryDetails().diNo() != null){
                    diNumber = dispatchedOrderVOList.get(position).deliveryDetails().diNo();
                }
                if (dispatchedOrderVOList.get(position).vehicleDetail() != null){
                    if (dispatchedOrderVOList.get(position).vehicleDetail().vehicleNumber() != null){
                        vehicleNumber = dispatchedOrderVOList.get(position).vehicleDetail().vehicleNumber();
                    }
                    if (dispatchedOrderVOList.get(position).vehicleDetail().driverName() != null){
                        driverName = dispatchedOrderVOList.get(position).vehicleDetail().driverName();
                    }
                    if (dispatchedOrderVOList.get(position).vehicleDetail().driverMobileNumber() != null){
                        driverNumber = dispatchedOrderVOList.get(position).vehicleDetail().driverMobileNumber();
                    }

                }

                // The bundle keys below are the names under which the tracking screen receives the
                // order, DI, vehicle and driver values.
                Intent intent = new Intent(activity, iTrackRmcActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderNumber", orderNumber);
                bundle.putString("diNumber",diNumber);
                bundle.putString("vehicleNumber", vehicleNumber);
                bundle.putString("driverName", driverName);
                bundle.putString("driverMobileNumber", driverNumber);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // On denial only a toast is shown, and the screen is not opened.
                Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();

            }
        };
        String rationale = "Please provide Call,Storage, & Location Permission";
        // The library shows these titles on its rationale dialog and on its dialog for permissions
        // that must be enabled in settings.
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(activity, PERMISSIONS, rationale, options, permissionHandler);
    }
}
