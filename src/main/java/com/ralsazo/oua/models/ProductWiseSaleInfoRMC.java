/*
 * Holds one product name with its lastMonth and thisMonth figures, mapped by Gson from JSON keys
 * of the same names. Both figures are doubles that default to 0.0 when their key is absent, so a
 * missing value reads the same as zero.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class ProductWiseSaleInfoRMC {

    @SerializedName("lastMonth")
    private double lastMonth;

    @SerializedName("productName")
    private String productName;

    @SerializedName("thisMonth")
    private double thisMonth;

    public void setLastMonth(double lastMonth) {
        this.lastMonth = lastMonth;
    }

    public double getLastMonth() {
        return lastMonth;
    }

    public void setThisMonth(double thisMonth) {
        this.thisMonth = thisMonth;
    }

    public double getThisMonth() {
        return thisMonth;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }
}
