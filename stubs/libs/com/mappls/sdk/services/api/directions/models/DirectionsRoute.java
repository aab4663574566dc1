// Plain stand-in (stubs/libs, map SDK): a route: its encoded geometry.
package com.mappls.sdk.services.api.directions.models;

public class DirectionsRoute {

    private final String geometry;

    public DirectionsRoute(String geometry) {
        this.geometry = geometry;
    }

    public String geometry() {
        return geometry;
    }
}
