/*
 * Carries the values recorded for each stage of an order, decoded from JSON by Gson using the keys
 * in @SerializedName. Plain getters and setters sit over the fields with no logic between them.
 * Every field is declared Object, so no date format is enforced: each value comes back as whatever
 * JSON type the payload used and must be inspected before it is shown or compared.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoOrderStatusDetails {
    
    /**
     * A JSON null or an absent key leaves a field null, and no getter substitutes a default, so
     * callers rendering these values need their own null handling.
     */
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    @SerializedName("orderPlacedDate")
    @Expose
    private Object orderPlacedDate;
    @SerializedName("orderAckDate")
    @Expose
    private Object orderAckDate;
    @SerializedName("sourceAllocatedDate")
    @Expose
    private Object sourceAllocatedDate;
    @SerializedName("truckAssignedDate")
    @Expose
    private Object truckAssignedDate;
    @SerializedName("dispatchedDate")
    @Expose
    private Object dispatchedDate;
    @SerializedName("checkInDateTime")
    @Expose
    private Object checkInDateTime;
    @SerializedName("checkOutDateTime")
    @Expose
    private Object checkOutDateTime;
    /**
     * An untyped JSON number lands as a Double, so a payload value of 42 comes back as 42.0 and
     * prints with the decimal point.
     */
    @SerializedName("geofenceEntryDateTime")
    @Expose
    private Object geofenceEntryDateTime;

    public Object getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Object getOrderPlacedDate() {
        return orderPlacedDate;
    }

    public void setOrderPlacedDate(Object orderPlacedDate) {
        this.orderPlacedDate = orderPlacedDate;
    }

    public Object getOrderAckDate() {
        return orderAckDate;
    }

    public void setOrderAckDate(Object orderAckDate) {
        this.orderAckDate = orderAckDate;
    }

    public Object getSourceAllocatedDate() {
        return sourceAllocatedDate;
    }

    public void setSourceAllocatedDate(Object sourceAllocatedDate) {
        this.sourceAllocatedDate = sourceAllocatedDate;
    }

    public Object getTruckAssignedDate() {
        return truckAssignedDate;
    }

    public void setTruckAssignedDate(Object truckAssignedDate) {
        this.truckAssignedDate = truckAssignedDate;
    }

    public Object getDispatchedDate() {
        return dispatchedDate;
    }

    public void setDispatchedDate(Object dispatchedDate) {
        this.dispatchedDate = dispatchedDate;
    }

    public Object getCheckInDateTime() {
        return checkInDateTime;
    }

    public void setCheckInDateTime(Object checkInDateTime) {
        this.checkInDateTime = checkInDateTime;
    }

    public Object getCheckOutDateTime() {
        return checkOutDateTime;
    }

    public void setCheckOutDateTime(Object checkOutDateTime) {
        this.checkOutDateTime = checkOutDateTime;
    }

    public Object getGeofenceEntryDateTime() {
        return geofenceEntryDateTime;
    }

    public void setGeofenceEntryDateTime(Object geofenceEntryDateTime) {
        this.geofenceEntryDateTime = geofenceEntryDateTime;
    }
}
