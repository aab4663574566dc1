package com.ralsazo.oua.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.ralsazo.oua.R;

import org.junit.Test;

/** C8: the toolbar's call button opens the hotline sheet from contactus/getContactDetails and dials a contact. */
public class CallSupportTest extends ContainerRun {

    @Test
    public void hotlineSheetShowsContactsAndCallsSales() {
        backend.answer("GET /contactus/getContactDetails/", "{\"responseMessage\":\"ok\",\"contactName\":\"Tech Desk\","
                + "\"contactNumber\":\"9876522222\",\"salesContactName\":\"Asha Sales\",\"salesContactNumber\":\"9876511111\"}");
        new Login("role_del", "ZGTR").save();
        start();
        request("GET /contactus/getContactDetails/");
        pause(300);
        // Granted before the tap so calling and location need no permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION);
        click(R.id.relBadgeCall);
        assertEquals("Asha Sales", ((android.widget.TextView) view(R.id.tvSalesPersonName)).getText().toString());
        // The served ten digits show with a +91 prefix.
        assertEquals("+919876522222", ((android.widget.TextView) view(R.id.tvTechnicalSupportContact)).getText().toString());
        // The saved login's depot goes out as the depoId header.
        assertEquals("L001", backend.last("GET /contactus/getContactDetails/").header("depoId"));

        click(R.id.lnrSalesSupport);
        // The dial intent is the latest one sent outside the app.
        Intent call = outsideIntents().get(outsideIntents().size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+919876511111", call.getDataString());
    }
}
