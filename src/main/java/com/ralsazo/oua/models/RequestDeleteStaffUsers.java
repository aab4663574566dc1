/*
 * Request body identifying a staff user by userRole, mobileNo, sapCode and memberCode, with each
 * field bound to its JSON key through @SerializedName.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestDeleteStaffUsers {
    @SerializedName("userRole")
    @Expose
    private String userRole;

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;

    @SerializedName("sapCode")
    @Expose
    private String sapCode;

    @SerializedName("memberCode")
    @Expose
    private String memberCode;

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
}
