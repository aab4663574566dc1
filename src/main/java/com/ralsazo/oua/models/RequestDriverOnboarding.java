/*
 * Request body for onboarding a driver, carrying the agency name, driver mobile number, sapCode,
 * driver name, a profile image URL and a validUpto value. Every field has both @SerializedName and
 * @Expose, so Gson uses these exact keys and keeps each field even when it is set to handle only
 * exposed fields.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestDriverOnboarding {

    @SerializedName("agencyName")
    @Expose
    private String agencyName;

    /**
     * Stored as a String, which keeps leading zeros or a plus sign that a numeric type would lose.
     */
    @SerializedName("driverMobileNumber")
    @Expose
    private String driverMobileNumber;

    @SerializedName("sapCode")
    @Expose
    private String sapCode;

    @SerializedName("driverName")
    @Expose
    private String driverName;

    @SerializedName("profileImageUrl")
    @Expose
    private String profileImageUrl;

    /**
     * A plain string with no format check here, so whatever date text the caller sets is sent as
     * it is.
     */
    @SerializedName("validUpto")
    @Expose
    private String validUpto;

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getDriverMobileNumber() {
        return driverMobileNumber;
    }

    public void setDriverMobileNumber(String driverMobileNumber) {
        this.driverMobileNumber = driverMobileNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getValidUpto() {
        return validUpto;
    }

    public void setValidUpto(String validUpto) {
        this.validUpto = validUpto;
    }
}
