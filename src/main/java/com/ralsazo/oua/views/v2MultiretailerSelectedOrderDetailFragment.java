package com.ralsazo.oua.views;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrderDetailsByOrderIdQuery;
import com.amazonaws.amplify.generated.graphql.GetDispatchedDealerOrdersBySapcodeQuery;
import com.amazonaws.amplify.generated.graphql.GetOngoingDealerOrderDetailByOrderIdQuery;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.gson.Gson;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.nabinbhandari.android.permissions.Permissions.Options;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.DocumentAdapterNew;
import com.ralsazo.oua.components.Step;
import com.ralsazo.oua.components.VerticalStepView;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.iTrackActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Detail of one line of a multi-retailer order (the dealer's own part or one retailer's part), as
 * the v2 order lists open it. "ongoing" loads the line by order id and DI number; "dispatched"
 * shows the tapped list row at once and then loads the dispatched line by order id, invoice and DI
 * number, with its documents, vehicle tracking and a call to the driver.
 */
public class v2MultiretailerSelectedOrderDetailFragment extends Fragment implements View.OnClickListener, DocumentAdapterNew.DocumentsListener {

    private static final String TAGG = v2MultiretailerSelectedOrderDetailFragment.class.getName();
    /**
     * This is set only when the host is one of the two containers; any other host leaves it null.
     */
    private Activity activity;
    private View view, Actions, layout_documents;
    private AppSharedPreferences preferences;
    private TextView tvRequestId, tvInvoiceNo, tvDiNo, tvProduct, tvplant, tvShipTo, tv_vehicle_no;
    private TextView tvContactPerson, tvContactNo, tvDeliveryAddress, tvSpecialInstructions, textView_eta, textView_self_retailer_name;
    private Button btnTrackVehicle, btnContactDriver;
    private RecyclerView recyclViewDocument;
    private VerticalStepView stepOrderStatus;
    /**
     * These start from the arguments or the tapped row. The dispatched detail replaces each one
     * only with a non-empty value.
     */
    private String orderId, diNo, invoiceNumber, customerId, retailerCode, str_ETA;
    private boolean selfOrder;
    private String vehicleNumber, driverName, driverMobileNumber;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The v2 order lists open this screen from either container.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    /**
     * An ongoing line, found again by its order id and DI number.
     */
    public static Fragment getInstance(String orderType, String orderId, String diNo, String invoiceNumber, String customerId, String retailerCode, boolean selfOrder) {
        v2MultiretailerSelectedOrderDetailFragment fragment = new v2MultiretailerSelectedOrderDetailFragment();
        Bundle bundle = new Bundle();
        // "availableData" carries the order type. Only "ongoing" or "dispatched" (case ignored)
        // makes the screen load anything.
        bundle.putString("availableData", orderType);
        bundle.putString("orderId", orderId);
        bundle.putString("diNo", diNo);
        bundle.putString("invoiceNumber", invoiceNumber);
        bundle.putString("customerId", customerId);
        bundle.putString("retailerCode", retailerCode);
        bundle.putBoolean("selfOrder", selfOrder);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A dispatched line: the tapped row and its dispatch as JSON, and the SAP order id the line
     * belongs to.
     */
    public static Fragment getInstance(String orderType, String selectedOrder, String dispatchOrder, String sapOrderId, String diNo, String invoiceNumber, String customerId, String retailerCode, boolean selfOrder) {
        // The ongoing builder is reused, so the SAP order id is stored as "orderId". Its arguments
        // are set there, so getArguments is not null here.
        Fragment fragment = getInstance(orderType, sapOrderId, diNo, invoiceNumber, customerId, retailerCode, selfOrder);
        fragment.getArguments().putString("object", selectedOrder);
        fragment.getArguments().putString("dispatchOrder", dispatchOrder);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_v2_multiretailer_selected_order_detail, container, false);
        preferences = new AppSharedPreferences(activity);
        prepareControls(getArguments());
        return view;
    }

    public void prepareControls(Bundle arguments) {
        AnalyticsLog(activity.getResources().getString(R.string.log_order_details));
        tvRequestId = view.findViewById(R.id.tvRequestId);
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
        textView_eta = view.findViewById(R.id.textView_eta);
        textView_self_retailer_name = view.findViewById(R.id.textView_self_retailer_name);
        Actions = view.findViewById(R.id.Actions);
        btnTrackVehicle = view.findViewById(R.id.btnTrackVehicle);
        btnContactDriver = view.findViewById(R.id.btnContactDriver);
        btnTrackVehicle.setOnClickListener(this);
        btnContactDriver.setOnClickListener(this);
        layout_documents = view.findViewById(R.id.layout_documents);
        recyclViewDocument = layout_documents.findViewById(R.id.recLayoutDocuments);
        recyclViewDocument.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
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
        // These ids are looked up on the host activity's layout, not on this fragment's view. The
        // back arrow is handled in onClick.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(this);

        // Without arguments or the type key, the controls are wired but nothing loads and the
        // fields keep their layout text.
        if (arguments == null || !arguments.containsKey("availableData")) {
            return;
        }
        orderId = arguments.getString("orderId");
        diNo = arguments.getString("diNo");
        invoiceNumber = arguments.getString("invoiceNumber");
        customerId = arguments.getString("customerId");
        retailerCode = arguments.getString("retailerCode");
        selfOrder = arguments.getBoolean("selfOrder");
        tvRequestId.setText(!TextUtils.isEmpty(orderId) ? "#" + orderId : activity.getResources().getString(R.string.not_available));
        tvDiNo.setText(!TextUtils.isEmpty(diNo) ? diNo : activity.getResources().getString(R.string.not_available));
        // label_has is joined to the invoice number with no separator added here.
        tvInvoiceNo.setText(!TextUtils.isEmpty(invoiceNumber) ? activity.getResources().getString(R.string.label_has) + invoiceNumber : activity.getResources().getString(R.string.not_available));
        if (!TextUtils.isEmpty(orderId)) {
            setToolbarTitle(activity.getResources().getString(R.string.label_caption_order) + " #" + orderId);
        }

        // Any other type value leaves the fields as set above and sends no query.
        if (arguments.getString("availableData").equalsIgnoreCase("ongoing")) {
            // An ongoing line has no invoice, vehicle actions or documents yet.
            view.findViewById(R.id.invoice_no_linear).setVisibility(View.GONE);
            Actions.setVisibility(View.GONE);
            layout_documents.setVisibility(View.GONE);
            loadOngoingDetail();
        } else if (arguments.getString("availableData").equalsIgnoreCase("dispatched")) {
            // The row goes first so that its ETA and vehicle number stay as fallbacks when the
            // loaded detail leaves them empty.
            showSelectedRow(arguments.getString("object"), arguments.getString("dispatchOrder"));
            loadDispatchedDetail();
        }
    }

    /**
     * Fills what the tapped row already knows, so the screen is not empty while the line loads.
     * A row that cannot be read leaves the fields to the loaded detail.
     */
    private void showSelectedRow(String selectedOrder, String dispatchOrderJson) {
        try {
            // Row and dispatch share one try block. A row that fails to parse also skips the
            // vehicle number from the dispatch.
            GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail row = new Gson().fromJson(selectedOrder, GetDispatchedDealerOrdersBySapcodeQuery.OrderUserDetail.class);
            if (row != null) {
                str_ETA = row.eta();
                showRetailer(row.retailerName(), row.retailerCode());
                tvDeliveryAddress.setText(joinAddress(row.shipToAddress1(), row.shipToAddress2(), row.shipToAddress3(), row.pinCode()));
            }
            GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder dispatchOrder = new Gson().fromJson(dispatchOrderJson, GetDispatchedDealerOrdersBySapcodeQuery.DispatchOrder.class);
            if (dispatchOrder != null && !TextUtils.isEmpty(dispatchOrder.vehicleNumber())) {
                vehicleNumber = dispatchOrder.vehicleNumber();
                tv_vehicle_no.setText(vehicleNumber);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void loadOngoingDetail() {
        AppConstants.showLoader(activity);
        // NETWORK_ONLY skips the AppSync cache, so every opening fetches the line afresh.
        ClientFactory.getInstance(activity).query(GetOngoingDealerOrderDetailByOrderIdQuery.builder().sapCode(preferences.getSapCode()).orderId(orderId).diNo(diNo).build())
                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                .enqueue(new GraphQLCall.Callback<GetOngoingDealerOrderDetailByOrderIdQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetOngoingDealerOrderDetailByOrderIdQuery.Data> response) {
                        // The loader is dismissed before any check, so it closes on every
                        // response. View work is posted with runOnUiThread because the callback is
                        // not assumed to run on the main thread.
                        AppConstants.dismissLoader(activity);
                        if (response.data() != null && response.data().getOngoingDealerOrderDetailByOrderId() != null && activity != null) {
                            GetOngoingDealerOrderDetailByOrderIdQuery.GetOngoingDealerOrderDetailByOrderId order = response.data().getOngoingDealerOrderDetailByOrderId();
                            activity.runOnUiThread(() -> setOngoingDetails(order));
                        } else if (response.hasErrors() && activity != null) {
                            // Only the first error message is shown. A response with neither data
                            // nor errors shows nothing.
                            activity.runOnUiThread(() -> AppConstants.showToast(activity, response.errors().get(0).message()));
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // A failure only closes the loader and shows the user no message.
                        e.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });
    }

    private void loadDispatchedDetail() {
        AppConstants.showLoader(activity);
        ClientFactory.getInstance(activity).query(GetDispatchedDealerOrderDetailsByOrderIdQuery.builder().orderId(orderId).sapCode(preferences.getSapCode()).invoiceNo(invoiceNumber).diNo(diNo).build())
                .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                .enqueue(new GraphQLCall.Callback<GetDispatchedDealerOrderDetailsByOrderIdQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetDispatchedDealerOrderDetailsByOrderIdQuery.Data> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.data() != null && response.data().getDispatchedDealerOrderDetailsByOrderId() != null && activity != null) {
                            GetDispatchedDealerOrderDetailsByOrderIdQuery.GetDispatchedDealerOrderDetailsByOrderId order = response.data().getDispatchedDealerOrderDetailsByOrderId();
                            activity.runOnUiThread(() -> setDispatchedDetails(order));
                        } else if (response.hasErrors() && activity != null) {
                            activity.runOnUiThread(() -> AppConstants.showToast(activity, response.errors().get(0).message()));
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });
    }

    private void setOngoingDetails(GetOngoingDealerOrderDetailByOrderIdQuery.GetOngoingDealerOrderDetailByOrderId order) {
        showRetailer(order.retailerName(), order.retailerCode());
        tvShipTo.setText(orNotAvailable(order.shipToName()));
        tvplant.setText(joinPlant(order.dispatchSource(), order.shipFromName()));
        tvProduct.setText(joinProduct(order.productAlias(), order.totalOrderQuantity()));
        tv_vehicle_no.setText(orNotAvailable(order.vehicleNumber()));
        tvContactPerson.setText(orNotAvailable(order.contactPerson()));
        // The delivery mobile number wins and the order's own mobile number is the fallback.
        tvContactNo.setText(orNotAvailable(!TextUtils.isEmpty(order.deliveryMobileNo()) ? order.deliveryMobileNo() : order.mobileNumber()));
        tvDeliveryAddress.setText(joinAddress(order.shipToAddr1(), order.shipToAddr2(), order.shipToAddr3(), order.pinCode()));
        tvSpecialInstructions.setText(orNotAvailable(order.specialInstruction()));
        // Ongoing lines never show an ETA.
        textView_eta.setVisibility(View.GONE);

        List<Step> stepList = new ArrayList<>();
        addStep(stepList, "Order Placed", order.orderPlacedDate(), "");
        addAcknowledgedAndSource(stepList, order.orderAckDate(), order.sourceAllocatedDate());
        addStep(stepList, "Vehicle Assigned", order.vehicleAssignedDate(), "");
        // On an ongoing line the Dispatched step is always not completed and has no date.
        stepList.add(new Step("Dispatched", Step.State.NOT_COMPLETED, "", ""));
        stepOrderStatus.setSteps(stepList);
    }

    private void setDispatchedDetails(GetDispatchedDealerOrderDetailsByOrderIdQuery.GetDispatchedDealerOrderDetailsByOrderId order) {
        showRetailer(order.retailerName(), order.retailerCode());
        // Empty invoice or DI values from the detail keep what the arguments gave.
        if (!TextUtils.isEmpty(order.invoiceNumber())) {
            invoiceNumber = order.invoiceNumber();
            tvInvoiceNo.setText(activity.getResources().getString(R.string.label_has) + invoiceNumber);
        }
        if (!TextUtils.isEmpty(order.diNo())) {
            diNo = order.diNo();
            tvDiNo.setText(diNo);
        }
        tvShipTo.setText(orNotAvailable(order.shipToName()));
        tvplant.setText(joinPlant(order.dispatchSource(), order.shipFromName()));
        // A null quantity passes null, so the product alias shows alone without " MT".
        tvProduct.setText(joinProduct(order.productAlias(), order.dispatchedQuantity() != null ? AppConstants.getFormattedQty(order.dispatchedQuantity()) : null));
        if (!TextUtils.isEmpty(order.vehicleNumber())) {
            vehicleNumber = order.vehicleNumber();
        }
        // When the detail has no vehicle, this may still be the number read from the tapped row.
        tv_vehicle_no.setText(orNotAvailable(vehicleNumber));
        // The driver fields are overwritten even with null. The contact button checks
        // driverMobileNumber before calling.
        driverName = order.driverName();
        driverMobileNumber = order.driverMobileNo();
        tvContactPerson.setText(orNotAvailable(order.driverName()));
        // The delivery mobile number wins and the driver's number is the fallback.
        tvContactNo.setText(orNotAvailable(!TextUtils.isEmpty(order.deliveryMobileNo()) ? order.deliveryMobileNo() : order.driverMobileNo()));
        tvDeliveryAddress.setText(joinAddress(order.shipToAddress1(), order.shipToAddress2(), order.shipToAddress3(), order.pinCode()));
        tvSpecialInstructions.setText(orNotAvailable(order.specialInstruction()));
        if (!TextUtils.isEmpty(order.eta())) {
            str_ETA = order.eta();
        }
        // The same text becomes the info line of the Dispatched step, and stays "" when there is
        // no ETA.
        String eta = "";
        if (!TextUtils.isEmpty(str_ETA)) {
            // If formatDateTime cannot read the value, this still shows the label followed by an
            // empty time.
            eta = activity.getResources().getString(R.string.label_eta) + " " + formatDateTime(str_ETA);
            textView_eta.setText(eta);
            textView_eta.setVisibility(View.VISIBLE);
        } else {
            textView_eta.setVisibility(View.GONE);
        }

        List<Step> stepList = new ArrayList<>();
        addStep(stepList, "Order Placed", order.orderPlacedDate(), "");
        addAcknowledgedAndSource(stepList, order.orderAckDate(), order.sourceAllocatedDate());
        addStep(stepList, "Vehicle Assigned", order.truckAssignedDate(), "");
        addStep(stepList, "Dispatched", order.dispatchedDate(), eta);
        addStep(stepList, activity.getResources().getString(R.string.label_geofencefit), order.geofenceEntryDateTime(), "");
        addStep(stepList, activity.getResources().getString(R.string.label_check_in), order.checkInDateTime(), "");
        addStep(stepList, activity.getResources().getString(R.string.label_check_out), order.checkOutDateTime(), "");
        stepOrderStatus.setSteps(stepList);

        // Once the delivery is confirmed or deferred there is nothing left to track.
        boolean closed = (order.isDelivered() != null && order.isDelivered()) || (order.isDefer() != null && order.isDefer());
        Actions.setVisibility(View.VISIBLE);
        // Only tracking depends on state here. Contact driver stays enabled and checks for a
        // number on tap.
        btnTrackVehicle.setEnabled(!closed && !TextUtils.isEmpty(vehicleNumber));
        btnTrackVehicle.setAlpha(btnTrackVehicle.isEnabled() ? 1.0f : 0.5f);

        if (order.documents() != null && order.documents().size() > 0) {
            layout_documents.setVisibility(View.VISIBLE);
            // The adapter gets the invoice number as updated by this detail.
            recyclViewDocument.setAdapter(new DocumentAdapterNew(activity, order.documents(), this, invoiceNumber));
        } else {
            layout_documents.setVisibility(View.GONE);
        }
    }

    /**
     * The acknowledged step counts as done when the source is allocated, even without its own
     * date, so the steps stay in order.
     */
    private void addAcknowledgedAndSource(List<Step> stepList, String orderAckDate, String sourceAllocatedDate) {
        if (!TextUtils.isEmpty(orderAckDate)) {
            stepList.add(new Step("Order Acknowledged", Step.State.COMPLETED, formatDateTime(orderAckDate), ""));
        } else if (!TextUtils.isEmpty(sourceAllocatedDate)) {
            stepList.add(new Step("Order Acknowledged", Step.State.COMPLETED, "", ""));
        } else {
            stepList.add(new Step("Order Acknowledged", Step.State.NOT_COMPLETED, "", ""));
        }
        addStep(stepList, "Source Allocated", sourceAllocatedDate, "");
    }

    private void addStep(List<Step> stepList, String title, String date, String info) {
        // An empty or null date makes the step not completed. A date in another form still counts
        // as completed, but shows "" as its time.
        if (!TextUtils.isEmpty(date)) {
            stepList.add(new Step(title, Step.State.COMPLETED, formatDateTime(date), info));
        } else {
            stepList.add(new Step(title, Step.State.NOT_COMPLETED, "", info));
        }
    }

    /**
     * The dealer's own line shows as "Self"; a retailer's line shows its name and code.
     */
    private void showRetailer(String retailerName, String code) {
        // Self wins over any name. With no name and no self flag, the text is left as the row set
        // it.
        if (selfOrder) {
            textView_self_retailer_name.setText(activity.getResources().getString(R.string.label_self));
        } else if (!TextUtils.isEmpty(retailerName)) {
            String retailer = retailerName;
            // The code from the response wins, then the argument's code, giving "Name (code)".
            // With neither, only the name shows.
            String retailerId = !TextUtils.isEmpty(code) ? code : retailerCode;
            if (!TextUtils.isEmpty(retailerId)) {
                retailer = retailer + " (" + retailerId + ")";
            }
            textView_self_retailer_name.setText(retailer);
        }
    }

    private String orNotAvailable(String value) {
        return !TextUtils.isEmpty(value) ? value : activity.getResources().getString(R.string.not_available);
    }

    /**
     * Example: "P01" and "North Plant" give "P01: North Plant". Either part alone shows without
     * the colon.
     */
    private String joinPlant(String dispatchSource, String shipFromName) {
        StringBuilder plant = new StringBuilder();
        if (!TextUtils.isEmpty(dispatchSource)) {
            plant.append(dispatchSource);
        }
        if (!TextUtils.isEmpty(shipFromName)) {
            if (plant.length() > 0) {
                plant.append(": ");
            }
            plant.append(shipFromName);
        }
        return plant.length() > 0 ? plant.toString() : activity.getResources().getString(R.string.not_available);
    }

    /**
     * Example: "OPC" and "12.5" give "OPC | 12.5 MT". A quantity alone gives "12.5 MT".
     */
    private String joinProduct(String productAlias, String quantity) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(productAlias)) {
            text.append(productAlias);
        }
        if (!TextUtils.isEmpty(quantity)) {
            if (text.length() > 0) {
                text.append(" | ");
            }
            text.append(quantity).append(" MT");
        }
        return text.length() > 0 ? text.toString() : activity.getResources().getString(R.string.not_available);
    }

    private String joinAddress(String line1, String line2, String line3, String pinCode) {
        StringBuilder builder = new StringBuilder();
        for (String line : new String[]{line1, line2, line3}) {
            if (!TextUtils.isEmpty(line)) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(line);
            }
        }
        // A literal "null" string is skipped like a missing pin code. Example: "A", null, "C",
        // "560001" gives "A, C - 560001". A pin with no lines gives " - 560001".
        if (!TextUtils.isEmpty(pinCode) && !pinCode.equalsIgnoreCase("null")) {
            builder.append(" - ").append(pinCode);
        }
        return builder.length() > 0 ? builder.toString() : activity.getResources().getString(R.string.not_available);
    }

    /**
     * "2024-05-01T14:30:00.000" becomes "01 May 24 | 02:30 PM"; a value in another form gives "".
     */
    private String formatDateTime(String dateTime) {
        String formattedTime = "";
        try {
            // A null value throws inside the try, and so does a value without "T", so both give
            // "". Anything after the first "." in the time is dropped before conversion.
            String[] splitString = dateTime.split("T");
            String date = AppConstants.getCurrentMonthWithYear("dd MMM yy", splitString[0]);
            String time = AppConstants.convertTime(splitString[1].split("\\.")[0]);
            formattedTime = date + " | " + time.toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedTime;
    }

    private void setToolbarTitle(String title) {
        if (activity instanceof ContainerActivity) {
            ((ContainerActivity) activity).setToolbarTitle(title);
        } else if (activity instanceof MarketingUserContainerActivity) {
            ((MarketingUserContainerActivity) activity).setToolbarTitle(title);
        }
        // The back arrow is shown again for either host.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
    }

    /**
     * The documents adapter opens a document with a path itself and calls here for one without a
     * path, which cannot be fetched.
     */
    @Override
    public void onDocumentsDownload(int position, boolean isDownload) {
        Toast.makeText(activity, activity.getResources().getString(R.string.pdf_detail_not_found), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDocumentsShow(int position, boolean show) {
        Toast.makeText(activity, activity.getResources().getString(R.string.pdf_detail_not_found), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnTrackVehicle) {
            // The tracking screen opens only from onGranted, after the check reports these
            // permissions granted.
            String[] permission = {Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            Options options = new Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning");
            Permissions.check(activity, permission, "Please provide Call,Storage, & Location Permission", options, new PermissionHandler() {
                @Override
                public void onGranted() {
                    Intent trackIntent = new Intent(activity, iTrackActivity.class);
                    Bundle myData = new Bundle();
                    // The tracking screen gets orderId under the key "orderNumber".
                    myData.putString("orderNumber", orderId);
                    myData.putString("diNumber", diNo);
                    myData.putString("vehicleNumber", vehicleNumber);
                    myData.putString("driverName", driverName);
                    myData.putString("driverMobileNumber", driverMobileNumber);
                    trackIntent.putExtras(myData);
                    startActivity(trackIntent);
                }

                @Override
                public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
                }
            });
        } else if (id == R.id.btnContactDriver) {
            // A call needs a SIM and a driver number; each missing one has its own message.
            if (!AppConstants.isSimSupport(activity)) {
                Toast.makeText(activity, getString(R.string.label_sim_not_found), Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(driverMobileNumber)) {
                Toast.makeText(activity, getString(R.string.no_mobile_number), Toast.LENGTH_LONG).show();
            } else {
                callDriver();
            }
        } else if (id == R.id.imgMoveBack) {
            activity.onBackPressed();
        }
    }

    private void callDriver() {
        String[] permission = {Manifest.permission.CALL_PHONE};
        Options options = new Options().setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning");
        Permissions.check(activity, permission, "Please provide Call Permission", options, new PermissionHandler() {
            @Override
            public void onGranted() {
                // ACTION_CALL dials without a confirm screen and needs CALL_PHONE, which is why it
                // runs only inside onGranted.
                Intent call = new Intent(Intent.ACTION_CALL);
                call.setData(Uri.parse("tel:" + driverMobileNumber));
                startActivity(call);
            }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // The toast uses the context the permission handler passes in, not the stored
                // activity.
                Toast.makeText(context, activity.getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void AnalyticsLog(String msg) {
        try {
            Intent i = new Intent(activity, FirebaseEventLogService.class);
            i.putExtra("logMessage", msg);
            activity.startService(i);
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
}
