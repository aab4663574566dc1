package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResPerchiDriverOnboarding {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    /**
     * Boxed Boolean that is null when absent, so compare with Boolean.TRUE.equals rather than
     * unboxing.
     */
    @SerializedName("responseStatus")
    @Expose
    private Boolean responseStatus;

    public String getResponseMessage() {
        return responseMessage;
    }

    public Boolean getResponseStatus() {
        return responseStatus;
    }
}
