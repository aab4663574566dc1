/*
 * Shows the detail screen for one retailer request. getInstance stores the order reference in the
 * arguments. onAttach keeps the host activity, and onCreateView binds the views. onViewCreated
 * then calls prepareControls, which reads the reference and sets up the header and list, and then
 * getBpdOrderDetail, which fetches the detail over Retrofit. A 200 response with a body is
 * flattened by createAdapterDataList into product rows, written into the text views by
 * setLayoutData, and turned into a status stepper by enRouteStepper. The activity, productList and
 * the adapter are shared fields, and they carry state from one load to the next.
 */
package com.ralsazo.oua.views.bpddevelopments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.ralsazo.oua.adapters.bpddevelopment.Bpd_NewRequestDetailAdapter;
import com.ralsazo.oua.components.Step;
import com.ralsazo.oua.components.VerticalStepView;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseRetailerRequestDetail;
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

public class SelectedNewRequestDetailFragment extends Fragment implements View.OnClickListener {
    /**
     * Log tag built from the class's canonical name; onAttach uses it to log attachment.
     */
    private static final String TAGG = SelectedNewRequestDetailFragment.class.getCanonicalName();
    /**
     * Set only in onAttach, and only when the context is a ContainerActivity or a
     * MarketingUserContainerActivity. Later code calls methods on it directly, so the fragment
     * expects to be hosted by one of those two activities.
     */
    private AppCompatActivity activity;
    private View view;
    TextView orderIdNumber, vehicleTypeTextView, createdDateTextView, addressTextView;
    private TextView deliverydateTextView, distributorCostTextView, retailerOneTextView,
            retCostTextView1, totItemTextView1, dryqtyTextView1, liquidqtyTextView1, retLabel1, RetailerCostLabel1,
            blockTextView1, DriverPhoneTextView, driverNameText, ongoingRequestidNumber, bundle_itemTextview,
            bundle_Dry_TextView, bundle_liquid_TextView, bundle_block_TextView, shipToTextView, bundenameTextView, deliveryTimeSlot, persona_address_one_textView, spl_inst_textView;
    private Button retailerNameFirst;
    private RecyclerView recyclerView;
    private AppSharedPreferences preferences;
    /**
     * Flat list for the RecyclerView with header rows and SKU rows interleaved. A successful load
     * that has an order address replaces it with a new list.
     */
    private List<ViewCartSubCategoryAdapterDataModel> productList;
    /**
     * Created on the first successful response. Later responses reuse it and only swap its list.
     */
    Bpd_NewRequestDetailAdapter bpd_newRequestDetailAdapter;
    /**
     * Filled in prepareControls from the "availableData" argument. It is used for the header title
     * and as the reference sent to the detail API.
     */
    String orderRefNo;
    ResponseRetailerRequestDetail orderInfo;
    OrderSummaryResponse orderSummaryResponse;
    LinearLayout splinstLayout;
    /**
     * Rebuilt from scratch on each call to enRouteStepper.
     */
    private List<Step> stepList;
    private VerticalStepView stepOrderStatus;
    private ResponseRetailerRequestDetail responseRetailerRequestDetail;

    // constructor method
    public SelectedNewRequestDetailFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Any other context type leaves activity unassigned.
        if (context instanceof ContainerActivity)
            activity = (ContainerActivity) context;
        else if (context instanceof MarketingUserContainerActivity)
            activity = (MarketingUserContainerActivity) context;

        MyLog.showLogE(TAGG, "onAttach");
    }

    // getting data from activity to fragment
    public static Fragment getInstance(String availableData) {
        Fragment selectedNewRequestDetailFragment = new SelectedNewRequestDetailFragment();
        Bundle bundle = new Bundle();
        // The key "availableData" must match the key prepareControls reads, or orderRefNo ends up
        // null.
        bundle.putString("availableData", availableData);
        selectedNewRequestDetailFragment.setArguments(bundle);
        return selectedNewRequestDetailFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.bpd_newrequest_detail_layout, container, false);
        // Holds the access token and member code that getBpdOrderDetail sends with the request.
        preferences = new AppSharedPreferences(activity);
        spl_inst_textView = (TextView) view.findViewById(R.id.spl_inst_textView);
        splinstLayout = view.findViewById(R.id.splinstLayout);
        recyclerView = view.findViewById(R.id.recycleView_Products);
        createdDateTextView = view.findViewById(R.id.createdDateTextView);
        vehicleTypeTextView = view.findViewById(R.id.vehicleTypeTextView);
        addressTextView = view.findViewById(R.id.addressTextView);
        shipToTextView = view.findViewById(R.id.shipToTextView);
        ongoingRequestidNumber = view.findViewById(R.id.ongoingRequestidNumber);
        retLabel1 = view.findViewById(R.id.retLabel1);
        retailerOneTextView = view.findViewById(R.id.retailerOneTextView);
        bundenameTextView = view.findViewById(R.id.bundenameTextView);
        deliveryTimeSlot=view.findViewById(R.id.deliveryTimeSlot);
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
        // Receives its steps from enRouteStepper once the detail has loaded.
        stepOrderStatus = view.findViewById(R.id.stepOrderStatus);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the request, because it sets orderRefNo. It also needs arguments from
        // getInstance, since it reads the bundle without a null check.
        prepareControls(getArguments());
        getBpdOrderDetail(orderRefNo);
    }

    public void prepareControls(Bundle bundle) {
        // The same string fills the header title and the API path parameter.
        orderRefNo = bundle.getString("availableData");
        //setting title at headers
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgNotificationCall).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.layout_bpd_add_to_cart).setVisibility(View.INVISIBLE);
        // Routes the activity's back arrow to this fragment's onClick.
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(this);
        // A reference such as 1234 shows as "#1234" in the toolbar.
        setHeaderTitle("#" + orderRefNo);

        // Keeps an existing list when the view is recreated, so the adapter still has a non-null
        // list before the first response.
        if (productList == null)
            productList = new ArrayList<>();

        // Vertical and not reversed, so rows appear in the order createAdapterDataList produced
        // them.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * Flattens one order address into adapter rows. For each subcategory it adds one header row
     * followed by one row per SKU. For example, two subcategories with 3 and 2 SKUs give 7 rows in
     * the order H, S, S, S, H, S, S. Neither list is null-checked, so the iteration needs both the
     * subcategory and the SKU lists to be present.
     */
    public List<ViewCartSubCategoryAdapterDataModel> createAdapterDataList(ViewCartOrderAddress orderAddressObject) {
        List<ViewCartSubCategoryAdapterDataModel> viewCartSubCategoryAdapterDataModels = new ArrayList<>();
        List<ViewCartSubCategory> viewCartSubCategoryList = orderAddressObject.getSubCategories();
        for (ViewCartSubCategory subCategoryObject : viewCartSubCategoryList) {
            ViewCartSubCategoryAdapterDataModel cartSubCategoryItemModle = new ViewCartSubCategoryAdapterDataModel();
            // Header rows carry the category and subcategory names, the count and the codes. They
            // have no price or quantity.
            cartSubCategoryItemModle.setHeader(true);
            cartSubCategoryItemModle.setHeaderCategory(subCategoryObject.getCategoryName());
            cartSubCategoryItemModle.setSubHeaderCategory(subCategoryObject.getSubCategoryName());
            // Item count is stored as text.
            cartSubCategoryItemModle.setCount(String.valueOf(subCategoryObject.getItemCount()));
            cartSubCategoryItemModle.setMaterialGp1(subCategoryObject.getSubCategoryCode());
            // The order reference comes from the address object and is repeated on every header
            // row.
            cartSubCategoryItemModle.setOrderReference(orderAddressObject.getOrderRef());
            cartSubCategoryItemModle.setProductCategory(subCategoryObject.getCategoryCode());
            viewCartSubCategoryAdapterDataModels.add(cartSubCategoryItemModle);

            List<ViewCartSkuDetails> viewCartSkuDetailsList = subCategoryObject.getSkuDetails();
            for (ViewCartSkuDetails cartSkuDetailsObject : viewCartSkuDetailsList) {
                ViewCartSubCategoryAdapterDataModel viewCartSubCategoryAdapterDataModel = new ViewCartSubCategoryAdapterDataModel();
                // Marks a SKU row, as opposed to a subcategory header, and gives it the SKU's
                // code, description, image, prices and quantity.
                viewCartSubCategoryAdapterDataModel.setHeader(false);
                viewCartSubCategoryAdapterDataModel.setBpdCode(String.valueOf(cartSkuDetailsObject));
                // This call sets the final bpdCode value.
                viewCartSubCategoryAdapterDataModel.setBpdCode(cartSkuDetailsObject.getBpdCode());
                viewCartSubCategoryAdapterDataModel.setMaterial(cartSkuDetailsObject.getMaterial());
                viewCartSubCategoryAdapterDataModel.setSkuDesc(cartSkuDetailsObject.getSkuDesc());
                viewCartSubCategoryAdapterDataModel.setStatus(cartSkuDetailsObject.getStatus());
                viewCartSubCategoryAdapterDataModel.setMediumImage(cartSkuDetailsObject.getMediumImage());
                viewCartSubCategoryAdapterDataModel.setPrice(cartSkuDetailsObject.getPrice());
                viewCartSubCategoryAdapterDataModel.setPrice80(cartSkuDetailsObject.getPrice80());
                viewCartSubCategoryAdapterDataModel.setQuantity(cartSkuDetailsObject.getQuantity());
                viewCartSubCategoryAdapterDataModels.add(viewCartSubCategoryAdapterDataModel);

            }
        }
        return viewCartSubCategoryAdapterDataModels;
    }

    // setting header title
    private void setHeaderTitle(String headerTitle) {
        // Does nothing when there is no activity or when it is neither of the two container types.
        if (activity != null) {
            if (activity instanceof ContainerActivity)
                ((ContainerActivity) activity).setToolbarTitle(headerTitle);
            else if (activity instanceof MarketingUserContainerActivity)
                ((MarketingUserContainerActivity) activity).setToolbarTitle(headerTitle);
        }
    }

    //getting click event
    @Override
    public void onClick(View view) {
        // Only the back arrow registered in prepareControls is handled; any other view is ignored.
        if (view.getId() == R.id.imgMoveBack) {
            activity.onBackPressed();
        }
    }

    /**
     * Builds five steps in a fixed order: placed, acknowledged, source allocated, vehicle
     * assigned, dispatched. Each step is COMPLETED when its timestamp is non-null and
     * NOT_COMPLETED with empty texts when it is null. A null orderInfo leaves the list empty, and
     * the stepper still receives that empty list.
     */
    public void enRouteStepper(ResponseRetailerRequestDetail orderInfo) {

        stepList = new ArrayList<>();

        if (orderInfo != null) {
            Log.d("hdw", "prepareControls3221: ");

            String orderPlaced = orderInfo.getCreatedDate();
            if (orderInfo.getCreatedDate() != null) {
                // Here the formatted time is passed as the fourth Step argument, while the other
                // four steps pass it as the third.
                stepList.add(new Step("Order Placed", Step.State.COMPLETED,
                        "", formatDateTime(orderPlaced)));

            } else {
                stepList.add(new Step("Order Placed", Step.State.NOT_COMPLETED, "", ""));

            }

            // A non-null timestamp that cannot be parsed still marks the step COMPLETED;
            // formatDateTime then returns an empty string for its text.
            String orderAcknowledged = orderInfo.getOrderAcknowledged();
            if (orderInfo.getOrderAcknowledged() != null) {
                stepList.add(new Step("Order Acknowledged", Step.State.COMPLETED,
                        formatDateTime(orderAcknowledged), ""));
            } else {
                stepList.add(new Step("Order Acknowledged", Step.State.NOT_COMPLETED, "", ""));

            }


            String sourceAllocatedDate = orderInfo.getSourceAllocatedDate();
            if (orderInfo.getSourceAllocatedDate() != null) {
                stepList.add(new Step("Source Allocated", Step.State.COMPLETED,
                        formatDateTime(sourceAllocatedDate), ""));

            } else {
                stepList.add(new Step("Source Allocated", Step.State.NOT_COMPLETED, "", ""));
            }

            String truckAssignedDate = orderInfo.getTruckAssignedDate();
            if (orderInfo.getTruckAssignedDate() != null) {
                stepList.add(new Step("Vehicle Assigned", Step.State.COMPLETED,
                        formatDateTime(truckAssignedDate), ""));

            } else {
                stepList.add(new Step("Vehicle Assigned", Step.State.NOT_COMPLETED, "", ""));
            }


            // The dispatch step follows the invoice date, so an acknowledged request that is not
            // yet invoiced shows it open.
            String invoiceDate = orderInfo.getInvoiceDate();
            if (orderInfo.getInvoiceDate() != null) {
                stepList.add(new Step("Dispatched - iTrack", Step.State.COMPLETED,
                        formatDateTime(invoiceDate), ""));
            } else {
                stepList.add(new Step("Dispatched - iTrack", Step.State.NOT_COMPLETED, "", ""));
            }


        } else {
            Log.e("hdw", "orderInfo is null");
        }
        // Runs whether or not orderInfo was null, so each call replaces any earlier steps.
        stepOrderStatus.setSteps(stepList);
    }


    // formats an ISO-like "date T time" string as "time | date"
    private String formatDateTime(String dateStr) {

        // Returned unchanged if any step below throws.
        String formattedDateTime = "";

        try {
            // Splitting on "T" separates the date from the time. A string with no "T" leaves a
            // single element, so reading index 1 throws and the result stays empty. A null input
            // also ends up in the catch block.
            String[] dateAndTime = dateStr.split("T");

            String date = dateAndTime[0];

            String date_req = AppConstants.getCurrentMonthWithYear("dd MMM yy", date);

            String time = dateAndTime[1];

            // split takes a regex, so the dot is escaped. This drops fractional seconds:
            // "10:15:30.000" leaves "10:15:30".
            String[] times = time.split("\\.");

            // The converted time is upper-cased, for example so an "am"/"pm" marker displays as
            // "AM"/"PM".
            String time_req = AppConstants.convertTime(times[0]).toUpperCase();

            // The result puts the time first, then the date, as "time | date".
            formattedDateTime = time_req + " | " + date_req;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return formattedDateTime;
    }

    // calling orders detail api
    private void getBpdOrderDetail(String orderReference) {
        try {
            // When there is no connection, no request is made, the loader is never shown, and the
            // screen keeps its initial values.
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                // Sends the saved access token as a Bearer header, together with the order
                // reference and the member's code.
                Call<ResponseRetailerRequestDetail> call = apiService.getRetailerRequestDetailsForDealer("Bearer " + preferences.getAccessToken(), orderReference, preferences.getMemberCode());
                call.enqueue(new Callback<ResponseRetailerRequestDetail>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseRetailerRequestDetail> call, @NonNull Response<ResponseRetailerRequestDetail> response) {
                        // The loader goes down on every answer. Only 200 fills the screen.
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            // Becomes true only when a non-null body was rendered.
                            boolean loaded = false;
                            try {
                                if (!response.isSuccessful()) {
                                    if (response.errorBody() != null) {
                                        response.errorBody().string();
                                    }
                                } else {
                                    ResponseRetailerRequestDetail cartItemResponse = response.body();
                                    if (cartItemResponse != null) {
                                        loaded = true;

                                        // Only the first order address feeds the product list.
                                        // With no address, the adapter receives whatever list
                                        // productList already held.
                                        if (cartItemResponse.getOrderAddress() != null && cartItemResponse.getOrderAddress().size() > 0) {
                                            productList = createAdapterDataList(cartItemResponse.getOrderAddress().get(0));
                                        }
                                        if (bpd_newRequestDetailAdapter == null) {
                                            // The third constructor argument is passed as null.
                                            bpd_newRequestDetailAdapter = new Bpd_NewRequestDetailAdapter(activity, productList, null);
                                            recyclerView.setAdapter(bpd_newRequestDetailAdapter);
                                        } else {
                                            bpd_newRequestDetailAdapter.setProductList(productList);
                                            bpd_newRequestDetailAdapter.notifyDataSetChanged();
                                        }

                                        // Both methods receive the same non-null body, so
                                        // setLayoutData can read it without a null check.
                                        setLayoutData(cartItemResponse);
                                        enRouteStepper(cartItemResponse);
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // The finally block below also dismisses the loader in this path,
                                // because loaded is still false.
                                AppConstants.dismissLoader(activity);
                            } finally {
                                if (!loaded) {
                                    // Calls dismissLoader again, after it was already called at
                                    // the top of onResponse. The loader helper has to tolerate
                                    // being dismissed more than once.
                                    AppConstants.dismissLoader(activity);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseRetailerRequestDetail> call, @NonNull Throwable t) {
                        // On a network or conversion failure, the loader is closed and nothing on
                        // screen is updated.
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            // Catches errors raised while building or enqueuing the call, so the loader does not
            // stay visible.
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Writes the response into the summary views, using "N/A" or zero placeholders where data is
     * missing. The first four checks test for a null response, but the code from the special
     * instruction onward calls methods on it directly. The only caller passes a non-null body.
     */
    private void setLayoutData(ResponseRetailerRequestDetail responseRetailerRequestDetail) {

        // shipToTextView
        if (responseRetailerRequestDetail != null && responseRetailerRequestDetail.getShipToName() != null) {
            shipToTextView.setText(responseRetailerRequestDetail.getShipToName());
        } else {
            shipToTextView.setText("N/A");
        }

        // ongoingRequestidNumber
        if (responseRetailerRequestDetail != null && responseRetailerRequestDetail.getRequestId() != null) {
            ongoingRequestidNumber.setText(responseRetailerRequestDetail.getRequestId());
        } else {
            ongoingRequestidNumber.setText("N/A");
        }
        // Bundle Name

        if (responseRetailerRequestDetail != null && responseRetailerRequestDetail.getBundleName() != null) {
            bundenameTextView.setText(responseRetailerRequestDetail.getBundleName());
        } else {
            bundenameTextView.setText("N/A");
        }

        // Delivery slot

        if (responseRetailerRequestDetail != null && responseRetailerRequestDetail.getDeliverySlot() != null) {
            deliveryTimeSlot.setText(responseRetailerRequestDetail.getDeliverySlot());
        } else {
            deliveryTimeSlot.setText("N/A");
        }

        //spl inst

        if (responseRetailerRequestDetail.getOrderAddress() != null && !responseRetailerRequestDetail.getOrderAddress().isEmpty()
                && !TextUtils.isEmpty(responseRetailerRequestDetail.getOrderAddress().get(0).getSplInstruction())) {
            // The special-instruction block is shown only when the first address has non-empty
            // text. A null or empty string hides the whole layout.
            splinstLayout.setVisibility(View.VISIBLE);
            spl_inst_textView.setText(responseRetailerRequestDetail.getOrderAddress().get(0).getSplInstruction());
        } else {
            splinstLayout.setVisibility(View.GONE);
        }
        // vehicleTypeTextView

        String vehicleType = responseRetailerRequestDetail.getVehicleType();
        if (vehicleType != null) {
            // Only "1" and "2" have labels; any other code, including null, shows "N/A".
            if (vehicleType.equals("1")) {
                vehicleTypeTextView.setText("Self Vehicle");
            } else if (vehicleType.equals("2")) {
                vehicleTypeTextView.setText("Ultratech Vehicle");
            } else {
                vehicleTypeTextView.setText("N/A");
            }
        } else {
            vehicleTypeTextView.setText("N/A");
        }

        // createdDateTextView
        String createdDate = responseRetailerRequestDetail.getCreatedDate();

        if (createdDate != null) {
            if (createdDate != null && createdDate.contains("T")) {
                String[] parts = createdDate.split("T");
                // The date needs exactly one "T"; more than one splits into more than two parts
                // and shows "N/A".
                if (parts.length == 2) {
                    String datePart = parts[0];
                    String timePart = parts[1];

                    // The full timestamp, not datePart, is passed to the conversion helper.
                    String date_req = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", createdDate);

                    // Neither formatter sets a locale, so the device default decides the AM/PM
                    // text. parse(String) reads only the leading "HH:mm:ss", so "10:15:30.123"
                    // still parses and shows as "10:15 AM".
                    SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");

                    try {
                        Date time = inputFormat.parse(timePart);
                        String time_req = outputFormat.format(time);
                        // Unlike the stepper, this puts the date before the time: "date | time".
                        String dateTimeStr = date_req + " | " + time_req;
                        createdDateTextView.setText(dateTimeStr);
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

        //getSetDeliverySlotDate
        String deliveryDate = responseRetailerRequestDetail.getDeliveryDate();
        if (deliveryDate != null) {
            String modifiedDeliveryDate = deliveryDate;
            // Only values that contain a "T" are converted; any other non-null string is shown
            // exactly as received.
            if (deliveryDate.contains("T")) {
                modifiedDeliveryDate = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", deliveryDate);
            }
            deliverydateTextView.setText(modifiedDeliveryDate);
        } else {
            deliverydateTextView.setText("N/A");
        }

        //ret cost
        // sub ret data setting

        if (responseRetailerRequestDetail.getOrderAddress() != null && !responseRetailerRequestDetail.getOrderAddress().isEmpty()) {
            // Every retailer field below comes from the first order address only.
            retLabel1.setText(responseRetailerRequestDetail.getOrderAddress().get(0).getCustomerName());
            retailerOneTextView.setText(responseRetailerRequestDetail.getOrderAddress().get(0).getSapCode());
            // Locale.ROOT upper-casing gives the same result on every device locale. A null
            // customer name would throw here.
            retailerNameFirst.setText(responseRetailerRequestDetail.getOrderAddress().get(0).getCustomerName().toUpperCase(Locale.ROOT));
            addressTextView.setText(responseRetailerRequestDetail.getOrderAddress().get(0).getShipToAddress1() + ", " + responseRetailerRequestDetail.getOrderAddress().get(0).getShipToAddress2() + ", " + responseRetailerRequestDetail.getOrderAddress().get(0).getShipToAddress3() + " - " + responseRetailerRequestDetail.getOrderAddress().get(0).getPostalCode());
            //setting count datas

            if (responseRetailerRequestDetail.getOrderAddress() != null && !responseRetailerRequestDetail.getOrderAddress().isEmpty()) {
                retLabel1.setText(responseRetailerRequestDetail.getOrderAddress().get(0).getCustomerName());

                // sub ret cost setting
                double subTotal80 = responseRetailerRequestDetail.getOrderSummary().getTotalCost();
                // A non-zero total is concatenated in Double.toString form, so 1250.5 shows as
                // "₹1250.5" and 1250.0 as "₹1250.0". Zero uses the fixed text "₹ 0.00".
                if (subTotal80 != 0.00 && responseRetailerRequestDetail != null) {
                    retCostTextView1.setText("\u20B9" + subTotal80);
                } else {
                    retCostTextView1.setText("\u20B9 0.00");
                }

                // total items
                int totalItemCount = responseRetailerRequestDetail.getOrderSummary().getTotalItemCount();
                // The same count goes to the retailer section and the bundle section.
                totItemTextView1.setText(String.valueOf(totalItemCount));
                bundle_itemTextview.setText(String.valueOf(totalItemCount));

                //liquid
                int totalLiquid = responseRetailerRequestDetail.getOrderSummary().getTotalLiquid();
                // Liquid is an int, so it shows with no decimal, for example "12 Ltrs".
                liquidqtyTextView1.setText(String.valueOf(totalLiquid) + " Ltrs");
                bundle_liquid_TextView.setText(String.valueOf(totalLiquid) + " Ltrs");

                //dry
                double totaldry = responseRetailerRequestDetail.getOrderSummary().getTotalDry();
                // Dry is a double, so whole amounts keep ".0": a value of 3 shows as "3.0 MT".
                dryqtyTextView1.setText(String.valueOf(totaldry) + " MT");
                bundle_Dry_TextView.setText(String.valueOf(totaldry) + " MT");

                //block
                double totalblock = responseRetailerRequestDetail.getOrderSummary().getTotalBlocks();
                // Blocks are a double, so 4 shows as "4.0", while the zero placeholders use "0".
                blockTextView1.setText(String.valueOf(totalblock));
                bundle_block_TextView.setText(String.valueOf(totalblock));
            } else {
                //no records
                retCostTextView1.setText("\u20B9 0.00");
                // The zero placeholders use the same text formats as the populated branch: "₹
                // 0.00", "0 Ltrs" and "0.0 MT".
                distributorCostTextView.setText("\u20B9 0.00");
                totItemTextView1.setText("0");
                bundle_itemTextview.setText("0");

                //liquid
                liquidqtyTextView1.setText("0 Ltrs");
                bundle_liquid_TextView.setText("0 Ltrs");

                //dry
                dryqtyTextView1.setText("0.0 MT");
                bundle_Dry_TextView.setText("0.0 MT");

                //block
                blockTextView1.setText("0");
                bundle_block_TextView.setText("0");

            }

        } else {
            // With no order address, the retailer label shows "N/A" and the retailer summary views
            // fall back to zero.
            retLabel1.setText("N/A");
            retCostTextView1.setText("\u20B9 0.00");
            totItemTextView1.setText("0");
            liquidqtyTextView1.setText("0 Ltrs");
            dryqtyTextView1.setText("0.0 MT");
            blockTextView1.setText("0");
            // Handle the case when orderAddress is null or empty
        }
    }


}
