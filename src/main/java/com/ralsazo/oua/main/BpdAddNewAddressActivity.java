/*
 * Lets the user choose a delivery address, either from a server-provided list or by typing three
 * address lines and picking a pincode, and returns the choice to the caller through setResult.
 * onCreate reads the launch extras, starts an AppSync query for delivery data and wires the views.
 * The query callback fills addressDetails and pincodeDetails plus parallel search lists, which the
 * two dropdown click handlers read later. Typing into any line clears the dropdown selection, and
 * picking from the dropdown clears the typed lines. The Done handler validates whichever source is
 * filled and puts the result into the launching Intent before finishing.
 */
package com.ralsazo.oua.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.amazonaws.amplify.generated.graphql.GetBpdDeliveryDetailsdataV2Query;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.google.android.material.textfield.TextInputLayout;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.multiretailerdev.CommonSearchModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.util.onButtonClick;
import com.ralsazo.oua.util.v2utils.CommonAlertDialog;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class BpdAddNewAddressActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAGG = BpdAddNewAddressActivity.class.getName();
    private static final int REQUEST_CODE = 100;
    private static final int ADDRESS_REQUEST_CODE = 101;
    /**
     * Read by the no-argument updateArrowIcon to pick the up or down arrow for the address
     * dropdown.
     */
    boolean isArrowUp = false;
    /**
     * The Intent that launched this activity; the Done handler adds its result extras to this same
     * object and passes it to setResult, so launch extras such as shipCode travel back too.
     */
    Intent intent;
    CheckBox save_addresscheck_bpd;
    ImageView dropdownAddress;
    private ImageView pincodeDropDown;
    private String previousText = "";
    private String previousText1 = "";
    private String previousText2 = "";

    private LinearLayout selectAddressLayout;
    private TextView textView_selected_address, autoComplete_pincode;
    private EditText edtAddressLineOne_bpd, edtAddressLineTwo, edtAddressLineThree;
    TextInputLayout textInputLayout1, textInputLayout2, textInputLayout3;
    private Button button_close_bpd, button_address_done;
    private Context mContext;
    private AppSharedPreferences preferences;
    private AWSAppSyncClient mAWSAppSyncClient;
    private GetBpdDeliveryDetailsdataV2Query getBpdDeliveryDetailsdataV2Query;
    /**
     * Search entries for the popups; each CommonSearchModel stores its index into addressDetails
     * or pincodeDetails, so a popup pick can be mapped back to the full record.
     */
    private ArrayList<CommonSearchModel> addressListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> pinCodeListCommonSearch = new ArrayList<>();
    /**
     * Parts of the address picked from the dropdown, kept so the Done handler can return them as
     * separate extras.
     */
    private String addressSelected, addressSelected1, addressSelected2, addressSelected3, contactName, contactNo, addressSelectedPincode;
    private boolean isdropdownAddress = false;
    private String shipToCode = null;
    private String pinCode = null;
    private List<GetBpdDeliveryDetailsdataV2Query.AddressDetail> addressDetails;
    private List<GetBpdDeliveryDetailsdataV2Query.PincodeDetail> pincodeDetails;
    String selectedPincode = null;
    /**
     * customerCode comes from preferences, shipTocodeFromIntent from the launch Intent, and
     * pinCodeToBeShared is set only by a pick in the pincode popup.
     */
    private String customerCode, shipTocodeFromIntent, pinCodeToBeShared;
    private GetBpdDeliveryDetailsdataV2Query.GetBpdDeliveryDetailsdataV2 getBpdDeliveryDetailsdataV2 = null;
    /**
     * Open/closed toggles for the two popups: 0 means closed, so the next click opens it; 1 means
     * open, so the next click dismisses it.
     */
    private int countShipToDropdown = 0, countPinCodeDropDown = 0;
    /**
     * Launch extras that are echoed back in the result; when both are present only cardOne is
     * re-added.
     */
    private String cardOne = null, cardTwo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addnewaddress_bpd);
        intent = getIntent();
        shipTocodeFromIntent = intent.getStringExtra("shipCode");

        cardOne = intent.getStringExtra("cardOne");
        cardTwo = intent.getStringExtra("cardTwo");
        mContext = this;
        preferences = new AppSharedPreferences(this);
        // The query runs asynchronously, so the lists are usually still empty right after this
        // call; the dropdown handlers check list sizes at click time rather than here.
        getDeliveryDetailsMasterDataV2();
        prepareControls();

    }


    /**
     * Set true after a dropdown pick and false whenever a typed line becomes non-empty.
     */
    private boolean isPreventResetDropDownAddress = false;

    /**
     * getting all the address for V2
     */
    private void getDeliveryDetailsMasterDataV2() {

        // customerCode is set only when the stored SAP code is non-empty; otherwise it keeps its
        // previous value, null on first use, and that is what the query sends.
        if (preferences != null && !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
            customerCode = preferences.getSapCodeSelectedMemberType("");
        }
        // The client is created once and reused across calls.
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(this);

        // This argument-less query object serves only as the key under which the response is
        // written to the local store below.
        getBpdDeliveryDetailsdataV2Query = GetBpdDeliveryDetailsdataV2Query.builder().build();


        // With CACHE_AND_NETWORK the callback can run twice, once for cached data and once for the
        // network result; each run rebuilds the lists from scratch, so the later response replaces
        // the earlier one instead of being appended.
        mAWSAppSyncClient.query(GetBpdDeliveryDetailsdataV2Query.builder().shipToCode(shipTocodeFromIntent).sapCode(customerCode).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetBpdDeliveryDetailsdataV2Query.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetBpdDeliveryDetailsdataV2Query.Data> response) {

                        try {
                            if (response.data() != null) {
                                if (response.data().getBpdDeliveryDetailsdataV2() != null) {
                                    getBpdDeliveryDetailsdataV2 = response.data().getBpdDeliveryDetailsdataV2();

                                    GetBpdDeliveryDetailsdataV2Query.Data newData = new GetBpdDeliveryDetailsdataV2Query.Data(getBpdDeliveryDetailsdataV2);
                                    Log.d("addressREsponse", "onResponse: " + newData);
                                    mAWSAppSyncClient.getStore().write(getBpdDeliveryDetailsdataV2Query,
                                            newData).enqueue(null);

                                    // Both lists are filled only when addressDetails is present;
                                    // a null pincodeDetails leaves the pincode list empty.
                                    if (response.data().getBpdDeliveryDetailsdataV2().addressDetails() != null) {

                                        // Fresh lists are created rather than cleared, which keeps
                                        // a second callback from duplicating entries.
                                        addressDetails = new ArrayList<>();
                                        pincodeDetails = new ArrayList<>();
                                        addressListCommonSearch = new ArrayList<>();
                                        pinCodeListCommonSearch = new ArrayList<>();
                                        addressDetails.addAll(getBpdDeliveryDetailsdataV2.addressDetails());
                                        if (getBpdDeliveryDetailsdataV2.pincodeDetails() != null) {
                                            pincodeDetails.addAll(getBpdDeliveryDetailsdataV2.pincodeDetails());
                                        }
                                        // Starting at -1 and incrementing before each add gives
                                        // positions 0, 1, 2 that match list indexes; for three
                                        // address records the entries get positions 0, 1 and 2.
                                        int count = -1;
                                        if (addressDetails != null && addressDetails.size() > 0) {
                                            for (GetBpdDeliveryDetailsdataV2Query.AddressDetail result : addressDetails) {
                                                count++;
                                                // Search text joins the three lines and the postal
                                                // code with spaces, e.g. "A B C 110001" for lines A,
                                                // B, C and code 110001.
                                                String data = result.shipToAddress1() + " " + result.shipToAddress2() + " " + result.shipToAddress3() + " " + result.postalCode();
                                                addressListCommonSearch.add(new CommonSearchModel(data, count));
                                            }
                                        }
                                        count = -1;
                                        if (pincodeDetails != null && pincodeDetails.size() > 0) {
                                            for (GetBpdDeliveryDetailsdataV2Query.PincodeDetail result : pincodeDetails) {
                                                count++;
                                                // Pincode entries read as description, "- ", then
                                                // the code, e.g. "North- 110001".
                                                String data = result.pincodeDesc() + "- " + result.pincode();
                                                pinCodeListCommonSearch.add(new CommonSearchModel(data, count));
                                            }
                                        }
                                    }

                                }
                            }


                        } catch (Exception e) {
                            // Any exception is logged and swallowed, leaving the lists as they
                            // were; a failed parse therefore shows up later as the no-data toast.
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // On network failure nothing else happens, so empty lists make both
                        // dropdowns show the no-data toast.
                        e.printStackTrace();
                    }
                });
    }


    /**
     * Binds the views, applies the shared input filter to the three address lines, attaches one
     * TextWatcher to all of them, and wires the address dropdown and the buttons.
     */
    private void prepareControls() {

        save_addresscheck_bpd = findViewById(R.id.save_addresscheck_bpd);
        dropdownAddress = findViewById(R.id.dropdownAddress);
        pincodeDropDown = findViewById(R.id.pincodeDropDown);
        edtAddressLineOne_bpd = findViewById(R.id.edtAddressLineOne_bpd);
        textInputLayout1 = findViewById(R.id.textInputLayout1);
        // Line one gets focus here, but onResume clears focus from all lines afterwards.
        edtAddressLineOne_bpd.requestFocus();
        autoComplete_pincode = findViewById(R.id.autoComplete_pincode);
        edtAddressLineTwo = findViewById(R.id.edtAddressLineTwo);
        textInputLayout2 = findViewById(R.id.textInputLayout2);
        edtAddressLineThree = findViewById(R.id.edtAddressLineThree);
        textInputLayout3 = findViewById(R.id.textInputLayout3);

        edtAddressLineOne_bpd.setFilters(new InputFilter[]{Utility.getEditTextFilter()});
        edtAddressLineTwo.setFilters(new InputFilter[]{Utility.getEditTextFilter()});
        edtAddressLineThree.setFilters(new InputFilter[]{Utility.getEditTextFilter()});

        // One watcher serves all three lines, so it decides which TextInputLayout to update by
        // checking which EditText currently has focus.
        TextWatcher editTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                MyLog.showLogE(TAGG, "onTextChanged charSequence, int i, int i1, int i2=" + charSequence + i + i1 + i2);
                // Text of length 5 or more clears the error on the focused field; "abcd" (4 chars)
                // shows the minimum-length error while "abcde" clears it.
                if (charSequence != null && !charSequence.toString().equals("") && charSequence.length() >= 5) {
                    if (edtAddressLineOne_bpd.isFocused()) {
                        textInputLayout1.setError(null);
                    } else if (edtAddressLineTwo.isFocused()) {
                        textInputLayout2.setError(null);
                    } else if (edtAddressLineThree.isFocused()) {
                        textInputLayout3.setError(null);
                    }
                } else {
                    if (edtAddressLineOne_bpd.isFocused()) {
                        textInputLayout1.setError("Minimum 5 characters are required");
                    } else if (edtAddressLineTwo.isFocused()) {
                        textInputLayout2.setError("Minimum 5 characters are required");
                    } else if (edtAddressLineThree.isFocused()) {
                        // Line three shows the error only for 1 to 4 characters and clears it when
                        // empty, whereas lines one and two also show it when empty.
                        if (charSequence != null && !charSequence.toString().equals("")) {
                            textInputLayout3.setError("Minimum 5 characters are required");
                        } else {
                            textInputLayout3.setError(null);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                MyLog.showLogE(TAGG, "afterTextChanged");
                // Only non-empty text clears the dropdown selection; clearManualAddress sets the
                // lines to "", which reaches here with length 0, so a fresh dropdown pick is not
                // wiped.
                if (editable != null && editable.length() > 0) {
                    isPreventResetDropDownAddress = false;
                    resetDropDownAddressSelect();
                }
            }
        };

        edtAddressLineOne_bpd.addTextChangedListener(editTextWatcher);
        edtAddressLineTwo.addTextChangedListener(editTextWatcher);
        edtAddressLineThree.addTextChangedListener(editTextWatcher);

        button_close_bpd = findViewById(R.id.button_close_bpd);
        button_address_done = findViewById(R.id.button_address_done);
        button_close_bpd.setOnClickListener(this);
        button_address_done.setOnClickListener(this);
        selectAddressLayout = findViewById(R.id.selectAddressLayout);
        selectAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no address data loaded yet, a click only shows the no-data toast.
                if (addressListCommonSearch.size() > 0) {
                    // First click opens the popup and marks it open; a second click while open
                    // dismisses it.
                    if (countShipToDropdown == 0) {
                        isArrowUp = true;
                        updateArrowIcon();
                        dropdownAddress.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.up_arrow));
                        Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.up_arrow).mutate());
                        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(mContext, android.R.color.holo_orange_dark));
                        CommonAlertDialog.showPopupSearchWindow(mContext, addressListCommonSearch, view, new onButtonClick() {
                            @Override
                            public void onButtonClick(int pos, Object object, int buttontype) {
                                // The record is looked up by the position stored in the model, not
                                // by pos, so the index always refers to addressDetails as built in
                                // the query callback.
                                if (!object.toString().isEmpty()) {
                                    CommonSearchModel obj = (CommonSearchModel) object;
                                    // The displayed form uses commas and "- " before the postal
                                    // code, e.g. "A, B, C- 110001", unlike the space-joined search
                                    // text.
                                    addressSelected = addressDetails.get(obj.getPosition()).shipToAddress1() + ", "
                                            + addressDetails.get(obj.getPosition()).shipToAddress2() + ", "
                                            + addressDetails.get(obj.getPosition()).shipToAddress3() + "- "
                                            + addressDetails.get(obj.getPosition()).postalCode();
                                    addressSelected1 = addressDetails.get(obj.getPosition()).shipToAddress1();
                                    addressSelected2 = addressDetails.get(obj.getPosition()).shipToAddress2();
                                    addressSelected3 = addressDetails.get(obj.getPosition()).shipToAddress3();
                                    addressSelectedPincode = addressDetails.get(obj.getPosition()).postalCode();
                                    contactName = addressDetails.get(obj.getPosition()).contactName();
                                    contactNo = addressDetails.get(obj.getPosition()).contactNo();
                                    textView_selected_address.setText(addressSelected);
                                    // The display text is set before the typed lines are cleared;
                                    // since clearing sets empty text, afterTextChanged does not
                                    // reset this selection.
                                    isPreventResetDropDownAddress = true;
                                    clearManualAddress();
                                    AppConstants.closeKeyboard(BpdAddNewAddressActivity.this);
                                }
                                // After a pick the popup counts as closed, so the next tap on the
                                // layout opens it again.
                                countShipToDropdown = 0;
                                isArrowUp = false;
                                updateArrowIcon();
                            }
                        });
                        countShipToDropdown = 1;
                    } else {
                        isArrowUp = false;
                        updateArrowIcon();
                        dropdownAddress.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.down_arrow));
                        CommonAlertDialog.dismissPopupSearchWindow();
                        countShipToDropdown = 0;
                    }

                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
                }
                AppConstants.closeKeyboard(BpdAddNewAddressActivity.this);
            }
        });
        textView_selected_address = findViewById(R.id.textView_selected_address);

    }

    /**
     * Shows the up or down arrow in dropdownAddress according to isArrowUp, tinted orange.
     */
    private void updateArrowIcon() {
        // Set the appropriate arrow icon based on the 'isArrowUp' state variable
        int arrowIconResource = isArrowUp ? R.drawable.up_arrow : R.drawable.down_arrow;

        // Load the arrow icon
        Drawable arrowIcon = ContextCompat.getDrawable(mContext, arrowIconResource);

        // Apply orange tint to the arrow icon
        int orangeColor = ContextCompat.getColor(mContext, android.R.color.holo_orange_dark);
        DrawableCompat.setTint(arrowIcon, orangeColor);

        // Update the ImageView with the modified arrow icon
        dropdownAddress.setImageDrawable(arrowIcon);
    }

    /**
     * Clears the typed lines and the pincode text so a dropdown pick stands as the only address
     * source; pinCodeToBeShared is left as it was.
     */
    private void clearManualAddress() {
        edtAddressLineOne_bpd.setText("");
        edtAddressLineTwo.setText("");
        edtAddressLineThree.setText("");
        autoComplete_pincode.setText("");

    }

    /**
     * Called once any typed line becomes non-empty; emptying textView_selected_address is what the
     * Done handler reads as no dropdown selection.
     */
    private void resetDropDownAddressSelect() {
        MyLog.showLogE(TAGG, "resetDropDownAddressSelect");
        isdropdownAddress = false;
        // Null until prepareControls binds it near its end.
        if (textView_selected_address != null) {
            textView_selected_address.setText("");
        }
    }


    @Override
    public void onResume() {
        // Hides the keyboard and clears focus and errors on every resume, including the first one
        // after onCreate.
        AppConstants.hideKeyboard((Activity) mContext);
        clearFocus();
        super.onResume();

        // The pincode click listener is attached again on each resume, replacing the previous one
        // on the same view.
        pincodeDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pinCodeListCommonSearch.size() > 0) {
                    // Same 0/1 open toggle as the address dropdown, tracked in its own counter.
                    if (countPinCodeDropDown == 0) {
                        updateArrowIcon(pincodeDropDown, true); // Update the arrow icon to the up state
                        pincodeDropDown.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.up_arrow));
                        Drawable wrappedDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.up_arrow).mutate());
                        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(mContext, android.R.color.holo_orange_dark));
                        CommonAlertDialog.showPopupSearchWindow(mContext, pinCodeListCommonSearch, view, new onButtonClick() {

                            @Override
                            public void onButtonClick(int pos, final Object object, int buttontype) {
                                // Hides the soft keyboard from whichever view holds focus before
                                // the pick is handled.
                                View view = getCurrentFocus();
                                if (view != null) {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                                }
                                if (!object.toString().isEmpty()) {


                                    CommonSearchModel obj = (CommonSearchModel) object;
                                    // The visible text keeps the description, while
                                    // pinCodeToBeShared keeps only the code; for "North- 110001"
                                    // it holds "110001".
                                    selectedPincode = pincodeDetails.get(obj.getPosition()).pincodeDesc() + "- " + pincodeDetails.get(obj.getPosition()).pincode();
                                    autoComplete_pincode.setText(selectedPincode);
                                    pinCodeToBeShared = pincodeDetails.get(obj.getPosition()).pincode();

                                }
                                countPinCodeDropDown = 0;
                                updateArrowIcon(pincodeDropDown, false);
                            }
                        });
                        countPinCodeDropDown = 1;

                    } else {
                        updateArrowIcon(pincodeDropDown, false); // Update the arrow icon to the down state
                        pincodeDropDown.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.down_arrow));
                        CommonAlertDialog.dismissPopupSearchWindow();
                        countPinCodeDropDown = 0;
                    }

                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
                }
                AppConstants.closeKeyboard(BpdAddNewAddressActivity.this);
            }
        });


    }

    /**
     * Variant for any ImageView with an explicit direction; the drawable is wrapped before tinting
     * and the wrapped copy is what the view shows.
     */
    private void updateArrowIcon(ImageView imageView, boolean isUp) {
        // Set the appropriate arrow icon based on the 'isUp' parameter
        int arrowIconResource = isUp ? R.drawable.up_arrow : R.drawable.down_arrow;
        Drawable arrowIcon = ContextCompat.getDrawable(mContext, arrowIconResource);
        Drawable wrappedDrawable = DrawableCompat.wrap(arrowIcon);
        int orangeColor = ContextCompat.getColor(mContext, android.R.color.holo_orange_dark);
        DrawableCompat.setTint(wrappedDrawable, orangeColor);

        imageView.setImageDrawable(wrappedDrawable);
    }

    /**
     * Besides dropping focus, clears all three errors, because the watcher only updates the error
     * of the focused field and a field that loses focus would otherwise keep its last error.
     */
    private void clearFocus() {
        edtAddressLineOne_bpd.clearFocus();
        edtAddressLineTwo.clearFocus();
        edtAddressLineThree.clearFocus();
        textInputLayout1.setError(null);
        textInputLayout2.setError(null);
        textInputLayout3.setError(null);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_close_bpd:
                finish();
                break;
            case R.id.button_address_done:
                String addressLine1 = "";
                String addressLine2 = "";
                String addressLine3 = "";
                addressLine1 = edtAddressLineOne_bpd.getText().toString().trim();
                addressLine2 = edtAddressLineTwo.getText().toString().trim();
                addressLine3 = edtAddressLineThree.getText().toString().trim();
                // The pincode comes only from a pincode popup pick; autoComplete_pincode is a
                // TextView, so nothing typed sets it.
                String backendSharedPincode = pinCodeToBeShared;
                String manuallyAddress = "";
                // A manual address string is built only when all three lines are non-empty, e.g.
                // "L1, L2, L3- 110001"; otherwise it stays "" and the manual branch below is not
                // taken.
                if (!addressLine1.isEmpty() && !addressLine2.isEmpty() && !addressLine3.isEmpty()) {
                    manuallyAddress = addressLine1.toString() + ", " + addressLine2 + ", " + addressLine3 + "- " + backendSharedPincode;
                }

                manuallyAddress = manuallyAddress.trim();
                Log.e("manualAddress-------------", "-----------" + manuallyAddress + "----------");
                // This local shadows the field and reads the on-screen text, which is empty after
                // any typing because the watcher resets it.
                String addressSelected = textView_selected_address.getText().toString().trim();

                // Checks run in order: both sources filled, then each missing typed line when
                // nothing is selected, then the selected address, then the manual one.
                if (!TextUtils.isEmpty(addressSelected) && !TextUtils.isEmpty(manuallyAddress)) {
                    Toast.makeText(this, getResources().getString(R.string.alert_select_only_one_address), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(addressSelected) && TextUtils.isEmpty(addressLine1)) {
                    Toast.makeText(this, getResources().getString(R.string.select_address_line), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(addressSelected) && TextUtils.isEmpty(addressLine2)) {
                    Toast.makeText(this, getResources().getString(R.string.select_address_line_two), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(addressSelected) && TextUtils.isEmpty(addressLine3)) {
                    Toast.makeText(this, getResources().getString(R.string.select_address_line_three), Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(addressSelected)) {
                    intent.putExtra("address", addressSelected);
                    intent.putExtra("address1", addressSelected1);
                    intent.putExtra("address2", addressSelected2);
                    intent.putExtra("address3", addressSelected3);
                    intent.putExtra("pincode", addressSelectedPincode);
                    intent.putExtra("pinCodeToBeShared", addressSelectedPincode);
                    intent.putExtra("contactNameToBeShared", contactName);
                    intent.putExtra("conatctNoToBeShared", contactNo);
                    // isFav mirrors the save-address checkbox in both result paths.
                    if (save_addresscheck_bpd.isChecked()) {
                        intent.putExtra("isFav", true);
                    } else {
                        intent.putExtra("isFav", false);
                    }
                    if (cardOne != null) {
                        intent.putExtra("cardOne", cardOne);
                    } else if (cardTwo != null) {
                        intent.putExtra("cardTwo", cardTwo);
                    }
                    setResult(RESULT_OK, intent);
                    finish();

                } else if (!TextUtils.isEmpty(manuallyAddress)) {
                    if (addressLine1.isEmpty()) {
                        Toast.makeText(this, getResources().getString(R.string.select_address_line), Toast.LENGTH_SHORT).show();
                    } else if (addressLine1.length() < 5) {
                        Toast.makeText(this, getResources().getString(R.string.minimum_char_required_five_1), Toast.LENGTH_SHORT).show();
                    } else if (addressLine2.isEmpty()) {
                        Toast.makeText(this, getResources().getString(R.string.select_address_line_two), Toast.LENGTH_SHORT).show();
                    } else if (addressLine2.length() < 5) {
                        Toast.makeText(this, getResources().getString(R.string.minimum_char_required_five_2), Toast.LENGTH_SHORT).show();
                    } else if (addressLine3.isEmpty()) {
                        Toast.makeText(this, getResources().getString(R.string.select_address_line_three), Toast.LENGTH_SHORT).show();
                    } else if (addressLine3.length() < 5) {
                        Toast.makeText(this, getResources().getString(R.string.minimum_char_required_five_3), Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.isEmpty(backendSharedPincode)) {
                        Toast.makeText(this, getResources().getString(R.string.select_pincode), Toast.LENGTH_SHORT).show();
                    } else {
                        // Unlike the dropdown path, the manual result carries no contact name or
                        // number extras.
                        intent.putExtra("address", manuallyAddress);
                        intent.putExtra("address1", addressLine1);
                        intent.putExtra("address2", addressLine2);
                        intent.putExtra("address3", addressLine3);
                        intent.putExtra("pincode", backendSharedPincode);
                        intent.putExtra("pinCodeToBeShared", pinCodeToBeShared);
                        if (save_addresscheck_bpd.isChecked()) {
                            intent.putExtra("isFav", true);
                        } else {
                            intent.putExtra("isFav", false);
                        }
                        if (cardOne != null) {
                            intent.putExtra("cardOne", cardOne);
                        } else if (cardTwo != null) {
                            intent.putExtra("cardTwo", cardTwo);
                        }
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
    }


}
