package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outgoing balance confirmation with setters only, so every value leaves through serialization.
 */
public class ConfirmBalanceRequest {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("parentCode")
    @Expose
    private String parentCode;

    @SerializedName("childCode")
    @Expose
    private String childCode;

    @SerializedName("quarter")
    @Expose
    private String quarter;

    /**
     * Boxed Double that is left out of the JSON when null under Gson's default and sent as a
     * number otherwise.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    @SerializedName("remarks")
    @Expose
    private String remarks;

    /**
     * Primitive boolean that is always sent, as false unless set to true.
     */
    @SerializedName("tdsApplicable")
    @Expose
    private boolean tdsApplicable;

    /**
     * Otp, mobile and imei are plain strings passed through without checks.
     */
    @SerializedName("otp")
    @Expose
    private String otp;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("imei")
    @Expose
    private String imei;

    @SerializedName("mode")
    @Expose
    private String mode;

    @SerializedName("userRole")
    @Expose
    private String userRole;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTdsApplicable(boolean tdsApplicable) {
        this.tdsApplicable = tdsApplicable;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }
}
