package com.ralsazo.oua.views;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderByOrderIdQuery;
import com.amazonaws.amplify.generated.graphql.GetRetailerDispatchOrderByOrderIdQuery;
import com.amazonaws.amplify.generated.graphql.GetRetailerOngoingOrderByOrderIdQuery;
import com.amazonaws.amplify.generated.graphql.SendFeedBackForOrderMutation;
import com.amazonaws.amplify.generated.graphql.UpdateOrderStatusNewMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.nabinbhandari.android.permissions.Permissions.Options;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DocumentsAdapter;
import com.ralsazo.oua.components.Step;
import com.ralsazo.oua.components.VerticalStepView;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.iTrackActivity;
import com.ralsazo.oua.models.FeedbackOptionModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

import type.FeedbackDetailVOInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Handles clicks on its own buttons and on the host's back icon. It implements onButtonClick
 * because the step view is handed this fragment through VerticalStatusListner when a dispatch can
 * be tracked. The documents listener method has an empty body.
 */
public class SelectedOrderDetailFragment extends Fragment implements View.OnClickListener, onButtonClick, DocumentsAdapter.DocumentsListener {

    /**
     * Log tag; the value is the fully qualified class name.
     */
    private static final String TAGG = SelectedOrderDetailFragment.class.getName();
    /**
     * Host activity, set in onAttach only when the host is a ContainerActivity. Most methods
     * dereference it without a null check, so hosting in a ContainerActivity is a precondition;
     * the async callbacks do check it before touching the UI.
     */
    private ContainerActivity activity;
    /**
     * Container of the dispatched-order action buttons. prepareControls hides it, and the
     * setOrderDetails* methods show it again only for the "dispatched" type, unless the order's
     * role is "AD" and the user is not an AD dealer.
     */
    private View view, Actions;
    private TextView tvRequestId, tvInvoiceNo, tvDiNo, tvProduct, tvplant, tvShipTo,tvVehicleNo, tv_vehicle_no;
    private TextView tvContactPerson, tvContactNo;
    private TextView tvDeliveryAddress, tvSpecialInstructions;
    private TextView tvFavouriteShipTo, tvFavouriteVehicle, tvFavouriteVehicleTiming;
    private Button btnTrackVehicle, btnContactDriver ,btnDefer;
    private RecyclerView recyclViewDocument;
    private Button button_ePOD;
    private VerticalStepView stepOrderStatus;
    private List<Step> stepList;
    private TextView actionTextView,etaTextview;
    /**
     * isFavourite is copied from the parsed order in loadData. It is sent unchanged in the detail
     * queries and in both status mutations.
     */
    private boolean isFavourite = false, isDraft = false;
    boolean Favourite;
    private AppSharedPreferences preferences;
    private AWSAppSyncClient mAWSAppSyncClient;
    private boolean gpsenabled=false;
    /**
     * orderId holds the order's SAP id, and diNo holds the delivery instruction number, or null
     * when the parsed order has none. Both are set in loadData before showDetailView reads them
     * for the query and before epod/defer put them into the mutation.
     */
    private String orderId,diNo,deliveryAddressLine1, deliveryAddressLine2,deliveryContactName,deliveryAddressCity,deliveryAddressPinCode;
    /**
     * Values handed to iTrackActivity and to the feedback and ePOD dialogs. invoiceNumber starts
     * as a single space, which TextUtils.isEmpty treats as non-empty, so the dialogs use the
     * invoice wording even when no invoice number was parsed.
     */
    String orderNumber=null,diNumber=null,vehicleNumber=null,driverName=null,driverMobileNumber=null,invoiceNumber=" ",plant=null,product=null,dispatchedqty=null,location=null,orderid=null,incoterm=null;
    /**
     * dispatchSource starts as a single space and is replaced only when the parsed dispatched
     * order carries one; sendFeedback sends it as is.
     */
    String dispatchSource=" ";
    /**
     * Feedback option picked from the radio buttons. lowRatingFeedback resets it to null each time
     * it runs, and the submit handler replaces null with "Others".
     */
    private String option=null;
    /**
     * Raw ETA from deliveryDetails, expected as a date, the letter T, then a time with an optional
     * fractional part. It stays null when the parsed order has no ETA, and each stepper then
     * leaves the ETA out.
     */
    private String str_ETA;
    View layout_documents;
    private RelativeLayout ePodFeedbackView;
    boolean flag = false;
    private TextView textView_eta;
    /**
     * isRatingHighChange stops a rating above 3 from being sent again while a send is in flight.
     * It is set just before sendFeedback and cleared on every completion path of sendFeedback.
     */
    private boolean isOrderDetailDataChanged = false, orderDetailEpod = false, orderDetailDeffer = false,isRatingHighChange=false;
    private SimpleRatingBar dispatchRating;
    SimpleRatingBar simpleRatingBar;
    private Float totalQuantity;
    String message;



    /**
     * The check looks at the passed context but stores getActivity(). For a host that is not a
     * ContainerActivity, activity stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        }
    }

    /**
     * Builds the fragment without the "object" key. This fits the "newrequest" type, whose branch
     * in prepareControls never calls loadData.
     */
    public static Fragment getInstance(String orderType) {
        SelectedOrderDetailFragment fragment = new SelectedOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * "availableData" carries the order type and "object" the JSON of the matching generated order
     * class. loadData later picks the class from the type and the user role.
     */
    public static Fragment getInstance(String orderType, String order) {
        SelectedOrderDetailFragment fragment = new SelectedOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", orderType);
        bundle.putString("object", order);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * preferences must exist before prepareControls, because the type branches read the user role
     * from it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_selected_order_detail, container, false);
        preferences = new AppSharedPreferences(activity);
        prepareControls(getArguments());
        return view;
    }

    /**
     * Binds views, styles the step view, and then chooses the layout by the "availableData" type.
     * If the arguments are missing, or the type is not one of the three known values, the inflated
     * layout stays as is and no data is loaded.
     */
    public void prepareControls(Bundle arguments) {
        // Records the screen visit through AnalyticsLog, which starts the Firebase logging
        // service.
        AnalyticsLog(activity.getResources().getString(R.string.log_order_details));
        tvRequestId = view.findViewById(R.id.tvRequestId);
        etaTextview = view.findViewById(R.id.etaTextview);
        btnTrackVehicle = view.findViewById(R.id.btnTrackVehicle);
        btnContactDriver = view.findViewById(R.id.btnContactDriver);
        btnContactDriver.setOnClickListener(this);
        btnTrackVehicle.setOnClickListener(this);
        layout_documents = view.findViewById(R.id.layout_documents);
        recyclViewDocument = layout_documents.findViewById(R.id.recLayoutDocuments);
        button_ePOD = view.findViewById(R.id.button_ePOD);
        button_ePOD.setOnClickListener(this);
        actionTextView = view.findViewById(R.id.actionTextView);
        Actions = view.findViewById(R.id.Actions);
        Actions.setVisibility(View.GONE);
        btnDefer = view.findViewById(R.id.btnDefer);
        btnDefer.setOnClickListener(this);
        // Shows the host toolbar's back icon and routes its clicks to onClick, where imgMoveBack
        // calls onBackPressed. The btnPlaceOrder branch hides it again.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(this);

        // The current step uses the same icon and text colour as completed steps, so the step in
        // progress looks completed.
        stepOrderStatus = view.findViewById(R.id.stepOrderStatus);
        stepOrderStatus.setCompletedStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed));
        stepOrderStatus.setNotCompletedStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_pending));
        stepOrderStatus.setCurrentStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed));

        stepOrderStatus.setCompletedStepTextColor(activity.getResources().getColor(R.color.black_shade));
        stepOrderStatus.setNotCompletedStepTextColor(activity.getResources().getColor(R.color.gray));
        stepOrderStatus.setCurrentStepTextColor(activity.getResources().getColor(R.color.black_shade));

        stepOrderStatus.setCompletedLineColor(activity.getResources().getColor(R.color.orange));
        stepOrderStatus.setNotCompletedLineColor(activity.getResources().getColor(R.color.faded_orange));

        stepOrderStatus.setCircleRadius(15);

        stepOrderStatus.setLineLength(25);
        stepOrderStatus.setReverse(false);

        // Each branch hides or shows header, action and detail sections. Only "ongoing" and
        // "dispatched" go on to loadData with the JSON in "object".
        if (arguments != null && arguments.containsKey("availableData")) {
            // Both sides of the role check hide lnrOngoingActionsController, so ongoing orders
            // show no ongoing actions for any role.
            if (arguments.getString("availableData").equalsIgnoreCase("ongoing")) {
                view.findViewById(R.id.lnrOngoingAndDispatchedHeader).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lnrFavoritesHeader).setVisibility(View.GONE);
                view.findViewById(R.id.stepOrderStatus).setVisibility(View.VISIBLE);
                actionTextView.setVisibility(View.GONE);
                if (preferences.getUserRole().equalsIgnoreCase("role_ret"))
                    view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.GONE);
                else
                    view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.GONE);

                view.findViewById(R.id.lnrFavouritesActionsController).setVisibility(View.GONE);
                view.findViewById(R.id.layout_vehicle_num).setVisibility(View.GONE);
                view.findViewById(R.id.plant_source_view).setVisibility(View.GONE);
                view.findViewById(R.id.plant_source_layout).setVisibility(View.GONE);
                view.findViewById(R.id.view_di_num).setVisibility(View.GONE);
                view.findViewById(R.id.invoice_no_linear).setVisibility(View.GONE);
                tvRequestId.setVisibility(View.VISIBLE);
                view.findViewById(R.id.layout_di_num).setVisibility(View.GONE);
                view.findViewById(R.id.view_di_num).setVisibility(View.GONE);
                view.findViewById(R.id.lnrOngoingAndDispatchedHeader2).setVisibility(View.GONE);
                loadData("ongoing", arguments.getString("object"));
            } else if (arguments.getString("availableData").equalsIgnoreCase("dispatched")) {
                view.findViewById(R.id.lnrOngoingAndDispatchedHeader).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lnrFavoritesHeader).setVisibility(View.GONE);
                view.findViewById(R.id.stepOrderStatus).setVisibility(View.VISIBLE);
                etaTextview.setVisibility(View.VISIBLE);
                view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.VISIBLE);
                if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    actionTextView.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.VISIBLE);
                }
                else
                    view.findViewById(R.id.lnrFavouritesActionsController).setVisibility(View.GONE);

                view.findViewById(R.id.layout_vehicle_num).setVisibility(View.GONE);
                view.findViewById(R.id.view_vehicle_num).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lnrOngoingAndDispatchedHeader2).setVisibility(View.GONE);
                view.findViewById(R.id.view_di_num).setVisibility(View.GONE);
                view.findViewById(R.id.invoice_no_linear).setVisibility(View.GONE);
                view.findViewById(R.id.layout_di_num).setVisibility(View.GONE);
                view.findViewById(R.id.plant_source_view).setVisibility(View.GONE);
                view.findViewById(R.id.plant_source_layout).setVisibility(View.GONE);
                tvRequestId.setVisibility(View.VISIBLE);
                loadData("dispatched", arguments.getString("object"));
            } else if (arguments.getString("availableData").equalsIgnoreCase("newrequest")) {
                view.findViewById(R.id.lnrOngoingAndDispatchedHeader).setVisibility(View.GONE);
                view.findViewById(R.id.lnrFavoritesHeader).setVisibility(View.VISIBLE);
                view.findViewById(R.id.stepOrderStatus).setVisibility(View.GONE);
                actionTextView.setVisibility(View.GONE);
                view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.GONE);
                view.findViewById(R.id.layout_vehicle_num).setVisibility(View.GONE);
                tvRequestId.setVisibility(View.VISIBLE);
                view.findViewById(R.id.lnrFavouritesActionsController).setVisibility(View.VISIBLE);
                view.findViewById(R.id.btnPlaceOrder).setOnClickListener(this);
            }
        }
    }



    /**
     * Runs each time the rating drops to 3 or below. It starts an async fetch that rebuilds the
     * option grid, then sets (replacing any earlier listener) the submit handler. The handler
     * needs an option or a comment. Without an option it sends "Others". A trimmed comment of 1 to
     * 3 characters is refused: "ok" (2) shows the length warning, while "late!" (5) is sent. An
     * empty comment with an option picked is sent as an empty string.
     */
    private void lowRatingFeedback(final Dialog dispatchDialog, final int pos, final float rating, final String orderId, final String diNo , final String invoiceNumber,String dispatchSource) {
        Button btnSubmitFeedback;
        option=null;
        try {
            getFeedBackOption(dispatchDialog);
            btnSubmitFeedback = dispatchDialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            EditText comments = dispatchDialog.findViewById(R.id.edtComments);

            btnSubmitFeedback.setOnClickListener(v -> {
                String feedbackComment = comments.getText().toString().trim();
                if ((TextUtils.isEmpty(option)) && ((TextUtils.isEmpty(feedbackComment)))) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();
                } else {
                    if ((TextUtils.isEmpty(option)) && (TextUtils.isEmpty(feedbackComment)))
                        return;
                    // Reached only when a comment was typed but no radio button was tapped, so the
                    // send carries "Others" with that comment.
                    if (option == null)
                        option = "Others";
                    if (!TextUtils.isEmpty(feedbackComment) && feedbackComment.length() <= 3) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();
                    } else {
                        sendFeedback(dispatchDialog, pos, rating, option, feedbackComment, orderId, diNo,invoiceNumber,dispatchSource);
                    }
                }
            });
        } catch (Exception e) {

            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Sends the rating and feedback as a SendFeedBackForOrder mutation. The float rating is
     * truncated to int, so 2.5 is sent as 2. A rating below 1 truncates to 0, and no mutation is
     * made; showRatingDialog passes 1 for a zero rating so that case still sends. On any response,
     * the rating is stored on the activity, the dialog is closed and the thank-you dialog opens. A
     * failure only clears the loader and the guard flag.
     */
    private void sendFeedback(Dialog ePodDialog, int position, float rating, String option, String feedbackComment, String orderId, String diNo ,String invoiceNumber,String dispatchSource) {
        try {
            AppConstants.showLoader(activity);
            // The AppSync client is created lazily here, in epod and in defer, and reused
            // afterwards.
            if (mAWSAppSyncClient == null)
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            int ratingFeedback=(int)rating;
            if(ratingFeedback!=0) {
                MyLog.showLogE(TAGG, "In send feedback method"+ratingFeedback);
                 // Final copy so the anonymous callback can store the sent value with
                 // setOrderRating.
                 final int rate = ratingFeedback;
                // For ratings above 3, option and feedbackComment arrive as null from
                // showRatingDialog. The SAP code comes from preferences, not from the order.
                FeedbackDetailVOInput feedbackDetailVOInput = FeedbackDetailVOInput.builder().orderIdSAP(orderId).rating(rate).diNo(diNo)
                        .feedbackOption(option).feedbackComment(feedbackComment).invoiceNumber(invoiceNumber).dispatchSource(dispatchSource)
                        .sapCode(preferences.getSapCode()).build();
                SendFeedBackForOrderMutation sendFeedBackForOrderMutation = SendFeedBackForOrderMutation.builder().orderId(orderId).feedbackDetailVO(feedbackDetailVOInput).build();

                mAWSAppSyncClient.mutate(sendFeedBackForOrderMutation).enqueue(new GraphQLCall.Callback<SendFeedBackForOrderMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<SendFeedBackForOrderMutation.Data> response) {

                        AppConstants.dismissLoader(activity);
                        if(activity != null) {
                            activity.setOrderRating(rate);
                        }

                        if (ePodDialog != null)
                            ePodDialog.dismiss();
                        // Runs on every completed response, low or high rating; highRatingFeedback
                        // switches to the UI thread itself before building the dialog.
                        highRatingFeedback();
                        isRatingHighChange = false;
                    }
                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        isRatingHighChange = false;
                        AppConstants.dismissLoader(activity);
                    }
                });
            }else {
                isRatingHighChange = false;
                AppConstants.dismissLoader(activity);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            isRatingHighChange = false;
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Shows the feedback-thanks dialog on the UI thread. It has no wired buttons and closes only
     * by back press or an outside touch. Nothing happens if activity is null.
     */
    private void highRatingFeedback() {
        try {
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    final Dialog dialogFeedback;
                    dialogFeedback = new Dialog(activity);
                    dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogFeedback.setContentView(R.layout.dialog_order_rating_feedback);
                    MyLog.showLogE(TAGG, "High Rating feedback");
                    dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogFeedback.getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    dialogFeedback.setCancelable(true);
                    dialogFeedback.setCanceledOnTouchOutside(true);
                    if (!dialogFeedback.isShowing()) {
                        dialogFeedback.show();
                    }
                });
            }

        } catch (Exception e) {
            isRatingHighChange = false;
            e.printStackTrace();
        }
    }

    /**
     * Fetches the feedback options with a bearer token and the SAP code. Only an HTTP 200 with a
     * non-empty list rebuilds the option grid. Any other status, an empty body or a network
     * failure leaves the grid as inflated. Offline, only a toast is shown, and the submit handler
     * still accepts a comment with the fallback option.
     */
    private void getFeedBackOption(Dialog dispatchDialog) {
        RetrofitInterface retrofitInterface;
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                String token = "Bearer " + preferences.getAccessToken();
                retrofitInterface.feedbackOption(token, preferences.getSapCode()).enqueue(new Callback<List<FeedbackOptionModel>>() {
                    @Override
                    public void onResponse(Call<List<FeedbackOptionModel>> call, retrofit2.Response<List<FeedbackOptionModel>> response) {
                        if (response.code() == 200) {
                            List<FeedbackOptionModel> feedbackOptionModels = response.body();
                            if (feedbackOptionModels != null && feedbackOptionModels.size() > 0) {
                                MyLog.showLogE(TAGG, "get feedback options" + feedbackOptionModels);
                                prepareFeedbackOptions(dispatchDialog,feedbackOptionModels);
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
     * Inflates one radio row per option into the grid. inflate(layout, root) attaches the row and
     * returns the root, so findViewById returns the first view with radioButton_title. Giving each
     * new button a generated id right away means the next lookup finds only the newly added row.
     */
    private void prepareFeedbackOptions(Dialog dispatchDialog, List<FeedbackOptionModel> feedbackOptionModels) {

        RadioGroupPlus grpComments = dispatchDialog.findViewById(R.id.radGrpComments);
        GridLayout grdComments= grpComments.findViewById(R.id.grdComments);
        grdComments.removeAllViews();
        for (int i = 0; i < feedbackOptionModels.size(); i++) {

            // The last option spans both columns and is centred. With 5 options, indices 0 to 3
            // fill two rows of two, and index 4 sits alone across columns 0 and 1.
            if(i == feedbackOptionModels.size()-1){
                RadioButton radioButton = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.row_low_order_rating_comment_buttons, grdComments).findViewById(R.id.radioButton_title);
                radioButton.setId(ViewCompat.generateViewId());
                if (feedbackOptionModels.get(i).getOptionValue() != null) {
                    radioButton.setText(feedbackOptionModels.get(i).getOptionValue());
                }

                // Tapping a button stores its trimmed label as the option that the submit handler
                // sends.
                radioButton.setOnClickListener(v -> option = radioButton.getText().toString().trim());
                GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams)radioButton.getLayoutParams();
                layoutParams.columnSpec = GridLayout.spec(0, 2);
                layoutParams.setGravity(Gravity.CENTER_HORIZONTAL);
                radioButton.setLayoutParams(layoutParams);
            }else{
                RadioButton radioButton = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.row_low_order_rating_comment_buttons, grdComments).findViewById(R.id.radioButton_title);
                radioButton.setId(ViewCompat.generateViewId());
                if (feedbackOptionModels.get(i).getOptionValue() != null) {
                    radioButton.setText(feedbackOptionModels.get(i).getOptionValue());
                }

                radioButton.setOnClickListener(v -> option = radioButton.getText().toString().trim());
                // Even indices are the left column in the two-column grid; they get a right margin
                // of 25 to space them from the right neighbour.
                if (i % 2 == 0) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)radioButton.getLayoutParams();
                    layoutParams.rightMargin = 25;
                    radioButton.setLayoutParams(layoutParams);
                }
            }
        }

        // Removes everything from the radio group and puts back only the grid, so the group's
        // single child is the freshly filled grid.
        grpComments.removeAllViews();
        grpComments.addView(grdComments);
    }

    /**
     * Builds the step list from a GetOrderByOrderId result. The steps are Placed, Acknowledged,
     * Source Allocated, Vehicle Assigned and Dispatched, plus Geofence, Check In and Check Out for
     * "dispatched". Each step is completed when its date is present, and shows that date through
     * formatDateTime. When orderStatusDetails is null, five pending steps are shown instead.
     */
    public void enRouteStepper(String info, GetOrderByOrderIdQuery.GetOrderByOrderId order) {
        stepList = new ArrayList<>();
        if (order.orderStatusDetails() != null) {
            if (order.orderStatusDetails().orderPlacedDate() != null) {
                String dateString = order.orderStatusDetails().orderPlacedDate();
                stepList.add(new Step("Order Placed", Step.State.COMPLETED, formatDateTime(dateString), ""));
            } else {
                stepList.add(new Step("Order Placed", Step.State.NOT_COMPLETED, "", ""));
            }

            // Exactly one Acknowledged step is added. It is completed with its date when an ack
            // date exists, completed without a date when only the source-allocated date exists,
            // and pending when neither exists.
            boolean isAcknowledgedPushed = false;
            if (order.orderStatusDetails().orderAckDate() != null) {
                isAcknowledgedPushed = true;
                String dateString = order.orderStatusDetails().orderAckDate();
                stepList.add(new Step("Order Acknowledged", Step.State.COMPLETED, formatDateTime(dateString), ""));
            }

            if (order.orderStatusDetails().sourceAllocatedDate() != null) {
                String dateString = order.orderStatusDetails().sourceAllocatedDate();
                if (!isAcknowledgedPushed) {//If source allocated date is available - order acknowledged will be automatically completed
                    stepList.add(new Step("Order Acknowledged", Step.State.COMPLETED, "", ""));
                }
                stepList.add(new Step("Source Allocated", Step.State.COMPLETED, formatDateTime(dateString), ""));
            } else {
                if (!isAcknowledgedPushed) {//If Acknowledge date is missed
                    stepList.add(new Step("Order Acknowledged", Step.State.NOT_COMPLETED, "", ""));
                }
                stepList.add(new Step("Source Allocated", Step.State.NOT_COMPLETED, "", ""));
            }

            if (order.orderStatusDetails().truckAssignedDate() != null) {
                String dateString = order.orderStatusDetails().truckAssignedDate();
                stepList.add(new Step("Vehicle Assigned", Step.State.COMPLETED, formatDateTime(dateString), ""));
            } else {
                stepList.add(new Step("Vehicle Assigned", Step.State.NOT_COMPLETED, "", ""));
            }

            // Turns str_ETA into the ETA label, time first. A time part of 14:05:30.000 loses
            // ".000", goes through convertTime and is upper-cased, giving "<label> <TIME> | <dd
            // MMM yy date>". If parsing throws, eta stays "" and the Dispatched step shows no ETA.
            String eta = "";
            if (str_ETA != null) {
                try {
                    String[] splitString = str_ETA.split("T");

                    String dateString = splitString[0];
                    String timeString = splitString[1];
                    dateString = AppConstants.getCurrentMonthWithYear("dd MMM yy", dateString);
                    timeString = timeString.split("\\.")[0];
                    timeString = AppConstants.convertTime(timeString);
                    eta = activity.getResources().getString(R.string.label_eta) + " " + timeString.toUpperCase() + " | " + dateString;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // When GPS is enabled and a DI number exists, this fragment is registered as the step
            // view's listener and the step is labelled for iTrack. The completed form uses HTML
            // font tags in the title.
            if (order.orderStatusDetails().dispatchedDate() != null) {
                String dateString = order.orderStatusDetails().dispatchedDate();
                if(gpsenabled && diNo!=null) {
                    stepOrderStatus.VerticalStatusListner(this);
                    stepList.add(new Step("<font color=#000000>Dispatched -</font> <font color=#EF7100>iTrack</font>", Step.State.COMPLETED, formatDateTime(dateString), eta));
                }
                else
                    stepList.add(new Step("Dispatched", Step.State.COMPLETED, formatDateTime(dateString), eta));

            } else {
                if(gpsenabled && diNo!=null) {
                    stepOrderStatus.VerticalStatusListner(this);
                    stepList.add(new Step("Dispatched -iTrack", Step.State.NOT_COMPLETED, "", eta));
                }
                else
                    stepList.add(new Step("Dispatched", Step.State.NOT_COMPLETED, "", eta));

            }

            // The geofence, check-in and check-out steps are added only for the "dispatched" type
            // and only while activity is set, because their titles come from string resources.
            if (!TextUtils.isEmpty(info) && info.equalsIgnoreCase("dispatched")) {
                String dateTimeString="";
                MyLog.showLogE(TAGG,"geofenceEntryDateTime");

                if(activity!=null)
                {
                    if(!TextUtils.isEmpty(order.orderStatusDetails().geofenceEntryDateTime())){
                        dateTimeString=order.orderStatusDetails().geofenceEntryDateTime();
                        stepList.add(new Step( activity.getResources().getString(R.string.label_geofencefit), Step.State.COMPLETED, formatDateTime(dateTimeString), ""));
                    }else {
                        stepList.add(new Step(activity.getResources().getString(R.string.label_geofencefit), Step.State.NOT_COMPLETED, "", ""));
                    }
                }
                if(activity!=null) {
                    if (!TextUtils.isEmpty(order.orderStatusDetails().checkInDateTime())) {
                        dateTimeString=order.orderStatusDetails().checkInDateTime();
                        stepList.add(new Step(activity.getResources().getString(R.string.label_check_in), Step.State.COMPLETED, formatDateTime(dateTimeString), ""));

                    }else{
                        stepList.add(new Step(activity.getResources().getString(R.string.label_check_in), Step.State.NOT_COMPLETED, "", ""));
                    }
                }
                if(activity!=null) {
                    if (!TextUtils.isEmpty(order.orderStatusDetails().checkOutDateTime())) {
                        dateTimeString=order.orderStatusDetails().checkOutDateTime();
                        stepList.add(new Step(activity.getResources().getString(R.string.label_check_out), Step.State.COMPLETED, formatDateTime(dateTimeString), ""));

                    } else {
                        stepList.add(new Step(activity.getResources().getString(R.string.label_check_out), Step.State.NOT_COMPLETED, "", ""));

                    }
                }
            }
        } else {
            stepList.add(new Step("Order Placed", Step.State.NOT_COMPLETED, "", ""));
            stepList.add(new Step("Order Acknowledged", Step.State.NOT_COMPLETED, "", ""));
            stepList.add(new Step("Source Allocated", Step.State.NOT_COMPLETED, "", ""));
            stepList.add(new Step("Vehicle Assigned", Step.State.NOT_COMPLETED, "", ""));
            stepList.add(new Step("Dispatched - iTrack", Step.State.NOT_COMPLETED, "", ""));
        }
        // setSteps replaces whatever list the step view showed before, so a second response
        // rebuilds the stepper rather than appending to it.
        stepOrderStatus.setSteps(stepList);

    }

    /**
     * Builds steps for a retailer dispatch order using the five-argument Step form: title, state,
     * caption, formatted date and detail. A caption is added only when its field exists; for
     * example, a non-null orderId gives the caption "Order Id" with the detail "#" plus
     * orderIdSAP. Unlike enRouteStepper, the Dispatched step depends on invoiceDate, and the ETA
     * goes into etaTextview.
     */
    public void enRouteStepperDispatch(String info, GetRetailerDispatchOrderByOrderIdQuery.GetRetailerDispatchOrderByOrderId dispatchOrderItem) {
        stepList = new ArrayList<>();
        // This local StringBuilder shadows the orderId field inside this method; it holds only the
        // "Order Id" caption.
        StringBuilder orderId = new StringBuilder();
        if (dispatchOrderItem.orderId() != null) {
            orderId.append("Order Id");
        }
        if (dispatchOrderItem.orderStatusDetails() != null) {
            if (dispatchOrderItem.orderStatusDetails().orderPlacedDate() != null) {
                String dateString = dispatchOrderItem.orderStatusDetails().orderPlacedDate();
                stepList.add(new Step("Order Placed", Step.State.COMPLETED, orderId.toString() != null ? orderId.toString() : "", formatDateTime(dateString),  "#"+dispatchOrderItem.orderIdSAP()));
            } else {
                stepList.add(new Step("Order Placed", Step.State.NOT_COMPLETED, orderId.toString() != null ? orderId.toString() : "", " ",""+"#"+dispatchOrderItem.orderIdSAP()));
            }
            if (dispatchOrderItem.orderStatusDetails().orderAckDate() != null) {
                String dateString = dispatchOrderItem.orderStatusDetails().orderAckDate();
                MyLog.showLogE("","ack_dateDino"+dateString);
                stepList.add(new Step("Order Acknowledged", Step.State.COMPLETED, "", formatDateTime(dateString)));
            }else{
                stepList.add(new Step("Order Acknowledged", Step.State.NOT_COMPLETED, "", ""));
            }

            // The "Source" caption appears only when dispatchSource exists. The detail is always
            // dispatchSource + "-" + shipFromName, and string concatenation writes a missing value
            // as the text null.
            StringBuilder source=new StringBuilder();
            if(dispatchOrderItem.dispatchSource()!=null)
            {
                source.append("Source");
            }
            if (dispatchOrderItem.orderStatusDetails().sourceAllocatedDate() != null) {
                String dateString = dispatchOrderItem.orderStatusDetails().sourceAllocatedDate();
                    stepList.add(new Step("Source Allocated", Step.State.COMPLETED, source.toString(), formatDateTime(dateString),dispatchOrderItem.dispatchSource()+"-"+dispatchOrderItem.shipFromName()));

            } else {
                stepList.add(new Step("Source Allocated", Step.State.NOT_COMPLETED, source.toString(), " ",dispatchOrderItem.dispatchSource()+"-"+dispatchOrderItem.shipFromName()));
            }


            StringBuilder vehicle=new StringBuilder();
            // vehicleDetail and deliveryDetails may be missing, so each is checked before it is
            // read.
            if(dispatchOrderItem.vehicleDetail()!=null && dispatchOrderItem.vehicleDetail().vehicleNumber()!=null)
            {
                vehicle.append("Vehicle & DI No.");
            }
            // The detail is vehicle number, a line break, then "#" and the DI number. With no
            // vehicleDetail and DI "D1", concatenation yields "null", a newline, then " #D1".
            if (dispatchOrderItem.orderStatusDetails().truckAssignedDate() != null) {
                String dateString = dispatchOrderItem.orderStatusDetails().truckAssignedDate();
                stepList.add(new Step("Vehicle Assigned", Step.State.COMPLETED, vehicle.toString() != null ? vehicle.toString() : "", formatDateTime(dateString), (dispatchOrderItem.vehicleDetail()!=null ? dispatchOrderItem.vehicleDetail().vehicleNumber() : null)+"\n "+" #"+(dispatchOrderItem.deliveryDetails()!=null ? dispatchOrderItem.deliveryDetails().diNo() : null)));
            } else {
                stepList.add(new Step("Vehicle Assigned", Step.State.NOT_COMPLETED, vehicle.toString() != null ? vehicle.toString() : "", " ", (dispatchOrderItem.vehicleDetail()!=null ? dispatchOrderItem.vehicleDetail().vehicleNumber() : null)+"\n "+" #"+(dispatchOrderItem.deliveryDetails()!=null ? dispatchOrderItem.deliveryDetails().diNo() : null)));
            }


            // In this variant the ETA is written straight into etaTextview, not into a step. The
            // view is hidden when there is no ETA or it cannot be read.
            if (str_ETA != null) {
                try {
                    String[] splitString = str_ETA.split("T");

                    String dateString = splitString[0];
                    String timeString = splitString[1];
                    dateString = AppConstants.getCurrentMonthWithYear("dd MMM yy", dateString);
                    timeString = timeString.split("\\.")[0];
                    timeString = AppConstants.convertTime(timeString);
                    String ETS=activity.getResources().getString(R.string.label_eta) ;
                    String etE=timeString.toUpperCase();
                    // The text reads "ETA - <date> | <TIME>", with the date first. This is the
                    // reverse of the ETA label order used inside the other steppers' Dispatched
                    // steps.
                    etaTextview.setText("ETA"+" - "+dateString +" | " + etE );

                } catch (Exception e) {
                    e.printStackTrace();
                    etaTextview.setVisibility(View.GONE);
                }
            }
            else
            {
                etaTextview.setVisibility(View.GONE);
            }



            // The Dispatched step counts as done when the invoice has a date; the detail is "#"
            // plus the invoice number, whether or not one exists.
            StringBuilder dispatch=new StringBuilder();
            if(dispatchOrderItem.invoiceNumber()!=null)
            {
                dispatch.append("Invoice ID");
            }
            if (dispatchOrderItem.invoiceDate()!= null) {
                String dateString = dispatchOrderItem.invoiceDate();
                stepList.add(new Step("Dispatched", Step.State.COMPLETED, dispatch.toString() != null ? dispatch.toString() : "", formatDateTime(dateString), "#"+dispatchOrderItem.invoiceNumber()));

            } else {
                stepList.add(new Step("Dispatched", Step.State.NOT_COMPLETED, dispatch.toString() != null ? dispatch.toString() : "", " ", "#"+dispatchOrderItem.invoiceNumber()));

            }


            // Geofence, check-in and check-out use empty captions; their builders never receive
            // any text.
            StringBuilder geofenceSteper=new StringBuilder();
            if (!TextUtils.isEmpty(info) && info.equalsIgnoreCase("dispatched")) {
                String dateTimeString="";
                MyLog.showLogE(TAGG,"geofenceEntryDateTime");

                if(activity!=null)
                {
                    if(!TextUtils.isEmpty(dispatchOrderItem.orderStatusDetails().geofenceEntryDateTime())){
                        dateTimeString=dispatchOrderItem.orderStatusDetails().geofenceEntryDateTime();
                        stepList.add(new Step( activity.getResources().getString(R.string.label_geofencefit), Step.State.COMPLETED, geofenceSteper.toString() != null ? geofenceSteper.toString() : "", formatDateTime(dateTimeString)!=null? formatDateTime(dateTimeString) : "",""));
                    }else {
                        stepList.add(new Step(activity.getResources().getString(R.string.label_geofencefit), Step.State.NOT_COMPLETED, geofenceSteper.toString() != null ? geofenceSteper.toString() : "", "",""));
                    }
                }
                StringBuilder checkinSteper=new StringBuilder();

                if(activity!=null) {
                    if (!TextUtils.isEmpty(dispatchOrderItem.orderStatusDetails().checkInDateTime())) {
                        dateTimeString=dispatchOrderItem.orderStatusDetails().checkInDateTime();
                        stepList.add(new Step(activity.getResources().getString(R.string.label_check_in), Step.State.COMPLETED,checkinSteper.toString() != null ? checkinSteper.toString() : "", formatDateTime(dateTimeString), ""));

                    }else{
                        stepList.add(new Step(activity.getResources().getString(R.string.label_check_in), Step.State.NOT_COMPLETED,checkinSteper.toString() !=null ? checkinSteper.toString() : "" , "",""));
                    }
                }
                StringBuilder checkoutSteper=new StringBuilder();

                if(activity!=null) {
                    if (!TextUtils.isEmpty(dispatchOrderItem.orderStatusDetails().checkOutDateTime())) {
                        dateTimeString=dispatchOrderItem.orderStatusDetails().checkOutDateTime();
                        stepList.add(new Step(activity.getResources().getString(R.string.label_check_out), Step.State.COMPLETED, checkoutSteper.toString() != null ? checkoutSteper.toString() : "" , formatDateTime(dateTimeString), ""));

                    } else {
                        stepList.add(new Step(activity.getResources().getString(R.string.label_check_out), Step.State.NOT_COMPLETED, checkoutSteper.toString() != null ? checkoutSteper.toString() : "" , "",""));

                    }
                }
            }

        } else {
            stepList.add(new Step("Order Placed", Step.State.NOT_COMPLETED, "", ""));
            stepList.add(new Step("Order Acknowledged", Step.State.NOT_COMPLETED, "", ""));
            stepList.add(new Step("Source Allocated", Step.State.NOT_COMPLETED, "", ""));
            stepList.add(new Step("Vehicle Assigned", Step.State.NOT_COMPLETED, "", ""));
            stepList.add(new Step("Dispatched - iTrack", Step.State.NOT_COMPLETED, "", ""));
        }
        stepOrderStatus.setSteps(stepList);

    }

    /**
     * Builds steps for a retailer ongoing order. orderStatusDetails is dereferenced without a null
     * check, so the query result must include it. There is no geofence section, and the Dispatched
     * step is always pending.
     */
    public void enRouteStepperOnGoing(String info, GetRetailerOngoingOrderByOrderIdQuery.GetRetailerOngoingOrderByOrderId ongoingOrderByOrderId) {
        stepList = new ArrayList<>();
        StringBuilder orderId=new StringBuilder();
        if (ongoingOrderByOrderId.orderIdSAP() != null) {
            orderId.append("Order Id");
        }
        if (ongoingOrderByOrderId.orderStatusDetails().orderPlacedDate() != null) {
            String dateString = ongoingOrderByOrderId.orderStatusDetails().orderPlacedDate();
            stepList.add(new Step("Order Placed", Step.State.COMPLETED, orderId.toString() != null ? orderId.toString() : "", formatDateTime(dateString), "#"+ongoingOrderByOrderId.orderIdSAP()));
        } else {
            // A not-yet-placed order uses the four-argument Step form, with "#" plus the SAP id as
            // the last argument.
            stepList.add(new Step("Order Placed", Step.State.NOT_COMPLETED, orderId.toString() != null ? orderId.toString() : "", "#"+ongoingOrderByOrderId.orderIdSAP()));
        }

        if (ongoingOrderByOrderId.orderStatusDetails().orderAckDate() != null) {
            String dateString = ongoingOrderByOrderId.orderStatusDetails().orderAckDate();
            MyLog.showLogE("", "ack_date" + dateString);
            stepList.add(new Step("Order Acknowledged", Step.State.COMPLETED,"", formatDateTime(dateString)));
        } else {
                stepList.add(new Step("Order Acknowledged", Step.State.NOT_COMPLETED, "", ""));
        }

        // The "Source" caption is always set here. A completed step shows dispatchSource + "-" +
        // shipFromName, with a single space standing in for a missing ship-from name, so "P1" with
        // no name becomes "P1- ".
        StringBuilder source=new StringBuilder();
        source.append("Source");
        if (ongoingOrderByOrderId.orderStatusDetails().sourceAllocatedDate() != null) {
            String dateString = ongoingOrderByOrderId.orderStatusDetails().sourceAllocatedDate();
            String dispatch=ongoingOrderByOrderId.dispatchSource()+"-"+(ongoingOrderByOrderId.shipFromName()!=null?ongoingOrderByOrderId.shipFromName():" ");
            stepList.add(new Step("Source Allocated", Step.State.COMPLETED, source.toString() != null ? source.toString() : "", formatDateTime(dateString),  dispatch));

        } else {
            stepList.add(new Step("Source Allocated", Step.State.NOT_COMPLETED, source.toString() != null ? source.toString() : "",  " ",""));

        }
        String eta = "";
        StringBuilder vehicle=new StringBuilder();
        if(ongoingOrderByOrderId.vehicleDetail()!=null && ongoingOrderByOrderId.vehicleDetail().vehicleNumber()!=null)
        {
            vehicle.append("Vehicle & DI No.");
        }
        if (ongoingOrderByOrderId.orderStatusDetails().truckAssignedDate() != null) {
            String dateString = ongoingOrderByOrderId.orderStatusDetails().truckAssignedDate();
            stepList.add(new Step("Vehicle Assigned", Step.State.COMPLETED,vehicle.toString() != null ? vehicle.toString() : "", formatDateTime(dateString), (ongoingOrderByOrderId.vehicleDetail()!=null ? ongoingOrderByOrderId.vehicleDetail().vehicleNumber() : null)+"\n "+" #"+(ongoingOrderByOrderId.deliveryDetails()!=null ? ongoingOrderByOrderId.deliveryDetails().diNo() : null)));

        } else {
            stepList.add(new Step("Vehicle Assigned", Step.State.NOT_COMPLETED, vehicle.toString() != null ? vehicle.toString() : "", "",  (ongoingOrderByOrderId.vehicleDetail()!=null ? ongoingOrderByOrderId.vehicleDetail().vehicleNumber() : null)+"\n "+" #"+(ongoingOrderByOrderId.deliveryDetails()!=null ? ongoingOrderByOrderId.deliveryDetails().diNo() : null)));
        }



        if (str_ETA != null) {
            try {
                String[] splitString = str_ETA.split("T");

                String dateString = splitString[0];
                String timeString = splitString[1];
                dateString = AppConstants.getCurrentMonthWithYear("dd MMM yy", dateString);
                timeString = timeString.split("\\.")[0];
                timeString = AppConstants.convertTime(timeString);
                eta = activity.getResources().getString(R.string.label_eta) + " " + timeString.toUpperCase() + " | " + dateString;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The Dispatched step's date text comes from incoTerm passed through formatDateTime, which
        // returns "" unless the value has the date-T-time shape. With a DI number, the step view
        // gets this fragment as listener so tapping can open tracking.
        if(ongoingOrderByOrderId.incoTerm()!=null)
        {
            String dateString = ongoingOrderByOrderId.incoTerm();
            if(ongoingOrderByOrderId.deliveryDetails()!=null && ongoingOrderByOrderId.deliveryDetails().diNo() !=null){
                stepOrderStatus.VerticalStatusListner(this);
                stepList.add(new Step("<font color=#000000>Dispatched</font>", Step.State.NOT_COMPLETED, formatDateTime(dateString)!=null ? formatDateTime(dateString) : "" , eta));
            }else
                stepList.add(new Step("Dispatched", Step.State.NOT_COMPLETED, formatDateTime(dateString)!=null ? formatDateTime(dateString) : "" , eta));

        } else {
            if(ongoingOrderByOrderId.deliveryDetails()!=null && ongoingOrderByOrderId.deliveryDetails().diNo()!=null){
                stepOrderStatus.VerticalStatusListner(this);
                stepList.add(new Step("Dispatched", Step.State.NOT_COMPLETED, "" , eta));
            }else
                stepList.add(new Step("Dispatched", Step.State.NOT_COMPLETED,  "", eta));
        }

        stepOrderStatus.setSteps(stepList);

    }

    /**
     * Formats "date T time[.fraction]" as "dd MMM yy date | TIME". A time of 09:15:00.123 keeps
     * 09:15:00 before convertTime. Any failure, including a null input or a missing T, is caught
     * and returns "", never null.
     */
    private String formatDateTime(String dateTime) {
        String formattedTime = "";
        try {
            String[] splitString = dateTime.split("T");
            String date = splitString[0];
            date = AppConstants.getCurrentMonthWithYear("dd MMM yy", date);
            String time = splitString[1];
            time = time.split("\\.")[0];
            time = AppConstants.convertTime(time);
            formattedTime = date + " | " + time.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedTime;
    }

    /**
     * Set only on the non-retailer dispatched path of loadData. The ePOD click handler does
     * nothing while it is null.
     */
    GetDispatchedOrdersByUserIdNewQuery.OrderVoList dispatchOrderItem;
    /**
     * Feedback captured at load time. After a successful ePOD, epod reads the retailer or dealer
     * one by role to decide between the read-only rating dialog and a new rating prompt.
     */
    GetDispatchedOrdersByUserIdNewQuery.FeedbackDetail feedbackDetailDealer;
    GetRetailerDispatchOrderByOrderIdQuery.FeedbackDetail feedbackDetailRetailer;
    double productqty;
    /**
     * Parses the JSON argument into the generated type chosen by info and role, and copies its
     * ids, ETA, GPS flag, favourite flag and dispatch fields into the shared fields. It then binds
     * the detail text views and calls showDetailView. Fields missing from the JSON keep their
     * earlier values. For any info other than the two handled types, only the view lookup and the
     * query run.
     */
    public void loadData(String info, String object) {
        if (info.equalsIgnoreCase("ongoing"))
        {
            // Ongoing orders never show the ePOD or defer buttons.
            button_ePOD.setVisibility(View.GONE);
            btnDefer.setVisibility(View.GONE);
            GetRetailerOngoingOrderByOrderIdQuery.GetRetailerOngoingOrderByOrderId ongoingOrderByOrderId = new Gson().fromJson(object, GetRetailerOngoingOrderByOrderIdQuery.GetRetailerOngoingOrderByOrderId.class);
            orderId = ongoingOrderByOrderId.orderIdSAP();
            if (orderId != null)
                tvRequestId.setText("#" + orderId);
            else
                tvRequestId.setText("NA");

            if(ongoingOrderByOrderId.deliveryDetails()!=null) {
                if (ongoingOrderByOrderId.deliveryDetails().diNo() != null)
                    diNo = ongoingOrderByOrderId.deliveryDetails().diNo();
                else
                    diNo = null;

                if (ongoingOrderByOrderId.deliveryDetails().eta() != null)
                    str_ETA = ongoingOrderByOrderId.deliveryDetails().eta();
                if (ongoingOrderByOrderId.deliveryDetails().gpsenabled() != null)
                    gpsenabled = ongoingOrderByOrderId.deliveryDetails().gpsenabled();
                if (ongoingOrderByOrderId.deliveryDetails().diNo() != null)
                    diNumber = ongoingOrderByOrderId.deliveryDetails().diNo();
            }
            isFavourite=ongoingOrderByOrderId.favourite();

        }
        if (info.equalsIgnoreCase("dispatched"))
        {

            // Retailers get the retailer dispatch type and no ePOD or defer buttons. They also
            // never set dispatchOrderItem, so the ePOD click is inert for them.
            if(preferences.getUserRole().equalsIgnoreCase("role_ret"))
            {
                button_ePOD.setVisibility(View.GONE);
                btnDefer.setVisibility(View.GONE);

                GetRetailerDispatchOrderByOrderIdQuery.GetRetailerDispatchOrderByOrderId dispatchOrderByOrderId = new Gson().fromJson(object, GetRetailerDispatchOrderByOrderIdQuery.GetRetailerDispatchOrderByOrderId.class);
                orderId = dispatchOrderByOrderId.orderIdSAP();
                if (orderId != null)
                    tvRequestId.setText("#" + orderId);
                else
                    tvRequestId.setText("NA");

                if(dispatchOrderByOrderId.deliveryDetails()!=null) {
                    if (dispatchOrderByOrderId.deliveryDetails().diNo() != null)
                        diNo = dispatchOrderByOrderId.deliveryDetails().diNo();
                    else
                        diNo = null;

                    if (dispatchOrderByOrderId.deliveryDetails().eta() != null)
                        str_ETA = dispatchOrderByOrderId.deliveryDetails().eta();
                    if (dispatchOrderByOrderId.deliveryDetails().gpsenabled() != null)
                        gpsenabled = dispatchOrderByOrderId.deliveryDetails().gpsenabled();

                }
                isFavourite=dispatchOrderByOrderId.favourite();
                if(dispatchOrderByOrderId.orderIdSAP()!=null)
                {
                    orderNumber=dispatchOrderByOrderId.orderIdSAP();
                }
                if(dispatchOrderByOrderId.deliveryDetails()!=null && dispatchOrderByOrderId.deliveryDetails().diNo()!=null)
                {
                    diNumber=dispatchOrderByOrderId.deliveryDetails().diNo();
                }
                if(dispatchOrderByOrderId.vehicleDetail()!=null)
                {
                    if(dispatchOrderByOrderId.vehicleDetail().vehicleNumber()!=null)
                        vehicleNumber=dispatchOrderByOrderId.vehicleDetail().vehicleNumber();
                    if(dispatchOrderByOrderId.vehicleDetail().driverName()!=null)
                        driverName=dispatchOrderByOrderId.vehicleDetail().driverName();
                    if(dispatchOrderByOrderId.vehicleDetail().driverMobileNumber()!=null)
                        driverMobileNumber=dispatchOrderByOrderId.vehicleDetail().driverMobileNumber();
                }
                if(dispatchOrderByOrderId.feedbackDetail()!=null)
                {
                    feedbackDetailRetailer= dispatchOrderByOrderId.feedbackDetail();
                    if(feedbackDetailRetailer.rating()!=null)
                    {
                        MyLog.showLogE(TAGG,"rating = "+feedbackDetailRetailer.rating());

                    }
                }
                if(dispatchOrderByOrderId.invoiceNumber()!=null)
                {
                    invoiceNumber = dispatchOrderByOrderId.invoiceNumber();
                }
                if(dispatchOrderByOrderId.dispatchSource()!=null)
                {
                    dispatchSource = dispatchOrderByOrderId.dispatchSource();
                }
            }
            else
            {
                // Dealer dispatch path. The invoice number, plant, incoterm, product, quantity,
                // location and dispatch source are copied only inside the vehicleDetail check. An
                // order without vehicleDetail therefore keeps the defaults, for example
                // invoiceNumber " " and incoterm null, which then go into the mutations.
                dispatchOrderItem = new Gson().fromJson(object, GetDispatchedOrdersByUserIdNewQuery.OrderVoList.class);
                orderId = dispatchOrderItem.orderIdSAP();
                if(dispatchOrderItem.deliveryDetails()!=null) {
                    if (dispatchOrderItem.deliveryDetails().diNo() != null)
                        diNo = dispatchOrderItem.deliveryDetails().diNo();
                    else
                        diNo = null;

                    if (dispatchOrderItem.deliveryDetails().eta() != null)
                        str_ETA = dispatchOrderItem.deliveryDetails().eta();
                    if (dispatchOrderItem.deliveryDetails().gpsenabled() != null)
                        gpsenabled = dispatchOrderItem.deliveryDetails().gpsenabled();

                }
                isFavourite=dispatchOrderItem.favourite();
                if(dispatchOrderItem.orderIdSAP()!=null)
                {
                    orderNumber=dispatchOrderItem.orderIdSAP();
                }
                if(dispatchOrderItem.deliveryDetails()!=null && dispatchOrderItem.deliveryDetails().diNo()!=null)
                {
                    diNumber=dispatchOrderItem.deliveryDetails().diNo();
                }
                if(dispatchOrderItem.vehicleDetail()!=null)
                {
                    if(dispatchOrderItem.vehicleDetail().vehicleNumber()!=null)
                        vehicleNumber=dispatchOrderItem.vehicleDetail().vehicleNumber();
                    if(dispatchOrderItem.vehicleDetail().driverName()!=null)
                        driverName=dispatchOrderItem.vehicleDetail().driverName();
                    if(dispatchOrderItem.vehicleDetail().driverMobileNumber()!=null)
                        driverMobileNumber=dispatchOrderItem.vehicleDetail().driverMobileNumber();
                    if(dispatchOrderItem.invoiceNumber()!=null)
                        invoiceNumber=dispatchOrderItem.invoiceNumber();
                    if(dispatchOrderItem.shipFromName()!=null) {
                        MyLog.showLogE(TAGG, "dispatchOrderItem shipFromName=" + dispatchOrderItem.shipFromName());
                        plant = dispatchOrderItem.shipFromName();
                    }
                    if(dispatchOrderItem.incoTerm()!=null)
                        incoterm=dispatchOrderItem.incoTerm();
                    if(dispatchOrderItem.productAlias()!=null)
                        product=dispatchOrderItem.productAlias();
                    if(dispatchOrderItem.dispatcheQTY()!=null)
                        productqty=dispatchOrderItem.dispatcheQTY();
                    if(dispatchOrderItem.shippingLocationValue()!=null)
                        location=dispatchOrderItem.shippingLocationValue();
                    if(dispatchOrderItem.invoiceNumber()!=null)
                        invoiceNumber = dispatchOrderItem.invoiceNumber();
                    if(dispatchOrderItem.dispatchSource()!=null)
                        dispatchSource = dispatchOrderItem.dispatchSource();
                }
                if(dispatchOrderItem.feedbackDetail()!=null)
                {
                    feedbackDetailDealer= dispatchOrderItem.feedbackDetail();
                    if(feedbackDetailDealer.rating()!=null)
                    {
                        MyLog.showLogE(TAGG,"rating = "+feedbackDetailDealer.rating());

                    }
                }
            }

        }

        // The views are bound here, after parsing and before showDetailView, because the query
        // callbacks write to these fields.
        tvInvoiceNo = view.findViewById(R.id.tvInvoiceNo);
        tvDiNo = view.findViewById(R.id.tvDiNo);
        tvProduct = view.findViewById(R.id.tvProduct);
        tvplant = view.findViewById(R.id.tvplant);
        tvShipTo = view.findViewById(R.id.tvShipTo);
        tv_vehicle_no = view.findViewById(R.id.tv_vehicle_no);
        tvContactPerson = view.findViewById(R.id.tvContactPerson);
        tvContactNo = view.findViewById(R.id.tvContactNo);
        tvDeliveryAddress = view.findViewById(R.id.tvDeliveryAddress);
        tvSpecialInstructions = view.findViewById(R.id.tvSpecialInstructions);
        tvFavouriteShipTo = view.findViewById(R.id.tvFavouriteShipTo);
        tvFavouriteVehicle = view.findViewById(R.id.tvFavouriteVehicle);
        tvFavouriteVehicleTiming = view.findViewById(R.id.tvFavouriteVehcileTiming);
        textView_eta = view.findViewById(R.id.textView_eta);
        showDetailView(info, orderId);
    }

    /**
     * Sends UpdateOrderStatusNew with isDelivered set to flag and isDefer false, and refetches the
     * dispatched list for this SAP code. A response with data disables and dims ePOD, defer and
     * tracking, flags the activity as changed, and shows the read-only rating if one exists or the
     * rating prompt otherwise. A response without data or a failure only removes the loader, so
     * the buttons stay usable for another try.
     */
    private void epod(int pos, boolean flag) {
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        MyLog.showLogE(TAGG, "Epod flag="+flag);
        AppConstants.showLoader(activity);
        UpdateOrderStatusNewMutation updateOrderStatusMutation = UpdateOrderStatusNewMutation.builder().orderId(orderId).sapCode(preferences.getSapCode()).diNo(diNo)
                .incoTerm(incoterm).isDelivered(flag).isDefer(false).isFavourite(isFavourite).build();
        mAWSAppSyncClient.mutate(updateOrderStatusMutation).refetchQueries(GetDispatchedOrdersByUserIdNewQuery.builder().sapCode(preferences.getSapCode()).build()).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                AppConstants.dismissLoader(activity);
                if (response.data() != null) {
                    if(activity!=null) {
                        activity.runOnUiThread(() -> {
                            button_ePOD.setEnabled(false);
                            button_ePOD.setAlpha((float) 0.5);
                            btnDefer.setAlpha((float) 0.5);
                            btnDefer.setEnabled(false);
                            btnTrackVehicle.setAlpha((float) 0.5);
                            btnTrackVehicle.setEnabled(false);
                            // The rating is read from the feedback parsed in loadData, not from
                            // the mutation response; 0 means none was given.
                            int rating=0;
                            if(preferences.getUserRole().equalsIgnoreCase("role_ret")){
                                if(feedbackDetailRetailer!=null && feedbackDetailRetailer.rating()!=null)
                                    rating=feedbackDetailRetailer.rating();

                            }else{
                                if(feedbackDetailDealer!=null && feedbackDetailDealer.rating()!=null)
                                    rating=feedbackDetailDealer.rating();
                            }
                            if(activity != null) {
                                activity.setOrderDetailDataChanged(true);
                                activity.setOrderDetailEpod(true);
                            }
                            MyLog.showLogE(TAGG,"rating = "+rating );

                            MyLog.showLogE(TAGG,"invoiceNumber = "+invoiceNumber);
                            try {
                                if (rating > 0)
                                    alreadyRatingGiven(rating,invoiceNumber);
                                else{
                                    MyLog.showLogE(TAGG,"response.data() check data baba :::>>>>> "+orderId);
                                    showRatingDialog(pos,orderId,diNo,invoiceNumber,dispatchSource);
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


    /**
     * Shows the ePOD confirmation with the earlier rating in a non-interactive bar. Any non-empty
     * invoiceNumber, including the default single space, picks the invoice wording.
     */
    private void alreadyRatingGiven(int rating,String invoiceNumber) {
        final Dialog dialogFeedback;
        dialogFeedback = new Dialog(activity);
        dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFeedback.setContentView(R.layout.dialog_rating_already_given);
        SimpleRatingBar alreadyDispatchRating = dialogFeedback.findViewById(R.id.alreadyDispatchRatingRating);
        TextView textView = dialogFeedback.findViewById(R.id.textView);
        if (!TextUtils.isEmpty(invoiceNumber)) {
            textView.setText(String.format(activity.getResources().getString(R.string.epod_submitted_invoice), invoiceNumber));
        } else {
            textView.setText(activity.getResources().getString(R.string.epod_submitted));
        }
        Button button_ok = dialogFeedback.findViewById(R.id.button_ok);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogFeedback != null)
                    dialogFeedback.dismiss();
            }
        });
        alreadyDispatchRating.setRating(rating);
        alreadyDispatchRating.setClickable(false);
        alreadyDispatchRating.setEnabled(false);
        alreadyDispatchRating.setFocusable(false);
        alreadyDispatchRating.setPressed(false);
        alreadyDispatchRating.setIndicator(true);
        MyLog.showLogE(TAGG,"already retting given "+rating);
        dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogFeedback.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialogFeedback.setCancelable(true);
        dialogFeedback.setCanceledOnTouchOutside(true);
        if (!dialogFeedback.isShowing()) {
            dialogFeedback.show();
        }
    }
    /**
     * Shows the ePOD acknowledgement with a rating bar. A rating of 0 is treated as 1 and follows
     * the low path. Ratings up to 3 hide OK and show the feedback panel: 2.5 goes this way and is
     * later sent as 2. Above 3, the panel is hidden, OK is shown and the rating is sent at once,
     * guarded by isRatingHighChange. Only changes made while the bar is shown are acted on.
     */
    private void showRatingDialog(int pos,String orderId, String diNo, String invoiceNumber,String dispatchSource) {
        final Dialog dialogRating = new Dialog(getContext());
        dialogRating.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogRating.setContentView(R.layout.dialog_epod_acknowledge);
        // ePodFeedbackView and dispatchRating are fields, so each new rating dialog replaces the
        // ones from an earlier dialog.
        ePodFeedbackView = dialogRating.findViewById(R.id.ePodFeedbackView);
        dispatchRating = dialogRating.findViewById(R.id.dispatchRating);
        TextView textView = dialogRating.findViewById(R.id.textView_Invoice_Number);
        Button button_ok = dialogRating.findViewById(R.id.button_ok);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogRating != null)
                    dialogRating.dismiss();
            }
        });
        if (!TextUtils.isEmpty(invoiceNumber)) {
            textView.setText(String.format(activity.getResources().getString(R.string.epod_submitted_invoice), invoiceNumber));
        } else {
            textView.setText(activity.getResources().getString(R.string.epod_submitted));
        }
        MyLog.showLogE(TAGG,"Open Dialog box" + dispatchRating);
        dispatchRating.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                MyLog.showLogE(TAGG, "In Method onRatingChanged" + rating);
                if (simpleRatingBar.isShown()) {
                    MyLog.showLogE(TAGG, "In Method isShown" + rating);
                    if (rating == 0) {
                        button_ok.setVisibility(View.GONE);
                        lowRatingFeedback(dialogRating, pos, 1, orderId, diNo,invoiceNumber,dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    }else if (rating <= 3) {
                        MyLog.showLogE(TAGG, "In Method onDispatchedRatingChanged" + rating);
                        button_ok.setVisibility(View.GONE);
                        lowRatingFeedback(dialogRating, pos, rating, orderId, diNo,invoiceNumber,dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    }
                    else {
                        if(!isRatingHighChange) {
                            button_ok.setVisibility(View.VISIBLE);
                            ePodFeedbackView.setVisibility(View.GONE);
                            isRatingHighChange = true;
                            sendFeedback(dialogRating, pos, rating, null, null, orderId, diNo, invoiceNumber, dispatchSource);
                        }
                    }
                }
            }
        });
        MyLog.showLogE(TAGG,"Open Dialog box"+dialogRating.getWindow() );
        if(dialogRating.getWindow() != null){
            dialogRating.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogRating.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        dialogRating.setCanceledOnTouchOutside(true);
        dialogRating.setCancelable(true);
        dialogRating.show();
    }

    /**
     * Same mutation as epod, but isDelivered is false and isDefer is set to flag. A response with
     * data marks the activity as changed, shows the defer toast, and disables and dims ePOD, defer
     * and tracking. A failure only removes the loader.
     */
    private void defer(int pos, boolean flag) {
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        MyLog.showLogE(TAGG, "Defer flag="+flag);
        AppConstants.showLoader(activity);
        UpdateOrderStatusNewMutation updateOrderStatusMutation = UpdateOrderStatusNewMutation.builder().orderId(orderId).sapCode(preferences.getSapCode()).diNo(diNo)
                .incoTerm(incoterm).isDelivered(false).isDefer(flag).isFavourite(isFavourite).build();
        mAWSAppSyncClient.mutate(updateOrderStatusMutation).refetchQueries(GetDispatchedOrdersByUserIdNewQuery.builder().sapCode(preferences.getSapCode()).build()).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                AppConstants.dismissLoader(activity);
                if (response.data() != null) {
                    if(activity != null) {
                        activity.setOrderDetailDataChanged(true);
                        activity.setOrderDetailDeffer(true);
                    }
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.message_order_defer));
                            button_ePOD.setEnabled(false);
                            button_ePOD.setAlpha((float) 0.5);
                            btnDefer.setAlpha((float) 0.5);
                            btnDefer.setEnabled(false);
                            btnTrackVehicle.setAlpha((float) 0.5);
                            btnTrackVehicle.setEnabled(false);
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

    /**
     * Non-cancellable Yes/No confirmation; Yes runs epod with the given position and flag, No only
     * closes the dialog.
     */
    private void showDealerStaffDialog(String msg, int pos, boolean flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.label_confirm_delivery))
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        epod(pos, flag);

                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Defer confirmation using MyAlertDialogStyle; Yes runs defer with the given flag, No closes
     * the dialog.
     */
    private void showDealerStaffDialogfordefer(String msg, int pos, boolean flag) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity,R.style.MyAlertDialogStyle);
        builder.setTitle(activity.getResources().getString(R.string.label_confirm_defer))
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        defer(pos, flag);
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * Passed as pos to the confirmation dialogs and from there to epod and the rating dialogs.
     */
    int position=0;
    /**
     * Shows the loader and queries the order by orderId, diNo, favourite flag, role and SAP code.
     * Ongoing uses the retailer ongoing query; every other type uses the retailer dispatch query.
     * CACHE_AND_NETWORK can deliver a cached response and then a network one, so the filling
     * methods may run twice. Each rebuilds the views rather than adding to them.
     */
    public void showDetailView(String info, String orderId) {
        AppConstants.showLoader(activity);
        if (info.equalsIgnoreCase("ongoing"))
        {
            GetRetailerOngoingOrderByOrderIdQuery.builder().build();
            Boolean isDrafts=false;
            // isDrafts is always false here, and the user type comes from
            // AppConstants.getLoggedInUserRole.
            ClientFactory.getInstance(getActivity()).query(GetRetailerOngoingOrderByOrderIdQuery.builder().orderId(orderId).dino(diNo).isDrafts(isDrafts).favourite(isFavourite).userType(AppConstants.getLoggedInUserRole(preferences)).sapCode(preferences.getSapCode()).build())
                    .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                    .enqueue(new GraphQLCall.Callback<GetRetailerOngoingOrderByOrderIdQuery.Data>() {

                        @Override
                        public void onResponse(@Nonnull Response<GetRetailerOngoingOrderByOrderIdQuery.Data> response) {
                            AppConstants.dismissLoader(activity);
                            if (response.data() != null) {
                                GetRetailerOngoingOrderByOrderIdQuery.GetRetailerOngoingOrderByOrderId getRetailerOngoingOrderByOrderId = response.data().getRetailerOngoingOrderByOrderId();
                                if (getRetailerOngoingOrderByOrderId != null) {
                                    if (activity != null) {
                                        // The UI work is posted to the main thread because the
                                        // AppSync callback is not guaranteed to run there.
                                        activity.runOnUiThread(() -> {
                                            setOrderDetailsOnGoing(info, getRetailerOngoingOrderByOrderId);
                                        });
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            e.printStackTrace();
                            AppConstants.dismissLoader(activity);
                        }
                    });
        } else
        {
            GetRetailerDispatchOrderByOrderIdQuery.builder().build();
            Boolean isDrafts=false;
            ClientFactory.getInstance(getActivity()).query(GetRetailerDispatchOrderByOrderIdQuery.builder().orderId(orderId).dino(diNo).isDrafts(isDrafts).favourite(isFavourite).userType(AppConstants.getLoggedInUserRole(preferences)).sapCode(preferences.getSapCode()).build())
                    .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                    .enqueue(new GraphQLCall.Callback<GetRetailerDispatchOrderByOrderIdQuery.Data>() {
                        @Override
                        public void onResponse(@Nonnull Response<GetRetailerDispatchOrderByOrderIdQuery.Data> response) {
                            AppConstants.dismissLoader(activity);
                            if (response.data() != null) {
                                GetRetailerDispatchOrderByOrderIdQuery.GetRetailerDispatchOrderByOrderId getRetailerDispatchOrderByOrderId = response.data().getRetailerDispatchOrderByOrderId();
                                if (getRetailerDispatchOrderByOrderId != null) {
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            setOrderDetailsDispatch(info, getRetailerDispatchOrderByOrderId);
                                        });
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            e.printStackTrace();
                            AppConstants.dismissLoader(activity);
                        }
                    });
        }
    }

    /**
     * Fills the screen from a GetOrderByOrderId result and rebuilds the stepper first. The toolbar
     * reads the request caption for retailers and the order caption otherwise, followed by " #"
     * and orderId. Action buttons are set here for role_del and the bpd role, while the other two
     * filling methods check only role_del.
     */
    private void setOrderDetails(String info, GetOrderByOrderIdQuery.GetOrderByOrderId order) {
        enRouteStepper(info, order);

        if(activity != null && !TextUtils.isEmpty(orderId)) {
            if (preferences.getUserRole().equalsIgnoreCase("role_ret")){
                String title = activity.getResources().getString(R.string.label_caption_request) + " #" + orderId;
                activity.setToolbarTitle(String.valueOf(title));
            } else {
                String title = activity.getResources().getString(R.string.label_caption_order) + " #" + orderId;
                activity.setToolbarTitle(String.valueOf(title));
            }
        }

        if (order.invoiceNumber() != null)
            tvInvoiceNo.setText(activity.getResources().getString(R.string.label_has) + order.invoiceNumber());
        else
            tvInvoiceNo.setText(activity.getResources().getString(R.string.not_available));

        if (order.shippingLocationValue() != null) {
            tvShipTo.setText(order.shippingLocationValue());
        }else
            tvShipTo.setText(activity.getResources().getString(R.string.not_available));

        if (info.equalsIgnoreCase("ongoing"))
        {
           if(order.vehicleDetail()!=null)
                {
                    if(order.vehicleDetail().vehicleNumber()!=null)
                    {
                        tv_vehicle_no.setText(order.vehicleDetail().vehicleNumber());
                    }
                    else
                        tv_vehicle_no.setText(activity.getResources().getString(R.string.not_available));

                }
                else
                    tv_vehicle_no.setText(activity.getResources().getString(R.string.not_available));
        }

        if(order.deliveryDetails()!=null)
        {
            if(order.deliveryDetails().diNo()!=null)
            {
                tvDiNo.setText(order.deliveryDetails().diNo());
            }
            else
            {
                tvDiNo.setText("NA");
            }
        }

        // The plant line is "source: ship-from", or whichever of the two exists, or "NA" when both
        // are missing.
        StringBuilder plant=new StringBuilder();
        if(order.dispatchSource()!=null)
        {
            plant.append(order.dispatchSource());
            MyLog.showLogE(TAGG, "dispatchSource=" + order.dispatchSource());
        }
        if(order.shipFromName()!=null)
        {
            if(TextUtils.isEmpty(plant.toString()))
                plant.append(order.shipFromName());
            else
            {
                plant.append(": ");
                plant.append(order.shipFromName());
            }
            MyLog.showLogE(TAGG, "shipFromName=" + order.shipFromName());
        }
        if(!TextUtils.isEmpty(plant.toString()))
        {
            tvplant.setText(plant.toString());
        }
        else
        {
            tvplant.setText("NA");
        }

        // The product line always starts as alias plus a space, so the empty check is never true
        // and the quantity branch is always taken. For example, alias "OPC" and quantity 12.5 give
        // "OPC  | 12.5 MT", and a missing quantity puts the not-available text before " MT".
        String dispatchQTY;
        StringBuilder text=new StringBuilder();
        text.append(order.productAlias());
        text.append(" ");
        if (order.dispatcheQTY() != null) {
            dispatchQTY = order.dispatcheQTY().toString();
        } else {
            dispatchQTY = activity.getResources().getString(R.string.not_available);
        }
        if (TextUtils.isEmpty(text.toString())) {
            text.append(dispatchQTY);
        }
        else
        {
            text.append(" | ");
            text.append(dispatchQTY);
            text.append(" MT");
        }
        if (!TextUtils.isEmpty(text.toString())) {
            tvProduct.setText(text.toString());
        }

        if(order.deliveryDetails()!=null)
        {
            if(order.deliveryDetails().deliveryAddress()!=null)
            {
                StringBuilder builder = new StringBuilder();
                if(order.deliveryDetails().deliveryAddress().deliveryAddressLine1()!=null)
                {
                    builder.append(order.deliveryDetails().deliveryAddress().deliveryAddressLine1());
                }

                if(order.deliveryDetails().deliveryAddress().deliveryAddressLine2()!=null)
                {
                    builder.append(", ");
                    builder.append(order.deliveryDetails().deliveryAddress().deliveryAddressLine2());
                }

                if(order.deliveryDetails().deliveryAddress().deliveryAddressLine3()!=null)
                {
                    builder.append(", ");
                    builder.append(order.deliveryDetails().deliveryAddress().deliveryAddressLine3());
                }
                if(order.deliveryDetails().deliveryAddress().deliveryCity()!=null)
                {
                    builder.append(", ");
                    builder.append(order.deliveryDetails().deliveryAddress().deliveryCity());
                }
                if(order.deliveryDetails().deliveryAddress().pincode()!=null && !order.deliveryDetails().deliveryAddress().pincode().equalsIgnoreCase("null"))
                {
                    builder.append(" - ");
                    builder.append(order.deliveryDetails().deliveryAddress().pincode());
                }

                if(order.deliveryDetails().deliveryAddress().deliveryContactName()!=null)
                {
                    tvContactPerson.setText(order.deliveryDetails().deliveryAddress().deliveryContactName());
                }
                else
                {
                    tvContactPerson.setText(activity.getResources().getString(R.string.not_available));
                }

                if(order.deliveryDetails().deliveryAddress().deliveryContactNumber()!=null)
                {
                    tvContactNo.setText(order.deliveryDetails().deliveryAddress().deliveryContactNumber());
                }
                else
                {
                    tvContactNo.setText(activity.getResources().getString(R.string.not_available));
                }

                tvDeliveryAddress.setText(!TextUtils.isEmpty(builder.toString()) ? builder.toString() : activity.getResources().getString(R.string.not_available));
            }
            else
            {
                tvDeliveryAddress.setText(activity.getResources().getString(R.string.not_available));
            }
            if (order.deliveryDetails().deliveryRemarks() != null) {
                tvSpecialInstructions.setText(order.deliveryDetails().deliveryRemarks());
            }else
                tvSpecialInstructions.setText(activity.getResources().getString(R.string.not_available));
        }
        else
        {
            tvContactPerson.setText(activity.getResources().getString(R.string.not_available));
            tvContactNo.setText(activity.getResources().getString(R.string.not_available));
            tvDeliveryAddress.setText(activity.getResources().getString(R.string.not_available));
            tvSpecialInstructions.setText(activity.getResources().getString(R.string.not_available));
        }

        // For delivery roles, a delivered or deferred order dims and disables ePOD, defer and
        // tracking. Otherwise ePOD and defer are shown and enabled, and the tracking button keeps
        // its current state.
        if( info.equalsIgnoreCase("dispatched"))
        {
            Actions.setVisibility(View.VISIBLE);
            if(preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd)))
            {

                if (order.delivered()) {

                    button_ePOD.setEnabled(false);
                    button_ePOD.setAlpha((float) 0.5);
                    btnDefer.setAlpha((float) 0.5);
                    btnDefer.setEnabled(false);
                    btnTrackVehicle.setAlpha((float) 0.5);
                    btnTrackVehicle.setEnabled(false);
                } else if (order.isDefer()!=null && order.isDefer()) {
                    button_ePOD.setEnabled(false);
                    btnDefer.setEnabled(false);
                    button_ePOD.setAlpha((float) 0.5);
                    btnDefer.setAlpha((float) 0.5);
                    btnTrackVehicle.setAlpha((float) 0.5);
                    btnTrackVehicle.setEnabled(false);
                } else {
                    btnDefer.setVisibility(View.VISIBLE);
                    button_ePOD.setVisibility(View.VISIBLE);

                    button_ePOD.setEnabled(true);
                    btnDefer.setEnabled(true);
                    btnDefer.setAlpha((float) 1.0);
                    button_ePOD.setAlpha((float) 1.0);
                }
            }

            // An order whose role is "AD" hides all actions unless the user is flagged as an AD
            // dealer. This runs after the button setup, so it overrides the visibility set above.
            if(order!=null&&!TextUtils.isEmpty(order.role()))
            {
                if(order.role().equalsIgnoreCase("AD") && !preferences.getisADDealer())
                {
                    MyLog.showLogE(TAGG,"True USER_TYPE_AD="+order.role());
                    Actions.setVisibility(View.GONE);
                } else
                {
                    MyLog.showLogE(TAGG,"USER_TYPE_AD="+order.role());
                    Actions.setVisibility(View.VISIBLE);
                }
            }
        }

        // The documents section is shown only when the order lists at least one document.
        if (order.documents() != null && order.documents().size() > 0) {
            if (layout_documents != null)
                layout_documents.setVisibility(View.VISIBLE);
        } else {
            if (layout_documents != null)
                layout_documents.setVisibility(View.GONE);
        }
    }

    /**
     * Same filling steps as setOrderDetails but for the retailer dispatch type, and it starts by
     * calling enRouteStepperDispatch. ePOD and defer states are applied only for role_del.
     */
    private void setOrderDetailsDispatch(String info, GetRetailerDispatchOrderByOrderIdQuery.GetRetailerDispatchOrderByOrderId order) {
        enRouteStepperDispatch(info, order);

        if(activity != null && !TextUtils.isEmpty(orderId)) {
            if (preferences.getUserRole().equalsIgnoreCase("role_ret")){
                String title = activity.getResources().getString(R.string.label_caption_request) + " #" + orderId;
                activity.setToolbarTitle(String.valueOf(title));
            } else {
                String title = activity.getResources().getString(R.string.label_caption_order) + " #" + orderId;
                activity.setToolbarTitle(String.valueOf(title));
            }
        }

        if (order.invoiceNumber() != null)
            tvInvoiceNo.setText(activity.getResources().getString(R.string.label_has) + order.invoiceNumber());
        else
            tvInvoiceNo.setText(activity.getResources().getString(R.string.not_available));

        if (order.shippingLocationValue() != null) {
            tvShipTo.setText(order.shippingLocationValue());
        }else
            tvShipTo.setText(activity.getResources().getString(R.string.not_available));

        // The vehicle number view is filled only for the ongoing type; showDetailView sends
        // ongoing results to setOrderDetailsOnGoing instead, so this branch matters only for
        // callers passing "ongoing" directly.
        if (info.equalsIgnoreCase("ongoing"))
        {
            if(order.vehicleDetail()!=null)
            {
                if(order.vehicleDetail().vehicleNumber()!=null)
                {
                    tv_vehicle_no.setText(order.vehicleDetail().vehicleNumber());
                }
                else
                    tv_vehicle_no.setText(activity.getResources().getString(R.string.not_available));

            }
            else
                tv_vehicle_no.setText(activity.getResources().getString(R.string.not_available));
        }

        if(order.deliveryDetails()!=null)
        {
            if(order.deliveryDetails().diNo()!=null)
            {
                tvDiNo.setText(order.deliveryDetails().diNo());
            }
            else
            {
                tvDiNo.setText("NA");
            }
        }

        // Same plant rule: "source: ship-from", either part alone, or "NA".
        StringBuilder plant=new StringBuilder();
        if(order.dispatchSource()!=null)
        {
            plant.append(order.dispatchSource());
            MyLog.showLogE(TAGG, "dispatchSource=" + order.dispatchSource());
        }
        if(order.shipFromName()!=null)
        {
            if(TextUtils.isEmpty(plant.toString()))
                plant.append(order.shipFromName());
            else
            {
                plant.append(": ");
                plant.append(order.shipFromName());
            }
            MyLog.showLogE(TAGG, "shipFromName=" + order.shipFromName());
        }
        if(!TextUtils.isEmpty(plant.toString()))
        {
            tvplant.setText(plant.toString());
        }
        else
        {
            tvplant.setText("NA");
        }

        // As in setOrderDetails, the product line always takes the " | quantity MT" form because
        // the alias and a space are appended first.
        String dispatchQTY;
        StringBuilder text=new StringBuilder();
        text.append(order.productAlias());
        text.append(" ");
        if (order.dispatcheQTY() != null) {
            dispatchQTY = order.dispatcheQTY().toString();
        } else {
            dispatchQTY = activity.getResources().getString(R.string.not_available);
        }
        if (TextUtils.isEmpty(text.toString())) {
            text.append(dispatchQTY);
        }
        else
        {
            text.append(" | ");
            text.append(dispatchQTY);
            text.append(" MT");
        }
        if (!TextUtils.isEmpty(text.toString())) {
            tvProduct.setText(text.toString());
        }

        if(order.deliveryDetails()!=null)
        {
            if(order.deliveryDetails().deliveryAddress()!=null)
            {
                StringBuilder builder = new StringBuilder();
                if(order.deliveryDetails().deliveryAddress().deliveryAddressLine1()!=null)
                {
                    builder.append(order.deliveryDetails().deliveryAddress().deliveryAddressLine1());
                }

                if(order.deliveryDetails().deliveryAddress().deliveryAddressLine2()!=null)
                {
                    builder.append(", ");
                    builder.append(order.deliveryDetails().deliveryAddress().deliveryAddressLine2());
                }

                if(order.deliveryDetails().deliveryAddress().deliveryAddressLine3()!=null)
                {
                    builder.append(", ");
                    builder.append(order.deliveryDetails().deliveryAddress().deliveryAddressLine3());
                }
                if(order.deliveryDetails().deliveryAddress().deliveryCity()!=null)
                {
                    builder.append(", ");
                    builder.append(order.deliveryDetails().deliveryAddress().deliveryCity());
                }
                // A pincode stored as the literal text "null" is left out, so the address never
                // ends in " - null".
                if(order.deliveryDetails().deliveryAddress().pincode()!=null && !order.deliveryDetails().deliveryAddress().pincode().equalsIgnoreCase("null"))
                {
                    builder.append(" - ");
                    builder.append(order.deliveryDetails().deliveryAddress().pincode());
                }

                if(order.deliveryDetails().deliveryAddress().deliveryContactName()!=null)
                {
                    tvContactPerson.setText(order.deliveryDetails().deliveryAddress().deliveryContactName());
                }
                else
                {
                    tvContactPerson.setText(activity.getResources().getString(R.string.not_available));
                }

                if(order.deliveryDetails().deliveryAddress().deliveryContactNumber()!=null)
                {
                    tvContactNo.setText(order.deliveryDetails().deliveryAddress().deliveryContactNumber());
                }
                else
                {
                    tvContactNo.setText(activity.getResources().getString(R.string.not_available));
                }

                tvDeliveryAddress.setText(!TextUtils.isEmpty(builder.toString()) ? builder.toString() : activity.getResources().getString(R.string.not_available));
            }
            else
            {
                tvDeliveryAddress.setText(activity.getResources().getString(R.string.not_available));
            }
            if (order.deliveryDetails().deliveryRemarks() != null) {
                tvSpecialInstructions.setText(order.deliveryDetails().deliveryRemarks());
            }else
                tvSpecialInstructions.setText(activity.getResources().getString(R.string.not_available));
        }
        else
        {
            tvContactPerson.setText(activity.getResources().getString(R.string.not_available));
            tvContactNo.setText(activity.getResources().getString(R.string.not_available));
            tvDeliveryAddress.setText(activity.getResources().getString(R.string.not_available));
            tvSpecialInstructions.setText(activity.getResources().getString(R.string.not_available));
        }

        if( info.equalsIgnoreCase("dispatched"))
        {
            // Actions become visible for dispatched orders, and then the delivered or deferred
            // flags and the AD role rule may disable or hide them.
            Actions.setVisibility(View.VISIBLE);
            if(preferences.getUserRole().equalsIgnoreCase("role_del"))
            {
                if (order.delivered()) {

                    button_ePOD.setEnabled(false);
                    button_ePOD.setAlpha((float) 0.5);
                    btnDefer.setAlpha((float) 0.5);
                    btnDefer.setEnabled(false);
                    btnTrackVehicle.setAlpha((float) 0.5);
                    btnTrackVehicle.setEnabled(false);
                } else if (order.isDefer()!=null && order.isDefer()) {
                    button_ePOD.setEnabled(false);
                    btnDefer.setEnabled(false);
                    button_ePOD.setAlpha((float) 0.5);
                    btnDefer.setAlpha((float) 0.5);
                    btnTrackVehicle.setAlpha((float) 0.5);
                    btnTrackVehicle.setEnabled(false);
                } else {
                    btnDefer.setVisibility(View.VISIBLE);
                    button_ePOD.setVisibility(View.VISIBLE);

                    button_ePOD.setEnabled(true);
                    btnDefer.setEnabled(true);
                    btnDefer.setAlpha((float) 1.0);
                    button_ePOD.setAlpha((float) 1.0);
                }
            }

            if(order!=null&&!TextUtils.isEmpty(order.role()))
            {
                if(order.role().equalsIgnoreCase("AD") && !preferences.getisADDealer())
                {
                    MyLog.showLogE(TAGG,"True USER_TYPE_AD="+order.role());
                    Actions.setVisibility(View.GONE);
                } else
                {
                    MyLog.showLogE(TAGG,"USER_TYPE_AD="+order.role());
                    Actions.setVisibility(View.VISIBLE);
                }
            }
        }

        if (order.documents() != null && order.documents().size() > 0) {
            if (layout_documents != null)
                layout_documents.setVisibility(View.VISIBLE);
        } else {
            if (layout_documents != null)
                layout_documents.setVisibility(View.GONE);
        }
    }

    private void setOrderDetailsOnGoing(String info, GetRetailerOngoingOrderByOrderIdQuery.GetRetailerOngoingOrderByOrderId order) {
        enRouteStepperOnGoing(info, order);

        if(activity != null && !TextUtils.isEmpty(orderId)) {
            if (preferences.getUserRole().equalsIgnoreCase("role_ret")){
                String title = activity.getResources().getString(R.string.label_caption_request) + " #" + orderId;
                activity.setToolbarTitle(String.valueOf(title));
            } else {
                String title = activity.getResources().getString(R.string.label_caption_order) + " #" + orderId;
                activity.setToolbarTitle(String.valueOf(title));
            }
        }

        if (order.invoiceNumber() != null)
            tvInvoiceNo.setText(activity.getResources().getString(R.string.label_has) + order.invoiceNumber());
        else
            tvInvoiceNo.setText(activity.getResources().getString(R.string.not_available));

        if (order.shippingLocationValue() != null) {
            tvShipTo.setText(order.shippingLocationValue());
        }else
            tvShipTo.setText(activity.getResources().getString(R.string.not_available));

        // For ongoing orders the vehicle number view shows the number, or not-available when
        // vehicleDetail or its number is missing.
        if (info.equalsIgnoreCase("ongoing"))
        {
            if(order.vehicleDetail()!=null)
            {
                if(order.vehicleDetail().vehicleNumber()!=null)
                {
                    tv_vehicle_no.setText(order.vehicleDetail().vehicleNumber());
                }
                else
                    tv_vehicle_no.setText(activity.getResources().getString(R.string.not_available));

            }
            else
                tv_vehicle_no.setText(activity.getResources().getString(R.string.not_available));
        }

        if(order.deliveryDetails()!=null)
        {
            if(order.deliveryDetails().diNo()!=null)
            {
                tvDiNo.setText(order.deliveryDetails().diNo());
            }
            else
            {
                tvDiNo.setText("NA");
            }
        }

        // Plant text follows the same rule as the other filling methods: source and ship-from
        // joined by ": ", either alone, or "NA".
        StringBuilder plant=new StringBuilder();
        if(order.dispatchSource()!=null)
        {
            plant.append(order.dispatchSource());
            MyLog.showLogE(TAGG, "dispatchSource=" + order.dispatchSource());
        }
        if(order.shipFromName()!=null)
        {
            if(TextUtils.isEmpty(plant.toString()))
                plant.append(order.shipFromName());
            else
            {
                plant.append(": ");
                plant.append(order.shipFromName());
            }
            MyLog.showLogE(TAGG, "shipFromName=" + order.shipFromName());
        }
        if(!TextUtils.isEmpty(plant.toString()))
        {
            tvplant.setText(plant.toString());
        }
        else
        {
            tvplant.setText("NA");
        }

        // Product line built the same way as the other filling methods, alias and a space first,
        // so it always gets the " | quantity MT" form.
        String dispatchQTY;
        StringBuilder text=new StringBuilder();
        text.append(order.productAlias());
        text.append(" ");
        if (order.dispatcheQTY() != null) {
            dispatchQTY = order.dispatcheQTY().toString();
        } else {
            dispatchQTY = activity.getResources().getString(R.string.not_available);
        }
        if (TextUtils.isEmpty(text.toString())) {
            text.append(dispatchQTY);
        }
        else
        {
            text.append(" | ");
            text.append(dispatchQTY);
            text.append(" MT");
        }
        if (!TextUtils.isEmpty(text.toString())) {
            tvProduct.setText(text.toString());
        }

        if(order.deliveryDetails()!=null)
        {
            if(order.deliveryDetails().deliveryAddress()!=null)
            {
                StringBuilder builder = new StringBuilder();
                if(order.deliveryDetails().deliveryAddress().deliveryAddressLine1()!=null)
                {
                    builder.append(order.deliveryDetails().deliveryAddress().deliveryAddressLine1());
                }

                if(order.deliveryDetails().deliveryAddress().deliveryAddressLine2()!=null)
                {
                    builder.append(", ");
                    builder.append(order.deliveryDetails().deliveryAddress().deliveryAddressLine2());
                }

                if(order.deliveryDetails().deliveryAddress().deliveryAddressLine3()!=null)
                {
                    builder.append(", ");
                    builder.append(order.deliveryDetails().deliveryAddress().deliveryAddressLine3());
                }
                if(order.deliveryDetails().deliveryAddress().deliveryCity()!=null)
                {
                    builder.append(" ");
                    builder.append(order.deliveryDetails().deliveryAddress().deliveryCity());
                }
                if(order.deliveryDetails().deliveryAddress().pincode()!=null && !order.deliveryDetails().deliveryAddress().pincode().equalsIgnoreCase("null"))
                {
                    builder.append(" - ");
                    builder.append(order.deliveryDetails().deliveryAddress().pincode());
                }

                if(order.deliveryDetails().deliveryAddress().deliveryContactName()!=null)
                {
                    tvContactPerson.setText(order.deliveryDetails().deliveryAddress().deliveryContactName());
                }
                else
                {
                    tvContactPerson.setText(activity.getResources().getString(R.string.not_available));
                }

                if(order.deliveryDetails().deliveryAddress().deliveryContactNumber()!=null)
                {
                    tvContactNo.setText(order.deliveryDetails().deliveryAddress().deliveryContactNumber());
                }
                else
                {
                    tvContactNo.setText(activity.getResources().getString(R.string.not_available));
                }

                tvDeliveryAddress.setText(!TextUtils.isEmpty(builder.toString()) ? builder.toString() : activity.getResources().getString(R.string.not_available));
            }
            else
            {
                tvDeliveryAddress.setText(activity.getResources().getString(R.string.not_available));
            }
            if (order.deliveryDetails().deliveryRemarks() != null) {
                tvSpecialInstructions.setText(order.deliveryDetails().deliveryRemarks());
            }else
                tvSpecialInstructions.setText(activity.getResources().getString(R.string.not_available));
        }
        else
        {
            tvContactPerson.setText(activity.getResources().getString(R.string.not_available));
            tvContactNo.setText(activity.getResources().getString(R.string.not_available));
            tvDeliveryAddress.setText(activity.getResources().getString(R.string.not_available));
            tvSpecialInstructions.setText(activity.getResources().getString(R.string.not_available));
        }

        // This block runs only when the caller passes "dispatched"; showDetailView calls this
        // method only for "ongoing", so ongoing screens keep Actions hidden.
        if( info.equalsIgnoreCase("dispatched"))
        {
            Actions.setVisibility(View.VISIBLE);
            if(preferences.getUserRole().equalsIgnoreCase("role_del"))
            {
                if (order.delivered()) {

                    button_ePOD.setEnabled(false);
                    button_ePOD.setAlpha((float) 0.5);
                    btnDefer.setAlpha((float) 0.5);
                    btnDefer.setEnabled(false);
                    btnTrackVehicle.setAlpha((float) 0.5);
                    btnTrackVehicle.setEnabled(false);
                } else if (order.isDefer()!=null && order.isDefer()) {
                    button_ePOD.setEnabled(false);
                    btnDefer.setEnabled(false);
                    button_ePOD.setAlpha((float) 0.5);
                    btnDefer.setAlpha((float) 0.5);
                    btnTrackVehicle.setAlpha((float) 0.5);
                    btnTrackVehicle.setEnabled(false);
                } else {
                    btnDefer.setVisibility(View.VISIBLE);
                    button_ePOD.setVisibility(View.VISIBLE);

                    button_ePOD.setEnabled(true);
                    btnDefer.setEnabled(true);
                    btnDefer.setAlpha((float) 1.0);
                    button_ePOD.setAlpha((float) 1.0);
                }
            }

            if(order!=null&&!TextUtils.isEmpty(order.role()))
            {
                if(order.role().equalsIgnoreCase("AD") && !preferences.getisADDealer())
                {
                    MyLog.showLogE(TAGG,"True USER_TYPE_AD="+order.role());
                    Actions.setVisibility(View.GONE);
                } else
                {
                    MyLog.showLogE(TAGG,"USER_TYPE_AD="+order.role());
                    Actions.setVisibility(View.VISIBLE);
                }
            }
        }

        if (order.documents() != null && order.documents().size() > 0) {
            if (layout_documents != null)
                layout_documents.setVisibility(View.VISIBLE);
        } else {
            if (layout_documents != null)
                layout_documents.setVisibility(View.GONE);
        }
    }

    /**
     * Required by DocumentsAdapter.DocumentsListener; this fragment takes no action when documents
     * are reported.
     */
    @Override
    public void onDocumentsShow(int position, boolean isNotEmpty) {

    }

    /**
     * Routes clicks by view id: track vehicle, contact driver, ePOD, defer, place order, and the
     * host's back icon.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnTrackVehicle) {
            // Tracking asks for call and both location permissions. When granted, it opens
            // iTrackActivity with the order, DI, vehicle and driver values copied in loadData, any
            // of which may still be null.
            String permission[]={Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            Options options = new Options().
                    setRationaleDialogTitle("Info")
                    .setSettingsDialogTitle("Warning");

            Permissions.check(activity,permission, "Please provide Call,Storage, & Location Permission",options, new PermissionHandler() {
                @Override
                public void onGranted()
                {
                    Intent track_intent=new Intent(activity,iTrackActivity.class);
                    Bundle myData = new Bundle();

                    myData.putString("orderNumber",orderNumber);
                    myData.putString("diNumber",diNumber);
                    myData.putString("vehicleNumber",vehicleNumber);
                     myData.putString("driverName",driverName);
                    myData.putString("driverMobileNumber",driverMobileNumber);

                    track_intent.putExtras(myData);
                    startActivity(track_intent);
                }

                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    Toast.makeText(activity,activity.getResources().getString(R.string.lable_permission_denied),Toast.LENGTH_SHORT).show();
                }
            });
        } else if (i == R.id.btnContactDriver) {
            // The call path needs a SIM. A null or empty driver number shows the no-number toast
            // instead of asking for permissions.
            if (AppConstants.isSimSupport(activity)) {
                if (driverMobileNumber!=null) {
                    if(driverMobileNumber.equalsIgnoreCase("")){
                        Toast.makeText(activity,getString(R.string.no_mobile_number), Toast.LENGTH_LONG).show();

                    }else
                        showSupportHotlineContacts();
                }else
                    Toast.makeText(activity,getString(R.string.no_mobile_number), Toast.LENGTH_LONG).show();
            }else
                Toast.makeText(activity,getString(R.string.label_sim_not_found),Toast.LENGTH_SHORT).show();


        } else if (i == R.id.button_ePOD) {
            // Runs only when the dealer dispatch item was parsed. Order lines not placed by the
            // dealer and explicitly marked not delivered make the confirmation warn about them; a
            // null deliverd flag counts as delivered.
            if(dispatchOrderItem!=null)
            {
                MyLog.showLogE(TAGG,"Epod="+position);
                try {
                    ArrayList<String> notDeliveredOrder = new ArrayList<>();
                    boolean isNotDeliverd = false;
                    String message = "";


                    List<GetDispatchedOrdersByUserIdNewQuery.OrderDetail> orderDetails = dispatchOrderItem.orderDetails();
                    if (orderDetails != null && orderDetails.size() > 0) {
                        for (int i1 = 0; i1 < orderDetails.size(); i1++) {
                            if (!orderDetails.get(i1).selfOrder() && (orderDetails.get(i1).deliverd() != null && !orderDetails.get(i1).deliverd())) {
                                if (orderDetails.get(i1).quantity() != null)
                                {
                                    // A flagged line with no quantity sets isNotDeliverd without
                                    // adding a sentence, so the warning dialog can open with an
                                    // empty message.
                                    notDeliveredOrder.add(AppConstants.getFormattedQty(orderDetails.get(i1).quantity()) + " MT quantity of material is not yet confirmed by the " + orderDetails.get(i1).retailerName() + " retailer ");
                                }
                                isNotDeliverd = true;
                            }
                        }
                    }
                    // Two or more lines are joined as "The " + first, "," + each middle one, then
                    // "and " + last + ", do you still want to confirm the sales". Each entry
                    // already ends in a space, so two entries read "The <first> and <second>, do
                    // you…".
                    if (notDeliveredOrder.size() > 1) {

                        for (int i1 = 0; i1 < notDeliveredOrder.size(); i1++) {

                            if (i1 == 0) message = "The " + notDeliveredOrder.get(i1);
                            else if (i1 == (notDeliveredOrder.size() - 1)) {
                                message = message + "and " + notDeliveredOrder.get(i1) + ", do you still want to confirm the sales";
                            } else {
                                message = message + "," + notDeliveredOrder.get(i1);

                            }
                        }
                    } else if (notDeliveredOrder.size() == 1) {
                        message = "The " + notDeliveredOrder.get(0) + ", do you still want to confirm the sales";
                    }
                    // Both outcomes call showDealerStaffDialog with flag true; only the message
                    // differs, and Yes then runs epod as a delivery.
                    if (isNotDeliverd) {
                        showDealerStaffDialog(message, position,true);
                    } else {
                        String single = "Do you want to confirm this sales";

                        showDealerStaffDialog(single, position,true);

                    }
                }catch(Exception e)
                {
                    MyLog.showLogE("error",e.getMessage());
                }
            }
        }else if(i== R.id.btnDefer)
        {
            MyLog.showLogE(TAGG,"Defer="+position);
            try{
                // Defer always asks for confirmation first; Yes calls defer with flag true.
                showDealerStaffDialogfordefer(activity.getResources().getString(R.string.label_confirm_defer_sub_msg), position,true);
            }catch(Exception e)
            {
                MyLog.showLogE("error",e.getMessage());
            }

        }else if(i== R.id.btnPlaceOrder){
            // Pops the back stack, then replaces the order container with the order tabs fragment
            // under the tag FRAGMENT_ORDER_TABS. It also restores the toolbar title, hides the
            // back icon and shows the notification badge that prepareControls hid.
            activity.getSupportFragmentManager().popBackStack();
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("0.2"), "FRAGMENT_ORDER_TABS");
            transaction.commit();
            activity.setToolbarTitle(getResources().getString(R.string.label_orders));
            activity.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
            activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
        }else if(i==R.id.imgMoveBack){
            activity.onBackPressed();
        }


    }
    /**
     * Places a direct call to driverMobileNumber through ACTION_CALL once the permissions are
     * granted. ACTION_CALL needs CALL_PHONE, which is in the requested set.
     */
    public void showSupportHotlineContacts() {

        String[] permission = {Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
        Options options = new Options().
                setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(activity,permission, "Please provide Call,Storage, & Location Permission",options, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent call = new Intent(Intent.ACTION_CALL);
                call.setData(Uri.parse("tel:" +driverMobileNumber));
                startActivity(call);

            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(context,activity.getResources().getString(R.string.lable_permission_denied),Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Called by the step view once this fragment is registered with VerticalStatusListner. It
     * ignores its arguments and opens tracking exactly like the track-vehicle button.
     */
    @Override
    public void onButtonClick(int pos, Object type, int id) {
        String permission[]={Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        Options options = new Options().setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        Permissions.check(activity,permission, "Please provide Call,Storage, & Location Permission",options, new PermissionHandler() {
            @Override
            public void onGranted()
            {
                Intent track_intent=new Intent(activity,iTrackActivity.class);
                Bundle myData = new Bundle();

                myData.putString("orderNumber",orderNumber);
                myData.putString("diNumber",diNumber);
                myData.putString("vehicleNumber",vehicleNumber);
                myData.putString("driverName",driverName);
                myData.putString("driverMobileNumber",driverMobileNumber);

                track_intent.putExtras(myData);
                startActivity(track_intent);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(activity,activity.getResources().getString(R.string.lable_permission_denied),Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Offers to open the system location settings. Settings closes the dialog before starting the
     * settings screen, and Cancel just cancels it.
     */
    public void showSettingsAlert(){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle(activity.getResources().getString(R.string.location_titel));

        // Setting Dialog Message
        alertDialog.setMessage(activity.getResources().getString(R.string.location_message));

        // On pressing Settings button
        alertDialog.setPositiveButton("Settings",new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog,int which){
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // On pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();
    }
    /**
     * Passes the message to FirebaseEventLogService under "logMessage". startService can throw
     * when the app may not start a background service, and the catch logs that instead of letting
     * it escape.
     */
    private void AnalyticsLog(String msg) {
        try {
            Intent i=new Intent(activity, FirebaseEventLogService.class);
            i.putExtra("logMessage", msg );
            activity.startService(i);

        } catch (Exception e) {
            MyLog.showLogE( "error", e.getMessage() );
        }
    }
}
