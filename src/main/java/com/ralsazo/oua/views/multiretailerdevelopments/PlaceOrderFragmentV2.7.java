package com.ralsazo.oua.views.multiretailerdevelopments;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.amazonaws.amplify.generated.graphql.GetOrderMasterdataQuery;
import com.amazonaws.mobileconnectors.appsync.AWSAppSyncClient;
import com.apollographql.apollo.api.Response;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.AddRetailersAdapterV2;
import com.ralsazo.oua.models.ResponsePlaceorderModel;
import com.ralsazo.oua.models.Retailer;
import com.ralsazo.oua.models.StoShipTo;
import com.ralsazo.oua.models.multiretailerdev.V2AddRetailerModel;
import com.ralsazo.oua.models.multiretailerdev.V2RequestPlaceModel;
import com.ralsazo.oua.services.ClientFactory;
import com.ralsazo.oua.services.RetrofitClient;
import com.ralsazo.oua.services.RetrofitInterface;
import com.ralsazo.oua.util.AmountValidation;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.OrderFragmentTab;
import com.ralsazo.oua.views.PlaceOrderFragment;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class PlaceOrderFragmentV2 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener
        , RadioGroupPlus.OnCheckedChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, AddRetailersAdapterV2.PassQuantityChange
        , AddRetailersAdapterV2.PickAndUpdateContact {

    //region all variable declarations
    private static final String TAGG = PlaceOrderFragment.class.getName();
    TextView textViewShipTo;
    private ToggleButton toggle_order_self_check;
    private EditText editText_self_quantity;
    private AppSharedPreferences preferences;
    private AppCompatActivity activity;
    private String productType;
    private String productAlias;
    private String shipToCode = null;
    private String shipToName;
    private String deliveryDate;
    private String currentDate;
    private String contactNumber;
    private String deliveryAddress;
    private String deliveryTime;
    private String deliveryTimeName;
    private List<Retailer> retailerList;
    private String vehicleType;
    private String vehicleNumber;
    private String specialInstruction;
    private String requestId;
    private String stoOrderIdSap = "";
    private List<GetOrderMasterdataQuery.ShipToDetatilsList> shipToDetailsLists;
    private String setDriverMobileNumber = "";
    private String setDriverName = "";
    private int driverId = 0;

    private AutoCompleteTextView edt_Truck_Number, edt_Driver_Name;
    private EditText txt_Driver_MobileNo;
    private AWSAppSyncClient mAWSAppSyncClient;
    private List<StoShipTo> stoShipTos = new ArrayList<>();
    private List<String> list;

    private boolean isFavTruckNumber = false;
    private boolean isDriverFavourite = false;
    private boolean isparchiConsent = false;
    private TextView textView_selected_address;
    private double doubBalanceQuantity = 0;
    private boolean isPlaceOrderFav = false;
    private boolean isFromSto = false;

    ArrayList<V2AddRetailerModel> addRetailerModelArrayList = new ArrayList<>();
    boolean isSelfAvailableWithFlag = false;
    //endregion

    //region method activity shipto code
    private void checkshipCode() {
        // Matching is by display name, ignoring case, and the first match wins. With two entries
        // sharing a name, the code of the earlier one is used. When the list is empty, the
        // previous name and code are kept. When the text is empty, both are cleared.
        if (textViewShipTo != null && textViewShipTo.getText().toString().length() > 0) {
            if (shipToDetailsLists != null && shipToDetailsLists.size() > 0) {
                shipToName = null;
                shipToCode = null;
                for (int i = 0; i < shipToDetailsLists.size(); i++) {

                    if (shipToDetailsLists.get(i).shipToName().equalsIgnoreCase(textViewShipTo.getText().toString())) {
                        shipToCode = shipToDetailsLists.get(i).shipToCode();
                        shipToName = shipToDetailsLists.get(i).shipToName();
                        return;
                    }
                }

            }
        } else {
            shipToName = null;
            shipToCode = null;
        }
    }

    /**
     * This works the same way as checkshipCode, but searches the STO ship-to list. validate picks
     * this one when isFromSto is set.
     */
    private void checkStoshipCode() {
        if (textViewShipTo != null && textViewShipTo.getText().toString().length() > 0) {
            if (stoShipTos != null && stoShipTos.size() > 0) {
                shipToName = null;
                shipToCode = null;
                for (int i = 0; i < stoShipTos.size(); i++) {
                    if (stoShipTos.get(i).getShipToName().equalsIgnoreCase(textViewShipTo.getText().toString())) {
                        shipToCode = stoShipTos.get(i).getShipToCode();
                        shipToName = stoShipTos.get(i).getShipToName();
                        return;
                    }
                }

            }
        } else {
            shipToName = null;
            shipToCode = null;
        }
    }
    //endregion

    //region Validations
    private boolean validate() {
        // Checks run in a fixed order and stop at the first failure, so only one toast is shown
        // per attempt. The STO or non-STO re-resolution of the ship-to happens only after
        // productType and shipToName have passed.
        if (productType == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_product_type), Toast.LENGTH_LONG).show();
            return false;
        } else if (shipToName == null || shipToName.isEmpty()) {
            Toast.makeText(requireActivity(), activity.getResources().getString(R.string.message_select_ship_to_code), Toast.LENGTH_LONG).show();
            return false;
        } else if (isFromSto) {
            checkStoshipCode();
        } else {
            checkshipCode();
        }

        if (textView_selected_address.getText().toString().isEmpty()) {
            Toast.makeText(requireActivity(), activity.getResources().getString(R.string.select_delivery_address), Toast.LENGTH_LONG).show();
            return false;
        } else if (shipToCode == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_ship_to_code), Toast.LENGTH_LONG).show();
            return false;
        } else {
            MyLog.showLogE(TAGG, "shipToCode=" + shipToCode);
        }
        if (deliveryDate == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_date), Toast.LENGTH_LONG).show();
            return false;
        } else if (deliveryTime == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_time), Toast.LENGTH_LONG).show();
            return false;
        } else if (vehicleType == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_vehicle_type), Toast.LENGTH_LONG).show();
            return false;
        } else if (vehicleType.equalsIgnoreCase("1")) {
            // Truck and driver fields are read only for vehicle type "1". For any other type, the
            // vehicleNumber and driver values kept from earlier are what saveToDraftNew sends.
            vehicleNumber = edt_Truck_Number.getText().toString().trim();
            setDriverMobileNumber = txt_Driver_MobileNo.getText().toString().trim();
            setDriverName = edt_Driver_Name.getText().toString().trim();
            // The sticky bar is refreshed with the trimmed vehicle text before the length check.
            // This means it updates even when the number is then rejected.
            updateStickyBar("vehicle");
            // A vehicle number must be at least six characters after trimming. The driver mobile
            // number is optional, but when it is given it must match MOBILE_NO_REGEX.
            if (TextUtils.isEmpty(vehicleNumber) || (vehicleNumber.length() < 6)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_vehicle_number), Toast.LENGTH_LONG).show();
                return false;
            } else if (!TextUtils.isEmpty(setDriverMobileNumber) && (!setDriverMobileNumber.matches(AppConstants.MOBILE_NO_REGEX))) {
                Toast.makeText(activity, activity.getResources().getString(R.string.invalid_mobile), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // Without the self toggle, at least one retailer is required. This line expects
        // retailerList to be non-null, while the retailer loop further down checks it for null.
        if (!toggle_order_self_check.isChecked() && retailerList.isEmpty()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_order_for), Toast.LENGTH_LONG).show();
            return false;
        }
        if (toggle_order_self_check.isChecked()) {
            String quantity = editText_self_quantity.getText().toString().trim();
            if (quantity.isEmpty()) {
                Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_LONG).show();
                return false;
            } else {
                // A lone "." is rejected before it reaches AmountValidation. validaeAmount returns
                // "1" for a decimal-format error and "0" for a zero amount. Any other result,
                // including null on the multi-character path, lets the value pass.
                if (quantity.length() == 1) {
                    if (quantity.equalsIgnoreCase(".")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_LONG).show();
                        return false;
                    } else {
                        // Unlike the multi-character branch below, this result is not checked for
                        // null before equalsIgnoreCase is called.
                        String value = AmountValidation.validaeAmount(quantity);
                        if (value.equalsIgnoreCase("1")) {

                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_LONG).show();
                            return false;
                        } else if (value.equalsIgnoreCase("0")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_abovezero), Toast.LENGTH_LONG).show();
                            return false;
                        }
                    }
                } else {
                    String value = AmountValidation.validaeAmount(quantity);

                    if (value!=null) {
                    if (value.equalsIgnoreCase("1")) {

                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_LONG).show();
                        return false;
                    } else if (value.equalsIgnoreCase("0")) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_abovezero), Toast.LENGTH_LONG).show();
                        return false;
                    }
                }}
            }

            // Any non-empty self quantity is rejected unless doubBalanceQuantity is exactly zero.
            // The self quantity must therefore leave no unallocated balance; with a balance of 2.5
            // MT still open, the order is refused.
            if (!quantity.isEmpty() && doubBalanceQuantity != 0) {
                AppConstants.showToast(activity, activity.getResources().getString(R.string.message_error_quantity));
                return false;
            }

        }

        // Every retailer row needs a non-null quantity that passes the same "."/"1"/"0" rules as
        // the self quantity. Each rule gets a retailer-specific message, except the decimal and
        // lone-dot cases, which reuse the self messages.
        if (retailerList != null)
            for (int i = 0; i < retailerList.size(); i++) {
                if (retailerList.get(i).getQuantity() == null) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_retailer_quantity), Toast.LENGTH_LONG).show();
                    return false;
                } else {

                    if (retailerList.get(i).getQuantity().length() == 1) {
                        if (retailerList.get(i).getQuantity().equalsIgnoreCase(".")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity), Toast.LENGTH_LONG).show();
                            return false;
                        }
                        String value = AmountValidation.validaeAmount(retailerList.get(i).getQuantity());
                        if (value!=null) {
                        if (value.equalsIgnoreCase("1")) {

                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_LONG).show();
                            return false;
                        } else if (value.equalsIgnoreCase("0")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_retailer_quantity_abovezero), Toast.LENGTH_LONG).show();
                            return false;
                        }
                    }
                    } else {
                        String value = AmountValidation.validaeAmount(retailerList.get(i).getQuantity());
                        if (value!=null) {
                        if (value.equalsIgnoreCase("1")) {

                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_self_quantity_decimal), Toast.LENGTH_LONG).show();
                            return false;
                        } else if (value.equalsIgnoreCase("0")) {
                            Toast.makeText(activity, activity.getResources().getString(R.string.enter_retailer_quantity_abovezero), Toast.LENGTH_LONG).show();
                            return false;
                        }
                    }}
                }

            }
        // deliveryAddress is checked separately from the address label tested earlier. The contact
        // number must be non-empty and match MOBILE_NO_REGEX before validation succeeds.
        if (deliveryAddress == null) {
            Toast.makeText(requireActivity(), activity.getResources().getString(R.string.select_delivery_address), Toast.LENGTH_LONG).show();
            return false;
        } else if (contactNumber == null || contactNumber.equalsIgnoreCase("")) {
            Toast.makeText(requireActivity(), activity.getResources().getString(R.string.enter_contact_number), Toast.LENGTH_LONG).show();
            return false;
        } else if (!contactNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.invalid_mobile), Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }
    //endregion

    //region method related to saving of the order
    private void saveToDraftNew() {
        AnalyticsLog(this.activity.getResources().getString(R.string.log_save_order));
        if (mAWSAppSyncClient == null)
            mAWSAppSyncClient = ClientFactory.getInstance(activity);
        V2RequestPlaceModel v2RequestPlaceModel = new V2RequestPlaceModel();
        ArrayList<V2RequestPlaceModel.OrderDetails> ordeeAddressDetailsArrayList = new ArrayList<>();

        // The first entry is the dealer's own row; it is sent only when a self quantity is present
        for (int i = 0; i < addRetailerModelArrayList.size(); i++) {
            // Index 0 is the dealer's own row. It is sent only when isSelfAvailableWithFlag is
            // set, so a list of three rows with no self quantity gives a request with two order
            // details, and an empty list gives none.
            if (isSelfAvailableWithFlag || (i > 0)) {

                V2RequestPlaceModel.OrderDetails object = new V2RequestPlaceModel.OrderDetails();
                object.setCustomerCode(addRetailerModelArrayList.get(i).getCode());
                object.setCustomerName(addRetailerModelArrayList.get(i).getRetailerDealerName());
                object.setShipTo(addRetailerModelArrayList.get(i).getShipTo());
                object.setOrderQuantity(addRetailerModelArrayList.get(i).getQuantity());
                object.setPostalCode(addRetailerModelArrayList.get(i).getPincode());
                object.setMobNumber(addRetailerModelArrayList.get(i).getContact());
                object.setDeliveryAddressLine1(addRetailerModelArrayList.get(i).getAddressLine1());
                object.setDeliveryAddressLine2(addRetailerModelArrayList.get(i).getAddressLine2());
                object.setDeliveryAddressLine3(addRetailerModelArrayList.get(i).getAddressLine3());
                object.setFavoriteAddress(addRetailerModelArrayList.get(i).isFavoriteAddress());
                object.setSelfOrder(addRetailerModelArrayList.get(i).isSelfOrder());
                ordeeAddressDetailsArrayList.add(object);
            }
        }

        V2RequestPlaceModel.EndUserOfMaterial EndUserOfMaterial = new V2RequestPlaceModel.EndUserOfMaterial();
        // End-user details are read from static fields on AddRetailersAdapterV2. They hold
        // whatever the adapter stored last.
        EndUserOfMaterial.setCode(AddRetailersAdapterV2.endUserId);
        EndUserOfMaterial.setContactPerson(AddRetailersAdapterV2.endUserDesc);
        EndUserOfMaterial.setMobileNumber(AddRetailersAdapterV2.endUserContactDetail);

        V2RequestPlaceModel.VehicleDetail vehicleDetail = new V2RequestPlaceModel.VehicleDetail();

        vehicleDetail.setDriverFav(isDriverFavourite);
        vehicleDetail.setVehicleNumber(vehicleNumber);
        vehicleDetail.setDriverId(driverId);
        vehicleDetail.setFav(isFavTruckNumber);
        vehicleDetail.setDriverName(setDriverName);
        vehicleDetail.setDriverMobileNumber(setDriverMobileNumber);
        //orderInput
        v2RequestPlaceModel.setDealerSapcode(preferences.getSapCode());
        v2RequestPlaceModel.setDealerMobileNumber(preferences.getmobileNo());
        v2RequestPlaceModel.setProductType(productType);
        v2RequestPlaceModel.setProductAlias(productAlias);
        // The product unit is always "MT". setDrafts(true) together with
        // setFailedOrderDraft(false) marks this request as a plain draft save.
        v2RequestPlaceModel.setProductUnit("MT");
        v2RequestPlaceModel.setShippingLocation(shipToCode);
        v2RequestPlaceModel.setShippingLocationValue(shipToName);
        v2RequestPlaceModel.setDevice("OUA-MOBILE");
        v2RequestPlaceModel.setDeliveryDate(deliveryDate);
        v2RequestPlaceModel.setDeliveryTimeSlot(deliveryTimeName);
        v2RequestPlaceModel.setDeliveryTimeSlotId(deliveryTime);
        v2RequestPlaceModel.setDeliveryVehicleType(vehicleType);
        // stoOrderIdSap starts as an empty string, so a non-STO draft sends "" as the STO number.
        v2RequestPlaceModel.setStoNumber(stoOrderIdSap);
        v2RequestPlaceModel.setScpi(preferences.getisScpi(false));
        v2RequestPlaceModel.setParchi(preferences.getParchi(false));
        v2RequestPlaceModel.setRevParchi(preferences.getisReverseParchi(false));
        v2RequestPlaceModel.setSto(preferences.getSto(false));
        v2RequestPlaceModel.setParchiConsent(isparchiConsent);
        v2RequestPlaceModel.setFavourite(isPlaceOrderFav);
        v2RequestPlaceModel.setDrafts(true);
        v2RequestPlaceModel.setFailedOrderDraft(false);
        v2RequestPlaceModel.setUserType(AppConstants.getLoggedInUserRole(preferences));
        v2RequestPlaceModel.setEndUserOfMaterial(EndUserOfMaterial);

        v2RequestPlaceModel.setOrderPlacedDate(currentDate);
        v2RequestPlaceModel.setVehicleDetails(vehicleDetail);
        v2RequestPlaceModel.setSpecialInstructions(specialInstruction);
        v2RequestPlaceModel.setOrderAddressDetails(ordeeAddressDetailsArrayList);
        v2RequestPlaceModel.setOrderId(requestId);

        // Connectivity is tested twice. The inner else can only run if the connection drops
        // between the two checks.
        if (AppConstants.isConnectionAlive(activity)) {
            try {
                if (AppConstants.isConnectionAlive(activity)) {
                    Log.d("draftApiInput:", "saveToDraftApi() returned: " + new Gson().toJson(v2RequestPlaceModel));
                    AppConstants.showLoader(activity);
                    // The call is asynchronous. The loader is shown here and dismissed in
                    // onResponse, in onFailure, or in the catch if building or enqueuing the call
                    // throws.
                    Call<ResponsePlaceorderModel> call = RetrofitClient.getClient().create(RetrofitInterface.class).saveToDraftV2("Bearer " + preferences.getAccessToken(), v2RequestPlaceModel);
                    call.enqueue(new Callback<ResponsePlaceorderModel>() {
                        @Override
                        public void onResponse(Call<ResponsePlaceorderModel> call, retrofit2.Response<ResponsePlaceorderModel> response) {
                            AppConstants.dismissLoader(activity);

                            // On 200 or 201 with a body, the order tabs are replaced with a fresh
                            // OrderFragmentTab at "1.2", under the same tag. This only happens if
                            // a fragment tagged FRAGMENT_ORDER_TABS is found. Other status codes
                            // only dismiss the loader and give the user no message.
                            Fragment MyCurrentFragment = activity.getSupportFragmentManager().findFragmentByTag("FRAGMENT_ORDER_TABS");
                            switch (response.code()) {
                                case 200:
                                    if (response.body() != null) {
                                        if (MyCurrentFragment != null) {
                                            FragmentManager fragmentManager = MyCurrentFragment.getParentFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            OrderFragmentTab orderFragmentTab = OrderFragmentTab.getInstance("1.2");
                                            fragmentTransaction.replace(R.id.frameOrderContainer, orderFragmentTab, "FRAGMENT_ORDER_TABS");
                                            fragmentTransaction.commit();
                                        }
                                    }
                                    break;
                                case 201:
                                    if (response.body() != null) {
                                        if (MyCurrentFragment != null) {
                                            FragmentManager fragmentManager = MyCurrentFragment.getParentFragmentManager();
                                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                            OrderFragmentTab orderFragmentTab = OrderFragmentTab.getInstance("1.2");
                                            fragmentTransaction.replace(R.id.frameOrderContainer, orderFragmentTab, "FRAGMENT_ORDER_TABS");
                                            fragmentTransaction.commit();

                                        }
                                    }
                                    break;
                            }

                        }

                        @Override
                        public void onFailure(Call<ResponsePlaceorderModel> call, Throwable t) {
                            // A network failure is only printed to the stack trace, so the user
                            // sees the loader close with no toast.
                            AppConstants.dismissLoader(activity);
                            t.printStackTrace();
                        }

                    });
                } else {
                    AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
                }
            } catch (Exception e) {
                AppConstants.dismissLoader(activity);
                MyLog.showLogE("error", e.getMessage());
            }
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }
    }
    //endregion


}
