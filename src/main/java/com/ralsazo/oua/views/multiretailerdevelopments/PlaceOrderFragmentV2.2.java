package com.ralsazo.oua.views.multiretailerdevelopments;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.amplify.generated.graphql.GetOrderMasterdataQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.google.android.flexbox.FlexboxLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.AddRetailersAdapterV2;
import com.ralsazo.oua.models.GetDriverList;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.models.TruckItem;
import com.ralsazo.oua.models.multiretailerdev.CommonSearchModel;
import com.ralsazo.oua.models.multiretailerdev.StickybarModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.PlaceOrderFragment;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class PlaceOrderFragmentV2 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroupPlus.OnCheckedChangeListener,
        TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, AddRetailersAdapterV2.PassQuantityChange, AddRetailersAdapterV2.PickAndUpdateContact {

    private AutoCompleteTextView edt_Driver_Name;

    private FlexboxLayout flexBoxLayout_time_slot;
    private RadioGroupPlus radGrpTime;
    private RadioGroupPlus radGrpVehicleType;
    private RadioButton radio_own_vehicle;
    private RadioButton radio_ultraTech_vehicle;
    private ImageView icon_favourite_address;
    private ArrayList<CommonSearchModel> destinationList = new ArrayList<>();
    private RadioButton toggleButton_date_one;
    private RadioButton toggleButton_date_two;
    private RadioButton toggleButton_date_three;
    private TextView textView_add_new_address;
    private TextView textView_selected_address;
    private EditText txt_Driver_MobileNo, editText_contact_person, editText_contact_no;
    private RadioGroupPlus radGrpProducts;
    private EditText editText_instructions;
    private LinearLayout order_calendar_holder;
    private Button button_next;
    private Button button_save;
    private ImageView imageView_spinner_dropdown;
    ImageView dropdownShipto;
    private AppCompatActivity activity;
    private TextView truckQuantityTextview;
    private TextView balanceQuantityTextview;
    private AutoCompleteTextView edt_Truck_Number;
    private CheckBox parchi_concent_check;

    // Toggle Button for self and self quantity
    private ToggleButton toggle_order_self_check;
    RecyclerView retailersRecyclerview;
    private ImageView icon_trucknumber_favourite;
    private ImageView icon_driverName_favourite;
    private TextView textView_summary;
    private FlexboxLayout flexBoxLayout;
    private List<String> trucknumberspinnerlist;
    private List<String> driverMobileNumberList;
    private List<String> mobileSpinnerlisr;
    private EditText editText_retailer_quantity;
    private TextView textView_self_code;
    private EditText editText_self_quantity;
    private String vehicleNumber;
    ImageView imageOrderSelfCheck;
    private LinearLayout linearLayout_order_retailer;
    private RelativeLayout layoutSelf;
    private TableRow tableRow_contact_name, tableRow_contact_number;
    private RelativeLayout relativeLayout_product_type;
    private RelativeLayout relativeLayoutCPerson;
    private View view_summary;
    LinearLayout addRetailerPlaceHolder,linear_layout_add_retailer;
    TextView addRetailerText;
    View LinearLayout_truckNumber, LinearLayout_DriverName;
    View linear_truckQuantity;
    private String flag = "";
    private String requestId;
    private FirebaseAnalytics mFirebaseAnalytics;
    private View rootView;
    private String userFullNameParam;
    /**
     * Logs from this fragment are tagged with the PlaceOrderFragment class name, so they appear
     * under the same tag as that screen.
     */
    private static final String TAGG = PlaceOrderFragment.class.getName();
    private AppSharedPreferences preferences;
    private  String driverMobileNo = " ";
    private  int driverId = 0;
    LinearLayout linearLayoutSearch, linearLayoutShipToHolder,linearLayoutShipToShowHide;
    TextView textViewShipTo,dashLabelShipTo;

    private ArrayList<TruckItem> trucklist = new ArrayList<>();
    private List<Retailer> retailerList;
    private List<GetDriverList> getDriverLists = new ArrayList<>();
    private TextView textView_sto_document_value;
    private List<GetOrderMasterdataQuery.ShipToDetatilsList> shipToDetailsLists;
    private boolean isFromSto = false;
    ArrayList<StickybarModel> arraylistStickyBar = new ArrayList<>();
    private AWSAppSyncClient mAWSAppSyncClient;
    TextView textViewStickyBarBottom, textViewStickyBarTop, textViewStickyBarBottom2, textViewStickyBarTop2;



    /**
     * Binds every view field. The first lookups use the view passed in, but the rest use rootView,
     * so rootView must already point at the inflated layout before this runs. flexBoxLayout and
     * flexBoxLayout_time_slot are looked up twice, and the later rootView lookup is the one that
     * stays.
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
        // From here on, lookups go through the rootView field, not the parameter.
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
     * Gives each list a fresh instance, so data left from an earlier call is dropped. The
     * listeners set here must be attached only after initM has bound the views, or these calls hit
     * null fields.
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
        // Seeds the sticky bar list with one entry of empty strings, so the bar always has an
        // element to update.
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
     * Picks what to load from the "flag" argument. A non-empty flag loads the order carried in the
     * bundle. An empty flag, or an empty bundle, fetches the truck list, driver list and master
     * data from the server instead.
     */
    private void apiHitManager() {

        // getArguments() is used here without a null check, so this fragment must always be
        // created with an arguments bundle.
        if (!getArguments().isEmpty()) {
            Bundle result = getArguments();
            // A "flag" key is required in the arguments. "object" holds the request id that is
            // used when the flag is "placeOrder".
            if (result != null && !result.getString("flag").equalsIgnoreCase("")) {
                flag = result.getString("flag");
                requestId = result.getString("object");
                if (flag.equalsIgnoreCase("draft")
                        || flag.equalsIgnoreCase("newRequest")
                        || flag.equalsIgnoreCase("favourite")
                        || flag.equalsIgnoreCase("mergeRequest")
                        || flag.equalsIgnoreCase("STO")
                ) {


                    // Draft and favourite orders both go through the same bundle loader. New and
                    // merge requests share another loader.
                    if (flag.equalsIgnoreCase("draft"))
                        loadDraftOrderFromBundle(result);
                    else if (flag.equalsIgnoreCase("favourite"))
                        loadDraftOrderFromBundle(result);
                    else if (flag.equalsIgnoreCase("newRequest") || flag.equalsIgnoreCase("mergeRequest"))
                        loadNewRequestOrderBundle(result);
                    else if (flag.equalsIgnoreCase("STO")) {
                        // Log tags and text are kept exactly as written.
                        MyLog.showLogE("comingFromSto", "workignFine");
                        loadSTOOrderFromBundle(result);

                    }

                }

                // "placeOrder" is not among the flags above, so it only triggers a fetch of the
                // order by requestId.
                if (result.getString("flag").equalsIgnoreCase("placeOrder")) {
                    getOrderByID(requestId);
                }
            } else {
                // Only the truck fetch shows the no-internet toast. The driver check below skips
                // it silently, so the user gets a single toast.
                if (AppConstants.isConnectionAlive(activity)) {
                    getTruckNumber();
                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }

                if (AppConstants.isConnectionAlive(activity)) {
                    getDriverList();
                }
                // isFromSto is set in prepareControls, so that method must run before this one.
                // STO orders load ship-to data instead of the end-user material and master data.
                if (!isFromSto) {
                    endUserMaterialApi();
                    getMasterData();
                }
                if (isFromSto) {
                    getStoShipTo();
                }
            }
        } else {
            // Same loading as the empty-flag branch above, used when the arguments bundle has no
            // entries.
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

    /**
     * Currently a thin entry point that only delegates to apiHitManager.
     */
    private void getDataFromBundle() {

        apiHitManager();

    }

    /**
     * Sets up listeners, defaults and visibility. It must run after initM and
     * arrayInitAndClickInt, because it writes to driverMobileNumberList and to views bound there.
     */
    private void prepareControls() {


        MyLog.showLogE(TAGG, "Prepare controls");
        // These adapter fields are static and outlive this fragment. Clearing them stops a
        // previous order's end-user details from carrying over into a new one.
        AddRetailersAdapterV2.endUserContactDetail = "";
        AddRetailersAdapterV2.endUserDesc = "";
        AddRetailersAdapterV2.endUserId = "";

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        preferences = new AppSharedPreferences(activity);

        // userFullNameParam stays null when no company name is stored.
        if (preferences.getCompanyName() != null) {
            userFullNameParam = preferences.getCompanyName();
        }

        // Users who are not AD dealers see "Add AD". Dealers get the retailer label from
        // resources, with a fixed fallback text if that lookup throws.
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
        // Resets the global order-placed marker so this new screen starts in the not-placed state.
        AppConstants.IS_ORDER_PLACED = false;
        AppConstants.hideKeyboard(activity);

        // Only "STO" sets isFromSto. Any other flag, or no arguments at all, leaves it false.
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
        // The first entry is a header label, so real mobile numbers start at index 1.
        driverMobileNumberList.add("Mobile Number");
        relativeLayoutCPerson.setVisibility(View.GONE);

        // Opens the suggestion list on any touch. Returning false lets the normal touch handling
        // still place the cursor and show the keyboard.
        edt_Truck_Number.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, MotionEvent motionEvent) {
                edt_Truck_Number.showDropDown();
                edt_Truck_Number.requestFocus();
                return false;
            }
        });

        edt_Truck_Number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Every keystroke refreshes the sticky bar, so the vehicle shown there always
                // matches the current field text.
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

        // The truck and driver rows start hidden and are shown elsewhere, depending on the vehicle
        // type chosen.
        LinearLayout_truckNumber.setVisibility(View.GONE);
        LinearLayout_DriverName.setVisibility(View.GONE);
        // STO orders cannot use an own vehicle and cannot be saved as a draft.
        if (isFromSto) {
            radio_own_vehicle.setEnabled(false);
        }
        if (isFromSto) {
            button_save.setVisibility(View.GONE);
        }
        displayInitialDate(Calendar.getInstance(), 1);

        // Instructions are capped at 70 characters. The shared utility filter is applied as well,
        // so both limits hold on every edit.
        InputFilter lengthFilter = new InputFilter.LengthFilter(70);
        editText_instructions.setFilters(new InputFilter[]{lengthFilter, Utility.getEditTextFilter()});
        // The AppSync client is created only once and reused if this method runs again.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        edt_Driver_Name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Matching uses contains, so the first driver whose name contains the selected
                // text wins. For example, selecting "Ram" also matches a driver named "Ramesh" if
                // that entry comes first.
                String selected = adapterView.getItemAtPosition(i).toString();
                //Once drivername item selected populate the corresponding mobile number with selected driver name.
                if (getDriverLists != null && getDriverLists.size() > 0) {
                    // Each non-matching entry before the match clears the mobile field. The final
                    // state is therefore either the matched driver's number and id, or an empty
                    // field. driverId keeps its previous value when nothing matches.
                    for (int j = 0; j < getDriverLists.size(); j++) {
                        if (getDriverLists.get(j).getDriverName() != null) {
                            if (getDriverLists.get(j).getDriverName().contains(selected)) {
                                driverMobileNo = getDriverLists.get(j).getDriverMobileNumber();
                                txt_Driver_MobileNo.setText(driverMobileNo);
                                driverId=getDriverLists.get(j).getDriverId();
                                MyLog.showLogE(TAGG, "driver mobile number"+driverMobileNo);
                                break;
                            } else if (!selected.isEmpty()) {
                                txt_Driver_MobileNo.setText("");
                            }
                        } else {
                            // Entries with a null name clear the mobile field and are skipped.
                            txt_Driver_MobileNo.setText("");
                        }

                    }
                }
            }
        });

    }

}
