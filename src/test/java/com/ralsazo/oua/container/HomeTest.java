package com.ralsazo.oua.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.views.CreditInformationFragment;
import com.ralsazo.oua.views.HomeBPDFragment;
import com.ralsazo.oua.views.HomeFragment;
import com.ralsazo.oua.views.HomeFragmentRMC;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.util.AppSharedPreferences;

import org.junit.Test;

import java.util.Arrays;

/**
 * The home tab a dealer (Trade, RMC) and a BPD dealer land on, from the start with a saved login, and the RMC
 * and BPD homes' cash-discount card; a query refused with 401 refreshes the token (users/refreshToken) and is asked
 * again with the new one.
 */
public class HomeTest extends ContainerRun {

    private static final String ORDERS = "{\"__typename\":\"DashBoardOverview\",\"responseMessage\":\"ok\","
            + "\"orderOverviewVO\":{\"__typename\":\"OrderOverviewVO\",\"pendingAck\":12.0,\"onGoing\":30.0,"
            + "\"dispatchedToday\":5.0,\"dispatchedYesterday\":8.0,\"dispatchedMTD\":40.0},\"salesOverviewDetailsVo\":null,"
            + "\"creditInformationDetails\":null,\"networkOverviewVO\":[],\"orderStatusOverviewVO\":null,"
            + "\"outStandingBalanceDetailsVo\":null,\"requestOverviewVORes\":null}";
    private static final String CREDIT = "{\"__typename\":\"Creditinformation\",\"responseMessage\":\"ok\","
            + "\"dealerId\":\"1000123\",\"totalcreditLimit\":\"100000\",\"outStandingAmount\":\"25000\","
            + "\"avaliableCreditLimit\":\"75000\",\"amountPayableFirstSlab\":\"0\",\"netValue\":\"1200\"}";
    private static final String CASH_DISCOUNT = "{\"__typename\":\"CashDiscountDetails\",\"responseMessage\":\"ok\","
            + "\"cashDiscountList\":[{\"__typename\":\"CashDiscount\",\"responseMessage\":\"ok\",\"customerCode\":\"1000123\","
            + "\"invoiceno\":\"INV-42\",\"invoicedate\":\"2026-03-05\",\"invoiceduedate\":\"2026-03-20\","
            + "\"cdamtinvbasedonhighestslab\":\"300\",\"opportunitygained\":\"0\",\"invoiceqty\":\"12.5\","
            + "\"cdRateHighestSlab\":\"125.5\",\"totalAmount\":\"45000\",\"netValue\":\"1500\"}]}";

    /** Taps the home's cash-discount card: the discount details of the saved SAP code show. */
    private static void cashDiscountFromTheCard() {
        backend.answer("getCashDiscountDetails", data("getCashDiscountDetails", CASH_DISCOUNT));
        click(R.id.tblrDirectDiscountDetails);
        waitFor("the cash-discount details", () -> texts().contains("INV-42"));
        assertTrue(texts().toString(),
                texts().containsAll(Arrays.asList("Discount details", "05 Mar 26", "12.5 MT", "1,500", "45,000")));
        assertEquals("Rate \u20b9 125.5/MT", text(CreditInformationFragment.class, R.id.tvRate));
        assertEquals("1000123", backend.last("getCashDiscountDetails").variables.get("sapCode").getAsString());
    }

    @Test
    public void tradeDealerHomeShowsOrdersLeadsAndCredit() {
        backend.answer("getDashBoardOverview", data("getDashBoardOverview", ORDERS));
        backend.answer("getLeadCount", data("getLeadCount", "{\"__typename\":\"LeadCount\",\"responseMessage\":\"ok\","
                + "\"leadCount\":7,\"ultratechleadCount\":3,\"leadPotential\":0,\"ultratechleadPotential\":45.0}"));
        backend.answer("getCreditinformation", data("getCreditinformation", CREDIT));
        new Login("role_del", "ZGTR").save();
        start();
        assertTrue(current() instanceof ContainerActivity);
        waitFor("the order overview", () -> text(HomeFragment.class, R.id.textView_pending_acknowledge_value).equals("12 MT"));
        assertEquals("30 MT", text(HomeFragment.class, R.id.textView_ongoing_orders_value));
        waitFor("the lead count", () -> text(HomeFragment.class, R.id.textView_label_ihb_value_plus_value).equals("7"));
        assertEquals("3", text(HomeFragment.class, R.id.textView_ultraTech_count));
        assertEquals("1000123", backend.last("getDashBoardOverview").variables.get("sapCode").getAsString());
        View loader = screen(HomeFragment.class).getView().findViewById(R.id.ivProgress);
        waitFor("the loader hidden with its holder", () -> !loader.isShown());
        waitFor("the book-service strip", () -> texts().contains("Mobile Concrete Lab"));

        click(R.id.text_refresh);
        waitFor("the credit", () -> text(HomeFragment.class, R.id.textView_total_credit).equals("100,000.00"));
        assertEquals("75,000.00", text(HomeFragment.class, R.id.textView_available_credit_value));
        assertEquals("1000123", backend.last("getCreditinformation").variables.get("sapCode").getAsString());
    }

    @Test
    public void rmcHomeShowsDispatchesInCubicMetresAndItsCashDiscount() {
        backend.answer("getRmcDashBoardOverview", data("getRmcDashBoardOverview", ORDERS));
        new Login("role_del", "ZUMN").save();
        start();
        waitFor("the RMC overview", () -> screen(HomeFragmentRMC.class) != null
                && text(HomeFragmentRMC.class, R.id.textView_dispatched_value).equals("40 Cum"));
        assertEquals("8 Cum", text(HomeFragmentRMC.class, R.id.textView_pending_acknowledge_value));
        assertEquals("5 Cum", text(HomeFragmentRMC.class, R.id.textView_ongoing_orders_value));
        assertNotNull(backend.last("getRMCMonthSalesDetails"));
        cashDiscountFromTheCard();
    }

    @Test
    public void bpdHomeShowsBpdCreditAndItsCashDiscount() {
        backend.answer("getCreditinformationBpd", data("getCreditinformationBpd", CREDIT));
        new Login("role_bpd", "ZBPD").save();
        start();
        waitFor("the BPD credit", () -> screen(HomeBPDFragment.class) != null
                && text(HomeBPDFragment.class, R.id.textView_total_credit).equals("100,000.00"));
        assertEquals("25,000.00", text(HomeBPDFragment.class, R.id.textView_outstanding_amount_value));
        assertEquals("1000123", backend.last("getCreditinformationBpd").variables.get("bpdCode").getAsString());
        cashDiscountFromTheCard();
    }

    @Test
    public void unauthorizedOverviewRefreshesTokenAndAsksAgain() {
        backend.answer("getDashBoardOverview", "{\"data\":{\"getDashBoardOverview\":null},"
                + "\"errors\":[{\"message\":\"Unauthorized\",\"errorType\":\"401\"}]}");
        backend.answer("POST /users/refreshToken", "{\"access_token\":\"new-token\",\"refresh_token\":\"new-refresh\"}");
        new Login("role_del", "ZGTR").mobile("9876500000").save();
        start();
        request("POST /users/refreshToken");
        JsonObject refresh = JsonParser.parseString(backend.requests().stream()
                .filter(r -> r.route.equals("POST /users/refreshToken")).findFirst().get().body).getAsJsonObject();
        assertEquals("refresh-token", refresh.get("refreshToken").getAsString());
        assertEquals("9876500000", refresh.get("userName").getAsString());
        backend.answer("getDashBoardOverview", data("getDashBoardOverview", ORDERS));
        waitFor("the overview asked with the new token", () -> backend.last("getDashBoardOverview") != null
                && "Bearer new-token".equals(backend.last("getDashBoardOverview").header("Authorization")));
        waitFor("the order overview", () -> text(HomeFragment.class, R.id.textView_pending_acknowledge_value).equals("12 MT"));
        assertEquals("new-refresh", new AppSharedPreferences(app()).getRefreshToken());
    }

    @Test
    public void monthSalesWithAPreviousMonthButNoStatus() {
        backend.answer("getMonthSalesDetails", data("getMonthSalesDetails", "{\"__typename\":\"MonthSalesDetails\","
                + "\"currentSalesDate\":\"2026-12-01\",\"currentTotalQuantity\":120.0,\"previousMonthSalesDate\":\"2026-11-01\","
                + "\"previousMonthTotalQuantity\":250.0,\"previousMonthSalesStatus\":null}"));
        new Login("role_del", "ZGTR").save();
        start();
        waitFor("this month's sales", () -> text(HomeFragment.class, R.id.textView_current_month_value).equals("120"));
        assertEquals("250", text(HomeFragment.class, R.id.textView_last_month_value));
    }

    @Test
    public void cashDiscountShowsALargeInvoiceTotalInFull() {
        backend.answer("getRmcDashBoardOverview", data("getRmcDashBoardOverview", ORDERS));
        new Login("role_del", "ZUMN").save();
        start();
        waitFor("the RMC overview", () -> screen(HomeFragmentRMC.class) != null
                && text(HomeFragmentRMC.class, R.id.textView_dispatched_value).equals("40 Cum"));
        backend.answer("getCashDiscountDetails", data("getCashDiscountDetails",
                CASH_DISCOUNT.replace("\"totalAmount\":\"45000\"", "\"totalAmount\":\"123456789\"")));
        click(R.id.tblrDirectDiscountDetails);
        waitFor("the cash-discount details", () -> texts().contains("INV-42"));
        assertTrue(texts().toString(), texts().contains("123,456,789"));
    }
}
