/*
 * Gson model for a dealer credit reply. Amounts arrive as strings under the keys named in
 * @SerializedName, and netValue arrives as a number.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseBpdCreditInformation {

    @SerializedName("dealerId")
    @Expose
    private String dealerId;
    /**
     * Amounts are Strings, so arithmetic needs parsing, e.g. Double.parseDouble("1500.50") gives
     * 1500.5. A null value throws, so check it first.
     */
    @SerializedName("outStandingAmount")
    @Expose
    private String outStandingAmount;

    /**
     * These accessors come before the totalcreditLimit field; declaration order has no effect on
     * Java or Gson.
     */
    public String getTotalcreditLimit() {
        return totalcreditLimit;
    }

    public void setTotalcreditLimit(String totalcreditLimit) {
        this.totalcreditLimit = totalcreditLimit;
    }

    @SerializedName("totalcreditLimit")
    @Expose
    private String totalcreditLimit;
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    /**
     * The key avaliableCreditLimit must match the server JSON as written. Changing its spelling
     * would leave the field null.
     */
    @SerializedName("avaliableCreditLimit")
    @Expose
    private String avaliableCreditLimit;
    /**
     * Boxed Double: it stays null when the key is missing, unlike the primitive netValue in
     * ResponseCreditInformationRmc. Unboxing a null throws NullPointerException.
     */
    @SerializedName("netValue")
    @Expose
    private Double netValue;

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

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public Object getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Double getNetValue() {
        return netValue;
    }

    public void setNetValue(Double netValue) {
        this.netValue = netValue;
    }

}
