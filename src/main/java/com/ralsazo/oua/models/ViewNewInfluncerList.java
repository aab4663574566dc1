/*
 * Holds one person's submitted details and enrollment state as decoded by Gson, with every field
 * bound to the JSON key in its @SerializedName. The accessors read and write the fields directly,
 * and nothing validates or converts them. Fields are split between String and Object types, and
 * that choice decides what Java type a caller receives for each value.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ViewNewInfluncerList {
    
    /**
     * The Object-typed fields here (responseMessage, idProofType, idNumber, gender, cityCode,
     * sapcode, updatedBy and userRole) take whatever JSON type arrives. A numeric idNumber
     * therefore comes back as a Double, so 123456 becomes 123456.0, and values of ten million or
     * more print in exponent form, such as 1.2345678E7.
     */
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * mobileNo and pincode are Strings, so Gson keeps their digits as sent, including leading
     * zeros; a numeric JSON value is also accepted and stored as its text.
     */
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("idProofType")
    @Expose
    private Object idProofType;
    @SerializedName("idNumber")
    @Expose
    private Object idNumber;
    @SerializedName("gender")
    @Expose
    private Object gender;
    @SerializedName("pincode")
    @Expose
    private String pincode;
    /**
     * cityCode is Object here while StoShipTo declares it a String, so the same key can yield
     * different Java types depending on which class is decoded.
     */
    @SerializedName("cityCode")
    @Expose
    private Object cityCode;
    @SerializedName("submittedDate")
    @Expose
    private String submittedDate;
    /**
     * enrollStatus is free text: the class holds no list of allowed values and accepts any string
     * or null.
     */
    @SerializedName("enrollStatus")
    @Expose
    private String enrollStatus;
    @SerializedName("infCardNo")
    @Expose
    private String infCardNo;
    @SerializedName("sapcode")
    @Expose
    private Object sapcode;
    @SerializedName("updatedBy")
    @Expose
    private Object updatedBy;
    @SerializedName("userRole")
    @Expose
    private Object userRole;

    public Object getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public Object getIdProofType() {
        return idProofType;
    }

    public void setIdProofType(Object idProofType) {
        this.idProofType = idProofType;
    }

    public Object getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(Object idNumber) {
        this.idNumber = idNumber;
    }

    public Object getGender() {
        return gender;
    }

    public void setGender(Object gender) {
        this.gender = gender;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public Object getCityCode() {
        return cityCode;
    }

    public void setCityCode(Object cityCode) {
        this.cityCode = cityCode;
    }

    public String getSubmittedDate() {
        return submittedDate;
    }

    public void setSubmittedDate(String submittedDate) {
        this.submittedDate = submittedDate;
    }

    public String getEnrollStatus() {
        return enrollStatus;
    }

    public void setEnrollStatus(String enrollStatus) {
        this.enrollStatus = enrollStatus;
    }

    public String getInfCardNo() {
        return infCardNo;
    }

    public void setInfCardNo(String infCardNo) {
        this.infCardNo = infCardNo;
    }

    public Object getSapcode() {
        return sapcode;
    }

    public void setSapcode(Object sapcode) {
        this.sapcode = sapcode;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Object getUserRole() {
        return userRole;
    }

    public void setUserRole(Object userRole) {
        this.userRole = userRole;
    }
}
