/*
 * Holds a dealer's financial summary, keyed by dealerId: credit limits, outstanding and first-slab
 * payable amounts, net value, availed, opportunityLost, a total cash discount and a response
 * message. Every value is a String, so any display or arithmetic must parse it and cope with null
 * or non-numeric text. No field is computed from another in this class.
 */
package com.ralsazo.oua.models;

public class Finance {
    /**
     * Stored exactly as received; nothing here relates it to avaliableCreditLimit or
     * outStandingAmount, so a change to one does not update the others.
     */
    private String totalcreditLimit;

    private String avaliableCreditLimit;

    private String dealerId;

    private String amountPayableFirstSlab;

    private String responseMessage;

    private String outStandingAmount;

    private String netValue;

    private String availed;

    private String opportunityLost;

    private String totalCashDiscount;

    /**
     * Declared last but accessed first; the order of fields and accessors has no effect on
     * behaviour.
     */
    public String getNetValue() {
        return netValue;
    }

    public void setNetValue(String netValue) {
        this.netValue = netValue;
    }

    public String getTotalcreditLimit() {
        return totalcreditLimit;
    }

    public void setTotalcreditLimit(String totalcreditLimit) {
        this.totalcreditLimit = totalcreditLimit;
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

    public String getAmountPayableFirstSlab() {
        return amountPayableFirstSlab;
    }

    public void setAmountPayableFirstSlab(String amountPayableFirstSlab) {
        this.amountPayableFirstSlab = amountPayableFirstSlab;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getOutStandingAmount() {
        return outStandingAmount;
    }

    public void setOutStandingAmount(String outStandingAmount) {
        this.outStandingAmount = outStandingAmount;
    }

    public String getAvailed() {
        return availed;
    }

    public void setAvailed(String availed) {
        this.availed = availed;
    }

    public String getOpportunityLost() {
        return opportunityLost;
    }

    public void setOpportunityLost(String opportunityLost) {
        this.opportunityLost = opportunityLost;
    }

    public String getTotalCashDiscount() {
        return totalCashDiscount;
    }

    public void setTotalCashDiscount(String totalCashDiscount) {
        this.totalCashDiscount = totalCashDiscount;
    }

    @Override
    public String toString() {
        // Omits netValue, availed, opportunityLost and totalCashDiscount, so log lines built from
        // this show only the first six declared fields.
        return "ClassPojo [totalcreditLimit = " + totalcreditLimit + ", avaliableCreditLimit = " + avaliableCreditLimit + ", dealerId = " + dealerId + ", amountPayableFirstSlab = " + amountPayableFirstSlab + ", responseMessage = " + responseMessage + ", outStandingAmount = " + outStandingAmount + "]";
    }
}
