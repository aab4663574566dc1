/*
 * Holds one retailer line of a sales entry as plain strings: name, code, the ordered, dispatched
 * and approved quantities, the entry status and two flags. Each getter and setter reads or stores
 * its field unchanged, with no parsing or checks, so numbers and flags stay in whatever text form
 * the caller sets.
 */
package com.ralsazo.oua.models.retailerdev2.retailersalesentry;

public class AddedRetailersList {

    private String retailerName;
    private String retailerCode;
    /**
     * Quantities are held as text, so any arithmetic or comparison on them must parse them first.
     * Each field is null until its setter runs.
     */
    private String retailerOrderedQty;
    private String retailerDispatchedQty;
    private String retailerApprovedQty;
    private String salesEntryStatus;
    /**
     * These flags are strings, not booleans, so the accepted values are whatever text the code
     * that fills them writes.
     */
    private String isAddedByDealer;
    private String isAutoSubmitted;


    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getRetailerCode() {
        return retailerCode;
    }

    public void setRetailerCode(String retailerCode) {
        this.retailerCode = retailerCode;
    }

    public String getRetailerOrderedQty() {
        return retailerOrderedQty;
    }

    public void setRetailerOrderedQty(String retailerOrderedQty) {
        this.retailerOrderedQty = retailerOrderedQty;
    }

    public String getRetailerDispatchedQty() {
        return retailerDispatchedQty;
    }

    public void setRetailerDispatchedQty(String retailerDispatchedQty) {
        this.retailerDispatchedQty = retailerDispatchedQty;
    }

    public String getRetailerApprovedQty() {
        return retailerApprovedQty;
    }

    public void setRetailerApprovedQty(String retailerApprovedQty) {
        this.retailerApprovedQty = retailerApprovedQty;
    }

    public String getSalesEntryStatus() {
        return salesEntryStatus;
    }

    public void setSalesEntryStatus(String salesEntryStatus) {
        this.salesEntryStatus = salesEntryStatus;
    }

    public String getIsAddedByDealer() {
        return isAddedByDealer;
    }

    public void setIsAddedByDealer(String isAddedByDealer) {
        this.isAddedByDealer = isAddedByDealer;
    }

    public String getIsAutoSubmitted() {
        return isAutoSubmitted;
    }

    public void setIsAutoSubmitted(String isAutoSubmitted) {
        this.isAutoSubmitted = isAutoSubmitted;
    }
}
