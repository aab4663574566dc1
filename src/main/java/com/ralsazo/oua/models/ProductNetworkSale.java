/*
 * Holds sale quantities for a product network, split into retailer, influencer and self-influencer
 * figures, plus a total, a take-off text and a response message. The numbers are doubles that
 * default to 0.0. The class never checks that the parts add up to the total.
 */
package com.ralsazo.oua.models;

public class ProductNetworkSale {


    private double adRetailers;
    private String responseMessage;
    private double selfInfluencer;
    private double influncerQuantity;
    private double retailersQuantity;
    /**
     * totalQuantity is set on its own rather than summed from the other quantities, so it can
     * differ from them.
     */
    private double totalQuantity;
    private String takeOff;

    public double getAdRetailers() {
        return adRetailers;
    }

    public void setAdRetailers(double adRetailers) {
        this.adRetailers = adRetailers;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public double getSelfInfluencer() {
        return selfInfluencer;
    }

    public void setSelfInfluencer(double selfInfluencer) {
        this.selfInfluencer = selfInfluencer;
    }

    public double getInfluncerQuantity() {
        return influncerQuantity;
    }

    public void setInfluncerQuantity(double influncerQuantity) {
        this.influncerQuantity = influncerQuantity;
    }

    public double getRetailersQuantity() {
        return retailersQuantity;
    }

    public void setRetailersQuantity(double retailersQuantity) {
        this.retailersQuantity = retailersQuantity;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getTakeOff() {
        return takeOff;
    }

    public void setTakeOff(String takeOff) {
        this.takeOff = takeOff;
    }

    @Override
    public String toString() {
        // Prints a header, then one labelled field per line, leaving out adRetailers. Doubles go
        // through Double.toString, so 0 prints as 0.0 and 12000000 prints as 1.2E7.
        return "---------- ProductNetworkSale ---------------" +
                "\nresponseMessage='" + responseMessage+
                "\nselfInfluencer=" + selfInfluencer +
                "\ninfluncerQuantity=" + influncerQuantity +
                "\nretailersQuantity=" + retailersQuantity +
                "\ntotalQuantity=" + totalQuantity +
                "\ntakeOff='" + takeOff;
    }
}
