/*
 * Hosts the login flow. onCreate logs an analytics event through a service, clears the shared
 * AppConstants.FINGER flag, puts LoginFragment into the container and asks for phone-state and
 * camera permissions. Once permission is granted, getImeiNo saves a device identifier in
 * AppSharedPreferences, preferring the telephony id and falling back to ANDROID_ID. getDeviceId
 * returns a hash of the saved identifier. Back presses close the screen from the login fragment
 * and step back from the OTP fragment.
 */
package com.ralsazo.oua.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;
import com.ralsazo.oua.R;
import com.ralsazo.oua.services.FirebaseEventLogService;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;
import com.ralsazo.oua.views.LoginFragment;
import com.ralsazo.oua.views.OtpFragment;

import java.util.ArrayList;

/**
 * This class is used to display the Login Screen, hosting the login and OTP fragments.
 */
public class LoginActivity extends AppCompatActivity {

    private AppSharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        AnalyticsLog("In login screen");
        AppConstants.FINGER = false;
        getWindow().setStatusBarColor(getResources().getColor(R.color.dark_yellow));

        prepareControls();
        // This must be set before showPhonePermission and getDeviceId, because getImeiNo and
        // getDeviceId both read it; a null here would only show up as a logged exception in their
        // catch blocks.
        preferences = new AppSharedPreferences(this);
        showPhonePermission();
        getDeviceId();
    }

    /**
     * Logs the message by starting FirebaseEventLogService with it in the "logMessage" extra; if
     * the service fails to start, the error is logged and never reaches the caller.
     */
    private void AnalyticsLog(String msg) {
        try {
            startService(new Intent(this, FirebaseEventLogService.class).putExtra("logMessage", msg));
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }

    public void prepareControls() {
        AppConstants.addFragment(this, R.id.frameLoginContainer, new LoginFragment(), "FRAGMENT_LOGIN", "FRAGMENT_LOGIN");
    }

    @Override
    public void onBackPressed() {
        // The fragment now in the container decides the action; if it is neither LoginFragment nor
        // OtpFragment, including null, the press is ignored.
        Fragment frgmnt = getSupportFragmentManager().findFragmentById(R.id.frameLoginContainer);
        if (frgmnt instanceof LoginFragment)
            finish();
        else if (frgmnt instanceof OtpFragment)
            getSupportFragmentManager().popBackStack();
    }

    /**
     * This method handles the functioning of Help BottomSheetDialog
     */
    public void displayHelpBottomSheet() {
        View bottomSheetView = getLayoutInflater().inflate(R.layout.layout_login_help_bottomsheet, null);
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(LoginActivity.this);
        mBottomSheetDialog.setContentView(bottomSheetView);
        mBottomSheetDialog.show();
        // The button is looked up on the dialog, not the activity, because it lives in the
        // inflated sheet layout; tapping it dismisses the sheet.
        mBottomSheetDialog.findViewById(R.id.button_help_okay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });
    }

    public void showPhonePermission() {
        // Both permissions are requested in one call. getImeiNo runs only from onGranted, while a
        // denial shows a toast and this path saves no identifier.
        Permissions.check(this/*context*/, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA}, "Please provide phone state Permission", new Permissions.Options()
                .setRationaleDialogTitle("Info").setSettingsDialogTitle("Warning"), new PermissionHandler() {
            @Override
            public void onGranted() {
                getImeiNo();
                }

            @Override
            public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                // permission denied, block the feature.
                Toast.makeText(context, getResources().getString(R.string.lable_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores an identifier once; does nothing if one is already saved or READ_PHONE_STATE is not
     * granted. Falls back to ANDROID_ID when the telephony id is null or unavailable.
     */
    private void getImeiNo() {
        try {
            // Runs only when no identifier is saved yet, so the first stored value is kept on
            // later launches.
            if (preferences.getimeiNo() == null) {
                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                // The grant is checked again here because the telephony id is read directly below;
                // without it the method returns without saving anything.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return;

                }
                String deviceUniqueIdentifier = null;

                // A SecurityException is caught on its own so the ANDROID_ID fallback below still
                // runs.
                try {
                    deviceUniqueIdentifier = tm.getDeviceId();
                } catch (SecurityException e) {
                    MyLog.showLogE("error", e.getMessage());
                }
                if(deviceUniqueIdentifier == null)
                    deviceUniqueIdentifier = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

                preferences.setimeiNo(deviceUniqueIdentifier);
            }
        } catch (Exception e) {
            MyLog.showLogE("error", e.getMessage());
        }
    }
    /**
     * Returns the hashCode of the saved identifier if there is one. Otherwise it reads ANDROID_ID,
     * saves it through setDeviceID and returns its hash. Any exception, such as a null ANDROID_ID
     * making hashCode throw, gives -1.
     */
    @Override
    public int getDeviceId(){
        try{
            String device= preferences.getimeiNo();
            if(device==null){
                 String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                Log.d("deviceid====", "getDeviceId: "+deviceId);
                //Save the unique device id in preferences
                preferences.setDeviceID(deviceId);
                return deviceId.hashCode();

            }else{
                return device.hashCode();
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
