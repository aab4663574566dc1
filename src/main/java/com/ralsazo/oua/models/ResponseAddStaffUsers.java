/*
 * Gson model for a reply with AddNewUser records under "list" and an untyped responseMessage.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAddStaffUsers {

    /**
     * Typed Object, so Gson yields a String, Double, Boolean, LinkedTreeMap or ArrayList depending
     * on the JSON. Cast only after an instanceof check.
     */
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    @SerializedName("list")
    @Expose
    private List<AddNewUser> list = null;

    public Object getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<AddNewUser> getList() {
        return list;
    }

    public void setList(List<AddNewUser> list) {
        this.list = list;
    }

}
