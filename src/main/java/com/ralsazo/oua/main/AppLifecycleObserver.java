/*
 * Watches lifecycle start events and, when the app comes to the foreground under the right
 * conditions, opens the fingerprint screen. The checks run in order: CALLBACK must hold no text,
 * FINGER must be set, the app lock must be enabled, a user role must be stored and the fingerprint
 * flag must equal "1" ignoring case. The launch is delayed one second and clears FINGER, so later
 * start events skip the prompt until other code sets it again.
 */
package com.ralsazo.oua.main;

import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.ralsazo.oua.util.AppConstants;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyApplication;
import com.ralsazo.oua.util.MyLog;

public class AppLifecycleObserver implements LifecycleObserver {
    public final String TAG = AppLifecycleObserver.class.getName();
    private MyApplication myApplication;
    private AppSharedPreferences preferences;
    public AppLifecycleObserver(MyApplication myApplication) {
        this.myApplication = myApplication;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onEnterForeground() {
        // app moved to foreground
        if (AppConstants.CALLBACK.equalsIgnoreCase("")) {
            MyLog.showLogE(TAG, "point 1");
            // Recreated on each foreground entry from the application context, so stored values
            // are read fresh.
            preferences = new AppSharedPreferences(myApplication);
            if (AppConstants.FINGER) {
                MyLog.showLogE(TAG, "point 2");
                preferences.getFingerPrintFlag();
                if (preferences.getisLockEnable()) {
                    MyLog.showLogE(TAG, "point 3");
                    if (preferences.getUserRole() != null) {
                        if (preferences.getFingerPrintFlag().equalsIgnoreCase("1")) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MyLog.showLogE(TAG, "point 4");
                                    AppConstants.FINGER = false;
                                    Intent i = new Intent(myApplication, FingerprintActivity.class);
                                    // NEW_TASK is needed because the activity is started from the
                                    // application context rather than from an activity.
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    myApplication.startActivity(i);
                                }
                            }, 1000);
                        }
                    }
                }
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onEnterBackground() {
        // app moved to background
    }
}
