/*
 * Holds one retailer's name, code and reference, plus a quantity and an order id, all as strings
 * with no parsing or validation.
 */
package com.ralsazo.oua.models;

import java.io.Serializable;

/**
 * Every field is a String, so each one serializes as is; no serialVersionUID is declared, so the
 * JVM derives one from the class shape and it changes whenever fields change.
 */
public class Retailer implements Serializable {

    private String retailer_name;
    private String retailer_code;
    private String retailer_reference;
    /**
     * The quantity is a String, so callers must parse it before doing arithmetic; an empty or
     * non-numeric value is stored as given.
     */
    private String quantity;
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getRetailer_name() {
        return retailer_name;
    }

    public void setRetailer_name(String retailer_name) {
        this.retailer_name = retailer_name;
    }

    public String getRetailer_code() {
        return retailer_code;
    }

    public void setRetailer_code(String retailer_code) {
        this.retailer_code = retailer_code;
    }

    public String getRetailer_reference() {
        return retailer_reference;
    }

    public void setRetailer_reference(String retailer_reference) {
        this.retailer_reference = retailer_reference;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }


}
