package com.ralsazo.oua.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.util.AESEncryption;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.Utility;
import com.ralsazo.oua.views.HomeFragmentRMC;

import org.junit.Test;

import java.security.Permission;

/**
 * C6: the toolbar header lists the dealer's member codes (users/getMemberCodeBySapcodeNew, fields AES-encrypted both
 * ways); picking the RMC code saves it and restarts the app, which opens the RMC home for that code.
 */
public class MemberCodeSwitchTest extends ContainerRun {

    private static final String KEY = "YOUR_AES_KEY_HEX";

    /**
     * Builds one list entry the way the server sends it, with every field encrypted under KEY, so
     * the app has to decrypt each field before it can show or compare it.
     */
    private static String code(String sapCode, String memberType) {
        return "{\"memberSapcode\":\"" + AESEncryption.encryptData(sapCode, KEY) + "\",\"memberType\":\""
                + AESEncryption.encryptData(memberType, KEY) + "\",\"type\":\"" + AESEncryption.encryptData("D", KEY)
                + "\",\"tradeSapId\":\"" + AESEncryption.encryptData("1000123", KEY) + "\"}";
    }

    @Test
    public void pickingRmcCodeRestartsIntoRmcHome() throws Exception {
        // Two codes: the trade code comes first and fills the header as "Trade-1000123". The ZUMN
        // code is listed as "RMC-2000456".
        backend.answer("POST /users/getMemberCodeBySapcodeNew", "{\"responseMessage\":\"ok\",\"list\":["
                + code("1000123", "ZGTR") + "," + code("2000456", "ZUMN") + "]}");
        new Login("role_del", "ZGTR").save();
        start();
        JsonObject asked = JsonParser.parseString(request("POST /users/getMemberCodeBySapcodeNew").body).getAsJsonObject();
        // The request's sapCode is encrypted as well. Decrypting it shows that the saved login's
        // code was the one sent.
        assertEquals("1000123", AESEncryption.decryptData(asked.get("sapCode").getAsString(), KEY));
        waitFor("the header", () -> ((android.widget.TextView) view(R.id.txt_member_code_name)).getText().toString().equals("Trade-1000123"));

        click(R.id.layout_member_code);
        assertTrue(texts().contains("RMC-2000456"));
        SecurityManager none = System.getSecurityManager();
        // Picking the code ends the process through System.exit. This manager turns that exit into
        // a SecurityException so the test JVM keeps running, and it allows every other permission
        // check.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("process restart");
            }
        });
        try {
            click("RMC-2000456");
            // Reached only if the pick returned without trying to exit.
            throw new AssertionError("no restart");
        } catch (SecurityException restart) {
            // the app ends its process after starting its launcher again: this activity goes with it
            current().finish();
        } finally {
            // Put back in finally, so later tests run under the earlier manager whichever way the
            // click ends.
            System.setSecurityManager(none);
        }
        settle();
        // Gives the relaunched launcher time to open the container.
        advance(1_000);

        assertTrue(current() instanceof ContainerActivity);
        AppSharedPreferences preferences = new AppSharedPreferences(app());
        assertEquals("RMC", Utility.checkMemberCode(preferences));
        assertEquals("2000456", preferences.getMemberCode());
        waitFor("the RMC home", () -> screen(HomeFragmentRMC.class) != null);
        waitFor("the RMC overview request", () -> backend.last("getRmcDashBoardOverview") != null);
        // The overview is asked for the newly picked code, not the code of the login.
        assertEquals("2000456", backend.last("getRmcDashBoardOverview").variables.get("sapCode").getAsString());
    }
}
