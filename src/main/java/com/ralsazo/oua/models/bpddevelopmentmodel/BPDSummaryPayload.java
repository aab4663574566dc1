package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BPDSummaryPayload {

    @SerializedName("bpdCode")
    @Expose
    private String bpdCode;

    @SerializedName("deviceType")
    @Expose
    private String deviceType;

    @SerializedName("splInstruction")
    @Expose
    private String splInstruction;

    @SerializedName("bpdPartialEpodDetails")
    @Expose
    private List<BpdPartialEpodDetail> bpdPartialEpodDetails;

    public void setBpdCode(String bpdCode) {
        this.bpdCode = bpdCode;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setSplInstruction(String splInstruction) {
        this.splInstruction = splInstruction;
    }

    public void setBpdPartialEpodDetails(List<BpdPartialEpodDetail> bpdPartialEpodDetails) {
        this.bpdPartialEpodDetails = bpdPartialEpodDetails;
    }
}
