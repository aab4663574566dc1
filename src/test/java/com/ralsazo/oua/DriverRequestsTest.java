package com.ralsazo.oua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.adapters.DriverNewRequestAdapter;
import com.ralsazo.oua.util.AppSharedPreferences;

import org.junit.Test;

/**
 * Driver (parchi) requests of an SCPI reverse-parchi Trade dealer from the start: Orders -> New Request ->
 * Driver Requests; a request rejected, and one turned into an order.
 */
public class DriverRequestsTest extends AppRun {

    static final String REQUESTS = "{\"data\":{\"getDriverRequests\":{\"__typename\":\"DriverRequests\","
            + "\"driverRequestsVOList\":[{\"__typename\":\"DriverRequest\",\"parchiDetailsId\":77,\"sapCode\":\"1000123\","
            + "\"shippingLocation\":\"SH07\",\"shippingLocationValue\":\"Shop One\",\"productType\":\"P1\","
            + "\"productAlias\":\"PPC Cement\",\"quantity\":10.0,\"orderStatus\":\"NEW\","
            + "\"orderPlacedDate\":\"2026-12-12T09:00:00.000\",\"deliveryVehicleType\":\"OWN\",\"vehicleNumber\":\"MH12XY9999\","
            + "\"driverName\":\"Raju\",\"driverMobileNumber\":\"9000000001\",\"deliveryDate\":\"2026-12-15\"}]}}}";

    static View openDriverRequest() {
        backend.answer("getDriverRequests", REQUESTS);
        new Login("role_del", "ZGTR").save();
        AppSharedPreferences preferences = new AppSharedPreferences(app());
        preferences.setisScpi(true);
        preferences.setisReverseParchi(true);
        start();
        click("Orders");
        click("New Request");
        click("Driver Requests");
        request("getDriverRequests");
        RecyclerView list = find(current().getWindow().getDecorView());
        waitFor("a driver request", () -> list.getChildCount() > 0);
        String shown = String.join(" | ", texts());
        assertTrue(shown, shown.contains("Request #77") && shown.contains("PPC Cement") && shown.contains("Raju")
                && shown.contains("Shop One"));
        return list.getChildAt(0);
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof DriverNewRequestAdapter) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void driverRequestRejected() {
        View row = openDriverRequest();
        backend.answer("PUT /parchi/drivers/requests/77", "{\"responseMessage\":\"Request rejected\"}");
        row.findViewById(R.id.button_reject).performClick();
        settle();
        click(app().getString(R.string.label_yes));
        assertEquals("REJECTED", JsonParser.parseString(request("PUT /parchi/drivers/requests/77").body)
                .getAsJsonObject().get("orderStatus").getAsString());
        waitFor("the reject toast", () -> "Request rejected".equals(toast()));
    }

    @Test
    public void driverRequestTurnedIntoAnOrder() {
        View row = openDriverRequest();
        backend.answer("POST /place/driver/request/77", "{\"responseMessage\":\"Order placed\",\"orderIdSAP\":\"SO4411\","
                + "\"pickupCode\":\"8890\"}");
        row.findViewById(R.id.button_confirm).performClick();
        settle();
        assertTrue(fragments().toString(), fragments().contains("DriverRequestSummaryFragment"));
        click(R.id.button_place_order);
        request("POST /place/driver/request/77");
        waitFor("the acknowledgement", () -> fragments().contains("DriverAcknowledgeFragment"));
        assertEquals("Order placed", toast());
        assertTrue(texts().toString(), String.join(" ", texts()).contains("SO4411"));
    }

    @Test
    public void driverRequestEditedShowsTheUpdatedSummary() {
        View row = openDriverRequest();
        backend.answer("POST /orders/favouriteTruckNumber", "{\"responseMessage\":\"ok\",\"trcuklist\":[]}");
        backend.answer("GET /parchi/drivers/products", "{\"responseMessage\":\"ok\",\"list\":[{\"productCode\":\"P1\","
                + "\"productAlias\":\"PPC Cement\"},{\"productCode\":\"P2\",\"productAlias\":\"OPC 53\"}]}");
        backend.answer("PUT /parchi/drivers/requests/77", 500, "{\"responseMessage\":\"down\"}");
        backend.answer("GET /parchi/drivers/requests/77", "{\"parchiDetailsId\":77,\"orderStatus\":\"NEW\","
                + "\"orderPlacedDate\":\"2026-12-12T09:00:00.000\",\"productType\":\"P2\",\"productAlias\":\"OPC 53\","
                + "\"quantity\":12.5,\"vehicleNumber\":\"MH12XY8888\",\"driverName\":\"Raju\",\"driverMobileNumber\":\"9000000001\","
                + "\"shippingLocationValue\":\"Shop One\"}");
        row.findViewById(R.id.button_edit).performClick();
        settle();
        // The edit screen is added over the order form, whose fields have the same ids: look in the edit screen.
        View edit = ((androidx.fragment.app.FragmentActivity) current()).getSupportFragmentManager()
                .findFragmentByTag("FRAGMENT_EDIT_DRIVER_REQUEST").requireView();
        request("GET /parchi/drivers/products");
        waitFor("the products", () -> texts().contains("OPC 53"));
        TextView quantity = edit.findViewById(R.id.editText_self_quantity);
        TextView truck = edit.findViewById(R.id.edt_Truck_Number);
        assertEquals("10.0", quantity.getText().toString());
        assertEquals("MH12XY9999", truck.getText().toString());

        click("OPC 53");
        quantity.setText("12.5");
        truck.setText("MH12");
        edit.findViewById(R.id.button_next).performClick();
        settle();
        assertEquals(app().getString(R.string.enter_valid_vehicle_number), toast());
        truck.setText("MH12XY8888");
        // A failed update says so and stays on the form.
        edit.findViewById(R.id.button_next).performClick();
        waitFor("the failure toast", () -> app().getString(R.string.failed_to_update).equals(toast()));
        assertTrue(fragments().toString(), !fragments().contains("DriverRequestSummaryFragment"));
        backend.answer("PUT /parchi/drivers/requests/77", "{\"responseMessage\":\"Request updated\"}");
        edit.findViewById(R.id.button_next).performClick();
        waitFor("the second update", () -> backend.last("GET /parchi/drivers/requests/77") != null);
        JsonObject sent = JsonParser.parseString(request("PUT /parchi/drivers/requests/77").body).getAsJsonObject();
        assertEquals("P2", sent.get("productType").getAsString());
        assertEquals("OPC 53", sent.get("productAlias").getAsString());
        assertEquals(12.5, sent.get("quantity").getAsDouble(), 0);
        assertEquals("MH12XY8888", sent.get("vehicleNumber").getAsString());
        assertEquals("NEW", sent.get("orderStatus").getAsString());
        request("GET /parchi/drivers/requests/77");
        waitFor("the summary", () -> fragments().contains("DriverRequestSummaryFragment"));
        String shown = String.join(" | ", texts());
        assertTrue(shown, shown.contains("#77") && shown.contains("OPC 53") && shown.contains("12.5")
                && shown.contains("MH12XY8888"));
    }

    @Test
    public void driverRequestPlacedWithoutAPickupCode() {
        View row = openDriverRequest();
        backend.answer("POST /place/driver/request/77", "{\"responseMessage\":\"Order placed\",\"orderIdSAP\":\"SO4412\"}");
        row.findViewById(R.id.button_confirm).performClick();
        settle();
        click(R.id.button_place_order);
        waitFor("the acknowledgement", () -> fragments().contains("DriverAcknowledgeFragment"));
        assertTrue(texts().toString(), String.join(" ", texts()).contains("SO4412"));
    }
}
