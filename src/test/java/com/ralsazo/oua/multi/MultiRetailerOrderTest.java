package com.ralsazo.oua.multi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.ralsazo.oua.orders.StoOrderTest.find;
import static com.ralsazo.oua.orders.StoOrderTest.pick;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.AppRun;
import com.ralsazo.oua.R;
import com.ralsazo.oua.adapters.v2DispatchedMultiretailerListAdapter;
import com.ralsazo.oua.adapters.multiretailerdevelopments.FavouritesOrderAdapterV2;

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

    /** The place-order page's answers: master data, pin codes, retailers and addresses (its end users come from AppRun). */
    public static void placeOrderData() {
        backend.answer("getOrderMasterdata", MASTER);
        backend.answer("getPinCodesForShipToCode", "{\"data\":{\"getPinCodesForShipToCode\":{\"__typename\":\"PinCodes\",\"pincodeVOList\":"
                + "[{\"__typename\":\"Pincode\",\"responseMessage\":\"\",\"pincode\":\"411001\",\"locationName\":\"Pune\"}]}}}");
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

    /** The view of this id inside the shown fragment of this class (the pages keep their own copies of ids), a shown one first. */
    @SuppressWarnings("unchecked")
    private static <T extends View> T in(String fragment, int id) {
        View found = null;
        for (androidx.fragment.app.Fragment f : all(((androidx.fragment.app.FragmentActivity) current()).getSupportFragmentManager())) {
            if (f.getClass().getSimpleName().equals(fragment) && f.getView() != null && f.getView().findViewById(id) != null) {
                if (f.getView().findViewById(id).isShown()) {
                    return (T) f.getView().findViewById(id);
                }
                found = found == null ? f.getView().findViewById(id) : found;
            }
        }
        if (found != null) {
            return (T) found;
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
        // The page's loader keeps the user off the page until its loads are answered; the end users' answer adds the
        // Self card, so a ship-to picked before it gives two Self cards.
        waitFor("products", () -> texts().contains("PPC") && backend.quiet(100));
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
        backend.answer("GET /mobile/master/orders/endUserMaterials", 200, "{\"responseMessage\":\"ok\",\"endUsersList\":[{\"id\":\"E1\",\"descriptions\":\"Mason\"}]}");
        new Login("role_del", "ZGTR").save();
        start();
        chooseProductShipToSlotAndVehicle();
        waitFor("the end users", () -> find(card(0), "Mason") != null);
        find(card(0), "Mason").performClick();
        ((TextView) card(0).findViewById(R.id.editText_contact_no_end_users)).setText("9123456789");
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
        in("SummaryFragmentV2", R.id.button_place_order).performClick();
        waitFor("acknowledgement", () -> fragments().contains("OrderAcknowledgeFragmentV2"));
        assertEquals("#4500123", ((TextView) in("OrderAcknowledgeFragmentV2", R.id.textView_order_sap)).getText().toString());
        JsonObject order = JsonParser.parseString(request("POST /place/order").body).getAsJsonObject();
        assertEquals("OPC", order.get("productType").getAsString());
        assertEquals("ST01", order.get("shippingLocation").getAsString());
        assertEquals("[1000123:10, 2000001:5, 2000002:7]", lines(order));
        assertEquals("E1", order.getAsJsonObject("endUserOfMaterial").get("code").getAsString());
        assertEquals("Mason", order.getAsJsonObject("endUserOfMaterial").get("contactPerson").getAsString());
    }

    /** An end-user answer without a list leaves the form working: the self order goes on to the summary. */
    @Test
    public void endUsersAnswerWithoutAListKeepsTheForm() {
        placeOrderData();
        backend.answer("GET /mobile/master/orders/endUserMaterials", 200, "{\"responseMessage\":\"ok\"}");
        new Login("role_del", "ZGTR").save();
        start();
        chooseProductShipToSlotAndVehicle();
        fillCard(0, "10");
        click(R.id.button_next);
        waitFor("summary", () -> fragments().contains("SummaryFragmentV2"));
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
        in("SummaryFragmentV2", R.id.text_refresh).performClick();
        waitFor("credit", () -> ((TextView) in("SummaryFragmentV2", R.id.textView_available_credit_value)).getText().toString().equals("75000.0"));
        assertTrue(in("SummaryFragmentV2", R.id.textView_available_credit_value).isShown());
        assertEquals("2000001", request("getCreditinformation").variables.get("sapCode").getAsString());
    }

    public static final String DRAFTS = "{\"data\":{\"getDraftsOrdersBySapcodeNew\":{\"__typename\":\"Drafts\",\"responseMessage\":\"ok\","
            + "\"totalCount\":1,\"list\":[{\"__typename\":\"Draft\",\"orderId\":\"88\",\"orderIdSAP\":null,\"dealerSapcode\":\"1000123\","
            + "\"dealerMobileNumber\":\"9876543210\",\"productType\":\"OPC\",\"productAlias\":\"OPC\",\"productUnit\":\"MT\","
            + "\"shippingLocation\":\"ST01\",\"shippingLocationValue\":\"Pune Depot\",\"deliveryDate\":null,\"deliveryTimeSlot\":null,"
            + "\"deliveryTimeSlotId\":null,\"deliveryVehicleType\":\"2\",\"orderPlacedDate\":\"2026-12-14\",\"orderAddressDetails\":["
            + "{\"__typename\":\"Line\",\"customerCode\":\"1000123\",\"customerName\":\"\",\"shipTo\":\"ST01\",\"deliveryAdd1\":\"12 Main Road\","
            + "\"deliveryAdd2\":\"Block B Kothrud\",\"deliveryAdd3\":\"\",\"deliveryAdd4\":\"\",\"mobNumber\":\"9123456780\",\"postalCode\":\"411001\","
            + "\"region\":\"Pune\",\"orderQuantity\":10.0,\"selfOrder\":true,\"favoriteAddress\":false}],\"vehicleDetails\":null,"
            + "\"specialInstructions\":\"\",\"endUserOfMaterial\":null,\"parchiConsent\":false,\"scpi\":false,\"parchi\":false,\"revParchi\":false,"
            + "\"sto\":false,\"favourite\":false,\"drafts\":true,\"device\":\"android\",\"stoNumber\":null,\"userType\":\"dealer\","
            + "\"retailerCode\":null,\"diNo\":null,\"totalCount\":1}]}}}";

    /** The row of a shown list that holds this text. */
    public static View rowOf(String text) {
        View shown = view(text);
        while (!(shown.getParent() instanceof RecyclerView)) {
            shown = (View) shown.getParent();
        }
        return shown;
    }

    @Test
    public void saveDraftAndReopenItPrefilled() {
        placeOrderData();
        backend.answer("POST /place/order", 200, "{\"responseMessage\":\"Saved\",\"orderId\":\"88\"}");
        backend.answer("getDraftsOrdersBySapcodeNew", DRAFTS);
        new Login("role_del", "ZGTR").save();
        start();
        chooseProductShipToSlotAndVehicle();
        fillCard(0, "10");
        click(R.id.button_save);
        JsonObject draft = JsonParser.parseString(request("POST /place/order").body).getAsJsonObject();
        assertTrue(draft.get("drafts").getAsBoolean());
        assertEquals("[1000123:10]", lines(draft));
        waitFor("the draft in the drafts list", () -> texts().contains("#88"));
        rowOf("#88").findViewById(R.id.fabEdit).performClick();
        settle();
        waitFor("the draft reopened", () -> fragments().contains("PlaceOrderFragmentV2")
                && "Pune Depot".equals(((TextView) in("PlaceOrderFragmentV2", R.id.textView_ship_to)).getText().toString()));
        assertEquals("10.0", ((TextView) card(0).findViewById(R.id.editText_self_quantity)).getText().toString());
        assertTrue(((android.widget.RadioButton) view("OPC")).isChecked());
    }

    /** A retailer's request of this quantity, as getRequestsBySapcode lists it. */
    public static String request(String id, String name, String code, double quantity) {
        return "{\"__typename\":\"Request\",\"orderId\":\"" + id + "\",\"orderIdSAP\":null,\"dealerSapcode\":\"1000123\","
                + "\"dealerMobileNumber\":\"9876543210\",\"productType\":\"OPC\",\"productAlias\":\"OPC\",\"productUnit\":\"MT\","
                + "\"shippingLocation\":\"ST01\",\"shippingLocationValue\":\"Pune Depot\",\"deliveryDate\":null,\"deliveryTimeSlot\":null,"
                + "\"deliveryTimeSlotId\":null,\"deliveryVehicleType\":\"2\",\"orderPlacedDate\":\"2026-12-14T10:00:00.000\",\"orderAddressDetails\":["
                + "{\"__typename\":\"Line\",\"customerCode\":\"" + code + "\",\"customerName\":\"" + name + "\",\"shipTo\":\"ST01\","
                + "\"deliveryAdd1\":\"12 Main Road\",\"deliveryAdd2\":\"Block B Kothrud\",\"deliveryAdd3\":\"\",\"deliveryAdd4\":\"\","
                + "\"mobNumber\":\"9123456780\",\"postalCode\":\"411001\",\"region\":\"Pune\",\"orderQuantity\":" + quantity + ","
                + "\"selfOrder\":false,\"favoriteAddress\":false}],\"vehicleDetails\":null,\"specialInstructions\":\"\",\"endUserOfMaterial\":null,"
                + "\"parchiConsent\":false,\"scpi\":false,\"parchi\":false,\"revParchi\":false,\"sto\":false,\"favourite\":false,\"drafts\":false,"
                + "\"device\":\"android\",\"stoNumber\":null,\"userType\":\"retailer\",\"retailerCode\":\"" + code + "\",\"diNo\":null,\"totalCount\":2}";
    }

    public static String options(String root, String value, String category) {
        return "{\"data\":{\"" + root + "\":{\"__typename\":\"Options\",\"requestOptionsList\":[{\"__typename\":\"Option\",\"optionId\":1,"
                + "\"optionValue\":\"" + value + "\",\"optionCategory\":\"" + category + "\",\"responseMessage\":\"\"}]}}}";
    }

    /** From the start to the New Request tab, with two retailers' requests waiting. */
    private static void openNewRequests() {
        openNewRequests(2);
    }

    /** The same, with the server counting this many requests in all (the list and each request carry the count). */
    private static void openNewRequests(int total) {
        backend.answer("getRequestsBySapcode", ("{\"data\":{\"getRequestsBySapcode\":{\"__typename\":\"Requests\",\"responseMessage\":\"ok\","
                + "\"totalCount\":2,\"list\":[" + request("501", "Asha Stores", "2000001", 5.0) + "," + request("502", "Bala Traders", "2000002", 7.0) + "]}}}")
                .replace("\"totalCount\":2", "\"totalCount\":" + total));
        backend.answer("getMarkCompletedOptions", options("getMarkCompletedOptions", "Delivered by me", "COMPLETED"));
        backend.answer("getRejectedOptions", options("getRejectedOptions", "Out of stock", "REJECTED"));
        new Login("role_del", "ZGTR").save();
        start();
        click(R.id.toglTabOrders);
        click("New Request");
        waitFor("the requests", () -> texts().contains("Asha Stores"));
    }

    private static View requestRow(int index) {
        return row(in("OrderNewRequestFragmentV2", R.id.recOrderList), index);
    }

    @Test
    public void retailerRequestCompletedAndAnotherRejectedWithAReason() {
        backend.answer("updateRequestStatus", "{\"data\":{\"updateRequestStatus\":{\"__typename\":\"Order\",\"responseMessage\":\"ok\"}}}");
        openNewRequests();
        requestRow(0).findViewById(R.id.tblrNewRequestMarkCompleted).performClick();
        settle();
        click("Delivered by me");
        click(R.id.btnOrderStatus);
        JsonObject completed = request("updateRequestStatus").variables;
        assertEquals(501, completed.get("requestId").getAsInt());
        assertEquals("COMPLETED", completed.get("status").getAsString());
        assertEquals("Delivered by me", completed.get("option").getAsString());

        requestRow(1).findViewById(R.id.tblrNewRequestMarkReject).performClick();
        settle();
        click(R.id.btnOrderStatus);
        assertEquals("Please select an option", toast());
        click("Out of stock");
        click(R.id.btnOrderStatus);
        waitFor("the rejection", () -> backend.requests().stream().filter(r -> "updateRequestStatus".equals(r.route)).count() == 2);
        JsonObject rejected = backend.last("updateRequestStatus").variables;
        assertEquals(502, rejected.get("requestId").getAsInt());
        assertEquals("REJECTED", rejected.get("status").getAsString());
        assertEquals("Out of stock", rejected.get("option").getAsString());
    }

    /** After the last page, a new sort starts the paging again: its second page is asked for on scrolling. */
    @Test
    public void retailerRequestsPagedAgainAfterANewSort() {
        openNewRequests(51);
        ((RecyclerView) in("OrderNewRequestFragmentV2", R.id.recOrderList)).scrollBy(0, 2000);
        waitFor("the second page", () -> backend.requests().stream().anyMatch(r -> "getRequestsBySapcode".equals(r.route)
                && r.variables.get("pageNo").getAsInt() == 1) && backend.quiet(200));
        in("OrderNewRequestFragmentV2", R.id.imgSortOrder).performClick();
        settle();
        click(R.id.radProductSort);
        waitFor("the sorted list", () -> backend.requests().stream().anyMatch(r -> "getRequestsBySapcode".equals(r.route)
                && "product".equals(r.variables.get("sortBy").getAsString())) && backend.quiet(200));
        RecyclerView sorted = in("OrderNewRequestFragmentV2", R.id.recOrderList);
        sorted.scrollBy(0, -2000);
        sorted.scrollBy(0, 2000);
        waitFor("the sorted second page", () -> backend.requests().stream().anyMatch(r -> "getRequestsBySapcode".equals(r.route)
                && "product".equals(r.variables.get("sortBy").getAsString()) && r.variables.get("pageNo").getAsInt() == 1));
    }

    @Test
    public void twoRetailerRequestsMergedIntoOneOrder() {
        placeOrderData();
        openNewRequests();
        in("OrderNewRequestFragmentV2", R.id.textView_select_order).performClick();
        settle();
        requestRow(0).findViewById(R.id.checkbox_item).performClick();
        requestRow(1).findViewById(R.id.checkbox_item).performClick();
        settle();
        in("OrderNewRequestFragmentV2", R.id.button_place_order).performClick();
        settle();
        waitFor("the merged order form", () -> fragments().contains("PlaceOrderFragmentV2")
                && "Pune Depot".equals(((TextView) in("PlaceOrderFragmentV2", R.id.textView_ship_to)).getText().toString())
                && ((RecyclerView) in("PlaceOrderFragmentV2", R.id.retailersRecyclerview)).getAdapter() != null
                && ((RecyclerView) in("PlaceOrderFragmentV2", R.id.retailersRecyclerview)).getAdapter().getItemCount() >= 2);
        RecyclerView cards = in("PlaceOrderFragmentV2", R.id.retailersRecyclerview);
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 0; i < cards.getAdapter().getItemCount(); i++) {
            View card = row(cards, i);
            shown.add(((TextView) card.findViewById(R.id.textView_name_retailer_dealer)).getText() + ":"
                    + ((TextView) card.findViewById(R.id.editText_self_quantity)).getText());
        }
        assertTrue(shown.toString(), shown.contains("Asha Stores:5.0") && shown.contains("Bala Traders:7.0"));
    }

    /** The form's own checks: the quantity box refuses a value past its range, and an empty retailer card blocks Done and Next. */
    @Test
    public void quantityOutsideTheFilterRangeAndAnEmptyRetailerAreRefused() {
        placeOrderData();
        new Login("role_del", "ZGTR").save();
        start();
        chooseProductShipToSlotAndVehicle();
        TextView selfQuantity = card(0).findViewById(R.id.editText_self_quantity);
        selfQuantity.setText("1000");
        assertEquals("", selfQuantity.getText().toString());
        selfQuantity.setText("999.5");
        assertEquals("999.5", selfQuantity.getText().toString());
        fillCard(0, "10");
        click(R.id.linear_layout_add_retailer);
        pick("Asha Stores");
        card(1).findViewById(R.id.doneText).performClick();
        settle();
        assertEquals("Please enter a quantity within the allowed range for Asha Stores", toast());
        ((TextView) card(1).findViewById(R.id.editText_self_quantity)).setText("5");
        click(R.id.button_next);
        assertEquals("Please enter the delivery address for each retailer for Asha Stores", toast());
        assertTrue(!fragments().contains("SummaryFragmentV2"));
    }

    private static final String ONGOING = "{\"data\":{\"getOngoingDealerOrdersBySapcode\":{\"__typename\":\"Ongoing\","
            + "\"ongoingOrders\":[{\"__typename\":\"OngoingOrder\",\"orderId\":\"4500123\",\"productId\":\"OPC\",\"productAlias\":\"OPC\","
            + "\"totalOrderQuantity\":\"22\",\"shipToId\":\"ST01\",\"shipToName\":\"Pune Depot\",\"shipFromId\":\"P1\",\"shipFromName\":\"Plant\","
            + "\"orderPlacedDate\":\"2026-12-14T10:00:00.000\",\"pickupCode\":\"PK77\",\"orderStatus\":\"Order placed\",\"driverMobileNo\":null,"
            + "\"specialInstruction\":null,\"orderAckDate\":null,\"dispatchSource\":\"PLANT\",\"incoTerm\":\"FOR\",\"favourite\":false,"
            + "\"transporterName\":null,\"vehicleNumber\":null,\"orderDetailsList\":[{\"__typename\":\"Detail\",\"customerId\":\"2000001\","
            + "\"customerName\":\"Asha Stores\",\"retailerCode\":\"2000001\",\"retailerName\":\"Asha Stores\",\"pinCode\":\"411001\","
            + "\"dispatchedQuantity\":0.0,\"totalOrderQuantity\":\"5\",\"invoiceDate\":null,\"invoiceNumber\":null,\"eta\":null,\"epodStatus\":false,"
            + "\"isDefer\":false,\"selfOrder\":false,\"shipFromId\":\"P1\",\"shipFromName\":\"Plant\",\"diNo\":null,\"liId\":null,"
            + "\"geofenceEntryDateTime\":null,\"transporterName\":null}]}]}}}";

    @Test
    public void ongoingOrderMarkedFavourite() {
        backend.answer("getOngoingDealerOrdersBySapcode", ONGOING);
        backend.answer("updateFavoriteOrderStatus", "{\"data\":{\"updateFavoriteOrderStatus\":{\"__typename\":\"Favourite\",\"responseMessage\":\"ok\"}}}");
        new Login("role_del", "ZGTR").save();
        start();
        click(R.id.toglTabOrders);
        ((com.androidkun.xtablayout.XTabLayout) in("OrderFragmentTab", R.id.tabsHolder)).getTabAt(1).select();
        settle();
        waitFor("the ongoing order", () -> texts().contains("Pune Depot"));
        View favourite = rowOf("Pune Depot").findViewById(R.id.toggle_ongoing_favourite_check);
        favourite.performClick();
        JsonObject marked = request("updateFavoriteOrderStatus").variables;
        assertEquals("4500123", marked.get("orderId").getAsString());
        assertTrue(marked.get("isFavourite").getAsBoolean());
    }

    private static final String DISPATCHED = "{\"data\":{\"getDispatchedDealerOrdersBySapcode\":{\"__typename\":\"Dispatched\","
            + "\"dispatchOrders\":[{\"__typename\":\"DispatchOrder\",\"shipToId\":\"ST01\",\"shipToName\":\"Pune Depot\",\"shipFromName\":\"Plant\","
            + "\"productId\":\"OPC\",\"productAlias\":\"OPC\",\"totalOrderQuantity\":\"10\",\"vehicleNumber\":\"MH12AB1234\",\"dispatchSource\":\"PLANT\","
            + "\"transporterName\":\"Fast\",\"entityName\":\"\",\"customerId\":\"1000123\",\"customerName\":\"Test Dealer\",\"gpsStatus\":\"N\","
            + "\"incoTerm\":\"FOR\",\"lrNo\":\"LR1\",\"salesReturn\":false,\"delivered\":false,\"defer\":false,\"role\":\"AD\",\"feedbackDetail\":null,"
            + "\"orderDetails\":[{\"__typename\":\"OrderDetail\",\"sapOrderId\":\"4500123\",\"orderPlacedDate\":\"2026-12-14T10:00:00.000\","
            + "\"orderUserDetails\":[{\"__typename\":\"UserDetail\",\"customerId\":\"1000123\",\"customerName\":\"Test Dealer\",\"retailerCode\":\"1000123\","
            + "\"retailerName\":\"Self\",\"pinCode\":\"411001\",\"dispatchedQuantity\":10.0,\"totalOrderQuantity\":\"10\",\"invoiceDate\":\"2026-12-14T09:00:00.000\","
            + "\"invoiceNumber\":\"INV9\",\"eta\":null,\"epodStatus\":false,\"isDefer\":false,\"selfOrder\":true,\"shipFromId\":\"P1\","
            + "\"shipFromName\":\"Plant\",\"diNo\":\"DI5\",\"liId\":\"1\",\"geofenceEntryDateTime\":null,\"transporterName\":\"Fast\"}]}]}]}}}";

    /** From the start with a saved login: Orders, its orders list, and that list's tab (0 ongoing, 1 dispatched, 2 drafts, 3 favourites). */
    private static void openOrderList(int tab) {
        new Login("role_del", "ZGTR").save();
        start();
        click(R.id.toglTabOrders);
        ((com.androidkun.xtablayout.XTabLayout) in("OrderFragmentTab", R.id.tabsHolder)).getTabAt(1).select();
        ((com.google.android.material.tabs.TabLayout) in("OrderListFragment", R.id.tab_layout)).getTabAt(tab).select();
        settle();
    }

    /** From the start to the V2 dispatched list, showing the stand-in's dispatched order. */
    private static void openDispatched() {
        backend.answer("getDispatchedDealerOrdersBySapcode", DISPATCHED);
        openOrderList(1);
        waitFor("the dispatched order", () -> texts().contains("MH12AB1234"));
    }

    @Test
    public void dispatchedOrderDeliveryConfirmedByEpod() {
        backend.answer("addDeliveryConfirmationForDispatchedOrder", "{\"data\":{\"addDeliveryConfirmationForDispatchedOrder\":{\"__typename\":\"Confirmation\",\"responseMessage\":\"ok\"}}}");
        openDispatched();
        rowOf("MH12AB1234").findViewById(R.id.button_ePOD).performClick();
        JsonObject confirmed = request("addDeliveryConfirmationForDispatchedOrder").variables;
        assertTrue(confirmed.toString(), confirmed.get("isDelivered").getAsBoolean());
        assertTrue(confirmed.toString(), confirmed.get("dispatchOrder").toString().contains("4500123"));
    }

    /** A finger lifted on the given star of a rating bar. */
    public static void rate(View bar, int stars) {
        float x = bar.getWidth() / 5f * stars - 1;
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, 1, 0));
        settle();
    }

    /** A rating above three asks only for a confirmation, then saves the rating without a reason or comment. */
    @Test
    public void dispatchedOrderRatedHighAfterAConfirmation() {
        backend.answer("saveFeedbackForDispatchedOrder", "{\"data\":{\"saveFeedbackForDispatchedOrder\":{\"__typename\":\"Feedback\",\"responseMessage\":\"ok\"}}}");
        openDispatched();
        rate(rowOf("MH12AB1234").findViewById(R.id.dispatchRatingAdapter), 4);
        click(R.id.btnDone);
        JsonObject detail = request("saveFeedbackForDispatchedOrder").variables.getAsJsonObject("feedbackDetail").getAsJsonObject("feedbackDetail");
        assertEquals(4, detail.get("rating").getAsInt());
        assertTrue(detail.toString(), !detail.has("feedbackComment") || detail.get("feedbackComment").isJsonNull());
    }

    /** A rating saved for an order of two order details (one user detail each) stays on the row when the list is shown again. */
    @Test
    public void dispatchedOrderOfTwoOrderDetailsKeepsItsRating() {
        String detail = DISPATCHED.substring(DISPATCHED.indexOf("{\"__typename\":\"OrderDetail\""), DISPATCHED.lastIndexOf("]}]}}}"));
        backend.answer("getDispatchedDealerOrdersBySapcode", DISPATCHED.replace(detail, detail + "," + detail.replace("4500123", "4500124")));
        backend.answer("saveFeedbackForDispatchedOrder", "{\"data\":{\"saveFeedbackForDispatchedOrder\":{\"__typename\":\"Feedback\",\"responseMessage\":\"ok\"}}}");
        openOrderList(1);
        waitFor("the dispatched order", () -> texts().contains("MH12AB1234"));
        rate(rowOf("MH12AB1234").findViewById(R.id.dispatchRatingAdapter), 4);
        click(R.id.btnDone);
        assertEquals(2, request("saveFeedbackForDispatchedOrder").variables.getAsJsonObject("feedbackDetail").getAsJsonArray("orderDetails").size());
        waitFor("the rated row", () -> texts().contains("MH12AB1234"));
        searchAwayAndBack(rowOf("MH12AB1234"));
        assertEquals(4f, ((com.iarcuschin.simpleratingbar.SimpleRatingBar) rowOf("MH12AB1234").findViewById(R.id.dispatchRatingAdapter)).getRating(), 0f);
    }

    /** Searches the dispatched page that holds this view for 4599, which hides MH12AB1234, then for 4500, which shows it again. */
    private static void searchAwayAndBack(View inPage) {
        View page = inPage;
        while (page.findViewById(R.id.editTextDispatchSearch) == null) {
            page = (View) page.getParent(); // up to the dispatched page's own search box (the other pages hold copies of it)
        }
        TextView search = page.findViewById(R.id.editTextDispatchSearch);
        search.requestFocus();
        search.setText("4599");
        waitFor("no match", () -> !texts().contains("MH12AB1234"));
        search.setText("4500");
        waitFor("the match", () -> texts().contains("MH12AB1234"));
    }

    /** Taps the shown view of this id on the orders lists' pages. */
    private static void tapInList(int id) {
        in("OrderListTabsFragmentV2New", id).performClick();
        settle();
    }

    /** A filter and a sort ask the server again from page 0; the search box narrows the rows by order number. */
    @Test
    public void dispatchedListFilteredSortedAndSearched() {
        openDispatched();
        tapInList(R.id.up_down_dispatch);
        tapInList(R.id.textView_filter_epod_pending);
        waitFor("the filtered list", () -> "epodPending".equals(backend.last("getDispatchedDealerOrdersBySapcode").variables.get("filterBy").getAsString())
                && texts().contains("MH12AB1234"));

        tapInList(R.id.img_dispatched_filter);
        click(R.id.radInvoiceDateSort);
        waitFor("the sorted list", () -> "InvoiceDate".equals(backend.last("getDispatchedDealerOrdersBySapcode").variables.get("sortColumn").getAsString()));
        JsonObject sorted = backend.last("getDispatchedDealerOrdersBySapcode").variables;
        assertEquals("epodPending", sorted.get("filterBy").getAsString());
        assertEquals(0, sorted.get("pageNo").getAsInt());

        waitFor("the sorted list shown", () -> texts().contains("MH12AB1234"));
        searchAwayAndBack(rowOf("MH12AB1234"));
    }

    /** The drafts list pages by the server's total count, 50 to a page: a total of 51 fetches page 1 after page 0. */
    @Test
    public void draftsPagedByTheServersTotal() {
        backend.answer("getDraftsOrdersBySapcodeNew", DRAFTS.replace("\"totalCount\":1}]", "\"totalCount\":51}]"));
        openOrderList(2);
        waitFor("the second page", () -> backend.requests().stream().anyMatch(r -> "getDraftsOrdersBySapcodeNew".equals(r.route)
                && r.variables.get("pageNo").getAsInt() == 1));
        assertEquals(0, backend.requests().stream().filter(r -> "getDraftsOrdersBySapcodeNew".equals(r.route)).findFirst().get()
                .variables.get("pageNo").getAsInt());
    }

    /** While more pages follow, every draft of the page is shown: the last one is not taken for the loading row. */
    @Test
    public void draftsOfAPageAllShownWhileMorePagesFollow() {
        String draft = DRAFTS.substring(DRAFTS.indexOf("{\"__typename\":\"Draft\""), DRAFTS.lastIndexOf("]}}}"));
        backend.answer("getDraftsOrdersBySapcodeNew", DRAFTS.replace(draft, draft + "," + draft.replace("\"orderId\":\"88\"", "\"orderId\":\"89\""))
                .replace("\"totalCount\":1}", "\"totalCount\":51}"));
        openOrderList(2);
        waitFor("the drafts", () -> texts().contains("#88"));
        RecyclerView drafts = (RecyclerView) rowOf("#88").getParent();
        assertTrue(find(row(drafts, 1), "#89") != null);
    }

    /** An ongoing order the server sends without a placed date is listed like any other. */
    @Test
    public void ongoingOrderWithoutAPlacedDateListed() {
        backend.answer("getOngoingDealerOrdersBySapcode", ONGOING.replace("\"orderPlacedDate\":\"2026-12-14T10:00:00.000\"", "\"orderPlacedDate\":\"\""));
        openOrderList(0);
        waitFor("the ongoing order", () -> texts().contains("Pune Depot") && texts().contains("Order placed"));
    }

    /** The favourites tab lists the saved orders; unticking one takes it off the favourites and lists them again. */
    @Test
    public void favouriteOrderListedAndRemovedFromFavourites() {
        backend.answer("getFavoriteOrdersBySapcodeNew", DRAFTS.replace("getDraftsOrdersBySapcodeNew", "getFavoriteOrdersBySapcodeNew")
                .replace("\"orderIdSAP\":null", "\"orderIdSAP\":\"4500777\"")
                .replace("\"favourite\":false,\"drafts\":true", "\"favourite\":true,\"drafts\":false"));
        backend.answer("updateFavoriteOrderStatus", "{\"data\":{\"updateFavoriteOrderStatus\":{\"__typename\":\"Favourite\",\"responseMessage\":\"ok\"}}}");
        openOrderList(3);
        waitFor("the favourite order", () -> texts().contains("#4500777"));
        assertEquals("1000123", request("getFavoriteOrdersBySapcodeNew").variables.get("sapCode").getAsString());
        assertTrue(texts().toString(), texts().contains("Self") && texts().contains("10.0 MT") && texts().contains("OPC")
                && !rowOf("#4500777").findViewById(R.id.textView_retailer_two_id).isShown());
        int listed = requests("getFavoriteOrdersBySapcodeNew");

        rowOf("#4500777").findViewById(R.id.toggle_favourite_check).performClick();
        JsonObject removed = request("updateFavoriteOrderStatus").variables;
        assertEquals("4500777", removed.get("orderId").getAsString());
        assertEquals("1000123", removed.get("sapCode").getAsString());
        assertTrue(!removed.get("isFavourite").getAsBoolean());
        waitFor("the removed toast", () -> app().getString(R.string.order_removed_favourites).equals(toast()));
        waitFor("the list again", () -> requests("getFavoriteOrdersBySapcodeNew") > listed);
    }

    /** A page of favourites (of 60, 50 a page) with these SAP order numbers. */
    private static String favouritesPage(int... orders) {
        String draft = DRAFTS.substring(DRAFTS.indexOf("{\"__typename\":\"Draft\""), DRAFTS.lastIndexOf("]}}}"));
        String favourite = draft
                .replace("\"favourite\":false,\"drafts\":true", "\"favourite\":true,\"drafts\":false").replace("\"totalCount\":1}", "\"totalCount\":60}");
        StringBuilder rows = new StringBuilder();
        for (int order : orders) {
            rows.append(rows.length() == 0 ? "" : ",").append(favourite.replace("\"orderIdSAP\":null", "\"orderIdSAP\":\"" + order + "\""));
        }
        return DRAFTS.replace("getDraftsOrdersBySapcodeNew", "getFavoriteOrdersBySapcodeNew")
                .replace(draft, rows);
    }

    /** The next page, loaded while the favourites are searched, stays listed once the search is cleared. */
    @Test
    public void favouritesPageLoadedDuringASearchStaysAfterIt() {
        backend.answer("getFavoriteOrdersBySapcodeNew", favouritesPage(4500701, 4500702, 4500703, 4500704, 4500705, 4500706, 4500707, 4500708));
        openOrderList(3);
        waitFor("the favourites", () -> texts().contains("#4500701"));
        RecyclerView list = (RecyclerView) rowOf("#4500701").getParent();
        list.scrollToPosition(3); // away from the top, so the search's one match changes the rows shown
        advance(100);
        backend.answer("getFavoriteOrdersBySapcodeNew", favouritesPage(4500751, 4500752));
        View tab = list;
        while (tab.findViewById(R.id.edtSearch) == null) {
            tab = (View) tab.getParent(); // up to the favourites tab's page (each tab's page has its own box)
        }
        TextView search = tab.findViewById(R.id.edtSearch);
        search.requestFocus();
        search.setText("4500708");
        waitFor("the next page", () -> {
            advance(20); // the list lays its one match out on the next frames, which asks for the next page
            return backend.last("getFavoriteOrdersBySapcodeNew").variables.get("pageNo").getAsInt() == 1 && backend.quiet(200);
        });
        settle();
        search.setText("");
        advance(100);
        assertTrue(((FavouritesOrderAdapterV2) list.getAdapter()).getDataSet().stream()
                .anyMatch(order -> "4500752".equals(order.orderIdSAP())));
    }

    private static int requests(String route) {
        int count = 0;
        for (com.ralsazo.oua.backend.StandInBackend.Request request : backend.requests()) {
            count += request.route.equals(route) ? 1 : 0;
        }
        return count;
    }

    /** A rating saved while the dispatched list is searched stays on the searched row. */
    @Test
    public void dispatchedOrderRatedDuringASearchKeepsItsRating() {
        backend.answer("saveFeedbackForDispatchedOrder", "{\"data\":{\"saveFeedbackForDispatchedOrder\":{\"__typename\":\"Feedback\",\"responseMessage\":\"ok\"}}}");
        openDispatched();
        RecyclerView list = (RecyclerView) rowOf("MH12AB1234").getParent();
        searchAwayAndBack(list);
        rate(rowOf("MH12AB1234").findViewById(R.id.dispatchRatingAdapter), 4);
        click(R.id.btnDone);
        // The answer's handling hands the rated order to the list, which shows it on the next frames.
        waitFor("the rating saved", () -> ((v2DispatchedMultiretailerListAdapter) list.getAdapter()).getRetailerLists() != null);
        advance(100);
        assertEquals(4f, ((com.iarcuschin.simpleratingbar.SimpleRatingBar) rowOf("MH12AB1234").findViewById(R.id.dispatchRatingAdapter)).getRating(), 0f);
    }
}
