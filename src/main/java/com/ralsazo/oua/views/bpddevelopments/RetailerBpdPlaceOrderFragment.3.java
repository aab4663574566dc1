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

public class RetailerBpdPlaceOrderFragment extends Fragment {
    ImageView imageView_address_back;
    private TextView textViewShipTo;
    private TextView Retailer_costTextView;
    private LinearLayout hide_show;
    private TextView self_costTextView;
    private TextView Retailer_textview;
    private TextView retailer_dist_bundle1;
    private TextView select_retailer_Nametext1;
    private TextView self_textview;
    private TextView selectselfNametext1;
    private TextView retailer_contact_phoneNo;
    private TextView retailer_spl_inst;
    private TextView selectAddress1TextView;
    private TextView selectAddress2TextView;
    private TextView addressSelectSelfTextView;
    private TextView selfDistBundle1TextView;
    private RadioButton toggleButton_date_one;
    private RadioButton toggleButton_date_two;
    private RadioButton toggleButton_date_three;
    private Button selfVehicleButton;
    private Button ultratechVehicleButton;
    private Button proceed_to_cart;
    private LinearLayout driverNamelayout;
    private LinearLayout vehiclenumber_bpd;
    private AutoCompleteTextView vehilenotextview;
    private AutoCompleteTextView edtDriverName;
    ImageView vehiclefav_icon;
    private TextView driverNamebpd;
    private TextView driverMobileNobpd;
    private RadioGroupPlus radGrpTime;
    private LinearLayout order_calendar_holder;
    String vehicleType = "";
    private TextView address_selectretailer;
    private RelativeLayout shiptocontainer;
    private Toolbar toolbar;
    private LinearLayout parentLinearLayout;
    private LinearLayout driverMobileNo;
    private ArrayList<TruckItem> trucklist = new ArrayList<TruckItem>();
    private TextView ViewAllRetailers;
    private TextView dashLabelShipTo;
    private TextView textView_dealer_ret;
    private TextView textView_distributor_to;
    LinearLayout bundle_belowqty;
    private boolean isVehicleFavSelected = false;
    private AppCompatActivity activity;
    private RecyclerView distributorBundleRecyclerView;
    ScrollView scrollView;
    private EditText selfCont_person_name;
    private EditText retailer_Cont_person;
    private ArrayList<CommonSearchModel> truckNumberListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> driverNameListCommonSearch = new ArrayList<>();
    private List<GetDriverList> getDriverLists = new ArrayList<>();
    private CheckBox retailerCheckBox;
    private LinearLayout retailersCard;
    private Button iconImageView1;
    private Button iconImageView2;
    ImageView iconeditView;
    ImageView iconeditView2;
    private FlexboxLayout flexBoxLayout_time_slot;
    private Button clear_cart;
    private Button buttonsavetodraft;
    private String deliveryTimeName;
    private String deliveryDate;
    private String deliveryTime;
    private String dateOne;
    private String dateTwo;
    private List<MaterialDetail> dataList;
    private List<GetBpdRetailersListV2Query.RetailerDetail> retailerDetailList;
    private String dateThree;
    private EditText self_contact_phoneNo;
    private EditText self_spl_inst;
    private LinearLayout proccedToCart;
    LinearLayout deliveryWindowLayout;
    private RadioGroupPlus dateRadioGroup;
    RelativeLayout orderForLayout;
    RelativeLayout selectDistributorLayout;
    RelativeLayout bundleLayout;
    private LinearLayout vehicleLayout;
    ImageView getContactImageRetailerTwo;
    ImageView getContactImage;
    ImageView driver_name_dropdownImage;
    ImageView vehicle_no_dropdownImage;
    private int countTruckNumber = 0;
    private int countDriverName = 0;
    CheckBox driverConsent;
    ImageView icon_spinner_dropdown32;
    ImageView icon_spinner_dropdown1;
    ImageView icon_spinner_dealer;
    ImageView dropdownShipto;
    ImageView dropdownDealer;
    ImageView dropdowndistributor;
    LinearLayout linearLayoutShipToHolder;
    LinearLayout linearLayoutdealer;
    LinearLayout linearLayoutdistributor;
    TextView titleTextViewBundleSelected, titleTextViewBundleSelectedSelf;
    TextInputLayout contactInputLayout1, contactInputLayout2;
    private AutoCompleteTextView edt_driver_mobileno;
    private LinearLayout buttonContainer;
    TextInputLayout vehicleNoTextInputLayout;
    FrameLayout cardOne;
    FrameLayout cardTwo;
    Button deleteCardOne;
    Button deleteCardTwo;
    TextView retailer_blocks;
    TextView retailer_dry_quantity;
    TextView retailer_liquid_quantity;
    TextView retailer_total_items;
    private RecyclerView retailerRecyclerView;
    WrapperRetailerDetail selectedCardRetailerOne;
    WrapperRetailerDetail selectedCardRetailerTwo;
    TextView self_blocks;
    TextView self_dry_quantity;
    TextView self_liquid_quantity;
    TextView self_total_items;
    private TextView title_contactNumber;
    private String shipToCode = "";

    /**
     * Binds every view from rootView and wires all listeners. The click and popup handlers read
     * the activity field, so it must be set before any of them can fire.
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
        // A tap on the empty background hides the soft keyboard, so the user can dismiss it
        // without picking another field.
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
        // Truck number rules are checked only when the field gains focus, against the text already
        // in it. Losing focus clears the error. For example, "A" (1 char) and "MH 12" (has a
        // space) show the first message, "MH12AB12345" (11 chars) shows the second, and
        // "MH12AB1234" (10 chars) shows none.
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
        // Watcher for the self contact name. It flags a name shorter than 2 characters after
        // trimming and collapses runs of spaces as the user types.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String value = charSequence.toString().trim().replaceAll("\\s+", " ");
                // The error shows when the trimmed text has fewer than 2 characters. For example,
                // " a " trims to "a" (length 1) and is flagged, while "Al" clears the error.
                if (!(charSequence != null && (charSequence.toString().trim().length() >= 2))) {
                    contactInputLayout1.setError("Enter the name of the person");
                    // Keeps the cursor at the end of the text while the error is shown.
                    selfCont_person_name.setSelection(selfCont_person_name.getText().length());
                } else {
                    contactInputLayout1.setError(null);
                }
                // collapse repeated spaces in the typed name
                String str = charSequence.toString();
                // setText below fires this watcher again. The second pass finds no double space
                // and skips this branch, so the change does not recurse endlessly.
                if (str.contains("  ")) {
                    // A single replace pass can leave doubles behind, so it loops until none
                    // remain. For example, "Ram    Kumar" (4 spaces) becomes "Ram  Kumar" and then
                    // "Ram Kumar".
                    while (str.contains("  ")) {
                        str = str.replace("  ", " ");
                    }

                    selfCont_person_name.setText(str);
                    // setText puts the cursor back at the start, so it is moved to the end to let
                    // typing continue.
                    selfCont_person_name.setSelection(selfCont_person_name.getText().length());
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };


        // Same rules as the self name watcher, applied to the retailer contact name and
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
                // Same space collapsing as above. The re-entrant call from setText stops once no
                // double space is left.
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
        selfCont_person_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(view);
                }
            }
        });
        (retailer_Cont_person = rootView.findViewById(R.id.retailer_Cont_person)).addTextChangedListener(textWatcher2);
        // The self phone number is valid only when its trimmed length is exactly 10. Length counts
        // every character, so "98765 43210" (11 characters) is flagged.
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
        // Same 10-character rule for the retailer contact number.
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
        // Opens or closes the driver-name search popup. countDriverName is 0 while the popup is
        // closed and 1 while it is open.
        driver_name_dropdownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty list the popup is never shown and the counter is left unchanged.
                // Only a toast appears.
                if (driverNameListCommonSearch.size() > 0) {
                    if (countDriverName == 0) {
                        driver_name_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.up_arrow));

                        // mutate() gives this icon its own drawable state. Without it, the orange
                        // tint would also change other places that share the up_arrow drawable.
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
                                // A selection whose text is empty is treated as no choice, and the
                                // fields are left as they were.
                                if (!isType.toString().isEmpty()) {
                                    CommonSearchModel searchModel = (CommonSearchModel) isType;
                                    // searchModel.getPosition() indexes getDriverLists. That list
                                    // and driverNameListCommonSearch must therefore hold entries
                                    // in the same order and count.
                                    driverName = getDriverLists.get(searchModel.getPosition()).getDriverName();
                                    driverNumber = getDriverLists.get(searchModel.getPosition()).getDriverMobileNumber();
                                    // Empty values from the list do not overwrite what the user
                                    // already typed.
                                    if (!driverName.isEmpty()) {
                                        edtDriverName.setText(driverName);

                                    }
                                    if (!driverNumber.isEmpty()) {
                                        edt_driver_mobileno.setText(driverNumber);
                                    }
                                }
                                // The second setImageDrawable replaces the first, so the icon ends
                                // as icon_spinner_dropdown.
                                driver_name_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                                driver_name_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.icon_spinner_dropdown));
                                // Resetting the counter after a pick makes the next tap open the
                                // popup again instead of trying to dismiss it.
                                countDriverName = 0;
                            }
                        });
                        // Set after showing the popup, so the next tap takes the dismiss branch.
                        countDriverName = 1;
                    } else {
                        driver_name_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                        CommonAlertDialog.dismissPopupSearchWindow();
                        countDriverName = 0;
                    }
                } else {
                    Toast.makeText(requireActivity(), getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
                }
                // Runs on every tap, whether the popup was opened, closed, or had no data.
                AppConstants.closeKeyboard(activity);
            }
        });
        // Same open/close toggle as the driver popup, tracked by countTruckNumber for the
        // truck-number list.
        vehicle_no_dropdownImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                                if (!isType.toString().isEmpty()) {
                                    CommonSearchModel searchModel = (CommonSearchModel) isType;
                                    // The position indexes trucklist. It must stay aligned with
                                    // truckNumberListCommonSearch, which is what the popup shows.
                                    truckNumber = trucklist.get(searchModel.getPosition()).getTruckNumber();
                                    if (!truckNumber.isEmpty()) {
                                        vehilenotextview.setText(truckNumber);
                                    }
                                }
                                vehicle_no_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.down_arrow));
                                vehicle_no_dropdownImage.setImageDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.icon_spinner_dropdown));
                                // Reset so the next tap reopens the popup.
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
        // The "contactOne" and "contactTwo" keys tell pickAndUpdateContactInfo which card the
        // picked contact fills.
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
        vehiclefav_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the local flag and the icon tint change here. The toast reflects the new
                // state.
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
        // When the date changes, the chosen time slot is cleared and the slots are rebuilt for the
        // new date. This stops a time picked for one date from carrying over to another.
        dateRadioGroup.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                showingBundle();
                toggleButton_date_one = (RadioButton) rootView.findViewById(R.id.toggleButton_date_one);
                toggleButton_date_two = (RadioButton) rootView.findViewById(R.id.toggleButton_date_two);
                toggleButton_date_three = (RadioButton) rootView.findViewById(R.id.toggleButton_date_three);
                // Each case copies the matching date string into both deliveryDate and
                // selectedDeliverDate. Any other id leaves both unchanged.
                switch (checkedId) {
                    case R.id.toggleButton_date_one:
                        deliveryDate = dateOne;
                        selectedDeliverDate = dateOne;
                        Log.e("---------dateOne", dateOne);
                        // The time is cleared before displayTimeSlot runs, so an old selection
                        // cannot survive into the new slot list.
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
        // Choosing a time slot refreshes the bundle section only. The time values are not set
        // here.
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
        // A draft needs only valid products. It does not run the card checks that proceeding to
        // the cart requires.
        buttonsavetodraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (validationOfProducts()) {
                    sendBpdDraftRequest();
                }
            }
        });

        proceed_to_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The && chain stops at the first failure, in this order: card one, card two, then
                // products. The cart request is built only when all three pass.
                if (validationOne() && validationTwo() && validationOfProducts()) {
                    callAddToCartApi(makingBPDAddToCartRequest());
                }
            }
        });
        // Several fields are looked up again here. The same ids return the same views, so the
        // listeners attached above stay in place.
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
                openRetailerListFragment(retailerDetailList);
            }
        });

        // Opening the calendar also refreshes the bundle section.
        order_calendar_holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayCalendar();
                showingBundle();
            }
        });

        // Company vehicle: vehicleType is "2", the self-vehicle section (hide_show) is hidden, and
        // the delivery window is shown.
        ultratechVehicleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide_show.setVisibility(View.GONE);
                selfVehicleButton.setSelected(false);
                vehicleType = "2";
                ultratechVehicleButton.setSelected(true);
                deliveryWindowLayout.setVisibility(View.VISIBLE);
            }
        });

        // Own vehicle: vehicleType is "1", and the self-vehicle section and the delivery window
        // are both shown. The two buttons keep exactly one of them selected.
        selfVehicleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide_show.setVisibility(View.VISIBLE);
                selfVehicleButton.setSelected(true);
                vehicleType = "1";
                ultratechVehicleButton.setSelected(false);
                deliveryWindowLayout.setVisibility(View.VISIBLE);
            }
        });

        // Products for card one can be chosen only after card one passes validation.
        iconImageView1.setOnClickListener(view -> {
            if (validationOne()) {
                startBPDProductCategoryActivity("cardOne");
            }
        });

        iconImageView2.setOnClickListener(view -> {
            if (validationTwo()) {
                startBPDProductCategoryActivity("cardTwo");
            }
        });

        // Both edit buttons use request code 0. The extra key "cardOne" or "cardTwo" is what tells
        // the result apart, and the current shipToCode goes along with it.
        iconeditView.setOnClickListener(view -> {
            Intent nextIntent = new Intent(getContext(), BpdAddNewAddressActivity.class);
            nextIntent.putExtra("shipCode", shipToCode);
            nextIntent.putExtra("cardOne", "cardOne");
            startActivityForResult(nextIntent, 0);
        });

        iconeditView2.setOnClickListener(view -> {
            Intent nextIntent = new Intent(getContext(), BpdAddNewAddressActivity.class);
            nextIntent.putExtra("shipCode", shipToCode);
            nextIntent.putExtra("cardTwo", "cardTwo");
            startActivityForResult(nextIntent, 0);
        });


        // Each delete button passes its own card's selected retailer, so the list update removes
        // the matching card.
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
