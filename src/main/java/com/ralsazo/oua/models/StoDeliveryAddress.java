/*
 * Maps one delivery address record from JSON through Gson, with every field declared as Object and
 * bound to its key by SerializedName. Gson therefore fixes each value's Java type from the JSON
 * itself at read time, and the getters hand back that raw value, so callers must check its runtime
 * type before casting or formatting. Every getter returns null when the key was absent or null.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoDeliveryAddress {

    /**
     * Object typing applies to the message too: a JSON string reads as String, so calling toString
     * on a non-null value gives the text.
     */
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    /**
     * addressId may arrive as a number or a string; a numeric id such as 7 reads back as 7.0, so
     * comparing it with a String id needs conversion first.
     */
    @SerializedName("addressId")
    @Expose
    private Object addressId;
    @SerializedName("deliveryAddressLine1")
    @Expose
    private Object deliveryAddressLine1;
    @SerializedName("deliveryAddressLine2")
    @Expose
    private Object deliveryAddressLine2;
    @SerializedName("deliveryAddressLine3")
    @Expose
    private Object deliveryAddressLine3;
    @SerializedName("deliveryCity")
    @Expose
    private Object deliveryCity;
    @SerializedName("deliveryState")
    @Expose
    private Object deliveryState;
    @SerializedName("deliveryContactName")
    @Expose
    private Object deliveryContactName;
    /**
     * Contact number follows the same rule as pincode: numeric JSON yields a Double, which can
     * print in exponent form, so 9876543210 prints as 9.87654321E9.
     */
    @SerializedName("deliveryContactNumber")
    @Expose
    private Object deliveryContactNumber;
    /**
     * A pincode sent as a JSON number such as 123456 reads as the Double 123456.0, and its
     * toString gives "123456.0"; sent as a quoted string it stays "123456".
     */
    @SerializedName("pincode")
    @Expose
    private Object pincode;
    @SerializedName("customerCode")
    @Expose
    private Object customerCode;
    @SerializedName("companyName")
    @Expose
    private Object companyName;
    @SerializedName("stateCode")
    @Expose
    private Object stateCode;
    @SerializedName("cityCode")
    @Expose
    private Object cityCode;
    /**
     * A JSON true or false reads as Boolean, so testing it needs a cast after an instanceof check;
     * a quoted value would stay a String.
     */
    @SerializedName("fav")
    @Expose
    private Object fav;

    public Object getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Object getAddressId() {
        return addressId;
    }

    public void setAddressId(Object addressId) {
        this.addressId = addressId;
    }

    public Object getDeliveryAddressLine1() {
        return deliveryAddressLine1;
    }

    public void setDeliveryAddressLine1(Object deliveryAddressLine1) {
        this.deliveryAddressLine1 = deliveryAddressLine1;
    }

    public Object getDeliveryAddressLine2() {
        return deliveryAddressLine2;
    }

    public void setDeliveryAddressLine2(Object deliveryAddressLine2) {
        this.deliveryAddressLine2 = deliveryAddressLine2;
    }

    public Object getDeliveryAddressLine3() {
        return deliveryAddressLine3;
    }

    public void setDeliveryAddressLine3(Object deliveryAddressLine3) {
        this.deliveryAddressLine3 = deliveryAddressLine3;
    }

    public Object getDeliveryCity() {
        return deliveryCity;
    }

    public void setDeliveryCity(Object deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public Object getDeliveryState() {
        return deliveryState;
    }

    public void setDeliveryState(Object deliveryState) {
        this.deliveryState = deliveryState;
    }

    public Object getDeliveryContactName() {
        return deliveryContactName;
    }

    public void setDeliveryContactName(Object deliveryContactName) {
        this.deliveryContactName = deliveryContactName;
    }

    public Object getDeliveryContactNumber() {
        return deliveryContactNumber;
    }

    public void setDeliveryContactNumber(Object deliveryContactNumber) {
        this.deliveryContactNumber = deliveryContactNumber;
    }

    public Object getPincode() {
        return pincode;
    }

    public void setPincode(Object pincode) {
        this.pincode = pincode;
    }

    public Object getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(Object customerCode) {
        this.customerCode = customerCode;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public Object getStateCode() {
        return stateCode;
    }

    public void setStateCode(Object stateCode) {
        this.stateCode = stateCode;
    }

    public Object getCityCode() {
        return cityCode;
    }

    public void setCityCode(Object cityCode) {
        this.cityCode = cityCode;
    }

    public Object getFav() {
        return fav;
    }

    public void setFav(Object fav) {
        this.fav = fav;
    }

}
