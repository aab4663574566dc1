/*
 * Runs the order screen where a distributor chooses a dealer, a ship-to point, a delivery day and
 * slot, a vehicle, a bundle and up to two retailer cards, then sends the result as an add-to-cart,
 * product-selection or draft request. onCreateView binds the views and starts independent REST and
 * AppSync loads for dealers, delivery windows, trucks, drivers and ship-to data, whose callbacks
 * fill popup search lists, labels and the time-slot group. Date and slot changes go through
 * showingBundle, which loads bundles only while none are held. The bundle response chains into
 * getRetailerMasterDataV2, and when the stored cart count is above zero that load restores the
 * saved cart through getCartData and getsummarydata. Selected retailers are kept both in the
 * selectedRetailer fields and in RetailerSelectodSingleton, while the order reference, ship-to
 * code and cart count live in AppSharedPreferences and decide whether a change first asks to clear
 * the server cart.
 */
package com.ralsazo.oua.views.bpddevelopments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDRetailersDealers;
import com.ralsazo.oua.models.bpddevelopmentmodel.DistributorDetails;
import com.ralsazo.oua.models.bpddevelopmentmodel.GetDeliveryWindowResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.MaterialCategoryDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.MaterialDetail;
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
import android.app.Activity;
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
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartOrderAddress;
import com.ralsazo.oua.main.ActivityInfoListing;
import com.ralsazo.oua.main.ActivityRetailerList;
import com.ralsazo.oua.main.BPDProductCategoryActivity;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderAddress;
import com.ralsazo.oua.util.MaterialCategoryDetailsSingleton;
import com.ralsazo.oua.util.v2utils.RetailerDetailSingleton;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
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
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseBpdDraftOrder;
import com.ralsazo.oua.services.ClientFactory;
import javax.annotation.Nonnull;

/**
 * The fragment works only while attached to one of the two container activities handled in
 * onAttach, because nearly every popup, toast and network helper goes through the cached activity
 * field.
 */
public class RetailerBpdPlaceOrderFragment extends Fragment {


    /**
     * Request codes that onActivityResult uses to tell results apart. The contact picker uses the
     * literal 101 instead, so any new code must avoid 0, 1, 2, 10 and 101.
     */
    private static final int ADDRESS_ACTIVITY_REQUEST_CODE = 0;
    private static final int AllRETAILER_ACTIVITY_REQUEST_CODE = 1;
    public static final int PRODUCT_ACTIVITY_REQUEST_CODE = 2;
    public static final int PRODUCT_CATEGORY_REQUEST_CODE = 10;

    /**
     * Member-type code copied from preferences by getDeliveryTime and getMasterDataV2 just before
     * their queries; it stays empty when preferences hold no such code.
     */
    String customerCode = "";
    /**
     * Becomes true once the saved cart has been requested, from a ship-to or dealer tap or from
     * the reload popup. While it is false and the cart count is positive, the first tap on either
     * dropdown reloads the cart instead of opening the list.
     */
    boolean isPreviousCartLoaded = false;
    boolean isSubsequentCallForRetailerMaster = false;
    /**
     * Passed on by getBundlelist to getRetailerMasterDataV2. True builds the short strip of Self
     * plus the four most frequent retailers; false builds the full sorted list used when a saved
     * cart is restored. getBundlelist sets it back to true whenever the cart is empty.
     */
    boolean isnewCallForRetailer = true;
    private String previousText = "";
    private AutoCompleteTextView vehilenotextview;
    ImageView vehiclefav_icon;
    ImageView vehicle_no_dropdownImage, driver_name_dropdownImage, driver_no_dropdownImage;

    /**
     * Filled by getDealers. Index i here matches position i in dealersListCommomSearch, which the
     * dealer popup uses to look the chosen entry back up.
     */
    private List<BPDRetailersDealers> dealersLists;
    private List<ResponseRetailerlist> retailerResponselist = new ArrayList<>();

    /**
     * Host activity cast in onAttach. It stays null for any host that is neither container type.
     */
    private AppCompatActivity activity;
    private BottomSheetDialog dialog;
    ImageView imageView_address_back;
    private Button iconImageView1, iconImageView2;
    private LinearLayout parentLinearLayout;
    private LinearLayout order_calendar_holder;
    private CardView cardView_order_calendar;
    private Button clear_cart, proceed_to_cart, buttonsavetodraft;
    private LinearLayout buttonContainer;
    private LinearLayout proccedToCart;
    private RadioGroupPlus radGrpTime, radGrpVehicleType, radGrpProducts;
    private FlexboxLayout flexBoxLayout_time_slot;
    private RadioButton radio_own_vehicle, radio_ultraTech_vehicle;
    private RetailerAdapter retailerAdapter;
    private RadioButton toggleButton_date_one, toggleButton_date_two, toggleButton_date_three;
    private RadioGroupPlus dateRadioGroup;
    /**
     * The three delivery days as yyyy-MM-dd text. displayInitialDate sets them to today and the
     * next two days; displayCalendar sets them to the picked day and the two days after it.
     */
    private String dateOne, dateTwo, dateThree;
    private TextView select_retailer_Nametext1, retailer_contact_phoneNo, Retailer_textview;
    private TextView selectselfNametext1, self_textview;
    private EditText retailer_Cont_person;
    private TextView retailer_spl_inst;
    private EditText selfCont_person_name, self_contact_phoneNo, self_spl_inst;
    private TextView Retailer_costTextView, self_costTextView;
    private TextView ViewAllRetailers;
    private TextView errorMessageTextView, title_contactNumber;
    private ImageView vehicleNumberArrow;
    ImageView iconeditView, iconeditView2, icon_spinner_dropdown1, icon_spinner_dropdown32, icon_spinner_dealer, getContactImage, getContactImageRetailerTwo;
    private TextView dashLabelShipTo;
    private DatePickerDialog datePickerDialog;
    private TextView textView_distributor_to, selectAddress1TextView, selectAddress2TextView, textView_dealer_ret, address_selectretailer, addressSelectSelfTextView;

    private RelativeLayout shiptocontainer;
    private LinearLayout retailersCard, hide_show;
    ScrollView scrollView;
    private RecyclerView retailerRecyclerView, distributorBundleRecyclerView;
    private BundleAdapterBpd adapter;
    /**
     * Backing list handed to the bundle adapter. getBundlelist clears and refills this same
     * object, so notifyDataSetChanged is enough to refresh the adapter.
     */
    private List<ResponseEnterSale> responseBundleArrayList = new ArrayList<>();
    private BundleAdapterBpd.InfoClickListner infoClickListner;
    /**
     * deliveryDate and currentDate are yyyy-MM-dd text that displayTimeSlot compares to hide past
     * slots for today. deliveryTime holds the chosen window code and is null until a slot is
     * clicked, which both validations reject.
     */
    private String deliveryDate, deliveryTime, currentDate;
    /**
     * "1" after the self-vehicle button, "2" after the other vehicle button, empty until one is
     * pressed. Only "1" triggers the vehicle and driver checks, and only then are those fields
     * copied into requests.
     */
    String vehicleType = "";
    private List<MaterialDetail> dataList;
    private Calendar etaCalenderDate;
    /**
     * Label text of the chosen slot in the form "START - END", taken from the radio button; it is
     * sent as the slot name beside the code in deliveryTime.
     */
    private String deliveryTimeName;
    private Toolbar toolbar;
    private TextView textViewShipTo;
    private TextView retailer_dist_bundle1;
    private CheckBox retailerCheckBox;
    private RetailerAdapter.RetailerClickListner retailerClickListner;
    CheckBox driverConsent;
    private TextView selfDistBundle1TextView;
    private String personnaSpecificCustomerNameForOne;
    private String contactNameToBeSharedForCardOne;
    /**
     * Card one's address parts, set from BpdAddNewAddressActivity results or from a restored cart,
     * and copied into the first order address when a request is built.
     */
    String pincodeSelectedForCardOne;
    String address1SelectedForCardOne;
    String address2SelectedForCardOne;
    String address3SelectedForCardOne;
    private AppSharedPreferences preferences;
    private String conatctNoToBeSharedForCardOne;
    boolean isAddress1Fav;
    /**
     * The postal code actually sent for card one. The request builders test
     * pincodeSelectedForCardOne for null but send this value; both come from the same address
     * result or cart entry.
     */
    String pincodeToBeSharedForCardOne;
    boolean isAddress2Fav;
    String personnaSpecificBpdCodeForOne = "";
    /**
     * Card two's address parts, filled the same way as card one's and copied by
     * fillCardTwoAddress.
     */
    String pincodeSelectedForCardTwo;
    String address1SelectedForCardTwo;
    String address2SelectedForCardTwo;
    String address3SelectedForCardTwo;
    private String conatctNoToBeSharedForCardTwo;
    String pincodeToBeSharedForCardTwo;
    private String personnaSpecificCustomerNameForTwo;
    private String contactNameToBeSharedForCardTwo;
    String personnaSpecificBpdCodeForTwo = "";
    private Button ultratechVehicleButton, selfVehicleButton;
    private LinearLayout vehicleLayout;
    private TextView driverNamebpd, driverMobileNobpd, driverNamebpd2;
    private LinearLayout driverNamelayout, driverMobileNo,vehiclenumber_bpd;
    private String vehicleNumber;
    private boolean isSelfVehicleClicked = false;
    private boolean isultratechVehicleButton = true;
    /**
     * Instance taken when the fragment is built. onDestroy clears the static instance through
     * setSingle_instance(null), while this field keeps the object it already holds.
     */
    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();
    private String selectedBundle, selectedBundleType;
    /**
     * Favourite trucks from getTruckNumber. Index i matches position i in
     * truckNumberListCommonSearch, which the truck popup uses to find the number.
     */
    private ArrayList<TruckItem> trucklist = new ArrayList<>();
    LinearLayout deliveryWindowLayout;
    RelativeLayout bundleLayout;
    LinearLayout bundle_belowqty;


    /**
     * Raw retailer list from the latest AppSync result, passed to the View All screen through
     * RetailerDetailSingleton.
     */
    private List<GetBpdRetailersListV2Query.RetailerDetail> retailerDetailList;
    /**
     * selectedRetailerOne and selectedRetailerTwo mark which retailers fill card one and card two;
     * each validation checks its card's fields only while its field is set. The
     * selectedCardRetailer pair holds the retailer each card's delete button removes.
     */
    WrapperRetailerDetail selectedRetailerOne;
    WrapperRetailerDetail selectedRetailerTwo;
    WrapperRetailerDetail selectedCardRetailerOne;
    WrapperRetailerDetail selectedCardRetailerTwo;
    /**
     * Placeholder retailer named Self built with bpdCode. It is put at the head of every retailer
     * strip so the distributor can order for itself.
     */
    private GetBpdRetailersListV2Query.RetailerDetail selfObject;
    TextView retailer_total_items, retailer_dry_quantity, retailer_liquid_quantity, retailer_blocks, self_total_items, self_dry_quantity, self_liquid_quantity, self_blocks;
    private AWSAppSyncClient mAWSAppSyncClient;
    TextView titleTextViewBundleSelected, titleTextViewBundleSelectedSelf;


    private boolean isFavTruckNumber = false;

    private boolean isFavAddress = false;

    private boolean isDriverFavourite = false;
    private AutoCompleteTextView edtDriverName;
    private AutoCompleteTextView edt_driver_mobileno;
    /**
     * Popup search entries. Each model's position is the index into its source list, in order:
     * ship-to details, dealers, distributors, trucks, driver names and driver numbers.
     */
    private ArrayList<CommonSearchModel> destinationListCommomSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> dealersListCommomSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> distributorItemListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> truckNumberListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> driverNameListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> driverNumberListCommonSearch = new ArrayList<>();
    private String setDriverMobileNumber = "";
    private String setDriverName = "";
    /**
     * Drivers from getDriverList. A pick in either driver popup indexes this list and fills both
     * the name and the mobile field.
     */
    private List<GetDriverList> getDriverLists = new ArrayList<>();
    /**
     * Delivery windows from getDeliveryTime. displayTimeSlot redraws the slot buttons from this
     * list whenever the date changes.
     */
    private List<GetDeliveryWindowResponse> deliveryTimeLists = new ArrayList<>();
    TextInputLayout vehicleNoTextInputLayout;
    TextInputLayout contactInputLayout1;
    TextInputLayout contactInputLayout2;
    FrameLayout cardOne, cardTwo;
    /**
     * Toggled by the favourite icon next to the vehicle number and sent as isFavVehicle in both
     * request builders.
     */
    private boolean isVehicleFavSelected = false;
    private GetOrderMasterdataQuery getOrderMasterdataQuery;
    private GetOrderMasterdataQuery.GetOrderMasterdata getOrderMasterdata = null;
    private GetBpdOrderMasterdataV2Query.GetBpdOrderMasterdataV2 getBpdOrderMasterdataV2 = null;
    private String sloc = null;
    private MobileNumberAutoCompleteAdapter mobileNumberAutoCompleteAdapter;
    Button deleteCardOne, deleteCardTwo;
    private GetBpdRetailersListV2Query getBpdRetailersListV2Query;
    OrderSummaryResponse orderSummaryResponse;
    OrderSummaryResponse getOrderSummaryResponse;
    /**
     * Retailers ordered by frequency, highest first, on API 24 and above. After a load with
     * isNewCall false it also starts with Self, and listToBeShown builds the restored strip from
     * it.
     */
    private List<GetBpdRetailersListV2Query.RetailerDetail> sortedRetailerList;
    /**
     * Delivery day sent in requests as yyyy-MM-dd. Empty means no day chosen, and both validations
     * stop on it.
     */
    String selectedDeliverDate = "";
    private String token = "";
    boolean getBundleListDone = false;
    boolean getRetailerListDone = false;
    private List<String> trucknumberspinnerlist;
    private List<String> mobileSpinnerlisr;

    private List<WrapperRetailerDetail> newWrapperListTobeShown;
    private List<GetBpdRetailersListV2Query.RetailerDetail> newListTobeShowRetailerList;
    private List<GetBpdRetailersListV2Query.RetailerDetail> listTobeShownRetailerList;

    RelativeLayout orderForLayout;
    RelativeLayout selectDistributorLayout;

    private GetBpdOrderMasterdataV2Query getBpdOrderMasterdataV2Query;
    private List<GetBpdOrderMasterdataV2Query.ShipToDetail> shipToDetailsLists;
    private GetOrderMasterdataQuery.DeliveryTimeList stoDeliveryTimeList;
    private ArrayList<ShipToDetails> shipToDetailsArrayList = new ArrayList<>();
    private List<DistributorDetails> distributorDetailsArrayList = new ArrayList<>();
    /**
     * Open state of each dropdown popup: 0 closed, 1 open. A tap while the value is 1 dismisses
     * the popup, and choosing an item also sets it back to 0.
     */
    private int countShipToDropdown = 0, countDealerDropdown = 0, countdisttributor = 0, countTruckNumber = 0, countDriverNumber = 0, countDriverName = 0;
    private boolean isPlaceOrderFav = false;
    /**
     * When true, both slot renderers select the first enabled slot automatically and hide the
     * rest.
     */
    private boolean isFromSto = false;
    /**
     * Current ship-to, dealer, distributor, truck and driver values. Empty means not chosen; the
     * ship-to and dealer popups test the name for emptiness to tell a first choice from a change.
     */
    private String shipToName = "";
    private String shipToCode = "";
    private String dealerName = "";
    private String dealerCode = "";
    private String distributorName = "";
    private String distributorCode = "";
    private String truckNumber = "";
    private String driverName = "";
    private String driverNumber = "";

    /**
     * Bundle checked by the user or restored from the cart. Both request builders read its name
     * and type, so a bundle has to be chosen before a request is built.
     */
    ResponseEnterSale responseBundleData;
    /**
     * Member-type code read from preferences in onCreateView. It is sent as sold-to party, names
     * card one in requests and keys the summary, retailer and removal calls.
     */
    private String bpdCode;
    private boolean isparchiConsent = false;
    /**
     * Either "contactOne" or "contactTwo", kept while the contact picker is open so
     * setChosenContactInfo knows which card to fill.
     */
    private String conatctTobeSet = "";

    LinearLayout linearLayoutShipToShowHide, linearLayoutShipToHolder;

    LinearLayout linearLayoutdealer,linearLayoutdistributor;
    ImageView dropdownShipto, dropdowndistributor, dropdownDealer;

    /**
     * Items of the retailer strip the adapter shows. Several paths reload retailers when it is
     * empty, and clearPreferences empties it.
     */
    private List<WrapperRetailerDetail> wrapperListToBeShown = new ArrayList<>();
    /**
     * Full wrapped retailer list built by listToBeShown. Retailers moved into the short restored
     * strip are removed from it.
     */
    private List<WrapperRetailerDetail> wrapperListToBeShownForViewCart = new ArrayList<>();
    /**
     * Latest AppSync retailer result, kept so showRetailerList and showOldRetailersAsChecked can
     * rebuild lists without a new query.
     */
    private GetBpdRetailersListV2Query.GetBpdRetailersListV2 getBpdRetailersListV2 = null;


    @Override
    public void onAttach(Context context) {
        // Must call through first so the Fragment is attached before getActivity is read below.
        super.onAttach(context);
        // The cast uses getActivity rather than the context argument; both refer to the same host
        // while attaching.
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
            MyLog.showLogE("TAGG", "onAttach");

        } else if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    /**
     * Factory that stores availableData under that key in the fragment arguments.
     */
    public static Fragment getInstance(String availableData) {
        Fragment bpdOrderFgts = new RetailerBpdPlaceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        bpdOrderFgts.setArguments(bundle);
        return bpdOrderFgts;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Inflates the form, binds every view, then starts the loaders and wires the two adapter
     * listeners; the bundle adapter is created last, after its listener exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View placeOrderBpdFragment = inflater.inflate(R.layout.retailer_fragment_bpd_placeorder, container, false);

        // initM must run first, because the loaders and listeners below write into the views it
        // binds.
        initM(placeOrderBpdFragment);
        // Created before the loaders, which read the access token and member code from it.
        preferences = new AppSharedPreferences(requireActivity());

        bpdCode = preferences.getSapCodeSelectedMemberType("");

        // These five loads start one after another without waiting for each other; each callback
        // fills only its own list, label or slot group.
        getDealers();

        getDeliveryTime();

        getTruckNumber();

        getDriverList();

        getMasterDataV2();


        // Installs the ship-to and dealer dropdown listeners.
        onClick(getArguments());

        // Sets currentDate and labels the three date buttons through setDateSlot before the user
        // can pick a day.
        getcurrentDate();

        // An empty cart drops any stored order reference, so requests built later send an empty
        // reference.
        if (preferences.getCartCount() == 0) {
            preferences.setOrderRefNo("");
            Log.e("on create called","");
        }

        getArguments();
        // Retailer chip taps arrive here. updateCardView reads the third argument as the slot
        // number, 1 for card one and 2 for card two.
        retailerClickListner = new RetailerAdapter.RetailerClickListner() {
            @Override
            public void click(WrapperRetailerDetail model, boolean isChecked, int adapterPosition) {
                updateCardView(model, isChecked, adapterPosition);
            }

            @Override
            public void showRemovePersonnaPopup(RetailerAdapter.ChangeSelection model) {
            }

        };


        // Callbacks from the bundle adapter: info taps, selection changes and the confirmation
        // flow for switching bundles.
        infoClickListner = new BundleAdapterBpd.InfoClickListner() {
            @Override
            public void click(List<MaterialCategoryDetail> s, String type, String priceList) {
                openInfoListingActivity(s, type, priceList);
            }

            @Override
            public void onCheckChange(String bundleName, String type) {
                selectedBundle = bundleName;
                selectedBundleType = type;
                updateCardView();
            }

            @Override
            public void onCheckPassModel(ResponseEnterSale bundleData) {
                // Only this callback sets responseBundleData, which the request builders and card
                // titles read; onCheckChange above sets just the name and type.
                selectedBundle = bundleData.getName();
                selectedBundleType = bundleData.getType();
                responseBundleData = bundleData;
            }

            @Override
            public void onChangePlantOrDistributor(boolean isCallDestinationPlant, boolean isCallDistributor, boolean isCallDealer, boolean searchTruck, boolean searchDriverNo) {
                // Each branch makes the same call to refresh card one; the flags only choose which
                // branch runs.
                if (isCallDestinationPlant) {
                        updateCardView();

                } else if (isCallDistributor) {
                    updateCardView();
                } else if (isCallDealer) {
                    updateCardView();
                } else if (searchTruck) {
                    updateCardView();
                } else {
                    updateCardView();
                }

            }

            @Override
            public void onChangeSelectionShowPopup(BundleAdapterBpd.ChangeSelection changeSelection, String s) {
                // Asks before switching bundles; the adapter's ChangeSelection is told the outcome
                // from the popup buttons.
                showDistributorToDeletePopup(changeSelection, s);

            }

            @Override
            public void DistributorDoneCall(String s) {

                // Applies a bundle switch without the popup, with the same reset as confirming it.
                distributorDeletePopupDoneCall(s);
            }
        };
        // Built over responseBundleArrayList, so the in-place refill in getBundlelist reaches this
        // adapter.
        adapter = new BundleAdapterBpd(responseBundleArrayList, requireActivity(), infoClickListner);
        distributorBundleRecyclerView.setAdapter(adapter);
        distributorBundleRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

        return placeOrderBpdFragment;
    }

    /**
     * With items in the cart the removal asks for confirmation first; with an empty cart it goes
     * straight to personnaDeletePopupDoneCall.
     */
    void updateHorizontalListOnDeletedCard(WrapperRetailerDetail retialerDetail) {
        if (preferences.getCartCount() > 0) {
            showPersonnaDeleteCardPopup(retialerDetail);
        } else {
            personnaDeletePopupDoneCall(retialerDetail);
        }
    }

    void personnaDeletePopupDoneCall(WrapperRetailerDetail retialerDetail) {

        // Unchecks the chip if a retailer with the same name is in the strip; a missing one is
        // skipped.
        int position = checkifDataExistInListToBeShown(retialerDetail);
        if (position != -1) {
            retailerAdapter.getDataList().get(position).setChecked(false);
            retailerAdapter.notifyDataSetChanged();
        }

        // Counts the selected personas down directly on the singleton field.
        singleton.noOfPersonnaSelecetd--;

        // With no summary loaded, only the local card is cleared. When the summary has one or two
        // entries and one carries this retailer's code, the server removal runs and clears the
        // card on success. Example: entries for A and B, removing B calls callRemovePersonna;
        // removing C, or any removal with three entries, only clears the card.
        if (getOrderSummaryResponse == null) {
            clearRetailerCards(retialerDetail);
        } else if (getOrderSummaryResponse != null && getOrderSummaryResponse.getOrderSummaryDetail() != null && getOrderSummaryResponse.getOrderSummaryDetail().size() == 1) {
            if (getOrderSummaryResponse.getOrderSummaryDetail().get(0).getSapCode().equalsIgnoreCase(retialerDetail.getRetailerDetail().retailerCode())) {
                callRemovePersonna(retialerDetail);
            } else {
                clearRetailerCards(retialerDetail);
            }
        } else if (getOrderSummaryResponse != null && getOrderSummaryResponse.getOrderSummaryDetail() != null && getOrderSummaryResponse.getOrderSummaryDetail().size() == 2) {
            if (getOrderSummaryResponse.getOrderSummaryDetail().get(0).getSapCode().equalsIgnoreCase(retialerDetail.getRetailerDetail().retailerCode())) {
                callRemovePersonna(retialerDetail);
            } else if (getOrderSummaryResponse.getOrderSummaryDetail().get(1).getSapCode().equalsIgnoreCase(retialerDetail.getRetailerDetail().retailerCode())) {
                callRemovePersonna(retialerDetail);
            } else {
                clearRetailerCards(retialerDetail);
            }
        } else {
            clearRetailerCards(retialerDetail);
        }
    }

    /**
     * Confirms removing a retailer card while the cart holds items; Done runs the same path as an
     * empty-cart removal.
     */
    void showPersonnaDeleteCardPopup(WrapperRetailerDetail retialerDetail) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_delete_cart);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView message = dialog.findViewById(R.id.messageTextview);
        message.setText(R.string.label_remove_personna);
        Button btn_cancel = (Button) dialog.findViewById(R.id.btnCancel);
        Button btn_done = (Button) dialog.findViewById(R.id.btnDone);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Cancelling re-checks the chip, undoing the uncheck that led to this popup.
                retialerDetail.setChecked(true);
                retailerAdapter.notifyDataSetChanged();

            }
        });
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                personnaDeletePopupDoneCall(retialerDetail);
            }
        });

        // These replace the setCancelable(false) above, so Back and outside taps also close the
        // popup, without the cancel button's re-check.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Fills card one as Self from the company name and stored code. The cart buttons appear only
     * if the cart already holds items.
     */
    void updateCardView(){
        retailersCard.setVisibility(View.VISIBLE);
        cardOne.setVisibility(View.VISIBLE);
        setCardOneData();
        if (preferences.getCartCount()  > 0){
            buttonContainer.setVisibility(View.VISIBLE);
            proccedToCart.setVisibility(View.VISIBLE);
        }
    }


    void updateCardView(WrapperRetailerDetail retailerDetail, boolean isCardSelected, int position){

        if (isCardSelected) {

            retailersCard.setVisibility(View.VISIBLE);

            // Slot 1 always fills card one and replaces any retailer there. Slot 2 fills card one
            // if it is empty and card two otherwise. Any other value shows the card area but fills
            // neither card.
            if (position == 1) {
                selectedRetailerOne = retailerDetail;
                cardOne.setVisibility(View.VISIBLE);
                setCardOneData(selectedRetailerOne);
                RetailerSelectodSingleton.getInstance().setretailerSelectedOne(selectedRetailerOne);

            } else if (position == 2) {
                // The first free card is filled before the second one
                if (selectedRetailerOne == null) {
                    selectedRetailerOne = retailerDetail;
                    cardOne.setVisibility(View.VISIBLE);
                    setCardOneData(selectedRetailerOne);
                    RetailerSelectodSingleton.getInstance().setretailerSelectedOne(selectedRetailerOne);
                } else {
                    selectedRetailerTwo = retailerDetail;
                    cardTwo.setVisibility(View.VISIBLE);
                    setCardTwoData(selectedRetailerTwo);
                    RetailerSelectodSingleton.getInstance().setRetailerSelectedTwo(selectedRetailerTwo);
                }
            }
            // The buttons are only shown here, never hidden; clearing paths hide them.
            if (preferences.getCartCount() > 0) {
                buttonContainer.setVisibility(View.VISIBLE);
                proccedToCart.setVisibility(View.VISIBLE);
            }
        }else {
            // Unchecking a chip goes through the same confirmation as the card's delete button.
            if (preferences.getCartCount() > 0){
                showPersonnaDeleteCardPopup(retailerDetail);
            }else {
                personnaDeletePopupDoneCall(retailerDetail);
            }

        }
    }

    private void setRetailerAdapter(List<WrapperRetailerDetail> dealerList, int selectionRequestCode) {
        // With ten or fewer items the view cache is set to zero, so every item that comes back
        // into view is rebound through the adapter.
        if(dealerList != null && dealerList.size()<=10){
            retailerRecyclerView.setItemViewCacheSize(0);
        }
        // The adapter is created once. Later calls only swap its list, so the selectionRequestCode
        // passed to later calls does not reach it.
        if (retailerAdapter == null) {
            retailerAdapter = new RetailerAdapter(dealerList, activity, retailerClickListner, selectionRequestCode);
            retailerRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            retailerRecyclerView.setAdapter(retailerAdapter);
        } else {
            retailerAdapter.setDataList(dealerList);
            retailerAdapter.notifyDataSetChanged();
        }
    }

    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Binds every view and installs the field validators, dropdown popups, date and slot
     * listeners, and the buttons that open other screens or send requests.
     */
    private void initM(View rootView) {
        edt_driver_mobileno = (AutoCompleteTextView) rootView.findViewById(R.id.edt_driver_mobileno);
        driver_name_dropdownImage = (ImageView) rootView.findViewById(R.id.driver_name_dropdownImage);
        getContactImageRetailerTwo = (ImageView) rootView.findViewById(R.id.getContactImageRetailerTwo);
        getContactImage = (ImageView) rootView.findViewById(R.id.getContactImage);
        vehicle_no_dropdownImage = (ImageView) rootView.findViewById(R.id.vehicle_no_dropdownImage);
        deleteCardOne = (Button) rootView.findViewById(R.id.deleteCardOne);
        deleteCardTwo = (Button) rootView.findViewById(R.id.deleteCardTwo);


        self_total_items = (TextView) rootView.findViewById(R.id.self_total_items);
        self_dry_quantity = (TextView) rootView.findViewById(R.id.self_dry_quantity);
        self_liquid_quantity = (TextView) rootView.findViewById(R.id.self_liquid_quantity);
        self_blocks = (TextView) rootView.findViewById(R.id.self_blocks);
        clear_cart = (Button) rootView.findViewById(R.id.clear_cart);
        buttonsavetodraft = (Button) rootView.findViewById(R.id.buttonsavetodraft);
        retailer_total_items = (TextView) rootView.findViewById(R.id.retailer_total_items);
        retailer_dry_quantity = (TextView) rootView.findViewById(R.id.retailer_dry_quantity);
        retailer_liquid_quantity = (TextView) rootView.findViewById(R.id.retailer_liquid_quantity);
        retailer_blocks = (TextView) rootView.findViewById(R.id.retailer_blocks);
        titleTextViewBundleSelected = rootView.findViewById(R.id.titleTextViewBundleSelected);
        titleTextViewBundleSelectedSelf = rootView.findViewById(R.id.titleTextViewBundleSelectedSelf);
        contactInputLayout1 = rootView.findViewById(R.id.contactInputLayout1);
        contactInputLayout2 = rootView.findViewById(R.id.contactInputLayout2);
        scrollView = rootView.findViewById(R.id.bpdScrollView);
        parentLinearLayout = rootView.findViewById(R.id.parentLinearLayout);
        parentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
        self_spl_inst = (EditText) rootView.findViewById(R.id.self_spl_inst);
        driverConsent = (CheckBox) rootView.findViewById(R.id.driverConsent);
        driverNamebpd = (TextView) rootView.findViewById(R.id.driverNamebpd);
        driverMobileNobpd = (TextView) rootView.findViewById(R.id.driverMobileNobpd);
        dateRadioGroup = (RadioGroupPlus) rootView.findViewById(R.id.dateRadioGroup);
        proccedToCart = (LinearLayout) rootView.findViewById(R.id.proccedToCart);
        orderForLayout = rootView.findViewById(R.id.orderForLayout);
        selectDistributorLayout = rootView.findViewById(R.id.selectDistributorLayout);
        bundleLayout = rootView.findViewById(R.id.bundleLayout);
        deliveryWindowLayout = rootView.findViewById(R.id.deliveryWindowLayout);
        vehicleLayout = rootView.findViewById(R.id.vehicleLayout);
        linearLayoutShipToHolder = (LinearLayout) rootView.findViewById(R.id.linearLayoutShipToHolder);
        linearLayoutdealer = (LinearLayout) rootView.findViewById(R.id.linearLayoutdealer);
        linearLayoutdistributor = (LinearLayout) rootView.findViewById(R.id.linearLayoutdistributor);
        bundle_belowqty = (LinearLayout) rootView.findViewById(R.id.bundle_belowqty);
        dropdownShipto = (ImageView) rootView.findViewById(R.id.dropdownShipto);
        dropdownDealer = (ImageView) rootView.findViewById(R.id.dropdownDealer);
        dropdowndistributor = (ImageView) rootView.findViewById(R.id.dropdowndistributor);
        icon_spinner_dropdown1 = (ImageView) rootView.findViewById(R.id.icon_spinner_dropdown1);
        icon_spinner_dealer = (ImageView) rootView.findViewById(R.id.icon_spinner_dealer);
        icon_spinner_dropdown32 = (ImageView) rootView.findViewById(R.id.icon_spinner_dropdown32);
        iconImageView1 = (Button) rootView.findViewById(R.id.iconImageView1);
        iconImageView2 = (Button) rootView.findViewById(R.id.iconImageView2);
        iconeditView = (ImageView) rootView.findViewById(R.id.iconeditView);
        iconeditView2 = (ImageView) rootView.findViewById(R.id.iconeditView2);
        textViewShipTo = (TextView) rootView.findViewById(R.id.textView_ship_to);
        textView_dealer_ret = (TextView) rootView.findViewById(R.id.textView_dealer_ret);
        textView_distributor_to = (TextView) rootView.findViewById(R.id.textView_distributor_to);
        order_calendar_holder = (LinearLayout) rootView.findViewById(R.id.order_calendar_holder);
        flexBoxLayout_time_slot = (FlexboxLayout) rootView.findViewById(R.id.flexBoxLayout_time_slot);
        radGrpTime = (RadioGroupPlus) rootView.findViewById(R.id.radGrpTime);
        toggleButton_date_one = (RadioButton) rootView.findViewById(R.id.toggleButton_date_one);
        toggleButton_date_two = (RadioButton) rootView.findViewById(R.id.toggleButton_date_two);
        toggleButton_date_three = (RadioButton) rootView.findViewById(R.id.toggleButton_date_three);
        toggleButton_date_three = (RadioButton) rootView.findViewById(R.id.toggleButton_date_three);
        selfVehicleButton = (Button) rootView.findViewById(R.id.selfVehicleButton);
        ultratechVehicleButton = (Button) rootView.findViewById(R.id.ultratechVehicleButton);
        proceed_to_cart = (Button) rootView.findViewById(R.id.proceed_tocart);
        vehiclenumber_bpd = (LinearLayout) rootView.findViewById(R.id.vehiclenumber_bpd);
        driverNamelayout = (LinearLayout) rootView.findViewById(R.id.driverNamelayout);
        vehilenotextview = (AutoCompleteTextView) rootView.findViewById(R.id.vehilenotextview);
        ViewAllRetailers = (TextView) rootView.findViewById(R.id.ViewAllRetailers);
        edtDriverName = (AutoCompleteTextView) rootView.findViewById(R.id.edt_Truck_Number);
        vehiclefav_icon = (ImageView) rootView.findViewById(R.id.vehiclefav_icon);
        driverMobileNo = (LinearLayout) rootView.findViewById(R.id.driverMobileNo);
        dashLabelShipTo = (TextView) rootView.findViewById(R.id.dashLabelShipTo);
        distributorBundleRecyclerView = (RecyclerView) rootView.findViewById(R.id.distributorBundleRecyclerView);
        retailerCheckBox = rootView.findViewById(R.id.retailerCheckBox);
        retailersCard = rootView.findViewById(R.id.retailersCard);
        cardOne = rootView.findViewById(R.id.cardOne);
        cardTwo = rootView.findViewById(R.id.cardTwo);
        shiptocontainer = rootView.findViewById(R.id.shiptocontainer);
        title_contactNumber = rootView.findViewById(R.id.title_contactNumber);
        retailerRecyclerView = rootView.findViewById(R.id.retailerRecyclerView);
        buttonContainer = rootView.findViewById(R.id.buttonContainer);
        hide_show = rootView.findViewById(R.id.hide_show);
        dataList = new ArrayList<MaterialDetail>();
        vehicleNoTextInputLayout = rootView.findViewById(R.id.vehicleNoTextInputLayout);
        AutoCompleteTextView autoCompleteTextView = rootView.findViewById(R.id.edt_Truck_Number);
        // The check runs only when the field gains focus. A number with a space or under two
        // characters gets the first message and one over ten gets the second; losing focus clears
        // either. Example: "AB 12" shows the first message.
        vehilenotextview.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String vehiclenumber = vehilenotextview.getText().toString().trim();
                    if (vehiclenumber.contains(" ") || vehiclenumber.length() < 2) {
                        vehicleNoTextInputLayout.setError("Please enter truck number without spaces, up to 10 characters");
                    } else if (vehiclenumber.length() > 10) {
                        vehicleNoTextInputLayout.setError("Up to 10 characters allowed");
                    }
                } else {
                    vehicleNoTextInputLayout.setError(null);
                }
            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String value = charSequence.toString().trim().replaceAll("\\s+", " ");
                // Fewer than two non-space characters shows the error and moves the cursor to the
                // end.
                if (!(charSequence != null && (charSequence.toString().trim().length() >= 2))) {
                    contactInputLayout1.setError("Enter the name of the person");
                    selfCont_person_name.setSelection(selfCont_person_name.getText().length());
                } else {
                    contactInputLayout1.setError(null);
                }
                // collapse repeated spaces in the typed name
                String str = charSequence.toString();
                // Double spaces are replaced pair by pair until none remain, then the text is
                // written back. The setText calls this watcher again, which finds no double space
                // and stops. Example: "A   B" becomes "A  B", then "A B".
                if (str.contains("  ")) {
                    while (str.contains("  ")) {
                        str = str.replace("  ", " ");
                    }

                    selfCont_person_name.setText(str);
                    selfCont_person_name.setSelection(selfCont_person_name.getText().length());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };


        // Same name checks as the first watcher, applied to card two's contact name and
        // contactInputLayout2.
        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!(charSequence != null && (charSequence.toString().trim().length() >= 2))) {
                    contactInputLayout2.setError("Enter the name of the person");
                    retailer_Cont_person.setSelection(retailer_Cont_person.getText().length());
                } else {
                    contactInputLayout2.setError(null);
                }
                String str = charSequence.toString();
                if (str.contains("  ")) {
                    while (str.contains("  ")) {
                        str = str.replace("  ", " ");
                    }

                    retailer_Cont_person.setText(str);
                    retailer_Cont_person.setSelection(retailer_Cont_person.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        (selfCont_person_name = rootView.findViewById(R.id.selfCont_person_name)).addTextChangedListener(textWatcher);
        // Leaving the name field hides the keyboard.
        selfCont_person_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(view);
                }
            }
        });
        (retailer_Cont_person = rootView.findViewById(R.id.retailer_Cont_person)).addTextChangedListener(textWatcher2);
        // Shows an error for any trimmed length other than ten; this watcher checks only the
        // length.
        EditText Self_contact_phoneNo = (EditText) rootView.findViewById(R.id.self_contact_phoneNo);
        Self_contact_phoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String mobile = s.toString().trim();
                if (!(mobile.length() == 10)) {
                    Self_contact_phoneNo.setError("Please enter a 10-digit phone number");
                } else {
                    Self_contact_phoneNo.setError(null);
                }
            }
        });
        EditText retailer_Contact_phoneNo = (EditText) rootView.findViewById(R.id.retailer_contact_phoneNo);
        retailer_Contact_phoneNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String mobile = s.toString().trim();
                if (!(mobile.length() == 10)) {
                    retailer_Contact_phoneNo.setError("Please enter a 10-digit phone number");
                } else {
                    retailer_Contact_phoneNo.setError(null);
                }
            }
        });
        driver_name_dropdownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the driver-name popup only when drivers were loaded, and shows a toast
                // otherwise. The first tap opens it and sets countDriverName to 1; the next tap
                // dismisses it and sets 0.
                if (driverNameListCommonSearch.size() > 0) {
                    if (countDriverName == 0) {
                        driver_name_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow));

                        Drawable myFabSrc = ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow);
                        Drawable willBeWhite = DrawableCompat.wrap(myFabSrc.mutate());
                        DrawableCompat.setTint(willBeWhite, ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_dark));
                        driver_name_dropdownImage.setImageDrawable(willBeWhite);
                        CommonAlertDialog.showPopupSearchWindow(requireActivity(), driverNameListCommonSearch, v, new onButtonClick() {
                            @Override
                            public void onButtonClick(int i, Object isType, int i1) {

                                View view = activity.getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                // An empty selection text means nothing was chosen. Otherwise the
                                // model's position indexes getDriverLists, and each non-empty
                                // value is written to its field.
                                if (!isType.toString().isEmpty()) {
                                    CommonSearchModel searchModel = (CommonSearchModel) isType;
                                    driverName = getDriverLists.get(searchModel.getPosition()).getDriverName();
                                    driverNumber = getDriverLists.get(searchModel.getPosition()).getDriverMobileNumber();
                                    if (!driverName.isEmpty()) {
                                        edtDriverName.setText(driverName);

                                    }
                                    if (!driverNumber.isEmpty()) {
                                        edt_driver_mobileno.setText(driverNumber);
                                    }
                                }
                                // The second icon set replaces the first, so the closed state
                                // shows the spinner icon.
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
                } else {
                    Toast.makeText(requireActivity(), getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
                }
                AppConstants.closeKeyboard(activity);
            }
        });
        vehicle_no_dropdownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same open and close handling as the driver popup, for favourite truck numbers.
                if (truckNumberListCommonSearch.size() > 0) {
                    if (countTruckNumber == 0) {
                        vehicle_no_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow));

                        Drawable myFabSrc = ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow);
                        Drawable willBeWhite = DrawableCompat.wrap(myFabSrc.mutate());
                        DrawableCompat.setTint(willBeWhite, ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_dark));
                        vehicle_no_dropdownImage.setImageDrawable(willBeWhite);
                        CommonAlertDialog.showPopupSearchWindow(requireActivity(), truckNumberListCommonSearch, v, new onButtonClick() {
                            @Override
                            public void onButtonClick(int i, Object isType, int i1) {
                                //hide keyboard from soft
                                View view = activity.getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                }
                                // The model's position indexes trucklist; an empty truck number
                                // leaves the field unchanged.
                                if (!isType.toString().isEmpty()) {
                                    CommonSearchModel searchModel = (CommonSearchModel) isType;
                                    truckNumber = trucklist.get(searchModel.getPosition()).getTruckNumber();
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
                } else {
                    Toast.makeText(requireActivity(), getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
                }
                AppConstants.closeKeyboard(activity);
            }
        });
        // Picks a phone contact for card one; the icon below does the same for card two.
        getContactImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickAndUpdateContactInfo("contactOne");
            }
        });
        getContactImageRetailerTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickAndUpdateContactInfo("contactTwo");
            }
        });
        // Only flips local state, the tint and a toast; the choice is sent as isFavVehicle when a
        // request is built.
        vehiclefav_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isVehicleFavSelected = !isVehicleFavSelected;
                int icon_color;
                if (isVehicleFavSelected) {
                    icon_color = ContextCompat.getColor(requireContext(), R.color.orange);
                    Toast.makeText(requireContext(), R.string.vehicle_added_favourites, Toast.LENGTH_SHORT).show();
                } else {
                    icon_color = ContextCompat.getColor(requireContext(), R.color.grey_dark);
                    Toast.makeText(requireContext(), R.string.vehicle_removed_favourites, Toast.LENGTH_SHORT).show();
                }
                vehiclefav_icon.setColorFilter(icon_color, PorterDuff.Mode.SRC_IN);
            }
        });
        dateRadioGroup.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                showingBundle();
                toggleButton_date_one = (RadioButton) rootView.findViewById(R.id.toggleButton_date_one);
                toggleButton_date_two = (RadioButton) rootView.findViewById(R.id.toggleButton_date_two);
                toggleButton_date_three = (RadioButton) rootView.findViewById(R.id.toggleButton_date_three);
                // Each date resets the chosen slot, because deliveryTime being null makes
                // validation ask for a slot again, then redraws the slots so today's past windows
                // are hidden.
                switch (checkedId) {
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
                    default:
                        break;
                }
            }
        });
        // Changing the slot group only makes sure bundles are loaded and shown; the slot code
        // itself is set by each button's click listener.
        radGrpTime.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                showingBundle();
            }
        });
        clear_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClearCartPopUp();
            }
        });
        buttonsavetodraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A draft is saved after only the product-count check, without the date, slot,
                // vehicle or contact checks.
                if (validationOfProducts()) {
                    sendBpdDraftRequest();
                }
            }
        });

        proceed_to_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run left to right and stop at the first failure, so only one toast
                // shows. This path uses the builder that sends both cards with the dealer code.
                if (validationOne() && validationTwo() && validationOfProducts()) {
                    callAddToCartApi(makingBPDAddToCartRequest());
                }
            }
        });
        toolbar = rootView.findViewById(R.id.toolbar);
        imageView_address_back = rootView.findViewById(R.id.imageView_address_back);
        hide_show = rootView.findViewById(R.id.hide_show);
        Retailer_costTextView = rootView.findViewById(R.id.Retailer_costTextView);
        self_costTextView = rootView.findViewById(R.id.self_costTextView);
        Retailer_textview = rootView.findViewById(R.id.Retailer_textview);
        select_retailer_Nametext1 = rootView.findViewById(R.id.select_retailer_Nametext1);
        address_selectretailer = rootView.findViewById(R.id.address_selectretailer);
        retailer_Cont_person = rootView.findViewById(R.id.retailer_Cont_person);
        retailer_contact_phoneNo = rootView.findViewById(R.id.retailer_contact_phoneNo);
        retailer_spl_inst = rootView.findViewById(R.id.retailer_spl_inst);
        retailer_dist_bundle1 = rootView.findViewById(R.id.retailer_dist_bundle1);
        selfCont_person_name = rootView.findViewById(R.id.selfCont_person_name);
        self_contact_phoneNo = rootView.findViewById(R.id.self_contact_phoneNo);
        self_textview = rootView.findViewById(R.id.self_textview);
        selectselfNametext1 = rootView.findViewById(R.id.selectselfNametext1);
        selectAddress1TextView = rootView.findViewById(R.id.selectAddress1TextView);
        selectAddress2TextView = rootView.findViewById(R.id.selectAddress2TextView);
        addressSelectSelfTextView = rootView.findViewById(R.id.addressselectself1);
        selfDistBundle1TextView = rootView.findViewById(R.id.self_dist_bundle1);

        ViewAllRetailers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openRetailerListActivity(retailerDetailList);
            }
        });

        order_calendar_holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the date picker and makes sure bundles are loaded.
                displayCalendar();
                showingBundle();
            }
        });

        ultratechVehicleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Vehicle type 2 hides hide_show. Values already typed in the hidden fields are
                // kept, but requests copy vehicle and driver fields only for type 1.
                hide_show.setVisibility(View.GONE);
                selfVehicleButton.setSelected(false);
                vehicleType = "2";
                ultratechVehicleButton.setSelected(true);
                deliveryWindowLayout.setVisibility(View.VISIBLE);
            }
        });

        selfVehicleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Vehicle type 1 shows hide_show, so its vehicle number and driver fields become
                // part of validation.
                hide_show.setVisibility(View.VISIBLE);
                selfVehicleButton.setSelected(true);
                vehicleType = "1";
                ultratechVehicleButton.setSelected(false);
                deliveryWindowLayout.setVisibility(View.VISIBLE);
            }
        });

        iconImageView1.setOnClickListener(view -> {
            // Each card's product button opens product selection only after that card's validation
            // passes.
            if (validationOne()) {
                startBPDProductCategoryActivity("cardOne");
            }
        });

        iconImageView2.setOnClickListener(view -> {
            if (validationTwo()) {
                startBPDProductCategoryActivity("cardTwo");
            }
        });

        iconeditView.setOnClickListener(view -> {
            // Both edit buttons use the same request code; the cardOne or cardTwo extra tells
            // onActivityResult which card to fill.
            Intent nextIntent = new Intent(getContext(), BpdAddNewAddressActivity.class);
            nextIntent.putExtra("shipCode", shipToCode);
            nextIntent.putExtra("cardOne", "cardOne");
            startActivityForResult(nextIntent, ADDRESS_ACTIVITY_REQUEST_CODE);
        });

        iconeditView2.setOnClickListener(view -> {
            Intent nextIntent = new Intent(getContext(), BpdAddNewAddressActivity.class);
            nextIntent.putExtra("shipCode", shipToCode);
            nextIntent.putExtra("cardTwo", "cardTwo");
            startActivityForResult(nextIntent, ADDRESS_ACTIVITY_REQUEST_CODE);
        });


        deleteCardTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each delete button removes the retailer recorded for its card when that card was
                // filled.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the shared singleton instance so retailer selections do not outlive this screen
        // through it.
        RetailerSelectodSingleton.setSingle_instance(null);
    }
    /**
     * Stores which card to fill, then opens the phone-contact picker with request code 101.
     */
    public void pickAndUpdateContactInfo(String type){
        conatctTobeSet = type;
        // The picker opens only when permission is already granted; otherwise the permission is
        // requested and this tap ends.
        if(hasPermissions(activity)){
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            startActivityForResult(intent, 101);
        }
    }

    /**
     * Requests READ_CONTACTS with code 101 when it is missing and returns false; returns true when
     * it is already granted.
     */
    public static boolean hasPermissions(Activity context){
        if(ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED){
            context.requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 101);
            return false;
        }else{
            return true;
        }
    }

    private void setChosenContactInfo(Intent data) {
        Uri contactData = data.getData();
        // Reads the number and display name from the first row of the picked contact.
        Cursor c = getActivity().getContentResolver().query(contactData, null, null, null, null);
        String number = null;
        String contact_name = null;
        if (c.moveToFirst()) {
            int numberIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            int contact_name_index = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
            number = c.getString(numberIndex);
            contact_name = c.getString(contact_name_index);
            Log.e("onActivityResult()", numberIndex + " " + number +
                    " " + contact_name_index + " " + contact_name);
        }
        c.close();
        // Numbers longer than ten characters lose spaces and dashes and keep their last ten
        // characters; shorter ones are used as they are. Example: "+11 22334-45566" becomes
        // "+112233445566", then "2233445566".
        if (number.length() > 10){
            String number_non_sp = number.replaceAll(" ", "");
            number_non_sp = number_non_sp.replaceAll("-", "");
            number = number_non_sp.substring(number_non_sp.length() - 10, number_non_sp.length());
        }
        // Any value other than contactOne, ignoring case, fills card two.
        if (conatctTobeSet.equalsIgnoreCase("contactOne")){
            self_contact_phoneNo.setText(number);
            selfCont_person_name.setText(contact_name);
        }else {
            retailer_contact_phoneNo.setText(number);
            retailer_Cont_person.setText(contact_name);
        }
    }

    private void callAddToCartApi(BPDAddToCartRequest bpdAddToCartRequest) {
        if (AppConstants.isConnectionAlive(activity)) {
            AppConstants.showLoader(activity);
            Call<ResponseBody> call = RetrofitClient.getClient().create(RetrofitInterface.class).addCartProduct("Bearer " + preferences.getAccessToken(), bpdAddToCartRequest);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    AppConstants.dismissLoader(activity);
                    if (response.body() != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body().string());;

                            // A body holding responseMessage opens the cart screen with the
                            // distributor code; a body without that key changes nothing on screen.
                            if (jsonObject.has("responseMessage")) {
                                Intent intent = new Intent(getContext(), RetailerBpdAddToCartActivity.class);
                                intent.putExtra("bpdCode", bpdCode);
                                intent.putExtra("isFromProccedToCart", true);
                                startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppConstants.showToast(activity, getResources().getString(R.string.error_add_to_cart_bpd_product));
                        }
                    }
                    // An error body shows the server's responseMessage when present and the
                    // default text otherwise. An unreadable body also falls back to the default
                    // text.
                    if (response.errorBody() != null) {
                        String errorDesc = getResources().getString(R.string.error_add_to_cart_bpd_product);
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            String resMsg = jsonObject.getString("responseMessage");
                            if (!TextUtils.isEmpty(resMsg)){
                                Toast.makeText(activity, resMsg, Toast.LENGTH_LONG).show();
                            }else{
                                Toast.makeText(activity, errorDesc, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e){
                            Toast.makeText(activity, errorDesc, Toast.LENGTH_LONG).show();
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Contact picks are handled here, separately from the request-code chain below.
        if (resultCode == Activity.RESULT_OK && requestCode == 101){
            setChosenContactInfo(data);
        }

      // Address results carry the formatted address and its parts. The cardOne and cardTwo extras
      // choose which card's fields are updated.
      if (requestCode==ADDRESS_ACTIVITY_REQUEST_CODE)
      {
          if (resultCode == Activity.RESULT_OK) {

              String addressSelectedForDelivery = data.getStringExtra("address");
              Log.e("addressSelectedForDelivery", addressSelectedForDelivery);
              // Card one's contact name and number are replaced with the ones sent back with the
              // address.
              if (data.getStringExtra("cardOne") != null) {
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
                  isAddress1Fav = data.getBooleanExtra("isFav",false);

              }
              if (data.getStringExtra("cardTwo") != null) {
                  contactNameToBeSharedForCardTwo = data.getStringExtra("contactNameToBeShared");
                  conatctNoToBeSharedForCardTwo = data.getStringExtra("conatctNoToBeShared");
                  address_selectretailer.setText(addressSelectedForDelivery);
                  retailer_Cont_person.setText(contactNameToBeSharedForCardTwo);
                  retailer_contact_phoneNo.setText(conatctNoToBeSharedForCardTwo);
                  Log.e("address_selectretailer", "clearRetailerCards setting delivery address"+addressSelectedForDelivery);

                  address1SelectedForCardTwo = data.getStringExtra("address1");
                  address2SelectedForCardTwo = data.getStringExtra("address2");
                  address3SelectedForCardTwo = data.getStringExtra("address3");
                  pincodeSelectedForCardTwo = data.getStringExtra("pincode");
                  pincodeToBeSharedForCardTwo = data.getStringExtra("pinCodeToBeShared");
                  isAddress2Fav = data.getBooleanExtra("isFav",false);
              }
          }


      }

        else if (requestCode==AllRETAILER_ACTIVITY_REQUEST_CODE){
            if (resultCode == Activity.RESULT_OK){
                // The list screen returns the new persona count, -1 when the extra is missing.
                // Each changed name held in the singleton that matches a selected retailer goes to
                // setRetailerAdapterWithnewData.
                int personanCount = data.getIntExtra("UpdatedPersonnas", -1);

                singleton.setNoOfPersonnaSelecetd(personanCount);
                RetailerSelectodSingleton singleInstance = RetailerSelectodSingleton.getInstance();
                // The first and second changed names are checked separately, each against slot one
                // before slot two.
                if (singleInstance.getretailerSelectedOne()!=null && !TextUtils.isEmpty(singleInstance.getUpdateItemName()) && singleInstance.getUpdateItemName().
                        equalsIgnoreCase(singleInstance.getretailerSelectedOne().getRetailerDetail().retailerName())) {
                    setRetailerAdapterWithnewData(singleInstance.getretailerSelectedOne());
                } else   if (singleInstance.getRetailerSelectedTwo()!=null &&!TextUtils.isEmpty(singleInstance.getUpdateItemName()) && singleInstance.getUpdateItemName().
                        equalsIgnoreCase(singleInstance.getRetailerSelectedTwo().getRetailerDetail().retailerName())){
                    setRetailerAdapterWithnewData(singleInstance.getRetailerSelectedTwo());
                }
                if (singleInstance.getretailerSelectedOne()!=null &&!TextUtils.isEmpty(singleInstance.getUpdateSecondItemName()) && singleInstance.getUpdateSecondItemName().
                        equalsIgnoreCase(singleInstance.getretailerSelectedOne().getRetailerDetail().retailerName())){
                    setRetailerAdapterWithnewData(singleInstance.getretailerSelectedOne());
                } else   if (singleInstance.getRetailerSelectedTwo()!=null &&!TextUtils.isEmpty(singleInstance.getUpdateSecondItemName()) && singleInstance.getUpdateSecondItemName().
                        equalsIgnoreCase(singleInstance.getRetailerSelectedTwo().getRetailerDetail().retailerName())){
                    setRetailerAdapterWithnewData(singleInstance.getRetailerSelectedTwo());
                }

            }
        }


        else if (requestCode==PRODUCT_ACTIVITY_REQUEST_CODE){
            if (resultCode==Activity.RESULT_OK){
                String card = data.getStringExtra("card");
                // Products were added, so the summary is reloaded to refresh the counts under the
                // cards, and the cart buttons are shown.
                getsummarydata();
                buttonContainer.setVisibility(View.VISIBLE);
                proccedToCart.setVisibility(View.VISIBLE);


            }

        }else if (requestCode==PRODUCT_CATEGORY_REQUEST_CODE){
            if(resultCode==Activity.RESULT_OK)
            {

                // Category results are only read and logged.
                String Category = data.getStringExtra("product_category");
                String SubCategory = data.getStringExtra("product_sub_category");
                Log.d("category123", "onActivityResult321: "+data.getStringExtra("product_category"));
                Log.d("categorysub123", "onActivityResult124: "+data.getStringExtra("product_sub_category"));
            }
        }



    }

    /**
     * Loads the order summary for bpdCode and writes each card's counts. Without a connection it
     * shows a toast and starts no request.
     */
    private void getsummarydata() {

        if (!AppConstants.isConnectionAlive(activity)) {
                MyLog.showLogE("no internet", "no123");
                AppConstants.showToast(activity, getResources().getString(R.string.no_internet));

        } else {
            Call<OrderSummaryResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class).getBPDOrderSummary("Bearer " + preferences.getAccessToken(), bpdCode, "");
            call.enqueue(new Callback<OrderSummaryResponse>() {
                @Override
                public void onResponse(Call<OrderSummaryResponse> call, Response<OrderSummaryResponse> response) {
                    AppConstants.dismissLoader(activity);
                    try {
                        int statusCode = response.code();
                        if (statusCode == 200) {

                            Log.d("OrderSummary", "onResponse: "+response.code());

                            if (response.isSuccessful()) {
                                Log.e("ordersummary",response.body().toString()+"");
                                // Kept in getOrderSummaryResponse, which
                                // personnaDeletePopupDoneCall reads to decide whether a removal
                                // needs the server.
                                getOrderSummaryResponse = response.body();
                                Log.e("--------",getOrderSummaryResponse.toString());
                                if (getOrderSummaryResponse != null) {
                                    setCardOneBelowData(getOrderSummaryResponse);
                                    setCardTwoBelowData(getOrderSummaryResponse);
                                }

                            }else{
                                String errorBody = null;
                                if (response.errorBody() != null) {
                                    Log.d("Response Body", response.toString());
                                    Log.e("Error Body", null);
                                    errorBody=response.errorBody().string();

                                }
                                AppConstants.showError(activity, response.code(),errorBody);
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
        }
    }
    /**
     * Loads the saved cart and restores the form from it through updateUIWithViewCartData.
     */
    private void getCartData() {
        try {
            Log.i("TAG", "getCartData: " );
            if (AppConstants.isConnectionAlive(activity)) {
             AppConstants.showLoader(activity);
                // The cart is looked up by member-type code, with both optional arguments null.
                Call<GetViewCartResponse> call = RetrofitClient.getClient().create(RetrofitInterface.class).getViewCartdata("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""),null,null);
                call.enqueue(new Callback<GetViewCartResponse>() {
                    @Override
                    public void onResponse(Call<GetViewCartResponse> call, Response<GetViewCartResponse> response) {

                        AppConstants.dismissLoader(activity);
                        int statusCode = response.code();
                        if (statusCode == 200) {
                            // once the cart data reaches the UI the loader is left as the UI update set it
                            boolean cartDataShown = false;
                            try {
                                Log.d("ViewCartdata", "onResponse: "+response.code());

                                if (response.isSuccessful()) {

                                    GetViewCartResponse getViewcartResponse = response.body();
                                    if (getViewcartResponse != null) {
                                        cartDataShown = true;
                                        updateUIWithViewCartData(getViewcartResponse); // Update UI with ViewCart data
                                    }

                                } else{
                                    if (response.errorBody() != null) {
                                        Log.d("Response Body", response.toString());
                                        Log.e("Error Body", null);
                                        response.errorBody().string();

                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                AppConstants.dismissLoader(activity);
                            }finally {
                                if (!cartDataShown) {
                                    AppConstants.dismissLoader(activity);
                                }
                            }
                        }else {
                            // Any status other than 200 shows a load-failure toast and changes
                            // nothing else.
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
        }catch (Exception e){
            AppConstants.dismissLoader(activity);
        }
    }

    /**
     * Case-insensitive linear search by bundle name; returns -1 for a null list, an empty list or
     * no match.
     */
    private int indexOfBundleName(String bundleTopItemName, List<ResponseEnterSale> allData) {
        if (allData != null && allData.size() > 0) {
            for (int i = 0; i < allData.size(); i++) {
                if(allData.get(i).getName().equalsIgnoreCase(bundleTopItemName)){
                    return i;
                }
            }
        }
        return -1;

    }
    /**
     * Case-insensitive linear search by retailer name; returns -1 for a null list, an empty list
     * or no match.
     */
    private int indexOfRetailerName(String retailerName, List<WrapperRetailerDetail> allData) {
        if (allData != null && allData.size() > 0) {
            for (int i = 0; i < allData.size(); i++) {
                if(allData.get(i).getRetailerDetail().retailerName().equalsIgnoreCase(retailerName)){
                    return i;
                }
            }
        }
        return -1;

    }

    // Builds the short retailer list for a restored cart, checking the cart's retailers.
    List<WrapperRetailerDetail> listToBeShown(List<GetBpdRetailersListV2Query.RetailerDetail> responseList, String retailerOne, String retailerTwo) {
        List<GetBpdRetailersListV2Query.RetailerDetail> retailerList = new ArrayList<>();
        List<WrapperRetailerDetail> localWrapperListToBeShown = new ArrayList<>();

        if (responseList != null) {
            retailerList.addAll(responseList);
        }

        // Every retailer is wrapped through getRetailerAdapterList, and this full list is kept for
        // the lookups below.
        List<WrapperRetailerDetail> wrapperList = getRetailerAdapterList(retailerList, false);
        wrapperListToBeShownForViewCart = wrapperList;

        // The first wrapped entry always heads the result; after a non-new retailer load that
        // entry is Self.
        localWrapperListToBeShown.add(wrapperList.get(0));

        // The persona count follows how many of the two names are non-empty: 0, 1 or 2.
        if (TextUtils.isEmpty(retailerOne) && TextUtils.isEmpty(retailerTwo)) {
            singleton.setNoOfPersonnaSelecetd(0);
        } else if (!TextUtils.isEmpty(retailerOne) && !TextUtils.isEmpty(retailerTwo)) {
            singleton.setNoOfPersonnaSelecetd(2);
        } else if (!TextUtils.isEmpty(retailerOne) || !TextUtils.isEmpty(retailerTwo)) {
            singleton.setNoOfPersonnaSelecetd(1);
        }

        int indexOfRetailerOne = -1;
        int indexOfRetailerTwo = -1;

        if (!TextUtils.isEmpty(retailerOne)) {
            indexOfRetailerOne = indexOfRetailerName(retailerOne, wrapperListToBeShownForViewCart);
        }

        // size is read before any retailer is moved out of the full list. Both lookups and the
        // final fill use it to choose the short layout (five or fewer) or the long layout.
        int size = wrapperListToBeShownForViewCart.size();
        if (indexOfRetailerOne != -1) {
            // Index 0 is the head already in the result, so it is only checked and recorded.
            if (indexOfRetailerOne == 0) {
                localWrapperListToBeShown.get(indexOfRetailerOne).setChecked(true);
                selectedRetailerOne = localWrapperListToBeShown.get(indexOfRetailerOne);
                selectedCardRetailerOne = localWrapperListToBeShown.get(indexOfRetailerOne);
            } else if (size <= 5) {
                // Short layout: the whole tail is appended, so the result matches the full list
                // position by position.
                wrapperListToBeShownForViewCart.get(indexOfRetailerOne).setChecked(true);
                selectedRetailerOne = wrapperListToBeShownForViewCart.get(indexOfRetailerOne);
                selectedCardRetailerOne = wrapperListToBeShownForViewCart.get(indexOfRetailerOne);
                localWrapperListToBeShown.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
            } else {
                // Long layout: the retailer is moved from the full list into the result right
                // after the head. Example: eight retailers with retailer one at index 6 give
                // [head, r6] and leave seven in the full list.
                wrapperListToBeShownForViewCart.get(indexOfRetailerOne).setChecked(true);
                localWrapperListToBeShown.add(wrapperListToBeShownForViewCart.get(indexOfRetailerOne));
                selectedRetailerOne = wrapperListToBeShownForViewCart.get(indexOfRetailerOne);
                selectedCardRetailerOne = wrapperListToBeShownForViewCart.get(indexOfRetailerOne);
                wrapperListToBeShownForViewCart.remove(indexOfRetailerOne);
            }
        }

        if (!TextUtils.isEmpty(retailerTwo)) {
            // Retailer two is searched in the full list after retailer one may have been removed
            // from it.
            indexOfRetailerTwo = indexOfRetailerName(retailerTwo, wrapperListToBeShownForViewCart);
        }

        if (indexOfRetailerTwo != -1) {
            // Index 0 is the head already in the result.
            if (indexOfRetailerTwo == 0) {
                localWrapperListToBeShown.get(indexOfRetailerTwo).setChecked(true);
                selectedRetailerTwo = localWrapperListToBeShown.get(indexOfRetailerTwo);
                selectedCardRetailerTwo = localWrapperListToBeShown.get(indexOfRetailerTwo);
            } else if (size <= 5) {
                // In the short layout the result mirrors the full list, so the same index reads
                // the same retailer from it.
                wrapperListToBeShownForViewCart.get(indexOfRetailerTwo).setChecked(true);
                // Retailer one's small-list branch may already have appended the tail.
                if (localWrapperListToBeShown.size() == 1) localWrapperListToBeShown.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
                selectedRetailerTwo = localWrapperListToBeShown.get(indexOfRetailerTwo);
                selectedCardRetailerTwo = localWrapperListToBeShown.get(indexOfRetailerTwo);
            } else {
                // Long layout: moved after the head and after retailer one, if retailer one was
                // moved too.
                wrapperListToBeShownForViewCart.get(indexOfRetailerTwo).setChecked(true);
                localWrapperListToBeShown.add(wrapperListToBeShownForViewCart.get(indexOfRetailerTwo));
                selectedRetailerTwo = wrapperListToBeShownForViewCart.get(indexOfRetailerTwo);
                selectedCardRetailerTwo = wrapperListToBeShownForViewCart.get(indexOfRetailerTwo);
                wrapperListToBeShownForViewCart.remove(indexOfRetailerTwo);
            }
        }

        // In the long layout the result is topped up with entries from index 1 of the full list,
        // which no longer holds the moved retailers, so nothing repeats. Example: eight retailers
        // with both cart retailers moved gives [head, r1, r2] plus one more entry, four items.
        if (size <= 5 && localWrapperListToBeShown.size() > 1) {
            // Every retailer has already been appended by the lookups above.
        } else if (localWrapperListToBeShown.size() == 1) {
            // One entry so far: three more entries when there were five or more retailers, else
            // every remaining one.
            if (size >= 5) {
                localWrapperListToBeShown.addAll(wrapperListToBeShownForViewCart.subList(1, 4));
            } else {
                localWrapperListToBeShown.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
            }
        } else if (localWrapperListToBeShown.size() == 2) {
            if (size >= 5) {
                localWrapperListToBeShown.addAll(wrapperListToBeShownForViewCart.subList(1, 3));
            } else {
                localWrapperListToBeShown.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
            }
        } else {
            if (size >= 5) {
                localWrapperListToBeShown.addAll(wrapperListToBeShownForViewCart.subList(1, 2));
            } else {
                localWrapperListToBeShown.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
            }
        }
        return localWrapperListToBeShown;
    }

    private void updateUIWithViewCartData(GetViewCartResponse response) {
        if (response != null) {
            // Stores the cart's order reference; both request builders send it as orderRef.
            preferences.setOrderRefNo(response.getOrderRefNo());
            dealerCode = response.getDealerCode();
            dealerName = response.getDealerName();
            textView_dealer_ret.setText(dealerName);

            shiptocontainer.setVisibility(View.VISIBLE);
            shipToName = response.getShipToName();
            shipToCode = response.getShipToParty();
            textViewShipTo.setText(shipToName);
            preferences.setShipToCode(shipToCode);
            AppConstants.hideKeyboard(activity);

            // Only the self-vehicle type restores the vehicle number and driver fields; type 2
            // just selects its button.
            if (response.getVehicleType() != null && response.getVehicleType().equalsIgnoreCase("1")) {
                selfVehicleButton.setSelected(true);
                vehicleType = "1";
                vehilenotextview.setText(response.getVehicleNo());
                driverNamebpd.setText(response.getDriverName());
                driverMobileNobpd.setText(response.getDriverMobile());
                edtDriverName.setText(response.getDriverName());
                edt_driver_mobileno.setText(response.getDriverMobile());

            } else if (response.getVehicleType() != null && response.getVehicleType().equalsIgnoreCase("2")) {
                ultratechVehicleButton.setSelected(true);
                vehicleType = "2";
            }

            //Delivery
            deliveryWindowLayout.setVisibility(View.VISIBLE);
            if (response.getDeliveryDate() != null) {
                deliveryWindowLayout.setVisibility(View.VISIBLE);
                String del_date = response.getDeliveryDate().toString();
                // A date containing T is reduced to yyyy-MM-dd and matched against the three date
                // buttons. A date outside them clears both the date and slot choices; a date
                // without T changes nothing.
                if (del_date.contains("T")) {
                    String newDelDate = AppConstants.dateFormateDOTConversion("yyyy-MM-dd", del_date);
                    if (dateOne.equalsIgnoreCase(newDelDate)) {
                        toggleButton_date_one.setChecked(true);
                    } else if (dateTwo.equalsIgnoreCase(newDelDate)) {
                        toggleButton_date_two.setChecked(true);
                    } else if (dateThree.equalsIgnoreCase(newDelDate)) {
                        toggleButton_date_three.setChecked(true);
                    } else {
                        dateRadioGroup.clearCheck();
                        radGrpTime.clearCheck();
                    }
                }
            }
            if (response.getDeliverySlot() != null) {
                String deliverySlot = response.getDeliverySlot();
                if (response.getDeliverySlot() != null) {
                }

            }

            // Works only on bundles already loaded. A name with no match leaves no bundle checked
            // and responseBundleData as it was.
            int responseOfGetBundleName = indexOfBundleName(response.getBundleName(), responseBundleArrayList);
            if (responseOfGetBundleName != -1) {
                responseBundleArrayList.get(responseOfGetBundleName).setChecked(true);
                adapter.updateSelectedPosition(responseOfGetBundleName);
                adapter.notifyItemChanged(responseOfGetBundleName);
                responseBundleData = responseBundleArrayList.get(responseOfGetBundleName);
                Log.e("res------------", responseBundleData.toString());
            }

            // A cart with addresses hides the retailer picker controls and shows the cards: two
            // addresses fill both cards, otherwise only card one.
            if (response.getOrderAddress() != null) {
                orderForLayout.setVisibility(View.GONE);
                ViewAllRetailers.setVisibility(View.GONE);
                retailersCard.setVisibility(View.VISIBLE);

                if (response.getOrderAddress().size() == 2) {
                    // The cart's customer names are the retailer names matched in listToBeShown.
                    wrapperListToBeShown = listToBeShown(sortedRetailerList, response.getOrderAddress().get(0).getCustomerName(), response.getOrderAddress().get(1).getCustomerName());
                    Log.e("setRetailerAdapter---ciew cart data 2", wrapperListToBeShown.toString());
                    retailerAdapter.setDataList(wrapperListToBeShown);
                    setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());

                    cardOne.setVisibility(View.VISIBLE);
                    cardTwo.setVisibility(View.VISIBLE);
                    if (response.getOrderAddress().get(0) != null) {
                        setFirstCardData(response.getOrderAddress().get(0));
                    }
                    if (response.getOrderAddress().get(1) != null) {
                        setSecondCardData(response.getOrderAddress().get(1));
                    }
                    // Both summary setters take the same response; each writes its own retailer's
                    // summary entry into its own card.
                    setCardOneBelowData(getOrderSummaryResponse);
                    setCardTwoBelowData(getOrderSummaryResponse);
                } else {
                    wrapperListToBeShown = listToBeShown(sortedRetailerList, response.getOrderAddress().get(0).getCustomerName(), "");
                    retailerAdapter.setDataList(wrapperListToBeShown);
                    setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());
                    cardOne.setVisibility(View.VISIBLE);

                    // With one address, card two's fields are emptied and the card is hidden.
                    address_selectretailer.setText("");
                    retailer_Cont_person.setText("");
                    retailer_contact_phoneNo.setText("");
                    retailer_spl_inst.setText("");

                    cardTwo.setVisibility(View.GONE);
                    if (response.getOrderAddress().get(0) != null) {
                        setFirstCardData(response.getOrderAddress().get(0));
                    }
                    setCardOneBelowData(getOrderSummaryResponse);
                }
            }
            buttonContainer.setVisibility(View.VISIBLE);
            proccedToCart.setVisibility(View.VISIBLE);
        }
    }

    void setFirstCardData(ViewCartOrderAddress orderAddress) {
        String address1 = orderAddress.getShipToAddress1();
        String address2 = orderAddress.getShipToAddress2();
        String address3 = orderAddress.getShipToAddress3();
        String pinCode = orderAddress.getPostalCode();

        address1SelectedForCardOne = address1;
        address2SelectedForCardOne = address2;
        address3SelectedForCardOne = address3;
        pincodeSelectedForCardOne = pinCode;
        pincodeToBeSharedForCardOne = pinCode;

        // The address is shown as "a1, a2, a3- pin"; Java string joining prints a null part as
        // "null". Example: parts "X", "Y", null and "123" give "X, Y, null- 123".
        String address = address1 + ", " + address2 + ", " + address3 + "- " + pinCode;
        self_textview.setText(orderAddress.getCustomerName());
        self_costTextView.setText(getString(R.string.label_amount_default));

        selectselfNametext1.setText(orderAddress.getSapCode());
        addressSelectSelfTextView.setText(address);
        selfCont_person_name.setText(orderAddress.getContactName());
        if (responseBundleData != null && responseBundleData.getName() != null) {
            titleTextViewBundleSelectedSelf.setText("Bundle Selected: " + responseBundleData.getName());
        }
        self_contact_phoneNo.setText(orderAddress.getContactNo());
        self_spl_inst.setText(orderAddress.getSplInstruction());

    }

    void setSecondCardData(ViewCartOrderAddress orderAddress) {
        String address1 = orderAddress.getShipToAddress1();
        String address2 = orderAddress.getShipToAddress2();
        String address3 = orderAddress.getShipToAddress3();
        String pinCode = orderAddress.getPostalCode();

        address1SelectedForCardTwo = address1;
        address2SelectedForCardTwo = address2;
        address3SelectedForCardTwo = address3;
        pincodeSelectedForCardTwo = pinCode;
        pincodeToBeSharedForCardTwo = pinCode;

        // Same address format as setFirstCardData, written into card two's views.
        String address = address1 + ", " + address2 + ", " + address3 + "- " + pinCode;
        select_retailer_Nametext1.setText(orderAddress.getSapCode());
        address_selectretailer.setText(address);
        Retailer_textview.setText(orderAddress.getCustomerName());
        Retailer_costTextView.setText(getString(R.string.label_amount_default));
        retailer_Cont_person.setText(orderAddress.getContactName());
        retailer_contact_phoneNo.setText(orderAddress.getContactNo());
        retailer_spl_inst.setText(orderAddress.getSplInstruction());

    }

    /**
     * A null response leaves the card untouched. Only a named entry of bpdCode, the code card one's
     * address is sent with, fills the fields, and null parts keep their earlier text.
     */
    public void setCardOneBelowData(OrderSummaryResponse data) {
        if (data == null) {
            return;
        }
        List<OrderSummaryDetail> orderSummaryDetails = data.getOrderSummaryDetail();
        if (orderSummaryDetails != null && !orderSummaryDetails.isEmpty()) {
            for (OrderSummaryDetail summaryObject : orderSummaryDetails) {
                // Entries are matched by code, ignoring case. If several match, each one writes in
                // turn, so the last one's non-null values show.
                if (summaryObject.getCustomerName() != null && bpdCode.equalsIgnoreCase(summaryObject.getSapCode())) {
                    if (summaryObject.getCount() != null) {
                        self_total_items.setText(String.valueOf(summaryObject.getCount()));
                    }

                    if (summaryObject.getDry() != null) {
                        // Quantities get their unit appended. Example: dry 2.5 shows as "2.5 MT"
                        // and liquid 40 as "40 Ltrs".
                        self_dry_quantity.setText(summaryObject.getDry() + " MT");
                    }

                    if (summaryObject.getLiquid() != null) {
                        self_liquid_quantity.setText(summaryObject.getLiquid() + " Ltrs");
                    }

                    if (summaryObject.getBlocks() != null) {
                        self_blocks.setText(String.valueOf(summaryObject.getBlocks()));
                    }

                    if (summaryObject.getCost() != null) {
                        self_costTextView.setText("(" + "\u20B9" + summaryObject.getCost() + ")");
                    }
                }
            }
        }
    }

    /**
     * This mirrors setCardOneBelowData, writing to the retailer card views from the entry of card
     * two's retailer code.
     */
    public void setCardTwoBelowData(OrderSummaryResponse data) {
        if (data == null) {
            return;
        }
        List<OrderSummaryDetail> orderSummaryDetails = data.getOrderSummaryDetail();
        if (orderSummaryDetails != null && !orderSummaryDetails.isEmpty()) {
            for (OrderSummaryDetail summaryObject : orderSummaryDetails) {
                // Without a second retailer no entry can match, so card two keeps its text.
                if (summaryObject.getCustomerName() != null && selectedRetailerTwo != null
                        && selectedRetailerTwo.getRetailerDetail().retailerCode().equalsIgnoreCase(summaryObject.getSapCode())) {

                    if (summaryObject.getCount() != null) {
                        retailer_total_items.setText(String.valueOf(summaryObject.getCount()));
                    }

                    if (summaryObject.getDry() != null) {
                        retailer_dry_quantity.setText(summaryObject.getDry() + " MT");
                    }

                    if (summaryObject.getLiquid() != null) {
                        retailer_liquid_quantity.setText(summaryObject.getLiquid() + " Ltrs");
                    }

                    if (summaryObject.getBlocks() != null) {
                        retailer_blocks.setText(String.valueOf(summaryObject.getBlocks()));
                    }

                    if (summaryObject.getCost() != null) {
                        Retailer_costTextView.setText("(" + "\u20B9" + summaryObject.getCost() + ")");
                    }

                }
            }
        }
    }

    /**
     * Records the retailer as card two's delete target and writes its code, name and selected
     * bundle into card two.
     */
    private void setCardTwoData(WrapperRetailerDetail selectedRetailerOne){
        selectedCardRetailerTwo = selectedRetailerOne;
        Log.d("carddatat2", "setCardDataTwo: "+selectedRetailerOne);

        if (titleTextViewBundleSelected != null) {
            titleTextViewBundleSelected.setText("Bundle Selected: "+ responseBundleData.getName());
        }
        else {
            titleTextViewBundleSelected.setText("NA");
        }

        if (select_retailer_Nametext1 != null) {

            select_retailer_Nametext1.setText(selectedRetailerOne.getRetailerDetail().retailerCode());
        }
        else {
            select_retailer_Nametext1.setText("NA");
        }

        if(Retailer_textview!= null){
            Retailer_textview.setText(selectedRetailerOne.getRetailerDetail().retailerName());
        }
        else{
            Retailer_textview.setText("NA");
        }

        // The cost shows the default amount until a summary reports this retailer's cost.
        Retailer_costTextView.setText(getString(R.string.label_amount_default));

        if(retailer_dist_bundle1!= null){
            retailer_dist_bundle1.setText(selectedBundle);
        }
        else {
            retailer_dist_bundle1.setText("NA");
        }

    }

    /**
     * Fills card one as Self from the company name and the stored code from getSapCode, not from
     * bpdCode.
     */
    private void setCardOneData() {

        if (self_textview != null) {
            self_textview.setText(preferences.getCompanyName());
        }
        else {
            self_textview.setText("NA");
        }
        self_costTextView.setText(getString(R.string.label_amount_default));
        // Before a bundle is chosen or restored from the cart, the title shows "NA".
        if(titleTextViewBundleSelectedSelf!=null && responseBundleData != null && responseBundleData.getName()!= null){
            titleTextViewBundleSelectedSelf.setText("Bundle Selected: "+ responseBundleData.getName());
        }
        else {
            titleTextViewBundleSelectedSelf.setText("NA");
        }

        if (selectselfNametext1 != null) {
            selectselfNametext1.setText(preferences.getSapCode());
        }
        else {
            selectselfNametext1.setText("NA");
        }

        if (selfDistBundle1TextView != null) {
            selfDistBundle1TextView.setText(selectedBundle);
        }
        else {
            selfDistBundle1TextView.setText("NA");
        }

    }

    /**
     * Records the retailer as card one's delete target and writes its name, code and bundle. It
     * reads responseBundleData's name directly, so a bundle has to be chosen first.
     */
    private void setCardOneData(WrapperRetailerDetail selectedCardRetailerOne) {
        Log.d("carddataa", "setCardOneData: " + selectedCardRetailerOne);
        this.selectedCardRetailerOne = selectedCardRetailerOne;

        if (self_textview != null)
            self_textview.setText(selectedCardRetailerOne.getRetailerDetail().retailerName());
        else
            self_textview.setText("NA");
        self_costTextView.setText(getString(R.string.label_amount_default));

        if (titleTextViewBundleSelectedSelf != null && responseBundleData.getName() != null)
            titleTextViewBundleSelectedSelf.setText("Bundle Selected: " + responseBundleData.getName());
        else
            titleTextViewBundleSelectedSelf.setText("NA");

        if (selectselfNametext1 != null)
            selectselfNametext1.setText(selectedCardRetailerOne.getRetailerDetail().retailerCode());
        else
            selectselfNametext1.setText("NA");

        if (selfDistBundle1TextView != null)
            selfDistBundle1TextView.setText(selectedBundle);
        else
            selfDistBundle1TextView.setText("NA");
    }

    /**
     * Checks in order: the vehicle number and driver mobile for a self vehicle, then date and
     * slot, then card one's address, contact name and phone when a retailer fills card one. The
     * first failure shows a toast and returns false.
     */
    boolean validationOne() {
        if (vehicleType.equalsIgnoreCase("1")) {
            setDriverMobileNumber = edt_driver_mobileno.getText().toString().trim();

            if (vehilenotextview.getText().toString() != null) {
                // A blank number and a number under six characters after trimming get different
                // messages. Example: "AB12" fails and "AB1234" passes.
                if (vehilenotextview.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), R.string.vehicle_no_error, Toast.LENGTH_LONG).show();
                    return false;
                } else if (TextUtils.isEmpty(vehilenotextview.getText().toString()
                        .trim()) || vehilenotextview.getText().toString().trim().length() < 6) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_vehicle_number), Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            // The driver mobile is optional; only a non-empty value must match
            // AppConstants.MOBILE_NO_REGEX.
            if (!TextUtils.isEmpty(setDriverMobileNumber) && !setDriverMobileNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.invalid_driver_mobile), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // A missing or empty date counts as no date.
        if (TextUtils.isEmpty(selectedDeliverDate)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_date), Toast.LENGTH_LONG).show();
            return false;
        }

        // deliveryTime is cleared whenever the date changes, so a slot has to be clicked again
        // after every date change.
        if ((deliveryTime == null)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_time), Toast.LENGTH_LONG).show();
            return false;
        }

        // Card fields are checked only while a retailer fills card one; with none, the method
        // passes after the slot check.
        if (selectedRetailerOne != null) {
            // Check if the address is empty (trim removes leading/trailing spaces)
            if (TextUtils.isEmpty(addressSelectSelfTextView.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Please enter the address.", Toast.LENGTH_LONG).show();
                return false;
            }

            // Check if the contact person's name is empty
            if (TextUtils.isEmpty(selfCont_person_name.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Please enter a contact person name.", Toast.LENGTH_LONG).show();
                return false;
            }

            // Check that the contact phone number has exactly 10 digits
            String phoneNumber = self_contact_phoneNo.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 10) {
                Toast.makeText(getActivity(), "Please enter a valid 10-digit phone number.", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Repeats validationOne's vehicle, date and slot checks, then checks card two's fields while a
     * second retailer is selected.
     */
    boolean validationTwo() {
        if (vehicleType.equalsIgnoreCase("1")) {
            setDriverMobileNumber = edt_driver_mobileno.getText().toString().trim();

            if (vehilenotextview.getText().toString() != null) {
                if (vehilenotextview.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), R.string.vehicle_no_error, Toast.LENGTH_LONG).show();
                    return false;
                } else if (TextUtils.isEmpty(vehilenotextview.getText().toString()
                        .trim()) || vehilenotextview.getText().toString().trim().length() < 6) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_vehicle_number), Toast.LENGTH_LONG).show();
                    return false;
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
        }

        if ((deliveryTime == null)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_time), Toast.LENGTH_LONG).show();
            return false;
        }

        if (selectedRetailerTwo != null) {
            // Check if the address is empty (trim removes leading/trailing spaces)
            if (TextUtils.isEmpty(address_selectretailer.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Please enter the address.", Toast.LENGTH_LONG).show();
                return false;
            }

            // Check if the contact person's name is empty
            if (TextUtils.isEmpty(retailer_Cont_person.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Please enter a contact person name.", Toast.LENGTH_LONG).show();
                return false;
            }

            // Check that the contact phone number has exactly 10 digits
            String phoneNumber = retailer_contact_phoneNo.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 10) {
                Toast.makeText(getActivity(), "Please enter a valid 10-digit phone number.", Toast.LENGTH_LONG).show();
                return false;
            }
        }

        return true;
    }

    /**
     * A card fails only when its item count reads exactly 0; an empty count text passes. The
     * counts come from summary results or are reset to "0" by the clearing methods.
     */
    public boolean validationOfProducts() {
        if (selectedRetailerOne != null && !self_total_items.getText().toString().isEmpty() &&
                self_total_items.getText().toString() != null && Integer.parseInt(self_total_items.getText().toString()) == 0) {
            Toast.makeText(getActivity(), "Please add products in " + selectedRetailerOne.getRetailerDetail().retailerName(), Toast.LENGTH_LONG).show();
            return false; // Return early if validation fails
        }

        if (selectedRetailerTwo != null && !retailer_total_items.getText().toString().isEmpty() &&
                retailer_total_items.getText().toString() != null && Integer.parseInt(retailer_total_items.getText().toString()) == 0) {
            Toast.makeText(getActivity(), "Please add products in " + selectedRetailerTwo.getRetailerDetail().retailerName(), Toast.LENGTH_LONG).show();
            return false; // Return early if validation fails
        }

        return true; // Return true if all validations pass
    }
    /**
     * Parses both values as yyyy-MM-dd and returns true for today or a later day; a null value or
     * a parse error returns false.
     */
    boolean isValidDeliveryDate() {
        String selectedDeliveryDateValue = getSelectedDeliveryDate();
        String currentDateValue = getCurrentDate();

        if (selectedDeliveryDateValue != null && currentDateValue != null) {
            try {
                // Parse the selected delivery date and current date
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date selectedDeliveryDate = dateFormat.parse(selectedDeliveryDateValue);
                Date currentDate = dateFormat.parse(currentDateValue);

                return selectedDeliveryDate != null && selectedDeliveryDate.compareTo(currentDate) >= 0;
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    String getCurrentDate() {
        return currentDate;
    }

    /**
     * Builds the add-to-cart request used when opening the product screen for a card. It is marked
     * as a cart entry but not proceed-to-cart. The address of the requested card is attached, so
     * any other card value sends an empty address list.
     */
    BPDAddToCartRequest makingBPDAddToCartRequest(String card) {
        // Shared header: ship-to code and name from the dropdown, and bpdCode as sold-to party.
        BPDAddToCartRequest bpdAddToCartRequest = new BPDAddToCartRequest();
        bpdAddToCartRequest.setShipToParty(shipToCode);
        bpdAddToCartRequest.setSoldToParty(bpdCode);
        bpdAddToCartRequest.setShipToName(shipToName);
        // Vehicle and driver fields are copied only for vehicle type 1.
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
        // Slot label and slot code are set by the same click, and both are null until a slot is
        // chosen.
        bpdAddToCartRequest.setDeliveryTimeSlot(deliveryTimeName);
        bpdAddToCartRequest.setDeliveryTimeSlotId(deliveryTime);
        Log.e("makingBPDAddToCartRequest:---------------- ", selectedDeliverDate + "date " + deliveryTimeName + "time slot " + deliveryTime + " timeid ");

        if (driverConsent.isChecked())
            bpdAddToCartRequest.setOtpConsent(true);
        else bpdAddToCartRequest.setOtpConsent(false);
        bpdAddToCartRequest.setBundleName(responseBundleData.getName());
        bpdAddToCartRequest.setBundleType(responseBundleData.getType());
        bpdAddToCartRequest.setIsFav(false);
        bpdAddToCartRequest.setIsFavVehicle(isVehicleFavSelected);
        bpdAddToCartRequest.setIsCart(true);
        bpdAddToCartRequest.setIsDraft(false);
        bpdAddToCartRequest.setIsProceedToCart(false);

        // A null stored reference is sent as empty text.
        if (preferences.getOrderRefNo() != null) {
            bpdAddToCartRequest.setOrderRef(preferences.getOrderRefNo());
        } else bpdAddToCartRequest.setOrderRef("");

        bpdAddToCartRequest.setRefCode("");


        OrderAddress orderAddressOne = new OrderAddress();
        OrderAddress orderAddressTwo = new OrderAddress();
        ArrayList<OrderAddress> orderAddressesList = new ArrayList<>();

        // Card one always names the distributor itself: bpdCode and the company name.
        personnaSpecificBpdCodeForOne = bpdCode;
        personnaSpecificCustomerNameForOne = preferences.getCompanyName();
        // Card two's code and name are refreshed only while a second retailer is selected;
        // otherwise they keep their previous values.
        if (selectedRetailerTwo != null) {
            personnaSpecificBpdCodeForTwo = selectedRetailerTwo.getRetailerDetail().retailerCode();
            personnaSpecificCustomerNameForTwo = selectedRetailerTwo.getRetailerDetail().retailerName();
        }

        if (address1SelectedForCardOne != null)
            orderAddressOne.setShipToAddress1(address1SelectedForCardOne);
        if (address2SelectedForCardOne != null)
            orderAddressOne.setShipToAddress2(address2SelectedForCardOne);
        if (address3SelectedForCardOne != null)
            orderAddressOne.setShipToAddress3(address3SelectedForCardOne);

        // The selected code is tested and the shared code is sent; both are set together by
        // address results and restored carts.
        if (pincodeSelectedForCardOne != null)
            orderAddressOne.setPostalCode(pincodeToBeSharedForCardOne);
        if (selfCont_person_name.getText().toString() != null)
            orderAddressOne.setContactName(selfCont_person_name.getText().toString());
        if (self_contact_phoneNo.getText().toString() != null)
            orderAddressOne.setContactNo(self_contact_phoneNo.getText().toString());
        orderAddressOne.setSapCode(bpdCode);
        orderAddressOne.setCustomerName(preferences.getCompanyName());

        orderAddressOne.setIsFavAddress(isAddress1Fav);
        orderAddressOne.setOrderRef(preferences.getOrderRefNo());
        orderAddressOne.setRefCode("");
        orderAddressOne.setUserType(null);
        if (self_spl_inst.getText().toString() != null)
            orderAddressOne.setSplInstruction(self_spl_inst.getText().toString());

        // Card two's address is always filled but is added to the list only when card two is
        // requested.
        fillCardTwoAddress(orderAddressTwo);

        if (card.equalsIgnoreCase("cardOne")) {
            orderAddressesList.add(orderAddressOne); // Add to the list
        } else if (card.equalsIgnoreCase("cardTwo")) {
            orderAddressesList.add(orderAddressTwo);
        }


        bpdAddToCartRequest.setOrderAddress(orderAddressesList);
        Log.e("-----------", "" + bpdAddToCartRequest);


        return bpdAddToCartRequest;
    }

    /**
     * Fills card two's address, contact and instruction, and its retailer's code and name, into
     * this request address.
     */
    private void fillCardTwoAddress(OrderAddress orderAddressTwo) {
        // Each address part is copied only when set; unset parts stay unset in the request.
        if (address1SelectedForCardTwo != null)
            orderAddressTwo.setShipToAddress1(address1SelectedForCardTwo);
        if (address2SelectedForCardTwo != null)
            orderAddressTwo.setShipToAddress2(address2SelectedForCardTwo);
        if (address3SelectedForCardTwo != null)
            orderAddressTwo.setShipToAddress3(address3SelectedForCardTwo);
        if (pincodeSelectedForCardTwo != null)
            orderAddressTwo.setPostalCode(pincodeToBeSharedForCardTwo);
        orderAddressTwo.setContactName(retailer_Cont_person.getText().toString());
        orderAddressTwo.setContactNo(retailer_contact_phoneNo.getText().toString());
        // Code and name come from the personnaSpecific fields, so callers set them from
        // selectedRetailerTwo before calling.
        orderAddressTwo.setSapCode(personnaSpecificBpdCodeForTwo);
        orderAddressTwo.setCustomerName(personnaSpecificCustomerNameForTwo);
        orderAddressTwo.setIsFavAddress(isAddress2Fav);
        orderAddressTwo.setOrderRef(preferences.getOrderRefNo());
        orderAddressTwo.setRefCode("");
        orderAddressTwo.setUserType(null);
        orderAddressTwo.setSplInstruction(retailer_spl_inst.getText().toString());
    }

    /**
     * Retailer-request variant of the request. It sets the dealer code and isProceedToCart to
     * true, always adds the card-one address, and adds the card-two address when a second
     * retailer is selected. Here the card-one persona name comes from dealerName, not the company
     * name.
     */
    BPDAddToCartRequest makingBPDAddToCartRequest() {
        // Same header as the card variant; in addition it marks the request as a retailer request
        // with the dealer code.
        BPDAddToCartRequest bpdAddToCartRequest = new BPDAddToCartRequest();
        bpdAddToCartRequest.setShipToParty(shipToCode);
        bpdAddToCartRequest.setSoldToParty(bpdCode);
        bpdAddToCartRequest.setShipToName(shipToName);
        // These two fields are only set here, not by the card variant.
        bpdAddToCartRequest.setRetailersRequest(true);
        bpdAddToCartRequest.setDealerCode(dealerCode);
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
        Log.e("makingBPDAddToCartRequest:---------------- ", selectedDeliverDate + "date " + deliveryTimeName + "time slot " + deliveryTime + " timeid ");

        if (driverConsent.isChecked())
            bpdAddToCartRequest.setOtpConsent(true);
        else bpdAddToCartRequest.setOtpConsent(false);
        bpdAddToCartRequest.setBundleName(responseBundleData.getName());
        bpdAddToCartRequest.setBundleType(responseBundleData.getType());
        bpdAddToCartRequest.setIsFav(false);
        bpdAddToCartRequest.setIsFavVehicle(isVehicleFavSelected);
        bpdAddToCartRequest.setIsCart(true);
        bpdAddToCartRequest.setIsDraft(false);
        bpdAddToCartRequest.setIsProceedToCart(true);

        if (preferences.getOrderRefNo() != null) {
            bpdAddToCartRequest.setOrderRef(preferences.getOrderRefNo());
        } else bpdAddToCartRequest.setOrderRef("");

        bpdAddToCartRequest.setRefCode("");


        OrderAddress orderAddressOne = new OrderAddress();
        OrderAddress orderAddressTwo = new OrderAddress();
        ArrayList<OrderAddress> orderAddressesList = new ArrayList<>();

        personnaSpecificBpdCodeForOne = bpdCode;
        // dealerName goes into personnaSpecificCustomerNameForOne, while the card-one address
        // below still uses the company name.
        personnaSpecificCustomerNameForOne = dealerName;

        if (address1SelectedForCardOne != null)
            orderAddressOne.setShipToAddress1(address1SelectedForCardOne);
        if (address2SelectedForCardOne != null)
            orderAddressOne.setShipToAddress2(address2SelectedForCardOne);
        if (address3SelectedForCardOne != null)
            orderAddressOne.setShipToAddress3(address3SelectedForCardOne);

        if (pincodeSelectedForCardOne != null)
            orderAddressOne.setPostalCode(pincodeToBeSharedForCardOne);
        if (selfCont_person_name.getText().toString() != null)
            orderAddressOne.setContactName(selfCont_person_name.getText().toString());
        if (self_contact_phoneNo.getText().toString() != null)
            orderAddressOne.setContactNo(self_contact_phoneNo.getText().toString());
        orderAddressOne.setSapCode(bpdCode);
        orderAddressOne.setCustomerName(preferences.getCompanyName());

        orderAddressOne.setIsFavAddress(isAddress1Fav);
        orderAddressOne.setOrderRef(preferences.getOrderRefNo());
        orderAddressOne.setRefCode("");
        orderAddressOne.setUserType(null);
        if (self_spl_inst.getText().toString() != null)
            orderAddressOne.setSplInstruction(self_spl_inst.getText().toString());

        orderAddressesList.add(orderAddressOne); // Add to the list

        // Card two's code and name are refreshed from the selected retailer just before its
        // address is filled.
        if (selectedRetailerTwo != null) {
            personnaSpecificBpdCodeForTwo = selectedRetailerTwo.getRetailerDetail().retailerCode();
            personnaSpecificCustomerNameForTwo = selectedRetailerTwo.getRetailerDetail().retailerName();
            fillCardTwoAddress(orderAddressTwo);
            orderAddressesList.add(orderAddressTwo);
        }
        bpdAddToCartRequest.setOrderAddress(orderAddressesList);
        Log.e("-----------", "" + bpdAddToCartRequest);


        return bpdAddToCartRequest;
    }


    /**
     * Opens product selection for one card, passing that card's request, bundle, codes and
     * persona, and waits for PRODUCT_ACTIVITY_REQUEST_CODE.
     */
    private void startBPDProductCategoryActivity(String card) {
        Bundle args = new Bundle();
        args.putSerializable("responseBundleData", responseBundleData);
        // Building the request also sets the persona code and name fields read below, so it has to
        // stay before those lines.
        args.putSerializable("BPDAddCartRequest", makingBPDAddToCartRequest(card));
        args.putString("ShipToCode", shipToCode);
        args.putString("bpdCode", bpdCode);
        args.putString("card", card);
        args.putBoolean("isRetailersRequest", true);
        args.putString("dealerCode", dealerCode);

        // Only the chosen card's persona is passed; the other card's keys are sent empty.
        if (card.equalsIgnoreCase("cardOne")) {
            args.putString("personnaSpecificCustomerNameForOne", personnaSpecificCustomerNameForOne);
            args.putString("personnaSpecificCustomerNameForTwo", "");
            args.putString("personnaSpecificBpdCodeForOne", personnaSpecificBpdCodeForOne);
            args.putString("personnaSpecificBpdCodeForTwo", "");
        }
        if (card.equalsIgnoreCase("cardTwo")) {
            args.putString("personnaSpecificCustomerNameForTwo", personnaSpecificCustomerNameForTwo);
            args.putString("personnaSpecificBpdCodeForTwo", personnaSpecificBpdCodeForTwo);
            args.putString("personnaSpecificBpdCodeForOne", "");
            args.putString("personnaSpecificCustomerNameForOne", "");
        }

        Intent intent = new Intent(getActivity(), BPDProductCategoryActivity.class);
        intent.putExtras(args);
        // When this returns with RESULT_OK, onActivityResult reloads the summary and shows the
        // cart buttons.
        startActivityForResult(intent, PRODUCT_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Opens the bundle info screen; the category details travel through
     * MaterialCategoryDetailsSingleton rather than the intent.
     */
    private void openInfoListingActivity(List<MaterialCategoryDetail> categoryDetailList, String bundleType, String bundleName) {
        // The singleton must be filled before the activity starts, since only the two strings
        // travel in the intent.
        MaterialCategoryDetailsSingleton.getInstance().setResponseEnterSales(categoryDetailList);
        Intent intent = new Intent(requireActivity(), ActivityInfoListing.class);
        intent.putExtra("BundleType", bundleType);
        intent.putExtra("BundleName", bundleName);
        startActivity(intent);
    }

    /**
     * Opens the full retailer list with the current persona count; the result comes back under
     * AllRETAILER_ACTIVITY_REQUEST_CODE.
     */
    private void openRetailerListActivity(List<GetBpdRetailersListV2Query.RetailerDetail> userList) {

        // The list travels through RetailerDetailSingleton rather than the intent.
        RetailerDetailSingleton.getInstance().setRetailerlist(userList);
        Intent intent = new Intent(requireActivity(), ActivityRetailerList.class);
        intent.putExtra("NoOfPersonnas", singleton.getNoOfPersonnaSelecetd());
        startActivityForResult(intent, AllRETAILER_ACTIVITY_REQUEST_CODE);
    }

    /**
     * Returns the index of the first strip item with the same retailer name, ignoring case, or -1
     * for a null argument or no match. Requires retailerAdapter to exist.
     */
    int checkifDataExistInListToBeShown(WrapperRetailerDetail wrapperRetailerDetailTobeSelected) {
        if (wrapperRetailerDetailTobeSelected != null) {
            for (int i = 0; i < retailerAdapter.getDataList().size(); i++) {
                if (retailerAdapter.getDataList().get(i).getRetailerDetail().retailerName().
                        equalsIgnoreCase(wrapperRetailerDetailTobeSelected.getRetailerDetail().retailerName()))
                    return i;
            }
        }
        return -1;
    }

    void setRetailerAdapterWithnewData(WrapperRetailerDetail wrapperRetailerDetailTobeSelected) {
        if (wrapperRetailerDetailTobeSelected != null) {
            int index = checkifDataExistInListToBeShown(wrapperRetailerDetailTobeSelected);
            // A retailer missing from the strip is inserted right after the head, followed by
            // strip items 1 to 3; the strip needs at least four items for that slice. Example:
            // [Self, A, B, C, D] plus X gives [Self, X, A, B, C], and D drops out.
            if (index == -1) {
                // The new order is built in a separate list first, because the adapter's list can
                // be this same wrapperListToBeShown object, which is cleared below.
                newWrapperListTobeShown = new ArrayList<>();
                newWrapperListTobeShown.add(retailerAdapter.getDataList().get(0));
                newWrapperListTobeShown.add(wrapperRetailerDetailTobeSelected);
                newWrapperListTobeShown.addAll(retailerAdapter.getDataList().subList(1, 4));
                // Cleared and refilled in place, so any holder of this list object sees the new
                // strip.
                wrapperListToBeShown.clear();
                wrapperListToBeShown.addAll(newWrapperListTobeShown);
                retailerAdapter.setDataList(wrapperListToBeShown);
                retailerAdapter.notifyDataSetChanged();
                Log.e("updatecradview","vertical list click new item inster");
                // The persona count serves as the slot number for updateCardView.
                updateCardView(wrapperRetailerDetailTobeSelected, true, singleton.getNoOfPersonnaSelecetd());
            } else {
                retailerAdapter.getDataList().get(index).setChecked(true);
                retailerAdapter.notifyItemChanged(index);
                Log.e("updatecradview","vertical list click old item updatae");
                updateCardView(wrapperRetailerDetailTobeSelected, true, singleton.getNoOfPersonnaSelecetd());

            }
        }

    }

    /**
     * Wraps each retailer in order, giving every wrapper the same isFromSearch flag.
     */
    List<WrapperRetailerDetail> getRetailerAdapterList(List<GetBpdRetailersListV2Query.RetailerDetail> RetailerDetailList, boolean isFromSearch) {
        List<WrapperRetailerDetail> retailerAdapterList = new ArrayList<>();
        for (GetBpdRetailersListV2Query.RetailerDetail retailer : RetailerDetailList) {
            retailerAdapterList.add(new WrapperRetailerDetail(isFromSearch, retailer));
        }
        return retailerAdapterList;
    }

    /**
     * Loads bundles only while none are held, so later date or slot changes do not refetch them.
     * The bundle section is shown either way.
     */
    void showingBundle() {
        if (responseBundleArrayList.size() == 0) {
            getBundlelist(false);
        }
        bundleLayout.setVisibility(View.VISIBLE);
    }
    /*Ship-to and dealer dropdown click listeners */
    private void onClick(Bundle bundle) {

        // Ship-to dropdown: restores a pending cart, or opens and closes the ship-to search popup.
        linearLayoutShipToHolder.setOnClickListener(view -> {
            Log.d("on124", "onClick123: ");

            // A positive cart count with an empty ship-to label means a saved cart not yet
            // restored, so this tap reloads it instead of opening the list.
            if (!isPreviousCartLoaded && preferences.getCartCount() > 0 && textViewShipTo.getText().toString().isEmpty()) {
                getBundlelist(true);
                // Set after the load is queued but before its reply, so the chained retailer load
                // builds the full restored list.
                isnewCallForRetailer = false;
                isPreviousCartLoaded = true;
            } else if (destinationListCommomSearch.size() > 0) {
                if (countShipToDropdown == 0) {
                    dropdownShipto.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow));
                    Drawable drawableProduct = DrawableCompat.wrap(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow).mutate());
                    DrawableCompat.setTint(drawableProduct, ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_dark)); // Change color
                    icon_spinner_dropdown1.setImageDrawable(drawableProduct);

                    CommonAlertDialog.showPopupSearchWindow(requireActivity(), destinationListCommomSearch,
                            view, new onButtonClick() {
                                @Override
                                public void onButtonClick(final int position, Object object, int whichOne) {
                                    final View view = activity.getCurrentFocus();
                                    if (view != null) {
                                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }
                                    if (!object.toString().isEmpty()) {
                                        CommonSearchModel model = (CommonSearchModel) object;
                                        // A first choice applies directly. A different ship-to
                                        // asks to clear the cart when it has items and applies
                                        // directly otherwise. Choosing the same ship-to changes
                                        // nothing.
                                        if (shipToName.isEmpty()) {
                                            setNewShipToData(shipToDetailsLists.get(model.getPosition()).shipToDesc(), shipToDetailsLists.get(model.getPosition()).shipToCode(), false);
                                        } else {
                                            if (!shipToName.equalsIgnoreCase(shipToDetailsLists.get(model.getPosition()).shipToDesc())) {
                                                if (preferences.getCartCount() > 0) {
                                                    showShipToDeletePopup(shipToDetailsLists.get(model.getPosition()).shipToDesc(), shipToDetailsLists.get(model.getPosition()).shipToCode());
                                                } else {
                                                    setNewShipToData(shipToDetailsLists.get(model.getPosition()).shipToDesc(), shipToDetailsLists.get(model.getPosition()).shipToCode(), false);
                                                }
                                            }
                                        }
                                    }

                                    deliveryWindowLayout.setVisibility(View.VISIBLE);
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
            AppConstants.closeKeyboard(activity);
        });


        // Dealer dropdown, with the same restore check and popup handling as the ship-to dropdown.
        linearLayoutdealer.setOnClickListener(view -> {
            Log.d("on124", "onClick123: ");

            // This restore check uses the dealer label instead of the ship-to label.
            if (!isPreviousCartLoaded && preferences.getCartCount() > 0 && textView_dealer_ret.getText().toString().isEmpty()) {
                getBundlelist(true);
                isnewCallForRetailer = false;
                isPreviousCartLoaded = true;
            } else if (dealersListCommomSearch.size() > 0) {
                if (countDealerDropdown == 0) {
                    dropdownDealer.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow));
                    Drawable drawableProduct = DrawableCompat.wrap(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow).mutate());
                    DrawableCompat.setTint(drawableProduct, ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_dark)); // Change color
                    icon_spinner_dealer.setImageDrawable(drawableProduct);

                    CommonAlertDialog.showPopupSearchWindow(requireActivity(), dealersListCommomSearch, view, new onButtonClick() {
                        @Override
                        public void onButtonClick(int p, Object object, int whichOne) {
                            final View view = activity.getCurrentFocus();
                            if (view != null) {
                                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                            if (!object.toString().isEmpty()) {
                                CommonSearchModel model = (CommonSearchModel) object;
                                // The first dealer goes through setNewDealerData, which resets the
                                // form below it. A different dealer only swaps the name and code
                                // through updateDealerData, without a prompt or reset.
                                if (dealerName.isEmpty()) {
                                    setNewDealerData(dealersLists.get(model.getPosition()).getDealerName(), dealersLists.get(model.getPosition()).getDealerCode(), false);

                                } else {
                                    if (!dealerName.equalsIgnoreCase(dealersLists.get(model.getPosition()).getDealerName())) {
                                        updateDealerData(dealersLists.get(model.getPosition()).getDealerName(), dealersLists.get(model.getPosition()).getDealerCode());
                                    }
                                }
                            }
                            // After any dealer choice the ship-to section is shown.
                            shiptocontainer.setVisibility(View.VISIBLE);
                            dropdownDealer.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                            icon_spinner_dealer.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.icon_spinner_dropdown));
                            countDealerDropdown = 0;
                        }
                    });
                    countDealerDropdown = 1;
                } else {
                    dropdownDealer.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                    CommonAlertDialog.dismissPopupSearchWindow();
                    countDealerDropdown = 0;
                }
            } else {
                Toast.makeText(requireActivity(), getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
            }
            AppConstants.closeKeyboard(activity);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume shows the container's cart view and refreshes its cart count.
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).showHideBPDAddToCartProductView(true);

                ((ContainerActivity) activity).getBpdProductCartCount();
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).showHideBPDAddToCartProductView(true);
                ((MarketingUserContainerActivity) activity).getBpdProductCartCount();
            }
        }
        // Returning from the confirmation screen resets the cart preferences and the whole form.
        // The static flag is cleared below, so this runs once per return.
        if (RetailerBpdConfirmationActivity.isFromConfirmationScreen) {
            clearPreferences();
            setNewDealerData("", "", true);
        }

        // The summary is reloaded every time the screen resumes.
        getsummarydata();
        RetailerBpdConfirmationActivity.isFromConfirmationScreen = false;
        // Posted so the scroll runs after the pending layout.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    /**
     * Offers to reload the saved cart (Done) or discard it (Cancel).
     */
    public void showAlreadyCartDataPopup() {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.bpd_cart_reload);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnCancel = dialogLogout.findViewById(R.id.btnCancel);

        Button btnDone = dialogLogout.findViewById(R.id.btnDone);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();

                // Cancel clears the server cart only when it holds items, then resets preferences
                // and the ship-to and everything below it.
                if (preferences.getCartCount() > 0) {
                    callClearCart();
                }
                clearPreferences();
                setNewShipToData("", "", true);
            }

        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();

                // Done reloads the saved cart the same way as the first dropdown tap.
                getBundlelist(true);
                isnewCallForRetailer = false;
                isPreviousCartLoaded = true;
            }
        });
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }
    }
    /**
     * Confirms clearing the cart; Done resets both the server cart and the whole form.
     */
    public void showClearCartPopUp() {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.bpd_layout_clear);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnCancel = dialogLogout.findViewById(R.id.btnCancel);

        Button btnDone = dialogLogout.findViewById(R.id.btnDone);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
            }

        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
                // callClearCart returns before the server replies, so the local reset below runs
                // at once.
                callClearCart();
                clearPreferences();
                setNewDealerData("", "", true);
                setNewShipToData("", "", true);
            }
        });
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }
    }

    /**
     * Confirms switching the ship-to when the cart holds items; Done clears the cart and applies
     * the new ship-to.
     */
    public void showShipToDeletePopup(String newShipTpname, String newShipTocode) {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_delete_cart);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnCancel = dialogLogout.findViewById(R.id.btnCancel);

        Button btnDone = dialogLogout.findViewById(R.id.btnDone);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
            }

        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
                // The server cart is cleared before the new ship-to is applied locally.
                callClearCart();
                clearPreferences();
                setNewShipToData(newShipTpname, newShipTocode, false);
            }
        });
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }
    }

    /**
     * Confirms switching the dealer; Done clears the cart and applies the new dealer with a full
     * form reset.
     */
    public void showDealerDeletePopup(String newDealerName, String newDealerCode) {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_delete_dealer);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Button btnCancel = dialogLogout.findViewById(R.id.btnCancel);

        Button btnDone = dialogLogout.findViewById(R.id.btnDone);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
            }

        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogLogout.dismiss();
                // The server cart is cleared before the local preferences and form are reset.
                callClearCart();

                clearPreferences();
                setNewDealerData(newDealerName, newDealerCode, false);
            }
        });
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }
    }

    /*remove Retailer from personnas*/
    private void callRemovePersonna(WrapperRetailerDetail retialerDetail) {
        // Removes one retailer from the server order, then clears its card and refreshes the
        // summary and cart count.
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(getActivity());
                // The retailer is removed by code from the order under the stored reference.
                final Call<ResponseBody> responseBodyCall = RetrofitClient.getClient().create(RetrofitInterface.class).
                        removePersonna("Bearer " + preferences.getAccessToken(), retialerDetail.getRetailerDetail().retailerCode(), preferences.getOrderRefNo());
                responseBodyCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        AppConstants.dismissLoader(activity);

                        // A non-200 reply only shows a toast; the card stays as it was.
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
                        } else {
                            if (response.body() != null) {
                                try {


                                    final JSONObject jsonObject = new JSONObject(response.body().string());
                                    if (jsonObject.has("responseMessage")) {

                                        // When the removed retailer's name matches slot one,
                                        // ignoring case, slot one is cleared. In every other case,
                                        // including any null along the chain, slot two is cleared.
                                        // Slot one is read before clearRetailerCards empties it.
                                        boolean removedFromSlotOne = (retialerDetail != null) && (retialerDetail.getRetailerDetail() != null) && (retialerDetail.getRetailerDetail().retailerName() != null) &&
                                                (RetailerSelectodSingleton.getInstance().getretailerSelectedOne() != null) &&
                                                (RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail() != null) &&
                                                (RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail().retailerName() != null) &&
                                                retialerDetail.getRetailerDetail().retailerName().equalsIgnoreCase(RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail().retailerName());
                                        // The card is cleared only after the server confirms the
                                        // removal.
                                        clearRetailerCards(retialerDetail);
                                        getsummarydata();
                                        if (removedFromSlotOne) {
                                            RetailerSelectodSingleton.getInstance().setretailerSelectedOne(null);
                                        } else {
                                            RetailerSelectodSingleton.getInstance().setRetailerSelectedTwo(null);
                                        }
                                        AppConstants.showToast(getActivity(), jsonObject.getString("responseMessage"));
                                        // The container's cart count is refreshed after a
                                        // successful removal.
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
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        AppConstants.dismissLoader(activity);
                        t.printStackTrace();
                        AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_remove_personna));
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
     * Empties and hides the card holding this retailer, trying card one before card two by name.
     */
    private void clearRetailerCards(WrapperRetailerDetail model) {
        // Card one is matched by name, ignoring case. A match resets its fields and counters to
        // zero and hides it.
        if (retailerAdapter != null && selectedRetailerOne != null && model.getRetailerDetail().retailerName().equalsIgnoreCase(selectedRetailerOne.getRetailerDetail().retailerName())) {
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
            // When the singleton's first slot names card one's retailer, that slot and the field
            // are cleared; otherwise the singleton's second slot and selectedRetailerTwo are
            // cleared. selectedRetailerOne is cleared either way.
            if (selectedRetailerOne != null && RetailerSelectodSingleton.getInstance().getretailerSelectedOne() != null && selectedRetailerOne.getRetailerDetail().retailerName().equalsIgnoreCase(RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail().retailerName())) {
                RetailerSelectodSingleton.getInstance().setretailerSelectedOne(null);
                selectedRetailerOne = null;
            } else {
                RetailerSelectodSingleton.getInstance().setRetailerSelectedTwo(null);
                selectedRetailerTwo = null;
            }
            selectedRetailerOne = null;
        } else if (model != null && selectedRetailerTwo != null && model.getRetailerDetail().retailerName().equalsIgnoreCase(selectedRetailerTwo.getRetailerDetail().retailerName())) {
            // Card two's retailer is compared with the singleton's first slot; a match clears that
            // slot, otherwise the second slot is cleared.
            if (selectedRetailerTwo != null && RetailerSelectodSingleton.getInstance().getretailerSelectedOne() != null && selectedRetailerTwo.getRetailerDetail().retailerName().equalsIgnoreCase(RetailerSelectodSingleton.getInstance().getretailerSelectedOne().getRetailerDetail().retailerName())) {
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
            Retailer_costTextView.setText(getResources().getString(R.string.label_amount_default));
            retailer_total_items.setText("0");
            retailer_dry_quantity.setText("0 MT");
            retailer_liquid_quantity.setText("0 Ltrs");
            retailer_blocks.setText("0");
        }
        // With no personas left, the cart buttons are hidden.
        if (singleton.getNoOfPersonnaSelecetd() == 0) {
            buttonContainer.setVisibility(View.GONE);
            proccedToCart.setVisibility(View.GONE);
        }
    }

    /**
     * Confirms a bundle switch. Done resets the cart and form and reports onDone; Cancel reports
     * onCancel to the adapter.
     */
    public void showDistributorToDeletePopup(BundleAdapterBpd.ChangeSelection changeSelection, String type) {
        final Dialog dialogLogout = new Dialog(getActivity());
        dialogLogout.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLogout.setCancelable(false);
        dialogLogout.setContentView(R.layout.layout_delete_cart);
        dialogLogout.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView cartDelete = (TextView) dialogLogout.findViewById(R.id.messageTextview);
        cartDelete.setText(R.string.label_for_bundle_adapter_change);
        Button cancel_delete_cart = (Button) dialogLogout.findViewById(R.id.btnCancel);
        Button delete_cart = (Button) dialogLogout.findViewById(R.id.btnDone);
        cancel_delete_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the adapter restore its earlier choice before the popup closes.
                changeSelection.onCancel();
                dialogLogout.dismiss();
            }
        });
        delete_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset runs before the adapter is told, so the form is empty when the new
                // selection applies.
                distributorDeletePopupDoneCall(type);
                changeSelection.onDone();
                dialogLogout.dismiss();
                // Reloads the retailer strip when the reset left it empty.
                if (wrapperListToBeShown == null || wrapperListToBeShown.size() == 0) {
                    getRetailerMasterDataV2(true);
                }
            }
        });
        dialogLogout.setCancelable(true);
        dialogLogout.setCanceledOnTouchOutside(true);
        if (!dialogLogout.isShowing()) {
            dialogLogout.show();
        }
    }

    /**
     * Resets the persona count, clears the cart and cards, and reloads retailers as a new call.
     */
    public void distributorDeletePopupDoneCall(String type) {
        // Set to zero before the reset, which also zeroes it when the adapter list exists.
        singleton.setNoOfPersonnaSelecetd(0);
        clearDistributorBelowData(type);
        isnewCallForRetailer = true;
        if (wrapperListToBeShown != null || wrapperListToBeShown.size() == 0) {
            getRetailerMasterDataV2(true);
        }
    }

    /**
     * Clears the server cart only when it holds items, then always resets preferences and hides
     * the cards.
     */
    public void clearDistributorBelowData(String sapCode) {
        if (preferences.getCartCount() > 0) {
            callClearCart();
        }
        clearPreferences();
        setNewDistributor(sapCode);
    }

    /**
     * Clears the server cart for the member-type code; on success it also zeroes the local count,
     * reloads the summary and unchecks every chip.
     */
    private void callClearCart() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(getActivity());
                // The cart is cleared by member-type code, not by order reference.
                Call<ResponseBody> call = RetrofitClient.getClient().create(RetrofitInterface.class).clearCart("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
                call.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        AppConstants.dismissLoader(activity);
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                try {
                                    JSONObject bodyObj = new JSONObject(response.body().string());
                                    if (bodyObj.has("responseMessage")) {
                                        AppConstants.showToast(getActivity(), bodyObj.getString("responseMessage"));
                                        // The local count is zeroed only after the server confirms
                                        // the clear.
                                        preferences.setCartCount(0);

                                        getsummarydata();
                                        // Unchecks every chip and zeroes the persona count.
                                        clearAllRetailerListSelection();
                                        if (!wrapperListToBeShown.isEmpty() && retailerAdapter != null) {
                                            retailerAdapter.notifyDataSetChanged();
                                        }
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
                        } else
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_delete));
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
     * Hides the retailer sections and empties and hides both cards, as after a bundle switch.
     */
    private void setNewDistributor(String sapcode) {
        selectDistributorLayout.setVisibility(View.GONE);
        orderForLayout.setVisibility(View.GONE);
        ViewAllRetailers.setVisibility(View.GONE);
        if (orderForLayout.getVisibility() == View.VISIBLE) {
            orderForLayout.setVisibility(View.GONE);
            selectedRetailerOne = null;
            selectedRetailerTwo = null;
        }
        if (ViewAllRetailers.getVisibility() == View.VISIBLE) {
            ViewAllRetailers.setVisibility(View.GONE);
        }
        // Each visible card is emptied, its counts reset to zero and hidden; a hidden card keeps
        // its text.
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
        if (buttonContainer.getVisibility() == View.VISIBLE) {
            buttonContainer.setVisibility(View.GONE);
        }
        if(proccedToCart.getVisibility()==View.VISIBLE){
            proccedToCart.setVisibility(View.GONE);
        }
    }


    /**
     * Swaps the dealer in place and keeps the ship-to, vehicle, date, bundle and cards.
     */
    private void updateDealerData(String dealerName, String dealerId ) {
        this.dealerName = dealerName;
        preferences.setDealerCode(dealerId);
        this.dealerCode = dealerId;
        textView_dealer_ret.setText(this.dealerName);
    }

    /**
     * Applies a dealer and resets everything below it: ship-to, vehicle and driver, delivery
     * window, bundles, retailer selection and both cards.
     */
    private void setNewDealerData(String dealerName, String dealerId, Boolean isNewCall) {
        this.dealerName = dealerName;
        preferences.setDealerCode(dealerId);
        this.dealerCode = dealerId;
        textView_dealer_ret.setText(this.dealerName);
        // The ship-to is cleared and its section hidden, so a new ship-to has to be chosen after a
        // dealer change.
        shipToName = "";
        shipToCode = "";
        textViewShipTo.setText("");
        AppConstants.closeKeyboard(activity);
        shiptocontainer.setVisibility(View.GONE);
        vehicleLayout.setVisibility(View.GONE);
        hide_show.setVisibility(View.GONE);
        vehilenotextview.setText("");
        edtDriverName.setText("");
        edt_driver_mobileno.setText("");
        isFavTruckNumber = false;
        vehiclefav_icon.setImageResource(R.drawable.icon_favourite_unselected);
        selfVehicleButton.setSelected(false);
        ultratechVehicleButton.setSelected(false);
        // Date and slot checks are cleared only when the delivery window section was visible.
        if (deliveryWindowLayout.getVisibility() == View.VISIBLE) {
            deliveryWindowLayout.setVisibility(View.GONE);
            radGrpTime.clearCheck();
            dateRadioGroup.clearCheck();
        }

        // Bundles are cleared from the adapter only when the bundle section was visible.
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
        if (ViewAllRetailers.getVisibility() == View.VISIBLE) {
            ViewAllRetailers.setVisibility(View.GONE);
        }

        // The next retailer load builds the short strip again.
        isnewCallForRetailer = true;
        clearAllRetailerListSelection();
        if (!wrapperListToBeShown.isEmpty() && retailerAdapter != null) {
            retailerAdapter.notifyDataSetChanged();
        }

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
        if (buttonContainer.getVisibility() == View.VISIBLE) {
            buttonContainer.setVisibility(View.GONE);
        }
        if(proccedToCart.getVisibility()==View.VISIBLE){
            proccedToCart.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a ship-to and resets the vehicle, delivery window, bundles, retailer selection and
     * both cards. Unlike setNewDealerData it keeps the dealer and leaves its own section and the
     * vehicle layout visible.
     */
    private void setNewShipToData(String shipToName, String shipToCode, Boolean isNewCall) {
        this.shipToName = shipToName;
        preferences.setShipToCode(shipToCode);
        this.shipToCode = shipToCode;
        textViewShipTo.setText(this.shipToName);
        AppConstants.closeKeyboard(activity);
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
        if (ViewAllRetailers.getVisibility() == View.VISIBLE) {
            ViewAllRetailers.setVisibility(View.GONE);
        }

        isnewCallForRetailer = true;
        clearAllRetailerListSelection();
        if (!wrapperListToBeShown.isEmpty() && retailerAdapter != null) {
            retailerAdapter.notifyDataSetChanged();
        }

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
        if (buttonContainer.getVisibility() == View.VISIBLE) {
            buttonContainer.setVisibility(View.GONE);
        }
        if(proccedToCart.getVisibility()==View.VISIBLE){
            proccedToCart.setVisibility(View.GONE);
        }
    }

    /**
     * Resets the stored order reference, ship-to code and cart count and empties the retailer
     * strip. It does not touch the server cart, which callers clear with callClearCart.
     */
    private void clearPreferences() {
        preferences.setOrderRefNo("");
        preferences.setShipToCode("");
        preferences.setCartCount(0);
        clearAllRetailerListSelection();
        wrapperListToBeShown.clear();
    }

    /**
     * Loads bundles for the member code and stored ship-to code. Without a connection it shows a
     * toast and returns before showing the loader.
     */
    private void getBundlelist(boolean showLoader) {
        Log.d("abcd421", "onResponse: ");
        if (!AppConstants.isConnectionAlive(activity)) {
            MyLog.showLogE("no internet", "no123");
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            return;
        }
        AppConstants.showLoader(activity);
        RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
        Call<List<ResponseEnterSale>> call = service.getResponseBundle("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""), preferences.getShipToCode());
        call.enqueue(new Callback<List<ResponseEnterSale>>() {
            @Override
            public void onResponse(Call<List<ResponseEnterSale>> call, Response<List<ResponseEnterSale>> response) {
                try {
                    // Any reply first starts the retailer load. An empty cart forces a new-call
                    // load, and a non-empty cart keeps the current isnewCallForRetailer.
                    if (preferences.getCartCount() > 0 )
                    {
                        Log.e("testing","get bundle list if cart count greater than 0");
                        getRetailerMasterDataV2(isnewCallForRetailer);
                    }else {
                        isnewCallForRetailer = true;
                        getRetailerMasterDataV2(isnewCallForRetailer);
                    }

                    // A non-200 reply shows the error and keeps the current bundles.
                    if (response.code() != 200) {
                        List<ResponseEnterSale> error = response.body();
                        MyLog.showLogE("bundledata123", "" + response);
                        AppConstants.showError(activity, response.code(), null);

                    } else {
                        List<ResponseEnterSale> responseBundle = response.body();
                        // Only a non-empty list replaces the bundles; an empty 200 reply keeps the
                        // old ones.
                        if (responseBundle != null && !responseBundle.isEmpty()) {
                            Log.e("testing","get bundle list response 200");
                            MyLog.showLogE("bundledata12345", "" + new Gson().toJson(response.body()));
                            responseBundleArrayList.clear();
                            responseBundleArrayList.addAll(response.body());
                            adapter.notifyDataSetChanged();
                            getBundleListDone = true;
                        }
                    }
                } catch (Exception e) {
                    MyLog.showLogE("error", e.getMessage());
                } finally {
                    // With showLoader true the loader stays up here; the retailer load started
                    // above hides it when it replies.
                    if (!showLoader) {
                        AppConstants.dismissLoader(activity);
                    }

                }
            }

            @Override
            public void onFailure(Call<List<ResponseEnterSale>> call, Throwable t) {
                // A failed request starts no retailer load.
                t.printStackTrace();
                AppConstants.dismissLoader(activity);

            }
        });
    }

    /**
     * Loads favourite trucks for the stored code from getSapCode and turns them into popup search
     * entries.
     */
    private void getTruckNumber() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RequestFavouriteVehicleNumber favouriteVehicleNumberRequest = new RequestFavouriteVehicleNumber();
                // The request uses getSapCode, not the member-type code the other loaders use.
                favouriteVehicleNumberRequest.setSapCode(preferences.getSapCode());
                RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseTruckFav> call = service.favouriteTruckNumber("Bearer " + preferences.getAccessToken(), favouriteVehicleNumberRequest);
                call.enqueue(new Callback<ResponseTruckFav>() {
                    @Override
                    public void onResponse(Call<ResponseTruckFav> call, Response<ResponseTruckFav> response) {
                        try {
                            if (response.code() != 200) {
                                if (response.body() != null) {
                                    response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null) {
                                    if (response.body().getTrcuklist() != null) {
                                        trucklist = response.body().getTrcuklist();
                                        if (trucklist != null && trucklist.size() > 0) {
                                            // cnt starts at -1, so the first truck gets position
                                            // 0, matching its index in trucklist.
                                            int cnt = -1;
                                            for (TruckItem truckItem : trucklist
                                            ) {
                                                cnt++;
                                                truckNumberListCommonSearch.add(new CommonSearchModel(truckItem.getTruckNumber(), cnt));
                                            }
                                        }
                                        if (trucknumberspinnerlist.size() > 0) {
                                            TruckAutoCompleteAdapter mAdapter = new TruckAutoCompleteAdapter(activity, R.layout.layout_autotext_row, trucknumberspinnerlist);
                                            vehilenotextview.setThreshold(1);
                                            vehilenotextview.setAdapter(mAdapter);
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
     * Loads delivery windows for the member-type code and redraws the slot buttons.
     */
    private void getDeliveryTime() {
        if( preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType("")))
        {
            customerCode=preferences.getSapCodeSelectedMemberType("");
        }
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<GetDeliveryWindowResponse>> call = service.getDeliverWindowList("Bearer " + preferences.getAccessToken(), customerCode);
                call.enqueue(new Callback<List<GetDeliveryWindowResponse>>() {
                    @Override
                    public void onResponse(Call<List<GetDeliveryWindowResponse>> call, Response<List<GetDeliveryWindowResponse>> response) {
                        try {
                            Log.e("delivery windoe api", "inside try response code" + response.code() + " " + response.body().toString());

                            if (response.code() != 200) {
                                List<GetDeliveryWindowResponse> error = response.body();
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null) {
                                    List<GetDeliveryWindowResponse> deliveryTimeLists1 = response.body();
                                    // A non-empty list replaces deliveryTimeLists and redraws the
                                    // slots for the current date.
                                    if (deliveryTimeLists1 != null && !deliveryTimeLists1.isEmpty()) {
                                        deliveryTimeLists = response.body();
                                        displayTimeSlot();
                                    }

                                }
                            }
                        } catch (Exception e) {
                            Log.e("driver api", "internal catch" + e.getMessage());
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
            Log.e("delivery api", "catch" + e.getMessage());
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Loads the dealers for the member-type code and fills the dealer popup list.
     */
    private void getDealers() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<List<BPDRetailersDealers>> call = service.getRetailersDealers("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
                call.enqueue(new Callback<List<BPDRetailersDealers>>() {
                    @Override
                    public void onResponse(Call<List<BPDRetailersDealers>> call, Response<List<BPDRetailersDealers>> response) {
                        try {
                            Log.e("dealers api", "inside try response code" + response.code() + " " + response.body().toString());

                            if (response.code() != 200) {
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null) {
                                    // Fresh lists replace the old ones, so positions restart at 0.
                                    dealersLists = new ArrayList<>();
                                    dealersListCommomSearch = new ArrayList<>();
                                    dealersLists.addAll(response.body());


                                    if (dealersLists != null && dealersLists.size() > 0) {
                                        int cnt = -1;
                                        for (BPDRetailersDealers dealers : dealersLists
                                        ) {
                                            cnt++;
                                            dealersListCommomSearch.add(new CommonSearchModel(dealers.getDealerName(), cnt));
                                        }
                                    }

                                    if (activity != null) {
                                        // Runs through the label's queue and shows the name of the
                                        // dealer whose code matches dealerCode, ignoring case;
                                        // without a match the label keeps its text.
                                        textView_dealer_ret.post(() -> {
                                            if (dealerCode != null) {
                                                for (int i = 0; i < dealersLists.size(); i++) {
                                                    if (dealersLists.get(i).getDealerCode().equalsIgnoreCase(dealerCode)) {
                                                        textView_dealer_ret.setText(dealersLists.get(i).getDealerName());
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
                        } catch (Exception e) {
                            Log.e("dealer api", "internal catch" + e.getMessage());
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<BPDRetailersDealers>> call, Throwable t) {
                        t.printStackTrace();
                        AppConstants.dismissLoader(activity);

                    }
                });
            } else {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            Log.e("driver api", "catch" + e.getMessage());
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Loads onboarded drivers for the member-type code into both driver popup lists.
     */
    private void getDriverList() {
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                AppConstants.showLoader(activity);
                RetrofitInterface service = RetrofitClient.getClient().create(RetrofitInterface.class);
                Call<ResponseBpdGetDriverOnboarding> call = service.getBpdDriverOnboardingList("Bearer " + preferences.getAccessToken(), preferences.getSapCodeSelectedMemberType(""));
                call.enqueue(new Callback<ResponseBpdGetDriverOnboarding>() {
                    @Override
                    public void onResponse(Call<ResponseBpdGetDriverOnboarding> call, Response<ResponseBpdGetDriverOnboarding> response) {
                        try {
                            Log.e("driver api", "inside try response code" + response.code() + " " + response.body().toString());

                            if (response.code() != 200) {
                                if (response.body() != null) {
                                    response.body().getResponseMessage();
                                }
                                AppConstants.showError(activity, response.code(), null);
                            } else {
                                if (response.body() != null) {
                                    if (response.body().getList() != null) {
                                        getDriverLists = response.body().getList();
                                        if (getDriverLists != null && getDriverLists.size() > 0) {
                                            int cnt = -1;
                                            for (GetDriverList driverItem : getDriverLists
                                            ) {
                                                cnt++;
                                                // Name and number entries share one position, so a
                                                // pick in either popup indexes the same driver.
                                                driverNameListCommonSearch.add(new CommonSearchModel(driverItem.getDriverName(), cnt));
                                                driverNumberListCommonSearch.add(new CommonSearchModel(driverItem.getDriverMobileNumber(), cnt));
                                            }
                                        }

                                    }


                                }
                            }
                        } catch (Exception e) {
                            Log.e("driver api", "internal catch" + e.getMessage());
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
            Log.e("driver api", "catch" + e.getMessage());
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Handles clicks by view id for the calendar holder, the favourite icon and the three date
     * buttons; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_calendar_holder:
                displayCalendar();
                showingBundle();
                break;

            case R.id.vehiclefav_icon:
                // This toggles isFavTruckNumber and its icon, separate from isVehicleFavSelected,
                // which requests send.
                setFavTruck();
                break;

            // The date cases do what the date group listener does: set the day, clear the slot and
            // redraw the slots.
            case R.id.toggleButton_date_one:
                deliveryDate = dateOne;
                selectedDeliverDate = dateOne;
                Log.e("---------dateOne", dateOne);
                deliveryTimeName = null;
                deliveryTime = null;
                showingBundle();
                displayTimeSlot();
                break;
            case R.id.toggleButton_date_three:
                deliveryDate = dateThree;
                selectedDeliverDate = dateThree;
                Log.e("---------dateThree", dateThree);
                deliveryTimeName = null;
                showingBundle();
                deliveryTime = null;
                displayTimeSlot();
                break;
            case R.id.toggleButton_date_two:
                deliveryDate = dateTwo;
                selectedDeliverDate = dateTwo;
                Log.e("---------dateTwo", dateTwo);
                deliveryTimeName = null;
                showingBundle();
                deliveryTime = null;
                displayTimeSlot();
                break;
        }
    }

    /**
     * Shows a picker limited to today through the last day of next month and rebuilds the three
     * date buttons from the picked day.
     */
    private void displayCalendar() {


        Calendar calendar = Calendar.getInstance();
        datePickerDialog = new DatePickerDialog(activity, (view, year, month, dayOfMonth) -> {

            // Built without zero padding, then parsed and reformatted so the stored value is
            // yyyy-MM-dd. Example: year-3-7 becomes year-03-07.
            String date_ = year + "-" + (month + 1) + "-" + dayOfMonth;

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar c = Calendar.getInstance();
            try {
                c.setTime(df.parse(date_));
                dateOne = df.format(c.getTime());
                // The picked day becomes date one and is selected, with any slot choice cleared.
                toggleButton_date_one.setChecked(true);
                deliveryDate = dateOne;
                selectedDeliverDate = dateOne;
                Log.e("---------dateOneCalendar", dateOne);
                deliveryTimeName = null;
                deliveryTime = null;
                showingBundle();

                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

                // Last day of next month, the furthest date that can be picked
                Calendar cMonth = Calendar.getInstance();
                cMonth.add(Calendar.MONTH, 1);
                cMonth.set(Calendar.DAY_OF_MONTH, cMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
                String formattedDate = dateFormat.format(cMonth.getTime());

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = simpleDateFormat.parse(formattedDate + " 00:00:00");
                long lastDayinMillis = date.getTime();

                Date currentTimeDate = c.getTime();
                long millisCurrentDate = currentTimeDate.getTime();

                // When the picked day is the last allowed day, buttons two and three are disabled,
                // as their days lie past the picker's limit. One day before it, only button three
                // is disabled; otherwise both are enabled.
                if (millisCurrentDate == lastDayinMillis) {
                    MyLog.showLogD("", "getBundleDataFromDrafts() returned: " + "Last day");

                    displayTimeSlot();
                    int y = c.get(Calendar.YEAR);
                    // Only the last two digits of the year are shown, as a plain number, so a year
                    // ending in 07 shows as 7.
                    int yearShort = y % 100;
                    toggleButton_date_one.setText(dayOfMonth + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne) + " " + yearShort);

                    c.setTime(df.parse(dateOne));
                    c.add(Calendar.DATE, 1);
                    dateTwo = df.format(c.getTime());
                    toggleButton_date_two.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo) + " " + yearShort);
                    toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                    toggleButton_date_two.setEnabled(false);
                    c.setTime(df.parse(dateTwo));
                    c.add(Calendar.DATE, 1);
                    dateThree = df.format(c.getTime());
                    toggleButton_date_three.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree) + " " + yearShort);
                    toggleButton_date_three.setEnabled(false);
                    toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                } else if (millisCurrentDate == (lastDayinMillis - 86400000)) {
                    // 86400000 ms is one day, so this branch is the day before the last allowed
                    // day.
                    toggleButton_date_two.setEnabled(true);
                    toggleButton_date_one.setChecked(true);
                    toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));

                    MyLog.showLogD("", "getBundleDataFromDrafts() returned: " + "second day");
                    displayTimeSlot();
                    int y = c.get(Calendar.YEAR);
                    int yearShort = y % 100;
                    toggleButton_date_one.setText(dayOfMonth + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne) + " " + yearShort);


                    c.setTime(df.parse(dateOne));
                    c.add(Calendar.DATE, 1);
                    dateTwo = df.format(c.getTime());
                    toggleButton_date_two.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo) + " " + yearShort);
                    c.setTime(df.parse(dateTwo));
                    c.add(Calendar.DATE, 1);
                    dateThree = df.format(c.getTime());
                    toggleButton_date_three.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree) + " " + yearShort);
                    toggleButton_date_three.setEnabled(false);
                    toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                    deliveryDate = dateOne;
                    selectedDeliverDate = dateOne;
                    Log.e("----two", dateOne);
                } else {
                    // Both later buttons are re-enabled in case an earlier pick disabled them.
                    toggleButton_date_two.setEnabled(true);
                    toggleButton_date_three.setEnabled(true);
                    toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                    toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                    displayTimeSlot();
                    int y = c.get(Calendar.YEAR);
                    int yearShort = y % 100;
                    toggleButton_date_one.setText(dayOfMonth + AppConstants.dayOfMonthSuffix(dayOfMonth) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne) + " " + yearShort);
                    c.setTime(df.parse(dateOne));
                    c.add(Calendar.DATE, 1);
                    dateTwo = df.format(c.getTime());
                    toggleButton_date_two.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo) + " " + yearShort);
                    c.setTime(df.parse(dateTwo));
                    c.add(Calendar.DATE, 1);
                    dateThree = df.format(c.getTime());
                    toggleButton_date_three.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree) + " " + yearShort);
                    // Date one becomes both the request date and the slot-filter date.
                    selectedDeliverDate = deliveryDate = dateOne;
                }
            } catch (ParseException e) {
                MyLog.showLogE("error", e.getMessage());
            }


        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Adding zero days leaves today, which is the earliest date the picker allows.
        Calendar calendar2 = Calendar.getInstance();
        calendar2.add(Calendar.DATE, 0);

        datePickerDialog.getDatePicker().setMinDate(calendar2.getTimeInMillis());
        // Calendar max date: last day of next month
        final int currentDay = calendar2.get(Calendar.DAY_OF_MONTH);
        final int currentMonthMaxDay = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);

        Calendar nextCalendar = Calendar.getInstance();
        nextCalendar.add(Calendar.MONTH, 1);
        final int nextMonthMaxDay = nextCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Days to add = current month length − today + next month length, which lands on the last
        // day of next month. Example: day 10 of a 30-day month before a 31-day month gives 30 − 10
        // + 31 = 51 days ahead, day 31 of next month.
        calendar2.add(Calendar.DAY_OF_MONTH, (nextMonthMaxDay + currentMonthMaxDay) - currentDay);
        datePickerDialog.getDatePicker().setMaxDate(calendar2.getTimeInMillis());


        datePickerDialog.show();
    }

    /**
     * Rebuilds the slot buttons from deliveryTimeLists, hiding slots that are already over when
     * the chosen day is today.
     */
    private void displayTimeSlot() {
        if (activity != null) {
            // Refreshes currentDate when it is missing, since the today check below compares
            // against it.
            if (currentDate == null || currentDate.equals("")) {
                getcurrentDate();
            }
            // Posted through runOnUiThread so it can be called from any thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (deliveryTimeLists != null) {
                        flexBoxLayout_time_slot.removeAllViews();
                        Calendar calendarInstance = Calendar.getInstance();
                        int currenthrs = 0;
                        currenthrs = calendarInstance.get(Calendar.HOUR_OF_DAY);
                        int currentMins = 0;
                        currentMins = calendarInstance.get(Calendar.MINUTE);
                        boolean istimefristSelected = false;
                        for (int i = 0; i < deliveryTimeLists.size(); i++) {
                            boolean isSelectEnable = true;
                            String starTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).getStartTime());
                            String endTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).getEndTime().replaceAll("\\t", ""));
                            try {
                                // For today, hide slots that have ended or end within five minutes
                                if (currentDate != null && deliveryDate != null && currentDate.equalsIgnoreCase(deliveryDate)) {
                                    // Only the hour of the end time is read, so an end of 15:30 is
                                    // treated like 15:00.
                                    String[] separated = deliveryTimeLists.get(i).getEndTime().split(":");
                                    if (separated.length > 1) {
                                        int endHrs = Integer.parseInt(separated[0].trim());
                                        int temphrs = 0;
                                        temphrs = endHrs - currenthrs;
                                        // endMin starts at 6, above the cut-off, so slots ending
                                        // two or more hours later stay shown. When the end hour is
                                        // the next hour, endMin becomes the minutes left in this
                                        // hour. Example: at 14:57 a slot ending at 15 gives 3 and
                                        // is hidden; at 14:50 it gives 10 and is shown.
                                        int endMin = 6;
                                        Log.d("currentTime:", "" + temphrs + " min:" + endMin + " end:" + endHrs + " curee:" + currenthrs + " currentMin:" + currentMins + " currentDate:" +
                                                currentDate);
                                        if (temphrs == 1) {
                                            endMin = 60 - currentMins;
                                        }
                                        // A slot whose end hour has been reached or passed is
                                        // hidden.
                                        if (currenthrs < endHrs && endMin > 5) {
                                            isSelectEnable = true;
                                        } else {
                                            isSelectEnable = false;
                                        }

                                    } else {
                                        isSelectEnable = true;
                                    }
                                } else {
                                    isSelectEnable = true;
                                }
                            } catch (Exception e) {
                                isSelectEnable = true;
                                MyLog.showLogE("error", e.getMessage());

                            }
                            if (isSelectEnable) {

                                View psrRowView = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout_time_slot);
                                RadioButton radioButton = psrRowView.findViewById(R.id.radioButton_title);
                                // Each button gets a fresh id so radGrpTime.check can select it.
                                radioButton.setId(ViewCompat.generateViewId());
                                radioButton.setText(starTime.toUpperCase() + " - " + endTime.toUpperCase());
                                // Re-selects the previously chosen slot when it is still shown,
                                // and refreshes its label.
                                if (deliveryTime != null && deliveryTime.equalsIgnoreCase(deliveryTimeLists.get(i).getDevlieryWindowCode())) {
                                    radGrpTime.check(radioButton.getId());


                                    deliveryTimeName = radioButton.getText().toString();

                                }
                                // Only the first shown slot stays visible, and it is selected
                                // automatically.
                                if (isFromSto) {
                                    if (!istimefristSelected) {
                                        deliveryTime = deliveryTimeLists.get(i).getDevlieryWindowCode();
                                        deliveryTimeName = radioButton.getText().toString();
                                        istimefristSelected = true;
                                    } else {
                                        radioButton.setVisibility(View.GONE);

                                    }

                                }
                                int index = i;
                                // A click stores that slot's window code and label; index is
                                // copied so each listener reads its own entry.
                                radioButton.setOnClickListener(v -> {
                                    deliveryTime = deliveryTimeLists.get(index).getDevlieryWindowCode();
                                    deliveryTimeName = radioButton.getText().toString();
                                });
                            }
                        }
                        // The flexbox holding the new buttons becomes the group's only child.
                        radGrpTime.removeAllViews();
                        radGrpTime.addView(flexBoxLayout_time_slot);
                    }
                }
            });


        }
    }

    /**
     * Rebuilds today as a yyyy-MM-dd value by formatting and re-parsing it, then labels the date
     * buttons through setDateSlot.
     */
    private void getcurrentDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Built without zero padding; the parse and format below pad it.
        String formattedDate = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);

        try {
            c.setTime(df.parse(formattedDate));
            c.add(Calendar.DATE, 0);
            currentDate = df.format(c.getTime());
            Log.e("currentdateBPD", currentDate);
            setDateSlot();

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());

        }
    }

    /**
     * Starts the date buttons from today.
     */
    private void setDateSlot() {
        Calendar c = Calendar.getInstance();
        displayInitialDate(c, 1);
    }

    /**
     * Slot renderer that filters by the hour in etaCalenderDate, or the current hour when it is
     * null, on every date. Its buttons also call showingBundle when clicked.
     */
    private void displayTimeSlotSto() {
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (deliveryTimeLists != null) {
                    flexBoxLayout_time_slot.removeAllViews();
                    // Falls back to the current time when no ETA date is set.
                    Calendar calendarInstance = etaCalenderDate;
                    if (etaCalenderDate == null) {
                        calendarInstance = Calendar.getInstance();
                    }
                    MyLog.showLogE("TAGG", "eta calender date =" + etaCalenderDate);
                    int currenthrs = 0;
                    currenthrs = calendarInstance.get(Calendar.HOUR_OF_DAY);
                    boolean istimefristSelected = false;
                    for (int i = 0; i < deliveryTimeLists.size(); i++) {
                        boolean isSelectEnable = true;
                        String starTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).getStartTime());
                        String endTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).getEndTime().replaceAll("\\t", ""));
                        try {
                            String[] separated = deliveryTimeLists.get(i).getEndTime().split(":");
                            if (separated.length > 1) {
                                int endHrs = Integer.parseInt(separated[0].trim());


                                // A slot is shown only while its end hour is after the reference
                                // hour; minutes are not compared here.
                                if (currenthrs < endHrs) {
                                    isSelectEnable = true;
                                } else {
                                    isSelectEnable = false;
                                }
                            }
                            MyLog.showLogE("1234", "delivery time list" + deliveryTimeLists.get(i).getDeliveryWindowDescription());
                            MyLog.showLogE("abcdhe", "isSelectEnable" + isSelectEnable);
                        } catch (Exception e) {
                            isSelectEnable = true;
                            MyLog.showLogE("error", e.getMessage());
                        }
                        if (isSelectEnable) {
                            View psrRowView = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout_time_slot);
                            RadioButton radioButton = psrRowView.findViewById(R.id.radioButton_title);
                            radioButton.setId(ViewCompat.generateViewId());
                            radioButton.setText(starTime.toUpperCase() + " - " + endTime.toUpperCase());
                            if (deliveryTime != null && deliveryTime.equalsIgnoreCase(deliveryTimeLists.get(i).getDevlieryWindowCode())) {
                                radGrpTime.check(radioButton.getId());


                                deliveryTimeName = radioButton.getText().toString();

                            }
                            if (isFromSto) {
                                if (!istimefristSelected) {
                                    deliveryTime = deliveryTimeLists.get(i).getDevlieryWindowCode();
                                    deliveryTimeName = radioButton.getText().toString();
                                    istimefristSelected = true;
                                } else {
                                    radioButton.setVisibility(View.GONE);


                                }

                            }
                            int index = i;
                            radioButton.setOnClickListener(v -> {
                                deliveryTime = deliveryTimeLists.get(index).getDevlieryWindowCode();
                                deliveryTimeName = radioButton.getText().toString();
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
     * Sets date one to the given day and dates two and three to the following days, and labels the
     * three buttons; month and year rollover come from Calendar.add. Example: the last day of a
     * month gives the 1st and 2nd of the next month.
     */
    private void displayInitialDate(Calendar calendar, int numberOfDays) {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date_ = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        try {
            calendar.setTime(df.parse(date_));
            calendar.add(Calendar.DATE, 0);
            dateOne = df.format(calendar.getTime());
            displayTimeSlot();
            int y = calendar.get(Calendar.YEAR);
            int yearShort = y % 100;
            toggleButton_date_one.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne) + " " + yearShort);
            MyLog.showLogE("dateSelected", "working: " + calendar.get(Calendar.DAY_OF_MONTH));

            // Each later day is parsed back from the previous stored value before one day is
            // added.
            calendar.setTime(df.parse(dateOne));
            calendar.add(Calendar.DATE, 1);
            dateTwo = df.format(calendar.getTime());
            toggleButton_date_two.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo) + " " + yearShort);

            calendar.setTime(df.parse(dateTwo));
            calendar.add(Calendar.DATE, 1);

            dateThree = df.format(calendar.getTime());
            toggleButton_date_three.setText(calendar.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(calendar.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree) + " " + yearShort);
        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }


    }

    /**
     * Copies the retailers of the loaded bpd list into retailerDetailList
     */
    void showOldRetailersAsChecked() {
        // A fresh list receives every retailer of the last result, without sorting or adding Self.
        retailerDetailList = new ArrayList<>();
        listTobeShownRetailerList = new ArrayList<>();
        retailerDetailList.addAll(getBpdRetailersListV2.retailerDetails());


    }

    /**
     * This method shows - Show retailer list
     */
    void showRetailerList() {
        // Builds the full list, a frequency-sorted copy, and the short strip of Self plus at most
        // four retailers.
        retailerDetailList = new ArrayList<>();
        sortedRetailerList = new ArrayList<>();
        listTobeShownRetailerList = new ArrayList<>();
        newListTobeShowRetailerList = new ArrayList<>();

        retailerDetailList.addAll(getBpdRetailersListV2.retailerDetails());
        // Create a copy of the list for sorting
        sortedRetailerList.addAll(retailerDetailList);

        // Sort the "sortedRetailerList" by "frequency", highest first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Below API 24 the copy keeps the server's order.
            Collections.sort(sortedRetailerList, Comparator.comparingInt(GetBpdRetailersListV2Query.RetailerDetail::frequency).reversed());
        }


        // Self is rebuilt with bpdCode and a frequency of 0.
        selfObject = new GetBpdRetailersListV2Query.RetailerDetail("", "",
                bpdCode, "Self", "", "", "", 0);
        listTobeShownRetailerList.add(selfObject);

        // Showing top 4 retailers - order by frequency
        if (sortedRetailerList != null && sortedRetailerList.size() > 4) {
            // Example: seven retailers give Self plus the top four, five items; three retailers
            // give Self plus all three.
            listTobeShownRetailerList.addAll(sortedRetailerList.subList(0, 4));
        } else {
            listTobeShownRetailerList.addAll(sortedRetailerList);
        }


    }

    /**
     * Shows the retailer section and loads the short strip when it is empty.
     */
    public void showingRetailerListVisibilty() {
        // Loads retailers as a new call only when the strip is empty.
        if (wrapperListToBeShown.size() == 0) {
            getRetailerMasterDataV2(true);
        }
        orderForLayout.setVisibility(View.VISIBLE);
        ViewAllRetailers.setVisibility(View.GONE);
    }


    private void getRetailerMasterDataV2(boolean isNewCall) {
        // Queries the retailers for bpdCode and builds the retailer strip: the short list for a
        // new call, the full list otherwise, restoring the saved cart when one exists.
        AppConstants.showLoader(activity);
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        // This query without a sapCode is the key the result is written under in the local store,
        // while the network query below carries bpdCode.
        getBpdRetailersListV2Query = GetBpdRetailersListV2Query.builder().build();
        // CACHE_AND_NETWORK can deliver a cached result and then the network one, so this callback
        // can run twice for one call.
        mAWSAppSyncClient.query(GetBpdRetailersListV2Query.builder().sapCode(bpdCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetBpdRetailersListV2Query.Data>() {
                    @Override
                    public void onResponse(@Nonnull final com.apollographql.apollo.api.Response<GetBpdRetailersListV2Query.Data> response) {
                        try {
                            AppConstants.dismissLoader(activity);
                            if (response.data() != null) {
                                getRetailerListDone = true;
                                // Only a non-empty retailer list goes down this path; an empty one
                                // leads to the Self-only strip below.
                                if (response.data().getBpdRetailersListV2() != null && response.data().getBpdRetailersListV2().retailerDetails().size() > 0) {
                                    getBpdRetailersListV2 = response.data().getBpdRetailersListV2();
                                    GetBpdRetailersListV2Query.Data data = new GetBpdRetailersListV2Query.Data(getBpdRetailersListV2);
                                    Log.d("retailerResponse", "onResponse: " + retailerDetailList);
                                    mAWSAppSyncClient.getStore().
                                            write(getBpdRetailersListV2Query, data).
                                            enqueue(null);

                                    if (response.data().getBpdRetailersListV2().retailerDetails() != null) {
                                        // A new call builds the short strip through
                                        // showRetailerList; otherwise the full list with Self
                                        // first is built and card one is refreshed.
                                        if (isNewCall) {
                                            showRetailerList();
                                        } else {
                                            Log.e("testing", " get retailer master data else ");
                                            // Fresh lists, so repeated replies do not stack
                                            // entries.
                                            retailerDetailList = new ArrayList<>();
                                            sortedRetailerList = new ArrayList<>();

                                            selfObject = new GetBpdRetailersListV2Query.RetailerDetail("", "", bpdCode, "Self", "", "", "", 0);
                                            retailerDetailList.addAll(getBpdRetailersListV2.retailerDetails());
                                            Log.e("testing", " get retailer master data else add all ");
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                Log.e("testing", " get retailer master data else if sdk check");
                                                // Here the full list itself is sorted, and the
                                                // sorted copy is built from it after Self.
                                                Collections.sort(retailerDetailList, Comparator.comparingInt(GetBpdRetailersListV2Query.RetailerDetail::frequency).reversed());
                                            }
                                            // Self goes first, so listToBeShown finds it at index
                                            // 0 when restoring a cart.
                                            sortedRetailerList.add(0, selfObject);
                                            sortedRetailerList.addAll(retailerDetailList);
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    wrapperListToBeShown = getRetailerAdapterList(sortedRetailerList, false);
                                                    setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());
                                                    orderForLayout.setVisibility(View.VISIBLE);
                                                    updateCardView();
                                                    ViewAllRetailers.setVisibility(View.GONE);
                                                }
                                            });

                                        }


                                        // The short strip is built on the UI thread from the list
                                        // showRetailerList prepared.
                                        if (isNewCall) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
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
                                        // A non-empty cart also restores the saved cart and its
                                        // summary.
                                        if (preferences.getCartCount() > 0) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getCartData();
                                                    getsummarydata();

                                                }
                                            });
                                        }


                                    }

                                } else {
                                    // With no retailers the strip shows only Self.
                                    sortedRetailerList = new ArrayList<>();
                                    selfObject = new GetBpdRetailersListV2Query.RetailerDetail("", "", bpdCode, "Self", "", "", "", 0);
                                    sortedRetailerList.add(selfObject);
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (sortedRetailerList != null && sortedRetailerList.size() > 0) {
                                                wrapperListToBeShown = getRetailerAdapterList(sortedRetailerList, false);
                                                setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());
                                            }
                                        }
                                    });

                                    if (preferences.getCartCount() > 0) {
                                        activity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                getCartData();
                                                getsummarydata();

                                            }
                                        });
                                    }


                                }

                            }
                        } catch (Exception e) {
                            Log.e("testing", " get retailer master data catch " + e.getMessage());
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        Log.e("testing", " get retailer master data failure " + e.getMessage());
                        e.printStackTrace();
                    }
                });
    }

    private void getMasterDataV2() {
        // Queries ship-to master data for the member-type code and fills the ship-to popup list.
        if (preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
            customerCode = preferences.getSapCodeSelectedMemberType("");
        }
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        // Store key without a sapCode, as in the retailer query.
        getBpdOrderMasterdataV2Query = GetBpdOrderMasterdataV2Query.builder().build();

        mAWSAppSyncClient.query(GetBpdOrderMasterdataV2Query.builder().sapCode(customerCode).build()).responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK).enqueue(new GraphQLCall.Callback<GetBpdOrderMasterdataV2Query.Data>() {
            @Override
            public void onResponse(@Nonnull final com.apollographql.apollo.api.Response<GetBpdOrderMasterdataV2Query.Data> response) {
                try {

                    if (response.data() != null && response.data().getBpdOrderMasterdataV2() != null) {
                        getBpdOrderMasterdataV2 = response.data().getBpdOrderMasterdataV2();
                        GetBpdOrderMasterdataV2Query.Data data = new GetBpdOrderMasterdataV2Query.Data(getBpdOrderMasterdataV2);
                        Log.d("stoResponse", "onResponse: " + getBpdOrderMasterdataV2);
                        mAWSAppSyncClient.getStore().
                                write(getBpdOrderMasterdataV2Query, data).
                                enqueue(null);

                        // Ship-to entries and search models are rebuilt together, so positions
                        // match.
                        if (response.data().getBpdOrderMasterdataV2().shipToDetails() != null) {
                            shipToDetailsLists = new ArrayList<>();
                            destinationListCommomSearch = new ArrayList<>();
                            shipToDetailsLists.addAll(getBpdOrderMasterdataV2.shipToDetails());
                            if (shipToDetailsLists != null && shipToDetailsLists.size() > 0) {
                                int index = -1;
                                for (GetBpdOrderMasterdataV2Query.ShipToDetail mCurrent : shipToDetailsLists) {
                                    index++;

                                    destinationListCommomSearch.add(new CommonSearchModel(mCurrent.shipToDesc(), index));
                                }
                            }
                            // Runs only while the activity is known; the label is updated through
                            // its own queue.
                            if (activity != null)
                                textViewShipTo.post(() -> {
                                    if (shipToCode != null)
                                        for (int i = 0; i < shipToDetailsLists.size(); i++) {
                                            // The match ignores case, and the first match wins. If
                                            // nothing matches, textViewShipTo keeps its old text.
                                            if (shipToCode.equalsIgnoreCase(shipToDetailsLists.get(i).shipToCode())) {
                                                textViewShipTo.setText(shipToDetailsLists.get(i).shipToDesc());
                                                if (dashLabelShipTo != null)
                                                    dashLabelShipTo.setVisibility(View.VISIBLE);
                                                break;
                                            }

                                        }
                                });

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


    private void setFavTruck() {
        // Toggles isFavTruckNumber and swaps the icon between its two images.
        if (isFavTruckNumber) {
            isFavTruckNumber = false;
            vehiclefav_icon.setImageResource(R.drawable.icon_favourite_unselected);
        } else {
            isFavTruckNumber = true;
            vehiclefav_icon.setImageResource(R.drawable.icon_favourite_selected);
        }
    }

    private void clearAllRetailerListSelection() {
        // Unchecks every chip and zeroes the persona count, both only when the adapter list
        // exists.
        if (retailerAdapter != null && retailerAdapter.getDataList() != null) {
            for (WrapperRetailerDetail detail : retailerAdapter.getDataList()) {
                detail.setChecked(false);
            }
            // Written straight to the singleton field.
            singleton.noOfPersonnaSelecetd = 0;
        }
    }


    private void sendBpdDraftRequest() {
        // Saves the current order as a draft; on success it resets the local cart and the whole
        // form as after a clear.
        try {
            if (AppConstants.isConnectionAlive(activity)) {
                RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
                // The draft is keyed only by the stored order reference.
                Call<ResponseBpdDraftOrder> apiCall = apiInterface.getbpdDraft("Bearer " + preferences.getAccessToken(), preferences.getOrderRefNo());
                apiCall.enqueue(new Callback<ResponseBpdDraftOrder>() {
                    @Override
                    public void onResponse(Call<ResponseBpdDraftOrder> call, Response<ResponseBpdDraftOrder> response) {
                        if (response.code() != 200) {
                            AppConstants.showToast(activity, activity.getResources().getString(R.string.failed_to_update));
                        } else if (response.body() != null) {
                            String message = response.body().getResponseMessage();
                            AppConstants.showToast(activity, message);
                            // The local count, strip list and retailer mode are reset before the
                            // container's cart count is refreshed.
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
                            setNewDealerData("", "", true);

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
