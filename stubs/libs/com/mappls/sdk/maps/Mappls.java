// Plain stand-in (stubs/libs, map SDK): the map SDK entry point, set up with the application context.
package com.mappls.sdk.maps;

import android.content.Context;

public final class Mappls {

    private static Mappls instance;
    private final Context context;

    private Mappls(Context context) {
        this.context = context;
    }

    public static synchronized Mappls getInstance(Context context) {
        if (instance == null) {
            instance = new Mappls(context.getApplicationContext());
        }
        return instance;
    }

    public static Context getApplicationContext() {
        return instance == null ? null : instance.context;
    }
}
