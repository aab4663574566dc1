/*
 * Gson model for a credit reply with the same keys as ResponseBpdCreditInformation plus
 * amountPayableFirstSlab. It differs in using a String responseMessage and a primitive netValue.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseCreditInformationRmc{

    @SerializedName("dealerId")
    @Expose
    private String dealerId;
    @SerializedName("outStandingAmount")
    @Expose
    private String outStandingAmount;
    /**
     * Limits and amounts stay as JSON text and callers parse them, e.g. "2500" to 2500.0. A null
     * from a missing key must be handled before parsing.
     */
    @SerializedName("totalcreditLimit")
    @Expose
    private String totalcreditLimit;
    /**
     * A String rather than an Object. A JSON string or number is accepted, but a JSON object under
     * this key makes Gson fail the whole parse with JsonSyntaxException.
     */
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("avaliableCreditLimit")
    @Expose
    private String avaliableCreditLimit;
    @SerializedName("amountPayableFirstSlab")
    @Expose
    private String amountPayableFirstSlab;
    /**
     * Primitive double: a missing or null netValue leaves 0.0. A zero here therefore cannot be
     * told apart from an absent value.
     */
    @SerializedName("netValue")
    @Expose
    private double netValue;

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getTotalcreditLimit() {
        return totalcreditLimit;
    }

    public void setTotalcreditLimit(String totalcreditLimit) {
        this.totalcreditLimit = totalcreditLimit;
    }

    public String getOutStandingAmount() {
        return outStandingAmount;
    }

    public void setOutStandingAmount(String outStandingAmount) {
        this.outStandingAmount = outStandingAmount;
    }

    public String getAvaliableCreditLimit() {
        return avaliableCreditLimit;
    }

    public void setAvaliableCreditLimit(String avaliableCreditLimit) {
        this.avaliableCreditLimit = avaliableCreditLimit;
    }

    public String getAmountPayableFirstSlab() {
        return amountPayableFirstSlab;
    }

    public void setAmountPayableFirstSlab(String amountPayableFirstSlab) {
        this.amountPayableFirstSlab = amountPayableFirstSlab;
    }

    public double getNetValue() {
        return netValue;
    }

    public void setNetValue(double netValue) {
        this.netValue = netValue;
    }
}
