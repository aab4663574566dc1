package com.ralsazo.oua.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.UpdateOrderStatusNewMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.MarketingDispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmcMarketing;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class MarketingOrderListTabsRmcFragment extends UtclBaseFragment implements OnGoingOrderAdapterNewRmcMarketing.ClickListener, MarketingDispatchedOrderAdapterNewRmc.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    private static final String TAGG;
    public MarketingUserContainerActivity activity;
    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList;
    public MarketingDispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;
    String sapCode = "";
    private View view;
    private AWSAppSyncClient mAWSAppSyncClient;
    private RelativeLayout ePodFeedbackView;
    private SimpleRatingBar dispatchRating;
    private boolean isRatingHighChange = false;
    private String diNo;
    private String orderId;
    private String option = null;
    private String dispatchSource = " ";

    @Override
    public void onDispatchedRatingChanged(int position, float rating) {
        // A rating of 0 is passed on as 1, so the low-rating feedback path never receives zero;
        // ratings from 1 through 3 go to that path unchanged, and anything above 3 is sent at once
        // with no option or comment.
        if (rating == 0) {
            lowRatingFeedback(position, 1);
        } else if (rating <= 3) {
            lowRatingFeedback(position, rating);
        } else {
            sendFeedback(position, rating, null, null);
        }
    }

    /**
     * Builds a confirmation prompt listing each retailer line that has not yet confirmed delivery,
     * then asks before the delivery status is sent. Any exception while building the prompt is
     * logged, and no dialog is shown.
     */
    @Override
    public void onDeliveryConfirmed(int position, boolean isDelivered) {
        MyLog.showLogE(TAGG, "position=" + position);
        try {
            String message = "";
            ArrayList<String> retailer = new ArrayList<>();
            boolean isDealerStaffSales = false;
            if (dispatchedOrderVOList.get(position).feedbackDetail() != null)
                MyLog.showLogE(TAGG, "onDeliveryConfirmed rating=" + dispatchedOrderVOList.get(position).feedbackDetail().rating());
            if (dispatchedOrderVOList.get(position).orderDetails() != null && dispatchedOrderVOList.get(position).orderDetails().size() > 0) {
                for (int index = 0; index < dispatchedOrderVOList.get(position).orderDetails().size(); index++) {
                    // Only order lines that are not self orders and are explicitly marked not
                    // delivered count as dealer-staff sales. A null deliverd() value is skipped
                    // rather than treated as undelivered.
                    if (dispatchedOrderVOList.get(position).orderDetails().get(index).selfOrder() == false) {
                        if (dispatchedOrderVOList.get(position).orderDetails().get(index).deliverd() != null && dispatchedOrderVOList.get(position).orderDetails().get(index).deliverd() == false) {
                            isDealerStaffSales = true;
                            // A line with no quantity still marks the order as a dealer-staff sale
                            // but adds no text. If every such line lacks a quantity, the dialog is
                            // shown with an empty message.
                            if (dispatchedOrderVOList.get(position).orderDetails().get(index).quantity() != null) {
                                retailer.add(AppConstants.getFormattedQty(dispatchedOrderVOList.get(position).orderDetails().get(index).quantity()) +
                                        " MT quantity of material is not yet confirmed by the " + dispatchedOrderVOList.get(position).orderDetails().get(index).retailerName() +
                                        " retailer ");
                            }

                        }
                    }
                }
            }
            // With two or more retailers the message is "The A,B and C, do you still want to
            // confirm the sales". The first item starts the sentence, middle items are joined by a
            // bare comma, and only the last one adds "and" and the question. For example, with
            // three entries the result is "The " + r0 + "," + r1 + "and " + r2 + ", do you still
            // want...".
            if (retailer.size() > 1) {
                for (int index = 0; index < retailer.size(); index++) {
                    if (index == 0) {
                        message = "The " + retailer.get(index);
                    } else if (index == retailer.size() - 1) {
                        message = message + "and " + retailer.get(index) + ", " + "do you still want to confirm the sales";
                    } else {
                        message = message + "," + retailer.get(index);
                    }
                }
            } else if (retailer.size() == 1) {
                String index = "The " + retailer.get(0) + ", " + "do you still want to confirm the sales";
                message = message + index;
            }
            // Both branches open the same confirmation dialog; only the text differs.
            if (isDealerStaffSales) {
                showDealerStaffDialog(message, position, isDelivered);
            } else {
                showDealerStaffDialog("Do you want to confirm this sales", position, isDelivered);
            }
        } catch (Exception e1) {
            MyLog.showLogE("error", e1.getMessage());
        }
    }

    /**
     * The dialog cannot be cancelled; only Yes triggers the update, which is always sent with
     * isDefer set to false. No simply closes the dialog.
     */
    private void showDealerStaffDialog(String message, final int position, final boolean isDelivered) {
        new android.app.AlertDialog.Builder(activity).setTitle(activity.getResources().getString(R.string.label_confirm_delivery)).setMessage(message).setCancelable(false)

                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        deliveryConfirm(position, isDelivered, false);

                    }
                })

                .setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Sends the delivery or defer status for the dispatched order at position. If the order
     * already has a rating, the existing rating is then shown and the list row is refreshed;
     * otherwise the rating dialog is opened.
     */
    private void deliveryConfirm(int position, boolean isDelivered, boolean isDefer) {
        // The client is created lazily, so this method works even if nothing has set up the client
        // yet.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        if (dispatchedOrderVOList == null) {
            return;
        }
        String diNo = null;
        int rating = 0;
        String invoiceNumber = "";
        String incoTerm = null;
        if (dispatchedOrderVOList.get(position).deliveryDetails() != null && dispatchedOrderVOList.get(position).deliveryDetails().diNo() != null) {
            diNo = dispatchedOrderVOList.get(position).deliveryDetails().diNo();
        }
        // incoTerm is read only when deliveryDetails is present. Without it, the mutation is sent
        // with a null incoTerm even if the order has one.
        if (dispatchedOrderVOList.get(position).deliveryDetails() != null && dispatchedOrderVOList.get(position) != null) {
            incoTerm = dispatchedOrderVOList.get(position).incoTerm();
        }

        if (dispatchedOrderVOList.get(position).feedbackDetail() != null) {
            // The stored rating is truncated to an int, so a rating of 3.5 becomes 3. The value 0
            // means no rating was given.
            rating = dispatchedOrderVOList.get(position).feedbackDetail().rating().intValue();
        }

        if (dispatchedOrderVOList.get(position).invoiceNumber() != null) {
            invoiceNumber = dispatchedOrderVOList.get(position).invoiceNumber();
        }
        MyLog.showLogE(TAGG, "deliveryConfirm invoiceNumber = " + invoiceNumber);

        AppConstants.showLoader(activity);
        // These final copies exist because the values are captured by the asynchronous callback
        // below.
        final String finalDiNo = diNo;
        final int finalRating = rating;
        final String finalInvoiceNumber = invoiceNumber;
        UpdateOrderStatusNewMutation updateOrderStatusMutation = UpdateOrderStatusNewMutation.builder()
                .orderId(dispatchedOrderVOList.get(position).orderIdSAP()).sapCode(sapCode).diNo(finalDiNo)
                .incoTerm(incoTerm).isDelivered(isDelivered).isDefer(isDefer).isFavourite(dispatchedOrderVOList.get(position).favourite()).build();
        mAWSAppSyncClient.mutate(updateOrderStatusMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                // The loader is dismissed on every response, including ones with no data. On
                // failure it is dismissed too, and nothing else is shown to the user.
                AppConstants.dismissLoader(activity);
                if (response.data() != null && activity != null) {
                    // The callback is not assumed to run on the main thread, so dialog and adapter
                    // work is posted to the UI thread.
                    activity.runOnUiThread(() -> {
                        MyLog.showLogE(TAGG, "Inside rating = " + finalRating);
                        MyLog.showLogE(TAGG, "Inside finalInvoiceNumber = " + finalInvoiceNumber);
                        try {
                            if (finalRating > 0) {
                                alreadyRatingGiven(finalRating, finalInvoiceNumber);
                                updateListItem(dispatchedOrderAdapterNewRmc, dispatchedOrderVOList, position, isDelivered, false, finalRating);
                            } else {
                                // The orderId and dispatchSource passed here are the fragment
                                // fields, not values taken from this list item.
                                showRatingDialog(position, orderId, finalDiNo, finalInvoiceNumber, dispatchSource);
                            }
                        } catch (Exception ex) {
                            MyLog.showLogE("error", ex.getMessage());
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
     * Shows a read-only view of a rating that was already submitted. The bar is disabled in every
     * way it offers so the user cannot change it.
     */
    private void alreadyRatingGiven(int rating, String invoiceNumber) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating_already_given);
        SimpleRatingBar dispatchRating = dialog.findViewById(R.id.alreadyDispatchRatingRating);
        TextView textView_Invoice_Number = dialog.findViewById(R.id.textView);
        MyLog.showLogE(TAGG, "alreadyRatingGiven invoiceNumber=" + invoiceNumber);
        // Falls back to the text without an invoice number when the number is null or empty.
        if (!TextUtils.isEmpty(invoiceNumber)) {
            textView_Invoice_Number.setText(String.format(activity.getResources().getString(R.string.epod_submitted_invoice), invoiceNumber));
        } else {
            textView_Invoice_Number.setText(activity.getResources().getString(R.string.epod_submitted));
        }
        dispatchRating.setRating(rating);
        dispatchRating.setClickable(false);
        dispatchRating.setEnabled(false);
        dispatchRating.setFocusable(false);
        dispatchRating.setPressed(false);
        dispatchRating.setIndicator(true);
        MyLog.showLogE(TAGG, "already retting given " + rating);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Asks for an ePOD rating after delivery is confirmed. The dialog cannot be dismissed by back
     * or outside touch, so it closes only through the send paths.
     */
    private void showRatingDialog(final int position, String orderId, String diNo, String invoiceNumber, String dispatchSource) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_epod_acknowledge);
        // These are stored in fields so the feedback helpers can reach the dialog's views. Opening
        // a second dialog replaces them.
        ePodFeedbackView = dialog.findViewById(R.id.ePodFeedbackView);
        dispatchRating = dialog.findViewById(R.id.dispatchRating);
        TextView textView_Invoice_Number = dialog.findViewById(R.id.textView_Invoice_Number);
        MyLog.showLogE(TAGG, "showRatingDialog invoiceNumber=" + invoiceNumber);
        if (!TextUtils.isEmpty(invoiceNumber)) {
            textView_Invoice_Number.setText(String.format(activity.getResources().getString(R.string.epod_submitted_invoice), invoiceNumber));
        } else {
            textView_Invoice_Number.setText(activity.getResources().getString(R.string.epod_submitted));
        }
        MyLog.showLogE(TAGG, "Open Dialog box" + position + orderId + diNo + invoiceNumber + dispatchSource);
        dispatchRating.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                MyLog.showLogE(TAGG, "In Method onRatingChanged" + rating);
                // Only changes made while the bar is visible on screen are acted on.
                if (simpleRatingBar.isShown()) {
                    MyLog.showLogE(TAGG, "In Method isShown" + rating);
                    // Same thresholds as the list rating: 0 is passed on as 1, up to 3 opens the
                    // low-rating feedback form, and above 3 sends straight away.
                    if (rating == 0) {
                        lowRatingFeedbackNew(dialog, position, 1, orderId, diNo, invoiceNumber, dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    } else if (rating <= 3) {
                        MyLog.showLogE(TAGG, "In Method onDispatchedRatingChanged" + rating);
                        lowRatingFeedbackNew(dialog, position, rating, orderId, diNo, invoiceNumber, dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    } else {
                        // The isRatingHighChange flag lets a high rating be sent only once per
                        // fragment instance, however often the bar moves above 3 afterwards. It is
                        // set before the request is made and is never reset in this class.
                        if (!isRatingHighChange) {
                            ePodFeedbackView.setVisibility(View.GONE);
                            isRatingHighChange = true;
                            sendFeedbackNew(dialog, position, rating, null, null, orderId, diNo, invoiceNumber, dispatchSource);
                        }
                    }
                }
            }
        });
        MyLog.showLogE(TAGG, "Open Dialog box" + dialog.getWindow());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Wires the submit button of the low-rating form in the given dialog. The selected option is
     * reset first, so a choice from an earlier form is not reused.
     */
    private void lowRatingFeedbackNew(Dialog epodRatingdialog, int position, float rating, String orderId, String diNo, String invoiceNumber, String dispatchSource) {
        option = null;
        try {
            getFeedBackOption(epodRatingdialog);
            Button btnSubmitLowRatingFeedback = epodRatingdialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            EditText edtComments = epodRatingdialog.findViewById(R.id.edtComments);
            btnSubmitLowRatingFeedback.setOnClickListener(view -> {
                String comment = edtComments.getText().toString().trim();
                // At least one of an option or a comment is required.
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(comment)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(comment)) {
                    // A comment with no chosen option is filed under "Others".
                    if (option == null) {
                        option = "Others";
                    }

                    // A non-empty comment must be longer than 3 characters after trimming. For
                    // example, "bad" is rejected and "late" passes. An empty comment is allowed
                    // when an option is set.
                    if (!TextUtils.isEmpty(comment) && comment.length() <= 3) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendFeedbackNew(epodRatingdialog, position, rating, option, comment, orderId, diNo, invoiceNumber, dispatchSource);
                }
            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Replaces the item at position with a copy whose favourite flag is isBoolean. Every other
     * field is carried over unchanged, and the last three constructor arguments are set to empty
     * strings. The generated item type exposes no setter, so a new instance is built instead.
     */
    private void updateListItemOnFavourite(FavouritesOrderAdapterNew adapter, List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> originalList, int position, boolean isBoolean) {
        try {
            if (originalList != null && originalList.get(position) != null && originalList.size() > position) {
                MyLog.showLogE(TAGG, "updateListItemOnFavourite called");

                GetFavouritesOrdersByUserIdNewQuery.OrderVoList originalBook = originalList.get(position);
                String __typename = originalBook.__typename();
                String responseMessage = originalBook.responseMessage();
                String orderId = originalBook.orderId();
                String orderIdSAP = originalBook.orderIdSAP();
                String productType = originalBook.productType();
                String productAlias = originalBook.productAlias();
                String productUnit = originalBook.productUnit();
                String shippingLocation = originalBook.shippingLocation();
                String shippingLocationValue = originalBook.shippingLocationValue();
                Boolean delivered = originalBook.delivered();
                String invoiceNumber = originalBook.invoiceNumber();
                String orderStatus = originalBook.orderStatus();
                String userId = originalBook.userId();
                GetFavouritesOrdersByUserIdNewQuery.OrderStatusDetails orderStatusDetails = originalBook.orderStatusDetails();
                List<GetFavouritesOrdersByUserIdNewQuery.OrderDetail> orderDetails = originalBook.orderDetails();
                List<GetFavouritesOrdersByUserIdNewQuery.Document> documents = originalBook.documents();
                GetFavouritesOrdersByUserIdNewQuery.FeedbackDetail feedbackDetail = originalBook.feedbackDetail();
                GetFavouritesOrdersByUserIdNewQuery.VehicleDetail vehicleDetail = originalBook.vehicleDetail();
                GetFavouritesOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails = null;
                if (originalBook.deliveryDetails() != null) {
                    deliveryDetails = originalBook.deliveryDetails();
                }
                String dispatchSource = originalBook.dispatchSource();
                String incoTerm = originalBook.incoTerm();
                String role = originalBook.role();
                Double dispatcheQTY = originalBook.dispatcheQTY();
                String invoiceDate = originalBook.invoiceDate();
                Double totalCount = originalBook.totalCount();
                Boolean isFav = originalBook.isFav();
                Boolean isDefer = originalBook.isDefer();
                String shipFromName = originalBook.shipFromName();
                Double totalOrderQuantity = originalBook.totalOrderQuantity();
                Double pendingQuantity = originalBook.pendingQuantity();
                String gpsStatus = originalBook.gpsStatus();
                String detentionTime = originalBook.detentionTime();

                // The 11th argument, isBoolean, takes the place of the favourite value. The
                // argument order must match the generated constructor exactly, because
                // neighbouring arguments share types and a swap would still compile.
                GetFavouritesOrdersByUserIdNewQuery.OrderVoList book = new GetFavouritesOrdersByUserIdNewQuery.OrderVoList(__typename, responseMessage, orderId, orderIdSAP, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, delivered,
                        isBoolean, invoiceNumber, orderStatus, userId, orderStatusDetails, orderDetails, documents, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role, dispatcheQTY, invoiceDate, totalCount, isFav, isDefer,
                        shipFromName, totalOrderQuantity, pendingQuantity, gpsStatus, detentionTime, "", "", "");

                originalList.set(position, book);

                // The whole list is handed back to the adapter so it redraws with the new item.
                adapter.setDataSets(originalList);

                MyLog.showLogE(TAGG, "updateListItem Fav");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same copy-and-replace approach as the favourites version, but for the RMC order list. The
     * adapter receives both the list and the new item.
     */
    private void updateListItemOnGoing(OnGoingOrderAdapterNewRmcMarketing adapter, List<GetRmcOrdersByUserIdQuery.OrderVoList> originalList, int position, boolean isBoolean) {
        try {
            if (originalList != null && originalList.get(position) != null && originalList.size() > position) {
                MyLog.showLogE(TAGG, "updateListItemOngoing called");

                GetRmcOrdersByUserIdQuery.OrderVoList originalBook = originalList.get(position);
                String __typename = originalBook.__typename();
                String responseMessage = originalBook.responseMessage();
                String orderId = originalBook.orderId();
                String orderIdSAP = originalBook.orderIdSAP();
                String productType = originalBook.productType();
                String productAlias = originalBook.productAlias();
                String productUnit = originalBook.productUnit();
                String shippingLocation = originalBook.shippingLocation();
                String shippingLocationValue = originalBook.shippingLocationValue();
                Boolean delivered = originalBook.delivered();
                String invoiceNumber = originalBook.invoiceNumber();
                String orderStatus = originalBook.orderStatus();
                String userId = originalBook.userId();
                GetRmcOrdersByUserIdQuery.OrderStatusDetails orderStatusDetails = originalBook.orderStatusDetails();
                List<GetRmcOrdersByUserIdQuery.OrderDetail> orderDetails = originalBook.orderDetails();
                List<GetRmcOrdersByUserIdQuery.Document> documents = originalBook.documents();
                GetRmcOrdersByUserIdQuery.FeedbackDetail feedbackDetail = originalBook.feedbackDetail();
                GetRmcOrdersByUserIdQuery.VehicleDetail vehicleDetail = originalBook.vehicleDetail();
                GetRmcOrdersByUserIdQuery.DeliveryDetails deliveryDetails = originalBook.deliveryDetails();
                String dispatchSource = originalBook.dispatchSource();
                String incoTerm = originalBook.incoTerm();
                String role = originalBook.role();
                Double dispatcheQTY = originalBook.dispatcheQTY();
                String invoiceDate = originalBook.invoiceDate();
                Double totalCount = originalBook.totalCount();
                Boolean isFav = originalBook.isFav();
                Boolean isDefer = originalBook.isDefer();
                String shipFromName = originalBook.shipFromName();
                Double totalOrderQuantity = originalBook.totalOrderQuantity();
                Double pendingQuantity = originalBook.pendingQuantity();
                String gpsStatus = originalBook.gpsStatus();
                String detentionTime = originalBook.detentionTime();


                // The argument order matches the generated constructor, with isBoolean as the 11th
                // argument and empty strings for the last three.
                GetRmcOrdersByUserIdQuery.OrderVoList book = new GetRmcOrdersByUserIdQuery.OrderVoList(__typename, responseMessage, orderId, orderIdSAP, productType, productAlias, productUnit, shippingLocation, shippingLocationValue, delivered,
                        isBoolean, invoiceNumber, orderStatus, userId, orderStatusDetails, orderDetails, documents, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role, dispatcheQTY, invoiceDate, totalCount, isFav, isDefer,
                        shipFromName, totalOrderQuantity, pendingQuantity, gpsStatus, detentionTime, "", "", "");

                originalList.set(position, book);

                adapter.updateOriginalList(originalList, book);

                MyLog.showLogE(TAGG, "updateListItem Ongoing");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
