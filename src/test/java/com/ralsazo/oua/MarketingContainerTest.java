package com.ralsazo.oua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralsazo.oua.main.LoginActivity;
import com.ralsazo.oua.multi.MultiRetailerOrderTest;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;

import org.junit.Test;

/**
 * The marketing user's container: a saved role_marketing login opens it on CLP lifting, the
 * centre toggle opens the order hub, and More shows the marketing dashboard.
 */
public class MarketingContainerTest extends AppRun {

    @Test
    public void marketingLoginOpensContainerWithLiftingOrdersAndMore() {
        new Login("role_marketing", "ZGTR").sapCode("1000777").save();
        start();
        waitFor("the marketing container", () -> current() instanceof MarketingUserContainerActivity);
        MarketingUserContainerActivity container = (MarketingUserContainerActivity) current();

        assertEquals(3, container.tabLayout.getTabCount());
        assertEquals(app().getString(R.string.lable_clp_lifting), container.tabLayout.getTabAt(0).getText().toString());
        assertEquals(app().getString(R.string.lable_orders), container.tabLayout.getTabAt(1).getText().toString());
        assertEquals(app().getString(R.string.label_landing_tab_more), container.tabLayout.getTabAt(2).getText().toString());
        assertEquals(0, container.tabLayout.getSelectedTabPosition());

        click(R.id.toglTabOrders);
        assertEquals(1, container.tabLayout.getSelectedTabPosition());
        assertTrue(container.toglTabOrders.isChecked());
        assertTrue(fragments().toString(), fragments().contains("MarketingUserOrderFragmentTab"));
        assertEquals("1000777", request("getOngoingDealerOrdersBySapcode").variables.get("sapCode").getAsString());

        container.tabLayout.getTabAt(2).view.performClick();
        settle();
        assertEquals(2, container.tabLayout.getSelectedTabPosition());
        assertFalse(container.toglTabOrders.isChecked());
        assertFalse(container.getSupportActionBar().isShowing());
        assertTrue(fragments().toString(), fragments().contains("MarketingUserMoreDashboardFragment"));
    }

    /** More shows the saved user and logs out through users/mobileLogout to the login screen. */
    @Test
    public void moreShowsUserAndLogsOut() {
        backend.answer("POST /users/mobileLogout", 200, "{\"responseMessage\":\"ok\"}");
        new Login("role_marketing", "ZGTR").sapCode("1000777").name("Mira", "Rao").save();
        start();
        waitFor("the marketing container", () -> current() instanceof MarketingUserContainerActivity);
        ((MarketingUserContainerActivity) current()).tabLayout.getTabAt(2).view.performClick();
        settle();
        assertTrue(texts().toString(), texts().contains("Mira Rao"));
        assertTrue(texts().toString(), texts().contains("1000777"));

        click(R.id.textView_logout);
        click(R.id.btnDoLogout);
        waitFor("the login screen", () -> current() instanceof LoginActivity);
        assertTrue(backend.last("POST /users/mobileLogout").body.contains("userName"));
    }

    private static final String ONGOING = "{\"data\":{\"getOngoingDealerOrdersBySapcode\":{\"__typename\":\"OngoingOrders\","
            + "\"ongoingOrders\":[{\"__typename\":\"OngoingOrder\",\"orderId\":\"ORD4411\",\"productId\":\"P1\",\"productAlias\":\"OPC 53\","
            + "\"totalOrderQuantity\":\"20\",\"shipToId\":\"S1\",\"shipToName\":\"Site Beta\",\"orderPlacedDate\":\"2026-12-01T10:00:00.000\","
            + "\"orderStatus\":\"ONGOING\",\"favourite\":false,\"orderDetailsList\":[{\"__typename\":\"OrderDetail\",\"customerId\":\"1000777\","
            + "\"customerName\":\"Self\",\"retailer1Quantity\":\"20\",\"totalOrderQuantity\":\"20\",\"selfOrder\":true}]}]}}}";

    /** The order hub's ongoing list shows the stand-in's order for the saved SAP code; its star marks it a favourite. */
    @Test
    public void ordersListShowsOngoingOrder() {
        backend.answer("getOngoingDealerOrdersBySapcode", ONGOING);
        new Login("role_marketing", "ZGTR").sapCode("1000777").save();
        start();
        waitFor("the marketing container", () -> current() instanceof MarketingUserContainerActivity);
        click(R.id.toglTabOrders);
        waitFor("the ongoing order", () -> texts().contains("#ORD4411") && texts().contains("Site Beta"));
        assertEquals("1000777", request("getOngoingDealerOrdersBySapcode").variables.get("sapCode").getAsString());

        backend.answer("updateFavoriteOrderStatus", "{\"data\":{\"updateFavoriteOrderStatus\":{\"__typename\":\"FavouriteOrder\","
                + "\"responseMessage\":\"ok\",\"orderId\":\"ORD4411\"}}}");
        click(R.id.toggle_ongoing_favourite_check);
        waitFor("the favourite toast", () -> toasted(app().getString(R.string.order_added_favourites)));
        assertEquals("ORD4411", request("updateFavoriteOrderStatus").variables.get("orderId").getAsString());
        assertTrue(request("updateFavoriteOrderStatus").variables.get("isFavourite").getAsBoolean());
    }

    /**
     * With reverse parchi and SCPI, the order hub's New Request tab lists driver requests, and one is turned
     * into an order through its summary.
     */
    @Test
    public void driverRequestTurnedIntoAnOrder() {
        backend.answer("getDriverRequests", DriverRequestsTest.REQUESTS);
        backend.answer("POST /place/driver/request/77", "{\"responseMessage\":\"Order placed\",\"orderIdSAP\":\"SO4412\","
                + "\"pickupCode\":\"8890\"}");
        new Login("role_marketing", "ZGTR").sapCode("1000123").save();
        AppSharedPreferences preferences = new AppSharedPreferences(app());
        preferences.setisScpi(true);
        preferences.setisReverseParchi(true);
        start();
        waitFor("the marketing container", () -> current() instanceof MarketingUserContainerActivity);
        click(R.id.toglTabOrders);
        click("New Request");
        click("Driver Requests");
        assertEquals("1000123", request("getDriverRequests").variables.get("sapCode").getAsString());
        waitFor("a driver request", () -> texts().contains("Raju"));

        click(R.id.button_confirm);
        settle();
        assertTrue(fragments().toString(), fragments().contains("DriverRequestSummaryFragment"));
        click(R.id.button_place_order);
        request("POST /place/driver/request/77");
        waitFor("the acknowledgement", () -> fragments().contains("DriverAcknowledgeFragment"));
        assertTrue(texts().toString(), String.join(" ", texts()).contains("SO4412"));
    }

    /** More's Leads tile opens the IHB leads of the saved SAP code. */
    @Test
    public void moreOpensTheLeads() {
        backend.answer("GET /leads/allIHBLeads", 200, "{\"ihbList\":[{\"leadId\":\"55\",\"leadname\":\"Ravi Kumar\","
                + "\"contactNo\":\"9123456780\",\"area\":\"1200\",\"status\":\"Open\",\"stage\":\"Plinth\"}]}");
        new Login("role_marketing", "ZGTR").sapCode("1000777").save();
        start();
        waitFor("the marketing container", () -> current() instanceof MarketingUserContainerActivity);
        ((MarketingUserContainerActivity) current()).tabLayout.getTabAt(2).view.performClick();
        settle();
        click(app().getString(R.string.label_leads));
        click("IHB Leads");
        waitFor("the lead", () -> texts().contains("Ravi Kumar"));
        assertTrue(fragments().toString(), fragments().contains("MarketingUserLeadContainerFragment"));
        assertEquals("1000777", request("GET /leads/allIHBLeads").header("dealerId"));
    }

    /** The order hub's New Request tab lists a retailer's request for the saved SAP code; it is marked completed. */
    @Test
    public void retailerRequestCompleted() {
        backend.answer("getRequestsBySapcode", "{\"data\":{\"getRequestsBySapcode\":{\"__typename\":\"Requests\",\"responseMessage\":\"ok\","
                + "\"totalCount\":1,\"list\":[" + MultiRetailerOrderTest.request("501", "Asha Stores", "2000001", 5.0) + "]}}}");
        backend.answer("getMarkCompletedOptions", MultiRetailerOrderTest.options("getMarkCompletedOptions", "Delivered by me", "COMPLETED"));
        backend.answer("updateRequestStatus", "{\"data\":{\"updateRequestStatus\":{\"__typename\":\"Order\",\"responseMessage\":\"ok\"}}}");
        new Login("role_marketing", "ZGTR").sapCode("1000777").save();
        start();
        waitFor("the marketing container", () -> current() instanceof MarketingUserContainerActivity);
        click(R.id.toglTabOrders);
        click("New Request");
        waitFor("the request", () -> texts().contains("Asha Stores"));
        assertEquals("1000777", request("getRequestsBySapcode").variables.get("sapCode").getAsString());

        click(R.id.tblrNewRequestMarkCompleted);
        click("Delivered by me");
        click(R.id.btnOrderStatus);
        com.google.gson.JsonObject completed = request("updateRequestStatus").variables;
        assertEquals(501, completed.get("requestId").getAsInt());
        assertEquals("COMPLETED", completed.get("status").getAsString());
        assertEquals("Delivered by me", completed.get("option").getAsString());
    }

    /** An order's line in the hub's ongoing list opens its detail, fetched for the saved SAP code. */
    @Test
    public void ongoingOrderDetail() {
        backend.answer("getOngoingDealerOrdersBySapcode", ONGOING);
        backend.answer("getOngoingDealerOrderDetailByOrderId", "{\"data\":{\"getOngoingDealerOrderDetailByOrderId\":{\"__typename\":\"Detail\","
                + "\"orderId\":\"ORD4411\",\"shipToName\":\"Site Beta\",\"vehicleNumber\":\"MH12ZZ4411\",\"productAlias\":\"OPC 53\","
                + "\"totalOrderQuantity\":\"20\",\"orderStatus\":\"ONGOING\",\"customerName\":\"Self\"}}}");
        new Login("role_marketing", "ZGTR").sapCode("1000777").save();
        start();
        waitFor("the marketing container", () -> current() instanceof MarketingUserContainerActivity);
        click(R.id.toglTabOrders);
        waitFor("the ongoing order", () -> texts().contains("#ORD4411"));
        click("Self");
        waitFor("the detail", () -> fragments().contains("v2MultiretailerSelectedOrderDetailFragment") && texts().contains("MH12ZZ4411"));
        com.google.gson.JsonObject asked = request("getOngoingDealerOrderDetailByOrderId").variables;
        assertEquals("ORD4411", asked.get("orderId").getAsString());
        assertEquals("1000777", asked.get("sapCode").getAsString());
    }

    /** A draft in the hub's Drafts list reopens on the order form, prefilled. */
    @Test
    public void draftReopenedPrefilled() {
        MultiRetailerOrderTest.placeOrderData();
        backend.answer("getDraftsOrdersBySapcodeNew", MultiRetailerOrderTest.DRAFTS);
        new Login("role_marketing", "ZGTR").sapCode("1000123").save();
        start();
        waitFor("the marketing container", () -> current() instanceof MarketingUserContainerActivity);
        click(R.id.toglTabOrders);
        click("Drafts");
        waitFor("the draft", () -> texts().contains("#88"));
        assertEquals("1000123", request("getDraftsOrdersBySapcodeNew").variables.get("sapCode").getAsString());
        MultiRetailerOrderTest.rowOf("#88").findViewById(R.id.fabEdit).performClick();
        settle();
        waitFor("the draft reopened", () -> fragments().contains("OrderFragmentTab")
                && "Pune Depot".equals(((android.widget.TextView) view(R.id.textView_ship_to)).getText().toString()));
        assertTrue(((android.widget.RadioButton) view("OPC")).isChecked());
    }
}
