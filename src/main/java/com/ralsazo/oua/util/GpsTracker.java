package com.ralsazo.oua.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Reads the device position once, when created, from the last fix the GPS or network provider
 * holds (the newer of the two). Latitude and longitude stay 0 when location permission is missing,
 * both providers are off, or no fix is known yet.
 */
public class GpsTracker {

    private static final String TAG = GpsTracker.class.getName();

    private final Context mContext;
    private Location location;
    private double latitude = 0;
    private double longitude = 0;

    /**
     * The fix is read once, here. The getters never refresh it, so create a new tracker to get a
     * newer position.
     */
    public GpsTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    private void getLocation() {
        // Either permission is enough to try. With neither, both coordinates stay 0.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                return;
            }
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (!locationManager.isProviderEnabled(provider)) {
                    continue;
                }
                Location last = locationManager.getLastKnownLocation(provider);
                // Keeps the fix with the later timestamp. GPS wins a tie because it is checked
                // first.
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            MyLog.showLogE(TAG, e.getMessage());
        }
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
