package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Remark row read by Gson. All fields, including the two dates, are raw strings.
 */
public class RemarksModel {

    @SerializedName("ticketNo")
    @Expose
    private String ticketNo;

    @SerializedName("attributeValue")
    @Expose
    private String attributeValue;

    /**
     * The JSON key is spelled "stageOfContruction". The field may be renamed, but the annotation
     * value must match the server.
     */
    @SerializedName("stageOfContruction")
    @Expose
    private String stageOfContruction;

    @SerializedName("nextCallingDate")
    @Expose
    private String nextCallingDate;

    @SerializedName("changeDate")
    @Expose
    private String changeDate;

    public String getTicketNo() {
        return ticketNo;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public String getStageOfContruction() {
        return stageOfContruction;
    }

    public String getNextCallingDate() {
        return nextCallingDate;
    }

    public String getChangeDate() {
        return changeDate;
    }
}
