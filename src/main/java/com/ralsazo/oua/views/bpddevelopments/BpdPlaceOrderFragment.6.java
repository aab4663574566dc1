package com.ralsazo.oua.views.bpddevelopments;

import android.text.TextUtils;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.ralsazo.oua.R;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDAddToCartRequest;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderAddress;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseEnterSale;
import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Holds the place-order form state for up to two delivery cards: card one for selectedRetailerOne,
 * with its contact fields prefixed "self", and card two for selectedRetailerTwo, with fields
 * prefixed "retailer". It validates that state and builds BPDAddToCartRequest objects from it.
 */
public class BpdPlaceOrderFragment extends Fragment {
    private AppCompatActivity activity;
    private AutoCompleteTextView edt_driver_mobileno;
    private AutoCompleteTextView vehilenotextview;
    private String bpdCode;
    private TextView addressSelectSelfTextView, driverNamebpd;
    private TextView address_selectretailer;
    private EditText selfCont_person_name;
    private EditText self_contact_phoneNo;
    private EditText self_spl_inst;
    private EditText retailer_Cont_person;
    private TextView retailer_contact_phoneNo;
    private TextView retailer_spl_inst;
    private String currentDate;
    private TextView self_costTextView, driverMobileNobpd;
    TextView titleTextViewBundleSelectedSelf;
    CheckBox driverConsent;
    private AppSharedPreferences preferences;
    ResponseEnterSale responseBundleData;
    private String selectedBundle;
    String personnaSpecificBpdCodeForOne = "";
    WrapperRetailerDetail selectedRetailerOne;
    WrapperRetailerDetail selectedRetailerTwo;
    String personnaSpecificBpdCodeForTwo = "";
    private String personnaSpecificCustomerNameForOne;
    TextView self_total_items, retailer_total_items;

    private String personnaSpecificCustomerNameForTwo;

    String vehicleType = "";
    private boolean isVehicleFavSelected = false;
    private String setDriverMobileNumber = "";
    private String shipToName = "";
    private String shipToCode = "";
    private String distributorName = "";
    private String distributorCode = "";

    String selectedDeliverDate = "";
    private String deliveryTime;
    private String deliveryTimeName;
    String address1SelectedForCardOne, address2SelectedForCardOne, address3SelectedForCardOne, pincodeSelectedForCardOne;
    String address1SelectedForCardTwo, address2SelectedForCardTwo, address3SelectedForCardTwo, pincodeSelectedForCardTwo;
    String pincodeToBeSharedForCardOne, pincodeToBeSharedForCardTwo;
    boolean isAddress1Fav, isAddress2Fav;

    /**
     * Accepts a delivery date on or after the current date. Both strings are parsed with the same
     * "yyyy-MM-dd" pattern, so only the calendar day is compared.
     */
    boolean isValidDeliveryDate() {
        String selectedDeliveryDate = getSelectedDeliveryDate();
        String currentDate = getCurrentDate();

        // A missing selected date or current date means the date is not valid.
        if (selectedDeliveryDate != null && currentDate != null) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date selectedDate = dateFormat.parse(selectedDeliveryDate);
                Date currentDateObj = dateFormat.parse(currentDate);

                // Check if the selected date is the same or after the current date
                return selectedDate != null && selectedDate.compareTo(currentDateObj) >= 0;
            } catch (ParseException e) {
                // A string that does not match "yyyy-MM-dd" is treated as an invalid date rather
                // than passed on.
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }



    String getCurrentDate() {
        return currentDate;
    }

    /**
     * Builds the request for a single card. cardName is matched case-insensitively against
     * "cardOne" and "cardTwo". Any other name, or a card whose retailer is null, leaves the
     * address list empty. This variant sends IsProceedToCart false, while the no-argument variant
     * sends true.
     */
    BPDAddToCartRequest makingBPDAddToCartRequest(String cardName) {
        BPDAddToCartRequest bpdAddToCartRequest = new BPDAddToCartRequest();
        bpdAddToCartRequest.setShipToParty(shipToCode);
        bpdAddToCartRequest.setSoldToParty(bpdCode);
        bpdAddToCartRequest.setShipToName(shipToName);
        // The vehicle number, driver name and driver mobile are sent only when vehicleType is "1".
        // For any other type these fields stay unset in the request.
        if (vehicleType.equalsIgnoreCase("1")) {
            if (vehilenotextview.getText().toString() != null) {
                bpdAddToCartRequest.setVehicleNo(vehilenotextview.getText().toString());
            }
            if (driverNamebpd.getText().toString() != null) {
                bpdAddToCartRequest.setDriverName(driverNamebpd.getText().toString());
            }
            if (driverMobileNobpd.getText().toString() != null) {
                bpdAddToCartRequest.setDriverMobile(driverMobileNobpd.getText().toString());
            }

        }
        bpdAddToCartRequest.setVehicleType(vehicleType);

        Log.d("vehicleType", "makingBPDAddToCartRequest: " + vehicleType);
        bpdAddToCartRequest.setDeliveryDate(selectedDeliverDate);
        bpdAddToCartRequest.setDeliveryTimeSlot(deliveryTimeName);
        bpdAddToCartRequest.setDeliveryTimeSlotId(deliveryTime);
        Log.e("makingBPDAddToCartRequest:---------------- ", selectedDeliverDate + "date " + "" + deliveryTimeName + "time slot " + "" + deliveryTime + " timeid ");


        // OTP consent always mirrors the checkbox state at the moment the request is built.
        if (driverConsent.isChecked()) {
            bpdAddToCartRequest.setOtpConsent(true);
        } else {
            bpdAddToCartRequest.setOtpConsent(false);
        }
        // responseBundleData must already be set when this runs, because its name and type are
        // read without a null check.
        bpdAddToCartRequest.setBundleName(responseBundleData.getName());
        bpdAddToCartRequest.setBundleType(responseBundleData.getType());
        bpdAddToCartRequest.setIsFav(false);
        bpdAddToCartRequest.setIsFavVehicle(isVehicleFavSelected);
        bpdAddToCartRequest.setIsCart(true);
        bpdAddToCartRequest.setIsDraft(false);
        bpdAddToCartRequest.setDistributorCode(distributorCode);
        bpdAddToCartRequest.setDistributorName(distributorName);
        bpdAddToCartRequest.setIsProceedToCart(false);
        // When preferences hold no order reference, an empty string is sent in its place.
        if (preferences.getOrderRefNo() != null) {
            bpdAddToCartRequest.setOrderRef(preferences.getOrderRefNo());
        } else {
            bpdAddToCartRequest.setOrderRef("");
        }
        bpdAddToCartRequest.setRefCode("");
        OrderAddress orderAddresses = new OrderAddress();
        OrderAddress orderAddresses2 = new OrderAddress();
        ArrayList<OrderAddress> orderAddressList = new ArrayList<>();
        // Both retailer blocks run whatever cardName is, so the personnaSpecific code and name
        // fields for both cards are refreshed on every call.
        if (selectedRetailerOne != null) {
            personnaSpecificBpdCodeForOne = selectedRetailerOne.getRetailerDetail().retailerCode();
            personnaSpecificCustomerNameForOne = selectedRetailerOne.getRetailerDetail().retailerName();
            if (address1SelectedForCardOne != null) {
                orderAddresses.setShipToAddress1(address1SelectedForCardOne);
            }
            if (address2SelectedForCardOne != null) {
                orderAddresses.setShipToAddress2(address2SelectedForCardOne);
            }
            if (address3SelectedForCardOne != null) {
                orderAddresses.setShipToAddress3(address3SelectedForCardOne);
            }
            if (pincodeSelectedForCardOne != null) {
                // The postal code written here comes from pincodeToBeSharedForCardOne, although
                // the condition tests pincodeSelectedForCardOne.
                orderAddresses.setPostalCode(pincodeToBeSharedForCardOne);
            }
            if (selfCont_person_name.getText().toString() != null) {
                orderAddresses.setContactName(selfCont_person_name.getText().toString());


            }
            if (self_contact_phoneNo.getText().toString() != null) {
                orderAddresses.setContactNo(self_contact_phoneNo.getText().toString());
            }
            orderAddresses.setSapCode(personnaSpecificBpdCodeForOne);
            orderAddresses.setCustomerName(selectedRetailerOne.getRetailerDetail().retailerName());
            orderAddresses.setIsFavAddress(isAddress1Fav);
            // Card one's address carries the order reference read from preferences, which may be
            // null. Card two's address always gets an empty string.
            orderAddresses.setOrderRef(preferences.getOrderRefNo());
            orderAddresses.setRefCode("");
            orderAddresses.setUserType(null);
            if (self_spl_inst.getText().toString() != null) {
                orderAddresses.setSplInstruction(self_spl_inst.getText().toString());
            }
        }


        if (selectedRetailerTwo != null) {
            personnaSpecificBpdCodeForTwo = (selectedRetailerTwo.getRetailerDetail().retailerCode());
            personnaSpecificCustomerNameForTwo = selectedRetailerTwo.getRetailerDetail().retailerName();
            if (address1SelectedForCardTwo != null) {
                orderAddresses2.setShipToAddress1(address1SelectedForCardTwo);
            }
            if (address2SelectedForCardTwo != null) {
                orderAddresses2.setShipToAddress2(address2SelectedForCardTwo);
            }
            if (address3SelectedForCardTwo != null) {
                orderAddresses2.setShipToAddress3(address3SelectedForCardTwo);
            }
            if (pincodeSelectedForCardTwo != null) {
                // The postal code written here comes from pincodeToBeSharedForCardTwo, although
                // the condition tests pincodeSelectedForCardTwo.
                orderAddresses2.setPostalCode(pincodeToBeSharedForCardTwo);
            }
            if (retailer_Cont_person.getText().toString().trim() != null) {
                orderAddresses2.setContactName(retailer_Cont_person.getText().toString());
            }
            if (retailer_contact_phoneNo.getText().toString().trim() != null) {
                orderAddresses2.setContactNo(retailer_contact_phoneNo.getText().toString());
            }
            orderAddresses2.setSapCode(personnaSpecificBpdCodeForTwo);
            orderAddresses2.setCustomerName(selectedRetailerTwo.getRetailerDetail().retailerName());
            orderAddresses2.setIsFavAddress(isAddress2Fav);
            orderAddresses2.setOrderRef("");
            orderAddresses2.setRefCode("");
            orderAddresses2.setUserType(null);
            if (retailer_spl_inst.getText().toString() != null) {
                orderAddresses2.setSplInstruction(retailer_spl_inst.getText().toString());
            }
        }
        // Only the address for the requested card is added, so the list holds at most one entry.
        if (selectedRetailerOne != null && cardName.equalsIgnoreCase("cardOne")) {
            orderAddressList.add(orderAddresses);
        } else if (selectedRetailerTwo != null && cardName.equalsIgnoreCase("cardTwo")) {
            orderAddressList.add(orderAddresses2);
        }
        bpdAddToCartRequest.setOrderAddress(orderAddressList);
        Log.e("-----------", "" + bpdAddToCartRequest);
        return bpdAddToCartRequest;
    }

    WrapperRetailerDetail selectedCardRetailerOne;
    private TextView self_textview, selectselfNametext1, selfDistBundle1TextView;

    /**
     * Stores the given retailer as the card one selection and fills the card one labels: retailer
     * name, code, bundle title and bundle. The cost label is reset to the default amount string.
     */
    private void setCardOneData(WrapperRetailerDetail selectedCardRetailerOne) {
        Log.d("carddataa", "setCardOneData: " + selectedCardRetailerOne);
        this.selectedCardRetailerOne = selectedCardRetailerOne;
        if (self_textview != null) {
            self_textview.setText(selectedCardRetailerOne.getRetailerDetail().retailerName());
        } else {
            self_textview.setText("NA");
        }
        self_costTextView.setText(getString(R.string.label_amount_default));
        // The bundle title needs both the view and responseBundleData's name. If either is
        // missing, the fallback branch runs.
        if (titleTextViewBundleSelectedSelf != null &&
                responseBundleData.getName() != null) {
            titleTextViewBundleSelectedSelf.setText("Bundle Selected: " + responseBundleData.getName());
        } else {
            titleTextViewBundleSelectedSelf.setText("NA");
        }
        if (selectselfNametext1 != null) {
            selectselfNametext1.setText(selectedCardRetailerOne.getRetailerDetail().retailerCode());
        } else {
            selectselfNametext1.setText("NA");
        }
        if (selfDistBundle1TextView != null) {
            selfDistBundle1TextView.setText(selectedBundle);
        } else {
            selfDistBundle1TextView.setText("NA");
        }


    }

    /**
     * Validates card one before it is added. Checks run in a fixed order, and the first failure
     * shows a toast and returns false. If no retailer is selected for card one, only the vehicle,
     * date and time checks apply.
     */
    boolean validationOne() {

        if (vehicleType.equalsIgnoreCase("1")) {
            // The trimmed driver mobile is stored in setDriverMobileNumber as a side effect of
            // validating.
            setDriverMobileNumber = edt_driver_mobileno.getText().toString().trim();
            if (vehilenotextview.getText().toString() != null) {
                if (vehilenotextview.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), R.string.vehicle_no_error, Toast.LENGTH_LONG).show();
                    return false;
                } else if(TextUtils.isEmpty(vehilenotextview.getText().toString().trim()) || vehilenotextview.getText().toString().trim().length() <6){
                    Toast.makeText(activity,activity.getResources().getString(R.string.enter_valid_vehicle_number),Toast.LENGTH_LONG).show();
                    return  false;
                }

            }

            // The driver mobile is optional. It is checked against AppConstants.MOBILE_NO_REGEX
            // only when it is non-empty.
            if (!TextUtils.isEmpty(setDriverMobileNumber) && !setDriverMobileNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.invalid_driver_mobile), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // Only a null date or time slot is rejected here. The empty string these fields start with
        // passes this check.
        if (selectedDeliverDate == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_date), Toast.LENGTH_LONG).show();
            return false;
        } else if (deliveryTime == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_time), Toast.LENGTH_LONG).show();
            return false;
        } else if (selectedRetailerOne != null) {
            if (TextUtils.isEmpty(addressSelectSelfTextView.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Please enter the address.", Toast.LENGTH_LONG).show();
                return false;
            }
            if (TextUtils.isEmpty(selfCont_person_name.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Please enter a contact person name.", Toast.LENGTH_LONG).show();
                return false;
            }
            String phoneNumber = self_contact_phoneNo.getText().toString().trim();
            // The contact phone must be exactly 10 characters after trimming. Its characters are
            // not checked, so any 10 non-space characters pass.
            if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 10) {
                Toast.makeText(getActivity(), "Please enter a valid 10-digit phone number.", Toast.LENGTH_LONG).show();
                return false;
            }

            return true;
        }

        return true;

    }

    /**
     * Same checks as validationOne, applied to card two's address, contact and phone fields. It
     * returns true when no retailer is selected for card two.
     */
    boolean validationTwo() {

        if (vehicleType.equalsIgnoreCase("1")) {

            setDriverMobileNumber = edt_driver_mobileno.getText().toString().trim();
            if (vehilenotextview.getText().toString() != null) {
                if (vehilenotextview.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), R.string.vehicle_no_error, Toast.LENGTH_LONG).show();
                    return false;
                } else if(TextUtils.isEmpty(vehilenotextview.getText().toString().trim()) || vehilenotextview.getText().toString().trim().length() <6){
                    Toast.makeText(activity,activity.getResources().getString(R.string.enter_valid_vehicle_number),Toast.LENGTH_LONG).show();
                    return  false;
                }

            }
            if (!TextUtils.isEmpty(setDriverMobileNumber) && !setDriverMobileNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.invalid_driver_mobile), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        if (selectedDeliverDate == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_date), Toast.LENGTH_LONG).show();
            return false;
        } else if (deliveryTime == null) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_time), Toast.LENGTH_LONG).show();
            return false;
        } else if (selectedRetailerTwo != null) {
            if (TextUtils.isEmpty(address_selectretailer.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Please enter the address.", Toast.LENGTH_LONG).show();
                return false;
            }
            if (TextUtils.isEmpty(retailer_Cont_person.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Please enter a contact person name.", Toast.LENGTH_LONG).show();
                return false;
            }
            String phoneNumber = retailer_contact_phoneNo.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 10) {
                Toast.makeText(getActivity(), "Please enter a valid 10-digit phone number.", Toast.LENGTH_LONG).show();
                return false;
            }

            return true;

        }

        return true;

    }

    /**
     * Rejects any selected card whose displayed item count is 0. A blank count is skipped. The
     * count text is parsed with Integer.parseInt, so text that is not a whole number throws
     * NumberFormatException instead of returning false.
     */
    public boolean validationOfProducts() {
        if (selectedRetailerOne != null && !self_total_items.getText().toString().isEmpty() && self_total_items.getText().toString() != null) {
            if (Integer.parseInt(self_total_items.getText().toString()) == 0) {
                Toast.makeText(getActivity(), "Please add products in " + selectedRetailerOne.getRetailerDetail().retailerName(), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (selectedRetailerTwo != null && !retailer_total_items.getText().toString().isEmpty() && retailer_total_items.getText().toString() != null) {
            if (Integer.parseInt(retailer_total_items.getText().toString()) == 0) {
                Toast.makeText(getActivity(), "Please add products in " + selectedRetailerTwo.getRetailerDetail().retailerName(), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;

    }

    /**
     * Builds the request used to proceed to the cart (IsProceedToCart true). Unlike the
     * card-specific variant, it chooses the address by which retailers are selected.
     */
    BPDAddToCartRequest makingBPDAddToCartRequest() {
        BPDAddToCartRequest bpdAddToCartRequest = new BPDAddToCartRequest();
        bpdAddToCartRequest.setShipToParty(shipToCode);
        bpdAddToCartRequest.setSoldToParty(bpdCode);
        bpdAddToCartRequest.setShipToName(shipToName);
        if (vehicleType.equalsIgnoreCase("1")) {
            if (vehilenotextview.getText().toString() != null) {
                bpdAddToCartRequest.setVehicleNo(vehilenotextview.getText().toString());
            }
            if (driverNamebpd.getText().toString() != null) {
                bpdAddToCartRequest.setDriverName(driverNamebpd.getText().toString());
            }
            if (driverMobileNobpd.getText().toString() != null) {
                bpdAddToCartRequest.setDriverMobile(driverMobileNobpd.getText().toString());
            }
        }
        bpdAddToCartRequest.setVehicleType(vehicleType);
        Log.d("vehicleType", "makingBPDAddToCartRequest: " + vehicleType);
        bpdAddToCartRequest.setDeliveryDate(selectedDeliverDate);
        bpdAddToCartRequest.setDeliveryTimeSlot(deliveryTimeName);
        bpdAddToCartRequest.setDeliveryTimeSlotId(deliveryTime);
        Log.e("makingBPDAddToCartRequest:---------------- ", selectedDeliverDate + "date " + "" + deliveryTimeName + "time slot " + "" + deliveryTime + " timeid ");


        if (driverConsent.isChecked()) {
            bpdAddToCartRequest.setOtpConsent(true);
        } else {
            bpdAddToCartRequest.setOtpConsent(false);
        }
        bpdAddToCartRequest.setBundleName(responseBundleData.getName());
        bpdAddToCartRequest.setBundleType(responseBundleData.getType());
        bpdAddToCartRequest.setIsFav(false);
        bpdAddToCartRequest.setIsFavVehicle(isVehicleFavSelected);
        bpdAddToCartRequest.setIsCart(true);
        bpdAddToCartRequest.setIsDraft(false);
        bpdAddToCartRequest.setDistributorCode(distributorCode);
        bpdAddToCartRequest.setDistributorName(distributorName);
        bpdAddToCartRequest.setIsProceedToCart(true);
        if (preferences.getOrderRefNo() != null) {
            bpdAddToCartRequest.setOrderRef(preferences.getOrderRefNo());
        } else {
            bpdAddToCartRequest.setOrderRef("");
        }
        bpdAddToCartRequest.setRefCode("");
        OrderAddress orderAddresses = new OrderAddress();
        OrderAddress orderAddresses2 = new OrderAddress();
        ArrayList<OrderAddress> orderAddressList = new ArrayList<>();
        if (selectedRetailerOne != null) {
            personnaSpecificBpdCodeForOne = selectedRetailerOne.getRetailerDetail().retailerCode();
            personnaSpecificCustomerNameForOne = selectedRetailerOne.getRetailerDetail().retailerName();
            if (address1SelectedForCardOne != null) {
                orderAddresses.setShipToAddress1(address1SelectedForCardOne);
            }
            if (address2SelectedForCardOne != null) {
                orderAddresses.setShipToAddress2(address2SelectedForCardOne);
            }
            if (address3SelectedForCardOne != null) {
                orderAddresses.setShipToAddress3(address3SelectedForCardOne);
            }
            if (pincodeSelectedForCardOne != null) {
                orderAddresses.setPostalCode(pincodeToBeSharedForCardOne);
            }
            if (selfCont_person_name.getText().toString() != null) {
                orderAddresses.setContactName(selfCont_person_name.getText().toString());


            }
            if (self_contact_phoneNo.getText().toString() != null) {
                orderAddresses.setContactNo(self_contact_phoneNo.getText().toString());
            }
            orderAddresses.setSapCode(personnaSpecificBpdCodeForOne);
            orderAddresses.setCustomerName(selectedRetailerOne.getRetailerDetail().retailerName());
            orderAddresses.setIsFavAddress(isAddress1Fav);
            orderAddresses.setOrderRef(preferences.getOrderRefNo());
            orderAddresses.setRefCode("");
            orderAddresses.setUserType(null);
            if (self_spl_inst.getText().toString() != null) {
                orderAddresses.setSplInstruction(self_spl_inst.getText().toString());
            }
        }


        if (selectedRetailerTwo != null) {
            personnaSpecificBpdCodeForTwo = (selectedRetailerTwo.getRetailerDetail().retailerCode());
            personnaSpecificCustomerNameForTwo = selectedRetailerTwo.getRetailerDetail().retailerName();
            if (address1SelectedForCardTwo != null) {
                orderAddresses2.setShipToAddress1(address1SelectedForCardTwo);
            }
            if (address2SelectedForCardTwo != null) {
                orderAddresses2.setShipToAddress2(address2SelectedForCardTwo);
            }
            if (address3SelectedForCardTwo != null) {
                orderAddresses2.setShipToAddress3(address3SelectedForCardTwo);
            }
            if (pincodeSelectedForCardTwo != null) {
                orderAddresses2.setPostalCode(pincodeToBeSharedForCardTwo);
            }
            if (retailer_Cont_person.getText().toString().trim() != null) {
                orderAddresses2.setContactName(retailer_Cont_person.getText().toString());
            }
            if (retailer_contact_phoneNo.getText().toString().trim() != null) {
                orderAddresses2.setContactNo(retailer_contact_phoneNo.getText().toString());
            }
            orderAddresses2.setSapCode(personnaSpecificBpdCodeForTwo);
            orderAddresses2.setCustomerName(selectedRetailerTwo.getRetailerDetail().retailerName());
            orderAddresses2.setIsFavAddress(isAddress2Fav);
            orderAddresses2.setOrderRef("");
            orderAddresses2.setRefCode("");
            orderAddresses2.setUserType(null);
            if (retailer_spl_inst.getText().toString() != null) {
                orderAddresses2.setSplInstruction(retailer_spl_inst.getText().toString());
            }
        }
        // Card one takes precedence. When both retailers are selected, only card one's address is
        // sent; card two's is sent only when card one has no retailer.
        if (selectedRetailerOne != null) {
            orderAddressList.add(orderAddresses);
        } else if (selectedRetailerTwo != null) {
            orderAddressList.add(orderAddresses2);
        }
        bpdAddToCartRequest.setOrderAddress(orderAddressList);
        Log.e("-----------", "" + bpdAddToCartRequest);
        return bpdAddToCartRequest;
    }
}
