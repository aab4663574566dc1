/*
 * Shows the detail screen for one order, identified by the reference string that getInstance
 * stores in the fragment arguments. When the view is created, prepareControls reads that
 * reference, sets up the host toolbar, the status stepper and the list layout, and then
 * getBpdOrderDetail requests the order from the server. A successful response is passed to three
 * consumers: createAdapterDataList flattens the first address into header and product rows for the
 * list, setLayoutData fills the summary text views, and enRouteStepper builds the five-step status
 * track. The host activity captured in onAttach is shared by every later step for resources,
 * preferences, toolbar views and the loader.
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
import com.ralsazo.oua.adapters.bpddevelopment.Bpd_OngoingDetail_Adapter;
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
 * Hosted by either of two container activities, and also acts as the click listener for the host
 * toolbar's back button.
 */
public class SelectedBPDOrderDetailFragmentNew extends Fragment implements View.OnClickListener {
    private static final String TAGG = SelectedBPDOrderDetailFragmentNew.class.getName();
    /**
     * Rows shown by the list adapter. It is replaced only when a response has at least one order
     * address; otherwise it keeps its earlier value, which starts as an empty list.
     */
    private List<ViewCartSubCategoryAdapterDataModel> productList;
    OrderSummaryResponse orderSummaryResponse;
    ResponseOngoingDetail orderInfo;
    private ResponseOngoingDetail responseOngoingDetail;
    String orderRefNo;
    /**
     * Created on the first successful response and reused afterwards, so a second response only
     * swaps the list and notifies the adapter.
     */
    Bpd_OngoingDetail_Adapter bpd_ongoingDetail_adapter;
    /**
     * Root of the inflated layout, kept because prepareControls looks up the stepper through this
     * field rather than through the view passed to onViewCreated.
     */
    private View view;
    /**
     * Set in onAttach only when the host is one of the two supported container activities;
     * otherwise it stays null.
     */
    private AppCompatActivity activity;
    private AppSharedPreferences preferences;
    private RecyclerView recyclerView;
    private VerticalStepView stepOrderStatus;

    private TextView shipToTextView,bundenameTextView,distributorCostTextView,deliverydateTextView,deliveryTimeSlot,retailerOneTextView,ongoingRequestidNumber,
            retLabel1, RetailerCostLabel1, retCostTextView1, totItemTextView1, dryqtyTextView1, liquidqtyTextView1, blockTextView1,persona_address_one_textView, spl_inst_textView;

    TextView orderIdNumber, addressTextView, vehicleTypeTextView, createdDateTextView;
    private Button retailerNameFirst;
    LinearLayout splinstLayout;

    private TextView bundle_itemTextview, bundle_Dry_TextView, bundle_liquid_TextView, bundle_block_TextView;

    /**
     * Rebuilt from scratch on every call to enRouteStepper, so it never holds steps from an
     * earlier response.
     */
    private List<Step> stepList;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The fragment depends on one of these two hosts, because prepareControls dereferences
        // this field directly to reach the toolbar views.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) context;
        } else {
            if (context instanceof MarketingUserContainerActivity) {
                activity = (MarketingUserContainerActivity) context;
            }
        }
        MyLog.showLogE(TAGG, "onAttach");
    }

    /**
     * Creating the fragment through this factory is required, because prepareControls reads the
     * reference from the arguments bundle and would have no bundle otherwise.
     */
    public static Fragment getInstance(String orderRefNo) {
        Bundle args = new Bundle();
        // The key here must match the one read in prepareControls.
        args.putString("availableData", orderRefNo);
        Fragment fragment = new SelectedBPDOrderDetailFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks up every view the later methods write to, so it must run before prepareControls and
     * setLayoutData, which the fragment lifecycle guarantees.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bpd_ongoing_detail_layout, container, false);

        // onAttach has already run at this point, so the preferences use the host activity
        // captured there.
        preferences = new AppSharedPreferences(activity);
        spl_inst_textView = view.findViewById(R.id.spl_inst_textView);
        splinstLayout = view.findViewById(R.id.splinstLayout);
        recyclerView = view.findViewById(R.id.recycleView_Products);
        orderIdNumber = view.findViewById(R.id.orderIdNumber);
        createdDateTextView = view.findViewById(R.id.createdDateTextView);
        vehicleTypeTextView = view.findViewById(R.id.vehicleTypeTextView);
        addressTextView = view.findViewById(R.id.addressTextView);
        shipToTextView = view.findViewById(R.id.shipToTextView);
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
        // The order matters: prepareControls sets orderRefNo and attaches the layout manager
        // before the request for that reference is sent.
        prepareControls(getArguments());
        getBpdOrderDetail(orderRefNo);
    }

    /**
     * Configures the host toolbar for a detail screen and styles the stepper, but fills no data;
     * that happens only after the server answers.
     */
    public void prepareControls(Bundle bundle) {
        orderRefNo = bundle.getString("availableData");
        // Shows the back arrow and hides the notification and add-to-cart controls on the shared
        // host toolbar, and routes the back arrow's clicks to onClick in this fragment.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgNotificationCall).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.layout_bpd_add_to_cart).setVisibility(View.INVISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(this);
        // The toolbar title is the order reference prefixed with "#", so a reference of 12345
        // reads "#12345".
        setHeaderTitle("#" + orderRefNo);

        stepOrderStatus = view.findViewById(R.id.stepOrderStatus);

// Initialize VerticalStepView
        stepOrderStatus = view.findViewById(R.id.stepOrderStatus);

// Set customized icons based on states
        stepOrderStatus.setCompletedStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed));
        stepOrderStatus.setNotCompletedStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_pending));
        stepOrderStatus.setCurrentStepIcon(activity.getResources().getDrawable(R.drawable.icon_stepper_step_completed));

// Set text colors for completed, not completed, and current steps
        stepOrderStatus.setCompletedStepTextColor(activity.getResources().getColor(R.color.black_shade));
        stepOrderStatus.setNotCompletedStepTextColor(activity.getResources().getColor(R.color.gray));
        stepOrderStatus.setCurrentStepTextColor(activity.getResources().getColor(R.color.black_shade));

// Set line colors for completed and not completed steps
        stepOrderStatus.setCompletedLineColor(activity.getResources().getColor(R.color.orange));
        stepOrderStatus.setNotCompletedLineColor(activity.getResources().getColor(R.color.faded_orange));

// Set circle radius and line length
        stepOrderStatus.setCircleRadius(15);
        stepOrderStatus.setLineLength(25);
        stepOrderStatus.setReverse(false);
        // Guarantees a non-null list, so the adapter can be built even when a response carries no
        // order address.
        if (productList == null) {
            productList = new ArrayList<>();
        }

        // A vertical, non-reversed layout, so rows appear in the order createAdapterDataList
        // produced them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    /**
     * Flattens one address's subcategories into a single list in which each subcategory becomes
     * one header row followed directly by its product rows. For example, two subcategories holding
     * three products and one product give six rows: header, three products, header, one product.
     * The header's count is copied from getItemCount rather than computed from the product list.
     */
    public List<ViewCartSubCategoryAdapterDataModel> createAdapterDataList(ViewCartOrderAddress orderAddress) {
        List<ViewCartSubCategoryAdapterDataModel> adapterDataList = new ArrayList<>();
        for (ViewCartSubCategory subCategory : orderAddress.getSubCategories()) {
            ViewCartSubCategoryAdapterDataModel headerItem = new ViewCartSubCategoryAdapterDataModel();
            headerItem.setHeader(true);
            headerItem.setHeaderCategory(subCategory.getCategoryName());
            headerItem.setSubHeaderCategory(subCategory.getSubCategoryName());
            headerItem.setCount(String.valueOf(subCategory.getItemCount()));
            headerItem.setMaterialGp1(subCategory.getSubCategoryCode());
            // Every header carries the address's order reference together with the category and
            // subcategory codes.
            headerItem.setOrderReference(orderAddress.getOrderRef());
            headerItem.setProductCategory(subCategory.getCategoryCode());
            adapterDataList.add(headerItem);

            // Product rows carry no category fields of their own, so the adapter can place them
            // only through the header that precedes them.
            for (ViewCartSkuDetails skuDetails : subCategory.getSkuDetails()) {
                ViewCartSubCategoryAdapterDataModel skuItem = new ViewCartSubCategoryAdapterDataModel();
                skuItem.setHeader(false);
                skuItem.setBpdCode(String.valueOf(skuDetails));
                skuItem.setBpdCode(skuDetails.getBpdCode());
                skuItem.setMaterial(skuDetails.getMaterial());
                skuItem.setSkuDesc(skuDetails.getSkuDesc());
                skuItem.setStatus(skuDetails.getStatus());
                skuItem.setMediumImage(skuDetails.getMediumImage());
                skuItem.setPrice(skuDetails.getPrice());
                skuItem.setPrice80(skuDetails.getPrice80());
                skuItem.setQuantity(skuDetails.getQuantity());
                adapterDataList.add(skuItem);
            }
        }
        return adapterDataList;
    }


    /**
     * Does nothing when there is no host or the host is neither supported container type, so the
     * toolbar title then stays unchanged.
     */
    private void setHeaderTitle(String header) {
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).setToolbarTitle(header);
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).setToolbarTitle(header);
            }
        }
    }

    /**
     * Only the toolbar back arrow is registered with this listener; it delegates to the host's
     * back handling.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgMoveBack) {
            activity.onBackPressed();
        }
    }

    /**
     * Builds the status track as exactly five steps in a fixed order, from placement to dispatch.
     * Each step is COMPLETED when its timestamp in the response is non-null and NOT_COMPLETED
     * otherwise, so a later step can show as completed while an earlier one does not. With a null
     * response the stepper keeps whatever it showed before.
     */
    public void enRouteStepper(ResponseOngoingDetail orderInfo) {

        stepList = new ArrayList<>();
        if (orderInfo != null) {
            Log.d("hdw","prepareControls3221: ");

            // Unlike the other four steps, the placement step passes its formatted time as the
            // last Step argument rather than the third.
            if (orderInfo.getCreatedDate() != null) {
                String date = orderInfo.getCreatedDate();
                stepList.add(new Step("Order Placed", Step.State.COMPLETED, "", formatDateTime(date)));
            } else {
                stepList.add(new Step("Order Placed", Step.State.NOT_COMPLETED, "", ""));
            }
            if (orderInfo.getOrderAcknowledged() != null) {
                String date = orderInfo.getOrderAcknowledged();
                stepList.add(new Step("Order Acknowledged", Step.State.COMPLETED, formatDateTime(date), ""));
            } else {
                stepList.add(new Step("Order Acknowledged", Step.State.NOT_COMPLETED, "", ""));
            }

            if (orderInfo.getSourceAllocatedDate() != null) {
                String date = orderInfo.getSourceAllocatedDate();
                stepList.add(new Step("Source Allocated", Step.State.COMPLETED, formatDateTime(date), ""));
            } else {
                stepList.add(new Step("Source Allocated", Step.State.NOT_COMPLETED, "", ""));
            }

            if (orderInfo.getTruckAssignedDate() != null) {
                String date = orderInfo.getTruckAssignedDate();
                stepList.add(new Step("Vehicle Assigned", Step.State.COMPLETED, formatDateTime(date), ""));
            } else {
                stepList.add(new Step("Vehicle Assigned", Step.State.NOT_COMPLETED, "", ""));
            }

            if (orderInfo.getInvoiceDate() != null) {
                String date = orderInfo.getInvoiceDate();
                stepList.add(new Step("Dispatched - iTrack", Step.State.COMPLETED, formatDateTime(date), ""));
            } else {
                stepList.add(new Step("Dispatched - iTrack", Step.State.NOT_COMPLETED, "", ""));
            }

            // The stepper receives the whole list in one call, after all five steps have been
            // added.
            stepOrderStatus.setSteps(stepList);
        } else {
            // Handle the case when orderInfo is null
            Log.e("hdw", "orderInfo is null");
        }
    }

    /**
     * Splits a timestamp at "T", formats the date half with the "dd MMM yy" pattern and puts the
     * upper-cased time first, giving "TIME | date". Any failure, such as a string with no "T",
     * yields an empty string instead of an exception.
     */
    private String formatDateTime(String date) {
        String finalDate = "";

        try {
            // A string without "T" gives a one-element array, so the access to index 1 below
            // throws and is caught.
            String[] dateTimeParts = date.split("T");
            finalDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", dateTimeParts[0]);
            // Fractional seconds are cut off at the first dot, so a time half of "14:05:09.123" is
            // passed on as "14:05:09".
            finalDate = AppConstants.convertTime(dateTimeParts[1].split("\\.")[0]).toUpperCase() + " | " + finalDate;
        } catch (Exception e) {
            e.printStackTrace();
            finalDate = "";
        }

        return finalDate;
    }

    /**
     * Fetches the order and, on success, refreshes the list, the summary views and the stepper, in
     * that order. With no connection nothing is sent and no loader is shown. Retrofit's Android
     * callbacks run on the main thread, which the view updates inside them rely on.
     */
    private void getBpdOrderDetail(String orderRefno) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseOngoingDetail> responseCall;

                // The access token is sent as a Bearer authorization value, together with the
                // order reference and the member code from preferences.
                responseCall = apiInterface.getBpdOrderOngoingDetail("Bearer " + preferences.getAccessToken(), orderRefno, preferences.getMemberCode());

                responseCall.enqueue(new Callback<ResponseOngoingDetail>() {
                    @Override
                    public void onResponse(@NonNull Call<ResponseOngoingDetail> call, @NonNull Response<ResponseOngoingDetail> response) {
                        // Records whether a body was read, so that the finally block can dismiss
                        // the loader on every path where no body was handled.
                        boolean isResponseRead = false;
                        if (response.code() == 200) {
                            // On a 200 status the loader is dismissed before the body is parsed,
                            // so it has already been closed when the views are filled.
                            AppConstants.dismissLoader(activity);
                            try {
                                if (response.isSuccessful()) {
                                    ResponseOngoingDetail ongoingDetail = response.body();

                                    if (ongoingDetail != null) {
                                        isResponseRead = true;
                                        // Only the first order address feeds the list; when there
                                        // is none, productList keeps its previous content.
                                        if (ongoingDetail.getOrderAddress() != null && ongoingDetail.getOrderAddress().size() > 0) {
                                            productList = createAdapterDataList(ongoingDetail.getOrderAddress().get(0));
                                        }
                                        if (bpd_ongoingDetail_adapter == null) {
                                            bpd_ongoingDetail_adapter = new Bpd_OngoingDetail_Adapter(activity, productList, null);
                                            recyclerView.setAdapter(bpd_ongoingDetail_adapter);
                                        } else {
                                            bpd_ongoingDetail_adapter.setProductList(productList);
                                            bpd_ongoingDetail_adapter.notifyDataSetChanged();
                                        }
                                        // Runs after the adapter is updated and before the
                                        // stepper, and fills only the summary views from the same
                                        // response.
                                        setLayoutData(ongoingDetail);

                                        enRouteStepper(ongoingDetail);
                                    }
                                } else if (response.errorBody() != null) {
                                    response.errorBody().string();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            } finally {
                                if (!isResponseRead) {
                                    AppConstants.dismissLoader(activity);
                                }
                            }
                        } else {
                            // Any status other than 200 just closes the loader and leaves every
                            // view unchanged.
                            AppConstants.dismissLoader(activity);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ResponseOngoingDetail> call, @NonNull Throwable t) {
                        // A network or conversion failure closes the loader and leaves the screen
                        // as it was.
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            // Catches exceptions thrown while building or sending the call, so that the loader is
            // also closed on this path.
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Fills the summary views. The special instruction is read from index 0 of getOrderAddress()
     * only when that list has an entry; the empty check further down guards the retailer
     * section.
     */
    private void setLayoutData(ResponseOngoingDetail orderInfo) {
        // set shipping information in below textview
        shipToTextView.setText(orderInfo.getShipToName());
        // set order reference number in below textview
        ongoingRequestidNumber.setText(orderInfo.getOrderRefNo());
        // set bundle name text below
        bundenameTextView.setText(orderInfo.getBundleName());
        //set delivery time slot
        deliveryTimeSlot.setText(orderInfo.getDeliverySlot());
        //set the special instruction
        if (orderInfo.getOrderAddress() != null && !orderInfo.getOrderAddress().isEmpty()
                && !TextUtils.isEmpty(orderInfo.getOrderAddress().get(0).getSplInstruction())) {
            // The instruction comes from the first address only, matching the address that feeds
            // the list and the retailer section.
            splinstLayout.setVisibility(View.VISIBLE);
            spl_inst_textView.setText(orderInfo.getOrderAddress().get(0).getSplInstruction());
        } else {
            splinstLayout.setVisibility(View.VISIBLE);
            spl_inst_textView.setText("");

        }
        //set the order id
        orderIdNumber.setText(orderInfo.getOrderNo());
        //set Vehicle_Type
        String vehicleType = orderInfo.getVehicleType();
        // The server sends the vehicle type as a code string: "1" and "2" map to the two labels,
        // and every other value, including null, shows "N/A".
        if (vehicleType != null) {
            if (vehicleType.equals("1")) {
                vehicleTypeTextView.setText("Self Vehicle");
            } else if (vehicleType.equals("2")) {
                vehicleTypeTextView.setText("Ultratech Vehicle");
            } else {
                vehicleTypeTextView.setText("N/A");
            }
        } else {
            // Handle the case where the vehicle type is null
            vehicleTypeTextView.setText("N/A");
        }
        // set the createddate
        String displayDate = orderInfo.getCreatedDate();
        // The created date is shown only when it contains "T" and splits into exactly two halves;
        // any other shape, or an unparsable time, shows "N/A".
        if (displayDate != null) {
            if (displayDate.contains("T")) {
                String[] parts = displayDate.split("T");
                if (parts.length == 2) {

                    String timePart = parts[1];
                    // The whole timestamp, not just the date half, is passed to the conversion
                    // helper with the "dd/MM/yyyy" pattern.
                    String datePart = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", displayDate);

                    // Neither format sets a locale, so the AM/PM marker follows the device default
                    // locale.
                    SimpleDateFormat inputTimeFormat = new SimpleDateFormat("HH:mm:ss");
                    SimpleDateFormat outputTimeFormat = new SimpleDateFormat("hh:mm a");

                    try {
                        // DateFormat.parse reads from the start of the text and ignores what
                        // follows, so "14:05:09.123" parses and is shown as "02:05 PM" in an
                        // English locale.
                        Date timeD = inputTimeFormat.parse(timePart);
                        timePart = outputTimeFormat.format(timeD);
                        displayDate = datePart + " | " + timePart;
                        createdDateTextView.setText(displayDate);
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

        // set the deliverydate
        String displayDateDelivery = orderInfo.getDeliveryDate();
        // A delivery date containing "T" is converted with the same helper; one without "T" is
        // shown exactly as the server sent it.
        if (displayDateDelivery != null) {
            if (displayDateDelivery.contains("T")) {
                 displayDateDelivery = AppConstants.dateFormateDOTConversion("dd/MM/yyyy", displayDateDelivery);
            }
            deliverydateTextView.setText(displayDateDelivery);

        }else {
            deliverydateTextView.setText("N/A");
        }

        if (orderInfo.getOrderAddress() != null && !orderInfo.getOrderAddress().isEmpty()) {
            // Accessing the first element in the OrdAddress list
            retLabel1.setText(orderInfo.getOrderAddress().get(0).getCustomerName());
            retailerOneTextView.setText(orderInfo.getOrderAddress().get(0).getSapCode());
            retailerNameFirst.setText(orderInfo.getOrderAddress().get(0).getCustomerName().toUpperCase(Locale.ROOT));
            // The address is joined as "line1, line2, line3 - postal code"; string concatenation
            // prints a null part as "null".
            addressTextView.setText((orderInfo.getOrderAddress().get(0).getShipToAddress1()) + ", " + (orderInfo.getOrderAddress().get(0).getShipToAddress2()) + ", " + (orderInfo.getOrderAddress().get(0).getShipToAddress3()) + " - " + (orderInfo.getOrderAddress().get(0).getPostalCode()));

            if (orderInfo.getOrderAddress() != null && !orderInfo.getOrderAddress().isEmpty()) {
                // Accessing the first element in the OrdAddress list
                retLabel1.setText(orderInfo.getOrderAddress().get(0).getCustomerName());

                // Retailer cost
                double retailerCost = orderInfo.getOrderSummary().getTotalCost();
                // Only an exact zero gets the padded "₹ 0.00" text; other values use
                // String.valueOf, so 1250.5 shows as "₹1250.5", with no space and no fixed
                // decimals.
                if (retailerCost != 0.0) {
                    retCostTextView1.setText("₹" + String.valueOf(retailerCost));
                } else {
                    retCostTextView1.setText("₹ 0.00");
                }

                // retailer items
                int retailerItems = orderInfo.getOrderSummary().getTotalItemCount();
                // Each summary value is written to both the retailer row and the bundle row, so
                // the two rows always show the same figures.
                totItemTextView1.setText(String.valueOf(retailerItems));
                bundle_itemTextview.setText(String.valueOf(retailerItems));

                // retailer liquid
                int retailerLiquid = orderInfo.getOrderSummary().getTotalLiquid();
                // The liquid total is an int and gets a " Ltrs" suffix, so 40 shows as "40 Ltrs".
                liquidqtyTextView1.setText(String.valueOf(retailerLiquid) + " Ltrs");
                bundle_liquid_TextView.setText(String.valueOf(retailerLiquid) + " Ltrs");

                // retailer dry
                double retailerDry = orderInfo.getOrderSummary().getTotalDry();
                // The dry total is a double, so a whole value such as 2 still shows with one
                // decimal, as "2.0 MT"; the block count, also a double, shows the same way.
                dryqtyTextView1.setText(String.valueOf(retailerDry) + " MT");
                bundle_Dry_TextView.setText(String.valueOf(retailerDry) + " MT");

                // retailer block
                double retailerBlock = orderInfo.getOrderSummary().getTotalBlocks();
                blockTextView1.setText(String.valueOf(retailerBlock));
                bundle_block_TextView.setText(String.valueOf(retailerBlock));
            } else {
                // Handle the case where the list is null or empty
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
            // Handle the case where the list is null or empty
            retLabel1.setText("N/A");

            // Without an address, only the retailer row is reset; the bundle row and the
            // distributor cost keep whatever they showed before.
            retCostTextView1.setText("₹ 0.00");
            totItemTextView1.setText("0");
            liquidqtyTextView1.setText("0 Ltrs");
            dryqtyTextView1.setText("0.0 MT");
            blockTextView1.setText("0");
        }
    }
}
