package com.ralsazo.oua.views;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.UpdateOrderStatusNewMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNewRmc;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Fragment for a user's RMC orders. It handles favourite toggling, delivery confirmation and the
 * rating/feedback dialogs raised from the dispatched-order list, which it holds in
 * dispatchedOrderVOList.
 */
public class OrderListTabsRmcFragment extends UtclBaseFragment implements OnGoingOrderAdapterNewRmc.ClickListener, DispatchedOrderAdapterNewRmc.DispatchedListener, FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {

    private static final String TAGG = OrderListTabsRmcFragment.class.getSimpleName();
    private AppSharedPreferences preferences;
    String sapCode="";
    private String dispatchSource = " ";
    public DispatchedOrderAdapterNewRmc dispatchedOrderAdapterNewRmc;
    private int currentPage = 0;

    public List<GetRmcOrdersByUserIdQuery.OrderVoList> dispatchedOrderVOList;
    public Activity activity;
    private String orderId;
    private String diNo;
    private SimpleRatingBar dispatchRating;
    private RelativeLayout ePodFeedbackView;
    private AWSAppSyncClient mAWSAppSyncClient;



    @Override
    public void onFavouriteDispatched(int position, boolean isFavourite) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        AppConstants.showLoader(activity);
        // A null defer flag from the server is sent back as false, so the builder always gets a
        // concrete boolean.
        boolean isDefer= dispatchedOrderVOList.get(position).isDefer()!=null?dispatchedOrderVOList.get(position).isDefer():false;
        UpdateOrderStatusNewMutation updateOrderStatusNewMutation = UpdateOrderStatusNewMutation.builder().
                orderId(dispatchedOrderVOList.get(position).orderIdSAP()).sapCode(preferences.getSapCode()).isDelivered(dispatchedOrderVOList.get(position).delivered())
                .diNo(dispatchedOrderVOList.get(position).deliveryDetails().diNo()).isFavourite(isFavourite).isDefer(isDefer).build();

        // The mutation resends the order's current delivered and defer state together with the new
        // favourite flag.
        mAWSAppSyncClient.mutate(updateOrderStatusNewMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull final Response<UpdateOrderStatusNewMutation.Data> response) {
                // The loader is dismissed before the data check, so it is hidden on every
                // response, including ones without data.
                AppConstants.dismissLoader(activity);
                if (response.data() != null && activity != null) {
                    // The callback can arrive off the main thread, so the toasts and the list
                    // reload are posted to the UI thread.
                    activity.runOnUiThread(() -> {
                        if (isFavourite) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.order_added_favourites), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.order_removed_favourites), Toast.LENGTH_SHORT).show();
                        }

                        // The dispatched list is reloaded at the current page so the row shows the
                        // updated favourite state from the server.
                        loadDispatchedOrders(true, null, AppConstants.SERACH_FLAG_ALL_RMC, currentPage, "date");
                    });


                }
            }

            @Override
            public void onFailure(@Nonnull final ApolloException e) {
                // On failure the loader is hidden and nothing else changes; the user gets no
                // message.
                AppConstants.dismissLoader(activity);
                e.printStackTrace();


            }
        });
    }

    @Override
    public void onDispatchedRatingChanged(int position, float rating) {
        // A rating of 0 is treated as the lowest rating, 1, so it still goes to the low-rating
        // feedback flow. Ratings of 1 to 3 also go there. Anything above 3 goes straight to the
        // submit confirmation.
        if (rating == 0) {
            lowRatingFeedback(position, 1f);
        } else if (rating <= 3) {
            lowRatingFeedback(position, rating);
        } else {
            showConfirmationPopup(position, rating, null, null);
        }


    }

    @Override
    public void onDeliveryConfirmed(final int position, final boolean delivered) {

        MyLog.showLogE(TAGG, "position=" + position);
        try {

            String message = "";
            boolean reasonVisibility = false;
            List<String> reasonStringList = new ArrayList<>();
       if(dispatchedOrderVOList.get(position).feedbackDetail()!=null)     MyLog.showLogE(TAGG, "onDeliveryConfirmed rating=" + dispatchedOrderVOList.get(position).feedbackDetail().rating());
            if (dispatchedOrderVOList.get(position).orderDetails() != null && dispatchedOrderVOList.get(position).orderDetails().size() > 0) {
                for (int i = 0; i < dispatchedOrderVOList.get(position).orderDetails().size(); i++) {

                    // Self orders are skipped. Only a line whose deliverd flag is explicitly false
                    // adds a reason. A null deliverd flag is ignored.
                    if (!dispatchedOrderVOList.get(position).orderDetails().get(i).selfOrder()) {
                        if (dispatchedOrderVOList.get(position).orderDetails().get(i).deliverd() != null && !dispatchedOrderVOList.get(position).orderDetails().get(i).deliverd()) {
                            reasonVisibility = true;
                            // Visibility is set even when quantity is null, but a reason string is
                            // added only when a quantity exists.
                            if (dispatchedOrderVOList.get(position).orderDetails().get(i).quantity() != null) {
                                reasonStringList.add(AppConstants.getFormattedQty(dispatchedOrderVOList.get(position).orderDetails().get(i).quantity()) + " MT quantity of material is not yet confirmed by the " + dispatchedOrderVOList.get(position).orderDetails().get(i).retailerName() + " retailer ");


                            }
                        }
                    }
                }
            }
            // The reasons are joined into one sentence. The first gets "The" in front, middle ones
            // are appended after a comma, and the last is appended after "and" and carries the
            // question. With one reason, the single-reason branch below builds the whole sentence.
            if (reasonStringList.size() > 1) {
                for (int i = 0; i < reasonStringList.size(); i++) {
                    if (i == 0) {
                        message = "The " + reasonStringList.get(i);
                    } else if (i == reasonStringList.size() - 1) {
                        message = message + "and " + reasonStringList.get(i) + ", do you still want to confirm the sales";
                    } else {
                        message = message + "," + reasonStringList.get(i);
                    }

                }
            } else if (reasonStringList.size() == 1) {
                message = "The " + reasonStringList.get(0) + ", do you still want to confirm the sales";

            }

            // With no unconfirmed retailer lines, a generic confirmation prompt is shown instead
            // of the built message.
            if (reasonVisibility) {
                showDealerStaffDialog(message, position, delivered);

            } else {
                showDealerStaffDialog("Do you want to confirm this sales", position, delivered);


            }


        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }


    }

    private void showDealerStaffDialog(String message, int position, boolean delivered) {
        AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.label_confirm_delivery))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Confirming from this dialog always sends isDefer as false.
                        deliveryConfirm(position, delivered, false);
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .show();


    }

    private void deliveryConfirm(final int position, final boolean delivered, boolean isDefer) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }

        // Nothing is sent, and no loader is shown, when the list has not been loaded.
        if (dispatchedOrderVOList == null) return;


        String diNo = null;
        diNo = dispatchedOrderVOList.get(position).deliveryDetails() != null && dispatchedOrderVOList.get(position).deliveryDetails().diNo() != null ? dispatchedOrderVOList.get(position).deliveryDetails().diNo() : null;
        String incoTerm = dispatchedOrderVOList.get(position).deliveryDetails() != null && dispatchedOrderVOList.get(position) != null ? dispatchedOrderVOList.get(position).incoTerm() : null;

        //for auto rating
        int finalRating = dispatchedOrderVOList.get(position).feedbackDetail() != null ? dispatchedOrderVOList.get(position).feedbackDetail().rating().intValue() : 0;


        String finalInvoiceNumber = dispatchedOrderVOList.get(position).invoiceNumber() != null ? dispatchedOrderVOList.get(position).invoiceNumber() : "";
        MyLog.showLogE(TAGG,"deliveryConfirm invoiceNumber = "+finalInvoiceNumber);
        AppConstants.showLoader(activity);
        // Copied into a separate local so the callback lambda below can capture it.
        String finalDiNo = diNo;
        // This mutation takes the sapCode field, whereas the favourite mutation reads the SAP code
        // from preferences. The favourite flag is resent unchanged so confirming delivery keeps it
        // as it was.
        UpdateOrderStatusNewMutation updateOrderStatusNewMutation = UpdateOrderStatusNewMutation.builder().
                orderId(dispatchedOrderVOList.get(position).orderIdSAP()).sapCode(sapCode).diNo(diNo).incoTerm(incoTerm).isDelivered(delivered).isDefer(isDefer).isFavourite(dispatchedOrderVOList.get(position).favourite())
                .build();

        mAWSAppSyncClient.mutate(updateOrderStatusNewMutation).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull final Response<UpdateOrderStatusNewMutation.Data> response) {

                // Same as the favourite call: the loader is cleared on any response before the UI
                // work is posted.
                AppConstants.dismissLoader(activity);

                if (response.data() != null && activity != null) {
                    activity.runOnUiThread(() -> {

                        MyLog.showLogE(TAGG, "Inside rating = " + finalRating);
                        MyLog.showLogE(TAGG, "Inside finalInvoiceNumber = " + finalInvoiceNumber);

                        try {
                            // A positive rating on the order means feedback already exists. In
                            // that case the read-only "already rated" dialog is shown and the list
                            // row is refreshed. A rating of 0, including an order with no
                            // feedbackDetail, opens the rating dialog instead.
                            if (finalRating > 0) {
                                alreadyRatingGiven(finalRating, finalInvoiceNumber);
                                updateListItem(dispatchedOrderAdapterNewRmc, dispatchedOrderVOList, position, delivered, false, finalRating);
                            } else {

                                showRatingDialog(position, orderId, finalDiNo, finalInvoiceNumber, dispatchSource);
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());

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

    private void alreadyRatingGiven(int rating, String invoiceNumber) {

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating_already_given);
        SimpleRatingBar alreadyGivenRatingView = dialog.findViewById(R.id.alreadyDispatchRatingRating);
        TextView ratingText=dialog.findViewById(R.id.textView);
        MyLog.showLogE(TAGG, "alreadyRatingGiven invoiceNumber="+invoiceNumber);

        // The invoice-specific text is used only when an invoice number exists. An empty number
        // comes from the "" default set in deliveryConfirm.
        if(!TextUtils.isEmpty(invoiceNumber))
        {
            ratingText.setText(String.format(activity.getResources().getString(R.string.epod_submitted_invoice),invoiceNumber));

        }else
        {
            ratingText.setText(activity.getResources().getString(R.string.epod_submitted));
        }
        alreadyGivenRatingView.setRating(rating);

        // These calls make the rating bar display-only, so the stored rating cannot be changed
        // from this dialog.
        alreadyGivenRatingView.setClickable(false);
        alreadyGivenRatingView.setEnabled(false);
        alreadyGivenRatingView.setFocusable(false);
        alreadyGivenRatingView.setPressed(false);

        alreadyGivenRatingView.setIndicator(true);
        MyLog.showLogE(TAGG, "already retting given " + rating);


        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }


    }

    private void showRatingDialog(int position, String orderId, String diNo, String invoiceNumber, String dispatchSource) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_epod_acknowledge);
        // Stored in fields so they can be reached from outside this method while the dialog is
        // open.
        ePodFeedbackView = dialog.findViewById(R.id.ePodFeedbackView);
        dispatchRating = dialog.findViewById(R.id.dispatchRating);
        TextView ratingText=dialog.findViewById(R.id.textView_Invoice_Number);

        MyLog.showLogE(TAGG, "showRatingDialog invoiceNumber="+invoiceNumber);

        if(!TextUtils.isEmpty(invoiceNumber))
        {
            ratingText.setText(String.format(activity.getResources().getString(R.string.epod_submitted_invoice),invoiceNumber));

        }else
        {
            ratingText.setText(activity.getResources().getString(R.string.epod_submitted));
        }


        MyLog.showLogE(TAGG, "Open Dialog box" + position + orderId + diNo + invoiceNumber + dispatchSource);
        dispatchRating.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                MyLog.showLogE(TAGG, "In Method onRatingChanged" + rating);
                // Rating changes are acted on only while the bar is on screen, which filters out
                // changes made before the dialog is displayed.
                if(simpleRatingBar.isShown())
                {

                    MyLog.showLogE(TAGG, "In Method isShown" + rating);

                    // Same mapping as onDispatchedRatingChanged: 0 becomes 1, ratings up to 3 show
                    // the feedback view, and higher ratings hide it and ask for confirmation.
                    if(rating==0)
                    {
                        rating=1;
                        lowRatingFeedbackNew(dialog, position, 1f, orderId, diNo, invoiceNumber, dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    }
                    else if (rating <= 3) {
                        MyLog.showLogE(TAGG, "In Method onDispatchedRatingChanged" + rating);
                        lowRatingFeedbackNew(dialog, position, rating, orderId, diNo, invoiceNumber, dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    } else {
                        ePodFeedbackView.setVisibility(View.GONE);

                        showConfirmationPopup(position, rating, null, null);

                    }

                    if (rating <= 3) {
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                        lowRatingFeedbackNew(dialog, position, rating, orderId, diNo, invoiceNumber, dispatchSource);
                    } else {
                        ePodFeedbackView.setVisibility(View.GONE);

                        showConfirmationPopup(position, rating, null, null);

                    }
                }

            }
        });

        MyLog.showLogE(TAGG, "Open Dialog box" + dialog.getWindow());


        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The dialog cannot be dismissed by back or an outside touch, so the user has to choose a
        // rating.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();


    }

    public void showConfirmationPopup(int position, float rating, String submittedBy, Object utclFile) {

        Dialog dialogLogout = new Dialog(activity);
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_rating_submit);
        // The width is set after the content view so the dialog fills the screen width.
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button btnCancel = (Button) dialogLogout.findViewById(R.id.btnCancel);
        Button btnDone = (Button) dialogLogout.findViewById(R.id.btnDone);
        TextView txtTitle = (TextView) dialogLogout.findViewById(R.id.txtTitle);
        TextView txtMessage = (TextView) dialogLogout.findViewById(R.id.txtMessage);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel resets the row's rating to 0 while keeping its delivered state, then
                // redraws the whole list.
                if (dispatchedOrderVOList != null && dispatchedOrderVOList.get(position) != null && dispatchedOrderVOList.size() > position) {
                    MyLog.showLogE(TAGG, "lowRatingFeedback updateListItem called");
                    boolean isDelivered = dispatchedOrderVOList.get(position).delivered();
                    updateListItem(dispatchedOrderAdapterNewRmc, dispatchedOrderVOList,
                            position, isDelivered, false, 0);
                    dispatchedOrderAdapterNewRmc.notifyDataSetChanged();

                }
                dialogLogout.dismiss();

            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first, then the feedback is sent with the chosen rating and
                // no submitter or file.
                dialogLogout.dismiss();

                sendFeedback(position, rating, null, null);
            }
        });


        // These calls override setCancelable(false) above, so the final dialog can be dismissed by
        // back or an outside touch.
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }

    }



}
