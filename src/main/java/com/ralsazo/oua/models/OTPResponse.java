package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson reply of the OTP call, carrying tokens, user details and feature flags.
 */
public class OTPResponse {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("access_token")
    @Expose
    private String access_token;

    @SerializedName("refresh_token")
    @Expose
    private String refresh_token;

    @SerializedName("scope")
    @Expose
    private String scope;

    @SerializedName("sapCode")
    @Expose
    private String sapCode;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("companyName")
    @Expose
    private String companyName;

    @SerializedName("emailId")
    @Expose
    private String emailId;

    @SerializedName("locationCode")
    @Expose
    private String locationCode;

    @SerializedName("userType")
    @Expose
    private String userType;

    @SerializedName("defaultLanguage")
    @Expose
    private String defaultLanguage;

    @SerializedName("ubsFlag")
    @Expose
    private String ubsFlag;

    @SerializedName("version")
    @Expose
    private String version;

    /**
     * forceUpdate is a primitive, so a reply without this key reads as false rather than null.
     */
    @SerializedName("forceUpdate")
    @Expose
    private boolean forceUpdate;

    /**
     * BPD, rmc, parent, retailerSales and veefin are boxed Booleans and stay null when the key is
     * missing. Unboxing them in a condition then throws NullPointerException.
     */
    @SerializedName("BPD")
    @Expose
    private Boolean BPD;

    @SerializedName("rmc")
    @Expose
    private Boolean rmc;

    /**
     * revParchi, parchi, scpi and sto are primitives and default to false when absent.
     */
    @SerializedName("revParchi")
    @Expose
    private boolean revParchi;

    @SerializedName("parchi")
    @Expose
    private boolean parchi;

    @SerializedName("parent")
    @Expose
    private Boolean parent;

    @SerializedName("retailerSales")
    @Expose
    private Boolean retailerSales;

    @SerializedName("scpi")
    @Expose
    private boolean scpi;

    @SerializedName("sto")
    @Expose
    private boolean sto;

    @SerializedName("veefin")
    @Expose
    private Boolean veefin;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getScope() {
        return scope;
    }

    public String getSapCode() {
        return sapCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getUserType() {
        return userType;
    }

    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    public String getUbsFlag() {
        return ubsFlag;
    }

    public String getVersion() {
        return version;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public Boolean getBPD() {
        return BPD;
    }

    public Boolean getRmc() {
        return rmc;
    }

    /**
     * This getter is named getRevParchi, not isRevParchi like the other primitive flags.
     */
    public boolean getRevParchi() {
        return revParchi;
    }

    public boolean isParchi() {
        return parchi;
    }

    /**
     * Returns the boxed value, so null-check it before using it as a boolean.
     */
    public Boolean isParent() {
        return parent;
    }

    public Boolean isRetailerSales() {
        return retailerSales;
    }

    public boolean isScpi() {
        return scpi;
    }

    public boolean isSto() {
        return sto;
    }

    public Boolean isVeefin() {
        return veefin;
    }
}
