package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Chart reply with a message plus AxesValue entries. The list is null when its key is missing.
 */
public class StackedChartResponse {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("list")
    @Expose
    private List<AxesValue> list;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<AxesValue> getList() {
        return list;
    }
}
