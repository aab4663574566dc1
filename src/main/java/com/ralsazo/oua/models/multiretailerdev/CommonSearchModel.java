package com.ralsazo.oua.models.multiretailerdev;

import java.io.Serializable;

public class CommonSearchModel implements Serializable {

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
