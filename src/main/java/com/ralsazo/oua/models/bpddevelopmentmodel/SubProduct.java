package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sub-product name and its image link; either is null if its key is missing.
 */
public class SubProduct {

    @SerializedName("subProduct")
    @Expose
    private String subProduct;

    @SerializedName("mediumImage")
    @Expose
    private String mediumImage;

    public String getSubProduct() {
        return subProduct;
    }

    public String getMediumImage() {
        return mediumImage;
    }
}
