package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocateStoreResponse {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    /**
     * Null rather than empty when "list" is missing, so check before iterating.
     */
    @SerializedName("list")
    @Expose
    private List<LocateStores> list;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<LocateStores> getList() {
        return list;
    }
}
