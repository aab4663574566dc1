/*
 * Maps one quarter entry of a deposit record to and from JSON through Gson, with each field bound
 * to the key named in its SerializedName annotation. Each field also carries Expose, which only
 * filters fields when the Gson instance is built to exclude unannotated ones; here every field
 * passes either way. Boxed and Object types mean a missing key leaves a field null rather than
 * zero or false.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityGoldDepositQuarterDetails {

    /**
     * Integer, not int: an absent id stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("parentCode")
    @Expose
    private String parentCode;
    @SerializedName("childCode")
    @Expose
    private String childCode;
    @SerializedName("quarter")
    @Expose
    private String quarter;
    /**
     * Double, so a JSON number such as 2500 reads as 2500.0; an absent key leaves null.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("quarterStatus")
    @Expose
    private String quarterStatus;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: a string becomes
     * String, a number Double, an object a map and an array a list. Callers must check the runtime
     * type before casting.
     */
    @SerializedName("remarks")
    @Expose
    private Object remarks;
    /**
     * Same Object typing as remarks; the same runtime-type rule holds for confirmationDate,
     * mobile, display, otp and userRole below.
     */
    @SerializedName("dealerConfirmation")
    @Expose
    private Object dealerConfirmation;
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("confirmationDate")
    @Expose
    private Object confirmationDate;
    @SerializedName("mobile")
    @Expose
    private Object mobile;
    @SerializedName("imei")
    @Expose
    private String imei;
    @SerializedName("display")
    @Expose
    private Object display;
    @SerializedName("otp")
    @Expose
    private Object otp;
    @SerializedName("userRole")
    @Expose
    private Object userRole;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("displayMessage")
    @Expose
    private String displayMessage;
    /**
     * Kept as text rather than a boolean, so whatever token the server sends is stored verbatim
     * and must be compared as a string.
     */
    @SerializedName("tdsApplicable")
    @Expose
    private String tdsApplicable;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getChildCode() {
        return childCode;
    }

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }

    public String getQuarter() {
        return quarter;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getQuarterStatus() {
        return quarterStatus;
    }

    public void setQuarterStatus(String quarterStatus) {
        this.quarterStatus = quarterStatus;
    }

    public Object getRemarks() {
        return remarks;
    }

    public void setRemarks(Object remarks) {
        this.remarks = remarks;
    }

    public Object getDealerConfirmation() {
        return dealerConfirmation;
    }

    public void setDealerConfirmation(Object dealerConfirmation) {
        this.dealerConfirmation = dealerConfirmation;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Object getConfirmationDate() {
        return confirmationDate;
    }

    public void setConfirmationDate(Object confirmationDate) {
        this.confirmationDate = confirmationDate;
    }

    public Object getMobile() {
        return mobile;
    }

    public void setMobile(Object mobile) {
        this.mobile = mobile;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public Object getDisplay() {
        return display;
    }

    public void setDisplay(Object display) {
        this.display = display;
    }

    public Object getOtp() {
        return otp;
    }

    public void setOtp(Object otp) {
        this.otp = otp;
    }

    public Object getUserRole() {
        return userRole;
    }

    public void setUserRole(Object userRole) {
        this.userRole = userRole;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public String getTdsApplicable() {
        return tdsApplicable;
    }

    public void setTdsApplicable(String tdsApplicable) {
        this.tdsApplicable = tdsApplicable;
    }
}
