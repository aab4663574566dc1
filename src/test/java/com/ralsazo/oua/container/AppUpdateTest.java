package com.ralsazo.oua.container;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

/**
 * C5 (app update): on resume the container asks Play's in-app update service (absent here: the served library
 * reports that the Play Store is not installed), then compares its version with users/appVersion and asks to update.
 */
public class AppUpdateTest extends ContainerRun {

    @Test
    public void newerVersionFromServerAsksToUpdate() {
        // Version set high and forced, so the app should find itself behind and ask to update.
        backend.answer("GET /users/appVersion", "{\"version\":\"9.99\",\"forceUpdate\":true}");
        new Login("role_del", "ZGTR").save();
        start();
        // The version query must go out before the dialog can follow.
        assertNotNull(request("GET /users/appVersion"));
        waitFor("the update dialog", () -> texts().contains("Update available"));
    }
}
