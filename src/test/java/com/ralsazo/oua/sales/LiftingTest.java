package com.ralsazo.oua.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.R;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.views.SelectedLiftingFragment;
import com.ralsazo.oua.views.ViewLiftingFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** L3: the CLP tab with a saved dealer login: the liftings recorded so far, listed under "View lifting". */
@Config(qualifiers = "w360dp-h1600dp")
public class LiftingTest extends ContainerRun {

    /** A dealer's CLP Lifting: Find lifter, searched by this contact number. */
    private static void findLifters(String contact) {
        new Login("role_del", "ZGTR").save();
        start();
        click("CLP Lifting");
        click(R.id.edtFindLifter);
        type(R.id.edtSearchLifter, contact);
        click(R.id.imageView_contact_card_search);
    }

    @Test
    public void liftingsListed() {
        backend.answer("GET /clp/viewliftings", 200, "{\"list\":[{\"date\":\"2026-12-10\",\"name\":\"Anil Mason\","
                + "\"type\":\"Mason\",\"bags\":50,\"label\":\"Bags\",\"status\":\"APPROVED\"}]}");
        new Login("role_del", "ZGTR").save();
        start();
        click("CLP Lifting");
        click("View lifting");
        waitFor("the lifting", () -> texts().contains("Anil Mason"));
        assertTrue(texts().toString(), texts().contains("Mason"));
        assertTrue(texts().toString(), texts().stream().anyMatch(t -> t.startsWith("50") && t.endsWith("Bags")));
        assertEquals("1000123", backend.last("GET /clp/viewliftings").header("sapCodeOrInfNo"));
    }

    /** Totals that hold the current period alone (no earlier one yet) show its bags. */
    @Test
    public void totalsOfTheCurrentPeriodAloneAreShown() {
        backend.answer("GET /clp/totallifting", 200, "{\"list\":[{\"totalBagsQuantity\":\"120\","
                + "\"creationDateTime\":\"2026-12-10T10:20:30.000+0530\"}]}");
        new Login("role_del", "ZGTR").save();
        start();
        click("CLP Lifting");
        click("View lifting");
        waitFor("the period's bags", () -> "120".equals(text(ViewLiftingFragment.class, R.id.tvCurrentMonthCounts)));
    }

    /** Typing in the search box narrows the found lifters, also when one of them came without a name. */
    @Test
    public void foundLiftersNarrowedWhenOneHasNoName() {
        backend.answer("GET /clp/liftingByIdOrNo", 200, "{\"list\":[{\"cardNo\":\"INF502\",\"name\":null,"
                + "\"contactNo\":\"9988770000\",\"infType\":\"Mason\"},{\"cardNo\":\"INF501\",\"name\":\"Anil Mason\","
                + "\"contactNo\":\"9988776655\",\"infType\":\"Mason\"}]}");
        findLifters("99887");
        waitFor("the lifters", () -> texts().contains("INF502") && texts().contains("Anil Mason"));
        type(R.id.edtSearchLifter, "INF501");
        waitFor("the lifter of that card alone", () -> texts().contains("Anil Mason") && !texts().contains("INF502"));
    }

    @Test
    public void liftingsSearchedWhenOneHasNoName() {
        backend.answer("GET /clp/viewliftings", 200, "{\"list\":[{\"date\":\"2026-12-09\",\"type\":\"Mason\",\"bags\":20,"
                + "\"label\":\"Bags\",\"status\":\"APPROVED\"},{\"date\":\"2026-12-10\",\"name\":\"Anil Mason\",\"type\":\"Mason\","
                + "\"bags\":50,\"label\":\"Bags\",\"status\":\"APPROVED\"}]}");
        new Login("role_del", "ZGTR").save();
        start();
        click("CLP Lifting");
        click("View lifting");
        waitFor("the liftings", () -> texts().stream().anyMatch(t -> t.startsWith("20") && t.endsWith("Bags")));
        ((TextView) screen(ViewLiftingFragment.class).getView().findViewById(R.id.edtSearchLifter)).setText("anil");
        waitFor("the match only", () -> texts().contains("Anil Mason")
                && texts().stream().noneMatch(t -> t.startsWith("20") && t.endsWith("Bags")));
    }

    @Test
    public void liftingRecordedForAFoundLifter() {
        backend.answer("GET /clp/liftingByIdOrNo", 200, "{\"list\":[{\"cardNo\":\"INF501\",\"name\":\"Anil Mason\","
                + "\"contactNo\":\"9988776655\",\"infType\":\"Mason\"}]}");
        backend.answer("GET /master/getCategoryDetailsBySapcode", 200, "{\"list\":[{\"categoryId\":1,\"categorySegmentName\":\"Cement\"}]}");
        backend.answer("POST /master/clpProductForAllSegments", 200, "{\"productsList\":[{\"productId\":\"P10\",\"productDesc\":\"OPC 53\","
                + "\"label\":\"Bags\",\"memberType\":\"ZGTR\"}],\"memberCodesList\":[{\"memberSapcode\":\"1000123\",\"memberType\":\"ZGTR\"}]}");
        backend.answer("GET /master/cementReason", 200, "{\"list\":[{\"purchReason\":\"New house\"}]}");
        backend.answer("POST /clp/lifting", 200, "{\"message\":\"Lifting recorded\"}");
        findLifters("9988776655");
        assertEquals("9988776655", request("GET /clp/liftingByIdOrNo").header("contact"));
        waitFor("the lifter", () -> texts().contains("Anil Mason"));
        click("Anil Mason");
        // the form asks for the first category's products twice (categories answered, then the category spinner's
        // first selection) and empties its product list at each ask: pick one once both answers are shown
        waitFor("both product answers", () -> backend.requests().stream()
                .filter(r -> r.route.equals("POST /master/clpProductForAllSegments")).count() == 2 && calls().runningCallsCount() == 0);
        settle();
        assertEquals("INF501", text(SelectedLiftingFragment.class, R.id.tvLifterCardNo));
        click("OPC 53");
        type(R.id.edtQuantity, "50");
        click(R.id.btnSubmitNewLifting);
        JsonObject body = JsonParser.parseString(request("POST /clp/lifting").body).getAsJsonObject();
        assertEquals("INF501", body.get("infCardNo").getAsString());
        assertEquals("P10", body.get("productId").getAsString());
        assertEquals("50", body.get("purchaseQTY").getAsString());
        assertEquals("1000123", body.get("delRetSapCode").getAsString());
        assertEquals("ZGTR", body.get("memberType").getAsString());
        waitFor("the confirmation", () -> texts().contains("Lifting recorded"));
    }

    /** A search that finds lifters after one that found none shows them without the no-data message. */
    @Test
    public void noDataMessageGoesWhenALaterSearchFindsLifters() {
        backend.answer("GET /clp/liftingByIdOrNo", 200, "{\"list\":[]}");
        findLifters("9988776655");
        waitFor("the no-data message", () -> view(R.id.textView_no_data).isShown());
        backend.answer("GET /clp/liftingByIdOrNo", 200, "{\"list\":[{\"cardNo\":\"INF501\",\"name\":\"Anil Mason\","
                + "\"contactNo\":\"9988776655\",\"infType\":\"Mason\"}]}");
        click(R.id.imageView_contact_card_search);
        waitFor("the lifter", () -> texts().contains("Anil Mason"));
        assertEquals(View.GONE, view(R.id.textView_no_data).getVisibility());
    }

    /** A search the server answers with an error status shows the server's message. */
    @Test
    public void searchAnsweredWithAnErrorShowsItsMessage() {
        backend.answer("GET /clp/liftingByIdOrNo", 404, "{\"responseMessage\":\"No lifter with this number\"}");
        findLifters("9988776655");
        waitFor("the message", () -> toasted("No lifter with this number"));
    }
}
