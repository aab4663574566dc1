// Plain stand-in (stubs/libs, map SDK): a latitude/longitude pair; kept as given.
package com.mappls.sdk.maps.geometry;

public class LatLng {

    private final double latitude;
    private final double longitude;

    /**
     * Unlike the SDK, latitude is not range-checked.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
