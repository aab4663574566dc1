package com.ralsazo.oua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralsazo.oua.adapters.DispatchedOrderAdapterNewRmc;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.main.iTrackRmcActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * RMC dealer orders from the start with a saved RMC login, through the Orders tab.
 */
public class RmcOrdersTest extends AppRun {

    /** One RMC order: 12 Cum ordered, 4 dispatched on DI900 with invoice INV77. */
    static final String ORDER = "{\"__typename\":\"OrderVo\",\"orderId\":\"5001\",\"orderIdSAP\":\"SAP5001\","
            + "\"productAlias\":\"Ready Mix M20\",\"shippingLocation\":\"SH01\",\"shippingLocationValue\":\"Site Alpha\","
            + "\"totalOrderQuantity\":12.0,\"dispatcheQTY\":4.0,\"pendingQuantity\":8.0,\"orderStatus\":\"DISPATCHED\","
            + "\"delivered\":false,\"isDefer\":false,\"favourite\":false,\"invoiceNumber\":\"INV77\",\"incoTerm\":\"FOR\","
            + "\"dispatchSource\":\"PLANT\","
            + "\"orderStatusDetails\":{\"__typename\":\"OrderStatusDetails\",\"orderPlacedDate\":\"2026-12-10T10:30:00.000\"},"
            + "\"deliveryDetails\":{\"__typename\":\"DeliveryDetails\",\"diNo\":\"DI900\",\"gpsenabled\":true},"
            + "\"vehicleDetail\":{\"__typename\":\"VehicleDetail\",\"vehicleNumber\":\"MH01AB1234\",\"driverName\":\"Raju\","
            + "\"driverMobileNumber\":\"9000000001\"}}";

    static String orders(String... orders) {
        return "{\"data\":{\"getRmcOrdersByUserId\":{\"__typename\":\"OrderList\",\"orderVoList\":["
                + String.join(",", orders) + "]}}}";
    }

    static void openOrders(String answer) {
        backend.answer("getRmcOrdersByUserId", answer);
        new Login("role_del", "ZUMN").save();
        start();
        click("Orders");
        waitFor("the order lists", () -> requests("getRmcOrdersByUserId").size() >= 2);
        pause(300);
    }

    static List<StandInBackend.Request> requests(String route) {
        List<StandInBackend.Request> out = new ArrayList<>();
        for (StandInBackend.Request request : backend.requests()) {
            if (request.route.equals(route)) {
                out.add(request);
            }
        }
        return out;
    }

    static String variable(StandInBackend.Request request, String name) {
        JsonObject variables = request.variables;
        return variables.get(name).isJsonNull() ? null : variables.get(name).getAsString();
    }

    /** The first row of the dispatched list (the second RMC tab). */
    static View dispatchedRow() {
        RecyclerView list = find(current().getWindow().getDecorView());
        waitFor("a dispatched row", () -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof DispatchedOrderAdapterNewRmc) {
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

    static void openDispatchedDetail() {
        backend.answer("getRmcOrderByOrderId", "{\"data\":{\"getRmcOrderByOrderId\":" + ORDER + "}}");
        openOrders(orders(ORDER));
        click("Dispatched");
        dispatchedRow().findViewById(R.id.layout_retailer_one).performClick();
        settle();
        request("getRmcOrderByOrderId");
    }

    @Test
    public void listsShowOngoingAndDispatchedOrdersAndFilterAndSort() {
        openOrders(orders(ORDER));
        List<String> statuses = new ArrayList<>();
        for (StandInBackend.Request request : requests("getRmcOrdersByUserId")) {
            statuses.add(variable(request, "orderStatus"));
            assertEquals("1000123", variable(request, "sapCode"));
        }
        assertTrue(statuses.toString(), statuses.contains("ONGOING") && statuses.contains("DISPATCHED"));
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("#5001") && texts.contains("Site Alpha")
                && texts.contains("Ready Mix M20") && texts.contains("#INV77"));

        // Ongoing tab: open the filter row, pick primary source.
        click(R.id.up_down_ongoing_view);
        click(R.id.textView_ongoing_filter_primay_source);
        StandInBackend.Request filtered = listRequest("searchFlag", "primarySource");
        assertEquals("ONGOING", variable(filtered, "orderStatus"));

        // Sort by order id from the sort sheet; the filter stays.
        click(R.id.img_ongoing_filter);
        click(R.id.radOrderIdSort);
        StandInBackend.Request sorted = listRequest("sortBy", "OrderID");
        assertEquals("ONGOING", variable(sorted, "orderStatus"));
        assertEquals("primarySource", variable(sorted, "searchFlag"));
    }

    /** Waits for a list request with this variable value, and returns it. */
    static StandInBackend.Request listRequest(String name, String value) {
        StandInBackend.Request[] found = new StandInBackend.Request[1];
        waitFor("a list request with " + name + "=" + value, () -> {
            for (StandInBackend.Request request : requests("getRmcOrdersByUserId")) {
                if (value.equals(variable(request, name))) {
                    found[0] = request;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void dispatchedOrderWithoutVehicleIsListed() {
        openOrders(orders(ORDER.substring(0, ORDER.indexOf(",\"vehicleDetail\"")) + "}"));
        click("Dispatched");
        assertEquals("#INV77", ((TextView) dispatchedRow().findViewById(R.id.textView_order_Invoice_number)).getText().toString());
    }

    @Test
    public void emptyListShowsNoData() {
        openOrders(orders());
        View noData = view(R.id.textView_no_data);
        assertTrue(noData.isShown());
        assertEquals(app().getString(R.string.no_data), ((TextView) noData).getText().toString());
    }

    @Test
    public void dispatchedDetailOpensEpodWhichAsksForADocument() {
        openDispatchedDetail();
        // The detail asks for the order by its invoice number and DI.
        StandInBackend.Request detail = backend.last("getRmcOrderByOrderId");
        assertEquals("INV77", variable(detail, "orderId"));
        assertEquals("DI900", variable(detail, "dino"));
        waitFor("the detail", () -> ((TextView) view(R.id.tvInvoiceNo)).getText().toString().endsWith("INV77"));
        assertEquals("Site Alpha", ((TextView) view(R.id.tvShipTo)).getText().toString());

        click(R.id.button_ePOD);
        assertTrue(fragments().toString(), fragments().contains("EpodFragment"));
        click(R.id.btn_submit_epod);
        assertEquals(app().getString(R.string.add_docuements_msg), toast());
        assertTrue(backend.last("POST /rmc/order/epod") == null);
    }

    @Test
    public void truckTrackedFromTheDetail() {
        openDispatchedDetail();
        waitFor("the detail", () -> ((TextView) view(R.id.tvInvoiceNo)).getText().toString().endsWith("INV77"));
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        backend.answer("getRmcGpsStatus", "{\"data\":{\"getRmcGpsStatus\":{\"__typename\":\"GpsStatus\",\"diNo\":\"DI900\","
                + "\"vehicleNo\":\"MH01AB1234\",\"currentLat\":\"19.07\",\"currentLong\":\"72.87\",\"sourceLat\":\"19.20\","
                + "\"sourceLong\":\"72.95\",\"destinationLat\":\"19.01\",\"destinationLong\":\"72.82\",\"eta\":\"2026-12-14T18:00:00.000\"}}}");
        click(R.id.btnTrackVehicle);
        assertTrue(screen(), current() instanceof iTrackRmcActivity);
        assertEquals("DI900", variable(request("getRmcGpsStatus"), "diNo"));
        assertTrue(texts().toString(), texts().contains("MH01AB1234") && texts().contains("Raju"));
    }

    @Test
    public void dispatchHistoryListedFromTheDetail() {
        openDispatchedDetail();
        waitFor("the detail", () -> ((TextView) view(R.id.tvInvoiceNo)).getText().toString().endsWith("INV77"));
        backend.answer("GET /rmc/order/dispatch/history", "{\"responseMessage\":\"ok\",\"rmcOrderVoList\":[{\"vehicleNumber\":\"MH01AB1234\","
                + "\"dispatchedQuantity\":4.0,\"dispatchedDate\":\"2026-12-11T09:15:00.000\"}]}");
        click(R.id.visibleIconImage);
        assertEquals("5001", request("GET /rmc/order/dispatch/history").header("orderId"));
        assertTrue(fragments().toString(), fragments().contains("DispatchedHistoryRmcFragment"));
        waitFor("the dispatch", () -> texts().contains("Truck: MH01AB1234"));
        assertTrue(texts().toString(), texts().contains("4.0 CUM"));
    }

    /** Picks a photo from the gallery for the document section behind this camera icon. */
    static void attachPhoto(int camera) throws Exception {
        click(camera);
        click("Gallery");
        List<android.content.Intent> outside = outsideIntents();
        android.content.Intent pick = outside.get(outside.size() - 1);
        assertEquals(android.content.Intent.ACTION_PICK, pick.getAction());
        java.io.File photo = java.io.File.createTempFile("slip", ".jpg", app().getCacheDir());
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 60, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(current()).receiveResult(pick, android.app.Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        settle();
    }

    @Test
    public void epodSubmittedWithAWeighingSlip() throws Exception {
        openDispatchedDetail();
        waitFor("the detail", () -> ((TextView) view(R.id.tvInvoiceNo)).getText().toString().endsWith("INV77"));
        click(R.id.button_ePOD);
        backend.answer("POST /rmc/order/epod", 500, "{\"responseMessage\":\"down\"}");
        attachPhoto(R.id.weighingSlipCamera);
        attachPhoto(R.id.invoiceCamera);
        // More than the 4 Cum dispatched is refused; less needs a shortage reason.
        type(R.id.epodQuatity_et, "5");
        click(R.id.btn_submit_epod);
        assertEquals(app().getString(R.string.error_msg_submit_epod), toast());
        type(R.id.epodQuatity_et, "3");
        click(R.id.btn_submit_epod);
        assertEquals(app().getString(R.string.error_selct_shortage_reason), toast());
        type(R.id.epodQuatity_et, "4");
        click(R.id.btn_submit_epod);
        click(app().getString(R.string.label_yes));
        // A server error says so and leaves the form to submit again.
        request("POST /rmc/order/epod");
        waitFor("the error toast", () -> app().getString(R.string.error_submit_epod).equals(toast()));
        assertTrue(view(R.id.btn_submit_epod).isEnabled());
        backend.answer("POST /rmc/order/epod", "{\"responseMessage\":\"ePOD submitted\"}");
        click(R.id.btn_submit_epod);
        click(app().getString(R.string.label_yes));
        waitFor("the second submission", () -> requests("POST /rmc/order/epod").size() == 2);

        StandInBackend.Request sent = request("POST /rmc/order/epod");
        assertTrue(sent.body.contains("name=\"weighingSlip\"; filename=\"weighingSlip_") && sent.body.contains("name=\"dcFile\""));
        JsonObject epod = com.google.gson.JsonParser.parseString(sent.body.split("name=\"epodRequest\"")[1]
                .split("\r?\n\r?\n", 2)[1].split("\r?\n--")[0]).getAsJsonObject();
        assertEquals("5001", epod.get("orderId").getAsString());
        assertEquals("INV77", epod.get("invoiceNo").getAsString());
        assertEquals("4", epod.get("receivedQuantity").getAsString());
        assertEquals(false, epod.get("deliveryShortage").getAsBoolean());
        waitFor("the submitted message", () -> texts().contains("ePOD submitted for invoice INV77"));
        assertTrue(!view(R.id.btn_submit_epod).isEnabled());
    }

    @Test
    public void epodDocumentRemovedByADoubleTapGoesAlone() throws Exception {
        openDispatchedDetail();
        waitFor("the detail", () -> ((TextView) view(R.id.tvInvoiceNo)).getText().toString().endsWith("INV77"));
        click(R.id.button_ePOD);
        attachPhoto(R.id.weighingSlipCamera);
        attachPhoto(R.id.weighingSlipCamera);
        RecyclerView slips = view(R.id.weight_slip_rv);
        View remove = slips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.removeImage);
        // A quick second tap on the same cross comes before the list has moved.
        remove.performClick();
        remove.performClick();
        advance(1_000);
        // The second slip moves to the first slot; the rest are empty.
        assertEquals(View.VISIBLE, slips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.removeImage).getVisibility());
        assertEquals(View.GONE, slips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.removeImage).getVisibility());
    }

    @Test
    public void deliveryDeferredFromADispatchedDetailTheServerCannotShow() {
        // Once the server's detail is shown the code hides Defer from a dealer; while it has none the actions stay drawn.
        backend.answer("getRmcOrderByOrderId", "{\"data\":{\"getRmcOrderByOrderId\":null}}");
        backend.answer("updateOrderStatusNew", "{\"data\":{\"updateOrderStatusNew\":{\"__typename\":\"OrderStatus\","
                + "\"responseMessage\":\"ok\"}}}");
        openOrders(orders(ORDER));
        click("Dispatched");
        dispatchedRow().findViewById(R.id.layout_retailer_one).performClick();
        settle();
        request("getRmcOrderByOrderId");
        click(R.id.btnDefer);
        click(app().getString(R.string.label_yes));
        JsonObject deferred = request("updateOrderStatusNew").variables;
        assertEquals("5001", deferred.get("orderId").getAsString());
        assertEquals("DI900", deferred.get("diNo").getAsString());
        assertEquals("1000123", deferred.get("sapCode").getAsString());
        assertEquals("FOR", deferred.get("incoTerm").getAsString());
        assertTrue(deferred.get("isDefer").getAsBoolean());
        assertTrue(!deferred.get("isDelivered").getAsBoolean());
        waitFor("the defer message", () -> app().getString(R.string.message_order_defer).equals(toast()));
        assertTrue(!view(R.id.btnDefer).isEnabled() && !view(R.id.button_ePOD).isEnabled());
    }

    @Test
    public void dispatchedOrderWithoutDeliveryDetailsIsRated() {
        backend.answer("sendFeedBackForRmcOrder", "{\"data\":{\"sendFeedBackForRmcOrder\":{\"__typename\":\"Feedback\",\"responseMessage\":\"ok\"}}}");
        openOrders(orders(ORDER.replace("\"deliveryDetails\":{\"__typename\":\"DeliveryDetails\",\"diNo\":\"DI900\",\"gpsenabled\":true},", "")));
        click("Dispatched");
        com.ralsazo.oua.multi.MultiRetailerOrderTest.rate(dispatchedRow().findViewById(R.id.dispatchRating), 4);
        click(R.id.btnDone);
        JsonObject sent = request("sendFeedBackForRmcOrder").variables;
        assertEquals("SAP5001", sent.get("orderId").getAsString());
        assertEquals(4, sent.getAsJsonObject("feedbackDetailVO").get("rating").getAsInt());
    }
}
