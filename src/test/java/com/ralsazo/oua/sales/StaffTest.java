package com.ralsazo.oua.sales;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.R;
import com.ralsazo.oua.container.ContainerRun;
import com.ralsazo.oua.util.AESEncryption;

import android.widget.TextView;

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

    @Test
    public void staffUserAddedWithRoleAndSegment() {
        String key = "YOUR_AES_KEY_HERE"; // the key AddStaffOnboardingUserFragment reads its member codes with
        backend.answer("POST /users/getAllStaffUsers", 200, "{\"list\":[]}");
        backend.answer("GET /master/getStaffRoleDetails", 200, "{\"list\":[{\"role\":\"ORDERS\",\"roleName\":\"Orders\"}]}");
        backend.answer("POST /users/getMemberCodeBySapcodeNew", 200, "{\"list\":[{\"memberSapcode\":\"" + AESEncryption.encryptData("1000123", key)
                + "\",\"memberType\":\"" + AESEncryption.encryptData("ZGTR", key) + "\",\"type\":\"" + AESEncryption.encryptData("SELF", key) + "\"}]}");
        backend.answer("POST /admin/addExternalRmcUser", 200, "{\"list\":[{\"staffDetailId\":7,\"responseMessage\":\"Staff user added\"}]}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        click(R.id.relativeLayout_settings);
        click(R.id.linearLayout_staff);
        click(R.id.fabAddUsers);
        waitFor("the roles and member codes", () -> backend.last("GET /master/getStaffRoleDetails") != null
                && backend.last("POST /users/getMemberCodeBySapcodeNew") != null && calls().runningCallsCount() == 0);
        settle();
        type(R.id.editText_Mobile_Number, "9000022222");
        type(R.id.editText_name, "Ramesh Jain");
        click(R.id.editText_segment);
        click("Trade  1000123");
        click(R.id.button_ok);
        assertEquals("Trade", ((TextView) view(R.id.editText_segment)).getText().toString());
        click(R.id.editText_MapRole);
        click("Orders");
        click(R.id.button_proceed);
        JsonObject body = JsonParser.parseString(request("POST /admin/addExternalRmcUser").body).getAsJsonObject();
        assertEquals("9000022222", body.get("mobileNo").getAsString());
        assertEquals("Ramesh Jain", body.get("username").getAsString());
        assertEquals("ORDERS", body.get("role").getAsString());
        assertEquals("1000123", body.get("tradeSapcode").getAsString());
        JsonObject code = body.getAsJsonArray("memberCodes").get(0).getAsJsonObject();
        assertEquals("1000123", code.get("memberCode").getAsString());
        assertEquals("ZGTR", code.get("memberType").getAsString());
        waitFor("the confirmation", () -> "Staff user added".equals(toast()));
    }
}
