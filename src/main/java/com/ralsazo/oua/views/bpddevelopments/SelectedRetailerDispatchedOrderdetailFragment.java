/*
 * Shows one dispatched order, found by the order reference in the fragment arguments, and lets the
 * user confirm its delivery and rate it. onViewCreated sets up the host toolbar and the stepper,
 * then requests the order detail and the partial ePOD reasons in parallel. The detail is flattened
 * into list rows, written into the views by setLayoutData and turned into stepper steps. The
 * rating bars and popups all submit through callRatingApi and share the fields rating,
 * isgivingRating, option, optionId and ratngRateUs. The partial ePOD button hands its lists to
 * another activity and reloads the detail when that activity returns.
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
import android.view.WindowManager;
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
import com.ralsazo.oua.adapters.bpddevelopment.RetailerDispatchedDetailAdapter;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import type.FeedbackDetailVOInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Clicks on the two ePOD buttons and the toolbar back icon go through onClick, while the share
 * icon gets its own listener in prepareControls. Most state lives in fields that network callbacks
 * fill and that dialogs, sharing and the partial ePOD launch read later.
 */
public class SelectedRetailerDispatchedOrderdetailFragment extends Fragment implements View.OnClickListener {

    private AppCompatActivity activity;
    private View view;
    private RecyclerView recyclerView;
    private DraftDataList data;
    RetailerDispatchedDetailAdapter retailerDispatchedDetailAdapter;
    private VerticalStepView stepOrderStatus;
    private TextView bundenameTextView; TextView orderIdNumber; TextView createdDateTextView; TextView vehicleTypeTextView; TextView addressTextView;
    private SimpleRatingBar ratngRateUs;
    private LinearLayout ratingOuter_layout;
    private View layout_progress;
    private List<Step> stepList;
    private TextView shipToTextView;
    private TextView ongoingRequestidNumber;
    private TextView retLabel1;
    private TextView deliveryTimeSlot;
    private static final String TAGG = SelectedRetailerDispatchedOrderdetailFragment.class.getName();
    private TextView RetailerCostLabel1;
    private TextView retailerOneTextView;
    private TextView deliverydateTextView;
    private TextView retCostTextView1;
    private TextView totItemTextView1;
    private TextView blockTextView1;
    private TextView distributorCostTextView;
    private TextView bundle_itemTextview;
    private TextView bundle_Dry_TextView;
    private TextView bundle_liquid_TextView;
    private TextView bundle_block_TextView;
    private TextView dryqtyTextView1;
    private TextView liquidqtyTextView1;
    /**
     * Text of the feedback option last tapped in a low-rating popup, where null means none.
     * lowRatingFeedback clears it, and both submit handlers replace null with "Others" when only a
     * comment is typed.
     */
    private String option = null;
    /**
     * Id paired with option. It is 0 when nothing was tapped, and that 0 is sent as is.
     */
    private Integer optionId = 0;
    private boolean isRatingGiven = false;
    /**
     * Set true by the ePOD rating dialog after its first high rating is posted. While it stays
     * true, a later high rating in that dialog only dismisses it.
     */
    private boolean isRatingHighChange = false;
    /**
     * orderId, chalanNumber, diNo and dispatchSource keep these empty values in this class and are
     * only forwarded to showRatingDialog.
     */
    private String orderId = "";
    private String chalanNumber = "";
    private String diNo = "";
    String dispatchSource = "";

    private int FINAL_TAKE_PHOTO=1;
    private int FINAL_CHOOSE_PHOTO=2;
    private String front_PhotoPath = "";
    private String currentPhotoPath = "";
    private String pictureImagePath = "";
    private List<FeedbackOptionModelBPD> feedbackOptionModelList = new ArrayList<>();
    /**
     * Rating stored on the server for this order, copied in setLayoutData; 0 means none is known.
     * The bar listeners' own rating parameters hide this field, so user taps do not change it.
     * showEPODDialog uses it to pick the read-only dialog or the rating dialog, and it is passed
     * to the partial ePOD activity.
     */
    private float rating = 0;
    private RelativeLayout ePodFeedbackView;

    private String driverName = "";
    private String driverNumber = "";
    private String vehicleNumber = "";
    private String remarks = "";
    private TextView driverPhoneTextView;
    private TextView driverNameTextView;
    private TextView persona_address_one_textView;
    AppSharedPreferences preferences;
    ResponseOngoingDetail orderInfo;
    /**
     * Rows for the RecyclerView, built by createAdapterDataList as header rows and SKU rows.
     * prepareControls makes it an empty list first, so the adapter and the partial ePOD hand-off
     * get a non-null list even when the response has no address.
     */
    private List<ViewCartSubCategoryAdapterDataModel> productList;
    private TextView spl_inst_textView;
    private String invoiceNo;
    private String invoiceDate;
    private String orderNo;
    private TextView invoice_noTextview;
    private TextView epod_ack;
    private Button epodButton;
    /**
     * True until setLayoutData finds a stored rating or the already-given dialog is shown. While
     * it is true, a successful callRatingApi shows a toast and locks the bar that ratngRateUs
     * points to.
     */
    private boolean isgivingRating = true;
    private AWSAppSyncClient mAWSAppSyncClient;
    private TextView spl_instn_label;
    private Button partialEpodButton;
    private String orderRefNo;
    private Button retailerNameFirst;
    /**
     * Equals the literal request code 100 that openBPDPartialEpodActivity uses and
     * onActivityResult checks.
     */
    private final int EPOD_Activity = 100;
    /**
     * Partial ePOD reasons fetched at start. The field stays null until that request succeeds, and
     * it is handed on through ReasonListSingelton.
     */
    List<FeedbackReasonModel> reasonList;
    private String bpdCode;
    ResponseDeliveryPayload responseDeliveryPayload;
    ResponseRatingPayload responseratingpayload;


    /**
     * Keeps the host as activity only when it is one of the two container types; for any other
     * host the field stays null. This runs before onCreateView, which builds preferences from
     * activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if(context instanceof ContainerActivity){
            activity=(ContainerActivity)context;
        }else if(context instanceof MarketingUserContainerActivity){
            activity = (MarketingUserContainerActivity) context;
        }

        MyLog.showLogE(TAGG,"onAttach");
    }

    /**
     * Creates the fragment with the order reference stored under the key availableData.
     * prepareControls reads it back from the same key into orderRefNo.
     */
    public static Fragment getInstance(String code) {
        Fragment fragment=new SelectedRetailerDispatchedOrderdetailFragment();
        Bundle args = new Bundle();
        args.putString("availableData",code);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Inflates the layout, binds the view fields and wires the page's rating bar. No data is
     * loaded here; onViewCreated does that once the view exists.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.retailer_dispatched_detail_layout, container, false);
        // Built from activity, so onAttach must already have set that field.
        preferences=new AppSharedPreferences(activity);
        spl_instn_label = view.findViewById(R.id.spl_instn_label);
        invoice_noTextview = view.findViewById(R.id.invoice_noTextview);
        recyclerView = view.findViewById(R.id.recycleView_Products);
        spl_inst_textView = view.findViewById(R.id.spl_inst_textView);
        epod_ack = view.findViewById(R.id.epod_ack);
        orderIdNumber = view.findViewById(R.id.orderIdNumber);
        createdDateTextView = view.findViewById(R.id.createdDateTextView);
        vehicleTypeTextView = view.findViewById(R.id.vehicleTypeTextView);
        addressTextView = view.findViewById(R.id.addressTextView);
        ratngRateUs =view.findViewById(R.id.ratngRateUs);
        ratingOuter_layout = view.findViewById(R.id.ratingOuter_layout);
        layout_progress = view.findViewById(R.id.layout_progress_view);
        shipToTextView=(TextView)view.findViewById(R.id.shipToTextView);
        ongoingRequestidNumber=(TextView)view.findViewById(R.id.ongoingRequestidNumber);
        retLabel1=(TextView)view.findViewById(R.id.retLabel1);
        retailerOneTextView=(TextView)view.findViewById(R.id.retailerOneTextView);
        bundenameTextView=(TextView)view.findViewById(R.id.bundenameTextView);
        deliveryTimeSlot=(TextView)view.findViewById(R.id.deliveryTimeSlot);
        deliverydateTextView=(TextView)view.findViewById(R.id.deliverydateTextView);
        RetailerCostLabel1=(TextView)view.findViewById(R.id.RetailerCostLabel1);
        retCostTextView1=(TextView)view.findViewById(R.id.retCostTextView1);
        totItemTextView1=(TextView)view.findViewById(R.id.totItemTextView1);
        dryqtyTextView1=(TextView)view.findViewById(R.id.dryqtyTextView1);
        liquidqtyTextView1=(TextView)view.findViewById(R.id.liquidqtyTextView1);
        blockTextView1=(TextView) view.findViewById(R.id.blockTextView1);
        distributorCostTextView = (TextView) view.findViewById(R.id.distributorCostTextView);
        bundle_itemTextview = (TextView) view.findViewById(R.id.bundle_itemTextview);
        bundle_Dry_TextView = (TextView) view.findViewById(R.id.bundle_Dry_TextView);
        bundle_liquid_TextView = (TextView) view.findViewById(R.id.bundle_liquid_TextView);
        bundle_block_TextView = (TextView) view.findViewById(R.id.bundle_block_TextView);
        retailerNameFirst = view.findViewById(R.id.retailerNameFirst);
        partialEpodButton = view.findViewById(R.id.partialEpodButton);
        epodButton = view.findViewById(R.id.epodButton);
        driverPhoneTextView = view.findViewById(R.id.driverPhoneTextView);
        driverNameTextView = view.findViewById(R.id.driverNameTextView);
        persona_address_one_textView = view.findViewById(R.id.persona_address_one_textView);


        partialEpodButton.setOnClickListener(this);
        epodButton.setOnClickListener(this);

        // One feedback dialog per created view, reused by every low rating on the page's bar, so
        // the typed comment and the option grid persist between openings. setDialogAttributes
        // later makes it cancelable on an outside touch, overriding the false set here.
        Dialog dialogRatingFeedback = new Dialog(getContext());
        dialogRatingFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogRatingFeedback.setCanceledOnTouchOutside(false);
        dialogRatingFeedback.setContentView(R.layout.dialog_order_low_rating_feedback);

        ratngRateUs.setOnRatingBarChangeListener((simpleRatingBar, rating, fromUser) -> {
            Context context = simpleRatingBar.getContext();

            // Ratings of 3 or less open the feedback popup only while isgivingRating is true. Once
            // a rating is stored on the server (setLayoutData) or shown as already given, this
            // flag is false, so every change the user makes goes straight to callRatingApi with an
            // empty comment, an empty option and optionId 0. The stored rating set on the bar is
            // not sent again.
            if (rating <= 3 && isgivingRating) {
                // Show bad rating popup
                showBadRatingPopup(dialogRatingFeedback, context, rating);
            } else if (fromUser) {
                // Call rating API
                callRatingApi(rating, "", "",0);
            }
        });

        return view;
    }

    /**
     * Requests the feedback option list, sending the saved access token as a bearer token. On a
     * 200 the field takes the body, and only a non-empty list rebuilds the grid in the given
     * dialog; other codes and failures change nothing visible. Offline, a toast is shown and no
     * request is made. Because the call is asynchronous, the dialog may already be on screen when
     * the options arrive.
     */
    private void getFeedBackOption(Dialog dialogRatingFeedback) {
        try {

            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                String token = preferences.getAccessToken();
                apiService.feedbackOptionBPD("Bearer " + token).enqueue(new Callback<List<FeedbackOptionModelBPD>>() {

                    @Override
                    public void onResponse(Call<List<FeedbackOptionModelBPD>> call, Response<List<FeedbackOptionModelBPD>> response) {
                        if (response.code() == 200) {
                            feedbackOptionModelList = response.body();
                            if(feedbackOptionModelList!=null && feedbackOptionModelList.size()>0){
                                MyLog.showLogE(TAGG, "get feedback options" + feedbackOptionModelList);
                                prepareFeedbackOptions(dialogRatingFeedback, feedbackOptionModelList);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<List<FeedbackOptionModelBPD>> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            }else {
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("",e.getMessage());
        }


    }

    /**
     * Builds one radio button per option in the dialog's grid. Tapping a button stores its trimmed
     * text in option and its option id in optionId. These are the values later sent by callRatingApi.
     */
    private void prepareFeedbackOptions(Dialog dialogRatingFeedback, List<FeedbackOptionModelBPD> feedbackOptionModelList) {
        // The grid is emptied first, so each rebuild replaces the buttons instead of adding a
        // second set.
        RadioGroupPlus grpComments = dialogRatingFeedback.findViewById(R.id.radGrpComments);
        final GridLayout grdComments = grpComments.findViewById(R.id.grdComments);
        grdComments.removeAllViews();

        for (int i = 0; i < feedbackOptionModelList.size(); i++) {
            // The last option fills both grid columns and is centred. Its click handler sets option
            // and its own option id.
            if (i == feedbackOptionModelList.size() - 1) {
                LayoutInflater mInflater = LayoutInflater.from(activity);
                // Passing the grid as root attaches the row to it and returns the grid itself.
                // convertView is therefore the whole grid, not the row.
                final View convertView = mInflater.inflate(R.layout.row_low_order_rating_comment_buttons, grdComments);
                final RadioButton btnComment = convertView.findViewById(R.id.radioButton_title);
                // findViewById returns the first match, so the new button's id is replaced at
                // once. That leaves the next row's button as the only view with radioButton_title
                // at the next lookup. Example: on the third pass, the first two buttons already
                // have generated ids, so the lookup finds the third.
                btnComment.setId(ViewCompat.generateViewId());

                if (feedbackOptionModelList.get(i).getOptionValue() != null) {
                    btnComment.setText(feedbackOptionModelList.get(i).getOptionValue());
                }
                btnComment.setOnClickListener(view -> {
                    option=btnComment.getText().toString().trim();
                    // This branch reads the id straight from the list instead of from a tag; it is
                    // the same last element as index i.
                    optionId=feedbackOptionModelList.get(feedbackOptionModelList.size() - 1).getOptionId();
                });

                GridLayout.LayoutParams params =
                        (GridLayout.LayoutParams) btnComment.getLayoutParams();
                // The last option spans columns 0 and 1 and is centred horizontally within that
                // span.
                params.columnSpec = GridLayout.spec(0, 2);
                params.setGravity(Gravity.CENTER_HORIZONTAL);
                btnComment.setLayoutParams(params);

            } else {
                LayoutInflater mInflater = LayoutInflater.from(activity);
                final View convertView = mInflater.inflate(R.layout.row_low_order_rating_comment_buttons, grdComments);
                final RadioButton btnComment = convertView.findViewById(R.id.radioButton_title);
                btnComment.setId(ViewCompat.generateViewId());

                if (feedbackOptionModelList.get(i).getOptionValue() != null) {
                    btnComment.setText(feedbackOptionModelList.get(i).getOptionValue());
                }
              // The option id travels on the button as a tag keyed by a string resource id, and
              // the click handler below reads it back.
              btnComment.setTag(R.string.option_id,feedbackOptionModelList.get(i).getOptionId());
                btnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        option=btnComment.getText().toString().trim();
                        optionId=(Integer) btnComment.getTag(R.string.option_id);
                    }
                });

                // Even indexes get a right margin of 25 pixels. For example, indexes 0 and 2 get
                // it, while 1 and 3 do not.
                if (i % 2 == 0) {
                    ViewGroup.MarginLayoutParams s = (ViewGroup.MarginLayoutParams) btnComment
                            .getLayoutParams();
                    s.rightMargin = 25;
                    btnComment.setLayoutParams(s);
                }
            }
        }
        grpComments.removeAllViews();
        grpComments.addView(grdComments);
    }


    /**
     * Opens the shared low-rating dialog for a rating on the page's bar. Options are fetched only
     * while the list is empty, so a loaded list is reused without a new request. Unlike
     * lowRatingFeedback, option and optionId are not cleared here, so a choice from an earlier
     * opening is still held.
     */
    private void showBadRatingPopup(Dialog dialogRatingFeedback, Context context, float rating) {
       if(feedbackOptionModelList.size()==0) {
            getFeedBackOption(dialogRatingFeedback);
      }
        Button btnOk = dialogRatingFeedback.findViewById(R.id.btnSubmitLowRatingFeedback);
        EditText edtComments = dialogRatingFeedback.findViewById(R.id.edtComments);

        // The submit handler is replaced on each opening, so it sends the rating from the latest
        // call. An option or a comment is required, and a typed comment must be longer than 3
        // characters after trimming. With no option and an empty comment, a toast appears. With no
        // option and the comment "bad", option becomes "Others" and a length warning follows. With
        // an option tapped and no comment, the rating is sent at once.
        btnOk.setOnClickListener(view -> {
            String comments=  edtComments.getText().toString().trim();
            if (TextUtils.isEmpty(option) && TextUtils.isEmpty(comments)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(comments)) {
                if (option == null) {
                    option = "Others";
                }

                if (!TextUtils.isEmpty(comments) && comments.length() <= 3) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();
                } else {
                    // The untrimmed comment is sent, while the checks above use the trimmed text.
                    // The dialog closes right after the request is enqueued, without waiting for
                    // its result.
                    callRatingApi(rating,  edtComments.getText().toString(),option,optionId);
                    dialogRatingFeedback.dismiss();
                }
            }
        });

        // Sets full width and cancelable behaviour just before the dialog is shown.
        setDialogAttributes(dialogRatingFeedback);

        dialogRatingFeedback.show();
    }

    private static void showHighRatingToast(Context context) {
        Toast.makeText(context, "Rating successfully submitted", Toast.LENGTH_SHORT).show();
    }

    /**
     * prepareControls must run first: it reads orderRefNo from the arguments and gives the
     * RecyclerView its layout manager before the detail response sets an adapter. The detail and
     * reason requests then run in parallel, and each shows and dismisses the AppConstants loader.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prepareControls(getArguments());
        getBpdOrderDetail(orderRefNo);

         getPartialEpodReasonApi();

    }

    /**
     * Dismisses the loader, keeps a successful body in reasonList and logs each reason. For an
     * error code, the error body text goes to AppConstants.showError, or null when there is no
     * body. Reading that body can throw, which ends in a generic toast.
     */
    private void handlePartialEpodReasonResponse(Response<List<FeedbackReasonModel>> response) {
        try {
            AppConstants.dismissLoader(activity);
            if (response.isSuccessful()) {
                reasonList = response.body();
                if (reasonList != null && !reasonList.isEmpty()) {
                    for (FeedbackReasonModel reason : reasonList) {
                        Log.d("FeedbackReason", "Reason ID: " + reason.getReasonId() + ", Reason: " + reason.getReason());
                    }
                }
            } else {
                String msg = response.errorBody() != null ? response.errorBody().string() : null;
                AppConstants.showError(activity, response.code(), msg);
            }
        } catch (Exception ex) {
            Log.e("gggg", "onResponse: " + ex.getMessage());
            AppConstants.showToast(activity, "Error occurred");
        }
    }
    /**
     * Fetches the partial ePOD reasons for the saved member code. The result is only stored here
     * and is used when the partial ePOD button hands it on. Offline, only a toast is shown.
     */
    public void getPartialEpodReasonApi() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitClient.getClient().create(RetrofitInterface.class).getPartialEpodReason("Bearer " + preferences.getAccessToken(), preferences.getMemberCode()).enqueue(new Callback<List<FeedbackReasonModel>>() {

                    @Override
                    public void onResponse(Call<List<FeedbackReasonModel>> call, Response<List<FeedbackReasonModel>> response) {
                        handlePartialEpodReasonResponse(response);
                    }

                    @Override
                    public void onFailure(Call<List<FeedbackReasonModel>> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        Log.e("Exception", "onFailure: " + t.getMessage());
                        AppConstants.showToast(activity, "Failed to fetch data");
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            Log.e("exception", ex.getMessage());
            AppConstants.dismissLoader(activity);

        }
    }
    /**
     * Receives getArguments() and reads the order reference from it. It then adapts the host
     * toolbar: the back and share icons are shown, the notification, call and cart views are
     * hidden, and the title is set. It also styles the stepper and gives the RecyclerView a
     * vertical layout manager.
     */
    public void prepareControls(Bundle data) {
        orderRefNo = data.getString("availableData");
        if(activity!=null){
            activity.findViewById(R.id.relShare).setVisibility(View.VISIBLE);
        }


        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.imgshare).setVisibility(View.VISIBLE);

        activity.findViewById(R.id.imgshare).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareContent();
            }
        });
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgNotificationCall).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.layout_bpd_add_to_cart).setVisibility(View.INVISIBLE);
        // The back icon goes through this fragment's onClick, while the share icon above has its
        // own listener that calls shareContent directly.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(this);
        setHeaderTitle("Dispatched Order Details");

        stepOrderStatus = view.findViewById(R.id.stepOrderStatus);
        stepOrderStatus = view.findViewById(R.id.stepOrderStatus);

        // Customize the appearance of the step view
        stepOrderStatus.setCompletedStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed)); // Set the icon for completed steps
        stepOrderStatus.setNotCompletedStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_pending)); // Set the icon for not completed steps
        stepOrderStatus.setCurrentStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed)); // Set the icon for the current step

        stepOrderStatus.setCompletedStepTextColor(activity.getResources().getColor(R.color.black_shade)); // Set the text color for completed steps
        stepOrderStatus.setNotCompletedStepTextColor(activity.getResources().getColor(R.color.gray)); // Set the text color for not completed steps
        stepOrderStatus.setCurrentStepTextColor(activity.getResources().getColor(R.color.black_shade)); // Set the text color for the current step

        stepOrderStatus.setCompletedLineColor(activity.getResources().getColor(R.color.orange)); // Set the color of completed lines
        stepOrderStatus.setNotCompletedLineColor(activity.getResources().getColor(R.color.faded_orange)); // Set the color of not completed lines

        stepOrderStatus.setCircleRadius(15); // Set the radius of the circles
        stepOrderStatus.setLineLength(25);

        stepOrderStatus.setReverse(false); // Set the line mode to forward
        // Starting with an empty list lets the adapter be created even when the detail has no
        // address to build rows from.
        if (productList==null) {
            productList = new ArrayList<>();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    /**
     * Flattens one delivery address into a single list: one header row per sub-category, followed
     * by one row per SKU. Example: sub-categories with 2 and 1 SKUs give 5 rows, in the order
     * header, SKU, SKU, header, SKU. Each SKU row also carries the order-level invoice number and
     * date, order number and special instruction, plus its category's item count.
     */
    public List<ViewCartSubCategoryAdapterDataModel> createAdapterDataList( ViewCartOrderAddress viewCartOrderAddress, ResponseOngoingDetail responseOngoingDetail) {
        List<ViewCartSubCategoryAdapterDataModel> adapterDataList = new ArrayList<>();

        for (ViewCartSubCategory category : viewCartOrderAddress.getSubCategories()) {
            ViewCartSubCategoryAdapterDataModel headerData = new ViewCartSubCategoryAdapterDataModel();
            headerData.setHeader(true);
            headerData.setSubCategoryName(category.getSubCategoryName());
            headerData.setHeaderCategory(category.getCategoryName());
            headerData.setSubHeaderCategory(category.getSubCategoryName());
            headerData.setCount(String.valueOf(category.getItemCount()));
            headerData.setMaterialGp1(category.getSubCategoryCode());
            headerData.setOrderReference(viewCartOrderAddress.getOrderRef());
            headerData.setProductCategory(category.getCategoryCode());
            adapterDataList.add(headerData);

            for (ViewCartSkuDetails skuDetail : category.getSkuDetails()) {
                ViewCartSubCategoryAdapterDataModel skuData = new ViewCartSubCategoryAdapterDataModel();
                skuData.setHeader(false);
                skuData.setInvoiceNumber(responseOngoingDetail.getInvoiceNo());
                skuData.setOrderNo(responseOngoingDetail.getOrderNo());
                skuData.setSplInstruction(responseOngoingDetail.getSpecialInstruction());
                skuData.setInvoiceDate(responseOngoingDetail.getInvoiceDate());
                skuData.setBgpCode((skuDetail.getBgpCode()));
                // The row's bpd code is set again further down from the SKU's own bpd code, and
                // that later value is the one the row keeps.
                skuData.setBpdCode((String.valueOf(skuDetail)));
                skuData.setCount(String.valueOf(category.getItemCount()));
                skuData.setHeaderCategory(category.getCategoryName());
                skuData.setSubHeaderCategory(category.getSubCategoryName());
                skuData.setBpdCode(skuDetail.getBpdCode());
                skuData.setMaterial(skuDetail.getMaterial());
                skuData.setMaterialCode(skuDetail.getMaterialCode());
                skuData.setSkuDesc(skuDetail.getSkuDesc());
                skuData.setStatus(skuDetail.getStatus());
                skuData.setMediumImage(skuDetail.getMediumImage());
                skuData.setPrice(skuDetail.getPrice());
                skuData.setOrderRefNo(responseOngoingDetail.getOrderRefNo());
                skuData.setPrice80(skuDetail.getPrice80());
                skuData.setQuantity(skuDetail.getQuantity());
                skuData.setProductCategoryName(skuDetail.getProductCategoryName());

                adapterDataList.add(skuData);
            }
        }

        return adapterDataList;
    }


    /**
     * Rebuilds the stepper from scratch with five steps in a fixed order. A step is completed when
     * its date in the response is non-null, and pending with empty texts otherwise. Order Placed
     * puts its formatted time in the fourth Step argument, while the other steps put it in the
     * third. A null response leaves the stepper unchanged.
     */
    public void enRouteStepper(ResponseOngoingDetail orderDetailResponse) {
        stepList = new ArrayList<>();

        if (orderDetailResponse != null) {
            Log.d("hdw", "prepareControls3221: ");
            // Order Placed Step
            if (orderDetailResponse.getCreatedDate() != null) {
                String createdDate = orderDetailResponse.getCreatedDate();
                stepList.add(new Step("Order Placed", Step.State.COMPLETED, "",  formatDateTime(createdDate)));
            } else {
                stepList.add(new Step("Order Placed", Step.State.NOT_COMPLETED, "", ""));}

            // Order Acknowledged
            if (orderDetailResponse.getOrderAcknowledged() != null) {
                String orderAcknowledged = orderDetailResponse.getOrderAcknowledged();
                stepList.add(new Step("Order Acknowledged", Step.State.COMPLETED, formatDateTime((orderAcknowledged)), ""));
            } else {
                stepList.add(new Step("Order Acknowledged", Step.State.NOT_COMPLETED, "", ""));
            }

            // Source Allocated

            if (orderDetailResponse.getSourceAllocatedDate() != null) {
                String sourceAllocated = orderDetailResponse.getSourceAllocatedDate();
                stepList.add(new Step("Source Allocated", Step.State.COMPLETED, formatDateTime(sourceAllocated),""));
            } else {
                stepList.add(new Step("Source Allocated", Step.State.NOT_COMPLETED, "", ""));
            }

            // Vehicle Assigned
            if (orderDetailResponse.getTruckAssignedDate() != null) {
                String truckAssigned = orderDetailResponse.getTruckAssignedDate();
                stepList.add(new Step("Vehicle Assigned", Step.State.COMPLETED, formatDateTime(truckAssigned), ""));
            } else {
                stepList.add(new Step("Vehicle Assigned", Step.State.NOT_COMPLETED, "", ""));
            }

            // Dispatched - iTrack

            if (orderDetailResponse.getOrderAcknowledged() != null) {
                String truckAssigned = orderDetailResponse.getOrderAcknowledged();
                stepList.add(new Step("Dispatched - iTrack", Step.State.COMPLETED, formatDateTime(truckAssigned), ""));
            } else {
                stepList.add(new Step("Dispatched - iTrack", Step.State.NOT_COMPLETED, "", ""));
            }

            stepOrderStatus.setSteps(stepList);

        } else {
            Log.e("hdw", "orderInfo is null");
        }
    }

    /**
     * Each container type is cast separately to reach its setToolbarTitle. When activity is null,
     * nothing is set.
     */
    private void setHeaderTitle( String title) {
        if(activity!=null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).setToolbarTitle(title);
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).setToolbarTitle(title);
            }
        }
    }
    /**
     * Turns a server timestamp of the form date T time.fraction into "TIME | date". The part
     * before T is formatted as dd MMM yy, and the time part is cut at its first dot, so
     * 14:30:15.123 becomes 14:30:15 before AppConstants.convertTime. The result is then
     * upper-cased. A value without a T has no second part, so the index error is caught and an
     * empty string is returned, as for any other failure.
     */
    private String formatDateTime(String orderDate){
        String formattedTime = "";
        try {
            String[] cd = orderDate.split("T");
            String date = AppConstants.getCurrentMonthWithYear("dd MMM yy", cd[0]);
            String timePart=cd[1].split("\\.")[0];
            String formattedTimeForOrder = AppConstants.convertTime(timePart);

            formattedTime = formattedTimeForOrder.toUpperCase() + " | " + date;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return formattedTime;
    }


    /**
     * Loads the dispatched order detail for the given reference and member code. On a 200 with a
     * body, it rebuilds productList when an address exists, then fills the views and the stepper.
     * Non-200 codes dismiss the loader and show an error. Offline, nothing is requested and no
     * message is shown. onActivityResult calls it again to refresh after the partial ePOD screen.
     */
    private void getBpdOrderDetail(String orderRefNo) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);

                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.getBpdOrderDispathcedDetail("Bearer " + preferences.getAccessToken(), orderRefNo, preferences.getMemberCode()).enqueue(new Callback<ResponseOngoingDetail>() {
                    @Override
                    public void onResponse(Call<ResponseOngoingDetail> call, Response<ResponseOngoingDetail> response) {
                        if (response.code() == 200) {
                            AppConstants.dismissLoader(activity);
                            boolean isDismiss = false;
                            try {
                                if (response.isSuccessful()) {
                                    ResponseOngoingDetail OrderDetailResponse = response.body();
                                    if (OrderDetailResponse != null) {
                                        isDismiss = true;
                                        if (OrderDetailResponse.getOrderAddress() != null && OrderDetailResponse.getOrderAddress().size() > 0) {
                                            productList = createAdapterDataList(OrderDetailResponse.getOrderAddress().get(0), OrderDetailResponse);
                                        }
                                        // The adapter is created only once. A reload replaces the
                                        // adapter's list and notifies it instead of setting a new
                                        // adapter.
                                        if (retailerDispatchedDetailAdapter == null) {
                                            retailerDispatchedDetailAdapter = new RetailerDispatchedDetailAdapter(activity, productList, null);
                                            recyclerView.setAdapter(retailerDispatchedDetailAdapter);
                                        } else {
                                            retailerDispatchedDetailAdapter.setDispatchedItemList(productList);
                                            retailerDispatchedDetailAdapter.notifyDataSetChanged();
                                        }

                                        // setLayoutData runs before the stepper.
                                        setLayoutData(OrderDetailResponse);
                                        enRouteStepper(OrderDetailResponse);
                                    }
                                } else {
                                    if (response.errorBody() != null) {
                                        response.errorBody().string();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            }finally {
                                if (isDismiss == false) {
                                    AppConstants.dismissLoader(activity);
                                }
                            }
                        } else {
                            AppConstants.dismissLoader(activity);
                            AppConstants.showError(activity, response.code(), null);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseOngoingDetail> call, Throwable t) {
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

    /**
     * Dispatches clicks by view id. Partial ePOD opens its activity, full ePOD asks for
     * confirmation, and back is passed to the host activity.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.partialEpodButton) {
            openBPDPartialEpodActivity();
        }

        if (view.getId() == R.id.epodButton) {
            showEPODDialog();
            Log.d("EPOD", "epodButton clicked");
        }

        if(view.getId()==R.id.imgMoveBack){
            activity.onBackPressed();
        }
        if(view.getId()==R.id.imgshare){
            shareContent();
        }


    }

    /**
     * Asks the user to confirm a full ePOD. The dialog is not cancelable, so only its two buttons
     * close it.
     */
    private void showEPODDialog() {

        Dialog dialog = new Dialog(requireActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout. layout_epod_dialog_new);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button cancelButton = dialog.findViewById(R.id.btnCancel);
        Button okButton = dialog.findViewById(R.id.btnDone);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The delivery confirmation is only enqueued here. The rating dialog below opens
                // at once, without waiting for the confirmation's result.
                bpdDeliveryResponseApi();
                // A rating above 0 means setLayoutData found a stored rating, so only a read-only
                // view of it is shown. A stored 4 opens alreadyRatingGiven with 4 and the invoice
                // number, while 0 opens the rating dialog.
                if (rating>0) {
                    // Pass the stored rating value and the invoice number to alreadyRatingGiven()
                    alreadyRatingGiven(rating, invoiceNo);
                } else {
                    // No rating value is available, show dialog to enter rating
                    showRatingDialog(0, orderId, diNo,chalanNumber,dispatchSource);
                }
            }
        });
        dialog.show();
    }
    /**
     * Shows the rating dialog that follows an ePOD. isPartial, orderId, diNo, invoiceNumber and
     * dispatchSource are only passed on to lowRatingFeedback. The OK button closes the dialog and
     * leaves the screen through onBackPressed.
     */
    private void showRatingDialog(int isPartial, String orderId, String diNo, String invoiceNumber, String dispatchSource) {
        Dialog dialog = new Dialog(getContext());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_epod_acknowledge_new);

        ePodFeedbackView = dialog.findViewById(R.id.ePodFeedbackView);
        // From here on, the ratngRateUs field points at this dialog's bar. Later uses, such as the
        // locking in callRatingApi, act on that bar rather than the page's bar.
        ratngRateUs = dialog.findViewById(R.id.dispatchRating);
        TextView invoiceNumberTextView = dialog.findViewById(R.id.textView_Invoice_Number);
        Button okbutton = dialog.findViewById(R.id.button_ok);
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dialog != null){
                    dialog.dismiss();
                }
                if(activity!=null){
                    activity.onBackPressed();
                }
            }
        });
        MyLog.showLogE(TAGG,"Open Dialog box"+ratngRateUs);

                ratngRateUs.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {

                    @Override
                    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                        MyLog.showLogE(TAGG,"In Method onRatingChanged" + rating);
                        // Changes are ignored while the bar is not on screen.
                        if (simpleRatingBar.isShown()) {
                            MyLog.showLogE(TAGG,"In Method isShown" + rating);
                            // A rating of 0 is treated as 1 for the feedback that follows. For 0
                            // to 3, the OK button is hidden and the feedback section is shown.
                            // lowRatingFeedback then rewires the submit with this rating and
                            // clears any earlier option. Example: choosing 2 stars and then 1 star
                            // leaves the submit sending 1.
                            if (rating == 0) {

                                okbutton.setVisibility(View.GONE);
                                lowRatingFeedback(dialog, isPartial, 1, orderId, diNo,invoiceNumber,dispatchSource);
                                ePodFeedbackView.setVisibility(View.VISIBLE);
                            }
                            else if (rating <= 3) {
                                MyLog.showLogE(TAGG,"In Method onDispatchedRatingChanged"+ rating);
                                okbutton.setVisibility(View.GONE);
                                lowRatingFeedback(dialog, isPartial, rating, orderId, diNo,invoiceNumber,dispatchSource);
                                ePodFeedbackView.setVisibility(View.VISIBLE);
                            } else {

                                // Above 3, the rating is posted only while isRatingHighChange is
                                // false, and the flag is then set; the dialog is dismissed either
                                // way. Example: a first 5 posts 5 and closes, while a later 4 in
                                // another such dialog only closes it.
                                if (!isRatingHighChange) {
                                    okbutton.setVisibility(View.VISIBLE);
                                    ePodFeedbackView.setVisibility(View.GONE);
                                    isRatingHighChange = true;
                                    callRatingApi(rating, "", "",0);

                                }
                                dialog.dismiss();

                            }
                        }
                    }
                });

                MyLog.showLogE(TAGG,"Open Dialog box"+dialog.getWindow());
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Back or an outside touch only closes this dialog and leaves the screen open,
                // unlike its OK button.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();

        }

    /**
     * Wires the low-rating submit inside the ePOD dialog. option and optionId are cleared first so
     * a choice from an earlier popup is not reused, and the options are fetched again on every call.
     */
    private void lowRatingFeedback(Dialog dialog, int isPartial, float rating, String orderId, String diNo, String invoiceNumber, String dispatchSource) {
        option = null;
        optionId = 0;
        try {
            getFeedBackOption(dialog);

                Button btnOk = dialog.findViewById(R.id.btnSubmitLowRatingFeedback);
                EditText edtComments = dialog.findViewById(R.id.edtComments);

                // Applies the same checks as the page popup: an option or a comment is needed, a
                // missing option becomes "Others", and a trimmed comment of 3 characters or fewer
                // gives a warning instead of a request. Example: a tapped option with the comment
                // "late truck" sends both and closes the dialog.
                btnOk.setOnClickListener(view -> {
                    String comments = edtComments.getText().toString().trim();

                    if (TextUtils.isEmpty(option) && TextUtils.isEmpty(comments)) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.label_rating_comment), Toast.LENGTH_SHORT).show();
                    } else if (!TextUtils.isEmpty(option) || !TextUtils.isEmpty(comments)) {
                        if (option == null) {
                            option = "Others";
                        }

                        if (!TextUtils.isEmpty(comments) && comments.length() <= 3) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.warn_comment_length), Toast.LENGTH_SHORT).show();
                        } else {

                            // This path sends the rating with the chosen option and the comment.
                            callRatingApi(rating, edtComments.getText().toString(), option, optionId);
                            dialog.dismiss();

                        }


                    }
                });

        } catch (Exception ex) {

            MyLog.showLogE("error",ex.getMessage());

        }
    }
    private void sendFeedback(Dialog dialogFinalFeedback, int result, float rating, String option, String comments, String orderId, String diNo,String invoiceNumber,String dispatchSource) {
        try {
            AppConstants.showLoader(activity);

            if (mAWSAppSyncClient == null) {
                mAWSAppSyncClient = ClientFactory.getInstance(activity);

            }
            int ratings = (int) rating;

            if (ratings != 0) {
                MyLog.showLogE(TAGG,"In send feedback method"+ratings);
                FeedbackDetailVOInput feedbackDetailVOInput = FeedbackDetailVOInput.builder()
                        .orderIdSAP(orderId)
                        .rating(ratings)
                        .diNo(diNo)
                        .feedbackOption(option)
                        .feedbackComment(comments)
                        .invoiceNumber(invoiceNumber)
                        .dispatchSource(dispatchSource)
                        .sapCode(preferences.getSapCodeSelectedMemberType(""))
                        .build();

                SendFeedBackForRmcOrderMutation sendFeedBackForRmcOrderMutation = SendFeedBackForRmcOrderMutation.builder()
                        .orderId(orderId).feedbackDetailVO(feedbackDetailVOInput).build();

                mAWSAppSyncClient.mutate(sendFeedBackForRmcOrderMutation).enqueue(new GraphQLCall.Callback<SendFeedBackForRmcOrderMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<SendFeedBackForRmcOrderMutation.Data> response) {
                        AppConstants.dismissLoader(activity);
                        if (preferences.getUserRole().equalsIgnoreCase("role_del") || preferences.getUserRole().equalsIgnoreCase(getResources().getString(R.string.role_bpd))) {


                            ((ContainerActivity) activity).setOrderRating(ratings);
                        } else if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {

                            ((MarketingUserContainerActivity) activity).setOrderRating(ratings);
                        }

                        if (dialogFinalFeedback != null) {
                            dialogFinalFeedback.dismiss();
                        }
                        highRatingFeedback();
                        isRatingHighChange = false;
                        if (activity != null) {

                            activity.runOnUiThread(() -> {
                                Handler handler = new Handler();

                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (activity != null) {
                                            activity.onBackPressed();
                                        }
                                    }
                                }, 350);

                            });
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
        } catch (Exception ex) {
            MyLog.showLogE("error",ex.getMessage());
            isRatingHighChange = false;
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Builds a plain-text summary from fields and from the texts now on screen, then offers it
     * through a share chooser. Before the detail has loaded, the lines that read views carry empty
     * values. Lines are added in a fixed order. Most appear only when their value is non-empty,
     * but the quantity, price, driver, driver number, vehicle and remarks lines are always
     * present.
     */
    private void shareContent() {
        try {

            String bpdCode = "";
            String dealerCode= "";
            if(preferences!=null){
                MyLog.showLogE("onShareClick","non-null preference");
                if(!TextUtils.isEmpty(preferences.getBpdCode())){
                    bpdCode=preferences.getBpdCode();
                }

                if(!TextUtils.isEmpty(preferences.getCompanyName())){
                    dealerCode=preferences.getCompanyName();
                }

            }

            String headerTitle=getResources().getString(R.string.share_bpd_order_dispatch_detail_label);
            String  orderNo="";
            // The order number is shown with a leading #, so 12345 appears as #12345.
            if(this.orderNo!=null){
                orderNo="#"+this.orderNo;

            }

            String invoiceNo="";
            if(this.invoiceNo!=null){
                invoiceNo=this.invoiceNo;
            }

            // The order-for line always reads Self in this summary.
            String orderFor="Self";

            String shipTo="";

            if(!shipToTextView.getText().toString().trim().isEmpty()){
                shipTo=shipToTextView.getText().toString().trim();
            }


            MyLog.showLogE("onShareClick","inside share");
            StringBuilder shareString=new StringBuilder();
            if(!TextUtils.isEmpty("Contoso Trade Connect app")){
                shareString.append("Contoso Trade Connect app");
                shareString.append("\n");
            }

            if(!TextUtils.isEmpty(headerTitle)){
                shareString.append(headerTitle);
                shareString.append("\n");
            }


            String bpdCode1="";
            String bpdCodePrefix=getResources().getString(R.string.label_bpd_code);
            bpdCode1 = preferences.getSapCodeSelectedMemberType("");
            if(!TextUtils.isEmpty(bpdCode1)){
                shareString.append(bpdCodePrefix);
                shareString.append(bpdCode1);
                shareString.append("\n");
            }


            if(!TextUtils.isEmpty(orderNo)){
                String orderPrefix=getResources().getString(R.string.share_order_no);
                shareString.append(orderPrefix);
                shareString.append(orderNo);
                shareString.append("\n");
            }

            if(!TextUtils.isEmpty(invoiceNo)){
                String orderPrefix=getResources().getString(R.string.share_invoice_no);
                shareString.append(orderPrefix);
                shareString.append(invoiceNo);
                shareString.append("\n");
            }

            if(!TextUtils.isEmpty(orderFor)){
                String orderPrefix=getResources().getString(R.string.share_order_for);
                shareString.append(orderPrefix);
                shareString.append(orderFor);
                shareString.append("\n");
            }

            if(!TextUtils.isEmpty(shipTo)){
                String orderPrefix=getResources().getString(R.string.share_ship_to);
                shareString.append(orderPrefix);
                shareString.append(shipTo);

                shareString.append("\n");
            }
            if(!totItemTextView1.getText().toString().isEmpty()){
                String orderPrefix=getResources().getString(R.string.label_share_name_total_items);
                shareString.append(orderPrefix);
                shareString.append(totItemTextView1.getText().toString().trim());

                shareString.append("\n");
            }
            // The quantities reuse the displayed texts and their units, for example "Dry (2.5 MT)
            // |Liquid (10 Ltrs) |Blocks (3.0)", appended after the total quantity label.
            String dryQuantity="Dry (" + dryqtyTextView1.getText().toString().trim() + ") |";
            String liquidQuantity="Liquid (" + liquidqtyTextView1.getText().toString().trim() + ") |";
            String blocksQuantity="Blocks ("+ blockTextView1.getText().toString().trim()+ ")";

            String quantityPrefix=getResources().getString(R.string.total_share_quantity)+dryQuantity+liquidQuantity+blocksQuantity;

            shareString.append(quantityPrefix);
            shareString.append("\n");

            String pricePrefix=getResources().getString(R.string.total_price_quantity_new)+retCostTextView1.getText().toString().trim();
            shareString.append(pricePrefix);
            shareString.append("\n");


            // The dealer code line holds the saved SAP code, and the company name line holds the
            // value read into dealerCode above.
            String dealerCodeString=preferences.getSapCode();
            if(!TextUtils.isEmpty(dealerCodeString)){
                String orderPrefix=getResources().getString(R.string.share_dealer_code);
                shareString.append(orderPrefix);
                shareString.append(dealerCodeString);
                shareString.append("\n");
            }

            if(!TextUtils.isEmpty(dealerCode)){
                String orderPrefix=getResources().getString(R.string.share_comapany_name);
                shareString.append(orderPrefix);
                shareString.append(dealerCode);
                shareString.append("\n");
            }

                // The driver and vehicle lines are written even when their values are empty;
                // vehicleNumber is filled by setLayoutData.
                String nameDriver=getResources().getString(R.string.label_driver_name);
                shareString.append(nameDriver);
                shareString.append(driverName);
                shareString.append("\n");

                String driverNumberPrefix=getResources().getString(R.string.label_driver_number);
                shareString.append(driverNumberPrefix);
                shareString.append(driverNumber);
                shareString.append("\n");

                String vehicleNumberPrefix=getResources().getString(R.string.label_vehicle_number);
                shareString.append(vehicleNumberPrefix);
                shareString.append(vehicleNumber);
                shareString.append("\n");

            // Remarks come from the first address's special instruction. When there are none, only
            // the label is written.
            if(!TextUtils.isEmpty(remarks)){
                String remarksPrefix=getResources().getString(R.string.label_remarks_new);
                shareString.append(remarksPrefix);
                shareString.append(remarks);
                shareString.append("\n");
            }else {
                String remarksPrefix=getResources().getString(R.string.label_remarks_new);
                shareString.append(remarksPrefix);
                shareString.append("\n");
            }

            if(TextUtils.isEmpty(shareString.toString())){
                AppConstants.showToast(getContext(), getResources().getString(R.string.no_data_available));
                return;
            }

            // If launching the chooser throws, a toast is shown and Utility.shareDataWithOtherApp
            // is tried with the same text.
            try{
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_order_detail_label));
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareString.toString());
                startActivity(Intent.createChooser(sendIntent, "Share Via"));
            }catch (Exception ex)
            {
                AppConstants.showToast(getContext(), getResources().getString(R.string.whats_app_error));
                MyLog.showLogE("TAGG","Whatsapp Exception"+ex);

                Utility.shareDataWithOtherApp(getContext(),shareString.toString());
            }


        } catch (Exception ex) {
            ex.printStackTrace();
            AppConstants.showToast(activity, getResources().getString(R.string.error_share_order));
        }
    }

    /**
     * Opens the partial ePOD screen. The product rows and reasons go through ProductListSingelton
     * and ReasonListSingelton rather than the intent, and both are set before the launch. The
     * extra named OrderRefNo carries orderNo, and rating carries the stored rating, which is 0
     * when none is known.
     */
    private void openBPDPartialEpodActivity() {
        ProductListSingelton.getInstance().setProductList(productList);
        ReasonListSingelton.getInstance().setReasonList(reasonList);


        Intent intent=new Intent(activity, BPDPartialEpodActivity.class);
        intent.putExtra("OrderRefNo",orderNo);
        intent.putExtra("rating", rating);
        // Request code 100 makes onActivityResult reload the order detail when this screen
        // returns.
        startActivityForResult(intent,100);
        Log.e("alex",rating+" rating0");


    }

    private void openEPODButtonActivity() {

        Intent intent=new Intent(activity, EPODAcknowledgeActivity.class);
        intent.putExtra("OrderRefNo",orderRefNo);
        intent.putExtra("InvoiceNo",invoiceNo);
        intent.putExtra("InvoiceDate",invoiceDate);
        startActivity(intent);

    }

    /**
     * Any result code, including a cancel, triggers the reload for request 100. The reload
     * refreshes the ePOD state, the buttons and the rating from the server.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            getBpdOrderDetail(orderRefNo);

        }
    }
    private void showSuccessToast() {

        Toast.makeText(activity, activity.getResources().getString(R.string.rating_success_message), Toast.LENGTH_SHORT).show();

    }

    /**
     * Makes a dialog full width with wrap-content height on a transparent window background, and
     * lets back and outside touches close it. Because it runs right before show, it overrides the
     * no-outside-cancel setting made in onCreateView.
     */
    private void  setDialogAttributes(Dialog dialogRatingFeedback){
        if (dialogRatingFeedback.getWindow() != null) {
            dialogRatingFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogRatingFeedback.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialogRatingFeedback.setCanceledOnTouchOutside(true);
        dialogRatingFeedback.setCancelable(true);
    }
    private void highRatingFeedback() {
        try {
            if(activity!=null) {
                activity.runOnUiThread(() -> {
                    Dialog dialogRatingFeedback = new Dialog(activity);
                    dialogRatingFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogRatingFeedback.setContentView(R.layout.dialog_order_rating_feedback);
                    dialogRatingFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialogRatingFeedback.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    dialogRatingFeedback.setCancelable(true);
                    dialogRatingFeedback.setCanceledOnTouchOutside(true);

                    // Show the dialog
                    if (!dialogRatingFeedback.isShowing()) { // Check if the dialog is not already showing
                        dialogRatingFeedback.show();
                    }

                });
            }
        }catch (Exception ex){
            isRatingHighChange = false;

            ex.printStackTrace();
        }
    }


    /**
     * Writes the detail response into the views and into the fields that rating, ePOD and sharing
     * read later. These are vehicleNumber, remarks, the invoice number and date, the order
     * reference and number, and any stored rating.
     */
    private void setLayoutData(ResponseOngoingDetail orderDetailResponse) {
        shipToTextView.setText(orderDetailResponse.getShipToName());
        invoice_noTextview.setText(orderDetailResponse.getInvoiceNo());
        ongoingRequestidNumber.setText(orderDetailResponse.getOrderRefNo());
        bundenameTextView.setText(orderDetailResponse.getBundleName());
        deliveryTimeSlot.setText(orderDetailResponse.getDeliverySlot());

        driverNameTextView.setText(orderDetailResponse.getDriverName());
        driverPhoneTextView.setText(orderDetailResponse.getDriverMobile());

        vehicleNumber = orderDetailResponse.getVehicleNo();
        remarks = (orderDetailResponse.getOrderAddress() != null && !orderDetailResponse.getOrderAddress().isEmpty()) ? orderDetailResponse.getOrderAddress().get(0).getSplInstruction() : "";

        invoiceNo = orderDetailResponse.getInvoiceNo();
        invoiceDate = orderDetailResponse.getInvoiceDate();
        orderRefNo = orderDetailResponse.getOrderRefNo();
        // A stored rating other than 0 is copied into the rating field and shown on a locked bar.
        if(orderDetailResponse.getFeedbackDetailVO() != null && orderDetailResponse.getFeedbackDetailVO().getRating() !=0.0 ){
            // isgivingRating is cleared before setRating, so if the bar's listener fires it skips
            // the low-rating popup.
            isgivingRating = false;
            rating =orderDetailResponse.getFeedbackDetailVO().getRating();
            ratngRateUs.setRating(rating);
            ratngRateUs.setClickable(false);
            ratngRateUs.setEnabled(false);
            ratngRateUs.setFocusable(false);
            ratngRateUs.setPressed(false);
            ratngRateUs.setIndicator(true);
        }

        // The special instruction label is made visible in both branches; an empty remarks value
        // leaves only the text empty.
        if(!TextUtils.isEmpty(remarks)){
            spl_instn_label.setVisibility(View.VISIBLE);
            spl_inst_textView.setText(remarks);}
        else {
            spl_instn_label.setVisibility(View.VISIBLE);
            spl_inst_textView.setText(remarks);

        }


        orderIdNumber.setText(orderDetailResponse.getOrderNo());

        orderNo=orderDetailResponse.getOrderNo();
        invoiceNo=orderDetailResponse.getInvoiceNo();


        String vehicleType = orderDetailResponse.getVehicleType();

        // Vehicle type code "1" shows Self Vehicle and "2" shows the company vehicle label, while
        // any other value or null shows N/A.
        if (vehicleType != null) {
            if (vehicleType.equals("1")) {
                vehicleTypeTextView.setText("Self Vehicle");
            } else if (vehicleType.equals("2")) {
                vehicleTypeTextView.setText("Contoso Vehicle");
            } else {
                // Everything Else
                vehicleTypeTextView.setText("N/A");
            }
        } else {
            // Everything Else
            vehicleTypeTextView.setText("N/A");
        }

        String  epodDone= orderDetailResponse.getEpodDone();
        String  partialEpodDone = orderDetailResponse.getPartialEpodDone();
        // Marketing users see no ePOD actions and no rating. For other users, a "true" epodDone
        // takes precedence over partialEpodDone, so both being "true" shows Full ePOD Done. Both
        // ePOD buttons are shown only when neither is "true". These are string comparisons, so
        // null or any other text counts as not done.
        if(preferences.getUserRole().equalsIgnoreCase("role_marketing")){
            partialEpodButton.setVisibility(View.GONE);
            epodButton.setVisibility(View.GONE);
            epod_ack.setVisibility(View.GONE);
            ratngRateUs.setVisibility(View.GONE);
            ratingOuter_layout.setVisibility(View.GONE);
        } else{
            if ("true".equals(epodDone)) {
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
            }else {
                partialEpodButton.setVisibility(View.VISIBLE);
                epodButton.setVisibility(View.VISIBLE);
                epod_ack.setVisibility(View.GONE);
            }
        }

        // Use the delivery date as is, or convert it when it carries a time part
        String preParseDate = orderDetailResponse.getDeliveryDate();
        String parsedDate = null;

        if (preParseDate != null) {
            if (preParseDate.contains("T")) {
                // Parse date
                parsedDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", preParseDate);
            } else {
                // Date is already in expected format
                parsedDate = preParseDate;
            }

            // Set parsed date to TextView
            deliverydateTextView.setText(parsedDate);
        } else {
            // Date is null, set "N/A" to TextView
            deliverydateTextView.setText("N/A");
        }

        // The first address supplies the customer name, the address and the totals. With no
        // address, the retailer label shows N/A and the main totals show zeros.
        if(orderDetailResponse.getOrderAddress()!=null && !orderDetailResponse.getOrderAddress().isEmpty()){
            String customerName=orderDetailResponse.getOrderAddress().get(0).getCustomerName();
            // Upper-casing with Locale.ROOT gives the same result whatever the device language.
            retailerNameFirst.setText(customerName.toUpperCase(Locale.ROOT));
            // The address is joined as part1, part2, part3 - postal code, and string concatenation
            // prints any null part as the word null.
            addressTextView.setText(orderDetailResponse.getOrderAddress().get(0).getShipToAddress1()+", "+orderDetailResponse.getOrderAddress().get(0).getShipToAddress2() +", "+orderDetailResponse.getOrderAddress().get(0).getShipToAddress3()+" - "+orderDetailResponse.getOrderAddress().get(0).getPostalCode());



        if (orderDetailResponse.getOrderAddress() != null && !orderDetailResponse.getOrderAddress().isEmpty()) {
            double totalCost = orderDetailResponse.getOrderSummary().getTotalCost();
            // A non-zero cost is printed after the rupee sign with no space and no fixed decimals,
            // so 1250.5 becomes ₹1250.5. A zero cost shows ₹ 0.00.
            if (totalCost != 0) {
                retCostTextView1.setText("\u20B9" + String.valueOf(totalCost));
            } else {
                retCostTextView1.setText("\u20B9 0.00");
            }

            int totalItemCount = orderDetailResponse.getOrderSummary().getTotalItemCount();
            totItemTextView1.setText(String.valueOf(totalItemCount));
            bundle_itemTextview.setText(String.valueOf(totalItemCount));


            int totalLiquid = orderDetailResponse.getOrderSummary().getTotalLiquid();
            liquidqtyTextView1.setText(String.valueOf(totalLiquid) + " " + "Ltrs");
            bundle_liquid_TextView.setText(String.valueOf(totalLiquid) + " " + "Ltrs");

            // A null or zero dry total shows N/A, while 2.5 shows 2.5 MT.
            Double totalDry = orderDetailResponse.getOrderSummary().getTotalDry();
            if(totalDry!=null){
                if (totalDry != 0) {
                    dryqtyTextView1.setText(totalDry + " " + "MT");
                    bundle_Dry_TextView.setText(totalDry + " " + "MT");
                } else {
                    dryqtyTextView1.setText("N/A");
                    bundle_Dry_TextView.setText("N/A");
                }
            } else {
                dryqtyTextView1.setText("N/A");
                bundle_Dry_TextView.setText("N/A");
            }


            // The blocks total is a double, so a count of 3 is shown as 3.0.
            double totalBlocks = orderDetailResponse.getOrderSummary().getTotalBlocks();

            blockTextView1.setText(String.valueOf(totalBlocks));
            bundle_block_TextView.setText(String.valueOf(totalBlocks));

        } else {
            retCostTextView1.setText("\u20B9 0.00");
            distributorCostTextView.setText("\u20B9 0.00");
            totItemTextView1.setText("0");
            bundle_itemTextview.setText("0");
            liquidqtyTextView1.setText("0" + " " + "Ltrs");
            bundle_liquid_TextView.setText("0" + " " + "Ltrs");
            dryqtyTextView1.setText("0.0" + " " + "MT");
            bundle_Dry_TextView.setText("0.0" + " " + "MT");
            blockTextView1.setText("0");
            bundle_block_TextView.setText("0");
        }
        } else {
            retLabel1.setText("N/A");
            retCostTextView1.setText("\u20B9 0.00");
            totItemTextView1.setText("0");
            liquidqtyTextView1.setText("0" + " " + "Ltrs");
            dryqtyTextView1.setText("0.0" + " " + "MT");
            blockTextView1.setText("0");
        }

    }
    private void showLoaderBasic() {
        activity.runOnUiThread(()-> layout_progress.setVisibility(View.VISIBLE));
    }

    public void hideLoaderBasic() {

        try {
            activity.runOnUiThread(()-> layout_progress.setVisibility(View.GONE));
        }catch (Exception e) {
            MyLog.showLogE("error",e.getMessage());

        }
    }

    /**
     * Posts a rating with its feedback to the BPD feedback endpoint. bpdCode takes the selected
     * member type's SAP code when that is non-empty, and otherwise keeps its earlier value. On a
     * 200, and only while isgivingRating is true, a success toast is shown and the bar ratngRateUs
     * points to at that moment is locked. Other codes and failures show nothing, and offline a
     * toast is shown instead of a request.
     */
    private void callRatingApi(float ratingValue, String comment, String option,Integer optionId) {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);

            if (!TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
                bpdCode = preferences.getSapCodeSelectedMemberType("");
            }
             responseratingpayload = new ResponseRatingPayload();
            // A null order reference is left unset in the payload.
            if(orderRefNo!=null){
                responseratingpayload.setOrderRefNo(orderRefNo);
            }

            responseratingpayload.setSapCode(preferences.getSapCode());
            responseratingpayload.setBpdCode(bpdCode);
            responseratingpayload.setInvoiceNumber(invoiceNo);
            responseratingpayload.setRating(ratingValue);

            responseratingpayload.setFeedBackOption( option);
            responseratingpayload.setFeedbackComment( comment);
            responseratingpayload.setFeedbackOptionId( optionId);

            retrofitInterface.getBPDfeedbackResponse("Bearer " + preferences.getAccessToken(), responseratingpayload).enqueue(new Callback<BpdResponsefeedback>() {
                @Override
                public void onResponse(Call<BpdResponsefeedback> call, Response<BpdResponsefeedback> response) {
                    if (response.code() == 200) {
                        BpdResponsefeedback responseratingpayload = response.body();
                        if(isgivingRating) {
                            showSuccessToast();
                            ratngRateUs.setClickable(false);
                            ratngRateUs.setEnabled(false);
                            ratngRateUs.setFocusable(false);
                            ratngRateUs.setPressed(false);
                            ratngRateUs.setIndicator(true);
                        }
                        Log.d("acmesoft", "onResponse: " + response.body());
                    }
                }

                @Override
                public void onFailure(Call<BpdResponsefeedback> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Shows the stored rating on a read-only bar. Clearing isgivingRating means later successful
     * ratings show no toast and lock no bar, and user changes on the page's bar are posted
     * directly. OK closes the dialog and leaves the screen, while back or an outside touch only
     * closes it.
     */
    private void alreadyRatingGiven(float rating, String invoiceNumber) {
        Dialog dialogFeedback = new Dialog(activity);
        dialogFeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogFeedback.setContentView(R.layout.dialog_rating_already_given);

        SimpleRatingBar ratingUs = dialogFeedback.findViewById(R.id.alreadyDispatchRatingRating);
        TextView invoiceNumberTextView = dialogFeedback.findViewById(R.id.textView);
        Button okbutton = dialogFeedback.findViewById(R.id.button_ok);


        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogFeedback != null) {
                    dialogFeedback.dismiss();
                }
                if (activity != null) {
                    activity.onBackPressed();
                }

            }
        });
        isgivingRating = false;
        ratingUs.setRating(rating);
        ratingUs.setClickable(false);
        ratingUs.setEnabled(false);
        ratingUs.setFocusable(false);
        ratingUs.setPressed(false);
        ratingUs.setIndicator(true);
        MyLog.showLogE(TAGG,"already retting given "+rating);
        dialogFeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogFeedback.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogFeedback.setCancelable(true);
        dialogFeedback.setCanceledOnTouchOutside(true);
        if (!dialogFeedback.isShowing()) { // Check if the dialog is not already showing
            dialogFeedback.show();
        }

    }

    /**
     * Confirms a full ePOD. The payload holds the order reference, the invoice number and date and
     * the status FullEpod. It is posted with the bearer token, the saved mobile number and the
     * fixed source string OUA-MOBILE. On a 200 the server's message is shown as a toast; otherwise
     * the error body text goes to AppConstants.showError. Offline, only a toast is shown.
     */
    private void bpdDeliveryResponseApi() {

        try {
            String mobileNo =preferences.getmobileNo();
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
                retrofitInterface.getBPDdeliveryResponse("Bearer " + preferences.getAccessToken(),mobileNo , "OUA-MOBILE", responseDeliveryPayload).enqueue(new Callback<BpdDeliveryConfirmation>() {
                    @Override
                    public void onResponse(Call<BpdDeliveryConfirmation> call, Response<BpdDeliveryConfirmation> response) {
                        try {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    Toast.makeText(activity, response.body().getResponseMessage(), Toast.LENGTH_SHORT).show();}
                            } else {
                                String msg = null;
                                if (response.errorBody() != null) {
                                    msg = response.errorBody().string();
                                }
                                AppConstants.showError(activity, response.code(), msg);
                            }
                        }catch (Exception e){
                            MyLog.showLogE("error",e.getMessage());
                        }

                        finally{
                            AppConstants.dismissLoader(activity);
                        }

                    }

                    @Override
                    public void onFailure(Call<BpdDeliveryConfirmation> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error",e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

}
