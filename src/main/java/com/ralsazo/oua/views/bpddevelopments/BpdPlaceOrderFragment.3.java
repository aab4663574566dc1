package com.ralsazo.oua.views.bpddevelopments;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.amazonaws.amplify.generated.graphql.GetBpdRetailersListV2Query;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.BpdAddNewAddressActivity;
import com.ralsazo.oua.models.GetDriverList;
import com.ralsazo.oua.models.TruckItem;
import com.ralsazo.oua.models.bpddevelopmentmodel.MaterialDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;
import com.ralsazo.oua.models.multiretailerdev.CommonSearchModel;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;
import java.util.ArrayList;
import java.util.List;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Order-placement screen for the BPD flow. The user picks a delivery date and slot, a vehicle
 * type, an optional truck and driver, and contact details, and fills up to two cards, one for self
 * and one for a retailer. The order goes out as a cart request or as a draft.
 */
public class BpdPlaceOrderFragment extends Fragment {
    private TextView Retailer_costTextView;
    private TextView Retailer_textview;
    private TextView ViewAllRetailers;
    private AppCompatActivity activity;
    private TextView addressSelectSelfTextView;
    private TextView address_selectretailer;
    RelativeLayout bundleLayout;
    LinearLayout bundle_belowqty;
    private LinearLayout buttonContainer;
    private Button buttonsavetodraft;
    FrameLayout cardOne;
    FrameLayout cardTwo;
    private Button clear_cart;
    TextInputLayout contactInputLayout1;
    TextInputLayout contactInputLayout2;
    private TextView dashLabelShipTo;
    private List<MaterialDetail> dataList;
    private String dateOne;
    private RadioGroupPlus dateRadioGroup;
    private String dateThree;
    private String dateTwo;
    Button deleteCardOne;
    Button deleteCardTwo;
    private String deliveryDate;
    private String deliveryTime;
    private String deliveryTimeName;
    LinearLayout deliveryWindowLayout;
    private RecyclerView distributorBundleRecyclerView;
    CheckBox driverConsent;
    private LinearLayout driverMobileNo;
    private TextView driverMobileNobpd;
    private TextView driverNamebpd;
    private LinearLayout driverNamelayout;
    ImageView driver_name_dropdownImage;
    ImageView dropdownShipto;
    ImageView dropdowndistributor;
    private AutoCompleteTextView edtDriverName;
    private AutoCompleteTextView edt_driver_mobileno;
    private FlexboxLayout flexBoxLayout_time_slot;
    ImageView getContactImage;
    ImageView getContactImageRetailerTwo;
    private LinearLayout hide_show;
    private Button iconImageView1;
    private Button iconImageView2;
    ImageView icon_spinner_dropdown1;
    ImageView icon_spinner_dropdown32;
    ImageView iconeditView;
    ImageView iconeditView2;
    ImageView imageView_address_back;
    LinearLayout linearLayoutShipToHolder;
    LinearLayout linearLayoutdistributor;
    RelativeLayout orderForLayout;
    private LinearLayout order_calendar_holder;
    private LinearLayout parentLinearLayout;
    private LinearLayout proccedToCart;
    private Button proceed_to_cart;
    private RadioGroupPlus radGrpTime;
    private CheckBox retailerCheckBox;
    private List<GetBpdRetailersListV2Query.RetailerDetail> retailerDetailList;
    private RecyclerView retailerRecyclerView;
    private EditText retailer_Cont_person;
    TextView retailer_blocks;
    private TextView retailer_contact_phoneNo;
    private TextView retailer_dist_bundle1;
    TextView retailer_dry_quantity;
    TextView retailer_liquid_quantity;
    private TextView retailer_spl_inst;
    TextView retailer_total_items;
    private LinearLayout retailersCard;
    ScrollView scrollView;
    private TextView selectAddress1TextView;
    private TextView selectAddress2TextView;
    RelativeLayout selectDistributorLayout;
    private TextView select_retailer_Nametext1;
    WrapperRetailerDetail selectedCardRetailerOne;
    WrapperRetailerDetail selectedCardRetailerTwo;
    private TextView selectselfNametext1;
    private EditText selfCont_person_name;
    private TextView selfDistBundle1TextView;
    private Button selfVehicleButton;
    TextView self_blocks;
    private EditText self_contact_phoneNo;
    private TextView self_costTextView;
    TextView self_dry_quantity;
    TextView self_liquid_quantity;
    private EditText self_spl_inst;
    private TextView self_textview;
    TextView self_total_items;
    private TextView textViewShipTo;
    private TextView textView_distributor_to;
    TextView titleTextViewBundleSelected;
    TextView titleTextViewBundleSelectedSelf;
    private TextView title_contactNumber;
    private RadioButton toggleButton_date_one;
    private RadioButton toggleButton_date_three;
    private RadioButton toggleButton_date_two;
    private Toolbar toolbar;
    private Button ultratechVehicleButton;
    private LinearLayout vehicleLayout;
    TextInputLayout vehicleNoTextInputLayout;
    ImageView vehicle_no_dropdownImage;
    ImageView vehiclefav_icon;
    private LinearLayout vehiclenumber_bpd;
    private AutoCompleteTextView vehilenotextview;
    /**
     * Empty until a vehicle button is tapped. It becomes "1" for self vehicle or "2" for the other
     * vehicle button.
     */
    String vehicleType = "";
    private ArrayList<TruckItem> trucklist = new ArrayList<>();
    private boolean isVehicleFavSelected = false;
    private ArrayList<CommonSearchModel> truckNumberListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> driverNameListCommonSearch = new ArrayList<>();
    private List<GetDriverList> getDriverLists = new ArrayList<>();
    /**
     * These act as open/closed flags for the two search popups. 0 means closed, 1 means open. Each
     * flag is reset to 0 when a row is picked or the popup is dismissed.
     */
    private int countTruckNumber = 0;
    private int countDriverName = 0;
    private String shipToCode = "";
    private String truckNumber = "";
    private String driverName = "";
    private String driverNumber = "";
    String selectedDeliverDate = "";

    /**
     * Binds every view and wires all listeners. Watchers and click handlers read these fields, so
     * a field must be bound before any user event can reach its listener. dataList is replaced
     * with a new empty list on every call.
     */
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
        // A tap on the background removes the soft keyboard from whatever field had it.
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
        vehilenotextview.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The truck number is checked only when the field gains focus, not on every
                // keystroke. Text with a space or shorter than 2 characters gets the spaces
                // message, and text over 10 characters gets the length message. For example, "MH
                // 12" fails on the space and "MH12AB12345" (11 characters) fails on length. Losing
                // focus always clears the error, so a bad value is not flagged after the user
                // leaves the field.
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
        // Checks the self contact name. A trimmed length of at least 2 clears the error, so " A "
        // fails and "Al" passes.
        TextWatcher contactNamePerson2=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This normalised value is computed but not used afterwards.
                String name = s.toString().trim().replaceAll("\\s+", " ");
                if (s != null && s.toString().trim().length() >= 2) {
                    contactInputLayout1.setError(null);
                } else {
                    contactInputLayout1.setError("Enter the name of the person");
                    selfCont_person_name.setSelection(selfCont_person_name.getText().length());
                }
                String inputString = s.toString();
                // Runs of spaces are collapsed by repeated replacement, so "A    B" becomes "A  B"
                // and then "A B". setText triggers this watcher again, but the new text holds no
                // double space, so the second pass does not reach this branch and there is no
                // loop. The cursor is moved to the end because setText resets it.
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
        // Same name rule and space collapsing as the self watcher, applied to the retailer contact
        // field and its layout.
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
        // Bound here, before the watcher is attached, because contactNamePerson2 calls setText and
        // setSelection on this field.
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
                // Only the trimmed length is checked; exactly 10 characters clears the error.
                // Digits are not verified here, and 9 or 11 characters both show the message.
                String contactNumber = s.toString().trim();
                if (contactNumber.length() == 10) {
                    contactValidation1.setError(null);
                } else {
                    contactValidation1.setError("Please enter a 10-digit phone number");
                }
            }
        });
        EditText contactValidation2 = view.findViewById(R.id.retailer_contact_phoneNo);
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

        driver_name_dropdownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty driver list, only a toast is shown and the popup never opens.
                if(driverNameListCommonSearch.size() > 0) {
                    if (countDriverName == 0) {
                        driver_name_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow));
                        // mutate() gives this icon its own drawable state, so the orange tint does
                        // not change other views that load the same up_arrow resource.
                        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow).mutate());
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(requireActivity(), android.R.color.holo_orange_dark));
                        driver_name_dropdownImage.setImageDrawable(drawable);
                        // Tapping the icon again while the popup is open goes to the else branch,
                        // which dismisses it.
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
                                    // model.getPosition() indexes into getDriverLists. That list
                                    // must stay in the same order as driverNameListCommonSearch,
                                    // or a different driver is chosen.
                                    driverName = getDriverLists.get(model.getPosition()).getDriverName();
                                    driverNumber = getDriverLists.get(model.getPosition()).getDriverMobileNumber();
                                    // Empty values leave the existing field text unchanged rather
                                    // than clearing it.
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
                // Runs on every tap, including the toast path and the closing path.
                AppConstants.closeKeyboard(activity);

            }
        });
        vehicle_no_dropdownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the driver dropdown. An empty list shows a toast, and countTruckNumber
                // tracks whether the popup is open.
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
                                    // The picked row's position indexes trucklist, so trucklist
                                    // must stay aligned with truckNumberListCommonSearch.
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
        vehiclefav_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the local flag and the icon tint change here. Each tap flips the state and
                // shows the matching toast.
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

        // Changing the date clears both deliveryTime and deliveryTimeName, so a slot chosen for
        // the old date cannot carry over. displayTimeSlot then rebuilds the slots for the new
        // date. showingBundle runs both before and inside each case.
        dateRadioGroup.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkId) {
                showingBundle();
                // The three date buttons are looked up again from the view on each change.
                toggleButton_date_one = view.findViewById(R.id.toggleButton_date_one);
                toggleButton_date_two = view.findViewById(R.id.toggleButton_date_two);
                toggleButton_date_three = view.findViewById(R.id.toggleButton_date_three);
                switch (checkId) {
                    case R.id.toggleButton_date_two:
                        // Log.e is passed the date as its message, so these lines depend on
                        // dateOne, dateTwo and dateThree having been set before a date can be
                        // checked.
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

        // Any slot change refreshes the bundle section and does nothing else here.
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
        buttonsavetodraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A draft only needs the products check. The card validations are not required to
                // save one.
                if(validationOfProducts()) {
                    sendBpdDraftRequest();
                }
            }
        });
        proceed_to_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // && stops at the first failed check, so the later validations do not run and no
                // request is built. makingBPDAddToCartRequest runs only after all three checks
                // pass.
                if(validationOne() && validationTwo() && validationOfProducts()){
                    callAddToCartApi(makingBPDAddToCartRequest());
                }
            }
        });
        toolbar=view.findViewById(R.id.toolbar);
        imageView_address_back=view.findViewById(R.id.imageView_address_back);
        // hide_show, retailer_Cont_person and selfCont_person_name are looked up again here. They
        // resolve to the same IDs bound earlier, so the listeners attached to them above still
        // apply.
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
                // Passes the field as it is at the time of the tap.
                openRetailerListFragment(retailerDetailList);
            }
        });
        order_calendar_holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the calendar and then refreshes the bundle section.
                displayCalendar();
                showingBundle();

            }
        });
        ultratechVehicleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The vehicle section under hide_show is shown only for self vehicle. Both buttons
                // reveal the delivery window, and their selected states are kept mutually
                // exclusive.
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
            // A product category is opened for a card only when that card's own validation passes.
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
        iconeditView.setOnClickListener(v-> {
            // Both edit icons use request code 0. The result's card is told apart only by which
            // extra key ("cardOne" or "cardTwo") was put on the intent. shipToCode is sent as it
            // stands, possibly empty.
            Intent intent = new Intent(getContext(), BpdAddNewAddressActivity.class);
            intent.putExtra("shipCode", shipToCode);
            intent.putExtra("cardOne", "cardOne");
            startActivityForResult(intent, 0);

        });
        iconeditView2.setOnClickListener(v-> {
            Intent intent = new Intent(getContext(), BpdAddNewAddressActivity.class);
            intent.putExtra("shipCode", shipToCode);
            intent.putExtra("cardTwo", "cardTwo");
            startActivityForResult(intent, 0);

        });

        // Each delete button passes its own card's selected retailer, which may still be unset if
        // that card was never filled.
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
}
