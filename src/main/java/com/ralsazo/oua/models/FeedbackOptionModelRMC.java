/*
 * Gson model that pairs a responseMessage with a list of FeedbackRmcOptionList entries. The list
 * starts null and stays null when the JSON lacks it.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackOptionModelRMC {

    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    @SerializedName("list")
    @Expose
    private List<FeedbackRmcOptionList> list = null;

    public Object getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(Object responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<FeedbackRmcOptionList> getList() {
        return list;
    }

    public void setList(List<FeedbackRmcOptionList> list) {
        this.list = list;
    }

}
