// Plain stand-in (stubs/libs, map SDK): the loaded map style.
package com.mappls.sdk.maps;

public class Style {

    Style() {
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }
}
