/*
 * Collects a delivery address for a ship-to code in one of two ways: the user either types address
 * lines and picks a city and pincode, or picks a saved address in AddressBpdActivity, which is
 * started for a result. prepareControls reads the intent extras and wires the views. When a
 * ship-to code is present, getCityAndPinCodes fills the city and pincode autocomplete lists from
 * one AppSync query. Picking a saved address (onActivityResult) clears the typed lines, and typing
 * into a line drops the picked address through resetDropDownAddressSelect, so at most one source
 * is current. Done either returns the picked address, returns validated typed fields, or for
 * "home" and "work" posts them with updateAddress first, always through setResult(RESULT_OK).
 */
package com.ralsazo.oua.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetBpdDeliveryDetailsdataQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.AutoCompleteTextViewAdapter;
import com.ralsazo.oua.adapters.PinCodeBpdAdapter;
import com.ralsazo.oua.adapters.PincodeAutoCompleteAdapter;
import com.ralsazo.oua.models.Profile;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import retrofit2.Call;
import retrofit2.Callback;

public class AddNewAddressBpdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Log tag passed to every MyLog call in this class.
     */
    private static final String TAGG = AddNewAddressBpdActivity.class.getName();
    /**
     * Request code for the AddressBpdActivity picker; onActivityResult only acts on results
     * carrying this code.
     */
    private static final int ADDRESS_REQUEST_CODE = 101;
    private static final int REQUEST_CODE = 100;
    /**
     * Index used when cityList is not loaded yet; it fails the index >= 0 check in the city click
     * handler, so the click is ignored.
     */
    public static final int NO_POSITION = -1;

    private TextView textView_title;
    private ImageView imageView_address_back;
    private EditText editText_contact_person;
    private EditText editText_contact_no;
    private EditText edtAddressLineOne;
    private EditText edtAddressLineTwo;
    private EditText edtAddressLineThree;
    private EditText edtPincode;
    private View layout_drop_down;
    private TextView textView_selected_address;
    private Button button_address_cancel;
    private Button button_address_done;
    private PincodeAutoCompleteAdapter pincodeAutoCompleteAdapter;
    private CheckBox saveAddressCheckbox;
    private boolean isViewShown = false;
    private boolean isNotBack = true;
    private RelativeLayout tablePinselection;
    private View viewPinselection;
    private View textView_OR;
    /**
     * True while an address chosen in the picker is the current one. onActivityResult sets it, and
     * resetDropDownAddressSelect and opening the picker clear it. onClick uses it to choose
     * between returning the picked address and validating the typed one.
     */
    private boolean isdropdownAddress = false;
    /**
     * Null means no city or pincode lists are fetched and the picker refuses to open. "home" and
     * "work" (any case) switch to the plain pincode field and the updateAddress request.
     */
    private String shipToCode = null;
    /**
     * Set from the pincode autocomplete, or from edtPincode for "home" and "work".
     * onActivityResult resets it to null so a stale pick does not clash with a chosen saved
     * address.
     */
    private String pinCode = null;
    private Context mContext;
    TextInputLayout textInputLayout1, textInputLayout2, textInputLayout3;
    private AppSharedPreferences preferences;
    private List<Retailer> retailerList;
    public RecyclerView mOwnerRecyclerView;

    String address_one, address_two, person_name, person_contact, address_three, address_four, address_city, address_pincode, addressId, contactName, company_name;
    private String deliveryAddress;
    private PinCodeBpdAdapter pinCodeAdapter;
    private boolean isPreventResetDropDownAddress = false;
    private String flag;
    /**
     * Value of the picker's "identify" extra, handed back unchanged under the same key when the
     * picked address is returned.
     */
    private String isAddressIdentity = "";
    private Profile influncerprofile;
    /**
     * Set when a "profile" extra arrives. It hides the OR label and the saved-address drop-down,
     * so only typed entry is offered.
     */
    private boolean isInfuncerProfile = false;
    private GetBpdDeliveryDetailsdataQuery.GetBpdDeliveryDetailsdata bpdDeliveryDetailsdata;
    private GetBpdDeliveryDetailsdataQuery getPinCodesForShipToCodeQuery;
    private AWSAppSyncClient mAWSAppSyncClient;
    /**
     * Parallel to cityList: entry i of cityList is the cityDesc of entry i here. Both are rebuilt
     * on each query response.
     */
    private List<GetBpdDeliveryDetailsdataQuery.CityDetail> cityDetailList;
    /**
     * Raw pincode rows from the query. pincodeAutoList holds the matching "<pincodeDesc>
     * <pincode>" strings at the same indexes.
     */
    private List<GetBpdDeliveryDetailsdataQuery.PincodeDetail> pincodeVOLists;
    AutoCompleteTextView autoComplete_city;
    private AutoCompleteTextViewAdapter autoCompleteTextViewAdapter;
    private List<String> pincodeAutoList;
    private AutoCompleteTextView autoComplete_pincode;
    String address_city_code = "";
    private ArrayList<String> cityList;
    /**
     * Code and name of the city last clicked in autoComplete_city. validate requires cityCode for
     * ship-to codes other than "home" and "work".
     */
    private String cityCode = "";
    private String cityName = "";
    private String retailerCode = "";
    /**
     * Copied from the picker result and passed back with it. The typed-address result always sends
     * false instead.
     */
    private boolean registeredAddress = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before prepareControls, and preferences must exist before it,
        // because it calls findViewById and reads the user role.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_add_new_address_bpd);
        mContext = this;
        preferences = new AppSharedPreferences(this);
        prepareControls();
        getDataFromBundle(getArguments());
    }

    private void getDataFromBundle(Bundle arguments) {
    }

    private void prepareControls() {
        // Extras are optional. Without them shipToCode stays null, so no lists are fetched and the
        // picker shows "Select ship to code".
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("shipToCode")) {
                shipToCode = extras.getString("shipToCode");

            }
            if (extras.containsKey("retailerCode")) {
                retailerCode = extras.getString("retailerCode");

            }
            if (extras.containsKey("profile")) {
                // The profile arrives as a JSON string; it refills the address slot that a "home"
                // or "work" update does not edit.
                influncerprofile = new Gson().fromJson(extras.getString("profile"), Profile.class);
                isInfuncerProfile = true;
            }

            MyLog.showLogE(TAGG, "Add New Address ship to code" + shipToCode);
            MyLog.showLogE(TAGG, "retailerCode" + retailerCode);
        }
        textView_title = (TextView) findViewById(R.id.textView_title);
        imageView_address_back = (ImageView) findViewById(R.id.imageView_address_back);
        imageView_address_back.setOnClickListener(this);
        editText_contact_person = (EditText) findViewById(R.id.editText_contact_person);
        editText_contact_no = (EditText) findViewById(R.id.editText_contact_no);
        saveAddressCheckbox = (CheckBox) findViewById(R.id.save_addresscheck_bpd);
        edtAddressLineOne = (EditText) findViewById(R.id.edtAddressLineOne);
        textInputLayout1 = (TextInputLayout) findViewById(R.id.textInputLayout1);
        // Starts with the first address line focused, so the shared text watcher reports its
        // errors into textInputLayout1.
        edtAddressLineOne.requestFocus();
        autoComplete_city = (AutoCompleteTextView) findViewById(R.id.autoComplete_city);
        autoComplete_pincode = (AutoCompleteTextView) findViewById(R.id.autoComplete_pincode);

        // Selecting a city only records cityCode and cityName. Typing a name without selecting it
        // leaves cityCode empty, and validate rejects the form.
        autoComplete_city.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyLog.showLogE(TAGG, "spinner_autoComplete_city Postion" + position);
                // The clicked item text is looked up in cityList, which is built from the same
                // response in the same order as cityDetailList, so a filtered position still finds
                // the right row. The bounds and null checks stop a stale or shorter list from
                // throwing.
                int index = cityList != null ? cityList.indexOf(String.valueOf(parent.getItemAtPosition(position))) : NO_POSITION;
                if (cityDetailList != null && index >= 0 && cityDetailList.size() > index && cityDetailList.get(index) != null) {
                    GetBpdDeliveryDetailsdataQuery.CityDetail cityDetails = cityDetailList.get(index);
                    if (!TextUtils.isEmpty(cityDetails.cityCode())) {
                        cityCode = cityDetails.cityCode();
                        MyLog.showLogE(TAGG, "spinner_+ cityCode=" + cityCode);

                        if (!TextUtils.isEmpty(cityDetails.cityDesc())) {
                            cityName = cityDetails.cityDesc();
                            MyLog.showLogE(TAGG, "spinner_+ cityName+" + cityName);

                        }
                    }

                }

            }
        });

        // Opens the full city list on any touch, before the one-character threshold is met.
        // Returning false lets the field still take the touch for cursor and keyboard.
        autoComplete_city.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                autoComplete_city.showDropDown();
                autoComplete_city.requestFocus();
                return false;
            }
        });

        autoComplete_pincode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyLog.showLogE(TAGG, "spinner_+ pos=" + position);
                // A null list means the query has not returned yet, so the pick is ignored and
                // pinCode keeps its old value.
                if (pincodeAutoList != null) {
                    if (parent.getItemAtPosition(position).toString().length() >= 6) {
                        // items are "<description> <pincode>", so the pincode is the last six characters
                        String data = parent.getItemAtPosition(position).toString();
                        pinCode = data.substring(data.length() - 6);
                        MyLog.showLogE(TAGG, "spinner_+ pinCode=" + pinCode);
                    } else {
                        pinCode = parent.getItemAtPosition(position).toString();
                    }

                }
            }
        });

        // Same touch behaviour as the city field: the whole pincode list opens on touch.
        autoComplete_pincode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                autoComplete_pincode.showDropDown();
                autoComplete_pincode.requestFocus();
                return false;
            }
        });


        edtAddressLineTwo = (EditText) findViewById(R.id.edtAddressLineTwo);
        textInputLayout2 = (TextInputLayout) findViewById(R.id.textInputLayout2);
        edtAddressLineThree = (EditText) findViewById(R.id.edtAddressLineThree);
        textInputLayout3 = (TextInputLayout) findViewById(R.id.textInputLayout3);
        // All three address lines use the same input filter from Utility.
        edtAddressLineOne.setFilters(new InputFilter[]{Utility.getEditTextFilter()});
        edtAddressLineTwo.setFilters(new InputFilter[]{Utility.getEditTextFilter()});
        edtAddressLineThree.setFilters(new InputFilter[]{Utility.getEditTextFilter()});

        // One watcher serves all three lines, so it uses focus to pick which TextInputLayout shows
        // the error. An edit to an unfocused field changes no error.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                MyLog.showLogE(TAGG, "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                MyLog.showLogE(TAGG, "onTextChanged charSequence, int i, int i1, int i2=" + charSequence + i + i1 + i2);
                // Mirrors validate. Lines one and two need at least 5 characters; "abcd" shows the
                // error and "abcde" clears it.
                if (charSequence == null || charSequence.toString().equals("") || charSequence.length() < 5) {
                    if (edtAddressLineOne.isFocused()) {
                        textInputLayout1.setError("Minimum 5 characters are required");

                    } else if (edtAddressLineTwo.isFocused()) {
                        textInputLayout2.setError("Minimum 5 characters are required");

                    } else if (edtAddressLineThree.isFocused()) {
                        // Line three is optional, so emptying it clears the error instead of
                        // raising one.
                        if (charSequence == null || charSequence.toString().equals("")) {
                            textInputLayout3.setError(null);

                        } else {
                            textInputLayout3.setError("Minimum 5 characters are required");

                        }
                    }

                } else {
                    if (edtAddressLineOne.isFocused()) {
                        textInputLayout1.setError(null);
                    } else if (edtAddressLineTwo.isFocused()) {
                        textInputLayout2.setError(null);
                    } else if (edtAddressLineThree.isFocused()) {
                        textInputLayout3.setError(null);

                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                MyLog.showLogE(TAGG, "afterTextChanged");
                // Only non-empty edits drop the picked address. When onActivityResult clears the
                // lines with setText(""), the watcher fires with empty text, and this check keeps
                // that from undoing the pick it just made.
                if (editable != null && editable.length() > 0) {
                    isPreventResetDropDownAddress = false;
                    resetDropDownAddressSelect();

                }
            }
        };

        edtAddressLineOne.addTextChangedListener(textWatcher);
        edtAddressLineTwo.addTextChangedListener(textWatcher);
        edtAddressLineThree.addTextChangedListener(textWatcher);
        button_address_cancel = (Button) findViewById(R.id.button_address_cancel);
        button_address_done = (Button) findViewById(R.id.button_address_done);
        button_address_cancel.setOnClickListener(this);
        button_address_done.setOnClickListener(this);
        edtPincode = (EditText) findViewById(R.id.edtPincode);
        tablePinselection = (RelativeLayout) findViewById(R.id.tablePinselection);
        viewPinselection = findViewById(R.id.viewPinselection);
        textView_OR = findViewById(R.id.textView_OR);
        layout_drop_down = findViewById(R.id.layout_drop_down);


        // An influencer profile hides the drop-down and the OR label, so the picker cannot be
        // opened from here.
        if (isInfuncerProfile) {

            textView_OR.setVisibility(View.GONE);
            layout_drop_down.setVisibility(View.GONE);

        }

        textView_selected_address = (TextView) findViewById(R.id.textView_selected_address);
        // Initial prompt. onActivityResult replaces it with the chosen address, and
        // resetDropDownAddressSelect blanks it.
        textView_selected_address.setText("Please select delivery address");
        textView_selected_address.setOnClickListener(this);


        // Retailer users ("role_ret", compared ignoring case) get the address title string instead
        // of the layout's default title.
        if (preferences.getUserRole().equalsIgnoreCase("role_ret")) {
            textView_title.setText(getResources().getString(R.string.address));

        }
        // The city and pincode lists are fetched only when a ship-to code was passed in. The plain
        // pincode field is hidden in that case, except for "work" and "home", whose pincode is
        // typed into it.
        if (shipToCode != null) {
            if (!shipToCode.equalsIgnoreCase("work") && !shipToCode.equalsIgnoreCase("home"))
                edtPincode.setVisibility(View.GONE);
            // The AppSync client is created once and reused. It must exist before
            // getCityAndPinCodes enqueues the query.
            if (mAWSAppSyncClient == null)
                mAWSAppSyncClient = ClientFactory.getInstance(this);
            getCityAndPinCodes();
        }


    }


    /**
     * Forgets the picked saved address: the flag, the label and every field taken from the picker
     * result. addressId becomes "" rather than null.
     */
    private void resetDropDownAddressSelect() {
        MyLog.showLogE(TAGG, "resetDropDownAddressSelect");
        isdropdownAddress = false;
        if (textView_selected_address != null)
            textView_selected_address.setText("");
        company_name = null;
        address_one = null;
        address_two = null;
        address_three = null;
        address_four = null;
        address_city = null;
        addressId = "";
        address_pincode = null;
        person_name = null;
        person_contact = null;

    }


    public void onResume() {
        // Hides the keyboard and removes focus on every resume. With no field focused, text set
        // afterwards triggers no error in the shared watcher.
        AppConstants.hideKeyboard((Activity) mContext);
        clearFocus();
        super.onResume();
    }

    private void clearFocus() {
        edtAddressLineOne.clearFocus();
        edtAddressLineTwo.clearFocus();
        edtAddressLineThree.clearFocus();

        // Clears any "Minimum 5 characters" errors left from before the activity paused.
        textInputLayout1.setError(null);
        textInputLayout2.setError(null);
        textInputLayout3.setError(null);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picker is handled. A cancelled picker leaves
        // isdropdownAddress false, as set when it was opened, so typed entry stays active.
        if (resultCode == RESULT_OK && requestCode == ADDRESS_REQUEST_CODE) {
            isdropdownAddress = true;
            if (data == null) {
                return;
            }
            if (data.hasExtra("identify")) {
                isAddressIdentity = data.getStringExtra("identify");

            }

            company_name = data.getStringExtra("company_name");
            address_one = data.getStringExtra("address_one");
            address_two = data.getStringExtra("address_two");
            address_three = data.getStringExtra("address_three");
            address_four = data.getStringExtra("address_four");
            address_city = data.getStringExtra("address_city");
            address_city_code=data.getStringExtra("address_city_code");
            addressId = data.getStringExtra("addressId");
            address_pincode = data.getStringExtra("address_pincode");
            contactName = data.getStringExtra("contactName");
            person_contact = data.getStringExtra("person_contact");
            registeredAddress = data.getBooleanExtra("registeredAddress", false);

            // Joins the non-empty lines with ", " and appends the pincode. For example "12 Main
            // Rd", "" and "Block B" with pincode "560001" give "12 Main Rd, Block B - 560001".
            String address = "";
            if (address_one != null && !address_one.equalsIgnoreCase("")) {
                address = address_one;
            }
            if (address_two != null && !address_two.equalsIgnoreCase("")) {
                address = address + ", " + address_two;
            }
            if (address_three != null && !address_three.equalsIgnoreCase("")) {
                address = address + ", " + address_three;
            }

            deliveryAddress = address + " - " + address_pincode;
            textView_selected_address.setText(deliveryAddress);
            isNotBack = false;
            // Clears the typed lines and pincode so the picked address is the only one. Otherwise
            // Done would find both and show the "only one address" alert.
            if (edtAddressLineOne != null) {
                edtAddressLineOne.setText("");
            }
            if (edtAddressLineTwo != null) {
                edtAddressLineTwo.setText("");
            }
            if (edtAddressLineThree != null) {
                edtAddressLineThree.setText("");
            }
            if (edtPincode != null) {
                edtPincode.setText("");
            }


            // A pincode picked earlier from the autocomplete is dropped here so it does not count
            // as a second address on Done.
            if (!TextUtils.isEmpty(pinCode) && autoComplete_pincode != null) {
                isPreventResetDropDownAddress = true;
                if (pinCodeAdapter != null) {

                    pinCodeAdapter.notifyDataSetChanged();
                }

                pinCode = null;
            }

        }
    }

    /**
     * Sends one query keyed by shipToCode and retailerCode, which returns both city and pincode
     * details. CACHE_AND_NETWORK can deliver a cached response and then a network one, and each
     * delivery rebuilds the lists and adapters.
     */
    private void getCityAndPinCodes() {
        getPinCodesForShipToCodeQuery = GetBpdDeliveryDetailsdataQuery.builder().build();

        mAWSAppSyncClient.query(GetBpdDeliveryDetailsdataQuery.builder().shipToCode(shipToCode).retailerCode(retailerCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetBpdDeliveryDetailsdataQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetBpdDeliveryDetailsdataQuery.Data> response) {
                        if (response.data() != null) {
                            if (response.data().getBpdDeliveryDetailsdata() != null) {
                                bpdDeliveryDetailsdata = response.data().getBpdDeliveryDetailsdata();
                                if (bpdDeliveryDetailsdata != null) {
                                    if (bpdDeliveryDetailsdata.cityDetails() != null) {
                                        // Both lists are rebuilt together, in the same order, so
                                        // the index lookup in the city click handler stays
                                        // aligned.
                                        cityDetailList = new ArrayList<>();
                                        cityList = new ArrayList<>();
                                        cityDetailList.addAll(bpdDeliveryDetailsdata.cityDetails());
                                        if (cityDetailList != null && cityDetailList.size() > 0) {
                                            for (GetBpdDeliveryDetailsdataQuery.CityDetail model : cityDetailList) {

                                                cityList.add(model.cityDesc());
                                            }
                                        }
                                        runOnUiThread(() -> {

                                            autoCompleteTextViewAdapter = new AutoCompleteTextViewAdapter(AddNewAddressBpdActivity.this, R.layout.layout_autotext_row, cityList);
                                            // Suggestions appear after one typed character.
                                            autoComplete_city.setThreshold(1);
                                            autoComplete_city.setAdapter(autoCompleteTextViewAdapter);


                                        });
                                    }
                                    if (bpdDeliveryDetailsdata.pincodeDetails() != null) {
                                        // The pincode lists are built inside the UI-thread block,
                                        // so pincodeAutoList is never half-filled while a pincode
                                        // click reads it.
                                        runOnUiThread(() -> {

                                            pincodeVOLists = new ArrayList<>(bpdDeliveryDetailsdata.pincodeDetails());
                                            pincodeAutoList = new ArrayList<>();
                                            for (int i = 0; i < pincodeVOLists.size(); i++) {
                                                pincodeAutoList.add(pincodeVOLists.get(i).pincodeDesc() + " " + pincodeVOLists.get(i).pincode());
                                            }
                                            setAutoCompleteAdapter();
                                        });
                                    }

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
     * Does nothing for an empty list, so the field keeps any earlier adapter. It is called on the
     * UI thread, where runOnUiThread runs the block at once.
     */
    private void setAutoCompleteAdapter() {
        if (pincodeAutoList.size() > 0) {
            runOnUiThread(() -> {
                pincodeAutoCompleteAdapter = new PincodeAutoCompleteAdapter(mContext, R.layout.layout_autotext_row, pincodeAutoList);
                autoComplete_pincode.setThreshold(1);
                autoComplete_pincode.setAdapter(pincodeAutoCompleteAdapter);

            });


        }

    }

    /**
     * Needs pincodeVOLists to be loaded. An empty list leaves pinCodeAdapter unset, which is the
     * adapter onActivityResult refreshes.
     */
    private void setSpinnerAdpter() {
        if (pincodeVOLists.size() > 0) {

            // duplicate the first entry at the head of the list
            pincodeVOLists.add(0, pincodeVOLists.get(0));


            runOnUiThread(() -> {

                pinCodeAdapter = new PinCodeBpdAdapter(AddNewAddressBpdActivity.this, R.layout.layout_spinner_row, pincodeVOLists);

            });


        }

    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false. Lines are
     * trimmed first, so "  abcd " counts as 4 characters and fails the 5-character rule.
     */
    private boolean validate() {
        String address_line_one = edtAddressLineOne.getText().toString().trim();
        String address_line_two = edtAddressLineTwo.getText().toString().trim();
        String address_line_three = edtAddressLineThree.getText().toString().trim();

        // Applies only while a picked address is flagged; otherwise the typed lines are checked.
        if (isdropdownAddress && deliveryAddress == null) {
            Toast.makeText(AddNewAddressBpdActivity.this, "please select delivery address", Toast.LENGTH_SHORT).show();
            return false;
        } else if (address_line_one.isEmpty()) {
            Toast.makeText(AddNewAddressBpdActivity.this, getResources().getString(R.string.select_address_line), Toast.LENGTH_SHORT).show();
            return false;
        } else if (address_line_one.length() < 5) {
            Toast.makeText(AddNewAddressBpdActivity.this, getResources().getString(R.string.minimum_char_required_five_1), Toast.LENGTH_SHORT).show();
            return false;
        } else if (address_line_two.isEmpty()) {
            Toast.makeText(AddNewAddressBpdActivity.this, getResources().getString(R.string.select_address_line_two), Toast.LENGTH_SHORT).show();
            return false;
        } else if (address_line_two.length() < 5) {
            Toast.makeText(AddNewAddressBpdActivity.this, getResources().getString(R.string.minimum_char_required_five_2), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!address_line_three.isEmpty() && address_line_three.length() < 5) {
            Toast.makeText(AddNewAddressBpdActivity.this, getResources().getString(R.string.minimum_char_required_five_3), Toast.LENGTH_SHORT).show();
            return false;
        } else if (shipToCode != null) {
            if (shipToCode.equalsIgnoreCase("work") || shipToCode.equalsIgnoreCase("home")) {
                pinCode = edtPincode.getText().toString().trim();
                if (pinCode.equalsIgnoreCase("")) {
                    Toast.makeText(AddNewAddressBpdActivity.this, getResources().getString(R.string.select_pin_code), Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {

                if (pinCode == null || TextUtils.isEmpty(pinCode)) {
                    Toast.makeText(AddNewAddressBpdActivity.this, getResources().getString(R.string.select_pin_code), Toast.LENGTH_SHORT).show();
                    return false;

                }
                if (TextUtils.isEmpty(cityCode)) {
                    Toast.makeText(AddNewAddressBpdActivity.this, getResources().getString(R.string.select_city), Toast.LENGTH_SHORT).show();
                    return false;

                }
            }
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        // Back and Cancel both finish without setting a result.
        switch (v.getId()) {
            case R.id.imageView_address_back:
            case R.id.button_address_cancel:
                finish();
                break;
            case R.id.button_address_done:

                // Only line one is checked for typed content in the test below.
                String address_txt = "";
                if (edtAddressLineOne != null) {
                    address_txt = edtAddressLineOne.getText().toString().trim();

                }
                // For "home" and "work" the pincode is read from the plain field before the
                // one-address check, so a typed pincode counts as typed content.
                if (shipToCode != null) {
                    if (shipToCode.equalsIgnoreCase("work") || shipToCode.equalsIgnoreCase("home")) {
                        if (edtPincode != null) {
                            pinCode = edtPincode.getText().toString().trim();

                        }
                    }

                }
                // The alert is shown only when a saved address is picked and shown and typed
                // content is present as well. For example, picking a saved address and then
                // selecting a pincode from the list, which does not reset the pick, triggers the
                // alert.
                if ((TextUtils.isEmpty(pinCode) && TextUtils.isEmpty(address_txt)) || !isdropdownAddress || TextUtils.isEmpty(deliveryAddress)) {
                    // Returns the picked address unchanged, with the picker's own fields and
                    // identity.
                    if (isdropdownAddress) {
                        Intent intent = new Intent();
                        intent.putExtra("company_name", company_name);
                        intent.putExtra("address_one", address_one);
                        intent.putExtra("address_two", address_two);
                        intent.putExtra("address_three", address_three);
                        intent.putExtra("address_four", address_four);
                        intent.putExtra("address_city", address_city);
                        intent.putExtra("address_city_code", address_city_code);
                        intent.putExtra("address_pincode", address_pincode);
                        intent.putExtra("contactName", contactName);
                        intent.putExtra("person_contact", person_contact);
                        intent.putExtra("addressId", addressId);
                        intent.putExtra("isdropdownAddress", isdropdownAddress);
                        intent.putExtra("registeredAddress", registeredAddress);

                        intent.putExtra("identify", isAddressIdentity);
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {
                        // Typed path: nothing is returned unless validate passes.
                        if (validate()) {

                            if (shipToCode != null) {
                                if (shipToCode.equalsIgnoreCase("work") || shipToCode.equalsIgnoreCase("home")) {
                                    updateAddress();
                                } else {
                                    // Returns the typed address under "pinCode", not
                                    // "address_pincode", and with the selected city's name and
                                    // code, so callers read different keys for the two paths.
                                    Intent intent = new Intent();
                                    intent.putExtra("address_one", edtAddressLineOne.getText().toString());
                                    intent.putExtra("address_two", edtAddressLineTwo.getText().toString());
                                    intent.putExtra("address_three", edtAddressLineThree.getText().toString());
                                    intent.putExtra("pinCode", pinCode);
                                    intent.putExtra("isdropdownAddress", isdropdownAddress);
                                    intent.putExtra("address_city", cityName);
                                    intent.putExtra("address_city_code", cityCode);
                                    intent.putExtra("registeredAddress", false);
                                    setResult(RESULT_OK, intent);
                                    finish();


                                }

                            }
                        }

                    }


                } else {
                    Toast.makeText(AddNewAddressBpdActivity.this, getResources().getString(R.string.alert_select_only_one_address), Toast.LENGTH_SHORT).show();
                }
                break;
            // Opening the picker clears isdropdownAddress until a RESULT_OK comes back from it.
            case R.id.textView_selected_address:
                if (shipToCode != null) {
                    Intent login = new Intent(this, AddressBpdActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("shipToCode", shipToCode);
                    bundle.putString("retailerCode", retailerCode);
                    login.putExtras(bundle);
                    startActivityForResult(login, ADDRESS_REQUEST_CODE);
                    isdropdownAddress = false;

                } else {
                    Toast.makeText(AddNewAddressBpdActivity.this, "Select ship to code", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Requires a live connection; otherwise it only shows the no-internet toast. The request
     * always carries both home and work slots. The slot for shipToCode comes from the form, and
     * the other is refilled from influncerprofile through Utility.checkEmpty, or sent as empty
     * strings when no profile was passed.
     */
    private void updateAddress() {
        if (AppConstants.isConnectionAlive(AddNewAddressBpdActivity.this)) {
            AppConstants.showLoader(AddNewAddressBpdActivity.this);

            RetrofitInterface apiInterface = RetrofitClient.getClient().create(RetrofitInterface.class);

            Map<String, String> updateAddressMap = new HashMap<>();
            // The bearer token is sent as the call's token argument and is also placed in the
            // field map under "Authorization".
            String token = "Bearer " + preferences.getAccessToken();

            updateAddressMap.put("Authorization", token);
            // Only "home" and "work" reach this method, so the else branch is the work slot.
            if (shipToCode.equalsIgnoreCase("home")) {
                updateAddressMap.put("sapCode", preferences.getSapCode());

                updateAddressMap.put("homeAddress1", edtAddressLineOne.getText().toString());
                updateAddressMap.put("homeAddress2", edtAddressLineTwo.getText().toString());
                updateAddressMap.put("homeAddress3", edtAddressLineThree.getText().toString());
                updateAddressMap.put("homeAddressPin", pinCode);

                String workAddress1 = "";
                String workAddress2 = "";
                String workAddress3 = "";
                String workAddressPin = "";

                if (influncerprofile != null) {
                    workAddress1 = Utility.checkEmpty(influncerprofile.getWorkAddress1());

                    workAddress2 = Utility.checkEmpty(influncerprofile.getWorkAddress2());

                    workAddress3 = Utility.checkEmpty(influncerprofile.getWorkAddress3());

                    workAddressPin = Utility.checkEmpty(influncerprofile.getWorkAddressPin());
                }
                updateAddressMap.put("workAddress1", workAddress1);
                updateAddressMap.put("workAddress2", workAddress2);
                updateAddressMap.put("workAddress3", workAddress3);
                updateAddressMap.put("workAddressPin", workAddressPin);

            } else {


                updateAddressMap.put("sapCode", preferences.getSapCode());
                String homeAddress1 = "";
                String homeAddress2 = "";
                String homeAddress3 = "";
                String homeAddressPin = "";

                if (influncerprofile != null) {
                    homeAddress1 = Utility.checkEmpty(influncerprofile.getHomeAddress1());

                    homeAddress2 = Utility.checkEmpty(influncerprofile.getHomeAddress2());

                    homeAddress3 = Utility.checkEmpty(influncerprofile.getHomeAddress3());

                    homeAddressPin = Utility.checkEmpty(influncerprofile.getHomeAddressPin());
                }
                updateAddressMap.put("homeAddress1", homeAddress1);
                updateAddressMap.put("homeAddress2", homeAddress2);
                updateAddressMap.put("homeAddress3", homeAddress3);
                updateAddressMap.put("homeAddressPin", homeAddressPin);


                updateAddressMap.put("workAddress1", edtAddressLineOne.getText().toString());
                updateAddressMap.put("workAddress2", edtAddressLineTwo.getText().toString());
                updateAddressMap.put("workAddress3", edtAddressLineThree.getText().toString());
                updateAddressMap.put("workAddressPin", pinCode);
            }

            Call<com.ralsazo.oua.models.Response> call = apiInterface.updateAddress(token, updateAddressMap);
            call.enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(Call<com.ralsazo.oua.models.Response> call, retrofit2.Response<com.ralsazo.oua.models.Response> response) {

                    // The loader is dismissed on every response and failure before anything else.
                    AppConstants.dismissLoader(AddNewAddressBpdActivity.this);
                    // Any code other than 200 shows an error with the body's message when a body
                    // parsed, otherwise the HTTP status message.
                    if (response.code() != 200) {
                        AppConstants.showError(AddNewAddressBpdActivity.this, response.code(),
                                response.body() != null ? response.body().getResponseMessage() : response.message());
                    } else {
                        // On 200 the typed lines and pincode are returned to the caller. A 200
                        // with no body keeps the activity open.
                        if (response.body() != null) {
                            com.ralsazo.oua.models.Response address = response.body();
                            AppConstants.showToast(AddNewAddressBpdActivity.this, address.getResponseMessage());

                            Intent intent = new Intent();
                            intent.putExtra("address_one", edtAddressLineOne.getText().toString());
                            intent.putExtra("address_two", edtAddressLineTwo.getText().toString());
                            intent.putExtra("address_three", edtAddressLineThree.getText().toString());
                            intent.putExtra("pinCode", pinCode);
                            setResult(RESULT_OK, intent);
                            finish();

                        }
                    }
                }

                @Override
                public void onFailure(Call<com.ralsazo.oua.models.Response> call, Throwable t) {
                    // Network failure only logs and hides the loader, so the form stays filled and
                    // Done can be pressed again.
                    t.printStackTrace();
                    AppConstants.dismissLoader(AddNewAddressBpdActivity.this);
                }
            });
        } else {
            AppConstants.showToast(AddNewAddressBpdActivity.this, getResources().getString(R.string.no_internet));
        }


    }

    private Context getActivity() {
        return null;
    }

    private Bundle getArguments() {
        return null;
    }
}
