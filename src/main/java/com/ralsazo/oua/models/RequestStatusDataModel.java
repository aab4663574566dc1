package com.ralsazo.oua.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One history entry of a status. seqNo is a primitive and reads as 0 when absent.
 */
public class RequestStatusDataModel {

    @SerializedName("seqNo")
    @Expose
    private int seqNo;

    @SerializedName("newValue")
    @Expose
    private String newValue;

    @SerializedName("changeDate")
    @Expose
    private String changeDate;

    public int getSeqNo() {
        return seqNo;
    }

    public String getNewValue() {
        return newValue;
    }

    public String getChangeDate() {
        return changeDate;
    }
}
