package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body with only sapCode; if never set, Gson sends {}.
 */
public class RequestFavouriteVehicleNumber {

    @SerializedName("sapCode")
    @Expose
    private String sapCode;

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }
}
