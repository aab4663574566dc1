package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outgoing product line with setters only, so values leave only through serialization.
 */
public class BPDRequestProductsItem {

    @SerializedName("materialCode")
    @Expose
    private String materialCode;

    @SerializedName("productName")
    @Expose
    private String productName;

    @SerializedName("productSku")
    @Expose
    private String productSku;

    @SerializedName("bgpCode")
    @Expose
    private String bgpCode;

    @SerializedName("plant")
    @Expose
    private String plant;

    /**
     * Weight and price are sent as the strings given, with no numeric formatting or checks.
     */
    @SerializedName("grossWeight")
    @Expose
    private String grossWeight;

    @SerializedName("productPrice")
    @Expose
    private String productPrice;

    /**
     * Primitive int, so Gson always writes it, as 0 when never set. Unset String fields are null
     * and are left out by default.
     */
    @SerializedName("productQuantity")
    @Expose
    private int productQuantity;

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public void setBgpCode(String bgpCode) {
        this.bgpCode = bgpCode;
    }

    public void setPlant(String plant) {
        this.plant = plant;
    }

    public void setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }
}
