/*
 * Maps one order record from JSON through Gson. It covers the order and customer identity, the
 * ship-to party, product alias and status, three quantities, placed and dispatched dates, and
 * dispatch details such as challan, vehicle, GPS status and ETA. Every field carries
 * @SerializedName with its own Java name plus @Expose, so payload keys match the field names
 * exactly. Binding is therefore the same whether or not Gson requires @Expose. The accessors only
 * store and return values.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RmcOrderVo {


    @SerializedName("orderId")
    @Expose
    private String orderId;

    @SerializedName("customerId")
    @Expose
    private String customerId;

    @SerializedName("customerName")
    @Expose
    private String customerName;

    @SerializedName("shipToId")
    @Expose
    private String shipToId;

    @SerializedName("shipToName")
    @Expose
    private String shipToName;

    @SerializedName("productAlias")
    @Expose
    private String productAlias;

    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;

    /**
     * The three quantities are primitive doubles, so a missing key leaves 0.0 rather than null.
     * They are not linked: with a total of 10 and 4 dispatched, pendingQuantity reads 6 only if
     * the payload or setPendingQuantity supplies it.
     */
    @SerializedName("totalOrderQuantity")
    @Expose
    private double totalOrderQuantity;

    @SerializedName("dispatchedQuantity")
    @Expose
    private double dispatchedQuantity;

    @SerializedName("pendingQuantity")
    @Expose
    private double pendingQuantity;

    /**
     * Dates are kept as the payload's strings with no format parsed or checked, so a caller must
     * parse them before comparing or sorting.
     */
    @SerializedName("orderPlacedDate")
    @Expose
    private String orderPlacedDate;

    @SerializedName("dispatchedDate")
    @Expose
    private String dispatchedDate;

    /**
     * Only one ship-to address line is carried, under the key shipToAddress3.
     */
    @SerializedName("shipToAddress3")
    @Expose
    private String shipToAddress3;

    /**
     * challanNumber, vehicleNumber, gpsStatus and eta are plain strings and stay null whenever the
     * payload omits them.
     */
    @SerializedName("challanNumber")
    @Expose
    private String challanNumber;

    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;

    @SerializedName("gpsStatus")
    @Expose
    private String gpsStatus;

    /**
     * eta is a string rather than a time type, so it holds whatever text the payload supplies.
     */
    @SerializedName("eta")
    @Expose
    private String eta;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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

    public String getProductAlias() {
        return productAlias;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public double getTotalOrderQuantity() {
        return totalOrderQuantity;
    }

    public void setTotalOrderQuantity(double totalOrderQuantity) {
        this.totalOrderQuantity = totalOrderQuantity;
    }

    public double getDispatchedQuantity() {
        return dispatchedQuantity;
    }

    public void setDispatchedQuantity(double dispatchedQuantity) {
        this.dispatchedQuantity = dispatchedQuantity;
    }

    public double getPendingQuantity() {
        return pendingQuantity;
    }

    public void setPendingQuantity(double pendingQuantity) {
        this.pendingQuantity = pendingQuantity;
    }

    public String getOrderPlacedDate() {
        return orderPlacedDate;
    }

    public void setOrderPlacedDate(String orderPlacedDate) {
        this.orderPlacedDate = orderPlacedDate;
    }

    public String getDispatchedDate() {
        return dispatchedDate;
    }

    public void setDispatchedDate(String dispatchedDate) {
        this.dispatchedDate = dispatchedDate;
    }

    public String getShipToAddress3() {
        return shipToAddress3;
    }

    public void setShipToAddress3(String shipToAddress3) {
        this.shipToAddress3 = shipToAddress3;
    }

    public String getChallanNumber() {
        return challanNumber;
    }

    public void setChallanNumber(String challanNumber) {
        this.challanNumber = challanNumber;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getGpsStatus() {
        return gpsStatus;
    }

    public void setGpsStatus(String gpsStatus) {
        this.gpsStatus = gpsStatus;
    }

    public String getEta() {
        return eta;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }
}
