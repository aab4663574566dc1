// Plain stand-in (stubs/libs, map SDK): a directions answer: its routes.
package com.mappls.sdk.services.api.directions.models;

import java.util.List;

public class DirectionsResponse {

    private final List<DirectionsRoute> routes;

    public DirectionsResponse(List<DirectionsRoute> routes) {
        this.routes = routes;
    }

    public List<DirectionsRoute> routes() {
        return routes;
    }
}
