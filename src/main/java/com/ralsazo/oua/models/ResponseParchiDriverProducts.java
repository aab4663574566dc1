/*
 * Gson model for a reply with a String responseMessage and a "list" of ParchiDriverProducts
 * records.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseParchiDriverProducts {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    /**
     * A JSON [] yields an empty list, while a missing key keeps null. Callers must test for both
     * before reading the first item.
     */
    @SerializedName("list")
    @Expose
    private List<ParchiDriverProducts> list = null;

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<ParchiDriverProducts> getList() {
        return list;
    }

    public void setList(List<ParchiDriverProducts> list) {
        this.list = list;
    }

}
