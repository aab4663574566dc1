package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Overview figures are kept as text exactly as sent. Parse them before doing any arithmetic.
 */
public class RetailerAppSalesOverviewResponse {

    @SerializedName("takeOff")
    @Expose
    private String takeOff;

    @SerializedName("influencers")
    @Expose
    private String influencers;

    @SerializedName("totalSales")
    @Expose
    private String totalSales;

    public String getTakeOff() {
        return takeOff;
    }

    public String getInfluencers() {
        return influencers;
    }

    public String getTotalSales() {
        return totalSales;
    }
}
