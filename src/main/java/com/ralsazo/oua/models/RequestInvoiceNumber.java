package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body pairing a sapCode with one invoiceNo, both plain strings.
 */
public class RequestInvoiceNumber {

    @SerializedName("sapCode")
    @Expose
    private String sapCode;

    @SerializedName("invoiceNo")
    @Expose
    private String invoiceNo;

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }
}
