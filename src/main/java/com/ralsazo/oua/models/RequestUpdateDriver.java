/*
 * Gson request body for updating a driver record. It carries the driver's id, contact details,
 * agency, status, validity and active flag under the JSON keys named in @SerializedName. Every
 * field is exposed and set only through its setter, so a field left unset stays null and is
 * dropped from Gson's output under its default settings.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestUpdateDriver {
    @SerializedName("driverId")
    @Expose
    private Integer driverId;

    @SerializedName("validUpto")
    @Expose
    private String validUpto;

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

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("profileImageUrl")
    @Expose
    private Object profileImageUrl;


    @SerializedName("active")
    @Expose
    private Boolean active;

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

    public Object getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(Object profileImageUrl) {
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
