package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Mutable product row. quantity is a primitive int, so a missing key deserializes as 0.
 */
public class Products {

    @SerializedName("prod_desc")
    @Expose
    private String prod_desc;

    @SerializedName("quantity")
    @Expose
    private int quantity;

    public String getProd_desc() {
        return prod_desc;
    }

    public void setProd_desc(String prod_desc) {
        this.prod_desc = prod_desc;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
