package com.ralsazo.oua.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppSharedPreferences;

import org.junit.Test;

/**
 * C7: a parent dealer whose onboarding info asks for it (popUpFlag) gets the staff list on opening the container;
 * unticking a staff member and submitting sends the list with that member disabled.
 */
public class DealerStaffTest extends ContainerRun {

    @Test
    public void parentDealerConfirmsStaff() {
        backend.answer("GET /users/getOnBoardUserDetials", "{\"popUpFlag\":true,\"parchi\":false,\"scpi\":false,\"sto\":false}");
        backend.answer("GET /users/getDealerStuffs", "{\"dealerName\":\"Shree Traders\",\"sapCode\":\"1000123\",\"mobileNo\":\"9876500000\","
                + "\"email\":\"shree@example.com\",\"stuffList\":[{\"firstName\":\"Ravi\",\"lastName\":\"Kumar\",\"userName\":\"9876511111\","
                + "\"role\":\"role_staff\",\"enabled\":true}]}");
        // Only what was sent is checked below, not this answer.
        backend.answer("POST /users/updateStuff", "{\"responseMessage\":\"ok\",\"stuffList\":[{\"userName\":\"9876511111\",\"enabled\":false}]}");
        new Login("role_del", "ZGTR").save();
        // Set before start, since the container decides on opening whether to show the staff list.
        new AppSharedPreferences(app()).setisParent(true);
        start();
        // The saved SAP code goes out as sapCode here and as dealerId for the staff list.
        assertEquals("1000123", request("GET /users/getOnBoardUserDetials").header("sapCode"));
        assertEquals("1000123", request("GET /users/getDealerStuffs").header("dealerId"));
        waitFor("the staff dialog", () -> texts().contains("Shree Traders"));
        assertTrue(texts().contains("9876511111"));
        // The role role_staff shows as STAFF.
        assertTrue(texts().contains("STAFF"));

        // Unticks the only member, served as enabled.
        click(R.id.chkStaff);
        click(R.id.btnSubmit);
        JsonObject sent = JsonParser.parseString(request("POST /users/updateStuff").body).getAsJsonObject();
        JsonObject staff = sent.getAsJsonArray("stuffList").get(0).getAsJsonObject();
        assertEquals("9876511111", staff.get("userName").getAsString());
        assertFalse(staff.get("enabled").getAsBoolean());
        // The request carries a fixed responseMessage beside the list.
        assertEquals("Submit Staff Request", sent.get("responseMessage").getAsString());
        waitFor("the confirmation", () -> toasted(app().getString(R.string.confirm_staff_message)));
    }
}
