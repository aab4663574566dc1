/*
 * Holds a vehicle and its driver as decoded by Gson, matching JSON keys through @SerializedName,
 * with getters and setters that store and return values unchanged.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoVehicleDetail {
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    /**
     * driverName and driverMobileNumber are Object, so a phone number sent as a JSON number
     * becomes a Double rather than text.
     */
    @SerializedName("driverName")
    @Expose
    private Object driverName;
    @SerializedName("driverMobileNumber")
    @Expose
    private Object driverMobileNumber;
    /**
     * isFav is Object, not Boolean: a JSON true arrives as Boolean, a 1 as Double 1.0 and "Y" as a
     * String. Code reading it must check the type before treating it as a flag.
     */
    @SerializedName("isFav")
    @Expose
    private Object isFav;

    public Object getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public Object getDriverName() {
        return driverName;
    }

    public void setDriverName(Object driverName) {
        this.driverName = driverName;
    }

    public Object getDriverMobileNumber() {
        return driverMobileNumber;
    }

    public void setDriverMobileNumber(Object driverMobileNumber) {
        this.driverMobileNumber = driverMobileNumber;
    }

    public Object getIsFav() {
        return isFav;
    }

    public void setIsFav(Object isFav) {
        this.isFav = isFav;
    }
}
