// Plain stand-in (stubs/libs, map SDK): a marker icon: the drawable resource it came from.
package com.mappls.sdk.maps.annotations;

public final class Icon {

    public final int resourceId;

    Icon(int resourceId) {
        this.resourceId = resourceId;
    }
}
