// Plain stand-in (stubs/libs, map SDK): the map: keeps its markers, lines, camera and zoom limits; draws nothing.
package com.mappls.sdk.maps;

import com.mappls.sdk.maps.annotations.MarkerOptions;
import com.mappls.sdk.maps.annotations.PolylineOptions;
import com.mappls.sdk.maps.camera.CameraPosition;
import com.mappls.sdk.maps.camera.CameraUpdate;

import java.util.ArrayList;
import java.util.List;

public class MapplsMap {

    private final Style style = new Style();
    private final List<MarkerOptions> markers = new ArrayList<>();
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private CameraPosition cameraPosition;
    private CameraUpdate lastCameraUpdate;
    private double minZoom;
    private double maxZoom = 25;
    private final int[] padding = new int[4];

    MapplsMap() {
    }

    public void getStyle(Style.OnStyleLoaded listener) {
        listener.onStyleLoaded(style);
    }

    /**
     * Returns nothing here; the SDK returns the added Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void addPolyline(PolylineOptions options) {
        polylines.add(options);
    }

    public void setCameraPosition(CameraPosition position) {
        cameraPosition = position;
    }

    public void animateCamera(CameraUpdate update) {
        lastCameraUpdate = update;
    }

    public void setMinZoomPreference(double zoom) {
        minZoom = zoom;
    }

    public void setMaxZoomPreference(double zoom) {
        maxZoom = zoom;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }
}
