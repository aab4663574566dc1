/*
 * Describes one sale invoice: its number, SAP code, date and total quantity. It also records how
 * that quantity is split across up to four numbered retailer slots and a self quantity, plus an
 * editable flag and a list of RetailerSalesViewList rows. Retailer data can sit in the numbered
 * fields, in retailerVo, or in both, and nothing here keeps the two in step. Every accessor only
 * stores and returns a value.
 */
package com.ralsazo.oua.models;

import java.util.List;

public class RetailerSaleInvoice {

    private String responseMessage;
    private String invoiceNo;
    private String sapCode;
    private String date;
    /**
     * Quantities are doubles that default to 0.0. totalQTY is stored as given and is never
     * recomputed from the retailer and self quantities.
     */
    private double totalQTY;
    /**
     * Slots 1 to 4 are parallel: retailerNameN, retailerQtyN and retailerCodeN describe the same
     * retailer, so filling a slot means setting all three fields with the same N. The class holds
     * at most four slots.
     */
    private String retailerName1;
    private double retailerQty1;
    private String retailerName2;
    private double retailerQty2;
    private String retailerName3;
    private double retailerQty3;
    private String retailerName4;
    private double retailerQty4;
    private String retailerCode1;
    private String retailerCode2;
    private String retailerCode3;
    private String retailerCode4;
    /**
     * List form of per-retailer rows; it is null until set, and the setter keeps the caller's list
     * reference.
     */
    private List<RetailerSalesViewList> retailerVo;

    /**
     * Nothing here derives selfQty from the other quantities. With totalQTY 100 and slots holding
     * 60 and 30, selfQty stays 0.0 until setSelfQty is called.
     */
    private double selfQty;
    /**
     * Defaults to false, so an invoice reads as not editable unless setEditable(true) is called;
     * the getter is named isEditable.
     */
    private boolean editable;

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getTotalQTY() {
        return totalQTY;
    }

    public void setTotalQTY(double totalQTY) {
        this.totalQTY = totalQTY;
    }

    public String getRetailerName1() {
        return retailerName1;
    }

    public void setRetailerName1(String retailerName1) {
        this.retailerName1 = retailerName1;
    }

    public double getRetailerQty1() {
        return retailerQty1;
    }

    public void setRetailerQty1(double retailerQty1) {
        this.retailerQty1 = retailerQty1;
    }

    public String getRetailerName2() {
        return retailerName2;
    }

    public void setRetailerName2(String retailerName2) {
        this.retailerName2 = retailerName2;
    }

    public double getRetailerQty2() {
        return retailerQty2;
    }

    public void setRetailerQty2(double retailerQty2) {
        this.retailerQty2 = retailerQty2;
    }

    public String getRetailerName3() {
        return retailerName3;
    }

    public void setRetailerName3(String retailerName3) {
        this.retailerName3 = retailerName3;
    }

    public double getRetailerQty3() {
        return retailerQty3;
    }

    public void setRetailerQty3(double retailerQty3) {
        this.retailerQty3 = retailerQty3;
    }

    public String getRetailerName4() {
        return retailerName4;
    }

    public void setRetailerName4(String retailerName4) {
        this.retailerName4 = retailerName4;
    }

    public double getRetailerQty4() {
        return retailerQty4;
    }

    public void setRetailerQty4(double retailerQty4) {
        this.retailerQty4 = retailerQty4;
    }

    public List<RetailerSalesViewList> getRetailerVo() {
        return retailerVo;
    }

    public void setRetailerVo(List<RetailerSalesViewList> retailerVo) {
        this.retailerVo = retailerVo;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public double getSelfQty() {
        return selfQty;
    }

    public void setSelfQty(double selfQty) {
        this.selfQty = selfQty;
    }


}
