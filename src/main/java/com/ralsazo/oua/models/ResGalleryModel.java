package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gallery item. imagePath and validUpto are raw strings; this class does no image loading or date
 * check.
 */
public class ResGalleryModel {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("imagePath")
    @Expose
    private String imagePath;

    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("validUpto")
    @Expose
    private String validUpto;

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLocation() {
        return location;
    }

    public String getValidUpto() {
        return validUpto;
    }
}
