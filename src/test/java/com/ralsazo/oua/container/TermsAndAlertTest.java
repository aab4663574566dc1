package com.ralsazo.oua.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.R;
import com.ralsazo.oua.backend.StandInBackend;

import org.junit.Test;

/**
 * C5: on resume the container asks for the terms of use; accepting them (box ticked) is sent, then the critical alert
 * shows and the chosen answer is sent. Once agreed, a later resume does not ask again.
 */
public class TermsAndAlertTest extends ContainerRun {

    @Test
    public void acceptTermsThenAnswerCriticalAlert() {
        // agreed false makes the container ask. tncId 3 has to come back in the acceptance.
        backend.answer("GET /users/terms-and-condition", "{\"agreed\":false,\"termsAndCondition\":\"https://portal.example/terms\",\"tncId\":3}");
        backend.answer("POST /users/termsAndConditions", "{\"responseMessage\":\"ok\"}");
        backend.answer("POST /notification/alert", "{\"notificationId\":9,\"title\":\"Stock check\",\"msgDesc\":\"Is the stock fine?\","
                + "\"respOne\":\"Yes\",\"respTwo\":\"No\"}");
        backend.answer("PUT /notification/push-notification/9", "{\"responseMessage\":\"ok\"}");
        new Login("role_del", "ZGTR").mobile("9876500000").save();
        start();
        waitFor("the terms dialog", () -> texts().contains("I agree to the terms and conditions"));

        click(R.id.btn_continue_from_terms);
        // Continuing without ticking the box only gives this toast. The request checked below
        // comes from the second try.
        assertTrue(toasted(app().getString(R.string.err_please_accept_terms_of_use)));
        click(R.id.checkBox_terms_conditions);
        click(R.id.btn_continue_from_terms);
        JsonObject accepted = JsonParser.parseString(request("POST /users/termsAndConditions").body).getAsJsonObject();
        assertTrue(accepted.get("agreed").getAsBoolean());
        assertEquals(3, accepted.get("tncId").getAsInt());
        assertEquals("9876500000", accepted.get("mobileNo").getAsString());

        waitFor("the critical alert", () -> texts().contains("Is the stock fine?"));
        assertFalse(texts().contains("I agree to the terms and conditions"));
        // Later alert fetches get 204 with an empty body, so no further alert should appear.
        backend.answer("POST /notification/alert", 204, "");
        click("No");
        StandInBackend.Request answer = request("PUT /notification/push-notification/9");
        assertEquals("No", JsonParser.parseString(answer.body).getAsJsonObject().get("response").getAsString());
        // Answering the alert starts one more alert fetch.
        waitFor("the next alert fetch", () -> backend.requests().stream().filter(r -> r.route.equals("POST /notification/alert")).count() == 2);
        // Gives a wrongly reopened alert time to show before its absence is checked.
        pause(300);
        assertFalse(texts().contains("Is the stock fine?"));

        // With agreed true, the next resume skips the terms dialog and goes straight to the third
        // alert fetch.
        backend.answer("GET /users/terms-and-condition", "{\"agreed\":true,\"termsAndCondition\":\"https://portal.example/terms\",\"tncId\":3}");
        leaveAndReturn();
        waitFor("the alert fetch after agreed terms", () -> backend.requests().stream().filter(r -> r.route.equals("POST /notification/alert")).count() == 3);
        assertFalse(texts().contains("I agree to the terms and conditions"));
    }
}
