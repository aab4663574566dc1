package com.ralsazo.oua.views.multiretailerdevelopments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingOrdersByUserIdQuery;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNew;
import com.ralsazo.oua.adapters.multiretailerdevelopments.FavouritesOrderAdapterV2;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.adapters.v2OngoingMultiretailerAdapter;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;
import java.util.List;

public class OrderListTabsFragmentV2New extends UtclBaseFragment implements v2OngoingMultiretailerAdapter.ClickListener, FavouritesOrderAdapterV2.FavouritesOrderListener, View.OnClickListener, v2DispatchedMultiretailerListAdapter.DispatchedListener {
    public AppCompatActivity activity;
    private static final String TAGG;
    public v2DispatchedMultiretailerListAdapter dispatchedOrderAdapter;
    public List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> dispatchedVoListNewV2;
    private boolean isRatingHighChange = false;
    private RelativeLayout ePodFeedbackView;
    private View view;
    private BottomSheetDialog dialog;
    private SimpleRatingBar dispatchRating;

    private boolean isLowRatingDialogCalled = false;

    /**
     * Shows a rating that was already submitted. The dialog closes through OK, back or an outside
     * touch, and nothing is saved.
     */
    private void alreadyRatingGiven(int rating, String submitType) {
        final Dialog dialogFeedback = new Dialog(activity);
        dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFeedback.setContentView(R.layout.dialog_rating_already_given);
        SimpleRatingBar ratingDispatch = dialogFeedback.findViewById(R.id.alreadyDispatchRatingRating);
        TextView txtView=dialogFeedback.findViewById(R.id.textView);
        // "multiple" in any letter case picks the message for several orders; any other value
        // picks the single-order message, and a null submitType throws.
        if(submitType.equalsIgnoreCase("multiple")) {
            txtView.setText(activity.getResources().getString(R.string.epod_submitted_multiple));

        }else {
            txtView.setText(activity.getResources().getString(R.string.epod_submitted));

        }
        Button button_ok = (Button) dialogFeedback.findViewById(R.id.button_ok);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogFeedback != null) {

                    dialogFeedback.dismiss();
                }
            }
        });
        // The stored rating is shown read-only: clicks, focus and changes are all turned off, so
        // this dialog only displays it.
        ratingDispatch.setRating(rating);
        ratingDispatch.setClickable(false);
        ratingDispatch.setEnabled(false);
        ratingDispatch.setFocusable(false);
        ratingDispatch.setPressed(false);
        ratingDispatch.setIndicator(true);
        MyLog.showLogE(TAGG, "already retting given " + rating);
        // getWindow() is not null-checked here, unlike in showRatingDialog.
        dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogFeedback.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogFeedback.setCancelable(true);
        dialogFeedback.setCanceledOnTouchOutside(true);
        if (!dialogFeedback.isShowing()) {
            dialogFeedback.show();
        }

    }

    /**
     * Shows the ePOD acknowledgement dialog. A rating of three or less hands off to the low-rating
     * feedback dialog, a higher one is sent right away, and in every case this dialog then closes.
     */
    private void showRatingDialog(final int position, String shipToName, final String address1, String shipFromName, final boolean delivered, final int finalRating, final v2DispatchedMultiretailerListAdapter.ItemViewHolder itemViewHolder, String submitType) {

        Dialog ePodDialog = new Dialog(getContext());
        ePodDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ePodDialog.setContentView(R.layout.dialog_epod_acknowledge);
        if (ePodDialog.getWindow() != null) {
            ePodDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ePodDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // The dialog cannot be closed by back or an outside touch; it closes only through OK or a
        // rating change.
        ePodDialog.setCanceledOnTouchOutside(false);
        ePodDialog.setCancelable(false);
        ePodDialog.show();
        // The listener needs a final reference to the dialog, so this copy holds it.
        final Dialog epod2Dialog = ePodDialog;

        // Get references of views which need to be hide / show
        RelativeLayout ePodFeedbackView = ePodDialog.findViewById(R.id.ePodFeedbackView);
        SimpleRatingBar mDispatchRating = ePodDialog.findViewById(R.id.dispatchRating);
        final TextView txt_invoice_number = ePodDialog.findViewById(R.id.textView_Invoice_Number);
        final Button button_ok = ePodDialog.findViewById(R.id.button_ok);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The OK button records the rating given when the dialog was opened, not any star
                // changed in this dialog, and it does not mark the order as deferred.
                updateListItem(dispatchedOrderAdapter, dispatchedVoListNewV2, position, delivered, false, finalRating);
                if (epod2Dialog != null) {

                    epod2Dialog.dismiss();
                }
            }
        });

        //set text msg
        if (submitType.equalsIgnoreCase("multiple")) {
            txt_invoice_number.setText(activity.getResources().getString(R.string.epod_submitted_multiple));

        } else
            txt_invoice_number.setText(activity.getResources().getString(R.string.epod_submitted));
        mDispatchRating.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // Changes made while the bar is not on screen, such as an initial setRating, are
                // ignored.
                if (simpleRatingBar.isShown()) {
                    MyLog.showLogE(TAGG, "In Method isShown" + rating);
                    // A rating of 0 means the user cleared the stars; it closes this dialog and
                    // opens the low-rating feedback dialog, like any rating of three or less.
                    if (rating == 0) {
                        button_ok.setVisibility(View.GONE);
                        if (ePodDialog != null) {

                            ePodDialog.dismiss();
                        }
                        // A cleared rating is treated as one star
                        rating = 1;
                        // isLowRatingDialogCalled stops repeated rating-change callbacks from
                        // opening more than one feedback dialog; it is cleared only when that
                        // dialog is dismissed or cancelled.
                        if (!isLowRatingDialogCalled) {
                            MyLog.showLogE(TAGG, "InMethodonRatingChanged3: " + rating);
                            isLowRatingDialogCalled = true;
                            lowRatingFeedbackSneha(position, rating);
                        }
                    } else if (rating <= 3) {
                        button_ok.setVisibility(View.GONE);

                        MyLog.showLogE(TAGG, "In Method onDispatchedRatingChanged" + rating);
                        if (ePodDialog != null) {

                            ePodDialog.dismiss();
                        }
                        if (!isLowRatingDialogCalled) {
                            MyLog.showLogE(TAGG, "InMethodonRatingChanged4: " + rating);
                            isLowRatingDialogCalled = true;
                            lowRatingFeedbackSneha(position, rating);
                        }
                    } else {
                        // isRatingHighChange is set once and never cleared in this class, so after
                        // the first rating above three, later high ratings only close the dialog
                        // and send no more feedback.
                        if (!isRatingHighChange) {
                            button_ok.setVisibility(View.VISIBLE);
                            ePodFeedbackView.setVisibility(View.GONE);
                            isRatingHighChange = true;
                            sendFeedbackNew(ePodDialog, position, rating, null, null);

                        }
                        ePodDialog.dismiss();
                    }
                    // The row's rating bar takes the possibly adjusted value, so a cleared rating
                    // shows as one star in the list.
                    itemViewHolder.dispatchRating.setRating(rating);

                }
            }
        });
    }

    private String option = null;


    /**
     * Builds the low-rating feedback form inside the given dialog and shows it. Submit needs a
     * comment longer than three characters and sends the chosen option, or "Others" if none was
     * chosen.
     */
    private void lowRatingFeedbackNew(final Dialog dialogFeedback, final int position, final float rating) {
        // option is reset so an earlier dialog's choice does not carry over into this one.
        option = null;
        try {
            dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogFeedback.setCancelable(false);
            dialogFeedback.setContentView(R.layout.dialog_epod_acknowledge);
            MyLog.showLogE(TAGG, "Open Rating Dialog box" + rating);

            dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            MyLog.showLogE(TAGG, "in low rating feedbacl" + dialogFeedback);
            getFeedBackOption(dialogFeedback);
            Button buttonSubmit = dialogFeedback.findViewById(R.id.btnSubmitLowRatingFeedback);
            final EditText editTextComment = dialogFeedback.findViewById(R.id.edtComments);
            buttonSubmit.setOnClickListener(v -> {
                String comment = editTextComment.getText().toString().trim();
                if (option == null) {
                    option = "Others";
                }

                // An empty comment only shows a toast here, but a non-empty one is sent and the
                // dialog closed; the checks below can then send the same feedback a second time.
                if (comment.equalsIgnoreCase("")) {
                    String msg = activity.getResources().getString(R.string.label_comment_rating);
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();

                } else {

                    sendFeedbackNew(dialogFeedback, position, rating, option, comment);
                    dialogFeedback.dismiss();
                }
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(comment)) {
                    String msg = activity.getResources().getString(R.string.label_rating_comment);
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(comment)) {
                    if (option == null) {
                        option = "Others";
                    }
                    // A one-to-three character comment shows a warning, but the block above has
                    // already sent it and closed the dialog.
                    if (!TextUtils.isEmpty(comment) && comment.length() <= 3) {
                        String msg = activity.getResources().getString(R.string.warn_comment_length);
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        sendFeedbackNew(dialogFeedback, position, rating, option, comment);
                        dialogFeedback.dismiss();
                    }
                }
            });
            dialogFeedback.setCancelable(true);
            dialogFeedback.setCanceledOnTouchOutside(true);
            if (!dialogFeedback.isShowing()) {
                dialogFeedback.show();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Replaces the ongoing order at position with a copy carrying the new delivered flag, then
     * gives the list and the copy to the adapter.
     */
    private void updateListItemOnGoing(final OnGoingOrderAdapterNew adapterOnGoing, final List<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrdersVoList, final int position, final boolean delivered) {
        try {
            // get(position) runs before the size check, so an out-of-range position throws and is
            // swallowed by the catch rather than skipped.
            if (onGoingOrdersVoList != null && onGoingOrdersVoList.get(position) != null && onGoingOrdersVoList.size() > position) {
                MyLog.showLogE(TAGG, "updateListItemOngoing called");
                final GetOngoingOrdersByUserIdQuery.OrderVoList vo = onGoingOrdersVoList.get(position);

                String typename = vo.__typename();
                String responseMessage = vo.responseMessage();
                String orderId = vo.orderId();
                String orderIdSAP = vo.orderIdSAP();
                String productType = vo.productType();
                String productAlias = vo.productAlias();
                String productUnit = vo.productUnit();
                String shippingLocation = vo.shippingLocation();
                String shippingLocationValue = vo.shippingLocationValue();
                Boolean deliveredold = vo.delivered();
                String invoiceNumber = vo.invoiceNumber();
                String orderStatus = vo.orderStatus();
                String userId = vo.userId();
                GetOngoingOrdersByUserIdQuery.OrderStatusDetails orderStatusDetails = vo.orderStatusDetails();
                List<GetOngoingOrdersByUserIdQuery.OrderDetail> orderDetails = vo.orderDetails();
                List<GetOngoingOrdersByUserIdQuery.Document> documents = vo.documents();
                GetOngoingOrdersByUserIdQuery.FeedbackDetail feedbackDetail = vo.feedbackDetail();
                GetOngoingOrdersByUserIdQuery.VehicleDetail vehicleDetail = vo.vehicleDetail();
                GetOngoingOrdersByUserIdQuery.DeliveryDetails deliveryDetails = vo.deliveryDetails();
                String dispatchSource = vo.dispatchSource();
                String incoTerm = vo.incoTerm();

                String role = vo.role();
                Double dispatcheQTY = vo.dispatcheQTY();
                String invoiceDate = vo.invoiceDate();
                Double totalCount = vo.totalCount();
                Boolean isFav = vo.isFav();
                Boolean isDefer = vo.isDefer();
                String shipFromName = vo.shipFromName();
                String detentionTime = vo.detentionTime();

                // negotiationId, units, lrNo and the three tax strings are not copied from the old
                // entry; the rebuilt order always carries zero or empty values for them.
                Double negotiationId = 0.0;
                Double units = 0.0;
                String lrNo = "";

                String sgst = "";
                String cgst = "";
                String igst = "";

                // The old delivered value and the new one are both passed, so the order keeps what
                // the server sent next to the value set here.
                GetOngoingOrdersByUserIdQuery.OrderVoList newVO = new GetOngoingOrdersByUserIdQuery.OrderVoList(typename, responseMessage, orderId, orderIdSAP, productType,
                        productAlias, productUnit, shippingLocation,
                        shippingLocationValue, deliveredold, delivered, invoiceNumber,
                        orderStatus, userId, orderStatusDetails,
                        orderDetails, documents, feedbackDetail,
                        vehicleDetail, deliveryDetails, dispatchSource,
                        incoTerm, role, dispatcheQTY,
                        invoiceDate, totalCount, isFav,
                        isDefer, shipFromName, negotiationId, units, lrNo, detentionTime, sgst, cgst, igst);

                // The list is changed in place first, so the adapter receives the same list it may
                // already hold, together with the changed entry.
                onGoingOrdersVoList.set(position, newVO);
                adapterOnGoing.updateOriginalList(onGoingOrdersVoList, newVO);
                MyLog.showLogE(TAGG, "updateListItem Ongoing");
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Replaces the dispatched order at position with a copy carrying the new delivered, defer and
     * rating values. Any failure is swallowed, and the list stays as it was.
     */
    private void updateListItem(final v2DispatchedMultiretailerListAdapter adapterDispatch, final List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> dispatchedVoListNewV2, final int position, final boolean delivered, final boolean isDefer, final float rating) {
        try {
            // get(position) runs before the size check, so an out-of-range position throws here
            // and the catch below swallows it instead of the check skipping it.
            if (dispatchedVoListNewV2 != null && dispatchedVoListNewV2.get(position) != null && dispatchedVoListNewV2.size() > position) {
                final GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder vo = dispatchedVoListNewV2.get(position);
                String typename = vo.__typename();
                String shipToId = vo.shipToId();
                String shipToName = vo.shipToName();
                String shipFromName = vo.shipFromName();
                String productId = vo.productId();
                String productAlias = vo.productAlias();
                String totalOrderQuantity = vo.totalOrderQuantity();
                String vehicleNumber = vo.vehicleNumber();
                String dispatchSource = vo.dispatchSource();
                String transporterName = vo.transporterName();
                String entityName = vo.entityName();
                String customerId = vo.customerId();
                String customerName = vo.customerName();
                String gpsStatus = vo.gpsStatus();
                String incoTerm = vo.incoTerm();
                // A null salesReturn from the server becomes false, so the rebuilt order never
                // carries a null there.
                Boolean salesReturn = vo.salesReturn() != null ? vo.salesReturn() : false;
                String lrNo = vo.lrNo();
                Boolean deliveredLocal = delivered;
                Boolean isDeferLocal = isDefer;
                // The cast truncates toward zero, so a half-star rating of 3.5 is stored as 3.
                Integer ratingLocal = (int) rating;
                MyLog.showLogE(TAGG, "sendFeedback ratingLocal=" + ratingLocal);
                String diNo = "";
                String sapCode = "";
                String dispatchSourceFeedbackDetails = "";
                String invoiceNumber = "";


                String feedbackDetailTypename = "";
                String feedbackDetailResponseMessage = "";
                Integer feedbackId = 0;
                String feedbackOrderIdSAP = "";
                String feedbackFeedbackOption = "";
                String feedbackFeedbackComment = "";
                Integer feedbackFeedbackOptionId = 0;
                // When there is no earlier feedback detail, the new one gets empty strings and
                // zero ids, with only the rating filled in.
                if (vo != null && vo.feedbackDetail() != null) {
                    feedbackDetailTypename = vo.feedbackDetail().__typename();
                    feedbackDetailResponseMessage = vo.feedbackDetail().responseMessage();
                    feedbackId = vo.feedbackDetail().feedbackId();
                    feedbackOrderIdSAP = vo.feedbackDetail().orderIdSAP();
                    feedbackFeedbackOption = vo.feedbackDetail().feedbackOption();
                    feedbackFeedbackComment = vo.feedbackDetail().feedbackComment();
                    feedbackFeedbackOptionId = vo.feedbackDetail().feedbackOptionId();
                    diNo = vo.feedbackDetail().diNo();
                    sapCode = vo.feedbackDetail().sapCode();
                    dispatchSourceFeedbackDetails = vo.feedbackDetail().dispatchSource();
                    invoiceNumber = vo.feedbackDetail().invoiceNumber();
                }
                GetDispatchedDealerOrdersBySapcodeQuery.FeedbackDetail feedbackDetail = new GetDispatchedDealerOrdersBySapcodeQuery.FeedbackDetail(feedbackDetailTypename, feedbackDetailResponseMessage, feedbackId, feedbackOrderIdSAP, ratingLocal, feedbackFeedbackOption, feedbackFeedbackComment, feedbackFeedbackOptionId, diNo, sapCode, invoiceNumber, dispatchSourceFeedbackDetails);


                // Only the list reference is reused; the OrderUserDetail and OrderDetail objects
                // built below are never put into it, so the rebuilt order keeps the server's order
                // details unchanged.
                List<GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail> orderDetails = vo.orderDetails();

                String retailer1_TypeName = "";
                String retailer1_customerId = "";
                String retailer1_customerName = "";
                String retailer1_retailerName = "";
                String retailer1_retailerCode = "";

                String retailer1shipToAdd1 = "";
                String retailer1shipToAdd2 = "";
                String retailer1shipToAdd3 = "";
                String retailer1pinCode = "";
                String retailer1quantity = "";
                Double retailer1dispatchedQty = 0.0;
                String retailer1totalOrderQty = "";
                String retailer1InvoiceDate = "";
                String retailer1InvoiceNumber = "";
                String retailer1Eta = "";
                Boolean retailer1EpodStatus = false;
                Boolean retailer1IsDefer = false;
                Boolean retailer1IsSalesReturn = false;
                String retailer1ShipFromId = "";
                String retailer1ShipFromName = "";
                String retailer1DiNo = "";
                String retailer1LiId = "";
                String retailer1GeofenceEntryDateTime = "";

                // A null orderDetails list throws here, the catch swallows it, and the list entry
                // at position is left unchanged.
                for (int i = 0; i < orderDetails.size(); i++) {
                    String sapOrderId = orderDetails.get(i).sapOrderId();
                    String orderPlacedDate = orderDetails.get(i).orderPlacedDate();

                    List<GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail> orderUserDetails = vo.orderDetails().get(i).orderUserDetails();
                    // Each pass overwrites the retailer1 fields, so after both loops they hold
                    // only the last user detail of the last order detail; earlier retailers leave
                    // nothing behind.
                    for (int j = 0; j < orderUserDetails.size(); j++) {

                        retailer1_TypeName = orderUserDetails.get(j).__typename();
                        retailer1_customerId = orderUserDetails.get(j).customerId();
                        retailer1_customerName = orderUserDetails.get(j).customerName();
                        retailer1_retailerCode = orderUserDetails.get(j).retailerCode();
                        retailer1_retailerName = orderUserDetails.get(j).retailerName();
                        retailer1shipToAdd1 = orderUserDetails.get(j).shipToAddress1();
                        retailer1shipToAdd2 = orderUserDetails.get(j).shipToAddress2();
                        retailer1shipToAdd3 = orderUserDetails.get(j).shipToAddress3();
                        retailer1pinCode = orderUserDetails.get(j).pinCode();
                        retailer1quantity = orderUserDetails.get(j).retailer1Quantity();
                        retailer1dispatchedQty = orderUserDetails.get(j).dispatchedQuantity();
                        retailer1totalOrderQty = orderUserDetails.get(j).totalOrderQuantity();
                        retailer1InvoiceDate = orderUserDetails.get(j).invoiceDate();
                        retailer1InvoiceNumber = orderUserDetails.get(j).invoiceNumber();
                        retailer1Eta = orderUserDetails.get(j).eta();
                        retailer1EpodStatus = orderUserDetails.get(j).epodStatus();
                        retailer1IsDefer = orderUserDetails.get(j).isDefer();
                        retailer1IsSalesReturn = orderUserDetails.get(j).selfOrder();
                        retailer1ShipFromId = orderUserDetails.get(j).shipFromId();
                        retailer1ShipFromName = orderUserDetails.get(j).shipFromName();
                        retailer1DiNo = orderUserDetails.get(j).diNo();
                        retailer1LiId = orderUserDetails.get(j).liId();
                        retailer1GeofenceEntryDateTime = orderUserDetails.get(j).geofenceEntryDateTime();

                    }

                    // This object is built on every outer pass but never stored or used.
                    GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail orderDetailInside = new GetDispatchedDealerOrdersBySapcodeQuery.OrderDetail(retailer1_TypeName, sapOrderId, orderPlacedDate, orderUserDetails);

                }
                // This is built from the last retailer seen, with empty-string defaults when every
                // inner list is empty, and it is never attached to the order built next.
                GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail orderUserDetail = new GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail(retailer1_TypeName, retailer1_customerId,
                        retailer1_customerName, retailer1_retailerCode, retailer1_retailerName,
                        retailer1shipToAdd1, retailer1shipToAdd2, retailer1shipToAdd3,
                        retailer1pinCode, retailer1quantity, retailer1dispatchedQty, retailer1totalOrderQty,
                        retailer1InvoiceDate, retailer1InvoiceNumber, retailer1Eta,
                        retailer1EpodStatus, retailer1IsDefer, retailer1IsSalesReturn,
                        retailer1ShipFromId, retailer1ShipFromName, retailer1DiNo, retailer1LiId, retailer1GeofenceEntryDateTime, "");
                // The entry is rebuilt from the old one, replacing only delivered, defer and the
                // feedback rating; the field passed as an empty string is cleared whatever it held
                // before.
                GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder dispatchOrder = new GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder(typename, shipToId, shipToName, shipFromName, productId, productAlias,
                        totalOrderQuantity, vehicleNumber, dispatchSource, transporterName,
                        entityName, customerId, customerName, gpsStatus,
                        incoTerm, lrNo, salesReturn, deliveredLocal,
                        isDeferLocal, "", feedbackDetail, orderDetails);
                // Only the backing list is changed; the adapter is never told, so the row on
                // screen keeps its old state until something else rebinds it.
                dispatchedVoListNewV2.set(position, dispatchOrder);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the low-rating feedback dialog. Cancel keeps the rating on the row without sending it;
     * Submit sends the rating with an option and comment.
     */
    private void lowRatingFeedbackSneha(final int position, float rating) {
        // option is a shared field that getFeedBackOption fills in, so it is cleared here to stop
        // a choice from an earlier dialog carrying over.
        option = null;
        try {
            final Dialog dialogFeedback = new Dialog(activity);
            dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogFeedback.setCancelable(false);
            dialogFeedback.setContentView(R.layout.dialog_order_low_rating_feedback);
            MyLog.showLogE(TAGG, "Open Rating Dialog box");

            dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getFeedBackOption(dialogFeedback);
            dialogFeedback.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // This replaces the setCancelable(false) made earlier, so back and an outside touch
            // can close the dialog; both reset the one-dialog flag through the listeners below.
            dialogFeedback.setCancelable(true);
            dialogFeedback.setCanceledOnTouchOutside(true);
            if (!dialogFeedback.isShowing()) {
                dialogFeedback.show();
            }
            View layoutSubmitCancel = dialogFeedback.findViewById(R.id.layout_submit_cancel);
            layoutSubmitCancel.setVisibility(View.VISIBLE);
            Button btnSubmit = dialogFeedback.findViewById(R.id.btnSubmitLowRatingFeedback);
            // The older submit button is hidden; the one with the New id below is the one that
            // sends feedback.
            btnSubmit.setVisibility(View.GONE);
            Button buttonCancel = dialogFeedback.findViewById(R.id.btnCancelLowRatingFeedback);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // get(position) runs before the size check, so an out-of-range position throws
                    // here; this listener has no catch, so the exception is not swallowed.
                    if (dispatchedVoListNewV2 != null && dispatchedVoListNewV2.get(position) != null && dispatchedVoListNewV2.size() > position) {
                        MyLog.showLogE(TAGG, "lowRatingFeedback updateListItem called");
                        final GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder vo = dispatchedVoListNewV2.get(position);
                        // Unboxing throws if delivered or defer is null on the stored order.
                        boolean delivered = vo.delivered();
                        boolean isDefer = vo.defer();
                        // Cancel still keeps the low rating on the row, with the order's current
                        // delivered and defer values.
                        updateListItem(dispatchedOrderAdapter, dispatchedVoListNewV2, position, delivered, isDefer, rating);
                    }
                    if (dialogFeedback != null) {
                        dialogFeedback.dismiss();
                    }
                }
            });
            Button buttonSubmit = dialogFeedback.findViewById(R.id.btnSubmitLowRatingFeedbackNew);
            final EditText editTextComment = dialogFeedback.findViewById(R.id.edtComments);
            buttonSubmit.setOnClickListener(v -> {
                String comment = editTextComment.getText().toString().trim();
                if (option == null) {
                    option = "Others";
                }

                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(comment)) {
                    String msg = activity.getResources().getString(R.string.label_rating_comment);
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(comment)) {
                    if (option == null) {
                        option = "Others";
                    }
                    // A comment of one to three characters is refused; an empty comment is allowed
                    // because an option is always set by this point.
                    if (!TextUtils.isEmpty(comment) && comment.length() <= 3) {
                        String msg = activity.getResources().getString(R.string.warn_comment_length);
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog closes before sending, and its dismiss listener clears
                        // isLowRatingDialogCalled, so a later low rating can open a new dialog.
                        dialogFeedback.dismiss();
                        sendFeedbackNew(dialogFeedback, position, rating, option, comment);
                    }
                }

            });
            dialogFeedback.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    isLowRatingDialogCalled = false;

                }
            });
            dialogFeedback.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    isLowRatingDialogCalled = false;

                }
            });

        } catch (Exception e) {

            MyLog.showLogE("error", e.getMessage());
        }
    }
}
