package com.ralsazo.oua.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralsazo.oua.R;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.LoginActivity;
import com.ralsazo.oua.retailerviews.RetailerHomeFragment;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.Shadows;

/** R1-R7: the retailer app, from the start with a saved retailer login. */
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
            + "\"startTime\":\"08:00\",\"endTime\":\"12:00\"}]}";
    private static final String DEALERS = "{\"__typename\":\"RetailersDealerList\",\"responseMessage\":\"ok\",\"customerCode\":\"1000123\","
            + "\"retailerList\":[{\"__typename\":\"Retailer\",\"fullName\":\"Shree Traders\",\"photoSnap\":null,"
            + "\"sapCode\":\"2000456\",\"clpId\":null,\"city\":\"Pune\",\"userType\":\"dealer\",\"shipToCode\":[]}]}";

    @Test
    public void requestNeedsDealerAndQuantity() {
        backend.answer("getOrderMasterdata", data("getOrderMasterdata", MASTER));
        backend.answer("getRetailersDealerList", data("getRetailersDealerList", DEALERS));
        backend.answer("GET /shipToList", 200, "[{\"responseMessage\":\"ok\",\"shipToCode\":\"S1\",\"shipToName\":\"Pune site\"}]");
        new Login("role_ret", "ZGTR").save();
        start();
        click("Request");
        waitFor("the products", () -> texts().contains("OPC Grade"));
        click("OPC Grade");
        click(R.id.button_next);
        assertEquals(app().getString(R.string.select_dealer), toast());

        click(R.id.toggle_order_self_check);
        waitFor("the dealers", () -> texts().contains("Shree Traders"));
        pick("Shree Traders");
        assertEquals("2000456", request("GET /master/orders/shiptolist").header("sapcode"));
        waitFor("the dealer", () -> ((android.widget.TextView) view(R.id.textView_label_self)).getText().toString().equals("Shree Traders"));
        click(R.id.button_next);
        assertEquals(app().getString(R.string.enter_dealer_quantity), toast());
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
}
