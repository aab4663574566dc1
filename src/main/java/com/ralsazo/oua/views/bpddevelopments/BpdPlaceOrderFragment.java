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

/**
 * Screen for placing an order for a selected bundle, either to a distributor or to up to two
 * retailer cards. Most state is kept in fields, so the order in which onCreateView runs its
 * loaders matters.
 */
public class BpdPlaceOrderFragment extends Fragment  {

    String customerCode = "";
    RelativeLayout bundleLayout;
    private TextView textViewShipTo;
    LinearLayout linearLayoutShipToShowHide;
    LinearLayout linearLayoutShipToHolder;
    private GetBpdOrderMasterdataV2Query.GetBpdOrderMasterdataV2 getBpdOrderMasterdataV2=null;
    private List<GetBpdOrderMasterdataV2Query.ShipToDetail> shipToDetailsLists;
    private ArrayList<ShipToDetails> shipToDetailsArrayList = new ArrayList<>();
    private List<DistributorDetails> distributorDetailsArrayList=new ArrayList<>();
    ImageView dropdownShipto;
    private TextView dashLabelShipTo;
    private TextView textView_distributor_to;
    ImageView dropdowndistributor;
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

    private boolean isVehicleFavSelected=false;

    private String currentDate;
    private String deliveryDate;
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
    private ArrayList<TruckItem> trucklist= new ArrayList<TruckItem>();
    private List<String> trucknumberspinnerlist;
    private List<String> mobileSpinnerlisr;
    private String sloc = null;

    private String conatctTobeSet="";
    private ArrayList<CommonSearchModel> destinationListCommomSearch=new ArrayList<>();
    private ArrayList<CommonSearchModel> distributorItemListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> truckNumberListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> driverNameListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> driverNumberListCommonSearch = new ArrayList<>();

    private List<GetDriverList> getDriverLists = new ArrayList<>();
    private List<GetDeliveryWindowResponse> deliveryTimeLists = new ArrayList<>();
    private AutoCompleteTextView vehilenotextview;


    private static final int ADDRESS_ACTIVITY_REQUEST_CODE = 0;
    private static final int AllRETAILER_ACTIVITY_REQUEST_CODE = 1;
    public static final int PRODUCT_ACTIVITY_REQUEST_CODE = 2;
    public static final int PRODUCT_CATEGORY_REQUEST_CODE = 10;

    private static final int REQUEST_CODE_CAMERA = 101;
    private AppCompatActivity activity;
    private GetOrderMasterdataQuery.GetOrderMasterdata getOrderMasterdata = null;
    private List<WrapperRetailerDetail> wrapperListToBeShown=new ArrayList<>();
    private List<WrapperRetailerDetail> wrapperListToBeShownForViewCart = new ArrayList<>();

    private AppSharedPreferences preferences;
    private RecyclerView retailerRecyclerView;
    FrameLayout cardOne,cardTwo;
    private RetailerAdapter retailerAdapter;
    private BundleAdapterBpd adapter;


    private List<GetBpdRetailersListV2Query.RetailerDetail> newListTobeShowRetailerList;
    private List<GetBpdRetailersListV2Query.RetailerDetail> listTobeShownRetailerList;
    private List<GetBpdRetailersListV2Query.RetailerDetail> sortedRetailerList;
    private List<GetBpdRetailersListV2Query.RetailerDetail> retailerDetailList;
    private GetBpdRetailersListV2Query.RetailerDetail selfObject;
    private GetBpdRetailersListV2Query.GetBpdRetailersListV2 getBpdRetailersListV2 = null;

    // List For recyclerview
    private List<WrapperRetailerDetail> newWrapperListTobeShown;

    private LinearLayout retailersCard;

    WrapperRetailerDetail selectedRetailerOne;
    WrapperRetailerDetail selectedRetailerTwo;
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


    private Calendar etaCalenderDate;
    private LinearLayout driverMobileNo;
    private LinearLayout vehicleLayout;

    LinearLayout deliveryWindowLayout;
    private TextView retailer_dist_bundle1;
    private TextView selfDistBundle1TextView;

    ResponseEnterSale responseBundleData;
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

    boolean isAddress1Fav;
    boolean isAddress2Fav;


    String vehicleType = "";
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

    String pincodeSelectedForCardOne, pincodeSelectedForCardTwo;
    String address1SelectedForCardOne, address1SelectedForCardTwo;
    String address2SelectedForCardOne, address2SelectedForCardTwo;
    String address3SelectedForCardOne, address3SelectedForCardTwo;

    private String selectedBundle, selectedBundleType;

    private CheckBox retailerCheckBox;

    private MobileNumberAutoCompleteAdapter mobileNumberAutoCompleteAdapter;
    private BottomSheetDialog dialog;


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

    boolean isPreviousCartLoaded = false;
    boolean isSubsequentCallForRetailerMaster = false;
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

    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();
    String selectedDeliverDate = "";
    boolean getBundleListDone = false;
    boolean getRetailerListDone = false;

    /**
     * Builds the fragment with the given string stored under "availableData" in its arguments.
     * Callers should create it through this method rather than the constructor so the arguments
     * survive fragment re-creation.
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
        if (context instanceof ContainerActivity) {
            // Casts getActivity() rather than context. At this point both refer to the same host,
            // because the branch has just checked the type of context.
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
        // Views must be bound before anything below touches them. The bundle RecyclerView set up
        // at the end of this method depends on this.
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
        // preferences is created here, after initM. Any code that runs before this line and reads
        // preferences would see null.
        preferences = new AppSharedPreferences(requireActivity());
        // The selected member's SAP code is read once per view creation and is not refreshed
        // later.
        bpdCode =preferences.getSapCodeSelectedMemberType("");
        // The delivery-time, truck, driver and master-data loads are started together. Code that
        // needs more than one of their results must not assume they finish in any particular
        // order.
        getDeliveryTime();
        getTruckNumber();
        getDriverList();
        getMasterDataV2();
        // Handles the arguments passed in through getInstance. This call receives null if the
        // fragment was built without them.
        onClick(getArguments());
        getcurrentDate();
        Log.e("on createview called", "bpdplaceorderfragment");
        getArguments();

        // The listeners are assigned after the loads above have started. They must exist before
        // the adapters that receive them are built.
        retailerClickListner = new RetailerAdapter.RetailerClickListner() {
            @Override
            public void showRemovePersonnaPopup(RetailerAdapter.ChangeSelection changeSelection) {
            }

            @Override
            public void click(WrapperRetailerDetail retailerDetail, boolean checked, int checkedSize) {
                // Forwards the retailer tick to the card view. checkedSize is the number of
                // retailers currently ticked in the list.
                updateCardView(retailerDetail,checked,checkedSize);
            }
        };

        infoClickListner = new BundleAdapterBpd.InfoClickListner() {
            @Override
            public void click(List<MaterialCategoryDetail> materialCategoryDetails, String stockInHandSum, String productUnit) {
                openInfoListingFragment(materialCategoryDetails, stockInHandSum, productUnit);
            }

            // Called when a bundle is selected. A "Distributor" type, compared ignoring case,
            // loads distributor items. Any other type shows the retailer list instead.
            @Override
            public void onCheckChange(String Name, String Type) {
                selectedBundle = Name;
                selectedBundleType = Type;
                // selectedBundleType comes straight from the adapter. A null type would throw
                // here.
                if(selectedBundleType.equalsIgnoreCase("Distributor")){
                    getdistributorItemList();
                }else {
                    // The retailer master is fetched only when nothing is cached yet. Otherwise
                    // the cached wrappers are shown again, together with the singleton's count of
                    // selected personas.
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
                // Stores the whole bundle model, and its name and type, so later steps can use
                // them without searching the bundle list again.
                selectedBundle = responseBundleData.getName();
                selectedBundleType = responseBundleData.getType();
                BpdPlaceOrderFragment.this.responseBundleData=responseBundleData;
            }

            // The flags are checked in order and only the first true one is handled. Every path
            // ends by refreshing the retailer list. A plant change refreshes the distributor
            // picker only when the current bundle is of type Distributor.
            @Override
            public void onChangePlantOrDistributor(boolean plantChanged, boolean retailerChanged, boolean distributorChanged, boolean distributorTwoChanged, boolean isPlantTwoChanged) {
                if(plantChanged){
                    // This relies on selectedBundleType having already been set by a check-change
                    // callback. Otherwise it is null here.
                    if(selectedBundleType.equalsIgnoreCase("Distributor")){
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

        // The adapter holds responseBundleArrayList itself. Fill that same list and notify the
        // adapter; do not replace the field, or the adapter will keep showing the old list.
        adapter = new BundleAdapterBpd(responseBundleArrayList, requireActivity(), infoClickListner);
        distributorBundleRecyclerView.setAdapter(adapter);
        // Bundles are laid out horizontally. It uses activity, which may be null when the host is
        // of neither known type.
        distributorBundleRecyclerView.setLayoutManager(new LinearLayoutManager(
                activity, LinearLayoutManager.HORIZONTAL,
                false));

        return view;
    }


    private String setDriverMobileNumber="";
    private  String setDriverName="";

    /**
     * If the cart has items, the user is asked to confirm before a card is removed. With an empty
     * cart, the card is removed immediately.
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
     * Unticks the retailer in the list if it is shown there and decrements the singleton's persona
     * count. Then, if the retailer's code matches the SAP code of one of the first two
     * order-summary entries (compared ignoring case), it calls callRemovePersonna. In every other
     * case only the local card is cleared.
     */
    void personnaDeletePopupDoneCall(WrapperRetailerDetail retailerDetail){
        int position = checkifDataExistInListToBeShown(retailerDetail);
        // -1 means the retailer is not in the list being shown, so there is nothing to untick.
        if (position != -1) {
            ((WrapperRetailerDetail) retailerAdapter.getDataList().get(position)).setChecked(false);
            retailerAdapter.notifyDataSetChanged();
        }
        // This runs on every path, so each removal must match exactly one earlier selection.
        // Otherwise the count goes out of step with the cards.
        singleton.noOfPersonnaSelecetd--;
        // With no order summary loaded yet, nothing has been saved for this retailer, so clearing
        // the card locally is enough.
        if(getOrderSummaryResponse==null){
            clearRetailerCards(retailerDetail);
        }else if(getOrderSummaryResponse!=null
                && getOrderSummaryResponse.getOrderSummaryDetail()!=null
        && getOrderSummaryResponse.getOrderSummaryDetail().size()==1){
            // A one-entry summary is checked at index 0. getSapCode must not be null here, or the
            // comparison throws.
            if(((OrderSummaryDetail) getOrderSummaryResponse.getOrderSummaryDetail().get(0)).getSapCode().equalsIgnoreCase(retailerDetail.getRetailerDetail().retailerCode())){
                callRemovePersonna(retailerDetail);
            }else {
                clearRetailerCards(retailerDetail);
            }
        }else if(getOrderSummaryResponse!=null
                && getOrderSummaryResponse.getOrderSummaryDetail()!=null
                && getOrderSummaryResponse.getOrderSummaryDetail().size()==2){
            // A two-entry summary checks index 0 and then index 1. Summaries of any other size
            // fall through to a local clear only.
            if(((OrderSummaryDetail) getOrderSummaryResponse.getOrderSummaryDetail().get(0)).getSapCode().equalsIgnoreCase(retailerDetail.getRetailerDetail().retailerCode())){
                callRemovePersonna(retailerDetail);
            }else if(((OrderSummaryDetail) getOrderSummaryResponse.getOrderSummaryDetail().get(1)).getSapCode().equalsIgnoreCase(retailerDetail.getRetailerDetail().retailerCode())){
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



}
