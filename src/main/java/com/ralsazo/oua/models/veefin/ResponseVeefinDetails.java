package com.ralsazo.oua.models.veefin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Read by Gson. Both message and data are read as strings, and a missing key leaves its field
 * null.
 */
public class ResponseVeefinDetails {

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("data")
    @Expose
    private String data;

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
