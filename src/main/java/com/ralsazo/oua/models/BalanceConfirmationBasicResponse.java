/*
 * Mutable record of one balance confirmation entry, used as the element type of
 * BalanceConfirmQuarterListResponse's list. Each field is bound to a JSON key by @SerializedName
 * and exposed through a plain getter and setter pair. Nothing is checked or derived, so a value
 * set by a caller is returned unchanged.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class BalanceConfirmationBasicResponse {

    /**
     * A primitive double, so a missing or null amount reads back as 0.0. Binary floating point
     * cannot hold every decimal exactly: for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    @SerializedName("amount")
    private double amount;
    @SerializedName("childCode")
    private String childCode;
    @SerializedName("confirmationDate")
    private String confirmationDate;
    /**
     * Typed as Object, so Gson fills it with whatever JSON kind arrives. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("dealerConfirmation")
    private Object dealerConfirmation;
    /**
     * decimalAmount carries the amount as text next to the numeric amount. The two are separate
     * fields, and this class does not keep them in step.
     */
    @SerializedName("decimalAmount")
    private String decimalAmount;
    @SerializedName("display")
    private String display;
    /**
     * A primitive int, so a record without an id reads back as 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("imei")
    private String imei;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("mode")
    private String mode;
    /**
     * Typed as Object like dealerConfirmation. The JSON kind of the value decides whether it
     * arrives as a String, a Double or a map.
     */
    @SerializedName("otp")
    private Object otp;
    @SerializedName("parentCode")
    private String parentCode;
    @SerializedName("quarter")
    private String quarter;
    @SerializedName("quarterStatus")
    private String quarterStatus;
    @SerializedName("remarks")
    private String remarks;

    public String getDecimalAmount() {
        return decimalAmount;
    }

    public void setDecimalAmount(String decimalAmount) {
        this.decimalAmount = decimalAmount;
    }

    public void setConfirmationDate(String confirmationDate) {
        this.confirmationDate = confirmationDate;
    }

    public String getConfirmationDate() {
        return confirmationDate;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getAmount() {
        return amount;
    }

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }

    public String getChildCode() {
        return childCode;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public String getDisplay() {
        return display;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setQuarterStatus(String quarterStatus) {
        this.quarterStatus = quarterStatus;
    }

    public String getQuarterStatus() {
        return quarterStatus;
    }

    public void setOtp(Object otp) {
        this.otp = otp;
    }

    public Object getOtp() {
        return otp;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getMode() {
        return mode;
    }

    public void setDealerConfirmation(Object dealerConfirmation) {
        this.dealerConfirmation = dealerConfirmation;
    }

    public Object getDealerConfirmation() {
        return dealerConfirmation;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getImei() {
        return imei;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public String getQuarter() {
        return quarter;
    }
}
