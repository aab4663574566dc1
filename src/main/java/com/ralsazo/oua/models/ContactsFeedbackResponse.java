package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply carries three separate identifiers: requestId, srId and ticketId. Any of them is null
 * when its key is absent.
 */
public class ContactsFeedbackResponse {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("requestId")
    @Expose
    private String requestId;

    @SerializedName("srId")
    @Expose
    private String srId;

    @SerializedName("ticketId")
    @Expose
    private String ticketId;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSrId() {
        return srId;
    }

    public String getTicketId() {
        return ticketId;
    }
}
