package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body. id is a String here, unlike the Integer id of the bank models.
 */
public class RequestFavouriteTruck {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("truckNumber")
    @Expose
    private String truckNumber;

    @SerializedName("sapCode")
    @Expose
    private String sapCode;

    /**
     * This setter is named setid, with a lower-case i.
     */
    public void setid(String id) {
        this.id = id;
    }

    public void setTruckNumber(String truckNumber) {
        this.truckNumber = truckNumber;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }
}
