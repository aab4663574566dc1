/*
 * Gson maps a response's tdsPdfUrl and responseMessage keys onto two String fields, and the
 * accessors just read and write them.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponsePdfDownloader {

    @SerializedName("tdsPdfUrl")
    @Expose
    private String tdsPdfUrl;


    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    public String getTdsPdfUrl() {
        // Returns null when the response lacked the tdsPdfUrl key.
        return tdsPdfUrl;
    }

    public void setTdsPdfUrl(String tdsPdfUrl) {
        this.tdsPdfUrl = tdsPdfUrl;
    }

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }
}
