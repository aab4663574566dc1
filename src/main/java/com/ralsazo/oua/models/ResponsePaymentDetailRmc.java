/*
 * Gson model for a reply with a String responseMessage and PaymentListRmc records under
 * "paymentList".
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponsePaymentDetailRmc {
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    /**
     * The key here is "paymentList", not the bare "list" used by the other reply models. A missing
     * key leaves the list null.
     */
    @SerializedName("paymentList")
    @Expose
    private List<PaymentListRmc> paymentList = null;

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<PaymentListRmc> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<PaymentListRmc> paymentList) {
        this.paymentList = paymentList;
    }

}
