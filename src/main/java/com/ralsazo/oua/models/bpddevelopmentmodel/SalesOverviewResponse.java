package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralsazo.oua.models.SalesOverviewMonthWiseResponse;

/**
 * BPD sales overview: the month-wise overview figures plus the unit they are counted in.
 */
public class SalesOverviewResponse extends SalesOverviewMonthWiseResponse {

    /**
     * The superclass must not also map "unit"; Gson rejects a class hierarchy that maps one key
     * twice.
     */
    @SerializedName("unit")
    @Expose
    private String unit;

    public String getUnit() {
        return unit;
    }
}
