/*
 * Gson maps a responseMessage of unfixed type, and the array under the list key as stoOrderList
 * entries, onto this holder.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseUpdatedStoOrders {

    /**
     * Object-typed: Gson's default adapter yields a String, Double, Boolean, map or list to match
     * the JSON value.
     */
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    @SerializedName("list")
    @Expose
    private List<stoOrderList> list = null;

    /**
     * 
     * @return
     *     The responseMessage
     */
    public Object getResponseMessage() {
        return responseMessage;
    }

    /**
     * 
     * @param responseMessage
     *     The responseMessage
     */
    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    /**
     * 
     * @return
     *     The list
     */
    public List<stoOrderList> getList() {
        // Null, not empty, when the list key is missing.
        return list;
    }

    /**
     * 
     * @param list
     *     The list
     */
    public void setList(List<stoOrderList> list) {
        this.list = list;
    }

}
