package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One dealer entry parsed by Gson; either field stays null when its key is missing.
 */
public class BPDRetailersDealers {

    @SerializedName("dealerCode")
    @Expose
    private String dealerCode;

    @SerializedName("dealerName")
    @Expose
    private String dealerName;

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDealerName() {
        return dealerName;
    }
}
