/*
 * Wraps a response message and a list of BalanceConfirmationBasicResponse records. The list stays
 * null when its key is missing.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BalanceConfirmQuarterListResponse {

    /**
     * Typed as Object so Gson accepts any JSON kind here: text becomes a String, a number a
     * Double, and an object a map.
     */
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    @SerializedName("list")
    @Expose
    private List<BalanceConfirmationBasicResponse> list = null;

    public Object getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<BalanceConfirmationBasicResponse> getList() {
        return list;
    }

    public void setList(List<BalanceConfirmationBasicResponse> list) {
        this.list = list;
    }

}
