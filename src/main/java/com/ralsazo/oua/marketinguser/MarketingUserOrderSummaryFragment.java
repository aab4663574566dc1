/*
 * Shows a read-only summary of an order put together on an earlier screen, and lets the user place
 * it, go back and edit it, mark it as a favourite, or fetch a retailer's credit. prepareControls
 * copies the fragment arguments into fields and fills the views from them. placeOrder builds a
 * RequestPlaceModel from those same fields and posts it through Retrofit. A response with an order
 * id either updates the originating request through an AppSync mutation or opens
 * OrderAcknowledgeFragment directly, while a response without one shows an alert and re-posts the
 * same payload as a draft. editOrder rebuilds the draft-query objects from the fields and hands
 * them, as JSON, to MarketingUserPlaceOrderFragment.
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
import com.ralsazo.oua.views.OrderAcknowledgeFragment;
import com.ralsazo.oua.views.OrderFragmentTab;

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
 * Implements View.OnClickListener itself, so every view registered in prepareControls reports to
 * onClick, which tells them apart by view id.
 */
public class MarketingUserOrderSummaryFragment extends Fragment implements View.OnClickListener {

    private static final String TAGG = MarketingUserOrderSummaryFragment.class.getCanonicalName();
    private View rootView;

    /**
     * Set in onAttach by casting the host activity. Every method uses it for resources, the
     * fragment manager and posting to the UI thread, so this fragment has to be hosted by
     * MarketingUserContainerActivity; any other host makes the cast in onAttach throw
     * ClassCastException.
     */
    private MarketingUserContainerActivity activity;
    private TextView textView_available_credit_value,
            textView_outstanding_amount_value,
            textView_total_credit,
            textView_remaining_amount,
            textView_first_slab;
    private TextView textView_ship_to_value,
            textView_vehicle_value,textView_sto_document_value,textView_delivery_value,
            textView_product_value,
            textView_address_value,
            textView_contact_name_value,
            textView_contact_number_value,
            text_refresh, textView_special_value, textView_special_instructions,textView_Truck_Number,textView_Truck_value;
    private RelativeLayout relativeLayout_available_credit_limit,rel_sto_document,
            layout_progress;
    private ImageView icon_order_favourite;
    private View view_order,view_sto_line;
    private TextView textView_order;
    private DeliveryDetailVOInput deliveryDetailVOInput;
    private DeliveryAddressVOInput deliveryAddressVOInput;
    private OrderDetailVOInput orderDetailVOInput;
    private List<OrderDetailVOInput> orderDetailVOInputList;
    private OrderVOInput orderVOInput;
    private Button button_place_order, button_edit_order;
    /**
     * Copied from the fragment arguments in prepareControls and then only read. The summary views,
     * the request body in placeOrder and the objects rebuilt in editOrder all take their values
     * from these same fields.
     */
    private String shipToCode, shipToName;
    private String vehicleType, deliveryDate, deliveryTime, deliveryTimeName;
    private List<Retailer> retailerList;
    /**
     * self comes from the "selfSelected" argument. When it is true, placeOrder and editOrder add
     * one self-order line carrying selfQuantity ahead of the retailer lines.
     */
    private boolean self;
    private double selfQuantity;
    /**
     * Read with getFloat, so it is 0 when the key is absent. It is shown on the product line and
     * passed as "quantity" to the acknowledgement screen.
     */
    private Float totalQuantity;
    private String productType;
    private String productAlias;
    String contactName = "";
    private String contactNumber;
    private String deliveryAddress;
    /**
     * Holds the body of the last place-order response. The failure lambdas in placeorderResponse
     * read its responseMessage after the method has returned.
     */
    private ResponsePlaceorderModel addNewOrder;
    /**
     * Retailer code of the first retailer. It is set only when preferences.getisADDealer() is
     * false, self is not selected and that code is non-empty, and it is the sapCode for both
     * credit queries.
     */
    private String mRetailerCode;
    /**
     * Pass-through favourite flags for the delivery address and the truck number. They go into the
     * placed order and are handed back to the edit screen unchanged.
     */
    private boolean isFavAddress, isFavTruckNumber;
    private String vehicleNumber;

    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Last credit record returned by either the network query or the cache query. showCreditCard
     * and setCreditInformationDetails read it.
     */
    private GetCreditinformationQuery.GetCreditinformation getCreditinformation;
    /**
     * strAmount is rebuilt by setCreditInformationDetails with <b> tags around the rupee amount.
     * specialInstruction is the text that is displayed and sent as delivery remarks, and it may
     * carry the own-vehicle prefix.
     */
    private String strAmount = "", specialInstruction;
    /**
     * Built with no sapCode. It is used only as the query passed to the store write after a credit
     * result arrives.
     */
    private GetCreditinformationQuery getCreditinformationQuery;
    private GetDraftsOrdersByUserIdNewQuery.OrderVoList orderVoList;
    private GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderDetail> orderDetailList;
    /**
     * Parsed from the "deliveryAddress" JSON argument. placeOrder and editOrder read its fields
     * directly, so both rely on that argument having been supplied.
     */
    private GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddress;
    private GetDraftsOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails;
    private GetDraftsOrdersByUserIdNewQuery.DeliveryAddress deliveryAddresss;
    private GetDraftsOrdersByUserIdNewQuery.VehicleDetail vehicleDetail;
    private AppSharedPreferences preferences;
    /**
     * Decides whether the credit panel is visible. It stays false unless the retailer checks in
     * prepareControls all pass.
     */
    private boolean isRefreshTextToShow;
    /**
     * Parsed from the "requestId" string argument and left at 0 when that argument is absent.
     * saveToDraftApi treats 0 and -1 as "no existing request". For the "mergeRequest" flag,
     * placeorderResponse overwrites it with each retailer's order id in turn.
     */
    private int requestId;
    /**
     * The code checks for the values "STO", "draft", "mergeRequest", "newRequest" and "favourite",
     * ignoring case. The flag chooses what happens after a successful placement and which
     * getInstance overload editOrder calls.
     */
    private String flag;
    /**
     * Defaults to "" and is read from the arguments only when flag is "STO". placeOrder sends it
     * as the stoNumber on every order.
     */
    private String stoOrderIdSap = "";
    /**
     * True only when flag is "STO". It shows the document row and makes saveToDraftApi return
     * without saving.
     */
    private boolean isFromSto;
    /**
     * Read from the arguments and used only as an argument to the OrderVoList built in editOrder.
     */
    private String sloc =null;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * isPlaceOrderFav is seeded from the "PlaceOrderFav" argument and toggled by the heart icon.
     * It is sent as the order's fav flag and passed back to the edit screen.
     */
    private Boolean isADDealer,isPlaceOrderFav =false;
    private boolean isparchiConsent=false;
    /**
     * Default to "" so that placeOrder sends empty strings when the argument keys are absent.
     */
    private String setDriverMobileNumber="",setDriverName="";
    /**
     * passSpecialInstruction keeps the instruction exactly as received. editOrder hands that raw
     * text back, while the display and the placed order use specialInstruction, which may carry
     * the prefix.
     */
    private String isAddressIdentity,passSpecialInstruction;
    /**
     * Gate against double submission. onClick clears it before calling placeOrder, and it is set
     * back to true when the Retrofit call answers or fails, when placeOrder throws, and in
     * onResume.
     */
    private boolean isClick =true;
    /**
     * Driver favourite flag from the arguments. It is sent in the vehicle detail and returned to
     * the edit screen.
     */
    private boolean isDriverFavourite=false;

    @Override
    public void onAttach(Context cntxt) {
        super.onAttach(cntxt);
        // onAttach runs before onCreateView, so activity is already set when prepareControls uses
        // it.
        this.activity = (MarketingUserContainerActivity) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the place-order button whenever the fragment resumes, even if an earlier call
        // never answered.
        isClick=true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // prepareControls looks up every view through rootView, so it has to run after this
        // assignment.
        rootView = inflater.inflate(R.layout.fragment_marketing_order_summary, container, false);
        prepareControls();
        return rootView;
    }

    /**
     * Works in three steps: it binds the views and click listeners, copies the arguments into
     * fields, and then fills the views from those fields. The filling step reads the fields, so it
     * must stay after the argument step. It ends by deciding whether the credit panel is shown.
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
        // "-" stays in place until a credit result reaches setCreditInformationDetails.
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

        // Without arguments every order field keeps its default, and the summary shows the
        // not-available text wherever a null check exists.
        if (getArguments() != null) {
            Bundle args = getArguments();
            flag = args.getString("flag");
            if(args.getString("requestId")!=null){
                // The id arrives as a string. A non-numeric value throws NumberFormatException,
                // and nothing in this method catches it.
                requestId = Integer.parseInt(args.getString("requestId"));
            }
            // The match ignores case, so "sto" also counts as a document order. flag is
            // null-checked first because it is read with getString.
            if(flag!=null && flag.equalsIgnoreCase("STO")){
                isFromSto = true;
                stoOrderIdSap = args.getString("stoOrderIdSap");
            }
            shipToCode = args.getString("shipToCode");
            sloc = args.getString("sloc");
            shipToName = args.getString("shipToName");
            vehicleType = args.getString("vehicleType");
            deliveryDate = args.getString("deliveryDate");
            deliveryTime = args.getString("deliveryTime");
            // The retailer list arrives as a Serializable and is cast without a check. If the key
            // is missing, retailerList stays null, and placeOrder and editOrder then add no
            // retailer lines.
            if (args.getSerializable("retailerList") != null) {
                retailerList = (List<Retailer>) args.getSerializable("retailerList");
            }
            self = args.getBoolean("selfSelected");
            // Parsed on every call, even when self is false, so the caller must always pass a
            // numeric "selfQuantity". A null value makes Double.parseDouble throw
            // NullPointerException, and a non-numeric one makes it throw NumberFormatException.
            selfQuantity = Double.parseDouble(args.getString("selfQuantity"));
            totalQuantity = args.getFloat("totalQuantity");
            deliveryTimeName = args.getString("deliveryTimeName");
            productType = args.getString("productType");
            productAlias = args.getString("productAlias");
            contactName = args.getString("contactName");
            contactNumber = args.getString("contactNumber");
            deliveryAddress = args.getString("deliveryAddress");
            isFavAddress = args.getBoolean("isFavAddress");
            isFavTruckNumber = args.getBoolean("isFavTruckNumber");
            vehicleNumber = args.getString("vehicleNumber");

            // The containsKey checks keep the "" and false defaults when the previous screen did
            // not send these keys.
            if(args.containsKey("setDriverMobileNumber")){
                setDriverMobileNumber = args.getString("setDriverMobileNumber");
            }
            if(args.containsKey("setDriverName")){
                setDriverName = args.getString("setDriverName");
            }
            if(args.containsKey("isDriverFavourite")){
                isDriverFavourite =  args.getBoolean("isDriverFavourite");
            }

            if(args.containsKey("isparchiConsent")){
                isparchiConsent =  args.getBoolean("isparchiConsent");
            }


            passSpecialInstruction = args.getString("specialInstruction");
            specialInstruction = args.getString("specialInstruction");
            // Own-vehicle orders get the own-vehicle label prefixed to the instruction
            if(!TextUtils.isEmpty(vehicleType)){
                if(vehicleType.equals("1")){
                    if(!TextUtils.isEmpty(specialInstruction)){
                        // The contains check stops the label from being added twice. For example,
                        // "X" becomes label + "-X", and text that already holds the label is left
                        // unchanged.
                        if(!specialInstruction.contains(activity.getResources().getString(R.string.label_own_vehicle))) {
                            specialInstruction = activity.getResources().getString(R.string.label_own_vehicle) + "-" + specialInstruction;
                        }

                    }

                }
            }

            // The icon is set only when the key is present; otherwise it keeps whatever the layout
            // defines.
            if(args.containsKey("PlaceOrderFav")){
                isPlaceOrderFav = args.getBoolean("PlaceOrderFav");
                MyLog.showLogE(TAGG,"isPlaceOrderFav="+isPlaceOrderFav);
                if(!isPlaceOrderFav){
                    icon_order_favourite.setImageResource(R.drawable.icon_favourite_unselected);
                }else{
                    icon_order_favourite.setImageResource(R.drawable.icon_favourite_selected);
                }

            }
        }

        // The AppSync client is created lazily from ClientFactory. updateNewRequest repeats this
        // check before it mutates.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }

        if (shipToName != null) {
            textView_ship_to_value.setText(shipToName);
        } else {
            textView_ship_to_value.setText(getResources().getString(R.string.not_available));
        }

        // The document row is shown only for STO orders that have a non-null id. An STO order with
        // a null id leaves the row at its layout visibility.
        if(isFromSto){
            if(stoOrderIdSap != null){
                view_sto_line.setVisibility(View.VISIBLE);
                rel_sto_document.setVisibility(View.VISIBLE);
                textView_sto_document_value.setText(stoOrderIdSap);
            }
        }else{
            view_sto_line.setVisibility(View.GONE);
            rel_sto_document.setVisibility(View.GONE);
        }

        // "1" selects the own-vehicle label and shows the truck number, but only when
        // vehicleNumber is non-null. Any other non-null value shows the other vehicle label and
        // hides the truck fields.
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
        // Both the date and the slot id must be present, yet the text shows the slot name. The
        // result looks like the converted date followed by " - " and deliveryTimeName.
        if (deliveryDate != null && deliveryTime != null) {
            textView_delivery_value.setText(AppConstants.dateFormateyytoDDConversion(deliveryDate) + " - "+deliveryTimeName);
        } else {
            textView_delivery_value.setText(getResources().getString(R.string.not_available));
        }

        if (productAlias != null) {
            // The product line is the formatted quantity, then the unit label, then " | ", then
            // the alias. For example, a totalQuantity of 10 with alias P gives the
            // getFormatted2Qty output for 10, the unit text, " | P".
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
            // Every occurrence of the characters null is removed from the JSON text before Gson
            // parses it, including occurrences inside values.
            deliveryAddress = deliveryAddress.replaceAll("null","");
            Gson gson1 = new GsonBuilder().create();
            // Gson fills the generated CustomerAddressVOList, and its fields are then read through
            // the generated accessors.
            customerAddress = gson1.fromJson(deliveryAddress, GetAddressForCustomerOrderNewQuery.CustomerAddressVOList.class);
            // Empty or null parts are skipped, and separators are added only before parts that
            // exist. For example, line1 "A", line2 "", line3 "C" and pincode "123" give "A, C -
            // 123". A missing line1 with line2 "B" gives ", B".
            String address = "";
            if (customerAddress.addressLine1() != null && !customerAddress.addressLine1().equalsIgnoreCase("")) {
                address = address + customerAddress.addressLine1();
            }
            if (customerAddress.addressLine2() != null && !customerAddress.addressLine2().equalsIgnoreCase("")) {
                address = address + ", " + customerAddress.addressLine2();
            }
            if (customerAddress.addressLine3() != null && !customerAddress.addressLine3().equalsIgnoreCase("")) {
                address = address + ", " + customerAddress.addressLine3();
            }
            if (customerAddress.pincode() != null && !customerAddress.pincode().equalsIgnoreCase("")) {
                address = address + " - " + customerAddress.pincode();
            }
            textView_address_value.setText(address);
        }


        // The label and the value are shown or hidden together, based on the possibly prefixed
        // instruction.
        if(!TextUtils.isEmpty(specialInstruction)){
            textView_special_value.setVisibility(View.VISIBLE);
            textView_special_instructions.setVisibility(View.VISIBLE);
            textView_special_value.setText(specialInstruction);
        }else{
            textView_special_value.setVisibility(View.GONE);
            textView_special_instructions.setVisibility(View.GONE);
        }

        // The credit panel appears only when preferences.getisADDealer() is false, self is not
        // selected, and the first retailer has a non-empty code. Only retailerList.get(0) is
        // considered, and every other case leaves the panel hidden.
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
     * Hands the message to FirebaseEventLogService through startService. Any exception from
     * starting the service is logged and swallowed, so analytics never interrupts the order or
     * edit flow.
     */
    private void AnalyticsLog(final String message){
        try {
            Intent intent = new Intent(activity, FirebaseEventLogService.class);
            intent.putExtra("logMessage", message);
            activity.startService(intent);

        } catch (final Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * hideLoader hides the progress layout only when both of these flags are true.
     */
    private boolean isFirst = false, isSecond = false;

    /**
     * The visibility change is posted to the UI thread so that hideLoader can be called from a
     * callback thread.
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

    /**
     * Builds the request body from the fields and posts it, guarded by connectivity. The local
     * orderVOInput shadows the field of the same name. Order lines come in a fixed order: the self
     * line first, then one line per retailer. For example, self with 5.0 and two retailers with
     * "10" and "20" gives three lines with quantities "5.0", "10" and "20".
     */
    private void placeOrder() {
        RequestPlaceModel orderVOInput = null;
        try {
            MyLog.showLogE(TAGG, "placeOrder()");
            AnalyticsLog(activity.getResources().getString(R.string.log_palce_order));
            orderVOInput = new RequestPlaceModel();
            ArrayList<RequestPlaceModel.OrderDetails> orderDetailsArrayList = new ArrayList<>();
            RequestPlaceModel.OrderDetails orderDetails;
            orderVOInput.setFav(isPlaceOrderFav);
            orderVOInput.setParchiConsent(isparchiConsent);
            if (self) {
                orderDetails = new RequestPlaceModel.OrderDetails();
                orderDetails.setSelfOrder(self);
                // Concatenating the double gives its Java string form, so 5 becomes "5.0", while
                // retailer quantities are sent as the strings they arrived with.
                orderDetails.setQuantity("" + selfQuantity);
                orderDetailsArrayList.add(orderDetails);
            }
            if (retailerList != null) {
                for (int i = 0; i < retailerList.size(); i++) {
                    orderDetails = new RequestPlaceModel.OrderDetails();
                    orderDetails.setSelfOrder(false);
                    orderDetails.setQuantity(retailerList.get(i).getQuantity());
                    orderDetails.setRetailerId(retailerList.get(i).getRetailer_code());
                    orderDetails.setRetailerName(retailerList.get(i).getRetailer_name());
                    orderDetailsArrayList.add(orderDetails);
                }
            }
            RequestPlaceModel.DeliveryAddress deliveryAddress = new RequestPlaceModel.DeliveryAddress();
            // customerAddress is dereferenced here. If it is null, the exception lands in the
            // outer catch, which resets isClick, and no request is sent.
            deliveryAddress.setDeliveryAddressLine1(customerAddress.addressLine1());
            deliveryAddress.setDeliveryAddressLine2(customerAddress.addressLine2());
            deliveryAddress.setDeliveryAddressLine3(customerAddress.addressLine3());
            deliveryAddress.setDeliveryContactName(contactName);
            deliveryAddress.setDeliveryContactNumber(contactNumber);
            MyLog.showLogE(TAGG,"isFavAddress="+isFavAddress);
            deliveryAddress.setFav(isFavAddress);
            deliveryAddress.setPincode(customerAddress.pincode());
            // addressId is sent only when the parsed address carries one.
            if(customerAddress.addressId()!=null){
                deliveryAddress.setAddressId(customerAddress.addressId());
            }
            RequestPlaceModel.DeliveryDetails deliveryDetails = new RequestPlaceModel.DeliveryDetails();
            deliveryDetails.setDeliveryAddress(deliveryAddress);
            deliveryDetails.setDeliveryDate(deliveryDate);
            deliveryDetails.setDeliveryTimeSlotId(deliveryTime);
            deliveryDetails.setDeliveryVehicleType(vehicleType);
            // The remarks are the possibly prefixed instruction, not the raw
            // passSpecialInstruction.
            deliveryDetails.setDeliveryRemarks(specialInstruction);
            deliveryDetails.setDeliveryTimeSlot(deliveryTimeName);
            RequestPlaceModel.VehicleDetail vehicleDetail1 = new RequestPlaceModel.VehicleDetail();
            vehicleDetail1.setVehicleNumber(vehicleNumber);
            vehicleDetail1.setFav(isFavTruckNumber);
            vehicleDetail1.setDriverFav(isDriverFavourite);
            vehicleDetail1.setDriverMobileNumber(setDriverMobileNumber);
            vehicleDetail1.setDriverName(setDriverName);
            orderVOInput.setProductType(productType);
            orderVOInput.setProductAlias(productAlias);
            orderVOInput.setShippingLocation(shipToCode);
            orderVOInput.setShippingLocationValue(shipToName);
            orderVOInput.setUserId(preferences.getSapCode());
            // stoNumber is "" for orders that are not STO orders, because the field defaults to
            // the empty string.
            orderVOInput.setStoNumber(stoOrderIdSap);
            orderVOInput.setOrderDetails(orderDetailsArrayList);
            orderVOInput.setDeliveryDetails(deliveryDetails);
            orderVOInput.setVehicleDetail(vehicleDetail1);

            // Each preference flag is read with false as its default value.
            if (preferences != null) {
                orderVOInput.setScpi(preferences.getisScpi(false));
            }

           if (preferences != null) {
                orderVOInput.setParchi(preferences.getParchi(false));
            }

            if (preferences != null) {
                orderVOInput.setRevParchi(preferences.getisReverseParchi(false));
            }

            if (preferences != null) {
                orderVOInput.setSto(preferences.getSto(false));
            }

            try {
                if (AppConstants.isConnectionAlive(activity)) {
                    AppConstants.showLoader(activity);
                    // The callback captures this copy. The same object is later parcelled to the
                    // acknowledgement screen or re-posted as a draft, and saveToDraftApi may add
                    // an orderId to it.
                    RequestPlaceModel finalOrderVOInput = orderVOInput;
                    Gson gson = new Gson();
                    String json = gson.toJson(finalOrderVOInput);
                    Call<ResponsePlaceorderModel> serviceCall1 =
                            RetrofitClient.getClient().create(RetrofitInterface.class)
                                    .placeorder("Bearer " + preferences.getAccessToken(), finalOrderVOInput);
                    // On Android, Retrofit delivers these callbacks on the main thread, so
                    // placeorderResponse can touch views directly in the success path.
                    serviceCall1.enqueue(new Callback<ResponsePlaceorderModel>() {
                        @Override
                        public void onResponse(Call<ResponsePlaceorderModel> call, retrofit2.Response<ResponsePlaceorderModel> response) {
                            // Any answer, success or error, re-enables the button, and the loader
                            // is dismissed before the result is examined.
                            isClick = true;
                            AppConstants.dismissLoader(activity);

                            // Both 200 and 201 count as success. Any other code reads
                            // "responseMessage" from the JSON error body, and the literal text
                            // "null", an empty value or a parse failure falls back to the plain
                            // failure message.
                            switch (response.code()) {
                                case 200:
                                    placeorderResponse(response, finalOrderVOInput);
                                    break;
                                case 201:
                                    placeorderResponse(response, finalOrderVOInput);
                                    break;
                                default:
                                    String err_meg = activity.getResources().getString(R.string.order_failed);
                                    try {
                                        String errorMessage = new JSONObject(response.errorBody().string()).
                                                getString("responseMessage");
                                        if (!TextUtils.isEmpty(errorMessage) && !errorMessage.equals("null")) {
                                            showAlertBox(err_meg + "\n"+ errorMessage);
                                        } else {
                                            showAlertBox(err_meg);
                                        }
                                    }catch(Exception ex){
                                        showAlertBox(err_meg);
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponsePlaceorderModel> call, Throwable t) {
                            isClick = true;
                            AppConstants.dismissLoader(activity);
                            String err_meg = activity.getResources().getString(R.string.order_failed);
                            showAlertBox(err_meg);
                            t.printStackTrace();
                        }
                    });
                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
            } catch (final Exception e) {
                // The inner catch covers building and enqueuing the call, so it takes down the
                // loader that showLoader put up just before.
                AppConstants.dismissLoader(activity);
                MyLog.showLogE("error", e.getMessage());
            }
        }catch(Exception ex){
            // The outer catch covers building the request, so a failure there re-enables placing
            // without any call having been made.
            isClick = true;
            ex.printStackTrace();
        }
    }

    /**
     * Success means a non-empty order id after trimming. When flag is non-empty and not "STO", the
     * outcome goes to updateNewRequest according to the flag; otherwise OrderAcknowledgeFragment
     * opens directly. A missing or empty id shows an alert and saves the payload as a draft. If
     * the body is null, nothing further happens.
     */
    private void placeorderResponse(retrofit2.Response<ResponsePlaceorderModel> response, RequestPlaceModel finalOrderVOInput){
        try {
            if (response != null) {
                if (response.body() != null) {
                    addNewOrder = response.body();
                    if (addNewOrder != null ) {
                        if (addNewOrder.getOrderIdSAP() != null) {
                            // trim means an id that is only whitespace ends up empty and takes the
                            // failure branch.
                            String sapOrderId = addNewOrder.getOrderIdSAP().trim();
                            String pickupCode = "";
                            if (!TextUtils.isEmpty(addNewOrder.getPickupCode())) {
                                pickupCode = addNewOrder.getPickupCode().trim();
                            }
                            if (sapOrderId != null && !sapOrderId.isEmpty()) {
                                MyLog.showLogE(TAGG,"order summary trade flag"+flag);
                                // A flag that matches none of the four checks below, such as
                                // "edit", only dismisses the loader and leaves the summary on
                                // screen.
                                if (flag != null && !TextUtils.isEmpty(flag) && !flag.equalsIgnoreCase("STO")) {
                                    if (flag.equalsIgnoreCase("draft")) {
                                        // Draft orders mark their request "INACTIVE"; the other
                                        // flags mark it "COMPLETED".
                                        updateNewRequest(sapOrderId, requestId, "INACTIVE",finalOrderVOInput, pickupCode);
                                        AppConstants.dismissLoader(activity);
                                    }

                                    // Sends one mutation per retailer, each with that retailer's
                                    // orderId parsed as an int. Every successful mutation replaces
                                    // the container with an acknowledgement, so three retailers
                                    // can replace it up to three times. The requestId field is
                                    // left holding the last retailer's id.
                                    if (flag.equalsIgnoreCase("mergeRequest")) {
                                        AppConstants.dismissLoader(activity);
                                        if (retailerList != null) {
                                            for (Retailer retailer : retailerList) {
                                                requestId = Integer.parseInt(retailer.getOrderId());
                                                updateNewRequest(sapOrderId, requestId, "COMPLETED",finalOrderVOInput, pickupCode);
                                            }
                                        }
                                    }

                                    if (flag.equalsIgnoreCase("newRequest")) {
                                        updateNewRequest(sapOrderId, requestId, "COMPLETED",finalOrderVOInput, pickupCode);
                                        AppConstants.dismissLoader(activity);
                                    }

                                    if (flag.equalsIgnoreCase("favourite")) {
                                        updateNewRequest(sapOrderId, requestId, "COMPLETED",finalOrderVOInput, pickupCode);
                                        AppConstants.dismissLoader(activity);
                                    }

                                    AppConstants.dismissLoader(activity);
                                }else{
                                    // The acknowledgement screen gets the order id, the pickup
                                    // code, the total quantity and the full request model as a
                                    // Parcelable.
                                    Bundle bundle = new Bundle();
                                    Fragment f = new OrderAcknowledgeFragment();
                                    bundle.putString("orderId", sapOrderId);
                                    bundle.putString("pickupCode", pickupCode);
                                    bundle.putFloat("quantity", totalQuantity);
                                    bundle.putParcelable(OrderAcknowledgeFragment.EXTRA_KEY_RequestPlaceModel, finalOrderVOInput);
                                    f.setArguments(bundle);
                                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.framePlaceOrderContainer, f)
                                            .commitAllowingStateLoss();
                                    AppConstants.dismissLoader(activity);
                                }
                            } else {
                                // The alert comes first, and then the same payload is posted as a
                                // draft. For STO orders, saveToDraftApi returns at once.
                                activity.runOnUiThread(() -> {
                                    AppConstants.dismissLoader(activity);
                                    String err_meg = activity.getResources().getString(R.string.order_failed);
                                    if (!TextUtils.isEmpty(addNewOrder.getResponseMessage()) && !addNewOrder.getResponseMessage().equals("null")) {
                                        showAlertBox(err_meg + "\n" + addNewOrder.getResponseMessage());
                                    } else {
                                        showAlertBox(err_meg);
                                    }
                                    saveToDraftApi(finalOrderVOInput);
                                });
                            }
                        } else {
                            activity.runOnUiThread(() -> {
                                AppConstants.dismissLoader(activity);
                                String err_meg = activity.getResources().getString(R.string.order_failed);
                                if (!TextUtils.isEmpty(addNewOrder.getResponseMessage()) && !addNewOrder.getResponseMessage().equals("null")) {
                                    showAlertBox(err_meg + "\n" + addNewOrder.getResponseMessage());
                                } else {
                                    showAlertBox(err_meg);
                                }
                                saveToDraftApi(finalOrderVOInput);
                            });
                        }
                    } else {
                        activity.runOnUiThread(() -> {
                            AppConstants.dismissLoader(activity);
                            showAlertBox(activity.getResources().getString(R.string.order_failed));
                            saveToDraftApi(finalOrderVOInput);
                        });
                    }
                }
            } else {
                // A null response shows the alert without a draft save.
                showAlertBox(activity.getResources().getString(R.string.order_failed));
                AppConstants.dismissLoader(activity);
            }
        } catch (final Exception e) {
            MyLog.showLogE("error", e.getMessage());
            showAlertBox(activity.getResources().getString(R.string.order_failed));
        }
    }

    /**
     * Builds an UpdateRequestStatusMutation from the user's sap code, the request id, the order id
     * and the status. When offline, it opens the acknowledgement at once with a null orderId and
     * no quantity or model, and the mutation is still enqueued afterwards.
     */
    private void updateNewRequest(String orderIdSAP, int requestId, String status,RequestPlaceModel responsePlaceorderModel, String pickupCode) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }

        UpdateRequestStatusMutation addRequest = UpdateRequestStatusMutation.builder()
                .sapCode(preferences.getSapCode())
                .requestId(requestId)
                .orderIdSap(orderIdSAP)
                .status(status)
                .build();
        if (!AppConstants.isConnectionAlive(activity)) {
            AppConstants.dismissLoader(activity);
            Bundle bundle = new Bundle();
            Fragment f = new OrderAcknowledgeFragment();
            bundle.putString("orderId", null);
            bundle.putString("pickupCode", pickupCode);
            f.setArguments(bundle);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.framePlaceOrderContainer, f)
                    .commit();
        }
        // The acknowledgement opens only when the mutation returns data. A response with only
        // errors, or a failure, just dismisses the loader and leaves the summary visible.
        mAWSAppSyncClient.mutate(addRequest).enqueue(new GraphQLCall.Callback<UpdateRequestStatusMutation.Data>() {
            @Override
            public void onResponse(@Nonnull Response<UpdateRequestStatusMutation.Data> response) {
                AppConstants.dismissLoader(activity);
                if (response.data() != null) {
                    Bundle bundle = new Bundle();
                    Fragment f = new OrderAcknowledgeFragment();
                    bundle.putString("orderId", orderIdSAP);
                    bundle.putString("pickupCode", pickupCode);
                    bundle.putFloat("quantity", totalQuantity);
                    bundle.putParcelable(OrderAcknowledgeFragment.EXTRA_KEY_RequestPlaceModel, responsePlaceorderModel);
                    f.setArguments(bundle);
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.framePlaceOrderContainer, f)
                            .commitAllowingStateLoss();

                }
            }

            @Override
            public void onFailure(@Nonnull com.apollographql.apollo.exception.ApolloException e) {
                AppConstants.dismissLoader(activity);
            }
        });
    }

    /**
     * On a response this callback does nothing, and on failure it only dismisses the loader.
     */
    private GraphQLCall.Callback<AddNewOrderMutation.Data> addEventCallback = new GraphQLCall.Callback<AddNewOrderMutation.Data>() {

        @Override
        public void onResponse(@Nonnull final Response<AddNewOrderMutation.Data> response) {

        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            AppConstants.dismissLoader(activity);
        }
    };

    /**
     * On a response it shows the draft-saved toast when data is present, then reloads the order
     * tabs found under "FRAGMENT_ORDER_TABS" with getInstance("1.2"). A failure does nothing.
     */
    private GraphQLCall.Callback<AddNewOrderMutation.Data> callback = new GraphQLCall.Callback<AddNewOrderMutation.Data>() {

        @Override
        public void onResponse(@Nonnull final Response<AddNewOrderMutation.Data> response) {
            activity.runOnUiThread(() -> {
                if (response.data() != null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();
                }
                OrderFragmentTab fragTabOrder = (OrderFragmentTab) activity
                        .getSupportFragmentManager()
                        .findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (fragTabOrder != null) {
                    FragmentTransaction mFragmentTransaction = fragTabOrder.getParentFragmentManager().beginTransaction();
                    mFragmentTransaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                    mFragmentTransaction.commit();
                }
            });
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {

        }
    };

    /**
     * Re-posts a failed order as a draft through the placeorder overload that takes an extra true
     * argument. It returns at once for STO orders. On a 200 or 201 response with a body, it
     * reloads the marketing order tabs with "1.2"; any other code only dismisses the loader.
     */
    private void saveToDraftApi(RequestPlaceModel finalOrderVOInput) {
        if(isFromSto) {
            return;
        }

        // Ties the draft to an existing request when there is one. For example, requestId 42 sets
        // orderId "42", while 0 or -1 leave orderId unset. This changes the shared payload object.
        if (requestId != -1 && requestId != 0) {
            finalOrderVOInput.setOrderId("" + requestId);
        }
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                Gson gson = new Gson();
                String json = gson.toJson(finalOrderVOInput);
                AppConstants.showLoader(activity);
                Call<ResponsePlaceorderModel> serviceCall1 =
                        RetrofitClient.getClient().create(RetrofitInterface.class)
                                .placeorder("Bearer " + preferences.getAccessToken(), finalOrderVOInput, true);
                serviceCall1.enqueue(new Callback<ResponsePlaceorderModel>() {
                    @Override
                    public void onResponse(Call<ResponsePlaceorderModel> call, retrofit2.Response<ResponsePlaceorderModel> response) {
                        AppConstants.dismissLoader(activity);
                        // The tabs fragment is looked up by tag. When none is found, a successful
                        // save changes no screen.
                        MarketingUserOrderFragmentTab fragTabOrder = (MarketingUserOrderFragmentTab) activity
                                .getSupportFragmentManager()
                                .findFragmentByTag("FRAGMENT_ORDER_TABS");
                        switch (response.code()) {
                            case 200:
                                if (response.body() != null) {
                                    if (fragTabOrder != null) {
                                        FragmentTransaction mFragmentTransaction = fragTabOrder.getParentFragmentManager().beginTransaction();
                                        mFragmentTransaction.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("1.2"), "FRAGMENT_ORDER_TABS");
                                        mFragmentTransaction.commit();
                                    }
                                }
                                break;
                            case 201:
                                if (response.body() != null) {
                                    if (fragTabOrder != null) {
                                        FragmentTransaction mFragmentTransaction = fragTabOrder.getParentFragmentManager().beginTransaction();
                                        mFragmentTransaction.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("1.2"), "FRAGMENT_ORDER_TABS");
                                        mFragmentTransaction.commit();
                                    }
                                }
                                break;
                            // Other status codes are ignored; only the loader dismissal above
                            // takes effect.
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
        } catch (final Exception e) {
            AppConstants.dismissLoader(activity);
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Queries credit for mRetailerCode with NETWORK_ONLY. A result is written to the store and
     * shown. A null record with no errors falls back to the cache-only read. Errors show a toast
     * and trigger the token refresh check. When offline, it reads the cache directly.
     */
    private void getCashCreditDetails() {
        if (AppConstants.isConnectionAlive(activity)) {
            getCreditinformationQuery = GetCreditinformationQuery.builder().build();
            mAWSAppSyncClient.query(GetCreditinformationQuery.builder().sapCode(mRetailerCode).build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).enqueue(new GraphQLCall.Callback<GetCreditinformationQuery.Data>() {
                @Override
                public void onResponse(@Nonnull Response<GetCreditinformationQuery.Data> response) {
                    if (response.data() != null) {
                        if (response.data().getCreditinformation() != null) {
                            getCreditinformation = response.data().getCreditinformation();
                            GetCreditinformationQuery.Data data = new GetCreditinformationQuery.Data(getCreditinformation);
                            // The store write is enqueued with a null callback, so its outcome is
                            // not observed.
                            mAWSAppSyncClient.getStore().write(getCreditinformationQuery, data).enqueue(null);
                            showCreditCard();
                        } else if (response.data().getCreditinformation() == null && !response.hasErrors()) {
                            getCashCreditDetailsOffline();
                        } else if (response.hasErrors()) {
                            activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                            List<com.apollographql.apollo.api.Error> error_list = response.errors();
                            // Only the first error's custom attributes are examined. Any entry
                            // whose value equals the string "401" triggers a token refresh.
                            Map<String, Object> mapError = error_list.get(0).customAttributes();
                            for (Map.Entry<String, Object> entry : mapError.entrySet()) {
                                // An expired token is refreshed and the request retried
                                if (entry.getValue().equals("401")) {
                                    try {
                                        RefreshToken refreshToken = new RefreshToken(activity);
                                        String token = refreshToken.generateToken();
                                        // The query is retried only when the refresh returns a
                                        // non-null token. Exceptions from RefreshToken are logged.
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
                        activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                    }
                }

                @Override
                public void onFailure(@Nonnull com.apollographql.apollo.exception.ApolloException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                }
            });
        } else {
            getCashCreditDetailsOffline();
        }
    }

    /**
     * Reads credit only from the AppSync cache, keyed by the retailer code used by the network
     * query.
     */
    private void getCashCreditDetailsOffline() {
        activity.runOnUiThread(() -> {
        });
        getCreditinformationQuery = GetCreditinformationQuery.builder().build();
        mAWSAppSyncClient.query(GetCreditinformationQuery.builder().sapCode(mRetailerCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetCreditinformationQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetCreditinformationQuery.Data> response) {
                // Unlike the network version, a null record with no errors ends silently here,
                // with no further fallback.
                if (response.data() != null) {
                    if (response.data().getCreditinformation() != null) {
                        getCreditinformation = response.data().getCreditinformation();
                        GetCreditinformationQuery.Data data = new GetCreditinformationQuery.Data(getCreditinformation);
                        mAWSAppSyncClient.getStore().write(getCreditinformationQuery, data).enqueue(null);
                        showCreditCard();
                    } else if (response.hasErrors()) {
                        activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
                        List<com.apollographql.apollo.api.Error> error_list = response.errors();
                        Map<String, Object> mapError = error_list.get(0).customAttributes();
                        for (Map.Entry<String, Object> entry : mapError.entrySet()) {
                            if (entry.getValue().equals("401")) {
                                try {
                                    RefreshToken refreshToken = new RefreshToken(activity);
                                    String token = refreshToken.generateToken();
                                    if (token != null) {
                                        // A 401 here retries the network-first
                                        // getCashCreditDetails rather than this cache read.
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
            public void onFailure(@Nonnull com.apollographql.apollo.exception.ApolloException e) {
                e.printStackTrace();
                activity.runOnUiThread(() -> AppConstants.showToast(activity, activity.getResources().getString(R.string.no_data_available)));
            }
        });
    }

    /**
     * The view update is posted to the UI thread because it is reached from AppSync callbacks. Any
     * exception inside, such as a null record or an unparsable limit, is logged rather than
     * thrown.
     */
    private void showCreditCard() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    if (getCreditinformation != null) {
                        MyLog.showLogD("", "showCreditCard() returned: " + getCreditinformation.outStandingAmount());
                    }
                    setCreditInformationDetails();
                } catch (final Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            });
        }
    }

    /**
     * Runs on the UI thread through showCreditCard and expects getCreditinformation to be
     * non-null. It fills the available-limit text and rebuilds strAmount as the pay label, a bold
     * rupee amount and the slab label, with "-" in place of a missing amount.
     */
    private void setCreditInformationDetails() {
        if (getCreditinformation.avaliableCreditLimit() != null) {
            // The limit text is parsed as a double and then narrowed to a float before formatting,
            // so "2500.75" becomes 2500.75f. Text that is not numeric throws NumberFormatException
            // into showCreditCard's catch.
            float limit = Double.valueOf(getCreditinformation.avaliableCreditLimit()).floatValue();
            textView_available_credit_value.setText(AppConstants.getFormattedAmount(limit));
        } else {
            textView_available_credit_value.setText("-");
        }
        if (getCreditinformation.netValue() != null) {
            strAmount = activity.getResources().getString(R.string.label_pay) + " <b>"
                    + activity.getResources().getString(R.string.rupee) + AppConstants.getFormattedAmount(getCreditinformation.netValue()) + " </b>"
                    + activity.getResources().getString(R.string.label_slab_today);
        } else {
            strAmount = activity.getResources().getString(R.string.label_pay) + " <b>"
                    + activity.getResources().getString(R.string.rupee) + "- </b>" + activity.getResources().getString(R.string.label_slab_today);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_edit_order:
                editOrder();
                break;
            case R.id.button_place_order:
                MyLog.showLogE(TAGG,"button_place_order");
                // Connectivity is checked before the isClick gate, so an offline tap shows the
                // toast without disabling the button.
                if(activity == null || !AppConstants.isConnectionAlive(activity)){
                    AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
                    return;
                }
                // Guards against placing the same order twice on repeated taps
                if(isClick) {
                    isClick = false;
                    placeOrder();
                }else{
                    MyLog.showLogD("login","click again");
                }
                break;
            case R.id.text_refresh:
                // Logs the analytics event and then runs the network-first credit fetch for
                // mRetailerCode.
                text_refresh.setVisibility(View.VISIBLE);
                AnalyticsLog(activity.getResources().getString(R.string.log_credit_info));
                getCashCreditDetails();
                break;
            case R.id.view_order:
                editOrder();
                break;
            case R.id.textView_order:
                editOrder();
                break;

            // Toggles the flag and the icon together. The new value is used by the next placeOrder
            // and passed to the edit screen.
            case R.id.icon_order_favourite:
                if(isPlaceOrderFav){
                    isPlaceOrderFav = false;
                    icon_order_favourite.setImageResource(R.drawable.icon_favourite_unselected);
                }else{
                    isPlaceOrderFav = true;
                    icon_order_favourite.setImageResource(R.drawable.icon_favourite_selected);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the order in the shape of the draft-orders query result, using OrderDetail,
     * DeliveryAddress, DeliveryDetails and OrderVoList, and hands it to
     * MarketingUserPlaceOrderFragment as Gson JSON together with the favourite, vehicle, driver,
     * document and consent values.
     */
    private void editOrder() {
        AnalyticsLog(activity.getResources().getString(R.string.log_edit_order));
        orderDetailList = new ArrayList<>();
        if (self) {
            // The self line passes true where retailer lines pass false, null where they pass the
            // retailer code and name, and selfQuantity as its quantity.
            orderDetail = new GetDraftsOrdersByUserIdNewQuery.OrderDetail(
                    "OrderDetail",
                    "OrderDetail", null, true,
                    null,
                    null,
                    selfQuantity, false);
            orderDetailList.add(orderDetail);
        }
        if (retailerList != null && retailerList.size() > 0) {
            for (int i = 0; i < retailerList.size(); i++) {
                orderDetail = new GetDraftsOrdersByUserIdNewQuery.OrderDetail(
                        "OrderDetail",
                        "OrderDetail", null, false,
                        retailerList.get(i).getRetailer_code() ,
                        retailerList.get(i).getRetailer_name(),
                        Double.parseDouble(retailerList.get(i).getQuantity()), false);
                orderDetailList.add(orderDetail);

            }
        }

        String cCityName ="";
        if(customerAddress.cityName() != null){
            cCityName = customerAddress.cityName();
        }
        boolean isFav = false;
        if(customerAddress != null){
            isAddressIdentity = customerAddress.identify();
        }
        // isFav becomes true only when identify() equals "favaourite", ignoring case. Otherwise
        // the rebuilt address is sent as not favourite.
        if(!TextUtils.isEmpty(isAddressIdentity) && isAddressIdentity.equalsIgnoreCase("favaourite")){
            MyLog.showLogE(TAGG,"isAddressIdentity="+isAddressIdentity);
            isFav = true;
        }
        // Address fields come from the parsed customerAddress, while the contact name and number
        // come from this screen's fields.
        deliveryAddresss = new GetDraftsOrdersByUserIdNewQuery.DeliveryAddress(
                "DeliveryAddress",
                "DeliveryAddress",
                customerAddress.addressLine1(),
                customerAddress.addressLine2(),
                customerAddress.addressLine3(),
                customerAddress.cityName(),
                customerAddress.stateName(),
                contactName,
                contactNumber,
                customerAddress.pincode(),
                customerAddress.addressId(),
                customerAddress.customerCode(),
                customerAddress.companyName(),
                customerAddress.stateCode(),
                customerAddress.cityCode(),
                isFav);

        // Carries the raw passSpecialInstruction, so the edit screen receives the text without the
        // own-vehicle prefix added in prepareControls.
        deliveryDetails = new GetDraftsOrdersByUserIdNewQuery.DeliveryDetails(
                "DeliveryDetails",
                "DeliveryDetails",
                null,
                passSpecialInstruction,
                deliveryDate,
                deliveryTimeName,
                deliveryTime,
                vehicleType,
                false,
                null,
                "",
                deliveryAddresss);

        // The request id is passed as a string, for example 0 becomes "0". Product, ship-to, order
        // lines, delivery details and sloc come from the fields, and the other positions are
        // filled with fixed literals, nulls, zeros and false.
        orderVoList = new GetDraftsOrdersByUserIdNewQuery.OrderVoList(
                "OrderList",
                "OrderList",
                String.valueOf(requestId),
                null,
                productType,
                productAlias,
                "",
                shipToCode,
                shipToName,
                false,
                false,
                null,
                null,
                null,
                null,
                orderDetailList,
                null,
                null,
                null,
                deliveryDetails,
                "incoTerm",
                null,
                "role",
                0.0,
                "",
                0.0,
                false,
                false,
                "",
                0.0,
                0.0,
                "",
                "",
                "",
                sloc,
                "");


        // A flag of "STO" uses the "STO" overload. Any other non-null flag uses "draft" and also
        // passes the flag, and a null flag uses "draft" without it. The commit runs from a click,
        // while the fragment is active.
        FragmentTransaction mFragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        if(flag != null){
            if(flag.equalsIgnoreCase("STO")){
                mFragmentTransaction.replace(R.id.framePlaceOrderContainer,
                        MarketingUserPlaceOrderFragment.getInstance("STO",new Gson().toJson(orderVoList), isFavAddress, true, isFavTruckNumber, isPlaceOrderFav,
                                vehicleNumber,setDriverMobileNumber,setDriverName,isDriverFavourite,stoOrderIdSap,isparchiConsent))
                        .commit();
            }else {
                mFragmentTransaction.replace(R.id.framePlaceOrderContainer,
                        MarketingUserPlaceOrderFragment.getInstance("draft",new Gson().toJson(orderVoList), flag, isFavAddress, true, isFavTruckNumber, isPlaceOrderFav,
                                vehicleNumber,setDriverMobileNumber,setDriverName,isDriverFavourite,stoOrderIdSap,isparchiConsent))
                        .commit();
            }
        }else{
            mFragmentTransaction.replace(R.id.framePlaceOrderContainer,
                    MarketingUserPlaceOrderFragment.getInstance("draft",new Gson().toJson(orderVoList), isFavAddress, true, isFavTruckNumber, isPlaceOrderFav,
                            vehicleNumber,setDriverMobileNumber,setDriverName,isDriverFavourite,stoOrderIdSap,isparchiConsent))
                    .commit();
        }
    }



    /**
     * Exceptions from showing the dialog are printed and swallowed, so the network callbacks that
     * call this method go on to their next steps.
     */
    private void showAlertBox(String message) {
        try {
            CommonAlertDialog.showAlert(activity, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
