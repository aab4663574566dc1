/*
 * Carries a retailer line like AddedRetailersList but without the approved quantity or the
 * auto-submitted flag. Name, code, ordered and dispatched quantities, status and the dealer-added
 * flag are all strings. The accessors only read and write fields, with no validation or
 * conversion.
 */
package com.ralsazo.oua.models.retailerdev2.retailersalesentry;

public class ExistingRetailersList {

    private String retailerName;
    private String retailerCode;
    private String retailerOrderedQty;
    private String retailerDispatchedQty;
    private String salesEntryStatus;
    /**
     * Kept as a string here, while SalesEntryRetailerInput holds isAddedByDealer as a boolean.
     * Copying a value between the two classes needs an explicit conversion.
     */
    private String isAddedByDealer;

    public String getIsAddedByDealer() {
        return isAddedByDealer;
    }

    public void setIsAddedByDealer(String isAddedByDealer) {
        this.isAddedByDealer = isAddedByDealer;
    }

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

    public String getSalesEntryStatus() {
        return salesEntryStatus;
    }

    public void setSalesEntryStatus(String salesEntryStatus) {
        this.salesEntryStatus = salesEntryStatus;
    }
}
