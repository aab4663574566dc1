/*
 * Holds three string values that Gson maps to and from JSON. Each field has @SerializedName, which
 * sets its JSON key. Each also has @Expose, so Gson keeps it even when it is set to skip fields
 * without that annotation. The getters and setters only move values.
 */
package com.ralsazo.oua.models.dheeyantramodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseAccessDetailsDheeyantra {

    @Expose
    @SerializedName("payload")
    private String payload;

    @Expose
    @SerializedName("accesstoken")
    private String accesstoken;

    @Expose
    @SerializedName("keyVector")
    private String keyVector;

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public String getKeyVector() {
        return keyVector;
    }

    public void setKeyVector(String keyVector) {
        this.keyVector = keyVector;
    }

}
