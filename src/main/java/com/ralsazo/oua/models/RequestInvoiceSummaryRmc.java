package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Request body. selectedDates is a list of strings sent as given, so the caller decides the date
 * format.
 */
public class RequestInvoiceSummaryRmc {

    @SerializedName("customerCode")
    @Expose
    private String customerCode;

    @SerializedName("emailId")
    @Expose
    private String emailId;

    @SerializedName("selectedDates")
    @Expose
    private List<String> selectedDates;

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setSelectedDates(List<String> selectedDates) {
        this.selectedDates = selectedDates;
    }
}
