package com.ralsazo.oua.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.mappls.sdk.maps.Mappls;
import com.mappls.sdk.services.account.MapplsAccountManager;
import com.ralsazo.oua.R;
import com.ralsazo.oua.main.AppLifecycleObserver;

/**
 * Application subclass; its setup runs once per process before any activity starts.
 */
public class MyApplication extends Application {

    private static final String TAGG =MyApplication.class.getName();

    @Override
    public void onCreate() {
        super.onCreate();

        // Map keys and client credentials are registered before the map SDK is initialised below.
        MapplsAccountManager.getInstance().setRestAPIKey(getString(R.string.rest_api));
        MapplsAccountManager.getInstance().setMapSDKKey(getString(R.string.interactive_map_api));
        MapplsAccountManager.getInstance().setAtlasClientId(getString(R.string.client_id));
        MapplsAccountManager.getInstance().setAtlasClientSecret(getString(R.string.client_secret));

        AppConstants.disableAwsLog();
        Mappls.getInstance(this);


        // Observes the whole process lifecycle rather than single activities.
        AppLifecycleObserver appLifecycleObserver = new AppLifecycleObserver(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Forces English on the base context before the application uses it.
        super.attachBaseContext(LocaleHelper.onAttach(base, "en"));

        MyLog.showLogE(TAGG, "attachBaseContext");


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies English after every configuration change, so the locale is reset whenever the
        // device locale changes.
        LocaleHelper.setLocale(this, "en");
        MyLog.showLogE(TAGG, "onConfigurationChanged: " + newConfig.locale.getLanguage());

    }

}
