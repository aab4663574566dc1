package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply wrapper. list is null, not empty, when the "list" key is missing.
 */
public class ProductWiseSalesResponse {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("list")
    @Expose
    private List<ProductWiseSaleInfo> list;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<ProductWiseSaleInfo> getList() {
        return list;
    }
}
