package com.ralsazo.oua.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.AppRun;
import com.ralsazo.oua.R;

import org.junit.Test;

/** O1, O2 (V2 lists), O5 (V2 requests): a Trade dealer from the start through Orders. */
public class MultiRetailerOrderTest extends AppRun {

    private static final String MASTER = "{\"data\":{\"getOrderMasterdata\":{\"__typename\":\"OrderMasterdata\",\"responseMessage\":\"ok\","
            + "\"shipToDetatilsList\":[{\"__typename\":\"ShipTo\",\"responseMessage\":\"\",\"shipToCode\":\"ST01\",\"shipToName\":\"Pune Depot\"}],"
            + "\"productList\":[{\"__typename\":\"Product\",\"responseMessage\":\"\",\"productCode\":\"OPC\",\"productName\":\"OPC 53\",\"productAlias\":\"OPC\"},"
            + "{\"__typename\":\"Product\",\"responseMessage\":\"\",\"productCode\":\"PPC\",\"productName\":\"PPC\",\"productAlias\":\"PPC\"}],"
            + "\"deliveryTimeList\":[{\"__typename\":\"DeliveryTime\",\"responseMessage\":\"\",\"devlieryWindowCode\":\"W1\","
            + "\"deliveryWindowDescription\":\"Day\",\"startTime\":\"09:00:00\",\"endTime\":\"18:00:00\"}]}}}";

    private static String retailer(String name, String code) {
        return "{\"__typename\":\"Retailer\",\"responseMessage\":\"\",\"fullName\":\"" + name + "\",\"photoSnap\":\"\",\"sapCode\":\""
                + code + "\",\"clpId\":\"\",\"city\":\"Pune\"}";
    }

    private static final String ADDRESS = "{\"data\":{\"getAddressForCustomerOrderNew\":{\"__typename\":\"Addresses\",\"customerAddressVOList\":["
            + "{\"__typename\":\"Address\",\"responseMessage\":\"\",\"addressId\":\"1\",\"customerCode\":\"1000123\",\"companyName\":\"Site\","
            + "\"stateCode\":\"MH\",\"stateName\":\"Maharashtra\",\"cityCode\":\"PU\",\"cityName\":\"Pune\",\"addressLine1\":\"12 Main Road\","
            + "\"addressLine2\":\"Block B Kothrud\",\"addressLine3\":\"\",\"addressLine4\":\"\",\"pincode\":\"411001\",\"phoneNo\":\"9123456780\","
            + "\"contactName\":\"Site\",\"identify\":\"\"}]}}}";

    /** The place-order page's answers: master data, pin codes, end users, retailers and addresses. */
    private static void placeOrderData() {
        backend.answer("getOrderMasterdata", MASTER);
        backend.answer("getPinCodesForShipToCode", "{\"data\":{\"getPinCodesForShipToCode\":{\"__typename\":\"PinCodes\",\"pincodeVOList\":"
                + "[{\"__typename\":\"Pincode\",\"responseMessage\":\"\",\"pincode\":\"411001\",\"locationName\":\"Pune\"}]}}}");
        backend.answer("GET /mobile/master/orders/endUserMaterials", 200, "{\"responseMessage\":\"ok\",\"endUsersList\":[]}");
        backend.answer("getRetailerList", "{\"data\":{\"getRetailerList\":{\"__typename\":\"RetailerList\",\"responseMessage\":\"ok\","
                + "\"customerCode\":\"1000123\",\"shipToCode\":\"ST01\",\"retailerList\":[" + retailer("Asha Stores", "2000001") + ","
                + retailer("Bala Traders", "2000002") + "]}}}");
        backend.answer("getAddressForCustomerOrderNew", ADDRESS);
    }

    /** A finger tap: the view is pressed while it is clicked (the vehicle radios act only on a press). */
    private static void tap(int id) {
        View radio = view(id);
        radio.setPressed(true);
        radio.performClick();
        radio.setPressed(false);
        settle();
    }

    /** The view of this id inside the shown fragment of this class (the pages keep their own copies of ids). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T in(String fragment, int id) {
        for (androidx.fragment.app.Fragment f : all(((androidx.fragment.app.FragmentActivity) current()).getSupportFragmentManager())) {
            if (f.getClass().getSimpleName().equals(fragment) && f.getView() != null && f.getView().findViewById(id) != null) {
                return (T) f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no " + fragment + " view " + app().getResources().getResourceEntryName(id) + "\n" + screen());
    }

    private static java.util.List<androidx.fragment.app.Fragment> all(androidx.fragment.app.FragmentManager manager) {
        java.util.List<androidx.fragment.app.Fragment> out = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment f : manager.getFragments()) {
            out.add(f);
            out.addAll(all(f.getChildFragmentManager()));
        }
        return out;
    }

    /** customerCode:orderQuantity of each line of a place-order request. */
    private static String lines(JsonObject order) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement line : order.getAsJsonArray("orderAddressDetails")) {
            out.add(line.getAsJsonObject().get("customerCode").getAsString() + ":" + line.getAsJsonObject().get("orderQuantity").getAsString());
        }
        return out.toString();
    }

    /** The content of the popup window shown last. */
    private static View popup() {
        PopupWindow window = shadowOf(app()).getLatestPopupWindow();
        assertTrue("no popup shown", window != null && window.isShowing());
        return window.getContentView();
    }

    private static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row of the last popup that shows this text, once the popup's list has it. */
    private static void pick(String text) {
        waitFor("\"" + text + "\" in the popup", () -> {
            View content = popup();
            content.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            content.layout(0, 0, 1000, 2000);
            return find(content, text) != null;
        });
        View target = find(popup(), text);
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
        settle();
    }

    /** The retailer card at this place on the place-order page (self first), scrolled into view. */
    private static View card(int index) {
        return row(view(R.id.retailersRecyclerview), index);
    }

    /** The row at this place of a list, scrolled into view. */
    private static View row(RecyclerView cards, int index) {
        cards.scrollToPosition(index);
        waitFor("card " + index, () -> {
            advance(20);
            return cards.findViewHolderForAdapterPosition(index) != null;
        });
        return cards.findViewHolderForAdapterPosition(index).itemView;
    }

    /** Quantity, an address from the list (with its phone) and Done on one card. */
    private static void fillCard(int index, String quantity) {
        ((TextView) card(index).findViewById(R.id.editText_self_quantity)).setText(quantity);
        card(index).findViewById(R.id.selectDeliveryAddress).performClick();
        settle();
        pick("12 Main Road");
        card(index).findViewById(R.id.doneText).performClick();
        settle();
    }

    /** From the start: Orders, then product OPC, ship-to Pune Depot, tomorrow 9 to 6, the company's vehicle. */
    private static void chooseProductShipToSlotAndVehicle() {
        click(R.id.toglTabOrders);
        waitFor("products", () -> texts().contains("PPC"));
        click("OPC");
        click(R.id.linearLayoutShipToHolder);
        pick("Pune Depot");
        click(R.id.toggleButton_date_two);
        click("09 AM - 06 PM");
        tap(R.id.radio_ultraTech_vehicle);
    }

    @Test
    public void placeOrderForSelfAndTwoRetailers() {
        placeOrderData();
        backend.answer("POST /place/order", 200, "{\"responseMessage\":\"Order placed\",\"orderId\":\"77\",\"orderIdSAP\":\"4500123\",\"pickupCode\":\"PK77\"}");
        new Login("role_del", "ZGTR").save();
        start();
        chooseProductShipToSlotAndVehicle();
        fillCard(0, "10");
        click(R.id.linear_layout_add_retailer);
        pick("Asha Stores");
        fillCard(1, "5");
        click(R.id.linear_layout_add_retailer);
        pick("Bala Traders");
        fillCard(2, "7");
        click(R.id.button_next);
        waitFor("summary", () -> fragments().contains("SummaryFragmentV2"));
        RecyclerView summaryCards = in("SummaryFragmentV2", R.id.recSelfRetailerCards);
        assertTrue(find(row(summaryCards, 0), "Self") != null);
        assertTrue(find(row(summaryCards, 1), "Asha Stores") != null);
        assertTrue(find(row(summaryCards, 2), "Bala Traders") != null);
        ((View) in("SummaryFragmentV2", R.id.button_place_order)).performClick();
        waitFor("acknowledgement", () -> fragments().contains("OrderAcknowledgeFragmentV2"));
        assertEquals("#4500123", ((TextView) in("OrderAcknowledgeFragmentV2", R.id.textView_order_sap)).getText().toString());
        JsonObject order = JsonParser.parseString(request("POST /place/order").body).getAsJsonObject();
        assertEquals("OPC", order.get("productType").getAsString());
        assertEquals("ST01", order.get("shippingLocation").getAsString());
        assertEquals("[1000123:10, 2000001:5, 2000002:7]", lines(order));
    }

    /** A dealer who is not an AD orders for one retailer only: the summary offers that retailer's credit. */
    @Test
    public void nonAdDealerSummaryShowsTheRetailersCredit() {
        placeOrderData();
        backend.answer("getCreditinformation", "{\"data\":{\"getCreditinformation\":{\"__typename\":\"Creditinformation\","
                + "\"responseMessage\":\"ok\",\"dealerId\":\"2000001\",\"totalcreditLimit\":\"100000\",\"outStandingAmount\":\"25000\","
                + "\"avaliableCreditLimit\":\"75000\",\"amountPayableFirstSlab\":\"0\",\"netValue\":\"1200\"}}}");
        new Login("role_del", "ZGTR").save();
        new com.ralsazo.oua.util.AppSharedPreferences(app()).setisADDealer(false);
        start();
        chooseProductShipToSlotAndVehicle();
        click(R.id.linear_layout_add_retailer);
        pick("Asha Stores");
        fillCard(1, "5");
        click(R.id.button_next);
        waitFor("summary", () -> fragments().contains("SummaryFragmentV2"));
        ((View) in("SummaryFragmentV2", R.id.text_refresh)).performClick();
        waitFor("credit", () -> ((TextView) in("SummaryFragmentV2", R.id.textView_available_credit_value)).getText().toString().equals("75000.0"));
        assertTrue(((View) in("SummaryFragmentV2", R.id.textView_available_credit_value)).isShown());
        assertEquals("2000001", request("getCreditinformation").variables.get("sapCode").getAsString());
    }
}
