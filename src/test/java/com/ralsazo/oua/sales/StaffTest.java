package com.ralsazo.oua.sales;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.R;
import com.ralsazo.oua.container.ContainerRun;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** L5: More -> Settings -> Staff with a saved dealer login: the staff list and deleting a staff user. */
@Config(qualifiers = "w360dp-h1600dp")
public class StaffTest extends ContainerRun {

    @Test
    public void staffUserDeletedAfterConfirming() {
        backend.answer("POST /users/getAllStaffUsers", 200, "{\"list\":[{\"staffUserName\":\"Suresh Rao\",\"mobileNo\":\"9000011111\","
                + "\"role\":\"ORDERS\",\"memberType\":\"ZGTR\",\"memberSapcode\":\"1000123\",\"tradeSapId\":\"1000123\"}]}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        click(R.id.relativeLayout_settings);
        click(R.id.linearLayout_staff);
        assertEquals("1000123", JsonParser.parseString(request("POST /users/getAllStaffUsers").body)
                .getAsJsonObject().get("sapCode").getAsString());
        waitFor("the staff user", () -> texts().contains("Suresh Rao"));

        backend.answer("DELETE /users/deleteStaffUserStatus", 200, "{\"responseMessage\":\"deleted\"}");
        click(R.id.delete_staffMember);
        click(app().getString(R.string.label_yes));
        JsonObject body = JsonParser.parseString(request("DELETE /users/deleteStaffUserStatus").body).getAsJsonObject();
        assertEquals("9000011111", body.get("mobileNo").getAsString());
        assertEquals("1000123", body.get("sapCode").getAsString());
        waitFor("the confirmation", () -> "Staff User deleted successfully".equals(toast()));
    }
}
