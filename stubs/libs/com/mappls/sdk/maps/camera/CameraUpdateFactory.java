// Plain stand-in (stubs/libs, map SDK): makes camera moves.
package com.mappls.sdk.maps.camera;

import com.mappls.sdk.maps.geometry.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
