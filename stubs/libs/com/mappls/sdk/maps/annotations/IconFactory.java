// Plain stand-in (stubs/libs, map SDK): makes marker icons from drawable resources.
package com.mappls.sdk.maps.annotations;

import android.content.Context;

public final class IconFactory {

    private static final IconFactory INSTANCE = new IconFactory();

    private IconFactory() {
    }

    public static IconFactory getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * The SDK decodes a bitmap here.
     */
    public Icon fromResource(int resourceId) {
        return new Icon(resourceId);
    }
}
