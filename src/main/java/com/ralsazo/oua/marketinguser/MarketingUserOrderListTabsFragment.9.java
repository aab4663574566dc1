package com.ralsazo.oua.marketinguser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;
import androidx.core.view.ViewCompat;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.SendFeedBackForOrderMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketingadapter.MarketingUserDispatchedOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserFavouritesOrderAdapterNew;
import com.ralsazo.oua.marketingadapter.MarketingUserOnGoingOrderAdapterNew;
import com.ralsazo.oua.models.FeedbackOptionModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;
import java.util.List;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

import type.FeedbackDetailVOInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class MarketingUserOrderListTabsFragment extends UtclBaseFragment implements
        MarketingUserOnGoingOrderAdapterNew.ClickListener,
        MarketingUserDispatchedOrderAdapterNew.DispatchedListener,
        MarketingUserFavouritesOrderAdapterNew.FavouritesOrderListener,
        View.OnClickListener {

    private static final String TAGG;
    private AppSharedPreferences preferences;
    public MarketingUserContainerActivity activity;
    private View view;

    private AWSAppSyncClient mAWSAppSyncClient;
    public MarketingUserDispatchedOrderAdapterNew dispatchedOrderAdapter;
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;

    /**
     * Holds the trimmed text of the feedback radio button the user last tapped. It is null until a
     * choice is made, and it is reset to null when a low-rating dialog opens and after a feedback
     * mutation gets a response.
     */
    private String option = null;



    /**
     * Replaces the ongoing order at position with a rebuilt copy in which newValue takes the slot
     * between delivered() and invoiceNumber(). The order is rebuilt rather than changed in place.
     * The arguments must follow the constructor's parameter order exactly. In this class the last
     * three are stoNumber, sloc, pickupCode, the reverse of the dispatched class, so they must not
     * be copied across between the two.
     */
    private void updateListItemOnGoing(MarketingUserOnGoingOrderAdapterNew onGoingOrderAdapter, List<GetOngoingOrdersByUserIdQuery.OrderVoList> onGoingOrderVOList, int position, boolean newValue) {

        try {
            // Does nothing when the list is null. Any exception from a bad position ends up in the
            // catch below and leaves the list unchanged.
            if (onGoingOrderVOList != null && onGoingOrderVOList.get(position) != null && onGoingOrderVOList.size() > position) {
                MyLog.showLogE(TAGG, "updateListItemOngoing called");

                GetOngoingOrdersByUserIdQuery.OrderVoList orderVO2 = new GetOngoingOrdersByUserIdQuery.OrderVoList(
                        onGoingOrderVOList.get(position).__typename(),
                       onGoingOrderVOList.get(position).responseMessage(),
                        onGoingOrderVOList.get(position).orderId(),
                        onGoingOrderVOList.get(position).orderIdSAP(),
                        onGoingOrderVOList.get(position).productType(),
                        onGoingOrderVOList.get(position).productAlias(),
                        onGoingOrderVOList.get(position).productUnit(),
                        onGoingOrderVOList.get(position).shippingLocation(),
                        onGoingOrderVOList.get(position).shippingLocationValue(),
                        onGoingOrderVOList.get(position).delivered(),
                        newValue,
                        onGoingOrderVOList.get(position).invoiceNumber(),
                        onGoingOrderVOList.get(position).orderStatus(),
                        onGoingOrderVOList.get(position).userId(),
                        onGoingOrderVOList.get(position).orderStatusDetails(),
                        onGoingOrderVOList.get(position).orderDetails(),
                        onGoingOrderVOList.get(position).documents(),
                        onGoingOrderVOList.get(position).feedbackDetail(),
                        onGoingOrderVOList.get(position).vehicleDetail(),
                        onGoingOrderVOList.get(position).deliveryDetails(),
                        onGoingOrderVOList.get(position).dispatchSource(),
                        onGoingOrderVOList.get(position).incoTerm(),
                        onGoingOrderVOList.get(position).role(),
                        onGoingOrderVOList.get(position).dispatcheQTY(),
                        onGoingOrderVOList.get(position).invoiceDate(),
                        onGoingOrderVOList.get(position).totalCount(),
                        onGoingOrderVOList.get(position).isFav(),
                        onGoingOrderVOList.get(position).isDefer(),
                        onGoingOrderVOList.get(position).shipFromName(),
                        onGoingOrderVOList.get(position).totalOrderQuantity(),
                        onGoingOrderVOList.get(position).pendingQuantity(),
                        onGoingOrderVOList.get(position).gpsStatus(),
                        onGoingOrderVOList.get(position).detentionTime(),
                        onGoingOrderVOList.get(position).stoNumber(),
                        onGoingOrderVOList.get(position).sloc(),
                        onGoingOrderVOList.get(position).pickupCode()
                );
                // The list slot is replaced first, so the adapter receives a list that already
                // holds the new item along with the item itself.
                onGoingOrderVOList.set(position, orderVO2);
                onGoingOrderAdapter.updateOriginalList(onGoingOrderVOList, orderVO2);
                MyLog.showLogE(TAGG, "updateListItem Ongoing");
            }
        } catch (Exception e) {
            // A failure here is only printed, so the row simply keeps its old state on screen.
            e.printStackTrace();
        }


    }

    /**
     * Dispatched counterpart of updateListItemOnGoing. newValue goes into the delivered() slot and
     * deffered goes into the isDefer() slot, and every other field is copied unchanged. The
     * trailing arguments here are pickupCode, sloc, stoNumber, matching this generated class's
     * constructor order.
     */
    private void updateListItem(MarketingUserDispatchedOrderAdapterNew onGoingOrderAdapter, List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> onGoingOrderVOList, int position, boolean newValue,
                                boolean deffered) {

        try {
            if (onGoingOrderVOList != null && onGoingOrderVOList.get(position) != null && onGoingOrderVOList.size() > position) {
                MyLog.showLogE(TAGG, "updateListItem called");

                // Each getter is read from the same element at position, so the copy differs from
                // the original only in the two passed values.
                GetDispatchedOrdersByUserIdNewQuery.OrderVoList orderVO2 = new GetDispatchedOrdersByUserIdNewQuery.OrderVoList(
                        onGoingOrderVOList.get(position).__typename(),
                        onGoingOrderVOList.get(position).responseMessage(),
                        onGoingOrderVOList.get(position).orderId(),
                        onGoingOrderVOList.get(position).orderIdSAP(),
                        onGoingOrderVOList.get(position).productType(),
                        onGoingOrderVOList.get(position).productAlias(),
                        onGoingOrderVOList.get(position).productUnit(),
                        onGoingOrderVOList.get(position).shippingLocation(),
                        onGoingOrderVOList.get(position).shippingLocationValue(),
                        newValue,
                        onGoingOrderVOList.get(position).favourite(),
                        onGoingOrderVOList.get(position).invoiceNumber(),
                        onGoingOrderVOList.get(position).orderStatus(),
                        onGoingOrderVOList.get(position).userId(),
                        onGoingOrderVOList.get(position).orderStatusDetails(),
                        onGoingOrderVOList.get(position).orderDetails(),
                        onGoingOrderVOList.get(position).documents(),
                        onGoingOrderVOList.get(position).feedbackDetail(),
                        onGoingOrderVOList.get(position).vehicleDetail(),
                        onGoingOrderVOList.get(position).deliveryDetails(),
                        onGoingOrderVOList.get(position).dispatchSource(),
                        onGoingOrderVOList.get(position).incoTerm(),
                        onGoingOrderVOList.get(position).role(),
                        onGoingOrderVOList.get(position).dispatcheQTY(),
                        onGoingOrderVOList.get(position).invoiceDate(),
                        onGoingOrderVOList.get(position).totalCount(),
                        onGoingOrderVOList.get(position).isFav(),
                        deffered,
                        onGoingOrderVOList.get(position).shipFromName(),
                        onGoingOrderVOList.get(position).totalOrderQuantity(),
                        onGoingOrderVOList.get(position).pendingQuantity(),
                        onGoingOrderVOList.get(position).gpsStatus(),
                        onGoingOrderVOList.get(position).detentionTime(),
                        onGoingOrderVOList.get(position).pickupCode(),
                        onGoingOrderVOList.get(position).sloc(),
                        onGoingOrderVOList.get(position).stoNumber()
                );
                onGoingOrderVOList.set(position, orderVO2);
                onGoingOrderAdapter.updateOriginalList(onGoingOrderVOList, orderVO2);
                MyLog.showLogE(TAGG, "updateListItem end");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Shows the low-rating feedback dialog for the dispatched order at position. option is cleared
     * first so a choice from an earlier dialog cannot be sent with this one.
     */
    private void lowRatingFeedback(int position, float rating) {
        option = null;
        try {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // This is overridden to true further down, so the dialog ends up cancelable by back
            // press and by outside touch.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_order_low_rating_feedback);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The options are fetched asynchronously. The dialog is shown before they arrive and
            // is filled in later, and only if the request succeeds with a non-empty list.
            getFeedBackOption(dialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Button submitFeedback = (Button) dialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            EditText comment = (EditText) dialog.findViewById(R.id.edtComments);
            submitFeedback.setOnClickListener(v -> {
                String editTextComment = comment.getText().toString().trim();
                // If no option was tapped, including when the options never loaded, the feedback
                // is sent as "Others".
                if (option == null) {
                    option = "Others";
                }
                // An empty or whitespace-only comment blocks submission. A toast is shown and the
                // dialog stays open so the user can type one.
                if (editTextComment.equalsIgnoreCase("")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.label_comment_rating), Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog closes only after sendFeedback has been started. The result
                    // arrives later through the AppSync callback.
                    sendFeedback(position, rating, option, editTextComment);
                    dialog.dismiss();
                }

            });

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Inflates one radio button per feedback option into the grid inside the radio group. Example
     * with 5 options: indexes 0 and 2 get a right margin of 25 (pixels, as set on layout params),
     * and index 4, the last, spans both columns centred. An even number of options still makes the
     * last one span two columns.
     */
    private void prepareFeedbackOptions(Dialog dialog, List<FeedbackOptionModel> feedbackOptions) {
        RadioGroupPlus radioGroupToInvoke = (RadioGroupPlus) dialog.findViewById(R.id.radGrpComments);
        GridLayout gridLayout = (GridLayout) radioGroupToInvoke.findViewById(R.id.grdComments);

        for (int i = 0; i < feedbackOptions.size(); i++) {

            // The last option is laid out on its own row so an odd count does not leave a
            // half-filled row.
            if (i == feedbackOptions.size() - 1) {
                LayoutInflater inflater = LayoutInflater.from(activity);
                View rowView = inflater.inflate(R.layout.row_low_order_rating_comment_buttons, gridLayout);
                RadioButton radioButtonCreateGroupId = (RadioButton) rowView.findViewById(R.id.radioButton_title);
                // Each inflated row uses the same layout id, so every button is given a fresh id
                // to keep the radio group treating them as separate choices.
                radioButtonCreateGroupId.setId(ViewCompat.generateViewId());
                if (feedbackOptions.get(i).getOptionValue() != null) {
                    radioButtonCreateGroupId.setText(feedbackOptions.get(i).getOptionValue());
                }
                // Tapping a button stores its displayed text, not an id. A null option value
                // leaves the layout's default text, and that default text is what gets stored.
                radioButtonCreateGroupId.setOnClickListener(view -> {
                    option = radioButtonCreateGroupId.getText().toString().trim();
                });

                final GridLayout.LayoutParams params = (GridLayout.LayoutParams) radioButtonCreateGroupId.getLayoutParams();
                params.columnSpec = GridLayout.spec(0, 2); //to make the view span over 2 column
                params.setGravity(Gravity.CENTER_HORIZONTAL);
                radioButtonCreateGroupId.setLayoutParams(params);
            } else {
                LayoutInflater inflater = LayoutInflater.from(activity);
                View rowView = inflater.inflate(R.layout.row_low_order_rating_comment_buttons, gridLayout);
                RadioButton radioButtonCreateGroupId = (RadioButton) rowView.findViewById(R.id.radioButton_title);
                radioButtonCreateGroupId.setId(ViewCompat.generateViewId());
                if (feedbackOptions.get(i).getOptionValue() != null) {
                    radioButtonCreateGroupId.setText(feedbackOptions.get(i).getOptionValue());
                }
                radioButtonCreateGroupId.setOnClickListener(view -> {
                    option = radioButtonCreateGroupId.getText().toString().trim();
                });
                // Even indexes are the left column, so the margin separates the two buttons in a
                // row.
                if (i % 2 == 0) {
                    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) radioButtonCreateGroupId.getLayoutParams();
                    p.rightMargin = 25;
                    radioButtonCreateGroupId.setLayoutParams(p);
                }
            }
        }

        // The grid, now filled, is left as the only child of the radio group.
        radioGroupToInvoke.removeAllViews();
        radioGroupToInvoke.addView(gridLayout);

    }

    /**
     * Shows a closable confirmation dialog after feedback is sent. It is posted to the UI thread
     * because it is called from the AppSync response callback. Nothing is shown if the fragment
     * has no activity.
     */
    private void highRatingFeedback() {
        if (MarketingUserOrderListTabsFragment.this.activity != null) {
            MarketingUserOrderListTabsFragment.this.activity.runOnUiThread(() -> {
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_order_rating_feedback);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView closeFeedBack = (ImageView) dialog.findViewById(R.id.imgCloseFeedback);
                closeFeedBack.setOnClickListener(v -> dialog.dismiss());
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                if (!dialog.isShowing()) {
                    dialog.show();
                }
            });
        }
    }

    /**
     * Requests the feedback options with the stored access token as a Bearer header and the stored
     * SAP code. When offline, only a toast is shown and the dialog keeps its layout's default
     * content.
     */
    private void getFeedBackOption(Dialog dialog) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                Retrofit retrofit = RetrofitClient.getClient();
                RetrofitInterface retrofitInterface = retrofit.create(RetrofitInterface.class);
                Call<List<FeedbackOptionModel>> call = retrofitInterface.feedbackOption("Bearer " + preferences.getAccessToken(), preferences.getSapCode());
                call.enqueue(new Callback<List<FeedbackOptionModel>>() {
                    @Override
                    public void onResponse(retrofit2.Call<List<FeedbackOptionModel>> call, retrofit2.Response<List<FeedbackOptionModel>> response) {
                        // The loader is dismissed on both response and failure, so it is never
                        // left spinning after the call completes.
                        AppConstants.dismissLoader(activity);
                        // Only a 200 with a non-empty body fills the dialog. Other codes and
                        // failures are ignored apart from the loader.
                        if (response.code() == 200) {
                            List<FeedbackOptionModel> feedbackOptionModels = response.body();
                            if (feedbackOptionModels != null && feedbackOptionModels.size() > 0) {
                                prepareFeedbackOptions(dialog, feedbackOptionModels);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<FeedbackOptionModel>> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }

    /**
     * Sends a rating and feedback for the dispatched order at position, then marks the rating on
     * the local copy. The float rating is truncated, for example 2.5 becomes 2 and 0.5 becomes 0.
     * A truncated rating of 0 sends nothing and only dismisses the loader.
     */
    private void sendFeedback(int position, float rating, String feedback, String feedBackComment) {
        try {
            AppConstants.showLoader(activity);
            // The AppSync client is created lazily and then reused for later submissions.
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            int ratings = (int) rating;
            if (ratings != 0) {
                // The order id, delivery number, invoice and source are all read from
                // dispatchedOrderVOList at position, so that list must still hold the same order
                // the dialog was opened for.
                FeedbackDetailVOInput feedbackDetail = FeedbackDetailVOInput.builder()
                        .orderIdSAP(dispatchedOrderVOList.get(position).orderIdSAP())
                        .rating(ratings)
                        .diNo(dispatchedOrderVOList.get(position).deliveryDetails().diNo())
                        .feedbackOption(feedback)
                        .feedbackComment(feedBackComment)
                        .invoiceNumber(dispatchedOrderVOList.get(position).invoiceNumber())
                        .dispatchSource(dispatchedOrderVOList.get(position).dispatchSource())
                        .sapCode(preferences.getSapCode())
                        .build();

                SendFeedBackForOrderMutation addFeedbackMutation = SendFeedBackForOrderMutation.builder().orderId(dispatchedOrderVOList.get(position).orderIdSAP()).feedbackDetailVO(feedbackDetail).build();

                mAWSAppSyncClient.mutate(addFeedbackMutation)
                        .enqueue(new GraphQLCall.Callback<SendFeedBackForOrderMutation.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<SendFeedBackForOrderMutation.Data> response) {
                                AppConstants.dismissLoader(activity);
                                // This runs for every response delivered to onResponse, including
                                // one that carries GraphQL errors, so the thank-you dialog and the
                                // local update do not depend on the response content.
                                highRatingFeedback();
                                option = null;
                                if (MarketingUserOrderListTabsFragment.this.activity != null) {
                                    // The list and adapter are touched only on the UI thread,
                                    // which the adapter update requires.
                                    MarketingUserOrderListTabsFragment.this.activity.runOnUiThread(() -> {
                                        try {
                                            if (dispatchedOrderVOList != null && dispatchedOrderVOList.get(position) != null && dispatchedOrderVOList.size() > position) {
                                                try {
                                                    GetDispatchedOrdersByUserIdNewQuery.OrderVoList onGoingOrderDetails = dispatchedOrderVOList.get(position);

                                                    // Copy of the order with the new rating in its feedback detail
                                                    GetDispatchedOrdersByUserIdNewQuery.OrderVoList orderVO2 = new GetDispatchedOrdersByUserIdNewQuery.OrderVoList(

                                                            onGoingOrderDetails.__typename(),
                                                            onGoingOrderDetails.responseMessage(),
                                                            onGoingOrderDetails.orderId(),
                                                            onGoingOrderDetails.orderIdSAP(),
                                                            onGoingOrderDetails.productType(),
                                                            onGoingOrderDetails.productAlias(),
                                                            onGoingOrderDetails.productUnit(),
                                                            onGoingOrderDetails.shippingLocation(),
                                                            onGoingOrderDetails.shippingLocationValue(),
                                                            onGoingOrderDetails.delivered(),
                                                            onGoingOrderDetails.favourite(),
                                                            onGoingOrderDetails.invoiceNumber(),
                                                            onGoingOrderDetails.orderStatus(),
                                                            onGoingOrderDetails.userId(),
                                                            onGoingOrderDetails.orderStatusDetails(),
                                                            onGoingOrderDetails.orderDetails(),
                                                            onGoingOrderDetails.documents(),

                                                            new GetDispatchedOrdersByUserIdNewQuery.FeedbackDetail(onGoingOrderDetails.feedbackDetail().__typename(),
                                                                    onGoingOrderDetails.feedbackDetail().responseMessage(),
                                                                    onGoingOrderDetails.feedbackDetail().feedbackId(),
                                                                    onGoingOrderDetails.feedbackDetail().orderIdSAP(),
                                                                    (int) rating,
                                                                    onGoingOrderDetails.feedbackDetail().feedbackOption(),
                                                                    onGoingOrderDetails.feedbackDetail().feedbackComment(),
                                                                    onGoingOrderDetails.feedbackDetail().feedbackOptionId(),
                                                                    onGoingOrderDetails.feedbackDetail().diNo(),
                                                                    onGoingOrderDetails.feedbackDetail().sapCode(),
                                                                    onGoingOrderDetails.feedbackDetail().invoiceNumber(),
                                                                    onGoingOrderDetails.feedbackDetail().dispatchSource()

                                                            ),

                                                            onGoingOrderDetails.vehicleDetail(),
                                                            onGoingOrderDetails.deliveryDetails(),
                                                            onGoingOrderDetails.dispatchSource(),
                                                            onGoingOrderDetails.incoTerm(),
                                                            onGoingOrderDetails.role(),
                                                            onGoingOrderDetails.dispatcheQTY(),
                                                            onGoingOrderDetails.invoiceDate(),
                                                            onGoingOrderDetails.totalCount(),
                                                            onGoingOrderDetails.isFav(),
                                                            onGoingOrderDetails.isDefer(),
                                                            onGoingOrderDetails.shipFromName(),
                                                            onGoingOrderDetails.totalOrderQuantity(),
                                                            onGoingOrderDetails.pendingQuantity(),
                                                            onGoingOrderDetails.gpsStatus(),
                                                            onGoingOrderDetails.detentionTime(),
                                                            onGoingOrderDetails.pickupCode(),
                                                            onGoingOrderDetails.sloc(),
                                                            onGoingOrderDetails.stoNumber()

                                                    );

                                                    dispatchedOrderVOList.set(position, orderVO2);
                                                    // The adapter may not be set yet. In that case only
                                                    // the backing list is updated.
                                                    if (dispatchedOrderAdapter != null){

                                                        dispatchedOrderAdapter.updateOriginalList(dispatchedOrderVOList, orderVO2);
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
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
                                // On failure, only the loader is dismissed. No message is shown
                                // and the list is not changed.
                                AppConstants.dismissLoader(activity);
                            }
                        });
            } else {
                AppConstants.dismissLoader(activity);
                }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Offers to open the system location settings. Cancel only closes the alert.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(activity.getResources().getString(R.string.location_titel));
        alertDialog.setMessage(activity.getResources().getString(R.string.location_message));
        alertDialog.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

}
