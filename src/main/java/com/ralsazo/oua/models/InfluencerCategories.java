/*
 * Holds one influencer type as four Strings, infType, infTypeId, infTypeDesc and a response
 * message, each stored and returned unchanged.
 */
package com.ralsazo.oua.models;

public class InfluencerCategories {
    private String infType;

    /**
     * The id is a String, so comparisons must use equals rather than ==.
     */
    private String infTypeId;

    private String responseMessage;

    private String infTypeDesc;

    public String getInfType() {
        return infType;
    }

    public void setInfType(String infType) {
        this.infType = infType;
    }

    public String getInfTypeId() {
        return infTypeId;
    }

    public void setInfTypeId(String infTypeId) {
        this.infTypeId = infTypeId;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getInfTypeDesc() {
        return infTypeDesc;
    }

    public void setInfTypeDesc(String infTypeDesc) {
        this.infTypeDesc = infTypeDesc;
    }

    @Override
    public String toString() {
        // Prints all four fields under the label ClassPojo.
        return "ClassPojo [infType = " + infType + ", infTypeId = " + infTypeId + ", responseMessage = " + responseMessage + ", infTypeDesc = " + infTypeDesc + "]";
    }
}
