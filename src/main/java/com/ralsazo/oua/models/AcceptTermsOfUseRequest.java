/*
 * Holds a terms-of-use acceptance as a bean that Gson maps to JSON. Each private field is bound to
 * a JSON key by @SerializedName. Callers fill it through the setters before it is serialized, and
 * it has no logic beyond get and set.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class AcceptTermsOfUseRequest {
    @SerializedName("userRole")
    private String userRole;

    @SerializedName("agreed")
    private Boolean agreed;

    @SerializedName("mobileNo")
    private String mobileNo;

    @SerializedName("sapCode")
    private String sapCode;

    /**
     * tncId is a primitive int, so an unset value is written as 0. The String and Boolean fields
     * are instead left out when null, under Gson's default of skipping nulls.
     */
    @SerializedName("tncId")
    private int tncId;

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public Boolean getAgreed() {
        return agreed;
    }

    public void setAgreed(Boolean agreed) {
        this.agreed = agreed;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public int getTncId() {
        return tncId;
    }

    public void setTncId(int tncId) {
        this.tncId = tncId;
    }

    public String getImeiNumber() {
        return imeiNumber;
    }

    public void setImeiNumber(String imeiNumber) {
        this.imeiNumber = imeiNumber;
    }

    /**
     * Declared after its accessors, but mapped like the other fields, to the JSON key imeiNumber.
     */
    @SerializedName("imeiNumber")
    private String imeiNumber;
}
