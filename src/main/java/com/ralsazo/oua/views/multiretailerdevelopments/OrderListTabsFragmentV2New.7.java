package com.ralsazo.oua.views.multiretailerdevelopments;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery;
import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetFavoriteOrdersBySapcodeNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingDealerOrdersBySapcodeQuery;
import com.amazonaws.amplify.generated.graphql.UpdateFavoriteOrderStatusMutation;
import com.amazonaws.amplify.generated.graphql.UpdateOrderStatusNewMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.FavouritesOrderAdapterV2;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.adapters.v2OngoingMultiretailerAdapter;
import com.ralsazo.oua.main.iTrackActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.UtclBaseFragment;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.annotation.Nonnull;

public class OrderListTabsFragmentV2New extends UtclBaseFragment implements v2OngoingMultiretailerAdapter.ClickListener, FavouritesOrderAdapterV2.FavouritesOrderListener, View.OnClickListener, v2DispatchedMultiretailerListAdapter.DispatchedListener {
    private int currentPage = 0;
    private String orderId;
    public AppCompatActivity activity;
    private AWSAppSyncClient mAWSAppSyncClient;
    private List<GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder> orderVoLists;
    private List<GetFavoriteOrdersBySapcodeNewQuery.List> favouritesOrderVOList;
    private String diNo;
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    public List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> dispatchedVoListNewV2;
    private int callSource;
    private AppSharedPreferences preferences;
    private static final String TAGG;

    /**
     * Builds a plain-text summary of the order at position and opens a share chooser. The source
     * list depends on callSource: 10 reads the ongoing list and 11 reads the dispatched list. An
     * out-of-range position leaves the order fields at their empty defaults rather than failing.
     * Fields that come back null are replaced with the not_available text, and fields left empty
     * are dropped from the message.
     */
    private void shareOrderData(int position) {
        MyLog.showLogE(TAGG, "onShareClick=" + position);
        try {
            if (activity == null) {
                return;
            }
            String dealerCode = "";
            String companyName = "";
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCode()))
                    dealerCode = preferences.getSapCode();
                if (!TextUtils.isEmpty(preferences.getCompanyName()))
                    companyName = preferences.getCompanyName();
            }
            String orderNo = "";
            String pickUpCode = "";
            String orderFor = "";
            String totalOrderQuantity = "";
            String shipTo = "";
            String vehicalNumber = "";
            String transporterName = "";
            String productName = "";
            String remark = "";
            String deliveryContactNumber = "";
            // A single space, not an empty string, so the iTrack line is still appended when
            // neither branch fills in a real link.
            String iTrackLink = " ";
            String title = "";
            StringBuilder shipToBuilder = new StringBuilder();
            // 10 = ongoing orders, 11 = dispatched orders
            if (callSource == 10) {
                if (orderVoLists != null && orderVoLists.size() > position) {
                    title = activity.getResources().getString(R.string.share_ongoing_title);
                    GetOngoingDealerOrdersBySapcodeQuery.OngoingOrder list = orderVoLists.get(position);
                    if (list != null) {
                        if (list.orderId() != null) {
                            orderNo = "#" + list.orderId();
                        }
                        // The link is built even when orderId() is null, so string concatenation
                        // puts the text "null" between the two URL parts.
                        iTrackLink = activity.getResources().getString(R.string.itrack_url) + list.orderId() + activity.getResources().getString(R.string.itrack_url_app_name);
                        if (list.transporterName() != null) {
                            transporterName = list.transporterName();
                        } else {
                            transporterName = activity.getResources().getString(R.string.not_available);
                        }
                        if (list.productAlias() != null) {
                            productName = list.productAlias();
                        } else {
                            productName = activity.getResources().getString(R.string.not_available);
                        }
                        if (list.totalOrderQuantity() != null) {
                            totalOrderQuantity = list.totalOrderQuantity() + " " + activity.getResources().getString(R.string.label_mt_value);
                        }
                        // The inner null check on list is always true at this point; only the
                        // orderDetailsList() check decides between the loop and the "not
                        // available" text.
                        if (list != null && list.orderDetailsList() != null) {
                            // Entries are joined with ", " and a separator is added only when the
                            // entry is not the last index. A skipped last entry can therefore
                            // leave a trailing ", ": for three entries where only the first two
                            // have names, the result is "A, B, ".
                            for (int i = 0; i < list.orderDetailsList().size(); i++) {
                                // The Self flag wins over retailerName, and retailerName wins over
                                // customerName. An entry with none of these adds nothing to the
                                // text.
                                if (list.orderDetailsList().get(i).selfOrder() != null && list.orderDetailsList().get(i).selfOrder()) {
                                    orderFor = orderFor + "Self";
                                    if (i != list.orderDetailsList().size() - 1) {
                                        orderFor = orderFor + ", ";
                                    }
                                } else if (!TextUtils.isEmpty(list.orderDetailsList().get(i).retailerName())) {
                                    orderFor = orderFor + list.orderDetailsList().get(i).retailerName();
                                    if (i != list.orderDetailsList().size() - 1) {
                                        orderFor = orderFor + ", ";
                                    }
                                } else if (!TextUtils.isEmpty(list.orderDetailsList().get(i).customerName())) {
                                    orderFor = orderFor + list.orderDetailsList().get(i).customerName();
                                    if (i != list.orderDetailsList().size() - 1) {
                                        orderFor = orderFor + ", ";
                                    }
                                }
                            }
                        } else {
                            orderFor = activity.getResources().getString(R.string.not_available);
                        }
                        if (list.vehicleNumber() != null) {
                            vehicalNumber = list.vehicleNumber();
                        } else {
                            vehicalNumber = activity.getResources().getString(R.string.not_available);
                        }
                        String ongoingOrderString = "";
                        MyLog.showLogE(TAGG, "Ongoing Count=" + ongoingOrderString);
                        // This line sets shipTo to " " plus the unit label, but the check below
                        // always overwrites it, so it only matters for the log line above.
                        shipTo += ongoingOrderString + " " + activity.getResources().getString(R.string.label_mt_value);

                        if (list.shipToName() != null) {
                            shipTo = list.shipToName();
                        } else {
                            shipTo = activity.getResources().getString(R.string.not_available);
                        }
                        if (list.pickupCode() != null) {
                            pickUpCode = list.pickupCode();
                        }
                        if (list.driverMobileNo() != null) {
                            deliveryContactNumber = list.driverMobileNo();
                        } else {
                            deliveryContactNumber = activity.getResources().getString(R.string.not_available);
                        }
                        if (list.specialInstruction() != null) {
                            remark = list.specialInstruction();
                        } else {
                            remark = activity.getResources().getString(R.string.not_available);
                        }
                    }
                }
            } else if (callSource == 11) {
                if (dispatchedOrderVOList != null && dispatchedOrderVOList.size() > position) {
                    title = activity.getResources().getString(R.string.share_dispatch_title);
                    GetDispatchedOrdersByUserIdNewQuery.OrderVoList list = dispatchedOrderVOList.get(position);
                    if (list != null) {
                        if (list.orderIdSAP() != null) {
                            orderNo = "#" + list.orderIdSAP();
                        }
                        // Like the ongoing branch, the link is built even when orderIdSAP() is
                        // null.
                        iTrackLink = activity.getResources().getString(R.string.itrack_url) + list.orderIdSAP() + activity.getResources().getString(R.string.itrack_url_app_name);
                        if (list.productAlias() != null) {
                            productName = list.productAlias();
                        } else {
                            productName = activity.getResources().getString(R.string.not_available);
                        }
                        if (list.dispatcheQTY() != null) {
                            // These results are discarded, so a dispatched share never fills
                            // totalOrderQuantity and the quantity line is always omitted.
                            Objects.toString(list.dispatcheQTY());
                            activity.getResources().getString(R.string.label_mt_value);
                        }
                        if (list.shippingLocationValue() != null) {
                            shipTo = list.shippingLocationValue();
                        } else {
                            shipTo = activity.getResources().getString(R.string.not_available);
                        }
                        // vehicleDetail(), deliveryDetails() and deliveryAddress() are
                        // dereferenced without null checks. A null there throws, and the outer
                        // catch turns it into the error_share_order toast.
                        if (list.vehicleDetail().vehicleNumber() != null) {
                            vehicalNumber = list.vehicleDetail().vehicleNumber();
                        } else {
                            vehicalNumber = activity.getResources().getString(R.string.not_available);
                        }
                        if (list.deliveryDetails().deliveryAddress().deliveryContactNumber() != null) {
                            deliveryContactNumber = list.deliveryDetails().deliveryAddress().deliveryContactNumber();
                        } else {
                            deliveryContactNumber = activity.getResources().getString(R.string.not_available);
                        }
                        if (list.deliveryDetails().deliveryRemarks() != null) {
                            remark = list.deliveryDetails().deliveryRemarks();
                        } else {
                            remark = activity.getResources().getString(R.string.not_available);
                        }
                        if (list != null && list.orderDetails() != null) {
                            for (int i = 0; i < list.orderDetails().size(); i++) {
                                List<GetDispatchedOrdersByUserIdNewQuery.OrderDetail> orderDetails = list.orderDetails();
                                GetDispatchedOrdersByUserIdNewQuery.OrderDetail orderDetailsList = orderDetails.get(i);
                                if (orderDetailsList != null) {
                                    // The first entry gets no leading comma; every later entry
                                    // that adds text is prefixed with ",". A first entry with no
                                    // Self flag and no retailer name therefore yields a leading
                                    // comma, e.g. ",B".
                                    if (i == 0) {
                                        // selfOrder() is unboxed directly here, so a null flag
                                        // throws and aborts the whole share. The ongoing branch
                                        // checks for null first.
                                        if (orderDetailsList.selfOrder()) {
                                            shipToBuilder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderDetailsList.retailerName())) {
                                            shipToBuilder.append(orderDetailsList.retailerName());
                                        }
                                    } else if (i > 0 && i != orderDetails.size() - 1) {
                                        if (orderDetailsList.selfOrder()) {
                                            shipToBuilder.append(",");
                                            shipToBuilder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderDetailsList.retailerName())) {
                                            shipToBuilder.append(",");
                                            shipToBuilder.append(orderDetailsList.retailerName());
                                        }
                                    } else if (i == orderDetails.size() - 1) {
                                        if (orderDetailsList.selfOrder()) {
                                            shipToBuilder.append(",");
                                            shipToBuilder.append("Self");
                                        } else if (!TextUtils.isEmpty(orderDetailsList.retailerName())) {
                                            shipToBuilder.append(",");
                                            shipToBuilder.append(orderDetailsList.retailerName());
                                        }
                                    }
                                }
                            }
                            // orderFor stays empty when there are no order details, so the "order
                            // for" line is dropped instead of showing "not available".
                            orderFor = shipToBuilder.toString();
                        }
                    }
                }
            }
            if (activity != null) {
                StringBuilder shareBody = new StringBuilder();
                // The literal is never empty, so the app header line is always present. That also
                // makes the empty-body check below unreachable.
                if (!TextUtils.isEmpty("UltraTech Trade Connect app")) {
                    shareBody.append("UltraTech Trade Connect app");
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(title)) {
                    shareBody.append(title);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(orderNo)) {
                    shareBody.append(activity.getResources().getString(R.string.share_order_id));
                    shareBody.append(orderNo);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(pickUpCode)) {
                    shareBody.append(activity.getResources().getString(R.string.share_unique_pickup_code));
                    shareBody.append(pickUpCode);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(orderFor)) {
                    shareBody.append(activity.getResources().getString(R.string.share_order_for));
                    shareBody.append(orderFor);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(productName)) {
                    shareBody.append(activity.getResources().getString(R.string.share_product_name));
                    shareBody.append(productName);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(totalOrderQuantity)) {
                    shareBody.append(activity.getResources().getString(R.string.share_total_order_quantity));
                    shareBody.append(totalOrderQuantity);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(shipTo)) {
                    shareBody.append(activity.getResources().getString(R.string.share_ship_to));
                    shareBody.append(shipTo);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(dealerCode)) {
                    shareBody.append(activity.getResources().getString(R.string.share_dealer_code));
                    shareBody.append(dealerCode);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(companyName)) {
                    shareBody.append(activity.getResources().getString(R.string.share_comapany_name));
                    shareBody.append(companyName);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(vehicalNumber)) {
                    shareBody.append(activity.getResources().getString(R.string.share_vehical_Number));
                    shareBody.append(vehicalNumber);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(transporterName)) {
                    shareBody.append(activity.getResources().getString(R.string.share_transporter_name));
                    shareBody.append(transporterName);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(remark)) {
                    shareBody.append(activity.getResources().getString(R.string.share_remark));
                    shareBody.append(remark);
                    shareBody.append("\n");
                }
                if (!TextUtils.isEmpty(iTrackLink)) {
                    shareBody.append(activity.getResources().getString(R.string.share_iTrack));
                    shareBody.append(iTrackLink);
                    shareBody.append("\n");
                }

                if (TextUtils.isEmpty(shareBody.toString())) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                    return;
                }
                // If the chooser cannot start, the fallback shares the same text through Utility
                // after showing the whats_app_error toast.
                try {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody.toString());
                    startActivity(Intent.createChooser(sendIntent, "Share Via"));
                } catch (Exception e) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                    Utility.shareDataWithOtherApp(activity, shareBody.toString());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This handler dereferences activity again. That is only reached after the null guard
            // at the top has passed, so activity is non-null here unless it was cleared during the
            // method.
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }

    /**
     * Sends the favourite toggle for the order at position in the favourites list. On success it
     * shows a toast and reloads the favourites from page 0.
     */
    @Override
    public void onFavouriteFavourites(int position, boolean isFav) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        // The index is not checked against the list size, so position must be valid for
        // favouritesOrderVOList.
        String orderId = favouritesOrderVOList.get(position).orderIdSAP();

        UpdateFavoriteOrderStatusMutation updateFavoriteOrderStatusMutation = UpdateFavoriteOrderStatusMutation.builder()
                .orderId(orderId)
                .sapCode(preferences.getSapCode())
                .device("OUA-MOBILE")
                .isFavourite(isFav)
                .build();
        mAWSAppSyncClient.mutate(updateFavoriteOrderStatusMutation).enqueue(new GraphQLCall.Callback<UpdateFavoriteOrderStatusMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateFavoriteOrderStatusMutation.Data> response) {
                // A response without data is ignored silently, and no loader is shown on this
                // path, so there is nothing to dismiss here.
                if (response.data() != null) {
                    // The callback may run off the main thread, so the toast and the reload are
                    // posted to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFav) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                            }
                            loadFavouritesOrders(true, "all", 0, "date");
                        }
                    });
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                // Dismisses the loader even though this method never showed one, presumably to
                // clear any loader left open elsewhere.
                AppConstants.dismissLoader(activity);
                e.printStackTrace();
            }
        });
    }

    /**
     * Asks for call and location permissions, then opens the iTrack screen for the dispatched
     * order at position in dispatchedVoListNewV2. Note this is a different list from the one the
     * dispatched share and favourite paths use.
     */
    @Override
    public void onItrackClick(int position) {
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(activity, new String[]{Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, "Please provide Call,Storage, & Location Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                String orderNumberIS = null;
                String diNumberIS = null;
                String vehicleNummberIS = null;
                String driverNameIS = null;
                String driverMobileNumberIS = null;

                // Only the first order detail and its first user detail are read. An empty list
                // throws IndexOutOfBoundsException because only null is checked.
                if (dispatchedVoListNewV2.get(position).orderDetails() != null && dispatchedVoListNewV2.get(position).orderDetails().get(0).sapOrderId() != null) {
                    orderNumberIS = dispatchedVoListNewV2.get(position).orderDetails().get(0).sapOrderId();
                }
                if (dispatchedVoListNewV2.get(position).orderDetails() != null && dispatchedVoListNewV2.get(position).orderDetails() != null && dispatchedVoListNewV2.get(position).orderDetails().get(0).orderUserDetails() != null && dispatchedVoListNewV2.get(position).orderDetails().get(0).orderUserDetails().get(0).diNo() != null) {
                    diNumberIS = dispatchedVoListNewV2.get(position).orderDetails().get(0).orderUserDetails().get(0).diNo();
                }
                if (dispatchedVoListNewV2.get(position).vehicleNumber() != null && dispatchedVoListNewV2.get(position).vehicleNumber() != null) {
                    vehicleNummberIS = dispatchedVoListNewV2.get(position).vehicleNumber();
                }

                Intent intent = new Intent(activity, iTrackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderNumber", orderNumberIS);
                bundle.putString("diNumber", diNumberIS);
                bundle.putString("vehicleNumber", vehicleNummberIS);
                // Driver name and mobile number are never filled in, so the target screen always
                // receives null for both.
                bundle.putString("driverName", driverNameIS);
                bundle.putString("driverMobileNumber", driverMobileNumberIS);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Updates the favourite flag of the dispatched order at position. The current delivered state,
     * DI number and defer flag are sent back along with it, so those values are not changed by
     * this call.
     */
    @Override
    public void onFavouriteDispatched(int position, boolean isFav) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        // The loader is shown before the mutation is sent, and both callbacks dismiss it.
        AppConstants.showLoader(activity);
        // A null defer flag is sent as false, because the builder needs a primitive boolean.
        boolean isDefer = dispatchedOrderVOList.get(position).isDefer() != null ? dispatchedOrderVOList.get(position).isDefer() : false;
        UpdateOrderStatusNewMutation updateOrderStatusNewMutation = UpdateOrderStatusNewMutation.builder()
                .orderId(dispatchedOrderVOList.get(position).orderIdSAP())
                .sapCode(preferences.getSapCode())
                .isDelivered(dispatchedOrderVOList.get(position).delivered())
                .diNo(dispatchedOrderVOList.get(position).deliveryDetails().diNo())
                .isFavourite(isFav)
                .isDefer(isDefer)
                .build();

        mAWSAppSyncClient.mutate(updateOrderStatusNewMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                AppConstants.dismissLoader(activity);
                if (response.data() != null && activity != null) {
                    activity.runOnUiThread(() -> {
                        if (isFav) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                        }
                        // Reloads with the fragment's currentPage rather than page 0, so the list
                        // stays on the page the user was viewing.
                        loadDispatchedOrders(true, null, "all", currentPage, "date");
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

}
