package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestOtpBalanceConfirm {

    /**
     * The key is "sapcode" in lower case, unlike "sapCode" in the other request bodies. It must
     * match the server key exactly.
     */
    @SerializedName("sapcode")
    @Expose
    private String sapcode;

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("userRole")
    @Expose
    private String userRole;

    public void setSapcode(String sapcode) {
        this.sapcode = sapcode;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
