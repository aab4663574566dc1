/*
 * Edits an existing driver request for a marketing user. The request arrives as a JSON string in
 * the fragment arguments and is copied into fields and views, while the available products and the
 * user's saved truck numbers are fetched over Retrofit to build product radio buttons and truck
 * suggestions. On Next, validate checks the form, the edited product, vehicle number and quantity
 * are sent as an update, the request is read back by its id, and a summary fragment replaces this
 * screen. Most state lives in instance fields that the bundle parsing, the product listener and
 * validate write and the update reads, so views must be looked up before they are filled.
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
import com.ralsazo.oua.marketinguser.MarketingDriverRequestrSummaryFragment;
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
 * Of the listener callbacks this class implements, only onClick and onItemSelected have bodies;
 * the other callbacks are empty.
 */
public class MarketingEditOrderPlaceFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroupPlus.OnCheckedChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener {
    /**
     * Tag passed to MyLog for the messages this class logs.
     */
    private static final String TAGG = MarketingEditOrderPlaceFragment.class.getName();
    private static final int REQUEST_CODE = 100;
    /**
     * Argument keys written by the long getInstance overload; of these, getBundleDataFromDrafts
     * reads back only EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY and EXTRA_FAV_ADDRESS.
     */
    private static final String EXTRA_FAV_TRUCK = "fav_truck";
    private static final String EXTRA_FAV_ADDRESS = "fav_address";
    private static final String EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY = "fav_address_handle_order_summary";
    private static final String EXTRA_TRUCK_NO = "truck_num";
    private static final String EXTRA_FAV_DRIVER_NAME = "fav_driver_name";
    private static final String EXTRA_FAV_DRIVER_MOBILE_NUMBER = "fav_mobile_number";
    private static final String EXTRA_FAV_DRIVER = "fav_driver";
    private static final String EXTRA_CHECK_PARCHI_CONSENT = "check_parchi_consent";
    private static final String EXTRA_SIO_NUMBER = "sto_num";

    /**
     * Public argument key for isPlaceOrderFav; showSummary writes the same "PlaceOrderFav" text as
     * a literal key into the summary bundle.
     */
    public static final String EXTRA_FAV_ORDER = "PlaceOrderFav";
    private static final int ADDRESS_REQUEST_CODE = 101;
    /**
     * Host activity, assigned in onAttach only when the host is a MarketingUserContainerActivity;
     * it serves as the Context for loaders, toasts, resources and analytics, and handles the Back
     * navigation.
     */
    private MarketingUserContainerActivity activity;
    private View rootView, view_summary;
    private RadioGroupPlus radGrpProducts, radGrpTime, radGrpVehicleType;
    private TextView textView_summary, textView_driverName;
    private TextView textView_delivery_value;
    private TextView textView_request_parchi_id;
    private FlexboxLayout flexBoxLayout_time_slot, flexBoxLayout;
    private EditText editText_instructions, editText_contact_no, editText_contact_person,
            editText_retailer_quantity, editText_bags_quantity, editText_self_quantity;
    private Button button_next;
    private TextView textView_label_retailer_name, textView_label_retailer_contact;
    private TextView textView_self_code;
    private RelativeLayout layoutSelf, relativeLayout_order_retailer, relativeLayout_product_type;
    private LinearLayout linearLayout_order_retailer;
    private TableRow tableRow_contact_name, tableRow_contact_number;
    private CheckBox parchi_concent_check;
    private ToggleButton toggle_order_self_check;
    private RadioButton radio_own_vehicle, radio_ultraTech_vehicle;
    private RadioButton toggleButton_date_one, toggleButton_date_two, toggleButton_date_three;
    private ToggleButton toggleButton;
    private final HashSet<String> newRequestSet = new HashSet<>();
    private Spinner spinner, spinner_destination_code, spinner_truck_number;
    private ArrayAdapter<String> spinnerAdapter, trucknumberAdapter;
    private DatePickerDialog datePickerDialog;
    private Button button_back;

    private List<String> mobileSpinnerlisr;
    private List<String> stoSpinnerList;

    /**
     * Current form values shared between methods: getBundleDataFromDrafts seeds productType,
     * productAlias, vehicleNumber, shipToCode and shipToName from the request, the product radio
     * listener replaces productType and productAlias, and validate overwrites vehicleNumber just
     * before the update is sent.
     */
    private String productType, productAlias, shipToCode, shipToName, deliveryDate, vehicleNumber,
            contactNumber, deliveryTime, deliveryTimeName, vehicleType,
            specialInstruction, sapCode, setDriverName = "", setDriverMobileNumber = "", deliveryAddress;
    String contactName = "";
    private String driverMobileNo = " ";
    private String driverName = "";
    private String trucknumber;
    private List<GetDriverList> getDriverLists = new ArrayList<>();
    private boolean isViewShown = false;
    private long id;
    private CustomProgressDialog progressDialog;

    private ArrayList<String> destinationList;
    private GetOrderMasterdataQuery getOrderMasterdataQuery;
    private GetOrderMasterdataQuery.GetOrderMasterdata getOrderMasterdata = null;
    private List<GetOrderMasterdataQuery.DeliveryTimeList> deliveryTimeLists;
    private List<GetOrderMasterdataQuery.ShipToDetatilsList> shipToDetailsLists;
    /**
     * Status carried unchanged from the loaded request into the update request; it stays empty
     * when the request had none.
     */
    private String orderStatus = "";

    private List<GetDraftsOrdersByUserIdNewQuery.OrderDetail> orderDetailList;
    private GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail;
    /**
     * Created in prepareControls only while still null, so a second view creation on the same
     * fragment instance reuses the client.
     */
    private AWSAppSyncClient mAWSAppSyncClient;

    private GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddress;
    private DeliveryAddressVOInput deliveryAddressVOInput;
    private DeliveryDetailVOInput deliveryDetailVOInput;
    private OrderDetailVOInput orderDetailVOInput;
    private List<OrderDetailVOInput> orderDetailVOInputList;
    private OrderVOInput orderVOInput;
    private List<Retailer> retailerList;

    private List<String> list;
    private ImageView icon_trucknumber_favourite;
    private boolean isFavTruckNumber;
    private boolean isFavAddress;
    private ImageView icon_favourite_address;
    ImageView selected_address_img;
    private TextView textView_selected_address;

    private ImageView icon_driverName_favourite;
    private ImageView imageView_spinner_dropdown;

    private AutoCompleteTextView edt_destination_code;
    private AutoCompleteTextView edt_Truck_Number;
    private AutoCompleteTextView edt_Driver_Name;
    private EditText txt_Driver_MobileNo;

    private TruckAutoCompleteAdapter truckAutoCompleteAdapter;
    private ShipToAdapter DestinationcodeAdapter;
    private MobileNumberAutoCompleteAdapter mobileNumberAutoCompleteAdapter;

    private List<String> driverMobileNumberList;
    /**
     * Truck numbers taken from the favourite-truck response; the list is only appended to, and the
     * suggestion adapter is built over it.
     */
    private List<String> trucknumberspinnerlist;
    /**
     * Product aliases collected in the order the products response lists them.
     */
    private List<String> parchiProdList;
    private ArrayList<TruckItem> trucklist = new ArrayList<>();
    private boolean isDriverFavourite;
    private boolean isparchiConsent;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppSharedPreferences preferences;
    private boolean isNotBack = true;
    private boolean isAddressClick = true;
    /**
     * Id of the request being edited, set from parchiDetailsId in the bundle JSON; both the update
     * call and the detail reload send it as a string.
     */
    Integer requestParchiId;
    View LinearLayout_truckNumber, LinearLayout_DriverName, linear_truckQuantity;

    /**
     * Products from the products response; displayProductTypes builds one radio button per entry
     * and tags it with the product code.
     */
    private List<ParchiDriverProducts> parchiDriverProducts = new ArrayList<>();

    private String addressShipToCode = "";
    private String retailerCode;
    private String retailer1;
    private String retailer2;
    private String retailer3;
    private String retailer4;
    private String stoFlag;
    private Double doubBalanceQuantity = 0d;
    /**
     * Quantity loaded from the request; showSummary adds retailer and self quantities onto this
     * same field.
     */
    private Double totalQuantity;
    private Double retailerQuantity;
    private List<ParchiDriverProducts> productLists;
    private ResponseDriverDetails addNewOrder;
    private Double totalOrderQuantity = 0d;
    private Double currentEnterQuantity = 0d;
    private Double DoubTruckQuantity;
    private CardView crdLoadMoreProducts;
    private CardView cardView_order_calendar;
    private String currentDate;
    private String dateOne;
    private String dateTwo;
    private String dateThree;
    private boolean isPlaceOrderFav = false;
    /**
     * True when availableData is "STO"; it locks the product buttons in displayProductTypes and
     * drives the STO-selected preference in onResume and onPause.
     */
    private boolean isFromSto = false;
    private String stoProductName;
    private Calendar etaCalenderDate = null;
    private String stoEta = "";
    private GetOrderMasterdataQuery.ProductList stoProductList;
    private GetOrderMasterdataQuery.DeliveryTimeList stoDeliveryTimeList;
    private stoShipToAutoCompleteAdapter stoShipToAutoCompleteAdapter;
    private List<StoShipTo> stoShipTos = new ArrayList<>();
    /**
     * Trimmed text of the quantity field, captured by validate and parsed with Double.valueOf when
     * the update is built, so it must have passed validate first.
     */
    private String selfQuantity = "";
    private String sloc = null;

    /**
     * activity is assigned only when the attaching context is a MarketingUserContainerActivity;
     * for any other host it stays null, which displayProductTypes and the Back case check for.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    /**
     * Creates an instance carrying only availableData; getDataFromBundle parses a request only
     * when this value is "DriverNewRequest", and prepareControls switches to STO mode when it is
     * "STO".
     */
    public static Fragment getInstance(String availableData) {
        MarketingEditOrderPlaceFragment baseFragment = new MarketingEditOrderPlaceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    /*
    param object is the json string of the driver request
    */
    public static Fragment getInstance(String availableData, String object) {
        // Same as the one-argument form, plus the request JSON under "object", which
        // getBundleDataFromDrafts parses with Gson into a DriverRequestsVOList.
        MarketingEditOrderPlaceFragment baseFragment = new MarketingEditOrderPlaceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        bundle.putString("object", object);
        baseFragment.setArguments(bundle);
        return baseFragment;
    }

    /**
     * Bundles every value a caller may pass when reopening the edit screen. When availableData is
     * "DriverNewRequest", a non-null "flag" replaces it as the mode that displayProductTypes
     * reads, and EXTRA_FAV_ADDRESS is honoured only when EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY is
     * also true.
     */
    public static Fragment getInstance(String availableData, String object, String flag, boolean isFavAddress, boolean isFavAddressHandleOrderSummary, boolean isFavTruck, boolean isPlaceOrderFav, String vehicleNumberString, String setDriverMobileNumber, String setDriverName, boolean isDriverFavourite, String stoNumber, boolean isparchiConsent) {
        MarketingEditOrderPlaceFragment responseDriverDetails = new MarketingEditOrderPlaceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        bundle.putString("object", object);
        bundle.putString("flag", flag);

        bundle.putBoolean(EXTRA_FAV_ADDRESS, isFavAddress);
        bundle.putBoolean(EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY, isFavAddressHandleOrderSummary);
        bundle.putBoolean(EXTRA_FAV_TRUCK, isFavTruck);
        bundle.putBoolean(EXTRA_FAV_ORDER, isPlaceOrderFav);
        bundle.putString(EXTRA_TRUCK_NO, vehicleNumberString);
        bundle.putString(EXTRA_FAV_DRIVER_NAME, setDriverName);
        bundle.putString(EXTRA_FAV_DRIVER_MOBILE_NUMBER, setDriverMobileNumber);
        bundle.putBoolean(EXTRA_FAV_DRIVER, isDriverFavourite);
        bundle.putString(EXTRA_SIO_NUMBER, stoNumber);
        bundle.putBoolean(EXTRA_CHECK_PARCHI_CONSENT, isparchiConsent);
        responseDriverDetails.setArguments(bundle);
        return responseDriverDetails;
    }

    /**
     * Resets isAddressClick each time the fragment comes back to the foreground and, in STO mode,
     * marks STO as selected in shared preferences; onPause clears that mark, so from this
     * fragment's side the preference follows whether the STO screen is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        isAddressClick = true;
        if (isFromSto) {
            preferences.setStoSelected(true);
        }
    }

    /**
     * Clears the STO-selected preference that onResume set; outside STO mode the preference is not
     * touched.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (isFromSto) {
            preferences.setStoSelected(false);
        }
    }

    /**
     * Order matters: prepareControls looks up the views and starts the network loads, and only
     * then does getDataFromBundle write the request values into those views; swapping the two
     * would reach views that are still null. Because the product response arrives asynchronously,
     * productType from the bundle is normally already set when displayProductTypes looks for the
     * button to pre-check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.layout_edit_driver_place_order, container, false);
        prepareControls(getArguments()); // Prepared Layout and Functioning
        getDataFromBundle(getArguments()); //  Data from getBundle
        return rootView;
    }

    /**
     * Mode string read by displayProductTypes and copied into the summary bundle; it starts as
     * availableData and may be replaced by the "flag" argument.
     */
    private String flag;
    private GetOrderByOrderIdQuery getOrderByOrderIdQuery;
    private GetOrderByOrderIdQuery.GetOrderByOrderId getOrderByOrderId;

    /**
     * Parses the request only in "DriverNewRequest" mode, compared ignoring case; in any other
     * mode the form keeps what prepareControls set up. A missing arguments bundle is skipped.
     */
    private void getDataFromBundle(Bundle arguments) {
        if (arguments != null && arguments.getString("availableData").equalsIgnoreCase("DriverNewRequest")) {
            flag = arguments.getString("availableData");
            if (arguments.containsKey("flag")) {
                flag = arguments.getString("flag");
            }
            getBundleDataFromDrafts(arguments);
        }
    }

    /**
     * Finds views, wires listeners, creates the per-screen lists and starts both Retrofit loads
     * when a connection is available; without one it only shows a no-internet toast, and the truck
     * suggestions and product buttons stay empty. STO mode is detected here from availableData,
     * before any product button is built.
     */
    private void prepareControls(Bundle intent) {
        AppConstants.hideKeyboard(activity);
        // here intent indicates Bundle object which we have passed from Perentfragment
        if (intent != null) {
            if (intent.containsKey("availableData")) {
                flag = intent.getString("availableData");
                if (flag != null && flag.equalsIgnoreCase("STO")) {
                    isFromSto = true;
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

        textView_request_parchi_id = rootView.findViewById(R.id.textView_request_parchi_id);

        textView_driverName = rootView.findViewById(R.id.textView_driverName);
        textView_delivery_value = rootView.findViewById(R.id.textView_delivery_value);
        icon_trucknumber_favourite = rootView.findViewById(R.id.icon_trucknumber_favourite);
        icon_trucknumber_favourite.setOnClickListener(this);
        relativeLayout_product_type = rootView.findViewById(R.id.relativeLayout_product_type);
        // These lists are recreated on every view creation, so values from an earlier view of the
        // same fragment are not carried over.
        shipToDetailsLists = new ArrayList<>();

        destinationList = new ArrayList<>();
        trucknumberspinnerlist = new ArrayList<>();
        parchiProdList = new ArrayList<>();
        // Truck Number texview
        edt_Truck_Number = rootView.findViewById(R.id.edt_Truck_Number);
        // Self Quantity Edit text
        editText_self_quantity = rootView.findViewById(R.id.editText_self_quantity);
        editText_bags_quantity = rootView.findViewById(R.id.editText_bags_quantity);
        // Opening the suggestion list on any touch shows the saved truck numbers without typing;
        // returning false leaves the touch unconsumed, so the text field still handles it
        // normally, for example by placing the cursor.
        edt_Truck_Number.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edt_Truck_Number.showDropDown();
                edt_Truck_Number.requestFocus();
                return false;
            }
        });
        // Both requests start together and can finish in either order; each callback fills only
        // its own lists, and the product callback also rebinds the truck adapter if truck numbers
        // are already present.
        if (AppConstants.isConnectionAlive(activity)) {
            getTruckNumber();
            getProducts();
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
        LinearLayout_truckNumber = rootView.findViewById(R.id.LinearLayout_truckNumber);
        LinearLayout_truckNumber.setVisibility(View.VISIBLE);

        radio_ultraTech_vehicle = rootView.findViewById(R.id.radio_ultraTech_vehicle);

        // Next and Back are the two buttons whose clicks onClick acts on.
        button_next = rootView.findViewById(R.id.button_next);
        button_next.setOnClickListener(this);
        button_back = rootView.findViewById(R.id.button_back);
        button_back.setOnClickListener(this);

        // GraphQl Service Initilization
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
    }

    /**
     * Reads the request snapshot from the "object" JSON and copies each non-null field into its
     * instance field and view; null fields keep their earlier values, except shipToCode, which is
     * copied even when null.
     */
    private void getBundleDataFromDrafts(Bundle intent) {
        if (intent != null) {
            if (intent.containsKey(EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY)) {
                if (intent.getBoolean(EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY)) {
                    // here intent indicates Bundle object which we have passed from PerentFragment

                    if (intent.containsKey(EXTRA_FAV_ADDRESS)) {
                        isFavAddress = intent.getBoolean(EXTRA_FAV_ADDRESS);
                    }
                }
            }

            // When "object" is absent, Gson returns null for the null string and the whole copy
            // below is skipped.
            Gson gson = new Gson();
            GetDriverRequestsQuery.DriverRequestsVOList driverRequestsVOList = gson.fromJson(intent.getString("object"), GetDriverRequestsQuery.DriverRequestsVOList.class);
            if (driverRequestsVOList != null) {
                // Request Parchi Id
                if (driverRequestsVOList.parchiDetailsId() != null) {
                    requestParchiId = driverRequestsVOList.parchiDetailsId();
                    MyLog.showLogE(TAGG, "request Id parchi" + requestParchiId);
                    // Prefixing an empty string turns the Integer into text; passing the Integer
                    // straight to setText would make Android treat it as a string resource id.
                    textView_request_parchi_id.setText("" + requestParchiId);
                }
                // ProductType
                if (driverRequestsVOList.productType() != null) {
                    productType = driverRequestsVOList.productType();
                }
                // ProductAlice Name
                if (driverRequestsVOList.productAlias() != null) {
                    productAlias = driverRequestsVOList.productAlias();
                }

                // Vehicle Number
                if (driverRequestsVOList.vehicleNumber() != null) {

                    vehicleNumber = driverRequestsVOList.vehicleNumber();
                    edt_Truck_Number.setText(vehicleNumber);
                }
                MyLog.showLogE(TAGG, "Sto product type" + productType);
                MyLog.showLogE(TAGG, "Sto product alice" + productAlias);
                shipToCode = driverRequestsVOList.shippingLocation();
                MyLog.showLogE(TAGG, "Sto location" + sloc);

                // Driver Name
                if (driverRequestsVOList.driverName() != null) {
                    driverName = driverRequestsVOList.driverName();
                    textView_driverName.setText(driverName);
                }

                // Delivery Date
                if (driverRequestsVOList.orderPlacedDate() != null) {
                    deliveryDate = driverRequestsVOList.orderPlacedDate();

                    String currentMonth = null, deliver_date = null;
                    // The timestamp is split at 'T': the first part is reformatted as "dd MMM yy",
                    // and the second is cut at its first '.' to drop fractional seconds before
                    // convertTime. The label then reads the upper-cased time, a bar, and the date.
                    String[] s = driverRequestsVOList.orderPlacedDate().split("T");
                    currentMonth = AppConstants.getCurrentMonthWithYear("dd MMM yy", s[0]);
                    deliver_date = AppConstants.convertTime(s[1].split("\\.")[0]);
                    textView_delivery_value.setText(" " + deliver_date.toUpperCase() + " | " + currentMonth);
                }
                if (driverRequestsVOList.quantity() != null) {
                    totalQuantity = driverRequestsVOList.quantity();
                    editText_self_quantity.setText(totalQuantity.toString());
                    MyLog.showLogE(TAGG, "Total Quantity" + totalQuantity);
                    // one unit of quantity is 20 bags
                    Double totalquantity = totalQuantity * 20;
                    // For a loaded quantity of 2.5, the quantity field shows 2.5 and the bags
                    // field 50.0, in the Double's toString form.
                    editText_bags_quantity.setText(totalquantity.toString());
                    // The watcher keeps the bags field at 20 times the typed quantity. It is
                    // attached after the initial setText calls, so loading the request does not
                    // fire it, and it is attached only when the request carried a quantity.
                    editText_self_quantity.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Clearing the field leaves the bags value as it was, and text that
                            // does not parse, such as a lone ".", is logged and also leaves it
                            // unchanged; typing "3" sets bags to 60.0.
                            if (s.length() != 0) {
                                try {
                                    Double totalquantity = 20 * Double.valueOf(editText_self_quantity.getText().toString());
                                    editText_bags_quantity.setText(totalquantity.toString());
                                } catch (NumberFormatException exec) {
                                    MyLog.showLogE("error", exec.getMessage());
                                }
                            }
                        }
                    });

                }
                if (driverRequestsVOList.shippingLocationValue() != null) {
                    shipToName = driverRequestsVOList.shippingLocationValue();
                }
                if (driverRequestsVOList.orderStatus() != null) {
                    orderStatus = driverRequestsVOList.orderStatus();
                }

            }
        }
    }

    /**
     * Shows the selected favourite icon when isFavAddress is true and the unselected one
     * otherwise.
     */
    private void setFavAddressView() {
        if (!isFavAddress) {
            icon_favourite_address.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            icon_favourite_address.setImageResource(R.drawable.icon_favourite_selected);
        }
    }


    /**
     * isViewShown becomes true only when the fragment is both visible to the user and resumed; a
     * visible hint that arrives before onResume leaves it false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && isResumed()) {
            isViewShown =true;

        }else{
            isViewShown = false;
        }
    }

    /**
     * Loads the user's saved truck numbers, keyed by the code from preferences.getSapCode, and
     * turns them into suggestions for the truck field. A non-200 response goes to showError with
     * its status code. On success, each truck number is appended and a TruckAutoCompleteAdapter is
     * bound with a threshold of 1, so filtering starts after one typed character. Errors while
     * handling the response are logged, and the loader is dismissed in both the response and the
     * failure callback.
     */
    private void getTruckNumber() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RequestFavouriteTruck favouriteTruck = new RequestFavouriteTruck();
                favouriteTruck.setSapCode(preferences.getSapCode());


                // The access token from preferences is sent as a Bearer authorization value; every
                // Retrofit call in this class follows the same pattern.
                RetrofitClient.getClient().create(RetrofitInterface.class).favouriteTruckNumber("Bearer " + preferences.getAccessToken(), favouriteTruck).enqueue(new Callback<ResponseFavouriteTruck>() {
                    @Override
                    public void onResponse(Call<ResponseFavouriteTruck> call, Response<ResponseFavouriteTruck> response) {
                        try {
                            if (response.code() != 200) {
                                if (response.body() != null)
                                    response.body().getResponseMessage();
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null) {
                                    ResponseFavouriteTruck truck = response.body();
                                    if (truck != null && truck.getTrcuklist() != null) {


                                        trucklist = response.body().getTrcuklist();
                                        for (int i = 0; i < trucklist.size(); i++) {
                                            trucknumberspinnerlist.add(trucklist.get(i).getTruckNumber());
                                        }
                                        // An empty list leaves the field without an adapter
                                        // instead of binding one with nothing to show.
                                        if (trucknumberspinnerlist.size() > 0) {
                                            truckAutoCompleteAdapter = new TruckAutoCompleteAdapter(activity, R.layout.layout_autotext_row, trucknumberspinnerlist);
                                            edt_Truck_Number.setThreshold(1);
                                            edt_Truck_Number.setAdapter(truckAutoCompleteAdapter);
                                        }
                                    }

                                }
                            }
                        } catch (Exception exec) {
                            MyLog.showLogE("error", exec.getMessage());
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
        } catch (Exception exec) {
            MyLog.showLogE("error", exec.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Loads the products available at the user's location code, storing them in
     * parchiDriverProducts and their aliases in parchiProdList, then builds the product radio
     * buttons. Response handling mirrors getTruckNumber: non-200 codes go to showError, exceptions
     * are logged, and the loader is dismissed when the callback ends.
     */
    private void getProducts() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                String locationCode = preferences.getLocationCode();
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseParchiDriverProducts> responseParchiDriverProductsCall = retrofitInterface.getParchiDriverProducts("Bearer " + preferences.getAccessToken(), locationCode);
                responseParchiDriverProductsCall.enqueue(new Callback<ResponseParchiDriverProducts>() {
                    @Override
                    public void onResponse(Call<ResponseParchiDriverProducts> call, Response<ResponseParchiDriverProducts> response) {

                        try {
                            if (response.code() != 200) {
                                if (response.body() != null)
                                    response.body().getResponseMessage();
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null) {
                                    ResponseParchiDriverProducts responseParchiDriverProducts = response.body();
                                    if (responseParchiDriverProducts != null && responseParchiDriverProducts.getList() != null) {


                                        parchiDriverProducts = response.body().getList();
                                        for (int i = 0; i < parchiDriverProducts.size(); i++) {
                                            parchiProdList.add(parchiDriverProducts.get(i).getProductAlias());
                                            // displayProductTypes clears and rebuilds every button
                                            // from the full list on each call, so calling it
                                            // inside the loop still leaves exactly one button per
                                            // product; with three products it runs three times,
                                            // and each run draws all three.
                                            displayProductTypes();

                                        }
                                        // Builds a new truck adapter over trucknumberspinnerlist
                                        // when the truck response has already filled it.
                                        if (trucknumberspinnerlist.size() > 0) {
                                            truckAutoCompleteAdapter = new TruckAutoCompleteAdapter(activity, R.layout.layout_autotext_row, trucknumberspinnerlist);
                                            edt_Truck_Number.setThreshold(1);
                                            edt_Truck_Number.setAdapter(truckAutoCompleteAdapter);
                                        }
                                    }

                                }
                            }
                        } catch (Exception exec) {
                            MyLog.showLogE("error", exec.getMessage());
                        } finally {
                            AppConstants.dismissLoader(activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseParchiDriverProducts> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception exec) {
            MyLog.showLogE("error", exec.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Sends the edited request. orderStatus passes through unchanged, productType and productAlias
     * come from the bundle or the product buttons, and vehicleNumber and selfQuantity are the
     * values validate just captured. Only an HTTP 200 with a body counts as success and leads to
     * getDriverDetailResponse; any other code, a missing body or a network failure shows the
     * failed-to-update toast.
     */
    private void updateDriverRequestDetails() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RequestUpdateDriverRequest updateDriverRequest = new RequestUpdateDriverRequest();
                updateDriverRequest.setOrderStatus(orderStatus);
                updateDriverRequest.setProductType(productType);
                updateDriverRequest.setProductAlias(productAlias);
                // An unparsable quantity throws here, and the outer catch logs it, so no request
                // is sent.
                updateDriverRequest.setQuantity(Double.valueOf(selfQuantity));
                updateDriverRequest.setVehicleNumber(vehicleNumber);
                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The request to update is identified by requestParchiId, set by
                // getBundleDataFromDrafts from the loaded JSON.
                retrofitInterface.updateDriverRequestDetails("Bearer " + preferences.getAccessToken(), requestParchiId.toString(), updateDriverRequest).enqueue(new Callback<ResponseUpdateDriver>() {
                    @Override
                    public void onResponse(Call<ResponseUpdateDriver> call, Response<ResponseUpdateDriver> response) {

                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                        } else {
                            if (response.body() != null) {
                                ResponseUpdateDriver responseUpdateDriver = response.body();
                                if (responseUpdateDriver != null && responseUpdateDriver.getResponseMessage() != null) {
                                    responseUpdateDriver.getResponseMessage();

                                }
                                // Success is followed by a fresh read of the request, so the
                                // summary shows what the server stored rather than the local form
                                // values.
                                getDriverDetailResponse();
                            } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                            }


                        }
                    }


                    @Override
                    public void onFailure(Call<ResponseUpdateDriver> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                    }
                });

            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception exec) {
            MyLog.showLogE("error", exec.getMessage());
        }
    }


    /**
     * Rebuilds the product radio buttons on the UI thread from parchiDriverProducts. Each row is
     * inflated into flexBoxLayout; its button gets a generated id, the product code as tag and the
     * alias as label, and the button whose code matches productType, ignoring case, is
     * pre-checked. The filled flexbox is then placed inside radGrpProducts. Nothing happens when
     * the fragment has no host activity.
     */
    private void displayProductTypes() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    if (parchiDriverProducts != null) {
                        // Emptying radGrpProducts also detaches flexBoxLayout, which lets addView
                        // at the end attach it again; a view that still has a parent cannot be
                        // added a second time.
                        flexBoxLayout.removeAllViews();
                        radGrpProducts.removeAllViews();
                        for (int i = 0; i < parchiDriverProducts.size(); i++) {
                            // inflate with a parent attaches the row and returns the parent, so
                            // findViewById searches the whole flexbox; giving the found button a
                            // new id at once means the next pass's lookup of radioButton_title
                            // matches only the row just inflated.
                            RadioButton radioButton = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout).findViewById(R.id.radioButton_title);
                            radioButton.setId(ViewCompat.generateViewId());
                            radioButton.setTag(parchiDriverProducts.get(i).getProductCode());
                            radioButton.setText(parchiDriverProducts.get(i).getProductAlias());

                            if (productType != null) {
                                if (productType.equalsIgnoreCase(parchiDriverProducts.get(i).getProductCode())) {
                                    radGrpProducts.check(radioButton.getId());
                                }
                            }

                            // Both branches enable the button and the group, so only the STO check
                            // below changes the state: in STO mode the product is fixed, drawn in
                            // orange with white text, and neither button nor group takes input.
                            // When flag is null, the buttons keep their layout defaults.
                            if (flag != null) {
                                if (flag.equalsIgnoreCase("DriverNewRequest")) {
                                    radioButton.setEnabled(true);
                                    radioButton.setClickable(true);
                                    radioButton.setFocusable(true);
                                    radGrpProducts.setEnabled(true);
                                    radGrpProducts.setClickable(true);
                                    radGrpProducts.setFocusable(true);
                                } else {
                                    radioButton.setEnabled(true);
                                    radioButton.setClickable(true);
                                    radioButton.setFocusable(true);
                                    radGrpProducts.setEnabled(true);
                                    radGrpProducts.setClickable(true);
                                    radGrpProducts.setFocusable(true);
                                }
                                if (isFromSto) {
                                    radioButton.setBackgroundColor(activity.getResources().getColor(R.color.orange));
                                    radioButton.setTextColor(Color.WHITE);
                                    radioButton.setEnabled(false);
                                    radioButton.setClickable(false);
                                    radioButton.setFocusable(false);
                                    radGrpProducts.setEnabled(false);
                                    radGrpProducts.setClickable(false);
                                    radGrpProducts.setFocusable(false);
                                }
                            }

                            // The same listener is set again on every pass. It looks up the
                            // checked button inside flexBoxLayout, where the buttons live, and
                            // copies its tag into productType and its text into productAlias. Each
                            // selection is also sent to analytics through AnalyticsLog.
                            radGrpProducts.setOnCheckedChangeListener((group, checkedId) -> {
                                RadioButton radioButton1 = (RadioButton) flexBoxLayout.findViewById(checkedId);
                                if (radioButton1 != null) {
                                    radioButton1.setChecked(true);
                                    // ProductType
                                    productType = (String) radioButton1.getTag();
                                    // Product Alice
                                    productAlias = radioButton1.getText().toString();
                                    AnalyticsLog(activity.getResources().getString(R.string.log_select_product_type));

                                }
                            });
                        }
                        radGrpProducts.addView(flexBoxLayout);

                    }
                } catch (Exception exec) {
                    MyLog.showLogE("error", exec.getMessage());
                }


            });
        }
    }

    /**
     * Next runs validate and sends the update only when validate passes; Back asks the host
     * activity to show the new-driver-request screen. Clicks from other views that use this
     * listener match no case and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.button_next:
                if (validate()) {
                    updateDriverRequestDetails();
                }
                break;

            case R.id.button_back:
                if (activity != null && activity instanceof MarketingUserContainerActivity) {
                    activity.showNewDriverRequest();
                }
                break;
        }
    }

    /**
     * Flips isFavTruckNumber and sets the truck favourite icon to match, so each call toggles
     * between the selected and unselected state.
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
     * Checks the form in order and stops at the first problem with a toast: a product must be
     * chosen, the trimmed truck number must be at least six characters, and the quantity must not
     * be empty. As side effects, it stores the trimmed truck number in vehicleNumber and the
     * quantity text in selfQuantity, which the update then sends. For example, "AB12" fails on
     * length and "AB12CD" passes.
     */
    private boolean validate() {

        if (productType == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_product_type), Toast.LENGTH_SHORT).show();
            return false;
        }
        vehicleNumber = edt_Truck_Number.getText().toString().trim();
        if (TextUtils.isEmpty(vehicleNumber) || vehicleNumber.length() < 6) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_vehicle_number), Toast.LENGTH_SHORT).show();
            return false;
        }

        selfQuantity = editText_self_quantity.getText().toString().trim();
        if (selfQuantity.isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_SHORT).show();
            return false;
        } else if (selfQuantity.length() == 1) {
            if (selfQuantity.equalsIgnoreCase(".")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_SHORT).show();
                return false;
            }
            String isSelfQuantityValid = AmountValidation.validaeAmount(selfQuantity);
            if (isSelfQuantityValid.equalsIgnoreCase("1")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_SHORT).show();
                return false;
            } else if (isSelfQuantityValid.equalsIgnoreCase("0")) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_abovezero), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            String isSelfQuantityValid = AmountValidation.validaeAmount(selfQuantity);
            if (isSelfQuantityValid != null) {
                if (isSelfQuantityValid.equalsIgnoreCase("1")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_SHORT).show();
                    return false;
                } else if (isSelfQuantityValid.equalsIgnoreCase("0")) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_abovezero), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }


        return true;
    }

    /**
     * Reloads the saved request by its id after a successful update. Status 200 and 201 both go to
     * placeorderResponse. Any other status shows the order-failed alert, with the server's
     * "responseMessage" from the JSON error body on a second line when present; a missing or
     * non-JSON error body falls back to the plain alert, as does a network failure.
     */
    private void getDriverDetailResponse() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {

                RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                retrofitInterface.DriverRequestDetails("Bearer " + preferences.getAccessToken(), requestParchiId.toString()).enqueue(new Callback<ResponseDriverDetails>() {
                    @Override
                    public void onResponse(Call<ResponseDriverDetails> call, Response<ResponseDriverDetails> response) {
                        // The loader is dismissed before the status is examined, so it closes for
                        // every response code.
                        AppConstants.dismissLoader(activity);
                        switch (response.code()) {
                            case 200:
                                placeorderResponse(response);
                                break;
                            case 201:
                                placeorderResponse(response);
                                break;
                            default:
                                String failedMessage = activity.getResources().getString(R.string.order_failed);
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    String responseMessage = jsonObject.getString("responseMessage");
                                    if (!TextUtils.isEmpty(responseMessage)) {
                                        showAlertBox(failedMessage + "\n" + responseMessage);

                                    } else {
                                        showAlertBox(failedMessage);
                                    }
                                } catch (Exception exec) {
                                    showAlertBox(failedMessage);
                                }
                                break;
                        }
                    }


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
        } catch (Exception exec) {
            AppConstants.dismissLoader(activity);
            MyLog.showLogE("error", exec.getMessage());
        }
    }

    /**
     * Turns the reloaded request into display values, trimming each string and using an empty
     * string for any field that is null or empty, then opens the summary fragment. Any exception
     * along the way is logged and shown as the order-failed alert.
     */
    private void placeorderResponse(Response<ResponseDriverDetails> response) {
        try {
            if (response != null && response.body() != null) {
                addNewOrder = response.body();
                if (addNewOrder != null && addNewOrder.getParchiDetailsId() != null) {
                    Integer parchiDetailsId = addNewOrder.getParchiDetailsId();
                    String productAlias = !TextUtils.isEmpty(addNewOrder.getProductAlias()) ? addNewOrder.getProductAlias().trim() : "";
                    String shipToName = !TextUtils.isEmpty(addNewOrder.getShippingLocationValue()) ? addNewOrder.getShippingLocationValue().trim() : "";
                    String deliveryAddress = "";
                    // Non-empty address lines are joined with commas in order: lines "A", "" and
                    // "C" give "A,C".
                    if (!TextUtils.isEmpty(addNewOrder.getDeliveryAddressLine1())) {
                        deliveryAddress = addNewOrder.getDeliveryAddressLine1().trim();
                    }
                    if (!TextUtils.isEmpty(addNewOrder.getDeliveryAddressLine2())) {
                        deliveryAddress = deliveryAddress + "," + addNewOrder.getDeliveryAddressLine2().trim();
                    }
                    if (!TextUtils.isEmpty(addNewOrder.getDeliveryAddressLine3())) {
                        deliveryAddress = deliveryAddress + "," + addNewOrder.getDeliveryAddressLine3().trim();
                    }
                    String vehicleNumber = !TextUtils.isEmpty(addNewOrder.getVehicleNumber()) ? addNewOrder.getVehicleNumber().trim() : "";
                    // TextUtils.isEmpty is applied to the Double's string form, which is not empty
                    // for a present value, so the returned quantity is used as is.
                    Double quantity = !TextUtils.isEmpty(addNewOrder.getQuantity().toString()) ? addNewOrder.getQuantity() : Double.valueOf(0d);
                    MyLog.showLogE(TAGG, "double quantity" + quantity);
                    String contactName = !TextUtils.isEmpty(addNewOrder.getDeliveryContactName()) ? addNewOrder.getDeliveryContactName().trim() : "";
                    String contactNumber = !TextUtils.isEmpty(addNewOrder.getDeliveryContactNumber()) ? addNewOrder.getDeliveryContactNumber().trim() : "";
                    String driverName = !TextUtils.isEmpty(addNewOrder.getDriverName()) ? addNewOrder.getDriverName().trim() : "";
                    String orderStatus = !TextUtils.isEmpty(addNewOrder.getOrderStatus()) ? addNewOrder.getOrderStatus().trim() : "";
                    String productType = !TextUtils.isEmpty(addNewOrder.getProductType()) ? addNewOrder.getProductType().trim() : "";

                    String orderPlacedDate = !TextUtils.isEmpty(addNewOrder.getOrderPlacedDate()) ? addNewOrder.getOrderPlacedDate().trim() : "";
                    String currentMonth = null, deliver_date = null;
                    // The placed date is split at 'T' as in getBundleDataFromDrafts, but here the
                    // whole time part, fractional seconds included, goes to convertTimeZone. The
                    // label reads the upper-cased time, a bar, then the "dd MMM yy" date.
                    String[] s = addNewOrder.getOrderPlacedDate().split("T");
                    currentMonth = AppConstants.getCurrentMonthWithYear("dd MMM yy", s[0]);
                    s[1].split("\\.");
                    deliver_date = AppConstants.convertTimeZone(s[1]);

                    StringBuilder delivery_time_date = new StringBuilder().append(deliver_date.toUpperCase()).append(" | ").append(currentMonth);


                    // The summary is swapped into frameOrderContainer through the parent manager
                    // of the fragment tagged "FRAGMENT_ORDER_TABS"; if no such fragment is found,
                    // nothing is shown and the edit screen stays. The summary gets
                    // "DriverNewRequest" as its mode and empty strings for the two values this
                    // method does not supply.
                    Fragment f = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                    if (f != null) {
                        MarketingDriverRequestrSummaryFragment marketingDriverRequestSummary = MarketingDriverRequestrSummaryFragment.getInstance("DriverNewRequest", parchiDetailsId.toString(), orderStatus, productAlias, productType, shipToName, "", deliveryAddress, "", vehicleNumber, quantity, contactNumber, delivery_time_date, contactName, driverName, orderPlacedDate);
                        AppConstants.replaceNestedChildFragment(f.getParentFragmentManager(), R.id.frameOrderContainer, marketingDriverRequestSummary, "FRAGMENT_EDIT_DRIVER_REQUEST", "FRAGMENT_EDIT_DRIVER_REQUEST");
                    }
                }
            }
        } catch (Exception exec) {
            MyLog.showLogE("error", exec.getMessage());
            showAlertBox(activity.getResources().getString(R.string.order_failed));
        }
    }
    // Firebase event log
    private void AnalyticsLog(String logValue) {
        try {
            Intent mIntent = new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logValue);
            activity.startService(mIntent);

        } catch (Exception ex) {
            MyLog.showLogE("error", ex.getMessage());
        }
    }

    /**
     * Builds the argument bundle for OrderSummaryFragment from the current form fields and
     * replaces framePlaceOrderContainer with it. totalQuantity is increased by each retailer's
     * quantity and, when the self toggle is on, by the self quantity: with 2.0 loaded and
     * retailers at "1.5" and "0.5", it becomes 4.0. The delivery address object goes in as Gson
     * JSON text, and with the toggle off the self quantity is sent as "0".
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
        bundle.putSerializable("retailerList", (ArrayList<Retailer>) retailerList);
        if (retailerList.size() > 0) {
            for (int i = 0; i < retailerList.size(); i++) {
                totalQuantity = totalQuantity + Float.parseFloat(retailerList.get(i).getQuantity());
            }
        }
        /*CustomerAddressVOList*/
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(customerAddress);
        bundle.putString("deliveryAddress", json);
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
        OrderSummaryFragment orderSummary = new OrderSummaryFragment();
        orderSummary.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.framePlaceOrderContainer, orderSummary).commit();
    }

    /**
     * Position 0 is skipped as the spinner's first entry; any other position i reads the code and
     * name at index i of shipToDetailsLists, so that list must line up with the spinner entries.
     * Choosing the third entry (i = 2) copies shipToDetailsLists.get(2).
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterView.getId() == R.id.spinner_destination_code) {
            MyLog.showLogE(TAGG, "spinner_destination_code");
            if (i > 0) {
                shipToCode = shipToDetailsLists.get(i).shipToCode();
                shipToName = shipToDetailsLists.get(i).shipToName();
            }
        }
    }
    /**
     * This callback and the ones after it have empty bodies, so registering this fragment for
     * those events triggers no action.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onCheckedChanged(RadioGroupPlus radioGroupPlus, int i) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shows the message through CommonAlertDialog; any exception from showing it is printed and
     * not rethrown, so the network callbacks that call this do not fail because of it.
     */
    private void showAlertBox(String message) {
        try {
            CommonAlertDialog.showAlert(activity, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
