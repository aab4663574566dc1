package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * sapCode can only be read and responseMessage can only be written. First and last name have both
 * accessors, so callers can fill rows locally.
 */
public class ClpDealerRetailerInfo {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("sapCode")
    @Expose
    private String sapCode;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getSapCode() {
        return sapCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
