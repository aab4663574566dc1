package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ViewCartSkuDetails implements Serializable {

    @SerializedName("bpdCode")
    @Expose
    private String bpdCode;

    @SerializedName("orderRefNo")
    @Expose
    private String orderRefNo;

    @SerializedName("materialCode")
    @Expose
    private String materialCode;

    @SerializedName("material")
    @Expose
    private String material;

    @SerializedName("skuDesc")
    @Expose
    private String skuDesc;

    @SerializedName("bgpCode")
    @Expose
    private String bgpCode;

    @SerializedName("productCategoryName")
    @Expose
    private String productCategoryName;

    @SerializedName("mediumImage")
    @Expose
    private String mediumImage;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("price")
    @Expose
    private double price;

    @SerializedName("price80")
    @Expose
    private double price80;

    @SerializedName("quantity")
    @Expose
    private int quantity;

    public String getBpdCode() {
        return bpdCode;
    }

    public String getOrderRefNo() {
        return orderRefNo;
    }

    public String getMaterialCode() {
        return materialCode;
    }

    public String getMaterial() {
        return material;
    }

    public String getSkuDesc() {
        return skuDesc;
    }

    public String getBgpCode() {
        return bgpCode;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public String getMediumImage() {
        return mediumImage;
    }

    public String getStatus() {
        return status;
    }

    public double getPrice() {
        return price;
    }

    public double getPrice80() {
        return price80;
    }

    public int getQuantity() {
        return quantity;
    }
}
