package com.ralsazo.oua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.LoginActivity;
import com.ralsazo.oua.main.NotificationListActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in from the start on a 360 x 740 dp phone, by touch: sign-in, OTP, the quick-login offer, each bottom tab
 * and the notifications. Each control is touched at its middle, so it must be larger than 0 px, lie whole on the
 * screen and not be covered.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmallPhoneWalkTest extends AppRun {

    /** Touches the middle of this shown control with a finger (down, up) and settles. */
    private static void touch(View control) {
        Rect shown = new Rect();
        int width = app().getResources().getDisplayMetrics().widthPixels;
        int height = app().getResources().getDisplayMetrics().heightPixels;
        assertTrue("0 px or hidden: " + control, control.getGlobalVisibleRect(shown));
        assertTrue("off the screen: " + control + " " + shown, shown.width() == control.getWidth()
                && shown.height() == control.getHeight() && shown.right <= width && shown.bottom <= height);
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            control.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    @Test
    public void signInTabsAndNotificationsAreReachedByTouch() {
        backend.answer("POST /users/mobileLogin", "{\"responseMessage\":\"OTP sent\"}");
        backend.answer("POST /users/autheticateMobileUser", "{\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\","
                + "\"scope\":\"role_del\",\"sapCode\":\"1000123\",\"firstName\":\"Ravi\",\"lastName\":\"Kumar\","
                + "\"companyName\":\"Ravi Traders\",\"emailId\":\"ravi@example.com\",\"locationCode\":\"L001\","
                + "\"userType\":\"AD\",\"defaultLanguage\":\"en\",\"ubsFlag\":\"0\",\"rmc\":false,\"BPD\":false,"
                + "\"parent\":false,\"retailerSales\":false,\"scpi\":false,\"sto\":false,\"parchi\":false,"
                + "\"revParchi\":false,\"veefin\":false}");
        start();
        assertTrue(screen(), current() instanceof LoginActivity);
        type(R.id.editText_login_mobile, "9876543210");
        touch(view(R.id.button_login_proceed));
        waitFor("the OTP screen", () -> fragments().contains("OtpFragment"));
        type(R.id.pinView_login, "4321");
        touch(view(R.id.button_login_verify));
        waitFor("the quick-login offer", () -> texts().contains(app().getString(R.string.message_quick)));
        touch(view(app().getString(R.string.label_no)));
        assertTrue(screen(), current() instanceof ContainerActivity);
        waitFor("the dealer's name", () -> texts().contains("Ravi Kumar"));

        TabLayout tabs = view(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        for (int i = tabs.getTabCount() - 1; i >= 0; i--) {
            touch(tabs.getTabAt(i).view);
            assertEquals(i, tabs.getSelectedTabPosition());
        }
        touch(view(R.id.toglTabOrders));
        assertEquals(2, tabs.getSelectedTabPosition());
        touch(view(R.id.relBadgeAlert));
        assertTrue(screen(), current() instanceof NotificationListActivity);
    }
}
