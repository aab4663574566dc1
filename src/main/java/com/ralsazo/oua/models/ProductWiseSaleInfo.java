/*
 * Carries the sales figures for one product type: a response message, a quantity, the mtd and ytd
 * target, actual and percent values, an enable flag and a unit. Unlike its neighbouring models it
 * has no Gson annotations, so any JSON mapping depends on the field names themselves. All target,
 * actual and percent figures are strings, so callers must parse them before comparing or doing
 * arithmetic.
 */
package com.ralsazo.oua.models;

public class ProductWiseSaleInfo {
    private String responseMessage;
    private String productType;
    /**
     * The only numeric figure here; it defaults to 0.0 when never set.
     */
    private double quantity;
    private String mtdTargetValue;
    private String ytdTargetValue;
    private String mtdActualValue;
    private String ytdActualValue;
    private String mtdPercent;
    private String ytdPercent;
    /**
     * The field is named isEnable while its accessors are isEnable() and setEnable(). A mapper
     * that reads fields directly, such as Gson, would therefore use the key isEnable, whereas one
     * that goes through accessors might not.
     */
    private boolean isEnable;
    private String unit;

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getMtdTargetValue() {
        return mtdTargetValue;
    }

    public void setMtdTargetValue(String mtdTargetValue) {
        this.mtdTargetValue = mtdTargetValue;
    }

    public String getYtdTargetValue() {
        return ytdTargetValue;
    }

    public void setYtdTargetValue(String ytdTargetValue) {
        this.ytdTargetValue = ytdTargetValue;
    }

    public String getMtdActualValue() {
        return mtdActualValue;
    }

    public void setMtdActualValue(String mtdActualValue) {
        this.mtdActualValue = mtdActualValue;
    }

    public String getYtdActualValue() {
        return ytdActualValue;
    }

    public void setYtdActualValue(String ytdActualValue) {
        this.ytdActualValue = ytdActualValue;
    }

    public String getMtdPercent() {
        return mtdPercent;
    }

    public void setMtdPercent(String mtdPercent) {
        this.mtdPercent = mtdPercent;
    }

    public String getYtdPercent() {
        return ytdPercent;
    }

    public void setYtdPercent(String ytdPercent) {
        this.ytdPercent = ytdPercent;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Builds a multi-line text with a header line followed by one label=value line per field,
     * suited to logging. The labels are fixed strings, so renaming a field does not change them.
     */
    @Override
    public String toString() {
        return " ------------ Product Wise Sale Info -----------------" +
                "\nresponseMessage=" + responseMessage +
                "\nproductType='" + productType +
                "\nquantity=" + quantity +
                "\nmtdTragetValue='" + mtdTargetValue +
                "\nytdTragetValue='" + ytdTargetValue +
                "\nmtdActualValue='" + mtdActualValue +
                "\nytdActualValue='" + ytdActualValue +
                "\nmtdPercent='" + mtdPercent +
                "\nytdPercent='" + ytdPercent +
                "\nisEnable=" + isEnable +
                "\nunit='" + unit;
    }
}
