/*
 * Carries delivery data for one order as a Gson bean, with the order reference, sapCode, bpdCode,
 * invoice date and number, and epodStatus, each mapped to the JSON key of the same name.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseDeliveryPayload {

    @SerializedName("orderRefNo")
    @Expose
    private String orderRefNo;

    @SerializedName("sapCode")
    @Expose
    private String sapCode;

    @SerializedName("bpdCode")
    @Expose
    private String bpdCode;

    /**
     * Held as the raw JSON text; no date parsing happens here, so callers that compare or sort by
     * date must parse it themselves in whatever format the JSON carries.
     */
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;

    @SerializedName("invoiceNumber")
    @Expose
    private String invoiceNumber;

    /**
     * A String rather than an enum, so any status value is accepted without checking.
     */
    @SerializedName("epodStatus")
    @Expose
    private String epodStatus;

    public String getOrderRefNo() {
        return orderRefNo;
    }

    public void setOrderRefNo(String orderRefNo) {
        this.orderRefNo = orderRefNo;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getBpdCode() {
        return bpdCode;
    }

    public void setBpdCode(String bpdCode) {
        this.bpdCode = bpdCode;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getEpodStatus() {
        return epodStatus;
    }

    public void setEpodStatus(String epodStatus) {
        this.epodStatus = epodStatus;
    }
}
