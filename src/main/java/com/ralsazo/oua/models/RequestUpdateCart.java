/*
 * Gson request body for changing a cart line. It names the item by bpdCode and materialCode and
 * sets its new quantity, and each field maps to the JSON key in its @SerializedName.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestUpdateCart {
    @SerializedName("productQuantity")
    @Expose
    private Double productQuantity;

    @SerializedName("bpdCode")
    @Expose
    private String bpdCode;

    @SerializedName("materialCode")
    @Expose
    private String materialCode;


    public Double getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(Double productQuantity) {
        this.productQuantity = productQuantity;
    }

    public String getBpdCode() {
        return bpdCode;
    }

    public void setBpdCode(String bpdCode) {
        this.bpdCode = bpdCode;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }
}
