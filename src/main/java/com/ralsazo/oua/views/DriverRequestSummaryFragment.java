/*
 * Shows a read-only summary of one driver request, built from fragment arguments, and lets the
 * user place it as an order, reopen it for editing, toggle a favourite icon or load credit
 * details. getInstance packs the request fields into a Bundle. onCreateView inflates the layout
 * and prepareControls copies those arguments into fields and text views. Placing goes through
 * Retrofit with the stored access token, parchiId and SAP code, and on success swaps
 * frameOrderContainer to DriverAcknowledgeFragment. Credit details come from AppSync, from the
 * network first with the cache as fallback. The isClick flag blocks a second place-order call
 * until a callback, an exception or onResume resets it.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.amplify.generated.graphql.AddNewOrderMutation;
import com.amazonaws.amplify.generated.graphql.GetAddressForCustomerOrderNewQuery;
import com.amazonaws.amplify.generated.graphql.GetCreditinformationQuery;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetDriverRequestsQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ViewPagerAdapters;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.RequestUpdateDriverRequest;
import com.ralsazo.oua.models.ResponseDriverRequestPlaceOrder;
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

import java.net.HttpURLConnection;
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
 * Most handlers depend on the activity field set in onAttach. prepareControls must read the
 * arguments before any click can use flag, parchiId or the summary fields.
 */
public class DriverRequestSummaryFragment extends Fragment implements View.OnClickListener {

    /**
     * Log tag passed to MyLog; it holds the fully qualified class name.
     */
    private static final String TAGG = DriverRequestSummaryFragment.class.getName();
    public ViewPagerAdapters adapter;
    private View view_order;
    private TextView textView_order;
    private TextView textView_available_credit_value;
    private View rootView;
    private TextView text_refresh;
    private TextView textView_Truck_Number;
    private TextView textView_Truck_value;
    private RelativeLayout layout_progress;
    private ImageView icon_order_favourite;
    private TextView textView_special_value;
    private TextView textView_special_instructions;
    private TextView textView_ship_to_value;
    private TextView textView_remaining_amount;
    private TextView textView_outstanding_amount_value;
    /**
     * Query built without a sapCode. Both credit paths use it as the key when they write the
     * received record back to the AppSync store, while the fetch itself uses a separate query that
     * carries mRetailerCode.
     */
    private GetCreditinformationQuery getCreditinformationQuery;
    private TextView textView_first_slab;
    /**
     * Last credit record received from AppSync, set by either credit callback and read on the UI
     * thread by setCreditInformationDetails.
     */
    private GetCreditinformationQuery.GetCreditinformation getCreditinformation;
    private RelativeLayout relativeLayout_available_credit_limit;
    private Button button_place_order;
    private TextView textView_total_credit;
    private Button button_edit_order;
    private TextView textView_address_value;
    private TextView textView_contact_number_value;
    private TextView textView_contact_name_value;
    private TextView textView_request_id_value;
    private TextView textView_product_value;
    private TextView textView_delivery_value;
    private TextView textView_vehicle_value;
    private Button button_back;
    private DeliveryAddressVOInput deliveryAddressVOInput;
    private AWSAppSyncClient mAWSAppSyncClient;
    private AppSharedPreferences preferences;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderDetail> orderDetailList;
    private AppCompatActivity activity;
    private GetDraftsOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails;
    private OrderVOInput orderVOInput;
    private OrderDetailVOInput orderDetailVOInput;
    private String requestId;
    private double selfQuantity;
    private Double totalQuantity;
    private String deliveryDate;
    private String deliveryTime;
    private String deliveryTimeName;
    private GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail;
    private DeliveryDetailVOInput deliveryDetailVOInput;
    private List<OrderDetailVOInput> orderDetailVOInputList;
    private GetDraftsOrdersByUserIdNewQuery.VehicleDetail vehicleDetail;
    private List<Retailer> retailerList;
    private boolean self;
    private String ultratechVehicle;
    private String vehicleNumber;
    private String vehicleType;
    private String shipToCode;
    private String productType;
    private String productAlias;
    private String contactNumber;
    private String deliveryAddress;
    private String flag;
    private Boolean isADDealer;
    private boolean isFavAddress;
    private GetDraftsOrdersByUserIdNewQuery.DeliveryAddress deliveryAddresss;
    private GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddress;
    private String addressID;
    private boolean isFavTruckNumber;
    private String specialInstruction;
    private String passSpecialInstruction;
    private String shipToName;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String contactPerson;
    private String driverName = "";
    private String placeDateWithTime = "";
    private ResponseDriverRequestPlaceOrder addNewOrder;
    String contactName = "";

    /**
     * Pay-today text with <b> tags, rebuilt by setCreditInformationDetails on each credit load; it
     * holds a formatted amount, or '-' when netValue is missing.
     */
    private String strAmount = "";
    private GetDriverRequestsQuery.DriverRequestsVOList orderVoList;
    /**
     * hideLoader hides layout_progress only when both of these are true.
     */
    private Boolean isFirst = false;
    private Boolean isSecond = false;
    /**
     * Favourite state shown by icon_order_favourite; seeded from the PlaceOrderFav argument when
     * present and flipped by each tap on the icon.
     */
    private Boolean isPlaceOrderFav = false;

    private String orderStatus = "";
    private String parchiId;
    /**
     * SAP code of the first retailer in retailerList, used as sapCode for both credit queries; it
     * stays null when prepareControls finds no retailer code.
     */
    private String mRetailerCode;
    /**
     * True only for a non-AD dealer with self unselected and a first retailer that has a code; it
     * decides whether the credit block is visible.
     */
    private boolean isRefreshTextToShow = false;
    /**
     * Tap guard for place order: set false before placeOrder runs, and reset to true by the
     * Retrofit callbacks, by the outer catch in placeOrder and by onResume.
     */
    private boolean isClick = true;


    public DriverRequestSummaryFragment() {
        // Required empty public constructor
    }

    /**
     * Packs the summary values into arguments under the keys prepareControls reads. quantity is
     * unboxed for putDouble, so a null Double throws NullPointerException here. deliveryDateTime
     * goes through String.valueOf, so a null builder is stored as the text "null" and is later
     * shown instead of the not-available label. Keys such as requestId, shipToCode, retailerList,
     * selfSelected, contactName and PlaceOrderFav are not written here.
     */
    public static Fragment getInstance(String flag, String parchiId, String orderStatus, String productName, String productType,
                                       String shipTo, String ultratechVehicle, String address, String specialInstruction, String truckNumber,
                                       Double quantity, String contactNumber, StringBuilder deliveryDateTime, String contactPerson,
                                       String driverName, String placeDateWithTime) {
        DriverRequestSummaryFragment driverRequestSummaryFragment = new DriverRequestSummaryFragment();
        Bundle args = new Bundle();
        args.putString("flag", flag);
        args.putString("parchiId", parchiId);
        args.putString("orderStatus", orderStatus);
        args.putDouble("quantity", quantity);
        MyLog.showLogE(TAGG, "Driver Request summary quantity1" + quantity);
        args.putString("productName", productName);
        args.putString("productType", productType);
        args.putString("ShipTo", shipTo);
        args.putString("ultratechVehicle", ultratechVehicle);
        args.putString("address", address);
        args.putString("specialInstruction", specialInstruction);
        args.putString("truckNumber", truckNumber);
        args.putString("specialInstruction", specialInstruction);
        args.putString("contactNumber", contactNumber);
        args.putString("deliveryDateTime", String.valueOf(deliveryDateTime));
        args.putString("contactPerson", contactPerson);
        args.putString("driverName", driverName);
        args.putString("placeDateWithTime", placeDateWithTime);
        driverRequestSummaryFragment.setArguments(args);
        return driverRequestSummaryFragment;
    }

    /**
     * activity is set only when the host is ContainerActivity or MarketingUserContainerActivity.
     * With any other host it stays null, while the code below that calls methods on it expects one
     * of these two hosts.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }


    /**
     * Re-enables place order each time the fragment resumes, so a path that left isClick false
     * does not keep the button blocked. For example, placeOrder finding no connection skips the
     * request without resetting the flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        isClick = true;
    }


    /**
     * prepareControls must run after inflation because it looks up every view through rootView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.layout_driver_request_summary_fragment, container, false);
        prepareControls(getArguments());
        return rootView;
    }

    /**
     * Reads the arguments into fields, then fills each summary view, falling back to the
     * not_available string when a value is null. A missing string key reads back as null, a
     * missing boolean as false and a missing quantity as 0.0.
     */
    private void prepareControls(Bundle bundle) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        preferences = new AppSharedPreferences(activity);
        adapter = new ViewPagerAdapters(activity.getSupportFragmentManager());                                             // Initializing adapter

        textView_ship_to_value = (TextView) rootView.findViewById(R.id.textView_ship_to_value);
        textView_vehicle_value = (TextView) rootView.findViewById(R.id.textView_vehicle_value);
        textView_delivery_value = (TextView) rootView.findViewById(R.id.textView_delivery_value);
        textView_product_value = (TextView) rootView.findViewById(R.id.textView_product_value);
        textView_request_id_value = (TextView) rootView.findViewById(R.id.textView_request_id_value);
        textView_contact_name_value = (TextView) rootView.findViewById(R.id.textView_contact_name_value);
        textView_contact_number_value = (TextView) rootView.findViewById(R.id.textView_contact_number_value);
        textView_address_value = (TextView) rootView.findViewById(R.id.textView_address_value);
        textView_Truck_Number = (TextView) rootView.findViewById(R.id.textView_Truck_Number);
        textView_Truck_value = (TextView) rootView.findViewById(R.id.textView_Truck_value);
        textView_special_instructions = (TextView) rootView.findViewById(R.id.textView_special_instructions);
        textView_special_value = (TextView) rootView.findViewById(R.id.textView_special_value);
        relativeLayout_available_credit_limit = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_available_credit_limit);
        button_back = (Button) rootView.findViewById(R.id.button_back);
        button_back.setOnClickListener(this);
        preferences = new AppSharedPreferences(activity);
        textView_available_credit_value = (TextView) rootView.findViewById(R.id.textView_available_credit_value);
        // The credit value starts as '-' until setCreditInformationDetails writes a formatted
        // limit.
        textView_available_credit_value.setText("-");
        text_refresh = (TextView) rootView.findViewById(R.id.text_refresh);
        // Tapping this link calls getCashCreditDetails through onClick; nothing in this fragment
        // loads credit on creation.
        text_refresh.setVisibility(View.VISIBLE);
        text_refresh.setOnClickListener(this);
        icon_order_favourite = (ImageView) rootView.findViewById(R.id.icon_order_favourite);
        icon_order_favourite.setOnClickListener(this);
        view_order = rootView.findViewById(R.id.view_order);
        view_order.setOnClickListener(this);
        textView_order = rootView.findViewById(R.id.textView_order);
        textView_order.setOnClickListener(this);
        button_place_order = (Button) rootView.findViewById(R.id.button_place_order);
        button_place_order.setOnClickListener(this);
        // The check tests getArguments() while the reads use bundle; when called from
        // onCreateView, both are the same object.
        if (getArguments() != null) {
            flag = bundle.getString("flag");
            MyLog.showLogE(TAGG, "driver flag" + flag);
            // requestId is overwritten only when the key holds a value, so an earlier value
            // survives a bundle without it.
            if (bundle.getString("requestId") != null) {
                requestId = bundle.getString("requestId");
            }
            orderStatus = bundle.getString("orderStatus");
            shipToCode = bundle.getString("shipToCode");
            parchiId = bundle.getString("parchiId");
            shipToName = bundle.getString("ShipTo");
            ultratechVehicle = bundle.getString("ultratechVehicle");
            deliveryDate = bundle.getString("deliveryDateTime");
            MyLog.showLogE(TAGG, "Driver Request summary delivery date time" + deliveryDate);
            deliveryTime = bundle.getString("deliveryTime");
            // retailerList is an unchecked cast from a Serializable, so the caller must put a List
            // of Retailer under this key.
            if (bundle.getSerializable("retailerList") != null) {
                retailerList = (List<Retailer>) bundle.getSerializable("retailerList");
            }
            self = bundle.getBoolean("selfSelected");
            // getDouble returns 0.0 when quantity is absent, and the result is boxed into
            // totalQuantity, so totalQuantity is never null after this line.
            totalQuantity = bundle.getDouble("quantity");
            MyLog.showLogE(TAGG, "Driver Request summary quantity" + totalQuantity);
            deliveryTimeName = bundle.getString("deliveryTimeName");
            productType = bundle.getString("productType");
            productAlias = bundle.getString("productName");
            MyLog.showLogE(TAGG, "Driver Request summary" + productAlias);
            contactName = bundle.getString("contactName");
            contactNumber = bundle.getString("contactNumber");
            deliveryAddress = bundle.getString("address");
            isFavAddress = bundle.getBoolean("isFavAddress");
            isFavTruckNumber = bundle.getBoolean("isFavTruckNumber");
            vehicleNumber = bundle.getString("truckNumber");
            contactPerson = bundle.getString("contactPerson");
            driverName = bundle.getString("driverName");
            placeDateWithTime = bundle.getString("placeDateWithTime");
            specialInstruction = bundle.getString("specialInstruction");
            // passSpecialInstruction keeps the instruction as received, before the own-vehicle
            // prefix below may change specialInstruction.
            passSpecialInstruction = specialInstruction;

            // For vehicleType "1" with a non-empty instruction, the own-vehicle label plus '-' is
            // prefixed, and the contains check keeps a second pass from prefixing again. Example:
            // instruction "Gate 2" becomes the label followed by "-Gate 2".
            if (!TextUtils.isEmpty(vehicleType)) {
                if (vehicleType.equals("1") && !TextUtils.isEmpty(specialInstruction)) {
                    if (!specialInstruction.contains(activity.getResources().getString(R.string.label_own_vehicle))) {
                        specialInstruction = activity.getResources().getString(R.string.label_own_vehicle) + "-" + specialInstruction;
                    }
                }
            }
            // The icon keeps its layout default unless the PlaceOrderFav key is present.
            if (bundle.containsKey("PlaceOrderFav")) {
                isPlaceOrderFav = bundle.getBoolean("PlaceOrderFav");
                MyLog.showLogE(TAGG, "isPlaceOrderFav=" + isPlaceOrderFav);
                if (!isPlaceOrderFav) {
                    icon_order_favourite.setImageResource(R.drawable.icon_favourite_unselected);
                } else {
                    icon_order_favourite.setImageResource(R.drawable.icon_favourite_selected);
                }
            }
        }
        // The AppSync client is created once per fragment instance and reused by both credit
        // queries.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        if (shipToName != null) {
            textView_ship_to_value.setText(shipToName);
        } else {
            textView_ship_to_value.setText(getResources().getString(R.string.not_available));
        }
        if (vehicleNumber != null) {
            textView_vehicle_value.setText(vehicleNumber);
        } else {
            textView_vehicle_value.setText(getResources().getString(R.string.not_available));
        }
        if (deliveryDate != null) {
            textView_delivery_value.setText(deliveryDate);
        } else {
            textView_delivery_value.setText(getResources().getString(R.string.not_available));
        }
        // The product line reads alias, " | ", the quantity formatted by
        // AppConstants.getFormattedQty and the MT label; with no quantity argument, the quantity
        // shown is the formatted 0.0.
        if (productAlias != null) {
            textView_product_value.setText(productAlias + " | "
                    + AppConstants.getFormattedQty(totalQuantity)
                    + activity.getResources().getString(R.string.label_mt_value));
        } else {
            textView_product_value.setText(getResources().getString(R.string.not_available));
        }
        // The request id is prefixed with '#', so parchiId "1024" shows as "#1024".
        if (parchiId != null) {
            textView_request_id_value.setText("#" + parchiId);
        } else {
            textView_request_id_value.setText(getResources().getString(R.string.not_available));
        }
        // The contact name row shows driverName, not contactName or contactPerson.
        if (driverName != null) {
            textView_contact_name_value.setText(driverName);
        } else {
            textView_contact_name_value.setText(getResources().getString(R.string.not_available));
        }
        if (contactNumber != null) {
            textView_contact_number_value.setText(contactNumber);
        } else {
            textView_contact_number_value.setText(getResources().getString(R.string.not_available));
        }
        if (driverName != null) {
            textView_contact_name_value.setText(driverName);
        } else {
            textView_contact_name_value.setText(getResources().getString(R.string.not_available));
        }
        if (deliveryAddress != null) {
            textView_address_value.setText(deliveryAddress);
        } else {
            textView_address_value.setText(getResources().getString(R.string.not_available));
        }
        if (deliveryAddress != null) {
            textView_address_value.setText(deliveryAddress);
        } else {
            textView_address_value.setText(getResources().getString(R.string.not_available));
        }
        // The instruction value and its label are hidden together when the text is null or empty.
        if (!TextUtils.isEmpty(specialInstruction)) {
            textView_special_value.setVisibility(View.VISIBLE);
            textView_special_instructions.setVisibility(View.VISIBLE);
            textView_special_value.setText(specialInstruction);
        } else {
            textView_special_value.setVisibility(View.GONE);
            textView_special_instructions.setVisibility(View.GONE);
        }

        // An AD dealer never sees the credit block. Otherwise it appears only when self is false
        // and the first retailer in a non-empty list has a non-empty code, which also becomes
        // mRetailerCode for the credit queries.
        if (!preferences.getisADDealer()) {
            if (!self) {
                if (retailerList != null && retailerList.size() > 0) {

                    Retailer retailer = retailerList.get(0);
                    if (retailer != null) {
                        if (!TextUtils.isEmpty(retailer.getRetailer_code())) {
                            mRetailerCode = retailer.getRetailer_code();
                            isRefreshTextToShow = true;
                        }
                    }
                }
            }
        } else {
            isRefreshTextToShow = false;
        }
        if (isRefreshTextToShow) {
            relativeLayout_available_credit_limit.setVisibility(View.VISIBLE);
        } else {
            relativeLayout_available_credit_limit.setVisibility(View.GONE);
        }
    }


    /**
     * Hands the event text to FirebaseEventLogService through a started service intent; a failure
     * to start the service is logged, not thrown.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class)
                    .putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Hides the progress layout once both loads are done.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                // isFirst and isSecond are read inside the posted runnable, so their values when
                // it runs on the UI thread, not at call time, decide.
                if (isFirst && isSecond) {
                    layout_progress.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Sends the place-order request for parchiId with an empty RequestUpdateDriverRequest body,
     * the bearer access token and the stored SAP code, and handles the reply asynchronously. Its
     * caller in onClick has already set isClick false; exits through a callback or the outer catch
     * reset it.
     */
    private void placeOrder() {

        try {
            MyLog.showLogE(TAGG, "placeOrder()");
            AnalyticsLog(activity.getResources().getString(R.string.log_palce_order));
            try {
                // The connection is checked again here. When it is down, only a toast is shown and
                // isClick is left as the caller set it.
                if (AppConstants.isConnectionAlive(activity)) {
                    AppConstants.showLoader(activity);
                    RequestUpdateDriverRequest requestUpdateDriverRequest = new RequestUpdateDriverRequest();
                    // Authorization is sent as "Bearer " plus the stored token; parchiId and the
                    // SAP code are passed as separate arguments.
                    Call<ResponseDriverRequestPlaceOrder> call = RetrofitClient.getClient().create(RetrofitInterface.class)
                            .driverRequestPlaceOrder("Bearer " + preferences.getAccessToken(), parchiId, preferences.getSapCode(), requestUpdateDriverRequest);
                    // Retrofit on Android delivers these callbacks on the main thread, which is
                    // why the views and the fragment manager are touched directly inside them.
                    call.enqueue(new Callback<ResponseDriverRequestPlaceOrder>() {
                        @Override
                        public void onResponse(Call<ResponseDriverRequestPlaceOrder> call, retrofit2.Response<ResponseDriverRequestPlaceOrder> response) {
                            // Both callbacks reset the tap guard and dismiss the loader before
                            // anything else.
                            isClick = true;
                            AppConstants.dismissLoader(activity);
                            switch (response.code()) {
                                // A 201 reply ends here with no screen change and no message.
                                case HttpURLConnection.HTTP_CREATED:
                                    break;
                                case HttpURLConnection.HTTP_OK:
                                    // This local shadows the addNewOrder field, which is not
                                    // updated.
                                    ResponseDriverRequestPlaceOrder addNewOrder = response.body();
                                    // Only a 200 body that carries an SAP order id moves on; a
                                    // null body or a missing id leaves the summary on screen with
                                    // no message.
                                    if (addNewOrder != null && addNewOrder.getOrderIdSAP() != null) {
                                        String s = addNewOrder.getResponseMessage();
                                        String orderIdSAP = addNewOrder.getOrderIdSAP();
                                        // getPickupCode is converted with toString when present. A
                                        // missing pickup code is passed on as null.
                                        String pickupCode = addNewOrder.getPickupCode() != null ? addNewOrder.getPickupCode().toString() : null;

                                        // remark carries specialInstruction after any own-vehicle
                                        // prefix, not passSpecialInstruction; pickupCode may be
                                        // null.
                                        Bundle args = new Bundle();
                                        Fragment fragment = new DriverAcknowledgeFragment();
                                        args.putString("orderId", orderIdSAP);
                                        args.putString("pickupCode", pickupCode);
                                        args.putString("shipto", shipToName);
                                        args.putString("productAlise", productAlias);
                                        args.putString("contactName", contactName);
                                        args.putString("vehicalNumber", vehicleNumber);
                                        args.putString("remark", specialInstruction);
                                        args.putDouble("quantity", totalQuantity);
                                        MyLog.showLogE(TAGG, "Ack Quantity" + totalQuantity);
                                        fragment.setArguments(args);

                                        // commitAllowingStateLoss lets the swap run even when the
                                        // response arrives after the activity saved its state, at
                                        // the cost that the change may be lost on restore.
                                        activity.getSupportFragmentManager()
                                                .beginTransaction()
                                                .replace(R.id.frameOrderContainer, fragment)
                                                .commitAllowingStateLoss();

                                        AppConstants.dismissLoader(activity);

                                        // The server's responseMessage is shown as a long toast
                                        // after the swap.
                                        Toast.makeText(activity, s, Toast.LENGTH_LONG).show();
                                    }
                                    break;
                                // For other status codes, the order-failed text is shown, with the
                                // body's responseMessage appended on a new line when it is
                                // non-empty. Example: a 400 body {"responseMessage":"X"} gives an
                                // alert with the order-failed text, a newline and X. A body that
                                // is missing, is not JSON or lacks responseMessage throws into the
                                // catch, and only a toast with the order-failed text appears.
                                default:
                                    String response_error = activity.getResources().getString(R.string.order_failed);
                                    try {
                                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                        String error = jsonObject.getString("responseMessage");
                                        if (!TextUtils.isEmpty(error))
                                            showAlertBox(response_error + "\n" + error);
                                        else
                                            showAlertBox(response_error);
                                    } catch (Exception e) {
                                        Toast.makeText(activity, response_error, Toast.LENGTH_LONG).show();
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseDriverRequestPlaceOrder> call, Throwable t) {
                            isClick = true;
                            AppConstants.dismissLoader(activity);
                            CommonAlertDialog.showAlert(activity, activity.getResources().getString(R.string.order_failed));
                            t.printStackTrace();
                        }
                    });
                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
            } catch (Exception e) {
                // A throw while building or enqueueing the call dismisses the loader and logs the
                // message; isClick is not touched here.
                AppConstants.dismissLoader(activity);
                MyLog.showLogE("error", e.getMessage());
            }
        } catch (Exception e) {
            // The outer catch resets the guard for failures before the inner try, such as in the
            // analytics call.
            isClick = true;
            e.printStackTrace();
        }
    }

    /**
     * Callback for AddNewOrderMutation: its success path does nothing and its failure path only
     * dismisses the loader.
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
     * On any mutation response, shows the draft-saved toast when data is present. Then, if a
     * fragment tagged FRAGMENT_ORDER_TABS exists, it replaces frameOrderContainer with
     * OrderFragmentTab.getInstance("1.2") under the same tag. Failures are ignored.
     */
    private GraphQLCall.Callback<AddNewOrderMutation.Data> callback = new GraphQLCall.Callback<AddNewOrderMutation.Data>() {

        @Override
        public void onResponse(@Nonnull Response<AddNewOrderMutation.Data> response) {
            activity.runOnUiThread(() -> {
                if (response.data() != null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();
                }
                // The fragment is found through the activity's fragment manager, but the
                // replacement is committed through that fragment's parent manager. Reusing the tag
                // lets a later lookup find the new instance.
                OrderFragmentTab orderFragmentTab = (OrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (orderFragmentTab != null) {
                    FragmentTransaction ft = orderFragmentTab.getParentFragmentManager().beginTransaction();
                    ft.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                    ft.commit();
                }
            });
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
        }
    };

    /**
     * Fetches credit information for mRetailerCode from the network only, bypassing the AppSync
     * cache. A record is stored and shown. No record and no errors falls back to
     * getCashCreditDetailsOffline. Errors show a no-data toast and, if any custom attribute of the
     * first error equals "401", refresh the token and call this method again. With no connection,
     * it goes straight to the cache path.
     */
    private void getCashCreditDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            getCreditinformationQuery = GetCreditinformationQuery.builder()
                    .build();
            mAWSAppSyncClient.query(GetCreditinformationQuery.builder().sapCode(mRetailerCode).build())
                    .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                    .enqueue(new GraphQLCall.Callback<GetCreditinformationQuery.Data>() {

                        @Override
                        public void onResponse(@Nonnull Response<GetCreditinformationQuery.Data> response) {

                            if (response.data() != null) {
                                if (response.data().getCreditinformation() != null) {
                                    getCreditinformation = response.data().getCreditinformation();
                                    GetCreditinformationQuery.Data cacheData = new GetCreditinformationQuery.Data(getCreditinformation);
                                    // Writing the fresh record under getCreditinformationQuery
                                    // keeps a copy in the store; enqueue(null) means the write's
                                    // completion is not observed.
                                    mAWSAppSyncClient.getStore().write(getCreditinformationQuery, cacheData).enqueue(null);
                                    showCreditCard();
                                } else if (response.data().getCreditinformation() == null && !response.hasErrors()) {
                                    getCashCreditDetailsOffline();
                                } else if (response.hasErrors()) {
                                    activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                                    // Only the first error's custom attributes are checked, and a
                                    // null token from RefreshToken ends the attempt with just the
                                    // toast.
                                    for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                        if (entry.getValue().equals("401")) {
                                            try {
                                                if (new RefreshToken(activity).generateToken() != null) {
                                                    getCashCreditDetails();
                                                }
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A response without data shows the no-data toast and nothing
                                // else.
                                activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                            }
                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            // Transport failures do not fall back to the cache; they only show the
                            // toast.
                            e.printStackTrace();
                            activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                        }
                    });
        } else {
            getCashCreditDetailsOffline();
        }
    }


    /**
     * Reads credit information from the local cache only. It queries with mRetailerCode, as the
     * online path does.
     */
    private void getCashCreditDetailsOffline() {
        activity.runOnUiThread(() -> {
        });

        getCreditinformationQuery = GetCreditinformationQuery.builder()
                .build();
        // CACHE_ONLY answers from the local store without a request. A cached record is written
        // back under getCreditinformationQuery and shown. A response with neither a record nor
        // errors does nothing and shows no toast.
        mAWSAppSyncClient.query(GetCreditinformationQuery.builder().sapCode(mRetailerCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                .enqueue(new GraphQLCall.Callback<GetCreditinformationQuery.Data>() {

                    @Override
                    public void onResponse(@Nonnull Response<GetCreditinformationQuery.Data> response) {

                        if (response.data() != null) {
                            if (response.data().getCreditinformation() != null) {
                                getCreditinformation = response.data().getCreditinformation();
                                GetCreditinformationQuery.Data cacheData = new GetCreditinformationQuery.Data(getCreditinformation);
                                mAWSAppSyncClient.getStore().write(getCreditinformationQuery, cacheData).enqueue(null);
                                showCreditCard();
                            } else if (response.hasErrors()) {
                                activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                                // After a token refresh, the 401 handling calls the network path
                                // getCashCreditDetails, not this method.
                                for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                    if (entry.getValue().equals("401")) {
                                        try {
                                            if (new RefreshToken(activity).generateToken() != null) {
                                                getCashCreditDetails();
                                            }
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                }
                            }
                        } else {
                            activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                    }
                });
    }

    /**
     * Posts the credit update to the UI thread because it is called from inside AppSync callbacks.
     * Any exception in the update, such as a null getCreditinformation, is logged and the views
     * stay as they were.
     */
    private void showCreditCard() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    if (getCreditinformation != null) {
                        MyLog.showLogD("", "showCreditCard() returned: " + getCreditinformation.outStandingAmount());
                    }
                    setCreditInformationDetails();
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            });
        }
    }

    /**
     * Writes the available limit and rebuilds strAmount from the stored record; it must run on the
     * UI thread and expects getCreditinformation to be set. Example: a limit of 5000 is converted
     * to float and passed to AppConstants.getFormattedAmount, while a null limit shows '-'.
     */
    private void setCreditInformationDetails() {
        float creditLimit;
        if (getCreditinformation.avaliableCreditLimit() != null) {
            // Converting through float keeps about seven significant digits, so a limit such as
            // 123456789.12 reaches the formatter as 123456792.
            creditLimit = Double.valueOf(getCreditinformation.avaliableCreditLimit()).floatValue();
            textView_available_credit_value.setText(AppConstants.getFormattedAmount(creditLimit));

        } else {
            textView_available_credit_value.setText("-");

        }
        // strAmount wraps the rupee-prefixed amount in <b> tags between the pay and slab-today
        // labels; a missing netValue puts '-' in place of the amount.
        if (getCreditinformation.netValue() != null) {
            strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) +
                    AppConstants.getFormattedAmount(getCreditinformation.netValue()) + " </b>" + activity.getResources().getString(R.string.label_slab_today);
        } else {
            strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) +
                    "- </b>" + activity.getResources().getString(R.string.label_slab_today);
        }
    }

    /**
     * Dispatches taps by view id. The order text, order view and edit button open the editor. The
     * heart flips isPlaceOrderFav and its icon with no network call. Refresh loads credit. Back
     * and place order follow the rules below.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.textView_order:
                editOrder();
                break;
            case R.id.view_order:
                editOrder();
                break;
            case R.id.icon_order_favourite:
                if (isPlaceOrderFav) {
                    isPlaceOrderFav = false;
                    icon_order_favourite.setImageResource(R.drawable.icon_favourite_unselected);
                } else {
                    isPlaceOrderFav = true;
                    icon_order_favourite.setImageResource(R.drawable.icon_favourite_selected);
                }
                break;
            // Each tap starts a network credit fetch; nothing cancels an earlier one still in
            // flight.
            case R.id.text_refresh:
                text_refresh.setVisibility(View.VISIBLE);
                AnalyticsLog(activity.getResources().getString(R.string.log_credit_info));
                getCashCreditDetails();
                break;
            case R.id.button_edit_order:
                editOrder();
                break;
            case R.id.button_back:
                // Back with flag DriverNewRequest, in any letter case, reopens the editor for this
                // request; any other flag asks the host activity to show the new-request screen.
                // flag must be non-null here.
                if (flag.equalsIgnoreCase("DriverNewRequest")) {
                    editOrder();
                } else {
                    if (activity != null) {
                        if (activity instanceof ContainerActivity) {
                            ((ContainerActivity) activity).showNewDriverRequest();
                        } else if (activity instanceof MarketingUserContainerActivity) {
                            ((MarketingUserContainerActivity) activity).showNewDriverRequest();

                        }
                    }
                }
                break;
            case R.id.button_place_order:
                MyLog.showLogE(TAGG, "button_place_order");
                // Place order needs a host activity and a live connection, and isClick then lets
                // only the first tap through until the guard is reset.
                if (activity != null && AppConstants.isConnectionAlive(activity)) {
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
     * Rebuilds a DriverRequestsVOList from the summary fields, with "OrderList" as its first value
     * and empty strings for fields the summary lacks. It serializes the list with Gson and opens
     * EditDriverPlaceOrderFragment with that JSON. parchiId must parse as an int, or
     * Integer.valueOf throws NumberFormatException.
     */
    private void editOrder() {
        AnalyticsLog(activity.getResources().getString(R.string.log_edit_order));
        orderVoList = new GetDriverRequestsQuery.DriverRequestsVOList("OrderList", Integer.valueOf(parchiId),
                "", "", "", productType, productAlias, "", totalQuantity, orderStatus, placeDateWithTime, "", vehicleNumber, driverName,
                "", "", "", "",
                "",
                "", "", "", "", "", "");
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // Only flag DriverNewRequest commits the swap; for other flags, the transaction is begun
        // and dropped, so the tap has no visible effect beyond the analytics log.
        if (flag.equalsIgnoreCase("DriverNewRequest")) {
            ft.replace(R.id.frameOrderContainer, EditDriverPlaceOrderFragment.getInstance("DriverNewRequest", new Gson().toJson(orderVoList)))
                    .commit();
        }
    }


    /**
     * Wraps CommonAlertDialog.showAlert so that a failure to show the dialog is printed rather
     * than thrown into the Retrofit callback.
     */
    private void showAlertBox(String message) {
        try {
            CommonAlertDialog.showAlert(activity, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
