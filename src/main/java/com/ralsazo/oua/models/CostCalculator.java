/*
 * Holds one line of a cost estimate: an element's id and name, unit, quantity, quantityBysqmt,
 * rate, a total amount and a response message. Every value, numeric ones included, is a String.
 * Any arithmetic must parse them first and handle null or non-numeric text, because this class
 * stores values and does no calculation.
 */
package com.ralsazo.oua.models;

public class CostCalculator {
    private String elementId;

    private String unit;

    /**
     * Text, not a number; "2.5" and "2.50" are different Strings even though they parse to the
     * same value.
     */
    private String quantity;

    private String rate;

    private String quantityBysqmt;

    private String responseMessage;

    private String elementName;

    /**
     * Stored as given and never derived from quantity and rate here. Code that changes either of
     * those must update this field itself.
     */
    private String individualTotalAmount;

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getQuantityBysqmt() {
        return quantityBysqmt;
    }

    public void setQuantityBysqmt(String quantityBysqmt) {
        this.quantityBysqmt = quantityBysqmt;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getIndividualTotalAmount() {
        return individualTotalAmount;
    }

    public void setIndividualTotalAmount(String individualTotalAmount) {
        this.individualTotalAmount = individualTotalAmount;
    }

    @Override
    public String toString() {
        // Prints every field under the label ClassPojo.
        return "ClassPojo [elementId = " + elementId + ", unit = " + unit + ", quantity = " + quantity + ", rate = " + rate + ", quantityBysqmt = " + quantityBysqmt + ", responseMessage = " + responseMessage + ", elementName = " + elementName + ", individualTotalAmount = " + individualTotalAmount + "]";
    }
}
