package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetDeliveryWindowResponse {

    /**
     * The key must keep this exact spelling to match the reply; with any other spelling Gson
     * leaves the field null.
     */
    @SerializedName("devlieryWindowCode")
    @Expose
    private String devlieryWindowCode;

    @SerializedName("deliveryWindowDescription")
    @Expose
    private String deliveryWindowDescription;

    @SerializedName("startTime")
    @Expose
    private String startTime;

    @SerializedName("endTime")
    @Expose
    private String endTime;

    public String getDevlieryWindowCode() {
        return devlieryWindowCode;
    }

    public String getDeliveryWindowDescription() {
        return deliveryWindowDescription;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
