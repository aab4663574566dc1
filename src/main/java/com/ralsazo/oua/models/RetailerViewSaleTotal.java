/*
 * Holds sales totals for one SAP code: self sales, retailer sales and a total quantity, all as
 * doubles.
 */
package com.ralsazo.oua.models;

public class RetailerViewSaleTotal {

    private String sapCode;
    private double selfSales;
    private double retailerSales;
    /**
     * totalQuantity is stored on its own. Setting selfSales to 40 and retailerSales to 60 leaves
     * it at 0.0 until setTotalQuantity is called.
     */
    private double totalQuantity;

    public String getSapCode() {
        return sapCode;
    }

    public void setSapCode(String sapCode) {
        this.sapCode = sapCode;
    }

    public double getSelfSales() {
        return selfSales;
    }

    public void setSelfSales(double selfSales) {
        this.selfSales = selfSales;
    }

    public double getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(double totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public double getRetailerSales() {
        return retailerSales;
    }

    public void setRetailerSales(double retailerSales) {
        this.retailerSales = retailerSales;
    }
}
