package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply with a message and the gstList strings. The list is null when absent.
 */
public class UtclGstList {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("gstList")
    @Expose
    private List<String> gstList;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<String> getGstList() {
        return gstList;
    }
}
