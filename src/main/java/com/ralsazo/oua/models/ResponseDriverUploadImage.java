package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Upload reply with a message and a list of strings. The list is null, not empty, when its key is
 * absent.
 */
public class ResponseDriverUploadImage {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("list")
    @Expose
    private List<String> list;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<String> getList() {
        return list;
    }
}
