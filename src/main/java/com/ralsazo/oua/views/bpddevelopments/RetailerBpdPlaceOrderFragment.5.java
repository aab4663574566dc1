package com.ralsazo.oua.views.bpddevelopments;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import com.amazonaws.amplify.generated.graphql.GetBpdRetailersListV2Query;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.bpddevelopment.BundleAdapterBpd;
import com.ralsazo.oua.adapters.bpddevelopment.RetailerAdapter;
import com.ralsazo.oua.models.bpddevelopmentmodel.GetViewCartResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryDetail;
import com.ralsazo.oua.models.bpddevelopmentmodel.OrderSummaryResponse;
import com.ralsazo.oua.models.bpddevelopmentmodel.ResponseEnterSale;
import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartOrderAddress;
import com.ralsazo.oua.models.bpddevelopmentmodel.WrapperRetailerDetail;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.RetailerSelectodSingleton;
import java.util.ArrayList;
import java.util.List;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Retailer place-order screen: fills the ship-to cards, the retailer and self
 * selections, and restores the view-cart state.
 */
public class RetailerBpdPlaceOrderFragment extends Fragment {

    private RetailerAdapter retailerAdapter;

    private List<WrapperRetailerDetail> wrapperListToBeShownForViewCart = new ArrayList<>();

    private TextView textViewShipTo;
    private TextView textView_dealer_ret;
    private TextView retailer_contact_phoneNo;
    private TextView ViewAllRetailers;
    private EditText retailer_Cont_person;
    private TextView retailer_spl_inst;
    private LinearLayout retailersCard;

    private EditText self_spl_inst;
    private EditText self_contact_phoneNo;
    private EditText selfCont_person_name;
    private TextView retailer_dist_bundle1;
    private TextView selfDistBundle1TextView;
    private RadioGroupPlus radGrpTime;
    private RadioButton toggleButton_date_two;
    private TextView addressSelectSelfTextView;
    private RadioGroupPlus dateRadioGroup;
    private RadioButton toggleButton_date_three;
    private RadioButton toggleButton_date_one;

    private TextView self_textview;
    private TextView self_costTextView;
    private TextView selectselfNametext1;
    private TextView Retailer_textview;
    private TextView Retailer_costTextView;
    private TextView select_retailer_Nametext1;
    private TextView address_selectretailer;

    private Button ultratechVehicleButton;
    private AutoCompleteTextView vehilenotextview;
    String vehicleType = "";

    private Button selfVehicleButton;
    private TextView driverNamebpd;
    TextView titleTextViewBundleSelectedSelf;
    private TextView driverMobileNobpd;
    TextView titleTextViewBundleSelected;
    private BundleAdapterBpd adapter;
    private AppSharedPreferences preferences;
    private List<WrapperRetailerDetail> wrapperListToBeShown = new ArrayList<>();

    private LinearLayout proccedToCart;
    private LinearLayout buttonContainer;
    LinearLayout deliveryWindowLayout;

    private RelativeLayout shiptocontainer;

    private AppCompatActivity activity;
    private List<ResponseEnterSale> responseBundleArrayList = new ArrayList<>();

    private String shipToName = "";
    private String shipToCode = "";
    private String dealerName = "";
    private String dealerCode = "";

    TextView self_total_items;
    TextView self_dry_quantity;
    TextView self_liquid_quantity;
    TextView self_blocks;
    TextView retailer_total_items;
    TextView retailer_dry_quantity;
    TextView retailer_liquid_quantity;
    TextView retailer_blocks;
    private String selectedBundle;
    private List<GetBpdRetailersListV2Query.RetailerDetail> sortedRetailerList;
    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();
    ResponseEnterSale responseBundleData;
    OrderSummaryResponse getOrderSummaryResponse;
    String pincodeToBeSharedForCardOne, pincodeToBeSharedForCardTwo;
    String address1SelectedForCardOne, address1SelectedForCardTwo;
    String address2SelectedForCardOne, address2SelectedForCardTwo;
    String address3SelectedForCardOne, address3SelectedForCardTwo;
    String pincodeSelectedForCardOne, pincodeSelectedForCardTwo;

    FrameLayout cardOne;
    FrameLayout cardTwo;
    RelativeLayout orderForLayout;
    WrapperRetailerDetail selectedRetailerOne, selectedRetailerTwo;
    private String dateOne, dateTwo, dateThree;
    WrapperRetailerDetail selectedCardRetailerOne, selectedCardRetailerTwo;

    // Builds the short retailer list for a restored cart, checking the cart's retailers.
    List<WrapperRetailerDetail> listToBeShown(List<GetBpdRetailersListV2Query.RetailerDetail> responseList, String retailerOne, String retailerTwo) {
        List<GetBpdRetailersListV2Query.RetailerDetail> retailerList = new ArrayList<>();
        List<WrapperRetailerDetail> localWrapperListToBeShown = new ArrayList<>();

        if (responseList != null) {
            retailerList.addAll(responseList);
        }

        List<WrapperRetailerDetail> wrapperList = getRetailerAdapterList(retailerList, false);
        wrapperListToBeShownForViewCart = wrapperList;

        // Index 0 of the full wrapper list always heads the short list, so an empty retailer list
        // throws IndexOutOfBoundsException here.
        localWrapperListToBeShown.add(wrapperList.get(0));

        // The number of retailer names the cart names (0, 1 or 2) is stored in the singleton.
        // setRetailerAdapter later reads it as the selection count.
        if (TextUtils.isEmpty(retailerOne) && TextUtils.isEmpty(retailerTwo)) {
            singleton.setNoOfPersonnaSelecetd(0);
        } else if (!TextUtils.isEmpty(retailerOne) && !TextUtils.isEmpty(retailerTwo)) {
            singleton.setNoOfPersonnaSelecetd(2);
        } else if (!TextUtils.isEmpty(retailerOne) || !TextUtils.isEmpty(retailerTwo)) {
            singleton.setNoOfPersonnaSelecetd(1);
        }

        int indexOfRetailerOne = -1;
        int indexOfRetailerTwo = -1;

        if (!TextUtils.isEmpty(retailerOne)) {
            indexOfRetailerOne = isContainRetailerName(retailerOne, wrapperListToBeShownForViewCart);
        }

        int size = wrapperListToBeShownForViewCart.size();
        if (indexOfRetailerOne != -1) {
            if (indexOfRetailerOne == 0) {
                localWrapperListToBeShown.get(indexOfRetailerOne).setChecked(true);
                selectedRetailerOne = localWrapperListToBeShown.get(indexOfRetailerOne);
                selectedCardRetailerOne = localWrapperListToBeShown.get(indexOfRetailerOne);
            } else if (size <= 5) {
                wrapperListToBeShownForViewCart.get(indexOfRetailerOne).setChecked(true);
                selectedRetailerOne = wrapperListToBeShownForViewCart.get(indexOfRetailerOne);
                selectedCardRetailerOne = wrapperListToBeShownForViewCart.get(indexOfRetailerOne);
                // With five or fewer retailers the whole remaining list is appended, so the short
                // list keeps the full list's order and indexes; index 3 here is still index 3
                // there.
                localWrapperListToBeShown.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
            } else {
                wrapperListToBeShownForViewCart.get(indexOfRetailerOne).setChecked(true);
                localWrapperListToBeShown.add(wrapperListToBeShownForViewCart.get(indexOfRetailerOne));
                selectedRetailerOne = wrapperListToBeShownForViewCart.get(indexOfRetailerOne);
                selectedCardRetailerOne = wrapperListToBeShownForViewCart.get(indexOfRetailerOne);
                // With more than five retailers the checked retailer is moved to the short list
                // and dropped from the full list, so indexes in the full list shift down by one
                // after this remove.
                wrapperListToBeShownForViewCart.remove(indexOfRetailerOne);
            }
        }

        if (!TextUtils.isEmpty(retailerTwo)) {
            // This lookup runs after retailer one may have been removed, so it searches the
            // already-shortened list and its index refers to that list, not the original order.
            indexOfRetailerTwo = isContainRetailerName(retailerTwo, wrapperListToBeShownForViewCart);
        }

        if (indexOfRetailerTwo != -1) {
            if (indexOfRetailerTwo == 0) {
                localWrapperListToBeShown.get(indexOfRetailerTwo).setChecked(true);
                selectedRetailerTwo = localWrapperListToBeShown.get(indexOfRetailerTwo);
                selectedCardRetailerTwo = localWrapperListToBeShown.get(indexOfRetailerTwo);
            } else if (size <= 5) {
                wrapperListToBeShownForViewCart.get(indexOfRetailerTwo).setChecked(true);
                // This appends the tail again when retailer one's small-list branch has already
                // appended it, so with five or fewer retailers and both names found past index 0
                // the short list holds each of those entries twice.
                localWrapperListToBeShown.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
                // Reading from the short list at the full-list index only lines up because the
                // short list starts with the same entry 0 followed by the same tail.
                selectedRetailerTwo = localWrapperListToBeShown.get(indexOfRetailerTwo);
                selectedCardRetailerTwo = localWrapperListToBeShown.get(indexOfRetailerTwo);
            } else {
                wrapperListToBeShownForViewCart.get(indexOfRetailerTwo).setChecked(true);
                localWrapperListToBeShown.add(wrapperListToBeShownForViewCart.get(indexOfRetailerTwo));
                selectedRetailerTwo = wrapperListToBeShownForViewCart.get(indexOfRetailerTwo);
                selectedCardRetailerTwo = wrapperListToBeShownForViewCart.get(indexOfRetailerTwo);
                wrapperListToBeShownForViewCart.remove(indexOfRetailerTwo);
            }
        }

        // The short list's current size decides how many extra entries fill it. With five or more
        // retailers, one entry takes three more (subList(1, 4)) to reach four, two take two more,
        // and three take one more, so the short list caps at four.
        if (localWrapperListToBeShown.size() == 1) {
            // The tests above use "size <= 5" and this one uses "size >= 5", taken before any
            // removal, so a list of exactly five falls into both branches. After one removal,
            // subList(1, 4) still fits because the list keeps at least four entries.
            if (size >= 5) {
                localWrapperListToBeShown.addAll(wrapperListToBeShownForViewCart.subList(1, 4));
            } else {
                localWrapperListToBeShown.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
            }
        } else if (localWrapperListToBeShown.size() == 2) {
            if (size >= 5) {
                localWrapperListToBeShown.addAll(wrapperListToBeShownForViewCart.subList(1, 3));
            } else {
                localWrapperListToBeShown.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
            }
        } else {
            if (size >= 5) {
                localWrapperListToBeShown.addAll(wrapperListToBeShownForViewCart.subList(1, 2));
            } else {
                // When fewer than five retailers exist, every remaining entry from index 1 on is
                // appended, whatever is already in the short list.
                localWrapperListToBeShown.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
            }
        }
        return localWrapperListToBeShown;
    }

    private void updateUIWithViewCartData(GetViewCartResponse response) {
        if (response != null) {
            preferences.setOrderRefNo(response.getOrderRefNo());
            dealerCode = response.getDealerCode();
            dealerName = response.getDealerName();
            textView_dealer_ret.setText(dealerName);

            shiptocontainer.setVisibility(View.VISIBLE);
            shipToName = response.getShipToName();
            shipToCode = response.getShipToParty();
            textViewShipTo.setText(shipToName);
            preferences.setShipToCode(shipToCode);
            AppConstants.hideKeyboard(activity);

            // Vehicle type "1" restores the vehicle number and driver fields. For "2" only the
            // button and type are set, and any other value leaves both buttons unselected and
            // vehicleType unchanged.
            if (response.getVehicleType() != null && response.getVehicleType().equalsIgnoreCase("1")) {
                selfVehicleButton.setSelected(true);
                vehicleType = "1";
                vehilenotextview.setText(response.getVehicleNo());
                driverNamebpd.setText(response.getDriverName());
                driverMobileNobpd.setText(response.getDriverMobile());

            } else if (response.getVehicleType() != null && response.getVehicleType().equalsIgnoreCase("2")) {
                ultratechVehicleButton.setSelected(true);
                vehicleType = "2";
            }

            //Delivery
            deliveryWindowLayout.setVisibility(View.VISIBLE);
            if (response.getDeliveryDate() != null) {
                deliveryWindowLayout.setVisibility(View.VISIBLE);
                String del_date = response.getDeliveryDate().toString();
                // Only dates containing "T" are matched against the three offered dates. Other
                // formats leave the radio groups as they were.
                if (del_date.contains("T")) {
                    String newDelDate = AppConstants.dateFormateDOTConversion("yyyy-MM-dd", del_date);
                    // dateOne through dateThree must already be set before this runs, or the
                    // comparison throws NullPointerException.
                    if (dateOne.equalsIgnoreCase(newDelDate)) {
                        toggleButton_date_one.setChecked(true);
                    } else if (dateTwo.equalsIgnoreCase(newDelDate)) {
                        toggleButton_date_two.setChecked(true);
                    } else if (dateThree.equalsIgnoreCase(newDelDate)) {
                        toggleButton_date_three.setChecked(true);
                    } else {
                        // A delivery date outside the three offered days clears both the date and
                        // the time choices, so a stale slot isn't left selected.
                        dateRadioGroup.clearCheck();
                        radGrpTime.clearCheck();
                    }
                }
            }
            if (response.getDeliverySlot() != null) {
                String deliverySlot = response.getDeliverySlot();
                if (response.getDeliverySlot() != null) {
                }

            }

            // The bundle is matched by name against the loaded bundle list. A name that isn't
            // found (-1) leaves responseBundleData unchanged, which the card setters then use for
            // the "Bundle Selected" label.
            int responseOfGetBundleName = isContainBundleName(response.getBundleName(), responseBundleArrayList);
            if (responseOfGetBundleName != -1) {
                responseBundleArrayList.get(responseOfGetBundleName).setChecked(true);
                // The adapter's selected position and the model's checked flag are both set, so
                // the list redraws with this bundle as the one selection.
                adapter.updateSelectedPosition(responseOfGetBundleName);
                adapter.notifyItemChanged(responseOfGetBundleName);
                responseBundleData = responseBundleArrayList.get(responseOfGetBundleName);
                Log.e("res------------", responseBundleData.toString());
            }

            // A cart with order addresses hides the order-for choice and the full retailer list.
            // The saved retailers then show in the compact card.
            if (response.getOrderAddress() != null) {
                orderForLayout.setVisibility(View.GONE);
                ViewAllRetailers.setVisibility(View.GONE);
                retailersCard.setVisibility(View.VISIBLE);

                // Exactly two addresses fill both cards, with address 0 in the self card and
                // address 1 in the retailer card. Any other count fills card one only, and an
                // empty list throws on get(0).
                if (response.getOrderAddress().size() == 2) {
                    // sortedRetailerList must be loaded before this call, because listToBeShown
                    // builds the checked short list from it.
                    wrapperListToBeShown = listToBeShown(sortedRetailerList, response.getOrderAddress().get(0).getCustomerName(), response.getOrderAddress().get(1).getCustomerName());
                    Log.e("setRetailerAdapter---ciew cart data 2", wrapperListToBeShown.toString());
                    retailerAdapter.setDataList(wrapperListToBeShown);
                    setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());

                    cardOne.setVisibility(View.VISIBLE);
                    cardTwo.setVisibility(View.VISIBLE);
                    if (response.getOrderAddress().get(0) != null) {
                        setFirstCardData(response.getOrderAddress().get(0));
                    }
                    if (response.getOrderAddress().get(1) != null) {
                        setSecondCardData(response.getOrderAddress().get(1));
                    }
                    // Both summary setters take the same response; each writes every named summary
                    // entry into its own card.
                    setCardOneBelowData(getOrderSummaryResponse);
                    setCardTwoBelowData(getOrderSummaryResponse);
                } else {
                    cardOne.setVisibility(View.VISIBLE);

                    // The retailer card fields are cleared so values from an earlier two-address
                    // cart don't stay in the hidden card.
                    address_selectretailer.setText("");
                    retailer_Cont_person.setText("");
                    retailer_contact_phoneNo.setText("");
                    retailer_spl_inst.setText("");

                    cardTwo.setVisibility(View.GONE);
                    if (response.getOrderAddress().get(0) != null) {
                        setFirstCardData(response.getOrderAddress().get(0));
                    }
                    setCardOneBelowData(getOrderSummaryResponse);
                }
            }
            buttonContainer.setVisibility(View.VISIBLE);
            proccedToCart.setVisibility(View.VISIBLE);
        }
    }

    void setFirstCardData(ViewCartOrderAddress orderAddress) {
        String address1 = orderAddress.getShipToAddress1();
        String address2 = orderAddress.getShipToAddress2();
        String address3 = orderAddress.getShipToAddress3();
        String pinCode = orderAddress.getPostalCode();

        address1SelectedForCardOne = address1;
        address2SelectedForCardOne = address2;
        address3SelectedForCardOne = address3;
        pincodeSelectedForCardOne = pinCode;
        // The pin code is kept twice, once as the selected value and once as the value to share;
        // both hold the same postal code.
        pincodeToBeSharedForCardOne = pinCode;

        // The address is shown as "a1, a2, a3- pin". A null part prints as "null", for example
        // "Main Rd, null, Sector 5- 400001".
        String address = address1 + ", " + address2 + ", " + address3 + "- " + pinCode;
        self_textview.setText(orderAddress.getCustomerName());
        self_costTextView.setText(getString(R.string.label_amount_default));

        selectselfNametext1.setText(orderAddress.getSapCode());
        addressSelectSelfTextView.setText(address);
        selfCont_person_name.setText(orderAddress.getContactName());
        if (responseBundleData != null && responseBundleData.getName() != null) {
            titleTextViewBundleSelectedSelf.setText("Bundle Selected: " + responseBundleData.getName());
        }
        self_contact_phoneNo.setText(orderAddress.getContactNo());
        self_spl_inst.setText(orderAddress.getSplInstruction());

    }

    void setSecondCardData(ViewCartOrderAddress orderAddress) {
        String address1 = orderAddress.getShipToAddress1();
        String address2 = orderAddress.getShipToAddress2();
        String address3 = orderAddress.getShipToAddress3();
        String pinCode = orderAddress.getPostalCode();

        address1SelectedForCardTwo = address1;
        address2SelectedForCardTwo = address2;
        address3SelectedForCardTwo = address3;
        pincodeSelectedForCardTwo = pinCode;
        pincodeToBeSharedForCardTwo = pinCode;

        String address = address1 + ", " + address2 + ", " + address3 + "- " + pinCode;
        select_retailer_Nametext1.setText(orderAddress.getSapCode());
        address_selectretailer.setText(address);
        Retailer_textview.setText(orderAddress.getCustomerName());
        Retailer_costTextView.setText(getString(R.string.label_amount_default));
        retailer_Cont_person.setText(orderAddress.getContactName());
        retailer_contact_phoneNo.setText(orderAddress.getContactNo());
        retailer_spl_inst.setText(orderAddress.getSplInstruction());

    }

    /**
     * A null response leaves the card untouched. Each entry with a customer name overwrites the
     * fields in turn, so the last such entry wins, and null parts keep their earlier text.
     */
    public void setCardOneBelowData(OrderSummaryResponse data) {
        if (data == null) {
            return;
        }
        List<OrderSummaryDetail> orderSummaryDetails = data.getOrderSummaryDetail();
        if (orderSummaryDetails != null && !orderSummaryDetails.isEmpty()) {
            for (OrderSummaryDetail summaryObject : orderSummaryDetails) {
                if (summaryObject.getCustomerName() != null) {
                    if (summaryObject.getCount() != null) {
                        self_total_items.setText(String.valueOf(summaryObject.getCount()));
                    }

                    if (summaryObject.getDry() != null) {
                        // Dry quantity is shown in metric tonnes ("12.5 MT") and liquid quantity
                        // in litres ("40 Ltrs").
                        self_dry_quantity.setText(summaryObject.getDry() + " MT");
                    }

                    if (summaryObject.getLiquid() != null) {
                        self_liquid_quantity.setText(summaryObject.getLiquid() + " Ltrs");
                    }

                    if (summaryObject.getBlocks() != null) {
                        self_blocks.setText(String.valueOf(summaryObject.getBlocks()));
                    }

                    if (summaryObject.getCost() != null) {
                        // The cost is shown in brackets after the rupee sign, for example
                        // "(₹1500)".
                        self_costTextView.setText("(" + "\u20B9" + summaryObject.getCost() + ")");
                    }
                }
            }
        }
    }

    /**
     * This mirrors setCardOneBelowData, writing to the retailer card views. Entries aren't
     * filtered by customer, so both cards show the last named entry.
     */
    public void setCardTwoBelowData(OrderSummaryResponse data) {
        if (data == null) {
            return;
        }
        List<OrderSummaryDetail> orderSummaryDetails = data.getOrderSummaryDetail();
        if (orderSummaryDetails != null && !orderSummaryDetails.isEmpty()) {
            for (OrderSummaryDetail summaryObject : orderSummaryDetails) {
                if (summaryObject.getCustomerName() != null) {

                    if (summaryObject.getCount() != null) {
                        retailer_total_items.setText(String.valueOf(summaryObject.getCount()));
                    }

                    if (summaryObject.getDry() != null) {
                        retailer_dry_quantity.setText(summaryObject.getDry() + " MT");
                    }

                    if (summaryObject.getLiquid() != null) {
                        retailer_liquid_quantity.setText(summaryObject.getLiquid() + " Ltrs");
                    }

                    if (summaryObject.getBlocks() != null) {
                        retailer_blocks.setText(String.valueOf(summaryObject.getBlocks()));
                    }

                    if (summaryObject.getCost() != null) {
                        Retailer_costTextView.setText("(" + "\u20B9" + summaryObject.getCost() + ")");
                    }

                }
            }
        }
    }

    /**
     * The given retailer becomes card two's retailer, and its code and name are shown along with
     * the current bundle.
     */
    private void setCardTwoData(WrapperRetailerDetail selectedRetailerOne){
        selectedCardRetailerTwo = selectedRetailerOne;
        Log.d("carddatat2", "setCardDataTwo: "+selectedRetailerOne);

        if (titleTextViewBundleSelected != null) {
            // responseBundleData must be set before this call, or reading its name throws
            // NullPointerException.
            titleTextViewBundleSelected.setText("Bundle Selected: "+ responseBundleData.getName());
        }
        else {
            titleTextViewBundleSelected.setText("NA");
        }

        if (select_retailer_Nametext1 != null) {

            select_retailer_Nametext1.setText(selectedRetailerOne.getRetailerDetail().retailerCode());
        }
        else {
            select_retailer_Nametext1.setText("NA");
        }

        if(Retailer_textview!= null){
            Retailer_textview.setText(selectedRetailerOne.getRetailerDetail().retailerName());
        }
        else{
            Retailer_textview.setText("NA");
        }

        // The cost resets to the default amount label until summary data arrives.
        Retailer_costTextView.setText(getString(R.string.label_amount_default));

        if(retailer_dist_bundle1!= null){
            retailer_dist_bundle1.setText(selectedBundle);
        }
        else {
            retailer_dist_bundle1.setText("NA");
        }

    }

    /**
     * Card one shows the signed-in company's own name and SAP code from preferences, not a
     * retailer.
     */
    private void setCardOneData() {

        if (self_textview != null) {
            self_textview.setText(preferences.getCompanyName());
        }
        else {
            self_textview.setText("NA");
        }
        self_costTextView.setText(getString(R.string.label_amount_default));
        // responseBundleData must be non-null here, because getName() is called on it before the
        // null branch is reached.
        if(titleTextViewBundleSelectedSelf!=null && responseBundleData.getName()!= null){
            titleTextViewBundleSelectedSelf.setText("Bundle Selected: "+ responseBundleData.getName());
        }
        else {
            titleTextViewBundleSelectedSelf.setText("NA");
        }

        if (selectselfNametext1 != null) {
            selectselfNametext1.setText(preferences.getSapCode());
        }
        else {
            selectselfNametext1.setText("NA");
        }

        if (selfDistBundle1TextView != null) {
            selfDistBundle1TextView.setText(selectedBundle);
        }
        else {
            selfDistBundle1TextView.setText("NA");
        }

    }

}
