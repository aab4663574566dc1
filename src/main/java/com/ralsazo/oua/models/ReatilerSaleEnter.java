/*
 * Groups the details of one sale entry: invoice number, invoice date-time, total quantity,
 * relation, invoice reference, quantity and action status. Every value, including the quantities
 * and the date-time, is kept as a String, so parsing and validation are left to the caller. The
 * only constructor takes all seven values, so each instance starts fully populated, though any
 * field can be replaced later through its setter.
 */
package com.ralsazo.oua.models;

public class ReatilerSaleEnter {
    private String invoiceNo;
    private String ionvoiceDateTime;
    private String totalQty;
    private String relation;
    private String invoiceReference;
    private String quantity;
    private String actionStatus;


    /**
     * All seven parameters are Strings and are matched by position, so swapping two of them, for
     * example totalQty and quantity, still compiles. The argument order must match the parameter
     * list exactly.
     */
    public ReatilerSaleEnter(String invoiceNo, String ionvoiceDateTime, String totalQty, String relation, String invoiceReference, String quantity, String actionStatus) {
        this.invoiceNo = invoiceNo;
        this.ionvoiceDateTime = ionvoiceDateTime;
        this.totalQty = totalQty;
        this.relation = relation;
        this.invoiceReference = invoiceReference;
        this.quantity = quantity;
        this.actionStatus = actionStatus;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getIonvoiceDateTime() {
        return ionvoiceDateTime;
    }

    public void setIonvoiceDateTime(String ionvoiceDateTime) {
        this.ionvoiceDateTime = ionvoiceDateTime;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getInvoiceReference() {
        return invoiceReference;
    }

    public void setInvoiceReference(String invoiceReference) {
        this.invoiceReference = invoiceReference;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(String actionStatus) {
        this.actionStatus = actionStatus;
    }
}
