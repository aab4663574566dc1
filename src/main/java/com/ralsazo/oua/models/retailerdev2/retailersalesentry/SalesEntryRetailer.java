/*
 * A minimal retailer line with name, code, ordered quantity and status, all strings, read and
 * written through plain accessors.
 */
package com.ralsazo.oua.models.retailerdev2.retailersalesentry;

public class SalesEntryRetailer {
    private String retailerName;
    private String retailerCode;
    private String retailerOrderedQty;
    private String salesEntryStatus;

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    /**
     * These accessors are named getretailerCode and setretailerCode, with a lowercase r. Code or
     * tooling that looks for getRetailerCode must use these names instead.
     */
    public String getretailerCode() {
        return retailerCode;
    }

    public void setretailerCode(String retailerCode) {
        this.retailerCode = retailerCode;
    }

    public String getSalesEntryStatus() {
        return salesEntryStatus;
    }

    public void setSalesEntryStatus(String salesEntryStatus) {
        this.salesEntryStatus = salesEntryStatus;
    }

    public String getRetailerOrderedQty() {
        return retailerOrderedQty;
    }

    public void setRetailerOrderedQty(String retailerOrderedQty) {
        this.retailerOrderedQty = retailerOrderedQty;
    }
}
