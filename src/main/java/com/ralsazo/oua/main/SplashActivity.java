/*
 * Serves as the launch screen. On creation it resets a few static AppConstants flags and records
 * any push-notification target and deep-link marker from the launching intent. It then checks the
 * device for root with RootBeer: a rooted device gets a non-cancelable dialog whose OK button
 * finishes the activity. Otherwise, after an 800 ms delay, the stored preferences pick the next
 * screen: PIN setup while the between flag is set, a marketing or general container when a user
 * name and role are stored, or login when no user name is stored. openfingerprint reads the same
 * preferences to set the fingerprint flag before any route runs.
 */
package com.ralsazo.oua.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.scottyab.rootbeer.RootBeer;
import com.ralsazo.oua.R;
import com.ralsazo.oua.marketinguser.MarketingUserContainerActivity;
import com.ralsazo.oua.services.NotificationUtils;
import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;

import java.io.File;

public class SplashActivity extends AppCompatActivity {

    private AppSharedPreferences preferences;
    private int open = 0;
    RootBeer rootBeer;
    NotificationUtils notificationUtils;
    Intent resultIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppConstants.disableAwsLog();
        preferences = new AppSharedPreferences(this);

        // change Status bar color activity
        this.getWindow().setStatusBarColor(getResources().getColor(R.color.dark_yellow));
        // These are static fields in AppConstants that outlive the activity, so each launch of the
        // splash puts them back to their starting values.
        AppConstants.isBannerLoad=true;
        AppConstants.Attepmt=0;
        // Runs before any routing, so the notification target and deep-link flag are already in
        // AppConstants when the next screen starts.
        deepLinking();

        //Root algo
        rootBeer = new RootBeer(this);
        boolean rooted = rootBeer.isRooted();
        if (rooted) {
            //we found indication of root
            final AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.root_device_titel))
                    .setMessage(getResources().getString(R.string.root_device_message))
                    .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> finish()).setCancelable(false);
            builder.show();
        }
        // Runs even on a rooted device, because it comes before the early return.
        openfingerprint();
        if (rooted) {
            return;
        }

        // The route is chosen only once this delay fires; on a rooted device no route is
        // scheduled and the root dialog stays until dismissed. A user name with a null role
        // matches no branch, so the splash stays open.
        new Handler().postDelayed(() -> {
            if (preferences.getisBetween()) {
                startActivity(new Intent(SplashActivity.this, SetPinActivity.class));
                finish();
            } else {
                if (preferences.getUserName() != null) {
                    if (preferences.getUserRole() != null) {
                        if (preferences.getUserRole().equalsIgnoreCase("role_marketing")) {
                            startActivity(new Intent(SplashActivity.this, MarketingUserContainerActivity.class));

                            finish();
                        } else {
                            startActivity(new Intent(SplashActivity.this, ContainerActivity.class));
                            finish();
                        }
                    }
                } else {

                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }
        }, 800);
        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();
    }

    private void deepLinking() {
        // Cleared first so that a target from an earlier launch does not remain when this intent
        // carries none.
        AppConstants.pushNotificationRedirections="";
        Intent appLinkIntent = getIntent();
        Bundle bundle =getIntent().getExtras();

        if(bundle!=null){
            if(bundle.containsKey("notificationDirectToScreen")){
                AppConstants.pushNotificationRedirections= bundle.getString("notificationDirectToScreen");
            }
        }
        Uri appLinkData = appLinkIntent.getData();
        if(appLinkData!=null){
            // Only a substring match on the whole URI string is tested. isDeepLink is only ever
            // set to true here, never back to false, so it stays true for later launches in the
            // same process.
            if(appLinkData.toString().contains("HF64G11SK2")){
                AppConstants.isDeepLink=true;
            }
        }
    }

    /**
     * Follows the same conditions as the delayed route. FINGER becomes true for a stored user name
     * with a role and false when there is no user name. It is left unchanged when the between flag
     * is set or the role is null.
     */
    private void openfingerprint() {
        if (!preferences.getisBetween()){
            if (preferences.getUserName() != null) {
                if (preferences.getUserRole() != null) {
                    AppConstants.FINGER = true;
                }
            } else {
                AppConstants.FINGER = false;
            }
        }
    }

    /**
     * Returns true in three cases: a test-keys build tag on a non-emulator, Superuser.apk at that
     * path on any device including emulators, or an su binary in /system/xbin on a non-emulator.
     */
    private boolean isRooted(Context context) {
        boolean emulator = CommonUtils.isEmulator();

        // get from build info
        String buildTags = Build.TAGS;
        if (!emulator && buildTags != null && buildTags.contains("test-keys")) {
            return true;
        }

        // check if /system/app/Superuser.apk is present
        File file = new File("/system/app/Superuser.apk");
        if (file.exists()) {
            return true;
        }

        // check if the su binary is present
        return !emulator && new File("/system/xbin/su").exists();
    }

}
