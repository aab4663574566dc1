/*
 * Drives the screen where a retailer builds a request: a product type, a dealer with a quantity, a
 * ship-to location, a delivery date and time slot, a delivery address and a contact. The result is
 * either saved as a draft over REST or passed to the summary fragment. onCreateView wires the
 * views, starts AppSync loads for master data and an address, and can pre-fill everything from a
 * draft's JSON in the arguments. Click handlers, text watchers, activity results and async
 * callbacks all write into shared fields, and validate reads those fields before saving or moving
 * on. Async callbacks post their view changes to the UI thread.
 */
package com.ralsazo.oua.retailerviews;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amazonaws.amplify.generated.graphql.AddOrderRequestMutation;
import com.amazonaws.amplify.generated.graphql.GetAddressForCustomerOrderNewQuery;
import com.amazonaws.amplify.generated.graphql.GetAddressOfflineQuery;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersByUserIdNewQuery;
import com.amazonaws.amplify.generated.graphql.GetOrderMasterdataQuery;
import com.amazonaws.amplify.generated.graphql.GetRetailersDealerListQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.ShipToAdapter;
import com.ralsazo.oua.main.AddNewAddressActivity;
import com.ralsazo.oua.main.AddressActivity;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.SearchDealerActivity;
import com.ralsazo.oua.models.RequestPlaceModel;
import com.ralsazo.oua.models.ResponsePlaceorderModel;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.models.ShipToCodeModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AmountValidation;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.CustomProgressDialog;
import com.ralsazo.oua.util.MyLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

import type.DeliveryAddressVOInput;
import type.DeliveryDetailVOInput;
import type.OrderDetailVOInput;
import type.OrderVOInput;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Acts as its own listener for clicks, spinner selection, the vehicle radio group, text changes on
 * four edit texts and the dealer toggle, so each callback has to work out which view fired, by
 * view id or by Editable identity.
 */
public class RetailerPlaceOrderFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroupPlus.OnCheckedChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener {

    /**
     * Request code for AddNewAddressActivity. Its result is either a newly entered address, marked
     * by a "pinCode" extra, or a saved address in the format that workOnAddressData reads.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Request code for AddressActivity, whose result fills both the address and the contact
     * fields. The dealer search uses the literal request code 123 instead of a constant.
     */
    private static final int ADDRESS_REQUEST_CODE = 101;

    private RadioGroupPlus radGrpProducts;
    private ImageView imageviewDheeyantra;
    private android.widget.AutoCompleteTextView edt_destination_code;
    private TextView textView_order, textView_label_self, textView_self_code, textView_summary, textView_selected_address, textView_add_new_address;
    private CardView cardView_order_calendar;
    private RadioButton toggleButton_date_one, toggleButton_date_two, toggleButton_date_three;
    private FlexboxLayout flexBoxLayout, flexBoxLayout_time_slot;
    private ToggleButton toggle_order_self_check;
    private RelativeLayout layoutSelf;
    private ContainerActivity activity;
    private TableRow tableRow_contact_name, tableRow_contact_number;
    private View view_summary;
    private EditText editText_self_quantity, editText_instructions, editText_contact_person, editText_contact_no;
    private Button button_next, button_save;
    /**
     * Name of the chosen dealer. validate treats an empty value as no dealer selected, so it has
     * to go back to "" whenever the dealer is cleared.
     */
    private String retaileName = "";
    private RadioGroupPlus radGrpTime;
    private View rootView;
    private CustomProgressDialog progressDialog;
    private AppSharedPreferences preferences;
    private AWSAppSyncClient mAWSAppSyncClient = null;
    private GetOrderMasterdataQuery.GetOrderMasterdata getOrderMasterdata = null;
    private List<GetOrderMasterdataQuery.ProductList> productLists;
    private List<GetOrderMasterdataQuery.DeliveryTimeList> deliveryTimeLists;
    /**
     * deliveryDate is kept as padded yyyy-MM-dd text so it can be compared as a string with
     * currentDate. deliveryTime holds the chosen window code and deliveryTimeName holds the label
     * shown on that slot's button. shipToCode stays null until a draft, checkshipCode or a spinner
     * selection sets it.
     */
    private String deliveryDate, shipToCode = null, deliveryAddress, contactName, contactNumber, deliveryTime, specialInstruction;
    private DatePickerDialog datePickerDialog;
    /**
     * Running total that showSummary adds each entry's quantity to before passing it to the
     * summary as a float.
     */
    private Float totalQuantity = 0f;
    private GetOrderMasterdataQuery getOrderMasterdataQuery;
    private boolean isViewShown = false;
    /**
     * Lets only one address activity open at a time. A launch clears it, and onResume and each
     * address result set it again.
     */
    private Boolean isAddressCall = true;

    /**
     * flag holds the availableData argument, and only the value "draft" makes saveToDraft reuse
     * requestId as the order id. productType and productAlias come from the checked product button
     * or from the draft.
     */
    private String requestId, productType, currentDate, productAlias, shipToName, deliveryTimeName, flag;
    private OrderDetailVOInput orderDetailVOInput;
    private List<OrderDetailVOInput> orderDetailVOInputList;
    private DeliveryAddressVOInput deliveryAddressVOInput;
    private DeliveryDetailVOInput deliveryDetailVOInput;
    private OrderVOInput orderVOInput;
    /**
     * vehicleType is set only by the radio group callback, to "1" or "2", and stays null if no
     * vehicle radio is ever checked. dateOne to dateThree hold the padded dates behind the three
     * date buttons.
     */
    private String vehicleType, dateOne, dateTwo, dateThree;
    /**
     * Ship-to entries for the current dealer. They are kept in the same order as the names in
     * destinationList, so index i in one list matches index i in the other.
     */
    private List<GetRetailersDealerListQuery.ShipToCode> shipToDetailsLists;

    GetAddressForCustomerOrderNewQuery.CustomerAddressVOList addressVOList;

    private List<Retailer> retailerList;
    private ArrayAdapter<String> DestinationcodeAdapter;
    private ArrayList<String> destinationList;
    private GetAddressForCustomerOrderNewQuery getAddressForCustomerOrderQuery;
    private GetAddressOfflineQuery getAddressOfflineQuery;
    private GetAddressForCustomerOrderNewQuery.GetAddressForCustomerOrderNew getAddressForCustomerOrder;
    private GetAddressOfflineQuery.GetAddressOffline getAddressOffline;


    /**
     * customerAddress is the address that saveToDraft and showSummary send. Every address path
     * (draft, online, cache and the activity results) rebuilds it with the same generated
     * constructor and builds the deliveryAddress display text alongside it.
     */
    private GetAddressForCustomerOrderNewQuery.CustomerAddressVOList customerAddressVO , customerAddress;
    private GetAddressOfflineQuery.CustomerAddressVOList customerAddressVOoffline;

    private List<GetAddressForCustomerOrderNewQuery.CustomerAddressVOList> customerAddressVOLists;

    /**
     * activity is set only when the host is a ContainerActivity. Most methods use it directly,
     * while displayProductTypes, displayTimeSlot and the ship-to reply check it for null before
     * posting to the UI thread.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            activity = (ContainerActivity) getActivity();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the address launch guard again whenever the screen comes back, including after an
        // address activity was closed without returning a result.
        isAddressCall = true;
    }

    /**
     * Creates the fragment for a fresh request. data is the mode string that getDataFromBundle
     * later checks.
     */
    public static Fragment getInstance(
            String data) {

        Fragment retailerPlaceOrderFragment = new RetailerPlaceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", data);
        retailerPlaceOrderFragment.setArguments(bundle);
        return retailerPlaceOrderFragment;
    }

    /**
     * Creates the fragment with an order to pre-fill. draftJsonString is the Gson form of an
     * OrderVoList, and getBundleDataFromDrafts reads it back under the "object" key.
     */
    public static Fragment getInstance(
            String data, String draftJsonString) {

        Fragment retailerPlaceOrderFragment = new RetailerPlaceOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", data);
        bundle.putString("object", draftJsonString);
        retailerPlaceOrderFragment.setArguments(bundle);
        return retailerPlaceOrderFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_retailer_place_order, container, false);
        // Views and the async loads are set up first because getBundleDataFromDrafts writes
        // straight into the views found here.
        prepareControls();
        // currentDate must exist before any time slots are drawn, since displayTimeSlot hides past
        // slots only when deliveryDate equals currentDate.
        getcurrentDate();
        getDataFromBundle(getArguments());


        return rootView;
    }

    private void getDataFromBundle(Bundle bundle) {
        if (bundle != null) {
            String data = bundle.getString("availableData");
            // The modes "draft", "newRequest" and "favourite" (any case) set flag and load the
            // "object" JSON. Any other non-null mode leaves flag null and the form as
            // prepareControls left it.
            if(null != data &&
                    data.equalsIgnoreCase("draft") || data.equalsIgnoreCase("newRequest") || data.equalsIgnoreCase("favourite")){
                this.flag = data;
                getBundleDataFromDrafts(bundle);
            }

        }
    }

    private void prepareControls() {
        // Finds and wires every view, fills the date buttons with today onward, then starts the
        // master-data and address loads. Those loads finish asynchronously and later rebuild the
        // product, slot and address views.
        preferences = new AppSharedPreferences(activity);
        retailerList = new ArrayList<>();


        imageviewDheeyantra = (ImageView) rootView.findViewById(R.id.imageviewDheeyantra);
        radGrpProducts = (RadioGroupPlus) rootView.findViewById(R.id.radGrpProducts);
        flexBoxLayout = (FlexboxLayout) rootView.findViewById(R.id.flexBoxLayout);
        tableRow_contact_number = (TableRow) rootView.findViewById(R.id.tableRow_contact_number);
        tableRow_contact_number.setOnClickListener(this);
        tableRow_contact_name = (TableRow) rootView.findViewById(R.id.tableRow_contact_name);
        tableRow_contact_name.setOnClickListener(this);
        view_summary = rootView.findViewById(R.id.view_summary);
        view_summary.setOnClickListener(this);
        textView_summary = (TextView) rootView.findViewById(R.id.textView_summary);
        textView_summary.setOnClickListener(this);

        shipToDetailsLists = new ArrayList<>();
        destinationList = new ArrayList<>();
        edt_destination_code = (android.widget.AutoCompleteTextView) rootView.findViewById(R.id.edt_destination_code);
        // Shows the ship-to dropdown on every touch, so names can be picked without typing.
        // Returning false lets the field still take focus and place the cursor as usual.
        edt_destination_code.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                edt_destination_code.showDropDown();
                edt_destination_code.requestFocus();
                return false;
            }
        });


        cardView_order_calendar = (CardView) rootView.findViewById(R.id.cardView_order_calendar);
        cardView_order_calendar.setOnClickListener(this);

        //time slot
        radGrpTime = (RadioGroupPlus) rootView.findViewById(R.id.radGrpTime);
        flexBoxLayout_time_slot = (FlexboxLayout) rootView.findViewById(R.id.flexBoxLayout_time_slot);

        textView_order = (TextView) rootView.findViewById(R.id.textView_order);
        textView_order.setText(activity.getResources().getString(R.string.label_retailer_caption_request));
        layoutSelf = (RelativeLayout) rootView.findViewById(R.id.layoutSelf);
        layoutSelf.setOnClickListener(this);
        toggle_order_self_check = (ToggleButton) rootView.findViewById(R.id.toggle_order_self_check);
        toggle_order_self_check.setOnCheckedChangeListener(this);
        textView_label_self = (TextView) rootView.findViewById(R.id.textView_label_self);
        textView_self_code = (TextView) rootView.findViewById(R.id.textView_self_code);
        editText_self_quantity = (EditText) rootView.findViewById(R.id.editText_self_quantity);
        // Quantity stays disabled until a dealer exists, which happens through the toggle, a draft
        // line or the ship-to reply.
        editText_self_quantity.setEnabled(false);
        editText_self_quantity.addTextChangedListener(this);

        toggleButton_date_one = (RadioButton) rootView.findViewById(R.id.toggleButton_date_one);
        toggleButton_date_one.setOnClickListener(this);
        toggleButton_date_two = (RadioButton) rootView.findViewById(R.id.toggleButton_date_two);
        toggleButton_date_two.setOnClickListener(this);
        toggleButton_date_three = (RadioButton) rootView.findViewById(R.id.toggleButton_date_three);
        toggleButton_date_three.setOnClickListener(this);
        textView_selected_address = (TextView) rootView.findViewById(R.id.textView_selected_address);
        textView_selected_address.setText(activity.getResources().getString(R.string.label_delivery_address));

        textView_selected_address.setOnClickListener(this);
        editText_contact_no = (EditText) rootView.findViewById(R.id.editText_contact_no);
        editText_contact_no.addTextChangedListener(this);
        editText_contact_person = (EditText) rootView.findViewById(R.id.editText_contact_person);
        editText_contact_person.addTextChangedListener(this);
        button_next = (Button) rootView.findViewById(R.id.button_next);
        button_next.setOnClickListener(this);
        button_save = (Button) rootView.findViewById(R.id.button_save);
        button_save.setOnClickListener(this);
        // Labels the three date buttons with today and the next two days. No button is checked
        // yet, so deliveryDate stays null and validate blocks until one is tapped.
        displayInitialDate(Calendar.getInstance(), 1);
        textView_add_new_address = (TextView) rootView.findViewById(R.id.textView_add_new_address);
        textView_add_new_address.setOnClickListener(this);
        editText_instructions = (EditText) rootView.findViewById(R.id.editText_instructions);
        editText_instructions.addTextChangedListener(this);
        // One AppSync client is created and shared by the master-data query and all address
        // queries.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }


        getMasterData();

        // With a connection the address comes from the network, which also refreshes the offline
        // copy. Without a connection it is read from the AppSync cache only.
        if (AppConstants.isConnectionAlive(activity)) {
            getAddressOnline();

        } else {

            getLocalAddress();

        }

        if (preferences.getUserScope().equalsIgnoreCase("role_ret")) {
            imageviewDheeyantra.setVisibility(View.GONE);
        } else {
            imageviewDheeyantra.setVisibility(View.GONE);
        }
        onClicks();

    }

    private void onClicks() {
        imageviewDheeyantra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Builds today as an unpadded year-month-day string, for example "Y-3-5", then parses and
     * reformats it with yyyy-MM-dd into the padded "Y-03-05". Padding matters because the date
     * buttons store padded dates and displayTimeSlot compares them to currentDate as text.
     */
    private void getcurrentDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date1 = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(date1));
            c.add(Calendar.DATE, 0);
            currentDate = sdf.format(c.getTime());
        } catch (Exception e) {

            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Rebuilds the form from a saved OrderVoList in this order: ids and ship-to, delivery date and
     * slot, remarks, address and contact, then one Retailer per order line. Every step reads the
     * parsed object, so a missing part simply leaves its views untouched.
     */
    private void getBundleDataFromDrafts(Bundle bundle) {

        if (bundle != null) {
            Gson gson = new Gson();
            GetDraftsOrdersByUserIdNewQuery.OrderVoList orderVoList = gson.fromJson(bundle.getString("object"), GetDraftsOrdersByUserIdNewQuery.OrderVoList.class);
            if (orderVoList != null) {
                if (orderVoList.orderId() != null) {
                    requestId = orderVoList.orderId();
                }
                productType = orderVoList.productType();
                productAlias = orderVoList.productAlias();
                // The ship-to code is taken from the draft as is, so validate can pass without
                // retyping. checkshipCode keeps this value while no ship-to list is loaded. Once a
                // list exists, it replaces the value with the matching entry, or with null if
                // nothing matches.
                shipToCode = orderVoList.shippingLocation();
                if (orderVoList.shippingLocationValue() != null) {
                    shipToName = orderVoList.shippingLocationValue();
                    edt_destination_code.setText(shipToName);
                }


                if (orderVoList.deliveryDetails() != null) {
                    if (orderVoList.deliveryDetails().deliveryTimeSlot() != null) {
                        deliveryTimeName = orderVoList.deliveryDetails().deliveryTimeSlot();
                    }
                    if (orderVoList.deliveryDetails().deliveryTimeSlotId() != null) {
                        deliveryTime = orderVoList.deliveryDetails().deliveryTimeSlotId();
                    }
                    deliveryDate = orderVoList.deliveryDetails().deliveryDate();
                    if (deliveryDate != null) {
                        // The stored date may carry a time after "T", and only the date part is
                        // kept. For example, "Y-06-10T00:00:00" becomes "Y-06-10".
                        String[] parts = deliveryDate.split("T");
                        try {
                            deliveryDate = parts[0];
                            Calendar calendarCurrentDate = Calendar.getInstance();
                            Calendar calendarSpecificDate = Calendar.getInstance();
                            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                            Date mDate = dateFormatter.parse(parts[0]);
                            calendarSpecificDate.setTime(mDate);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String strCurrentDate = simpleDateFormat.format(new Date());
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                            // Today at local midnight and the draft date at local midnight give
                            // millisecond values that compare whole days.
                            Date newCurrentDate = formatter.parse(strCurrentDate + " 00:00:00");
                            Long currentDateOfMonth = newCurrentDate.getTime();
                            Long specificDateOfMonth = calendarSpecificDate.getTimeInMillis();

                            // millis2 is midnight on the last day of next month, which is the
                            // latest date the picker in displayCalendar allows.
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.MONTH, +1);
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

                            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String dateString = dateFormat.format(calendar.getTime());         // Last day of next month

                            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date2 = formatter1.parse(dateString + " 00:00:00");
                            long millis2 = date2.getTime();


                            // In this case the buttons fall back to today and the next two days.
                            // The user must pick a date and slot again before validate passes.
                            if (specificDateOfMonth < currentDateOfMonth) {
                                // a draft date in the past is dropped
                                deliveryDate = null;
                                deliveryTime = null;
                                deliveryTimeName = null;
                                displayInitialDate(calendarCurrentDate, 1);
                            } else {

                                // A draft on the last allowed day, or on the day before it, goes
                                // to displayNextMonthLastDate, which disables the buttons that
                                // would fall past the limit. The day before is found by
                                // subtracting 86,400,000 ms, which is 24 × 60 × 60 × 1000.
                                if (specificDateOfMonth == millis2){
                                    displayNextMonthLastDate(calendar, 0);
                                    MyLog.showLogD("", "getBundleDataFromDrafts() returned: " + "Last day");
                                } else if(specificDateOfMonth == (millis2-(1000 * 60 * 60 * 24))){
                                    displayNextMonthLastDate(calendar, -1);
                                    MyLog.showLogD("", "getBundleDataFromDrafts() returned: " + "second day");
                                }
                                else{
                                    // Any other future date becomes the first of three consecutive
                                    // buttons. That button is checked so the screen matches
                                    // deliveryDate.
                                    toggleButton_date_one.setChecked(true);
                                    displayInitialDate(calendarSpecificDate, 0);

                                }



                            }

                        } catch (Exception e) {

                            MyLog.showLogE("error", e.getMessage());
                        }
                    }
                    if (orderVoList.deliveryDetails().deliveryRemarks() != null) {
                        editText_instructions.setText(orderVoList.deliveryDetails().deliveryRemarks());
                    }
                    if (orderVoList.deliveryDetails().deliveryAddress() != null) {
                        // Turns the draft address into the same generated address type used by
                        // every other path, keeping state, city, three lines, pincode, contact
                        // number and contact name. The remaining fields are null or empty.
                        customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList("", null, null, null,
                                null, null, orderVoList.deliveryDetails().deliveryAddress().deliveryState(), null,
                                orderVoList.deliveryDetails().deliveryAddress().deliveryCity(),
                                orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine1(),
                                orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine2(),
                                orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine3(),
                                null,
                                orderVoList.deliveryDetails().deliveryAddress().pincode(),
                                orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber(),
                                orderVoList.deliveryDetails().deliveryAddress().deliveryContactName(), "");


                        // Non-empty parts are joined as "line1, line2, line3 - pincode", and the
                        // pincode is added only when present. For example, lines "A" and "C" with
                        // an empty line2 and pincode "123" give "A, C - 123".
                        String deliveryAddress = "";
                        if (orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine1() != null && !orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine1().equalsIgnoreCase("")) {

                            deliveryAddress = orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine1();
                        }

                        if (orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine2() != null && !orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine2().equalsIgnoreCase("")) {

                            deliveryAddress = deliveryAddress + ", " + orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine2();
                        }
                        if (orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine3() != null && !orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine3().equalsIgnoreCase("")) {

                            deliveryAddress = deliveryAddress + ", " + orderVoList.deliveryDetails().deliveryAddress().deliveryAddressLine3();
                        }
                        if (orderVoList.deliveryDetails().deliveryAddress().pincode() != null && !orderVoList.deliveryDetails().deliveryAddress().pincode().equalsIgnoreCase("")) {

                            deliveryAddress = deliveryAddress + " - " + orderVoList.deliveryDetails().deliveryAddress().pincode();
                        }


                        this.deliveryAddress = String.valueOf(deliveryAddress + "");
                        editText_contact_person.setText(orderVoList.deliveryDetails().deliveryAddress().deliveryContactName());
                        try {
                            // A number longer than 10 characters keeps only its last 10, so a
                            // 12-character number loses its first two characters. A null number
                            // throws here, the error is logged, and the field is left as it was.
                            if (orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber().length() > 10) {
                                editText_contact_no.setText(orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber().substring(orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber().length() - 10));
                            } else {
                                editText_contact_no.setText(orderVoList.deliveryDetails().deliveryAddress().deliveryContactNumber());
                            }
                        } catch (Exception e) {

                            MyLog.showLogE("error", e.getMessage());
                        }
                        textView_selected_address.setText(this.deliveryAddress);


                    }
                }
                // Each order line becomes a Retailer in retailerList, with the quantity written as
                // a double string such as "5.0". The dealer labels and the quantity field end up
                // showing the last line.
                if (orderVoList.orderDetails() != null) {
                    for (int j = 0; j < orderVoList.orderDetails().size(); j++) {
                        double quantity = (double) orderVoList.orderDetails().get(j).quantity();
                        Retailer retailer = new Retailer();
                        retailer.setRetailer_name(orderVoList.orderDetails().get(j).retailerName());
                        retailer.setRetailer_code(orderVoList.orderDetails().get(j).retailerId());
                        retailer.setQuantity(String.valueOf(quantity));
                        retailerList.add(retailer);
                        retaileName = orderVoList.orderDetails().get(j).retailerName();
                        // The watcher is detached while the text is set. Otherwise
                        // afterTextChanged would copy this line's quantity into retailerList entry
                        // 0.
                        editText_self_quantity.removeTextChangedListener(this);
                        editText_self_quantity.setText(String.valueOf(quantity));
                        editText_self_quantity.addTextChangedListener(this);
                        editText_self_quantity.setEnabled(true);
                        if (orderVoList.orderDetails().get(j).retailerName() != null) {
                            textView_label_self.setText(orderVoList.orderDetails().get(j).retailerName());
                        }
                        if (orderVoList.orderDetails().get(j).retailerId() != null) {
                            textView_self_code.setText(orderVoList.orderDetails().get(j).retailerId());
                        }
                        // Checking the toggle here does not open the dealer search. The root view
                        // is not attached yet, so isShown() returns false in onCheckedChanged.
                        toggle_order_self_check.setChecked(true);
                    }

                }

            }

        }

    }


    /**
     * Each time the fragment becomes visible while resumed, master data is fetched again and the
     * screen view is logged. isViewShown only records whether that happened.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            isViewShown = true;
            getMasterData();
            AnalyticsLog(activity.getResources().getString(R.string.log_screen_retailer_placeorder));
        } else {
            isViewShown = false;
        }
    }


    /**
     * Queries products and delivery windows for the stored sap and location codes.
     * CACHE_AND_NETWORK can deliver a cached result and then a network one, so onResponse may run
     * twice and rebuild the views each time.
     */
    private void getMasterData() {

        // This query object has no parameters and is used only as the key for the store write
        // below.
        getOrderMasterdataQuery = GetOrderMasterdataQuery.builder().build();
        mAWSAppSyncClient.query(GetOrderMasterdataQuery.builder()
                .sapCode(preferences.getSapCode()).locationCode(preferences.getLocationCode()).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetOrderMasterdataQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetOrderMasterdataQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getOrderMasterdata() != null) {
                                getOrderMasterdata = response.data().getOrderMasterdata();
                                GetOrderMasterdataQuery.Data data = new GetOrderMasterdataQuery.Data(getOrderMasterdata);
                                // Writes the response back into the AppSync store. The null
                                // callback means the outcome of the write is ignored.
                                mAWSAppSyncClient.getStore().write(getOrderMasterdataQuery, data).enqueue(null);
                                if (response.data().getOrderMasterdata().productList() != null) {
                                    productLists = new ArrayList<>();
                                    productLists.addAll(getOrderMasterdata.productList());
                                    displayProductTypes();
                                }
                                if (response.data().getOrderMasterdata().deliveryTimeList() != null) {

                                    deliveryTimeLists = new ArrayList<>();
                                    deliveryTimeLists.addAll(getOrderMasterdata.deliveryTimeList());
                                    displayTimeSlot();
                                }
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
     * Rebuilds the product radio buttons inside flexBoxLayout on the UI thread, one per product.
     * Each button is tagged with the product code and labelled with the alias, and a button whose
     * code matches productType (from a draft) starts checked.
     */
    private void displayProductTypes() {
        if (activity != null)
            activity.runOnUiThread(() -> {
                try {

                    if (productLists != null) {
                        flexBoxLayout.removeAllViews();
                        radGrpProducts.removeAllViews();
                        RadioButton toggleButton;
                        for (int i = 0; i < productLists.size(); i++) {
                            // inflate with a parent attaches the row and returns the parent, so
                            // findViewById searches the whole layout. Giving each found button a
                            // fresh id is what makes the next lookup find only the row just added.
                            View layout = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout);
                            toggleButton = (RadioButton) layout.findViewById(R.id.radioButton_title);
                            toggleButton.setId(ViewCompat.generateViewId());
                            toggleButton.setTag(productLists.get(i).productCode());
                            toggleButton.setText(productLists.get(i).productAlias());


                            if (productType != null)
                                if (productType.equalsIgnoreCase(productLists.get(i).productCode()))
                                    radGrpProducts.check(toggleButton.getId());

                            // When a button is checked, its tag becomes productType and its text
                            // becomes productAlias. validate, the draft request and the summary
                            // all need these two values.
                            radGrpProducts.setOnCheckedChangeListener((group, checkedId) -> {
                                RadioButton rb = flexBoxLayout.findViewById(checkedId);
                                if (rb != null) {
                                    rb.setChecked(true);
                                    productType = (String) rb.getTag();
                                    productAlias = rb.getText().toString();
                                }
                            });

                        }
                        // The flex layout is placed inside the radio group so the group can track
                        // the buttons. The group was emptied above because a view can have only
                        // one parent.
                        radGrpProducts.addView(flexBoxLayout);

                    }
                } catch (Exception e) {

                    MyLog.showLogE("error", e.getMessage());
                }

            });

    }


    /**
     * Sets dateOne to the given day and dateTwo and dateThree to the two following days, all
     * padded yyyy-MM-dd. Each button is labelled with the day, a suffix and the month
     * abbreviation. Calendar.add rolls over months, so starting on the 30th of a 30-day month
     * gives 30, 1 and 2. Enabled state and backgrounds are left as they are.
     */
    private void displayInitialDate(Calendar calendar, int flag) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

        Calendar c = Calendar.getInstance();
        try {
            c.setTime(sdf.parse(date));
            c.add(Calendar.DATE, 0);
            dateOne = sdf.format(c.getTime());
            toggleButton_date_one.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));

            c.setTime(sdf.parse(dateOne));
            c.add(Calendar.DATE, +1);
            dateTwo = sdf.format(c.getTime());
            toggleButton_date_two.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));

            c.setTime(sdf.parse(dateTwo));
            c.add(Calendar.DATE, +1);
            dateThree = sdf.format(c.getTime());
            toggleButton_date_three.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));

        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }

    /**
     * Rebuilds the time-slot buttons from deliveryTimeLists for the current deliveryDate on the UI
     * thread. When that date is today, windows whose end hour has passed are left out, and a
     * chosen window that gets left out is cleared.
     */
    private void displayTimeSlot() {
        if (activity != null)
            activity.runOnUiThread(() -> {
                if (deliveryTimeLists != null) {
                    flexBoxLayout_time_slot.removeAllViews();
                    boolean isAvailable;
                    //Get Current Hour
                    int time = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);


                    for (int i = 0; i < deliveryTimeLists.size(); i++) {

                        String startTime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).startTime());
                        // Tab characters are stripped from the end time before it is formatted for
                        // the label.
                        String endtime = AppConstants.convertAMToPM(deliveryTimeLists.get(i).endTime().replaceAll("\\t", ""));

                        MyLog.showLogV("end time : ", deliveryTimeLists.get(i).endTime());
                        isAvailable = true;
                        // hide slots that already ended today
                        try {
                            if (currentDate != null && deliveryDate != null) {
                                if (currentDate.equalsIgnoreCase(deliveryDate)) {
                                    // Only the hour before the first colon is compared. With the
                                    // current hour at 14, windows ending "14:00" or "14:30" are
                                    // hidden while one ending "15:00" stays. An end time without a
                                    // colon is never hidden.
                                    String[] parts = deliveryTimeLists.get(i).endTime().split(":");

                                    if (parts.length > 1) {
                                        if (time >= Integer.parseInt(parts[0].trim())) {
                                            isAvailable = false;
                                            // Clearing a stored window that is no longer offered
                                            // makes validate ask for a time again.
                                            if (deliveryTime != null && deliveryTime.equalsIgnoreCase(deliveryTimeLists.get(i).devlieryWindowCode())) {
                                                deliveryTime = null;
                                                deliveryTimeName = null;
                                            }
                                        }
                                    }
                                }

                            }
                        } catch (Exception e) {

                            MyLog.showLogE("error", e.getMessage());
                        }
                        if (isAvailable) {
                            // Uses the same lookup as displayProductTypes: the row is appended to
                            // the flex layout, then the new button is found before its id is
                            // replaced.
                            View layout = LayoutInflater.from(activity).inflate(R.layout.row_custom_radiobutton, flexBoxLayout_time_slot);
                            RadioButton toggleButton_time_slot = (RadioButton) layout.findViewById(R.id.radioButton_title);
                            toggleButton_time_slot.setId(ViewCompat.generateViewId());

                            toggleButton_time_slot.setText(startTime.toUpperCase() + " - " + endtime.toUpperCase());

                            // A window matching the stored deliveryTime is checked and its label
                            // is refreshed. This restores a draft's slot once the list loads.
                            if (deliveryTime != null)
                                if (deliveryTime.equalsIgnoreCase(deliveryTimeLists.get(i).devlieryWindowCode())) {

                                    radGrpTime.check(toggleButton_time_slot.getId());
                                    deliveryTimeName = toggleButton_time_slot.getText().toString();
                                }

                            // index captures the loop position for the lambda, so each button
                            // records its own window code when tapped.
                            int index = i;
                            toggleButton_time_slot.setOnClickListener(view -> {
                                deliveryTime = deliveryTimeLists.get(index).devlieryWindowCode();
                                deliveryTimeName = toggleButton_time_slot.getText().toString();
                            });
                        }
                    }
                    // The group is emptied before the flex layout is added again, because after
                    // the first run the layout is already its child.
                    radGrpTime.removeAllViews();
                    radGrpTime.addView(flexBoxLayout_time_slot);
                }

            });
    }


    /**
     * Every click listener set in prepareControls lands here and is routed by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cardView_order_calendar:

                displayCalendar();
                break;
            case R.id.toggleButton_date_one:
                // Picking another date clears the slot, because which slots are offered depends on
                // the date, and then redraws the slots for the new date.
                deliveryDate = dateOne;
                deliveryTime = null;
                deliveryTimeName = null;
                displayTimeSlot();
                break;
            case R.id.toggleButton_date_two:
                deliveryDate = dateTwo;
                deliveryTime = null;
                deliveryTimeName = null;
                displayTimeSlot();
                break;
            case R.id.toggleButton_date_three:
                deliveryDate = dateThree;
                deliveryTime = null;
                deliveryTimeName = null;
                displayTimeSlot();
                break;
            case R.id.button_next:

                // Next and both summary views move on only after validate succeeds, and validate
                // shows a toast for the first problem it finds.
                if (validate()) {
                    showSummary();
                }
                break;
            case R.id.tableRow_contact_name:

                editText_contact_person.requestFocus();
                break;
            case R.id.tableRow_contact_number:
                editText_contact_no.requestFocus();
                break;
            case R.id.textView_add_new_address:
                // The typed ship-to name is resolved first, because the new-address activity is
                // started with that code and refuses to open without one.
                checkshipCode();
                if (shipToCode != null) {
                    // Stops a second tap from opening a second activity before a result arrives.
                    if (isAddressCall) {
                        isAddressCall = false;
                        Intent addressIntent = new Intent(getActivity(), AddNewAddressActivity.class);
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("shipToCode", shipToCode);
                        addressIntent.putExtras(bundle4);
                        startActivityForResult(addressIntent, REQUEST_CODE);

                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.select_ship_to_code), Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.textView_selected_address:
                if (isAddressCall) {
                    isAddressCall = false;
                    Intent addressIntent = new Intent(getActivity(), AddressActivity.class);
                    Bundle bundle3 = new Bundle();
                    // AddressActivity receives the ship-to code, which may still be null here,
                    // together with the current dealer list.
                    bundle3.putString("shipToCode", shipToCode);
                    bundle3.putSerializable("retailerList", (ArrayList<Retailer>) retailerList);
                    addressIntent.putExtras(bundle3);
                    startActivityForResult(addressIntent, ADDRESS_REQUEST_CODE);

                }
                break;
            case R.id.textView_summary:
            case R.id.view_summary:

                if (validate()) {
                    showSummary();
                }
                break;
            case R.id.button_save:
                if (validate()) {
                    saveToDraft();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens a date picker limited to today through the last day of next month. The chosen day
     * becomes dateOne and deliveryDate, and the slot is cleared. The next two buttons are
     * relabelled and enabled or disabled depending on how close the chosen day is to that limit.
     */
    private void displayCalendar() {

        Calendar calendar = Calendar.getInstance();

        datePickerDialog = new DatePickerDialog(activity,
                (view, year, monthOfYear, dayOfMonth) -> {
                    /**
                     * Sets calendar selected date to field
                     * **/
                    String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                    // The unpadded "year-month-day" string is parsed and reformatted, so dateOne
                    // is padded yyyy-MM-dd like every other stored date.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Calendar c = Calendar.getInstance();
                    try {
                        c.setTime(sdf.parse(date));
                        dateOne = sdf.format(c.getTime());
                        toggleButton_date_one.setChecked(true);
                        deliveryDate = dateOne;
                        deliveryTime = null;
                        deliveryTimeName = null;

                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.add(Calendar.MONTH, +1);
                        calendar1.set(Calendar.DAY_OF_MONTH, calendar1.getActualMaximum(Calendar.DAY_OF_MONTH));

                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = dateFormat.format(calendar1.getTime());

                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // lastCalenderDate is midnight on the last day of next month. The picked
                        // day is also at midnight, so an exact millisecond match identifies that
                        // day.
                        Date selectedDate =formatter.parse(dateString+ " 00:00:00");
                        long lastCalenderDate = selectedDate.getTime();

                        long selectedDateOfONe = c.getTimeInMillis();


                        // On the last allowed day both following days lie past the limit, so
                        // buttons two and three get the disabled background and cannot be picked.
                        if (selectedDateOfONe == lastCalenderDate) {
                            //last day of next month selected
                            MyLog.showLogD("", "getBundleDataFromDrafts() returned: " + "Last day");
                            displayTimeSlot();

                            Calendar c1 = Calendar.getInstance();
                            toggleButton_date_one.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                            c1.setTime(sdf.parse(dateOne));
                            c1.add(Calendar.DATE, +1);
                            dateTwo = sdf.format(c1.getTime());
                            toggleButton_date_two.setText(c1.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c1.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));
                            toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                            toggleButton_date_two.setEnabled(false);


                            c.setTime(sdf.parse(dateTwo));
                            c.add(Calendar.DATE, +1);
                            dateThree = sdf.format(c.getTime());
                            toggleButton_date_three.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                            toggleButton_date_three.setEnabled(false);
                            toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));

                        }
                        else if(selectedDateOfONe == (lastCalenderDate-(1000 * 60 * 60 * 24))){

                            // On the day before the limit only the third day lies past it. Button
                            // two is enabled again with the normal background, and button three is
                            // disabled.
                            toggleButton_date_two.setEnabled(true);
                            toggleButton_date_one.setChecked(true);
                            toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                            MyLog.showLogD("", "getBundleDataFromDrafts() returned: " + "second day");
                             displayTimeSlot();
                        Calendar c1 = Calendar.getInstance();
                        toggleButton_date_one.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                        c1.setTime(sdf.parse(dateOne));
                        c1.add(Calendar.DATE, +1);
                        dateTwo = sdf.format(c1.getTime());
                        toggleButton_date_two.setText(c1.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c1.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));

                            c.setTime(sdf.parse(dateTwo));
                            c.add(Calendar.DATE, +1);
                            dateThree = sdf.format(c.getTime());
                            toggleButton_date_three.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                            toggleButton_date_three.setEnabled(false);
                            toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));

                    }

                        else {
                            // Otherwise all three days are within range, so buttons two and three
                            // are enabled with the normal background, undoing either of the cases
                            // above.
                            toggleButton_date_two.setEnabled(true);
                            toggleButton_date_three.setEnabled(true);
                            toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                            toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.choose_category_background_selector));
                        displayTimeSlot();
                        Calendar c1 = Calendar.getInstance();
                        toggleButton_date_one.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                        c1.setTime(sdf.parse(dateOne));
                        c1.add(Calendar.DATE, +1);
                        dateTwo = sdf.format(c1.getTime());
                        toggleButton_date_two.setText(c1.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c1.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));

                            c.setTime(sdf.parse(dateTwo));
                            c.add(Calendar.DATE, +1);
                            dateThree = sdf.format(c.getTime());
                            toggleButton_date_three.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));

                    }
                    } catch (ParseException e) {

                        MyLog.showLogE("error", e.getMessage());
                    }

                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // The picker's minimum is the current moment, so earlier days cannot be chosen.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, 0); //minimum date
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
        // The maximum is today plus the rest of this month plus all of next month. For example, on
        // the 10th of a 31-day month followed by a 28-day month, 31 + 28 − 10 = 49 days ahead
        // lands on the 28th of next month.
        int day = c.get(Calendar.DAY_OF_MONTH);
        int maxLastDate = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.MONTH, +1);
        int lastNextMonthDateLast = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);
        // maximum date is the last day of next month
        c.add(Calendar.DATE, maxLastDate + lastNextMonthDateLast - day);
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Labels the buttons when the start day sits at the picker limit; calendar is the last day of
     * next month. With flag 0 that day becomes dateOne and the two days after it are disabled.
     * With any other flag it starts one day earlier, so dateTwo is the last day and only button
     * three is disabled. Button one is checked in both cases.
     */
    private void displayNextMonthLastDate(Calendar calendar, int flag) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String date = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

        Calendar c = Calendar.getInstance();
        try {
            if (flag == 0) {
                c.setTime(sdf.parse(date));
                c.add(Calendar.DATE, 0);
                dateOne = sdf.format(c.getTime());
                toggleButton_date_one.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                toggleButton_date_one.setChecked(true);

                c.setTime(sdf.parse(dateOne));
                c.add(Calendar.DATE, +1);
                dateTwo = sdf.format(c.getTime());
                toggleButton_date_two.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));
                toggleButton_date_two.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                toggleButton_date_two.setEnabled(false);


                c.setTime(sdf.parse(dateTwo));
                c.add(Calendar.DATE, +1);
                dateThree = sdf.format(c.getTime());
                toggleButton_date_three.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                toggleButton_date_three.setEnabled(false);
            }else {

                c.setTime(sdf.parse(date));
                c.add(Calendar.DATE, -1);
                dateOne = sdf.format(c.getTime());
                toggleButton_date_one.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateOne));
                toggleButton_date_one.setChecked(true);

                c.setTime(sdf.parse(dateOne));
                c.add(Calendar.DATE, +1);
                dateTwo = sdf.format(c.getTime());
                toggleButton_date_two.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateTwo));

                c.setTime(sdf.parse(dateTwo));
                c.add(Calendar.DATE, +1);
                dateThree = sdf.format(c.getTime());
                toggleButton_date_three.setText(c.get(Calendar.DAY_OF_MONTH) + AppConstants.dayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)) + " " + AppConstants.getCurrentMonthWithYear("MMM", dateThree));
                toggleButton_date_three.setBackground(activity.getResources().getDrawable(R.drawable.disable_background_selector));
                toggleButton_date_three.setEnabled(false);

            }

        } catch (ParseException e) {
            MyLog.showLogE("error", e.getMessage());
        }

    }


    /**
     * Handles three results, each only with RESULT_OK: a new or saved address (REQUEST_CODE), a
     * dealer pick (123) and a chosen saved address (ADDRESS_REQUEST_CODE). Any other result
     * changes nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
            // A "pinCode" extra marks a newly entered address. Without it, the intent is read in
            // the saved-address format.
            if (intent.hasExtra("pinCode")) {
                isAddressCall = true;
                String addressOne = intent.getStringExtra("address_one");
                String addressTwo = intent.getStringExtra("address_two");
                String addressThree = intent.getStringExtra("address_three");
                String pincode = "";
                if(intent.hasExtra("pinCode")) {
                    pincode =  intent.getStringExtra("pinCode");
                }
                // If both keys are present, "address_pincode" wins because it is read last.
                if(intent.hasExtra("address_pincode")) {
                    pincode =  intent.getStringExtra("address_pincode");
                }
                // The new address carries only its lines and pincode. The contact fields are
                // cleared below, so the user must type a contact again.
                customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList("", null, null, null,
                        null, null, null, null, null,
                        addressOne,
                        addressTwo,
                        addressThree,
                        null,
                        pincode,
                        null,
                        null, "");

                String deliveryAddress = "";
                if (addressOne != null && !addressOne.equalsIgnoreCase("")) {

                    deliveryAddress = addressOne;
                }

                if (addressTwo != null && !addressTwo.equalsIgnoreCase("")) {

                    deliveryAddress = deliveryAddress + ", " + addressTwo;
                }
                if (addressThree != null && !addressThree.equalsIgnoreCase("")) {

                    deliveryAddress = deliveryAddress + ", " + addressThree;
                }
                // The pincode is always appended, for example "A, B - 123".
                deliveryAddress = deliveryAddress + " - " + pincode;

                this.deliveryAddress = String.valueOf(deliveryAddress + "");
                textView_selected_address.setText(this.deliveryAddress);

                editText_contact_person.setText("");
                editText_contact_no.setText("");



            } else {
                workOnAddressData(intent);
            }

        }
        // Dealer search result. When both name and code come back, the dealer is shown and its
        // ship-to list is fetched; otherwise the dealer is cleared.
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            if (intent.getStringExtra("retailer_name") != null && intent.getStringExtra("retailer_code") != null) {
                textView_label_self.setText(intent.getStringExtra("retailer_name"));
                textView_self_code.setText(intent.getStringExtra("retailer_code"));
                this.retaileName = intent.getStringExtra("retailer_name");
                String recorded_code = intent.getStringExtra("retailer_code");

                if (recorded_code != null && !recorded_code.equals("")) {

                    try {
                        // A new dealer invalidates the earlier ship-to choice, so the field and
                        // both values are reset before this dealer's list loads.
                        edt_destination_code.setText("");
                        shipToName = null;
                        shipToCode = null;
                        callShipToApi(recorded_code);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                editText_self_quantity.setText("");
                editText_self_quantity.setEnabled(false);
                retaileName = "";
                // Unchecking the toggle also runs onCheckedChanged, which clears retailerList and
                // the dealer labels while the toggle is on screen.
                toggle_order_self_check.setChecked(false);
            }
        }

        // Saved address chosen in AddressActivity. The address is rebuilt with company, city, four
        // lines, pincode and contact, joined with commas, and the contact fields take its name and
        // number.
        if (resultCode == Activity.RESULT_OK && requestCode == ADDRESS_REQUEST_CODE) {
            isAddressCall = true;
            String companyName = intent.getStringExtra("company_name");
            String addressOne = intent.getStringExtra("address_one");
            String addressTwo = intent.getStringExtra("address_two");
            String addressThree = intent.getStringExtra("address_three");
            String addressFour = intent.getStringExtra("address_four");
            String addressCity = intent.getStringExtra("address_city");
            String addressPincode = intent.getStringExtra("address_pincode");
            String personName = intent.getStringExtra("person_name");
            String personContact = intent.getStringExtra("person_contact");
            customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList("", null, null, null,
                    companyName, null, null, null, addressCity,
                    addressOne,
                    addressTwo,
                    addressThree,
                    addressFour,
                    addressPincode,
                    personContact,
                    personName, "");

            String deliveryAddress = "";
            if (addressOne != null && !addressOne.equalsIgnoreCase("")) {

                deliveryAddress = addressOne;
            }

            if (addressTwo != null && !addressTwo.equalsIgnoreCase("")) {

                deliveryAddress = deliveryAddress + ", " + addressTwo;
            }
            if (addressThree != null && !addressThree.equalsIgnoreCase("")) {

                deliveryAddress = deliveryAddress + ", " + addressThree;
            }
            deliveryAddress = deliveryAddress + " - " + addressPincode;

            this.deliveryAddress = String.valueOf(deliveryAddress + "");
            textView_selected_address.setText(this.deliveryAddress);

            if (personName != null) {
                editText_contact_person.setText(personName);
            }

            if (personContact != null) {
                // As for drafts, a number longer than 10 characters keeps only its last 10.
                if (personContact.length() > 10) {

                    editText_contact_no.setText(personContact.substring(personContact.length() - 10));

                } else {
                    editText_contact_no.setText(personContact);
                }


            }
        }


    }

    /**
     * Loads the ship-to codes of the selected dealer.
     */
    private void callShipToApi(String retailer) {
        // Fetches the ship-to list over REST for the dealer code shown in textView_self_code,
        // using the stored access token as a bearer header. Offline, a toast is shown and nothing
        // is fetched.
        try {
            if (AppConstants.isConnectionAlive(activity)) {

                MyLog.showLogE("sapcodess", textView_self_code.getText().toString());
                AppConstants.showLoader(activity);


                RetrofitClient.getClient().create(RetrofitInterface.class)
                        .getShipToList("Bearer " + preferences.getAccessToken(),
                                textView_self_code.getText().toString())
                        .enqueue(new Callback<List<ShipToCodeModel>>() {
                            @Override
                            public void onResponse(Call<List<ShipToCodeModel>> call, retrofit2.Response<List<ShipToCodeModel>> response) {

                                Retailer retailer;

                                try {
                                    switch (response.code()) {
                                        case 200:
                                            if (response.body() != null) {
                                                AppConstants.dismissLoader(activity);


                                                // REST models are converted into the generated
                                                // ShipToCode type, so checkshipCode and
                                                // onItemSelected work with a single list type.
                                                ArrayList<ShipToCodeModel> getlist = new ArrayList<>();
                                                getlist.addAll(response.body());
                                                List<GetRetailersDealerListQuery.ShipToCode> listStipCode = new ArrayList<>();
                                                for (int i = 0; i < getlist.size(); i++) {
                                                    listStipCode.add(new GetRetailersDealerListQuery.ShipToCode(""
                                                            , getlist.get(i).getResponseMessage()
                                                            , getlist.get(i).getShipToCode()
                                                            , getlist.get(i).getShipToName()));
                                                }
                                                // The lists are replaced only when the reply has
                                                // entries. An empty reply leaves both lists as they
                                                // were.
                                                if (listStipCode.size() > 0) {
                                                    shipToDetailsLists = new ArrayList<>();
                                                    destinationList = new ArrayList<>();

                                                    shipToDetailsLists.addAll(listStipCode);


                                                    if (shipToDetailsLists != null && shipToDetailsLists.size() > 0) {
                                                        for (GetRetailersDealerListQuery.ShipToCode shipToCode :
                                                                shipToDetailsLists) {
                                                            // Names are added in list order, so destinationList
                                                            // index i names shipToDetailsLists entry i.
                                                            destinationList.add(shipToCode.shipToName());
                                                        }
                                                    }


                                                    if (activity != null)
                                                        activity.runOnUiThread(() -> {
                                                            DestinationcodeAdapter = new ShipToAdapter(activity, R.layout.layout_autotext_row,
                                                                    destinationList);
                                                            // A threshold of 1 starts suggesting after one typed
                                                            // character.
                                                            edt_destination_code.setThreshold(1);
                                                            edt_destination_code.setAdapter(DestinationcodeAdapter);
                                                            // If a code is set by the time the reply is shown,
                                                            // the matching name is written back into the field.
                                                            if (shipToCode != null) {
                                                                for (int i = 0; i < shipToDetailsLists.size(); i++) {

                                                                    if (shipToDetailsLists.get(i).shipToCode()
                                                                            .equalsIgnoreCase(shipToCode)) {
                                                                        edt_destination_code.setText(shipToDetailsLists.get(i).shipToName() );
                                                                       }
                                                                }
                                                            }
                                                        });
                                                }
                                            }


                                            break;

                                        default:
                                            AppConstants.dismissLoader(activity);
                                            AppConstants.showError(activity, response.code(), null);


                                            break;

                                    }

                                } catch (Exception e) {
                                    MyLog.showLogE("error", e.getMessage());
                                } finally {
                                    // This part runs for every HTTP code, errors included. The
                                    // quantity field is emptied and enabled, and a Retailer built
                                    // from the dealer labels is appended. The quantity watcher
                                    // writes into entry 0 of retailerList.
                                    AppConstants.dismissLoader(activity);
                                    editText_self_quantity.setText("");
                                    editText_self_quantity.setEnabled(true);
                                    retailer = new Retailer();
                                    retailer.setRetailer_name(textView_label_self.getText().toString());
                                    retailer.setRetailer_code(textView_self_code.getText().toString());
                                    retailerList.add(retailer);
                                }

                            }

                            @Override
                            public void onFailure(Call<List<ShipToCodeModel>> call, Throwable t) {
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
     * Reads a saved-address result like the ADDRESS_REQUEST_CODE branch, except that the lines are
     * joined with single spaces instead of commas, for example "A B C - 123".
     */
    private void workOnAddressData(Intent intent) {
        String companyName = intent.getStringExtra("company_name");
        String addressOne = intent.getStringExtra("address_one");
        String addressTwo = intent.getStringExtra("address_two");
        String addressThree = intent.getStringExtra("address_three");
        String addressFour = intent.getStringExtra("address_four");
        String addressCity = intent.getStringExtra("address_city");
        String addressPincode = intent.getStringExtra("address_pincode");
        String personName = intent.getStringExtra("person_name");
        String personContact = intent.getStringExtra("person_contact");
        customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList("",null,null,null,
                companyName,null,null,null,addressCity,
                addressOne,
                addressTwo,
                addressThree,
                addressFour,
                addressPincode,
                personContact,
                personName,"");

        String deliveryAddress = "";
        if (addressOne != null && !addressOne.equalsIgnoreCase("")) {

            deliveryAddress = addressOne;
        }

        if (addressTwo != null && !addressTwo.equalsIgnoreCase("")) {

            deliveryAddress = deliveryAddress + " " + addressTwo;
        }
        if (addressThree != null && !addressThree.equalsIgnoreCase("")) {

            deliveryAddress = deliveryAddress + " " + addressThree;
        }
        deliveryAddress = deliveryAddress + " - " + addressPincode;

        this.deliveryAddress = String.valueOf(deliveryAddress + "");
        textView_selected_address.setText(this.deliveryAddress);

        if (personName != null) {
            editText_contact_person.setText(personName);
        }
        if (personContact != null) {
            if (personContact.length() > 10) {

                editText_contact_no.setText(personContact.substring(personContact.length() - 10));

            } else {
                editText_contact_no.setText(personContact);
            }
        }


    }
    /**
     * Turns the ship-to text into shipToCode and shipToName by a case-insensitive name match
     * against shipToDetailsLists, and the first match wins. With text but no loaded list, the
     * current values are kept. With a loaded list and no match, or with empty text, both become
     * null.
     */
    private void checkshipCode() {
        if (edt_destination_code.getText().toString().length() > 0) {
            if (shipToDetailsLists != null && shipToDetailsLists.size() > 0) {
                shipToName = null;
                shipToCode = null;
                for (int i = 0; i < shipToDetailsLists.size(); i++) {

                    if (shipToDetailsLists.get(i).shipToName()
                            .equalsIgnoreCase(edt_destination_code.getText().toString())) {

                        shipToCode = (shipToDetailsLists.get(i).shipToCode());
                        shipToName =  (shipToDetailsLists.get(i).shipToName());
                        break;
                    }

                }
            }
        } else {
            shipToName = null;
            shipToCode = null;
        }

    }

    /**
     * Checks the form in a fixed order and stops at the first problem with a toast. The order is:
     * product, dealer toggle and name, quantity, date, time slot, ship-to, address text, then the
     * contact number against AppConstants.MOBILE_NO_REGEX. The contact name is not checked.
     */
    private boolean validate() {

        if (productType == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_product_type), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!toggle_order_self_check.isChecked()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_dealer), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (retaileName.equalsIgnoreCase("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_dealer), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (toggle_order_self_check.isChecked()) {
            String selfQuantity = editText_self_quantity.getText().toString().trim();
            if (selfQuantity.isEmpty()) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_dealer_quantity), Toast.LENGTH_SHORT).show();
                return false;
            } else {

                // A lone "." is rejected outright. Every other value goes to AmountValidation,
                // whose results "1" and "0" map to the decimal and above-zero messages. Any other
                // result, including null, is accepted.
                if (selfQuantity.length() == 1) {
                    if (selfQuantity.equalsIgnoreCase(".")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_SHORT).show();
                        return false;
                    } else {
                        String amountError = AmountValidation.validaeAmount(selfQuantity);
                        if (amountError != null) {
                            if (amountError.equalsIgnoreCase("1")) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_SHORT).show();
                                return false;

                            } else if (amountError.equalsIgnoreCase("0")) {
                                Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_abovezero), Toast.LENGTH_SHORT).show();
                                return false;

                            }
                        }

                    }

                } else {
                    String amountError = AmountValidation.validaeAmount(selfQuantity);
                    if (amountError != null) {
                        if (amountError.equalsIgnoreCase("1")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_SHORT).show();
                            return false;

                        } else if (amountError.equalsIgnoreCase("0")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_abovezero), Toast.LENGTH_SHORT).show();
                            return false;

                        }
                    }
                }
            }
        }
        if (deliveryDate == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_delivery_date), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (deliveryTime == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_delivery_time), Toast.LENGTH_SHORT).show();
            return false;
        }

        // Resolving the typed ship-to text here lets an exactly typed name pass even when nothing
        // was picked from the dropdown.
        checkshipCode();
        if (shipToCode == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_ship_to_code), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (deliveryAddress == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_delivery_address), Toast.LENGTH_SHORT).show();
            return false;
        }


        // contactNumber comes from the text watcher, so it holds the trimmed field content, or
        // null if the field was never edited.
        if (contactNumber == null || contactNumber.equalsIgnoreCase("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_contact_number), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (!TextUtils.isEmpty(contactNumber)) {

            if (!contactNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.invalid_mobile), Toast.LENGTH_LONG).show();
                return false;
            }
        }


        return true;
    }

    /**
     * Builds a RequestPlaceModel from the form and posts it with the access token and sap code. On
     * 200 or 201 it shows a toast and swaps the order tabs fragment for a new one created with
     * "1.2". Any other code only hides the loader.
     */
    private void saveToDraft() {
        RequestPlaceModel requestModel = new RequestPlaceModel();
        ArrayList<RequestPlaceModel.OrderDetails> arrayList = new ArrayList<>();
        RequestPlaceModel.OrderDetails obj = new RequestPlaceModel.OrderDetails();
        String requestId = null;
        // Only an opened draft keeps its order id, so saving a favourite or a new request leaves
        // the id unset.
        if (flag != null && flag.equalsIgnoreCase("draft")) {
            requestId = this.requestId;


        }


        if (retailerList != null) {

            // Each retailer entry becomes an order line with selfOrder false and its quantity
            // string as stored.
            for (int k = 0; k < retailerList.size(); k++) {
                RequestPlaceModel.OrderDetails obj1 = new RequestPlaceModel.OrderDetails();
                obj1.setSelfOrder(false);

                obj1.setQuantity(retailerList.get(k).getQuantity());
                obj1.setRetailerId(retailerList.get(k).getRetailer_code());
                obj1.setRetailerName(retailerList.get(k).getRetailer_name());
                arrayList.add(obj1);

            }
        }
        RequestPlaceModel.DeliveryAddress address = new RequestPlaceModel.DeliveryAddress();
        // Address lines and pincode come from customerAddress, while the contact name and number
        // come from the edit fields, so typed changes win over the stored address.
        address.setDeliveryAddressLine1(customerAddress.addressLine1());
        address.setDeliveryAddressLine2(customerAddress.addressLine2());
        address.setDeliveryAddressLine3(customerAddress.addressLine3());
        address.setDeliveryContactName(contactName);
        address.setDeliveryContactNumber(contactNumber);

        address.setPincode(customerAddress.pincode());
        // addressId is copied only when the address has one.
        if (customerAddress.addressId() != null)
            address.setAddressId(customerAddress.addressId());

        RequestPlaceModel.DeliveryDetails details = new RequestPlaceModel.DeliveryDetails();
        details.setDeliveryAddress(address);
        details.setDeliveryDate(deliveryDate);
        details.setDeliveryTimeSlotId(deliveryTime);
        details.setDeliveryVehicleType(vehicleType);
        details.setDeliveryRemarks(editText_instructions.getText().toString());
        details.setDeliveryTimeSlot(deliveryTimeName);


        requestModel.setProductType(productType);
        requestModel.setProductAlias(productAlias);
        requestModel.setShippingLocation(shipToCode);
        requestModel.setShippingLocationValue(shipToName);
        if (requestId != null)
            requestModel.setOrderId(requestId);

        requestModel.setUserId(preferences.getSapCode());

        requestModel.setOrderDetails(arrayList);
        requestModel.setDeliveryDetails(details);


        if (AppConstants.isConnectionAlive(activity)) {
            try {

                new Gson().toJson(requestModel);
                AppConstants.showLoader(activity);

                RetrofitClient.getClient().create(RetrofitInterface.class)
                        .requests("Bearer " + preferences.getAccessToken(), preferences.getSapCode(), requestModel, true)
                        .enqueue(new Callback<ResponsePlaceorderModel>() {
                            @Override
                            public void onResponse(Call<ResponsePlaceorderModel> call, retrofit2.Response<ResponsePlaceorderModel> response) {

                                AppConstants.dismissLoader(activity);
                                // The tabs fragment is found by tag. If it is absent, the draft is
                                // still saved but no navigation happens.
                                RetailerOrderFragmentTab orderFragmentTab = (RetailerOrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                                switch (response.code()) {
                                    case 201:

                                        if (null != response.body()) {
                                            Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();

                                        }

                                        if (orderFragmentTab != null) {
                                            FragmentTransaction fragmentTransaction = orderFragmentTab.getParentFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                                            fragmentTransaction.commit();

                                        }

                                        break;
                                    case 200:

                                        if (null != response.body()) {
                                            Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();

                                        }

                                        if (orderFragmentTab != null) {
                                            FragmentTransaction fragmentTransaction = orderFragmentTab.getParentFragmentManager().beginTransaction();
                                            fragmentTransaction.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
                                            fragmentTransaction.commit();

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
     * Response callback for the draft order mutation.
     */

    private GraphQLCall.Callback<AddOrderRequestMutation.Data> addEventCallback = new GraphQLCall.Callback<AddOrderRequestMutation.Data>() {
        @Override
        public void onResponse(@Nonnull Response<AddOrderRequestMutation.Data> response) {

            // The loader is hidden first. The toast and fragment swap are posted to the UI thread
            // because the callback may run off the main thread.
            AppConstants.dismissLoader(activity);
            activity.runOnUiThread(() -> {
                if (response.data() != null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.order_saved_draft), Toast.LENGTH_SHORT).show();

                }

                // The tab swap runs whether or not data came back, unlike the REST path, which
                // swaps only on 200 or 201.
                RetailerOrderFragmentTab orderFragmentTab = (RetailerOrderFragmentTab) activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                if (orderFragmentTab != null) {
                    FragmentTransaction fragmentTransaction = orderFragmentTab.getParentFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.frameOrderContainer, RetailerOrderFragmentTab.getInstance("1.2"), "FRAGMENT_ORDER_TABS");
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
     * Passes every form value to RetailerOrderSummaryFragment through a bundle, then replaces
     * framePlaceOrderContainer with that fragment.
     */
    private void showSummary() {
        Bundle bundle = new Bundle();
        bundle.putString("flag", flag);
        bundle.putString("requestId", requestId);
        bundle.putString("callSource", "FRAGMENT_ORDER_SUMMARY");
        bundle.putString("productType", productType);
        bundle.putString("productAlias", productAlias);
        bundle.putString("shipToCode", shipToCode);
        bundle.putString("shipToName", shipToName);
        bundle.putString("deliveryDate", deliveryDate);
        bundle.putString("deliveryTime", deliveryTime);
        bundle.putString("deliveryTimeName", deliveryTimeName);
        bundle.putSerializable("retailerList", (ArrayList<Retailer>) retailerList);
        if (retailerList.size() > 0) {
            // Quantities are parsed as floats and added to totalQuantity, so entries "5.0" and
            // "2.5" add 7.5.
            for (Retailer retailer :
                    retailerList) {
                this.totalQuantity = this.totalQuantity + Float.parseFloat(retailer.getQuantity());
            }
        }
        // The address object goes through the bundle as a Gson JSON string.
        bundle.putString("deliveryAddress", new GsonBuilder().create().toJson(customerAddress));

        bundle.putString("contactName", contactName);
        bundle.putString("contactNumber", contactNumber);
        bundle.putString("specialInstruction", specialInstruction);
        bundle.putFloat("totalQuantity", totalQuantity);
        Fragment retailerOrderSummaryFragment = new RetailerOrderSummaryFragment();
        retailerOrderSummaryFragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.framePlaceOrderContainer, retailerOrderSummaryFragment).commit();

    }


    /**
     * Position 0 is skipped. Other positions index shipToDetailsLists directly, so the spinner
     * items must follow that list's order.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (parent.getId() == R.id.spinner_destination_code&& position > 0) {

            shipToCode = shipToDetailsLists.get(position).shipToCode();
            shipToName = shipToDetailsLists.get(position).shipToName();

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The two vehicle radio ids map to the codes "1" and "2". Any other id leaves vehicleType as
     * it was.
     */
    @Override
    public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_own_vehicle:
                vehicleType = "1";
                break;
            case R.id.radio_ultraTech_vehicle:
                vehicleType = "2";
                break;

        }

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * One watcher serves four fields, told apart by comparing s with each field's Editable by
     * identity. Name, number and instructions are stored trimmed. The quantity goes to the first
     * retailerList entry only and is dropped while the list is empty.
     */
    @Override
    public void afterTextChanged(Editable s) {

        if (s == editText_contact_person.getEditableText()) {
            contactName = s.toString().trim();

        }
        if (s == editText_contact_no.getEditableText()) {
            contactNumber = s.toString().trim();

        }
        if (s == editText_instructions.getEditableText()) {
            specialInstruction = s.toString().trim();

        }
        if (s == editText_self_quantity.getEditableText()) {
            if (retailerList != null) {
                if (!retailerList.isEmpty())
                    retailerList.get(0).setQuantity(s.toString().trim());

            }

        }
    }

    /**
     * Reacts only while the toggle is on screen, so programmatic changes during setup do nothing.
     * Checking it opens SearchDealerActivity with request code 123 and the sap code. Unchecking
     * clears retailerList, the dealer code and the quantity, and restores the default dealer
     * label.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.toggle_order_self_check && buttonView.isShown()) {
            if (isChecked) {
                editText_self_quantity.setEnabled(true);
                Intent intent = new Intent(activity, SearchDealerActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sapCode", preferences.getSapCode());
                intent.putExtras(bundle);
                startActivityForResult(intent, 123);

            } else {
                retailerList.clear();
                textView_self_code.setText("");
                editText_self_quantity.setText("");
                textView_label_self.setText(activity.getResources().getString(R.string.label_dealer));
                editText_self_quantity.setEnabled(false);
            }
        }
    }

    /**
     * Queries addresses for the sap code, the current shipToCode and the user role. shipToCode is
     * still null here because prepareControls calls this before any draft is applied. The first
     * address fills customerAddress, the address text and the contacts, and getAddressOffline is
     * started to refresh the cached copy.
     */
    private void getAddressOnline(){

        getAddressForCustomerOrderQuery = GetAddressForCustomerOrderNewQuery.builder().build();
        mAWSAppSyncClient.query(GetAddressForCustomerOrderNewQuery.builder()
                .sapCode(preferences.getSapCode())
                .shipToCode(shipToCode).userType(AppConstants.getLoggedInUserRole(preferences))
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetAddressForCustomerOrderNewQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetAddressForCustomerOrderNewQuery.Data> responseAddress) {
                        if (responseAddress.data() != null) {
                            if (responseAddress.data().getAddressForCustomerOrderNew() != null) {
                                getAddressForCustomerOrder = responseAddress.data().getAddressForCustomerOrderNew();
                                GetAddressForCustomerOrderNewQuery.Data data = new GetAddressForCustomerOrderNewQuery.Data(getAddressForCustomerOrder);
                                // Saves the reply in the AppSync store, keyed by the parameterless
                                // query object built above.
                                mAWSAppSyncClient.getStore().write(getAddressForCustomerOrderQuery, data).enqueue(null);
                                if (getAddressForCustomerOrder.customerAddressVOList() != null && getAddressForCustomerOrder.customerAddressVOList().size() > 0) {
                                    // only the first address is used
                                    customerAddressVO = getAddressForCustomerOrder.customerAddressVOList().get(0);
                                    getAddressOffline();
                                    // Contacts are set exactly as received here, without the
                                    // last-10-character trimming used for drafts and activity
                                    // results.
                                    activity.runOnUiThread(() -> {
                                        try {
                                    String companyName = customerAddressVO.companyName();
                                    String addressOne = customerAddressVO.addressLine1();
                                    String addressTwo = customerAddressVO.addressLine2();
                                    String addressThree = customerAddressVO.addressLine3();
                                    String addressFour = customerAddressVO.addressLine4();
                                    String addressCity = customerAddressVO.cityName();
                                    String addressPincode = customerAddressVO.pincode();
                                    String personName = customerAddressVO.contactName();
                                    String personContact = customerAddressVO.phoneNo();
                                        customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList("", null, null, null,
                                                companyName, null, null, null, addressCity,
                                                addressOne,
                                                addressTwo,
                                                addressThree,
                                                addressFour,
                                                addressPincode,
                                                personContact,
                                                personName, "");

                                        String deliveryAddress = "";
                                            if (addressOne != null && !addressOne.equalsIgnoreCase("")) {

                                            deliveryAddress = addressOne;
                                        }

                                            if (addressTwo != null && !addressTwo.equalsIgnoreCase("")) {

                                            deliveryAddress = deliveryAddress + ", " + addressTwo;
                                        }
                                            if (addressThree != null && !addressThree.equalsIgnoreCase("")) {

                                            deliveryAddress = deliveryAddress + ", " + addressThree;
                                        }
                                            // Joined the same way as on the other comma paths,
                                            // "line1, line2, line3 - pincode", with the pincode
                                            // always appended.
                                            deliveryAddress = deliveryAddress + " - " + addressPincode;


                                            RetailerPlaceOrderFragment.this.deliveryAddress = String.valueOf(deliveryAddress + "");

                                            textView_selected_address.setText(RetailerPlaceOrderFragment.this.deliveryAddress);

                                            if (personName != null) {
                                            editText_contact_person.setText(personName);
                                        }
                                            if (personContact != null) {
                                            editText_contact_no.setText(personContact);

                                        }
                                        } catch (Exception e) {

                                            MyLog.showLogE("error", e.getMessage());
                                        }

                                    });

                                }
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
     * Offline path. It reads the offline address query from the AppSync cache only, with no
     * network call, and fills the form from the first address the same way getAddressOnline does.
     * If nothing usable is cached, the address and contacts stay unset.
     */
    private void getLocalAddress(){
        mAWSAppSyncClient.query(GetAddressOfflineQuery.builder()
                .sapCode(preferences.getSapCode())
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_ONLY)
                .enqueue(new GraphQLCall.Callback<GetAddressOfflineQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetAddressOfflineQuery.Data> responseAddress) {
                        if (responseAddress.data() != null) {
                            if (responseAddress.data().getAddressOffline() != null) {
                                getAddressOffline = responseAddress.data().getAddressOffline();

                                if (getAddressOffline.customerAddressVOList() != null && getAddressOffline.customerAddressVOList().size() > 0) {
                                    // only the first address is used
                                    customerAddressVOoffline = getAddressOffline.customerAddressVOList().get(0);
                                    activity.runOnUiThread(() -> {
                                        try {
                                    String companyName = customerAddressVOoffline.companyName();
                                    String addressOne = customerAddressVOoffline.addressLine1();
                                    String addressTwo = customerAddressVOoffline.addressLine2();
                                    String addressThree = customerAddressVOoffline.addressLine3();
                                    String addressFour = customerAddressVOoffline.addressLine4();
                                    String addressCity = customerAddressVOoffline.cityName();
                                    String addressPincode = customerAddressVOoffline.pincode();
                                    String personName = customerAddressVOoffline.contactName();
                                    String personContact = customerAddressVOoffline.phoneNo();
                                        customerAddress = new GetAddressForCustomerOrderNewQuery.CustomerAddressVOList("", null, null, null,
                                                companyName, null, null, null, addressCity,
                                                addressOne,
                                                addressTwo,
                                                addressThree,
                                                addressFour,
                                                addressPincode,
                                                personContact,
                                                personName, "");

                                        String deliveryAddress = "";
                                            if (addressOne != null && !addressOne.equalsIgnoreCase("")) {

                                            deliveryAddress = addressOne;
                                        }

                                            if (addressTwo != null && !addressTwo.equalsIgnoreCase("")) {

                                            deliveryAddress = deliveryAddress + ", " + addressTwo;
                                        }
                                            if (addressThree != null && !addressThree.equalsIgnoreCase("")) {

                                            deliveryAddress = deliveryAddress + ", " + addressThree;
                                        }
                                            deliveryAddress = deliveryAddress + " - " + addressPincode;


                                            RetailerPlaceOrderFragment.this.deliveryAddress = String.valueOf(deliveryAddress + "");

                                            textView_selected_address.setText(RetailerPlaceOrderFragment.this.deliveryAddress);

                                            if (personName != null) {
                                            editText_contact_person.setText(personName);
                                        }
                                            if (personContact != null) {
                                            editText_contact_no.setText(personContact);

                                        }
                                        } catch (Exception e) {

                                            MyLog.showLogE("error", e.getMessage());
                                        }

                                    });

                                }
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
     * Fetches the offline address list with CACHE_AND_NETWORK and writes it into the store, so
     * getLocalAddress has data on a later run without a connection. Nothing on screen changes
     * here.
     */
    private void getAddressOffline(){

        getAddressOfflineQuery = GetAddressOfflineQuery.builder().build();
        mAWSAppSyncClient.query(GetAddressOfflineQuery.builder()
                .sapCode(preferences.getSapCode())
                .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetAddressOfflineQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetAddressOfflineQuery.Data> responseAddress) {
                        if (responseAddress.data() != null) {
                            if (responseAddress.data().getAddressOffline() != null) {
                                getAddressOffline = responseAddress.data().getAddressOffline();
                                GetAddressOfflineQuery.Data data = new GetAddressOfflineQuery.Data(getAddressOffline);
                                mAWSAppSyncClient.getStore().write(getAddressOfflineQuery, data).enqueue(null);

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
     * Starts the analytics service with the given log message.
     *
     * @param logValue
     */
    private void AnalyticsLog(String logValue) {

        try {


            // The log message goes to FirebaseEventLogService as an intent extra. If the service
            // cannot be started, the error is only logged.
            activity.startService(
                    new Intent(this.activity, FirebaseEventLogService.class).putExtra("logMessage", logValue));
        } catch (Exception e) {

            MyLog.showLogE("error", e.getMessage());

        }

    }




}
