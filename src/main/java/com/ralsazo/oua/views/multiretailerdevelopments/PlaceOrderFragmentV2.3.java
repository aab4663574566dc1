package com.ralsazo.oua.views.multiretailerdevelopments;

import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.amplify.generated.graphql.GetAddressForCustomerOrderNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderByOrderIdQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderMasterdataQuery;
import com.amazonaws.amplify.generated.graphql.GetPinCodesForShipToCodeQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.AddRetailersAdapterV2;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.models.multiretailerdev.CommonSearchModel;
import com.ralsazo.oua.models.multiretailerdev.V2AddRetailerModel;
import com.ralsazo.oua.models.multiretailerdev.V2EndUserResponseModel;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.PlaceOrderFragment;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class PlaceOrderFragmentV2 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        RadioGroupPlus.OnCheckedChangeListener, TextWatcher,
        CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, AddRetailersAdapterV2.PassQuantityChange, AddRetailersAdapterV2.PickAndUpdateContact {

    /**
     * Log entries from this fragment are tagged with PlaceOrderFragment's class name.
     */
    private static final String TAGG = PlaceOrderFragment.class.getName();

    private AppSharedPreferences preferences;
    private AWSAppSyncClient mAWSAppSyncClient;
    private GetOrderByOrderIdQuery getOrderByOrderIdQuery;
    private GetOrderByOrderIdQuery.GetOrderByOrderId getOrderByOrderId;
    private GetOrderMasterdataQuery.GetOrderMasterdata getOrderMasterdata = null;
    private GetOrderMasterdataQuery getOrderMasterdataQuery;
    private String deliveryTime;
    private String deliveryTimeName;
    private GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddress;
    private AppCompatActivity activity;
    private String shipToCode = null;
    private String deliveryAddress;
    AddRetailersAdapterV2 addRetailersAdapter;

    private List<String> list;
    private List<GetOrderMasterdataQuery.ProductList> productLists;

    private RadioButton radio_own_vehicle, radio_ultraTech_vehicle;
    private RadioButton toggleButton_date_one;
    private ToggleButton toggleButton;
    private ToggleButton toggle_order_self_check;
    private EditText editText_contact_person, editText_contact_no;

    private EditText editText_instructions;
    private EditText editText_self_quantity;
    private EditText editText_retailer_quantity;
    private TextView textView_selected_address;
    private ImageView icon_favourite_address;
    private LinearLayout linearLayout_order_retailer;
    private String flag = "";
    private String vehicleType;
    TextView textViewShipTo;
    TextView dashLabelShipTo;

    private List<GetOrderMasterdataQuery.ShipToDetatilsList> shipToDetailsLists;
    private String shipToName;
    private TextView textView_label_retailer_name;
    private TextView textView_label_retailer_contact;
    private List<GetOrderMasterdataQuery.DeliveryTimeList> deliveryTimeLists;
    private String deliveryDate;
    private String productType;
    private String productAlias;
    private boolean isFavAddress = false;
    RecyclerView retailersRecyclerview;
    ArrayList<V2AddRetailerModel> addRetailerModelArrayList = new ArrayList<>();
    private List<Retailer> retailerList;
    ArrayList<V2EndUserResponseModel.EndUsersList> v2EndUserResponseModelArrayList = new ArrayList<>();
    private List<GetPinCodesForShipToCodeQuery.PincodeVOList> pincodeVOLists;
    private String sapCode;

    private ArrayList<CommonSearchModel> destinationList
            = new ArrayList<>();
 /**
  * Each call builds a new adapter over the current lists and replaces the old one on the UI
  * thread. The adapter receives the shipToCode and flag values as they stand at the time the call
  * runs.
  */
 private void setAddRetailerAdapter() {
     activity.runOnUiThread(() -> {
         retailersRecyclerview.setHasFixedSize(false);
         retailersRecyclerview.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false));
         addRetailersAdapter = new AddRetailersAdapterV2(addRetailerModelArrayList, activity, activity.getSupportFragmentManager(), v2EndUserResponseModelArrayList, pincodeVOLists, shipToCode,       this,
                 PlaceOrderFragmentV2.this, flag, preferences.getSapCode());
         retailersRecyclerview.setAdapter(addRetailersAdapter);
     });
 }

    private void getDeliveryTimeSlotSto() {
        getOrderMasterdataQuery = GetOrderMasterdataQuery.builder().build();
        // CACHE_AND_NETWORK can deliver this callback twice, first from the cache and then from
        // the network, so everything below must tolerate running again and rebuilds its lists
        // rather than appending.
        mAWSAppSyncClient.query(GetOrderMasterdataQuery.builder().sapCode(preferences.getSapCode()).locationCode(preferences.getLocationCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetOrderMasterdataQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetOrderMasterdataQuery.Data> response) {

                try {
                    if (response.data() != null) {
                        if (response.data().getOrderMasterdata() != null) {
                            getOrderMasterdata = response.data().getOrderMasterdata();

                            GetOrderMasterdataQuery.Data data = new GetOrderMasterdataQuery.Data(getOrderMasterdata);
                            // The result is written to the store under the query built on line 117
                            // without sapCode or locationCode, not under the parameterised query
                            // that fetched it. Reads through that argument-less query see the
                            // latest master data whichever codes produced it.
                            mAWSAppSyncClient.getStore().write(getOrderMasterdataQuery, data).enqueue(null);

                            if (response.data().getOrderMasterdata().shipToDetatilsList() != null) {
                                // Time slots are shown only when the ship-to list is also present.
                                // A response carrying delivery times but no ship-to list leaves
                                // the slots undisplayed.
                                if (response.data().getOrderMasterdata().deliveryTimeList() != null) {
                                    deliveryTimeLists = new ArrayList<>();
                                    deliveryTimeLists.addAll(getOrderMasterdata.deliveryTimeList());
                                    displayTimeSlotSto();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The icon mirrors isFavAddress, so call this after every change to that field.
     */
    private void setFavAddressView() {
        if (!isFavAddress) {
            icon_favourite_address.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            icon_favourite_address.setImageResource(R.drawable.icon_favourite_selected);
        }
    }

    private void getOrderByID(String orderID) {

        getOrderByOrderIdQuery = GetOrderByOrderIdQuery.builder().build();
        // The order is always fetched as a non-draft, non-favourite order with an empty dino. The
        // user type comes from the logged-in role.
        mAWSAppSyncClient.query(GetOrderByOrderIdQuery.builder().orderId(orderID).isDrafts(false).favourite(false).dino("").userType(AppConstants.getLoggedInUserRole(preferences)).sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetOrderByOrderIdQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetOrderByOrderIdQuery.Data> response) {

                if (response.data() != null) {
                    if (response.data().getOrderByOrderId() != null) {
                        getOrderByOrderId = response.data().getOrderByOrderId();

                        GetOrderByOrderIdQuery.Data data = new GetOrderByOrderIdQuery.Data(getOrderByOrderId);
                        // As with master data, the response is stored under the argument-less
                        // query from line 162, so that cache entry holds the most recently fetched
                        // order regardless of orderId.
                        mAWSAppSyncClient.getStore().write(getOrderByOrderIdQuery, data).enqueue(null);


                        bindOrderData(getOrderByOrderId);


                    }
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Copies a fetched order into the form. It runs on the UI thread because AppSync callbacks
     * arrive off the main thread and every step here touches views. Fields that come back null
     * keep their previous values, except deliveryDate and vehicleType, which are overwritten
     * unconditionally.
     */
    private void bindOrderData(GetOrderByOrderIdQuery.GetOrderByOrderId getOrderByOrderId) {
        activity.runOnUiThread(() -> {
            if (getOrderByOrderId.productType() != null) {
                productType = getOrderByOrderId.productType();
            }
            if (getOrderByOrderId.productAlias() != null) {
                productAlias = getOrderByOrderId.productAlias();
            }
            if (getOrderByOrderId.shippingLocation() != null) {
                shipToCode = getOrderByOrderId.shippingLocation();
            }
            if (getOrderByOrderId.deliveryDetails() != null) {

                deliveryDate = getOrderByOrderId.deliveryDetails().deliveryDate();
                // The sticky bar is refreshed before the date is trimmed, and again on line 215
                // once parsing succeeds. If parsing fails, the bar keeps the untrimmed value and
                // the date toggle stays unchecked.
                updateStickyBar("date");

                if (deliveryDate != null) {
                    // The delivery date arrives as an ISO timestamp; only the date part is kept
                    String dateArray[] = deliveryDate.split("T");
                    try {
                        // A value without "T" is kept whole. The parse must match yyyy-MM-dd or it
                        // throws, is logged, and the rest of this block is skipped.
                        deliveryDate = dateArray[0];
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Calendar c = Calendar.getInstance();
                        c.setTime(dateFormat.parse(dateArray[0]));

                        toggleButton_date_one.setChecked(true);
                        updateStickyBar("date");

                        displayInitialDate(c, 0);

                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
                if (getOrderByOrderId.deliveryDetails().deliveryTimeSlot() != null) {
                    deliveryTimeName = getOrderByOrderId.deliveryDetails().deliveryTimeSlot();
                    updateStickyBar("time");
                }
                if (getOrderByOrderId.deliveryDetails().deliveryTimeSlotId() != null) {
                    deliveryTime = getOrderByOrderId.deliveryDetails().deliveryTimeSlotId();
                }


                vehicleType = getOrderByOrderId.deliveryDetails().deliveryVehicleType();
                updateStickyBar("vehicle");

                if (vehicleType != null && !vehicleType.isEmpty()) {
                    // vehicleType must be a numeric string, since parseInt throws on anything
                    // else. Here "1" selects own vehicle, "2" selects the UltraTech vehicle, and
                    // any other number leaves both radios as they were.
                    int rawRole = Integer.parseInt(vehicleType);
                    if (rawRole == 1) {
                        radio_own_vehicle.setChecked(true);
                        setUpOwnVehicle();
                    } if (rawRole == 2) {
                       radio_ultraTech_vehicle.setChecked(true);
                        setUpUltratechvehicle();
                    }
                    updateStickyBar("vehicle");
                }

                if (getOrderByOrderId.deliveryDetails().deliveryRemarks() != null) {
                    editText_instructions.setText(getOrderByOrderId.deliveryDetails().deliveryRemarks());
                }

                if (getOrderByOrderId.deliveryDetails().deliveryAddress() != null) {

                    // The favourite flag is applied only when the server sends it. Otherwise
                    // isFavAddress and its icon keep their current state.
                    if (getOrderByOrderId.deliveryDetails().deliveryAddress().fav() != null) {
                        isFavAddress = getOrderByOrderId.deliveryDetails().deliveryAddress().fav();
                      setFavAddressView();
                        MyLog.showLogE(TAGG, "getOrderByOrderId deliveryAddress Fav=" + getOrderByOrderId.deliveryDetails().deliveryAddress().fav());
                    }

                    // The address model is rebuilt from the order's delivery fields alone.
                    // Positions not carried by the order are null, and the first and last fields
                    // are empty strings.
                    customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList("", null, null,
                            null, null, null,
                            getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryState(), null,
                            getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryCity(), getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine1(),
                            getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine2(), null, null,
                            getOrderByOrderId.deliveryDetails().deliveryAddress().pincode(), getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryContactNumber(), getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryContactName(), "");

                    // Parts are joined only when non-null and non-empty, for example "Line 1, Line
                    // 2 - 400001". Line 1 carries no leading separator, so a missing line 1 with a
                    // present line 2 yields text starting with ", ".
                    String address = "";
                    if (getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine1() != null &&
                            !getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine1().equalsIgnoreCase("")) {
                        address += getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine1();
                    }
                    if (getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine2() != null &&
                            !getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine2().equalsIgnoreCase("")) {
                        address += ", " + getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine2();
                    }
                    if (getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine3() != null &&
                            !getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine3().equalsIgnoreCase("")) {
                        address += ", " + getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine3();
                    }
                    if (getOrderByOrderId.deliveryDetails().deliveryAddress().pincode() != null &&
                            !getOrderByOrderId.deliveryDetails().deliveryAddress().pincode().equalsIgnoreCase("")) {
                        address += " - " + getOrderByOrderId.deliveryDetails().deliveryAddress().pincode();
                    }

                    deliveryAddress = address;
                    textView_selected_address.setText(address);
                    editText_contact_person.setText(getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryContactName());
                    editText_contact_no.setText(getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryContactNumber());
                }

                if (getOrderByOrderId.orderDetails() != null) {

                    for (int i = 0; i < getOrderByOrderId.orderDetails().size(); i++) {

                        // Each order line is either the self order or one retailer line. With
                        // several self lines, the last one's quantity wins in the self quantity
                        // box.
                        if (getOrderByOrderId.orderDetails().get(i).selfOrder().equals(true)) {
                            toggle_order_self_check.setChecked(true);
                            // The quantity is truncated toward zero for display, so 12.7 shows as
                            // 12.
                            int qty = (int) getOrderByOrderId.orderDetails().get(i).quantity().doubleValue();
                            editText_self_quantity.setText(String.valueOf(qty));
                        } else {
                            int qty = (int) getOrderByOrderId.orderDetails().get(i).quantity().doubleValue();
                            Retailer retailer = new Retailer();
                            retailer.setRetailer_name(getOrderByOrderId.orderDetails().get(i).retailerName());
                            retailer.setRetailer_code(getOrderByOrderId.orderDetails().get(i).retailerId());
                            retailer.setQuantity(String.valueOf(qty));
                            // retailerList must already be non-null here. Every non-self line is
                            // appended, so binding the same order twice duplicates retailers.
                            retailerList.add(retailer);

                            // These views hold one retailer at a time, so after the loop they show
                            // the last non-self line.
                            editText_retailer_quantity.setText(String.valueOf(qty));

                            if (getOrderByOrderId.orderDetails().get(i).retailerName() != null) {
                                textView_label_retailer_name.setText(getOrderByOrderId.orderDetails().get(i).retailerName());
                            }
                            if (getOrderByOrderId.orderDetails().get(i).retailerId() != null) {
                                textView_label_retailer_contact.setText(getOrderByOrderId.orderDetails().get(i).retailerId());
                            }
                            toggleButton.setChecked(true);
                            // manageRetailer is called only while the container has fewer than 3
                            // children, which caps how many rows this binding adds.
                            if (linearLayout_order_retailer.getChildCount() < 3) {
                                manageRetailer();
                            }
                        }
                    }
                }

            }
        });
    }

    private void getMasterData() {

        preferences.getSapCode();
        preferences.getLocationCode();

        getOrderMasterdataQuery = GetOrderMasterdataQuery.builder().build();
        mAWSAppSyncClient.query(GetOrderMasterdataQuery.builder().sapCode(preferences.getSapCode()).locationCode(preferences.getLocationCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetOrderMasterdataQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetOrderMasterdataQuery.Data> response) {

                try {
                    if (response.data() != null) {
                        if (response.data().getOrderMasterdata() != null) {
                            getOrderMasterdata = response.data().getOrderMasterdata();

                            GetOrderMasterdataQuery.Data data = new GetOrderMasterdataQuery.Data(getOrderMasterdata);
                            mAWSAppSyncClient.getStore().write(getOrderMasterdataQuery, data).enqueue(null);

                            if (response.data().getOrderMasterdata().productList() != null) {
                                productLists = new ArrayList<>();
                                productLists.addAll(getOrderMasterdata.productList());
                                displayProductTypes();
                            }
                            if (response.data().getOrderMasterdata().shipToDetatilsList() != null) {
                                shipToDetailsLists = new ArrayList<>();
                                destinationList = new ArrayList<>();
                                shipToDetailsLists.addAll(getOrderMasterdata.shipToDetatilsList());
                                if (shipToDetailsLists != null && shipToDetailsLists.size() > 0) {
                                    // Starting at -1 and incrementing first makes each
                                    // CommonSearchModel carry its 0-based position in
                                    // shipToDetailsLists. This lets a search result be mapped back
                                    // to its ship-to entry.
                                    int i = -1;
                                    for (GetOrderMasterdataQuery.ShipToDetatilsList data1 : shipToDetailsLists) {
                                        i++;
                                        destinationList.add(new CommonSearchModel(data1.shipToName(), i));
                                    }
                                }


                                // The callback can arrive after the fragment has lost its
                                // activity. Without the null check, runOnUiThread would throw.
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        if (shipToCode != null) {
                                            for (int j = 0; j < shipToDetailsLists.size(); j++) {
                                                // The first ship-to whose code matches
                                                // case-insensitively supplies the displayed name. If
                                                // shipToCode is null or unmatched, the label and
                                                // dash stay as they were.
                                                if (shipToDetailsLists.get(j).shipToCode().equalsIgnoreCase(shipToCode)) {
                                                    textViewShipTo.setText(shipToDetailsLists.get(j).shipToName());
                                               dashLabelShipTo.setVisibility(View.VISIBLE);
                                                    break;
                                                }
                                            }
                                        }

                                    });
                                }

                            }

                            // Unlike getDeliveryTimeSlotSto, time slots here do not depend on the
                            // ship-to list being present, and they are shown through
                            // displayTimeSlot rather than displayTimeSlotSto.
                            if (response.data().getOrderMasterdata().deliveryTimeList() != null) {
                                deliveryTimeLists = new ArrayList<>();
                                deliveryTimeLists.addAll(getOrderMasterdata.deliveryTimeList());
                                displayTimeSlot();
                            }
                        }
                    }
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }

            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                e.printStackTrace();
            }
        });
    }

}
