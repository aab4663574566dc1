package com.ralsazo.oua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.andrognito.patternlockview.PatternLockView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralsazo.oua.guestuser.GuestUserContainerActivity;
import com.ralsazo.oua.main.ContainerActivity;
import com.ralsazo.oua.main.FingerprintActivity;
import com.ralsazo.oua.main.LoginActivity;
import com.ralsazo.oua.main.PrivacyAndTermsActivity;
import com.ralsazo.oua.main.ReSetPinActivity;
import com.ralsazo.oua.main.SetPinActivity;
import com.ralsazo.oua.main.SplashActivity;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AESEncryption;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;

import org.junit.Test;

/** Login, guest, terms, app lock, unlock, restart, each from SplashActivity. */
public class StartPathTest extends AppRun {

    private static final String MOBILE = "9876543210";
    private static final String OTP_ANSWER = "{\"access_token\":\"at-1\",\"refresh_token\":\"rt-1\",\"scope\":\"role_del\","
            + "\"sapCode\":\"1000123\",\"firstName\":\"Ravi\",\"lastName\":\"Kumar\",\"companyName\":\"Ravi Traders\","
            + "\"emailId\":\"ravi@example.com\",\"locationCode\":\"L001\",\"userType\":\"AD\",\"defaultLanguage\":\"en\","
            + "\"ubsFlag\":\"0\",\"rmc\":false,\"BPD\":false,\"parent\":false,\"retailerSales\":false,\"scpi\":false,"
            + "\"sto\":false,\"parchi\":false,\"revParchi\":false,\"veefin\":false}";

    private static String text(int id) {
        return app().getString(id);
    }

    /** Splash → login → number → OTP; answers the quick-login offer with its button of this text. */
    private void logInWithOtp(String offerAnswer) {
        backend.answer("POST /users/mobileLogin", "{\"responseMessage\":\"OTP sent\"}");
        backend.answer("POST /users/autheticateMobileUser", OTP_ANSWER);
        start();
        assertTrue(screen(), current() instanceof LoginActivity);
        type(R.id.editText_login_mobile, MOBILE);
        click(R.id.button_login_proceed);
        waitFor("the OTP screen", () -> fragments().contains("OtpFragment"));
        assertEquals(MOBILE, parse(request("POST /users/mobileLogin").body).get("userName").getAsString());
        type(R.id.pinView_login, "4321");
        click(R.id.button_login_verify);
        waitFor("the quick-login offer", () -> texts().contains(text(R.string.message_quick)));
        JsonObject otp = parse(backend.last("POST /users/autheticateMobileUser").body);
        assertEquals(MOBILE, otp.get("userName").getAsString());
        assertEquals("OTP", otp.get("loginTypeEnum").getAsString());
        assertNotEquals("4321", otp.get("otp").getAsString());
        assertEquals("4321", decrypt(otp.get("otp").getAsString()));
        click(offerAnswer);
    }

    private static String decrypt(String otp) {
        try {
            return AESEncryption.decryptData(otp, AppConstants.KEY);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Draws a pattern through these dots (row * 3 + column) on the shown pattern pad, as a finger would. */
    private static void draw(int... dots) {
        PatternLockView pad = view(R.id.pattern_lock_view);
        float cellWidth = pad.getWidth() / 3f;
        float cellHeight = pad.getHeight() / 3f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i <= dots.length; i++) {
            int dot = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + i, action,
                    (dot % 3 + 0.5f) * cellWidth, (dot / 3 + 0.5f) * cellHeight, 0);
            pad.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    private static JsonObject parse(String json) {
        return JsonParser.parseString(json).getAsJsonObject();
    }

    @Test
    public void s1_otpLoginOpensTheRoleHome() {
        logInWithOtp(text(R.string.label_no));
        assertTrue(screen(), current() instanceof ContainerActivity);
        AppSharedPreferences saved = new AppSharedPreferences(app());
        assertEquals("role_del", saved.getUserRole());
        assertEquals("1000123", saved.getSapCode());
    }

    @Test
    public void s1_unknownNumberShowsTheAnswerAsToast() {
        backend.answer("POST /users/mobileLogin", 404, "{\"responseMessage\":\"Mobile number not registered\"}");
        start();
        type(R.id.editText_login_mobile, MOBILE);
        click(R.id.button_login_proceed);
        waitFor("the toast", () -> toasted("Mobile number not registered"));
        assertTrue(screen(), fragments().contains("LoginFragment"));
    }

    @Test
    public void s1_resendOtpOpensAfterTwoMinutes() {
        backend.answer("POST /users/mobileLogin", "{\"responseMessage\":\"OTP sent\"}");
        backend.answer("POST /users/resendOtp", "{\"responseMessage\":\"OTP sent\"}");
        start();
        type(R.id.editText_login_mobile, MOBILE);
        click(R.id.button_login_proceed);
        waitFor("the OTP screen", () -> fragments().contains("OtpFragment"));
        assertFalse(view(R.id.textView_login_resendOtp).isEnabled());
        advance(120_000);
        click(R.id.textView_login_resendOtp);
        assertEquals(MOBILE, parse(request("POST /users/resendOtp").body).get("mobileNo").getAsString());
        waitFor("the toast", () -> toasted(text(R.string.otp_message)));
        assertFalse(view(R.id.textView_login_resendOtp).isEnabled());
    }

    @Test
    public void s0_rootedDeviceStopsAtTheRootWarning() {
        ShadowRootBeer.rooted = true;
        start();
        assertTrue(screen(), current() instanceof SplashActivity);
        click("OK");
        assertNull("the app closed", current());
    }

    @Test
    public void s2_skipOpensGuestMode() {
        start();
        click(R.id.textView_skip);
        assertTrue(screen(), current() instanceof GuestUserContainerActivity);
    }

    @Test
    public void s3_termsAndPrivacyLinksLoadTheirPages() {
        backend.answer("GET /users/tnc", "{\"tnc\":\"https://docs.example/tnc.html\",\"privacyPolicy\":\"https://docs.example/privacy.html\"}");
        start();
        click(text(R.string.label_terms_of_Use));
        assertTrue(screen(), current() instanceof PrivacyAndTermsActivity);
        assertEquals(text(R.string.label_terms_of_Use), AppRun.<TextView>view(R.id.textView_title).getText().toString());
        request("GET /users/tnc");
        waitFor("the terms page", () -> "https://docs.example/tnc.html".equals(shadowOf((WebView) view(R.id.webView)).getLastLoadedUrl()));
        click(R.id.imageView_back);
        click(text(R.string.label_privacy_policy));
        assertEquals(text(R.string.label_privacy_policy), AppRun.<TextView>view(R.id.textView_title).getText().toString());
        waitFor("the privacy page", () -> "https://docs.example/privacy.html".equals(shadowOf((WebView) view(R.id.webView)).getLastLoadedUrl()));
    }

    @Test
    public void s4_setAPinAfterLogin() {
        logInWithOtp(text(R.string.label_yes));
        assertTrue(screen(), current() instanceof SetPinActivity);
        click(R.id.radioPin);
        click(R.id.button_type);
        for (String digit : new String[]{"1", "2", "3", "4"}) click(digit);
        click(R.id.button_Next);
        assertEquals(text(R.string.confirm_pin), AppRun.<TextView>view(R.id.txt_dis).getText().toString());
        for (String digit : new String[]{"1", "2", "3", "4"}) click(digit);
        click(R.id.button_Next);
        assertTrue(screen(), current() instanceof ContainerActivity);
        AppSharedPreferences saved = new AppSharedPreferences(app());
        assertEquals("1234", saved.getPinLock());
        assertTrue(saved.getisLockEnable());
    }

    @Test
    public void s4_setAPatternThenUnlockWithItOnReturn() {
        logInWithOtp(text(R.string.label_yes));
        click(R.id.radioPattern);
        click(R.id.button_type);
        draw(0, 1, 2, 5);
        assertEquals(text(R.string.redraw_pattern), AppRun.<TextView>view(R.id.txt_pattern).getText().toString());
        draw(0, 1, 2, 5);
        assertTrue(screen(), current() instanceof ContainerActivity);
        AppSharedPreferences saved = new AppSharedPreferences(app());
        assertEquals("0125", saved.getPatternLock());
        assertEquals("", saved.getPinLock());

        leaveAndReturn();
        assertTrue(screen(), current() instanceof FingerprintActivity);
        draw(0, 3, 6);
        assertEquals(text(R.string.message_pattern_error), toast());
        assertTrue(screen(), current() instanceof FingerprintActivity);
        draw(0, 1, 2, 5);
        assertTrue(screen(), current() instanceof ContainerActivity);
    }

    @Test
    public void s4_changeThePinInSettingsThenSwitchTheLockOff() {
        new Login("role_del", "ZGTR").lock("1234").save();
        start();
        for (String digit : new String[]{"1", "2", "3", "4"}) click(digit);
        click(R.id.img_next);
        click("More");
        click(R.id.relativeLayout_settings);
        click(R.id.linearLayout_lock);
        assertTrue(screen(), current() instanceof ReSetPinActivity);
        for (String digit : new String[]{"1", "2", "3", "4"}) click(digit);
        click(R.id.button_Next);
        click(R.id.radioPin);
        click(R.id.button_type);
        for (int round = 0; round < 2; round++) {
            for (String digit : new String[]{"5", "6", "7", "8"}) click(digit);
            click(R.id.button_Next);
        }
        assertTrue(screen(), current() instanceof ContainerActivity);
        AppSharedPreferences saved = new AppSharedPreferences(app());
        assertEquals("5678", saved.getPinLock());
        click(R.id.toggleLock);
        assertFalse(saved.getisLockEnable());
    }

    @Test
    public void s5_lockedAppAsksForThePinOnReturn() {
        new Login("role_del", "ZGTR").lock("2580").save();
        start();
        assertTrue(screen(), current() instanceof FingerprintActivity);
        for (String digit : new String[]{"2", "5", "8", "0"}) click(digit);
        click(R.id.img_next);
        assertTrue(screen(), current() instanceof ContainerActivity);
        leaveAndReturn();
        assertTrue(screen(), current() instanceof FingerprintActivity);
        for (String digit : new String[]{"1", "1", "1", "1"}) click(digit);
        click(R.id.img_next);
        assertEquals(text(R.string.message_pin_error), toast());
        assertTrue(screen(), current() instanceof FingerprintActivity);
        for (String digit : new String[]{"2", "5", "8", "0"}) click(digit);
        click(R.id.img_next);
        assertTrue(screen(), current() instanceof ContainerActivity);
    }

    @Test
    public void s6_savedDealerLoginStartsInTheHome() {
        new Login("role_del", "ZGTR").save();
        start();
        assertTrue(screen(), current() instanceof ContainerActivity);
        waitFor("a request with the saved token", () -> backend.requests().stream()
                .anyMatch(request -> "Bearer access-token".equals(request.header("Authorization"))));
    }

    @Test
    public void s6_savedMarketingLoginStartsInTheMarketingHome() {
        new Login("role_marketing", "ZGTR").save();
        start();
        assertTrue(screen(), current() instanceof MarketingUserContainerActivity);
    }
}
