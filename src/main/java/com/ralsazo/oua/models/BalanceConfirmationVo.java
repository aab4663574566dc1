/*
 * Mutable record of one balance confirmation entry with extra category, tdsApplicable and userRole
 * fields. Every field is marked @Expose, so it is kept even by a Gson instance built to skip
 * unexposed fields. Numbers and flags use boxed types, so a missing key leaves null instead of a
 * zero or false default. Several fields are typed as Object, so any JSON kind is accepted, and
 * values pass through the getters and setters unchanged.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceConfirmationVo {

    /**
     * Boxed Double: it is null when the key is absent, and unboxing it into a double without a
     * check throws NullPointerException.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("childCode")
    @Expose
    private String childCode;
    /**
     * Typed as Object here, while BalanceConfirmationBasicResponse uses String for the same key.
     * Gson gives a String for JSON text, a Double for a number and a map for an object, so callers
     * must test the type before casting.
     */
    @SerializedName("confirmationDate")
    @Expose
    private Object confirmationDate;
    @SerializedName("dealerConfirmation")
    @Expose
    private Object dealerConfirmation;
    @SerializedName("display")
    @Expose
    private String display;
    /**
     * Boxed Integer: a JSON number such as 12 arrives as 12, and an absent key as null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("imei")
    @Expose
    private Object imei;
    @SerializedName("mobile")
    @Expose
    private Object mobile;
    @SerializedName("mode")
    @Expose
    private Object mode;
    @SerializedName("otp")
    @Expose
    private Object otp;
    @SerializedName("parentCode")
    @Expose
    private String parentCode;
    @SerializedName("quarter")
    @Expose
    private String quarter;
    @SerializedName("quarterStatus")
    @Expose
    private String quarterStatus;
    @SerializedName("remarks")
    @Expose
    private Object remarks;
    /**
     * Boxed Boolean with three states: true, false, or null when the key is missing. Writing if
     * (getTdsApplicable()) therefore throws on null.
     */
    @SerializedName("tdsApplicable")
    @Expose
    private Boolean tdsApplicable;
    /**
     * Typed as Object, so a role given as a string or as a nested JSON object both deserialize
     * without error.
     */
    @SerializedName("userRole")
    @Expose
    private Object userRole;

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

    public Object getMode() {
        return mode;
    }

    public void setMode(Object mode) {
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

    public Object getImei() {
        return imei;
    }

    public void setImei(Object imei) {
        this.imei = imei;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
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

    public Boolean getTdsApplicable() {
        return tdsApplicable;
    }

    public void setTdsApplicable(Boolean tdsApplicable) {
        this.tdsApplicable = tdsApplicable;
    }

}
