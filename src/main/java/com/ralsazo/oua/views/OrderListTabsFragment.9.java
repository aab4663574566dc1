package com.ralsazo.oua.views;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.Toast;
import androidx.core.view.ViewCompat;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.SendFeedBackForOrderMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNew;
import com.ralsazo.oua.adapters.FavouritesOrderAdapterNew;
import com.ralsazo.oua.adapters.OnGoingOrderAdapterNew;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.FeedbackOptionModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import java.util.List;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

import type.FeedbackDetailVOInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class OrderListTabsFragment extends UtclBaseFragment implements OnGoingOrderAdapterNew.ClickListener,
        DispatchedOrderAdapterNew.DispatchedListener,
        FavouritesOrderAdapterNew.FavouritesOrderListener, View.OnClickListener {
    private static final String TAGG;
    public ContainerActivity activity;
    public DispatchedOrderAdapterNew dispatchedOrderAdapter;
    public List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList;
    private View view;
    private String orderId;

    private String diNo, option = null, dispatchSource = " ";
    private AppSharedPreferences preferences;

    private AWSAppSyncClient mAWSAppSyncClient;


    private boolean isRatingHighChange = false;


    /**
     * Rebuilds the order at outerPosition with a new delivered flag, defer flag and, when
     * updatedRating is above zero, a new rating, because the generated query types are immutable
     * and must be replaced whole. Despite its name, innerPosition is the delivered flag written
     * into the new item.
     */
    private void updateListItem(DispatchedOrderAdapterNew dispatchedOrderAdapter, List<GetDispatchedOrdersByUserIdNewQuery.OrderVoList> dispatchedOrderVOList, int outerPosition, boolean innerPosition, boolean isDefer, int updatedRating) {
        try {
            // The null check on get(outerPosition) runs before the size check, so an out-of-range
            // index throws before the bounds test can reject it; the catch below absorbs that, so
            // an out-of-range position silently leaves the list unchanged.
            if (dispatchedOrderVOList != null && dispatchedOrderVOList.get(outerPosition) != null
                    && dispatchedOrderVOList.size() > outerPosition) {
                MyLog.showLogE(TAGG, "updateListItem called");
                GetDispatchedOrdersByUserIdNewQuery.OrderVoList orderVOs = dispatchedOrderVOList.get(outerPosition);
                String typename = orderVOs.__typename();
                String responseMessage = orderVOs.responseMessage();
                String orderId = orderVOs.orderId();
                String orderIdSAP = orderVOs.orderIdSAP();
                String productType = orderVOs.productType();
                String productAlias = orderVOs.productAlias();
                String productUnit = orderVOs.productUnit();
                String shippingLocation = orderVOs.shippingLocation();
                String shippingLocationValue = orderVOs.shippingLocationValue();
                Boolean delivered = innerPosition;
                Boolean isFav = orderVOs.favourite();
                String invoiceNumber = orderVOs.invoiceNumber();
                String orderStatus = orderVOs.orderStatus();
                String userId = orderVOs.userId();
                GetDispatchedOrdersByUserIdNewQuery.OrderStatusDetails orderStatusDetails = orderVOs.orderStatusDetails();
                List<GetDispatchedOrdersByUserIdNewQuery.OrderDetail> orderDetails = orderVOs.orderDetails();
                List<GetDispatchedOrdersByUserIdNewQuery.Document> documents = orderVOs.documents();

                GetDispatchedOrdersByUserIdNewQuery.FeedbackDetail feedbackDetail = orderVOs.feedbackDetail();
                // A rating of zero or less keeps the existing feedback detail unchanged; the
                // cancel path of the low-rating dialog passes 0 so it only re-renders the row with
                // its current values.
                if (updatedRating > 0) {

                    // With no prior feedback, a detail is built from empty strings and zero ids so
                    // the row can show the new rating at once, before any reload from the server.
                    if (feedbackDetail == null) {
                        feedbackDetail = new GetDispatchedOrdersByUserIdNewQuery.FeedbackDetail(
                                "",
                                "",
                                0,
                                "",
                                updatedRating,
                                "",
                                "",
                                0,
                                "",
                                "",
                                "",
                                ""

                        );

                    } else {
                        // Every existing field is carried over through the checkEmpty helpers and
                        // only the rating is replaced, so an earlier option, comment or id
                        // survives a rating change.
                        feedbackDetail = new GetDispatchedOrdersByUserIdNewQuery.FeedbackDetail(
                                Utility.checkEmpty(feedbackDetail.__typename()),
                                Utility.checkEmpty(feedbackDetail.responseMessage()),
                                Utility.checkIntegerEmpty(feedbackDetail.feedbackId()),
                                Utility.checkEmpty(feedbackDetail.orderIdSAP()),
                                updatedRating,
                                Utility.checkEmpty(feedbackDetail.feedbackOption()),
                                Utility.checkEmpty(feedbackDetail.feedbackComment()),
                                Utility.checkIntegerEmpty(feedbackDetail.feedbackOptionId()),
                                Utility.checkEmpty(feedbackDetail.diNo()),
                                Utility.checkEmpty(feedbackDetail.sapCode()),
                                Utility.checkEmpty(feedbackDetail.invoiceNumber()),
                                Utility.checkEmpty(feedbackDetail.dispatchSource())

                        );
                    }
                }
                GetDispatchedOrdersByUserIdNewQuery.VehicleDetail vehicleDetail = orderVOs.vehicleDetail();
                GetDispatchedOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails = orderVOs.deliveryDetails();
                String dispatchSource = orderVOs.dispatchSource();
                String incoTerm = orderVOs.incoTerm();
                String role = orderVOs.role();
                Double dispatcheQTY = orderVOs.dispatcheQTY();
                String invoiceDate = orderVOs.invoiceDate();
                Double totalCount = orderVOs.totalCount();
                Boolean favourite = orderVOs.isFav();
                Boolean isDefer1 = isDefer;

                String shipFromName = orderVOs.shipFromName();
                String detentionTime = orderVOs.detentionTime();
                // Trailing arguments are fixed to 0.0, 0.0 and empty strings, so whatever those
                // fields held on the original item is not carried into the rebuilt one.
                GetDispatchedOrdersByUserIdNewQuery.OrderVoList ordersNew = new GetDispatchedOrdersByUserIdNewQuery.OrderVoList(typename, responseMessage, orderId, orderIdSAP, productType, productAlias,
                        productUnit, shippingLocation, shippingLocationValue, delivered, isFav, invoiceNumber,
                        orderStatus, userId, orderStatusDetails, orderDetails
                        , documents, feedbackDetail, vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role,
                        dispatcheQTY, invoiceDate, totalCount, favourite, isDefer1, shipFromName, 0.0, 0.0, "", detentionTime,
                        "", "", "");
                // The list entry is replaced before the adapter is told, so the adapter receives
                // the list that already contains ordersNew.
                dispatchedOrderVOList.set(outerPosition, ordersNew);
                dispatchedOrderAdapter.updateOriginalList(dispatchedOrderVOList, ordersNew);
                MyLog.showLogE(TAGG, "updateListItem end");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the dialog for a low rating. The shared option field is reset first so a choice from
     * an earlier dialog cannot be submitted with this one.
     */
    private void lowRatingFeedback(int position, float rating) {
        option = null;
        try {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_order_low_rating_feedback);
            MyLog.showLogE(TAGG, "Open Rating Dialog box");
            // A transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Options load asynchronously and are added to the dialog when the response arrives,
            // so the dialog may first appear without them.
            getFeedBackOption(dialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.findViewById(R.id.layout_submit_cancel).setVisibility(View.VISIBLE);
            Button btnSubmitLowRatingFeedback = dialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            // The original submit button is hidden; btnSubmitLowRatingFeedbackNew below is the one
            // that sends feedback.
            btnSubmitLowRatingFeedback.setVisibility(View.GONE);

            Button btnCancelLowRatingFeedback = dialog.findViewById(R.id.btnCancelLowRatingFeedback);
            btnCancelLowRatingFeedback.setOnClickListener(new View.OnClickListener() {
                                                              @Override
                                                              public void onClick(View view) {
                                                                  // Same order of checks as in updateListItem: an
                                                                  // out-of-range position throws from get() before the
                                                                  // size test is reached.
                                                                  if (dispatchedOrderVOList != null && dispatchedOrderVOList.get(position) != null
                                                                          && dispatchedOrderVOList.size() > position) {
                                                                      MyLog.showLogE(TAGG, "lowRatingFeedback updateListItem called");
                                                                      GetDispatchedOrdersByUserIdNewQuery.OrderVoList dispatchedItem = dispatchedOrderVOList.get(position);
                                                                      Boolean loal_delivered = dispatchedItem.delivered();
                                                                      Boolean local_isDefer = dispatchedItem.isDefer();
                                                                      // Passing 0 as the rating keeps the stored feedback,
                                                                      // so cancelling restores the row with the item's
                                                                      // current delivered and defer flags.
                                                                      updateListItem(dispatchedOrderAdapter, dispatchedOrderVOList, position, loal_delivered, local_isDefer, 0);

                                                                  }
                                                                  if (dialog != null) {
                                                                      dialog.dismiss();
                                                                  }
                                                              }
                                                          }

            );

            Button btnSubmitLowRatingFeedbackNew = dialog.findViewById(R.id.btnSubmitLowRatingFeedbackNew);
            EditText edtComments = dialog.findViewById(R.id.edtComments);

            btnSubmitLowRatingFeedbackNew.setOnClickListener((View v) -> {
                String otherComments = edtComments.getText().toString().trim();
                // At least one of a chosen option or a comment is required; with neither, only a
                // hint is shown and the dialog stays open.
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(otherComments)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(otherComments)) {
                    // A comment with no chosen option is sent under the option "Others".
                    if (option == null) {
                        option = "Others";
                    }
                    // A non-empty comment of 1 to 3 characters, such as "ok", is rejected and the
                    // dialog stays open; an empty comment with a chosen option passes.
                    if (!TextUtils.isEmpty(otherComments) && otherComments.length() <= 3) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendFeedback(position, rating, option, otherComments);
                    dialog.dismiss();
                }
            });

            // Cancelable is set to false above and then to true here, so the final state lets back
            // and outside taps close the dialog without touching the list.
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
     * Fills the dialog's grid with one radio button per option. Each button writes its trimmed
     * label into the option field, so the last tapped label is what gets submitted.
     */
    private void prepareFeedbackOptions(Dialog dialog, List<FeedbackOptionModel> feedbackOptionModelList) {
        RadioGroupPlus radioCMR = dialog.findViewById(R.id.radGrpComments);
        GridLayout grdCMR = radioCMR.findViewById(R.id.grdComments);

        for (int i = 0; i < feedbackOptionModelList.size(); i++) {
            // The last option is handled separately so it can span both grid columns and sit
            // centred; with an odd count, such as 5, it fills the final row alone.
            if (i == feedbackOptionModelList.size() - 1) {

                RadioButton rdBtn = LayoutInflater.from(activity).
                        inflate(R.layout.row_low_order_rating_comment_buttons, grdCMR).findViewById(R.id.radioButton_title);
                // Each inflated row reuses the same layout id, so a fresh id is given to every
                // button to keep them distinct.
                rdBtn.setId(ViewCompat.generateViewId());
                if (feedbackOptionModelList.get(i).getOptionValue() != null) {
                    rdBtn.setText(feedbackOptionModelList.get(i).getOptionValue());
                }
                rdBtn.setOnClickListener(view -> option = rdBtn.getText().toString().trim());
                // The last option spans both grid columns
                GridLayout.LayoutParams param = ((GridLayout.LayoutParams) rdBtn.getLayoutParams());
                param.columnSpec = GridLayout.spec(0, 2);
                param.setGravity(Gravity.CENTER_HORIZONTAL);
                rdBtn.setLayoutParams(param);
                continue;

            }

            RadioButton rdBtn = LayoutInflater.from(activity).inflate(R.layout.row_low_order_rating_comment_buttons, grdCMR).findViewById(R.id.radioButton_title);
            rdBtn.setId(ViewCompat.generateViewId());
            if (feedbackOptionModelList.get(i).getOptionValue() != null) {
                rdBtn.setText(feedbackOptionModelList.get(i).getOptionValue());
            }
            rdBtn.setOnClickListener(view -> option = rdBtn.getText().toString().trim());
            // Even indexes are the left column of the two-column grid, so only they get a right
            // margin to separate them from the right-hand button.
            if (i % 2 == 0) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rdBtn.getLayoutParams();
                marginLayoutParams.rightMargin = 25;
                rdBtn.setLayoutParams(marginLayoutParams);
            }
        }


        // The grid is detached from the group and added back so the group holds only the filled
        // grid.
        radioCMR.removeAllViews();
        radioCMR.addView(grdCMR);

    }


    /**
     * Shows the thank-you dialog after a successful send. It is posted to the UI thread because it
     * is called from network callbacks, and it is skipped when no activity is attached.
     */
    private void highRatingFeedback() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_order_rating_feedback);
                MyLog.showLogE(TAGG, "in high rating  feedback");
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            });
        }
    }

    /**
     * Requests the feedback options for the stored SAP code with the saved access token. Only a
     * 200 response with a non-empty list changes the dialog; failures are only logged, so the
     * dialog then has no options and a comment is required.
     */
    private void getFeedBackOption(Dialog dialog) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<FeedbackOptionModel>> call = retrofitInterface.feedbackOption("Bearer " + preferences.getAccessToken(), preferences.getSapCode());

                call.enqueue(new Callback<List<FeedbackOptionModel>>() {
                    @Override
                    public void onResponse(Call<List<FeedbackOptionModel>> call, retrofit2.Response<List<FeedbackOptionModel>> response) {
                        if (response.code() == 200) {
                            List<FeedbackOptionModel> feedbackOptionModelList = response.body();
                            if (feedbackOptionModelList != null && feedbackOptionModelList.size() > 0) {
                                prepareFeedbackOptions(dialog, feedbackOptionModelList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<FeedbackOptionModel>> call, Throwable t) {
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
     * Sends a rating with an option and a comment for the order at outerPosition. innerPosition is
     * the rating and is truncated to an int, so 4.5 is sent as 4. A rating that truncates to 0
     * sends nothing.
     */
    private void sendFeedbackNew(Dialog dialog, int outerPosition, float innerPosition, String feedbackOption, String feedbackComment, String dispatchSource, String incoTerm, String deliveryDate, String role) {
        try {

            showLoader();
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            // A rating below 1, such as 0.5, truncates to 0 and takes the else branch, which only
            // clears the flag and the loader.
            int myRating = (int) innerPosition;
            if (0 != myRating) {
                MyLog.showLogE(TAGG, "In send feedback method" + myRating);
                FeedbackDetailVOInput feedbackDetailVOS = FeedbackDetailVOInput.builder()
                        .orderIdSAP(dispatchedOrderVOList.get(outerPosition).orderIdSAP())
                        .rating(myRating)
                        .diNo(dispatchedOrderVOList.get(outerPosition).deliveryDetails().diNo())
                        .feedbackOption(feedbackOption)
                        .feedbackComment(feedbackComment)
                        .invoiceNumber(dispatchedOrderVOList.get(outerPosition).invoiceNumber())
                        .dispatchSource(dispatchedOrderVOList.get(outerPosition).dispatchSource())
                        .sapCode(preferences.getSapCode())
                        .build();

                SendFeedBackForOrderMutation sendFeedBackForOrderMutation =
                        SendFeedBackForOrderMutation.builder()
                                .orderId(dispatchedOrderVOList.get(outerPosition).orderIdSAP())
                                .feedbackDetailVO(feedbackDetailVOS)
                                .build();

                // The callback may run off the UI thread, so the list update is posted to it,
                // while dismissing the dialog and the flag reset happen directly in the callback.
                mAWSAppSyncClient.mutate(sendFeedBackForOrderMutation)
                        .enqueue(new GraphQLCall.Callback<SendFeedBackForOrderMutation.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<SendFeedBackForOrderMutation.Data> response) {
                                hideLoader();
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        // A successful send marks the item delivered and not
                                        // deferred and stores myRating.
                                        updateListItem(dispatchedOrderAdapter, dispatchedOrderVOList, outerPosition, true, false, myRating);
                                    });
                                }

                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                highRatingFeedback();
                                isRatingHighChange = false;
                            }

                            @Override
                            public void onFailure(@Nonnull ApolloException e) {
                                isRatingHighChange = false;
                                hideLoader();
                            }
                        });

            } else {
                isRatingHighChange = false;
                AppConstants.dismissLoader(activity);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            isRatingHighChange = false;
            hideLoader();
        }

    }

    /**
     * Sends feedback from the low-rating dialog. The rating is truncated to an int as in
     * sendFeedbackNew, and 0 sends nothing.
     */
    private void sendFeedback(int outerPosition, float innerPosition, String option, String comments) {
        try {
            showLoader();
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            int myRating = (int) innerPosition;
            if (0 != myRating) {
                FeedbackDetailVOInput feedbackDetailVOS = FeedbackDetailVOInput.builder()
                        .orderIdSAP(dispatchedOrderVOList.get(outerPosition).orderIdSAP())
                        .rating(myRating)
                        .diNo(dispatchedOrderVOList.get(outerPosition).deliveryDetails().diNo())
                        .feedbackOption(option)
                        .feedbackComment(comments)
                        .invoiceNumber(dispatchedOrderVOList.get(outerPosition).invoiceNumber())
                        .dispatchSource(dispatchedOrderVOList.get(outerPosition).dispatchSource())
                        .sapCode(preferences.getSapCode())
                        .build();

                SendFeedBackForOrderMutation sendFeedBackForOrderMutation =
                        SendFeedBackForOrderMutation.builder()
                                .orderId(dispatchedOrderVOList.get(outerPosition).orderIdSAP())
                                .feedbackDetailVO(feedbackDetailVOS)
                                .build();

                mAWSAppSyncClient.mutate(sendFeedBackForOrderMutation)
                        .enqueue(new GraphQLCall.Callback<SendFeedBackForOrderMutation.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<SendFeedBackForOrderMutation.Data> response) {
                                hideLoader();
                                highRatingFeedback();
                                // The shared option is cleared only after a successful send; on
                                // failure the last choice stays until the next dialog resets it.
                                OrderListTabsFragment.this.option = null;
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        try {
                                            // Same check order as in updateListItem; an
                                            // out-of-range index is caught just below and leaves
                                            // the list as it was.
                                            if (dispatchedOrderVOList != null && dispatchedOrderVOList.get(outerPosition) != null
                                                    && dispatchedOrderVOList.size() > outerPosition) {

                                                GetDispatchedOrdersByUserIdNewQuery.OrderVoList orderVOs = dispatchedOrderVOList.get(outerPosition);
                                                String typename = orderVOs.__typename();
                                                String responseMessage = orderVOs.responseMessage();
                                                String orderId = orderVOs.orderId();
                                                String orderIdSAP = orderVOs.orderIdSAP();
                                                String productType = orderVOs.productType();
                                                String productAlias = orderVOs.productAlias();
                                                String productUnit = orderVOs.productUnit();
                                                String shippingLocation = orderVOs.shippingLocation();
                                                String shippingLocationValue = orderVOs.shippingLocationValue();
                                                Boolean delivered = orderVOs.delivered();
                                                Boolean isFav = orderVOs.favourite();
                                                String invoiceNumber = orderVOs.invoiceNumber();
                                                String orderStatus = orderVOs.orderStatus();
                                                String userId = orderVOs.userId();
                                                GetDispatchedOrdersByUserIdNewQuery.OrderStatusDetails orderStatusDetails = orderVOs.orderStatusDetails();
                                                List<GetDispatchedOrdersByUserIdNewQuery.OrderDetail> orderDetails = orderVOs.orderDetails();
                                                List<GetDispatchedOrdersByUserIdNewQuery.Document> documents = orderVOs.documents();

                                                // Defaults of empty strings and zero ids are kept
                                                // when the order has no feedback yet; only the
                                                // rating always comes from this send.
                                                String feedback_typename = "";
                                                String feedback_responseMessage = "";
                                                Integer feedbackId = 0;
                                                String feedback_orderIdSAP = "";
                                                Integer feedback_rating = (int) innerPosition;
                                                MyLog.showLogE(TAGG, "sendFeedback ratingLocal=" + feedback_rating);
                                                String feedback_feedbackOption = "";
                                                String feedback_feedbackComment = "";
                                                Integer feedback_feedbackOptionId = 0;
                                                String feedback_diNo = "";
                                                String feedback_sapCode = "";
                                                String feedback_invoiceNumber = "";
                                                String feedback_dispatchSource = "";
                                                // Existing feedback fields are copied as they are,
                                                // with no empty-value helpers as in updateListItem,
                                                // so null values pass into the new detail unchanged.
                                                if (orderVOs != null && orderVOs.feedbackDetail() != null) {
                                                    feedback_typename = orderVOs.feedbackDetail().__typename();
                                                    feedback_responseMessage = orderVOs.feedbackDetail().responseMessage();
                                                    feedbackId = orderVOs.feedbackDetail().feedbackId();
                                                    feedback_orderIdSAP = orderVOs.feedbackDetail().orderIdSAP();
                                                    feedback_feedbackOption = orderVOs.feedbackDetail().feedbackOption();
                                                    feedback_feedbackComment = orderVOs.feedbackDetail().feedbackComment();
                                                    feedback_feedbackOptionId = orderVOs.feedbackDetail().feedbackOptionId();
                                                    feedback_diNo = orderVOs.feedbackDetail().diNo();
                                                    feedback_sapCode = orderVOs.feedbackDetail().sapCode();
                                                    feedback_invoiceNumber = orderVOs.feedbackDetail().invoiceNumber();
                                                    feedback_dispatchSource = orderVOs.feedbackDetail().dispatchSource();
                                                }

                                                GetDispatchedOrdersByUserIdNewQuery.FeedbackDetail feedbackDetail = new GetDispatchedOrdersByUserIdNewQuery.FeedbackDetail(
                                                        feedback_typename,
                                                        feedback_responseMessage,
                                                        feedbackId,
                                                        feedback_orderIdSAP,
                                                        feedback_rating,
                                                        feedback_feedbackOption,
                                                        feedback_feedbackComment,
                                                        feedback_feedbackOptionId,
                                                        feedback_diNo,
                                                        feedback_sapCode,
                                                        feedback_invoiceNumber,
                                                        feedback_dispatchSource
                                                );
                                                GetDispatchedOrdersByUserIdNewQuery.VehicleDetail vehicleDetail = orderVOs.vehicleDetail();
                                                GetDispatchedOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails = orderVOs.deliveryDetails();
                                                String dispatchSource = orderVOs.dispatchSource();
                                                String incoTerm = orderVOs.incoTerm();
                                                String role = orderVOs.role();
                                                Double dispatcheQTY = orderVOs.dispatcheQTY();
                                                String invoiceDate = orderVOs.invoiceDate();
                                                Double totalCount = orderVOs.totalCount();
                                                Boolean favourite = orderVOs.isFav();
                                                // Unlike the success path of sendFeedbackNew, the
                                                // delivered and defer flags are kept as they were;
                                                // only the feedback detail changes.
                                                Boolean isDefer = orderVOs.isDefer();

                                                String shipFromName = orderVOs.shipFromName();
                                                String detentionTime = orderVOs.detentionTime();
                                                GetDispatchedOrdersByUserIdNewQuery.OrderVoList ordersNew = new GetDispatchedOrdersByUserIdNewQuery.OrderVoList(typename,
                                                        responseMessage,
                                                        orderId,
                                                        orderIdSAP,
                                                        productType,
                                                        productAlias,
                                                        productUnit,
                                                        shippingLocation,
                                                        shippingLocationValue,
                                                        delivered,
                                                        isFav,
                                                        invoiceNumber,
                                                        orderStatus,
                                                        userId,
                                                        orderStatusDetails,
                                                        orderDetails
                                                        ,
                                                        documents,
                                                        feedbackDetail,
                                                        vehicleDetail, deliveryDetails, dispatchSource, incoTerm, role,
                                                        dispatcheQTY, invoiceDate, totalCount, favourite, isDefer, shipFromName, 0.0, 0.0, "",
                                                        detentionTime, "", "", ""
                                                );

                                                dispatchedOrderVOList.set(outerPosition, ordersNew);
                                                // The adapter may be null here, so the list is still
                                                // updated but nothing is redrawn.
                                                if (dispatchedOrderAdapter != null) {
                                                    dispatchedOrderAdapter.updateOriginalList(dispatchedOrderVOList, ordersNew);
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
                                hideLoader();
                            }
                        });


            } else {
                hideLoader();
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            hideLoader();
        }

    }



}
