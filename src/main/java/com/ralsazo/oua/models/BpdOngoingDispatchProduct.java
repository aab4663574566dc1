package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * materialCode can be set but has no getter, so it is only read back through serialization.
 */
public class BpdOngoingDispatchProduct {

    @SerializedName("materialCode")
    @Expose
    private String materialCode;

    @SerializedName("productName")
    @Expose
    private String productName;

    @SerializedName("productSku")
    @Expose
    private String productSku;

    /**
     * Boxed Integer that is null when absent, so unboxing getProductQuantity into an int throws.
     */
    @SerializedName("productQuantity")
    @Expose
    private Integer productQuantity;

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductSku() {
        return productSku;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public Integer getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(Integer productQuantity) {
        this.productQuantity = productQuantity;
    }
}
