/*
 * Holds one order row as decoded by Gson: identifiers, invoice, vehicle and driver, product,
 * ship-to, status, dates and quantities, each bound to the JSON key in its @SerializedName. The
 * accessors read and write fields with no checks, so whatever the payload held, including null,
 * reaches callers unchanged. Most values are Strings, so dates, ETA and statuses keep the
 * payload's formatting and must be parsed by callers. Only orderId and dispatchedQuantity are
 * numeric.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class stoOrderList {
    
    /**
     * This is a boxed Integer, null when the key is missing. A JSON value with a fraction, such as
     * 7.5, makes Gson fail the parse, while orderIdSAP beside it stays text.
     */
    @SerializedName("orderId")
    @Expose
    private Integer orderId;
    /**
     * orderIdSAP, diNo and shipToId are Strings, so identifiers with leading zeros, such as
     * "0042", keep them.
     */
    @SerializedName("orderIdSAP")
    @Expose
    private String orderIdSAP;
    @SerializedName("diNo")
    @Expose
    private String diNo;
    @SerializedName("invoiceNumber")
    @Expose
    private String invoiceNumber;
    @SerializedName("deliveryVehicleType")
    @Expose
    private String deliveryVehicleType;
    @SerializedName("vehicleTypeDesc")
    @Expose
    private String vehicleTypeDesc;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("driverMobileNumber")
    @Expose
    private String driverMobileNumber;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("productAlias")
    @Expose
    private String productAlias;
    @SerializedName("shipToId")
    @Expose
    private String shipToId;
    @SerializedName("shipToName")
    @Expose
    private String shipToName;
    @SerializedName("dispatchSource")
    @Expose
    private String dispatchSource;
    @SerializedName("eta")
    @Expose
    private String eta;
    /**
     * orderStatus and gpsStatus are free text with no enumeration here, so comparisons must match
     * the payload's exact spelling and case.
     */
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("gpsStatus")
    @Expose
    private String gpsStatus;
    /**
     * Dates are kept as unparsed strings in whatever format the payload uses. Sorting them as
     * strings orders them by time only if that format puts the year first with fixed-width parts.
     */
    @SerializedName("deliveryDate")
    @Expose
    private String deliveryDate;
    /**
     * totalOrderQuantity is a String while dispatchedQuantity is a Double, so comparing the two
     * needs parsing first. For example, Double.parseDouble("10") gives 10.0 to compare with 10.0,
     * while a non-numeric string throws NumberFormatException.
     */
    @SerializedName("totalOrderQuantity")
    @Expose
    private String totalOrderQuantity;
    @SerializedName("sloc")
    @Expose
    private String sloc;
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("updatedDate")
    @Expose
    private String updatedDate;
    /**
     * This is a boxed Double, null when absent. Gson also accepts a quoted number such as "10.5"
     * here, and a whole number like 10 becomes 10.0.
     */
    @SerializedName("dispatchedQuantity")
    @Expose
    private Double dispatchedQuantity;
    /**
     * Gson matches fields by key, not by position, so declaring invoiceDate after
     * dispatchedQuantity has no effect on decoding.
     */
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;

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

    public String getDiNo() {
        return diNo;
    }

    public void setDiNo(String diNo) {
        this.diNo = diNo;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getDeliveryVehicleType() {
        return deliveryVehicleType;
    }

    public void setDeliveryVehicleType(String deliveryVehicleType) {
        this.deliveryVehicleType = deliveryVehicleType;
    }

    public String getVehicleTypeDesc() {
        return vehicleTypeDesc;
    }

    public void setVehicleTypeDesc(String vehicleTypeDesc) {
        this.vehicleTypeDesc = vehicleTypeDesc;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobileNumber() {
        return driverMobileNumber;
    }

    public void setDriverMobileNumber(String driverMobileNumber) {
        this.driverMobileNumber = driverMobileNumber;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public String getShipToId() {
        return shipToId;
    }

    public void setShipToId(String shipToId) {
        this.shipToId = shipToId;
    }

    public String getShipToName() {
        return shipToName;
    }

    public void setShipToName(String shipToName) {
        this.shipToName = shipToName;
    }

    public String getDispatchSource() {
        return dispatchSource;
    }

    public void setDispatchSource(String dispatchSource) {
        this.dispatchSource = dispatchSource;
    }

    public String getEta() {
        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getGpsStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(String gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getTotalOrderQuantity() {
        return totalOrderQuantity;
    }

    public void setTotalOrderQuantity(String totalOrderQuantity) {
        this.totalOrderQuantity = totalOrderQuantity;
    }

    public String getSloc() {
        return sloc;
    }

    public void setSloc(String sloc) {
        this.sloc = sloc;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public Double getDispatchedQuantity() {
        return dispatchedQuantity;
    }

    public void setDispatchedQuantity(Double dispatchedQuantity) {
        this.dispatchedQuantity = dispatchedQuantity;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }
}
