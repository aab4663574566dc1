package com.ralsazo.oua.models;

/**
 * Menu entry built in code, not parsed. It has no setters, so fields never change after
 * construction.
 */
public class MenuModel {

    private String title;

    private int image;

    public MenuModel(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
