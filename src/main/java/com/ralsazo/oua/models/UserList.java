package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One staff user row from ResponseGetStaffUsers. All fields are strings and are null when absent.
 */
public class UserList {

    @SerializedName("staffUserName")
    @Expose
    private String staffUserName;

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("emailId")
    @Expose
    private String emailId;

    @SerializedName("role")
    @Expose
    private String role;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("memberType")
    @Expose
    private String memberType;

    /**
     * memberSapcode and tradeSapId are separate keys, and neither is derived from the other here.
     */
    @SerializedName("memberSapcode")
    @Expose
    private String memberSapcode;

    @SerializedName("tradeSapId")
    @Expose
    private String tradeSapId;

    public String getStaffUserName() {
        return staffUserName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getRole() {
        return role;
    }

    public String getType() {
        return type;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getMemberSapcode() {
        return memberSapcode;
    }

    public String getTradeSapId() {
        return tradeSapId;
    }
}
