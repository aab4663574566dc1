package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ByteArrayInvoiceCopyModel {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    /**
     * Held as a String; this class does no decoding into bytes.
     */
    @SerializedName("invoiceCopy")
    @Expose
    private String invoiceCopy;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getInvoiceCopy() {
        return invoiceCopy;
    }
}
