/*
 * Shows the settings screen and keeps it in step with values stored in AppSharedPreferences.
 * initialize looks up the views, fills them from stored state and attaches the lock switch
 * listener. onResume calls resetdata to fill them again, so changes made on the PIN-reset screen
 * appear on return. A fingerprint flag of "1" selects the lock-details text and shows
 * linearLayout_disableunable, the switch writes the lock-enabled preference directly, and tapping
 * the lock row opens ReSetPinActivity.
 */
package com.ralsazo.oua.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppSharedPreferences;

/**
 * Activity that manages the settings
 */

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {

    private Context mContext;
    private LinearLayout linearLayout_lock;
    private LinearLayout linearLayout_language;
    private LinearLayout linearLayout_staff;
    private LinearLayout linearLayout_disableunable;
    private AppSharedPreferences preferences;
    private SwitchCompat toggleLock;
    private TextView textView_lock;
    private LinearLayout linearLayout_account;
    private TextView tvToolbarTitle;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Set before initialize, which builds preferences from it; the switch listener also uses
        // it for toasts.
        mContext = SettingActivity.this;
        manageToolbar();
        initialize();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resetdata();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets the title and hides the back arrow and logout badge with INVISIBLE, which keeps their
     * space, while the notification badge is removed with GONE; the card holding the toolbar gets
     * zero elevation.
     */
    public void manageToolbar()
    {
        toolbar = findViewById(R.id.toolbar);
        tvToolbarTitle = (TextView)toolbar.findViewById(R.id.toolbarTitle);
        tvToolbarTitle.setText(getString(R.string.label_settings));

        CardView inclToolbarHolder = findViewById(R.id.inclToolbarHolder);
        inclToolbarHolder.setCardElevation(0.0f);

        toolbar.findViewById(R.id.imgMoveBack).setVisibility(View.INVISIBLE);
        toolbar.findViewById(R.id.relNotificationBadgeContainer).setVisibility(View.GONE);
        toolbar.findViewById(R.id.relBadgeLogout).setVisibility(View.INVISIBLE);
    }

    /**
     * Repeats the display part of initialize. The listener is attached by now, and setChecked
     * fires it only when the state changes, so a lock state changed on another screen shows a
     * toast and writes the same value back, while an unchanged state stays silent.
     */
    private void resetdata() {

        if (preferences.getFingerPrintFlag().equals("1")) {
            linearLayout_disableunable.setVisibility(View.VISIBLE);
            textView_lock.setText(getResources().getString(R.string.label_lock_details));
        } else {
            textView_lock.setText(getResources().getString(R.string.label_lock_set_details));

            linearLayout_disableunable.setVisibility(View.GONE);
        }
        if (preferences.getisLockEnable()) {
            toggleLock.setChecked(true);
        } else {
            toggleLock.setChecked(false);

        }
    }

    private void initialize() {
        // Created first because every later step reads stored values through it.
        preferences = new AppSharedPreferences(mContext);
        toggleLock = findViewById(R.id.toggleLock);


        linearLayout_account = findViewById(R.id.linearLayout_account);
        linearLayout_account.setOnClickListener(this);
        textView_lock = findViewById(R.id.textView_lock);
        linearLayout_lock = findViewById(R.id.linearLayout_lock);

        linearLayout_disableunable = findViewById(R.id.linearLayout_disableunable);
        linearLayout_lock.setOnClickListener(this);
        if (preferences.getFingerPrintFlag().equals("1")) {
            linearLayout_disableunable.setVisibility(View.VISIBLE);
            textView_lock.setText(getResources().getString(R.string.label_lock_details));
        } else {
            textView_lock.setText(getResources().getString(R.string.label_lock_set_details));

            linearLayout_disableunable.setVisibility(View.GONE);
        }
        linearLayout_language = findViewById(R.id.linearLayout_language);
        linearLayout_language.setOnClickListener(this);
        linearLayout_staff = findViewById(R.id.linearLayout_staff);
        linearLayout_staff.setOnClickListener(this);

        // The staff row shows only for role_del; getUserRole must return non-null here, since
        // equalsIgnoreCase is called on it directly.
        if (preferences.getUserRole().equalsIgnoreCase("role_del"))
            linearLayout_staff.setVisibility(View.VISIBLE);
        else {
            linearLayout_staff.setVisibility(View.GONE);
        }

        // Set before the listener below is attached, so this first fill neither toasts nor writes.
        if (preferences.getisLockEnable()) {
            toggleLock.setChecked(true);

        } else {
            toggleLock.setChecked(false);
        }

        // Each flip by the user shows a toast and stores the new enabled state; the stored PIN or
        // pattern is left as it is.
        toggleLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    Toast.makeText(mContext, mContext.getResources().getString(R.string.message_enable_pin_pattern), Toast.LENGTH_SHORT).show();
                    preferences.isLockEnable(true);
                } else {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.message_pin_pattern_disable), Toast.LENGTH_SHORT).show();
                    preferences.isLockEnable(false);
                }

            }
        });
    }

    @Override
    public void onClick(View view) {

        // Only the lock row starts a screen; resetdata in onResume refreshes the labels when the
        // user comes back.
        switch (view.getId()) {

            case R.id.linearLayout_lock:
                Intent intent = new Intent(mContext, ReSetPinActivity.class);
                startActivity(intent);
                break;


        }
    }
}
