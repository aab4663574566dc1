/*
 * Holds one delivery record that Gson reads from or writes to JSON. Each field is bound to the
 * JSON key named in its @SerializedName, so renaming a Java field leaves the wire format
 * unchanged, but editing an annotation string breaks the mapping. The getters and setters read and
 * write the fields directly, with no checks or conversion. The nested deliveryAddress arrives as a
 * StoDeliveryAddress object rather than a single string.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoDeliveryDetails {

    /**
     * The field is typed Object, so Gson fills it with whatever JSON shape arrives: a string
     * becomes a String, a number a Double, true or false a Boolean, a JSON object a map and an
     * array a list. Callers must check the runtime type before casting.
     */
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    @SerializedName("orderIdSAP")
    @Expose
    private String orderIdSAP;
    @SerializedName("deliveryRemarks")
    @Expose
    private Object deliveryRemarks;
    @SerializedName("deliveryDate")
    @Expose
    private String deliveryDate;
    @SerializedName("deliveryTimeSlot")
    @Expose
    private Object deliveryTimeSlot;
    @SerializedName("deliveryTimeSlotId")
    @Expose
    private Object deliveryTimeSlotId;
    @SerializedName("deliveryVehicleType")
    @Expose
    private String deliveryVehicleType;
    @SerializedName("diNo")
    @Expose
    private String diNo;
    @SerializedName("eta")
    @Expose
    private String eta;
    @SerializedName("deliveryAddress")
    @Expose
    private StoDeliveryAddress deliveryAddress;
    /**
     * This is a boxed Boolean, so a missing or null gpsenabled key leaves it null rather than
     * false, and unboxing it in a condition would throw NullPointerException.
     */
    @SerializedName("gpsenabled")
    @Expose
    private Boolean gpsenabled;

    public Object getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getOrderIdSAP() {
        return orderIdSAP;
    }

    public void setOrderIdSAP(String orderIdSAP) {
        this.orderIdSAP = orderIdSAP;
    }

    public Object getDeliveryRemarks() {
        return deliveryRemarks;
    }

    public void setDeliveryRemarks(Object deliveryRemarks) {
        this.deliveryRemarks = deliveryRemarks;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Object getDeliveryTimeSlot() {
        return deliveryTimeSlot;
    }

    public void setDeliveryTimeSlot(Object deliveryTimeSlot) {
        this.deliveryTimeSlot = deliveryTimeSlot;
    }

    public Object getDeliveryTimeSlotId() {
        return deliveryTimeSlotId;
    }

    public void setDeliveryTimeSlotId(Object deliveryTimeSlotId) {
        this.deliveryTimeSlotId = deliveryTimeSlotId;
    }

    public String getDeliveryVehicleType() {
        return deliveryVehicleType;
    }

    public void setDeliveryVehicleType(String deliveryVehicleType) {
        this.deliveryVehicleType = deliveryVehicleType;
    }

    public String getDiNo() {
        return diNo;
    }

    public void setDiNo(String diNo) {
        this.diNo = diNo;
    }

    public String getEta() {
        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public StoDeliveryAddress getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(StoDeliveryAddress deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public Boolean getGpsenabled() {
        return gpsenabled;
    }

    public void setGpsenabled(Boolean gpsenabled) {
        this.gpsenabled = gpsenabled;
    }
}
