package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TruckItem {

    /**
     * A boxed Integer: a missing id stays null instead of 0, so check it before unboxing.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("sapCode")
    @Expose
    private String sapCode;

    @SerializedName("truckNumber")
    @Expose
    private String truckNumber;

    public Integer getId() {
        return id;
    }

    public String getSapCode() {
        return sapCode;
    }

    public String getTruckNumber() {
        return truckNumber;
    }
}
