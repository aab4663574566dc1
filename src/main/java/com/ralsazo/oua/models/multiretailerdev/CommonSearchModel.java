package com.ralsazo.oua.models.multiretailerdev;

/**
 * An item name and a position, both fixed at construction.
 */
public class CommonSearchModel {

    private String itemName;

    private int position;

    public CommonSearchModel(String itemName, int position) {
        this.itemName = itemName;
        this.position = position;
    }

    public String getItemName() {
        return itemName;
    }

    public int getPosition() {
        return position;
    }
}
