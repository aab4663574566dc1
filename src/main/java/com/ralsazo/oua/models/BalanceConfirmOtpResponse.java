/*
 * Read-only view of one balance confirmation record, with every JSON key mapped by @SerializedName
 * to a String field. There are no setters, so only reflection, such as Gson's deserialization,
 * fills the fields. Every value arrives as text, including numeric ones such as amount and id.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class BalanceConfirmOtpResponse {
    /**
     * amount is a String here, while BalanceConfirmationBasicResponse reads the same key as a
     * double. Gson turns a JSON number into text for a String field, so callers must parse it
     * before doing any arithmetic.
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("childCode")
    private String childCode;
    @SerializedName("confirmationDate")
    private String confirmationDate;
    @SerializedName("dealerConfirmation")
    private String dealerConfirmation;
    @SerializedName("display")
    private String display;
    @SerializedName("id")
    private String id;
    @SerializedName("imei")
    private String imei;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("mode")
    private String mode;
    @SerializedName("otp")
    private String otp;
    @SerializedName("parentCode")
    private String parentCode;
    @SerializedName("quarter")
    private String quarter;
    @SerializedName("quarterStatus")
    private String quarterStatus;
    @SerializedName("remarks")
    private String remarks;

    public String getConfirmationDate() {
        return confirmationDate;
    }

    public String getAmount() {
        return amount;
    }

    public String getChildCode() {
        return childCode;
    }

    public String getDisplay() {
        return display;
    }

    public String getMobile() {
        return mobile;
    }

    public String getQuarterStatus() {
        return quarterStatus;
    }

    public String getOtp() {
        return otp;
    }

    public String getMode() {
        return mode;
    }

    public String getDealerConfirmation() {
        return dealerConfirmation;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getImei() {
        return imei;
    }

    public String getId() {
        return id;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getQuarter() {
        return quarter;
    }
}
