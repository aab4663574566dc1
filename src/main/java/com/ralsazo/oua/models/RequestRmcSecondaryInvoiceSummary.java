/*
 * Request body for an invoice summary, built through setters and serialised by Gson. Each field is
 * written under the JSON key named in its @SerializedName. @Expose includes all four fields even
 * when Gson only handles annotated fields.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestRmcSecondaryInvoiceSummary {

    @SerializedName("billingDate")
    @Expose
    private String billingDate;

    /**
     * Declared as Object, so Gson writes whatever is set by its runtime type. When reading JSON,
     * Gson fills it with a String, a Double, a list or a map, depending on the JSON.
     */
    @SerializedName("invoiceNo")
    @Expose
    private Object invoiceNo;

    @SerializedName("customerCode")
    @Expose
    private String customerCode;

    @SerializedName("emailId")
    @Expose
    private String emailId;

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public Object getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(Object invoiceNo) {
        this.invoiceNo = invoiceNo;
    }
}
