/*
 * Shows the detail screen for one order inside MarketingUserContainerActivity, in one of three
 * modes picked by the "availableData" argument: "ongoing", "dispatched" or "newrequest".
 * prepareControls wires the views and sets which sections are visible for the mode. loadData then
 * parses the list item passed as JSON under "object" into shared fields such as orderId, diNo,
 * str_ETA and the vehicle and driver details. showDetailView fetches the full order through
 * AppSync, and setOrderDetails fills the text views, the stepper built by enRouteStepper, the
 * action buttons and the documents list on the UI thread. The click handlers read those shared
 * fields to send delivery or defer mutations, open tracking, call the driver or open a document,
 * so they only have data after loadData has run.
 */
package com.ralsazo.oua.marketinguser;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDispatchedOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingOrdersByUserIdQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderByOrderIdQuery;
import com.amazonaws.amplify.generated.graphql.GetRetailerDispatchedQuery;
import com.amazonaws.amplify.generated.graphql.UpdateOrderStatusNewMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DocumentsAdapter;
import com.ralsazo.oua.components.Step;
import com.ralsazo.oua.components.VerticalStepView;
import com.ralsazo.oua.main.ExternalNotificationWebActivity;
import com.ralsazo.oua.main.iTrackActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.GpsTracker;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.onButtonClick;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Acts as the click listener for its own buttons and for the activity's back arrow. It also serves
 * as the button callback the step view can call through onButtonClick, and as the documents
 * adapter's listener through onDocumentsShow.
 */
public class MarketingUserSelectedOrderDetailFragment extends Fragment implements View.OnClickListener, onButtonClick,DocumentsAdapter.DocumentsListener {

    private static final String TAGG = MarketingUserSelectedOrderDetailFragment.class.getName();
    /**
     * Root view inflated in onCreateView. prepareControls and loadData look up every child view
     * from it, so both need onCreateView to have run first.
     */
    private View view;
    /**
     * Set in onAttach only when the host is MarketingUserContainerActivity. Most methods call it
     * without a null check, so the fragment relies on that host; the async callbacks do check it
     * before posting work to the UI thread.
     */
    private MarketingUserContainerActivity activity;
    private TextView tvInvoiceNo, tvProduct, tvplant, tv_vehicle_no, tvVehicleNo, tvShipTo, tvDiNo, tvContactPerson, tvContactNo, tvDeliveryAddress, tvSpecialInstructions, tvFavouriteShipTo, tvFavouriteVehicle, tvFavouriteVehicleTiming;
    private TextView textView_eta;
    private Button btnDefer, btnContactDriver, btnTrackVehicle, button_ePOD;
    private VerticalStepView stepOrderStatus;
    private View Actions;
    private TextView actionTextView;
    /**
     * Filled from the parsed list item and sent back both in the detail query and in the delivery
     * and defer mutations.
     */
    private boolean isFavourite = false;
    private boolean isDraft = false;
    /**
     * Stays false unless the item's deliveryDetails carries a non-null gpsenabled. Together with a
     * non-null diNo, it switches the Dispatched step to its tracking label.
     */
    private boolean gpsenabled = false;
    /**
     * Rebuilt from scratch on each enRouteStepper call, so a second query response replaces the
     * steps rather than adding to them.
     */
    private List<Step> stepList;
    private AppSharedPreferences preferences;

    View layout_documents;
    private RecyclerView recyclViewDocument;
    DocumentsAdapter documentsAdapter;
    /**
     * Same list handed to DocumentsAdapter, so a position reported by onDocumentsShow indexes it
     * directly.
     */
    private List<GetOrderByOrderIdQuery.Document> documentsList;

    /**
     * orderNumber, vehicleNumber, driverName and driverMobileNumber are filled by loadData only in
     * dispatched mode, while diNumber is also set in ongoing mode. Each is copied only from a
     * non-null item value, so otherwise these defaults remain; they feed the tracking extras and
     * the driver call.
     */
    String orderNumber = null, diNumber = null, vehicleNumber = null, driverName = null, driverMobileNumber = null, invoiceNumber = " ", plant = null, product = null;
    /**
     * incoterm is sent in both the delivery and the defer mutation, and only the non-retailer
     * dispatched path in loadData sets it.
     */
    String dispatchedqty = null, location = null, orderid = null, incoterm = null, dispatchSource = " ";
    /**
     * orderId is the id used by the detail query and the mutations and shown in the toolbar. diNo
     * is sent alongside it, and when diNo is null the Dispatched step loses its tracking label.
     */
    private String orderId, diNo;
    private GetOrderByOrderIdQuery getOrderByOrderIdQuery;
    private GetOrderByOrderIdQuery.GetOrderByOrderId getOrderByOrderId;
    /**
     * Raw ETA value from the list item, in the same "T"-separated form that formatDateTime
     * expects; it stays null when the item has none.
     */
    private String str_ETA;
    double productqty;
    private String option = null;
    private String deliveryContactName;
    private String deliveryAddressLine1;
    private String deliveryAddressLine2;
    private String deliveryAddressCity;
    private String deliveryAddressPinCode;
    boolean flag = false;
    private boolean isOrderDetailDataChanged = false;
    private boolean orderDetailEpod = false;
    private boolean orderDetailDeffer = false;
    private boolean isRatingHighChange = false;
    /**
     * Created on first use by epod or defer and then reused; showDetailView asks ClientFactory for
     * its own client instead.
     */
    private AWSAppSyncClient mAWSAppSyncClient;
    String message;
    boolean Favourite;
    int position;

    /**
     * Feedback details are read in loadData and only logged there.
     */
    GetRetailerDispatchedQuery.FeedbackDetail feedbackDetailRetailer;
    GetDispatchedOrdersByUserIdNewQuery.FeedbackDetail feedbackDetailDealer;
    /**
     * Set only on the non-retailer dispatched path. The ePOD click does nothing while it is null,
     * because it reads orderDetails() from this item.
     */
    GetDispatchedOrdersByUserIdNewQuery.OrderVoList dispatchOrderItem;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the host is some other activity, activity stays null and prepareControls fails on
        // its first call through it.
        if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    public MarketingUserSelectedOrderDetailFragment() {
        //Required empty public constructor
    }

    /**
     * Carries only the mode. Only "newrequest" mode skips loadData, so the other two modes need
     * the two-argument form that also carries the item JSON.
     */
    public static Fragment getInstance(String option) {
        Fragment fragment = new MarketingUserSelectedOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", option);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * body is a Gson-serialised list item. Its class must match what loadData parses for the mode
     * and the user's role: an ongoing item, a retailer dispatched item, or a dealer dispatched
     * item.
     */
    public static Fragment getInstance(String option, String body) {
        Fragment fragment = new MarketingUserSelectedOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", option);
        bundle.putString("object", body);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_marketing_selected_order_detail, container, false);
        // Preferences must exist before prepareControls, which reads the user role from them.
        preferences = new AppSharedPreferences(activity);
        prepareControls(getArguments());
        return view;
    }

    /**
     * Must run after view is inflated and activity is set. It also changes views owned by the
     * activity: it shows the back arrow, hides the notification badge and makes this fragment the
     * arrow's click listener. The btnPlaceOrder click reverses these changes.
     */
    public void prepareControls(Bundle bundle) {

        // Logs the screen opening through AnalyticsLog before any view work, so the event is sent
        // even for "newrequest" mode.
        AnalyticsLog(activity.getResources().getString(R.string.log_order_details));
        btnTrackVehicle = (Button) view.findViewById(R.id.btnTrackVehicle);
        btnContactDriver = (Button) view.findViewById(R.id.btnContactDriver);
        btnContactDriver.setOnClickListener(this);

        btnTrackVehicle.setOnClickListener(this);

        layout_documents = view.findViewById(R.id.layout_documents);
        recyclViewDocument = layout_documents.findViewById(R.id.recLayoutDocuments);

        button_ePOD = view.findViewById(R.id.button_ePOD);
        button_ePOD.setOnClickListener(this);

        actionTextView = (TextView) view.findViewById(R.id.actionTextView);

        Actions = view.findViewById(R.id.Actions);
        // Actions starts hidden, and setOrderDetails hides it again in dispatched mode, so no path
        // in this class shows it.
        Actions.setVisibility(View.GONE);
        btnDefer = (Button) view.findViewById(R.id.btnDefer);
        btnDefer.setOnClickListener(this);

        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(this);

        // Stepper styling is set once, before any steps exist; enRouteStepper later supplies only
        // the list. The current step uses the completed icon and text colour, so it looks the same
        // as a completed step.
        stepOrderStatus = view.findViewById(R.id.stepOrderStatus);
        stepOrderStatus.setCompletedStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed));
        stepOrderStatus.setNotCompletedStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_pending));
        stepOrderStatus.setCurrentStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed));
        stepOrderStatus.setCompletedStepTextColor(activity.getResources().getColor(R.color.black_shade));
        stepOrderStatus.setNotCompletedStepTextColor(activity.getResources().getColor(R.color.gray));
        stepOrderStatus.setCurrentStepTextColor(activity.getResources().getColor(R.color.black_shade));
        stepOrderStatus.setCompletedLineColor(activity.getResources().getColor(R.color.orange));
        stepOrderStatus.setNotCompletedLineColor(activity.getResources().getColor(R.color.faded_orange));
        stepOrderStatus.setCircleRadius(15f);
        stepOrderStatus.setLineLength(20f);
        stepOrderStatus.setReverse(false);

        // A present "availableData" key needs a non-null value, since equalsIgnoreCase is called
        // on it. An unrecognised value leaves the layout defaults and loads nothing.
        if (bundle != null) {
            if (bundle.containsKey("availableData")) {
                // Ongoing mode shows the vehicle number row and hides the di number row and the
                // second header. The ongoing actions row ends up hidden for every role.
                if (bundle.getString("availableData").equalsIgnoreCase("ongoing")) {
                    view.findViewById(R.id.lnrOngoingAndDispatchedHeader).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.lnrFavoritesHeader).setVisibility(View.GONE);
                    view.findViewById(R.id.stepOrderStatus).setVisibility(View.VISIBLE);
                    actionTextView.setVisibility(View.GONE);
                    if (preferences.getUserRole().equalsIgnoreCase("role_ret"))
                        view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.GONE);
                    else view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.GONE);
                    view.findViewById(R.id.lnrFavouritesActionsController).setVisibility(View.GONE);
                    view.findViewById(R.id.layout_vehicle_num).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.view_vehicle_num).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.layout_di_num).setVisibility(View.GONE);
                    view.findViewById(R.id.view_di_num).setVisibility(View.GONE);
                    view.findViewById(R.id.lnrOngoingAndDispatchedHeader2).setVisibility(View.GONE);
                    loadData("ongoing", bundle.getString("object"));
                } else if (bundle.getString("availableData").equalsIgnoreCase("dispatched")) {
                    view.findViewById(R.id.lnrOngoingAndDispatchedHeader).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.lnrFavoritesHeader).setVisibility(View.GONE);
                    view.findViewById(R.id.stepOrderStatus).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.VISIBLE);
                    if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                        actionTextView.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.VISIBLE);
                    } else view.findViewById(R.id.lnrFavouritesActionsController).setVisibility(View.GONE);
                    view.findViewById(R.id.layout_vehicle_num).setVisibility(View.GONE);
                    view.findViewById(R.id.view_vehicle_num).setVisibility(View.GONE);
                    view.findViewById(R.id.lnrOngoingAndDispatchedHeader2).setVisibility(View.VISIBLE);
                    loadData("dispatched", bundle.getString("object"));
                } else if (bundle.getString("availableData").equalsIgnoreCase("newrequest")) {
                    view.findViewById(R.id.lnrOngoingAndDispatchedHeader).setVisibility(View.GONE);
                    view.findViewById(R.id.lnrFavoritesHeader).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.stepOrderStatus).setVisibility(View.GONE);
                    actionTextView.setVisibility(View.GONE);
                    view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.GONE);
                    view.findViewById(R.id.lnrFavouritesActionsController).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.btnPlaceOrder).setOnClickListener(this);

                }
            }
        }
    }

    /**
     * Builds the steps in a fixed order: Order Placed, Order Acknowledged, Source Allocated,
     * Vehicle Assigned and Dispatched, then, for particular "dispatched", three more for geofence
     * entry, check-in and check-out. A step is COMPLETED with a formatted time when its date is
     * non-null (non-empty for the last three), and NOT_COMPLETED with blank text otherwise.
     */
    public void enRouteStepper(String particular, GetOrderByOrderIdQuery.GetOrderByOrderId data) {

        stepList = new ArrayList<>();
        if (data.orderStatusDetails() != null) {
            if (data.orderStatusDetails().orderPlacedDate() != null) {
                String time1 = data.orderStatusDetails().orderPlacedDate();
                stepList.add(new Step("Order Placed", Step.State.COMPLETED, formatDateTime(time1), ""));
            } else {
                stepList.add(new Step("Order Placed", Step.State.NOT_COMPLETED, "", ""));
            }

            // Records whether Order Acknowledged was already added, so the source-allocation
            // branch adds it exactly once.
            boolean acknowledged = false;
            if (data.orderStatusDetails().orderAckDate() != null) {
                String time2 = data.orderStatusDetails().orderAckDate();
                acknowledged = true;
                stepList.add(new Step("Order Acknowledged", Step.State.COMPLETED, formatDateTime(time2), ""));
            }

            // When a source is allocated but no ack date exists, Order Acknowledged is still added
            // as COMPLETED with an empty time, ahead of Source Allocated. Example: ack null and a
            // source date set give Placed, then Acknowledged (completed, no time), then Source
            // Allocated (completed, timed).
            if (data.orderStatusDetails().sourceAllocatedDate() != null) {
                String time3 = data.orderStatusDetails().sourceAllocatedDate();
                if (!acknowledged) {
                    stepList.add(new Step("Order Acknowledged", Step.State.COMPLETED, "", ""));
                }

                stepList.add(new Step("Source Allocated", Step.State.COMPLETED, formatDateTime(time3), ""));
            } else {
                if (!acknowledged) {
                    stepList.add(new Step("Order Acknowledged", Step.State.NOT_COMPLETED, "", ""));
                }

                stepList.add(new Step("Source Allocated", Step.State.NOT_COMPLETED, "", ""));
            }

            if (data.orderStatusDetails().truckAssignedDate() != null) {
                String time3 = data.orderStatusDetails().truckAssignedDate();
                stepList.add(new Step("Vehicle Assigned", Step.State.COMPLETED, formatDateTime(time3), ""));
            } else {
                stepList.add(new Step("Vehicle Assigned", Step.State.NOT_COMPLETED, "", ""));
            }

            // The ETA is built with the same split as formatDateTime and is shown under the
            // Dispatched step whether or not dispatch has happened. It stays "" when str_ETA is
            // null. Any exception, such as a missing "T" or a missing label resource, is caught
            // and leaves it "".
            String etaString = "";
            if (str_ETA != null) {
                try {
                    String[] splitDt = str_ETA.split("T");
                    String getETADate = AppConstants.getCurrentMonthWithYear("dd MMM yy", splitDt[0]);
                    String time = splitDt[1];
                    String[] splitTime = time.split("\\.");
                    String getETATime = AppConstants.convertTime(splitTime[0]);
                    etaString = activity.getResources().getString(R.string.label_eta) + " " + getETATime.toUpperCase() + " | " + getETADate;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The fourth Step argument carries the ETA text in both the completed and the pending
            // case.
            if (data.orderStatusDetails().dispatchedDate() != null) {
                String time4 = data.orderStatusDetails().dispatchedDate();

                // With GPS on and a known diNo, this fragment is passed to the step view through
                // VerticalStatusListner, and the label names iTrack; onButtonClick is the
                // fragment's handler for it. The completed label uses font tags to colour its two
                // parts, while the pending label is plain text.
                if (gpsenabled && diNo != null) {
                    stepOrderStatus.VerticalStatusListner(this);
                    stepList.add(new Step("<font color=#000000>Dispatched -</font> <font color=#EF7100>iTrack</font>", Step.State.COMPLETED, formatDateTime(time4), etaString));
                } else {
                    stepList.add(new Step("Dispatched", Step.State.COMPLETED, formatDateTime(time4), etaString));
                }
            } else {
                if (gpsenabled && diNo != null) {
                    stepOrderStatus.VerticalStatusListner(this);
                    stepList.add(new Step("Dispatched -iTrack", Step.State.NOT_COMPLETED, "", etaString));
                } else {
                    stepList.add(new Step("Dispatched", Step.State.NOT_COMPLETED, "", etaString));
                }
            }

            // The three trailing steps appear only in dispatched mode. Each is skipped when
            // activity is null, because its label comes from a string resource. TextUtils.isEmpty
            // treats null and "" alike here.
            if (!TextUtils.isEmpty(particular) && particular.equalsIgnoreCase("dispatched")) {
                MyLog.showLogE(TAGG, "geofenceEntryDateTime");
                if (activity != null) {
                    if (!TextUtils.isEmpty(data.orderStatusDetails().geofenceEntryDateTime())) {
                        String geofenceEntryDateTime = data.orderStatusDetails().geofenceEntryDateTime();
                        stepList.add(new Step(activity.getResources().getString(R.string.label_geofencefit), Step.State.COMPLETED, formatDateTime(geofenceEntryDateTime), ""));
                    } else {
                        stepList.add(new Step(activity.getResources().getString(R.string.label_geofencefit), Step.State.NOT_COMPLETED, "", ""));
                    }
                }

                if (activity != null) {
                    if (!TextUtils.isEmpty(data.orderStatusDetails().checkInDateTime())) {
                        String geofenceEntryDateTime = data.orderStatusDetails().checkInDateTime();
                        stepList.add(new Step(activity.getResources().getString(R.string.label_check_in), Step.State.COMPLETED, formatDateTime(geofenceEntryDateTime), ""));
                    } else {
                        stepList.add(new Step(activity.getResources().getString(R.string.label_check_in), Step.State.NOT_COMPLETED, "", ""));
                    }
                }

                if (activity != null) {
                    if (!TextUtils.isEmpty(data.orderStatusDetails().checkOutDateTime())) {
                        String checkOutDateTIme = data.orderStatusDetails().checkOutDateTime();
                        stepList.add(new Step(activity.getResources().getString(R.string.label_check_out), Step.State.COMPLETED, formatDateTime(checkOutDateTIme), ""));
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

        // setSteps receives the whole list at once and replaces whatever the view showed before.
        stepOrderStatus.setSteps(stepList);
    }

    /**
     * Splits at "T". The date part goes through getCurrentMonthWithYear with pattern "dd MMM yy",
     * and the time part is cut at its first "." and passed to convertTime. The result is the
     * upper-cased time, then " | ", then the date. A null input, or one with no "T", throws inside
     * the try, is printed and yields "", which the step shows as a blank time.
     */
    private String formatDateTime(String timestamp) {
        String getFinalDateTime = "";
        try {
            String[] splitDt = timestamp.split("T");
            String getETADate = AppConstants.getCurrentMonthWithYear("dd MMM yy", splitDt[0]);
            String time = splitDt[1];
            String[] splitTime = time.split("\\.");
            String getETATime = AppConstants.convertTime(splitTime[0]);
            getFinalDateTime = getETATime.toUpperCase() + " | " + getETADate;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return getFinalDateTime;
    }

    /**
     * Parses body with Gson into the item class for the mode and, in dispatched mode, for the
     * role: role_ret uses the retailer dispatched class, and any other role uses the dealer class.
     * It copies the item's values into the shared fields, binds the detail text views, then starts
     * showDetailView with orderId.
     */
    public void loadData(String particular, String body) {
        if (particular.equalsIgnoreCase("ongoing")) {
            // Ongoing orders never show the ePOD or defer buttons.
            button_ePOD.setVisibility(View.GONE);
            btnDefer.setVisibility(View.GONE);
            // A null body makes item null and a malformed one throws, so the calls below fail; the
            // caller must pass JSON of this class.
            GetOngoingOrdersByUserIdQuery.OrderVoList item = new Gson().fromJson(body, GetOngoingOrdersByUserIdQuery.OrderVoList.class);
            orderId = item.orderIdSAP();
            // diNo is reset to null only when deliveryDetails exists without a number. With no
            // deliveryDetails it keeps its prior value, which is null on a fresh fragment. The
            // same rule holds in the two dispatched branches.
            if (item.deliveryDetails() != null) {
                if (item.deliveryDetails().diNo() != null) {
                    diNo = item.deliveryDetails().diNo();
                } else {
                    diNo = null;
                }

                if (item.deliveryDetails().eta() != null) {
                    str_ETA = item.deliveryDetails().eta();
                }

                // str_ETA and gpsenabled are copied only when present, so an absent value leaves
                // null and false in place.
                if (item.deliveryDetails().gpsenabled() != null) {
                    gpsenabled = item.deliveryDetails().gpsenabled();
                }

                if (item.deliveryDetails().diNo() != null) {
                    diNumber = item.deliveryDetails().diNo();
                }
            }
            isFavourite = item.favourite();
        }
        if (particular.equalsIgnoreCase("dispatched")) {
            // Retailers never see ePOD or defer, and setOrderDetails re-enables those buttons only
            // for role_del.
            if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                button_ePOD.setVisibility(View.GONE);
                btnDefer.setVisibility(View.GONE);
                GetRetailerDispatchedQuery.OrderVoList items = new Gson().fromJson(body, GetRetailerDispatchedQuery.OrderVoList.class);
                orderId = items.orderIdSAP();
                if (items.deliveryDetails() != null) {
                    if (items.deliveryDetails().diNo() != null) {
                        diNo = items.deliveryDetails().diNo();
                    } else {
                        diNo = null;
                    }

                    if (items.deliveryDetails().eta() != null) {
                        str_ETA = items.deliveryDetails().eta();
                    }

                    if (items.deliveryDetails().gpsenabled() != null) {
                        gpsenabled = items.deliveryDetails().gpsenabled();
                    }
                }
                isFavourite = items.favourite();
                if (items.orderIdSAP() != null) {
                    orderNumber = items.orderIdSAP();
                }
                if (items.deliveryDetails() != null && items.deliveryDetails().diNo() != null) {
                    diNumber = items.deliveryDetails().diNo();
                }
                if (items.vehicleDetail() != null) {
                    if (items.vehicleDetail().vehicleNumber() != null) {
                        vehicleNumber = items.vehicleDetail().vehicleNumber();
                    }

                    if (items.vehicleDetail().driverName() != null) {
                        driverName = items.vehicleDetail().driverName();
                    }

                    if (items.vehicleDetail().driverMobileNumber() != null) {
                        driverMobileNumber = items.vehicleDetail().driverMobileNumber();
                    }
                }

                if (items.feedbackDetail() != null) {
                    feedbackDetailRetailer = items.feedbackDetail();
                    if (feedbackDetailRetailer.rating() != null) {
                        MyLog.showLogE(TAGG, "rating = " + feedbackDetailRetailer.rating());
                    }
                }

                if (items.invoiceNumber() != null) {
                    invoiceNumber = items.invoiceNumber();
                }

                if (items.dispatchSource() != null) {
                    dispatchSource = items.dispatchSource();
                }
            } else {
                // Only this branch keeps the parsed item in a field, because the ePOD click later
                // walks its orderDetails().
                dispatchOrderItem = new Gson().fromJson(body, GetDispatchedOrdersByUserIdNewQuery.OrderVoList.class);
                orderId = dispatchOrderItem.orderIdSAP();
                if (dispatchOrderItem.deliveryDetails() != null) {
                    if (dispatchOrderItem.deliveryDetails().diNo() != null) {
                        diNo = dispatchOrderItem.deliveryDetails().diNo();
                    } else {
                        diNo = null;
                    }

                    if (dispatchOrderItem.deliveryDetails().eta() != null) {
                        str_ETA = dispatchOrderItem.deliveryDetails().eta();
                    }

                    if (dispatchOrderItem.deliveryDetails().gpsenabled() != null) {
                        gpsenabled = dispatchOrderItem.deliveryDetails().gpsenabled();
                    }
                }

                isFavourite = dispatchOrderItem.favourite();

                if (dispatchOrderItem.orderIdSAP() != null) {
                    orderNumber = dispatchOrderItem.orderIdSAP();
                }

                if (dispatchOrderItem.deliveryDetails() != null && dispatchOrderItem.deliveryDetails().diNo() != null) {
                    diNumber = dispatchOrderItem.deliveryDetails().diNo();
                }

                // Invoice, plant, incoterm, product, quantity, location and dispatch source are
                // all read inside this vehicleDetail() check. An item without vehicle details
                // leaves them at their defaults, and the mutations then send a null incoterm.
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
                }

                if (dispatchOrderItem.feedbackDetail() != null) {
                    feedbackDetailDealer = dispatchOrderItem.feedbackDetail();
                    if (feedbackDetailDealer.rating() != null) {
                        MyLog.showLogE(TAGG, "rating = " + feedbackDetailDealer.rating());
                    }
                }
            }
        }

        // Views are bound here, before the query is sent, because setOrderDetails writes to them
        // when the response arrives.
        tvInvoiceNo = (TextView) view.findViewById(R.id.tvInvoiceNo);
        tvDiNo = (TextView) view.findViewById(R.id.tvDiNo);
        tvProduct = (TextView) view.findViewById(R.id.tvProduct);
        tvplant = (TextView) view.findViewById(R.id.tvplant);
        tvShipTo = (TextView) view.findViewById(R.id.tvShipTo);
        tv_vehicle_no = (TextView) view.findViewById(R.id.tv_vehicle_no);
        tvContactPerson = (TextView) view.findViewById(R.id.tvContactPerson);
        tvContactNo = (TextView) view.findViewById(R.id.tvContactNo);
        tvDeliveryAddress = (TextView) view.findViewById(R.id.tvDeliveryAddress);
        tvSpecialInstructions = (TextView) view.findViewById(R.id.tvSpecialInstructions);
        tvFavouriteShipTo = (TextView) view.findViewById(R.id.tvFavouriteShipTo);
        tvFavouriteVehicle = (TextView) view.findViewById(R.id.tvFavouriteVehicle);
        tvFavouriteVehicleTiming = (TextView) view.findViewById(R.id.tvFavouriteVehcileTiming);
        textView_eta = view.findViewById(R.id.textView_eta);
        // particular passes through to setOrderDetails and enRouteStepper so they know the mode;
        // orderId becomes the query's order id.
        showDetailView(particular, orderId);
    }

    /**
     * Marks the order delivered: the mutation sends isDelivered as value and isDefer false, with
     * orderId, diNo, incoterm and isFavourite from loadData and the user's code from preferences.
     * refetchQueries asks AppSync to rerun the dealer dispatched list query after the mutation, so
     * that cached list reflects the change. Only a response with data locks the buttons; a failure
     * or an error-only response just clears the loader and leaves them usable.
     */
    private void epod(int which, boolean value) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        MyLog.showLogE(TAGG, "Epod flag=" + value);
        // The loader shown here is cleared in both callbacks.
        AppConstants.showLoader(activity);

        UpdateOrderStatusNewMutation updateOrderItem = UpdateOrderStatusNewMutation.builder()
                .orderId(orderId)
                .sapCode(preferences.getSapCode())
                .diNo(diNo)
                .incoTerm(incoterm)
                .isDelivered(value)
                .isDefer(false)
                .isFavourite(isFavourite)
                .build();

        mAWSAppSyncClient.mutate(updateOrderItem)
                .refetchQueries(GetDispatchedOrdersByUserIdNewQuery.builder().sapCode(preferences.getSapCode()).build())
                .enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.data() != null) {
                            if (activity != null && activity != null) {

                                // Button changes must happen on the UI thread, so they are posted
                                // there from the callback.
                                activity.runOnUiThread(() -> {

                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.message_order_confirm));
                                    // Both buttons are dimmed and disabled after success, the same
                                    // state setOrderDetails shows for a delivered or deferred
                                    // order.
                                    button_ePOD.setEnabled(false);
                                    button_ePOD.setAlpha(0.5f);
                                    btnDefer.setAlpha(0.5f);
                                    btnDefer.setEnabled(false);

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
     * Sends the same request as epod with the flags swapped: isDelivered false and isDefer set to
     * value, followed by a defer toast on success. The same refetch, button locking and failure
     * handling apply.
     */
    private void defer(int which, boolean value) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        MyLog.showLogE(TAGG, "Defer flag=" + value);
        AppConstants.showLoader(activity);

        UpdateOrderStatusNewMutation updateOrderItem = UpdateOrderStatusNewMutation.builder()
                .orderId(orderId)
                .sapCode(preferences.getSapCode())
                .diNo(diNo)
                .incoTerm(incoterm)
                .isDelivered(false)
                .isDefer(value)
                .isFavourite(isFavourite)
                .build();

        mAWSAppSyncClient.mutate(updateOrderItem)
                .refetchQueries(GetDispatchedOrdersByUserIdNewQuery.builder().sapCode(preferences.getSapCode()).build())
                .enqueue(new GraphQLCall.Callback<UpdateOrderStatusNewMutation.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<UpdateOrderStatusNewMutation.Data> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.data() != null) {
                            if (activity != null && activity != null) {
                                activity.runOnUiThread(() -> {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.message_order_defer));
                                    button_ePOD.setEnabled(false);
                                    button_ePOD.setAlpha(0.5f);
                                    btnDefer.setAlpha(0.5f);
                                    btnDefer.setEnabled(false);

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
     * A confirmation that back or outside taps cannot close. Only Yes sends the delivery mutation,
     * passing which and value through unchanged; No just closes the dialog.
     */
    private void showDealerStaffDialog(String message, int which, boolean value) {   //alert
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.label_confirm_delivery))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        epod(which, value);
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Defer counterpart of showDealerStaffDialog: Yes calls defer with the same arguments, and No
     * dismisses the dialog.
     */
    private void showDealerStaffDialogfordefer(String message, int which, boolean value) {   //alert
        new AlertDialog.Builder(activity)
                .setTitle(activity.getResources().getString(R.string.label_confirm_defer))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(activity.getResources().getString(R.string.label_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        defer(which, value);
                    }
                })
                .setNegativeButton(activity.getResources().getString(R.string.label_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Queries the full order using value as the order id, plus diNo, isFavourite, the logged-in
     * role and the user's code, with drafts excluded. CACHE_AND_NETWORK can deliver a cached
     * result and then a network one, so onResponse, and with it setOrderDetails, may run twice,
     * with the second pass rewriting every view.
     */
    public void showDetailView(String particular, String value) {

        AppConstants.showLoader(activity);
        getOrderByOrderIdQuery = GetOrderByOrderIdQuery.builder().build();
        AWSAppSyncClient awsAppSyncClient = ClientFactory.getInstance(getActivity());
        awsAppSyncClient.query(GetOrderByOrderIdQuery.builder()
                .orderId(value)
                .dino(diNo)
                .isDrafts(false)
                .favourite(isFavourite)
                .userType(AppConstants.getLoggedInUserRole(preferences))
                .sapCode(preferences.getSapCode())
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetOrderByOrderIdQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetOrderByOrderIdQuery.Data> response) {
                        // The loader is cleared on the first response. With no data or a null
                        // order, the views keep what loadData and the layout put there.
                        AppConstants.dismissLoader(activity);
                        if (response.data() != null) {
                            getOrderByOrderId = response.data().getOrderByOrderId();
                            if (getOrderByOrderId != null) {
                                if (activity != null) {
                                    // setOrderDetails touches views, so it is posted to the UI
                                    // thread, and only while the fragment still has its activity.
                                    activity.runOnUiThread(() -> setOrderDetails(particular, getOrderByOrderId));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // On failure only the loader is cleared; no message appears and the screen
                        // keeps its layout text.
                        e.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });
    }

    /**
     * Fills the detail views from orderItem, the server's copy of the order. The stepper also uses
     * str_ETA, gpsenabled and diNo, which loadData set from the list item.
     */
    private void setOrderDetails(String particular, GetOrderByOrderIdQuery.GetOrderByOrderId orderItem) {
        enRouteStepper(particular, orderItem);
        // The toolbar shows a request caption for role_ret and an order caption otherwise, each
        // followed by " #" and orderId. With an empty orderId the title is left unchanged.
        if (activity != null) {
            if (!TextUtils.isEmpty(orderId)) {
                if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
                    String text = activity.getResources().getString(R.string.label_caption_request) + " #" + orderId;
                    activity.setToolbarTitle(text);
                } else {
                    String text = activity.getResources().getString(R.string.label_caption_order) + " #" + orderId;
                    activity.setToolbarTitle(text);
                }
            }
        }

        if (orderItem.invoiceNumber() != null) {
            tvInvoiceNo.setText(activity.getResources().getString(R.string.label_has) + orderItem.invoiceNumber());
        } else {
            tvInvoiceNo.setText(activity.getResources().getString(R.string.not_available));
        }

        if (orderItem.shippingLocationValue() != null) {
            tvShipTo.setText(orderItem.shippingLocationValue());
        } else {
            tvShipTo.setText(activity.getResources().getString(R.string.not_available));
        }

        // The vehicle number is filled only in ongoing mode, the only mode where prepareControls
        // shows its row.
        if (particular.equalsIgnoreCase("ongoing")) {
            if (orderItem.vehicleDetail() != null) {
                if (orderItem.vehicleDetail().vehicleNumber() != null) {
                    tv_vehicle_no.setText(orderItem.vehicleDetail().vehicleNumber());
                } else {
                    tv_vehicle_no.setText(activity.getResources().getString(R.string.not_available));
                }
            } else {
                tv_vehicle_no.setText(activity.getResources().getString(R.string.not_available));
            }
        }

        // With no deliveryDetails the di number view keeps its layout text; with details but no
        // number it shows "NA".
        if (orderItem.deliveryDetails() != null) {
            if (orderItem.deliveryDetails().diNo() != null) {
                tvDiNo.setText(orderItem.deliveryDetails().diNo());
            } else {
                tvDiNo.setText("NA");
            }
        }

        // Joins dispatchSource and shipFromName with ": " when both exist: "S" and "N" give "S:
        // N". Either one alone is shown by itself, and neither gives "NA".
        StringBuilder builderPlant = new StringBuilder();
        if (orderItem.dispatchSource() != null) {
            builderPlant.append(orderItem.dispatchSource());
            MyLog.showLogE(TAGG, "dispatchSource=" + orderItem.dispatchSource());
        }

        if (orderItem.shipFromName() != null) {
            if (TextUtils.isEmpty(builderPlant.toString())) {
                builderPlant.append(orderItem.shipFromName());
            } else {
                builderPlant.append(": ");
                builderPlant.append(orderItem.shipFromName());
            }

            MyLog.showLogE(TAGG, "shipFromName=" + orderItem.shipFromName());
        }

        if (!TextUtils.isEmpty(builderPlant.toString())) {
            tvplant.setText(builderPlant.toString());
        } else {
            tvplant.setText("NA");
        }

        // The builder always holds the quantity, a space and the label before the checks below, so
        // it is never empty and the " | " branch is always taken. A quantity printing as 12.5
        // gives 12.5, a space, the label, " | " and the product name or the not-available text.
        StringBuilder qtyAndType = new StringBuilder();
        qtyAndType.append(orderItem.dispatcheQTY());
        qtyAndType.append(" ");
        qtyAndType.append(activity.getResources().getString(R.string.label_mt_value));
        String productName = "";
        if (orderItem.productAlias() != null) {
            productName = orderItem.productAlias();
        } else {
            productName = activity.getResources().getString(R.string.not_available);
        }

        if (TextUtils.isEmpty(qtyAndType.toString())) {
            qtyAndType.append(productName);
        } else {
            qtyAndType.append(" | ");
            qtyAndType.append(productName);
        }

        if (!TextUtils.isEmpty(qtyAndType.toString())) {
            tvProduct.setText(qtyAndType.toString());
        }

        if (orderItem.deliveryDetails() != null) {
            if (orderItem.deliveryDetails().deliveryAddress() != null) {
                StringBuilder deliveryAddress = new StringBuilder();
                if (orderItem.deliveryDetails().deliveryAddress().deliveryAddressLine1() != null) {
                    deliveryAddress.append(orderItem.deliveryDetails().deliveryAddress().deliveryAddressLine1());
                }

                if (orderItem.deliveryDetails().deliveryAddress().deliveryAddressLine2() != null) {
                    deliveryAddress.append(", ");
                    deliveryAddress.append(orderItem.deliveryDetails().deliveryAddress().deliveryAddressLine2());
                }

                if (orderItem.deliveryDetails().deliveryAddress().deliveryCity() != null) {
                    deliveryAddress.append(", ");
                    deliveryAddress.append(orderItem.deliveryDetails().deliveryAddress().deliveryCity());
                }

                if (orderItem.deliveryDetails().deliveryAddress().pincode() != null && !orderItem.deliveryDetails().deliveryAddress().pincode().equalsIgnoreCase("null")) {
                    deliveryAddress.append(" - ");
                    deliveryAddress.append(orderItem.deliveryDetails().deliveryAddress().pincode());
                }

                // Contact name and number are set only when an address exists. With
                // deliveryDetails present but no address, they keep their layout text.
                if (orderItem.deliveryDetails().deliveryAddress().deliveryContactName() != null) {
                    tvContactPerson.setText(orderItem.deliveryDetails().deliveryAddress().deliveryContactName());
                } else {
                    tvContactPerson.setText(activity.getResources().getString(R.string.not_available));
                }

                if (orderItem.deliveryDetails().deliveryAddress().deliveryContactNumber() != null) {
                    tvContactNo.setText(orderItem.deliveryDetails().deliveryAddress().deliveryContactNumber());
                } else {
                    tvContactNo.setText(activity.getResources().getString(R.string.not_available));
                }

                tvDeliveryAddress.setText(!TextUtils.isEmpty(deliveryAddress.toString()) ? deliveryAddress.toString() : activity.getResources().getString(R.string.not_available));
            } else {
                tvDeliveryAddress.setText(activity.getResources().getString(R.string.not_available));
            }

            if (orderItem.deliveryDetails().deliveryRemarks() != null) {
                tvSpecialInstructions.setText(orderItem.deliveryDetails().deliveryRemarks());
            } else {
                tvSpecialInstructions.setText(activity.getResources().getString(R.string.not_available));
            }
        } else {
            tvContactPerson.setText(activity.getResources().getString(R.string.not_available));
            tvContactNo.setText(activity.getResources().getString(R.string.not_available));
            tvDeliveryAddress.setText(activity.getResources().getString(R.string.not_available));
            tvSpecialInstructions.setText(activity.getResources().getString(R.string.not_available));
        }

        // Only role_del takes the ePOD and defer state from the server. A delivered or already
        // deferred order gets both buttons disabled and dimmed; otherwise both are shown and
        // enabled. Other roles keep the state loadData set.
        if (particular.equalsIgnoreCase("dispatched")) {
            if (preferences.getUserRole().equalsIgnoreCase("role_del")) {
                if (orderItem.delivered()) {
                    button_ePOD.setEnabled(false);
                    button_ePOD.setAlpha(0.5f);
                    btnDefer.setAlpha(0.5f);
                    btnDefer.setEnabled(false);
                } else {
                    // A null isDefer counts as not deferred.
                    if (orderItem.isDefer() != null && orderItem.isDefer()) {
                        button_ePOD.setEnabled(false);
                        btnDefer.setEnabled(false);
                        button_ePOD.setAlpha(0.5f);
                        btnDefer.setAlpha(0.5f);
                    } else {
                        btnDefer.setVisibility(View.VISIBLE);
                        button_ePOD.setVisibility(View.VISIBLE);
                        button_ePOD.setEnabled(true);
                        btnDefer.setEnabled(true);
                        btnDefer.setAlpha(1f);
                        button_ePOD.setAlpha(1f);
                    }
                }
            }

            Actions.setVisibility(View.GONE);
        }


        // The documents section appears only for a non-empty list. documentsList keeps the same
        // list the adapter shows, so the positions onDocumentsShow receives line up with it.
        if (orderItem.documents() != null && orderItem.documents().size()>0){

            if (layout_documents != null){
                layout_documents.setVisibility(View.VISIBLE);
            }
            documentsList = orderItem.documents();
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity);
            recyclViewDocument.setLayoutManager(layoutManager);
            recyclViewDocument.setItemAnimator(new DefaultItemAnimator());
            documentsAdapter = new DocumentsAdapter(activity, orderItem.documents(),this);
            recyclViewDocument.setAdapter(documentsAdapter);
        }else {
            if (layout_documents != null){
                layout_documents.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles this fragment's buttons and also the activity's back arrow, which prepareControls
     * pointed here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgMoveBack:
                activity.onBackPressed();
                break;

            // Pops this screen off the activity's back stack, then puts the order tabs into
            // frameOrderContainer through the parent manager. It restores the toolbar title, hides
            // the back arrow and shows the badge again, undoing what prepareControls changed.
            case R.id.btnPlaceOrder:
                activity.getSupportFragmentManager().popBackStack();
                FragmentTransaction ordersTabsFragmentTransaction = getParentFragmentManager().beginTransaction();
                ordersTabsFragmentTransaction.replace((R.id.frameOrderContainer), MarketingUserOrderFragmentTab.newInstance("0.2"), "FRAGMENT_ORDER_TABS");
                ordersTabsFragmentTransaction.commit();
                activity.setToolbarTitle(getResources().getString(R.string.label_orders));
                activity.findViewById(R.id.imgMoveBack).setVisibility(View.GONE);
                activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.VISIBLE);
                break;

            // Works only for dealer dispatched items, since only that path sets dispatchOrderItem;
            // otherwise the tap does nothing.
            case R.id.button_ePOD:
                if (dispatchOrderItem != null) {
                    MyLog.showLogE(TAGG, "Epod=" + position);
                    try {
                        boolean confirmEpod = false;
                        ArrayList arrayList = new ArrayList();
                        String message = "";
                        String p = "";
                        List<GetDispatchedOrdersByUserIdNewQuery.OrderDetail> orderDetails = dispatchOrderItem.orderDetails();
                        if (orderDetails != null && orderDetails.size() > 0) {
                            // Each detail that is not a self order and whose deliverd() is
                            // explicitly false sets confirmEpod; a null value is skipped. A
                            // sentence naming its quantity and retailer is added only when
                            // quantity is non-null, so confirmEpod can be true with an empty list,
                            // and the dialog then gets an empty message.
                            for (int i = 0; i < orderDetails.size(); i++) {
                                if (!orderDetails.get(i).selfOrder()) {
                                    if (orderDetails.get(i).deliverd() != null && !orderDetails.get(i).deliverd()) {
                                        confirmEpod = true;
                                        if (orderDetails.get(i).quantity() != null) {
                                            p = AppConstants.getFormattedQty(orderDetails.get(i).quantity()) + " MT quantity of material is not yet confirmed by the " + orderDetails.get(i).retailerName()+" retailer ";
                                            arrayList.add(p);
                                        }
                                    }
                                }
                            }
                        }

                        // Pieces are joined as "The " plus the first, "," before each middle piece
                        // and "and " before the last, followed by the question. Each piece ends in
                        // "retailer " with a trailing space, so two pieces P1 and P2 read "The
                        // P1and P2, do you still want to confirm the sales", with the space
                        // supplied by P1.
                        if (arrayList.size() > 1) {
                            for (int j = 0; j < arrayList.size(); j++) {
                                if (j == 0) {
                                    message = "The " + arrayList.get(j);

                                } else if (j == arrayList.size() - 1) {
                                    message = message + "and " + arrayList.get(j) + ", do you still want to confirm the sales";

                                } else {
                                    message = message + "," + arrayList.get(j);
                                }
                            }

                        } else {
                            if (arrayList.size() == 1) {
                                message = "The " + arrayList.get(0) + ", do you still want to confirm the sales";

                            }
                        }

                        // Both cases open the same confirmation with position passed through; only
                        // the message differs.
                        if (confirmEpod) {
                            showDealerStaffDialog(message, position, true);
                        } else {
                            showDealerStaffDialog("Do you want to confirm this sales", position, true);
                        }
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
                break;
            case R.id.btnDefer:
                MyLog.showLogE(TAGG, "Defer=" + position);
                try {
                    // Defer always asks with the fixed sub-message, and nothing on this path
                    // checks dispatchOrderItem.
                    showDealerStaffDialogfordefer(activity.getResources().getString(R.string.label_confirm_defer_sub_msg), position, true);
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }
                break;

            // Tracking needs call and both location permissions. Once they are granted, GpsTracker
            // must report a latitude and a longitude that are both non-zero; if either is zero,
            // the location settings prompt opens instead of iTrackActivity.
            case R.id.btnTrackVehicle:
                String[] permissionsArrays = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
                Permissions.Options option = new Permissions.Options()
                        .setRationaleDialogTitle("Info")
                        .setSettingsDialogTitle("Warning");
                Permissions.check(activity/*context*/, permissionsArrays, "Please provide Call,Storage, & Location Permission", option, new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        GpsTracker gps = new GpsTracker(activity.getApplicationContext());
                        if (gps.getLatitude() != 0 && gps.getLongitude() != 0) {
                            Intent intent = new Intent(activity, iTrackActivity.class);
                            Bundle b = new Bundle();
                            // The five extras come from loadData; in ongoing mode all of them
                            // except diNumber are null.
                            b.putString("orderNumber", orderNumber);
                            b.putString("diNumber", diNumber);
                            b.putString("vehicleNumber", vehicleNumber);
                            b.putString("driverName", driverName);
                            b.putString("driverMobileNumber", driverMobileNumber);
                            intent.putExtras(b);
                            startActivity(intent);

                        } else {
                            // A zero coordinate is treated as no usable location, so the user is
                            // sent toward the location settings.
                            showSettingsAlert();
                        }
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
                    }
                });
                break;

            case R.id.btnContactDriver:
                // The driver call needs SIM support first, then a non-null, non-empty
                // driverMobileNumber; each failed check shows its own toast.
                if (AppConstants.isSimSupport(activity)) {
                    if (driverMobileNumber != null) {
                        if (!driverMobileNumber.equalsIgnoreCase("")) {
                            showSupportHotlineContacts();
                        } else
                            Toast.makeText(activity, getString(R.string.no_mobile_number), Toast.LENGTH_LONG).show();
                    } else
                        Toast.makeText(activity, getString(R.string.no_mobile_number), Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(activity, getString(R.string.label_sim_not_found), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Places the call directly with ACTION_CALL and a "tel:" URI built from driverMobileNumber,
     * which needs CALL_PHONE. Storage and fine location are requested in the same check, and
     * onGranted runs only when all of them are granted.
     */
    public void showSupportHotlineContacts() {
        String[] permissionsArray = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");
        Permissions.check(activity/*context*/, permissionsArray, "Please provide Call,Storage, & Location Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                Intent intentPhoneCall = new Intent(Intent.ACTION_CALL);
                intentPhoneCall.setData(Uri.parse("tel:" + driverMobileNumber));
                startActivity(intentPhoneCall);

            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                Toast.makeText(context, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts the same tracking flow as the track-vehicle button, reading the shared fields that
     * loadData filled rather than its own arguments.
     */
    @Override
    public void onButtonClick(int eventCount, Object body, int position) {
        String[] permissionsArray = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        Permissions.Options options = new Permissions.Options()
                .setRationaleDialogTitle("Info")
                .setSettingsDialogTitle("Warning");

        Permissions.check(activity/*context*/, permissionsArray, "Please provide Call,Storage, & Location Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                GpsTracker gps = new GpsTracker(activity.getApplicationContext());
                if (gps.getLatitude() != 0 && gps.getLongitude() != 0) {
                    Intent intent = new Intent(activity, iTrackActivity.class);
                    Bundle b = new Bundle();
                    b.putString("orderNumber", orderNumber);
                    b.putString("diNumber", diNumber);
                    b.putString("vehicleNumber", vehicleNumber);
                    b.putString("driverName", driverName);
                    b.putString("driverMobileNumber", driverMobileNumber);
                    intent.putExtras(b);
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
     * Offers a jump to the system location settings when no usable location was found; Cancel
     * closes the dialog with no change.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);

        // Setting Dialog Title
        alertDialog.setTitle(activity.getResources().getString(R.string.location_titel));

        // Setting Dialog Message
        alertDialog.setMessage(activity.getResources().getString(R.string.location_message));

        // On pressing Settings button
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

    // Firebase Logs
    private void AnalyticsLog(String logMessage) {
        // Sends the message to FirebaseEventLogService as the "logMessage" extra. If the platform
        // refuses to start the service, the exception is logged and the screen still opens.
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Ignores a list not yet loaded and positions outside documentsList. A null document or an
     * empty path shows a toast; otherwise the path opens in ExternalNotificationWebActivity under
     * "targetUrl". isLeft does not change the behaviour.
     */
    @Override
    public void onDocumentsShow(int position, boolean isLeft) {
        if (documentsList == null)
            return;
        if (documentsList.size() <= position || position < 0)
            return;
        GetOrderByOrderIdQuery.Document document=documentsList.get(position);
        if (document==null || TextUtils.isEmpty(document.path())){
            Toast.makeText(activity, activity.getResources().getString(R.string.no_document), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getContext(), ExternalNotificationWebActivity.class);
        Bundle b = new Bundle();
        b.putString("targetUrl", document.path());
        intent.putExtras(b);
        startActivity(intent);
    }
}
