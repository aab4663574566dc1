package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistributorDetails {

    @SerializedName("distributorCode")
    @Expose
    private String distributorCode;

    @SerializedName("distributorName")
    @Expose
    private String distributorName;

    /**
     * Primitive boolean: a reply without "isDefault" reads as false, the same as an explicit
     * false.
     */
    @SerializedName("isDefault")
    @Expose
    private boolean isDefault;

    public String getDistributorCode() {
        return distributorCode;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
