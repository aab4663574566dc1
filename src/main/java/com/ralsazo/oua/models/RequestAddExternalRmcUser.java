package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Write-only request body: it has only setters and is serialized by Gson under the annotated keys.
 */
public class RequestAddExternalRmcUser {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("emailId")
    @Expose
    private String emailId;

    @SerializedName("role")
    @Expose
    private String role;

    @SerializedName("remarks")
    @Expose
    private String remarks;

    @SerializedName("tradeSapcode")
    @Expose
    private String tradeSapcode;

    /**
     * If memberCodes is never set it stays null. Gson omits null fields by default, so the key is
     * then absent from the JSON rather than sent as an empty array.
     */
    @SerializedName("memberCodes")
    @Expose
    private ArrayList<MemberCode> memberCodes;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setTradeSapcode(String tradeSapcode) {
        this.tradeSapcode = tradeSapcode;
    }

    public void setMemberCodes(ArrayList<MemberCode> memberCodes) {
        this.memberCodes = memberCodes;
    }
}
