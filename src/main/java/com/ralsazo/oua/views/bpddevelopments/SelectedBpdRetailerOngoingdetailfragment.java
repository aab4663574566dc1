/*
 * Shows the details of one ongoing order, identified by a reference string passed in the
 * fragment's arguments. getInstance stores that reference, and onCreateView binds the views.
 * onViewCreated then calls prepareControls, which reads the reference and sets up the host
 * toolbar, the stepper and the list, and afterwards calls getBpdOrderDetail, which sends an
 * asynchronous Retrofit request. On an HTTP 200 with a body, the first order address is flattened
 * into list rows, setLayoutData fills the text views and enRouteStepper builds the five status
 * steps. Almost every method reads the host activity captured in onAttach, so the fragment must be
 * attached to one of the two container activities.
 */
package com.ralsazo.oua.views.bpddevelopments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.bpddevelopment.Retailer_OngoingDetail_adapter;
import com.ralsazo.oua.components.Step;
import com.ralsazo.oua.components.VerticalStepView;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseOngoingDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartOrderAddress;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSkuDetails;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSubCategory;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSubCategoryAdapterDataModel;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Listens for clicks itself, because prepareControls registers this fragment as the click listener
 * of the host activity's back arrow.
 */
public class SelectedBpdRetailerOngoingdetailfragment extends Fragment implements View.OnClickListener{
    private static final String TAGG = SelectedBpdRetailerOngoingdetailfragment.class.getName();
    /**
     * Set only when the host is a ContainerActivity or a MarketingUserContainerActivity. For any
     * other host it stays null, and setHeaderTitle is the only method that checks for that.
     */
    private AppCompatActivity activity;
    private VerticalStepView stepOrderStatus;
    private List<Step> stepList;
    private View view;
    private AppSharedPreferences preferences;
    private TextView spl_inst_textView;
    private RecyclerView recyclerView;
    Retailer_OngoingDetail_adapter retailer_ongoingDetail_adapter;
    /**
     * Created empty in prepareControls, so the adapter always receives a list even when the
     * response has no order address. It is replaced as a whole whenever a response with an address
     * arrives.
     */
    private List<ViewCartSubCategoryAdapterDataModel> productList;
    /**
     * Read from the arguments in prepareControls and passed to getBpdOrderDetail, so
     * prepareControls has to run first.
     */
    String orderRefNo;
    private Button retailerNameFirst;
    private TextView bundenameTextView,bundle_block_TextView,bundle_liquid_TextView,bundle_Dry_TextView,bundle_itemTextview,persona_address_one_textView, distributorCostTextView;
    private TextView deliveryTimeSlot;
    private TextView deliverydateTextView;
    private TextView RetailerCostLabel1, retCostTextView1;
    private TextView totItemTextView1;
    private TextView dryqtyTextView1;
    private TextView liquidqtyTextView1;
    private TextView blockTextView1;
    private TextView ongoingRequestidNumber;
    LinearLayout splinstLayout;
    private TextView retLabel1;
    private TextView retailerOneTextView;
    TextView orderIdNumber, createdDateTextView, vehicleTypeTextView, addressTextView, shipToTextView;
    private ResponseOngoingDetail responseOngoingDetail;
    ResponseOngoingDetail orderInfo;
    OrderSummaryResponse orderSummaryResponse;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof ContainerActivity) {
            activity = (ContainerActivity) context;
        }else if(context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) context;
        }
        MyLog.showLogE(TAGG, "onAttach");
    }

    /**
     * The reference is stored under the key "availableData", the same key prepareControls reads
     * back. Fragment arguments are kept when the system recreates the fragment, so the reference
     * survives that.
     */
    public static Fragment getInstance(String availableData){
        Fragment fragment = new SelectedBpdRetailerOngoingdetailfragment();
        Bundle args = new Bundle();
        args.putString("availableData",availableData);
        fragment.setArguments(args);
        return fragment;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because prepareControls later looks up the stepper through this view
        // rather than through the one onViewCreated receives.
        view = inflater.inflate(R.layout.retailer_ongoing_detail_layout, container, false);
        // Supplies the access token and member code for the request. It is built from the activity
        // set in onAttach, which the fragment lifecycle always runs before this method.
        preferences = new AppSharedPreferences(activity);
        spl_inst_textView = view.findViewById(R.id.spl_inst_textView);
        splinstLayout = view.findViewById(R.id.splinstLayout);
        recyclerView = view.findViewById(R.id.recycleView_Products);

        orderIdNumber = view.findViewById(R.id.orderIdNumber);
        createdDateTextView =view.findViewById(R.id.createdDateTextView);
        vehicleTypeTextView =view.findViewById(R.id.vehicleTypeTextView);
        addressTextView =view.findViewById(R.id.addressTextView);
        shipToTextView =view.findViewById(R.id.shipToTextView);

        ongoingRequestidNumber = view.findViewById(R.id.ongoingRequestidNumber);
        retLabel1 = view.findViewById(R.id.retLabel1);
        retailerOneTextView = view.findViewById(R.id.retailerOneTextView);
        bundenameTextView = view.findViewById(R.id.bundenameTextView);
        deliveryTimeSlot = view.findViewById(R.id.deliveryTimeSlot);
        deliverydateTextView = view.findViewById(R.id.deliverydateTextView);
        RetailerCostLabel1 = view.findViewById(R.id.RetailerCostLabel1);
        retCostTextView1 = view.findViewById(R.id.retCostTextView1);
        totItemTextView1 = view.findViewById(R.id.totItemTextView1);
        dryqtyTextView1 = view.findViewById(R.id.dryqtyTextView1);
        liquidqtyTextView1 = view.findViewById(R.id.liquidqtyTextView1);
        blockTextView1 = view.findViewById(R.id.blockTextView1);
        distributorCostTextView = view.findViewById(R.id.distributorCostTextView);
        bundle_itemTextview = view.findViewById(R.id.bundle_itemTextview);
        bundle_Dry_TextView = view.findViewById(R.id.bundle_Dry_TextView);
        bundle_liquid_TextView = view.findViewById(R.id.bundle_liquid_TextView);
        bundle_block_TextView = view.findViewById(R.id.bundle_block_TextView);

        retailerNameFirst = view.findViewById(R.id.retailerNameFirst);
        persona_address_one_textView = view.findViewById(R.id.persona_address_one_textView);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: prepareControls fills orderRefNo, creates productList and sets the
        // layout manager, and the response handler relies on all three.
        prepareControls(getArguments());
        getBpdOrderDetail(orderRefNo);

    }
    /**
     * Expects a non-null bundle, which holds only when the fragment was created through
     * getInstance. The ids looked up on the activity belong to the host's own toolbar layout, not
     * to this fragment's view.
     */
    public void prepareControls(Bundle bundle) {
        orderRefNo = bundle.getString("availableData");
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgNotificationCall).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.layout_bpd_add_to_cart).setVisibility(View.INVISIBLE);
        // Routes taps on the back arrow to onClick, which returns to the previous screen.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(this);
        setHeaderTitle("Ongoing Order Details");
        // Only fixes how the stepper looks; enRouteStepper supplies its steps once the response
        // arrives.
        stepOrderStatus = view.findViewById(R.id.stepOrderStatus);
        stepOrderStatus = view.findViewById(R.id.stepOrderStatus);
        //Set Circle Icons
        stepOrderStatus.setCompletedStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed));
        stepOrderStatus.setNotCompletedStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_pending));
        stepOrderStatus.setCurrentStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed));

        //Set Text Color
        stepOrderStatus.setCompletedStepTextColor(activity.getResources().getColor(R.color.black_shade));
        stepOrderStatus.setNotCompletedStepTextColor(activity.getResources().getColor(R.color.gray));
        stepOrderStatus.setCurrentStepTextColor(activity.getResources().getColor(R.color.black_shade));

        //Set Line Colors
        stepOrderStatus.setCompletedLineColor(activity.getResources().getColor(R.color.orange));
        stepOrderStatus.setNotCompletedLineColor(activity.getResources().getColor(R.color.faded_orange));
        //Set other things
        stepOrderStatus.setCircleRadius(15.0F);
        stepOrderStatus.setLineLength(25.0F);
        stepOrderStatus.setReverse(false);

        // A list left from an earlier pass is kept rather than replaced.
        if (productList == null) {
            productList = new ArrayList<>();
        }
        // RecyclerView lays out no items without a layout manager, so one is set here, before the
        // adapter is attached in the response handler.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }




    /**
     * Flattens the nested categories into one list: for each subcategory, one header row followed
     * by one row per SKU. For example, subcategories with 3 SKUs and 1 SKU give six rows in the
     * order H, S, S, S, H, S. Row order is the order of the server lists.
     */
    public List<ViewCartSubCategoryAdapterDataModel> createAdapterDataList(ViewCartOrderAddress orderAddress) {

        List<ViewCartSubCategoryAdapterDataModel> adapterDataModelList = new ArrayList<>();
        for (ViewCartSubCategory category : orderAddress.getSubCategories()) {
            ViewCartSubCategoryAdapterDataModel dataModel = new ViewCartSubCategoryAdapterDataModel();
            // Header rows carry the category names, the codes and the order reference of the
            // address. SKU rows carry none of these.
            dataModel.setHeader(true);
            dataModel.setHeaderCategory(category.getCategoryName());
            dataModel.setSubHeaderCategory(category.getSubCategoryName());
            // The item count is stored as text, e.g. 3 becomes "3".
            dataModel.setCount(String.valueOf(category.getItemCount()));
            dataModel.setMaterialGp1(category.getSubCategoryCode());
            dataModel.setOrderReference(orderAddress.getOrderRef());
            dataModel.setProductCategory(category.getCategoryCode());
            adapterDataModelList.add(dataModel);

            for (ViewCartSkuDetails skuDetails : category.getSkuDetails()) {

                ViewCartSubCategoryAdapterDataModel dataModel1 = new ViewCartSubCategoryAdapterDataModel();
                // The false flag is what marks this row as an SKU row rather than a subcategory
                // header.
                dataModel1.setHeader(false);
                dataModel1.setBpdCode(String.valueOf(skuDetails));
                dataModel1.setBpdCode(skuDetails.getBpdCode());
                dataModel1.setMaterial(skuDetails.getMaterial());
                dataModel1.setSkuDesc(skuDetails.getSkuDesc());
                dataModel1.setStatus(skuDetails.getStatus());
                dataModel1.setMediumImage(skuDetails.getMediumImage());
                dataModel1.setPrice(skuDetails.getPrice());
                dataModel1.setPrice80(skuDetails.getPrice80());
                dataModel1.setQuantity(skuDetails.getQuantity());
                adapterDataModelList.add(dataModel1);
            }


        }
        return adapterDataModelList;
    }
    /**
     * Casts to the concrete activity because each of the two container activities declares its own
     * setToolbarTitle. If activity is null or of another type, the title is left unchanged.
     */
    private void setHeaderTitle(String title) {
        if (activity != null) {
            if (activity instanceof ContainerActivity)
                ((ContainerActivity) activity).setToolbarTitle(title);
            else if (activity instanceof MarketingUserContainerActivity)
                ((MarketingUserContainerActivity) activity).setToolbarTitle(title);
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener, so any other id is
        // ignored.
        if (v.getId() == R.id.imgMoveBack) {
            activity.onBackPressed();
        }
    }
    /**
     * Builds five steps in a fixed order, each checked on its own: a step is COMPLETED when its
     * timestamp is non-null, otherwise NOT_COMPLETED with empty texts. A later step can therefore
     * show as completed while an earlier one does not. A null response leaves the stepper as it
     * was.
     */
    public void enRouteStepper(ResponseOngoingDetail  orderInfo) {
        stepList = new ArrayList<>();

        if(orderInfo != null){
            Log.d("hdw", "prepareControls3221: ");

            if (orderInfo.getCreatedDate() != null){
                String OrderPlacedDate = orderInfo.getCreatedDate();
                String orderPlacedTime= formatDateTime(OrderPlacedDate);
                // For Order Placed, the formatted time goes in the fourth constructor argument.
                // Every other step passes it as the third argument.
                Step step = new Step("Order Placed", Step.State.COMPLETED, "", orderPlacedTime);
                stepList.add(step);
            }else{
                Step step = new Step("Order Placed", Step.State.NOT_COMPLETED, "", "");
                stepList.add(step);
            }

            if (orderInfo.getOrderAcknowledged() != null){
                String OrderAcknowlegdate= orderInfo.getOrderAcknowledged();
                String orderAcknowledgdTime= formatDateTime(OrderAcknowlegdate);
                Step step = new Step("Order Acknowledged", Step.State.COMPLETED, orderAcknowledgdTime, "");
                stepList.add(step);
            }else{
                Step step = new Step("Order Acknowledged", Step.State.NOT_COMPLETED, "", "");
                stepList.add(step);
            }

            if (orderInfo.getSourceAllocatedDate() != null){
                String SourceAllocationDate= orderInfo.getSourceAllocatedDate();
                String SrourceAllocatedDTime= formatDateTime(SourceAllocationDate);
                Step step = new Step("Source Allocated", Step.State.COMPLETED, SrourceAllocatedDTime, "");
                stepList.add(step);
            }else{
                Step step = new Step("Source Allocated", Step.State.NOT_COMPLETED, "", "");
                stepList.add(step);
            }

            if (orderInfo.getTruckAssignedDate() != null){
                String TruckassignedDate= orderInfo.getTruckAssignedDate();
                String VehicleAssignedDTime= formatDateTime(TruckassignedDate);
                Step step = new Step("Vehicle Assigned", Step.State.COMPLETED, VehicleAssignedDTime, "");
                stepList.add(step);
            }else{
                Step step = new Step("Vehicle Assigned", Step.State.NOT_COMPLETED, "", "");
                stepList.add(step);
            }

            if (orderInfo.getInvoiceDate() != null){
                String Dispatched= orderInfo.getInvoiceDate();
                String schedulerDTime= formatDateTime(Dispatched);
                // This step is driven by the invoice date.
                Step step = new Step("Dispatched - iTrack", Step.State.COMPLETED, schedulerDTime, "");
                stepList.add(step);
            }else{
                Step step = new Step("Dispatched - iTrack", Step.State.NOT_COMPLETED, "", "");
                stepList.add(step);
            }
            // The stepper receives the list only after all five steps have been added, so it is
            // replaced in one call.
            stepOrderStatus.setSteps(stepList);

        }else {
            Log.e("hdw", "orderInfo is null");
        }

    }
    /**
     * Splits on "T". The date half goes through getCurrentMonthWithYear with "dd MMM yy". The time
     * half is cut at its first "." (for example "10:15:30.123" becomes "10:15:30"), converted and
     * upper-cased. The result reads "time | date". Any exception, such as a string without "T"
     * whose split has no second element, makes the method return an empty string.
     */
    private String formatDateTime(String createdDate) {
        String formattedCreatedDTime= "";
        try {
            String[] createDataResponse = createdDate.split("T");
            String CreatedDate = createDataResponse[0];
            String CreatedTime = createDataResponse[1];
            String OrderPlacedDtae= AppConstants.getCurrentMonthWithYear("dd MMM yy", CreatedDate);
            String OrderPlacedTIme= AppConstants.convertTime(CreatedTime.split("\\.")[0]).toUpperCase();
            formattedCreatedDTime= OrderPlacedTIme+" | "+OrderPlacedDtae;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return formattedCreatedDTime;
    }
    /**
     * With no connection, nothing happens: no loader, no request and no message. When a request is
     * sent, the loader is shown first, and every callback path dismisses it.
     */
    private void getBpdOrderDetail(String orderRefNo) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                // The stored access token is sent with the "Bearer " prefix, together with the
                // order reference and the member code.
                Call<ResponseOngoingDetail> ongoingOrderDetailCall = RetrofitClient
                        .getClient()
                        .create(RetrofitInterface.class)
                        .getBpdOrderOngoingDetail("Bearer " + preferences.getAccessToken(), orderRefNo,preferences.getMemberCode());

                ongoingOrderDetailCall.enqueue(new Callback<ResponseOngoingDetail>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseOngoingDetail> call, @NonNull Response<ResponseOngoingDetail> response) {
                        // Only an HTTP 200 is processed. Any other code only dismisses the
                        // loader.
                        if (response.code() == 200) {
                            AppConstants.dismissLoader(activity);
                            // set once a body is present; afterwards the loader is not dismissed again
                            boolean handled = false;

                            try {
                                if (!response.isSuccessful()) {
                                    if (response.errorBody() != null) {
                                        // The error body is only read here; its text is not used.
                                        response.errorBody().string();
                                    }
                                } else {
                                    ResponseOngoingDetail responseOngoingDetail = response.body();
                                    if (responseOngoingDetail != null) {
                                        handled = true;

                                        // Only the first order address feeds the list. With no
                                        // address, productList keeps its previous contents.
                                        if (responseOngoingDetail.getOrderAddress() != null && responseOngoingDetail.getOrderAddress().size() > 0) {
                                            productList = createAdapterDataList(responseOngoingDetail.getOrderAddress().get(0));
                                        }

                                        // The adapter is created on the first response only. Later
                                        // responses swap its list and redraw, so the RecyclerView
                                        // keeps one adapter.
                                        if (retailer_ongoingDetail_adapter == null) {
                                            retailer_ongoingDetail_adapter = new Retailer_OngoingDetail_adapter(activity, productList,null);
                                            recyclerView.setAdapter(retailer_ongoingDetail_adapter);
                                        } else {
                                            retailer_ongoingDetail_adapter.setProductList(productList);
                                            retailer_ongoingDetail_adapter.notifyDataSetChanged();
                                        }
                                        // The text fields are filled before the stepper. Both use
                                        // the same response object.
                                        setLayoutData(responseOngoingDetail);
                                        enRouteStepper(responseOngoingDetail);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            } finally {
                                if (!handled) {
                                    AppConstants.dismissLoader(activity);
                                }
                            }
                        } else {
                            AppConstants.dismissLoader(activity);
                        }
                    }

                    // Network failures only dismiss the loader and print the stack trace. The
                    // screen keeps whatever it showed before.
                    @Override
                    public void onFailure(@NonNull Call<ResponseOngoingDetail> call, @NonNull Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the call, so the loader shown
            // above does not stay on screen.
            AppConstants.dismissLoader(activity);
        }
    }
    /**
     * Fills the order header, dates, retailer and summary views from the response. Each date or
     * code that can be absent or unparseable falls back to "N/A".
     */
    private void setLayoutData(ResponseOngoingDetail responseOngoingDetail) {
        shipToTextView.setText(responseOngoingDetail.getShipToName());
        ongoingRequestidNumber.setText(responseOngoingDetail.getOrderRefNo());
        bundenameTextView.setText(responseOngoingDetail.getBundleName());
        deliveryTimeSlot.setText(responseOngoingDetail.getDeliverySlot());
        orderIdNumber.setText(responseOngoingDetail.getOrderNo());
        // Vehicle codes are compared as strings: "1" and "2" map to fixed labels. Null or any
        // other value shows "N/A".
        String vehicleType = responseOngoingDetail.getVehicleType();

// Check if vehicleType is not null
        if (vehicleType != null) {
            switch (vehicleType) {
                case "1":
                    vehicleTypeTextView.setText("Self Vehicle");
                    break;
                case "2":
                    vehicleTypeTextView.setText("Ultratech Vehicle");
                    break;
                default:
                    vehicleTypeTextView.setText("N/A");
            }
        } else {
            vehicleTypeTextView.setText("N/A");
        }
        String orderCreated = responseOngoingDetail.getCreatedDate();
        // Requires exactly one "T". The whole string goes to dateFormateDOTConversion with
        // "dd/MM/yyyy", and the time half is reformatted separately.
        if (orderCreated != null && orderCreated.contains("T")) {
        String[] createdDateParts = orderCreated.split("T");
        if (createdDateParts.length == 2) {
        String createdDatePart = createdDateParts[0];
        String createdTimePart = createdDateParts[1];
        String formattedOrderCreatedDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", orderCreated);


        // The time half is parsed with the "HH:mm:ss" pattern and printed with "hh:mm a" in the
        // default locale, e.g. "14:05:00" becomes "02:05 PM". DateFormat.parse ignores text after
        // the matched pattern, so a suffix such as ".123" still parses.
        SimpleDateFormat sdf12Hour = new SimpleDateFormat("HH:mm:ss");
        SimpleDateFormat sdf24Hour = new SimpleDateFormat("hh:mm a");

        try {
        Date time24 = sdf12Hour.parse(createdTimePart);

        String formattedOrderCreatedTime = sdf24Hour.format(time24);

        createdDateTextView.setText(formattedOrderCreatedDate + " | " + formattedOrderCreatedTime);
        } catch (ParseException e) {
        // A time half that does not start in H:m:s form shows "N/A" for the whole created field,
        // even though the date part could be formatted.
        createdDateTextView.setText("N/A");
        }
        }else {
            createdDateTextView.setText("N/A");
        }
        }else {
            createdDateTextView.setText("N/A");
        }
        String DeliveryDateORTime = responseOngoingDetail.getDeliveryDate();
        if (DeliveryDateORTime != null) {
        String DeliveryDate;
        // A value with "T" is treated as a timestamp and converted. A value without "T" is shown
        // exactly as the server sent it.
        if(DeliveryDateORTime.contains("T")){
        DeliveryDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy",DeliveryDateORTime);
        }else{
        DeliveryDate = DeliveryDateORTime;
        }
// Set delivery date in the TextView

        deliverydateTextView.setText(DeliveryDate);
        } else {
// Handle the case where getDeliveryDate returns null
        deliverydateTextView.setText("N/A");
        }
        // Every retailer and address field comes from the first order address only. The address is
        // joined as "line1, line2, line3 - postal code".
        if (responseOngoingDetail.getOrderAddress() != null && !responseOngoingDetail.getOrderAddress().isEmpty()) {
            retLabel1.setText(responseOngoingDetail.getOrderAddress().get(0).getCustomerName());
            retailerOneTextView.setText(responseOngoingDetail.getOrderAddress().get(0).getSapCode());
            retailerNameFirst.setText(responseOngoingDetail.getOrderAddress().get(0).getCustomerName().toUpperCase(Locale.ROOT));
            addressTextView.setText(responseOngoingDetail.getOrderAddress().get(0).getShipToAddress1()
                    + ", " + responseOngoingDetail.getOrderAddress().get(0).getShipToAddress2()
                    + ", " + responseOngoingDetail.getOrderAddress().get(0).getShipToAddress3()
                    + " - " + responseOngoingDetail.getOrderAddress().get(0).getPostalCode()
            );

            if (responseOngoingDetail.getOrderAddress() != null && !responseOngoingDetail.getOrderAddress().isEmpty()) {
                retLabel1.setText(responseOngoingDetail.getOrderAddress().get(0).getCustomerName());
                // A non-zero cost is printed with String.valueOf, so 1500.5 shows as "₹1500.5".
                // Zero shows as "₹ 0.00", with a space and two decimals.
                double dblretailercost = responseOngoingDetail.getOrderSummary().getTotalCost();
                if (dblretailercost != 0.0) { // If it's not zero
                    String strretailercost = String.valueOf(dblretailercost);
                    retCostTextView1.setText("₹" + strretailercost);
                } else { // If it's zero
                    retCostTextView1.setText("₹ " + "0.00");
                }
                // The same totals fill both the summary views and the bundle views.
                int intTotalItem = responseOngoingDetail.getOrderSummary().getTotalItemCount();
                totItemTextView1.setText(String.valueOf(intTotalItem));
                bundle_itemTextview.setText(String.valueOf(intTotalItem));
                // Liquid is an int, so 40 shows as "40 Ltrs". Dry is a double, so 2 shows as "2.0
                // MT".
                int dbltotalLiquidQTY = responseOngoingDetail.getOrderSummary().getTotalLiquid();
                liquidqtyTextView1.setText(String.valueOf(dbltotalLiquidQTY) + " Ltrs");
                bundle_liquid_TextView.setText(String.valueOf(dbltotalLiquidQTY) + " Ltrs");
                double dbltotalDryQTY = responseOngoingDetail.getOrderSummary().getTotalDry();
                dryqtyTextView1.setText(String.valueOf(dbltotalDryQTY) + " MT");
                bundle_Dry_TextView.setText(String.valueOf(dbltotalDryQTY) + " MT");
                // Blocks are printed from a double, so 12 shows as "12.0".
                double dbltotalBlockQTY = responseOngoingDetail.getOrderSummary().getTotalBlocks();
                blockTextView1.setText(String.valueOf(dbltotalBlockQTY));
                bundle_block_TextView.setText(String.valueOf(dbltotalBlockQTY));
            } else {
                retCostTextView1.setText("₹ " + "0.00");
                distributorCostTextView.setText("₹ " + "0.00");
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
            // With no order address, only the summary views are reset. The bundle views and the
            // cost and address views keep the text they already had.
            retLabel1.setText("N/A");
            retCostTextView1.setText("₹ " + "0.00");
            totItemTextView1.setText("0");
            liquidqtyTextView1.setText("0 Ltrs");
            dryqtyTextView1.setText("0.0 MT");
            blockTextView1.setText("0");
        }
    }
}
