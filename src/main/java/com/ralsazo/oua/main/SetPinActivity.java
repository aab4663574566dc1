/*
 * Walks the user through choosing an app lock: a radio choice of PIN or pattern, then entering it
 * twice, with an optional fingerprint check box. onCreate builds the views in initUI, which also
 * subscribes to pattern events, and then wires clicks in setlistner. Every click lands in onClick,
 * which drives the screen from the type field and the entered-value fields. A PIN goes through
 * checkPin and a pattern through checkPattern; each keeps the first entry and compares the second
 * against it. On a match the value is written to AppSharedPreferences, the other lock kind is
 * cleared, and NavigateHome picks the next screen from the stored user name and role; skipping
 * leaves without storing a new lock.
 */
package com.ralsazo.oua.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
 * {@link SetPinActivity} set lock in app
 *****************************************************/
public class SetPinActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in onCreate before initUI and setlistner, whose listeners write the lock,
     * fingerprint and navigation flags through it.
     */
    private AppSharedPreferences preferences;

    /**
     * Holds the PIN being typed; only the digit keys write to it, and checkPin, Back and the clear
     * icon empty it.
     */
    private EditText edtPin;
    private EditText pinView_login;
    private RadioGroup radioGroup;
    private ImageView img_clearPattern, img_finger;

    private LinearLayout layoutType;
    private LinearLayout layoutPinContainer;
    private LinearLayout layoutPatternContainer;
    private FrameLayout frameLoginContainer;
    private RelativeLayout layoutNext;
    private RelativeLayout mConstraintLayout;
    private CheckBox checkFingerPrint;

    private Button button_Back;
    private Button button_Next;
    private Button button_type;

    /**
     * First PIN entry; while it is empty checkPin treats the field as a first entry, and once set
     * the next call treats the field as the confirmation. Only the Back button resets it.
     */
    private String strpin = "";
    /**
     * Second PIN entry, compared with strpin in checkPin.
     */
    private String strRepin = "";
    private String strpattern = "";
    /**
     * Set only when a redrawn pattern equals strPattern; the Next and img_next pattern branches
     * refuse to save while it is empty.
     */
    private String strRepattern = "";
    /**
     * Chosen lock kind: "Pin" or "Pattern" from the radio group, or empty while nothing is chosen;
     * onClick compares it ignoring case, so the lowercase "pin" test in the img_next branch also
     * matches.
     */
    private String type = "";
    /**
     * First completed pattern from checkPattern; while empty, the next completed pattern is taken
     * as the first draw rather than as the confirmation.
     */
    private String strPattern = "";

    private TextView txt1;
    private TextView txt2;
    private TextView txt3;
    private TextView txt4;
    private TextView txt5;
    private TextView txt6;
    private TextView txt7;
    private TextView txt8;
    private TextView txt9;
    private TextView txt0;
    /**
     * Prompt labels that checkPin and checkPattern switch to confirm or redraw wording.
     */
    private TextView txt_dis, txt_pattern;
    private ImageView imgNext, imgClear;

    private PatternLockView mPatternLockView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpin);

        getWindow().setStatusBarColor(getResources().getColor(R.color.dark_yellow));

        preferences = new AppSharedPreferences(SetPinActivity.this);
        // initUI must run before setlistner, which attaches listeners to the views initUI looks
        // up.
        initUI();
        setlistner();
    }

    private void initUI() {

        layoutNext = (RelativeLayout) findViewById(R.id.layoutNext);
        frameLoginContainer = findViewById(R.id.frameLoginContainer);
        // The language container, PIN pad and pattern pad all start hidden, so only the lock-type
        // chooser shows; onClick reveals one pad once a type is chosen.
        frameLoginContainer.setVisibility(View.GONE);
        layoutPinContainer = (LinearLayout) findViewById(R.id.layoutPinContainer);
        layoutPinContainer.setVisibility(View.GONE);
        layoutPatternContainer =  findViewById(R.id.layoutPatternContainer);
        layoutPatternContainer.setVisibility(View.GONE);
        layoutType = (LinearLayout)findViewById(R.id.layoutType);
        button_type = (Button) findViewById(R.id.button_type);
        button_Back = (Button) findViewById(R.id.button_Back);
        // The Back button starts labelled Skip; onClick later reads this label to tell whether the
        // user is still on the type chooser.
        button_Back.setText(getResources().getString(R.string.label_skip));
        button_Next = (Button) findViewById(R.id.button_Next);
        // Next stays hidden until a PIN of four or more digits or a first pattern exists.
        button_Next.setVisibility(View.GONE);
        checkFingerPrint = findViewById(R.id.checkFingerPrint);
        mConstraintLayout = (RelativeLayout) findViewById(R.id.mConstraintLayout);
        edtPin =  (EditText) findViewById(R.id.edtPin);
        txt_dis =  findViewById(R.id.txt_dis);
        txt_pattern =  findViewById(R.id.txt_pattern);
        txt0 = (TextView) findViewById(R.id.txt_0);
        txt1 = (TextView) findViewById(R.id.txt_1);
        txt2 = (TextView) findViewById(R.id.txt_2);
        txt3 = (TextView) findViewById(R.id.txt_3);
        txt4 = (TextView) findViewById(R.id.txt_4);
        txt5 = (TextView) findViewById(R.id.txt_5);
        txt6 = (TextView) findViewById(R.id.txt_6);
        txt7 = (TextView) findViewById(R.id.txt_7);
        txt8 = (TextView) findViewById(R.id.txt_8);
        txt9 = (TextView) findViewById(R.id.txt_9);
        imgNext = (ImageView) findViewById(R.id.img_next);
        imgClear = (ImageView) findViewById(R.id.img_clear);
        img_finger =  findViewById(R.id.img_finger);
        img_clearPattern =  findViewById(R.id.img_clearPattern);
        radioGroup =  findViewById(R.id.radioGroup);
        // With no radio checked, type stays empty until the user picks one.
        radioGroup.clearCheck();
        mPatternLockView = (PatternLockView) findViewById(R.id.pattern_lock_view);
        // The string made by patternToString is what checkPattern stores and compares, so the
        // saved pattern lock holds that text form of the drawn dots.
        RxPatternLockView.patternChanges(mPatternLockView)
                .subscribe(new Consumer<PatternLockCompoundEvent>() {
                    @Override
                    public void accept(PatternLockCompoundEvent patternLockUtils) throws Exception {
                        // only a completed pattern is checked
                        if (patternLockUtils.getEventType() == PatternLockCompoundEvent.EventType.PATTERN_COMPLETE) {
                            checkPattern(PatternLockUtils.patternToString(mPatternLockView,
                                    patternLockUtils.getPattern()));
                        }
                    }
                });
    }

    /**
     * Registers this activity as click handler for the type, Back and Next buttons, the ten digit
     * keys and the clear icons, then sets the starting icon visibility.
     */
    public void setlistner() {
        button_type.setOnClickListener(this);
        button_Back.setOnClickListener(this);
        button_Next.setOnClickListener(this);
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
        img_clearPattern.setOnClickListener(this);
        // The fingerprint and clear icons use INVISIBLE rather than GONE, so they keep their space
        // in the layout until shown.
        img_finger.setVisibility(View.INVISIBLE);
        imgNext.setVisibility(View.GONE);
        imgClear.setVisibility(View.INVISIBLE);
        img_clearPattern.setVisibility(View.GONE);

        // Only the two radio ids set type; any other id leaves it as it was.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {


            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                RadioButton radioButton = (RadioButton) radioGroup.findViewById(i);
                switch (i) {
                    case R.id.radioPin:
                        type = "Pin";
                        break;
                    case R.id.radioPattern:
                        type = "Pattern";
                        break;
                }
            }
        });

        // Checking the box runs checkFingerPrint, which may show a dialog or set the fingerprint
        // flag, and shows the icon; the checked state is stored either way, even when the device
        // check fails.
        checkFingerPrint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkFingerPrint();
                    img_finger.setVisibility(View.VISIBLE);
                } else {
                    img_finger.setVisibility(View.INVISIBLE);
                }
                preferences.setFingerPrint(isChecked);
            }
        });
    }



    /**
     * Handles every registered click, then, after the switch, refreshes the PIN pad controls for
     * the current entry length.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Leaves the type chooser for the pad that matches type and relabels Skip as Back;
            // with no type chosen it only shows a prompt.
            case R.id.button_type:
                if (type.equalsIgnoreCase("Pin")) {
                    button_Back.setText(getResources().getString(R.string.label_back));
                    layoutNext.setVisibility(View.VISIBLE);
                    button_Back.setVisibility(View.VISIBLE);
                    layoutType.setVisibility(View.GONE);
                    button_type.setVisibility(View.GONE);
                    layoutPinContainer.setVisibility(View.VISIBLE);
                    layoutPatternContainer.setVisibility(View.GONE);
                } else if (type.equalsIgnoreCase("Pattern")) {
                    button_Back.setText(getResources().getString(R.string.label_back));
                    layoutNext.setVisibility(View.VISIBLE);
                    button_Back.setVisibility(View.VISIBLE);
                    layoutType.setVisibility(View.GONE);
                    button_type.setVisibility(View.GONE);
                    layoutPinContainer.setVisibility(View.GONE);
                    layoutPatternContainer.setVisibility(View.VISIBLE);
                } else
                    Toast.makeText(this, getResources().getString(R.string.message_select_pin_pattern), Toast.LENGTH_SHORT).show();
                break;
            // With a PIN type this confirms through checkPin; otherwise it saves strRepattern, the
            // pattern confirmed by checkPattern, sets the fingerprint flag "1" and navigates.
            case R.id.img_next:
                if (type.equalsIgnoreCase("pin")) {
                    checkPin();
                } else {
                    if (!strRepattern.equalsIgnoreCase(""))
                    {
                        preferences.setPatternLock(strRepattern);
                        preferences.setPinLock("");
                        preferences.setFingerPrintFlag("1");
                        NavigateHome();
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.message_redraw_patttern), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // With a type chosen, Back either skips or returns to the chooser; with no type it
            // goes straight to NavigateHome without touching the stored locks.
            case R.id.button_Back:
                if (!type.equalsIgnoreCase("")) {

                    // The label still reads Skip only while the chooser is showing, since
                    // button_type relabels it; skipping clears both stored locks before
                    // navigating, and the reset below still runs afterwards.
                    if(button_Back.getText().toString().equalsIgnoreCase(getResources().getString(R.string.label_skip)))
                    {
                        preferences.setPinLock("");
                        preferences.setPatternLock("");
                        NavigateHome();
                    }

                    // Returning to the chooser discards both entries of either kind, so the next
                    // pad starts again at its first entry.
                    button_Back.setText(getResources().getString(R.string.label_skip));
                    txt_pattern.setText(getResources().getString(R.string.draw_pattern));
                    strRepin = "";
                    strpin = "";
                    strPattern = "";

                    strRepattern = "";
                    edtPin.setText("");
                    layoutType.setVisibility(View.VISIBLE);
                    button_type.setVisibility(View.VISIBLE);
                    layoutPinContainer.setVisibility(View.GONE);
                    layoutPatternContainer.setVisibility(View.GONE);
                } else {
                    NavigateHome();
                }
                break;
            // For a PIN this hands the field to checkPin, which stores it as the first entry or
            // compares it as the confirmation; for a pattern it needs a confirmed redraw and then
            // saves strPattern.
            case R.id.button_Next:
                if (type.equalsIgnoreCase("Pin")) {

                    layoutNext.setVisibility(View.VISIBLE);
                    button_Back.setVisibility(View.VISIBLE);
                    button_Next.setVisibility(View.GONE);

                    checkPin();
                } else
                {
                    if (!strRepattern.equalsIgnoreCase("")) {
                        layoutNext.setVisibility(View.VISIBLE);
                        button_Back.setVisibility(View.VISIBLE);
                        button_Next.setVisibility(View.GONE);

                        preferences.setPatternLock(strPattern);
                        preferences.setPinLock("");
                        preferences.setFingerPrintFlag("1");
                        NavigateHome();
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.message_redraw_patttern), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Each digit key appends its digit to the trimmed field text, so edtPin is filled by
            // the pad rather than the keyboard.
            case R.id.txt_0:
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
            // Clears only the field; a first PIN already held in strpin is kept.
            case R.id.img_clear:
                edtPin.setText("");
                break;

            // Wiping both pattern strings makes the next completed pattern count as a first draw
            // again.
            case R.id.img_clearPattern:
               mPatternLockView.clearPattern();
                strRepattern="";
                strPattern="";
                txt_pattern.setText(getResources().getString(R.string.draw_pattern));
                Toast.makeText(this, getResources().getString(R.string.message_draw_again), Toast.LENGTH_SHORT).show();
                break;

        }


        // Animates the visibility changes below within mConstraintLayout.
        TransitionManager.beginDelayedTransition(mConstraintLayout);
        // Runs after every click while type is Pin: an empty field hides Next and the clear icon,
        // "123" shows only the clear icon, and "1234" shows both, so Next needs at least four
        // digits.
        if (type.equalsIgnoreCase("Pin")) {
            if (edtPin.getText().toString().trim().length() == 0) {

                button_Next.setVisibility(View.GONE);
                imgClear.setVisibility(View.INVISIBLE);

            } else if (edtPin.getText().toString().trim().length() > 3) {

                button_Next.setVisibility(View.VISIBLE);
                imgClear.setVisibility(View.VISIBLE);
            } else {
                button_Next.setVisibility(View.GONE);
                imgClear.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Two-step PIN entry: with strpin empty, the trimmed field is copied into strpin, the prompt
     * switches to confirm and the field is cleared; later calls compare the field with strpin. For
     * example 1234 then 1234 saves the PIN, clears the pattern lock, sets the fingerprint flag "1"
     * and navigates, while 1234 then 4321 shows an error and keeps strpin so the confirmation can
     * be retried.
     */
    private void checkPin() {

        if (strpin.equalsIgnoreCase("")) {

            strpin = edtPin.getText().toString().trim();

            // An empty first entry leaves strpin empty, so the next call is again treated as a
            // first entry.
            if (!strpin.equalsIgnoreCase("")) {
                txt_dis.setText(getResources().getString(R.string.confirm_pin));
                edtPin.setText("");
            } else {
                Toast.makeText(this, getResources().getString(R.string.message_enter_pin), Toast.LENGTH_SHORT).show();
            }
        } else {

            strRepin = edtPin.getText().toString().trim();

            if (!strRepin.equalsIgnoreCase("")) {
                // Digits have no case, so ignoring case here is the same as an exact match.
                if (strRepin.equalsIgnoreCase(strpin)) {
                    preferences.setPinLock(strpin);
                    preferences.setPatternLock("");
                    preferences.setFingerPrintFlag("1");
                    NavigateHome();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.message_pin_error), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, getResources().getString(R.string.message_enter_pin), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Marks the lock as enabled and clears the isBetween flag, then routes by stored user data: no
     * user name goes to LoginActivity, role_marketing to MarketingUserContainerActivity, role_inf
     * on first language use to LanguagePreferenceFragment inside this activity, and other roles to
     * ContainerActivity. With a user name but no role, nothing is started and this screen stays.
     */
    private void NavigateHome() {
        AppConstants.FINGER = true;
        preferences.isLockEnable(true);
        preferences.isBetween(false);
        if (preferences.getUserName() != null) {
            // Copies the user name into the mobile number preference before routing.
            preferences.setmobileNo(preferences.getUserName());

            if (preferences.getUserRole() != null) {
                if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                    startActivity(new Intent(SetPinActivity.this, MarketingUserContainerActivity.class));
                    finish();
                }else {
                    String sRole = preferences.getUserRole();
                    if (!TextUtils.isEmpty(sRole) && sRole.equalsIgnoreCase("role_inf"))
                    {
                        // Here the activity is not finished; the language fragment is placed in
                        // frameLoginContainer, which stays hidden until this point.
                        if (preferences.getFirstTimeLanguage(true)) {
                            frameLoginContainer.setVisibility(View.VISIBLE);
                            AppConstants.replaceFragment(SetPinActivity.this,
                                    R.id.frameLoginContainer, LanguagePreferenceFragment.getInstance("", "otp"),
                                    "FRAGMENT_LANGUAGE_CH", "FRAGMENT_LANGUAGE_CH");
                        } else {
                            startActivity(new Intent(SetPinActivity.this, ContainerActivity.class));
                            finish();
                        }
                    }else {
                        startActivity(new Intent(SetPinActivity.this, ContainerActivity.class));
                        finish();
                    }
                }
            }
        } else {
            startActivity(new Intent(SetPinActivity.this, LoginActivity.class));
            finish();
        }
    }


    /**
     * Called for each completed pattern; a string of one character or fewer is rejected as too
     * short. With no first pattern it stores this one, shows Next and asks for a redraw. Otherwise
     * a matching redraw sets strRepattern, saves strPattern as the pattern lock, clears the PIN
     * lock and navigates, while a mismatch only shows a message and keeps the first pattern for
     * another try.
     */
    private void checkPattern(String checkStr) {

        if (checkStr.length() > 1) {
            if (strPattern.equalsIgnoreCase("")) {
                strPattern = checkStr;
                button_Next.setVisibility(View.VISIBLE);
                txt_pattern.setText(getResources().getString(R.string.redraw_pattern));
                // Clears the drawing so the redraw starts on an empty grid.
                mPatternLockView.clearPattern();
            } else {
                if (strPattern.equalsIgnoreCase(checkStr)) {

                    strRepattern=checkStr;
                    layoutNext.setVisibility(View.VISIBLE);
                    button_Back.setVisibility(View.VISIBLE);
                    button_Next.setVisibility(View.GONE);
                    preferences.setPatternLock(strPattern);
                    preferences.setPinLock("");
                    preferences.setFingerPrintFlag("1");
                    NavigateHome();
                } else {

                    Toast.makeText(this, getResources().getString(R.string.message_pattern_match), Toast.LENGTH_SHORT).show();
                }
                // Runs after both a match and a mismatch, so the grid is empty for the next
                // attempt.
                mPatternLockView.clearPattern();
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.message_pattern_short), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Queries the platform FingerprintManager. With no service it shows a long toast and sets the
     * flag "0"; missing hardware or no enrolled fingerprints opens an explanatory dialog without
     * changing the flag; otherwise it sets the flag "1". Any exception is logged by its message
     * and otherwise ignored.
     */
    private void checkFingerPrint() {
        try {
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
            if (fingerprintManager != null) {
                if (!fingerprintManager.isHardwareDetected()) {
                    showAlertForEnrolledFingerPrint(getResources().getString(R.string.error_fingeprint));
                } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                    showAlertForEnrolledFingerPrint(getResources().getString(R.string.error_fingeprint_1));
                } else {
                    preferences.setFingerPrintFlag("1");
                }
            } else {
                Toast.makeText(SetPinActivity.this, getResources().getString(R.string.fingerprint_notsupported), Toast.LENGTH_LONG).show();
                preferences.setFingerPrintFlag("0");
            }
        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());
        }
    }

    /**
     * Shows a non-cancelable dialog, so the user must tap the button to close it; the empty click
     * handler is enough because a positive button dismisses the dialog by default.
     */
    private void showAlertForEnrolledFingerPrint(String msg) {

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(getResources().getString(R.string.message_quick_login));
        alertBuilder.setMessage(msg);
        alertBuilder.setCancelable(false);
        alertBuilder.setPositiveButton(getResources().getString(R.string.label_okay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = alertBuilder.create();
        dialog.show();
    }

}
