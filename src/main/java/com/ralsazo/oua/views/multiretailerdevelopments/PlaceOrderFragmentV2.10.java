package com.ralsazo.oua.views.multiretailerdevelopments;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.amazonaws.amplify.generated.graphql.GetDraftsOrdersBySapcodeNewQuery;
import com.google.gson.Gson;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.multiretailerdevelopments.AddRetailersAdapterV2;
import com.ralsazo.oua.models.multiretailerdev.StickybarModel;
import com.ralsazo.oua.models.multiretailerdev.V2AddRetailerModel;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import java.util.ArrayList;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Place-order screen: sticky summary bar, quantity tracking, form validation
 * and loading a saved draft.
 */
public class PlaceOrderFragmentV2 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, RadioGroupPlus.OnCheckedChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnFocusChangeListener, AddRetailersAdapterV2.PassQuantityChange, AddRetailersAdapterV2.PickAndUpdateContact {


    private AppCompatActivity activity;
    private AppSharedPreferences preferences;
    private AutoCompleteTextView edt_Truck_Number, edt_Driver_Name;
    private EditText txt_Driver_MobileNo;
    private double doubTruckQuantity;
    private boolean isFavTruckNumber = false;
    private boolean isparchiConsent = false;
    private TextView balanceQuantityTextview;
    private double doubBalanceQuantity = 0;
    private double totalOrderQuantity = 0;
    private boolean isPlaceOrderFav = false;
    private boolean isFromSto = false;
    private String productType;
    private String productAlias;
    private String shipToCode = null;
    private String shipToName;
    private String deliveryDate;
    private String deliveryTime;
    private String deliveryTimeName;
    private String vehicleType;
    private String vehicleNumber;
    private String setDriverMobileNumber = "";
    private String setDriverName = "";
    private String requestId;
    private String userFullNameParam;
    ArrayList<V2AddRetailerModel> addRetailerModelArrayList = new ArrayList<>();
    private RadioButton toggleButton_date_one, toggleButton_date_two, toggleButton_date_three;
    boolean isSelfAvailableWithFlag = false;


    /**
     * Refreshes the one summary model at index 0 for the given tab ("shipto", "product", "date",
     * "time", "vehicle" or "quantity"; case is ignored), then rebuilds both summary lines. The
     * list must already hold at least one model, or get(0) throws.
     */
    private void updateStickyBar(String tabSelected) {


        StringBuilder stringBuilderTop = new StringBuilder();
        StringBuilder stringBuilderBottom = new StringBuilder();

        if (tabSelected.equalsIgnoreCase("shipto")) {
            arraylistStickyBar.get(0).setShipTo(shipToName);

        } else if (tabSelected.equalsIgnoreCase("product")) {
            arraylistStickyBar.get(0).setProduct(productAlias);

        } else if (tabSelected.equalsIgnoreCase("date")) {
            // The first checked date option decides the label. If none of the three is checked,
            // the stored delivery date is shown instead.
            if (toggleButton_date_one.isChecked()) {
                arraylistStickyBar.get(0).setDate(toggleButton_date_one.getText().toString());
            } else if (toggleButton_date_two.isChecked()) {
                arraylistStickyBar.get(0).setDate(toggleButton_date_two.getText().toString());
            } else if (toggleButton_date_three.isChecked()) {
                arraylistStickyBar.get(0).setDate(toggleButton_date_three.getText().toString());
            } else {
                arraylistStickyBar.get(0).setDate(deliveryDate);
            }

        } else if (tabSelected.equalsIgnoreCase("time")) {
            arraylistStickyBar.get(0).setTime(deliveryTimeName);

        } else if (tabSelected.equalsIgnoreCase("vehicle")) {
            //2-UTCL, 1-SELF
            if (vehicleType != null && !vehicleType.equalsIgnoreCase("")) {
                // For own vehicle ("1"), the label gets " - " and the vehicle number appended once
                // a number exists. For example, number "AB12CD3456" gives SELF_VEHICLE + " -
                // AB12CD3456". Any other code leaves the label unchanged.
                if (vehicleType.equals("1")) {
                    arraylistStickyBar.get(0).setVehicleType(AppConstants.SELF_VEHICLE);

                    if (vehicleNumber != null && !vehicleNumber.equals("")) {
                        arraylistStickyBar.get(0).setVehicleType(AppConstants.SELF_VEHICLE + " - " + vehicleNumber);
                    }

                } else if (vehicleType.equals("2")) {
                    arraylistStickyBar.get(0).setVehicleType(AppConstants.ULTRATECH_VEHICLE);

                }
            }


        } else if (tabSelected.equalsIgnoreCase("quantity")) {

            // A zero or negative total clears the quantity part, so it drops out of the bottom
            // line. A positive total is shown with two decimals, for example 12.5 gives "Total
            // qty: 12.50 MT".
            if (totalOrderQuantity > 0.0) {
                arraylistStickyBar.get(0).setTotalQuantity(
                        "Total qty: " + (String.format("%.2f", totalOrderQuantity)) + " MT");
            } else {
                arraylistStickyBar.get(0).setTotalQuantity("");
            }
        }

        // Each summary line is built only from fields already stored in the first sticky-bar
        // model, so values set earlier for other tabs are kept and only the tab passed in is
        // refreshed. A null or empty part is skipped, and every part after the first gets a " | "
        // prefix.
        String textViewDataTop = stringBuilderTop
                .append(
                        (arraylistStickyBar.get(0).getShipTo() != null && !arraylistStickyBar.get(0).getShipTo().equalsIgnoreCase("")) ? arraylistStickyBar.get(0).getShipTo() : ""

                )
                .append(
                        (arraylistStickyBar.get(0).getProduct() != null && !arraylistStickyBar.get(0).getProduct().equalsIgnoreCase("")) ? " | " + arraylistStickyBar.get(0).getProduct() : ""
                ).toString();

        String textViewDataBottom = stringBuilderBottom
                .append(
                        (arraylistStickyBar.get(0).getDate() != null && !arraylistStickyBar.get(0).getDate().equals("")) ? arraylistStickyBar.get(0).getDate() : ""
                )
                .append(
                        (arraylistStickyBar.get(0).getTime() != null && !arraylistStickyBar.get(0).getTime().equals("")) ? " | " + arraylistStickyBar.get(0).getTime() : ""
                )
                .append(
                        (arraylistStickyBar.get(0).getVehicleType() != null && !arraylistStickyBar.get(0).getVehicleType().equals("")) ? " | " + arraylistStickyBar.get(0).getVehicleType() : ""
                )
                .append(
                        (arraylistStickyBar.get(0).getTotalQuantity().toString() != null && !arraylistStickyBar.get(0).getTotalQuantity().toString().equals("")) ? " | " + arraylistStickyBar.get(0).getTotalQuantity() : ""
                )
                .toString();


        // When the first part is empty, the line starts with " | ", and those three characters are
        // removed here. For example, with no ship-to name and product "PPC", the top line becomes
        // "PPC" and not " | PPC".
        if (textViewDataTop != null && textViewDataTop.length() > 0 && textViewDataTop.substring(0, 3).equalsIgnoreCase(" | ")) {
            textViewDataTop = textViewDataTop.substring(3);
        }
        if (textViewDataBottom != null && textViewDataBottom.length() > 0 && textViewDataBottom.substring(0, 3).equalsIgnoreCase(" | ")) {
            textViewDataBottom = textViewDataBottom.substring(3);
        }

        if (textViewDataTop != null && !textViewDataTop.equalsIgnoreCase("")) {
            textViewStickyBarTop.setText(textViewDataTop);
            textViewStickyBarTop2.setText(textViewDataTop);
        } else {
            textViewStickyBarTop.setText("");
            textViewStickyBarTop2.setText("");
        }
        if (textViewDataBottom != null && !textViewDataBottom.equalsIgnoreCase("")) {
            textViewStickyBarBottom.setText(textViewDataBottom);
            textViewStickyBarBottom2.setText(textViewDataBottom);
        } else {
            textViewStickyBarBottom.setText("");
            textViewStickyBarBottom2.setText("");
        }

        // Each line and its twin view are shown or hidden together, based on whether the text just
        // set is empty. A line with no parts takes up no space.
        if (textViewStickyBarTop.getText().toString() != null && textViewStickyBarTop.getText().toString().length() > 0) {
            textViewStickyBarTop.setVisibility(View.VISIBLE);
            textViewStickyBarTop2.setVisibility(View.VISIBLE);
        } else {
            textViewStickyBarTop.setVisibility(View.GONE);
            textViewStickyBarTop2.setVisibility(View.GONE);
        }
        if (textViewStickyBarBottom.getText().toString() != null && textViewStickyBarBottom.getText().toString().length() > 0) {
            textViewStickyBarBottom.setVisibility(View.VISIBLE);
            textViewStickyBarBottom2.setVisibility(View.VISIBLE);
        } else {
            textViewStickyBarBottom.setVisibility(View.GONE);
            textViewStickyBarBottom2.setVisibility(View.GONE);
        }


    }


    @Override
    public void checkQuantityChange(int position, double quantity) {
        MyLog.showLogE("quantityChange", quantity + " pos: " + position);

        // STO orders also track how much of the truck quantity is still unassigned.
        if (isFromSto) {
            totalOrderQuantity = 0;
            double quantityCounter = 0;


            for (int i = 0; i < addRetailerModelArrayList.size(); i++) {
                // In this branch the self flag follows the quantity passed in, tested at index 0,
                // not the quantity stored in row 0.
                if (i == 0 && quantity > 0) {
                    isSelfAvailableWithFlag = true;
                } else if (i == 0 && quantity <= 0) {
                    isSelfAvailableWithFlag = false;
                }
                // An empty or null quantity counts as 0. A non-numeric string makes parseDouble
                // throw NumberFormatException.
                quantityCounter = quantityCounter + ((addRetailerModelArrayList.get(i).getQuantity() != null && !addRetailerModelArrayList.get(i).getQuantity().equals("")) ? (Double.parseDouble(addRetailerModelArrayList.get(i).getQuantity())) : 0);
            }

            totalOrderQuantity = quantityCounter;

            // The balance goes negative when rows exceed the truck quantity. For example, truck 20
            // with rows 12 and 10 gives -2.00, and the user is warned.
            doubBalanceQuantity = doubTruckQuantity - quantityCounter;
            balanceQuantityTextview.setText("" + String.format("%.2f", doubBalanceQuantity));

            //wrong quanity check btn
            if (doubBalanceQuantity < 0) {
                Toast.makeText(activity, getResources().getString(R.string.message_error_quantity), Toast.LENGTH_LONG).show();
            }
        } else {

            totalOrderQuantity = 0;


            for (int i = 0; i < addRetailerModelArrayList.size(); i++) {
                MyLog.showLogE("isSelfAvailableCheck", i + " quantity: " + quantity + " selfQ:" + addRetailerModelArrayList.get(i).getQuantity());
                double itemQuantity;
                if (addRetailerModelArrayList.get(i).getQuantity() != null && !addRetailerModelArrayList.get(i).getQuantity().equals("")) {
                    // Here the self flag follows row 0's stored quantity. It is only updated when
                    // that quantity is non-empty.
                    if (i == 0 && Double.parseDouble(addRetailerModelArrayList.get(0).getQuantity()) > 0) {
                        isSelfAvailableWithFlag = true;
                    } else if (i == 0 && Double.parseDouble(addRetailerModelArrayList.get(0).getQuantity()) <= 0) {
                        isSelfAvailableWithFlag = false;
                    }
                    itemQuantity = Double.parseDouble(addRetailerModelArrayList.get(i).getQuantity());
                } else {
                    itemQuantity = 0;
                }
                totalOrderQuantity = totalOrderQuantity + itemQuantity;

            }

        }

        updateStickyBar("quantity");

    }


    /**
     * Checks the form in a fixed order and shows a toast for the first failure only. Returns true
     * only if every check passes.
     */
    private boolean validateAll() {

        if (!preferences.getisADDealer()) {   //Should go in it only for dealers

            // The row-count limit: with a self quantity at most one row is allowed, and without
            // one at most two (the empty self row plus one more).
            if (isSelfAvailableWithFlag && addRetailerModelArrayList.size() > 1) {
                if (!preferences.getisADDealer()) {
                    Toast.makeText(activity, getResources().getString(R.string.msg_only_self_or_one_ad), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, getResources().getString(R.string.msg_only_self_or_one_reatiler), Toast.LENGTH_LONG).show();
                }
                return false;
            } else if (!isSelfAvailableWithFlag && addRetailerModelArrayList.size() > 2) {
                if (!preferences.getisADDealer()) {
                    Toast.makeText(activity, getResources().getString(R.string.msg_only_self_or_one_ad), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity, getResources().getString(R.string.msg_only_self_or_one_reatiler), Toast.LENGTH_LONG).show();
                }
                return false;
            }

        }


        // An STO order must split the truck quantity exactly. Any leftover or excess balance
        // blocks it.
        if (isFromSto && doubBalanceQuantity != 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_error_quantity), Toast.LENGTH_LONG).show();
            return false;
        }

        if (productType == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_product_type), Toast.LENGTH_LONG).show();
            return false;
        }


        if (shipToName == null || shipToName.equals("")) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_ship_to_code), Toast.LENGTH_LONG).show();
            return false;
        } else {

            // Resolving the code can leave shipToCode null even when a name is present, so it is
            // checked again afterwards.
            if (isFromSto) {
                checkStoshipCode();
            } else {
                checkshipCode();
            }


            if (shipToCode == null) {
                Toast.makeText(activity, activity.getResources().getString(R.string.message_select_ship_to_code), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        if (deliveryDate == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_date), Toast.LENGTH_LONG).show();
            return false;
        }
        if (deliveryTime == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_time), Toast.LENGTH_LONG).show();
            return false;
        }

        if (vehicleType == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.select_vehicle_type), Toast.LENGTH_LONG).show();
            return false;
        } else {

            // Only own-vehicle orders ("1") read and check the truck and driver fields. The values
            // are saved, and the sticky bar refreshed, before validation, so they persist even
            // when validation fails.
            if (vehicleType.equalsIgnoreCase("1")) {

                vehicleNumber = edt_Truck_Number.getText().toString().trim();
                setDriverMobileNumber = txt_Driver_MobileNo.getText().toString().trim();
                setDriverName = edt_Driver_Name.getText().toString().trim();
                updateStickyBar("vehicle");
                //check valid or not
                if (TextUtils.isEmpty(vehicleNumber) || vehicleNumber.length() < 6) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_vehicle_number), Toast.LENGTH_LONG).show();
                    return false;
                }
                if (!TextUtils.isEmpty(setDriverMobileNumber)) {
                    if (!setDriverMobileNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
                        Toast.makeText(activity, activity.getResources().getString(R.string.invalid_mobile_for_driver), Toast.LENGTH_LONG).show();
                        return false;
                    }
                }

            }
        }
        // A single row is the self row, checked against the order total. The quantity must be in
        // range and the address card validated.
        if (!AppConstants.validateQuantity(String.valueOf(totalOrderQuantity)) && addRetailerModelArrayList.size() == 1) {
            Toast.makeText(activity, activity.getResources().getString(R.string.enter_quantity_range_validation) + " for Self", Toast.LENGTH_LONG).show();

            return false;
        } else if (AppConstants.validateQuantity(String.valueOf(totalOrderQuantity))
                && addRetailerModelArrayList.size() == 1 && !addRetailerModelArrayList.get(0).isAddressCardValidated()) {
            Toast.makeText(activity, activity.getResources().getString(R.string.address_validation_for_multiretailer) + " for Self",
                    Toast.LENGTH_LONG).show();
            return false;
        }

        boolean isQuantityCountCorrect = true;
        if (addRetailerModelArrayList.size() > 1) {


            for (int i = 0; i < addRetailerModelArrayList.size(); i++) {

                // Rows with an empty quantity skip the range check but still need a validated
                // address. Row 0 is skipped entirely when self holds no quantity.
                if ((isSelfAvailableWithFlag || i > 0) && addRetailerModelArrayList.get(i).getQuantity() != null &&
                        !addRetailerModelArrayList.get(i).getQuantity().equalsIgnoreCase("") &&
                        !AppConstants.validateQuantity(addRetailerModelArrayList.get(i).getQuantity())) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_quantity_range_validation) + " for " + addRetailerModelArrayList.get(i).getRetailerDealerName(), Toast.LENGTH_LONG).show();

                    isQuantityCountCorrect = false;
                    break;
                } else if (!(isSelfAvailableWithFlag || i > 0)) {
                    // the empty self row is not validated
                } else if (!addRetailerModelArrayList.get(i).isAddressCardValidated()) {
                    Toast.makeText(activity,
                            activity.getResources().getString(R.string.address_validation_for_multiretailer) + " for " + ((addRetailerModelArrayList.get(i).isSelfOrder()) ? "Self" : addRetailerModelArrayList.get(i).getRetailerDealerName()),
                            Toast.LENGTH_LONG).show();

                    isQuantityCountCorrect = false;
                    break;
                }
            }


        }

        return isQuantityCountCorrect;


    }


    /**
     * Fills the form from a draft stored as JSON under "object". The retailer list is appended to,
     * not cleared, so it should be empty before this call.
     */
    public void loadDraftOrderFromBundle(Bundle bundle) {

        Gson gson = new Gson();

        GetDraftsOrdersBySapcodeNewQuery.List arrayListDraft = gson.fromJson(bundle.getString("object"), GetDraftsOrdersBySapcodeNewQuery.List.class);
        MyLog.showLogE("responseDraft: ", bundle.getString("object") + "");

        productType = arrayListDraft.productType();
        productAlias = arrayListDraft.productAlias();
        shipToCode = arrayListDraft.shippingLocation();
        shipToName = arrayListDraft.shippingLocationValue();
        vehicleType = arrayListDraft.deliveryVehicleType();
        if (arrayListDraft.vehicleDetails() != null) {
            vehicleNumber = arrayListDraft.vehicleDetails().vehicleNumber();
            setDriverName = arrayListDraft.vehicleDetails().driverName();
            setDriverMobileNumber = arrayListDraft.vehicleDetails().driverMobileNumber();


            isFavTruckNumber = arrayListDraft.vehicleDetails().isFav() == null ? false : arrayListDraft.vehicleDetails().isFav();
        }

        if (arrayListDraft.endUserOfMaterial() != null) {

            // The end-user details go into static fields on the adapter, so they are shared by
            // every instance of it.
            AddRetailersAdapterV2.endUserContactDetail = arrayListDraft.endUserOfMaterial().mobileNumber();
            AddRetailersAdapterV2.endUserDesc = arrayListDraft.endUserOfMaterial().contactPerson();
            AddRetailersAdapterV2.endUserId = String.valueOf(arrayListDraft.endUserOfMaterial().code());
        }

        if (arrayListDraft.orderAddressDetails() != null) {
            if (arrayListDraft.orderAddressDetails().size() > 0) {

                // When the first draft row is not a self order, a placeholder self row is added
                // first, so index 0 is always the self row. The flag passed depends on whether
                // fewer than four rows exist.
                if (!arrayListDraft.orderAddressDetails().get(0).selfOrder()) {
                    isSelfAvailableWithFlag = false;
                    addSelfDataIntoTheList("draft", arrayListDraft.orderAddressDetails().size() < 4);
                } else {
                    isSelfAvailableWithFlag = true;
                }


                for (int i = 0; i < arrayListDraft.orderAddressDetails().size(); i++) {

                    String wholeAddress = computeWholeAddress(arrayListDraft.orderAddressDetails().get(i).deliveryAdd1()
                            , arrayListDraft.orderAddressDetails().get(i).deliveryAdd2(),
                            arrayListDraft.orderAddressDetails().get(i).deliveryAdd3(),
                            arrayListDraft.orderAddressDetails().get(i).deliveryAdd4(),
                            arrayListDraft.orderAddressDetails().get(i).region(),
                            arrayListDraft.orderAddressDetails().get(i).postalCode());

                    addRetailerModelArrayList.add(new V2AddRetailerModel(
                            (arrayListDraft.orderAddressDetails().get(i).customerName() == null || arrayListDraft.orderAddressDetails().get(i).customerName().equals("")
                                    || arrayListDraft.orderAddressDetails().get(i).selfOrder()) ? userFullNameParam : arrayListDraft.orderAddressDetails().get(i).customerName()
                            , arrayListDraft.orderAddressDetails().get(i).customerCode(),
                            arrayListDraft.productUnit(),
                            arrayListDraft.orderAddressDetails().get(i).deliveryAdd1(),
                            arrayListDraft.orderAddressDetails().get(i).deliveryAdd2(),
                            arrayListDraft.orderAddressDetails().get(i).deliveryAdd3(),
                            arrayListDraft.orderAddressDetails().get(i).deliveryAdd4(),
                            arrayListDraft.orderAddressDetails().get(i).region(),
                            arrayListDraft.orderAddressDetails().get(i).postalCode(),
                            arrayListDraft.orderAddressDetails().get(i).orderQuantity() + "",
                            arrayListDraft.orderAddressDetails().get(i).mobNumber(),
                            true,

                            new ArrayList<>(),
                            arrayListDraft.orderAddressDetails().get(i).shipTo(),
                            wholeAddress,
                            true,
                            arrayListDraft.orderId(),


                            arrayListDraft.orderAddressDetails().get(i).favoriteAddress(),
                            arrayListDraft.orderAddressDetails().get(i).selfOrder(),
                            (wholeAddress == null || wholeAddress.equals("")) ? false : true, false));

                    // Only non-empty quantities are added to the total, on top of its current
                    // value.
                    if (arrayListDraft.orderAddressDetails().get(i).orderQuantity() != null
                            && !arrayListDraft.orderAddressDetails().get(i).orderQuantity().equals("") &&
                            !arrayListDraft.orderAddressDetails().get(i).orderQuantity().equals("null")
                    ) {
                        totalOrderQuantity += arrayListDraft.orderAddressDetails().get(i).orderQuantity();

                    }

                }
            } else {
                // A draft with an empty address list still gets the self row. A null list adds no
                // rows at all.
                isSelfAvailableWithFlag = false;
                addSelfDataIntoTheList("draft", true);
            }

        }
        requestId = arrayListDraft.orderId();
        isparchiConsent = arrayListDraft.parchiConsent();
        isPlaceOrderFav = arrayListDraft.favourite();

        getPinCodes();

        updateUIFromBundle(arrayListDraft);

        endUserMaterialApi();
        getMasterData();

        // The truck lookup needs a connection and shows a no-internet toast when there is none.
        // The driver list is skipped without any message.
        if (AppConstants.isConnectionAlive(activity)) {
            MyLog.showLogE("truck_numbrs_v", vehicleNumber + "");
            getTruckNumber();
        } else {
            AppConstants.showToast(activity, activity.getResources().getString(R.string.no_internet));
        }

        if (AppConstants.isConnectionAlive(activity)) {
            getDriverList();
        }


    }

    /**
     * Joins the non-empty address parts with ", " and then appends " - " and the postal code. For
     * example, "A", null, "B", "", "R", "123" gives "A, B, R - 123".
     */
    private String computeWholeAddress(String deliveryAdd1,
                                       String deliveryAdd2,
                                       String deliveryAdd3,
                                       String deliveryAdd4,
                                       String region,
                                       String postalCode    ) {

        StringBuilder sStringBuilder = new StringBuilder();
        String wholeAddressString = "";

        wholeAddressString = (deliveryAdd1 == null || deliveryAdd1.equalsIgnoreCase("")) ? "" : deliveryAdd1;

        wholeAddressString = (deliveryAdd2 == null || deliveryAdd2.equalsIgnoreCase("")) ? (wholeAddressString) : wholeAddressString + ", " + deliveryAdd2;

        wholeAddressString = (deliveryAdd3 == null || deliveryAdd3.equalsIgnoreCase("")) ? wholeAddressString : wholeAddressString + ", " + deliveryAdd3;

        wholeAddressString = (deliveryAdd4 == null || deliveryAdd4.equalsIgnoreCase("")) ? (wholeAddressString) : wholeAddressString + ", " + deliveryAdd4;

        wholeAddressString = (region == null || region.equalsIgnoreCase("")) ? (wholeAddressString) : wholeAddressString + ", " + region;


        // without a postal code the whole address is left empty
        wholeAddressString = (postalCode == null || postalCode.equalsIgnoreCase("")) ? "" : sStringBuilder.append(wholeAddressString)
                .append(" - ")
                .append(postalCode)
                .toString();

        return wholeAddressString;
    }

    ArrayList<StickybarModel> arraylistStickyBar = new ArrayList<>();
    TextView textViewStickyBarTop = null;
    TextView textViewStickyBarBottom = null;
    TextView textViewStickyBarTop2 = null;
    TextView textViewStickyBarBottom2 = null;
}
