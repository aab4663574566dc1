package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralsazo.oua.models.BPDProductlistItem;
import java.util.List;

public class BPDProductListResponseV2 {

    @SerializedName("responseMessage")
    @Expose
    private String responseMessage;

    @SerializedName("list")
    @Expose
    private List<BPDProductlistItem> list;

    public String getResponseMessage() {
        return responseMessage;
    }

    public List<BPDProductlistItem> getList() {
        return list;
    }
}
