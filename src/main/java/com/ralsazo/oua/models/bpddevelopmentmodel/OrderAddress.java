/*
 * Holds one delivery address together with its contact, customer, order reference and item
 * details, as a plain bean that Gson reads from or writes to JSON and that Java serialization can
 * also carry. Each field maps to the JSON key of the same name through @SerializedName, and every
 * field carries @Expose, so a Gson built to require that annotation still reads and writes all of
 * them. Callers either use the no-argument constructor and then the setters, or the full
 * constructor that sets every field at once; nothing here validates or defaults any value.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderAddress implements Serializable {

    /**
     * Fixed so that instances serialized by one build can be read by another; changing it makes
     * reading previously serialized instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 4094030101819506391L;
    @SerializedName("shipToAddress1")
    @Expose
    private String shipToAddress1;
    @SerializedName("shipToAddress2")
    @Expose
    private String shipToAddress2;
    @SerializedName("shipToAddress3")
    @Expose
    private String shipToAddress3;
    @SerializedName("postalCode")
    @Expose
    private String postalCode;
    @SerializedName("contactNo")
    @Expose
    private String contactNo;
    @SerializedName("contactName")
    @Expose
    private String contactName;
    @SerializedName("sapCode")
    @Expose
    private String sapCode;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    /**
     * Boxed Boolean, so it stays null when the JSON omits the key, and callers that unbox it must
     * handle that third state.
     */
    @SerializedName("isFavAddress")
    @Expose
    private Boolean isFavAddress;
    @SerializedName("orderRef")
    @Expose
    private String orderRef;
    @SerializedName("refCode")
    @Expose
    private String refCode;

    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds, such as a String, a
     * Double for any number, a Boolean, a list or a map, and callers must check the runtime type
     * before casting.
     */
    @SerializedName("userType")
    @Expose
    private Object userType;

    @SerializedName("splInstruction")
    @Expose
    private String splInstruction;

    /**
     * Nested object that Gson fills from the skuDetails JSON object; it stays null when that key
     * is absent.
     */
    @SerializedName("skuDetails")
    @Expose
    private SkuDetails skuDetails;

    public OrderAddress() {
    }

    /**
     * Arguments are assigned in declaration order with no copying or null checks, so a caller who
     * swaps two adjacent String arguments such as contactNo and contactName gets no error.
     */
    public OrderAddress(String shipToAddress1, String shipToAddress2, String shipToAddress3,
                        String postalCode, String contactNo, String contactName, String sapCode,
                        String customerName, Boolean isFavAddress, String orderRef, String refCode, Object userType, String splInstruction,SkuDetails skuDetails) {
        this.shipToAddress1 = shipToAddress1;
        this.shipToAddress2 = shipToAddress2;
        this.shipToAddress3 = shipToAddress3;
        this.postalCode = postalCode;
        this.contactNo = contactNo;
        this.contactName = contactName;
        this.sapCode = sapCode;
        this.customerName = customerName;
        this.isFavAddress = isFavAddress;
        this.orderRef = orderRef;
        this.refCode = refCode;
        this.userType = userType;
        this.splInstruction = splInstruction;
        this.skuDetails = skuDetails;
    }

    public String getShipToAddress1() {
        return shipToAddress1;
    }

    public void setShipToAddress1(String shipToAddress1) {
        this.shipToAddress1 = shipToAddress1;
    }

    public String getShipToAddress2() {
        return shipToAddress2;
    }

    public void setShipToAddress2(String shipToAddress2) {
        this.shipToAddress2 = shipToAddress2;
    }

    public String getShipToAddress3() {
        return shipToAddress3;
    }

    public void setShipToAddress3(String shipToAddress3) {
        this.shipToAddress3 = shipToAddress3;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Boolean getIsFavAddress() {
        return isFavAddress;
    }

    public void setIsFavAddress(Boolean isFavAddress) {
        this.isFavAddress = isFavAddress;
    }

    public String getOrderRef() {
        return orderRef;
    }

    public void setOrderRef(String orderRef) {
        this.orderRef = orderRef;
    }

    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public Object getUserType() {
        return userType;
    }

    public void setUserType(Object userType) {
        this.userType = userType;
    }

    public String getSplInstruction() {
        return splInstruction;
    }

    public void setSplInstruction(String splInstruction) {
        this.splInstruction = splInstruction;
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public void setSkuDetails(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }

}
