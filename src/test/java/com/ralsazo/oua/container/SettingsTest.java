package com.ralsazo.oua.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.views.AccountListFragment;
import com.ralsazo.oua.views.SettingsFragment;

import org.junit.Test;

/** C9 settings: a dealer with parchi sees the lock, staff and driver rows; the account row lists the accounts. */
public class SettingsTest extends ContainerRun {

    @Test
    public void dealerSettingsShowRowsAndOpenAccounts() {
        new Login("role_del", "ZGTR").save();
        // Set before start, so the settings screen reads it when it builds its rows.
        new AppSharedPreferences(app()).setParchi(true);
        start();
        click("More");
        click(R.id.relativeLayout_settings);
        assertEquals(app().getString(R.string.label_lock_set_details), text(SettingsFragment.class, R.id.textView_lock));
        assertTrue(view(R.id.linearLayout_staff).isShown());
        assertTrue(view(R.id.linearLayout_driver).isShown());
        // The disable/enable row stays hidden for this dealer.
        assertTrue(!view(R.id.linearLayout_disableunable).isShown());

        click(R.id.linearLayout_account);
        waitFor("the accounts", () -> screen(AccountListFragment.class) != null && texts().contains("Primary account")
                && texts().contains("Secondary account one"));
    }
}
