package com.ralsazo.oua.views.multiretailerdevelopments;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery;
import com.amazonaws.amplify.generated.graphql.SaveFeedbackForDispatchedOrderMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.FavouritesOrderAdapterV2;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.adapters.v2OngoingMultiretailerAdapter;
import com.ralsazo.oua.models.FeedbackOptionModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.UtclBaseFragment;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

import type.DispatchOrderDetailsInput;
import type.DispatchedOrderInput;
import type.FeedbackDetailVOInput;
import type.OrderDetailsInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class OrderListTabsFragmentV2New extends UtclBaseFragment implements v2OngoingMultiretailerAdapter.ClickListener, FavouritesOrderAdapterV2.FavouritesOrderListener, View.OnClickListener, v2DispatchedMultiretailerListAdapter.DispatchedListener {

    private static final String TAGG = OrderListTabsFragmentV2New.class.getSimpleName();
    private boolean isRatingHighChange =false;
    public List<GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder> dispatchedVoListNewV2;

    public v2DispatchedMultiretailerListAdapter dispatchedOrderAdapter;
    public AppCompatActivity activity;
    private String diNo;
    private String option= null;

    private AppSharedPreferences preferences;
    private String dispatchSource =" ";
    private String invoiceNumber = "";

    private AWSAppSyncClient mAWSAppSyncClient;
    private View view;
    private BottomSheetDialog dialog;


    /**
     * Shows the low-rating dialog for the dispatched order at position. The star value is kept so
     * it can be passed on when the feedback is sent. Positions outside the list are logged and
     * nothing is shown.
     */
    private void  lowRatingFeedback(final int position, float rating){
        final float selectedRating = rating;
        // Same bounds rule as the button handlers below. The dialog reads the list by index, so a
        // stale position must not reach get().
        if (position < 0 || position >= dispatchedVoListNewV2.size()) {
            MyLog.showLogE(TAGG, "Invalid position: " + position);
            return;  // Exit the method if position is invalid
        }
        // The option field is shared across dialogs. Clearing it here keeps a choice made in an
        // earlier dialog from being sent with this one.
        option = null;
        try {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Starts non-cancelable while the views are wired. It is switched to cancelable just
            // before show().
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_order_low_rating_feedback);
            MyLog.showLogE(TAGG,"Open Rating Dialog box");
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The option request is asynchronous. The radio buttons appear inside the dialog only
            // after a 200 response with a non-empty list. Until then, or on no connection, the
            // user sees no options and option stays null.
            getFeedBackOption(dialog);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            View layout_submit_cancel =  dialog.findViewById(R.id.layout_submit_cancel);
            layout_submit_cancel.setVisibility(View.VISIBLE);
            Button btnSubmit = dialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            btnSubmit.setVisibility(View.GONE);
            Button btnCancel = dialog.findViewById(R.id.btnCancelLowRatingFeedback);
            // Cancel resets the row to rating 0. It keeps the row's current delivered and defer
            // flags, so the star control drops the low rating that opened this dialog.
            btnCancel.setOnClickListener(view1 -> {
                if (dispatchedVoListNewV2 != null && position >= 0 && position < dispatchedVoListNewV2.size()) {
                    MyLog.showLogE(TAGG, "lowRatingFeedback updateListItem called");
                    GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder dispatchedVOV2 = dispatchedVoListNewV2.get(position);
                    boolean delivered = dispatchedVOV2.delivered();
                    boolean defer = dispatchedVOV2.defer();
                    updateListItem(dispatchedOrderAdapter, dispatchedVoListNewV2, position, delivered, defer, 0);
                    dispatchedOrderAdapter.notifyDataSetChanged();
                }else{
                    MyLog.showLogE(TAGG, "Invalid position when canceling: " + position);
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            Button btnSubmitNew = (Button) dialog.findViewById(R.id.btnSubmitLowRatingFeedbackNew);
            EditText edtComment = dialog.findViewById(R.id.edtComments);

            // Submit requires a non-blank comment. A comment of three characters or fewer only
            // raises the length warning. With no option chosen, the option is sent as "Others".
            btnSubmitNew.setOnClickListener(view -> {
               String comment = edtComment.getText().toString().trim();
                // The server always receives a non-null option. When no radio button was tapped,
                // "Others" is used.
                if(option == null){
                    option = "Others";
                }
                // Blank means empty after trim(), so a comment of only spaces counts as none.
                if ((comment.equalsIgnoreCase(""))) {
                    Toast.makeText(this.activity, activity.getResources().getString(R.string.label_comment_rating),
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (position >= 0 && position < dispatchedVoListNewV2.size()) {
                        sendFeedback(position,selectedRating, option, comment);
                    } else {
                        MyLog.showLogE(TAGG, "Invalid position when submitting feedback: " + position);
                    }
                    dialog.dismiss();
                }
                // No radio button selected and no comment entered
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(comment)) {
                    Toast.makeText(this.activity, activity.getResources().getString(R.string.label_rating_comment),
                            Toast.LENGTH_SHORT).show();
                }
                // if no radio button selected as default selection select other
                else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(comment)) {
                    if (option == null){
                        option = "Others";
                    }
                    // Length is checked on the trimmed text. For example, "ok " becomes "ok" with
                    // length 2, which triggers the warning and keeps the dialog open.
                    if (!TextUtils.isEmpty(comment) && comment.length() <= 3) {
                        Toast.makeText(this.activity, activity.getResources().getString(R.string.warn_comment_length),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        if (position >= 0 && position < dispatchedVoListNewV2.size()) {
                            sendFeedback(position,selectedRating, option, comment);
                        } else {
                            MyLog.showLogE(TAGG, "Invalid position when sending feedback: " + position);
                        }

                        dialog.dismiss();
                    }
                }
            });
            // Back and outside taps are allowed once all listeners are attached.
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
     * Loads the feedback reasons for the current SAP code and builds them into the given dialog.
     * The access token is sent as "Bearer " plus the stored token. Failures are only logged, and
     * the dialog stays usable without options.
     */
    private void getFeedBackOption(final Dialog dialog) {
        try {
            if (AppConstants.isConnectionAlive(activity)){
            RetrofitInterface feedbackOptionsService = RetrofitClient.getClient().create(RetrofitInterface.class);
            String accessToken = "Bearer " + preferences.getAccessToken();
            String sapCode = preferences.getSapCode();
            Call<List<FeedbackOptionModel>> feedbackOptionModel = feedbackOptionsService.feedbackOption(accessToken,sapCode);
                feedbackOptionModel.enqueue(new Callback<List<FeedbackOptionModel>>() {
                @Override
                public void onResponse(Call<List<FeedbackOptionModel>> call, retrofit2.Response<List<FeedbackOptionModel>> response) {
                    // Only a 200 with a non-empty body builds the buttons. Other codes and an
                    // empty list leave the grid as it is in the layout.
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
        } else{
            AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
        }
        }catch (Exception e){
            MyLog.showLogE("",e.getMessage());
        }
    }


    /**
     * Fills the grid inside the radio group with one radio button per option, in list order. Each
     * tap stores that button's trimmed text in option.
     */
    private void prepareFeedbackOptions(Dialog dialog, List<FeedbackOptionModel> feedbackOptionModelList) {
        RadioGroupPlus radioGrpPlus = dialog.findViewById(R.id.radGrpComments);
        GridLayout gridLayoutGroup = radioGrpPlus.findViewById(R.id.grdComments);
        // The last entry is laid out apart from the others. It spans both grid columns and is
        // centred, so the closing option sits on its own row.
        for (int i = 0; i < feedbackOptionModelList.size(); i++) {
            // add other option to grid button
            if (i == feedbackOptionModelList.size()-1) {
                View view = LayoutInflater.from(activity).inflate(R.layout.row_low_order_rating_comment_buttons, gridLayoutGroup);
                RadioButton rdb = view.findViewById(R.id.radioButton_title);
                // Every row is inflated from the same layout with the same id. A fresh id per
                // button lets the radio group tell them apart and keep one checked.
                rdb.setId(ViewCompat.generateViewId());
                if (feedbackOptionModelList.get(i).getOptionValue() != null) {
                    rdb.setText(feedbackOptionModelList.get(i).getOptionValue());
                }
                rdb.setOnClickListener(v -> option = rdb.getText().toString().trim());
                GridLayout.LayoutParams params = (GridLayout.LayoutParams)rdb.getLayoutParams();
                // Spec starting at column 0 with size 2 makes the button span two columns.
                GridLayout.Spec colSpec =  GridLayout.spec(0,2);
                params.columnSpec = colSpec;
                params.setGravity(Gravity.CENTER_HORIZONTAL);
                rdb.setLayoutParams(params);

            } else {
                View view = LayoutInflater.from(activity).inflate(R.layout.row_low_order_rating_comment_buttons, gridLayoutGroup);
                RadioButton rdb = view.findViewById(R.id.radioButton_title);
                rdb.setId(ViewCompat.generateViewId());
                if (feedbackOptionModelList.get(i).getOptionValue() != null) {
                    rdb.setText(feedbackOptionModelList.get(i).getOptionValue());
                }
                rdb.setOnClickListener(v -> option = rdb.getText().toString().trim());
                // Get the margin params and set the layout params.
                if ((i % 2) == 0) {
                    // Items at even indices (0, 2, 4, …) get a 25 px right margin. This spaces the
                    // left-column button from its neighbour in the two-column grid.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rdb.getLayoutParams();
                    layoutParams.rightMargin = 25;
                    rdb.setLayoutParams(layoutParams);
                }
            }
        }
        // The group's children are replaced by the filled grid alone, so the grid is its only
        // child.
        radioGrpPlus.removeAllViews();
        radioGrpPlus.addView(gridLayoutGroup);
    }

    /**
     * Shows the thank-you dialog after feedback is saved. It is posted to the UI thread because it
     * is called from the network callback. It does nothing once the fragment has no activity.
     */
    private void highRatingFeedback(){
        // High rating for order operations
        if (activity != null) {
            activity.runOnUiThread(() -> {
                final Dialog  dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_order_rating_feedback);
                MyLog.showLogE(TAGG, "in high rating  feedback");
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            });
        }
    }
    /**
     * Builds the full dispatched-order input for the row at position, adds the rating, option and
     * comment, and sends the save mutation. isRatingHighChange is reset to false on every exit
     * path: success, failure, zero rating and exception.
     */
    private void sendFeedbackNew(final Dialog dialog, final int position, final float selectedRating, String option, String comment) {
        // Loader
        try{
            showLoader();

            if (mAWSAppSyncClient == null) {
                // The AppSync client is created lazily and reused for later submissions.
                mAWSAppSyncClient = ClientFactory.getInstance(this.activity);
            }
            // The rating is cut to an int, so a 3.5-star value is sent as 3. Anything below 1
            // becomes 0 and is not sent.
            final int rating = (int) selectedRating;
            // A zero rating sends nothing. It only clears the flag and dismisses the loader.
            if(rating != 0) {
                MyLog.showLogE(TAGG, "In send feedback method" + rating);
                List<DispatchOrderDetailsInput> dispatchOrderDetailsInputList = new ArrayList<>();
                // Copies each order detail, and each user detail within it, into the matching
                // input type in the same order. epodStatus is sent as its string form.
                for (int j = 0; j < dispatchedVoListNewV2.get(position).orderDetails().size(); j++) {
                    List<OrderDetailsInput> orderDetailsInputList = new ArrayList<>();
                    for (int k = 0; k < dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().size(); k++) {
                        OrderDetailsInput orderDetailsInput = OrderDetailsInput.builder().
                                selfOrder(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).selfOrder()).
                                customerId(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).customerId()).
                                customerName(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).customerName()).
                                diNo(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).diNo()).
                                dispatchedQuantity(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).dispatchedQuantity()).
                                epodStatus(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).epodStatus().toString()).
                                retailerCode(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).retailerCode()).
                                retailerName(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).retailerName()
                                ).
                                invoiceNumber(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderUserDetails().get(k).invoiceNumber()
                                ).
                                build();
                        orderDetailsInputList.add(orderDetailsInput);
                    }
                    DispatchOrderDetailsInput dispatchOrderDetailsInput = DispatchOrderDetailsInput.builder().
                            orderPlacedDate(dispatchedVoListNewV2.get(position).orderDetails().get(j).orderPlacedDate()).
                            sapOrderId(dispatchedVoListNewV2.get(position).orderDetails().get(j).sapOrderId()).
                            orderUserDetails(orderDetailsInputList).
                            build();
                    dispatchOrderDetailsInputList.add(dispatchOrderDetailsInput);
                }

                FeedbackDetailVOInput feedbackDetailVOInput = FeedbackDetailVOInput.builder().
                        rating(rating).
                        feedbackOption(option).
                        feedbackComment(comment).build();

                // The order-level fields are copied from the same row, and the feedback detail
                // built above is attached to it.
                DispatchedOrderInput dispatchOrderInput = DispatchedOrderInput.builder().
                        shipToId(dispatchedVoListNewV2.get(position).shipToId()).
                        productId(dispatchedVoListNewV2.get(position).productId()).
                        productAlias(dispatchedVoListNewV2.get(position).productAlias()).
                        totalOrderQuantity(dispatchedVoListNewV2.get(position).totalOrderQuantity()).
                        vehicleNumber(dispatchedVoListNewV2.get(position).vehicleNumber()).
                        dispatchSource(dispatchedVoListNewV2.get(position).dispatchSource()).
                        transporterName(dispatchedVoListNewV2.get(position).transporterName()).
                        entityName(dispatchedVoListNewV2.get(position).entityName()).
                        customerId(dispatchedVoListNewV2.get(position).customerId()).
                        customerName(dispatchedVoListNewV2.get(position).customerName()).gpsStatus(dispatchedVoListNewV2.get(position).gpsStatus()).incoTerm(dispatchedVoListNewV2.get(position).incoTerm()).
                        dispatchSource(dispatchedVoListNewV2.get(position).dispatchSource()).
                        orderDetails(dispatchOrderDetailsInputList).
                        feedbackDetail(feedbackDetailVOInput).
                        build();

                // The mutation is keyed by the stored mobile number, with the built order input as
                // its payload.
                SaveFeedbackForDispatchedOrderMutation materialPurchase = SaveFeedbackForDispatchedOrderMutation.builder().
                        feedbackDetail(dispatchOrderInput).
                        mobileNumber(preferences.getmobileNo()).
                        build();
                mAWSAppSyncClient.mutate(materialPurchase)
                        .enqueue(new GraphQLCall.Callback<SaveFeedbackForDispatchedOrderMutation.Data>() {
                            @Override
                            public void onResponse(@Nonnull Response<SaveFeedbackForDispatchedOrderMutation.Data> response) {
                                // AppSync callbacks do not run on the UI thread. The list update
                                // is posted through runOnUiThread, while highRatingFeedback posts
                                // itself.
                                hideLoader();
                                highRatingFeedback();
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        // After a successful save, the row is marked delivered,
                                        // not deferred, with the sent rating.
                                        updateListItem(dispatchedOrderAdapter, dispatchedVoListNewV2, position, true, false, rating);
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
                                // On failure the row keeps its current state. Only the loader and
                                // the flag are reset.
                                isRatingHighChange = false;
                                hideLoader();
                            }
                        });
            }
            else{
                isRatingHighChange = false;
                AppConstants.dismissLoader(this.activity);
            }
        }
        catch (Exception e){
            // Any exception while building or sending is logged, and the flag and loader are reset
            // so the screen is not left blocked.
            MyLog.showLogE("error", e.getMessage());
            isRatingHighChange = false;
            hideLoader();
        }
    }
}
