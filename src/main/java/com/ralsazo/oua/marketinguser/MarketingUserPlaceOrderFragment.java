/*
 * Drives the form where a user builds an order: product type, destination, delivery date and time
 * slot, vehicle, delivery address and contact, and quantities for self and for retailer cards. The
 * arguments decide how it is filled: drafts, new, merge, favourite and STO requests arrive as JSON
 * and are applied locally, while placed orders are fetched by id over AppSync GraphQL; master data
 * comes from GraphQL and the truck, driver and STO ship-to lists from Retrofit calls. Many fields
 * are shared state, written by these loaders, by the click, text and toggle listeners and by
 * onActivityResult, and read by validate, saveToDraft and showSummary. onAttach must capture the
 * host activity, and prepareControls must run before getDataFromBundle, because it finds the views
 * and sets the STO mode that later steps branch on. Once validate passes, the form is either saved
 * as a draft through Retrofit or handed as a bundle to the summary fragment.
 */
package com.ralsazo.oua.marketinguser;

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

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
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
import com.ralsazo.oua.views.OrderFragmentTab;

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
 * A simple {@link Fragment} subclass.
 */
public class MarketingUserPlaceOrderFragment extends Fragment implements View.OnClickListener, Spinner.OnItemSelectedListener,
        RadioGroupPlus.OnCheckedChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {
    /**
     * Truck number row and driver row. Both start hidden in prepareControls, and only the
     * vehicle-type setup methods change their visibility afterwards.
     */
    View LinearLayout_truckNumber;
    View LinearLayout_DriverName;
    /**
     * Holds the STO truck quantity and balance texts. It starts INVISIBLE, so it keeps its space
     * in the layout, and only the STO draft loader makes it visible.
     */
    View linear_truckQuantity;
    private static final String TAGG = MarketingUserPlaceOrderFragment.class.getCanonicalName();
    /**
     * Request code for the new-address screen. In onActivityResult the isdropdownAddress extra
     * then decides whether the result is a typed address or one picked from a list. The retailer
     * search uses the literal 123 instead of a constant.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Request code for the address list screen. A result with this code is always handled as an
     * address picked from a list.
     */
    private static final int ADDRESS_REQUEST_CODE = 101;

    /**
     * Bundle keys written by the getInstance overloads and read back in getBundleDataFromDrafts.
     * Every read is guarded by containsKey, so a key spelled differently on one side silently
     * drops that value instead of failing.
     */
    public static final String EXTRA_FAV_ORDER = "PlaceOrderFav";
    private static final String EXTRA_FAV_DRIVER_MOBILE_NUMBER = "fav_mobile_number";
    private static final String EXTRA_FAV_DRIVER = "fav_driver";
    private static final String EXTRA_FAV_TRUCK = "fav_truck";
    private static final String EXTRA_TRUCK_NO = "truck_num";
    private static final String EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY = "fav_address_handle_order_summary";
    private static final String EXTRA_FAV_ADDRESS = "fav_address";
    private static final String EXTRA_FAV_DRIVER_NAME = "fav_driver_name";
    /**
     * Adapter for the non-STO ship-to suggestions, rebuilt in getMasterData each time master data
     * arrives. STO mode puts stoShipToAutoCompleteAdapter on the same destination field instead.
     */
    private ShipToAdapter DestinationcodeAdapter;
    private static final String EXTRA_SIO_NUMBER = "sto_num";

    private static final String EXTRA_CHECK_PARCHI_CONSENT = "check_parchi_consent";
    /**
     * Truck number sent with the order. It is seeded from the bundle, re-read from the truck field
     * in validate when the vehicle type is "1", and set to "" by the vehicle-type 2 setup.
     */
    private String vehicleNumber;
    /**
     * Driver name and mobile number sent with the draft and the summary. Both default to "" and
     * are overwritten from their fields in validate, but only for vehicle type "1".
     */
    private String setDriverName = "";
    private Double retailerQuantity;
    private Double DoubTruckQuantity;
    private String setDriverMobileNumber = "";
    /**
     * Favourite flags for the truck and the address. The star icons toggle them through onClick,
     * the bundle or the loaded order seeds them, and saveToDraft and showSummary send them on.
     */
    private boolean isFavTruckNumber = false;
    private boolean isFavAddress = false;
    /**
     * Favourite trucks from the last successful getTruckNumber response. The list is replaced as a
     * whole, and its truck numbers are appended to trucknumberspinnerlist for the suggestions.
     */
    private ArrayList<TruckItem> trucklist = new ArrayList<>();
    private boolean isDriverFavourite = false;
    /**
     * Mirrors the consent checkbox. getBundleDataFromDrafts sets the flag and the checkbox from
     * the same bundle value, and setParchiConsent then flips the flag on each click.
     */
    private boolean isparchiConsent = false;
    /**
     * Drivers from getDriverList. The driver-name item click searches this list by name to find
     * the mobile number.
     */
    private List<GetDriverList> getDriverLists = new ArrayList<>();
    /**
     * Holds driver names, not numbers; they are the suggestions of the driver name field.
     */
    private List<String> mobileSpinnerlisr;
    /**
     * Check toggle of the most recently inflated retailer card. manageRetailer repoints it on
     * every call, so onActivityResult, which unchecks or fills through this field, always acts on
     * the newest card.
     */
    private ToggleButton toggleButton;
    /**
     * Set to false only in onActivityResult, just before the newest retailer toggle is unchecked
     * after a search gave no retailer. The uncheck handler and addressSelectFromDropDown set it
     * back to true.
     */
    private boolean isNotBack = true;
    private ImageView icon_trucknumber_favourite;
    private ImageView icon_driverName_favourite;
    private ImageView icon_favourite_address;
    private MobileNumberAutoCompleteAdapter mobileNumberAutoCompleteAdapter;
    /**
     * Today as zero-padded yyyy-MM-dd, filled by getcurrentDate and getStoEtaDate. displayTimeSlot
     * compares it as text with deliveryDate to find out whether the chosen day is today.
     */
    private String currentDate;
    /**
     * Dates behind the three date buttons, each as yyyy-MM-dd. A click on a date button copies one
     * of them into deliveryDate. displayInitialDate, displayNextMonthLastDate and the calendar
     * picker rewrite all three.
     */
    private String dateOne;
    private String dateTwo;
    private String dateThree;

    /**
     * Mobile number found by the last driver-name pick. It starts as a single space and is only
     * written into the mobile field; the order uses the field's text, which validate reads.
     */
    private String driverMobileNo = " ";

    /**
     * Ship-to names in the same order as shipToDetailsLists, used as the non-STO suggestion list.
     */
    private ArrayList<String> destinationList;
    private TextView textView_sto_document_value;//label_sto_document
    /**
     * STO ship-to entries from the last successful getStoShipTo. checkStoshipCode matches the
     * typed destination against their names to set shipToCode and shipToName.
     */
    private List<StoShipTo> stoShipTos = new ArrayList<>();
    private List<String> stoSpinnerList;
    /**
     * Records whether the last setUserVisibleHint call found the fragment both visible and
     * resumed.
     */
    private boolean isViewShown = false;
    private AppSharedPreferences preferences;
    /**
     * Ship-to entries from master data. checkshipCode matches the typed destination against their
     * names, and onItemSelected indexes the list by spinner position.
     */
    private List<GetOrderMasterdataQuery.ShipToDetatilsList> shipToDetailsLists;
    /**
     * Stops the address screens from being opened twice. It is cleared when one is launched and
     * set again in onResume and whenever an address result is handled.
     */
    private boolean isAddressClick = true;
    private CheckBox parchi_concent_check;
    private AutoCompleteTextView edt_Truck_Number;
    private AutoCompleteTextView edt_Driver_Name;
    private EditText txt_Driver_MobileNo;
    private Button button_next;
    private Button button_save;
    private TextView textView_selected_address;
    private List<String> driverMobileNumberList;
    /**
     * Kept equal to the trimmed contact person text by afterTextChanged, and sent with the draft
     * and the summary.
     */
    String contactName = "";
    /**
     * This method is called by the hosting activity when the Fragment is first attached. It sets the activity.
     *
     * @param context context which is passed as a parameter
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity is captured only when the host is MarketingUserContainerActivity. Almost
        // every method below reaches views, resources and preferences through this field, so the
        // fragment depends on that host.
        if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    /**
     * Method to return MarketingUserPlaceOrderFragment instance
     *
     * @param availableData availableData
     * @return fragment MarketingUserPlaceOrderFragment
     */
    public static Fragment getInstance(String availableData) {
        // Stores only availableData. getDataFromBundle and prepareControls read that key without a
        // null check, so every factory has to set it.
        Fragment fragment = new MarketingUserPlaceOrderFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Method to return MarketingUserPlaceOrderFragment instance
     *
     * @param availableData availableData
     * @param object        object
     * @param setFavAddress setFavAddress
     * @return fragment MarketingUserPlaceOrderFragment
     */
    public static Fragment getInstance(String availableData, String object, boolean setFavAddress, boolean isFavAddressHandleOrderSummary, boolean isFavTruckNumber, boolean isOrderFav, String vehicleNumber, String setDriverMobileNumber, String setDriverName, boolean isDriverFavourite, String stoNumber, boolean isparchiConsent) {
        // "object" holds the JSON of a draft-style order, which getBundleDataFromDrafts parses
        // with Gson. Each flag and string is stored under its EXTRA key and restored only if that
        // key is present.
        Fragment fragment = new MarketingUserPlaceOrderFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        args.putString("object", object);
        args.putBoolean(EXTRA_FAV_ADDRESS, setFavAddress);
        args.putBoolean(EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY, isFavAddressHandleOrderSummary);
        args.putBoolean(EXTRA_FAV_TRUCK, isFavTruckNumber);
        args.putBoolean(EXTRA_FAV_ORDER, isOrderFav);
        args.putString(EXTRA_TRUCK_NO, vehicleNumber);
        args.putString(EXTRA_FAV_DRIVER_NAME, setDriverName);
        args.putString(EXTRA_FAV_DRIVER_MOBILE_NUMBER, setDriverMobileNumber);
        args.putBoolean(EXTRA_FAV_DRIVER, isDriverFavourite);
        args.putString(EXTRA_SIO_NUMBER, stoNumber);
        args.putBoolean(EXTRA_CHECK_PARCHI_CONSENT, isparchiConsent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Method to return MarketingUserPlaceOrderFragment instance
     *
     * @param availableData availableData
     * @param object        object
     * @param flag          flag
     * @param setFavAddress setFavAddress
     * @return fragment MarketingUserPlaceOrderFragment
     */
    public static Fragment getInstance(String availableData, String object, String flag, boolean setFavAddress, boolean checkFav, boolean isTruckNumberFav, boolean isOrderFav1, String vehicleNumber, String setDriverMobileNumber, String setDriverName, boolean isDriverFavourite, String stoNumber, boolean isparchiConsent) {
        // Same as the previous overload, plus a "flag" entry. getDataFromBundle lets that entry
        // replace availableData as the working flag, and the flag decides whether saveToDraft
        // reuses the draft id and whether the product buttons are locked.
        Fragment fragment = new MarketingUserPlaceOrderFragment();
        Bundle args = new Bundle();
        args.putString("availableData", availableData);
        args.putString("object", object);
        args.putString("flag", flag);
        args.putBoolean(EXTRA_FAV_ADDRESS, setFavAddress);
        args.putBoolean(EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY, checkFav);
        args.putBoolean(EXTRA_FAV_TRUCK, isTruckNumberFav);
        args.putBoolean(EXTRA_FAV_ORDER, isOrderFav1);
        args.putString(EXTRA_TRUCK_NO, vehicleNumber);
        args.putString(EXTRA_FAV_DRIVER_NAME, setDriverName);
        args.putString(EXTRA_FAV_DRIVER_MOBILE_NUMBER, setDriverMobileNumber);
        args.putBoolean(EXTRA_FAV_DRIVER, isDriverFavourite);
        args.putString(EXTRA_SIO_NUMBER, stoNumber);
        args.putBoolean(EXTRA_CHECK_PARCHI_CONSENT, isparchiConsent);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This hook is called after onCreateView(LayoutInflater, ViewGroup, Bundle) and onViewStateRestored(Bundle)
     */
    @Override
    public void onResume() {
        // Re-arms the address launchers every time the form comes back to the foreground, which
        // covers an address screen closed without RESULT_OK. In STO mode the STO-selected
        // preference is true only between this call and onPause.
        super.onResume();
        //set boolean flag to true
        isAddressClick = true;
        if (isFromSto)
            preferences.setStoSelected(true);
    }

    /**
     * This method is called when Fragment is no longer resumed
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isFromSto)
            preferences.setStoSelected(false);
    }

    /**
     * Sum of retailer and self quantities that showSummary adds up and passes to the summary.
     */
    private Float totalQuantity = Float.valueOf(0);
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated first because prepareControls looks up every view in rootView.
        // prepareControls also sets isFromSto and flag, which getDataFromBundle and the loaders
        // read, so these calls must stay in this order.
        rootView = inflater.inflate(R.layout.fragment_place_order, container, false);
        // preapre controls and get instance of variables
        prepareControls(this.getArguments());
        // Today's date is stored before the bundle is applied, so the slot displays that follow
        // can compare deliveryDate with it.
        getcurrentDate();
        // fill the form from the passed order data
        getDataFromBundle(this.getArguments());
        return rootView;
    }

    /**
     * method to get data from Bundle
     *
     * @param bundle bundle
     */
    private void getDataFromBundle(Bundle bundle) {
        // availableData picks the loading path. The five local kinds fill the form from the JSON
        // in "object", while "placeOrder" treats "object" as an order id and fetches the order.
        // Any other value leaves the form as prepareControls set it.
        if (bundle != null) {
            if (bundle.getString("availableData").equalsIgnoreCase("draft") ||
                    bundle.getString("availableData").equalsIgnoreCase("newRequest") ||
                    bundle.getString("availableData").equalsIgnoreCase("favourite") ||
                    bundle.getString("availableData").equalsIgnoreCase("mergeRequest") ||
                    bundle.getString("availableData").equalsIgnoreCase("STO")) {
                // flag starts as availableData and is replaced by the optional "flag" entry. The
                // new or merge request handling and the product locking both read it later.
                flag = bundle.getString("availableData");
                if (bundle.containsKey("flag")) {
                    flag = bundle.getString("flag");
                }
                //get bundle data from draft and display
                getBundleDataFromDrafts(bundle);
            }
            if (bundle.getString("availableData").equalsIgnoreCase("placeOrder")) {
                //get order by orderId
                getOrderByID(bundle.getString("object"));
            }
        }
    }

    /**
     * Method to prepare controls and get instance of variables
     *
     * @param bundle bundle
     */
    private void prepareControls(Bundle bundle) {
        // Needs activity from onAttach and the inflated rootView. STO mode is detected first
        // because many of the steps below branch on isFromSto.
        AppConstants.hideKeyboard(activity);
        if (bundle != null && bundle.containsKey("availableData")) {
            flag = bundle.getString("availableData");
            if (flag != null && flag.equalsIgnoreCase("STO"))
                isFromSto = true;
        }

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        preferences = new AppSharedPreferences(activity);
        // The lists are created again here, so a re-created view starts without retailers, trucks
        // or drivers left over from an earlier view of the same fragment.
        retailerList = new ArrayList<>();
        trucklist = new ArrayList<>();
        getDriverLists = new ArrayList<>();
        relativeLayoutCPerson = rootView.findViewById(R.id.relative_layout_cperson);
        relativeLayoutCPerson.setVisibility(View.GONE);
        radGrpProducts = rootView.findViewById(R.id.radGrpProducts);
        flexBoxLayout = rootView.findViewById(R.id.flexBoxLayout);
        /* summary layout instance here*/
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
        // INVISIBLE rather than GONE keeps the quantity row's space; only the STO draft loader
        // shows it.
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
        driverMobileNumberList.add("Mobile Number");

        textView_sto_document_value = rootView.findViewById(R.id.textView_sto_document_value);
        // Touching the truck field opens its suggestions at once, without waiting for the
        // one-character threshold. Returning false lets the normal touch handling still place the
        // cursor.
        edt_Truck_Number.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                edt_Truck_Number.showDropDown();
                edt_Truck_Number.requestFocus();
                return false;
            }
        });

        edt_Driver_Name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                edt_Driver_Name.showDropDown();
                edt_Driver_Name.requestFocus();
                return false;
            }
        });

        // Trucks and drivers load only when the device is online. Only the truck request shows the
        // offline toast, so a missing connection is reported once.
        if (AppConstants.isConnectionAlive(activity)) {
            getTruckNumber();
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
        if (AppConstants.isConnectionAlive(activity)) {
            getDriverList();
        }
        // In STO forms every touch of the destination field first runs resetCode, which drops the
        // retailer cards and recomputes the balance, and then opens the suggestions. The captured
        // bundle's availableData is read without a null check.
        edt_destination_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (bundle != null) {
                    if (bundle.getString("availableData").equalsIgnoreCase("STO")) {
                        resetCode(bundle);
                    }
                }
                edt_destination_code.showDropDown();
                edt_destination_code.requestFocus();
                return false;
            }
        });
        /* delivery date calendar view instance here*/
        cardView_order_calendar = rootView.findViewById(R.id.cardView_order_calendar);
        cardView_order_calendar.setOnClickListener(this);
        /* delivery time slots */
        radGrpTime = rootView.findViewById(R.id.radGrpTime);
        flexBoxLayout_time_slot = rootView.findViewById(R.id.flexBoxLayout_time_slot);
        /* for {self; retailers} item display in this section */
        toggle_order_self_check = rootView.findViewById(R.id.toggle_order_self_check);
        toggle_order_self_check.setOnCheckedChangeListener(this);
        // /* self (quantity, name display) in this section update data */
        layoutSelf = rootView.findViewById(R.id.layoutSelf);
        layoutSelf.setOnClickListener(this);
        textView_self_code = rootView.findViewById(R.id.textView_self_code);
        // The self row shows the user's own code from preferences.
        textView_self_code.setText(preferences.getSapCode());
        editText_self_quantity = rootView.findViewById(R.id.editText_self_quantity);

        // The self quantity stays disabled until the self toggle is checked; onCheckedChanged then
        // enables it.
        editText_self_quantity.setEnabled(false);
        editText_self_quantity.setOnFocusChangeListener(this);
        editText_retailer_quantity = rootView.findViewById(R.id.editText_retailer_quantity);
        linearLayout_order_retailer = rootView.findViewById(R.id.linearLayout_order_retailer);
        /* truck number, driver name display here*/
        LinearLayout_truckNumber = rootView.findViewById(R.id.LinearLayout_truckNumber);
        LinearLayout_truckNumber.setVisibility(View.GONE);
        LinearLayout_DriverName = rootView.findViewById(R.id.LinearLayout_DriverName);
        LinearLayout_DriverName.setOnClickListener(this);
        LinearLayout_DriverName.setVisibility(View.GONE);
        radGrpVehicleType = rootView.findViewById(R.id.radGrpVehicleType);
        radGrpVehicleType.setOnCheckedChangeListener(this);
        radio_own_vehicle = rootView.findViewById(R.id.radio_own_vehicle);
        // STO forms cannot pick the own-vehicle option.
        if (isFromSto) {
            radio_own_vehicle.setEnabled(false);
        }
        radio_ultraTech_vehicle = rootView.findViewById(R.id.radio_ultraTech_vehicle);

        /* delivery date buttons */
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
        /* two buttons for add order to save */
        button_next = rootView.findViewById(R.id.button_next);
        button_next.setOnClickListener(this);
        button_save = rootView.findViewById(R.id.button_save);
        button_save.setOnClickListener(this);
        // STO forms cannot be saved as drafts here; only the next button, which leads to the
        // summary, remains.
        if (isFromSto)
            button_save.setVisibility(View.GONE);

        // Shows today, tomorrow and the day after on the three date buttons. No date is selected
        // yet, so deliveryDate stays null until a button or the calendar is used.
        displayInitialDate(Calendar.getInstance(), 1);

        // Adds the first, empty retailer card. Later cards come from search results, from the
        // loaders and from the uncheck handling.
        manageRetailer();
        textView_add_new_address = rootView.findViewById(R.id.textView_add_new_address);
        textView_add_new_address.setOnClickListener(this);
        editText_instructions = rootView.findViewById(R.id.editText_instructions);
        editText_instructions.addTextChangedListener(this);
        editText_instructions.setOnFocusChangeListener(this);
        editText_instructions.setFilters(new InputFilter[]{Utility.getEditTextFilter()});

        // The AppSync client is created once and is shared by the GraphQL loaders below, so it
        // must exist before getMasterData runs.
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        // Non-STO forms load products, ship-tos and slots from master data. STO forms load their
        // own ship-to list instead, and take the product from the draft and the slots from
        // getDeliveryTimeSlotSto.
        if (!isFromSto)
            getMasterData();

        if (isFromSto) {
            // sloc has not yet been read from the draft at this point, so this first STO request
            // is sent with the field's initial null value; the draft loader repeats the call once
            // sloc is set.
            getStoShipTo();
        }

        // Picking a driver name fills the mobile field from the matching driver. Every entry
        // checked before the match clears the field. For example, with drivers A then B, picking B
        // clears the field at A and then sets B's number; a name with no entry leaves the field
        // empty.
        edt_Driver_Name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String driverName = adapterView.getItemAtPosition(i).toString();
                // The first driver whose name equals the picked text wins.
                if (getDriverLists != null && (getDriverLists.size() > 0)) {
                    for (int j = 0; j < getDriverLists.size(); j++) {
                        if (driverName.equals(getDriverLists.get(j).getDriverName())) {
                            driverMobileNo = getDriverLists.get(j).getDriverMobileNumber();
                            txt_Driver_MobileNo.setText(driverMobileNo);
                            MyLog.showLogE(TAGG, "driver mobile number" + driverMobileNo);
                            return;
                        } else {
                            if (!driverName.isEmpty())
                                txt_Driver_MobileNo.setText("");
                        }
                    }
                }
            }
        });
    }

    /**
     * Drops all retailer cards and entries, adds one empty card, and recomputes the STO balance as
     * the total minus the self quantity; for example, a total of 20 and self 5 give 15.0. An empty
     * or non-numeric self field throws in parseDouble, which is only logged and leaves the old
     * balance on screen.
     */
    private void resetCode(Bundle bundle) {
        linearLayout_order_retailer.removeAllViews();
        retailerList = new ArrayList<>();
        manageRetailer();
        try {
            doubBalanceQuantity = totalOrderQuantity - Double.parseDouble(editText_self_quantity.getText().toString());
            balanceQuantity.setText("" + doubBalanceQuantity);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * method to get data from drafts (if any data available against orderId) and display
     *
     * @param bundle bundle
     */
    private void getBundleDataFromDrafts(Bundle bundle) {
        // Restores the form in two stages: first the flags and strings that getInstance stored,
        // then the order parsed from the "object" JSON. Many steps depend on isFromSto, which
        // prepareControls set earlier. When the bundle supplies the address favourite, isFromFav
        // keeps the order's own favourite value from overriding it further down.
        if (bundle != null) {
            boolean isFromFav = false;
            // The address favourite from the bundle is used only when
            // EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY is true and EXTRA_FAV_ADDRESS is present.
            if (bundle.containsKey(EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY)) {
                if (bundle.getBoolean(EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY)) {
                    if (bundle.containsKey(EXTRA_FAV_ADDRESS)) {
                        isFromFav = true;
                        isFavAddress = bundle.getBoolean(EXTRA_FAV_ADDRESS);
                        setFavAddressView();
                    }

                }

            }
            if (bundle.containsKey(EXTRA_FAV_TRUCK)) {
                isFavTruckNumber = bundle.getBoolean(EXTRA_FAV_TRUCK);
                if (!isFavTruckNumber)
                    icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_unselected);
                else
                    icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_selected);
            }
            if (bundle.containsKey(EXTRA_FAV_DRIVER)) {
                isDriverFavourite = bundle.getBoolean(EXTRA_FAV_DRIVER);
                if (!isDriverFavourite)
                    icon_driverName_favourite.setImageResource(R.drawable.icon_favourite_unselected);
                else
                    icon_driverName_favourite.setImageResource(R.drawable.icon_favourite_selected);
            }
            // The checkbox and isparchiConsent start from the same bundle value.
            if (bundle.containsKey(EXTRA_CHECK_PARCHI_CONSENT)) {
                isparchiConsent = bundle.getBoolean(EXTRA_CHECK_PARCHI_CONSENT);
                if (!isparchiConsent)
                    parchi_concent_check.setChecked(false);
                else
                    parchi_concent_check.setChecked(true);
            }
            if (bundle.containsKey(EXTRA_FAV_ORDER)) {
                isPlaceOrderFav = bundle.getBoolean(EXTRA_FAV_ORDER);

                MyLog.showLogE(TAGG, "isPlaceOrderFav=" + isPlaceOrderFav);
            }
            // Only non-empty stored values are written into the truck, driver and STO fields. An
            // empty or null entry leaves the current text but still replaces the field value.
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
            // The STO number is first shown on its own. Once the order JSON is parsed, STO forms
            // show the document label followed by the number instead.
            if (bundle.containsKey(EXTRA_SIO_NUMBER)) {
                stoOrderIdSap = bundle.getString(EXTRA_SIO_NUMBER);
                if (!TextUtils.isEmpty(stoOrderIdSap)) {
                    textView_sto_document_value.setText(stoOrderIdSap);
                }
            }

            Gson gson = new Gson();
            // Gson maps the JSON into the generated draft model. A null "object" gives null, and
            // the whole order block is then skipped.
            GetDraftsOrdersByUserIdNewQuery.OrderVoList orderVoList = gson.fromJson(bundle.getString("object"), GetDraftsOrdersByUserIdNewQuery.OrderVoList.class);
            if (orderVoList != null) {
                if (orderVoList.orderId() != null) {
                    // requestId is passed to the summary, and saveToDraft reuses it only when the
                    // flag is "draft".
                    requestId = orderVoList.orderId();
                }
                if (isFromSto) {
                    //  set sto order enable drop down
                    edt_destination_code.setEnabled(true);
                    //  set sto order clickable drop down
                    edt_destination_code.setClickable(true);
                    //  set sto order focusable drop down
                    edt_destination_code.setFocusable(true);

                    getStoShipTo();


                }

                // Product type and alias come straight from the order. In STO mode a one-item
                // product list is built from them below instead of using master data.
                productType = orderVoList.productType();
                productAlias = orderVoList.productAlias();
                MyLog.showLogE(TAGG, "Sto product type" + productType);
                MyLog.showLogE(TAGG, "Sto product alice" + productAlias);

                shipToCode = orderVoList.shippingLocation();
                sloc = orderVoList.sloc();
                // getStoShipTo runs here for STO drafts, once sloc is known. Each successful
                // run replaces the names in stoSpinnerList.
                if (isFromSto)
                    getStoShipTo();
                MyLog.showLogE(TAGG, "Sto location" + sloc);


                if (isFromSto) {
                    productLists = new ArrayList<>();
                    // The single entry built from the order's product type and alias becomes the
                    // only product button, which displayProductTypes locks for STO.
                    stoProductList = new GetOrderMasterdataQuery.ProductList("", "", null, productType, productAlias);
                    productLists.add(stoProductList);
                    displayProductTypes();
                }


                if (orderVoList.orderIdSAP() != null) {
                    stoOrderIdSap = orderVoList.orderIdSAP();
                }
                if (isFromSto) {
                    textView_sto_document_value.setVisibility(View.VISIBLE);
                    textView_sto_document_value.setText(activity.getResources().getString(R.string.label_sto_document) + stoOrderIdSap);
                } else {
                    textView_sto_document_value.setVisibility(View.GONE);
                }
                // The shown destination name comes from the order; checkshipCode or
                // checkStoshipCode later turns it back into a code.
                if (orderVoList.shippingLocationValue() != null) {
                    shipToName = orderVoList.shippingLocationValue();
                    edt_destination_code.setText(shipToName);
                }

                if (orderVoList.deliveryDetails() != null) {
                    if (orderVoList.deliveryDetails().deliveryTimeSlot() != null)
                        deliveryTimeName = orderVoList.deliveryDetails().deliveryTimeSlot();
                    if (orderVoList.deliveryDetails().deliveryTimeSlotId() != null)
                        deliveryTime = orderVoList.deliveryDetails().deliveryTimeSlotId();
                    deliveryDate = orderVoList.deliveryDetails().deliveryDate();

                    MyLog.showLogE(TAGG, "delivery sto date" + deliveryDate);
                    if (deliveryDate != null) {
                        // Dates arrive as a date and a time joined by "T". Non-STO forms use only
                        // the part before it. STO forms hand the full value to
                        // displayInitialDateSTO, whose parse ignores the time after the date.
                        String[] split = deliveryDate.split("T");
                        try {
                            Calendar calendar = Calendar.getInstance();
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            // STO forms fix the date: the first button shows the order date in
                            // orange and cannot be changed, the other two buttons and the calendar
                            // are turned off, and the truck and balance quantities appear.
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

                                // The ETA is parsed before the slots are requested, so
                                // displayTimeSlotSto can hide slots that end by the ETA hour.
                                // Without an ETA the current time is used for that cut-off.
                                if (orderVoList.deliveryDetails().eta() != null) {
                                    stoEta = orderVoList.deliveryDetails().eta();
                                    getStoEtaDate(stoEta);
                                }
                                displayInitialDateSTO(calendar, 1);
                                getDeliveryTimeSlotSto();

                            } else {
                                deliveryDate = split[0];
                                // checking delivery date against today's date
                                Calendar todayDate = Calendar.getInstance(); // today date
                                Calendar deliverydate = Calendar.getInstance();

                                deliverydate.setTime(sdf.parse(split[0]));


                                DateFormat sdf12 = new SimpleDateFormat("yyyy-MM-dd");
                                String currentDate = sdf12.format(new Date());  // today date
                                // Today at midnight, parsed in the same default time zone as the
                                // delivery date, so the two timestamps can be compared directly.
                                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(currentDate + " 00:00:00");
                                long timestamp = date.getTime();  // today date
                                long timestamp2 = deliverydate.getTimeInMillis();

                                // last day of the next month
                                Calendar cal2 = Calendar.getInstance();
                                cal2.add(Calendar.MONTH, 1);
                                // getActualMaximum gives the length of the month reached by the
                                // add, for example 30, so cal2 becomes that month's last day. The
                                // format and re-parse below drop its time of day.
                                cal2.set(Calendar.DATE, cal2.getActualMaximum(Calendar.DATE));
                                String currentDate3 = sdf12.format(cal2.getTime());
                                Date date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(currentDate3 + " 00:00:00");
                                long timestamp3 = date2.getTime();


                                if (timestamp2 < timestamp) { // delivery date is in the past
                                    // A past date is discarded together with its slot, so validate
                                    // asks for a new date and slot, and the buttons restart from
                                    // today.
                                    deliveryDate = null;
                                    deliveryTimeName = null;
                                    deliveryTime = null;
                                    // date one set to today date
                                    displayInitialDate(todayDate, 1);
                                } else {

                                    if (timestamp2 == timestamp3) { // delivery date is the last selectable day

                                        // All date 2 and 3 disabled
                                        displayNextMonthLastDate(cal2, 0);
                                        MyLog.showLogD("", "getBundleDataFromDrafts() returned: Last day");

                                    } else {
                                        // 86400000 ms is one day, so timestamp4 is midnight of the
                                        // day before the last selectable day. Example: if the last
                                        // selectable day is the 30th, an order dated the 30th
                                        // takes the branch above, the 29th takes this one, and any
                                        // earlier date shows its own day followed by the next two
                                        // days.
                                        long timestamp4 = timestamp3 - 86400000L;
                                        if (timestamp4 == timestamp2) { // delivery date is the day before the last selectable day
                                            // last button disabled
                                            displayNextMonthLastDate(cal2, -1);
                                            MyLog.showLogD("", "getBundleDataFromDrafts() returned: second day");
                                        } else {
                                            // The first button is checked because it now shows the
                                            // order date, which deliveryDate still holds.
                                            toggleButton_date_one.setChecked(true);
                                            displayInitialDate(deliverydate, 0);
                                        }
                                    }
                                }

                            }


                        } catch (Exception exception) {
                            MyLog.showLogE("error", exception.getMessage());
                        }
                    }
                    // delivery vehicle type
                    vehicleType = orderVoList.deliveryDetails().deliveryVehicleType();
                    if (vehicleType != null && !vehicleType.isEmpty()) {
                        try {
                            // The vehicle type is stored as text: "1" is the own vehicle and "2"
                            // the other option. Each case calls its setup method directly, because
                            // the radio group listener only reacts to pressed buttons. A
                            // non-numeric value is logged, no radio is checked, and vehicleType
                            // keeps the text as read.
                            int vehicleInt = Integer.parseInt(vehicleType);
                            if (vehicleInt == 1) {
                                radio_own_vehicle.setChecked(true);
                                setUpOwnVehicle();
                            }
                            if (vehicleInt == 2) {
                                radio_ultraTech_vehicle.setChecked(true);
                                setUpUltratechvehicle();
                            }
                        } catch (Exception exception) {
                            MyLog.showLogE("error", exception.getMessage());
                        }
                    }
                    // special instruction
                    if (orderVoList.deliveryDetails().deliveryRemarks() != null) {
                        editText_instructions.setText(orderVoList.deliveryDetails().deliveryRemarks());
                    }
                    if (orderVoList.deliveryDetails().deliveryAddress() != null) {
                        if (!isFromFav) {
                            if (orderVoList.deliveryDetails().deliveryAddress().fav() != null) {
                                isFavAddress = orderVoList.deliveryDetails().deliveryAddress().fav();
                                setFavAddressView();
                                MyLog.showLogE(TAGG, "draft deliveryAddress Fav=" + orderVoList.deliveryDetails().deliveryAddress().fav());
                            }
                        }
                        // Rebuilds an address object from the order's address, so saveToDraft and
                        // showSummary can read its lines, pincode and contact. Constructor slots
                        // that the order does not supply are null or "".
                        customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList("",
                                null,
                                null,
                                null,
                                null,
                                null,
                                orderVoList.deliveryDetails().deliveryAddress().deliveryState(),
                                null,
                                orderVoList.deliveryDetails().deliveryAddress().deliveryCity(),
                                orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine1(),
                                orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine2(),
                                orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine3(),
                                null,
                                orderVoList.deliveryDetails().deliveryAddress().pincode(),
                                orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber(),
                                orderVoList.deliveryDetails().deliveryAddress().deliveryContactName(),
                                "");
                        // Non-empty lines are joined with ", " and the pincode is added after " -
                        // ". Example: line1 "A", an empty line2, line3 "C" and pincode "P" give
                        // "A, C - P". If line1 is empty but line2 is not, the text starts with ",
                        // ".
                        String addressLine = "";
                        if (orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine1() != null && !orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine1().equalsIgnoreCase("")) {
                            addressLine = orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine1();
                        }
                        if (orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine2() != null && !orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine2().equalsIgnoreCase("")) {
                            addressLine = addressLine + ", " + orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine2();
                        }
                        if (orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine3() != null && !orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine3().equalsIgnoreCase("")) {
                            addressLine = addressLine + ", " + orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine3();
                        }
                        if (orderVoList.deliveryDetails().deliveryAddress().pincode() != null && !orderVoList.deliveryDetails().deliveryAddress().pincode().equalsIgnoreCase("")) {
                            addressLine = addressLine + " - " + orderVoList.deliveryDetails().deliveryAddress().pincode();
                        }
                        deliveryAddress = addressLine + "";
                        editText_contact_person.setText(orderVoList.deliveryDetails().deliveryAddress().deliveryContactName());
                        editText_contact_no.setText(orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber());

                        deliveryAddress = deliveryAddress.replaceAll("null", "");
                        textView_selected_address.setText(deliveryAddress);

                    }
                }
                if (orderVoList.orderDetails() != null) {
                    // The totals restart at zero before the detail lines are read, so loading
                    // again does not add to an earlier total.
                    totalOrderQuantity = 0.0;
                    currentEnterQuantity = 0.0;
                    // STO total is the sum of every detail line that has a quantity; for example,
                    // lines of 12 and 8 show 20.0 as the truck quantity.
                    if (isFromSto) {
                        if (orderVoList != null && orderVoList.orderDetails() != null) {
                            for (int i = 0; i < orderVoList.orderDetails().size(); i++) {
                                if (orderVoList.orderDetails().get(i) != null && orderVoList.orderDetails().get(i).quantity() != null) {
                                    totalOrderQuantity = totalOrderQuantity + orderVoList.orderDetails().get(i).quantity();
                                    MyLog.showLogE(TAGG, "total order quantity" + totalOrderQuantity);

                                }
                            }
                            truckQuantity.setText(totalOrderQuantity + "");
                        }

                    }

                    for (int i = 0; i < orderVoList.orderDetails().size(); i++) {
                        try {
                            // selfOrder() is compared with equals(true), so a null value throws;
                            // the catch below then skips only that detail line.
                            if (orderVoList.orderDetails().get(i).selfOrder().equals(true)) {
                                toggle_order_self_check.setChecked(true);
                                double selfQuantity = orderVoList.orderDetails().get(i).quantity();
                                editText_self_quantity.setText(String.valueOf(selfQuantity));
                                if (isFromSto) {

                                    doubBalanceQuantity = totalOrderQuantity - selfQuantity;
                                    MyLog.showLogE(TAGG, "doubBalanceQuantity" + doubBalanceQuantity);


                                    // STO drafts give the self field its own watcher, which
                                    // recomputes the balance as the total minus self and the sum
                                    // of the retailer entries. Example: a total of 20, self typed
                                    // as 8 and retailers 10 and 2 give 0.0, while self 9 gives
                                    // -1.0 and an error toast.
                                    editText_self_quantity.addTextChangedListener(new TextWatcher() {

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            MyLog.showLogE(TAGG, "onTextChanged Self" + s.toString());
                                        }

                                        @Override
                                        public void afterTextChanged(Editable editable) {

                                            MyLog.showLogE(TAGG, "afterTextChanged self" + editable.toString());
                                            Double retailerQuantityLocal = 0.0;
                                            double selfQuantity1 = 0;
                                            // An empty self field counts as 0.
                                            if (editable.length() > 0) {
                                                selfQuantity1 = Double.parseDouble(editable.toString());
                                            }
                                            MyLog.showLogE(TAGG, " self inside when lenth is gretaer than 0" + editable.toString());
                                            if (retailerList != null && retailerList.size() > 0) {

                                                for (Retailer model : retailerList) {

                                                    if (!TextUtils.isEmpty(model.getQuantity())) {
                                                        retailerQuantityLocal = retailerQuantityLocal + Double.parseDouble(model.getQuantity());
                                                        MyLog.showLogE(TAGG, " self get retailer quantity" + Double.parseDouble(model.getQuantity()));
                                                    }
                                                }
                                            }
                                            currentEnterQuantity = retailerQuantityLocal + selfQuantity1;
                                            MyLog.showLogE(TAGG, "selfQuantity" + selfQuantity1);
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


                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                    });
                                }

                            } else {
                                // Each retailer line becomes a Retailer entry and is written into
                                // the newest card's views, and that card's toggle is checked.
                                // Checking runs the toggle listener, but while the view is not yet
                                // attached, isShown() is false and no search screen opens.
                                double retailerQuantity = orderVoList.orderDetails().get(i).quantity();
                                if (isFromSto) {
                                    doubBalanceQuantity = totalOrderQuantity - retailerQuantity;
                                }
                                Retailer model = new Retailer();
                                model.setOrderId(orderVoList.orderDetails().get(i).orderIdSAP());
                                model.setRetailer_name(orderVoList.orderDetails().get(i).retailerName());
                                model.setRetailer_code(orderVoList.orderDetails().get(i).retailerId());
                                model.setQuantity(String.valueOf(retailerQuantity));
                                retailerList.add(model);
                                editText_retailer_quantity.setEnabled(true);
                                editText_retailer_quantity.setText(String.valueOf(retailerQuantity));
                                if (orderVoList.orderDetails().get(i).retailerName() != null) {
                                    textView_label_retailer_name.setText(orderVoList.orderDetails().get(i).retailerName());
                                }
                                if (orderVoList.orderDetails().get(i).retailerId() != null) {
                                    textView_label_retailer_contact.setText(orderVoList.orderDetails().get(i).retailerId());
                                }
                                toggleButton.setChecked(true);
                                // When preferences.getisADDealer() is true, another empty card
                                // follows each loaded retailer while there are fewer than three
                                // cards, so up to three retailers can be shown.
                                if (preferences.getisADDealer()) {
                                    if (linearLayout_order_retailer.getChildCount() < 3) {
                                        manageRetailer();
                                    }
                                }
                            }
                        } catch (Exception exception) {
                            MyLog.showLogE("error", exception.getMessage());
                        }
                    }
                    if (isFromSto) {

                        // After loading, the STO split is taken as matching the total, so the
                        // balance starts at 0.0 whatever the lines summed to.
                        doubBalanceQuantity = 0.0;
                        balanceQuantity.setText("" + doubBalanceQuantity);
                    }
                }
                // For new and merge requests the loaded retailer codes are remembered in
                // newRequestSet, and the destination field and product area are disabled. Either
                // the availableData value or the working flag can turn this on.
                if (bundle.getString("availableData").equalsIgnoreCase("newRequest") ||
                        bundle.getString("availableData").equalsIgnoreCase("mergeRequest") ||
                        flag.equalsIgnoreCase("newRequest")) {
                    try {
                        if (retailerList != null && retailerList.size() > 0) {
                            for (int i = 0; i < retailerList.size(); i++) {
                                newRequestSet.add(retailerList.get(i).getRetailer_code());
                            }
                        }

                        // disable product type and ship to code
                        edt_destination_code.setEnabled(false);
                        edt_destination_code.setClickable(false);

                        imageView_spinner_dropdown.setColorFilter(getContext().getResources().getColor(R.color.gray));
                        relativeLayout_product_type.setEnabled(false);
                        relativeLayout_product_type.setClickable(false);
                        flexBoxLayout.setEnabled(false);
                        flexBoxLayout.setClickable(false);
                    } catch (Exception exception) {
                        MyLog.showLogE("error", exception.getMessage());
                    }
                }
            }
        }
    }


    /**
     * Retailer codes that came with a new or merge request. The uncheck branch of a retailer
     * toggle checks any card whose code is in this set again, so those retailers cannot be
     * removed.
     */
    private HashSet<String> newRequestSet = new HashSet<>();

    /**
     * Method to get the STO delivery time slots
     */
    private void getDeliveryTimeSlotSto() {

        // Fetches master data for the user and location codes and builds only the STO slots from
        // its time list, and only when the ship-to list is present as well. CACHE_AND_NETWORK can
        // deliver a cached copy and then a network copy, so this callback may run twice;
        // displayTimeSlotSto clears the slot views first, so a second run replaces the first.
        getOrderMasterdataQuery = GetOrderMasterdataQuery.builder().build();
        this.mAWSAppSyncClient.query(GetOrderMasterdataQuery.builder().sapCode(preferences.getSapCode()).locationCode(preferences.getLocationCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetOrderMasterdataQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetOrderMasterdataQuery.Data> response) {
                try {
                    if (response.data() != null && response.data().getOrderMasterdata() != null) {
                        getOrderMasterdata = response.data().getOrderMasterdata();
                        GetOrderMasterdataQuery.Data data = new GetOrderMasterdataQuery.Data(getOrderMasterdata);
                        // The data is written back to the client's local store with no completion
                        // callback.
                        mAWSAppSyncClient.getStore().write(getOrderMasterdataQuery, data).enqueue(null);
                        if (response.data().getOrderMasterdata().shipToDetatilsList() != null && response.data().getOrderMasterdata().deliveryTimeList() != null) {
                            deliveryTimeLists = new ArrayList<>();
                            deliveryTimeLists.addAll(getOrderMasterdata.deliveryTimeList());
                            displayTimeSlotSto();
                        }
                    }
                }catch (Exception exc) {
                    MyLog.showLogE("error", exc.getMessage());
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Only redraws the address star from isFavAddress; callers set the flag first.
     */
    private void setFavAddressView() {
        if (!isFavAddress)
            icon_favourite_address.setImageResource(R.drawable.icon_favourite_unselected);
        else
            icon_favourite_address.setImageResource(R.drawable.icon_favourite_selected);

    }

    /**
     * Code of the chosen destination. It is set from the order, from checkshipCode or
     * checkStoshipCode (which reset it to null when the typed name matches nothing), or by the
     * spinner handler; validate refuses the order while it is null.
     */
    private String shipToCode = null;
    /**
     * STO document number, shown in the header and passed to the summary only in STO mode. It
     * stays "" when neither the bundle nor the order supplies one.
     */
    private String stoOrderIdSap = "";
    /**
     * method to get order by orderId
     *
     * @param orderId orderId
     */
    private void getOrderByID(String orderId) {

        // Fetches a placed order by id, as neither a draft nor a favourite, with the user's role
        // and code, and hands the result to bindOrderData. With CACHE_AND_NETWORK the callback may
        // run once for the cached copy and once for the network copy. Failures are only printed,
        // and the form then stays empty.
        getOrderByOrderIdQuery = GetOrderByOrderIdQuery.builder().build();

        this.mAWSAppSyncClient.query(GetOrderByOrderIdQuery.builder().orderId(orderId).isDrafts(false).favourite(false).dino("").userType(AppConstants.getLoggedInUserRole(preferences)).sapCode(preferences.getSapCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetOrderByOrderIdQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetOrderByOrderIdQuery.Data> response) {
                if (response.data() != null && response.data().getOrderByOrderId() != null) {
                    getOrderByOrderId = response.data().getOrderByOrderId();
                    GetOrderByOrderIdQuery.Data data = new GetOrderByOrderIdQuery.Data(getOrderByOrderId);
                    mAWSAppSyncClient.getStore().write(getOrderByOrderIdQuery, data).enqueue(null);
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
     * bind the fetched order to the form
     */
    private void bindOrderData(GetOrderByOrderIdQuery.GetOrderByOrderId getOrderByOrderId) {
        // The GraphQL callback that calls this is not guaranteed to run on the main thread, and
        // every step touches views, so the work is posted there. Unlike the draft loader, it does
        // not check for past dates, STO mode or bundle favourites.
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

            // delivery date
            if (getOrderByOrderId.deliveryDetails() != null) {
                deliveryDate = getOrderByOrderId.deliveryDetails().deliveryDate();
                if (deliveryDate != null) {
                    // Only the date part before "T" is kept, and the first button is checked with
                    // that date shown as the first of three days.
                    String[] split = deliveryDate.split("T");
                    try {
                        deliveryDate = split[0];
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(sdf.parse(split[0]));
                        toggleButton_date_one.setChecked(true);
                        displayInitialDate(calendar, 0);
                    } catch (Exception exception) {
                        MyLog.showLogE("error", exception.getMessage());
                    }
                }

                if (getOrderByOrderId.deliveryDetails().deliveryTimeSlot() != null) {
                    deliveryTimeName = getOrderByOrderId.deliveryDetails().deliveryTimeSlot();
                }
                if (getOrderByOrderId.deliveryDetails().deliveryTimeSlotId() != null) {
                    deliveryTime = getOrderByOrderId.deliveryDetails().deliveryTimeSlotId();
                }
                vehicleType = getOrderByOrderId.deliveryDetails().deliveryVehicleType();
                if (vehicleType != null && !vehicleType.isEmpty()) {
                    int vehicleInt = Integer.parseInt(vehicleType);
                    if (vehicleInt == 1) {
                        // The setup methods are called directly because checking the radio from
                        // code does not pass the listener's isPressed test.
                        radio_own_vehicle.setChecked(true);
                        setUpOwnVehicle();
                    }
                    if (vehicleInt == 2) {
                        radio_ultraTech_vehicle.setChecked(true);
                        setUpUltratechvehicle();
                    }
                }
                // special instruction
                if (getOrderByOrderId.deliveryDetails().deliveryRemarks() != null) {
                    editText_instructions.setText(getOrderByOrderId.deliveryDetails().deliveryRemarks());
                }
                if (getOrderByOrderId.deliveryDetails().deliveryAddress() != null) {

                    if (getOrderByOrderId.deliveryDetails().deliveryAddress().fav() != null) {
                        isFavAddress = getOrderByOrderId.deliveryDetails().deliveryAddress().fav();
                        setFavAddressView();
                        MyLog.showLogE(TAGG, "getOrderByOrderId deliveryAddress Fav=" + getOrderByOrderId.deliveryDetails().deliveryAddress().fav());
                    }
                    customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList("",
                            null,
                            null,
                            null,
                            null,
                            null,
                            getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryState(),
                            null,
                            getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryCity(),
                            getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine1(),
                            getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine2(),
                            getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine3(),
                            null,
                            getOrderByOrderId.deliveryDetails().deliveryAddress().pincode(),
                            getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryContactNumber(),
                            getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryContactName(),
                            "");

                    String addressLine = "";
                    if (getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine1() != null && !getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine1().equalsIgnoreCase("")) {
                        addressLine = getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine1();
                    }
                    if (getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine2() != null && !getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine2().equalsIgnoreCase("")) {
                        addressLine = addressLine + ", " + getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine2();
                    }
                    if (getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine3() != null && !getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine3().equalsIgnoreCase("")) {
                        addressLine = addressLine + ", " + getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine3();
                    }
                    if (getOrderByOrderId.deliveryDetails().deliveryAddress().pincode() != null && !getOrderByOrderId.deliveryDetails().deliveryAddress().pincode().equalsIgnoreCase("")) {
                        addressLine = addressLine + " - " + getOrderByOrderId.deliveryDetails().deliveryAddress().pincode();
                    }
                    deliveryAddress = addressLine;

                    textView_selected_address.setText(addressLine);

                    editText_contact_person.setText(getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryContactName());
                    editText_contact_no.setText(getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryContactNumber());
                }
                if (getOrderByOrderId.orderDetails() != null) {
                    for (int i = 0; i < getOrderByOrderId.orderDetails().size(); i++) {
                        if (getOrderByOrderId.orderDetails().get(i).selfOrder().equals(true)) {
                            toggle_order_self_check.setChecked(true);
                            // The saved quantity is shown with its fraction, for example 2.5.
                            double selfQuantity = getOrderByOrderId.orderDetails().get(i).quantity().doubleValue();
                            editText_self_quantity.setText(String.valueOf(selfQuantity));
                        } else {

                            double retailerQuantity = getOrderByOrderId.orderDetails().get(i).quantity().doubleValue();
                            Retailer model = new Retailer();
                            model.setRetailer_name(getOrderByOrderId.orderDetails().get(i).retailerName());
                            model.setRetailer_code(getOrderByOrderId.orderDetails().get(i).retailerId());
                            model.setQuantity(String.valueOf(retailerQuantity));

                            retailerList.add(model);
                            editText_retailer_quantity.setText(String.valueOf(retailerQuantity));
                            if (getOrderByOrderId.orderDetails().get(i).retailerName() != null) {
                                textView_label_retailer_name.setText(getOrderByOrderId.orderDetails().get(i).retailerName());
                            }
                            if (getOrderByOrderId.orderDetails().get(i).retailerId() != null) {
                                textView_label_retailer_contact.setText(getOrderByOrderId.orderDetails().get(i).retailerId());
                            }
                            toggleButton.setChecked(true);
                            // A new empty card is added here while there are fewer than three
                            // cards, whatever the dealer setting.
                            if (linearLayout_order_retailer.getChildCount() < 3) {
                                manageRetailer();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * method to call when call source is fragment which is visible currently
     *
     * @param isVisibleToUser isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Master data is reloaded each time the fragment becomes visible while resumed.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            isViewShown = true;
            getMasterData();
        } else {
            isViewShown = false;
        }
    }

    /**
     * Loads products, ship-tos and delivery slots for the user and location, then redraws the
     * product buttons, the destination suggestions and the slots. With CACHE_AND_NETWORK the
     * callback may run twice; each part rebuilds its lists and views from scratch, so a second run
     * replaces the first. An exception inside the callback is logged and skips the parts after it.
     */
    private void getMasterData() {
        String sapCode = preferences.getSapCode();
        String locationCode = preferences.getLocationCode();

        getOrderMasterdataQuery = GetOrderMasterdataQuery.builder().build();
        this.mAWSAppSyncClient.query(GetOrderMasterdataQuery.builder().sapCode(preferences.getSapCode()).locationCode(preferences.getLocationCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetOrderMasterdataQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetOrderMasterdataQuery.Data> response) {
                try {

                    if (response.data() != null && response.data().getOrderMasterdata() != null) {
                        getOrderMasterdata = response.data().getOrderMasterdata();
                        GetOrderMasterdataQuery.Data data = new GetOrderMasterdataQuery.Data(getOrderMasterdata);
                        mAWSAppSyncClient.getStore().write(getOrderMasterdataQuery, data).enqueue(null);
                        /* display product type*/
                        if (response.data().getOrderMasterdata().productList() != null) {
                            productLists = new ArrayList<>();
                            productLists.addAll(getOrderMasterdata.productList());
                            displayProductTypes();

                        }
                        if (response.data().getOrderMasterdata().shipToDetatilsList() != null) {
                            shipToDetailsLists = new ArrayList<>();
                            destinationList = new ArrayList<>();
                            shipToDetailsLists.addAll(getOrderMasterdata.shipToDetatilsList());
                            if (shipToDetailsLists != null && (shipToDetailsLists.size() > 0)) {
                                for (GetOrderMasterdataQuery.ShipToDetatilsList model : shipToDetailsLists) {
                                    destinationList.add(model.shipToName());
                                }
                            }
                            if (activity != null) {
                                // The adapter is set on the main thread because it touches the
                                // destination field.
                                activity.runOnUiThread(() -> {
                                    DestinationcodeAdapter = new ShipToAdapter(activity, R.layout.layout_autotext_row, destinationList);
                                    edt_destination_code.setThreshold(1);
                                    edt_destination_code.setAdapter(DestinationcodeAdapter);
                                    // When the order already set shipToCode, the field shows the
                                    // matching name. The loop does not stop at a match, so if
                                    // several entries share the code (ignoring case), the last
                                    // one's name stays.
                                    if (shipToCode != null) {
                                        for (int i = 0; i < shipToDetailsLists.size(); i++) {
                                            if (shipToCode.equalsIgnoreCase(shipToDetailsLists.get(i).shipToCode())) {
                                                edt_destination_code.setText(shipToDetailsLists.get(i).shipToName());
                                            }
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
                }catch (Exception exc) {
                    MyLog.showLogE("error", exc.getMessage());
                }
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Container of the product radio buttons, nested inside radGrpProducts.
     */
    private FlexboxLayout flexBoxLayout;
    /**
     * Rebuilds one radio button per product, checks the one whose code equals productType
     * (ignoring case), and locks the buttons for new or merge requests and for STO. The work runs
     * on the main thread because GraphQL callbacks call it.
     */
    private void displayProductTypes() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    if (productLists != null) {
                        flexBoxLayout.removeAllViews();
                        radGrpProducts.removeAllViews();
                        for (int i = 0; i < productLists.size(); i++) {
                            // inflate with flexBoxLayout as root attaches the row and returns the
                            // flexbox itself, so findViewById searches every product button. It
                            // still finds the new button, because each earlier button's id was
                            // already replaced by a generated id, which leaves only the new one
                            // with radioButton_title.
                            View view = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout);
                            RadioButton radioButton_title = view.findViewById(R.id.radioButton_title);
                            int id = ViewCompat.generateViewId();
                            radioButton_title.setId(id);
                            // The tag carries the product code and the text carries the alias; the
                            // checked-change handler reads both back into productType and
                            // productAlias.
                            radioButton_title.setTag(productLists.get(i).productCode());
                            radioButton_title.setText(productLists.get(i).productAlias());
                            if (productType != null && productType.equalsIgnoreCase(productLists.get(i).productCode())) {
                                radGrpProducts.check(radioButton_title.getId());
                            }
                            if(flag!=null){
                                // For "newrequest" or "mergeRequest" (ignoring case) the buttons
                                // and the group are disabled, and any other flag enables them. A
                                // null flag skips both branches and the STO styling.
                                if(flag.equalsIgnoreCase("newrequest")||flag.equalsIgnoreCase("mergeRequest")) {
                                    radioButton_title.setEnabled(false);
                                    radioButton_title.setClickable(false);
                                    radioButton_title.setFocusable(false);
                                    radGrpProducts.setEnabled(false);
                                    radGrpProducts.setClickable(false);
                                    radGrpProducts.setFocusable(false);
                                }
                                else{
                                    radioButton_title.setEnabled(true);
                                    radioButton_title.setClickable(true);
                                    radioButton_title.setFocusable(true);
                                    radGrpProducts.setEnabled(true);
                                    radGrpProducts.setClickable(true);
                                    radGrpProducts.setFocusable(true);
                                }
                                if(isFromSto){
                                    radioButton_title.setBackgroundColor(activity.getResources().getColor(R.color.orange));
                                    radioButton_title.setTextColor(Color.WHITE);
                                    radioButton_title.setEnabled(false);
                                    radioButton_title.setClickable(false);
                                    radioButton_title.setFocusable(false);
                                    radGrpProducts.setEnabled(false);
                                    radGrpProducts.setClickable(false);
                                    radGrpProducts.setFocusable(false);
                                }
                            }

                            // The listener is set again on every pass of the loop with the same
                            // lambda, so the last one stays. It looks up the checked id in
                            // flexBoxLayout, copies tag and text into productType and
                            // productAlias, and logs the choice.
                            radGrpProducts.setOnCheckedChangeListener((group, checkedId) -> {
                                RadioButton radioButton = flexBoxLayout.findViewById(checkedId);
                                if (radioButton != null) {
                                    radioButton.setChecked(true);
                                    productType = (String) radioButton.getTag();
                                    productAlias = radioButton.getText().toString();
                                    AnalyticsLog(activity.getResources().getString(R.string.log_select_product_type));

                                }
                            });
                        }
                        // removeAllViews above detached the flexbox from the radio group; adding
                        // it back makes the group handle the newly inflated buttons.
                        radGrpProducts.addView(flexBoxLayout);

                    }
                } catch (Exception exc) {
                    MyLog.showLogE("error", exc.getMessage());
                }
            });
        }
    }

    /**
     * method to get the STO ship-to list
     */
    private void getStoShipTo() {
        // Requests the STO ship-to list for the user code and sloc over Retrofit, with the stored
        // access token as a bearer header. Only status 200 counts as success; any other code goes
        // to AppConstants.showError. The names replace stoSpinnerList and become the destination
        // suggestions.
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitClient.getClient().create(RetrofitInterface.class).getStoOrderShipTo("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), sloc).enqueue(new Callback<ResponseStoShipTo>() {
                    @Override
                    public void onResponse(Call<ResponseStoShipTo> call, retrofit2.Response<ResponseStoShipTo> response) {
                        try {
                            if (response.code() != ACCEPTED_CODE) {

                                if (response.body() != null) {
                                    response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null && response.body().getList() != null) {
                                    stoShipTos = response.body().getList();
                                    // The list is rebuilt, so a repeat call does not add
                                    // duplicates to the suggestions.
                                    stoSpinnerList.clear();
                                    for (int i = 0; i < stoShipTos.size(); i++) {
                                        stoSpinnerList.add(stoShipTos.get(i).getShipToName());
                                    }
                                    // The adapter is replaced only when at least one name arrived,
                                    // so an empty list keeps the previous suggestions.
                                    if (stoSpinnerList.size() > 0) {
                                        stoShipToAutoCompleteAdapter = new stoShipToAutoCompleteAdapter(activity, R.layout.layout_autotext_row, stoSpinnerList);
                                        edt_destination_code.setThreshold(1);
                                        edt_destination_code.setAdapter(stoShipToAutoCompleteAdapter);
                                    }
                                }
                            }
                        } catch (Exception exc) {
                            MyLog.showLogE("error", exc.getMessage());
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
        } catch (Exception exc) {
            MyLog.showLogE("error", exc.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * method to get the favourite truck numbers
     */
    private void getTruckNumber() {
        // Asks for the favourite trucks of the user code and offers their numbers as suggestions
        // in the truck field. Only status 200 counts as success, and the loader is closed in both
        // callbacks.
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RequestFavouriteTruck requestContainer = new RequestFavouriteTruck();
                requestContainer.setSapCode(preferences.getSapCode());
                RetrofitClient.getClient().create(RetrofitInterface.class).favouriteTruckNumber("Bearer " + preferences.getAccessToken(), requestContainer).enqueue(new Callback<ResponseFavouriteTruck>() {
                    @Override
                    public void onResponse(Call<ResponseFavouriteTruck> call, retrofit2.Response<ResponseFavouriteTruck> response) {
                        try {
                            if (response.code() != ACCEPTED_CODE) {

                                if (response.body() != null) {
                                    response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null && response.body().getTrcuklist() != null) {
                                    trucklist = response.body().getTrcuklist();
                                    for (int i = 0; i < trucklist.size(); i++) {
                                        trucknumberspinnerlist.add(trucklist.get(i).getTruckNumber());
                                    }
                                    if (trucknumberspinnerlist.size() > 0) {
                                        truckAutoCompleteAdapter = new TruckAutoCompleteAdapter(activity, R.layout.layout_autotext_row, trucknumberspinnerlist);
                                        edt_Truck_Number.setThreshold(1);
                                        edt_Truck_Number.setAdapter(truckAutoCompleteAdapter);
                                    }
                                }
                            }
                        } catch (Exception exc) {
                            MyLog.showLogE("error", exc.getMessage());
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
        } catch (Exception exc) {
            MyLog.showLogE("error", exc.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * method to get driver list
     */
    private void getDriverList() {
        // Loads the drivers for the user code and offers their names as suggestions in the driver
        // name field; the item click then supplies the mobile number. Only status 200 counts as
        // success.
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitClient.getClient().create(RetrofitInterface.class).getDriverOnboaedingList("Bearer " + preferences.getAccessToken(), preferences.getSapCode()).enqueue(new Callback<ResponseGetDriverOnboarding>() {
                    @Override
                    public void onResponse(Call<ResponseGetDriverOnboarding> call, retrofit2.Response<ResponseGetDriverOnboarding> response) {
                        try {
                            if (response.code() != ACCEPTED_CODE) {

                                if (response.body() != null) {
                                    response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null && response.body().getList() != null) {
                                    getDriverLists = response.body().getList();

                                    for (int i = 0; i < getDriverLists.size(); i++) {
                                        mobileSpinnerlisr.add(getDriverLists.get(i).getDriverName());
                                    }
                                    if (mobileSpinnerlisr.size() > 0) {
                                        mobileNumberAutoCompleteAdapter = new MobileNumberAutoCompleteAdapter(activity, R.layout.layout_autotext_row, mobileSpinnerlisr);
                                        edt_Driver_Name.setThreshold(1);
                                        edt_Driver_Name.setAdapter(mobileNumberAutoCompleteAdapter);
                                    }
                                }
                            }
                        } catch (Exception exc) {
                            MyLog.showLogE("error", exc.getMessage());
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
        } catch (Exception exc) {
            MyLog.showLogE("error", exc.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }



    /**
     * Builds today as unpadded year-month-day text and reformats it through SimpleDateFormat, so
     * the result is zero-padded; for example, month 3 and day 5 become 03 and 05. The padding
     * matters because displayTimeSlot compares the text with deliveryDate, which the date buttons
     * fill in the same padded form.
     */
    private void getcurrentDate() {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formattedDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        try {
            calendar.setTime(sdf.parse(formattedDate));
            calendar.add(Calendar.DATE, 0);
            currentDate = sdf.format(calendar.getTime());
        } catch (Exception exc) {
            MyLog.showLogE("error", exc.getMessage());
        }
    }

    /**
     * Parses an ETA made of a date and a time joined by "T" and keeps the time in etaCalenderDate
     * for displayTimeSlotSto. Example: a time part of 09:30:00.000 is cut at the dot to 09:30:00,
     * parsed with HH:mm:ss, and gives hour 9. A value without "T" throws at index 1, and the draft
     * loader's catch logs it. Afterwards currentDate is refreshed the same way getcurrentDate does
     * it.
     */
    private void getStoEtaDate(String stoEta) {
        if (!TextUtils.isEmpty(stoEta)) {
            String[] stoEtaSplit = stoEta.split("T");
            // after splitting date and time, taking date from index 0
            String stoEtaDate = stoEtaSplit[0];
            stoEtaDate = AppConstants.getCurrentMonthWithYear("dd MMM yy", stoEtaDate);
            // after splitting date and time, taking time from index 1
            String stoEtaTime = stoEtaSplit[1];
            // time without the part after the dot
            String[] timeArray = stoEtaTime.split("\\.");
            stoEtaTime = timeArray[0];
            stoEtaTime = AppConstants.convertTime(stoEtaTime);
            Calendar etaCalender = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            try {
                // parsing the ETA time into the calendar
                etaCalender.setTime(sdf.parse(timeArray[0]));
                // The calendar holds only a time of day; its date part has no meaning, and only
                // HOUR_OF_DAY is read later.
                etaCalenderDate = etaCalender;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formattedDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        try {
            calendar.setTime(sdf.parse(formattedDate));
            calendar.add(Calendar.DATE, 0);
            currentDate = sdf.format(calendar.getTime());
        } catch (Exception exc) {
            MyLog.showLogE("error", exc.getMessage());
        }
    }

    /**
     * method to display the STO delivery date
     */
    private void displayInitialDateSTO(Calendar calendar, int toggleButtonId) {
        // Normalises deliveryDate to yyyy-MM-dd and shows it on the first button as the day with
        // its suffix and month. parse reads from the start and ignores trailing text, so a full
        // value with "T" and a time still parses. The calendar passed in is overwritten.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            calendar.setTime(sdf.parse(deliveryDate));
            calendar.add(Calendar.DATE, 0);
            deliveryDate = sdf.format(calendar.getTime());
            toggleButton_date_one.setText(calendar.get(Calendar.DATE) + "" + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", deliveryDate));
            MyLog.showLogE(TAGG, "delivery sto date" + deliveryDate);

        } catch (ParseException exc) {
            MyLog.showLogE("error", exc.getMessage());
        }
    }

    /**
     * method to display calendar and set next 3 days date
     */
    private void displayInitialDate(Calendar calendar, int toggleButtonId) {
        // Fills the three buttons with the given day and the two days after it, and stores them in
        // dateOne, dateTwo and dateThree as padded yyyy-MM-dd. Each step re-parses the previous
        // date and adds one day, so month ends roll over: starting on the 30th of a 30-day month,
        // the buttons show the 30th, the 1st and the 2nd. The slots are redrawn once dateOne is
        // set.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formattedDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        try {
            calendar.setTime(sdf.parse(formattedDate));
            calendar.add(Calendar.DATE, 0);
            dateOne = sdf.format(calendar.getTime());
            displayTimeSlot();
            toggleButton_date_one.setText(calendar.get(Calendar.DATE) + "" + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
            calendar.setTime(sdf.parse(dateOne));
            calendar.add(Calendar.DATE, 1);
            dateTwo = sdf.format(calendar.getTime());
            toggleButton_date_two.setText(calendar.get(Calendar.DATE) + "" + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));
            calendar.setTime(sdf.parse(dateTwo));
            calendar.add(Calendar.DATE, 1);
            dateThree = sdf.format(calendar.getTime());
            toggleButton_date_three.setText(calendar.get(Calendar.DATE) + "" + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));

        } catch (ParseException exc) {
            MyLog.showLogE("error", exc.getMessage());
        }
    }

    /**
     * Used when an order date falls at the end of the selectable range. With 0 the first button is
     * the last day and the two later days are disabled. With any other value the first button is
     * the day before, the second is the last day, and only the third is disabled. Example for a
     * 30-day month: 0 gives the 30th, 1st and 2nd; -1 gives the 29th, 30th and 1st.
     */
    private void displayNextMonthLastDate(Calendar calendar, int toggleButtonId) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String formattedDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        try {
            if (toggleButtonId == 0) {
                calendar.setTime(sdf.parse(formattedDate));
                calendar.add(Calendar.DATE, 0);
                dateOne = sdf.format(calendar.getTime());
                toggleButton_date_one.setText(calendar.get(Calendar.DATE) + "" + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                toggleButton_date_one.setChecked(true);


                calendar.setTime(sdf.parse(dateOne));
                calendar.add(Calendar.DATE, 1);
                dateTwo = sdf.format(calendar.getTime());
                toggleButton_date_two.setText(calendar.get(Calendar.DATE) + "" + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));
                toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                toggleButton_date_two.setEnabled(false);

                calendar.setTime(sdf.parse(dateTwo));
                calendar.add(Calendar.DATE, 1);
                dateThree = sdf.format(calendar.getTime());
                toggleButton_date_three.setText(calendar.get(Calendar.DATE) + "" + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                toggleButton_date_three.setEnabled(false);
            } else {
                calendar.setTime(sdf.parse(formattedDate));
                calendar.add(Calendar.DATE, -1);
                dateOne = sdf.format(calendar.getTime());
                toggleButton_date_one.setText(calendar.get(Calendar.DATE) + "" + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                toggleButton_date_one.setChecked(true);


                calendar.setTime(sdf.parse(dateOne));
                calendar.add(Calendar.DATE, 1);
                dateTwo = sdf.format(calendar.getTime());
                toggleButton_date_two.setText(calendar.get(Calendar.DATE) + "" + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));

                calendar.setTime(sdf.parse(dateTwo));
                calendar.add(Calendar.DATE, 1);
                dateThree = sdf.format(calendar.getTime());
                toggleButton_date_three.setText(calendar.get(Calendar.DATE) + "" + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                toggleButton_date_three.setEnabled(false);
            }

        } catch (ParseException exc) {
            MyLog.showLogE("error", exc.getMessage());
        }
    }

    /**
     * method to display time slot
     */
    private void displayTimeSlot() {
        // Redraws the delivery slots from deliveryTimeLists on the main thread. When deliveryDate
        // is today, a slot is hidden once the current hour reaches its end hour: at 14:10 slots
        // ending at 14:00 or 14:30 are gone, while one ending at 16:00 stays. On any other day, or
        // with no date chosen, every slot is shown.
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (deliveryTimeLists != null) {
                    flexBoxLayout_time_slot.removeAllViews();

                    // slots that already ended today are hidden
                    Calendar calendar = Calendar.getInstance();
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    boolean isSelecedFlag = false;
                    for (int i = 0; i < deliveryTimeLists.size(); i++) {
                        String startTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).startTime());
                        // The end time may contain tab characters, which are stripped before it is
                        // formatted for display; the hour check below trims the hour text instead.
                        String endTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).endTime().replaceAll("\\t", ""));
                        boolean isSelectEnable = true;
                        try {
                            if (currentDate != null && deliveryDate != null) {
                                if (currentDate.equalsIgnoreCase(deliveryDate)) {
                                    String[] selectedTime = deliveryTimeLists.get(i).endTime().split(":");
                                    if (selectedTime.length > 1) {
                                        int hour1 = Integer.parseInt(selectedTime[0].trim());
                                        if (hour >= hour1)
                                            isSelectEnable = false;
                                        else
                                            isSelectEnable = true;
                                    }
                                }
                            }

                        } catch (Exception exc) {
                            // A malformed end time is logged, and the slot stays visible.
                            MyLog.showLogE("error", exc.getMessage());
                            isSelectEnable = true;
                        }
                        if (isSelectEnable) {
                            // Same inflate-and-renumber step as for the products: each new
                            // button's id is replaced at once, so the next lookup finds only the
                            // newest button.
                            View view = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout_time_slot);
                            RadioButton radioButton_title = view.findViewById(R.id.radioButton_title);
                            final int id = ViewCompat.generateViewId();
                            radioButton_title.setId(id);
                            radioButton_title.setText(startTime.toUpperCase() + " - " + endTime.toUpperCase());
                            // A slot whose window code matches deliveryTime (ignoring case) is
                            // checked, and its shown label becomes deliveryTimeName.
                            if (deliveryTime != null && deliveryTime.equalsIgnoreCase(deliveryTimeLists.get(i).devlieryWindowCode())) {
                                radGrpTime.check(radioButton_title.getId());
                                deliveryTimeName = radioButton_title.getText().toString();
                            }
                            // In STO mode the first visible slot's code and label replace
                            // deliveryTime and deliveryTimeName, and every later slot is hidden,
                            // so only that one slot can be sent.
                            if (isFromSto) {
                                if (!isSelecedFlag) {
                                    isSelecedFlag = true;
                                    deliveryTime = deliveryTimeLists.get(i).devlieryWindowCode();
                                    deliveryTimeName = radioButton_title.getText().toString();

                                } else {
                                    radioButton_title.setVisibility(View.GONE);
                                }
                            }

                            // The index is copied into a final local so that the click lambda
                            // reads the slot this button was built for.
                            final int selectedIndex = i;
                            radioButton_title.setOnClickListener(view12 -> {
                                deliveryTime = deliveryTimeLists.get(selectedIndex).devlieryWindowCode();
                                deliveryTimeName = radioButton_title.getText().toString();
                            });
                        }

                    }

                    // The group is emptied and the flexbox added back, so the group handles the
                    // new slot buttons.
                    radGrpTime.removeAllViews();
                    radGrpTime.addView(flexBoxLayout_time_slot);
                }


            });
        }

    }

    /**
     * STO variant of the slot display. The cut-off hour comes from the ETA time, or from the
     * current time when no ETA was parsed, and it applies whatever the delivery date is. Example:
     * an ETA hour of 9 hides every slot ending at 9:xx or earlier. A malformed end time is logged
     * and the slot stays visible.
     */
    private void displayTimeSlotSto() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (deliveryTimeLists != null) {
                    flexBoxLayout_time_slot.removeAllViews();

                    // slots that end before the ETA hour are hidden
                    Calendar calendarEta = etaCalenderDate;
                    if (calendarEta == null) {
                        calendarEta = Calendar.getInstance();
                    }
                    MyLog.showLogE(TAGG, "eta calender date =" + etaCalenderDate);
                    int hour = calendarEta.get(Calendar.HOUR_OF_DAY);
                    boolean isSelecedFlag = false;
                    for (int i = 0; i < deliveryTimeLists.size(); i++) {
                        String startTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).startTime());
                        String endTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).endTime().replaceAll("\\t", ""));
                        boolean isSelectEnable = true;
                        try {
                            String[] selectedTime = deliveryTimeLists.get(i).endTime().split(":");
                            if (selectedTime.length > 1 && hour >= Integer.parseInt(selectedTime[0].trim()))
                                isSelectEnable = false;
                            else
                                isSelectEnable = true;
                            MyLog.showLogE(TAGG, "delivery time list" + deliveryTimeLists.get(i).deliveryWindowDescription());
                            MyLog.showLogE(TAGG, "isSelectEnable" + isSelectEnable);
                        } catch (Exception exc) {
                            MyLog.showLogE("error", exc.getMessage());
                        }
                        if (isSelectEnable) {
                            View view = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout_time_slot);
                            RadioButton radioButton_title = view.findViewById(R.id.radioButton_title);
                            final int id = ViewCompat.generateViewId();
                            radioButton_title.setId(id);
                            radioButton_title.setText(startTime.toUpperCase() + " - " + endTime.toUpperCase());
                            if (deliveryTime != null && deliveryTime.equalsIgnoreCase(deliveryTimeLists.get(i).devlieryWindowCode())) {
                                radGrpTime.check(radioButton_title.getId());
                                deliveryTimeName = radioButton_title.getText().toString();
                            }
                            if (isFromSto) {
                                if (!isSelecedFlag) {
                                    isSelecedFlag = true;
                                    deliveryTime = deliveryTimeLists.get(i).devlieryWindowCode();
                                    deliveryTimeName = radioButton_title.getText().toString();

                                } else {
                                    radioButton_title.setVisibility(View.GONE);
                                }
                            }

                            final int selectedIndex = i;
                            radioButton_title.setOnClickListener(view12 -> {
                                deliveryTime = deliveryTimeLists.get(selectedIndex).devlieryWindowCode();
                                deliveryTimeName = radioButton_title.getText().toString();
                            });
                        }

                    }

                    radGrpTime.removeAllViews();
                    radGrpTime.addView(flexBoxLayout_time_slot);
                }


            });
        }

    }

    private TextView textView_add_new_address;
    /**
     * True when availableData is "STO". Set once in prepareControls and read throughout to lock
     * the product, date and vehicle and to keep track of the quantity balance.
     */
    private boolean isFromSto = false;
    /**
     * True only around the re-check in the uncheck branch, so the checked branch returns early
     * instead of attaching a watcher and opening the search.
     */
    private boolean isKeepingRequestRetailer = false;
    /**
     * Favourite flag for the whole order, taken from the bundle and sent with the draft and the
     * summary.
     */
    private boolean isPlaceOrderFav = false;

    /**
     * Inflates one retailer card and appends it to linearLayout_order_retailer. The name, code,
     * quantity and toggle fields are repointed to this newest card, which is where search results
     * land. Cards and retailerList entries are matched by position: a card's index among the
     * container's children is its list index when its quantity changes or when it is removed.
     */
    private void manageRetailer() {
        try {
            // Inflating with a null root means the card is added with default layout parameters
            // rather than those of the XML root.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_order_retailer_card, null);
            CardView cardView = view.findViewById(R.id.cardView_order_retailer);
            textView_label_retailer_name = view.findViewById(R.id.textView_label_retailer_name);
            textView_label_retailer_name.setTag(view);
            textView_label_retailer_contact = view.findViewById(R.id.textView_label_retailer_contact);
            editText_retailer_quantity = view.findViewById(R.id.editText_retailer_quantity);
            editText_retailer_quantity.setTag(view);
            // The quantity field stays disabled until a retailer is chosen; the search result and
            // the draft loader enable it.
            editText_retailer_quantity.setEnabled(false);
            relativeLayout_order_retailer = view.findViewById(R.id.relativeLayout_order_retailer);
            editText_retailer_quantity.setOnFocusChangeListener(this);
            toggleButton = view.findViewById(R.id.toggle_order_retailer_check);
            toggleButton.setTag(view);
            linearLayout_order_retailer.addView(view, linearLayout_order_retailer.getChildCount());
            relativeLayout_order_retailer.setTag(toggleButton);
            // The empty listener makes the card take taps without acting on them.
            relativeLayout_order_retailer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            toggleButton.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (isChecked) {
                    if (isKeepingRequestRetailer) {
                        return;
                    }
                    // When getisADDealer() is false, choosing a retailer unchecks the self toggle,
                    // whose listener then clears and disables the self quantity; for those users
                    // self and retailer orders exclude each other.
                    if (!preferences.getisADDealer()) {
                        toggle_order_self_check.setChecked(false);
                    }
                    // The watcher keeps this card's retailerList entry equal to the field. The
                    // text becomes the entry's quantity, and an empty field stores null, which
                    // validate later reports as a missing retailer quantity.
                    editText_retailer_quantity.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            MyLog.showLogE(TAGG, "retailer onTextChanged" + s.toString());

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                            MyLog.showLogE(TAGG, "retailer afterTextChanged" + editable.toString());
                            if (editable.length() > 0) {
                                // view is the card captured by the lambda, so indexOfChild gives
                                // this card's position. The bounds check skips cards with no list
                                // entry yet, such as a trailing empty card.
                                if (linearLayout_order_retailer.getChildCount() > 0 && view != null) {
                                    int index = linearLayout_order_retailer.indexOfChild(view);
                                    if (retailerList != null && index >= 0 && retailerList.size() > index) {
                                        retailerList.get(index).setQuantity(editable.toString());
                                    }
                                }
                            } else {
                                if (linearLayout_order_retailer.getChildCount() > 0 && view != null) {
                                    int index = linearLayout_order_retailer.indexOfChild(view);
                                    if (retailerList != null && index >= 0 && retailerList.size() > index) {
                                        retailerList.get(index).setQuantity(null);
                                    }
                                }
                            }

                            // STO balance is the total minus self and all retailer entries.
                            // Example: a total of 20, self 5 and retailers 10 and 5 give 0.0;
                            // changing the second retailer to 7 gives -2.0 and an error toast. The
                            // sum reads retailerList, which was already updated above, so the
                            // typed value is counted once.
                            if (isFromSto) {
                                double retailerQuantityCurrent = 0;
                                if (editable.length() > 0) {
                                    retailerQuantityCurrent = Double.parseDouble(editable.toString());

                                }
                                Double retailerQuantityLocal = 0.0;
                                Double selfQuantityLocal = 0.0;
                                if (editText_self_quantity != null && !TextUtils.isEmpty(editText_self_quantity.getText().toString())) {
                                    selfQuantityLocal = Double.valueOf(editText_self_quantity.getText().toString());
                                }
                                if (retailerList != null && retailerList.size() > 0) {

                                    for (Retailer model : retailerList) {

                                        if (!TextUtils.isEmpty(model.getQuantity())) {
                                            retailerQuantityLocal = retailerQuantityLocal + Double.parseDouble(model.getQuantity());
                                            MyLog.showLogE(TAGG, "get retailer quantity" + Double.parseDouble(model.getQuantity()));

                                        }
                                    }
                                }
                                currentEnterQuantity = selfQuantityLocal + retailerQuantityLocal;
                                doubBalanceQuantity = totalOrderQuantity - currentEnterQuantity;
                                balanceQuantity.setText("" + doubBalanceQuantity);
                                MyLog.showLogE(TAGG, "selfQuantityLocal" + selfQuantityLocal);
                                MyLog.showLogE(TAGG, "currentEnterQuantity" + currentEnterQuantity);
                                MyLog.showLogE(TAGG, "retailerQuantityLocal" + retailerQuantityLocal);
                                MyLog.showLogE(TAGG, "totalOrderQuantity" + totalOrderQuantity);
                                MyLog.showLogE(TAGG, "doubBalanceQuantity" + doubBalanceQuantity);
                                MyLog.showLogE(TAGG, "retailerQuantityCurrent" + retailerQuantityCurrent);

                                if (doubBalanceQuantity < 0) {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.message_error_quantity));

                                }
                            }
                        }


                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                    });

                    // The search screen opens only when the toggle is shown on screen; a check
                    // made while the view is detached, as during draft loading, skips it. The
                    // destination code and the chosen retailers go along as extras, and the result
                    // returns with request code 123.
                    if (compoundButton.isShown()) {
                        AnalyticsLog(activity.getResources().getString(R.string.log_retailer_select));
                        Gson gson = new Gson();
                        // shipToCode is resolved from the typed destination first, so the search
                        // receives the current code.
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
                        boolean isNewReq = false;
                        // The card's position is used as its list index, both for the protection
                        // check and for the removal.
                        int index = linearLayout_order_retailer.indexOfChild(view);
                        if (newRequestSet != null && newRequestSet.size() > 0) {
                            // If this card's retailer came with the request, the toggle is checked
                            // again under isKeepingRequestRetailer, so the checked branch returns
                            // early and the card stays.
                            if (retailerList != null && retailerList.size() > 0 && retailerList.get(index).getRetailer_code() != null) {
                                if (newRequestSet.contains(retailerList.get(index).getRetailer_code())) {
                                    isKeepingRequestRetailer = true;
                                    compoundButton.setChecked(true);
                                    isKeepingRequestRetailer = false;
                                    isNewReq = true;
                                }
                            }
                        }


                        if (!isNewReq) {
                            // isNotBack is false when the uncheck came from code (a cancelled
                            // search). In that case the card
                            // and its list entry are kept. The flag is reset to true afterwards,
                            // so the next user uncheck removes the card.
                            if (isNotBack) {
                                if (retailerList.size() > 0) {
                                    retailerList.remove(index);
                                }
                                linearLayout_order_retailer.removeView(view);
                                int viewCount = linearLayout_order_retailer.getChildCount();

                                // After a removal an empty card is added only when the list size
                                // and the card count agree and the count is 0 or 2. Examples:
                                // removing the only filled card leaves 0 and 0, so one empty card
                                // appears. Three filled cards minus one leave 2 and 2, so an empty
                                // third card is added. One filled card plus an empty one leave 1
                                // card and 0 entries, so nothing is added.
                                if (retailerList.size() == viewCount) {
                                    if (linearLayout_order_retailer.getChildCount() == 0 || linearLayout_order_retailer.getChildCount() == 2) {
                                        manageRetailer();
                                    }
                                }
                            }

                            isNotBack = true;
                        }


                    } catch (Exception exc) {
                        MyLog.showLogE("error", exc.getMessage());
                    }
                }

            });
        } catch (Exception exc) {
            MyLog.showLogE("error", exc.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // One handler for every clickable view of the form, dispatched by view id.
        switch (view.getId()) {
            case R.id.tableRow_contact_number:
                editText_contact_no.requestFocus();
                break;

            case R.id.tableRow_contact_name:
                editText_contact_person.requestFocus();
                break;

            case R.id.cardView_order_calendar:
                displayCalendar();
                break;

            case R.id.icon_favourite_address:
                setFavAddress();
                break;
            case R.id.icon_trucknumber_favourite:
                setFavTruck();
                break;
            case R.id.icon_driverName_favourite:
                setFavouriteDriver();
                break;

            // Choosing a date button clears the chosen slot, since which slots can be chosen
            // depends on the date, and redraws the slots for that day.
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
            case R.id.textView_selected_address:
                openAddressScreen();
                break;
            case R.id.textView_add_new_address:
                openAddressScreen();
                break;
            case R.id.button_save:
                // Both actions need validate to pass: save sends a draft request, and next opens
                // the summary.
                if (validate()) {
                    saveToDraft();
                }
                break;
            case R.id.button_next:
                if (validate()) {
                    showSummary();
                }
                break;
            case R.id.parchi_concent_check:
                setParchiConsent();
                break;
            default:
                break;
        }
    }

    /**
     * Method to parchi consent
     */
    private void setParchiConsent() {
        // The flag is flipped on every checkbox click instead of reading the checkbox state.
        if (isparchiConsent) {
            isparchiConsent = false;
        } else {
            isparchiConsent = true;
        }

    }

    /**
     * Method to setfavTruck number
     */
    private void setFavTruck() {
        // Each star click flips its flag and redraws its icon together.
        if (isFavTruckNumber) {
            isFavTruckNumber = false;
            icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            isFavTruckNumber = true;
            icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_selected);
        }
    }

    /**
     * Method to favourite driver
     */
    private void setFavouriteDriver() {
        if (isDriverFavourite) {
            isDriverFavourite = false;
            icon_driverName_favourite.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            isDriverFavourite = true;
            icon_driverName_favourite.setImageResource(R.drawable.icon_favourite_selected);
        }
    }

    private void setFavAddress() {
        if (isFavAddress) {
            isFavAddress = false;
            icon_favourite_address.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            isFavAddress = true;
            icon_favourite_address.setImageResource(R.drawable.icon_favourite_selected);
        }
    }

    /**
     * Resolves the destination code from the typed name first, using the STO or the regular list.
     * When a code is found it is copied into addressShipToCode, which validate later compares with
     * the current code, so an address chosen for one destination is refused after the destination
     * changes. Without a code, a toast asks for a destination.
     */
    private void openAddressScreen() {
        if (isFromSto) {
            checkStoshipCode();
        } else {
            checkshipCode();
        }

        if (isAddressClick) {
            if (shipToCode != null) {
                AnalyticsLog(activity.getResources().getString(R.string.log_add_address));
                addressShipToCode = shipToCode;
                MyLog.showLogE(TAGG, "addressShipToCode=" + addressShipToCode);
                Intent itt = new Intent(getActivity(), AddNewAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("shipToCode", shipToCode);
                // The retailers are passed as a Serializable ArrayList; the cast holds because
                // every assignment of retailerList in this class creates an ArrayList.
                bundle.putSerializable("retailerList", (ArrayList) retailerList);
                itt.putExtras(bundle);
                startActivityForResult(itt, REQUEST_CODE);
                isAddressClick = false;
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.select_ship_to_code), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same guard and code check as openAddressScreen, but it opens the address list screen with
     * ADDRESS_REQUEST_CODE, always uses the regular ship-to list and does not set
     * addressShipToCode.
     */
    private void selecedAddressFlow() {
        checkshipCode();

        if (isAddressClick) {
            if (shipToCode != null) {
                AnalyticsLog(activity.getResources().getString(R.string.log_select_address));
                Intent it = new Intent(getActivity(), AddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("shipToCode", shipToCode);
                bundle.putSerializable("retailerList", (ArrayList) retailerList);
                it.putExtras(bundle);
                startActivityForResult(it, ADDRESS_REQUEST_CODE);
                isAddressClick = false;
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.select_ship_to_code), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Opens a date picker limited to the range from today to the last day of next month. The
     * picked date becomes dateOne and deliveryDate and clears the slot. The other two buttons show
     * the following days and are disabled where they fall past the range.
     */
    private void displayCalendar() {
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(activity, (view, year, monthOfYear, dayOfMonth) -> {
            String formattedDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(sdf.parse(formattedDate));
                dateOne = sdf.format(calendar.getTime());
                toggleButton_date_one.setChecked(true);
                deliveryDate = dateOne;
                deliveryTimeName = null;
                deliveryTime = null;

                // last day of the next month
                DateFormat sdf12 = new SimpleDateFormat("yyyy-MM-dd");
                Calendar cal2 = Calendar.getInstance();
                cal2.add(Calendar.MONTH, 1);
                cal2.set(Calendar.DATE, cal2.getActualMaximum(Calendar.DATE));
                String currentDate2 = sdf12.format(cal2.getTime());
                Date date2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(currentDate2 + " 00:00:00");
                long timestamp = date2.getTime(); // timestamp is the long value of date

                long timestamp2 = calendar.getTimeInMillis();
                // Three cases, as in the draft loader. Picking the last selectable day disables
                // buttons two and three, the day before disables only three, and any other day
                // enables both. Example with a 30-day next month: the 30th disables the
                // 31st-equivalent next days, shown as the 1st and 2nd, while the 29th disables
                // only the 1st on button three.
                if (timestamp2 == timestamp) {
                    MyLog.showLogD("", "getBundleDataFromDrafts() returned: Last day");
                    displayTimeSlot();
                    toggleButton_date_one.setText(dayOfMonth + "" + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));

                    calendar.setTime(sdf.parse(dateOne));
                    calendar.add(Calendar.DATE, 1);
                    dateTwo = sdf.format(calendar.getTime());
                    toggleButton_date_two.setText(calendar.get(Calendar.DATE) + "" + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));
                    toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                    toggleButton_date_two.setEnabled(false);


                    calendar.setTime(sdf.parse(dateTwo));
                    calendar.add(Calendar.DATE, 1);
                    dateThree = sdf.format(calendar.getTime());
                    toggleButton_date_three.setText(calendar.get(Calendar.DATE) + "" + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                    toggleButton_date_three.setEnabled(false);
                    toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));

                } else {
                    if (timestamp2 == timestamp - 86400000L) {
                        toggleButton_date_two.setEnabled(true);
                        toggleButton_date_one.setChecked(true);
                        toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                        MyLog.showLogD("", "getBundleDataFromDrafts() returned: second day");
                        displayTimeSlot();
                        toggleButton_date_one.setText(dayOfMonth + "" + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));

                        calendar.setTime(sdf.parse(dateOne));
                        calendar.add(Calendar.DATE, 1);
                        dateTwo = sdf.format(calendar.getTime());
                        toggleButton_date_two.setText(calendar.get(Calendar.DATE) + "" + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));


                        calendar.setTime(sdf.parse(dateTwo));
                        calendar.add(Calendar.DATE, 1);
                        dateThree = sdf.format(calendar.getTime());
                        toggleButton_date_three.setText(calendar.get(Calendar.DATE) + "" + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                        toggleButton_date_three.setEnabled(false);
                        toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));

                    } else {
                        toggleButton_date_two.setEnabled(true);
                        toggleButton_date_three.setEnabled(true);
                        toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                        toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                        displayTimeSlot();
                        toggleButton_date_one.setText(dayOfMonth + "" + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));


                        calendar.setTime(sdf.parse(dateOne));
                        calendar.add(Calendar.DATE, 1);
                        dateTwo = sdf.format(calendar.getTime());
                        toggleButton_date_two.setText(calendar.get(Calendar.DATE) + "" + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));


                        calendar.setTime(sdf.parse(dateTwo));
                        calendar.add(Calendar.DATE, 1);
                        dateThree = sdf.format(calendar.getTime());
                        toggleButton_date_three.setText(calendar.get(Calendar.DATE) + "" + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DATE)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                    }
                }

            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }
        }, mYear, mMonth, mDay);

        // selectable range: today until the last day of the next month
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 0);
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.MONTH, 1);
        int lastDay2 = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Days to add are the days in this month plus the days in next month minus today's day.
        // Example: on the 10th of a 31-day month followed by a 30-day month, 31 + 30 - 10 = 51
        // days lands on the 30th of next month.
        calendar.add(Calendar.DAY_OF_MONTH, lastDay + lastDay2 - date);
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    private DatePickerDialog datePickerDialog;
    private long id;
    private GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail;

    /**
     * Method to check Ship to code
     */
    private void checkshipCode() {
        // Maps the typed destination name to its code with a case-insensitive match on
        // shipToDetailsLists. With text and a non-empty list, both values are reset and stay null
        // unless a name matches. With empty text they are cleared. With text but no list loaded,
        // the previous values are kept.
        if (edt_destination_code.getText().toString().length() > 0) {
            if (shipToDetailsLists != null && (shipToDetailsLists.size() > 0)) {
                shipToCode = null;
                shipToName = null;
                for (int i = 0; i < shipToDetailsLists.size(); i++) {
                    if (shipToDetailsLists.get(i).shipToName().equalsIgnoreCase(edt_destination_code.getText().toString())) {
                        shipToCode = shipToDetailsLists.get(i).shipToCode();
                        shipToName = shipToDetailsLists.get(i).shipToName();
                        return;
                    }
                }
            }

        } else {
            shipToCode = null;
            shipToName = null;
        }
    }


    /**
     * Same lookup as checkshipCode, done on the STO ship-to list from getStoShipTo.
     */
    private void checkStoshipCode() {
        if (edt_destination_code.getText().toString().length() > 0) {
            if (stoShipTos != null && (stoShipTos.size() > 0)) {
                shipToCode = null;
                shipToName = null;
                for (int i = 0; i < stoShipTos.size(); i++) {
                    if (stoShipTos.get(i).getShipToName().equalsIgnoreCase(edt_destination_code.getText().toString())) {
                        shipToCode = stoShipTos.get(i).getShipToCode();
                        shipToName = stoShipTos.get(i).getShipToName();
                        return;
                    }
                }
            }

        } else {
            shipToCode = null;
            shipToName = null;
        }
    }

    /**
     * Method to activity Result
     *
     * @param requestCode   requestCode
     * @param resultCode    resultCode
     * @param intentAddress intentAddress
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intentAddress) {
        // Handles three results: the new-address screen (REQUEST_CODE), the retailer search (123)
        // and the address list (ADDRESS_REQUEST_CODE). Only RESULT_OK is acted on, so a search
        // closed without it leaves the newest toggle checked and its card empty.
        super.onActivityResult(requestCode, resultCode, intentAddress);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (intentAddress == null)
                return;
            boolean isFromDropDown = false;
            if (intentAddress.hasExtra("isdropdownAddress")) {
                isFromDropDown = intentAddress.getBooleanExtra("isdropdownAddress", false);
            }
            // A typed address carries only its lines and pincode, so the contact person and number
            // fields are cleared.
            if (!isFromDropDown) {

                String addressOne = intentAddress.getStringExtra("address_one");
                String addressTwo = intentAddress.getStringExtra("address_two");
                String addressThree = intentAddress.getStringExtra("address_three");
                String pinCode = intentAddress.getStringExtra("pinCode");
                customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList("",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        addressOne,
                        addressTwo,
                        addressThree,
                        null,
                        pinCode,
                        null,
                        null,
                        "");

                String addressLine = "";
                if (addressOne != null && !addressOne.equalsIgnoreCase("")) {
                    addressLine = addressOne;
                }
                if (addressTwo != null && !addressTwo.equalsIgnoreCase("")) {
                    addressLine = addressLine + ", " + addressTwo;
                }
                if (addressThree != null && !addressThree.equalsIgnoreCase("")) {
                    addressLine = addressLine + ", " + addressThree;
                }
                // The pincode is always added after " - ", so the text reads like "line1, line2 -
                // pin".
                deliveryAddress = addressLine + " - " + pinCode;

                textView_selected_address.setText(deliveryAddress);

                editText_contact_person.setText("");
                editText_contact_no.setText("");

                // await for next click
                isAddressClick = true;
            } else {
                addressSelectFromDropDown(intentAddress);
            }
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 123) {

            if (intentAddress != null) {
                // A retailer with a non-empty name fills the newest card, enables its quantity and
                // adds a list entry whose quantity stays null until it is typed. An empty name or
                // missing extras uncheck the newest toggle with isNotBack false, which keeps the
                // card.
                if (intentAddress.getStringExtra("retailer_name") != null && intentAddress.getStringExtra("retailer_code") != null) {
                    if (!intentAddress.getStringExtra("retailer_name").equalsIgnoreCase("")) {
                        textView_label_retailer_name.setText(intentAddress.getStringExtra("retailer_name"));
                        textView_label_retailer_contact.setText(intentAddress.getStringExtra("retailer_code"));
                        editText_retailer_quantity.setEnabled(true);
                        Retailer model = new Retailer();
                        model.setRetailer_name(textView_label_retailer_name.getText().toString());
                        model.setRetailer_code(textView_label_retailer_contact.getText().toString());
                        retailerList.add(model);
                        // When getisADDealer() is true, another empty card is added while fewer
                        // than three retailers are chosen.
                        if (preferences.getisADDealer()) {
                            if (retailerList.size() < 3) {
                                manageRetailer();
                            }
                        }
                    } else {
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
            addressSelectFromDropDown(intentAddress);
        }
    }

    /**
     * method to address select from drop down
     *
     * @param intentAddress intentAddress
     */
    private void addressSelectFromDropDown(Intent intentAddress) {
        // Applies an address picked from a list. The favourite star follows the "identify" extra
        // when present, a full address object is built with company, city and address id, and the
        // shown text joins the first three lines with the pincode. The address launchers are
        // re-armed.
        isAddressClick = true;
        if (intentAddress.hasExtra("identify")) {
            String isAddressIdentity = intentAddress.getStringExtra("identify");
            // Only "favaourite" (ignoring case) marks the address as a favourite; any other value
            // clears the star.
            if (!TextUtils.isEmpty(isAddressIdentity) && isAddressIdentity.equalsIgnoreCase("favaourite")) {
                MyLog.showLogE(TAGG, "isAddressIdentity=" + isAddressIdentity);
                isFavAddress = true;
                setFavAddressView();
            } else {
                isFavAddress = false;
                setFavAddressView();
            }

        }
        String companyName = intentAddress.getStringExtra("company_name");
        String addressOne = intentAddress.getStringExtra("address_one");
        String addressTwo = intentAddress.getStringExtra("address_two");
        String addressThree = intentAddress.getStringExtra("address_three");
        String addressFour = intentAddress.getStringExtra("address_four");
        String addressCity = intentAddress.getStringExtra("address_city");
        // -1 marks a missing id, which becomes null in the address object.
        int addressId = intentAddress.getIntExtra("addressId", -1);
        String pinCode = intentAddress.getStringExtra("address_pincode");
        String personName = intentAddress.getStringExtra("person_name");
        String personContact = intentAddress.getStringExtra("person_contact");
        customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList("",
                null,
                addressId == -1 ? null : Integer.valueOf(addressId),
                null,
                companyName,
                null,
                null,
                null,
                addressCity,
                addressOne,
                addressTwo,
                addressThree,
                addressFour,
                pinCode,
                personContact,
                personName,
                "");

        String addressLine = "";
        if (addressOne != null && !addressOne.equalsIgnoreCase("")) {
            addressLine = addressOne;
        }
        if (addressTwo != null && !addressTwo.equalsIgnoreCase("")) {
            addressLine = addressLine + ", " + addressTwo;
        }
        if (addressThree != null && !addressThree.equalsIgnoreCase("")) {
            addressLine = addressLine + ", " + addressThree;
        }
        // addressFour and the city stay in the address object but are not part of the shown text.
        deliveryAddress = addressLine + " - " + pinCode;


        textView_selected_address.setText(deliveryAddress);
        if (personName != null) {
            editText_contact_person.setText(personName);
        }
        if (personContact != null) {
            // Contact numbers longer than ten characters keep only their last ten; a 12-character
            // value with a two-digit prefix, for example, keeps its final 10 digits.
            if (personContact.length() > 10) {
                editText_contact_no.setText(personContact.substring(personContact.length() - 10));
            } else {
                editText_contact_no.setText(personContact);
            }
        }
        // Reset so the next retailer-toggle uncheck removes its card.
        isNotBack = true;
    }

    /**
     * Method to validate To Place order
     *
     * @return true/false
     */
    private boolean validate() {
        // Checks run in a fixed order and stop at the first failure, which is shown as a toast:
        // product, destination text, destination code, address, address-destination match, date,
        // slot, vehicle, order target, quantities, then contact. The code is re-resolved from the
        // field before it is checked, so an edited name that no longer matches fails here.
        if (productType == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_product_type), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (edt_destination_code.getText().toString().isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_ship_to_code), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (isFromSto) {
            checkStoshipCode();
        } else {
            checkshipCode();
        }

        if (textView_selected_address.getText().toString().isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_delivery_address), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (shipToCode == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_ship_to_code), Toast.LENGTH_SHORT).show();
            return false;
        }

        MyLog.showLogE(TAGG, "shipToCode=" + shipToCode);
        MyLog.showLogE(TAGG, "addressShipToCode=" + addressShipToCode);
        // addressShipToCode starts as "", so this check is skipped until an address is chosen
        // through openAddressScreen.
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
        if (deliveryTime == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_time), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (vehicleType == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_vehicle_type), Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // Own vehicle ("1") needs a truck number of at least six characters. The driver mobile
            // is optional but must match MOBILE_NO_REGEX when given. Reading the fields here also
            // stores them for saveToDraft and showSummary.
            if (vehicleType.equalsIgnoreCase("1")) {
                vehicleNumber = edt_Truck_Number.getText().toString().trim();
                setDriverMobileNumber = txt_Driver_MobileNo.getText().toString().trim();
                setDriverName = edt_Driver_Name.getText().toString().trim();
                if (TextUtils.isEmpty(vehicleNumber) || vehicleNumber.length() < 6) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_vehicle_number), Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (!TextUtils.isEmpty(setDriverMobileNumber)) {
                    if (!setDriverMobileNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.invalid_mobile), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }

        }
        // At least one target is needed: the self toggle or a chosen retailer.
        if (!toggle_order_self_check.isChecked() && retailerList.isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_order_for), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (toggle_order_self_check.isChecked()) {
            String selfQuantity = editText_self_quantity.getText().toString().trim();
            if (selfQuantity.isEmpty()) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_SHORT).show();
                return false;
            }
            // A single character is first checked for a lone "." and then passed to
            // AmountValidation.validaeAmount. Its result strings "1" and "0" each lead to their
            // own message, and any other result passes.
            if (selfQuantity.length() == 1) {
                if (selfQuantity.equalsIgnoreCase(".")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    String result = AmountValidation.validaeAmount(selfQuantity);
                    if (result.equalsIgnoreCase("1")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    if (result.equalsIgnoreCase("0")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_abovezero), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }

            } else {
                String result = AmountValidation.validaeAmount(selfQuantity);
                if (result != null) {
                    if (result.equalsIgnoreCase("1")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                    if (result.equalsIgnoreCase("0")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_abovezero), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }

            // A self order also needs a zero balance. Outside STO forms doubBalanceQuantity is
            // changed only in STO paths, so it stays 0.0 and this check always passes there.
            if (!selfQuantity.isEmpty() && doubBalanceQuantity != 0) {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.message_error_quantity));
                return false;

            }
        }
        // STO orders need the self and retailer quantities to add up exactly to the total.
        if (isFromSto && doubBalanceQuantity != 0) {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.message_error_quantity));
            return false;
        }
        if (retailerList != null) {
            for (int i = 0; i < retailerList.size(); i++) {
                // A retailer whose quantity was never typed, or was cleared, holds null and fails
                // here. The same amount checks as for self follow, with the retailer message for
                // the "0" result.
                if (retailerList.get(i).getQuantity() == null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_retailer_quantity), Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (retailerList.get(i).getQuantity().length() == 1) {
                    if (retailerList.get(i).getQuantity().equalsIgnoreCase(".")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_SHORT).show();
                        return false;
                    } else {
                        String result1 = AmountValidation.validaeAmount(retailerList.get(i).getQuantity());
                        if (result1 != null) {
                            if (result1.equalsIgnoreCase("1")) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_SHORT).show();
                                return false;
                            }
                            if (result1.equalsIgnoreCase("0")) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.enter_retailer_quantity_abovezero), Toast.LENGTH_SHORT).show();
                                return false;
                            }
                        }

                    }

                } else {
                    String result1 = AmountValidation.validaeAmount(retailerList.get(i).getQuantity());
                    if (result1 != null) {
                        if (result1.equalsIgnoreCase("1")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        if (result1.equalsIgnoreCase("0")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_retailer_quantity_abovezero), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }
                }
            }
        }
        // deliveryAddress stays null until an address is loaded, typed or picked.
        if (deliveryAddress == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_delivery_address), Toast.LENGTH_SHORT).show();
            return false;
        }
        // contactNumber is the trimmed field text kept by afterTextChanged, and it must match
        // MOBILE_NO_REGEX.
        if (contactNumber == null || contactNumber.equalsIgnoreCase("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_contact_number), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!contactNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.invalid_mobile), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Builds a RequestPlaceModel from the form and sends it through Retrofit's placeorder call.
     * The order id is set only when the flag is "draft", so saving a draft updates it while the
     * other flows send no id. customerAddress is read without a null check; validate's
     * deliveryAddress check covers that, since every path that sets deliveryAddress also sets
     * customerAddress.
     */
    private void saveToDraft() {
        AnalyticsLog(activity.getResources().getString(R.string.log_save_order));
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        RequestPlaceModel placeOrderModel = new RequestPlaceModel();
        ArrayList<RequestPlaceModel.OrderDetails> OrderDetailsList = new ArrayList<>();
        RequestPlaceModel.OrderDetails orderDetails = new RequestPlaceModel.OrderDetails();
        String orderId = null;
        if (flag != null && flag.equalsIgnoreCase("draft")) {
            orderId = requestId;
        }
        // Self goes first, as one detail line with the trimmed text as its quantity; each retailer
        // follows with its code, name and stored quantity.
        if (toggle_order_self_check.isChecked()) {
            orderDetails.setSelfOrder(true);
            orderDetails.setQuantity("" + editText_self_quantity.getText().toString().trim());
            OrderDetailsList.add(orderDetails);
        }
        if (retailerList != null) {
            for (int i = 0; i < retailerList.size(); i++) {
                RequestPlaceModel.OrderDetails orderDetails1 = new RequestPlaceModel.OrderDetails();
                orderDetails1.setSelfOrder(false);
                orderDetails1.setQuantity(retailerList.get(i).getQuantity());
                orderDetails1.setRetailerId(retailerList.get(i).getRetailer_code());
                orderDetails1.setRetailerName(retailerList.get(i).getRetailer_name());
                OrderDetailsList.add(orderDetails1);
            }

        }

        RequestPlaceModel.DeliveryAddress deliveryAddress = new RequestPlaceModel.DeliveryAddress();
        deliveryAddress.setDeliveryAddressLine1(customerAddress.addressLine1());
        deliveryAddress.setDeliveryAddressLine2(customerAddress.addressLine2());
        deliveryAddress.setDeliveryAddressLine3(customerAddress.addressLine3());
        // The contact name and number come from the watched fields, not from the address object.
        deliveryAddress.setDeliveryContactName(contactName);
        deliveryAddress.setDeliveryContactNumber(contactNumber);
        deliveryAddress.setPincode(customerAddress.pincode());
        deliveryAddress.setFav(isFavAddress);
        if (customerAddress.addressId() != null) {
            deliveryAddress.setAddressId(customerAddress.addressId());
        }
        RequestPlaceModel.DeliveryDetails deliveryDetails = new RequestPlaceModel.DeliveryDetails();
        deliveryDetails.setDeliveryAddress(deliveryAddress);
        deliveryDetails.setDeliveryDate(deliveryDate);
        deliveryDetails.setDeliveryTimeSlotId(deliveryTime); // pass delivery time code here
        deliveryDetails.setDeliveryVehicleType(vehicleType);
        deliveryDetails.setDeliveryRemarks(editText_instructions.getText().toString());
        deliveryDetails.setDeliveryTimeSlot(deliveryTimeName); // pass delivery time value here

        RequestPlaceModel.VehicleDetail vehicleDetail = new RequestPlaceModel.VehicleDetail();
        vehicleDetail.setVehicleNumber(vehicleNumber);
        vehicleDetail.setFav(isFavTruckNumber);
        vehicleDetail.setDriverName(setDriverName);
        vehicleDetail.setDriverMobileNumber(setDriverMobileNumber);
        vehicleDetail.setDriverFav(isDriverFavourite);
        placeOrderModel.setProductType(productType); // pass product code here
        placeOrderModel.setProductAlias(productAlias); // pass product value here
        placeOrderModel.setShippingLocation(shipToCode); // pass shipTo code here
        placeOrderModel.setShippingLocationValue(shipToName); // pass ship to code value here
        placeOrderModel.setParchiConsent(isparchiConsent); // pass parchi consent
        if (orderId != null) {

            placeOrderModel.setOrderId(orderId);
        }
        placeOrderModel.setUserId(preferences.getSapCode());
        placeOrderModel.setOrderDetails(OrderDetailsList);
        placeOrderModel.setDeliveryDetails(deliveryDetails);
        placeOrderModel.setVehicleDetail(vehicleDetail);
        placeOrderModel.setFav(isPlaceOrderFav);
        placeOrderModel.setParchiConsent(isparchiConsent);
        // The parchi, reverse parchi and STO settings are copied from preferences, with false as
        // the default.
        if (preferences != null) {
            placeOrderModel.setParchi(preferences.getParchi(false));
        }
        if (preferences != null) {
            placeOrderModel.setRevParchi(preferences.getisReverseParchi(false));
        }
        if (preferences != null) {
            placeOrderModel.setSto(preferences.getSto(false));
        }

        if (AppConstants.isConnectionAlive(activity)) {
            try {
                Gson gson = new Gson();
                String request = gson.toJson(placeOrderModel);
                AppConstants.showLoader(activity);
                RetrofitClient.getClient().create(RetrofitInterface.class).placeorder("Bearer " + preferences.getAccessToken(), placeOrderModel, true).enqueue(new Callback<ResponsePlaceorderModel>() {
                    @Override
                    public void onResponse(Call<ResponsePlaceorderModel> call, retrofit2.Response<ResponsePlaceorderModel> response) {
                        AppConstants.dismissLoader(activity);
                        MarketingUserOrderFragmentTab fragment = (MarketingUserOrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                        // 200 and 201 both count as success: a toast is shown and the order tabs
                        // fragment is replaced. Any other code only closes the loader.
                        switch (response.code()) {
                            case ACCEPTED_CODE:
                                if (response.body() != null) {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();
                                }
                                if (fragment != null) {
                                    FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
                                    transaction.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("1.2"), "FRAGMENT_ORDER_TABS");
                                    transaction.commit();
                                }
                                break;
                            case CREATED_CODE:
                                if (response.body() != null) {
                                    Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();
                                }
                                if (fragment != null) {
                                    FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
                                    transaction.replace(R.id.frameOrderContainer, MarketingUserOrderFragmentTab.newInstance("1.2"), "FRAGMENT_ORDER_TABS");
                                    transaction.commit();
                                }
                                break;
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
            } catch (Exception e) {
                AppConstants.dismissLoader(activity);
                MyLog.showLogE("error", e.getMessage());
            }
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }

    /**
     * GraphQL callback for AddNewOrderMutation. On any response it closes the loader and, on the
     * main thread, shows the saved toast when data came back and replaces the order tabs with
     * OrderFragmentTab. A failure only closes the loader.
     */
    private GraphQLCall.Callback<AddNewOrderMutation.Data> addEventCallback = new GraphQLCall.Callback<AddNewOrderMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddNewOrderMutation.Data> response) {
            AppConstants.dismissLoader(activity);
            activity.runOnUiThread(() -> {
                if (response.data() != null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();
                }
                OrderFragmentTab fragmentOrderTab = (OrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (fragmentOrderTab != null) {
                    FragmentTransaction transaction = fragmentOrderTab.getParentFragmentManager().beginTransaction();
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
     * log firebase events
     *
     * @param analyticsMsg log analyticsMsg
     */
    private void AnalyticsLog(String analyticsMsg) {
        // Hands the message to FirebaseEventLogService in an intent extra under LOG_MESSAGE. A
        // failure to start the service is logged and does not reach the caller.
        try {
            Intent firebaseLog = new Intent(activity, FirebaseEventLogService.class);
            firebaseLog.putExtra(LOG_MESSAGE, analyticsMsg);
            activity.startService(firebaseLog);
        } catch (Exception exc) {
            MyLog.showLogE("error", exc.getMessage());
        }
    }

    private FirebaseAnalytics mFirebaseAnalytics;
    private static final String LOG_MESSAGE = "logMessage";
    /**
     * HTTP status codes that the Retrofit callbacks treat as success.
     */
    private static final int ACCEPTED_CODE = 200;
    private static final int CREATED_CODE = 201;

    /**
     * Packs the whole form state into a bundle and replaces the place-order container with
     * MarketingUserOrderSummaryFragment. It runs only after validate, so every retailer quantity,
     * and the self quantity when checked, parses as a number here.
     */
    private void showSummary() {
        AnalyticsLog(activity.getResources().getString(R.string.log_next_order));
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        bundle.putString("requestId", requestId);
        bundle.putString("callSource", "FRAGMENT_ORDER_SUMMARY");
        bundle.putString("productType", productType);
        if (isFromSto)
            bundle.putString("stoOrderIdSap", stoOrderIdSap);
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
        bundle.putSerializable("retailerList", (ArrayList<Retailer>) retailerList);
        // totalQuantity adds each retailer quantity and then the self quantity. Example starting
        // from 0: retailers 10 and 5.5 plus self 4 give 19.5. Without self, "0" is sent as the
        // self quantity.
        if (retailerList.size() > 0) {
            for (Retailer model : retailerList) {
                totalQuantity = totalQuantity + Float.parseFloat(model.getQuantity());
            }
        }
        // The address object is serialised to JSON with Gson.
        bundle.putString("deliveryAddress", new GsonBuilder().create().toJson(customerAddress));
        bundle.putString("contactName", contactName);
        bundle.putString("contactNumber", contactNumber);
        bundle.putString("specialInstruction", specialInstruction);
        if (toggle_order_self_check.isChecked()) {
            bundle.putBoolean("selfSelected", true);
            bundle.putString("selfQuantity", editText_self_quantity.getText().toString());
            totalQuantity = totalQuantity + Float.parseFloat(editText_self_quantity.getText().toString().trim());
        } else {
            bundle.putBoolean("selfSelected", false);
            bundle.putString("selfQuantity", "0");
        }
        bundle.putFloat("totalQuantity", totalQuantity);
        Fragment nextFragment = new MarketingUserOrderSummaryFragment();
        nextFragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.framePlaceOrderContainer, nextFragment).commit();
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Reacts only to the destination spinner's id. Position 0 is skipped, so the first entry
        // never sets a destination.
        if (adapterView.getId() == R.id.spinner_destination_code) {
            MyLog.showLogE(TAGG, "spinner_destination_code");
            if (position > 0) {
                shipToCode = shipToDetailsLists.get(position).shipToCode();
                shipToName = shipToDetailsLists.get(position).shipToName();
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        // isPressed() limits the setup to user taps. The loaders check the radios and call the
        // setup methods themselves, so the setup does not run twice for them.
        if (checkedId == R.id.radio_own_vehicle) {
            MyLog.showLogE(TAGG, "onCheckedChanged radio_own_vehicle=" + radio_own_vehicle.isPressed());
            if (radio_own_vehicle.isPressed()) {
                setUpOwnVehicle();
            }
        } else if (checkedId == R.id.radio_ultraTech_vehicle) {
            MyLog.showLogE(TAGG, "onCheckedChanged radio_ultraTech_vehicle=" + radio_ultraTech_vehicle.isPressed());
            if (radio_ultraTech_vehicle.isPressed()) {
                setUpUltratechvehicle();
            }
        }
    }

    /**
     * Method to set up the UltraTech vehicle option
     */
    private void setUpUltratechvehicle() {
        // Vehicle type "2" hides the truck and driver rows, clears the truck number and drops any
        // truck favourite. The driver name and mobile keep their last values.
        vehicleType = "2";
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
     * Method to set up the own vehicle option
     */
    private void setUpOwnVehicle() {
        // Vehicle type "1" shows the truck row. The driver row is shown first, then hidden again
        // unless both getisScpi and getParchi are true.
        vehicleType = "1";
        LinearLayout_truckNumber.setVisibility(View.VISIBLE);
        LinearLayout_DriverName.setVisibility(View.VISIBLE);
        // driver details are shown only for parchi users
        if (preferences.getisScpi(false)) {
            if (preferences.getParchi(false)) {
                LinearLayout_DriverName.setVisibility(View.VISIBLE);
            } else if (!preferences.getParchi(false)) {
                LinearLayout_DriverName.setVisibility(View.GONE);
            }
        } else {
            LinearLayout_DriverName.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // One watcher is shared by the contact person, contact number and instructions fields. It
        // tells them apart by comparing Editable instances and stores the trimmed text for
        // validate, the draft and the summary.
        if (editable == editText_contact_person.getEditableText()) {
            contactName = editable.toString().trim();
        }
        if (editable == editText_contact_no.getEditableText()) {
            contactNumber = editable.toString().trim();
        }
        if (editable == editText_instructions.getEditableText()) {
            specialInstruction = editable.toString().trim();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Handles only the self toggle. Checking enables the self quantity and, when
        // getisADDealer() is false, drops all retailer cards and entries and adds one empty card.
        // Unchecking clears and disables the quantity.
        if (compoundButton.getId() == R.id.toggle_order_self_check) {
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
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Shows the keyboard when one of these fields gains focus and hides it when it loses
        // focus. The quantity fields of all retailer cards share one id, so all of them are
        // covered.
        switch (view.getId()) {
            case R.id.editText_contact_no:
            case R.id.editText_contact_person:
            case R.id.editText_instructions:
            case R.id.editText_retailer_quantity:
            case R.id.editText_self_quantity:
                if (hasFocus) {
                    AppConstants.showKeyboard(activity, view);
                    break;
                }
                AppConstants.closeKeyboard(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Host activity captured in onAttach; it stays null if the host is any other activity.
     */
    private MarketingUserContainerActivity activity;
    private View rootView;
    private View view_summary;
    private CustomProgressDialog progressDialog;

    private RadioGroupPlus radGrpProducts;
    private RelativeLayout layoutSelf;
    private RelativeLayout relativeLayoutCPerson;
    private LinearLayout linearLayout_order_retailer;
    private RelativeLayout relativeLayout_order_retailer;
    private RelativeLayout relativeLayout_product_type;
    // delivery calendar
    private RadioGroupPlus radGrpTime;
    private FlexboxLayout flexBoxLayout_time_slot;
    private RadioButton toggleButton_date_one;
    private RadioButton toggleButton_date_two;
    private RadioButton toggleButton_date_three;

    // truck number, driver (layout and radio button)
    private RadioGroupPlus radGrpVehicleType;

    private RadioButton radio_ultraTech_vehicle;

    private RadioButton radio_own_vehicle;

    // self; retailer id, name, quantity
    private TextView textView_self_code;
    private EditText editText_self_quantity;
    private EditText editText_retailer_quantity;

    private AutoCompleteTextView edt_destination_code;

    /**
     * STO truck total and remaining balance; both are shown as text of a double, such as 20.0.
     */
    private TextView truckQuantity;
    private TextView balanceQuantity;
    private TextView textView_summary;

    private ToggleButton toggle_order_self_check;

    private CardView cardView_order_calendar;
    private CardView crdLoadMoreProducts;

    private EditText editText_instructions;
    private EditText editText_contact_no;
    private EditText editText_contact_person;

    private TableRow tableRow_contact_number;
    private TextView textView_label_retailer_name;
    private TextView textView_label_retailer_contact;
    private TableRow tableRow_contact_name;

    private ImageView imageView_spinner_dropdown;
    ImageView selected_address_img;
    /**
     * Slots from master data, read by both slot displays.
     */
    private List<GetOrderMasterdataQuery.DeliveryTimeList> deliveryTimeLists;
    private GetOrderMasterdataQuery.GetOrderMasterdata getOrderMasterdata = null;
    private GetOrderMasterdataQuery getOrderMasterdataQuery;
    private GetOrderByOrderIdQuery getOrderByOrderIdQuery;
    private AWSAppSyncClient mAWSAppSyncClient;

    private List<GetOrderMasterdataQuery.ProductList> productLists;
    private GetOrderByOrderIdQuery.GetOrderByOrderId getOrderByOrderId;
    /**
     * Address object sent with the draft and the summary; each address source rebuilds it.
     */
    private GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddress;
    /**
     * Shown label of the chosen slot, its start and end joined by " - ". It is sent next to
     * deliveryTime, which holds the slot's window code.
     */
    private String deliveryTimeName;
    private String productType;
    private String productAlias;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderDetail> orderDetailList;

    /**
     * Order id from the order JSON. saveToDraft reuses it only for drafts, and it is always passed
     * to the summary.
     */
    private String requestId;
    /**
     * Working mode from availableData or the "flag" entry, such as "draft", "newRequest" or "STO".
     */
    private String flag;
    private List<String> list;
    private List<String> trucknumberspinnerlist;
    private List<OrderDetailVOInput> orderDetailVOInputList;
    private DeliveryAddressVOInput deliveryAddressVOInput;
    private DeliveryDetailVOInput deliveryDetailVOInput;
    private OrderVOInput orderVOInput;
    private OrderDetailVOInput orderDetailVOInput;
    private GetOrderMasterdataQuery.DeliveryTimeList stoDeliveryTimeList;
    private GetOrderMasterdataQuery.ProductList stoProductList;
    private String stoProductName;
    private String stoFlag;
    private ArrayAdapter<String> trucknumberAdapter;

    private ArrayAdapter<String> spinnerAdapter;
    private TruckAutoCompleteAdapter truckAutoCompleteAdapter;
    private stoShipToAutoCompleteAdapter stoShipToAutoCompleteAdapter;
    private String contactNumber;
    private String specialInstruction;

    /**
     * Chosen retailers, aligned by index with the cards in linearLayout_order_retailer. An entry's
     * quantity is null until it is typed.
     */
    private List<Retailer> retailerList;
    private String retailer1;
    private String retailer2;
    private String retailer3;
    private String retailer4;
    private String retailerCode;
    private String sapCode;
    private String shipToName;
    /**
     * Storage location from the draft, sent with the STO ship-to request and the summary.
     */
    private String sloc = null;
    private String trucknumber;

    /**
     * Text form of the chosen address. It is null until an address is set, which validate checks.
     */
    private String deliveryAddress;
    /**
     * Destination code in effect when the address screen was opened; validate compares it with
     * shipToCode.
     */
    private String addressShipToCode = "";
    /**
     * Chosen date as yyyy-MM-dd, or null when none is chosen. The date buttons, the picker and the
     * loaders set it.
     */
    private String deliveryDate;
    /**
     * Window code of the chosen slot, cleared whenever the date changes.
     */
    private String deliveryTime;
    /**
     * ETA time of day for STO forms; only its hour is used.
     */
    private Calendar etaCalenderDate;

    private String stoEta = "";
    /**
     * "1" for the own vehicle, "2" for the other option, and null until one is chosen.
     */
    private String vehicleType;
    private Spinner spinner, spinner_destination_code, spinner_truck_number;

    /**
     * STO balance: totalOrderQuantity minus the self and retailer quantities. validate requires
     * exactly 0.
     */
    private Double doubBalanceQuantity = 0.0;
    /**
     * Sum of the STO order's quantities, shown as the truck quantity.
     */
    private Double totalOrderQuantity = 0.0;
    /**
     * Self plus retailer quantities, as of the last balance update.
     */
    private Double currentEnterQuantity = 0.0;

}
