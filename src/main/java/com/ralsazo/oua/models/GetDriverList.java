/*
 * Gson model of a single driver record, despite the List in its name. Each field maps to the JSON
 * key in its SerializedName annotation. It holds sapCode, agency and driver names, the mobile
 * number, status text, profile image URL, validUpto, an active flag and a numeric driverId. The
 * flag and the id are boxed types, so they stay null when the JSON omits them, and unboxing them
 * then throws NullPointerException.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDriverList {
    /**
     * Expose only matters when the Gson instance excludes fields without it. Every field here
     * carries the annotation, so all of them are included either way.
     */
    @SerializedName("sapCode")
    @Expose
    private String sapCode;
    @SerializedName("agencyName")
    @Expose
    private String agencyName;
    @SerializedName("driverMobileNumber")
    @Expose
    private String driverMobileNumber;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    /**
     * Free text kept apart from active; nothing here keeps the two consistent.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("profileImageUrl")
    @Expose
    private String profileImageUrl;
    /**
     * Boolean rather than boolean, so test for null before using it in a condition.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("driverId")
    @Expose
    private Integer driverId;

    /**
     * Kept as raw text; no date parsing or format check happens here.
     */
    @SerializedName("validUpto")
    @Expose
    private String validUpto;
    public Integer getDriverId() {
        return driverId;
    }

    public void setDriverId(Integer driverId) {
        this.driverId = driverId;
    }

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public Boolean getActive() {
        return active;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public String getValidUpto() {
        return validUpto;
    }

    public void setValidUpto(String validUpto) {
        this.validUpto = validUpto;
    }
}
