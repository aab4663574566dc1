package com.ralsazo.oua.views;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.UpdateFavoriteOrderStatusMutation;
import com.amazonaws.amplify.generated.graphql.UpdateOrderStatusNewMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNew;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.iTrackActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Fragment hosting the order-list tabs; it is itself the click listener for the ongoing,
 * dispatched and favourites adapters, so each callback receives a position into the list that
 * matches the tab that raised it.
 */
public class OrderListTabsFragment extends UtclBaseFragment implements OnGoingOrderAdapterNew.ClickListener,
        DispatchedOrderAdapterNew.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {


    public ContainerActivity activity;
    private static final String TAGG = OrderListTabsFragment.class.getSimpleName();
    private AppSharedPreferences preferences;
    /**
     * Selects which list shareOrderData reads: 10 means the ongoing list, 11 means the dispatched
     * list, and any other value yields an empty order block with only the header, dealer and link
     * lines.
     */
    private int callSource = 0;
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Page index passed back when the dispatched list is reloaded after a favourite toggle, so the
     * user stays on the page they were viewing.
     */
    private int currentPage = 0;

  



    /**
     * Builds a plain-text summary of the order at the given position and offers it through the
     * system share chooser. Every field left empty is omitted from the text, so the output only
     * has lines that carry a value. Any exception inside, including a null nested object, ends in
     * the generic share-error toast instead of a crash.
     */
    private void shareOrderData(int position) {
        MyLog.showLogE(TAGG, "onShareClick=" + position);
        try {
            StringBuilder shareText = new StringBuilder();
            // Resources and toasts below all go through activity, so nothing is built without one.
            if (activity == null) return;
            String orderNumber;
            String title = "";
            String productName;
            String quantity;
            String sipTo;
            String pickCode = "";
            // Starts as a single space, which TextUtils.isEmpty treats as non-empty; the tracking
            // line is therefore always added, even when no order was found.
            String itrackUrl = " ";
            String companyName;
            String contactNumber = "";
            String dealerCode;
            String vehicalNumber = "";
            String remark = "";
            String orderType = "";

            // Dealer code and company name come from preferences and are shared for every source;
            // they fall back to empty so their lines are dropped.
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCode()))
                    dealerCode = preferences.getSapCode();
                else dealerCode = "";

                if (!TextUtils.isEmpty(preferences.getCompanyName()))
                    companyName = preferences.getCompanyName();
                else companyName = "";

            } else {
                companyName = "";
                dealerCode = "";
            }

            // Collects the comma-joined list of "Self" or retailer names across order details,
            // later shown as the order type.
            StringBuilder stringBuilder = new StringBuilder();
            if (callSource == 10) {
                // The size check keeps a stale position from reading past the end of a list that
                // was reloaded since the click.
                if (orderVoLists != null && orderVoLists.size() > position) {
                    GetOngoingOrdersByUserIdQuery.OrderVoList orderVoList = orderVoLists.get(position);
                    title = activity.getResources().getString(R.string.share_ongoing_title);
                    if (orderVoList != null) {
                        if (orderVoList.orderIdSAP() != null)
                            orderNumber = "#" + orderVoList.orderIdSAP();
                        else
                            orderNumber = "";

                        // The order id is appended even when null, giving the literal text "null"
                        // inside the tracking link.
                        itrackUrl = activity.getResources().getString(R.string.itrack_url) + orderVoList.orderIdSAP() + activity.getResources().getString(R.string.itrack_url_app_name);

                        if (orderVoList.productAlias() != null)
                            productName = orderVoList.productAlias();
                        else
                            productName = activity.getResources().getString(R.string.not_available);

                        // Ongoing orders have no single dispatched quantity, so the total is
                        // summed over all order details; for example, detail quantities of 10.0
                        // and 5.5 give "15.5" followed by the unit label.
                        double count = 0.0;
                        if (orderVoList != null)
                            if (orderVoList.orderDetails() != null) {
                                List<GetOngoingOrdersByUserIdQuery.OrderDetail> orderDetails = orderVoList.orderDetails();
                                for (int i = 0; i < orderDetails.size(); i++) {
                                    GetOngoingOrdersByUserIdQuery.OrderDetail orderDetail = orderDetails.get(i);
                                    if (orderDetail != null) {
                                        if (orderDetail.quantity() != null)
                                            count = count + orderDetail.quantity();
                                        // Only the first detail is written without a leading
                                        // comma. Because a first entry with neither the self flag
                                        // nor a retailer name adds nothing, later entries can
                                        // still produce a leading comma, as in ",RetailerB".
                                        if (i == 0) {
                                            if (orderDetail.selfOrder())
                                                stringBuilder.append("Self");
                                            else if (!TextUtils.isEmpty(orderDetail.retailerName()))
                                                stringBuilder.append(orderDetail.retailerName());

                                        } else if (i > 0 && i != orderDetails.size() - 1) {
                                            if (orderDetail.selfOrder()) {
                                                stringBuilder.append(",");
                                                stringBuilder.append("Self");
                                            } else if (!TextUtils.isEmpty(orderDetail.retailerName())) {
                                                stringBuilder.append(",");
                                                stringBuilder.append(orderDetail.retailerName());
                                            }
                                        } else if (i == orderDetails.size() - 1) {
                                            if (orderDetail.selfOrder()) {
                                                stringBuilder.append(",");
                                                stringBuilder.append("Self");
                                            } else if (!TextUtils.isEmpty(orderDetail.retailerName())) {
                                                stringBuilder.append(",");
                                                stringBuilder.append(orderDetail.retailerName());
                                            }
                                        }
                                    }
                                }
                                orderType = stringBuilder.toString();
                            }

                        MyLog.showLogE(TAGG, "Ongoing Count=" + count);
                        quantity = count + " " + activity.getResources().getString(R.string.label_mt_value);


                        if (orderVoList.shippingLocationValue() != null)
                            sipTo = orderVoList.shippingLocationValue();
                        else
                            sipTo = activity.getResources().getString(R.string.not_available);

                        if (orderVoList.pickupCode() != null)
                            pickCode = orderVoList.pickupCode();
                        else
                            pickCode = "";
                        // deliveryDetails and deliveryAddress are dereferenced without checks; if
                        // either is null the outer catch turns it into the share-error toast.
                        if (orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber() != null)
                            contactNumber = orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber();
                        else
                            contactNumber = activity.getResources().getString(R.string.not_available);

                        if (orderVoList.deliveryDetails().deliveryRemarks() != null)
                            remark = orderVoList.deliveryDetails().deliveryRemarks();
                        else
                            remark = activity.getResources().getString(R.string.not_available);
                    } else {
                        orderNumber = "";
                        productName = "";
                        quantity = "";
                        sipTo = "";
                    }
                } else {
                    orderNumber = "";
                    productName = "";
                    quantity = "";
                    sipTo = "";
                }

            } else if (callSource == 11) {
                if (dispatchedOrderVOList != null && dispatchedOrderVOList.size() > position) {
                    title = activity.getResources().getString(R.string.share_dispatch_title);
                    GetDispatchedOrdersByUserIdNewQuery.OrderVoList orderVoList = dispatchedOrderVOList.get(position);
                    if (orderVoList != null) {
                        if (orderVoList.orderIdSAP() != null)
                            orderNumber = "#" + orderVoList.orderIdSAP();
                        else
                            orderNumber = "";

                        itrackUrl = activity.getResources().getString(R.string.itrack_url) + orderVoList.orderIdSAP() + activity.getResources().getString(R.string.itrack_url_app_name);

                        if (orderVoList.productAlias() != null)
                            productName = orderVoList.productAlias();
                        else
                            productName = activity.getResources().getString(R.string.not_available);

                        // Dispatched orders report their own quantity, which is used as is instead
                        // of summing details; a null value drops the quantity line.
                        if (orderVoList.dispatcheQTY() != null)
                            quantity = orderVoList.dispatcheQTY() + " " + activity.getResources().getString(R.string.label_mt_value);
                        else
                            quantity = "";


                        if (orderVoList.shippingLocationValue() != null)
                            sipTo = orderVoList.shippingLocationValue();
                        else
                            sipTo = activity.getResources().getString(R.string.not_available);

                        // vehicleDetail is dereferenced unchecked, so a dispatched order without
                        // vehicle details falls into the outer catch.
                        if (orderVoList.vehicleDetail().vehicleNumber() != null)
                            vehicalNumber = orderVoList.vehicleDetail().vehicleNumber();
                        else
                            vehicalNumber = activity.getResources().getString(R.string.not_available);


                        if (orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber() != null)
                            contactNumber = orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber();
                        else
                            contactNumber = activity.getResources().getString(R.string.not_available);

                        if (orderVoList.deliveryDetails().deliveryRemarks() != null)
                            remark = orderVoList.deliveryDetails().deliveryRemarks();
                        else
                            remark = activity.getResources().getString(R.string.not_available);

                        if (orderVoList != null)
                            if (orderVoList.orderDetails() != null) {
                                List<GetDispatchedOrdersByUserIdNewQuery.OrderDetail> orderDetails = orderVoList.orderDetails();
                                for (int i = 0; i < orderDetails.size(); i++) {
                                    GetDispatchedOrdersByUserIdNewQuery.OrderDetail orderDetail = orderDetails.get(i);
                                    if (orderDetail != null) {
                                        if (i == 0) {
                                            if (orderDetail.selfOrder())
                                                stringBuilder.append("Self");
                                            else if (!TextUtils.isEmpty(orderDetail.retailerName()))
                                                stringBuilder.append(orderDetail.retailerName());

                                        } else if (i > 0 && i != orderDetails.size() - 1) {
                                            if (orderDetail.selfOrder()) {
                                                stringBuilder.append(",");
                                                stringBuilder.append("Self");
                                            } else if (!TextUtils.isEmpty(orderDetail.retailerName())) {
                                                stringBuilder.append(",");
                                                stringBuilder.append(orderDetail.retailerName());
                                            }
                                        } else if (i == orderDetails.size() - 1) {
                                            if (orderDetail.selfOrder()) {
                                                stringBuilder.append(",");
                                                stringBuilder.append("Self");
                                            } else if (!TextUtils.isEmpty(orderDetail.retailerName())) {
                                                stringBuilder.append(",");
                                                stringBuilder.append(orderDetail.retailerName());
                                            }
                                        }
                                    }
                                }
                            }
                        orderType = stringBuilder.toString();
                    } else {
                        orderNumber = "";
                        productName = "";
                        quantity = "";
                        sipTo = "";
                    }
                } else {
                    orderNumber = "";
                    productName = "";
                    quantity = "";
                    sipTo = "";
                }
            } else {
                orderNumber = "";
                productName = "";
                quantity = "";
                sipTo = "";
            }
            if (activity != null) {
                // The app name is a constant that is never empty, so this header line is always
                // written first.
                if (!TextUtils.isEmpty("Acme Dealer app")) {
                    shareText.append("Acme Dealer app");
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(title)) {
                    shareText.append(title);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(orderNumber)) {
                    shareText.append(activity.getResources().getString(R.string.share_order_id));
                    shareText.append(orderNumber);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(pickCode)) {
                    shareText.append(activity.getResources().getString(R.string.share_unique_pickup_code));
                    shareText.append(pickCode);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(productName)) {
                    shareText.append(activity.getResources().getString(R.string.share_product_name));
                    shareText.append(productName);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(quantity)) {
                    shareText.append(activity.getResources().getString(R.string.share_quantity));
                    shareText.append(quantity);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(sipTo)) {
                    shareText.append(activity.getResources().getString(R.string.share_ship_to));
                    shareText.append(sipTo);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(dealerCode)) {
                    shareText.append(activity.getResources().getString(R.string.share_dealer_code));
                    shareText.append(dealerCode);
                    shareText.append("\n");
                }

                if (!TextUtils.isEmpty(companyName)) {
                    shareText.append(activity.getResources().getString(R.string.share_comapany_name));
                    shareText.append(companyName);
                    shareText.append("\n");
                }

                if (!TextUtils.isEmpty(contactNumber)) {
                    shareText.append(activity.getResources().getString(R.string.share_contact_Number));
                    shareText.append(contactNumber);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(vehicalNumber)) {
                    shareText.append(activity.getResources().getString(R.string.share_vehical_Number));
                    shareText.append(vehicalNumber);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(remark)) {
                    shareText.append(activity.getResources().getString(R.string.share_remark));
                    shareText.append(remark);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(orderType)) {
                    shareText.append(activity.getResources().getString(R.string.share_order_type));
                    shareText.append(orderType);
                    shareText.append("\n");
                }
                if (!TextUtils.isEmpty(itrackUrl)) {
                    shareText.append(activity.getResources().getString(R.string.share_iTrack));
                    shareText.append(itrackUrl);
                    shareText.append("\n");
                }

                // Because the header line is always present, this check never takes the no-data
                // branch.
                if (!TextUtils.isEmpty(shareText.toString())) {
                    try {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_title));
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText.toString());
                        startActivity(Intent.createChooser(shareIntent, "Share Via"));
                    } catch (Exception e) {
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                        Utility.shareDataWithOtherApp(activity, shareText.toString());
                    }
                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This handler also uses activity; if activity were null the early return above would
            // have run first, so the catch is only reached with a non-null activity.
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }



  
    

    private String orderId;
    private String diNo;
    private List<GetOngoingOrdersByUserIdQuery.OrderVoList> orderVoLists;


  /**
   * Toggles the favourite flag of the order at this position in the favourites list, then reloads
   * that list from page 0. The deferred flag is read but not sent with this mutation.
   */
  @Override
    public void onFavouriteFavourites(int position, boolean isFavourite) {
        boolean isDeferred = false;
        if (favouritesOrderVOList.get(position).isDefer() != null)
            isDeferred = favouritesOrderVOList.get(position).isDefer();
        // The AppSync client is created on first use and then reused for later mutations.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        UpdateFavoriteOrderStatusMutation updateOrderMutation = UpdateFavoriteOrderStatusMutation.builder()
                .orderId(favouritesOrderVOList.get(position).orderIdSAP())
                .sapCode(preferences.getSapCode())
                .device("OUA-MOBILE")
                .isFavourite(isFavourite)
                .build();
        // The callback runs off the main thread, so the toast and reload are posted to the UI
        // thread.
        mAWSAppSyncClient.mutate(updateOrderMutation).enqueue(new GraphQLCall.Callback<UpdateFavoriteOrderStatusMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateFavoriteOrderStatusMutation.Data> response) {

                // A response with no data shows nothing and leaves the list as it was.
                if (response.data() != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isFavourite) {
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
                // No loader is shown in this method, so this dismiss has nothing of its own to
                // close.
                AppConstants.dismissLoader(activity);
                e.printStackTrace();
            }
        });
    }

 @Override
 public void onItrackClick(final int position) {
        String[] permissions = {Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        Permissions.check(activity, permissions, "Please provide Call," +
                "Storage, & Location Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                String orderId = null;
                String deliveryNumber = null;
                String vehicleNumber = null;
                String driverName = null;
                String driverMobileNumber = null;
                // Reads the dispatched list when the grant arrives, not when the click happened,
                // so the position refers to whatever the list holds at that moment.
                if (dispatchedOrderVOList.get(position).orderIdSAP() != null) orderId = dispatchedOrderVOList.get(position).orderIdSAP();

                // deliveryDetails is dereferenced without a null check, unlike vehicleDetail
                // below.
                if (dispatchedOrderVOList.get(position).deliveryDetails().diNo() != null) deliveryNumber = dispatchedOrderVOList.get(position).deliveryDetails().diNo();

                if (dispatchedOrderVOList.get(position).vehicleDetail() != null) {
                    if (dispatchedOrderVOList.get(position).vehicleDetail().vehicleNumber() != null) vehicleNumber = dispatchedOrderVOList.get(position).vehicleDetail().vehicleNumber();

                    if (dispatchedOrderVOList.get(position).vehicleDetail().driverName() != null) driverName = dispatchedOrderVOList.get(position).vehicleDetail().driverName();

                    if (dispatchedOrderVOList.get(position).vehicleDetail().driverMobileNumber() != null) driverMobileNumber = dispatchedOrderVOList.get(position).vehicleDetail().driverMobileNumber();

                }
                Intent iTrackIntent = new Intent(activity, iTrackActivity.class);
                Bundle bundle = new Bundle();
                // These extra keys must match what the tracking screen reads from its bundle.
                bundle.putString("orderNumber", orderId);
                bundle.putString("diNumber", deliveryNumber);
                bundle.putString("vehicleNumber", vehicleNumber);
                bundle.putString("driverName", driverName);
                bundle.putString("driverMobileNumber", driverMobileNumber);
                iTrackIntent.putExtras(bundle);
                startActivity(iTrackIntent);
            }

            @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
                }
            }
        );
    }
    @Override
    public void onFavouriteDispatched(int position, boolean isFavourite) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        // The loader stays up until the call ends; both callbacks dismiss it.
        AppConstants.showLoader(activity);
        boolean isDeferred = false;
        if (dispatchedOrderVOList.get(position).isDefer() != null)
            isDeferred = dispatchedOrderVOList.get(position).isDefer();
        UpdateOrderStatusNewMutation updateOrderMutation = UpdateOrderStatusNewMutation.builder()
                .orderId(dispatchedOrderVOList.get(position).orderIdSAP())
                .sapCode(preferences.getSapCode())
                .isDelivered(dispatchedOrderVOList.get(position).delivered())
                .diNo(dispatchedOrderVOList.get(position).deliveryDetails().diNo())
                .isFavourite(isFavourite)
                .isDefer(isDeferred)
                .build();
        mAWSAppSyncClient.mutate(updateOrderMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                // The loader is dismissed before the data check so it closes on an empty response
                // as well.
                AppConstants.dismissLoader(activity);
                if (response.data() != null) {
                    // The fragment may have been detached while the request was in flight; in that
                    // case the UI update is skipped.
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            if (isFavourite) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                            }
                            // Reloads the same page the user was on so the toggled item shows its
                            // new state.
                            loadDispatchedOrders(true, null, "all", currentPage, "date");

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

    @Override
    public void onDispatchedRatingChanged(int position, float rating) {
        if (rating == 0.0) {
            lowRatingFeedback(position, 1.0f);
        } else if (rating <= 3.0) {
            lowRatingFeedback(position, rating);
        } else {
            sendFeedback(position, rating, null, null);
        }
    }
}
