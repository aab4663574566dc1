package com.ralsazo.oua.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;


import com.ralsazo.oua.AppRun;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.AddNewAddressActivity;
import com.ralsazo.oua.main.AddressActivity;

import org.junit.Test;

/** O10: on the place-order page a Trade dealer chooses a saved delivery address, adds one, and searches a retailer. */
public class AddressTest extends AppRun {

    static final String MASTER = "{\"data\":{\"getOrderMasterdata\":{\"__typename\":\"OrderMasterdata\",\"responseMessage\":\"ok\","
            + "\"shipToDetatilsList\":[{\"__typename\":\"ShipTo\",\"responseMessage\":\"\",\"shipToCode\":\"ST01\",\"shipToName\":\"Pune Depot\"}],"
            + "\"productList\":[{\"__typename\":\"Product\",\"responseMessage\":\"\",\"productCode\":\"OPC\",\"productName\":\"OPC 53\",\"productAlias\":\"OPC\"}],"
            + "\"deliveryTimeList\":[]}}}";

    static void openAddNewAddress() {
        backend.answer("getOrderMasterdata", MASTER);
        backend.answer("getAddressForCustomerOrderNew", StoOrderTest.ADDRESS);
        new Login("role_del", "ZGTR").save();
        start();
        click(R.id.toglTabOrders);
        waitFor("products", () -> texts().contains("OPC"));
        click("OPC");
        click(R.id.linearLayoutShipToHolder);
        StoOrderTest.pick("Pune Depot");
        click(R.id.textView_add_new_address);
        assertTrue(screen(), current() instanceof AddNewAddressActivity);
    }

    /** The text of this view of the page's address block (the retailer cards hold views of the same ids). */
    static String shown(int id) {
        ViewGroup block = (ViewGroup) view(R.id.textView_selected_address).getParent();
        for (int i = 0; i < block.getChildCount(); i++) {
            if (block.getChildAt(i).getId() == id) {
                return ((TextView) block.getChildAt(i)).getText().toString();
            }
        }
        throw new AssertionError("no " + app().getResources().getResourceEntryName(id) + " beside the address");
    }

    @Test
    public void savedAddressChosen() {
        openAddNewAddress();
        click(R.id.textView_selected_address);
        assertTrue(screen(), current() instanceof AddressActivity);
        waitFor("the saved address", () -> texts().toString().contains("12 Main Road"));
        assertEquals("ST01", request("getAddressForCustomerOrderNew").variables.get("shipToCode").getAsString());
        click("12 Main Road");
        assertEquals("12 Main Road, Kothrud - 411001", shown(R.id.textView_selected_address));
        click(R.id.button_address_done);
        // Back on the order page with the chosen address and its contact.
        assertTrue(screen(), fragments().contains("PlaceOrderFragmentV2"));
        assertEquals("12 Main Road, Kothrud - 411001", shown(R.id.textView_selected_address));
        assertEquals("9123456780", shown(R.id.editText_contact_no));
    }

    @Test
    public void newAddressAddedAfterItsRulesAreMet() {
        backend.answer("getPinCodesForShipToCode", "{\"data\":{\"getPinCodesForShipToCode\":{\"__typename\":\"PinCodes\",\"pincodeVOList\":"
                + "[{\"__typename\":\"Pincode\",\"responseMessage\":\"\",\"pincode\":\"411038\",\"locationName\":\"Kothrud\"}]}}}");
        openAddNewAddress();
        assertEquals("ST01", request("getPinCodesForShipToCode").variables.get("shipToCode").getAsString());
        type(R.id.edtAddressLineOne, "Plot");
        click(R.id.button_address_done);
        assertEquals(app().getString(R.string.minimum_char_required_five_1), toast());
        type(R.id.edtAddressLineOne, "Plot 7 Lane 4");
        type(R.id.edtAddressLineTwo, "Near Temple");
        click(R.id.button_address_done);
        assertEquals(app().getString(R.string.select_pin_code), toast());

        AutoCompleteTextView pin = view(R.id.autoComplete_pincode);
        waitFor("the pin codes", () -> pin.getAdapter() != null && pin.getAdapter().getCount() > 0);
        pin.requestFocus();
        pin.showDropDown();
        settle();
        pin.setListSelection(0);
        pin.performCompletion();
        settle();
        click(R.id.button_address_done);
        assertTrue(screen(), fragments().contains("PlaceOrderFragmentV2"));
        assertEquals("Plot 7 Lane 4, Near Temple - 411038", shown(R.id.textView_selected_address));
    }

    @Test
    public void retailerSearchedAndChosen() {
        backend.answer("getOrderMasterdata", MASTER);
        backend.answer("getRetailerList", "{\"data\":{\"getRetailerList\":{\"__typename\":\"RetailerList\",\"responseMessage\":\"ok\","
                + "\"customerCode\":\"1000123\",\"shipToCode\":\"ST01\",\"retailerList\":[{\"__typename\":\"Retailer\",\"responseMessage\":\"\","
                + "\"fullName\":\"Asha Stores\",\"photoSnap\":\"\",\"sapCode\":\"2000001\",\"clpId\":\"\",\"city\":\"Pune\"},"
                + "{\"__typename\":\"Retailer\",\"responseMessage\":\"\",\"fullName\":\"Bala Traders\",\"photoSnap\":\"\",\"sapCode\":\"2000002\","
                + "\"clpId\":\"\",\"city\":\"Pune\"}]}}}");
        new Login("role_del", "ZGTR").save();
        new com.ralsazo.oua.util.AppSharedPreferences(app()).setisADDealer(false);
        start();
        click(R.id.toglTabOrders);
        waitFor("products", () -> texts().contains("OPC"));
        click("OPC");
        click(R.id.linearLayoutShipToHolder);
        StoOrderTest.pick("Pune Depot");
        // A dealer who is not an AD ordering for self gets a retailer card; its toggle opens the search.
        click(R.id.toggle_order_self_check);
        click(R.id.toggle_order_retailer_check);
        assertTrue(screen(), current() instanceof com.ralsazo.oua.main.SearchActivity);
        assertEquals("ST01", request("getRetailerList").variables.get("shipToCode").getAsString());
        waitFor("the retailers", () -> texts().toString().contains("Bala Traders"));
        type(R.id.editText_search, "Bala");
        assertTrue(texts().toString(), !texts().toString().contains("Asha Stores"));
        click("Bala Traders");
        assertTrue(screen(), fragments().contains("PlaceOrderFragmentV2"));
        assertEquals("Bala Traders", ((TextView) view(R.id.textView_label_retailer_name)).getText().toString());
        assertEquals("2000002", ((TextView) view(R.id.textView_label_retailer_contact)).getText().toString());
    }
}
