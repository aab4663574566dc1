package com.ralsazo.oua.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.AppRun;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppSharedPreferences;

import org.junit.Test;

/** O8: a Trade dealer with STO fleet orders places an order for a truck of the fleet. */
public class StoOrderTest extends AppRun {

    static final String ADDRESS = "{\"data\":{\"getAddressForCustomerOrderNew\":{\"__typename\":\"Addresses\",\"customerAddressVOList\":["
            + "{\"__typename\":\"Address\",\"responseMessage\":\"\",\"addressId\":\"1\",\"customerCode\":\"1000123\",\"companyName\":\"Site\","
            + "\"stateCode\":\"MH\",\"stateName\":\"Maharashtra\",\"cityCode\":\"PU\",\"cityName\":\"Pune\",\"addressLine1\":\"12 Main Road\","
            + "\"addressLine2\":\"Kothrud\",\"addressLine3\":\"\",\"addressLine4\":\"\",\"pincode\":\"411001\",\"phoneNo\":\"9123456780\","
            + "\"contactName\":\"Site\",\"identify\":\"\"}]}}}";

    /** The card at this place on the place-order page (self first), scrolled into view. */
    static View card(int index) {
        RecyclerView cards = view(R.id.retailersRecyclerview);
        cards.scrollToPosition(index);
        waitFor("card " + index, () -> {
            advance(20);
            return cards.findViewHolderForAdapterPosition(index) != null;
        });
        return cards.findViewHolderForAdapterPosition(index).itemView;
    }

    /** The content of the popup window shown last. */
    static View popup() {
        assertTrue("no popup shown", popupShown());
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    static boolean popupShown() {
        PopupWindow window = shadowOf(app()).getLatestPopupWindow();
        return window != null && window.isShowing();
    }

    public static TextView find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the row of the last popup that shows this text, once the popup's list has it. */
    public static void pick(String text) {
        waitFor("\"" + text + "\" in the popup", () -> {
            if (!popupShown()) {
                return false;
            }
            View content = popup();
            content.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            content.layout(0, 0, 1000, 2000);
            return find(content, text) != null;
        });
        View target = find(popup(), text);
        while (!target.isClickable()) {
            target = (View) target.getParent();
        }
        target.performClick();
        settle();
    }

    @Test
    public void stoOrderPlaced() {
        backend.answer("GET /cms/showCmsDetailsByDepo", "{\"contentDetailsVO\":[{\"depoId\":\"D7\",\"regionId\":\"R1\",\"zoneId\":\"Z1\"}]}");
        backend.answer("GET /orders/stoOrders", "{\"responseMessage\":\"ok\",\"list\":[{\"orderId\":88,\"orderIdSAP\":\"STO88\","
                + "\"vehicleNumber\":\"MH12ST0001\",\"productType\":\"OPC\",\"productAlias\":\"OPC\",\"shipToId\":\"ST01\","
                + "\"shipToName\":\"Pune Depot\",\"dispatchSource\":\"Plant A\",\"eta\":\"2026-12-16T10:30:00.000\",\"gpsStatus\":\"N\","
                + "\"dispatchedQuantity\":20.0,\"sloc\":\"SL1\"}]}");
        backend.answer("GET /orders/stoOrders/shipTo", "{\"responseMessage\":\"ok\",\"list\":[{\"shipToCode\":\"ST01\",\"shipToName\":\"Pune Depot\",\"slocCode\":\"SL1\"}]}");
        backend.answer("getAddressForCustomerOrderNew", ADDRESS);
        backend.answer("POST /place/order", 200, "{\"responseMessage\":\"Order placed\",\"orderId\":\"90\",\"orderIdSAP\":\"4500190\"}");
        new Login("role_del", "ZGTR").save();
        new AppSharedPreferences(app()).setSto(true);
        start();
        click(R.id.toglTabOrders);
        click("STO fleet");
        waitFor("the STO truck", () -> texts().contains("MH12ST0001"));
        click("Place order");
        waitFor("the STO order form", () -> texts().contains("STO document: STO88"));
        // The ship-tos come in their own answer; until then the holder opens no popup.
        waitFor("the STO ship-to popup", () -> {
            click(R.id.linearLayoutShipToHolder);
            return popupShown();
        });
        RecyclerView.Adapter<?> cards = ((RecyclerView) view(R.id.retailersRecyclerview)).getAdapter();
        pick("Pune Depot");
        // A new ship-to rebuilds the cards once its pin codes are answered: type into the new ones.
        waitFor("the ship-to's cards", () -> ((RecyclerView) view(R.id.retailersRecyclerview)).getAdapter() != cards);
        View self = card(0);
        ((TextView) self.findViewById(R.id.editText_self_quantity)).setText("20");
        self.findViewById(R.id.selectDeliveryAddress).performClick();
        settle();
        pick("12 Main Road");
        card(0).findViewById(R.id.doneText).performClick();
        settle();
        // The form lists the STO ship-tos of the truck's storage location.
        assertEquals("SL1", request("GET /orders/stoOrders/shipTo").header("sloc"));
        click(R.id.button_next);
        waitFor("summary", () -> fragments().contains("SummaryFragmentV2"));
        click(R.id.button_place_order);
        waitFor("acknowledgement", () -> fragments().contains("OrderAcknowledgeFragmentV2"));
        assertTrue(screen(), texts().contains("#4500190"));
        JsonObject order = JsonParser.parseString(request("POST /place/order").body).getAsJsonObject();
        assertEquals("STO88", order.get("stoNumber").getAsString());
        assertTrue(order.get("sto").getAsBoolean());
        assertEquals("ST01", order.get("shippingLocation").getAsString());
        assertEquals("2026-12-16", order.get("deliveryDate").getAsString());
        JsonObject line = order.getAsJsonArray("orderAddressDetails").get(0).getAsJsonObject();
        assertEquals("20", line.get("orderQuantity").getAsString());
        assertEquals("12 Main Road", line.get("deliveryAdd1").getAsString());
    }

    @Test
    public void stoTruckWithoutGpsStatusListed() {
        backend.answer("GET /cms/showCmsDetailsByDepo", "{\"contentDetailsVO\":[{\"depoId\":\"D7\",\"regionId\":\"R1\",\"zoneId\":\"Z1\"}]}");
        backend.answer("GET /orders/stoOrders", "{\"responseMessage\":\"ok\",\"list\":[{\"orderId\":89,\"orderIdSAP\":\"STO89\","
                + "\"vehicleNumber\":\"MH12ST0002\",\"productAlias\":\"OPC\",\"dispatchedQuantity\":20.0}]}");
        new Login("role_del", "ZGTR").save();
        new AppSharedPreferences(app()).setSto(true);
        start();
        click(R.id.toglTabOrders);
        click("STO fleet");
        waitFor("the STO truck", () -> texts().contains("MH12ST0002"));
        assertTrue(screen(), texts().contains("STO89") && texts().contains("Track"));
    }

    /** A depot answer with no content details leaves the STO fleet tab open (it crashed the app). */
    @Test
    public void stoFleetWithNoDepotDetailsStaysOpen() {
        backend.answer("GET /cms/showCmsDetailsByDepo", "{\"contentDetailsVO\":[]}");
        new Login("role_del", "ZGTR").save();
        new AppSharedPreferences(app()).setSto(true);
        start();
        click(R.id.toglTabOrders);
        click("STO fleet");
        request("GET /cms/showCmsDetailsByDepo");
        pause(300);
        assertTrue(screen(), fragments().contains("STOListFragment"));
    }
}
