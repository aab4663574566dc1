package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outgoing service request body, write-only. It has setters but no getters, and any field left
 * unset stays null.
 */
public class ServiceRequest {

    @SerializedName("sapcode")
    @Expose
    private String sapcode;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("contactNo")
    @Expose
    private String contactNo;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Sent as a string, while ResponseIhbPincode reads a pincode back as a long.
     */
    @SerializedName("pinCode")
    @Expose
    private String pinCode;

    @SerializedName("depoId")
    @Expose
    private String depoId;

    @SerializedName("servicetype")
    @Expose
    private String servicetype;

    /**
     * The date and time slot go out as plain strings, in whatever format the caller set.
     */
    @SerializedName("selectedDate")
    @Expose
    private String selectedDate;

    @SerializedName("timeSlot")
    @Expose
    private String timeSlot;

    @SerializedName("subSource")
    @Expose
    private String subSource;

    public void setSapcode(String sapcode) {
        this.sapcode = sapcode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setDepoId(String depoId) {
        this.depoId = depoId;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public void setSubSource(String subSource) {
        this.subSource = subSource;
    }
}
