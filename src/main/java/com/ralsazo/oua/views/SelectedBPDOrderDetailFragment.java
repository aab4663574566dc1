/*
 * Shows the details of one BPD order in its ongoing or dispatched state, inside a host container
 * activity that owns the toolbar, back arrow and notification badge. A static factory puts a state
 * string and a JSON order summary into the arguments. onCreateView passes them to prepareControls,
 * which toggles sections and calls loadData; loadData parses the summary with Gson into identifier
 * fields and calls showDetailView. That method queries the GraphQL client, and on the UI thread
 * setOrderDetails fills the status stepper, text views, product list and contact rows. Values
 * stored in fields along this path later feed the share text and the call and tracking actions.
 */
package com.ralsazo.oua.views;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetBpdDispatchedOrderDetailsByOrderRefQuery;
import com.amazonaws.amplify.generated.graphql.GetBpdDispatchedOrdersByBpdCodeQuery;
import com.amazonaws.amplify.generated.graphql.GetBpdOnGoingOrderDetailsByOrderRefQuery;
import com.amazonaws.amplify.generated.graphql.GetBpdOngoingOrdersByBpdCodeQuery;
import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderByOrderIdQuery;
import com.amazonaws.amplify.generated.graphql.GetRetailerDispatchedQuery;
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
import com.ralsazo.oua.adapters.BpdOrderDetailProductsAdapter;
import com.ralsazo.oua.adapters.DocumentsAdapter;
import com.ralsazo.oua.components.Step;
import com.ralsazo.oua.components.VerticalStepView;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.ExternalNotificationWebActivity;
import com.ralsazo.oua.main.iTrackActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.BpdOngoingDispatchProduct;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.GpsTracker;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.util.onButtonClick;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Acts as the click listener for its own buttons and the host back arrow, as the onButtonClick
 * callback that starts vehicle tracking, and as the documents listener that opens a document path
 * in a web screen.
 */
public class SelectedBPDOrderDetailFragment extends Fragment implements View.OnClickListener, onButtonClick, DocumentsAdapter.DocumentsListener {

    /**
     * Call buttons for the two BPD contact numbers; their handlers read the number back from the
     * matching text view rather than from a field.
     */
    private Button btnCallOne, btnCallTwo;
    private TextView tvRequestNo;
    private TextView tvOngoingOrderNumber;
    private TextView tvOngoingShipTo;
    private TextView tvOngoingProductName;
    private TextView tvOngoingProducSku;
    private TextView tvOngoingProducQuantity;
    private TextView tvContactPerson;
    private TextView tvContactNo;
    private TextView tvDeliveryAddress;
    private TextView tvSpecialInstructions;
    private TextView tvOrderNo;
    private TextView tvShipTo;
    private TextView tvDiNo;
    private TextView tvInvoiceNo;
    private TextView tvProduct;
    /**
     * Order id taken from the summary JSON in loadData; it is shown as the order number in both
     * states and stays empty, giving the not-available text, when the JSON has none.
     */
    private String orderId = "";

    /**
     * Host activity stored in onAttach, and only when the context is one of the two container
     * activities. Most methods use it without a null check, so the fragment relies on being
     * attached to one of those two hosts.
     */
    private AppCompatActivity activity;
    private View view;
    boolean Favourite;
    private TextView tvFavouriteShipTo;
    private TextView tvFavouriteVehicle;
    private TextView tvFavouriteVehicleTiming;
    /**
     * Rebuilt on every enRouteStepper call and always holds exactly three steps: placed,
     * acknowledged and dispatched.
     */
    private List<Step> stepList;
    /**
     * Status stepper, styled once in prepareControls and refilled whenever a detail response
     * arrives.
     */
    private VerticalStepView stepOrderStatus;
    private View layoutProductsOngoingListLayout;
    /**
     * Product list of the dispatched state; given a new layout manager, divider and adapter each
     * time products arrive.
     */
    private RecyclerView recLayoutProduct;
    private View layoutProductsDispatchListLayout;
    private Float totalQuantity;
    private boolean isFavourite = false;
    private boolean isDraft = false;
    GetDispatchedOrdersByUserIdNewQuery.OrderVoList dispatchOrderItem;
    GetDispatchedOrdersByUserIdNewQuery.FeedbackDetail feedbackDetailDealer;
    GetRetailerDispatchedQuery.FeedbackDetail feedbackDetailRetailer;
    String message;
    DocumentsAdapter documentsAdapter;
    View layout_documents;

    private SimpleRatingBar dispatchRating;
    SimpleRatingBar simpleRatingBar;
    private RelativeLayout ePodFeedbackView;

    private boolean gpsenabled = false;
    int position;

    private TextView tv_vehicle_no;
    /**
     * Extras handed to the tracking screen; both tracking paths put them into the intent bundle
     * exactly as they stand when the action runs.
     */
    String orderNumber = "";
    String diNumber = null;
    String vehicleNumber = null;
    String driverName = null;
    /**
     * Request reference number. It is first read from the summary JSON and then overwritten by the
     * detail response when that carries one; it is a query parameter, the ongoing toolbar title
     * and a line of the share text.
     */
    String orderRefNo = "";
    String shipTo = null;
    String driverMobileNumber = null;
    /**
     * Starts as a single space, which TextUtils.isEmpty treats as non-empty, so the share text
     * keeps an invoice line even when no invoice number was parsed. The dispatched query also
     * sends it as invoiceNo.
     */
    String invoiceNumber = " ";
    String plant = null;
    String product = null;
    String dispatchedqty = null;
    String location = null;
    String orderid = null;
    String incoterm = null;
    String dispatchSource = " ";
    /**
     * These share fields start as a single space for the same reason as invoiceNumber, so their
     * share lines appear with a blank value until the dispatched response overwrites them.
     */
    String specInstruction = " ";
    String contactName = " ";
    String contactNumber = " ";
    String cityName = " ";
    /**
     * Starts empty, unlike its neighbours, so the source line is left out of the share text until
     * a dispatched response supplies one.
     */
    String source = "";
    /**
     * Set only on the dispatched path; while it is null, TextUtils.isEmpty reports it as empty and
     * the share text skips the address line.
     */
    StringBuilder shareAddress;
    private TextView tvPlant;
    private View Actions;
    private String option = null;
    boolean flag = false;
    private boolean isOrderDetailDataChanged = false;
    private boolean orderDetailEpod = false;
    private boolean orderDetailDeffer = false;
    /**
     * Created in onCreateView before prepareControls runs, because the query chain reads the BPD
     * code from it and sharing reads the SAP code and company name.
     */
    private AppSharedPreferences preferences;
    private TextView tvplant;
    /**
     * Log tag built from the class name.
     */
    private static final String TAGG = SelectedBPDOrderDetailFragment.class.getName();
    private TextView actionTextView;
    private boolean isRatingHighChange = false;
    private String diNo;
    double productqty;
    /**
     * Material code from an ongoing summary; only the ongoing detail query sends it.
     */
    private String materialCode = "";
    private TextView textView_contact_number_one;
    private TextView textView_contact_number_two;
    /**
     * Contact rows; loadData hides both rows, and setOrderDetails shows only those whose number is
     * present in the dispatched response.
     */
    private View layout_contact_numbers,layout_contact_one, layout_contact_two;
    private TextView textView_eta;
    private String str_ETA;
    private AWSAppSyncClient mAWSAppSyncClient;

    private GetBpdDispatchedOrderDetailsByOrderRefQuery getBpdDispatchedOrderDetailsByOrderRefQuery;
    /**
     * Latest ongoing detail record, written on the callback thread and then read inside the posted
     * UI runnable.
     */
    private GetBpdOnGoingOrderDetailsByOrderRefQuery.GetBpdOnGoingOrderDetailsByOrderRef getBpdOrderDetailsByOrderRef;
    private GetBpdOnGoingOrderDetailsByOrderRefQuery getBpdOrderDetailsByOrderRefQuery;
    /**
     * Latest dispatched detail record, written and read the same way as the ongoing one.
     */
    private GetBpdDispatchedOrderDetailsByOrderRefQuery.GetBpdDispatchedOrderDetailsByOrderRef getBpdDispatchedOrderDetailsByOrderRef;
    private GetOrderByOrderIdQuery.GetOrderByOrderId getOrderByOrderId;
    /**
     * Backing list for onDocumentsShow, which does nothing while it is null or the position falls
     * outside it.
     */
    private List<GetOrderByOrderIdQuery.Document> documentsList;
    private GetOrderByOrderIdQuery getOrderByOrderIdQuery;
    /**
     * Product rows for the adapter, replaced as a whole each time a dispatched response carries a
     * product list.
     */
    private List<BpdOngoingDispatchProduct> productList;
    private BpdOrderDetailProductsAdapter bpdOrderDetailProductsAdapter;
    private String deliveryContactName;
    private String deliveryAddressLine1;
    private String deliveryAddressLine2;
    private String deliveryAddressCity;
    private String deliveryAddressPinCode;
    private Button button_ePOD, btnDefer, btnClose, btnContactDriver, btnTrackVehicle;
    private TextView tvVehicleNo;
    private Button share_button;
    /**
     * One share string per product, such as a name, a dash and a quantity. It starts as an empty
     * list, so the share text can be built before any response arrives.
     */
    private List<String> shareProductList = new ArrayList<>();



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both branches store getActivity() cast to the matching container type; the context check
        // only decides whether the field gets set at all.
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }

        MyLog.showLogE(TAGG, "onAttach");
    }

    /**
     * Puts only the state into the arguments. With no object key, loadData passes null to Gson,
     * fromJson returns null for a null string, and the identifiers keep their defaults while the
     * query still runs.
     */
    public static Fragment getInstance(String status) {
        Fragment fragment = new SelectedBPDOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The object must be the JSON form of the order list item for the given state, because
     * loadData picks the class to parse it with from that state.
     */
    public static Fragment getInstance(String status, String object) {
        Fragment fragment = new SelectedBPDOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", status);
        bundle.putString("object", object);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated first, because prepareControls and loadData look every control up
        // through this view.
        view = inflater.inflate(R.layout.fragment_bpd_selected_order_details, container, false);
        // Must be created before prepareControls, since the query chain it starts reads the BPD
        // code from these preferences.
        preferences = new AppSharedPreferences(activity);
        prepareControls(getArguments());
        return view;
    }

    public void prepareControls(Bundle args) {
        // Logs an analytics event for this screen before any view work; AnalyticsLog catches its
        // own failures.
        AnalyticsLog(activity.getResources().getString(R.string.log_order_details_bpd));
        // Shows the host back arrow, hides the notification badge and routes back-arrow clicks to
        // onClick here; the place-order branch of onClick undoes these changes.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(this);
        layoutProductsOngoingListLayout = view.findViewById(R.id.layoutProductsOngoingListLayout);
        layoutProductsDispatchListLayout = view.findViewById(R.id.layoutProductsDispatchListLayout);
        recLayoutProduct = view.findViewById(R.id.recLayoutProduct);

        share_button = view.findViewById(R.id.share_button);
        share_button.setOnClickListener(this);


        stepOrderStatus = view.findViewById(R.id.stepOrderStatus);
        // The current step uses the completed icon and text colour, so it looks the same as a
        // finished step; only not-completed steps look different.
        stepOrderStatus.setCompletedStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed));
        stepOrderStatus.setNotCompletedStepIcon((activity.getResources().getDrawable(R.drawable.icon_stepper_step_pending)));
        stepOrderStatus.setCurrentStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed));
        stepOrderStatus.setCompletedStepTextColor(activity.getResources().getColor(R.color.black_shade));
        stepOrderStatus.setNotCompletedStepTextColor(activity.getResources().getColor(R.color.gray));
        stepOrderStatus.setCurrentStepTextColor(activity.getResources().getColor(R.color.black_shade));
        stepOrderStatus.setCompletedLineColor(activity.getResources().getColor(R.color.orange));
        stepOrderStatus.setNotCompletedLineColor(activity.getResources().getColor(R.color.faded_orange));
        stepOrderStatus.setCircleRadius(15);
        stepOrderStatus.setLineLength(20);
        stepOrderStatus.setReverse(false);

        // The state match ignores case. Any other value, missing arguments or a missing key leaves
        // every section at its layout default, and no query is issued.
        if (args != null) {
            if (args.containsKey("availableData")) {
                if (args.getString("availableData").equalsIgnoreCase("ONGOING")) {
                    // The ongoing state hides the dispatched headers, divider line, close button,
                    // favourites header and share button, and shows the ongoing block, its product
                    // area and the stepper.
                    view.findViewById(R.id.lnrOngoingAndDispatchedHeader).setVisibility(View.GONE);
                    view.findViewById(R.id.dispatchedViewLine).setVisibility(View.GONE);
                    view.findViewById(R.id.layout_close_button).setVisibility(View.GONE);
                    view.findViewById(R.id.lnrOngoingBpd).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.layoutProductsOngoingListLayout).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.layoutProductsDispatchListLayout).setVisibility(View.GONE);
                    view.findViewById(R.id.lnrOngoingAndDispatchedHeader2).setVisibility(View.GONE);
                    view.findViewById(R.id.lnrFavoritesHeader).setVisibility(View.GONE);
                    view.findViewById(R.id.stepOrderStatus).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.share_button).setVisibility(View.GONE);
                    loadData("ONGOING", args.getString("object"));

                } else if (args.getString("availableData").equalsIgnoreCase("DISPATCHED")) {
                    // The dispatched state changes only these four views; the stepper and the
                    // remaining sections keep their layout defaults.
                    view.findViewById(R.id.lnrOngoingBpd).setVisibility(View.GONE);
                    view.findViewById(R.id.layoutProductsOngoingListLayout).setVisibility(View.GONE);
                    view.findViewById(R.id.layoutProductsDispatchListLayout).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.share_button).setVisibility(View.VISIBLE);
                    loadData("DISPATCHED", args.getString("object"));
                }
            }
        }
    }

    /**
     * Builds the placed, acknowledged and dispatched steps, each completed only when its date
     * string is non-empty. The first parameter carries the ongoing record and wins when non-null;
     * the dispatched record is read only when it is null. tabCode plays no part in that choice.
     */
    public void enRouteStepper(String tabCode, GetBpdOnGoingOrderDetailsByOrderRefQuery.GetBpdOnGoingOrderDetailsByOrderRef getBpdDispatchedOrderDetailsByOrderRef,
                               GetBpdDispatchedOrderDetailsByOrderRefQuery.GetBpdDispatchedOrderDetailsByOrderRef getBpdDispatchedOrderDetailsByOrderRef1) {
        stepList = new ArrayList<>();
        String placedDate = "";
        String ackDate = "";
        String dispatchedDate = "";
        // Null dates leave the local at the empty string, so the checks below need only
        // TextUtils.isEmpty; both records being null gives three not-completed steps.
        if(getBpdDispatchedOrderDetailsByOrderRef!=null){
            if(getBpdDispatchedOrderDetailsByOrderRef.orderPlacedDate()!=null)
                placedDate = getBpdDispatchedOrderDetailsByOrderRef.orderPlacedDate();
            if(getBpdDispatchedOrderDetailsByOrderRef.orderAckDate()!=null)
                ackDate = getBpdDispatchedOrderDetailsByOrderRef.orderAckDate();
            if(getBpdDispatchedOrderDetailsByOrderRef.dispatchedDate()!=null)
                dispatchedDate = getBpdDispatchedOrderDetailsByOrderRef.dispatchedDate();
        }else if(getBpdDispatchedOrderDetailsByOrderRef1!=null){
            if(getBpdDispatchedOrderDetailsByOrderRef1.orderPlacedDate()!=null)
                placedDate = getBpdDispatchedOrderDetailsByOrderRef1.orderPlacedDate();
            if(getBpdDispatchedOrderDetailsByOrderRef1.orderAckDate()!=null)
                ackDate = getBpdDispatchedOrderDetailsByOrderRef1.orderAckDate();
            if(getBpdDispatchedOrderDetailsByOrderRef1.dispatchedDate()!=null)
                dispatchedDate = getBpdDispatchedOrderDetailsByOrderRef1.dispatchedDate();
        }

        if (placedDate != null && !TextUtils.isEmpty(placedDate)) {
            // A completed step shows its date through formatDateTime; when parsing fails that
            // yields an empty string, so the step stays completed but shows no date.
            stepList.add(new Step(activity.getResources().getString(R.string.order_status_bpd_request_placed), Step.State.COMPLETED, formatDateTime(placedDate), ""));
        } else {
            stepList.add(new Step(activity.getResources().getString(R.string.order_status_bpd_request_placed), Step.State.NOT_COMPLETED, "", ""));
        }

        if (ackDate != null && !TextUtils.isEmpty(ackDate)) {
            stepList.add(new Step(activity.getResources().getString(R.string.order_status_bpd_order_ack), Step.State.COMPLETED, formatDateTime(ackDate), ""));
        } else {
            stepList.add(new Step(activity.getResources().getString(R.string.order_status_bpd_order_ack), Step.State.NOT_COMPLETED, "", ""));
        }


        if (dispatchedDate != null && !TextUtils.isEmpty(dispatchedDate)) {
            stepList.add(new Step(activity.getResources().getString(R.string.order_status_bpd_dispatched), Step.State.COMPLETED, formatDateTime(dispatchedDate), ""));
        } else {
            stepList.add(new Step(activity.getResources().getString(R.string.order_status_bpd_dispatched), Step.State.NOT_COMPLETED, "", ""));
        }


        // Replaces the stepper's steps with the new list, so a second response refreshes the
        // stepper rather than adding to it.
        stepOrderStatus.setSteps(stepList);
    }

    /**
     * Splits the value at 'T' into a date part and a time part. The date goes through
     * AppConstants.getCurrentMonthWithYear with the pattern dd MMM yy. The time, cut at its first
     * dot to drop fractional seconds, goes through AppConstants.convertTime. The result is the
     * upper-cased time, then ' | ', then the date.
     */
    private String formatDateTime(String dateVal) {
        String formatedDateTime = "";
        try {
            String[] splitDateTime = dateVal.split("T");
            String formatedDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", splitDateTime[0]);
            String formateTime = AppConstants.convertTime(splitDateTime[1].split("\\.")[0]);
            formatedDateTime = formateTime.toUpperCase() + " | " + formatedDate;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return formatedDateTime;
    }

    /**
     * Binds the detail views and copies identifiers from the summary JSON into fields before
     * querying. The fields keep any value the JSON lacks, so a reused instance can carry
     * identifiers over from an earlier order.
     */
    public void loadData(String tabCode, String orderObject) {

        tvRequestNo = view.findViewById(R.id.tvRequestNo);
        layout_contact_one = view.findViewById(R.id.layout_contact_one);
        layout_contact_numbers = view.findViewById(R.id.layout_contact_numbers);
        // Both contact rows start hidden; only a dispatched response that carries a number makes a
        // row visible again.
        layout_contact_one.setVisibility(View.GONE);
        layout_contact_two = view.findViewById(R.id.layout_contact_two);
        layout_contact_two.setVisibility(View.GONE);
        textView_contact_number_one = view.findViewById(R.id.textView_contact_number_one);
        btnClose = view.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(this);
        btnCallOne = view.findViewById(R.id.btnCallOne);
        btnCallOne.setOnClickListener(this);
        textView_contact_number_two = view.findViewById(R.id.textView_contact_number_two);
        btnCallTwo = view.findViewById(R.id.btnCallTwo);
        btnCallTwo.setOnClickListener(this);
        tvOrderNo = view.findViewById(R.id.tvOrderNo);
        tvPlant = view.findViewById(R.id.tvPlant);
        tvShipTo = view.findViewById(R.id.tvShipTo);
        tvOngoingOrderNumber = view.findViewById(R.id.tvOngoingOrderNumber);
        tvOngoingShipTo = view.findViewById(R.id.tvOngoingShipTo);
        tvOngoingProductName = view.findViewById(R.id.tvProductName);
        tvOngoingProducSku = view.findViewById(R.id.tvProductSku);
        tvOngoingProducQuantity = view.findViewById(R.id.tvProductQuantity);

        tvContactPerson = view.findViewById(R.id.tvContactPerson);
        tvContactNo = view.findViewById(R.id.tvContactNo);
        tvDeliveryAddress = view.findViewById(R.id.tvDeliveryAddress);
        tvSpecialInstructions = view.findViewById(R.id.tvSpecialInstructions);
        tvFavouriteShipTo = view.findViewById(R.id.tvFavouriteShipTo);
        tvFavouriteVehicle = view.findViewById(R.id.tvFavouriteVehicle);
        tvFavouriteVehicleTiming = view.findViewById(R.id.tvFavouriteVehcileTiming);
        textView_eta = view.findViewById(R.id.textView_eta);

        // The ongoing summary supplies orderId, orderRefNo and materialCode; the dispatched
        // summary supplies orderId, orderRefNo and invoiceNo. A null field leaves its previous
        // value.
        if(tabCode.equalsIgnoreCase("ONGOING")){
            // Gson returns null for a null or empty JSON string, which the null check below
            // covers; malformed JSON throws out of loadData instead.
            GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList orderList = new Gson().fromJson(orderObject, GetBpdOngoingOrdersByBpdCodeQuery.BpdOrderVoList.class);
            if(orderList != null){
                if(orderList.orderId() != null){
                    orderId  = orderList.orderId();
                }
                if(orderList.orderRefNo() != null){
                    orderRefNo  = orderList.orderRefNo();
                }
                if(orderList.materialCode() != null){
                    materialCode = orderList.materialCode();
                }
            }

        }else if(tabCode.equalsIgnoreCase("DISPATCHED")){
            GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList orderList = new Gson().fromJson(orderObject, GetBpdDispatchedOrdersByBpdCodeQuery.BpdOrderVoList.class);
            if(orderList != null){
                if(orderList.orderId() != null){
                    orderId  = orderList.orderId();
                }
                if(orderList.orderRefNo() != null){
                    orderRefNo  = orderList.orderRefNo();
                }
                if(orderList.invoiceNo() != null){
                    invoiceNumber  = orderList.invoiceNo();
                }
            }
        }
        // The orderId argument is passed along, but both queries take their keys from the
        // orderRefNo, materialCode and invoiceNumber fields set above.
        showDetailView(tabCode, orderId);


    }

    /**
     * Shows a loader, enqueues one of two detail queries and dismisses the loader in both
     * callbacks. With CACHE_AND_NETWORK the client can call onResponse once from cache and again
     * from the network, so setOrderDetails may run twice for one request.
     */
    public void showDetailView(String tabCode, String orderId) {
        AppConstants.showLoader(activity);
        if (tabCode.equalsIgnoreCase("ONGOING")) {
            getBpdOrderDetailsByOrderRefQuery = GetBpdOnGoingOrderDetailsByOrderRefQuery.builder().build();
            // The ongoing lookup keys on the BPD code from preferences, which defaults to an empty
            // string, plus the material code and request number.
            ClientFactory.getInstance(getActivity()).query(GetBpdOnGoingOrderDetailsByOrderRefQuery.builder().bpdCode(preferences.getSapCodeSelectedMemberType("")).materialCode(materialCode).orderRefNo(orderRefNo).build()).responseFetcher(
                    AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetBpdOnGoingOrderDetailsByOrderRefQuery.Data>() {
                @Override
                public void onResponse(@Nonnull Response<GetBpdOnGoingOrderDetailsByOrderRefQuery.Data> response) {
                    // Dismissed before the data check, so the loader closes even when the response
                    // has no data or no record.
                    AppConstants.dismissLoader(activity);
                    if (response.data() != null) {
                        getBpdOrderDetailsByOrderRef = response.data().getBpdOnGoingOrderDetailsByOrderRef();
                        if (getBpdOrderDetailsByOrderRef != null && activity != null) {
                            // The callback may arrive off the main thread, so the view updates are
                            // posted to the UI thread; a response with no record changes nothing
                            // on screen.
                            activity.runOnUiThread(() -> {

                                setOrderDetails(tabCode, getBpdOrderDetailsByOrderRef, null);

                            });
                        }
                    }
                }

                @Override
                public void onFailure(@Nonnull ApolloException e) {
                    e.printStackTrace();
                    AppConstants.dismissLoader(activity);
                }
            });
        } else if (tabCode.equalsIgnoreCase("DISPATCHED")) {

            getBpdDispatchedOrderDetailsByOrderRefQuery = GetBpdDispatchedOrderDetailsByOrderRefQuery.builder().build();
            // The dispatched lookup keys on the BPD code, the request number and the invoice
            // number, which may still be the single-space default.
            ClientFactory.getInstance(getActivity()).query(GetBpdDispatchedOrderDetailsByOrderRefQuery.builder().bpdCode(preferences.getSapCodeSelectedMemberType(""))
                    .orderRefNo(orderRefNo).invoiceNo(invoiceNumber).build()).responseFetcher(
                    AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetBpdDispatchedOrderDetailsByOrderRefQuery.Data>() {
                @Override
                public void onResponse(@Nonnull Response<GetBpdDispatchedOrderDetailsByOrderRefQuery.Data> response) {
                    AppConstants.dismissLoader(activity);
                    if (response.data() != null) {
                        getBpdDispatchedOrderDetailsByOrderRef = response.data().getBpdDispatchedOrderDetailsByOrderRef();
                        if (getBpdDispatchedOrderDetailsByOrderRef != null && activity != null) {
                            activity.runOnUiThread(() -> {

                                setOrderDetails(tabCode, null, getBpdDispatchedOrderDetailsByOrderRef);

                            });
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
     * Expects the record that matches tabCode to be non-null. It refreshes the stepper, gathers
     * state-specific values into locals and some fields, then fills the views both states share,
     * using the not-available text for anything empty.
     */
    private void setOrderDetails(String tabCode, GetBpdOnGoingOrderDetailsByOrderRefQuery.GetBpdOnGoingOrderDetailsByOrderRef getBpdOrderDetailsByOrderRef,
                                 GetBpdDispatchedOrderDetailsByOrderRefQuery.GetBpdDispatchedOrderDetailsByOrderRef getBpdDispatchedOrderDetailsByOrderRef) {

        enRouteStepper(tabCode, getBpdOrderDetailsByOrderRef, getBpdDispatchedOrderDetailsByOrderRef);
        String contactPersonName = "";
        String contactPersonNumber = "";
        String specialInstructions = "";
        StringBuilder stringBuilderAddress = new StringBuilder();

        if (tabCode.equalsIgnoreCase("ONGOING")) {

            // The title uses orderRefNo as it stood before this response, since the reassignment
            // just below happens after it.
            setHeaderTitle("#" + orderRefNo);
            if (getBpdOrderDetailsByOrderRef != null) {

                if (getBpdOrderDetailsByOrderRef.orderRefNo() != null) {
                    orderRefNo = getBpdOrderDetailsByOrderRef.orderRefNo();
                }

                if (getBpdOrderDetailsByOrderRef.specialInstruction() != null) {
                    specialInstructions = getBpdOrderDetailsByOrderRef.specialInstruction();

                }
                if (getBpdOrderDetailsByOrderRef.contactName() != null) {
                    contactPersonName = getBpdOrderDetailsByOrderRef.contactName();
                }

                if (getBpdOrderDetailsByOrderRef.contactNo() != null) {
                    contactPersonNumber = getBpdOrderDetailsByOrderRef.contactNo();
                }


                // The order number comes from the summary JSON, not from the detail response.
                if (orderId != null && !TextUtils.isEmpty(orderId)) {
                    tvOngoingOrderNumber.setText(orderId);
                } else {
                    tvOngoingOrderNumber.setText(activity.getResources().getString(R.string.not_available));
                }

                if (getBpdOrderDetailsByOrderRef.city() != null) {
                    tvOngoingShipTo.setText(getBpdOrderDetailsByOrderRef.city());
                } else {
                    tvOngoingShipTo.setText(activity.getResources().getString(R.string.not_available));
                }

                // Address lines are joined with single spaces, and a null line is skipped; for
                // example, lines A, null and C give "A C". A null first line with a present second
                // line leaves a leading space.
                if (getBpdOrderDetailsByOrderRef.addressLine1() != null) {
                    stringBuilderAddress.append(getBpdOrderDetailsByOrderRef.addressLine1());
                }
                if (getBpdOrderDetailsByOrderRef.addressLine2() != null) {
                    stringBuilderAddress.append(" ");
                    stringBuilderAddress.append(getBpdOrderDetailsByOrderRef.addressLine2());
                }
                if (getBpdOrderDetailsByOrderRef.addressLine3() != null) {
                    stringBuilderAddress.append(" ");
                    stringBuilderAddress.append(getBpdOrderDetailsByOrderRef.addressLine3());
                }

                if (getBpdOrderDetailsByOrderRef.productName() != null) {
                    tvOngoingProductName.setText(getBpdOrderDetailsByOrderRef.productName());
                } else {
                    tvOngoingProductName.setText(activity.getResources().getString(R.string.not_available));
                }

                if (getBpdOrderDetailsByOrderRef.productSku() != null) {
                    tvOngoingProducSku.setText(getBpdOrderDetailsByOrderRef.productSku());
                } else {
                    tvOngoingProducSku.setText(activity.getResources().getString(R.string.not_available));
                }

                if (getBpdOrderDetailsByOrderRef.quantity() != null) {
                    // The quantity label, a colon and the value are joined with no space between
                    // them.
                    tvOngoingProducQuantity.setText(activity.getResources().getString(R.string.quantity) + ":" + getBpdOrderDetailsByOrderRef.quantity());
                } else {
                    tvOngoingProducQuantity.setText(activity.getResources().getString(R.string.not_available));
                }
            }

        } else if (tabCode.equalsIgnoreCase("DISPATCHED")) {
            // The title is the invoice label, a space and '#', then invoiceNumber, which stays a
            // single space if the summary had no invoice number.
            setHeaderTitle(activity.getResources().getString(R.string.label_invoice) + " #" + invoiceNumber);
            if (getBpdDispatchedOrderDetailsByOrderRef != null) {

                if (getBpdDispatchedOrderDetailsByOrderRef.orderRefNo() != null) {
                    orderRefNo = getBpdDispatchedOrderDetailsByOrderRef.orderRefNo();
                    // Also updates the orderRefNo field, so the share text uses the number from
                    // the response.
                    tvRequestNo.setText(orderRefNo);
                } else {
                    tvRequestNo.setText(activity.getResources().getString(R.string.not_available));
                }
                if (getBpdDispatchedOrderDetailsByOrderRef.specialInstruction() != null) {
                    specialInstructions = getBpdDispatchedOrderDetailsByOrderRef.specialInstruction();
                    // The dispatched path mirrors special instructions, contact name and number,
                    // source and city into fields read by shareOrderData; the ongoing path leaves
                    // those fields at their defaults.
                    specInstruction = specialInstructions;
                }

                if (getBpdDispatchedOrderDetailsByOrderRef.contactName() != null) {
                    contactPersonName = getBpdDispatchedOrderDetailsByOrderRef.contactName();
                    contactName = contactPersonName;
                }

                if (getBpdDispatchedOrderDetailsByOrderRef.contactNo() != null) {
                    contactPersonNumber = getBpdDispatchedOrderDetailsByOrderRef.contactNo();
                    contactNumber = contactPersonNumber;
                }

                if (orderId != null && !TextUtils.isEmpty(orderId)) {
                    // The prefix label is joined directly to the order id with no separator added.
                    tvOrderNo.setText(activity.getResources().getString(R.string.label_has) + orderId);
                } else {
                    tvOrderNo.setText(activity.getResources().getString(R.string.not_available));
                }

                if (getBpdDispatchedOrderDetailsByOrderRef.source() != null) {
                    tvPlant.setText(getBpdDispatchedOrderDetailsByOrderRef.source());
                    source = getBpdDispatchedOrderDetailsByOrderRef.source();
                } else {
                    tvPlant.setText(activity.getResources().getString(R.string.not_available));
                }

                if (getBpdDispatchedOrderDetailsByOrderRef.city() != null) {
                    tvShipTo.setText(getBpdDispatchedOrderDetailsByOrderRef.city());
                    cityName = getBpdDispatchedOrderDetailsByOrderRef.city();
                } else {
                    tvShipTo.setText(activity.getResources().getString(R.string.not_available));
                }

                if (getBpdDispatchedOrderDetailsByOrderRef.addressLine1() != null) {
                    stringBuilderAddress.append(getBpdDispatchedOrderDetailsByOrderRef.addressLine1());
                }
                if (getBpdDispatchedOrderDetailsByOrderRef.addressLine2() != null) {
                    stringBuilderAddress.append(" ");
                    stringBuilderAddress.append(getBpdDispatchedOrderDetailsByOrderRef.addressLine2());
                }
                if (getBpdDispatchedOrderDetailsByOrderRef.addressLine3() != null) {
                    stringBuilderAddress.append(" ");
                    stringBuilderAddress.append(getBpdDispatchedOrderDetailsByOrderRef.addressLine3());
                }
                // Holds the same builder object, not a copy. Nothing appends to it after this
                // point, so the shared address matches the displayed one.
                shareAddress = stringBuilderAddress;

                // Both lists are rebuilt only when the response has a product list; a null list
                // leaves the previous rows, share strings and section visibility unchanged.
                if (getBpdDispatchedOrderDetailsByOrderRef.products() != null) {
                    productList = new ArrayList<>();
                    shareProductList = new ArrayList<>();
                    List<GetBpdDispatchedOrderDetailsByOrderRefQuery.Product> product = getBpdDispatchedOrderDetailsByOrderRef.products();
                    for (int i = 0; i < product.size(); i++) {
                        GetBpdDispatchedOrderDetailsByOrderRefQuery.Product dispatchedProduct = product.get(i);
                        // Null entries are skipped, so they add neither a row nor a share string.
                        if (dispatchedProduct != null) {
                            StringBuilder stringBuilder = new StringBuilder();
                            BpdOngoingDispatchProduct bpdDispatchedProduct = new BpdOngoingDispatchProduct();
                            bpdDispatchedProduct.setProductName(dispatchedProduct.productName());
                            bpdDispatchedProduct.setProductQuantity(dispatchedProduct.quantity());
                            bpdDispatchedProduct.setProductSku(dispatchedProduct.productSku());
                            bpdDispatchedProduct.setMaterialCode(dispatchedProduct.materialCode());
                            productList.add(bpdDispatchedProduct);

                            // The share string gets the name and '-' only for a non-empty name,
                            // then 'Qty:' and the quantity only when the quantity is non-null. A
                            // product with a name and quantity gives name-Qty:quantity, one with
                            // only a quantity gives Qty:quantity, and one with neither adds an
                            // empty string.
                            if (bpdDispatchedProduct.getProductName() != null && !TextUtils.isEmpty(bpdDispatchedProduct.getProductName())) {
                                stringBuilder.append(bpdDispatchedProduct.getProductName());
                                stringBuilder.append("-");
                            }

                            if (bpdDispatchedProduct.getProductQuantity() != null) {
                                stringBuilder.append("Qty:");
                                stringBuilder.append(bpdDispatchedProduct.getProductQuantity() + "");
                            }
                            shareProductList.add(stringBuilder.toString());
                        }
                    }

                    // productList is always non-null here, so only an empty list takes the else
                    // branch and hides the section.
                    if (productList != null && productList.size() > 0) {
                        if (layoutProductsDispatchListLayout != null) {
                            layoutProductsDispatchListLayout.setVisibility(View.VISIBLE);
                        }
                        // A new layout manager, divider decoration and adapter are attached on
                        // each call, which may happen twice for one request under
                        // CACHE_AND_NETWORK.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                        recLayoutProduct.setLayoutManager(linearLayoutManager);
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recLayoutProduct.getContext(),
                                linearLayoutManager.getOrientation());
                        recLayoutProduct.addItemDecoration(dividerItemDecoration);
                        bpdOrderDetailProductsAdapter = new BpdOrderDetailProductsAdapter(activity, productList);
                        recLayoutProduct.setAdapter(bpdOrderDetailProductsAdapter);
                    } else {
                        if (layoutProductsDispatchListLayout != null) {
                            layoutProductsDispatchListLayout.setVisibility(View.GONE);
                        }
                    }
                }

                // The contact block appears whenever a contacts object exists, but each row is
                // shown only when its number is non-null; the call buttons later read these texts.
                if(getBpdDispatchedOrderDetailsByOrderRef.bpdContacts() != null){
                    layout_contact_numbers.setVisibility(View.VISIBLE);
                    if(getBpdDispatchedOrderDetailsByOrderRef.bpdContacts().mobileNumber1() != null){
                        String mobileNumber1 = getBpdDispatchedOrderDetailsByOrderRef.bpdContacts().mobileNumber1();
                        if(layout_contact_one != null){
                            layout_contact_one.setVisibility(View.VISIBLE);
                        }
                        textView_contact_number_one.setText(mobileNumber1);
                    }

                    if(getBpdDispatchedOrderDetailsByOrderRef.bpdContacts().mobileNumber2() != null){
                        String mobileNumber2 = getBpdDispatchedOrderDetailsByOrderRef.bpdContacts().mobileNumber2();
                        if(layout_contact_two != null){
                            layout_contact_two.setVisibility(View.VISIBLE);
                        }
                        textView_contact_number_two.setText(mobileNumber2);
                    }
                }




            }
        }

        // These views are shared by both states and fall back to the not-available text for empty
        // values. The address check uses the builder's string, so an address made only of spaces
        // still counts as present.
        if (!TextUtils.isEmpty(stringBuilderAddress.toString())) {
            tvDeliveryAddress.setText(stringBuilderAddress.toString());
        } else {
            tvDeliveryAddress.setText(activity.getResources().getString(R.string.not_available));
        }

        if (specialInstructions != null && !TextUtils.isEmpty(specialInstructions)) {
            tvSpecialInstructions.setText(specialInstructions);
        } else {
            tvSpecialInstructions.setText(activity.getResources().getString(R.string.not_available));
        }

        if (contactPersonName != null && !TextUtils.isEmpty(contactPersonName)) {
            tvContactPerson.setText(contactPersonName);
        } else {
            tvContactPerson.setText(activity.getResources().getString(R.string.not_available));
        }

        if (contactPersonNumber != null && !TextUtils.isEmpty(contactPersonNumber)) {
            tvContactNo.setText(contactPersonNumber);
        } else {
            tvContactNo.setText(activity.getResources().getString(R.string.not_available));
        }


    }

    /**
     * Only the two known host types have a toolbar title set; a null or other activity leaves the
     * title unchanged.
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


    @Override
    public void onClick(View v) {
        // Each branch is picked by the clicked view's id, covering the call buttons, close, place
        // order, vehicle tracking, the host back arrow and share.
        switch (v.getId()) {
            case R.id.btnCallOne:
                try {

                    // Checks for a SIM before reading the number. The number is whatever
                    // setOrderDetails wrote into the row, so an empty text gives a toast instead
                    // of a call.
                    if (AppConstants.isSimSupport(activity)) {
                        String number = textView_contact_number_one.getText().toString();
                        if (!TextUtils.isEmpty(number)) {
                            showSupportHotlineContacts(number);
                        } else {
                            Toast.makeText(activity, getString(R.string.no_mobile_number), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, getString(R.string.label_sim_not_found), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btnCallTwo:
                try {

                    // Same flow as the first call button, but reading the second contact row.
                    if (AppConstants.isSimSupport(activity)) {
                        String number = textView_contact_number_two.getText().toString();
                        if (!TextUtils.isEmpty(number)) {
                            showSupportHotlineContacts(number);
                        } else {
                            Toast.makeText(activity, getString(R.string.no_mobile_number), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(activity, getString(R.string.label_sim_not_found), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.btnClose:
                if (activity != null) {
                    // Close runs the host's back handling, the same path as the back arrow.
                    activity.onBackPressed();
                }
                break;

            case R.id.btnPlaceOrder:
                // Pops this screen, puts the order tabs into frameOrderContainer under the
                // FRAGMENT_ORDER_TABS tag, and restores the toolbar title, back arrow and badge
                // that prepareControls changed.
                activity.getSupportFragmentManager().popBackStack();
                FragmentTransaction fragmentTransaction = getParentFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("0.2"), "FRAGMENT_ORDER_TABS");
                fragmentTransaction.commit();
                setHeaderTitle(getResources().getString(R.string.label_orders));
                activity.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                break;

            case R.id.btnTrackVehicle:
                // Call and both location permissions are requested together; onGranted runs only
                // after all of them are granted.
                String[] PERMISSIONS = {Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                Permissions.Options options = new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning");
                Permissions.check(activity, PERMISSIONS, "Please provide Call,Storage, & Location Permission", options, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        GpsTracker gpsTracker = new GpsTracker(activity.getApplicationContext());
                        // A fix counts only when latitude and longitude are both non-zero; a zero
                        // on either one opens the location settings prompt instead of tracking.
                        if (gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0) {
                            Intent intent = new Intent(activity, iTrackActivity.class);
                            Bundle bundle = new Bundle();
                            // The tracking screen receives the tracking fields as they stand,
                            // including any null defaults.
                            bundle.putString("orderNumber", orderNumber);
                            bundle.putString("diNumber", diNumber);
                            bundle.putString("vehicleNumber", vehicleNumber);
                            bundle.putString("driverName", driverName);
                            bundle.putString("driverMobileNumber", driverMobileNumber);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            showSettingsAlert();
                        }
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
                    }
                });
                break;

            case R.id.imgMoveBack:
                // The host back arrow is wired to this fragment in prepareControls and simply runs
                // the host's back handling.
                activity.onBackPressed();
                break;
            case R.id.share_button:
                // The argument is only written to the log.
                shareOrderData(0);
                break;
        }
    }

    /**
     * Builds a plain-text summary of the dispatched order, one newline-ended line per value, and
     * skips lines whose value is empty. It sends the text through an ACTION_SEND chooser and falls
     * back to a helper if starting the chooser fails.
     */
    private void shareOrderData(int isShare) {
        MyLog.showLogE(TAGG, "onShareClick=" + isShare);


        try {
            // Returns at once without a host activity, since every line below needs its resources.
            if (activity == null) {
                return;
            }
            // Dealer code and company name come from preferences and stay empty, so their lines
            // are dropped, when preferences is null or holds no value.
            String dealerCode = "", companyNName = "";
            if (preferences != null) {
                if (!TextUtils.isEmpty(preferences.getSapCode())) {
                    dealerCode = preferences.getSapCode();
                }

                if (!TextUtils.isEmpty(preferences.getCompanyName())) {
                    companyNName = preferences.getCompanyName();
                }
            }

            String selectedOrderMessage = activity.getResources().getString(R.string.share_dispatch_detail_title);

            // A fixed first line of the message; because it is never empty, it is always appended.
            String shareMessage = "Sample Partner Portal app";

            String sharableMessage = null;
            if (activity != null) {
                StringBuilder stringBuilder1 = new StringBuilder();
                if (!TextUtils.isEmpty(shareMessage)) {
                    stringBuilder1.append(shareMessage);
                    stringBuilder1.append("\n");
                }
                if (!TextUtils.isEmpty(selectedOrderMessage)) {
                    stringBuilder1.append(selectedOrderMessage);
                    stringBuilder1.append("\n");
                }

                if (!TextUtils.isEmpty("")) {
                    stringBuilder1.append(activity.getResources().getString(R.string.share_order_id));
                    stringBuilder1.append("\n");
                }

                if (!TextUtils.isEmpty(orderRefNo)) {
                    stringBuilder1.append(activity.getResources().getString(R.string.share_request_no));
                    stringBuilder1.append(orderRefNo);
                    stringBuilder1.append("\n");
                }

                if (!TextUtils.isEmpty(invoiceNumber)) {
                    stringBuilder1.append(activity.getResources().getString(R.string.share_invoice_no));
                    stringBuilder1.append(invoiceNumber);
                    stringBuilder1.append("\n");
                }

                // The product line is always added. The list is appended through List.toString, so
                // ["P-Qty:2", "Qty:5"] becomes "[P-Qty:2, Qty:5]" and an empty list becomes "[]".
                stringBuilder1.append(activity.getResources().getString(R.string.share_bpd_product_name));
                stringBuilder1.append(shareProductList);
                stringBuilder1.append("\n");

                // Fields that start as a single space pass the isEmpty test, so their lines appear
                // with a blank value until a dispatched response fills them.
                if (!TextUtils.isEmpty(contactName)) {
                    stringBuilder1.append(activity.getResources().getString(R.string.share_contact_Name));
                    stringBuilder1.append(contactName);
                    stringBuilder1.append("\n");
                }

                if (!TextUtils.isEmpty(contactNumber)) {
                    stringBuilder1.append(activity.getResources().getString(R.string.share_contact_Number));
                    stringBuilder1.append(contactNumber);
                    stringBuilder1.append("\n");
                }

                if (!TextUtils.isEmpty(source)) {
                    stringBuilder1.append(activity.getResources().getString(R.string.share_source));
                    stringBuilder1.append(source);
                    stringBuilder1.append("\n");
                }

                if (!TextUtils.isEmpty(cityName)) {
                    stringBuilder1.append(activity.getResources().getString(R.string.share_ship_to));
                    stringBuilder1.append(cityName);
                    stringBuilder1.append("\n");
                }
                // TextUtils.isEmpty accepts any CharSequence, so the builder is checked directly,
                // and a null builder is treated as empty.
                if (!TextUtils.isEmpty(shareAddress)) {
                    stringBuilder1.append(activity.getResources().getString(R.string.share_address));
                    stringBuilder1.append(shareAddress);
                    stringBuilder1.append("\n");
                }

                if (!TextUtils.isEmpty(dealerCode)) {
                    stringBuilder1.append(activity.getResources().getString(R.string.share_dealer_code));
                    stringBuilder1.append(dealerCode);
                    stringBuilder1.append("\n");
                }

                if (!TextUtils.isEmpty(companyNName)) {
                    stringBuilder1.append(activity.getResources().getString(R.string.share_comapany_name));
                    stringBuilder1.append(companyNName);
                    stringBuilder1.append("\n");
                }

                if (!TextUtils.isEmpty(specInstruction)) {
                    stringBuilder1.append(activity.getResources().getString(R.string.share_remark));
                    stringBuilder1.append(specInstruction);
                    stringBuilder1.append("\n");
                }

                if (!TextUtils.isEmpty(stringBuilder1.toString())) {
                    sharableMessage = stringBuilder1.toString();
                }

                // If no text was built, a toast is shown and nothing is shared.
                if (TextUtils.isEmpty(sharableMessage)) {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                    return;
                }

                try {
                    // The chooser lets the user pick any app that accepts plain text, with the
                    // subject and body set as standard extras.
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    String shareSubject = getString(R.string.share_order_detail_title);
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, sharableMessage);
                    startActivity(Intent.createChooser(sharingIntent, "Share Via"));
                } catch (Exception e) {
                    // If the chooser cannot start, a toast is shown and the same text goes to
                    // Utility.shareDataWithOtherApp.
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.whats_app_error));
                    Utility.shareDataWithOtherApp(activity, sharableMessage);
                }
            }
        } catch (Exception e) {
            // Any other failure while building the message is logged and reported with an error
            // toast.
            e.printStackTrace();
            AppConstants.showToast(activity, activity.getResources().getString(R.string.error_share_order));
        }
    }

    /**
     * ACTION_CALL dials straight away rather than opening the dialer, so it needs the CALL_PHONE
     * permission. The permissions library asks for it and calls onGranted once the permission is
     * held.
     */
    public void showSupportHotlineContacts(final String mobileNumber) {
        String[] PERMISSIONS1 = {Manifest.permission.CALL_PHONE};
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(activity, PERMISSIONS1, "Please provide Call", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent intentCall = new Intent(Intent.ACTION_CALL);
                // The number is used as shown in the contact row, with no cleanup before the tel:
                // prefix is added.
                intentCall.setData(Uri.parse("tel:" + mobileNumber));
                startActivity(intentCall);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // The denial toast uses the context the library passes in, while the message text
                // comes from the host activity's resources.
                Toast.makeText(context, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs the same permission, location-fix and tracking flow as the track vehicle button. None
     * of its three arguments is read; the extras come from the tracking fields.
     */
    @Override
    public void onButtonClick(int requestCode, Object object, int tabCode) {
        String[] PERMISSIONS = {Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        Permissions.Options options = new Permissions.Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning");
        Permissions.check(activity, PERMISSIONS, "Please provide Call,Storage, & Location Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                GpsTracker gpsTracker = new GpsTracker(activity.getApplicationContext());
                // Same rule as the button path: a zero latitude or longitude counts as no fix and
                // opens the settings prompt.
                if (gpsTracker.getLatitude() != 0 && gpsTracker.getLongitude() != 0) {
                    Intent intent = new Intent(activity, iTrackActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNumber", orderNumber);
                    bundle.putString("diNumber", diNumber);
                    bundle.putString("vehicleNumber", vehicleNumber);
                    bundle.putString("driverName", driverName);
                    bundle.putString("driverMobileNumber", driverMobileNumber);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    showSettingsAlert();
                }
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Offers two choices: Settings dismisses the dialog and opens the system location source
     * settings, and Cancel only cancels the dialog.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle(activity.getResources().getString(R.string.location_titel));

        // Setting Dialog Message
        alertDialog.setMessage(activity.getResources().getString(R.string.location_message));

        // On Pressing Settings button
        alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        // on pressing cancel button
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        // Showing Alert Message
        alertDialog.show();
    }

    //for analytics
    private void AnalyticsLog(String logMesagge) {
        // Starts the logging service with the message as the logMessage extra. Any exception from
        // startService, such as a refusal while the app is in the background, is only logged, so
        // analytics never stops the screen from loading.
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logMesagge));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    @Override
    public void onDocumentsShow(int position, boolean isHavePermission) {
        // The position is checked against both ends of the list, and a null list, a negative
        // position or a position past the end does nothing.
        if (documentsList != null && documentsList.size() > position && position >= 0) {
            GetOrderByOrderIdQuery.Document eachDocument = documentsList.get(position);
            // A document with a non-empty path opens in the web screen as the targetUrl extra; a
            // null entry or empty path gives a no-document toast. isHavePermission is not read.
            if (eachDocument != null && !TextUtils.isEmpty(eachDocument.path())) {
                Intent intent = new Intent(getContext(), ExternalNotificationWebActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("targetUrl", eachDocument.path());
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.no_document), Toast.LENGTH_SHORT).show();
            }
        }
    }


}
