/*
 * Shows a driver request for editing and lets the user change its product, vehicle number and
 * quantity. It saves the change to the server and then opens a summary of the saved request.
 * Factory methods put the request, as JSON, and some option flags into the fragment arguments.
 * onCreateView first binds the views and starts two background Retrofit calls, which fill the
 * truck-number suggestions and the product radio buttons; it then copies the request into views
 * and fields. Tapping next runs validate, which stores the vehicle number and quantity that
 * updateDriverRequestDetails sends. A successful update fetches the request again, and that reply
 * builds DriverRequestSummaryFragment.
 */
package com.ralsazo.oua.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.amazonaws.amplify.generated.graphql.GetAddressForCustomerOrderNewQuery;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetDriverRequestsQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderByOrderIdQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderMasterdataQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.MobileNumberAutoCompleteAdapter;
import com.ralsazo.oua.adapters.ShipToAdapter;
import com.ralsazo.oua.adapters.TruckAutoCompleteAdapter;
import com.ralsazo.oua.adapters.stoShipToAutoCompleteAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.GetDriverList;
import com.ralsazo.oua.models.ParchiDriverProducts;
import com.ralsazo.oua.models.RequestFavouriteTruck;
import com.ralsazo.oua.models.RequestUpdateDriverRequest;
import com.ralsazo.oua.models.ResponseDriverDetails;
import com.ralsazo.oua.models.ResponseFavouriteTruck;
import com.ralsazo.oua.models.ResponseParchiDriverProducts;
import com.ralsazo.oua.models.ResponseUpdateDriver;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.models.StoShipTo;
import com.ralsazo.oua.models.TruckItem;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AmountValidation;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CustomProgressDialog;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import type.DeliveryAddressVOInput;
import type.DeliveryDetailVOInput;
import type.OrderDetailVOInput;
import type.OrderVOInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Registers itself for several listener interfaces. Only onClick and onItemSelected have bodies
 * here; the text, checked-change and focus callbacks are empty.
 */
public class EditDriverPlaceOrderFragment extends Fragment
        implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroupPlus.OnCheckedChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {

    /**
     * Tag passed to MyLog for every message this fragment logs under its own name.
     */
    private static final String TAGG = EditDriverPlaceOrderFragment.class.getCanonicalName();
    private Calendar etaCalenderDate;
    private DatePickerDialog datePickerDialog;
    /**
     * flag holds the availableData argument, replaced by the flag argument when one is given.
     * productType holds a product code and productAlias its display text; both are loaded from the
     * request and changed by the product radio buttons.
     */
    private String deliveryDate, deliveryTime, deliveryTimeName, flag, contactNumber, trucknumber,
            productType, productAlias, vehicleType, shipToCode, sapCode, dateOne, dateTwo, dateThree, currentDate, driverMobileNo = " ", driverName = "", setDriverMobileNumber = "", setDriverName = "",
            retailerCode, retailer1, retailer2, retailer3, retailer4, sloc = null, shipToName, orderStatus = "", vehicleNumber, deliveryAddress, specialInstruction,
            stoProductName;
    String contactName = "";
    private GetOrderByOrderIdQuery.GetOrderByOrderId getOrderByOrderId;
    private GetOrderMasterdataQuery.GetOrderMasterdata getOrderMasterdata = null;
    private ShipToAdapter DestinationcodeAdapter;
    private ArrayList<String> destinationList;
    private ResponseDriverDetails addNewOrder;
    private View view_summary;
    private CardView cardView_order_calendar;
    private ImageView icon_trucknumber_favourite, imageView_spinner_dropdown, icon_favourite_address, icon_driverName_favourite;
    private ToggleButton toggle_order_self_check;
    private LinearLayout linearLayout_order_retailer;
    private RelativeLayout relativeLayout_order_retailer, relativeLayout_product_type;
    private EditText editText_self_quantity, editText_bags_quantity, editText_retailer_quantity, editText_contact_person,
            editText_contact_no, editText_instructions;
    private Spinner spinner_truck_number, spinner_destination_code;
    /**
     * totalQuantity starts as the request quantity loaded from the arguments. showSummary adds
     * retailer and self quantities to it, so it must already hold a value by then.
     */
    private Double totalQuantity, DoubTruckQuantity, retailerQuantity;
    private TextView textView_label_retailer_contact, textView_label_retailer_name, textView_delivery_value, textView_summary,
            textView_request_parchi_id,
    textView_self_code, textView_selected_address, textView_driverName;
    private TableRow tableRow_contact_name, tableRow_contact_number;
    private AppSharedPreferences preferences;
    private ToggleButton toggleButton;
    private RadioButton toggleButton_date_one, toggleButton_date_two, toggleButton_date_three;
    private Button button_next, button_back;
    private CheckBox parchi_concent_check;
    private RadioGroupPlus radGrpTime, radGrpProducts, radGrpVehicleType;
    private FlexboxLayout flexBoxLayout, flexBoxLayout_time_slot;
    private EditText txt_Driver_MobileNo;
    private AutoCompleteTextView edt_Truck_Number, edt_destination_code, edt_Driver_Name;
    private RadioButton radio_own_vehicle, radio_ultraTech_vehicle;
    private RelativeLayout layoutSelf;
    private List<GetDriverList> getDriverLists = new ArrayList<>();
    private List<StoShipTo> stoShipTos = new ArrayList<>();
    private List<String> list, mobileSpinnerlisr, driverMobileNumberList, stoSpinnerList;
    private ArrayAdapter<String> spinnerAdapter, trucknumberAdapter;
    private MobileNumberAutoCompleteAdapter mobileNumberAutoCompleteAdapter;
    private TruckAutoCompleteAdapter truckAutoCompleteAdapter;
    private stoShipToAutoCompleteAdapter stoShipToAutoCompleteAdapter;
    private Spinner spinner;
    private View rootView;
    /**
     * isViewShown tracks visibility as set in setUserVisibleHint. The favourite and consent flags
     * are copied into the summary bundle as they stand.
     */
    private boolean isViewShown = false, isFavTruckNumber = false, isFavAddress = false, isDriverFavourite = false, isparchiConsent = false;
    private CustomProgressDialog progressDialog;
    /**
     * Id of the request being edited, taken from the parsed arguments. Both the update call and
     * the detail call put it in their request path, so it has to be set before next is tapped.
     */
    Integer requestParchiId;
    private AWSAppSyncClient mAWSAppSyncClient;
    private CardView crdLoadMoreProducts;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderDetail> orderDetailList;
    private GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail;
    /**
     * isAddressClick is set back to true on every resume.
     */
    private boolean isNotBack = true, isAddressClick = true;
    private String addressShipToCode = "", stoEta = "";
    View LinearLayout_DriverName;
    View linear_truckQuantity;
    View LinearLayout_truckNumber;

    /**
     * Truck entries from the favourite-truck reply. trucknumberspinnerlist holds only their truck
     * numbers, in the same order, and feeds the autocomplete adapter.
     */
    private ArrayList<TruckItem> trucklist = new ArrayList();
    private List<String> trucknumberspinnerlist;
    private List<Retailer> retailerList;

    private AppCompatActivity activity;

    private List<GetOrderMasterdataQuery.DeliveryTimeList> deliveryTimeLists;
    private FirebaseAnalytics mFirebaseAnalytics;
    private GetOrderMasterdataQuery getOrderMasterdataQuery;
    private GetOrderByOrderIdQuery getOrderByOrderIdQuery;
    /**
     * Products from the driver-products reply. displayProductTypes makes one radio button per
     * entry, and parchiProdList collects their aliases.
     */
    private List<ParchiDriverProducts> parchiDriverProducts = new ArrayList<>();
    private List<String> parchiProdList;
    private List<ParchiDriverProducts> productLists;
    private HashSet<String> newRequestSet = new HashSet<>();
    private long id;

    ImageView selected_address_img;

    private Double doubBalanceQuantity = 0.0, totalOrderQuantity = 0.0, currentEnterQuantity = 0.0;
    private DeliveryDetailVOInput deliveryDetailVOInput;
    private DeliveryAddressVOInput deliveryAddressVOInput;
    private List<OrderDetailVOInput> orderDetailVOInputList;
    private OrderDetailVOInput orderDetailVOInput;
    private OrderVOInput orderVOInput;
    private GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddress;
    /**
     * isFromSto is set when availableData equals STO, ignoring case. It locks the product buttons
     * and drives the STO-selected preference in onResume and onPause.
     */
    private boolean isPlaceOrderFav = false, isFromSto = false;
    private GetOrderMasterdataQuery.ProductList stoProductList;
    private GetOrderMasterdataQuery.DeliveryTimeList stoDeliveryTimeList;
    /**
     * selfQuantity holds the trimmed quantity text saved by validate. updateDriverRequestDetails
     * parses it with Double.valueOf.
     */
    private String stoFlag, selfQuantity = "";
    private List<GetOrderMasterdataQuery.ShipToDetatilsList> shipToDetailsLists;

    public EditDriverPlaceOrderFragment() {
    }

    /**
     * Keeps the host as an AppCompatActivity only when it is one of the two container activities.
     * With any other host, activity stays null, and displayProductTypes returns early in that
     * case.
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

    private static final int ADDRESS_REQUEST_CODE = 101;

    /**
     * Sets only availableData. Without the object argument, Gson is given null and returns null,
     * so no request fields are loaded even for DriverNewRequest.
     */
    public static Fragment getInstance(String object) {
        EditDriverPlaceOrderFragment fragment = new EditDriverPlaceOrderFragment();
        Bundle args = new Bundle();
        args.putString("availableData", object);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds the request JSON under the object key, which getBundleDataFromDrafts parses as a
     * DriverRequestsVOList.
     */
    public static Fragment getInstance(String object, String objects) {
        EditDriverPlaceOrderFragment fragment = new EditDriverPlaceOrderFragment();
        Bundle args = new Bundle();
        args.putString("availableData", object);
        args.putString("object", objects);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Argument keys for the full getInstance factory. Of these, getBundleDataFromDrafts reads back
     * only the two favourite-address keys, and it reads the address flag only when the
     * order-summary key is true.
     */
    private static final String EXTRA_FAV_ADDRESS = "fav_address";
    private static final String EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY = "fav_address_handle_order_summary";
    private static final String EXTRA_FAV_TRUCK = "fav_truck";
    public static final String EXTRA_FAV_ORDER = "PlaceOrderFav";
    private static final String EXTRA_FAV_DRIVER_MOBILE_NUMBER = "fav_mobile_number";
    private static final String EXTRA_FAV_DRIVER = "fav_driver";
    private static final String EXTRA_FAV_DRIVER_NAME = "fav_driver_name";
    private static final String EXTRA_TRUCK_NO = "truck_num";
    private static final int REQUEST_CODE = 100;
    private static final String EXTRA_SIO_NUMBER = "sto_num";
    private static final String EXTRA_CHECK_PARCHI_CONSENT = "check_parchi_consent";

    /**
     * Packs every option into the arguments. When availableData is DriverNewRequest, the flag
     * value given here replaces availableData in the flag field, even when it is null.
     */
    public static Fragment getInstance(String object, String objects, String flag, boolean fav_address,
                                       boolean isFromShowSummary, boolean isFAv_order,
                                       boolean placeOrderFav, String truck_num, String favMobileNumber,
                                       String favDriverName, boolean isDriverFavourite, String stoNumbr, boolean isParchiConsent) {
        EditDriverPlaceOrderFragment fragment = new EditDriverPlaceOrderFragment();
        Bundle args = new Bundle();
        args.putString("availableData", object);
        args.putString("object", objects);
        args.putString("flag", flag);
        args.putBoolean(EXTRA_FAV_ADDRESS, fav_address);
        args.putBoolean(EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY, isFromShowSummary);
        args.putBoolean(EXTRA_FAV_TRUCK, isFAv_order);
        args.putBoolean(EXTRA_FAV_ORDER, placeOrderFav);
        args.putString(EXTRA_TRUCK_NO, truck_num);
        args.putString(EXTRA_FAV_DRIVER_NAME, favDriverName);
        args.putString(EXTRA_FAV_DRIVER_MOBILE_NUMBER, favMobileNumber);
        args.putBoolean(EXTRA_FAV_DRIVER, isDriverFavourite);
        args.putString(EXTRA_SIO_NUMBER, stoNumbr);
        args.putBoolean(EXTRA_CHECK_PARCHI_CONSENT, isParchiConsent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Marks STO as selected in the shared preferences while this fragment is in the foreground.
     * onPause clears the mark again, so the two callbacks must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        isAddressClick = true;
        if (isFromSto) {
            preferences.setStoSelected(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isFromSto) {
            preferences.setStoSelected(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set before prepareControls, which finds every view through it.
        rootView = inflater.inflate(R.layout.layout_edit_driver_place_order, container, false);

        // prepareControls must run before getDataFromBundle because it binds the views that the
        // loading step writes into, such as the truck field and the two quantity fields.
        prepareControls(getArguments());
        getDataFromBundle(getArguments());
        return rootView;
    }

    private void getDataFromBundle(Bundle arguments) {
        // Loads the request only when availableData is DriverNewRequest, ignoring case; for STO
        // and other values the views stay empty apart from what the network calls fill in.
        if (arguments != null && arguments.getString("availableData").equalsIgnoreCase("DriverNewRequest")) {
            flag = arguments.getString("availableData");
            // containsKey is true whenever the full factory ran, even if it stored null. In that
            // case flag becomes null, and displayProductTypes then skips its enable and STO block.
            if (arguments.containsKey("flag")){
                flag = arguments.getString("flag");
            }
            getBundleDataFromDrafts(arguments);
        }
    }

    /**
     * Reads the STO mode, binds the views, creates the list fields, and starts both network loads
     * when a connection is available.
     */
    private void prepareControls(Bundle arguments) {
        AppConstants.hideKeyboard(activity);
        if (arguments != null) {
            if (arguments.containsKey("availableData")) {
                flag = arguments.getString("availableData");
                if (flag != null && flag.equalsIgnoreCase("STO")) {
                    isFromSto = true;
                }
            }

        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        // Supplies the sap code, location code and access token that every network call here uses.
        preferences = new AppSharedPreferences(activity);
        retailerList = new ArrayList<>();
        trucklist = new ArrayList<>();
        getDriverLists = new ArrayList<>();
        radGrpProducts = rootView.findViewById(R.id.radGrpProducts);
        flexBoxLayout = rootView.findViewById(R.id.flexBoxLayout);
        view_summary = rootView.findViewById(R.id.view_summary);
        view_summary.setOnClickListener(this);
        textView_summary = rootView.findViewById(R.id.textView_summary);
        textView_summary.setOnClickListener(this);
        textView_request_parchi_id = rootView.findViewById(R.id.textView_request_parchi_id);
        textView_driverName = rootView.findViewById(R.id.textView_driverName);
        textView_delivery_value = rootView.findViewById(R.id.textView_delivery_value);
        icon_trucknumber_favourite = rootView.findViewById(R.id.icon_trucknumber_favourite);
        icon_trucknumber_favourite.setOnClickListener(this);
        relativeLayout_product_type = rootView.findViewById(R.id.relativeLayout_product_type);
        shipToDetailsLists = new ArrayList<>();
        destinationList = new ArrayList<>();
        trucknumberspinnerlist = new ArrayList<>();
        parchiProdList = new ArrayList<>();
        edt_Truck_Number = rootView.findViewById(R.id.edt_Truck_Number);
        editText_self_quantity = rootView.findViewById(R.id.editText_self_quantity);
        editText_bags_quantity = rootView.findViewById(R.id.editText_bags_quantity);

        // Touching the truck field opens the suggestion list at once instead of waiting for typed
        // text. Returning false lets the field handle the touch as usual, so the cursor and
        // keyboard still work.
        edt_Truck_Number.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edt_Truck_Number.showDropDown();
                edt_Truck_Number.requestFocus();
                return false;
            }
        });
        // Both calls run asynchronously. Their callbacks may finish in either order, and each one
        // rebuilds its own part of the screen when it does.
        if (AppConstants.isConnectionAlive(activity)) {
            getTruckNumber();
            getProducts();
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
        LinearLayout_truckNumber = rootView.findViewById(R.id.LinearLayout_truckNumber);
        LinearLayout_truckNumber.setVisibility(View.VISIBLE);
        radio_ultraTech_vehicle = rootView.findViewById(R.id.radio_ultraTech_vehicle);
        button_next = rootView.findViewById(R.id.button_next);
        button_next.setOnClickListener(this);
        button_back = rootView.findViewById(R.id.button_back);
        button_back.setOnClickListener(this);
        // The AppSync client is created only once per fragment instance and reused afterwards.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }

    }


    /**
     * Copies the parsed request into fields and views. Most values are applied only when non-null,
     * so earlier values otherwise stay. shipToCode is the exception and is assigned even when the
     * request holds null.
     */
    private void getBundleDataFromDrafts(Bundle arguments) {
        if (arguments != null) {
            if (arguments.containsKey(EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY)) {
                if (arguments.getBoolean(EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY)) {
                    if (arguments.containsKey(EXTRA_FAV_ADDRESS)) {
                        isFavAddress = arguments.getBoolean(EXTRA_FAV_ADDRESS, false);
                    }
                }
            }

                // Gson maps the JSON in the object argument onto the generated query type. A
                // missing argument gives null, and the whole block below is skipped.
                GetDriverRequestsQuery.DriverRequestsVOList driverRequestsVOList = new Gson().fromJson(arguments.getString("object"), GetDriverRequestsQuery.DriverRequestsVOList.class);

            if (driverRequestsVOList != null) {

                // The id is both shown on screen and kept for the later update and detail calls.
                if (driverRequestsVOList.parchiDetailsId() != null) {
                    requestParchiId = driverRequestsVOList.parchiDetailsId();
                    MyLog.showLogE(TAGG, "request Id parchi" + requestParchiId);
                    textView_request_parchi_id.setText("" + requestParchiId);
                }

                if (driverRequestsVOList.productType() != null) {
                    productType = driverRequestsVOList.productType();
                }
                if (driverRequestsVOList.productAlias() != null) {
                    productAlias = driverRequestsVOList.productAlias();
                }
                // Filling the truck field also sets vehicleNumber, but validate overwrites it with
                // the field's text when next is tapped.
                if (driverRequestsVOList.vehicleNumber() != null) {
                    String data=driverRequestsVOList.vehicleNumber();
                    this.vehicleNumber=data;
                    edt_Truck_Number.setText(data);
                }
                MyLog.showLogE(TAGG, "Sto product type" + productType);
                MyLog.showLogE(TAGG, "Sto product alice" + productAlias);

                shipToCode = driverRequestsVOList.shippingLocation();

                MyLog.showLogE(TAGG, "Sto location" + sloc);


                if(driverRequestsVOList.driverName() != null){
                    this.driverName = driverRequestsVOList.driverName();
                    textView_driverName.setText(driverName);
                }

                // The value must contain a T separating date from time. The date part is
                // reformatted as dd MMM yy, and the time part is cut at its first dot before
                // conversion, so 10:30:00.000 becomes 10:30:00.
                if (driverRequestsVOList.orderPlacedDate() != null) {
                    deliveryDate = driverRequestsVOList.orderPlacedDate();
                    String orderDate = driverRequestsVOList.orderPlacedDate();
                    String[] value = orderDate.split("T");

                    String dateValue = AppConstants.getCurrentMonthWithYear("dd MMM yy", value[0]);
                    String timeZone = value[1].split("\\.")[0];
                    String timeSlot = AppConstants.convertTime(timeZone);

                    // The delivery text reads as a leading space, the upper-cased converted time,
                    // a bar, then the date.
                    StringBuilder sb = new StringBuilder();
                    sb.append(" ");
                    sb.append(timeSlot.toUpperCase());
                    sb.append(" | ");
                    sb.append(dateValue);

                    textView_delivery_value.setText(sb);
                }

                // The watcher below is attached only when the request has a quantity. Without one,
                // the bags field never follows the quantity field.
                if (driverRequestsVOList.quantity() != null) {
                    totalQuantity = driverRequestsVOList.quantity();
                    editText_self_quantity.setText(totalQuantity.toString());
                    MyLog.showLogE(TAGG, "Total Quantity" + totalQuantity);

                    // Bags are the quantity times 20: a quantity of 2.5 gives 50.0, written in
                    // Double's string form.
                    double bagQty = totalQuantity * 20;
                    editText_bags_quantity.setText(String.valueOf(bagQty));

                    // Keep the bag count in step with the quantity (20 bags per unit)
                    editText_self_quantity.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Empty text and partial input such as "." or "-" that cannot be
                            // parsed are skipped here.
                            if(s.length() !=0){
                                // The field is re-parsed on every edit: typing 3, then 3., then
                                // 3.5 sets bags to 60.0, 60.0 and 70.0. Clearing the field leaves
                                // the last bag count as it was.
                                try {
                                    Double data=Double.valueOf(editText_self_quantity.getText().toString());
                                     data= data * 20;
                                    editText_bags_quantity.setText(data.toString());
                                } catch (NumberFormatException e) {
                                    MyLog.showLogE("error", e.getMessage());
                                }
                            }

                        }
                    });

                }

                if (driverRequestsVOList.shippingLocationValue() != null) {
                    shipToName = driverRequestsVOList.shippingLocationValue();
                }

                // The loaded status is later sent back unchanged with the update request.
                if (driverRequestsVOList.orderStatus() != null) {
                    orderStatus = driverRequestsVOList.orderStatus();
                }
            }
        }
    }


    /**
     * Shows the address favourite icon as selected or unselected to match isFavAddress.
     */
    private void setFavAddressView() {
        if (!isFavAddress) {
            icon_favourite_address.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            icon_favourite_address.setImageResource(R.drawable.icon_favourite_selected);
        }
    }


    /**
     * isViewShown becomes true only when the fragment is made visible while already resumed. A
     * hint that arrives before resume leaves it false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            isViewShown = true;
        } else {
            isViewShown = false;
        }
    }

    /**
     * Fetches the favourite trucks for the stored getSapCode value, sending the stored access
     * token as a bearer token. The truck numbers are handed to the autocomplete field.
     */
    private void getTruckNumber() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RequestFavouriteTruck requestFavouriteTruck = new RequestFavouriteTruck();
                requestFavouriteTruck.setSapCode(preferences.getSapCode());
                Call<ResponseFavouriteTruck> call = RetrofitClient.getClient().create(RetrofitInterface.class)
                        .favouriteTruckNumber("Bearer " + preferences.getAccessToken(), requestFavouriteTruck);
                // enqueue returns at once, so the outer finally below runs before either callback.
                // The callbacks dismiss the loader again when the reply or the failure arrives.
                call.enqueue(new Callback<ResponseFavouriteTruck>() {
                    @Override
                    public void onResponse(Call<ResponseFavouriteTruck> call, Response<ResponseFavouriteTruck> response) {
                        try {
                            // Any status other than 200 is reported through AppConstants.showError
                            // for that code, and no trucks are listed.
                            if (response.code() != 200) {
                                String message = "";
                                if (response.body() != null) {
                                    message = response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null) {
                                    if (response.body().getTrcuklist() != null) {
                                        trucklist = response.body().getTrcuklist();
                                        // Truck numbers are appended to the existing list; nothing
                                        // in this callback clears it first.
                                        for (int i = 0; i < trucklist.size(); i++) {
                                            trucknumberspinnerlist.add(trucklist.get(i).getTruckNumber());
                                        }
                                        if (trucknumberspinnerlist.size() > 0) {
                                            truckAutoCompleteAdapter = new TruckAutoCompleteAdapter(activity, R.layout.layout_autotext_row, trucknumberspinnerlist);
                                            // Threshold 1 shows suggestions after one typed
                                            // character. With no truck numbers, no adapter is set
                                            // and the field offers no suggestions.
                                            edt_Truck_Number.setThreshold(1);
                                            edt_Truck_Number.setAdapter(truckAutoCompleteAdapter);

                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        } finally {
                            // Hides the loader whether the reply was handled or threw.
                            AppConstants.dismissLoader(activity);
                        }
                    }

                    // A transport failure only prints the trace and hides the loader; the
                    // suggestion list stays as it was.
                    @Override
                    public void onFailure(Call<ResponseFavouriteTruck> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Fetches the products for the stored location code and turns them into radio buttons.
     */
    private void getProducts() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                String locationCode = preferences.getLocationCode();
                Call<ResponseParchiDriverProducts> call = RetrofitClient.getClient().create(RetrofitInterface.class)
                        .getParchiDriverProducts("Bearer " + preferences.getAccessToken(), locationCode);
                call.enqueue(new Callback<ResponseParchiDriverProducts>() {
                    @Override
                    public void onResponse(Call<ResponseParchiDriverProducts> call, Response<ResponseParchiDriverProducts> response) {
                        try {
                            if (response.code() != 200) {
                                String message = "";
                                if (response.body() != null) {
                                    message = response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null) {
                                    if (response.body().getList() != null) {
                                        parchiDriverProducts = response.body().getList();
                                        // displayProductTypes is called once per product, and each
                                        // call rebuilds every button from the full list, so the
                                        // last call leaves one button per product. An empty list
                                        // never calls it, and no buttons appear.
                                        for (int i = 0; i < parchiDriverProducts.size(); i++) {
                                            parchiProdList.add(parchiDriverProducts.get(i).getProductAlias());
                                            displayProductTypes();
                                        }
                                        // Rebuilds the truck adapter from whatever truck numbers
                                        // have arrived by now.
                                        if (trucknumberspinnerlist.size() > 0) {
                                            truckAutoCompleteAdapter = new TruckAutoCompleteAdapter(activity, R.layout.layout_autotext_row, trucknumberspinnerlist);
                                            edt_Truck_Number.setThreshold(1);
                                            edt_Truck_Number.setAdapter(truckAutoCompleteAdapter);

                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        } finally {
                            AppConstants.dismissLoader(activity);
                        }
                    }

                    // A transport failure leaves the product buttons unbuilt and only hides the
                    // loader.
                    @Override
                    public void onFailure(Call<ResponseParchiDriverProducts> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Sends the edited product, quantity and vehicle number, together with the unchanged order
     * status, for requestParchiId. It relies on validate having just filled selfQuantity and
     * vehicleNumber. A parse failure or a missing id ends in the catch, which only logs.
     */
    private void updateDriverRequestDetails() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {

                RequestUpdateDriverRequest requestNewOrder = new RequestUpdateDriverRequest();
                requestNewOrder.setOrderStatus(orderStatus);
                requestNewOrder.setProductType(productType);
                requestNewOrder.setProductAlias(productAlias);
                requestNewOrder.setQuantity(Double.valueOf(selfQuantity));
                requestNewOrder.setVehicleNumber(vehicleNumber);
                Call<ResponseUpdateDriver> call = RetrofitClient.getClient().create(RetrofitInterface.class)
                        .updateDriverRequestDetails("Bearer " + preferences.getAccessToken(), requestParchiId.toString(), requestNewOrder);

                call.enqueue(new Callback<ResponseUpdateDriver>() {
                    @Override
                    public void onResponse(Call<ResponseUpdateDriver> call, Response<ResponseUpdateDriver> response) {
                        // Only 200 counts as success. A 200 reply with a body then fetches the
                        // request again, so the summary is built from the server's stored values.
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                        } else {
                            if (response.body() != null) {
                                String message = "";
                                if (response.body() != null && response.body().getResponseMessage() != null) {
                                    message = response.body().getResponseMessage();
                                }
                                getDriverDetailResponse();
                            } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                            }
                        }
                    }

                    // A transport failure shows the same failed_to_update toast as a bad status.
                    @Override
                    public void onFailure(Call<ResponseUpdateDriver> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Rebuilds the product radio buttons inside runOnUiThread. It returns at once when no activity
     * is attached.
     */
    private void displayProductTypes() {
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            try {
                if (parchiDriverProducts != null) {
                    // Both containers are emptied first. The flexbox is added back into the radio
                    // group at the end, so it must be detached here; adding a view that still has
                    // a parent throws.
                    flexBoxLayout.removeAllViews();
                    radGrpProducts.removeAllViews();
                    for (int i = 0; i < parchiDriverProducts.size(); i++) {
                        // inflate with flexBoxLayout as root attaches the row and returns the
                        // flexbox, so findViewById locates the new button by its layout id.
                        // Buttons from earlier passes no longer carry that id because of the setId
                        // that follows.
                        RadioButton rb = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout).findViewById(R.id.radioButton_title);
                        // A generated id keeps each button distinct, both for the group's check
                        // call and for the lookup in the listener.
                        rb.setId(ViewCompat.generateViewId());
                        // The tag holds the product code that later becomes productType; the text
                        // holds the alias.
                        rb.setTag(parchiDriverProducts.get(i).getProductCode());
                        rb.setText(parchiDriverProducts.get(i).getProductAlias());
                        // Pre-selects the button whose code matches the loaded productType,
                        // ignoring case.
                        if (productType != null && productType.equalsIgnoreCase(parchiDriverProducts.get(i).getProductCode())) {
                            radGrpProducts.check(rb.getId());
                        }
                        // Either value of flag leaves the buttons enabled. STO mode, applied
                        // afterwards, disables them and colours them orange so the product cannot
                        // be changed.
                        if (flag != null) {
                            if (flag.equalsIgnoreCase("DriverNewRequest")) {
                                rb.setEnabled(true);
                                rb.setClickable(true);
                                rb.setFocusable(true);
                                radGrpProducts.setEnabled(true);
                                radGrpProducts.setClickable(true);
                                radGrpProducts.setFocusable(true);
                            } else {
                                rb.setEnabled(true);
                                rb.setClickable(true);
                                rb.setFocusable(true);
                                radGrpProducts.setEnabled(true);
                                radGrpProducts.setClickable(true);
                                radGrpProducts.setFocusable(true);
                            }
                            if (isFromSto) {
                                rb.setBackgroundColor(activity.getResources().getColor(R.color.orange));
                                rb.setTextColor(Color.WHITE);
                                rb.setEnabled(false);
                                rb.setClickable(false);
                                rb.setFocusable(false);
                                radGrpProducts.setEnabled(false);
                                radGrpProducts.setClickable(false);
                                radGrpProducts.setFocusable(false);
                            }
                        }

                        // Set again on every pass with the same body. It reads productType and
                        // productAlias back from the checked button's tag and text, then logs the
                        // selection event.
                        radGrpProducts.setOnCheckedChangeListener((group, checkedId) -> {
                            RadioButton checked_rb = flexBoxLayout.findViewById(checkedId);
                            if (checked_rb != null) {
                                checked_rb.setChecked(true);
                                productType = (String) checked_rb.getTag();
                                productAlias = checked_rb.getText().toString();
                                AnalyticsLog(activity.getResources().getString(R.string.log_select_product_type));
                                MyLog.showLogE(TAGG, "selected product type" + productType);
                            }
                        });
                    }
                    // The flexbox holding every button goes into the radio group only after the
                    // loop.
                    radGrpProducts.addView(flexBoxLayout);
                }
            } catch (Exception e) {
                MyLog.showLogE("error", e.getMessage());
            }
        });
    }


    /**
     * Handles the back and next buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_back:
                // Back is acted on only when the host is a ContainerActivity, through its
                // showNewDriverRequest.
                if (activity != null) {
                    if (activity instanceof ContainerActivity) {
                        ((ContainerActivity) activity).showNewDriverRequest();
                    }
                }
                break;

            case R.id.button_next:
                // The update is sent only when validate passes, and validate also stores the
                // vehicle number and quantity that the update reads.
                if (validate()) {
                    updateDriverRequestDetails();
                }
                break;
        }
    }

    /**
     * Flips isFavTruckNumber and swaps the truck favourite icon to match.
     */
    private void setFavTruck() {
        if (isFavTruckNumber) {
            isFavTruckNumber = false;
            icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            isFavTruckNumber = true;
            icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_selected);
        }
    }

    /**
     * Checks the fields in order and stops at the first failure with a toast. It saves
     * vehicleNumber and selfQuantity along the way, so those fields change even when validation
     * fails.
     */
    private boolean validate() {

        // -1 means no product button is checked.
        if (radGrpProducts.getCheckedRadioButtonId() == -1) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_product_type), Toast.LENGTH_SHORT).show();
            return false;
        }

        String vehcleName = edt_Truck_Number.getText().toString().trim();
        vehicleNumber = vehcleName;
        // Requires at least six characters after trimming: ABC123 passes and ABC12 fails.
        if (TextUtils.isEmpty(vehcleName) || vehcleName.length() < 6) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_vehicle_number), Toast.LENGTH_SHORT).show();
            return false;
        }

        selfQuantity = editText_self_quantity.getText().toString().trim();
        // Empty input and a lone dot are rejected before AmountValidation is asked. A result of 1
        // shows the decimal message and 0 the above-zero message; any other result, null included,
        // is accepted.
        if (selfQuantity.isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_SHORT).show();
            return false;
        } else if (selfQuantity.length() == 1) {
            if (selfQuantity.equalsIgnoreCase(".")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                String message = AmountValidation.validaeAmountDriverRequest(selfQuantity);
                if (message!=null && message.equalsIgnoreCase("1")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (message!=null && message.equalsIgnoreCase("0")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_abovezero), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        } else {
            // Input longer than one character goes straight to AmountValidation, with the same
            // mapping of 1 and 0 to messages.
            String message = AmountValidation.validaeAmountDriverRequest(selfQuantity);
            if (message!=null){
                if (message.equalsIgnoreCase("1")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (message.equalsIgnoreCase("0")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_abovezero), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }

        }
        return true;
    }

    /**
     * Fetches the request again by id after a successful update. Statuses 200 and 201 both go to
     * placeorderResponse; anything else shows order_failed, with the server's responseMessage on a
     * second line when the error body has one.
     */
    private void getDriverDetailResponse() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {

                RetrofitClient.getClient().create(RetrofitInterface.class).DriverRequestDetails("Bearer " + preferences.getAccessToken(), requestParchiId.toString()).enqueue(new Callback<ResponseDriverDetails>() {
                    @Override
                    public void onResponse(Call<ResponseDriverDetails> call, Response<ResponseDriverDetails> response) {
                        // The loader is hidden first, for every status.
                        AppConstants.dismissLoader(activity);
                        int code = response.code();

                        switch (code) {
                            case 200:
                                placeorderResponse(response);
                                break;

                            case 201:
                                placeorderResponse(response);
                                break;

                            default:
                                String responseMsg = activity.getResources().getString(R.string.order_failed);
                                try {
                                    // A null error body, non-JSON text, or JSON without
                                    // responseMessage throws here. Each of these falls back to a
                                    // long toast with the generic message.
                                    String errorBody1 = response.errorBody().string();
                                    JSONObject jsonObject1 = new JSONObject(errorBody1);
                                    String responseMessage = jsonObject1.getString("responseMessage");
                                    // An empty responseMessage shows the generic text alone.
                                    if (!TextUtils.isEmpty(responseMessage)) {
                                        showAlertBox(responseMsg + "\n" + responseMessage);
                                    } else {
                                        showAlertBox(responseMsg);
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(activity, responseMsg, Toast.LENGTH_LONG).show();
                                }
                                break;
                        }

                    }

                    // A transport failure shows the order_failed alert.
                    @Override
                    public void onFailure(Call<ResponseDriverDetails> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        showAlertBox(activity.getResources().getString(R.string.order_failed));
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
     * Turns the fetched request into arguments for DriverRequestSummaryFragment. Each text value
     * is trimmed and becomes an empty string when it is null or empty, because TextUtils.isEmpty
     * covers both.
     */
    private void placeorderResponse(Response<ResponseDriverDetails> response) {

        try {
            if (response != null && response.body() != null) {

                addNewOrder = response.body();

                // Nothing is shown when the body or its id is null.
                if (addNewOrder != null && addNewOrder.getParchiDetailsId() != null) {

                    Integer parchiId = addNewOrder.getParchiDetailsId();
                    String product = "";
                    if (!TextUtils.isEmpty(addNewOrder.getProductAlias())) {
                        product = addNewOrder.getProductAlias().trim();
                    }
                    String shiptocode = "";
                    if (!TextUtils.isEmpty(addNewOrder.getShippingLocationValue())) {
                        shiptocode = addNewOrder.getShippingLocationValue().trim();
                    }

                    String deliveryAddress = "";
                    if (!TextUtils.isEmpty(addNewOrder.getDeliveryAddressLine1())) {
                        deliveryAddress = addNewOrder.getDeliveryAddressLine1().trim();
                    }
                    if (!TextUtils.isEmpty(addNewOrder.getDeliveryAddressLine2())) {
                        deliveryAddress = deliveryAddress + "," + addNewOrder.getDeliveryAddressLine2().trim();
                    }
                    if (!TextUtils.isEmpty(addNewOrder.getDeliveryAddressLine3())) {
                        deliveryAddress = deliveryAddress + "," + addNewOrder.getDeliveryAddressLine3().trim();
                    }
                    String vehicleNumber = "";
                    if (!TextUtils.isEmpty(addNewOrder.getVehicleNumber())) {
                        vehicleNumber = addNewOrder.getVehicleNumber().trim();
                    }
                    // A null quantity makes toString throw, which ends in the catch below with the
                    // order_failed alert. Otherwise the server quantity is used as it is.
                    Double selfQty = 0.0;
                    if (!TextUtils.isEmpty(addNewOrder.getQuantity().toString())) {
                        selfQty = addNewOrder.getQuantity();
                    }

                    MyLog.showLogE(TAGG, "double quantity" + selfQty);
                    String contactName = "";
                    if (!TextUtils.isEmpty(addNewOrder.getDeliveryContactName())) {
                        contactName = addNewOrder.getDeliveryContactName().trim();
                    }

                    String driverMobileNo = "";

                    if (!TextUtils.isEmpty(addNewOrder.getDriverMobileNumber())) {

                        driverMobileNo = addNewOrder.getDriverMobileNumber().trim();
                    }

                    String driverName = "";
                    if (!TextUtils.isEmpty(addNewOrder.getDriverName())) {

                        driverName = addNewOrder.getDriverName().trim();
                    }

                    String orderStatus = "";
                    if (!TextUtils.isEmpty(addNewOrder.getOrderStatus())) {

                        orderStatus = addNewOrder.getOrderStatus().trim();
                    }
                    String productType = "";
                    if (!TextUtils.isEmpty(addNewOrder.getProductType())) {

                        productType = addNewOrder.getProductType().trim();
                    }

                    String orderPlacedDate = "";
                    if (!TextUtils.isEmpty(addNewOrder.getOrderPlacedDate())) {

                        orderPlacedDate = addNewOrder.getOrderPlacedDate().trim();
                    }

                    // Uses the untrimmed value, which must contain a T. The whole time part, dot
                    // included, goes to convertTimeZone.
                    String orderDate = addNewOrder.getOrderPlacedDate();
                    String[] value = orderDate.split("T");
                    String dateValue = AppConstants.getCurrentMonthWithYear("dd MMM yy", value[0]);

                    String timeZone = value[1].split("\\.")[0];
                    String timeSlot = AppConstants.convertTimeZone(value[1]);

                    // Reads as the upper-cased converted time, a bar, then the dd MMM yy date,
                    // with no leading space.
                    StringBuilder deliveryDateTime = new StringBuilder();
                    deliveryDateTime.append(timeSlot.toUpperCase());
                    deliveryDateTime.append(" | ");
                    deliveryDateTime.append(dateValue);

                    // The order-tabs fragment is looked up in the host activity's fragment
                    // manager.
                    Fragment parentFragment = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    // If no fragment carries that tag, the summary is not shown and the screen
                    // stays as it is.
                    if (parentFragment != null) {
                        // The summary receives the values fetched from the server, not the ones on
                        // screen, with DriverNewRequest as its source.
                        DriverRequestSummaryFragment fragment = (DriverRequestSummaryFragment) DriverRequestSummaryFragment.getInstance("DriverNewRequest", parchiId.toString(), orderStatus, product,
                                productType, shiptocode, "", deliveryAddress, "", vehicleNumber,
                                selfQty, driverMobileNo, deliveryDateTime, contactName, driverName, orderPlacedDate);
                        // The summary replaces the content of frameOrderContainer through the tabs
                        // fragment's parent manager and is tagged FRAGMENT_EDIT_DRIVER_REQUEST.
                        AppConstants.replaceNestedChildFragment(parentFragment.getParentFragmentManager(), R.id.frameOrderContainer, fragment, "FRAGMENT_EDIT_DRIVER_REQUEST", "FRAGMENT_EDIT_DRIVER_REQUEST");
                    }

                }

            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
            // Any exception while building the summary shows the order_failed alert.
            showAlertBox(activity.getResources().getString(R.string.order_failed));
        }


    }

    /**
     * Hands the event name to FirebaseEventLogService through the logMessage extra. A failure to
     * start the service is only logged.
     */
    private void AnalyticsLog(String logMessage) {
        try {
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logMessage));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Builds the arguments for OrderSummaryFragment from the current fields and puts it into
     * framePlaceOrderContainer.
     */
    private void showSummary() {
        AnalyticsLog(activity.getResources().getString(R.string.log_next_order));

        Bundle bundle = new Bundle();

        bundle.putString("flag", flag);
        bundle.putString("callSource", "FRAGMENT_ORDER_SUMMARY");
        bundle.putString("productType", productType);
        bundle.putString("productAlias", productAlias);
        bundle.putString("shipToCode", shipToCode);
        bundle.putString("sloc", sloc);
        bundle.putString("shipToName", shipToName);
        bundle.putString("deliveryDate", deliveryDate);
        bundle.putString("vehicleNumber", vehicleNumber);
        bundle.putString("setDriverName", setDriverName);
        bundle.putBoolean("isFavTruckNumber", isFavTruckNumber);

        bundle.putBoolean("isFavAddress", isFavAddress);
        bundle.putBoolean("isDriverFavourite", isDriverFavourite);
        bundle.putBoolean("isparchiConsent", isparchiConsent);
        bundle.putString("setDriverMobileNumber", setDriverMobileNumber);
        bundle.putBoolean("PlaceOrderFav", isPlaceOrderFav);
        bundle.putString("deliveryTime", deliveryTime);
        bundle.putString("deliveryTimeName", deliveryTimeName);
        bundle.putString("vehicleType", vehicleType);
        // The Serializable cast relies on retailerList being an ArrayList, as prepareControls
        // creates it.
        bundle.putSerializable("retailerList", (ArrayList) retailerList);
        // Adds each retailer's quantity to totalQuantity: starting from 10, retailers at 2.5 and 1
        // bring it to 13.5. Float.parseFloat throws on text that is not a number.
        if (retailerList.size() > 0) {
            for (Retailer retailer : retailerList) {
                totalQuantity = totalQuantity + Float.parseFloat(retailer.getQuantity());
            }
        }

        // The customer address is passed as JSON; Gson writes a null address as the text null.
        Gson delivery_address = new GsonBuilder().create();
        bundle.putString("deliveryAddress", delivery_address.toJson(customerAddress));
        bundle.putString("contactName", contactName);
        bundle.putString("contactNumber", contactNumber);
        bundle.putString("specialInstruction", specialInstruction);
        // With self checked, the typed quantity is passed and added to totalQuantity. Otherwise
        // selfQuantity is sent as 0 and the total is left unchanged.
        if (toggle_order_self_check.isChecked()) {
            bundle.putBoolean("selfSelected", true);
            bundle.putString("selfQuantity", editText_self_quantity.getText().toString());
            totalQuantity = totalQuantity + Float.parseFloat(editText_self_quantity.getText().toString().trim());
        } else {
            bundle.putBoolean("selfSelected", false);
            bundle.putString("selfQuantity", "0");
        }

        Fragment fragment = new OrderSummaryFragment();
        fragment.setArguments(bundle);
        // The transaction is committed without addToBackStack, so it adds no back-stack entry.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.framePlaceOrderContainer, fragment).commit();

    }


    /**
     * Only the destination spinner is handled. Position 0 is skipped, so the first entry never
     * sets a ship-to. Other positions read shipToDetailsLists at the same index, which must line
     * up with the spinner's entries.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        switch (parent.getId()) {
            case R.id.spinner_destination_code:

                MyLog.showLogE(TAGG, "spinner_destination_code");

                if (position > 0) {
                    shipToCode = shipToDetailsLists.get(position).shipToCode();
                    shipToName = shipToDetailsLists.get(position).shipToName();

                }
                break;


        }

    }

    /**
     * An empty selection keeps the last shipToCode and shipToName.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Shows msg in the common alert dialog. Any exception from showing it is printed and
     * swallowed.
     */
    private void showAlertBox(String msg) {
        try {
            CommonAlertDialog.showAlert(activity, msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The fragment-level TextWatcher callbacks do nothing. The quantity field updates the bags
     * through its own watcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Required by CompoundButton.OnCheckedChangeListener; it has no effect.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Required by RadioGroupPlus; product selection uses the listener set in displayProductTypes
     * instead.
     */
    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {

    }

    /**
     * Required by View.OnFocusChangeListener; focus changes have no effect.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }
}
