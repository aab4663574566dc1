// Plain stand-in (stubs/libs, map SDK): runs a directions request; with no routing service here it reports an error on the main thread.
package com.mappls.sdk.services.api.directions;

import android.os.Handler;
import android.os.Looper;

import com.mappls.sdk.services.api.OnResponseCallback;
import com.mappls.sdk.services.api.directions.models.DirectionsResponse;

public final class MapplsDirectionManager {

    private final MapplsDirections request;

    private MapplsDirectionManager(MapplsDirections request) {
        this.request = request;
    }

    public static MapplsDirectionManager newInstance(MapplsDirections request) {
        return new MapplsDirectionManager(request);
    }

    public void call(final OnResponseCallback<DirectionsResponse> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(503, "Directions service not available"));
    }
}
