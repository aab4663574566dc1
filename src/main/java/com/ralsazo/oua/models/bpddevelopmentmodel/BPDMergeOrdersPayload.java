package com.ralsazo.oua.models.bpddevelopmentmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Order refs to merge. The list is stored as passed, not copied.
 */
public class BPDMergeOrdersPayload {

    @SerializedName("orderRefList")
    @Expose
    private List<String> orderRefList;

    public void setOrderRefList(List<String> orderRefList) {
        this.orderRefList = orderRefList;
    }
}
