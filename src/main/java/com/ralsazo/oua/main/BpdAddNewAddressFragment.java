/*
 * Lets the user choose a delivery address for a ship-to code. The address can come from a list the
 * server supplies, or the user can type three address lines and pick a pincode; the choice goes
 * back to the calling activity as a result. onCreateView reads the ship code and card extras from
 * the host activity's intent and starts an AppSync query whose callback fills the address and
 * pincode lists, then wires the views. Each list feeds a searchable popup whose rows carry their
 * index into the matching detail list, so a tapped row can be mapped back to the full record.
 * Typing in any address line clears a dropdown choice, and picking a dropdown address clears the
 * typed lines, so Done normally sees only one source.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.fragment.app.Fragment;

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

/**
 * The fragment is its own click listener for the Close and Done buttons, while the two popup
 * toggles use anonymous listeners; onClick below therefore dispatches only on those two button
 * ids.
 */
public class BpdAddNewAddressFragment extends Fragment implements View.OnClickListener {
    private EditText edtAddressLineOne_bpd, edtAddressLineTwo, edtAddressLineThree;
    private static final String TAGG = BpdAddNewAddressFragment.class.getName();
    TextInputLayout textInputLayout1;
    TextInputLayout textInputLayout2;
    TextInputLayout textInputLayout3;
    private Button button_close_bpd, button_address_done;
    private LinearLayout selectAddressLayout;
    Intent intent;
    private Context mContext;
    boolean isArrowUp = false;
    CheckBox save_addresscheck_bpd;
    private String previousText = "";
    private String previousText1 = "";
    private String previousText2 = "";
    private TextView autoComplete_pincode;
    private TextView textView_selected_address;
    private static final int REQUEST_CODE = 100;
    private static final int ADDRESS_REQUEST_CODE = 101;
    ImageView dropdownAddress;
    private ImageView pincodeDropDown;
    /**
     * addressSelected1 to addressSelected3, addressSelectedPincode, contactName and contactNo are
     * set only by a dropdown pick and read only by the dropdown branch of onClick;
     * pinCodeToBeShared is set only by a pincode pick and read by the manual branch.
     */
    private String addressSelected, addressSelected1, addressSelected2, addressSelected3, addressSelectedPincode, pinCodeToBeShared, contactName, contactNo, shipTocodeFromIntent;
    /**
     * Full server records, kept so that a popup row's position can be resolved back to every field
     * of the address or pincode; both stay null until a response carrying address details arrives.
     */
    private List<GetBpdDeliveryDetailsdataV2Query.AddressDetail> addressDetails;
    private List<GetBpdDeliveryDetailsdataV2Query.PincodeDetail> pincodeDetails;
    /**
     * Popup row lists start empty rather than null, so the size checks in the click handlers show
     * the no-data toast instead of failing when tapped before any response.
     */
    private ArrayList<CommonSearchModel> addressListCommonSearch = new ArrayList<>();
    private ArrayList<CommonSearchModel> pinCodeListCommonSearch = new ArrayList<>();
    private AppSharedPreferences preferences;
    private boolean isdropdownAddress = false;
    private String shipToCode = null;
    private String pinCode = null;
    String selectedPincode = null;
    private AWSAppSyncClient mAWSAppSyncClient;
    private String customerCode;
    private GetBpdDeliveryDetailsdataV2Query getBpdDeliveryDetailsdataV2Query;
    private GetBpdDeliveryDetailsdataV2Query.GetBpdDeliveryDetailsdataV2 getBpdDeliveryDetailsdataV2 = null;
    /**
     * Each counter works as an open/closed flag for its popup: 0 means closed, so the next tap
     * opens it, and 1 means open, so the next tap dismisses it.
     */
    private int countShipToDropdown = 0;
    private int countPinCodeDropDown = 0;
    /**
     * Copied from the launching intent and echoed back in the result intent, so the caller gets
     * back whichever card extra it sent.
     */
    private String cardOne = null, cardTwo = null;
    private boolean isPreventResetDropDownAddress = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.addnewaddress_bpd, container, false);
        // Extras come from the host activity's intent, not from fragment arguments; an absent
        // shipCode leaves the query's shipToCode null.
        intent = requireActivity().getIntent();
        shipTocodeFromIntent = intent.getStringExtra("shipCode");
        cardOne = intent.getStringExtra("cardOne");
        cardTwo = intent.getStringExtra("cardTwo");
        mContext = requireActivity();
        preferences = new AppSharedPreferences(requireActivity());
        // The query starts before the views are bound. This is harmless because its callback only
        // fills the lists and never touches a view; the lists are read only when a popup is
        // opened.
        getDeliveryDetailsMasterDataV2();
        prepareControls(view);

        return view;
    }

    private void getDeliveryDetailsMasterDataV2() {

        // customerCode keeps its previous value, null on first use, when the stored code is
        // missing or empty, and the query then goes out with that value as sapCode.
        if (preferences != null &&
                !TextUtils.isEmpty(preferences.getSapCodeSelectedMemberType(""))) {
            customerCode = preferences.getSapCodeSelectedMemberType("");
        }
        // The client is looked up only once; later calls reuse the same field.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(requireActivity());
        }
        // Built with no shipToCode or sapCode; it is used only as the key for the store write in
        // onResponse, not for the request itself.
        getBpdDeliveryDetailsdataV2Query = GetBpdDeliveryDetailsdataV2Query.builder().build();
        // The request carries the ship code from the intent and the customer code from
        // preferences. CACHE_AND_NETWORK can deliver a cached response followed by a network one,
        // so onResponse may run twice.
        mAWSAppSyncClient.query(GetBpdDeliveryDetailsdataV2Query.builder()
                        .shipToCode(shipTocodeFromIntent)
                        .sapCode(customerCode)
                        .build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetBpdDeliveryDetailsdataV2Query.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetBpdDeliveryDetailsdataV2Query.Data> response1) {
                        try {
                            // Both the data wrapper and the details object must be present;
                            // otherwise nothing changes and the lists keep their earlier contents.
                            if (response1.data() != null && response1.data().getBpdDeliveryDetailsdataV2() != null) {
                                getBpdDeliveryDetailsdataV2 = response1.data().getBpdDeliveryDetailsdataV2();
                                GetBpdDeliveryDetailsdataV2Query.Data data = new GetBpdDeliveryDetailsdataV2Query.Data(getBpdDeliveryDetailsdataV2);
                                Log.d("addressREsponse", "onResponse: " + data);
                                // The fetched details are wrapped in a fresh Data and written to
                                // the AppSync store; passing null to enqueue means the outcome of
                                // the write is not reported.
                                mAWSAppSyncClient.getStore().write(getBpdDeliveryDetailsdataV2Query, data).enqueue(null);
                                // If pincodeDetails is null it is skipped, so the pincode list
                                // stays empty while the address list is still built.
                                if (response1.data().getBpdDeliveryDetailsdataV2().addressDetails() != null) {
                                    // All four lists are replaced with new empty ones before
                                    // filling, so a second response rebuilds them instead of
                                    // appending duplicates. A response without addressDetails
                                    // leaves the previous lists untouched.
                                    addressDetails = new ArrayList<>();
                                    pincodeDetails = new ArrayList<>();
                                    addressListCommonSearch = new ArrayList<>();
                                    pinCodeListCommonSearch = new ArrayList<>();
                                    addressDetails.addAll(getBpdDeliveryDetailsdataV2.addressDetails());
                                    if (getBpdDeliveryDetailsdataV2.pincodeDetails() != null) {
                                        pincodeDetails.addAll(getBpdDeliveryDetailsdataV2.pincodeDetails());
                                    }
                                    // The index starts at -1 and is incremented before use, so
                                    // each row holds the zero-based position of its record. For
                                    // example, three addresses give positions 0, 1 and 2, which
                                    // the popup callback later passes to addressDetails.get.
                                    int addressIndex = -1;
                                    if (addressDetails != null && addressDetails.size() > 0) {
                                        for (GetBpdDeliveryDetailsdataV2Query.AddressDetail addressDetail : addressDetails) {
                                            addressIndex += 1;
                                            // The popup label joins the three lines and the postal
                                            // code with single spaces, for example "L1 L2 L3 P".
                                            // This differs from the comma form shown once an
                                            // address is picked.
                                            addressListCommonSearch.add(new CommonSearchModel(addressDetail.shipToAddress1() +
                                                    " " + addressDetail.shipToAddress2() + " " +
                                                    addressDetail.shipToAddress3() +
                                                    " " + addressDetail.postalCode(), addressIndex)
                                            );
                                        }
                                    }
                                    int pinCodeIndex = -1;
                                    if (pincodeDetails != null && pincodeDetails.size() > 0) {
                                        for (GetBpdDeliveryDetailsdataV2Query.PincodeDetail pincodeDetail : pincodeDetails) {
                                            pinCodeIndex += 1;
                                            // The pincode label is the description, a hyphen, a
                                            // space and the code, for example "D- P". It is the
                                            // same text later shown in autoComplete_pincode.
                                            pinCodeListCommonSearch.add(new CommonSearchModel(pincodeDetail.pincodeDesc() +
                                                    "- " + pincodeDetail.pincode(), pinCodeIndex)
                                            );
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            // Any exception while building the lists is logged and swallowed, so
                            // the lists keep whatever rows were added before it.
                            MyLog.showLogE("error", ex.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // A failure is only printed. The lists then stay as they were, empty
                        // before any success, and the popups show the no-data toast.
                        e.printStackTrace();
                    }
                });
    }

    private void prepareControls(View view) {
        save_addresscheck_bpd = view.findViewById(R.id.save_addresscheck_bpd);
        dropdownAddress = view.findViewById(R.id.dropdownAddress);
        pincodeDropDown = view.findViewById(R.id.pincodeDropDown);
        edtAddressLineOne_bpd = view.findViewById(R.id.edtAddressLineOne_bpd);
        textInputLayout1 = view.findViewById(R.id.textInputLayout1);
        // This initial focus is cleared again in onResume by clearFocus, which also removes any
        // validation errors.
        edtAddressLineOne_bpd.requestFocus();
        autoComplete_pincode = view.findViewById(R.id.autoComplete_pincode);
        edtAddressLineTwo = view.findViewById(R.id.edtAddressLineTwo);
        textInputLayout2 = view.findViewById(R.id.textInputLayout2);
        edtAddressLineThree = view.findViewById(R.id.edtAddressLineThree);
        textInputLayout3 = view.findViewById(R.id.textInputLayout3);
        // One shared filter array goes on all three lines; which characters it admits is decided
        // by Utility.getEditTextFilter.
        InputFilter[] filterAll = new InputFilter[]{Utility.getEditTextFilter()};
        edtAddressLineOne_bpd.setFilters(filterAll);
        edtAddressLineTwo.setFilters(filterAll);
        edtAddressLineThree.setFilters(filterAll);

        // One watcher serves all three lines, and its arguments do not say which field changed. It
        // therefore uses isFocused to pick the layout that gets the error, and a change in an
        // unfocused field sets no error.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                MyLog.showLogE(TAGG, "onTextChanged charSequence, int i, int i1, int i2=" + charSequence + i + i1 + i2);
                // Fewer than five characters counts as too short. For example, typing "abc" into
                // focused line two sets the error on textInputLayout2, and "abcde" clears it.
                if (charSequence == null || charSequence.toString().equals("") || charSequence.length() < 5) {
                    if (edtAddressLineOne_bpd.isFocused()) {
                        textInputLayout1.setError("Minimum 5 characters are required");
                    } else if (edtAddressLineTwo.isFocused()) {
                        textInputLayout2.setError("Minimum 5 characters are required");
                    } else if (edtAddressLineThree.isFocused()) {
                        // For line three, an emptied field clears the error instead of showing it,
                        // so only one to four characters are flagged live. Done still rejects an
                        // empty line three.
                        if (charSequence == null || charSequence.toString().equals("")) {
                            textInputLayout3.setError(null);
                        } else {
                            textInputLayout3.setError("Minimum 5 characters are required");
                        }
                    }
                } else {
                    if (edtAddressLineOne_bpd.isFocused()) {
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
                // Only non-empty text clears the dropdown pick. This is why the setText("") calls
                // in clearManualAddress, made right after an address is picked, do not wipe the
                // address just chosen.
                if (editable != null && editable.length() > 0) {
                    isPreventResetDropDownAddress = false;
                    resetDropDownAddressSelect();
                }
            }
        };
        edtAddressLineOne_bpd.addTextChangedListener(textWatcher);
        edtAddressLineTwo.addTextChangedListener(textWatcher);
        edtAddressLineThree.addTextChangedListener(textWatcher);
        button_close_bpd = view.findViewById(R.id.button_close_bpd);
        button_address_done = view.findViewById(R.id.button_address_done);
        button_close_bpd.setOnClickListener(this);
        button_address_done.setOnClickListener(this);

        selectAddressLayout = view.findViewById(R.id.selectAddressLayout);
        // Tapping the address row toggles the address popup, using countShipToDropdown to decide
        // whether to open or dismiss it.
        selectAddressLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View anchor) {
                // An empty list means either no response yet or a response with no addresses; both
                // cases show the same toast.
                if (addressListCommonSearch.size() > 0) {
                    if (countShipToDropdown == 0) {
                        isArrowUp = true;
                        updateArrowIcon();
                        dropdownAddress.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.up_arrow));
                        Drawable drawableUpArrow = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.up_arrow).mutate());
                        DrawableCompat.setTint(drawableUpArrow, ContextCompat.getColor(mContext, android.R.color.holo_orange_dark));
                        CommonAlertDialog.showPopupSearchWindow(mContext, addressListCommonSearch,
                                anchor, new onButtonClick() {
                                    @Override
                                    public void onButtonClick(int pos, Object object, int pos1) {
                                        // A row whose string form is empty counts as no selection.
                                        // The object is cast to CommonSearchModel only after that
                                        // check, and the counter and arrow are reset either way.
                                        if (!object.toString().isEmpty()) {
                                            CommonSearchModel commonSearchModel = (CommonSearchModel) object;
                                            // The display form joins the lines with ", " and puts
                                            // "- " before the postal code, for example "L1, L2,
                                            // L3- P". This exact text is what onClick later
                                            // returns as the address extra.
                                            addressSelected = addressDetails.get(commonSearchModel.getPosition()).shipToAddress1() +
                                                    ", " + addressDetails.get(commonSearchModel.getPosition()).shipToAddress2() +
                                                    ", " + addressDetails.get(commonSearchModel.getPosition()).shipToAddress3() +
                                                    "- " + addressDetails.get(commonSearchModel.getPosition()).postalCode();

                                            addressSelected1 = addressDetails.get(commonSearchModel.getPosition()).shipToAddress1();
                                            addressSelected2 = addressDetails.get(commonSearchModel.getPosition()).shipToAddress2();
                                            addressSelected3 = addressDetails.get(commonSearchModel.getPosition()).shipToAddress3();
                                            addressSelectedPincode = addressDetails.get(commonSearchModel.getPosition()).postalCode();
                                            contactName = addressDetails.get(commonSearchModel.getPosition()).contactName();
                                            contactNo = addressDetails.get(commonSearchModel.getPosition()).contactNo();
                                            // The selection is shown before clearManualAddress
                                            // runs. Clearing the fields sets empty text, which the
                                            // watcher ignores, so this value survives.
                                            textView_selected_address.setText(addressSelected);
                                            isPreventResetDropDownAddress = true;
                                            clearManualAddress();
                                            AppConstants.closeKeyboard(requireActivity());
                                        }
                                        // Resetting here means the next tap reopens the popup,
                                        // whether or not a row was chosen.
                                        countShipToDropdown = 0;
                                        isArrowUp = false;
                                        updateArrowIcon();
                                    }
                                });
                        // Marks the popup as open so that the next tap on the layout dismisses it
                        // instead of opening a second one.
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
                // The keyboard is closed after every tap on the address row, including the no-data
                // case.
                AppConstants.closeKeyboard(getActivity());
            }
        });

        // resetDropDownAddressSelect checks this field for null because it is looked up after the
        // watchers are already attached.
        textView_selected_address = view.findViewById(R.id.textView_selected_address);
    }

    /**
     * Sets the address arrow from the isArrowUp field, tinted orange. The pincode arrow uses the
     * two-argument overload instead, since it has no matching field.
     */
    private void updateArrowIcon() {
        int arrowResourceId = isArrowUp ? R.drawable.up_arrow : R.drawable.down_arrow;
        Drawable arrowDrawable = ContextCompat.getDrawable(mContext, arrowResourceId);
        DrawableCompat.setTint(arrowDrawable, ContextCompat.getColor(mContext, android.R.color.holo_orange_dark));
        dropdownAddress.setImageDrawable(arrowDrawable);
    }

    /**
     * Only the visible text is cleared; pinCodeToBeShared keeps its last value. Because
     * autoComplete_pincode has no watcher, clearing it triggers nothing.
     */
    private void clearManualAddress() {
        edtAddressLineOne_bpd.setText("");
        edtAddressLineTwo.setText("");
        edtAddressLineThree.setText("");
        autoComplete_pincode.setText("");
    }

    /**
     * An empty selected-address text is how onClick tells that no dropdown address is chosen, so
     * clearing it here switches Done to the manual path.
     */
    private void resetDropDownAddressSelect() {
        MyLog.showLogE(TAGG, "resetDropDownAddressSelect");
        isdropdownAddress = false;
        if (textView_selected_address != null) {
            textView_selected_address.setText("");
        }
    }

    @Override
    public void onResume() {
        // Each resume hides the keyboard and clears focus and errors. It then attaches a new
        // pincode listener, replacing the previous one, while countPinCodeDropDown keeps its
        // value.
        AppConstants.hideKeyboard(requireActivity());
        clearFocus();
        super.onResume();
        pincodeDropDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View anchor) {
                // The pincode popup follows the same toggle pattern as the address popup, with
                // countPinCodeDropDown as its flag.
                if (pinCodeListCommonSearch.size() > 0) {
                    if (countPinCodeDropDown == 0) {
                        updateArrowIcon(pincodeDropDown, true);
                        pincodeDropDown.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.up_arrow));
                        Drawable drawableUpArrow = DrawableCompat.wrap(ContextCompat.getDrawable(requireContext(), R.drawable.up_arrow).mutate());
                        DrawableCompat.setTint(drawableUpArrow, ContextCompat.getColor(requireContext(), android.R.color.holo_orange_dark));
                        CommonAlertDialog.showPopupSearchWindow(requireContext(), pinCodeListCommonSearch,
                                anchor, new onButtonClick() {
                                    @Override
                                    public void onButtonClick(int pos, Object object, int pos1) {
                                        // The keyboard is hidden on every popup callback, even
                                        // when nothing was chosen; getView returns null once the
                                        // fragment's view is gone, which skips this step.
                                        View view = getView();
                                        if (view != null) {
                                            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                        }
                                        if (!object.toString().isEmpty()) {
                                            CommonSearchModel commonSearchModel = (CommonSearchModel) object;
                                            // The field shows the description with the code, while
                                            // only the code is kept for the result. For example,
                                            // "D- P" is displayed and "P" is stored in
                                            // pinCodeToBeShared.
                                            selectedPincode = pincodeDetails.get(commonSearchModel.getPosition()).pincodeDesc() +
                                                    "- " + pincodeDetails.get(commonSearchModel.getPosition()).pincode();
                                            autoComplete_pincode.setText(selectedPincode);
                                            pinCodeToBeShared = pincodeDetails.get(commonSearchModel.getPosition()).pincode();
                                        }
                                        countPinCodeDropDown = 0;
                                        updateArrowIcon(pincodeDropDown, false);
                                    }
                                });
                        countPinCodeDropDown = 1;
                    } else {
                        updateArrowIcon(pincodeDropDown, false);
                        pincodeDropDown.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.down_arrow));
                        CommonAlertDialog.dismissPopupSearchWindow();
                        countPinCodeDropDown = 0;
                    }
                } else {
                    Toast.makeText(requireContext(), getResources().getString(R.string.no_data_available), Toast.LENGTH_LONG).show();
                }
                AppConstants.closeKeyboard(requireActivity());
            }
        });
    }

    /**
     * The parameter shadows the field of the same name, so this overload tints whichever ImageView
     * it is given, wrapping the drawable before tinting.
     */
    private void updateArrowIcon(ImageView dropdownAddress, boolean arrowUp) {
        int arrowResourceId = arrowUp ? R.drawable.up_arrow : R.drawable.down_arrow;
        Drawable arrowDrawable = ContextCompat.getDrawable(mContext, arrowResourceId);
        Drawable wrappedDrawable = DrawableCompat.wrap(arrowDrawable);
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(mContext, android.R.color.holo_orange_dark));
        dropdownAddress.setImageDrawable(wrappedDrawable);
    }

    /**
     * Besides dropping focus, this clears all three error messages, so the view resumes without
     * leftover validation errors.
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
        int id = view.getId();
        if (id == R.id.button_close_bpd) {
            requireActivity().finish(); // Finish the activity when the "Close" button is clicked
        } else if (id == R.id.button_address_done) {
            // Get the values from the EditText fields
            String addressLineOne = edtAddressLineOne_bpd.getText().toString().trim();
            String addressLineTwo = edtAddressLineTwo.getText().toString().trim();
            String addressLineThree = edtAddressLineThree.getText().toString().trim();
            // Holds the code from the pincode popup; it stays null until a pincode has been
            // picked.
            String pinCode = pinCodeToBeShared;
            String manualSelectedAddress = "";

            // The manual address is built only when all three trimmed lines are non-empty, so a
            // partly typed address counts as no manual address below. For example, "A", "B" and
            // "C" with pincode "P" give "A, B, C- P".
            if (!addressLineOne.isEmpty() && !addressLineTwo.isEmpty() && !addressLineThree.isEmpty()) {
                manualSelectedAddress = addressLineOne + ", " + addressLineTwo + ", " + addressLineThree + "- " + pinCode;
            }
            manualSelectedAddress = manualSelectedAddress.trim();
            String dropDownSelectedAddress = textView_selected_address.getText().toString().trim();

            // Both a dropdown pick and a full manual address are present, so the user is asked to
            // keep only one.
            if (!TextUtils.isEmpty(dropDownSelectedAddress) && !TextUtils.isEmpty(manualSelectedAddress)) {
                Toast.makeText(requireContext(), getResources().getString(R.string.alert_select_only_one_address), Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(dropDownSelectedAddress) && TextUtils.isEmpty(addressLineOne)) {
                Toast.makeText(requireContext(), getResources().getString(R.string.select_address_line), Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(dropDownSelectedAddress) && TextUtils.isEmpty(addressLineTwo)) {
                Toast.makeText(requireContext(), getResources().getString(R.string.select_address_line_two), Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(dropDownSelectedAddress) && TextUtils.isEmpty(addressLineThree)) {
                Toast.makeText(requireContext(), getResources().getString(R.string.select_address_line_three), Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(dropDownSelectedAddress)) {
                Intent intent = new Intent();
                intent.putExtra("address", dropDownSelectedAddress);
                intent.putExtra("address1", addressSelected1);
                intent.putExtra("address2", addressSelected2);
                intent.putExtra("address3", addressSelected3);
                intent.putExtra("pincode", addressSelectedPincode);
                intent.putExtra("pinCodeToBeShared", addressSelectedPincode);
                intent.putExtra("contactNameToBeShared", contactName);
                intent.putExtra("conatctNoToBeShared", contactNo);
                // isFav always gets a value, true or false, taken from the save checkbox.
                if (save_addresscheck_bpd.isChecked()) {
                    intent.putExtra("isFav", true);
                } else {
                    intent.putExtra("isFav", false);
                }
                // At most one card extra is returned; cardOne wins when both are set.
                if (cardOne != null) {
                    intent.putExtra("cardOne", cardOne);
                }else if (cardTwo != null){
                    intent.putExtra("cardTwo", cardTwo);
                }
                // setResult must come before finish for the calling activity to receive the
                // result.
                requireActivity().setResult(Activity.RESULT_OK, intent);
                requireActivity().finish();
            } else if (!TextUtils.isEmpty(manualSelectedAddress)) {
                if (addressLineOne.isEmpty()) {
                    Toast.makeText(requireContext(), getResources().getString(R.string.select_address_line), Toast.LENGTH_SHORT).show();
                } else if (addressLineOne.length() < 5) {
                    Toast.makeText(requireContext(), getResources().getString(R.string.minimum_char_required_five_1), Toast.LENGTH_SHORT).show();
                } else if (addressLineTwo.isEmpty()) {
                    Toast.makeText(requireContext(), getResources().getString(R.string.select_address_line_two), Toast.LENGTH_SHORT).show();
                } else if (addressLineTwo.length() < 5) {
                    Toast.makeText(requireContext(), getResources().getString(R.string.minimum_char_required_five_2), Toast.LENGTH_SHORT).show();
                } else if (addressLineThree.isEmpty()) {
                    Toast.makeText(requireContext(), getResources().getString(R.string.select_address_line_three), Toast.LENGTH_SHORT).show();
                } else if (addressLineThree.length() < 5) {
                    Toast.makeText(requireContext(), getResources().getString(R.string.minimum_char_required_five_3), Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(pinCode)) {
                    Toast.makeText(requireContext(), getResources().getString(R.string.select_pincode), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // Same extras as the dropdown path except the contact details, which a typed
                    // address does not carry.
                    intent.putExtra("address", manualSelectedAddress);
                    intent.putExtra("address1", addressLineOne);
                    intent.putExtra("address2", addressLineTwo);
                    intent.putExtra("address3", addressLineThree);
                    intent.putExtra("pincode", pinCode);
                    intent.putExtra("pinCodeToBeShared", pinCodeToBeShared);
                    if (save_addresscheck_bpd.isChecked()) {
                        intent.putExtra("isFav", true);
                    } else {
                        intent.putExtra("isFav", false);
                    }
                    if (cardOne != null) {
                        intent.putExtra("cardOne", cardOne);
                    }else if (cardTwo != null){
                        intent.putExtra("cardTwo", cardTwo);
                    }
                    requireActivity().setResult(Activity.RESULT_OK, intent);
                    requireActivity().finish();
                }
            }
        }
    }
}
