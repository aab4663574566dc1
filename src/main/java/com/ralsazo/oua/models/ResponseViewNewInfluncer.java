/*
 * Holds a String responseMessage and the list of ViewNewInfluncerList entries that Gson reads from
 * the response's list key.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseViewNewInfluncer
{

    /**
     * A number or boolean here is turned into text, but a JSON object or array makes the parse
     * fail, since the field is a String.
     */
    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    @SerializedName("list")
    @Expose
    private List<ViewNewInfluncerList> list = null;

    /**
     * @return The responseMessage
     */
    public String getResponseMessage()
    {
        return responseMessage;
    }

    /**
     * @param responseMessage The responseMessage
     */
    public void setResponseMessage(String responseMessage)
    {
        this.responseMessage = responseMessage;
    }

    /**
     * @return The list
     */
    public List<ViewNewInfluncerList> getList()
    {
        return list;
    }

    /**
     * @param list The list
     */
    public void setList(List<ViewNewInfluncerList> list)
    {
        this.list = list;
    }

}
