/*
 * Describes one product line of a report: a name, a requested quantity and an actual quantity,
 * each paired with its own unit string.
 */
package com.ralsazo.oua.models;

public class RetailerProductReport {

    private String productName;
    /**
     * Quantities are ints, so fractional amounts cannot be held, and an unset quantity reads as 0
     * rather than null.
     */
    private int requestQty;
    /**
     * Each quantity has its own unit, so requestQty and actualQty compare directly only when the
     * two unit strings agree; nothing here converts between units.
     */
    private String requestQtyUnit;
    private int actualQty;
    private String actualQtyUnit;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getRequestQty() {
        return requestQty;
    }

    public void setRequestQty(int requestQty) {
        this.requestQty = requestQty;
    }

    public String getRequestQtyUnit() {
        return requestQtyUnit;
    }

    public void setRequestQtyUnit(String requestQtyUnit) {
        this.requestQtyUnit = requestQtyUnit;
    }

    public int getActualQty() {
        return actualQty;
    }

    public void setActualQty(int actualQty) {
        this.actualQty = actualQty;
    }

    public String getActualQtyUnit() {
        return actualQtyUnit;
    }

    public void setActualQtyUnit(String actualQtyUnit) {
        this.actualQtyUnit = actualQtyUnit;
    }
}
