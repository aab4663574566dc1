package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One buyer row in the top buyers list.
 */
public class TopBuyers {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("location")
    @Expose
    private String location;

    /**
     * A primitive int, so a missing quantity reads as 0, the same as a real zero.
     */
    @SerializedName("totalQuantity")
    @Expose
    private int totalQuantity;

    @SerializedName("userSnap")
    @Expose
    private String userSnap;

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public String getUserSnap() {
        return userSnap;
    }
}
