package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClpProductType {

    @SerializedName("productId")
    @Expose
    private String productId;

    @SerializedName("label")
    @Expose
    private String label;

    public String getProductId() {
        return productId;
    }

    public String getLabel() {
        return label;
    }
}
