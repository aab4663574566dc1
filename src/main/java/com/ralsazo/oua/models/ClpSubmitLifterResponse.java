package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Carries two separate texts, responseMessage and message; nothing here relates them.
 */
public class ClpSubmitLifterResponse {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("message")
    @Expose
    private String message;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getMessage() {
        return message;
    }
}
