/*
 * A retailer input record that holds a name, a code, a numeric ordered quantity and a boolean
 * dealer-added flag. The other retailer models keep these values as strings.
 */
package com.ralsazo.oua.models.retailerdev2.retailersalesentry;

public class SalesEntryRetailerInput {


    private String retailerName;
    private String retailerCode;
    private double retailerOrderedQty;
    private boolean isAddedByDealer;

    public String getRetailerName() {
        return retailerName;
    }

    public void setRetailerName(String retailerName) {
        this.retailerName = retailerName;
    }

    public String getretailerCode() {
        return retailerCode;
    }

    public void setretailerCode(String retailerCode) {
        this.retailerCode = retailerCode;
    }

    /**
     * getqty and setqty read and write retailerOrderedQty. That quantity is 0.0 until set, and
     * isAddedByDealer defaults to false.
     */
    public double getqty() {
        return retailerOrderedQty;
    }

    public void setqty(double retailerOrderedQty) {
        this.retailerOrderedQty = retailerOrderedQty;
    }

    public boolean getIsAddedByDealer() {
        return isAddedByDealer;
    }

    public void setIsAddedByDealer(boolean isAddedByDealer) {
        this.isAddedByDealer = isAddedByDealer;
    }
}
