/*
 * Holds one product SKU record as Gson maps it from JSON, with each field bound to its key through
 * @SerializedName and exposed through plain getters and setters. Prices are doubles and quantities
 * are ints, but gross weight and volume arrive as strings, so any arithmetic on them needs parsing
 * by the caller. The class keeps no invariants: setters accept any value, and fields missing from
 * the JSON keep Java defaults (0, 0.0 or null).
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

public class ProductSkuDetailsItem {
    /**
     * Gson reads and writes this field under the key productQuantity, so the Java field can be
     * renamed safely as long as the annotation string stays the same.
     */
    @SerializedName("productQuantity")
    private int productQuantity;
    /**
     * Kept as text, not a number, so a value such as "12.5" is neither checked nor converted here;
     * the unit travels separately in weightUnit.
     */
    @SerializedName("grossWeight")
    private String grossWeight;
    /**
     * price, price80 and price81 are three independent doubles with no relation enforced between
     * them, and each reads 0.0 when its key is absent, which looks the same as a real zero price.
     */
    @SerializedName("price")
    private double price;
    @SerializedName("bgpCode")
    private String bgpCode;
    @SerializedName("price80")
    private double price80;
    @SerializedName("price81")
    private double price81;
    @SerializedName("materialCode")
    private String materialCode;
    @SerializedName("productVolume")
    private String productVolume;
    @SerializedName("productName")
    private String productName;
    @SerializedName("weightUnit")
    private String weightUnit;
    /**
     * Declared as an int like productQuantity, so a JSON value with a fractional part fails Gson's
     * int parsing instead of being rounded.
     */
    @SerializedName("multiplierQty")
    private int multiplierQty;

    /**
     * String fields are wrapped in single quotes and numeric ones are not, so a null name prints
     * as 'null' while a missing price prints as 0.0.
     */
    @Override
    public String toString() {
        return "ProductSkuDetailsItem{" +
                "productQuantity=" + productQuantity +
                ", grossWeight='" + grossWeight + '\'' +
                ", price=" + price +
                ", bgpCode='" + bgpCode + '\'' +
                ", price80=" + price80 +
                ", price81=" + price81 +
                ", materialCode='" + materialCode + '\'' +
                ", productVolume='" + productVolume + '\'' +
                ", productName='" + productName + '\'' +
                ", weightUnit='" + weightUnit + '\'' +
                ", multiplierQty=" + multiplierQty +
                '}';
    }

    public int getProductQuantity() {
        return productQuantity;
    }

    public String getGrossWeight() {
        return grossWeight;
    }

    public double getPrice() {
        return price;
    }

    public String getBgpCode() {
        return bgpCode;
    }

    public double getPrice80() {
        return price80;
    }

    public double getPrice81() {
        return price81;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getProductVolume() {
        return productVolume;
    }

    public String getProductName() {
        return productName;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setProductQuantity(int productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setBgpCode(String bgpCode) {
        this.bgpCode = bgpCode;
    }

    public void setPrice80(double price80) {
        this.price80 = price80;
    }

    public void setPrice81(double price81) {
        this.price81 = price81;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public void setProductVolume(String productVolume) {
        this.productVolume = productVolume;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public int getMultiplierQty() {
        return multiplierQty;
    }

    public void setMultiplierQty(int multiplierQty) {
        this.multiplierQty = multiplierQty;
    }
}
