package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class ProductWiseSalesResponseRMC {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("list")
    @Expose
    private List<ProductWiseSaleInfoRMC> list;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<ProductWiseSaleInfoRMC> getList() {
        return list;
    }
}
