/*
 * Logs one Firebase Analytics event for each Intent handled on the IntentService worker thread,
 * and uses the Intent's logMessage extra as the event name. The parameter bundle comes from values
 * saved in AppSharedPreferences: zone, region, depot, SAP code, member type and IMEI when they are
 * non-null, the user's full name, and a banner description for the three banner-click event names.
 * The analytics instance and the preferences helper are created on first use and reused for later
 * intents while the service lives.
 */
package com.ralsazo.oua.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralsazo.oua.R;
import com.ralsazo.oua.util.AppSharedPreferences;
import com.ralsazo.oua.util.MyLog;

import javax.annotation.Nullable;

/**
 * An {@link IntentService} subclass that logs Firebase Analytics events
 * on a separate handler thread.
 */
public class FirebaseEventLogService extends IntentService {
    /**
     * Extra key that callers must set to the event name; without it the banner check throws inside
     * the try block, and no event is logged.
     */
    public static final String FirebaseAnalytics_MESSAGE = "logMessage";
    private static final String TAGG = FirebaseEventLogService.class.getName();
    FirebaseAnalytics mFirebaseAnalytics;
    AppSharedPreferences preferences;
    /*firebase event logger bundle constants*/
    public final String FirebaseAnalytics_Zone="Zone";
    public final String FirebaseAnalytics_Region="Region";
    public final String FirebaseAnalytics_Depot="Depot";
    public final String FirebaseAnalytics_SAPCode="SAPCode";
    public final String FirebaseAnalytics_MemberType="Member_Type";
    public final String FirebaseAnalytics_IMEI="IMEI";
    public final String FirebaseAnalytics_Name="Name";
    public final String FirebaseAnalytics_BannerDescription="BannerDescription";


    /**
     * No-argument constructor used when Android instantiates the service; the name passed up
     * labels the IntentService worker thread.
     */
    public FirebaseEventLogService() {
        super("FirebaseEventLogService");

    }

    public FirebaseEventLogService(String name) {
        super(name);
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {

            String logMessage = intent.getStringExtra(FirebaseAnalytics_MESSAGE);
            MyLog.showLogE(TAGG, "logMessage=" + logMessage);

            if (mFirebaseAnalytics == null) {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
            }

            if (preferences == null) {
                preferences = new AppSharedPreferences(getApplicationContext());
            }

            String f_name = preferences.getFirstName();
            String l_name = preferences.getLastName();
            // The two parts are joined with one space, so "A" and "B" give "A B"; a null part
            // appears as the text null.
            String name = f_name + " " + l_name;


            Bundle PropertyBundle = new Bundle();

            // Each optional parameter is added only when its preference is non-null, so missing
            // values are left out of the event rather than stored as null.
            if (preferences.getZoneId() != null) {
                PropertyBundle.putString(FirebaseAnalytics_Zone, preferences.getZoneId());
            }
            if (preferences.getRegionId() != null) {
                PropertyBundle.putString(FirebaseAnalytics_Region, preferences.getRegionId());
            }
            if (preferences.getDepoId() != null) {
                PropertyBundle.putString(FirebaseAnalytics_Depot, preferences.getDepoId());
            }

            if (preferences.getSapCode() != null) {
                PropertyBundle.putString(FirebaseAnalytics_SAPCode, preferences.getSapCode());
            }
            if (preferences.getUserRole() != null) {
                PropertyBundle.putString(FirebaseAnalytics_MemberType, preferences.getUserRole());
            }
            if (preferences.getimeiNo() != null) {
                PropertyBundle.putString(FirebaseAnalytics_IMEI, preferences.getimeiNo());
            }

            // Compares the event name case-insensitively with the dealer, retailer and influencer
            // banner-click string resources; only those events carry BannerDescription, and only
            // when one is saved.
            if (logMessage.equalsIgnoreCase(getApplication().getResources().getString(R.string.log_bannerclick_dealer)) || logMessage.equalsIgnoreCase(getApplication().getResources().getString(R.string.log_bannerclick_retailer))|| logMessage.equalsIgnoreCase(getApplication().getResources().getString(R.string.log_bannerclick_Influncer))) {
                MyLog.showLogE(TAGG, "Banner event ");
                if (preferences.getBannerDesc() != null) {
                    MyLog.showLogE(TAGG, "getBannerDesc=" + preferences.getBannerDesc());
                    PropertyBundle.putString(FirebaseAnalytics_BannerDescription, preferences.getBannerDesc());
                }

            }

            // Name is added to every event, after the optional values.
            PropertyBundle.putString(FirebaseAnalytics_Name,name);

            mFirebaseAnalytics.logEvent(logMessage, PropertyBundle);

        } catch (Exception e) {
            // Any failure while reading preferences or logging is caught here, so the event is
            // dropped and the service goes on to the next intent.
            MyLog.showLogE("error", e.getMessage());
        }
    }

    /**
     * Does nothing; kept as an entry point for analytics logging.
     */
    public static void analyticsLog(String logMessage) {
    }


}
