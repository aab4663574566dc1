/*
 * Carries a response message and a PDF URL, which Gson reads from the keys responseMessage and
 * whitegoodsPdfUrl.
 */
package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseWhiteGoodsPdfDownload {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;
    /**
     * The key casing whitegoodsPdfUrl must match the payload exactly, because Gson key matching is
     * case-sensitive.
     */
    @SerializedName("whitegoodsPdfUrl")
    @Expose
    private String whitegoodsPdfUrl;

    public String getResponseMessage() {
        return responseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        this.responseMessage = responseMessage;
    }

    public String getWhitegoodsPdfUrl() {
        return whitegoodsPdfUrl;
    }

    public void setWhitegoodsPdfUrl(String whitegoodsPdfUrl) {
        this.whitegoodsPdfUrl = whitegoodsPdfUrl;
    }

}
