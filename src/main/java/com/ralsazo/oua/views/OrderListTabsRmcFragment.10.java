package com.ralsazo.oua.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.SendFeedBackForRmcOrderMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmc;
import com.ralsazo.oua.models.FeedbackOptionModelRMC;
import com.ralsazo.oua.models.FeedbackRmcOptionList;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import java.util.List;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

import type.FeedbackDetailVOInput;

public class OrderListTabsRmcFragment extends UtclBaseFragment implements
        OnGoingOrderAdapterNewRmc.ClickListener, DispatchedOrderAdapterNewRmc.DispatchedListener,
        FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
    private static final String TAGG;
    public Activity activity;
    private boolean isRatingHighChange = false;
    private String diNo;
    private FeedbackOptionModelRMC feedbackOptionModelRMC;
    private List<FeedbackRmcOptionList> feedbackRmcOptionLists;
    private String option = null;
    /**
     * Starts as a single space, not an empty string; the feedback sends read dispatchSource from
     * the order itself.
     */
    private String dispatchSource = " ";
    private AWSAppSyncClient mAWSAppSyncClient;
    private AppSharedPreferences preferences;

    private String orderId;

    /**
     * Sent unchanged as sapCode in every feedback request; it stays empty unless assigned
     * elsewhere.
     */
    String sapCode = "";

    public DispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;

    /**
     * Positions passed to the feedback methods index into this list, and it must stay in step with
     * dispatchedOrderAdapterNewRmc.
     */
    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList;

    /**
     * Loads the feedback option list and fills the dialog with it. Nothing changes in the dialog
     * on a non-200 response, a null body, an empty list or a network failure.
     */
    private void getFeedBackOption(Dialog dialog) {

        try {
            // With no connection, only a toast is shown and no request is made.
            if (AppConstants.isConnectionAlive(activity)) {

                RetrofitClient.getClient()
                        .create(RetrofitInterface.class)
                        .feedbackOptionrmc("Bearer " + preferences.getAccessToken(), "feedback")
                        .enqueue(new Callback<FeedbackOptionModelRMC>() {
                            @Override
                            public void onResponse(Call<FeedbackOptionModelRMC> call, retrofit2.Response<FeedbackOptionModelRMC> response) {
                                if (response.code() == 200) {
                                    feedbackOptionModelRMC = response.body();
                                    if (feedbackOptionModelRMC != null) {
                                        // getList() is assumed to be non-null once the body is
                                        // non-null.
                                        if (feedbackOptionModelRMC.getList().size() > 0) {

                                            feedbackRmcOptionLists = feedbackOptionModelRMC.getList();

                                            prepareFeedbackOptions(dialog, feedbackRmcOptionLists);
                                        }
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<FeedbackOptionModelRMC> call, Throwable t) {
                                t.printStackTrace();
                            }
                        });
            } else {
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            // Exceptions thrown while building or enqueuing the request are only logged; errors
            // inside the callbacks are not caught here.
            MyLog.showLogE("", e.getMessage());
        }
    }

    /**
     * Sends feedback for the order at positionNew and closes the dialog when it succeeds.
     * poNumber, materialName, vehicleName and driverName are accepted but not used in the request.
     */
    private void sendFeedbackNew(Dialog dialog, int positionNew, float rating, String option, String commentBox, String poNumber, String materialName, String vehicleName, String driverName){

        try {

            showLoader();

            // Created lazily and reused by later sends from this fragment.
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }

            // Truncated the same way as in sendFeedback: 4.7 becomes 4, and anything below 1
            // becomes 0.
            int ratingNew = (int) rating;

            // A rating below 1 sends nothing and resets the high-rating flag.
            if (ratingNew != 0){

                MyLog.showLogE(TAGG,"In send feedback method" + ratingNew);

                FeedbackDetailVOInput feedbackDetailVOInput = FeedbackDetailVOInput.builder()
                        .orderIdSAP(dispatchedOrderVOList.get(positionNew).orderIdSAP())
                        .rating(ratingNew)
                        .diNo(dispatchedOrderVOList.get(positionNew).deliveryDetails().diNo())
                        .feedbackOption(option)
                        .feedbackComment(commentBox)
                        .invoiceNumber(dispatchedOrderVOList.get(positionNew).invoiceNumber())
                        .dispatchSource(dispatchedOrderVOList.get(positionNew).dispatchSource())
                        .sapCode(sapCode)
                        .build();

                SendFeedBackForRmcOrderMutation feedBackForRmcOrderMutation = SendFeedBackForRmcOrderMutation.builder()
                        .orderId(dispatchedOrderVOList.get(positionNew).orderIdSAP())
                        .feedbackDetailVO(feedbackDetailVOInput)
                        .build();

                mAWSAppSyncClient.mutate(feedBackForRmcOrderMutation).enqueue(new GraphQLCall.Callback<SendFeedBackForRmcOrderMutation.Data>() {

                    @Override
                    public void onResponse(@Nonnull Response<SendFeedBackForRmcOrderMutation.Data> response) {
                        hideLoader();

                        if (activity != null) {
                            // The list item is updated on the UI thread, but the dialog dismiss
                            // and highRatingFeedback below run on the callback thread, without
                            // waiting for that update.
                            activity.runOnUiThread(() -> {
                              updateListItem(dispatchedOrderAdapterNewRmc, dispatchedOrderVOList, positionNew, true, false, ratingNew);
                            });

                        }
                        if(dialog != null){
                            dialog.dismiss();
                        }

                        highRatingFeedback();
                        // Reset after each success and each failure path, so one rating cannot
                        // keep the flag set for the next one.
                        isRatingHighChange = false;
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        isRatingHighChange = false;
                        hideLoader();
                    }

                });
            }
            else {
                isRatingHighChange = false;
                // This branch uses AppConstants.dismissLoader, while the other paths use
                // hideLoader.
                AppConstants.dismissLoader(activity);
            }

        }
        catch (Exception ex) {

            MyLog.showLogE("error", ex.getMessage());
            isRatingHighChange = false;
            hideLoader();
        }

    }

    /**
     * Sends a rating for the dispatched order at positionNew and, once it succeeds, rebuilds that
     * order with the new rating so the list shows it. positionNew must index dispatchedOrderVOList
     * when this is called, because the inputs are read before the request.
     */
    private void sendFeedback(int positionNew, float rating, String option, String commentBox) {
        try {

            showLoader();

            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }

            // The float rating is truncated toward zero: 3.9 becomes 3, and any value below 1
            // becomes 0, which sends nothing.
            int ratingNew = (int) rating;

            // A zero rating sends no mutation; only the loader is hidden.
            if (ratingNew != 0){

                FeedbackDetailVOInput feedbackDetailVOInput = FeedbackDetailVOInput.builder()
                        .orderIdSAP(dispatchedOrderVOList.get(positionNew).orderIdSAP())
                        .rating(ratingNew)
                        .diNo(dispatchedOrderVOList.get(positionNew).deliveryDetails().diNo())
                        .feedbackOption(option)
                        .feedbackComment(commentBox)
                        .invoiceNumber(dispatchedOrderVOList.get(positionNew).invoiceNumber())
                        .dispatchSource(dispatchedOrderVOList.get(positionNew).dispatchSource())
                        .sapCode(sapCode)
                        .build();

                SendFeedBackForRmcOrderMutation feedBackForRmcOrderMutation = SendFeedBackForRmcOrderMutation.builder()
                        .orderId(dispatchedOrderVOList.get(positionNew).orderIdSAP())
                        .feedbackDetailVO(feedbackDetailVOInput)
                        .build();
                MyLog.showLogE(TAGG,"orderIDRRRRMMCCC" + dispatchedOrderVOList.get(positionNew).orderIdSAP());
                // The callbacks arrive off the main thread, so list and adapter changes go through
                // runOnUiThread.
                mAWSAppSyncClient.mutate(feedBackForRmcOrderMutation).enqueue(new GraphQLCall.Callback<SendFeedBackForRmcOrderMutation.Data>() {

                    @Override
                    public void onResponse(@Nonnull Response<SendFeedBackForRmcOrderMutation.Data> response) {
                        hideLoader();
                        highRatingFeedback();
                        // Clears the fragment's selected option, not the parameter of the same
                        // name, so the next feedback starts with no option.
                        OrderListTabsRmcFragment.this.option = null;

                        if (activity != null) {
                            activity.runOnUiThread(() -> {

                                try {
                                    // Runs after the network round trip, so the list may have
                                    // changed since the tap; every failure in this block is caught
                                    // and printed.
                                    if (dispatchedOrderVOList != null && dispatchedOrderVOList.get(positionNew) != null) {
                                        // Checked after get(positionNew) has already run, so an
                                        // out-of-range position throws there and is caught below
                                        // rather than skipped here.
                                        if (dispatchedOrderVOList.size() > positionNew) {

                                            GetRmcOrdersByUserIdQuery.OrderVoList value = dispatchedOrderVOList.get(positionNew);

                                            String typeName = value.__typename();
                                            String orderTime = value.responseMessage();
                                            String orderId = value.orderId();
                                            String orderSAPId = value.orderIdSAP();
                                            String productType = value.productType();
                                            String productAlias = value.productAlias();
                                            String productUnit = value.productUnit();
                                            String shippingLocation = value.shippingLocation();
                                            String shippingLocationValue = value.shippingLocationValue();
                                            Boolean delivered = value.delivered();
                                            Boolean favourite = value.favourite();
                                            String invoiceNumber = value.invoiceNumber();
                                            String orderStatus = value.orderStatus();
                                            String userId = value.userId();
                                            GetRmcOrdersByUserIdQuery.OrderStatusDetails orderStatusDetails = value.orderStatusDetails();
                                            List<GetRmcOrdersByUserIdQuery.OrderDetail> orderDetail = value.orderDetails();
                                            List<GetRmcOrdersByUserIdQuery.Document> document = value.documents();

                                            Integer ratingLocal = 0;
                                            Integer feedbackId = 0;
                                            Integer feedbackOptionId = 0;
                                            String feedbackTypename = "";
                                            String feedbackResponseMessage = "";
                                            String feedbackOrderIdSAP = "";
                                            String feedbackOption = "";
                                            String feedbackComment = "";
                                            String feedbackDiNo = "";
                                            String feedbackSapCode = "";
                                            String feedbackInvoiceNumber = "";
                                            String feedbackDispatchSource = "";

                                            // Same truncation as ratingNew: a rating of 4.5 is
                                            // stored as 4.
                                            ratingLocal =  (int) rating;

                                            MyLog.showLogE(TAGG, "sendFeedback ratingLocal="+ratingLocal);

                                            if (value != null && value.feedbackDetail() != null) {
                                                feedbackTypename = value.feedbackDetail().__typename();
                                                feedbackResponseMessage = value.feedbackDetail().responseMessage();
                                                feedbackId = value.feedbackDetail().feedbackId();
                                                feedbackOrderIdSAP = value.feedbackDetail().orderIdSAP();
                                                feedbackOption = value.feedbackDetail().feedbackOption();
                                                feedbackComment = value.feedbackDetail().feedbackComment();
                                                feedbackOptionId = value.feedbackDetail().feedbackOptionId();
                                                feedbackDiNo = value.feedbackDetail().diNo();
                                                feedbackSapCode = value.feedbackDetail().sapCode();
                                                feedbackInvoiceNumber = value.feedbackDetail().invoiceNumber();
                                                feedbackDispatchSource = value.feedbackDetail().dispatchSource();
                                            }

                                            // Rebuild the order with the new rating so the list shows it
                                            GetRmcOrdersByUserIdQuery.FeedbackDetail feedbackDetail = new GetRmcOrdersByUserIdQuery.FeedbackDetail(feedbackTypename, feedbackResponseMessage, feedbackId, feedbackOrderIdSAP, ratingLocal, feedbackOption, feedbackComment, feedbackOptionId, feedbackDiNo, feedbackSapCode, feedbackInvoiceNumber, feedbackDispatchSource);

                                            GetRmcOrdersByUserIdQuery.VehicleDetail vehicleDetail = value.vehicleDetail();
                                            GetRmcOrdersByUserIdQuery.DeliveryDetails deliveryDetails = value.deliveryDetails();
                                            String dispatchSource = value.dispatchSource();
                                            String incoTerm = value.incoTerm();
                                            String role = value.role();
                                            Double dispatchQTY = value.dispatcheQTY();
                                            String invoiceDate = value.invoiceDate();
                                            Double totalCount = value.totalCount();
                                            Boolean isFav = value.isFav();
                                            Boolean isDefer = value.isDefer();
                                            String shipFromName = value.shipFromName();
                                            Double totalOrderQuantity = value.totalOrderQuantity();
                                            Double pendingQuantity = value.pendingQuantity();
                                            String gpsStatus = value.gpsStatus();
                                            String detentionTime = value.detentionTime();


                                            // Rebuilds the order because the generated query types
                                            // are immutable; the last three string arguments are
                                            // always passed as empty strings, not copied from the
                                            // old value.
                                            GetRmcOrdersByUserIdQuery.OrderVoList obj1 = new GetRmcOrdersByUserIdQuery.OrderVoList(typeName, orderTime, orderId, orderSAPId, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, delivered, favourite, invoiceNumber, orderStatus, userId, orderStatusDetails, orderDetail, document, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role, dispatchQTY, invoiceDate, totalCount, isFav, isDefer, shipFromName, totalOrderQuantity, pendingQuantity, gpsStatus, detentionTime, "", "", "");

                                            // Replaces the entry in place so the position in the
                                            // adapter list stays the same; the adapter is then
                                            // handed both the list and the new item.
                                            dispatchedOrderVOList.set(positionNew, obj1);

                                            if (dispatchedOrderAdapterNewRmc != null) {
                                                dispatchedOrderAdapterNewRmc.updateOriginalList(dispatchedOrderVOList, obj1);
                                            }

                                        }
                                    }
                                }
                                catch (Exception ex){
                                    ex.printStackTrace();
                                }

                            });

                        }

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        hideLoader();
                    }

                });
            }
            else {
                hideLoader();
            }

        }
        catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
            hideLoader();
        }
    }

    /**
     * Offers to open the system location settings screen; Cancel only closes the dialog.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // Uses activity for resources, so activity must be set before this is called.
        alertDialogBuilder.setTitle(activity.getResources().getString(R.string.location_titel));
        alertDialogBuilder.setMessage(activity.getResources().getString(R.string.location_message));

        alertDialogBuilder.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Logs an analytics event by starting FirebaseEventLogService with the key in the "logMessage"
     * extra. Any failure, including a null activity, is only logged.
     */
    private void AnalyticsLog(String key) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", key));
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }
}
