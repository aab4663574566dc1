/*
 * Gson maps responseMessage and a list of SecurityGoldDisplayList entries from the response; the
 * accessors return and replace the stored references directly.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseSecurityGoldDisplay {
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("list")
    @Expose
    private List<SecurityGoldDisplayList> list = null;

    public String getResponseMessage()
    {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage)
    {
        this.responseMessage = responseMessage;
    }

    public List<SecurityGoldDisplayList> getList()
    {
        // Null when the response has no list key, so iterate only after a null check.
        return list;
    }

    public void setList(List<SecurityGoldDisplayList> list)
    {
        this.list = list;
    }

}
