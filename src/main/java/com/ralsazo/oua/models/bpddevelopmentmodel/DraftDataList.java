/*
 * Models one draft order row read from JSON, with each field bound by @SerializedName to the key
 * of the same name. It groups request and delivery details, customer and ship-to contact data,
 * address lines under two sets of keys, the epod and favourite flags, and the nested
 * DraftOrderDetails totals. The getters and setters only store and return fields, with no checks
 * or derived values, so every value seen is exactly what the JSON or a caller put in.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DraftDataList {
    @SerializedName("requestId")
    @Expose
    private String requestId;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("deliveryDate")
    @Expose
    private String deliveryDate;
    @SerializedName("deliveryTimeSlot")
    @Expose
    private String deliveryTimeSlot;
    @SerializedName("vehicleType")
    @Expose
    private String vehicleType;
    @SerializedName("userType")
    @Expose
    private String userType;
    @SerializedName("bundleName")
    @Expose
    private String bundleName;
    @SerializedName("sourceName")
    @Expose
    private String sourceName;
    @SerializedName("splInstruction")
    @Expose
    private String splInstruction;
    /**
     * zipCode and postalCode are separate keys, and neither getter falls back to the other. A
     * reply carrying only "postalCode" leaves getZipCode returning null.
     */
    @SerializedName("zipCode")
    @Expose
    private String zipCode;

    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("shipToName")
    @Expose
    private String shipToName;
    @SerializedName("contactName")
    @Expose
    private String contactName;
    @SerializedName("contactNo")
    @Expose
    private String contactNo;
    /**
     * Typed Object, so Gson accepts any JSON shape here: a string becomes String, a number becomes
     * Double (12 reads as 12.0), an object becomes a map and an array becomes a list. The same
     * holds for state, stateCode and cityCode, so callers must check the runtime type before
     * casting.
     */
    @SerializedName("city")
    @Expose
    private Object city;
    @SerializedName("state")
    @Expose
    private Object state;
    @SerializedName("stateCode")
    @Expose
    private Object stateCode;
    @SerializedName("cityCode")
    @Expose
    private Object cityCode;
    @SerializedName("postalCode")
    @Expose
    private String postalCode;
    @SerializedName("orderNo")
    @Expose
    private String orderNo;
    /**
     * The shipToAddress1-3 keys are distinct from the shipToAddr1-3 keys further down. Both
     * triples are filled independently, and nothing copies one into the other.
     */
    @SerializedName("shipToAddress1")
    @Expose
    private String shipToAddress1;
    @SerializedName("shipToAddress2")
    @Expose
    private String shipToAddress2;
    @SerializedName("shipToAddress3")
    @Expose
    private String shipToAddress3;
    /**
     * Nested totals object that is null when "orderDetails" is missing. A chain such as
     * getOrderDetails().getTotalCost() needs a null check first.
     */
    @SerializedName("orderDetails")
    @Expose
    private DraftOrderDetails orderDetails;


    /**
     * Primitive, so an absent key leaves it false rather than null. partialEpodDone behaves the
     * same way, and nothing links the two flags.
     */
    @SerializedName("epodDone")
    @Expose
     private boolean epodDone;

    public boolean isEpodDone() {
         return epodDone;
     }

     public void setEpodDone(boolean epodDone) {
         this.epodDone = epodDone;
     }

    @SerializedName("partialEpodDone")
    @Expose
    private boolean partialEpodDone;

    public boolean isPartialEpodDone() {
        return partialEpodDone;
    }

    public void setPartialEpodDone(boolean partialEpodDone) {
        this.partialEpodDone = partialEpodDone;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public Object getCityCode() {
        return cityCode;
    }

    public void setCityCode(Object cityCode) {
        this.cityCode = cityCode;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public Object getStateCode() {
        return stateCode;
    }

    public void setStateCode(Object stateCode) {
        this.stateCode = stateCode;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }


    public String getSplInstruction() {
        return splInstruction;
    }

    public void setSplInstruction(String splInstruction) {
        this.splInstruction = splInstruction;
    }


    /**
     * Returns the Boolean wrapper, which is null when "isFavAddress" is absent. Unboxing it in a
     * condition would then throw NullPointerException.
     */
    public Boolean getFavAddress() {
        return isFavAddress;
    }

    public void setFavAddress(Boolean favAddress) {
        isFavAddress = favAddress;
    }

    /**
     * Declared after its accessors. Gson binds by the "isFavAddress" key, so where the field sits
     * in the class does not change parsing.
     */
    @SerializedName("isFavAddress")
    @Expose
    private Boolean isFavAddress;


    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getBundleName() {
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getShipToName() {
        return shipToName;
    }

    public void setShipToName(String shipToName) {
        this.shipToName = shipToName;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getDeliveryTimeSlot() {
        return deliveryTimeSlot;
    }

    public void setDeliveryTimeSlot(String deliveryTimeSlot) {
        this.deliveryTimeSlot = deliveryTimeSlot;
    }

    public DraftOrderDetails getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(DraftOrderDetails orderDetails) {
        this.orderDetails = orderDetails;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    @SerializedName("orderReference")
    @Expose
    String orderReference ;

    public String getOrderReference() {
        return orderReference;
    }

    public void setOrderReference(String orderReference) {
        this.orderReference = orderReference;
    }

    /**
     * Primitive boolean under the key "isFav", separate from the Boolean isFavAddress. An absent
     * key gives false here but null there.
     */
    @SerializedName("isFav")
    @Expose
    private boolean isFav;

    public boolean getIsFav() {
        return isFav;
    }

    public void setIsFav(boolean isFav) {
        this.isFav = isFav;
    }


    @SerializedName("invoiceNo")
    @Expose
    private String invoiceNo;

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    @SerializedName("shipToAddr1")
    @Expose
    private String shipToAddr1;

    public String getShipToAddr1() {
        return shipToAddr1;
    }

    public void setShipToAddr1(String shipToAddr1) {
        this.shipToAddr1 = shipToAddr1;
    }

    public String getShipToAddr2() {
        return shipToAddr2;
    }

    public void setShipToAddr2(String shipToAddr2) {
        this.shipToAddr2 = shipToAddr2;
    }

    public String getShipToAddr3() {
        return shipToAddr3;
    }

    public void setShipToAddr3(String shipToAddr3) {
        this.shipToAddr3 = shipToAddr3;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Declared at the end of the class, but it binds by key just like shipToAddr1.
     */
    @SerializedName("shipToAddr2")
    @Expose
    private String shipToAddr2;

    @SerializedName("shipToAddr3")
    @Expose
    private String shipToAddr3;

}
