package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One cart line. Prices and weight stay strings; only the two quantities are numeric.
 */
public class ShoppingCartProducts {

    @SerializedName("bpdCode")
    @Expose
    private String bpdCode;

    @SerializedName("materialCode")
    @Expose
    private String materialCode;

    @SerializedName("productName")
    @Expose
    private String productName;

    @SerializedName("productSku")
    @Expose
    private String productSku;

    @SerializedName("bgpCode")
    @Expose
    private String bgpCode;

    @SerializedName("plant")
    @Expose
    private String plant;

    @SerializedName("grossWeight")
    @Expose
    private String grossWeight;

    @SerializedName("productPrice")
    @Expose
    private String productPrice;

    @SerializedName("totalPrice")
    @Expose
    private String totalPrice;

    @SerializedName("smallImage")
    @Expose
    private String smallImage;

    @SerializedName("mediumImage")
    @Expose
    private String mediumImage;

    /**
     * A primitive, so a missing key gives 0 rather than null.
     */
    @SerializedName("multiplierQty")
    @Expose
    private int multiplierQty;

    /**
     * Boxed, so an absent key leaves null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("productQuantity")
    @Expose
    private Integer productQuantity;

    public String getBpdCode() {
        return bpdCode;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductSku() {
        return productSku;
    }

    public String getBgpCode() {
        return bgpCode;
    }

    public String getPlant() {
        return plant;
    }

    public String getGrossWeight() {
        return grossWeight;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public String getMediumImage() {
        return mediumImage;
    }

    public int getMultiplierQty() {
        return multiplierQty;
    }

    public Integer getProductQuantity() {
        return productQuantity;
    }

    /**
     * The only setter: the quantity is changed locally, and every other field stays as the server
     * sent it.
     */
    public void setProductQuantity(Integer productQuantity) {
        this.productQuantity = productQuantity;
    }
}
