/*
 * Runs an order-entry screen covering product, ship-to destination, delivery date and time slot,
 * vehicle and driver, delivery address and contact, and quantities split between the user (self)
 * and up to three retailer cards. onCreateView binds every view in prepareControls.
 * getDataFromBundle then either restores a draft, request, favourite or STO order from JSON, or
 * loads an existing order by id over GraphQL. Master data, STO ship-tos, trucks and drivers arrive
 * asynchronously and fill adapters and radio groups on the UI thread. Shared fields such as
 * shipToCode, deliveryDate, deliveryTime, vehicleType and retailerList feed validate, which gates
 * both the summary screen and the draft save.
 */
package com.ralsazo.oua.views;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.amplify.generated.graphql.AddNewOrderMutation;
import com.amazonaws.amplify.generated.graphql.GetAddressForCustomerOrderNewQuery;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderByOrderIdQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderMasterdataQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.MobileNumberAutoCompleteAdapter;
import com.ralsazo.oua.adapters.ShipToAdapter;
import com.ralsazo.oua.adapters.TruckAutoCompleteAdapter;
import com.ralsazo.oua.adapters.stoShipToAutoCompleteAdapter;
import com.ralsazo.oua.main.AddNewAddressActivity;
import com.ralsazo.oua.main.AddressActivity;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.SearchActivity;
import com.ralsazo.oua.models.GetDriverList;
import com.ralsazo.oua.models.RequestFavouriteTruck;
import com.ralsazo.oua.models.RequestPlaceModel;
import com.ralsazo.oua.models.ResponseFavouriteTruck;
import com.ralsazo.oua.models.ResponseGetDriverOnboarding;
import com.ralsazo.oua.models.ResponsePlaceorderModel;
import com.ralsazo.oua.models.ResponseStoShipTo;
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
import com.ralsazo.oua.util.Utility;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

import type.DeliveryAddressVOInput;
import type.DeliveryDetailVOInput;
import type.OrderDetailVOInput;
import type.OrderVOInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * The fragment is its own listener for several widget kinds: button and card clicks, the
 * vehicle-type RadioGroupPlus, text changes on the contact and instruction fields, the self-order
 * toggle, and focus changes that show or hide the keyboard. Each callback switches on the view id
 * or compares the Editable, so any new widget registered with this must get its own case, or its
 * events are silently ignored.
 */
public class PlaceOrderFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, RadioGroupPlus.OnCheckedChangeListener,
        TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {
    private static final String TAGG = PlaceOrderFragment.class.getName();
    /**
     * Public because the same key is read from the fragment arguments and written again into the
     * bundle handed to OrderSummaryFragment, so both screens must agree on it.
     */
    public static final String EXTRA_FAV_ORDER = "PlaceOrderFav";
    private View rootView;
    private RadioGroupPlus radGrpProducts, radGrpTime, radGrpVehicleType;
    private FlexboxLayout flexBoxLayout, flexBoxLayout_time_slot;
    private TextView textView_summary, textView_selected_address, balanceQuantity,
            textView_add_new_address, textView_label_retailer_name, textView_label_retailer_contact,
            textView_self_code;
    private ToggleButton toggleButton, toggle_order_self_check;
    private EditText txt_Driver_MobileNo, editText_retailer_quantity, editText_self_quantity,
            editText_contact_no, editText_contact_person, editText_instructions;
    private Button button_next, button_save;
    private ImageView imageView_spinner_dropdown, icon_trucknumber_favourite, icon_driverName_favourite, icon_favourite_address;
    ImageView selected_address_img;
    private RelativeLayout layoutSelf, relativeLayoutCPerson, relativeLayout_product_type,
            relativeLayout_order_retailer;
    private TableRow tableRow_contact_number, tableRow_contact_name;
    private CardView cardView_order_calendar, crdLoadMoreProducts;
    private RadioButton toggleButton_date_one, toggleButton_date_two, toggleButton_date_three, radio_own_vehicle, radio_ultraTech_vehicle;
    private LinearLayout linearLayout_order_retailer;
    private GetOrderByOrderIdQuery getOrderByOrderIdQuery;
    private GetOrderMasterdataQuery getOrderMasterdataQuery;
    private GetOrderMasterdataQuery.GetOrderMasterdata getOrderMasterdata = null;
    /**
     * Ship-to display names in the same order as shipToDetailsLists. The destination autocomplete
     * shows these names, and checkshipCode maps the typed text back to a code by matching names,
     * not positions.
     */
    private ArrayList<String> destinationList;
    private Spinner spinner, spinner_destination_code, spinner_truck_number;
    private ArrayAdapter<String>  trucknumberAdapter;
    private AutoCompleteTextView edt_destination_code,edt_Truck_Number,edt_Driver_Name;
    private MobileNumberAutoCompleteAdapter mobileNumberAutoCompleteAdapter;
    private TruckAutoCompleteAdapter truckAutoCompleteAdapter;
    private ShipToAdapter DestinationcodeAdapter;
    private stoShipToAutoCompleteAdapter stoShipToAutoCompleteAdapter;
    private ArrayAdapter<String> spinnerAdapter;
    private CheckBox parchi_concent_check;
    /**
     * Display-name lists that back the autocomplete adapters for STO ship-tos, driver names and
     * truck numbers. driverMobileNumberList is seeded with a single "Mobile Number" entry in
     * prepareControls. trucknumberspinnerlist and mobileSpinnerlisr are appended to by their
     * fetches rather than replaced.
     */
    private List<String> driverMobileNumberList, stoSpinnerList, mobileSpinnerlisr, list, trucknumberspinnerlist;
    private ArrayList<TruckItem> trucklist = new ArrayList<>();
    /**
     * shipToCode stays null until checkshipCode or checkStoshipCode resolves it from the
     * destination text, or a restored order supplies it. validate and the address screens refuse
     * to go on while it is null. sloc comes only from the restored order and is sent with the STO
     * ship-to request. vehicleNumber and the driver strings are copied from the fields inside
     * validate for own-vehicle orders.
     */
    private String productAlias,productType, shipToName,shipToCode = null, driverMobileNo = " ",stoOrderIdSap = "",
            deliveryDate, deliveryTime, deliveryTimeName,vehicleType, vehicleNumber,setDriverMobileNumber = "",
            setDriverName = "", sloc = null,sapCode, contactNumber, deliveryAddress, specialInstruction;
    /**
     * Kept current by afterTextChanged on the contact-person field. It starts as an empty string,
     * so the draft request and summary bundle receive "" rather than null when nothing was typed.
     */
    String contactName = "";
    private TextView textView_sto_document_value;
    View LinearLayout_truckNumber,LinearLayout_DriverName,linear_truckQuantity;
    /**
     * productLists drives the product radio buttons. In STO mode it holds one entry built from the
     * restored order instead of master data.
     */
    private List<GetOrderMasterdataQuery.ProductList> productLists;
    private List<GetDriverList> getDriverLists = new ArrayList<>();
    private List<StoShipTo> stoShipTos = new ArrayList<>();
    private List<GetOrderMasterdataQuery.ShipToDetatilsList> shipToDetailsLists;
    private List<GetOrderMasterdataQuery.DeliveryTimeList> deliveryTimeLists;
    private GetOrderByOrderIdQuery.GetOrderByOrderId getOrderByOrderId;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderDetail> orderDetailList;
    private GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddress;
    private ContainerActivity activity;
    private AWSAppSyncClient mAWSAppSyncClient;
    private DatePickerDialog datePickerDialog;
    private Calendar etaCalenderDate;
    /**
     * Argument keys shared by the getInstance factories and getBundleDataFromDrafts. A key missing
     * from the arguments leaves the matching field at its default.
     */
    private static final String EXTRA_TRUCK_NO = "truck_num";
    private static final String EXTRA_FAV_ADDRESS = "fav_address";
    private static final String EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY = "fav_address_handle_order_summary";
    private static final String EXTRA_FAV_DRIVER_NAME = "fav_driver_name";
    private static final String EXTRA_FAV_DRIVER_MOBILE_NUMBER = "fav_mobile_number";
    private static final String EXTRA_SIO_NUMBER = "sto_num";
    private static final String EXTRA_FAV_TRUCK = "fav_truck";
    private static final String EXTRA_FAV_DRIVER = "fav_driver";
    private static final String EXTRA_CHECK_PARCHI_CONSENT = "check_parchi_consent";
    /**
     * Retailer codes that came with a newRequest or mergeRequest order. When a card whose retailer
     * is in this set is unchecked, the card toggle's listener checks it again, so those retailers
     * cannot be removed.
     */
    private HashSet<String> newRequestSet = new HashSet<>();
    private GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail;
    /**
     * flag holds the mode: availableData, or the separate "flag" argument when one is present.
     * dateOne, dateTwo and dateThree are the yyyy-MM-dd values behind the three date buttons.
     * requestId is the restored order's id and is sent on save only when flag is "draft".
     */
    private String currentDate,retailer1, retailer2, retailer3, retailer4, dateOne, dateTwo, dateThree, flag, requestId;
    private List<Retailer> retailerList;
    private String stoProductName;
    private GetOrderMasterdataQuery.DeliveryTimeList stoDeliveryTimeList;
    private GetOrderMasterdataQuery.ProductList stoProductList;
    /**
     * Request codes for the two address screens. The retailer search uses the literal 123, so
     * these values must not collide with it.
     */
    private static final int REQUEST_CODE = 100;
    private static final int ADDRESS_REQUEST_CODE = 101;
    private Float totalQuantity = 0.0f;
    private AppSharedPreferences preferences;
    private String retailerCode;
    private long id;
    /**
     * isAddressClick allows only one address screen to be launched at a time. It is set back to
     * true in onResume and when an address result is handled. isNotBack is cleared by
     * onActivityResult just before it unchecks a card toggle, so the uncheck keeps the card.
     * isViewShown mirrors setUserVisibleHint.
     */
    private boolean isViewShown = false,isFavTruckNumber = false, isFavAddress = false, isDriverFavourite = false,isparchiConsent = false,isNotBack = true,isAddressClick = true;
    private View view_summary;
    private CustomProgressDialog progressDialog;
    /**
     * The ship-to code that was current when the address screen opened. validate rejects the order
     * if the destination has since changed to a different code, so the address always belongs to
     * the chosen destination.
     */
    private String addressShipToCode = "";
    /**
     * Together these keep the STO balance rule: doubBalanceQuantity = totalOrderQuantity - (self +
     * retailer quantities). For example, a total of 30.0 with self 10.0 and retailers 15.0 leaves
     * a balance of 5.0. Validation rejects any non-zero balance in STO mode.
     */
    private Double DoubTruckQuantity,retailerQuantity,doubBalanceQuantity = 0.0,totalOrderQuantity = 0.0 ,currentEnterQuantity = 0.0;
    private OrderDetailVOInput orderDetailVOInput;
    private List<OrderDetailVOInput> orderDetailVOInputList;
    private DeliveryAddressVOInput deliveryAddressVOInput;
    private DeliveryDetailVOInput deliveryDetailVOInput;
    private OrderVOInput orderVOInput;
    private TextView truckQuantity;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * isFromSto is set once in prepareControls when availableData is "STO", and switches on the
     * locked product and date, the single time slot and the quantity balance.
     * isKeepingRequestRetailer stops a programmatic re-check from adding another watcher or
     * opening the retailer search. quantitySelf is the self quantity read from an STO order.
     */
    private boolean isPlaceOrderFav = false;
    private boolean isFromSto = false;
    private boolean isKeepingRequestRetailer = false;
    private String stoEta = "";
    private double quantitySelf = 0.0;

    /**
     * activity is assigned only when the host is a ContainerActivity. Nearly every method calls
     * through activity (resources, toasts, fragment manager, runOnUiThread), so the fragment is
     * built on the assumption of that host.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        }
    }

    /**
     * Builds a fragment with only a mode. For the modes handled by getBundleDataFromDrafts, the
     * missing "object" parses to null and nothing is restored. For "placeOrder", getOrderByID runs
     * with a null order id.
     */
    public static Fragment getInstance(String availableData) {
        PlaceOrderFragment fragment = new PlaceOrderFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory used when a draft, favourite, request or STO order is reopened. object is that
     * order's JSON, and the booleans and strings preset the favourite icons, truck, driver, STO
     * number and consent checkbox. Without a "flag" argument, flag ends up equal to availableData.
     */
    public static Fragment getInstance(String availableData, String object,boolean IsFavAddress,boolean IsFavAddressSummary,boolean IsTruck,boolean PlaceOrderFav,String truckNumber,String mobileNumber,String driverName,boolean IsFavDriver,String stoNum,boolean isparchiConsent) {
        PlaceOrderFragment fragment = new PlaceOrderFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        args.putString("object", object);
        args.putBoolean(EXTRA_FAV_ADDRESS,IsFavAddress);
        args.putBoolean(EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY,IsFavAddressSummary);
        args.putBoolean(EXTRA_FAV_TRUCK, IsTruck);
        args.putBoolean(EXTRA_FAV_ORDER,PlaceOrderFav);
        args.putString(EXTRA_TRUCK_NO,truckNumber);
        args.putString(EXTRA_FAV_DRIVER_NAME,driverName);
        args.putString(EXTRA_FAV_DRIVER_MOBILE_NUMBER,mobileNumber);
        args.putBoolean(EXTRA_FAV_DRIVER, IsFavDriver);
        args.putString(EXTRA_SIO_NUMBER,stoNum);
        args.putBoolean(EXTRA_CHECK_PARCHI_CONSENT,isparchiConsent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the factory above, plus mergeRequest stored under "flag". getDataFromBundle lets
     * that value replace availableData as the mode, so a request can be reopened while the product
     * and destination locks follow the merge value.
     */
    public static Fragment getInstance(String availableData, String object, String mergeRequest,boolean IsFavAddress,boolean IsFavAddressSummary,boolean IsTruck,boolean PlaceOrderFav,String truckNumber,String driverMobileNo,String driverName,boolean IsFavDriver,String stoNum,boolean isparchiConsent) {
        PlaceOrderFragment fragment = new PlaceOrderFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        args.putString("object", object);
        args.putString("flag", mergeRequest);
        args.putBoolean(EXTRA_FAV_ADDRESS,IsFavAddress);
        args.putBoolean(EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY,IsFavAddressSummary);
        args.putBoolean(EXTRA_FAV_TRUCK, IsTruck);
        args.putBoolean(EXTRA_FAV_ORDER,PlaceOrderFav);
        args.putString(EXTRA_TRUCK_NO,truckNumber);
        args.putString(EXTRA_FAV_DRIVER_NAME,driverName);
        args.putString(EXTRA_FAV_DRIVER_MOBILE_NUMBER,driverMobileNo);
        args.putBoolean(EXTRA_FAV_DRIVER, IsFavDriver);
        args.putString(EXTRA_SIO_NUMBER,stoNum);
        args.putBoolean(EXTRA_CHECK_PARCHI_CONSENT,isparchiConsent);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * isAddressClick is re-armed here because returning from an address screen without a result
     * never reaches onActivityResult. The STO preference is raised only while this fragment is in
     * the foreground and cleared again in onPause.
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
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_place_order, container, false);
        // prepareControls must come first. It reads isFromSto from the arguments, finds every view
        // and adds the first retailer card, and the restore step writes into all of these.
        prepareControls(getArguments());
        // currentDate must be set before any slot list is drawn, because displayTimeSlot compares
        // it with deliveryDate to hide today's past slots.
        getcurrentDate();
        getDataFromBundle(getArguments()); // called this function after all control initialized
        return rootView;
    }

    /**
     * Chooses how to load data by availableData. The five draft-like modes are parsed from JSON in
     * getBundleDataFromDrafts. "placeOrder" treats "object" as an order id and fetches that order.
     * Any other value loads nothing, and the form stays empty. availableData is expected to be
     * present whenever arguments exist.
     */
    private void getDataFromBundle(Bundle bundle) {
        if (bundle != null) {
            if (bundle.getString("availableData").equalsIgnoreCase("draft")||bundle.getString("availableData").equalsIgnoreCase("newRequest")||bundle.getString("availableData").equalsIgnoreCase("favourite") ||bundle.getString("availableData").equalsIgnoreCase("mergeRequest")||bundle.getString("availableData").equalsIgnoreCase("STO")) {
                flag = bundle.getString("availableData");
                if (bundle.containsKey("flag")) {
                    flag = bundle.getString("flag");
                }
                getBundleDataFromDrafts(bundle); // For Draft weather is NEW or DRAFT parse data in this function
            }
            if (bundle.getString("availableData").equalsIgnoreCase("placeOrder")) {
                getOrderByID(bundle.getString("object")); // For New Orders called this Query
            }
        }
    }

    /**
     * Resets the global order-placed flag, works out STO mode before any view uses it, and binds
     * all views and listeners. It starts the truck and driver fetches, then master data for normal
     * orders or STO ship-tos for STO, and finally installs the driver-name lookup. Many later
     * decisions read isFromSto, so its assignment must stay at the top.
     */
    private void prepareControls(Bundle bundle) {
        AppConstants.IS_ORDER_PLACED = false;
        AppConstants.hideKeyboard(activity);
        if (bundle != null) {
            if (bundle.containsKey("availableData")) {
                flag = bundle.getString("availableData");
                if (flag != null) {
                    if (flag.equalsIgnoreCase("STO")) {
                        isFromSto = true;
                    }
                }
            }
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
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

        tableRow_contact_number = rootView.findViewById(R.id.tableRow_contact_number);
        tableRow_contact_number.setOnClickListener(this);
        tableRow_contact_name = rootView.findViewById(R.id.tableRow_contact_name);
        tableRow_contact_name.setOnClickListener(this);
        imageView_spinner_dropdown = rootView.findViewById(R.id.imageView_spinner_dropdown);
        truckQuantity = rootView.findViewById(R.id.truckQuantity);
        balanceQuantity = rootView.findViewById(R.id.balanceQuantity);
        icon_trucknumber_favourite = rootView.findViewById(R.id.icon_trucknumber_favourite);
        icon_trucknumber_favourite.setOnClickListener(this);
        icon_driverName_favourite = rootView.findViewById(R.id.icon_driverName_favourite);
        icon_driverName_favourite.setOnClickListener(this);
        linear_truckQuantity = rootView.findViewById(R.id.linear_truckQuantity);
        linear_truckQuantity.setVisibility(View.INVISIBLE);
        icon_favourite_address = rootView.findViewById(R.id.icon_favourite_address);
        icon_favourite_address.setOnClickListener(this);
        relativeLayout_product_type = rootView.findViewById(R.id.relativeLayout_product_type);
        shipToDetailsLists = new ArrayList<>();
        destinationList = new ArrayList<>();
        edt_destination_code = rootView.findViewById(R.id.edt_destination_code);
        trucknumberspinnerlist = new ArrayList<>();
        stoSpinnerList = new ArrayList<>();
        mobileSpinnerlisr = new ArrayList<>();
        edt_Truck_Number = rootView.findViewById(R.id.edt_Truck_Number);
        edt_Driver_Name = rootView.findViewById(R.id.edt_Driver_Name);
        txt_Driver_MobileNo = rootView.findViewById(R.id.txt_Driver_MobileNo);
        parchi_concent_check = rootView.findViewById(R.id.parchi_concent_check);
        parchi_concent_check.setOnClickListener(this);
        driverMobileNumberList = new ArrayList<>();
        // Placeholder first entry. The list is only built here; the driver autocomplete uses
        // mobileSpinnerlisr instead.
        driverMobileNumberList.add("Mobile Number");
        textView_sto_document_value = rootView.findViewById(R.id.textView_sto_document_value);
        relativeLayoutCPerson = rootView.findViewById(R.id.relative_layout_cperson);
        relativeLayoutCPerson.setVisibility(View.GONE);

        // Any touch opens the truck suggestions and focuses the field. Returning false lets the
        // EditText still handle the touch itself, so the cursor and keyboard behave as usual.
        edt_Truck_Number.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edt_Truck_Number.showDropDown();
                edt_Truck_Number.requestFocus();
                return false;
            }
        });

        edt_Driver_Name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edt_Driver_Name.showDropDown();
                edt_Driver_Name.requestFocus();
                return false;
            }
        });

        // Only the truck fetch reports a missing connection. The driver fetch below is skipped
        // without a second toast.
        if (AppConstants.isConnectionAlive(activity)) {
            getTruckNumber();
        } else {
            AppConstants.showToast(activity,activity.getResources().getString(R.string.no_internet));
        }

        if (AppConstants.isConnectionAlive(activity)) {
            getDriverList();
        }
        // In STO mode every touch on the destination field first calls resetCode. That drops all
        // retailer cards and their quantities and recalculates the balance from the self quantity
        // alone, so changing destination restarts the retailer split.
        edt_destination_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (bundle!=null){
                    if (bundle.getString("availableData").equalsIgnoreCase("STO")) {
                        resetCode(bundle);
                    }
                }
                edt_destination_code.showDropDown();
                edt_destination_code.requestFocus();
                return false;
            }
        });

        cardView_order_calendar = rootView.findViewById(R.id.cardView_order_calendar);
        cardView_order_calendar.setOnClickListener(this);
        radGrpTime = rootView.findViewById(R.id.radGrpTime);
        flexBoxLayout_time_slot = rootView.findViewById(R.id.flexBoxLayout_time_slot);
        toggle_order_self_check = rootView.findViewById(R.id.toggle_order_self_check);
        toggle_order_self_check.setOnCheckedChangeListener(this);
        layoutSelf = rootView.findViewById(R.id.layoutSelf);
        layoutSelf.setOnClickListener(this);

        textView_self_code = rootView.findViewById(R.id.textView_self_code);
        // The self row shows the logged-in user's SAP code from preferences.
        textView_self_code.setText(preferences.getSapCode());
        editText_self_quantity = rootView.findViewById(R.id.editText_self_quantity);
        // Self quantity stays disabled until the self toggle is checked. onCheckedChanged enables
        // it, and disables and clears it again when the toggle is unchecked.
        editText_self_quantity.setEnabled(false);
        editText_self_quantity.setOnFocusChangeListener(this);
        editText_retailer_quantity = rootView.findViewById(R.id.editText_retailer_quantity);
        linearLayout_order_retailer = rootView.findViewById(R.id.linearLayout_order_retailer);

        LinearLayout_truckNumber= rootView.findViewById(R.id.LinearLayout_truckNumber);
        LinearLayout_truckNumber.setVisibility(View.GONE);
        LinearLayout_DriverName = rootView.findViewById(R.id.LinearLayout_DriverName);
        LinearLayout_DriverName.setOnClickListener(this);
        LinearLayout_DriverName.setVisibility(View.GONE);

        radGrpVehicleType = rootView.findViewById(R.id.radGrpVehicleType);
        radGrpVehicleType.setOnCheckedChangeListener(this);
        radio_own_vehicle = rootView.findViewById(R.id.radio_own_vehicle);
        // STO orders cannot use the own-vehicle option, so that radio is disabled here and also
        // unchecked when the STO order is restored.
        if (isFromSto) {
            radio_own_vehicle.setEnabled(false);
        }
        radio_ultraTech_vehicle = rootView.findViewById(R.id.radio_ultraTech_vehicle);

        toggleButton_date_one = rootView.findViewById(R.id.toggleButton_date_one);
        toggleButton_date_one.setOnClickListener(this);
        toggleButton_date_two = rootView.findViewById(R.id.toggleButton_date_two);
        toggleButton_date_two.setOnClickListener(this);
        toggleButton_date_three = rootView.findViewById(R.id.toggleButton_date_three);
        toggleButton_date_three.setOnClickListener(this);
        textView_selected_address = rootView.findViewById(R.id.textView_selected_address);
        textView_selected_address.setText(activity.getResources().getString(R.string.select_and_enter_address));
        textView_selected_address.setOnClickListener(this);
        editText_contact_no = rootView.findViewById(R.id.editText_contact_no);
        editText_contact_no.addTextChangedListener(this);
        editText_contact_no.setOnFocusChangeListener(this);
        editText_contact_person = rootView.findViewById(R.id.editText_contact_person);
        editText_contact_person.addTextChangedListener(this);
        editText_contact_person.setOnFocusChangeListener(this);

        button_next = rootView.findViewById(R.id.button_next);
        button_next.setOnClickListener(this);
        button_save = rootView.findViewById(R.id.button_save);
        button_save.setOnClickListener(this);
        // STO orders have no draft save, only the Next path through validate and the summary.
        if (isFromSto) {
            button_save.setVisibility(View.GONE);
        }
        // Fills the three date buttons with today and the next two days. The displayTimeSlot call
        // inside does nothing yet, because deliveryTimeLists stays null until master data arrives.
        // deliveryDate is still null, so no date counts as chosen.
        displayInitialDate(Calendar.getInstance(), 1);
        // Adds the first retailer card. From now on editText_retailer_quantity, toggleButton and
        // the retailer label fields point into the newest card, replacing the quantity view found
        // earlier from rootView.
        manageRetailer();
        textView_add_new_address = rootView.findViewById(R.id.textView_add_new_address);
        textView_add_new_address.setOnClickListener(this);
        editText_instructions = rootView.findViewById(R.id.editText_instructions);
        editText_instructions.addTextChangedListener(this);
        editText_instructions.setOnFocusChangeListener(this);
        editText_instructions.setFilters(new InputFilter[]{Utility.getEditTextFilter()});

        // One AppSync client per fragment instance, created lazily and reused by the queries and
        // by saveToDraft.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        // Normal orders take products, ship-tos and time slots from master data. STO orders build
        // their single product from the restored order, and load slots through
        // getDeliveryTimeSlotSto once the ETA is known.
        if (!isFromSto) {
            getMasterData();
        }

        if (isFromSto) {
            getStoShipTo();
        }

        // Looks up the mobile number of the tapped driver name. The first driver whose name
        // equals the chosen text wins. Drivers that do not match clear the number field, unless
        // a later match sets it again.
        edt_Driver_Name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String name = adapterView.getItemAtPosition(i).toString();
                if (getDriverLists!=null && getDriverLists.size() > 0) {
                    for (int j = 0; j < getDriverLists.size(); j++) {
                        if (name.equals(getDriverLists.get(j).getDriverName())) {
                            driverMobileNo = getDriverLists.get(j).getDriverMobileNumber();
                            txt_Driver_MobileNo.setText(driverMobileNo);
                            MyLog.showLogE(TAGG,"driver mobile number"+driverMobileNo);
                            break;
                        } else {
                            if (!name.isEmpty()) {
                                txt_Driver_MobileNo.setText("");
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Clears the retailer cards and the list, adds one empty card, and sets balance = total −
     * self. For example, a total of 30.0 with self "12" gives 18.0. An empty or non-numeric self
     * field makes parseDouble throw, the exception is caught, and the balance text keeps its old
     * value. The bundle parameter is not read.
     */
    private void resetCode(Bundle bundle) {
        linearLayout_order_retailer.removeAllViews();
        retailerList = new ArrayList<>();
        manageRetailer();
        try {
            doubBalanceQuantity =  totalOrderQuantity - Double.parseDouble(editText_self_quantity.getText().toString());
            balanceQuantity.setText("" + doubBalanceQuantity);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Restores the form from arguments. First come the explicit favourite, consent, truck, driver
     * and STO-number values. Then the "object" JSON is parsed as an order and fills product,
     * destination, delivery date and slot, vehicle, remarks, address, and self and retailer
     * quantities. For requests it also records the retailer codes and locks destination and
     * product. Each section checks for null, so a partial order restores only what it carries.
     */
    private void getBundleDataFromDrafts(Bundle bundle) {
        if (bundle != null) {
            boolean fav_address_handle_order_summary = false;
            // When the summary-handling flag is set, the address favourite comes from the
            // arguments. fav_address_handle_order_summary then stops the order's own fav value
            // from overwriting it further down.
            if (bundle.containsKey(EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY) && bundle.getBoolean(EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY)) {
                if (bundle.containsKey(EXTRA_FAV_ADDRESS)) {
                    fav_address_handle_order_summary = true;
                    isFavAddress = bundle.getBoolean(EXTRA_FAV_ADDRESS);
                    setFavAddressView();
                }
            }
            if (bundle.containsKey(EXTRA_FAV_TRUCK)) {
                isFavTruckNumber = bundle.getBoolean(EXTRA_FAV_TRUCK);
                if (!isFavTruckNumber) {
                    icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_unselected);
                } else {
                    icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_selected);
                }
            }
            if (bundle.containsKey(EXTRA_FAV_DRIVER)) {
                isDriverFavourite = bundle.getBoolean(EXTRA_FAV_DRIVER);
                if (!isDriverFavourite) {
                    icon_driverName_favourite.setImageResource(R.drawable.icon_favourite_unselected);
                } else {
                    icon_driverName_favourite.setImageResource(R.drawable.icon_favourite_selected);
                }
            }

            // The checkbox reports changes through a click listener, and setChecked does not fire
            // it, so isparchiConsent is not flipped a second time here.
            if (bundle.containsKey(EXTRA_CHECK_PARCHI_CONSENT)) {
                isparchiConsent = bundle.getBoolean(EXTRA_CHECK_PARCHI_CONSENT);
                if (!isparchiConsent) {
                    parchi_concent_check.setChecked(false);
                }
                else {
                    parchi_concent_check.setChecked(true);
                }
            }

            if (bundle.containsKey(EXTRA_FAV_ORDER)) {
                isPlaceOrderFav = bundle.getBoolean(EXTRA_FAV_ORDER);
                MyLog.showLogE(TAGG,"isPlaceOrderFav="+isPlaceOrderFav);
            }

            // vehicleNumber takes the argument even when it is empty. Only the text field skips
            // empty values.
            if (bundle.containsKey(EXTRA_TRUCK_NO)) {
                 vehicleNumber = bundle.getString(EXTRA_TRUCK_NO);
                if (!TextUtils.isEmpty(vehicleNumber)) {
                    edt_Truck_Number.setText(vehicleNumber);
                }
            }

            if (bundle.containsKey(EXTRA_FAV_DRIVER_NAME)) {
                setDriverName = bundle.getString(EXTRA_FAV_DRIVER_NAME);
                if (!TextUtils.isEmpty(setDriverName)) {
                    edt_Driver_Name.setText(setDriverName);
                }
            }
            if (bundle.containsKey(EXTRA_FAV_DRIVER_MOBILE_NUMBER)) {
                setDriverMobileNumber = bundle.getString(EXTRA_FAV_DRIVER_MOBILE_NUMBER);
                if (!TextUtils.isEmpty(setDriverMobileNumber)) {
                    txt_Driver_MobileNo.setText(setDriverMobileNumber);
                }
            }
            // The STO number from the arguments is a fallback. An orderIdSAP inside the order
            // object replaces it further down.
            if (bundle.containsKey(EXTRA_SIO_NUMBER)) {
                stoOrderIdSap = bundle.getString(EXTRA_SIO_NUMBER);
                if (!TextUtils.isEmpty(stoOrderIdSap)) {
                    textView_sto_document_value.setText(stoOrderIdSap);
                }
            }
            // A missing or null "object" makes Gson return null, and the whole order restore below
            // is skipped.
            GetDraftsOrdersByUserIdNewQuery.OrderVoList orderVoList = new Gson().fromJson(bundle.getString("object"), GetDraftsOrdersByUserIdNewQuery.OrderVoList.class);
            if (orderVoList != null) {
                if (orderVoList.orderId() != null) {
                    requestId = orderVoList.orderId();
                }
                if (isFromSto) {
                    edt_destination_code.setEnabled(true);
                    edt_destination_code.setClickable(true);
                    edt_destination_code.setFocusable(true);
                    getStoShipTo();
                }
                productType = orderVoList.productType();
                productAlias = orderVoList.productAlias();
                MyLog.showLogE(TAGG,"Sto product type"+productType);
                MyLog.showLogE(TAGG,"Sto product alice"+productAlias);
                shipToCode = orderVoList.shippingLocation();
                sloc = orderVoList.sloc();
                // Called only in STO mode. It is a network call that reads sloc, so it
                // has to run after sloc is assigned on the line above.
                if (isFromSto) {
                    getStoShipTo();
                }
                MyLog.showLogE(TAGG,"Sto location"+sloc);
                // STO shows exactly one product radio. Its list is built from the order's type and
                // alias, and displayProductTypes locks it, so the product cannot change.
                if (isFromSto) {
                    productLists = new ArrayList<>();
                    stoProductList = new GetOrderMasterdataQuery.ProductList("","",null,productType,productAlias);
                    productLists.add(stoProductList);
                    displayProductTypes();
                }

                if (orderVoList.orderIdSAP() != null){
                    stoOrderIdSap = orderVoList.orderIdSAP();
                }
                // The STO label is the string resource followed directly by the SAP number.
                // Outside STO the label is hidden.
                if (isFromSto) {
                    textView_sto_document_value.setVisibility(View.VISIBLE);
                    textView_sto_document_value.setText(activity.getResources().getString(R.string.label_sto_document) + stoOrderIdSap);
                }
                else {
                    textView_sto_document_value.setVisibility(View.GONE);
                }

                // Only the destination name is restored as text. The code is resolved again from
                // this text by checkshipCode or checkStoshipCode during validation and address
                // selection.
                if (orderVoList.shippingLocationValue() != null) {
                    shipToName = orderVoList.shippingLocationValue();
                    edt_destination_code.setText(shipToName);
                }
                if (orderVoList.deliveryDetails() != null) {
                    // Get Time Slot values hear
                    if (orderVoList.deliveryDetails().deliveryTimeSlot() != null) {
                        deliveryTimeName = orderVoList.deliveryDetails().deliveryTimeSlot();
                    }
                    if (orderVoList.deliveryDetails().deliveryTimeSlotId() != null) {
                        deliveryTime = orderVoList.deliveryDetails().deliveryTimeSlotId();
                    }

                    //Get Delivery Date
                    deliveryDate = orderVoList.deliveryDetails().deliveryDate();
                    MyLog.showLogE(TAGG,"delivery sto date"+deliveryDate);
                    if (deliveryDate != null) {
                        // Dates arrive as timestamps, and the part before "T" is the yyyy-MM-dd
                        // day used for comparisons and labels.
                        String[] strDate = deliveryDate.split("T");
                        try {
                            // STO fixes the date: button one shows the order's date, is disabled
                            // and coloured orange, the other two are hidden and the calendar card
                            // is disabled. deliveryDate keeps its full timestamp here until
                            // displayInitialDateSTO reduces it to the day part.
                            if (isFromSto) {
                                toggleButton_date_one.setBackgroundColor(activity.getResources().getColor(R.color.orange));
                                toggleButton_date_one.setChecked(false);
                                toggleButton_date_one.setPressed(false);
                                toggleButton_date_one.setEnabled(false);
                                toggleButton_date_two.setVisibility(View.GONE);
                                toggleButton_date_three.setVisibility(View.GONE);
                                radio_own_vehicle.setChecked(false);
                                cardView_order_calendar.setEnabled(false);
                                cardView_order_calendar.setFocusable(false);
                                linear_truckQuantity.setVisibility(View.VISIBLE);

                                // The ETA must be parsed before the slot query, because
                                // displayTimeSlotSto filters slots by the ETA's hour once the
                                // response arrives.
                                if (orderVoList.deliveryDetails().eta() != null) {
                                    stoEta = orderVoList.deliveryDetails().eta();
                                   getStoEtaDate(stoEta);
                                }
                                displayInitialDateSTO(Calendar.getInstance(), 1);
                                getDeliveryTimeSlotSto();
                            }
                            else {
                                // A normal draft date is compared, each as a local-midnight epoch,
                                // with today and with the last day of next month, the same bound
                                // the date picker uses.
                                deliveryDate = strDate[0];
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                Calendar currentCalendar = Calendar.getInstance();
                                Calendar endCalendar = Calendar.getInstance();
                                endCalendar.setTime(formatter.parse(strDate[0]));

                                DateFormat datFormat = new SimpleDateFormat("yyyy-MM-dd");
                                String strDate1 = datFormat.format(new Date());
                                long epochTime1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(strDate1 + " 00:00:00").getTime();

                                long epochTime = endCalendar.getTimeInMillis();
                                // last day of next month
                                final java.util.Calendar c = java.util.Calendar.getInstance();
                                c.add(Calendar.MONTH, 1);
                                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                                String LastDate = datFormat.format(c.getTime());
                                long epochTime2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(LastDate + " 00:00:00").getTime();
                                // A draft date in the past is dropped along with its time slot,
                                // and the buttons go back to today and the next two days, so the
                                // user must choose again.
                                if (epochTime < epochTime1) {
                                    deliveryDate = null;
                                    deliveryTimeName = null;
                                    deliveryTime = null;
                                    displayInitialDate(currentCalendar, 1);
                                } else {
                                    // A draft on the last allowed day shows that day checked and
                                    // the two following buttons disabled, because they would fall
                                    // past the bound.
                                    if (epochTime == epochTime2) {
                                        displayNextMonthLastDate(c, 0);
                                        MyLog.showLogD("", "getBundleDataFromDrafts() returned: Last day");
                                    } else {
                                        // A draft on the day before the last allowed day shows
                                        // that day, the last day, and a disabled third button. For
                                        // example, with a 30-day month as the bound, a draft on
                                        // the 29th shows the 29th, the 30th, and a disabled 1st.
                                        if (epochTime == epochTime2 - (24 * 60 * 60 * 1000)) {
                                            displayNextMonthLastDate(c, -1);
                                            MyLog.showLogD("", "getBundleDataFromDrafts() returned: second day");
                                        } else {
                                            // Any other future date becomes button one and is
                                            // checked, with the next two days on the other
                                            // buttons. deliveryDate already holds this day from
                                            // the split above.
                                            toggleButton_date_one.setChecked(true);
                                            displayInitialDate(endCalendar, 0);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }
                    //Get delivery Vehicle Type
                    vehicleType = orderVoList.deliveryDetails().deliveryVehicleType();
                    if (vehicleType != null && !vehicleType.isEmpty()) {
                        try {
                            int vType = Integer.parseInt(vehicleType);
                            if (vType == 1) {
                                radio_own_vehicle.setChecked(true);
                                setUpOwnVehicle();
                            }
                            if (vType == 2) {
                                radio_ultraTech_vehicle.setChecked(true);
                                setUpUltratechvehicle();
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }

                    if (orderVoList.deliveryDetails().deliveryRemarks() != null) {
                        editText_instructions.setText(orderVoList.deliveryDetails().deliveryRemarks());
                    }

                    // customerAddress is built from the order's address, with null for fields the
                    // order does not carry. saveToDraft reads its address lines, pincode and
                    // address id, and showSummary sends it as JSON.
                    if (orderVoList.deliveryDetails().deliveryAddress() != null) {
                        if (!fav_address_handle_order_summary) {
                            if (orderVoList.deliveryDetails().deliveryAddress().fav() != null) {
                                isFavAddress = orderVoList.deliveryDetails().deliveryAddress().fav();
                                setFavAddressView();
                                MyLog.showLogE(TAGG,"draft deliveryAddress Fav="+orderVoList.deliveryDetails().deliveryAddress().fav());
                            }
                        }
                        customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList("", null,
                                null, null, null, null,
                                orderVoList.deliveryDetails().deliveryAddress().deliveryState(), null
                                , orderVoList.deliveryDetails().deliveryAddress().deliveryCity()
                                , orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine1()
                                , orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine2()
                                , orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine3()
                                , null, orderVoList.deliveryDetails().deliveryAddress().pincode()
                                , orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber()
                                , orderVoList.deliveryDetails().deliveryAddress().deliveryContactName(), "");

                        String strAddress = "";
                        if (orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine1() != null && !orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine1().equalsIgnoreCase(""))
                            strAddress = orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine1();
                        if (orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine2() != null && !orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine2().equalsIgnoreCase(""))
                            strAddress = strAddress + ", " + orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine2();
                        if (orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine3() != null && !orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine3().equalsIgnoreCase(""))
                            strAddress = strAddress + ", " + orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine3();
                        if (orderVoList.deliveryDetails().deliveryAddress().pincode() != null && !orderVoList.deliveryDetails().deliveryAddress().pincode().equalsIgnoreCase(""))
                            strAddress = strAddress + " - " + orderVoList.deliveryDetails().deliveryAddress().pincode();

                        deliveryAddress = String.valueOf(new StringBuilder().append(strAddress));
                        // Setting these texts fires afterTextChanged, which copies them into
                        // contactName and contactNumber, the values validate checks.
                        editText_contact_person.setText(orderVoList.deliveryDetails().deliveryAddress().deliveryContactName());
                        editText_contact_no.setText(orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber());
                        // Removes every literal "null" substring that a concatenated null value
                        // could leave in the display text.
                        deliveryAddress = deliveryAddress.replaceAll("null", "");
                        textView_selected_address.setText(deliveryAddress);
                    }
                }

                if (orderVoList.orderDetails() != null) {
                        // The STO total is the sum of every detail line, self and retailers
                        // together. For example, lines of 10 and 20 give 30.0, shown in the
                        // truck-quantity field.
                        totalOrderQuantity = 0.0;
                        currentEnterQuantity = 0.0;
                        if (isFromSto) {
                            if (orderVoList != null && orderVoList.orderDetails() !=null) {
                                for (int i = 0; i < orderVoList.orderDetails().size(); i++) {
                                    if (orderVoList.orderDetails().get(i)!=null) {
                                        if (orderVoList.orderDetails().get(i).quantity() != null) {
                                            totalOrderQuantity = totalOrderQuantity + orderVoList.orderDetails().get(i).quantity();
                                            MyLog.showLogE(TAGG, "total order quantity" + totalOrderQuantity);
                                        }
                                    }
                                }
                                truckQuantity.setText("" + totalOrderQuantity);
                            }
                        }
                       // For each detail, a self line checks the self toggle and fills its
                       // quantity, and any other line becomes a Retailer in the current card. An
                       // exception on one line, such as a null selfOrder or quantity, is logged
                       // and that line is skipped while the loop goes on.
                       for (int i = 0; i < orderVoList.orderDetails().size(); i++) {
                         try {
                           if (orderVoList.orderDetails().get(i).selfOrder().equals(true)) {
                               // Checking the toggle runs onCheckedChanged. For users who are not
                               // AD dealers, that clears any retailer cards restored by earlier
                               // lines and adds a fresh empty one.
                               toggle_order_self_check.setChecked(true);
                               quantitySelf = orderVoList.orderDetails().get(i).quantity();
                               editText_self_quantity.setText(String.valueOf(quantitySelf));
                               if (isFromSto) {
                                   doubBalanceQuantity = totalOrderQuantity - quantitySelf;
                                   MyLog.showLogE(TAGG, "doubBalanceQuantity" + doubBalanceQuantity);

                                   // In STO the self field gets a watcher that recalculates
                                   // balance = total − (self + every retailer quantity) on every
                                   // edit, with the result shown in the balance field.
                                   editText_self_quantity.addTextChangedListener(new TextWatcher() {
                                       @Override
                                       public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                       }

                                       @Override
                                       public void onTextChanged(CharSequence s, int start, int before, int count) {
                                           MyLog.showLogE(TAGG, "onTextChanged Self" + s.toString());

                                       }

                                       @Override
                                       public void afterTextChanged(Editable s) {
                                           MyLog.showLogE(TAGG, "afterTextChanged self" + s.toString());
                                           // Empty or non-numeric self text counts as 0. For
                                           // example, total 30, self "10" and retailers "15" give
                                           // 5.0, while a negative balance also shows the quantity
                                           // error toast.
                                           Double selfQuantityLocal = 0.0;
                                           if (s.length() > 0) {
                                               try {
                                                   selfQuantityLocal = Double.parseDouble(s.toString());
                                               } catch (Exception e) {
                                                   e.printStackTrace();
                                               }
                                           }

                                           MyLog.showLogE(TAGG, " self inside when lenth is gretaer than 0" + s.toString());

                                           Double retailerQuantityLocal = 0.0;
                                           if (retailerList != null && retailerList.size() > 0) {
                                               for (int i = 0; i < retailerList.size(); i++) {
                                                   if (!TextUtils.isEmpty(retailerList.get(i).getQuantity())) {
                                                       try {
                                                           retailerQuantityLocal = retailerQuantityLocal + Double.parseDouble(retailerList.get(i).getQuantity());
                                                       } catch (Exception e) {
                                                           e.printStackTrace();
                                                       }
                                                   }
                                               }
                                           }
                                           currentEnterQuantity = selfQuantityLocal + retailerQuantityLocal;
                                           MyLog.showLogE(TAGG, "selfQuantity" + selfQuantityLocal);
                                           MyLog.showLogE(TAGG, "currentEnterQuantity" + currentEnterQuantity);
                                           MyLog.showLogE(TAGG, "retailerQuantityLocal" + retailerQuantityLocal);
                                           MyLog.showLogE(TAGG, "totalOrderQuantity" + totalOrderQuantity);
                                           doubBalanceQuantity = totalOrderQuantity - currentEnterQuantity;
                                           balanceQuantity.setText("" + doubBalanceQuantity);
                                           if (doubBalanceQuantity < 0) {
                                               AppConstants.showToast(activity, activity.getResources().getString(R.string.message_error_quantity));
                                           }
                                           MyLog.showLogE(TAGG, "doubBalanceQuantity" + doubBalanceQuantity);

                                       }
                                   });
                               }
                           } else {
                               double quantity = orderVoList.orderDetails().get(i).quantity();
                               if (isFromSto) {
                                   doubBalanceQuantity = totalOrderQuantity - quantity;
                               }
                               // Each restored retailer is appended to retailerList in detail
                               // order. That keeps each card's position in the layout equal to its
                               // list index, which the card's quantity watcher relies on.
                               Retailer retailer = new Retailer();
                               retailer.setOrderId(orderVoList.orderDetails().get(i).orderIdSAP());
                               retailer.setRetailer_name(orderVoList.orderDetails().get(i).retailerName());
                               retailer.setRetailer_code(orderVoList.orderDetails().get(i).retailerId());
                               retailer.setQuantity(String.valueOf(quantity));
                               retailerList.add(retailer);
                               editText_retailer_quantity.setEnabled(true);
                               editText_retailer_quantity.setText(String.valueOf(quantity));
                               if (orderVoList.orderDetails().get(i).retailerName() != null) {
                                   textView_label_retailer_name.setText(orderVoList.orderDetails().get(i).retailerName());
                               }
                               if (orderVoList.orderDetails().get(i).retailerId() != null) {
                                   textView_label_retailer_contact.setText(orderVoList.orderDetails().get(i).retailerId());
                               }
                               // Checking the card toggle runs its listener, which adds the
                               // quantity watcher after the text above is set. It does not open
                               // the retailer search while the view is not yet shown. For users
                               // who are not AD dealers, it also unchecks the self toggle.
                               toggleButton.setChecked(true);
                               // Only AD dealers get another card, up to three in total, for the
                               // next retailer.
                               if (preferences.getisADDealer() && linearLayout_order_retailer.getChildCount() < 3) {
                                   manageRetailer();
                               }
                           }
                         }catch (Exception e){
                             MyLog.showLogE("error", e.getMessage());
                         }
                       }
                        // Because the total is the sum of every restored line, self and retailers
                        // together add up to it exactly, so the balance is reset to 0.0 after the
                        // restore.
                        if (isFromSto) {
                            doubBalanceQuantity = 0.0;
                            balanceQuantity.setText(""+doubBalanceQuantity);
                        }
                }
                // Orders coming from a request keep their retailers and destination. The codes go
                // into newRequestSet, and the destination field and product area are disabled and
                // greyed.
                if (bundle.getString("availableData").equalsIgnoreCase("newRequest") ||bundle.getString("availableData").equalsIgnoreCase("mergeRequest") || flag.equalsIgnoreCase("newRequest")) {
                   try {
                       if (retailerList != null && retailerList.size() > 0) {
                           for (int i = 0; i < retailerList.size(); i++) {
                               newRequestSet.add(retailerList.get(i).getRetailer_code());
                           }
                       }
                       edt_destination_code.setEnabled(false);
                       edt_destination_code.setClickable(false);
                       imageView_spinner_dropdown.setColorFilter(getContext().getResources().getColor(R.color.gray));

                       relativeLayout_product_type.setEnabled(false);
                       relativeLayout_product_type.setClickable(false);
                       flexBoxLayout.setEnabled(false);
                       flexBoxLayout.setClickable(false);
                   }catch (Exception e){
                       MyLog.showLogE("error", e.getMessage());
                   }
                }
            }
        }
    }

    /**
     * Runs the same master-data query as getMasterData, but uses only the delivery time list, and
     * only when the ship-to list is also present. With CACHE_AND_NETWORK the callback can run once
     * for the cached result and again for the network result. displayTimeSlotSto clears its views
     * first, so the second run replaces the first.
     */
    private void getDeliveryTimeSlotSto() {
        String sapCode = preferences.getSapCode();
        String locationCode = preferences.getLocationCode();
        getOrderMasterdataQuery = GetOrderMasterdataQuery.builder().build();
        mAWSAppSyncClient.query(GetOrderMasterdataQuery.builder().sapCode(sapCode).locationCode(locationCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetOrderMasterdataQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetOrderMasterdataQuery.Data> response) {
                        try {
                            if (response.data() != null && response.data().getOrderMasterdata() != null) {
                                getOrderMasterdata = response.data().getOrderMasterdata();
                                GetOrderMasterdataQuery.Data d = new GetOrderMasterdataQuery.Data(getOrderMasterdata);
                                // The result is written to the AppSync store under the query built
                                // without arguments, with no callback for the write.
                                mAWSAppSyncClient.getStore().write(getOrderMasterdataQuery, d).enqueue(null);

                                if (response.data().getOrderMasterdata().shipToDetatilsList() != null && response.data().getOrderMasterdata().deliveryTimeList() != null) {
                                    deliveryTimeLists = new ArrayList<>();
                                    deliveryTimeLists.addAll(getOrderMasterdata.deliveryTimeList());
                                    displayTimeSlotSto();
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
     * Sets the address favourite icon from isFavAddress without changing the flag. setFavAddress
     * is the method that flips it.
     */
    private void setFavAddressView() {
        if (!isFavAddress) {
            icon_favourite_address.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            icon_favourite_address.setImageResource(R.drawable.icon_favourite_selected);
        }
    }

    /*
       GetOrderByID GraphQLCall
       */
    private void getOrderByID(String orderId) {
        // Queries one placed order by id as a non-draft, non-favourite order for the current role
        // and SAP code. A successful response is cached and passed to bindOrderData. A failure
        // only prints the stack trace and leaves the form empty.
        getOrderByOrderIdQuery = GetOrderByOrderIdQuery.builder().build();
        mAWSAppSyncClient.query(GetOrderByOrderIdQuery.builder().orderId(orderId).isDrafts(false).favourite(false).dino("").userType(AppConstants.getLoggedInUserRole(preferences)).sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetOrderByOrderIdQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetOrderByOrderIdQuery.Data> response) {
                        if (response.data() != null && response.data().getOrderByOrderId() != null) {
                            getOrderByOrderId = response.data().getOrderByOrderId();
                            GetOrderByOrderIdQuery.Data d = new GetOrderByOrderIdQuery.Data(getOrderByOrderId);
                            mAWSAppSyncClient.getStore().write(getOrderByOrderIdQuery, d).enqueue(null);
                            bindOrderData(getOrderByOrderId);
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Bind Order Summary
     */
    private void bindOrderData(GetOrderByOrderIdQuery.GetOrderByOrderId getOrderByOrderId) {
        // Runs on the UI thread because it writes views from the query callback. Unlike the draft
        // path, it has no STO handling: any date is put on button one checked, the address
        // favourite always comes from the order, and retailer cards are added while fewer than
        // three exist, whatever the dealer type.
        activity.runOnUiThread(() -> {
            if (getOrderByOrderId.productType() != null)
                productType = getOrderByOrderId.productType();
            if (getOrderByOrderId.productAlias() != null)
                productAlias = getOrderByOrderId.productAlias();
            if (getOrderByOrderId.shippingLocation() != null)
                shipToCode = getOrderByOrderId.shippingLocation();
            if (getOrderByOrderId.deliveryDetails() != null) {
                deliveryDate = getOrderByOrderId.deliveryDetails().deliveryDate();
                if (deliveryDate != null) {
                    String[] strDate = deliveryDate.split("T");
                    try {
                        deliveryDate = strDate[0];
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(formatter.parse(strDate[0]));
                        toggleButton_date_one.setChecked(true);
                        displayInitialDate(cal, 0);
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }

                if (getOrderByOrderId.deliveryDetails().deliveryTimeSlot() != null) {
                    deliveryTimeName = getOrderByOrderId.deliveryDetails().deliveryTimeSlot();
                }
                if (getOrderByOrderId.deliveryDetails().deliveryTimeSlotId() != null) {
                    deliveryTime = getOrderByOrderId.deliveryDetails().deliveryTimeSlotId();
                }
                vehicleType = getOrderByOrderId.deliveryDetails().deliveryVehicleType();
                // Here a vehicle type that is not numeric is not caught inside this block, unlike
                // the draft path.
                if (vehicleType != null && !vehicleType.isEmpty()) {
                    int vType = Integer.parseInt(vehicleType);
                    if (vType == 1) {
                        radio_own_vehicle.setChecked(true);
                        setUpOwnVehicle();
                    }
                    if (vType == 2) {
                        radio_ultraTech_vehicle.setChecked(true);
                        setUpUltratechvehicle();
                    }
                }
                if (getOrderByOrderId.deliveryDetails().deliveryRemarks() != null) {
                    editText_instructions.setText(getOrderByOrderId.deliveryDetails().deliveryRemarks());
                }
                if (getOrderByOrderId.deliveryDetails().deliveryAddress() != null) {
                    if (getOrderByOrderId.deliveryDetails().deliveryAddress().fav() != null) {
                        isFavAddress = getOrderByOrderId.deliveryDetails().deliveryAddress().fav();
                        setFavAddressView();
                        MyLog.showLogE(TAGG,"getOrderByOrderId deliveryAddress Fav="+getOrderByOrderId.deliveryDetails().deliveryAddress().fav());
                    }
                    customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList("", null,
                            null, null, null, null,
                            getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryState(), null
                            , getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryCity()
                            , getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine1()
                            , getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine2()
                            , getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine3()
                            , null, getOrderByOrderId.deliveryDetails().deliveryAddress().pincode()
                            , getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryContactNumber()
                            , getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryContactName(), "");
                    String strAddress = "";
                    if (getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine1() != null && !getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine1().equalsIgnoreCase(""))
                        strAddress = getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine1();
                    if (getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine2() != null && !getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine2().equalsIgnoreCase(""))
                        strAddress = strAddress + ", " + getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine2();
                    if (getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine3() != null && !getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine3().equalsIgnoreCase(""))
                        strAddress = strAddress + ", " + getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine3();
                    if (getOrderByOrderId.deliveryDetails().deliveryAddress().pincode() != null && !getOrderByOrderId.deliveryDetails().deliveryAddress().pincode().equalsIgnoreCase(""))
                        strAddress = strAddress + " - " + getOrderByOrderId.deliveryDetails().deliveryAddress().pincode();
                    // The joined address is used as-is, without the "null" stripping that the
                    // draft path applies.
                    deliveryAddress = strAddress;
                    textView_selected_address.setText(strAddress);
                    editText_contact_person.setText(getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryContactName());
                    editText_contact_no.setText(getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryContactNumber());
                }

                if (getOrderByOrderId.orderDetails() != null) {
                    for (int i = 0; i < getOrderByOrderId.orderDetails().size(); i++) {
                        if (getOrderByOrderId.orderDetails().get(i).selfOrder().equals(true)) {
                            toggle_order_self_check.setChecked(true);
                            // Quantities keep their decimals, for example 12.5, as on the draft
                            // path.
                            double quantity = getOrderByOrderId.orderDetails().get(i).quantity().doubleValue();
                            editText_self_quantity.setText(String.valueOf(quantity));
                        } else {
                            double quantity = getOrderByOrderId.orderDetails().get(i).quantity().doubleValue();
                            Retailer retailer = new Retailer();
                            retailer.setRetailer_name(getOrderByOrderId.orderDetails().get(i).retailerName());
                            retailer.setRetailer_code(getOrderByOrderId.orderDetails().get(i).retailerId());
                            retailer.setQuantity(String.valueOf(quantity));
                            retailerList.add(retailer);
                            editText_retailer_quantity.setText(String.valueOf(quantity));
                            if (getOrderByOrderId.orderDetails().get(i).retailerName() != null) {
                                textView_label_retailer_name.setText(getOrderByOrderId.orderDetails().get(i).retailerName());
                            }
                            if (getOrderByOrderId.orderDetails().get(i).retailerId() != null) {
                                textView_label_retailer_contact.setText(getOrderByOrderId.orderDetails().get(i).retailerId());
                            }
                            toggleButton.setChecked(true);
                            if (linearLayout_order_retailer.getChildCount() < 3) {
                                manageRetailer();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the fragment becomes visible while resumed, master data is reloaded, so product and
        // slot lists refresh. isViewShown records the visibility either way.
        if (isVisibleToUser && isResumed()) {
            isViewShown = true;
            getMasterData();
        } else {
            isViewShown = false;
        }
    }

    /**
     * GetOrderMasterData GraphQL Call
     */
    private void getMasterData() {
        // Loads products, ship-to destinations and delivery time slots for the user's SAP and
        // location codes. Each list is rebuilt from scratch on every response, cached and then
        // cache-refreshed by CACHE_AND_NETWORK, so the views show the latest data without
        // duplicates.
        String sapCode = preferences.getSapCode();
        String locationCode = preferences.getLocationCode();
        getOrderMasterdataQuery = GetOrderMasterdataQuery.builder().build();
        mAWSAppSyncClient.query(GetOrderMasterdataQuery.builder().sapCode(sapCode).locationCode(locationCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetOrderMasterdataQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetOrderMasterdataQuery.Data> response) {
                        try {
                            if (response.data() != null && response.data().getOrderMasterdata() != null) {
                                getOrderMasterdata = response.data().getOrderMasterdata();
                                GetOrderMasterdataQuery.Data d = new GetOrderMasterdataQuery.Data(getOrderMasterdata);
                                mAWSAppSyncClient.getStore().write(getOrderMasterdataQuery, d).enqueue(null);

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
                                        // destinationList keeps the master-data order, so its
                                        // names line up with shipToDetailsLists.
                                        for (GetOrderMasterdataQuery.ShipToDetatilsList e : shipToDetailsLists) {
                                            destinationList.add(e.shipToName());
                                        }
                                    }
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            DestinationcodeAdapter = new ShipToAdapter(activity, R.layout.layout_autotext_row, destinationList);
                                            edt_destination_code.setThreshold(1);
                                            edt_destination_code.setAdapter(DestinationcodeAdapter);
                                            // For a restored order, its code is turned back into
                                            // the display name. The loop has no break, so if two
                                            // entries share a code, the last match sets the text.
                                            if (shipToCode != null) {
                                                for (int i = 0; i < shipToDetailsLists.size(); i++) {
                                                    if (shipToCode.equalsIgnoreCase(shipToDetailsLists.get(i).shipToCode()))
                                                        edt_destination_code.setText(shipToDetailsLists.get(i).shipToName());
                                                }
                                            }
                                        });
                                    }
                                }
                                if (response.data().getOrderMasterdata().deliveryTimeList() != null) {
                                    deliveryTimeLists = new ArrayList<>();
                                    deliveryTimeLists.addAll(getOrderMasterdata.deliveryTimeList());
                                    displayTimeSlot();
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
     * Dynamically Add Product Types Radio buttons
     *
     */
    private void displayProductTypes() {
        // Rebuilds the product radios inside flexBoxLayout and then puts that box back into
        // radGrpProducts. A radio is pre-checked when its product code equals productType.
        // Requests and merges lock every radio, and STO also styles them orange. Without an
        // activity nothing is drawn.
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    if (productLists != null) {
                        flexBoxLayout.removeAllViews();
                        radGrpProducts.removeAllViews();
                        for (int i = 0; i < productLists.size(); i++) {
                            // inflate with a parent attaches the row to flexBoxLayout and returns
                            // the flexbox itself. The new radio is found by the layout id only
                            // because every earlier radio has already been given a generated id,
                            // so the setId call must stay right after the lookup.
                            View view = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout);
                            RadioButton rdoProduct = view.findViewById(R.id.radioButton_title);
                            rdoProduct.setId(ViewCompat.generateViewId());
                            rdoProduct.setTag(productLists.get(i).productCode());
                            rdoProduct.setText(productLists.get(i).productAlias());
                            if (productType != null && productType.equalsIgnoreCase(productLists.get(i).productCode())) {
                                radGrpProducts.check(rdoProduct.getId());
                            }
                            if (flag!= null) {
                                if (flag.equalsIgnoreCase("newrequest")|| flag.equalsIgnoreCase("mergeRequest")) {

                                    rdoProduct.setEnabled(false);
                                    rdoProduct.setClickable(false);
                                    rdoProduct.setFocusable(false);
                                    radGrpProducts.setEnabled(false);
                                    radGrpProducts.setClickable(false);
                                    radGrpProducts.setFocusable(false);

                                } else {
                                    rdoProduct.setEnabled(true);
                                    rdoProduct.setClickable(true);
                                    rdoProduct.setFocusable(true);
                                    radGrpProducts.setEnabled(true);
                                    radGrpProducts.setClickable(true);
                                    radGrpProducts.setFocusable(true);
                                }
                                if (isFromSto) {
                                    rdoProduct.setBackgroundColor(activity.getResources().getColor(R.color.orange));
                                    rdoProduct.setTextColor(Color.WHITE);
                                    rdoProduct.setEnabled(false);
                                    rdoProduct.setClickable(false);
                                    rdoProduct.setFocusable(false);
                                    radGrpProducts.setEnabled(false);
                                    radGrpProducts.setClickable(false);
                                    radGrpProducts.setFocusable(false);

                                }
                            }
                            // The same listener is set again on each pass. It looks up the checked
                            // radio inside the flexbox and stores its tag as productType and its
                            // label as productAlias, the values validate and the save or summary
                            // read.
                            radGrpProducts.setOnCheckedChangeListener((group, checkedId) -> {
                                RadioButton rdoSelectedProduct = flexBoxLayout.findViewById(checkedId);
                                if (rdoSelectedProduct != null) {
                                    rdoSelectedProduct.setChecked(true);
                                    productType = (String) rdoSelectedProduct.getTag();
                                    productAlias = rdoSelectedProduct.getText().toString();
                                    AnalyticsLog(activity.getResources().getString(R.string.log_select_product_type));
                                }
                            });
                        }
                        // The radio group was emptied above, so the refilled flexbox is added back
                        // as its only child, and the radios inside still act as one group.
                        radGrpProducts.addView(flexBoxLayout);
                    }
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            });
        }
    }

    /**
     * Loads STO ship-to names for the user and the current sloc into the destination autocomplete.
     * stoSpinnerList is cleared before the names are added, so repeated calls do not add duplicate
     * entries.
     */
    private void getStoShipTo() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                // The request carries the bearer token, the user's SAP code and the sloc currently
                // held. Calling this before the restored order sets sloc sends whatever value the
                // field had then.
                String bearerToken = "Bearer " + preferences.getAccessToken();
                String sapCode = preferences.getSapCode();
                String slocValue = sloc;
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.getStoOrderShipTo(bearerToken, sapCode, slocValue)
                        .enqueue(new Callback<ResponseStoShipTo>() {
                            @Override
                            public void onResponse(Call<ResponseStoShipTo> call, retrofit2.Response<ResponseStoShipTo> response) {
                                try {
                                    if (response.code() != 200) {
                                        if (response.body() != null) {
                                            response.body().getResponseMessage();
                                        }
                                        AppConstants.showError(activity, response.code(), null);
                                    } else {
                                        if (response.body() != null && response.body().getList() != null) {
                                            // stoShipTos is kept for checkStoshipCode, which maps
                                            // the chosen name back to a ship-to code.
                                            stoShipTos = response.body().getList();
                                            stoSpinnerList.clear();

                                            for (int i=0; i< stoShipTos.size(); i++) {
                                                stoSpinnerList.add(stoShipTos.get(i).getShipToName());
                                            }
                                            if (stoSpinnerList.size()>0) {
                                                stoShipToAutoCompleteAdapter = new stoShipToAutoCompleteAdapter(activity, R.layout.layout_autotext_row, stoSpinnerList);
                                                edt_destination_code.setThreshold(1);
                                                edt_destination_code.setAdapter(stoShipToAutoCompleteAdapter);

                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());
                                } finally {
                                    AppConstants.dismissLoader(activity);
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseStoShipTo> call, Throwable t) {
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
     * Posts the user's SAP code and fills the truck autocomplete with the returned truck numbers.
     * A non-200 reply goes to showError, and an empty list leaves the field with no suggestions.
     * Names are appended to a list created once in prepareControls, not cleared first.
     */
    private void getTruckNumber() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                String bearerToken = "Bearer " + preferences.getAccessToken();
                RequestFavouriteTruck requestFavouriteTruck = new RequestFavouriteTruck();
                requestFavouriteTruck.setSapCode(preferences.getSapCode());
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.favouriteTruckNumber(bearerToken, requestFavouriteTruck)
                        .enqueue(new Callback<ResponseFavouriteTruck>() {
                            @Override
                            public void onResponse(Call<ResponseFavouriteTruck> call, retrofit2.Response<ResponseFavouriteTruck> response) {
                                try {
                                    if (response.code() != 200) {
                                        if (response.body() != null) {
                                            response.body().getResponseMessage();
                                        }
                                        AppConstants.showError(activity, response.code(), null);
                                    } else {
                                        if (response.body() != null && response.body().getTrcuklist() != null) {
                                            trucklist = response.body().getTrcuklist();

                                            for (int i=0; i< trucklist.size(); i++) {
                                                trucknumberspinnerlist.add(trucklist.get(i).getTruckNumber());
                                            }
                                            if (trucknumberspinnerlist.size()>0) {
                                                truckAutoCompleteAdapter = new TruckAutoCompleteAdapter(activity, R.layout.layout_autotext_row, trucknumberspinnerlist);
                                                edt_Truck_Number.setThreshold(1);
                                                edt_Truck_Number.setAdapter(truckAutoCompleteAdapter);

                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());
                                } finally {
                                    AppConstants.dismissLoader(activity);
                                }
                            }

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
     * Fetches the user's onboarded drivers. The names feed the driver autocomplete, and
     * getDriverLists is kept so the item listener can look up the matching mobile number. Like the
     * truck fetch, it appends to a list created once.
     */
    private void getDriverList() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                String bearerToken = "Bearer " + preferences.getAccessToken();
                String sapCode = preferences.getSapCode();
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.getDriverOnboaedingList(bearerToken, sapCode)
                        .enqueue(new Callback<ResponseGetDriverOnboarding>() {
                            @Override
                            public void onResponse(Call<ResponseGetDriverOnboarding> call, retrofit2.Response<ResponseGetDriverOnboarding> response) {
                                try {
                                    if (response.code() != 200) {
                                        if (response.body() != null) {
                                            response.body().getResponseMessage();
                                        }
                                        AppConstants.showError(activity, response.code(), null);
                                    } else {
                                        if (response.body() != null && response.body().getList() != null) {
                                            getDriverLists = response.body().getList();

                                            for (int i=0; i< getDriverLists.size(); i++) {
                                                mobileSpinnerlisr.add(getDriverLists.get(i).getDriverName());
                                            }
                                            if (mobileSpinnerlisr.size()>0) {
                                                mobileNumberAutoCompleteAdapter = new MobileNumberAutoCompleteAdapter(activity, R.layout.layout_autotext_row, mobileSpinnerlisr);
                                                edt_Driver_Name.setThreshold(1);
                                                edt_Driver_Name.setAdapter(mobileNumberAutoCompleteAdapter);

                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());
                                } finally {
                                    AppConstants.dismissLoader(activity);
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseGetDriverOnboarding> call, Throwable t) {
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
     * Builds "year-month-day" without zero padding, then parses it with the lenient yyyy-MM-dd
     * format and formats it again. For example, month 3, day 5 becomes "-03-05". The padding
     * matters because displayTimeSlot compares this string with deliveryDate as plain text.
     */
    private void getcurrentDate() {
        // Initial Current date
        Calendar currentCalender = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = currentCalender.get(Calendar.YEAR)
                + "-" + (currentCalender.get(Calendar.MONTH) + 1)
                + "-" + currentCalender.get(Calendar.DAY_OF_MONTH);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(formatter.parse(date));
            calendar.add(Calendar.DATE, 0);
            currentDate = formatter.format(calendar.getTime());
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Splits the ETA at "T" and parses the time part before any "." as HH:mm:ss. The resulting
     * Calendar only serves to supply the hour used by displayTimeSlotSto. An ETA without "T"
     * throws on the index, and the caller's catch then skips the rest of the STO date setup. It
     * ends by recomputing currentDate exactly as getcurrentDate does.
     */
    private void getStoEtaDate(String deliveryDate) {
        if (!TextUtils.isEmpty(deliveryDate)) {
            String[] splitDate = deliveryDate.split("T");
            AppConstants.getCurrentMonthWithYear("dd MMM yy", splitDate[0]);
            String time[] = splitDate[1].split("\\.");
            AppConstants.convertTime(time[0]);
            Calendar calendar1 = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            try {
                Date date = simpleDateFormat.parse(time[0]);
                calendar1.setTime(date);
                etaCalenderDate = calendar1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Initial Current date
        Calendar currentCalender = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = currentCalender.get(Calendar.YEAR)
                + "-" + (currentCalender.get(Calendar.MONTH) + 1)
                + "-" + currentCalender.get(Calendar.DAY_OF_MONTH);
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(formatter.parse(date));
            calendar.add(Calendar.DATE, 0);
            currentDate = formatter.format(calendar.getTime());
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Parses deliveryDate with yyyy-MM-dd, which reads the leading day and ignores the remaining
     * "T…" text, then stores it back as a bare day and labels button one with day, suffix and
     * month. The calendar argument is overwritten, and flag is not read.
     */
    private void displayInitialDateSTO(Calendar calendar, int flag) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
             calendar.setTime(formatter.parse(deliveryDate));
                calendar.add(Calendar.DATE, 0);
                deliveryDate = formatter.format(calendar.getTime());
                toggleButton_date_one.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", deliveryDate));
                MyLog.showLogE(TAGG,"delivery sto date"+deliveryDate);
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Display Initial 3 Dates in Calendar add
     *
     * @param flag 1 for Current date and 0 for calendar date
     */
    private void displayInitialDate(Calendar calendar, int flag) {
        // Both flag values run the same steps: dateOne is the given day, dateTwo the next and
        // dateThree the one after, each labelled with day, suffix and short month. For example,
        // the 30th of a 30-day month gives the 30th, the 1st and the 2nd. The passed Calendar is
        // changed, and deliveryDate is not set until a button is clicked.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String date = calendar.get(Calendar.YEAR)
                + "-" + (calendar.get(Calendar.MONTH) + 1)
                + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        try {
            if (flag == 1) {
                calendar.setTime(formatter.parse(date));
                calendar.add(Calendar.DATE, 0);
                dateOne = formatter.format(calendar.getTime());
                displayTimeSlot();
                toggleButton_date_one.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                calendar.setTime(formatter.parse(dateOne));
                calendar.add(Calendar.DATE, 1);
                dateTwo = formatter.format(calendar.getTime());
                toggleButton_date_two.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));
                calendar.setTime(formatter.parse(dateTwo));
                calendar.add(Calendar.DATE, 1);
                dateThree = formatter.format(calendar.getTime());
                toggleButton_date_three.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
            } else {
                calendar.setTime(formatter.parse(date));
                calendar.add(Calendar.DATE, 0);
                dateOne = formatter.format(calendar.getTime());
                displayTimeSlot();
                toggleButton_date_one.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                calendar.setTime(formatter.parse(dateOne));
                calendar.add(Calendar.DATE, 1);
                dateTwo = formatter.format(calendar.getTime());
                toggleButton_date_two.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));
                calendar.setTime(formatter.parse(dateTwo));
                calendar.add(Calendar.DATE, 1);
                dateThree = formatter.format(calendar.getTime());
                toggleButton_date_three.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
            }
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Sets the buttons around the last allowed day. With day 0, button one is that day, checked,
     * and the other two are disabled. With any other day, button one is the day before, button two
     * is the last day, and only button three is disabled. The caller passes the last day of next
     * month.
     */
    private void displayNextMonthLastDate(Calendar calendar, int day) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String date = calendar.get(Calendar.YEAR)
                + "-" + (calendar.get(Calendar.MONTH) + 1)
                + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        try {
            if (day == 0) {
                calendar.setTime(formatter.parse(date));
                calendar.add(Calendar.DATE, 0);
                dateOne = formatter.format(calendar.getTime());
                toggleButton_date_one.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                toggleButton_date_one.setChecked(true);
                calendar.setTime(formatter.parse(dateOne));
                calendar.add(Calendar.DATE, 1);
                dateTwo = formatter.format(calendar.getTime());
                toggleButton_date_two.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));
                toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                toggleButton_date_two.setEnabled(false);
                calendar.setTime(formatter.parse(dateTwo));
                calendar.add(Calendar.DATE, 1);
                dateThree = formatter.format(calendar.getTime());
                toggleButton_date_three.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                toggleButton_date_three.setEnabled(false);
            } else {
                calendar.setTime(formatter.parse(date));
                calendar.add(Calendar.DATE, -1);
                dateOne = formatter.format(calendar.getTime());
                toggleButton_date_one.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                toggleButton_date_one.setChecked(true);
                calendar.setTime(formatter.parse(dateOne));
                calendar.add(Calendar.DATE, 1);
                dateTwo = formatter.format(calendar.getTime());
                toggleButton_date_two.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));
                calendar.setTime(formatter.parse(dateTwo));
                calendar.add(Calendar.DATE, 1);
                dateThree = formatter.format(calendar.getTime());
                toggleButton_date_three.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                toggleButton_date_three.setEnabled(false);
            }
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Display Time SLot from GetOrderMasterMetaData
     */
    private void displayTimeSlot() {
        // Rebuilds the time-slot radios from deliveryTimeLists. When the chosen delivery day is
        // today, a slot is left out if the current hour has reached its end hour. For example, at
        // 14:10 a slot ending at "14:00" is dropped and one ending at "16:00" stays. The slot
        // whose code equals deliveryTime is pre-checked.
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (deliveryTimeLists != null) {
                    flexBoxLayout_time_slot.removeAllViews();
                    int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    // for STO only the first shown slot stays visible
                    boolean isStoSlotSelected = false;
                    for (int i = 0; i < deliveryTimeLists.size(); i++) {
                        String startTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).startTime());
                        // End times can hold tab characters, which are removed before display. The
                        // hour check below reads the raw end time and trims only the hour part.
                        String endTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).endTime().replaceAll("\\t", ""));
                        boolean isSelctableDate = true;
                        try {
                            if (currentDate != null && deliveryDate != null) {
                                if (currentDate.equalsIgnoreCase(deliveryDate)) {
                                    String[] sHour = deliveryTimeLists.get(i).endTime().split(":");
                                    // An end time without ":" cannot be split into an hour and
                                    // stays selectable.
                                    if (sHour.length > 1) {
                                        int hour = Integer.parseInt(sHour[0].trim());
                                        if (currentHour >= hour) {
                                            isSelctableDate = false;
                                        } else {
                                            isSelctableDate = true;
                                        }
                                    }
                                } else {
                                    isSelctableDate = true;
                                }
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                        if (isSelctableDate) {
                            // The same attach-then-find pattern as the product radios: the setId
                            // call makes the next lookup find the next new row, so it must
                            // directly follow the lookup.
                            View view = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout_time_slot);
                            RadioButton rdoTimeSlot = view.findViewById(R.id.radioButton_title);
                            rdoTimeSlot.setId(ViewCompat.generateViewId());
                            rdoTimeSlot.setText(startTime.toUpperCase() + " - " + endTime.toUpperCase());
                            if (deliveryTime != null && deliveryTime.equalsIgnoreCase(deliveryTimeLists.get(i).devlieryWindowCode())) {
                                radGrpTime.check(rdoTimeSlot.getId());
                                deliveryTimeName = rdoTimeSlot.getText().toString();
                            }
                            if (isFromSto) {
                                if (!isStoSlotSelected) {
                                    deliveryTime = deliveryTimeLists.get(i).devlieryWindowCode();
                                    deliveryTimeName = rdoTimeSlot.getText().toString();
                                    isStoSlotSelected = true;
                                } else {
                                    rdoTimeSlot.setVisibility(View.GONE);
                                }
                            }
                            // A final copy of the index for the lambda. Clicking sets deliveryTime
                            // to that slot's window code and deliveryTimeName to its label, which
                            // validate and the save read.
                            int index = i;
                            rdoTimeSlot.setOnClickListener((v) -> {
                                deliveryTime = deliveryTimeLists.get(index).devlieryWindowCode();
                                deliveryTimeName = rdoTimeSlot.getText().toString();
                            });
                        }
                    }
                    // The rebuilt flexbox goes back into radGrpTime as its only child.
                    radGrpTime.removeAllViews();
                    radGrpTime.addView(flexBoxLayout_time_slot);
                }
            });
        }
    }

    /**
     * STO version of the slot list. A slot is filtered by comparing its end hour with the ETA
     * hour, or with the current hour when there is no ETA, whatever the date. For example, an ETA
     * hour of 11 with slots ending at 10, 12 and 14 keeps the 12 and 14 slots, and only the 12
     * slot is shown and auto-selected.
     */
    private void displayTimeSlotSto() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (deliveryTimeLists != null) {
                    flexBoxLayout_time_slot.removeAllViews();
                    Calendar calendarEta = Calendar.getInstance();
                    if (etaCalenderDate !=null) {
                        calendarEta = etaCalenderDate;
                    }
                    MyLog.showLogE(TAGG,"eta calender date ="+etaCalenderDate);
                    int currentHour = calendarEta.get(Calendar.HOUR_OF_DAY);
                    // for STO only the first shown slot stays visible
                    boolean isStoSlotSelected = false;
                    for (int i = 0; i < deliveryTimeLists.size(); i++) {
                        String startTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).startTime());
                        String endTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).endTime().replaceAll("\\t", ""));
                        boolean isSelctableDate = true;
                        try {
                            String[] sHour = deliveryTimeLists.get(i).endTime().split(":");
                            if (sHour.length > 1) {
                                int hour = Integer.parseInt(sHour[0].trim());
                                if (currentHour >= hour) {
                                    isSelctableDate = false;
                                } else {
                                    isSelctableDate = true;
                                }
                            }
                            MyLog.showLogE(TAGG, "delivery time list" + deliveryTimeLists.get(i).deliveryWindowDescription());
                            MyLog.showLogE(TAGG, "isSelectEnable" + isSelctableDate);
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                        if (isSelctableDate) {
                            View view = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout_time_slot);
                            RadioButton rdoTimeSlot = view.findViewById(R.id.radioButton_title);
                            rdoTimeSlot.setId(ViewCompat.generateViewId());
                            rdoTimeSlot.setText(startTime.toUpperCase() + " - " + endTime.toUpperCase());
                            if (deliveryTime != null && deliveryTime.equalsIgnoreCase(deliveryTimeLists.get(i).devlieryWindowCode())) {
                                radGrpTime.check(rdoTimeSlot.getId());
                                deliveryTimeName = rdoTimeSlot.getText().toString();
                            }
                            if (isFromSto) {
                                if (!isStoSlotSelected) {
                                    deliveryTime = deliveryTimeLists.get(i).devlieryWindowCode();
                                    deliveryTimeName = rdoTimeSlot.getText().toString();
                                    isStoSlotSelected = true;
                                } else {
                                    rdoTimeSlot.setVisibility(View.GONE);
                                }
                            }
                            int index = i;
                            rdoTimeSlot.setOnClickListener((v) -> {
                                deliveryTime = deliveryTimeLists.get(index).devlieryWindowCode();
                                deliveryTimeName = rdoTimeSlot.getText().toString();
                            });
                        }
                    }
                    radGrpTime.removeAllViews();
                    radGrpTime.addView(flexBoxLayout_time_slot);
                }
            });
        }
    }

    /**
     * Manage Retailer Card Visbility
     */
    private void manageRetailer() {
        // Adds one retailer card at the end of the card list and points the shared retailer fields
        // at its views. Checking its toggle attaches a quantity watcher and, when the card is
        // shown, opens SearchActivity to pick a retailer. Unchecking removes the card and its list
        // entry, unless the retailer belongs to the original request. The card's index in
        // linearLayout_order_retailer must equal its index in retailerList.
        try {
            // Inflated without a parent, then added explicitly below, so the card's position is
            // the current child count.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_order_retailer_card, null);
            CardView cardView_order_retailer = view.findViewById(R.id.cardView_order_retailer);
            textView_label_retailer_name = view.findViewById(R.id.textView_label_retailer_name);
            textView_label_retailer_name.setTag(view);
            textView_label_retailer_contact = view.findViewById(R.id.textView_label_retailer_contact);
            editText_retailer_quantity = view.findViewById(R.id.editText_retailer_quantity);
            editText_retailer_quantity.setTag(view);
            editText_retailer_quantity.setEnabled(false);
            relativeLayout_order_retailer = view.findViewById(R.id.relativeLayout_order_retailer);
            editText_retailer_quantity.setOnFocusChangeListener(this);
            toggleButton = view.findViewById(R.id.toggle_order_retailer_check);
            toggleButton.setTag(view);
            linearLayout_order_retailer.addView(view, linearLayout_order_retailer.getChildCount());
            relativeLayout_order_retailer.setTag(toggleButton);
            relativeLayout_order_retailer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {

                    // Set only while the uncheck branch re-checks a request retailer, so that
                    // re-check skips the watcher and search.
                    if (isKeepingRequestRetailer) {
                        return;
                    }
                    // Users who are not AD dealers order either for themselves or for a retailer,
                    // so checking a retailer clears the self toggle.
                    if (!preferences.getisADDealer()) {
                        toggle_order_self_check.setChecked(false);
                    }
                    // The watcher writes the typed quantity into the Retailer at this card's
                    // position, or null when the text is empty. The size check skips the trailing
                    // empty card, which has no list entry yet. A null quantity later fails
                    // validate.
                    editText_retailer_quantity.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            MyLog.showLogE(TAGG, "retailer onTextChanged" + s.toString());
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            MyLog.showLogE(TAGG, "retailer afterTextChanged" + s.toString());
                            if (s.length() > 0) {
                                if (linearLayout_order_retailer.getChildCount() > 0) {
                                    if (view!=null) {
                                        int index = linearLayout_order_retailer.indexOfChild(view);
                                        if (retailerList != null) {
                                            if (index >= 0) {
                                                if (retailerList.size() > index) {
                                                    retailerList.get(index).setQuantity(s.toString());
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                if (linearLayout_order_retailer.getChildCount() > 0) {
                                    if (view!=null) {
                                        int index = linearLayout_order_retailer.indexOfChild(view);
                                        if (retailerList != null) {
                                            if (index >= 0) {
                                                if (retailerList.size() > index) {
                                                    retailerList.get(index).setQuantity(null);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // In STO the balance is total − (self + sum of all retailer
                            // quantities). For example, total 30, self 10 and retailers 8 and 12
                            // give 0.0. A negative result shows the quantity error toast, and
                            // validate refuses any non-zero balance.
                            if (isFromSto) {
                                try {
                                    Double quantity = 0.0;
                                    Double retailerQuantityLocal = 0.0;
                                    if (s.length() > 0) {
                                        quantity = Double.parseDouble(s.toString());
                                    }

                                    Double retailerQuantity = 0.0;
                                    if (editText_self_quantity!=null){
                                        if (!TextUtils.isEmpty(editText_self_quantity.getText().toString())){
                                            retailerQuantity = Double.valueOf(editText_self_quantity.getText().toString());
                                        }
                                    }
                                    if (retailerList != null && retailerList.size() > 0) {
                                        for (int i = 0; i < retailerList.size(); i++) {
                                            if (!TextUtils.isEmpty(retailerList.get(i).getQuantity())) {
                                                retailerQuantityLocal = retailerQuantityLocal + Double.parseDouble(retailerList.get(i).getQuantity());
                                                MyLog.showLogE(TAGG,"get retailer quantity"+Double.parseDouble(retailerList.get(i).getQuantity()));
                                            }
                                        }
                                    }
                                    currentEnterQuantity = retailerQuantity + retailerQuantityLocal;
                                    doubBalanceQuantity = totalOrderQuantity - currentEnterQuantity;
                                    balanceQuantity.setText(""+ doubBalanceQuantity);
                                    MyLog.showLogE(TAGG, "selfQuantityLocal" + retailerQuantity);
                                    MyLog.showLogE(TAGG, "currentEnterQuantity" + currentEnterQuantity);
                                    MyLog.showLogE(TAGG, "retailerQuantityLocal" + retailerQuantityLocal);
                                    MyLog.showLogE(TAGG, "totalOrderQuantity" + totalOrderQuantity);
                                    MyLog.showLogE(TAGG, "doubBalanceQuantity" + doubBalanceQuantity);
                                    MyLog.showLogE(TAGG, "retailerQuantityCurrent" + quantity);
                                    if (doubBalanceQuantity < 0) {
                                        AppConstants.showToast(activity, activity.getResources().getString(R.string.message_error_quantity));
                                    }
                                } catch (NumberFormatException e) {
                                    // Partial input such as "." is left out of the balance until it
                                    // parses.
                                    MyLog.showLogE("error", e.getMessage());
                                }
                            }
                        }
                    });
                    // isShown is false while the form is being restored and not yet attached, so a
                    // programmatic check during restore does not launch the search.
                    if (buttonView.isShown()) {
                        AnalyticsLog(activity.getResources().getString(R.string.log_retailer_select));
                        Gson gson = new Gson();
                        // The search receives the resolved ship-to code and, when present, the
                        // retailers already chosen as JSON. The result returns under request code
                        // 123 to onActivityResult.
                        checkshipCode();
                        Intent intent = new Intent(activity, SearchActivity.class);
                        intent.putExtra("shipToCode", shipToCode);
                        if (retailerList != null && retailerList.size() > 0) {
                            intent.putExtra("retailerList", gson.toJson(retailerList));
                        }
                        startActivityForResult(intent, 123);
                    }
                } else {
                    try {
                        // The card's position in the layout is the index of its Retailer. The
                        // uncheck uses it both to test the request set and to remove the entry.
                        int index = linearLayout_order_retailer.indexOfChild(view);
                        boolean isSameRetailer = false;
                        if (newRequestSet != null && newRequestSet.size() > 0) {
                            if (retailerList != null && retailerList.size() > 0) {
                                if (retailerList.get(index).getRetailer_code() != null && newRequestSet.contains(retailerList.get(index).getRetailer_code())) {
                                    isSameRetailer = true;
                                    isKeepingRequestRetailer = true;
                                    buttonView.setChecked(true);
                                    isKeepingRequestRetailer = false;
                                }
                            }
                        }
                        if (!isSameRetailer) {
                            // isNotBack is false when the uncheck came from a cancelled retailer
                            // search. In that case the card and its entry are
                            // kept, and the flag is then reset to true.
                            if (isNotBack) {
                                if (retailerList.size() > 0) {
                                    retailerList.remove(index);
                                }
                                linearLayout_order_retailer.removeView(view);
                                int childcount = linearLayout_order_retailer.getChildCount();
                                // An empty card is added back only when no trailing empty card is
                                // left, that is, when the list size equals the card count, and the
                                // count is 0 or 2. For example, three full cards minus one leaves
                                // two cards and two retailers, so a spare is added.
                                if (retailerList.size() == childcount) {
                                    if (linearLayout_order_retailer.getChildCount() == 0 || linearLayout_order_retailer.getChildCount() == 2) {
                                        manageRetailer();
                                    }
                                }
                            }
                            isNotBack = true;
                        }
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
            });

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /*
  *  OnClick Listener for variuos View in this Screen
  * */
    @Override
    public void onClick(View v) {
        // Date buttons set deliveryDate and clear the chosen slot, so a new slot must be picked.
        // displayTimeSlot then hides slots already past if the day is today. Next and Save both
        // run validate first, and only a passing form reaches showSummary or saveToDraft.
        switch (v.getId()) {
            case R.id.cardView_order_calendar:
                displayCalendar();
                break;
            case R.id.toggleButton_date_one:
                deliveryDate = dateOne;
                deliveryTimeName = null;
                deliveryTime = null;
                displayTimeSlot();
                break;
            case R.id.toggleButton_date_two:
                deliveryDate = dateTwo;
                deliveryTimeName = null;
                deliveryTime = null;
                displayTimeSlot();
                break;

            case R.id.toggleButton_date_three:
                deliveryDate = dateThree;
                deliveryTimeName = null;
                deliveryTime = null;
                displayTimeSlot();
                break;
            // Both the address text and the add-address link open the same add-address screen.
            case R.id.textView_selected_address:
                openAddressScreen();
                break;
            case R.id.textView_add_new_address:
                openAddressScreen();
                break;
            case R.id.button_next:
                if (validate()) {
                    showSummary();
                }
                break;
            case R.id.button_save:
                if (validate()) {
                    saveToDraft();
                }
                break;
            case R.id.tableRow_contact_number:
                editText_contact_no.requestFocus();
                break;
            case R.id.tableRow_contact_name:
                editText_contact_person.requestFocus();
                break;
            case R.id.icon_favourite_address:
                setFavAddress(); // set fav address icon
                break;
            case R.id.icon_trucknumber_favourite:
                setFavTruck(); // set fav truck icon
                break;
            case R.id.icon_driverName_favourite:
                setFavouriteDriver();
                break;
            case R.id.parchi_concent_check:
                setParchiConsent();
                break;
        }
    }

    /**
     * The checkbox flips its own checked state on click, and this keeps isparchiConsent in step
     * with it. The flag goes into the draft request and the summary bundle.
     */
    private void setParchiConsent() {
        if (!isparchiConsent) {
            isparchiConsent = true;
        }
        else {
            isparchiConsent = false;
        }
    }

    /**
     * Toggles the truck favourite and its icon. The flag is sent as the vehicle's fav value and
     * passed to the summary.
     */
    private void setFavTruck() {
        if (!isFavTruckNumber) {
            isFavTruckNumber = true;
            icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_selected);
        } else {
            isFavTruckNumber = false;
            icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_unselected);
        }
    }

    /**
     * Toggles the driver favourite and its icon. The flag is sent as the vehicle's driverFav value
     * and passed to the summary.
     */
    private void setFavouriteDriver() {
        if (!isDriverFavourite) {
            isDriverFavourite = true;
            icon_driverName_favourite.setImageResource(R.drawable.icon_favourite_selected);
        } else {
            isDriverFavourite = false;
            icon_driverName_favourite.setImageResource(R.drawable.icon_favourite_unselected);
        }
    }

    /**
     * Toggles the address favourite and its icon. The flag is sent as the delivery address's fav
     * value.
     */
    private void setFavAddress() {
        if (!isFavAddress) {
            isFavAddress = true;
            icon_favourite_address.setImageResource(R.drawable.icon_favourite_selected);
        } else {
            isFavAddress = false;
            icon_favourite_address.setImageResource(R.drawable.icon_favourite_unselected);
        }
    }

    /**
     * Resolves shipToCode from the destination text, using the STO list or the master list, then
     * opens AddNewAddressActivity only when no address screen is already pending and a code was
     * found. The code is kept in addressShipToCode for the mismatch check in validate. The list
     * cast holds because retailerList is only ever assigned ArrayList instances in this class.
     */
    private void openAddressScreen() {
        if (isFromSto) {
            checkStoshipCode();
        }
        else {
            checkshipCode();
        }
        if (isAddressClick) {
            if (shipToCode != null) {
                AnalyticsLog(activity.getResources().getString(R.string.log_add_address));
                addressShipToCode = shipToCode;
                MyLog.showLogE(TAGG, "addressShipToCode=" + addressShipToCode);
                Intent addressIntent = new Intent(getActivity(), AddNewAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("shipToCode", shipToCode);
                bundle.putSerializable("retailerList", (ArrayList<Retailer>) retailerList);
                addressIntent.putExtras(bundle);
                startActivityForResult(addressIntent, REQUEST_CODE);
                isAddressClick = false;
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.select_ship_to_code), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Like openAddressScreen, but it opens AddressActivity under ADDRESS_REQUEST_CODE, resolves
     * only against master data and does not record addressShipToCode.
     */
    private void selecedAddressFlow() {
        checkshipCode();
        if (isAddressClick) {
            if (shipToCode != null) {
                AnalyticsLog(activity.getResources().getString(R.string.log_select_address));
                Intent addresIntent = new Intent(getActivity(), AddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("shipToCode", shipToCode);
                bundle.putSerializable("retailerList", (ArrayList<Retailer>) retailerList);
                addresIntent.putExtras(bundle);
                startActivityForResult(addresIntent, ADDRESS_REQUEST_CODE);
                isAddressClick = false;
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.select_ship_to_code), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Calendar Picker Dailog
     */
    private void displayCalendar() {
        // Shows a date picker limited to today up to the last day of next month. A pick becomes
        // button one and deliveryDate, and clears the chosen slot. Buttons two and three are
        // disabled when they would fall past the last allowed day and enabled again otherwise.
        final Calendar cldr = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(activity, (view, year, monthOfYear, dayOfMonth) -> {
            String date = year
                    + "-" + (monthOfYear + 1)
                    + "-" + dayOfMonth;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(formatter.parse(date));
                dateOne = formatter.format(calendar.getTime());
                toggleButton_date_one.setChecked(true);
                deliveryDate = dateOne;
                deliveryTimeName = null;
                deliveryTime = null;

                DateFormat datFormat = new SimpleDateFormat("yyyy-MM-dd");
                // last day of next month
                final java.util.Calendar c = java.util.Calendar.getInstance();
                c.add(Calendar.MONTH, 1);
                c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                String LastDate = datFormat.format(c.getTime());
                // Both values are local midnights, the bound from the formatted last day and the
                // pick from the parsed date, so plain equality detects the last day and the day
                // before it.
                long epochTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(LastDate + " 00:00:00").getTime();
                long epochTime1 = calendar.getTimeInMillis();
                if (epochTime1 == epochTime) {
                    MyLog.showLogD("", "getBundleDataFromDrafts() returned: Last day");
                    displayTimeSlot();
                    toggleButton_date_one.setText(dayOfMonth + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                    calendar.setTime(formatter.parse(dateOne));
                    calendar.add(Calendar.DATE, 1);
                    dateTwo = formatter.format(calendar.getTime());
                    toggleButton_date_two.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));
                    toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                    toggleButton_date_two.setEnabled(false);
                    calendar.setTime(formatter.parse(dateTwo));
                    calendar.add(Calendar.DATE, 1);
                    dateThree = formatter.format(calendar.getTime());
                    toggleButton_date_three.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                    toggleButton_date_three.setEnabled(false);
                    toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));

                } else {
                    // One day in milliseconds. A pick on the day before the bound keeps button two
                    // (the last day) enabled and disables only button three.
                    if (epochTime1 == epochTime - (24 * 60 * 60 * 1000)) {
                        toggleButton_date_two.setEnabled(true);
                        toggleButton_date_one.setChecked(true);
                        toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                        MyLog.showLogD("", "getBundleDataFromDrafts() returned: second day");
                        displayTimeSlot();
                        toggleButton_date_one.setText(dayOfMonth + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                        calendar.setTime(formatter.parse(dateOne));
                        calendar.add(Calendar.DATE, 1);
                        dateTwo = formatter.format(calendar.getTime());
                        toggleButton_date_two.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));
                        calendar.setTime(formatter.parse(dateTwo));
                        calendar.add(Calendar.DATE, 1);
                        dateThree = formatter.format(calendar.getTime());
                        toggleButton_date_three.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                        toggleButton_date_three.setEnabled(false);
                        toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));

                    } else {
                        // Any earlier pick enables both following buttons again and restores their
                        // normal background, undoing an earlier last-day pick.
                        toggleButton_date_two.setEnabled(true);
                        toggleButton_date_three.setEnabled(true);
                        toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                        toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                        displayTimeSlot();
                        toggleButton_date_one.setText(dayOfMonth + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                        calendar.setTime(formatter.parse(dateOne));
                        calendar.add(Calendar.DATE, 1);
                        dateTwo = formatter.format(calendar.getTime());
                        toggleButton_date_two.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));
                        calendar.setTime(formatter.parse(dateTwo));
                        calendar.add(Calendar.DATE, 1);
                        dateThree = formatter.format(calendar.getTime());
                        toggleButton_date_three.setText(calendar.get(Calendar.DATE) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                    }
                }
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }, cldr.get(Calendar.YEAR), cldr.get(Calendar.MONTH), cldr.get(Calendar.DATE));
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 0);
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        int currentDate = c.get(Calendar.DATE);
        int current_last_date = c.getActualMaximum(Calendar.DATE);
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.add(Calendar.MONTH, 1);
        int next_Mon = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Moves from today to the last day of next month. For example, on the 10th of a 31-day
        // month followed by a 30-day month, 31 + 30 − 10 = 51 days lands on the 30th of next
        // month.
        c.add(Calendar.DATE, (current_last_date + next_Mon - currentDate));
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Handles results from the address and retailer screens
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles three results, each only with RESULT_OK: a typed or chosen address from the
        // add-address screen, a retailer from the search (code 123), and a chosen address from the
        // address list.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            boolean isdropdowns = false;
            if (data.hasExtra("isdropdownAddress")) {
                isdropdowns = data.getBooleanExtra("isdropdownAddress", false);
            }
            // A typed address has no contact, so the contact fields are cleared and must be
            // entered again before validate passes. The display text always gets " - " and the pin
            // code appended.
            if (!isdropdowns) {
                String addressOne = data.getStringExtra("address_one");
                String addressTwo = data.getStringExtra("address_two");
                String addressThree = data.getStringExtra("address_three");
                String pinCode = data.getStringExtra("pinCode");
                customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList("", null,
                        null, null, null, null,
                        null, null, null
                        , addressOne, addressTwo, addressThree, null,
                        pinCode, null, null, "");
                String strAddress = "";
                if (addressOne != null && !addressOne.equalsIgnoreCase(""))
                    strAddress = addressOne;
                if (addressTwo != null && !addressTwo.equalsIgnoreCase(""))
                    strAddress = strAddress + ", " + addressTwo;

                if (addressThree != null && !addressThree.equalsIgnoreCase(""))
                    strAddress = strAddress + ", " + addressThree;
                deliveryAddress = String.valueOf(new StringBuilder().append(strAddress).append(" - ").append(pinCode));
                textView_selected_address.setText(deliveryAddress);
                editText_contact_person.setText("");
                editText_contact_no.setText("");
                isAddressClick = true;
            } else {
                // A result marked as a dropdown pick carries a full saved address, so it takes the
                // same path as the address-list result.
                addressSelectFromDropDown(data);
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            if (data != null) {
                if (data.getStringExtra("retailer_name") != null && data.getStringExtra("retailer_code") != null) {
                    if (!data.getStringExtra("retailer_name").equalsIgnoreCase("")) {
                        // The result fills the newest card, whose toggle started the search, and a
                        // Retailer without a quantity is appended. The card's watcher supplies the
                        // quantity later.
                        textView_label_retailer_name.setText(data.getStringExtra("retailer_name"));
                        textView_label_retailer_contact.setText(data.getStringExtra("retailer_code"));
                        editText_retailer_quantity.setEnabled(true);
                        Retailer retailer = new Retailer();
                        retailer.setRetailer_name(textView_label_retailer_name.getText().toString());
                        retailer.setRetailer_code(textView_label_retailer_contact.getText().toString());
                        retailerList.add(retailer);
                        // AD dealers can add retailers up to three, so a new empty card is added
                        // while fewer than three are chosen.
                        if (preferences.getisADDealer()) {
                            if (retailerList.size() < 3) {
                                manageRetailer();
                            }
                        }
                    } else {
                        // A blank retailer name counts as a cancelled search. isNotBack is cleared
                        // so the uncheck keeps the card.
                        isNotBack = false;
                        toggleButton.setChecked(false);
                    }
                } else {
                    isNotBack = false;
                    toggleButton.setChecked(false);
                }
            } else {
                isNotBack = false;
                toggleButton.setChecked(false);
            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == ADDRESS_REQUEST_CODE) {
            addressSelectFromDropDown(data);
        }
    }

    private void addressSelectFromDropDown(@Nullable Intent data) {
        // Reads a saved address from the result. "identify" equal to "favaourite" marks it as a
        // favourite. An address id of −1 becomes null, so saveToDraft sends no id. The contact
        // name and number are copied when present.
        isAddressClick = true;
        if (data.hasExtra("identify")) {
            String strIdentity = data.getStringExtra("identify");
            if (!TextUtils.isEmpty(strIdentity) && strIdentity.equalsIgnoreCase("favaourite")) {
                MyLog.showLogE(TAGG, "isAddressIdentity=" + strIdentity);
                isFavAddress = true;
                setFavAddressView();
            } else {
                isFavAddress = false;
                setFavAddressView();
            }
        }
        String companyName = data.getStringExtra("company_name");
        String addressOne = data.getStringExtra("address_one");
        String addressTwo = data.getStringExtra("address_two");
        String addressThree = data.getStringExtra("address_three");
        String addressFour = data.getStringExtra("address_four");
        String addressCity = data.getStringExtra("address_city");
        int addressId = data.getIntExtra("addressId", -1);
        String pinCode = data.getStringExtra("address_pincode");
        String contactPersonName = data.getStringExtra("person_name");
        String contactPersonNumber = data.getStringExtra("person_contact");
        customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList("", null,
                addressId == -1 ? null : addressId, null, companyName, null,
                null, null, addressCity
                , addressOne, addressTwo, addressThree, addressFour,
                pinCode, contactPersonNumber, contactPersonName, "");
        String strAddress = "";
        if (addressOne != null && !addressOne.equalsIgnoreCase(""))
            strAddress = addressOne;
        if (addressTwo != null && !addressTwo.equalsIgnoreCase(""))
            strAddress = strAddress + ", " + addressTwo;

        if (addressThree != null && !addressThree.equalsIgnoreCase(""))
            strAddress = strAddress + ", " + addressThree;
        deliveryAddress = String.valueOf(new StringBuilder().append(strAddress).append(" - ").append(pinCode));
        textView_selected_address.setText(deliveryAddress);
        if (contactPersonName != null) {
            editText_contact_person.setText(contactPersonName);
        }
        if (contactPersonNumber != null) {
            // Numbers longer than 10 characters keep only their last 10. For example, a
            // 12-character value with a two-character prefix loses the prefix and can then match
            // MOBILE_NO_REGEX.
            if (contactPersonNumber.length() > 10) {
                editText_contact_no.setText(contactPersonNumber.substring(contactPersonNumber.length() - 10));
            } else {
                editText_contact_no.setText(contactPersonNumber);
            }
        }
        // Reset so the next toggle uncheck removes its card.
        isNotBack = true;
    }

    /**
     * Resolves the ship-to code and name from the entered destination text
     */
    private void checkshipCode() {
        // The match is an exact, case-insensitive comparison of the whole destination text with a
        // master-data ship-to name, and the first match wins. Text with no match sets both values
        // to null. Empty text also clears them. With no master data loaded yet, the earlier values
        // are kept.
        if (edt_destination_code.getText().toString().length()>0) {
            if (shipToDetailsLists != null && shipToDetailsLists.size() > 0) {
                shipToName = null;
                shipToCode = null;
                for (int i = 0; i < shipToDetailsLists.size(); i++) {
                    if (shipToDetailsLists.get(i).shipToName().equalsIgnoreCase(edt_destination_code.getText().toString())) {
                        shipToCode = shipToDetailsLists.get(i).shipToCode();
                        shipToName = shipToDetailsLists.get(i).shipToName();
                        break;
                    }
                }
            }
        }
        else {
            shipToName = null;
            shipToCode = null;
        }
    }

    /**
     * Same resolution as checkshipCode, but against the STO ship-to list loaded by getStoShipTo.
     */
    private void checkStoshipCode() {
        if (edt_destination_code.getText().toString().length()>0) {
            if (stoShipTos != null && stoShipTos.size() > 0) {
                shipToName = null;
                shipToCode = null;
                for (int i = 0; i < stoShipTos.size(); i++) {
                    if (stoShipTos.get(i).getShipToName().equalsIgnoreCase(edt_destination_code.getText().toString())) {
                        shipToCode = stoShipTos.get(i).getShipToCode();
                        shipToName = stoShipTos.get(i).getShipToName();
                        break;
                    }
                }
            }
        }
        else {
            shipToName = null;
            shipToCode = null;
        }
    }

    /**
     * Validate Summary Data before Summary Fragment
     */
    private boolean validate() {
        // Checks fields in a fixed order and stops at the first failure, showing its toast. The
        // order is: product, destination text, ship-to resolution, address text, resolved code,
        // address versus destination code, date, time slot, vehicle type, own-vehicle details,
        // self or retailer presence, quantities and balance, address, and contact number. Passing
        // also copies the truck and driver fields into the values used by the save and summary.
        if (productType == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_product_type), Toast.LENGTH_SHORT).show();
            return false;
        } else if (edt_destination_code.getText().toString().isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_ship_to_code), Toast.LENGTH_SHORT).show();
            return false;
        }else if (isFromSto) {
            checkStoshipCode();
        }
        else {
            checkshipCode();
        }
            // The address view starts with placeholder text, so it is never empty in practice. A
            // missing address is caught later by the deliveryAddress null check.
            if (textView_selected_address.getText().toString().isEmpty()) {
        Toast.makeText(activity,activity.getResources().getString(R.string.select_delivery_address),Toast.LENGTH_SHORT).show();
        return false;
    }
        else if (shipToCode == null) {
        Toast.makeText(activity, activity.getResources().getString(R.string.message_select_ship_to_code), Toast.LENGTH_SHORT).show();
        return false;
    }

        MyLog.showLogE(TAGG, "shipToCode=" + shipToCode);
                MyLog.showLogE(TAGG, "addressShipToCode=" + addressShipToCode);
        // An address chosen for one destination cannot be sent with another. Both codes must be
        // non-empty for the check to apply.
        if (!TextUtils.isEmpty(shipToCode) && !TextUtils.isEmpty(addressShipToCode)) {
            if (!shipToCode.equalsIgnoreCase(addressShipToCode)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.error_ship_address_not_match), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (deliveryDate == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_date), Toast.LENGTH_SHORT).show();
        return false;
    }
        else if (deliveryTime == null) {
        Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_time), Toast.LENGTH_SHORT).show();
        return false;
    }
        else if (vehicleType == null) {
        Toast.makeText(activity, activity.getResources().getString(R.string.select_vehicle_type), Toast.LENGTH_SHORT).show();
        return false;
    }
        // For own vehicles, the truck number is required and must be at least 6 characters. The
        // driver mobile is optional but must match MOBILE_NO_REGEX when given. These values are
        // also copied into the fields read by saveToDraft and showSummary.
        if (vehicleType.equalsIgnoreCase("1")) { // user selected Own Vehicle
        vehicleNumber = edt_Truck_Number.getText().toString().trim();
        setDriverMobileNumber = txt_Driver_MobileNo.getText().toString().trim();
        setDriverName = edt_Driver_Name.getText().toString().trim();
        if (TextUtils.isEmpty(vehicleNumber) || vehicleNumber.length()<6) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_vehicle_number), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!TextUtils.isEmpty(setDriverMobileNumber) && !setDriverMobileNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.invalid_mobile_for_driver), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

        // With self unchecked, at least one retailer must have been picked.
        if (!toggle_order_self_check.isChecked()) {
        if (retailerList.isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_order_for), Toast.LENGTH_SHORT).show();
            return false;
        }
    }
        if (toggle_order_self_check.isChecked()) {
        // A lone "." is refused. Otherwise AmountValidation returns "1" for the decimal-format
        // message and "0" for the above-zero message, and any other result passes.
        String selfQuantity = editText_self_quantity.getText().toString().trim();
        if (selfQuantity.isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (selfQuantity.length() == 1) {
            if (selfQuantity.equalsIgnoreCase(".")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_SHORT).show();
                return false;
            }

            String validate = AmountValidation.validaeAmount(selfQuantity);
            if (validate.equalsIgnoreCase("1")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_SHORT).show();
                return false;
            }
            else if (validate.equalsIgnoreCase("0")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_abovezero), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            String validate = AmountValidation.validaeAmount(selfQuantity);
            if (validate != null) {
                if (validate.equalsIgnoreCase("1")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (validate.equalsIgnoreCase("0")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_abovezero), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        // Outside STO the balance is never recalculated and stays 0.0, so this check only matters
        // in STO mode.
        if (!selfQuantity.isEmpty()) {
            if (doubBalanceQuantity != 0) {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.message_error_quantity));
                return false;
            }
        }
    }
        // In STO the split must match the order total exactly, even when self is not checked.
        if (isFromSto && doubBalanceQuantity != 0) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.message_error_quantity));
            return false;
        }
        // Each chosen retailer needs a quantity that is not a lone "." and that AmountValidation
        // does not mark with "1" or "0". Some of these failures reuse the self-quantity messages.
        if (retailerList != null) {
        for (int i = 0; i < retailerList.size(); i++) {
            if (retailerList.get(i).getQuantity() == null) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_retailer_quantity), Toast.LENGTH_SHORT).show();
                return false;
            } else {

                if (retailerList.get(i).getQuantity().length() == 1) {
                    if (retailerList.get(i).getQuantity().equalsIgnoreCase(".")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    String validate = AmountValidation.validaeAmount(retailerList.get(i).getQuantity());
                    if (validate != null) {
                        if (validate.equalsIgnoreCase("1")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_SHORT).show();
                            return false;
                        } else if (validate.equalsIgnoreCase("0")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_retailer_quantity_abovezero), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                }
                else {

                    String validate = AmountValidation.validaeAmount(retailerList.get(i).getQuantity());
                    if (validate != null) {
                        if (validate.equalsIgnoreCase("1")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_SHORT).show();
                            return false;
                        } else if (validate.equalsIgnoreCase("0")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_retailer_quantity_abovezero), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                }
            }
        }
    }
        // contactNumber is kept current by afterTextChanged and must be non-empty and match
        // MOBILE_NO_REGEX.
        if (deliveryAddress == null) {
        Toast.makeText(activity, activity.getResources().getString(R.string.select_delivery_address), Toast.LENGTH_SHORT).show();
        return false;
    } else if (contactNumber == null || contactNumber.equalsIgnoreCase("")) {
        Toast.makeText(activity, activity.getResources().getString(R.string.enter_contact_number), Toast.LENGTH_SHORT).show();
        return false;
    } else if (!contactNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
        Toast.makeText(activity, activity.getResources().getString(R.string.invalid_mobile), Toast.LENGTH_SHORT).show();
        return false;
    }
        return true;
}

    /**
     * Save Data to Draft via Hitting PlaceOrder REST API
     */
    private void saveToDraft() {
        // Builds the place-order request and posts it through Retrofit with the third argument
        // true. The self line comes first when checked, then the retailers in list order, followed
        // by the delivery details, vehicle details and preference flags. On a 200 or 201 reply it
        // shows the saved toast and replaces the order tabs with a fresh OrderFragmentTab.
        AnalyticsLog(activity.getResources().getString(R.string.log_save_order));
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        }
        RequestPlaceModel requestPlaceModel = new RequestPlaceModel();
        ArrayList<RequestPlaceModel.OrderDetails> orderDetails = new ArrayList<>();
        RequestPlaceModel.OrderDetails data = new RequestPlaceModel.OrderDetails();
        String regeustID = null;
        // Only a reopened draft sends its existing order id. Other modes save without an id.
        if (flag != null) {
            if (flag.equalsIgnoreCase("draft")) {
            // For Draft Send Request ID in Place Order REST Call
                regeustID = requestId;
        }
        }
        if (toggle_order_self_check.isChecked()) {
            data.setSelfOrder(true);
            data.setQuantity(editText_self_quantity.getText().toString().trim() + "");
            orderDetails.add(data);
        }
        if (retailerList != null) {
            for (int i = 0; i < retailerList.size(); i++) {
                RequestPlaceModel.OrderDetails dataRetailer = new RequestPlaceModel.OrderDetails();
                dataRetailer.setSelfOrder(false);
                dataRetailer.setQuantity(retailerList.get(i).getQuantity());
                dataRetailer.setRetailerId(retailerList.get(i).getRetailer_code());
                dataRetailer.setRetailerName(retailerList.get(i).getRetailer_name());
                orderDetails.add(dataRetailer);
            }
        }
        RequestPlaceModel.DeliveryAddress deliveryAddress = new RequestPlaceModel.DeliveryAddress();
        // customerAddress must already exist. It is set by a restored order or by an address
        // result.
        deliveryAddress.setDeliveryAddressLine1(customerAddress.addressLine1());
        deliveryAddress.setDeliveryAddressLine2(customerAddress.addressLine2());
        deliveryAddress.setDeliveryAddressLine3(customerAddress.addressLine3());
        deliveryAddress.setDeliveryContactName(contactName);
        deliveryAddress.setDeliveryContactNumber(contactNumber);
        deliveryAddress.setPincode(customerAddress.pincode());
        deliveryAddress.setFav(isFavAddress);
        if (customerAddress.addressId() != null) {
            deliveryAddress.setAddressId(customerAddress.addressId());
        }
        RequestPlaceModel.DeliveryDetails details = new RequestPlaceModel.DeliveryDetails();
        details.setDeliveryAddress(deliveryAddress);
        details.setDeliveryDate(deliveryDate);
        details.setDeliveryTimeSlotId(deliveryTime);
        details.setDeliveryVehicleType(vehicleType);
        details.setDeliveryRemarks(editText_instructions.getText().toString());
        details.setDeliveryTimeSlot(deliveryTimeName);
        RequestPlaceModel.VehicleDetail vehicleDetail = new RequestPlaceModel.VehicleDetail();
        vehicleDetail.setVehicleNumber(vehicleNumber);
        vehicleDetail.setFav(isFavTruckNumber);
        vehicleDetail.setDriverName(setDriverName);
        vehicleDetail.setDriverMobileNumber(setDriverMobileNumber);
        vehicleDetail.setDriverFav(isDriverFavourite);
        requestPlaceModel.setProductType(productType);
        requestPlaceModel.setProductAlias(productAlias);
        requestPlaceModel.setShippingLocation(shipToCode);
        requestPlaceModel.setShippingLocationValue(shipToName);
        requestPlaceModel.setParchiConsent(isparchiConsent);
        if (regeustID != null)
            requestPlaceModel.setOrderId(regeustID);
        requestPlaceModel.setUserId(preferences.getSapCode());
        requestPlaceModel.setOrderDetails(orderDetails);
        requestPlaceModel.setDeliveryDetails(details);
        requestPlaceModel.setVehicleDetail(vehicleDetail);
        requestPlaceModel.setFav(isPlaceOrderFav);
        requestPlaceModel.setParchiConsent(isparchiConsent);

        // Parchi, reverse-parchi and STO come from preferences with false as the default.
        if (preferences != null) {
            requestPlaceModel.setParchi(preferences.getParchi(false));
        }
        if (preferences !=null) {
            requestPlaceModel.setRevParchi(preferences.getisReverseParchi(false));
        }
        if (preferences!=null) {
            requestPlaceModel.setSto(preferences.getSto(false));
        }
        if (AppConstants.isConnectionAlive(activity)) {
            try {
                new Gson().toJson(requestPlaceModel);
                AppConstants.showLoader(activity);
                RetrofitClient.getClient().create(RetrofitInterface.class).placeorder("Bearer " + preferences.getAccessToken(), requestPlaceModel, true).enqueue(new Callback<ResponsePlaceorderModel>() {
                    @Override
                    public void onResponse(Call<ResponsePlaceorderModel> call, retrofit2.Response<ResponsePlaceorderModel> response) {
                        AppConstants.dismissLoader(activity);
                        OrderFragmentTab orderFragmentTab = (OrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        // Any other status code only dismisses the loader, and the form stays open
                        // unchanged.
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();
                            }
                            if (orderFragmentTab != null) {
                                FragmentManager fragmentManager = orderFragmentTab.getParentFragmentManager();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                transaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                                transaction.commit();
                            }
                        } else if (response.code() == 201) {
                            if (response.body() != null) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();
                            }
                            if (orderFragmentTab != null) {
                                FragmentManager fragmentManager = orderFragmentTab.getParentFragmentManager();
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                transaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                                transaction.commit();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponsePlaceorderModel> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            } catch (Exception e) {
                AppConstants.dismissLoader(activity);
                MyLog.showLogE("error", e.getMessage());
            }
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Add New Order Call backs
     */
    private GraphQLCall.Callback<AddNewOrderMutation.Data> addEventCallback = new GraphQLCall.Callback<AddNewOrderMutation.Data>() {
        // Handles an AddNewOrderMutation result on the UI thread, which is needed for the toast
        // and the fragment transaction. Like the REST save, it reopens the order tabs after
        // dismissing the loader.
        @Override
        public void onResponse(@Nonnull Response<AddNewOrderMutation.Data> response) {
            AppConstants.dismissLoader(activity);
            activity.runOnUiThread(() -> {
                if (response.data() != null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();
                }
                OrderFragmentTab orderFragmentTab = (OrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (orderFragmentTab != null) {
                    FragmentManager fragmentManager = orderFragmentTab.getParentFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                    transaction.commit();
                }
            });
        }

        @Override
        public void onFailure(@Nonnull ApolloException e) {
            e.printStackTrace();
            AppConstants.dismissLoader(activity);
        }
    };

    /**
     * Sends an analytics event by starting FirebaseEventLogService with the message as an extra.
     * Failure to start the service is logged and otherwise ignored.
     */
    private void AnalyticsLog(String log) {
        try {
            Intent serviceIntent = new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", log);
            activity.startService(serviceIntent);

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Display Order summary
     */
    private void showSummary() {
        // Packs every form value into a bundle for OrderSummaryFragment and replaces the
        // place-order container with it. The STO number is added only in STO mode. totalQuantity
        // adds each retailer quantity and the self quantity as floats. For example, retailers "10"
        // and "5.5" with self "4" give 19.5. When self is unchecked, "0" is sent as its quantity.
        AnalyticsLog(activity.getResources().getString(R.string.log_next_order));
        Fragment orderSummary = new OrderSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        bundle.putString("requestId", requestId);
        bundle.putString("callSource", "FRAGMENT_ORDER_SUMMARY");
        bundle.putString("productType", productType);
        if (isFromSto) {
            bundle.putString("stoOrderIdSap", stoOrderIdSap);
        }
        bundle.putString("productAlias", productAlias);
        bundle.putString("shipToCode", shipToCode);
        bundle.putString("sloc", sloc);
        bundle.putString("shipToName", shipToName);
        bundle.putString("deliveryDate", deliveryDate);
        bundle.putString("vehicleNumber", vehicleNumber);
        bundle.putString("setDriverName", setDriverName);
        bundle.putBoolean("isFavTruckNumber",isFavTruckNumber);
        bundle.putBoolean("isFavAddress",isFavAddress);
        bundle.putBoolean("isDriverFavourite",isDriverFavourite);
        bundle.putBoolean("isparchiConsent",isparchiConsent);
        bundle.putString("setDriverMobileNumber",setDriverMobileNumber);
        bundle.putBoolean(EXTRA_FAV_ORDER,isPlaceOrderFav);
        bundle.putString("deliveryTime", deliveryTime);
        bundle.putString("deliveryTimeName", deliveryTimeName);
        bundle.putString("vehicleType", vehicleType);
        bundle.putSerializable("retailerList",(ArrayList<Retailer>) retailerList);

        if (retailerList.size()>0) {
            for (Retailer data : retailerList) {
                // validate has already refused null quantities and a lone ".", so each retailer
                // quantity is parsed here as a number.
                totalQuantity = totalQuantity + Float.parseFloat(data.getQuantity());
            }
        }

        GsonBuilder builder = new GsonBuilder();
        Gson gson = builder.create();
        // The address goes over as Gson JSON of customerAddress, so the summary must parse the
        // same CustomerAddressVOList type.
        bundle.putString("deliveryAddress", gson.toJson(customerAddress));
        bundle.putString("contactName", contactName);
        bundle.putString("contactNumber", contactNumber);
        bundle.putString("specialInstruction", specialInstruction);
        if (toggle_order_self_check.isChecked()) {
            bundle.putBoolean("selfSelected", true);
            bundle.putString("selfQuantity", editText_self_quantity.getText().toString());
            totalQuantity = totalQuantity + Float.parseFloat(editText_self_quantity.getText().toString().trim());
        }
        else {
            bundle.putBoolean("selfSelected", false);
            bundle.putString("selfQuantity", "0");
        }
        bundle.putFloat("totalQuantity", totalQuantity);
        orderSummary.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.framePlaceOrderContainer, orderSummary).commit();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is skipped, and any other position indexes shipToDetailsLists directly.
        switch (adapterView.getId()) {
            case R.id.spinner_destination_code:
                MyLog.showLogE(TAGG, "spinner_destination_code");
                if (position > 0) {
                    shipToCode = shipToDetailsLists.get(position).shipToCode();
                    shipToName = shipToDetailsLists.get(position).shipToName();
                }
                break;

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        // Acts only when the radio is pressed, meaning a user touch. Programmatic checks during
        // restore call setUpOwnVehicle or setUpUltratechvehicle themselves instead.
        switch (checkedId) {
            case R.id.radio_own_vehicle:
                MyLog.showLogE(TAGG, "onCheckedChanged radio_own_vehicle=" + radio_own_vehicle.isPressed());
                if (radio_own_vehicle.isPressed()) {
                    setUpOwnVehicle();
                }
                break;
            case R.id.radio_ultraTech_vehicle:
                MyLog.showLogE(TAGG, "onCheckedChanged radio_ultraTech_vehicle=" + radio_ultraTech_vehicle.isPressed());
                if (radio_ultraTech_vehicle.isPressed()) {
                    setUpUltratechvehicle();
                }
                break;
        }
    }

    /**
     * Vehicle type "2" needs no truck or driver entry, so both rows are hidden, the truck number
     * is cleared, and the truck favourite is reset.
     */
    private void setUpUltratechvehicle() {
        vehicleType = "2"; // 1 For Own Vehicle and 2 For UltraTech
        LinearLayout_truckNumber.setVisibility(View.GONE);
        LinearLayout_DriverName.setVisibility(View.GONE);
        if (edt_Truck_Number != null) {
            edt_Truck_Number.setText("");
        }
        vehicleNumber = "";
        if (isFavTruckNumber) {
            isFavTruckNumber = false;
            icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_unselected);
        }
    }

    /**
     * Vehicle type "1" shows the truck row. The driver row is shown only when preferences have
     * both the Scpi and parchi flags set.
     */
    private void setUpOwnVehicle() {

        vehicleType = "1"; // 1 For Own Vehicle and 2 For UltraTech
        LinearLayout_truckNumber.setVisibility(View.VISIBLE);
        if (preferences.getisScpi(false)) {
            if (preferences.getParchi(false)) {
                LinearLayout_DriverName.setVisibility(View.VISIBLE);
            }
            else if (!preferences.getParchi(false)) {
                LinearLayout_DriverName.setVisibility(View.GONE);
            }
        }
        else {
            LinearLayout_DriverName.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One watcher serves three fields, and the field is found by comparing the Editable
        // instance with each field's getEditableText. Values are stored trimmed.
        if (s == editText_contact_person.getEditableText()) {
            contactName = s.toString().trim();
        } else if (s == editText_contact_no.getEditableText()) {
            contactNumber = s.toString().trim();
        } else if (s == editText_instructions.getEditableText()) {
            specialInstruction = s.toString().trim();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking self enables its quantity. For users who are not AD dealers, it also clears
        // every retailer card and the list and adds one empty card, the reverse of the card toggle
        // clearing self. Unchecking empties and disables the field, and in STO the self watcher
        // then recalculates the balance with self as 0.
        switch (buttonView.getId()) {
            case R.id.toggle_order_self_check:
                if (isChecked) {
                    editText_self_quantity.setEnabled(true);
                    if (!preferences.getisADDealer()) {
                        linearLayout_order_retailer.removeAllViews();
                        retailerList = new ArrayList<>();
                        manageRetailer();
                    }
                } else {
                    editText_self_quantity.setText("");
                    editText_self_quantity.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Each listed field shows the keyboard on focus and closes it on losing focus. Retailer
        // quantity fields from every card register here and share one case.
        switch (v.getId()) {
            case R.id.editText_contact_no:
                if (hasFocus) {
                    AppConstants.showKeyboard(activity, v);
                } else {
                    AppConstants.closeKeyboard(activity);
                }
                break;
            case R.id.editText_contact_person:
                if (hasFocus) {
                    AppConstants.showKeyboard(activity, v);
                } else {
                    AppConstants.closeKeyboard(activity);
                }
                break;
            case R.id.editText_instructions:
                if (hasFocus) {
                    AppConstants.showKeyboard(activity, v);
                } else {
                    AppConstants.closeKeyboard(activity);
                }
                break;
            case R.id.editText_retailer_quantity:
                if (hasFocus) {
                    AppConstants.showKeyboard(activity, v);
                } else {
                    AppConstants.closeKeyboard(activity);
                }
                break;
            case R.id.editText_self_quantity:
                if (hasFocus) {
                    AppConstants.showKeyboard(activity, v);
                } else {
                    AppConstants.closeKeyboard(activity);
                }
                break;
        }
    }
}
