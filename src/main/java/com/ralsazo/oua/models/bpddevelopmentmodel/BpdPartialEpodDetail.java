package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One entry of bpdPartialEpodDetails in BPDSummaryPayload.
 */
public class BpdPartialEpodDetail {

    @SerializedName("materialCode")
    @Expose
    private String materialCode;

    @SerializedName("bgpCode")
    @Expose
    private String bgpCode;

    /**
     * The two counts are int, so they are always written, as 0 when never set, while unset Strings
     * are dropped from the JSON.
     */
    @SerializedName("totalQuantity")
    @Expose
    private int totalQuantity;

    @SerializedName("differenceInQuantity")
    @Expose
    private int differenceInQuantity;

    @SerializedName("reason")
    @Expose
    private String reason;

    @SerializedName("epodImagesdetailsbpd")
    @Expose
    private List<EpodImagesdetailsbpd> epodImagesdetailsbpd;

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public void setBgpCode(String bgpCode) {
        this.bgpCode = bgpCode;
    }

    public void setTotalQuantity(int totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public void setDifferenceInQuantity(int differenceInQuantity) {
        this.differenceInQuantity = differenceInQuantity;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setEpodImagesdetailsbpd(List<EpodImagesdetailsbpd> epodImagesdetailsbpd) {
        this.epodImagesdetailsbpd = epodImagesdetailsbpd;
    }
}
