package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Write-only class; memberType and type are sent as two distinct keys.
 */
public class MemberCode {

    @SerializedName("memberCode")
    @Expose
    private String memberCode;

    @SerializedName("memberType")
    @Expose
    private String memberType;

    @SerializedName("type")
    @Expose
    private String type;

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
