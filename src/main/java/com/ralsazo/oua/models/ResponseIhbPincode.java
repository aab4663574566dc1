package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseIhbPincode {

    @SerializedName("pincode")
    @Expose
    private String pincode;

    @SerializedName("existsFlag")
    @Expose
    private boolean existsFlag;

    public String getPincode() {
        return pincode;
    }

    public boolean isExistsFlag() {
        return existsFlag;
    }
}
