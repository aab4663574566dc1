/*
 * Maps a JSON object, made of a response message and staff and member details, onto Java fields
 * through Gson. Every field carries both @Expose and @SerializedName, so it stays mapped even when
 * the Gson instance is built to exclude fields without @Expose. The class holds only plain get/set
 * pairs, with no validation or defaults.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddNewUser {

    @Expose
    @SerializedName("responseMessage")
    private String responseMessage;
    /**
     * Integer rather than int, so an absent staffDetailId stays null instead of becoming 0.
     * Unboxing it into an int without a null check throws NullPointerException.
     */
    @Expose
    @SerializedName("staffDetailId")
    private Integer staffDetailId;
    @Expose
    @SerializedName("mobileNo")
    private String mobileNo;
    @Expose
    @SerializedName("segment")
    private String segment;
    @Expose
    @SerializedName("memberSapcode")
    private String memberSapcode;
    @Expose
    @SerializedName("tradeSapcode")
    private String tradeSapcode;
    @Expose
    @SerializedName("staffUserName")
    private String staffUserName;
    @Expose
    @SerializedName("emailId")
    private String emailId;
    @Expose
    @SerializedName("role")
    private String role;
    /**
     * A Boolean wrapper with accessors named getIsActive/setIsActive. A missing isActive key
     * leaves it null, and unboxing that null in a condition throws NullPointerException.
     */
    @Expose
    @SerializedName("isActive")
    private Boolean isActive;
    /**
     * Typed as Object, so Gson fills it with whatever shape the JSON holds. A string becomes a
     * String, a number becomes a Double, and a nested object becomes a map. Callers must check the
     * runtime type before casting.
     */
    @Expose
    @SerializedName("memberType")
    private Object memberType;

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage){
        this.responseMessage = responseMessage;
    }
    public Integer getStaffDetailId() {
        return staffDetailId;
    }

    public void setStaffDetailId(Integer staffDetailId) {
        this.staffDetailId = staffDetailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getSegment() {
        return segment;
    }

    public void setSegment(String segment) {
        this.segment = segment;
    }

    public String getMemberSapcode() {
        return memberSapcode;
    }

    public void setMemberSapcode(String memberSapcode) {
        this.memberSapcode = memberSapcode;
    }

    public String getTradeSapcode() {
        return tradeSapcode;
    }

    public void setTradeSapcode(String tradeSapcode) {
        this.tradeSapcode = tradeSapcode;
    }

    public String getStaffUserName() {
        return staffUserName;
    }

    public void setStaffUserName(String staffUserName) {
        this.staffUserName = staffUserName;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Object getMemberType() {
        return memberType;
    }

    public void setMemberType(Object memberType) {
        this.memberType = memberType;
    }

}
