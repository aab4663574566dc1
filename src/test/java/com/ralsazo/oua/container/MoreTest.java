package com.ralsazo.oua.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralsazo.oua.R;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.LoginActivity;
import com.ralsazo.oua.util.AppSharedPreferences;

import org.junit.Test;

/** C9: More tab, log out (users/mobileLogout) back to Login; a server error keeps the user logged in. */
public class MoreTest extends ContainerRun {

    @Test
    public void logoutFromMoreEndsTheSessionAndOpensLogin() {
        backend.answer("POST /users/mobileLogout", "{\"responseMessage\":\"ok\"}");
        new Login("role_del", "ZGTR").mobile("9876500000").save();
        start();
        click("More");
        click("Logout");
        click(R.id.btnDoLogout);
        assertTrue(request("POST /users/mobileLogout").body.contains("9876500000"));
        waitFor("login", () -> current() instanceof LoginActivity);
        assertEquals(null, new AppSharedPreferences(app()).getAccessToken());
    }

    @Test
    public void logoutServerErrorShowsToastAndStays() {
        backend.answer("POST /users/mobileLogout", 500, "{\"responseMessage\":\"down\"}");
        new Login("role_del", "ZGTR").save();
        start();
        click("More");
        click("Logout");
        click(R.id.btnDoLogout);
        request("POST /users/mobileLogout");
        waitFor("the error toast", () -> toasted(app().getString(R.string.no_server)));
        assertTrue(current() instanceof ContainerActivity);
    }
}
