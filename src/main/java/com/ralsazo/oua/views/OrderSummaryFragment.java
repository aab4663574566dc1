/*
 * Shows a read-only summary of an order assembled on an earlier screen and lets the user toggle
 * the order favourite, refresh the credit limit, go back to edit, or submit. prepareControls
 * copies the Bundle arguments into fields and fills the views, and onClick dispatches taps to the
 * credit query, editOrder or placeOrder. placeOrder posts a RequestPlaceModel through Retrofit,
 * and placeorderResponse then opens the acknowledgement screen, either directly or after
 * updateNewRequest changes the request status through AppSync. If the reply has no order id, the
 * same model is sent again as a draft by saveToDraftApi. The isClick flag blocks a second submit
 * until a response, a failure, an exception or onResume clears it.
 */
package com.ralsazo.oua.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.amplify.generated.graphql.AddNewOrderMutation;
import com.amazonaws.amplify.generated.graphql.GetAddressForCustomerOrderNewQuery;
import com.amazonaws.amplify.generated.graphql.GetCreditinformationQuery;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.UpdateRequestStatusMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.models.RequestPlaceModel;
import com.ralsazo.oua.models.ResponsePlaceorderModel;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RefreshToken;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import type.DeliveryAddressVOInput;
import type.DeliveryDetailVOInput;
import type.OrderDetailVOInput;
import type.OrderVOInput;

/**
 * Fragment that both renders the summary and handles the actions on it. Nearly all state lives in
 * fields filled once from the arguments in prepareControls and later read by placeOrder, editOrder
 * and the credit queries, so those fields must be set before any click handler runs.
 */
public class OrderSummaryFragment extends Fragment implements View.OnClickListener {
    /**
     * Log tag used by the MyLog calls in this class.
     */
    private static final String TAGG = OrderSummaryFragment.class.getCanonicalName();
    private View rootView;
    private ContainerActivity activity;
    private TextView textView_ship_to_value, textView_vehicle_value, textView_delivery_value, textView_product_value, textView_contact_name_value,
            textView_contact_number_value, textView_address_value, textView_special_value, textView_available_credit_value, textView_Truck_Number,
            textView_Truck_value, textView_special_instructions, textView_sto_document_value;
    private ImageView icon_order_favourite;
    private RelativeLayout relativeLayout_available_credit_limit, rel_sto_document;
    private View view_order;
    private TextView textView_order;
    private Button button_place_order, button_edit_order;
    /**
     * Plain values copied from the arguments. flag chooses both the post-order routing in
     * placeorderResponse and the PlaceOrderFragment overload in editOrder.
     */
    private String shipToCode, shipToName, vehicleType, deliveryDate, deliveryTime, flag, contactNumber, deliveryAddress;
    private boolean isFavAddress, isFavTruckNumber;
    private boolean self;
    /**
     * Quantity for the customer's own share, parsed from a string argument. It is only sent and
     * edited when self is true.
     */
    private double selfQuantity;
    private List<Retailer> retailerList;
    /**
     * Code of the first retailer in retailerList. It is set only when the credit panel is enabled
     * and serves as the sapCode of every credit query.
     */
    private String mRetailerCode;
    private Float totalQuantity;
    private TextView textView_remaining_amount, textView_outstanding_amount_value,
            textView_total_credit, textView_first_slab;
    private AWSAppSyncClient mAWSAppSyncClient;
    private String productAlias, productType;
    private RelativeLayout layout_progress;
    private TextView text_refresh;
    private String deliveryTimeName;
    private OrderVOInput orderVOInput;
    private List<OrderDetailVOInput> orderDetailVOInputList;
    private DeliveryDetailVOInput deliveryDetailVOInput;
    private OrderDetailVOInput orderDetailVOInput;
    private DeliveryAddressVOInput deliveryAddressVOInput;
    /**
     * Defaults to the empty string, so non-STO orders send an empty STO number. For STO it takes
     * the stoOrderIdSap argument, which can be null.
     */
    private String stoOrderIdSap = "";
    private String sloc = null;
    /**
     * Stays 0 when the requestId argument is absent. saveToDraftApi treats 0 and -1 as no existing
     * request, and the mergeRequest branch overwrites it with each retailer's id.
     */
    private int requestId;
    private ResponsePlaceorderModel addNewOrder;
    private AppSharedPreferences preferences;
    String contactName = "";
    private GetDraftsOrdersByUserIdNewQuery.OrderVoList orderVoList;
    private GetDraftsOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails;
    private GetDraftsOrdersByUserIdNewQuery.DeliveryAddress deliveryAddresss;
    private GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderDetail> orderDetailList;
    private String strAmount = "";
    private GetCreditinformationQuery.GetCreditinformation getCreditinformation;
    private GetCreditinformationQuery getCreditinformationQuery;
    private View view_sto_line;
    private String addressID;
    private Boolean isADDealer;
    /**
     * hideLoader hides the progress layout only once both of these are true.
     */
    private Boolean isFirst = false;
    private Boolean isSecond = false;
    /**
     * Order-level favourite flag. It starts from the PlaceOrderFav argument, the heart icon flips
     * it, and it is sent with the order and passed back to the edit screen.
     */
    private Boolean isPlaceOrderFav = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    private GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddress;
    private GetDraftsOrdersByUserIdNewQuery.VehicleDetail vehicleDetail;
    private String vehicleNumber;
    private String setDriverMobileNumber = "";
    private String setDriverName = "";
    /**
     * Decides in prepareControls whether the available-credit panel is visible.
     */
    private boolean isRefreshTextToShow = false;
    private boolean isFromSto = false;
    /**
     * specialInstruction may gain an own-vehicle prefix for display and for the order remarks.
     * passSpecialInstruction keeps the text exactly as received so the edit screen gets the
     * unmodified value.
     */
    private String specialInstruction,passSpecialInstruction;
    private boolean isDriverFavourite = false;
    /**
     * Consent flag taken from the arguments and sent as the request's parchi consent and forwarded
     * to editOrder.
     */
    private boolean isparchiConsent = false;

    public OrderSummaryFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the host as ContainerActivity. Every later call that uses activity depends on this
     * cast, and a host of any other type throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (ContainerActivity) getActivity();
    }

    /**
     * Re-enables the place-order button when the screen comes back into view, so a submit that
     * never got a callback does not block the button forever.
     */
    @Override
    public void onResume() {
        super.onResume();
        isClick = true;
    }

    /**
     * Inflates the layout and wires everything up before returning the view. prepareControls reads
     * rootView, so the inflate must come first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_summary, container, false);
        prepareControls();
        return rootView;
    }

    /**
     * Binds the views and click listeners, reads every argument into fields, and then fills each
     * summary row. A missing value shows the not_available string, except the address row, which
     * is simply left untouched.
     */
    private void prepareControls() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        preferences = new AppSharedPreferences(activity);
        textView_ship_to_value = rootView.findViewById(R.id.textView_ship_to_value);
        textView_vehicle_value = rootView.findViewById(R.id.textView_vehicle_value);
        textView_delivery_value = rootView.findViewById(R.id.textView_delivery_value);
        textView_product_value = rootView.findViewById(R.id.textView_product_value);
        textView_contact_name_value = rootView.findViewById(R.id.textView_contact_name_value);
        textView_contact_number_value = rootView.findViewById(R.id.textView_contact_number_value);
        textView_address_value = rootView.findViewById(R.id.textView_address_value);
        textView_Truck_Number = rootView.findViewById(R.id.textView_Truck_Number);
        textView_Truck_value = rootView.findViewById(R.id.textView_Truck_value);
        textView_special_instructions = rootView.findViewById(R.id.textView_special_instructions);
        textView_special_value = rootView.findViewById(R.id.textView_special_value);
        relativeLayout_available_credit_limit = rootView.findViewById(R.id.relativeLayout_available_credit_limit);
        textView_sto_document_value = rootView.findViewById(R.id.textView_sto_document_value);
        rel_sto_document = rootView.findViewById(R.id.rel_sto_document);
        view_sto_line = rootView.findViewById(R.id.view_sto_line);
        preferences = new AppSharedPreferences(activity);

        textView_available_credit_value = rootView.findViewById(R.id.textView_available_credit_value);

        // A dash is shown until a credit query succeeds and setCreditInformationDetails replaces
        // it.
        textView_available_credit_value.setText("-");

        text_refresh = rootView.findViewById(R.id.text_refresh);
        text_refresh.setVisibility(View.VISIBLE);
        text_refresh.setOnClickListener(this);

        icon_order_favourite = rootView.findViewById(R.id.icon_order_favourite);
        icon_order_favourite.setOnClickListener(this);

        view_order = rootView.findViewById(R.id.view_order);
        view_order.setOnClickListener(this);
        textView_order = rootView.findViewById(R.id.textView_order);
        textView_order.setOnClickListener(this);

        button_place_order = rootView.findViewById(R.id.button_place_order);
        button_place_order.setOnClickListener(this);

        button_edit_order = rootView.findViewById(R.id.button_edit_order);
        button_edit_order.setOnClickListener(this);

        if (getArguments() != null) {
            flag = getArguments().getString("flag");
            if (getArguments().getString("requestId") != null) {
                // Integer.parseInt throws NumberFormatException if requestId is present but not
                // numeric. When the key is absent, requestId keeps its default of 0.
                requestId = Integer.parseInt(getArguments().getString("requestId"));
            }
            // equalsIgnoreCase matches "STO" in any letter case. Only then are the STO number read
            // and isFromSto set, which also suppresses the draft fallback later.
            if (flag != null && flag.equalsIgnoreCase("STO")) {
                isFromSto = true;
                stoOrderIdSap = getArguments().getString("stoOrderIdSap");
            }
            shipToCode = getArguments().getString("shipToCode");
            sloc = getArguments().getString("sloc");
            shipToName = getArguments().getString("shipToName");
            vehicleType = getArguments().getString("vehicleType");
            deliveryDate = getArguments().getString("deliveryDate");
            deliveryTime = getArguments().getString("deliveryTime");
            // The retailer list travels as a Serializable. A null stays null, and placeOrder and
            // editOrder check for that.
            if (getArguments().getSerializable("retailerList") != null) {
                retailerList = (List<Retailer>) getArguments().getSerializable("retailerList");
            }
            self = getArguments().getBoolean("selfSelected");
            // Precondition: selfQuantity must be present as a numeric string. Double.parseDouble
            // throws NullPointerException on null and NumberFormatException on other text.
            selfQuantity = Double.parseDouble(getArguments().getString("selfQuantity"));
            // Bundle.getFloat returns 0 when the key is absent, so totalQuantity is never null
            // after this line.
            totalQuantity = getArguments().getFloat("totalQuantity");
            deliveryTimeName = getArguments().getString("deliveryTimeName");
            productType = getArguments().getString("productType");
            productAlias = getArguments().getString("productAlias");
            contactName = getArguments().getString("contactName");
            contactNumber = getArguments().getString("contactNumber");
            deliveryAddress = getArguments().getString("deliveryAddress");
            isFavAddress = getArguments().getBoolean("isFavAddress");
            isFavTruckNumber = getArguments().getBoolean("isFavTruckNumber");
            vehicleNumber = getArguments().getString("vehicleNumber");
            // The containsKey checks keep the field defaults (empty strings, false) when these
            // optional keys are not sent.
            if (getArguments().containsKey("setDriverMobileNumber")) {
                setDriverMobileNumber = getArguments().getString("setDriverMobileNumber");
            }
            if (getArguments().containsKey("setDriverName")) {
                setDriverName = getArguments().getString("setDriverName");
            }
            if (getArguments().containsKey("isDriverFavourite")) {
                isDriverFavourite = getArguments().getBoolean("isDriverFavourite");
            }
            if (getArguments().containsKey("isparchiConsent")) {
                isparchiConsent = getArguments().getBoolean("isparchiConsent");
            }

             // Both fields receive the same raw argument. Only specialInstruction is changed
             // below.
             passSpecialInstruction= specialInstruction = getArguments().getString("specialInstruction");
            // The prefix applies only to own-vehicle orders ("1") with a non-empty instruction,
            // and the contains check stops it from being added twice. For example, "Call before"
            // becomes the own-vehicle label, then "-", then "Call before".
            if (!TextUtils.isEmpty(vehicleType) && vehicleType.equals("1") && !TextUtils.isEmpty(specialInstruction)) {
                if (!specialInstruction.contains(activity.getResources().getString(R.string.label_own_vehicle))) {
                    specialInstruction = activity.getResources().getString(R.string.label_own_vehicle) + "-" + specialInstruction;
                }
            }
            // The favourite icon is updated only when the caller sent PlaceOrderFav. Otherwise the
            // layout's default image and the false default remain.
            if (getArguments().containsKey("PlaceOrderFav")) {
                isPlaceOrderFav = getArguments().getBoolean("PlaceOrderFav");
                MyLog.showLogE(TAGG, "isPlaceOrderFav=" + isPlaceOrderFav);
                if (!isPlaceOrderFav)
                    icon_order_favourite.setImageResource(R.drawable.icon_favourite_unselected);
                else
                    icon_order_favourite.setImageResource(R.drawable.icon_favourite_selected);
            }
        }
        // The client is created once and reused by the credit queries and by updateNewRequest.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }

        if (shipToName != null) {
            textView_ship_to_value.setText(shipToName);
        } else {
            textView_ship_to_value.setText(getResources().getString(R.string.not_available));
        }

        // The STO document row is shown only for STO orders with a non-null number. For STO orders
        // without one, the rows keep the layout's own visibility.
        if (isFromSto) {
            if (stoOrderIdSap != null) {
                view_sto_line.setVisibility(View.VISIBLE);
                rel_sto_document.setVisibility(View.VISIBLE);
                textView_sto_document_value.setText(stoOrderIdSap);
            }
        } else {
            view_sto_line.setVisibility(View.GONE);
            rel_sto_document.setVisibility(View.GONE);
        }
        // "1" selects the own-vehicle label and shows the truck number if one was passed. Every
        // other non-null value hides the truck rows and shows the alternative vehicle label.
        if (vehicleType != null) {
            if (vehicleType.equals("1")) {
                textView_vehicle_value.setText(activity.getResources().getString(R.string.label_own_vehicle));
                if (vehicleNumber != null) {
                    textView_Truck_value.setVisibility(View.VISIBLE);
                    textView_Truck_Number.setVisibility(View.VISIBLE);
                    textView_Truck_value.setText(vehicleNumber);
                }
            } else {
                textView_Truck_Number.setVisibility(View.GONE);
                textView_Truck_value.setVisibility(View.GONE);
                textView_vehicle_value.setText(activity.getResources().getString(R.string.label_ultraTech_vehicle));
            }
        } else {
            textView_vehicle_value.setText(getResources().getString(R.string.not_available));
        }

        // Both the date and the slot id must be present, but the row shows deliveryTimeName next
        // to the reformatted date.
        if (deliveryDate != null && deliveryTime != null) {
            String deliveryData = AppConstants.dateFormateyytoDDConversion(deliveryDate) + " - " + deliveryTimeName;
            textView_delivery_value.setText(deliveryData);
        } else {
            textView_delivery_value.setText(getResources().getString(R.string.not_available));
        }
        if (productAlias != null) {
            // Shows the formatted total quantity, the MT unit label, a bar and the product alias,
            // e.g. quantity 10 with alias X gives the formatted 10, the unit label, " | X".
            textView_product_value.setText(AppConstants.getFormatted2Qty(totalQuantity) + activity.getResources().getString(R.string.label_mt_value) + " | " + productAlias);
        } else {
            textView_product_value.setText(getResources().getString(R.string.not_available));
        }
        if (contactName != null) {
            textView_contact_name_value.setText(contactName);
        } else {
            textView_contact_name_value.setText(getResources().getString(R.string.not_available));
        }
        if (contactNumber != null) {
            textView_contact_number_value.setText(contactNumber);
        } else {
            textView_contact_number_value.setText(getResources().getString(R.string.not_available));
        }
        if (deliveryAddress != null) {
            // replaceAll removes every occurrence of the text null, including inside address
            // words, before Gson maps the JSON onto the AppSync address type.
            deliveryAddress = deliveryAddress.replaceAll("null", "");
            Gson gson1 = new GsonBuilder().create();
            customerAddress = gson1.fromJson(deliveryAddress, GetAddressForCustomerOrderNewQuery.CustomerAddressVOList.class);
            // Non-empty parts are joined with ", " and the pincode is joined with " - ". For
            // example, line1 "12 Main", an empty line2, line3 "Ward 4" and pincode "400001" give
            // "12 Main, Ward 4 - 400001". If line1 is empty, the result begins with ", ".
            String addressLine = "";
            if (customerAddress.addressLine1() != null && !customerAddress.addressLine1().equalsIgnoreCase("")) {
                addressLine = addressLine + customerAddress.addressLine1();
            }
            if (customerAddress.addressLine2() != null && !customerAddress.addressLine2().equalsIgnoreCase("")) {
                addressLine = addressLine + ", " + customerAddress.addressLine2();
            }
            if (customerAddress.addressLine3() != null && !customerAddress.addressLine3().equalsIgnoreCase("")) {
                addressLine = addressLine + ", " + customerAddress.addressLine3();
            }
            if (customerAddress.pincode() != null && !customerAddress.pincode().equalsIgnoreCase("")) {
                addressLine = addressLine + " - " + customerAddress.pincode();
            }
            textView_address_value.setText(addressLine);
        }
        // The instruction label and value are shown or hidden together, so an empty instruction
        // leaves no blank row.
        if (!TextUtils.isEmpty(specialInstruction)) {
            textView_special_value.setVisibility(View.VISIBLE);
            textView_special_instructions.setVisibility(View.VISIBLE);
            textView_special_value.setText(specialInstruction);
        } else {
            textView_special_value.setVisibility(View.GONE);
            textView_special_instructions.setVisibility(View.GONE);
        }

        // The credit panel appears only when getisADDealer() is false, the order is not a self
        // order, and the first retailer has a non-empty code. Only that first retailer's code is
        // kept for the credit query.
        if (!preferences.getisADDealer()) {
            if (!self) {
                if (retailerList != null && retailerList.size() > 0) {
                    Retailer retailer = retailerList.get(0);
                    if (retailer != null && !TextUtils.isEmpty(retailer.getRetailer_code())) {
                        mRetailerCode = retailer.getRetailer_code();
                        isRefreshTextToShow = true;
                    }
                }
            }
        } else {
            isRefreshTextToShow = false;
        }
        if (isRefreshTextToShow)
            relativeLayout_available_credit_limit.setVisibility(View.VISIBLE);
        else relativeLayout_available_credit_limit.setVisibility(View.GONE);

    }

    /**
     * Sends the message to FirebaseEventLogService through startService. Any exception, for
     * example when the service cannot be started, is only logged so analytics never interrupts the
     * order flow.
     */
    private void AnalyticsLog(String Log) {
        try {
            Intent log_tracking = new Intent(activity, FirebaseEventLogService.class);
            log_tracking.putExtra("logMessage", Log);
            activity.startService(log_tracking);
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Posts to the UI thread and hides the progress layout only when both isFirst and isSecond are
     * set. Exceptions are logged.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                if (isFirst && isSecond) {
                    layout_progress.setVisibility(View.GONE);
                }

            });
        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }

    }

    /**
     * Builds the full RequestPlaceModel from the fields set in prepareControls and submits it
     * asynchronously. An exception while building reaches the outer catch, which re-enables the
     * button. An exception during the call setup reaches the inner catch, which dismisses the
     * loader.
     */
    private void placeOrder() {
        ArrayList<RequestPlaceModel.OrderDetails> mOrderDetails;
        MyLog.showLogE(TAGG, "placeOrder()");
        try {
            AnalyticsLog(activity.getResources().getString(R.string.log_palce_order));

            RequestPlaceModel mRequestPalceModel = new RequestPlaceModel();
            mOrderDetails = new ArrayList<>();
            RequestPlaceModel.OrderDetails orderDetails = new RequestPlaceModel.OrderDetails();
            mRequestPalceModel.setFav(isPlaceOrderFav);
            mRequestPalceModel.setParchiConsent(isparchiConsent);
            // A self order adds one detail entry before the retailer entries. Its quantity is the
            // double turned into text, so 12.5 becomes "12.5" and 10 becomes "10.0".
            if (self) {
                orderDetails.setSelfOrder(self);
                orderDetails.setQuantity("" + selfQuantity);
                mOrderDetails.add(orderDetails);
            }
            // Each retailer adds one detail with selfOrder false, and its quantity string is
            // passed through unchanged.
            if (retailerList != null) {
                for (int i = 0; i < retailerList.size(); i++) {
                    RequestPlaceModel.OrderDetails orderDetails1 = new RequestPlaceModel.OrderDetails();
                    orderDetails1.setSelfOrder(false);
                    orderDetails1.setQuantity(retailerList.get(i).getQuantity());
                    orderDetails1.setRetailerId(retailerList.get(i).getRetailer_code());
                    orderDetails1.setRetailerName(retailerList.get(i).getRetailer_name());
                    mOrderDetails.add(orderDetails1);
                }
            }

            // Precondition: customerAddress must have been parsed from the deliveryAddress
            // argument. A null here throws, and the outer catch handles it.
            RequestPlaceModel.DeliveryAddress deliveryAddres = new RequestPlaceModel.DeliveryAddress();
            deliveryAddres.setDeliveryAddressLine1(customerAddress.addressLine1());
            deliveryAddres.setDeliveryAddressLine2(customerAddress.addressLine2());
            deliveryAddres.setDeliveryAddressLine3(customerAddress.addressLine3());
            deliveryAddres.setDeliveryContactName(contactName);
            deliveryAddres.setDeliveryContactNumber(contactNumber);
            MyLog.showLogE(TAGG, "isFavAddress=" + isFavAddress);
            deliveryAddres.setFav(isFavAddress);
            deliveryAddres.setPincode(customerAddress.pincode());
            // The address id is set only when present, so a new address is sent without one.
            if(customerAddress.addressId()!=null){
                deliveryAddres.setAddressId(customerAddress.addressId());
            }

            RequestPlaceModel.DeliveryDetails deliveryDetails = new RequestPlaceModel.DeliveryDetails();
            deliveryDetails.setDeliveryAddress(deliveryAddres);
            deliveryDetails.setDeliveryDate(deliveryDate);
            deliveryDetails.setDeliveryTimeSlotId(deliveryTime);
            deliveryDetails.setDeliveryVehicleType(vehicleType);
            // Remarks carry specialInstruction, which may include the own-vehicle prefix added in
            // prepareControls.
            deliveryDetails.setDeliveryRemarks(specialInstruction);
            deliveryDetails.setDeliveryTimeSlot(deliveryTimeName);

            RequestPlaceModel.VehicleDetail vehicleDetail = new RequestPlaceModel.VehicleDetail();
            vehicleDetail.setVehicleNumber(vehicleNumber);
            vehicleDetail.setFav(isFavTruckNumber);
            vehicleDetail.setDriverFav(isDriverFavourite);
            vehicleDetail.setDriverMobileNumber(setDriverMobileNumber);
            vehicleDetail.setDriverName(setDriverName);

            mRequestPalceModel.setProductType(productType);
            mRequestPalceModel.setProductAlias(productAlias);
            mRequestPalceModel.setShippingLocation(shipToCode);
            mRequestPalceModel.setShippingLocationValue(shipToName);
            mRequestPalceModel.setUserId(preferences.getSapCode());
            mRequestPalceModel.setStoNumber(stoOrderIdSap);
            mRequestPalceModel.setOrderDetails(mOrderDetails);
            mRequestPalceModel.setDeliveryDetails(deliveryDetails);
            mRequestPalceModel.setVehicleDetail(vehicleDetail);
            // Company name and the four account flags come from preferences. Each flag getter is
            // given false as its default.
            if (preferences != null) {
                mRequestPalceModel.setCustomerName(preferences.getCompanyName());
            }
            if (preferences != null) {
                mRequestPalceModel.setScpi(preferences.getisScpi(false));
            }
            if (preferences != null) {
                mRequestPalceModel.setParchi(preferences.getParchi(false));
            }
            if (preferences != null) {
                mRequestPalceModel.setRevParchi(preferences.getisReverseParchi(false));
            }
            if (preferences != null) {
                mRequestPalceModel.setSto(preferences.getSto(false));
            }
            try {
                if (AppConstants.isConnectionAlive(activity)) {
                    AppConstants.showLoader(activity);
                    Gson gson = new Gson();
                    String json = gson.toJson(mRequestPalceModel);

                    // The access token from preferences is sent as a Bearer Authorization value.
                    // The callbacks run when Retrofit delivers the response.
                    Call<ResponsePlaceorderModel> call = RetrofitClient.getClient().create(RetrofitInterface.class)
                            .placeorder("Bearer " + preferences.getAccessToken(), mRequestPalceModel);
                    call.enqueue(new Callback<ResponsePlaceorderModel>() {
                        @Override
                        public void onResponse(Call<ResponsePlaceorderModel> call, retrofit2.Response<ResponsePlaceorderModel> response) {
                            // Any response re-enables the button before the outcome is handled, so
                            // a rejected order can be retried.
                            isClick = true;
                            AppConstants.dismissLoader(activity);
                            // 200 and 201 both mean the server accepted the call, and
                            // placeorderResponse still checks the body for an order id. Any other
                            // code shows order_failed, with the server's responseMessage appended
                            // when present and not the text "null".
                            switch (response.code()) {
                                case 200:
                                    placeorderResponse(response, mRequestPalceModel);
                                    break;
                                case 201:
                                    placeorderResponse(response, mRequestPalceModel);
                                    break;
                                default:
                                    String msg = activity.getResources().getString(R.string.order_failed);
                                    try {
                                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                                        String jobj_msg = jObjError.getString("responseMessage");
                                        if (!TextUtils.isEmpty(jobj_msg) && !"null".equals(jobj_msg)) {
                                            CommonAlertDialog.showAlert(activity, msg + "\n" + jobj_msg);
                                        } else {
                                            CommonAlertDialog.showAlert(activity, msg);
                                        }
                                    } catch (Exception e) {
                                        CommonAlertDialog.showAlert(activity, msg);
                                    }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponsePlaceorderModel> call, Throwable t) {
                            isClick = true;
                            AppConstants.dismissLoader(activity);
                            CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed));
                            t.printStackTrace();
                        }
                    });

                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
            } catch (Exception ex) {
                AppConstants.dismissLoader(activity);
                MyLog.showLogE("error", ex.getMessage());
            }

        } catch (Exception e) {
            isClick = true;
            e.printStackTrace();
        }
    }

    /**
     * Treats a trimmed, non-empty orderIdSap as success and routes on flag. A null or empty flag,
     * or STO, goes straight to OrderAcknowledgeFragment. draft, mergeRequest, newRequest and
     * favourite first update the originating request through updateNewRequest. A missing or blank
     * id, or a null body, shows order_failed and sends the same model to saveToDraftApi.
     */
    private void placeorderResponse(retrofit2.Response<ResponsePlaceorderModel> response, RequestPlaceModel mRequestPalceModel) {
        try {
            if (response != null) {
                if (response.body() != null) {
                    addNewOrder = response.body();
                    if (addNewOrder != null) {
                        if (addNewOrder.getOrderIdSAP() != null) {
                            String orderIdSap = addNewOrder.getOrderIdSAP().trim();
                            String pickupCode = "";
                            // The pickup code is optional and becomes an empty string when the
                            // server returns none.
                            if (!TextUtils.isEmpty(addNewOrder.getPickupCode())) {
                                pickupCode = addNewOrder.getPickupCode().trim();
                            }
                            if (orderIdSap != null && !orderIdSap.isEmpty()) {
                                MyLog.showLogE(TAGG, "order summary trade flag" + flag);
                                // STO orders and orders with no flag have no request record to
                                // update, so they skip the status mutation.
                                if (flag == null || TextUtils.isEmpty(flag) || flag.equalsIgnoreCase("STO")) {
                                    final Bundle mBundle = new Bundle();
                                    final Fragment mFragment = new OrderAcknowledgeFragment();
                                    mBundle.putString("orderId", orderIdSap);
                                    mBundle.putString("pickupCode", pickupCode);
                                    mBundle.putFloat("quantity", totalQuantity);
                                    mBundle.putParcelable(OrderAcknowledgeFragment.EXTRA_KEY_RequestPlaceModel, mRequestPalceModel);
                                    mFragment.setArguments(mBundle);
                                    final FragmentManager mFragmentManager1 = activity.getSupportFragmentManager();
                                    // commitAllowingStateLoss lets the replace happen even if the
                                    // callback arrives after the activity has saved its state.
                                    mFragmentManager1.beginTransaction().replace(R.id.framePlaceOrderContainer, mFragment).commitAllowingStateLoss();
                                    AppConstants.dismissLoader(activity);
                                } else {
                                    if (flag.equalsIgnoreCase("draft")) {
                                        // A draft is marked INACTIVE rather than COMPLETED. The
                                        // acknowledgement screen opens from the mutation's own
                                        // callback.
                                        updateNewRequest(orderIdSap, requestId, "INACTIVE", mRequestPalceModel, pickupCode);
                                        AppConstants.dismissLoader(activity);
                                    }
                                    // A merged order completes every source request. Each
                                    // retailer's orderId string is parsed as the request id, so a
                                    // non-numeric id throws and lands in the outer catch.
                                    if (flag.equalsIgnoreCase("mergeRequest")) {
                                        AppConstants.dismissLoader(activity);
                                        if (retailerList != null) {
                                            for (Retailer requestObj : retailerList) {
                                                requestId = Integer.parseInt(requestObj.getOrderId());
                                                // Each successful mutation replaces the container
                                                // with its own acknowledgement fragment, so the
                                                // screen left showing comes from whichever response
                                                // arrives last.
                                                updateNewRequest(orderIdSap, requestId, "COMPLETED", mRequestPalceModel, pickupCode);
                                            }
                                        }
                                    }
                                    if (flag.equalsIgnoreCase("newRequest")) {
                                        updateNewRequest(orderIdSap, requestId, "COMPLETED", mRequestPalceModel, pickupCode);
                                        AppConstants.dismissLoader(activity);
                                    }
                                    if (flag.equalsIgnoreCase("favourite")) {
                                        updateNewRequest(orderIdSap, requestId, "COMPLETED", mRequestPalceModel, pickupCode);
                                        AppConstants.dismissLoader(activity);
                                    }
                                    // Runs for every non-STO flag, including values that match
                                    // none of the branches above.
                                    AppConstants.dismissLoader(activity);
                                }
                            } else {
                                // The failure alert and the draft save are posted to the UI thread
                                // because the dialog and the loader touch views.
                                activity.runOnUiThread(() -> {
                                    AppConstants.dismissLoader(activity);
                                    if (!TextUtils.isEmpty(addNewOrder.getResponseMessage()) && !"null".equals(addNewOrder.getResponseMessage())) {
                                        CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed) + "\n" + addNewOrder.getResponseMessage());
                                    } else {
                                        CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed));
                                    }
                                    saveToDraftApi(mRequestPalceModel);

                                });
                            }
                        } else {
                            activity.runOnUiThread(() -> {
                                AppConstants.dismissLoader(activity);
                                if (!TextUtils.isEmpty(addNewOrder.getResponseMessage()) && !"null".equals(addNewOrder.getResponseMessage())) {
                                    CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed) + "\n" + addNewOrder.getResponseMessage());
                                } else {
                                    CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed));
                                }
                                saveToDraftApi(mRequestPalceModel);
                            });
                        }
                    } else {
                        activity.runOnUiThread(() -> {
                            AppConstants.dismissLoader(activity);
                            CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed));
                            saveToDraftApi(mRequestPalceModel);

                        });
                    }
                }
            } else {
                // Reached only with a null response object. The loader is dismissed after the
                // alert.
                CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed));
                AppConstants.dismissLoader(activity);
            }
        } catch (Exception er) {
            MyLog.showLogE("error", er.getMessage());
            CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed));

        }
    }

    /**
     * Sends UpdateRequestStatusMutation with the user's code from preferences, request id, order
     * id and status, then opens the acknowledgement screen with the order id, pickup code,
     * quantity and request model once the mutation returns data.
     */
    private void updateNewRequest(String orderId, int id, String status, RequestPlaceModel mRequestPalceModel, String pickupCode) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }

        UpdateRequestStatusMutation mqutation = UpdateRequestStatusMutation.builder()
                .sapCode(preferences.getSapCode())
                .requestId(id)
                .orderIdSap(orderId)
                .status(status).build();
        // When offline, an acknowledgement screen opens at once with a null order id and no
        // quantity or request model. The mutation is still enqueued afterwards.
        if (!AppConstants.isConnectionAlive(activity)) {
            AppConstants.dismissLoader(activity);
            final Bundle mBundle = new Bundle();
            final Fragment mFragment = new OrderAcknowledgeFragment();
            mBundle.putString("orderId", null);
            mBundle.putString("pickupCode", pickupCode);
            mFragment.setArguments(mBundle);
            final FragmentManager mFragmentManager1 = activity.getSupportFragmentManager();
            mFragmentManager1.beginTransaction().replace(R.id.framePlaceOrderContainer, mFragment).commit();
        }
        mAWSAppSyncClient.mutate(mqutation).enqueue(new GraphQLCall.Callback<UpdateRequestStatusMutation.Data>() {
            @Override

            public void onResponse(@Nonnull Response<UpdateRequestStatusMutation.Data> response) {
                AppConstants.dismissLoader(activity);
                // The screen changes only when data comes back. A response with errors just
                // dismisses the loader and leaves the summary visible.
                if (response.data() != null) {
                    final Bundle mBundle = new Bundle();
                    final Fragment mFragment = new OrderAcknowledgeFragment();
                    mBundle.putString("orderId", orderId);
                    mBundle.putString("pickupCode", pickupCode);
                    mBundle.putFloat("quantity", totalQuantity);
                    mBundle.putParcelable(OrderAcknowledgeFragment.EXTRA_KEY_RequestPlaceModel, mRequestPalceModel);
                    mFragment.setArguments(mBundle);
                    final FragmentManager mFragmentManager1 = activity.getSupportFragmentManager();
                    mFragmentManager1.beginTransaction().replace(R.id.framePlaceOrderContainer, mFragment).commitAllowingStateLoss();

                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                AppConstants.dismissLoader(activity);
            }
        });

    }

    /**
     * Fallback after a failed placement that resubmits the same model through the placeorder
     * overload that takes true. STO orders return at once and are never saved this way.
     */
    private void saveToDraftApi(RequestPlaceModel mRequestPalceModel) {
        if (isFromSto)
            return;
        // 0 (argument absent) and -1 both mean no existing request. Any other id is copied into
        // the model's orderId, so the save refers to that request.
        if (requestId != -1 && requestId != 0) {
            mRequestPalceModel.setOrderId("" + requestId);

        }
        try {
            if (AppConstants.isConnectionAlive(activity)) {

                Gson gson = new Gson();
                String json = gson.toJson(mRequestPalceModel);
                AppConstants.showLoader(activity);

                Call<ResponsePlaceorderModel> call = RetrofitClient.getClient().create(RetrofitInterface.class)
                        .placeorder("Bearer " + preferences.getAccessToken(), mRequestPalceModel, true);
                call.enqueue(new Callback<ResponsePlaceorderModel>() {
                    @Override
                    public void onResponse(Call<ResponsePlaceorderModel> call, retrofit2.Response<ResponsePlaceorderModel> response) {
                        AppConstants.dismissLoader(activity);
                        // The order tabs are looked up by the tag they were added with. When they
                        // are not in this fragment manager, the save still happens but nothing is
                        // refreshed.
                        OrderFragmentTab fragment = (OrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        switch (response.code()) {
                            // On 200 or 201 with a body, the tab fragment is replaced with a fresh
                            // OrderFragmentTab.getInstance("1.2") under the same tag, so later
                            // lookups by that tag keep working.
                            case 200:
                                if (response.body() != null) {
                                    if (fragment != null) {
                                        FragmentManager fragmentManager = fragment.getParentFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                                        fragmentTransaction.commit();
                                    }
                                }
                                break;
                            case 201:
                                if (response.body() != null) {
                                    if (fragment != null) {
                                        FragmentManager fragmentManager = fragment.getParentFragmentManager();
                                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                        fragmentTransaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                                        fragmentTransaction.commit();
                                    }
                                }
                                break;
                            // Other status codes are ignored silently after the loader is
                            // dismissed.
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponsePlaceorderModel> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });

            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception ex) {
            AppConstants.dismissLoader(activity);
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Loads the credit details for mRetailerCode from the network only and shows them. Data is
     * written to the AppSync store and shown. A reply without data or errors falls back to the
     * cache. Errors show a toast and may refresh the token and retry. With no connection, the
     * cache is read directly.
     */
    private void getCashCreditDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            // The field holds a query built without a sapCode. It is the key used when the fresh
            // result is written into the store below.
            getCreditinformationQuery = GetCreditinformationQuery.builder().build();
            mAWSAppSyncClient.query(GetCreditinformationQuery.builder().sapCode(mRetailerCode).build())
                    .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                    .enqueue(new GraphQLCall.Callback<GetCreditinformationQuery.Data>() {
                        @Override
                        public void onResponse(@Nonnull Response<GetCreditinformationQuery.Data> response) {
                            if (response.data() != null) {
                                if (response.data().getCreditinformation() != null) {
                                    getCreditinformation = response.data().getCreditinformation();
                                    GetCreditinformationQuery.Data data = new GetCreditinformationQuery.Data(getCreditinformation);
                                    mAWSAppSyncClient.getStore().write(getCreditinformationQuery, data).enqueue(null);
                                    showCreditCard();
                                } else if (response.data().getCreditinformation() == null && !response.hasErrors()) {
                                    getCashCreditDetailsOffline();
                                } else if (response.hasErrors()) {
                                    activity.runOnUiThread(() ->
                                            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                                    // Only the first error's custom attributes are examined. Each
                                    // attribute whose value equals "401" triggers a token refresh,
                                    // and the whole query is retried if a new token comes back.
                                    for (Map.Entry<String, Object> error : response.errors().get(0).customAttributes().entrySet()) {
                                        if (error.getValue().equals("401")) {
                                            try {
                                                if (new RefreshToken(activity).generateToken() != null) {
                                                    getCashCreditDetails();
                                                }

                                            } catch (Exception exception) {
                                                MyLog.showLogE("error", exception.getMessage());
                                            }
                                        }
                                    }
                                }
                            } else {
                                activity.runOnUiThread(() ->
                                        AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                            }
                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            e.printStackTrace();
                            activity.runOnUiThread(() ->
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                        }
                    });

        } else {
            // Offline, the network is skipped and the locally stored copy is read.
            getCashCreditDetailsOffline();
        }
    }

    /**
     * Reads credit information from the AppSync cache only. It is keyed by the retailer code used
     * online.
     */
    private void getCashCreditDetailsOffline() {
        activity.runOnUiThread(() -> {

        });
        getCreditinformationQuery = GetCreditinformationQuery.builder().build();
        // CACHE_ONLY never contacts the network. On a 401 error it refreshes the token and calls
        // the online getCashCreditDetails rather than itself.
        mAWSAppSyncClient.query(GetCreditinformationQuery.builder().sapCode(mRetailerCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                .enqueue(new GraphQLCall.Callback<GetCreditinformationQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetCreditinformationQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getCreditinformation() != null) {
                                getCreditinformation = response.data().getCreditinformation();
                                GetCreditinformationQuery.Data data = new GetCreditinformationQuery.Data(getCreditinformation);
                                // Rewrites the cached record under getCreditinformationQuery
                                // before displaying it, as the online path does.
                                mAWSAppSyncClient.getStore().write(getCreditinformationQuery, data).enqueue(null);
                                showCreditCard();
                            } else if (response.hasErrors()) {
                                activity.runOnUiThread(() ->
                                        AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                                for (Map.Entry<String, Object> error : response.errors().get(0).customAttributes().entrySet()) {
                                    if (error.getValue().equals("401")) {
                                        try {
                                            if (new RefreshToken(activity).generateToken() != null) {
                                                getCashCreditDetails();
                                            }

                                        } catch (Exception exception) {
                                            MyLog.showLogE("error", exception.getMessage());
                                        }
                                    }
                                }
                            }
                        } else {
                            activity.runOnUiThread(() ->
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(() ->
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                    }
                });
    }

    /**
     * Runs on the UI thread because the query callbacks are not on it. If activity is null,
     * nothing is shown. Exceptions from setCreditInformationDetails, such as a null
     * getCreditinformation, are logged.
     */
    private void showCreditCard() {
        if (activity != null)
            activity.runOnUiThread(() -> {
                try {
                    if (getCreditinformation != null)
                        MyLog.showLogD("", "showCreditCard() returned: " + getCreditinformation.outStandingAmount());
                    setCreditInformationDetails();
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }

            });
    }

    /**
     * Fills the available-credit value and builds strAmount. The limit arrives as a string, is
     * parsed to a double and narrowed to float before formatting; for example "15000.5" becomes
     * 15000.5f. A non-numeric string throws, and showCreditCard catches it.
     */
    private void setCreditInformationDetails() {
        if (getCreditinformation.avaliableCreditLimit() != null) {
            float avaliableCredit = Double.valueOf(getCreditinformation.avaliableCreditLimit()).floatValue();
            textView_available_credit_value.setText(AppConstants.getFormattedAmount(avaliableCredit));
        } else {
            textView_available_credit_value.setText("-");
        }


        // strAmount puts the rupee sign and the formatted net value in bold tags between the pay
        // and slab labels. A null net value puts "-" in place of the amount.
        if (getCreditinformation.netValue() != null) {

            strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) +
                    AppConstants.getFormattedAmount(getCreditinformation.netValue()) + " </b>" + activity.getResources().getString(R.string.label_slab_today);
        } else {
            strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) + "- </b>" + activity.getResources().getString(R.string.label_slab_today);
        }
    }


    /**
     * Dispatches every registered view. The heart flips isPlaceOrderFav and its icon, refresh logs
     * and runs the credit query, the three edit views share editOrder, and place order is gated on
     * connectivity and isClick.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_order_favourite:
                if (isPlaceOrderFav) {
                    isPlaceOrderFav = false;
                    icon_order_favourite.setImageResource(R.drawable.icon_favourite_unselected);
                } else {
                    isPlaceOrderFav = true;
                    icon_order_favourite.setImageResource(R.drawable.icon_favourite_selected);
                }
                break;
            case R.id.text_refresh:
                // The refresh text is kept visible, so the user can query again at any time.
                text_refresh.setVisibility(View.VISIBLE);
                AnalyticsLog(activity.getResources().getString(R.string.log_credit_info));
                getCashCreditDetails();
                break;
            case R.id.textView_order:
            case R.id.view_order:
            case R.id.button_edit_order:
                editOrder();
                break;
            case R.id.button_place_order:
                MyLog.showLogE(TAGG, "button_place_order");
                if (activity != null && AppConstants.isConnectionAlive(activity)) {
                    // isClick is cleared before placeOrder starts, so rapid double taps produce a
                    // single request. It is set back by the callbacks, the outer catch in
                    // placeOrder, or onResume.
                    if (isClick) {
                        isClick = false;
                        placeOrder();
                    } else {
                        MyLog.showLogD("login", "click again");
                    }
                } else {
                    AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
                }

                break;
        }
    }

    /**
     * Rebuilds the summary as GetDraftsOrdersByUserIdNewQuery objects and hands them as JSON,
     * together with the favourite, vehicle, driver, STO and consent values, to PlaceOrderFragment
     * so the order form reopens pre-filled.
     */
    private void editOrder() {
        AnalyticsLog(activity.getResources().getString(R.string.log_edit_order));
        orderDetailList = new ArrayList<>();
        // The self share becomes a detail with no retailer and selfQuantity. Each retailer adds a
        // detail whose quantity string is parsed with Double.parseDouble, which throws on
        // non-numeric text.
        if (self) {
            orderDetail = new GetDraftsOrdersByUserIdNewQuery.OrderDetail("OrderDetail", "OrderDetail", null, true, null, null, selfQuantity, false);
            orderDetailList.add(orderDetail);
        }
        if (retailerList != null && retailerList.size() > 0) {
            for (int i = 0; i < retailerList.size(); i++) {
                orderDetail = new GetDraftsOrdersByUserIdNewQuery.OrderDetail("OrderDetail", "OrderDetail", null, false, retailerList.get(i).getRetailer_code(), retailerList.get(i).getRetailer_name(), Double.parseDouble(retailerList.get(i).getQuantity()), false);
                orderDetailList.add(orderDetail);
            }

        }
        boolean isAddressFavourite = false;

        // customerAddress may be null when no delivery address was passed to this screen.
        if (customerAddress != null && customerAddress.cityName() != null) {
            customerAddress.cityName();
        }
        if (customerAddress != null) {
            String isAddressIdentity = customerAddress.identify();
            // The address counts as a favourite only when identify() equals "favaourite", in any
            // letter case.
            if (!TextUtils.isEmpty(isAddressIdentity) && isAddressIdentity.equalsIgnoreCase("favaourite")) {
                isAddressFavourite = true;
                MyLog.showLogE(TAGG, "isAddressIdentity=" + isAddressIdentity);
            }

        }
        // With no parsed address, the draft keeps only the contact name and number and leaves
        // every address field null.
        deliveryAddresss = customerAddress == null ? new GetDraftsOrdersByUserIdNewQuery.DeliveryAddress("DeliveryAddress", "DeliveryAddress",
                null, null, null, null, null, contactName, contactNumber, null, null, null, null, null, null, isAddressFavourite)
                : new GetDraftsOrdersByUserIdNewQuery.DeliveryAddress("DeliveryAddress", "DeliveryAddress",
                customerAddress.addressLine1(), customerAddress.addressLine2(), customerAddress.addressLine3(),
                customerAddress.cityName(), customerAddress.stateName(), contactName, contactNumber, customerAddress.pincode(),
                customerAddress.addressId(), customerAddress.customerCode(), customerAddress.companyName(), customerAddress.stateCode(), customerAddress.cityCode(), isAddressFavourite);

        // Uses passSpecialInstruction, so the own-vehicle prefix added for display is not sent
        // back to the form.
        deliveryDetails = new GetDraftsOrdersByUserIdNewQuery.DeliveryDetails("DeliveryDetails", "DeliveryDetails",
                null, passSpecialInstruction, deliveryDate, deliveryTimeName, deliveryTime, vehicleType, false, null,"", deliveryAddresss);
        // requestId is written as text, so an absent id is sent as "0". sloc comes from the
        // arguments unchanged.
        orderVoList = new GetDraftsOrdersByUserIdNewQuery.OrderVoList("OrderList", "OrderList",
                String.valueOf(requestId), null, productType, productAlias, "", shipToCode, shipToName,
                false, false, null, null, null, null, orderDetailList, null,
                null, null, deliveryDetails, "incoTerm", null, "role", 0.0, "", 0.0, false, false,
                "", 0.0, 0.0, "", "", "", sloc, "");


        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // STO keeps the "STO" mode. Any other flag opens "draft" mode and also passes the flag,
        // and a null flag uses the "draft" overload without one.
        if (flag != null) {
            if (flag.equalsIgnoreCase("STO")) {
                fragmentTransaction.replace(R.id.framePlaceOrderContainer, PlaceOrderFragment.getInstance("STO", new Gson().toJson(orderVoList), isFavAddress,true, isFavTruckNumber,isPlaceOrderFav, vehicleNumber, setDriverMobileNumber, setDriverName, isDriverFavourite,stoOrderIdSap,isparchiConsent)).commit();
            } else {
                fragmentTransaction.replace(R.id.framePlaceOrderContainer, PlaceOrderFragment.getInstance("draft", new Gson().toJson(orderVoList), flag, isFavAddress, true,isFavTruckNumber,isPlaceOrderFav, vehicleNumber, setDriverMobileNumber, setDriverName, isDriverFavourite,stoOrderIdSap,isparchiConsent)).commit();
            }
        } else {
            fragmentTransaction.replace(R.id.framePlaceOrderContainer, PlaceOrderFragment.getInstance("draft", new Gson().toJson(orderVoList), isFavAddress,true, isFavTruckNumber,isPlaceOrderFav, vehicleNumber, setDriverMobileNumber, setDriverName, isDriverFavourite,stoOrderIdSap,isparchiConsent)).commit();
        }
    }

    /**
     * Guard against repeated place-order taps. True means a new submit may start.
     */
    private boolean isClick = true;

    /**
     * Callback for AddNewOrderMutation. A response is ignored, and a failure dismisses the loader.
     */
    private GraphQLCall.Callback<AddNewOrderMutation.Data> addEventCallback = new GraphQLCall.Callback<AddNewOrderMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddNewOrderMutation.Data> response) {
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            AppConstants.dismissLoader(activity);
        }
    };

    /**
     * Callback for AddNewOrderMutation. On any response it shows the saved-as-draft toast when
     * data came back, then refreshes the order tabs the same way saveToDraftApi does. Failures are
     * ignored.
     */
    private GraphQLCall.Callback<AddNewOrderMutation.Data> callback = new GraphQLCall.Callback<AddNewOrderMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddNewOrderMutation.Data> response) {
            // Both the toast and the fragment transaction need the UI thread, and the callback may
            // arrive on another thread.
            activity.runOnUiThread(() -> {
                if (response.data() != null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();
                }
                OrderFragmentTab fragment = (OrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (fragment != null) {
                    FragmentManager fragmentManager = fragment.getParentFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                    fragmentTransaction.commit();
                }
            });
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {

        }
    };
}
