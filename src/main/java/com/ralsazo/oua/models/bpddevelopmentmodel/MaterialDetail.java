package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID: changing the fields changes the derived id, so older
 * serialized copies will not load.
 */
public class MaterialDetail implements Serializable {

    @SerializedName("product")
    @Expose
    private String product;

    @SerializedName("sku")
    @Expose
    private String sku;

    @SerializedName("productImage")
    @Expose
    private String productImage;

    @SerializedName("prize")
    @Expose
    private Double prize;

    public String getProduct() {
        return product;
    }

    public String getSku() {
        return sku;
    }

    public String getProductImage() {
        return productImage;
    }

    public Double getPrize() {
        return prize;
    }
}
