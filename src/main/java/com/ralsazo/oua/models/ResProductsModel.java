package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Product row holding only productName, as a string.
 */
public class ResProductsModel {

    @SerializedName("productName")
    @Expose
    private String productName;

    public String getProductName() {
        return productName;
    }
}
