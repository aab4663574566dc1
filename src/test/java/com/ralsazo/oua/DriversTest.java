package com.ralsazo.oua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.views.FavouriteDriverFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Drivers of a parchi dealer from the start: More -> Settings -> Drivers; list, delete, add.
 */
public class DriversTest extends AppRun {

    static final String DRIVERS = "{\"responseMessage\":\"ok\",\"list\":[{\"driverId\":41,\"sapCode\":\"1000123\","
            + "\"driverName\":\"Raju Driver\",\"driverMobileNumber\":\"9000000001\",\"validUpto\":\"2027-01-31\","
            + "\"status\":\"ACTIVE\",\"active\":true}]}";

    static void openDrivers() {
        openDrivers(DRIVERS);
    }

    static void openDrivers(String drivers) {
        backend.answer("GET /parchi/drivers/1000123", drivers);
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

    @Test
    public void favouriteDriversListedOnTheSecondTabAndOneDeleted() {
        openDrivers(DRIVERS.replace("}]}", "},{\"driverId\":52,\"sapCode\":\"1000123\",\"driverName\":\"Mohan Fav\","
                + "\"driverMobileNumber\":\"9000000052\",\"validUpto\":\"2027-02-28\",\"status\":\"FAVOURITE\",\"active\":true}]}"));
        click(app().getString(R.string.label_favourite_driver));
        RecyclerView list = favouritePage(((FragmentActivity) current()).getSupportFragmentManager().getFragments())
                .findViewById(R.id.rv_users);
        waitFor("the favourite driver", () -> list.getChildCount() > 0);
        // Only the driver marked favourite is listed.
        assertEquals(1, list.getChildCount());
        assertEquals("Mohan Fav", ((TextView) list.getChildAt(0).findViewById(R.id.driverName)).getText().toString());
        assertEquals("9000000052", ((TextView) list.getChildAt(0).findViewById(R.id.driverMobileNo)).getText().toString());

        backend.answer("DELETE /parchi/drivers/52", "{\"responseMessage\":\"deleted\"}");
        list.getChildAt(0).findViewById(R.id.ImgDeleteDriver).performClick();
        settle();
        click(app().getString(R.string.label_yes));
        request("DELETE /parchi/drivers/52");
        waitFor("the delete toast", () -> "Driver deleted successfully".equals(toast()));
    }

    /** The favourite drivers page (its list has the same id as the onboarded drivers' list). */
    private static View favouritePage(java.util.List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            View page = fragment instanceof FavouriteDriverFragment ? fragment.requireView()
                    : favouritePage(fragment.getChildFragmentManager().getFragments());
            if (page != null) {
                return page;
            }
        }
        return null;
    }
}
