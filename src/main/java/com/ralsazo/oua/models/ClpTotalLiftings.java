package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClpTotalLiftings {

    /**
     * The bag total arrives as a String, so callers must parse it before any arithmetic.
     */
    @SerializedName("totalBagsQuantity")
    @Expose
    private String totalBagsQuantity;

    @SerializedName("creationDateTime")
    @Expose
    private String creationDateTime;

    public String getTotalBagsQuantity() {
        return totalBagsQuantity;
    }

    public String getCreationDateTime() {
        return creationDateTime;
    }
}
