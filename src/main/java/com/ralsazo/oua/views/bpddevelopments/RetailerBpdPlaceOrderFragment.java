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

public class RetailerBpdPlaceOrderFragment extends Fragment {


    /**
     * Request codes used to tell results from the address, retailer list and product screens
     * apart.
     */
    private static final int ADDRESS_ACTIVITY_REQUEST_CODE = 0;
    private static final int AllRETAILER_ACTIVITY_REQUEST_CODE = 1;
    public static final int PRODUCT_ACTIVITY_REQUEST_CODE = 2;
    public static final int PRODUCT_CATEGORY_REQUEST_CODE = 10;

    String customerCode = "";
    boolean isPreviousCartLoaded = false;
    boolean isSubsequentCallForRetailerMaster = false;
    boolean isnewCallForRetailer = true;
    private String previousText = "";
    private AutoCompleteTextView vehilenotextview;
    ImageView vehiclefav_icon;
    ImageView vehicle_no_dropdownImage, driver_name_dropdownImage, driver_no_dropdownImage;

    private List<BPDRetailersDealers> dealersLists;
    private List<ResponseRetailerlist> retailerResponselist = new ArrayList<>();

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
    private List<ResponseEnterSale> responseBundleArrayList = new ArrayList<>();
    private BundleAdapterBpd.InfoClickListner infoClickListner;
    private String deliveryDate, deliveryTime, currentDate;
    String vehicleType = "";
    private List<MaterialDetail> dataList;
    private Calendar etaCalenderDate;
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
    String pincodeSelectedForCardOne;
    String address1SelectedForCardOne;
    String address2SelectedForCardOne;
    String address3SelectedForCardOne;
    private AppSharedPreferences preferences;
    private String conatctNoToBeSharedForCardOne;
    boolean isAddress1Fav;
    String pincodeToBeSharedForCardOne;
    boolean isAddress2Fav;
    String personnaSpecificBpdCodeForOne = "";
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
    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();
    private String selectedBundle, selectedBundleType;
    private ArrayList<TruckItem> trucklist = new ArrayList<>();
    LinearLayout deliveryWindowLayout;
    RelativeLayout bundleLayout;
    LinearLayout bundle_belowqty;


    private List<GetBpdRetailersListV2Query.RetailerDetail> retailerDetailList;
    WrapperRetailerDetail selectedRetailerOne;
    WrapperRetailerDetail selectedRetailerTwo;
    WrapperRetailerDetail selectedCardRetailerOne;
    WrapperRetailerDetail selectedCardRetailerTwo;
    private GetBpdRetailersListV2Query.RetailerDetail selfObject;
    TextView retailer_total_items, retailer_dry_quantity, retailer_liquid_quantity, retailer_blocks, self_total_items, self_dry_quantity, self_liquid_quantity, self_blocks;
    private AWSAppSyncClient mAWSAppSyncClient;
    TextView titleTextViewBundleSelected, titleTextViewBundleSelectedSelf;


    private boolean isFavTruckNumber = false;

    private boolean isFavAddress = false;

    private boolean isDriverFavourite = false;
    private AutoCompleteTextView edtDriverName;
    private AutoCompleteTextView edt_driver_mobileno;
    private ArrayList<CommonSearchModel> destinationListCommomSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> dealersListCommomSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> distributorItemListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> truckNumberListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> driverNameListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> driverNumberListCommonSearch = new ArrayList<>();
    private String setDriverMobileNumber = "";
    private String setDriverName = "";
    private List<GetDriverList> getDriverLists = new ArrayList<>();
    private List<GetDeliveryWindowResponse> deliveryTimeLists = new ArrayList<>();
    TextInputLayout vehicleNoTextInputLayout;
    TextInputLayout contactInputLayout1;
    TextInputLayout contactInputLayout2;
    FrameLayout cardOne, cardTwo;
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
    private List<GetBpdRetailersListV2Query.RetailerDetail> sortedRetailerList;
    String selectedDeliverDate = "";
    private String token = "";
    /**
     * Set when the bundle and retailer loads finish, so work that needs both can wait for the
     * second.
     */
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
     * Counters for each dropdown kept apart so each one can track its own state.
     */
    private int countShipToDropdown = 0, countDealerDropdown = 0, countdisttributor = 0, countTruckNumber = 0, countDriverNumber = 0, countDriverName = 0;
    private boolean isPlaceOrderFav = false;
    private boolean isFromSto = false;
    private String shipToName = "";
    private String shipToCode = "";
    private String dealerName = "";
    private String dealerCode = "";
    private String distributorName = "";
    private String distributorCode = "";
    private String truckNumber = "";
    private String driverName = "";
    private String driverNumber = "";

    ResponseEnterSale responseBundleData;
    private String bpdCode;
    private boolean isparchiConsent = false;
    private String conatctTobeSet = "";

    LinearLayout linearLayoutShipToShowHide, linearLayoutShipToHolder;

    LinearLayout linearLayoutdealer,linearLayoutdistributor;
    ImageView dropdownShipto, dropdowndistributor, dropdownDealer;

    private List<WrapperRetailerDetail> wrapperListToBeShown = new ArrayList<>();
    private List<WrapperRetailerDetail> wrapperListToBeShownForViewCart = new ArrayList<>();
    private GetBpdRetailersListV2Query.GetBpdRetailersListV2 getBpdRetailersListV2 = null;


    /**
     * Only the two container activities are kept; with any other host activity stays null, and
     * code that uses it would fail.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
            MyLog.showLogE("TAGG", "onAttach");

        } else if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
    }

    /**
     * Builds the fragment with the given text stored under the key "availableData" in its
     * arguments.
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

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View placeOrderBpdFragment = inflater.inflate(R.layout.retailer_fragment_bpd_placeorder, container, false);

        initM(placeOrderBpdFragment);
        preferences = new AppSharedPreferences(requireActivity());

        // The code saved for the selected member type; an empty string is returned when nothing is
        // stored.
        bpdCode = preferences.getSapCodeSelectedMemberType("");

        // These loads all run before onClick reads the arguments; each one only starts its own
        // request, so results may come back in any order.
        getDealers();

        getDeliveryTime();

        getTruckNumber();

        getDriverList();

        getMasterDataV2();


        // getArguments() may be null when the fragment was not made through getInstance; onClick
        // receives it as it is.
        onClick(getArguments());

        getcurrentDate();

        // With an empty cart the previous order reference no longer applies and is cleared, so
        // later calls start a new order.
        if (preferences.getCartCount() == 0) {
            preferences.setOrderRefNo("");
            Log.e("on create called","");
        }

        getArguments();
        // Retailer taps pass the wrapped row, its new check state and its position on to the card
        // view.
        retailerClickListner = new RetailerAdapter.RetailerClickListner() {
            @Override
            public void click(WrapperRetailerDetail model, boolean isChecked, int adapterPosition) {
                updateCardView(model, isChecked, adapterPosition);
            }

            @Override
            public void showRemovePersonnaPopup(RetailerAdapter.ChangeSelection model) {
            }

        };


        // Bundle list events. A check change stores the bundle name and type and refreshes the
        // cards; onCheckPassModel stores the whole bundle but does not refresh.
        infoClickListner = new BundleAdapterBpd.InfoClickListner() {
            @Override
            public void click(List<MaterialCategoryDetail> s, String type, String priceList) {
                openInfoListingFragment(s, type, priceList);
            }

            @Override
            public void onCheckChange(String bundleName, String type) {
                selectedBundle = bundleName;
                selectedBundleType = type;
                updateCardView();
            }

            @Override
            public void onCheckPassModel(ResponseEnterSale bundleData) {
                selectedBundle = bundleData.getName();
                selectedBundleType = bundleData.getType();
                responseBundleData = bundleData;
            }

            @Override
            public void onChangePlantOrDistributor(boolean isCallDestinationPlant, boolean isCallDistributor, boolean isCallDealer, boolean searchTruck, boolean searchDriverNo) {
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
                showDistributorToDeletePopup(changeSelection, s);

            }

            @Override
            public void DistributorDoneCall(String s) {

                distributorDeletePopupDoneCall(s);
            }
        };
        // The adapter keeps the same list instance, so later loads must fill
        // responseBundleArrayList in place for rows to appear.
        adapter = new BundleAdapterBpd(responseBundleArrayList, requireActivity(), infoClickListner);
        distributorBundleRecyclerView.setAdapter(adapter);
        // Bundles scroll horizontally in a single row.
        distributorBundleRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

        return placeOrderBpdFragment;
    }

    /**
     * A removal asks for confirmation only while the cart holds items; with an empty cart it goes
     * straight to the done path.
     */
    void updateHorizontalListOnDeletedCard(WrapperRetailerDetail retialerDetail) {
        if (preferences.getCartCount() > 0) {
            showPersonnaDeleteCardPopup(retialerDetail);
        } else {
            personnaDeletePopupDoneCall(retialerDetail);
        }
    }

    /**
     * Runs after a removal is confirmed, or directly when the cart is empty. It unchecks the shown
     * row, lowers the selected count, then decides whether the order summary already holds this
     * retailer.
     */
    void personnaDeletePopupDoneCall(WrapperRetailerDetail retialerDetail) {

        // The retailer may not be in the list currently shown; -1 means there is no row to
        // uncheck, and the count and card updates below still run.
        int position = checkifDataExistInListToBeShown(retialerDetail);
        if (position != -1) {
            retailerAdapter.getDataList().get(position).setChecked(false);
            retailerAdapter.notifyDataSetChanged();
        }

        // The selected count is lowered once per confirmed removal and is not checked against
        // zero, so each card may reach this method only once per selection.
        singleton.noOfPersonnaSelecetd--;

        if (getOrderSummaryResponse == null) {
            clearRetailerCards(retialerDetail);
        } else if (getOrderSummaryResponse != null && getOrderSummaryResponse.getOrderSummaryDetail() != null && getOrderSummaryResponse.getOrderSummaryDetail().size() == 1) {
            // A single order summary entry is compared with the retailer's code ignoring case;
            // only a match goes through callRemovePersonna, any other retailer just has its cards
            // cleared locally.
            if (getOrderSummaryResponse.getOrderSummaryDetail().get(0).getSapCode().equalsIgnoreCase(retialerDetail.getRetailerDetail().retailerCode())) {
                callRemovePersonna(retialerDetail);
            } else {
                clearRetailerCards(retialerDetail);
            }
        } else if (getOrderSummaryResponse != null && getOrderSummaryResponse.getOrderSummaryDetail() != null && getOrderSummaryResponse.getOrderSummaryDetail().size() == 2) {
            // With two summary entries either position may hold the retailer being removed, so
            // both are compared before falling back to clearing the cards locally.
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
     * Confirmation dialog for removing a selected retailer. Cancel puts the row's check back,
     * because the adapter has already unchecked it before asking.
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
                // The tap that opened this dialog cleared the check, so cancelling restores it and
                // refreshes the list to match.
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

        // This overrides the earlier setCancelable(false), so back and outside taps dismiss the
        // dialog without running either button and the row stays unchecked.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

}
