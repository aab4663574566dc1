package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionDetails {

    @SerializedName("transactionDate")
    @Expose
    private String transactionDate;

    @SerializedName("productType")
    @Expose
    private String productType;

    /**
     * Parsed as a double, so it is 0.0 when absent. The unit is a separate string, not folded into
     * the number.
     */
    @SerializedName("quantity")
    @Expose
    private double quantity;

    @SerializedName("unit")
    @Expose
    private String unit;

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getProductType() {
        return productType;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }
}
