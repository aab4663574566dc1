/*
 * Collects a delivery address, either typed into three address lines with a pincode or picked from
 * a separate address list screen, and hands it back to the calling screen as result extras. The
 * launch extras decide the mode. A shipToCode of "work" or "home" shows a plain pincode field,
 * prefills it from a JSON profile and saves the edit to the server through Retrofit before
 * returning. Any other shipToCode loads a pincode suggestion list through AppSync instead. Typed
 * input and a picked address exclude each other: typing clears the pick, and a pick blanks the
 * typed fields. The done button runs a conflict check and validate before any result is set.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amazonaws.amplify.generated.graphql.GetPinCodesForShipToCodeQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.PinCodeAdapter;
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

/**
 * The activity listens to its own buttons and to selection events. isdropdownAddress,
 * deliveryAddress and the address_* fields hold a picked address, while the EditTexts and pinCode
 * hold typed input, and the handlers keep the two in step.
 */
public class AddNewAddressActivity extends BaseActivity implements
        AdapterView.OnItemSelectedListener, View.OnClickListener {

    private static final String TAGG = AddNewAddressActivity.class.getName();

    private boolean isViewShown = false;
    private boolean isNotBack = true;
    /**
     * Set only by getDataFromBundle, from the availableData value or from a separate flag entry.
     */
    private String flag;
    private TextView textView_title;
    private ImageView imageView_address_back;
    private Button button_address_cancel;
    private Button button_address_done;
    /**
     * True while a picked address is in effect. It is set when the picker returns OK and cleared
     * when typing starts or when the picker is opened again.
     */
    private boolean isdropdownAddress = false;
    private EditText editText_contact_person;
    private EditText editText_contact_no;
    private PinCodeAdapter pinCodeAdapter;
    private RelativeLayout tablePinselection;
    private View viewPinselection;
    private View layout_drop_down;
    private View textView_OR;
    private EditText edtAddressLineOne;

    TextInputLayout textInputLayout1;
    TextInputLayout textInputLayout2;
    TextInputLayout textInputLayout3;
    private AutoCompleteTextView autoComplete_pincode;
    private PincodeAutoCompleteAdapter pincodeAutoCompleteAdapter;
    private EditText edtAddressLineTwo;
    private EditText edtAddressLineThree;
    private EditText edtPincode;
    /**
     * Pincode for the typed address. It holds the trailing token of a picked suggestion, or the
     * pincode field text in work/home mode, and stays null until one of these sets it.
     */
    private String pinCode = null;
    /**
     * Launch mode taken from the "shipToCode" extra. "work" and "home", in any case, mean a
     * profile address edit; other values mean suggestion-list mode; null turns both off.
     */
    private String shipToCode = null;
    private Profile influncerprofile;
    /**
     * Display text of the picked address, e.g. "12 Main Rd, Sector 4 - 560001". Both validate and
     * the done button check it.
     */
    private String deliveryAddress;
    String company_name;
    String address_one;
    String address_two;
    String address_three;
    String address_four;
    String address_city;
    int addressId;
    String address_pincode;
    String person_name;
    String person_contact;
    /**
     * Passed on unchanged to the address picker screen.
     */
    private List<Retailer> retailerList;
    private GetPinCodesForShipToCodeQuery.GetPinCodesForShipToCode pinCodesForShipToCode;
    private List<GetPinCodesForShipToCodeQuery.PincodeVOList> pincodeVOLists;
    private GetPinCodesForShipToCodeQuery getPinCodesForShipToCodeQuery;
    /**
     * Autocomplete rows, one per pincode record, rebuilt on each AppSync response.
     */
    private List<String> pincodeAutoList;
    /**
     * One-shot guard that onItemSelected reads and then clears. It stops a selection event raised
     * right after an address is picked from wiping that pick.
     */
    private boolean isPreventResetDropDownAddress = false;

    /**
     * The "identify" extra from the picker, passed back unchanged with a picked address.
     */
    private String isAddressIdentity = "";

    private AWSAppSyncClient mAWSAppSyncClient;
    private Context mContext;
    private TextView textView_selected_address;
    private AppSharedPreferences preferences;
    public static final int NO_POSITION = -1;
    public RecyclerView mOwnerRecyclerView;

    private static final int REQUEST_CODE = 100;
    /**
     * Request code for the address picker; onActivityResult acts only on this code.
     */
    private static final int ADDRESS_REQUEST_CODE = 101;
    /**
     * True when a profile extra arrived, which hides the picker option so that only typed input is
     * offered.
     */
    private boolean isInfuncerProfile = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before prepareControls looks up views, and preferences must exist
        // before it reads the user role.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        mContext=this;
        preferences = new AppSharedPreferences(this);
        prepareControls();
        // Runs after prepareControls, so any flag it sets cannot affect the view setup done there.
        getDataFromBundle(getArguments());
    }

    /**
     * An availableData value of draft, newRequest, favourite or mergeRequest (any case) sets flag
     * to that value, unless a separate flag entry overrides it. placeOrder and other values leave
     * flag untouched, and a null bundle does nothing.
     */
    private void getDataFromBundle(Bundle arguments) {
        if (arguments != null) {
            if (arguments.getString("availableData").equalsIgnoreCase("draft")
                    || arguments.getString("availableData").equalsIgnoreCase("newRequest")
                    || arguments.getString("availableData").equalsIgnoreCase("favourite")
                    || arguments.getString("availableData").equalsIgnoreCase("mergeRequest")) {
                flag = arguments.getString("availableData");
                if (arguments.containsKey("flag")) {
                    flag = arguments.getString("flag");
                }
            } else if (arguments.getString("availableData").equalsIgnoreCase("placeOrder")) {
            }

        }
    }

    /**
     * Reads the launch extras first, because shipToCode and the profile decide which views show,
     * which fields are prefilled and whether the pincode list is fetched at the end.
     */
    private void prepareControls() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if(bundle.containsKey("shipToCode")){
                shipToCode = bundle.getString("shipToCode");
            }
            if(bundle.containsKey("retailerList")) {
                // An absent or null list stays null and is passed to the picker as null.
                if(bundle.getSerializable("retailerList") == null)
                    retailerList = null;
                else
                    retailerList = (List<Retailer>) bundle.getSerializable("retailerList");
            }
            if(bundle.containsKey("profile")){
                // The profile arrives as a JSON string and Gson parses it into a Profile.
                influncerprofile = new Gson().fromJson(bundle.getString("profile"), Profile.class);
                isInfuncerProfile = true;
            }

        }
        autoComplete_pincode = (AutoCompleteTextView)findViewById(R.id.autoComplete_pincode);
        pincodeAutoList = new ArrayList<>();
        textView_title = (TextView) findViewById(R.id.textView_title);
        imageView_address_back = (ImageView) findViewById(R.id.imageView_address_back);
        imageView_address_back.setOnClickListener(this);

        editText_contact_person = (EditText) findViewById(R.id.editText_contact_person);
        editText_contact_no = (EditText) findViewById(R.id.editText_contact_no);

        edtAddressLineOne = (EditText) findViewById(R.id.edtAddressLineOne);
        // Line one starts focused. The shared watcher uses focus to decide which field's error to
        // show.
        edtAddressLineOne.requestFocus();
        textInputLayout1 = (TextInputLayout) findViewById(R.id.textInputLayout1);
        edtAddressLineTwo = (EditText) findViewById(R.id.edtAddressLineTwo);
        textInputLayout2 = (TextInputLayout) findViewById(R.id.textInputLayout2);
        edtAddressLineThree = (EditText) findViewById(R.id.edtAddressLineThree);
        textInputLayout3 = (TextInputLayout) findViewById(R.id.textInputLayout3);

        // Tapping opens the full suggestion list without any typing. Returning false lets the view
        // still handle the touch normally, so the cursor and keyboard keep working.
        autoComplete_pincode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                autoComplete_pincode.showDropDown();
                autoComplete_pincode.requestFocus();
                return false;
            }
        });

        // pinCode comes from the picked row's text rather than its position, so the result stays
        // correct when the list is filtered.
        autoComplete_pincode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
            {
                MyLog.showLogE(TAGG, "spinner_+ pos=" + pos);
                if (pincodeAutoList != null) {
                    // The row's display text ends with the bare pincode. With a list entry
                    // of "Town 123456", pinCode becomes "123456".
                    String selected = parent.getItemAtPosition(pos).toString();
                    // When the text has no space, lastIndexOf gives -1 and the whole text becomes
                    // pinCode.
                    pinCode = selected.substring(selected.lastIndexOf(' ') + 1);
                    MyLog.showLogE(TAGG, "spinner_+ pinCode=" + pinCode);
                }
            }
        });

        // Each address line is capped at 34 characters, with the filter from Utility applied after
        // the length cap.
        InputFilter filter = new InputFilter.LengthFilter(34);
        edtAddressLineOne.setFilters(new InputFilter[]{filter, Utility.getEditTextFilter()});
        edtAddressLineTwo.setFilters(new InputFilter[]{filter, Utility.getEditTextFilter()});
        edtAddressLineThree.setFilters(new InputFilter[]{filter, Utility.getEditTextFilter()});


        // Retailers (role_ret, any case) get the address title; other roles keep the layout's
        // title.
        if(preferences.getUserRole().equalsIgnoreCase("role_ret")){
            textView_title.setText(getResources().getString(R.string.address));
        }

        // One watcher serves all three address lines, so it relies on focus to tell which field
        // changed. Text set while none of them has focus changes no error.
        TextWatcher textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                MyLog.showLogE(TAGG,"beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                MyLog.showLogE(TAGG,"onTextChanged charSequence, int i, int i1, int i2="+charSequence+i+i1+i2);
                // Non-empty text under 5 characters flags the focused field. For example, "Blk"
                // shows the error and "Blk 7" clears it.
                if (charSequence != null && !charSequence.toString().equals("")) {
                    if (charSequence.length() < 5) {
                        if (edtAddressLineOne.isFocused()) {
                            textInputLayout1.setError("Minimum 5 characters are required");
                        } else if (edtAddressLineTwo.isFocused()) {
                            textInputLayout2.setError("Minimum 5 characters are required");
                        } else if (edtAddressLineThree.isFocused()) {
                            textInputLayout3.setError("Minimum 5 characters are required");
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
                else {
                    // Empty text flags lines one and two as required, while an empty line three
                    // clears its error. This matches validate, which accepts an empty third line.
                    if (edtAddressLineOne.isFocused()) {
                        textInputLayout1.setError("Minimum 5 characters are required");
                    } else if (edtAddressLineTwo.isFocused()) {
                        textInputLayout2.setError("Minimum 5 characters are required");
                    } else if (edtAddressLineThree.isFocused()) {
                        if(charSequence != null && !charSequence.toString().equals("")) {
                            textInputLayout3.setError("Minimum 5 characters are required");
                        } else {
                            textInputLayout3.setError(null);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                MyLog.showLogE(TAGG,"afterTextChanged");
                // Any non-empty typed text drops a picked address, so typed and picked input never
                // both stand. Clearing a field to empty does not reach this point, which is why
                // the setText("") calls after a pick keep the pick.
                if (editable != null && editable.length() > 0) {
                    // Also clears the one-shot guard, so the next selection event resets as usual.
                    isPreventResetDropDownAddress = false;
                    resetDropDownAddressSelect();
                }
            }
        };
        edtAddressLineOne.addTextChangedListener(textWatcher2);
        edtAddressLineTwo.addTextChangedListener(textWatcher2);
        edtAddressLineThree.addTextChangedListener(textWatcher2);

        button_address_cancel = (Button) findViewById(R.id.button_address_cancel);
        button_address_done = (Button) findViewById(R.id.button_address_done);
        button_address_cancel.setOnClickListener(this);
        button_address_done.setOnClickListener(this);

        edtPincode = (EditText) findViewById(R.id.edtPincode);
        tablePinselection = (RelativeLayout) findViewById(R.id.tablePinselection);
        viewPinselection = findViewById(R.id.viewPinselection);
        textView_OR = findViewById(R.id.textView_OR);
        layout_drop_down = findViewById(R.id.layout_drop_down);

        // When a profile is present, the picker and its OR separator are hidden.
        if(isInfuncerProfile){
            textView_OR.setVisibility(View.GONE);
            layout_drop_down.setVisibility(View.GONE);
        }
        // The label starts as a prompt, and tapping it opens the address picker.
        textView_selected_address = (TextView) findViewById(R.id.textView_selected_address);
        textView_selected_address.setText("Please select delivery address");
        textView_selected_address.setOnClickListener(this);
        // A null shipToCode skips both branches, so neither the pincode field setup nor the
        // suggestion fetch happens.
        if(shipToCode != null){
            if(shipToCode.equalsIgnoreCase("work") || shipToCode.equalsIgnoreCase("home")){
                // In work/home mode the pincode is typed into edtPincode and the suggestion table
                // is hidden.
                edtPincode.setVisibility(View.VISIBLE);
                tablePinselection.setVisibility(View.GONE);
                viewPinselection.setVisibility(View.GONE);
                button_address_done.setText(getString(R.string.label_submit));
                // Only non-null profile values are prefilled. Each setText runs the shared
                // watcher, and onResume clears any errors it raises here.
                if(influncerprofile != null){
                    switch (shipToCode){
                        case "work":
                            if(influncerprofile.getWorkAddress1() != null)
                                edtAddressLineOne.setText(influncerprofile.getWorkAddress1());
                            if(influncerprofile.getWorkAddress2() != null)
                                edtAddressLineTwo.setText(influncerprofile.getWorkAddress2());
                            if(influncerprofile.getWorkAddress3() != null)
                                edtAddressLineThree.setText(influncerprofile.getWorkAddress3());
                            if(influncerprofile.getWorkAddressPin() != null)
                                edtPincode.setText(influncerprofile.getWorkAddressPin());
                            break;
                        case "home":
                            if(influncerprofile.getHomeAddress1() != null)
                                edtAddressLineOne.setText(influncerprofile.getHomeAddress1());
                            if(influncerprofile.getHomeAddress2() != null)
                                edtAddressLineTwo.setText(influncerprofile.getHomeAddress2());
                            if(influncerprofile.getHomeAddress3() != null)
                                edtAddressLineThree.setText(influncerprofile.getHomeAddress3());
                            if(influncerprofile.getHomeAddressPin() != null)
                                edtPincode.setText(influncerprofile.getHomeAddressPin());
                            break;
                    }
                }

            } else {
                edtPincode.setVisibility(View.GONE);
                // The AppSync client is created only once and only in suggestion-list mode, before
                // getPinCodes needs it.
                if(mAWSAppSyncClient == null){
                    mAWSAppSyncClient = ClientFactory.getInstance(this);
                }
                getPinCodes();
            }
        }

    }

    /**
     * Forgets a picked address: it clears the flag, the label and every address_* field, and sets
     * addressId back to 0. deliveryAddress is not cleared here.
     */
    private void resetDropDownAddressSelect() {
        MyLog.showLogE(TAGG,"resetDropDownAddressSelect");
        isdropdownAddress = false;
        if(textView_selected_address != null) {
            textView_selected_address.setText("");
        }
        company_name = null;
        address_one = null;
        address_two = null;
        address_three = null;
        address_four = null;
        address_city = null;
        addressId = 0;
        address_pincode = null;
        person_name = null;
        person_contact = null;
    }

    @Override
    public void onResume() {
        // mContext is this activity, set in onCreate.
        final Activity activity = (Activity) mContext;
        AppConstants.hideKeyboard(activity);
        // Clears focus and all three errors, including any the watcher raised while fields were
        // prefilled or blanked before the screen appeared.
        clearFocus();
        super.onResume();
    }
    private void clearFocus() {
        edtAddressLineOne.clearFocus();
        edtAddressLineTwo.clearFocus();
        edtAddressLineThree.clearFocus();
        textInputLayout1.setError(null);
        textInputLayout2.setError(null);
        textInputLayout3.setError(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, leave all state as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ADDRESS_REQUEST_CODE:
                    // The pick flag is set before the null-data check, so an OK result without
                    // data still counts as a pick and leaves deliveryAddress as before.
                    isdropdownAddress = true;
                    if (data == null) {
                        return;
                    }
                    if(data.hasExtra("identify"))
                        isAddressIdentity = data.getStringExtra("identify");
                    company_name = data.getStringExtra("company_name");
                    address_one = data.getStringExtra("address_one");
                    address_two = data.getStringExtra("address_two");
                    address_three = data.getStringExtra("address_three");
                    address_four = data.getStringExtra("address_four");
                    address_city = data.getStringExtra("address_city");
                    // addressId is -1 when the picker sends none.
                    addressId = data.getIntExtra("addressId", -1);
                    address_pincode = data.getStringExtra("address_pincode");
                    person_name = data.getStringExtra("person_name");
                    person_contact = data.getStringExtra("person_contact");
                    {
                        // Non-empty lines are joined with ", " and the pincode is added after " -
                        // ". With lines "12 Main Rd", "" and "Sector 4" and pincode "560001", the
                        // label reads "12 Main Rd, Sector 4 - 560001".
                        String formattedAddress = "";
                        if (address_one != null && !address_one.equalsIgnoreCase("")) {
                            formattedAddress += address_one;
                        }
                        if (address_two != null && !address_two.equalsIgnoreCase("")) {
                            formattedAddress += ", " + address_two;
                        }
                        if (address_three != null && !address_three.equalsIgnoreCase("")) {
                            formattedAddress += ", " + address_three;
                        }
                        deliveryAddress = formattedAddress + " - " + address_pincode;
                        textView_selected_address.setText(deliveryAddress);
                    }

                    isNotBack = false;

                    // Blanking the typed fields enforces the one-address rule from this side.
                    // Empty text does not trigger the watcher's reset, so the pick survives.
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

                    // A leftover suggestion pincode is dropped so that the done button's conflict
                    // check sees no typed pincode. The guard is set first, so a selection event
                    // from the adapter refresh keeps the pick.
                    if (!TextUtils.isEmpty(pinCode) && autoComplete_pincode != null) {
                        isPreventResetDropDownAddress = true;
                        if(pinCodeAdapter != null)
                            pinCodeAdapter.notifyDataSetChanged();
                        pinCode = null;
                    }

                    break;
            }
        }
    }

    /**
     * Queries pincodes for the current shipToCode with cache-and-network fetching, so onResponse
     * can run once from the cache and again from the network. Clearing the list first stops the
     * second pass from duplicating rows.
     */
    private void getPinCodes() {
        getPinCodesForShipToCodeQuery = GetPinCodesForShipToCodeQuery.builder().build();
        mAWSAppSyncClient.query(GetPinCodesForShipToCodeQuery.builder().shipToCode(shipToCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetPinCodesForShipToCodeQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull final Response<GetPinCodesForShipToCodeQuery.Data> response) {
                        // A null data, payload or list leaves the previous suggestions in place,
                        // and a failure is only printed.
                        if (response.data() != null) {
                            if (response.data().getPinCodesForShipToCode() != null) {
                                pinCodesForShipToCode = response.data().getPinCodesForShipToCode();
                                if (pinCodesForShipToCode.pincodeVOList() != null) {
                                    pincodeVOLists = new ArrayList<GetPinCodesForShipToCodeQuery.PincodeVOList>(pinCodesForShipToCode.pincodeVOList());
                                    pincodeAutoList.clear();
                                    for (int i = 0; i < pincodeVOLists.size(); i++) {
                                        // Each entry is "locationName pincode", and its trailing
                                        // pincode becomes the pinCode value when picked.
                                        pincodeAutoList.add(pincodeVOLists.get(i).locationName() + " " + pincodeVOLists.get(i).pincode());
                                    }
                                    setAutoCompleteAdapter();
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
     * An empty list installs no adapter. runOnUiThread makes the widget changes happen on the UI
     * thread, whichever thread calls this.
     */
    private void setAutoCompleteAdapter() {
        if (pincodeAutoList.size() > 0) {
            runOnUiThread(() -> {
                pincodeAutoCompleteAdapter = new PincodeAutoCompleteAdapter(AddNewAddressActivity.this, R.layout.layout_autotext_row, pincodeAutoList);
                // A threshold of 1 makes suggestions appear after one typed character.
                autoComplete_pincode.setThreshold(1);
                autoComplete_pincode.setAdapter(pincodeAutoCompleteAdapter);
            });
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        MyLog.showLogE(TAGG,"onItemSelected");
        // Position 0 sets no pincode. Other positions index pincodeVOLists directly, so that list
        // must be loaded and must line up with the selection list.
        if (position == 0) {
        } else {
            pinCode = pincodeVOLists.get(position).pincode();
        }
        // The reset is skipped once after a pick, and the guard is then cleared so later
        // selections reset as usual.
        if(!isPreventResetDropDownAddress) {
            resetDropDownAddressSelect();
        }
        isPreventResetDropDownAddress = false;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: the picked-address
     * label, line one, line two, the optional line three, then the pincode for the mode. Lines are
     * trimmed first, so "   ab  " counts as 2 characters and fails the 5-character minimum.
     */
    private boolean validate() {
        String addressLineOne = "";
        String addressLineTwo = "";
        String addressLineThree = "";
        addressLineOne = edtAddressLineOne.getText().toString().trim();
        addressLineTwo = edtAddressLineTwo.getText().toString().trim();
        addressLineThree = edtAddressLineThree.getText().toString().trim();

        // A pick flagged without a built label, as after an OK result that carried no data, is
        // rejected.
        if(isdropdownAddress){
            if(deliveryAddress == null){
                Toast.makeText(this, "please select delivery address", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (addressLineOne.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.select_address_line), Toast.LENGTH_SHORT).show();
            return false;
        } else if (addressLineOne.length() < 5) {
            Toast.makeText(this, getResources().getString(R.string.minimum_char_required_five_1), Toast.LENGTH_SHORT).show();
            return false;
        } else if (addressLineTwo.isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.select_address_line_two), Toast.LENGTH_SHORT).show();
            return false;
        } else if (addressLineTwo.length() < 5) {
            Toast.makeText(this, getResources().getString(R.string.minimum_char_required_five_2), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!addressLineThree.isEmpty()) {
            if (addressLineThree.length() < 5) {
                Toast.makeText(this, getResources().getString(R.string.minimum_char_required_five_3), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // In work/home mode the pincode field text becomes pinCode; otherwise a suggestion must
        // already have been picked. A null shipToCode skips the pincode check.
        if(shipToCode != null){
            if(shipToCode.equalsIgnoreCase("work") || shipToCode.equalsIgnoreCase("home")){
                pinCode = edtPincode.getText().toString().trim();
                if(pinCode.equalsIgnoreCase("")){
                    Toast.makeText(this, getResources().getString(R.string.select_pin_code), Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else if (pinCode == null || TextUtils.isEmpty(pinCode)) {
                Toast.makeText(this, getResources().getString(R.string.select_pin_code), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Cancel and back close the screen without setting a result, so the caller sees a
        // cancelled result.
        switch (view.getId()) {
            case R.id.button_address_cancel:
            case R.id.imageView_address_back:
                finish();
                break;
            case R.id.button_address_done:
                String addressLineOne = "";
                if (edtAddressLineOne != null) {
                    addressLineOne = edtAddressLineOne.getText().toString().trim();
                }
                // In work/home mode pinCode is refreshed from the field, so the check below sees
                // current input.
                if(shipToCode != null){
                    if(shipToCode.equalsIgnoreCase("work") || shipToCode.equalsIgnoreCase("home")){
                        if(edtPincode != null)
                            pinCode = edtPincode.getText().toString().trim();
                    }
                }
                // The toast branch is reached only when a labelled pick is active and a typed
                // pincode or line one is also present. Every other case goes to the first branch,
                // which returns the pick if one is active and otherwise validates the typed input.
                if ((TextUtils.isEmpty(pinCode) && TextUtils.isEmpty(addressLineOne)) || (!isdropdownAddress || TextUtils.isEmpty(deliveryAddress))){
                    // Returns the picked address as it stands, without running validate.
                    if(isdropdownAddress){
                        Intent intent = new Intent();
                        intent.putExtra("company_name", company_name);
                        intent.putExtra("address_one", address_one);
                        intent.putExtra("address_two", address_two);
                        intent.putExtra("address_three", address_three);
                        intent.putExtra("address_four", address_four);
                        intent.putExtra("address_city", address_city);
                        intent.putExtra("address_pincode", address_pincode);
                        intent.putExtra("person_name", person_name);
                        intent.putExtra("person_contact", person_contact);
                        intent.putExtra("addressId", addressId);
                        intent.putExtra("isdropdownAddress", isdropdownAddress);
                        intent.putExtra("identify", isAddressIdentity);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        // In the typed path, work/home mode saves to the server and returns only
                        // after success. Other modes return at once with the untrimmed text of the
                        // three lines and pinCode. A null shipToCode passes validate but sets no
                        // result.
                        if (validate()){
                            if (shipToCode != null){
                                if(shipToCode.equalsIgnoreCase("work") || shipToCode.equalsIgnoreCase("home")){
                                    updateAddress();
                                } else {
                                    Intent intent = new Intent();
                                    intent.putExtra("address_one", edtAddressLineOne.getText().toString());
                                    intent.putExtra("address_two", edtAddressLineTwo.getText().toString());
                                    intent.putExtra("address_three", edtAddressLineThree.getText().toString());
                                    intent.putExtra("pinCode", pinCode);
                                    intent.putExtra("isdropdownAddress", isdropdownAddress);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }
                        }
                    }
                } else {
                    // both a typed address and a selected delivery address are present
                    Toast.makeText(this, getResources().getString(R.string.alert_select_only_one_address), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.textView_selected_address:
                // The picker needs a shipToCode. The flag is cleared at launch and set again only
                // if the picker returns OK.
                if (this.shipToCode != null) {
                    Intent intent = new Intent(this, AddressActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("shipToCode", this.shipToCode);
                    // The cast requires the list to be an ArrayList or null.
                    bundle.putSerializable("retailerList", (ArrayList<Retailer>)retailerList);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, ADDRESS_REQUEST_CODE);
                    isdropdownAddress = false;
                } else {
                    Toast.makeText(this, "Select ship to code", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Sends the full home and work address set for the user's sapCode. The edited set comes from
     * the fields and pinCode; the other set is copied from the profile through Utility.checkEmpty,
     * or sent as empty strings when there is no profile.
     */
    private void updateAddress(){

        // When offline, only a no-internet toast is shown and nothing is sent.
        if (AppConstants.isConnectionAlive(this)) {
            AppConstants.showLoader(this);

            RetrofitInterface retrofitInterface = RetrofitClient.getClient().create(RetrofitInterface.class);
            Map<String, String> body = new HashMap<>();
            // The bearer token goes both as the call's token argument and as an Authorization
            // entry in the body.
            String token = "Bearer " + preferences.getAccessToken();

            body.put("Authorization",token);

            if(shipToCode.equalsIgnoreCase("home")){
                body.put("sapCode", preferences.getSapCode());
                body.put("homeAddress1",edtAddressLineOne.getText().toString());
                body.put("homeAddress2",edtAddressLineTwo.getText().toString());
                body.put("homeAddress3",edtAddressLineThree.getText().toString());
                body.put("homeAddressPin",pinCode);

                String workAddress1 ="";
                String workAddress2 ="";
                String workAddress3 ="";String workAddressPin ="";

                if (influncerprofile != null) {
                    workAddress1 = Utility.checkEmpty(influncerprofile.getWorkAddress1());
                    workAddress2 = Utility.checkEmpty(influncerprofile.getWorkAddress2());
                    workAddress3 = Utility.checkEmpty(influncerprofile.getWorkAddress3());
                    workAddressPin = Utility.checkEmpty(influncerprofile.getWorkAddressPin());
                }
                body.put("workAddress1",workAddress1);
                body.put("workAddress2",workAddress2);
                body.put("workAddress3",workAddress3);
                body.put("workAddressPin",workAddressPin);

            } else {
                body.put("sapCode", preferences.getSapCode());

                String homeAddress1 ="";
                String homeAddress2 ="";
                String homeAddress3 ="";String homeAddressPin ="";

                if (influncerprofile != null) {
                    homeAddress1 = Utility.checkEmpty(influncerprofile.getHomeAddress1());
                    homeAddress2 = Utility.checkEmpty(influncerprofile.getHomeAddress2());
                    homeAddress3 = Utility.checkEmpty(influncerprofile.getHomeAddress3());
                    homeAddressPin = Utility.checkEmpty(influncerprofile.getHomeAddressPin());
                }
                body.put("homeAddress1",homeAddress1);
                body.put("homeAddress2",homeAddress2);
                body.put("homeAddress3",homeAddress3);
                body.put("homeAddressPin",homeAddressPin);
                body.put("workAddress1",edtAddressLineOne.getText().toString());
                body.put("workAddress2",edtAddressLineTwo.getText().toString());
                body.put("workAddress3",edtAddressLineThree.getText().toString());
                body.put("workAddressPin",pinCode);
            }
            // Every callback path dismisses the loader shown above.
            retrofitInterface.updateAddress(token,body).enqueue(new Callback<com.ralsazo.oua.models.Response>() {
                @Override
                public void onResponse(Call<com.ralsazo.oua.models.Response> call, retrofit2.Response<com.ralsazo.oua.models.Response> response) {
                    AppConstants.dismissLoader(AddNewAddressActivity.this);
                    // Only a 200 with a body returns the fields to the caller and closes the
                    // screen. A 200 without a body keeps the screen open with no message.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            com.ralsazo.oua.models.Response responses = response.body();
                            AppConstants.showToast(AddNewAddressActivity.this, responses.getResponseMessage());
                            Intent intent = new Intent();
                            intent.putExtra("address_one", edtAddressLineOne.getText().toString());
                            intent.putExtra("address_two", edtAddressLineTwo.getText().toString());
                            intent.putExtra("address_three", edtAddressLineThree.getText().toString());
                            intent.putExtra("pinCode", pinCode);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    } else {
                        // A non-200 response shows the body's message if there is one, and
                        // otherwise the HTTP status message.
                        AppConstants.showError(AddNewAddressActivity.this,response.code(),
                                response.body() != null ? response.body().getResponseMessage() : response.message());
                    }
                }

                @Override
                public void onFailure(Call<com.ralsazo.oua.models.Response> call, Throwable t) {
                    // A network failure only logs and hides the loader, leaving the screen open
                    // for another try.
                    t.printStackTrace();
                    AppConstants.dismissLoader(AddNewAddressActivity.this);
                }
            });
        } else {
            AppConstants.showToast(this,getResources().getString(R.string.no_internet));
        }
    }



    private Context getActivity() {
        return null;
    }

    private Bundle getArguments() {
        return null;
    }

}
