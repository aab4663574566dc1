package com.ralsazo.oua.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralsazo.oua.container.ContainerRun;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** L3: the CLP tab with a saved dealer login: the liftings recorded so far, listed under "View lifting". */
@Config(qualifiers = "w360dp-h1600dp")
public class LiftingTest extends ContainerRun {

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
}
