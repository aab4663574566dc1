/*
 * Describes one retailer row in a sales view: name, quantity, type, code, the dealer's SAP code
 * and a self quantity.
 */
package com.ralsazo.oua.models;

public class RetailerSalesViewList {

    /**
     * The field and its accessors keep the spelling reatailerName, so any mapping by name sees
     * that exact key rather than retailerName.
     */
    private String reatailerName;
    /**
     * Both quantities are doubles that read 0.0 when unset, so an unset value cannot be told apart
     * from a real zero.
     */
    private double retailerQuantity;
    private String dealerSapCode;
    private String retailerType;
    private String retailerCode;
    private double selfQty;

    public String getReatailerName() {
        return reatailerName;
    }

    public void setReatailerName(String reatailerName) {
        this.reatailerName = reatailerName;
    }

    public double getRetailerQuantity() {
        return retailerQuantity;
    }

    public void setRetailerQuantity(double retailerQuantity) {
        this.retailerQuantity = retailerQuantity;
    }

    public String getDealerSapCode() {
        return dealerSapCode;
    }

    public void setDealerSapCode(String dealerSapCode) {
        this.dealerSapCode = dealerSapCode;
    }

    public String getRetailerType() {
        return retailerType;
    }

    public void setRetailerType(String retailerType) {
        this.retailerType = retailerType;
    }

    public String getRetailerCode() {
        return retailerCode;
    }

    public void setRetailerCode(String retailerCode) {
        this.retailerCode = retailerCode;
    }

    public double getSelfQty() {
        return selfQty;
    }

    public void setSelfQty(double selfQty) {
        this.selfQty = selfQty;
    }
}
