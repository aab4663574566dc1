/*
 * Gson target for a response holding a responseMessage of any JSON shape and a list of
 * ProjectCodeList entries; if the list key is absent, getList returns null.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseProjectCodeList {

    /**
     * Object-typed: a JSON string arrives as a String, and a number arrives as a Double.
     */
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    @SerializedName("list")
    @Expose
    private List<ProjectCodeList> list = null;

    public Object getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<ProjectCodeList> getList() {
        return list;
    }

    public void setList(List<ProjectCodeList> list) {
        this.list = list;
    }

}
