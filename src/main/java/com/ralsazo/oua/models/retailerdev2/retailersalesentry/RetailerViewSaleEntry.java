/*
 * Groups four quantity totals, held as strings, with a list of SaleEntryDealer records. The
 * accessors pass the values and the list reference through unchanged.
 */
package com.ralsazo.oua.models.retailerdev2.retailersalesentry;

import java.util.ArrayList;

public class RetailerViewSaleEntry {
    private String approvedQty;
    private String modifiedQty;
    private String pendingQty;
    private String autoSubmittedQty;
    /**
     * Starts as an empty list, so the getter returns a usable list before any setter call. The
     * getter hands out this same list, so a caller that adds to it changes this object. The setter
     * replaces the list and will also store null.
     */
    private ArrayList<SaleEntryDealer> saleEntryDealer = new ArrayList<SaleEntryDealer>();

    public String getApprovedQty() {
        return approvedQty;
    }

    public void setApprovedQty(String approvedQty) {
        this.approvedQty = approvedQty;
    }

    public String getModifiedQty() {
        return modifiedQty;
    }

    public void setModifiedQty(String modifiedQty) {
        this.modifiedQty = modifiedQty;
    }

    public String getPendingQty() {
        return pendingQty;
    }

    public void setPendingQty(String pendingQty) {
        this.pendingQty = pendingQty;
    }

    public String getAutoSubmittedQty() {
        return autoSubmittedQty;
    }

    public void setAutoSubmittedQty(String autoSubmittedQty) {
        this.autoSubmittedQty = autoSubmittedQty;
    }

    public ArrayList<SaleEntryDealer> getSaleEntryDealer() {
        return saleEntryDealer;
    }

    public void setSaleEntryDealer(ArrayList<SaleEntryDealer> saleEntryDealer) {
        this.saleEntryDealer = saleEntryDealer;
    }
}
