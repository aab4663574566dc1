/*
 * Request body that Gson serializes under the keys named in each SerializedName annotation. It
 * carries the identifiers sapCode, depotCode, orderId and invoiceNo, a deliveryShortage flag with
 * a shortageReason, and receivedQuantity, otp, userType and device. Callers fill it through
 * setters, since only the default constructor exists and nothing validates input. Under Gson's
 * default settings, any String left null is left out of the JSON, while the boolean flag is always
 * written.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class EpodRMCRequest {

    @SerializedName("sapCode")
    private String sapCode;
    @SerializedName("depotCode")
    private String depotCode;
    /**
     * A primitive boolean, so it is false until set and always appears in the JSON. Nothing here
     * requires shortageReason to be filled when this is true.
     */
    @SerializedName("deliveryShortage")
    private boolean deliveryShortage;
    @SerializedName("orderId")
    private String orderId;
    /**
     * A String, not a number, so the JSON carries the value quoted, exactly as the caller set it.
     */
    @SerializedName("receivedQuantity")
    private String receivedQuantity;
    @SerializedName("otp")
    private String otp;
    @SerializedName("userType")
    private String userType;
    @SerializedName("invoiceNo")
    private String invoiceNo;
    @SerializedName("device")
    private String device;
    @SerializedName("shortageReason")
    private String shortageReason;

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setSapCode(String sapCode){
        this.sapCode = sapCode;
    }

    public String getSapCode(){
        return sapCode;
    }

    public void setDeliveryShortage(boolean deliveryShortage){
        this.deliveryShortage = deliveryShortage;
    }

    /**
     * Gson reads and writes the field directly, so renaming this getter does not change the JSON
     * key.
     */
    public boolean isDeliveryShortage(){
        return deliveryShortage;
    }

    public void setOrderId(String orderId){
        this.orderId = orderId;
    }

    public String getOrderId(){
        return orderId;
    }

    public void setReceivedQuantity(String receivedQuantity){
        this.receivedQuantity = receivedQuantity;
    }

    public String getReceivedQuantity(){
        return receivedQuantity;
    }

    public void setOtp(String otp){
        this.otp = otp;
    }

    public String getOtp(){
        return otp;
    }

    public void setUserType(String userType){
        this.userType = userType;
    }

    public String getUserType(){
        return userType;
    }

    public void setInvoiceNo(String invoiceNo){
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceNo(){
        return invoiceNo;
    }

    public void setDevice(String device){
        this.device = device;
    }

    public String getDevice(){
        return device;
    }

    public void setShortageReason(String shortageReason){
        this.shortageReason = shortageReason;
    }

    public String getShortageReason(){
        return shortageReason;
    }



    @Override
    public String toString() {
        // depotCode is missing from this text even though Gson serializes it with the other
        // fields.
        return
                "EpodRMCRequest{" +
                        "sapCode = '" + sapCode + '\'' +
                        ",deliveryShortage = '" + deliveryShortage + '\'' +
                        ",orderId = '" + orderId + '\'' +
                        ",receivedQuantity = '" + receivedQuantity + '\'' +
                        ",otp = '" + otp + '\'' +
                        ",userType = '" + userType + '\'' +
                        ",invoiceNo = '" + invoiceNo + '\'' +
                        ",device = '" + device + '\'' +
                        ",shortageReason = '" + shortageReason + '\'' +
                        "}";
    }
}
