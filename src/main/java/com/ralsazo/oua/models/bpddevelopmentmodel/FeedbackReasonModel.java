package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeedbackReasonModel {

    /**
     * Integer, so it is null if the reply omits "reasonId".
     */
    @SerializedName("reasonId")
    @Expose
    private Integer reasonId;

    @SerializedName("reason")
    @Expose
    private String reason;

    public Integer getReasonId() {
        return reasonId;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Replaces the reason text locally; reasonId keeps its value.
     */
    public void setReason(String reason) {
        this.reason = reason;
    }
}
