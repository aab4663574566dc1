/*
 * Holds three image strings (large, medium, small), read only through getters. With no setters and
 * no constructor that sets them, the fields get values here only when Gson deserializes them, and
 * otherwise stay null.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class BPDProductImagesItem {

    @SerializedName("largeImage")
    private String largeImage;

    @SerializedName("mediumImage")
    private String mediumImage;

    @SerializedName("smallImage")
    private String smallImage;

    public String getLargeImage() {
        return largeImage;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public String getMediumImage() {
        return mediumImage;
    }

}
