/*
 * Shows one order request's details: a five-step status tracker, the ship-to and vehicle fields,
 * the product and quantity line, and the delivery contact, address and remarks. A factory method
 * puts a mode ("request" or "dispatched"), a request id and a quantity into the arguments.
 * onCreateView reads them through prepareControls, which styles the stepper and calls loadData.
 * loadData binds the detail views and starts the query in showDetailView. The query's callback
 * hands the result to setOrderDetails on the UI thread, and setOrderDetails fills the stepper
 * through enRouteStepper and then the text fields. The fragment must be hosted by
 * ContainerActivity, because every step uses the activity field.
 */
package com.ralsazo.oua.retailerviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.amazonaws.amplify.generated.graphql.GetOrderRequestsByIdQuery;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.components.Step;
import com.ralsazo.oua.components.VerticalStepView;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class RetailerOrderDetailFragment extends Fragment implements View.OnClickListener
{
    /**
     * Set only in onAttach and only when the host is a ContainerActivity. Otherwise it stays null
     * and onCreateView fails on its first line.
     */
    private ContainerActivity activity;
    private View view;
    private GetOrderRequestsByIdQuery getOrderRequestsByIdQuery;
    private GetOrderRequestsByIdQuery.GetOrderRequestsById getOrderRequestsById;
    /**
     * True only in "request" mode. formatDateTime reads it to choose how the time part of each
     * stepper date is converted.
     */
    private Boolean fromRequestSend = false;

    private VerticalStepView stepOrderStatus;
    private List<Step> stepList;

    TextView tvProduct, tvRequestId;
    private TextView tvShipTo, tvVehicleNo, tvContactPerson, tvContactNo;
    private TextView tvDeliveryAddress, tvSpecialInstructions;

    private AppSharedPreferences preferences;
/**
 * Quantity from the "qty" argument, shown in the product line. It is null when the single-argument
 * getInstance was used, and setOrderDetails then shows the not-available text in its place.
 */
String quantity = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof ContainerActivity)
        {
            activity = (ContainerActivity)getActivity();
        }
    }

    public RetailerOrderDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Puts only the mode in the arguments, so prepareControls loads with a null request id and a
     * null quantity.
     */
    public static Fragment getInstance(String availableData)
    {
        Fragment frag = new RetailerOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        frag.setArguments(bundle);
        return frag;
    }

    public static Fragment getInstance(String availableData, String requestId, String qty)
    {
        Fragment frag = new RetailerOrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        bundle.putString("requestId", requestId);
        bundle.putString("qty", qty);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host's shared toolbar shows the back arrow with this fragment as its listener, and
        // the notification badge is hidden while the details are on screen.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(this);
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_retailer_order_detail, container, false);
        // Must run after the layout is inflated, because prepareControls and loadData look up
        // their views in it.
        prepareControls(getArguments());
        return view;
    }

    public void prepareControls(Bundle bundle)
    {
        // Log events
        preferences = new AppSharedPreferences(activity);
        // Starts the analytics logging service with this screen's event name before any view work
        // is done.
        AnalyticsLog(activity.getResources().getString(R.string.log_order_retailer_details));

        /*ongoing and dispatched tab*/
        stepOrderStatus = (VerticalStepView)view.findViewById(R.id.stepOrderStatus);
        stepOrderStatus.setCompletedStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed));
        stepOrderStatus.setNotCompletedStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_pending));
        stepOrderStatus.setCurrentStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed));
        stepOrderStatus.setCompletedStepTextColor(activity.getResources().getColor(R.color.black_shade));
        stepOrderStatus.setNotCompletedStepTextColor(activity.getResources().getColor(R.color.gray));
        stepOrderStatus.setCurrentStepTextColor(activity.getResources().getColor(R.color.black_shade));
        stepOrderStatus.setCompletedLineColor(activity.getResources().getColor(R.color.orange));
        stepOrderStatus.setNotCompletedLineColor(activity.getResources().getColor(R.color.faded_orange));
        // Circle radius and line length are passed as raw numbers, and their unit is whatever
        // VerticalStepView applies.
        stepOrderStatus.setCircleRadius(15);
        stepOrderStatus.setLineLength(25);
        stepOrderStatus.setReverse(false);

        tvRequestId = (TextView)view.findViewById(R.id.tvRequestId);
        tvProduct = (TextView)view.findViewById(R.id.tvProduct);


        // Only "request" and "dispatched" (case ignored) cause data to load. Any other mode leaves
        // the layout's default visibility and starts no query.
        if(bundle != null && bundle.containsKey("availableData"))
        {
            quantity = bundle.getString("qty");
            if(bundle.getString("availableData").equalsIgnoreCase("request") )
            {
                // This flag is the only difference between the two branches: both show the same
                // header, stepper and id/product views, hide both action rows, and load the same
                // query.
                fromRequestSend = true;
                view.findViewById(R.id.lnrOngoingAndDispatchedHeader).setVisibility(View.VISIBLE);
                view.findViewById(R.id.stepOrderStatus).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.GONE);
                view.findViewById(R.id.lnrFavouritesActionsController).setVisibility(View.GONE);
                tvRequestId.setVisibility(View.VISIBLE);
                tvProduct.setVisibility(View.VISIBLE);
                loadData("request", bundle.getString("requestId"));
            }
            else if(bundle.getString("availableData").equalsIgnoreCase("dispatched"))
            {
                view.findViewById(R.id.lnrOngoingAndDispatchedHeader).setVisibility(View.VISIBLE);
                view.findViewById(R.id.stepOrderStatus).setVisibility(View.VISIBLE);
                view.findViewById(R.id.lnrOngoingActionsController).setVisibility(View.GONE);
                view.findViewById(R.id.lnrFavouritesActionsController).setVisibility(View.GONE);
                tvRequestId.setVisibility(View.VISIBLE);
                tvProduct.setVisibility(View.VISIBLE);
                loadData("dispatched", bundle.getString("requestId"));
            }
        }

    }

    /**
     * Builds five steps in a fixed order: placed, acknowledged, source allocated, vehicle
     * assigned, dispatched. Each step is COMPLETED with its formatted date when that date is
     * non-null; otherwise it is NOT_COMPLETED with empty text. One step is added per stage in
     * every case, so the stepper always shows five rows. Only the first step carries the "Order
     * Id" label and "#" plus the order id.
     */
    public void enRouteStepper(GetOrderRequestsByIdQuery.GetOrderRequestsById getOrderRequestsById){
        stepList = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        // This check covers only this append; the date reads below check orderStatusDetails()
        // again before reading it.
        if(getOrderRequestsById.orderStatusDetails() != null){
            builder.append("Order Id");
        }
        Log.d("hdw","prepareControls3221: ");

        Step step;
        if(getOrderRequestsById.orderStatusDetails() != null && getOrderRequestsById.orderStatusDetails().orderPlacedDate() != null){
            String date = getOrderRequestsById.orderStatusDetails().orderPlacedDate();
            step = new Step("Order Placed", Step.State.COMPLETED,
                    builder.toString() != null ? builder.toString() : "",  formatDateTime(date) ,
                    "#"+getOrderRequestsById.orderId());
            stepList.add(step);
        }else {
            step = new Step("Order Placed", Step.State.NOT_COMPLETED, "", "");
            stepList.add(step);
        }

        if(getOrderRequestsById.orderStatusDetails() != null && getOrderRequestsById.orderStatusDetails().orderAckDate() != null){
            String date = getOrderRequestsById.orderStatusDetails().orderAckDate();
            step = new Step("Order Acknowledged", Step.State.COMPLETED, formatDateTime(date), "");
            stepList.add(step);
        }else {
            step = new Step("Order Acknowledged", Step.State.NOT_COMPLETED, "", "");
            stepList.add(step);
        }


        if(getOrderRequestsById.orderStatusDetails() != null && getOrderRequestsById.orderStatusDetails().sourceAllocatedDate() != null){
            String date = getOrderRequestsById.orderStatusDetails().sourceAllocatedDate();
            step = new Step("Source Allocated", Step.State.COMPLETED, formatDateTime(date), "");
            stepList.add(step);
        }else {
            step = new Step("Source Allocated", Step.State.NOT_COMPLETED, "", "");
            stepList.add(step);
        }


        if(getOrderRequestsById.orderStatusDetails() != null && getOrderRequestsById.orderStatusDetails().truckAssignedDate() != null){
            String date = getOrderRequestsById.orderStatusDetails().truckAssignedDate();
            step = new Step("Vehicle Assigned", Step.State.COMPLETED, formatDateTime(date), "");
            stepList.add(step);
        }else {
            step = new Step("Vehicle Assigned", Step.State.NOT_COMPLETED, "", "");
            stepList.add(step);
        }

        if(getOrderRequestsById.orderStatusDetails() != null && getOrderRequestsById.orderStatusDetails().dispatchedDate() != null){
            String date = getOrderRequestsById.orderStatusDetails().dispatchedDate();
            step = new Step("Dispatched - iTrack", Step.State.COMPLETED, formatDateTime(date), "");
            stepList.add(step);
        }else {
            step = new Step("Dispatched - iTrack", Step.State.NOT_COMPLETED, "", "");
            stepList.add(step);
        }
        stepOrderStatus.setSteps(stepList);
    }

    /**
     * Splits an ISO-style timestamp at "T". The date half goes through AppConstants with the
     * pattern "dd MMM yy", and the time half is upper-cased after conversion. In request mode the
     * whole time half, including fraction and any zone suffix, goes to convertTimeZone. Otherwise
     * only the text before the first "." goes to convertTime. For example, a time half of
     * "10:15:30.000Z" passes "10:15:30" to convertTime. The result reads as date " | " time. Input
     * without a "T" throws ArrayIndexOutOfBoundsException at dateArray[1].
     */
    private String formatDateTime(String isoDate){

        String[] dateArray = isoDate.split("T");

        String month = AppConstants.getCurrentMonthWithYear("dd MMM yy", dateArray[0]);

        String[] timeArray = dateArray[1].split("\\.");

        String date;
        if(fromRequestSend) {
            date = month + " | " + AppConstants.convertTimeZone(dateArray[1]).toUpperCase();
        }
        else {
            date = month + " | " + AppConstants.convertTime(timeArray[0]).toUpperCase();
        }
        return date;
    }

    /**
     * Must run before the query response arrives, because setOrderDetails writes into the views
     * bound here. The toolbar title is the request caption followed by " #" and the id, even when
     * the id is null.
     */
    public void loadData(String source, String id)
    {
        String caption = activity.getResources().getString(R.string.label_caption_request)+" #"+id;
        activity.setToolbarTitle(caption);
        tvShipTo = (TextView)view.findViewById(R.id.tvShipTo);
        tvVehicleNo = (TextView)view.findViewById(R.id.tvVehicleNo);

        tvContactPerson = (TextView)view.findViewById(R.id.tvContactPerson);
        tvContactNo = (TextView)view.findViewById(R.id.tvContactNo);

        tvDeliveryAddress = (TextView)view.findViewById(R.id.tvDeliveryAddress);
        tvSpecialInstructions = (TextView)view.findViewById(R.id.tvSpecialInstructions);

        // Show details
        if(id != null)
            tvRequestId.setText("#"+id);
        else
            tvRequestId.setText("NA");
        showDetailView(source, id);
    }

    /**
     * to show details of the order user select in list
     */
    public void showDetailView(String callSource, String requestID)
    {
        // The loader is dismissed in both callbacks. On failure it is dismissed and nothing else
        // on screen changes.
        AppConstants.showLoader(activity);
        getOrderRequestsByIdQuery = GetOrderRequestsByIdQuery.builder().build();
        ClientFactory.getInstance(getActivity()).query(GetOrderRequestsByIdQuery.builder()
                .requestId(requestID).sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetOrderRequestsByIdQuery.Data>() {
            @Override
            public void onResponse(@Nonnull final Response<GetOrderRequestsByIdQuery.Data> response) {

                AppConstants.dismissLoader(activity);
                // A response without data, or without a getOrderRequestsById entry, leaves the
                // views as loadData set them. The loader is still dismissed above.
                if(response.data() != null)
                {
                    getOrderRequestsById = response.data().getOrderRequestsById();
                    if(getOrderRequestsById != null && activity != null)
                    {
                        // The Apollo callback does not run on the main thread, so view updates are
                        // posted to the UI thread.
                        activity.runOnUiThread(() -> {
                            setOrderDetails(callSource, getOrderRequestsById);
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

    /**
     * to load selected order details
     */
    private void setOrderDetails(String callSource, GetOrderRequestsByIdQuery.GetOrderRequestsById getOrderRequestsById)
    {
        // The stepper is filled first, and the text fields follow from the same result object.
        enRouteStepper(getOrderRequestsById);
        // The null check is made on shippingLocation(), but the text shown is
        // shippingLocationValue().
        if(getOrderRequestsById.shippingLocation() != null)
            tvShipTo.setText(getOrderRequestsById.shippingLocationValue());
        else
            tvShipTo.setText(activity.getResources().getString(R.string.not_available));
        if(getOrderRequestsById.vehicleDetail() != null)
        {
            if(getOrderRequestsById.vehicleDetail().vehicleNumber() != null)
                tvVehicleNo.setText(getOrderRequestsById.vehicleDetail().vehicleNumber());
            else
                tvVehicleNo.setText(activity.getResources().getString(R.string.not_available));
        }
        else
        {
            tvVehicleNo.setText(activity.getResources().getString(R.string.not_available));
        }
        // A space is always appended after the alias, so the builder is never empty at the check
        // below. The else branch runs every time. For alias "A" and quantity "10" the line reads
        // "A  | 10 MT".
        StringBuilder quantityBuilder = new StringBuilder();
        quantityBuilder.append(getOrderRequestsById.productAlias());
        quantityBuilder.append(" ");
        String rowBeadQuantity = quantity;
        if (rowBeadQuantity == null) {
            rowBeadQuantity = activity.getResources().getString(R.string.not_available);
        }
        if (TextUtils.isEmpty(quantityBuilder.toString())) {
            quantityBuilder.append(rowBeadQuantity);
        } else {
            quantityBuilder.append(" | ");
            quantityBuilder.append(rowBeadQuantity);
            quantityBuilder.append(" MT");
        }
        if (!TextUtils.isEmpty(quantityBuilder.toString()))
            tvProduct.setText(quantityBuilder.toString());
        if(getOrderRequestsById.deliveryDetails() != null)
        {
            if(getOrderRequestsById.deliveryDetails().deliveryAddress() != null)
            {
                // Parts are joined as line1, ", " line2, ", " city, " - " pincode, and any null
                // part is skipped with its separator. For example, with line1 "L1", city "C" and
                // pincode "P" present and line2 null, the address reads "L1, C - P". If line1 is
                // null the text starts with ", ".
                StringBuilder addrBuilder = new StringBuilder();
                if(getOrderRequestsById.deliveryDetails().deliveryAddress().deliveryAddressLine1() != null)
                    addrBuilder.append(getOrderRequestsById.deliveryDetails().deliveryAddress().deliveryAddressLine1());
                if(getOrderRequestsById.deliveryDetails().deliveryAddress().deliveryAddressLine2() != null)
                {
                    addrBuilder.append(", ");
                    addrBuilder.append(getOrderRequestsById.deliveryDetails().deliveryAddress().deliveryAddressLine2());
                }
                if(getOrderRequestsById.deliveryDetails().deliveryAddress().deliveryCity() != null)
                {
                    addrBuilder.append(", ");
                    addrBuilder.append(getOrderRequestsById.deliveryDetails().deliveryAddress().deliveryCity());
                }
                if(getOrderRequestsById.deliveryDetails().deliveryAddress().pincode() != null)
                {
                    addrBuilder.append(" - ");
                    addrBuilder.append(getOrderRequestsById.deliveryDetails().deliveryAddress().pincode());
                }

                // Contact name and number are set only inside this branch. When deliveryDetails
                // exists but deliveryAddress is null, these two views keep their layout text.
                if(getOrderRequestsById.deliveryDetails().deliveryAddress().deliveryContactName() != null)
                    tvContactPerson.setText(getOrderRequestsById.deliveryDetails().deliveryAddress().deliveryContactName());
                else
                    tvContactPerson.setText(activity.getResources().getString(R.string.not_available));

                if(getOrderRequestsById.deliveryDetails().deliveryAddress().deliveryContactNumber() != null)
                    tvContactNo.setText(getOrderRequestsById.deliveryDetails().deliveryAddress().deliveryContactNumber());
                else
                    tvContactNo.setText(activity.getResources().getString(R.string.not_available));
                tvDeliveryAddress.setText(addrBuilder);
            }
            else
            {
                tvDeliveryAddress.setText(activity.getResources().getString(R.string.not_available));
            }
            if(getOrderRequestsById.deliveryDetails().deliveryRemarks() != null)
                tvSpecialInstructions.setText(getOrderRequestsById.deliveryDetails().deliveryRemarks());
            else
                tvSpecialInstructions.setText(activity.getResources().getString(R.string.not_available));
        }
        else
        {
            // With no deliveryDetails at all, all four delivery-related views show the
            // not-available text.
            tvContactPerson.setText(activity.getResources().getString(R.string.not_available));
            tvContactNo.setText(activity.getResources().getString(R.string.not_available));
            tvDeliveryAddress.setText(activity.getResources().getString(R.string.not_available));
            tvSpecialInstructions.setText(activity.getResources().getString(R.string.not_available));
        }
    }
    @Override
    public void onClick(View v) {
        // Only the toolbar back arrow is registered with this listener, and it delegates to the
        // activity's back handling.
        if(v.getId() == R.id.imgMoveBack){
            activity.onBackPressed();
        }
    }

    /**
     * Fire-and-forget: any exception from starting the service is logged through MyLog and never
     * reaches the caller.
     */
    private void AnalyticsLog(String name)
    {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", name));
        }
        catch(Exception e)
        {
            MyLog.showLogE("error", e.getMessage());
        }
    }

}
