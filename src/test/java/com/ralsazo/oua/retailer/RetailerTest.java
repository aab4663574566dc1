package com.ralsazo.oua.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralsazo.oua.R;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.LoginActivity;
import com.ralsazo.oua.retailerviews.RetailerHomeFragment;

import org.junit.Test;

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
}
