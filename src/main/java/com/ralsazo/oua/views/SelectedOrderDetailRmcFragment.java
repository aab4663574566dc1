/*
 * Shows the detail screen for one RMC order and lets the user track the truck, call the driver,
 * defer the order, open ePOD, view documents and rate the delivery. getInstance stores a mode
 * string ("ongoing", "dispatched" or "newrequest") and, for the first two, the order as Gson JSON.
 * onCreateView calls prepareControls, which binds the views and sets visibility by mode, then
 * calls loadData; loadData copies the parsed order into fields and calls showDetailView, whose
 * AppSync query result is drawn by setOrderDetails on the UI thread. The fields orderId, diNo,
 * sapCode, incoterm and isFavourite, filled in that chain, are what the defer, ePOD, feedback and
 * tracking calls later send.
 */
package com.ralsazo.oua.views;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetRetailerDispatchedQuery;
import com.amazonaws.amplify.generated.graphql.GetRmcOrderByOrderIdQuery;
import com.amazonaws.amplify.generated.graphql.GetRmcOrdersByUserIdQuery;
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
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DocumentsAdapterRMC;
import com.ralsazo.oua.components.Step;
import com.ralsazo.oua.components.VerticalStepView;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.ExternalNotificationWebActivity;
import com.ralsazo.oua.main.iTrackRmcActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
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

public class SelectedOrderDetailRmcFragment extends Fragment implements View.OnClickListener, onButtonClick, DocumentsAdapterRMC.DocumentsListener {

    /**
     * Log tag passed to every MyLog call in this class.
     */
    private static final String TAGG = SelectedOrderDetailRmcFragment.class.getCanonicalName();
    /**
     * Set in onAttach only when the host is ContainerActivity or MarketingUserContainerActivity,
     * and stays null for any other host. The network callbacks check it for null before touching
     * the UI, but onCreateView, prepareControls and the click handlers use it directly.
     */
    private AppCompatActivity activity;
    private View view;

    private TextView tvInvoiceNo, tvDiNo, tvProduct, tvShipTo, tvContactPerson, tvContactNo, tvDeliveryAddress, tvSpecialInstructions;
    private TextView tvplant;
    private SimpleRatingBar dispatchRating;
    private RelativeLayout ePodFeedbackView;
    private Float totalQuantity;
    private TextView tv_vehicle_no, tvTmNo;
    private TextView tvFavouriteShipTo, tvFavouriteVehicle, tvFavouriteVehicleTiming;
    /**
     * isFavourite is copied from the parsed order in loadData and sent back unchanged in the
     * detail query and in both status mutations.
     */
    private boolean isFavourite = false, isDraft = false;
    /**
     * Overwritten from deliveryDetails().gpsenabled() only when that value is non-null, so it
     * keeps false otherwise.
     */
    private boolean gpsenabled = false;
    private TextView textView_eta, tv_detentionTime;
    private TextView actionTextView;
    private View Actions;
    /**
     * ETA text taken from deliveryDetails() in loadData when present.
     */
    private String str_ETA;
    /**
     * Vertical stepper styled in prepareControls and filled by enRouteStepper with five fixed
     * steps.
     */
    private VerticalStepView stepOrderStatus;
    private List<Step> stepList;
    private RecyclerView recyclViewDocument;
    private TextView tvVehicleNo;
    private ImageView visibleIconImage;

    private Button btnTrackVehicle;
    private Button btnContactDriver;
    private Button button_ePOD;
    /**
     * Defer button. It is hidden for "ongoing" orders, and for dispatched orders setOrderDetails
     * and the defer/ePOD callbacks decide whether it is enabled or visible.
     */
    private Button btnDefer;
    /**
     * Number from deliveryDetails().diNo() of the parsed order, or null. It is sent with the
     * detail query, both mutations and the feedback input, and the ePOD button refuses to open the
     * ePOD screen while it is null.
     */
    private String diNo;
    /**
     * Order id of the parsed list item. It is used in the toolbar title, the mutations and the
     * dispatched-history screen.
     */
    private String orderId;
    /**
     * Created lazily from ClientFactory by sendFeedback, epod and defer. showDetailView asks
     * ClientFactory for the client directly instead.
     */
    private AWSAppSyncClient mAWSAppSyncClient;
    private AppSharedPreferences preferences;
    /**
     * Last non-null detail result. It is replaced on each successful query callback.
     */
    private GetRmcOrderByOrderIdQuery.GetRmcOrderByOrderId getOrderByOrderId;
    private String deliveryContactName, deliveryAddressLine1, deliveryAddressLine2,
            deliveryAddressCity, deliveryAddressPinCode;
    private GetRmcOrderByOrderIdQuery getOrderByOrderIdQuery;
    String message;
    /**
     * Passed as the position argument by the defer click handler. Nothing in this class assigns
     * it, so it holds its default 0.
     */
    int position;
    double productqty;
    boolean Favourite;
    SimpleRatingBar simpleRatingBar;
    boolean flag = false;
    private boolean isOrderDetailDataChanged = false;
    /**
     * Feedback of a dealer-side order, kept so epod can tell whether a rating already exists
     * before asking for one.
     */
    GetRmcOrdersByUserIdQuery.FeedbackDetail feedbackDetailDealer;
    /**
     * Feedback of a retailer order, read by epod instead of feedbackDetailDealer when the role is
     * role_ret.
     */
    GetRetailerDispatchedQuery.FeedbackDetail feedbackDetailRetailer;
    /**
     * Adapter for the documents list, created in setOrderDetails when the order has documents. It
     * reports taps back through onDocumentsShow.
     */
    DocumentsAdapterRMC documentsAdapter;


    /**
     * Container of the documents list. setOrderDetails shows it only when the order has at least
     * one document.
     */
    View layout_documents;
    View layout_detentionTime;

    /**
     * Keeps the host as an AppCompatActivity only when it is one of the two container activities.
     * Everything later relies on this field, so the fragment must be attached before onCreateView
     * runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity  = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            activity  = (MarketingUserContainerActivity) getActivity();
        }
    }

    public SelectedOrderDetailRmcFragment() {
        // Required empty public constructor
    }

    /**
     * Stores only the mode. prepareControls reads "object" just in its "ongoing" and "dispatched"
     * branches, so the "newrequest" branch runs without it.
     */
    public static Fragment getInstance(String horizontalPosition) {
        Fragment fragment = new SelectedOrderDetailRmcFragment();
        Bundle arg = new Bundle();
        arg.putString("availableData", horizontalPosition);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * orderData is the Gson JSON of an order list item. loadData parses it as
     * GetRmcOrdersByUserIdQuery.OrderVoList, or as GetRetailerDispatchedQuery.OrderVoList for a
     * dispatched order when the role is role_ret. The ePOD click forwards the same string
     * unchanged.
     */
    public static Fragment getInstance(String horizontalPosition, String orderData) {
        Fragment fragment = new SelectedOrderDetailRmcFragment();
        Bundle arg = new Bundle();
        arg.putString("availableData", horizontalPosition);
        arg.putString("object", orderData);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyLog.showLogE(TAGG, "onCreateView");
        view = inflater.inflate(R.layout.fragment_selected_order_detail_rmc, container, false);
        preferences = new AppSharedPreferences(activity);
        prepareControls(getArguments());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.showLogE(TAGG, "onResume");
    }

    /**
     * Prepares the low-rating panel of the rating dialog. It starts the asynchronous load of
     * feedback options into the radio grid and replaces the submit handler, and it runs again on
     * every rating change of 3 or less. On submit, an option or a comment is required, and a
     * comment alone is sent with the option "Others". Example: comment "ok" with no option gives
     * "Others", but its length of 2 triggers the warning toast and nothing is sent.
     */
    private void lowRatingFeedback(Dialog dialog, int position, float star,String orderId,String diNo,String invoiceNumber,String source) {
        // Clears any choice left from an earlier call, so only a radio button tapped in this round
        // can set the option.
        option = null;
        try {
            getFeedBackOption(dialog);
            Button submitFeedback = dialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            EditText edtComment = dialog.findViewById(R.id.edtComments);
            submitFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String comment = edtComment.getText().toString().trim();
                    // Both an empty comment and no selected option end in the toast below with no
                    // request.
                    if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(comment)) {
                        if (option == null) {
                            option = "Others";
                        }
                        // An empty comment passes when an option is chosen. A comment of 1 to 3
                        // characters after trimming is always rejected, even with an option
                        // selected.
                        if (!TextUtils.isEmpty(comment) && comment.length() <= 3) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();
                        } else {
                            sendFeedback(dialog, position, star, option,
                                    comment,orderId,diNo,invoiceNumber,source);
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Set by the rating dialog before a rating above 3 is sent, and cleared on every exit path of
     * sendFeedback. While it is true, further high ratings from the same dialog are ignored, so
     * one send is in flight at a time.
     */
    private boolean isRatingHighChange = false;
    /**
     * Sends the rating with the optional option and comment as a SendFeedBackForOrderMutation
     * keyed by orderId, using the sapCode field from prepareControls. The float star count is cut
     * to an int, so 3.5 becomes 3. A result of 0 sends nothing and only clears the loader and the
     * flag. On success it reports the rating to the host activity, closes the rating dialog and
     * shows the thank-you dialog.
     */
    private void sendFeedback(Dialog dialog, int position,
                              float star, String option, String comment
            ,String orderId,String diNo,String invoiceNumber,String source) {

        try {
            AppConstants.showLoader(activity);
            // The client is shared with epod and defer, so whichever runs first creates it.
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }
            // The cast truncates rather than rounds: 4.9 stars are sent as 4.
            int ratingValue = (int) star;
            if (ratingValue != 0) {
                MyLog.showLogE(TAGG, "In send feedback method" + ratingValue);
                FeedbackDetailVOInput feedbackDetailVOInput = FeedbackDetailVOInput.builder()
                        .orderIdSAP(orderId).rating(ratingValue).diNo(diNo).feedbackOption(option)
                        .feedbackComment(comment).invoiceNumber(invoiceNumber).dispatchSource(source).sapCode(sapCode).build();

                SendFeedBackForOrderMutation sendFeedBackForOrderMutation = SendFeedBackForOrderMutation.builder()
                        .orderId(orderId).feedbackDetailVO(feedbackDetailVOInput).build();
                mAWSAppSyncClient.mutate(sendFeedBackForOrderMutation).enqueue(new GraphQLCall.Callback<SendFeedBackForOrderMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<SendFeedBackForOrderMutation.Data> response) {
                        AppConstants.dismissLoader(activity);
                        // The role decides which host class receives the rating. role_del and the
                        // role_bpd string use ContainerActivity, role_marketing uses
                        // MarketingUserContainerActivity, and any other role is not told.
                        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                            if (activity != null) {
                                ((ContainerActivity) activity).setOrderRating(ratingValue);
                            }
                        } else if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                            if (activity != null) {
                                ((MarketingUserContainerActivity) activity).setOrderRating(ratingValue);
                            }
                        }
                        // The dialog is closed only here, on a response. After a failure it stays
                        // open and the cleared flag lets the user pick a rating again.
                        if (dialog != null)
                            dialog.dismiss();

                        // The thank-you dialog follows every response, whatever rating was sent.
                        highRatingFeedback();
                        isRatingHighChange = false;
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // Clearing the flag on failure re-arms the high-rating path in the
                        // still-open dialog.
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
     * Shows the cancelable thank-you dialog built from dialog_order_rating_feedback. It is posted
     * with runOnUiThread because sendFeedback calls it from the mutation callback, and nothing
     * happens when the fragment has no activity.
     */
    private void highRatingFeedback() {
        try {
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_order_rating_feedback);
                    MyLog.showLogE(TAGG, "High Rating feedback");
                    // The transparent window background lets the layout's own shape show instead
                    // of the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    if (!dialog.isShowing())
                        dialog.show();

                });
            }
        } catch (Exception e) {
            isRatingHighChange = false;
            e.printStackTrace();
        }
    }

    /**
     * Same thank-you dialog as highRatingFeedback, plus a click handler on imgCloseFeedback that
     * dismisses it.
     */
    private void lowRatingFeedback() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_order_rating_feedback);
                MyLog.showLogE(TAGG, "High Rating feedback");
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ImageView imgCloseFeedback = dialog.findViewById(R.id.imgCloseFeedback);
                imgCloseFeedback.setOnClickListener(view -> dialog.dismiss());
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                if (!dialog.isShowing())
                    dialog.show();

            });
        }
    }

    /**
     * The low-rating option picked in the radio grid. Each button's click writes its trimmed text
     * here, and the submit handler in lowRatingFeedback reads it.
     */
    private String option = null;

    /**
     * Loads the low-rating options with Retrofit, sending the access token as a Bearer header and
     * the SAP code from preferences. Only an HTTP 200 with a non-empty list fills the grid. Other
     * status codes, an empty or null body, and failures leave the grid as it was. Without a
     * connection it shows the no-internet toast and makes no request.
     */
    private void getFeedBackOption(Dialog dialog) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface news = RetrofitClient.getClient()
                        .create(RetrofitInterface.class);
                Call<List<FeedbackOptionModel>> call = news.feedbackOption("Bearer " + preferences.getAccessToken(), preferences.getSapCode());

                call.enqueue(new Callback<List<FeedbackOptionModel>>() {
                    @Override
                    public void onResponse(Call<List<FeedbackOptionModel>> call, retrofit2.Response<List<FeedbackOptionModel>> response) {
                        int statusCode = response.code();
                        if (statusCode == 200) {
                            List<FeedbackOptionModel> data = response.body();
                            if (data != null) {
                                if (data.size() > 0) {
                                    MyLog.showLogE(TAGG, "get feedback options" + data);

                                    prepareFeedbackOptions(dialog, data);
                                }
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
     * Rebuilds the radio grid from the option list in list order. Every row except the last sits
     * in a normal cell, and even indices (0, 2, 4, ...) get a 25-pixel right margin. The last
     * option spans columns 0 and 1 and is centred. Example with three options: indices 0 and 2
     * qualify for the margin, but index 2 is last, so only index 0 gets it and index 2 spans the
     * row.
     */
    private void prepareFeedbackOptions(Dialog dialog, List<FeedbackOptionModel> data) {
        RadioGroupPlus radGrpComments = dialog.findViewById(R.id.radGrpComments);
        GridLayout grdComments = radGrpComments.findViewById(R.id.grdComments);
        grdComments.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            if (i == data.size() - 1) {
                // the last option spans both grid columns and is centred
                View rowView = LayoutInflater.from(activity).inflate(R.layout.row_low_order_rating_comment_buttons, grdComments);
                RadioButton rdoBtItem = rowView.findViewById(R.id.radioButton_title);
                // Renaming the found button right away leaves the newly inflated row's button as
                // the only view still carrying radioButton_title on the next pass. It also gives
                // each option its own id inside the radio group.
                rdoBtItem.setId(ViewCompat.generateViewId());
                if (data.get(i).getOptionValue() != null) {
                    rdoBtItem.setText(data.get(i).getOptionValue());
                }
                // The option text, not the index, becomes the feedbackOption value sent to the
                // server.
                rdoBtItem.setOnClickListener(view -> option = rdoBtItem.getText().toString().trim());
                GridLayout.LayoutParams params = (GridLayout.LayoutParams) rdoBtItem.getLayoutParams();
                params.columnSpec = GridLayout.spec(0, 2);
                params.setGravity(Gravity.CENTER_HORIZONTAL);
                rdoBtItem.setLayoutParams(params);

            } else {
                View rowView = LayoutInflater.from(activity).inflate(R.layout.row_low_order_rating_comment_buttons, grdComments);
                RadioButton rdoBtItem = rowView.findViewById(R.id.radioButton_title);
                rdoBtItem.setId(ViewCompat.generateViewId());
                if (data.get(i).getOptionValue() != null) {
                    rdoBtItem.setText(data.get(i).getOptionValue());
                }
                rdoBtItem.setOnClickListener(view -> option = rdoBtItem.getText().toString().trim());

                if (i % 2 == 0) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) rdoBtItem.getLayoutParams();
                    layoutParams.rightMargin = 25;
                    rdoBtItem.setLayoutParams(layoutParams);
                }
            }
        }
        // Removing and re-adding the grid passes it, with its new buttons, through the radio
        // group's addView again.
        radGrpComments.removeAllViews();
        radGrpComments.addView(grdComments);
    }

    /**
     * Values collected by loadData for tracking, rating and ePOD. invoiceNumber and dispatchSource
     * start as a single space rather than null, and TextUtils.isEmpty treats that as non-empty. So
     * the invoice-number text format is used in the rating dialogs even when loadData never
     * replaced it.
     */
    String orderNumber = null, diNumber = null, vehicleNumber = null,
            driverName = null, driverMobileNumber = null, invoiceNumber = " ",
            plant = null, product = null, dispatchedqty = null, location = null, orderid = null, incoterm = null
            , dispatchSource = " ";

    /**
     * Builds the five-step status list in a fixed order: ticket issue, load completion, plant
     * exit, check-in, check-out. They come from orderPlacedDate, orderAckDate, truckAssignedDate,
     * checkInDateTime and checkOutDateTime. A step is COMPLETED with its formatted time when the
     * date is there, and otherwise NOT_COMPLETED with no text. When orderStatusDetails is null,
     * all five are NOT_COMPLETED.
     */
    public void enRouteStepper(String message, GetRmcOrderByOrderIdQuery.GetRmcOrderByOrderId selectedOrderDetail) {
        stepList = new ArrayList<>();
        if (selectedOrderDetail.orderStatusDetails() != null) {
            // The first three dates are checked for null only, so an empty string still marks the
            // step COMPLETED, with formatDateTime returning "". Check-in and check-out use
            // TextUtils.isEmpty, so "" counts as missing there.
            if (selectedOrderDetail.orderStatusDetails().orderPlacedDate() != null) {
                String inputDate = selectedOrderDetail.orderStatusDetails().orderPlacedDate();
                stepList.add(new Step("Ticket Issue Date", Step.State.COMPLETED, formatDateTime(inputDate), ""));
            } else {
                stepList.add(new Step("Ticket Issue Date", Step.State.NOT_COMPLETED, "", ""));
            }
            if (selectedOrderDetail.orderStatusDetails().orderAckDate() != null) {
                String inputDate = selectedOrderDetail.orderStatusDetails().orderAckDate();
                stepList.add(new Step("Load Completion time", Step.State.COMPLETED, formatDateTime(inputDate), ""));
            } else {
                stepList.add(new Step("Load Completion time", Step.State.NOT_COMPLETED, "", ""));
            }
            if (selectedOrderDetail.orderStatusDetails().truckAssignedDate() != null) {
                String inputDate = selectedOrderDetail.orderStatusDetails().truckAssignedDate();
                stepList.add(new Step("Plant exit Time", Step.State.COMPLETED, formatDateTime(inputDate), ""));
            } else {
                stepList.add(new Step("Plant exit Time", Step.State.NOT_COMPLETED, "", ""));
            }
            if (!TextUtils.isEmpty(selectedOrderDetail.orderStatusDetails().checkInDateTime())) {
                String inputDate = selectedOrderDetail.orderStatusDetails().checkInDateTime();
                stepList.add(new Step("Checkin in Time", Step.State.COMPLETED, formatDateTime(inputDate), ""));
            } else {
                stepList.add(new Step("Checkin in Time", Step.State.NOT_COMPLETED, "", ""));
            }
            if (!TextUtils.isEmpty(selectedOrderDetail.orderStatusDetails().checkOutDateTime())) {
                String inputDate = selectedOrderDetail.orderStatusDetails().checkOutDateTime();
                stepList.add(new Step("Check out Time", Step.State.COMPLETED, formatDateTime(inputDate), ""));
            } else {
                stepList.add(new Step("Check out Time", Step.State.NOT_COMPLETED, "", ""));
            }
        } else {
            stepList.add(new Step("Ticket Issue Date", Step.State.NOT_COMPLETED, "", ""));
            stepList.add(new Step("Load Completion time", Step.State.NOT_COMPLETED, "", ""));
            stepList.add(new Step("Plant exit Time", Step.State.NOT_COMPLETED, "", ""));
            stepList.add(new Step("Checkin in Time", Step.State.NOT_COMPLETED, "", ""));
            stepList.add(new Step("Check out Time", Step.State.NOT_COMPLETED, "", ""));

        }
        // Replaces the whole step list on every call, so a second query callback redraws rather
        // than appends.
        stepOrderStatus.setSteps(stepList);
    }

    /**
     * Key passed to showDetailView as the order id of the detail query. For dealer-side orders it
     * is the invoice number, and for retailer dispatched orders it is the order id.
     */
    String chalanNumber = "";


    /**
     * Turns a timestamp with a "T" separator into "TIME | DATE". The time is the part after "T"
     * cut at the first dot, converted by AppConstants.convertTime and upper-cased. The date is the
     * part before "T" reformatted with the pattern "dd MMM yy". Any exception returns "". That
     * covers a null input, or a string with no "T", where parts[1] is out of range.
     */
    private String formatDateTime(String string_date) {
        String delDate = "";

        String[] parts = null;
        String actualTime = "";
        try {


            parts = string_date.split("T");
            // Fractional seconds are dropped: "14:05:30.000Z" becomes "14:05:30". Without a dot
            // the whole time part is kept, zone letter included.
            actualTime = parts[1].split("\\.")[0];

            String dateTime = AppConstants.getCurrentMonthWithYear("dd MMM yy", parts[0]);
            actualTime=AppConstants.convertTime(actualTime);
            String timeUpper= actualTime.toUpperCase();
            delDate  = timeUpper + " | " + dateTime;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return delDate;
    }

    /**
     * Copies the order JSON into fields according to the mode and role, binds the detail text
     * views, then starts the detail query. The views are looked up before showDetailView on
     * purpose, because its callback writes into them through setOrderDetails. Any mode other than
     * "ongoing" or "dispatched" parses nothing but still runs the query with whatever the fields
     * hold.
     */
    public void loadData(String whichData, String passObject) {
        MyLog.showLogE(TAGG, "loadData=" + whichData);
        // Ongoing orders never show ePOD or defer. This branch sets diNumber but not orderNumber,
        // vehicleNumber, driverName or driverMobileNumber, so those go to the tracking screen as
        // null.
        if (whichData.equalsIgnoreCase("ongoing")) {
            button_ePOD.setVisibility(View.GONE);
            btnDefer.setVisibility(View.GONE);
            Gson gson = new Gson();
            GetRmcOrdersByUserIdQuery.OrderVoList orderVoList = gson.fromJson(passObject, GetRmcOrdersByUserIdQuery.OrderVoList.class);
            orderId = orderVoList.orderId();
            chalanNumber = orderVoList.invoiceNumber();
            if (orderVoList.deliveryDetails() != null) {
                if (orderVoList.deliveryDetails().diNo() != null) {
                    // Resets diNo explicitly, so a missing number leaves null rather than a value
                    // from an earlier load.
                    diNo = orderVoList.deliveryDetails().diNo();
                } else {
                    diNo = null;
                }

                if (orderVoList.deliveryDetails().eta() != null)
                    str_ETA = orderVoList.deliveryDetails().eta();

                if (orderVoList.deliveryDetails().gpsenabled() != null)
                    gpsenabled = orderVoList.deliveryDetails().gpsenabled();

                if (orderVoList.deliveryDetails().diNo() != null) {
                    diNumber = orderVoList.deliveryDetails().diNo();

                }


            }
            isFavourite = orderVoList.favourite();

        }
        if (whichData.equalsIgnoreCase("dispatched")) {
            // Retailers get a different JSON shape (GetRetailerDispatchedQuery), have ePOD and
            // defer hidden, and keep their feedback in feedbackDetailRetailer.
            if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                button_ePOD.setVisibility(View.GONE);
                btnDefer.setVisibility(View.GONE);
                GetRetailerDispatchedQuery.OrderVoList orderVoList = new Gson().fromJson(passObject, GetRetailerDispatchedQuery.OrderVoList.class);
                orderId = orderVoList.orderId();

                // For retailers the order id, not the invoice number, becomes the key of the
                // detail query.
                chalanNumber = orderVoList.orderId();
                if (orderVoList.deliveryDetails() != null) {
                    if (orderVoList.deliveryDetails().diNo() != null) {
                        diNo = orderVoList.deliveryDetails().diNo();
                    } else {
                        diNo = null;
                    }

                    if (orderVoList.deliveryDetails().eta() != null)
                        str_ETA = orderVoList.deliveryDetails().eta();

                    if (orderVoList.deliveryDetails().gpsenabled() != null)
                        gpsenabled = orderVoList.deliveryDetails().gpsenabled();
                }

                isFavourite = orderVoList.favourite();

                if (orderVoList.orderIdSAP() != null) {
                    orderNumber = orderVoList.orderIdSAP();
                }
                if (orderVoList.deliveryDetails() != null && orderVoList.deliveryDetails().diNo() != null) {
                    diNumber = orderVoList.deliveryDetails().diNo();
                }

                if (orderVoList.vehicleDetail() != null) {

                    if (orderVoList.vehicleDetail().vehicleNumber() != null) {
                        vehicleNumber = orderVoList.vehicleDetail().vehicleNumber();
                    }
                    if (orderVoList.vehicleDetail().driverName() != null) {
                        driverName = orderVoList.vehicleDetail().driverName();
                    }
                    if (orderVoList.vehicleDetail().driverMobileNumber() != null) {
                        driverMobileNumber = orderVoList.vehicleDetail().driverMobileNumber();
                    }
                }

                // A stored rating here makes epod show the read-only rating dialog instead of
                // asking again.
                if (orderVoList.feedbackDetail() != null) {
                    feedbackDetailRetailer = orderVoList.feedbackDetail();
                    if (feedbackDetailRetailer.rating() != null)
                        MyLog.showLogE(TAGG, "rating = " + feedbackDetailRetailer.rating());
                }

                if (orderVoList.invoiceNumber() != null) {
                    invoiceNumber = orderVoList.invoiceNumber();
                }
                if (orderVoList.dispatchSource() != null) {
                    dispatchSource = orderVoList.dispatchSource();
                }
            } else {

                // Other roles keep the whole parsed item in dispatchOrderItem and also copy plant,
                // incoterm, product, quantity and location. incoterm is later sent by epod and
                // defer.
                Gson gson = new Gson();
                dispatchOrderItem = gson.fromJson(passObject, GetRmcOrdersByUserIdQuery.OrderVoList.class);
                orderId = dispatchOrderItem.orderId();
                chalanNumber = dispatchOrderItem.invoiceNumber();
                if (dispatchOrderItem.deliveryDetails() != null) {
                    if (dispatchOrderItem.deliveryDetails().diNo() != null) {
                        diNo = dispatchOrderItem.deliveryDetails().diNo();
                    } else {
                        diNo = null;
                    }

                    if (dispatchOrderItem.deliveryDetails().eta() != null)
                        str_ETA = dispatchOrderItem.deliveryDetails().eta();

                    if (dispatchOrderItem.deliveryDetails().gpsenabled() != null)
                        gpsenabled = dispatchOrderItem.deliveryDetails().gpsenabled();

                }

                isFavourite = dispatchOrderItem.favourite();

                if (dispatchOrderItem.orderIdSAP() != null) {
                    orderNumber = dispatchOrderItem.orderIdSAP();
                }
                if (dispatchOrderItem.deliveryDetails() != null && dispatchOrderItem.deliveryDetails().diNo() != null) {
                    diNumber = dispatchOrderItem.deliveryDetails().diNo();
                }

                if (dispatchOrderItem.vehicleDetail() != null) {

                    if (dispatchOrderItem.vehicleDetail().vehicleNumber() != null) {
                        vehicleNumber = dispatchOrderItem.vehicleDetail().vehicleNumber();
                    }
                    if (dispatchOrderItem.vehicleDetail().driverName() != null) {
                        driverName = dispatchOrderItem.vehicleDetail().driverName();
                    }
                    if (dispatchOrderItem.vehicleDetail().driverMobileNumber() != null) {
                        driverMobileNumber = dispatchOrderItem.vehicleDetail().driverMobileNumber();
                    }
                }

                if (dispatchOrderItem.invoiceNumber() != null) {
                    invoiceNumber = dispatchOrderItem.invoiceNumber();
                }

                if (dispatchOrderItem.shipFromName() != null) {
                    MyLog.showLogE(TAGG, "dispatchOrderItem shipFromName=" + dispatchOrderItem.shipFromName());
                    plant = dispatchOrderItem.shipFromName();
                }

                if (dispatchOrderItem.incoTerm() != null) {
                    incoterm = dispatchOrderItem.incoTerm();
                }

                if (dispatchOrderItem.productAlias() != null) {
                    product = dispatchOrderItem.productAlias();
                }

                if (dispatchOrderItem.dispatcheQTY() != null) {
                    productqty = dispatchOrderItem.dispatcheQTY();
                }
                if (dispatchOrderItem.shippingLocationValue() != null) {
                    location = dispatchOrderItem.shippingLocationValue();
                }
                if (dispatchOrderItem.invoiceNumber() != null) {
                    invoiceNumber = dispatchOrderItem.invoiceNumber();
                }

                if (dispatchOrderItem.dispatchSource() != null) {
                    dispatchSource = dispatchOrderItem.dispatchSource();
                }

                // The dealer rating read here decides, in epod, between alreadyRatingGiven and
                // showRatingDialog.
                if (dispatchOrderItem.feedbackDetail() != null) {
                    feedbackDetailDealer = dispatchOrderItem.feedbackDetail();
                    if (feedbackDetailDealer.rating() != null)
                        MyLog.showLogE(TAGG, "rating = " + feedbackDetailDealer.rating());
                }
            }

        }
        // The detail views are looked up on every call, after the mode-specific parsing and before
        // the query whose callback fills them.
        tvInvoiceNo = view.findViewById(R.id.tvInvoiceNo);
        tvDiNo = view.findViewById(R.id.tvDiNo);
        tvProduct = view.findViewById(R.id.tvProduct);

        tvplant = view.findViewById(R.id.tvplant);

        tvShipTo = view.findViewById(R.id.tvShipTo);
        tv_vehicle_no = view.findViewById(R.id.tv_vehicle_no);
        tvTmNo = view.findViewById(R.id.tvTmNo);

        tvContactPerson = view.findViewById(R.id.tvContactPerson);
        tvContactNo = view.findViewById(R.id.tvContactNo);
        tvDeliveryAddress = view.findViewById(R.id.tvDeliveryAddress);
        tvSpecialInstructions = view.findViewById(R.id.tvSpecialInstructions);
        tv_detentionTime = view.findViewById(R.id.tv_detentionTime);
        layout_detentionTime = view.findViewById(R.id.layout_detentionTime);

        tvFavouriteShipTo = view.findViewById(R.id.tvFavouriteShipTo);
        tvFavouriteVehicle = view.findViewById(R.id.tvFavouriteVehicle);
        tvFavouriteVehicleTiming = view.findViewById(R.id.tvFavouriteVehcileTiming);
        textView_eta = view.findViewById(R.id.textView_eta);
        // The detail query is keyed by chalanNumber, which holds the invoice number or the order
        // id depending on the branch taken above.
        showDetailView(whichData, chalanNumber);
    }

    private boolean orderDetailEpod = false,orderDetailDeffer = false;

    /**
     * Marks the order delivered through UpdateOrderStatusNewMutation with isDefer false, and
     * refetches the order list for the same sapCode so cached lists pick up the change. On a
     * response with data it disables ePOD and defer, tells the host that the detail data changed
     * and ePOD is done, then asks for a rating. A failure only removes the loader.
     */
    private void epod(int position, boolean isEpodDone) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        MyLog.showLogE(TAGG, "Epod flag=" + isEpodDone);
        AppConstants.showLoader(activity);
        UpdateOrderStatusNewMutation updateOrderStatusByIdMutation = UpdateOrderStatusNewMutation.builder()
                .orderId(orderId).sapCode(sapCode).diNo(diNo).incoTerm(incoterm).isDelivered(isEpodDone).isDefer(false).isFavourite(isFavourite).build();
        mAWSAppSyncClient.mutate(updateOrderStatusByIdMutation).refetchQueries(GetRmcOrdersByUserIdQuery.builder().sapCode(sapCode).build()).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {

                AppConstants.dismissLoader(activity);
                if (response.data() != null) {
                    if (activity != null)
                        activity.runOnUiThread(() -> {
                            button_ePOD.setEnabled(false);
                            button_ePOD.setAlpha(0.5f);
                            btnDefer.setAlpha(0.5f);
                            btnDefer.setEnabled(false);

                             // The rating comes from the retailer or dealer feedback captured in
                             // loadData, chosen by role. It stays 0 when none was stored, which
                             // leads to the rating prompt below.
                             int rating =0;

                            if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                                if (feedbackDetailRetailer != null && feedbackDetailRetailer.rating() != null) {
                                    rating = feedbackDetailRetailer.rating();
                                }
                            }else {
                                if (feedbackDetailDealer != null && feedbackDetailDealer.rating() != null) {
                                    rating = feedbackDetailDealer.rating();
                                }
                            }

                            if (activity != null) {
                                if (preferences.getUserRole().equalsIgnoreCase("role_del")
                                        || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {

                                    ((ContainerActivity) activity).setOrderDetailDataChanged(true);
                                    ((ContainerActivity) activity).setOrderDetailEpod(true);
                                } else if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                                    ((MarketingUserContainerActivity) activity).setOrderDetailDataChanged(true);
                                    ((MarketingUserContainerActivity) activity).setOrderDetailEpod(true);
                                }
                            }

                            MyLog.showLogE(TAGG,"rating = "+rating);
                            MyLog.showLogE(TAGG,"invoiceNumber = "+invoiceNumber);

                            try {
                                // Example: a stored rating of 4 opens the read-only dialog showing
                                // 4 stars, while 0 opens the interactive rating dialog for this
                                // order.
                                if (rating > 0) {
                                    alreadyRatingGiven(rating,invoiceNumber);
                                } else {
                                    MyLog.showLogE(TAGG,"response.data() check data baba :::>>>>> "+orderId);
                                    showRatingDialog(position,orderId,diNo,invoiceNumber,dispatchSource);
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
     * Shows a cancelable dialog with the existing rating on a rating bar that cannot be changed.
     * The heading is the RMC ePOD text formatted with the invoice number, or the generic ePOD text
     * when the number is empty.
     */
    private void alreadyRatingGiven(int rating,String invoiceNumber) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_rating_already_given);
        SimpleRatingBar simpleRating = dialog.findViewById(R.id.alreadyDispatchRatingRating);
        TextView tvInvoice  = dialog.findViewById(R.id.textView);


        // set invoice number
        if (!TextUtils.isEmpty(invoiceNumber)) {
            tvInvoice.setText(String.format(activity.getResources().getString(R.string.epod_submitted_rmc), invoiceNumber));
        }else {
            tvInvoice.setText(activity.getResources().getString(R.string.epod_submitted));
        }
        simpleRating.setRating(rating);
        simpleRating.setClickable(false);
        simpleRating.setEnabled(false);
        simpleRating.setFocusable(false);
        simpleRating.setPressed(false);
        simpleRating.setIndicator(true);
        MyLog.showLogE(TAGG, "already retting given " + rating);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing())
            dialog.show();

    }

    /**
     * Opens the rating dialog for the delivered order. Its rating bar drives the whole feedback
     * flow: ratings of 3 or less open the low-rating panel, and higher ratings are sent straight
     * away. The dialog cannot be cancelled by the user, so in this class it closes only when
     * sendFeedback gets a response.
     */
    private void showRatingDialog(int position,String orderId,String diNo,String invoiceNumber,String dispatchSource) {

        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_epod_acknowledge);
        // Both views are stored in fields so the rating listener below can show or hide the
        // low-rating panel.
        ePodFeedbackView = dialog.findViewById(R.id.ePodFeedbackView);
        dispatchRating = dialog.findViewById(R.id.dispatchRating);

        //set invoice number
        TextView tvInvoice  = dialog.findViewById(R.id.textView_Invoice_Number);
        if (!TextUtils.isEmpty(invoiceNumber)) {
            tvInvoice.setText(String.format(activity.getResources().getString(R.string.epod_submitted_rmc), invoiceNumber));
        }else {
            tvInvoice.setText(activity.getResources().getString(R.string.epod_submitted));
        }
        MyLog.showLogE(TAGG, "Open Dialog box" + dispatchRating);
        dispatchRating.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float v, boolean fromUser) {

                MyLog.showLogE(TAGG, "In Method onRatingChanged" + v);
                // Changes are handled only while the bar is shown on screen.
                if (simpleRatingBar.isShown()) {
                    MyLog.showLogE(TAGG, "In Method isShown" + v);

                    // A rating of 0 is sent as 1 star, because sendFeedback drops a rating whose
                    // int value is 0.
                    if (v == 0) {
                            lowRatingFeedback(dialog, position, 1, orderId, diNo, invoiceNumber, dispatchSource);
                            ePodFeedbackView.setVisibility(View.VISIBLE);
                    } else if (v <= 3) {
                        MyLog.showLogE(TAGG, "In Method onDispatchedRatingChanged" + v);
                            lowRatingFeedback(dialog, position, v, orderId, diNo, invoiceNumber, dispatchSource);
                            ePodFeedbackView.setVisibility(View.VISIBLE);

                    } else {
                        // high ratings are sent directly, without asking for feedback
                        if (!isRatingHighChange) {
                            ePodFeedbackView.setVisibility(View.GONE);
                            isRatingHighChange = true;
                            // The option and comment are null, so high ratings carry no feedback
                            // text.
                            sendFeedback(dialog, position, v, null, null, orderId, diNo, invoiceNumber, dispatchSource);
                        }
                    }

                }
            }
        });
        MyLog.showLogE(TAGG, "Open Dialog box" + dialog.getWindow());

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Tapping outside or pressing back cannot close the dialog, so a rating has to be given
        // and sent.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Sets the order's defer flag through UpdateOrderStatusNewMutation with isDelivered false, and
     * refetches the order list for the preference SAP code. On a response with data it tells the
     * host that the data changed and the order was deferred. It then shows a toast and disables
     * ePOD, defer and vehicle tracking. A failure only removes the loader.
     */
    private void defer(int position, boolean isDeferDone) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        MyLog.showLogE(TAGG, "Defer flag=" + isDeferDone);
        AppConstants.showLoader(activity);
        UpdateOrderStatusNewMutation updateOrderStatusByIdMutation = UpdateOrderStatusNewMutation.builder()
                .orderId(orderId).sapCode(preferences.getSapCode()).diNo(diNo).incoTerm(incoterm).isDelivered(false).isDefer(isDeferDone).isFavourite(isFavourite).build();
        mAWSAppSyncClient.mutate(updateOrderStatusByIdMutation).refetchQueries(GetRmcOrdersByUserIdQuery.builder().sapCode(preferences.getSapCode()).build()).enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                AppConstants.dismissLoader(activity);
                if (response.data() != null) {
                    // The host flags are set before the UI work is posted, and the role picks
                    // which host class receives them.
                    if (activity != null) {
                        if (preferences.getUserRole().equalsIgnoreCase("role_del")
                                || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                            ((ContainerActivity) activity).setOrderDetailDataChanged(true);
                            ((ContainerActivity) activity).setOrderDetailDeffer(true);
                        }else if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                            ((MarketingUserContainerActivity) activity).setOrderDetailDataChanged(true);
                            ((MarketingUserContainerActivity) activity).setOrderDetailDeffer(true);
                        }
                    }
                    if (activity != null)
                        activity.runOnUiThread(() -> {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.message_order_defer));
                            button_ePOD.setEnabled(false);
                            button_ePOD.setAlpha(0.5f);
                            btnDefer.setAlpha(0.5f);
                            btnDefer.setEnabled(false);
                            btnTrackVehicle.setAlpha(0.5f);
                            btnTrackVehicle.setEnabled(false);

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
     * Non-cancelable confirmation before epod. Yes runs the mutation and No only closes the
     * dialog.
     */
    private void showDealerStaffDialog(String msg, int position, boolean isEpodDone) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(activity.getResources().getString(R.string.label_confirm_delivery))
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        epod(position, isEpodDone);
                    }
                }).setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    /**
     * Non-cancelable confirmation before defer, styled with MyAlertDialogStyle. Yes runs the
     * mutation and No only closes the dialog.
     */
    private void showDealerStaffDialogfordefer(String msg, int position, boolean isDeferDone) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity, R.style.MyAlertDialogStyle);
        dialog.setTitle(activity.getResources().getString(R.string.label_confirm_defer))
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        defer(position, isDeferDone);
                    }
                }).setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }


    /**
     * Runs once from onCreateView. It logs the screen to analytics, reads the SAP code used by the
     * query, mutations and feedback, and wires the buttons. It also styles the stepper, then shows
     * the sections for the mode in the arguments. Only "ongoing" and "dispatched" go on to
     * loadData and the network query. Arguments without "availableData" leave only the common
     * setup done.
     */
    public void prepareControls(Bundle bundle) {
        AnalyticsLog(activity.getResources().getString(R.string.log_order_details_rmc));
        sapCode= preferences.getSapCodeSelectedMemberType("");

        btnTrackVehicle = view.findViewById(R.id.btnTrackVehicle);
        btnContactDriver = view.findViewById(R.id.btnContactDriver);
        btnContactDriver.setOnClickListener(this);
        btnTrackVehicle.setOnClickListener(this);

        layout_documents = view.findViewById(R.id.layout_documents);
        recyclViewDocument = layout_documents.findViewById(R.id.recLayoutDocuments);
        button_ePOD = view.findViewById(R.id.button_ePOD);
        button_ePOD.setOnClickListener(this);

        visibleIconImage = view.findViewById(R.id.visibleIconImage);
        visibleIconImage.setOnClickListener(this);
        actionTextView = view.findViewById(R.id.actionTextView);
        Actions = view.findViewById(R.id.Actions);
        Actions.setVisibility(View.GONE);

        btnDefer = view.findViewById(R.id.btnDefer);
        btnDefer.setOnClickListener(this);
        // Shows the host's back arrow and hides its notification badge. The place-order click puts
        // both back when leaving this screen.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(this);
        stepOrderStatus = view.findViewById(R.id.stepOrderStatus);
        // The same drawable marks both completed and current steps, so the stepper distinguishes
        // only done and pending.
        stepOrderStatus.setCompletedStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed));
        stepOrderStatus.setNotCompletedStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_pending));
        stepOrderStatus.setCurrentStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed));
        stepOrderStatus.setCompletedStepTextColor(activity.getResources().getColor(R.color.black_shade));
        stepOrderStatus.setNotCompletedStepTextColor(activity.getResources().getColor(R.color.gray));
        stepOrderStatus.setCurrentStepTextColor(activity.getResources().getColor(R.color.black_shade));
        stepOrderStatus.setCompletedLineColor(activity.getResources().getColor(R.color.orange));
        stepOrderStatus.setNotCompletedLineColor(activity.getResources().getColor(R.color.faded_orange));

        stepOrderStatus.setCircleRadius(15);
        stepOrderStatus.setLineLength(20);
        stepOrderStatus.setReverse(false);

        if (bundle != null && bundle.containsKey("availableData")) {

            // Ongoing orders hide the stepper, the detention time, the vehicle and TM rows, and
            // the ongoing actions row for every role. The dispatched-history entry stays visible.
            if (bundle.getString("availableData").equalsIgnoreCase("ongoing")) {

                (view.findViewById(R.id.lnrOngoingAndDispatchedHeader)).setVisibility(View.VISIBLE);
                (view.findViewById(R.id.lnrFavoritesHeader)).setVisibility(View.GONE);
                view.findViewById(R.id.stepOrderStatus).setVisibility(View.GONE);
                actionTextView.setVisibility(View.GONE);
                if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.GONE);
                }
                else
                    view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.GONE);
                view.findViewById(R.id.layout_detentionTime).setVisibility(View.GONE);

                view.findViewById(R.id.lnrFavouritesActionsController).setVisibility(View.GONE);
                view.findViewById(R.id.layout_vehicle_num).setVisibility(View.GONE);
                view.findViewById(R.id.view_vehicle_num).setVisibility(View.GONE);

                view.findViewById(R.id.layout_Tm_No).setVisibility(View.GONE);
                view.findViewById(R.id.layout_dispatchedHistory).setVisibility(View.VISIBLE);
                view.findViewById(R.id.view_product).setVisibility(View.GONE);
                view.findViewById(R.id.view_di_num).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lnrOngoingAndDispatchedHeader2).setVisibility(View.VISIBLE);

                loadData("ongoing", bundle.getString("object"));

            } else if (bundle.getString("availableData").equalsIgnoreCase("dispatched")) {
                (view.findViewById(R.id.lnrOngoingAndDispatchedHeader)).setVisibility(View.VISIBLE);
                (view.findViewById(R.id.lnrFavoritesHeader)).setVisibility(View.GONE);
                view.findViewById(R.id.stepOrderStatus).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.GONE);
                if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    actionTextView.setVisibility(View.VISIBLE);
                    view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.GONE);
                }else
                    view.findViewById(R.id.lnrFavouritesActionsController).setVisibility(View.GONE);
                view.findViewById(R.id.layout_detentionTime).setVisibility(View.VISIBLE);
                view.findViewById(R.id.layout_vehicle_num).setVisibility(View.GONE);

                view.findViewById(R.id.layout_dispatchedHistory).setVisibility(View.GONE);
                view.findViewById(R.id.layout_Tm_No).setVisibility(View.VISIBLE);
                view.findViewById(R.id.view_product).setVisibility(View.VISIBLE);
                view.findViewById(R.id.view_vehicle_num).setVisibility(View.GONE);

                view.findViewById(R.id.lnrOngoingAndDispatchedHeader2).setVisibility(View.VISIBLE);

                loadData("dispatched", bundle.getString("object"));
            } else if (bundle.getString("availableData").equalsIgnoreCase("newrequest")) {
                (view.findViewById(R.id.lnrOngoingAndDispatchedHeader)).setVisibility(View.GONE);
                (view.findViewById(R.id.lnrFavoritesHeader)).setVisibility(View.VISIBLE);
                view.findViewById(R.id.stepOrderStatus).setVisibility(View.GONE);
                actionTextView.setVisibility(View.GONE);
                view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.GONE);
                view.findViewById(R.id.lnrFavouritesActionsController).setVisibility(View.VISIBLE);
                view.findViewById(R.id.btnPlaceOrder).setOnClickListener(this);
            }
        }
    }

    /**
     * Sets the host toolbar title to the order caption followed by "#" and orderId, such as
     * "<caption> #123" for an orderId of 123. It uses ContainerActivity for role_del and the
     * role_bpd string, and MarketingUserContainerActivity for role_marketing. An empty orderId
     * leaves the title unchanged.
     */
    public void setHeaderTitle() {
        MyLog.showLogE(TAGG, "setHeaderTitle");
        try {
            if (activity != null) {
                if (!TextUtils.isEmpty(orderId)) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        String titleL = activity.getResources().getString(R.string.label_caption_request) + " " + "#" + orderId;
                        if (preferences.getUserRole().equalsIgnoreCase("role_del")
                                || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                            ((ContainerActivity) activity).setToolbarTitle(titleL);
                        } else if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                            ((MarketingUserContainerActivity) activity).setToolbarTitle(titleL);
                        }
                    } else {
                        String titleL = activity.getResources().getString(R.string.label_caption_order) + " " + "#" + orderId;
                        if (preferences.getUserRole().equalsIgnoreCase("role_del")
                                || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                            ((ContainerActivity) activity).setToolbarTitle(titleL);
                        } else if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                            ((MarketingUserContainerActivity) activity).setToolbarTitle(titleL);
                        }
                    }
                }
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Full dealer-side order parsed in loadData for dispatched orders. It is set only in that
     * branch.
     */
    GetRmcOrdersByUserIdQuery.OrderVoList dispatchOrderItem;
    /**
     * Queries the order detail by the given key with the current diNo, favourite flag, user role
     * and sapCode. With CACHE_AND_NETWORK the callback can fire twice, with the cached copy and
     * then the server copy, so setOrderDetails may run twice and the second run overwrites the
     * first. The loader is dismissed on the first callback.
     */
    public void showDetailView(String whichData,String invoiceNumber) {
        AppConstants.showLoader(activity);
        getOrderByOrderIdQuery = GetRmcOrderByOrderIdQuery.builder().build();
        ClientFactory.getInstance(getActivity()).query(GetRmcOrderByOrderIdQuery.builder().orderId(invoiceNumber)
                .dino(diNo).isDrafts(false).favourite(isFavourite).
                userType(AppConstants.getLoggedInUserRole(preferences)).sapCode(sapCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetRmcOrderByOrderIdQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetRmcOrderByOrderIdQuery.Data> response) {

                AppConstants.dismissLoader(activity);
                if (response.data() != null) {
                    getOrderByOrderId = response.data().getRmcOrderByOrderId();
                    // A null result leaves the views as the layout inflated them.
                    if (getOrderByOrderId != null) {
                        if (activity != null)
                            activity.runOnUiThread(() -> setOrderDetails(whichData, getOrderByOrderId));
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

    /**
     * Draws a detail result into the views bound in loadData. It builds the stepper, sets the
     * title, then fills the invoice, ship-to, DI, TM, plant, product, address, contact and
     * instruction texts, using the not-available text or "NA" for missing values. For dispatched
     * orders it also decides which action buttons are usable, and it always shows or hides the
     * documents list.
     */
    private void setOrderDetails(String whichData, GetRmcOrderByOrderIdQuery.GetRmcOrderByOrderId item) {
        enRouteStepper(whichData, item);
        setHeaderTitle();
        if (!TextUtils.isEmpty(item.detentionTime())) {
            tv_detentionTime.setText(item.detentionTime());
        } else {
            // Only hides the row. Nothing in this method shows it again.
            layout_detentionTime.setVisibility(View.GONE);
        }
        if (item.invoiceNumber() != null) {
            tvInvoiceNo.setText(activity.getResources().getString(R.string.label_has) + item.invoiceNumber());
        } else {
            tvInvoiceNo.setText(activity.getResources().getString(R.string.not_available));

        }
        if (item.shippingLocationValue() != null) {
            tvShipTo.setText(item.shippingLocationValue());
        } else {
            tvShipTo.setText(activity.getResources().getString(R.string.not_available));

        }

        // The vehicle number goes to tv_vehicle_no only in ongoing mode, while tvTmNo below is
        // filled in every mode.
        if (whichData.equalsIgnoreCase("ongoing")) {
            if (item.vehicleDetail() != null) {
                if (item.vehicleDetail().vehicleNumber() != null) {
                    tv_vehicle_no.setText(item.vehicleDetail().vehicleNumber());
                } else {
                    tv_vehicle_no.setText(activity.getResources().getString(R.string.not_available));

                }
            } else {
                tv_vehicle_no.setText(activity.getResources().getString(R.string.not_available));

            }
        }
        // When deliveryDetails is null, tvDiNo keeps its previous text.
        if (item.deliveryDetails() != null) {
            if (item.deliveryDetails().diNo() != null) {
                tvDiNo.setText(item.deliveryDetails().diNo());
            } else {
                tvDiNo.setText("NA");
            }
        }

        if (item.vehicleDetail() != null) {
            if(item.vehicleDetail().vehicleNumber() != null) {
                tvTmNo.setText(item.vehicleDetail().vehicleNumber());
            } else {
                tvTmNo.setText("NA");
            }
        }

        // Joins source and plant name. For example, source "A" with name "B" gives "A: B", only a
        // name gives "B", and neither gives "NA".
        StringBuilder plantStr = new StringBuilder();
        if (item.dispatchSource() != null) {
            plantStr.append(item.dispatchSource());
            MyLog.showLogE(TAGG, "dispatchSource=" + item.dispatchSource());
        }if (item.shipFromName() != null) {
            if (TextUtils.isEmpty(plantStr.toString())) {
                plantStr.append(item.shipFromName());
            }else {
                plantStr.append(": ").append(item.shipFromName());
            }
            MyLog.showLogE(TAGG, "shipFromName=" + item.shipFromName());

        }
        if (!TextUtils.isEmpty(plantStr.toString())) {
            tvplant.setText(plantStr.toString());
        } else {
            tvplant.setText(("NA"));
        }

        // The quantity prefix depends on the mode: totalOrderQuantity for ongoing, dispatcheQTY
        // for dispatched, each followed by the cubic-metre unit text. For example, a dispatched
        // quantity of 7.5 and alias "X" give "7.5 <unit> | X", and a missing quantity gives just
        // "X".
        StringBuilder prodQnt = new StringBuilder();
        if (whichData != null && !TextUtils.isEmpty(whichData)) {
            if (whichData.equalsIgnoreCase("ongoing")) {
                if (item.totalOrderQuantity() != null) {
                    prodQnt.append(item.totalOrderQuantity()).append(" ").append(activity.getResources().getString(R.string.cum_unit));
                }
            } else if (whichData.equalsIgnoreCase("dispatched")) {
                if (item.dispatcheQTY() != null) {
                    prodQnt.append(item.dispatcheQTY()).append(" ").append(activity.getResources().getString(R.string.cum_unit));
                }
            }
        }
        String productN = "";
        if (item.productAlias() != null) {
            productN = item.productAlias();
        }else {
            productN = activity.getResources().getString(R.string.not_available);
        }
        if (TextUtils.isEmpty(prodQnt.toString())) {
            prodQnt.append(productN);
        }else {
            prodQnt.append(" | ").append(productN);
        }
        if (!TextUtils.isEmpty(prodQnt.toString()))
        tvProduct.setText(prodQnt.toString());


        // Builds the address as line1, then " line2", " city" and " - pincode", skipping null
        // parts and a pincode stored as the text "null". For example, line1 "L1", city "C" and
        // pincode "P" give "L1 C - P".
        if (item.deliveryDetails() != null) {
            if(item.deliveryDetails().deliveryAddress() != null) {
                StringBuilder tvDeliveryAddressStr = new StringBuilder();
                if (item.deliveryDetails().deliveryAddress().deliveryAddressLine1() != null)
                    tvDeliveryAddressStr.append(item.deliveryDetails().deliveryAddress().deliveryAddressLine1());

                if (item.deliveryDetails().deliveryAddress().deliveryAddressLine2() != null)
                    tvDeliveryAddressStr.append(" ").append(item.deliveryDetails().deliveryAddress().deliveryAddressLine2());

                if (item.deliveryDetails().deliveryAddress().deliveryCity() != null)
                    tvDeliveryAddressStr.append(" ").append(item.deliveryDetails().deliveryAddress().deliveryCity());

                if (item.deliveryDetails().deliveryAddress().pincode() != null && !item.deliveryDetails().deliveryAddress().pincode().equalsIgnoreCase("null"))
                    tvDeliveryAddressStr.append(" - ").append(item.deliveryDetails().deliveryAddress().pincode());

                if (item.deliveryDetails().deliveryAddress().deliveryContactName() != null)
                    tvContactPerson.setText(item.deliveryDetails().deliveryAddress().deliveryContactName());
                else
                    tvContactPerson.setText(activity.getResources().getString(R.string.not_available));

                if (item.deliveryDetails().deliveryAddress().deliveryContactNumber() != null)
                    tvContactNo.setText(item.deliveryDetails().deliveryAddress().deliveryContactNumber());
                else
                    tvContactNo.setText(activity.getResources().getString(R.string.not_available));

                tvDeliveryAddress.setText(!TextUtils.isEmpty(tvDeliveryAddressStr.toString()) ? tvDeliveryAddressStr.toString() : activity.getResources().getString(R.string.not_available));
            }
            else
                tvDeliveryAddress.setText(activity.getResources().getString(R.string.not_available));

            if (item.deliveryDetails().deliveryRemarks() != null)
                tvSpecialInstructions.setText(item.deliveryDetails().deliveryRemarks());
            else
                tvSpecialInstructions.setText(activity.getResources().getString(R.string.not_available));

        }
        else {
            tvContactPerson.setText(activity.getResources().getString(R.string.not_available));
            tvContactNo.setText(activity.getResources().getString(R.string.not_available));
            tvDeliveryAddress.setText(activity.getResources().getString(R.string.not_available));
            tvSpecialInstructions.setText(activity.getResources().getString(R.string.not_available));
        }
        // For dispatched orders the actions row is shown, then narrowed by role. role_marketing
        // gets ePOD and defer disabled. role_del and the role_bpd string get everything disabled
        // when the order is delivered or deferred, and ePOD enabled otherwise. In every one of
        // those cases defer ends up invisible because of the last line of that branch. Other roles
        // keep the state prepareControls left.
        if (whichData.equalsIgnoreCase("dispatched")) {
            Actions.setVisibility(View.VISIBLE);
            if (!preferences.getUserRole().equalsIgnoreCase("role_del")
                    && !preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                    button_ePOD.setEnabled(false);
                    button_ePOD.setAlpha(0.5f);
                    btnDefer.setAlpha(0.5f);
                    btnDefer.setEnabled(false);
                }
            }else {
                if (item.delivered()) {
                    button_ePOD.setEnabled(false);
                    button_ePOD.setAlpha(0.5f);
                    btnDefer.setAlpha(0.5f);
                    btnDefer.setEnabled(false);
                    btnTrackVehicle.setAlpha(0.5f);
                    btnTrackVehicle.setEnabled(false);
                }else {
                    if (item.isDefer() != null) {
                        if (item.isDefer()) {
                            button_ePOD.setEnabled(false);
                            btnDefer.setEnabled(false);
                            button_ePOD.setAlpha(0.5f);
                            btnDefer.setAlpha(0.5f);
                            btnTrackVehicle.setAlpha(0.5f);
                            btnTrackVehicle.setEnabled(false);
                        } else {
                            btnDefer.setVisibility(View.VISIBLE);
                            button_ePOD.setVisibility(View.VISIBLE);
                            button_ePOD.setEnabled(true);
                            btnDefer.setEnabled(true);
                            btnDefer.setAlpha(1.0f);
                            button_ePOD.setAlpha(1.0f);
                        }
                    }else {
                        btnDefer.setVisibility(View.VISIBLE);
                        button_ePOD.setVisibility(View.VISIBLE);
                        button_ePOD.setEnabled(true);
                        btnDefer.setEnabled(true);
                        btnDefer.setAlpha(1.0f);
                        button_ePOD.setAlpha(1.0f);
                    }
                }
                btnDefer.setVisibility(View.INVISIBLE);
            }
            // An order role of "AD" in any letter case hides the actions unless the user is
            // flagged as an AD dealer. Any other non-empty role shows them.
            if (item != null && !TextUtils.isEmpty(item.role())) {
                if (!item.role().equalsIgnoreCase("AD") || preferences.getisADDealer()) {
                    MyLog.showLogE(TAGG, "USER_TYPE_AD=" + item.role());
                    Actions.setVisibility(View.VISIBLE);
                } else {
                    MyLog.showLogE(TAGG, "True USER_TYPE_AD=" + item.role());
                    Actions.setVisibility(View.GONE);
                }
            }
        }


        // documentsList keeps the same list the adapter shows, so onDocumentsShow can map a tapped
        // position back to its document.
        if(item.documents()!=null && item.documents().size()>0) {
            if (layout_documents!= null)
                layout_documents.setVisibility(View.VISIBLE);
            documentsList = item.documents();
            final LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
            recyclViewDocument.setLayoutManager(mLayoutManager);
            recyclViewDocument.setItemAnimator(new DefaultItemAnimator());
            documentsAdapter = new DocumentsAdapterRMC(activity, item.documents(), this);
            recyclViewDocument.setAdapter(documentsAdapter);
        }else {
            if (layout_documents!= null)
                layout_documents.setVisibility(View.GONE);
        }
    }
    private List<GetRmcOrderByOrderIdQuery.Document> documentsList;

    /**
     * Filled in prepareControls from the selected member-type SAP code. It is read by the detail
     * query, epod and sendFeedback.
     */
    String sapCode= "";


    /**
     * Routes taps from the buttons wired in prepareControls and from the host's back arrow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnContactDriver:
                // A call needs SIM support and a non-empty driver number. Each failed check shows
                // its own toast and places no call.
                if (AppConstants.isSimSupport(activity)) {
                    if (driverMobileNumber != null) {
                        if (!driverMobileNumber.equalsIgnoreCase("")) {
                            showSupportHotlineContacts();
                        } else {
                            Toast.makeText(activity, getString(R.string.no_mobile_number), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, getString(R.string.no_mobile_number), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(activity, getString(R.string.label_sim_not_found), Toast.LENGTH_SHORT).show();
                }
                break;
            // Always asks for confirmation first. The defer mutation runs only on Yes.
            case R.id.btnDefer:
                MyLog.showLogE(TAGG, "Defer=" + position);
                try{
                    showDealerStaffDialogfordefer(activity.getResources().getString(R.string.label_confirm_defer_sub_msg), position, true);
                }catch (Exception e) {
                    MyLog.showLogE("error",e.getMessage());
                }
                break;
            // Pops the host back stack and swaps the order container to the order tabs. It then
            // restores the toolbar title, hides the back arrow and shows the badge, undoing what
            // prepareControls changed on the host.
            case R.id.btnPlaceOrder:
                activity.getSupportFragmentManager().popBackStack();

                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("0.2"), "FRAGMENT_ORDER_TABS");
                transaction.commit();
                if (activity != null) {
                    if (preferences.getUserRole().equalsIgnoreCase("role_del")
                            || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                        ((ContainerActivity) activity).setToolbarTitle(getResources().getString(R.string.label_orders));
                    } else if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                        ((MarketingUserContainerActivity) activity).setToolbarTitle(getResources().getString(R.string.label_orders));
                    }
                }
                activity.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                break;
            case R.id.button_ePOD:

                // ePOD needs a DI number. The EpodFragment receives the same order JSON this
                // fragment was created with.
                if (diNo != null) {
                    try {
                        String bundledJson = getArguments().getString("object");

                        Fragment fragment = EpodFragment.getInstance("epod",bundledJson);
                        AppConstants.addNestedChildFragment(getParentFragmentManager(), R.id.frameOrderContainer, fragment, "FRAGMENT_EPOD", "FRAGMENT_EPOD");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.check_invoice_before_epod), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btnTrackVehicle:
                // Call and location permissions are checked first. Only when granted does the
                // tracking activity open, with order, DI, vehicle and driver extras, and any of
                // them can be null if loadData did not set it.
                String[] PERMISSIONS = {Manifest.permission.CALL_PHONE,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
                Permissions.Options options = new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning");
                Permissions.check(activity, PERMISSIONS, "Please provide Call,Storage, & Location Permission", options,new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(activity, iTrackRmcActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("orderNumber", orderNumber);
                        bundle.putString("diNumber", diNumber);
                        bundle.putString("vehicleNumber", vehicleNumber);
                        bundle.putString("driverName", driverName);
                        bundle.putString("driverMobileNumber", driverMobileNumber);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.imgMoveBack:
                activity.onBackPressed();
                break;

            case R.id.visibleIconImage:

                // Replaces this screen with the dispatched history for orderId and adds it to the
                // back stack, so back returns here.
                FragmentTransaction ft = getParentFragmentManager().beginTransaction();
                ft.replace(R.id.frameOrderContainer, DispatchedHistoryRmcFragment.getInstance(" ",orderId), "FRAGMENT_DISPATCHED_HISTORY");
                ft.addToBackStack("FRAGMENT_DISPATCHED_HISTORY");
                ft.commit();

                break;
        }
    }

    /**
     * Dials the driver with ACTION_CALL after the call and fine-location permissions are granted.
     * ACTION_CALL places the call directly, which is why CALL_PHONE is required. A denial only
     * shows a toast.
     */
    public void showSupportHotlineContacts() {

            String[] PERMISSIONS = {Manifest.permission.CALL_PHONE,Manifest.permission.ACCESS_FINE_LOCATION};
            Permissions.Options options = new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning");
            Permissions.check(activity, PERMISSIONS, "Please provide Call, Location Permission", options,new PermissionHandler() {
                @Override
                public void onGranted() {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);
                    callIntent.setData(Uri.parse("tel:" + driverMobileNumber));
                    startActivity(callIntent);
                }

                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    Toast.makeText(context, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
                }
            });


    }


    /**
     * Opens the same tracking screen as the track button after the same permission check. The id,
     * data and key arguments are not read.
     */
    @Override
    public void onButtonClick(int id, Object data, int key) {
        String[] PERMISSIONS = {Manifest.permission.CALL_PHONE,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION};
        Permissions.Options options = new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning");
        Permissions.check(activity, PERMISSIONS, "Please provide Call,Storage, & Location Permission", options,new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, iTrackRmcActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("orderNumber", orderNumber);
                bundle.putString("diNumber", diNumber);
                bundle.putString("vehicleNumber", vehicleNumber);
                bundle.putString("driverName", driverName);
                bundle.putString("driverMobileNumber", driverMobileNumber);
                intent.putExtras(bundle);
                startActivity(intent);

            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Offers to open the system location settings. Cancel only closes the dialog.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(activity.getResources().getString(R.string.location_titel));
        // Setting Dialog Message
        alertDialog
                .setMessage(activity.getResources().getString(R.string.location_message));
        alertDialog.setPositiveButton("Settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
        // On pressing cancel button
        alertDialog.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }

    /**
     * Hands the message to FirebaseEventLogService under the "logMessage" extra. Any exception
     * from starting the service is logged and ignored.
     */
    private void AnalyticsLog(String logMessage) {

        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Opens the tapped document's path in ExternalNotificationWebActivity under "targetUrl". An
     * empty path shows a toast, and a position outside the list, or a list not yet loaded, does
     * nothing. isFlag is not read.
     */
    @Override
    public void onDocumentsShow(int position, boolean isFlag) {
        if (documentsList != null && documentsList.size()>position && position>=0) {
            GetRmcOrderByOrderIdQuery.Document documentList = documentsList.get(position);
            if(documentList!=null && !TextUtils.isEmpty(documentList.path())) {
                Intent intent = new Intent(getContext(), ExternalNotificationWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("targetUrl",documentList.path());
                intent.putExtras(bundle);
                startActivity(intent);
            } else
                Toast.makeText(activity, activity.getResources().getString(R.string.no_document), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets a caller mark ePOD as done by disabling and dimming the ePOD and track buttons. false
     * changes nothing. The null check skips the work before prepareControls has bound the buttons,
     * and btnTrackVehicle is bound in the same method.
     */
    public void updateViewData(boolean isEpodDone){
        MyLog.showLogE(TAGG, "orderDetailEpod found="+isEpodDone);
        if (isEpodDone) {
            if (button_ePOD != null) {
                button_ePOD.setEnabled(false);
                button_ePOD.setAlpha(0.5f);
                btnTrackVehicle.setAlpha(0.5f);
                btnTrackVehicle.setEnabled(false);
            }
        }
    }
}
