package com.ralsazo.oua.models;

/**
 * Immutable pair of an int icon and a caption, both set once in the constructor.
 */
public class HomeBookService {

    private int icon;

    private String caption;

    public HomeBookService(int icon, String caption) {
        this.icon = icon;
        this.caption = caption;
    }

    public int getIcon() {
        return icon;
    }

    public String getCaption() {
        return caption;
    }
}
