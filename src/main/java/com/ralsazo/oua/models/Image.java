/*
 * Pairs an int resource value, fixed at construction, with a flag for video availability that can
 * change later.
 */
package com.ralsazo.oua.models;

public class Image {
    private final int res;
    private boolean isVideoAvailable;

    /**
     * Leaves isVideoAvailable at its default of false.
     */
    public Image(int res) {
        this.res = res;
    }

    public Image(int res, boolean isVideoAvailable) {
        this.res = res;
        this.isVideoAvailable = isVideoAvailable;
    }

    public int getResource() {
        return res;
    }

    public boolean isVideoAvailable() {
        return isVideoAvailable;
    }

    public void setVideoAvailable(boolean videoAvailable) {
        isVideoAvailable = videoAvailable;
    }
}
