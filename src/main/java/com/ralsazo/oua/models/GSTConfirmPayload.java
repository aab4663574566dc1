package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outgoing GST confirmation with setters only, so values are read back solely through
 * serialization.
 */
public class GSTConfirmPayload {

    /**
     * Primitive int that is always sent, as 0 when setId was never called.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("customerCode")
    @Expose
    private String customerCode;

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("imei")
    @Expose
    private String imei;

    @SerializedName("mode")
    @Expose
    private String mode;

    /**
     * Otp, mode and role are passed through unchanged.
     */
    @SerializedName("otp")
    @Expose
    private String otp;

    @SerializedName("userRole")
    @Expose
    private String userRole;

    /**
     * Period, fiscal year and quarter are free text; no format is checked here.
     */
    @SerializedName("gstReversalPeriod")
    @Expose
    private String gstReversalPeriod;

    @SerializedName("fiscalYear")
    @Expose
    private String fiscalYear;

    @SerializedName("quarter")
    @Expose
    private String quarter;

    @SerializedName("utclGstn")
    @Expose
    private String utclGstn;

    public void setId(int id) {
        this.id = id;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setGstReversalPeriod(String gstReversalPeriod) {
        this.gstReversalPeriod = gstReversalPeriod;
    }

    public void setFiscalYear(String fiscalYear) {
        this.fiscalYear = fiscalYear;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public void setUtclGstn(String utclGstn) {
        this.utclGstn = utclGstn;
    }
}
