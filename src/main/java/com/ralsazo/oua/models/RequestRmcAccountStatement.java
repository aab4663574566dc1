package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestRmcAccountStatement {

    @SerializedName("customerCode")
    @Expose
    private String customerCode;

    @SerializedName("emailId")
    @Expose
    private String emailId;

    /**
     * This is a primitive int, so an unset count is sent as 0 instead of being left out like the
     * string fields.
     */
    @SerializedName("noOfSelectedMonths")
    @Expose
    private int noOfSelectedMonths;

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setNoOfSelectedMonths(int noOfSelectedMonths) {
        this.noOfSelectedMonths = noOfSelectedMonths;
    }
}
