/*
 * Shows a read-only summary of a driver request and lets the user place it, return to editing,
 * toggle a favourite icon, or refresh a retailer's available credit. getInstance packs the request
 * values into the argument Bundle, and onAttach captures the host activity. onCreateView inflates
 * the layout, and prepareControls copies the arguments into fields and fills the text views.
 * onClick routes each tap. Placing an order sends a Retrofit call that, on a 200 with an order id,
 * swaps in the acknowledgement fragment. Refresh runs an AppSync credit query from the network,
 * falling back to the cache. The fields filled from the Bundle are reused later by placeOrder and
 * editOrder, and the isClick flag stops a second submission while a call is in flight.
 */
package com.ralsazo.oua.marketinguser;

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
import com.ralsazo.oua.models.RequestPlaceModel;
import com.ralsazo.oua.models.RequestUpdateDriverRequest;
import com.ralsazo.oua.models.ResponseDriverRequestPlaceOrder;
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
import com.ralsazo.oua.views.DriverAcknowledgeFragment;
import com.ralsazo.oua.views.MarketingEditOrderPlaceFragment;
import com.ralsazo.oua.views.OrderFragmentTab;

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
 * One onClick method serves every view that prepareControls registers, switching on the view id.
 */
public class MarketingDriverRequestrSummaryFragment extends Fragment implements View.OnClickListener {

    /**
     * Log tag built from the fully qualified class name, so log lines carry the package as well.
     */
    private static final String TAGG = MarketingDriverRequestrSummaryFragment.class.getName();
    /**
     * Set in onAttach by casting the host activity; prepareControls and every network callback
     * read it, so it must be set before the view is created.
     */
    private MarketingUserContainerActivity activity;
    private View rootView;
    /**
     * Views looked up in prepareControls; only some of these names are bound there, and the rest
     * keep their default null.
     */
    private TextView textView_ship_to_value, textView_vehicle_value, textView_Truck_value, textView_delivery_value, textView_product_value
            , textView_contact_name_value, textView_outstanding_amount_value, textView_address_value, textView_special_value, textView_contact_number_value
            , textView_special_instructions, textView_remaining_amount, textView_Truck_Number, textView_order, text_refresh, textView_available_credit_value,
            textView_total_credit, textView_first_slab;
    private DeliveryDetailVOInput deliveryDetailVOInput;

    /**
     * Built in prepareControls on the activity's support fragment manager.
     */
    public ViewPagerAdapters adapter;
    private Button button_place_order, button_back, button_edit_order;
    private ImageView icon_order_favourite;
    private View view_order;
    private String flag;
    /**
     * Supplies the bearer access token, the getSapCode() value sent with a placed order, and the
     * getisADDealer() switch that decides whether the credit panel can appear.
     */
    private AppSharedPreferences preferences;
    /**
     * Read from the "selfSelected" argument, which defaults to false when absent; when false and
     * the user is not an AD dealer, a retailer from retailerList can enable the credit panel.
     */
    private boolean self;
    private String specialInstruction, vehicleType;
    private String parchiId;
    private String driverName = "";
    private String orderStatus = "";
    private String placeDateWithTime = "";
    private String contactPerson, deliveryAddress, contactName = "", shipToCode, shipToName, ultratechVehicle, deliveryDate, deliveryTimeName, productAlias, mRetailerCode,
            deliveryTime, contactNumber, vehicleNumber, productType;
    private String addressID;
    private String strAmount = "";
    private RelativeLayout layout_progress, relativeLayout_available_credit_limit;
    /**
     * hideLoader hides the progress layout only when both isFirst and isSecond are true.
     */
    private Boolean isFirst = false, isSecond = false, isPlaceOrderFav = false;
    private Boolean isADDealer;
    private ResponseDriverRequestPlaceOrder addNewOrder;
    private GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderDetail> orderDetailList;
    private DeliveryAddressVOInput deliveryAddressVOInput;
    private OrderDetailVOInput orderDetailVOInput;
    private List<OrderDetailVOInput> orderDetailVOInputList;
    private OrderVOInput orderVOInput;
    private GetDriverRequestsQuery.DriverRequestsVOList orderVoList;
    //aws
    private AWSAppSyncClient mAWSAppSyncClient;
    private GetCreditinformationQuery getCreditinformationQuery;
    /**
     * Filled with bundle.getDouble, which yields 0.0 when the key is absent, so after
     * prepareControls it holds a number that editOrder and the acknowledgement screen reuse.
     */
    private Double totalQuantity;
    private double selfQuantity;
    private GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddress;
    private boolean isFavAddress, isFavTruckNumber;
    /**
     * Stays 0 unless a "requestId" string argument is present; saveToDraftApi treats both 0 and -1
     * as no existing order.
     */
    private int requestId;
    /**
     * Keeps the special instruction as received, before prepareControls may prefix it with the
     * own-vehicle label.
     */
    private String passSpecialInstruction;
    private List<Retailer> retailerList;
    //Amplify
    private GetCreditinformationQuery.GetCreditinformation getCreditinformation;
    //FireBase Analytics
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Decides in prepareControls whether the available-credit panel is shown; it becomes true only
     * for a non-AD dealer with a retailer code and self not selected.
     */
    private boolean isRefreshTextToShow = false  ;
    private GetDraftsOrdersByUserIdNewQuery.DeliveryAddress deliveryAddresss;
    private GetDraftsOrdersByUserIdNewQuery.VehicleDetail vehicleDetail;
    private GetDraftsOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails;

    /**
     * Guard against repeated place-order taps: onClick sets it false before placeOrder, and the
     * Retrofit callbacks, the outer catch in placeOrder and onResume set it back to true.
     */
    private boolean isClick = true;
    /**
     * Factory that stores every value in the argument Bundle under the keys prepareControls reads
     * back; for example, ShipTo becomes shipToName and productName becomes productAlias. The
     * quantity Double is unboxed by putDouble, so a null quantity throws NullPointerException.
     * String.valueOf turns the deliveryDateTime builder into plain text. Keys that prepareControls
     * also reads but this method does not put, such as requestId, retailerList, selfSelected or
     * contactName, come back as null, false or 0 unless a caller adds them.
     */
    public static MarketingDriverRequestrSummaryFragment getInstance(String flag, String parchiId, String orderStatus, String productName, String productType,
                                       String ShipTo, String ultratechVehicle, String address, String special_instructions,
                                       String truckNumber, Double quantity, String contactNumber, StringBuilder deliveryDateTime, String contactPerson,
                                       String driverName, String placeDateWithTime) {

        MarketingDriverRequestrSummaryFragment fragment = new MarketingDriverRequestrSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        bundle.putString("parchiId", parchiId);
        bundle.putString("orderStatus", orderStatus);
        bundle.putDouble("quantity", quantity);
        MyLog.showLogE(TAGG, "Driver Request summary quantity1" + quantity);
        bundle.putString("productName", productName);
        bundle.putString("productType", productType);
        bundle.putString("ShipTo", ShipTo);
        bundle.putString("ultratechVehicle", ultratechVehicle);
        bundle.putString("address", address);
        bundle.putString("specialInstruction", special_instructions);
        bundle.putString("truckNumber", truckNumber);
        bundle.putString("specialInstruction", special_instructions);
        bundle.putString("contactNumber", contactNumber);
        bundle.putString("deliveryDateTime", String.valueOf(deliveryDateTime));
        bundle.putString("contactPerson", contactPerson);
        bundle.putString("driverName", driverName);
        bundle.putString("placeDateWithTime", placeDateWithTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Re-enables the place-order button whenever the fragment returns to the foreground, so a call
     * that left isClick false does not block the next tap.
     */
    @Override
    public void onResume() {
        super.onResume();
        isClick = true;
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * view itself. prepareControls runs before the view is returned and uses activity at once,
     * which relies on onAttach having run first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.layout_driver_request_summary_fragment, container, false);
        prepareControls(getArguments());
        return rootView;
    }

    /**
     * Binds views and click listeners, copies the arguments into fields, and writes each value or
     * the not_available text into its view. It ends by deciding whether the credit panel is
     * visible. The same Bundle object as getArguments() is passed in, so the null check below
     * covers the reads from bundle.
     */
    private void prepareControls(Bundle bundle) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        preferences = new AppSharedPreferences(activity);
        adapter = new ViewPagerAdapters(activity.getSupportFragmentManager());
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
        button_back = rootView.findViewById(R.id.button_back);
        button_back.setOnClickListener(this);
        preferences = new AppSharedPreferences(activity);
        textView_available_credit_value = rootView.findViewById(R.id.textView_available_credit_value);
        // Placeholder shown until a credit query succeeds and setCreditInformationDetails replaces
        // it.
        textView_available_credit_value.setText("-");

        text_refresh = rootView.findViewById(R.id.text_refresh);
        // The refresh label is always visible here; tapping it is the only path in this class that
        // starts a credit query.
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
        if (getArguments() != null) {
            flag = bundle.getString("flag");
            MyLog.showLogE(TAGG, "driver flag" + flag);
            // The request id arrives as text and is parsed here; a non-numeric value throws
            // NumberFormatException, which nothing in this method catches.
            if (bundle.getString("requestId") != null) {
                requestId = Integer.parseInt(bundle.getString("requestId"));
            }
            orderStatus = bundle.getString("orderStatus");
            shipToCode = bundle.getString("shipToCode");
            parchiId = bundle.getString("parchiId");
            shipToName = bundle.getString("ShipTo");
            ultratechVehicle = bundle.getString("ultratechVehicle");
            deliveryDate = bundle.getString("deliveryDateTime");
            MyLog.showLogE(TAGG, "Driver Request summary delivery date time" + deliveryDate);
            deliveryTime = bundle.getString("deliveryTime");
            // Unchecked cast from the Serializable stored in the arguments; only the first
            // retailer is used further down.
            if (bundle.getSerializable("retailerList") != null) {
                retailerList = (List<Retailer>) bundle.getSerializable("retailerList");
            }
            self = bundle.getBoolean("selfSelected");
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
            passSpecialInstruction = specialInstruction;
            // When vehicleType is "1", a non-empty instruction is shown with the own-vehicle label
            // in front. For example, "Call on arrival" becomes the label, then "-", then "Call on
            // arrival". The contains check stops the label from being added a second time if the
            // text already holds it.
            if (!TextUtils.isEmpty(vehicleType)) {
                if (vehicleType.equals("1")) {
                    if (!TextUtils.isEmpty(specialInstruction) && !specialInstruction.contains(activity.getResources().getString(R.string.label_own_vehicle))) {
                        specialInstruction = activity.getResources().getString(R.string.label_own_vehicle) + "-" + specialInstruction;
                    }
                }
            }


            // The favourite icon is changed only when the key is present; otherwise the layout's
            // own drawable stays.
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
        // The AppSync client is created once and kept in the field; both credit queries and their
        // cache writes use it.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }

        // Each summary row falls back to the not_available string when its value is null. An empty
        // string is still shown as is.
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
        // The product row joins the formatted quantity, the metric-ton label, " | " and the alias.
        // With totalQuantity 12.5 and alias X, it shows getFormattedQty(12.5), then
        // label_mt_value, then " | X".
        if (productAlias != null) {
            textView_product_value.setText(AppConstants.getFormattedQty(totalQuantity)
                    + activity.getResources().getString(R.string.label_mt_value) + " | " + productAlias);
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
        // This second write to the contact name view replaces the contactName text above, so the
        // row always ends up showing contactPerson or not_available.
        if (contactPerson != null) {
            textView_contact_name_value.setText(contactPerson);
        } else {
            textView_contact_name_value.setText(getResources().getString(R.string.not_available));
        }
        if (deliveryAddress != null) {
            textView_address_value.setText(deliveryAddress);
        } else {
            textView_address_value.setText(getResources().getString(R.string.not_available));
        }
        // Both the heading and the value of the special instruction row are hidden when the
        // instruction is null or empty.
        if (!TextUtils.isEmpty(specialInstruction)) {
            textView_special_value.setVisibility(View.VISIBLE);
            textView_special_instructions.setVisibility(View.VISIBLE);
            textView_special_value.setText(specialInstruction);
        } else {
            textView_special_value.setVisibility(View.GONE);
            textView_special_instructions.setVisibility(View.GONE);
        }
        // The credit panel depends on three conditions: the user is not an AD dealer, self is not
        // selected, and the first retailer has a non-empty code. That code is kept in
        // mRetailerCode, which the credit queries send as sapCode. If the user is not an AD dealer
        // but a condition fails, the flag keeps its starting value of false.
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
        if (isRefreshTextToShow) {
            relativeLayout_available_credit_limit.setVisibility(View.VISIBLE);
        } else {
            relativeLayout_available_credit_limit.setVisibility(View.GONE);
        }
    }

    /**
     * Hands the message to FirebaseEventLogService as an intent extra instead of logging directly.
     * Any exception from startService, such as Android refusing a background service start, is
     * only logged, so a tap handler never fails because of analytics.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Posts to the UI thread because it may be called from a network callback. The progress layout
     * is hidden only after both isFirst and isSecond are set, so one finished load alone leaves it
     * visible.
     */
    public void hideLoader() {
        try {
            activity.runOnUiThread(() -> {
                if (isFirst && isSecond) {
                    layout_progress.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    //Driver Request
    private void placeOrder() {
        // Submits the driver request identified by parchiId and preferences.getSapCode(), with an
        // empty RequestUpdateDriverRequest as body, and reports the outcome. Retrofit on Android
        // delivers enqueue callbacks on the main thread, so the callbacks below change views and
        // fragments directly. A 200 with an order id leads to the acknowledgement screen, a 201
        // only re-enables the button, and any other code shows the failure text with the server's
        // message when one can be read.
        try {
            MyLog.showLogE(TAGG, "placeOrder()");
            AnalyticsLog(activity.getResources().getString(R.string.log_palce_order));
            try {
                if (AppConstants.isConnectionAlive(activity)) {
                    AppConstants.showLoader(activity);
                    // The body carries no fields set here; the request to place is named only by
                    // parchiId and the code in the call arguments.
                    final RequestUpdateDriverRequest requestPlaceModel = new RequestUpdateDriverRequest();
                    RetrofitInterface placeOrderService = RetrofitClient.getClient().create(RetrofitInterface.class);
                    Call<ResponseDriverRequestPlaceOrder> placeOrderCall =
                            placeOrderService.driverRequestPlaceOrder("Bearer " + preferences.getAccessToken(), parchiId, preferences.getSapCode(), requestPlaceModel);
                    placeOrderCall.enqueue(new Callback<ResponseDriverRequestPlaceOrder>() {
                        @Override
                        public void onResponse(Call<ResponseDriverRequestPlaceOrder> call, retrofit2.Response<ResponseDriverRequestPlaceOrder> response) {
                            // Resetting isClick first means any response code lets the user tap
                            // again.
                            isClick = true;
                            AppConstants.dismissLoader(activity);
                            switch (response.code()) {
                                case 200:
                                    ResponseDriverRequestPlaceOrder order = response.body();
                                    // A 200 without a body or without an order id only dismisses
                                    // the loader and shows nothing.
                                    if (order != null && order.getOrderIdSAP() != null) {
                                        String responseMessage = order.getResponseMessage();
                                        String orderIdSAP = order.getOrderIdSAP();
                                        // A response without a pickup code passes null on to the
                                        // acknowledgement screen.
                                        String pickupCode = order.getPickupCode() != null ? order.getPickupCode().toString() : null;
                                        // The acknowledgement screen receives the order id, the
                                        // pickup code, and the quantity, ship-to, product, contact
                                        // and vehicle values read from this fragment's arguments.
                                        Bundle bundle=new Bundle();
                                        DriverAcknowledgeFragment myVehicleAddToFaV = new DriverAcknowledgeFragment();
                                        bundle.putString("orderId",orderIdSAP);
                                        bundle.putString("pickupCode",pickupCode);
                                        bundle.putDouble("totalQuantity",totalQuantity);
                                        MyLog.showLogE(TAGG, "Ack Quantity" + totalQuantity);
                                        bundle.putString("shipto",shipToName);
                                        bundle.putString("productAlise",productAlias);
                                        bundle.putString("contactName",contactName);
                                        bundle.putString("vehicalNumber",vehicleNumber);
                                        myVehicleAddToFaV.setArguments(bundle);
                                        // commitAllowingStateLoss lets the replace go through even
                                        // if the response arrives after the activity saved its
                                        // state; in that case the change can be lost when the
                                        // activity is restored.
                                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frameOrderContainer, myVehicleAddToFaV).commitAllowingStateLoss();
                                        AppConstants.dismissLoader(activity);
                                        // The alert with the server's message is raised after the
                                        // replace, so it appears over the acknowledgement screen.
                                        showAlertBox(responseMessage);
                                    }
                                    break;
                                case 201:
                                    // Created without an order id: nothing to show
                                    break;
                                default:
                                    String sFailed = activity.getResources().getString(R.string.order_failed);
                                    try {
                                        // The error body is parsed as JSON and its responseMessage
                                        // key is read. For example, {"responseMessage":"Limit
                                        // exceeded"} shows the order_failed text, a newline, then
                                        // "Limit exceeded". A non-JSON body or a missing key lands
                                        // in the catch and shows only the order_failed text.
                                        String errorMessage = new JSONObject(response.errorBody().string()).getString("responseMessage");
                                        if (!TextUtils.isEmpty(errorMessage)) {
                                            showAlertBox(sFailed + "\n" + errorMessage);
                                        } else {
                                            showAlertBox(sFailed);
                                        }
                                    } catch (Exception e) {
                                        showAlertBox(sFailed);
                                    }
                                    break;
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponseDriverRequestPlaceOrder> call, Throwable t) {
                            // A transport failure, such as no connection or a timeout, re-enables
                            // the button and shows the generic failure text without any server
                            // message.
                            isClick = true;
                            AppConstants.dismissLoader(activity);
                            showAlertBox(activity.getResources().getString(R.string.order_failed));
                            t.printStackTrace();
                        }
                    });

                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
            } catch (Exception e) {
                // An exception while building or enqueuing the call dismisses the loader that may
                // already be showing.
                AppConstants.dismissLoader(activity);
                MyLog.showLogE("error", e.getMessage());
            }

        } catch (
                Exception e) {
            // The outer catch re-enables the button, since isClick was cleared by onClick before
            // placeOrder ran.
            isClick = true;
            e.printStackTrace();
        }
    }

    /**
     * Sends a RequestPlaceModel through the placeorder endpoint with true as its third argument.
     * When the answer is 200 or 201 with a body, it reloads the order tabs as OrderFragmentTab
     * "1.2". The tabs are reloaded only if a fragment tagged FRAGMENT_ORDER_TABS already exists.
     * Other codes and failures only dismiss the loader.
     */
    private void saveToDraftApi(RequestPlaceModel requestPlaceModel) {

        // requestId is 0 when no argument supplied it, and -1 is treated the same way; only a real
        // id is copied into the model so the call updates that order.
        if (requestId != -1 && requestId != 0) {
            requestPlaceModel.setOrderId("" + requestId);
        }

        try {
            if (AppConstants.isConnectionAlive(activity)) {

                Gson gson = new Gson();
                String jsonRequestPlaceOrder = gson.toJson(requestPlaceModel);
                AppConstants.showLoader(activity);
                RetrofitInterface placeOrderService = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponsePlaceorderModel> placeOrderCall = placeOrderService.placeorder("Bearer " + preferences.getAccessToken(), requestPlaceModel, true);
                placeOrderCall.enqueue(new Callback<ResponsePlaceorderModel>() {
                    @Override
                    public void onResponse(Call<ResponsePlaceorderModel> call, retrofit2.Response<ResponsePlaceorderModel> response) {

                        AppConstants.dismissLoader(activity);
                        // The lookup by tag decides whether navigation happens: with no existing
                        // tab fragment, a successful response leaves the screen unchanged.
                        OrderFragmentTab fragment = (OrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        switch (response.code()) {
                            case 200:
                                if (response.body() != null && fragment != null) {
                                    // The new tab fragment is committed through the existing tab
                                    // fragment's parent manager and reuses the same tag, so the
                                    // next lookup finds the replacement.
                                    FragmentTransaction ft = fragment.getParentFragmentManager().beginTransaction();
                                    Fragment orderFragmentTab = OrderFragmentTab.getInstance("1.2");
                                    ft.replace(R.id.frameOrderContainer, orderFragmentTab, "FRAGMENT_ORDER_TABS");
                                    ft.commit();
                                }
                                break;

                            case 201:
                                if (response.body() != null) {
                                    if (fragment != null) {
                                        FragmentTransaction ft = fragment.getParentFragmentManager().beginTransaction();
                                        Fragment orderFragmentTab = OrderFragmentTab.getInstance("1.2");
                                        ft.replace(R.id.frameOrderContainer, orderFragmentTab, "FRAGMENT_ORDER_TABS");
                                        ft.commit();
                                    }
                                }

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
        } catch (Exception e) {
            AppConstants.dismissLoader(activity);
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Mutation callback that ignores every response and only dismisses the loader on failure.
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

    // Shows the draft confirmation and reloads the order tabs
    private GraphQLCall.Callback<AddNewOrderMutation.Data> callback = new GraphQLCall.Callback<AddNewOrderMutation.Data>() {
        // Posts to the UI thread because AppSync callbacks may arrive off the main thread, and
        // both the toast and the fragment transaction must run on the main thread. The order tabs
        // are reloaded even when the response carries no data; in that case only the toast is
        // skipped.
        @Override
        public void onResponse(@Nonnull Response<AddNewOrderMutation.Data> response) {
            activity.runOnUiThread(() -> {
                if (response.data() != null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();
                }
                OrderFragmentTab fragment = (OrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (fragment != null) {
                    FragmentTransaction ft = fragment.getParentFragmentManager().beginTransaction();
                    ft.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                    ft.commit();
                }
            });
        }

        // A failed draft mutation is ignored, so the user sees no message and stays on this
        // screen.
        @Override
        public void onFailure(@Nonnull ApolloException e) {

        }

    };

    /**
     * Fetches credit information for mRetailerCode from the network only. On success it writes the
     * result into the AppSync store and shows it. A null result without errors falls back to the
     * cached copy, and errors show a no-data toast. When the device is offline, the method goes
     * straight to the cache path.
     */
    private void getCashCreditDetails() {

        if (AppConstants.isConnectionAlive(activity)) {
            // This query, built without a sapCode, is the key used by the store write below.
            getCreditinformationQuery = GetCreditinformationQuery.builder().build();

            mAWSAppSyncClient.query(GetCreditinformationQuery.builder().sapCode(mRetailerCode).build())
                    .responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY)
                    .enqueue(new GraphQLCall.Callback<GetCreditinformationQuery.Data>() {
                        @Override
                        public void onResponse(@Nonnull Response<GetCreditinformationQuery.Data> response) {
                            if (response.data() != null) {
                                if (response.data().getCreditinformation() != null) {


                                    getCreditinformation = response.data().getCreditinformation();
                                    GetCreditinformationQuery.Data datas = new GetCreditinformationQuery.Data(getCreditinformation);
                                    // enqueue(null) runs the store write with no completion
                                    // callback, and showCreditCard runs right after without
                                    // waiting for it.
                                    mAWSAppSyncClient.getStore().write(getCreditinformationQuery, datas).enqueue(null);
                                    showCreditCard();

                                } else if (response.data().getCreditinformation() == null && !response.hasErrors()) {

                                    getCashCreditDetailsOffline();

                                } else if (response.hasErrors()) {
                                    activity.runOnUiThread(() -> {
                                        AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                                    });
                                    for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                        if (entry.getValue().equals("401")) {
                                            try {
                                                String token = new RefreshToken(activity).generateToken();
                                                if (token != null) {
                                                    getCashCreditDetails();
                                                }
                                            } catch (Exception e) {
                                                MyLog.showLogE("error", e.getMessage());
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A response with no data at all shows the no-data toast and
                                // leaves the credit views unchanged.
                                activity.runOnUiThread(() -> {

                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                                });
                            }
                        }

                        @Override
                        public void onFailure(@Nonnull ApolloException e) {
                            e.printStackTrace();
                            activity.runOnUiThread(() -> {

                                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));

                            });
                        }
                    });
        } else {
            // Without a connection the credit panel is filled from the local store instead of a
            // network call.
            getCashCreditDetailsOffline();
        }
    }

    /**
     * Reads credit information from the AppSync cache only. It uses mRetailerCode, as the online
     * path does.
     */
    private void getCashCreditDetailsOffline() {
        activity.runOnUiThread(() -> {

        });
        // Same store key as the online path uses for its write, so this method writes the value it
        // just read back under that key.
        getCreditinformationQuery = GetCreditinformationQuery.builder().build();

        // CACHE_ONLY answers from the local AppSync store without touching the network, so the
        // result is whatever an earlier query left there.
        mAWSAppSyncClient.query(GetCreditinformationQuery.builder().sapCode(mRetailerCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                .enqueue(new GraphQLCall.Callback<GetCreditinformationQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetCreditinformationQuery.Data> response) {

                        if (response.data() != null) {
                            if (response.data().getCreditinformation() != null) {


                                getCreditinformation = response.data().getCreditinformation();
                                GetCreditinformationQuery.Data datas = new GetCreditinformationQuery.Data(getCreditinformation);
                                mAWSAppSyncClient.getStore().write(getCreditinformationQuery, datas).enqueue(null);
                                showCreditCard();

                            } else if (response.hasErrors()) {
                                activity.runOnUiThread(() -> {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                                });
                                for (Map.Entry<String, Object> entry : response.errors().get(0).customAttributes().entrySet()) {
                                    if (entry.getValue().equals("401")) {
                                        try {
                                            String token = new RefreshToken(activity).generateToken();
                                            if (token != null) {
                                                // A 401 here retries through the online method
                                                // rather than this one, so a fresh token goes back
                                                // to the network first.
                                                getCashCreditDetails();
                                            }
                                        } catch (Exception e) {
                                            MyLog.showLogE("error", e.getMessage());
                                        }
                                    }
                                }
                            }
                        } else {
                            activity.runOnUiThread(() -> {

                                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));
                            });
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(() -> {

                            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available));

                        });
                    }
                });
    }

    /**
     * Updates the credit views on the UI thread, and only while the fragment still has an
     * activity. If getCreditinformation is null, only the log is skipped;
     * setCreditInformationDetails then throws, and the catch logs the error.
     */
    private void showCreditCard() {
        if (activity != null) {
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

    }

    /**
     * Formats the available credit limit as a float, or shows "-" when it is null. It also builds
     * strAmount as the pay label, a bold rupee amount and the slab label. For example, a netValue
     * of 500 gives label_pay, " <b>", the rupee sign, getFormattedAmount(500), " </b>", then
     * label_slab_today. A null netValue puts "-" where the amount would go.
     */
    private void setCreditInformationDetails() {

        if (getCreditinformation.avaliableCreditLimit() != null) {
            float availableCreditLimit = Double.valueOf(getCreditinformation.avaliableCreditLimit()).floatValue();
            textView_available_credit_value.setText(AppConstants.getFormattedAmount(availableCreditLimit));
        } else {
            textView_available_credit_value.setText("-");
        }
        if (getCreditinformation.netValue() != null) {
            strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources()
                    .getString(R.string.rupee) + AppConstants.getFormattedAmount(getCreditinformation.netValue()) + " </b>" + activity.getResources().getString(R.string.label_slab_today);
        } else {
            strAmount = activity.getResources().getString(R.string.label_pay) + " <b>" + activity.getResources().getString(R.string.rupee) +
                    "- </b>" + activity.getResources().getString(R.string.label_slab_today);
        }
    }

    /**
     * Any id not listed below is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_place_order:
                MyLog.showLogE(TAGG, "button_place_order");
                // A missing activity or no connection shows the no-internet toast and does not
                // touch isClick.
                if (activity != null && AppConstants.isConnectionAlive(activity)) {
                    // A tap while isClick is false only logs, so a request already in flight
                    // cannot be sent twice.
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
            // Flips only the local flag and the icon.
            case R.id.icon_order_favourite:
                if (isPlaceOrderFav) {
                    isPlaceOrderFav = false;
                    icon_order_favourite.setImageResource(R.drawable.icon_favourite_unselected);

                } else {
                    isPlaceOrderFav = true;
                    icon_order_favourite.setImageResource(R.drawable.icon_favourite_selected);

                }
                break;
            case R.id.button_back:
                // flag must be non-null, since equalsIgnoreCase is called on it. For
                // "DriverNewRequest" the back button reopens the edit screen; for any other flag
                // it asks the container activity to show a new driver request.
                if (flag.equalsIgnoreCase("DriverNewRequest")) {
                    editOrder();

                } else {
                    if (activity != null && activity instanceof MarketingUserContainerActivity) {
                        activity.showNewDriverRequest();
                    }
                }
                break;
            case R.id.button_edit_order:
                editOrder();
                break;
            case R.id.textView_order:
                editOrder();
                break;
            case R.id.view_order:
                editOrder();
                break;
            case R.id.text_refresh:
                // The label is kept visible so the user can refresh again after the query
                // finishes.
                text_refresh.setVisibility(View.VISIBLE);
                AnalyticsLog(activity.getResources().getString(R.string.log_credit_info));
                getCashCreditDetails();
                break;
        }
    }
/**
 * Rebuilds a DriverRequestsVOList from this fragment's fields, serialises it with Gson, and opens
 * MarketingEditOrderPlaceFragment with it. parchiId is parsed with Integer.valueOf, so a null or
 * non-numeric id throws before any transaction starts. When flag is not "DriverNewRequest", the
 * transaction is begun but never committed, so the screen stays as it is.
 */
private void editOrder(){
    AnalyticsLog(activity.getResources().getString(R.string.log_edit_order));
    // Fields this screen does not hold are passed as empty strings, and the ones it does hold go
    // in constructor order: product type, alias, totalQuantity, orderStatus, placeDateWithTime,
    // vehicleNumber and driverName.
    orderVoList = new GetDriverRequestsQuery.DriverRequestsVOList("OrderList", Integer.valueOf(parchiId), "", "", "", productType, productAlias, "", totalQuantity, orderStatus, placeDateWithTime, "", vehicleNumber, driverName, "", "", "", "", "", "", "", "", "", "", "");
    FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
    if (flag.equalsIgnoreCase("DriverNewRequest")) {
        transaction.replace(R.id.frameOrderContainer, MarketingEditOrderPlaceFragment.getInstance("DriverNewRequest", new Gson().
                toJson(orderVoList))).commit();
    }
}
    /**
     * Captures the host once the fragment is attached. The cast means any host other than
     * MarketingUserContainerActivity throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MarketingUserContainerActivity) getActivity();
    }

    //------------------------- SHOW ALERT -------------------------
    private void showAlertBox(String message) {
        // Any exception from showing the dialog, for example when the activity is already gone, is
        // printed and swallowed so the network callbacks that call this method do not crash.
        try {
            CommonAlertDialog.showAlert(this.activity, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
