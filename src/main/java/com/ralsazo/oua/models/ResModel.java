package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared reply shape with gallery, city and product lists. Only the keys present in a given reply
 * are non-null.
 */
public class ResModel {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    /**
     * Distinct from responseMessage; each maps to its own key.
     */
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("list")
    @Expose
    private ArrayList<ResGalleryModel> list;

    @SerializedName("cityList")
    @Expose
    private ArrayList<ResCityModel> cityList;

    @SerializedName("productList")
    @Expose
    private List<ResProductsModel> productList;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ResGalleryModel> getList() {
        return list;
    }

    public ArrayList<ResCityModel> getCityList() {
        return cityList;
    }

    public List<ResProductsModel> getProductList() {
        return productList;
    }
}
