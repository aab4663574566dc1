package com.ralsazo.oua.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralsazo.oua.R;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.LoginActivity;
import com.ralsazo.oua.retailerviews.RetailerAppNetworkDealerFragment;
import com.ralsazo.oua.retailerviews.RetailerHomeFragment;
import com.ralsazo.oua.retailerviews.RetailerOrderAcknowledgeFragment;
import com.ralsazo.oua.retailerviews.RetailerOrderDetailFragment;
import com.ralsazo.oua.retailerviews.RetailerPlaceOrderFragment;
import com.ralsazo.oua.retailerviews.RetailerSalesDetailFragment;
import com.ralsazo.oua.views.SelectedOrderDetailFragment;
import com.ralsazo.oua.util.CustomProgressDialog;
import com.ralsazo.oua.views.bpddevelopments.RetailerBpdAddToCartActivity;
import com.ralsazo.oua.views.bpddevelopments.RetailerBpdConfirmationActivity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The retailer app, from the start with a saved retailer login. */
public class RetailerTest extends ContainerRun {

    private static final String ORDERS = "{\"__typename\":\"DashBoardOverview\",\"responseMessage\":\"ok\","
            + "\"orderOverviewVO\":{\"__typename\":\"OrderOverviewVO\",\"pendingAck\":12.0,\"onGoing\":30.0,"
            + "\"dispatchedToday\":5.0,\"dispatchedYesterday\":8.0,\"dispatchedMTD\":40.0},\"salesOverviewDetailsVo\":null,"
            + "\"creditInformationDetails\":null,\"networkOverviewVO\":[],\"orderStatusOverviewVO\":null,"
            + "\"outStandingBalanceDetailsVo\":null,\"requestOverviewVORes\":null}";

    @Test
    public void homeShowsTotalSalesAndOrders() {
        backend.answer("getTotalSales", data("getTotalSales", "{\"__typename\":\"TotalSales\",\"totalSales\":250.0}"));
        backend.answer("getDashBoardOverview", data("getDashBoardOverview", ORDERS));
        new Login("role_ret", "ZGTR").save();
        start();
        assertTrue(current() instanceof ContainerActivity);
        waitFor("the total sales", () -> screen(RetailerHomeFragment.class) != null
                && text(RetailerHomeFragment.class, R.id.tvRetailerDashboardTotalSales).equals("250 MT")
                && text(RetailerHomeFragment.class, R.id.textView_ongoing_orders_value).equals("30 MT"));
        assertEquals("12 MT", text(RetailerHomeFragment.class, R.id.textView_pending_acknowledge_value));
        assertEquals("30 MT", text(RetailerHomeFragment.class, R.id.textView_ongoing_orders_value));
        assertEquals("1000123", backend.last("getTotalSales").variables.get("sapCode").getAsString());
        waitFor("the book-service strip", () -> texts().contains("Mobile Concrete Lab"));
    }

    @Test
    public void moreLogsOutAfterConfirmationAndStaysOnServerError() {
        backend.answer("POST /users/mobileLogout", 500, "{}");
        new Login("role_ret", "ZGTR").save();
        start();
        click("More");
        click(R.id.textView_logout);
        click(R.id.btnDoLogout);
        waitFor("the server error", () -> toasted(app().getString(R.string.no_server)));
        assertTrue(current() instanceof ContainerActivity);

        backend.answer("POST /users/mobileLogout", 200, "{\"responseMessage\":\"ok\"}");
        click(R.id.textView_logout);
        click(R.id.btnDoLogout);
        waitFor("the login", () -> current() instanceof LoginActivity);
        assertTrue(backend.last("POST /users/mobileLogout").body.contains("userName"));
    }

    private static final String MASTER = "{\"__typename\":\"OrderMasterdata\",\"responseMessage\":\"ok\",\"shipToDetatilsList\":[],"
            + "\"productList\":[{\"__typename\":\"Product\",\"responseMessage\":\"ok\",\"productCode\":\"OPC\","
            + "\"productName\":\"OPC 53\",\"productAlias\":\"OPC Grade\"}],\"deliveryTimeList\":[{\"__typename\":\"DeliveryTime\","
            + "\"responseMessage\":\"ok\",\"devlieryWindowCode\":\"W1\",\"deliveryWindowDescription\":\"Morning\","
            + "\"startTime\":\"08:00:00\",\"endTime\":\"12:00:00\"}]}";
    private static final String DEALERS = "{\"__typename\":\"RetailersDealerList\",\"responseMessage\":\"ok\",\"customerCode\":\"1000123\","
            + "\"retailerList\":[{\"__typename\":\"Retailer\",\"fullName\":\"Shree Traders\",\"photoSnap\":null,"
            + "\"sapCode\":\"2000456\",\"clpId\":null,\"city\":\"Pune\",\"userType\":\"dealer\",\"shipToCode\":[]}]}";

    private static final String ADDRESS = "{\"__typename\":\"CustomerAddress\",\"customerAddressVOList\":[{\"__typename\":\"CustomerAddressVO\","
            + "\"responseMessage\":\"ok\",\"addressId\":\"1\",\"customerCode\":\"1000123\",\"companyName\":\"Shop\",\"stateCode\":null,"
            + "\"stateName\":null,\"cityCode\":null,\"cityName\":\"Pune\",\"addressLine1\":\"MG Road\",\"addressLine2\":null,"
            + "\"addressLine3\":null,\"addressLine4\":null,\"pincode\":\"411001\",\"phoneNo\":\"9876543210\",\"contactName\":\"Ravi\",\"identify\":null}]}";

    @Test
    public void requestToDealerNeedsDealerAndQuantityThenReachesAcknowledgement() {
        backend.answer("getOrderMasterdata", data("getOrderMasterdata", MASTER));
        backend.answer("getRetailersDealerList", data("getRetailersDealerList", DEALERS));
        backend.answer("getAddressForCustomerOrderNew", data("getAddressForCustomerOrderNew", ADDRESS));
        backend.answer("POST /orders/requests", 200, "{\"orderIdSAP\":\"SO77\"}");
        backend.answer("GET /master/orders/shiptolist", 200, "[{\"responseMessage\":\"ok\",\"shipToCode\":\"S1\",\"shipToName\":\"Pune site\"}]");
        new Login("role_ret", "ZGTR").save();
        start();
        click("Request");
        waitFor("the products", () -> texts().contains("OPC Grade"));
        waitFor("the delivery address", () -> text(RetailerPlaceOrderFragment.class, R.id.textView_selected_address).equals("MG Road - 411001"));
        click("OPC Grade");
        click(R.id.button_next);
        assertEquals(app().getString(R.string.select_dealer), toast());

        click(R.id.toggle_order_self_check);
        waitFor("the dealers", () -> texts().contains("Shree Traders"));
        pick("Shree Traders");
        assertEquals("2000456", request("GET /master/orders/shiptolist").header("sapcode"));
        android.view.View form = screen(RetailerPlaceOrderFragment.class).getView();
        waitFor("the ship-to codes", () -> ((AutoCompleteTextView) form.findViewById(R.id.edt_destination_code)).getAdapter() != null);
        assertEquals("Shree Traders", ((TextView) form.findViewById(R.id.textView_label_self)).getText().toString());
        form.findViewById(R.id.button_next).performClick();
        assertEquals(app().getString(R.string.enter_dealer_quantity), toast());

        ((TextView) form.findViewById(R.id.editText_self_quantity)).setText("10");
        form.findViewById(R.id.toggleButton_date_two).performClick();
        click("08 AM - 12 PM");
        ((TextView) form.findViewById(R.id.edt_destination_code)).setText("Pune site");
        form.findViewById(R.id.button_next).performClick();
        settle();
        click(R.id.button_place_order);
        StandInBackend.Request placed = request("POST /orders/requests");
        assertTrue(placed.body, placed.body.contains("\"productType\":\"OPC\"") && placed.body.contains("2000456"));
        waitFor("the acknowledgement", () -> screen(RetailerOrderAcknowledgeFragment.class) != null
                && text(RetailerOrderAcknowledgeFragment.class, R.id.textView_order_sap).equals("#SO77"));
    }

    @Test
    public void salesShowsTheMonthsSplit() {
        backend.answer("GET /sales/retailerSalesOverview", 200, "{\"takeOff\":\"40\",\"influencers\":\"20\",\"totalSales\":\"50\"}");
        new Login("role_ret", "ZGTR").save();
        start();
        click("Sales");
        waitFor("the sales split", () -> screen(RetailerSalesDetailFragment.class) != null
                && text(RetailerSalesDetailFragment.class, R.id.tvOtherTarget).equals("50"));
        assertEquals("20", text(RetailerSalesDetailFragment.class, R.id.tvInfluencerTarget));
        assertEquals("( 40% )", text(RetailerSalesDetailFragment.class, R.id.tvOffTakeValue));
        assertEquals("1000123", backend.last("GET /sales/retailerSalesOverview").header("sapCode"));
    }

    @Test
    public void moreShowsTheDealerNetwork() {
        backend.answer("GET /network", 200, "{\"list\":[{\"companyName\":\"Shree Traders\",\"city\":\"Pune\","
                + "\"totalQuantityMTD\":\"12\",\"totalQuantityYTD\":\"140\"}]}");
        new Login("role_ret", "ZGTR").save();
        start();
        click("More");
        click(R.id.relMyNetwork);
        assertEquals("DEALER", request("GET /network").header("userType"));
        waitFor("the dealer", () -> ((androidx.recyclerview.widget.RecyclerView) screen(RetailerAppNetworkDealerFragment.class)
                .getView().findViewById(R.id.recDealers)).getAdapter().getItemCount() == 1);
        assertEquals(android.view.View.GONE, screen(RetailerAppNetworkDealerFragment.class).getView()
                .findViewById(R.id.textView_no_data).getVisibility());
        waitFor("the dealer row", () -> texts().stream().anyMatch(t -> t.startsWith("Shree Traders")));
        assertTrue(texts().contains("140"));
    }

    private static String orders(String field, String order) {
        return data(field, "{\"__typename\":\"OrderList\",\"orderVoList\":[" + order + "]}");
    }

    /** A request of this id and product, for Shree Traders, of this quantity. */
    private static String order(String id, String product, int quantity, String extra) {
        return "{\"__typename\":\"OrderVo\",\"orderId\":\"" + id + "\",\"orderIdSAP\":\"" + id + "\",\"productAlias\":\"" + product
                + "\",\"orderStatusDetails\":{\"__typename\":\"OrderStatusDetails\",\"orderPlacedDate\":\"2024-03-05T10:20:00\"}"
                + ",\"orderDetails\":[{\"__typename\":\"OrderDetail\",\"selfOrder\":false,\"retailerId\":\"2000456\","
                + "\"retailerName\":\"Shree Traders\",\"quantity\":" + quantity + "}]" + extra + "}";
    }

    @Test
    public void requestListsShowEachStateConfirmDeliveryAndOpenDetail() {
        backend.answer("getRetailerRequestSent", orders("getRetailerRequestSent", order("R1", "OPC Sent", 10, "")));
        backend.answer("getRetailerOngoing", orders("getRetailerOngoing", order("R2", "OPC Ongoing", 20, "")));
        backend.answer("getRetailerDispatched", orders("getRetailerDispatched", order("R3", "OPC Dispatched", 30,
                ",\"delivered\":false,\"incoTerm\":\"FOR\",\"deliveryDetails\":{\"__typename\":\"DeliveryDetails\",\"diNo\":\"DI9\",\"gpsenabled\":false}")));
        backend.answer("getRetailerDrafts", orders("getRetailerDrafts", order("R4", "OPC Draft", 40, "")));
        backend.answer("saveRetailerDeliveryConfirmation", data("saveRetailerDeliveryConfirmation",
                "{\"__typename\":\"OrderVo\",\"orderIdSAP\":\"R3\",\"delivered\":true}"));
        backend.answer("getOrderRequestsById", data("getOrderRequestsById", "{\"__typename\":\"OrderVo\",\"orderId\":\"R1\","
                + "\"productAlias\":\"OPC Sent\",\"orderStatusDetails\":{\"__typename\":\"OrderStatusDetails\",\"orderPlacedDate\":null},"
                + "\"deliveryDetails\":{\"__typename\":\"DeliveryDetails\",\"deliveryRemarks\":\"Back gate\",\"deliveryAddress\":{"
                + "\"__typename\":\"DeliveryAddress\",\"deliveryAddressLine1\":\"MG Road\",\"deliveryCity\":\"Pune\",\"pincode\":\"411001\"}}}"));
        new Login("role_ret", "ZGTR").save();
        start();
        click("Request");
        click(app().getString(R.string.label_retailer_order_tab_view_request));
        waitFor("the sent request", () -> texts().contains("#R1") && texts().contains("10.0 MT"));
        click("Ongoing");
        waitFor("the ongoing request", () -> texts().contains("#R2") && texts().contains("20.0 MT"));
        click("Drafts");
        waitFor("the draft", () -> texts().contains("OPC Draft"));
        click("Dispatched");
        waitFor("the dispatched request", () -> texts().contains("#R3"));
        click(app().getString(R.string.label_material_received));
        StandInBackend.Request confirmed = request("saveRetailerDeliveryConfirmation");
        assertEquals("R3", confirmed.variables.get("orderId").getAsString());
        assertEquals("DI9", confirmed.variables.get("diNo").getAsString());
        assertEquals("1000123", confirmed.variables.get("sapCode").getAsString());
        assertTrue(confirmed.variables.get("isDelivered").getAsBoolean());
        waitFor("the confirmation", () -> toasted(app().getString(R.string.message_order_confirm)));

        click("Requests Sent");
        waitFor("the sent request again", () -> texts().contains("10.0 MT"));
        click("10.0 MT");
        waitFor("the request detail", () -> screen(RetailerOrderDetailFragment.class) != null
                && text(RetailerOrderDetailFragment.class, R.id.tvDeliveryAddress).equals("MG Road, Pune - 411001"));
        assertEquals("#R1", text(RetailerOrderDetailFragment.class, R.id.tvRequestId));
        assertEquals("OPC Sent  | 10.0 MT", text(RetailerOrderDetailFragment.class, R.id.tvProduct));
        assertEquals("R1", backend.last("getOrderRequestsById").variables.get("requestId").getAsString());
    }

    @Test
    public void bpdRetailerRequestGoesThroughTheCartToTheConfirmation() {
        backend.answer("GET /bpd/placeOrder/getCartDetails", 200, "{\"orderRefNo\":\"ORD5\",\"shipToName\":\"Pune site\","
                + "\"deliveryDate\":\"2099-01-01\",\"deliverySlot\":\"10:00 AM - 12:00 PM\",\"orderAddress\":[{\"customerName\":\"Self\","
                + "\"orderRef\":\"ORD5\",\"subCategories\":[{\"categoryName\":\"Dry Mix\",\"subCategoryName\":\"Tile Adhesive\",\"itemCount\":1,"
                + "\"skuDetails\":[{\"material\":\"Tile Fix\",\"skuDesc\":\"20 kg\",\"quantity\":5,\"price\":50}]}]}]}");
        backend.answer("GET /bpd/placeOrder/getOrderSummary", 200, "{\"totalItemCount\":1,\"totalCost\":250.0,"
                + "\"orderSummaryDetail\":[{\"sapCode\":\"1000123\",\"customerName\":\"Self\",\"count\":1,\"cost\":250.0}]}");
        backend.answer("PUT /bpd/placeOrder/submitRetailRequest", 200, "{\"responseMessage\":\"Request sent\",\"refCode\":\"REQ7\"}");
        openBpdRequestWithTheCompanyVehicle();
        assertTrue(fragments().toString(), fragments().contains("RetailerBpdPlaceOrderFragment"));
        click(R.id.toggleButton_date_two);
        waitFor("the bundles", () -> texts().contains("Dry Mix"));
        click(R.id.bundleCheckbox);
        click(R.id.proceed_tocart);
        assertEquals(app().getString(R.string.message_select_delivery_time), toast());
        assertEquals(null, backend.last("POST /bpd/placeOrder/addToCart"));
        waitFor("the time slots", () -> texts().stream().anyMatch(t -> t.contains(" - ")));
        click(" - ");
        click(R.id.proceed_tocart);
        waitFor("the cart", () -> current() instanceof RetailerBpdAddToCartActivity);
        StandInBackend.Request added = backend.last("POST /bpd/placeOrder/addToCart");
        assertTrue(added.body, added.body.contains("\"dealerCode\":\"2000456\"") && added.body.contains("\"shipToParty\":\"S1\"")
                && added.body.contains("\"retailersRequest\":true") && added.body.contains("\"deliveryTimeSlotId\":\"W1\""));
        waitFor("the cart's delivery slot", () -> texts().contains("10:00 AM - 12:00 PM"));
        waitFor("the cart's product line and summary", () -> texts().containsAll(Arrays.asList(
                "Dry Mix/Tile Adhesive( 1 Items)", "Tile Fix", "20 kg", "Rs. 250.00", "Total Items: 1")));

        click("Place request");
        waitFor("the confirmation", () -> current() instanceof RetailerBpdConfirmationActivity);
        assertTrue(texts().contains("REQ7"));
        assertEquals("false", backend.last("PUT /bpd/placeOrder/submitRetailRequest").header("isFav"));
    }

    /** A date picked in the calendar the day before the last one it offers is the date sent, as the checked first date shows. */
    @Test
    public void bpdRetailerRequestSendsTheSecondToLastDayPickedInTheCalendar() {
        openBpdRequestWithTheCompanyVehicle();
        click(R.id.order_calendar_holder);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.DAY_OF_MONTH, day.getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        waitFor("the bundles", () -> texts().contains("Dry Mix"));
        click(R.id.bundleCheckbox);
        waitFor("the time slots", () -> texts().stream().anyMatch(t -> t.contains(" - ")));
        click(" - ");
        click(R.id.proceed_tocart);
        String added = request("POST /bpd/placeOrder/addToCart").body;
        assertTrue(added, added.contains("\"deliveryDate\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + "\""));
    }

    /**
     * A BPD retailer opens a request with the company vehicle, picks the second date, the bundle and a time slot, and
     * ticks itself and Om Hardware (R10, whose address is 12 MG Road); the order summary gets this answer.
     */
    private static void openBpdRequestForItselfAndOmHardware(String orderSummary) {
        backend.answer("getBpdRetailersListV2", data("getBpdRetailersListV2", "{\"__typename\":\"BpdRetailers\",\"retailerDetails\":[{"
                + "\"__typename\":\"RetailerDetail\",\"bpdCode\":\"1000123\",\"retailerCode\":\"R10\",\"retailerName\":\"Om Hardware\","
                + "\"plantCode\":\"P1\",\"cityCode\":\"PN\",\"cityDesc\":\"Pune\",\"frequency\":3}]}"));
        backend.answer("getBpdDeliveryDetailsdataV2", data("getBpdDeliveryDetailsdataV2", "{\"__typename\":\"BpdDeliveryDetails\","
                + "\"cityDetails\":[],\"pincodeDetails\":[],\"addressDetails\":[{\"__typename\":\"AddressDetail\",\"bpdCode\":\"1000123\","
                + "\"shipToCode\":\"S1\",\"shipToAddress1\":\"12 MG Road\",\"shipToAddress2\":\"Camp\",\"shipToAddress3\":\"Pune\","
                + "\"postalCode\":\"411001\",\"cityCode\":\"PN\",\"city\":\"Pune\",\"stateCode\":\"MH\",\"state\":\"Maharashtra\","
                + "\"contactNo\":\"9000000001\",\"contactName\":\"Ravi\",\"retailerCode\":\"R10\",\"registered\":true}]}"));
        backend.answer("GET /bpd/placeOrder/getOrderSummary", 200, orderSummary);
        openBpdRequestWithTheCompanyVehicle();
        click(R.id.toggleButton_date_two);
        waitFor("the bundles", () -> texts().contains("Dry Mix"));
        click(R.id.bundleCheckbox);
        waitFor("the time slots", () -> texts().stream().anyMatch(t -> t.contains(" - ")));
        click(" - ");
        waitFor("the retailers", () -> texts().contains("Om Hardware"));
        for (String retailer : Arrays.asList("Self", "Om Hardware")) {
            ((android.view.View) view(retailer).getParent().getParent()).findViewById(R.id.retailerCheckBox).performClick();
        }
    }

    /** A BPD retailer opens the Request tab, picks the dealer and ship-to and the company's vehicle. */
    private static void openBpdRequestWithTheCompanyVehicle() {
        backend.answer("GET /bpd/master/v2/getRetailersDealer", 200, "[{\"dealerCode\":\"2000456\",\"dealerName\":\"Shree Traders\"}]");
        backend.answer("getBpdOrderMasterdataV2", data("getBpdOrderMasterdataV2", "{\"__typename\":\"BpdMasterdata\","
                + "\"shipToDetails\":[{\"__typename\":\"ShipToDetail\",\"locationCode\":\"L1\",\"shipToCode\":\"S1\",\"shipToDesc\":\"Pune site\"}]}"));
        backend.answer("GET /bpd/master/v2/getDeliveryWindowDetails", 200, "[{\"devlieryWindowCode\":\"W1\","
                + "\"deliveryWindowDescription\":\"Morning\",\"startTime\":\"10:00\",\"endTime\":\"12:00\"}]");
        backend.answer("GET /bpd/order/v2/getBundles", 200, "[{\"name\":\"Dry Mix\",\"type\":\"Plant\",\"materials\":[\"Tile Fix\"]}]");
        backend.answer("POST /bpd/placeOrder/addToCart", 200, "{\"responseMessage\":\"Added\"}");
        new Login("role_ret", "ZBPD").save();
        start();
        waitFor("the BPD retailer home", () -> fragments().contains("HomeBPDRetailerFragment"));
        click("Request");
        openPopup(R.id.linearLayoutdealer);
        popupPick("Shree Traders");
        openPopup(R.id.linearLayoutShipToHolder);
        popupPick("Pune site");
        click(R.id.ultratechVehicleButton);
        waitFor("the vehicle's loads", () -> backend.quiet(200)); // their loader would cover the next dialog
    }

    /** A BPD retailer opens the saved cart from the toolbar's cart icon on the Request tab. */
    private static void openBpdCart() {
        new Login("role_ret", "ZBPD").save();
        start();
        click("Request");
        waitFor("the tab's loads", () -> backend.quiet(200)); // their answers close whatever loader shows
        click(R.id.layout_bpd_add_to_cart);
        waitFor("the cart", () -> current() instanceof RetailerBpdAddToCartActivity);
    }

    /** The cart address of this customer with one product line. */
    private static String cartAddress(String name, String code) {
        return "{" + (name == null ? "" : "\"customerName\":\"" + name + "\",") + "\"sapCode\":\"" + code + "\",\"orderRef\":\"ORD5\","
                + "\"subCategories\":[{\"categoryName\":\"Dry Mix\",\"subCategoryName\":\"Tile Adhesive\",\"itemCount\":1,"
                + "\"skuDetails\":[{\"material\":\"Tile Fix\",\"skuDesc\":\"20 kg\",\"quantity\":5,\"price\":50}]}]}";
    }

    @Test
    public void bpdCartWithANamelessSecondAddressShowsItsSummary() {
        backend.answer("GET /bpd/placeOrder/getCartDetails", 200, "{\"orderRefNo\":\"ORD5\",\"deliveryDate\":\"2099-01-01\","
                + "\"deliverySlot\":\"10:00 AM - 12:00 PM\",\"orderAddress\":[" + cartAddress("Self", "1000123") + ","
                + cartAddress(null, "R9") + "]}");
        backend.answer("GET /bpd/placeOrder/getOrderSummary", 200, "{\"totalItemCount\":2,\"totalCost\":500.0,"
                + "\"orderSummaryDetail\":[{\"sapCode\":\"1000123\",\"customerName\":\"Self\",\"count\":1,\"cost\":250.0},"
                + "{\"sapCode\":\"R9\",\"count\":1,\"cost\":250.0}]}");
        openBpdCart();
        waitFor("the cart's summary", () -> texts().contains("Total Items: 2"));
    }

    @Test
    public void bpdCartWithoutADeliveryDateIsNotSent() {
        backend.answer("GET /bpd/placeOrder/getCartDetails", 200, "{\"orderRefNo\":\"ORD5\",\"deliverySlot\":\"10:00 AM - 12:00 PM\","
                + "\"orderAddress\":[" + cartAddress("Self", "1000123") + "]}");
        backend.answer("GET /bpd/placeOrder/getOrderSummary", 200, "{\"totalItemCount\":1,\"totalCost\":250.0,"
                + "\"orderSummaryDetail\":[{\"sapCode\":\"1000123\",\"customerName\":\"Self\",\"count\":1,\"cost\":250.0}]}");
        openBpdCart();
        waitFor("the cart's summary", () -> texts().contains("Total Items: 1"));
        click("Place request");
        assertTrue(view(R.id.btnDone).isShown());
        pause(300);
        assertEquals(null, backend.last("PUT /bpd/placeOrder/submitRetailRequest"));
    }

    @Test
    public void bpdCartServerErrorClosesTheLoader() {
        backend.answer("GET /bpd/placeOrder/getCartDetails", 500, "{\"responseMessage\":\"Server error\"}");
        openBpdCart();
        request("GET /bpd/placeOrder/getCartDetails");
        waitFor("the loader closed", () -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof CustomProgressDialog && d.isShowing()));
    }

    @Test
    public void bpdRetailerTracksItsRequestsAndOpensOne() {
        backend.answer("GET /bpd/placeOrder/getRetailerRequestList", 200, "[{\"requestId\":\"REQ8\",\"shipToName\":\"Pune site\","
                + "\"bundleName\":\"Dry Mix\",\"createdDate\":\"2026-12-10T10:15:00\",\"status\":\"Pending\",\"isFav\":false,"
                + "\"orderDetails\":{\"totalCost\":\"500\",\"totalItemCount\":2,\"totalLiquid\":0,\"totalDry\":\"1.5\",\"totalBlocks\":\"0\"}}]");
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 200, "[{\"requestId\":\"REQ9\",\"createdDate\":\"2026-12-10T10:15:00\","
                + "\"orderNo\":\"4500001\",\"shipToName\":\"Pune site\",\"bundleName\":\"Dry Mix\",\"invoiceNo\":\"INV1\",\"isFav\":false,"
                + "\"deliveryDate\":\"2026-12-12\",\"orderDetails\":{\"totalItemCount\":2,\"totalLiquid\":0,\"totalDry\":1.5,\"totalBlocks\":0}}]");
        backend.answer("GET /bpd/placeOrder/getBpdOngoingOrderDetails", 200, "{\"orderRefNo\":\"REQ9\",\"orderNo\":\"4500001\","
                + "\"shipToName\":\"Pune depot\",\"bundleName\":\"Dry Mix\",\"deliverySlot\":\"10:00 AM - 12:00 PM\","
                + "\"orderSummary\":{\"totalCost\":250,\"totalItemCount\":1,\"totalLiquid\":0,\"totalDry\":0.1,\"totalBlocks\":0},"
                + "\"orderAddress\":[{\"customerName\":\"Self\",\"subCategories\":[{\"categoryName\":\"Dry Mix\",\"subCategoryName\":\"Tile Adhesive\",\"itemCount\":1,"
                + "\"skuDetails\":[{\"material\":\"Tile Fix\",\"skuDesc\":\"20 kg\",\"quantity\":5,\"price\":50}]}]}]}");
        backend.answer("GET /bpd/placeOrder/getBpdDispatchOrderDetails", 200, "{\"orderRefNo\":\"REQ9\",\"orderNo\":\"4500001\","
                + "\"invoiceNo\":\"INV1\",\"shipToName\":\"Pune depot\",\"bundleName\":\"Dry Mix\",\"feedBackDetailVo\":{\"rating\":0},"
                + "\"orderSummary\":{\"totalCost\":500,\"totalItemCount\":2,\"totalLiquid\":0,\"totalDry\":1.5,\"totalBlocks\":0},"
                + "\"orderAddress\":[{\"customerName\":\"Self\",\"sapCode\":\"1000123\",\"splInstruction\":\"Back gate\",\"subCategories\":[{"
                + "\"categoryName\":\"Dry Mix\",\"subCategoryName\":\"Tile Adhesive\",\"itemCount\":1,\"skuDetails\":[{\"material\":\"Wall Putty\","
                + "\"skuDesc\":\"20 kg\",\"quantity\":3,\"price\":30}]}]}]}");
        new Login("role_ret", "ZBPD").save();
        start();
        click("Request");
        click(app().getString(R.string.label_tabs_view_request));
        waitFor("the sent request", () -> texts().contains("REQ8"));
        click("Ongoing");
        waitFor("the ongoing request", () -> orderNo(ONGOING) != null);
        assertTrue(backend.requests().stream().anyMatch(r -> r.route.equals("GET /bpd/placeOrder/getOngoingDispatchList")
                && "ONGOING".equals(r.header("orderState"))));
        orderNo(ONGOING).performClick();
        settle();
        waitFor("the request detail", () -> texts().contains("Pune depot") && texts().contains("10:00 AM - 12:00 PM")
                && texts().contains("Tile Fix"));
        assertEquals("REQ9", backend.last("GET /bpd/placeOrder/getBpdOngoingOrderDetails").header("orderref"));

        current().onBackPressed();
        settle();
        click("Dispatched");
        waitFor("the dispatched request", () -> orderNo(DISPATCHED) != null);
        orderNo(DISPATCHED).performClick();
        settle();
        waitFor("the dispatched detail", () -> texts().contains("Back gate") && texts().contains("Pune depot")
                && texts().contains("Wall Putty"));
        assertEquals("REQ9", backend.last("GET /bpd/placeOrder/getBpdDispatchOrderDetails").header("orderref"));
    }

    /** An acknowledged ongoing BPD request shows its acknowledgement time once: its dispatch step stays open. */
    @Test
    public void bpdRetailersAcknowledgedRequestIsNotShownDispatched() {
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 200, "[{\"requestId\":\"REQ9\",\"createdDate\":\"2026-12-10T10:15:00\","
                + "\"orderNo\":\"4500001\",\"shipToName\":\"Pune site\",\"bundleName\":\"Dry Mix\",\"isFav\":false,"
                + "\"orderDetails\":{\"totalItemCount\":2,\"totalLiquid\":0,\"totalDry\":1.5,\"totalBlocks\":0}}]");
        backend.answer("GET /bpd/placeOrder/getBpdOngoingOrderDetails", 200, "{\"orderRefNo\":\"REQ9\",\"orderNo\":\"4500001\","
                + "\"shipToName\":\"Pune depot\",\"createdDate\":\"2026-12-10T10:15:00\",\"orderAcknowledged\":\"2026-12-10T11:30:00\"}");
        new Login("role_ret", "ZBPD").save();
        start();
        click("Request");
        click(app().getString(R.string.label_tabs_view_request));
        click("Ongoing");
        waitFor("the ongoing request", () -> orderNo(ONGOING) != null);
        orderNo(ONGOING).performClick();
        settle();
        waitFor("the request's steps", () -> texts().contains("Dispatched - iTrack"));
        assertEquals(texts().toString(), 1, texts().stream().filter(text -> text.contains("11:30")).count());
    }

    private static final int ONGOING = 10;
    private static final int DISPATCHED = 11;

    /** The order number shown on the BPD retailer list page of this call source, or null before its row shows. */
    private static TextView orderNo(int callSource) {
        android.view.View page = page(callSource);
        TextView number = page == null ? null : page.findViewById(R.id.orderIdNumber);
        return number != null && number.isShown() && "4500001".equals(number.getText().toString()) ? number : null;
    }

    /** The view of the BPD retailer list page of this call source, or null before it is made. */
    private static android.view.View page(int callSource) {
        java.util.ArrayDeque<androidx.fragment.app.FragmentManager> managers = new java.util.ArrayDeque<>();
        managers.add(((androidx.fragment.app.FragmentActivity) current()).getSupportFragmentManager());
        while (!managers.isEmpty()) {
            for (androidx.fragment.app.Fragment fragment : managers.poll().getFragments()) {
                if (fragment instanceof com.ralsazo.oua.views.bpddevelopments.OrderListTabsRetailerFragmentV2New && fragment.getView() != null
                        && fragment.getArguments().getInt("callsource") == callSource) {
                    return fragment.getView();
                }
                managers.add(fragment.getChildFragmentManager());
            }
        }
        return null;
    }

    /** Whether this page shows a view with this text in it. */
    private static boolean shows(android.view.View page, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        page.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Types this query in the search box of the list page that holds this view, till it shows the match and not the other; returns the page. */
    private static android.view.View search(android.view.View inPage, String query, String match, String other) {
        android.view.View page = inPage;
        while (page.findViewById(R.id.editText_ongoing_search) == null) {
            page = (android.view.View) page.getParent(); // up to the list page, whose search box this is
        }
        ((TextView) page.findViewById(R.id.editText_ongoing_search)).setText(query);
        android.view.View searched = page;
        waitFor("the searched request", () -> {
            advance(20); // the list lays its one match out on the next frames
            return shows(searched, match) && !shows(searched, other);
        });
        return page;
    }

    /** Taps this dropdown until its list has come and the app shows it in its search popup. */
    private static void openPopup(int dropdown) {
        waitFor("the popup of " + app().getResources().getResourceEntryName(dropdown), () -> {
            view(dropdown).performClick();
            settle();
            android.widget.PopupWindow popup = com.ralsazo.oua.util.v2utils.CommonAlertDialog.popupWindow;
            return popup != null && popup.isShowing();
        });
    }

    /** Picks a row of the search popup the app shows (CommonAlertDialog's PopupWindow). */
    private static void popupPick(String row) {
        android.view.View content = com.ralsazo.oua.util.v2utils.CommonAlertDialog.popupWindow.getContentView();
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        content.findViewsWithText(found, row, android.view.View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no row " + row, !found.isEmpty());
        android.view.View target = found.get(0);
        while (!target.isClickable() && target.getParent() instanceof android.view.View) {
            target = (android.view.View) target.getParent();
        }
        target.performClick();
        settle();
    }

    /** Picks a row of the activity on top that returns a result, and hands the result to the activity below, as the platform does. */
    private static void pick(String row) {
        Activity child = current();
        click(row);
        Activity below = current();
        Shadows.shadowOf(below).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
        settle();
    }

    @Test
    public void deliveryOfADispatchedRequestWithoutDeliveryDetailsIsConfirmed() {
        backend.answer("getRetailerDispatched", orders("getRetailerDispatched", order("R3", "OPC Dispatched", 30, ",\"delivered\":false")));
        backend.answer("saveRetailerDeliveryConfirmation", data("saveRetailerDeliveryConfirmation",
                "{\"__typename\":\"OrderVo\",\"orderIdSAP\":\"R3\",\"delivered\":true}"));
        new Login("role_ret", "ZGTR").save();
        start();
        click("Request");
        click(app().getString(R.string.label_retailer_order_tab_view_request));
        click("Dispatched");
        waitFor("the dispatched request", () -> texts().contains("#R3"));
        click(app().getString(R.string.label_material_received));
        assertEquals("R3", request("saveRetailerDeliveryConfirmation").variables.get("orderId").getAsString());
        waitFor("the confirmation", () -> toasted(app().getString(R.string.message_order_confirm)));
    }

    /** An ongoing request with no vehicle and no delivery details yet opens its detail. */
    @Test
    public void ongoingRequestWithoutAVehicleOpensItsDetail() {
        backend.answer("getRetailerOngoing", orders("getRetailerOngoing", order("R2", "OPC Ongoing", 20, ",\"favourite\":false")));
        backend.answer("getRetailerOngoingOrderByOrderId", data("getRetailerOngoingOrderByOrderId",
                order("R2", "OPC Ongoing", 20, ",\"favourite\":false,\"dispatcheQTY\":20.0")));
        new Login("role_ret", "ZGTR").save();
        start();
        click("Request");
        click(app().getString(R.string.label_retailer_order_tab_view_request));
        click("Ongoing");
        waitFor("the ongoing request", () -> texts().contains("20.0 MT"));
        click("20.0 MT");
        waitFor("the request detail", () -> screen(SelectedOrderDetailFragment.class) != null
                && text(SelectedOrderDetailFragment.class, R.id.tvProduct).equals("OPC Ongoing  | 20.0 MT"));
        assertEquals(app().getString(R.string.not_available), text(SelectedOrderDetailFragment.class, R.id.tv_vehicle_no));
    }

    /** A dispatched request with no vehicle and no delivery details opens its detail. */
    @Test
    public void dispatchedRequestWithoutDeliveryDetailsOpensItsDetail() {
        backend.answer("getRetailerDispatched", orders("getRetailerDispatched", order("R3", "OPC Dispatched", 30,
                ",\"delivered\":false,\"favourite\":false")));
        backend.answer("getRetailerDispatchOrderByOrderId", data("getRetailerDispatchOrderByOrderId",
                order("R3", "OPC Dispatched", 30, ",\"delivered\":false,\"favourite\":false,\"dispatcheQTY\":30.0")));
        new Login("role_ret", "ZGTR").save();
        start();
        click("Request");
        click(app().getString(R.string.label_retailer_order_tab_view_request));
        click("Dispatched");
        waitFor("the dispatched request", () -> texts().contains("30.0 MT"));
        click("30.0 MT");
        waitFor("the request detail", () -> screen(SelectedOrderDetailFragment.class) != null
                && text(SelectedOrderDetailFragment.class, R.id.tvProduct).equals("OPC Dispatched  | 30.0 MT"));
        assertEquals("#R3", text(SelectedOrderDetailFragment.class, R.id.tvRequestId));
    }

    /** A server error on the BPD retailer's ongoing list takes the loader down, so the screen is not left blocked. */
    @Test
    public void bpdRetailerOngoingListServerErrorTakesTheLoaderDown() {
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 500, "{\"responseMessage\":\"down\"}");
        new Login("role_ret", "ZBPD").save();
        start();
        click("Request");
        click(app().getString(R.string.label_tabs_view_request));
        click("Ongoing");
        waitFor("the ongoing request", () -> backend.requests().stream().anyMatch(r -> r.route.equals("GET /bpd/placeOrder/getOngoingDispatchList")
                && "ONGOING".equals(r.header("orderState"))));
        waitFor("the loader down", () -> com.ralsazo.oua.util.AppConstants.progressDialog == null
                || !com.ralsazo.oua.util.AppConstants.progressDialog.isShowing());
    }

    /** A BPD retailer's second card opens its products with that retailer's totals, and a product added there is sent for it. */
    @Test
    public void bpdRetailerAddsAProductForTheSecondCardsRetailer() {
        backend.answer("POST /bpd/master/v2/getProductCategory", 200, "{\"list\":[{\"materialGp\":\"G1\",\"materialGpName\":\"Adhesives\"}]}");
        backend.answer("POST /bpd/master/v2/getProductSubCategory", 200, "{\"list\":[]}");
        backend.answer("POST /bpd/master/v2/getProducts", 200, "{\"list\":[{\"productName\":\"Tile Fix\",\"materialGp1\":\"G1\","
                + "\"productSkuDetails\":[{\"materialCode\":\"M1\",\"productVolume\":\"20 kg\",\"productQuantity\":2,\"price\":250.0}]}]}");
        openBpdRequestForItselfAndOmHardware("{\"orderSummaryDetail\":[{\"sapCode\":\"R10\","
                + "\"customerName\":\"Om Hardware\",\"count\":1,\"cost\":250.0}]}");
        click(R.id.iconeditView2);
        openPopup(R.id.selectAddressLayout);
        popupPick("12 MG Road");
        click(R.id.button_address_done);
        click(R.id.iconImageView2);
        waitFor("the categories", () -> current() instanceof com.ralsazo.oua.main.BPDProductCategoryActivity
                && ((android.widget.Spinner) view(R.id.spinner_productCategory)).getCount() == 2);
        waitFor("the second retailer's totals", () -> texts().contains("Rs. 250.0"));
        ((android.widget.Spinner) view(R.id.spinner_productCategory)).setSelection(1);
        advance(100); // the next frames lay the spinner out, which reports the selection
        waitFor("the category's products", () -> texts().contains("Tile Fix"));
        click(R.id.layout_add_to_cart);
        String added = request("POST /bpd/placeOrder/addToCart").body;
        assertTrue(added, added.contains("\"bpdCode\":\"R10\"") && added.contains("\"shipToAddress1\":\"12 MG Road\""));
    }

    /** A BPD retailer's request for itself and a second retailer goes to the cart with the second card's address too. */
    @Test
    public void bpdRetailerRequestForTwoRetailersSendsTheSecondCardsAddress() {
        openBpdRequestForItselfAndOmHardware("{\"orderSummaryDetail\":[{\"sapCode\":\"1000123\",\"customerName\":\"Self\","
                + "\"count\":1,\"cost\":250.0},{\"sapCode\":\"R10\",\"customerName\":\"Om Hardware\",\"count\":1,\"cost\":250.0}]}");
        for (int edit : new int[] {R.id.iconeditView, R.id.iconeditView2}) {
            click(edit);
            openPopup(R.id.selectAddressLayout);
            popupPick("12 MG Road");
            click(R.id.button_address_done);
        }
        click(R.id.proceed_tocart);
        String added = request("POST /bpd/placeOrder/addToCart").body;
        assertTrue(added, added.contains("\"sapCode\":\"R10\"") && added.contains("\"customerName\":\"Om Hardware\""));
    }

    /** Each card of a BPD retailer's request for itself and a second retailer shows its own retailer's totals. */
    @Test
    public void bpdRetailerRequestCardsShowTheirOwnTotals() {
        openBpdRequestForItselfAndOmHardware("{\"orderSummaryDetail\":[{\"sapCode\":\"1000123\",\"customerName\":\"Self\","
                + "\"count\":2,\"cost\":500.0},{\"sapCode\":\"R10\",\"customerName\":\"Om Hardware\",\"count\":1,\"cost\":250.0}]}");
        click(R.id.iconeditView2);
        openPopup(R.id.selectAddressLayout);
        popupPick("12 MG Road");
        click(R.id.button_address_done);
        Class<com.ralsazo.oua.views.bpddevelopments.RetailerBpdPlaceOrderFragment> request =
                com.ralsazo.oua.views.bpddevelopments.RetailerBpdPlaceOrderFragment.class;
        waitFor("the second card's totals", () -> text(request, R.id.Retailer_costTextView).equals("(\u20b9250.0)"));
        assertEquals("(\u20b9500.0)", text(request, R.id.self_costTextView));
        assertEquals("2", text(request, R.id.self_total_items));
    }

    /** A dispatched BPD request the server lists without its order details is listed with zero totals. */
    @Test
    public void bpdRetailersDispatchedRequestWithoutOrderDetailsIsListed() {
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 200, "[{\"requestId\":\"REQ9\",\"createdDate\":\"2026-12-10T10:15:00\","
                + "\"orderNo\":\"4500001\",\"shipToName\":\"Pune site\",\"bundleName\":\"Dry Mix\",\"isFav\":false}]");
        new Login("role_ret", "ZBPD").save();
        start();
        click("Request");
        click(app().getString(R.string.label_tabs_view_request));
        click("Dispatched");
        waitFor("the dispatched request", () -> orderNo(DISPATCHED) != null);
        assertTrue(texts().toString(), texts().containsAll(Arrays.asList("Pune site", "0 Ltrs", "0.0 MT")));
    }

    /** An ongoing BPD request for one retailer, found by a search, shows no second retailer of the request shown there before. */
    @Test
    public void bpdRetailersSearchedOngoingRequestShowsOnlyItsOwnRetailer() {
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 200, "[{\"requestId\":\"REQ1\",\"orderNo\":\"4500001\","
                + "\"shipToName\":\"Pune site\",\"bundleName\":\"Dry Mix\",\"isFav\":false,\"orderDetails\":{\"totalItemCount\":3,"
                + "\"totalLiquid\":0,\"totalDry\":1.5,\"totalBlocks\":0,\"orderSummaryDetail\":[{\"sapCode\":\"R9\","
                + "\"customerName\":\"Shree Traders\",\"count\":2},{\"sapCode\":\"R10\",\"customerName\":\"Om Hardware\",\"count\":1}]}},"
                + "{\"requestId\":\"REQ2\",\"orderNo\":\"4500002\",\"shipToName\":\"Pune site\",\"bundleName\":\"Dry Mix\",\"isFav\":false,"
                + "\"orderDetails\":{\"totalItemCount\":1,\"totalLiquid\":0,\"totalDry\":0.5,\"totalBlocks\":0,\"orderSummaryDetail\":["
                + "{\"sapCode\":\"R11\",\"customerName\":\"Ganesh Stores\",\"count\":1}]}}]");
        new Login("role_ret", "ZBPD").save();
        start();
        click("Request");
        click(app().getString(R.string.label_tabs_view_request));
        click("Ongoing");
        waitFor("the ongoing requests", () -> orderNo(ONGOING) != null && texts().contains("Om Hardware"));
        assertTrue(texts().toString(), !shows(search(orderNo(ONGOING), "REQ2", "Ganesh Stores", "REQ1"), "Om Hardware"));
    }

    /** A dispatched BPD request listed without its order details, found by a search, shows no retailer of the request shown there before. */
    @Test
    public void bpdRetailersSearchedDispatchedRequestWithoutOrderDetailsShowsNoEarlierRetailer() {
        backend.answer("GET /bpd/placeOrder/getOngoingDispatchList", 200, "[{\"requestId\":\"REQ1\",\"orderNo\":\"4500001\","
                + "\"shipToName\":\"Pune site\",\"bundleName\":\"Dry Mix\",\"isFav\":false,\"orderDetails\":{\"totalItemCount\":3,"
                + "\"totalLiquid\":0,\"totalDry\":1.5,\"totalBlocks\":0,\"orderSummaryDetail\":[{\"sapCode\":\"R9\","
                + "\"customerName\":\"Shree Traders\",\"count\":2,\"cost\":330.0},{\"sapCode\":\"R10\",\"customerName\":\"Om Hardware\",\"count\":1}]}},"
                + "{\"requestId\":\"REQ2\",\"orderNo\":\"4500002\",\"shipToName\":\"Pune site\",\"bundleName\":\"Dry Mix\",\"isFav\":false}]");
        new Login("role_ret", "ZBPD").save();
        start();
        click("Request");
        click(app().getString(R.string.label_tabs_view_request));
        click("Dispatched");
        waitFor("the dispatched requests", () -> orderNo(DISPATCHED) != null && texts().contains("Om Hardware"));
        android.view.View page = search(orderNo(DISPATCHED), "REQ2", "4500002", "REQ1");
        assertTrue(texts().toString(), !shows(page, "Om Hardware") && !shows(page, "\u20b9330.0"));
    }

    /** A favourite BPD request for one retailer, found by a search, shows no second retailer of the request shown there before. */
    @Test
    public void bpdRetailersSearchedFavouriteRequestShowsNoEarlierSecondRetailer() {
        backend.answer("GET /bpd/placeOrder/getOrderList", 200, "[{\"requestId\":\"REQ1\",\"shipToName\":\"Pune site\",\"bundleName\":\"Dry Mix\","
                + "\"orderDetails\":{\"totalItemCount\":3,\"totalLiquid\":0,\"totalDry\":1.5,\"totalBlocks\":0,\"orderSummaryDetail\":["
                + "{\"sapCode\":\"R9\",\"customerName\":\"Shree Traders\",\"count\":2},{\"sapCode\":\"R10\",\"customerName\":\"Om Hardware\",\"count\":1}]}},"
                + "{\"requestId\":\"REQ2\",\"shipToName\":\"Pune site\",\"bundleName\":\"Dry Mix\",\"orderDetails\":{\"totalItemCount\":1,"
                + "\"totalLiquid\":0,\"totalDry\":0.5,\"totalBlocks\":0,\"orderSummaryDetail\":[{\"sapCode\":\"R11\",\"customerName\":\"Ganesh Stores\",\"count\":1}]}}]");
        new Login("role_ret", "ZBPD").save();
        start();
        click("Request");
        click(app().getString(R.string.label_tabs_view_request));
        click("Favourites");
        // Read on the Favourites page: the Drafts page beside it lists the same requests.
        waitFor("the favourite requests", () -> page(13) != null && shows(page(13), "Om Hardware"));
        assertTrue(texts().toString(), !shows(search(page(13), "REQ2", "REQ2", "REQ1"), "Om Hardware"));
    }

    /** A sent BPD request without retailer summaries, found by a search, shows no quantities of the request shown there before. */
    @Test
    public void bpdRetailersSearchedSentRequestShowsNoEarlierRetailersQuantities() {
        backend.answer("GET /bpd/placeOrder/getRetailerRequestList", 200, "[{\"requestId\":\"REQ1\",\"shipToName\":\"Pune site\","
                + "\"bundleName\":\"Dry Mix\",\"status\":\"Pending\",\"isFav\":false,\"orderDetails\":{\"totalCost\":\"500\","
                + "\"totalItemCount\":2,\"totalLiquid\":4,\"totalDry\":\"1.5\",\"totalBlocks\":\"0\",\"orderSummaryDetail\":[{\"sapCode\":\"R9\","
                + "\"customerName\":\"Shree Traders\",\"count\":2,\"dry\":0.7,\"liquid\":4,\"blocks\":0}]}},"
                + "{\"requestId\":\"REQ2\",\"shipToName\":\"Pune site\",\"bundleName\":\"Dry Mix\",\"status\":\"Pending\",\"isFav\":false,"
                + "\"orderDetails\":{\"totalCost\":\"250\",\"totalItemCount\":1,\"totalLiquid\":0,\"totalDry\":\"0.5\",\"totalBlocks\":\"0\"}}]");
        new Login("role_ret", "ZBPD").save();
        start();
        click("Request");
        click(app().getString(R.string.label_tabs_view_request));
        waitFor("the sent requests", () -> texts().contains("REQ1") && texts().contains("0.7 MT"));
        assertTrue(texts().toString(), !shows(search(view("REQ1"), "REQ2", "REQ2", "REQ1"), "0.7 MT"));
    }

    /** A BPD retailer signed in, with a saved cart (count 1) for itself alone of the bundle Dry Mix, and one other retailer. */
    private void answerSavedCartForItself() {
        backend.answer("GET /bpd/order/v2/cart/count/1000123", 200, "{\"cartCount\":1}");
        backend.answer("GET /bpd/order/v2/getBundles", 200, "[{\"name\":\"Dry Mix\",\"type\":\"Plant\",\"materials\":[\"Tile Fix\"]}]");
        backend.answer("getBpdRetailersListV2", data("getBpdRetailersListV2", "{\"__typename\":\"BpdRetailers\",\"retailerDetails\":[{"
                + "\"__typename\":\"RetailerDetail\",\"bpdCode\":\"1000123\",\"retailerCode\":\"R10\",\"retailerName\":\"Om Hardware\","
                + "\"plantCode\":\"P1\",\"cityCode\":\"PN\",\"cityDesc\":\"Pune\",\"frequency\":3}]}"));
        backend.answer("GET /bpd/placeOrder/getCartDetails", 200, "{\"orderRefNo\":\"ORD5\",\"bundleName\":\"Dry Mix\",\"deliveryDate\":\"2099-01-01\","
                + "\"deliverySlot\":\"10:00 AM - 12:00 PM\",\"orderAddress\":[" + cartAddress("Self", "1000123") + "]}");
        new Login("role_ret", "ZBPD").save();
    }

    /** A restored cart for the retailer alone keeps its card removable: removing it asks the server to drop that retailer. */
    @Test
    public void bpdRetailersRestoredOneRetailerCartCardIsRemoved() {
        answerSavedCartForItself();
        backend.answer("GET /bpd/placeOrder/getOrderSummary", 200, "{\"totalItemCount\":1,\"totalCost\":250.0,"
                + "\"orderSummaryDetail\":[{\"sapCode\":\"1000123\",\"customerName\":\"Self\",\"count\":1,\"cost\":250.0}]}");
        backend.answer("DELETE /bpd/placeOrder/removePersona", 200, "{\"responseMessage\":\"Removed\"}");
        start();
        click("Request");
        click(R.id.toggleButton_date_two);
        waitFor("the bundles", () -> texts().contains("Dry Mix"));
        click(R.id.bundleCheckbox);
        request("GET /bpd/placeOrder/getCartDetails");
        waitFor("the tab's loads", () -> backend.quiet(200));
        long carts = backend.requests().stream().filter(r -> r.route.equals("GET /bpd/placeOrder/getCartDetails")).count();
        click(R.id.linearLayoutShipToHolder); // the first tap with a saved cart reloads it
        waitFor("the reloaded cart", () -> backend.requests().stream()
                .filter(r -> r.route.equals("GET /bpd/placeOrder/getCartDetails")).count() > carts && backend.quiet(200));
        click(R.id.deleteCardOne);
        click(R.id.btnDone);
        assertEquals("1000123", request("DELETE /bpd/placeOrder/removePersona").header("sapCode"));
    }

    /** A saved cart is reloaded by the first tap on the ship-to, before any date or bundle is picked. */
    @Test
    public void bpdRetailersSavedCartReloadedByTheFirstShipToTap() {
        answerSavedCartForItself();
        start();
        click("Request");
        click(R.id.linearLayoutShipToHolder);
        waitFor("the saved cart's bundle", () -> texts().contains("Bundle Selected: Dry Mix"));
    }
}
