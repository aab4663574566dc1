/*
 * Builds the order form where a dealer picks a product, ship-to, delivery date and time slot,
 * vehicle, and a quantity per recipient. It then either saves a draft through a REST call or
 * passes everything to SummaryFragmentV2. onCreateView binds views and listeners, then
 * apiHitManager chooses a loading path from the "flag" argument: drafts and favourites, new or
 * merged requests, and STO orders are read from the "object" JSON, while a fresh order only
 * fetches trucks, drivers, end users and master data. The recipient rows live in
 * addRetailerModelArrayList, which AddRetailersAdapterV2 shares; row 0 is the dealer's own entry.
 * The adapter calls back through checkQuantityChange and pickAndUpdateContactInfo, and
 * updateStickyBar keeps the two summary bars in step with every selection.
 */
package com.ralsazo.oua.views.multiretailerdevelopments;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.AddNewOrderMutation;
import com.amazonaws.amplify.generated.graphql.GetAddressForCustomerOrderNewQuery;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetFavoriteOrderByOrderIdQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderByOrderIdQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderMasterdataQuery;
import com.amazonaws.amplify.generated.graphql.GetPinCodesForShipToCodeQuery;
import com.amazonaws.amplify.generated.graphql.GetRequestsByOrderIdQuery;
import com.amazonaws.amplify.generated.graphql.GetRetailerListQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.MobileNumberAutoCompleteAdapter;
import com.ralsazo.oua.adapters.ShipToAdapter;
import com.ralsazo.oua.adapters.TruckAutoCompleteAdapter;
import com.ralsazo.oua.adapters.multiretailerdevelopments.AddRetailersAdapterV2;
import com.ralsazo.oua.adapters.stoShipToAutoCompleteAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.GetDriverList;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.models.StoShipTo;
import com.ralsazo.oua.models.TruckItem;
import com.ralsazo.oua.models.multiretailerdev.CommonSearchModel;
import com.ralsazo.oua.models.multiretailerdev.StickybarModel;
import com.ralsazo.oua.models.multiretailerdev.V2AddRetailerModel;
import com.ralsazo.oua.models.multiretailerdev.V2EndUserResponseModel;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CustomProgressDialog;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.OrderFragmentTab;
import com.ralsazo.oua.views.PlaceOrderFragment;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import javax.annotation.Nonnull;

import type.DeliveryAddressVOInput;
import type.DeliveryDetailVOInput;
import type.OrderDetailVOInput;
import type.OrderVOInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;
import android.text.Editable;
import android.text.InputFilter;
import android.view.MotionEvent;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.Utility;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import java.text.SimpleDateFormat;
import java.util.Locale;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import com.ralsazo.oua.models.RequestFavouriteTruck;
import com.ralsazo.oua.models.ResponseFavouriteTruck;
import com.ralsazo.oua.models.ResponseGetDriverOnboarding;
import com.ralsazo.oua.models.ResponseStoShipTo;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import retrofit2.Call;
import retrofit2.Callback;
import android.content.Intent;
import android.util.Log;
import com.google.gson.Gson;
import com.ralsazo.oua.main.SearchActivity;
import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import com.ralsazo.oua.main.AddNewAddressActivity;
import com.ralsazo.oua.main.AddressActivity;
import androidx.fragment.app.FragmentManager;
import com.ralsazo.oua.models.ResponsePlaceorderModel;
import com.ralsazo.oua.models.multiretailerdev.V2RequestPlaceModel;
import com.ralsazo.oua.util.AmountValidation;
import com.ralsazo.oua.models.RequestPlaceModel;
import com.ralsazo.oua.services.FirebaseEventLogService;
import android.view.inputmethod.InputMethodManager;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;
import com.ralsazo.oua.util.v2utils.CommonSearchDialogForRetailers;
import org.json.JSONObject;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersBySapcodeNewQuery;
import com.amazonaws.amplify.generated.graphql.GetDraftOrderByOrderIdQuery;
import android.os.Handler;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;
import androidx.core.app.ActivityCompat;

/**
 * One instance listens for clicks, radio-group changes, text changes, toggles and focus on its own
 * views. It is also the callback target of AddRetailersAdapterV2, which calls checkQuantityChange
 * when a row's quantity is edited and pickAndUpdateContactInfo when a row asks for a phone number
 * from the contacts app.
 */
public class PlaceOrderFragmentV2 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        RadioGroupPlus.OnCheckedChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, AddRetailersAdapterV2.PassQuantityChange, AddRetailersAdapterV2.PickAndUpdateContact {

    ImageView dropdownShipto;
    LinearLayout linearLayoutShipToHolder, linearLayoutShipToShowHide;
    LinearLayout linearLayoutSearch;
    /*Retailer Adapter*/
    AddRetailersAdapterV2 addRetailersAdapter;
    /**
     * View holder of the row that last asked for a contact. setChosenContactInfo writes the picked
     * number into its contact field when the picker returns, and resetEndUsers reuses it to redraw
     * that row's end-user section.
     */
    AddRetailersAdapterV2.ItemViewHolder holder;
    LinearLayout addRetailerPlaceHolder;
    TextView addRetailerText;
    RecyclerView retailersRecyclerview;
    View linear_truckQuantity;
    ImageView imageOrderSelfCheck;
    /**
     * Row model handed over with the latest contact request. setChosenContactInfo fills in its
     * contact and stores it back into addRetailerModelArrayList at adapterContactPosition.
     */
    V2AddRetailerModel v2AddRetailerModel;

    private static final String EXTRA_SIO_NUMBER = "sto_num";
    private static final String EXTRA_FAV_ADDRESS = "fav_address";
    private static final String EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY = "fav_address_handle_order_summary";
    private static final String EXTRA_FAV_TRUCK = "fav_truck";
    private static final String EXTRA_FAV_DRIVER = "fav_driver";
    private static final String EXTRA_FAV_DRIVER_NAME = "fav_driver_name";
    private static final String EXTRA_FAV_DRIVER_MOBILE_NUMBER = "fav_mobile_number";
    private static final String EXTRA_CHECK_PARCHI_CONSENT = "check_parchi_consent";
    /**
     * Bundle key for the favourite-order flag that both multi-argument getInstance overloads
     * write.
     */
    public static final String EXTRA_FAV_ORDER = "PlaceOrderFav";
    private static final String EXTRA_TRUCK_NO = "truck_num";
    /**
     * The log tag reuses PlaceOrderFragment's class name, so this screen logs under the same tag
     * as that class.
     */
    private static final String TAGG = PlaceOrderFragment.class.getName();
    /**
     * Request code for AddNewAddressActivity, started by openAddressScreen; the REQUEST_CODE
     * branch of onActivityResult reads its result.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * ADDRESS_REQUEST_CODE and REQUEST_PICK_CONTACT both hold 101, so the code alone cannot tell
     * an address result from a contact result. isContactPickPending is set just before the contact
     * picker starts, and onActivityResult uses it to route a 101 result.
     */
    private static final int ADDRESS_REQUEST_CODE = 101;
    public static final int REQUEST_PICK_CONTACT = 101;
    private CardView crdLoadMoreProducts;
    private Spinner spinner;
    private List<String> list ;
    private ArrayAdapter<String> spinnerAdapter;
    private RadioGroupPlus radGrpProducts, radGrpTime,radGrpVehicleType;
    private RadioButton radio_ultraTech_vehicle, radio_own_vehicle;
    private RadioButton toggleButton_date_one, toggleButton_date_two, toggleButton_date_three;
    private RelativeLayout relativeLayoutCPerson, layoutSelf;
    private TableRow tableRow_contact_name, tableRow_contact_number;
    private EditText editText_contact_no, editText_instructions, editText_contact_person, editText_retailer_quantity, editText_self_quantity;
    private Spinner spinner_destination_code, spinner_truck_number;
    private AutoCompleteTextView edt_Truck_Number;
    private AutoCompleteTextView edt_Driver_Name;
    private EditText txt_Driver_MobileNo;
    private Calendar etaCalenderDate;
    private TextView textView_summary;
    private Button button_save, button_next;
    private ToggleButton toggleButton;
    private TextView truckQuantityTextview;
    private TextView balanceQuantityTextview;
    private ImageView imageView_spinner_dropdown;
    private View rootView;
    private View view_summary;
    private CustomProgressDialog progressDialog;
    private OrderVOInput orderVOInput;
    private DeliveryAddressVOInput deliveryAddressVOInput;
    private DeliveryDetailVOInput deliveryDetailVOInput;
    private OrderDetailVOInput orderDetailVOInput;
    private AppSharedPreferences preferences;
    /**
     * Names shown in the ship-to search popup, each tagged with its index. A pick maps back
     * through that index to shipToDetailsLists or, for STO orders, to stoShipTos. getMasterData
     * and getStoShipTo each rebuild it from their own list.
     */
    private ArrayList<CommonSearchModel> destinationList = new ArrayList<>();
    /**
     * Retailer codes whose cards must stay checked. In manageRetailer's uncheck path, a code found
     * here re-checks the toggle instead of removing the card.
     */
    private HashSet<String> newRequestSet = new HashSet<>();
    private AWSAppSyncClient mAWSAppSyncClient;
    private GetOrderMasterdataQuery getOrderMasterdataQuery;
    private GetOrderMasterdataQuery.GetOrderMasterdata getOrderMasterdata = null;
    /**
     * deliveryDate holds yyyy-MM-dd once a date is picked. deliveryTime is the slot's window code
     * and deliveryTimeName its displayed label. vehicleType is "1" for the dealer's own vehicle
     * and "2" for the other option. dateOne, dateTwo and dateThree back the three date buttons.
     */
    private String deliveryDate, deliveryTime, specialInstruction, productType, productAlias, vehicleNumber, vehicleType, shipToCode = null, dateOne, dateTwo, dateThree, retailer1, retailer2, retailer3, retailer4, deliveryTimeName, retailerCode;
    /**
     * requestId is the order id sent with saves and passed to the summary. The loaders replace the
     * raw "object" argument with the id read from the JSON.
     */
    private String requestId, stoFlag, trucknumber;
    private long id;
    private ShipToAdapter DestinationcodeAdapter;
    private MobileNumberAutoCompleteAdapter mobileNumberAutoCompleteAdapter;
    private TruckAutoCompleteAdapter truckAutoCompleteAdapter;
    private ArrayAdapter<String> trucknumberAdapter;
    private List<String> trucknumberspinnerlist, driverMobileNumberList,mobileSpinnerlisr;
    private List<Retailer> retailerList;
    private List<GetOrderMasterdataQuery.ProductList> productLists;
    private List<GetOrderMasterdataQuery.DeliveryTimeList> deliveryTimeLists;
    private List<GetOrderMasterdataQuery.ShipToDetatilsList> shipToDetailsLists;
    private List<GetPinCodesForShipToCodeQuery.PincodeVOList> pincodeVOLists;
    /**
     * flag starts empty so the equalsIgnoreCase checks in addSelfDataIntoTheList and
     * endUserMaterialApi have a value before any argument is read; an empty flag means a fresh
     * order. sloc comes from an STO order and is sent as the order type for the STO ship-to list.
     * stoOrderIdSap stays empty unless an STO order carries one.
     */
    private String flag = "", setDriverName="", driverMobileNo = " ", stoOrderIdSap = "",
                   setDriverMobileNumber="", sloc = null, contactNumber;
    /**
     * Kept current by afterTextChanged from the contact-person field and sent as the delivery
     * contact name.
     */
    String contactName = "";
    private ArrayList<TruckItem> trucklist = new ArrayList<>();
    private List<GetDriverList> getDriverLists = new ArrayList<>();
    private List<StoShipTo> stoShipTos = new ArrayList<>();
    private Float totalQuantity = 0.0F;
    /**
     * When isNotBack is false, the next uncheck of a retailer toggle keeps its card;
     * onActivityResult clears it when the retailer search comes back empty. isAddressClick blocks
     * a second launch of an address screen until onResume or a returned address sets it true
     * again.
     */
    private boolean isViewShown = false, isFavTruckNumber = false, isFavAddress = false, isDriverFavourite = false, isparchiConsent = false, isNotBack = true, isAddressClick = true;
    /**
     * doubTruckQuantity is the STO load taken from the loaded order, and totalOrderQuantity is the
     * sum of all row quantities. doubBalanceQuantity is the difference between them, and
     * validateAll refuses an STO order unless it is exactly zero.
     */
    private double doubTruckQuantity, retailerQuantity, doubBalanceQuantity = 0.0, totalOrderQuantity = 0.0, currentEnterQuantity = 0.0;


    private CardView cardView_order_calendar;
    private LinearLayout linearLayout_order_retailer;
    private RelativeLayout relativeLayout_order_retailer;
    private TextView textView_label_retailer_name, textView_label_retailer_contact;
    private RelativeLayout relativeLayout_product_type;
    private ImageView icon_favourite_address, icon_trucknumber_favourite,
            icon_driverName_favourite;
    ImageView selected_address_img;
    private TextView textView_sto_document_value, textView_add_new_address, textView_selected_address, textView_self_code;
    private GetOrderByOrderIdQuery getOrderByOrderIdQuery;
    private GetOrderByOrderIdQuery.GetOrderByOrderId getOrderByOrderId;
    /**
     * isFromSto is set in prepareControls when the flag argument is "STO". It then switches the
     * ship-to source, the time-slot rule, the date lock and the quantity balance used throughout
     * the class.
     */
    private boolean isPlaceOrderFav = false, isFromSto = false;
    private String stoEta = "", stoProductName;
    private GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderDetail> orderDetailList;
    private List<OrderDetailVOInput> orderDetailVOInputList;
    GetRequestsByOrderIdQuery getRequestsByOrderIdQuery;
    GetFavoriteOrderByOrderIdQuery getFavoriteOrderByOrderIdQuery;
    TextView dashLabelShipTo;
    // Toggle Button for self and self quantity
    private ToggleButton toggle_order_self_check;
    TextView dealerRetailerName;
    private GetPinCodesForShipToCodeQuery getPinCodesForShipToCodeQuery;
    private GetPinCodesForShipToCodeQuery.GetPinCodesForShipToCode pinCodesForShipToCode;
    private GetOrderMasterdataQuery.DeliveryTimeList stoDeliveryTimeList;
    private GetOrderMasterdataQuery.ProductList stoProductList;
    private DatePickerDialog datePickerDialog;
    private FlexboxLayout flexBoxLayout, flexBoxLayout_time_slot;
    private double quantitySelf = 0.0;
    /**
     * validateAll checks shipToName first, then derives shipToCode again from the visible label.
     * userFullNameParam is the company name from preferences and labels the dealer's own row.
     */
    private String shipToName, userFullNameParam;
    /**
     * Address chosen on an address screen or read from a loaded order. It is rebuilt each time one
     * comes back, with the address id left null when none is supplied.
     */
    private GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddress;
    private stoShipToAutoCompleteAdapter stoShipToAutoCompleteAdapter;
    private LinearLayout order_calendar_holder;
    private FirebaseAnalytics mFirebaseAnalytics;
    TextView textViewShipTo;
    /**
     * Set by pickAndUpdateContactInfo. It tells setChosenContactInfo whether the picked number
     * belongs to the end-user field or to the row's own contact.
     */
    boolean isFromEndUser = false;
    private CheckBox parchi_concent_check;
    LinearLayout linear_layout_add_retailer;
    /**
     * Id of the driver picked from the autocomplete list. It stays 0 when a name is typed instead
     * of picked.
     */
    private int driverId = 0;
    /**
     * currentDate is today as yyyy-MM-dd from getcurrentDate. It is compared with deliveryDate to
     * filter today's time slots and is sent as the order-placed date. deliveryAddress is the
     * joined address text shown in textView_selected_address.
     */
    private String currentDate, deliveryAddress, sapCode;
    View LinearLayout_DriverName, LinearLayout_truckNumber;


    /**
     * Two cards each hold a top and a bottom line. updateStickyBar writes the same text into both
     * pairs, and setUIOfStickyBar shows one card or the other depending on scroll position.
     */
    TextView textViewStickyBarTop = null;
    TextView textViewStickyBarBottom = null;
    TextView textViewStickyBarBottom2 = null;
    TextView textViewStickyBarTop2 = null;

    /**
     * 0 while the ship-to popup is closed and 1 while it is open. Tapping the holder uses it to
     * decide between opening and dismissing the popup.
     */
    int countShipToDropdown = 0;
    int countSelfCheck = 0;
    /**
     * Rows shared with AddRetailersAdapterV2. Row 0 is the dealer's own entry, added by
     * addSelfDataIntoTheList or by a loader, and later rows are retailers. Saving, validation and
     * the retailer limits all index into it.
     */
    ArrayList<V2AddRetailerModel> addRetailerModelArrayList = new ArrayList<>();
    /**
     * End users filled by endUserMaterialApi and shared with the adapter. resetEndUsers shows the
     * end-user section only when the list holds entries.
     */
    ArrayList<V2EndUserResponseModel.EndUsersList> v2EndUserResponseModelArrayList = new ArrayList<>();
    /**
     * Holds exactly one StickybarModel, added in arrayInitAndClickInt. updateStickyBar reads
     * get(0), so it must not run before that method.
     */
    ArrayList<StickybarModel> arraylistStickyBar = new ArrayList<>();
    /**
     * Handed to CommonSearchDialogForRetailers with every add-retailer search.
     */
    public List<GetRetailerListQuery.RetailerList> retailerListsTotal = new ArrayList<>();
    /**
     * The sticky cards swap once the scroll passes lay_height plus height_of_progress_status.
     * calculatePlaceOfStickyBar measures the latter after the first layout.
     */
    private int lay_height = 0;
    private int height_of_progress_status = 0;
    private int height = 0;
    /**
     * True when the dealer's own row carries a quantity above zero, or when a loaded order starts
     * with a self row. It decides whether row 0 is sent and validated, and it lowers the retailer
     * limits in onClicks and validateAll.
     */
    boolean isSelfAvailableWithFlag = false;
    /**
     * Row index the last contact request came from, used by setChosenContactInfo to write the
     * model back.
     */
    int adapterContactPosition = -1;
    /**
     * True only between launching the contact picker and receiving its result, so a 101 result is
     * treated as a contact.
     */
    private boolean isContactPickPending = false;

   /**
    * Host activity cast in onAttach; almost every method here reaches resources, the UI thread and
    * the fragment manager through it.
    */
   private AppCompatActivity activity;

    // Shows the draft-saved message and reloads the order tabs once the order is saved
    private GraphQLCall.Callback<AddNewOrderMutation.Data> addEventCallback = new GraphQLCall.Callback<AddNewOrderMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddNewOrderMutation.Data> response) {
            AppConstants.dismissLoader(activity);
            activity.runOnUiThread(() -> {
                if (response.data() != null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_LONG).show();
                }
                OrderFragmentTab tabFragment = (OrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (tabFragment != null) {
                    FragmentTransaction fragmentTransaction = tabFragment.getParentFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                    fragmentTransaction.commit();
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
     * Only ContainerActivity and MarketingUserContainerActivity are recognised. Any other host
     * leaves activity null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
            MyLog.showLogE(TAGG, "onAttach");
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }


    /**
     * Fresh-order entry point: the bundle holds only the flag. prepareControls reads it to decide
     * isFromSto, and apiHitManager reads it to pick a loading path.
     */
    public static Fragment getInstance(String flag) {
        Fragment fragment = new PlaceOrderFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The object string is JSON that apiHitManager deserialises according to the flag. The
     * favourite, truck, driver, STO number and consent values are stored under the EXTRA_ keys.
     */
    public static Fragment getInstance(String flag, String object, String flag_two, boolean fav_Address, boolean fav_Address_Summary, boolean fav_Truck, boolean fav_Order, String trucknumber, String mobilenumber, String driverName, boolean fav_driver, String stoNum, boolean isParchiConsent) {
        Fragment fragment = new PlaceOrderFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        bundle.putString("object", object);
        // the second flag replaces the first under the same key
        bundle.putString("flag", flag_two);
        bundle.putBoolean(EXTRA_FAV_ADDRESS, fav_Address);
        bundle.putBoolean(EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY, fav_Address_Summary);
        bundle.putBoolean(EXTRA_FAV_TRUCK, fav_Truck);
        bundle.putBoolean(EXTRA_FAV_ORDER, fav_Order);
        bundle.putString(EXTRA_TRUCK_NO, trucknumber);
        bundle.putString(EXTRA_FAV_DRIVER_NAME, driverName);
        bundle.putString(EXTRA_FAV_DRIVER_MOBILE_NUMBER, mobilenumber);
        bundle.putBoolean(EXTRA_FAV_DRIVER, fav_driver);
        bundle.putString(EXTRA_SIO_NUMBER, stoNum);
        bundle.putBoolean(EXTRA_CHECK_PARCHI_CONSENT, isParchiConsent);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same bundle as the overload above, except that the single flag value is written once.
     */
    public static Fragment getInstance(String flag, String object, boolean fav_Address, boolean fav_Address_Summary, boolean fav_Truck, boolean fav_Order, String trucknumber, String mobileNumber, String driverName, boolean fav_driver, String stoNum, boolean isParchiConsent) {
        Fragment fragment = new PlaceOrderFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        bundle.putString("object", object);
        bundle.putBoolean(EXTRA_FAV_ADDRESS, fav_Address);
        bundle.putBoolean(EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY, fav_Address_Summary);
        bundle.putBoolean(EXTRA_FAV_TRUCK, fav_Truck);
        bundle.putBoolean(EXTRA_FAV_ORDER, fav_Order);
        bundle.putString(EXTRA_TRUCK_NO, trucknumber);
        bundle.putString(EXTRA_FAV_DRIVER_NAME, driverName);
        bundle.putString(EXTRA_FAV_DRIVER_MOBILE_NUMBER, mobileNumber);
        bundle.putBoolean(EXTRA_FAV_DRIVER, fav_driver);
        bundle.putString(EXTRA_SIO_NUMBER, stoNum);
        bundle.putBoolean(EXTRA_CHECK_PARCHI_CONSENT, isParchiConsent);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reopening the screen re-enables the address button that openAddressScreen disabled. For STO
     * orders it marks STO as selected in preferences while this screen is in front.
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
     * Clears the STO preference that onResume set, so it holds only while this screen is in front.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (isFromSto)
            preferences.setStoSelected(false);

    }

    /**
     * The call order matters. initM binds views that every later step uses. arrayInitAndClickInt
     * creates the lists and the single sticky-bar entry that updateStickyBar reads.
     * prepareControls loads preferences, the AppSync client and isFromSto, which the fetches
     * started by getDataFromBundle depend on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_place_order_v2, container, false);
        initM(rootView);
        calculatePlaceOfStickyBar();
        setUIOfStickyBar();
        arrayInitAndClickInt();
        prepareControls();
        onClicks(getArguments());
        getcurrentDate();
        getDataFromBundle();

        return rootView;
    }



    /**
     * It is called with rootView, so view and rootView are the same tree. flexBoxLayout and
     * flexBoxLayout_time_slot are looked up twice with the same result.
     */
    private void initM(View view) {
        flexBoxLayout = view.findViewById(R.id.flexBoxLayout);
        flexBoxLayout_time_slot = view.findViewById(R.id.flexBoxLayout_time_slot);
        retailersRecyclerview = view.findViewById(R.id.retailersRecyclerview);
        linearLayoutSearch=view.findViewById(R.id.linearLayoutSearch);
        linearLayoutShipToHolder=view.findViewById(R.id.linearLayoutShipToHolder);
        linearLayoutShipToShowHide=view.findViewById(R.id.linearLayoutShipToShowHide);
        textViewShipTo=view.findViewById(R.id.textView_ship_to);
        dashLabelShipTo=view.findViewById(R.id.dashLabelShipTo);
        addRetailerPlaceHolder=view.findViewById(R.id.add_retailer_place_holder);
        imageOrderSelfCheck=view.findViewById(R.id.image_order_self_check);
        dropdownShipto=view.findViewById(R.id.dropdownShipto);
        linear_layout_add_retailer = (LinearLayout) rootView.findViewById(R.id.linear_layout_add_retailer);
        addRetailerText = (TextView) rootView.findViewById(R.id.addRetailerText);
        radGrpProducts = (RadioGroupPlus) rootView.findViewById(R.id.radGrpProducts);
        flexBoxLayout = (FlexboxLayout) rootView.findViewById(R.id.flexBoxLayout);
        view_summary = rootView.findViewById(R.id.view_summary);
        textView_summary = (TextView) rootView.findViewById(R.id.textView_summary);
        tableRow_contact_number = (TableRow) rootView.findViewById(R.id.tableRow_contact_number);
        tableRow_contact_name = (TableRow) rootView.findViewById(R.id.tableRow_contact_name);
        imageView_spinner_dropdown = (ImageView) rootView.findViewById(R.id.imageView_spinner_dropdown);
        truckQuantityTextview = rootView.findViewById(R.id.truckQuantity);
        balanceQuantityTextview = rootView.findViewById(R.id.balanceQuantity);
        icon_trucknumber_favourite = (ImageView) rootView.findViewById(R.id.icon_trucknumber_favourite);
        icon_driverName_favourite = (ImageView) rootView.findViewById(R.id.icon_driverName_favourite);
        linear_truckQuantity = rootView.findViewById(R.id.linear_truckQuantity);
        icon_favourite_address = (ImageView) rootView.findViewById(R.id.icon_favourite_address);
        relativeLayout_product_type = (RelativeLayout) rootView.findViewById(R.id.relativeLayout_product_type);
        edt_Truck_Number = (AutoCompleteTextView) rootView.findViewById(R.id.edt_Truck_Number);
        edt_Driver_Name = (AutoCompleteTextView) rootView.findViewById(R.id.edt_Driver_Name);
        txt_Driver_MobileNo = (EditText) rootView.findViewById(R.id.txt_Driver_MobileNo);
        parchi_concent_check = (CheckBox) rootView.findViewById(R.id.parchi_concent_check);
        textView_sto_document_value = (TextView) rootView.findViewById(R.id.textView_sto_document_value);
        relativeLayoutCPerson = (RelativeLayout) rootView.findViewById(R.id.relative_layout_cperson);
        order_calendar_holder = (LinearLayout) rootView.findViewById(R.id.order_calendar_holder);
        radGrpTime = rootView.findViewById(R.id.radGrpTime);
        flexBoxLayout_time_slot = rootView.findViewById(R.id.flexBoxLayout_time_slot);
        toggle_order_self_check = (ToggleButton) rootView.findViewById(R.id.toggle_order_self_check);
        layoutSelf = rootView.findViewById(R.id.layoutSelf);
        textView_self_code = rootView.findViewById(R.id.textView_self_code);
        editText_self_quantity = rootView.findViewById(R.id.editText_self_quantity);
        editText_retailer_quantity = rootView.findViewById(R.id.editText_retailer_quantity);
        linearLayout_order_retailer = rootView.findViewById(R.id.linearLayout_order_retailer);
        LinearLayout_truckNumber = rootView.findViewById(R.id.LinearLayout_truckNumber);
        LinearLayout_DriverName = rootView.findViewById(R.id.LinearLayout_DriverName);
        radGrpVehicleType = (RadioGroupPlus) rootView.findViewById(R.id.radGrpVehicleType);
        radio_own_vehicle = (RadioButton) rootView.findViewById(R.id.radio_own_vehicle);
        radio_ultraTech_vehicle = (RadioButton) rootView.findViewById(R.id.radio_ultraTech_vehicle);
        toggleButton_date_one = (RadioButton) rootView.findViewById(R.id.toggleButton_date_one);
        toggleButton_date_two = (RadioButton) rootView.findViewById(R.id.toggleButton_date_two);
        toggleButton_date_three = (RadioButton) rootView.findViewById(R.id.toggleButton_date_three);
        textView_selected_address = (TextView) rootView.findViewById(R.id.textView_selected_address);
        editText_contact_no = (EditText) rootView.findViewById(R.id.editText_contact_no);
        editText_contact_person = (EditText) rootView.findViewById(R.id.editText_contact_person);
        button_next = (Button) rootView.findViewById(R.id.button_next);
        button_save = (Button) rootView.findViewById(R.id.button_save);
        textView_add_new_address = (TextView) rootView.findViewById(R.id.textView_add_new_address);
        editText_instructions = (EditText) rootView.findViewById(R.id.editText_instructions);
        textViewStickyBarTop=rootView.findViewById(R.id.textViewStickyBarTop);
        textViewStickyBarBottom=rootView.findViewById(R.id.textViewStickyBarBottom);
        textViewStickyBarTop2=rootView.findViewById(R.id.textViewStickyBarTop2);
        textViewStickyBarBottom2=rootView.findViewById(R.id.textViewStickyBarBottom2);
    }

    /**
     * Replaces the working lists with empty ones and registers this fragment as the listener for
     * the static controls. It adds the one sticky-bar entry that updateStickyBar expects at index
     * 0.
     */
    private void arrayInitAndClickInt() {
        retailerList = new ArrayList<>();
        trucklist = new ArrayList<>();
        getDriverLists = new ArrayList<>();
        shipToDetailsLists = new ArrayList<>();
        destinationList = new ArrayList<>();
        trucknumberspinnerlist = new ArrayList<>();
        mobileSpinnerlisr = new ArrayList<>();
        driverMobileNumberList = new ArrayList<>();
        arraylistStickyBar.add(new StickybarModel("","","","","",""));
        view_summary.setOnClickListener(this);
        textView_summary.setOnClickListener(this);
        tableRow_contact_number.setOnClickListener(this);
        tableRow_contact_name.setOnClickListener(this);
        icon_trucknumber_favourite.setOnClickListener(this);
        icon_driverName_favourite.setOnClickListener(this);
        icon_favourite_address.setOnClickListener(this);
        parchi_concent_check.setOnClickListener(this);
        order_calendar_holder.setOnClickListener(this);
        toggle_order_self_check.setOnCheckedChangeListener(this);
        layoutSelf.setOnClickListener(this);
        LinearLayout_DriverName.setOnClickListener(this);
        radGrpVehicleType.setOnCheckedChangeListener(this);
        toggleButton_date_one.setOnClickListener(this);
        toggleButton_date_two.setOnClickListener(this);
        toggleButton_date_three.setOnClickListener(this);
        textView_selected_address.setOnClickListener(this);
        editText_contact_no.addTextChangedListener(this);
        editText_contact_no.setOnFocusChangeListener(this);
        editText_contact_person.addTextChangedListener(this);
        editText_contact_person.setOnFocusChangeListener(this);
        button_next.setOnClickListener(this);
        button_save.setOnClickListener(this);
        textView_add_new_address.setOnClickListener(this);
        editText_instructions.addTextChangedListener(this);
        editText_instructions.setOnFocusChangeListener(this);


    }

    /**
     * Chooses how the form is filled. A known flag hands the "object" JSON to its loader, and each
     * loader starts its own fetches. "placeOrder" treats the object as an order id and queries it.
     * An empty flag or an empty bundle is a fresh order: it fetches trucks and drivers when
     * online, then master data and end users, or only the STO ship-to list when isFromSto is set.
     */
    private void apiHitManager() {

        if (!getArguments().isEmpty()) {
            Bundle result = getArguments();
            if (result != null && !result.getString("flag").equalsIgnoreCase("")) {
                flag = result.getString("flag");
                requestId = result.getString("object");
                if (flag.equalsIgnoreCase("draft")
                        || flag.equalsIgnoreCase("newRequest")
                        || flag.equalsIgnoreCase("favourite")
                        || flag.equalsIgnoreCase("mergeRequest")
                        || flag.equalsIgnoreCase("STO")
                ) {


                    // Drafts and favourites arrive in the same JSON shape, so both use
                    // loadDraftOrderFromBundle. New and merged requests share
                    // loadNewRequestOrderBundle.
                    if (flag.equalsIgnoreCase("draft"))
                        loadDraftOrderFromBundle(result);
                    else if (flag.equalsIgnoreCase("favourite"))
                        loadDraftOrderFromBundle(result);
                    else if (flag.equalsIgnoreCase("newRequest") || flag.equalsIgnoreCase("mergeRequest"))
                        loadNewRequestOrderBundle(result);
                    else if (flag.equalsIgnoreCase("STO")) {
                        MyLog.showLogE("comingFromSto", "workignFine");
                        loadSTOOrderFromBundle(result);

                    }

                }

                // For "placeOrder", "object" holds the order id, and getOrderByID binds the
                // fetched order once it arrives.
                if (result.getString("flag").equalsIgnoreCase("placeOrder")) {
                    getOrderByID(requestId);
                }
            } else {
                if (AppConstants.isConnectionAlive(activity)) {
                    getTruckNumber();
                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }

                if (AppConstants.isConnectionAlive(activity)) {
                    getDriverList();
                }
                // endUserMaterialApi appends the self row and, with an empty flag, builds the
                // adapter. getMasterData fills products, ship-tos and time slots.
                if (!isFromSto) {
                    endUserMaterialApi();
                    getMasterData();
                }
                if (isFromSto) {
                    getStoShipTo();
                }
            }
        } else {
            if (AppConstants.isConnectionAlive(activity)) {
                getTruckNumber();
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
            if (AppConstants.isConnectionAlive(activity)) {
                getDriverList();
            }

            if (!isFromSto) {
                endUserMaterialApi();
                getMasterData();
            }

            if (isFromSto) {
                getStoShipTo();
            }
        }


    }

    private void getDataFromBundle() {

        apiHitManager();

    }

    /**
     * Reset and setup that must come before any data is loaded: preferences, analytics, labels,
     * isFromSto, date buttons, the AppSync client and the autocomplete fields. It also hides the
     * truck and driver sections until a vehicle type is chosen.
     */
    private void prepareControls() {


        MyLog.showLogE(TAGG, "Prepare controls");
        // The end-user fields on AddRetailersAdapterV2 are static and outlive this fragment, so
        // they are cleared here; otherwise an earlier order's end user would be saved with this
        // one.
        AddRetailersAdapterV2.endUserContactDetail = "";
        AddRetailersAdapterV2.endUserDesc = "";
        AddRetailersAdapterV2.endUserId = "";

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        preferences = new AppSharedPreferences(activity);

        if (preferences.getCompanyName() != null) {
            userFullNameParam = preferences.getCompanyName();
        }

        // The add button's label depends on getisADDealer(). If the string resource cannot be
        // read, the label falls back to "Add Retailer".
        if (!preferences.getisADDealer())
            addRetailerText.setText("Add AD");
        else {
            try {
                addRetailerText.setText(getActivity().getString(R.string.label_add_new_retailer_order));
            } catch (Exception ex) {
                addRetailerText.setText("Add Retailer");
                ex.printStackTrace();
            }
        }
        AppConstants.IS_ORDER_PLACED = false;
        AppConstants.hideKeyboard(activity);

        // isFromSto is decided here so that later steps can read it: apiHitManager,
        // displayProductTypes, the vehicle radio lock and the save button.
        if (getArguments() != null) {
            Bundle result = getArguments();
            if (result != null && result.containsKey("flag")) {
                flag = result.getString("flag");
                if (flag != null && flag.equalsIgnoreCase("STO")) {
                    isFromSto = true;
                }
            }

        }


        linear_truckQuantity.setVisibility(View.GONE);
        // The list starts with a placeholder label as its first entry.
        driverMobileNumberList.add("Mobile Number");
        relativeLayoutCPerson.setVisibility(View.GONE);

        // Returning false lets normal touch handling continue after the dropdown opens, so the
        // field still takes focus and typing.
        edt_Truck_Number.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, MotionEvent motionEvent) {
                edt_Truck_Number.showDropDown();
                edt_Truck_Number.requestFocus();
                return false;
            }
        });

        // Each keystroke copies the typed truck number into vehicleNumber and refreshes the
        // vehicle part of the sticky bar.
        edt_Truck_Number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                vehicleNumber=edt_Truck_Number.getText().toString();
                updateStickyBar("vehicle");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edt_Driver_Name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, MotionEvent motionEvent) {
                edt_Driver_Name.showDropDown();
                edt_Driver_Name.requestFocus();
                return false;
            }
        });

        // setUpOwnVehicle reveals the truck section, and the driver section too when parchi is
        // enabled.
        LinearLayout_truckNumber.setVisibility(View.GONE);
        LinearLayout_DriverName.setVisibility(View.GONE);
        // An STO order cannot switch to the dealer's own vehicle and cannot be saved as a draft,
        // so that radio is disabled and the save button hidden.
        if (isFromSto) {
            radio_own_vehicle.setEnabled(false);
        }
        if (isFromSto) {
            button_save.setVisibility(View.GONE);
        }
        // Fills the three date buttons with today and the next two days and draws the time slots
        // for the unset delivery date.
        displayInitialDate(Calendar.getInstance(), 1);

        // Instructions are limited to 70 characters, and Utility.getEditTextFilter() is applied in
        // the same filter array.
        InputFilter lengthFilter = new InputFilter.LengthFilter(70);
        editText_instructions.setFilters(new InputFilter[]{lengthFilter, Utility.getEditTextFilter()});
        // The AppSync client is created once and reused by every GraphQL call in this class.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        edt_Driver_Name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The first driver whose name equals the selected text wins.
                String selected = adapterView.getItemAtPosition(i).toString();
                //Once drivername item selected populate the corresponding mobile number with selected driver name.
                if (getDriverLists != null && getDriverLists.size() > 0) {
                    // Walks the driver list until a name equals the selection, then copies that
                    // driver's number and id. With drivers [A, B] and "B" selected, A does not
                    // match and the mobile field is cleared, then B matches and fills it. Entries
                    // with no name also clear the field.
                    for (int j = 0; j < getDriverLists.size(); j++) {
                        if (getDriverLists.get(j).getDriverName() != null) {
                            if (getDriverLists.get(j).getDriverName().equals(selected)) {
                                driverMobileNo = getDriverLists.get(j).getDriverMobileNumber();
                                txt_Driver_MobileNo.setText(driverMobileNo);
                                driverId=getDriverLists.get(j).getDriverId();
                                MyLog.showLogE(TAGG, "driver mobile number"+driverMobileNo);
                                break;
                            } else if (!selected.isEmpty()) {
                                txt_Driver_MobileNo.setText("");
                            }
                        } else {
                            txt_Driver_MobileNo.setText("");
                        }

                    }
                }
            }
        });

    }
 /**
  * Builds a new adapter on the UI thread around addRetailerModelArrayList, so later add and notify
  * calls refer to the same list. The pin codes and shipToCode are taken as they are at this
  * moment, which is why getPinCodes calls this method after its fetch finishes.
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

    /**
     * STO orders need only the delivery windows. This uses the same master-data query as
     * getMasterData and rebuilds the slots with displayTimeSlotSto. CACHE_AND_NETWORK can answer
     * from cache and then from the network, so the callback may run twice.
     */
    private void getDeliveryTimeSlotSto() {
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

                            // The slots are shown only when the response also carries a ship-to
                            // list.
                            if (response.data().getOrderMasterdata().shipToDetatilsList() != null) {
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
     * Sets the address star icon to match isFavAddress.
     */
    private void setFavAddressView() {
        if (!isFavAddress) {
            icon_favourite_address.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            icon_favourite_address.setImageResource(R.drawable.icon_favourite_selected);
        }
    }

    /**
     * Fetches one placed order by id with drafts and favourites excluded, using the logged-in role
     * and SAP code. bindOrderData copies the response into the form on the UI thread.
     */
    private void getOrderByID(String orderID) {

        getOrderByOrderIdQuery = GetOrderByOrderIdQuery.builder().build();
        mAWSAppSyncClient.query(GetOrderByOrderIdQuery.builder().orderId(orderID).isDrafts(false).favourite(false).dino("").userType(AppConstants.getLoggedInUserRole(preferences)).sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetOrderByOrderIdQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetOrderByOrderIdQuery.Data> response) {

                if (response.data() != null) {
                    if (response.data().getOrderByOrderId() != null) {
                        getOrderByOrderId = response.data().getOrderByOrderId();

                        GetOrderByOrderIdQuery.Data data = new GetOrderByOrderIdQuery.Data(getOrderByOrderId);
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
     * Copies a placed order into the form on the UI thread. It sets product, ship-to, date, slot,
     * vehicle, remarks and address, then rebuilds self and retailer quantities into the older card
     * layout through manageRetailer.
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
                updateStickyBar("date");

                if (deliveryDate != null) {
                    // The delivery date arrives as an ISO timestamp; only the date part is kept
                    String dateArray[] = deliveryDate.split("T");
                    try {
                        deliveryDate = dateArray[0];
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        Calendar c = Calendar.getInstance();
                        c.setTime(dateFormat.parse(dateArray[0]));

                        // The order's date becomes date one, and displayInitialDate relabels the
                        // three buttons starting from it.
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


                // vehicleType is "1" for the dealer's own vehicle and "2" for the other option.
                // Each case checks its radio and runs its setup directly, because the radio-group
                // listener reacts only to pressed buttons.
                vehicleType = getOrderByOrderId.deliveryDetails().deliveryVehicleType();
                updateStickyBar("vehicle");

                if (vehicleType != null && !vehicleType.isEmpty()) {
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

                // The favourite flag comes from the stored address. Its contact name and number
                // fill the contact fields, so afterTextChanged updates contactName and
                // contactNumber.
                if (getOrderByOrderId.deliveryDetails().deliveryAddress() != null) {

                    if (getOrderByOrderId.deliveryDetails().deliveryAddress().fav() != null) {
                        isFavAddress = getOrderByOrderId.deliveryDetails().deliveryAddress().fav();
                      setFavAddressView();
                        MyLog.showLogE(TAGG, "getOrderByOrderId deliveryAddress Fav=" + getOrderByOrderId.deliveryDetails().deliveryAddress().fav());
                    }

                    // Positional constructor: the address lines, pin code and contact come from
                    // the stored address, and the other slots are empty or null.
                    customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList("", null, null,
                            null, null, null,
                            getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryState(), null,
                            getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryCity(), getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine1(),
                            getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine2(), getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryAddressLine3(), null,
                            getOrderByOrderId.deliveryDetails().deliveryAddress().pincode(), getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryContactNumber(), getOrderByOrderId.deliveryDetails().deliveryAddress().deliveryContactName(), "");

                    // Parts that are missing or blank are skipped. Lines "A", "" and "C" with pin
                    // code "P" give "A, C - P".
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

                // Self rows switch on the self toggle and set its quantity. Retailer rows go into
                // retailerList and onto cards. manageRetailer points the shared card fields at the
                // card it just inflated, so the label and quantity writes that follow land on the
                // newest card.
                if (getOrderByOrderId.orderDetails() != null) {

                    for (int i = 0; i < getOrderByOrderId.orderDetails().size(); i++) {

                        if (getOrderByOrderId.orderDetails().get(i).selfOrder().equals(true)) {
                            toggle_order_self_check.setChecked(true);
                            // The quantity is shown with its fraction, for example 12.7.
                            double qty = getOrderByOrderId.orderDetails().get(i).quantity().doubleValue();
                            editText_self_quantity.setText(String.valueOf(qty));
                        } else {
                            double qty = getOrderByOrderId.orderDetails().get(i).quantity().doubleValue();
                            Retailer retailer = new Retailer();
                            retailer.setRetailer_name(getOrderByOrderId.orderDetails().get(i).retailerName());
                            retailer.setRetailer_code(getOrderByOrderId.orderDetails().get(i).retailerId());
                            retailer.setQuantity(String.valueOf(qty));
                            retailerList.add(retailer);

                            // The first retailer needs a card before its fields can be written.
                            if (toggleButton == null) {
                                manageRetailer();
                            }
                            editText_retailer_quantity.setText(String.valueOf(qty));

                            if (getOrderByOrderId.orderDetails().get(i).retailerName() != null) {
                                textView_label_retailer_name.setText(getOrderByOrderId.orderDetails().get(i).retailerName());
                            }
                            if (getOrderByOrderId.orderDetails().get(i).retailerId() != null) {
                                textView_label_retailer_contact.setText(getOrderByOrderId.orderDetails().get(i).retailerId());
                            }
                            // Checking the toggle registers the card's quantity watcher. Another
                            // empty card is added while fewer than three are shown, ready for the
                            // next retailer.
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

    /**
     * Loads products, ship-to destinations and delivery windows for the dealer's SAP and location
     * code. Each part is handed to its own display step. A failure in any step is logged and stops
     * the rest of that response.
     */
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

                            // Product buttons are rebuilt from the list, and a productType already
                            // known from a loaded order preselects its button.
                            if (response.data().getOrderMasterdata().productList() != null) {
                                productLists = new ArrayList<>();
                                productLists.addAll(getOrderMasterdata.productList());
                                displayProductTypes();
                            }
                            // Ship-to names are listed for the popup, each with its index into
                            // shipToDetailsLists. For names [X, Y] the entries are (X, 0) and (Y,
                            // 1).
                            if (response.data().getOrderMasterdata().shipToDetatilsList() != null) {
                                shipToDetailsLists = new ArrayList<>();
                                destinationList = new ArrayList<>();
                                shipToDetailsLists.addAll(getOrderMasterdata.shipToDetatilsList());
                                if (shipToDetailsLists != null && shipToDetailsLists.size() > 0) {
                                    int i = -1;
                                    for (GetOrderMasterdataQuery.ShipToDetatilsList data1 : shipToDetailsLists) {
                                        i++;
                                        destinationList.add(new CommonSearchModel(data1.shipToName(), i));
                                    }
                                }


                                // When a loaded order already set shipToCode, the matching name is
                                // written into the ship-to label, which is what checkshipCode and
                                // validation read later.
                                if (activity != null) {
                                    activity.runOnUiThread(() -> {
                                        if (shipToCode != null) {
                                            for (int j = 0; j < shipToDetailsLists.size(); j++) {
                                                if (shipToCode.equalsIgnoreCase(shipToDetailsLists.get(j).shipToCode())) {
                                                    textViewShipTo.setText(shipToDetailsLists.get(j).shipToName());
                                               dashLabelShipTo.setVisibility(View.VISIBLE);
                                                    break;
                                                }
                                            }
                                        }

                                    });
                                }

                            }

                            // Delivery windows are rebuilt against the current deliveryDate.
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


    /**
     * Fills the product radio group from productLists on the UI thread and locks it for new or
     * merged requests and STO orders. The flexbox holds the buttons and is added inside the group,
     * which finds radio buttons nested in it.
     */
    private void displayProductTypes() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                try {
                    if (productLists != null) {
                        flexBoxLayout.removeAllViews();
                        radGrpProducts.removeAllViews();
                        for (int i = 0; i < productLists.size(); i++) {
                            View rowView;
                            // Inflating with a parent attaches the row and returns the parent, so
                            // the lookup finds the first child still carrying radioButton_title.
                            // Each button gets a generated id straight away, so the next pass
                            // finds only the newly inflated one.
                            rowView = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout);
                            RadioButton radioButton = rowView.findViewById(R.id.radioButton_title);
                            radioButton.setId(ViewCompat.generateViewId());
                            radioButton.setTag(productLists.get(i).productCode());
                            radioButton.setText(productLists.get(i).productAlias());
                            // The product code is matched ignoring case, so a stored type
                            // preselects its button (checked on the button itself: the group
                            // was emptied above and takes the checked button when the flexbox is added back).
                            if (productType != null && productType.equalsIgnoreCase(productLists.get(i).productCode()))
                                radioButton.setChecked(true);

                            // New and merged requests keep the product they arrived with, so the
                            // buttons are disabled. Every other flag leaves them selectable.
                            if (flag != null) {
                                if (!flag.equalsIgnoreCase("newrequest") && !flag.equalsIgnoreCase("mergeRequest")) {
                                    radioButton.setEnabled(true);
                                    radioButton.setClickable(true);
                                    radioButton.setFocusable(true);
                                    radGrpProducts.setEnabled(true);
                                    radGrpProducts.setClickable(true);
                                    radGrpProducts.setFocusable(true);
                                } else {
                                    radioButton.setEnabled(false);
                                    radioButton.setClickable(false);
                                    radioButton.setFocusable(false);
                                    radGrpProducts.setEnabled(false);
                                    radGrpProducts.setClickable(false);
                                    radGrpProducts.setFocusable(false);
                                }
                                // STO orders show their single product highlighted in orange and
                                // fixed.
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

                            // The same listener is set on every pass. It resolves the checked id
                            // inside the flexbox and records the button's tag as productType and
                            // its text as productAlias.
                            radGrpProducts.setOnCheckedChangeListener((group, checkedId) -> {
                                RadioButton radioButton1 = flexBoxLayout.findViewById(checkedId);
                                if (radioButton1 != null) {
                                    radioButton1.setChecked(true);
                                    productType = (String) radioButton1.getTag();
                                    productAlias = radioButton1.getText().toString();
                                    updateStickyBar("product");
                                    AnalyticsLog(activity.getResources().getString(R.string.log_select_product_type));
                                }
                            });
                        }
                        // The group was emptied above, so the filled flexbox is put back as its
                        // only child.
                        radGrpProducts.addView(flexBoxLayout);
                    }
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            });


        }
    }

    /**
     * Fetches STO ship-to destinations over REST and rebuilds destinationList from them with their
     * indexes, so the popup pick maps into stoShipTos.
     */
    private void getStoShipTo() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                String orderType = null;
                // The order type sent is the sloc read from the STO order, and it is null on a
                // fresh STO screen.
                orderType = sloc;
                RetrofitClient.getClient().create(RetrofitInterface.class).getStoOrderShipTo("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), orderType).enqueue(new Callback<ResponseStoShipTo>() {
                    @Override
                    public void onResponse(Call<ResponseStoShipTo> call, retrofit2.Response<ResponseStoShipTo> response) {
                        try {
                            if (response.body() != null) {
                                MyLog.showLogE("dataShipTo", "" + response.body().getResponseMessage());
                            }

                            // A non-200 code is reported through AppConstants.showError with that
                            // code.
                            if (response.code() != 200) {
                                if (response.body() != null) {
                                    response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            } else if (response.body() != null) {
                                MyLog.showLogE("dataShipTo", "" + response.body().toString());
                                // The STO list replaces both stoShipTos and destinationList, so
                                // popup indexes stay aligned.
                                if (response.body().getList() != null) {
                                    stoShipTos = response.body().getList();
                                    destinationList = new ArrayList<>();
                                    for (int i = 0; i < stoShipTos.size(); i++) {
                                        destinationList.add(new CommonSearchModel(stoShipTos.get(i).getShipToName(), i));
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
     * Fetches the dealer's saved trucks, adds their numbers to the truck autocomplete, and
     * prefills the field when one equals the vehicleNumber of a loaded order. It also sets the
     * truck star from isFavTruckNumber.
     */
    private void getTruckNumber() {
        try {
            if(AppConstants.isConnectionAlive(activity)){
                AppConstants.showLoader(activity);
                RequestFavouriteTruck requestFavouriteTruck = new RequestFavouriteTruck();
                requestFavouriteTruck.setSapCode(preferences.getSapCode());

                RetrofitClient.getClient().create(RetrofitInterface.class).favouriteTruckNumber("Bearer " + preferences.getAccessToken(),requestFavouriteTruck).enqueue(new Callback<ResponseFavouriteTruck>() {
                    @Override
                    public void onResponse(Call<ResponseFavouriteTruck> call, retrofit2.Response<ResponseFavouriteTruck> response) {
                        try{

                            if(response.code() != 200){
                                if(response.body() != null){
                                    response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            }else if(response.body() != null) {
                                if(response.body().getTrcuklist() != null){
                                    trucklist = response.body().getTrcuklist();
                                    for(int i=0;i<trucklist.size();i++){
                                        // An exact, case-sensitive match against vehicleNumber
                                        // puts the number back into the field and shows the
                                        // favourite state read from the order.
                                        trucknumberspinnerlist.add(trucklist.get(i).getTruckNumber());
                                        MyLog.showLogE("truck_numbrs", trucklist.get(i).getTruckNumber() +" myv:"+vehicleNumber);
                                        if(trucklist.get(i).getTruckNumber().equals(vehicleNumber)){
                                            edt_Truck_Number.setText(vehicleNumber);
                                            if(!isFavTruckNumber) {
                                                icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_unselected);
                                            }else {
                                                icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_selected);
                                            }
                                        }
                                    }
                                    // A threshold of 1 makes suggestions appear after the first
                                    // typed character.
                                    if(trucknumberspinnerlist.size()>0) {
                                        truckAutoCompleteAdapter = new TruckAutoCompleteAdapter(activity, R.layout.layout_autotext_row, trucknumberspinnerlist);
                                        edt_Truck_Number.setThreshold(1);
                                        edt_Truck_Number.setAdapter(truckAutoCompleteAdapter);
                                    }
                                }
                            }

                        }catch (Exception e){
                            MyLog.showLogE("error",e.getMessage());
                        }finally {
                            AppConstants.dismissLoader(activity);
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseFavouriteTruck> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });
            }else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }finally {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Fetches the dealer's onboarded drivers. Their names feed the driver autocomplete, and the
     * item-click handler in prepareControls maps a chosen name back to its number and id.
     */
    private void getDriverList(){
        try {
            if(AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitClient.getClient().create(RetrofitInterface.class).getDriverOnboaedingList("Bearer " + preferences.getAccessToken(), preferences.getSapCode()).enqueue(new Callback<ResponseGetDriverOnboarding>() {
                    @Override
                    public void onResponse(Call<ResponseGetDriverOnboarding> call, retrofit2.Response<ResponseGetDriverOnboarding> response) {
                        try {

                            if (response.code() != 200) {
                                if (response.body() != null) {
                                    response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            } else if (response.body() != null) {
                                if(response.body().getList() != null){
                                    getDriverLists = response.body().getList();
                                    for(int i=0;i<getDriverLists.size();i++){
                                        // Names are added in list order, so the autocomplete shows
                                        // them in the same order getDriverLists holds them.
                                        mobileSpinnerlisr.add(getDriverLists.get(i).getDriverName());
                                    }

                                    if(mobileSpinnerlisr.size()>0){
                                        mobileNumberAutoCompleteAdapter = new MobileNumberAutoCompleteAdapter(activity,R.layout.layout_autotext_row,mobileSpinnerlisr);
                                        edt_Driver_Name.setThreshold(1);
                                        edt_Driver_Name.setAdapter(mobileNumberAutoCompleteAdapter);
                                    }
                                }
                            }
                        }catch (Exception e){
                            MyLog.showLogE("error",e.getMessage());
                        }finally {
                            AppConstants.dismissLoader(activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseGetDriverOnboarding> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });
            }else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        }catch (Exception e){
            MyLog.showLogE("error",e.getMessage());
        }finally {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Builds today from calendar fields without zero padding, then parses and re-formats it to
     * pad. Month 3 and day 7 become "-3-7" and come out as "-03-07". The result must match
     * deliveryDate's format for displayTimeSlot's same-day check.
     */
    private void getcurrentDate() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateInString = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE);
        try {
            cal.setTime(df.parse(dateInString));
            cal.add(Calendar.DATE, 0);
            dateInString = df.format(cal.getTime());
            currentDate = dateInString;
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    private void getStoEtaDate(String etaDate) {

        if(!TextUtils.isEmpty(etaDate)){
            String[] eta = etaDate.split("T");
            AppConstants.getCurrentMonthWithYear("dd MMM yy", eta[0]);
            String[] spt = eta[1].split("\\.");
            AppConstants.convertTime(spt[0]);

            Calendar calendar = Calendar.getInstance();
            @SuppressLint("SimpleDateFormat") DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault());

            try {
                Date test = simpleDateFormat.parse(spt[0]);
                calendar.setTime(test);
                etaCalenderDate= calendar;
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }


        Calendar cal = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateInString = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE);
        try {
            cal.setTime(df.parse(dateInString));
            cal.add(Calendar.DATE, 0);
            dateInString = df.format(cal.getTime());
            currentDate = dateInString;
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }


    /**
     * Labels date one with the STO order's date. A plain parse reads the date from the start of
     * the text and ignores any trailing time, so a full timestamp in deliveryDate is rewritten as
     * yyyy-MM-dd here.
     */
    private void displayInitialDateSTO(Calendar cal, int minDay) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            cal.setTime(df.parse(deliveryDate));
            cal.add(Calendar.DATE, 0);
            deliveryDate = df.format(cal.getTime());
            toggleButton_date_one.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            toggleButton_date_one.setText(cal.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(cal.get(Calendar.DAY_OF_MONTH)) + " "
                    + AppConstants.getCurrentMonthWithYear("MMM", deliveryDate));
            MyLog.showLogE(TAGG,"delivery sto date"+deliveryDate);
            updateStickyBar("date");
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Sets dateOne, dateTwo and dateThree to the calendar's day and the two following days, and
     * relabels the three buttons with day, suffix and month. A start on the 30th of a 31-day month
     * gives the 30th, the 31st and the 1st of the next month. The calendar passed in is moved in
     * place.
     */
    private void displayInitialDate(Calendar cal, int minDay) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateInString = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DATE);
        try {
            cal.setTime(df.parse(dateInString));
            cal.add(Calendar.DATE, 0);
            dateInString = df.format(cal.getTime());
            dateOne = dateInString;
            displayTimeSlot();
            toggleButton_date_one.setText(cal.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(cal.get(Calendar.DAY_OF_MONTH)) + " "
                    + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
            MyLog.showLogE("dateSelected", "working: " + cal.get(Calendar.DATE));
            // Each following date is parsed back from the previous string before one day is added,
            // so month and year rollover come from Calendar.
            cal.setTime(df.parse(dateOne));
            cal.add(Calendar.DATE, 1);
            dateInString = df.format(cal.getTime());
            dateTwo = dateInString;
            toggleButton_date_two.setText(cal.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(cal.get(Calendar.DAY_OF_MONTH)) + " "
                    + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));
            cal.setTime(df.parse(dateTwo));
            cal.add(Calendar.DATE, 1);
            dateInString = df.format(cal.getTime());
            dateThree = dateInString;
            toggleButton_date_three.setText(cal.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(cal.get(Calendar.DAY_OF_MONTH)) + " "
                    + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Handles a loaded date at the end of the selectable range, which is the last day of next
     * month. Type 0 starts on that day and disables the two later buttons. Any other type starts
     * one day earlier, so the buttons show the last two allowed days and a disabled third.
     */
    private void displayNextMonthLastDate(Calendar calendar, int type) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateNow = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        try {

            if (type == 0) {

                calendar.setTime(simpleDateFormat.parse(dateNow));
                calendar.add(Calendar.DAY_OF_MONTH, 0);
                dateOne = simpleDateFormat.format(calendar.getTime());
                toggleButton_date_one.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                toggleButton_date_one.setChecked(true);

                calendar.setTime(simpleDateFormat.parse(dateOne));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                dateTwo = simpleDateFormat.format(calendar.getTime());
                toggleButton_date_two.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));

                toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                toggleButton_date_two.setEnabled(false);


                calendar.setTime(simpleDateFormat.parse(dateTwo));

                calendar.add(Calendar.DAY_OF_MONTH, 1);
                dateThree = simpleDateFormat.format(calendar.getTime());
                toggleButton_date_three.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                toggleButton_date_three.setEnabled(false);
            } else {

                // The range starts one day earlier, so the second button is the last allowed day
                // and stays enabled.
                calendar.setTime(simpleDateFormat.parse(dateNow));
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                dateOne = simpleDateFormat.format(calendar.getTime());
                toggleButton_date_one.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                toggleButton_date_one.setChecked(true);

                calendar.setTime(simpleDateFormat.parse(dateOne));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                dateTwo = simpleDateFormat.format(calendar.getTime());
                toggleButton_date_two.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));

                calendar.setTime(simpleDateFormat.parse(dateTwo));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                dateThree = simpleDateFormat.format(calendar.getTime());
                toggleButton_date_three.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                toggleButton_date_three.setEnabled(false);
            }


        } catch (ParseException exception) {

            MyLog.showLogE("error", exception.getMessage());
        }
    }

    /**
     * Redraws the delivery windows for the current deliveryDate. Every window is listed unless the
     * delivery is today, in which case ended windows are left out. While no date is picked,
     * deliveryDate is null and all windows show.
     */
    private void displayTimeSlot() {
        if (activity != null) {
            // The same-day check needs today's date, so it is computed here if nothing has set it
            // yet.
            if (currentDate == null || currentDate.equals("")) {
                getcurrentDate();
            }
            activity.runOnUiThread(() -> {
                if (deliveryTimeLists != null) {
                    flexBoxLayout_time_slot.removeAllViews();

                    Calendar calendar = Calendar.getInstance();
                    int currentHours = calendar.get(Calendar.HOUR_OF_DAY);
                    int currentMinute = calendar.get(Calendar.MINUTE);
                    boolean isFirstTime = false;

                    for (int i = 0; i < deliveryTimeLists.size(); i++) {
                        String str_time = AppConstants.convertAMToPM(deliveryTimeLists.get(i).startTime());
                        String END_time = AppConstants.convertAMToPM(deliveryTimeLists.get(i).endTime().replaceAll("\\t", ""));
                        boolean isTimeEnable = true;
                        try {
                            // For today's delivery, hide slots that have ended or end within five minutes
                            if (currentDate != null && deliveryDate != null && currentDate.equalsIgnoreCase(deliveryDate)) {
                                String[] time = deliveryTimeLists.get(i).endTime().split(":");
                                if (time.length > 1) {
                                    int intEndTIme = Integer.parseInt(time[0].trim());

                                    int hourDiff = intEndTIme - currentHours;
                                    int minDiff;
                                    int min = 6;
                                    minDiff = min;
                                    // Only the end hour is compared. For a window ending at 14, at
                                    // 13:56 the hour difference is 1 and the minute gap is 4, so
                                    // the window is hidden; at 13:50 the gap is 10, so it shows.
                                    // At 14:10 the current hour is not below 14, so it is hidden.
                                    // A gap of two or more hours keeps the default of 6.
                                    if (hourDiff == 1) {
                                        int currentminutetodays = (60 - currentMinute);
                                        minDiff = currentminutetodays;
                                    }

                                    Log.d("currentTime:", hourDiff + " min:" + min
                                            + " end:" + intEndTIme
                                            + " curee:" + currentHours
                                            + " currentMin:" + currentMinute
                                            + " currentDate:" + currentDate);
                                    if (currentHours < intEndTIme && minDiff > 5) {
                                        isTimeEnable = true;
                                    } else {
                                        isTimeEnable = false;
                                    }
                                }
                            }
                        } catch (Exception exception) {

                            MyLog.showLogE("error", exception.getMessage());
                        }

                        if (isTimeEnable) {


                            // The same inflate-and-rename approach as displayProductTypes makes
                            // each lookup find the button just added.
                            LayoutInflater.from(activity)
                                    .inflate(R.layout.row_custom_radiobutton,
                                            flexBoxLayout_time_slot);
                            RadioButton radioButton = flexBoxLayout_time_slot
                                    .findViewById(R.id.radioButton_title);
                            radioButton.setId(ViewCompat.generateViewId());
                            radioButton.setText(str_time.toUpperCase() + " - "
                                    + END_time.toUpperCase());
                            // A window code already known from a loaded order checks its button
                            // and puts its label on the sticky bar.
                            if (deliveryTime != null && deliveryTime.
                                    equalsIgnoreCase(deliveryTimeLists.get(i).devlieryWindowCode())) {
                                radGrpTime.check(radioButton.getId());
                                deliveryTimeName = radioButton.getText().toString();
                                updateStickyBar("time");

                            }
                            // STO orders take the first window still open and hide the rest, so
                            // the slot cannot be changed.
                            if (isFromSto) {
                                if (!isFirstTime) {
                                    deliveryTime = deliveryTimeLists.get(i).devlieryWindowCode();
                                    deliveryTimeName = radioButton.getText().toString();
                                    updateStickyBar("time");
                                    isFirstTime = true;
                                } else {
                                    radioButton.setVisibility(View.GONE);
                                }
                            }

                            // The index is captured per button so a click records that window's
                            // code and label.
                            int position = i;
                            radioButton.setOnClickListener(view -> {

                                deliveryTime = deliveryTimeLists.get(position).devlieryWindowCode();

                                deliveryTimeName = radioButton.getText().toString();
                                updateStickyBar("time");

                            });
                        }
                    }


                    // The group was emptied, so the filled flexbox is put back inside it.
                    radGrpTime.removeAllViews();
                    radGrpTime.addView(flexBoxLayout_time_slot);

                }
            });
        }
    }

    /**
     * Delivery windows for STO orders. A window is kept when its end hour is later than the hour
     * of the ETA time or, without one, the current hour, whatever the delivery date. For STO the
     * first kept window becomes the slot and the rest are hidden.
     */
    private void displayTimeSlotSto() {

        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (deliveryTimeLists != null) {
                    flexBoxLayout_time_slot.removeAllViews();
                    Calendar calendar;
                    // etaCalenderDate is set only from an ETA string; until then the current time
                    // is used.
                    if (etaCalenderDate == null) {
                        calendar = Calendar.getInstance();
                    } else {
                        calendar = etaCalenderDate;
                    }
                    MyLog.showLogE(TAGG, "eta calender date =" + this.etaCalenderDate);
                    int currentHours = calendar.get(Calendar.HOUR_OF_DAY);
                    boolean isFirstTime = false;
                    for (int i = 0; i < deliveryTimeLists.size(); i++) {
                        String str_time = AppConstants.convertAMToPM(deliveryTimeLists.get(i).startTime());
                        String END_time = AppConstants.convertAMToPM(deliveryTimeLists.get(i).endTime().replaceAll("\\t", ""));
                        boolean isSelectEnable = true;
                        try {
                            String[] time = deliveryTimeLists.get(i).endTime().split(":");
                            if (time.length > 1) {

                                int intEndTIme = Integer.parseInt(time[0].trim());
                                // With the ETA at 11 o'clock, a window ending at 12 is kept and
                                // one ending at 11 is dropped.
                                isSelectEnable = currentHours < intEndTIme;
                            }
                            MyLog.showLogE(TAGG, "delivery time list" + deliveryTimeLists.get(i).deliveryWindowDescription());
                            MyLog.showLogE(TAGG, "isSelectEnable" + isSelectEnable);

                        } catch (Exception exception) {

                            MyLog.showLogE("error", exception.getMessage());
                        }

                        if (isSelectEnable) {
                            LayoutInflater.from(activity)
                                    .inflate(R.layout.row_custom_radiobutton,
                                            flexBoxLayout_time_slot);
                            RadioButton radioButton = flexBoxLayout_time_slot.findViewById(R.id.radioButton_title);
                            radioButton.setId(ViewCompat.generateViewId());
                            radioButton.setText(str_time.toUpperCase() + " - " + END_time.toUpperCase());
                            if (deliveryTime != null && deliveryTime.equalsIgnoreCase(deliveryTimeLists.get(i).devlieryWindowCode())) {
                                radGrpTime.check(radioButton.getId());
                                deliveryTimeName = radioButton.getText().toString();
                                updateStickyBar("time");
                            }
                            if (isFromSto) {
                                if (!isFirstTime) {
                                    deliveryTime = deliveryTimeLists.get(i).devlieryWindowCode();
                                    deliveryTimeName = radioButton.getText().toString();
                                    updateStickyBar("time");
                                    isFirstTime = true;
                                } else {
                                    radioButton.setVisibility(View.GONE);
                                }
                            }
                            int position = i;
                            radioButton.setOnClickListener(view -> {

                                deliveryTime = deliveryTimeLists.get(position).devlieryWindowCode();
                                deliveryTimeName = radioButton.getText().toString();
                                updateStickyBar("time");

                            });
                        }
                    }


                    radGrpTime.removeAllViews();
                    radGrpTime.addView(flexBoxLayout_time_slot);

                }
            });
        }

    }

    private String calculateCurrentTimePlusFiveMin(String timeTo) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        try {
            String currentTime = AppConstants.getCurrentDateandTimePattern("hh:mm aa");

            MyLog.showLogE("difference", AppConstants.getDateDiff(simpleDateFormat, timeTo, currentTime)
                    + " currentTime:" + currentTime + " input:" + timeTo);

            return "currentTime";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Older single-card retailer flow. Each call inflates one card at the end of
     * linearLayout_order_retailer and points the shared fields at it. Checking its toggle opens
     * the retailer search, and unchecking removes the card and its retailerList entry. The card's
     * position in the layout is its index into retailerList.
     */
    private void manageRetailer() {
        try {

            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_order_retailer_card, null);
            CardView cardView_order_retailer = view.findViewById(R.id.cardView_order_retailer);
            textView_label_retailer_name = view.findViewById(R.id.textView_label_retailer_name);

            textView_label_retailer_name.setTag(view);
            textView_label_retailer_contact = view.findViewById(R.id.textView_label_retailer_contact);

            editText_retailer_quantity = view.findViewById(R.id.editText_retailer_quantity);
            editText_retailer_quantity.setTag(view);

            // The quantity stays locked until a retailer comes back from the search, where
            // onActivityResult enables it.
            editText_retailer_quantity.setEnabled(false);
            relativeLayout_order_retailer = view.findViewById(R.id.relativeLayout_order_retailer);
            editText_retailer_quantity.setOnFocusChangeListener(this);

            toggleButton = view.findViewById(R.id.toggle_order_retailer_check);
            toggleButton.setTag(view);


            // Appending keeps the card order equal to the retailerList order, which indexOfChild
            // relies on below.
            linearLayout_order_retailer.addView(view, linearLayout_order_retailer.getChildCount());
            relativeLayout_order_retailer.setTag(toggleButton);

            relativeLayout_order_retailer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            // Checking a card attaches a quantity watcher and opens the search; unchecking removes
            // the card unless one of the guards below keeps it.
            toggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {

                if (isChecked) {

                    // When getisADDealer() is false, the order goes to self or to one retailer, so
                    // picking a retailer turns the self toggle off.
                    if (!preferences.getisADDealer()) {
                        toggle_order_self_check.setChecked(false);
                    }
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
                            // The card's index in the layout selects the retailerList entry. Text
                            // stores the quantity, and clearing the field stores null, which
                            // validation reports as a missing retailer quantity.
                            if (s.length() > 0) {
                                if (linearLayout_order_retailer.getChildCount() > 0 && view != null) {
                                    int pos = linearLayout_order_retailer.indexOfChild(view);
                                    if (retailerList != null && pos >= 0 && retailerList.size() > pos) {
                                        retailerList.get(pos).setQuantity(s.toString());
                                    }
                                }


                            } else {
                                if (linearLayout_order_retailer.getChildCount() > 0 && view != null) {
                                    int pos = linearLayout_order_retailer.indexOfChild(view);
                                    if (retailerList != null && pos >= 0 && retailerList.size() > pos) {
                                        retailerList.get(pos).setQuantity(null);
                                    }
                                }
                            }

                            // For STO orders the balance is the truck load minus self plus all
                            // retailer quantities. With a load of 20, self 5 and retailers 8 and
                            // 4, the balance is 3. A negative balance shows the quantity error.
                            if (isFromSto) {
                                try {
                                    Double currentQuantity = 0.0;
                                    Double selfQuantityLocal = 0.0;
                                    Double retailerQuantityCurrent = 0.0;
                                    if (s.length() > 0) {
                                        currentQuantity = Double.parseDouble(s.toString());
                                    }
                                    retailerQuantityCurrent = currentQuantity;
                                    if (editText_self_quantity != null && !TextUtils.isEmpty(editText_self_quantity.getText().toString())) {
                                        selfQuantityLocal = Double.valueOf(editText_self_quantity.getText().toString());
                                    }
                                    Double retailerQuantityLocal = 0.0;
                                    if (retailerList != null && retailerList.size() > 0) {

                                        for (Retailer retailer : retailerList
                                        ) {
                                            if (!TextUtils.isEmpty(retailer.getQuantity())) {
                                                retailerQuantityLocal = retailerQuantityLocal + Double.parseDouble(retailer.getQuantity());
                                                MyLog.showLogE(TAGG, "get retailer quantity" + Double.parseDouble(retailer.getQuantity()));
                                            }
                                        }
                                    }


                                    currentEnterQuantity = selfQuantityLocal + retailerQuantityLocal;
                                    doubBalanceQuantity = doubTruckQuantity - currentEnterQuantity;
                                    balanceQuantityTextview.setText("" + doubBalanceQuantity);
                                    MyLog.showLogE(TAGG, "selfQuantityLocal" + (selfQuantityLocal));
                                    MyLog.showLogE(TAGG, "currentEnterQuantity" + currentEnterQuantity);
                                    MyLog.showLogE(TAGG, "retailerQuantityLocal" + (retailerQuantityLocal));
                                    MyLog.showLogE(TAGG, "totalOrderQuantity" + doubTruckQuantity);
                                    MyLog.showLogE(TAGG, "doubBalanceQuantity" + doubBalanceQuantity);
                                    MyLog.showLogE(TAGG, "retailerQuantityCurrent" + retailerQuantityCurrent);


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
                    // The search opens only while the toggle is on screen.
                    if (buttonView.isShown()) {
                        AnalyticsLog(activity.getResources().getString(R.string.log_retailer_select));

                        Gson jsonObject = new Gson();

                        checkshipCode();
                        Intent i = new Intent(activity, SearchActivity.class);
                        i.putExtra("shipToCode", shipToCode);
                        if (retailerList != null && retailerList.size() > 0) {
                            // Retailers already picked travel to the search as JSON.
                            i.putExtra("retailerList", jsonObject.toJson(retailerList));
                        }

                        // The search answers with request code 123, handled in onActivityResult.
                        startActivityForResult(i, 123);

                    }

                } else {


                    try {
                        // The card's layout index locates the retailer to drop.
                        int pos = linearLayout_order_retailer.indexOfChild(view);

                        boolean oldrequest = false;
                        // A retailer whose code is in newRequestSet cannot be removed, so its
                        // toggle is checked again.
                        if (newRequestSet != null && newRequestSet.size() > 0) {
                            if (retailerList != null && retailerList.size() > 0 && retailerList.get(pos).getRetailer_code() != null) {
                                if (newRequestSet.contains(retailerList.get(pos).getRetailer_code())) {
                                    buttonView.setChecked(true);
                                    oldrequest = true;
                                }

                            }
                        }

                        if (!oldrequest) {
                            // isNotBack is false when the search came back empty. The card is then
                            // kept and the flag is re-armed for the next real uncheck.
                            if (isNotBack) {
                                if (retailerList.size() > 0)
                                    retailerList.remove(pos);
                                linearLayout_order_retailer.removeView(view);


                                // A blank card is added back when the retailer count equals the
                                // card count and none or two cards remain. After removal, two
                                // retailers on two cards get a third, blank card for the next
                                // pick.
                                int totalCount = linearLayout_order_retailer.getChildCount();
                                if (retailerList.size() == totalCount && (linearLayout_order_retailer.getChildCount() == 0 || linearLayout_order_retailer.getChildCount() == 2))
                                    manageRetailer();
                            }


                            isNotBack = true;
                        }

                    } catch (Exception exception) {

                        MyLog.showLogE("error", exception.getMessage());
                    }

                }

            });


        } catch (Exception exception) {

            MyLog.showLogE("error", exception.getMessage());
        }
    }

    /**
     * Routes clicks on the form's static views. Next and save both run validateAll first. The
     * three date buttons set deliveryDate and clear the slot.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_next:
                // SummaryFragmentV2 opens only after every validateAll check passes.
                if (validateAll())
                    gotoSummary();
                break;

            case R.id.order_calendar_holder:
                displayCalendar();
                break;

            case R.id.button_save:
                // A draft is saved only after passing the same checks as Next.
                if (validateAll())
                    saveToDraftNew();
                break;

            case R.id.parchi_concent_check:
                setParchiConsent();
                break;

            case R.id.icon_driverName_favourite:
                setFavouriteDriver();
                break;

            case R.id.icon_favourite_address:
                setFavAddress();
                break;

            case R.id.icon_trucknumber_favourite:
                setFavTruck();
                break;

            case R.id.textView_add_new_address:
                openAddressScreen();
                break;

            case R.id.textView_selected_address:
                openAddressScreen();
                break;

            case R.id.tableRow_contact_name:
                editText_contact_person.requestFocus();
                break;

            case R.id.tableRow_contact_number:
                editText_contact_no.requestFocus();
                break;

            // Which windows are open depends on whether the date is today, so picking a date
            // clears the chosen slot and redraws the list.
            case R.id.toggleButton_date_one:
                deliveryDate = dateOne;
                deliveryTimeName = null;
                deliveryTime = null;
                updateStickyBar("date");
                updateStickyBar("time");
                displayTimeSlot();
                break;
            case R.id.toggleButton_date_two:
                deliveryDate = dateTwo;
                deliveryTimeName = null;
                deliveryTime = null;
                updateStickyBar("date");
                updateStickyBar("time");
                displayTimeSlot();
                break;
            case R.id.toggleButton_date_three:
                deliveryDate = dateThree;
                deliveryTimeName = null;
                deliveryTime = null;
                updateStickyBar("date");
                updateStickyBar("time");
                displayTimeSlot();
                break;
        }
    }

    /**
     * Flips the consent flag on each click; the checkbox shows its own state.
     */
    private void setParchiConsent() {
        if (this.isparchiConsent) {
            this.isparchiConsent = false;
        } else {
            this.isparchiConsent = true;
        }
    }

    /**
     * Flips the truck favourite flag and its star. setUpUltratechvehicle also turns it off when
     * the truck number is cleared.
     */
    private void setFavTruck() {
        if (this.isFavTruckNumber) {
            this.isFavTruckNumber = false;
            this.icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            this.isFavTruckNumber = true;
            this.icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_selected);
        }
    }

    /**
     * Flips the driver favourite flag and its star; the value is sent as the vehicle detail's
     * driverFav.
     */
    private void setFavouriteDriver() {
        if (this.isDriverFavourite) {
            this.isDriverFavourite = false;
            this.icon_driverName_favourite.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            this.isDriverFavourite = true;
            this.icon_driverName_favourite.setImageResource(R.drawable.icon_favourite_selected);
        }
    }

    /**
     * Flips the address favourite flag and its star. setFavAddressView sets the same icon when an
     * address arrives with its own favourite state.
     */
    private void setFavAddress() {
        if (this.isFavAddress) {
            this.isFavAddress = false;
            this.icon_favourite_address.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            this.isFavAddress = true;
            this.icon_favourite_address.setImageResource(R.drawable.icon_favourite_selected);
        }
    }

    /**
     * Derives shipToCode again from the visible label before starting AddNewAddressActivity,
     * because the address screen needs it. The click flag blocks a double launch until a result or
     * onResume re-enables it. Without a ship-to, a toast asks for one.
     */
    private void openAddressScreen() {
        if (isFromSto)
            checkStoshipCode();
        else
            checkshipCode();
        if (isAddressClick) {
            if (this.shipToCode != null) {
                AnalyticsLog(requireActivity().getResources().getString(R.string.log_add_address));
                Intent intent = new Intent(getActivity(), AddNewAddressActivity.class);
                Bundle args = new Bundle();
                args.putString("shipToCode", this.shipToCode);
                args.putSerializable("retailerList", (ArrayList<Retailer>) retailerList);
                intent.putExtras(args);
                startActivityForResult(intent, REQUEST_CODE);
                isAddressClick = false;
            } else {
                Toast.makeText(requireActivity(), requireActivity().getResources().getString(R.string.select_ship_to_code), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void selecedAddressFlow() {
        checkshipCode();
        if (isAddressClick) {
            if (this.shipToCode != null) {
                AnalyticsLog(activity.getResources().getString(R.string.log_select_address));
                Intent intent = new Intent(getActivity(), AddressActivity.class);
                Bundle args = new Bundle();
                args.putString("shipToCode", this.shipToCode);
                args.putSerializable("retailerList", (ArrayList<Retailer>) retailerList);
                intent.putExtras(args);
                startActivityForResult(intent, ADDRESS_REQUEST_CODE);
                isAddressClick = false;
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.select_ship_to_code), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Opens a date picker limited to today through the last day of next month. The chosen day
     * becomes date one and the next two days fill the other buttons, which are disabled when they
     * fall past that limit.
     */
    private void displayCalendar() {

        Calendar calendarInstance = Calendar.getInstance();

        // Picking a date checks date one, makes it the delivery date and clears the slot, because
        // open windows depend on the date.
        datePickerDialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {
                String dateString = year + "-" + (month + 1) + "-" + dayOfMonth ;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar date1 = Calendar.getInstance();
                try {
                    date1.setTime(sdf.parse(dateString));
                    final String strDate = sdf.format(date1.getTime());
                    dateOne = strDate;
                    toggleButton_date_one.setChecked(true);
                    deliveryDate = dateOne;
                    deliveryTimeName = null;
                    deliveryTime = null;
                    final DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar ca = Calendar.getInstance();
                    ca.add(Calendar.MONTH, 1); // add 1 month
                    ca.set(Calendar.DAY_OF_MONTH, ca.getActualMaximum(Calendar.DATE)); //set last day of the month
                    String last_day_of_months = format.format(ca.getTime());
                    // Both times are local midnight, the chosen one from a yyyy-MM-dd parse and
                    // the limit from the appended 00:00:00, so equal days compare equal.
                    long last_day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(last_day_of_months + " 00:00:00").getTime();
                    long current_day = date1.getTimeInMillis();
                    // The last allowed day leaves no later day to offer, so buttons two and three
                    // are labelled but disabled.
                    if (current_day == last_day) {
                        MyLog.showLogD("", "getBundleDataFromDrafts() returned: Last day");
                        displayTimeSlot();
                        toggleButton_date_one.setText(new StringBuilder().append(dayOfMonth)
                                .append(AppConstants.dayOfMonthSuffix(dayOfMonth)).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate)));

                        date1.setTime(sdf.parse(strDate));
                        date1.add(Calendar.DATE, 1);
                        final String strDate2 = sdf.format(date1.getTime());
                        dateTwo = strDate2;
                        toggleButton_date_two.setText(new StringBuilder().append(date1.get(Calendar.DAY_OF_MONTH))
                                .append(AppConstants.dayOfMonthSuffix(date1.get(Calendar.DAY_OF_MONTH))).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate2)));
                        toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                        toggleButton_date_two.setEnabled(false);
                        date1.setTime(sdf.parse(strDate2));
                        date1.add(Calendar.DATE, 1);
                        final String strDate3 = sdf.format(date1.getTime());
                        dateThree = strDate3;
                        toggleButton_date_three.setText(new StringBuilder().append(date1.get(Calendar.DAY_OF_MONTH))
                                .append(AppConstants.dayOfMonthSuffix(date1.get(Calendar.DAY_OF_MONTH))).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate3)));
                        toggleButton_date_three.setEnabled(false);
                        toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                    } else if (current_day == (last_day - (24 * 60 * 60 * 1000))) {
                        toggleButton_date_two.setEnabled(true);
                        toggleButton_date_one.setChecked(true);
                        toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                        MyLog.showLogD("", "getBundleDataFromDrafts() returned: second day");
                        displayTimeSlot();
                        toggleButton_date_one.setText(new StringBuilder().append(dayOfMonth)
                                .append(AppConstants.dayOfMonthSuffix(dayOfMonth)).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate)));

                        date1.setTime(sdf.parse(strDate));
                        date1.add(Calendar.DATE, 1);
                        final String strDate2 = sdf.format(date1.getTime());
                        dateTwo = strDate2;
                        toggleButton_date_two.setText(new StringBuilder().append(date1.get(Calendar.DAY_OF_MONTH))
                                .append(AppConstants.dayOfMonthSuffix(date1.get(Calendar.DAY_OF_MONTH))).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate2)));

                        date1.setTime(sdf.parse(strDate2));
                        date1.add(Calendar.DATE, 1);
                        final String strDate3 = sdf.format(date1.getTime());
                        dateThree = strDate3;
                        toggleButton_date_three.setText(new StringBuilder().append(date1.get(Calendar.DAY_OF_MONTH))
                                .append(AppConstants.dayOfMonthSuffix(date1.get(Calendar.DAY_OF_MONTH))).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate3)));
                        toggleButton_date_three.setEnabled(false);
                        toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                    } else {
                        toggleButton_date_two.setEnabled(true);
                        toggleButton_date_three.setEnabled(true);
                        toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                        toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                        displayTimeSlot();
                        toggleButton_date_one.setText(new StringBuilder().append(dayOfMonth)
                                .append(AppConstants.dayOfMonthSuffix(dayOfMonth)).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate)));

                        date1.setTime(sdf.parse(strDate));
                        date1.add(Calendar.DATE, 1);
                        final String strDate2 = sdf.format(date1.getTime());
                        dateTwo = strDate2;
                        toggleButton_date_two.setText(new StringBuilder().append(date1.get(Calendar.DAY_OF_MONTH))
                                .append(AppConstants.dayOfMonthSuffix(date1.get(Calendar.DAY_OF_MONTH))).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate2)));

                        date1.setTime(sdf.parse(strDate2));
                        date1.add(Calendar.DATE, 1);
                        final String strDate3 = sdf.format(date1.getTime());
                        dateThree = strDate3;
                        toggleButton_date_three.setText(new StringBuilder().append(date1.get(Calendar.DAY_OF_MONTH))
                                .append(AppConstants.dayOfMonthSuffix(date1.get(Calendar.DAY_OF_MONTH))).append(" ")
                                .append(AppConstants.getCurrentMonthWithYear("MMM", strDate3)));
                    }

                    // Date and slot on the sticky bar are refreshed after every pick, and the slot
                    // shows empty because it was cleared.
                    updateStickyBar("date");
                    updateStickyBar("time");
                } catch (ParseException e) {
                    MyLog.showLogE("error", e.getMessage());
                }
            },
            calendarInstance.get(Calendar.YEAR), calendarInstance.get(Calendar.MONTH), calendarInstance.get(Calendar.DAY_OF_MONTH));

        // Dates before today cannot be picked.
        Calendar calendarStartDate = Calendar.getInstance();
        calendarStartDate.add(Calendar.DATE, 0);
        datePickerDialog.getDatePicker().setMinDate(calendarStartDate.getTimeInMillis());

        // From the 10th of a 30-day month, with next month having 31 days, the offset is 31 + 30 -
        // 10 = 51 days, landing on the 31st of next month.
        int startDate = calendarStartDate.get(Calendar.DAY_OF_MONTH);
        int givenEndDate = calendarStartDate.getActualMaximum(Calendar.DATE);

        Calendar calendarEndDate = Calendar.getInstance();
        calendarEndDate.add(Calendar.MONTH, 1); // add 1 month
        int nextEndDate = calendarEndDate.getActualMaximum(Calendar.DATE); //get last day of the month
        // latest selectable day is the last day of next month
        calendarStartDate.add(Calendar.DATE, ((nextEndDate + givenEndDate) - startDate));
        datePickerDialog.getDatePicker().setMaxDate(calendarStartDate.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Handles results from the contact picker, AddNewAddressActivity (100), the retailer search
     * (123) and the address list (101). The contact picker and the address list share 101, so the
     * pending flag decides between them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The pending flag is read before it is cleared, so this result keeps its contact routing
        // even though the flag is reset next.
        boolean isContactResult = requestCode == REQUEST_PICK_CONTACT && isContactPickPending;
        if (requestCode == 101) {
            isContactPickPending = false;
        }
        if (resultCode == Activity.RESULT_OK && isContactResult) {
            setChosenContactInfo(data);
        }

        // Result of AddNewAddressActivity: it is either a typed address or an address picked from
        // its list.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }

            // isDropDown is true when the extra is missing or false, meaning the address was typed
            // and comes without contact details. A true extra marks a listed address, which
            // addressSelectFromDropDown handles.
            boolean isDropDown = true;
            if (data.hasExtra("isdropdownAddress")) {
                isDropDown = !data.getBooleanExtra("isdropdownAddress", false);
            }
            if (isDropDown) {
                String address_one, address_two, address_three, address_pincode;
                address_one = data.getStringExtra("address_one");
                address_two = data.getStringExtra("address_two");
                address_three = data.getStringExtra("address_three");
                address_pincode = data.getStringExtra("pinCode");


                // A typed address has no id or city, so only the three lines and the pin code are
                // filled.
                customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList(
                        "",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        address_one,
                        address_two,
                        address_three,
                        null,
                        address_pincode,
                        null,
                        null,
                        "");

                // Blank lines are skipped. "A", "B" and "" with pin code "P" give "A, B - P".
                String addressLine1 = "";
                if (address_one != null && !address_one.equalsIgnoreCase("")) {
                    addressLine1 = addressLine1 + address_one;
                }
                if (address_two != null && !address_two.equalsIgnoreCase("")) {
                    addressLine1 = addressLine1 + ", " + address_two;
                }
                if (address_three != null && !address_three.equalsIgnoreCase("")) {
                    addressLine1 = addressLine1 + ", " + address_three;
                }

                deliveryAddress = String.valueOf(addressLine1 + " - " + address_pincode);
                textView_selected_address.setText(deliveryAddress);
                // The typed address has no contact, so the old contact is cleared and must be
                // entered again before validation passes.
                editText_contact_person.setText("");
                editText_contact_no.setText("");
                isAddressClick = true;
            } else {
                addressSelectFromDropDown(data);
            }
        }
        // Result of the retailer search started by manageRetailer.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            if (data != null) {
                // No retailer came back, so the card is unchecked with isNotBack false, which
                // keeps the card for another try.
                if (data.getStringExtra("retailer_name") == null || data.getStringExtra("retailer_code") == null) {
                    isNotBack = false;
                    toggleButton.setChecked(false);
                } else if (!data.getStringExtra("retailer_name").equalsIgnoreCase("")) {
                    textView_label_retailer_name.setText(data.getStringExtra("retailer_name"));
                    textView_label_retailer_contact.setText(data.getStringExtra("retailer_code"));
                    editText_retailer_quantity.setEnabled(true);
                    Retailer retailer = new Retailer();
                    retailer.setRetailer_name(textView_label_retailer_name.getText().toString());
                    retailer.setRetailer_code(textView_label_retailer_contact.getText().toString());
                    retailerList.add(retailer);
                    // When getisADDealer() is true and fewer than three retailers are chosen,
                    // another blank card is added for the next pick.
                    if (preferences.getisADDealer() && retailerList.size() < 3) {
                        manageRetailer();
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

        // An address picked from AddressActivity's list with a 101 result that is not a contact
        // pick.
        if (resultCode == Activity.RESULT_OK && requestCode == ADDRESS_REQUEST_CODE && !isContactResult) {
            addressSelectFromDropDown(data);

        }
    }

    /**
     * Reads the phone number from the picked contact row. It writes the number into either the
     * end-user field or the row's contact field, then puts the updated model back into the shared
     * row list.
     */
    private void setChosenContactInfo(Intent data) {
        Uri contactUri = data.getData();

        // The picker was launched on the phone-number URI, so the returned row has a NUMBER
        // column.
        Cursor cursor = this.getActivity().getContentResolver().query(contactUri, null, null, null, null);

        String phone = null;
        if (cursor.moveToFirst()) {
            int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int phoneIndex1 = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            phone = cursor.getString(phoneIndex);
            Log.e("onActivityResult()", phoneIndex + " " + phone + " " + phoneIndex1 + " " + cursor.getString(phoneIndex1));
        }
        cursor.close();

        // keep only the last 10 digits of the number
        if (phone.length() > 10) {
            // A 14-character number with a country prefix and two spaces loses the spaces and
            // keeps its last 10 digits.
            phone = phone.replace(" ", "");
            phone = phone.substring(phone.length() - 10, phone.length());
        }
        // End-user contacts live in a static field on the adapter; row contacts go into the row
        // model.
        if (!isFromEndUser) {
            v2AddRetailerModel.setContact(phone);
            holder.editText_contact_no.setText(phone);
        } else {
            AddRetailersAdapterV2.endUserContactDetail = phone;
            holder.editText_contact_no_end_users.setText(phone);
        }
        // The model is stored back at the same row index so the adapter and saveToDraftNew see the
        // new number.
        addRetailerModelArrayList.set(adapterContactPosition, v2AddRetailerModel);
        Log.d("v2AddRetailerModel1", "pos:"+adapterContactPosition+" address:"+addRetailerModelArrayList.get(adapterContactPosition).getAddressLine1()+" quantity:"+addRetailerModelArrayList.get(adapterContactPosition).getQuantity());
    }

    /**
     * Fills the address and contact from an address picked from a list and re-enables the address
     * button. The "identify" extra sets the address star, and the joined text becomes
     * deliveryAddress.
     */
    private void addressSelectFromDropDown(Intent data) {
        isAddressClick = true;
        // Only the exact value "favaourite", ignoring case, marks the address as a favourite; any
        // other or empty value clears it.
        if (data.hasExtra("identify")) {
            String isAddressIdentity = data.getStringExtra("identify");
            if (TextUtils.isEmpty(isAddressIdentity) || !isAddressIdentity.equalsIgnoreCase("favaourite")) {
                isFavAddress = false;
                setFavAddressView();
            } else {
                MyLog.showLogE(TAGG, "isAddressIdentity=" + isAddressIdentity);
                isFavAddress = true;
                setFavAddressView();
            }
        }
        String company_name, address_one, address_two, address_three, address_four,
                address_city, address_pincode, person_name, person_contact;
        company_name = data.getStringExtra("company_name");
        address_one = data.getStringExtra("address_one");
        address_two = data.getStringExtra("address_two");
        address_three = data.getStringExtra("address_three");
        address_four = data.getStringExtra("address_four");
        address_city = data.getStringExtra("address_city");
        // -1 means no id was sent, and it becomes null in the address model.
        int addressId = data.getIntExtra("addressId", -1);
        address_pincode = data.getStringExtra("address_pincode");
        person_name = data.getStringExtra("person_name");
        person_contact = data.getStringExtra("person_contact");


        // Positional constructor: id, company, city, four lines, pin code, contact number and
        // person name.
        customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList(
                "",
                null,
                addressId == -1 ? null : addressId,
                null,
                company_name,
                null,
                null,
                null,
                address_city,
                address_one,
                address_two,
                address_three,
                address_four,
                address_pincode,
                person_contact,
                person_name,
                "");

        // Same join as a typed address, using lines one to three and the pin code.
        String addressLine1 = "";
        if (address_one != null && !address_one.equalsIgnoreCase("")) {
            addressLine1 = addressLine1 + address_one;
        }
        if (address_two != null && !address_two.equalsIgnoreCase("")) {
            addressLine1 = addressLine1 + ", " + address_two;
        }
        if (address_three != null && !address_three.equalsIgnoreCase("")) {
            addressLine1 = addressLine1 + ", " + address_three;
        }

        deliveryAddress = String.valueOf(addressLine1 + " - " + address_pincode);
        textView_selected_address.setText(deliveryAddress);
        if (person_name != null) {
            editText_contact_person.setText(person_name);
        }
        if (person_contact != null) {
            // Numbers longer than 10 characters keep their last 10.
            if (person_contact.length() > 10) {
                editText_contact_no.setText(person_contact.substring(person_contact.length() - 10));
            } else {
                editText_contact_no.setText(person_contact);
            }

        }
        // Reset so the next toggle uncheck removes its card.
        isNotBack = true;
    }

    //region method activity shipto code
    private void checkshipCode() {
        // Re-derives shipToCode and shipToName from the visible label by a case-insensitive name
        // match, stopping at the first match. A non-empty label with no match leaves both null. An
        // empty master list leaves them as they were.
        if (textViewShipTo != null && textViewShipTo.getText().toString().length() > 0) {
            if (shipToDetailsLists != null && shipToDetailsLists.size() > 0) {
                shipToName = null;
                shipToCode = null;
                for (int i = 0; i < shipToDetailsLists.size(); i++) {

                    if (shipToDetailsLists.get(i).shipToName().equalsIgnoreCase(textViewShipTo.getText().toString())) {
                        shipToCode = shipToDetailsLists.get(i).shipToCode();
                        shipToName = shipToDetailsLists.get(i).shipToName();
                        return;
                    }
                }

            }
        } else {
            shipToName = null;
            shipToCode = null;
        }
    }

    /**
     * Same lookup as checkshipCode, matched against stoShipTos instead.
     */
    private void checkStoshipCode() {
        if (textViewShipTo != null && textViewShipTo.getText().toString().length() > 0) {
            if (stoShipTos != null && stoShipTos.size() > 0) {
                shipToName = null;
                shipToCode = null;
                for (int i = 0; i < stoShipTos.size(); i++) {
                    if (stoShipTos.get(i).getShipToName().equalsIgnoreCase(textViewShipTo.getText().toString())) {
                        shipToCode = stoShipTos.get(i).getShipToCode();
                        shipToName = stoShipTos.get(i).getShipToName();
                        return;
                    }
                }

            }
        } else {
            shipToName = null;
            shipToCode = null;
        }
    }
    //endregion

    //region Validations
    private boolean validate() {
        if (productType == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_product_type), Toast.LENGTH_LONG).show();
            return false;
        } else if (shipToName == null || shipToName.isEmpty()) {
            Toast.makeText(requireActivity(), activity.getResources().getString(R.string.message_select_ship_to_code), Toast.LENGTH_LONG).show();
            return false;
        } else if (isFromSto) {
            checkStoshipCode();
        } else {
            checkshipCode();
        }

        if (textView_selected_address.getText().toString().isEmpty()) {
            Toast.makeText(requireActivity(), activity.getResources().getString(R.string.select_delivery_address), Toast.LENGTH_LONG).show();
            return false;
        } else if (shipToCode == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_ship_to_code), Toast.LENGTH_LONG).show();
            return false;
        } else {
            MyLog.showLogE(TAGG, "shipToCode=" + shipToCode);
        }
        if (deliveryDate == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_date), Toast.LENGTH_LONG).show();
            return false;
        } else if (deliveryTime == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_time), Toast.LENGTH_LONG).show();
            return false;
        } else if (vehicleType == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_vehicle_type), Toast.LENGTH_LONG).show();
            return false;
        } else if (vehicleType.equalsIgnoreCase("1")) {
            vehicleNumber = edt_Truck_Number.getText().toString().trim();
            setDriverMobileNumber = txt_Driver_MobileNo.getText().toString().trim();
            setDriverName = edt_Driver_Name.getText().toString().trim();
            updateStickyBar("vehicle");
            if (TextUtils.isEmpty(vehicleNumber) || (vehicleNumber.length() < 6)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_vehicle_number), Toast.LENGTH_LONG).show();
                return false;
            } else if (!TextUtils.isEmpty(setDriverMobileNumber) && (!setDriverMobileNumber.matches(AppConstants.MOBILE_NO_REGEX))) {
                Toast.makeText(activity, activity.getResources().getString(R.string.invalid_mobile), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (!toggle_order_self_check.isChecked() && retailerList.isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_order_for), Toast.LENGTH_LONG).show();
            return false;
        }
        if (toggle_order_self_check.isChecked()) {
            String quantity = editText_self_quantity.getText().toString().trim();
            if (quantity.isEmpty()) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_LONG).show();
                return false;
            } else {
                if (quantity.length() == 1) {
                    if (quantity.equalsIgnoreCase(".")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_LONG).show();
                        return false;
                    } else {
                        String value = AmountValidation.validaeAmount(quantity);
                        if (value.equalsIgnoreCase("1")) {

                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_LONG).show();
                            return false;
                        } else if (value.equalsIgnoreCase("0")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_abovezero), Toast.LENGTH_LONG).show();
                            return false;
                        }
                    }
                } else {
                    String value = AmountValidation.validaeAmount(quantity);

                    if (value!=null) {
                    if (value.equalsIgnoreCase("1")) {

                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_LONG).show();
                        return false;
                    } else if (value.equalsIgnoreCase("0")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_abovezero), Toast.LENGTH_LONG).show();
                        return false;
                    }
                }}
            }

            if (!quantity.isEmpty() && doubBalanceQuantity != 0) {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.message_error_quantity));
                return false;
            }

        }

        if (retailerList != null)
            for (int i = 0; i < retailerList.size(); i++) {
                if (retailerList.get(i).getQuantity() == null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_retailer_quantity), Toast.LENGTH_LONG).show();
                    return false;
                } else {

                    if (retailerList.get(i).getQuantity().length() == 1) {
                        if (retailerList.get(i).getQuantity().equalsIgnoreCase(".")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_LONG).show();
                            return false;
                        }
                        String value = AmountValidation.validaeAmount(retailerList.get(i).getQuantity());
                        if (value!=null) {
                        if (value.equalsIgnoreCase("1")) {

                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_LONG).show();
                            return false;
                        } else if (value.equalsIgnoreCase("0")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_retailer_quantity_abovezero), Toast.LENGTH_LONG).show();
                            return false;
                        }
                    }
                    } else {
                        String value = AmountValidation.validaeAmount(retailerList.get(i).getQuantity());
                        if (value!=null) {
                        if (value.equalsIgnoreCase("1")) {

                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_LONG).show();
                            return false;
                        } else if (value.equalsIgnoreCase("0")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_retailer_quantity_abovezero), Toast.LENGTH_LONG).show();
                            return false;
                        }
                    }}
                }

            }
        if (deliveryAddress == null) {
            Toast.makeText(requireActivity(), activity.getResources().getString(R.string.select_delivery_address), Toast.LENGTH_LONG).show();
            return false;
        } else if (contactNumber == null || contactNumber.equalsIgnoreCase("")) {
            Toast.makeText(requireActivity(), activity.getResources().getString(R.string.enter_contact_number), Toast.LENGTH_LONG).show();
            return false;
        } else if (!contactNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.invalid_mobile), Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }
    //endregion

    //region method related to saving of the order
    private void saveToDraftNew() {
        // Saves the form as a draft through the REST saveToDraftV2 call. It builds rows, end user,
        // vehicle and order header from the current fields, and a 200 or 201 reply reloads the
        // order tabs. Any other reply only dismisses the loader.
        AnalyticsLog(this.activity.getResources().getString(R.string.log_save_order));
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        V2RequestPlaceModel v2RequestPlaceModel = new V2RequestPlaceModel();
        ArrayList<V2RequestPlaceModel.OrderDetails> ordeeAddressDetailsArrayList = new ArrayList<>();

        // The first entry is the dealer's own row; it is sent only when a self quantity is present
        for (int i = 0; i < addRetailerModelArrayList.size(); i++) {
            // With three rows and no self quantity, rows 1 and 2 are sent and the dealer's blank
            // row is left out.
            if (isSelfAvailableWithFlag || (i > 0)) {

                V2RequestPlaceModel.OrderDetails object = new V2RequestPlaceModel.OrderDetails();
                object.setCustomerCode(addRetailerModelArrayList.get(i).getCode());
                object.setCustomerName(addRetailerModelArrayList.get(i).getRetailerDealerName());
                object.setShipTo(addRetailerModelArrayList.get(i).getShipTo());
                object.setOrderQuantity(addRetailerModelArrayList.get(i).getQuantity());
                object.setPostalCode(addRetailerModelArrayList.get(i).getPincode());
                object.setMobNumber(addRetailerModelArrayList.get(i).getContact());
                object.setDeliveryAddressLine1(addRetailerModelArrayList.get(i).getAddressLine1());
                object.setDeliveryAddressLine2(addRetailerModelArrayList.get(i).getAddressLine2());
                object.setDeliveryAddressLine3(addRetailerModelArrayList.get(i).getAddressLine3());
                object.setFavoriteAddress(addRetailerModelArrayList.get(i).isFavoriteAddress());
                object.setSelfOrder(addRetailerModelArrayList.get(i).isSelfOrder());
                ordeeAddressDetailsArrayList.add(object);
            }
        }

        // End-user details come from the static fields that the adapter or a loaded order set.
        V2RequestPlaceModel.EndUserOfMaterial EndUserOfMaterial = new V2RequestPlaceModel.EndUserOfMaterial();
        EndUserOfMaterial.setCode(AddRetailersAdapterV2.endUserId);
        EndUserOfMaterial.setContactPerson(AddRetailersAdapterV2.endUserDesc);
        EndUserOfMaterial.setMobileNumber(AddRetailersAdapterV2.endUserContactDetail);

        // Driver and truck data and their favourite flags, as validateAll last copied them from
        // the fields.
        V2RequestPlaceModel.VehicleDetail vehicleDetail = new V2RequestPlaceModel.VehicleDetail();

        vehicleDetail.setDriverFav(isDriverFavourite);
        vehicleDetail.setVehicleNumber(vehicleNumber);
        vehicleDetail.setDriverId(driverId);
        vehicleDetail.setFav(isFavTruckNumber);
        vehicleDetail.setDriverName(setDriverName);
        vehicleDetail.setDriverMobileNumber(setDriverMobileNumber);
        //orderInput
        v2RequestPlaceModel.setDealerSapcode(preferences.getSapCode());
        // The dealer is identified by SAP code and the mobile number from preferences.
        v2RequestPlaceModel.setDealerMobileNumber(preferences.getmobileNo());
        v2RequestPlaceModel.setProductType(productType);
        v2RequestPlaceModel.setProductAlias(productAlias);
        // The unit is fixed at "MT" and the device tag at "OUA-MOBILE".
        v2RequestPlaceModel.setProductUnit("MT");
        v2RequestPlaceModel.setShippingLocation(shipToCode);
        v2RequestPlaceModel.setShippingLocationValue(shipToName);
        v2RequestPlaceModel.setDevice("OUA-MOBILE");
        v2RequestPlaceModel.setDeliveryDate(deliveryDate);
        v2RequestPlaceModel.setDeliveryTimeSlot(deliveryTimeName);
        v2RequestPlaceModel.setDeliveryTimeSlotId(deliveryTime);
        v2RequestPlaceModel.setDeliveryVehicleType(vehicleType);
        v2RequestPlaceModel.setStoNumber(stoOrderIdSap);
        // Each preference flag is read with false as its default.
        v2RequestPlaceModel.setScpi(preferences.getisScpi(false));
        v2RequestPlaceModel.setParchi(preferences.getParchi(false));
        v2RequestPlaceModel.setRevParchi(preferences.getisReverseParchi(false));
        v2RequestPlaceModel.setSto(preferences.getSto(false));
        v2RequestPlaceModel.setParchiConsent(isparchiConsent);
        v2RequestPlaceModel.setFavourite(isPlaceOrderFav);
        // The request is marked as a draft and not as a failed-order draft.
        v2RequestPlaceModel.setDrafts(true);
        v2RequestPlaceModel.setFailedOrderDraft(false);
        v2RequestPlaceModel.setUserType(AppConstants.getLoggedInUserRole(preferences));
        v2RequestPlaceModel.setEndUserOfMaterial(EndUserOfMaterial);

        // The order-placed date is today in yyyy-MM-dd, from getcurrentDate.
        v2RequestPlaceModel.setOrderPlacedDate(currentDate);
        v2RequestPlaceModel.setVehicleDetails(vehicleDetail);
        v2RequestPlaceModel.setSpecialInstructions(specialInstruction);
        v2RequestPlaceModel.setOrderAddressDetails(ordeeAddressDetailsArrayList);
        // An order id from a loaded draft or request makes this save target that order; it is null
        // for a fresh order.
        v2RequestPlaceModel.setOrderId(requestId);

        if (AppConstants.isConnectionAlive(activity)) {
            try {
                if (AppConstants.isConnectionAlive(activity)) {
                    // The full request is logged as JSON before sending.
                    Log.d("draftApiInput:", "saveToDraftApi() returned: " + new Gson().toJson(v2RequestPlaceModel));
                    AppConstants.showLoader(activity);
                    Call<ResponsePlaceorderModel> call = RetrofitClient.getClient().create(RetrofitInterface.class).saveToDraftV2("Bearer " + preferences.getAccessToken(), v2RequestPlaceModel);
                    call.enqueue(new Callback<ResponsePlaceorderModel>() {
                        @Override
                        public void onResponse(Call<ResponsePlaceorderModel> call, retrofit2.Response<ResponsePlaceorderModel> response) {
                            AppConstants.dismissLoader(activity);

                            // The order tabs are found by tag. On success they are replaced with a
                            // new instance opened at "1.2"; without that fragment nothing is
                            // replaced.
                            Fragment MyCurrentFragment = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                            switch (response.code()) {
                                case 200:
                                    if (response.body() != null) {
                                        if (MyCurrentFragment != null) {
                                            FragmentManager fragmentManager = MyCurrentFragment.getParentFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            OrderFragmentTab orderFragmentTab = OrderFragmentTab.getInstance("1.2");
                                            fragmentTransaction.replace(R.id.frameOrderContainer, orderFragmentTab, "FRAGMENT_ORDER_TABS");
                                            fragmentTransaction.commit();
                                        }
                                    }
                                    break;
                                case 201:
                                    if (response.body() != null) {
                                        if (MyCurrentFragment != null) {
                                            FragmentManager fragmentManager = MyCurrentFragment.getParentFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            OrderFragmentTab orderFragmentTab = OrderFragmentTab.getInstance("1.2");
                                            fragmentTransaction.replace(R.id.frameOrderContainer, orderFragmentTab, "FRAGMENT_ORDER_TABS");
                                            fragmentTransaction.commit();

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
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }
    //endregion



	private void saveToDraft() {
		AnalyticsLog(activity.getResources().getString(R.string.log_save_order));
		if (mAWSAppSyncClient == null)
			mAWSAppSyncClient = ClientFactory.getInstance(activity);

		RequestPlaceModel requestPlaceModel = new RequestPlaceModel();

		ArrayList<RequestPlaceModel.OrderDetails> orderDetailsArrayList = new ArrayList<>();
		RequestPlaceModel.OrderDetails orderDetails = new RequestPlaceModel.OrderDetails();
		String fetchQueryOrderId = null;
		if (flag != null && flag.equalsIgnoreCase("draft")) {
			fetchQueryOrderId = requestId;
		}
		if (toggle_order_self_check.isChecked()) {
			orderDetails.setSelfOrder(true);
			orderDetails.setQuantity("" + editText_self_quantity.getText().toString().trim());
			orderDetailsArrayList.add(orderDetails);
		}
		if (retailerList != null) {
			for (int i = 0; i < retailerList.size(); i++) {
				RequestPlaceModel.OrderDetails retailerOrderDetail = new RequestPlaceModel.OrderDetails();
				retailerOrderDetail.setSelfOrder(false);
				retailerOrderDetail.setQuantity(retailerList.get(i).getQuantity());
				retailerOrderDetail.setRetailerId(retailerList.get(i).getRetailer_code());
				retailerOrderDetail.setRetailerName(retailerList.get(i).getRetailer_name());

				orderDetailsArrayList.add(retailerOrderDetail);
			}
		}
		RequestPlaceModel.DeliveryAddress deliveryAddress = new RequestPlaceModel.DeliveryAddress();
		deliveryAddress.setDeliveryAddressLine1(customerAddress.addressLine1());
		deliveryAddress.setDeliveryAddressLine2(customerAddress.addressLine2());
		deliveryAddress.setDeliveryAddressLine3(customerAddress.addressLine3());
		deliveryAddress.setDeliveryContactName(contactName);
		deliveryAddress.setDeliveryContactNumber(contactNumber);
		deliveryAddress.setPincode(customerAddress.pincode());
		deliveryAddress.setFav(isFavAddress);
		if (customerAddress.addressId() != null)
			deliveryAddress.setAddressId(customerAddress.addressId());
		RequestPlaceModel.DeliveryDetails deliveryDetails = new RequestPlaceModel.DeliveryDetails();
		deliveryDetails.setDeliveryAddress(deliveryAddress);
		deliveryDetails.setDeliveryDate(deliveryDate);
		deliveryDetails.setDeliveryTimeSlotId(deliveryTime);
		deliveryDetails.setDeliveryVehicleType(vehicleType);
		deliveryDetails.setDeliveryRemarks(editText_instructions.getText().toString());
		deliveryDetails.setDeliveryTimeSlot(deliveryTimeName);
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
		if (fetchQueryOrderId != null)
			requestPlaceModel.setOrderId(fetchQueryOrderId);
		requestPlaceModel.setUserId(preferences.getSapCode());
		requestPlaceModel.setOrderDetails(orderDetailsArrayList);
		requestPlaceModel.setDeliveryDetails(deliveryDetails);
		requestPlaceModel.setVehicleDetail(vehicleDetail);
		requestPlaceModel.setFav(isPlaceOrderFav);
		requestPlaceModel.setParchiConsent(isparchiConsent);

		if (AppConstants.isConnectionAlive(activity)) {
			try {
				new Gson().toJson(requestPlaceModel);
				AppConstants.showLoader(activity);
				Call<ResponsePlaceorderModel> responseCall = RetrofitClient.getClient().create(RetrofitInterface.class).placeorder("Bearer " + preferences.getAccessToken(), requestPlaceModel, true);
				responseCall.enqueue(new Callback<ResponsePlaceorderModel>() {
					@Override
					public void onResponse(Call<ResponsePlaceorderModel> call, retrofit2.Response<ResponsePlaceorderModel> response) {
						AppConstants.dismissLoader(activity);
						OrderFragmentTab orderFragment = (OrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
						FragmentTransaction fr;
						switch (response.code()) {
							case 200:
								if (response.body() != null) {
									Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_LONG).show();
								}
								if (orderFragment != null) {
									fr = orderFragment.getParentFragmentManager().beginTransaction();
									fr.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
									fr.commit();
								}
								break;
							case 201:
								if (response.body() != null) {
									Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_LONG).show();
								}
								if (orderFragment != null) {
									fr = orderFragment.getParentFragmentManager().beginTransaction();
									fr.replace(R.id.frameOrderContainer, OrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
									fr.commit();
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
	 * Sends the event text to FirebaseEventLogService. Any exception from starting the service is
	 * logged and ignored, so analytics cannot interrupt the order flow.
	 */
	private void AnalyticsLog(String activity_name) {
		try {
			Intent intent = new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", activity_name);
			activity.startService(intent);
		} catch (Exception e) {
			MyLog.showLogE("error", e.getMessage());
		}
	}


	/**
	 * Copies the validated form into a bundle and opens SummaryFragmentV2 on top of this screen.
	 * add with addToBackStack leaves this fragment in place, so Back returns to the filled form.
	 */
	private void gotoSummary() {
		AnalyticsLog(activity.getResources().getString(R.string.log_next_order));
		Bundle bundle = new Bundle();
		bundle.putString("flag", flag);
		bundle.putString("requestId", requestId);
		bundle.putString("callSource", "FRAGMENT_ORDER_SUMMARY");
		bundle.putString("productType", productType);

		// STO orders report the fixed truck load as the total; other orders report the sum of row
		// quantities.
		if(isFromSto){
			bundle.putDouble("totalquantity", doubTruckQuantity);
			bundle.putString("stoOrderIdSap", stoOrderIdSap);

		}
		else
			bundle.putDouble("totalquantity", totalOrderQuantity);

		bundle.putString("productAlias", productAlias);

		bundle.putString("shipToCode", shipToCode);
		bundle.putString("sloc", sloc);
		bundle.putString("shipToName", shipToName);
		bundle.putString("deliveryDate", deliveryDate);
		bundle.putString("deliveryTime", deliveryTime);
		bundle.putString("deliveryTimeName", deliveryTimeName);
		bundle.putString("orderPlaceDate", currentDate);
		bundle.putString("vehicleType", vehicleType);
		bundle.putString("vehicleNumber", vehicleNumber);
		bundle.putBoolean("isFavTruckNumber", isFavTruckNumber);
		bundle.putString("setDriverName", setDriverName);
		bundle.putBoolean("isDriverFavourite", isDriverFavourite);
		bundle.putString("setDriverMobileNumber", setDriverMobileNumber);
		bundle.putInt("driverId", driverId);
		bundle.putBoolean("isparchiConsent",isparchiConsent);

		bundle.putString("specialInstruction", specialInstruction);
		bundle.putBoolean("PlaceOrderFav", isPlaceOrderFav);

		// End-user details are passed from the adapter's static fields.
		bundle.putString("code", AddRetailersAdapterV2.endUserId);
		bundle.putString("contactPerson", AddRetailersAdapterV2.endUserDesc);
		bundle.putString("mobileNumber", AddRetailersAdapterV2.endUserContactDetail);
		// The summary receives the current sticky-bar texts as they stand.
		bundle.putString("stickybarTop",textViewStickyBarTop.getText().toString());
		bundle.putString("stickybarBottom",textViewStickyBarBottom.getText().toString());

		// The rows travel as a Serializable list under "retailerList".
		bundle.putSerializable("retailerList",addRetailerModelArrayList);


		Fragment summaryFragment = new SummaryFragmentV2();
		summaryFragment.setArguments(bundle);
		activity.getSupportFragmentManager().beginTransaction().add(R.id.framePlaceOrderContainer, summaryFragment).addToBackStack("").commit();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		int selectedSpinner = parent.getId();
		if (selectedSpinner == R.id.spinner_destination_code) {
			MyLog.showLogE(TAGG, "spinner_destination_code");
			if (position > 0) {
				shipToCode = shipToDetailsLists.get(position).shipToCode();
				shipToName = shipToDetailsLists.get(position).shipToName();
			}
		}
	}




	/**
	 * Runs a vehicle setup only when the radio is pressed by the user. Loaders check radios in
	 * code and call the setup themselves, so that is not repeated here.
	 */
	@Override
	public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
		switch (checkedId) {
			case R.id.radio_own_vehicle:

				MyLog.showLogE(TAGG, "onCheckedChanged radio_own_vehicle=" + radio_own_vehicle.isPressed());
				if (radio_own_vehicle.isPressed())
					setUpOwnVehicle();
				break;
			case R.id.radio_ultraTech_vehicle:
				MyLog.showLogE(TAGG, "onCheckedChanged radio_ultraTech_vehicle=" + radio_ultraTech_vehicle.isPressed());
				if (radio_ultraTech_vehicle.isPressed())
					setUpUltratechvehicle();
		}
	}


	/**
	 * Vehicle type "2" needs no truck or driver, so both sections are hidden and the truck number
	 * cleared. A favourite truck flag is turned off so it is not saved with an empty number.
	 */
	private void setUpUltratechvehicle() {
		vehicleType = "2";
		LinearLayout_truckNumber.setVisibility(View.GONE);
		LinearLayout_DriverName.setVisibility(View.GONE);
		if (edt_Truck_Number != null) {
			edt_Truck_Number.setText("");
		}
		vehicleNumber = "";

       if(isFavTruckNumber){
		   isFavTruckNumber=false;
		   icon_trucknumber_favourite.setImageResource(R.drawable.icon_favourite_unselected);
	   }

		updateStickyBar("vehicle");
	}

	/**
	 * Vehicle type "1" shows the truck section. The driver section appears only when parchi is
	 * enabled in preferences.
	 */
	private void setUpOwnVehicle() {
		vehicleType = "1";
		LinearLayout_truckNumber.setVisibility(View.VISIBLE);
		if (preferences.getParchi(false)) {
			LinearLayout_DriverName.setVisibility(View.VISIBLE);
		} else if (!preferences.getParchi(false)) {
			LinearLayout_DriverName.setVisibility(View.GONE);
		} else {
			LinearLayout_DriverName.setVisibility(View.GONE);
		}
		updateStickyBar("vehicle");
	}

	/**
	 * One watcher serves three fields. The field is found by comparing the Editable instance, and
	 * contact name, contact number and instructions are stored trimmed.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if (s == editText_contact_person.getEditableText())
			contactName = s.toString().trim();

		if (s == editText_contact_no.getEditableText()) {
			contactNumber = s.toString().trim();
		}
		if (s == editText_instructions.getEditableText()) {
			specialInstruction = s.toString().trim();
		}


	}

	/**
	 * Checking self enables its quantity field; unchecking clears it and locks it.
	 */
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch (buttonView.getId()) {
			case R.id.toggle_order_self_check:



				if (isChecked) {
					editText_self_quantity.setEnabled(true);
					// When getisADDealer() is false, self and retailer exclude each other, so
					// checking self drops every retailer card and pick and leaves one blank card.
					if(!preferences.getisADDealer()){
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

	/**
	 * Shows the keyboard when a quantity, contact or instructions field gains focus and hides it
	 * when focus leaves.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		switch (v.getId()) {
			case R.id.editText_self_quantity:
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
			case R.id.editText_contact_no:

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
		}
	}

    /**
     * Wires the ship-to popup and the add-retailer button. Picking a ship-to resets all rows,
     * because rows, addresses and pin codes belong to one destination.
     */
    private void onClicks(Bundle arguments) {
        linearLayoutShipToHolder.setOnClickListener(view -> {

            // Without destinations loaded, a toast says no data is available.
            if(destinationList.size()>0) {
                // The first tap opens the search popup with an up arrow; a second tap dismisses
                // it.
                if (countShipToDropdown == 0) {
                    dropdownShipto.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow));
                    CommonAlertDialog.showPopupSearchWindow(requireActivity(), destinationList, view, new onButtonClick() {

                        @Override
                        public void onButtonClick(int buttonId, Object model, int position) {
                            // The keyboard the search popup raised is hidden before the form
                            // updates.
                            View view = activity.getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                            if (!model.toString().isEmpty()) {
                                // The model's position indexes the list the popup was built from:
                                // stoShipTos for STO orders, shipToDetailsLists otherwise.
                                if (isFromSto) {
                                    shipToName = stoShipTos.get(((CommonSearchModel) model).getPosition()).getShipToName();
                                    shipToCode = stoShipTos.get(((CommonSearchModel) model).getPosition()).getShipToCode();
                                } else {
                                    shipToName = shipToDetailsLists.get(((CommonSearchModel) model).getPosition()).shipToName();
                                    shipToCode = shipToDetailsLists.get(((CommonSearchModel) model).getPosition()).shipToCode();
                                }
                                textViewShipTo.setText(shipToName);
                                dashLabelShipTo.setVisibility(View.VISIBLE);
                                updateStickyBar("shipto");
                                // Rows are cleared and a new self row is added, then getPinCodes
                                // fetches the new destination's pin codes and rebuilds the
                                // adapter.
                                resetListofDealerAndRetailer();
                                getPinCodes();
                                AppConstants.hideKeyboard(activity);
                            }
                            dropdownShipto.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                            countShipToDropdown = 0;
                        }
                    });
                    countShipToDropdown = 1;
                } else {
                    dropdownShipto.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                    CommonAlertDialog.dismissPopupSearchWindow();
                    countShipToDropdown = 0;
                }
            }else{
                Toast.makeText(requireActivity(),getResources().getString(R.string.no_data_available),Toast.LENGTH_LONG).show();
            }
        });

        // Enforces recipient limits before opening the retailer search. When getisADDealer() is
        // false: self with a quantity allows no retailer, and otherwise two rows (blank self plus
        // one retailer) is the limit.
        linear_layout_add_retailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyLog.showLogE("isSelfAvailableWithFlag", "" + isSelfAvailableWithFlag);
                if (!preferences.getisADDealer()) {
                    if (isSelfAvailableWithFlag) {
                        if (!preferences.getisADDealer()) {
                            Toast.makeText(activity, getResources().getString(R.string.msg_only_self_or_one_ad), Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(activity, getResources().getString(R.string.msg_only_self_or_one_reatiler), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        if (addRetailerModelArrayList.size() == 2) {
                            if (!preferences.getisADDealer()) {
                                Toast.makeText(activity, getResources().getString(R.string.msg_only_self_or_one_ad), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity, getResources().getString(R.string.msg_only_self_or_one_reatiler), Toast.LENGTH_LONG).show();
                            }
                        } else {
                            addRetailerNow(view);
                        }
                    }
                } else {
                    // When getisADDealer() is true: with a self quantity, four rows (self plus
                    // three retailers) is the limit; without one, five rows (blank self plus
                    // four).
                    if (isSelfAvailableWithFlag && addRetailerModelArrayList.size() == 4) {
                        Toast.makeText(activity, getResources().getString(R.string.max_three_retailers_msg), Toast.LENGTH_LONG).show();
                    } else if (!isSelfAvailableWithFlag && addRetailerModelArrayList.size() == 5) {
                        Toast.makeText(activity, getResources().getString(R.string.max_four_retailers_msg), Toast.LENGTH_LONG).show();
                    } else {
                        addRetailerNow(view);
                    }

                }
            }
        });
    }

    /**
     * Opens the retailer search for the current ship-to and appends the chosen retailer as a new
     * row. When the retailer limit is reached without a self quantity, the self card is blanked
     * and disabled.
     */
    private void addRetailerNow(View view) {
        new CommonSearchDialogForRetailers(shipToCode, requireActivity(), addRetailerModelArrayList, new onButtonClick() {
            @Override
            public void onButtonClick(int buttonId, Object model, int position) {
                GetRetailerListQuery.RetailerList data = (GetRetailerListQuery.RetailerList) model;
                // The new row takes the retailer's name and SAP code, unit "MT" and the current
                // ship-to; address and quantity stay empty for the row to fill.
                V2AddRetailerModel v2AddRetailerModel = new V2AddRetailerModel(
                        data.fullName(), data.sapCode(), "MT", "", "", "", "", "",
                        "", "", "", true,
                        retailerList, shipToCode, "", true, "", false,
                        false, false, false
                );
                addRetailerModelArrayList.add(v2AddRetailerModel);
                addRetailersAdapter.notifyItemInserted(addRetailerModelArrayList.size() - 1);
                // Without a self quantity, reaching five rows, or two when getisADDealer() is
                // false, means no self entry can be added, so row 0 is reset and disabled.
                if (!isSelfAvailableWithFlag && (addRetailerModelArrayList.size() == 5
                        || (!preferences.getisADDealer() && addRetailerModelArrayList.size() == 2))) {
                    resetAndDisableSelfCard();
                }
            }
        }, retailerListsTotal).onCreateView(view);

    }

    /**
     * Loads end users into the list shared with the adapter. On every outcome except an STO flag
     * it then calls addSelfDataIntoTheList with "end_user_material". For a fresh order that adds
     * the self row and builds the adapter; for loaded orders it adds nothing.
     */
    private void endUserMaterialApi() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitClient.getClient().create(RetrofitInterface.class).endUserApiV2("Bearer " +
                        preferences.getAccessToken()).enqueue(new Callback<V2EndUserResponseModel>() {
                    @Override
                    public void onResponse(Call<V2EndUserResponseModel> call, retrofit2.Response<V2EndUserResponseModel> response) {
                        AppConstants.dismissLoader(activity);
                        // On an error code, a message is read from the response body when present,
                        // otherwise from the "responseMessage" field of the JSON error body.
                        if (response.code() != 200) {
                            try {
                                if (response.body() != null && response.body().getResponseMessage() != null && response.body().getResponseMessage().equalsIgnoreCase("")) {
                                    Toast.makeText(activity, response.body().getResponseMessage(), Toast.LENGTH_LONG).show();
                                } else {
                                    JSONObject responseObject = null;
                                    responseObject = new JSONObject(response.errorBody().string());
                                    String responseMsg = responseObject.getString("responseMessage");
                                    if (!TextUtils.isEmpty(responseMsg) && responseMsg != "null") {
                                        Toast.makeText(activity, responseMsg, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // End users are appended, so the list grows if this runs more than
                            // once.
                            if (response.body() != null && response.body().getEndUsersList() != null) {
                                v2EndUserResponseModelArrayList.addAll(response.body().getEndUsersList());
                            }
                        }
                        // STO orders build their own rows from the order, so no self row is added.
                        if (!flag.equalsIgnoreCase("STO")) {
                            addSelfDataIntoTheList("end_user_material", true);
                        }
                    }

                    @Override
                    public void onFailure(Call<V2EndUserResponseModel> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        if (!flag.equalsIgnoreCase("STO")) {
                            addSelfDataIntoTheList("end_user_material", true);
                        }
                    }
                });
            } else {
                if (!flag.equalsIgnoreCase("STO")) {
                    addSelfDataIntoTheList("end_user_material", true);
                }
                AppConstants.showToast(requireActivity(), activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            if (!flag.equalsIgnoreCase("STO")) {
                addSelfDataIntoTheList("end_user_material", true);
            }
            flag.equalsIgnoreCase("draft");
            AppConstants.dismissLoader(requireActivity());
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Adds the dealer's own row. It uses the company name and SAP code, unit "MT" and the current
     * ship-to, and availability fills both boolean slots. When flag is empty, the adapter is built
     * right away.
     */
    private void addSelfDataIntoTheList(String comingFrom, boolean availability) {
        /* Saved or merged requests get the self entry only when not coming from the end user call */
        if (flag.equalsIgnoreCase("draft") || flag.equalsIgnoreCase("favourite") || flag.equalsIgnoreCase("newRequest") || flag.equalsIgnoreCase("mergeRequest")) {
            if (comingFrom.equalsIgnoreCase("end_user_material")) {
                /* Empty block */
            } else {
                MyLog.showLogE("addSelfDataAdapter2", "comingFrom:" + comingFrom);
                /* :: Add object :: */
                V2AddRetailerModel v2AddRetailerModel = new V2AddRetailerModel(userFullNameParam, preferences.getSapCode(), "MT", "", "",
                        "", "", "", "", "", "", availability,
                        retailerList, shipToCode, "", availability, "", false,
                        true, false, false
                );
                addRetailerModelArrayList.add(v2AddRetailerModel);
            }
        } else {
            MyLog.showLogE("addSelfDataAdapter2", "comingFrom:" + comingFrom);
            /* :: Add Object :: */
            V2AddRetailerModel v2AddRetailerModel = new V2AddRetailerModel(userFullNameParam, preferences.getSapCode(), "MT", "", "",
                    "", "", "", "", "", "", availability,
                    retailerList, shipToCode, "", availability, "", false,
                    true, false, false
            );
            addRetailerModelArrayList.add(v2AddRetailerModel);
        }
        // Only a fresh order builds the adapter here; loaded orders build it once getPinCodes
        // returns.
        if (flag.equals("")) {
            MyLog.showLogE("addSelfDataAdapter", "comingFrom:" + comingFrom);
            setAddRetailerAdapter();
        }
    }

    /**
     * Fetches pin codes for shipToCode and rebuilds the adapter when the call ends, with or
     * without pin codes. Rows shown after a ship-to change or a load therefore get the matching
     * codes when available.
     */
    private void getPinCodes() {
        getPinCodesForShipToCodeQuery = GetPinCodesForShipToCodeQuery.builder().build();
        mAWSAppSyncClient.query(GetPinCodesForShipToCodeQuery.builder().shipToCode(shipToCode).build()).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetPinCodesForShipToCodeQuery.Data>() {
            @Override
            public void onResponse(@Nonnull Response<GetPinCodesForShipToCodeQuery.Data> response) {
                if (response.data() != null && response.data().getPinCodesForShipToCode() != null) {
                    pinCodesForShipToCode = response.data().getPinCodesForShipToCode();
                    if (pinCodesForShipToCode.pincodeVOList() != null) {
                        pincodeVOLists = new ArrayList<>(pinCodesForShipToCode.pincodeVOList());
                    }
                }
                // Reached after success or an empty response, so the rows appear even without pin
                // codes.
                setAddRetailerAdapter();
            }

            @Override
            public void onFailure(@Nonnull ApolloException e) {
                setAddRetailerAdapter();
                e.printStackTrace();
            }
        });
    }


    /**
     * Updates one part of the single StickybarModel, then rebuilds both lines from all stored
     * parts. The top line is "ship-to | product" and the bottom line is "date | time | vehicle |
     * quantity", with empty parts skipped.
     */
    private void updateStickyBar(String tabSelected) {


        StringBuilder stringBuilderTop = new StringBuilder();
        StringBuilder stringBuilderBottom = new StringBuilder();

        if (tabSelected.equalsIgnoreCase("shipto")) {
            arraylistStickyBar.get(0).setShipTo(shipToName);

        } else if (tabSelected.equalsIgnoreCase("product")) {
            arraylistStickyBar.get(0).setProduct(productAlias);

        } else if (tabSelected.equalsIgnoreCase("date")) {
            if (toggleButton_date_one.isChecked()) {
                arraylistStickyBar.get(0).setDate(toggleButton_date_one.getText().toString());
            } else if (toggleButton_date_two.isChecked()) {
                arraylistStickyBar.get(0).setDate(toggleButton_date_two.getText().toString());
            } else if (toggleButton_date_three.isChecked()) {
                arraylistStickyBar.get(0).setDate(toggleButton_date_three.getText().toString());
            } else {
                arraylistStickyBar.get(0).setDate(deliveryDate);
            }

        } else if (tabSelected.equalsIgnoreCase("time")) {
            arraylistStickyBar.get(0).setTime(deliveryTimeName);

        } else if (tabSelected.equalsIgnoreCase("vehicle")) {
            //2-UTCL, 1-SELF
            if (vehicleType != null && !vehicleType.equalsIgnoreCase("")) {
                // Own vehicle shows SELF_VEHICLE, followed by " - " and the truck number once one
                // is typed.
                if (vehicleType.equals("1")) {
                    arraylistStickyBar.get(0).setVehicleType(AppConstants.SELF_VEHICLE);

                    if (vehicleNumber != null && !vehicleNumber.equals("")) {
                        arraylistStickyBar.get(0).setVehicleType(AppConstants.SELF_VEHICLE + " - " + vehicleNumber);
                    }

                } else if (vehicleType.equals("2")) {
                    arraylistStickyBar.get(0).setVehicleType(AppConstants.ULTRATECH_VEHICLE);

                }
            }


        } else if (tabSelected.equalsIgnoreCase("quantity")) {

            // The total is shown only when above zero, with two decimals, so 12.5 becomes "Total
            // qty: 12.50 MT".
            if (totalOrderQuantity > 0.0) {
                arraylistStickyBar.get(0).setTotalQuantity(
                        "Total qty: " + (String.format("%.2f", totalOrderQuantity)) + " MT");
            } else {
                arraylistStickyBar.get(0).setTotalQuantity("");
            }
        }

        // An empty ship-to with product "P" builds " | P".
        String textViewDataTop = stringBuilderTop
                .append(
                        (arraylistStickyBar.get(0).getShipTo() != null && !arraylistStickyBar.get(0).getShipTo().equalsIgnoreCase("")) ? arraylistStickyBar.get(0).getShipTo() : ""

                )
                .append(
                        (arraylistStickyBar.get(0).getProduct() != null && !arraylistStickyBar.get(0).getProduct().equalsIgnoreCase("")) ? " | " + arraylistStickyBar.get(0).getProduct() : ""
                ).toString();

        // Each later part brings its own " | " prefix, so an empty date leaves a leading
        // separator.
        String textViewDataBottom = stringBuilderBottom
                .append(
                        (arraylistStickyBar.get(0).getDate() != null && !arraylistStickyBar.get(0).getDate().equals("")) ? arraylistStickyBar.get(0).getDate() : ""
                )
                .append(
                        (arraylistStickyBar.get(0).getTime() != null && !arraylistStickyBar.get(0).getTime().equals("")) ? " | " + arraylistStickyBar.get(0).getTime() : ""
                )
                .append(
                        (arraylistStickyBar.get(0).getVehicleType() != null && !arraylistStickyBar.get(0).getVehicleType().equals("")) ? " | " + arraylistStickyBar.get(0).getVehicleType() : ""
                )
                .append(
                        (arraylistStickyBar.get(0).getTotalQuantity().toString() != null && !arraylistStickyBar.get(0).getTotalQuantity().toString().equals("")) ? " | " + arraylistStickyBar.get(0).getTotalQuantity() : ""
                )
                .toString();


        // A leading " | " is cut, so " | P" becomes "P".
        if (textViewDataTop != null && textViewDataTop.length() > 0 && textViewDataTop.substring(0, 3).equalsIgnoreCase(" | ")) {
            textViewDataTop = textViewDataTop.substring(3);
        }
        if (textViewDataBottom != null && textViewDataBottom.length() > 0 && textViewDataBottom.substring(0, 3).equalsIgnoreCase(" | ")) {
            textViewDataBottom = textViewDataBottom.substring(3);
        }

        // Both cards get the same text so swapping them on scroll shows no difference.
        if (textViewDataTop != null && !textViewDataTop.equalsIgnoreCase("")) {
            textViewStickyBarTop.setText(textViewDataTop);
            textViewStickyBarTop2.setText(textViewDataTop);
        } else {
            textViewStickyBarTop.setText("");
            textViewStickyBarTop2.setText("");
        }
        if (textViewDataBottom != null && !textViewDataBottom.equalsIgnoreCase("")) {
            textViewStickyBarBottom.setText(textViewDataBottom);
            textViewStickyBarBottom2.setText(textViewDataBottom);
        } else {
            textViewStickyBarBottom.setText("");
            textViewStickyBarBottom2.setText("");
        }

        // An empty line is hidden in both cards.
        if (textViewStickyBarTop.getText().toString() != null && textViewStickyBarTop.getText().toString().length() > 0) {
            textViewStickyBarTop.setVisibility(View.VISIBLE);
            textViewStickyBarTop2.setVisibility(View.VISIBLE);
        } else {
            textViewStickyBarTop.setVisibility(View.GONE);
            textViewStickyBarTop2.setVisibility(View.GONE);
        }
        if (textViewStickyBarBottom.getText().toString() != null && textViewStickyBarBottom.getText().toString().length() > 0) {
            textViewStickyBarBottom.setVisibility(View.VISIBLE);
            textViewStickyBarBottom2.setVisibility(View.VISIBLE);
        } else {
            textViewStickyBarBottom.setVisibility(View.GONE);
            textViewStickyBarBottom2.setVisibility(View.GONE);
        }


    }


    /**
     * Adapter callback after a row's quantity changes. It sums all rows into totalOrderQuantity
     * and sets isSelfAvailableWithFlag from row 0. For STO orders it recomputes the balance.
     */
    @Override
    public void checkQuantityChange(int position, double quantity) {
        MyLog.showLogE("quantityChange", quantity + " pos: " + position);

        // With a truck load of 30 and rows "10", "12.5" and "", the total is 22.5 and the balance
        // shown is 7.50. A negative balance raises the quantity toast.
        if (isFromSto) {
            totalOrderQuantity = 0;
            double quantityCounter = 0;


            for (int i = 0; i < addRetailerModelArrayList.size(); i++) {
                // In this branch the self flag follows the quantity stored in row 0.
                if (i == 0) {
                    String selfQuantity = addRetailerModelArrayList.get(0).getQuantity();
                    isSelfAvailableWithFlag = selfQuantity != null && !selfQuantity.equals("") && Double.parseDouble(selfQuantity) > 0;
                }
                quantityCounter = quantityCounter + ((addRetailerModelArrayList.get(i).getQuantity() != null && !addRetailerModelArrayList.get(i).getQuantity().equals("")) ? (Double.parseDouble(addRetailerModelArrayList.get(i).getQuantity())) : 0);
            }

            totalOrderQuantity = quantityCounter;

            doubBalanceQuantity = doubTruckQuantity - quantityCounter;
            balanceQuantityTextview.setText("" + String.format("%.2f", doubBalanceQuantity));

            //wrong quanity check btn
            if (doubBalanceQuantity < 0) {
                Toast.makeText(activity, getResources().getString(R.string.message_error_quantity), Toast.LENGTH_LONG).show();
            }
        } else {

            // Rows with no quantity count as 0. Rows "5", "" and "7.5" total 12.5, and row 0 above
            // zero sets the self flag.
            totalOrderQuantity = 0;


            for (int i = 0; i < addRetailerModelArrayList.size(); i++) {
                MyLog.showLogE("isSelfAvailableCheck", i + " quantity: " + quantity + " selfQ:" + addRetailerModelArrayList.get(i).getQuantity());
                double itemQuantity;
                if (addRetailerModelArrayList.get(i).getQuantity() != null && !addRetailerModelArrayList.get(i).getQuantity().equals("")) {
                    if (i == 0 && Double.parseDouble(addRetailerModelArrayList.get(0).getQuantity()) > 0) {
                        isSelfAvailableWithFlag = true;
                    } else if (i == 0 && Double.parseDouble(addRetailerModelArrayList.get(0).getQuantity()) <= 0) {
                        isSelfAvailableWithFlag = false;
                    }
                    itemQuantity = Double.parseDouble(addRetailerModelArrayList.get(i).getQuantity());
                } else {
                    itemQuantity = 0;
                }
                totalOrderQuantity = totalOrderQuantity + itemQuantity;

            }

        }

        // The new total is shown on the sticky bar in both branches.
        updateStickyBar("quantity");

    }


    /**
     * Runs the checks in order and stops at the first failure with a toast: recipient limits, STO
     * balance, product, ship-to, date, time slot, vehicle details, then quantity range and address
     * for each row that counts.
     */
    private boolean validateAll() {

        // When getisADDealer() is false, the order is self alone or one retailer. Self plus any
        // retailer, or a blank self row plus two retailers, fails.
        if (!preferences.getisADDealer()) {   //Should go in it only for dealers

            if (isSelfAvailableWithFlag && addRetailerModelArrayList.size() > 1) {
                if (!preferences.getisADDealer()) {
                    Toast.makeText(activity, getResources().getString(R.string.msg_only_self_or_one_ad), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, getResources().getString(R.string.msg_only_self_or_one_reatiler), Toast.LENGTH_LONG).show();
                }
                return false;
            } else if (!isSelfAvailableWithFlag && addRetailerModelArrayList.size() > 2) {
                if (!preferences.getisADDealer()) {
                    Toast.makeText(activity, getResources().getString(R.string.msg_only_self_or_one_ad), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, getResources().getString(R.string.msg_only_self_or_one_reatiler), Toast.LENGTH_LONG).show();
                }
                return false;
            }

        }


        // An STO order must allocate exactly the truck load, so any non-zero balance fails.
        if (isFromSto && doubBalanceQuantity != 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_error_quantity), Toast.LENGTH_LONG).show();
            return false;
        }

        if (productType == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_product_type), Toast.LENGTH_LONG).show();
            return false;
        }


        // The name must be set, and the code is then derived again from the visible label; a label
        // matching no known ship-to fails.
        if (shipToName == null || shipToName.equals("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_ship_to_code), Toast.LENGTH_LONG).show();
            return false;
        } else {

            if (isFromSto) {
                checkStoshipCode();
            } else {
                checkshipCode();
            }


            if (shipToCode == null) {
                Toast.makeText(activity, activity.getResources().getString(R.string.message_select_ship_to_code), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // The date and the slot are checked separately, because picking a date clears the slot.
        if (deliveryDate == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_date), Toast.LENGTH_LONG).show();
            return false;
        }
        if (deliveryTime == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_time), Toast.LENGTH_LONG).show();
            return false;
        }

        if (vehicleType == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_vehicle_type), Toast.LENGTH_LONG).show();
            return false;
        } else {

            // Own vehicle needs a truck number of at least six characters. The driver number is
            // optional but must match MOBILE_NO_REGEX when given.
            if (vehicleType.equalsIgnoreCase("1")) {

                vehicleNumber = edt_Truck_Number.getText().toString().trim();
                setDriverMobileNumber = txt_Driver_MobileNo.getText().toString().trim();
                setDriverName = edt_Driver_Name.getText().toString().trim();
                updateStickyBar("vehicle");
                //check valid or not
                if (TextUtils.isEmpty(vehicleNumber) || vehicleNumber.length() < 6) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_vehicle_number), Toast.LENGTH_LONG).show();
                    return false;
                }
                if (!TextUtils.isEmpty(setDriverMobileNumber)) {
                    if (!setDriverMobileNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.invalid_mobile_for_driver), Toast.LENGTH_LONG).show();
                        return false;
                    }
                }

            }
        }
        // One row means only the dealer's own entry, so the total is the self quantity and must be
        // in range, and its address card must be validated.
        if (!AppConstants.validateQuantity(String.valueOf(totalOrderQuantity)) && addRetailerModelArrayList.size() == 1) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_quantity_range_validation) + " for Self", Toast.LENGTH_LONG).show();

            return false;
        } else if (AppConstants.validateQuantity(String.valueOf(totalOrderQuantity))
                && addRetailerModelArrayList.size() == 1 && !addRetailerModelArrayList.get(0).isAddressCardValidated()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.address_validation_for_multiretailer) + " for Self",
                    Toast.LENGTH_LONG).show();
            return false;
        }

        // With several rows, each counted row needs an in-range quantity and a validated address.
        // The blank self row is skipped when the flag is off: with three rows and no self
        // quantity, only rows 1 and 2 are checked.
        boolean isQuantityCountCorrect = true;
        if (addRetailerModelArrayList.size() > 1) {


            for (int i = 0; i < addRetailerModelArrayList.size(); i++) {

                if ((isSelfAvailableWithFlag || i > 0) && addRetailerModelArrayList.get(i).getQuantity() != null &&
                        !addRetailerModelArrayList.get(i).getQuantity().equalsIgnoreCase("") &&
                        !AppConstants.validateQuantity(addRetailerModelArrayList.get(i).getQuantity())) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_quantity_range_validation) + " for " + addRetailerModelArrayList.get(i).getRetailerDealerName(), Toast.LENGTH_LONG).show();

                    isQuantityCountCorrect = false;
                    break;
                } else if (!(isSelfAvailableWithFlag || i > 0)) {
                    // the empty self row is not validated
                } else if (!addRetailerModelArrayList.get(i).isAddressCardValidated()) {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.address_validation_for_multiretailer) + " for " + ((addRetailerModelArrayList.get(i).isSelfOrder()) ? "Self" : addRetailerModelArrayList.get(i).getRetailerDealerName()),
                            Toast.LENGTH_LONG).show();

                    isQuantityCountCorrect = false;
                    break;
                }
            }


        }

        return isQuantityCountCorrect;


    }


    /**
     * Rebuilds a draft or favourite from the JSON in "object". It fills product, ship-to, vehicle
     * and end user, one row per address detail, and the running total. It then starts the same
     * fetches a fresh order uses, and getPinCodes builds the adapter.
     */
    public void loadDraftOrderFromBundle(Bundle bundle) {

        Gson gson = new Gson();

        GetDraftsOrdersBySapcodeNewQuery.List arrayListDraft = gson.fromJson(bundle.getString("object"), GetDraftsOrdersBySapcodeNewQuery.List.class);
        MyLog.showLogE("responseDraft: ", bundle.getString("object") + "");

        productType = arrayListDraft.productType();
        productAlias = arrayListDraft.productAlias();
        shipToCode = arrayListDraft.shippingLocation();
        shipToName = arrayListDraft.shippingLocationValue();
        vehicleType = arrayListDraft.deliveryVehicleType();
        // Truck number, driver and the truck favourite flag come from the draft; a missing
        // favourite counts as false.
        if (arrayListDraft.vehicleDetails() != null) {
            vehicleNumber = arrayListDraft.vehicleDetails().vehicleNumber();
            setDriverName = arrayListDraft.vehicleDetails().driverName();
            setDriverMobileNumber = arrayListDraft.vehicleDetails().driverMobileNumber();


            isFavTruckNumber = arrayListDraft.vehicleDetails().isFav() == null ? false : arrayListDraft.vehicleDetails().isFav();
        }

        // End-user details go into the adapter's static fields, where saveToDraftNew and
        // gotoSummary read them.
        if (arrayListDraft.endUserOfMaterial() != null) {

            AddRetailersAdapterV2.endUserContactDetail = arrayListDraft.endUserOfMaterial().mobileNumber();
            AddRetailersAdapterV2.endUserDesc = arrayListDraft.endUserOfMaterial().contactPerson();
            AddRetailersAdapterV2.endUserId = String.valueOf(arrayListDraft.endUserOfMaterial().code());
        }

        if (arrayListDraft.orderAddressDetails() != null) {
            if (arrayListDraft.orderAddressDetails().size() > 0) {

                // A draft whose first row is not self gets a blank self row at the front, so row 0
                // stays the dealer. With four or more retailer rows, that blank row is created
                // with both availability slots false, matching the disabled self card.
                if (!arrayListDraft.orderAddressDetails().get(0).selfOrder()) {
                    isSelfAvailableWithFlag = false;
                    addSelfDataIntoTheList("draft", arrayListDraft.orderAddressDetails().size() < 4);
                } else {
                    isSelfAvailableWithFlag = true;
                }


                // Each address detail becomes a row. Self rows and unnamed rows are labelled with
                // the company name, and a row counts as validated when its joined address is
                // non-empty.
                for (int i = 0; i < arrayListDraft.orderAddressDetails().size(); i++) {

                    String wholeAddress = computeWholeAddress(arrayListDraft.orderAddressDetails().get(i).deliveryAdd1()
                            , arrayListDraft.orderAddressDetails().get(i).deliveryAdd2(),
                            arrayListDraft.orderAddressDetails().get(i).deliveryAdd3(),
                            arrayListDraft.orderAddressDetails().get(i).deliveryAdd4(),
                            arrayListDraft.orderAddressDetails().get(i).region(),
                            arrayListDraft.orderAddressDetails().get(i).postalCode());

                    addRetailerModelArrayList.add(new V2AddRetailerModel(
                            (arrayListDraft.orderAddressDetails().get(i).customerName() == null || arrayListDraft.orderAddressDetails().get(i).customerName().equals("")
                                    || arrayListDraft.orderAddressDetails().get(i).selfOrder()) ? userFullNameParam : arrayListDraft.orderAddressDetails().get(i).customerName()
                            , arrayListDraft.orderAddressDetails().get(i).customerCode(),
                            arrayListDraft.productUnit(),
                            arrayListDraft.orderAddressDetails().get(i).deliveryAdd1(),
                            arrayListDraft.orderAddressDetails().get(i).deliveryAdd2(),
                            arrayListDraft.orderAddressDetails().get(i).deliveryAdd3(),
                            arrayListDraft.orderAddressDetails().get(i).deliveryAdd4(),
                            arrayListDraft.orderAddressDetails().get(i).region(),
                            arrayListDraft.orderAddressDetails().get(i).postalCode(),
                            arrayListDraft.orderAddressDetails().get(i).orderQuantity() + "",
                            arrayListDraft.orderAddressDetails().get(i).mobNumber(),
                            true,

                            new ArrayList<>(),
                            arrayListDraft.orderAddressDetails().get(i).shipTo(),
                            wholeAddress,
                            true,
                            arrayListDraft.orderId(),


                            arrayListDraft.orderAddressDetails().get(i).favoriteAddress(),
                            arrayListDraft.orderAddressDetails().get(i).selfOrder(),
                            (wholeAddress == null || wholeAddress.equals("")) ? false : true, false));

                    // Quantities present on the draft rows add up into the total shown on the
                    // sticky bar.
                    if (arrayListDraft.orderAddressDetails().get(i).orderQuantity() != null
                            && !arrayListDraft.orderAddressDetails().get(i).orderQuantity().equals("") &&
                            !arrayListDraft.orderAddressDetails().get(i).orderQuantity().equals("null")
                    ) {
                        totalOrderQuantity += arrayListDraft.orderAddressDetails().get(i).orderQuantity();

                    }

                }
            } else {
                isSelfAvailableWithFlag = false;
                addSelfDataIntoTheList("draft", true);
            }

        }
        // The draft's id is what saveToDraftNew sends, so saving updates this draft.
        requestId = arrayListDraft.orderId();
        isparchiConsent = arrayListDraft.parchiConsent();
        isPlaceOrderFav = arrayListDraft.favourite();

        // Called after all rows are in place, so the adapter it builds shows every row.
        getPinCodes();

        updateUIFromBundle(arrayListDraft);

        // endUserMaterialApi does not add a second self row for this flag, because it passes
        // "end_user_material".
        endUserMaterialApi();
        getMasterData();

        if (AppConstants.isConnectionAlive(activity)) {
            MyLog.showLogE("truck_numbrs_v", vehicleNumber + "");
            getTruckNumber();
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

        if (AppConstants.isConnectionAlive(activity)) {
            getDriverList();
        }


    }

    /**
     * Joins the non-blank address parts with ", " and appends " - " and the postal code. ("A",
     * null, "C", "", "R", "P") gives "A, C, R - P", and any input without a postal code gives "".
     */
    private String computeWholeAddress(String deliveryAdd1,
                                       String deliveryAdd2,
                                       String deliveryAdd3,
                                       String deliveryAdd4,
                                       String region,
                                       String postalCode    ) {

        StringBuilder sStringBuilder = new StringBuilder();
        String wholeAddressString = "";

        wholeAddressString = (deliveryAdd1 == null || deliveryAdd1.equalsIgnoreCase("")) ? "" : deliveryAdd1;

        wholeAddressString = (deliveryAdd2 == null || deliveryAdd2.equalsIgnoreCase("")) ? (wholeAddressString) : wholeAddressString + ", " + deliveryAdd2;

        wholeAddressString = (deliveryAdd3 == null || deliveryAdd3.equalsIgnoreCase("")) ? wholeAddressString : wholeAddressString + ", " + deliveryAdd3;

        wholeAddressString = (deliveryAdd4 == null || deliveryAdd4.equalsIgnoreCase("")) ? (wholeAddressString) : wholeAddressString + ", " + deliveryAdd4;

        wholeAddressString = (region == null || region.equalsIgnoreCase("")) ? (wholeAddressString) : wholeAddressString + ", " + region;


        // without a postal code the whole address is left empty
        wholeAddressString = (postalCode == null || postalCode.equalsIgnoreCase("")) ? "" : sStringBuilder.append(wholeAddressString)
                .append(" - ")
                .append(postalCode)
                .toString();

        return wholeAddressString;
    }

    /**
     * Applies a loaded draft to the screen on the UI thread: the sticky bar, the consent checkbox
     * and the vehicle radio with its matching setup.
     */
    private void updateUIFromBundle(GetDraftsOrdersBySapcodeNewQuery.List orderBasedOnSapcode) {
        activity.runOnUiThread(() -> {
            updateStickyBar("product");
            updateStickyBar("shipto");
            updateStickyBar("quantity");
            if (isparchiConsent) {
                parchi_concent_check.setChecked(true);
            } else {
                parchi_concent_check.setChecked(false);
            }
            if (productType != null) {
                if (!productType.equals("")) {

                }
            }
            if (orderBasedOnSapcode != null) {
                vehicleType = orderBasedOnSapcode.deliveryVehicleType();
                updateStickyBar("vehicle");
                if (vehicleType != null && !vehicleType.isEmpty()) {
                    try {
                        int type = Integer.parseInt(vehicleType);
                        if (type == 1) {
                            radio_own_vehicle.setChecked(true);
                            setUpOwnVehicle();
                        }
                        if (type == 2) {
                            radio_ultraTech_vehicle.setChecked(true);
                            setUpUltratechvehicle();
                        }

                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Rebuilds a new or merged request from the JSON in "object". For a merge the order id may
     * list several ids separated by commas, and each address row takes the id at its own index.
     * The first id becomes requestId.
     */
    public void loadNewRequestOrderBundle(Bundle bundle) {
        GetRequestsByOrderIdQuery.GetRequestsByOrderId data = new Gson().fromJson(bundle.getString("object"), GetRequestsByOrderIdQuery.GetRequestsByOrderId.class);
        if (data != null) {
            String id = null;
            if (data.orderId() != null) {
                id = data.orderId();
            } else {
                id = "";
            }
            ArrayList<String> reqOrderIdList = new ArrayList<>();
            // "A1, B2" splits into "A1" and "B2" after trimming; an id without commas gives a
            // single entry.
            if (id != null && id.contains(",")) {
                String[] strOrderList = id.split(",");
                for (int i = 0; i < strOrderList.length; i++) {
                    reqOrderIdList.add(strOrderList[i].trim());
                }
            } else if (id != null) {
                reqOrderIdList.add(id.trim());
            }
            productType = data.productType();
            productAlias = data.productAlias();
            shipToCode = data.shippingLocation();
            shipToName = data.shippingLocationValue();
            if (data.vehicleDetails() != null) {
                vehicleType = data.deliveryVehicleType();
                vehicleNumber = data.vehicleDetails().vehicleNumber();
                setDriverName = data.vehicleDetails().driverName();
                setDriverMobileNumber = data.vehicleDetails().driverMobileNumber();
                isFavTruckNumber = data.vehicleDetails().isFav() == null ? false : data.vehicleDetails().isFav();

            }
            if (data.endUserOfMaterial() != null) {
                AddRetailersAdapterV2.endUserContactDetail = data.endUserOfMaterial().mobileNumber();
                AddRetailersAdapterV2.endUserDesc = data.endUserOfMaterial().contactPerson();
                AddRetailersAdapterV2.endUserId = String.valueOf(data.endUserOfMaterial().code());
            }
            if (data.orderAddressDetails() != null) {
                if (data.orderAddressDetails().size() > 0) {
                    // A request without a self first row gets a blank self row, which is disabled
                    // when exactly four rows arrive.
                    if (!data.orderAddressDetails().get(0).selfOrder()) {
                        isSelfAvailableWithFlag = false;
                        boolean shoNavigateOnContactPage = data.orderAddressDetails().size() != 4;
                        addSelfDataIntoTheList(bundle.getString("flag"), shoNavigateOnContactPage);
                    } else {
                        isSelfAvailableWithFlag = true;
                    }
                    // The id used is reqOrderIdList.get(addrData), the one at the same position as
                    // this address detail.
                    for (int addrData = 0; addrData < data.orderAddressDetails().size(); addrData++) {
                        GetRequestsByOrderIdQuery.OrderAddressDetail orderAddressDetail = data.orderAddressDetails().get(addrData);
                        String wholeAddress = computeWholeAddress(orderAddressDetail.deliveryAdd1(), orderAddressDetail.deliveryAdd2(), orderAddressDetail.deliveryAdd3(), orderAddressDetail.deliveryAdd4(), orderAddressDetail.region(), orderAddressDetail.postalCode());
                        ArrayList<V2AddRetailerModel> v2AddRetailerModels = addRetailerModelArrayList;
                        V2AddRetailerModel v2AddRetailerModel = new V2AddRetailerModel(orderAddressDetail.customerName() == null ? userFullNameParam : orderAddressDetail.customerName(), orderAddressDetail.customerCode(), "MT", orderAddressDetail.deliveryAdd1(), orderAddressDetail.deliveryAdd2(), orderAddressDetail.deliveryAdd3(), orderAddressDetail.deliveryAdd4(), orderAddressDetail.region(), orderAddressDetail.postalCode(), orderAddressDetail.orderQuantity() + "", orderAddressDetail.mobNumber(), true, new ArrayList<>(), orderAddressDetail.shipTo(), wholeAddress, true, reqOrderIdList.get(addrData), data.orderAddressDetails().get(addrData).favoriteAddress(), data.orderAddressDetails().get(addrData).selfOrder(), wholeAddress != null && !wholeAddress.equals(""), false);
                        v2AddRetailerModels.add(v2AddRetailerModel);
                        if (orderAddressDetail.orderQuantity() != null) {
                            if (orderAddressDetail.orderQuantity() != null && !orderAddressDetail.orderQuantity().equals("") && !orderAddressDetail.orderQuantity().equals("null")) {
                                totalOrderQuantity += orderAddressDetail.orderQuantity();
                            }

                        }

                    }
                } else {
                    isSelfAvailableWithFlag = false;
                    addSelfDataIntoTheList("newRequest", true);
                }
            } else {
                isSelfAvailableWithFlag = false;
                addSelfDataIntoTheList("newRequest", true);
            }
            // Saving targets the first request id.
            requestId = reqOrderIdList.get(0);
            isparchiConsent = data.parchiConsent();
            isPlaceOrderFav = data.favourite();
            // Same follow-up as a loaded draft: pin codes and the adapter, UI, end users, master
            // data, trucks and drivers.
            getPinCodes();
            updateUIFromNewRequest(data);
            endUserMaterialApi();
            getMasterData();
            if (AppConstants.isConnectionAlive(activity)) {
                getTruckNumber();
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
            if (AppConstants.isConnectionAlive(activity)) {
                getDriverList();
            }
        }
    }

    private void updateUIFromNewRequestBundle(GetRequestsByOrderIdQuery.GetRequestsByOrderId getRequestsByOrderId) {
        activity.runOnUiThread(() -> {
            updateStickyBar("product");
            updateStickyBar("shipto");
            updateStickyBar("quantity");
            disableModesForNewRequest("product");
            disableModesForNewRequest("shipto");
            if (getRequestsByOrderId != null) {
                vehicleType = getRequestsByOrderId.deliveryVehicleType();
                updateStickyBar("vehicle");
                if (vehicleType != null && !vehicleType.isEmpty()) {
                    try {
                        int type = Integer.parseInt(vehicleType);
                        if (type == 1) {
                            radio_own_vehicle.setChecked(true);
                            setUpOwnVehicle();
                        }
                        if (type == 2) {
                            radio_ultraTech_vehicle.setChecked(true);
                            setUpUltratechvehicle();
                        }
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Fetches a request by id from the network only and fills the form the same way
     * loadNewRequestOrderBundle does, using the single returned order id for every row.
     */
    public void loadNewRequestOrder(String orderId) {
        getRequestsByOrderIdQuery = GetRequestsByOrderIdQuery.builder().build();
        try {
            if (AppConstants.isConnectionAlive(activity)) {

                // NETWORK_ONLY skips the cache, so the request is read as the server holds it now.
                mAWSAppSyncClient.query(GetRequestsByOrderIdQuery.builder().orderId(orderId).sapCode(preferences.getSapCode()).userType(AppConstants.getLoggedInUserRole(preferences)).build()).responseFetcher(AppSyncResponseFetchers.NETWORK_ONLY).enqueue(new GraphQLCall.Callback<GetRequestsByOrderIdQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetRequestsByOrderIdQuery.Data> response) {
                        if (response.data() != null) {
                            MyLog.showLogE("responseNewReq: ", "" + response.data());
                            GetRequestsByOrderIdQuery.GetRequestsByOrderId data = response.data().getRequestsByOrderId();
                            if (response.data().getRequestsByOrderId() != null) {
                                productType = data.productType();
                                productAlias = data.productAlias();
                                shipToCode = data.shippingLocation();
                                shipToName = data.shippingLocationValue();
                                vehicleType = data.deliveryVehicleType();
                                vehicleNumber = data.vehicleDetails().vehicleNumber();
                                AddRetailersAdapterV2.endUserContactDetail = data.endUserOfMaterial().mobileNumber();
                                AddRetailersAdapterV2.endUserDesc = data.endUserOfMaterial().contactPerson();
                                AddRetailersAdapterV2.endUserId = String.valueOf(data.endUserOfMaterial().code());
                                if (data.orderAddressDetails().size() > 0) {
                                    if (!data.orderAddressDetails().get(0).selfOrder()) {
                                        isSelfAvailableWithFlag = false;
                                        boolean shoNavigateOnContactPage = data.orderAddressDetails().size() != 4;
                                        addSelfDataIntoTheList("newRequest", shoNavigateOnContactPage);
                                    } else {
                                        isSelfAvailableWithFlag = true;
                                    }
                                    for (int addrData = 0; addrData < data.orderAddressDetails().size(); addrData++) {
                                        GetRequestsByOrderIdQuery.OrderAddressDetail orderAddressDetail = data.orderAddressDetails().get(addrData);
                                        String wholeAddress = computeWholeAddress(orderAddressDetail.deliveryAdd1(), orderAddressDetail.deliveryAdd2(), orderAddressDetail.deliveryAdd3(), orderAddressDetail.deliveryAdd4(), orderAddressDetail.region(), orderAddressDetail.postalCode());
                                        ArrayList<V2AddRetailerModel> v2AddRetailerModels = addRetailerModelArrayList;
                                        V2AddRetailerModel v2AddRetailerModel = new V2AddRetailerModel(orderAddressDetail.customerName() == null ? userFullNameParam : orderAddressDetail.customerName(), orderAddressDetail.customerCode(), data.productUnit(), orderAddressDetail.deliveryAdd1(), orderAddressDetail.deliveryAdd2(), orderAddressDetail.deliveryAdd3(), orderAddressDetail.deliveryAdd4(), orderAddressDetail.region(), orderAddressDetail.postalCode(), orderAddressDetail.orderQuantity() + "", orderAddressDetail.mobNumber(), true, new ArrayList<>(), orderAddressDetail.shipTo(), wholeAddress, true, data.orderId(), data.orderAddressDetails().get(addrData).favoriteAddress(), data.orderAddressDetails().get(addrData).selfOrder(), wholeAddress != null && !wholeAddress.equals(""), false);
                                        v2AddRetailerModels.add(v2AddRetailerModel);
                                        if (orderAddressDetail.orderQuantity() != null) {
                                            if (orderAddressDetail.orderQuantity() != null && !orderAddressDetail.orderQuantity().equals("") && !orderAddressDetail.orderQuantity().equals("null")) {
                                                totalOrderQuantity += orderAddressDetail.orderQuantity();
                                            }

                                        }

                                    }
                                } else {
                                    isSelfAvailableWithFlag = false;
                                    addSelfDataIntoTheList("newRequest", true);
                                }
                                requestId = data.orderId();
                                setDriverName = data.vehicleDetails().driverName();
                                setDriverMobileNumber = data.vehicleDetails().driverMobileNumber();
                                isFavTruckNumber = data.vehicleDetails().isFav() != null ? data.vehicleDetails().isFav() : false;
                                isparchiConsent = data.parchiConsent();
                                isPlaceOrderFav = data.favourite();
                                getPinCodes();
                                updateUIFromNewRequest(data);
                                endUserMaterialApi();
                                getMasterData();
                                if (AppConstants.isConnectionAlive(activity)) {
                                    getTruckNumber();
                                } else {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                                }
                                if (AppConstants.isConnectionAlive(activity)) {
                                    getDriverList();
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                        activity.runOnUiThread(() -> {
                        });
                    }
                });
            } else {
                mAWSAppSyncClient.query(GetDraftOrderByOrderIdQuery.builder().orderId(orderId).sapCode(preferences.getSapCode()).build()).responseFetcher(AppSyncResponseFetchers.CACHE_ONLY).enqueue(new GraphQLCall.Callback<GetDraftOrderByOrderIdQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetDraftOrderByOrderIdQuery.Data> response) {
                        if (response.data() != null) {
                            GetDraftOrderByOrderIdQuery.GetDraftOrderByOrderId draftOrder = response.data().getDraftOrderByOrderId();
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Applies a loaded request on the UI thread. The sticky bar is refreshed, product and ship-to
     * are locked, and the vehicle radio and setup are restored.
     */
    private void updateUIFromNewRequest(GetRequestsByOrderIdQuery.GetRequestsByOrderId getRequestsByOrderId) {
        activity.runOnUiThread(() -> {
            updateStickyBar("product");
            updateStickyBar("shipto");
            updateStickyBar("quantity");
            disableModesForNewRequest("product");
            disableModesForNewRequest("shipto");
            if (getRequestsByOrderId != null) {
                vehicleType = getRequestsByOrderId.deliveryVehicleType();
                updateStickyBar("vehicle");
                if (vehicleType != null && !vehicleType.isEmpty()) {
                    try {
                        int type = Integer.parseInt(vehicleType);
                        if (type == 1) {
                            radio_own_vehicle.setChecked(true);
                            setUpOwnVehicle();
                        }
                        if (type == 2) {
                            radio_ultraTech_vehicle.setChecked(true);
                            setUpUltratechvehicle();
                        }
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Disabling the ship-to holder stops its popup. The product buttons are disabled separately in
     * displayProductTypes for these flags.
     */
    private void disableModesForNewRequest(String for_) {
        if (for_.equalsIgnoreCase("product")) {
            flexBoxLayout.setEnabled(false);
        }
        if (for_.equalsIgnoreCase("shipto")) {
            linearLayoutShipToHolder.setEnabled(false);
        }
    }


    /**
     * Rebuilds an STO order from the JSON in "object". The product list holds only the order's
     * product. Rows are built from the order details, the truck load is the sum of their
     * quantities and the balance starts at 0. Then the STO ship-to list, pin codes, UI, end users,
     * trucks and drivers are loaded.
     */
    public void loadSTOOrderFromBundle(Bundle bundle){
        GetDraftsOrdersByUserIdNewQuery.OrderVoList responseSTO = new Gson().fromJson(bundle.getString("object"), GetDraftsOrdersByUserIdNewQuery.OrderVoList.class);
        MyLog.showLogE("responseSTO: ", bundle.getString("object") + "");

        // getting Product Type
        productType = responseSTO.productType();
        // A one-item product list built from the order is shown locked, so only this product
        // appears.
        productAlias = responseSTO.productAlias();
        productLists = new ArrayList<>();
        // Only the code and alias slots are filled; the other constructor slots are empty.
        GetOrderMasterdataQuery.ProductList productList = new GetOrderMasterdataQuery.ProductList("", "", null, productType, productAlias);
        stoProductList = productList;
        productLists.add(productList);
        displayProductTypes();
        // [/END] getting Product Type

        if (responseSTO.shippingLocationValue() != null) {
            shipToCode = responseSTO.shippingLocation();
            shipToName = responseSTO.shippingLocationValue();
        }
        // The date and slot are copied as stored and normalised later by updateUIFromBundleSTO.
        deliveryDate = responseSTO.deliveryDetails().deliveryDate();
        deliveryTime = responseSTO.deliveryDetails().deliveryTimeSlot();
        vehicleType = responseSTO.deliveryDetails().deliveryVehicleType();
        if (responseSTO.vehicleDetail() != null) {
            vehicleNumber = responseSTO.vehicleDetail().vehicleNumber();
            setDriverName = responseSTO.vehicleDetail().driverName();
            setDriverMobileNumber = responseSTO.vehicleDetail().driverMobileNumber();
            isFavTruckNumber = (responseSTO.vehicleDetail().isFav() == null ? false : responseSTO.vehicleDetail().isFav());
        }
        if (responseSTO.orderDetails() != null) {
            // Quantity data


            totalOrderQuantity = 0;
            // Both totals restart at zero and grow together, so the truck load equals the sum of
            // the order's quantities.
            doubTruckQuantity = 0;
            if (isFromSto) {
                if (responseSTO != null && responseSTO.orderDetails() != null) {
                    for (int i = 0; i < responseSTO.orderDetails().size(); i++) {
                        try {
                            double quantity1 = responseSTO.orderDetails().get(i).quantity();
                            // Self rows use the company name and the dealer's SAP code; retailer
                            // rows use their own name and id. The unit defaults to "MT" when the
                            // order has none.
                            addRetailerModelArrayList.add(new V2AddRetailerModel(
                                            (responseSTO.orderDetails().get(i).retailerName() != null
                                                    && !responseSTO.orderDetails().get(i).retailerName().equals("") && !responseSTO.orderDetails().get(i).selfOrder()) ?
                                                    responseSTO.orderDetails().get(i).retailerName() : userFullNameParam
                                            , responseSTO.orderDetails().get(i).selfOrder() ? preferences.getSapCode() : responseSTO.orderDetails().get(i).retailerId()
                                            , ((responseSTO.productUnit() != null && !responseSTO.productUnit().equals("")) ? responseSTO.productUnit() : "MT")
                                            , "", "", "", "", "", "", "" + String.valueOf(quantity1)
                                            , "", true, new ArrayList<Retailer>(), responseSTO.shippingLocation(), ""
                                            , true, responseSTO.orderId(), false, responseSTO.orderDetails().get(i).selfOrder(), false, true
                                    )
                            );

                            if (responseSTO.orderDetails().get(i).selfOrder().equals(true)) {
                                isSelfAvailableWithFlag = true;
                            }

                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());

                        }
                        // Quantities 10 and 15 give a truck load of 25, which is shown in the
                        // truck field.
                        if (responseSTO.orderDetails().get(i) != null && responseSTO.orderDetails().get(i).quantity() != null) {
                            totalOrderQuantity += responseSTO.orderDetails().get(i).quantity();
                            doubTruckQuantity = totalOrderQuantity;
                            MyLog.showLogE(TAGG, "total order quantity" + totalOrderQuantity);
                        }

                    }
                    truckQuantityTextview.setText(doubTruckQuantity + "");
                    setAddRetailerAdapter();
                }
            }
            // A loaded STO order starts fully allocated, so the balance shown is 0.
            if (isFromSto) {
                doubBalanceQuantity = 0;
                balanceQuantityTextview.setText(doubBalanceQuantity + "");
            }

        }
        requestId = responseSTO.orderId();
        isPlaceOrderFav = responseSTO.favourite();
        // sloc is sent as the order type when the STO ship-to list is fetched.
        sloc = responseSTO.sloc();
        if (responseSTO.orderIdSAP() != null) {
            stoOrderIdSap = responseSTO.orderIdSAP();
        }
        // The STO ship-to list is fetched so the label can be matched to a code in
        // checkStoshipCode.
        getStoShipTo();
        getPinCodes();
        updateUIFromBundleSTO(responseSTO);

        endUserMaterialApi();
        // get truck number
        if (AppConstants.isConnectionAlive(activity)) {
            MyLog.showLogE("truck_numbrs_v", vehicleNumber + "");
            getTruckNumber();
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
        // get driver List
        if (AppConstants.isConnectionAlive(activity)) {
            getDriverList();
        }
        // [/end get driver List
    }

    /**
     * Update ui.
     *
     * @param responseSTO the response sto
     */
    private void updateUIFromBundleSTO(GetDraftsOrdersByUserIdNewQuery.OrderVoList responseSTO) {

        // Applies an STO order on the UI thread. It shows the ship-to and STO document number,
        // fixes the delivery date on button one with the other buttons hidden, loads the matching
        // time slots, and restores the vehicle choice.
        activity.runOnUiThread(() -> {

            updateStickyBar("product");
            updateStickyBar("shipto");
            updateStickyBar("quantity");

            if (shipToName != null) {
                textViewShipTo.setText(shipToName);
                dashLabelShipTo.setVisibility(View.VISIBLE);
            }

            if (isFromSto) {
                textView_sto_document_value.setVisibility(View.VISIBLE);
                textView_sto_document_value.setText(activity.getResources().getString(R.string.label_sto_document) + stoOrderIdSap);
            } else {
                textView_sto_document_value.setVisibility(View
                        .GONE);
            }
            if (!isparchiConsent) {
                parchi_concent_check.setChecked(false);
            } else {
                parchi_concent_check.setChecked(true);
            }

            if (productType != null && !productType.equals("")) {

            }
            if (responseSTO != null) {
                // The slot label and window code are taken from the order when present.
                if (responseSTO.deliveryDetails().deliveryTimeSlot() != null) {
                    deliveryTimeName = responseSTO.deliveryDetails().deliveryTimeSlot();
                    updateStickyBar("time");
                } if(responseSTO.deliveryDetails().deliveryTimeSlotId() != null){
                    deliveryTime = responseSTO.deliveryDetails().deliveryTimeSlotId();
                }
                deliveryDate =  responseSTO.deliveryDetails().deliveryDate();
                    updateStickyBar("date");
                    MyLog.showLogE(TAGG, "delivery sto date" + deliveryDate);

                    if (deliveryDate != null) {
                        String[] arrayOfDeliveryDate = deliveryDate.split("T");

                        try {
                            // The date cannot be changed: button one holds the order's date, the
                            // other two are hidden and the calendar is disabled.
                            if (isFromSto) {
                                toggleButton_date_one.setBackgroundColor(activity.getResources().getColor(R.color.orange));
                                toggleButton_date_one.setChecked(true);
                                toggleButton_date_one.setPressed(false);
                                toggleButton_date_one.setEnabled(false);
                                toggleButton_date_two.setVisibility(View.GONE);
                                toggleButton_date_three.setVisibility(View.GONE);
                                radio_own_vehicle.setChecked(false);
                                order_calendar_holder.setEnabled(false);
                                order_calendar_holder.setFocusable(false);
                                linear_truckQuantity.setVisibility(View.VISIBLE);
                                // This rewrites deliveryDate as yyyy-MM-dd and labels button one
                                // before the STO time slots are fetched.
                                displayInitialDateSTO(Calendar.getInstance(), 1);
                                getDeliveryTimeSlotSto();

                            } else {
                                deliveryDate = arrayOfDeliveryDate[0];
                                updateStickyBar("date");
                                Calendar calendar = Calendar.getInstance();
                                Calendar chosenCalendarDate = Calendar.getInstance();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                chosenCalendarDate.setTime(sdf.parse(arrayOfDeliveryDate[0]));

                                // date about today days
                                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                                String formattedDateToHaveLastMonthDays = dateFormat.format(new Date());
                                long CurrentDateInMilli = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(formattedDateToHaveLastMonthDays + " 00:00:00").getTime();
                                long ChosenDateInMilli = chosenCalendarDate.getTimeInMillis();
                                // [/end] date about today days

                                // date about days on next month
                                Calendar calEnd = Calendar.getInstance();
                                calEnd.add(Calendar.MONTH, 1);
                                calEnd.set(Calendar.DATE, calEnd.getActualMaximum(Calendar.DAY_OF_MONTH));
                                String endDate = dateFormat.format(calEnd.getTime());
                                long EndDateInMilli = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endDate + " 00:00:00").getTime();
                                // [/end] date about days on next month

                                if (ChosenDateInMilli < CurrentDateInMilli) {
                                    deliveryDate = null;
                                    deliveryTimeName = null;
                                    deliveryTime = null;
                                    updateStickyBar("date");
                                    updateStickyBar("time");
                                    displayInitialDate(calendar, 1);
                                } else {
                                    if (ChosenDateInMilli == EndDateInMilli) {
                                        displayNextMonthLastDate(calEnd, 0);
                                        MyLog.showLogD("", "getBundleDataFromDrafts() returned: Last day");

                                    } else if (ChosenDateInMilli == (EndDateInMilli - 86400000L)) {
                                        displayNextMonthLastDate(calEnd, -1);
                                        MyLog.showLogD("", "getBundleDataFromDrafts() returned: second day");

                                    } else {
                                        toggleButton_date_one.setChecked(true);
                                        displayInitialDate(chosenCalendarDate, 0);
                                    }
                                }
                            }


                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }

                    }
                    // The vehicle radio and its setup are restored from the stored type.
                    vehicleType = responseSTO.deliveryDetails().deliveryVehicleType();
                    updateStickyBar("vehicle");
                    if ((vehicleType != null && !vehicleType.isEmpty())) {

                        try {
                            int vtype = Integer.parseInt(vehicleType);
                            if (vtype == 1) {
                                radio_own_vehicle.setChecked(true);
                                setUpOwnVehicle();
                            }

                            //if vehicle type is uT - 2
                            if (vtype == 2) {
                                radio_ultraTech_vehicle.setChecked(true);
                                setUpUltratechvehicle();
                            }
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }
                }

        });
    }
    /**
     * Measures the status card once after its first layout. The listener removes itself so later
     * layouts do not run it again.
     */
    private void calculatePlaceOfStickyBar() {
        final CardView layout = rootView.findViewById(R.id.cardviewStatus);
        ViewTreeObserver vto = layout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = layout.getMeasuredWidth();
                height_of_progress_status = layout.getMeasuredHeight();

            }
        });
    }

    /**
     * Swaps the sticky cards as the form scrolls. Past the status card's height, the second card
     * is shown and the first becomes invisible, keeping its space; above it, the first is shown
     * and the second is gone.
     */
    private void setUIOfStickyBar() {
        final CardView stickybarCard = rootView.findViewById(R.id.stickybarCard);
        final CardView stickybarCard2 = rootView.findViewById(R.id.stickybarCard2);
        final ScrollView scrollView = rootView.findViewById(R.id.scrollView);

        scrollView.getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        // The check is posted to run after the scroll callback returns.
                        Handler handler = new Handler();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                int scrollX = scrollView.getScrollX();
                                int scrollY = scrollView.getScrollY();
                                int getHeight_toApproach_sticky = lay_height + height_of_progress_status;
                                if (scrollY >= getHeight_toApproach_sticky) {
                                    stickybarCard.setVisibility(View.INVISIBLE);
                                    stickybarCard2.setVisibility(View.VISIBLE);

                                } else if (scrollY < getHeight_toApproach_sticky) {

                                    stickybarCard.setVisibility(View.VISIBLE);
                                    stickybarCard2.setVisibility(View.GONE);

                                }
                            }
                        });
                    }
                });

    }

    /**
     * Returns false after requesting contacts permission when it is missing. The pick is not
     * resumed afterwards, so the user taps again once permission is granted.
     */
    public static boolean hasPermissions(Activity activity) {
        if (ActivityCompat.checkSelfPermission(activity, "android.permission.READ_CONTACTS") != 0) { //Permission is not granted
            activity.requestPermissions(new String[]{"android.permission.READ_CONTACTS"}, 101);
            return false;
        }
        return true;
    }

    /**
     * Stores the row, model, holder and end-user choice that setChosenContactInfo needs, marks the
     * pick as pending, and opens the phone-number picker. Nothing is stored when permission is
     * missing.
     */
    @Override
    public void pickAndUpdateContactInfo(int position, V2AddRetailerModel addRetailerModel, boolean isEndUser, AddRetailersAdapterV2.ItemViewHolder viewHolder) {
        if (hasPermissions(activity)) {
            adapterContactPosition = position;
            v2AddRetailerModel = addRetailerModel;
            isFromEndUser = isEndUser;
            holder = viewHolder;
            isContactPickPending = true;
            startActivityForResult(new Intent(Intent.ACTION_PICK,
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_PICK_CONTACT);

        }


    }
    /**
     * After a ship-to change, rows restart with one self row and the total returns to zero. For
     * STO orders the balance becomes the full truck load, since nothing is allocated yet.
     */
    private void resetListofDealerAndRetailer() {
        addRetailerModelArrayList.clear();

        addSelfDataIntoTheList("", true);
        totalOrderQuantity = 0;
        if (isFromSto) {
            doubBalanceQuantity = doubTruckQuantity;
            truckQuantityTextview.setText(doubTruckQuantity + "");
            balanceQuantityTextview.setText(doubBalanceQuantity + "");
        } else {
            doubBalanceQuantity = 0;
        }
        resetEndUsers();
        updateStickyBar("quantity");
    }

    /**
     * Clears the static end-user fields and shows or hides the remembered row's end-user section,
     * depending on whether end users were loaded.
     */
    private void resetEndUsers() {
        AddRetailersAdapterV2.endUserContactDetail = "";
        AddRetailersAdapterV2.endUserDesc = "";
        AddRetailersAdapterV2.endUserId = "";
        if (holder != null) {
            try {
                if (v2EndUserResponseModelArrayList.size() > 0) {
                    holder.endUsersHolder.setVisibility(View.VISIBLE);
                    addRetailersAdapter.displayEndUsers(holder);
                } else {
                    holder.endUsersHolder.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces row 0 with the same name, code and unit, every other field empty and both
     * availability slots false. The adapter then redraws that row as disabled.
     */
    private void resetAndDisableSelfCard() {
        V2AddRetailerModel v2AddRetailerModel1 = new V2AddRetailerModel(addRetailerModelArrayList.get(0).getRetailerDealerName(), addRetailerModelArrayList.get(0).getCode()
                , addRetailerModelArrayList.get(0).getUom(), "", "", "", "", "", "", "", "", false, retailerList
                , shipToCode, "", false, "", false, true, false, false
        );
        addRetailerModelArrayList.set(0, v2AddRetailerModel1);
        resetEndUsers();
        addRetailersAdapter.notifyItemChanged(0);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
