/*
 * Gson fills a String responseMessage and a list of SecurityGoldDepositQuarterDetails from the
 * response's list key; getList returns null, not an empty list, when that key is absent.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSecurityGoldDepositDetails
{
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    /**
     * The explicit null matches the field default; an empty JSON array gives an empty list.
     */
    @SerializedName("list")
    @Expose
    private List<SecurityGoldDepositQuarterDetails> list = null;

    public String getResponseMessage()
    {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage)
    {
        this.responseMessage = responseMessage;
    }

    public List<SecurityGoldDepositQuarterDetails> getList()
    {
        return list;
    }

    public void setList(List<SecurityGoldDepositQuarterDetails> list)
    {
        this.list = list;
    }
}
