package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ResModel {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("list")
    @Expose
    private List<ResGalleryModel> list;

    @SerializedName("cityList")
    @Expose
    private List<ResCityModel> cityList;

    @SerializedName("productList")
    @Expose
    private List<ResProductsModel> productList;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getMessage() {
        return message;
    }

    public List<ResGalleryModel> getList() {
        return list;
    }

    public List<ResCityModel> getCityList() {
        return cityList;
    }

    public List<ResProductsModel> getProductList() {
        return productList;
    }
}
