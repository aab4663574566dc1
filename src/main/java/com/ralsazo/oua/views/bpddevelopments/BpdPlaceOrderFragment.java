/*
 * Drives an order-entry screen in which the user picks a ship-to point, a bundle, an optional
 * distributor, a delivery date and time slot, a vehicle, and up to two retailers shown as cards,
 * then sends the order to the cart or saves it as a draft. Ship-to and retailer lists come from
 * AppSync GraphQL queries. Bundles, distributors, delivery windows, trucks, drivers, order
 * summaries and cart actions go through Retrofit. Selection state lives in this fragment's fields,
 * in RetailerSelectodSingleton and in AppSharedPreferences (order ref, cart count, ship-to code).
 * A saved cart is restored by the chain getBundlelist, then getRetailerMasterDataV2, then
 * getCartData and getsummarydata, which refill every section. initM must bind all views before any
 * listener or loader touches them.
 */
package com.ralsazo.oua.views.bpddevelopments;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetBpdOrderMasterdataV2Query;
import com.amazonaws.amplify.generated.graphql.GetBpdRetailersListV2Query;
import com.amazonaws.amplify.generated.graphql.GetOrderMasterdataQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.MobileNumberAutoCompleteAdapter;
import com.ralsazo.oua.adapters.bpddevelopment.BundleAdapterBpd;
import com.ralsazo.oua.adapters.bpddevelopment.RetailerAdapter;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.GetDriverList;
import com.ralsazo.oua.models.TruckItem;
import com.ralsazo.oua.models.bpddevelopmentmodel.DistributorDetails;
import com.ralsazo.oua.models.bpddevelopmentmodel.GetDeliveryWindowResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.MaterialCategoryDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.MaterialDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseEnterSale;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseRetailerlist;
import com.ralsazo.oua.models.bpddevelopmentmodel.ShipToDetails;
import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;
import com.ralsazo.oua.models.multiretailerdev.CommonSearchModel;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.RetailerSelectodSingleton;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import worker8.com.github.radiogroupplus.RadioGroupPlus;
import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import com.ralsazo.oua.main.BpdAddNewAddressActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;
import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import androidx.core.app.ActivityCompat;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDAddToCartRequest;
import com.ralsazo.oua.models.bpddevelopmentmodel.GetViewCartResponse;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import java.io.IOException;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartOrderAddress;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.ralsazo.oua.main.ActivityInfoListing;
import com.ralsazo.oua.main.ActivityRetailerList;
import com.ralsazo.oua.main.BPDProductCategoryActivity;
import com.ralsazo.oua.util.MaterialCategoryDetailsSingleton;
import com.ralsazo.oua.util.v2utils.RetailerDetailSingleton;
import android.view.WindowManager;
import com.google.gson.Gson;
import com.ralsazo.oua.adapters.TruckAutoCompleteAdapter;
import com.ralsazo.oua.models.bpddevelopmentmodel.RequestFavouriteVehicleNumber;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseBpdGetDriverOnboarding;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseTruckFav;
import android.os.Build;
import androidx.core.view.ViewCompat;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.TimeUnit;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseBpdDraftOrder;
import com.ralsazo.oua.services.ClientFactory;
import javax.annotation.Nonnull;

@SuppressWarnings("ConstantConditions")
public class BpdPlaceOrderFragment extends Fragment  {

    /**
     * Empty until getDeliveryTime or getMasterDataV2 copies the member-type SAP code from
     * preferences. Both then send it with their request, so an empty preference leaves "" in place
     * and "" is what gets sent.
     */
    String customerCode = "";
    RelativeLayout bundleLayout;
    private TextView textViewShipTo;
    LinearLayout linearLayoutShipToShowHide;
    LinearLayout linearLayoutShipToHolder;
    /**
     * Latest ship-to masterdata answer from getMasterDataV2. The callback also writes it back into
     * the AppSync store.
     */
    private GetBpdOrderMasterdataV2Query.GetBpdOrderMasterdataV2 getBpdOrderMasterdataV2=null;
    /**
     * Ship-to entries from the masterdata answer. The ship-to popup returns a CommonSearchModel
     * whose position was assigned while looping over this list, so this list and
     * destinationListCommomSearch are rebuilt together to keep those positions aligned.
     */
    private List<GetBpdOrderMasterdataV2Query.ShipToDetail> shipToDetailsLists;
    private ArrayList<ShipToDetails> shipToDetailsArrayList = new ArrayList<>();
    /**
     * Distributors for the current sold-to and ship-to pair, refilled by getdistributorItemList.
     * The position carried by each distributorItemListCommonSearch entry indexes into this list.
     */
    private List<DistributorDetails> distributorDetailsArrayList=new ArrayList<>();
    ImageView dropdownShipto;
    private TextView dashLabelShipTo;
    private TextView textView_distributor_to;
    ImageView dropdowndistributor;
    /**
     * Popup toggles for the ship-to, distributor, truck and driver-name rows. 0 means the popup is
     * closed and the next tap opens it. 1 means it is open and the next tap dismisses it. Picking
     * an item in the popup resets the counter to 0.
     */
    private int countShipToDropdown = 0;
    private int countdisttributor = 0;
    private TextView Retailer_textview;
    private TextView Retailer_costTextView;
    private int countTruckNumber = 0;
    private int countDriverNumber = 0;
    private int countDriverName = 0;
    private boolean isPlaceOrderFav=false;
    private TextView ViewAllRetailers;
    LinearLayout linearLayoutdistributor;
    private EditText retailer_Cont_person;
    private String bpdCode;
    private LinearLayout hide_show;
    private TextView title_contactNumber;
    private TextView retailer_contact_phoneNo;
    private TextView retailer_spl_inst;

    /**
     * Flipped by each tap on vehiclefav_icon and sent as isFavVehicle by both request builders.
     * setNewShipToData resets the separate isFavTruckNumber flag, not this one.
     */
    private boolean isVehicleFavSelected=false;

    /**
     * Today as "yyyy-MM-dd", set by getcurrentDate. displayTimeSlot compares it with deliveryDate
     * to decide whether slots that are already over must be hidden.
     */
    private String currentDate;
    /**
     * The date whose slots displayTimeSlot filters. Each date handler assigns it together with
     * selectedDeliverDate, but only selectedDeliverDate is validated and sent.
     */
    private String deliveryDate;
    /**
     * The "yyyy-MM-dd" dates behind the three date buttons. They are filled at start by
     * displayInitialDate and after a calendar pick by displayCalendar. In both cases the second
     * and third dates are one and two days after the first.
     */
    private String dateOne;
    private TextView driverMobileNobpd;
    private TextView driverNamebpd;
    private TextView driverNamebpd2;
    private String dateTwo;
    private String dateThree;

    private EditText self_contact_phoneNo;
    private EditText self_spl_inst;
    private EditText selfCont_person_name;
    private TextView self_textview;
    private TextView self_costTextView;

    private LinearLayout parentLinearLayout;

    private TextView selectselfNametext1;
    private LinearLayout vehiclenumber_bpd;
    private LinearLayout driverNamelayout;
    private TextView selectAddress2TextView;
    TextInputLayout vehicleNoTextInputLayout;
    /**
     * Favourite trucks from getTruckNumber. The truck popup's CommonSearchModel position indexes
     * into this list.
     */
    private ArrayList<TruckItem> trucklist= new ArrayList<TruckItem>();
    private List<String> trucknumberspinnerlist;
    private List<String> mobileSpinnerlisr;
    private String sloc = null;

    /**
     * Holds "contactOne" or "contactTwo", whichever card's contact icon opened the phone picker.
     * setChosenContactInfo reads it to decide which card receives the picked name and number.
     */
    private String conatctTobeSet="";
    /**
     * Data for CommonAlertDialog search popups. Each entry pairs a display text with the index of
     * its source item (ship-to, distributor, truck or driver), so a pick can be mapped back to the
     * full record.
     */
    private ArrayList<CommonSearchModel> destinationListCommomSearch=new ArrayList<>();
    private ArrayList<CommonSearchModel> distributorItemListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> truckNumberListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> driverNameListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> driverNumberListCommonSearch = new ArrayList<>();

    /**
     * Drivers from getDriverList. driverNameListCommonSearch and driverNumberListCommonSearch are
     * both built from it using the same indices.
     */
    private List<GetDriverList> getDriverLists = new ArrayList<>();
    /**
     * Delivery windows from getDeliveryTime. displayTimeSlot draws one radio per window that is
     * still selectable; an empty server list leaves this list empty and no slots are drawn.
     */
    private List<GetDeliveryWindowResponse> deliveryTimeLists = new ArrayList<>();
    private AutoCompleteTextView vehilenotextview;


    /**
     * Request codes checked by onActivityResult: the address editor, the full retailer list and
     * the product category screen. The contact picker is started with the literal 101, which has
     * the same value as REQUEST_CODE_CAMERA.
     */
    private static final int ADDRESS_ACTIVITY_REQUEST_CODE = 0;
    private static final int AllRETAILER_ACTIVITY_REQUEST_CODE = 1;
    public static final int PRODUCT_ACTIVITY_REQUEST_CODE = 2;
    public static final int PRODUCT_CATEGORY_REQUEST_CODE = 10;

    private static final int REQUEST_CODE_CAMERA = 101;
    /**
     * Host activity, set in onAttach only when the host is one of the two container activities.
     * Loaders, toasts, keyboard handling and runOnUiThread calls all go through this field.
     */
    private AppCompatActivity activity;
    private GetOrderMasterdataQuery.GetOrderMasterdata getOrderMasterdata = null;
    /**
     * Rows currently bound to retailerAdapter. Several paths read an empty list as "retailers not
     * loaded yet" and call getRetailerMasterDataV2. clearPreferences and sendBpdDraftRequest empty
     * it so that the next step reloads the list.
     */
    private List<WrapperRetailerDetail> wrapperListToBeShown=new ArrayList<>();
    /**
     * Full wrapped retailer list built by listToBeShown while a saved cart is restored. When the
     * list holds more than five rows, each matched retailer is moved out of it into the visible
     * list.
     */
    private List<WrapperRetailerDetail> wrapperListToBeShownForViewCart = new ArrayList<>();

    private AppSharedPreferences preferences;
    private RecyclerView retailerRecyclerView;
    FrameLayout cardOne,cardTwo;
    private RetailerAdapter retailerAdapter;
    private BundleAdapterBpd adapter;


    private List<GetBpdRetailersListV2Query.RetailerDetail> newListTobeShowRetailerList;
    /**
     * Short list made by showRetailerList: the Self placeholder followed by up to four retailers
     * with the highest frequency.
     */
    private List<GetBpdRetailersListV2Query.RetailerDetail> listTobeShownRetailerList;
    /**
     * Retailers ordered by descending frequency. On the cart-restore path (isnewCall false) the
     * list also begins with the Self placeholder, and listToBeShown relies on that first entry.
     */
    private List<GetBpdRetailersListV2Query.RetailerDetail> sortedRetailerList;
    /**
     * Retailer list from the last load; the non-new load path sorts it in place. "View all" passes
     * this whole list to ActivityRetailerList.
     */
    private List<GetBpdRetailersListV2Query.RetailerDetail> retailerDetailList;
    private GetBpdRetailersListV2Query.RetailerDetail selfObject;
    private GetBpdRetailersListV2Query.GetBpdRetailersListV2 getBpdRetailersListV2 = null;

    // List For recyclerview
    private List<WrapperRetailerDetail> newWrapperListTobeShown;

    private LinearLayout retailersCard;

    /**
     * Retailers currently on card one and card two; null means the card is empty. Request
     * building, both validations, validationOfProducts and the summary setters all read these two
     * fields.
     */
    WrapperRetailerDetail selectedRetailerOne;
    WrapperRetailerDetail selectedRetailerTwo;
    /**
     * Retailer last drawn on each card. It is set by setCardOneData, setCardTwoData and
     * listToBeShown, and the card delete buttons hand it to the removal flow.
     */
    WrapperRetailerDetail selectedCardRetailerOne;
    WrapperRetailerDetail selectedCardRetailerTwo;
    private RetailerAdapter.RetailerClickListner retailerClickListner;
    private BundleAdapterBpd.InfoClickListner infoClickListner;

    private RadioGroupPlus radGrpTime;
    private RadioGroupPlus radGrpVehicleType;
    private AutoCompleteTextView edt_driver_mobileno;
    private AutoCompleteTextView edtDriverName;
    private GetOrderMasterdataQuery.DeliveryTimeList stoDeliveryTimeList;

    private RecyclerView distributorBundleRecyclerView;
    ScrollView scrollView;

    private LinearLayout order_calendar_holder;
    private CardView cardView_order_calendar;
    private RadioButton toggleButton_date_one;
    private RadioButton toggleButton_date_two;
    private RadioButton toggleButton_date_three;
    private RadioGroupPlus dateRadioGroup;
    private DatePickerDialog datePickerDialog;


    /**
     * Reference time for displayTimeSlotSto. When it is null, the current time is used instead.
     */
    private Calendar etaCalenderDate;
    private LinearLayout driverMobileNo;
    private LinearLayout vehicleLayout;

    LinearLayout deliveryWindowLayout;
    private TextView retailer_dist_bundle1;
    private TextView selfDistBundle1TextView;

    /**
     * The chosen bundle, set by onCheckPassModel or by matching a saved cart's bundle name. Its
     * name and type go into every cart request. setCardOneData, setCardTwoData and both request
     * builders read it without checking for null, so a bundle must be chosen before a retailer
     * card is filled.
     */
    ResponseEnterSale responseBundleData;
    /**
     * Bundle list that was handed to BundleAdapterBpd at creation. getBundlelist refills this same
     * instance and then calls notifyDataSetChanged on the adapter.
     */
    private List<ResponseEnterSale> responseBundleArrayList = new ArrayList<>();
    private List<ResponseRetailerlist> retailerResponselist = new ArrayList<>();

    private boolean isSelfVehicleClicked=false;
    private boolean isultratechVehicleButton=true;


    private Button selfVehicleButton;
    private Button ultratechVehicleButton;

    private FlexboxLayout flexBoxLayout_time_slot;


    Button deleteCardOne, deleteCardTwo;

    TextInputLayout contactInputLayout1, contactInputLayout2;

    TextView retailer_liquid_quantity, retailer_dry_quantity, retailer_blocks, retailer_total_items;
    TextView self_liquid_quantity, self_dry_quantity, self_blocks, self_total_items;
    private RadioButton radio_own_vehicle;
    private RadioButton radio_ultraTech_vehicle;
    RelativeLayout orderForLayout;
    RelativeLayout selectDistributorLayout;
    LinearLayout bundle_belowqty;

    private Button buttonsavetodraft;
    private LinearLayout proccedToCart;
    private Button proceed_to_cart;
    String personnaSpecificBpdCodeForOne = "";
    String personnaSpecificBpdCodeForTwo = "";

    private String personnaSpecificCustomerNameForOne;
    private String personnaSpecificCustomerNameForTwo;
    private Button iconImageView1;
    private Button iconImageView2;

    /**
     * isFav flags returned by the address editor for each card. They are sent as isFavAddress in
     * that card's order address.
     */
    boolean isAddress1Fav;
    boolean isAddress2Fav;


    /**
     * "" until a vehicle button is pressed: selfVehicleButton sets "1" and ultratechVehicleButton
     * sets "2". Only "1" adds vehicle and driver fields to requests and enables the vehicle checks
     * in validationOne and validationTwo.
     */
    String vehicleType = "";
    /**
     * Pincode sent as the postal code in requests. It comes from the "pinCodeToBeShared" extra of
     * the address editor, or from the saved postal code when a cart is restored.
     */
    String pincodeToBeSharedForCardOne, pincodeToBeSharedForCardTwo;

    ImageView imageView_address_back;
    private TextView selectAddress1TextView;
    private TextView addressSelectSelfTextView;
    private TextView address_selectretailer;
    private TextView select_retailer_Nametext1;
    private TextView errorMessageTextView;
    private Toolbar toolbar;

    ImageView getContactImage;
    ImageView getContactImageRetailerTwo;

    private String conatctNoToBeSharedForCardOne;
    private String contactNameToBeSharedForCardOne;
    private String conatctNoToBeSharedForCardTwo;
    private String contactNameToBeSharedForCardTwo;
    ImageView vehicle_no_dropdownImage;
    ImageView vehiclefav_icon;
    private ImageView vehicleNumberArrow;
    ImageView driver_no_dropdownImage;
    ImageView driver_name_dropdownImage;

    ImageView icon_spinner_dropdown1, icon_spinner_dropdown32;



    private Button clear_cart;

    TextView titleTextViewBundleSelected, titleTextViewBundleSelectedSelf;

    CheckBox driverConsent;

    /**
     * Address parts for each card, filled from the address editor result or from a saved cart. The
     * request builders copy each part only when it is non-null, and they use the selected pincode
     * only as a presence check before sending the to-be-shared pincode.
     */
    String pincodeSelectedForCardOne, pincodeSelectedForCardTwo;
    String address1SelectedForCardOne, address1SelectedForCardTwo;
    String address2SelectedForCardOne, address2SelectedForCardTwo;
    String address3SelectedForCardOne, address3SelectedForCardTwo;

    /**
     * Set by the bundle adapter callbacks. The type is compared case-insensitively with
     * "Distributor" to decide whether distributors must be picked before retailers.
     */
    private String selectedBundle, selectedBundleType;

    private CheckBox retailerCheckBox;

    private MobileNumberAutoCompleteAdapter mobileNumberAutoCompleteAdapter;
    private BottomSheetDialog dialog;


    /**
     * Toggled by setFavTruck, which swaps the favourite icon image, and reset by setNewShipToData.
     */
    private boolean isFavTruckNumber = false;
    private boolean isFavAddress = false;
    private boolean isDriverFavourite = false;

    private boolean isparchiConsent = false;

    private RadioGroupPlus radGrpProducts;
    private LinearLayout buttonContainer;


    ImageView iconeditView, iconeditView2;

    private List<MaterialDetail> dataList;

    private GetOrderMasterdataQuery getOrderMasterdataQuery;
    private GetBpdOrderMasterdataV2Query getBpdOrderMasterdataV2Query;
    private GetBpdRetailersListV2Query getBpdRetailersListV2Query;
    private AWSAppSyncClient mAWSAppSyncClient;

    /**
     * Set once the saved cart has been reloaded through the first ship-to tap, so later taps open
     * the ship-to popup instead of reloading the cart again.
     */
    boolean isPreviousCartLoaded = false;
    boolean isSubsequentCallForRetailerMaster = false;
    /**
     * Passed to getRetailerMasterDataV2. true builds the short list (Self plus the top four
     * retailers); false binds Self plus every retailer so that a saved cart's retailers can be
     * found and checked.
     */
    boolean isnewCallForRetailer = true;
    private String previousText = "";

    private boolean isFromSto = false;
    private String shipToName ="";
    private String shipToCode ="";
    private String token = "";
    private String distributorName ="";
    private String distributorCode ="";
    private String truckNumber ="";
    private String driverName ="";
    private String driverNumber ="";

    /**
     * Shared selection state: the two selected retailers and the persona count
     * (noOfPersonnaSelecetd). onDestroy clears the singleton instance.
     */
    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();
    /**
     * The delivery date placed in requests. validationOne and validationTwo refuse to continue
     * while it is empty.
     */
    String selectedDeliverDate = "";
    boolean getBundleListDone = false;
    boolean getRetailerListDone = false;

    /**
     * Creates the fragment with the given string stored under "availableData" in its arguments.
     */
    public static Fragment getInstance(String object) {
        BpdPlaceOrderFragment fragment = new BpdPlaceOrderFragment();
        Bundle args = new Bundle();
        args.putString("availableData", object);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only the two container activities are kept as the host; any other host leaves activity
        // null.
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
            MyLog.showLogE("TAGG", "onAttach");
        } else if (context instanceof MarketingUserContainerActivity) {
            activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_bpd_place_order, container, false);
        // Binds every view and listener first, because every later step reads these fields.
        initM(view);
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).showHideBPDAddToCartProductView(true);
                ((ContainerActivity) activity).getBpdProductCartCount();
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).showHideBPDAddToCartProductView(true);
                ((MarketingUserContainerActivity) activity).getBpdProductCartCount();
            }
        }
        // Preferences must exist before the loaders below, since each of them reads the access
        // token or the SAP codes from preferences.
        preferences = new AppSharedPreferences(requireActivity());
        bpdCode =preferences.getSapCodeSelectedMemberType("");
        // Four independent loads start here: delivery windows, favourite trucks, drivers and
        // ship-to masterdata. Their answers can arrive in any order.
        getDeliveryTime();
        getTruckNumber();
        getDriverList();
        getMasterDataV2();
        onClick(getArguments());
        // Computes today's date and labels the three date buttons with today, tomorrow and the day
        // after.
        getcurrentDate();
        Log.e("on createview called", "bpdplaceorderfragment");
        getArguments();

        // Retailer row taps go to updateCardView, with the adapter's count of checked rows used as
        // the card type.
        retailerClickListner = new RetailerAdapter.RetailerClickListner() {
            @Override
            public void showRemovePersonnaPopup(RetailerAdapter.ChangeSelection changeSelection) {
            }

            @Override
            public void click(WrapperRetailerDetail retailerDetail, boolean checked, int checkedSize) {
                updateCardView(retailerDetail,checked,checkedSize);
            }
        };

        infoClickListner = new BundleAdapterBpd.InfoClickListner() {
            @Override
            public void click(List<MaterialCategoryDetail> materialCategoryDetails, String stockInHandSum, String productUnit) {
                openInfoListingActivity(materialCategoryDetails, stockInHandSum, productUnit);
            }

            // For a Distributor bundle, the distributors are loaded first and the retailers follow
            // once a default distributor is found. For any other bundle, retailers are fetched
            // when none are loaded yet; otherwise the cached rows are rebound with the current
            // persona count.
            @Override
            public void onCheckChange(String Name, String Type) {
                selectedBundle = Name;
                selectedBundleType = Type;
                // selectedBundleType comes straight from the adapter. A null type counts as not
                // "Distributor".
                if("Distributor".equalsIgnoreCase(selectedBundleType)){
                    getdistributorItemList();
                }else {
                    if (wrapperListToBeShown.size() == 0) {
                        isnewCallForRetailer = true;
                        getRetailerMasterDataV2(isnewCallForRetailer);
                    } else {
                        setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());
                    }
                }
            }

            @Override
            public void onCheckPassModel(ResponseEnterSale responseBundleData) {
                selectedBundle = responseBundleData.getName();
                selectedBundleType = responseBundleData.getType();
                BpdPlaceOrderFragment.this.responseBundleData=responseBundleData;
            }

            @Override
            public void onChangePlantOrDistributor(boolean plantChanged, boolean retailerChanged, boolean distributorChanged, boolean distributorTwoChanged, boolean isPlantTwoChanged) {
                if(plantChanged){
                    // selectedBundleType is set by a check-change callback; a null type counts as
                    // not "Distributor".
                    if("Distributor".equalsIgnoreCase(selectedBundleType)){
                        showingSelectDistributorVisibilty();
                        showingRetailerListVisibilty();

                    }else {
                        showingRetailerListVisibilty();
                    }
                }else if(retailerChanged){
                    showingRetailerListVisibilty();
                }else if(distributorChanged){
                    showingSelectDistributorVisibilty();
                    showingRetailerListVisibilty();
                }else if(distributorTwoChanged){
                    showingSelectDistributorVisibilty();
                    showingRetailerListVisibilty();
                }else {
                    showingRetailerListVisibilty();
                }
            }

            @Override
            public void onChangeSelectionShowPopup(BundleAdapterBpd.ChangeSelection changeSelection, String isAnyActionPerformedOnName) {
                showDistributorToDeletePopup(changeSelection,isAnyActionPerformedOnName);
            }

            @Override
            public void DistributorDoneCall(String name) {
                BpdPlaceOrderFragment.this.distributorDeletePopupDoneCall(name);
            }
        };

        // The bundle list scrolls horizontally and shares responseBundleArrayList with this
        // fragment.
        adapter = new BundleAdapterBpd(responseBundleArrayList, requireActivity(), infoClickListner);
        distributorBundleRecyclerView.setAdapter(adapter);
        distributorBundleRecyclerView.setLayoutManager(new LinearLayoutManager(
                activity, LinearLayoutManager.HORIZONTAL,
                false));

        return view;
    }


    private String setDriverMobileNumber="";
    private  String setDriverName="";

    /**
     * When the cart already holds items the user must confirm the removal; with an empty cart the
     * card is removed at once.
     */
    void updateHorizontalListOnDeletedCard(WrapperRetailerDetail retailerDetail){
        if (preferences.getCartCount() > 0) {
            showPersonnaDeleteCardPopup(retailerDetail);
        } else {
            personnaDeletePopupDoneCall(retailerDetail);
        }
    }

    OrderSummaryResponse getOrderSummaryResponse;
    /**
     * Unchecks the matching row, lowers the persona count and then chooses between a server
     * removal and a local one. The server is called only when the retailer's code equals the SAP
     * code of an entry in the latest order summary, which means it already has products on the
     * server. Only summaries with one or two entries are searched; a null summary or any other
     * size clears the card locally. Example: summary entries for A and B, removing B matches entry
     * 1, so callRemovePersonna runs.
     */
    void personnaDeletePopupDoneCall(WrapperRetailerDetail retailerDetail){
        int position = checkifDataExistInListToBeShown(retailerDetail);
        if (position != -1) {
            // Needs retailerAdapter to exist, because checkifDataExistInListToBeShown reads its
            // data list.
            retailerAdapter.getDataList().get(position).setChecked(false);
            retailerAdapter.notifyDataSetChanged();
        }
        // The count is lowered before the card is cleared so that clearRetailerCards sees the new
        // value and hides the action buttons when it reaches zero.
        singleton.noOfPersonnaSelecetd--;
        if(getOrderSummaryResponse==null){
            clearRetailerCards(retailerDetail);
        }else if(getOrderSummaryResponse!=null
                && getOrderSummaryResponse.getOrderSummaryDetail()!=null
        && getOrderSummaryResponse.getOrderSummaryDetail().size()==1){
            if(getOrderSummaryResponse.getOrderSummaryDetail().get(0).getSapCode().equalsIgnoreCase(retailerDetail.getRetailerDetail().retailerCode())){
                callRemovePersonna(retailerDetail);
            }else {
                clearRetailerCards(retailerDetail);
            }
        }else if(getOrderSummaryResponse!=null
                && getOrderSummaryResponse.getOrderSummaryDetail()!=null
                && getOrderSummaryResponse.getOrderSummaryDetail().size()==2){
            if(getOrderSummaryResponse.getOrderSummaryDetail().get(0).getSapCode().equalsIgnoreCase(retailerDetail.getRetailerDetail().retailerCode())){
                callRemovePersonna(retailerDetail);
            }else if(getOrderSummaryResponse.getOrderSummaryDetail().get(1).getSapCode().equalsIgnoreCase(retailerDetail.getRetailerDetail().retailerCode())){
                callRemovePersonna(retailerDetail);
            }else {
                clearRetailerCards(retailerDetail);
            }
        }else {
            clearRetailerCards(retailerDetail);
        }
    }

    private String deliveryTime;
    private String deliveryTimeName;
    private String vehicleNumber;


    /**
     * Confirmation before removing a card that may hold cart items. "No" re-checks the row the
     * user just unticked. Dismissing with back or an outside touch closes the dialog without
     * re-checking the row and without removing the card.
     */
    void showPersonnaDeleteCardPopup(WrapperRetailerDetail retialerDetail) {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_delete_cart);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvSessionExpiredTitle = dialogLogout.findViewById(R.id.messageTextview);
        tvSessionExpiredTitle.setText(R.string.label_remove_personna);
        Button btnNo = dialogLogout.findViewById(R.id.btnCancel);
        final Button btnDone = dialogLogout.findViewById(R.id.btnDone);

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogLogout.dismiss();
                retialerDetail.setChecked(true);
                retailerAdapter.notifyDataSetChanged();
            }
        });
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogLogout.dismiss();
                personnaDeletePopupDoneCall(retialerDetail);

            }
        });
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }
    }

    // type 1 fills the first card; type 2 fills the first card if empty, otherwise the second
     void updateCardView(WrapperRetailerDetail selectedRetailerOne, boolean isChecked, int type) {
        // Ticking a row shows the cards section and fills a card. Unticking goes through the same
        // confirm-or-remove path as the card delete buttons. Example: the first tick arrives with
        // checkedSize 1 and fills card one; a second tick arrives with checkedSize 2 while card
        // one is filled, so card two is filled.
        if (isChecked) {
            retailersCard.setVisibility(View.VISIBLE);
            if (type == 1) {

                this.selectedRetailerOne = selectedRetailerOne;
                cardOne.setVisibility(View.VISIBLE);
                // The singleton keeps the selection so that ActivityRetailerList and
                // onActivityResult can see which retailers are on the cards.
                RetailerSelectodSingleton.getInstance().setretailerSelectedOne(this.selectedRetailerOne);
                setCardOneData(singleton.getretailerSelectedOne());
            } else if (type == 2) {
                if (this.selectedRetailerOne == null) {

                    this.selectedRetailerOne = selectedRetailerOne;
                    cardOne.setVisibility(View.VISIBLE);
                    RetailerSelectodSingleton.getInstance().setretailerSelectedOne(this.selectedRetailerOne);
                    setCardOneData(singleton.getretailerSelectedOne());
                } else {

                    this.selectedRetailerTwo = selectedRetailerOne;
                    cardTwo.setVisibility(View.VISIBLE);
                    RetailerSelectodSingleton.getInstance().setRetailerSelectedTwo(this.selectedRetailerTwo);
                    setCardTwoData(singleton.getRetailerSelectedTwo());
                }
            }
            // With items already in the cart, buttonContainer is shown and proccedToCart is
            // hidden.
            if (preferences.getCartCount() > 0) {
                buttonContainer.setVisibility(View.VISIBLE);
                proccedToCart.setVisibility(View.GONE);
            }

        } else {
            if (preferences.getCartCount() > 0) {
                showPersonnaDeleteCardPopup(selectedRetailerOne);
            } else {
                personnaDeletePopupDoneCall(selectedRetailerOne);
            }
        }

    }

    /**
     * The adapter is created once with a horizontal layout manager; later calls only swap its data
     * and refresh it, so the type argument matters only on the first call. For lists of ten rows
     * or fewer, no off-screen item views are cached, so every row that scrolls back into view is
     * rebound.
     */
    private void setRetailerAdapter(List<WrapperRetailerDetail> retailerList, int type) {
        if (retailerList != null && retailerList.size() <= 10) {
            retailerRecyclerView.setItemViewCacheSize(0);
        }
        if (retailerAdapter == null) {
            retailerAdapter = new RetailerAdapter(retailerList, activity, retailerClickListner, type);
            retailerRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            retailerRecyclerView.setAdapter(retailerAdapter);
        } else {
            retailerAdapter.setDataList(retailerList);
            retailerAdapter.notifyDataSetChanged();

        }

    }



    /**
     * Hides the soft keyboard attached to the given view's window.
     */
    private void hideKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void initM(View view){
        edt_driver_mobileno = view.findViewById(R.id.edt_driver_mobileno);
        driver_name_dropdownImage = view.findViewById(R.id.driver_name_dropdownImage);
        getContactImageRetailerTwo=view.findViewById(R.id.getContactImageRetailerTwo);
        getContactImage=view.findViewById(R.id.getContactImage);
        vehicle_no_dropdownImage = view.findViewById(R.id.vehicle_no_dropdownImage);
        deleteCardOne=view.findViewById(R.id.deleteCardOne);
        deleteCardTwo=view.findViewById(R.id.deleteCardTwo);
        self_total_items=view.findViewById(R.id.self_total_items);
        self_dry_quantity=view.findViewById(R.id.self_dry_quantity);
        self_liquid_quantity=view.findViewById(R.id.self_liquid_quantity);
        self_blocks=view.findViewById(R.id.self_blocks);
        clear_cart=view.findViewById(R.id.clear_cart);
        buttonsavetodraft=view.findViewById(R.id.buttonsavetodraft);
        retailer_total_items=view.findViewById(R.id.retailer_total_items);
        retailer_dry_quantity=view.findViewById(R.id.retailer_dry_quantity);
        retailer_liquid_quantity=view.findViewById(R.id.retailer_liquid_quantity);
        retailer_blocks=view.findViewById(R.id.retailer_blocks);
        titleTextViewBundleSelected = view.findViewById(R.id.titleTextViewBundleSelected);
        titleTextViewBundleSelectedSelf = view.findViewById(R.id.titleTextViewBundleSelectedSelf);
        contactInputLayout1 = view.findViewById(R.id.contactInputLayout1);
        contactInputLayout2 = view.findViewById(R.id.contactInputLayout2);
        scrollView = view.findViewById(R.id.bpdScrollView);
        parentLinearLayout = view.findViewById(R.id.parentLinearLayout);
        // Tapping the page background hides the keyboard.
        parentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        self_spl_inst=view.findViewById(R.id.self_spl_inst);
        driverConsent=view.findViewById(R.id.driverConsent);
        driverNamebpd=view.findViewById(R.id.driverNamebpd);
        driverMobileNobpd=view.findViewById(R.id.driverMobileNobpd);
        dateRadioGroup=view.findViewById(R.id.dateRadioGroup);
        proccedToCart=view.findViewById(R.id.proccedToCart);
        orderForLayout=view.findViewById(R.id.orderForLayout);
        selectDistributorLayout= view.findViewById(R.id.selectDistributorLayout);
        bundleLayout=view.findViewById(R.id.bundleLayout);
        deliveryWindowLayout=view.findViewById(R.id.deliveryWindowLayout);
        vehicleLayout=view.findViewById(R.id.vehicleLayout);
        linearLayoutShipToHolder=view.findViewById(R.id.linearLayoutShipToHolder);
        linearLayoutdistributor=view.findViewById(R.id.linearLayoutdistributor);
        bundle_belowqty=view.findViewById(R.id.bundle_belowqty);
        dropdownShipto=view.findViewById(R.id.dropdownShipto);
        dropdowndistributor=view.findViewById(R.id.dropdowndistributor);
        icon_spinner_dropdown1=view.findViewById(R.id.icon_spinner_dropdown1);
        icon_spinner_dropdown32=view.findViewById(R.id.icon_spinner_dropdown32);
        iconImageView1=view.findViewById(R.id.iconImageView1);
        iconImageView2=view.findViewById(R.id.iconImageView2);
        iconeditView=view.findViewById(R.id.iconeditView);
        iconeditView2=view.findViewById(R.id.iconeditView2);
        textViewShipTo=view.findViewById(R.id.textView_ship_to);
        textView_distributor_to=view.findViewById(R.id.textView_distributor_to);
        order_calendar_holder=view.findViewById(R.id.order_calendar_holder);
        flexBoxLayout_time_slot=view.findViewById(R.id.flexBoxLayout_time_slot);
        radGrpTime=view.findViewById(R.id.radGrpTime);
        toggleButton_date_one=view.findViewById(R.id.toggleButton_date_one);
        toggleButton_date_two=view.findViewById(R.id.toggleButton_date_two);
        toggleButton_date_three=view.findViewById(R.id.toggleButton_date_three);
        toggleButton_date_three=view.findViewById(R.id.toggleButton_date_three);
        selfVehicleButton=view.findViewById(R.id.selfVehicleButton);
        ultratechVehicleButton=view.findViewById(R.id.ultratechVehicleButton);
        proceed_to_cart=view.findViewById(R.id.proceed_tocart);
        vehiclenumber_bpd=view.findViewById(R.id.vehiclenumber_bpd);
        driverNamelayout=view.findViewById(R.id.driverNamelayout);
        vehilenotextview = view.findViewById(R.id.vehilenotextview);
        ViewAllRetailers = view.findViewById(R.id.ViewAllRetailers);
        distributorBundleRecyclerView=view.findViewById(R.id.distributorBundleRecyclerView);
        retailerCheckBox=view.findViewById(R.id.retailerCheckBox);
        retailersCard=view.findViewById(R.id.retailersCard);
        cardOne=view.findViewById(R.id.cardOne);
        cardTwo=view.findViewById(R.id.cardTwo);
        title_contactNumber=view.findViewById(R.id.title_contactNumber);
        retailerRecyclerView=view.findViewById(R.id.retailerRecyclerView);
        buttonContainer=view.findViewById(R.id.buttonContainer);
        hide_show=view.findViewById(R.id.hide_show);
        edtDriverName = view.findViewById(R.id.edt_Truck_Number);
        vehiclefav_icon = view.findViewById(R.id.vehiclefav_icon);
        driverMobileNo = view.findViewById(R.id.driverMobileNo);
        dashLabelShipTo = view.findViewById(R.id.dashLabelShipTo);
        dataList=new ArrayList<>();
        vehicleNoTextInputLayout = view.findViewById(R.id.vehicleNoTextInputLayout);
        AutoCompleteTextView textView = view.findViewById(R.id.edt_Truck_Number);
        // The truck number is checked only when the field gains focus, and losing focus clears the
        // error. Examples: "AB 12" contains a space, "A" is shorter than two characters, and an
        // 11-character entry is longer than ten; each sets its error.
        vehilenotextview.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) { // Validate the truck number when the field gains focus
                    String truckNumber = vehilenotextview.getText().toString().trim();

                    if (truckNumber.contains(" ") || truckNumber.length() < 2) {
                        vehicleNoTextInputLayout.setError("Please enter truck number without spaces, up to 10 characters");
                    } else if (truckNumber.length() > 10) {
                        vehicleNoTextInputLayout.setError("Up to 10 characters allowed");
                    }
                } else { // Clear the error when focus is lost
                    vehicleNoTextInputLayout.setError(null);
                }
            }
        });
        // Validates card one's contact name. A trimmed length under two puts the error on
        // contactInputLayout1. Runs of double spaces are collapsed, e.g. "Ram   Kumar" becomes
        // "Ram Kumar". setText makes this watcher run again, but the second pass finds no double
        // space and stops.
        TextWatcher contactNamePerson2=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String name = s.toString().trim().replaceAll("\\s+", " ");
                if (s != null && s.toString().trim().length() >= 2) {
                    contactInputLayout1.setError(null);
                } else {
                    contactInputLayout1.setError("Enter the name of the person");
                    selfCont_person_name.setSelection(selfCont_person_name.getText().length());
                }
                String inputString = s.toString();
                if (inputString.contains("  ")) {
                    while (inputString.contains("  ")) {
                        inputString = inputString.replace("  ", " ");
                    }
                    selfCont_person_name.setText(inputString);
                    selfCont_person_name.setSelection(selfCont_person_name.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Same name rule for card two's contact, with the error shown on contactInputLayout2.
        TextWatcher contactNamePerson=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.toString().trim().length() >= 2) {
                    contactInputLayout2.setError(null);
                } else {
                    contactInputLayout2.setError("Enter the name of the person");
                    retailer_Cont_person.setSelection(retailer_Cont_person.getText().length());
                }
                String inputString = s.toString();
                if (inputString.contains("  ")) {
                    while (inputString.contains("  ")) {
                        inputString = inputString.replace("  ", " ");
                    }
                    retailer_Cont_person.setText(inputString);
                    retailer_Cont_person.setSelection(retailer_Cont_person.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        selfCont_person_name=view.findViewById(R.id.selfCont_person_name);
        selfCont_person_name.addTextChangedListener(contactNamePerson2);
        selfCont_person_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    hideKeyboard(v);
                }
            }
        });
        retailer_Cont_person=view.findViewById(R.id.retailer_Cont_person);
        retailer_Cont_person.addTextChangedListener(contactNamePerson);
        // This is the same view as self_contact_phoneNo. The error shows whenever the trimmed text
        // is not exactly ten characters long; only the length is checked.
        EditText contactValidation1=view.findViewById(R.id.self_contact_phoneNo);
        contactValidation1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String contactNumber = s.toString().trim();
                if (contactNumber.length() == 10) {
                    contactValidation1.setError(null);
                } else {
                    contactValidation1.setError("Please enter a 10-digit phone number");
                }
            }
        });
        EditText contactValidation2 = view.findViewById(R.id.retailer_contact_phoneNo);
        // Same ten-character length rule for card two's phone, the view also bound as
        // retailer_contact_phoneNo.
        contactValidation2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String contactNumber = s.toString().trim();
                if (contactNumber.length() == 10) {
                    contactValidation2.setError(null);
                } else {
                    contactValidation2.setError("Please enter a 10-digit phone number");
                }
            }
        });

        // Toggles the driver-name popup. A pick fills both the driver name and the mobile number
        // from getDriverLists at the model's position; each field is written only when its value
        // is non-empty. With no drivers loaded, a toast is shown instead.
        driver_name_dropdownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(driverNameListCommonSearch.size() > 0) {
                    if (countDriverName == 0) {
                        driver_name_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow));
                        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow).mutate());
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_dark));
                        driver_name_dropdownImage.setImageDrawable(drawable);
                        CommonAlertDialog.showPopupSearchWindow(requireActivity(), driverNameListCommonSearch, v, new onButtonClick() {
                            @Override
                            public void onButtonClick(int position, Object item, int type) {
                                View currentFocus = activity.getCurrentFocus();
                                if (currentFocus != null) {
                                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                                            .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                                }
                                if (!item.toString().isEmpty()) {
                                    CommonSearchModel model = (CommonSearchModel) item;
                                    driverName = getDriverLists.get(model.getPosition()).getDriverName();
                                    driverNumber = getDriverLists.get(model.getPosition()).getDriverMobileNumber();
                                    if (!driverName.isEmpty()) {
                                        edtDriverName.setText(driverName);
                                    }
                                    if (!driverNumber.isEmpty()) {
                                        edt_driver_mobileno.setText(driverNumber);
                                    }
                                }
                                driver_name_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                                driver_name_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.icon_spinner_dropdown));
                                countDriverName = 0;
                            }
                        });
                        countDriverName = 1;
                    } else {
                        driver_name_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                        CommonAlertDialog.dismissPopupSearchWindow();
                        countDriverName = 0;
                    }
                }else {
                    Toast.makeText(requireActivity(), getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
                }
                AppConstants.closeKeyboard(activity);

            }
        });
        // Toggles the favourite-truck popup. A pick copies the truck number from trucklist at the
        // model's position into the vehicle field. With no trucks loaded, a toast is shown
        // instead.
        vehicle_no_dropdownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(truckNumberListCommonSearch.size() > 0) {
                    if (countTruckNumber == 0) {
                        vehicle_no_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow));
                        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow).mutate());
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_dark));
                        vehicle_no_dropdownImage.setImageDrawable(drawable);
                        CommonAlertDialog.showPopupSearchWindow(requireActivity(), truckNumberListCommonSearch, v, new onButtonClick() {
                            @Override
                            public void onButtonClick(int position, Object item, int type) {
                                View currentFocus = activity.getCurrentFocus();
                                if (currentFocus != null) {
                                    ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                                            .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                                }
                                if (!item.toString().isEmpty()) {
                                    CommonSearchModel model = (CommonSearchModel) item;
                                    truckNumber = trucklist.get(model.getPosition()).getTruckNumber();
                                    if (!truckNumber.isEmpty()) {
                                        vehilenotextview.setText(truckNumber);
                                    }
                                }
                                vehicle_no_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                                vehicle_no_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.icon_spinner_dropdown));
                                countTruckNumber = 0;
                            }
                        });
                        countTruckNumber = 1;
                    } else {
                        vehicle_no_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                        CommonAlertDialog.dismissPopupSearchWindow();
                        countTruckNumber = 0;
                    }
                }else {
                    Toast.makeText(requireActivity(), getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
                }
                AppConstants.closeKeyboard(activity);

            }
        });
        getContactImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickAndUpdateContactInfo("contactOne");
            }
        });
        getContactImageRetailerTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickAndUpdateContactInfo("contactTwo");
            }
        });
        // Tints the favourite icon orange when selected and dark grey when not, and shows a toast
        // for each change.
        vehiclefav_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isVehicleFavSelected = !isVehicleFavSelected; // Toggle favorite
                int color;
                if (isVehicleFavSelected) {
                    color = ContextCompat.getColor(requireContext(), R.color.orange);
                    Toast.makeText(requireContext(), R.string.vehicle_added_favourites, Toast.LENGTH_SHORT).show();
                } else {
                    color = ContextCompat.getColor(requireContext(), R.color.grey_dark);
                    Toast.makeText(requireContext(), R.string.vehicle_removed_favourites, Toast.LENGTH_SHORT).show();
                }
                vehiclefav_icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        });

        // Each date button copies its date into deliveryDate and selectedDeliverDate and clears
        // the chosen slot, so a slot from the previous day cannot stay selected. displayTimeSlot
        // then redraws the slots, hiding those already over when the date is today. Checking a
        // button from code also runs this listener.
        dateRadioGroup.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkId) {
                showingBundle();
                toggleButton_date_one = view.findViewById(R.id.toggleButton_date_one);
                toggleButton_date_two = view.findViewById(R.id.toggleButton_date_two);
                toggleButton_date_three = view.findViewById(R.id.toggleButton_date_three);
                switch (checkId) {
                    case R.id.toggleButton_date_two:
                        Log.e("dateTwo", dateTwo);
                        deliveryDate = dateTwo;
                        selectedDeliverDate = dateTwo;
                        Log.e("---------dateTwo", dateTwo);
                        deliveryTimeName = null;
                        showingBundle();
                        deliveryTime = null;
                        displayTimeSlot();
                        break;
                    case R.id.toggleButton_date_one:
                        deliveryDate = dateOne;
                        selectedDeliverDate = dateOne;
                        Log.e("---------dateOne", dateOne);
                        deliveryTimeName = null;
                        deliveryTime = null;
                        showingBundle();
                        displayTimeSlot();
                        Log.e("dateOne", dateOne);
                        break;
                    case R.id.toggleButton_date_three:
                        deliveryDate = dateThree;
                        selectedDeliverDate = dateThree;
                        Log.e("---------dateThree", dateThree);
                        deliveryTimeName = null;
                        showingBundle();
                        deliveryTime = null;
                        displayTimeSlot();
                        Log.e("dateThree", dateThree);
                        break;
                }
            }
        });

        // Any slot choice reveals the bundle section, loading bundles if none are held yet.
        radGrpTime.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkId) {
                showingBundle();
            }
        });

        clear_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClearCartPopUp();
            }
        });
        // A draft only needs every selected card to have products; the vehicle, date and slot
        // checks are not applied.
        buttonsavetodraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(validationOfProducts()) {
                    sendBpdDraftRequest();
                }
            }
        });
        proceed_to_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure, so only one toast appears.
                // The request sent here is built with isProceedToCart true.
                if(validationOne() && validationTwo() && validationOfProducts()){
                    callAddToCartApi(makingBPDAddToCartRequest());
                }
            }
        });
        toolbar=view.findViewById(R.id.toolbar);
        imageView_address_back=view.findViewById(R.id.imageView_address_back);
        hide_show=view.findViewById(R.id.hide_show);
        Retailer_costTextView=view.findViewById(R.id.Retailer_costTextView);
        self_costTextView=view.findViewById(R.id.self_costTextView);
        Retailer_textview=view.findViewById(R.id.Retailer_textview);
        select_retailer_Nametext1=view.findViewById(R.id.select_retailer_Nametext1);
        address_selectretailer=view.findViewById(R.id.address_selectretailer);
        retailer_Cont_person=view.findViewById(R.id.retailer_Cont_person);
        retailer_contact_phoneNo=view.findViewById(R.id.retailer_contact_phoneNo);
        retailer_spl_inst=view.findViewById(R.id.retailer_spl_inst);
        retailer_dist_bundle1=view.findViewById(R.id.retailer_dist_bundle1);
        selfCont_person_name=view.findViewById(R.id.selfCont_person_name);
        self_contact_phoneNo=view.findViewById(R.id.self_contact_phoneNo);
        self_textview=view.findViewById(R.id.self_textview);
        selectselfNametext1=view.findViewById(R.id.selectselfNametext1);
        selectAddress1TextView=view.findViewById(R.id.selectAddress1TextView);
        selectAddress2TextView=view.findViewById(R.id.selectAddress2TextView);
        addressSelectSelfTextView=view.findViewById(R.id.addressselectself1);
        selfDistBundle1TextView=view.findViewById(R.id.self_dist_bundle1);

        //open the retailer list when view all is clicked
        ViewAllRetailers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the full retailer list; the chosen rows come back through
                // onActivityResult.
                openRetailerListActivity(retailerDetailList);
            }
        });
        // Opens the calendar and reveals the bundle section.
        order_calendar_holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displayCalendar();
                showingBundle();

            }
        });
        // Type "2" hides the driver detail block (hide_show), type "1" shows it; both buttons
        // reveal the delivery window section.
        ultratechVehicleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide_show.setVisibility(View.GONE);
                selfVehicleButton.setSelected(false);
                vehicleType = "2";
                ultratechVehicleButton.setSelected(true);
                deliveryWindowLayout.setVisibility(View.VISIBLE);
            }
        });
        selfVehicleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide_show.setVisibility(View.VISIBLE);
                selfVehicleButton.setSelected(true);
                vehicleType = "1";
                ultratechVehicleButton.setSelected(false);
                deliveryWindowLayout.setVisibility(View.VISIBLE);
            }
        });

        // Set OnClickListener for the first button
        iconImageView1.setOnClickListener(view1 -> {
            if ( validationOne()) {
                startBPDProductCategoryActivity("cardOne");
            }
        });

        // Set OnClickListener for the second button
        iconImageView2.setOnClickListener(view1 -> {
            if ( validationTwo()) {
                startBPDProductCategoryActivity("cardTwo");
            }
        });
        // The address editor receives the ship-to code and a "cardOne" or "cardTwo" extra.
        // onActivityResult decides which card to update by looking for that same extra in the
        // result.
        iconeditView.setOnClickListener(v-> {
            Intent intent = new Intent(getContext(), BpdAddNewAddressActivity.class);
            intent.putExtra("shipCode", shipToCode);
            intent.putExtra("cardOne", "cardOne");
            startActivityForResult(intent, ADDRESS_ACTIVITY_REQUEST_CODE);

        });
        iconeditView2.setOnClickListener(v-> {
            Intent intent = new Intent(getContext(), BpdAddNewAddressActivity.class);
            intent.putExtra("shipCode", shipToCode);
            intent.putExtra("cardTwo", "cardTwo");
            startActivityForResult(intent, ADDRESS_ACTIVITY_REQUEST_CODE);

        });

        // Both delete buttons pass the retailer last drawn on their card.
        deleteCardTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateHorizontalListOnDeletedCard(selectedCardRetailerTwo);
            }
        });

        deleteCardOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateHorizontalListOnDeletedCard(selectedCardRetailerOne);
            }
        });
    }

    /**
     * The picker opens only if READ_CONTACTS is already granted. Otherwise hasPermissions asks for
     * it and the user has to tap the icon again.
     */
    public void pickAndUpdateContactInfo(String buttonTag) {
        conatctTobeSet = buttonTag;
        if (BpdPlaceOrderFragment.hasPermissions(activity)) {
            Intent contactPickerIntent =
                    new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(contactPickerIntent, 101);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared selection so the next screen starts with no retailers selected.
        RetailerSelectodSingleton.setSingle_instance(null);

    }

    /**
     * Returns true only when READ_CONTACTS is already granted. Otherwise it asks for the
     * permission through the activity with code 101 and returns false; the answer to that request
     * reaches the activity, not this fragment.
     */
    public static boolean hasPermissions(Activity activity) {
        boolean hastoreturn = false;
        if (ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}
                    , 101);
            hastoreturn = false;
        } else {
            hastoreturn = true;
        }
        return hastoreturn;
    }

    /**
     * Reads the phone number and display name of the picked contact's phone row and writes them
     * into the card chosen by conatctTobeSet: "contactOne" targets card one, anything else targets
     * card two.
     */
    private void setChosenContactInfo(Intent data){

        Uri uri = data.getData();
        // Query the picked contact's phone entry
        Cursor cursor = getActivity().getContentResolver().query(
                uri, null, null, null, null);
        String number = null;
        String name = null;
        if (cursor.moveToFirst()) {
            int phoneNumberColumnIndex = cursor.getColumnIndex(
                    ContactsContract.CommonDataKinds.Phone.NUMBER);
            int nameColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            number = cursor.getString(phoneNumberColumnIndex);
            name = cursor.getString(nameColumnIndex);

            Log.e("onActivityResult()", phoneNumberColumnIndex + " " + number + " " + nameColumnIndex + " " + name);
        }

        cursor.close();
        // Numbers longer than ten characters lose their spaces and hyphens and keep only the last
        // ten characters. Example: "00 12345-67890" becomes "001234567890", then "1234567890".
        // Numbers of ten characters or fewer are kept as they are.
        if (number.length() > 10) {
            String numberTobeSet = number.replaceAll(" ", "");
            String numberfinalToBeSet = numberTobeSet.replaceAll("-", "");
            number = numberfinalToBeSet.substring(numberfinalToBeSet.length() - 10, numberfinalToBeSet.length());
        }
        if (conatctTobeSet.equalsIgnoreCase("contactOne")) {
            self_contact_phoneNo.setText(number);
            selfCont_person_name.setText(name);
        } else {
            retailer_contact_phoneNo.setText(number);
            retailer_Cont_person.setText(name);
        }
    }



    /**
     * Posts the request with the bearer token. A success body that contains "responseMessage"
     * opens BpdAddtoCartActivity; a success body without that key does nothing more. An error body
     * shows its "responseMessage" if present, and the default error text otherwise or when parsing
     * fails.
     */
    private void callAddToCartApi(BPDAddToCartRequest requestModel) {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<ResponseBody> call = retrofitInterface.addCartProduct("Bearer " + preferences.getAccessToken(),
                    requestModel);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    AppConstants.dismissLoader(activity);
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());
                            if (jsonObject.has("responseMessage")) {
                                Intent intent = new Intent(getContext(), BpdAddtoCartActivity.class);
                                intent.putExtra("bpdCode", bpdCode);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(activity, getResources().getString(R.string.error_add_to_cart_bpd_product));
                        }
                    }

                    if (response.errorBody() != null) {
                        String errorMsg = getResources().getString(R.string.error_add_to_cart_bpd_product);
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String error = jsonObject.getString("responseMessage");
                            if (!TextUtils.isEmpty(error)) {
                                Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    AppConstants.dismissLoader(activity);
                    AppConstants.showToast(activity, getResources().getString(R.string.error_add_to_cart_bpd_product));
                    t.printStackTrace();
                }
            });
        } else {
            AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Contact picker result. Its code 101 differs from every request code in the chain below,
        // so at most one branch handles a given result.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
                    setChosenContactInfo(data);
                }

        if (requestCode == ADDRESS_ACTIVITY_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The address editor returns the display address and its parts. The parts are
                // stored for the request builders, and the contact name and number are copied into
                // the card fields.
                String addressSelectedForDelivery = data.getStringExtra("address");
                Log.e("addressSelectedForDelivery",addressSelectedForDelivery);
                if (data.getStringExtra("cardOne")!=null) {
                    addressSelectSelfTextView.setText(addressSelectedForDelivery);

                    contactNameToBeSharedForCardOne = data.getStringExtra("contactNameToBeShared");
                    conatctNoToBeSharedForCardOne = data.getStringExtra("conatctNoToBeShared");
                    selfCont_person_name.setText(contactNameToBeSharedForCardOne);
                    self_contact_phoneNo.setText(conatctNoToBeSharedForCardOne);

                    address1SelectedForCardOne = data.getStringExtra("address1");
                    address2SelectedForCardOne = data.getStringExtra("address2");
                    address3SelectedForCardOne = data.getStringExtra("address3");
                    pincodeSelectedForCardOne = data.getStringExtra("pincode");
                    pincodeToBeSharedForCardOne = data.getStringExtra("pinCodeToBeShared");
                    isAddress1Fav = data.getBooleanExtra("isFav", false);
                    
                }
                if (data.getStringExtra("cardTwo")!=null) {
                     contactNameToBeSharedForCardTwo = data.getStringExtra("contactNameToBeShared");
                    conatctNoToBeSharedForCardTwo = data.getStringExtra("conatctNoToBeShared");
                    address_selectretailer.setText(addressSelectedForDelivery);
                    retailer_Cont_person.setText(contactNameToBeSharedForCardTwo);
                    retailer_contact_phoneNo.setText(conatctNoToBeSharedForCardTwo);
                    Log.e("address_selectretailer","clearRetailerCards setting delivery address"+addressSelectedForDelivery);
                    address1SelectedForCardTwo = data.getStringExtra("address1");
                    address2SelectedForCardTwo = data.getStringExtra("address2");
                    address3SelectedForCardTwo = data.getStringExtra("address3");
                    pincodeSelectedForCardTwo = data.getStringExtra("pincode");
                    pincodeToBeSharedForCardTwo = data.getStringExtra("pinCodeToBeShared");
                    isAddress2Fav = data.getBooleanExtra("isFav", false);

                }

            }
        } else if (requestCode == AllRETAILER_ACTIVITY_REQUEST_CODE) {

            if (resultCode == Activity.RESULT_OK) {
                // The updated persona count from ActivityRetailerList; -1 when the extra is
                // missing.
                int updatePersonna = data.getIntExtra("UpdatedPersonnas", -1);
                singleton.setNoOfPersonnaSelecetd(updatePersonna);

                RetailerSelectodSingleton rtetailerSingleInstance = RetailerSelectodSingleton.getInstance();

                // Each of the singleton's two update names is matched, ignoring case, against the
                // retailer on card one and then the one on card two. A matched retailer is
                // re-inserted into the horizontal list and its card is filled.
                if(rtetailerSingleInstance.getretailerSelectedOne()!=null && (!TextUtils.isEmpty(rtetailerSingleInstance.getUpdateItemName())&&rtetailerSingleInstance.getUpdateItemName().equalsIgnoreCase(rtetailerSingleInstance.getretailerSelectedOne().getRetailerDetail().retailerName()))){
                    setRetailerAdapterWithnewData(rtetailerSingleInstance.getretailerSelectedOne());
                }else if(rtetailerSingleInstance.getRetailerSelectedTwo()!=null && (!TextUtils.isEmpty(rtetailerSingleInstance.getUpdateItemName())&&rtetailerSingleInstance.getUpdateItemName().equalsIgnoreCase(rtetailerSingleInstance.getRetailerSelectedTwo().getRetailerDetail().retailerName()))){
                    setRetailerAdapterWithnewData(rtetailerSingleInstance.getRetailerSelectedTwo());
                }

                if(rtetailerSingleInstance.getretailerSelectedOne()!=null && (!TextUtils.isEmpty(rtetailerSingleInstance.getUpdateSecondItemName())&&rtetailerSingleInstance.getUpdateSecondItemName().equalsIgnoreCase(rtetailerSingleInstance.getretailerSelectedOne().getRetailerDetail().retailerName()))){
                    setRetailerAdapterWithnewData(rtetailerSingleInstance.getretailerSelectedOne());
                }else if(rtetailerSingleInstance.getRetailerSelectedTwo()!=null && (!TextUtils.isEmpty(rtetailerSingleInstance.getUpdateSecondItemName())&&rtetailerSingleInstance.getUpdateSecondItemName().equalsIgnoreCase(rtetailerSingleInstance.getRetailerSelectedTwo().getRetailerDetail().retailerName()))){
                    setRetailerAdapterWithnewData(rtetailerSingleInstance.getRetailerSelectedTwo());
                }

            }


        }
        else if (requestCode == PRODUCT_ACTIVITY_REQUEST_CODE) {

            if (resultCode == Activity.RESULT_OK) {
                String retailSelected = data.getStringExtra("card");
                // After products are added, the card totals are refreshed and buttonContainer
                // replaces the proceed button.
                getsummarydata();
                buttonContainer.setVisibility(View.VISIBLE);
                proccedToCart.setVisibility(View.GONE);


            }


        }
        else if (requestCode == PRODUCT_CATEGORY_REQUEST_CODE) {

            if (resultCode == Activity.RESULT_OK) {
                 // The picked category and subcategory are only logged.
                 String  strProdCat = data.getStringExtra("product_category");
                 String strProdSubCat = data.getStringExtra("product_sub_category");

                Log.d("category123", "onActivityResult321: "+data.getStringExtra("product_category"));
                Log.d("categorysub123", "onActivityResult124: "+data.getStringExtra("product_sub_category"));


            }


        }

    }
    
    /**
     * Fetches the order summary for bpdCode. The result is kept in getOrderSummaryResponse, where
     * personnaDeletePopupDoneCall later looks up SAP codes, and the totals are written onto both
     * cards. The callback dismisses the loader but never shows one.
     */
    private void getsummarydata() {
        if (AppConstants.isConnectionAlive(activity)) {
            RetrofitClient.getClient().create(RetrofitInterface.class).getBPDOrderSummary("Bearer " + preferences.getAccessToken(), bpdCode,"").enqueue(new Callback<OrderSummaryResponse>() {
                @Override
                public void onResponse(Call<OrderSummaryResponse> call, Response<OrderSummaryResponse> response) {
                    AppConstants.dismissLoader(activity);

                    try {

                        if (response.code() == 200) {
                            Log.d("OrderSummary", "onResponse: " + response.code());

                            if (response.isSuccessful()) {
                                Log.e("ordersummary",""+ response.body().toString());
                                getOrderSummaryResponse = response.body();

                                Log.e("--------",getOrderSummaryResponse.toString());
                                if(getOrderSummaryResponse!=null) {
                                    setCardOneBelowData(getOrderSummaryResponse);
                                    setCardTwoBelowData(getOrderSummaryResponse);
                                }
                            } else {
                                String json = null;
                                if (response.errorBody() != null) {
                                    Log.d("Response Body", response.toString());
                                    Log.e("Error Body", json);
                                    json = response.errorBody().string();
                                }
                                AppConstants.showError(activity, response.code(), json);
                            }
                        }
                    } catch (Exception e) {
                        MyLog.showLogE("error", e.getMessage());
                    } finally {
                        AppConstants.dismissLoader(activity);
                    }
                }

                @Override
                public void onFailure(Call<OrderSummaryResponse> call, Throwable t) {
                    AppConstants.dismissLoader(activity);
                    t.printStackTrace();
                }
            });
        } else {
            MyLog.showLogE("no internet", "no123");
            AppConstants.showToast(activity, getResources().getString(R.string.no_internet));
        }
    }
    
    /**
     * Fetches the saved cart for the member-type SAP code and hands a non-null body to
     * updateUIWithViewCartData. A non-200 code shows a load-failure toast. Without a connection
     * nothing is requested and no message is shown.
     */
    private void getCartData() {
        try {
            Log.i("TAG", "getCartData: ");
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitClient.getClient().create(RetrofitInterface.class).getViewCartdata("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""), "","").enqueue(new Callback<GetViewCartResponse>() {
                    @Override
                    public void onResponse(Call<GetViewCartResponse> call, Response<GetViewCartResponse> response) {
                        AppConstants.dismissLoader(activity);

                        if (response.code() == 200) {
                            // once the cart data has been handed to the UI the loader is not dismissed again
                            boolean updated = false;
                            try {
                                Log.d("ViewCartdata", "onResponse: " + response.code());

                                if (response.isSuccessful()) {
                                    GetViewCartResponse oriGetViewCartResponse = response.body();
                                    if (oriGetViewCartResponse != null) {
                                        updated = true;
                                        updateUIWithViewCartData(oriGetViewCartResponse);
                                    }
                                } else {
                                    if (response.errorBody() != null) {
                                        Log.d("Response Body", response.toString());
                                        Log.e("Error Body", null);
                                        response.errorBody().string();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            } finally {
                                if (!updated) {
                                    AppConstants.dismissLoader(activity);
                                }
                            }
                        } else {
                            Toast.makeText(requireActivity(), getResources().getString(R.string.error_failed_to_load), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetViewCartResponse> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            AppConstants.dismissLoader(activity);
        }
    }
    
    
    /**
     * Case-insensitive search by bundle name; returns -1 when the list is null, empty or has no
     * match.
     */
    private int indexOfBundleName(String name, List<ResponseEnterSale> mDataList) {
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getName().equalsIgnoreCase(name)) {
                    return i;
                }
            }
        }
        return -1;
    }
    
    /**
     * Case-insensitive search by retailer name; returns -1 when the list is null, empty or has no
     * match.
     */
    private int indexOfRetailerName(String name, List<WrapperRetailerDetail> mDataList) {
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).getRetailerDetail().retailerName().equalsIgnoreCase(name)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Builds the short retailer list shown for a saved cart: the first retailer always leads,
     * the cart's retailers are marked checked and the rest is filled up from the full list.
     */
    List<WrapperRetailerDetail> listToBeShown(List<GetBpdRetailersListV2Query.RetailerDetail> retailerList,
                                              String firstRetailerName, String secondRetailerName) {
        // The list must not be empty, since its first wrapped row is always taken as the first
        // visible row.
        List<GetBpdRetailersListV2Query.RetailerDetail> retailers = new ArrayList<>();
        List<WrapperRetailerDetail> shownList = new ArrayList<>();
        if (retailerList != null) {
            retailers.addAll(retailerList);
        }
        wrapperListToBeShownForViewCart = getRetailerAdapterList(retailers, false);
        shownList.add(0, wrapperListToBeShownForViewCart.get(0));

        // Persona count: both names empty gives 0, both present gives 2, and exactly one gives 1.
        if (TextUtils.isEmpty(firstRetailerName) && TextUtils.isEmpty(secondRetailerName)) {
            singleton.setNoOfPersonnaSelecetd(0);
        } else if (!TextUtils.isEmpty(firstRetailerName) && !TextUtils.isEmpty(secondRetailerName)) {
            singleton.setNoOfPersonnaSelecetd(2);
        } else if (!TextUtils.isEmpty(firstRetailerName) || !TextUtils.isEmpty(secondRetailerName)) {
            singleton.setNoOfPersonnaSelecetd(1);
        }

        int firstIndex = -1;
        if (!TextUtils.isEmpty(firstRetailerName)) {
            firstIndex = indexOfRetailerName(firstRetailerName, wrapperListToBeShownForViewCart);
        }
        // Taken before any removal, so all the branches below compare against the original length.
        int size = wrapperListToBeShownForViewCart.size();
        // A match at index 0 only checks the first visible row. With five or fewer retailers every
        // row is appended in order, so visible positions equal full-list positions. With more than
        // five, the match is appended and removed from the full list so the later fill cannot add
        // it twice.
        if (firstIndex != -1) {
            if (firstIndex == 0) {
                shownList.get(firstIndex).setChecked(true);
                selectedRetailerOne = shownList.get(firstIndex);
                selectedCardRetailerOne = shownList.get(firstIndex);
            } else if (size <= 5) {
                wrapperListToBeShownForViewCart.get(firstIndex).setChecked(true);
                selectedRetailerOne = wrapperListToBeShownForViewCart.get(firstIndex);
                selectedCardRetailerOne = wrapperListToBeShownForViewCart.get(firstIndex);
                shownList.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
            } else {
                wrapperListToBeShownForViewCart.get(firstIndex).setChecked(true);
                shownList.add(wrapperListToBeShownForViewCart.get(firstIndex));
                selectedRetailerOne = wrapperListToBeShownForViewCart.get(firstIndex);
                selectedCardRetailerOne = wrapperListToBeShownForViewCart.get(firstIndex);
                wrapperListToBeShownForViewCart.remove(firstIndex);
            }
        }

        int secondIndex = -1;
        if (!TextUtils.isEmpty(secondRetailerName)) {
            // Searched in the list that the first lookup may already have shortened.
            secondIndex = indexOfRetailerName(secondRetailerName, wrapperListToBeShownForViewCart);
        }
        if (secondIndex != -1) {
            if (secondIndex == 0) {
                shownList.get(secondIndex).setChecked(true);
                selectedRetailerTwo = shownList.get(secondIndex);
                selectedCardRetailerTwo = shownList.get(secondIndex);
            } else if (size <= 5) {
                wrapperListToBeShownForViewCart.get(secondIndex).setChecked(true);
                // The first lookup may already have appended every retailer.
                if (shownList.size() == 1) shownList.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
                selectedRetailerTwo = shownList.get(secondIndex);
                selectedCardRetailerTwo = shownList.get(secondIndex);
            } else {
                wrapperListToBeShownForViewCart.get(secondIndex).setChecked(true);
                shownList.add(wrapperListToBeShownForViewCart.get(secondIndex));
                selectedRetailerTwo = wrapperListToBeShownForViewCart.get(secondIndex);
                selectedCardRetailerTwo = wrapperListToBeShownForViewCart.get(secondIndex);
                wrapperListToBeShownForViewCart.remove(secondIndex);
            }
        }

        if (size <= 5 && shownList.size() > 1) {
            // Every retailer has already been appended by the lookups above.
        } else if (shownList.size() == 1) {
            // With one visible row and at least five retailers, rows 1 to 3 are added, giving four
            // rows. With fewer retailers, every remaining row is added.
            if (size >= 5) {
                shownList.addAll(wrapperListToBeShownForViewCart.subList(1, 4));
            } else {
                shownList.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
            }
        } else if (shownList.size() == 2) {
            // Two rows and at least five retailers: rows 1 and 2 are added. Example: eight
            // retailers, first name at index 6, no second name. The visible list becomes [R0, R6];
            // R6 is removed from the full list, then R1 and R2 follow, giving [R0, R6, R1, R2].
            if (size >= 5) {
                shownList.addAll(wrapperListToBeShownForViewCart.subList(1, 3));
            } else {
                shownList.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
            }
        } else if (size >= 5) {
            // Three visible rows: one more row is added, again giving four.
            shownList.addAll(wrapperListToBeShownForViewCart.subList(1, 2));
        } else {
            shownList.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
        }
        return shownList;
    }

    /**
     * Restores every section from a saved cart: order ref, ship-to, vehicle, delivery date,
     * bundle, distributor and retailer cards. It depends on sortedRetailerList and retailerAdapter
     * from the retailer load that starts this path. getsummarydata runs at the same time, so card
     * totals may be filled later by its own callback.
     */
    private void updateUIWithViewCartData(GetViewCartResponse getViewCartResponse) {
        if (getViewCartResponse != null) {
            preferences.setOrderRefNo(getViewCartResponse.getOrderRefNo());
            shipToName = getViewCartResponse.getShipToName();
            shipToCode = getViewCartResponse.getShipToParty();
            textViewShipTo.setText(shipToName);
            preferences.setShipToCode(shipToCode);
            AppConstants.hideKeyboard(activity);
            vehicleLayout.setVisibility(View.VISIBLE);
            // Only vehicle type "1" restores the vehicle number and the driver fields.
            if (getViewCartResponse.getVehicleType() != null && getViewCartResponse.getVehicleType().equalsIgnoreCase("1")) {
                selfVehicleButton.setSelected(true);
                vehicleType = "1";
                vehilenotextview.setText(getViewCartResponse.getVehicleNo());
                driverNamebpd.setText(getViewCartResponse.getDriverName());
                driverMobileNobpd.setText(getViewCartResponse.getDriverMobile());
                edtDriverName.setText(getViewCartResponse.getDriverName());
                edt_driver_mobileno.setText(getViewCartResponse.getDriverMobile());
            } else if (getViewCartResponse.getVehicleType() != null && getViewCartResponse.getVehicleType().equalsIgnoreCase("2")) {
                ultratechVehicleButton.setSelected(true);
                vehicleType = "2";
            }

            deliveryWindowLayout.setVisibility(View.VISIBLE);
            if (getViewCartResponse.getDeliveryDate() != null) {
                deliveryWindowLayout.setVisibility(View.VISIBLE);
                String deliveryDate = getViewCartResponse.getDeliveryDate().toString();
                // Only a date text containing "T" is converted to "yyyy-MM-dd" and compared with
                // the three button dates. A match checks that button, which through the date
                // listener sets selectedDeliverDate and clears the slot. No match clears both the
                // date and time groups.
                if (deliveryDate.contains("T")) {
                    String modifiedDate = AppConstants.dateFormateDOTConversion("yyyy-MM-dd", deliveryDate);
                    if (dateOne.equalsIgnoreCase(modifiedDate)) {
                        toggleButton_date_one.setChecked(true);
                    } else if (dateTwo.equalsIgnoreCase(modifiedDate)) {
                        toggleButton_date_two.setChecked(true);
                    } else if (dateThree.equalsIgnoreCase(modifiedDate)) {
                        toggleButton_date_three.setChecked(true);
                    } else {
                        dateRadioGroup.clearCheck();
                        radGrpTime.clearCheck();
                    }
                }
            }
            if (getViewCartResponse.getDeliverySlot() != null) {
                String deliveryslot = "";
                if (getViewCartResponse.getDeliverySlot() != null) {
                    deliveryslot = getViewCartResponse.getDeliverySlot();
                }
            }
            // The saved bundle is found by name, marked checked in the adapter and kept as
            // responseBundleData for later requests.
            int bundleIndex = indexOfBundleName(getViewCartResponse.getBundleName(), responseBundleArrayList);
            if (bundleIndex != -1) {
                responseBundleArrayList.get(bundleIndex).setChecked(true);
                adapter.updateSelectedPosition(bundleIndex);
                adapter.notifyItemChanged(bundleIndex);
                responseBundleData = responseBundleArrayList.get(bundleIndex);
                Log.e("res------------", responseBundleData.toString());
            }
            // Bundle type "Plant" hides the distributor row; any other type shows it with the
            // saved distributor.
            if (getViewCartResponse.getBundleType() != null && getViewCartResponse.getBundleType().equalsIgnoreCase("Plant")) {
                selectDistributorLayout.setVisibility(View.GONE);
            }
            else {
                selectDistributorLayout.setVisibility(View.VISIBLE);
                textView_distributor_to.setText(getViewCartResponse.getDistributorName());
                distributorName = getViewCartResponse.getDistributorName();
                distributorCode = getViewCartResponse.getDistributorCode();
            }
            // Show the saved delivery addresses on the retailer cards
            if (getViewCartResponse.getOrderAddress() != null) {
                orderForLayout.setVisibility(View.VISIBLE);
                ViewAllRetailers.setVisibility(View.VISIBLE);
                retailersCard.setVisibility(View.VISIBLE);
                // Two saved addresses fill both cards; otherwise the first address fills card one
                // and card two is emptied and hidden.
                if (getViewCartResponse.getOrderAddress().size() == 2) {
                    ViewCartOrderAddress orderAddress1 = getViewCartResponse.getOrderAddress().get(0);
                    ViewCartOrderAddress orderAddress2 = getViewCartResponse.getOrderAddress().get(1);

                    // Rebuilds the visible retailer list with both saved customers checked.
                    wrapperListToBeShown = listToBeShown(sortedRetailerList, orderAddress1.getCustomerName(),
                            orderAddress2.getCustomerName());

                    Log.e("setRetailerAdapter---ciew cart data 2", wrapperListToBeShown.toString());

                    retailerAdapter.setDataList(wrapperListToBeShown);
                    setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());
                    cardOne.setVisibility(View.VISIBLE);
                    cardTwo.setVisibility(View.VISIBLE);

                    if (getViewCartResponse.getOrderAddress().get(0) != null) {
                        ViewCartOrderAddress orderAddress = getViewCartResponse.getOrderAddress().get(0);
                        setFirstCardData(orderAddress);
                    }
                    if (getViewCartResponse.getOrderAddress().get(1) != null) {
                        ViewCartOrderAddress secondAddress = getViewCartResponse.getOrderAddress().get(1);
                        setSecondCardData(secondAddress);
                    }
                    setCardOneBelowData(getOrderSummaryResponse);
                    setCardTwoBelowData(getOrderSummaryResponse);
                } else {
                    if (getViewCartResponse != null && getViewCartResponse.getOrderAddress().size() > 0) {
                        ViewCartOrderAddress orderAddress = getViewCartResponse.getOrderAddress().get(0);

                        wrapperListToBeShown = listToBeShown(sortedRetailerList, orderAddress.getCustomerName(), "");
                        Log.e("setRetailerAdapter---view cart data1", wrapperListToBeShown.toString());
                        retailerAdapter.setDataList(wrapperListToBeShown);
                        setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());
                        cardOne.setVisibility(View.VISIBLE);
                        address_selectretailer.setText("");
                        retailer_Cont_person.setText("");
                        retailer_contact_phoneNo.setText("");
                        retailer_spl_inst.setText("");
                        cardTwo.setVisibility(View.GONE);
                        if (getViewCartResponse.getOrderAddress().get(0) != null) {
                            ViewCartOrderAddress orderAddress1 = getViewCartResponse.getOrderAddress().get(0);
                            setFirstCardData(orderAddress1);
                        }
                        setCardOneBelowData(getOrderSummaryResponse);
                    }
                }
            }
            buttonContainer.setVisibility(View.VISIBLE);
            proccedToCart.setVisibility(View.GONE);
        }

    }

    void setFirstCardData(ViewCartOrderAddress orderAddress1) {
        String address1 = orderAddress1.getShipToAddress1();
        String address2 = orderAddress1.getShipToAddress2();
        String address3 = orderAddress1.getShipToAddress3();
        String pincode = orderAddress1.getPostalCode();
        address1SelectedForCardOne = address1;
        address2SelectedForCardOne = address2;
        address3SelectedForCardOne = address3;
        pincodeSelectedForCardOne = pincode;
        pincodeToBeSharedForCardOne = pincode;
        // Display form "a1, a2, a3- pin", e.g. "12 Main St, Block B, Town- 560001". The parts are
        // also stored for the request builders.
        String address = address1 + ", " + address2 + ", " + address3 + "- " + pincode;
        self_textview.setText(orderAddress1.getCustomerName());
        self_costTextView.setText(getString(R.string.label_amount_default));
        selectselfNametext1.setText(orderAddress1.getSapCode());
        addressSelectSelfTextView.setText(address);
        selfCont_person_name.setText(orderAddress1.getContactName());
        if (responseBundleData != null) {
            if (responseBundleData.getName() != null) {
                titleTextViewBundleSelectedSelf.setText("Bundle Selected: " + responseBundleData.getName());
            }
        }
        self_contact_phoneNo.setText(orderAddress1.getContactNo());
        self_spl_inst.setText(orderAddress1.getSplInstruction());
    }

    void setSecondCardData(ViewCartOrderAddress orderAddress1) {
        String address1 = orderAddress1.getShipToAddress1();
        String address2 = orderAddress1.getShipToAddress2();
        String address3 = orderAddress1.getShipToAddress3();
        String pincode = orderAddress1.getPostalCode();
        address1SelectedForCardTwo = address1;
        address2SelectedForCardTwo = address2;
        address3SelectedForCardTwo = address3;
        pincodeSelectedForCardTwo = pincode;
        pincodeToBeSharedForCardTwo = pincode;
        String address = address1 + ", " + address2 + ", " + address3 + "- " + pincode;
        select_retailer_Nametext1.setText(orderAddress1.getSapCode());
        address_selectretailer.setText(address);
        Retailer_textview.setText(orderAddress1.getCustomerName());
        Retailer_costTextView.setText(getString(R.string.label_amount_default));
        retailer_Cont_person.setText(orderAddress1.getContactName());
        retailer_contact_phoneNo.setText(orderAddress1.getContactNo());
        retailer_spl_inst.setText(orderAddress1.getSplInstruction());
    }

    /**
     * Finds summary entries whose customer name equals card one's retailer name, ignoring case,
     * and writes count, dry (" MT"), liquid (" Ltrs"), blocks and cost as "(₹cost)". When several
     * entries match, the last one wins; null fields keep their previous text.
     */
    public void setCardOneBelowData(OrderSummaryResponse orderSummaryResponse) {
        if (orderSummaryResponse != null) {
            List<OrderSummaryDetail> summaryDetails = orderSummaryResponse.getOrderSummaryDetail();
            if (summaryDetails != null && !summaryDetails.isEmpty()) {
                for (OrderSummaryDetail summaryDetail : summaryDetails) {
                    String customerName = summaryDetail.getCustomerName();
                    if (customerName != null && selectedRetailerOne != null
                            && customerName.equalsIgnoreCase(selectedRetailerOne.getRetailerDetail().retailerName())) {
                        if (summaryDetail.getCount() != null) {
                            self_total_items.setText(String.valueOf(summaryDetail.getCount()));
                        }
                        if (summaryDetail.getDry() != null) {
                            self_dry_quantity.setText(summaryDetail.getDry() + " MT");
                        }
                        if (summaryDetail.getLiquid() != null) {
                            self_liquid_quantity.setText(summaryDetail.getLiquid() + " Ltrs");
                        }
                        if (summaryDetail.getBlocks() != null) {
                            self_blocks.setText(String.valueOf(summaryDetail.getBlocks()));
                        }
                        if (summaryDetail.getCost() != null) {
                            self_costTextView.setText("(\u20b9" + summaryDetail.getCost() + ")");
                        }
                    }
                }
            }
        }
    }

    /**
     * Same matching and formatting as for card one, using card two's retailer and labels.
     */
    public void setCardTwoBelowData(OrderSummaryResponse orderSummaryResponse) {
        if (orderSummaryResponse != null) {
            List<OrderSummaryDetail> summaryDetails = orderSummaryResponse.getOrderSummaryDetail();
            if (summaryDetails != null && !summaryDetails.isEmpty()) {
                for (OrderSummaryDetail summaryDetail : summaryDetails) {
                    String customerName = summaryDetail.getCustomerName();
                    if (customerName != null && selectedRetailerTwo != null
                            && customerName.equalsIgnoreCase(selectedRetailerTwo.getRetailerDetail().retailerName())) {
                        if (summaryDetail.getCount() != null) {
                            retailer_total_items.setText(String.valueOf(summaryDetail.getCount()));
                        }
                        if (summaryDetail.getDry() != null) {
                            retailer_dry_quantity.setText(summaryDetail.getDry() + " MT");
                        }
                        if (summaryDetail.getLiquid() != null) {
                            retailer_liquid_quantity.setText(summaryDetail.getLiquid() + " Ltrs");
                        }
                        if (summaryDetail.getBlocks() != null) {
                            retailer_blocks.setText(String.valueOf(summaryDetail.getBlocks()));
                        }
                        if (summaryDetail.getCost() != null) {
                            Retailer_costTextView.setText("(\u20b9" + summaryDetail.getCost() + ")");
                        }
                    }
                }
            }
        }
    }


    /**
     * Records the retailer on card two and writes the bundle title, retailer code, name, default
     * amount and selected bundle.
     */
    private void setCardTwoData(WrapperRetailerDetail cardData) {
        selectedCardRetailerTwo = cardData;
        Log.d("carddatat2", "setCardDataTwo: "+cardData);
        if (titleTextViewBundleSelected != null) {
                titleTextViewBundleSelected.setText("Bundle Selected: " + responseBundleData.getName());
        } else {
            titleTextViewBundleSelected.setText("NA");
        }
        if (select_retailer_Nametext1 != null) {
            select_retailer_Nametext1.setText(cardData.getRetailerDetail().retailerCode());
        } else {
            select_retailer_Nametext1.setText("NA");
        }
        if (Retailer_textview != null) {
            Retailer_textview.setText(cardData.getRetailerDetail().retailerName());
        } else {
            Retailer_textview.setText("NA");
        }
        Retailer_costTextView.setText(getString(R.string.label_amount_default));
        if (retailer_dist_bundle1 != null) {
            retailer_dist_bundle1.setText(selectedBundle);
        } else {
            retailer_dist_bundle1.setText("NA");
        }
    }

    /**
     * Parses both dates as "yyyy-MM-dd". A selected date equal to or later than today is valid; a
     * null date or a parse failure gives false.
     */
    boolean isValidDeliveryDate() {
        String selectedDeliveryDate = getSelectedDeliveryDate();
        String currentDate = getCurrentDate();

        if (selectedDeliveryDate != null && currentDate != null) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date selectedDate = dateFormat.parse(selectedDeliveryDate);
                Date currentDateObj = dateFormat.parse(currentDate);

                // Check if the selected date is the same or after the current date
                return selectedDate != null && selectedDate.compareTo(currentDateObj) >= 0;
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }



    String getCurrentDate() {
        return currentDate;
    }

    /**
     * Builds the request passed to the product screen for one card. isProceedToCart is false, and
     * only the named card's address is added. As a side effect it stores the code and name of each
     * selected retailer in the personnaSpecific fields.
     */
    BPDAddToCartRequest makingBPDAddToCartRequest(String cardName) {
        BPDAddToCartRequest bpdAddToCartRequest = new BPDAddToCartRequest();
        bpdAddToCartRequest.setShipToParty(shipToCode);
        bpdAddToCartRequest.setSoldToParty(bpdCode);
        bpdAddToCartRequest.setShipToName(shipToName);
        // Vehicle number, driver name and driver mobile are added only for own-vehicle type "1".
        if (vehicleType.equalsIgnoreCase("1")) {
            if (vehilenotextview.getText().toString() != null) {
                bpdAddToCartRequest.setVehicleNo(vehilenotextview.getText().toString());
            }
            if (edtDriverName.getText().toString() != null) {
                bpdAddToCartRequest.setDriverName(edtDriverName.getText().toString());
            }
            if (edt_driver_mobileno.getText().toString() != null) {
                bpdAddToCartRequest.setDriverMobile(edt_driver_mobileno.getText().toString());
            }

        }
        bpdAddToCartRequest.setVehicleType(vehicleType);

        Log.d("vehicleType", "makingBPDAddToCartRequest: " + vehicleType);
        bpdAddToCartRequest.setDeliveryDate(selectedDeliverDate);
        bpdAddToCartRequest.setDeliveryTimeSlot(deliveryTimeName);
        bpdAddToCartRequest.setDeliveryTimeSlotId(deliveryTime);
        Log.e("makingBPDAddToCartRequest:---------------- ", selectedDeliverDate + "date " + "" + deliveryTimeName + "time slot " + "" + deliveryTime + " timeid ");


        // Carries the driver consent checkbox as otpConsent.
        if (driverConsent.isChecked()) {
            bpdAddToCartRequest.setOtpConsent(true);
        } else {
            bpdAddToCartRequest.setOtpConsent(false);
        }
        bpdAddToCartRequest.setBundleName(responseBundleData.getName());
        bpdAddToCartRequest.setBundleType(responseBundleData.getType());
        bpdAddToCartRequest.setIsFav(false);
        bpdAddToCartRequest.setIsFavVehicle(isVehicleFavSelected);
        bpdAddToCartRequest.setIsCart(true);
        bpdAddToCartRequest.setIsDraft(false);
        bpdAddToCartRequest.setDistributorCode(distributorCode);
        bpdAddToCartRequest.setDistributorName(distributorName);
        bpdAddToCartRequest.setIsProceedToCart(false);
        // Without a stored order ref, "" is sent.
        if (preferences.getOrderRefNo() != null) {
            bpdAddToCartRequest.setOrderRef(preferences.getOrderRefNo());
        } else {
            bpdAddToCartRequest.setOrderRef("");
        }
        bpdAddToCartRequest.setRefCode("");
        OrderAddress orderAddresses = new OrderAddress();
        OrderAddress orderAddresses2 = new OrderAddress();
        ArrayList<OrderAddress> orderAddressList = new ArrayList<>();
        if (selectedRetailerOne != null) {
            personnaSpecificBpdCodeForOne = selectedRetailerOne.getRetailerDetail().retailerCode();
            personnaSpecificCustomerNameForOne = selectedRetailerOne.getRetailerDetail().retailerName();
            if (address1SelectedForCardOne != null) {
                orderAddresses.setShipToAddress1(address1SelectedForCardOne);
            }
            if (address2SelectedForCardOne != null) {
                orderAddresses.setShipToAddress2(address2SelectedForCardOne);
            }
            if (address3SelectedForCardOne != null) {
                orderAddresses.setShipToAddress3(address3SelectedForCardOne);
            }
            if (pincodeSelectedForCardOne != null) {
                // The shared pincode is sent, and only when the selected pincode is non-null.
                orderAddresses.setPostalCode(pincodeToBeSharedForCardOne);
            }
            if (selfCont_person_name.getText().toString() != null) {
                orderAddresses.setContactName(selfCont_person_name.getText().toString());


            }
            if (self_contact_phoneNo.getText().toString() != null) {
                orderAddresses.setContactNo(self_contact_phoneNo.getText().toString());
            }
            orderAddresses.setSapCode(personnaSpecificBpdCodeForOne);
            orderAddresses.setCustomerName(selectedRetailerOne.getRetailerDetail().retailerName());
            orderAddresses.setIsFavAddress(isAddress1Fav);
            // Card one's address carries the stored order ref, while card two's address below
            // carries "".
            orderAddresses.setOrderRef(preferences.getOrderRefNo());
            orderAddresses.setRefCode("");
            orderAddresses.setUserType(null);
            if (self_spl_inst.getText().toString() != null) {
                orderAddresses.setSplInstruction(self_spl_inst.getText().toString());
            }
        }


        if (selectedRetailerTwo != null) {
            personnaSpecificBpdCodeForTwo = (selectedRetailerTwo.getRetailerDetail().retailerCode());
            personnaSpecificCustomerNameForTwo = selectedRetailerTwo.getRetailerDetail().retailerName();
            if (address1SelectedForCardTwo != null) {
                orderAddresses2.setShipToAddress1(address1SelectedForCardTwo);
            }
            if (address2SelectedForCardTwo != null) {
                orderAddresses2.setShipToAddress2(address2SelectedForCardTwo);
            }
            if (address3SelectedForCardTwo != null) {
                orderAddresses2.setShipToAddress3(address3SelectedForCardTwo);
            }
            if (pincodeSelectedForCardTwo != null) {
                orderAddresses2.setPostalCode(pincodeToBeSharedForCardTwo);
            }
            if (retailer_Cont_person.getText().toString().trim() != null) {
                orderAddresses2.setContactName(retailer_Cont_person.getText().toString());
            }
            if (retailer_contact_phoneNo.getText().toString().trim() != null) {
                orderAddresses2.setContactNo(retailer_contact_phoneNo.getText().toString());
            }
            orderAddresses2.setSapCode(personnaSpecificBpdCodeForTwo);
            orderAddresses2.setCustomerName(selectedRetailerTwo.getRetailerDetail().retailerName());
            orderAddresses2.setIsFavAddress(isAddress2Fav);
            orderAddresses2.setOrderRef("");
            orderAddresses2.setRefCode("");
            orderAddresses2.setUserType(null);
            if (retailer_spl_inst.getText().toString() != null) {
                orderAddresses2.setSplInstruction(retailer_spl_inst.getText().toString());
            }
        }
        // A card name other than "cardOne" or "cardTwo", or an empty card, leaves the address list
        // empty.
        if (selectedRetailerOne != null && cardName.equalsIgnoreCase("cardOne")) {
            orderAddressList.add(orderAddresses);
        } else if (selectedRetailerTwo != null && cardName.equalsIgnoreCase("cardTwo")) {
            orderAddressList.add(orderAddresses2);
        }
        bpdAddToCartRequest.setOrderAddress(orderAddressList);
        Log.e("-----------", "" + bpdAddToCartRequest);
        return bpdAddToCartRequest;
    }

    /**
     * Records the retailer on card one and writes its name, default amount, bundle title, retailer
     * code and selected bundle.
     */
    private void setCardOneData(WrapperRetailerDetail selectedCardRetailerOne) {
        Log.d("carddataa", "setCardOneData: " + selectedCardRetailerOne);
        this.selectedCardRetailerOne = selectedCardRetailerOne;
        if (self_textview != null) {
            self_textview.setText(selectedCardRetailerOne.getRetailerDetail().retailerName());
        } else {
            self_textview.setText("NA");
        }
        self_costTextView.setText(getString(R.string.label_amount_default));
        if (titleTextViewBundleSelectedSelf != null &&
                responseBundleData.getName() != null) {
            titleTextViewBundleSelectedSelf.setText("Bundle Selected: " + responseBundleData.getName());
        } else {
            titleTextViewBundleSelectedSelf.setText("NA");
        }
        if (selectselfNametext1 != null) {
            selectselfNametext1.setText(selectedCardRetailerOne.getRetailerDetail().retailerCode());
        } else {
            selectselfNametext1.setText("NA");
        }
        if (selfDistBundle1TextView != null) {
            selfDistBundle1TextView.setText(selectedBundle);
        } else {
            selfDistBundle1TextView.setText("NA");
        }


    }

    /**
     * Checks card one. For own vehicle ("1"): the number must be non-empty and at least six
     * characters (e.g. "AB12" fails), and a driver mobile, if entered, must match
     * AppConstants.MOBILE_NO_REGEX. A date and a slot are always required. With a retailer on card
     * one, its address and contact name must be filled and its phone must be exactly ten
     * characters. With no retailer on card one it passes.
     */
    boolean validationOne() {

        if (vehicleType.equalsIgnoreCase("1")) {
            setDriverMobileNumber = edt_driver_mobileno.getText().toString().trim();
            if (vehilenotextview.getText().toString() != null) {
                if (vehilenotextview.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), R.string.vehicle_no_error, Toast.LENGTH_LONG).show();
                    return false;
                } else if(TextUtils.isEmpty(vehilenotextview.getText().toString().trim()) || vehilenotextview.getText().toString().trim().length() <6){
                    Toast.makeText(activity,activity.getResources().getString(R.string.enter_valid_vehicle_number),Toast.LENGTH_LONG).show();
                    return  false;
                }

            }

            if (!TextUtils.isEmpty(setDriverMobileNumber) && !setDriverMobileNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.invalid_driver_mobile), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // A missing or empty date, or a null time slot, is rejected here.
        if (TextUtils.isEmpty(selectedDeliverDate)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_date), Toast.LENGTH_LONG).show();
            return false;
        } else if (deliveryTime == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_time), Toast.LENGTH_LONG).show();
            return false;
        } else if (selectedRetailerOne != null) {
            if (TextUtils.isEmpty(addressSelectSelfTextView.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Please enter the address.", Toast.LENGTH_LONG).show();
                return false;
            }
            if (TextUtils.isEmpty(selfCont_person_name.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Please enter a contact person name.", Toast.LENGTH_LONG).show();
                return false;
            }
            String phoneNumber = self_contact_phoneNo.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 10) {
                Toast.makeText(getActivity(), "Please enter a valid 10-digit phone number.", Toast.LENGTH_LONG).show();
                return false;
            }

            return true;
        }

        return true;

    }

    /**
     * Same rules as validationOne, applied to card two's address, contact name and phone.
     */
    boolean validationTwo() {

        if (vehicleType.equalsIgnoreCase("1")) {

            setDriverMobileNumber = edt_driver_mobileno.getText().toString().trim();
            if (vehilenotextview.getText().toString() != null) {
                if (vehilenotextview.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), R.string.vehicle_no_error, Toast.LENGTH_LONG).show();
                    return false;
                } else if(TextUtils.isEmpty(vehilenotextview.getText().toString().trim()) || vehilenotextview.getText().toString().trim().length() <6){
                    Toast.makeText(activity,activity.getResources().getString(R.string.enter_valid_vehicle_number),Toast.LENGTH_LONG).show();
                    return  false;
                }

            }
            if (!TextUtils.isEmpty(setDriverMobileNumber) && !setDriverMobileNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.invalid_driver_mobile), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        if (TextUtils.isEmpty(selectedDeliverDate)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_date), Toast.LENGTH_LONG).show();
            return false;
        } else if (deliveryTime == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_time), Toast.LENGTH_LONG).show();
            return false;
        } else if (selectedRetailerTwo != null) {
            if (TextUtils.isEmpty(address_selectretailer.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Please enter the address.", Toast.LENGTH_LONG).show();
                return false;
            }
            if (TextUtils.isEmpty(retailer_Cont_person.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Please enter a contact person name.", Toast.LENGTH_LONG).show();
                return false;
            }
            String phoneNumber = retailer_contact_phoneNo.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 10) {
                Toast.makeText(getActivity(), "Please enter a valid 10-digit phone number.", Toast.LENGTH_LONG).show();
                return false;
            }

            return true;

        }

        return true;

    }

    /**
     * A selected card whose item count label reads 0 blocks with a toast naming that retailer. An
     * empty label passes.
     */
    public boolean validationOfProducts() {
        if (selectedRetailerOne != null && !self_total_items.getText().toString().isEmpty() && self_total_items.getText().toString() != null) {
            if (Integer.parseInt(self_total_items.getText().toString()) == 0) {
                Toast.makeText(getActivity(), "Please add products in " + selectedRetailerOne.getRetailerDetail().retailerName(), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (selectedRetailerTwo != null && !retailer_total_items.getText().toString().isEmpty() && retailer_total_items.getText().toString() != null) {
            if (Integer.parseInt(retailer_total_items.getText().toString()) == 0) {
                Toast.makeText(getActivity(), "Please add products in " + selectedRetailerTwo.getRetailerDetail().retailerName(), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;

    }

    /**
     * Builds the request for "proceed to cart", with isProceedToCart true and otherwise the same
     * fields as the card-specific builder.
     */
    BPDAddToCartRequest makingBPDAddToCartRequest() {
        BPDAddToCartRequest bpdAddToCartRequest = new BPDAddToCartRequest();
        bpdAddToCartRequest.setShipToParty(shipToCode);
        bpdAddToCartRequest.setSoldToParty(bpdCode);
        bpdAddToCartRequest.setShipToName(shipToName);
        if (vehicleType.equalsIgnoreCase("1")) {
            if (vehilenotextview.getText().toString() != null) {
                bpdAddToCartRequest.setVehicleNo(vehilenotextview.getText().toString());
            }
            if (edtDriverName.getText().toString() != null) {
                bpdAddToCartRequest.setDriverName(edtDriverName.getText().toString());
            }
            if (edt_driver_mobileno.getText().toString() != null) {
                bpdAddToCartRequest.setDriverMobile(edt_driver_mobileno.getText().toString());
            }
        }
        bpdAddToCartRequest.setVehicleType(vehicleType);
        Log.d("vehicleType", "makingBPDAddToCartRequest: " + vehicleType);
        bpdAddToCartRequest.setDeliveryDate(selectedDeliverDate);
        bpdAddToCartRequest.setDeliveryTimeSlot(deliveryTimeName);
        bpdAddToCartRequest.setDeliveryTimeSlotId(deliveryTime);
        Log.e("makingBPDAddToCartRequest:---------------- ", selectedDeliverDate + "date " + "" + deliveryTimeName + "time slot " + "" + deliveryTime + " timeid ");


        if (driverConsent.isChecked()) {
            bpdAddToCartRequest.setOtpConsent(true);
        } else {
            bpdAddToCartRequest.setOtpConsent(false);
        }
        bpdAddToCartRequest.setBundleName(responseBundleData.getName());
        bpdAddToCartRequest.setBundleType(responseBundleData.getType());
        bpdAddToCartRequest.setIsFav(false);
        bpdAddToCartRequest.setIsFavVehicle(isVehicleFavSelected);
        bpdAddToCartRequest.setIsCart(true);
        bpdAddToCartRequest.setIsDraft(false);
        bpdAddToCartRequest.setDistributorCode(distributorCode);
        bpdAddToCartRequest.setDistributorName(distributorName);
        bpdAddToCartRequest.setIsProceedToCart(true);
        if (preferences.getOrderRefNo() != null) {
            bpdAddToCartRequest.setOrderRef(preferences.getOrderRefNo());
        } else {
            bpdAddToCartRequest.setOrderRef("");
        }
        bpdAddToCartRequest.setRefCode("");
        OrderAddress orderAddresses = new OrderAddress();
        OrderAddress orderAddresses2 = new OrderAddress();
        ArrayList<OrderAddress> orderAddressList = new ArrayList<>();
        if (selectedRetailerOne != null) {
            personnaSpecificBpdCodeForOne = selectedRetailerOne.getRetailerDetail().retailerCode();
            personnaSpecificCustomerNameForOne = selectedRetailerOne.getRetailerDetail().retailerName();
            if (address1SelectedForCardOne != null) {
                orderAddresses.setShipToAddress1(address1SelectedForCardOne);
            }
            if (address2SelectedForCardOne != null) {
                orderAddresses.setShipToAddress2(address2SelectedForCardOne);
            }
            if (address3SelectedForCardOne != null) {
                orderAddresses.setShipToAddress3(address3SelectedForCardOne);
            }
            if (pincodeSelectedForCardOne != null) {
                orderAddresses.setPostalCode(pincodeToBeSharedForCardOne);
            }
            if (selfCont_person_name.getText().toString() != null) {
                orderAddresses.setContactName(selfCont_person_name.getText().toString());


            }
            if (self_contact_phoneNo.getText().toString() != null) {
                orderAddresses.setContactNo(self_contact_phoneNo.getText().toString());
            }
            orderAddresses.setSapCode(personnaSpecificBpdCodeForOne);
            orderAddresses.setCustomerName(selectedRetailerOne.getRetailerDetail().retailerName());
            orderAddresses.setIsFavAddress(isAddress1Fav);
            orderAddresses.setOrderRef(preferences.getOrderRefNo());
            orderAddresses.setRefCode("");
            orderAddresses.setUserType(null);
            if (self_spl_inst.getText().toString() != null) {
                orderAddresses.setSplInstruction(self_spl_inst.getText().toString());
            }
        }


        if (selectedRetailerTwo != null) {
            personnaSpecificBpdCodeForTwo = (selectedRetailerTwo.getRetailerDetail().retailerCode());
            personnaSpecificCustomerNameForTwo = selectedRetailerTwo.getRetailerDetail().retailerName();
            if (address1SelectedForCardTwo != null) {
                orderAddresses2.setShipToAddress1(address1SelectedForCardTwo);
            }
            if (address2SelectedForCardTwo != null) {
                orderAddresses2.setShipToAddress2(address2SelectedForCardTwo);
            }
            if (address3SelectedForCardTwo != null) {
                orderAddresses2.setShipToAddress3(address3SelectedForCardTwo);
            }
            if (pincodeSelectedForCardTwo != null) {
                orderAddresses2.setPostalCode(pincodeToBeSharedForCardTwo);
            }
            if (retailer_Cont_person.getText().toString().trim() != null) {
                orderAddresses2.setContactName(retailer_Cont_person.getText().toString());
            }
            if (retailer_contact_phoneNo.getText().toString().trim() != null) {
                orderAddresses2.setContactNo(retailer_contact_phoneNo.getText().toString());
            }
            orderAddresses2.setSapCode(personnaSpecificBpdCodeForTwo);
            orderAddresses2.setCustomerName(selectedRetailerTwo.getRetailerDetail().retailerName());
            orderAddresses2.setIsFavAddress(isAddress2Fav);
            orderAddresses2.setOrderRef("");
            orderAddresses2.setRefCode("");
            orderAddresses2.setUserType(null);
            if (retailer_spl_inst.getText().toString() != null) {
                orderAddresses2.setSplInstruction(retailer_spl_inst.getText().toString());
            }
        }
        // At most one address is sent: card one's when a first retailer is selected, otherwise
        // card two's.
        if (selectedRetailerOne != null) {
            orderAddressList.add(orderAddresses);
        } else if (selectedRetailerTwo != null) {
            orderAddressList.add(orderAddresses2);
        }
        bpdAddToCartRequest.setOrderAddress(orderAddressList);
        Log.e("-----------", "" + bpdAddToCartRequest);
        return bpdAddToCartRequest;
    }

    /**
     * Opens the product screen for one card. It passes the bundle, a card-specific request, the
     * ship-to and sold-to codes and the card name, with the other card's code and name blanked.
     */
    private void startBPDProductCategoryActivity(String card) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("responseBundleData", responseBundleData);
        // Must run before the extras below are read, because building the request fills the
        // personnaSpecific fields.
        bundle.putSerializable("BPDAddCartRequest", makingBPDAddToCartRequest(card));
        bundle.putString("ShipToCode", shipToCode);
        bundle.putString("bpdCode", bpdCode);
        bundle.putString("card", card);

        if (card.equalsIgnoreCase("cardOne")) {
            bundle.putString("personnaSpecificCustomerNameForOne", personnaSpecificCustomerNameForOne);
            bundle.putString("personnaSpecificCustomerNameForTwo", "");
            bundle.putString("personnaSpecificBpdCodeForOne", personnaSpecificBpdCodeForOne);
            bundle.putString("personnaSpecificBpdCodeForTwo", "");
        }

        if (card.equalsIgnoreCase("cardTwo")) {
            bundle.putString("personnaSpecificCustomerNameForTwo", personnaSpecificCustomerNameForTwo);
            bundle.putString("personnaSpecificBpdCodeForTwo", personnaSpecificBpdCodeForTwo);
            bundle.putString("personnaSpecificBpdCodeForOne", "");
            bundle.putString("personnaSpecificCustomerNameForOne", "");
        }


        Intent intent = new Intent(getActivity(), BPDProductCategoryActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, PRODUCT_ACTIVITY_REQUEST_CODE);


    }

    /**
     * The material list goes through MaterialCategoryDetailsSingleton rather than the intent. The
     * listener forwards stockInHandSum and productUnit here, and they become the "BundleType" and
     * "BundleName" extras.
     */
    private void openInfoListingActivity(List<MaterialCategoryDetail> list, String bundleType, String bundleName) {


        MaterialCategoryDetailsSingleton materialCategoryDetailsSingleton = MaterialCategoryDetailsSingleton.getInstance();
        materialCategoryDetailsSingleton.setResponseEnterSales(list);

        Intent intent = new Intent(requireActivity(), ActivityInfoListing.class);
        intent.putExtra("BundleType", bundleType);
        intent.putExtra("BundleName", bundleName);
        startActivity(intent);


    }


    /**
     * The full list goes through RetailerDetailSingleton and the current persona count goes as an
     * extra; the result is handled in onActivityResult.
     */
    private void openRetailerListActivity(List<GetBpdRetailersListV2Query.RetailerDetail> list) {
        RetailerDetailSingleton retailerDetailSingleton = RetailerDetailSingleton.getInstance();
        retailerDetailSingleton.setRetailerlist(list);

        Intent intent = new Intent(requireActivity(), ActivityRetailerList.class);
        intent.putExtra("NoOfPersonnas", singleton.getNoOfPersonnaSelecetd());
        startActivityForResult(intent, AllRETAILER_ACTIVITY_REQUEST_CODE);


    }

    /**
     * Case-insensitive name search over the adapter's current rows; -1 when the item is null or
     * absent. Needs retailerAdapter to exist.
     */
    int checkifDataExistInListToBeShown(WrapperRetailerDetail selectedItem) {

        if (selectedItem != null) {
            for (int i = 0; i < retailerAdapter.getDataList().size(); i++) {

                if (retailerAdapter.getDataList().get(i).getRetailerDetail().retailerName().equalsIgnoreCase(selectedItem.getRetailerDetail().retailerName())) {
                    return i;
                }

            }
        }
        return -1;
    }

    /**
     * A retailer picked from the full list that is not among the visible rows is placed second,
     * after the first row and before rows 1 to 3, giving five rows. A retailer already visible is
     * simply checked. In both cases updateCardView fills a card, using the persona count as the
     * type.
     */
    void setRetailerAdapterWithnewData(WrapperRetailerDetail selectedItem) {
        if (selectedItem != null) {
            int posCheck = checkifDataExistInListToBeShown(selectedItem);

            if (posCheck == -1) {
                newWrapperListTobeShown = new ArrayList<>();
                newWrapperListTobeShown.add(retailerAdapter.getDataList().get(0));
                newWrapperListTobeShown.add(selectedItem);
                // Needs at least four visible rows for this range.
                newWrapperListTobeShown.addAll(retailerAdapter.getDataList().subList(1, 4));
                wrapperListToBeShown.clear();
                wrapperListToBeShown.addAll(newWrapperListTobeShown);


                retailerAdapter.setDataList(wrapperListToBeShown);
                retailerAdapter.notifyDataSetChanged();
                Log.e("updatecradview", "vertical list click new item inster");

                updateCardView(selectedItem, true, singleton.getNoOfPersonnaSelecetd());


            } else {
                retailerAdapter.getDataList().get(posCheck).setChecked(true);
                retailerAdapter.notifyItemChanged(posCheck);

                Log.e("updatecradview", "vertical list click old item updatae");
                updateCardView(selectedItem, true, singleton.getNoOfPersonnaSelecetd());


            }

        }
    }

    /**
     * Wraps each retailer detail, passing isToCheckposition to the wrapper.
     */
    List<WrapperRetailerDetail> getRetailerAdapterList(List<GetBpdRetailersListV2Query.RetailerDetail> retailerDetailList, boolean isToCheckposition) {
        List<WrapperRetailerDetail> wrapperList = new ArrayList<>();

        for (GetBpdRetailersListV2Query.RetailerDetail retailerDetail : retailerDetailList) {

            wrapperList.add(new WrapperRetailerDetail(isToCheckposition, retailerDetail));

        }

        return wrapperList;
    }


    /**
     * Loads bundles only when none are held yet; the section is always shown.
     */
    void showingBundle() {
        if (responseBundleArrayList.size() == 0) {
            getBundlelist(false);
        }
        bundleLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Returning from the confirmation screen resets the stored order and every section. The
        // static flag is then cleared so the reset happens only once.
        if (BPDConfirmationActivity.isFromConfirmationScreen) {
            clearPreferences();

            setNewShipToData("", "", true);

        }
        // Refreshes card totals on every resume, e.g. after products change elsewhere.
        getsummarydata();

        BPDConfirmationActivity.isFromConfirmationScreen = false;

        // Posted so the scroll happens after layout has finished.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Attaches the distributor and ship-to row handlers.
     */
    private void onClick(Bundle savedInstanceState) {

        linearLayoutdistributor.setOnClickListener(view -> {
            Log.d("on124", "onClick12323: ");

            if (distributorItemListCommonSearch.size() > 0) {
                if (countdisttributor == 0) {
                    dropdowndistributor.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow));
                    Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow).mutate();
                    drawable = DrawableCompat.wrap(drawable);
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_dark));
                    icon_spinner_dropdown32.setImageDrawable(drawable);
                    CommonAlertDialog.showPopupSearchWindow(requireActivity(), distributorItemListCommonSearch, view, new onButtonClick() {
                        @Override
                        public void onButtonClick(int requestCode, Object object, int position) {

                            Log.e("position", "" + position);

                            View view = activity.getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                            if (!object.toString().isEmpty()) {
                                CommonSearchModel commonSearchModel = (CommonSearchModel) object;

                                // The model's position indexes into distributorDetailsArrayList,
                                // which was built in the same loop as the popup list.
                                distributorName = distributorDetailsArrayList.get(commonSearchModel.getPosition()).getDistributorName();
                                distributorCode = distributorDetailsArrayList.get(commonSearchModel.getPosition()).getDistributorCode();
                                textView_distributor_to.setText(distributorName);


                            }

                            // Retailers are fetched only if none are loaded; the "order for"
                            // section is shown either way.
                            if (wrapperListToBeShown.size() == 0) {

                                getRetailerMasterDataV2(isnewCallForRetailer);
                            }
                                orderForLayout.setVisibility(View.VISIBLE);
                                ViewAllRetailers.setVisibility(View.VISIBLE);


                            dropdowndistributor.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                            icon_spinner_dropdown32.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.icon_spinner_dropdown));


                            countdisttributor = 0;
                        }
                    });

                    countdisttributor = 1;
                } else {
                    dropdowndistributor.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                    CommonAlertDialog.dismissPopupSearchWindow();
                    countdisttributor = 0;
                }
            } else {
                Toast.makeText(requireActivity(), getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
            }
            AppConstants.closeKeyboard(activity);

        });

        linearLayoutShipToHolder.setOnClickListener(view -> {

            Log.d("on124", "onClick123: ");

            // First ship-to tap with a stored order ref or cart items, an empty ship-to, and no
            // restore yet: bundles are reloaded and the chain ends in restoring the saved cart.
            // The flag set right after the call still applies, because getBundlelist reads it only
            // inside its response callback.
            if (!isPreviousCartLoaded && (!TextUtils.isEmpty(preferences.getOrderRefNo()) || preferences.getCartCount() > 0) && textViewShipTo.getText().toString().isEmpty()) {
                getBundlelist(true);
                isnewCallForRetailer = false;
                isPreviousCartLoaded = true;

            } else {

                if (destinationListCommomSearch.size() > 0) {
                    if (countShipToDropdown == 0) {


                        dropdownShipto.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow));
                        Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow).mutate();
                        drawable = DrawableCompat.wrap(drawable);
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_dark));
                        icon_spinner_dropdown1.setImageDrawable(drawable);
                        CommonAlertDialog.showPopupSearchWindow(requireActivity(), destinationListCommomSearch, view, new onButtonClick() {
                            @Override
                            public void onButtonClick(int requestCode, Object object, int position) {

                                View view = activity.getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                Boolean clearPreviousData = false;
                                if (!object.toString().isEmpty()) {
                                    CommonSearchModel commonSearchModel = (CommonSearchModel) object;

                                    // With no current ship-to, the pick is applied directly. A
                                    // different ship-to needs confirmation when the cart holds
                                    // items, because applying it clears the cart. Picking the same
                                    // name changes nothing.
                                    if (shipToName.isEmpty()) {
                                        setNewShipToData(shipToDetailsLists.get(commonSearchModel.getPosition()).shipToDesc(), shipToDetailsLists.get(commonSearchModel.getPosition()).shipToCode(), clearPreviousData);

                                    } else {

                                        if (!shipToName.equalsIgnoreCase(shipToDetailsLists.get(commonSearchModel.getPosition()).shipToDesc())) {


                                            if (preferences.getCartCount() > 0) {
                                                showShipToDeletePopup(shipToDetailsLists.get(commonSearchModel.getPosition()).shipToDesc(), shipToDetailsLists.get(commonSearchModel.getPosition()).shipToCode());
                                            } else {
                                                setNewShipToData(shipToDetailsLists.get(commonSearchModel.getPosition()).shipToDesc(), shipToDetailsLists.get(commonSearchModel.getPosition()).shipToCode(), clearPreviousData);

                                            }


                                        }
                                    }
                                }


                                    // The vehicle section is shown after any pick, even when the
                                    // ship-to did not change.
                                    vehicleLayout.setVisibility(View.VISIBLE);


                                dropdownShipto.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                                icon_spinner_dropdown1.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.icon_spinner_dropdown));

                                countShipToDropdown = 0;
                            }
                        });

                        countShipToDropdown = 1;
                    } else {
                        dropdownShipto.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                        CommonAlertDialog.dismissPopupSearchWindow();

                        countShipToDropdown = 0;
                    }
                } else {
                    Toast.makeText(requireActivity(), getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
                }
            }
            AppConstants.closeKeyboard(activity);

        });

    }

    /**
     * Choice for an existing cart. Cancel clears the server cart if it holds items and resets the
     * screen. Done reloads bundles and, through them, restores the cart.
     */
    public void showAlreadyCartDataPopup() {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.bpd_cart_reload);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button buttonCancel = dialogLogout.findViewById(R.id.btnCancel);
        Button buttonDone = dialogLogout.findViewById(R.id.btnDone);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
                // The cart count is checked before clearPreferences sets it to zero.
                if (preferences.getCartCount() > 0) {
                    callClearCart();
                }

                clearPreferences();
                setNewShipToData("", "", true);

            }
        });

        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
                getBundlelist(true);
                isnewCallForRetailer = false;

                isPreviousCartLoaded = true;

            }
        });
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing())
            dialogLogout.show();

    }

    /**
     * Confirmation for "clear cart". Done starts the server clear and resets the screen at once,
     * without waiting for the reply.
     */
    public void showClearCartPopUp() {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.bpd_layout_clear);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button buttonCancel = dialogLogout.findViewById(R.id.btnCancel);
        Button buttonDone = dialogLogout.findViewById(R.id.btnDone);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
            }
        });
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
                callClearCart();

                clearPreferences();
                setNewShipToData("", "", true);


            }
        });
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing())
            dialogLogout.show();

    }


    /**
     * Confirmation when changing ship-to with items in the cart. Done clears the cart and applies
     * the new ship-to with the vehicle section visible.
     */
    public void showShipToDeletePopup(String newShipTpname, String newShipTocode) {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_delete_cart);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button buttonCancel = dialogLogout.findViewById(R.id.btnCancel);
        Button buttonDone = dialogLogout.findViewById(R.id.btnDone);

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
            }
        });
        buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
                callClearCart();

                clearPreferences();
                setNewShipToData(newShipTpname, newShipTocode, false);


            }
        });
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing())
            dialogLogout.show();

    }


    /**
     * Removes one retailer from the server cart, using its code and the stored order ref. Only
     * after a 200 reply with a "responseMessage" are the card and the singleton slot cleared, the
     * summary refreshed and the cart badge updated.
     */
    private void callRemovePersonna(WrapperRetailerDetail retialerDetail) {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(getActivity());
                RetrofitClient.getClient().create(RetrofitInterface.class).removePersonna("Bearer " +
                                preferences.getAccessToken(), retialerDetail.getRetailerDetail().retailerCode(),
                        preferences.getOrderRefNo()).
                        enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                AppConstants.dismissLoader(activity);
                                if (response.code() != 200) {
                                    AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                                } else if (response.body() != null) {
                                    try {
                                        JSONObject object = new JSONObject(response.body().string());
                                        if (object.has("responseMessage")) {
                                            // The singleton lookup is made before the cards are
                                            // cleared, because clearRetailerCards empties the
                                            // singleton slot that held the removed retailer.
                                            // Names are compared case-insensitively. When the
                                            // removed retailer is not the singleton's first
                                            // selection, it is taken to be the second, so the else
                                            // branch clears slot two.
                                            boolean removedFromSlotOne = retialerDetail != null && retialerDetail.getRetailerDetail() != null
                                                    && retialerDetail.getRetailerDetail().retailerName() != null
                                                    && RetailerSelectodSingleton.getInstance().getretailerSelectedOne() != null
                                                    && RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail() != null
                                                    && RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail().retailerName() != null
                                                    && retialerDetail.getRetailerDetail().retailerName().equalsIgnoreCase(
                                                    RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail().retailerName());
                                            clearRetailerCards(retialerDetail);
                                            getsummarydata();
                                            if (removedFromSlotOne) {
                                                RetailerSelectodSingleton.getInstance().setretailerSelectedOne(null);
                                            } else {
                                                RetailerSelectodSingleton.getInstance().setRetailerSelectedTwo(null);

                                            }

                                            AppConstants.showToast(getActivity(), object.getString("responseMessage"));
                                            if (getActivity() != null) {
                                                if (getActivity() instanceof ContainerActivity) {
                                                    ((ContainerActivity) getActivity()).getBpdProductCartCount();
                                                } else if (getActivity() instanceof MarketingUserContainerActivity) {
                                                    ((MarketingUserContainerActivity) getActivity()).getBpdProductCartCount();
                                                }
                                            }

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        AppConstants.showToast(getActivity(), getResources().getString(R.string.failed_to_delete));
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                AppConstants.dismissLoader(activity);
                                t.printStackTrace();
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_remove_personna));
                            }
                        });
            } else
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Clears whichever card shows the given retailer (names compared ignoring case), resetting its
     * fields and totals and emptying the singleton slot that held it. When the persona count is
     * zero, both action areas are hidden.
     */
    private void clearRetailerCards(WrapperRetailerDetail retialerDetail) {

        if (retailerAdapter != null && selectedRetailerOne != null &&
                (retialerDetail.getRetailerDetail().retailerName()).equalsIgnoreCase(
                        (selectedRetailerOne.getRetailerDetail().retailerName()))) {

            cardOne.setVisibility(View.GONE);
            addressSelectSelfTextView.setText("");
            selfCont_person_name.setText("");
            self_contact_phoneNo.setText("");
            self_spl_inst.setText("");
            self_costTextView.setText(getString(R.string.label_amount_default));
            self_total_items.setText("0");
            self_dry_quantity.setText("0 MT");
            self_liquid_quantity.setText("0 Ltrs");
            self_blocks.setText("0");
            // The singleton slot is chosen by comparing with the singleton's first selection;
            // otherwise slot two is emptied.
            if (selectedRetailerOne != null && RetailerSelectodSingleton.getInstance().getretailerSelectedOne() != null &&
                    (selectedRetailerOne.getRetailerDetail().retailerName()).equalsIgnoreCase(
                            (RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail().retailerName()))) {
                RetailerSelectodSingleton.getInstance().setretailerSelectedOne(null);
                selectedRetailerOne = null;
            } else {
                RetailerSelectodSingleton.getInstance().setRetailerSelectedTwo(null);
                selectedRetailerTwo = null;


            }
            selectedRetailerOne = null;
        } else if (retialerDetail != null && selectedRetailerTwo != null &&
                (retialerDetail.getRetailerDetail().retailerName()).equalsIgnoreCase(
                        (selectedRetailerTwo.getRetailerDetail().retailerName()))) {
            if (selectedRetailerTwo != null && RetailerSelectodSingleton.getInstance().getretailerSelectedOne() != null &&
                    (selectedRetailerTwo.getRetailerDetail().retailerName()).equalsIgnoreCase(
                            (RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail().retailerName()))) {
                RetailerSelectodSingleton.getInstance().setretailerSelectedOne(null);
                selectedRetailerOne = null;
            } else {
                RetailerSelectodSingleton.getInstance().setRetailerSelectedTwo(null);
                selectedRetailerTwo = null;


            }
            cardTwo.setVisibility(View.GONE);
            Log.e("address_selectretailer", "clearRetailerCards going to clear1" + address_selectretailer.getText().toString().trim());
            address_selectretailer.setText("");
            Log.e("address_selectretailer", "clearRetailerCards going to clear2" + address_selectretailer.getText().toString().trim());
            retailer_Cont_person.setText("");
            retailer_contact_phoneNo.setText("");
            retailer_spl_inst.setText("");
            selectedRetailerTwo = null;
            Retailer_costTextView.setText(getString(R.string.label_amount_default));
            retailer_total_items.setText("0");
            retailer_dry_quantity.setText("0 MT");
            retailer_liquid_quantity.setText("0 Ltrs");
            retailer_blocks.setText("0");
        }
        if (singleton.getNoOfPersonnaSelecetd() == 0) {
            buttonContainer.setVisibility(View.GONE);
            proccedToCart.setVisibility(View.GONE);
        }
    }



    /**
     * Confirmation before changing the bundle's plant or distributor. Cancel tells the adapter to
     * undo the change. Done resets the distributor data, lets the adapter apply the change and
     * reloads retailers if none are left.
     */
    public void showDistributorToDeletePopup(final BundleAdapterBpd.ChangeSelection changeSelection, final String type) {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_delete_cart);
        dialogLogout.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView txt_delete_full_order =  dialogLogout.findViewById(R.id.messageTextview);
        txt_delete_full_order.setText(R.string.label_for_bundle_adapter_change);
        Button btnCancel = dialogLogout.findViewById(R.id.btnCancel);
        Button btnDone = dialogLogout.findViewById(R.id.btnDone);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSelection.onCancel();
                dialogLogout.dismiss();
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                distributorDeletePopupDoneCall(type);
                changeSelection.onDone();
                dialogLogout.dismiss();
                if (wrapperListToBeShown == null || wrapperListToBeShown.size() == 0) {
                    getRetailerMasterDataV2(true);
                }
            }
        });

        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing())
            dialogLogout.show();
    }

    /**
     * Resets the persona count and the distributor data. clearPreferences has just emptied
     * wrapperListToBeShown, so a fresh short retailer list is requested.
     */
    public void distributorDeletePopupDoneCall(String type) {
        singleton.setNoOfPersonnaSelecetd(0);
        clearDistributorBelowData(type);
        isnewCallForRetailer = true;
        if (wrapperListToBeShown != null || wrapperListToBeShown.size() == 0) {
            getRetailerMasterDataV2(true);
        }

    }


    /**
     * The server cart is cleared only if it holds items, and this check must come before
     * clearPreferences sets the count to zero.
     */
    public void clearDistributorBelowData(String type) {
        if (preferences.getCartCount() > 0)
            callClearCart();
        clearPreferences();
        setNewDistributor(type);
    }

    /**
     * Clears the member's server cart. On a 200 reply with a "responseMessage", the stored count
     * is set to zero, totals are refreshed, all rows are unchecked and the cart badge is updated.
     */
    private void callClearCart() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(getActivity());
                RetrofitClient.getClient().create(RetrofitInterface.class).clearCart(
                        "Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType("")
                ).enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else if (response.body() != null) {
                            try {
                                JSONObject object = new JSONObject(response.body().string());
                                if (object.has("responseMessage")) {
                                    AppConstants.showToast(getActivity(), object.getString("responseMessage"));
                                    preferences.setCartCount(0);
                                    getsummarydata();
                                    clearAllRetailerListSelection();
                                    if (!wrapperListToBeShown.isEmpty() && retailerAdapter != null)
                                        retailerAdapter.notifyDataSetChanged();
                                    if (getActivity() != null) {
                                        if (getActivity() instanceof ContainerActivity) {
                                            ((ContainerActivity) getActivity()).getBpdProductCartCount();
                                        } else if (getActivity() instanceof MarketingUserContainerActivity) {
                                            ((MarketingUserContainerActivity) getActivity()).getBpdProductCartCount();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppConstants.showToast(getActivity(), getResources().getString(R.string.failed_to_delete));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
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
     * Hides the distributor, "order for" and card sections, resets both cards' fields and totals,
     * and hides the action buttons.
     */
    private void setNewDistributor(String type) {

        selectDistributorLayout.setVisibility(View.GONE);
        orderForLayout.setVisibility(View.GONE);
        ViewAllRetailers.setVisibility(View.GONE);
        if (orderForLayout.getVisibility() == View.VISIBLE) {
            orderForLayout.setVisibility(View.GONE);
            selectedRetailerOne = null;
            selectedRetailerTwo = null;
        }
        if (ViewAllRetailers.getVisibility() == View.VISIBLE)
            ViewAllRetailers.setVisibility(View.GONE);
        if (cardOne.getVisibility() == View.VISIBLE) {
            selectedRetailerOne = null;

            addressSelectSelfTextView.setText("");
            selfCont_person_name.setText("");
            self_contact_phoneNo.setText("");
            self_spl_inst.setText("");
            self_costTextView.setText(getString(R.string.label_amount_default));
            self_total_items.setText("0");
            self_dry_quantity.setText("0 MT");
            self_liquid_quantity.setText("0 Ltrs");
            self_blocks.setText("0");

            cardOne.setVisibility(View.GONE);
        }
        if (cardTwo.getVisibility() == View.VISIBLE) {
            selectedRetailerTwo = null;
            address_selectretailer.setText("");
            retailer_Cont_person.setText("");
            retailer_contact_phoneNo.setText("");
            retailer_spl_inst.setText("");
            Retailer_costTextView.setText(getString(R.string.label_amount_default));
            retailer_total_items.setText("0");
            retailer_dry_quantity.setText("0 MT");
            retailer_liquid_quantity.setText("0 Ltrs");
            retailer_blocks.setText("0");

            cardTwo.setVisibility(View.GONE);
        }
        if (buttonContainer.getVisibility() == View.VISIBLE)
            buttonContainer.setVisibility(View.GONE);
        if (proccedToCart.getVisibility() == View.VISIBLE)
            proccedToCart.setVisibility(View.GONE);
    }

    /**
     * Applies a ship-to and resets everything that depends on it: vehicle, driver, date, slot,
     * bundles, distributor, retailer selection and both cards. Called with empty values for a full
     * reset.
     */
    private void setNewShipToData(String name, String code, Boolean hideVehicleLayout) {
        shipToName = name;
        // Stored in preferences because getBundlelist reads the ship-to code from there, not from
        // the field.
        preferences.setShipToCode(code);
        shipToCode = code;
        textViewShipTo.setText(shipToName);
        AppConstants.closeKeyboard(activity);

        // true hides the vehicle section (full reset); false keeps it visible for a newly chosen
        // ship-to.
        if (hideVehicleLayout)
            vehicleLayout.setVisibility(View.GONE);
        else
            vehicleLayout.setVisibility(View.VISIBLE);
        hide_show.setVisibility(View.GONE);

        vehilenotextview.setText("");
        edtDriverName.setText("");
        edt_driver_mobileno.setText("");
        isFavTruckNumber = false;
        vehiclefav_icon.setImageResource(R.drawable.icon_favourite_unselected);
        selfVehicleButton.setSelected(false);
        ultratechVehicleButton.setSelected(false);
        if (deliveryWindowLayout.getVisibility() == View.VISIBLE) {
            deliveryWindowLayout.setVisibility(View.GONE);
            radGrpTime.clearCheck();
            dateRadioGroup.clearCheck();
        }

        if (bundleLayout.getVisibility() == View.VISIBLE) {

            adapter.clearAll();
            adapter.notifyDataSetChanged();
            bundleLayout.setVisibility(View.GONE);

        }
        if (selectDistributorLayout.getVisibility() == View.VISIBLE) {
            selectDistributorLayout.setVisibility(View.GONE);
            textView_distributor_to.setText("");
        }
        if (orderForLayout.getVisibility() == View.VISIBLE) {
            orderForLayout.setVisibility(View.GONE);
            selectedRetailerOne = null;
            selectedRetailerTwo = null;
        }
        if (ViewAllRetailers.getVisibility() == View.VISIBLE)
            ViewAllRetailers.setVisibility(View.GONE);
        isnewCallForRetailer = true;
        clearAllRetailerListSelection();

        if (!wrapperListToBeShown.isEmpty() && retailerAdapter != null)
            retailerAdapter.notifyDataSetChanged();

        if (cardOne.getVisibility() == View.VISIBLE) {
            selectedRetailerOne = null;
            titleTextViewBundleSelectedSelf.setText("");
            addressSelectSelfTextView.setText("");
            selfCont_person_name.setText("");
            self_contact_phoneNo.setText("");
            self_spl_inst.setText("");
            self_costTextView.setText(getString(R.string.label_amount_default));
            self_total_items.setText("0");
            self_dry_quantity.setText("0 MT");
            self_liquid_quantity.setText("0 Ltrs");
            self_blocks.setText("0");

            cardOne.setVisibility(View.GONE);
        }
        if (cardTwo.getVisibility() == View.VISIBLE) {
            selectedRetailerTwo = null;
            titleTextViewBundleSelected.setText("");
            address_selectretailer.setText("");
            retailer_Cont_person.setText("");
            retailer_contact_phoneNo.setText("");
            retailer_spl_inst.setText("");
            Retailer_costTextView.setText(getString(R.string.label_amount_default));
            retailer_total_items.setText("0");
            retailer_dry_quantity.setText("0 MT");
            retailer_liquid_quantity.setText("0 Ltrs");
            retailer_blocks.setText("0");

            cardTwo.setVisibility(View.GONE);
        }
        if (buttonContainer.getVisibility() == View.VISIBLE)
            buttonContainer.setVisibility(View.GONE);
        if (proccedToCart.getVisibility() == View.VISIBLE)
            proccedToCart.setVisibility(View.GONE);
    }

    /**
     * Forgets the stored order, ship-to and cart count, unchecks all rows and empties the visible
     * rows so the next step reloads retailers.
     */
    private void clearPreferences() {
        preferences.setOrderRefNo("");
        preferences.setShipToCode("");
        preferences.setCartCount(0);
        clearAllRetailerListSelection();
        wrapperListToBeShown.clear();
    }

    /**
     * Loads distributors for bpdCode and shipToCode and rebuilds both distributor lists with
     * matching positions. A distributor marked default is selected automatically; if several are
     * marked, the last one wins. After a default is found, retailers are loaded if missing, or
     * shown again unchecked.
     */
    private void getdistributorItemList() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                Log.e("loader calling",activity+"");
                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<DistributorDetails>> responseCall = apiInterface.getDistributorDetails("Bearer " + preferences.getAccessToken(), bpdCode,shipToCode);
                responseCall.enqueue(new Callback<List<DistributorDetails>>() {
                    @Override
                    public void onResponse(Call<List<DistributorDetails>> call, Response<List<DistributorDetails>> response) {
                        Log.e("loader calling","onResponse" );

                        distributorDetailsArrayList.clear();
                        distributorItemListCommonSearch.clear();
                        boolean distributorDefaultFound = false;
                        try {
                            Log.e("loader calling","inside try"+response.code() );

                            if (response.code() != 200) {
                                response.body();
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null) {
                                    MyLog.showLogE("datadistributor", response.body() + "");
                                    List<DistributorDetails> details = response.body();
                                    if (details != null) {
                                        distributorItemListCommonSearch = new ArrayList<>();
                                        distributorDetailsArrayList.addAll(response.body());

                                        for (int i = 0; i < distributorDetailsArrayList.size(); i++) {
                                            DistributorDetails dtl = distributorDetailsArrayList.get(i);
                                            distributorItemListCommonSearch.add(new CommonSearchModel(dtl.getDistributorName(), i));
                                            // Without any default distributor, the list only feeds
                                            // the popup and the retailer section stays as it was.
                                            if (dtl.isDefault()) {
                                                distributorName = dtl.getDistributorName();
                                                distributorCode = dtl.getDistributorCode();
                                                textView_distributor_to.setText(distributorName);
                                                distributorDefaultFound = true;
                                            }
                                        }
                                        if (distributorDefaultFound) {

                                            if(wrapperListToBeShown.size()==0) {
                                                isnewCallForRetailer=true;
                                                getRetailerMasterDataV2(isnewCallForRetailer);
                                                showingRetailerListVisibilty();
                                            }else {
                                                if(wrapperListToBeShown.size()==0) {
                                                    getRetailerMasterDataV2(true);
                                                }
                                                orderForLayout.setVisibility(View.VISIBLE);
                                                ViewAllRetailers .setVisibility(View.VISIBLE);
                                                clearAllRetailerListSelection();
                                                if (!wrapperListToBeShown.isEmpty()) {
                                                    if (retailerAdapter != null) {
                                                        retailerAdapter.notifyDataSetChanged();
                                                    } else {
                                                        setRetailerAdapter(wrapperListToBeShown,singleton.getNoOfPersonnaSelecetd());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Log.e("response","error");
                            MyLog.showLogE("error1234", e.getMessage());
                        } finally {
                            Log.e("response","finally");
                            AppConstants.dismissLoader(activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<DistributorDetails>> call, Throwable t) {
                        Log.e("loader calling",t+"onFailure" );
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });

            } else {
                Log.e("loader calling","no internet" );
                MyLog.showLogE("no internet","no123");
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            MyLog.showLogE("4532", e.getMessage());
        } finally {
            AppConstants.dismissLoader(activity);
        }
    }



    /**
     * Loads bundles for the member-type SAP code and the ship-to code stored in preferences. Every
     * reply also starts the retailer load, so bundles and retailers arrive together.
     */
    private void getBundlelist(boolean calledFromServiceResponse) {

        Log.d("abcd421", "onResponse: ");
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Call<List<ResponseEnterSale>> responseCall = apiInterface.getResponseBundle("Bearer " + preferences.getAccessToken(),
                    preferences.getSapCodeSelectedMemberType(""), preferences.getShipToCode());
            responseCall.enqueue(new Callback<List<ResponseEnterSale>>() {
                @Override
                public void onResponse(Call<List<ResponseEnterSale>> call, Response<List<ResponseEnterSale>> response) {
                    try {
                // With no stored order and an empty cart, the short list is forced. Otherwise the
                // current flag is used, which is false during a cart restore.
                if(TextUtils.isEmpty(preferences.getOrderRefNo()) && preferences.getCartCount()<=0 ){
                isnewCallForRetailer=true;
                getRetailerMasterDataV2(isnewCallForRetailer);
                }else{
                getRetailerMasterDataV2(isnewCallForRetailer);
                }
                        if (response.code() != 200) {
                            response.body();
                            MyLog.showLogE("bundledata123", response+"");
                            AppConstants.showError(activity,response.code(),null);
                        }
                        else {
                            if (response.body() != null) {
                                if (!response.body().isEmpty()){
                                    Gson gson = new Gson();
                                    String responseData = gson.toJson(response.body());
                                    MyLog.showLogE("bundledata12345", "" + responseData);
                                    responseBundleArrayList.clear();
                                    responseBundleArrayList.addAll(response.body());
                                    adapter.notifyDataSetChanged();
                                    getBundleListDone=true;
                                }
                            }
                        }

                    } catch (Exception e) {

                        MyLog.showLogE("error", e.getMessage());
                    } finally {
                        // When called for a restore, the loader is left up; the retailer load
                        // started above dismisses it in its own callback.
                        if (!calledFromServiceResponse) {
                            AppConstants.dismissLoader(activity);
                        }
                    }
                }

                @Override
                public void onFailure(Call<List<ResponseEnterSale>> call, Throwable t) {
                    t.printStackTrace();
                    AppConstants.dismissLoader(activity);
                }
            });

        } else {
            MyLog.showLogE("no internet","no123");
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }



    /**
     * Loads favourite trucks with the plain SAP code (not the member-type one) and builds the
     * popup list, with each entry's position pointing into trucklist.
     */
    private void getTruckNumber() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RequestFavouriteVehicleNumber requestFavouriteVehicleNumber = new RequestFavouriteVehicleNumber();
                requestFavouriteVehicleNumber.setSapCode(preferences.getSapCode());


                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseTruckFav> responseCall = apiInterface.favouriteTruckNumber("Bearer " + preferences.getAccessToken(), requestFavouriteVehicleNumber);
                responseCall.enqueue(new Callback<ResponseTruckFav>() {
                    @Override
                    public void onResponse(Call<ResponseTruckFav> call, Response<ResponseTruckFav> response) {
                        try {
                            if (response.code() != 200) {
                                if (response.body() != null) {
                                    response.body().getResponseMessage();
                                }

                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null && response.body().getTrcuklist() != null) {
                                    trucklist = response.body().getTrcuklist();
                                    if (trucklist != null && trucklist.size() > 0) {
                                        int i = -1;
                                        for (TruckItem truckItem : trucklist) {
                                            i++;
                                            truckNumberListCommonSearch.add(new CommonSearchModel(truckItem.getTruckNumber(), i));
                                        }
                                    }
                                    if (trucknumberspinnerlist.size() > 0) {
                                        TruckAutoCompleteAdapter provideAdapter = new TruckAutoCompleteAdapter(activity, R.layout.layout_autotext_row, trucknumberspinnerlist);
                                        vehilenotextview.setThreshold(1);
                                        vehilenotextview.setAdapter(provideAdapter);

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
                    public void onFailure(Call<ResponseTruckFav> call, Throwable t) {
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
     * Loads delivery windows for the member-type customer code and redraws the slots when the list
     * is non-empty.
     */
    private void getDeliveryTime() {
        if(preferences!=null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
            customerCode = preferences.getSapCodeSelectedMemberType("");
        }
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);

                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<GetDeliveryWindowResponse>> responseCall = apiInterface.getDeliverWindowList("Bearer " + preferences.getAccessToken(),customerCode);
                responseCall.enqueue(new Callback<List<GetDeliveryWindowResponse>>() {
                    @Override
                    public void onResponse(Call<List<GetDeliveryWindowResponse>> call, Response<List<GetDeliveryWindowResponse>> response) {
                        try {
                            Log.e("delivery windoe api","inside try response code"+response.code()+" "+String.valueOf(response.body()) );

                            if (response.code() != 200) {
                                response.body();
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null) {
                                    if (response.body() != null) {
                                        if (!response.body().isEmpty()){
                                            deliveryTimeLists = response.body();
                                            displayTimeSlot();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {

                            Log.e("driver api","internal catch"+e.getMessage() );
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<GetDeliveryWindowResponse>> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });

            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            Log.e("delivery api","catch"+e.getMessage() );
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Loads the member's drivers and builds the name and number popup lists with matching
     * positions.
     */
    private void getDriverList() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);

                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseBpdGetDriverOnboarding> responseCall = apiInterface.getBpdDriverOnboardingList("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
                responseCall.enqueue(new Callback<ResponseBpdGetDriverOnboarding>() {
                    @Override
                    public void onResponse(Call<ResponseBpdGetDriverOnboarding> call, Response<ResponseBpdGetDriverOnboarding> response) {
                        try {
                            Log.e("driver api","inside try response code"+response.code()+" "+String.valueOf(response.body()) );

                            if (response.code() != 200) {
                                if (response.body() != null) {
                                    response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null && response.body().getList() != null) {
                                    getDriverLists = response.body().getList();
                                    if (getDriverLists != null && getDriverLists.size() > 0) {
                                        int i = -1;
                                        for (GetDriverList getDriverList : getDriverLists) {
                                            i++;
                                            driverNameListCommonSearch.add(new CommonSearchModel(getDriverList.getDriverName(), i));
                                            driverNumberListCommonSearch.add(new CommonSearchModel(getDriverList.getDriverMobileNumber(), i));
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {

                            Log.e("driver api","internal catch"+e.getMessage() );
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBpdGetDriverOnboarding> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);
                    }
                });

            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            Log.e("driver api","catch"+e.getMessage() );
            MyLog.showLogE("error", e.getMessage());
        }
    }


    /**
     * Same date handling as the date radio listener, plus the truck-favourite toggle and the
     * calendar.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toggleButton_date_one:
                deliveryDate = dateOne;
                selectedDeliverDate = deliveryDate;
                Log.e("---------dateOne",dateOne);
                deliveryTimeName=null;
                deliveryTime=null;
                showingBundle();
                displayTimeSlot();
                break;
            case R.id.toggleButton_date_two:
                deliveryDate = dateTwo;
                selectedDeliverDate = deliveryDate;
                Log.e("---------dateTwo",dateTwo);
                deliveryTimeName=null;
                showingBundle();
                deliveryTime=null;
                displayTimeSlot();
                break;
            case R.id.toggleButton_date_three:
                deliveryDate = dateThree;
                selectedDeliverDate = deliveryDate;
                Log.e("---------dateThree",dateThree);
                deliveryTimeName=null;
                showingBundle();
                deliveryTime=null;
                displayTimeSlot();
                break;
            case R.id.vehiclefav_icon:
                setFavTruck();
                break;
            case R.id.order_calendar_holder:
                displayCalendar();
                showingBundle();
                break;

        }

    }


    /**
     * Opens a date picker limited to today through the last day of next month. A pick becomes date
     * one and is checked; the next two days fill buttons two and three. Buttons that would fall
     * beyond the last selectable day are disabled.
     */
    private void displayCalendar() {

        Calendar calendar = Calendar.getInstance();


        datePickerDialog = new DatePickerDialog(
                activity,
                (datePicker, year, month, day) -> {
                    // An unpadded "y-M-d" text such as "2025-3-7" parses with "yyyy-MM-dd" and
                    // formats back padded as "2025-03-07".
                    String selectedDate = year + "-" + (month + 1) + "-" +
                            day;

                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Calendar calNext = Calendar.getInstance();
                    try {

                        calNext.setTime(formatter.parse(selectedDate));
                        String date = formatter.format(calNext.getTime());
                        dateOne = date;
                        // Checking button one runs the date listener, which sets the date and
                        // clears the slot before the code below continues.
                        toggleButton_date_one.setChecked(true);

                        deliveryDate = dateOne;
                        selectedDeliverDate = dateOne;


                        Log.e("---------dateOneCalendar", dateOne);
                        deliveryTimeName = null;
                        deliveryTime = null;
                        showingBundle();
                        DateFormat selectedDateFormator = new SimpleDateFormat("yyyy-MM-dd");
                        Calendar now = Calendar.getInstance();
                        final long oneDayIndex = TimeUnit.DAYS.toMillis(1);

                        // last day of next month, the latest selectable date
                        now.add(Calendar.MONTH, 1);
                        // Compared at midnight, in the same pattern and zone as the picked date.
                        now.set(Calendar.DAY_OF_MONTH, now.getActualMaximum(Calendar.DAY_OF_MONTH));

                        String lastDay = selectedDateFormator.format(now.getTime());
                        lastDay = lastDay + " 00:00:00";
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        long milliseconds = format.parse(lastDay).getTime();


                        long itemDate = calNext.getTimeInMillis();
                        // Picking the last selectable day disables buttons two and three.
                        if (itemDate == milliseconds) {
                            MyLog.showLogD("", "getBundleDataFromDrafts() returned: " + "Last day");
                            displayTimeSlot();

                            int year1 = calNext.get(Calendar.YEAR);
                            year1 = year1 % 100;
                            toggleButton_date_one.setText(day + AppConstants.dayOfMonthSuffix(day) + " " + AppConstants.getCurrentMonthWithYear("MMM", date) + " " + year1);

                            calNext.setTime(formatter.parse(date));
                            calNext.add(Calendar.DAY_OF_MONTH, +1);
                            String secondDt = formatter.format(calNext.getTime());
                            dateTwo = secondDt;

                            toggleButton_date_two.setText(calNext.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calNext.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", secondDt) + " " + year1);
                            toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                            toggleButton_date_two.setEnabled(false);

                            calNext.setTime(formatter.parse(secondDt));
                            calNext.add(Calendar.DAY_OF_MONTH, +1);
                            String thirdDt = formatter.format(calNext.getTime());
                            dateThree = thirdDt;
                            toggleButton_date_three.setText(calNext.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calNext.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", thirdDt) + " " + year1);
                            toggleButton_date_three.setEnabled(false);
                            toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));

                        } else if (itemDate == milliseconds - oneDayIndex) {
                            toggleButton_date_two.setEnabled(true);
                            toggleButton_date_two.setChecked(true);
                            toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                            MyLog.showLogD("", "getBundleDataFromDrafts() returned: " + "second day");

                            displayTimeSlot();
                            int year1 = calNext.get(Calendar.YEAR);
                            year1 = year1 % 100;


                            toggleButton_date_one.setText(day + AppConstants.dayOfMonthSuffix(day) + " " + AppConstants.getCurrentMonthWithYear("MMM", date) + " " + year1);
                            calNext.setTime(formatter.parse(date));
                            calNext.add(Calendar.DAY_OF_MONTH, +1);
                            String secondDt = formatter.format(calNext.getTime());
                            dateTwo = secondDt;

                            toggleButton_date_two.setText(calNext.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calNext.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", secondDt) + " " + year1);

                            calNext.setTime(formatter.parse(secondDt));
                            calNext.add(Calendar.DAY_OF_MONTH, +1);
                            String thirdDt = formatter.format(calNext.getTime());

                            dateThree = thirdDt;
                            toggleButton_date_three.setText(calNext.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calNext.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", thirdDt) + " " + year1);
                            toggleButton_date_three.setEnabled(false);
                            toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));


                            deliveryDate = dateTwo;
                            selectedDeliverDate = dateTwo;
                            Log.e("----two", dateTwo);
                        } else {
                            toggleButton_date_two.setEnabled(true);
                            toggleButton_date_three.setEnabled(true);
                            toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                            toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));

                            displayTimeSlot();
                            int year1 = calNext.get(Calendar.YEAR);
                            year1 = year1 % 100;
                            toggleButton_date_one.setText(day + AppConstants.dayOfMonthSuffix(day) + " " + AppConstants.getCurrentMonthWithYear("MMM", date) + " " + year1);
                            calNext.setTime(formatter.parse(date));
                            calNext.add(Calendar.DAY_OF_MONTH, +1);
                            String secondDt = formatter.format(calNext.getTime());
                            dateTwo = secondDt;

                            toggleButton_date_two.setText(calNext.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calNext.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", secondDt) + " " + year1);

                            calNext.setTime(formatter.parse(secondDt));
                            calNext.add(Calendar.DAY_OF_MONTH, +1);
                            String thirdDt = formatter.format(calNext.getTime());

                            dateThree = thirdDt;
                            toggleButton_date_three.setText(calNext.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calNext.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", thirdDt) + " " + year1);

                            deliveryDate = dateOne;selectedDeliverDate = dateOne;

                        }

                    } catch (ParseException e) {
                        MyLog.showLogE("error", e.getMessage());
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE)
        );

        Calendar now = Calendar.getInstance();
        now.add(Calendar.DATE, 0);

        // The minimum is the current moment, so earlier days cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(now.getTimeInMillis());

        // allow picking up to the end of next month
        int currentdate = now.get(Calendar.DATE);
        int maximumInaMonth = now.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar sixDayBack = Calendar.getInstance();
        sixDayBack.add(Calendar.MONTH, 1);
        int max = sixDayBack.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Moves from today to the last day of next month. Example: 10 March (31 days) with April
        // having 30 days adds 31 + 30 - 10 = 51 days, reaching 30 April.
        now.add(Calendar.DATE, maximumInaMonth + max - currentdate);
        datePickerDialog.getDatePicker().setMaxDate(now.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Rebuilds the time-slot radios on the UI thread. For today, slots that are over or about to
     * end are skipped; for other dates every slot is shown. A previously chosen slot is re-checked
     * by its window code.
     */
    private void displayTimeSlot() {
        if (activity != null) {
            if (currentDate == null || currentDate.equals("")) {
                getcurrentDate();
            }

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (deliveryTimeLists != null) {

                        flexBoxLayout_time_slot.removeAllViews();
                        boolean isSelectEnable = true;
                        boolean firstSelected = false;
                        Calendar now = Calendar.getInstance();
                        int  currentTime = now.get(Calendar.HOUR_OF_DAY);
                        int  currentTimeMin = now.get(Calendar.MINUTE);
                        int currentTimeAddedMin=0;
                        int diffInTime = 0;

                        for (int i = 0; i < deliveryTimeLists.size(); i++) {
                            isSelectEnable = true;
                            String start = AppConstants.convertAMToPM(deliveryTimeLists.get(i).getStartTime());
                            String end = AppConstants.convertAMToPM((deliveryTimeLists.get(i).getEndTime()).replaceAll("\\t", ""));
                            try {
                                // Only the hour of the end time counts. The margin is 6 by
                                // default; when the slot ends within the next hour it becomes the
                                // minutes left in the current hour. A slot is kept only if the
                                // current hour is before the end hour and the margin is over 5.
                                // Examples with end 15:00: at 14:57 the margin is 3, so hidden; at
                                // 14:50 it is 10, so shown; at 13:57 the default 6 applies, so
                                // shown.
                                if (currentDate != null && deliveryDate != null && currentDate.equalsIgnoreCase(deliveryDate)) {
                                    String[] timeArray = deliveryTimeLists.get(i).getEndTime().split(":");
                                    if (timeArray.length > 1) {
                                        int end1 = Integer.parseInt(timeArray[0].trim());

                                        // today: hide slots already over or ending within the next few minutes
                                        diffInTime=end1-currentTime;
                                        currentTimeAddedMin=6;
                                        Log.d("currentTime:" ,""+diffInTime+ " min:"+currentTimeAddedMin+ " end:"+end1+" curee:"+currentTime+" currentMin:"+currentTimeMin+" currentDate:"+currentDate);
                                        if(diffInTime==1)
                                            currentTimeAddedMin=60-currentTimeMin;

                                        if(currentTime<end1 && currentTimeAddedMin>5) {
                                            isSelectEnable = true;
                                        } else {

                                            isSelectEnable = false;
                                        }
                                    }
                                } else {
                                    isSelectEnable = true;
                                }


                            } catch (Exception e) {
                                MyLog.showLogE("error", e.getMessage());
                                // An end time that cannot be parsed keeps the slot selectable.
                                isSelectEnable = true;
                            }
                            if (isSelectEnable) {
                                // Inflating with a root returns the FlexboxLayout itself, so the
                                // search covers every row. Each radio gets a generated id right
                                // away, which leaves the newly inflated one as the only view still
                                // carrying radioButton_title.
                                View myAddressView = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout_time_slot);
                                RadioButton radiobuttonTime = myAddressView.findViewById(R.id.radioButton_title);
                                radiobuttonTime.setId(ViewCompat.generateViewId());
                                radiobuttonTime.setText(start.toUpperCase() + " - " + end.toUpperCase());
                                if (deliveryTime != null && deliveryTime.equalsIgnoreCase(deliveryTimeLists.get(i).getDevlieryWindowCode())) {
                                    radGrpTime.check(radiobuttonTime.getId());
                                    deliveryTimeName = radiobuttonTime.getText().toString();
                                }
                                // When isFromSto is true, the first selectable slot is chosen
                                // automatically and every later slot is hidden.
                                if (isFromSto) {

                                    if (!firstSelected) {
                                        deliveryTime = deliveryTimeLists.get(i).getDevlieryWindowCode();
                                        deliveryTimeName = radiobuttonTime.getText().toString();
                                        firstSelected = true;
                                    } else {
                                        radiobuttonTime.setVisibility(View.GONE);
                                    }

                                }

                                final int count = i;

                                radiobuttonTime.setOnClickListener(view -> {
                                    deliveryTime = deliveryTimeLists.get(count).getDevlieryWindowCode();
                                    deliveryTimeName = radiobuttonTime.getText().toString();
                                });

                            }
                        }

                        // The flex layout is detached together with everything else in the group
                        // and then added again, so addView never finds it still attached to a
                        // parent.
                        radGrpTime.removeAllViews();
                        radGrpTime.addView(flexBoxLayout_time_slot);

                    }

                }
            });
        }
    }

    /**
     * Stores today as a padded "yyyy-MM-dd" (the same parse-and-format trick as the date picker)
     * and then labels the date buttons.
     */
    private void getcurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String date = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" +
                calendar.get(Calendar.DAY_OF_MONTH);

        try {
            calendar.setTime(formatter.parse(date));

            calendar.add(Calendar.DAY_OF_MONTH, 0);

            currentDate = formatter.format(calendar.getTime());

            Log.e("currentdateBPD", currentDate);

            setDateSlot();
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Starts the three date buttons from today.
     */
    private void setDateSlot() {
        Calendar calendar = Calendar.getInstance();
        displayInitialDate(calendar, 1);
    }

    /**
     * Slot builder that uses etaCalenderDate's hour, or the current hour, as the cutoff: a slot
     * stays only if its end hour is later. Example: cutoff 14, a slot ending 15:00 stays and one
     * ending 14:30 is hidden. A tap also reveals the bundle section.
     */
    private void displayTimeSlotSto() {
        if (activity != null) {
            activity.runOnUiThread(() -> {

                if (deliveryTimeLists != null) {
                    flexBoxLayout_time_slot.removeAllViews();
                    boolean isSelectEnable;
                    Calendar calendar1;
                    boolean firstSelected = false;
                    if (etaCalenderDate == null) {
                        calendar1 = Calendar.getInstance();
                    } else {
                        calendar1 = etaCalenderDate;
                    }

                    MyLog.showLogE("TAGG", "eta calender date ="+etaCalenderDate);
                    int max1 = calendar1.get(Calendar.HOUR_OF_DAY);

                    for (int i = 0; i < deliveryTimeLists.size(); i++) {
                        isSelectEnable = true;
                        String start = AppConstants.convertAMToPM(deliveryTimeLists.get(i).getStartTime());
                        String end = AppConstants.convertAMToPM((deliveryTimeLists.get(i).getEndTime()).replaceAll("\\t", ""));
                        try {
                            String[] timeArray = deliveryTimeLists.get(i).getEndTime().split(":");
                            if (timeArray.length > 1) {
                                int end1 = Integer.parseInt(timeArray[0].trim());
                                if (end1 > max1) {
                                    isSelectEnable = true;
                                } else {
                                    isSelectEnable = false;
                                }
                            }

                            MyLog.showLogE("1234", "delivery time list"+deliveryTimeLists.get(i).getDeliveryWindowDescription());
                            MyLog.showLogE("abcdhe", "isSelectEnable"+isSelectEnable);
                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                        if (isSelectEnable) {
                            View myAddressView = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout_time_slot);
                            RadioButton radiobuttonTime = myAddressView.findViewById(R.id.radioButton_title);
                            radiobuttonTime.setId(ViewCompat.generateViewId());
                            radiobuttonTime.setText(start.toUpperCase() + " - " + end.toUpperCase());
                            if (deliveryTime != null && deliveryTime.equalsIgnoreCase(deliveryTimeLists.get(i).getDevlieryWindowCode())) {
                                radGrpTime.check(radiobuttonTime.getId());
                                deliveryTimeName = radiobuttonTime.getText().toString();
                            }
                            if (isFromSto) {

                                if (!firstSelected) {
                                     deliveryTime = deliveryTimeLists.get(i).getDevlieryWindowCode();
                                    deliveryTimeName = radiobuttonTime.getText().toString();
                                    firstSelected = true;
                                } else {
                                    radiobuttonTime.setVisibility(View.GONE);
                                }

                            }

                            final int count = i;

                            radiobuttonTime.setOnClickListener(view -> {
                                 deliveryTime = deliveryTimeLists.get(count).getDevlieryWindowCode();
                                deliveryTimeName = radiobuttonTime.getText().toString();
                                showingBundle();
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
     * Sets dateOne to the given day and dateTwo and dateThree to the next two days, and labels
     * each button with day, suffix, month text and a two-digit year (2025 gives 25). The year of
     * the first date is used for all three labels.
     */
    private void displayInitialDate(Calendar userProvidedCalendar, int iterationNum) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String date = userProvidedCalendar.get(Calendar.YEAR) + "-" + (userProvidedCalendar.get(Calendar.MONTH) + 1) + "-" +
                userProvidedCalendar.get(Calendar.DAY_OF_MONTH);

        try {
            userProvidedCalendar.setTime(formatter.parse(date));
            userProvidedCalendar.add(Calendar.DAY_OF_MONTH, 0);
            date = formatter.format(userProvidedCalendar.getTime());
            dateOne = date;
            displayTimeSlot();
            int year1 = userProvidedCalendar.get(Calendar.YEAR);
            year1 = year1 % 100;
            toggleButton_date_one.setText(userProvidedCalendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(userProvidedCalendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", date) + " " + year1);

            MyLog.showLogE("dateSelected", "working: " + userProvidedCalendar.get(Calendar.DAY_OF_MONTH));

            userProvidedCalendar.setTime(formatter.parse(date));
            userProvidedCalendar.add(Calendar.DAY_OF_MONTH, +1);
            String secondDt = formatter.format(userProvidedCalendar.getTime());
            dateTwo = secondDt;
            toggleButton_date_two.setText(userProvidedCalendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(userProvidedCalendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", secondDt) + " " + year1);

            userProvidedCalendar.setTime(formatter.parse(secondDt));
            userProvidedCalendar.add(Calendar.DAY_OF_MONTH, +1);
            String thirdDt = formatter.format(userProvidedCalendar.getTime());
            dateThree = thirdDt;
            toggleButton_date_three.setText(userProvidedCalendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(userProvidedCalendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", thirdDt) + " " + year1);
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }




    void showOldRetailersAsChecked(){

        retailerDetailList = new ArrayList<>();
        listTobeShownRetailerList = new ArrayList<>();

        retailerDetailList.addAll(getBpdRetailersListV2.retailerDetails());

    }

    /**
     * Builds retailerDetailList, a copy sorted by descending frequency (sorted only on API 24 and
     * later, otherwise kept in server order), and the short list: the Self placeholder plus the
     * first four. Example: seven retailers give five rows.
     */
    void showRetailerList(){
        retailerDetailList = new ArrayList<>();
        sortedRetailerList = new ArrayList<>();
        listTobeShownRetailerList = new ArrayList<>();
        newListTobeShowRetailerList = new ArrayList<>();


        retailerDetailList.addAll(getBpdRetailersListV2.retailerDetails());
        sortedRetailerList.addAll(retailerDetailList);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

            Collections.sort(sortedRetailerList, Comparator.comparingInt(GetBpdRetailersListV2Query.RetailerDetail::frequency).reversed());
        }
        // Placeholder row built from bpdCode and the text "Self", always first in the short list.
        selfObject = new GetBpdRetailersListV2Query.RetailerDetail("", "", bpdCode, "Self", "", "", "", 0);
        listTobeShownRetailerList.add(selfObject);
        if (sortedRetailerList != null && sortedRetailerList.size() > 4) {
            listTobeShownRetailerList.addAll(sortedRetailerList.subList(0, 4));
        } else {
            listTobeShownRetailerList.addAll(sortedRetailerList);
        }

    }

    /**
     * Loads retailers when none are visible and shows the "order for" section.
     */
    public void showingRetailerListVisibilty() {


        if (wrapperListToBeShown.size() == 0) {
            getRetailerMasterDataV2(true);
        }
        orderForLayout.setVisibility(View.VISIBLE);
        ViewAllRetailers.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the distributor row and reloads distributors.
     */
    public void showingSelectDistributorVisibilty() {
        selectDistributorLayout.setVisibility(View.VISIBLE);
        getdistributorItemList();
    }

    /**
     * Queries the retailer list for bpdCode with CACHE_AND_NETWORK, so the callback may run once
     * for the cached answer and again for the network answer. A new call builds the short list;
     * otherwise Self plus every sorted retailer is bound so a saved cart can be matched. A stored
     * order or cart items then start the cart and summary loads.
     */
    private void getRetailerMasterDataV2(boolean isnewCall) {

        AppConstants.showLoader(activity);
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        getBpdRetailersListV2Query = GetBpdRetailersListV2Query.builder().build();

        mAWSAppSyncClient.query(GetBpdRetailersListV2Query.builder().sapCode(this.bpdCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetBpdRetailersListV2Query.Data>() {

                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetBpdRetailersListV2Query.Data> response) {

                        try {
                            AppConstants.dismissLoader(activity);
                            if (response.data() != null) {

                                getRetailerListDone = true;


                                if (response.data().getBpdRetailersListV2() != null && response.data().getBpdRetailersListV2().retailerDetails().size() > 0) {
                                    getBpdRetailersListV2 = response.data().getBpdRetailersListV2();


                                    GetBpdRetailersListV2Query.Data data = new GetBpdRetailersListV2Query.Data(getBpdRetailersListV2);
                                    Log.d("retailerResponse", "onResponse: " + retailerDetailList);


                                    // Writes the answer into the AppSync store so later cached
                                    // reads can return it.
                                    mAWSAppSyncClient.getStore().write(getBpdRetailersListV2Query, data).enqueue(null);

                                    if (response.data().getBpdRetailersListV2().retailerDetails() != null) {

                                        if (isnewCall) {
                                            showRetailerList();
                                        } else {
                                            retailerDetailList = new ArrayList<>();
                                            sortedRetailerList = new ArrayList<>();

                                            selfObject = new GetBpdRetailersListV2Query.RetailerDetail("", "", bpdCode, "Self", "", "", "", 0);
                                            retailerDetailList.addAll(getBpdRetailersListV2.retailerDetails());

                                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                                Collections.sort(retailerDetailList, Comparator.comparingInt(GetBpdRetailersListV2Query.RetailerDetail::frequency).reversed());
                                            }
                                            sortedRetailerList.add(0, selfObject);
                                            sortedRetailerList.addAll(retailerDetailList);


                                            // The rows are bound through runOnUiThread, since the
                                            // query callback is not assumed to run on the UI
                                            // thread.
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {  //This action has to perform on UI thread

                                                    wrapperListToBeShown = getRetailerAdapterList(sortedRetailerList, false);
                                                    setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());
                                                    orderForLayout.setVisibility(View.VISIBLE);
                                                    ViewAllRetailers.setVisibility(View.VISIBLE);
                                                }
                                            });
                                        }


                                        if (isnewCall) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {  //This action has to perform on UI thread

                                                    if (retailerDetailList != null && retailerDetailList.size() > 0) {
                                                        wrapperListToBeShown = getRetailerAdapterList(listTobeShownRetailerList, false);
                                                        if (retailerAdapter != null) {
                                                            retailerAdapter.setDataList(wrapperListToBeShown);
                                                        }
                                                        setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());
                                                    }


                                                }
                                            });
                                        }


                                        // A stored order ref or cart items start the restore:
                                        // getCartData fills the screen and getsummarydata fills
                                        // the card totals.
                                        if (!TextUtils.isEmpty(preferences.getOrderRefNo()) || preferences.getCartCount() > 0) {

                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {  //This action has to perform on UI thread
                                                    getCartData();
                                                    getsummarydata();
                                                }
                                            });
                                        }
                                    }
                                } else {


                                    // With no retailers returned, only the Self row is shown.
                                    sortedRetailerList = new ArrayList<>();

                                    selfObject = new GetBpdRetailersListV2Query.RetailerDetail("", "", bpdCode, "Self", "", "", "", 0);
                                    sortedRetailerList.add(selfObject);


                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {  //This action has to perform on UI thread

                                            if (sortedRetailerList != null && sortedRetailerList.size() > 0) {
                                                wrapperListToBeShown = getRetailerAdapterList(sortedRetailerList, false);
                                                setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());
                                            }
                                        }
                                    });

                                    if (!TextUtils.isEmpty(preferences.getOrderRefNo()) || preferences.getCartCount() > 0) {

                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {  //This action has to perform on UI thread
                                                getCartData();
                                                getsummarydata();
                                            }
                                        });
                                    }


                                }
                            }
                        } catch (Exception ex) {
                            MyLog.showLogE("error", ex.getMessage());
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
     * Queries ship-to masterdata for the member-type code with CACHE_AND_NETWORK. It rebuilds the
     * ship-to list and its popup entries with matching positions, and shows the description of an
     * already stored ship-to code.
     */
    private void getMasterDataV2() {
        if (preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
            customerCode = preferences.getSapCodeSelectedMemberType("");
        }
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        getBpdOrderMasterdataV2Query = GetBpdOrderMasterdataV2Query.builder().build();

        mAWSAppSyncClient.query(GetBpdOrderMasterdataV2Query.builder().sapCode(this.customerCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetBpdOrderMasterdataV2Query.Data>() {

                    @Override
                    public void onResponse(@Nonnull com.apollographql.apollo.api.Response<GetBpdOrderMasterdataV2Query.Data> response) {

                        try {
                            if (response.data() != null) {
                                if (response.data().getBpdOrderMasterdataV2() != null) {
                                    getBpdOrderMasterdataV2 = response.data().getBpdOrderMasterdataV2();

                                    GetBpdOrderMasterdataV2Query.Data data = new GetBpdOrderMasterdataV2Query.Data(getBpdOrderMasterdataV2);
                                    Log.d("stoResponse", "onResponse: " + getBpdOrderMasterdataV2);


                                    mAWSAppSyncClient.getStore().write(getBpdOrderMasterdataV2Query, data).enqueue(null);

                                    if (response.data().getBpdOrderMasterdataV2().shipToDetails() != null) {

                                        shipToDetailsLists = new ArrayList<>();

                                        destinationListCommomSearch = new ArrayList<>();
                                        shipToDetailsLists.addAll(getBpdOrderMasterdataV2.shipToDetails());


                                        if (shipToDetailsLists != null && shipToDetailsLists.size() > 0) {
                                            int position = -1;
                                            for (GetBpdOrderMasterdataV2Query.ShipToDetail shipToDetail : shipToDetailsLists) {
                                                position++;
                                                destinationListCommomSearch.add(new CommonSearchModel(shipToDetail.shipToDesc(), position));
                                            }
                                        }

                                        if (activity != null) {

                                            // Posted to the view so the text is set on the UI
                                            // thread.
                                            textViewShipTo.post(() -> {
                                                if (shipToCode != null) {
                                                    for (int j = 0; j < shipToDetailsLists.size(); j++) {
                                                        if (shipToCode.equalsIgnoreCase(shipToDetailsLists.get(j).shipToCode())) {
                                                            textViewShipTo.setText(shipToDetailsLists.get(j).shipToDesc());
                                                            if (dashLabelShipTo != null)
                                                                dashLabelShipTo.setVisibility(View.VISIBLE);
                                                            break;
                                                        }
                                                    }
                                                }
                                            });


                                        }

                                    }


                                }
                            }
                        } catch (Exception ex) {
                            MyLog.showLogE("error", ex.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                    }
                });

    }

    /**
     * Switches the favourite-truck flag and swaps the icon image to match.
     */
    private void setFavTruck() {
        if (isFavTruckNumber) {
            isFavTruckNumber = false;
            vehiclefav_icon.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            isFavTruckNumber = true;
            vehiclefav_icon.setImageResource(R.drawable.icon_favourite_selected);
        }
    }

    /**
     * Unchecks every row. The persona count is reset only when the adapter and its rows exist.
     */
    private void clearAllRetailerListSelection() {

        if (retailerAdapter != null && retailerAdapter.getDataList() != null) {
            for (WrapperRetailerDetail retailerDetail : retailerAdapter.getDataList()) {
                retailerDetail.setChecked(false);
            }
            singleton.noOfPersonnaSelecetd = 0;
        }
    }

    /**
     * Saves the stored order ref as a draft. A 200 reply with a body shows its message and then
     * resets the cart count, the retailer rows, the cart badge and every section, ending with an
     * empty ship-to.
     */
    private void sendBpdDraftRequest() {

        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface apiService = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseBpdDraftOrder> call = apiService.getbpdDraft("Bearer " + preferences.getAccessToken(), preferences.getOrderRefNo());


                call.enqueue(new Callback<ResponseBpdDraftOrder>() {
                    @Override
                    public void onResponse(Call<ResponseBpdDraftOrder> call, Response<ResponseBpdDraftOrder> bpdDraft_order) {
                        if (bpdDraft_order.code() == 200) {
                            if (bpdDraft_order.body() != null) {

                                String message = bpdDraft_order.body().getResponseMessage();
                                AppConstants.showToast(activity, message);
                                preferences.setCartCount(0);
                                wrapperListToBeShown.clear();
                                isnewCallForRetailer = true;
                                if (getActivity() != null) {
                                    if (getActivity() instanceof ContainerActivity) {
                                        ((ContainerActivity) getActivity()).getBpdProductCartCount();
                                    } else if (getActivity() instanceof MarketingUserContainerActivity) {
                                        ((MarketingUserContainerActivity) getActivity()).getBpdProductCartCount();
                                    }
                                }

                                clearPreferences();
                                setNewShipToData("", "", true);

                            } else {
                                AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                            }
                        } else {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBpdDraftOrder> call, Throwable t) {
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

    String getSelectedDeliveryDate() {
        return null;
    }



}
