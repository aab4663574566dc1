package com.ralsazo.oua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.util.AppSharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Drivers of a parchi dealer (job O7) from the start: More -> Settings -> Drivers; list, delete, add.
 */
public class DriversTest extends AppRun {

    static final String DRIVERS = "{\"responseMessage\":\"ok\",\"list\":[{\"driverId\":41,\"sapCode\":\"1000123\","
            + "\"driverName\":\"Raju Driver\",\"driverMobileNumber\":\"9000000001\",\"validUpto\":\"2027-01-31\","
            + "\"status\":\"ACTIVE\",\"active\":true}]}";

    static void openDrivers() {
        backend.answer("GET /parchi/drivers/1000123", DRIVERS);
        new Login("role_del", "ZGTR").save();
        // Both driver tabs (onboarded, favourite) show for an SCPI reverse-parchi dealer with parchi.
        AppSharedPreferences preferences = new AppSharedPreferences(app());
        preferences.setParchi(true);
        preferences.setisScpi(true);
        preferences.setisReverseParchi(true);
        start();
        click("More");
        click(R.id.relativeLayout_settings);
        click(R.id.linearLayout_driver);
        request("GET /parchi/drivers/1000123");
        waitFor("the driver list", () -> texts().contains("Raju Driver"));
    }

    static View firstRow() {
        RecyclerView list = view(R.id.rv_users);
        waitFor("a driver row", () -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    @Test
    public void driverDeletedAndFailedDeleteSaysSo() {
        openDrivers();
        backend.answer("DELETE /parchi/drivers/41", "{\"responseMessage\":\"deleted\"}");
        firstRow().findViewById(R.id.ImgDeleteDriver).performClick();
        settle();
        click(app().getString(R.string.label_yes));
        request("DELETE /parchi/drivers/41");
        waitFor("the delete toast", () -> "Driver deleted successfully".equals(toast()));

        backend.answer("DELETE /parchi/drivers/41", 500, "{\"responseMessage\":\"error\"}");
        firstRow().findViewById(R.id.ImgDeleteDriver).performClick();
        settle();
        click(app().getString(R.string.label_yes));
        waitFor("the failure toast", () -> app().getString(R.string.failed_to_delete).equals(toast()));
    }

    @Test
    public void driverAdded() {
        openDrivers();
        backend.answer("POST /parchi/drivers", "{\"responseMessage\":\"Driver added\",\"responseStatus\":true}");
        click(R.id.fabAddUsers);
        type(R.id.editText_name, "Mohan Lal");
        type(R.id.editText_Mobile_Number, "9123456780");
        click(R.id.cardView_from_calendar);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 30);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        click(R.id.button_proceed);
        JsonObject body = JsonParser.parseString(request("POST /parchi/drivers").body).getAsJsonObject();
        assertEquals("Mohan Lal", body.get("driverName").getAsString());
        assertEquals("9123456780", body.get("driverMobileNumber").getAsString());
        assertEquals("1000123", body.get("sapCode").getAsString());
        waitFor("the added toast", () -> "Driver added".equals(toast()));
        assertTrue(body.get("validUpto").getAsString().startsWith(String.valueOf(day.get(Calendar.YEAR))));
    }
}
