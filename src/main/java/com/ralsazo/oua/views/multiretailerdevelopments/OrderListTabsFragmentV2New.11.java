package com.ralsazo.oua.views.multiretailerdevelopments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery;
import com.amazonaws.amplify.generated.graphql.SaveFeedbackForDispatchedOrderMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.FavouritesOrderAdapterV2;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.adapters.v2OngoingMultiretailerAdapter;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import type.DispatchOrderDetailsInput;
import type.DispatchedOrderInput;
import type.FeedbackDetailVOInput;
import type.OrderDetailsInput;

public class OrderListTabsFragmentV2New extends UtclBaseFragment implements v2OngoingMultiretailerAdapter.ClickListener, FavouritesOrderAdapterV2.FavouritesOrderListener, View.OnClickListener, v2DispatchedMultiretailerListAdapter.DispatchedListener {
    private static final String TAGG;
    public AppCompatActivity activity;
    private String option=null;
    public List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> dispatchedVoListNewV2 ;

    private String dispatchSource=" ";

    /**
     * Needs activity to be set before it is called, since the dialog and its strings come from it.
     */
    public void showSettingsAlert(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle(activity.getResources().getString(R.string.location_titel));

        // Setting Dialog Message
        alertDialog.setMessage(activity.getResources().getString(R.string.location_message));

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,int which) {
                dialog.dismiss();
                // Opens the system location settings; the user has to come back on their own, and
                // nothing here checks the new state.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }
    private String diNo;
    private String invoiceNumber="";

    /**
     * Logging goes through a service so analytics failures never reach the caller; errors from
     * starting the service are only logged.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            Intent firebaseLogService = new Intent(activity, FirebaseEventLogService.class);
            firebaseLogService.putExtra("logMessage", logMessage);
            activity.startService(firebaseLogService);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    public v2DispatchedMultiretailerListAdapter dispatchedOrderAdapter;
    private AppSharedPreferences preferences;

    private AWSAppSyncClient mAWSAppSyncClient;


    /**
     * Sends the rating, option and comment for the dispatched order at position, then on success
     * writes the new rating into the local list. position must be a valid index into
     * dispatchedVoListNewV2.
     */
    private void sendFeedback(int position, float rating, String feedbackOption, String feedbackComment) {

        try {
            showLoader();
            FeedbackDetailVOInput  FeedbackDetailVOInput;
            DispatchOrderDetailsInput DispatchOrderDetailsInput;
            OrderDetailsInput OrderDetailsInput;
            DispatchedOrderInput DispatchedOrderInput;

            // The client is created lazily and reused on later calls.
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }

            // The cast truncates toward zero, so any rating below 1.0, such as 0.5, becomes 0 and
            // no feedback is sent.
            int ratingUp = (int) rating;

            // A zero rating sends no mutation, so the loader is hidden in the else branch to keep
            // it from staying on screen.
            if(ratingUp != 0) {
                List<DispatchOrderDetailsInput> orderDetailsInputList = new ArrayList<DispatchOrderDetailsInput>();

                // Copies every order detail and each of its user details into input objects,
                // keeping nested order so the server receives the same structure it returned.
                for (int i = 0; i < dispatchedVoListNewV2.get(position).orderDetails().size(); i++) {
                    List<OrderDetailsInput> orderDetailsInputList1 = new ArrayList<OrderDetailsInput>();

                    for (int ii = 0; ii < dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().size(); ii++) {
                        OrderDetailsInput = type.OrderDetailsInput.builder().
                                selfOrder(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).selfOrder()).
                                customerId(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).customerId()).
                                customerName(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).customerName()).
                                diNo(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).diNo())
                                .dispatchedQuantity(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).dispatchedQuantity())
                                .epodStatus(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).epodStatus().toString())
                                .retailerCode(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).retailerCode()).retailerName(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).retailerName())
                                .invoiceNumber(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(ii).invoiceNumber()).build();
                        orderDetailsInputList1.add(OrderDetailsInput);
                    }
                    DispatchOrderDetailsInput = type.DispatchOrderDetailsInput.builder().orderPlacedDate(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderPlacedDate())
                            .sapOrderId(dispatchedVoListNewV2.get(position).orderDetails().get(i).sapOrderId())
                            .orderUserDetails(orderDetailsInputList1)
                            .build();
                    orderDetailsInputList.add(DispatchOrderDetailsInput);
                }
                FeedbackDetailVOInput = type.FeedbackDetailVOInput.builder().rating(ratingUp).feedbackOption(feedbackOption).feedbackComment(feedbackComment).build();

                // dispatchSource is set twice with the same value; the second call just writes
                // that value again.
                DispatchedOrderInput = type.DispatchedOrderInput.builder().shipToId(dispatchedVoListNewV2.get(position).shipToId())
                        .productId(dispatchedVoListNewV2.get(position).productId())
                        .productAlias(dispatchedVoListNewV2.get(position).productAlias())
                        .totalOrderQuantity(dispatchedVoListNewV2.get(position).totalOrderQuantity())
                        .vehicleNumber(dispatchedVoListNewV2.get(position).vehicleNumber())
                        .dispatchSource(dispatchedVoListNewV2.get(position).dispatchSource())
                        .transporterName(dispatchedVoListNewV2.get(position).transporterName())
                        .entityName(dispatchedVoListNewV2.get(position).entityName())
                        .customerId(dispatchedVoListNewV2.get(position).customerId())
                        .customerName(dispatchedVoListNewV2.get(position).customerName())
                        .gpsStatus(dispatchedVoListNewV2.get(position).gpsStatus())
                        .incoTerm(dispatchedVoListNewV2.get(position).incoTerm())
                        .dispatchSource(dispatchedVoListNewV2.get(position).dispatchSource())
                        .orderDetails(orderDetailsInputList)
                        .feedbackDetail(FeedbackDetailVOInput)
                        .build();

                // The mobile number from preferences goes with the feedback; it is read at send
                // time, so preferences must already be set.
                SaveFeedbackForDispatchedOrderMutation SaveFeedbackForDispatchedOrderMutation = com.amazonaws.amplify.generated.graphql.SaveFeedbackForDispatchedOrderMutation.builder().feedbackDetail(DispatchedOrderInput).mobileNumber(preferences.getmobileNo()).build();
                mAWSAppSyncClient.mutate(SaveFeedbackForDispatchedOrderMutation).enqueue(new GraphQLCall.Callback<SaveFeedbackForDispatchedOrderMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<SaveFeedbackForDispatchedOrderMutation.Data> response) {

                        // The callback runs off the UI thread, so only the list update below goes
                        // through runOnUiThread.
                        hideLoader();
                        highRatingFeedback();

                        // Clears the selected feedback option so the next rating starts with no
                        // option chosen.
                        option = null;

                        // The fragment may have detached before the response arrives; with no
                        // activity the local list is not refreshed.
                        if (activity != null) {
                            // Rebuild the rated order locally so the list shows the new rating
                            activity.runOnUiThread(() -> {
                                try {
                                    // The size check runs after get(position), so an out-of-range
                                    // position throws IndexOutOfBoundsException from get before
                                    // the check is reached; the catch below swallows it and the
                                    // list is left unchanged.
                                    if (dispatchedVoListNewV2 != null && dispatchedVoListNewV2.get(position) != null && dispatchedVoListNewV2.size() > position) {
                                        GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder dispatchOrder = dispatchedVoListNewV2.get(position);
                                        String dispatchOrder_typename = dispatchOrder.__typename();
                                        String dispatchOrder_shipToId = dispatchOrder.shipToId();
                                        String dispatchOrder_shipToName = dispatchOrder.shipToName();
                                        String dispatchOrder_productId = dispatchOrder.productId();
                                        String dispatchOrder_productAlias = dispatchOrder.productAlias();
                                        String dispatchOrder_totalOrderQuantity = dispatchOrder.totalOrderQuantity();
                                        String dispatchOrder_vehicleNumber = dispatchOrder.vehicleNumber();
                                        String dispatchOrder_dispatchSource = dispatchOrder.dispatchSource();
                                        String dispatchOrder_transporterName = dispatchOrder.transporterName();
                                        String dispatchOrder_entityName = dispatchOrder.entityName();
                                        String dispatchOrder_customerId = dispatchOrder.customerId();
                                        String dispatchOrder_customerName = dispatchOrder.customerName();
                                        String dispatchOrder_gpsStatus = dispatchOrder.gpsStatus();
                                        String dispatchOrder_incoTerm = dispatchOrder.incoTerm();
                                        String dispatchOrder_lrNo = dispatchOrder.lrNo();
                                        Boolean dispatchOrder_dispatchOrder_delivered = dispatchOrder.delivered();
                                        Boolean dispatchOrder_dispatchOrder_defer = dispatchOrder.defer();
                                        boolean dispatchOrder_salesReturn = dispatchOrder.salesReturn();
                                        // Same truncation as ratingUp, so the shown rating matches
                                        // the one sent, e.g. 3.7 becomes 3.
                                        Integer ratingLocal = (int) rating;
                                        MyLog.showLogE(TAGG,"sendFeedback ratingLocal="+ratingLocal);
                                        String dispatchOrderFeedbackDetailTypeName="";
                                        String typenameValue="";
                                        Integer feedbackIdValue=0;
                                        String orderIdSAPValue="";
                                        String feedbackOptionValue="";
                                        String feedbackCommentValue="";
                                        Integer feedbackOptionIdValue=0;
                                        String diNoValue="";
                                        String sapCodeValue="";
                                        String invoiceNumberValue="";
                                        String dispatchSourceValue="";
                                        // With no earlier feedback these defaults (empty strings,
                                        // zero ids) go into the rebuilt FeedbackDetail, so only
                                        // the rating carries real data.
                                        if(dispatchOrder!=null && dispatchOrder.feedbackDetail()!=null){
                                            typenameValue=dispatchOrder.feedbackDetail().__typename();
                                            dispatchOrderFeedbackDetailTypeName=dispatchOrder.feedbackDetail().responseMessage();
                                             feedbackIdValue=dispatchOrder.feedbackDetail().feedbackId();
                                             orderIdSAPValue=dispatchOrder.feedbackDetail().orderIdSAP();
                                             feedbackOptionValue=dispatchOrder.feedbackDetail().feedbackOption();
                                             feedbackCommentValue=dispatchOrder.feedbackDetail().feedbackComment();
                                             feedbackOptionIdValue=dispatchOrder.feedbackDetail().feedbackOptionId();
                                             diNoValue=dispatchOrder.feedbackDetail().diNo();
                                             sapCodeValue=dispatchOrder.feedbackDetail().sapCode();
                                             invoiceNumberValue=dispatchOrder.feedbackDetail().invoiceNumber();
                                             dispatchSourceValue=dispatchOrder.feedbackDetail().dispatchSource();
                                        }
                                        List<GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail> dispatchOrder_orderDetails = dispatchOrder.orderDetails();
                                        GetDispatchedDealerOrdersBySapcodeQuery.FeedbackDetail feedbackDetail = new GetDispatchedDealerOrdersBySapcodeQuery.FeedbackDetail(typenameValue, dispatchOrderFeedbackDetailTypeName,
                                                feedbackIdValue,orderIdSAPValue,ratingLocal,feedbackOptionValue,feedbackCommentValue,feedbackOptionIdValue,diNoValue,sapCodeValue,invoiceNumberValue,dispatchSourceValue);
                                        String sapOrderId="";String orderPlacedDate="";
                                        String userDetails__typename="";String var_customerId="";String var_customerName="";String var_retailerCode="";String var_retailerName="";
                                        String var_shipToAddress1="";String var_shipToAddress2="";String var_shipToAddress3="";String var_pinCode="";String var_retailer1Quantity="";
                                        Double var_dispatchedQuantity=0.0;String var_totalOrderQuantity="";String var_invoiceDate="";String var_invoiceNumber="";
                                        String var_eta="";Boolean var_epodStatus=false;Boolean var_isDefer=false;Boolean var_selfOrder=false;String var_shipFromId="";
                                        String var_shipFromName="";String diNo="";String liId="";String geofenceEntryDateTime="";
                                        List< GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail> orderDetailList=dispatchOrder_orderDetails;
                                        for(int i=0 ;i <dispatchOrder.orderDetails().size();i++){
                                            sapOrderId=dispatchOrder.orderDetails().get(i).sapOrderId();
                                            orderPlacedDate=dispatchOrder.orderDetails().get(i).orderPlacedDate();
                                            // The same index i picks both the order detail and its
                                            // user detail, so this reads only the i-th user of the
                                            // i-th order; an order detail with fewer than i+1
                                            // users throws here and the local update is dropped.
                                            userDetails__typename=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).__typename();
                                            var_customerId=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).customerId();
                                            var_customerName=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).customerName();
                                            var_retailerCode=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).retailerCode();
                                            var_retailerName=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).retailerName();
                                            var_shipToAddress1=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).shipToAddress1();
                                            var_shipToAddress2=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).shipToAddress2();
                                            var_shipToAddress3=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).shipToAddress3();
                                            var_pinCode=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).pinCode();
                                            var_retailer1Quantity=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).retailer1Quantity();
                                            var_dispatchedQuantity=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).dispatchedQuantity();
                                            var_totalOrderQuantity=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).totalOrderQuantity();
                                            var_invoiceDate=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).invoiceDate();
                                            var_invoiceNumber=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).invoiceNumber();
                                            var_eta=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).eta();
                                            var_epodStatus=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).epodStatus();
                                            var_isDefer=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).isDefer();
                                            var_selfOrder=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).selfOrder();
                                            var_shipFromId=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).shipFromId();
                                            var_shipFromName=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).shipFromName();
                                            diNo=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).diNo();
                                            liId=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).liId();
                                            geofenceEntryDateTime=dispatchOrder.orderDetails().get(i).orderUserDetails().get(i).geofenceEntryDateTime();
                                            List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> orderUserDetailList=dispatchOrder.orderDetails().get(i).orderUserDetails();
                                            // This OrderDetail is built and then discarded, so
                                            // each pass only leaves the fields of the last order
                                            // detail in the var_ locals used after the loop.
                                            GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail orderDetails = new GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail(userDetails__typename,sapOrderId,orderPlacedDate,orderUserDetailList);
                                        }
                                        // Built from the values of the last loop pass, or from the
                                        // empty defaults when orderDetails is empty; it is not
                                        // placed into dispatchOrderV2, which keeps the original
                                        // orderDetailList.
                                        GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail orderUserDetail = new GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail(userDetails__typename,var_customerId,var_customerName,var_retailerCode,var_retailerName,
                                                var_shipToAddress1,var_shipToAddress2,var_shipToAddress3,var_pinCode,var_retailer1Quantity,var_dispatchedQuantity,var_totalOrderQuantity,var_invoiceDate,var_invoiceNumber,var_eta,var_epodStatus,var_isDefer,var_selfOrder,var_shipFromId,var_shipFromName,diNo,liId,geofenceEntryDateTime,"");
                                        // The ship-from name of the last user detail fills the
                                        // fourth argument, and the new feedbackDetail carries the
                                        // fresh rating while every other feedback field is copied
                                        // from the old one.
                                        GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder dispatchOrderV2 = new GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder(dispatchOrder_typename,dispatchOrder_shipToId,dispatchOrder_shipToName,var_shipFromName,dispatchOrder_productId,dispatchOrder_productAlias,dispatchOrder_totalOrderQuantity,
                                                dispatchOrder_vehicleNumber,dispatchOrder_dispatchSource,dispatchOrder_transporterName,dispatchOrder_entityName,dispatchOrder_customerId,dispatchOrder_customerName,dispatchOrder_gpsStatus,dispatchOrder_incoTerm,
                                                dispatchOrder_lrNo,dispatchOrder_salesReturn,dispatchOrder_dispatchOrder_delivered,dispatchOrder_dispatchOrder_defer,"",feedbackDetail,orderDetailList);
                                        // Replacing the entry in place keeps the positions of the
                                        // other orders stable for the adapter.
                                        dispatchedVoListNewV2.set(position,dispatchOrderV2);

                                        // The adapter may not exist yet; the list itself is still
                                        // updated so a later adapter picks up the new rating.
                                        if (dispatchedOrderAdapter != null){
                                            dispatchedOrderAdapter.updateOriginalList(dispatchedVoListNewV2,dispatchOrderV2);
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // On failure only the loader is hidden; the local list keeps its old
                        // rating and option is not cleared.
                        hideLoader();
                    }
                });
            }else{
                hideLoader();
            }
        } catch(Exception e){
            MyLog.showLogE("error", e.getMessage());
            hideLoader();
        }
    }

}
