/*
 * Gson model for a reply with a String responseMessage and a "list" of GetDriverList records.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetDriverOnboarding {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    /**
     * Initialised to null, so it stays null rather than empty when the key is missing; check it
     * before iterating.
     */
    @SerializedName("list")
    @Expose
    private List<GetDriverList> list = null;

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<GetDriverList> getList() {
        return list;
    }

    public void setList(List<GetDriverList> list) {
        this.list = list;
    }

}
