package com.ralsazo.oua.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralsazo.oua.R;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.util.AppSharedPreferences;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** L6: More -> Retailer sales with a saved Trade dealer login that has retailer sales: the month's entered sales viewed. */
@Config(qualifiers = "w360dp-h1600dp")
public class RetailerSalesTest extends ContainerRun {

    @Test
    public void enteredSalesViewed() {
        backend.answer("GET /retailer/getViewSaleDetailsForCurrentMonth", 200, "{\"approvedQty\":\"40\",\"modifiedQty\":\"5\","
                + "\"pendingQty\":\"10\",\"autoSubmittedQty\":\"2\",\"saleEntryDealer\":[{\"invoiceNo\":\"INV77\"}]}");
        new Login("role_del", "ZGTR").save();
        new AppSharedPreferences(app()).setIsRetailerSales(true);
        start();
        click("More");
        click(R.id.relativeLayout_retailer_sales);
        click("View Sales");
        waitFor("the viewed sales", () -> texts().contains("2 Auto-submitted Self Qty."));
        assertTrue(texts().toString(), texts().contains("40"));
        assertEquals("1000123", backend.last("GET /retailer/getViewSaleDetailsForCurrentMonth").header("sapCode"));
    }
}
