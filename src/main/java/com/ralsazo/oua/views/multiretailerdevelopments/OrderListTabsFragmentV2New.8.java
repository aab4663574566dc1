package com.ralsazo.oua.views.multiretailerdevelopments;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.amazonaws.amplify.generated.graphql.AddDeliveryConfirmationForDispatchedOrderMutation;
import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.FavouritesOrderAdapterV2;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.adapters.v2OngoingMultiretailerAdapter;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import type.DispatchOrderDetailsInput;
import type.DispatchedOrderInput;
import type.OrderDetailsInput;

public class OrderListTabsFragmentV2New extends UtclBaseFragment implements v2OngoingMultiretailerAdapter.ClickListener, FavouritesOrderAdapterV2.FavouritesOrderListener, View.OnClickListener, v2DispatchedMultiretailerListAdapter.DispatchedListener {
    private final static String TAGG;
    public v2DispatchedMultiretailerListAdapter dispatchedOrderAdapter;
    public AppCompatActivity activity;
    public List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> dispatchedVoListNewV2;
    private AppSharedPreferences preferences;
    private String dispatchSource = " ";
    private String orderId;
    private String diNo;
    private boolean isLowRatingDialogCalled = false;
    private String invoiceNumber = "";
    private BottomSheetDialog dialog;
    private ImageView imgCancel;
    private Button btnBack;
    private Button btnConfirm;
    private AWSAppSyncClient mAWSAppSyncClient;

    @Override
    public void onDispatchedRatingChanged(int position, float rating, String note) {
        MyLog.showLogE(TAGG, "onDispatchedRatingChangedCalled:" + rating);
        if (!isLowRatingDialogCalled) {
            MyLog.showLogE(TAGG, "onDispatchedRatingChangedCalled2: " + rating);

            if (rating == 0) {
                lowRatingFeedback(position, 1);

            } else if (rating <= 3.0f) {
                //Low rating feedback form
                lowRatingFeedback(position, rating);
            } else {
                showConfirmationPopup(position, rating, null, null, rating);
            }
        }
    }

    /**
     * Asks the user to confirm a rating of more than 3 before it is sent. The orderId,
     * dispatchSource and finalRating parameters are not used in this method. A position outside
     * the list is only logged.
     */
    public void showConfirmationPopup(int position, float rating, String orderId, Object
            dispatchSource, float finalRating) {
        if (position >= 0 && position < dispatchedVoListNewV2.size()) {
            final Dialog dialogLogout = new Dialog(activity);
            dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogLogout.setCancelable(false);
            dialogLogout.setContentView(R.layout.layout_rating_submit);
            dialogLogout.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            Button btnCancel = dialogLogout.findViewById(R.id.btnCancel);
            Button btnDone = dialogLogout.findViewById(R.id.btnDone);
            TextView txtTitle = dialogLogout.findViewById(R.id.txtTitle);
            TextView txtMessage = dialogLogout.findViewById(R.id.txtMessage);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling resets the shown rating of the row to 0 and keeps its delivered
                    // and defer flags. The list is checked again because it may have changed while
                    // the dialog was open.
                    if (dispatchedVoListNewV2 != null && position >= 0 && position < dispatchedVoListNewV2.size()) {
                        MyLog.showLogE(TAGG, "lowRatingFeedback updateListItem called");
                        GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder item = dispatchedVoListNewV2.get(position);
                        boolean isDelivered = item.delivered();
                        boolean isDefer = item.defer();
                        updateListItem(dispatchedOrderAdapter, dispatchedVoListNewV2, position, isDelivered, isDefer, 0);
                        dispatchedOrderAdapter.notifyDataSetChanged();
                    } else {
                        MyLog.showLogE(TAGG, "Invalid position when canceling: " + position);
                    }
                    dialogLogout.dismiss();
                }
            });

            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the feedback is sent. The rating that is sent
                    // is the one captured when the popup opened.
                    dialogLogout.dismiss();
                    sendFeedback(position, rating, null, null);
                }
            });

            // This overrides the earlier setCancelable(false), so back and outside touches do
            // close the dialog. Closing it that way bypasses the reset done by Cancel.
            dialogLogout.setCancelable(true);
            dialogLogout.setCanceledOnTouchOutside(true);
            if (!dialogLogout.isShowing()) {
                dialogLogout.show();
            }
        } else {
            MyLog.showLogE(TAGG, "Invalid position: " + position);
        }
    }

    @Override
    public void onDeliveryConfirmed(int position, boolean isDelivered, v2DispatchedMultiretailerListAdapter.ItemViewHolder dispatchedVH) {
        MyLog.showLogE(TAGG, "position=" + position);
        try {
            List<String> qtyMSGList = new ArrayList<>();
            List<GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail> dispatchOrderDetails = dispatchedVoListNewV2.get(position).orderDetails();
            String multiselectionMessage = "";
            boolean checkQty = false;
            if (dispatchOrderDetails != null && dispatchOrderDetails.size() > 0) {
                for (int i = 0; i < dispatchOrderDetails.size(); i++) {
                    // Entries whose epodStatus is explicitly false are still awaiting retailer
                    // confirmation and are collected. An entry with a null status is not counted,
                    // and an entry without a dispatchedQuantity raises the warning but adds no
                    // sentence.
                    for (int j = 0; j < dispatchOrderDetails.get(i).orderUserDetails().size(); j++) {
                        if (!dispatchOrderDetails.get(i).orderUserDetails().get(j).selfOrder()) {
                            if (dispatchOrderDetails.get(i).orderUserDetails().get(j).epodStatus() != null && !dispatchOrderDetails.get(i).orderUserDetails().get(j).epodStatus()) {
                                checkQty = true;
                                if (dispatchOrderDetails.get(i).orderUserDetails().get(j).dispatchedQuantity() != null)
                                    qtyMSGList.add(AppConstants.getFormattedQty(dispatchOrderDetails.get(i).orderUserDetails().get(j).dispatchedQuantity()) + " MT quantity of material is not yet confirmed by the " +
                                            dispatchOrderDetails.get(i).orderUserDetails().get(j).retailerName() +
                                            " retailer ");
                            }
                        }
                        // The self-order branch applies the same test and wording as the branch
                        // above. Between the two, every entry is checked once whatever its
                        // selfOrder value.
                        if (dispatchOrderDetails.get(i).orderUserDetails().get(j).selfOrder()) {
                            if (dispatchOrderDetails.get(i).orderUserDetails().get(j).epodStatus() != null && !dispatchOrderDetails.get(i).orderUserDetails().get(j).epodStatus()) {
                                checkQty = true;
                                if (dispatchOrderDetails.get(i).orderUserDetails().get(j).dispatchedQuantity() != null)
                                    qtyMSGList.add(AppConstants.getFormattedQty(dispatchOrderDetails.get(i).orderUserDetails().get(j).dispatchedQuantity()) + " MT quantity of material is not yet confirmed by the " +
                                            dispatchOrderDetails.get(i).orderUserDetails().get(j).retailerName() +
                                            " retailer ");
                            }
                        }
                    }
                }
            }
            // The pending sentences are joined as "The A,B and C, do you still want to confirm the
            // sales". Each sentence already ends in a space, which keeps the separators readable.
            if (qtyMSGList.size() > 1) {
                for (int i = 0; i < qtyMSGList.size(); i++) {
                    if (i == 0) {
                        multiselectionMessage = "The " + qtyMSGList.get(i);
                    } else if (i == qtyMSGList.size() - 1) {
                        multiselectionMessage = multiselectionMessage + "and " + qtyMSGList.get(i) + ", do you still want to confirm the sales";
                    } else {
                        multiselectionMessage = multiselectionMessage + "," + qtyMSGList.get(i);
                    }
                }

            } else if (qtyMSGList.size() == 1) {
                multiselectionMessage = "The " + qtyMSGList.get(0) + ", do you still want to confirm the sales";
            }

            if (dispatchOrderDetails != null && dispatchOrderDetails.size() == 1 && dispatchOrderDetails.get(0).orderUserDetails() != null &&
                    dispatchOrderDetails.get(0).orderUserDetails().size() == 1) {
                deliveryConfirm(position, isDelivered, false, dispatchedVH, "1");
            } else {
                // checkQty may be true while the message list is empty, when no pending entry has
                // a quantity. The bottom sheet then gets an empty message.
                if (checkQty) {
                    displayEpodBottomsheetDialog(multiselectionMessage, position, isDelivered, dispatchedVH, "multiple");
                } else {
                    displayEpodBottomsheetDialog("Do you want to confirm this sales", position, isDelivered, dispatchedVH, "multiple");
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            MyLog.showLogE("error:", e.getMessage());
        }

    }

    /**
     * Builds a fresh bottom sheet on each call and stores it, together with its views, in the
     * fields, replacing any previous one. Only Confirm goes on to deliveryConfirm. Back, the close
     * icon and cancelling only dismiss the sheet.
     */
    private void displayEpodBottomsheetDialog(String message, int position, boolean isDelivered, v2DispatchedMultiretailerListAdapter.ItemViewHolder dispatchedVH, String multiple) {
        View view = getLayoutInflater().inflate(R.layout.epod_bottom_sheet_dialogue, null);
        dialog = new BottomSheetDialog(activity);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        //initialise
        imgCancel = dialog.findViewById(R.id.imgCancel);
        imgCancel.setOnClickListener(this);
        btnConfirm = dialog.findViewById(R.id.btnConfirm);
        btnBack = dialog.findViewById(R.id.btnBack);
        dialog.setOnCancelListener(dialogInterface -> {
            dialogInterface.dismiss();
        });
        // This replaces the fragment-wide listener set just above, so the close icon only
        // dismisses this sheet.
        imgCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btnConfirm.setOnClickListener(v -> {
            deliveryConfirm(position, isDelivered, false, dispatchedVH, multiple);
            dialog.dismiss();
        });
        btnBack.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Sends the delivery confirmation for the dispatched order at position as a single mutation.
     * The order's nested orderDetails and orderUserDetails are rebuilt one to one into
     * DispatchOrderDetailsInput and OrderDetailsInput lists. The loader is shown before the call
     * and dismissed in both callbacks. Every user detail must carry a non-null epodStatus, because
     * it is converted with toString() and a null there throws before the loader appears.
     */
    private void deliveryConfirm(int position, boolean isDelivered, boolean isDefer, v2DispatchedMultiretailerListAdapter.ItemViewHolder dispatchedVH, String isMuliselection) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        // Without a loaded list there is nothing to send. The client is still created first, so a
        // later call can reuse it.
        if (dispatchedVoListNewV2 == null) {
            return;
        }
        if (dispatchedVoListNewV2.get(position).incoTerm() != null && dispatchedVoListNewV2.get(position) != null) {
            dispatchedVoListNewV2.get(position).incoTerm();
        }
        // The rating already stored on the order decides what follows a successful confirmation. A
        // value above 0 skips the rating dialog and reuses that rating, while 0, or no
        // feedbackDetail at all, opens the rating dialog. A stored 4.7 is truncated to 4 by
        // intValue().
        int finalRating = dispatchedVoListNewV2.get(position).feedbackDetail() != null ? dispatchedVoListNewV2.get(position).feedbackDetail().rating().intValue() : 0;
        List<DispatchOrderDetailsInput> dispatchOrderDetailsInputList = new ArrayList<>();
        for (int i = 0; i < dispatchedVoListNewV2.get(position).orderDetails().size(); i++) {
            List<OrderDetailsInput> orderDetailsInputList = new ArrayList<>();
            for (int j = 0; j < dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().size(); j++) {
                orderDetailsInputList.add(OrderDetailsInput.builder().selfOrder(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).selfOrder())
                        .customerId(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).customerId())
                        .customerName(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).customerName())
                        .diNo(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).diNo())
                        .dispatchedQuantity(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).dispatchedQuantity())
                        .epodStatus(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).epodStatus().toString())
                        .retailerCode(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).retailerCode())
                        .retailerName(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).retailerName())
                        .invoiceNumber(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderUserDetails().get(j).invoiceNumber())
                        .build());
            }
            dispatchOrderDetailsInputList.add(DispatchOrderDetailsInput.builder().orderPlacedDate(dispatchedVoListNewV2.get(position).orderDetails().get(i).orderPlacedDate())
                    .sapOrderId(dispatchedVoListNewV2.get(position).orderDetails().get(i).sapOrderId())
                    .orderUserDetails(orderDetailsInputList)
                    .build());
        }

        DispatchedOrderInput dispatchedOrderInput = DispatchedOrderInput.builder()
                .shipToId(dispatchedVoListNewV2.get(position).shipToId())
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
                .orderDetails(dispatchOrderDetailsInputList)
                .build();
        // The loader is shown only after all the inputs have been built. A failure while building
        // them therefore leaves no loader on screen.
        AppConstants.showLoader(activity);
        AddDeliveryConfirmationForDispatchedOrderMutation addDeliveryConfirmationForDispatchedOrderMutation =
                AddDeliveryConfirmationForDispatchedOrderMutation
                        .builder()
                        .dispatchOrder(dispatchedOrderInput)
                        .mobileNumber(preferences.getmobileNo())
                        .device("OUA_MOBILE")
                        .isDelivered(isDelivered)
                        .isDefer(isDefer)
                        .build();

        // diNo is copied into a local so the anonymous callback can capture it. The callback sees
        // the value the field held when the request was sent, not any later one.
        String finalDiNo = diNo;
        mAWSAppSyncClient.mutate(addDeliveryConfirmationForDispatchedOrderMutation)
                .enqueue(new GraphQLCall.Callback<AddDeliveryConfirmationForDispatchedOrderMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<AddDeliveryConfirmationForDispatchedOrderMutation.Data> response) {

                        // The loader is dismissed before the data and activity checks. It
                        // therefore closes even when the response has no data, in which case
                        // nothing else happens.
                        AppConstants.dismissLoader(activity);
                        if (response.data() != null) {
                            if (activity != null) {
                                // Callbacks may arrive off the main thread, so every view change
                                // on the holder is posted to the UI thread.
                                activity.runOnUiThread(() -> {
                                    try {
                                        // Success is recognised only by these two exact response
                                        // texts, compared ignoring case. The second text still
                                        // counts as a confirmed delivery. Any other message,
                                        // including a changed wording of these, takes the failure
                                        // branch and shows the server message as a toast.
                                        if (response.data().addDeliveryConfirmationForDispatchedOrder().responseMessage().equalsIgnoreCase("Epod details saved successfully")
                                                || response.data().addDeliveryConfirmationForDispatchedOrder().responseMessage().equalsIgnoreCase("Epod details saved successfully. Failed to save detail in CR")) {
                                            dispatchedVH.button_ePOD.setText(activity.getResources().getString(R.string.delivery_confirmed));
                                            dispatchedVH.button_ePOD.setClickable(false);
                                            dispatchedVH.button_ePOD.setEnabled(false);
                                            dispatchedVH.button_ePOD.setTextColor(activity.getColor(R.color.green));
                                            dispatchedVH.button_ePOD.setBackground(ContextCompat.getDrawable(activity, R.color.white));

                                            // When a rating already exists, the row is refreshed
                                            // with isDefer false and with that rating, and no new
                                            // rating is asked for.
                                            if (finalRating > 0) {
                                                MyLog.showLogE(TAGG, "In Method onRatingChangedworking_greater_");
                                                alreadyRatingGiven(finalRating, isMuliselection);
                                                updateListItem(dispatchedOrderAdapter, dispatchedVoListNewV2, position, isDelivered, false, finalRating);
                                            } else {
                                                MyLog.showLogE(TAGG, "In Method onRatingChangedworking");
                                                showRatingDialog(position, orderId, finalDiNo, dispatchSource, isDelivered, finalRating, dispatchedVH, isMuliselection);
                                            }

                                        } else {
                                            // The button is restored to its clickable, unconfirmed
                                            // look so the user can try the confirmation again.
                                            dispatchedVH.button_ePOD.setClickable(true);
                                            dispatchedVH.button_ePOD.setEnabled(true);
                                            dispatchedVH.button_ePOD.setText(activity.getResources().getString(R.string.label_eod));
                                            dispatchedVH.button_ePOD.setBackground(ContextCompat.getDrawable(activity, R.color.black));
                                            dispatchedVH.button_ePOD.setBackground(ContextCompat.getDrawable(activity, R.color.black));
                                            dispatchedVH.button_ePOD.setTextColor(activity.getColor(R.color.white));
                                            Toast.makeText(activity, response.data().addDeliveryConfirmationForDispatchedOrder().responseMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        MyLog.showLogE("error", e.getMessage());
                                    }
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
