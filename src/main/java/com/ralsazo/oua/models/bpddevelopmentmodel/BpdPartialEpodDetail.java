package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class BpdPartialEpodDetail {

    @SerializedName("epodImagesdetailsbpd")
    @Expose
    private List<EpodImagesdetailsbpd> epodImagesdetailsbpd;

    public void setEpodImagesdetailsbpd(List<EpodImagesdetailsbpd> epodImagesdetailsbpd) {
        this.epodImagesdetailsbpd = epodImagesdetailsbpd;
    }
}
