/*
 * Describes one dealer-side sales record: dispatch and invoice details, the dealer's identity,
 * quantity totals and four lists of retailer records. Most quantities are strings, but
 * totalDispatchedQty and selfQty are doubles, and QuantityComparator sorts on selfQty. Each list
 * starts empty and is shared by reference through its getter, so callers fill it in place or swap
 * it with a setter. The two nested comparators put the largest value first, ordering either by the
 * text of the invoice number or by selfQty.
 */
package com.ralsazo.oua.models.retailerdev2.retailersalesentry;

import com.ralsazo.oua.models.retailerdev2.AddRetailer_entersale;

import java.util.ArrayList;
import java.util.Comparator;

public class SaleEntryDealer {
    private String noOfCards;
    /**
     * Dates are plain strings with no parsing here, so their format and order are whatever the
     * caller stores.
     */
    private String fromDate;
    private String toDate;
    private String product;
    private String destination;
    private String invoiceNo;
    private String productName;
    private String vehicleNo;
    private String shipToId;
    private String invoiceDate;
    private String lrNo;
    private String shipToName;
    private String saleEntryStatus;
    /**
     * As primitives these default to 0.0 rather than null, so an unset dispatched or self quantity
     * reads as zero.
     */
    private double totalDispatchedQty;
    private double selfQty;
    private String dealerName;
    private String dealerSapCode;
    private String totalRetailers;
    /**
     * These totals are strings while totalDispatchedQty is a double, so combining them with it
     * needs parsing.
     */
    private String totalQty;
    private String retailersApprovedQty;
    private String isAutoSubmitted;
    /**
     * The lists start empty, so their getters return non-null lists unless a setter stores null.
     * Each getter returns the live list, so adding to it changes this record.
     */
    private ArrayList<SalesEntryRetailer> salesEntryRetailer = new ArrayList<SalesEntryRetailer>();
    private ArrayList<ExistingRetailersList> existingRetailersList = new ArrayList<>();
    private ArrayList<AddedRetailersList> addedRetailersList = new ArrayList<>();
    /**
     * Package-private, unlike the other fields, so classes in this package can also read or
     * replace this list directly. Its elements are AddRetailer_entersale from the parent models
     * package.
     */
    ArrayList<AddRetailer_entersale> addRetailerEntersaleArrayListChild = new ArrayList<>();

    public ArrayList<AddRetailer_entersale> getAddRetailerEntersaleArrayListChild() {
        return addRetailerEntersaleArrayListChild;
    }

    public void setAddRetailerEntersaleArrayListChild(ArrayList<AddRetailer_entersale> addRetailerEntersaleArrayListChild) {
        this.addRetailerEntersaleArrayListChild = addRetailerEntersaleArrayListChild;
    }

    public ArrayList<AddedRetailersList> getAddedRetailersList() {
        return addedRetailersList;
    }

    public void setAddedRetailersList(ArrayList<AddedRetailersList> addedRetailersList) {
        this.addedRetailersList = addedRetailersList;
    }

    public ArrayList<ExistingRetailersList> getExistingRetailersList() {
        return existingRetailersList;
    }

    public void setExistingRetailersList(ArrayList<ExistingRetailersList> existingRetailersList) {
        this.existingRetailersList = existingRetailersList;
    }

    public String getRetailersApprovedQty() {
        return retailersApprovedQty;
    }

    public void setRetailersApprovedQty(String retailersApprovedQty) {
        this.retailersApprovedQty = retailersApprovedQty;
    }

    public String getNoOfCards() {
        return noOfCards;
    }

    public void setNoOfCards(String noOfCards) {
        this.noOfCards = noOfCards;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }


    public String getShipToId() {
        return shipToId;
    }

    public void setShipToId(String shipToId) {
        this.shipToId = shipToId;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getLrNo() {
        return lrNo;
    }

    public void setLrNo(String lrNo) {
        this.lrNo = lrNo;
    }

    public double getTotalDispatchedQty() {
        return totalDispatchedQty;
    }

    public void setTotalDispatchedQty(double totalDispatchedQty) {
        this.totalDispatchedQty = totalDispatchedQty;
    }

    public String getShipToName() {
        return shipToName;
    }

    public void setShipToName(String shipToName) {
        this.shipToName = shipToName;
    }

    public double getSelfQty() {
        return selfQty;
    }

    public void setSelfQty(double selfQty) {
        this.selfQty = selfQty;
    }

    public String getSaleEntryStatus() {
        return saleEntryStatus;
    }

    public void setSaleEntryStatus(String saleEntryStatus) {
        this.saleEntryStatus = saleEntryStatus;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerSapCode() {
        return dealerSapCode;
    }

    public void setDealerSapCode(String dealerSapCode) {
        this.dealerSapCode = dealerSapCode;
    }

    public String getTotalRetailers() {
        return totalRetailers;
    }

    public void setTotalRetailers(String totalRetailers) {
        this.totalRetailers = totalRetailers;
    }

    public ArrayList<SalesEntryRetailer> getSalesEntryRetailer() {
        return salesEntryRetailer;
    }

    public void setSalesEntryRetailer(ArrayList<SalesEntryRetailer> salesEntryRetailer) {
        this.salesEntryRetailer = salesEntryRetailer;
    }

    /**
     * Sorts records by invoice number in descending text order. Both invoice numbers must be
     * non-null, or compareTo throws NullPointerException.
     */
    public static class InvoiceNumberComparator implements Comparator<SaleEntryDealer> {
        @Override
        public int compare(SaleEntryDealer opt1, SaleEntryDealer opt2) {
            // The arguments are swapped to reverse the natural order. The comparison works
            // character by character, not by numeric value. So "9" sorts ahead of "10" because '9'
            // is greater than '1', and "INV2" sorts ahead of "INV10".
            return opt2.getInvoiceNo().compareTo(opt1.getInvoiceNo());
        }
    }

    /**
     * Sorts records by selfQty from largest to smallest.
     */
    public static class QuantityComparator implements Comparator<SaleEntryDealer> {
        @Override
        public int compare(SaleEntryDealer opt1, SaleEntryDealer opt2) {
            // Double.compare with the arguments swapped gives descending order with no subtraction
            // rounding. For 5.0 and 12.5 it returns a positive value, which places 12.5 first. NaN
            // counts as greater than every number, so a NaN selfQty sorts to the front.
            return Double.compare(opt2.getSelfQty(), opt1.getSelfQty());
        }
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getIsAutoSubmitted() {
        return isAutoSubmitted;
    }

    public void setIsAutoSubmitted(String isAutoSubmitted) {
        this.isAutoSubmitted = isAutoSubmitted;
    }
}
