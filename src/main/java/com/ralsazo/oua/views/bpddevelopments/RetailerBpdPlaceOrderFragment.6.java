package com.ralsazo.oua.views.bpddevelopments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.amazonaws.amplify.generated.graphql.GetBpdRetailersListV2Query;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.bpddevelopment.RetailerAdapter;
import com.ralsazo.oua.main.ActivityInfoListing;
import com.ralsazo.oua.main.ActivityRetailerList;
import com.ralsazo.oua.main.BPDProductCategoryActivity;
import com.ralsazo.oua.models.bpddevelopmentmodel.BPDAddToCartRequest;
import com.ralsazo.oua.models.bpddevelopmentmodel.MaterialCategoryDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderAddress;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseEnterSale;
import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MaterialCategoryDetailsSingleton;
import com.ralsazo.oua.util.RetailerSelectodSingleton;
import com.ralsazo.oua.util.v2utils.RetailerDetailSingleton;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Order screen for up to two delivery cards; card one uses the self/address fields and card two
 * uses the retailer fields. Each card's request is built from the on-screen views at the time of
 * the call.
 */
public class RetailerBpdPlaceOrderFragment extends Fragment {
    private List<WrapperRetailerDetail> wrapperListToBeShown = new ArrayList<>();
    private String dealerCode = "";
    private String bpdCode;
    private AppCompatActivity activity;
    private TextView selfDistBundle1TextView;
    private String selectedBundle;
    private TextView self_textview;
    private TextView selectselfNametext1;
    private TextView self_costTextView;
    private EditText selfCont_person_name, retailer_Cont_person;
    TextView titleTextViewBundleSelectedSelf;
    private String currentDate;
    private EditText self_spl_inst;

    private AutoCompleteTextView vehilenotextview;
    private TextView driverNamebpd, driverMobileNobpd;
    private AutoCompleteTextView edt_driver_mobileno;
    CheckBox driverConsent;
    private EditText self_contact_phoneNo;
    private TextView retailer_contact_phoneNo;
    private TextView address_selectretailer, addressSelectSelfTextView;
    TextView self_total_items, retailer_total_items;
    WrapperRetailerDetail selectedCardRetailerOne, selectedRetailerOne, selectedRetailerTwo;
    boolean isAddress1Fav;

    ResponseEnterSale responseBundleData;
    private RetailerAdapter retailerAdapter;
    private List<WrapperRetailerDetail> newWrapperListTobeShown;
    private AppSharedPreferences preferences;

    private String setDriverMobileNumber = "";

    private String deliveryTime, deliveryTimeName;
    private String shipToName = "";
    private String shipToCode = "";
    private String dealerName = "";
    private boolean isVehicleFavSelected = false;
    String vehicleType = "";
    String personnaSpecificBpdCodeForOne = "";
    String personnaSpecificBpdCodeForTwo = "";
    private String personnaSpecificCustomerNameForOne;
    private String personnaSpecificCustomerNameForTwo;
    String address1SelectedForCardOne, address2SelectedForCardOne, address3SelectedForCardOne;
    String pincodeSelectedForCardOne, pincodeToBeSharedForCardOne;
    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();
    String selectedDeliverDate = "";

    /**
     * If a view field here is null, its else branch calls setText on that same null field and
     * throws NullPointerException. responseBundleData must be set before this runs.
     */
    private void setCardOneData(WrapperRetailerDetail selectedCardRetailerOne) {
        Log.d("carddataa", "setCardOneData: " + selectedCardRetailerOne);
        this.selectedCardRetailerOne = selectedCardRetailerOne;

        if (self_textview != null)
            self_textview.setText(selectedCardRetailerOne.getRetailerDetail().retailerName());
        else
            self_textview.setText("NA");
        self_costTextView.setText(getString(R.string.label_amount_default));

        if (titleTextViewBundleSelectedSelf != null && responseBundleData.getName() != null)
            titleTextViewBundleSelectedSelf.setText("Bundle Selected: " + responseBundleData.getName());
        else
            titleTextViewBundleSelectedSelf.setText("NA");

        if (selectselfNametext1 != null)
            selectselfNametext1.setText(selectedCardRetailerOne.getRetailerDetail().retailerCode());
        else
            selectselfNametext1.setText("NA");

        if (selfDistBundle1TextView != null)
            selfDistBundle1TextView.setText(selectedBundle);
        else
            selfDistBundle1TextView.setText("NA");
    }

    /**
     * Checks card one in this order: vehicle fields, then date, time slot, and contact fields. The
     * first failure shows a toast and returns false. Vehicle and driver checks apply only when
     * vehicleType is "1".
     */
    boolean validationOne() {
        if (vehicleType.equalsIgnoreCase("1")) {
            setDriverMobileNumber = edt_driver_mobileno.getText().toString().trim();

            if (vehilenotextview.getText().toString() != null) {
                if (vehilenotextview.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), R.string.vehicle_no_error, Toast.LENGTH_LONG).show();
                    return false;
                } else if (TextUtils.isEmpty(vehilenotextview.getText().toString()
                        .trim()) || vehilenotextview.getText().toString().trim().length() < 6) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_vehicle_number), Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            // The driver mobile is optional. A blank value passes, and only a non-blank value that
            // does not match MOBILE_NO_REGEX is rejected.
            if (!TextUtils.isEmpty(setDriverMobileNumber) && !setDriverMobileNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.invalid_driver_mobile), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // Only null counts as no date. selectedDeliverDate starts as an empty string, so an empty
        // value passes this check.
        if ((selectedDeliverDate == null)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_date), Toast.LENGTH_LONG).show();
            return false;
        }

        if ((deliveryTime == null)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_time), Toast.LENGTH_LONG).show();
            return false;
        }

        if (selectedRetailerOne != null) {
            // Check if the address is empty (trim removes leading/trailing spaces)
            if (TextUtils.isEmpty(addressSelectSelfTextView.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Please enter the address.", Toast.LENGTH_LONG).show();
                return false;
            }

            // Check if the contact person's name is empty
            if (TextUtils.isEmpty(selfCont_person_name.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Please enter a contact person name.", Toast.LENGTH_LONG).show();
                return false;
            }

            // Check that the contact phone number has exactly 10 digits
            String phoneNumber = self_contact_phoneNo.getText().toString().trim();
            // Only the length is checked, so any 10 characters pass, not just digits.
            if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 10) {
                Toast.makeText(getActivity(), "Please enter a valid 10-digit phone number.", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Same rules as validationOne, applied to card two's retailer, address, contact name and phone
     * views.
     */
    boolean validationTwo() {
        if (vehicleType.equalsIgnoreCase("1")) {
            setDriverMobileNumber = edt_driver_mobileno.getText().toString().trim();

            if (vehilenotextview.getText().toString() != null) {
                if (vehilenotextview.getText().toString().trim().isEmpty()) {
                    Toast.makeText(getActivity(), R.string.vehicle_no_error, Toast.LENGTH_LONG).show();
                    return false;
                } else if (TextUtils.isEmpty(vehilenotextview.getText().toString()
                        .trim()) || vehilenotextview.getText().toString().trim().length() < 6) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_valid_vehicle_number), Toast.LENGTH_LONG).show();
                    return false;
                }
            }

            if (!TextUtils.isEmpty(setDriverMobileNumber) && !setDriverMobileNumber.matches(AppConstants.MOBILE_NO_REGEX)) {
                Toast.makeText(activity, activity.getResources().getString(R.string.invalid_driver_mobile), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        if ((selectedDeliverDate == null)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_date), Toast.LENGTH_LONG).show();
            return false;
        }

        if ((deliveryTime == null)) {
            Toast.makeText(activity, activity.getResources().getString(R.string.message_select_delivery_time), Toast.LENGTH_LONG).show();
            return false;
        }

        if (selectedRetailerTwo != null) {
            // Check if the address is empty (trim removes leading/trailing spaces)
            if (TextUtils.isEmpty(address_selectretailer.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Please enter the address.", Toast.LENGTH_LONG).show();
                return false;
            }

            // Check if the contact person's name is empty
            if (TextUtils.isEmpty(retailer_Cont_person.getText().toString().trim())) {
                Toast.makeText(getActivity(), "Please enter a contact person name.", Toast.LENGTH_LONG).show();
                return false;
            }

            // Check that the contact phone number has exactly 10 digits
            String phoneNumber = retailer_contact_phoneNo.getText().toString().trim();
            if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 10) {
                Toast.makeText(getActivity(), "Please enter a valid 10-digit phone number.", Toast.LENGTH_LONG).show();
                return false;
            }
        }

        return true;
    }

    /**
     * A card is checked only when its retailer is selected. The first card with zero products
     * stops the check and shows its retailer's name.
     */
    public boolean validationOfProducts() {
        if (selectedRetailerOne != null && !self_total_items.getText().toString().isEmpty() &&
                self_total_items.getText().toString() != null && Integer.parseInt(self_total_items.getText().toString()) == 0) {
            Toast.makeText(getActivity(), "Please add products in " + selectedRetailerOne.getRetailerDetail().retailerName(), Toast.LENGTH_LONG).show();
            return false; // Return early if validation fails
        }

        if (selectedRetailerTwo != null && !retailer_total_items.getText().toString().isEmpty() &&
                retailer_total_items.getText().toString() != null && Integer.parseInt(retailer_total_items.getText().toString()) == 0) {
            Toast.makeText(getActivity(), "Please add products in " + selectedRetailerTwo.getRetailerDetail().retailerName(), Toast.LENGTH_LONG).show();
            return false; // Return early if validation fails
        }

        return true; // Return true if all validations pass
    }
    /**
     * Dates are compared only as yyyy-MM-dd, so a delivery date equal to today passes and an
     * earlier one fails. A null value on either side, or text that does not parse, makes the date
     * invalid.
     */
    boolean isValidDeliveryDate() {
        String selectedDeliveryDateValue = getSelectedDeliveryDate();
        String currentDateValue = getCurrentDate();

        if (selectedDeliveryDateValue != null && currentDateValue != null) {
            try {
                // Parse the selected delivery date and current date
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date selectedDeliveryDate = dateFormat.parse(selectedDeliveryDateValue);
                Date currentDate = dateFormat.parse(currentDateValue);

                // Both strings are parsed with the same pattern, so the time of day is midnight on
                // each side, and compareTo >= 0 means on or after today.
                return selectedDeliveryDate != null && selectedDeliveryDate.compareTo(currentDate) >= 0;
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    String getCurrentDate() {
        return currentDate;
    }

    /**
     * Builds the add-to-cart request used when opening the product screen for a card. It is marked
     * as a cart entry but not proceed-to-cart. An address is attached only for "cardOne", so any
     * other card sends an empty address list.
     */
    BPDAddToCartRequest makingBPDAddToCartRequest(String card) {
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
        Log.e("makingBPDAddToCartRequest:---------------- ", selectedDeliverDate + "date " + deliveryTimeName + "time slot " + deliveryTime + " timeid ");

        // OTP consent follows the checkbox whatever the vehicle type.
        if (driverConsent.isChecked())
            bpdAddToCartRequest.setOtpConsent(true);
        else bpdAddToCartRequest.setOtpConsent(false);
        bpdAddToCartRequest.setBundleName(responseBundleData.getName());
        bpdAddToCartRequest.setBundleType(responseBundleData.getType());
        bpdAddToCartRequest.setIsFav(false);
        bpdAddToCartRequest.setIsFavVehicle(isVehicleFavSelected);
        bpdAddToCartRequest.setIsCart(true);
        bpdAddToCartRequest.setIsDraft(false);
        bpdAddToCartRequest.setIsProceedToCart(false);

        // A missing order reference becomes an empty string on the request. The address's order
        // reference on line 329 can still be null.
        if (preferences.getOrderRefNo() != null) {
            bpdAddToCartRequest.setOrderRef(preferences.getOrderRefNo());
        } else bpdAddToCartRequest.setOrderRef("");

        bpdAddToCartRequest.setRefCode("");


        OrderAddress orderAddressOne = new OrderAddress();
        OrderAddress orderAddressTwo = new OrderAddress();
        ArrayList<OrderAddress> orderAddressesList = new ArrayList<>();

        // These persona fields are written as a side effect and are later passed as extras by
        // startBPDProductCategoryActivity. This overload sets the customer name from the stored
        // company name.
        personnaSpecificBpdCodeForOne = bpdCode;
        personnaSpecificCustomerNameForOne = preferences.getCompanyName();

        if (address1SelectedForCardOne != null)
            orderAddressOne.setShipToAddress1(address1SelectedForCardOne);
        if (address2SelectedForCardOne != null)
            orderAddressOne.setShipToAddress2(address2SelectedForCardOne);
        if (address3SelectedForCardOne != null)
            orderAddressOne.setShipToAddress3(address3SelectedForCardOne);

        // The null check is on pincodeSelectedForCardOne, but the value sent is
        // pincodeToBeSharedForCardOne.
        if (pincodeSelectedForCardOne != null)
            orderAddressOne.setPostalCode(pincodeToBeSharedForCardOne);
        if (selfCont_person_name.getText().toString() != null)
            orderAddressOne.setContactName(selfCont_person_name.getText().toString());
        if (self_contact_phoneNo.getText().toString() != null)
            orderAddressOne.setContactNo(self_contact_phoneNo.getText().toString());
        orderAddressOne.setSapCode(bpdCode);
        orderAddressOne.setCustomerName(preferences.getCompanyName());

        orderAddressOne.setIsFavAddress(isAddress1Fav);
        orderAddressOne.setOrderRef(preferences.getOrderRefNo());
        orderAddressOne.setRefCode("");
        orderAddressOne.setUserType(null);
        if (self_spl_inst.getText().toString() != null)
            orderAddressOne.setSplInstruction(self_spl_inst.getText().toString());

        if (card.equalsIgnoreCase("cardOne")) {
            orderAddressesList.add(orderAddressOne); // Add to the list
        }


        bpdAddToCartRequest.setOrderAddress(orderAddressesList);
        Log.e("-----------", "" + bpdAddToCartRequest);


        return bpdAddToCartRequest;
    }

    /**
     * Retailer-request variant of the request. It sets the dealer code and isProceedToCart to
     * true, and always adds the card-one address. Here the card-one persona name comes from
     * dealerName, not the company name.
     */
    BPDAddToCartRequest makingBPDAddToCartRequest() {
        BPDAddToCartRequest bpdAddToCartRequest = new BPDAddToCartRequest();
        bpdAddToCartRequest.setShipToParty(shipToCode);
        bpdAddToCartRequest.setSoldToParty(bpdCode);
        bpdAddToCartRequest.setShipToName(shipToName);
        bpdAddToCartRequest.setRetailersRequest(true);
        bpdAddToCartRequest.setDealerCode(dealerCode);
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
        Log.e("makingBPDAddToCartRequest:---------------- ", selectedDeliverDate + "date " + deliveryTimeName + "time slot " + deliveryTime + " timeid ");

        if (driverConsent.isChecked())
            bpdAddToCartRequest.setOtpConsent(true);
        else bpdAddToCartRequest.setOtpConsent(false);
        bpdAddToCartRequest.setBundleName(responseBundleData.getName());
        bpdAddToCartRequest.setBundleType(responseBundleData.getType());
        bpdAddToCartRequest.setIsFav(false);
        bpdAddToCartRequest.setIsFavVehicle(isVehicleFavSelected);
        bpdAddToCartRequest.setIsCart(true);
        bpdAddToCartRequest.setIsDraft(false);
        bpdAddToCartRequest.setIsProceedToCart(true);

        if (preferences.getOrderRefNo() != null) {
            bpdAddToCartRequest.setOrderRef(preferences.getOrderRefNo());
        } else bpdAddToCartRequest.setOrderRef("");

        bpdAddToCartRequest.setRefCode("");


        OrderAddress orderAddressOne = new OrderAddress();
        OrderAddress orderAddressTwo = new OrderAddress();
        ArrayList<OrderAddress> orderAddressesList = new ArrayList<>();

        personnaSpecificBpdCodeForOne = bpdCode;
        personnaSpecificCustomerNameForOne = dealerName;

        if (address1SelectedForCardOne != null)
            orderAddressOne.setShipToAddress1(address1SelectedForCardOne);
        if (address2SelectedForCardOne != null)
            orderAddressOne.setShipToAddress2(address2SelectedForCardOne);
        if (address3SelectedForCardOne != null)
            orderAddressOne.setShipToAddress3(address3SelectedForCardOne);

        if (pincodeSelectedForCardOne != null)
            orderAddressOne.setPostalCode(pincodeToBeSharedForCardOne);
        if (selfCont_person_name.getText().toString() != null)
            orderAddressOne.setContactName(selfCont_person_name.getText().toString());
        if (self_contact_phoneNo.getText().toString() != null)
            orderAddressOne.setContactNo(self_contact_phoneNo.getText().toString());
        orderAddressOne.setSapCode(bpdCode);
        orderAddressOne.setCustomerName(preferences.getCompanyName());

        orderAddressOne.setIsFavAddress(isAddress1Fav);
        orderAddressOne.setOrderRef(preferences.getOrderRefNo());
        orderAddressOne.setRefCode("");
        orderAddressOne.setUserType(null);
        if (self_spl_inst.getText().toString() != null)
            orderAddressOne.setSplInstruction(self_spl_inst.getText().toString());

        orderAddressesList.add(orderAddressOne); // Add to the list
        bpdAddToCartRequest.setOrderAddress(orderAddressesList);
        Log.e("-----------", "" + bpdAddToCartRequest);


        return bpdAddToCartRequest;
    }


    /**
     * The request is built before the extras are filled, because building it sets the persona
     * fields those extras read. The persona fields for the other card are sent as empty strings. A
     * card value other than "cardOne" or "cardTwo" sends no persona extras. The result comes back
     * with request code 2.
     */
    private void startBPDProductCategoryActivity(String card) {
        Bundle args = new Bundle();
        args.putSerializable("responseBundleData", responseBundleData);
        args.putSerializable("BPDAddCartRequest", makingBPDAddToCartRequest(card));
        args.putString("ShipToCode", shipToCode);
        args.putString("bpdCode", bpdCode);
        args.putString("card", card);
        args.putBoolean("isRetailersRequest", true);
        args.putString("dealerCode", dealerCode);

        if (card.equalsIgnoreCase("cardOne")) {
            args.putString("personnaSpecificCustomerNameForOne", personnaSpecificCustomerNameForOne);
            args.putString("personnaSpecificCustomerNameForTwo", "");
            args.putString("personnaSpecificBpdCodeForOne", personnaSpecificBpdCodeForOne);
            args.putString("personnaSpecificBpdCodeForTwo", "");
        }
        if (card.equalsIgnoreCase("cardTwo")) {
            args.putString("personnaSpecificCustomerNameForTwo", personnaSpecificCustomerNameForTwo);
            args.putString("personnaSpecificBpdCodeForTwo", personnaSpecificBpdCodeForTwo);
            args.putString("personnaSpecificBpdCodeForOne", "");
            args.putString("personnaSpecificCustomerNameForOne", "");
        }

        Intent intent = new Intent(getActivity(), BPDProductCategoryActivity.class);
        intent.putExtras(args);
        startActivityForResult(intent, 2);
    }

    /**
     * The category list goes through a shared singleton rather than the Intent, so the singleton
     * must be set before the activity starts.
     */
    private void openInfoListingFragment(List<MaterialCategoryDetail> categoryDetailList, String bundleType, String bundleName) {
        MaterialCategoryDetailsSingleton.getInstance().setResponseEnterSales(categoryDetailList);
        Intent intent = new Intent(requireActivity(), ActivityInfoListing.class);
        intent.putExtra("BundleType", bundleType);
        intent.putExtra("BundleName", bundleName);
        startActivity(intent);
    }

    /**
     * The retailer list is also handed over through a singleton. The result returns with request
     * code 1, along with the number of personas selected.
     */
    private void openRetailerListFragment(List<GetBpdRetailersListV2Query.RetailerDetail> userList) {

        RetailerDetailSingleton.getInstance().setRetailerlist(userList);
        Intent intent = new Intent(requireActivity(), ActivityRetailerList.class);
        intent.putExtra("NoOfPersonnas", singleton.getNoOfPersonnaSelecetd());
        startActivityForResult(intent, 1);
    }

    /**
     * Returns the adapter position of the first retailer whose name matches, ignoring case, or -1
     * when there is no match or the argument is null. The match is by name, not by code, so two
     * retailers with the same name resolve to the first.
     */
    int checkifDataExistInListToBeShown(WrapperRetailerDetail wrapperRetailerDetailTobeSelected) {
        if (wrapperRetailerDetailTobeSelected != null) {
            for (int i = 0; i < retailerAdapter.getDataList().size(); i++) {
                if (retailerAdapter.getDataList().get(i).getRetailerDetail().retailerName().
                        equalsIgnoreCase(wrapperRetailerDetailTobeSelected.getRetailerDetail().retailerName()))
                    return i;
            }
        }
        return -1;
    }

    /**
     * A retailer already in the list is only checked and redrawn in place. A new one is inserted
     * as the second item, and the shown list is rebuilt. Both paths then refresh the card view
     * with the current persona count.
     */
    void setRetailerAdapterWithnewData(WrapperRetailerDetail wrapperRetailerDetailTobeSelected) {
        if (wrapperRetailerDetailTobeSelected != null) {
            int index = checkifDataExistInListToBeShown(wrapperRetailerDetailTobeSelected);
            if (index == -1) {
                newWrapperListTobeShown = new ArrayList<>();
                newWrapperListTobeShown.add(retailerAdapter.getDataList().get(0));
                newWrapperListTobeShown.add(wrapperRetailerDetailTobeSelected);
                // Builds the list as the first shown item, then the newly picked retailer, then
                // the items at indexes 1 to 3. For example, a list A,B,C,D,E with new item X
                // becomes A,X,B,C,D, so the last old item drops off. subList(1, 4) needs at least
                // four items in the adapter, or it throws IndexOutOfBoundsException.
                newWrapperListTobeShown.addAll(retailerAdapter.getDataList().subList(1, 4));
                // The shared wrapper list is cleared and refilled, not replaced, before it is
                // handed back to the adapter. newWrapperListTobeShown is a separate copy, so
                // clearing does not lose the items being added.
                wrapperListToBeShown.clear();
                wrapperListToBeShown.addAll(newWrapperListTobeShown);
                retailerAdapter.setDataList(wrapperListToBeShown);
                retailerAdapter.notifyDataSetChanged();
                Log.e("updatecradview","vertical list click new item inster");
                updateCardView(wrapperRetailerDetailTobeSelected, true, singleton.getNoOfPersonnaSelecetd());
            } else {
                retailerAdapter.getDataList().get(index).setChecked(true);
                retailerAdapter.notifyItemChanged(index);
                Log.e("updatecradview","vertical list click old item updatae");
                updateCardView(wrapperRetailerDetailTobeSelected, true, singleton.getNoOfPersonnaSelecetd());

            }
        }

    }


}
