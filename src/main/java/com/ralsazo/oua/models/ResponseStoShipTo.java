/*
 * Gson target pairing a responseMessage of unfixed JSON type with the StoShipTo entries found
 * under the list key; callers read both through the getters.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseStoShipTo {
    /**
     * Declared Object, so a string message arrives as a String and a structured one as a map;
     * check with instanceof before casting.
     */
    @SerializedName("responseMessage")
    @Expose
    private Object responseMessage;
    @SerializedName("list")
    @Expose
    private List<StoShipTo> list = null;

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
    public List<StoShipTo> getList() {
        return list;
    }

    /**
     * 
     * @param list
     *     The list
     */
    public void setList(List<StoShipTo> list) {
        this.list = list;
    }

}
