package com.ralsazo.oua.models.multiretailerdev;

/**
 * Six display values, all held as text, including quantity, date and time. Nothing here parses or
 * checks them, so they keep whatever form the caller passes.
 */
public class StickybarModel {

    private String shipTo;

    private String product;

    private String totalQuantity;

    private String date;

    private String time;

    private String vehicleType;

    /**
     * All six arguments are String, so two swapped arguments still compile and end up in the wrong
     * fields.
     */
    public StickybarModel(String shipTo, String product, String totalQuantity, String date, String time, String vehicleType) {
        this.shipTo = shipTo;
        this.product = product;
        this.totalQuantity = totalQuantity;
        this.date = date;
        this.time = time;
        this.vehicleType = vehicleType;
    }

    public String getShipTo() {
        return shipTo;
    }

    public void setShipTo(String shipTo) {
        this.shipTo = shipTo;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
