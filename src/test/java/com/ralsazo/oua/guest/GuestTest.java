package com.ralsazo.oua.guest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralsazo.oua.AppRun;
import com.ralsazo.oua.R;
import com.ralsazo.oua.guestuser.GuestUserContainerActivity;
import com.ralsazo.oua.main.LoginActivity;

import org.junit.Test;

/** Guest mode (jobs G1, G5): Login "Skip" from the start, then the guest's tabs. */
public class GuestTest extends AppRun {

    private static GuestUserContainerActivity skipToGuest() {
        start();
        click(R.id.textView_skip);
        assertTrue(screen(), current() instanceof GuestUserContainerActivity);
        return (GuestUserContainerActivity) current();
    }

    @Test
    public void g1_guestHomeShowsAboutUsForTheGuestDepot() {
        backend.answer("GET /tipsandtools/announcements/getAboutUs", 200,
                "{\"aboutus\":[{\"description\":\"Builders since 1983\"}]}");
        skipToGuest();
        waitFor("the about-us text", () -> texts().contains("Builders since 1983"));
        assertTrue(screen(), fragments().contains("GuestUserHomeFragment"));
        assertEquals("ROLE_GUEST", request("GET /tipsandtools/announcements/getAllAnnouncements").header("userType"));
        assertEquals("999", backend.last("GET /tipsandtools/announcements/getAllAnnouncements").header("location"));
    }

    @Test
    public void g5_guestMoreLogInOpensLogin() {
        GuestUserContainerActivity guest = skipToGuest();
        guest.tabLayout.getTabAt(4).view.performClick();
        settle();
        click(R.id.tvLogin);
        assertTrue(screen(), current() instanceof LoginActivity);
    }

    @Test
    public void g4_guestContactTabShowsTheGuestDepotContacts() {
        backend.answer("GET /contactus/getContactDetails/", 200,
                "{\"contactNumber\":\" 1800-222 \",\"contactEmail\":\"care@example.com\"}");
        GuestUserContainerActivity guest = skipToGuest();
        guest.tabLayout.getTabAt(3).view.performClick();
        waitFor("the contact number", () -> texts().contains("1800-222"));
        assertTrue(screen(), texts().contains("care@example.com"));
        assertEquals("999", request("GET /contactus/getContactDetails/").header("depoId"));
    }

    @Test
    public void g2_guestCostCalculatorAsksForAnAreaThenShowsTheTotal() {
        backend.answer("GET /tipsandtools/costCalculator", 200, "{\"totalAmount\":\"1234567\",\"costCalCList\":[]}");
        GuestUserContainerActivity guest = skipToGuest();
        guest.tabLayout.getTabAt(0).view.performClick();
        settle();
        click(R.id.button_go);
        assertTrue(toasted(app().getString(R.string.enter_area)));
        assertEquals(null, backend.last("GET /tipsandtools/costCalculator"));

        type(R.id.editText_qty, " 1000 ");
        click(R.id.button_go);
        waitFor("the total", () -> texts().contains("1,234,567"));
        assertEquals("1000", request("GET /tipsandtools/costCalculator").header("area"));
    }
}
