package com.ralsazo.oua.bpd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.FirebaseApp;
import com.ralsazo.oua.AppRun;
import com.ralsazo.oua.R;
import com.ralsazo.oua.backend.StandInBackend;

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
}
