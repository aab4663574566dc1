/*
 * Gson model for a response that carries a message and a list of RmcOrderVo orders. Each field is
 * read from the JSON key given in its SerializedName annotation.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DispatchedHistoryResponse {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("rmcOrderVoList")
    @Expose
    private List<RmcOrderVo> rmcOrderVoList = null;

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public List<RmcOrderVo> getRmcOrderVoList() {
        return rmcOrderVoList;
    }

    public void setRmcOrderVoList(List<RmcOrderVo> rmcOrderVoList) {
        this.rmcOrderVoList = rmcOrderVoList;
    }
}
