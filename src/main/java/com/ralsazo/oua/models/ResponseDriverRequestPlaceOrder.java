/*
 * Gson model for one order record in a reply. Each JSON key named in @SerializedName maps to a
 * field with its own getter and setter. Most fields are typed Object, so their Java type depends
 * on what the server sends; only orderId, orderIdSAP, responseMessage and the Boolean flags have
 * fixed types. Nothing is validated or converted here. A missing key leaves its field null, so
 * callers check each value before use.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseDriverRequestPlaceOrder {

    /**
     * Object-typed: Gson stores a JSON object as LinkedTreeMap, an array as ArrayList, a string as
     * String, a number as Double and true/false as Boolean. Test with instanceof before casting.
     */
    @SerializedName("deliveryDetails")
    @Expose
    private Object deliveryDetails;
    @SerializedName("dispatchSource")
    @Expose
    private Object dispatchSource;
    @SerializedName("incoTerm")
    @Expose
    private Object incoTerm;
    /**
     * Integer: a whole JSON number such as 1042 arrives as 1042, but a fractional one such as 10.5
     * makes the parse fail. A missing key gives null, which throws NullPointerException if unboxed
     * to int.
     */
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    /**
     * String: if the server sends a number here, Gson keeps its text, so 4500012 arrives as
     * "4500012".
     */
    @SerializedName("orderIdSAP")
    @Expose
    private String orderIdSAP;
    @SerializedName("productType")
    @Expose
    private Object productType;
    @SerializedName("productAlias")
    @Expose
    private Object productAlias;
    @SerializedName("productUnit")
    @Expose
    private Object productUnit;
    @SerializedName("shippingLocation")
    @Expose
    private Object shippingLocation;
    @SerializedName("shippingLocationValue")
    @Expose
    private Object shippingLocationValue;
    @SerializedName("orderStatus")
    @Expose
    private Object orderStatus;
    /**
     * dispatcheQTY is Object, like totalOrderQuantity and pendingQuantity, so a JSON 20 reaches
     * Java as Double 20.0. Casting it to Integer throws ClassCastException; read it through Number
     * instead.
     */
    @SerializedName("dispatcheQTY")
    @Expose
    private Object dispatcheQTY;
    @SerializedName("userId")
    @Expose
    private Object userId;
    @SerializedName("documents")
    @Expose
    private Object documents;
    @SerializedName("orderStatusDetails")
    @Expose
    private Object orderStatusDetails;
    @SerializedName("orderDetails")
    @Expose
    private Object orderDetails;
    @SerializedName("feedbackDetail")
    @Expose
    private Object feedbackDetail;
    @SerializedName("vehicleDetail")
    @Expose
    private Object vehicleDetail;
    @SerializedName("role")
    @Expose
    private Object role;
    @SerializedName("invoiceDate")
    @Expose
    private Object invoiceDate;
    /**
     * Boolean: JSON true and false map directly, and a missing key gives null. Test with
     * Boolean.TRUE.equals rather than unboxing.
     */
    @SerializedName("isScpi")
    @Expose
    private Boolean isScpi;
    @SerializedName("customerName")
    @Expose
    private Object customerName;
    /**
     * A count of 25 arrives as Double 25.0, so ((Number) getTotalCount()).intValue() gives 25.
     */
    @SerializedName("totalCount")
    @Expose
    private Object totalCount;
    /**
     * isFav and isDefer are Object, not Boolean. A JSON true still arrives as Boolean.TRUE, but a
     * quoted "true" stays a String.
     */
    @SerializedName("isFav")
    @Expose
    private Object isFav;
    @SerializedName("isDefer")
    @Expose
    private Object isDefer;
    @SerializedName("shipFromName")
    @Expose
    private Object shipFromName;
    @SerializedName("totalOrderQuantity")
    @Expose
    private Object totalOrderQuantity;
    @SerializedName("pendingQuantity")
    @Expose
    private Object pendingQuantity;

    /**
     * These accessors come before the responseMessage field; declaration order does not affect the
     * Gson mapping.
     */
    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * Unlike the payload fields, responseMessage is a String, so a JSON object under this key
     * makes Gson throw JsonSyntaxException instead of filling it.
     */
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("gpsStatus")
    @Expose
    private Object gpsStatus;
    @SerializedName("stoNumber")
    @Expose
    private Object stoNumber;
    @SerializedName("detentionTime")
    @Expose
    private Object detentionTime;
    @SerializedName("sloc")
    @Expose
    private Object sloc;
    @SerializedName("pickupCode")
    @Expose
    private Object pickupCode;
    /**
     * delivered and favourite are read from their own keys, separate from isFav. Nothing in this
     * class keeps favourite and isFav in step.
     */
    @SerializedName("delivered")
    @Expose
    private Boolean delivered;
    @SerializedName("favourite")
    @Expose
    private Boolean favourite;

    /**
     * Returns the boxed value, which is null when the reply had no orderId.
     */
    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public String getOrderIdSAP() {
        return orderIdSAP;
    }

    public void setOrderIdSAP(String orderIdSAP) {
        this.orderIdSAP = orderIdSAP;
    }


    public Object getProductType() {
        return productType;
    }

    public void setProductType(Object productType) {
        this.productType = productType;
    }

    public Object getProductAlias() {
        return productAlias;
    }

    public void setProductAlias(Object productAlias) {
        this.productAlias = productAlias;
    }

    public Object getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(Object productUnit) {
        this.productUnit = productUnit;
    }

    public Object getShippingLocation() {
        return shippingLocation;
    }

    public void setShippingLocation(Object shippingLocation) {
        this.shippingLocation = shippingLocation;
    }

    public Object getShippingLocationValue() {
        return shippingLocationValue;
    }

    public void setShippingLocationValue(Object shippingLocationValue) {
        this.shippingLocationValue = shippingLocationValue;
    }

    /**
     * Declared among the methods but still mapped from the key "invoiceNumber", since Gson reads
     * instance fields whatever their position in the class.
     */
    @SerializedName("invoiceNumber")
    @Expose
    private Object invoiceNumber;


    public Object getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(Object invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }



    /**
     * Object getters return the parsed value unchanged. The caller sees the same String, Double,
     * map or list that Gson built.
     */
    public Object getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Object orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Object getDispatcheQTY() {
        return dispatcheQTY;
    }

    public void setDispatcheQTY(Object dispatcheQTY) {
        this.dispatcheQTY = dispatcheQTY;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public Object getDocuments() {
        return documents;
    }

    public void setDocuments(Object documents) {
        this.documents = documents;
    }

    public Object getOrderStatusDetails() {
        return orderStatusDetails;
    }

    public void setOrderStatusDetails(Object orderStatusDetails) {
        this.orderStatusDetails = orderStatusDetails;
    }

    public Object getOrderDetails() {
        return orderDetails;
    }

    public void setOrderDetails(Object orderDetails) {
        this.orderDetails = orderDetails;
    }

    public Object getFeedbackDetail() {
        return feedbackDetail;
    }

    public void setFeedbackDetail(Object feedbackDetail) {
        this.feedbackDetail = feedbackDetail;
    }

    /**
     * Nested details such as vehicleDetail come back as a LinkedTreeMap when sent as a JSON
     * object. Read their entries with get and the key name.
     */
    public Object getVehicleDetail() {
        return vehicleDetail;
    }

    public void setVehicleDetail(Object vehicleDetail) {
        this.vehicleDetail = vehicleDetail;
    }

    public Object getDeliveryDetails() {
        return deliveryDetails;
    }

    public void setDeliveryDetails(Object deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
    }

    public Object getDispatchSource() {
        return dispatchSource;
    }

    public void setDispatchSource(Object dispatchSource) {
        this.dispatchSource = dispatchSource;
    }

    public Object getIncoTerm() {
        return incoTerm;
    }

    public void setIncoTerm(Object incoTerm) {
        this.incoTerm = incoTerm;
    }

    public Object getRole() {
        return role;
    }

    public void setRole(Object role) {
        this.role = role;
    }

    public Object getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(Object invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public Object getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Object totalCount) {
        this.totalCount = totalCount;
    }

    public Object getIsFav() {
        return isFav;
    }

    public void setIsFav(Object isFav) {
        this.isFav = isFav;
    }

    public Object getIsDefer() {
        return isDefer;
    }

    public void setIsDefer(Object isDefer) {
        this.isDefer = isDefer;
    }

    public Object getShipFromName() {
        return shipFromName;
    }

    public void setShipFromName(Object shipFromName) {
        this.shipFromName = shipFromName;
    }




    public Boolean getIsScpi() {
        return isScpi;
    }

    public void setIsScpi(Boolean isScpi) {
        this.isScpi = isScpi;
    }

    public Object getCustomerName() {
        return customerName;
    }

    public void setCustomerName(Object customerName) {
        this.customerName = customerName;
    }

    public Object getTotalOrderQuantity() {
        return totalOrderQuantity;
    }

    public void setTotalOrderQuantity(Object totalOrderQuantity) {
        this.totalOrderQuantity = totalOrderQuantity;
    }

    public Object getPendingQuantity() {
        return pendingQuantity;
    }

    public void setPendingQuantity(Object pendingQuantity) {
        this.pendingQuantity = pendingQuantity;
    }

    /**
     * gpsStatus, stoNumber, detentionTime, sloc and pickupCode are untyped like the order fields
     * above, so the same instanceof checks apply.
     */
    public Object getGpsStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(Object gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public Object getStoNumber() {
        return stoNumber;
    }

    public void setStoNumber(Object stoNumber) {
        this.stoNumber = stoNumber;
    }

    public Object getDetentionTime() {
        return detentionTime;
    }

    public void setDetentionTime(Object detentionTime) {
        this.detentionTime = detentionTime;
    }

    public Object getSloc() {
        return sloc;
    }

    public void setSloc(Object sloc) {
        this.sloc = sloc;
    }

    public Object getPickupCode() {
        return pickupCode;
    }

    public void setPickupCode(Object pickupCode) {
        this.pickupCode = pickupCode;
    }

    /**
     * May return null; wrapping the call in Boolean.TRUE.equals avoids a NullPointerException
     * inside an if.
     */
    public Boolean getDelivered() {
        return delivered;
    }

    public void setDelivered(Boolean delivered) {
        this.delivered = delivered;
    }

    public Boolean getFavourite() {
        return favourite;
    }

    public void setFavourite(Boolean favourite) {
        this.favourite = favourite;
    }
}
