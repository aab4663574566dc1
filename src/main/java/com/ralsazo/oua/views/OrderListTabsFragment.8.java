package com.ralsazo.oua.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetFavouritesOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.UpdateOrderStatusNewMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNew;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class OrderListTabsFragment extends UtclBaseFragment implements OnGoingOrderAdapterNew.ClickListener, DispatchedOrderAdapterNew.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
    private static final String TAGG;
    private View view;
    public ContainerActivity activity;
    private AppSharedPreferences preferences;
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    public DispatchedOrderAdapterNew dispatchedOrderAdapter;
    private AWSAppSyncClient mAWSAppSyncClient;
    private String orderId, diNo = null;
    private RelativeLayout ePodFeedbackView;
    private SimpleRatingBar dispatchRating;
    private boolean isRatingHighChange = false;
    private String option = null;
    private String dispatchSource = " ";

    /**
     * Before asking for confirmation, this builds a warning listing each retailer line that is not
     * a self order and is explicitly marked undelivered. A deliverd value of null does not count
     * as undelivered.
     */
    @Override
    public void onDeliveryConfirmed(int position, boolean isFavourite) {
        MyLog.showLogE(TAGG, "position=" + position);
        try {
            ArrayList<String> quantityNotConfirmedArrayList = new ArrayList<>();
            String quantityNotConfirmedRetailer = null;
            boolean isPartialDeliveryDone = false;
            if (dispatchedOrderVOList.get(position).feedbackDetail() != null) {
                MyLog.showLogE(TAGG, "onDeliveryConfirmed rating=" + dispatchedOrderVOList.get(position).feedbackDetail().rating());
            }
            if (dispatchedOrderVOList.get(position).orderDetails() != null && dispatchedOrderVOList.get(position).orderDetails().size() > 0) {
                for (int i = 0; i < dispatchedOrderVOList.get(position).orderDetails().size(); i++) {
                    if (!dispatchedOrderVOList.get(position).orderDetails().get(i).selfOrder() && dispatchedOrderVOList.get(position).orderDetails().get(i).deliverd() != null && !dispatchedOrderVOList.get(position).orderDetails().get(i).deliverd()) {
                        quantityNotConfirmedRetailer = String.valueOf(dispatchedOrderVOList.get(position).orderDetails().get(i).retailerName());
                        if (dispatchedOrderVOList.get(position).orderDetails().get(i).quantity() != null) {
                            quantityNotConfirmedArrayList.add(AppConstants.getFormattedQty(dispatchedOrderVOList.get(position).orderDetails().get(i).quantity()) + " MT quantity of material is not yet confirmed by the " + quantityNotConfirmedRetailer + " retailer ");
                        }
                        isPartialDeliveryDone = true;
                    }
                }
            }
            String message = "";
            // The lines are joined as "The A,B and C, do you still want...". For two entries the
            // result is "The A" followed by "and B, ...".
            if (quantityNotConfirmedArrayList.size() > 1) {
                for (int j = 0; j < quantityNotConfirmedArrayList.size(); j++) {
                    if (j == 0) {
                        message = "The " + quantityNotConfirmedArrayList.get(j);
                    } else if (j == quantityNotConfirmedArrayList.size() - 1) {
                        message = message + "and " + quantityNotConfirmedArrayList.get(j) + ", do you still want to confirm the sales";
                    } else {
                        message = message + "," + quantityNotConfirmedArrayList.get(j);
                    }
                }
            } else if (quantityNotConfirmedArrayList.size() == 1) {
                message = "The " + quantityNotConfirmedArrayList.get(0) + ", do you still want to confirm the sales";
            }
            // A partial delivery with no quantity gives an empty message, because the flag is set
            // even when quantity is null and so no line is added.
            if (isPartialDeliveryDone) {
                showDealerStaffDialog(message, position, isFavourite);
            } else {
                showDealerStaffDialog("Do you want to confirm this sales", position, isFavourite);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void showDealerStaffDialog(String message, int pos, boolean isFav) {
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.label_confirm_delivery))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deliveryConfirm(pos, isFav, false);
                    }
                }).setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * This sends the status update for the dispatched item at position. The favourite argument is
     * sent as isDelivered, while isFavourite comes from the item itself. On success it shows the
     * stored rating, or asks for a rating when none is stored.
     */
    private void deliveryConfirm(int position, boolean favourite, boolean deferredcall) {
        int rating = 0;
        String invoiceNumber = "";
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        // The client is created before this null check, so even a call that returns early leaves
        // mAWSAppSyncClient set.
        if (dispatchedOrderVOList == null) {
            return;
        }
        String diNo = null;
        if (dispatchedOrderVOList.get(position).deliveryDetails() != null && dispatchedOrderVOList.get(position).deliveryDetails().diNo() != null) {
            diNo = dispatchedOrderVOList.get(position).deliveryDetails().diNo();
        }

        String incoTerm = null;
        // incoTerm is read only when deliveryDetails is present. The null check on the item itself
        // comes after the item has already been dereferenced.
        if (dispatchedOrderVOList.get(position).deliveryDetails() != null && dispatchedOrderVOList.get(position) != null) {
            incoTerm = dispatchedOrderVOList.get(position).incoTerm();
        }
        // This assumes rating() is non-null whenever feedbackDetail is present, and intValue()
        // truncates any fraction, so 4.5 becomes 4.
        if (dispatchedOrderVOList.get(position).feedbackDetail() != null)
            rating = dispatchedOrderVOList.get(position).feedbackDetail().rating().intValue();

        if (dispatchedOrderVOList.get(position).invoiceNumber() != null)
            invoiceNumber = dispatchedOrderVOList.get(position).invoiceNumber();

        MyLog.showLogE(TAGG, "deliveryConfirm invoiceNumber = " + invoiceNumber);
        AppConstants.showLoader(activity);

        UpdateOrderStatusNewMutation updateOrderStatus = UpdateOrderStatusNewMutation.builder()
                .orderId(dispatchedOrderVOList.get(position).orderIdSAP())
                .sapCode(preferences.getSapCode())
                .diNo(diNo)
                .incoTerm(incoTerm)
                .isDelivered(favourite)
                .isDefer(deferredcall)
                .isFavourite(dispatchedOrderVOList.get(position).favourite())
                .build();
        // These effectively final copies are needed because the callback lambda and the anonymous
        // class cannot capture the reassigned locals.
        String finalDiNo = diNo;
        int finalRating = rating;
        String finalInvoiceNumber = invoiceNumber;
        mAWSAppSyncClient.mutate(updateOrderStatus).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull final Response<UpdateOrderStatusNewMutation.Data> response) {
                // The loader is dismissed before the data check, so a response carrying only
                // errors still clears it, but nothing else happens in that case.
                AppConstants.dismissLoader(activity);
                if (response.data() != null && activity != null) {
                    // The callback may arrive off the main thread, so the dialogs and the adapter
                    // update are posted to the UI thread.
                    activity.runOnUiThread(() -> {
                        MyLog.showLogE(TAGG, "Inside rating = " + finalRating);
                        MyLog.showLogE(TAGG, "Inside finalInvoiceNumber = " + finalInvoiceNumber);
                        try {
                            // A positive stored rating means feedback already exists. The
                            // read-only dialog is shown and the row is updated at once. Otherwise
                            // the row is only updated when OK is pressed in the rating dialog.
                            if (finalRating > 0) {
                                alreadyRatingGiven(finalRating, finalInvoiceNumber);
                                updateListItem(dispatchedOrderAdapter, dispatchedOrderVOList, position, favourite, false, finalRating);
                            } else {
                                // This passes the orderId field, which is not set anywhere in the
                                // code shown, rather than the item's own order id.
                                showRatingDialog(position, orderId, finalDiNo, finalInvoiceNumber, dispatchSource, favourite, finalRating);
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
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
     * This shows the existing rating as a read-only indicator. The bar is disabled in several ways
     * so that no touch can change it.
     */
    private void alreadyRatingGiven(int finalRating, String finalInvoiceNumber) {
        Dialog dialogFeedback = new Dialog(activity);
        dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFeedback.setContentView(R.layout.dialog_rating_already_given);
        SimpleRatingBar dispatchRatingRating = dialogFeedback.findViewById(R.id.alreadyDispatchRatingRating);
        TextView textView = dialogFeedback.findViewById(R.id.textView);
        MyLog.showLogE(TAGG, "alreadyRatingGiven invoiceNumber=" + finalInvoiceNumber);
        // The invoice number is put into the message only when it is non-empty. Otherwise the
        // generic text is used.
        if (!TextUtils.isEmpty(finalInvoiceNumber)) {
            textView.setText(String.format(activity.getResources().getString(R.string.epod_submitted_invoice), finalInvoiceNumber));
        } else {
            textView.setText(activity.getResources().getString(R.string.epod_submitted));
        }
        Button button_ok = dialogFeedback.findViewById(R.id.button_ok);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogFeedback != null) {
                    dialogFeedback.dismiss();
                }
            }
        });
        dispatchRatingRating.setRating(finalRating);
        dispatchRatingRating.setClickable(false);
        dispatchRatingRating.setEnabled(false);
        dispatchRatingRating.setFocusable(false);
        dispatchRatingRating.setPressed(false);
        dispatchRatingRating.setIndicator(true);
        MyLog.showLogE(TAGG, "already retting given " + finalRating);
        dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogFeedback.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogFeedback.setCancelable(true);
        dialogFeedback.setCanceledOnTouchOutside(true);
        if (!dialogFeedback.isShowing()) {
            dialogFeedback.show();
        }
    }

    /**
     * ePodFeedbackView and dispatchRating are stored in fields, so every new dialog replaces those
     * references.
     */
    private void showRatingDialog(int pos, String orderId, String diNo, String finalInvoiceNumber, String dispatchSource, boolean isFav, int rating) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_epod_acknowledge);
        ePodFeedbackView = dialog.findViewById(R.id.ePodFeedbackView);
        dispatchRating = dialog.findViewById(R.id.dispatchRating);
        TextView textView_Invoice_Number = dialog.findViewById(R.id.textView_Invoice_Number);
        Button button_ok = dialog.findViewById(R.id.button_ok);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateListItem(dispatchedOrderAdapter, dispatchedOrderVOList, pos, isFav, false, rating);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        MyLog.showLogE(TAGG, "showRatingDialog invoiceNumber=" + finalInvoiceNumber);
        if (!TextUtils.isEmpty(finalInvoiceNumber)) {
            textView_Invoice_Number.setText(String.format(activity.getResources().getString(R.string.epod_submitted_invoice), finalInvoiceNumber));
        } else {
            textView_Invoice_Number.setText(activity.getResources().getString(R.string.epod_submitted));
        }
        MyLog.showLogE(TAGG, "Open Dialog box" + pos + orderId + diNo + finalInvoiceNumber + dispatchSource);
        // The rating passed to this listener shadows the method's int rating. The OK button still
        // uses the stored rating and not the one chosen here.
        dispatchRating.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                MyLog.showLogE(TAGG, "In Method onRatingChanged" + rating);
                // Only changes made while the bar is on screen are acted on.
                if (simpleRatingBar.isShown()) {
                    MyLog.showLogE(TAGG, "In Method isShown" + rating);
                    if (rating == 0) {
                        button_ok.setVisibility(View.GONE);
                        // A zero rating is handled as the lowest rating
                        rating = 1;
                        lowRatingFeedbackNew(dialog, pos, rating, orderId, diNo, finalInvoiceNumber, dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    } else if (rating <= 3) {
                        button_ok.setVisibility(View.GONE);
                        MyLog.showLogE(TAGG, "In Method onDispatchedRatingChanged" + rating);
                        lowRatingFeedbackNew(dialog, pos, rating, orderId, diNo, finalInvoiceNumber, dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    } else if (!isRatingHighChange) {
                        button_ok.setVisibility(View.VISIBLE);
                        ePodFeedbackView.setVisibility(View.GONE);
                        isRatingHighChange = true;
                        sendFeedbackNew(dialog, pos, rating, null, null, orderId, diNo, finalInvoiceNumber, dispatchSource);
                    }
                }
            }
        });
        MyLog.showLogE(TAGG, "Open Dialog box" + dialog.getWindow());

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // This dialog cannot be dismissed without OK or a submit, which keeps the row update from
        // being skipped.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void lowRatingFeedbackNew(Dialog dialog, int pos, float rating, String orderId, String diNo, String invoiceNumber, String dispatchSource) {
        // The option is cleared so that a choice made on an earlier low rating is not carried over
        // when the form is shown again.
        option = null;
        try {
            getFeedBackOption(dialog);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            EditText edtComments = dialog.findViewById(R.id.edtComments);
            btnSubmit.setOnClickListener(view -> {
                String feedback = edtComments.getText().toString().trim();
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(feedback)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(feedback)) {
                    // When no option is picked the comment alone is enough, and the option is then
                    // sent as "Others".
                    if (option == null) {
                        option = "Others";
                    }
                    // A comment of 1 to 3 characters is rejected even when an option is picked. An
                    // empty comment is allowed if an option was chosen.
                    if (!TextUtils.isEmpty(feedback) && feedback.length() <= 3) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendFeedbackNew(dialog, pos, rating, option, feedback, orderId, diNo, invoiceNumber, dispatchSource);
                }
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void updateListItemOnFavourite(FavouritesOrderAdapterNew adapter, List<GetFavouritesOrdersByUserIdNewQuery.OrderVoList> orderVoList, int position, boolean isFav) {
        try {
            // get(position) is called before the size check, so an index past the end throws and
            // is caught below rather than being skipped by the condition.
            if (orderVoList != null && orderVoList.get(position) != null && orderVoList.size() > position) {
                MyLog.showLogE(TAGG, "updateListItemOnFavourite called");
                GetFavouritesOrdersByUserIdNewQuery.OrderVoList orderVoListItems = orderVoList.get(position);

                // The query item is rebuilt because only the favourite flag changes. Every other
                // field is copied across, and the trailing fields are fixed to 0.00 and empty
                // strings rather than copied.
                orderVoList.set(position, new GetFavouritesOrdersByUserIdNewQuery.OrderVoList(orderVoListItems.__typename(),
                        orderVoListItems.responseMessage(), orderVoListItems.orderId(),
                        orderVoListItems.orderIdSAP(), orderVoListItems.productType(),
                        orderVoListItems.productAlias(), orderVoListItems.productUnit(),
                        orderVoListItems.shippingLocation(), orderVoListItems.shippingLocationValue(),
                        orderVoListItems.delivered(), isFav, orderVoListItems.invoiceNumber(),
                        orderVoListItems.orderStatus(), orderVoListItems.userId(), orderVoListItems.orderStatusDetails(), orderVoListItems.orderDetails(), orderVoListItems.documents(),
                        orderVoListItems.feedbackDetail(), orderVoListItems.vehicleDetail(), orderVoListItems.deliveryDetails(), orderVoListItems.dispatchSource(), orderVoListItems.incoTerm(),
                        orderVoListItems.role(), orderVoListItems.dispatcheQTY(), orderVoListItems.invoiceDate(), orderVoListItems.totalCount(), orderVoListItems.isFav(), orderVoListItems.isDefer(),
                        orderVoListItems.shipFromName(), 0.00, 0.00, "", orderVoListItems.detentionTime(), "", "", ""));
                adapter.setDataSets(orderVoList);
                MyLog.showLogE(TAGG, "updateListItem Fav");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateListItemOnGoing(OnGoingOrderAdapterNew adapter, List<GetOngoingOrdersByUserIdQuery.OrderVoList> orderVoList, int position, boolean isFav) {
        try {
            // get(position) runs before the size check, so an out-of-range position throws and is
            // caught below instead of being skipped.
            if (orderVoList != null && orderVoList.get(position) != null && orderVoList.size() > position) {
                MyLog.showLogE(TAGG, "updateListItemOngoing called");
                GetOngoingOrdersByUserIdQuery.OrderVoList orderVoListItems = orderVoList.get(position);

                // This rebuilds the item with the new favourite flag. The trailing fields are set
                // to 0.00 and empty strings, so any values they held are dropped from the list.
                GetOngoingOrdersByUserIdQuery.OrderVoList dispatchedOrderNotAllowedList = new GetOngoingOrdersByUserIdQuery.OrderVoList(orderVoListItems.__typename(),
                        orderVoListItems.responseMessage(),
                        orderVoListItems.orderId(),
                        orderVoListItems.orderIdSAP(),
                        orderVoListItems.productType(),
                        orderVoListItems.productAlias(),
                        orderVoListItems.productUnit(),
                        orderVoListItems.shippingLocation(),
                        orderVoListItems.shippingLocationValue(),
                        orderVoListItems.delivered(),
                        isFav,
                        orderVoListItems.invoiceNumber(),
                        orderVoListItems.orderStatus(),
                        orderVoListItems.userId(),
                        orderVoListItems.orderStatusDetails(),
                        orderVoListItems.orderDetails(),
                        orderVoListItems.documents(),
                        orderVoListItems.feedbackDetail(),
                        orderVoListItems.vehicleDetail(),
                        orderVoListItems.deliveryDetails(),
                        orderVoListItems.dispatchSource(),
                        orderVoListItems.incoTerm(),
                        orderVoListItems.role(),
                        orderVoListItems.dispatcheQTY(),
                        orderVoListItems.invoiceDate(),
                        orderVoListItems.totalCount(),
                        orderVoListItems.isFav(), orderVoListItems.isDefer(),
                        orderVoListItems.shipFromName(), 0.00, 0.00, "", orderVoListItems.detentionTime(), "", "", "");
                orderVoList.set(position, dispatchedOrderNotAllowedList);
                // The updated item is also handed to the adapter so that its own unfiltered list
                // picks up the change, not only the list passed in.
                adapter.updateOriginalList(orderVoList, dispatchedOrderNotAllowedList);
                MyLog.showLogE(TAGG, "updateListItem Ongoing");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
