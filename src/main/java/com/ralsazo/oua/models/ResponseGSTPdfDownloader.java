package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply with a message and the GST PDF location as plain text. Each is null if the server leaves
 * it out.
 */
public class ResponseGSTPdfDownloader {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("gstPdfUrl")
    @Expose
    private String gstPdfUrl;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getGstPdfUrl() {
        return gstPdfUrl;
    }
}
