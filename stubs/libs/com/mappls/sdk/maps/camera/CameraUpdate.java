// Plain stand-in (stubs/libs, map SDK): a camera move: the bounds to show and the padding around them; kept as given.
package com.mappls.sdk.maps.camera;

import com.mappls.sdk.maps.geometry.LatLngBounds;

public final class CameraUpdate {

    public final LatLngBounds bounds;
    public final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
