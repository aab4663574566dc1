package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShoppingCartProductListResponse {

    @SerializedName("plant")
    @Expose
    private String plant;

    /**
     * The count arrives as text. totalAmount, by contrast, is parsed as a double and reads 0.0
     * when absent.
     */
    @SerializedName("totalItems")
    @Expose
    private String totalItems;

    @SerializedName("totalAmount")
    @Expose
    private double totalAmount;

    /**
     * Null, not empty, when the products key is absent.
     */
    @SerializedName("products")
    @Expose
    private List<ShoppingCartProducts> products;

    public String getPlant() {
        return plant;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public List<ShoppingCartProducts> getProducts() {
        return products;
    }
}
