/*
 * Holds a list of TruckItem read from the JSON key list, together with a response message string.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralsazo.oua.models.TruckItem;

import java.util.ArrayList;

public class ResponseTruckFav {
    /**
     * Starts as null and stays null when the JSON has no list key.
     */
    @SerializedName("list")
    @Expose
    private ArrayList<TruckItem> trcuklist = null;

    public ArrayList<TruckItem> getTrcuklist() {
        return trcuklist;
    }

    public ArrayList<TruckItem> setTrucklist(){return trcuklist;}

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    private String responseMessage;
}
