package com.ralsazo.oua.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralsazo.oua.AppRun;
import com.ralsazo.oua.R;

import org.junit.Test;

import java.util.List;

/** O4: a Trade dealer opens an ongoing order line from the Orders list and sees its detail with the status stepper. */
public class TradeOrderDetailTest extends AppRun {

    /**
     * One ongoing order 4500123 with one line for Asha Stores (2000001), diNo DI42 and pickup code
     * PK77. TradeOrderActionsTest uses it too.
     */
    static final String ONGOING = "{\"data\":{\"getOngoingDealerOrdersBySapcode\":{\"__typename\":\"Ongoing\",\"ongoingOrders\":[{\"__typename\":\"OngoingOrder\","
            + "\"orderId\":\"4500123\",\"productId\":\"OPC\",\"productAlias\":\"OPC\",\"totalOrderQuantity\":\"5\",\"shipToId\":\"ST01\","
            + "\"shipToName\":\"Pune Depot\",\"shipFromId\":\"P1\",\"shipFromName\":\"Plant\",\"orderPlacedDate\":\"2026-12-14T10:00:00.000\","
            + "\"pickupCode\":\"PK77\",\"orderStatus\":\"Order placed\",\"driverMobileNo\":null,\"specialInstruction\":null,\"orderAckDate\":null,"
            + "\"dispatchSource\":\"PLANT\",\"incoTerm\":\"FOR\",\"favourite\":false,\"transporterName\":null,\"vehicleNumber\":null,"
            + "\"orderDetailsList\":[{\"__typename\":\"Detail\",\"customerId\":\"2000001\",\"customerName\":\"Asha Stores\",\"retailerCode\":\"2000001\","
            + "\"retailerName\":\"Asha Stores\",\"pinCode\":\"411001\",\"dispatchedQuantity\":0.0,\"totalOrderQuantity\":\"5\",\"invoiceDate\":null,"
            + "\"invoiceNumber\":null,\"eta\":null,\"epodStatus\":false,\"isDefer\":false,\"selfOrder\":false,\"shipFromId\":\"P1\",\"shipFromName\":\"Plant\","
            + "\"diNo\":\"DI42\",\"liId\":null,\"geofenceEntryDateTime\":null,\"transporterName\":null}]}]}}}";

    /**
     * Status Acknowledged, placed at 10:00 and acknowledged at 11:00; these times drive the
     * stepper assertions. "Call first" appears only here, so its showing marks the detail as
     * loaded. shipToAddr3 is null.
     */
    static final String DETAIL = "{\"data\":{\"getOngoingDealerOrderDetailByOrderId\":{\"__typename\":\"OngoingDetail\",\"orderId\":\"4500123\","
            + "\"orderPlacedDate\":\"2026-12-14T10:00:00.000\",\"orderStatus\":\"Acknowledged\",\"shipToId\":\"ST01\",\"shipToName\":\"Pune Depot\","
            + "\"productId\":\"OPC\",\"customerId\":\"2000001\",\"customerName\":\"Asha Stores\",\"vehicleNumber\":null,\"diNo\":\"DI42\",\"diDate\":null,"
            + "\"driverMobileNo\":null,\"shipFromId\":\"P1\",\"shipFromName\":\"Plant\",\"shipToAddr1\":\"12 Main Road\",\"shipToAddr2\":\"Kothrud\","
            + "\"shipToAddr3\":null,\"pinCode\":\"411001\",\"specialInstruction\":\"Call first\",\"totalOrderQuantity\":\"5\",\"sourceAllocatedDate\":null,"
            + "\"deliveryMobileNo\":\"9123456780\",\"orderAckDate\":\"2026-12-14T11:00:00.000\",\"dispatchSource\":\"PLANT\",\"depotCode\":\"D7\","
            + "\"retailerCode\":\"2000001\",\"retailerName\":\"Asha Stores\",\"productAlias\":\"OPC\",\"incoTerm\":\"FOR\",\"endUserMaterial\":null,"
            + "\"contactPerson\":\"Asha\",\"mobileNumber\":\"9000000002\",\"pickupCode\":\"PK77\",\"vehicleAssignedDate\":null,\"transporterName\":null,"
            + "\"liId\":null,\"rowNum\":1}}}";

    /**
     * Children are searched before the view itself, so the deepest matching retailer layer wins.
     * Only shown layers count, so hidden copies are skipped.
     */
    static View rowOf(View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        if (view.getId() == R.id.layout_retailers_first_layer && view.isShown() && texts(view).contains(text)) {
            return view;
        }
        return null;
    }

    /**
     * Flattens the text of a subtree. A TextView gives its text alone, and a group appends each
     * child's text followed by '|'. For example, TextViews "A" and "B" in one group give "A|B|",
     * so neighbouring texts never run together.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i))).append('|');
            }
        }
        return out.toString();
    }

    @Test
    public void ongoingLineOpensItsDetailWithTheStepper() {
        backend.answer("getOngoingDealerOrdersBySapcode", ONGOING);
        backend.answer("getOngoingDealerOrderDetailByOrderId", DETAIL);
        new Login("role_del", "ZGTR").save();
        start();
        click(R.id.toglTabOrders);
        click("Orders");
        waitFor("the ongoing order", () -> rowOf(current().getWindow().getDecorView(), "Asha Stores") != null);
        // The row is looked up again because the wait keeps only a boolean.
        rowOf(current().getWindow().getDecorView(), "Asha Stores").performClick();
        settle();
        JsonObject asked = request("getOngoingDealerOrderDetailByOrderId").variables;
        assertEquals("4500123", asked.get("orderId").getAsString());
        assertEquals("DI42", asked.get("diNo").getAsString());
        // sapCode 1000123 is not in the ONGOING fixture, whose customer is 2000001. It comes from
        // the saved login.
        assertEquals("1000123", asked.get("sapCode").getAsString());
        waitFor("the detail", () -> texts().contains("Call first"));
        assertTrue(fragments().toString(), fragments().contains("v2MultiretailerSelectedOrderDetailFragment"));
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.contains("Asha Stores (2000001)") && shown.contains("12 Main Road, Kothrud - 411001")
                && shown.contains("9123456780"));
        // The stepper: placed and acknowledged with their times, the later steps still pending.
        int placed = shown.indexOf("Order Placed");
        // This relies on texts() listing each step label followed by its time. For example,
        // 2026-12-14T10:00:00.000 shows as "14 Dec 26 | 10:00 AM".
        assertEquals("14 Dec 26 | 10:00 AM", shown.get(placed + 1));
        assertEquals("Order Acknowledged", shown.get(placed + 2));
        assertEquals("14 Dec 26 | 11:00 AM", shown.get(placed + 3));
        // Reached steps use black_shade and pending steps use gray, read as resolved colour ints.
        int done = app().getColor(R.color.black_shade);
        int pending = app().getColor(R.color.gray);
        assertEquals(done, view("Order Acknowledged").getCurrentTextColor());
        assertEquals(pending, view("Vehicle Assigned").getCurrentTextColor());
        assertEquals(pending, view("Dispatched").getCurrentTextColor());
    }
}
