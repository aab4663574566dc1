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

public class BpdPlaceOrderFragment extends Fragment {

    private AppSharedPreferences preferences;
    private RadioGroupPlus radGrpTime, dateRadioGroup;
    private RadioButton toggleButton_date_one, toggleButton_date_two, toggleButton_date_three;
    private AutoCompleteTextView vehilenotextview;
    private EditText retailer_Cont_person, self_contact_phoneNo, self_spl_inst, selfCont_person_name;
    private TextView retailer_contact_phoneNo, retailer_spl_inst;
    private Button ultratechVehicleButton, selfVehicleButton;
    String vehicleType = "";
    private String shipToName = "", distributorName = "";
    private String selectedBundle;
    private LinearLayout vehicleLayout, buttonContainer, retailersCard, proccedToCart;
    LinearLayout deliveryWindowLayout;
    private TextView textViewShipTo, textView_distributor_to, driverNamebpd, driverMobileNobpd;
    private String distributorCode = "";
    private String dateOne, dateTwo, dateThree;
    private List<ResponseEnterSale> responseBundleArrayList = new ArrayList<>();
    private BundleAdapterBpd adapter;
    private List<GetBpdRetailersListV2Query.RetailerDetail> sortedRetailerList;
    private List<WrapperRetailerDetail> wrapperListToBeShown = new ArrayList<>(),
            wrapperListToBeShownForViewCart = new ArrayList<>();
    private RetailerAdapter retailerAdapter;
    private String shipToCode = "";

    TextView titleTextViewBundleSelected;
    private TextView select_retailer_Nametext1, Retailer_textview, Retailer_costTextView, retailer_dist_bundle1;
    TextView titleTextViewBundleSelectedSelf;
    private TextView selectselfNametext1, self_costTextView, self_textview, addressSelectSelfTextView;
    private TextView address_selectretailer;
    TextView self_total_items, self_dry_quantity, self_liquid_quantity, self_blocks;
    TextView retailer_total_items, retailer_dry_quantity, retailer_liquid_quantity,retailer_blocks;
    private TextView ViewAllRetailers;
    RelativeLayout orderForLayout,selectDistributorLayout;
    ResponseEnterSale responseBundleData;
    String pincodeToBeSharedForCardOne;
    String pincodeToBeSharedForCardTwo;
    FrameLayout cardOne, cardTwo;
    WrapperRetailerDetail selectedRetailerOne;
    WrapperRetailerDetail selectedRetailerTwo;
    WrapperRetailerDetail selectedCardRetailerOne;
    WrapperRetailerDetail selectedCardRetailerTwo;
    private AppCompatActivity activity;
    String pincodeSelectedForCardOne, pincodeSelectedForCardTwo,address1SelectedForCardOne ;
    String address2SelectedForCardOne, address3SelectedForCardOne, address1SelectedForCardTwo, address2SelectedForCardTwo;
    String address3SelectedForCardTwo;
    OrderSummaryResponse getOrderSummaryResponse;
    RetailerSelectodSingleton singleton = RetailerSelectodSingleton.getInstance();

    /**
     * Builds the short retailer list shown for a saved cart: the first retailer always leads,
     * the cart's retailers are marked checked and the rest is filled up from the full list.
     */
    List<WrapperRetailerDetail> listToBeShown(List<GetBpdRetailersListV2Query.RetailerDetail> retailerList,
                                              String firstRetailerName, String secondRetailerName) {
        // Copying into a fresh list means a null retailer list is handled as empty, and the
        // caller's list is never changed by the removals below.
        List<GetBpdRetailersListV2Query.RetailerDetail> retailers = new ArrayList<>();
        List<WrapperRetailerDetail> shownList = new ArrayList<>();
        if (retailerList != null) {
            retailers.addAll(retailerList);
        }
        // The wrapper list needs at least one retailer, because its first entry is read right away
        // and always leads the shown list.
        wrapperListToBeShownForViewCart = getRetailerAdapterList(retailers, false);
        // Entry 0 is added before any lookup, so a saved retailer found at index 0 is already on
        // screen and only needs to be marked checked.
        shownList.add(0, wrapperListToBeShownForViewCart.get(0));

        // The number of saved retailers (0, 1 or 2) is counted from which names are non-empty, not
        // from how many are found in the list. The count is stored in the shared singleton so the
        // adapter setup can read it.
        if (TextUtils.isEmpty(firstRetailerName) && TextUtils.isEmpty(secondRetailerName)) {
            singleton.setNoOfPersonnaSelecetd(0);
        } else if (!TextUtils.isEmpty(firstRetailerName) && !TextUtils.isEmpty(secondRetailerName)) {
            singleton.setNoOfPersonnaSelecetd(2);
        } else if (!TextUtils.isEmpty(firstRetailerName) || !TextUtils.isEmpty(secondRetailerName)) {
            singleton.setNoOfPersonnaSelecetd(1);
        }

        // -1 means there is no saved name or it was not found. In that case nothing is checked and
        // the slot stays unselected.
        int firstIndex = -1;
        if (!TextUtils.isEmpty(firstRetailerName)) {
            firstIndex = isContainRetailerName(firstRetailerName, wrapperListToBeShownForViewCart);
        }
        // Size is taken once, before any removal below. Every later "size <= 5" or "size >= 5"
        // test uses the full length, not the shrunk one.
        int size = wrapperListToBeShownForViewCart.size();
        if (firstIndex != -1) {
            // A match at index 0 is the entry already shown, so it is marked in place and nothing
            // more is appended.
            if (firstIndex == 0) {
                shownList.get(firstIndex).setChecked(true);
                selectedRetailerOne = shownList.get(firstIndex);
                selectedCardRetailerOne = shownList.get(firstIndex);
            } else if (size <= 5) {
                wrapperListToBeShownForViewCart.get(firstIndex).setChecked(true);
                selectedRetailerOne = wrapperListToBeShownForViewCart.get(firstIndex);
                selectedCardRetailerOne = wrapperListToBeShownForViewCart.get(firstIndex);
                shownList.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
            } else {
                wrapperListToBeShownForViewCart.get(firstIndex).setChecked(true);
                shownList.add(wrapperListToBeShownForViewCart.get(firstIndex));
                selectedRetailerOne = wrapperListToBeShownForViewCart.get(firstIndex);
                selectedCardRetailerOne = wrapperListToBeShownForViewCart.get(firstIndex);
                wrapperListToBeShownForViewCart.remove(firstIndex);
            }
        }

        // The second name is looked up after the first match may have been removed, so this index
        // refers to the shortened list.
        int secondIndex = -1;
        if (!TextUtils.isEmpty(secondRetailerName)) {
            secondIndex = isContainRetailerName(secondRetailerName, wrapperListToBeShownForViewCart);
        }
        if (secondIndex != -1) {
            if (secondIndex == 0) {
                shownList.get(secondIndex).setChecked(true);
                selectedRetailerTwo = shownList.get(secondIndex);
                selectedCardRetailerTwo = shownList.get(secondIndex);
            } else if (size <= 5) {
                wrapperListToBeShownForViewCart.get(secondIndex).setChecked(true);
                shownList.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
                // The selection is read back from the shown list at the source index. This relies
                // on the shown list mirroring the source order after the append above.
                selectedRetailerTwo = shownList.get(secondIndex);
                selectedCardRetailerTwo = shownList.get(secondIndex);
            } else {
                wrapperListToBeShownForViewCart.get(secondIndex).setChecked(true);
                shownList.add(wrapperListToBeShownForViewCart.get(secondIndex));
                selectedRetailerTwo = wrapperListToBeShownForViewCart.get(secondIndex);
                selectedCardRetailerTwo = wrapperListToBeShownForViewCart.get(secondIndex);
                wrapperListToBeShownForViewCart.remove(secondIndex);
            }
        }

        // The fill step tops the list up to four rows when there are at least five retailers. With
        // one row shown it adds indices 1 to 3, with two rows 1 to 2, and with three rows index 1.
        // Example: 8 retailers with the first saved one at index 6 gives [r0, r6], the source
        // drops to 7 entries, then r1 and r2 are added, for 4 rows.
        if (shownList.size() == 1) {
            if (size >= 5) {
                shownList.addAll(wrapperListToBeShownForViewCart.subList(1, 4));
            } else {
                shownList.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
            }
        } else if (shownList.size() == 2) {
            if (size >= 5) {
                shownList.addAll(wrapperListToBeShownForViewCart.subList(1, 3));
            } else {
                shownList.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
            }
        } else if (size >= 5) {
            shownList.addAll(wrapperListToBeShownForViewCart.subList(1, 2));
        } else {
            shownList.addAll(wrapperListToBeShownForViewCart.subList(1, wrapperListToBeShownForViewCart.size()));
        }
        return shownList;
    }

    /**
     * Restores the screen from a saved cart. A null response leaves the screen untouched.
     */
    private void updateUIWithViewCartData(GetViewCartResponse getViewCartResponse) {
        if (getViewCartResponse != null) {
            // The order reference and ship-to code are written to preferences, so later steps keep
            // working on this same cart.
            preferences.setOrderRefNo(getViewCartResponse.getOrderRefNo());
            shipToName = getViewCartResponse.getShipToName();
            shipToCode = getViewCartResponse.getShipToParty();
            textViewShipTo.setText(shipToName);
            preferences.setShipToCode(shipToCode);
            AppConstants.hideKeyboard(activity);
            vehicleLayout.setVisibility(View.VISIBLE);
            // Vehicle type "1" selects the self vehicle and fills its number and driver fields.
            // Type "2" selects the other button and leaves those fields as they are. Any other
            // value selects neither.
            if (getViewCartResponse.getVehicleType() != null && getViewCartResponse.getVehicleType().equalsIgnoreCase("1")) {
                selfVehicleButton.setSelected(true);
                vehicleType = "1";
                vehilenotextview.setText(getViewCartResponse.getVehicleNo());
                driverNamebpd.setText(getViewCartResponse.getDriverName());
                driverMobileNobpd.setText(getViewCartResponse.getDriverMobile());
            } else if (getViewCartResponse.getVehicleType() != null && getViewCartResponse.getVehicleType().equalsIgnoreCase("2")) {
                ultratechVehicleButton.setSelected(true);
                vehicleType = "2";
            }

            deliveryWindowLayout.setVisibility(View.VISIBLE);
            if (getViewCartResponse.getDeliveryDate() != null) {
                deliveryWindowLayout.setVisibility(View.VISIBLE);
                String deliveryDate = getViewCartResponse.getDeliveryDate().toString();
                // Only a timestamp containing "T" is matched. It is reduced to yyyy-MM-dd and
                // compared with the three offered dates.
                if (deliveryDate.contains("T")) {
                    String modifiedDate = AppConstants.dateFormateDOTConversion("yyyy-MM-dd", deliveryDate);
                    if (dateOne.equalsIgnoreCase(modifiedDate)) {
                        toggleButton_date_one.setChecked(true);
                    } else if (dateTwo.equalsIgnoreCase(modifiedDate)) {
                        toggleButton_date_two.setChecked(true);
                    } else if (dateThree.equalsIgnoreCase(modifiedDate)) {
                        toggleButton_date_three.setChecked(true);
                    } else {
                        dateRadioGroup.clearCheck();
                        radGrpTime.clearCheck();
                    }
                }
            }
            if (getViewCartResponse.getDeliverySlot() != null) {
                String deliveryslot = "";
                if (getViewCartResponse.getDeliverySlot() != null) {
                    deliveryslot = getViewCartResponse.getDeliverySlot();
                }
            }
            // The bundle is restored before the cards are filled, because setFirstCardData reads
            // responseBundleData for its title.
            int bundleIndex = isContainBundleName(getViewCartResponse.getBundleName(), responseBundleArrayList);
            if (bundleIndex != -1) {
                responseBundleArrayList.get(bundleIndex).setChecked(true);
                adapter.updateSelectedPosition(bundleIndex);
                adapter.notifyItemChanged(bundleIndex);
                responseBundleData = responseBundleArrayList.get(bundleIndex);
                Log.e("res------------", responseBundleData.toString());
            }
            // A "Plant" bundle hides the distributor row. Any other or missing type shows it and
            // restores the distributor name and code.
            if (getViewCartResponse.getBundleType() != null && getViewCartResponse.getBundleType().equalsIgnoreCase("Plant")) {
                selectDistributorLayout.setVisibility(View.GONE);
            }
            else {
                selectDistributorLayout.setVisibility(View.VISIBLE);
                textView_distributor_to.setText(getViewCartResponse.getDistributorName());
                distributorName = getViewCartResponse.getDistributorName();
                distributorCode = getViewCartResponse.getDistributorCode();
            }
            // Show the saved delivery addresses on the retailer cards
            if (getViewCartResponse.getOrderAddress() != null) {
                orderForLayout.setVisibility(View.VISIBLE);
                ViewAllRetailers.setVisibility(View.VISIBLE);
                retailersCard.setVisibility(View.VISIBLE);
                // With exactly two saved addresses, both retailer cards are shown. Any other
                // non-zero count fills only card one.
                if (getViewCartResponse.getOrderAddress().size() == 2) {
                    ViewCartOrderAddress orderAddress1 = getViewCartResponse.getOrderAddress().get(0);
                    ViewCartOrderAddress orderAddress2 = getViewCartResponse.getOrderAddress().get(1);

                    // listToBeShown must run before the summary rows are set, because it sets
                    // selectedRetailerOne and selectedRetailerTwo, which those methods match
                    // against.
                    wrapperListToBeShown = listToBeShown(sortedRetailerList, orderAddress1.getCustomerName(),
                            orderAddress2.getCustomerName());

                    Log.e("setRetailerAdapter---ciew cart data 2", wrapperListToBeShown.toString());

                    retailerAdapter.setDataList(wrapperListToBeShown);
                    setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());
                    cardOne.setVisibility(View.VISIBLE);
                    cardTwo.setVisibility(View.VISIBLE);

                    if (getViewCartResponse.getOrderAddress().get(0) != null) {
                        ViewCartOrderAddress orderAddress = getViewCartResponse.getOrderAddress().get(0);
                        setFirstCardData(orderAddress);
                    }
                    if (getViewCartResponse.getOrderAddress().get(1) != null) {
                        ViewCartOrderAddress secondAddress = getViewCartResponse.getOrderAddress().get(1);
                        setSecondCardData(secondAddress);
                    }
                    setCardOneBelowData(getOrderSummaryResponse);
                    setCardTwoBelowData(getOrderSummaryResponse);
                } else {
                    if (getViewCartResponse != null && getViewCartResponse.getOrderAddress().size() > 0) {
                        ViewCartOrderAddress orderAddress = getViewCartResponse.getOrderAddress().get(0);

                        wrapperListToBeShown = listToBeShown(sortedRetailerList, orderAddress.getCustomerName(), "");
                        Log.e("setRetailerAdapter---view cart data1", wrapperListToBeShown.toString());
                        retailerAdapter.setDataList(wrapperListToBeShown);
                        setRetailerAdapter(wrapperListToBeShown, singleton.getNoOfPersonnaSelecetd());
                        cardOne.setVisibility(View.VISIBLE);
                        // The second card's fields are blanked so a previously shown second
                        // retailer does not linger behind the hidden card.
                        address_selectretailer.setText("");
                        retailer_Cont_person.setText("");
                        retailer_contact_phoneNo.setText("");
                        retailer_spl_inst.setText("");
                        cardTwo.setVisibility(View.GONE);
                        if (getViewCartResponse.getOrderAddress().get(0) != null) {
                            ViewCartOrderAddress orderAddress1 = getViewCartResponse.getOrderAddress().get(0);
                            setFirstCardData(orderAddress1);
                        }
                        setCardOneBelowData(getOrderSummaryResponse);
                    }
                }
            }
            // After a cart is restored, the action buttons replace the proceed-to-cart row.
            buttonContainer.setVisibility(View.VISIBLE);
            proccedToCart.setVisibility(View.GONE);
        }

    }

    /**
     * Fills card one (the self card) from a saved address and keeps the address parts and pincode
     * for later sharing.
     */
    void setFirstCardData(ViewCartOrderAddress orderAddress1) {
        String address1 = orderAddress1.getShipToAddress1();
        String address2 = orderAddress1.getShipToAddress2();
        String address3 = orderAddress1.getShipToAddress3();
        String pincode = orderAddress1.getPostalCode();
        address1SelectedForCardOne = address1;
        address2SelectedForCardOne = address2;
        address3SelectedForCardOne = address3;
        pincodeSelectedForCardOne = pincode;
        pincodeToBeSharedForCardOne = pincode;
        // Example: "12 Main Rd", "Sector 4", "Town" and "400001" give "12 Main Rd, Sector 4, Town-
        // 400001". Null parts appear as "null".
        String address = address1 + ", " + address2 + ", " + address3 + "- " + pincode;
        self_textview.setText(orderAddress1.getCustomerName());
        // The cost shows a default label until setCardOneBelowData supplies a real cost.
        self_costTextView.setText(getString(R.string.label_amount_default));
        selectselfNametext1.setText(orderAddress1.getSapCode());
        addressSelectSelfTextView.setText(address);
        selfCont_person_name.setText(orderAddress1.getContactName());
        if (responseBundleData != null) {
            if (responseBundleData.getName() != null) {
                titleTextViewBundleSelectedSelf.setText("Bundle Selected: " + responseBundleData.getName());
            }
        }
        self_contact_phoneNo.setText(orderAddress1.getContactNo());
        self_spl_inst.setText(orderAddress1.getSplInstruction());
    }

    /**
     * Same as setFirstCardData, but for card two (the retailer card). No bundle title is set here.
     */
    void setSecondCardData(ViewCartOrderAddress orderAddress1) {
        String address1 = orderAddress1.getShipToAddress1();
        String address2 = orderAddress1.getShipToAddress2();
        String address3 = orderAddress1.getShipToAddress3();
        String pincode = orderAddress1.getPostalCode();
        address1SelectedForCardTwo = address1;
        address2SelectedForCardTwo = address2;
        address3SelectedForCardTwo = address3;
        pincodeSelectedForCardTwo = pincode;
        pincodeToBeSharedForCardTwo = pincode;
        String address = address1 + ", " + address2 + ", " + address3 + "- " + pincode;
        select_retailer_Nametext1.setText(orderAddress1.getSapCode());
        address_selectretailer.setText(address);
        Retailer_textview.setText(orderAddress1.getCustomerName());
        Retailer_costTextView.setText(getString(R.string.label_amount_default));
        retailer_Cont_person.setText(orderAddress1.getContactName());
        retailer_contact_phoneNo.setText(orderAddress1.getContactNo());
        retailer_spl_inst.setText(orderAddress1.getSplInstruction());
    }

    /**
     * Fills card one's totals from the order summary entry whose customer name matches
     * selectedRetailerOne, ignoring case.
     */
    public void setCardOneBelowData(OrderSummaryResponse orderSummaryResponse) {
        if (orderSummaryResponse != null) {
            List<OrderSummaryDetail> summaryDetails = orderSummaryResponse.getOrderSummaryDetail();
            if (summaryDetails != null && !summaryDetails.isEmpty()) {
                // Every entry is scanned. If several match, the last one wins for each field it
                // carries.
                for (OrderSummaryDetail summaryDetail : summaryDetails) {
                    String customerName = summaryDetail.getCustomerName();
                    if (customerName != null && selectedRetailerOne != null
                            && customerName.equalsIgnoreCase(selectedRetailerOne.getRetailerDetail().retailerName())) {
                        // A null field leaves the current text unchanged, so values shown earlier
                        // remain.
                        if (summaryDetail.getCount() != null) {
                            self_total_items.setText(String.valueOf(summaryDetail.getCount()));
                        }
                        if (summaryDetail.getDry() != null) {
                            // Dry quantity is shown in MT and liquid in Ltrs, for example 2.5
                            // becomes "2.5 MT".
                            self_dry_quantity.setText(summaryDetail.getDry() + " MT");
                        }
                        if (summaryDetail.getLiquid() != null) {
                            self_liquid_quantity.setText(summaryDetail.getLiquid() + " Ltrs");
                        }
                        if (summaryDetail.getBlocks() != null) {
                            self_blocks.setText(String.valueOf(summaryDetail.getBlocks()));
                        }
                        if (summaryDetail.getCost() != null) {
                            // Example: a cost of 1500 is shown as "(₹1500)".
                            self_costTextView.setText("(\u20b9" + summaryDetail.getCost() + ")");
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors setCardOneBelowData for card two, matching against selectedRetailerTwo.
     */
    public void setCardTwoBelowData(OrderSummaryResponse orderSummaryResponse) {
        if (orderSummaryResponse != null) {
            List<OrderSummaryDetail> summaryDetails = orderSummaryResponse.getOrderSummaryDetail();
            if (summaryDetails != null && !summaryDetails.isEmpty()) {
                for (OrderSummaryDetail summaryDetail : summaryDetails) {
                    String customerName = summaryDetail.getCustomerName();
                    if (customerName != null && selectedRetailerTwo != null
                            && customerName.equalsIgnoreCase(selectedRetailerTwo.getRetailerDetail().retailerName())) {
                        if (summaryDetail.getCount() != null) {
                            retailer_total_items.setText(String.valueOf(summaryDetail.getCount()));
                        }
                        if (summaryDetail.getDry() != null) {
                            retailer_dry_quantity.setText(summaryDetail.getDry() + " MT");
                        }
                        if (summaryDetail.getLiquid() != null) {
                            retailer_liquid_quantity.setText(summaryDetail.getLiquid() + " Ltrs");
                        }
                        if (summaryDetail.getBlocks() != null) {
                            retailer_blocks.setText(String.valueOf(summaryDetail.getBlocks()));
                        }
                        if (summaryDetail.getCost() != null) {
                            Retailer_costTextView.setText("(\u20b9" + summaryDetail.getCost() + ")");
                        }
                    }
                }
            }
        }
    }


    /**
     * Records the retailer chosen for card two and fills its labels. The bundle title is read from
     * responseBundleData, so a bundle must already be selected.
     */
    private void setCardTwoData(WrapperRetailerDetail cardData) {
        selectedCardRetailerTwo = cardData;
        Log.d("carddatat2", "setCardDataTwo: "+cardData);
        if (titleTextViewBundleSelected != null) {
                titleTextViewBundleSelected.setText("Bundle Selected: " + responseBundleData.getName());
        } else {
            titleTextViewBundleSelected.setText("NA");
        }
        if (select_retailer_Nametext1 != null) {
            select_retailer_Nametext1.setText(cardData.getRetailerDetail().retailerCode());
        } else {
            select_retailer_Nametext1.setText("NA");
        }
        if (Retailer_textview != null) {
            Retailer_textview.setText(cardData.getRetailerDetail().retailerName());
        } else {
            Retailer_textview.setText("NA");
        }
        // The cost is reset to the default label until summary data arrives.
        Retailer_costTextView.setText(getString(R.string.label_amount_default));
        if (retailer_dist_bundle1 != null) {
            retailer_dist_bundle1.setText(selectedBundle);
        } else {
            retailer_dist_bundle1.setText("NA");
        }
    }
}
