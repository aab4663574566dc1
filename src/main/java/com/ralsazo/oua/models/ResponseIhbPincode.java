package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Both fields are primitives, so a missing key reads as pincode 0 and existsFlag false.
 */
public class ResponseIhbPincode {

    @SerializedName("pincode")
    @Expose
    private long pincode;

    @SerializedName("existsFlag")
    @Expose
    private boolean existsFlag;

    public long getPincode() {
        return pincode;
    }

    public boolean isExistsFlag() {
        return existsFlag;
    }
}
