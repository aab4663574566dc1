/*
 * Gson model for a reply carrying TruckItem records and a message.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseFavouriteTruck {


    @Expose
    @SerializedName("list")
    private ArrayList<TruckItem> trcuklist = null;

    public ArrayList<TruckItem> getTrcuklist() {
        return trcuklist;
    }

    public ArrayList<TruckItem> setTrucklist() {
        return trcuklist;
    }

    private String responseMessage;

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
