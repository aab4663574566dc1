/*
 * Gson-mapped result of a sales entry call, carrying entry and retailer ids, invoice details,
 * retailer and dealer identity, product, quantities and a response message, plus two lists held
 * alongside. Many fields are typed Object, so what they hold depends on the JSON and callers must
 * check the type before casting. The two list fields have no Gson annotations: a Gson built to
 * keep only @Expose fields skips them, otherwise they map under their Java names. The
 * AddRetailer_entersale list starts empty and is shared by reference through its getter.
 */
package com.ralsazo.oua.models.retailerdev2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralsazo.oua.models.RetailerSalesViewList;

import java.util.ArrayList;
import java.util.List;

public class ResponseEnterSales {

    /**
     * Object fields receive Gson's generic types on parsing: a JSON string becomes a String, a
     * number becomes a Double and an object becomes a map.
     */
    @SerializedName("autoSubmitted")
    @Expose
    private Object autoSubmitted;
    /**
     * Integer wrappers stay null when the key is absent, so unboxing them without a null check
     * throws NullPointerException.
     */
    @SerializedName("utSalesEntryDealerId")
    @Expose
    private Integer utSalesEntryDealerId;
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    @SerializedName("createdDateTime")
    @Expose
    private Object createdDateTime;
    @SerializedName("utSalesRetailer")
    @Expose
    private Integer utSalesRetailer;
    @SerializedName("invoiceNo")
    @Expose
    private Object invoiceNo;
    @SerializedName("invoiceStatus")
    @Expose
    private Object invoiceStatus;
    @SerializedName("invoiceDateTime")
    @Expose
    private Object invoiceDateTime;
    @SerializedName("retailerName")
    @Expose
    private Object retailerName;
    /**
     * Integer here, as InputEnterSales sends the same key from an Integer retailerCode; a JSON
     * value with a fraction or outside int range fails parsing.
     */
    @SerializedName("retailerSapCode")
    @Expose
    private Integer retailerSapCode;
    @SerializedName("retailerQuantityDispatched")
    @Expose
    private Integer retailerQuantityDispatched;
    @SerializedName("dealerName")
    @Expose
    private Object dealerName;
    @SerializedName("dealerSapCode")
    @Expose
    private Object dealerSapCode;
    @SerializedName("productName")
    @Expose
    private Object productName;
    /**
     * Self quantity arrives as an Integer here, though InputEnterSales sends selfQty as text under
     * a different key.
     */
    @SerializedName("selfQuantity")
    @Expose
    private Integer selfQuantity;
    @SerializedName("vehicleNumber")
    @Expose
    private Object vehicleNumber;
    /**
     * Totals are kept as given; nothing here checks them against selfQuantity or
     * retailerQuantityDispatched.
     */
    @SerializedName("totalDispatchedQuantity")
    @Expose
    private Integer totalDispatchedQuantity;
    @SerializedName("totalRetailers")
    @Expose
    private Integer totalRetailers;
    /**
     * Null until setRetailerVo runs, unlike the list below.
     */
    private List<RetailerSalesViewList> retailerVo;
    /**
     * Starts as an empty list, so getAddRetailer_entersaleArrayList is non-null until a setter
     * passes null; Gson replaces it when its key is present in the JSON.
     */
    private ArrayList<AddRetailer_entersale> addRetailer_entersaleArrayList = new ArrayList<>();

    /**
     * The response message is an Object, so a caller showing it as text should check or convert
     * its type first.
     */
    public Object getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    public Object getCreatedDateTime() {
        return createdDateTime;
    }

    public void setCreatedDateTime(Object createdDateTime) {
        this.createdDateTime = createdDateTime;
    }

    public Integer getUtSalesRetailer() {
        return utSalesRetailer;
    }

    public void setUtSalesRetailer(Integer utSalesRetailer) {
        this.utSalesRetailer = utSalesRetailer;
    }

    public Object getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(Object invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public Object getInvoiceDateTime() {
        return invoiceDateTime;
    }

    public void setInvoiceDateTime(Object invoiceDateTime) {
        this.invoiceDateTime = invoiceDateTime;
    }

    public Object getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(Object retailerName) {
        this.retailerName = retailerName;
    }

    public Integer getRetailerSapCode() {
        return retailerSapCode;
    }

    public void setRetailerSapCode(Integer retailerSapCode) {
        this.retailerSapCode = retailerSapCode;
    }

    public Integer getRetailerQuantityDispatched() {
        return retailerQuantityDispatched;
    }

    public void setRetailerQuantityDispatched(Integer retailerQuantityDispatched) {
        this.retailerQuantityDispatched = retailerQuantityDispatched;
    }

    public Object getDealerName() {
        return dealerName;
    }

    public void setDealerName(Object dealerName) {
        this.dealerName = dealerName;
    }

    public Object getDealerSapCode() {
        return dealerSapCode;
    }

    public void setDealerSapCode(Object dealerSapCode) {
        this.dealerSapCode = dealerSapCode;
    }

    public Integer getUtSalesEntryDealerId() {
        return utSalesEntryDealerId;
    }

    public void setUtSalesEntryDealerId(Integer utSalesEntryDealerId) {
        this.utSalesEntryDealerId = utSalesEntryDealerId;
    }

    public Object getProductName() {
        return productName;
    }

    public void setProductName(Object productName) {
        this.productName = productName;
    }

    public Integer getSelfQuantity() {
        return selfQuantity;
    }

    public void setSelfQuantity(Integer selfQuantity) {
        this.selfQuantity = selfQuantity;
    }

    public Object getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(Object vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public Integer getTotalDispatchedQuantity() {
        return totalDispatchedQuantity;
    }

    public void setTotalDispatchedQuantity(Integer totalDispatchedQuantity) {
        this.totalDispatchedQuantity = totalDispatchedQuantity;
    }

    public Object getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(Object invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    /**
     * A count as reported in the JSON, not derived from either list.
     */
    public Integer getTotalRetailers() {
        return totalRetailers;
    }

    public void setTotalRetailers(Integer totalRetailers) {
        this.totalRetailers = totalRetailers;
    }

    public Object getAutoSubmitted() {
        return autoSubmitted;
    }

    public void setAutoSubmitted(Object autoSubmitted) {
        this.autoSubmitted = autoSubmitted;
    }

    public List<RetailerSalesViewList> getRetailerVo() {
        return retailerVo;
    }

    public void setRetailerVo(List<RetailerSalesViewList> retailerVo) {
        this.retailerVo = retailerVo;
    }

    /**
     * Returns the held list itself, so changes made by the caller show in this object.
     */
    public ArrayList<AddRetailer_entersale> getAddRetailer_entersaleArrayList() {
        return addRetailer_entersaleArrayList;
    }

    /**
     * Swaps in the given list reference; null is stored as is.
     */
    public void setAddRetailer_entersaleArrayList(ArrayList<AddRetailer_entersale> addRetailer_entersale) {
        this.addRetailer_entersaleArrayList = addRetailer_entersale;
    }
}
