package com.ralsazo.oua.marketinguser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.UpdateFavoriteOrderStatusMutation;
import com.amazonaws.amplify.generated.graphql.UpdateOrderStatusNewMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.iTrackActivity;
import com.ralsazo.oua.marketingadapter.MarketingUserDispatchedOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserFavouritesOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserOnGoingOrderAdapterNew;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.GpsTracker;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import retrofit2.Callback;

/**
 * Single host for the on-going, dispatched and favourites order callbacks. Each callback gets the
 * position in the list that the fragment holds for that tab, so a position is only valid against
 * that list.
 */
public class MarketingUserOrderListTabsFragment extends UtclBaseFragment implements MarketingUserOnGoingOrderAdapterNew.ClickListener,
        MarketingUserDispatchedOrderAdapterNew.DispatchedListener,
        MarketingUserFavouritesOrderAdapterNew.FavouritesOrderListener,
        View.OnClickListener {

    private static final String TAGG;

    public MarketingUserContainerActivity activity;
    private AppSharedPreferences preferences;
    private int currentPage = 0;

    private AWSAppSyncClient mAWSAppSyncClient;

    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    private List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> favouritesOrderVOList;
    public MarketingUserDispatchedOrderAdapterNew dispatchedOrderAdapter;

    @Override
    public void onFavouriteFavourites(final int position, final boolean flag) {
        if (favouritesOrderVOList.get(position).isDefer()!=null && favouritesOrderVOList.get(position).isDefer()) {

        }

        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        MyLog.showLogE("MarketingUserFavouritesOrderAdapterNew", "marketing favourite2");
        // The device tag "OUA-MOBILE" is sent as a fixed value with every favourite update from
        // this screen.
        UpdateFavoriteOrderStatusMutation updateFavoriteOrderStatusMutation =UpdateFavoriteOrderStatusMutation.builder()
                .orderId(favouritesOrderVOList.get(position).orderIdSAP())
                .sapCode(preferences.getSapCode())
                .device("OUA-MOBILE")
                .isFavourite(flag).build();

        mAWSAppSyncClient.mutate(updateFavoriteOrderStatusMutation)
                .enqueue(new GraphQLCall.Callback<UpdateFavoriteOrderStatusMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<UpdateFavoriteOrderStatusMutation.Data> response) {
                        if (response.data() != null) {
                            // Callbacks come off the main thread. Toasts and the reload are posted
                            // to the UI thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (flag) {
                                        Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();

                                    } else {
                                        Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                                    }
                                    // After a favourite change, the favourites list is reloaded
                                    // from page 0, because removing an item can shift every later
                                    // page.
                                    loadFavouritesOrders(true, "all", 0, "date");
                                }
                            });


                        }
                    }

                    @Override
                    public void onFailure(@Nonnull final ApolloException e) {
                        AppConstants.dismissLoader(activity);
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onItrackClick(final int position) {
        String[] PERMISSIONS = {"android.permission.CALL_PHONE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        // Tracking opens only after call and both location permissions are granted. A denial just
        // shows a toast.
        Permissions.check(activity, PERMISSIONS, "Please provide Call,Storage, & Location Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {

                GpsTracker gpsTracker = new GpsTracker(activity.getApplicationContext());

                // A latitude or longitude of exactly 0 is treated as no location fix, and the user
                // is sent to the location settings prompt instead of tracking.
                if (gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0) {


                    // Fields missing from the order stay null and are still put into the bundle
                    // under their keys, so iTrackActivity must accept null values.
                    String orderNumber = null, diNumber = null, vehicleNumber = null,
                            driverName = null, driverMobileNumber = null;

                    if (dispatchedOrderVOList.get(position).orderIdSAP() != null) {
                        orderNumber = dispatchedOrderVOList.get(position).orderIdSAP();
                    }

                    if (dispatchedOrderVOList.get(position).deliveryDetails().diNo() != null) {
                        diNumber = dispatchedOrderVOList.get(position).deliveryDetails().diNo();
                    }

                    // Vehicle and driver fields are read only when vehicleDetail is present. Each
                    // one is checked on its own, because any of them may be absent.
                    if (dispatchedOrderVOList.get(position).vehicleDetail() != null) {
                        if (dispatchedOrderVOList.get(position).vehicleDetail().vehicleNumber() != null) {
                            vehicleNumber = dispatchedOrderVOList.get(position).vehicleDetail().vehicleNumber();
                        }
                        if (dispatchedOrderVOList.get(position).vehicleDetail().driverName() != null) {
                            driverName = dispatchedOrderVOList.get(position).vehicleDetail().driverName();
                        }
                        if (dispatchedOrderVOList.get(position).vehicleDetail().driverMobileNumber() != null) {
                            driverMobileNumber = dispatchedOrderVOList.get(position).vehicleDetail().driverMobileNumber();
                        }
                    }


                    // The bundle keys below are the contract with iTrackActivity, so renaming one
                    // here requires the same change there.
                    Intent intent = new Intent(activity, iTrackActivity.class);

                    Bundle bundle = new Bundle();

                    bundle.putString("orderNumber", orderNumber);
                    bundle.putString("diNumber", diNumber);
                    bundle.putString("vehicleNumber", vehicleNumber);
                    bundle.putString("driverName", driverName);
                    bundle.putString("driverMobileNumber", driverMobileNumber);

                    intent.putExtras(bundle);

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

    @Override
    public void onFavouriteDispatched(final int position, final boolean flag) {
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(activity);

        // The loader shown here is dismissed in both onResponse and onFailure.
        AppConstants.showLoader(activity);

        // A null isDefer from the server is sent as false, so the mutation always carries a
        // concrete value.
        boolean isDefer = dispatchedOrderVOList.get(position).isDefer() != null ? dispatchedOrderVOList.get(position).isDefer() : false;

        UpdateOrderStatusNewMutation updateOrderStatusMutation =
                UpdateOrderStatusNewMutation.builder()
                        .orderId(dispatchedOrderVOList.get(position).orderIdSAP())
                        .sapCode(preferences.getSapCode())
                        .isDelivered(dispatchedOrderVOList.get(position).delivered())
                        .diNo(dispatchedOrderVOList.get(position).deliveryDetails().diNo())
                        .isFavourite(flag)
                        .isDefer(isDefer)
                        .build();

        mAWSAppSyncClient.mutate(updateOrderStatusMutation)
                .enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<UpdateOrderStatusNewMutation.Data> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.data() != null && activity != null) {

                            activity.runOnUiThread(() -> {
                                if (flag) {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                                }
                                // Reloads the page the user is on (currentPage), so the list keeps
                                // its position after the favourite toggle.
                                loadDispatchedOrders(
                                        true,
                                        null,
                                        "all",
                                        currentPage,
                                        "date"
                                );
                            });
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull final ApolloException e) {
                        AppConstants.dismissLoader(activity);
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onDispatchedRatingChanged(final int position, final float rating) {
        // A rating of 0 is still sent as low-rating feedback, but as 1.0, so the feedback path
        // never gets a zero score.
        if (rating == 0) {
            lowRatingFeedback(position, 1.0f);
        } else if (rating <= 3) {
            lowRatingFeedback(position, rating);
        } else {
            sendFeedback(position, rating, null, null);
        }
    }

    @Override
    public void onDeliveryConfirmed(final int position, final boolean flag) {
        // Logs the tapped position before any lookup, so a bad index can still be traced.
        MyLog.showLogE(TAGG, "position=" + position);

        try {
            String dsMessage = "";
            boolean dsStatus = false;
            ArrayList<String> dsArrayList = new ArrayList<>();
            List<GetDispatchedOrdersByUserIdNewQuery.OrderDetail> orderDetailList = dispatchedOrderVOList.get(position).orderDetails();
            if (orderDetailList != null && orderDetailList.size() > 0) {
                for (int i = 0; i < orderDetailList.size(); i++) {
                    // Only rows sold through a retailer (selfOrder false) whose delivered flag is
                    // explicitly false count as unconfirmed. A null delivered flag is not counted.
                    // selfOrder() is unboxed here, so it must be non-null.
                    if (!orderDetailList.get(i).selfOrder() && orderDetailList.get(i).deliverd() != null && !orderDetailList.get(i).deliverd()) {
                        dsStatus = true;
                        // A row with a null quantity still sets dsStatus but adds no sentence to
                        // the list.
                        if (orderDetailList.get(i).quantity() != null) {
                            dsMessage = AppConstants.getFormattedQty(orderDetailList.get(i).quantity()) + " MT quantity of material is not yet confirmed by the " + orderDetailList.get(i).retailerName() + " retailer ";
                            dsArrayList.add(dsMessage);
                        }
                    }
                }
            }

            String message = "";
            // Joins the retailer sentences into one question. For example, three entries A, B and
            // C give "The A,B and C, do you still want to confirm the sales". Every middle entry
            // is prefixed with "," and no space, and only the last one gets "and ".
            if (dsArrayList.size() > 1) {
                for (int i = 0; i < dsArrayList.size(); i++) {
                    if (i == 0) {
                        message = "The " + dsArrayList.get(i);
                    } else if (i == dsArrayList.size() - 1) {
                        message += "and " + dsArrayList.get(i) + ", do you still want to confirm the sales";
                    } else {
                        message += "," + dsArrayList.get(i);
                    }
                }
            } else if (dsArrayList.size() == 1) {
                message = "The " + dsArrayList.get(0) + ", do you still want to confirm the sales";
            }

            // With no pending retailer confirmations, a plain confirmation question is shown
            // instead. Either way, the user has to confirm in the dialog before anything is sent.
            if (dsStatus) {
                showDealerStaffDialog(message, position, flag);
            } else {
                message = "Do you want to confirm this sales";
                showDealerStaffDialog(message, position, flag);
            }

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void showDealerStaffDialog(String dsMessage, final int position, final boolean flag) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.label_confirm_delivery))
                .setMessage(dsMessage)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Confirming from this dialog always sends isDefer as false.
                        deliveryConfirm(position, flag, false);
                    }
                }).setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Sends the delivery flag for one dispatched order. On success, it patches only that row
     * locally rather than reloading the list.
     */
    private void deliveryConfirm(final int position, final boolean flag, boolean isDefer) {
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(activity);

        String diNo = null, incoTerm = null;

        if (dispatchedOrderVOList.get(position).deliveryDetails() != null) {
            if (dispatchedOrderVOList.get(position).deliveryDetails().diNo() != null) {
                diNo = dispatchedOrderVOList.get(position).deliveryDetails().diNo();
            }
        }
        if (dispatchedOrderVOList.get(position).deliveryDetails() != null) {
            if (dispatchedOrderVOList.get(position) != null) {
                incoTerm = dispatchedOrderVOList.get(position).incoTerm();
            }
        }

        AppConstants.showLoader(activity);
        // favourite is copied from the current item, so confirming a delivery leaves the order's
        // favourite state unchanged on the server.
        UpdateOrderStatusNewMutation updateOrderStatusMutation = UpdateOrderStatusNewMutation.builder().orderId(dispatchedOrderVOList.get(position).orderIdSAP()).sapCode(preferences.getSapCode()).diNo(diNo).incoTerm(incoTerm).isDelivered(flag).isDefer(isDefer).isFavourite(dispatchedOrderVOList.get(position).favourite()).build();
        mAWSAppSyncClient.mutate(updateOrderStatusMutation)
                .enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<UpdateOrderStatusNewMutation.Data> response) {
                        AppConstants.dismissLoader(activity);
                        // The callback may arrive after the screen is gone, so activity is checked
                        // before it is touched.
                        if (response.data() != null && activity != null) {

                            // Toasts and adapter updates must run on the main thread, and AppSync
                            // callbacks are not guaranteed to arrive there.
                            activity.runOnUiThread(() -> {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.message_order_confirm));
                                updateListItem(dispatchedOrderAdapter, dispatchedOrderVOList, position, flag, false);
                            });
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull final ApolloException e) {
                        AppConstants.dismissLoader(activity);
                        e.printStackTrace();
                    }
                });
    }

    /**
     * The generated OrderVoList has no setters, so the row is rebuilt field by field with only the
     * favourite flag replaced, then stored back at the same position. The constructor arguments
     * are positional, so their order must match the generated constructor exactly. A new field in
     * the query schema means adding it here too.
     */
    private void updateListItemOnFavourite(final MarketingUserFavouritesOrderAdapterNew adapter, List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> itemList, final int position, final boolean isFavourite) {
        try {
            if (itemList != null && itemList.get(position) != null && itemList.size() > position) {
                MyLog.showLogE(TAGG, "updateListItemOnFavourite called");
                GetFavouritesOrdersByUserIdNewQuery.OrderVoList orderVoList = itemList.get(position);

                String typename = orderVoList.__typename();
                String responseMessage = orderVoList.responseMessage();
                String orderId = orderVoList.orderId();
                String orderIdSAP = orderVoList.orderIdSAP();
                String productType = orderVoList.productType();
                String productAlias = orderVoList.productAlias();
                String productUnit = orderVoList.productUnit();
                String shippingLocation = orderVoList.shippingLocation();
                String shippingLocationValue = orderVoList.shippingLocationValue();
                Boolean delivered = orderVoList.delivered();
                String invoiceNumber = orderVoList.invoiceNumber();
                String orderStatus = orderVoList.orderStatus();
                String userId = orderVoList.userId();
                GetFavouritesOrdersByUserIdNewQuery.OrderStatusDetails orderStatusDetails = orderVoList.orderStatusDetails();
                List<GetFavouritesOrdersByUserIdNewQuery.OrderDetail> orderDetails = orderVoList.orderDetails();
                List<GetFavouritesOrdersByUserIdNewQuery.Document> documents = orderVoList.documents();
                GetFavouritesOrdersByUserIdNewQuery.FeedbackDetail feedbackDetail = orderVoList.feedbackDetail();
                GetFavouritesOrdersByUserIdNewQuery.VehicleDetail vehicleDetail = orderVoList.vehicleDetail();
                GetFavouritesOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails = orderVoList.deliveryDetails();
                String dispatchSource = orderVoList.dispatchSource();
                String incoTerm = orderVoList.incoTerm();
                String role = orderVoList.role();
                Double dispatcheQTY = orderVoList.dispatcheQTY();
                String invoiceDate = orderVoList.invoiceDate();
                Double totalCount = orderVoList.totalCount();
                Boolean isFavourite2 = orderVoList.isFav();
                Boolean isDefer = orderVoList.isDefer();
                String shipFromName = orderVoList.shipFromName();
                Double totalOrderQty  = orderVoList.totalOrderQuantity();
                Double pendingQuantity  = orderVoList.pendingQuantity();
                String gpsStatus  = orderVoList.gpsStatus();
                Double detentionTime  = orderVoList.detentionTime();
                String stoNumber  = orderVoList.stoNumber();
                String sloc  = orderVoList.sloc();
                String pickupCode  = orderVoList.pickupCode();

                // The new flag goes into the slot right after delivered. isFav (isFavourite2) is
                // passed through with its old value.
                GetFavouritesOrdersByUserIdNewQuery.OrderVoList ordervo = new GetFavouritesOrdersByUserIdNewQuery.OrderVoList(
                        typename,
                        responseMessage,
                        orderId,
                        orderIdSAP,
                        productType,
                        productAlias,
                        productUnit,
                        shippingLocation,
                        shippingLocationValue,
                        delivered,
                        isFavourite,
                        invoiceNumber,
                        orderStatus,
                        userId,
                        orderStatusDetails,
                        orderDetails,
                        documents,
                        feedbackDetail,
                        vehicleDetail,
                        deliveryDetails,
                        dispatchSource,
                        incoTerm,
                        role,
                        dispatcheQTY,
                        invoiceDate,
                        totalCount,
                        isFavourite2,
                        isDefer,
                        shipFromName,
                        totalOrderQty,
                        pendingQuantity,
                        gpsStatus,
                        detentionTime,
                        stoNumber,
                        sloc,
                        pickupCode
                );

                // Replaces the row in the same list instance, then hands that list back to the
                // adapter so it redraws.
                itemList.set(position, ordervo);
                adapter.setDataSets(itemList);
                MyLog.showLogE(TAGG, "updateListItem Fav");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
