/*
 * Shows one dispatched order. The fragment fetches the order detail by its reference over Retrofit
 * and fills the summary views, the product list and a five-step status stepper. It also lets the
 * user record delivery, as a full ePOD through a dialog or a partial ePOD in a separate activity,
 * and rate the order. The reference arrives as the "availableData" argument from getInstance;
 * onViewCreated reads it and then starts the detail request and the partial-ePOD reason request.
 * Ratings go out through callRatingApi, and ratings of three or less first pass a feedback form
 * whose options come from their own request. Fields such as rating, isgivingRating, ratingGiven
 * and epodDone carry state between the dialogs, the network callbacks and onResume.
 */
package com.ralsazo.oua.views.bpddevelopments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.SendFeedBackForRmcOrderMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.bpddevelopment.BpdDispatchedDetailAdapter;
import com.ralsazo.oua.components.Step;
import com.ralsazo.oua.components.VerticalStepView;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.FeedbackOptionModelBPD;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdDeliveryConfirmation;
import com.ralsazo.oua.models.bpddevelopmentmodel.BpdResponsefeedback;
import com.ralsazo.oua.models.bpddevelopmentmodel.DraftDataList;
import com.ralsazo.oua.models.bpddevelopmentmodel.FeedbackReasonModel;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseDeliveryPayload;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseOngoingDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseRatingPayload;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartOrderAddress;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSkuDetails;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSubCategory;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSubCategoryAdapterDataModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.ProductListSingelton;
import com.ralsazo.oua.util.ReasonListSingelton;
import com.ralsazo.oua.util.Utility;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import type.FeedbackDetailVOInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Acts as the click listener for the two ePOD buttons and the host's back arrow, and onClick tells
 * them apart by view id.
 */
public class SelectedBPDDispatchedOrderDetailFragmentNew extends Fragment implements View.OnClickListener {
    private static final String TAGG = SelectedBPDDispatchedOrderDetailFragmentNew.class.getName();
    /**
     * Root view from onCreateView. prepareControls looks the stepper up in it, so prepareControls
     * can only run after onCreateView.
     */
    private View view;
    TextView addressTextView;
    private TextView spl_inst_textView, epod_ack, spl_instn_label, invoice_noTextview;
    private String bpdCode;
    private TextView ongoingRequestidNumber;
    private VerticalStepView stepOrderStatus;
    private List<Step> stepList;
    private RecyclerView recyclerView;
    BpdDispatchedDetailAdapter bpdDispatchedDetailAdapter;
    private TextView shipToTextView;
    TextView vehicleTypeTextView;
    /**
     * Flattened header and item rows built by createAdapterDataList. The same list feeds the
     * recycler adapter and is handed to the partial-ePOD activity.
     */
    private List<ViewCartSubCategoryAdapterDataModel> productList;
    TextView createdDateTextView, orderIdNumber;
    /**
     * orderRefNo starts as the argument given to getInstance, and setLayoutData overwrites it with
     * the server's value, which later refetches use. setLayoutData is the only place that fills
     * invoiceNo, orderNo and invoiceDate, so they stay null until the first detail response.
     */
    String orderRefNo, invoiceNo, orderNo, invoiceDate;
    private LinearLayout ratingOuter_layout;
    private TextView retLabel1;
    private TextView retailerOneTextView;
    private Button retailerNameFirst;
    private TextView RetailerCostLabel1;
    private TextView retCostTextView1;
    private TextView totItemTextView1;
    private TextView dryqtyTextView1;
    private TextView liquidqtyTextView1;
    private TextView blockTextView1;
    private TextView persona_address_one_textView;
    ResponseDeliveryPayload responseDeliveryPayload;
    private DraftDataList data;
    ResponseOngoingDetail orderInfo;
    ResponseRatingPayload responseratingpayload;
    private Button partialEpodButton, epodButton;
    /**
     * Set in onAttach only when the host is one of the two container activities; any other host
     * leaves it null, and many methods here use it without a check.
     */
    private AppCompatActivity activity;
    private TextView distributorCostTextView;
    private TextView bundenameTextView;
    private TextView bundle_itemTextview, bundle_Dry_TextView, bundle_liquid_TextView, bundle_block_TextView;
    private TextView deliveryTimeSlot;
    private TextView deliverydateTextView;
    private View layout_progress;
    /**
     * Filled by the radio-button clicks built in prepareFeedbackOptions and read by the submit
     * handlers. lowRatingFeedback resets them to null and 0 before each feedback round;
     * showBadRatingPopup does not, so an earlier choice carries over there.
     */
    private String option = null;
    private Integer optionId = 0;
    private RelativeLayout ePodFeedbackView;
    private SimpleRatingBar ratngRateUs;
    private boolean isRatingGiven = false;
    /**
     * Becomes true when a rating above three is sent from the ePOD rating dialog or the
     * confirmation popup, so that the same path does not send again. Only sendFeedback and
     * highRatingFeedback clear it.
     */
    private boolean isRatingHighChange = false;
    private String orderId = "";
    private String chalanNumber = "";
    private String diNo = "";
    String dispatchSource = "";
    private int FINAL_TAKE_PHOTO = 1;
    private int FINAL_CHOOSE_PHOTO = 2;
    private String front_PhotoPath = "";
    private String currentPhotoPath = "";
    private String pictureImagePath = "";
    /**
     * Starts empty so that showBadRatingPopup requests the options on first use. A 200 from the
     * options request replaces it with the response body.
     */
    private List<FeedbackOptionModelBPD> feedbackOptionModelList = new ArrayList<>();
    AppSharedPreferences preferences;
    /**
     * Rating already stored for the order. setLayoutData copies it when it is nonzero, and
     * otherwise it stays 0. showEPODDialog uses it to choose between the read-only and the
     * interactive rating dialog, and it is passed to the partial-ePOD activity.
     */
    private float rating = 0;
    /**
     * Driver, vehicle and remarks values are cached by setLayoutData only for the share text; they
     * stay empty until the first detail response.
     */
    private String driverName = "";
    private String driverNumber = "";
    private String vehicleNumber = "";
    private String remarks = "";
    /**
     * True until the order turns out to already have a rating (setLayoutData or
     * alreadyRatingGiven). While true, a low inline rating opens the feedback popup, and a
     * successful rating call locks the bar and shows a toast. Once false, any inline change goes
     * straight to callRatingApi.
     */
    private boolean isgivingRating = true;
    /**
     * Request code for the partial-ePOD activity; onActivityResult refetches the detail when that
     * activity returns.
     */
    private final int EPOD_Activity = 100;
    /**
     * Created on first use by sendFeedback through ClientFactory and then reused.
     */
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Set when the rating endpoint answers 200; from then on the inline rating bar listener
     * ignores user changes.
     */
    private boolean ratingGiven = false;
    /**
     * Partial-ePOD reasons from getPartialEpodReasonApi. It stays null until that request succeeds
     * and is handed to the partial-ePOD activity through ReasonListSingelton.
     */
    List<FeedbackReasonModel> reasonList;
    /**
     * Set when the user closes the post-ePOD rating dialog or the already-rated dialog with OK.
     * Nothing here resets it, so every later onResume refetches the order.
     */
    private boolean epodDone = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) context;
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) context;
        }
        MyLog.showLogE(TAGG, "onAttach");
    }

    /**
     * Stores the order reference under the key "availableData". prepareControls reads it back with
     * the same key, so the two must change together.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new SelectedBPDDispatchedOrderDetailFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load happens in onViewCreated. Here the detail is refetched only after a
        // full-ePOD dialog has set epodDone.
        if (epodDone) {
            getBpdOrderDetail(orderRefNo);
            Log.e("onresume", "onClick32121: " + epodDone);
        }
        Log.e("onresume", "onresume4848: " + epodDone);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bpd_dispatched_detail_layout, container, false);
        preferences = new AppSharedPreferences(activity);
        spl_instn_label = (TextView) view.findViewById(R.id.spl_instn_label);
        invoice_noTextview = (TextView) view.findViewById(R.id.invoice_noTextview);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleView_Products);
        spl_inst_textView = (TextView) view.findViewById(R.id.spl_inst_textView);
        epod_ack = (TextView) view.findViewById(R.id.epod_ack);
        orderIdNumber = (TextView) view.findViewById(R.id.orderIdNumber);
        createdDateTextView = (TextView) view.findViewById(R.id.createdDateTextView);
        vehicleTypeTextView = (TextView) view.findViewById(R.id.vehicleTypeTextView);
        addressTextView = (TextView) view.findViewById(R.id.addressTextView);
        ratngRateUs = (SimpleRatingBar) view.findViewById(R.id.ratngRateUs);
        ratingOuter_layout = (LinearLayout) view.findViewById(R.id.ratingOuter_layout);
        layout_progress = view.findViewById(R.id.layout_progress_view);
        shipToTextView = (TextView) view.findViewById(R.id.shipToTextView);
        ongoingRequestidNumber = (TextView) view.findViewById(R.id.ongoingRequestidNumber);
        retLabel1 = (TextView) view.findViewById(R.id.retLabel1);
        retailerOneTextView = (TextView) view.findViewById(R.id.retailerOneTextView);
        bundenameTextView = (TextView) view.findViewById(R.id.bundenameTextView);
        deliveryTimeSlot = (TextView) view.findViewById(R.id.deliveryTimeSlot);
        deliverydateTextView = (TextView) view.findViewById(R.id.deliverydateTextView);
        RetailerCostLabel1 = (TextView) view.findViewById(R.id.RetailerCostLabel1);
        retCostTextView1 = (TextView) view.findViewById(R.id.retCostTextView1);
        totItemTextView1 = (TextView) view.findViewById(R.id.totItemTextView1);
        dryqtyTextView1 = (TextView) view.findViewById(R.id.dryqtyTextView1);
        liquidqtyTextView1 = (TextView) view.findViewById(R.id.liquidqtyTextView1);
        blockTextView1 = (TextView) view.findViewById(R.id.blockTextView1);
        distributorCostTextView = (TextView) view.findViewById(R.id.distributorCostTextView);
        bundle_itemTextview = (TextView) view.findViewById(R.id.bundle_itemTextview);
        bundle_Dry_TextView = (TextView) view.findViewById(R.id.bundle_Dry_TextView);
        bundle_liquid_TextView = (TextView) view.findViewById(R.id.bundle_liquid_TextView);
        bundle_block_TextView = (TextView) view.findViewById(R.id.bundle_block_TextView);
        retailerNameFirst = (Button) view.findViewById(R.id.retailerNameFirst);
        partialEpodButton = (Button) view.findViewById(R.id.partialEpodButton);
        epodButton = (Button) view.findViewById(R.id.epodButton);
        persona_address_one_textView = (TextView) view.findViewById(R.id.persona_address_one_textView);
        partialEpodButton.setOnClickListener(this);
        epodButton.setOnClickListener(this);
        // One low-rating dialog is built per view and captured by the listener below. Every low
        // inline rating reuses it, together with any option buttons already built into it.
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_order_low_rating_feedback);
        // Changes not made by the user (fromUser false), and any change after a successful rating
        // call, are ignored. While no earlier rating exists, a user rating of 3 or less, such as
        // 2.5, opens the feedback popup. A higher one, such as 4, is sent at once with an empty
        // comment, an empty option and option id 0.
        ratngRateUs.setOnRatingBarChangeListener((simpleRatingBar, rating, fromUser) -> {
            Context context = simpleRatingBar.getContext();
            if (!ratingGiven && fromUser) {
                if (rating <= 3 && isgivingRating) {
                    showBadRatingPopup(dialog, context, rating);
                } else {
                    callRatingApi(rating, "", "", 0);
                }
            }
        });
        return view;
    }

    /**
     * Fetches the low-rating feedback options and builds them into the given dialog. A 200
     * response replaces the cached list, and buttons are built only when that list is non-empty.
     * Other codes and failures leave the dialog as it was; offline it only shows a toast.
     */
    private void getFeedBackOption(Dialog dialog) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.feedbackOptionBPD("Bearer " + preferences.getAccessToken()).enqueue(new Callback<List<FeedbackOptionModelBPD>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<FeedbackOptionModelBPD>> call, @NonNull Response<List<FeedbackOptionModelBPD>> response) {
                        if (response.code() == 200) {
                            feedbackOptionModelList = response.body();
                            if (feedbackOptionModelList != null && feedbackOptionModelList.size() > 0) {
                                MyLog.showLogE(TAGG, "get feedback options" + feedbackOptionModelList);
                                prepareFeedbackOptions(dialog, feedbackOptionModelList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<FeedbackOptionModelBPD>> call, @NonNull Throwable t) {
                        t.printStackTrace();
                    }
                });
            } else {
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));

            }
        } catch (Exception excep) {
            MyLog.showLogE("", excep.getMessage());
        }
    }

    /**
     * This method is responsible to prepare feedback options and handle after submit feedback data
     */
    private void prepareFeedbackOptions(Dialog dialog, List<FeedbackOptionModelBPD> options) {
        // The grid is looked up inside the radio group and cleared first, so building again on the
        // same dialog replaces the buttons rather than adding to them.
        RadioGroupPlus radioGroup = (RadioGroupPlus) dialog.findViewById(R.id.radGrpComments);
        GridLayout grdcomments = (GridLayout) radioGroup.findViewById(R.id.grdComments);
        grdcomments.removeAllViews();

        for (int i = 0; i < options.size(); i++) {
            // The last option is laid out differently from the rest. It spans both grid columns
            // and is centred, and its click records the option text and its own option id.
            if (i == options.size() - 1) {
                // Inflating with the grid as root attaches the new row to the grid and returns the
                // grid itself. The findViewById below therefore searches the whole grid for the
                // first view still carrying the radioButton_title id.
                View radiobuttonTitle = LayoutInflater.from(activity).inflate(
                        R.layout.row_low_order_rating_comment_buttons, grdcomments);
                RadioButton button = (RadioButton) radiobuttonTitle.findViewById(R.id.radioButton_title);
                // Giving the found button a fresh id lets the next loop turn find the row just
                // added instead of this one. It also keeps ids distinct inside the radio group.
                button.setId(ViewCompat.generateViewId());
                if (options.get(i).getOptionValue() != null) {
                    button.setText(options.get(i).getOptionValue());
                }
                button.setOnClickListener(v -> {
                    option = button.getText().toString().trim();
                    optionId = options.get(options.size() - 1).getOptionId();
                });
                // The column spec starts at column 0 and spans two columns, and the button is
                // centred. With five options and a two-column grid, indexes 0 to 3 fill two rows
                // and index 4 sits alone across both columns.
                GridLayout.LayoutParams param = (GridLayout.LayoutParams) button.getLayoutParams();
                param.columnSpec = GridLayout.spec(0, 2);
                param.setGravity(Gravity.CENTER_HORIZONTAL);
                button.setLayoutParams(param);
            } else {
                View radiobuttonTitle = LayoutInflater.from(activity).inflate(
                        R.layout.row_low_order_rating_comment_buttons, grdcomments);
                RadioButton button = (RadioButton) radiobuttonTitle.findViewById(R.id.radioButton_title);
                // Same re-id step as in the last-option branch; without it, later turns would keep
                // finding this button again.
                button.setId(ViewCompat.generateViewId());
                if (options.get(i).getOptionValue() != null) {
                    button.setText(options.get(i).getOptionValue());
                }
                // The option id is stored as a tag keyed by a resource id, which setTag(int,
                // Object) requires, and the click listener below reads it back.
                button.setTag(R.string.option_id, options.get(i).getOptionId());
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        option = button.getText().toString().trim();
                        optionId = (Integer) button.getTag(R.string.option_id);
                    }
                });
                // Even indexes get a 25-pixel right margin (margin layout params are in pixels).
                // With options 0 to 3 before the last one, that applies to buttons 0 and 2.
                if (i % 2 == 0) {
                    ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams)
                            button.getLayoutParams();
                    margin.rightMargin = 25;
                    button.setLayoutParams(margin);
                }
            }
        }
        // The grid is detached from the group and added back, so the group receives it again as a
        // child that now holds every button.
        radioGroup.removeAllViews();
        radioGroup.addView(grdcomments);
    }

    /**
     * Shows the shared low-rating dialog for a rating from the inline bar. Options are requested
     * only while the cached list is empty, so after a successful fetch the buttons already in the
     * dialog are reused. Each call replaces the submit handler, so the handler always sends the
     * newest rating.
     */
    private void showBadRatingPopup(Dialog dialog, Context context, float rating) {
        if (feedbackOptionModelList.size() == 0) {
            getFeedBackOption(dialog);
        }
        Button submitBtn = (Button) dialog.findViewById(R.id.btnSubmitLowRatingFeedback);
        EditText edtComments = (EditText) dialog.findViewById(R.id.edtComments);
        // Submit needs a selected option or a comment. A comment that is not blank after trimming
        // must be longer than three characters: "ok" gets a warning and "late" is sent. With only
        // an option, the untrimmed comment text is sent as it is, and the dialog closes.
        submitBtn.setOnClickListener(view -> {
            final String comment = edtComments.getText().toString().trim();
            if (TextUtils.isEmpty(option) && TextUtils.isEmpty(comment)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT)
                        .show();
            } else {
                if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(comment)) {
                    // With a comment but no selected option, the option is sent as "Others" with
                    // optionId 0.
                    if (option == null) {
                        option = "Others";
                    }
                    if (!TextUtils.isEmpty(comment)) {
                        if (comment.length() > 3) {
                            callRatingApi(rating, edtComments.getText().toString(), option, optionId);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length),
                                    Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        callRatingApi(rating, edtComments.getText().toString(), option, optionId);
                        dialog.dismiss();
                    }
                }
            }
        });
        setDialogAttributes(dialog);
        dialog.show();
    }


    private static void showHighRatingToast(Context context) {
        Toast.makeText(context, "Rating successfully submitted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = this.getArguments();
        // prepareControls must run first. It sets orderRefNo from the arguments and gives the
        // recycler the layout manager that the detail callback relies on.
        prepareControls(bundle);
        getBpdOrderDetail(orderRefNo);
        // The reason list is requested alongside the detail, and openBPDPartialEpodActivity hands
        // over whatever has arrived by then. Each request shows the shared loader and dismisses it
        // in its own callback.
        getPartialEpodReasonApi();
    }

    /**
     * The loader is dismissed first. A successful response replaces reasonList with the body, even
     * when the body is empty or null, and a failed response shows the server's error text. Reading
     * the error body can throw IOException, and the catch turns that into a generic toast.
     */
    private void handlePartialEpodReasonResponse(Response<List<FeedbackReasonModel>> response) {
        try {
            AppConstants.dismissLoader(activity);
            if (response.isSuccessful()) {
                reasonList = response.body();

                if (reasonList != null && !reasonList.isEmpty()) {
                    for (FeedbackReasonModel model : reasonList) {
                        Log.d("FeedbackReason", "Reason ID: " + model.getReasonId() + ", Reason: " + model.getReason());
                    }
                }
            } else {
                String error = response.errorBody() != null ? response.errorBody().string() : null;
                AppConstants.showError(activity, response.code(), error);
            }
        } catch (Exception e) {
            Log.e("gggg", "onResponse: " + e.getMessage());
            AppConstants.showToast(activity, "Error occurred");
        }
    }

    /**
     * Loads the partial-ePOD reasons for the member code stored in preferences. Offline it shows a
     * toast and leaves reasonList unchanged, which is null on the first load.
     */
    public void getPartialEpodReasonApi() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.getPartialEpodReason("Bearer " + preferences.getAccessToken(), preferences.getMemberCode())
                        .enqueue(new Callback<List<FeedbackReasonModel>>() {
                            @Override
                            public void onResponse(@NonNull Call<List<FeedbackReasonModel>> call, @NonNull Response<List<FeedbackReasonModel>> response) {
                                handlePartialEpodReasonResponse(response);
                            }

                            @Override
                            public void onFailure(@NonNull Call<List<FeedbackReasonModel>> call, @NonNull Throwable t) {
                                AppConstants.dismissLoader(activity);
                                t.printStackTrace();
                                Log.e("Exception", "onFailure: " + t.getMessage());
                                AppConstants.showToast(activity, "Failed to fetch data");
                            }
                        });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception es) {
            Log.e("exception", es.getMessage());
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Reads the order reference; getArguments must hold the bundle from getInstance, or this
     * throws. It then reconfigures the host's toolbar views, looked up on the activity: share and
     * back are shown and wired, while the notification badge, call icon and cart are hidden.
     */
    public void prepareControls(Bundle bundle) {
        orderRefNo = bundle.getString("availableData");
        if (activity != null) {
            activity.findViewById(R.id.relShare).setVisibility(View.VISIBLE);
        }
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.imgshare).setVisibility(View.VISIBLE);
        // The share icon calls shareContent directly; onClick also handles imgshare by id.
        activity.findViewById(R.id.imgshare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareContent();
            }
        });
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgNotificationCall).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.layout_bpd_add_to_cart).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(this);
        setHeaderTitle("Dispatched Order Details");
        stepOrderStatus = (VerticalStepView) view.findViewById(R.id.stepOrderStatus);
        stepOrderStatus = (VerticalStepView) view.findViewById(R.id.stepOrderStatus);
        // Completed and current steps share the completed icon and black text. Pending steps use
        // the pending icon, gray text and the faded line colour.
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

        // With an empty list here, the adapter created in getBpdOrderDetail gets an empty list
        // rather than null when a response has no address.
        if (productList == null) {
            productList = new ArrayList<>();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public List<ViewCartSubCategoryAdapterDataModel> createAdapterDataList(ViewCartOrderAddress viewCartOrderAddress, ResponseOngoingDetail orderDdetail) {
        // Each subcategory of the address becomes a header row followed by one row per SKU. With
        // two subcategories of three and one SKUs, the list holds six rows: header, item, item,
        // item, header, item. Item rows also copy invoice, order number, special instruction and
        // invoice date from the whole order, and carry their subcategory's item count.
        List<ViewCartSubCategoryAdapterDataModel> adapterList = new ArrayList<>();

        // Add Category-wise Products
        for (ViewCartSubCategory subCat : viewCartOrderAddress.getSubCategories()) {
            // Add Subcategory Header
            ViewCartSubCategoryAdapterDataModel header = new ViewCartSubCategoryAdapterDataModel();
            header.setHeader(true);
            header.setSubCategoryName(subCat.getSubCategoryName());
            header.setHeaderCategory(subCat.getCategoryName());
            header.setSubHeaderCategory(subCat.getSubCategoryName());
            header.setCount(String.valueOf(subCat.getItemCount()));
            header.setMaterialGp1(subCat.getSubCategoryCode());
            header.setOrderReference(viewCartOrderAddress.getOrderRef());
            header.setProductCategory(subCat.getCategoryCode());
            adapterList.add(header);

            // Add all items in this subcategory
            for (ViewCartSkuDetails sku : subCat.getSkuDetails()) {
                ViewCartSubCategoryAdapterDataModel item = new ViewCartSubCategoryAdapterDataModel();
                item.setHeader(false);
                item.setInvoiceNumber(orderDdetail.getInvoiceNo());
                item.setOrderNo(orderDdetail.getOrderNo());
                item.setSplInstruction(orderDdetail.getSpecialInstruction());
                item.setInvoiceDate(orderDdetail.getInvoiceDate());
                item.setBgpCode(sku.getBgpCode());
                item.setBpdCode(String.valueOf(sku));
                item.setCount(String.valueOf(subCat.getItemCount()));
                item.setHeaderCategory(subCat.getCategoryName());
                item.setSubHeaderCategory(subCat.getSubCategoryName());
                item.setBpdCode(sku.getBpdCode());
                item.setMaterial(sku.getMaterial());
                item.setMaterialCode(sku.getMaterialCode());
                item.setSkuDesc(sku.getSkuDesc());
                item.setStatus(sku.getStatus());
                item.setMediumImage(sku.getMediumImage());
                item.setPrice(sku.getPrice());
                item.setOrderRefNo(orderDdetail.getOrderRefNo());
                item.setPrice80(sku.getPrice80());
                item.setQuantity(sku.getQuantity());
                item.setProductCategoryName(sku.getProductCategoryName());
                adapterList.add(item);
            }

        }

        return adapterList;
    }

    public void enRouteStepper(ResponseOngoingDetail orderInfo) {
        // The stepper is rebuilt from scratch on each call, with five steps in a fixed order. A
        // step is completed when its date field is non-null and pending otherwise, and completed
        // steps carry formatDateTime text, which is empty when parsing fails. A null order leaves
        // the stepper unchanged.
        stepList = new ArrayList<>();
        if (orderInfo != null) {
            Log.d("hdw", "prepareControls3221: ");

            // 1. Order Placed
            if (orderInfo.getCreatedDate() != null) {
                String date = orderInfo.getCreatedDate();
                stepList.add(new Step("Order Placed", Step.State.COMPLETED, "", formatDateTime(date)));
            } else {
                stepList.add(new Step("Order Placed", Step.State.NOT_COMPLETED, "", ""));
            }

            // 2. Order Acknowledged
            if (orderInfo.getOrderAcknowledged() != null) {
                String date = orderInfo.getOrderAcknowledged();
                stepList.add(new Step("Order Acknowledged", Step.State.COMPLETED, formatDateTime(date), ""));
            } else {
                stepList.add(new Step("Order Acknowledged", Step.State.NOT_COMPLETED, "", ""));
            }

            // 3. Source Allocated
            if (orderInfo.getSourceAllocatedDate() != null) {
                String date = orderInfo.getSourceAllocatedDate();
                stepList.add(new Step("Source Allocated", Step.State.COMPLETED, formatDateTime(date), ""));
            } else {
                stepList.add(new Step("Source Allocated", Step.State.NOT_COMPLETED, "", ""));
            }

            // 4. Vehicle Assigned
            if (orderInfo.getTruckAssignedDate() != null) {
                String date = orderInfo.getTruckAssignedDate();
                stepList.add(new Step("Vehicle Assigned", Step.State.COMPLETED, formatDateTime(date), ""));
            } else {
                stepList.add(new Step("Vehicle Assigned", Step.State.NOT_COMPLETED, "", ""));
            }

            // 5. Dispatched - iTrack
            if (orderInfo.getOrderAcknowledged() != null) {
                String date = orderInfo.getOrderAcknowledged();
                stepList.add(new Step("Dispatched - iTrack", Step.State.COMPLETED, formatDateTime(date), ""));
            } else {
                stepList.add(new Step("Dispatched - iTrack", Step.State.NOT_COMPLETED, "", ""));
            }
            stepOrderStatus.setSteps(stepList);
        } else {
            Log.e("hdw", "orderInfo is null");
        }

    }

    /**
     * Only the two known container types get the title; a null or other host is ignored.
     */
    private void setHeaderTitle(String title) {
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).setToolbarTitle(title);
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).setToolbarTitle(title);
            }
        }
    }

    /**
     * Expects a "T" between date and time. The date part is formatted by AppConstants as "dd MMM
     * yy". The time part loses everything from its first dot, so "14:05:30.123" becomes "14:05:30"
     * before conversion. The result is the upper-cased time, " | ", then the date. A value without
     * "T" makes dateTime[1] throw, and any exception yields an empty string.
     */
    private String formatDateTime(String isoDate) {
        String time = "", dm = "", formatted;
        try {
            String dateTime[] = isoDate.split("T");
            String date = dateTime[0];
            time = dateTime[1];
            dm = AppConstants.getCurrentMonthWithYear("dd MMM yy", date);
            time = time.split("\\.")[0];
            time = AppConstants.convertTime(time);
            formatted = time.toUpperCase() + " | " + dm;
        } catch (Exception e) {
            e.printStackTrace();
            formatted = "";
        }
        return formatted;
    }

    private void getBpdOrderDetail(String orderRefNo) {
        // Fetches the dispatched detail for the reference and drives the whole screen from it:
        // product rows, summary views and stepper. Offline it does nothing and shows no toast. Any
        // exception while starting the request dismisses the loader.
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.getBpdOrderDispathcedDetail("Bearer " + preferences.getAccessToken(),
                        orderRefNo, preferences.getMemberCode()).enqueue(new Callback<ResponseOngoingDetail>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseOngoingDetail> call, @NonNull Response<ResponseOngoingDetail> response) {
                        // Records whether the views were filled, so the finally block dismisses
                        // the loader again when the body was null.
                        boolean isSuccess = false;
                        // The body is handled only on HTTP 200, so the isSuccessful branch below
                        // never sees an error. Any other code dismisses the loader and reports
                        // the error in the else branch.
                        if (response.code() == 200) {
                            AppConstants.dismissLoader(activity);
                            try {
                                if (!response.isSuccessful()) {
                                    String error = response.errorBody() != null ? response.errorBody().string() : null;
                                } else {
                                    ResponseOngoingDetail orderInfo = response.body();
                                    if (orderInfo != null) {
                                        // Only the first address feeds the product list. With no
                                        // address, productList keeps its previous contents, which
                                        // are empty on the first load.
                                        if (orderInfo.getOrderAddress() != null && orderInfo.getOrderAddress().size() > 0) {
                                            productList = createAdapterDataList(orderInfo.getOrderAddress().get(0), orderInfo);
                                        }
                                        // The adapter is created once. Refetches from onResume or
                                        // onActivityResult only swap its list and notify it, so
                                        // the recycler keeps the same adapter.
                                        if (bpdDispatchedDetailAdapter == null) {
                                            bpdDispatchedDetailAdapter = new BpdDispatchedDetailAdapter(activity, productList, null);
                                            recyclerView.setAdapter(bpdDispatchedDetailAdapter);
                                        } else {
                                            bpdDispatchedDetailAdapter.setDispatchedItemList(productList);
                                            bpdDispatchedDetailAdapter.notifyDataSetChanged();
                                        }
                                        setLayoutData(orderInfo);
                                        enRouteStepper(orderInfo);
                                        isSuccess = true;
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            } finally {
                                if (!isSuccess) {
                                    AppConstants.dismissLoader(activity);
                                }
                            }
                        } else {
                            AppConstants.dismissLoader(activity);
                            try {
                                String error = response.errorBody() != null ? response.errorBody().string() : null;
                                AppConstants.showError(activity, response.code(), error);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseOngoingDetail> call, @NonNull Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            AppConstants.dismissLoader(activity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Partial ePOD opens its own activity, full ePOD opens a confirmation dialog, and the back
        // arrow hands over to the host's back handling.
        if (v.getId() == R.id.partialEpodButton) {
            openBPDPartialEpodActivity();
        }
        if (v.getId() == R.id.epodButton) {
            showEPODDialog();
            Log.d("EPOD", "epodButton clicked");
        }
        if (v.getId() == R.id.imgMoveBack) {
            activity.onBackPressed();
        }
        if (v.getId() == R.id.imgshare) {
            shareContent();
        }

    }

    /**
     * Confirmation for a full ePOD, which can only be closed with its buttons. Done closes it,
     * posts the full-ePOD status and then, without waiting for that request, picks a rating
     * dialog. A stored rating above 0, as loaded by setLayoutData, is shown read-only. Otherwise
     * the interactive rating dialog opens with position 0 and the cached order fields.
     */
    private void showEPODDialog() {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_epod_dialog_new);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnDone = dialog.findViewById(R.id.btnDone);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                bpdDeliveryResponseApi();
                if (rating > 0) {
                    alreadyRatingGiven(rating, invoiceNo);
                } else {
                    showRatingDialog(0, orderId, diNo, chalanNumber, dispatchSource);
                }
            }
        });

        dialog.show();
    }

    private void showRatingDialog(final int position, String orderId, String diNo, String invoiceNumber,
                                  String dispatchSource) {
        Dialog ratingDialog;
        ratingDialog = new Dialog(getContext());
        ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ratingDialog.setContentView(R.layout.dialog_epod_acknowledge_new);
        ePodFeedbackView = (RelativeLayout) ratingDialog.findViewById(R.id.ePodFeedbackView);
        // The ratngRateUs field is reassigned here to this dialog's bar. Later code that locks
        // ratngRateUs, such as callRatingApi on success, then acts on this bar and not on the
        // inline one. ePodFeedbackView is assigned here too, and showConfirmationPopup relies on
        // that.
        ratngRateUs = (SimpleRatingBar) ratingDialog.findViewById(R.id.dispatchRating);
        TextView invoiceTxt = (TextView) ratingDialog.findViewById(R.id.textView_Invoice_Number);
        Button button_ok = (Button) ratingDialog.findViewById(R.id.button_ok);

        // Closing with OK sets epodDone, so the detail is refetched on the next onResume.
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                epodDone = true;
                Log.e("Onclick333", "onClick: " + epodDone);
                if (ratingDialog != null)
                    ratingDialog.dismiss();
            }
        });

        MyLog.showLogE(TAGG, "Open Dialog box" + ratngRateUs);
        // Reacts only while the bar is on screen. A rating of 0 is passed on as 1 and, like any
        // rating up to 3 (such as 2.5), hides OK and turns the dialog into the feedback form.
        // Above 3 the rating is sent once, guarded by isRatingHighChange, and the dialog closes
        // even when nothing was sent.
        ratngRateUs.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                MyLog.showLogE(TAGG, "In Method onRatingChanged" + rating);
                if (simpleRatingBar.isShown()) {
                    MyLog.showLogE(TAGG, "In Method isShown" + rating);
                    if (rating == 0) {
                        button_ok.setVisibility(View.GONE);
                        lowRatingFeedback(ratingDialog, position, 1, orderId, diNo, invoiceNumber,
                                dispatchSource);

                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    } else if (rating <= 3) {
                        MyLog.showLogE(TAGG, "In Method onDispatchedRatingChanged" + rating);
                        button_ok.setVisibility(View.GONE);
                        lowRatingFeedback(ratingDialog, position, rating, orderId, diNo, invoiceNumber,
                                dispatchSource);
                        ePodFeedbackView.setVisibility(View.VISIBLE);
                    } else {
                        if (!isRatingHighChange) {
                            ePodFeedbackView.setVisibility(View.GONE);
                            isRatingHighChange = true;
                            callRatingApi(rating, "", "", 0);
                        }
                        ratingDialog.dismiss();
                    }
                }
            }
        });
        MyLog.showLogE(TAGG, "Open Dialog box" + ratingDialog.getWindow());
        // Transparent background and full width, the same settings setDialogAttributes applies.
        if (ratingDialog.getWindow() != null) {
            ratingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ratingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        ratingDialog.setCanceledOnTouchOutside(true);
        ratingDialog.setCancelable(true);
        ratingDialog.show();

    }

    /**
     * Asks before sending a rating. The button with id btnCancel only closes the popup. The button
     * with id btnDone closes it and sends the rating once, guarded by isRatingHighChange. That
     * path touches ePodFeedbackView, so showRatingDialog must have run first.
     */
    public void showConfirmationPopup(final int position, final float rating, final String comment, Object orderId) {
        final Dialog dialogLogout = new Dialog(activity);
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_rating_submit);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button submitButton = (Button) dialogLogout.findViewById(R.id.btnCancel);
        Button cancelButton = (Button) dialogLogout.findViewById(R.id.btnDone);
        TextView txtTitle = (TextView) dialogLogout.findViewById(R.id.txtTitle);
        TextView txtMessage = (TextView) dialogLogout.findViewById(R.id.txtMessage);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogLogout.dismiss();


            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLogout.dismiss();
                if (!isRatingHighChange) {
                    ePodFeedbackView.setVisibility(View.GONE);
                    isRatingHighChange = true;
                    callRatingApi(rating, "", "", 0);
                }

            }
        });


        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();

        }
    }


    /* Rating Feed back Method */
    private void lowRatingFeedback(Dialog dialog, int position, float rating, String orderId, String diNo,
                                   String invoiceNumber, String dispatchSource) {
        // Turns the given dialog into the feedback form. It resets the choice, requests options
        // into the dialog on every call, unlike showBadRatingPopup, and installs a submit handler.
        // A choice or a comment is required, and a comment that is not blank must be longer than
        // three characters after trimming, so "  ab  " is rejected.
        option = null;
        optionId = 0;
        try {
            getFeedBackOption(dialog);

            Button submitBtn = (Button) dialog.findViewById(R.id.btnSubmitLowRatingFeedback);
            EditText edtComments = (EditText) dialog.findViewById(R.id.edtComments);
            submitBtn.setOnClickListener(view -> {
                final String comment = edtComments.getText().toString().trim();
                if (TextUtils.isEmpty(option) && TextUtils.isEmpty(comment)) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment),
                            Toast.LENGTH_SHORT).show();
                } else {
                    if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(comment)) {
                        if (option == null) {
                            option = "Others";
                        }
                        if (!TextUtils.isEmpty(comment)) {
                            if (comment.length() > 3) {
                                // This feedback path sends the rating with the typed comment and
                                // selected option.
                                callRatingApi(rating, edtComments.getText().toString(), option, optionId);
                                dialog.dismiss();
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length),
                                        Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            callRatingApi(rating, edtComments.getText().toString(), option, optionId);
                            dialog.dismiss();
                        }
                    }
                }
            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Sends the rating with feedback as a GraphQL mutation through AppSync. The float rating is
     * truncated to an int, so 3.5 becomes 3, and anything below 1 becomes 0, which skips the
     * request and only clears the loader and the flag. On success the host receives the rating
     * according to the user role, the dialog closes and a thank-you dialog appears. After 350 ms
     * the screen goes back.
     */
    private void sendFeedback(Dialog dialog, int position, float rating, String option, String edString, String orderId, String diNo, String
            invoiceNumber, String dispatchSource) {
        try {
            AppConstants.showLoader(activity);
            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);
            }

            int finalRating = (int) rating;
            if (finalRating != 0) {

                MyLog.showLogE(TAGG, "In send feedback method" + finalRating);
                FeedbackDetailVOInput feedbackDetails = FeedbackDetailVOInput.builder()
                        .orderIdSAP(orderId)
                        .rating(finalRating)
                        .diNo(diNo)
                        .feedbackOption(option)
                        .feedbackComment(edString)
                        .invoiceNumber(invoiceNumber)
                        .dispatchSource(dispatchSource)
                        .sapCode(preferences.getSapCodeSelectedMemberType(""))
                        .build();

                SendFeedBackForRmcOrderMutation sendFeedBackForRmcOrderMutation = SendFeedBackForRmcOrderMutation.builder()
                        .orderId(orderId)
                        .feedbackDetailVO(feedbackDetails)
                        .build();

                mAWSAppSyncClient.mutate(sendFeedBackForRmcOrderMutation).enqueue(new GraphQLCall.Callback<SendFeedBackForRmcOrderMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull final com.apollographql.apollo.api.Response<SendFeedBackForRmcOrderMutation.Data> response) {
                        AppConstants.dismissLoader(activity);
                        if (preferences.getUserRole().equalsIgnoreCase("role_del")
                                || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {
                            ((ContainerActivity) activity).setOrderRating(finalRating);
                        } else if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                            ((MarketingUserContainerActivity) activity).setOrderRating(finalRating);

                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        highRatingFeedback();
                        isRatingHighChange = false;
                        if (activity != null) {
                            // new Handler() binds to the looper of the thread that creates it, and
                            // runOnUiThread makes that the main thread, so the delayed back press
                            // also runs on the UI thread.
                            activity.runOnUiThread(() -> new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (activity != null) {
                                        activity.onBackPressed();
                                    }
                                }
                            }, 350));
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        isRatingHighChange = false;
                        AppConstants.dismissLoader(activity);
                    }
                });
            } else {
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
     * Builds a plain-text summary from what is on screen or cached by setLayoutData and offers it
     * through the system chooser. Lines for codes, order number, invoice, ship-to, total items,
     * dealer and company appear only when non-empty. The quantity, price, driver, vehicle and
     * remarks lines are always added, with empty values before the order loads.
     */
    private void shareContent() {
        try {
            String bpdCode = "";
            String companyName = "";
            if (preferences != null) {
                MyLog.showLogE("onShareClick", "non-null preference");
                if (!TextUtils.isEmpty(preferences.getBpdCode())) {
                    bpdCode = preferences.getBpdCode();
                }
                if (!TextUtils.isEmpty(preferences.getCompanyName())) {
                    companyName = preferences.getCompanyName();
                }
            }
            String subHeading = getResources().getString(R.string.share_bpd_order_dispatch_detail_label);
            // A null order number gives an empty string, which skips its line; otherwise the
            // number gets a "#" prefix, so "12345" becomes "#12345".
            String orderNo = this.orderNo == null ? "" : "#" + this.orderNo;
            String invoiceNo = this.invoiceNo == null ? "" : this.invoiceNo;

            String forName = "Self";
            String shipTo = shipToTextView.getText().toString().trim();
            shipTo = TextUtils.isEmpty(shipTo) ? "" : shipToTextView.getText().toString().trim();

            MyLog.showLogE("onShareClick", "inside share");
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty("Acme Partner Hub app"))
                stringBuilder.append("Acme Partner Hub app" + "\n");
            if (!TextUtils.isEmpty(subHeading))
                stringBuilder.append(subHeading).append("\n");
            String getselectedCode = preferences.getSapCodeSelectedMemberType("");
            if (!TextUtils.isEmpty(getselectedCode)) {
                stringBuilder.append(getResources().getString(R.string.label_bpd_code)).append(getselectedCode).append("\n");
            }
            if (!TextUtils.isEmpty(orderNo)) {
                stringBuilder.append(getResources().getString(R.string.share_order_no)).append(orderNo).append("\n");
            }
            if (!TextUtils.isEmpty(invoiceNo)) {
                stringBuilder.append(getResources().getString(R.string.share_invoice_no)).append(invoiceNo).append("\n");

            }
            if (!TextUtils.isEmpty(forName)) {
                stringBuilder.append(getResources().getString(R.string.share_order_for)).append("Self").append("\n");

            }
            if (!TextUtils.isEmpty(shipTo)) {
                stringBuilder.append(getResources().getString(R.string.share_ship_to)).append(shipTo).append("\n");

            }
            if (!totItemTextView1.getText().toString().isEmpty()) {
                stringBuilder.append(getResources().getString(R.string.label_share_name_total_items)).append(totItemTextView1.getText().toString().trim()).append("\n");

            }
            // Together these form one line such as "Dry (2.5 MT) |Liquid (40 Ltrs) |Blocks
            // (12.0)", using the formats set by setLayoutData.
            String dryText = "Dry (" + dryqtyTextView1.getText().toString().trim() + ") |";
            String liquidText = "Liquid (" + liquidqtyTextView1.getText().toString().trim() + ") |";
            String blockText = "Blocks (" + blockTextView1.getText().toString().trim() + ")";
            stringBuilder.append(getResources().getString(R.string.total_share_quantity)).append(dryText).append(liquidText).append(blockText).append("\n");
            stringBuilder.append(getResources().getString(R.string.total_price_quantity_new)).append(retCostTextView1.getText().toString().trim()).append("\n");

            String dealerCode = preferences.getSapCode();
            if (!TextUtils.isEmpty(dealerCode)) {
                stringBuilder.append(getResources().getString(R.string.share_dealer_code)).append(dealerCode).append("\n");
            }
            if (!TextUtils.isEmpty(companyName)) {
                stringBuilder.append(getResources().getString(R.string.share_comapany_name)).append(companyName).append("\n");
            }
            stringBuilder.append(getResources().getString(R.string.label_driver_name)).append(driverName).append("\n");
            stringBuilder.append(getResources().getString(R.string.label_driver_number)).append(driverNumber).append("\n");
            stringBuilder.append(getResources().getString(R.string.label_vehicle_number)).append(vehicleNumber).append("\n");
            if (!TextUtils.isEmpty(remarks)) {
                stringBuilder.append(getResources().getString(R.string.label_remarks_new)).append(remarks).append("\n");
            } else {
                stringBuilder.append(getResources().getString(R.string.label_remarks_new)).append("\n");
            }

            String shareableData = stringBuilder.toString();
            if (TextUtils.isEmpty(shareableData)) {
                AppConstants.showToast(this.getContext(), getResources().getString(R.string.no_data_available));
                return;
            }

            // If starting the chooser throws, a toast is shown and the same text is passed to
            // Utility.shareDataWithOtherApp instead.
            try {
                Intent fc = new Intent(Intent.ACTION_SEND);
                fc.setType("text/plain");
                fc.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_label));
                fc.putExtra(Intent.EXTRA_TEXT, shareableData);
                startActivity(Intent.createChooser(fc, "Share Via"));
            } catch (Exception e) {
                AppConstants.showToast(getContext(), getResources().getString(R.string.whats_app_error));
                MyLog.showLogE("TAGG", "Whatsapp Exception" + e);
                Utility.shareDataWithOtherApp(getContext(), shareableData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppConstants.showToast(activity, getResources().getString(R.string.error_share_order));
        }
    }


    /**
     * The product and reason lists reach the partial-ePOD activity through process-wide singletons
     * rather than the intent, and reasonList is null if its request has not succeeded yet. The
     * intent carries orderNo under the key "OrderRefNo" plus the stored rating (0 when none). The
     * activity is started for a result so that onActivityResult can refetch.
     */
    private void openBPDPartialEpodActivity() {
        ProductListSingelton.getInstance().setProductList(productList);
        ReasonListSingelton.getInstance().setReasonList(reasonList);
        Intent intent = new Intent(activity, BPDPartialEpodActivity.class);
        intent.putExtra("OrderRefNo", orderNo);
        intent.putExtra("rating", rating);
        startActivityForResult(intent, EPOD_Activity);
        Log.e("alex", rating + " rating0");
    }


    /**
     * Starts the acknowledgment activity with the order reference, invoice number and invoice
     * date; the invoice values are null until the first detail response.
     */
    private void openEPODButtonActivity() {
        Intent intent = new Intent(activity, EPODAcknowledgeActivity.class);
        intent.putExtra("OrderRefNo", orderRefNo);
        intent.putExtra("InvoiceNo", invoiceNo);
        intent.putExtra("InvoiceDate", invoiceDate);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail is refetched whenever the partial-ePOD activity returns, whether it finished
        // with OK or was cancelled.
        if (requestCode == EPOD_Activity) {
            getBpdOrderDetail(orderRefNo);
        }
    }

    private void showSuccessToast() {
        Toast.makeText(activity, activity.getResources().getString(R.string.rating_success_message),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Makes the window transparent and full width and lets back or an outside touch close it;
     * showBadRatingPopup applies it just before showing.
     */
    private void setDialogAttributes(Dialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
    }

    /**
     * Posts the thank-you dialog to the UI thread, because sendFeedback calls it from the mutation
     * callback. If building the dialog throws, the high-rating flag is cleared.
     */
    private void highRatingFeedback() {
        try {
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    final Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_order_rating_feedback);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                });
            }
        } catch (Exception ex) {
            isRatingHighChange = false;
            ex.printStackTrace();
        }
    }

    private void setLayoutData(ResponseOngoingDetail orderDetail) {
        // Copies one detail response into the views and into the fields used by sharing, rating
        // and ePOD. Whenever an address is present it reads the order summary without a null
        // check.
        shipToTextView.setText(orderDetail.getShipToName());
        invoice_noTextview.setText(orderDetail.getInvoiceNo());
        ongoingRequestidNumber.setText(orderDetail.getOrderRefNo());
        bundenameTextView.setText(orderDetail.getBundleName());
        deliveryTimeSlot.setText(orderDetail.getDeliverySlot());
        driverName = orderDetail.getDriverName();
        driverNumber = orderDetail.getDriverMobile();
        vehicleNumber = orderDetail.getVehicleNo();
        // The special instruction from the first address becomes the remarks line in shared text.
        // With no address, the remarks are left empty.
        remarks = orderDetail.getOrderAddress() != null && !orderDetail.getOrderAddress().isEmpty()
                ? orderDetail.getOrderAddress().get(0).getSplInstruction() : "";
        invoiceNo = orderDetail.getInvoiceNo();
        invoiceDate = orderDetail.getInvoiceDate();
        orderRefNo = orderDetail.getOrderRefNo();
        // A nonzero stored rating puts the inline bar into read-only indicator mode and clears
        // isgivingRating. A later full ePOD then shows the already-rated dialog.
        if (orderDetail.getFeedbackDetailVO() != null && orderDetail.getFeedbackDetailVO().getRating() != 0) {
            isgivingRating = false;
            rating = orderDetail.getFeedbackDetailVO().getRating();
            ratngRateUs.setRating(orderDetail.getFeedbackDetailVO().getRating());
            ratngRateUs.setClickable(false);
            ratngRateUs.setEnabled(false);
            ratngRateUs.setFocusable(false);
            ratngRateUs.setPressed(false);
            ratngRateUs.setIndicator(true);
        }
        if (!TextUtils.isEmpty(remarks)) {
            spl_instn_label.setVisibility(View.VISIBLE);
            spl_inst_textView.setText(remarks);
        } else {
            spl_instn_label.setVisibility(View.VISIBLE);
            spl_inst_textView.setText(remarks);
        }


        orderIdNumber.setText(orderDetail.getOrderNo());
        orderNo = orderDetail.getOrderNo();
        invoiceNo = orderDetail.getInvoiceNo();
        String data = orderDetail.getVehicleType();
        // Vehicle type "1" and "2" map to fixed labels; any other value, or null, shows N/A.
        if (data != null) {
            if (data.equals("1")) {
                vehicleTypeTextView.setText("Self Vehicle");
            } else if (data.equals("2")) {
                vehicleTypeTextView.setText("Acme Vehicle");
            } else {
                vehicleTypeTextView.setText("N/A");
            }
        } else {
            vehicleTypeTextView.setText("N/A");
        }


        // This local epodDone hides the field of the same name; only the server's flags are read
        // here.
        String epodDone = orderDetail.getEpodDone();
        String partialEpodDone = orderDetail.getPartialEpodDone();
        // Marketing users never see ePOD or rating controls. Otherwise full ePOD is checked before
        // partial, so when both flags are "true" the label reads Full. Only the exact string
        // "true" counts, and null counts as not done.
        if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
            partialEpodButton.setVisibility(View.GONE);
            epodButton.setVisibility(View.GONE);
            epod_ack.setVisibility(View.GONE);
            ratngRateUs.setVisibility(View.GONE);
            ratingOuter_layout.setVisibility(View.GONE);

        } else if ("true".equals(epodDone)) {
            partialEpodButton.setVisibility(View.GONE);
            epodButton.setVisibility(View.GONE);
            epod_ack.setVisibility(View.VISIBLE);
            epod_ack.setText("Full ePOD Done");
            epod_ack.setTextColor(ContextCompat.getColor(activity, R.color.green));
        } else if ("true".equals(partialEpodDone)) {
            partialEpodButton.setVisibility(View.GONE);
            epodButton.setVisibility(View.GONE);
            epod_ack.setVisibility(View.VISIBLE);
            epod_ack.setText("Partial ePOD Done");
            epod_ack.setTextColor(ContextCompat.getColor(activity, R.color.orange));
        } else {
            partialEpodButton.setVisibility(View.VISIBLE);
            epodButton.setVisibility(View.VISIBLE);
            epod_ack.setVisibility(View.GONE);

        }


        String createDate = orderDetail.getCreatedDate();
// Create Date
        if (createDate != null) {
            if (createDate.contains("T")) {
                String[] parts = createDate.split("T");
                // Exactly one "T" is required. The full value goes to AppConstants for the date,
                // and only the time part is parsed here.
                if (parts.length == 2) {
                    String datePart = parts[0];
                    String timePart = parts[1];

                    // Convert the date part
                    String formattedDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", createDate);

                    // Convert time format from HH:mm:ss to hh:mm a
                    SimpleDateFormat inputTimeFormat = new SimpleDateFormat("HH:mm:ss");
                    // SimpleDateFormat.parse(String) ignores trailing text, so "14:05:30.000"
                    // still parses and shows as "02:05 PM" in an English locale. A time without
                    // seconds, such as "14:05", fails and shows N/A.
                    SimpleDateFormat outputTimeFormat = new SimpleDateFormat("hh:mm a");
                    try {
                        Date time = inputTimeFormat.parse(timePart); // Parse the time
                        String formattedTime = outputTimeFormat.format(time);

                        // Set both date and time in TextView
                        String display = formattedDate + " | " + formattedTime;
                        createdDateTextView.setText(display);
                    } catch (ParseException e) {
                        createdDateTextView.setText("N/A");
                    }
                } else {
                    createdDateTextView.setText("N/A");
                }
            } else {
                createdDateTextView.setText("N/A");
            }
        } else {
            createdDateTextView.setText("N/A");
        }

// Delivery Date
        String deliveryDate = orderDetail.getDeliveryDate();
        // A delivery date without "T" is shown exactly as received.
        if (deliveryDate != null) {
            if (deliveryDate.contains("T")) {
                deliveryDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", deliveryDate);
            }
            deliverydateTextView.setText(deliveryDate);
        } else {
            deliverydateTextView.setText("N/A");
        }


        if (orderDetail.getOrderAddress() != null && !orderDetail.getOrderAddress().isEmpty()) {
            retLabel1.setText(orderDetail.getOrderAddress().get(0).getCustomerName());
            retailerOneTextView.setText(orderDetail.getOrderAddress().get(0).getSapCode());
            // The name is upper-cased with Locale.ROOT, which makes the result independent of the
            // device language; the address reads line1, line2, line3 - postal code.
            retailerNameFirst.setText(orderDetail.getOrderAddress().get(0).getCustomerName().toUpperCase(Locale.ROOT));
            addressTextView.setText(orderDetail.getOrderAddress().get(0).getShipToAddress1() + ", " + orderDetail.getOrderAddress().get(0).getShipToAddress2() + ", " + orderDetail.getOrderAddress().get(0).getShipToAddress3() + " - " + orderDetail.getOrderAddress().get(0).getPostalCode());

            if (orderDetail.getOrderAddress() != null && !orderDetail.getOrderAddress().isEmpty()) {
                retLabel1.setText(orderDetail.getOrderAddress().get(0).getCustomerName());
                // A nonzero cost is shown with no space and no fixed decimals, so 1250.5 shows as
                // "₹1250.5"; zero shows "₹ 0.00".
                double totalCost = orderDetail.getOrderSummary().getTotalCost();
                if (totalCost != 0) {
                    retCostTextView1.setText("₹" + String.valueOf(totalCost));
                } else {
                    retCostTextView1.setText("₹ 0.00");
                }

                int totalItemCount = orderDetail.getOrderSummary().getTotalItemCount();
                totItemTextView1.setText(String.valueOf(totalItemCount));
                bundle_itemTextview.setText(String.valueOf(totalItemCount));

                // Liquid is an int and shows as, for example, "40 Ltrs"; blocks are a double, so
                // 12 shows as "12.0".
                int totalLiquid = orderDetail.getOrderSummary().getTotalLiquid();
                liquidqtyTextView1.setText(String.valueOf(totalLiquid) + " Ltrs");
                bundle_liquid_TextView.setText(String.valueOf(totalLiquid) + " Ltrs");

                // Dry quantity shows in MT, for example "2.5 MT"; null and zero both show N/A.
                Double totalDry = orderDetail.getOrderSummary().getTotalDry();
                if (totalDry != null) {
                    if (totalDry != 0) {
                        dryqtyTextView1.setText(String.valueOf(totalDry) + " MT");
                        bundle_Dry_TextView.setText(String.valueOf(totalDry) + " MT");
                    } else {
                        dryqtyTextView1.setText("N/A");
                        bundle_Dry_TextView.setText("N/A");
                    }
                } else {
                    dryqtyTextView1.setText("N/A");
                    bundle_Dry_TextView.setText("N/A");
                }


                double totalBlocks = orderDetail.getOrderSummary().getTotalBlocks();
                blockTextView1.setText(String.valueOf(totalBlocks));
                bundle_block_TextView.setText(String.valueOf(totalBlocks));
            } else {
                retCostTextView1.setText("₹ 0.00");
                distributorCostTextView.setText("₹ 0.00");
                totItemTextView1.setText("0");
                bundle_itemTextview.setText("0");
                liquidqtyTextView1.setText("0 Ltrs");
                bundle_liquid_TextView.setText("0 Ltrs");
                dryqtyTextView1.setText("0.0 MT");
                bundle_Dry_TextView.setText("0.0 MT");
                blockTextView1.setText("0");
                bundle_block_TextView.setText("0");
            }
        } else {
            // With no address only the main summary fields are reset, and the bundle fields keep
            // their previous text.
            retLabel1.setText("N/A");
            retCostTextView1.setText("₹ 0.00");
            totItemTextView1.setText("0");
            liquidqtyTextView1.setText("0 Ltrs");
            dryqtyTextView1.setText("0.0 MT");
            blockTextView1.setText("0");
        }

    }

    /**
     * Toggles the inline progress view rather than the shared AppConstants loader, posting to the
     * UI thread so callbacks can call it.
     */
    private void showLoaderBasic() {
        activity.runOnUiThread(() -> {
            layout_progress.setVisibility(View.VISIBLE);
        });
    }

    public void hideLoaderBasic() {
        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Posts the rating to the REST feedback endpoint. The order reference sent is the text of
     * orderIdNumber, which setLayoutData fills with the order number, so it is empty before the
     * first load. bpdCode is refreshed from preferences only when that value is non-empty. A 200
     * sets ratingGiven and, while isgivingRating is true, shows a toast and locks whichever bar
     * ratngRateUs points to. Other codes and failures change nothing.
     */
    private void callRatingApi(float rating, String comment, String option, Integer optionId) {
        if (AppConstants.isConnectionAlive(activity)) {

            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            if (!TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                bpdCode = preferences.getSapCodeSelectedMemberType("");
            }
            responseratingpayload = new ResponseRatingPayload();
            if (orderIdNumber.getText().toString() != null) {
                responseratingpayload.setOrderRefNo(orderIdNumber.getText().toString());
            }
            responseratingpayload.setSapCode(preferences.getSapCode());
            responseratingpayload.setBpdCode(bpdCode);
            responseratingpayload.setInvoiceNumber(invoiceNo);
            responseratingpayload.setRating(rating);
            responseratingpayload.setFeedBackOption(option);
            responseratingpayload.setFeedbackComment(comment);
            responseratingpayload.setFeedbackOptionId(optionId);

            retrofitInterface.getBPDfeedbackResponse("Bearer " + preferences.getAccessToken(), responseratingpayload).enqueue(new Callback<BpdResponsefeedback>() {
                @Override
                public void onResponse(@NonNull Call<BpdResponsefeedback> call, @NonNull Response<BpdResponsefeedback> response) {

                    if (response.code() == 200) {
                        BpdResponsefeedback responseOtp = response.body();
                        ratingGiven = true;
                        if (isgivingRating) {
                            showSuccessToast();
                            ratngRateUs.setClickable(false);
                            ratngRateUs.setEnabled(false);
                            ratngRateUs.setFocusable(false);
                            ratngRateUs.setPressed(false);
                            ratngRateUs.setIndicator(true);
                        }
                        Log.d("acmesoft", "onResponse: " + String.valueOf(response.body()));
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BpdResponsefeedback> call, @NonNull Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));

        }
    }

    /**
     * Shows a stored rating read-only. The local ratngRateUs hides the field, so the inline bar is
     * not touched, but isgivingRating is cleared. Closing with OK sets epodDone, so the detail is
     * refetched on resume.
     */
    private void alreadyRatingGiven(float rating, String invoice) {
        Dialog dialogFeedback;
        dialogFeedback = new Dialog(activity);
        dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFeedback.setContentView(R.layout.dialog_rating_already_given);
        SimpleRatingBar ratngRateUs = (SimpleRatingBar) dialogFeedback.findViewById(R.id.alreadyDispatchRatingRating);
        TextView invoiceTxt = (TextView) dialogFeedback.findViewById(R.id.textView);
        Button btnBack = (Button) dialogFeedback.findViewById(R.id.button_ok);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                epodDone = true;
                if (dialogFeedback != null)
                    dialogFeedback.dismiss();
                Log.e("Onclick3333", "onClicksdasd: " + epodDone);
            }
        });
        isgivingRating = false;
        ratngRateUs.setRating(rating);
        ratngRateUs.setClickable(false);
        ratngRateUs.setEnabled(false);
        ratngRateUs.setFocusable(false);
        ratngRateUs.setPressed(false);
        ratngRateUs.setIndicator(true);
        MyLog.showLogE(TAGG, "already retting given " + rating);
        dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogFeedback.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogFeedback.setCancelable(true);
        dialogFeedback.setCanceledOnTouchOutside(true);
        if (!dialogFeedback.isShowing()) {
            dialogFeedback.show();
        }
    }

    /**
     * Posts the full-ePOD confirmation with status "FullEpod", the order reference, the invoice
     * number and the invoice date. The request also sends the mobile number stored in preferences
     * and a fixed string. A 200 toasts the server's message, and other codes show its error text.
     */
    private void bpdDeliveryResponseApi() {
        try {
            String mobileNo = preferences.getmobileNo();
            if (!TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                bpdCode = preferences.getSapCodeSelectedMemberType("");
            }
            responseDeliveryPayload = new ResponseDeliveryPayload();
            responseDeliveryPayload.setBpdCode(bpdCode);
            responseDeliveryPayload.setBpdCode(preferences.getSapCode());
            responseDeliveryPayload.setOrderRefNo(orderRefNo);
            responseDeliveryPayload.setInvoiceDate(invoiceDate);
            responseDeliveryPayload.setInvoiceNumber(invoiceNo);
            responseDeliveryPayload.setEpodStatus("FullEpod");

            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.getBPDdeliveryResponse("Bearer " + preferences.getAccessToken(),
                        mobileNo, "OUA-MOBILE", responseDeliveryPayload).enqueue(new Callback<BpdDeliveryConfirmation>() {
                    @Override
                    public void onResponse(@NonNull Call<BpdDeliveryConfirmation> call, @NonNull Response<BpdDeliveryConfirmation> response) {
                        try {
                            // Only 200 counts as success here; any other code, including other 2xx
                            // codes, takes the error path.
                            if (response.code() != 200) {
                                String error = response.errorBody() != null ? response.errorBody().string() : null;
                                AppConstants.showError(activity, response.code(), error);
                            } else {
                                BpdDeliveryConfirmation responseOtp = response.body();
                                if (responseOtp != null) {
                                    Toast.makeText(activity, responseOtp.getResponseMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        } finally {
                            AppConstants.dismissLoader(activity);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BpdDeliveryConfirmation> call, @NonNull Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));

            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }
}
