package com.ralsazo.oua.bpd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.firebase.FirebaseApp;
import com.ralsazo.oua.AppRun;
import com.ralsazo.oua.R;
import com.ralsazo.oua.backend.StandInBackend;
import com.ralsazo.oua.views.bpddevelopments.BPDConfirmationActivity;
import com.ralsazo.oua.views.bpddevelopments.BpdAddtoCartActivity;

import org.junit.Before;
import org.junit.Test;

/** BPD (distributor) orders, jobs B1-B6, from the start with a saved BPD login. */
public class BpdOrdersTest extends AppRun {

    private static final String ROW = "\"__typename\":\"BpdOrderVo\",\"bpdCode\":\"1000123\",\"productName\":\"Tile Fix\","
            + "\"productSku\":\"TF20\",\"materialCode\":\"M1\",\"quantity\":5,\"orderId\":\"77\",\"orderRefNo\":\"REF77\","
            + "\"retailerCode\":\"R9\",\"plant\":\"P1\",\"retailerName\":\"Shree Traders\","
            + "\"orderPlacedDate\":\"2026-12-10T10:15:00.000\",\"addressLine1\":\"MG Road\",\"addressLine3\":\"\",\"city\":\"Pune\",\"mode\":\"retailer\"";

    @Before
    public void bpdLogin() {
        if (FirebaseApp.getApps(app()).isEmpty()) {
            FirebaseApp.initializeApp(app());
        }
        new Login("role_del", "ZBPD").save();
    }

    @Test
    public void ongoingListOpensTheOrderDetail() {
        backend.answer("getBpdOngoingOrdersByBpdCode", "{\"data\":{\"getBpdOngoingOrdersByBpdCode\":{\"__typename\":\"BpdOrderList\","
                + "\"totalCount\":1,\"bpdOrderVoList\":[{" + ROW + ",\"weight\":100,\"status\":\"pending\",\"smallImage\":null,"
                + "\"mediumImage\":null,\"largeImage\":null}]}}}");
        backend.answer("getBpdOnGoingOrderDetailsByOrderRef", "{\"data\":{\"getBpdOnGoingOrderDetailsByOrderRef\":{"
                + "\"__typename\":\"BpdOrderDetail\",\"bpdCode\":\"1000123\",\"productName\":\"Tile Fix Plus\",\"productSku\":\"TF20\","
                + "\"quantity\":5,\"materialCode\":\"M1\",\"orderId\":\"77\",\"orderRefNo\":\"REF77\","
                + "\"orderPlacedDate\":\"2026-12-10T10:15:00.000\",\"orderAckDate\":null,\"dispatchedDate\":null,"
                + "\"specialInstruction\":\"Back gate\",\"addressLine1\":\"MG Road\",\"addressLine2\":\"\",\"addressLine3\":\"\","
                + "\"city\":\"Pune\",\"contactName\":\"Ravi\",\"contactNo\":\"9000000001\",\"postalCode\":\"411001\",\"mode\":\"retailer\"}}}");
        start();
        click("Orders");
        click("Ongoing");
        waitFor("the ongoing row", () -> texts().contains("Request#REF77"));
        assertTrue(texts().contains("Shree Traders"));

        click(R.id.imgForward);
        waitFor("the order detail", () -> texts().contains("Tile Fix Plus"));
        assertTrue(texts().contains("Pune"));
        StandInBackend.Request detail = backend.last("getBpdOnGoingOrderDetailsByOrderRef");
        assertEquals("REF77", detail.variables.get("orderRefNo").getAsString());
        assertEquals("M1", detail.variables.get("materialCode").getAsString());
        assertEquals("1000123", detail.variables.get("bpdCode").getAsString());
    }

    @Test
    public void orderGoesThroughTheCartToTheConfirmation() {
        backend.answer("GET /bpd/master/v2/getDeliveryWindowDetails", 200, "[{\"devlieryWindowCode\":\"W1\","
                + "\"deliveryWindowDescription\":\"Morning\",\"startTime\":\"10:00\",\"endTime\":\"12:00\"}]");
        backend.answer("GET /bpd/order/v2/getBundles", 200, "[{\"name\":\"Dry Mix\",\"type\":\"Plant\",\"materials\":[\"Tile Fix\"]}]");
        backend.answer("POST /bpd/placeOrder/addToCart", 200, "{\"responseMessage\":\"Added\"}");
        backend.answer("GET /bpd/placeOrder/getCartDetails", 200, "{\"orderRefNo\":\"ORD5\",\"shipToName\":\"Pune depot\","
                + "\"deliveryDate\":\"2099-01-01\",\"deliverySlot\":\"10:00 AM - 12:00 PM\"}");
        backend.answer("PUT /bpd/placeOrder/bpdplaceOrder", 200, "{\"responseMessage\":\"Order placed\",\"refCode\":\"BPD123\"}");
        start();
        click("Orders");
        click(R.id.ultratechVehicleButton);
        click(R.id.toggleButton_date_two);
        waitFor("the bundles", () -> texts().contains("Dry Mix"));
        click(R.id.bundleCheckbox);
        click(" - ");
        click(R.id.proceed_tocart);
        waitFor("the cart", () -> current() instanceof BpdAddtoCartActivity);
        StandInBackend.Request added = backend.last("POST /bpd/placeOrder/addToCart");
        assertTrue(added.body, added.body.contains("\"soldToParty\":\"1000123\""));
        assertTrue(added.body, added.body.contains("\"deliveryTimeSlotId\":\"W1\""));
        assertTrue(added.body, added.body.contains("Dry Mix"));

        request("GET /bpd/placeOrder/getCartDetails");
        click(R.id.buttonProceedToCart);
        waitFor("the confirmation", () -> current() instanceof BPDConfirmationActivity);
        assertTrue(texts().contains("BPD123"));
        assertEquals("OUA-MOBILE", backend.last("PUT /bpd/placeOrder/bpdplaceOrder").header("mode"));
    }

    @Test
    public void selfVehicleNeedsAValidNumberBeforeTheCart() {
        start();
        click("Orders");
        click(R.id.selfVehicleButton);
        click(R.id.proceed_tocart);
        assertEquals("Please enter the vehicle number", toast());
        type(R.id.vehilenotextview, "MH12");
        click(R.id.proceed_tocart);
        assertEquals("Please enter a valid vehicle number", toast());
        pause(300);
        assertNull(backend.last("POST /bpd/placeOrder/addToCart"));
    }

    @Test
    public void savedCartIsReloadedAndSavedAsDraft() {
        backend.answer("GET /bpd/order/v2/cart/count/1000123", 200, "{\"cartCount\":2}");
        backend.answer("GET /bpd/order/v2/getBundles", 200, "[]");
        backend.answer("getBpdRetailersListV2", "{\"data\":{\"getBpdRetailersListV2\":{\"__typename\":\"BpdRetailers\","
                + "\"retailerDetails\":[]}}}");
        backend.answer("GET /bpd/placeOrder/getCartDetails", 200, "{\"orderRefNo\":\"ORD5\",\"shipToParty\":\"S1\","
                + "\"shipToName\":\"Pune depot\",\"deliveryDate\":\"2099-01-01\",\"deliverySlot\":\"10:00 AM - 12:00 PM\"}");
        backend.answer("PUT /bpd/placeOrder/bpdDraftOrder", 200, "{\"responseMessage\":\"Order saved as draft\"}");
        start();
        click("Orders");
        click(R.id.linearLayoutShipToHolder);
        waitFor("the saved cart", () -> texts().contains("Pune depot"));

        click(R.id.buttonsavetodraft);
        assertEquals("ORD5", request("PUT /bpd/placeOrder/bpdDraftOrder").header("Orderref"));
        waitFor("the draft toast", () -> "Order saved as draft".equals(toast()));
    }
}
