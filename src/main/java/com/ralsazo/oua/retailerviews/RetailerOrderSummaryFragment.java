/*
 * Shows a read-only summary of a retailer order request built from the fragment arguments, and
 * lets the user either place it or go back and edit it. prepareControls copies the argument bundle
 * into fields and fills the text views; placeOrder, saveToDraftApi, saveToDraft and editOrder then
 * reuse those fields, so the bundle must be read before any click is handled. Placing posts a
 * RequestPlaceModel through Retrofit. A 200/201 reply with a non-empty SAP order id either marks
 * the draft inactive through an AppSync mutation or opens the acknowledgement screen; any other
 * reply body shows an alert and resubmits the same model as a draft. Editing rebuilds a
 * draft-shaped order object, serializes it to JSON and hands it to RetailerPlaceOrderFragment.
 */
package com.ralsazo.oua.retailerviews;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.amplify.generated.graphql.AddOrderRequestMutation;
import com.amazonaws.amplify.generated.graphql.GetAddressForCustomerOrderNewQuery;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.UpdateRequestStatusMutation;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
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
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

import type.DeliveryAddressVOInput;
import type.DeliveryDetailVOInput;
import type.OrderDetailVOInput;
import type.OrderVOInput;

/**
 * This fragment contains the summary details.
 */

public class RetailerOrderSummaryFragment extends Fragment implements View.OnClickListener {
    /**
     * Log tag; only editOrder writes with it.
     */
    private static final String TAGG = RetailerOrderSummaryFragment.class.getName();
    private View rootView;
    private Button button_edit_order, button_place_order;
    /**
     * Mode from the arguments. When it equals "draft" (ignoring case), a successful placement
     * updates the draft's status first. When it is null, the acknowledgement screen opens
     * directly. Any other value leads to no navigation after success.
     */
    private String flag;
    /**
     * When self is true, editOrder puts a self-order line carrying selfQuantity ahead of the
     * retailer lines.
     */
    private double selfQuantity;
    private boolean self;
    /**
     * Parsed from the "requestId" string argument and left at 0 when absent. saveToDraftApi sends
     * it only when it is neither 0 nor -1, saveToDraft sends it whenever it is not -1, and
     * editOrder always sends it as text.
     */
    private int requestId;
    /**
     * Raw argument strings. deliveryTime is the time-slot id and deliveryTimeName its display
     * label. deliveryAddress holds the JSON of a CustomerAddressVOList.
     */
    private String shipToCode, deliveryDate, deliveryTime, contactName, contactNumber, deliveryAddress, specialInstruction, deliveryTimeName,
            productType, shipToName, productAlias;
    /**
     * Boxed because it is assigned only inside the arguments block. prepareControls unboxes it
     * only when productAlias is non-null, which can only happen after that block has run.
     */
    private Float totalQuantity;
    /**
     * The first entry's name is shown as the dealer name, and every entry becomes one order line
     * in placeOrder, saveToDraft and editOrder.
     */
    private List<Retailer> retailerList;
    private AWSAppSyncClient mAWSAppSyncClient;
    private TextView textView_order, textView_ship_to_value, textView_delivery_value, textView_product_value, textView_contact_name_value,
            textView_contact_number_value, textView_address_value, textView_special_value, textView_dealer_name;
    private View view_order;
    private ContainerActivity activity;
    private AppSharedPreferences preferences;
    private OrderVOInput orderVOInput;
    private List<OrderDetailVOInput> orderDetailVOInputList;
    private OrderDetailVOInput orderDetailVOInput;
    /**
     * Parsed in prepareControls from the deliveryAddress JSON. placeOrder, saveToDraft and
     * editOrder read its fields, so they expect a deliveryAddress argument.
     */
    private GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddress;
    private DeliveryAddressVOInput deliveryAddressVOInput;
    private DeliveryDetailVOInput deliveryDetailVOInput;
    /**
     * Scratch objects that editOrder fills to rebuild a draft-shaped order for the edit screen.
     */
    private GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderDetail> orderDetailList;
    private GetDraftsOrdersByUserIdNewQuery.DeliveryAddress deliveryAddresss;
    private GetDraftsOrdersByUserIdNewQuery.DeliveryDetails deliveryDetails;
    private GetDraftsOrdersByUserIdNewQuery.OrderVoList orderVoList;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Body of the most recent place-order response.
     */
    private ResponsePlaceorderModel addNewOrder;

    public RetailerOrderSummaryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host to be a ContainerActivity; any other host throws ClassCastException
        // here. Because attach happens before onCreateView, activity is set when prepareControls
        // runs.
        activity = (ContainerActivity) getActivity();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_retailer_order_summary, container, false);
        // Must run after inflation, because every lookup goes through rootView.
        prepareControls();
        return rootView;
    }

    /**
     * This methods binds the controls passed on xml
     */
    private void prepareControls() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        preferences = new AppSharedPreferences(activity);
        textView_ship_to_value = (TextView) rootView.findViewById(R.id.textView_ship_to_value);
        textView_delivery_value = (TextView) rootView.findViewById(R.id.textView_delivery_value);
        textView_product_value = (TextView) rootView.findViewById(R.id.textView_product_value);
        textView_contact_name_value = (TextView) rootView.findViewById(R.id.textView_contact_name_value);
        textView_contact_number_value = (TextView) rootView.findViewById(R.id.textView_contact_number_value);
        textView_address_value = (TextView) rootView.findViewById(R.id.textView_address_value);
        textView_special_value = (TextView) rootView.findViewById(R.id.textView_special_value);
        textView_dealer_name = (TextView) rootView.findViewById(R.id.textView_dealer_name);
        textView_order = (TextView) rootView.findViewById(R.id.textView_order);
        textView_order.setOnClickListener(this);
        view_order = rootView.findViewById(R.id.view_order);
        view_order.setOnClickListener(this);
        button_place_order = (Button) rootView.findViewById(R.id.button_place_order);
        button_place_order.setOnClickListener(this);
        button_edit_order = (Button) rootView.findViewById(R.id.button_edit_order);
        button_edit_order.setOnClickListener(this);
        // Both button labels are set from string resources here, replacing whatever the layout
        // declares.
        button_edit_order.setText(activity.getResources().getString(R.string.label_request_edit));
        button_place_order.setText(activity.getResources().getString(R.string.label_place_request));

        if (this.getArguments() != null) {
            Bundle bundle = this.getArguments();
            this.flag = bundle.getString("flag");
            // The id arrives as a string. A non-numeric value makes parseInt throw
            // NumberFormatException out of onCreateView.
            if (bundle.getString("requestId") != null) {
                this.requestId = Integer.parseInt(bundle.getString("requestId"));
            }
            this.shipToCode = bundle.getString("shipToCode");
            this.shipToName = bundle.getString("shipToName");
            this.deliveryDate = bundle.getString("deliveryDate");
            this.deliveryTime = bundle.getString("deliveryTime");
            if (bundle.getSerializable("retailerList") != null) {
                // Unchecked cast of the serialized list. Only a non-empty list sets the dealer
                // name, so an empty list leaves the layout's text in place.
                this.retailerList = (List<Retailer>) bundle.getSerializable("retailerList");
                if (retailerList != null && retailerList.size() > 0) {
                    textView_dealer_name.setText(retailerList.get(0).getRetailer_name());
                }
            }
            // Bundle.getFloat returns 0 when the key is missing, so totalQuantity is never null
            // once this block runs.
            this.totalQuantity = bundle.getFloat("totalQuantity");
            this.deliveryTimeName = bundle.getString("deliveryTimeName");
            this.productType = bundle.getString("productType");
            this.productAlias = bundle.getString("productAlias");
            this.contactName = bundle.getString("contactName");
            this.contactNumber = bundle.getString("contactNumber");
            this.deliveryAddress = bundle.getString("deliveryAddress");
            this.specialInstruction = bundle.getString("specialInstruction");
        }


        // Each summary field below falls back to the not_available string when its argument is
        // null.
        if (shipToName != null) {
            textView_ship_to_value.setText(shipToName);
        } else {
            textView_ship_to_value.setText(getResources().getString(R.string.not_available));
        }

        // Both the date and the slot id must be present, but the label shows the reformatted date,
        // a dash and the slot's display name rather than its id.
        if (deliveryDate != null && deliveryTime != null) {
            textView_delivery_value.setText(AppConstants.dateFormateyytoDDConversion(deliveryDate) + "-" + deliveryTimeName);
        } else {
            textView_delivery_value.setText(getResources().getString(R.string.not_available));
        }

        if (productAlias != null) {
            // Shows the formatted quantity, the unit label, a " | " separator and the product
            // alias, e.g. quantity 12.5 with alias X gives the formatted 12.5, the unit, then " |
            // X".
            textView_product_value.setText(AppConstants.getFormatted2Qty(this.totalQuantity.floatValue()) + activity.getResources().getString(R.string.label_mt_value) + " | " + productAlias);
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
            // Gson maps the JSON straight onto the generated query class, and the parsed object is
            // kept in customerAddress for ordering and editing.
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            customerAddress = gson.fromJson(deliveryAddress, GetAddressForCustomerOrderNewQuery.CustomerAddressVOList.class);
            // Non-empty parts are joined in order. For example, line1 "A", an empty line2, line3
            // "C" and pincode "123" give "A, C - 123". If line1 is empty and line2 is "B", the
            // result starts with ", B".
            String result = "";
            if (customerAddress.addressLine1() != null && !customerAddress.addressLine1().equalsIgnoreCase("")) {
                result += customerAddress.addressLine1();
            }
            if (customerAddress.addressLine2() != null && !customerAddress.addressLine2().equalsIgnoreCase("")) {
                result += ", " + customerAddress.addressLine2();
            }
            if (customerAddress.addressLine3() != null && !customerAddress.addressLine3().equalsIgnoreCase("")) {
                result += ", " + customerAddress.addressLine3();
            }
            if (customerAddress.pincode() != null && !customerAddress.pincode().equalsIgnoreCase("")) {
                result += " - " + customerAddress.pincode();
            }

            // With no deliveryAddress argument, the address view keeps its layout text and has no
            // not_available fallback.
            textView_address_value.setText(result);

        }

        // Special instructions also have no fallback; the view keeps its layout text when null.
        if (specialInstruction != null) {
            textView_special_value.setText(specialInstruction);
        }
    }

    /**
     * Logs an analytics event, builds a RequestPlaceModel from the summary fields and posts it
     * with the draft argument false; placeorderResponse handles 200 and 201 replies.
     */
    private void placeOrder() {
        // Full name from preferences, sent with the SAP code as the analytics item.
        String editVlaue = preferences.getFirstName() + " " + preferences.getLastName();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, preferences.getSapCode());
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, editVlaue);
        mFirebaseAnalytics.logEvent("Place_order_summary_Android", params);
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        orderDetailVOInputList = new ArrayList<>();

        RequestPlaceModel addNewOrderRequestPlaceModel = new RequestPlaceModel();
        ArrayList<RequestPlaceModel.OrderDetails> orderDetailsList = new ArrayList<>();
        RequestPlaceModel.OrderDetails orderDetails = new RequestPlaceModel.OrderDetails();

        // Each retailer becomes one non-self order line carrying its quantity string, code and
        // name. A null list sends an empty order-detail list.
        if (retailerList != null) {
            for (int i = 0; i < retailerList.size(); i++) {
                orderDetails = new RequestPlaceModel.OrderDetails();
                orderDetails.setSelfOrder(false);
                orderDetails.setQuantity(retailerList.get(i).getQuantity());
                orderDetails.setRetailerId(retailerList.get(i).getRetailer_code());
                orderDetails.setRetailerName(retailerList.get(i).getRetailer_name());
                orderDetailsList.add(orderDetails);
            }
        }

        // The address comes from the parsed customerAddress plus the separately passed contact
        // name and number. addressId is copied only when present.
        RequestPlaceModel.DeliveryAddress deliveryAddress = new RequestPlaceModel.DeliveryAddress();
        deliveryAddress.setDeliveryAddressLine1(customerAddress.addressLine1());
        deliveryAddress.setDeliveryAddressLine2(customerAddress.addressLine2());
        deliveryAddress.setDeliveryAddressLine3(customerAddress.addressLine3());
        deliveryAddress.setDeliveryContactName(contactName);
        deliveryAddress.setDeliveryContactNumber(contactNumber);
        deliveryAddress.setPincode(customerAddress.pincode());
        if (customerAddress.addressId() != null) {
            deliveryAddress.setAddressId(customerAddress.addressId());
        }

        // Both the slot id and its display name are sent with the date and remarks.
        RequestPlaceModel.DeliveryDetails deliveryDetails = new RequestPlaceModel.DeliveryDetails();
        deliveryDetails.setDeliveryAddress(deliveryAddress);
        deliveryDetails.setDeliveryDate(deliveryDate);
        deliveryDetails.setDeliveryTimeSlotId(deliveryTime);
        deliveryDetails.setDeliveryRemarks(specialInstruction);
        deliveryDetails.setDeliveryTimeSlot(deliveryTimeName);

        // The ship-to code and name both go out, and the user id is the stored SAP code.
        addNewOrderRequestPlaceModel.setProductType(productType);
        addNewOrderRequestPlaceModel.setProductAlias(productAlias);
        addNewOrderRequestPlaceModel.setShippingLocation(shipToCode);
        addNewOrderRequestPlaceModel.setShippingLocationValue(shipToName);
        addNewOrderRequestPlaceModel.setUserId(preferences.getSapCode());
        addNewOrderRequestPlaceModel.setOrderDetails(orderDetailsList);
        addNewOrderRequestPlaceModel.setDeliveryDetails(deliveryDetails);


        try {
            // When offline, only the no_internet toast is shown and no request is made.
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                Gson gson = new Gson();
                String json = gson.toJson(addNewOrderRequestPlaceModel);
                RetrofitInterface api = RetrofitClient.getClient().create(RetrofitInterface.class);
                // Same endpoint that saveToDraftApi uses; the final false here versus true there
                // is what distinguishes a placement from a draft save.
                Call<ResponsePlaceorderModel> call = api.requests("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), addNewOrderRequestPlaceModel, false);
                call.enqueue(new Callback<ResponsePlaceorderModel>() {
                    @Override
                    public void onResponse(Call<ResponsePlaceorderModel> call, retrofit2.Response<ResponsePlaceorderModel> response) {
                        AppConstants.dismissLoader(activity);
                        int statuscode = response.code();
                        // Only 200 and 201 go on to placeorderResponse. Any other status just
                        // dismisses the loader and shows nothing to the user.
                        switch (statuscode) {
                            case 200:
                                placeorderResponse(response, addNewOrderRequestPlaceModel);
                                break;
                            case 201:
                                placeorderResponse(response, addNewOrderRequestPlaceModel);
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponsePlaceorderModel> call, Throwable throwable) {
                        // Transport failures only dismiss the loader and print the stack trace.
                        AppConstants.dismissLoader(activity);
                        throwable.printStackTrace();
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
     * Routes a 200/201 reply. A non-empty SAP order id counts as success; a missing body object or
     * a missing or empty id shows order_failed and resaves the same request as a draft. A null
     * response or null body does nothing.
     */
    private void placeorderResponse(retrofit2.Response<ResponsePlaceorderModel> response, RequestPlaceModel addNewOrderRequestPlaceModel) {
        try {
            if (response != null && response.body() != null) {

                addNewOrder = response.body();
                if (addNewOrder != null) {
                    if (addNewOrder.getOrderIdSAP() != null) {
                        // Trimming makes a whitespace-only id count as empty and take the failure
                        // branch.
                        String OrderId = addNewOrder.getOrderIdSAP().trim();
                        if (OrderId != null && !OrderId.isEmpty()) {
                            if (flag != null) {
                                if (flag.equalsIgnoreCase("draft")) {
                                    // For a draft being placed, the draft is marked INACTIVE with
                                    // the new SAP id before the acknowledgement screen opens.
                                    updateNewRequest(OrderId, requestId, "INACTIVE");
                                }
                            } else {
                                Bundle args = new Bundle();
                                Fragment fragment = new RetailerOrderAcknowledgeFragment();
                                args.putString("orderId", OrderId);
                                fragment.setArguments(args);
                                // commitAllowingStateLoss lets the transaction go through even if
                                // the response arrives after the activity has saved its state.
                                activity.getSupportFragmentManager().beginTransaction().replace(R.id.framePlaceOrderContainer, fragment).commitAllowingStateLoss();
                            }
                        } else {
                            // The alert and the draft save run on the UI thread. The same model
                            // that was just sent is saved, so the draft keeps identical content.
                            activity.runOnUiThread(() -> {
                                showAlertBox(getResources().getString(R.string.order_failed));

                                saveToDraftApi(addNewOrderRequestPlaceModel);
                            });

                        }
                    } else {
                        activity.runOnUiThread(() -> {
                            showAlertBox(getResources().getString(R.string.order_failed));

                            saveToDraftApi(addNewOrderRequestPlaceModel);
                        });
                    }
                } else {
                    activity.runOnUiThread(() -> {
                        showAlertBox(getResources().getString(R.string.order_failed));
                        saveToDraftApi(addNewOrderRequestPlaceModel);
                    });
                }
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Sends an AppSync mutation setting the request's status and SAP order id for the user's SAP
     * code, then opens the acknowledgement screen with that order id when data comes back.
     */
    private void updateNewRequest(String OrderId, int requestId, String status) {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        UpdateRequestStatusMutation updateRequestStatusMutation = UpdateRequestStatusMutation.builder()
                .sapCode(preferences.getSapCode())
                .requestId(requestId)
                .orderIdSap(OrderId)
                .status(status)
                .build();

        // When offline, it navigates at once to the acknowledgement screen with a null order id.
        // The mutation below is still enqueued afterwards.
        if (!AppConstants.isConnectionAlive(activity)) {
            AppConstants.dismissLoader(activity);
            Bundle args = new Bundle();
            Fragment fragment = new RetailerOrderAcknowledgeFragment();

            args.putString("orderId", null);
            fragment.setArguments(args);
            activity.getSupportFragmentManager().beginTransaction().replace(R.id.framePlaceOrderContainer, fragment).commit();
        }
        mAWSAppSyncClient.mutate(updateRequestStatusMutation).enqueue(new GraphQLCall.Callback<UpdateRequestStatusMutation.Data>() {

            @Override
            public void onResponse(@Nonnull Response<UpdateRequestStatusMutation.Data> response) {
                AppConstants.dismissLoader(activity);
                // A response with null data, such as one carrying only errors, dismisses the
                // loader and leaves this screen showing.
                if (response.data() != null) {
                    Bundle args = new Bundle();
                    Fragment fragment = new RetailerOrderAcknowledgeFragment();
                    args.putString("orderId", OrderId);
                    fragment.setArguments(args);
                    activity.getSupportFragmentManager().beginTransaction().replace(R.id.framePlaceOrderContainer, fragment).commitAllowingStateLoss();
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
     * Saves the model through the REST endpoint with the draft argument true. Any 200 or 201 then
     * replaces the order tabs so the user lands on them.
     */
    private void saveToDraftApi(RequestPlaceModel addNewOrderRequestPlaceModel) {
        // 0 (no argument given) and -1 both mean a new draft; any other id is attached so the
        // existing draft is targeted.
        if (requestId != -1 && requestId != 0) {
            addNewOrderRequestPlaceModel.setOrderId(requestId + "");
        }
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                Gson gson = new Gson();
                String json = gson.toJson(addNewOrderRequestPlaceModel);
                RetrofitInterface api = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponsePlaceorderModel> call = api.requests("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), addNewOrderRequestPlaceModel, true);

                call.enqueue(new Callback<ResponsePlaceorderModel>() {
                    @Override
                    public void onResponse(Call<ResponsePlaceorderModel> call, retrofit2.Response<ResponsePlaceorderModel> response) {

                        AppConstants.dismissLoader(activity);
                        // Looked up before the switch. If no fragment carries the tag, only the
                        // toast appears and no navigation happens.
                        RetailerOrderFragmentTab fragmentTab = (RetailerOrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        int statuscode = response.code();
                        switch (statuscode) {
                            case 200:
                                // The toast needs a body, but the tab replacement below runs for
                                // any 200 regardless.
                                if (response.body() != null)
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();
                                if (fragmentTab != null) {
                                    FragmentManager fragmentManager = fragmentTab.getParentFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    // Puts a new RetailerOrderFragmentTab from getInstance("1.2")
                                    // into frameOrderContainer under the same tag, replacing the
                                    // existing one.
                                    transaction.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                                    transaction.commit();

                                }
                                break;
                            case 201:
                                if (response.body() != null)
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();
                                if (fragmentTab != null) {
                                    FragmentManager fragmentManager = fragmentTab.getParentFragmentManager();
                                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                                    transaction.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                                    transaction.commit();

                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponsePlaceorderModel> call, Throwable throwable) {
                        // Failures only dismiss the loader and print the stack trace; no message
                        // reaches the user.
                        AppConstants.dismissLoader(activity);
                        throwable.printStackTrace();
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
     * Handles an AddOrderRequestMutation by dismissing the loader on either outcome.
     */
    private GraphQLCall.Callback<AddOrderRequestMutation.Data> addEventCallback = new GraphQLCall.Callback<AddOrderRequestMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddOrderRequestMutation.Data> response) {
            AppConstants.dismissLoader(activity);
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            e.printStackTrace();
            AppConstants.dismissLoader(activity);
        }
    };

    /**
     * Completion handler for saveToDraft. runOnUiThread moves the toast and fragment transaction
     * onto the main thread.
     */
    private GraphQLCall.Callback<AddOrderRequestMutation.Data> callback = new GraphQLCall.Callback<AddOrderRequestMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddOrderRequestMutation.Data> response) {
            // As in saveToDraftApi, the toast depends on data being present, but the tab
            // replacement happens on every response.
            activity.runOnUiThread(() -> {
                if (response.data() != null)
                    Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();
                RetailerOrderFragmentTab fragmentTab = (RetailerOrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (fragmentTab != null) {
                    FragmentManager fragmentManager = fragmentTab.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                    transaction.commit();

                }
            });

        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            // Failures are only printed; there is no loader to dismiss on this path.
            e.printStackTrace();
        }
    };

    /**
     * Saves the summary as a draft through AppSync instead of REST. The order lines carry no
     * quantity, and the mutation is sent with drafts set to true.
     */
    private void saveToDraft() {
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }


        orderDetailVOInputList = new ArrayList<>();

        if (retailerList != null) {
            for (int i = 0; i < retailerList.size(); i++) {
                orderDetailVOInput = OrderDetailVOInput.builder()
                        .selfOrder(false)
                        .retailerId(retailerList.get(i).getRetailer_code())
                        .retailerName(retailerList.get(i).getRetailer_name())
                        .build();
                orderDetailVOInputList.add(orderDetailVOInput);
            }
        }

        deliveryAddressVOInput = DeliveryAddressVOInput.builder()
                .deliveryAddressLine1(customerAddress.addressLine1())
                .deliveryAddressLine2(customerAddress.addressLine2())
                .deliveryAddressLine3(customerAddress.addressLine3())
                .deliveryContactName(contactName)
                .deliveryContactNumber(contactNumber)
                .pincode(customerAddress.pincode())
                .build();

        deliveryDetailVOInput = DeliveryDetailVOInput.builder()
                .deliveryRemarks(specialInstruction)
                .deliveryDate(deliveryDate)
                .deliveryTimeSlotId(deliveryTime)
                .deliveryTimeSlot(deliveryTimeName)
                .deliveryAddress(deliveryAddressVOInput)
                .build();

        // Empty for -1, otherwise the id as text; the default 0 becomes "0", unlike
        // saveToDraftApi, which skips 0.
        String orderId = "";
        if (requestId != -1)
            orderId = requestId + "";

        orderVOInput = OrderVOInput.builder()
                .productType(productType)
                .productAlias(productAlias)
                .shippingLocation(shipToCode)
                .orderId(orderId)
                .userId(preferences.getSapCode())
                .orderDetails(orderDetailVOInputList)
                .deliveryDetails(deliveryDetailVOInput)
                .build();

        AddOrderRequestMutation addOrderRequestMutation = AddOrderRequestMutation.builder()
                .drafts(true)
                .order(orderVOInput)
                .sapCode(preferences.getSapCode())
                .build();


        // Refetching the drafts query for the same SAP code after the mutation keeps the cached
        // drafts list in step with the new draft.
        mAWSAppSyncClient.mutate(addOrderRequestMutation)
                .refetchQueries(GetDraftsOrdersByUserIdNewQuery.builder().sapCode(preferences.getSapCode()).build())
                .enqueue(callback);
    }

    @Override
    public void onClick(View view) {
        // The edit button, the order title text and the order view all lead to editOrder; only the
        // place button submits.
        switch (view.getId()) {
            case R.id.button_edit_order:
                editOrder();
                break;
            case R.id.button_place_order:
                placeOrder();
                break;
            case R.id.textView_order:
                editOrder();
                break;
            case R.id.view_order:
                editOrder();
                break;
        }
    }

    /**
     * Rebuilds the summary as a draft-shaped OrderVoList, serializes it with Gson and opens
     * RetailerPlaceOrderFragment in "draft" mode so the user can change the order.
     */
    private void editOrder() {
        orderDetailList = new ArrayList<>();
        if (self) {
            // The self line holds selfQuantity in the same argument position where the retailer
            // lines below put their parsed quantities.
            orderDetail = new GetDraftsOrdersByUserIdNewQuery.OrderDetail("OrderDetail", "OrderDetail", null, true,
                    null, null, selfQuantity, false);
            orderDetailList.add(orderDetail);
        }
        if (retailerList != null && retailerList.size() > 0) {
            for (int i = 0; i < retailerList.size(); i++) {
                orderDetail = new GetDraftsOrdersByUserIdNewQuery.OrderDetail("OrderDetail", "OrderDetail", null,
                        false, retailerList.get(i).getRetailer_code(), retailerList.get(i).getRetailer_name(),
                        Double.parseDouble(retailerList.get(i).getQuantity()), false);
                orderDetailList.add(orderDetail);
            }
        }
        boolean isAddressIdntity = false;
        if (customerAddress != null) {
            String addressIdentity = customerAddress.identify();
            // The address is flagged when identify() equals "favaourite", ignoring case; that flag
            // is passed as the last DeliveryAddress argument.
            if (!TextUtils.isEmpty(addressIdentity) && addressIdentity.equalsIgnoreCase("favaourite")) {
                isAddressIdntity = true;
                MyLog.showLogE(TAGG, "isAddressIdentity=" + addressIdentity);
            }
        }

        // This runs even when customerAddress is null, so editing expects an address argument,
        // just as placing does.
        deliveryAddresss = new GetDraftsOrdersByUserIdNewQuery.DeliveryAddress("DeliveryAddress", "DeliveryAddress",
                customerAddress.addressLine1(), customerAddress.addressLine2(), customerAddress.addressLine3(),
                customerAddress.cityName(), customerAddress.stateName(), contactName, contactNumber,
                customerAddress.pincode(), customerAddress.addressId(), customerAddress.customerCode(),
                customerAddress.companyName(), customerAddress.stateCode(), customerAddress.cityCode(), isAddressIdntity);

        deliveryDetails = new GetDraftsOrdersByUserIdNewQuery.DeliveryDetails("DeliveryDetails", "DeliveryDetails", null,
                specialInstruction, deliveryDate, deliveryTimeName, deliveryTime, null, false, null, "", deliveryAddresss);

        // The request id always goes as text, so the default 0 becomes "0". The remaining fields
        // are filled with constant strings, zeros, false or null.
        orderVoList = new GetDraftsOrdersByUserIdNewQuery.OrderVoList("OrderList", "OrderList", requestId + "", null, productType, productAlias, "", shipToCode,
                shipToName, false, false, null, null, null, null, orderDetailList, null, null,
                null, deliveryDetails, "", "", "role", 0.0, "", 0.0, false,
                false, "", 0.0, 0.0, "", "", "", "", "");

        // Uses plain commit(), so the edit screen replaces this summary in
        // framePlaceOrderContainer immediately on the click.
        activity.getSupportFragmentManager().beginTransaction().
                replace(R.id.framePlaceOrderContainer, RetailerPlaceOrderFragment.getInstance("draft", new Gson().toJson(orderVoList))).commit();
    }

    /**
     * Any exception thrown while showing the dialog is caught and printed, so a failed alert
     * cannot stop the draft save that follows it.
     */
    private void showAlertBox(String msg) {
        try {
            CommonAlertDialog.showAlert(activity, msg);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

}
