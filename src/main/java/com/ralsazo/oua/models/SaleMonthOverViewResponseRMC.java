/*
 * Wraps a response message and a list of SaleMonthOverViewRMC entries, which Gson reads from the
 * keys responseMessage and list.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaleMonthOverViewResponseRMC {


    @SerializedName("responseMessage")
    private String responseMessage;

    /**
     * The list is null when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("list")
    private List<SaleMonthOverViewRMC> list;

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setList(List<SaleMonthOverViewRMC> list) {
        this.list = list;
    }

    public List<SaleMonthOverViewRMC> getList() {
        return list;
    }

}
