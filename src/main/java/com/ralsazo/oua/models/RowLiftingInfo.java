package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One lifting row. The date and totalBags stay strings, so no date or number format is checked
 * here.
 */
public class RowLiftingInfo {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("totalBags")
    @Expose
    private String totalBags;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDate() {
        return date;
    }

    public String getTotalBags() {
        return totalBags;
    }
}
