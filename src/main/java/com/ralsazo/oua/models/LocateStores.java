package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocateStores {

    @SerializedName("counterName")
    @Expose
    private String counterName;

    /**
     * The three address lines are kept separate, and any of them may be null.
     */
    @SerializedName("addressLine1")
    @Expose
    private String addressLine1;

    @SerializedName("addressLine2")
    @Expose
    private String addressLine2;

    @SerializedName("addressLine3")
    @Expose
    private String addressLine3;

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    /**
     * Distance is text as received, so sorting it as a String puts "10" before "9".
     */
    @SerializedName("distance")
    @Expose
    private String distance;

    public String getCounterName() {
        return counterName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getDistance() {
        return distance;
    }
}
