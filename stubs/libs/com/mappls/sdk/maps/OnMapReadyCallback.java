// Plain stand-in (stubs/libs, map SDK): told when the map is ready or failed.
package com.mappls.sdk.maps;

public interface OnMapReadyCallback {

    void onMapReady(MapplsMap map);

    void onMapError(int code, String message);
}
