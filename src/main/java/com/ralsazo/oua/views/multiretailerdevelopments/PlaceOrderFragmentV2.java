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

/**
 * Order placement screen for several retailers. The fragment is its own listener for clicks,
 * spinner selections, radio groups, text edits, checkboxes and focus changes. It also takes
 * quantity-change and contact-pick callbacks from the retailer list adapter, so one instance
 * handles every input on the screen.
 */
public class PlaceOrderFragmentV2 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
        RadioGroupPlus.OnCheckedChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, AddRetailersAdapterV2.PassQuantityChange, AddRetailersAdapterV2.PickAndUpdateContact {

    ImageView dropdownShipto;
    LinearLayout linearLayoutShipToHolder, linearLayoutShipToShowHide;
    LinearLayout linearLayoutSearch;
    AddRetailersAdapterV2 addRetailersAdapter;
    AddRetailersAdapterV2.ItemViewHolder holder;
    LinearLayout addRetailerPlaceHolder;
    TextView addRetailerText;
    RecyclerView retailersRecyclerview;
    View linear_truckQuantity;
    ImageView imageOrderSelfCheck;
    V2AddRetailerModel v2AddRetailerModel;

    private static final String EXTRA_SIO_NUMBER = "sto_num";
    private static final String EXTRA_FAV_ADDRESS = "fav_address";
    private static final String EXTRA_FAV_ADDRESS_HANDLE_ORDER_SUMMARY = "fav_address_handle_order_summary";
    private static final String EXTRA_FAV_TRUCK = "fav_truck";
    private static final String EXTRA_FAV_DRIVER = "fav_driver";
    private static final String EXTRA_FAV_DRIVER_NAME = "fav_driver_name";
    private static final String EXTRA_FAV_DRIVER_MOBILE_NUMBER = "fav_mobile_number";
    private static final String EXTRA_CHECK_PARCHI_CONSENT = "check_parchi_consent";
    public static final String EXTRA_FAV_ORDER = "PlaceOrderFav";
    private static final String EXTRA_TRUCK_NO = "truck_num";
    private static final String TAGG = PlaceOrderFragment.class.getName();
    /**
     * Request codes identify the activity results this screen waits for. A result is routed by
     * matching this number.
     */
    private static final int REQUEST_CODE = 100;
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
    private ArrayList<CommonSearchModel> destinationList = new ArrayList<>();
    private HashSet<String> newRequestSet = new HashSet<>();
    private AWSAppSyncClient mAWSAppSyncClient;
    private GetOrderMasterdataQuery getOrderMasterdataQuery;
    private GetOrderMasterdataQuery.GetOrderMasterdata getOrderMasterdata = null;
    /**
     * shipToCode starts as null and stays null until a ship-to destination is chosen.
     */
    private String deliveryDate, deliveryTime, specialInstruction, productType, productAlias, vehicleNumber, vehicleType, shipToCode = null, dateOne, dateTwo, dateThree, retailer1, retailer2, retailer3, retailer4, deliveryTimeName, retailerCode;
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
    private String flag = "", setDriverName="", driverMobileNo = " ", stoOrderIdSap = "",
                   setDriverMobileNumber="", sloc = null, contactNumber;
    String contactName = "";
    private ArrayList<TruckItem> trucklist = new ArrayList<>();
    private List<GetDriverList> getDriverLists = new ArrayList<>();
    private List<StoShipTo> stoShipTos = new ArrayList<>();
    /**
     * The running total of quantities starts at zero. It is a boxed Float, so it must keep a
     * non-null value before any arithmetic on it.
     */
    private Float totalQuantity = 0.0F;
    private boolean isViewShown = false, isFavTruckNumber = false, isFavAddress = false, isDriverFavourite = false, isparchiConsent = false, isNotBack = true, isAddressClick = true;
    /**
     * Only the balance, total order and current entry quantities have explicit zero starts. The
     * truck and retailer quantities rely on the default field value of 0.0.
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
    private boolean isPlaceOrderFav = false, isFromSto = false;
    private String stoEta = "", stoProductName;
    private GetDraftsOrdersByUserIdNewQuery.OrderDetail orderDetail;
    private List<GetDraftsOrdersByUserIdNewQuery.OrderDetail> orderDetailList;
    private List<OrderDetailVOInput> orderDetailVOInputList;
    GetRequestsByOrderIdQuery getRequestsByOrderIdQuery;
    GetFavoriteOrderByOrderIdQuery getFavoriteOrderByOrderIdQuery;
    TextView dashLabelShipTo;
    private ToggleButton toggle_order_self_check;
    TextView dealerRetailerName;
    private GetPinCodesForShipToCodeQuery getPinCodesForShipToCodeQuery;
    private GetPinCodesForShipToCodeQuery.GetPinCodesForShipToCode pinCodesForShipToCode;
    private GetOrderMasterdataQuery.DeliveryTimeList stoDeliveryTimeList;
    private GetOrderMasterdataQuery.ProductList stoProductList;
    private DatePickerDialog datePickerDialog;
    private FlexboxLayout flexBoxLayout, flexBoxLayout_time_slot;
    private double quantitySelf = 0.0;
    private String shipToName, userFullNameParam;
    private GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddress;
    private stoShipToAutoCompleteAdapter stoShipToAutoCompleteAdapter;
    private LinearLayout order_calendar_holder;
    private FirebaseAnalytics mFirebaseAnalytics;
    TextView textViewShipTo;
    boolean isFromEndUser = false;
    private CheckBox parchi_concent_check;
    LinearLayout linear_layout_add_retailer;
    private int driverId = 0;
    private String currentDate, deliveryAddress, sapCode;
    View LinearLayout_DriverName, LinearLayout_truckNumber;


    TextView textViewStickyBarTop;
    TextView textViewStickyBarBottom;
    TextView textViewStickyBarBottom2;
    TextView textViewStickyBarTop2;

    int countShipToDropdown = 0;
    int countSelfCheck = 0;
    /**
     * Rows of the retailer list shown in the recycler. Each entry backs one row of
     * AddRetailersAdapterV2.
     */
    ArrayList<V2AddRetailerModel> addRetailerModelArrayList = new ArrayList<>();
    ArrayList<V2EndUserResponseModel.EndUsersList> v2EndUserResponseModelArrayList = new ArrayList<>();
    ArrayList<StickybarModel> arraylistStickyBar = new ArrayList<>();
    /**
     * Full retailer list as fetched. It is public so it can be read from outside the fragment.
     */
    public List<GetRetailerListQuery.RetailerList> retailerListsTotal = new ArrayList<>();
    private int lay_height = 0;
    private int height_of_progress_status = 0;
    private int height = 0;
    boolean isSelfAvailableWithFlag = false;
    int adapterContactPosition = -1;

   private AppCompatActivity activity;

    // Shows the draft-saved message and reloads the order tabs once the order is saved
    private GraphQLCall.Callback<AddNewOrderMutation.Data> addEventCallback = new GraphQLCall.Callback<AddNewOrderMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddNewOrderMutation.Data> response) {
            AppConstants.dismissLoader(activity);
            // The Apollo callback arrives off the main thread, so the toast and the fragment
            // transaction are posted to the UI thread.
            activity.runOnUiThread(() -> {
                // The draft-saved toast appears only when the response carries data, but the tab
                // reload below runs either way.
                if (response.data() != null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_LONG).show();
                }
                // The tab container is found by its tag. If it is not in the back stack, nothing
                // is reloaded and the user stays on this screen.
                OrderFragmentTab tabFragment = (OrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (tabFragment != null) {
                    FragmentTransaction fragmentTransaction = tabFragment.getParentFragmentManager().beginTransaction();
                    // The new tab instance keeps the same tag, so later lookups by
                    // "FRAGMENT_ORDER_TABS" still find it.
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
     * This minimal factory stores only the flag. Every other extra is absent, so reads of booleans
     * fall back to false and reads of strings to null.
     */
    public static Fragment getInstance(String flag) {
        Fragment fragment = new PlaceOrderFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * This overload takes two flags. Only flag_two ends up in the bundle, so whatever is passed as
     * the first flag has no effect.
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
     * This is the single-flag form of the full factory. Apart from that, it stores the same extras
     * under the same keys as the overload above.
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
     * The address click guard is re-armed on every return to the screen, so one address tap is
     * accepted per visit.
     */
    @Override
    public void onResume() {
        super.onResume();
        isAddressClick = true;
        // The STO-selected preference is set on resume and cleared on pause. It is true only while
        // this fragment is in the foreground for an STO order.
        if (isFromSto) {
            preferences.setStoSelected(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (isFromSto)
            preferences.setStoSelected(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated into rootView first, because every later setup step works on the
        // views inside it.
        rootView = inflater.inflate(R.layout.fragment_place_order_v2, container, false);
        initM(rootView);
        calculatePlaceOfStickyBar();
        setUIOfStickyBar();
        arrayInitAndClickInt();
        prepareControls();
        // Click wiring receives the raw arguments bundle, which is null when the fragment was
        // created without a factory.
        onClicks(getArguments());
        getcurrentDate();
        // Bundle data is applied last, after the controls exist and the current date is known.
        getDataFromBundle();

        return rootView;
    }
}
