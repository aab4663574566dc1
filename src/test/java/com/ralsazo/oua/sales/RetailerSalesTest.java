package com.ralsazo.oua.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.R;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.views.retailersales.V2EnterSalesFragment;
import com.ralsazo.oua.views.retailersales.V2ViewSalesFragment;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** L6: More -> Retailer sales with a saved Trade dealer login that has retailer sales: the month's entered sales viewed. */
@Config(qualifiers = "w360dp-h1600dp")
public class RetailerSalesTest extends ContainerRun {

    @Test
    public void enteredSalesViewed() {
        backend.answer("GET /retailer/getViewSaleDetailsForCurrentMonth", 200, "{\"approvedQty\":\"40\",\"modifiedQty\":\"5\","
                + "\"pendingQty\":\"10\",\"autoSubmittedQty\":\"2\",\"saleEntryDealer\":[{\"invoiceNo\":\"INV77\",\"saleEntryStatus\":\"Approved\","
                + "\"existingRetailersList\":[{\"retailerName\":\"Shree Traders\",\"retailerCode\":\"2000456\",\"retailerOrderedQty\":\"5\"}],"
                + "\"addedRetailersList\":[{\"retailerName\":\"Om Hardware\",\"retailerCode\":\"2000789\",\"retailerOrderedQty\":\"3\"}]}]}");
        openRetailerSales("View Sales");
        waitFor("the viewed sales", () -> texts().contains("2 Auto-submitted Self Qty."));
        assertTrue(texts().toString(), texts().contains("40"));
        waitFor("the invoice's retailers", () -> texts().containsAll(Arrays.asList("#INV77", "Shree Traders", "5 MT", "Om Hardware", "2000789")));
        assertEquals("1000123", backend.last("GET /retailer/getViewSaleDetailsForCurrentMonth").header("sapCode"));
    }

    @Test
    public void saleEnteredForAnInvoice() {
        backend.answer("GET /retailer/getSaleEntryDetails", 200, "{\"noOfCards\":\"1\",\"fromDate\":\"2026-12-01\",\"toDate\":\"2026-12-14\","
                + "\"salesEntryDealer\":[{\"invoiceNo\":\"INV88\",\"selfQty\":20,\"totalQty\":\"20\",\"productName\":\"OPC 53\","
                + "\"salesEntryRetailer\":[{\"retailerName\":\"Shree Traders\",\"retailerCode\":\"2000456\",\"retailerOrderedQty\":\"5\"}]}]}");
        backend.answer("POST /retailer/saveSalesEntry", 200, "{\"responseMessage\":\"saved\"}");
        openRetailerSales("Enter Sales");
        waitFor("the invoice", () -> texts().contains("#INV88"));
        assertTrue(texts().toString(), texts().contains("Shree Traders") && texts().contains("2000456") && texts().contains("5 MT"));
        click(R.id.buttonConfirmEnd);
        click(R.id.confirmButton);
        JsonObject body = JsonParser.parseString(request("POST /retailer/saveSalesEntry").body).getAsJsonObject();
        assertEquals("INV88", body.get("invoiceNo").getAsString());
        assertEquals("1000123", body.get("dealerSapCode").getAsString());
        assertEquals("20.0", body.get("selfQty").getAsString());
        JsonObject retailer = body.getAsJsonArray("existingRetailersList").get(0).getAsJsonObject();
        assertEquals("2000456", retailer.get("retailerCode").getAsString());
        assertEquals(5.0, retailer.get("retailerOrderedQty").getAsDouble(), 0);
        waitFor("the confirmation", () -> toasted(app().getString(R.string.retailer_added_successfully)));
    }

    @Test
    public void savedSaleLeavesTheListWhenNoEntryIsLeft() {
        backend.answer("GET /retailer/getSaleEntryDetails", 200, "{\"noOfCards\":\"1\",\"fromDate\":\"2026-12-01\",\"toDate\":\"2026-12-14\","
                + "\"salesEntryDealer\":[{\"invoiceNo\":\"INV88\",\"selfQty\":20,\"totalQty\":\"20\",\"productName\":\"OPC 53\"}]}");
        backend.answer("POST /retailer/saveSalesEntry", 200, "{\"responseMessage\":\"saved\"}");
        openRetailerSales("Enter Sales");
        waitFor("the invoice", () -> texts().contains("#INV88"));
        backend.answer("GET /retailer/getSaleEntryDetails", 200, "{\"noOfCards\":\"0\",\"fromDate\":\"2026-12-01\",\"toDate\":\"2026-12-14\",\"salesEntryDealer\":[]}");
        click(R.id.buttonConfirmEnd);
        click(R.id.confirmButton);
        waitFor("the reloaded count", () -> "0".equals(text(V2EnterSalesFragment.class, R.id.noofcards)));
        assertFalse(texts().toString(), texts().contains("#INV88"));
        assertEquals(View.VISIBLE, screen(V2EnterSalesFragment.class).getView().findViewById(R.id.textView_no_data).getVisibility());
    }

    @Test
    public void viewSalesBackOnTheCurrentMonthAfterLeavingLastMonth() {
        backend.answer("GET /retailer/getViewSaleDetailsForLastMonth", 200, "{\"approvedQty\":\"7\",\"saleEntryDealer\":[]}");
        openRetailerSales("View Sales");
        screen(V2ViewSalesFragment.class).getView().findViewById(R.id.text_LastMonth).performClick();
        waitFor("last month", () -> backend.last("GET /retailer/getViewSaleDetailsForLastMonth") != null);
        click("Enter Sales");
        click("View Sales");
        TextView current = screen(V2ViewSalesFragment.class).getView().findViewById(R.id.text_currentMonth);
        TextView last = screen(V2ViewSalesFragment.class).getView().findViewById(R.id.text_LastMonth);
        assertEquals(app().getColor(R.color.white), current.getCurrentTextColor());
        assertEquals(app().getColor(R.color.black), last.getCurrentTextColor());
    }

    /** From the start of a Trade dealer with retailer sales to the given tab of More -> Retailer sales. */
    private static void openRetailerSales(String tab) {
        new Login("role_del", "ZGTR").save();
        new AppSharedPreferences(app()).setIsRetailerSales(true);
        start();
        click("More");
        click(R.id.relativeLayout_retailer_sales);
        click(tab);
    }
}
