package com.ralsazo.oua.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.mappls.sdk.maps.camera.CameraPosition;
import com.ralsazo.oua.AppRun;
import com.ralsazo.oua.R;
import com.ralsazo.oua.multi.MultiRetailerOrderTest;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** O3 on a Trade dealer's orders (V2 lists): rate a dispatched order with feedback, track its truck, share an ongoing order. */
public class TradeOrderActionsTest extends AppRun {

    static final String DISPATCHED = "{\"data\":{\"getDispatchedDealerOrdersBySapcode\":{\"__typename\":\"Dispatched\","
            + "\"dispatchOrders\":[{\"__typename\":\"DispatchOrder\",\"shipToId\":\"ST01\",\"shipToName\":\"Pune Depot\",\"shipFromName\":\"Plant\","
            + "\"productId\":\"OPC\",\"productAlias\":\"OPC\",\"totalOrderQuantity\":\"10\",\"vehicleNumber\":\"MH12AB1234\",\"dispatchSource\":\"PLANT\","
            + "\"transporterName\":\"Fast\",\"entityName\":\"\",\"customerId\":\"1000123\",\"customerName\":\"Test Dealer\",\"gpsStatus\":\"N\","
            + "\"incoTerm\":\"FOR\",\"lrNo\":\"LR1\",\"salesReturn\":false,\"delivered\":true,\"defer\":false,\"role\":\"AD\",\"feedbackDetail\":null,"
            + "\"orderDetails\":[{\"__typename\":\"OrderDetail\",\"sapOrderId\":\"4500123\",\"orderPlacedDate\":\"2026-12-14T10:00:00.000\","
            + "\"orderUserDetails\":[{\"__typename\":\"UserDetail\",\"customerId\":\"1000123\",\"customerName\":\"Test Dealer\",\"retailerCode\":\"1000123\","
            + "\"retailerName\":\"Self\",\"pinCode\":\"411001\",\"dispatchedQuantity\":10.0,\"totalOrderQuantity\":\"10\",\"invoiceDate\":\"2026-12-14T09:00:00.000\","
            + "\"invoiceNumber\":\"INV9\",\"eta\":null,\"epodStatus\":true,\"isDefer\":false,\"selfOrder\":true,\"shipFromId\":\"P1\","
            + "\"shipFromName\":\"Plant\",\"diNo\":\"DI5\",\"liId\":\"1\",\"geofenceEntryDateTime\":null,\"transporterName\":\"Fast\"}]}]}]}}}";

    /** The dispatched row of the vehicle, from the start through Orders -> Orders -> Dispatched. */
    static View openDispatched() {
        backend.answer("getDispatchedDealerOrdersBySapcode", DISPATCHED);
        new Login("role_del", "ZGTR").save();
        start();
        click(R.id.toglTabOrders);
        click("Orders");
        TabLayout tabs = view(R.id.tab_layout);
        tabs.getTabAt(1).select();
        settle();
        waitFor("the dispatched order", () -> TradeOrderDetailTest.texts(current().getWindow().getDecorView()).contains("MH12AB1234"));
        return row(current().getWindow().getDecorView(), "MH12AB1234");
    }

    static View row(View view, String text) {
        if (view.getId() == R.id.dispatchRatingAdapter) {
            return null;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            if (group.getParent() instanceof androidx.recyclerview.widget.RecyclerView && view.findViewById(R.id.dispatchRatingAdapter) != null
                    && TradeOrderDetailTest.texts(view).contains(text)) {
                return view;
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void lowRatingSentWithFeedback() {
        backend.answer("GET /master/feedback/options", 200, "[{\"optionValue\":\"Late delivery\"},{\"optionValue\":\"Damaged bags\"}]");
        backend.answer("saveFeedbackForDispatchedOrder", "{\"data\":{\"saveFeedbackForDispatchedOrder\":{\"__typename\":\"Feedback\",\"responseMessage\":\"Thanks\"}}}");
        View row = openDispatched();
        // Two stars: the low-rating sheet asks why, with the server's options.
        MultiRetailerOrderTest.rate(row.findViewById(R.id.dispatchRatingAdapter), 2);
        assertEquals("1000123", request("GET /master/feedback/options").header("sapCode"));
        waitFor("the feedback options", () -> texts().contains("Late delivery"));
        click("Late delivery");
        click(R.id.btnSubmitLowRatingFeedbackNew);
        assertEquals(app().getString(R.string.label_comment_rating), toast());
        type(R.id.edtComments, "bad");
        click(R.id.btnSubmitLowRatingFeedbackNew);
        assertEquals(app().getString(R.string.warn_comment_length), toast());
        assertTrue(backend.last("saveFeedbackForDispatchedOrder") == null);
        type(R.id.edtComments, "Came late");
        click(R.id.btnSubmitLowRatingFeedbackNew);
        JsonObject sent = request("saveFeedbackForDispatchedOrder").variables.getAsJsonObject("feedbackDetail");
        JsonObject feedback = sent.getAsJsonObject("feedbackDetail");
        assertEquals(2, feedback.get("rating").getAsInt());
        assertEquals("Late delivery", feedback.get("feedbackOption").getAsString());
        assertEquals("Came late", feedback.get("feedbackComment").getAsString());
        assertEquals("MH12AB1234", sent.get("vehicleNumber").getAsString());
        assertTrue(sent.toString(), sent.get("orderDetails").toString().contains("\"sapOrderId\":\"4500123\""));
    }

    @Test
    public void truckTrackedFromTheDispatchedList() {
        backend.answer("getGpsStatus", "{\"data\":{\"getGpsStatus\":{\"__typename\":\"GpsStatus\",\"diNo\":\"DI5\",\"vehicleNo\":\"MH12AB1234\","
                + "\"driverName\":\"Ravi\",\"driverMobileNo\":\"9000000003\",\"currentLat\":\"18.60\",\"currentLong\":\"73.80\",\"sourceLat\":\"18.70\","
                + "\"sourceLong\":\"73.90\",\"destinationLat\":\"18.52\",\"destinationLong\":\"73.85\",\"eta\":\"2026-12-14T18:00:00.000\"}}}");
        View row = openDispatched();
        waitFor("the order id tab", () -> TradeOrderDetailTest.texts(row).contains("#4500123"));
        row.findViewById(R.id.button_itrack).performClick();
        settle();
        assertTrue(screen(), current() instanceof com.ralsazo.oua.main.iTrackActivity);
        JsonObject asked = request("getGpsStatus").variables;
        assertEquals("4500123", asked.get("orderId").getAsString());
        assertEquals("DI5", asked.get("diNo").getAsString());
        // The driver comes from the tracking answer, the truck from the list.
        waitFor("the driver", () -> texts().contains("Ravi"));
        assertTrue(texts().toString(), texts().contains("MH12AB1234"));
    }

    @Test
    public void truckTrackedAgainShowsWhereItIsNow() {
        backend.answer("getGpsStatus", "{\"data\":{\"getGpsStatus\":{\"__typename\":\"GpsStatus\",\"driverName\":\"Ravi\","
                + "\"currentLat\":\"18.60\",\"currentLong\":\"73.80\"}}}");
        View row = openDispatched();
        waitFor("the order id tab", () -> TradeOrderDetailTest.texts(row).contains("#4500123"));
        row.findViewById(R.id.button_itrack).performClick();
        settle();
        waitFor("the driver", () -> texts().contains("Ravi"));
        click(R.id.imageView_itrack_back);
        // The truck has moved on, with another driver, when the dealer tracks it again.
        backend.answer("getGpsStatus", "{\"data\":{\"getGpsStatus\":{\"__typename\":\"GpsStatus\",\"driverName\":\"Mohan\","
                + "\"currentLat\":\"18.55\",\"currentLong\":\"73.82\"}}}");
        // The list reloads on the way back: the order's row is bound anew.
        waitFor("the reloaded order", () -> row(current().getWindow().getDecorView(), "MH12AB1234") != null
                && TradeOrderDetailTest.texts(row(current().getWindow().getDecorView(), "MH12AB1234")).contains("#4500123"));
        row(current().getWindow().getDecorView(), "MH12AB1234").findViewById(R.id.button_itrack).performClick();
        settle();
        waitFor("the truck where it is now", () -> {
            CameraPosition camera = ReflectionHelpers.getField(ReflectionHelpers.getField(view(R.id.mapView), "map"), "cameraPosition");
            return camera != null && camera.target.getLatitude() == 18.55;
        });
        assertTrue(texts().toString(), texts().contains("Mohan"));
    }

    @Test
    public void ongoingOrderShared() {
        backend.answer("getOngoingDealerOrdersBySapcode", TradeOrderDetailTest.ONGOING);
        new Login("role_del", "ZGTR").save();
        start();
        click(R.id.toglTabOrders);
        click("Orders");
        waitFor("the ongoing order", () -> texts().contains("Asha Stores"));
        view(R.id.layout_share).performClick();
        settle();
        List<Intent> out = outsideIntents();
        Intent chooser = out.get(out.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Order ID: #4500123") && text.contains("Unique pickup code: PK77")
                && text.contains("Order for: Asha Stores") && text.contains("Ship to: Pune Depot"));
    }
}
