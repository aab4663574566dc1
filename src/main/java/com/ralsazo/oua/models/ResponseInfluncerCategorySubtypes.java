/*
 * Gson model for a reply listing InfluncerCategorySubtypesList records under "list", with an
 * untyped responseMessage.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseInfluncerCategorySubtypes {

    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    /**
     * Left null when the key is missing or JSON null. An empty array gives an empty list, so null
     * and empty come from different replies.
     */
    @SerializedName("list")
    @Expose
    private List<InfluncerCategorySubtypesList> list = null;

    public Object getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<InfluncerCategorySubtypesList> getList() {
        return list;
    }

    public void setList(List<InfluncerCategorySubtypesList> list) {
        this.list = list;
    }

}
