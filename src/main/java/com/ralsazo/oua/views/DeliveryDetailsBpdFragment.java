/*
 * Collects an order's delivery details: a ship-to destination, a retailer, a delivery address,
 * contact person and number, and special instructions. Setup reads the order request held by the
 * host activity, fills the fields from it, then queries AppSync for ship-to master data and the
 * retailer list, which feed two autocomplete fields. Addresses come back from
 * AddNewAddressBpdActivity through onActivityResult, and a shared TextWatcher copies the three
 * text fields into string fields. On continue, validate turns the typed destination and retailer
 * names into codes, and setBPDOrderRequest writes every field into the host's request before the
 * order summary fragment is added.
 */
package com.ralsazo.oua.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.amazonaws.amplify.generated.graphql.GetBpdDeliveryDetailsdataQuery;
import com.amazonaws.amplify.generated.graphql.GetBpdOrderMasterdataQuery;
import com.amazonaws.amplify.generated.graphql.GetBpdRetailersListQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.amazonaws.mobileconnectors.appsync.fetcher.AppSyncResponseFetchers;
import com.apollographql.apollo.GraphQLCall;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.BpdShipToAdapter;
import com.ralsazo.oua.main.AddNewAddressBpdActivity;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.models.BPDPlaceOrderRequest;
import com.ralsazo.oua.models.BPDRequestAddress;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.util.onButtonClick;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

/**
 * Works with two hosts, ContainerActivity and MarketingUserContainerActivity, and reaches each
 * through an instanceof check. It is its own click, text and focus listener for several views, so
 * the callbacks below tell the views apart by id or by Editable identity.
 */
public class DeliveryDetailsBpdFragment extends UtclBaseFragment implements View.OnClickListener,
        TextWatcher, View.OnFocusChangeListener,onButtonClick {
    /**
     * A RESULT_OK with this request code goes straight to addressSelectFromDropDown, with no check
     * on the isdropdownAddress flag.
     */
    private static final int ADDRESS_REQUEST_CODE = 101;
    /**
     * Request code used when openAddressScreen launches AddNewAddressBpdActivity; onActivityResult
     * branches on it.
     */
    private static final int REQUEST_CODE = 100;
    private static final String TAGG = DeliveryDetailsBpdFragment.class.getCanonicalName();
    private View view;
    private Button button_continew;
    private TextView textView_no_data;
    private ImageView imageView_spinner_dropdown;
    private ImageView imageView_customer_spinner_dropdown;
    private TextView textView_order;
    private EditText editText_instructions;
    private TextView textView_selected_address;
    private TextView textView_add_new_address;
    private EditText editText_contact_person;
    private EditText editText_contact_no;
    private AppSharedPreferences appSharedPreferences;
    /**
     * Latest ship-to master data response, also written back into the AppSync store.
     */
    private GetBpdOrderMasterdataQuery.GetBpdOrderMasterdata getOrderMasterdata = null;
    private AppCompatActivity activity;
    private AWSAppSyncClient mAWSAppSyncClient;
    private GetBpdOrderMasterdataQuery getOrderMasterdataQuery;
    /**
     * Matches destinationList index for index. The destination item click handler uses the
     * dropdown position as an index into this list.
     */
    private List<GetBpdOrderMasterdataQuery.ShipToDetail> shipToDetailsLists;
    private GetBpdDeliveryDetailsdataQuery getBpdDeliveryDetailsdataQuery;
    private GetBpdDeliveryDetailsdataQuery.GetBpdDeliveryDetailsdata getBpdDeliveryDetailsdata = null;
    /**
     * Stops the address screen from being launched twice. openAddressScreen sets it to false after
     * launching; onResume and both address result paths set it back to true.
     */
    private boolean isAddressClick = true;
    private boolean isNotBack = true;
    private boolean isRetailerClick = true;
    /**
     * Ship-to code that was current when the address screen was opened. It stays "" until then,
     * and validate compares it with the current shipToCode.
     */
    private String addressShipToCode = "";
    /**
     * These strings mirror the form and are read by setBPDOrderRequest. The address and contact
     * values come from loadSaveData, the activity results, or the TextWatcher.
     */
    String address_one = "";
    String address_two = "";
    String address_three = "";
    String pinCode = "";
    String address_city = "";
    String address_city_code = "";
    String contactNumber = "";
    String contactName = "";
    String retailerCode = "";
    String shipToCode = "";
    String shipToName = "";
    String retailerName = "";
    String specialInstruction = "";
    /**
     * Stays null until an address is restored or returned; validate rejects the form while it is
     * null.
     */
    private String deliveryAddress;
    private boolean isAddressFav = false;
    private boolean registeredAddress = false;
    private View layout_progress;
    /**
     * Retailer names that match retailersLists index for index, shown in the customer dropdown.
     */
    private ArrayList<String> coustomerList;
    private ArrayList<String> destinationList;
    /**
     * Shared by both lookups, so each callback replaces it; each autocomplete view keeps the
     * adapter it was given.
     */
    private BpdShipToAdapter DestinationcodeAdapter;
    private AutoCompleteTextView edt_customer_code;
    private AutoCompleteTextView edt_destination_code;
    /**
     * Stays null until the retailer query answers. validate only matches retailer codes once this
     * holds entries.
     */
    private List<GetBpdRetailersListQuery.RetailerDetail> retailersLists;
    private GetBpdRetailersListQuery.GetBpdRetailersList getBpdRetailersList;
    private GetBpdRetailersListQuery getBpdRetailersListQuery;
    /**
     * Sent with the master data query. loadSaveData fills it before getMasterData runs.
     */
    private String plant = "";
    /**
     * Request read from the host when initialize runs, used only to restore the form.
     */
    private BPDPlaceOrderRequest bpdPlaceOrderRequest;
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ContainerActivity) {
            this.activity = (ContainerActivity) getActivity();
        } else if (context instanceof MarketingUserContainerActivity) {
            this.activity = (MarketingUserContainerActivity) getActivity();
        }
        MyLog.showLogE(TAGG, "onAttach");
    }

    /**
     * The back handler in initialize only checks that the "availableData" key exists, so any value
     * given here, empty included, lets back navigation work.
     */
    public static Fragment getInstance(String availableData) {
        Fragment fragment = new DeliveryDetailsBpdFragment();
        Bundle bundle = new Bundle();
        bundle.putString("availableData", availableData);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        initialize(getArguments());
    }

    @Override
    public void onResume() {
        // Hides the BPD cart product view, sets the title and shows the back arrow on every
        // resume. Resetting isAddressClick lets the address screen open again after a return that
        // delivered no result.
        super.onResume();
        MyLog.showLogE(TAGG, "onResume");
        isAddressClick = true;
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).showHideBPDAddToCartProductView(false);
                ((ContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_delivery_details));
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).showHideBPDAddToCartProductView(false);
                ((MarketingUserContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_delivery_details));
            }
            activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // view must be assigned before initialize, which finds every child view through it.
        view = inflater.inflate(R.layout.layout_delivery_details_bpd, container, false);
        initialize(getArguments());
        return view;
    }

    private void initialize(final Bundle bundle) {
        // Assumes activity was set in onAttach; the null check below does not guard these first
        // lines.
        appSharedPreferences = new AppSharedPreferences(activity);
        AnalyticsLog(activity.getResources().getString(R.string.log_Bpd_Delivery_Details_fragment));
        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                bpdPlaceOrderRequest = ((ContainerActivity) activity).getBpdPlaceOrderRequest();
            } else if (activity instanceof MarketingUserContainerActivity) {
                bpdPlaceOrderRequest = ((MarketingUserContainerActivity) activity).getBpdPlaceOrderRequest();
            }
        }
        layout_progress = view.findViewById(R.id.layout_progress_view);
        layout_progress.setVisibility(View.GONE);
        // The back arrow lives on the activity, so setting its listener replaces any listener set
        // before. It goes back when there are no arguments or when the arguments hold
        // "availableData". Arguments without that key make the arrow do nothing.
        activity.findViewById(R.id.imgMoveBack).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.imgMoveBack).setOnClickListener(view -> {
            if (bundle != null) {
                if (bundle.containsKey("availableData")) {
                    activity.onBackPressed();
                }
            } else {
                activity.onBackPressed();
            }
        });
        textView_no_data = (TextView) view.findViewById(R.id.textView_no_data);
        imageView_spinner_dropdown = (ImageView) view.findViewById(R.id.imageView_spinner_dropdown);
        imageView_spinner_dropdown.setOnClickListener(this);
        imageView_customer_spinner_dropdown = (ImageView) view.findViewById(R.id.imageView_customer_spinner_dropdown);
        imageView_customer_spinner_dropdown.setOnClickListener(this);
        textView_order = (TextView) view.findViewById(R.id.textView_order);
        textView_order.setOnClickListener(this);

        edt_destination_code = (AutoCompleteTextView) view.findViewById(R.id.edt_destination_code);
        // Reads codes by dropdown position. A code is taken only if it is non-empty, and the name
        // only if its description is non-empty; otherwise the earlier name stays.
        edt_destination_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyLog.showLogE(TAGG, "spinner_destination_code Postion" + position);
                if (shipToDetailsLists != null && shipToDetailsLists.size() > position && shipToDetailsLists.get(position) != null) {
                    GetBpdOrderMasterdataQuery.ShipToDetail shipToDetail = shipToDetailsLists.get(position);
                    if (!TextUtils.isEmpty(shipToDetail.shipToCode())) {
                        shipToCode = shipToDetail.shipToCode();
                        MyLog.showLogE(TAGG, "spinner_destination_code+ shipToCode=" + shipToCode);
                        if (!TextUtils.isEmpty(shipToDetail.shipToDesc())) {
                            shipToName = shipToDetail.shipToDesc();
                            MyLog.showLogE(TAGG, "spinner_destination_code+ shipToName+" + shipToName);
                        }
                    }
                }
            }
        });

        edt_customer_code = (AutoCompleteTextView) view.findViewById(R.id.edt_customer_code);
        // Mirrors the destination handler for retailers: by position, non-empty code first, then
        // the name when present.
        edt_customer_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyLog.showLogE(TAGG, "spinner_customer_code Postion" + position);
                if (retailersLists != null && retailersLists.size() > position && retailersLists.get(position) != null) {
                    GetBpdRetailersListQuery.RetailerDetail retailerDetail = retailersLists.get(position);
                    if (!TextUtils.isEmpty(retailerDetail.retailerCode())) {
                        retailerCode = retailerDetail.retailerCode();
                        MyLog.showLogE(TAGG, "spinner_+ retailerCode=" + retailerCode);
                        if (!TextUtils.isEmpty(retailerDetail.retailerName())) {
                            retailerName = retailerDetail.retailerName();
                            MyLog.showLogE(TAGG, "spinner_+ retailerName+" + retailerName);
                        }
                    }
                }
            }
        });
        // Empty lists until master data arrives. checkshipCode then sees size zero and leaves the
        // current shipToCode alone.
        shipToDetailsLists = new ArrayList<GetBpdOrderMasterdataQuery.ShipToDetail>();
        destinationList = new ArrayList<String>();


        // Any touch opens the dropdown. Returning false lets the view still handle the touch
        // itself, placing the cursor and raising the keyboard.
        edt_destination_code.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                edt_destination_code.showDropDown();
                edt_destination_code.requestFocus();
                return false;
            }

        });

        edt_customer_code.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                edt_customer_code.showDropDown();
                edt_customer_code.requestFocus();
                return false;
            }

        });

        textView_selected_address = (TextView) view.findViewById(R.id.textView_selected_address);
        // Placeholder text; loadSaveData replaces it when a saved address exists.
        textView_selected_address.setText(activity.getResources().getString(R.string.select_address));
        textView_selected_address.setOnClickListener(this);
        editText_contact_no = (EditText) view.findViewById(R.id.editText_contact_no);
        // One watcher serves all three fields; afterTextChanged picks the field by comparing
        // Editable instances.
        editText_contact_no.addTextChangedListener(this);
        editText_contact_no.setOnFocusChangeListener(this);
        editText_contact_person = (EditText) view.findViewById(R.id.editText_contact_person);
        editText_contact_person.addTextChangedListener(this);
        editText_contact_person.setOnFocusChangeListener(this);
        editText_instructions = (EditText) view.findViewById(R.id.editText_instructions);
        editText_instructions.addTextChangedListener(this);
        editText_instructions.setOnFocusChangeListener(this);
        // Only the instructions field gets the Utility input filter.
        editText_instructions.setFilters(new InputFilter[]{Utility.getEditTextFilter()});

        button_continew = (Button) view.findViewById(R.id.button_continew);
        button_continew.setOnClickListener(this);
        textView_add_new_address = (TextView) view.findViewById(R.id.textView_add_new_address);
        textView_add_new_address.setOnClickListener(this);
        // The AppSync client is created once per fragment instance and reused on later initialize
        // runs.
        if (mAWSAppSyncClient == null) {
            mAWSAppSyncClient = ClientFactory.getInstance(getActivity());
        }
        // Order matters: loadSaveData restores plant, shipToCode and retailerCode before the
        // queries send plant and their callbacks preselect entries by code.
        loadSaveData();
        getMasterData();
        getRetailerList();

        if (activity != null) {
            if (activity instanceof ContainerActivity) {
                ((ContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_delivery_details));
            } else if (activity instanceof MarketingUserContainerActivity) {
                ((MarketingUserContainerActivity) activity).setToolbarTitle(activity.getResources().getString(R.string.label_delivery_details));
            }
        }
    }

    /**
     * Only View.VISIBLE has an effect, showing the no-data text; any other value leaves it as it
     * is.
     */
    public void resetFields(int viewVisibility) {
        if (viewVisibility == View.VISIBLE) {
            textView_no_data.setVisibility(View.VISIBLE);
        }

    }

    // Show the progress loader
    private void showLoader() {
        // runOnUiThread runs the change at once on the UI thread and posts it from any other
        // thread, so query callbacks can call this.
        activity.runOnUiThread(() -> {
            layout_progress.setVisibility(View.VISIBLE);
        });
    }

    // Hide the progress loader
    public void hideLoader() {
        // Exceptions such as a missing activity are logged and not thrown, so callbacks can call
        // this freely.
        try {
            activity.runOnUiThread(() -> {
                layout_progress.setVisibility(View.GONE);
            });

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void AnalyticsLog(String logNessage) {
        try {
            // Each log line starts FirebaseEventLogService with the message in the "logMessage"
            // extra; failures are only logged.
            activity.startService(new Intent(activity, FirebaseEventLogService.class).putExtra("logMessage", logNessage));

        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    private void openAddressScreen() {
        // Resolves shipToCode from the typed destination first. If the text matches no entry once
        // the list has loaded, shipToCode is null and the toast shows instead of the screen.
        checkshipCode();
        if (isAddressClick) {
            if (shipToCode != null) {
                AnalyticsLog(activity.getResources().getString(R.string.log_Bpd_add_address));
                // Saves the code the address is picked for, so validate can reject a later change
                // of destination.
                addressShipToCode = shipToCode;
                MyLog.showLogE(TAGG, "addressShipToCode=" + addressShipToCode);
                Intent intent = new Intent(getActivity(), AddNewAddressBpdActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("shipToCode", shipToCode);
                // retailerCode is sent as it stands; only validate resolves it again from the
                // typed customer text.
                bundle.putString("retailerCode", retailerCode);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE);
                isAddressClick = false;
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.select_ship_to_code), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void shipToCodePass() {
        // Resolves the ship-to the same way as openAddressScreen, but only records it in
        // addressShipToCode and clears isRetailerClick, without opening anything.
        checkshipCode();
        if (shipToCode != null) {
            addressShipToCode = shipToCode;
            MyLog.showLogE(TAGG, "shipToCodePass=" + shipToCode);
            isRetailerClick = false;
        } else {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_ship_to_code), Toast.LENGTH_SHORT).show();
        }
    }

    private void getMasterData() {
        showLoader();
        // This argument-free query serves only as the cache key for the store write below; the
        // network request is the one built with sapCode and plant.
        getOrderMasterdataQuery = GetBpdOrderMasterdataQuery.builder().build();
        mAWSAppSyncClient.query(GetBpdOrderMasterdataQuery.builder().sapCode(appSharedPreferences.getSapCodeSelectedMemberType("")).plant(plant).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetBpdOrderMasterdataQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetBpdOrderMasterdataQuery.Data> response) {
                        try {
                            // The loader is hidden before parsing, so it also goes away when
                            // parsing throws.
                            hideLoader();
                            if (response.data() != null && response.data().getBpdOrderMasterdata() != null) {
                                getOrderMasterdata = response.data().getBpdOrderMasterdata();
                                GetBpdOrderMasterdataQuery.Data data = new GetBpdOrderMasterdataQuery.Data(getOrderMasterdata);
                                // Writes the response into the local store under the argument-free
                                // query, with no completion callback.
                                mAWSAppSyncClient.getStore().write(getOrderMasterdataQuery, data).enqueue(null);
                                if (response.data().getBpdOrderMasterdata().shipToDetails() != null) {
                                    // New lists on every response, so a cached answer followed by
                                    // a network answer does not duplicate entries.
                                    shipToDetailsLists = new ArrayList<GetBpdOrderMasterdataQuery.ShipToDetail>();
                                    destinationList = new ArrayList<String>();
                                    shipToDetailsLists.addAll(getOrderMasterdata.shipToDetails());
                                    if (shipToDetailsLists != null && shipToDetailsLists.size() > 0) {
                                        for (GetBpdOrderMasterdataQuery.ShipToDetail shipToDetail : shipToDetailsLists) {
                                            // Descriptions go in the same order as
                                            // shipToDetailsLists, which keeps dropdown positions
                                            // valid as indexes.
                                            destinationList.add(shipToDetail.shipToDesc());
                                        }
                                    }
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            DestinationcodeAdapter = new BpdShipToAdapter(activity, R.layout.layout_autotext_row, destinationList);
                                            // Suggestions start after one typed character.
                                            edt_destination_code.setThreshold(1);
                                            edt_destination_code.setAdapter(DestinationcodeAdapter);
                                            // Preselects by restored code, ignoring case. If
                                            // several entries share the code, the last match sets
                                            // the text.
                                            if (shipToCode != null) {
                                                for (int i = 0; i < shipToDetailsLists.size(); i++) {
                                                    if (shipToCode.equalsIgnoreCase(shipToDetailsLists.get(i).shipToCode())) {
                                                        edt_destination_code.setText(shipToDetailsLists.get(i).shipToDesc());
                                                    }
                                                }
                                            }
                                        });

                                    }
                                }
                            }

                        } catch (Exception e) {
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        // Failures hide the loader and print the stack trace; the dropdown keeps
                        // its empty adapter or earlier data.
                        hideLoader();
                        e.printStackTrace();
                    }

                });

    }

    /**
     * Method to get Retailer List
     */
    private void getRetailerList() {
        // Argument-free query used as the cache key for the store write, as in getMasterData. The
        // request itself carries only sapCode and shows no loader.
        getBpdRetailersListQuery = GetBpdRetailersListQuery.builder().build();
        mAWSAppSyncClient.query(GetBpdRetailersListQuery.builder().sapCode(appSharedPreferences.getSapCodeSelectedMemberType("")).build())
                .responseFetcher(AppSyncResponseFetchers.CACHE_AND_NETWORK)
                .enqueue(new GraphQLCall.Callback<GetBpdRetailersListQuery.Data>() {
                    @Override
                    public void onResponse(@Nonnull Response<GetBpdRetailersListQuery.Data> response) {
                        try {

                            if (response.data() != null && response.data().getBpdRetailersList() != null) {
                                getBpdRetailersList = response.data().getBpdRetailersList();
                                GetBpdRetailersListQuery.Data data = new GetBpdRetailersListQuery.Data(getBpdRetailersList);
                                mAWSAppSyncClient.getStore().write(getBpdRetailersListQuery, data).enqueue(null);
                                if (response.data().getBpdRetailersList() != null) {
                                    // Rebuilt on each response. Names in coustomerList follow
                                    // retailersLists order so positions can be used as indexes.
                                    retailersLists = new ArrayList<GetBpdRetailersListQuery.RetailerDetail>();
                                    coustomerList = new ArrayList<String>();
                                    retailersLists.addAll(getBpdRetailersList.retailerDetails());
                                    if (retailersLists != null && retailersLists.size() > 0) {
                                        for (GetBpdRetailersListQuery.RetailerDetail retailerDetail : retailersLists) {
                                            coustomerList.add(retailerDetail.retailerName());
                                        }
                                    }
                                    if (activity != null) {
                                        activity.runOnUiThread(() -> {
                                            // Overwrites the shared adapter field.
                                            // edt_customer_code keeps its own reference to this
                                            // adapter.
                                            DestinationcodeAdapter = new BpdShipToAdapter(activity, R.layout.layout_autotext_row, coustomerList);
                                            edt_customer_code.setThreshold(1);
                                            edt_customer_code.setAdapter(DestinationcodeAdapter);
                                            // Restores the customer text from the saved
                                            // retailerCode, ignoring case; the last matching entry
                                            // wins.
                                            if (retailerCode != null) {
                                                for (int i = 0; i < retailersLists.size(); i++) {
                                                    if (retailerCode.equalsIgnoreCase(retailersLists.get(i).retailerCode())) {
                                                        edt_customer_code.setText(retailersLists.get(i).retailerName());
                                                    }
                                                }
                                            }
                                        });

                                    }
                                }

                            }

                        } catch (Exception e) {
                            // Only logged. retailersLists may already be non-null here, which
                            // turns on code matching in validate.
                            MyLog.showLogE("error", e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(@Nonnull ApolloException e) {
                        e.printStackTrace();
                    }

                });

    }

    //method to check shipCode for address selection
    private void checkshipCode() {
        String shipToCodeString = null;
        String shipToNameString = null;
        if (edt_destination_code.getText().toString().length() > 0) {
            if (shipToDetailsLists != null && shipToDetailsLists.size() > 0) {
                shipToName = shipToNameString;
                shipToCode = shipToCodeString;
                for (int i = 0; i < shipToDetailsLists.size(); i++) {
                    if (shipToDetailsLists.get(i).shipToDesc().
                            equalsIgnoreCase(edt_destination_code.getText().toString())) {
                        shipToCode = shipToDetailsLists.get(i).shipToCode();
                        shipToName = shipToDetailsLists.get(i).shipToDesc();
                        return;
                    }
                }

            }
        } else {
            shipToName = shipToNameString;
            shipToCode = shipToCodeString;
        }
    }

    private boolean validate() {
        checkshipCode();
        // The number comes straight from the field here, not from the watcher's copy.
        contactNumber = editText_contact_no.getText().toString().trim();
        // The typed customer text always becomes retailerName, even when it was never picked from
        // the list. Once the list has loaded, retailerCode comes from an entry with that name, or is
        // left empty when none matches. Before that, it keeps whatever was restored.
        if (edt_customer_code.getText() != null) {
            retailerName = edt_customer_code.getText().toString();
            if (retailersLists != null && retailersLists.size() > 0) {
                String matchedCode = "";
                // Among entries whose name matches, one whose code equals the current retailerCode
                // wins. Otherwise the first matching code is used. For example, two entries named
                // "Shop" with codes R1 and R2 keep R2 if retailerCode was R2, and pick R1 if it
                // was empty.
                for (GetBpdRetailersListQuery.RetailerDetail retailerDetail : retailersLists) {
                    if (retailerDetail != null && retailerName.equalsIgnoreCase(retailerDetail.retailerName())
                            && !TextUtils.isEmpty(retailerDetail.retailerCode())) {
                        if (retailerDetail.retailerCode().equalsIgnoreCase(retailerCode)) {
                            matchedCode = retailerCode;
                            break;
                        }
                        if (TextUtils.isEmpty(matchedCode)) {
                            matchedCode = retailerDetail.retailerCode();
                        }
                    }
                }
                retailerCode = matchedCode;
            }
        }

                // A null shipToCode means the destination text was empty or matched no loaded
                // entry.
                if (shipToCode == null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.message_select_ship_to_code),
                            Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    MyLog.showLogE(TAGG, "shipToCode=" + shipToCode);
                    MyLog.showLogE(TAGG, "addressShipToCode=" + addressShipToCode);
                    // Checked only when both codes are non-empty. A restored address leaves
                    // addressShipToCode as "" and skips this check. An address opened for A1
                    // followed by a switch to B2 fails it.
                    if (!TextUtils.isEmpty(shipToCode) && !TextUtils.isEmpty(addressShipToCode)) {
                        if (!shipToCode.equalsIgnoreCase(addressShipToCode)) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.error_ship_address_not_match), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                    }

                }
        // Checks run in order and stop at the first failure: ship-to, then address, then number.
        // Only one toast shows at a time.
        if (deliveryAddress == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_delivery_address)
                    , Toast.LENGTH_SHORT).show();
            return false;
        } else if (!TextUtils.isEmpty(contactNumber) && !contactNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.invalid_mobile)
                    , Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // With no data there is nothing to apply, and the earlier address and isAddressClick
            // stay as they were.
            if (data == null) {
                return;
            } else {
                // without the flag the result is treated as a newly entered address
                boolean isDropDownAddress = false;
                if (data.hasExtra("isdropdownAddress")) {
                    isDropDownAddress = data.getBooleanExtra("isdropdownAddress", false);
                }
                if (!isDropDownAddress) {
                    // A new address carries its postal code under "pinCode", while the dropdown
                    // path reads "address_pincode".
                    address_one = data.getStringExtra("address_one");
                    address_two = data.getStringExtra("address_two");
                    address_three = data.getStringExtra("address_three");
                    pinCode = data.getStringExtra("pinCode");
                    address_city = data.getStringExtra("address_city");
                    address_city_code = data.getStringExtra("address_city_code");
                    registeredAddress = data.getBooleanExtra("registeredAddress", false);
                        MyLog.showLogE(TAGG, "address_city="+address_city);
                        MyLog.showLogE(TAGG, "address_city_code="+address_city_code);
                        MyLog.showLogE(TAGG, "registeredAddress="+registeredAddress);
                    // Parts that are null or empty are skipped. For example, "12 Main St", "" and
                    // "Block C" with pin "400001" give "12 Main St, Block C - 400001". If the
                    // first part is empty and the second is not, the text starts with ", ".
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
                    address = address + " - " + pinCode;
                    deliveryAddress = address;
                    textView_selected_address.setText(address);
                    // Clearing these fields makes afterTextChanged set contactName and
                    // contactNumber to "", so a new address starts with no contact.
                    editText_contact_person.setText("");
                    editText_contact_no.setText("");
                    isAddressClick = true;
                } else {
                    addressSelectFromDropDown(data);
                }
            }

        }
        // Separate from the first branch; a result can match only one of the two codes.
        if (resultCode == Activity.RESULT_OK && requestCode == ADDRESS_REQUEST_CODE) {
            addressSelectFromDropDown(data);
        }
    }

    private void addressSelectFromDropDown(Intent data) {
        // Opens the address gate again, because an address has arrived.
        isAddressClick = true;
        if (data.hasExtra("identify")) {
            data.getStringExtra("identify");
        }

        // Address lines, city and registered flag come from the extras. isAddressFav is not
        // touched here and keeps its earlier value.
        address_one = data.getStringExtra("address_one");
        address_two = data.getStringExtra("address_two");
        address_three = data.getStringExtra("address_three");
        address_city = data.getStringExtra("address_city");
        address_city_code = data.getStringExtra("address_city_code");
        registeredAddress = data.getBooleanExtra("registeredAddress", false);
        MyLog.showLogE(TAGG, "address_city="+address_city);
        MyLog.showLogE(TAGG, "address_city_code="+address_city_code);
        MyLog.showLogE(TAGG, "registeredAddress="+registeredAddress);
        data.getStringExtra("addressId");
        pinCode = data.getStringExtra("address_pincode");
        // When an extra is missing, its field below keeps its text while this string field holds
        // null.
        contactName = data.getStringExtra("contactName");
        contactNumber = data.getStringExtra("person_contact");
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
        address = address + " - " + pinCode;
        deliveryAddress = address;
        textView_selected_address.setText(address);
        if (contactName != null) {
            // setText makes the watcher run again, which stores the trimmed text back into
            // contactName.
            editText_contact_person.setText(contactName);
        }
        if (contactNumber != null) {
            // keep only the last 10 digits of longer numbers
            if (contactNumber.length() > 10) {
                // For example, a 13-character value keeps its last 10 characters. The watcher then
                // copies that shorter text into contactNumber, so the request gets 10 characters.
                editText_contact_no.setText(contactNumber.substring(contactNumber.length() - 10));
            } else {
                editText_contact_no.setText(contactNumber);
            }
        }
        isNotBack = false;
    }


    @Override
    public void onButtonClick(int clickId, final Object object, int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.textView_selected_address:
                openAddressScreen();
                break;
            // setBPDOrderRequest must run before the summary fragment is added so it can read the
            // updated request from the host. Navigation depends only on validate.
            case R.id.button_continew:
                if (validate()) {
                    setBPDOrderRequest();
                    // Added into frameOrderContainer through the parent fragment manager, using
                    // the same string as tag and back-stack name.
                    AppConstants.addNestedChildFragment(getParentFragmentManager(),
                            R.id.frameOrderContainer,
                            OrderSummaryBpdFragment.getInstance(""),
                            "FRAGMENT_ORDER_TABS", "FRAGMENT_ORDER_TABS");
                }
                break;
            case R.id.textView_add_new_address:
                openAddressScreen();
                break;
            case R.id.textView_order:
                openAddressScreen();
                break;
        }
    }

    private void loadSaveData() {
        // Runs after initialize has found every view, because it writes restored values into them.
        // Code and name fields are copied even when null, and text is set only for non-empty
        // values.
        if (bpdPlaceOrderRequest != null) {
            shipToCode = bpdPlaceOrderRequest.getShipToId();
            shipToName = bpdPlaceOrderRequest.getShipToName();
            retailerName = bpdPlaceOrderRequest.getRetailerName();
            retailerCode = bpdPlaceOrderRequest.getRetailerCode();
            specialInstruction = bpdPlaceOrderRequest.getSpecial_instructions();
            if (!TextUtils.isEmpty(bpdPlaceOrderRequest.getShipToName())) {
                // Fills the destination text, which checkshipCode later resolves again against the
                // list.
                edt_destination_code.setText(bpdPlaceOrderRequest.getShipToName());
            }
            if (!TextUtils.isEmpty(bpdPlaceOrderRequest.getPlant())) {
                plant = bpdPlaceOrderRequest.getPlant();
            }

            if (!TextUtils.isEmpty(bpdPlaceOrderRequest.getRetailerName())) {
                edt_customer_code.setText(bpdPlaceOrderRequest.getRetailerName());
            }
            if (!TextUtils.isEmpty(bpdPlaceOrderRequest.getSpecial_instructions())) {
                // setText also fires the watcher, so specialInstruction ends up trimmed.
                editText_instructions.setText(bpdPlaceOrderRequest.getSpecial_instructions());
            }
            // A restored address sets deliveryAddress, so validate accepts it without reopening
            // the address screen.
            if (bpdPlaceOrderRequest.getAddress() != null) {
                BPDRequestAddress cartOrderAddress = bpdPlaceOrderRequest.getAddress();
                address_one = cartOrderAddress.getShipToAddress1();
                address_two = cartOrderAddress.getShipToAddress2();
                address_three = cartOrderAddress.getShipToAddress3();
                address_city = cartOrderAddress.getCity();
                address_city_code = cartOrderAddress.getCityCode();
                pinCode = cartOrderAddress.getPostalCode();
                contactName = cartOrderAddress.getContactName();
                contactNumber = cartOrderAddress.getContactNo();
                // The favourite flag is restored only here and is later written back unchanged by
                // setBPDOrderRequest.
                isAddressFav = cartOrderAddress.isFavoriteAddress();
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
                // Built the same way as in the two result paths: non-empty parts joined by ", ",
                // then " - " and the postal code.
                address = address + " - " + pinCode;
                deliveryAddress = address;
                textView_selected_address.setText(address);
                if (!TextUtils.isEmpty(contactName)) {
                    editText_contact_person.setText(contactName);
                }
                if (!TextUtils.isEmpty(contactNumber)) {
                    editText_contact_no.setText(contactNumber);
                }
            }

        }
    }

    /**
     * Method to build the BPD order request and store it on the host activity
     */
    private void setBPDOrderRequest() {
        try {
            if (activity != null) {
                // Reads the host's current request rather than the snapshot field, and creates a
                // new one if the host has none. Values set elsewhere, such as plant, stay on an
                // existing request.
                BPDPlaceOrderRequest bpdPlaceOrderRequest = null;
                if (activity instanceof ContainerActivity) {
                    bpdPlaceOrderRequest = ((ContainerActivity) activity).getBpdPlaceOrderRequest();
                } else if (activity instanceof MarketingUserContainerActivity) {
                    bpdPlaceOrderRequest = ((MarketingUserContainerActivity) activity).getBpdPlaceOrderRequest();
                }
                if (bpdPlaceOrderRequest == null) {
                    bpdPlaceOrderRequest = new BPDPlaceOrderRequest();
                }
                if (appSharedPreferences != null) {
                    // bpdCode takes the selected member type's SAP code. sapCode and depotCode
                    // fall back to "" when the preferences hold nothing.
                    bpdPlaceOrderRequest.setBpdCode(appSharedPreferences.getSapCodeSelectedMemberType(""));
                    if (!TextUtils.isEmpty(appSharedPreferences.getSapCode())) {
                        bpdPlaceOrderRequest.setSapCode(appSharedPreferences.getSapCode());
                    }   else {
                        bpdPlaceOrderRequest.setSapCode("");
                    }
                    if (!TextUtils.isEmpty(appSharedPreferences.getLocationCode())) {
                        bpdPlaceOrderRequest.setDepotCode(appSharedPreferences.getLocationCode());
                    }   else {
                        bpdPlaceOrderRequest.setDepotCode("");
                    }
                }
                // Codes and names are taken as validate left them; the retailer code may be ""
                // when no list entry matched.
                bpdPlaceOrderRequest.setRetailerCode(retailerCode);
                bpdPlaceOrderRequest.setRetailerName(retailerName);
                bpdPlaceOrderRequest.setSpecial_instructions(specialInstruction);
                bpdPlaceOrderRequest.setShipToId(shipToCode);
                bpdPlaceOrderRequest.setShipToName(shipToName);

                // A new address object replaces any earlier one each time, built from the current
                // fields.
                BPDRequestAddress cartOrderAddress = new BPDRequestAddress();
                cartOrderAddress.setCity(address_city);
                cartOrderAddress.setCityCode(address_city_code);
                cartOrderAddress.setContactName(contactName);
                cartOrderAddress.setContactNo(contactNumber);
                cartOrderAddress.setPostalCode(pinCode);
                cartOrderAddress.setShipToAddress1(address_one);
                cartOrderAddress.setShipToAddress2(address_two);
                cartOrderAddress.setShipToAddress3(address_three);
                cartOrderAddress.setFavoriteAddress(isAddressFav);
                cartOrderAddress.setRegistered(registeredAddress);
                bpdPlaceOrderRequest.setAddress(cartOrderAddress);
                // Storing the request back on the host is how the summary fragment sees these
                // values.
                if (activity instanceof ContainerActivity) {
                    ((ContainerActivity) activity).setBpdPlaceOrderRequest(bpdPlaceOrderRequest);
                } else if (activity instanceof MarketingUserContainerActivity) {
                    ((MarketingUserContainerActivity) activity).setBpdPlaceOrderRequest(bpdPlaceOrderRequest);
                }
            }

        } catch (Exception e) {
            // Errors are only printed; onClick still opens the summary.
            e.printStackTrace();
        }
    }


    @Override
    public void afterTextChanged(Editable editable) {
        if (editable == editText_contact_person.getEditableText()) {
            contactName = editable.toString().trim();
        }
        if (editable == editText_contact_no.getEditableText()) {
            contactNumber = editable.toString().trim();
        }
        if (editable == editText_instructions.getEditableText()) {
            specialInstruction = editable.toString().trim();
        }
    }

    /**
     * Required by TextWatcher; all work happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }


    /**
     * Registered on the three text fields but does nothing.
     */
    @Override
    public void onFocusChange(View view, boolean b) {

    }

}
