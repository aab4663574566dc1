/*
 * Lets the user prove they know the stored PIN or pattern, then choose and confirm a new one,
 * saving it through AppSharedPreferences. onCreate reads the stored PIN and pattern, initUI picks
 * the opening screen from them, and setlistner wires every button, keypad digit and toggle to the
 * single onClick handler. PIN input goes through checkPin and completed patterns through
 * checkPattern. Each works in stages, using the shared fields isOldPin, type, strpin and
 * strPattern to know whether the input is the old credential, a first new entry or its
 * confirmation. A confirmed new value replaces the other lock kind and ends the screen via
 * NavigateHome.
 */
package com.ralsazo.oua.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import io.reactivex.functions.Consumer;

/**
 * One activity-level click handler serves the keypad, navigation buttons and clear icons, so
 * onClick's trailing visibility block runs after every click.
 */
public class ReSetPinActivity extends AppCompatActivity implements View.OnClickListener {
    private AppSharedPreferences preferences;
    private Button button_Next, button_Back, button_type;
    private CheckBox checkFingerPrint;
    private TextView txt0, txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9,
            txt_dis, txt_pattern;
    private ImageView img_finger, img_clearPattern, imgNext, imgClear;
    private EditText edtPin, pinView_login;
    /**
     * strpin holds the first new PIN entry; while it is empty, checkPin treats input as either the
     * old PIN or that first entry. strRepin holds the confirmation entry.
     */
    private String strpin = "", strRepin = "", strpattern = "", strRepattern = "";
    /**
     * Either "Pin", "Pattern" or "" when nothing is chosen; every comparison is case-insensitive.
     */
    private String type = "";
    private RadioGroup radioGroup;
    private RelativeLayout mConstraintLayout, layoutNext;
    private LinearLayout layoutPinContainer, layoutPatternContainer, layoutType;
    private PatternLockView mPatternLockView;
    /**
     * First drawn new pattern; empty means the next completed pattern is either the old-pattern
     * check or the first draw.
     */
    private String strPattern = "";
    /**
     * Stored credentials read once in onCreate; later writes to preferences do not update these
     * fields.
     */
    private String appPin = "", appPattern = "";
    /**
     * True while a stored PIN or pattern must still be verified before a new one may be set;
     * cleared by a successful match in checkPin or checkPattern.
     */
    private boolean isOldPin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setpin);
        getWindow().setStatusBarColor(getResources().getColor(R.color.dark_yellow));
        preferences = new AppSharedPreferences(this);

        // Read before initUI because initUI chooses the opening screen from these values.
        appPin = preferences.getPinLock();
        appPattern = preferences.getPatternLock();
        initUI();
        setlistner();
    }

    private void initUI() {
        layoutNext = findViewById(R.id.layoutNext);
        layoutPinContainer = findViewById(R.id.layoutPinContainer);
        layoutPinContainer.setVisibility(View.GONE);
        layoutPatternContainer = findViewById(R.id.layoutPatternContainer);
        layoutPatternContainer.setVisibility(View.GONE);
        layoutType = findViewById(R.id.layoutType);
        button_type = findViewById(R.id.button_type);
        button_Back = findViewById(R.id.button_Back);
        button_Back.setText(getResources().getString(R.string.label_back));
        button_Back.setVisibility(View.GONE);
        button_Next = findViewById(R.id.button_Next);
        checkFingerPrint = findViewById(R.id.checkFingerPrint);
        mConstraintLayout = findViewById(R.id.mConstraintLayout);
        edtPin = findViewById(R.id.edtPin);
        txt_dis = findViewById(R.id.txt_dis);
        txt_pattern = findViewById(R.id.txt_pattern);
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
        img_clearPattern = findViewById(R.id.img_clearPattern);
        radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        radioGroup.clearCheck();

        // A stored PIN wins over a stored pattern, so only the PIN is asked for if both are
        // non-empty.
        if (!appPin.equalsIgnoreCase("")) {
            isOldPin = true;
            layoutType.setVisibility(View.GONE);
            button_type.setVisibility(View.GONE);
            layoutPinContainer.setVisibility(View.VISIBLE);
            button_Next.setVisibility(View.VISIBLE);
            layoutPatternContainer.setVisibility(View.GONE);
            type = "Pin";
            txt_dis.setText(getResources().getString(R.string.message_old_pin));
        } else if (!appPattern.equalsIgnoreCase("")) {
            isOldPin = true;
            layoutPinContainer.setVisibility(View.GONE);
            layoutPatternContainer.setVisibility(View.VISIBLE);
            button_Next.setVisibility(View.GONE);
            layoutType.setVisibility(View.GONE);
            button_type.setVisibility(View.GONE);
            txt_pattern.setText(getResources().getString(R.string.message_old_patten));
            type = "Pattern";
        } else {
            isOldPin = false;
            layoutPinContainer.setVisibility(View.GONE);
            layoutPatternContainer.setVisibility(View.GONE);
            layoutType.setVisibility(View.VISIBLE);
            button_type.setVisibility(View.VISIBLE);
        }

        // Set up the listener for pattern lock dots; a pattern is checked once it is complete.
        mPatternLockView = findViewById(R.id.pattern_lock_view);
        RxPatternLockView.patternChanges(mPatternLockView)
                .subscribe(new Consumer<PatternLockCompoundEvent>() {
                    @Override
                    public void accept(PatternLockCompoundEvent event) throws Exception {
                        if (event.getEventType() == PatternLockCompoundEvent.EventType.PATTERN_COMPLETE) {
                            // The string form of the drawn pattern is what checkPattern compares
                            // with appPattern and strPattern, and what gets stored.
                            checkPattern(PatternLockUtils.patternToString(mPatternLockView, event.getPattern()));
                        }
                    }
                });

    }

    /*
     *   Function used to setup the listener
     *   */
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
        // The keypad icons start hidden; the block at the end of onClick shows imgClear once the
        // PIN field has text.
        imgNext.setVisibility(View.GONE);
        imgClear.setVisibility(View.INVISIBLE);
        img_clearPattern.setVisibility(View.GONE);

        // Selecting a radio button only records the choice in type; the containers switch when
        // button_type is pressed. An id matching neither case leaves type unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                switch (checkedId) {
                    case R.id.radioPin:
                        type = "Pin";
                        break;
                    case R.id.radioPattern:
                        type = "Pattern";
                        break;
                }
            }
        });

        // The fingerprint icon reflects the saved preference on entry, independent of the checkbox
        // state.
        if (preferences.getFingerPrint()) {
            img_finger.setVisibility(View.VISIBLE);
        } else {
            img_finger.setVisibility(View.INVISIBLE);
        }
        // The preference is written with isChecked even when checkFingerPrint finds no hardware or
        // no enrolled fingers; only the flag set inside checkFingerPrint depends on the hardware.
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

    /*
    *   Function used for the on click listener
    *   */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_type:
                // Opens the container for the chosen type; with type still "" only a toast asks
                // the user to choose.
                if (type.equalsIgnoreCase("Pin")) {
                    button_Back.setVisibility(View.VISIBLE);
                    layoutType.setVisibility(View.GONE);
                    button_type.setVisibility(View.GONE);
                    layoutPinContainer.setVisibility(View.VISIBLE);
                    layoutPatternContainer.setVisibility(View.GONE);
                } else if (type.equalsIgnoreCase("Pattern")) {
                    button_Back.setVisibility(View.VISIBLE);
                    layoutType.setVisibility(View.GONE);
                    button_type.setVisibility(View.GONE);
                    layoutPinContainer.setVisibility(View.GONE);
                    layoutPatternContainer.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.message_select_pin_pattern),
                            Toast.LENGTH_SHORT).show();
                }
                break;
            // Back throws away every partial entry and returns to the chooser, keeping type so the
            // previous radio choice still applies to button_type.
            case R.id.button_Back:
                if (!type.equalsIgnoreCase("")) {
                    button_Back.setText(getResources().getString(R.string.label_back_button));
                }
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
                button_Back.setVisibility(View.GONE);
                break;
            case R.id.button_Next:
                // A PIN in progress is handed to checkPin. Back stays hidden while the old PIN is
                // being verified, so the user cannot skip verification through the chooser.
                if (type.equalsIgnoreCase("Pin")) {
                    if (isOldPin) {
                        button_Back.setVisibility(View.GONE);
                    } else {
                        button_Back.setVisibility(View.VISIBLE);
                    }
                    button_Next.setVisibility(View.GONE);
                    checkPin();
                } else {
                    // For patterns, Next saves only after checkPattern has set strRepattern, which
                    // it does only on a matching second draw.
                    if (!strRepattern.equalsIgnoreCase("")) {
                        button_Back.setVisibility(View.VISIBLE);
                        button_Next.setVisibility(View.GONE);
                        preferences.setPatternLock(strPattern);
                        preferences.setPinLock("");
                        preferences.setFingerPrintFlag("1");
                        Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.message_pattern_reset), Toast.LENGTH_SHORT).show();
                        NavigateHome();
                    } else {
                        Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.message_redraw_patttern), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.txt_0:
                // Each digit appends to the trimmed field text; no maximum length is enforced
                // here.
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

            // Clearing both pattern stages makes the next completed draw count as the first one
            // again.
            case R.id.img_clearPattern:
                mPatternLockView.clearPattern();
                strRepattern = "";
                strPattern = "";
                txt_pattern.setText(getResources().getString(R.string.draw_pattern));
                Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.message_draw_again), Toast.LENGTH_SHORT).show();
                break;
            case R.id.img_next:
                // Same flow as button_Next, except the pattern branch stores strRepattern, which
                // equals strPattern because it is only set on a match.
                if (type.equalsIgnoreCase("pin")) {
                    checkPin();
                } else {
                    if (!strRepattern.equalsIgnoreCase("")) {
                        preferences.setPatternLock(strRepattern);
                        preferences.setPinLock("");
                        preferences.setFingerPrintFlag("1");
                        Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.message_pattern_reset), Toast.LENGTH_SHORT).show();
                        NavigateHome();
                    } else {
                        Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.message_redraw_patttern), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.img_clear:
                edtPin.setText("");
                break;
        }

        // Animates the visibility changes made below within mConstraintLayout.
        TransitionManager.beginDelayedTransition(mConstraintLayout);
        // Next needs at least four digits, e.g. "123" keeps Next hidden with clear shown, "1234"
        // shows both, and an empty field hides both.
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
     * Two-stage PIN flow keyed on strpin. Empty strpin means the entry is either the old PIN, when
     * isOldPin is true, or the first new PIN. A non-empty strpin means the entry is the
     * confirmation, which must equal strpin before anything is saved.
     */
    private void checkPin() {
        if (strpin.equalsIgnoreCase("")) {
            if (!edtPin.getText().toString().trim().equalsIgnoreCase("")) {
                if (isOldPin) {
                    // A correct old PIN resets type and shows the chooser, so the user may switch
                    // to a pattern; strpin stays empty for the first new entry.
                    if (edtPin.getText().toString().trim().equalsIgnoreCase(appPin)) {
                        txt_dis.setText(getResources().getString(R.string.enter_pin));
                        isOldPin = false;
                        strpin = "";
                        type = "";
                        edtPin.setText("");
                        layoutType.setVisibility(View.VISIBLE);
                        button_type.setVisibility(View.VISIBLE);
                        layoutPatternContainer.setVisibility(View.GONE);
                        layoutPinContainer.setVisibility(View.GONE);
                        Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.message_reset_pin_password), Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.message_pin_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The first new PIN is kept and the field cleared, so the next Next press
                    // reaches the confirmation branch.
                    strpin = edtPin.getText().toString().trim();
                    txt_dis.setText(getResources().getString(R.string.confirm_pin));
                    edtPin.setText("");
                }
            } else {
                Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.message_enter_pin),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            // On a mismatch strpin is kept, so the user retries only the confirmation rather than
            // starting over.
            strRepin = edtPin.getText().toString().trim();
            if (!strRepin.equalsIgnoreCase("")) {
                if (strRepin.equalsIgnoreCase(strpin)) {
                    // Saving a PIN blanks the stored pattern so only one lock kind remains stored.
                    preferences.setPinLock(strpin);
                    preferences.setPatternLock("");
                    preferences.setFingerPrintFlag("1");
                    Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.message_pattern_reset), Toast.LENGTH_SHORT).show();
                    NavigateHome();
                } else {
                    Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.message_pin_error), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.message_enter_again_pin), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Marks the lock as enabled through the static AppConstants.FINGER and preferences, then
     * closes this activity; no other screen is started here.
     */
    private void NavigateHome() {
        AppConstants.FINGER = true;
        preferences.isLockEnable(AppConstants.FINGER);
        finish();
    }

    /**
     * Pattern version of checkPin, keyed on strPattern. An empty strPattern means the draw is
     * either the old-pattern check or the first new pattern. Otherwise the draw must equal
     * strPattern, and a match saves the pattern immediately without needing Next.
     */
    private void checkPattern(String pattern) {
        if (strPattern.equalsIgnoreCase("")) {
            if (isOldPin) {
                // A correct old pattern resets type and returns to the chooser, like a correct old
                // PIN in checkPin.
                if (pattern.equalsIgnoreCase(appPattern)) {
                    isOldPin = false;
                    type = "";
                    layoutType.setVisibility(View.VISIBLE);
                    button_type.setVisibility(View.VISIBLE);
                    layoutPatternContainer.setVisibility(View.GONE);
                    layoutPinContainer.setVisibility(View.GONE);
                    Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.message_reset_pin_password), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.message_pattern_error), Toast.LENGTH_SHORT).show();
                }
            } else {
                // The first draw is remembered and the prompt switches to redraw; Next is shown,
                // but it saves nothing until strRepattern is set.
                strPattern = pattern;
                button_Next.setVisibility(View.VISIBLE);
                txt_pattern.setText(getResources().getString(R.string.redraw_pattern));
                mPatternLockView.clearPattern();
            }
            // The view is cleared after every first-stage draw, matched or not, so the next
            // attempt starts blank.
            mPatternLockView.clearPattern();
        } else {
            // A wrong second draw keeps strPattern, so every following draw is compared against
            // the same first pattern until img_clearPattern or Back resets it.
            if (strPattern.equalsIgnoreCase(pattern)) {
                strRepattern = pattern;
                button_Back.setVisibility(View.VISIBLE);
                button_Next.setVisibility(View.GONE);
                preferences.setPatternLock(strPattern);
                preferences.setPinLock("");
                preferences.setFingerPrintFlag("1");
                NavigateHome();
                Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.message_pattern_reset), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.message_pattern_error), Toast.LENGTH_SHORT).show();

            }
            mPatternLockView.clearPattern();
        }
    }

    /**
     * Verifies fingerprint support when the checkbox is ticked. Missing hardware or no enrolled
     * fingers shows a dialog, a usable sensor sets the flag to "1", and a null manager shows a
     * toast and sets it to "0". Exceptions, such as from getSystemService, are only logged, with
     * an empty tag.
     */
    private void checkFingerPrint() {
        try {
            FingerprintManager fm = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
            if (fm != null) {
                if (!fm.isHardwareDetected()) {
                    showAlertForEnrolledFingerPrint(getResources().getString(R.string.error_fingeprint));
                } else {
                    if (!fm.hasEnrolledFingerprints()) {
                        showAlertForEnrolledFingerPrint(getResources().getString(R.string.error_fingeprint_1));
                    } else {
                        preferences.setFingerPrintFlag("1");
                    }
                }
            } else {
                Toast.makeText(ReSetPinActivity.this, getResources().getString(R.string.fingerprint_notsupported), Toast.LENGTH_LONG).show();
                preferences.setFingerPrintFlag("0");
            }
        } catch (Exception e) {
            MyLog.showLogE("", e.getMessage());

        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must acknowledge it with
     * the button, which takes no further action.
     */
    private void showAlertForEnrolledFingerPrint(String message) {
        new AlertDialog.Builder(ReSetPinActivity.this)
                .setTitle(getResources().getString(R.string.message_quick_login))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.label_okay),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // the dialog closes itself
                            }
                        })
                .show();
    }
}
