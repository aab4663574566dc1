package com.ralsazo.oua.main;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.andrognito.rxpatternlockview.RxPatternLockView;
import com.andrognito.rxpatternlockview.events.PatternLockCompoundEvent;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.LanguagePreferenceFragment;

import io.reactivex.functions.Consumer;

/*****************************************************
 * {@link FingerprintActivity} unlocks the app with the PIN or pattern saved by SetPinActivity,
 * or with a fingerprint when the user turned it on there. Opened by AppLifecycleObserver when the
 * app returns to the foreground (it then just closes and leaves the user where they were) and by
 * OtpFragment with "from" = "OTP" (it then routes by role as SplashActivity does).
 *****************************************************/
public class FingerprintActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "FingerprintActivity";
    private AppSharedPreferences preferences;

    private EditText edtPin;
    private LinearLayout layoutPinContainer;
    private LinearLayout layoutPatternContainer;
    private FrameLayout frameLoginContainer;
    private TextView txt_dis, txt_pattern, txt_finger;
    private TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9, txt0;
    private ImageView imgNext, imgClear, img_finger;
    private PatternLockView mPatternLockView;

    /**
     * The stored locks; an empty value means no lock of that kind. Saving one always clears the
     * other, so at most one is set.
     */
    private String appPin = "", appPattern = "";
    /**
     * "OTP" when opened from the login, empty when opened on return to the foreground.
     */
    private String from = "";
    private CancellationSignal cancellationSignal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint);

        getWindow().setStatusBarColor(getResources().getColor(R.color.dark_yellow));

        preferences = new AppSharedPreferences(FingerprintActivity.this);
        appPin = preferences.getPinLock();
        appPattern = preferences.getPatternLock();
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("from")) {
            // from stays empty unless the extra is present.
            from = getIntent().getStringExtra("from");
        }
        initUI();
        setlistner();
    }

    private void initUI() {
        frameLoginContainer = findViewById(R.id.frameLoginContainer);
        // Starts hidden. It is shown only for an influencer's first-time language choice, and back
        // then takes the normal route.
        frameLoginContainer.setVisibility(View.GONE);
        layoutPinContainer = findViewById(R.id.layoutPinContainer);
        layoutPatternContainer = findViewById(R.id.layoutPatternContainer);
        edtPin = findViewById(R.id.edtPin);
        txt_dis = findViewById(R.id.txt_dis);
        txt_pattern = findViewById(R.id.txt_pattern);
        txt_finger = findViewById(R.id.txt_finger);
        txt0 = findViewById(R.id.txt_0);
        txt1 = findViewById(R.id.txt_1);
        txt2 = findViewById(R.id.txt_2);
        txt3 = findViewById(R.id.txt_3);
        txt4 = findViewById(R.id.txt_4);
        txt5 = findViewById(R.id.txt_5);
        txt6 = findViewById(R.id.txt_6);
        txt7 = findViewById(R.id.txt_7);
        txt8 = findViewById(R.id.txt_8);
        txt9 = findViewById(R.id.txt_9);
        imgNext = findViewById(R.id.img_next);
        imgClear = findViewById(R.id.img_clear);
        img_finger = findViewById(R.id.img_finger);
        mPatternLockView = findViewById(R.id.pattern_lock_view);

        // The PIN is asked for before the pattern, as in ReSetPinActivity. With neither stored
        // there is nothing to check, so the user goes on.
        if (!appPin.equalsIgnoreCase("")) {
            layoutPinContainer.setVisibility(View.VISIBLE);
            layoutPatternContainer.setVisibility(View.GONE);
            txt_dis.setText(getResources().getString(R.string.enter_pin));
        } else if (!appPattern.equalsIgnoreCase("")) {
            layoutPinContainer.setVisibility(View.GONE);
            layoutPatternContainer.setVisibility(View.VISIBLE);
            txt_pattern.setText(getResources().getString(R.string.draw_pattern));
        } else {
            layoutPinContainer.setVisibility(View.GONE);
            layoutPatternContainer.setVisibility(View.GONE);
            // Returning here skips the pattern subscription. The keypad listeners are still set by
            // setlistner.
            unlock();
            return;
        }

        // Only a completed pattern is checked.
        RxPatternLockView.patternChanges(mPatternLockView)
                .subscribe(new Consumer<PatternLockCompoundEvent>() {
                    @Override
                    public void accept(PatternLockCompoundEvent event) throws Exception {
                        if (event.getEventType() == PatternLockCompoundEvent.EventType.PATTERN_COMPLETE) {
                            // The drawn cells become a string that is compared directly with the
                            // stored pattern.
                            checkPattern(PatternLockUtils.patternToString(mPatternLockView, event.getPattern()));
                        }
                    }
                });
    }

    public void setlistner() {
        txt0.setOnClickListener(this);
        txt1.setOnClickListener(this);
        txt2.setOnClickListener(this);
        txt3.setOnClickListener(this);
        txt4.setOnClickListener(this);
        txt5.setOnClickListener(this);
        txt6.setOnClickListener(this);
        txt7.setOnClickListener(this);
        txt8.setOnClickListener(this);
        txt9.setOnClickListener(this);
        imgNext.setOnClickListener(this);
        imgClear.setOnClickListener(this);
        // The arrows start hidden. onClick shows them as digits are typed.
        imgNext.setVisibility(View.GONE);
        imgClear.setVisibility(View.INVISIBLE);
        img_finger.setVisibility(View.GONE);
        txt_finger.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fingerprint is offered only when the user ticked it on the PIN screen.
        if (preferences.getFingerPrint()) {
            startFingerPrint();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops listening while in the background. onResume starts a new request with a new
        // signal.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /**
     * Back must not reveal the locked screen behind this one, so it leaves the app instead.
     */
    @Override
    public void onBackPressed() {
        // While the language fragment is showing, back is handled normally.
        if (frameLoginContainer.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            // Closes this activity and those below it in the task, so nothing locked behind it
            // comes to the front.
            finishAffinity();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_0:
                // Each digit key appends to the field; there is no length limit here.
                edtPin.setText(edtPin.getText().toString().trim() + "0");
                break;
            case R.id.txt_1:
                edtPin.setText(edtPin.getText().toString().trim() + "1");
                break;
            case R.id.txt_2:
                edtPin.setText(edtPin.getText().toString().trim() + "2");
                break;
            case R.id.txt_3:
                edtPin.setText(edtPin.getText().toString().trim() + "3");
                break;
            case R.id.txt_4:
                edtPin.setText(edtPin.getText().toString().trim() + "4");
                break;
            case R.id.txt_5:
                edtPin.setText(edtPin.getText().toString().trim() + "5");
                break;
            case R.id.txt_6:
                edtPin.setText(edtPin.getText().toString().trim() + "6");
                break;
            case R.id.txt_7:
                edtPin.setText(edtPin.getText().toString().trim() + "7");
                break;
            case R.id.txt_8:
                edtPin.setText(edtPin.getText().toString().trim() + "8");
                break;
            case R.id.txt_9:
                edtPin.setText(edtPin.getText().toString().trim() + "9");
                break;
            case R.id.img_clear:
                edtPin.setText("");
                break;
            case R.id.img_next:
                checkPin();
                break;
        }

        // Same rule as the PIN screens: the next arrow shows from four digits on.
        if (edtPin.getText().toString().trim().length() == 0) {
            imgNext.setVisibility(View.GONE);
            imgClear.setVisibility(View.INVISIBLE);
        } else if (edtPin.getText().toString().trim().length() > 3) {
            // Example: "123" shows only clear, while "1234" shows clear and next.
            imgNext.setVisibility(View.VISIBLE);
            imgClear.setVisibility(View.VISIBLE);
        } else {
            imgNext.setVisibility(View.GONE);
            imgClear.setVisibility(View.VISIBLE);
        }
    }

    private void checkPin() {
        String pin = edtPin.getText().toString().trim();
        // An empty PIN only shows a message; nothing is compared.
        if (pin.equalsIgnoreCase("")) {
            Toast.makeText(this, getResources().getString(R.string.message_enter_pin), Toast.LENGTH_SHORT).show();
        } else if (pin.equalsIgnoreCase(appPin)) {
            unlock();
        } else {
            // A wrong PIN clears the field so the next try starts empty.
            edtPin.setText("");
            Toast.makeText(this, getResources().getString(R.string.message_pin_error), Toast.LENGTH_SHORT).show();
        }
    }

    private void checkPattern(String pattern) {
        if (pattern.equalsIgnoreCase(appPattern)) {
            unlock();
        } else {
            Toast.makeText(this, getResources().getString(R.string.message_pattern_error), Toast.LENGTH_SHORT).show();
        }
        // Cleared after either outcome, so the next pattern starts from a blank grid.
        mPatternLockView.clearPattern();
    }

    /**
     * Listens for a fingerprint through the platform API. Without a manager, hardware or an
     * enrolled finger the icon stays hidden and a message says so; the PIN or pattern still works.
     */
    private void startFingerPrint() {
        try {
            // Any exception here is logged, and the PIN or pattern still works.
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager == null) {
                showFingerMessage(getResources().getString(R.string.fingerprint_notsupported));
            } else if (!fingerprintManager.isHardwareDetected()) {
                showFingerMessage(getResources().getString(R.string.error_fingeprint));
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                showFingerMessage(getResources().getString(R.string.error_fingeprint_1));
            } else {
                img_finger.setVisibility(View.VISIBLE);
                txt_finger.setVisibility(View.VISIBLE);
                txt_finger.setText(getResources().getString(R.string.message_touch_fingerprint));
                // A new signal for each request, kept so that onPause and unlock can cancel it.
                cancellationSignal = new CancellationSignal();
                fingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        unlock();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A finger that does not match only changes the message. The sensor keeps
                        // listening for another try.
                        txt_finger.setText(getResources().getString(R.string.message_fingerprint_failed));
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        // A cancel from onPause also ends here; the PIN or pattern stays usable.
                        if (errString != null)
                            txt_finger.setText(errString);
                    }
                }, null);
            }
        } catch (Exception e) {
            MyLog.showLogE(TAG, e.getMessage());
        }
    }

    private void showFingerMessage(String message) {
        img_finger.setVisibility(View.GONE);
        txt_finger.setVisibility(View.VISIBLE);
        txt_finger.setText(message);
    }

    /**
     * The lock is armed again for the next return to the foreground. Opened from the OTP the user
     * is routed by role; otherwise this screen just closes over where the user was.
     */
    private void unlock() {
        AppConstants.FINGER = true;
        // Cancelled before leaving, so the sensor stops listening even when the PIN or pattern
        // unlocked.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
        if ("OTP".equalsIgnoreCase(from)) {
            NavigateHome();
        } else {
            finish();
        }
    }

    /**
     * Routes as SplashActivity does: marketing to its own container, everyone else to
     * ContainerActivity; an influencer still on the first-time language goes to the language
     * choice first, as after the OTP. The login screen below is cleared. Without a stored user
     * name it goes to login.
     */
    private void NavigateHome() {
        preferences.isBetween(false);
        if (preferences.getUserName() != null) {
            if (preferences.getUserRole() != null) {
                if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                    openHome(new Intent(FingerprintActivity.this, MarketingUserContainerActivity.class));
                } else {
                    String sRole = preferences.getUserRole();
                    if (!TextUtils.isEmpty(sRole) && sRole.equalsIgnoreCase("role_inf") && preferences.getFirstTimeLanguage(true)) {
                        // This screen stays open under the language fragment instead of finishing.
                        frameLoginContainer.setVisibility(View.VISIBLE);
                        AppConstants.replaceFragment(FingerprintActivity.this,
                                R.id.frameLoginContainer, LanguagePreferenceFragment.getInstance("", "otp"),
                                "FRAGMENT_LANGUAGE_CH", "FRAGMENT_LANGUAGE_CH");
                    } else {
                        openHome(new Intent(FingerprintActivity.this, ContainerActivity.class));
                    }
                }
            }
        } else {
            openHome(new Intent(FingerprintActivity.this, LoginActivity.class));
        }
    }

    private void openHome(Intent intent) {
        // NEW_TASK with CLEAR_TASK empties the task, so back from the new screen cannot return to
        // login or to this lock.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
