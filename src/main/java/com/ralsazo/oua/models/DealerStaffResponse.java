package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealerStaffResponse {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("dealerName")
    @Expose
    private String dealerName;

    @SerializedName("sapCode")
    @Expose
    private String sapCode;

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * The key is "stuffList" as the JSON spells it, so keep the SerializedName value when
     * renaming. It is null if absent.
     */
    @SerializedName("stuffList")
    @Expose
    private List<DealerStaff> stuffList;

    public String getResponseMessage() {
        return responseMessage;
    }

    /**
     * Lets callers replace the message after parsing.
     */
    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getDealerName() {
        return dealerName;
    }

    public String getSapCode() {
        return sapCode;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmail() {
        return email;
    }

    public List<DealerStaff> getStuffList() {
        return stuffList;
    }
}
